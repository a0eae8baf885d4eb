/*
 * Builds a fixed-size Swing form for a numeric filter: two sliders for a minimum and a maximum
 * value, each under a row that pairs a caption with a sunken box for the value, thin separators
 * between sections, and a search field with its button at the bottom. The constructor only calls
 * initComponents, which creates every component, nests them in panels using GridBagLayout and
 * FlowLayout, and adds one titled outer panel to this one. The outer panel stacks its sections in
 * a single column by gridy: 0 minimum, 1 separator, 2 maximum, 3 separator, 4 search.
 */
package client.frontend.gui.panel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The NumericFilterPanel implements the dialog for numeric filter.
 * 
 */
public class NumericFilterPanel extends javax.swing.JPanel {

    /**
     * The JSlider containing the value of the minimum filter.
     */
    private javax.swing.JSlider minSlider;

    /**
     * The JLabel containing the current minimum value of the minimum filter.
     */
    private javax.swing.JLabel minValue;

    /**
     * The JLabel containing the user typed minimum value of the minimum filter.
     */
    private javax.swing.JLabel minValueEditableLabel;

    /**
     * The JSlider containing the value of the maximum filter.
     */
    private javax.swing.JSlider maxSlider;

    /**
     * The JLabel containing the current maximum value of the maximum filter.
     */
    private javax.swing.JLabel maxValue;

    /**
     * The JLabel containing the user typed maximum value of the maximum filter.
     */
    private javax.swing.JLabel maxValueEditableLabel;

    /**
     * The JTextfield where the property value of the selected graph object is
     * displayed.
     */
    private javax.swing.JTextField valueTextfield;

    /**
     * The button to apply the current filter values to the chosen graphobjects.
     */
    private javax.swing.JButton apply;

    /**
     * The button which starts the search process of all graphobject with a
     * search term defined in the JTextfield search.
     */
    private javax.swing.JButton search_button;

    /**
     * The JTextfield where a search term for the identification_label property
     * of a graphobject can be typed in.
     */
    private javax.swing.JTextField search;

    /**
     * The name of the data type belonging to this panel.
     */
    private String name;

    /**
     * Nested containers of the form, created and laid out only in initComponents; the digits
     * follow the nesting, so sub2 holds sub21 and sub22, and sub21 holds sub211 and sub212.
     */
    private javax.swing.JPanel filterPanel;
    private javax.swing.JPanel filterPanel_sub1;
    private javax.swing.JPanel filterPanel_sub11;
    private javax.swing.JPanel filterPanel_sub111;
    private javax.swing.JPanel filterPanel_sub112;
    private javax.swing.JPanel filterPanel_sub12;
    private javax.swing.JPanel filterPanel_sub121;
    private javax.swing.JPanel filterPanel_sub122;
    private javax.swing.JPanel filterPanel_sub2;
    private javax.swing.JPanel filterPanel_sub21;
    private javax.swing.JPanel filterPanel_sub211;
    private javax.swing.JPanel filterPanel_sub212;
    private javax.swing.JPanel filterPanel_sub22;
    private javax.swing.JPanel filterPanel_sub3;
    private javax.swing.JPanel filterPanel_sub31;
    private javax.swing.JPanel filterPanel_sub311;
    private javax.swing.JPanel filterPanel_sub312;
    private javax.swing.JPanel filterPanel_sub32;
    private javax.swing.JPanel filterPanel_sub4;
    private javax.swing.JPanel filterPanel_sub41;
    private javax.swing.JPanel filterPanel_sub42;

    /**
     * Captions and value boxes: minFilterValueLabel and maxFilterValueLabel sit in the bevelled
     * boxes next to the "Min Filter Value" and "Max Filter Value" captions.
     */
    private javax.swing.JLabel minSliderLabel;
    private javax.swing.JLabel maxSliderLabel;
    private javax.swing.JLabel minFilterValueLabel;
    private javax.swing.JLabel maxFilterValueLabel;

    /**
     * Separator rows: each JSeparator sits in a 320x10 wrapper panel so the row has a fixed height
     * and spacing around the 2 px line, as done for sep2 and sep3 below.
     */
    private javax.swing.JPanel sepPanel1;
    private javax.swing.JPanel sepPanel2;
    private javax.swing.JPanel sepPanel3;
    private javax.swing.JPanel sepPanel4;
    private javax.swing.JSeparator sep1;
    private javax.swing.JSeparator sep2;
    private javax.swing.JSeparator sep3;
    private javax.swing.JSeparator sep4;

    /**
     * Create the NumericFilterPanel
     * 
     * @param name
     *            The name of the filter
     */
    public NumericFilterPanel(String name) {
        // Setup the gui
        initComponents();
    }

    /**
     * Setup the numeric filter panel gui.
     */
    // TODO: Move filterPanel_subXY in class (remove Class variables)
    private void initComponents() {

        // Init new Panels
        setAutoscrolls(true);
        // Disables only this panel itself; Swing does not pass the enabled state down to children,
        // so the sliders, field and button created below stay enabled.
        setEnabled(false);
        filterPanel = new javax.swing.JPanel();

        filterPanel_sub1 = new javax.swing.JPanel();
        filterPanel_sub11 = new javax.swing.JPanel();
        filterPanel_sub111 = new javax.swing.JPanel();
        filterPanel_sub112 = new javax.swing.JPanel();
        filterPanel_sub12 = new javax.swing.JPanel();
        filterPanel_sub121 = new javax.swing.JPanel();
        filterPanel_sub122 = new javax.swing.JPanel();

        filterPanel_sub2 = new javax.swing.JPanel();
        filterPanel_sub21 = new javax.swing.JPanel();
        filterPanel_sub211 = new javax.swing.JPanel();
        filterPanel_sub212 = new javax.swing.JPanel();
        filterPanel_sub22 = new javax.swing.JPanel();
        filterPanel_sub3 = new javax.swing.JPanel();
        filterPanel_sub31 = new javax.swing.JPanel();
        filterPanel_sub311 = new javax.swing.JPanel();
        filterPanel_sub312 = new javax.swing.JPanel();
        filterPanel_sub32 = new javax.swing.JPanel();

        filterPanel_sub4 = new javax.swing.JPanel();
        filterPanel_sub41 = new javax.swing.JPanel();
        filterPanel_sub42 = new javax.swing.JPanel();

        minValue = new javax.swing.JLabel();
        minValueEditableLabel = new javax.swing.JLabel();

        maxValue = new javax.swing.JLabel();
        maxValueEditableLabel = new javax.swing.JLabel();

        minFilterValueLabel = new javax.swing.JLabel();
        maxFilterValueLabel = new javax.swing.JLabel();

        sepPanel1 = new javax.swing.JPanel();
        sepPanel2 = new javax.swing.JPanel();
        sepPanel3 = new javax.swing.JPanel();
        sepPanel4 = new javax.swing.JPanel();
        sep1 = new javax.swing.JSeparator();
        sep2 = new javax.swing.JSeparator();
        sep3 = new javax.swing.JSeparator();
        sep4 = new javax.swing.JSeparator();

        minSliderLabel = new javax.swing.JLabel();
        maxSliderLabel = new javax.swing.JLabel();

        minSlider = new javax.swing.JSlider();
        maxSlider = new javax.swing.JSlider();

        search = new javax.swing.JTextField();
        search_button = new javax.swing.JButton();

        // Set layouts managers
        filterPanel.setLayout(new java.awt.GridBagLayout());
        filterPanel.setBorder(new TitledBorder("Numeric Filter "));
        // Minimum and preferred sizes are both set so the parent layout keeps the form at 330x240
        // instead of shrinking it; the section rows below are 320 wide to fit inside the titled
        // border.
        filterPanel.setMinimumSize(new java.awt.Dimension(330, 240));
        filterPanel.setPreferredSize(new java.awt.Dimension(330, 240));

        filterPanel_sub1.setLayout(new java.awt.GridBagLayout());

        // Min-Value-Filter --------------------------------------------
        filterPanel_sub2.setLayout(new GridBagLayout());

        filterPanel_sub21.setLayout(new GridBagLayout());
        // Caption cell: left-aligned flow with a 5 px horizontal and 3 px vertical gap, fixed at
        // 160x25 so the caption and the value box split a 320-wide row evenly.
        filterPanel_sub211.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        filterPanel_sub211.setMinimumSize(new java.awt.Dimension(160, 25));
        filterPanel_sub211.setPreferredSize(new java.awt.Dimension(160, 25));

        minSliderLabel.setText("Min Filter Value: ");
        filterPanel_sub211.add(minSliderLabel);
        // A default GridBagConstraints uses relative placement, so sub211 and then sub212 land
        // side by side in one row: 160 + 160 = 320, the same width as the slider row below.
        filterPanel_sub21.add(filterPanel_sub211, new GridBagConstraints());

        filterPanel_sub212.setLayout(new FlowLayout(FlowLayout.LEFT));
        // The lowered bevel draws the value box sunken, setting it apart from the plain caption
        // cell.
        filterPanel_sub212.setBorder(new BevelBorder(BevelBorder.LOWERED));
        filterPanel_sub212.setMinimumSize(new java.awt.Dimension(160, 25));
        filterPanel_sub212.setPreferredSize(new java.awt.Dimension(160, 25));

        // Copies the editable label's text once, at build time; later changes to
        // minValueEditableLabel are not mirrored here unless code sets minFilterValueLabel again.
        minFilterValueLabel.setText(minValueEditableLabel.getText());
        filterPanel_sub212.add(minFilterValueLabel);
        filterPanel_sub21.add(filterPanel_sub212, new GridBagConstraints());

        // A fresh GridBagConstraints for each add keeps settings from leaking: the WEST anchor set
        // here applies only to sub21, and later adds start from the defaults again.
        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        filterPanel_sub2.add(filterPanel_sub21, gridBagConstraints);

        filterPanel_sub22.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        // The slider row is 320x30; the 300x24 slider plus the flow's 5 px left gap fits with room
        // to spare.
        filterPanel_sub22.setMinimumSize(new java.awt.Dimension(320, 30));
        filterPanel_sub22.setPreferredSize(new java.awt.Dimension(320, 30));

        // Range 1 to 100; a JSlider starts at 50 by default and no value is set here, so the
        // slider opens at 50.
        minSlider.setMinimum(1);
        minSlider.setMaximum(100);
        // Tick marks at these spacings are drawn only if setPaintTicks(true) is also called on the
        // slider.
        minSlider.setMajorTickSpacing(10);
        minSlider.setMinorTickSpacing(2);
        minSlider.setPreferredSize(new java.awt.Dimension(300, 24));
        filterPanel_sub22.add(minSlider);
        // Gather the changes done on the min slider
        minSlider.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                // TODO: Add a real action listener
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // gridy 1 puts the slider row under the caption row at gridy 0 inside sub2.
        filterPanel_sub2.add(filterPanel_sub22, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The minimum section takes row 0 of the outer column; rows 1 to 4 follow below it.
        filterPanel.add(filterPanel_sub2, gridBagConstraints);

        // Centred flow with a 3 px vertical gap; the 10 px row height leaves room for the 2 px
        // separator line between the sections.
        sepPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
        sepPanel2.setMinimumSize(new Dimension(320, 10));
        sepPanel2.setPreferredSize(new Dimension(320, 10));

        sep2.setMinimumSize(new Dimension(320, 2));
        sep2.setPreferredSize(new Dimension(320, 2));
        sepPanel2.add(sep2);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Separator row 1 sits between the minimum section in row 0 and the maximum section in row
        // 2.
        filterPanel.add(sepPanel2, gridBagConstraints);

        // Max-Value-Filter ------------------------------------------
        filterPanel_sub3.setLayout(new GridBagLayout());

        // The maximum section mirrors the minimum one with the same sizes: caption and bevelled
        // value box in row 0, slider in row 1.
        filterPanel_sub31.setLayout(new GridBagLayout());
        filterPanel_sub311.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        filterPanel_sub311.setMinimumSize(new java.awt.Dimension(160, 25));
        filterPanel_sub311.setPreferredSize(new java.awt.Dimension(160, 25));

        maxSliderLabel.setText("Max Filter Value: ");
        filterPanel_sub311.add(maxSliderLabel);
        filterPanel_sub31.add(filterPanel_sub311, new GridBagConstraints());

        filterPanel_sub312.setLayout(new FlowLayout(FlowLayout.LEFT));
        filterPanel_sub312.setBorder(new BevelBorder(BevelBorder.LOWERED));
        filterPanel_sub312.setMinimumSize(new java.awt.Dimension(160, 25));
        filterPanel_sub312.setPreferredSize(new java.awt.Dimension(160, 25));

        // As for the minimum box, the text is copied once from maxValueEditableLabel when the form
        // is built.
        maxFilterValueLabel.setText(maxValueEditableLabel.getText());
        filterPanel_sub312.add(maxFilterValueLabel);
        filterPanel_sub31.add(filterPanel_sub312, new GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        filterPanel_sub3.add(filterPanel_sub31, gridBagConstraints);

        filterPanel_sub32.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        filterPanel_sub32.setMinimumSize(new java.awt.Dimension(320, 30));
        filterPanel_sub32.setPreferredSize(new java.awt.Dimension(320, 30));

        // Same range and spacing as minSlider, so both values sit on one 1 to 100 scale and can be
        // compared directly.
        maxSlider.setMinimum(1);
        maxSlider.setMaximum(100);
        maxSlider.setMajorTickSpacing(10);
        maxSlider.setMinorTickSpacing(2);
        maxSlider.setPreferredSize(new java.awt.Dimension(300, 24));
        filterPanel_sub32.add(maxSlider);
        // Gather the changes done on the max slider
        maxSlider.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                // TODO: Add a real action listener
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        filterPanel_sub3.add(filterPanel_sub32, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The maximum section goes in row 2, below the first separator.
        filterPanel.add(filterPanel_sub3, gridBagConstraints);

        sepPanel3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
        sepPanel3.setMinimumSize(new Dimension(320, 10));
        sepPanel3.setPreferredSize(new Dimension(320, 10));

        sep3.setMinimumSize(new Dimension(320, 2));
        sep3.setPreferredSize(new Dimension(320, 2));
        sepPanel3.add(sep3);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // The second separator at row 3 divides the slider sections from the search row at row 4.
        filterPanel.add(sepPanel3, gridBagConstraints);

        // Search --------------------------------------------------------
        filterPanel_sub4.setMinimumSize(new Dimension(333, 30));
        filterPanel_sub4.setPreferredSize(new Dimension(333, 30));

        // Left-aligned flow with 8 px horizontal and 5 px vertical gaps; the 140x25 search field
        // fits the 160x30 cell with 8 px on its left.
        filterPanel_sub41.setLayout(new FlowLayout(FlowLayout.LEFT, 8, 5));
        filterPanel_sub41.setMinimumSize(new Dimension(160, 30));
        filterPanel_sub41.setPreferredSize(new Dimension(160, 30));

        search.setMinimumSize(new Dimension(140, 25));
        search.setPreferredSize(new Dimension(140, 25));
        filterPanel_sub41.add(search);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        filterPanel_sub4.add(filterPanel_sub41, gridBagConstraints);

        filterPanel_sub42.setMinimumSize(new Dimension(160, 30));
        filterPanel_sub42.setPreferredSize(new Dimension(160, 30));

        // The spaces pad the button text; no listener is attached to the button in this method.
        search_button.setText(" Search ");
        filterPanel_sub42.add(search_button);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        filterPanel_sub4.add(filterPanel_sub42, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        // The search section is the last row, 4, of the outer column.
        filterPanel.add(filterPanel_sub4, gridBagConstraints);

        // The whole form becomes the single child of this panel, laid out by JPanel's default
        // FlowLayout.
        add(filterPanel);
    }
}

/*
 * Builds a one-row panel for one Measure with a name label, three check boxes (average, trend and
 * interval) and min and max text fields. initComponents builds the components and must run before
 * the constructor writes the label text. Each check box's action listener copies its selection
 * into a matching boolean, which isSelected reads, while getCheckedOptions reads the check boxes
 * directly. setCheckedOptions and setCheckedAverageOption change only whether boxes are enabled.
 * The min and max accessors pass the field text through unparsed.
 */
package client.frontend.cockpit;

import client.backend.measuring.Measure;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.BitSet;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * MeasureSelection is used to store the selected display options of one measure.
 * 
 */
public class MeasureSelection extends JPanel {
    
    /**
     * The measure of this JPanel.
     */
    private Measure measure;
    
    /** 
     * Defines if it has been selected to show the measure average.
     */
    private boolean isAverage;
    
    /**
     * Defines if it has been selected to show the measure trend.
     */
    private boolean isTrend;
    
    /**
     * Defines if it has been selected to show the measure intervals.
     */
    private boolean isIntervals;
    
    /**
     * Components created in initComponents. Each check box and text field sits in its own
     * fixed-size wrapper panel, so the row keeps steady column widths.
     */
    private JCheckBox average_checkbox;
    private JPanel average_panel;
    private JCheckBox interval_checkbox;
    private JPanel interval_panel;
    private JPanel max_panel;
    private JTextField max_value_field;
    private JLabel measure_label;
    private JPanel measure_select_panel;
    private JPanel measure_select_panel_sub1;
    private JPanel measure_select_panel_sub2;
    private JPanel measure_select_panel_sub3;
    private JPanel measuring_label_panel;
    private JPanel min_panel;
    private JTextField min_value_field;
    private JCheckBox trend_checkbox;
    private JPanel trend_panel;
    
    /**
     * Construct a new Selection Panel for Measure.
     * @param mes Measure
     */
    public MeasureSelection(Measure mes) {
        // Builds the components first, because measure_label must exist before its placeholder
        // text is replaced with the measure's toString().
        initComponents();
        measure = mes;
        measure_label.setText(mes.toString());
    }
    
    /**
     * @return Measure - of this selection.
     */
    public Measure getMeasure() {
        return measure;
    }
    
    /**
     * Lays out three sub-panels in one row of measure_select_panel: sub1 holds the label, sub2 the
     * three check boxes and sub3 the min and max fields. Each add uses a fresh default
     * GridBagConstraints, whose relative gridx places the component to the right of the previous
     * one.
     */
    private void initComponents() {
        measure_select_panel = new JPanel();
        measure_select_panel_sub1 = new JPanel();
        measuring_label_panel = new JPanel();
        measure_label = new JLabel();
        measure_select_panel_sub2 = new JPanel();
        average_panel = new JPanel();
        average_checkbox = new JCheckBox();
        trend_panel = new JPanel();
        trend_checkbox = new JCheckBox();
        interval_panel = new JPanel();
        interval_checkbox = new JCheckBox();           
        measure_select_panel_sub3 = new JPanel();
        min_panel = new JPanel();
        min_value_field = new JTextField();
        max_panel = new JPanel();
        max_value_field = new JTextField();
            
        setLayout(new BorderLayout());

        measure_select_panel.setLayout(new GridBagLayout());

        // The row is fixed at 300 by 30. The sub-panels fit inside it: 100 for the label, 30 for
        // each of the three check box panels and about 80 for the two text field panels.
        measure_select_panel.setMinimumSize(new Dimension(300, 30));
        measure_select_panel.setPreferredSize(new Dimension(300, 30));

        measure_select_panel_sub1.setLayout(new GridBagLayout());
        measure_select_panel_sub1.setMinimumSize(new Dimension(100, 26));
        measure_select_panel_sub1.setPreferredSize(new Dimension(100, 26));

        measuring_label_panel.setMinimumSize(new Dimension(100, 26));
        measuring_label_panel.setPreferredSize(new Dimension(100, 26));
        measure_label.setHorizontalAlignment(SwingConstants.LEFT);
        measure_label.setText("<Measure>");
        measure_label.setMaximumSize(new Dimension(100, 26));
        measure_label.setMinimumSize(new Dimension(100, 26));
        measure_label.setOpaque(true);
        measure_label.setPreferredSize(new Dimension(100, 26));
        measuring_label_panel.add(measure_label);

        measure_select_panel_sub1.add(measuring_label_panel, new GridBagConstraints());

        measure_select_panel.add(measure_select_panel_sub1, new GridBagConstraints());

        measure_select_panel_sub2.setLayout(new GridBagLayout());
        measure_select_panel_sub2.setOpaque(false);

        average_panel.setMinimumSize(new Dimension(30, 26));
        average_panel.setPreferredSize(new Dimension(30, 26));
        average_checkbox.setToolTipText("Average");
        average_checkbox.setHorizontalAlignment(SwingConstants.CENTER);
        // The listener forwards to a private handler that refreshes isAverage. The trend and
        // interval boxes below follow the same pattern.
        average_checkbox.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                average_checkboxActionPerformed(evt);
            }
        });
        average_panel.add(average_checkbox);

        measure_select_panel_sub2.add(average_panel, new GridBagConstraints());    
    
        trend_panel.setMinimumSize(new Dimension(30, 26));
        trend_panel.setPreferredSize(new Dimension(30, 26));
        trend_checkbox.setToolTipText("Trend");
        trend_checkbox.setHorizontalAlignment(SwingConstants.CENTER);
        trend_checkbox.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                trend_checkboxActionPerformed(evt);
            }
        });
        trend_panel.add(trend_checkbox);
            
        measure_select_panel_sub2.add(trend_panel, new GridBagConstraints());
        
        interval_panel.setMinimumSize(new Dimension(30, 25));
        interval_panel.setPreferredSize(new Dimension(30, 25));
        interval_checkbox.setToolTipText("Interval");
        interval_checkbox.setHorizontalAlignment(SwingConstants.CENTER);
        interval_checkbox.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    interval_checkboxActionPerformed(evt);
                }
            });
        interval_panel.add(interval_checkbox);        
           
        measure_select_panel_sub2.add(interval_panel, new GridBagConstraints());       

        measure_select_panel.add(measure_select_panel_sub2, new GridBagConstraints());            

        measure_select_panel_sub3.setLayout(new GridBagLayout());
        measure_select_panel_sub3.setMinimumSize(new Dimension(80, 26));
        measure_select_panel_sub3.setOpaque(false);

        min_panel.setMaximumSize(new Dimension(40, 26));
        min_panel.setMinimumSize(new Dimension(40, 26));
        min_panel.setPreferredSize(new Dimension(40, 26));
        min_value_field.setToolTipText("Min Value");
        min_value_field.setMargin(new Insets(2, 5, 2, 5));
        min_value_field.setMinimumSize(new Dimension(30, 20));
        min_value_field.setPreferredSize(new Dimension(30, 20));
        min_panel.add(min_value_field);

        measure_select_panel_sub3.add(min_panel, new GridBagConstraints());

        max_panel.setMaximumSize(new Dimension(30, 26));
        max_panel.setMinimumSize(new Dimension(30, 26));
        max_panel.setPreferredSize(new Dimension(40, 26));
        max_value_field.setToolTipText("Max Value");
        max_value_field.setMargin(new Insets(2, 5, 2, 5));
        max_value_field.setMinimumSize(new Dimension(30, 20));
        max_value_field.setPreferredSize(new Dimension(30, 20));
        max_panel.add(max_value_field);

        measure_select_panel_sub3.add(max_panel, new GridBagConstraints());

        measure_select_panel.add(measure_select_panel_sub3, new GridBagConstraints());

        // The whole row fills the centre of this panel's BorderLayout.
        add(measure_select_panel, java.awt.BorderLayout.CENTER);
    }
    
    /**
     * The three handlers run only on action events from the check boxes. The booleans therefore
     * change only through those events and stay false until a box is first toggled.
     */
    private void interval_checkboxActionPerformed(ActionEvent evt) {
        isIntervals = interval_checkbox.isSelected();
    }
    
    private void average_checkboxActionPerformed(ActionEvent evt) {
        isAverage = average_checkbox.isSelected();
    }
    
    private void trend_checkboxActionPerformed(ActionEvent evt) {
        isTrend = trend_checkbox.isSelected();
    }

    /**
     * BitSet, which saves all selecte options for this measure.
     * @return BitSet with selected options.
     */
    public BitSet getCheckedOptions() {
        // Bit 0 is average, bit 1 is trend and bit 2 is interval, each read from the check box's
        // current state. Example: average and interval checked give the set {0, 2}, and trend
        // alone gives {1}.
        BitSet bs = new BitSet();
        if (average_checkbox.isSelected()) 
            bs.set(0);
        else
            bs.clear(0);
        
        if (trend_checkbox.isSelected()) 
            bs.set(1);
        else 
            bs.clear(1);
        
        if (interval_checkbox.isSelected()) 
            bs.set(2);
        else 
            bs.clear(2);
        
        return bs;
    }
    
    /**
     * Sets if option is enabled or not.
     * @param isAverage - true = enabled
     * @param isTrend - true = enabled
     * @param isInterval - true = enabled 
     */
    public void setCheckedOptions (boolean isAverage, boolean isTrend, boolean isInterval) {
        // Only enables or disables the boxes. Their checked state and the boolean fields stay as
        // they were.
        average_checkbox.setEnabled(isAverage);
        trend_checkbox.setEnabled(isTrend);
        interval_checkbox.setEnabled(isInterval);
    }
    
    /**
     * Enable or disable the average option. If set average is true and measure says, there is no
     * average value, it is still not switched on!
     * @param b
     */
    public void setCheckedAverageOption(boolean b) {
        // Passing false disables the box. Passing true enables it only when measure.isAverage()
        // returns true, so for a measure without an average the box stays disabled.
        if (!b) {
            average_checkbox.setEnabled(b);
        } else {
            average_checkbox.setEnabled(measure.isAverage());
        }
    }
    
    /**
     * @return Min - Value of this selection.
     */
    public String getMin() {
        // Returns the raw field text; any numeric conversion is left to the caller.
        return min_value_field.getText();
    }
    
    /**
     * @return Max - Value of this selection.
     */
    public String getMax() {
        return max_value_field.getText();
    }
    
    /**
     * Set a min Value for this selection.
     * @param min - Set min to min_value_field
     */
    public void setMin(String min) {
        // Writes straight into the text field, and getMin returns this same text until the user
        // edits it.
        min_value_field.setText(min);
    }
    
    /**
     * Set a max Value for this selection
     * @param max - Set max to max_value_field
     */
    public void setMax(String max) {
        max_value_field.setText(max);
    }

	/**
	 * True when any of isTrend, isAverage or isIntervals is set. These track the boxes only
	 * through their action listeners, so the result can differ from getCheckedOptions, which reads
	 * the boxes directly.
	 */
	public boolean isSelected() {
		if((isTrend)||(isAverage)||(isIntervals)) return true;
		else return false;
	}
}

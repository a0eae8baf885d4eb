package client.frontend.gui.dialogs.config;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.MessageDialog;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.File;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

/**
 * The dialog keeps pending colours, files and the background image in fields until Apply or OK
 * passes them to the configuration.
 */
@SuppressWarnings("serial")
public class ConfigurationDialog extends JFrame {

    private CMXConfig config;
    private CommetrixGui gui;

    private File bgImageFile;
    private ImageIcon bgImage;
    private JFileChooser chooser;
    private Color bg2DColor;
    private Color bg3DColor;
    private Color nodeLabelColor;
    private Color edgeLabelColor;
    private Color edgeColor;
    private File exportDirectory;

    private JLabel canvas_sub1221_label;
    private JCheckBox canvas_sub1261_checkbox;
    private JCheckBox canvas_sub1262_checkbox;
    private JSpinner colouring_sub132112_spinner;
    private JSpinner colouring_sub132122_spinner;
    private JSpinner colouring_sub132212_spinner;
    private JSpinner colouring_sub132222_spinner;
    private JCheckBox colouring_sub133_checkbox;
    private JCheckBox colouring_sub134_checkbox;
    private JCheckBox colouring_sub135_checkbox;
    private JPanel colouring_sub22212_panel;
    private JPanel colouring_sub22312_panel;
    private JPanel colouring_sub22315_panel;
    private JTextField time_animation_sub1222_textfield;
    private JTextField time_animation_sub1232_textfield;
    private JTextField time_animation_sub2222_textfield;
    private JTextField time_animation_sub3222_textfield;
    private JCheckBox time_animation_sub422_checkbox;
    private JCheckBox time_animation_sub423_checkbox;
    private JCheckBox time_animation_sub424_checkbox;
    private JSpinner time_animation_sub42512_spinner;
    private JSpinner time_animation_sub42522_spinner;
    private JCheckBox visualization_sub1221_checkbox;
    private JCheckBox visualization_sub222_checkbox;
    private JCheckBox visualization_sub223_checkbox;
    private JCheckBox visualization_sub322_checkbox;

    private void canvas_sub1222_buttonActionPerformed(ActionEvent evt) {
        // open imagefilechooser
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                bgImageFile = chooser.getSelectedFile();
                bgImage = new ImageIcon(bgImageFile.getAbsolutePath());
                // The "<html><body>" prefix makes the label render as HTML.
                canvas_sub1221_label.setText("<html><body>"
                        + bgImageFile.getName());
                canvas_sub1221_label.setToolTipText("<html><body>"
                        + bgImageFile.getAbsolutePath());
            }
            catch (Exception e) {
                // The file and the image are cleared together, so the background update never
                // receives one without the other.
                bgImageFile = null;
                bgImage = null;
                e.printStackTrace();
                new MessageDialog(this)
                        .showError("<html><body>Unknown error occured while converting file into background image!");
            }
        }
    }

    private void colouring_sub133_checkboxActionPerformed(
            ActionEvent evt) {
        // The fading and animation options are only usable while transparency is selected.
        colouring_sub134_checkbox.setEnabled(colouring_sub133_checkbox
                .isSelected());
        colouring_sub135_checkbox.setEnabled(colouring_sub133_checkbox
                .isSelected());
    }

    private void canvas_sub1262_checkboxActionPerformed(
            ActionEvent evt) {

    }

    private void canvas_sub1261_checkboxActionPerformed(
            ActionEvent evt) {

    }

    private void colouring_sub135_checkboxActionPerformed(
            ActionEvent evt) {

    }

    private void colouring_sub134_checkboxActionPerformed(
            ActionEvent evt) {

    }

    private void time_animation_sub1233_buttonActionPerformed(
            ActionEvent evt) {
        // Resets the steps field to its default of 10.
        time_animation_sub1232_textfield.setText("10");
    }

    /**
     * This cascade keeps sub-options in step with their parent. Checkbox 423 depends on 422, 424
     * on 423, and the two dash spinners on 424. Turning 422 off disables the whole chain.
     */
    private void time_animation_sub422_checkboxActionPerformed(
            ActionEvent evt) {
        if (time_animation_sub422_checkbox.isSelected()) {
            time_animation_sub423_checkbox.setEnabled(true);
            time_animation_sub424_checkbox
                    .setEnabled(time_animation_sub423_checkbox.isSelected());
            time_animation_sub42512_spinner
                    .setEnabled(time_animation_sub424_checkbox.isSelected());
            time_animation_sub42522_spinner
                    .setEnabled(time_animation_sub424_checkbox.isSelected());
        }
        else {
            time_animation_sub423_checkbox.setEnabled(false);
            time_animation_sub424_checkbox.setEnabled(false);
            time_animation_sub42512_spinner.setEnabled(false);
            time_animation_sub42522_spinner.setEnabled(false);
        }
    }

    private void time_animation_sub423_checkboxActionPerformed(
            ActionEvent evt) {
        time_animation_sub424_checkbox.setEnabled(time_animation_sub423_checkbox
                .isSelected());
        time_animation_sub42512_spinner
                .setEnabled(time_animation_sub423_checkbox.isSelected());
        time_animation_sub42522_spinner
                .setEnabled(time_animation_sub423_checkbox.isSelected());
    }

    private void time_animation_sub424_checkboxActionPerformed(
            ActionEvent evt) {
        time_animation_sub42512_spinner
                .setEnabled(time_animation_sub424_checkbox.isSelected());
        time_animation_sub42522_spinner
                .setEnabled(time_animation_sub424_checkbox.isSelected());
    }

    /**
     * Applies and saves without closing, so further edits can follow.
     */
    private void apply_buttonActionPerformed(ActionEvent evt) {
        applyChanges();
    }

    /**
     * Only edits not yet applied are discarded. Anything already applied with Apply stays saved.
     */
    private void cancel_buttonActionPerformed(ActionEvent evt) {
        // close ConfigurationDialog
        this.dispose();
    }

    /**
     * Changes are applied before the frame is disposed, and the frame closes even if a section
     * reported an error.
     */
    private void ok_buttonActionPerformed(ActionEvent evt) {
        applyChanges();
        this.dispose();
    }

    /**
     * Each section catches and reports its own errors, so a failed section does not stop the
     * others or the save. The file is written with whatever values the successful sections
     * applied.
     */
    private void applyChanges() {
        applyTimeVisChanges();
        applyColouringChanges();
        applyBackgroundChanges();
        applyVisualizationChanges();
        applyExportChanges();
        config.saveConfigurationsToFile();

        // redraw graph to display the changes once the data is complete
        if (gui.getDataControl().complete()) {
            gui.getDataControl().getGraph().updateGraph();
            gui.getDataControl().getRenderer().redraw();
        }
    }

    private void applyExportChanges() {
        config.updateExport(exportDirectory);
    }

    private void applyVisualizationChanges() {
        boolean labelledFadingMode = visualization_sub1221_checkbox
                .isSelected();
        boolean directContacts = visualization_sub222_checkbox.isSelected();
        boolean egoLegendNodeSize = visualization_sub322_checkbox.isSelected();
        boolean focussedNodeSize = visualization_sub223_checkbox.isSelected();

        // Here egoLegendNodeSize comes before directContacts, unlike the order of the local
        // variables above.
        config.updateVisualization(labelledFadingMode, egoLegendNodeSize,
                directContacts, focussedNodeSize);

    }

    private void applyTimeVisChanges() {
        applyBasicTimeVisChanges();
        applyAdvancedTimeVisChanges();
    }

    /**
     * All four fields are parsed before the update call. If any one is not an integer, none of the
     * four values are applied.
     */
    private void applyBasicTimeVisChanges() {
        try {
            int intervals = Integer
                    .parseInt(time_animation_sub1222_textfield.getText());
            int steps = Integer.parseInt(time_animation_sub1232_textfield
                    .getText());
            int speed = Integer
                    .parseInt(time_animation_sub2222_textfield.getText());
            int movement = Integer.parseInt(time_animation_sub3222_textfield
                    .getText());

            // The argument order (intervals, speed, movement, steps) differs from the parse order.
            // Match it when adding or reordering parameters.
            config.updateBasicTimeVis(intervals, speed, movement, steps);
        }
        catch (NumberFormatException e) {
            new MessageDialog(this)
                    .showError("<html><body>Only numeric values can be applied to time animation steps and speed!");
        }
        catch (Exception e) {
            new MessageDialog(this)
                    .showError("<html><body>An unknown error has occured configuring time animation!");
        }
    }

    private void applyAdvancedTimeVisChanges() {
        try {
            // The spinner value is converted through its string form. A value whose text is not a
            // float literal throws NumberFormatException, which the handler below reports.
            float dash = Float.parseFloat(""
                    + time_animation_sub42512_spinner.getValue());
            float space = Float.parseFloat(""
                    + time_animation_sub42522_spinner.getValue());

            // edge highlighting and dashes only apply when nodes are highlighted
            boolean highlightNodes = time_animation_sub422_checkbox
                    .isSelected();
            // Edge highlighting and dashes are sent as false whenever node highlighting is off. A
            // disabled checkbox may still be selected, so its state is not read in that case.
            boolean useDash = false;
            boolean highlightEdges = false;
            if (highlightNodes) {
                highlightEdges = time_animation_sub423_checkbox.isSelected();
                useDash = time_animation_sub424_checkbox.isSelected();
            }

            config.updateAdvancedTimeVis(highlightNodes, highlightEdges,
                    useDash, dash, space);

        }
        catch (NumberFormatException e) {
            new MessageDialog(this)
                    .showError("<html><body>Only numeric values can be used for transparency!");
        }
        catch (Exception e) {
            e.printStackTrace();
            new MessageDialog(this)
                    .showError("<html><body>An unknown error has occured configuring transparency!");
        }
    }

    private void applyColouringChanges() {
        applyTransparencyChanges();
        applyColorChanges();

    }

    private void applyColorChanges() {
        config.updateEdgeAndLabelColor(edgeColor, nodeLabelColor,
                edgeLabelColor);
    }

    private void applyTransparencyChanges() {
        try {
            // All four values are parsed before the transparency mode is updated. A parse failure
            // therefore leaves both the mode and the values unchanged.
            float nodes = Float
                    .parseFloat(""
                            + colouring_sub132112_spinner.getValue());
            float nLabels = Float
                    .parseFloat(""
                            + colouring_sub132122_spinner.getValue());
            float edges = Float
                    .parseFloat(""
                            + colouring_sub132212_spinner.getValue());
            float eLabels = Float
                    .parseFloat(""
                            + colouring_sub132222_spinner.getValue());

            // first save label state settings
            boolean trans = colouring_sub133_checkbox.isSelected(); // use
                                                                    // transparency
            boolean transFading = false;
            boolean transAnimation = false;
            // Fading and animation are only taken from their checkboxes when transparency is on.
            // Otherwise they are forced to false, even if those checkboxes are still selected.
            if (trans) {
                transFading = colouring_sub134_checkbox.isSelected();
                transAnimation = colouring_sub135_checkbox.isSelected();
            }

            // The mode is stored before the four transparency values.
            config.updateTransparencyMode(trans, transFading, transAnimation);

            // second apply new transparency settings
            config.updateTransparency(nodes, nLabels, edges, eLabels);

        }
        catch (NumberFormatException e) {
            new MessageDialog(this)
                    .showError("<html><body>Only numeric values can be used for transparency!");
        }
        catch (Exception e) {
            e.printStackTrace();
            new MessageDialog(this)
                    .showError("<html><body>An unknown error has occured configuring transparency!");
        }
    }

    private void applyBackgroundChanges() {
        config.updateBackgroundImage(bgImageFile, bgImage);
        config.updateBackgroundImageMode(canvas_sub1261_checkbox.isSelected(),
                canvas_sub1262_checkbox.isSelected());
        config.updateBackgroundColor(bg2DColor, bg3DColor);

    }

    private void colouring_sub2223_buttonActionPerformed(ActionEvent evt) {
        // reset edge color
        edgeColor = Color.DARK_GRAY;
        colouring_sub22212_panel.setBackground(edgeColor);
    }

    private void colouring_sub2232_buttonActionPerformed(ActionEvent evt) {
        // reset label colors
        edgeLabelColor = new Color(140, 140, 140);
        nodeLabelColor = Color.BLACK;
        colouring_sub22315_panel.setBackground(edgeLabelColor);
        colouring_sub22312_panel.setBackground(nodeLabelColor);
    }

}

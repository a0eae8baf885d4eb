package client.frontend.gui.dialogs.config;

import backend.resource.InputReader;
import client.frontend.gui.CommetrixGui;
import java.awt.Color;
import java.io.File;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Dialog for editing the application's configuration. On creation its controls are
 * filled from the stored configuration.
 */
public class ConfigurationDialog extends JFrame {

    private CMXConfig config;
    private CommetrixGui gui;
    /**
     * Null until postInit finds a background image file in the config.
     */
    private File bgImageFile;
    private ImageIcon bgImage;
    private JFileChooser chooser;
    /**
     * The colour fields hold the dialog's current choices. They are copied from the config in
     * postInit.
     */
    private Color bg2DColor;
    private Color bg3DColor;
    private Color nodeLabelColor;
    private Color edgeLabelColor;
    private Color edgeColor;
    /**
     * Null until postInit finds an export directory in the config.
     */
    private File exportDirectory;

    private JRadioButton link_details_sub1233_radiobutton_last;

    private JButton apply_button;
    private JButton cancel_button;

    private JPanel canvas_sub11_panel;
    private JLabel canvas_sub121_label;
    private JPanel canvas_sub121_panel;
    private JLabel canvas_sub1221_label;
    private JPanel canvas_sub1221_panel;
    private JButton canvas_sub1222_button;
    private JPanel canvas_sub1222_panel;
    private JPanel canvas_sub122_panel;
    private JLabel canvas_sub123_label;
    private JPanel canvas_sub123_panel;
    private JLabel canvas_sub12411_label;
    private JPanel canvas_sub12411_panel;
    private JPanel canvas_sub12412_panel;
    private JButton canvas_sub12413_button;
    private JPanel canvas_sub12413_panel;
    private JPanel canvas_sub1241_panel;
    private JLabel canvas_sub12421__label;
    private JPanel canvas_sub12421_panel;
    private JPanel canvas_sub12422_panel;
    private JButton canvas_sub12423_button;
    private JPanel canvas_sub12423_panel;
    private JPanel canvas_sub1242_panel;
    private JPanel canvas_sub124_panel;
    private JLabel canvas_sub125_label;
    private JPanel canvas_sub125_panel;
    private JCheckBox canvas_sub1261_checkbox;
    private JPanel canvas_sub1261_panel;
    private JCheckBox canvas_sub1262_checkbox;
    private JPanel canvas_sub1262_panel;
    private JPanel canvas_sub126_panel;
    private JPanel canvas_sub12_panel;
    private JPanel canvas_sub1_panel;
    private JPanel colouring_sub11_panel;
    private JPanel colouring_sub12_panel;
    private JLabel colouring_sub131_label;
    private JPanel colouring_sub131_panel;
    private JLabel colouring_sub132111_label;
    private JPanel colouring_sub132111_panel;
    private JPanel colouring_sub132112_panel;
    private JSpinner colouring_sub132112_spinner;
    private JPanel colouring_sub13211_panel;
    private JLabel colouring_sub132121_label;
    private JPanel colouring_sub132121_panel;
    private JPanel colouring_sub132122_panel;
    private JSpinner colouring_sub132122_spinner;
    private JPanel colouring_sub13212_panel;
    private JPanel colouring_sub1321_panel;
    private JLabel colouring_sub132211_label;
    private JPanel colouring_sub132211_panel;
    private JPanel colouring_sub132212_panel;
    private JSpinner colouring_sub132212_spinner;
    private JPanel colouring_sub13221_panel;
    private JLabel colouring_sub132221_label;
    private JPanel colouring_sub132221_panel;
    private JPanel colouring_sub132222_panel;
    private JSpinner colouring_sub132222_spinner;
    private JPanel colouring_sub13222_panel;
    private JPanel colouring_sub1322_panel;
    private JPanel colouring_sub132_panel;
    private JCheckBox colouring_sub133_checkbox;
    private JPanel colouring_sub133_panel;
    private JCheckBox colouring_sub134_checkbox;
    private JPanel colouring_sub134_panel;
    private JCheckBox colouring_sub135_checkbox;
    private JPanel colouring_sub135_panel;
    private JPanel colouring_sub13_panel;
    private JPanel colouring_sub1_panel;
    private JPanel colouring_sub21_panel;
    private JLabel colouring_sub221_label;
    private JPanel colouring_sub221_panel;
    private JLabel colouring_sub22211_label;
    private JPanel colouring_sub22211_panel;
    private JPanel colouring_sub22212_panel;
    private JButton colouring_sub22213_button;
    private JPanel colouring_sub22213_panel;
    private JPanel colouring_sub2221_panel;
    private JPanel colouring_sub2222_panel;
    private JButton colouring_sub2223_button;
    private JPanel colouring_sub2223_panel;
    private JPanel colouring_sub222_panel;
    private JLabel colouring_sub22311_label;
    private JPanel colouring_sub22311_panel;
    private JPanel colouring_sub22312_panel;
    private JButton colouring_sub22313_button;
    private JPanel colouring_sub22313_panel;
    private JLabel colouring_sub22314_label;
    private JPanel colouring_sub22314_panel;
    private JPanel colouring_sub22315_panel;
    private JPanel colouring_sub22316_panel;
    private JButton colouring_sub22316_button;
    private JPanel colouring_sub2231_panel;
    private JButton colouring_sub2232_button;
    private JPanel colouring_sub2232_panel;
    private JPanel colouring_sub223_panel;
    private JPanel colouring_sub22_panel;
    private JPanel colouring_sub2_panel;
    private JPanel config_canvas_panel;
    private JPanel config_colouring_panel;
    private JPanel config_control_button_panel;
    private JPanel config_control_button_sub1_panel;
    private JPanel config_control_button_sub2_panel;
    private JPanel config_control_button_sub3_panel;
    private JPanel config_control_default_panel;
    private JPanel config_control_panel;
    private JPanel config_link_details_panel;
    private JPanel config_dynamic_node_details_panel;
    private JPanel config_export_panel;
    private JPanel config_main_panel;
    private JTabbedPane config_main_tab_pane;
    private JPanel config_time_animation_panel;
    private JPanel config_visualization_panel;
    private JPanel export_sub11_panel;
    private JLabel export_sub121_label;
    private JPanel export_sub121_panel;
    private JLabel export_sub1221_label;
    private JPanel export_sub1221_panel;
    private JButton export_sub1222_button;
    private JPanel export_sub1222_panel;
    private JPanel export_sub122_panel;
    private JPanel export_sub12_panel;
    private JPanel export_sub1_panel;
    private JPanel export_sub2_panel;
    private JPanel dynamic_node_details_sub1_panel;
    private JPanel dynamic_node_details_sub11_panel;
    private JPanel dynamic_node_details_sub12_panel;
    private JPanel dynamic_node_details_sub121_panel;
    private JLabel dynamic_node_details_sub121_label;
    private JPanel dynamic_node_details_sub122_panel;
    private JPanel dynamic_node_details_sub1221_panel;
    private JLabel dynamic_node_details_sub1221_label;
    private JPanel dynamic_node_details_sub1222_panel;
    private JComboBox dynamic_node_details_sub1222_combobox;
    private JPanel dynamic_node_details_sub123_panel;
    private JPanel dynamic_node_details_sub1231_panel;
    private JLabel dynamic_node_details_sub1231_label;
    private JPanel dynamic_node_details_sub1232_panel;
    private ButtonGroup dynamic_node_details_sub1232_buttongroup;
    private JRadioButton dynamic_node_details_sub1232_radiobutton_sum;
    private JRadioButton dynamic_node_details_sub1232_radiobutton_avg;
    private JRadioButton dynamic_node_details_sub1232_radiobutton_min;
    private JRadioButton dynamic_node_details_sub1232_radiobutton_max;
    private JRadioButton dynamic_node_details_sub1233_radiobutton_mostoften;
    private JRadioButton dynamic_node_details_sub1233_radiobutton_leastoften;
    private JRadioButton dynamic_node_details_sub1233_radiobutton_first;
    private JRadioButton dynamic_node_details_sub1233_radiobutton_last;
    private JPanel dynamic_node_details_sub1233_panel;
    private JPanel dynamic_node_details_coloring_panel;
    private JPanel dynamic_node_details_coloring_checkbox_panel;
    private JCheckBox dynamic_node_details_coloring_checkbox;
    private JPanel dynamic_node_details_type_panel;
    private JPanel dynamic_node_details_type_sent_checkbox_panel;
    private JCheckBox dynamic_node_details_type_sent_checkbox;
    private JPanel dynamic_node_details_type_sent_recieved_checkbox_panel;
    private JCheckBox dynamic_node_details_type_sent_recieved_checkbox;
    private JPanel link_details_sub1_panel;
    private JPanel link_details_sub11_panel;
    private JPanel link_details_sub12_panel;
    private JPanel link_details_sub121_panel;
    private JLabel link_details_sub121_label;
    private JPanel link_details_sub122_panel;
    private JPanel link_details_sub1221_panel;
    private JLabel link_details_sub1221_label;
    private JPanel link_details_sub1222_panel;
    private JComboBox link_details_sub1222_combobox;
    private JPanel link_details_sub123_panel;
    private JPanel link_details_sub1231_panel;
    private JLabel link_details_sub1231_label;
    private JPanel link_details_sub1232_panel;
    private ButtonGroup link_details_sub1232_buttongroup;
    private JRadioButton link_details_sub1232_radiobutton_sum;
    private JRadioButton link_details_sub1232_radiobutton_avg;
    private JRadioButton link_details_sub1232_radiobutton_min;
    private JRadioButton link_details_sub1232_radiobutton_max;
    private JRadioButton link_details_sub1233_radiobutton_mostoften;
    private JRadioButton link_details_sub1233_radiobutton_leastoften;
    private JRadioButton link_details_sub1233_radiobutton_first;
    private JPanel link_details_sub1233_panel;
    private JPanel link_details_coloring_panel;
    private JPanel link_details_coloring_checkbox_panel;
    private JCheckBox link_details_coloring_checkbox;
    private JButton ok_button;
    private JPanel time_animation_sub11_panel;
    private JLabel time_animation_sub121_label;
    private JPanel time_animation_sub121_panel;
    private JLabel time_animation_sub1221_label;
    private JLabel time_animation_sub1221_label1;
    private JPanel time_animation_sub1221_panel;
    private JPanel time_animation_sub1221_panel1;
    private JPanel time_animation_sub1222_panel;
    private JPanel time_animation_sub1222_panel1;
    private JTextField time_animation_sub1222_textfield;
    private JTextField time_animation_sub1222_textfield1;
    private JButton time_animation_sub1223_button;
    private JButton time_animation_sub1223_button1;
    private JPanel time_animation_sub1223_panel;
    private JPanel time_animation_sub1223_panel1;
    private JPanel time_animation_sub122_panel;
    private JPanel time_animation_sub122_panel1;
    private JLabel time_animation_sub1231_label;
    private JPanel time_animation_sub1231_panel;
    private JPanel time_animation_sub1232_panel;
    private JTextField time_animation_sub1232_textfield;
    private JButton time_animation_sub1233_button;
    private JPanel time_animation_sub1233_panel;
    private JPanel time_animation_sub123_panel;
    private JPanel time_animation_sub12_panel;
    private JPanel time_animation_sub1_panel;
    private JPanel time_animation_sub21_panel;
    private JLabel time_animation_sub221_label;
    private JPanel time_animation_sub221_panel;
    private JLabel time_animation_sub2221_label;
    private JPanel time_animation_sub2221_panel;
    private JPanel time_animation_sub2222_panel;
    private JTextField time_animation_sub2222_textfield;
    private JButton time_animation_sub2223_button;
    private JPanel time_animation_sub2223_panel;
    private JPanel time_animation_sub222_panel;
    private JPanel time_animation_sub22_panel;
    private JPanel time_animation_sub2_panel;
    private JPanel time_animation_sub31_panel;
    private JLabel time_animation_sub321_label;
    private JPanel time_animation_sub321_panel;
    private JLabel time_animation_sub3221_label;
    private JPanel time_animation_sub3221_panel;
    private JPanel time_animation_sub3222_panel;
    private JTextField time_animation_sub3222_textfield;
    private JButton time_animation_sub3223_button;
    private JPanel time_animation_sub3223_panel;
    private JPanel time_animation_sub322_panel;
    private JPanel time_animation_sub32_panel;
    private JPanel time_animation_sub3_panel;
    private JPanel time_animation_sub41_panel;
    private JLabel time_animation_sub421_label;
    private JPanel time_animation_sub421_panel;
    private JCheckBox time_animation_sub422_checkbox;
    private JPanel time_animation_sub422_panel;
    private JCheckBox time_animation_sub423_checkbox;
    private JPanel time_animation_sub423_panel;
    private JCheckBox time_animation_sub424_checkbox;
    private JPanel time_animation_sub424_panel;
    private JLabel time_animation_sub42511_label;
    private JPanel time_animation_sub42511_panel;
    private JPanel time_animation_sub42512_panel;
    private JSpinner time_animation_sub42512_spinner;
    private JPanel time_animation_sub4251_panel;
    private JLabel time_animation_sub42521_label;
    private JPanel time_animation_sub42521_panel;
    private JPanel time_animation_sub42522_panel;
    private JSpinner time_animation_sub42522_spinner;
    private JPanel time_animation_sub4252_panel;
    private JPanel time_animation_sub425_panel;
    private JPanel time_animation_sub42_panel;
    private JPanel time_animation_sub4_panel;
    private JPanel visualization_sub11_panel;
    private JLabel visualization_sub121_label;
    private JPanel visualization_sub121_panel;
    private JCheckBox visualization_sub1221_checkbox;
    private JPanel visualization_sub1221_panel;
    private JPanel visualization_sub122_panel;
    private JPanel visualization_sub12_panel;
    private JPanel visualization_sub1_panel;
    private JPanel visualization_sub21_panel;
    private JLabel visualization_sub221_label;
    private JLabel visualization_sub321_label;
    private JPanel visualization_sub221_panel;
    private JCheckBox visualization_sub222_checkbox;
    private JPanel visualization_sub222_panel;
    private JCheckBox visualization_sub223_checkbox;
    private JCheckBox visualization_sub322_checkbox;
    private JPanel visualization_sub223_panel;
    private JPanel visualization_sub22_panel;
    private JPanel visualization_sub2_panel;
    private JPanel visualization_sub31_panel;
    private JPanel visualization_sub321_panel;
    private JPanel visualization_sub322_panel;
    private JPanel visualization_sub32_panel;
    private JPanel visualization_sub3_panel;
    private JPanel visualization_sub4_panel;

    public ConfigurationDialog(CommetrixGui gui) {

        // Every control below starts from this config object, so it must be taken from the gui
        // before postInit runs.
        this.config = gui.getConfig();
        this.gui = gui;

        // postInit reads and sets the controls, so it has to run after initComponents; swapping
        // the two calls would leave those fields unset when postInit reaches them.
        initComponents();

        postInit();
    }

    private void postInit() {

        // The icon is loaded by relative path through InputReader, so the small application icon
        // also marks this window.
        setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));

        colouring_sub133_checkbox.setSelected(config.isApplyTransparency());
        colouring_sub134_checkbox.setSelected(config.isApplyOnlyToFadedNodes());
        colouring_sub135_checkbox.setSelected(config.isApplyOnlyToTimeAnimation());
        // This box still shows the stored setting, but it is disabled here, so the user cannot
        // change that value in this dialog.
        colouring_sub135_checkbox.setEnabled(false);

        canvas_sub1261_checkbox.setSelected(config.isUseBackgroundImage2D());
        canvas_sub1262_checkbox.setSelected(config.isUseBackgroundImage3D());
        // bgImage and bgImageFile are only filled when the config holds a file; otherwise both
        // stay null and the label shows the placeholder text.
        if (config.getBgImageFile() != null) {
            bgImage = config.getBgImage();
            bgImageFile = config.getBgImageFile();
            // The "<html>" prefix makes Swing render the label as HTML, so a long file name can
            // wrap instead of being cut off. The label shows just the name and the tooltip gives
            // the full path.
            canvas_sub1221_label.setText("<html><body>" + bgImageFile.getName());
            canvas_sub1221_label.setToolTipText(bgImageFile.getAbsolutePath());
        } else {
            canvas_sub1221_label.setText("<html><body>No valid file selected!");
            canvas_sub1221_label.setToolTipText("<html><body>No file selected!");
        }

        // exportDirectory stays null unless the config already holds one, with the same
        // placeholder text as the background image.
        if (config.getExportDirectory() != null) {
            exportDirectory = config.getExportDirectory();
            export_sub1221_label.setText("<html><body>" + exportDirectory.getName());
            export_sub1221_label.setToolTipText(exportDirectory.getAbsolutePath());
        } else {
            export_sub1221_label.setText("<html><body>No valid file selected!");
            export_sub1221_label.setToolTipText("<html><body>No file selected!");
        }
        // A single chooser is created here, limited to one plain file at a time.
        chooser = new JFileChooser();
        chooser.setDialogTitle("Choose Background Image");
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        // The dialog edits these copies of the colours, and the sample panels below show them.
        // Both start from the stored values.
        bg2DColor = config.getBg2DColor();
        bg3DColor = config.getBg3DColor();
        canvas_sub12412_panel.setBackground(bg2DColor);
        canvas_sub12422_panel.setBackground(bg3DColor);

        // Numbers are shown as text, so the stored value 20 appears as "20", and it has to be
        // parsed again when read back.
        time_animation_sub1222_textfield.setText("" + config.getTimeControlMaxIntervals());
        time_animation_sub1232_textfield.setText("" + config.getTimeControlMinSteps());
        time_animation_sub2222_textfield.setText("" + config.getTimeControlSpeed());
        time_animation_sub3222_textfield.setText("" + config.getTimeControlNodeMovement());

        // edgeColor is loaded even though its buttons are disabled below, so its stored value is
        // still available while this dialog is open.
        edgeColor = config.getEdgeColor();
        nodeLabelColor = config.getNodeLabelColor();
        edgeLabelColor = config.getEdgeLabelColor();

        colouring_sub22212_panel.setBackground(edgeColor);
        colouring_sub22312_panel.setBackground(nodeLabelColor);
        colouring_sub22315_panel.setBackground(edgeLabelColor);

        // With both buttons disabled, the edge colour cannot be changed from this dialog and its
        // sample keeps the stored colour.
        colouring_sub22213_button.setEnabled(false);
        colouring_sub2223_button.setEnabled(false);

        // The spinners take the stored dash and gap sizes directly. They are set before their
        // enabled state is worked out below.
        time_animation_sub42512_spinner.setValue(config.getDashedLineDashSize());
        time_animation_sub42522_spinner.setValue(config.getDashedLineSpaceSize());
        time_animation_sub422_checkbox.setSelected(config.isHighlightActivatedNodes());
        time_animation_sub423_checkbox.setSelected(config.isHighlightActivatedEdges());
        time_animation_sub424_checkbox.setSelected(config.isUseDashedLineWithInactiveEdges());
        // each option is only available when the option it depends on is selected
        time_animation_sub423_checkbox.setEnabled(time_animation_sub422_checkbox.isSelected());
        // The enabled states are worked out once, from the stored selections, when the dialog
        // opens. Each box depends only on whether the box before it is selected.
        time_animation_sub424_checkbox.setEnabled(time_animation_sub423_checkbox.isSelected());
        // Both dash-size spinners follow the dashed-line box together, so they are either both
        // editable or both locked.
        time_animation_sub42512_spinner.setEnabled(time_animation_sub424_checkbox.isSelected());
        time_animation_sub42522_spinner.setEnabled(time_animation_sub424_checkbox.isSelected());

        visualization_sub1221_checkbox.setSelected(config.isLabelledFadingMode());

        visualization_sub222_checkbox.setSelected(config.isFocussedDirectContacts());
        visualization_sub223_checkbox.setSelected(config.isIncreasedFocussedNodeSize());
        visualization_sub322_checkbox.setSelected(config.isIncreasedEgoLegendNodeSize());

        // Keeps this window above the main application window while the configuration is being
        // edited.
        setAlwaysOnTop(true);
    }

}

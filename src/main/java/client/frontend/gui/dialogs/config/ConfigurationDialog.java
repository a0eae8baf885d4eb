/*
 * Shows the application's settings on tabbed pages in a Swing frame, loads each control from the
 * shared CMXConfig and writes the edited values back. The constructor takes the config from the
 * gui, builds every widget and listener in initComponents, and then postInit replaces the built-in
 * starting values with the stored ones, so those two calls must run in that order. Colour choices,
 * the background image and the export directory are kept in fields of this class until
 * applyChanges passes them, together with the widget states, to the config's update methods, saves
 * the file and redraws the graph when the data is complete. The link and node detail combo boxes
 * are filled later by setRelationDetailProperties and setDynamicAuthorDetailProperties. Their
 * radio buttons, check boxes and combo handlers write into the selected property object at once,
 * without waiting for Apply. OK applies and disposes, Apply only applies, and Cancel only
 * disposes.
 */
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
import client.frontend.gui.dialogs.MessageDialog;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import javax.swing.JColorChooser;

/**
 * Dialog for editing the application's configuration. On creation its controls are
 * filled from the stored configuration.
 */
public class ConfigurationDialog extends JFrame {

    /**
     * The same object the gui returns from getConfig; it is not a copy. Every apply method hands
     * values to its update methods, and applyChanges then saves it to file. initComponents already
     * reads six spinner values from it, so the constructor must assign it before any layout code
     * runs, or the first spinner model throws NullPointerException.
     */
    private CMXConfig config;
    /**
     * Kept for use after construction only. applyChanges reaches the data control through it to
     * refresh the graph and renderer. The two set…DetailProperties methods cast it to CMXAnalyzer
     * to reach the discourse whose detail properties fill the combo boxes. Neither initComponents
     * nor postInit reads it.
     */
    private CommetrixGui gui;
    /**
     * Null until postInit finds a background image file in the config.
     */
    private File bgImageFile;
    /**
     * Always set or cleared together with bgImageFile, both in postInit and in the image chooser
     * handler, and handed to config.updateBackgroundImage in the same call as the file. It is null
     * whenever no image has been chosen and the config held no file.
     */
    private ImageIcon bgImage;
    /**
     * Created once in postInit and used only by the background image "..." button. Because the
     * same JFileChooser instance is reused, it keeps the folder the user last browsed between
     * clicks. The export button builds a separate directory chooser on each click instead.
     */
    private JFileChooser chooser;
    /**
     * The colour fields hold the dialog's current choices. They are copied from the config in
     * postInit.
     */
    private Color bg2DColor;
    /**
     * Drawn as the background of canvas_sub12422_panel. It changes only through the 3D colour
     * chooser and reaches config only in applyBackgroundChanges, together with bg2DColor.
     */
    private Color bg3DColor;
    /**
     * Drawn in colouring_sub22312_panel. The node label "..." button and the label Default button
     * assign it, and applyColorChanges passes it to config as the second colour.
     */
    private Color nodeLabelColor;
    /**
     * Drawn in colouring_sub22315_panel. The link label "..." button assigns it, and the label
     * Default button resets it to (140, 140, 140). applyColorChanges passes it as the third
     * colour.
     */
    private Color edgeLabelColor;
    /**
     * Drawn in colouring_sub22212_panel. Only the link colour chooser handler and the link colour
     * Default handler, which sets Color.DARK_GRAY, assign it, and postInit disables both of those
     * buttons. applyColorChanges still passes it first to updateEdgeAndLabelColor on every apply.
     */
    private Color edgeColor;
    /**
     * Null until postInit finds an export directory in the config.
     */
    private File exportDirectory;

    /**
     * The "last" button of the link page, declared apart from its seven siblings. It is created,
     * labelled, grouped and wired exactly like them in initComponents, and the link combo handler
     * selects it when the function type is 8.
     */
    private JRadioButton link_details_sub1233_radiobutton_last;

    /**
     * Apply and Cancel sit with OK in the bottom bar. Apply and OK both run applyChanges, and only
     * OK and Cancel dispose the frame.
     */
    private JButton apply_button;
    private JButton cancel_button;

    /**
     * The canvas_ fields make up the Canvas tab built in initComponents. Outside that method only
     * the two background-image check boxes, the image file label and the two colour sample panels
     * are read or changed.
     */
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
    /**
     * Mirrors config.isUseBackgroundImage2D when the dialog opens and is read back as the first
     * argument of updateBackgroundImageMode. Its action handler is empty, so ticking it has no
     * effect until Apply or OK.
     */
    private JCheckBox canvas_sub1261_checkbox;
    private JPanel canvas_sub1261_panel;
    /**
     * The 3D counterpart of canvas_sub1261_checkbox. It is loaded from isUseBackgroundImage3D and
     * sent as the second argument of updateBackgroundImageMode.
     */
    private JCheckBox canvas_sub1262_checkbox;
    private JPanel canvas_sub1262_panel;
    private JPanel canvas_sub126_panel;
    private JPanel canvas_sub12_panel;
    private JPanel canvas_sub1_panel;
    /**
     * The colouring_ fields build the Coloring tab. After initComponents only the four
     * transparency spinners, the three transparency check boxes, the three colour sample panels
     * and the two link colour buttons are used, the latter only to be disabled in postInit.
     */
    private JPanel colouring_sub11_panel;
    private JPanel colouring_sub12_panel;
    private JLabel colouring_sub131_label;
    private JPanel colouring_sub131_panel;
    private JLabel colouring_sub132111_label;
    private JPanel colouring_sub132111_panel;
    private JPanel colouring_sub132112_panel;
    /**
     * The node transparency spinner, with a 0.0 to 1.0 model. applyTransparencyChanges reads it
     * first and passes it as the nodes value of updateTransparency.
     */
    private JSpinner colouring_sub132112_spinner;
    private JPanel colouring_sub13211_panel;
    private JLabel colouring_sub132121_label;
    private JPanel colouring_sub132121_panel;
    private JPanel colouring_sub132122_panel;
    /**
     * The node label transparency spinner, passed second to updateTransparency.
     */
    private JSpinner colouring_sub132122_spinner;
    private JPanel colouring_sub13212_panel;
    private JPanel colouring_sub1321_panel;
    private JLabel colouring_sub132211_label;
    private JPanel colouring_sub132211_panel;
    private JPanel colouring_sub132212_panel;
    /**
     * The edge transparency spinner, passed third to updateTransparency.
     */
    private JSpinner colouring_sub132212_spinner;
    private JPanel colouring_sub13221_panel;
    private JLabel colouring_sub132221_label;
    private JPanel colouring_sub132221_panel;
    private JPanel colouring_sub132222_panel;
    /**
     * The edge label transparency spinner, passed last to updateTransparency.
     */
    private JSpinner colouring_sub132222_spinner;
    private JPanel colouring_sub13222_panel;
    private JPanel colouring_sub1322_panel;
    private JPanel colouring_sub132_panel;
    /**
     * The master transparency box. Its handler enables or disables the two option boxes below on
     * each click. When it is off, applyTransparencyChanges sends both options as false, whatever
     * their own ticks.
     */
    private JCheckBox colouring_sub133_checkbox;
    private JPanel colouring_sub133_panel;
    /**
     * The fading-mode option. applyTransparencyChanges reads it only while the master box is
     * ticked.
     */
    private JCheckBox colouring_sub134_checkbox;
    private JPanel colouring_sub134_panel;
    /**
     * The time-animation option. postInit disables it right after loading its tick, and only a
     * click on the master box can enable it again, through
     * colouring_sub133_checkboxActionPerformed.
     */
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
    /**
     * The "..." button that opens a colour chooser for edgeColor. postInit disables it, so while
     * the dialog is open the link colour keeps its stored value unless code enables the button.
     */
    private JButton colouring_sub22213_button;
    private JPanel colouring_sub22213_panel;
    private JPanel colouring_sub2221_panel;
    private JPanel colouring_sub2222_panel;
    /**
     * The Default button beside the link colour sample, also disabled in postInit.
     */
    private JButton colouring_sub2223_button;
    private JPanel colouring_sub2223_panel;
    private JPanel colouring_sub222_panel;
    private JLabel colouring_sub22311_label;
    private JPanel colouring_sub22311_panel;
    private JPanel colouring_sub22312_panel;
    /**
     * Opens the node label colour chooser and repaints colouring_sub22312_panel with the result.
     */
    private JButton colouring_sub22313_button;
    private JPanel colouring_sub22313_panel;
    private JLabel colouring_sub22314_label;
    private JPanel colouring_sub22314_panel;
    private JPanel colouring_sub22315_panel;
    private JPanel colouring_sub22316_panel;
    /**
     * Opens the link label colour chooser and repaints colouring_sub22315_panel with the result.
     */
    private JButton colouring_sub22316_button;
    private JPanel colouring_sub2231_panel;
    /**
     * Resets both label colours in one click: node label to black and link label to (140, 140,
     * 140).
     */
    private JButton colouring_sub2232_button;
    private JPanel colouring_sub2232_panel;
    private JPanel colouring_sub223_panel;
    private JPanel colouring_sub22_panel;
    private JPanel colouring_sub2_panel;
    /**
     * The config_ fields are the frame's containers: the main panel, the tab pane, one panel per
     * page and the bottom control bar. None of them is touched after initComponents.
     */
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
    /**
     * Receives its pages through the addTab calls, so tab indices follow those calls. It sits in
     * the CENTER of config_main_panel, above the control bar.
     */
    private JTabbedPane config_main_tab_pane;
    private JPanel config_time_animation_panel;
    private JPanel config_visualization_panel;
    /**
     * The export_ fields build the Export tab. Only export_sub1221_label is changed after
     * initComponents, by postInit and by the directory chooser handler.
     */
    private JPanel export_sub11_panel;
    private JLabel export_sub121_label;
    private JPanel export_sub121_panel;
    private JLabel export_sub1221_label;
    private JPanel export_sub1221_panel;
    /**
     * Opens a fresh directory chooser on each click. A confirmed choice replaces exportDirectory
     * and the label text.
     */
    private JButton export_sub1222_button;
    private JPanel export_sub1222_panel;
    private JPanel export_sub122_panel;
    private JPanel export_sub12_panel;
    private JPanel export_sub1_panel;
    private JPanel export_sub2_panel;
    /**
     * The dynamic_node_details_ fields build the node detail page. The combo box, the eight
     * function buttons, the two linkevent type boxes and the colouring box are all read or changed
     * by the handlers further down.
     */
    private JPanel dynamic_node_details_sub1_panel;
    private JPanel dynamic_node_details_sub11_panel;
    private JPanel dynamic_node_details_sub12_panel;
    private JPanel dynamic_node_details_sub121_panel;
    private JLabel dynamic_node_details_sub121_label;
    private JPanel dynamic_node_details_sub122_panel;
    private JPanel dynamic_node_details_sub1221_panel;
    private JLabel dynamic_node_details_sub1221_label;
    private JPanel dynamic_node_details_sub1222_panel;
    /**
     * Replaced by a new instance each time initDynamicNodeDetailsCombobox runs, once during layout
     * and again on every setDynamicAuthorDetailProperties call. Any code keeping a reference must
     * read the field again after such a call. Its items are cast to DynamicAuthorStringProperty by
     * every handler that reads the selection.
     */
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
    /**
     * The link_details_ fields build the Link Details tab. They mirror the node detail fields,
     * without the linkevent type row.
     */
    private JPanel link_details_sub1_panel;
    private JPanel link_details_sub11_panel;
    private JPanel link_details_sub12_panel;
    private JPanel link_details_sub121_panel;
    private JLabel link_details_sub121_label;
    private JPanel link_details_sub122_panel;
    private JPanel link_details_sub1221_panel;
    private JLabel link_details_sub1221_label;
    private JPanel link_details_sub1222_panel;
    /**
     * Replaced by a new instance each time initLinkDetailsCombobox runs, so it must be read again
     * after setRelationDetailProperties. The handlers cast its selected item to
     * RelationStringProperty.
     */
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
    /**
     * The OK button in the WEST cell of the control bar. Its handler applies all changes and then
     * disposes the frame.
     */
    private JButton ok_button;
    /**
     * The time_animation_ fields build the Time Animation tab. Used after layout are the four
     * numeric text fields, the three highlight check boxes and the two dash spinners.
     */
    private JPanel time_animation_sub11_panel;
    private JLabel time_animation_sub121_label;
    private JPanel time_animation_sub121_panel;
    private JLabel time_animation_sub1221_label;
    private JLabel time_animation_sub1221_label1;
    private JPanel time_animation_sub1221_panel;
    private JPanel time_animation_sub1221_panel1;
    private JPanel time_animation_sub1222_panel;
    private JPanel time_animation_sub1222_panel1;
    /**
     * The time intervals field. applyBasicTimeVisChanges parses it with Integer.parseInt and
     * passes it as the first argument of updateBasicTimeVis.
     */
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
    /**
     * The time steps field, parsed and passed as the last argument of updateBasicTimeVis.
     */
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
    /**
     * The animation speed field, parsed and passed as the second argument of updateBasicTimeVis.
     */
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
    /**
     * The node movement field, parsed and passed as the third argument of updateBasicTimeVis.
     */
    private JTextField time_animation_sub3222_textfield;
    private JButton time_animation_sub3223_button;
    private JPanel time_animation_sub3223_panel;
    private JPanel time_animation_sub322_panel;
    private JPanel time_animation_sub32_panel;
    private JPanel time_animation_sub3_panel;
    private JPanel time_animation_sub41_panel;
    private JLabel time_animation_sub421_label;
    private JPanel time_animation_sub421_panel;
    /**
     * The highlight-nodes box heads the enable cascade: time_animation_sub423_checkbox,
     * time_animation_sub424_checkbox and both dash spinners depend on it. When it is off,
     * applyAdvancedTimeVisChanges sends all three highlight flags as false.
     */
    private JCheckBox time_animation_sub422_checkbox;
    private JPanel time_animation_sub422_panel;
    /**
     * The highlight-links box. Its handler enables the dashed-line box and the spinners.
     * applyAdvancedTimeVisChanges reads its tick only while the nodes box is ticked.
     */
    private JCheckBox time_animation_sub423_checkbox;
    private JPanel time_animation_sub423_panel;
    /**
     * The dashed-line box. Its tick decides whether the two dash spinners are editable, and it
     * counts on Apply only when the nodes and links boxes are both ticked.
     */
    private JCheckBox time_animation_sub424_checkbox;
    private JPanel time_animation_sub424_panel;
    private JLabel time_animation_sub42511_label;
    private JPanel time_animation_sub42511_panel;
    private JPanel time_animation_sub42512_panel;
    /**
     * The dash length, in a 0.0 to 100.0 model with step 1.0. applyAdvancedTimeVisChanges reads it
     * as a float.
     */
    private JSpinner time_animation_sub42512_spinner;
    private JPanel time_animation_sub4251_panel;
    private JLabel time_animation_sub42521_label;
    private JPanel time_animation_sub42521_panel;
    private JPanel time_animation_sub42522_panel;
    /**
     * The gap length, with the same bounds and step as the dash spinner.
     */
    private JSpinner time_animation_sub42522_spinner;
    private JPanel time_animation_sub4252_panel;
    private JPanel time_animation_sub425_panel;
    private JPanel time_animation_sub42_panel;
    private JPanel time_animation_sub4_panel;
    /**
     * The visualization_ fields build the Visualization tab. Only its four check boxes are used
     * after layout, by postInit and by applyVisualizationChanges.
     */
    private JPanel visualization_sub11_panel;
    private JLabel visualization_sub121_label;
    private JPanel visualization_sub121_panel;
    /**
     * The fading-mode box. It is loaded from isLabelledFadingMode and passed as
     * labelledFadingMode, the first argument of updateVisualization.
     */
    private JCheckBox visualization_sub1221_checkbox;
    private JPanel visualization_sub1221_panel;
    private JPanel visualization_sub122_panel;
    private JPanel visualization_sub12_panel;
    private JPanel visualization_sub1_panel;
    private JPanel visualization_sub21_panel;
    private JLabel visualization_sub221_label;
    private JLabel visualization_sub321_label;
    private JPanel visualization_sub221_panel;
    /**
     * The direct-contacts box in the Focus Mode group, passed third to updateVisualization.
     */
    private JCheckBox visualization_sub222_checkbox;
    private JPanel visualization_sub222_panel;
    /**
     * The increase-focussed-node-size box in the Focus Mode group, passed last to
     * updateVisualization.
     */
    private JCheckBox visualization_sub223_checkbox;
    /**
     * The Legend Mode box. Its visible text is the same as visualization_sub223_checkbox, but it
     * is loaded from isIncreasedEgoLegendNodeSize and passed second to updateVisualization.
     */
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

    /**
     * gui must be non-null and its getConfig must return a non-null config with in-range spinner
     * values, or construction throws. The constructor never calls setVisible, so the caller
     * decides when the frame appears.
     */
    public ConfigurationDialog(CommetrixGui gui) {

        // Every control below starts from this config object, so it must be taken from the gui
        // before postInit runs.
        this.config = gui.getConfig();
        // Stored for later; only applyChanges and the two detail-property methods use it.
        this.gui = gui;

        // postInit reads and sets the controls, so it has to run after initComponents; swapping
        // the two calls would leave those fields unset when postInit reaches them.
        initComponents();

        // Every value postInit sets replaces a constant written during layout. For example, the
        // speed field's built-in "150" becomes the text of config.getTimeControlSpeed().
        postInit();
    }

    /**
     * Loads the controls from config and sets their first enabled states. It is private and called
     * only by the constructor, so each dialog is loaded once. To show newer stored values, a new
     * dialog has to be built.
     */
    private void postInit() {

        // The icon is loaded by relative path through InputReader, so the small application icon
        // also marks this window.
        setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));

        // These three ticks start from the stored transparency mode. On Apply they are read back,
        // with the last two forced to false when the first is off.
        colouring_sub133_checkbox.setSelected(config.isApplyTransparency());
        colouring_sub134_checkbox.setSelected(config.isApplyOnlyToFadedNodes());
        colouring_sub135_checkbox.setSelected(config.isApplyOnlyToTimeAnimation());
        // This box still shows the stored setting, but it is disabled here, so the user cannot
        // change that value in this dialog.
        colouring_sub135_checkbox.setEnabled(false);

        // The image mode boxes are loaded without regard to whether a file exists, so a box can be
        // ticked while bgImageFile is null. applyBackgroundChanges sends both the ticks and the
        // possibly null file.
        canvas_sub1261_checkbox.setSelected(config.isUseBackgroundImage2D());
        canvas_sub1262_checkbox.setSelected(config.isUseBackgroundImage3D());
        // bgImage and bgImageFile are only filled when the config holds a file; otherwise both
        // stay null and the label shows the placeholder text.
        if (config.getBgImageFile() != null) {
            // The image object is taken from config as well, so no file is loaded here. Only the
            // chooser handler builds a new ImageIcon from a path.
            bgImage = config.getBgImage();
            bgImageFile = config.getBgImageFile();
            // The "<html>" prefix makes Swing render the label as HTML, so a long file name can
            // wrap instead of being cut off. The label shows just the name and the tooltip gives
            // the full path.
            canvas_sub1221_label.setText("<html><body>" + bgImageFile.getName());
            // The tooltip here is the plain absolute path. The chooser handlers later set an
            // "<html><body>"-prefixed path instead.
            canvas_sub1221_label.setToolTipText(bgImageFile.getAbsolutePath());
        } else {
            // Both branches overwrite the "<no file selected>" text that initComponents put into
            // this label, so that placeholder is never visible once the constructor returns.
            canvas_sub1221_label.setText("<html><body>No valid file selected!");
            canvas_sub1221_label.setToolTipText("<html><body>No file selected!");
        }

        // exportDirectory stays null unless the config already holds one, with the same
        // placeholder text as the background image.
        if (config.getExportDirectory() != null) {
            // The label shows only the last element of the path. For example, a directory ending
            // in "exports" is shown as "exports", while the tooltip holds the full path.
            exportDirectory = config.getExportDirectory();
            export_sub1221_label.setText("<html><body>" + exportDirectory.getName());
            export_sub1221_label.setToolTipText(exportDirectory.getAbsolutePath());
        } else {
            // The export label also loses its initComponents placeholder on both branches.
            export_sub1221_label.setText("<html><body>No valid file selected!");
            export_sub1221_label.setToolTipText("<html><body>No file selected!");
        }
        // A single chooser is created here, limited to one plain file at a time.
        chooser = new JFileChooser();
        // Set once here. The chooser is reused for every background image pick, so this title
        // stays right only while no other button uses it.
        chooser.setDialogTitle("Choose Background Image");
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        // The dialog edits these copies of the colours, and the sample panels below show them.
        // Both start from the stored values.
        bg2DColor = config.getBg2DColor();
        bg3DColor = config.getBg3DColor();
        // Overwrites the white and black constants that initComponents painted into the two
        // samples.
        canvas_sub12412_panel.setBackground(bg2DColor);
        canvas_sub12422_panel.setBackground(bg3DColor);

        // Numbers are shown as text, so the stored value 20 appears as "20", and it has to be
        // parsed again when read back.
        time_animation_sub1222_textfield.setText("" + config.getTimeControlMaxIntervals());
        // Together with the neighbouring lines, this replaces the texts "1000", "10", "150" and
        // "45" written in initComponents. Those texts only come back when the matching Default
        // button is pressed.
        time_animation_sub1232_textfield.setText("" + config.getTimeControlMinSteps());
        // The speed field is shown second on the page. On Apply it becomes the second argument of
        // updateBasicTimeVis, while the steps field above becomes the last.
        time_animation_sub2222_textfield.setText("" + config.getTimeControlSpeed());
        time_animation_sub3222_textfield.setText("" + config.getTimeControlNodeMovement());

        // edgeColor is loaded even though its buttons are disabled below, so its stored value is
        // still available while this dialog is open.
        edgeColor = config.getEdgeColor();
        // Both label colours are copied into fields here. The chooser handlers and the Default
        // button change only these copies, and applyColorChanges writes them back.
        nodeLabelColor = config.getNodeLabelColor();
        edgeLabelColor = config.getEdgeLabelColor();

        // Replaces the (102, 102, 102), black and (140, 140, 140) constants painted in
        // initComponents with the stored colours.
        colouring_sub22212_panel.setBackground(edgeColor);
        colouring_sub22312_panel.setBackground(nodeLabelColor);
        colouring_sub22315_panel.setBackground(edgeLabelColor);

        // With both buttons disabled, the edge colour cannot be changed from this dialog and its
        // sample keeps the stored colour.
        colouring_sub22213_button.setEnabled(false);
        colouring_sub2223_button.setEnabled(false);

        // The spinners take the stored dash and gap sizes as doubles, the type of their models'
        // bounds. They are set before their enabled state is worked out below.
        time_animation_sub42512_spinner.setValue((double) config.getDashedLineDashSize());
        time_animation_sub42522_spinner.setValue((double) config.getDashedLineSpaceSize());
        // The three ticks are set before any enabled state is derived, because each setEnabled
        // below reads isSelected of the box above it.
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

        // No listener is attached to this box. Its tick only matters when
        // applyVisualizationChanges reads it as labelledFadingMode.
        visualization_sub1221_checkbox.setSelected(config.isLabelledFadingMode());

        // These three ticks are loaded in one order but passed to updateVisualization in another:
        // direct contacts third, focussed node size last, ego legend node size second.
        visualization_sub222_checkbox.setSelected(config.isFocussedDirectContacts());
        visualization_sub223_checkbox.setSelected(config.isIncreasedFocussedNodeSize());
        // The legend box shares its label with the Focus Mode box above, but it is tied to a
        // separate config value through isIncreasedEgoLegendNodeSize.
        visualization_sub322_checkbox.setSelected(config.isIncreasedEgoLegendNodeSize());

        // Keeps this window above the main application window while the configuration is being
        // edited.
        setAlwaysOnTop(true);
    }
    
    /**
     * Builds the whole dialog: the tabbed pages, the OK/Cancel/Apply bar at the bottom, and every
     * listener. Only the six spinners read from config; every other starting value (text fields,
     * colour samples, file labels, check boxes) is a constant set here. So config must be non-null
     * before this method runs, or the first spinner construction throws NullPointerException.
     * Swing components should be created and changed on the event dispatch thread, and this method
     * only touches components.
     */
    private void initComponents() {
        
        // Every field must be created in this list before any setter below touches it. Creation
        // order does not affect the screen; only the add calls further down decide where each
        // widget appears and in which order.
        config_main_panel = new javax.swing.JPanel();
        // Created before any page, but pages join it only through the addTab calls near the end of
        // this method. A page that is built but never passed to addTab is not shown as a tab.
        config_main_tab_pane = new javax.swing.JTabbedPane();
        config_time_animation_panel = new javax.swing.JPanel();
        time_animation_sub1_panel = new javax.swing.JPanel();
        time_animation_sub11_panel = new javax.swing.JPanel();
        time_animation_sub12_panel = new javax.swing.JPanel();
        time_animation_sub121_panel = new javax.swing.JPanel();
        time_animation_sub121_label = new javax.swing.JLabel();
        time_animation_sub122_panel = new javax.swing.JPanel();
        time_animation_sub1221_panel = new javax.swing.JPanel();
        time_animation_sub1221_label = new javax.swing.JLabel();
        time_animation_sub1222_panel = new javax.swing.JPanel();
        // Each text field gets a fixed starting text later in this method, which postInit then
        // overwrites with the stored value.
        time_animation_sub1222_textfield = new javax.swing.JTextField();
        time_animation_sub1223_panel = new javax.swing.JPanel();
        time_animation_sub1223_button = new javax.swing.JButton();
        time_animation_sub123_panel = new javax.swing.JPanel();
        time_animation_sub1231_panel = new javax.swing.JPanel();
        time_animation_sub1231_label = new javax.swing.JLabel();
        time_animation_sub1232_panel = new javax.swing.JPanel();
        time_animation_sub1232_textfield = new javax.swing.JTextField();
        time_animation_sub1233_panel = new javax.swing.JPanel();
        time_animation_sub1233_button = new javax.swing.JButton();
        time_animation_sub2_panel = new javax.swing.JPanel();
        time_animation_sub21_panel = new javax.swing.JPanel();
        time_animation_sub22_panel = new javax.swing.JPanel();
        time_animation_sub221_panel = new javax.swing.JPanel();
        time_animation_sub221_label = new javax.swing.JLabel();
        time_animation_sub222_panel = new javax.swing.JPanel();
        time_animation_sub2221_panel = new javax.swing.JPanel();
        time_animation_sub2221_label = new javax.swing.JLabel();
        time_animation_sub2222_panel = new javax.swing.JPanel();
        time_animation_sub2222_textfield = new javax.swing.JTextField();
        time_animation_sub2223_panel = new javax.swing.JPanel();
        time_animation_sub2223_button = new javax.swing.JButton();
        time_animation_sub3_panel = new javax.swing.JPanel();
        time_animation_sub31_panel = new javax.swing.JPanel();
        time_animation_sub32_panel = new javax.swing.JPanel();
        time_animation_sub321_panel = new javax.swing.JPanel();
        time_animation_sub321_label = new javax.swing.JLabel();
        time_animation_sub322_panel = new javax.swing.JPanel();
        time_animation_sub3221_panel = new javax.swing.JPanel();
        time_animation_sub3221_label = new javax.swing.JLabel();
        time_animation_sub3222_panel = new javax.swing.JPanel();
        time_animation_sub3222_textfield = new javax.swing.JTextField();
        time_animation_sub3223_panel = new javax.swing.JPanel();
        time_animation_sub3223_button = new javax.swing.JButton();
        time_animation_sub4_panel = new javax.swing.JPanel();
        time_animation_sub41_panel = new javax.swing.JPanel();
        time_animation_sub42_panel = new javax.swing.JPanel();
        time_animation_sub421_panel = new javax.swing.JPanel();
        time_animation_sub421_label = new javax.swing.JLabel();
        time_animation_sub422_panel = new javax.swing.JPanel();
        time_animation_sub422_checkbox = new javax.swing.JCheckBox();
        time_animation_sub423_panel = new javax.swing.JPanel();
        time_animation_sub423_checkbox = new javax.swing.JCheckBox();
        time_animation_sub424_panel = new javax.swing.JPanel();
        time_animation_sub424_checkbox = new javax.swing.JCheckBox();
        time_animation_sub425_panel = new javax.swing.JPanel();
        time_animation_sub4251_panel = new javax.swing.JPanel();
        time_animation_sub42511_panel = new javax.swing.JPanel();
        time_animation_sub42511_label = new javax.swing.JLabel();
        time_animation_sub42512_panel = new javax.swing.JPanel();
        // The initial value comes from config.getDashedLineDashSize(). SpinnerNumberModel throws
        // IllegalArgumentException if that value is below 0.0 or above 100.0, which aborts
        // initComponents. The arrows move in steps of 1.0, e.g. 4.0 to 5.0. An arrow step that
        // would pass a bound is refused, so at 99.5 the up arrow does nothing because 100.5 >
        // 100.0. The model holds Double values, so a fractional stored value such as 4.5 is kept
        // as is.
        time_animation_sub42512_spinner = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(config.getDashedLineDashSize(),0.0,100.0,1.0));
        time_animation_sub4252_panel = new javax.swing.JPanel();
        time_animation_sub42521_panel = new javax.swing.JPanel();
        time_animation_sub42521_label = new javax.swing.JLabel();
        time_animation_sub42522_panel = new javax.swing.JPanel();
        // Same rules as the dash size spinner. config.getDashedLineSpaceSize() must be within 0.0
        // to 100.0 or construction fails, and the arrows step by 1.0.
        time_animation_sub42522_spinner = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(config.getDashedLineSpaceSize(),0.0,100.0,1.0));
        config_dynamic_node_details_panel = new javax.swing.JPanel();
        dynamic_node_details_sub1_panel = new javax.swing.JPanel();
        dynamic_node_details_sub11_panel = new javax.swing.JPanel();
        dynamic_node_details_sub12_panel = new javax.swing.JPanel();
        dynamic_node_details_sub121_panel = new javax.swing.JPanel();
        dynamic_node_details_sub121_label = new javax.swing.JLabel();
        dynamic_node_details_sub122_panel = new javax.swing.JPanel();
        dynamic_node_details_sub1221_panel = new javax.swing.JPanel();
        dynamic_node_details_sub1221_label = new javax.swing.JLabel();
        dynamic_node_details_sub1222_panel = new javax.swing.JPanel();
        // A raw placeholder. initDynamicNodeDetailsCombobox assigns a new typed JComboBox to this
        // field before any combo box is added to a panel, so this first instance is never
        // displayed.
        dynamic_node_details_sub1222_combobox = new javax.swing.JComboBox();
        dynamic_node_details_sub123_panel = new javax.swing.JPanel();
        dynamic_node_details_sub1231_panel = new javax.swing.JPanel();
        dynamic_node_details_sub1231_label = new javax.swing.JLabel();
        dynamic_node_details_sub1232_panel = new javax.swing.JPanel();
        // A single group instance collects all eight node-function buttons, across both button
        // columns.
        dynamic_node_details_sub1232_buttongroup = new javax.swing.ButtonGroup();
        dynamic_node_details_sub1232_radiobutton_sum = new javax.swing.JRadioButton();
        dynamic_node_details_sub1232_radiobutton_avg = new javax.swing.JRadioButton();
        dynamic_node_details_sub1232_radiobutton_min = new javax.swing.JRadioButton();
        dynamic_node_details_sub1232_radiobutton_max = new javax.swing.JRadioButton();
        dynamic_node_details_sub1233_radiobutton_mostoften = new javax.swing.JRadioButton();
        dynamic_node_details_sub1233_radiobutton_leastoften = new javax.swing.JRadioButton();
        dynamic_node_details_sub1233_radiobutton_last = new javax.swing.JRadioButton();
        dynamic_node_details_sub1233_radiobutton_first = new javax.swing.JRadioButton();
        dynamic_node_details_sub1233_panel = new javax.swing.JPanel();
        config_link_details_panel = new javax.swing.JPanel();
        link_details_sub1_panel = new javax.swing.JPanel();
        link_details_sub11_panel = new javax.swing.JPanel();
        link_details_sub12_panel = new javax.swing.JPanel();
        link_details_sub121_panel = new javax.swing.JPanel();
        link_details_sub121_label = new javax.swing.JLabel();
        link_details_sub122_panel = new javax.swing.JPanel();
        link_details_sub1221_panel = new javax.swing.JPanel();
        link_details_sub1221_label = new javax.swing.JLabel();
        link_details_sub1222_panel = new javax.swing.JPanel();
        // Like the node-detail placeholder, this instance is replaced by initLinkDetailsCombobox
        // before the holder panel receives a combo box.
        link_details_sub1222_combobox = new javax.swing.JComboBox();
        link_details_sub123_panel = new javax.swing.JPanel();
        link_details_sub1231_panel = new javax.swing.JPanel();
        link_details_sub1231_label = new javax.swing.JLabel();
        link_details_sub1232_panel = new javax.swing.JPanel();
        // A single group for all eight link-function buttons.
        link_details_sub1232_buttongroup = new javax.swing.ButtonGroup();
        link_details_sub1232_radiobutton_sum = new javax.swing.JRadioButton();
        link_details_sub1232_radiobutton_avg = new javax.swing.JRadioButton();
        link_details_sub1232_radiobutton_min = new javax.swing.JRadioButton();
        link_details_sub1232_radiobutton_max = new javax.swing.JRadioButton();
        link_details_sub1233_radiobutton_mostoften = new javax.swing.JRadioButton();
        link_details_sub1233_radiobutton_leastoften = new javax.swing.JRadioButton();
        link_details_sub1233_radiobutton_last = new javax.swing.JRadioButton();
        link_details_sub1233_radiobutton_first = new javax.swing.JRadioButton();
        link_details_sub1233_panel = new javax.swing.JPanel();
        config_visualization_panel = new javax.swing.JPanel();
        visualization_sub1_panel = new javax.swing.JPanel();
        visualization_sub11_panel = new javax.swing.JPanel();
        visualization_sub12_panel = new javax.swing.JPanel();
        visualization_sub121_panel = new javax.swing.JPanel();
        visualization_sub121_label = new javax.swing.JLabel();
        visualization_sub122_panel = new javax.swing.JPanel();
        visualization_sub1221_panel = new javax.swing.JPanel();
        visualization_sub1221_checkbox = new javax.swing.JCheckBox();
        visualization_sub2_panel = new javax.swing.JPanel();
        visualization_sub21_panel = new javax.swing.JPanel();
        visualization_sub22_panel = new javax.swing.JPanel();
        visualization_sub221_panel = new javax.swing.JPanel();
        visualization_sub221_label = new javax.swing.JLabel();
        visualization_sub222_panel = new javax.swing.JPanel();
        visualization_sub222_checkbox = new javax.swing.JCheckBox();
        visualization_sub223_panel = new javax.swing.JPanel();
        visualization_sub223_checkbox = new javax.swing.JCheckBox();
        visualization_sub3_panel = new javax.swing.JPanel();
        visualization_sub31_panel = new javax.swing.JPanel();
        visualization_sub32_panel = new javax.swing.JPanel();
        visualization_sub321_panel = new javax.swing.JPanel();
        visualization_sub321_label = new javax.swing.JLabel();
        visualization_sub322_panel = new javax.swing.JPanel();
        visualization_sub322_checkbox = new javax.swing.JCheckBox();
        visualization_sub4_panel = new javax.swing.JPanel();
        config_colouring_panel = new javax.swing.JPanel();
        colouring_sub1_panel = new javax.swing.JPanel();
        colouring_sub11_panel = new javax.swing.JPanel();
        colouring_sub12_panel = new javax.swing.JPanel();
        colouring_sub13_panel = new javax.swing.JPanel();
        colouring_sub131_panel = new javax.swing.JPanel();
        colouring_sub131_label = new javax.swing.JLabel();
        colouring_sub132_panel = new javax.swing.JPanel();
        colouring_sub1321_panel = new javax.swing.JPanel();
        colouring_sub13211_panel = new javax.swing.JPanel();
        colouring_sub132111_panel = new javax.swing.JPanel();
        colouring_sub132111_label = new javax.swing.JLabel();
        colouring_sub132112_panel = new javax.swing.JPanel();
        // All four transparency spinners share the range 0.0 to 1.0 with step 0.1, and a stored
        // value outside that range makes the model constructor throw. Steps are added in double
        // arithmetic. Ten up-clicks from 0.0 give 0.1, 0.2, 0.30000000000000004, …
        // 0.9999999999999999 rather than exactly 1.0, even though the editor shows the rounded
        // value. At 0.95 the up arrow does nothing, because 1.05 would exceed the 1.0 maximum.
        colouring_sub132112_spinner = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(config.getNodeTransparency(),0.0,1.0,0.1));
        colouring_sub13212_panel = new javax.swing.JPanel();
        colouring_sub132121_panel = new javax.swing.JPanel();
        colouring_sub132121_label = new javax.swing.JLabel();
        colouring_sub132122_panel = new javax.swing.JPanel();
        // The node label transparency is read from config and must lie within 0.0 to 1.0. It
        // follows the same stepping rules as the node transparency spinner above.
        colouring_sub132122_spinner = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(config.getNodeLabelTransparency(),0.0,1.0,0.1));
        colouring_sub1322_panel = new javax.swing.JPanel();
        colouring_sub13221_panel = new javax.swing.JPanel();
        colouring_sub132211_panel = new javax.swing.JPanel();
        colouring_sub132211_label = new javax.swing.JLabel();
        colouring_sub132212_panel = new javax.swing.JPanel();
        // The edge transparency is read from config with the same 0.0 to 1.0 range and 0.1 step.
        // An out-of-range stored value throws here.
        colouring_sub132212_spinner = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(config.getEdgeTransparency(),0.0,1.0,0.1));
        colouring_sub13222_panel = new javax.swing.JPanel();
        colouring_sub132221_panel = new javax.swing.JPanel();
        colouring_sub132221_label = new javax.swing.JLabel();
        colouring_sub132222_panel = new javax.swing.JPanel();
        // The edge label transparency is read from config with the same 0.0 to 1.0 range and 0.1
        // step as the other three transparency spinners.
        colouring_sub132222_spinner = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(config.getEdgeLabelTransparency(),0.0,1.0,0.1));
        colouring_sub133_panel = new javax.swing.JPanel();
        colouring_sub133_checkbox = new javax.swing.JCheckBox();
        colouring_sub134_panel = new javax.swing.JPanel();
        colouring_sub134_checkbox = new javax.swing.JCheckBox();
        colouring_sub135_panel = new javax.swing.JPanel();
        colouring_sub135_checkbox = new javax.swing.JCheckBox();
        colouring_sub2_panel = new javax.swing.JPanel();
        colouring_sub21_panel = new javax.swing.JPanel();
        colouring_sub22_panel = new javax.swing.JPanel();
        colouring_sub221_panel = new javax.swing.JPanel();
        colouring_sub221_label = new javax.swing.JLabel();
        colouring_sub222_panel = new javax.swing.JPanel();
        colouring_sub2221_panel = new javax.swing.JPanel();
        colouring_sub22211_panel = new javax.swing.JPanel();
        colouring_sub22211_label = new javax.swing.JLabel();
        colouring_sub22212_panel = new javax.swing.JPanel();
        colouring_sub22213_panel = new javax.swing.JPanel();
        colouring_sub22213_button = new javax.swing.JButton();
        colouring_sub2222_panel = new javax.swing.JPanel();
        colouring_sub2223_panel = new javax.swing.JPanel();
        colouring_sub2223_button = new javax.swing.JButton();
        colouring_sub223_panel = new javax.swing.JPanel();
        colouring_sub2231_panel = new javax.swing.JPanel();
        colouring_sub22311_panel = new javax.swing.JPanel();
        colouring_sub22311_label = new javax.swing.JLabel();
        colouring_sub22312_panel = new javax.swing.JPanel();
        colouring_sub22313_panel = new javax.swing.JPanel();
        colouring_sub22313_button = new javax.swing.JButton();
        colouring_sub22314_panel = new javax.swing.JPanel();
        colouring_sub22314_label = new javax.swing.JLabel();
        colouring_sub22315_panel = new javax.swing.JPanel();
        colouring_sub22316_panel = new javax.swing.JPanel();
        colouring_sub22316_button = new javax.swing.JButton();
        colouring_sub2232_panel = new javax.swing.JPanel();
        colouring_sub2232_button = new javax.swing.JButton();
        config_canvas_panel = new javax.swing.JPanel();
        canvas_sub1_panel = new javax.swing.JPanel();
        canvas_sub11_panel = new javax.swing.JPanel();
        canvas_sub12_panel = new javax.swing.JPanel();
        canvas_sub121_panel = new javax.swing.JPanel();
        canvas_sub121_label = new javax.swing.JLabel();
        canvas_sub122_panel = new javax.swing.JPanel();
        canvas_sub1221_panel = new javax.swing.JPanel();
        canvas_sub1221_label = new javax.swing.JLabel();
        canvas_sub1222_panel = new javax.swing.JPanel();
        canvas_sub1222_button = new javax.swing.JButton();
        canvas_sub123_panel = new javax.swing.JPanel();
        canvas_sub123_label = new javax.swing.JLabel();
        canvas_sub124_panel = new javax.swing.JPanel();
        canvas_sub1241_panel = new javax.swing.JPanel();
        canvas_sub12411_panel = new javax.swing.JPanel();
        canvas_sub12411_label = new javax.swing.JLabel();
        canvas_sub12412_panel = new javax.swing.JPanel();
        canvas_sub12413_panel = new javax.swing.JPanel();
        canvas_sub12413_button = new javax.swing.JButton();
        canvas_sub1242_panel = new javax.swing.JPanel();
        canvas_sub12421_panel = new javax.swing.JPanel();
        canvas_sub12421__label = new javax.swing.JLabel();
        canvas_sub12422_panel = new javax.swing.JPanel();
        canvas_sub12423_panel = new javax.swing.JPanel();
        canvas_sub12423_button = new javax.swing.JButton();
        canvas_sub125_panel = new javax.swing.JPanel();
        canvas_sub125_label = new javax.swing.JLabel();
        canvas_sub126_panel = new javax.swing.JPanel();
        canvas_sub1261_panel = new javax.swing.JPanel();
        canvas_sub1261_checkbox = new javax.swing.JCheckBox();
        canvas_sub1262_panel = new javax.swing.JPanel();
        canvas_sub1262_checkbox = new javax.swing.JCheckBox();
        config_control_panel = new javax.swing.JPanel();
        config_control_default_panel = new javax.swing.JPanel();
        config_control_button_panel = new javax.swing.JPanel();
        config_control_button_sub1_panel = new javax.swing.JPanel();
        config_export_panel = new javax.swing.JPanel();
        export_sub1_panel = new javax.swing.JPanel();
        export_sub11_panel = new javax.swing.JPanel();
        export_sub12_panel = new javax.swing.JPanel();
        export_sub121_panel = new javax.swing.JPanel();
        export_sub121_label = new javax.swing.JLabel();
        export_sub122_panel = new javax.swing.JPanel();
        export_sub1221_panel = new javax.swing.JPanel();
        export_sub1221_label = new javax.swing.JLabel();
        export_sub1222_panel = new javax.swing.JPanel();
        export_sub1222_button = new javax.swing.JButton();
        export_sub2_panel = new javax.swing.JPanel();
        ok_button = new javax.swing.JButton();
        config_control_button_sub2_panel = new javax.swing.JPanel();
        cancel_button = new javax.swing.JButton();
        config_control_button_sub3_panel = new javax.swing.JPanel();
        apply_button = new javax.swing.JButton();

        // FlowLayout keeps config_main_panel at its 400x500 preferred size, whereas the default
        // BorderLayout of a content pane would stretch it to the frame. Together with
        // setResizable(false) and the final pack(), the frame is sized once around that block.
        getContentPane().setLayout(new java.awt.FlowLayout());

        // Closing from the title bar disposes only this frame and does not end the program. This
        // path does not go through the Cancel button, so cancel_buttonActionPerformed is not
        // called when the window is closed this way.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Preferences Dialog");
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // The fixed sizes throughout assume this. The content pane uses FlowLayout and
        // config_main_panel is pinned at 400x500, so a larger window would only show blank space
        // around it.
        setResizable(false);
        // BorderLayout lets the tab pane take CENTER and the control bar SOUTH, so the bar keeps
        // its 33 px and the tab pane gets the rest of the 500.
        config_main_panel.setLayout(new java.awt.BorderLayout());

        // Maximum, minimum and preferred size are set equal here and on nearly every component
        // below. BoxLayout honours the maximum and minimum sizes, so pinning all three is what
        // fixes a widget's size. Setting only the preferred size lets BoxLayout stretch the
        // component up to its maximum, which for a plain JPanel is effectively unlimited.
        config_main_panel.setMaximumSize(new java.awt.Dimension(400, 500));
        config_main_panel.setMinimumSize(new java.awt.Dimension(400, 500));
        config_main_panel.setPreferredSize(new java.awt.Dimension(400, 500));
        config_main_tab_pane.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        config_main_tab_pane.setToolTipText("");
        // This is the component name returned by getName. It is not displayed anywhere on screen.
        config_main_tab_pane.setName("<none>");
        config_main_tab_pane.setOpaque(true);
        // The tab pane asks for 400x400, but it sits in CENTER of a BorderLayout. CENTER gets
        // whatever NORTH and SOUTH leave, so inside the 500-high main panel, with the 33-high
        // control bar at SOUTH, it actually gets 500 − 33 = 467.
        config_main_tab_pane.setPreferredSize(new java.awt.Dimension(400, 400));
        // Y_AXIS stacks the titled groups top to bottom in the order they are added to this page.
        config_time_animation_panel.setLayout(new javax.swing.BoxLayout(config_time_animation_panel, javax.swing.BoxLayout.Y_AXIS));

        config_time_animation_panel.setMinimumSize(new java.awt.Dimension(390, 100));
        config_time_animation_panel.setPreferredSize(new java.awt.Dimension(390, 100));
        // Each titled group follows one pattern. An X_AXIS row holds a blank 60-wide spacer and
        // then a 310-wide content column, inside a 390-wide titled border. 60 + 310 = 370 leaves
        // 20 px for the border insets. BoxLayout never shrinks a child below its minimum, so
        // widening the spacer or the column without narrowing the other pushes content under the
        // right edge of the border.
        time_animation_sub1_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub1_panel, javax.swing.BoxLayout.X_AXIS));

        time_animation_sub1_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Time Intervals"));
        time_animation_sub1_panel.setMaximumSize(new java.awt.Dimension(390, 120));
        time_animation_sub1_panel.setMinimumSize(new java.awt.Dimension(390, 120));
        time_animation_sub1_panel.setOpaque(false);
        time_animation_sub1_panel.setPreferredSize(new java.awt.Dimension(390, 120));
        // This is an empty spacer. It only reserves the 60-px left margin of the group and never
        // receives children.
        time_animation_sub11_panel.setMaximumSize(new java.awt.Dimension(60, 110));
        time_animation_sub11_panel.setMinimumSize(new java.awt.Dimension(60, 110));
        time_animation_sub11_panel.setPreferredSize(new java.awt.Dimension(60, 110));
        // Added first, so it sits at the left of the X_AXIS row. The content column added later
        // lands to its right.
        time_animation_sub1_panel.add(time_animation_sub11_panel);

        // The 100-high column holds the three rows added below: 30 (help note) + 25 (intervals) +
        // 31 (steps) = 86 px. A new row must fit into the remaining 14 px, or the column and the
        // 120-high group must grow with it.
        time_animation_sub12_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub12_panel, javax.swing.BoxLayout.Y_AXIS));

        time_animation_sub12_panel.setMaximumSize(new java.awt.Dimension(310, 100));
        time_animation_sub12_panel.setMinimumSize(new java.awt.Dimension(310, 100));
        time_animation_sub12_panel.setPreferredSize(new java.awt.Dimension(310, 100));
        time_animation_sub121_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub121_panel, javax.swing.BoxLayout.X_AXIS));

        // A pale yellow background with an etched border marks a help-text box. Each explanatory
        // note in the dialog uses this style, with grey text on top.
        time_animation_sub121_panel.setBackground(new java.awt.Color(255, 255, 225));
        time_animation_sub121_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        time_animation_sub121_panel.setMaximumSize(new java.awt.Dimension(310, 30));
        time_animation_sub121_panel.setMinimumSize(new java.awt.Dimension(310, 30));
        time_animation_sub121_panel.setPreferredSize(new java.awt.Dimension(310, 30));
        // Stops a mouse click on the help box from requesting keyboard focus. The same setting is
        // used on other non-interactive panels below.
        time_animation_sub121_panel.setRequestFocusEnabled(false);
        // The grey text (102, 102, 102) sets help notes apart from the black labels of input rows.
        time_animation_sub121_label.setForeground(new java.awt.Color(102, 102, 102));
        // The "<html>" prefix makes JLabel render the text as HTML. That wraps the sentence inside
        // the fixed 310-px width, where plain text would stay on one line and be cut off with
        // "...". The closing tags are omitted, and Swing's HTML renderer accepts that.
        time_animation_sub121_label.setText("<html><body>Choose the maximum number of intervals and the minimum number of time steps.");
        time_animation_sub121_label.setMaximumSize(new java.awt.Dimension(310, 30));
        time_animation_sub121_label.setMinimumSize(new java.awt.Dimension(310, 30));
        time_animation_sub121_label.setPreferredSize(new java.awt.Dimension(310, 30));
        time_animation_sub121_panel.add(time_animation_sub121_label);

        time_animation_sub12_panel.add(time_animation_sub121_panel);

        // Input rows are X_AXIS BoxLayouts of fixed-width cells, so their left-to-right order is
        // the order of the add calls that follow: label, field, Default button.
        time_animation_sub122_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub122_panel, javax.swing.BoxLayout.X_AXIS));

        time_animation_sub122_panel.setMaximumSize(new java.awt.Dimension(310, 25));
        time_animation_sub122_panel.setMinimumSize(new java.awt.Dimension(310, 25));
        time_animation_sub122_panel.setOpaque(false);
        time_animation_sub122_panel.setPreferredSize(new java.awt.Dimension(310, 25));
        // With a single child and default GridBagConstraints, a GridBagLayout holder centres that
        // child. Here it centres a 100x25 label in a 100x31 cell. The same holder pattern is used
        // below for every text field, spinner and Default button.
        time_animation_sub1221_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub1221_panel.setMaximumSize(new java.awt.Dimension(100, 31));
        time_animation_sub1221_panel.setMinimumSize(new java.awt.Dimension(100, 31));
        time_animation_sub1221_panel.setPreferredSize(new java.awt.Dimension(100, 31));
        // LEFT alignment places the text inside the label's own 100 px. GridBagLayout still
        // centres the label as a whole in its cell.
        time_animation_sub1221_label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        time_animation_sub1221_label.setText("Time Intervals:");
        time_animation_sub1221_label.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        time_animation_sub1221_label.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub1221_label.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub1221_label.setPreferredSize(new java.awt.Dimension(100, 25));
        // A fresh GridBagConstraints with defaults is used: relative position, no fill, zero
        // weight, CENTER anchor. GridBagLayout copies the constraints it is given, so passing a
        // shared instance would place the child the same way.
        time_animation_sub1221_panel.add(time_animation_sub1221_label, new java.awt.GridBagConstraints());

        // The three 100-wide cells of this row take 300 of its 310 px.
        time_animation_sub122_panel.add(time_animation_sub1221_panel);

        time_animation_sub1222_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub1222_panel.setMaximumSize(new java.awt.Dimension(100, 31));
        time_animation_sub1222_panel.setMinimumSize(new java.awt.Dimension(100, 31));
        time_animation_sub1222_panel.setPreferredSize(new java.awt.Dimension(100, 31));
        // "1000" is a hard-coded starting text for the interval count. It is not read from config.
        // A JTextField accepts any text, so whoever reads it must parse it and handle input such
        // as "" or "abc".
        time_animation_sub1222_textfield.setText("1000");
        time_animation_sub1222_textfield.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub1222_textfield.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub1222_textfield.setPreferredSize(new java.awt.Dimension(100, 25));
        // The field is pinned at 100x25 inside its 100x31 cell, so GridBag centres it with (31 −
        // 25) / 2 = 3 px above and below.
        time_animation_sub1222_panel.add(time_animation_sub1222_textfield, new java.awt.GridBagConstraints());

        time_animation_sub122_panel.add(time_animation_sub1222_panel);

        time_animation_sub1223_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub1223_panel.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub1223_panel.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub1223_panel.setOpaque(false);
        time_animation_sub1223_panel.setPreferredSize(new java.awt.Dimension(100, 25));
        // The Default button for the intervals row. Clicks go to
        // time_animation_sub1223_buttonActionPerformed.
        time_animation_sub1223_button.setText("Default");
        time_animation_sub1223_button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        // The anonymous listener only forwards to a named handler, which keeps behaviour out of
        // this layout code. Every button, check box and radio button below is wired the same way.
        time_animation_sub1223_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                time_animation_sub1223_buttonActionPerformed(evt);
            }
        });

        // The button keeps the size its look and feel prefers. GridBag centres it in the 100x25
        // cell and does not stretch it, because the default constraints set no fill.
        time_animation_sub1223_panel.add(time_animation_sub1223_button, new java.awt.GridBagConstraints());

        time_animation_sub122_panel.add(time_animation_sub1223_panel);

        time_animation_sub12_panel.add(time_animation_sub122_panel);

        time_animation_sub123_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub123_panel, javax.swing.BoxLayout.X_AXIS));

        // This row is 31 high where the intervals row above is 25, which gives the 30 + 25 + 31
        // sum that the column relies on.
        time_animation_sub123_panel.setMaximumSize(new java.awt.Dimension(310, 31));
        time_animation_sub123_panel.setMinimumSize(new java.awt.Dimension(310, 31));
        time_animation_sub123_panel.setPreferredSize(new java.awt.Dimension(310, 31));
        time_animation_sub1231_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub1231_panel.setMaximumSize(new java.awt.Dimension(100, 31));
        time_animation_sub1231_panel.setMinimumSize(new java.awt.Dimension(100, 31));
        time_animation_sub1231_panel.setPreferredSize(new java.awt.Dimension(100, 31));
        time_animation_sub1231_label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        time_animation_sub1231_label.setText("Time Steps:");
        time_animation_sub1231_label.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        time_animation_sub1231_label.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub1231_label.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub1231_label.setPreferredSize(new java.awt.Dimension(100, 25));
        time_animation_sub1231_panel.add(time_animation_sub1231_label, new java.awt.GridBagConstraints());

        time_animation_sub123_panel.add(time_animation_sub1231_panel);

        time_animation_sub1232_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub1232_panel.setMaximumSize(new java.awt.Dimension(100, 31));
        time_animation_sub1232_panel.setMinimumSize(new java.awt.Dimension(100, 31));
        time_animation_sub1232_panel.setPreferredSize(new java.awt.Dimension(100, 31));
        // "10" is a hard-coded starting text for the time steps. As with the interval field, the
        // content is free text and is not checked here.
        time_animation_sub1232_textfield.setText("10");
        time_animation_sub1232_textfield.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub1232_textfield.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub1232_textfield.setPreferredSize(new java.awt.Dimension(100, 25));
        time_animation_sub1232_panel.add(time_animation_sub1232_textfield, new java.awt.GridBagConstraints());

        time_animation_sub123_panel.add(time_animation_sub1232_panel);

        time_animation_sub1233_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub1233_panel.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub1233_panel.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub1233_panel.setOpaque(false);
        time_animation_sub1233_panel.setPreferredSize(new java.awt.Dimension(100, 25));
        // The Default button for the time steps row. Clicks go to
        // time_animation_sub1233_buttonActionPerformed.
        time_animation_sub1233_button.setText("Default");
        time_animation_sub1233_button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        time_animation_sub1233_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                time_animation_sub1233_buttonActionPerformed(evt);
            }
        });

        time_animation_sub1233_panel.add(time_animation_sub1233_button, new java.awt.GridBagConstraints());

        time_animation_sub123_panel.add(time_animation_sub1233_panel);

        time_animation_sub12_panel.add(time_animation_sub123_panel);

        // The finished Time Intervals group becomes the first child of the Time Animation page,
        // above Animation Speed, Node Movement and the highlight group.
        time_animation_sub1_panel.add(time_animation_sub12_panel);

        config_time_animation_panel.add(time_animation_sub1_panel);

        time_animation_sub2_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub2_panel, javax.swing.BoxLayout.X_AXIS));

        // The second group, Animation Speed, follows the same spacer-plus-column pattern, with a
        // 55-high column: 30 (help) + 25 (input row).
        time_animation_sub2_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Animation Speed"));
        // The group is 85 high around a 55-high column. The remaining 30 px is the room left for
        // the titled border and its caption.
        time_animation_sub2_panel.setMaximumSize(new java.awt.Dimension(390, 85));
        time_animation_sub2_panel.setMinimumSize(new java.awt.Dimension(390, 85));
        time_animation_sub2_panel.setPreferredSize(new java.awt.Dimension(390, 85));
        time_animation_sub21_panel.setMaximumSize(new java.awt.Dimension(60, 55));
        time_animation_sub21_panel.setMinimumSize(new java.awt.Dimension(60, 55));
        time_animation_sub21_panel.setPreferredSize(new java.awt.Dimension(60, 55));
        time_animation_sub2_panel.add(time_animation_sub21_panel);

        time_animation_sub22_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub22_panel, javax.swing.BoxLayout.Y_AXIS));

        time_animation_sub22_panel.setMaximumSize(new java.awt.Dimension(310, 55));
        time_animation_sub22_panel.setMinimumSize(new java.awt.Dimension(310, 55));
        time_animation_sub22_panel.setPreferredSize(new java.awt.Dimension(310, 55));
        time_animation_sub22_panel.setRequestFocusEnabled(false);
        time_animation_sub221_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub221_panel, javax.swing.BoxLayout.X_AXIS));

        time_animation_sub221_panel.setBackground(new java.awt.Color(255, 255, 225));
        time_animation_sub221_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        time_animation_sub221_panel.setMaximumSize(new java.awt.Dimension(310, 30));
        time_animation_sub221_panel.setMinimumSize(new java.awt.Dimension(310, 30));
        time_animation_sub221_panel.setPreferredSize(new java.awt.Dimension(310, 30));
        time_animation_sub221_panel.setRequestFocusEnabled(false);
        time_animation_sub221_label.setForeground(new java.awt.Color(102, 102, 102));
        // The note promises a default of 150. The "150" placed in the speed field below must stay
        // equal to it.
        time_animation_sub221_label.setText("<html><body>Choose the maximum animation speed for the time animation. Default value will be 150.");
        time_animation_sub221_label.setMaximumSize(new java.awt.Dimension(310, 30));
        time_animation_sub221_label.setMinimumSize(new java.awt.Dimension(310, 30));
        time_animation_sub221_label.setPreferredSize(new java.awt.Dimension(310, 30));
        time_animation_sub221_panel.add(time_animation_sub221_label);

        time_animation_sub22_panel.add(time_animation_sub221_panel);

        time_animation_sub222_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub222_panel, javax.swing.BoxLayout.X_AXIS));

        // At 25 high, this input row and the 30-high help note fill the 55-high column exactly.
        time_animation_sub222_panel.setMaximumSize(new java.awt.Dimension(310, 25));
        time_animation_sub222_panel.setMinimumSize(new java.awt.Dimension(310, 25));
        time_animation_sub222_panel.setOpaque(false);
        time_animation_sub222_panel.setPreferredSize(new java.awt.Dimension(310, 25));
        time_animation_sub222_panel.setRequestFocusEnabled(false);
        time_animation_sub2221_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub2221_panel.setMaximumSize(new java.awt.Dimension(100, 31));
        time_animation_sub2221_panel.setMinimumSize(new java.awt.Dimension(100, 31));
        time_animation_sub2221_panel.setPreferredSize(new java.awt.Dimension(100, 31));
        time_animation_sub2221_label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        time_animation_sub2221_label.setText("Animation Speed: ");
        time_animation_sub2221_label.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        time_animation_sub2221_label.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub2221_label.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub2221_label.setPreferredSize(new java.awt.Dimension(100, 25));
        time_animation_sub2221_panel.add(time_animation_sub2221_label, new java.awt.GridBagConstraints());

        time_animation_sub222_panel.add(time_animation_sub2221_panel);

        time_animation_sub2222_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub2222_panel.setMaximumSize(new java.awt.Dimension(100, 31));
        time_animation_sub2222_panel.setMinimumSize(new java.awt.Dimension(100, 31));
        time_animation_sub2222_panel.setPreferredSize(new java.awt.Dimension(100, 31));
        // "150" must match the default stated in the help note above. Change both together.
        time_animation_sub2222_textfield.setText("150");
        time_animation_sub2222_textfield.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub2222_textfield.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub2222_textfield.setPreferredSize(new java.awt.Dimension(100, 25));
        time_animation_sub2222_panel.add(time_animation_sub2222_textfield, new java.awt.GridBagConstraints());

        time_animation_sub222_panel.add(time_animation_sub2222_panel);

        time_animation_sub2223_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub2223_panel.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub2223_panel.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub2223_panel.setOpaque(false);
        time_animation_sub2223_panel.setPreferredSize(new java.awt.Dimension(100, 25));
        // The Default button for animation speed. Clicks go to
        // time_animation_sub2223_buttonActionPerformed.
        time_animation_sub2223_button.setText("Default");
        time_animation_sub2223_button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        time_animation_sub2223_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                time_animation_sub2223_buttonActionPerformed(evt);
            }
        });

        time_animation_sub2223_panel.add(time_animation_sub2223_button, new java.awt.GridBagConstraints());

        time_animation_sub222_panel.add(time_animation_sub2223_panel);

        time_animation_sub22_panel.add(time_animation_sub222_panel);

        time_animation_sub2_panel.add(time_animation_sub22_panel);

        config_time_animation_panel.add(time_animation_sub2_panel);

        time_animation_sub3_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub3_panel, javax.swing.BoxLayout.X_AXIS));

        time_animation_sub3_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Node Movement"));
        time_animation_sub3_panel.setMaximumSize(new java.awt.Dimension(390, 85));
        time_animation_sub3_panel.setMinimumSize(new java.awt.Dimension(390, 85));
        time_animation_sub3_panel.setPreferredSize(new java.awt.Dimension(390, 85));
        time_animation_sub31_panel.setMaximumSize(new java.awt.Dimension(60, 55));
        time_animation_sub31_panel.setMinimumSize(new java.awt.Dimension(60, 55));
        time_animation_sub31_panel.setPreferredSize(new java.awt.Dimension(60, 55));
        time_animation_sub3_panel.add(time_animation_sub31_panel);

        time_animation_sub32_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub32_panel, javax.swing.BoxLayout.Y_AXIS));

        // The 70-high column holds 30 (help) + 31 (input row) = 61 px.
        time_animation_sub32_panel.setMaximumSize(new java.awt.Dimension(310, 70));
        time_animation_sub32_panel.setMinimumSize(new java.awt.Dimension(310, 70));
        time_animation_sub32_panel.setPreferredSize(new java.awt.Dimension(310, 70));
        time_animation_sub321_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub321_panel, javax.swing.BoxLayout.X_AXIS));

        // (255, 255, 224) here differs by one in the blue component from the (255, 255, 225) of
        // the first two help boxes. The help boxes use the two values side by side.
        time_animation_sub321_panel.setBackground(new java.awt.Color(255, 255, 224));
        time_animation_sub321_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        time_animation_sub321_panel.setMaximumSize(new java.awt.Dimension(310, 30));
        time_animation_sub321_panel.setMinimumSize(new java.awt.Dimension(310, 30));
        time_animation_sub321_panel.setPreferredSize(new java.awt.Dimension(310, 30));
        time_animation_sub321_panel.setRequestFocusEnabled(false);
        time_animation_sub321_label.setForeground(new java.awt.Color(102, 102, 102));
        // The note promises a default of 45. The "45" placed in the node movement field below must
        // stay equal to it.
        time_animation_sub321_label.setText("<html><body>Choose the maximum node movement rate for the time animation. Default value will be 45.");
        time_animation_sub321_label.setMaximumSize(new java.awt.Dimension(310, 30));
        time_animation_sub321_label.setMinimumSize(new java.awt.Dimension(310, 30));
        time_animation_sub321_label.setPreferredSize(new java.awt.Dimension(310, 30));
        time_animation_sub321_panel.add(time_animation_sub321_label);

        time_animation_sub32_panel.add(time_animation_sub321_panel);

        time_animation_sub322_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub322_panel, javax.swing.BoxLayout.X_AXIS));

        // This row is 290 wide, while the input rows of the other groups are 310. Its three cells
        // are still pinned at 100 each.
        time_animation_sub322_panel.setMaximumSize(new java.awt.Dimension(290, 31));
        time_animation_sub322_panel.setMinimumSize(new java.awt.Dimension(290, 31));
        time_animation_sub322_panel.setPreferredSize(new java.awt.Dimension(290, 31));
        time_animation_sub3221_panel.setLayout(new java.awt.GridBagLayout());

        // The label cell in this group is 25 high rather than 31, so the 25-high label fills it
        // exactly.
        time_animation_sub3221_panel.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub3221_panel.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub3221_panel.setPreferredSize(new java.awt.Dimension(100, 25));
        time_animation_sub3221_label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        time_animation_sub3221_label.setText("Node Movement: ");
        time_animation_sub3221_label.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        time_animation_sub3221_label.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub3221_label.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub3221_label.setPreferredSize(new java.awt.Dimension(100, 25));
        time_animation_sub3221_panel.add(time_animation_sub3221_label, new java.awt.GridBagConstraints());

        time_animation_sub322_panel.add(time_animation_sub3221_panel);

        time_animation_sub3222_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub3222_panel.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub3222_panel.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub3222_panel.setPreferredSize(new java.awt.Dimension(100, 25));
        // "45" must match the default stated in the node movement help note.
        time_animation_sub3222_textfield.setText("45");
        time_animation_sub3222_textfield.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub3222_textfield.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub3222_textfield.setPreferredSize(new java.awt.Dimension(100, 25));
        time_animation_sub3222_panel.add(time_animation_sub3222_textfield, new java.awt.GridBagConstraints());

        time_animation_sub322_panel.add(time_animation_sub3222_panel);

        time_animation_sub3223_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub3223_panel.setMaximumSize(new java.awt.Dimension(100, 25));
        time_animation_sub3223_panel.setMinimumSize(new java.awt.Dimension(100, 25));
        time_animation_sub3223_panel.setOpaque(false);
        time_animation_sub3223_panel.setPreferredSize(new java.awt.Dimension(100, 25));
        // The Default button for node movement. Clicks go to
        // time_animation_sub3223_buttonActionPerformed.
        time_animation_sub3223_button.setText("Default");
        time_animation_sub3223_button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        time_animation_sub3223_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                time_animation_sub3223_buttonActionPerformed(evt);
            }
        });

        time_animation_sub3223_panel.add(time_animation_sub3223_button, new java.awt.GridBagConstraints());

        time_animation_sub322_panel.add(time_animation_sub3223_panel);

        time_animation_sub32_panel.add(time_animation_sub322_panel);

        time_animation_sub3_panel.add(time_animation_sub32_panel);

        config_time_animation_panel.add(time_animation_sub3_panel);

        time_animation_sub4_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub4_panel, javax.swing.BoxLayout.X_AXIS));

        // This group is 386 wide, while the groups above are 390. Its spacer and column still
        // total 60 + 310 = 370.
        time_animation_sub4_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Highlight Activated Messages"));
        time_animation_sub4_panel.setMaximumSize(new java.awt.Dimension(386, 140));
        time_animation_sub4_panel.setMinimumSize(new java.awt.Dimension(386, 140));
        time_animation_sub4_panel.setPreferredSize(new java.awt.Dimension(386, 140));
        time_animation_sub41_panel.setMaximumSize(new java.awt.Dimension(60, 110));
        time_animation_sub41_panel.setMinimumSize(new java.awt.Dimension(60, 110));
        time_animation_sub41_panel.setPreferredSize(new java.awt.Dimension(60, 110));
        time_animation_sub4_panel.add(time_animation_sub41_panel);

        // This column is exactly full: 30 (help) + 20 + 20 + 20 (three check boxes) + 20
        // (dash/space row) = 110. Another row needs this column, the 140-high group and the
        // 110-high spacer to grow together.
        time_animation_sub42_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub42_panel, javax.swing.BoxLayout.Y_AXIS));

        time_animation_sub42_panel.setMaximumSize(new java.awt.Dimension(310, 110));
        time_animation_sub42_panel.setMinimumSize(new java.awt.Dimension(310, 110));
        time_animation_sub42_panel.setPreferredSize(new java.awt.Dimension(310, 110));
        time_animation_sub421_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub421_panel, javax.swing.BoxLayout.X_AXIS));

        time_animation_sub421_panel.setBackground(new java.awt.Color(255, 255, 224));
        time_animation_sub421_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        time_animation_sub421_panel.setMaximumSize(new java.awt.Dimension(310, 30));
        time_animation_sub421_panel.setMinimumSize(new java.awt.Dimension(310, 30));
        time_animation_sub421_panel.setPreferredSize(new java.awt.Dimension(310, 30));
        time_animation_sub421_label.setForeground(new java.awt.Color(102, 102, 102));
        time_animation_sub421_label.setText("<html><body>Paint activated Nodes and Links with solid colors, inactive with transparent colors.");
        time_animation_sub421_label.setMaximumSize(new java.awt.Dimension(310, 30));
        time_animation_sub421_label.setMinimumSize(new java.awt.Dimension(310, 30));
        time_animation_sub421_label.setPreferredSize(new java.awt.Dimension(310, 30));
        time_animation_sub421_panel.add(time_animation_sub421_label);

        time_animation_sub42_panel.add(time_animation_sub421_panel);

        time_animation_sub422_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub422_panel, javax.swing.BoxLayout.X_AXIS));

        time_animation_sub422_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        time_animation_sub422_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        time_animation_sub422_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        // Ticking this box runs time_animation_sub422_checkboxActionPerformed, which re-enables or
        // disables the links box, the dashed-line box and both spinners.
        time_animation_sub422_checkbox.setText("Highlight Activated Nodes");
        // The empty border and zero margin remove the check box's default padding, so the box and
        // its text fit into the 20-px row.
        time_animation_sub422_checkbox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        time_animation_sub422_checkbox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        time_animation_sub422_checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                time_animation_sub422_checkboxActionPerformed(evt);
            }
        });

        time_animation_sub422_panel.add(time_animation_sub422_checkbox);

        time_animation_sub42_panel.add(time_animation_sub422_panel);

        time_animation_sub423_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub423_panel, javax.swing.BoxLayout.X_AXIS));

        time_animation_sub423_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        time_animation_sub423_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        time_animation_sub423_panel.setPreferredSize(new java.awt.Dimension(300, 20));
        // This box is editable only while the nodes box is ticked. Its own handler then decides
        // whether the dashed-line box and the spinners are editable.
        time_animation_sub423_checkbox.setText("Highlight Activated Links");
        time_animation_sub423_checkbox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        time_animation_sub423_checkbox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        time_animation_sub423_checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                time_animation_sub423_checkboxActionPerformed(evt);
            }
        });

        time_animation_sub423_panel.add(time_animation_sub423_checkbox);

        time_animation_sub42_panel.add(time_animation_sub423_panel);

        time_animation_sub424_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub424_panel, javax.swing.BoxLayout.X_AXIS));

        time_animation_sub424_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        time_animation_sub424_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        time_animation_sub424_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        // The dash and space spinners in the next row are created enabled. Nothing here ties their
        // enabled state to this check box.
        time_animation_sub424_checkbox.setText("Use dashed lines with inactive Links");
        time_animation_sub424_checkbox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        time_animation_sub424_checkbox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        time_animation_sub424_checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                time_animation_sub424_checkboxActionPerformed(evt);
            }
        });

        time_animation_sub424_panel.add(time_animation_sub424_checkbox);

        time_animation_sub42_panel.add(time_animation_sub424_panel);

        // The dash and gap spinners share this single 20-high row, which is the last row of the
        // 110-high column.
        time_animation_sub425_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub425_panel, javax.swing.BoxLayout.X_AXIS));

        time_animation_sub425_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        time_animation_sub425_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        time_animation_sub425_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        // The row is split into two 150-wide halves: 150 + 150 = 300 of 310. Each half is an 80-px
        // label cell plus a 70-px spinner cell.
        time_animation_sub4251_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub4251_panel, javax.swing.BoxLayout.X_AXIS));

        time_animation_sub4251_panel.setMaximumSize(new java.awt.Dimension(150, 20));
        time_animation_sub4251_panel.setMinimumSize(new java.awt.Dimension(150, 20));
        time_animation_sub4251_panel.setPreferredSize(new java.awt.Dimension(150, 20));
        time_animation_sub42511_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub42511_panel.setMaximumSize(new java.awt.Dimension(80, 20));
        time_animation_sub42511_panel.setMinimumSize(new java.awt.Dimension(80, 20));
        time_animation_sub42511_panel.setPreferredSize(new java.awt.Dimension(80, 20));
        // Only the 80x20 cell is pinned; the label keeps its natural size and is centred inside
        // the cell.
        time_animation_sub42511_label.setText("Dash Size:");
        time_animation_sub42511_panel.add(time_animation_sub42511_label, new java.awt.GridBagConstraints());

        time_animation_sub4251_panel.add(time_animation_sub42511_panel);

        time_animation_sub42512_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub42512_panel.setMaximumSize(new java.awt.Dimension(70, 20));
        time_animation_sub42512_panel.setMinimumSize(new java.awt.Dimension(70, 20));
        time_animation_sub42512_panel.setPreferredSize(new java.awt.Dimension(70, 20));
        // The spinner is pinned to 60x20 inside a 70x20 cell. GridBag centres it, leaving 5 px on
        // each side.
        time_animation_sub42512_spinner.setMaximumSize(new java.awt.Dimension(60, 20));
        time_animation_sub42512_spinner.setMinimumSize(new java.awt.Dimension(60, 20));
        time_animation_sub42512_spinner.setPreferredSize(new java.awt.Dimension(60, 20));
        time_animation_sub42512_panel.add(time_animation_sub42512_spinner, new java.awt.GridBagConstraints());

        time_animation_sub4251_panel.add(time_animation_sub42512_panel);

        time_animation_sub425_panel.add(time_animation_sub4251_panel);

        time_animation_sub4252_panel.setLayout(new javax.swing.BoxLayout(time_animation_sub4252_panel, javax.swing.BoxLayout.X_AXIS));

        time_animation_sub4252_panel.setMaximumSize(new java.awt.Dimension(150, 20));
        time_animation_sub4252_panel.setMinimumSize(new java.awt.Dimension(150, 20));
        time_animation_sub4252_panel.setPreferredSize(new java.awt.Dimension(150, 20));
        time_animation_sub42521_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub42521_panel.setMaximumSize(new java.awt.Dimension(80, 20));
        time_animation_sub42521_panel.setMinimumSize(new java.awt.Dimension(80, 20));
        time_animation_sub42521_panel.setPreferredSize(new java.awt.Dimension(80, 20));
        time_animation_sub42521_label.setText("Space Size:");
        time_animation_sub42521_panel.add(time_animation_sub42521_label, new java.awt.GridBagConstraints());

        time_animation_sub4252_panel.add(time_animation_sub42521_panel);

        time_animation_sub42522_panel.setLayout(new java.awt.GridBagLayout());

        time_animation_sub42522_panel.setMaximumSize(new java.awt.Dimension(70, 20));
        time_animation_sub42522_panel.setMinimumSize(new java.awt.Dimension(70, 20));
        time_animation_sub42522_panel.setPreferredSize(new java.awt.Dimension(70, 20));
        time_animation_sub42522_spinner.setMaximumSize(new java.awt.Dimension(60, 20));
        time_animation_sub42522_spinner.setMinimumSize(new java.awt.Dimension(60, 20));
        time_animation_sub42522_spinner.setPreferredSize(new java.awt.Dimension(60, 20));
        time_animation_sub42522_panel.add(time_animation_sub42522_spinner, new java.awt.GridBagConstraints());

        time_animation_sub4252_panel.add(time_animation_sub42522_panel);

        time_animation_sub425_panel.add(time_animation_sub4252_panel);

        time_animation_sub42_panel.add(time_animation_sub425_panel);

        time_animation_sub4_panel.add(time_animation_sub42_panel);

        config_time_animation_panel.add(time_animation_sub4_panel);

        // The tab index follows the order of the addTab calls: Time Animation 0, Link Details 1,
        // Visualization 2, Coloring 3, Canvas 4, Export 5. Code that selects or reads a tab by
        // index depends on this order.
        config_main_tab_pane.addTab("Time Animation", config_time_animation_panel);

        // This page is built the same way as Link Details, plus the linkevent-type and colouring
        // rows. Its column is 240 high instead of 210.
        config_dynamic_node_details_panel.setLayout(new javax.swing.BoxLayout(config_dynamic_node_details_panel, javax.swing.BoxLayout.Y_AXIS));

        config_dynamic_node_details_panel.setMinimumSize(new java.awt.Dimension(390, 100));
        config_dynamic_node_details_panel.setPreferredSize(new java.awt.Dimension(390, 100));
        dynamic_node_details_sub1_panel.setLayout(new javax.swing.BoxLayout(dynamic_node_details_sub1_panel, javax.swing.BoxLayout.X_AXIS));

        // The group is 250 high, 10 px more than its 240-high column.
        dynamic_node_details_sub1_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Dynamic Node Detail Functions"));
        dynamic_node_details_sub1_panel.setMaximumSize(new java.awt.Dimension(390, 250));
        dynamic_node_details_sub1_panel.setMinimumSize(new java.awt.Dimension(390, 250));
        dynamic_node_details_sub1_panel.setOpaque(false);
        dynamic_node_details_sub1_panel.setPreferredSize(new java.awt.Dimension(390, 250));
        dynamic_node_details_sub11_panel.setMaximumSize(new java.awt.Dimension(60, 240));
        dynamic_node_details_sub11_panel.setMinimumSize(new java.awt.Dimension(60, 240));
        dynamic_node_details_sub11_panel.setPreferredSize(new java.awt.Dimension(60, 240));
        dynamic_node_details_sub1_panel.add(dynamic_node_details_sub11_panel);

        // This column is fixed at 310x240. Its fixed rows take 50 + 25 + 80 = 155, and the
        // linkevent-type and colouring rows prefer 30 each, for 215 in total. Those two rows have
        // no maximum size, so BoxLayout may stretch them to absorb the 240 − 215 = 25 spare
        // pixels.
        dynamic_node_details_sub12_panel.setLayout(new javax.swing.BoxLayout(dynamic_node_details_sub12_panel, javax.swing.BoxLayout.Y_AXIS));

        dynamic_node_details_sub12_panel.setMaximumSize(new java.awt.Dimension(310, 240));
        dynamic_node_details_sub12_panel.setMinimumSize(new java.awt.Dimension(310, 240));
        dynamic_node_details_sub12_panel.setPreferredSize(new java.awt.Dimension(310, 240));
        dynamic_node_details_sub121_panel.setLayout(new javax.swing.BoxLayout(dynamic_node_details_sub121_panel, javax.swing.BoxLayout.X_AXIS));

        dynamic_node_details_sub121_panel.setBackground(new java.awt.Color(255, 255, 225));
        dynamic_node_details_sub121_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        dynamic_node_details_sub121_panel.setMaximumSize(new java.awt.Dimension(310, 50));
        dynamic_node_details_sub121_panel.setMinimumSize(new java.awt.Dimension(310, 50));
        dynamic_node_details_sub121_panel.setPreferredSize(new java.awt.Dimension(310, 50));
        dynamic_node_details_sub121_panel.setRequestFocusEnabled(false);
        dynamic_node_details_sub121_label.setForeground(new java.awt.Color(102, 102, 102));
        // The tooltips set below name the defaults: sum for numeric properties and last for
        // alphanumeric ones.
        dynamic_node_details_sub121_label.setText("<html><body>Choose a function for each dynamic node detail. Dynamic node details are calculated from linkevent details according to some function. Note that some functions only apply to numeric details.");
        dynamic_node_details_sub121_label.setMaximumSize(new java.awt.Dimension(310, 50));
        dynamic_node_details_sub121_label.setMinimumSize(new java.awt.Dimension(310, 50));
        dynamic_node_details_sub121_label.setPreferredSize(new java.awt.Dimension(310, 50));
        dynamic_node_details_sub121_panel.add(dynamic_node_details_sub121_label);

        dynamic_node_details_sub12_panel.add(dynamic_node_details_sub121_panel);

        // The property row holds a 120-wide label cell and the holder panel for the combo box,
        // which initDynamicNodeDetailsCombobox fills with a 200x25 box.
        dynamic_node_details_sub122_panel.setLayout(new javax.swing.BoxLayout(dynamic_node_details_sub122_panel, javax.swing.BoxLayout.X_AXIS));

        dynamic_node_details_sub122_panel.setMaximumSize(new java.awt.Dimension(310, 25));
        dynamic_node_details_sub122_panel.setMinimumSize(new java.awt.Dimension(310, 25));
        dynamic_node_details_sub122_panel.setOpaque(false);
        dynamic_node_details_sub122_panel.setPreferredSize(new java.awt.Dimension(310, 25));
        dynamic_node_details_sub1221_panel.setLayout(new java.awt.GridBagLayout());

        // Label cells on this page are 120 wide; the link page uses 100 for the same rows.
        dynamic_node_details_sub1221_panel.setMaximumSize(new java.awt.Dimension(120, 31));
        dynamic_node_details_sub1221_panel.setMinimumSize(new java.awt.Dimension(120, 31));
        dynamic_node_details_sub1221_panel.setPreferredSize(new java.awt.Dimension(120, 31));
        dynamic_node_details_sub1221_label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        dynamic_node_details_sub1221_label.setText("Node Detail Property:");
        dynamic_node_details_sub1221_label.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        dynamic_node_details_sub1221_label.setMaximumSize(new java.awt.Dimension(120, 25));
        dynamic_node_details_sub1221_label.setMinimumSize(new java.awt.Dimension(120, 25));
        dynamic_node_details_sub1221_label.setPreferredSize(new java.awt.Dimension(120, 25));
        dynamic_node_details_sub1221_panel.add(dynamic_node_details_sub1221_label, new java.awt.GridBagConstraints());

        dynamic_node_details_sub122_panel.add(dynamic_node_details_sub1221_panel);

        // The holder gets a GridBagLayout but no size of its own. Its preferred size therefore
        // comes from the 200x25 combo box it receives.
        dynamic_node_details_sub1222_panel.setLayout(new java.awt.GridBagLayout());
        
        // initDynamicNodeDetailsCombobox runs after the holder panel gets its GridBagLayout and
        // before that holder is added to the row. It must stay below the point where
        // dynamic_node_details_sub1222_combobox and its holder panel are created, because both are
        // plain fields and would still be null before that.
        initDynamicNodeDetailsCombobox();
        
        // Added only after initDynamicNodeDetailsCombobox has put the combo box inside, so the row
        // receives a holder that already contains its child.
        dynamic_node_details_sub122_panel.add(dynamic_node_details_sub1222_panel);

        dynamic_node_details_sub12_panel.add(dynamic_node_details_sub122_panel);

        dynamic_node_details_sub123_panel.setLayout(new javax.swing.BoxLayout(dynamic_node_details_sub123_panel, javax.swing.BoxLayout.X_AXIS));

        dynamic_node_details_sub123_panel.setMaximumSize(new java.awt.Dimension(310, 80));
        dynamic_node_details_sub123_panel.setMinimumSize(new java.awt.Dimension(310, 80));
        dynamic_node_details_sub123_panel.setOpaque(false);
        dynamic_node_details_sub123_panel.setPreferredSize(new java.awt.Dimension(310, 80));
        dynamic_node_details_sub1231_panel.setLayout(new java.awt.GridBagLayout());

        dynamic_node_details_sub1231_panel.setMaximumSize(new java.awt.Dimension(120, 31));
        dynamic_node_details_sub1231_panel.setMinimumSize(new java.awt.Dimension(120, 31));
        dynamic_node_details_sub1231_panel.setPreferredSize(new java.awt.Dimension(120, 31));
        dynamic_node_details_sub1231_label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        dynamic_node_details_sub1231_label.setText("Node Detail Function:");
        dynamic_node_details_sub1231_label.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        dynamic_node_details_sub1231_label.setMaximumSize(new java.awt.Dimension(120, 25));
        dynamic_node_details_sub1231_label.setMinimumSize(new java.awt.Dimension(120, 25));
        dynamic_node_details_sub1231_label.setPreferredSize(new java.awt.Dimension(120, 25));
        dynamic_node_details_sub1231_panel.add(dynamic_node_details_sub1231_label, new java.awt.GridBagConstraints());

        dynamic_node_details_sub123_panel.add(dynamic_node_details_sub1231_panel);

        // GridLayout(0, 1) means as many rows as needed in one column. Four radio buttons share
        // the 70-px height, about 17 px each (70 / 4 = 17.5). A fifth button would shrink every
        // row to 14 px.
        dynamic_node_details_sub1232_panel.setLayout(new java.awt.GridLayout(0, 1));

        dynamic_node_details_sub1232_panel.setMaximumSize(new java.awt.Dimension(100, 70));
        dynamic_node_details_sub1232_panel.setMinimumSize(new java.awt.Dimension(100, 70));
        dynamic_node_details_sub1232_panel.setPreferredSize(new java.awt.Dimension(100, 70));
        // The right column uses the same single-column grid, so its four buttons also share 70 px.
        dynamic_node_details_sub1233_panel.setLayout(new java.awt.GridLayout(0, 1));

        dynamic_node_details_sub1233_panel.setMaximumSize(new java.awt.Dimension(100, 70));
        dynamic_node_details_sub1233_panel.setMinimumSize(new java.awt.Dimension(100, 70));
        dynamic_node_details_sub1233_panel.setPreferredSize(new java.awt.Dimension(100, 70));
        // Each action command equals the visible text, including the space in "least often" and
        // "most often". setActionCommand stores the string on the button model. Code that reads
        // the choice through the group's selected ButtonModel must therefore compare against these
        // exact lowercase strings, not against the field names ("avg", "min", "max", "mostoften").
        dynamic_node_details_sub1232_radiobutton_sum.setActionCommand("sum");
        dynamic_node_details_sub1232_radiobutton_sum.setText("sum");
        dynamic_node_details_sub1232_radiobutton_sum.setToolTipText("Default function for numeric properties.");
        dynamic_node_details_sub1232_radiobutton_avg.setActionCommand("average");
        dynamic_node_details_sub1232_radiobutton_avg.setText("average");
        dynamic_node_details_sub1232_radiobutton_min.setActionCommand("minimum");
        dynamic_node_details_sub1232_radiobutton_min.setText("minimum");
        // The tooltips only describe how ties are resolved. No tie handling happens in this class.
        dynamic_node_details_sub1232_radiobutton_min.setToolTipText("If several min values exist, dynamic node value is chosen randomly from them.");
        dynamic_node_details_sub1232_radiobutton_max.setActionCommand("maximum");
        dynamic_node_details_sub1232_radiobutton_max.setText("maximum");
        dynamic_node_details_sub1232_radiobutton_max.setToolTipText("If several max values exist, dynamic node value is chosen randomly from them.");
        dynamic_node_details_sub1233_radiobutton_leastoften.setActionCommand("least often");
        dynamic_node_details_sub1233_radiobutton_leastoften.setText("least often");
        dynamic_node_details_sub1233_radiobutton_leastoften.setToolTipText("If several least often values exist, dynamic node value is chosen randomly from them.");
        dynamic_node_details_sub1233_radiobutton_mostoften.setActionCommand("most often");
        dynamic_node_details_sub1233_radiobutton_mostoften.setText("most often");
        dynamic_node_details_sub1233_radiobutton_mostoften.setToolTipText("If several most often values exist, dynamic node value is chosen randomly from them.");
        dynamic_node_details_sub1233_radiobutton_first.setActionCommand("first");
        dynamic_node_details_sub1233_radiobutton_first.setText("first");
        dynamic_node_details_sub1233_radiobutton_first.setToolTipText("If several first linkevents exist, dynamic node value is chosen randomly from them.");
        dynamic_node_details_sub1233_radiobutton_last.setActionCommand("last");
        dynamic_node_details_sub1233_radiobutton_last.setText("last");
        dynamic_node_details_sub1233_radiobutton_last.setToolTipText("Default function for alphanumeric properties. If several last linkevents exist, dynamic node value is chosen randomly from them.");
        // All eight node-function buttons join this one group, although they are laid out in two
        // separate column panels. Selecting "last" in the right column therefore clears "sum" in
        // the left one. ButtonGroup starts with nothing selected and nothing is selected here, so
        // getSelection() returns null until the user clicks a button or code selects one.
        dynamic_node_details_sub1232_buttongroup.add(dynamic_node_details_sub1232_radiobutton_sum);
        dynamic_node_details_sub1232_buttongroup.add(dynamic_node_details_sub1232_radiobutton_avg);
        dynamic_node_details_sub1232_buttongroup.add(dynamic_node_details_sub1232_radiobutton_min);
        dynamic_node_details_sub1232_buttongroup.add(dynamic_node_details_sub1232_radiobutton_max);
        dynamic_node_details_sub1232_buttongroup.add(dynamic_node_details_sub1233_radiobutton_leastoften);
        dynamic_node_details_sub1232_buttongroup.add(dynamic_node_details_sub1233_radiobutton_mostoften);
        dynamic_node_details_sub1232_buttongroup.add(dynamic_node_details_sub1233_radiobutton_first);
        dynamic_node_details_sub1232_buttongroup.add(dynamic_node_details_sub1233_radiobutton_last);
        // The left column gets sum, average, minimum and maximum. The next four adds fill the
        // right column with least often, most often, first and last. On-screen order comes from
        // these add calls, not from the order in which the buttons joined the group.
        dynamic_node_details_sub1232_panel.add(dynamic_node_details_sub1232_radiobutton_sum);
        dynamic_node_details_sub1232_panel.add(dynamic_node_details_sub1232_radiobutton_avg);
        dynamic_node_details_sub1232_panel.add(dynamic_node_details_sub1232_radiobutton_min);
        dynamic_node_details_sub1232_panel.add(dynamic_node_details_sub1232_radiobutton_max);
        dynamic_node_details_sub1233_panel.add(dynamic_node_details_sub1233_radiobutton_leastoften);
        dynamic_node_details_sub1233_panel.add(dynamic_node_details_sub1233_radiobutton_mostoften);
        dynamic_node_details_sub1233_panel.add(dynamic_node_details_sub1233_radiobutton_first);
        dynamic_node_details_sub1233_panel.add(dynamic_node_details_sub1233_radiobutton_last);
        // Each radio button reports to its own handler. The ActionEvent fires on every click,
        // including a click on a button that is already selected.
        dynamic_node_details_sub1232_radiobutton_sum.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_sub1232_radiobutton_sumActionPerformed(evt);
            }
        });
        dynamic_node_details_sub1232_radiobutton_avg.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_sub1232_radiobutton_avgActionPerformed(evt);
            }
        });
        dynamic_node_details_sub1232_radiobutton_min.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_sub1232_radiobutton_minActionPerformed(evt);
            }
        });
        dynamic_node_details_sub1232_radiobutton_max.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_sub1232_radiobutton_maxActionPerformed(evt);
            }
        });
        dynamic_node_details_sub1233_radiobutton_mostoften.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_sub1233_radiobutton_mostoftenActionPerformed(evt);
            }
        });
        dynamic_node_details_sub1233_radiobutton_leastoften.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_sub1233_radiobutton_leastoftenActionPerformed(evt);
            }
        });
        dynamic_node_details_sub1233_radiobutton_first.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_sub1233_radiobutton_firstActionPerformed(evt);
            }
        });
        dynamic_node_details_sub1233_radiobutton_last.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_sub1233_radiobutton_lastActionPerformed(evt);
            }
        });
        dynamic_node_details_sub123_panel.add(dynamic_node_details_sub1232_panel);

        dynamic_node_details_sub123_panel.add(dynamic_node_details_sub1233_panel);

        dynamic_node_details_sub12_panel.add(dynamic_node_details_sub123_panel);

        dynamic_node_details_sub1_panel.add(dynamic_node_details_sub12_panel);
        
        
        // Linkevent Type panel
        dynamic_node_details_type_panel = new javax.swing.JPanel(new BorderLayout());
        // Only the preferred size is set on this row. Its maximum stays unbounded, so inside the
        // Y_AXIS column it can be stretched taller than 30. The two halves inside have all three
        // sizes pinned and keep their size.
        dynamic_node_details_type_panel.setPreferredSize(new Dimension(310,30));
        
        // Each half of the type row is a BorderLayout panel whose CENTER holds one check box, so
        // the check box fills the pinned 120x30 or 180x30 half.
        dynamic_node_details_type_sent_checkbox_panel = new javax.swing.JPanel(new BorderLayout());
        dynamic_node_details_type_sent_checkbox_panel.setPreferredSize(new Dimension(120,30));
        dynamic_node_details_type_sent_checkbox_panel.setMinimumSize(new Dimension(120,30));
        dynamic_node_details_type_sent_checkbox_panel.setMaximumSize(new Dimension(120,30));
        // WEST gets the 120-wide "sent" box and EAST gets the 180-wide "sent & received" box. 120
        // + 180 = 300 of the 310-wide row, so the empty CENTER region leaves a 10-px gap between
        // them.
        dynamic_node_details_type_panel.add(dynamic_node_details_type_sent_checkbox_panel, BorderLayout.WEST);
        
        // The two linkevent check boxes are independent JCheckBoxes, not members of a ButtonGroup,
        // so both can be on at once. Each one reports to its own handler.
        dynamic_node_details_type_sent_checkbox = new javax.swing.JCheckBox();
        // The check box is added before its text is set. The order does not matter, because the
        // frame is only laid out when pack runs at the end of this method.
        dynamic_node_details_type_sent_checkbox_panel.add(dynamic_node_details_type_sent_checkbox, BorderLayout.CENTER);
        dynamic_node_details_type_sent_checkbox.setText("Linkevents sent");
        
        dynamic_node_details_type_sent_recieved_checkbox_panel = new javax.swing.JPanel(new BorderLayout());
        dynamic_node_details_type_sent_recieved_checkbox_panel.setPreferredSize(new Dimension(180,30));
        dynamic_node_details_type_sent_recieved_checkbox_panel.setMinimumSize(new Dimension(180,30));
        dynamic_node_details_type_sent_recieved_checkbox_panel.setMaximumSize(new Dimension(180,30));
        dynamic_node_details_type_panel.add(dynamic_node_details_type_sent_recieved_checkbox_panel, BorderLayout.EAST);
        
        dynamic_node_details_type_sent_recieved_checkbox = new javax.swing.JCheckBox();
        dynamic_node_details_type_sent_recieved_checkbox_panel.add(dynamic_node_details_type_sent_recieved_checkbox, BorderLayout.CENTER);
        dynamic_node_details_type_sent_recieved_checkbox.setText("Linkevents sent & received");
        
        // add listeners 
        dynamic_node_details_type_sent_checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_type_sent_checkboxActionPerformed(evt);
            }
        });
        
        dynamic_node_details_type_sent_recieved_checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_type_sent_recieved_checkboxActionPerformed(evt);
            }
        });
        
        // Added after the function row, so the column reads from top to bottom: help note,
        // property, function, linkevent type, colouring.
        dynamic_node_details_sub12_panel.add(dynamic_node_details_type_panel);
        
        
        // Coloring panel
        dynamic_node_details_coloring_panel = new javax.swing.JPanel();
        // This panel keeps JPanel's default FlowLayout with 5-px gaps. The 310x30 inner panel is
        // therefore placed at its preferred size with those gaps, rather than filling the row edge
        // to edge the way a BorderLayout child would.
        dynamic_node_details_coloring_panel.setPreferredSize(new Dimension(310,30));
        
        // The inner panel is pinned at 310x30, and its check box fills it through
        // BorderLayout.CENTER.
        dynamic_node_details_coloring_checkbox_panel = new javax.swing.JPanel(new BorderLayout());
        dynamic_node_details_coloring_checkbox_panel.setPreferredSize(new Dimension(310,30));
        dynamic_node_details_coloring_checkbox_panel.setMinimumSize(new Dimension(310,30));
        dynamic_node_details_coloring_checkbox_panel.setMaximumSize(new Dimension(310,30));
        dynamic_node_details_coloring_panel.add(dynamic_node_details_coloring_checkbox_panel);
        
        dynamic_node_details_coloring_checkbox = new javax.swing.JCheckBox();
        dynamic_node_details_coloring_checkbox_panel.add(dynamic_node_details_coloring_checkbox, BorderLayout.CENTER);
        // Its handler copies the tick into the selected DynamicAuthorStringProperty through
        // setSentimentColoring. The combo handler later reloads the tick from the property and
        // enables the box only for numeric properties.
        dynamic_node_details_coloring_checkbox.setText("Use sentiment coloring function");
        
        dynamic_node_details_coloring_checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_coloring_checkboxActionPerformed(evt);
            }
        });
        
        
        // The colouring row is the last row of the node-detail column, below the linkevent-type
        // row.
        dynamic_node_details_sub12_panel.add(dynamic_node_details_coloring_panel);

        config_dynamic_node_details_panel.add(dynamic_node_details_sub1_panel);

        // The Link Details page repeats the node page's help, property and function rows, followed
        // by one colouring row and no linkevent-type row.
        config_link_details_panel.setLayout(new javax.swing.BoxLayout(config_link_details_panel, javax.swing.BoxLayout.Y_AXIS));

        config_link_details_panel.setMinimumSize(new java.awt.Dimension(390, 100));
        config_link_details_panel.setPreferredSize(new java.awt.Dimension(390, 100));
        link_details_sub1_panel.setLayout(new javax.swing.BoxLayout(link_details_sub1_panel, javax.swing.BoxLayout.X_AXIS));

        link_details_sub1_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Link Detail Functions"));
        link_details_sub1_panel.setMaximumSize(new java.awt.Dimension(390, 220));
        link_details_sub1_panel.setMinimumSize(new java.awt.Dimension(390, 220));
        link_details_sub1_panel.setOpaque(false);
        link_details_sub1_panel.setPreferredSize(new java.awt.Dimension(390, 20));
        link_details_sub11_panel.setMaximumSize(new java.awt.Dimension(60, 210));
        link_details_sub11_panel.setMinimumSize(new java.awt.Dimension(60, 210));
        link_details_sub11_panel.setPreferredSize(new java.awt.Dimension(60, 210));
        link_details_sub1_panel.add(link_details_sub11_panel);

        // The column is fixed at 310x210. The fixed rows take 50 + 25 + 80 = 155, and the
        // colouring row prefers 30, for 185 in total.
        link_details_sub12_panel.setLayout(new javax.swing.BoxLayout(link_details_sub12_panel, javax.swing.BoxLayout.Y_AXIS));

        link_details_sub12_panel.setMaximumSize(new java.awt.Dimension(310, 210));
        link_details_sub12_panel.setMinimumSize(new java.awt.Dimension(310, 210));
        link_details_sub12_panel.setPreferredSize(new java.awt.Dimension(310, 210));
        link_details_sub121_panel.setLayout(new javax.swing.BoxLayout(link_details_sub121_panel, javax.swing.BoxLayout.X_AXIS));

        link_details_sub121_panel.setBackground(new java.awt.Color(255, 255, 225));
        link_details_sub121_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        link_details_sub121_panel.setMaximumSize(new java.awt.Dimension(310, 50));
        link_details_sub121_panel.setMinimumSize(new java.awt.Dimension(310, 50));
        link_details_sub121_panel.setPreferredSize(new java.awt.Dimension(310, 50));
        link_details_sub121_panel.setRequestFocusEnabled(false);
        link_details_sub121_label.setForeground(new java.awt.Color(102, 102, 102));
        link_details_sub121_label.setText("<html><body>Choose a function for each link detail. Link details are calculated from linkevent details according to some function. Note that some functions only apply to numeric details.");
        link_details_sub121_label.setMaximumSize(new java.awt.Dimension(310, 50));
        link_details_sub121_label.setMinimumSize(new java.awt.Dimension(310, 50));
        link_details_sub121_label.setPreferredSize(new java.awt.Dimension(310, 50));
        link_details_sub121_panel.add(link_details_sub121_label);

        link_details_sub12_panel.add(link_details_sub121_panel);

        link_details_sub122_panel.setLayout(new javax.swing.BoxLayout(link_details_sub122_panel, javax.swing.BoxLayout.X_AXIS));

        link_details_sub122_panel.setMaximumSize(new java.awt.Dimension(310, 25));
        link_details_sub122_panel.setMinimumSize(new java.awt.Dimension(310, 25));
        link_details_sub122_panel.setOpaque(false);
        link_details_sub122_panel.setPreferredSize(new java.awt.Dimension(310, 25));
        link_details_sub1221_panel.setLayout(new java.awt.GridBagLayout());

        // Link-page label cells are 100 wide, compared with 120 on the node page.
        link_details_sub1221_panel.setMaximumSize(new java.awt.Dimension(100, 31));
        link_details_sub1221_panel.setMinimumSize(new java.awt.Dimension(100, 31));
        link_details_sub1221_panel.setPreferredSize(new java.awt.Dimension(100, 31));
        link_details_sub1221_label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        link_details_sub1221_label.setText("Link Detail Property:");
        link_details_sub1221_label.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        link_details_sub1221_label.setMaximumSize(new java.awt.Dimension(100, 25));
        link_details_sub1221_label.setMinimumSize(new java.awt.Dimension(100, 25));
        link_details_sub1221_label.setPreferredSize(new java.awt.Dimension(100, 25));
        link_details_sub1221_panel.add(link_details_sub1221_label, new java.awt.GridBagConstraints());

        link_details_sub122_panel.add(link_details_sub1221_panel);

        link_details_sub1222_panel.setLayout(new java.awt.GridBagLayout());
        
        // initLinkDetailsCombobox is placed the same way as the node-detail version. It comes
        // after link_details_sub1222_combobox and its holder panel exist and the holder has its
        // GridBagLayout, and before the holder joins row link_details_sub122.
        initLinkDetailsCombobox();
        
        link_details_sub122_panel.add(link_details_sub1222_panel);

        link_details_sub12_panel.add(link_details_sub122_panel);

        // The function row holds a 100-wide label cell and two 100-wide button columns, 300 of its
        // 310 px.
        link_details_sub123_panel.setLayout(new javax.swing.BoxLayout(link_details_sub123_panel, javax.swing.BoxLayout.X_AXIS));

        link_details_sub123_panel.setMaximumSize(new java.awt.Dimension(310, 80));
        link_details_sub123_panel.setMinimumSize(new java.awt.Dimension(310, 80));
        link_details_sub123_panel.setOpaque(false);
        link_details_sub123_panel.setPreferredSize(new java.awt.Dimension(310, 80));
        link_details_sub1231_panel.setLayout(new java.awt.GridBagLayout());

        link_details_sub1231_panel.setMaximumSize(new java.awt.Dimension(100, 31));
        link_details_sub1231_panel.setMinimumSize(new java.awt.Dimension(100, 31));
        link_details_sub1231_panel.setPreferredSize(new java.awt.Dimension(100, 31));
        link_details_sub1231_label.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        link_details_sub1231_label.setText("Link Detail Function:");
        link_details_sub1231_label.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        link_details_sub1231_label.setMaximumSize(new java.awt.Dimension(100, 25));
        link_details_sub1231_label.setMinimumSize(new java.awt.Dimension(100, 25));
        link_details_sub1231_label.setPreferredSize(new java.awt.Dimension(100, 25));
        link_details_sub1231_panel.add(link_details_sub1231_label, new java.awt.GridBagConstraints());

        link_details_sub123_panel.add(link_details_sub1231_panel);

        // Four radio buttons share this 70-px single-column grid, as on the node page.
        link_details_sub1232_panel.setLayout(new java.awt.GridLayout(0, 1));

        link_details_sub1232_panel.setMaximumSize(new java.awt.Dimension(100, 70));
        link_details_sub1232_panel.setMinimumSize(new java.awt.Dimension(100, 70));
        link_details_sub1232_panel.setPreferredSize(new java.awt.Dimension(100, 70));
        link_details_sub1233_panel.setLayout(new java.awt.GridLayout(0, 1));

        link_details_sub1233_panel.setMaximumSize(new java.awt.Dimension(100, 70));
        link_details_sub1233_panel.setMinimumSize(new java.awt.Dimension(100, 70));
        link_details_sub1233_panel.setPreferredSize(new java.awt.Dimension(100, 70));
        // The action commands here are the same strings as for the node-detail buttons ("sum",
        // "average", "minimum", "maximum", "least often", "most often", "first", "last"). Code
        // that parses one group's selection can handle the other's. Keep the two lists identical
        // when adding or renaming a function.
        link_details_sub1232_radiobutton_sum.setActionCommand("sum");
        link_details_sub1232_radiobutton_sum.setText("sum");
        link_details_sub1232_radiobutton_sum.setToolTipText("Default function for numeric properties.");
        link_details_sub1232_radiobutton_avg.setActionCommand("average");
        link_details_sub1232_radiobutton_avg.setText("average");
        link_details_sub1232_radiobutton_min.setActionCommand("minimum");
        link_details_sub1232_radiobutton_min.setText("minimum");
        link_details_sub1232_radiobutton_min.setToolTipText("If several min values exist, link value is chosen randomly from them.");
        link_details_sub1232_radiobutton_max.setActionCommand("maximum");
        link_details_sub1232_radiobutton_max.setText("maximum");
        link_details_sub1232_radiobutton_max.setToolTipText("If several max values exist, link value is chosen randomly from them.");
        link_details_sub1233_radiobutton_leastoften.setActionCommand("least often");
        link_details_sub1233_radiobutton_leastoften.setText("least often");
        link_details_sub1233_radiobutton_leastoften.setToolTipText("If several least often values exist, link value is chosen randomly from them.");
        link_details_sub1233_radiobutton_mostoften.setActionCommand("most often");
        link_details_sub1233_radiobutton_mostoften.setText("most often");
        link_details_sub1233_radiobutton_mostoften.setToolTipText("If several most often values exist, link value is chosen randomly from them.");
        link_details_sub1233_radiobutton_first.setActionCommand("first");
        link_details_sub1233_radiobutton_first.setText("first");
        link_details_sub1233_radiobutton_first.setToolTipText("If several first linkevents exist, link value is chosen randomly from them.");
        link_details_sub1233_radiobutton_last.setActionCommand("last");
        link_details_sub1233_radiobutton_last.setText("last");
        link_details_sub1233_radiobutton_last.setToolTipText("Default function for alphanumeric properties. If several last linkevents exist, link value is chosen randomly from them.");
        // As on the node page, one group spans both column panels, so exactly one of the eight
        // link functions can be selected at a time. Until one is chosen, the group's selection is
        // null.
        link_details_sub1232_buttongroup.add(link_details_sub1232_radiobutton_sum);
        link_details_sub1232_buttongroup.add(link_details_sub1232_radiobutton_avg);
        link_details_sub1232_buttongroup.add(link_details_sub1232_radiobutton_min);
        link_details_sub1232_buttongroup.add(link_details_sub1232_radiobutton_max);
        link_details_sub1232_buttongroup.add(link_details_sub1233_radiobutton_leastoften);
        link_details_sub1232_buttongroup.add(link_details_sub1233_radiobutton_mostoften);
        link_details_sub1232_buttongroup.add(link_details_sub1233_radiobutton_first);
        link_details_sub1232_buttongroup.add(link_details_sub1233_radiobutton_last);
        // Left column: sum, average, minimum, maximum. Right column: least often, most often,
        // first, last. This is the same arrangement as on the node page, so a maintainer can read
        // both lists the same way.
        link_details_sub1232_panel.add(link_details_sub1232_radiobutton_sum);
        link_details_sub1232_panel.add(link_details_sub1232_radiobutton_avg);
        link_details_sub1232_panel.add(link_details_sub1232_radiobutton_min);
        link_details_sub1232_panel.add(link_details_sub1232_radiobutton_max);
        link_details_sub1233_panel.add(link_details_sub1233_radiobutton_leastoften);
        link_details_sub1233_panel.add(link_details_sub1233_radiobutton_mostoften);
        link_details_sub1233_panel.add(link_details_sub1233_radiobutton_first);
        link_details_sub1233_panel.add(link_details_sub1233_radiobutton_last);
        // Each link radio listener calls a handler that writes a fixed function number into the
        // selected RelationStringProperty, from 1 for sum to 8 for last.
        link_details_sub1232_radiobutton_sum.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                link_details_sub1232_radiobutton_sumActionPerformed(evt);
            }
        });
        link_details_sub1232_radiobutton_avg.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                link_details_sub1232_radiobutton_avgActionPerformed(evt);
            }
        });
        link_details_sub1232_radiobutton_min.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                link_details_sub1232_radiobutton_minActionPerformed(evt);
            }
        });
        link_details_sub1232_radiobutton_max.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                link_details_sub1232_radiobutton_maxActionPerformed(evt);
            }
        });
        link_details_sub1233_radiobutton_mostoften.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                link_details_sub1233_radiobutton_mostoftenActionPerformed(evt);
            }
        });
        link_details_sub1233_radiobutton_leastoften.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                link_details_sub1233_radiobutton_leastoftenActionPerformed(evt);
            }
        });
        link_details_sub1233_radiobutton_first.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                link_details_sub1233_radiobutton_firstActionPerformed(evt);
            }
        });
        link_details_sub1233_radiobutton_last.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                link_details_sub1233_radiobutton_lastActionPerformed(evt);
            }
        });
        link_details_sub123_panel.add(link_details_sub1232_panel);

        link_details_sub123_panel.add(link_details_sub1233_panel);

        link_details_sub12_panel.add(link_details_sub123_panel);
        
        // Only the preferred size is set on this row, so, like the node page's extra rows, it may
        // be stretched by the Y_AXIS column.
        link_details_coloring_panel = new javax.swing.JPanel();
        link_details_coloring_panel.setPreferredSize(new Dimension(310,30));

        link_details_coloring_checkbox_panel = new javax.swing.JPanel(new BorderLayout());
        link_details_coloring_checkbox_panel.setPreferredSize(new Dimension(310,30));
        link_details_coloring_checkbox_panel.setMinimumSize(new Dimension(310,30));
        link_details_coloring_checkbox_panel.setMaximumSize(new Dimension(310,30));
        link_details_coloring_panel.add(link_details_coloring_checkbox_panel);

        link_details_coloring_checkbox = new javax.swing.JCheckBox();
        link_details_coloring_checkbox_panel.add(link_details_coloring_checkbox, BorderLayout.CENTER);
        // Its handler writes the tick into the selected RelationStringProperty through
        // setSentimentColoring, and only when a link detail is selected.
        link_details_coloring_checkbox.setText("Use bipolar coloring function");
        // The colouring row is added as the last row of the link column. Attaching its listener
        // afterwards is harmless, because building the component fires no action events.
        link_details_sub12_panel.add(link_details_coloring_panel);
        
        link_details_coloring_checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                link_details_coloring_checkboxActionPerformed(evt);
            }
        });

        link_details_sub1_panel.add(link_details_sub12_panel);

        config_link_details_panel.add(link_details_sub1_panel);

        // Added as the second tab, right after Time Animation, so its index is 1.
        config_main_tab_pane.addTab("Link Details", config_link_details_panel);

        // The Visualization page holds three titled groups (Fading, Focus, Legend) and an empty
        // filler panel.
        config_visualization_panel.setLayout(new javax.swing.BoxLayout(config_visualization_panel, javax.swing.BoxLayout.Y_AXIS));
        
        config_visualization_panel.setMaximumSize(new java.awt.Dimension(390, 340));
        visualization_sub1_panel.setLayout(new javax.swing.BoxLayout(visualization_sub1_panel, javax.swing.BoxLayout.X_AXIS));

        visualization_sub1_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Fading Mode"));
        visualization_sub1_panel.setMaximumSize(new java.awt.Dimension(390, 85));
        visualization_sub1_panel.setMinimumSize(new java.awt.Dimension(390, 85));
        visualization_sub1_panel.setPreferredSize(new java.awt.Dimension(390, 85));
        visualization_sub11_panel.setMaximumSize(new java.awt.Dimension(60, 55));
        visualization_sub11_panel.setMinimumSize(new java.awt.Dimension(60, 55));
        visualization_sub11_panel.setPreferredSize(new java.awt.Dimension(60, 55));
        visualization_sub1_panel.add(visualization_sub11_panel);

        visualization_sub12_panel.setLayout(new javax.swing.BoxLayout(visualization_sub12_panel, javax.swing.BoxLayout.Y_AXIS));

        visualization_sub12_panel.setMaximumSize(new java.awt.Dimension(310, 55));
        visualization_sub12_panel.setMinimumSize(new java.awt.Dimension(310, 55));
        visualization_sub12_panel.setPreferredSize(new java.awt.Dimension(310, 55));
        visualization_sub121_panel.setLayout(new javax.swing.BoxLayout(visualization_sub121_panel, javax.swing.BoxLayout.X_AXIS));

        visualization_sub121_panel.setBackground(new java.awt.Color(255, 255, 224));
        visualization_sub121_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        visualization_sub121_panel.setMaximumSize(new java.awt.Dimension(310, 30));
        visualization_sub121_panel.setMinimumSize(new java.awt.Dimension(310, 30));
        visualization_sub121_panel.setPreferredSize(new java.awt.Dimension(310, 30));
        visualization_sub121_panel.setRequestFocusEnabled(false);
        visualization_sub121_label.setForeground(new java.awt.Color(102, 102, 102));
        visualization_sub121_label.setText("<html><body>Choose wether inactive nodes and links should be labelled using fading mode.");
        visualization_sub121_label.setMaximumSize(new java.awt.Dimension(310, 30));
        visualization_sub121_label.setMinimumSize(new java.awt.Dimension(310, 30));
        visualization_sub121_label.setPreferredSize(new java.awt.Dimension(310, 30));
        visualization_sub121_panel.add(visualization_sub121_label);

        visualization_sub12_panel.add(visualization_sub121_panel);

        visualization_sub122_panel.setLayout(new javax.swing.BoxLayout(visualization_sub122_panel, javax.swing.BoxLayout.X_AXIS));

        visualization_sub122_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        visualization_sub122_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        visualization_sub122_panel.setOpaque(false);
        visualization_sub122_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        visualization_sub122_panel.setRequestFocusEnabled(false);
        visualization_sub1221_panel.setLayout(new javax.swing.BoxLayout(visualization_sub1221_panel, javax.swing.BoxLayout.X_AXIS));

        visualization_sub1221_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        visualization_sub1221_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        visualization_sub1221_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        // No ActionListener is attached to this check box. Toggling it triggers nothing in this
        // class.
        visualization_sub1221_checkbox.setText("Enable labelled nodes and links");
        visualization_sub1221_checkbox.setMaximumSize(new java.awt.Dimension(310, 20));
        visualization_sub1221_checkbox.setMinimumSize(new java.awt.Dimension(310, 20));
        visualization_sub1221_checkbox.setPreferredSize(new java.awt.Dimension(310, 20));
        visualization_sub1221_panel.add(visualization_sub1221_checkbox);

        visualization_sub122_panel.add(visualization_sub1221_panel);

        visualization_sub12_panel.add(visualization_sub122_panel);

        visualization_sub1_panel.add(visualization_sub12_panel);

        config_visualization_panel.add(visualization_sub1_panel);

        visualization_sub2_panel.setLayout(new javax.swing.BoxLayout(visualization_sub2_panel, javax.swing.BoxLayout.X_AXIS));

        // The Focus Mode column is 70 high: 30 (help) + 20 + 20 (two check boxes) = 70, so it is
        // full.
        visualization_sub2_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Focus Mode"));
        visualization_sub2_panel.setMaximumSize(new java.awt.Dimension(390, 100));
        visualization_sub2_panel.setMinimumSize(new java.awt.Dimension(390, 100));
        visualization_sub2_panel.setPreferredSize(new java.awt.Dimension(390, 100));
        visualization_sub21_panel.setMaximumSize(new java.awt.Dimension(60, 70));
        visualization_sub21_panel.setMinimumSize(new java.awt.Dimension(60, 70));
        visualization_sub21_panel.setPreferredSize(new java.awt.Dimension(60, 70));
        visualization_sub2_panel.add(visualization_sub21_panel);

        visualization_sub22_panel.setLayout(new javax.swing.BoxLayout(visualization_sub22_panel, javax.swing.BoxLayout.Y_AXIS));

        visualization_sub22_panel.setMaximumSize(new java.awt.Dimension(310, 70));
        visualization_sub22_panel.setMinimumSize(new java.awt.Dimension(310, 70));
        visualization_sub22_panel.setPreferredSize(new java.awt.Dimension(310, 70));
        visualization_sub221_panel.setLayout(new javax.swing.BoxLayout(visualization_sub221_panel, javax.swing.BoxLayout.X_AXIS));

        visualization_sub221_panel.setBackground(new java.awt.Color(255, 255, 224));
        visualization_sub221_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        visualization_sub221_panel.setMaximumSize(new java.awt.Dimension(310, 30));
        visualization_sub221_panel.setMinimumSize(new java.awt.Dimension(310, 30));
        visualization_sub221_panel.setPreferredSize(new java.awt.Dimension(310, 30));
        visualization_sub221_panel.setRequestFocusEnabled(false);
        visualization_sub221_label.setForeground(new java.awt.Color(102, 102, 102));
        visualization_sub221_label.setText("<html><body>Choose wether direct contacts should be focussed and/or focussed node size should be increased.");
        visualization_sub221_label.setMaximumSize(new java.awt.Dimension(310, 30));
        visualization_sub221_label.setMinimumSize(new java.awt.Dimension(310, 30));
        visualization_sub221_label.setPreferredSize(new java.awt.Dimension(310, 30));
        visualization_sub221_panel.add(visualization_sub221_label);

        visualization_sub22_panel.add(visualization_sub221_panel);

        visualization_sub222_panel.setLayout(new javax.swing.BoxLayout(visualization_sub222_panel, javax.swing.BoxLayout.X_AXIS));

        visualization_sub222_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        visualization_sub222_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        visualization_sub222_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        visualization_sub222_checkbox.setText("Enable focus on direct contacts");
        // This action command differs from the check box text: "Enabled focus direct contacts"
        // versus "Enable focus on direct contacts". Any dispatch on getActionCommand must use the
        // command string, not the label.
        visualization_sub222_checkbox.setActionCommand("Enabled focus direct contacts");
        visualization_sub222_checkbox.setMaximumSize(new java.awt.Dimension(310, 20));
        visualization_sub222_checkbox.setMinimumSize(new java.awt.Dimension(310, 20));
        visualization_sub222_checkbox.setPreferredSize(new java.awt.Dimension(310, 20));
        visualization_sub222_panel.add(visualization_sub222_checkbox);

        visualization_sub22_panel.add(visualization_sub222_panel);

        visualization_sub223_panel.setLayout(new javax.swing.BoxLayout(visualization_sub223_panel, javax.swing.BoxLayout.X_AXIS));

        visualization_sub223_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        visualization_sub223_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        visualization_sub223_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        // The same visible text as visualization_sub322_checkbox in the Legend Mode group, but it
        // holds a separate config value: isIncreasedFocussedNodeSize.
        visualization_sub223_checkbox.setText("Enable increasing focussed node size");
        visualization_sub223_checkbox.setMaximumSize(new java.awt.Dimension(310, 20));
        visualization_sub223_checkbox.setMinimumSize(new java.awt.Dimension(310, 20));
        visualization_sub223_checkbox.setPreferredSize(new java.awt.Dimension(310, 20));
        visualization_sub223_panel.add(visualization_sub223_checkbox);

        visualization_sub22_panel.add(visualization_sub223_panel);

        visualization_sub2_panel.add(visualization_sub22_panel);

        config_visualization_panel.add(visualization_sub2_panel);

        visualization_sub3_panel.setLayout(new javax.swing.BoxLayout(visualization_sub3_panel, javax.swing.BoxLayout.X_AXIS));

        // The Legend Mode group is 75 high around a 45-high column. The column's 20-high help note
        // and 20-high check box use 40 of those 45 px.
        visualization_sub3_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Legend Mode"));
        visualization_sub3_panel.setMaximumSize(new java.awt.Dimension(390, 75));
        visualization_sub3_panel.setMinimumSize(new java.awt.Dimension(390, 75));
        visualization_sub3_panel.setPreferredSize(new java.awt.Dimension(390, 75));
        visualization_sub31_panel.setMaximumSize(new java.awt.Dimension(60, 45));
        visualization_sub31_panel.setMinimumSize(new java.awt.Dimension(60, 45));
        visualization_sub31_panel.setPreferredSize(new java.awt.Dimension(60, 45));
        visualization_sub3_panel.add(visualization_sub31_panel);

        visualization_sub32_panel.setLayout(new javax.swing.BoxLayout(visualization_sub32_panel, javax.swing.BoxLayout.Y_AXIS));

        visualization_sub32_panel.setMaximumSize(new java.awt.Dimension(310, 45));
        visualization_sub32_panel.setMinimumSize(new java.awt.Dimension(310, 45));
        visualization_sub32_panel.setPreferredSize(new java.awt.Dimension(310, 45));
        visualization_sub321_panel.setLayout(new javax.swing.BoxLayout(visualization_sub321_panel, javax.swing.BoxLayout.X_AXIS));

        visualization_sub321_panel.setBackground(new java.awt.Color(255, 255, 224));
        visualization_sub321_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // This help box is only 20 high, so although the text is HTML, only one line of it has
        // room.
        visualization_sub321_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        visualization_sub321_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        visualization_sub321_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        visualization_sub321_panel.setRequestFocusEnabled(false);
        visualization_sub321_label.setForeground(new java.awt.Color(102, 102, 102));
        visualization_sub321_label.setText("<html><body>Choose wether focussed node size should be increased.");
        visualization_sub321_label.setInheritsPopupMenu(false);
        visualization_sub321_label.setMaximumSize(new java.awt.Dimension(310, 20));
        visualization_sub321_label.setMinimumSize(new java.awt.Dimension(310, 20));
        visualization_sub321_label.setPreferredSize(new java.awt.Dimension(310, 20));
        visualization_sub321_panel.add(visualization_sub321_label);

        visualization_sub32_panel.add(visualization_sub321_panel);

        visualization_sub322_panel.setLayout(new javax.swing.BoxLayout(visualization_sub322_panel, javax.swing.BoxLayout.X_AXIS));

        visualization_sub322_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        visualization_sub322_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        visualization_sub322_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        visualization_sub322_panel.setRequestFocusEnabled(false);
        visualization_sub322_checkbox.setText("Enable increasing focussed node size");
        visualization_sub322_checkbox.setMaximumSize(new java.awt.Dimension(310, 20));
        visualization_sub322_checkbox.setMinimumSize(new java.awt.Dimension(310, 20));
        visualization_sub322_checkbox.setPreferredSize(new java.awt.Dimension(310, 20));
        visualization_sub322_panel.add(visualization_sub322_checkbox);

        visualization_sub32_panel.add(visualization_sub322_panel);

        visualization_sub3_panel.add(visualization_sub32_panel);

        config_visualization_panel.add(visualization_sub3_panel);

        // visualization_sub4_panel is an empty JPanel with no sizes set. Its maximum size is
        // unbounded, so in this Y_AXIS page it can take up the height left below the Legend Mode
        // group (85 + 100 + 75 = 260 of the page's 340 maximum).
        config_visualization_panel.add(visualization_sub4_panel);

        // Added as the third tab.
        config_main_tab_pane.addTab("Visualization", config_visualization_panel);

        config_colouring_panel.setLayout(new javax.swing.BoxLayout(config_colouring_panel, javax.swing.BoxLayout.Y_AXIS));

        config_colouring_panel.setMaximumSize(new java.awt.Dimension(390, 340));
        config_colouring_panel.setMinimumSize(new java.awt.Dimension(390, 340));
        config_colouring_panel.setPreferredSize(new java.awt.Dimension(390, 340));
        colouring_sub1_panel.setLayout(new javax.swing.BoxLayout(colouring_sub1_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub1_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Transparency"));
        colouring_sub1_panel.setMaximumSize(new java.awt.Dimension(390, 210));
        colouring_sub1_panel.setMinimumSize(new java.awt.Dimension(390, 210));
        colouring_sub1_panel.setPreferredSize(new java.awt.Dimension(390, 210));
        colouring_sub11_panel.setLayout(new javax.swing.BoxLayout(colouring_sub11_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub1_panel.add(colouring_sub11_panel);

        colouring_sub12_panel.setMaximumSize(new java.awt.Dimension(60, 190));
        colouring_sub12_panel.setMinimumSize(new java.awt.Dimension(60, 190));
        colouring_sub12_panel.setPreferredSize(new java.awt.Dimension(60, 190));
        colouring_sub1_panel.add(colouring_sub12_panel);

        // The 190-high column holds 30 (help) + 90 (the Nodes/Links boxes) + 20 + 20 + 20 (three
        // check boxes) = 180 px.
        colouring_sub13_panel.setLayout(new javax.swing.BoxLayout(colouring_sub13_panel, javax.swing.BoxLayout.Y_AXIS));

        colouring_sub13_panel.setMaximumSize(new java.awt.Dimension(310, 190));
        colouring_sub13_panel.setMinimumSize(new java.awt.Dimension(310, 190));
        colouring_sub13_panel.setPreferredSize(new java.awt.Dimension(310, 190));
        colouring_sub131_panel.setLayout(new javax.swing.BoxLayout(colouring_sub131_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub131_panel.setBackground(new java.awt.Color(255, 255, 224));
        colouring_sub131_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        colouring_sub131_panel.setMaximumSize(new java.awt.Dimension(310, 30));
        colouring_sub131_panel.setMinimumSize(new java.awt.Dimension(310, 30));
        colouring_sub131_panel.setPreferredSize(new java.awt.Dimension(310, 30));
        colouring_sub131_panel.setRequestFocusEnabled(false);
        colouring_sub131_label.setForeground(new java.awt.Color(102, 102, 102));
        colouring_sub131_label.setText("<html><body>Choose the degree of transparency of nodes, links and their labels.");
        colouring_sub131_label.setMaximumSize(new java.awt.Dimension(310, 30));
        colouring_sub131_label.setMinimumSize(new java.awt.Dimension(310, 30));
        colouring_sub131_label.setPreferredSize(new java.awt.Dimension(310, 30));
        colouring_sub131_panel.add(colouring_sub131_label);

        colouring_sub13_panel.add(colouring_sub131_panel);

        // Two 150-wide titled boxes sit side by side: 150 + 150 = 300 of the 310-wide row.
        colouring_sub132_panel.setLayout(new javax.swing.BoxLayout(colouring_sub132_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub132_panel.setMaximumSize(new java.awt.Dimension(310, 90));
        colouring_sub132_panel.setMinimumSize(new java.awt.Dimension(310, 90));
        colouring_sub132_panel.setPreferredSize(new java.awt.Dimension(310, 90));
        colouring_sub132_panel.setRequestFocusEnabled(false);
        colouring_sub1321_panel.setLayout(new javax.swing.BoxLayout(colouring_sub1321_panel, javax.swing.BoxLayout.Y_AXIS));

        colouring_sub1321_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Nodes"));
        colouring_sub1321_panel.setMaximumSize(new java.awt.Dimension(150, 100));
        colouring_sub1321_panel.setMinimumSize(new java.awt.Dimension(150, 100));
        colouring_sub1321_panel.setPreferredSize(new java.awt.Dimension(150, 100));
        colouring_sub1321_panel.setRequestFocusEnabled(false);
        // Each spinner row is 140 wide: a 40-px label cell plus a 100-px spinner cell.
        colouring_sub13211_panel.setLayout(new javax.swing.BoxLayout(colouring_sub13211_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub13211_panel.setMaximumSize(new java.awt.Dimension(140, 30));
        colouring_sub13211_panel.setMinimumSize(new java.awt.Dimension(140, 30));
        colouring_sub13211_panel.setPreferredSize(new java.awt.Dimension(140, 30));
        colouring_sub132111_panel.setMaximumSize(new java.awt.Dimension(40, 30));
        colouring_sub132111_panel.setMinimumSize(new java.awt.Dimension(40, 30));
        colouring_sub132111_panel.setPreferredSize(new java.awt.Dimension(40, 30));
        // The label is pinned at 40x14 inside a 40x30 cell that keeps JPanel's default FlowLayout.
        colouring_sub132111_label.setText("Shape: ");
        colouring_sub132111_label.setMaximumSize(new java.awt.Dimension(40, 14));
        colouring_sub132111_label.setMinimumSize(new java.awt.Dimension(40, 14));
        colouring_sub132111_label.setPreferredSize(new java.awt.Dimension(40, 14));
        colouring_sub132111_panel.add(colouring_sub132111_label);

        colouring_sub13211_panel.add(colouring_sub132111_panel);

        colouring_sub132112_panel.setMaximumSize(new java.awt.Dimension(100, 30));
        colouring_sub132112_panel.setMinimumSize(new java.awt.Dimension(100, 30));
        colouring_sub132112_panel.setPreferredSize(new java.awt.Dimension(100, 30));
        colouring_sub132112_panel.setRequestFocusEnabled(false);
        // The spinner is pinned to 60x20 inside a 100x30 cell that keeps JPanel's default
        // FlowLayout, so it is centred horizontally with 5-px gaps.
        colouring_sub132112_spinner.setMaximumSize(new java.awt.Dimension(60, 20));
        colouring_sub132112_spinner.setMinimumSize(new java.awt.Dimension(60, 20));
        colouring_sub132112_spinner.setPreferredSize(new java.awt.Dimension(60, 20));
        colouring_sub132112_panel.add(colouring_sub132112_spinner);

        colouring_sub13211_panel.add(colouring_sub132112_panel);

        colouring_sub1321_panel.add(colouring_sub13211_panel);

        colouring_sub13212_panel.setLayout(new javax.swing.BoxLayout(colouring_sub13212_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub13212_panel.setMaximumSize(new java.awt.Dimension(140, 30));
        colouring_sub13212_panel.setMinimumSize(new java.awt.Dimension(140, 30));
        colouring_sub13212_panel.setPreferredSize(new java.awt.Dimension(140, 30));
        colouring_sub132121_panel.setMaximumSize(new java.awt.Dimension(40, 30));
        colouring_sub132121_panel.setMinimumSize(new java.awt.Dimension(40, 30));
        colouring_sub132121_panel.setPreferredSize(new java.awt.Dimension(40, 30));
        colouring_sub132121_label.setText("Label:");
        colouring_sub132121_label.setMaximumSize(new java.awt.Dimension(40, 14));
        colouring_sub132121_label.setMinimumSize(new java.awt.Dimension(40, 14));
        colouring_sub132121_label.setPreferredSize(new java.awt.Dimension(40, 14));
        colouring_sub132121_panel.add(colouring_sub132121_label);

        colouring_sub13212_panel.add(colouring_sub132121_panel);

        colouring_sub132122_panel.setMaximumSize(new java.awt.Dimension(100, 30));
        colouring_sub132122_panel.setMinimumSize(new java.awt.Dimension(100, 30));
        colouring_sub132122_panel.setPreferredSize(new java.awt.Dimension(100, 30));
        colouring_sub132122_panel.setRequestFocusEnabled(false);
        colouring_sub132122_spinner.setMaximumSize(new java.awt.Dimension(60, 20));
        colouring_sub132122_spinner.setMinimumSize(new java.awt.Dimension(60, 20));
        colouring_sub132122_spinner.setPreferredSize(new java.awt.Dimension(60, 20));
        colouring_sub132122_panel.add(colouring_sub132122_spinner);

        colouring_sub13212_panel.add(colouring_sub132122_panel);

        colouring_sub1321_panel.add(colouring_sub13212_panel);

        colouring_sub132_panel.add(colouring_sub1321_panel);

        colouring_sub1322_panel.setLayout(new javax.swing.BoxLayout(colouring_sub1322_panel, javax.swing.BoxLayout.Y_AXIS));

        // The Links box mirrors the Nodes box: the shape spinner on top and the label spinner
        // below.
        colouring_sub1322_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Links"));
        colouring_sub1322_panel.setMaximumSize(new java.awt.Dimension(150, 100));
        colouring_sub1322_panel.setMinimumSize(new java.awt.Dimension(150, 100));
        colouring_sub1322_panel.setPreferredSize(new java.awt.Dimension(150, 100));
        colouring_sub1322_panel.setRequestFocusEnabled(false);
        colouring_sub13221_panel.setLayout(new javax.swing.BoxLayout(colouring_sub13221_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub13221_panel.setMaximumSize(new java.awt.Dimension(140, 30));
        colouring_sub13221_panel.setMinimumSize(new java.awt.Dimension(140, 30));
        colouring_sub13221_panel.setPreferredSize(new java.awt.Dimension(140, 30));
        colouring_sub13221_panel.setRequestFocusEnabled(false);
        colouring_sub132211_panel.setMaximumSize(new java.awt.Dimension(40, 30));
        colouring_sub132211_panel.setMinimumSize(new java.awt.Dimension(40, 30));
        colouring_sub132211_panel.setPreferredSize(new java.awt.Dimension(40, 30));
        colouring_sub132211_label.setText("Shape: ");
        colouring_sub132211_label.setMaximumSize(new java.awt.Dimension(40, 14));
        colouring_sub132211_label.setMinimumSize(new java.awt.Dimension(40, 14));
        colouring_sub132211_label.setPreferredSize(new java.awt.Dimension(40, 14));
        colouring_sub132211_panel.add(colouring_sub132211_label);

        colouring_sub13221_panel.add(colouring_sub132211_panel);

        colouring_sub132212_panel.setMaximumSize(new java.awt.Dimension(100, 30));
        colouring_sub132212_panel.setMinimumSize(new java.awt.Dimension(100, 30));
        colouring_sub132212_panel.setPreferredSize(new java.awt.Dimension(100, 30));
        colouring_sub132212_panel.setRequestFocusEnabled(false);
        colouring_sub132212_spinner.setMaximumSize(new java.awt.Dimension(60, 20));
        colouring_sub132212_spinner.setMinimumSize(new java.awt.Dimension(60, 20));
        colouring_sub132212_spinner.setPreferredSize(new java.awt.Dimension(60, 20));
        colouring_sub132212_panel.add(colouring_sub132212_spinner);

        colouring_sub13221_panel.add(colouring_sub132212_panel);

        colouring_sub1322_panel.add(colouring_sub13221_panel);

        colouring_sub13222_panel.setLayout(new javax.swing.BoxLayout(colouring_sub13222_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub13222_panel.setMaximumSize(new java.awt.Dimension(140, 30));
        colouring_sub13222_panel.setMinimumSize(new java.awt.Dimension(140, 30));
        colouring_sub13222_panel.setPreferredSize(new java.awt.Dimension(140, 30));
        colouring_sub132221_panel.setMaximumSize(new java.awt.Dimension(40, 30));
        colouring_sub132221_panel.setMinimumSize(new java.awt.Dimension(40, 30));
        colouring_sub132221_panel.setPreferredSize(new java.awt.Dimension(40, 30));
        colouring_sub132221_label.setText("Label: ");
        colouring_sub132221_label.setMaximumSize(new java.awt.Dimension(40, 14));
        colouring_sub132221_label.setMinimumSize(new java.awt.Dimension(40, 14));
        colouring_sub132221_label.setPreferredSize(new java.awt.Dimension(40, 14));
        colouring_sub132221_panel.add(colouring_sub132221_label);

        colouring_sub13222_panel.add(colouring_sub132221_panel);

        colouring_sub132222_panel.setMaximumSize(new java.awt.Dimension(100, 30));
        colouring_sub132222_panel.setMinimumSize(new java.awt.Dimension(100, 30));
        colouring_sub132222_panel.setPreferredSize(new java.awt.Dimension(100, 30));
        colouring_sub132222_panel.setRequestFocusEnabled(false);
        colouring_sub132222_spinner.setMaximumSize(new java.awt.Dimension(60, 20));
        colouring_sub132222_spinner.setMinimumSize(new java.awt.Dimension(60, 20));
        colouring_sub132222_spinner.setPreferredSize(new java.awt.Dimension(60, 20));
        colouring_sub132222_panel.add(colouring_sub132222_spinner);

        colouring_sub13222_panel.add(colouring_sub132222_panel);

        colouring_sub1322_panel.add(colouring_sub13222_panel);

        colouring_sub132_panel.add(colouring_sub1322_panel);

        colouring_sub13_panel.add(colouring_sub132_panel);

        colouring_sub133_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        colouring_sub133_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        colouring_sub133_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        // The three transparency check boxes are independent and not grouped. Nothing here makes
        // the two "Apply only to …" options exclusive, so both can be ticked together.
        colouring_sub133_checkbox.setText("Apply transparency");
        colouring_sub133_checkbox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        colouring_sub133_checkbox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        colouring_sub133_checkbox.setMaximumSize(new java.awt.Dimension(310, 15));
        colouring_sub133_checkbox.setMinimumSize(new java.awt.Dimension(310, 15));
        colouring_sub133_checkbox.setPreferredSize(new java.awt.Dimension(310, 15));
        // Clicks go to colouring_sub133_checkboxActionPerformed. The two check boxes below each
        // have their own handler as well.
        colouring_sub133_checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                colouring_sub133_checkboxActionPerformed(evt);
            }
        });

        colouring_sub133_panel.add(colouring_sub133_checkbox);

        colouring_sub13_panel.add(colouring_sub133_panel);

        colouring_sub134_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        colouring_sub134_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        colouring_sub134_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        // On Apply this tick is read only while "Apply transparency" is ticked; otherwise false is
        // sent.
        colouring_sub134_checkbox.setText("Apply only to inactive nodes in fading mode");
        colouring_sub134_checkbox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        colouring_sub134_checkbox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        colouring_sub134_checkbox.setMaximumSize(new java.awt.Dimension(310, 15));
        colouring_sub134_checkbox.setMinimumSize(new java.awt.Dimension(310, 15));
        colouring_sub134_checkbox.setPreferredSize(new java.awt.Dimension(310, 15));
        colouring_sub134_checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                colouring_sub134_checkboxActionPerformed(evt);
            }
        });

        colouring_sub134_panel.add(colouring_sub134_checkbox);

        colouring_sub13_panel.add(colouring_sub134_panel);

        colouring_sub135_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        colouring_sub135_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        colouring_sub135_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        // postInit disables this box right after loading its tick, and its own action handler is
        // empty.
        colouring_sub135_checkbox.setText("Apply only to temporary inactive nodes in time animation");
        colouring_sub135_checkbox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        colouring_sub135_checkbox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        colouring_sub135_checkbox.setMaximumSize(new java.awt.Dimension(310, 15));
        colouring_sub135_checkbox.setMinimumSize(new java.awt.Dimension(310, 15));
        colouring_sub135_checkbox.setPreferredSize(new java.awt.Dimension(310, 15));
        colouring_sub135_checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                colouring_sub135_checkboxActionPerformed(evt);
            }
        });

        colouring_sub135_panel.add(colouring_sub135_checkbox);

        colouring_sub13_panel.add(colouring_sub135_panel);

        colouring_sub1_panel.add(colouring_sub13_panel);

        config_colouring_panel.add(colouring_sub1_panel);

        // The Color column is 140 high: 20 (help) + 55 (link row) + 55 (label row) = 130.
        colouring_sub2_panel.setLayout(new javax.swing.BoxLayout(colouring_sub2_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub2_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Color"));
        colouring_sub2_panel.setMaximumSize(new java.awt.Dimension(390, 160));
        colouring_sub2_panel.setMinimumSize(new java.awt.Dimension(390, 160));
        colouring_sub2_panel.setPreferredSize(new java.awt.Dimension(390, 160));
        colouring_sub21_panel.setMaximumSize(new java.awt.Dimension(60, 80));
        colouring_sub21_panel.setMinimumSize(new java.awt.Dimension(60, 80));
        colouring_sub21_panel.setPreferredSize(new java.awt.Dimension(60, 80));
        colouring_sub21_panel.setRequestFocusEnabled(false);
        colouring_sub2_panel.add(colouring_sub21_panel);

        colouring_sub22_panel.setLayout(new javax.swing.BoxLayout(colouring_sub22_panel, javax.swing.BoxLayout.Y_AXIS));

        colouring_sub22_panel.setMaximumSize(new java.awt.Dimension(310, 140));
        colouring_sub22_panel.setMinimumSize(new java.awt.Dimension(310, 140));
        colouring_sub22_panel.setPreferredSize(new java.awt.Dimension(310, 140));
        colouring_sub221_panel.setLayout(new javax.swing.BoxLayout(colouring_sub221_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub221_panel.setBackground(new java.awt.Color(255, 255, 224));
        colouring_sub221_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        colouring_sub221_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        colouring_sub221_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        colouring_sub221_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        colouring_sub221_panel.setRequestFocusEnabled(false);
        colouring_sub221_label.setForeground(new java.awt.Color(102, 102, 102));
        colouring_sub221_label.setText("<html><body>Choose link color and node label and link label color.");
        colouring_sub221_label.setMaximumSize(new java.awt.Dimension(310, 20));
        colouring_sub221_label.setMinimumSize(new java.awt.Dimension(310, 20));
        colouring_sub221_label.setPreferredSize(new java.awt.Dimension(310, 20));
        colouring_sub221_panel.add(colouring_sub221_label);

        colouring_sub22_panel.add(colouring_sub221_panel);

        // The link colour row: the Link Color box, an empty gap cell and the Default cell.
        colouring_sub222_panel.setLayout(new javax.swing.BoxLayout(colouring_sub222_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub222_panel.setMaximumSize(new java.awt.Dimension(310, 55));
        colouring_sub222_panel.setMinimumSize(new java.awt.Dimension(310, 55));
        colouring_sub222_panel.setPreferredSize(new java.awt.Dimension(310, 55));
        // The Link Color box is 120 wide: 40 (label) + 30 (colour sample) + 30 ("..." button) =
        // 100, with the rest taken by the titled border.
        colouring_sub2221_panel.setLayout(new javax.swing.BoxLayout(colouring_sub2221_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub2221_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Link Color"));
        colouring_sub2221_panel.setMaximumSize(new java.awt.Dimension(120, 55));
        colouring_sub2221_panel.setMinimumSize(new java.awt.Dimension(120, 55));
        colouring_sub2221_panel.setPreferredSize(new java.awt.Dimension(120, 55));
        colouring_sub22211_panel.setLayout(new javax.swing.BoxLayout(colouring_sub22211_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub22211_panel.setMaximumSize(new java.awt.Dimension(40, 30));
        colouring_sub22211_panel.setMinimumSize(new java.awt.Dimension(40, 30));
        colouring_sub22211_panel.setPreferredSize(new java.awt.Dimension(40, 30));
        colouring_sub22211_label.setText("Color:");
        colouring_sub22211_label.setFocusTraversalPolicyProvider(true);
        colouring_sub22211_label.setMaximumSize(new java.awt.Dimension(40, 20));
        colouring_sub22211_label.setMinimumSize(new java.awt.Dimension(40, 20));
        colouring_sub22211_label.setPreferredSize(new java.awt.Dimension(40, 20));
        colouring_sub22211_label.setRequestFocusEnabled(false);
        colouring_sub22211_panel.add(colouring_sub22211_label);

        colouring_sub2221_panel.add(colouring_sub22211_panel);

        colouring_sub22212_panel.setLayout(new java.awt.BorderLayout());

        // This panel's background is the colour sample shown in the row. Its starting colour is
        // fixed here as (102, 102, 102) and is not read from config.
        colouring_sub22212_panel.setBackground(new java.awt.Color(102, 102, 102));
        colouring_sub22212_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        colouring_sub22212_panel.setMaximumSize(new java.awt.Dimension(30, 30));
        colouring_sub22212_panel.setMinimumSize(new java.awt.Dimension(30, 30));
        colouring_sub22212_panel.setPreferredSize(new java.awt.Dimension(30, 30));
        colouring_sub2221_panel.add(colouring_sub22212_panel);

        colouring_sub22213_panel.setLayout(new java.awt.GridBagLayout());

        colouring_sub22213_panel.setMaximumSize(new java.awt.Dimension(30, 30));
        colouring_sub22213_panel.setMinimumSize(new java.awt.Dimension(30, 30));
        colouring_sub22213_panel.setPreferredSize(new java.awt.Dimension(30, 30));
        // The "..." text is drawn in a 20x20 button, which GridBag centres in its 30x30 cell.
        colouring_sub22213_button.setText("...");
        colouring_sub22213_button.setMaximumSize(new java.awt.Dimension(20, 20));
        colouring_sub22213_button.setMinimumSize(new java.awt.Dimension(20, 20));
        colouring_sub22213_button.setPreferredSize(new java.awt.Dimension(20, 20));
        // The "..." button next to the link colour sample. Clicks go to
        // colouring_sub22213_buttonActionPerformed.
        colouring_sub22213_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                colouring_sub22213_buttonActionPerformed(evt);
            }
        });

        colouring_sub22213_panel.add(colouring_sub22213_button, new java.awt.GridBagConstraints());

        colouring_sub2221_panel.add(colouring_sub22213_panel);

        colouring_sub222_panel.add(colouring_sub2221_panel);

        // This is an empty 100-wide gap between the Link Color box and the Default button: 120 +
        // 100 + 90 = 310.
        colouring_sub2222_panel.setLayout(new java.awt.GridBagLayout());

        colouring_sub2222_panel.setMaximumSize(new java.awt.Dimension(100, 55));
        colouring_sub2222_panel.setMinimumSize(new java.awt.Dimension(100, 55));
        colouring_sub2222_panel.setPreferredSize(new java.awt.Dimension(100, 55));
        colouring_sub222_panel.add(colouring_sub2222_panel);

        colouring_sub2223_panel.setLayout(new java.awt.GridBagLayout());

        colouring_sub2223_panel.setMaximumSize(new java.awt.Dimension(90, 55));
        colouring_sub2223_panel.setMinimumSize(new java.awt.Dimension(90, 55));
        colouring_sub2223_panel.setPreferredSize(new java.awt.Dimension(90, 55));
        // This Default button resets edgeColor to Color.DARK_GRAY. postInit disables it.
        colouring_sub2223_button.setText("Default");
        colouring_sub2223_button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        colouring_sub2223_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                colouring_sub2223_buttonActionPerformed(evt);
            }
        });

        colouring_sub2223_panel.add(colouring_sub2223_button, new java.awt.GridBagConstraints());

        colouring_sub222_panel.add(colouring_sub2223_panel);

        colouring_sub22_panel.add(colouring_sub222_panel);

        colouring_sub223_panel.setLayout(new javax.swing.BoxLayout(colouring_sub223_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub223_panel.setMaximumSize(new java.awt.Dimension(310, 55));
        colouring_sub223_panel.setMinimumSize(new java.awt.Dimension(310, 55));
        colouring_sub223_panel.setPreferredSize(new java.awt.Dimension(310, 55));
        // The Label Color box and the Default cell fill the row: 220 + 90 = 310. Inside the box,
        // two label/sample/button triples take (40 + 30 + 30) × 2 = 200 of the 220.
        colouring_sub2231_panel.setLayout(new javax.swing.BoxLayout(colouring_sub2231_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub2231_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Label Color"));
        colouring_sub2231_panel.setMaximumSize(new java.awt.Dimension(220, 55));
        colouring_sub2231_panel.setMinimumSize(new java.awt.Dimension(220, 55));
        colouring_sub2231_panel.setPreferredSize(new java.awt.Dimension(220, 55));
        colouring_sub2231_panel.setRequestFocusEnabled(false);
        colouring_sub22311_panel.setLayout(new javax.swing.BoxLayout(colouring_sub22311_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub22311_panel.setMaximumSize(new java.awt.Dimension(40, 30));
        colouring_sub22311_panel.setMinimumSize(new java.awt.Dimension(40, 30));
        colouring_sub22311_panel.setPreferredSize(new java.awt.Dimension(40, 30));
        colouring_sub22311_label.setText("Node:");
        colouring_sub22311_label.setFocusTraversalPolicyProvider(true);
        colouring_sub22311_label.setMaximumSize(new java.awt.Dimension(40, 30));
        colouring_sub22311_label.setMinimumSize(new java.awt.Dimension(40, 30));
        colouring_sub22311_label.setPreferredSize(new java.awt.Dimension(40, 30));
        colouring_sub22311_panel.add(colouring_sub22311_label);

        colouring_sub2231_panel.add(colouring_sub22311_panel);

        colouring_sub22312_panel.setLayout(new java.awt.BorderLayout());

        // The node label colour sample starts black. The value is a constant set here, not read
        // from config.
        colouring_sub22312_panel.setBackground(new java.awt.Color(0, 0, 0));
        colouring_sub22312_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        colouring_sub22312_panel.setMaximumSize(new java.awt.Dimension(30, 30));
        colouring_sub22312_panel.setMinimumSize(new java.awt.Dimension(30, 30));
        colouring_sub22312_panel.setPreferredSize(new java.awt.Dimension(30, 30));
        colouring_sub2231_panel.add(colouring_sub22312_panel);

        colouring_sub22313_panel.setLayout(new java.awt.GridBagLayout());

        colouring_sub22313_panel.setMaximumSize(new java.awt.Dimension(30, 30));
        colouring_sub22313_panel.setMinimumSize(new java.awt.Dimension(30, 30));
        colouring_sub22313_panel.setPreferredSize(new java.awt.Dimension(30, 30));
        // Opens the node label colour chooser through colouring_sub22313_buttonActionPerformed.
        colouring_sub22313_button.setText("...");
        colouring_sub22313_button.setMaximumSize(new java.awt.Dimension(20, 20));
        colouring_sub22313_button.setMinimumSize(new java.awt.Dimension(20, 20));
        colouring_sub22313_button.setPreferredSize(new java.awt.Dimension(20, 20));
        colouring_sub22313_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                colouring_sub22313_buttonActionPerformed(evt);
            }
        });

        colouring_sub22313_panel.add(colouring_sub22313_button, new java.awt.GridBagConstraints());

        colouring_sub2231_panel.add(colouring_sub22313_panel);

        colouring_sub22314_panel.setLayout(new javax.swing.BoxLayout(colouring_sub22314_panel, javax.swing.BoxLayout.X_AXIS));

        colouring_sub22314_panel.setMaximumSize(new java.awt.Dimension(40, 30));
        colouring_sub22314_panel.setMinimumSize(new java.awt.Dimension(40, 30));
        colouring_sub22314_panel.setPreferredSize(new java.awt.Dimension(40, 30));
        colouring_sub22314_label.setText("Link:");
        colouring_sub22314_label.setFocusTraversalPolicyProvider(true);
        colouring_sub22314_label.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        colouring_sub22314_label.setInheritsPopupMenu(false);
        colouring_sub22314_label.setMaximumSize(new java.awt.Dimension(40, 30));
        colouring_sub22314_label.setMinimumSize(new java.awt.Dimension(40, 30));
        colouring_sub22314_label.setPreferredSize(new java.awt.Dimension(40, 30));
        colouring_sub22314_panel.add(colouring_sub22314_label);

        // Sets the name a screen reader announces for this label. It equals the visible text
        // "Link:".
        colouring_sub22314_label.getAccessibleContext().setAccessibleName("Link:");
        colouring_sub2231_panel.add(colouring_sub22314_panel);

        // The link label colour sample starts at (140, 140, 140). The value is a constant set
        // here, not read from config.
        colouring_sub22315_panel.setBackground(new java.awt.Color(140, 140, 140));
        colouring_sub22315_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        colouring_sub22315_panel.setMaximumSize(new java.awt.Dimension(30, 30));
        colouring_sub22315_panel.setMinimumSize(new java.awt.Dimension(30, 30));
        colouring_sub22315_panel.setPreferredSize(new java.awt.Dimension(30, 30));
        colouring_sub2231_panel.add(colouring_sub22315_panel);

        colouring_sub22316_panel.setLayout(new java.awt.GridBagLayout());

        colouring_sub22316_panel.setMaximumSize(new java.awt.Dimension(30, 30));
        colouring_sub22316_panel.setMinimumSize(new java.awt.Dimension(30, 30));
        colouring_sub22316_panel.setPreferredSize(new java.awt.Dimension(30, 30));
        // Opens the link label colour chooser through colouring_sub22316_buttonActionPerformed.
        colouring_sub22316_button.setText("...");
        colouring_sub22316_button.setMaximumSize(new java.awt.Dimension(20, 20));
        colouring_sub22316_button.setMinimumSize(new java.awt.Dimension(20, 20));
        colouring_sub22316_button.setPreferredSize(new java.awt.Dimension(20, 20));
        colouring_sub22316_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                colouring_sub22316_buttonActionPerformed(evt);
            }
        });

        colouring_sub22316_panel.add(colouring_sub22316_button, new java.awt.GridBagConstraints());

        colouring_sub2231_panel.add(colouring_sub22316_panel);

        colouring_sub223_panel.add(colouring_sub2231_panel);

        colouring_sub2232_panel.setLayout(new java.awt.GridBagLayout());

        colouring_sub2232_panel.setMaximumSize(new java.awt.Dimension(90, 55));
        colouring_sub2232_panel.setMinimumSize(new java.awt.Dimension(90, 55));
        colouring_sub2232_panel.setPreferredSize(new java.awt.Dimension(90, 55));
        // Resets both label colours in one click through colouring_sub2232_buttonActionPerformed.
        colouring_sub2232_button.setText("Default");
        colouring_sub2232_button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        colouring_sub2232_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                colouring_sub2232_buttonActionPerformed(evt);
            }
        });

        colouring_sub2232_panel.add(colouring_sub2232_button, new java.awt.GridBagConstraints());

        colouring_sub223_panel.add(colouring_sub2232_panel);

        colouring_sub22_panel.add(colouring_sub223_panel);

        colouring_sub2_panel.add(colouring_sub22_panel);

        config_colouring_panel.add(colouring_sub2_panel);

        // Added as the fourth tab.
        config_main_tab_pane.addTab("Coloring", config_colouring_panel);

        // The Canvas page holds one titled Background group with image and colour rows.
        config_canvas_panel.setLayout(new javax.swing.BoxLayout(config_canvas_panel, javax.swing.BoxLayout.Y_AXIS));

        canvas_sub1_panel.setLayout(new javax.swing.BoxLayout(canvas_sub1_panel, javax.swing.BoxLayout.X_AXIS));

        canvas_sub1_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Background"));
        canvas_sub1_panel.setMaximumSize(new java.awt.Dimension(390, 215));
        canvas_sub1_panel.setMinimumSize(new java.awt.Dimension(390, 215));
        canvas_sub1_panel.setPreferredSize(new java.awt.Dimension(390, 215));
        canvas_sub11_panel.setMaximumSize(new java.awt.Dimension(60, 185));
        canvas_sub11_panel.setMinimumSize(new java.awt.Dimension(60, 185));
        canvas_sub11_panel.setPreferredSize(new java.awt.Dimension(60, 185));
        canvas_sub1_panel.add(canvas_sub11_panel);

        canvas_sub12_panel.setLayout(new javax.swing.BoxLayout(canvas_sub12_panel, javax.swing.BoxLayout.Y_AXIS));

        // The 185-high column holds 20 + 30 + 20 + 55 + 20 + 40 = 185 px, so it is exactly full.
        canvas_sub12_panel.setMaximumSize(new java.awt.Dimension(310, 185));
        canvas_sub12_panel.setMinimumSize(new java.awt.Dimension(310, 185));
        canvas_sub12_panel.setPreferredSize(new java.awt.Dimension(310, 185));
        canvas_sub121_panel.setLayout(new javax.swing.BoxLayout(canvas_sub121_panel, javax.swing.BoxLayout.X_AXIS));

        canvas_sub121_panel.setBackground(new java.awt.Color(255, 255, 224));
        canvas_sub121_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        canvas_sub121_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        canvas_sub121_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        canvas_sub121_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        canvas_sub121_label.setForeground(new java.awt.Color(102, 102, 102));
        // This label is plain text without an "<html>" prefix, so it is never wrapped. It must fit
        // on one line within 310 px, or JLabel truncates it with "...".
        canvas_sub121_label.setText("Choose background image from file.");
        canvas_sub121_label.setMaximumSize(new java.awt.Dimension(310, 14));
        canvas_sub121_label.setMinimumSize(new java.awt.Dimension(310, 14));
        canvas_sub121_label.setPreferredSize(new java.awt.Dimension(310, 14));
        canvas_sub121_panel.add(canvas_sub121_label);

        canvas_sub12_panel.add(canvas_sub121_panel);

        // The image row is a 290-wide label cell plus a 20-wide button cell, 310 px in total.
        canvas_sub122_panel.setLayout(new javax.swing.BoxLayout(canvas_sub122_panel, javax.swing.BoxLayout.X_AXIS));

        canvas_sub122_panel.setMaximumSize(new java.awt.Dimension(310, 30));
        canvas_sub122_panel.setMinimumSize(new java.awt.Dimension(310, 30));
        canvas_sub122_panel.setPreferredSize(new java.awt.Dimension(310, 30));
        canvas_sub1221_panel.setMaximumSize(new java.awt.Dimension(290, 30));
        canvas_sub1221_panel.setMinimumSize(new java.awt.Dimension(290, 30));
        canvas_sub1221_panel.setPreferredSize(new java.awt.Dimension(290, 30));
        // JLabel treats text as HTML only when it starts with "<html>", so "<no file selected>" is
        // shown literally, angle brackets included. The text is a fixed placeholder, not a path
        // read from config.
        canvas_sub1221_label.setText("<no file selected>");
        canvas_sub1221_label.setMaximumSize(new java.awt.Dimension(290, 20));
        canvas_sub1221_label.setMinimumSize(new java.awt.Dimension(290, 20));
        canvas_sub1221_label.setPreferredSize(new java.awt.Dimension(290, 20));
        canvas_sub1221_panel.add(canvas_sub1221_label);

        canvas_sub122_panel.add(canvas_sub1221_panel);

        canvas_sub1222_panel.setMaximumSize(new java.awt.Dimension(20, 30));
        canvas_sub1222_panel.setMinimumSize(new java.awt.Dimension(20, 30));
        canvas_sub1222_panel.setPreferredSize(new java.awt.Dimension(20, 30));
        // Opens the chooser built in postInit. A confirmed pick sets both bgImageFile and bgImage.
        canvas_sub1222_button.setText("...");
        canvas_sub1222_button.setMaximumSize(new java.awt.Dimension(20, 20));
        canvas_sub1222_button.setMinimumSize(new java.awt.Dimension(20, 20));
        canvas_sub1222_button.setPreferredSize(new java.awt.Dimension(20, 20));
        canvas_sub1222_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                canvas_sub1222_buttonActionPerformed(evt);
            }
        });

        // Added without constraints. The cell keeps JPanel's default FlowLayout, which places the
        // 20x20 button with its 5-px gap above it inside the 30-high cell.
        canvas_sub1222_panel.add(canvas_sub1222_button);

        canvas_sub122_panel.add(canvas_sub1222_panel);

        canvas_sub12_panel.add(canvas_sub122_panel);

        canvas_sub123_panel.setLayout(new javax.swing.BoxLayout(canvas_sub123_panel, javax.swing.BoxLayout.X_AXIS));

        canvas_sub123_panel.setBackground(new java.awt.Color(255, 255, 224));
        canvas_sub123_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        canvas_sub123_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        canvas_sub123_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        canvas_sub123_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        canvas_sub123_label.setForeground(new java.awt.Color(102, 102, 102));
        // Plain text without an "<html>" prefix, so like the image note above it must fit on one
        // 310-px line.
        canvas_sub123_label.setText("Choose background color for 2D and 3D visualization.");
        canvas_sub123_label.setMaximumSize(new java.awt.Dimension(310, 14));
        canvas_sub123_label.setMinimumSize(new java.awt.Dimension(310, 14));
        canvas_sub123_label.setPreferredSize(new java.awt.Dimension(310, 14));
        canvas_sub123_panel.add(canvas_sub123_label);

        canvas_sub12_panel.add(canvas_sub123_panel);

        // The 2D and 3D colour boxes sit side by side: 130 + 130 = 260 of 310.
        canvas_sub124_panel.setLayout(new javax.swing.BoxLayout(canvas_sub124_panel, javax.swing.BoxLayout.X_AXIS));

        canvas_sub124_panel.setMaximumSize(new java.awt.Dimension(310, 55));
        canvas_sub124_panel.setMinimumSize(new java.awt.Dimension(310, 55));
        canvas_sub124_panel.setPreferredSize(new java.awt.Dimension(310, 55));
        canvas_sub1241_panel.setLayout(new javax.swing.BoxLayout(canvas_sub1241_panel, javax.swing.BoxLayout.X_AXIS));

        // The box's caption is taken as written. Its colour sample and "..." button edit
        // bg2DColor.
        canvas_sub1241_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("2D/SD Simulator"));
        canvas_sub1241_panel.setMaximumSize(new java.awt.Dimension(130, 55));
        canvas_sub1241_panel.setMinimumSize(new java.awt.Dimension(130, 55));
        canvas_sub1241_panel.setPreferredSize(new java.awt.Dimension(130, 55));
        canvas_sub12411_panel.setLayout(new javax.swing.BoxLayout(canvas_sub12411_panel, javax.swing.BoxLayout.X_AXIS));

        canvas_sub12411_panel.setMaximumSize(new java.awt.Dimension(50, 30));
        canvas_sub12411_panel.setMinimumSize(new java.awt.Dimension(50, 30));
        canvas_sub12411_panel.setPreferredSize(new java.awt.Dimension(50, 30));
        canvas_sub12411_label.setText("Color:");
        canvas_sub12411_label.setFocusTraversalPolicyProvider(true);
        canvas_sub12411_label.setMaximumSize(new java.awt.Dimension(40, 20));
        canvas_sub12411_label.setMinimumSize(new java.awt.Dimension(40, 20));
        canvas_sub12411_label.setPreferredSize(new java.awt.Dimension(40, 20));
        canvas_sub12411_panel.add(canvas_sub12411_label);

        canvas_sub1241_panel.add(canvas_sub12411_panel);

        canvas_sub12412_panel.setLayout(new java.awt.BorderLayout());

        // The 2D colour sample starts white and the 3D sample below starts black. Both are
        // constants set here, not read from config.
        canvas_sub12412_panel.setBackground(new java.awt.Color(255, 255, 255));
        canvas_sub12412_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        canvas_sub12412_panel.setMaximumSize(new java.awt.Dimension(30, 30));
        canvas_sub12412_panel.setMinimumSize(new java.awt.Dimension(30, 30));
        canvas_sub12412_panel.setPreferredSize(new java.awt.Dimension(30, 30));
        canvas_sub1241_panel.add(canvas_sub12412_panel);

        canvas_sub12413_panel.setLayout(new java.awt.GridBagLayout());

        canvas_sub12413_panel.setMaximumSize(new java.awt.Dimension(30, 30));
        canvas_sub12413_panel.setMinimumSize(new java.awt.Dimension(30, 30));
        canvas_sub12413_panel.setPreferredSize(new java.awt.Dimension(30, 30));
        canvas_sub12413_button.setText("...");
        canvas_sub12413_button.setMaximumSize(new java.awt.Dimension(20, 20));
        canvas_sub12413_button.setMinimumSize(new java.awt.Dimension(20, 20));
        canvas_sub12413_button.setPreferredSize(new java.awt.Dimension(20, 20));
        canvas_sub12413_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                canvas_sub12413_buttonActionPerformed(evt);
            }
        });

        canvas_sub12413_panel.add(canvas_sub12413_button, new java.awt.GridBagConstraints());

        canvas_sub1241_panel.add(canvas_sub12413_panel);

        canvas_sub124_panel.add(canvas_sub1241_panel);

        canvas_sub1242_panel.setLayout(new javax.swing.BoxLayout(canvas_sub1242_panel, javax.swing.BoxLayout.X_AXIS));

        // The 3D box's sample and "..." button edit bg3DColor.
        canvas_sub1242_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("3D"));
        canvas_sub1242_panel.setMaximumSize(new java.awt.Dimension(130, 55));
        canvas_sub1242_panel.setMinimumSize(new java.awt.Dimension(130, 55));
        canvas_sub1242_panel.setPreferredSize(new java.awt.Dimension(130, 55));
        // Only the maximum size is set on this cell. Its default FlowLayout therefore sizes it
        // from the 40x20 label plus gaps.
        canvas_sub12421_panel.setMaximumSize(new java.awt.Dimension(50, 30));
        canvas_sub12421__label.setText("Color:");
        canvas_sub12421__label.setFocusTraversalPolicyProvider(true);
        canvas_sub12421__label.setMaximumSize(new java.awt.Dimension(40, 20));
        canvas_sub12421__label.setMinimumSize(new java.awt.Dimension(40, 20));
        canvas_sub12421__label.setPreferredSize(new java.awt.Dimension(40, 20));
        canvas_sub12421_panel.add(canvas_sub12421__label);

        canvas_sub1242_panel.add(canvas_sub12421_panel);

        canvas_sub12422_panel.setLayout(new java.awt.BorderLayout());

        canvas_sub12422_panel.setBackground(new java.awt.Color(0, 0, 0));
        canvas_sub12422_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        canvas_sub12422_panel.setMaximumSize(new java.awt.Dimension(30, 30));
        canvas_sub12422_panel.setMinimumSize(new java.awt.Dimension(30, 30));
        canvas_sub12422_panel.setPreferredSize(new java.awt.Dimension(30, 30));
        canvas_sub1242_panel.add(canvas_sub12422_panel);

        canvas_sub12423_panel.setLayout(new java.awt.GridBagLayout());

        // Only the maximum size is set on this cell, unlike the pinned 30x30 button cell of the 2D
        // box.
        canvas_sub12423_panel.setMaximumSize(new java.awt.Dimension(30, 30));
        canvas_sub12423_button.setText("...");
        canvas_sub12423_button.setMaximumSize(new java.awt.Dimension(20, 20));
        canvas_sub12423_button.setMinimumSize(new java.awt.Dimension(20, 20));
        canvas_sub12423_button.setPreferredSize(new java.awt.Dimension(20, 20));
        canvas_sub12423_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                canvas_sub12423_buttonActionPerformed(evt);
            }
        });

        canvas_sub12423_panel.add(canvas_sub12423_button, new java.awt.GridBagConstraints());

        canvas_sub1242_panel.add(canvas_sub12423_panel);

        canvas_sub124_panel.add(canvas_sub1242_panel);

        canvas_sub12_panel.add(canvas_sub124_panel);

        canvas_sub125_panel.setLayout(new javax.swing.BoxLayout(canvas_sub125_panel, javax.swing.BoxLayout.X_AXIS));

        canvas_sub125_panel.setBackground(new java.awt.Color(255, 255, 224));
        canvas_sub125_panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        canvas_sub125_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        canvas_sub125_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        canvas_sub125_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        canvas_sub125_label.setForeground(new java.awt.Color(102, 102, 102));
        // This note repeats the colour note above, and it heads the two background-image check
        // boxes.
        canvas_sub125_label.setText("Choose background color for 2D and 3D visualization.");
        canvas_sub125_label.setMaximumSize(new java.awt.Dimension(310, 14));
        canvas_sub125_label.setMinimumSize(new java.awt.Dimension(310, 14));
        canvas_sub125_label.setPreferredSize(new java.awt.Dimension(310, 14));
        canvas_sub125_panel.add(canvas_sub125_label);

        canvas_sub12_panel.add(canvas_sub125_panel);

        canvas_sub126_panel.setLayout(new javax.swing.BoxLayout(canvas_sub126_panel, javax.swing.BoxLayout.Y_AXIS));

        canvas_sub126_panel.setMaximumSize(new java.awt.Dimension(310, 40));
        canvas_sub126_panel.setMinimumSize(new java.awt.Dimension(310, 40));
        canvas_sub126_panel.setPreferredSize(new java.awt.Dimension(310, 40));
        canvas_sub1261_panel.setLayout(new javax.swing.BoxLayout(canvas_sub1261_panel, javax.swing.BoxLayout.X_AXIS));

        canvas_sub1261_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        canvas_sub1261_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        canvas_sub1261_panel.setPreferredSize(new java.awt.Dimension(310, 25));
        canvas_sub1261_panel.setRequestFocusEnabled(false);
        // The two background-image check boxes are independent, so the image can be enabled for
        // one view, both, or neither.
        canvas_sub1261_checkbox.setText("Use background image with 2D/3D Simulator visualization");
        canvas_sub1261_checkbox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        canvas_sub1261_checkbox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        canvas_sub1261_checkbox.setMaximumSize(new java.awt.Dimension(310, 20));
        canvas_sub1261_checkbox.setMinimumSize(new java.awt.Dimension(310, 20));
        canvas_sub1261_checkbox.setPreferredSize(new java.awt.Dimension(310, 20));
        canvas_sub1261_checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                canvas_sub1261_checkboxActionPerformed(evt);
            }
        });

        canvas_sub1261_panel.add(canvas_sub1261_checkbox);

        canvas_sub126_panel.add(canvas_sub1261_panel);

        canvas_sub1262_panel.setLayout(new javax.swing.BoxLayout(canvas_sub1262_panel, javax.swing.BoxLayout.X_AXIS));

        canvas_sub1262_panel.setMaximumSize(new java.awt.Dimension(310, 20));
        canvas_sub1262_panel.setMinimumSize(new java.awt.Dimension(310, 20));
        canvas_sub1262_panel.setPreferredSize(new java.awt.Dimension(310, 20));
        canvas_sub1262_checkbox.setText("Use background image with 3D visualization");
        canvas_sub1262_checkbox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        canvas_sub1262_checkbox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        canvas_sub1262_checkbox.setMaximumSize(new java.awt.Dimension(310, 20));
        canvas_sub1262_checkbox.setMinimumSize(new java.awt.Dimension(310, 20));
        canvas_sub1262_checkbox.setPreferredSize(new java.awt.Dimension(310, 20));
        canvas_sub1262_checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                canvas_sub1262_checkboxActionPerformed(evt);
            }
        });

        canvas_sub1262_panel.add(canvas_sub1262_checkbox);

        canvas_sub126_panel.add(canvas_sub1262_panel);

        canvas_sub12_panel.add(canvas_sub126_panel);

        canvas_sub1_panel.add(canvas_sub12_panel);

        config_canvas_panel.add(canvas_sub1_panel);

        // Added as the fifth tab.
        config_main_tab_pane.addTab("Canvas", config_canvas_panel);

        // The Export page holds one titled directory group plus an empty filler block.
        config_export_panel.setLayout(new javax.swing.BoxLayout(config_export_panel, javax.swing.BoxLayout.Y_AXIS));

        config_export_panel.setMaximumSize(new java.awt.Dimension(390, 215));
        config_export_panel.setMinimumSize(new java.awt.Dimension(390, 215));
        config_export_panel.setPreferredSize(new java.awt.Dimension(390, 215));
        export_sub1_panel.setLayout(new javax.swing.BoxLayout(export_sub1_panel, javax.swing.BoxLayout.X_AXIS));

        export_sub1_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Export Directory"));
        export_sub1_panel.setMaximumSize(new java.awt.Dimension(390, 85));
        export_sub1_panel.setMinimumSize(new java.awt.Dimension(390, 85));
        export_sub1_panel.setPreferredSize(new java.awt.Dimension(390, 85));
        export_sub11_panel.setMaximumSize(new java.awt.Dimension(60, 60));
        export_sub11_panel.setMinimumSize(new java.awt.Dimension(60, 60));
        export_sub11_panel.setPreferredSize(new java.awt.Dimension(60, 60));
        export_sub1_panel.add(export_sub11_panel);

        export_sub12_panel.setLayout(new javax.swing.BoxLayout(export_sub12_panel, javax.swing.BoxLayout.Y_AXIS));

        export_sub12_panel.setMaximumSize(new java.awt.Dimension(310, 60));
        export_sub12_panel.setMinimumSize(new java.awt.Dimension(310, 60));
        export_sub12_panel.setPreferredSize(new java.awt.Dimension(60, 60));
        export_sub121_panel.setLayout(new javax.swing.BoxLayout(export_sub121_panel, javax.swing.BoxLayout.X_AXIS));

        // This help box has the yellow background but no etched border, unlike the other help
        // boxes.
        export_sub121_panel.setBackground(new java.awt.Color(255, 255, 224));
        export_sub121_panel.setMaximumSize(new java.awt.Dimension(310, 30));
        export_sub121_panel.setMinimumSize(new java.awt.Dimension(310, 30));
        export_sub121_panel.setPreferredSize(new java.awt.Dimension(310, 30));
        export_sub121_label.setForeground(new java.awt.Color(102, 102, 102));
        export_sub121_label.setText("Choose the directory the export files will be saved into.");
        export_sub121_label.setMaximumSize(new java.awt.Dimension(310, 14));
        export_sub121_label.setMinimumSize(new java.awt.Dimension(310, 14));
        export_sub121_label.setPreferredSize(new java.awt.Dimension(310, 14));
        export_sub121_panel.add(export_sub121_label);

        export_sub12_panel.add(export_sub121_panel);

        // The directory row is a 290-wide label cell plus a 20-wide button cell, 310 px in total.
        export_sub122_panel.setLayout(new javax.swing.BoxLayout(export_sub122_panel, javax.swing.BoxLayout.X_AXIS));

        export_sub122_panel.setMaximumSize(new java.awt.Dimension(310, 30));
        export_sub122_panel.setMinimumSize(new java.awt.Dimension(310, 30));
        export_sub122_panel.setPreferredSize(new java.awt.Dimension(310, 30));
        export_sub1221_panel.setMaximumSize(new java.awt.Dimension(290, 30));
        export_sub1221_panel.setMinimumSize(new java.awt.Dimension(290, 30));
        export_sub1221_panel.setPreferredSize(new java.awt.Dimension(290, 30));
        // "<no file selected>" is the same literal placeholder as on the Canvas page. It is not
        // HTML, because it does not start with "<html>".
        export_sub1221_label.setText("<no file selected>");
        export_sub1221_label.setMaximumSize(new java.awt.Dimension(290, 20));
        export_sub1221_label.setMinimumSize(new java.awt.Dimension(290, 20));
        export_sub1221_label.setPreferredSize(new java.awt.Dimension(290, 20));
        export_sub1221_panel.add(export_sub1221_label);

        export_sub122_panel.add(export_sub1221_panel);

        export_sub1222_panel.setLayout(new javax.swing.BoxLayout(export_sub1222_panel, javax.swing.BoxLayout.X_AXIS));

        export_sub1222_panel.setMaximumSize(new java.awt.Dimension(20, 30));
        export_sub1222_panel.setMinimumSize(new java.awt.Dimension(20, 30));
        export_sub1222_panel.setPreferredSize(new java.awt.Dimension(20, 30));
        export_sub1222_button.setText("...");
        export_sub1222_button.setMaximumSize(new java.awt.Dimension(20, 20));
        export_sub1222_button.setMinimumSize(new java.awt.Dimension(20, 20));
        export_sub1222_button.setPreferredSize(new java.awt.Dimension(20, 20));
        // The "..." button for the export directory. Clicks go to
        // export_sub1222_buttonActionPerformed.
        export_sub1222_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                export_sub1222_buttonActionPerformed(evt);
            }
        });

        export_sub1222_panel.add(export_sub1222_button);

        export_sub122_panel.add(export_sub1222_panel);

        export_sub12_panel.add(export_sub122_panel);

        export_sub1_panel.add(export_sub12_panel);

        config_export_panel.add(export_sub1_panel);

        // This is an empty 390x310 block with no children. It only occupies the space below the
        // Export Directory group.
        export_sub2_panel.setMaximumSize(new java.awt.Dimension(390, 310));
        export_sub2_panel.setMinimumSize(new java.awt.Dimension(390, 310));
        export_sub2_panel.setPreferredSize(new java.awt.Dimension(390, 310));
        config_export_panel.add(export_sub2_panel);

        // Added as the sixth and last tab, index 5.
        config_main_tab_pane.addTab("Export", config_export_panel);

        // The tab pane goes into CENTER, so it takes all the height that the control bar at SOUTH
        // does not use.
        config_main_panel.add(config_main_tab_pane, java.awt.BorderLayout.CENTER);

        config_main_tab_pane.getAccessibleContext().setAccessibleParent(config_main_tab_pane);

        // The control bar is pinned to 400x33 and placed at SOUTH of the main panel.
        config_control_panel.setLayout(new java.awt.BorderLayout());

        config_control_panel.setMaximumSize(new java.awt.Dimension(400, 33));
        config_control_panel.setMinimumSize(new java.awt.Dimension(400, 33));
        config_control_panel.setPreferredSize(new java.awt.Dimension(400, 33));
        // The empty left area of the control bar.
        config_control_default_panel.setLayout(new java.awt.BorderLayout());

        config_control_default_panel.setMaximumSize(new java.awt.Dimension(169, 30));
        config_control_default_panel.setMinimumSize(new java.awt.Dimension(169, 30));
        config_control_default_panel.setOpaque(false);
        config_control_default_panel.setPreferredSize(new java.awt.Dimension(169, 30));
        // The bar is split as WEST 169 + EAST 231 = 400, its full width. The left area stays
        // empty, which pushes the three buttons to the right edge.
        config_control_panel.add(config_control_default_panel, java.awt.BorderLayout.WEST);

        // The button area is three 77-wide cells: 3 × 77 = 231. OK goes WEST, Cancel CENTER and
        // Apply EAST.
        config_control_button_panel.setLayout(new java.awt.BorderLayout());

        config_control_button_panel.setMaximumSize(new java.awt.Dimension(231, 30));
        config_control_button_panel.setMinimumSize(new java.awt.Dimension(231, 30));
        config_control_button_panel.setPreferredSize(new java.awt.Dimension(231, 30));
        config_control_button_sub1_panel.setMaximumSize(new java.awt.Dimension(77, 29));
        config_control_button_sub1_panel.setMinimumSize(new java.awt.Dimension(77, 29));
        config_control_button_sub1_panel.setPreferredSize(new java.awt.Dimension(77, 29));
        config_control_button_sub1_panel.setRequestFocusEnabled(false);
        // setLabel sets the button text, the same as setText.
        ok_button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        ok_button.setLabel("OK");
        // Each button is 75x23 inside a 77x29 cell that keeps JPanel's default FlowLayout.
        ok_button.setMaximumSize(new java.awt.Dimension(75, 23));
        ok_button.setMinimumSize(new java.awt.Dimension(75, 23));
        ok_button.setPreferredSize(new java.awt.Dimension(75, 23));
        // OK forwards to ok_buttonActionPerformed, Cancel to cancel_buttonActionPerformed and
        // Apply to apply_buttonActionPerformed.
        ok_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ok_buttonActionPerformed(evt);
            }
        });

        config_control_button_sub1_panel.add(ok_button);

        config_control_button_panel.add(config_control_button_sub1_panel, java.awt.BorderLayout.WEST);

        config_control_button_sub2_panel.setMaximumSize(new java.awt.Dimension(77, 29));
        config_control_button_sub2_panel.setMinimumSize(new java.awt.Dimension(77, 29));
        config_control_button_sub2_panel.setPreferredSize(new java.awt.Dimension(77, 29));
        cancel_button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        cancel_button.setLabel("Cancel");
        cancel_button.setMaximumSize(new java.awt.Dimension(75, 23));
        cancel_button.setMinimumSize(new java.awt.Dimension(75, 23));
        cancel_button.setPreferredSize(new java.awt.Dimension(75, 23));
        cancel_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancel_buttonActionPerformed(evt);
            }
        });

        config_control_button_sub2_panel.add(cancel_button);

        config_control_button_panel.add(config_control_button_sub2_panel, java.awt.BorderLayout.CENTER);

        config_control_button_sub3_panel.setMaximumSize(new java.awt.Dimension(77, 29));
        config_control_button_sub3_panel.setMinimumSize(new java.awt.Dimension(77, 29));
        config_control_button_sub3_panel.setPreferredSize(new java.awt.Dimension(77, 29));
        config_control_button_sub3_panel.setRequestFocusEnabled(false);
        // Apply is the only button in the bar drawn without a border.
        apply_button.setBorderPainted(false);
        apply_button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        apply_button.setLabel("Apply");
        apply_button.setMaximumSize(new java.awt.Dimension(75, 23));
        apply_button.setMinimumSize(new java.awt.Dimension(75, 23));
        apply_button.setPreferredSize(new java.awt.Dimension(75, 23));
        apply_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                apply_buttonActionPerformed(evt);
            }
        });

        config_control_button_sub3_panel.add(apply_button);

        config_control_button_panel.add(config_control_button_sub3_panel, java.awt.BorderLayout.EAST);

        config_control_panel.add(config_control_button_panel, java.awt.BorderLayout.EAST);

        config_main_panel.add(config_control_panel, java.awt.BorderLayout.SOUTH);

        // The main panel is the content pane's only child. FlowLayout places it at its 400x500
        // preferred size.
        getContentPane().add(config_main_panel);

        // pack() sizes the frame from the preferred sizes of everything added above, so it must
        // stay the last step. Components added after it are not measured until another pack or
        // validate. With setResizable(false), the size computed here is the size the user sees.
        pack();
    }
         
	
	/**
	 * The panel is emptied first so the new combo box replaces the old one instead of sitting next
	 * to it.
	 */
	private void initLinkDetailsCombobox() {
		link_details_sub1222_panel.removeAll();		
		
        // DefaultComboBoxModel starts empty, so getSelectedItem returns null until
        // setRelationDetailProperties adds an item.
        link_details_sub1222_combobox = new JComboBox<backend.properties.RelationStringProperty>();
        // Minimum, maximum and preferred sizes are all 200 x 25, so the layout keeps the box at
        // that size.
        link_details_sub1222_combobox.setMaximumSize(new java.awt.Dimension(200, 25));
        link_details_sub1222_combobox.setMinimumSize(new java.awt.Dimension(200, 25));
        link_details_sub1222_combobox.setPreferredSize(new java.awt.Dimension(200, 25));
        // The listener is attached while the box is still empty. That way the first addItem, which
        // selects the added item, already reaches link_details_sub1222_comboboxActionPerformed and
        // loads the radio buttons.
        link_details_sub1222_combobox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                link_details_sub1222_comboboxActionPerformed(evt);
            }
        });
        
        // The default GridBagConstraints centre the 200x25 box in its holder.
        link_details_sub1222_panel.add(link_details_sub1222_combobox, new java.awt.GridBagConstraints());
           
        // The component tree changed after the panel was shown, so layout and painting are
        // refreshed.
        link_details_sub1222_combobox.validate();
        link_details_sub1222_combobox.repaint();
	}
	
	/**
	 * The node-detail counterpart of initLinkDetailsCombobox. It runs once during layout and again
	 * at the start of every setDynamicAuthorDetailProperties call, each time leaving a new, empty
	 * combo box in the holder.
	 */
	private void initDynamicNodeDetailsCombobox() {
		// Clears the holder so that only the newest combo box is inside it. Without this, each
		// call would add another box next to the previous one.
		dynamic_node_details_sub1222_panel.removeAll();		
		
        dynamic_node_details_sub1222_combobox = new JComboBox<backend.properties.DynamicAuthorStringProperty>();
        dynamic_node_details_sub1222_combobox.setMaximumSize(new java.awt.Dimension(200, 25));
        dynamic_node_details_sub1222_combobox.setMinimumSize(new java.awt.Dimension(200, 25));
        dynamic_node_details_sub1222_combobox.setPreferredSize(new java.awt.Dimension(200, 25));
        // Wired while the box is empty, so the first addItem in setDynamicAuthorDetailProperties
        // reaches dynamic_node_details_sub1222_comboboxActionPerformed.
        dynamic_node_details_sub1222_combobox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_sub1222_comboboxActionPerformed(evt);
            }
        });
        
        dynamic_node_details_sub1222_panel.add(dynamic_node_details_sub1222_combobox, new java.awt.GridBagConstraints());
           
        // validate lays out the new box and repaint schedules a redraw, because the holder may
        // already be on screen when this runs a second time.
        dynamic_node_details_sub1222_combobox.validate();
        dynamic_node_details_sub1222_combobox.repaint();
	}

    /**
     * The two type checkboxes act as a pair: ticking one clears the other. Here the selected
     * property gets calculation type 1 while this checkbox is ticked and 0 otherwise, matching
     * how the combo box handler shows it.
     */
    protected void dynamic_node_details_type_sent_recieved_checkboxActionPerformed(ActionEvent evt) {
    	// Read inside the action handler, after the click has toggled the box, so isSelected gives
    	// the new state.
    	boolean isSelected = dynamic_node_details_type_sent_recieved_checkbox.isSelected();
    	
    	// Keeps the pair opposite. Ticking this box clears "Linkevents sent", and unticking it
    	// ticks "Linkevents sent", so after any click exactly one of the two is on.
    	dynamic_node_details_type_sent_checkbox.setSelected( !isSelected );
    	
    	// With no author detail in the combo box, only the checkboxes change and no property is
    	// updated.
    	if( dynamic_node_details_sub1222_combobox.getSelectedItem() != null ) {
    		backend.properties.DynamicAuthorStringProperty prop = (backend.properties.DynamicAuthorStringProperty) dynamic_node_details_sub1222_combobox.getSelectedItem();
    		// Ticked means SENT_RECIEVED and unticked means SENT. The property changes at once,
    		// not on Apply, and Cancel does not undo it.
    		prop.setCalculationType( isSelected ? backend.properties.DynamicAuthorStringProperty.SENT_RECIEVED : backend.properties.DynamicAuthorStringProperty.SENT );
    	}    	
	}

	/**
	 * Counterpart of the handler above. Calculation type 0 is shown as this checkbox ticked when a
	 * property is loaded.
	 */
	protected void dynamic_node_details_type_sent_checkboxActionPerformed(ActionEvent evt) {
    	// Read after the click has toggled this box.
    	boolean isSelected = dynamic_node_details_type_sent_checkbox.isSelected();
    	
    	// The mirror of the other handler: a tick here clears "Linkevents sent & received", and an
    	// untick sets it.
    	dynamic_node_details_type_sent_recieved_checkbox.setSelected( !isSelected );
    	
    	if( dynamic_node_details_sub1222_combobox.getSelectedItem() != null ) {
    		backend.properties.DynamicAuthorStringProperty prop = (backend.properties.DynamicAuthorStringProperty) dynamic_node_details_sub1222_combobox.getSelectedItem();
    		// The reverse mapping: ticked means SENT and unticked means SENT_RECIEVED. Either
    		// handler therefore leaves the property matching whichever box is now ticked.
    		prop.setCalculationType( isSelected ? backend.properties.DynamicAuthorStringProperty.SENT : backend.properties.DynamicAuthorStringProperty.SENT_RECIEVED );
    	}
		
	}

	/**
	 * Rebuilds the link combo box from scratch, so items and listeners from an earlier call are
	 * dropped. When the first item is added, the empty box selects it and fires its action
	 * listener, which loads that property into the radio buttons.
	 */
	public void setRelationDetailProperties() {
    	// The rebuild comes first so that earlier items are gone. Without it, a second call would
    	// append the same details after the first set.
    	initLinkDetailsCombobox();
    	
    	// gui must be a CMXAnalyzer, otherwise this cast throws ClassCastException.
    	backend.genericElements.Discourse disc = ((client.frontend.analyzer.gui.CMXAnalyzer)gui).getDataControl().getDisc();
    	
    	// Up to five relation details. Null slots are skipped and the order of the rest is kept.
    	if( disc.RELATION_DETAIL1 != null ) {
    		// Items keep the order RELATION_DETAIL1 to 5. For example, with only details 1 and 3
    		// set, the box lists two items and selects detail 1. If all five are null, the box
    		// stays empty, and the radio handlers change nothing because setFunctionType ignores
    		// null.
    		link_details_sub1222_combobox.addItem( disc.RELATION_DETAIL1 );
    	}
    	
    	if( disc.RELATION_DETAIL2 != null ) {
    		link_details_sub1222_combobox.addItem( disc.RELATION_DETAIL2 );
    	}

    	if( disc.RELATION_DETAIL3 != null ) {
    		link_details_sub1222_combobox.addItem( disc.RELATION_DETAIL3 );
    	}
    	
    	if( disc.RELATION_DETAIL4 != null ) {
    		link_details_sub1222_combobox.addItem( disc.RELATION_DETAIL4 );
    	}
    	
    	if( disc.RELATION_DETAIL5 != null ) {
    		link_details_sub1222_combobox.addItem( disc.RELATION_DETAIL5 );
    	}
    }
	
	/**
	 * Like the DynamicAuthorStringProperty overload, this ignores a null prop, so the link
	 * handlers below do nothing while the combo box is empty.
	 */
	private void setFunctionType(backend.properties.RelationStringProperty prop, int type) {
		if( prop != null) {
			// Only the property changes here. The radio buttons already show the new choice from
			// the user's click.
			prop.setFunctionType(type);
		}
	}

	/**
	 * Sum is function type 1. The eight link handlers use 1 to 8 in the order sum, average,
	 * minimum, maximum, most often, least often, first, last. These are the numbers
	 * link_details_sub1222_comboboxActionPerformed compares against when it reloads the buttons.
	 */
	protected void link_details_sub1232_radiobutton_sumActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 1);
	}

	/**
	 * Average is function type 2.
	 */
	protected void link_details_sub1232_radiobutton_avgActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 2);
	}
	
	/**
	 * Minimum is function type 3.
	 */
	protected void link_details_sub1232_radiobutton_minActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 3);		
	}

	/**
	 * Maximum is function type 4, the last of the four types enabled only for numeric properties.
	 */
	protected void link_details_sub1232_radiobutton_maxActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 4);		
	}

	/**
	 * Most often is function type 5, although it sits below least often in the right column.
	 */
	protected void link_details_sub1233_radiobutton_mostoftenActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 5);		
	}

	/**
	 * Least often is function type 6, although it is the first button of the right column.
	 */
	protected void link_details_sub1233_radiobutton_leastoftenActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 6);				
	}

	/**
	 * First is function type 7.
	 */
	protected void link_details_sub1233_radiobutton_firstActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 7);				
	}

	/**
	 * Last is function type 8.
	 */
	protected void link_details_sub1233_radiobutton_lastActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 8);				
	}
	
	/**
	 * Colouring is stored only when a link detail is selected.
	 */
	protected void link_details_coloring_checkboxActionPerformed(ActionEvent evt) {
		// With no selection, the click only changes the box itself. The tick is not remembered,
		// and the next combo selection overwrites it from that property.
		if( link_details_sub1222_combobox.getSelectedItem() != null )
		((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem()).setSentimentColoring(
				link_details_coloring_checkbox.isSelected() );				
	}

	/**
	 * Syncs the controls to the property just selected. Function types 1 to 4 (sum, avg, min, max)
	 * and sentiment colouring are enabled only for numeric properties. Types 5 to 8 (most often,
	 * least often, first, last) stay enabled for every property. Any type outside 1 to 8 leaves
	 * all eight buttons unselected.
	 */
	protected void link_details_sub1222_comboboxActionPerformed(ActionEvent evt) {
		// Runs both when the user picks a detail and when the first addItem after a rebuild
		// selects one.
		backend.properties.RelationStringProperty prop =
			(backend.properties.RelationStringProperty) link_details_sub1222_combobox.getSelectedItem();
		
		// Read once and compared with 1 to 8 below. For example, type 6 selects only "least
		// often".
		int type = prop.getFunctionType();
		
		// setSelected fires no ActionEvent, so syncing the buttons here does not call the radio
		// handlers or write the type back. Because the eight buttons share a ButtonGroup, only the
		// setSelected(true) call changes the group's selection; setSelected(false) on a grouped
		// button leaves it unchanged.
		link_details_sub1232_radiobutton_sum.setSelected(type == 1);
		// For a non-numeric property the four numeric buttons are disabled. If the stored type is
		// 1 to 4, the matching button still shows as selected.
		link_details_sub1232_radiobutton_sum.setEnabled( prop.isNumeric() );
		link_details_sub1232_radiobutton_avg.setSelected(type == 2);
		link_details_sub1232_radiobutton_avg.setEnabled( prop.isNumeric() );
		link_details_sub1232_radiobutton_min.setSelected(type == 3);
		link_details_sub1232_radiobutton_min.setEnabled( prop.isNumeric() );
		link_details_sub1232_radiobutton_max.setSelected(type == 4);
		link_details_sub1232_radiobutton_max.setEnabled( prop.isNumeric() );
		// The four frequency and order buttons are never disabled by this handler.
		link_details_sub1233_radiobutton_mostoften.setSelected(type == 5);
		link_details_sub1233_radiobutton_leastoften.setSelected(type == 6);
		link_details_sub1233_radiobutton_first.setSelected(type == 7);
		link_details_sub1233_radiobutton_last.setSelected(type == 8);
		// The box shows the stored flag even when it is disabled for a non-numeric property.
		link_details_coloring_checkbox.setSelected( prop.isSentimentColoring() );
		link_details_coloring_checkbox.setEnabled( prop.isNumeric() );
	}
	
	/**
	 * Same rebuild as setRelationDetailProperties, for the author link event details. The first
	 * addItem selects that item and fires the combo box handler.
	 */
	public void setDynamicAuthorDetailProperties() {
    	initDynamicNodeDetailsCombobox();
    	
    	// gui must be a CMXAnalyzer, otherwise this cast throws ClassCastException.
    	backend.genericElements.Discourse disc = ((client.frontend.analyzer.gui.CMXAnalyzer)gui).getDataControl().getDisc();
    	
    	// Details 1 to 5 are added in order and null slots are skipped. The first item added
    	// becomes the selection and fires the combo handler.
    	if( disc.AUTHOR_LINKEVENT_DETAIL1 != null ) {
    		dynamic_node_details_sub1222_combobox.addItem( disc.AUTHOR_LINKEVENT_DETAIL1 );
    	}
    	
    	if( disc.AUTHOR_LINKEVENT_DETAIL2 != null ) {
    		dynamic_node_details_sub1222_combobox.addItem( disc.AUTHOR_LINKEVENT_DETAIL2 );
    	}

    	if( disc.AUTHOR_LINKEVENT_DETAIL3 != null ) {
    		dynamic_node_details_sub1222_combobox.addItem( disc.AUTHOR_LINKEVENT_DETAIL3 );
    	}
    	
    	if( disc.AUTHOR_LINKEVENT_DETAIL4 != null ) {
    		dynamic_node_details_sub1222_combobox.addItem( disc.AUTHOR_LINKEVENT_DETAIL4 );
    	}
    	
    	if( disc.AUTHOR_LINKEVENT_DETAIL5 != null ) {
    		dynamic_node_details_sub1222_combobox.addItem( disc.AUTHOR_LINKEVENT_DETAIL5 );
    	}
    }
	
	/**
	 * The overload for node-detail properties. Java picks it over the RelationStringProperty
	 * version from the static type of the cast in each caller.
	 */
	private void setFunctionType(backend.properties.DynamicAuthorStringProperty prop, int type) {
		if( prop != null) {
			prop.setFunctionType(type);
		}
	}

	/**
	 * Same 1-to-8 numbering as the link handlers: sum is 1.
	 */
	protected void dynamic_node_details_sub1232_radiobutton_sumActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 1);
	}

	protected void dynamic_node_details_sub1232_radiobutton_avgActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 2);
	}
	
	protected void dynamic_node_details_sub1232_radiobutton_minActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 3);		
	}

	protected void dynamic_node_details_sub1232_radiobutton_maxActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 4);		
	}

	protected void dynamic_node_details_sub1233_radiobutton_mostoftenActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 5);		
	}

	protected void dynamic_node_details_sub1233_radiobutton_leastoftenActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 6);				
	}

	protected void dynamic_node_details_sub1233_radiobutton_firstActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 7);				
	}

	protected void dynamic_node_details_sub1233_radiobutton_lastActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 8);				
	}
	
	/**
	 * Stores the colouring tick into the selected author property straight away.
	 */
	protected void dynamic_node_details_coloring_checkboxActionPerformed(ActionEvent evt) {
		// Colouring is stored only when an author detail is selected.
		if( dynamic_node_details_sub1222_combobox.getSelectedItem() != null )
		((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem()).setSentimentColoring(
				dynamic_node_details_coloring_checkbox.isSelected() );				
	}

	/**
	 * Same sync as for links, plus the calculation type: 0 ticks the sent checkbox, and any other
	 * value ticks the sent and received one.
	 */
	protected void dynamic_node_details_sub1222_comboboxActionPerformed(ActionEvent evt) {
		// The combo box is built with DynamicAuthorStringProperty as its element type in
		// initDynamicNodeDetailsCombobox, which is the type this cast expects.
		backend.properties.DynamicAuthorStringProperty prop =
			(backend.properties.DynamicAuthorStringProperty) dynamic_node_details_sub1222_combobox.getSelectedItem();
		
		// Assumes a selected item. An empty combo box yields null here.
		int type = prop.getFunctionType();
		
		// Same select-and-enable rules as the link handler, applied to the node-page buttons and
		// colouring box.
		dynamic_node_details_sub1232_radiobutton_sum.setSelected(type == 1);
		dynamic_node_details_sub1232_radiobutton_sum.setEnabled( prop.isNumeric() );
		dynamic_node_details_sub1232_radiobutton_avg.setSelected(type == 2);
		dynamic_node_details_sub1232_radiobutton_avg.setEnabled( prop.isNumeric() );
		dynamic_node_details_sub1232_radiobutton_min.setSelected(type == 3);
		dynamic_node_details_sub1232_radiobutton_min.setEnabled( prop.isNumeric() );
		dynamic_node_details_sub1232_radiobutton_max.setSelected(type == 4);
		dynamic_node_details_sub1232_radiobutton_max.setEnabled( prop.isNumeric() );
		dynamic_node_details_sub1233_radiobutton_mostoften.setSelected(type == 5);
		dynamic_node_details_sub1233_radiobutton_leastoften.setSelected(type == 6);
		dynamic_node_details_sub1233_radiobutton_first.setSelected(type == 7);
		dynamic_node_details_sub1233_radiobutton_last.setSelected(type == 8);
		dynamic_node_details_coloring_checkbox.setSelected( prop.isSentimentColoring() );
		dynamic_node_details_coloring_checkbox.setEnabled( prop.isNumeric() );
		
		// calculationType
		if( prop.getCalculationType() == backend.properties.DynamicAuthorStringProperty.SENT ) {
			// Setting both boxes here fires no ActionEvent, so the two pair handlers do not run
			// and the property's calculation type is not rewritten.
			dynamic_node_details_type_sent_checkbox.setSelected(true);
			dynamic_node_details_type_sent_recieved_checkbox.setSelected(false);
		}
		else {
			dynamic_node_details_type_sent_checkbox.setSelected(false);
			dynamic_node_details_type_sent_recieved_checkbox.setSelected(true);
		}
	}
	
	/**
	 * Lets the user pick a directory only, not a file.
	 */
	private void export_sub1222_buttonActionPerformed(java.awt.event.ActionEvent evt) {
		// A new chooser on each click, so it opens in its default folder unless exportDirectory
		// pre-selects an existing directory.
		JFileChooser dirChooser = new JFileChooser();
		dirChooser.setDialogTitle("Choose Export Directory");
		// DIRECTORIES_ONLY means only directories can be chosen, so getSelectedFile returns a
		// directory.
		dirChooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
				
		// Opens at the previous choice only if that directory still exists.
		if( exportDirectory != null && exportDirectory.exists() )
			dirChooser.setSelectedFile( exportDirectory );

		// showOpenDialog blocks until the chooser closes. Any return other than APPROVE_OPTION,
		// such as cancel, leaves exportDirectory and the label as they were.
		int choice = dirChooser.showOpenDialog( this );
		
		if( choice == JFileChooser.APPROVE_OPTION ) {
			try {
				exportDirectory = dirChooser.getSelectedFile();
				// The "<html><body>" prefix makes the label and tooltip render as HTML. The label
				// shows the directory name and the tooltip shows the full path.
				export_sub1221_label.setText("<html><body>" + exportDirectory.getName());
				export_sub1221_label.setToolTipText("<html><body>" + exportDirectory.getAbsolutePath() );
			}
			catch(Exception e) {
				// If anything fails, the choice is cleared so no half-set directory is kept.
				exportDirectory = null;
				e.printStackTrace();
				new MessageDialog(this).showError("<html><body>Unknown error occured while choosing export directory!");
			}
		}		
	}
	
	/**
	 * showDialog returns null on cancel, so the previous colour is kept. The preview panel is
	 * repainted with whichever colour is current.
	 */
	private void colouring_sub22313_buttonActionPerformed(ActionEvent evt) {
    	// The chooser opens with the current nodeLabelColor preselected. It is modal, so the code
    	// below runs only after it closes.
    	Color col = JColorChooser.showDialog( this, "Choose Node Label Color", nodeLabelColor );
    	
    	if( col != null ) {
    		nodeLabelColor = col;
    	}
    	
    	// Only the sample shows the new colour at this point. config receives it in
    	// applyColorChanges on Apply or OK.
    	colouring_sub22312_panel.setBackground( nodeLabelColor );
	}
	
	/**
	 * Cancel keeps the previous link label colour. The preview panel always shows the current one.
	 */
	private void colouring_sub22316_buttonActionPerformed(ActionEvent evt) {
    	// Opens with the current edgeLabelColor preselected.
    	Color col = JColorChooser.showDialog( this, "Choose Link Label Color", edgeLabelColor );
    	
    	if( col != null ) {
    		edgeLabelColor = col;
    	}
    	
    	colouring_sub22315_panel.setBackground( edgeLabelColor );
	}

	
	/**
	 * Cancel keeps the previous link colour. The preview panel always shows the current one.
	 */
	private void colouring_sub22213_buttonActionPerformed(ActionEvent evt) {
		// Reachable only if the button is enabled, and postInit disables it.
		Color col = JColorChooser.showDialog( this, "Choose Link Color", edgeColor );
    	
    	if( col != null ) {
    		edgeColor = col;
    	}
    	
    	colouring_sub22212_panel.setBackground( edgeColor );	
	}

	/**
	 * Puts the fixed text "150" back into the field. The field holds text, so no number is checked
	 * here.
	 */
	private void time_animation_sub2223_buttonActionPerformed(ActionEvent evt) {
		// Restores the default that the speed help note states.
		time_animation_sub2222_textfield.setText("150");		
	}
	
	/**
	 * Puts the fixed text "1000" back into the field.
	 */
	private void time_animation_sub1223_buttonActionPerformed(ActionEvent evt) {
		// Restores the same text initComponents first put into this field.
		time_animation_sub1222_textfield.setText("1000");
	}

	/**
	 * Puts the fixed text "45" back into the field.
	 */
	private void time_animation_sub3223_buttonActionPerformed(ActionEvent evt) {
		// Restores the default that the node movement help note states.
		time_animation_sub3222_textfield.setText("45");		
	}

	/**
	 * Cancel keeps the previous 3D background colour. The preview panel always shows the current
	 * one.
	 */
	private void canvas_sub12423_buttonActionPerformed(ActionEvent evt) {
		// The 3D colour reaches config only in applyBackgroundChanges.
		Color col = JColorChooser.showDialog( this, "Choose 3D Background Color", bg3DColor );
    	
    	if( col != null ) {
    		bg3DColor = col;
    	}
    	
    	canvas_sub12422_panel.setBackground( bg3DColor );		
	}
	
	/**
	 * Cancel keeps the previous 2D background colour. The preview panel always shows the current
	 * one.
	 */
	private void canvas_sub12413_buttonActionPerformed(ActionEvent evt) {
		// The 2D colour reaches config only in applyBackgroundChanges.
		Color col = JColorChooser.showDialog( this, "Choose 2D Background Color", bg2DColor );
    	
    	if( col != null ) {
    		bg2DColor = col;
    	}
    	
    	canvas_sub12412_panel.setBackground( bg2DColor );
	}

    /**
     * Uses the chooser built in postInit, which allows one plain file per pick. A cancelled pick
     * leaves the current file, image and label untouched.
     */
    private void canvas_sub1222_buttonActionPerformed(ActionEvent evt) {
        // open imagefilechooser
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                // No file filter is set on the chooser, so any file can be picked here.
                bgImageFile = chooser.getSelectedFile();
                // Built from the absolute path. The assignment happens before the label updates,
                // so the catch below resets both fields whichever statement throws.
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

    /**
     * Runs on every click. Both option boxes follow the master box's new tick, which can re-enable
     * the time-animation box that postInit disabled.
     */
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

    /**
     * The steps counterpart of the other Default buttons.
     */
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
        // On re-enabling, each sub-option's state is worked out from the box above it. For
        // example, with links ticked and dashes unticked, ticking nodes enables links and dashes
        // but leaves both spinners disabled.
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
            // Disabling keeps each box's tick. applyAdvancedTimeVisChanges therefore ignores those
            // ticks while nodes is off.
            time_animation_sub423_checkbox.setEnabled(false);
            time_animation_sub424_checkbox.setEnabled(false);
            time_animation_sub42512_spinner.setEnabled(false);
            time_animation_sub42522_spinner.setEnabled(false);
        }
    }

    /**
     * This box is editable only while the nodes box is ticked, so this handler runs only in that
     * state.
     */
    private void time_animation_sub423_checkboxActionPerformed(
            ActionEvent evt) {
        // The dashed-line box follows the links tick directly.
        time_animation_sub424_checkbox.setEnabled(time_animation_sub423_checkbox
                .isSelected());
        // The spinners need both links and dashes ticked. For example, unticking links disables
        // dashes and both spinners, but dashes keeps its tick for later.
        time_animation_sub42512_spinner
                .setEnabled(time_animation_sub423_checkbox.isSelected()
                        && time_animation_sub424_checkbox.isSelected());
        time_animation_sub42522_spinner
                .setEnabled(time_animation_sub423_checkbox.isSelected()
                        && time_animation_sub424_checkbox.isSelected());
    }

    /**
     * This box is enabled only while the links box is ticked, so the handler reads its own tick
     * without checking the boxes above.
     */
    private void time_animation_sub424_checkboxActionPerformed(
            ActionEvent evt) {
        // Both spinners follow this tick together.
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
        // Apply runs first, so the frame stays until every update method and the save have
        // returned.
        applyChanges();
        this.dispose();
    }

    /**
     * Each section catches and reports its own errors, so a failed section does not stop the
     * others or the save. The file is written with whatever values the successful sections
     * applied.
     */
    private void applyChanges() {
        // The sections run in this order. Each one moves widget states and dialog fields into
        // config before the single save below.
        applyTimeVisChanges();
        applyColouringChanges();
        applyBackgroundChanges();
        applyVisualizationChanges();
        applyExportChanges();
        // Written once, after all five sections, whether or not a section showed an error.
        config.saveConfigurationsToFile();

        // redraw graph to display the changes once the data is complete
        if (gui.getDataControl().complete()) {
            // The graph and renderer are refreshed only when the data control reports complete
            // data. Otherwise the settings are only stored and saved.
            gui.getDataControl().getGraph().updateGraph();
            gui.getDataControl().getRenderer().redraw();
        }
    }

    /**
     * Passes exportDirectory, which may be null when none was ever chosen.
     */
    private void applyExportChanges() {
        // The field is passed as it is, including null.
        config.updateExport(exportDirectory);
    }

    /**
     * The four visualization ticks go to config in a single call.
     */
    private void applyVisualizationChanges() {
        boolean labelledFadingMode = visualization_sub1221_checkbox
                .isSelected();
        // None of these four boxes has a listener, so each tick is exactly what the user last
        // left.
        boolean directContacts = visualization_sub222_checkbox.isSelected();
        boolean egoLegendNodeSize = visualization_sub322_checkbox.isSelected();
        boolean focussedNodeSize = visualization_sub223_checkbox.isSelected();

        // Here egoLegendNodeSize comes before directContacts, unlike the order of the local
        // variables above.
        config.updateVisualization(labelledFadingMode, egoLegendNodeSize,
                directContacts, focussedNodeSize);

    }

    /**
     * Runs the text field part and then the highlight part.
     */
    private void applyTimeVisChanges() {
        // Each part has its own try block, so a bad number in a text field does not stop the
        // highlight and dash settings from being applied.
        applyBasicTimeVisChanges();
        applyAdvancedTimeVisChanges();
    }

    /**
     * All four fields are parsed before the update call. If any one is not an integer, none of the
     * four values are applied.
     */
    private void applyBasicTimeVisChanges() {
        try {
            // Integer.parseInt accepts only an optional sign and digits. "150" works, while "150
            // ", "1.5" or "" throw NumberFormatException and reach the first catch.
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
            // Only this message is shown. config keeps its previous four values, because
            // updateBasicTimeVis is never reached.
            new MessageDialog(this)
                    .showError("<html><body>Only numeric values can be applied to time animation steps and speed!");
        }
        catch (Exception e) {
            new MessageDialog(this)
                    .showError("<html><body>An unknown error has occured configuring time animation!");
        }
    }

    /**
     * Reads the two dash sizes and the three highlight ticks and sends them in one update.
     */
    private void applyAdvancedTimeVisChanges() {
        try {
            // The spinner value is converted through its string form. A value whose text is not a
            // float literal throws NumberFormatException, which the handler below reports.
            float dash = Float.parseFloat(""
                    + time_animation_sub42512_spinner.getValue());
            // The spinner holds a Double, so its string, such as "4.0", parses to 4.0f.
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
                useDash = highlightEdges && time_animation_sub424_checkbox.isSelected();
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

    /**
     * Transparency first, then colours.
     */
    private void applyColouringChanges() {
        applyTransparencyChanges();
        // Colours are applied even when the transparency part showed an error, since that part
        // catches its own exceptions.
        applyColorChanges();

    }

    /**
     * Sends the three colour copies held by the dialog.
     */
    private void applyColorChanges() {
        // The order is link colour, node label colour, link label colour. A chooser result reaches
        // config only here.
        config.updateEdgeAndLabelColor(edgeColor, nodeLabelColor,
                edgeLabelColor);
    }

    /**
     * Reads the four transparency spinners and the three mode ticks, then sends the mode and the
     * values in two calls.
     */
    private void applyTransparencyChanges() {
        try {
            // All four values are parsed before the transparency mode is updated. A parse failure
            // therefore leaves both the mode and the values unchanged.
            float nodes = Float
                    .parseFloat(""
                            + colouring_sub132112_spinner.getValue());
            // Spinner steps can produce values such as 0.30000000000000004. The string round trip
            // turns that into the nearest float, 0.3f.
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

    /**
     * Sends the image, the image modes and the two background colours in three separate calls.
     */
    private void applyBackgroundChanges() {
        // The file and the image are passed together. Both are null when nothing was chosen and
        // the config held no file.
        config.updateBackgroundImage(bgImageFile, bgImage);
        // The mode ticks are sent whatever the image state. For example, a ticked 2D box with no
        // file still sends true.
        config.updateBackgroundImageMode(canvas_sub1261_checkbox.isSelected(),
                canvas_sub1262_checkbox.isSelected());
        // Colours chosen on the Canvas page reach config only here.
        config.updateBackgroundColor(bg2DColor, bg3DColor);

    }

    /**
     * Resets the link colour to Color.DARK_GRAY in the dialog only.
     */
    private void colouring_sub2223_buttonActionPerformed(ActionEvent evt) {
        // reset edge color
        edgeColor = Color.DARK_GRAY;
        // Only the sample and the field change. config receives DARK_GRAY on the next Apply or OK.
        colouring_sub22212_panel.setBackground(edgeColor);
    }

    /**
     * Resets both label colours in the dialog only.
     */
    private void colouring_sub2232_buttonActionPerformed(ActionEvent evt) {
        // reset label colors
        edgeLabelColor = new Color(140, 140, 140);
        nodeLabelColor = Color.BLACK;
        // Both samples are repainted, so the page shows the reset before anything is applied.
        colouring_sub22315_panel.setBackground(edgeLabelColor);
        colouring_sub22312_panel.setBackground(nodeLabelColor);
    }

}

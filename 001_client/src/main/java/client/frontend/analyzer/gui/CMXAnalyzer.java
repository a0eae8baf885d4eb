package client.frontend.analyzer.gui;
import backend.resource.InputReader;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.dialogs.config.CMXConfig;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class handles the Commetrix Analyzer GUI.
 */
public class CMXAnalyzer extends JFrame implements CommetrixGui {

    private JMenuItem FR_2D_item;
    private JMenuItem FR_java_3D_item;
    private JMenuItem FR_simple_3D_item;
    private JMenuItem Lin_Log_item;
    private JSeparator Separator1_viewmenu;
    private JMenuItem about;
    private JTabbedPane arbeitsmappen_panel;
    private JComboBox author_characteristic_combobox;
    private JLabel author_characteristic_label;
    private JPanel author_information_panel;
    private JScrollPane author_information_scrollpane;
    private JPanel author_information_sub1_panel;
    private JSlider author_relation_depth_slider;
    private JCheckBox author_relationdepth_checkbox;
    private JLabel author_relationdepth_label;
    private JPanel author_relationdepth_panel;
    private JPanel author_relationdepth_sub11_panel;
    private JPanel author_relationdepth_sub12_panel;
    private JPanel author_relationdepth_sub1_panel;
    private JPanel author_relationdepth_sub2_panel;
    private JTextField author_relationdepth_textfield;
    private JMenuItem author_table_item;
    private JSlider authorfilter_slider;
    private JPanel authors_output_panel;
    private JScrollPane authors_scrollpane;
    private JButton cancel_progressbar_button;
    private JToggleButton cluster_button;
    private JCheckBox clustering_checkbox;
    private JCheckBox clustering_checkbox2;
    private JCheckBox clustering_checkbox3;
    private JCheckBox clustering_checkbox4;
    private JLabel clustering_label;
    private JPanel clustering_panel;
    private JLabel clustering_refinement_label;
    private JSlider clustering_slider;
    private JPanel clustering_sub11_panel;
    private JPanel clustering_sub12_panel;
    private JPanel clustering_sub1_panel;
    private JPanel clustering_sub1_panel2;
    private JPanel clustering_sub21_panel;
    private JPanel clustering_sub22_panel;
    private JPanel clustering_sub2_panel;
    private JPanel clustering_sub3_panel;
    private JPanel clustering_sub41_panel;
    private JPanel clustering_sub42_panel;
    private JPanel clustering_sub4_panel;
    private JPanel clustering_sub51_panel;
    private JPanel clustering_sub52_panel;
    private JTextField clustering_textfield;
    private JPanel configuration_color_panel;
    private JPanel configuration_label_panel;
    private JPanel configuration_panel;
    private JPanel configuration_rings_panel;
    private JPanel configuration_separator1_panel;
    private JPanel configuration_separator2_panel;
    private JPanel configuration_separator3_panel;
    private JPanel configuration_separator4_panel;
    private JPanel configuration_separator5_panel;
    private JPanel configuration_size_panel;
    private JPanel control_panel;
    private JMenuItem delete_discourse_item;
    private JLabel dialog_label;
    private JPanel dialog_label_panel;
    private JPanel discourse_information_panel;
    private JScrollPane discourse_information_scrollpane;
    private JPanel discourse_information_sub1_panel;
    private JPanel discourse_n_sub1_panel;
    private JPanel discourse_n_sub2_panel;
    private JLabel discourse_name_label;
    private JPanel discourse_name_panel;
    private JPanel edge_color_r_sub1_panel;
    private JPanel edge_color_r_sub2_panel;
    private JComboBox edge_color_represents_combobox;
    private JLabel edge_color_represents_label;
    private JPanel edge_color_represents_panel;
    private JLabel edge_label;
    private JToggleButton edge_label_button;
    private JComboBox edge_label_combobox;
    private JPanel edge_label_panel;
    private JPanel edge_label_sub11_panel;
    private JPanel edge_label_sub12_panel;
    private JPanel edge_label_sub1_panel;
    private JPanel edge_label_sub21_panel;
    private JPanel edge_label_sub22_panel;
    private JPanel edge_label_sub2_panel;
    private JCheckBox edge_labels_checkbox;
    private JCheckBox edge_length_checkbox;
    private JComboBox edge_length_combobox;
    private JLabel edge_length_label;
    private JPanel edge_length_m_sub11_panel;
    private JPanel edge_length_m_sub12_panel;
    private JPanel edge_length_m_sub21_panel;
    private JPanel edge_length_m_sub22_panel;
    private JPanel edge_length_modifier_panel;
    private JPanel edge_length_modifier_sub1_panel;
    private JPanel edge_length_modifier_sub2_panel;
    private JPanel edge_length_panel;
    private JLabel edge_length_represents_label;
    private JSlider edge_length_slider;
    private JPanel edge_length_sub11_panel;
    private JPanel edge_length_sub12_panel;
    private JPanel edge_length_sub1_panel;
    private JPanel edge_length_sub2_panel;
    private JTextField edge_length_textfield;
    private JPanel edge_panel;
    private JMenu edit;
    private JButton search_discourse;
    private JMenuItem edit_discourse_item;
    private JButton egofilter_button;
    private JButton reset_egofilter_button;
    private JPanel egofilter_button_panel;
    private JPanel egofilter_button_sub1_panel;
    private JButton export_button;
    private JButton select_discourse_button1;

    private CMXAnalyzer gui = this;
    private JButton time_animation_start_button;
    private JButton time_animation_stop_button;
    private JToggleButton time_animation_pause_button;
    private CMXConfig config;
    /**
     * Empty until the constructor assigns the version, and only read when the window title is
     * built.
     */
    String CMXViewerVersion = "";
    private JMenuItem fading;

    //constructor
    public CMXAnalyzer(String[] parameter) {

        try {
            // setUndecorated only works while the frame is not displayable. Once setVisible or
            // pack has run, Swing throws IllegalComponentStateException, so this call has to stay
            // ahead of setVisible below.
            setUndecorated(false); // set true for no border window
            setResizable(true);

            // Assigned before setMnemonicsAcceleratorsAndToolTips, which builds the window title
            // from it. Moving this after that call would leave the title as "CMXViewer " with an
            // empty version.
            CMXViewerVersion = "3.35";

            try {
                // The look and feel has to be set before any component is created, because
                // components built earlier keep the UI delegates of the previous look and feel. If
                // the system look and feel can't be loaded, the stack trace is printed, Swing's
                // default look and feel stays in effect, and construction goes on.
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs before initComponents, so none of the components built there exist yet when it
            // runs.
            preInitGUI();
            initComponents();

            initComponents2();
            initCockpitComponents();

            initlogicComponents();
            // This call dereferences select_discourse_button1 and the three time animation
            // buttons. Of these, only select_discourse_button1 is created in initComponents. The
            // start, stop and pause buttons have to exist by the time this runs, so the call must
            // stay after initComponents, initComponents2 and the cockpit and logic steps. It also
            // sets the final window title, replacing the one from initComponents.
            setMnemonicsAcceleratorsAndToolTips();

            // The listener steps run after every build step, so the components they attach to
            // already exist. Moving a listener step ahead of the build steps would meet null
            // fields and throw NullPointerException, which ends construction through the error
            // dialog.
            initMenuListener();
            initLayoutPanelListener();
            initConfigurationPanelListener();
            initStructurePanelListener();
            initKontextPanelListener();
            initTimeAnimationPanelListener();
            initStatsPanelListener();
            initIconPanelListener();

            initCMXPlayerPanel();

            postInitGUI();

            // This constructor never assigns config itself, so one of the init steps above has to
            // leave it non-null. If it is null, this line throws NullPointerException, the error
            // dialog below is shown, and setExtendedState and setVisible are skipped, so the frame
            // stays hidden. The two colors here (0,0,0 is black, 255,255,255 is white) are set
            // after postInitGUI, so they replace whatever background and node label colors config
            // held at that point.
            config.setBg2DColor(new Color(0, 0, 0));
            config.setNodeLabelColor(new Color(255, 255, 255));

            // Set before setVisible so the window opens maximized. The 1024 x 768 bounds set at
            // the end of initComponents become the size and position the window returns to when it
            // is un-maximized.
            setExtendedState(MAXIMIZED_BOTH);
            setVisible(true);

        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageDialog md = new MessageDialog(this);
            md.showError("Could not initialize Commetrix!");
        } catch (Exception e) {
            e.printStackTrace();
        }

        gui = this;

    }

    private void setMnemonicsAcceleratorsAndToolTips() {
        // Each mnemonic letter has to match the "(Alt+...)" text in the tooltip set next to it;
        // changing one without the other shows the wrong shortcut. The tooltip set here replaces
        // the plain "Time Animation" tooltip from initComponents.
        select_discourse_button1.setMnemonic(KeyEvent.VK_T);
        select_discourse_button1.setToolTipText("Time Animation (Alt+T)");
        time_animation_pause_button.setMnemonic(KeyEvent.VK_P);
        time_animation_pause_button.setToolTipText("Pause (Alt+P)");
        time_animation_start_button.setMnemonic(KeyEvent.VK_X);
        time_animation_start_button.setToolTipText("Start (Alt+X)");
        time_animation_stop_button.setMnemonic(KeyEvent.VK_Q);
        time_animation_stop_button.setToolTipText("Stop (Alt+Q)");
        // This title replaces "Commetrix - Client v1.1" from initComponents, because this method
        // runs later in the constructor. It reads CMXViewerVersion, so the version has to be
        // assigned first. With the constructor's "3.35" the title reads "CMXViewer 3.35".
        setTitle("CMXViewer " + CMXViewerVersion);
    }


    /**
     * Builds the whole component tree in one pass. This covers the visualization area with the
     * start picture, the status strip with the progress bar, the icon toolbar, the tabbed control
     * pane (Layout, Configuration, Subsets, Stats) and the menu bar. Only visualization_panel is
     * added to the content pane here; control_panel, icon_panel, result_panel1 and menu_bar are
     * built but not attached by this method. Every field this method assigns has to be assigned
     * before the listener init steps in the constructor run.
     */
    private void initComponents() {
        // dummy menu bar, not attached to the frame
        jMenuBar2 = new JMenuBar();
        jMenu2 = new JMenu();
        jMenu2.setText("Menu");
        jMenuBar2.add(jMenu2);

        // Closing the main window ends the whole JVM, not only this frame.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        // Overwritten later by setMnemonicsAcceleratorsAndToolTips, which sets "CMXViewer" plus
        // the version. A title changed here does not survive construction.
        setTitle("Commetrix - Client v1.1");
        // setBounds at the end of this method clears this platform-location request, so the
        // explicit centred bounds decide where the window appears.
        setLocationByPlatform(true);
        setName("main_frame");

        visualization_panel = new JPanel();
        visualization_panel.setLayout(new BorderLayout());
        // White only shows where no child covers it. The black start panel is added to CENTER and
        // fills the area inside the bevel border.
        visualization_panel.setBackground(new Color(255, 255, 255));
        visualization_panel.setBorder(new BevelBorder(BevelBorder.RAISED));
        visualization_panel.setAutoscrolls(true);
        // 682 here plus the 342 of control_panel and arbeitsmappen_panel gives 682 + 342 = 1024,
        // the window width set at the end of this method. Changing one width without the other
        // makes the preferred layout wider or narrower than the window.
        visualization_panel.setMinimumSize(new Dimension(682, 723));
        visualization_panel.setName("visualisation_panel");
        visualization_panel.setPreferredSize(new Dimension(682, 723));

        visualization_start_panel = new JPanel();
        visualization_start_panel.setLayout(new BorderLayout());
        // Black, the same color the constructor passes to setBg2DColor, so the start screen and
        // the later view share one background.
        visualization_start_panel.setBackground(new Color(0, 0, 0));

        weak_node_checkbox = new JCheckBox();
        weak_tie_checkbox = new JCheckBox();

        //Load the picture in the start screen
        picture = new JLabel();
        picture.setHorizontalAlignment(SwingConstants.CENTER);
        picture.setIcon(InputReader.getImageIconFromFile("client/pics/cmxviewer_background.jpg"));
        visualization_start_panel.add(picture, BorderLayout.CENTER);

        visualization_panel.add(visualization_start_panel, BorderLayout.CENTER);

        getContentPane().add(visualization_panel, BorderLayout.CENTER);

        result_panel1 = new JPanel();
        result_panel1.setLayout(new BorderLayout());
        result_panel1.setBorder(new EtchedBorder());
        result_panel1.setAutoscrolls(true);
        result_panel1.setMinimumSize(new Dimension(14, 30));
        result_panel1.setName("result_panel");
        result_panel1.setPreferredSize(new Dimension(14, 30));

        dialog_label_panel = new JPanel();
        dialog_label_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        dialog_label_panel.setMinimumSize(new Dimension(700, 25));
        dialog_label_panel.setPreferredSize(new Dimension(700, 25));

        dialog_label = new JLabel();
        // Style 0 is Font.PLAIN, so the label uses plain 10-point Arial. If that font name isn't
        // installed, Java falls back to a default font.
        dialog_label.setFont(new Font("Arial", 0, 10));
        dialog_label.setText("Here you get the information");
        dialog_label_panel.add(dialog_label);

        result_panel1.add(dialog_label_panel, BorderLayout.CENTER);

        picture_panel = new JPanel();
        picture_panel.setLayout(new BorderLayout());
        picture_panel.setMinimumSize(new Dimension(375, 25));
        picture_panel.setPreferredSize(new Dimension(375, 25));

        progressbar_panel = new JPanel();
        progressbar_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        progressbar_panel.setMinimumSize(new Dimension(250, 25));
        progressbar_panel.setPreferredSize(new Dimension(250, 25));

        progressbar = new JProgressBar();
        progressbar.setMinimumSize(new Dimension(150, 16));

        progressbar_panel.add(progressbar);

        cancel_progressbar_button = new JButton();
        // Style 0 is Font.PLAIN, at 10 points.
        cancel_progressbar_button.setFont(new Font("Microsoft Sans Serif", 0, 10));
        cancel_progressbar_button.setText("Cancel");
        // FlowLayout sizes its children by their preferred size, so this button is laid out at 67
        // x 18. The 55-wide minimum and maximum do not shrink it in this panel.
        cancel_progressbar_button.setMaximumSize(new Dimension(55, 18));
        cancel_progressbar_button.setMinimumSize(new Dimension(55, 18));
        cancel_progressbar_button.setPreferredSize(new Dimension(67, 18));
        progressbar_panel.add(cancel_progressbar_button);

        picture_panel.add(progressbar_panel, BorderLayout.CENTER);

        progress_logo_panel = new JPanel();
        progress_logo_label = new JLabel();
        progress_logo_label.setIcon(InputReader.getImageIconFromFile("client/pics/cmx-100-16-trans-v2.gif"));
        progress_logo_panel.add(progress_logo_label);

        picture_panel.add(progress_logo_panel, BorderLayout.EAST);

        result_panel1.add(picture_panel, BorderLayout.EAST);

        icon_panel = new JPanel();
        icon_panel.setLayout(new BorderLayout());
        icon_panel.setBorder(new EtchedBorder());
        icon_panel.setAutoscrolls(true);
        icon_panel.setMinimumSize(new Dimension(14, 30));
        icon_panel.setName("icon_panel");
        icon_panel.setPreferredSize(new Dimension(14, 30));

        icon_sub11_panel = new JPanel();
        // The icon groups are laid out left to right in add order, with 5 pixels between them. The
        // resulting toolbar order is group one, two, three, four, five, seven, six.
        icon_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 4));
        // Load Discourse Button ----------------------------------------
        icon_group_one = new JPanel();
        // GridLayout(1, 0) means one row with as many equal-width columns as there are buttons.
        // Each group's preferred width is 19 per button: 19 for one, 38 for two, 57 for three, 76
        // for four. Adding a button to a group without widening the group squeezes its icons.
        icon_group_one.setLayout(new GridLayout(1, 0));
        icon_group_one.setMinimumSize(new Dimension(19, 19));
        icon_group_one.setPreferredSize(new Dimension(19, 19));

        import_discourse_button = new JButton();
        import_discourse_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/importdisc5grey.gif"));
        import_discourse_button.setToolTipText("Import Network");
        import_discourse_button.setMaximumSize(new Dimension(19, 19));
        import_discourse_button.setMinimumSize(new Dimension(19, 19));
        import_discourse_button.setPreferredSize(new Dimension(19, 19));

        //  --------------------------------------

        select_discourse_button = new JButton();
        select_discourse_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/selectdisc.gif"));
        select_discourse_button.setToolTipText("Select Network");
        select_discourse_button.setMaximumSize(new Dimension(19, 19));
        select_discourse_button.setMinimumSize(new Dimension(19, 19));
        select_discourse_button.setPreferredSize(new Dimension(19, 19));

        icon_group_one.add(select_discourse_button);

        // Save Configuration (not added to a panel)

        save_configuration_button = new JButton();
        save_configuration_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/saveconfiguration3grey.gif"));
        save_configuration_button.setToolTipText("Safe Configuration");
        save_configuration_button.setMaximumSize(new Dimension(19, 19));
        save_configuration_button.setMinimumSize(new Dimension(19, 19));
        save_configuration_button.setPreferredSize(new Dimension(19, 19));

        //---------------------------------------

        icon_sub11_panel.add(icon_group_one);

        icon_group_two = new JPanel();
        icon_group_two.setLayout(new GridLayout(1, 0));
        icon_group_two.setMinimumSize(new Dimension(38, 19));
        // Two buttons at 19 each give 38: node_button and select_discourse_button1.
        icon_group_two.setPreferredSize(new Dimension(38, 19));

        node_button = new JToggleButton();
        node_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/node3dgrey.gif"));
        node_button.setToolTipText("3D Mode");
        node_button.setMaximumSize(new Dimension(19, 19));
        node_button.setMinimumSize(new Dimension(19, 19));
        node_button.setPreferredSize(new Dimension(19, 19));
        // A JToggleButton shows its normal icon while unselected and this selected icon while
        // selected, so the picture swaps on every click. The other toggles in the toolbar use the
        // same pairing.
        node_button.setSelectedIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/node2d.gif"));

        icon_group_two.add(node_button);

        select_discourse_button1 = new JButton();
        select_discourse_button1.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/timeview6grey.gif"));
        select_discourse_button1.setToolTipText("Time Animation");
        select_discourse_button1.setMaximumSize(new Dimension(19, 19));
        select_discourse_button1.setMinimumSize(new Dimension(19, 19));
        select_discourse_button1.setPreferredSize(new Dimension(19, 19));

        icon_group_two.add(select_discourse_button1);
        icon_sub11_panel.add(icon_group_two);

        icon_group_three = new JPanel();
        // No size is set, so the group takes its preferred size from GridLayout. Two 19-wide
        // toggles give 38 x 19.
        icon_group_three.setLayout(new GridLayout(1, 0));

        node_label_button = new JToggleButton();

        node_label_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/labelongrey.gif"));
        node_label_button.setToolTipText("Show Node Labels");
        node_label_button.setMaximumSize(new Dimension(19, 19));
        node_label_button.setMinimumSize(new Dimension(19, 19));
        node_label_button.setPreferredSize(new Dimension(19, 19));

        node_label_button.setSelectedIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/labeloffgrey.gif"));

        icon_group_three.add(node_label_button);

        edge_label_button = new JToggleButton();
        edge_label_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/edgelabelson.gif"));
        edge_label_button.setToolTipText("Show Link Labels");
        edge_label_button.setMinimumSize(new Dimension(19, 19));
        edge_label_button.setPreferredSize(new Dimension(19, 19));
        edge_label_button.setSelectedIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/edgelabelsoff.gif"));

        icon_group_three.add(edge_label_button);

        icon_sub11_panel.add(icon_group_three);

        icon_group_four = new JPanel();
        icon_group_four.setLayout(new GridLayout(1, 0));
        icon_group_four.setMinimumSize(new Dimension(57, 19));
        // 57 = 3 × 19, for update_prop_button, export_button and search_discourse, the three
        // buttons added to this group.
        icon_group_four.setPreferredSize(new Dimension(57, 19));

        reset_position_button = new JButton();
        reset_position_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/reset_positiongrey1.gif"));
        reset_position_button.setToolTipText("Reset Position");
        reset_position_button.setMaximumSize(new Dimension(19, 19));
        reset_position_button.setMinimumSize(new Dimension(19, 19));
        reset_position_button.setPreferredSize(new Dimension(19, 19));

        update_prop_button = new JButton();
        update_prop_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/updateproperties2grey.gif"));
        update_prop_button.setToolTipText("Update Properties");
        update_prop_button.setMaximumSize(new Dimension(19, 19));
        update_prop_button.setMinimumSize(new Dimension(19, 19));
        update_prop_button.setPreferredSize(new Dimension(19, 19));
        icon_group_four.add(update_prop_button);

        export_button = new JButton();
        // Style 0 is Font.PLAIN, at 8 points. The button shows only an icon, so the font affects
        // nothing visible unless text is set.
        export_button.setFont(new Font("Microsoft Sans Serif", 0, 8));
        export_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/export_discourse.gif"));
        export_button.setToolTipText("Export Network ");
        icon_group_four.add(export_button);

        search_discourse = new JButton();
        search_discourse.setFont(new Font("Microsoft Sans Serif", 0, 8));
        search_discourse.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/search.gif"));
        search_discourse.setToolTipText("Search network for node properties");
        icon_group_four.add(search_discourse);


        icon_sub11_panel.add(icon_group_four);

        icon_group_five = new JPanel();
        icon_group_five.setLayout(new GridLayout(1, 0));
        icon_group_five.setMinimumSize(new Dimension(76, 19));
        // 76 = 4 × 19, for the cluster, freeze, filter-off and isolates toggles.
        icon_group_five.setPreferredSize(new Dimension(76, 19));

        cluster_button = new JToggleButton();
        cluster_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/clusteron.gif"));
        cluster_button.setToolTipText("Enable Clustering");
        cluster_button.setMinimumSize(new Dimension(19, 19));
        cluster_button.setPreferredSize(new Dimension(19, 19));
        cluster_button.setSelectedIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/clusterioff.gif"));

        icon_group_five.add(cluster_button);

        freeze_button = new JToggleButton();
        freeze_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/freezenodesgrey2.gif"));
        freeze_button.setToolTipText("Freeze Layout");
        freeze_button.setMaximumSize(new Dimension(19, 19));
        freeze_button.setMinimumSize(new Dimension(19, 19));
        freeze_button.setPreferredSize(new Dimension(19, 19));

        freeze_button.setSelectedIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/unfreezenodesgrey.gif"));

        icon_group_five.add(freeze_button);

        filter_off_button = new JToggleButton();
        filter_off_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/filteroff2grey.gif"));
        filter_off_button.setToolTipText("Filter Off");
        filter_off_button.setMaximumSize(new Dimension(19, 19));
        filter_off_button.setMinimumSize(new Dimension(19, 19));
        filter_off_button.setPreferredSize(new Dimension(19, 19));

        filter_off_button.setSelectedIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/filteron2grey.gif"));

        icon_group_five.add(filter_off_button);

        isolates_filter_button = new JToggleButton();
        isolates_filter_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/showisolates.gif"));
        isolates_filter_button.setToolTipText("Isolates Filter On");
        isolates_filter_button.setSelectedIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/hideisolates.gif"));
        icon_group_five.add(isolates_filter_button);

        icon_sub11_panel.add(icon_group_five);
//gray color button ---------------------------------------
        icon_group_seven = new JPanel();
        icon_group_seven.setLayout(new GridLayout(1, 0));
        icon_group_seven.setMinimumSize(new Dimension(57, 19));
        // 57 = 3 × 19, for the gray-scale toggle and the two property-scale buttons.
        icon_group_seven.setPreferredSize(new Dimension(57, 19));

        gray_color_button = new JToggleButton();
        gray_color_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/nodegreyscaleon.gif"));
        gray_color_button.setToolTipText("Switch node coloring to gray scale.");
        gray_color_button.setMaximumSize(new Dimension(19, 19));
        gray_color_button.setMinimumSize(new Dimension(19, 19));
        gray_color_button.setPreferredSize(new Dimension(19, 19));

        gray_color_button.setSelectedIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/nodegreyscaleoff.gif"));

        icon_group_seven.add(gray_color_button);

        update_property_scale_button1 = new JButton();
        update_property_scale_button1.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/updatepropscaleall.gif"));
        update_property_scale_button1.setToolTipText("Update Property Scale (Unfiltered Network)");
        update_property_scale_button1.setMaximumSize(new Dimension(19, 19));
        update_property_scale_button1.setMinimumSize(new Dimension(19, 19));
        update_property_scale_button1.setPreferredSize(new Dimension(19, 19));
        icon_group_seven.add(update_property_scale_button1);

        update_property_scale_button2 = new JButton();
        update_property_scale_button2.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/updatepropscale.gif"));
        update_property_scale_button2.setToolTipText("Update Property Scale (Filtered Network)");
        update_property_scale_button2.setMaximumSize(new Dimension(19, 19));
        update_property_scale_button2.setMinimumSize(new Dimension(19, 19));
        update_property_scale_button2.setPreferredSize(new Dimension(19, 19));

        icon_group_seven.add(update_property_scale_button2);


        icon_sub11_panel.add(icon_group_seven);

        // Help Button Panel
        //---------------------------------------
        icon_group_six = new JPanel();
        icon_group_six.setLayout(new GridLayout(1, 0));
        icon_group_six.setMinimumSize(new Dimension(19, 19));
        icon_group_six.setPreferredSize(new Dimension(19, 19));

        help_button = new JButton();
        help_button.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/helpgrey.gif"));
        help_button.setToolTipText("Help");
        help_button.setMaximumSize(new Dimension(19, 19));
        help_button.setMinimumSize(new Dimension(19, 19));
        help_button.setPreferredSize(new Dimension(19, 19));

        icon_group_six.add(help_button);

        icon_sub11_panel.add(icon_group_six);

        //---------------------------------------
        // end of help panel


        icon_panel.add(icon_sub11_panel, BorderLayout.CENTER);

        icon_logo_panel = new JPanel();
        icon_logo_label = new JLabel();
        icon_logo_label.setIcon(InputReader.getImageIconFromFile(
                "client/pics/icons/commetrixicon-silver.png"));
        icon_logo_panel.add(icon_logo_label);

        icon_panel.add(icon_logo_panel, BorderLayout.EAST);

        control_panel = new JPanel();
        control_panel.setLayout(new BorderLayout());
        control_panel.setMinimumSize(new Dimension(342, 723));
        control_panel.setPreferredSize(new Dimension(342, 723));

        arbeitsmappen_panel = new JTabbedPane();
        arbeitsmappen_panel.setBorder(new BevelBorder(BevelBorder.RAISED));
        arbeitsmappen_panel.setAutoscrolls(true);
        arbeitsmappen_panel.setMinimumSize(new Dimension(342, 723));
        arbeitsmappen_panel.setName("Control_panel");
        arbeitsmappen_panel.setPreferredSize(new Dimension(342, 723));

        layout_panel = new JPanel();
        // With width 343 and one 333-wide child, FlowLayout centres network_layout_panel with
        // 5-pixel horizontal gaps.
        layout_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
        layout_panel.setAutoscrolls(true);
        // Disabling a JPanel does not disable the components inside it, so the sliders and
        // checkboxes on this tab stay usable.
        layout_panel.setEnabled(false);
        layout_panel.setMinimumSize(new Dimension(343, 723));
        layout_panel.setPreferredSize(new Dimension(343, 723));



        //--------------------------------------------------------------------------
        // the graphical content of the layout tab begins here
        //

        //Declare the container
        network_layout_panel = new JPanel();
        //set its layout manager as GridBagLayout
        network_layout_panel.setLayout(new GridBagLayout());
        // GridBagLayout places rows by gridy, not by the order of the add calls below. The
        // resulting top-to-bottom order is: 0 network name, 1 line, 2 zoom, 3 line, 4 group
        // distance, 5 line, 6 link length, 7 line, 8 viscosity, 9 line, 10 clustering. Inserting a
        // section means renumbering gridy for every section below it.
        network_layout_panel.setBorder(new TitledBorder("Network Layout"));

        network_layout_panel.setMinimumSize(new Dimension(333, 430));
        // The preferred height of 455 covers these rows: 25 name, 55 zoom, 55 group distance, 55
        // link length, 55 viscosity, 130 clustering and 5 × 10 for the separator rows. That is
        // 425, leaving 30 for the titled border. Adding a row without raising this height squeezes
        // the sections.
        network_layout_panel.setPreferredSize(new Dimension(333, 455));




        //
        // ----------- Panel 1: zooming
        //

        //Declare the panel
        zoom_panel = new JPanel();
        //set its layout manager as GridBagLayout
        zoom_panel.setLayout(new GridBagLayout());
        zoom_panel.setMinimumSize(new Dimension(320, 55));
        // Height 55 is the 25 of the label row plus the 30 of the slider row. The group distance,
        // link length and viscosity panels use the same 25 + 30 split.
        zoom_panel.setPreferredSize(new Dimension(320, 55));

        // Panel zoom --------- Sub1 contains a label with the text "Zoom level:" and a textfield with the
        // current zoom factor

        //Declare the container
        zoom_sub1_panel = new JPanel();
        //set its layout manager as GridBagLayout
        zoom_sub1_panel.setLayout(new GridBagLayout());
        zoom_sub1_panel.setMinimumSize(new Dimension(320, 25));
        zoom_sub1_panel.setPreferredSize(new Dimension(320, 25));

        // Panel zoom-sub1 -------- Sub11

        //Declare the container
        zoom_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        zoom_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        zoom_sub11_panel.setMinimumSize(new Dimension(160, 25));
        zoom_sub11_panel.setPreferredSize(new Dimension(160, 25));

        // Add a label to zoom_sub11_panel

        zoomlevel_label = new JLabel();
        zoomlevel_label.setText("Zoom Level: ");
        zoom_sub11_panel.add(zoomlevel_label);

        // A default GridBagConstraints has gridx and gridy set to RELATIVE, so each add with it
        // goes to the right of the previous component in the same row. Here that puts the 160-wide
        // label cell and the 160-wide field cell side by side, filling the 320 width. Every
        // label/field pair below follows the same pattern.
        zoom_sub1_panel.add(zoom_sub11_panel, new GridBagConstraints());


        // Panel zoom-sub1 -------- Sub12

        //Declare the container
        zoom_sub12_panel = new JPanel();
        //set its layout manager as BorderLayout
        zoom_sub12_panel.setLayout(new BorderLayout());
        zoom_sub12_panel.setMinimumSize(new Dimension(160, 25));
        zoom_sub12_panel.setPreferredSize(new Dimension(160, 25));
        // This panel is needed so that the textfield zoomfactor_field is placed in the
        // west area of the panel.


        // Add a textfield containing the current zoom factor to zoom_sub12_panel

        zoomfactor_field = new JTextField();
        zoomfactor_field.setEditable(false);
        // Not editable, so the "1" here changes only through code.
        zoomfactor_field.setText("1");
        zoomfactor_field.setMinimumSize(new Dimension(35, 20));
        zoomfactor_field.setPreferredSize(new Dimension(35, 20));
        zoom_sub12_panel.add(zoomfactor_field, BorderLayout.WEST);

        zoom_sub1_panel.add(zoom_sub12_panel, new GridBagConstraints());

        //Before placing sub1 into zoom-panel define grid position and anchor:
        GridBagConstraints zoom_g1 = new GridBagConstraints();
        zoom_g1.gridx = 0;
        zoom_g1.gridy = 0;
        // With the default weightx of 0, the grid itself is centred in zoom_panel. WEST only moves
        // sub1 within its own cell, and only when that cell is wider than sub1.
        zoom_g1.anchor = GridBagConstraints.WEST;

        //Place sub1 in the first row, first column of the grid, anchored to the west
        zoom_panel.add(zoom_sub1_panel, zoom_g1);




        // Panel zoom_sub2 -------------------------------------------------------------------------

        //Declare the container
        zoom_sub2_panel = new JPanel();
        //set its layout manager as FlowLayout
        zoom_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        zoom_sub2_panel.setMinimumSize(new Dimension(320, 30));
        zoom_sub2_panel.setPreferredSize(new Dimension(320, 30));



        // Add slider to zoom_sub2_panel

        zoomlevel_slider = new JSlider();
        // JSlider starts with range 0..100 and value 50. Raising the minimum to 5 and then setting
        // the value to 5 gives range 5..100, starting at the bottom. The zoom text field starts at
        // "1" rather than at the slider value.
        zoomlevel_slider.setMinimum(5);
        zoomlevel_slider.setValue(5);
        zoomlevel_slider.setPreferredSize(new Dimension(300, 24));
        zoom_sub2_panel.add(zoomlevel_slider);

        //Before placing the zoom_sub2_panel into zoom_panel, customize the grid
        GridBagConstraints zoom_g2 = new GridBagConstraints();
        zoom_g2.gridx = 0;
        zoom_g2.gridy = 1;

        //place the sub panel into zoom_panel
        zoom_panel.add(zoom_sub2_panel, zoom_g2);



        // place zoom_panel into the network_layout_panel
        GridBagConstraints zoom_g3 = new GridBagConstraints();
        zoom_g3.gridx = 0;
        zoom_g3.gridy = 2;

        network_layout_panel.add(zoom_panel, zoom_g3);

        // Zoom_panel finished =======================================================================



        //
        // ----------- Panel 2: Group Distance
        //
        // Slider for the group distance, with a checkbox next to it.

        //Declare the panel
        group_distance_panel = new JPanel();
        //set its layout manager as GridBagLayout
        group_distance_panel.setLayout(new GridBagLayout());
        group_distance_panel.setMinimumSize(new Dimension(320, 55));
        group_distance_panel.setPreferredSize(new Dimension(320, 55));

        // Panel group_distance_subpanel2 ----------------

        //Declare the container
        group_distance_sub2_panel = new JPanel();
        //set its layout manager as FlowLayout
        group_distance_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        group_distance_sub2_panel.setMinimumSize(new Dimension(320, 30));
        group_distance_sub2_panel.setPreferredSize(new Dimension(320, 30));

        // add slider
        group_distance_slider = new JSlider();
        // The range becomes 1..100 with the value at 1, matching the "1" in
        // group_distance_textfield. Setting only the minimum would have left the value at the
        // default of 50.
        group_distance_slider.setMinimum(1);
        group_distance_slider.setValue(1);
        group_distance_slider.setPreferredSize(new Dimension(300, 24));
        group_distance_sub2_panel.add(group_distance_slider);

        //place group_distance_sub2_panel into group_distance_panel
        GridBagConstraints gd_panel = new GridBagConstraints();
        gd_panel.gridx = 0;
        gd_panel.gridy = 1;

        group_distance_panel.add(group_distance_sub2_panel, gd_panel);

        // Panel group_distance_sub1_panel -----------------------

        //Declare the container
        group_distance_sub1_panel = new JPanel();
        //set its layout manager as GridBagLayout
        group_distance_sub1_panel.setLayout(new GridBagLayout());
        group_distance_sub1_panel.setMinimumSize(new Dimension(320, 25));
        group_distance_sub1_panel.setPreferredSize(new Dimension(320, 25));

        //Declare group_distance_sub11_panel
        group_distance_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        group_distance_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        group_distance_sub11_panel.setMinimumSize(new Dimension(160, 25));
        group_distance_sub11_panel.setPreferredSize(new Dimension(160, 25));

        // Add a label to group_distance_sub11_panel
        group_distance_label = new JLabel();
        group_distance_label.setText("Group Distance: ");
        group_distance_sub11_panel.add(group_distance_label);

        //place sub11_panel into sub1 and give the component the constraints of the default GridBag constraint

        group_distance_sub1_panel.add(group_distance_sub11_panel, new GridBagConstraints());

        //Declare group_distance_sub12_panel
        group_distance_sub12_panel = new JPanel();
        //set its layout manager as BorderLayout
        group_distance_sub12_panel.setLayout(new BorderLayout());
        group_distance_sub12_panel.setMinimumSize(new Dimension(160, 25));
        group_distance_sub12_panel.setPreferredSize(new Dimension(160, 25));

        group_distance_textfield = new JTextField();
        group_distance_textfield.setEditable(false);
        group_distance_textfield.setText("1");
        group_distance_textfield.setMinimumSize(new Dimension(35, 20));
        group_distance_textfield.setPreferredSize(new Dimension(35, 20));
        group_distance_sub12_panel.add(group_distance_textfield, BorderLayout.WEST);

        group_distance_checkbox = new JCheckBox();
        group_distance_checkbox.setText("Group Distance");
        group_distance_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        group_distance_sub12_panel.add(group_distance_checkbox, BorderLayout.EAST);

        //place group_distance_sub12_panel into group_distance_sub1_panel
        group_distance_sub1_panel.add(group_distance_sub12_panel, new GridBagConstraints());


        //place group_distance_sub1_panel into group_distance_panel
        group_distance_panel.add(group_distance_sub1_panel, new GridBagConstraints());

        // place group_distance_panel into the network_layout_panel
        GridBagConstraints distance_g1 = new GridBagConstraints();
        distance_g1.gridx = 0;
        distance_g1.gridy = 4;

        network_layout_panel.add(group_distance_panel, distance_g1);

        // Group distance panel finished =======================================================================


        //
        // ----------- Some space
        //

        //Declare the container
        layout_separator_panel1 = new JPanel();

        //set its layout manager as FlowLayout
        layout_separator_panel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
        // The 10-pixel panel height, together with FlowLayout's vertical gap of 3, puts the
        // 2-pixel line 3 pixels from the top, with space left above and below. The other Layout
        // tab separators use the same sizes.
        layout_separator_panel1.setMinimumSize(new Dimension(320, 10));
        layout_separator_panel1.setPreferredSize(new Dimension(320, 10));

        //Add a horizontal line
        jSeparator1 = new JSeparator();
        jSeparator1.setMinimumSize(new Dimension(320, 2));
        jSeparator1.setPreferredSize(new Dimension(320, 2));
        layout_separator_panel1.add(jSeparator1);

        //place layout_separator_panel1 in the network_layout_panel
        GridBagConstraints sep1_constraint = new GridBagConstraints();
        sep1_constraint.gridx = 0;
        sep1_constraint.gridy = 3;

        network_layout_panel.add(layout_separator_panel1, sep1_constraint);

        //
        // ----------- Some space
        //

        //Declare the container
        layout_separator_panel2 = new JPanel();

        //set its layout manager as FlowLayout
        layout_separator_panel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
        layout_separator_panel2.setMinimumSize(new Dimension(320, 10));
        layout_separator_panel2.setPreferredSize(new Dimension(320, 10));

        //Add a horizontal line
        jSeparator2 = new JSeparator();
        jSeparator2.setMinimumSize(new Dimension(320, 2));
        jSeparator2.setPreferredSize(new Dimension(320, 2));
        layout_separator_panel2.add(jSeparator2);

        //place layout_separator_panel2 in the network_layout_panel
        GridBagConstraints sep2_constraint = new GridBagConstraints();
        sep2_constraint.gridx = 0;
        sep2_constraint.gridy = 5;

        network_layout_panel.add(layout_separator_panel2, sep2_constraint);




        //
        // ----------- Panel 3: edge_length
        //
        // Adjust the length of links
        //Declare the panel
        edge_length_panel = new JPanel();
        //set its layout manager as GridBagLayout
        edge_length_panel.setLayout(new GridBagLayout());
        edge_length_panel.setMinimumSize(new Dimension(320, 55));
        edge_length_panel.setPreferredSize(new Dimension(320, 55));

        // Panel edge_length_sub1_panel ----------------

        //Declare the container
        edge_length_sub1_panel = new JPanel();
        //set its layout manager as GridBagLayout
        edge_length_sub1_panel.setLayout(new GridBagLayout());
        edge_length_sub1_panel.setMinimumSize(new Dimension(320, 25));
        edge_length_sub1_panel.setPreferredSize(new Dimension(320, 25));

        // --- Panel 3 sub1 sub 1

        //Declare the container
        edge_length_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        edge_length_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        edge_length_sub11_panel.setMinimumSize(new Dimension(160, 25));
        edge_length_sub11_panel.setPreferredSize(new Dimension(160, 25));

        //Place label into edge_length_sub11_panel
        edge_length_label = new JLabel();
        edge_length_label.setText("Link Length: ");
        edge_length_sub11_panel.add(edge_length_label);

        //place Panel 3 sub1 sub 1 into Panel 3 sub1 with default constraint
        edge_length_sub1_panel.add(edge_length_sub11_panel, new GridBagConstraints());

        // --- Panel 3 sub1 sub 2

        //Declare the container
        edge_length_sub12_panel = new JPanel();
        //set its layout manager as BorderLayout
        edge_length_sub12_panel.setLayout(new BorderLayout());
        edge_length_sub12_panel.setMinimumSize(new Dimension(160, 25));
        edge_length_sub12_panel.setPreferredSize(new Dimension(160, 25));

        //Place textfield in Panel 3 sub1 sub 2
        edge_length_textfield = new JTextField();
        edge_length_textfield.setEditable(false);
        edge_length_textfield.setText("1");
        edge_length_textfield.setMinimumSize(new Dimension(35, 20));
        edge_length_textfield.setPreferredSize(new Dimension(35, 20));
        edge_length_sub12_panel.add(edge_length_textfield, BorderLayout.WEST);

        //place Panel 3 sub1 sub 2 into Panel 3 sub1 with default constraint
        edge_length_sub1_panel.add(edge_length_sub12_panel, new GridBagConstraints());

        //place  edge_length_sub1_panel into edge_length_panel with default constraints
        edge_length_panel.add(edge_length_sub1_panel, new GridBagConstraints());



        // Panel 3 sub2 ----------------

        //Declare the container
        edge_length_sub2_panel = new JPanel();
        //set its layout manager as FlowLayout
        edge_length_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        edge_length_sub2_panel.setMinimumSize(new Dimension(320, 30));
        edge_length_sub2_panel.setPreferredSize(new Dimension(320, 30));

        // add slider
        edge_length_slider = new JSlider();
        // Range 1..100 starting at 1, matching the "1" in edge_length_textfield.
        edge_length_slider.setMinimum(1);
        edge_length_slider.setValue(1);
        edge_length_slider.setMinimumSize(new Dimension(300, 24));
        edge_length_slider.setPreferredSize(new Dimension(300, 24));
        edge_length_sub2_panel.add(edge_length_slider);

        //place sub2 into edge_length_panel
        GridBagConstraints edge_length_c1 = new GridBagConstraints();
        edge_length_c1.gridx = 0;
        edge_length_c1.gridy = 1;

        edge_length_panel.add(edge_length_sub2_panel, edge_length_c1);

        //place the edge_length_panel into the network_layout_panel
        GridBagConstraints edge_length_gridbag = new GridBagConstraints();
        edge_length_gridbag.gridx = 0;
        edge_length_gridbag.gridy = 6;

        network_layout_panel.add(edge_length_panel, edge_length_gridbag);

        // Edge length panel finished =======================================================================


        //
        // ----------- Some space
        //

        //Declare the container
        layout_separator_panel3 = new JPanel();

        //set its layout manager as FlowLayout
        layout_separator_panel3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
        layout_separator_panel3.setMinimumSize(new Dimension(320, 10));
        layout_separator_panel3.setPreferredSize(new Dimension(320, 10));

        //Add a horizontal line
        jSeparator3 = new JSeparator();
        jSeparator3.setMinimumSize(new Dimension(320, 2));
        jSeparator3.setPreferredSize(new Dimension(320, 2));
        layout_separator_panel3.add(jSeparator3);

        //place layout_separator_panel3 in the network_layout_panel
        GridBagConstraints sep3_constraint = new GridBagConstraints();
        sep3_constraint.gridx = 0;
        sep3_constraint.gridy = 7;

        network_layout_panel.add(layout_separator_panel3, sep3_constraint);




        //
        // ----------- Panel 4: Viscosity
        //
        // Slider for the maximum node movement, with a freeze layout checkbox.

        //Declare the panel
        viscosity_panel = new JPanel();
        //set its layout manager as GridBagLayout
        viscosity_panel.setLayout(new GridBagLayout());
        viscosity_panel.setMinimumSize(new Dimension(320, 55));
        viscosity_panel.setPreferredSize(new Dimension(320, 55));



        // Panel 4 viscosity_sub1_panel ----------------

        //Declare the container
        viscosity_sub1_panel = new JPanel();
        //set its layout manager as GridBagLayout
        viscosity_sub1_panel.setLayout(new GridBagLayout());
        viscosity_sub1_panel.setMinimumSize(new Dimension(320, 25));
        viscosity_sub1_panel.setPreferredSize(new Dimension(320, 25));

        // --- Panel 4 sub1 sub 1

        //Declare the container
        viscosity_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        viscosity_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        viscosity_sub11_panel.setMinimumSize(new Dimension(160, 25));
        viscosity_sub11_panel.setPreferredSize(new Dimension(160, 25));

        //Place label into viscosity_sub11_panel
        viscosity_label = new JLabel();
        viscosity_label.setText("Viscosity:");
        viscosity_sub11_panel.add(viscosity_label);

        //Add sub11_panel and assign the constraints
        GridBagConstraints layout4_c1 = new GridBagConstraints();
        // gridwidth 2 makes the label span two columns. The next add with default constraints then
        // lands in the column after those two, still in the same row.
        layout4_c1.gridwidth = 2;
        viscosity_sub1_panel.add(viscosity_sub11_panel, layout4_c1);

        // --- Panel 4 sub1 sub 2

        //Declare the container
        viscosity_sub12_panel = new JPanel();
        //set its layout manager as BorderLayout
        viscosity_sub12_panel.setLayout(new BorderLayout());
        viscosity_sub12_panel.setMinimumSize(new Dimension(160, 25));
        viscosity_sub12_panel.setPreferredSize(new Dimension(160, 25));

        // Add checkbox to viscosity_sub12_panel

        freeze_Layout_checkbox = new JCheckBox();
        freeze_Layout_checkbox.setText("Freeze Layout");
        // The value 4 is SwingConstants.RIGHT, so the box and its text align to the right edge of
        // the checkbox. Together with setHorizontalTextPosition(LEFT), the text sits to the left
        // of the box. The boxes set up this way on these tabs all line up along the right side of
        // their panels.
        freeze_Layout_checkbox.setHorizontalAlignment(4);
        freeze_Layout_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        // In this BorderLayout the checkbox takes EAST and the text field takes WEST, each at its
        // preferred width. Both share the 160-wide cell without stretching.
        viscosity_sub12_panel.add(freeze_Layout_checkbox, BorderLayout.EAST);


        //Place textfield in Panel 4 sub1 sub 2
        max_node_movement_textfield = new JTextField();
        max_node_movement_textfield.setEditable(false);
        max_node_movement_textfield.setText("1");
        max_node_movement_textfield.setMinimumSize(new Dimension(35, 20));
        max_node_movement_textfield.setPreferredSize(new Dimension(35, 20));
        // WEST keeps the field at its preferred width of 35. The field is not editable, so its
        // value changes only through code.
        viscosity_sub12_panel.add(max_node_movement_textfield, BorderLayout.WEST);

        //place Panel 4 sub1 sub 2 into Panel 4 sub1 with default constraint
        viscosity_sub1_panel.add(viscosity_sub12_panel, new GridBagConstraints());


        //place viscosity_sub1_panel into viscosity_panel with default constraints
        viscosity_panel.add(viscosity_sub1_panel, new GridBagConstraints());



        // Panel 4 sub2 ----------------

        //Declare the container
        viscosity_sub2_panel = new JPanel();
        //set its layout manager as FlowLayout
        viscosity_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        viscosity_sub2_panel.setMinimumSize(new Dimension(320, 30));
        viscosity_sub2_panel.setPreferredSize(new Dimension(320, 30));

        // add slider
        max_node_movement_slider = new JSlider();
        // Range 1..100 starting at 1, matching the "1" in max_node_movement_textfield.
        max_node_movement_slider.setMinimum(1);
        max_node_movement_slider.setValue(1);
        max_node_movement_slider.setMinimumSize(new Dimension(300, 24));
        max_node_movement_slider.setPreferredSize(new Dimension(300, 24));
        viscosity_sub2_panel.add(max_node_movement_slider);

        //place sub2 into viscosity_panel
        GridBagConstraints c3 = new GridBagConstraints();
        c3.gridx = 0;
        c3.gridy = 1;

        viscosity_panel.add(viscosity_sub2_panel, c3);

        //place the viscosity_panel into the network_layout_panel
        GridBagConstraints layout4_gridbag = new GridBagConstraints();
        layout4_gridbag.gridx = 0;
        layout4_gridbag.gridy = 8;

        network_layout_panel.add(viscosity_panel, layout4_gridbag);


        // Viscosity panel finished =======================================================================



        //
        // ----------- Panel 5: Discourse name
        //
        // Displays name of actual discourse

        //Declare the panel
        discourse_name_panel = new JPanel();
        //set its layout manager as GridBagLayout
        discourse_name_panel.setLayout(new GridBagLayout());
        discourse_name_panel.setMinimumSize(new Dimension(320, 25));
        discourse_name_panel.setPreferredSize(new Dimension(320, 25));

        //Declare sub1
        discourse_n_sub1_panel = new JPanel();
        //set its layout manager as FlowLayout
        discourse_n_sub1_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        discourse_n_sub1_panel.setMinimumSize(new Dimension(160, 25));
        discourse_n_sub1_panel.setPreferredSize(new Dimension(160, 25));

        // place label on sub panel
        selected_discourse_label = new JLabel();
        selected_discourse_label.setText("Selected Network: ");
        discourse_n_sub1_panel.add(selected_discourse_label);

        //place discourse_n_sub1_panel into discourse_name_panel with default constraints
        discourse_name_panel.add(discourse_n_sub1_panel, new GridBagConstraints());

        //Declare sub2
        discourse_n_sub2_panel = new JPanel();
        //set its layout manager as FlowLayout
        discourse_n_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        discourse_n_sub2_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        discourse_n_sub2_panel.setMinimumSize(new Dimension(160, 25));
        discourse_n_sub2_panel.setPreferredSize(new Dimension(160, 25));

        // place label on sub panel
        discourse_name_label = new JLabel();
        // "< none >" stays until the label text is replaced with a network name.
        discourse_name_label.setText("< none >");
        discourse_n_sub2_panel.add(discourse_name_label);

        //place discourse_n_sub2_panel into discourse_name_panel with default constraints
        discourse_name_panel.add(discourse_n_sub2_panel, new GridBagConstraints());


        //place name panel into network_layout_panel
        GridBagConstraints layout5_c1 = new GridBagConstraints();
        layout5_c1.gridx = 0;
        layout5_c1.gridy = 0;

        network_layout_panel.add(discourse_name_panel, layout5_c1);

        // Discourse name panel finished =======================================================================


        //
        // ----------- Some more space
        //

        //Declare the container
        layout_separator_panel4 = new JPanel();

        //set its layout manager as FlowLayout
        layout_separator_panel4.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
        layout_separator_panel4.setMinimumSize(new Dimension(320, 10));
        layout_separator_panel4.setPreferredSize(new Dimension(320, 10));

        //Add a horizontal line
        jSeparator4 = new JSeparator();
        jSeparator4.setMinimumSize(new Dimension(320, 2));
        jSeparator4.setPreferredSize(new Dimension(320, 2));
        layout_separator_panel4.add(jSeparator4);

        //place layout_separator_panel4 in the network_layout_panel
        GridBagConstraints sep4_constraint = new GridBagConstraints();
        sep4_constraint.gridx = 0;
        sep4_constraint.gridy = 1;

        network_layout_panel.add(layout_separator_panel4, sep4_constraint);

        // Even more space
        //Declare the container
        layout_separator_panel5 = new JPanel();

        //set its layout manager as FlowLayout
        layout_separator_panel5.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
        layout_separator_panel5.setMinimumSize(new Dimension(320, 10));
        layout_separator_panel5.setPreferredSize(new Dimension(320, 10));

        //Add a horizontal line
        jSeparator12 = new JSeparator();
        jSeparator12.setMinimumSize(new Dimension(320, 2));
        jSeparator12.setPreferredSize(new Dimension(320, 2));
        layout_separator_panel5.add(jSeparator12);

        //place layout_separator_panel5 in the network_layout_panel
        GridBagConstraints sep5_constraint = new GridBagConstraints();
        sep5_constraint.gridx = 0;
        sep5_constraint.gridy = 9;

        network_layout_panel.add(layout_separator_panel5, sep5_constraint);


        // ----------- Panel 12: Clustering
        //
        // Clustering checkboxes and the clustering slider


        //Declare the panel
        clustering_panel = new JPanel();
        //set its layout manager as GridBagLayout
        clustering_panel.setLayout(new GridBagLayout());

        // Panel 12 clustering_sub1_panel ---------------------

        //Declare the container
        clustering_sub1_panel = new JPanel();
        //set its layout manager as GridBagLayout
        clustering_sub1_panel.setLayout(new GridBagLayout());

        // --- Panel 12 sub1 sub1

        //Declare the container
        clustering_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        clustering_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        clustering_sub11_panel.setMinimumSize(new Dimension(160, 25));
        clustering_sub11_panel.setPreferredSize(new Dimension(160, 25));

        //Place label into clustering_sub11_panel
        clustering_label = new JLabel();
        clustering_label.setText("Clustering: ");
        clustering_sub11_panel.add(clustering_label);

        //place Panel 12 sub1 sub1 into clustering_sub1_panel
        GridBagConstraints clustering_c11 = new GridBagConstraints();
        clustering_c11.gridwidth = 2;
        clustering_sub1_panel.add(clustering_sub11_panel, clustering_c11);


        // --- Panel 12 sub1 sub 2

        //Declare the container
        clustering_sub12_panel = new JPanel();
        //set its layout manager as BorderLayout
        clustering_sub12_panel.setLayout(new BorderLayout());
        clustering_sub12_panel.setMinimumSize(new Dimension(160, 25));
        clustering_sub12_panel.setPreferredSize(new Dimension(160, 25));

        //Place checkbox in Panel 12 sub1 sub2
        clustering_checkbox2 = new JCheckBox();
        clustering_checkbox2.setText("Show Links: ");
        clustering_checkbox2.setHorizontalAlignment(4);
        clustering_checkbox2.setHorizontalTextPosition(SwingConstants.LEFT);
        clustering_sub12_panel.add(clustering_checkbox2, BorderLayout.EAST);

        //place Panel 12 sub1 sub2 into Panel 12 sub1 with default constraint
        clustering_sub1_panel.add(clustering_sub12_panel, new GridBagConstraints());


        //place clustering_sub1_panel into clustering_panel with default constraints
        clustering_panel.add(clustering_sub1_panel, new GridBagConstraints());



        // Panel 12 sub2 -------------------------------------

        //Declare the container
        clustering_sub2_panel = new JPanel();
        //set its layout manager as GridBagLayout
        clustering_sub2_panel.setLayout(new GridBagLayout());

        //Declare the container
        clustering_sub21_panel = new JPanel();
        //set its layout manager as FlowLayout
        clustering_sub21_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        // Holds no components. It spans two columns and reserves the left 160 pixels, so the
        // checkbox and field sit in the right half.
        clustering_sub21_panel.setMinimumSize(new Dimension(160, 25));
        clustering_sub21_panel.setPreferredSize(new Dimension(160, 25));

        // place clustering_sub21_panel into clustering_sub2_panel
        GridBagConstraints clustering_c2c = new GridBagConstraints();
        clustering_c2c.gridwidth = 2;

        clustering_sub2_panel.add(clustering_sub21_panel, clustering_c2c);



        // --- Second container in Panel 12 sub2

        //Declare the container
        clustering_sub22_panel = new JPanel();
        //set its layout manager as BorderLayout
        clustering_sub22_panel.setLayout(new BorderLayout());
        clustering_sub22_panel.setMinimumSize(new Dimension(160, 25));
        clustering_sub22_panel.setPreferredSize(new Dimension(160, 25));

        // Panel contains checkbox and textfield

        clustering_checkbox = new JCheckBox();
        clustering_checkbox.setText("Enable Cluster ");
        clustering_checkbox.setHorizontalAlignment(4);
        clustering_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        clustering_sub22_panel.add(clustering_checkbox, BorderLayout.EAST);

        //place non-editable textfield in the west of the panel
        clustering_textfield = new JTextField();
        clustering_textfield.setEditable(false);
        clustering_textfield.setText("1");
        clustering_textfield.setToolTipText("Amount of Keyword Overlap");
        clustering_textfield.setMinimumSize(new Dimension(35, 20));
        clustering_textfield.setPreferredSize(new Dimension(35, 20));
        clustering_sub22_panel.add(clustering_textfield, BorderLayout.WEST);

        // place clustering_sub22_panel into clustering_sub2_panel
        GridBagConstraints clustering_c22a = new GridBagConstraints();

        clustering_sub2_panel.add(clustering_sub22_panel, clustering_c22a);

        // place sub2_panel into clustering panel
        GridBagConstraints clustering_c2d = new GridBagConstraints();
        clustering_c2d.gridx = 0;
        clustering_c2d.gridy = 1;

        clustering_panel.add(clustering_sub2_panel, clustering_c2d);


        // Panel 12 sub3 ------------------------------------

        //Declare the container
        clustering_sub3_panel = new JPanel();
        //set its layout manager as FlowLayout
        clustering_sub3_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        clustering_sub3_panel.setMinimumSize(new Dimension(320, 30));
        clustering_sub3_panel.setPreferredSize(new Dimension(320, 30));

        clustering_slider = new JSlider();
        // Range 1..100 starting at 1, matching the "1" in clustering_textfield.
        clustering_slider.setMinimum(1);
        clustering_slider.setValue(1);
        clustering_slider.setMinimumSize(new Dimension(300, 24));
        clustering_slider.setPreferredSize(new Dimension(300, 24));


        //add clustering_slider into sub3 panel
        clustering_sub3_panel.add(clustering_slider);

        //Place clustering_sub3_panel in Panel 12
        GridBagConstraints clustering_c31 = new GridBagConstraints();
        clustering_c31.gridx = 0;
        clustering_c31.gridy = 2;

        clustering_panel.add(clustering_sub3_panel, clustering_c31);


        // Panel 12 sub4--------------------------------------------
        //Declare the container
        clustering_sub4_panel = new JPanel();
        //set its layout manager as GridBagLayout
        clustering_sub4_panel.setLayout(new GridBagLayout());

        // --- Panel 12 sub4 sub 1

        //Declare the container
        clustering_sub41_panel = new JPanel();
        //set its layout manager as FlowLayout
        clustering_sub41_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        clustering_sub41_panel.setMinimumSize(new Dimension(160, 25));
        clustering_sub41_panel.setPreferredSize(new Dimension(160, 25));

        clustering_refinement_label = new JLabel();
        clustering_refinement_label.setText("Clustering Refinement:");
        clustering_sub41_panel.add(clustering_refinement_label);

        //place clustering_sub41_panel into panel 12 sub4
        GridBagConstraints clustering_c41 = new GridBagConstraints();
        clustering_c41.gridwidth = 2;
        clustering_sub4_panel.add(clustering_sub41_panel, clustering_c41);


        // --- Panel 12 sub4 sub 2

        //Declare the container
        clustering_sub42_panel = new JPanel();
        //set its layout manager as BorderLayout
        clustering_sub42_panel.setLayout(new BorderLayout());
        clustering_sub42_panel.setMinimumSize(new Dimension(160, 25));
        clustering_sub42_panel.setPreferredSize(new Dimension(160, 25));

        clustering_checkbox3 = new JCheckBox();
        clustering_checkbox3.setText("Enable Cluster Selection:");
        clustering_checkbox3.setHorizontalAlignment(4);
        clustering_checkbox3.setHorizontalTextPosition(SwingConstants.LEFT);
        clustering_sub42_panel.add(clustering_checkbox3, BorderLayout.EAST);
        clustering_sub4_panel.add(clustering_sub42_panel, new GridBagConstraints());

        GridBagConstraints clustering_c42 = new GridBagConstraints();
        clustering_c42.gridx = 0;
        clustering_c42.gridy = 3;

        clustering_panel.add(clustering_sub4_panel, clustering_c42);


        // Cluster panel 12 sub5 ------------------------------------------
        clustering_sub1_panel2 = new JPanel();
        //set its layout manager as GridBagLayout
        clustering_sub1_panel2.setLayout(new GridBagLayout());

        // --- Panel 12 sub5 sub1

        //Declare the container
        clustering_sub51_panel = new JPanel();
        //set its layout manager as FlowLayout
        clustering_sub51_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        // Holds no components. Together with clustering_sub52_panel, which is also empty, this row
        // reserves 25 pixels at the bottom of the clustering section.
        clustering_sub51_panel.setMinimumSize(new Dimension(160, 25));
        clustering_sub51_panel.setPreferredSize(new Dimension(160, 25));

        //place Panel 12 sub5 sub1 into clustering_sub1_panel2
        GridBagConstraints clustering_c51 = new GridBagConstraints();
        clustering_c51.gridwidth = 2;
        clustering_sub1_panel2.add(clustering_sub51_panel, clustering_c51);


        // --- Panel 12 sub5 sub2

        //Declare the container
        clustering_sub52_panel = new JPanel();
        //set its layout manager as BorderLayout
        clustering_sub52_panel.setLayout(new BorderLayout());
        clustering_sub52_panel.setMinimumSize(new Dimension(160, 25));
        clustering_sub52_panel.setPreferredSize(new Dimension(160, 25));

        clustering_checkbox4 = new JCheckBox();

        //place Panel 12 sub5 sub2 into clustering_sub1_panel2 with default constraint
        clustering_sub1_panel2.add(clustering_sub52_panel, new GridBagConstraints());

        //place clustering_sub1_panel2 into panel12
        GridBagConstraints clustering_c5 = new GridBagConstraints();
        clustering_c5.gridx = 0;
        clustering_c5.gridy = 4;
        clustering_panel.add(clustering_sub1_panel2, clustering_c5);

        //place clustering_panel into network_layout_panel
        GridBagConstraints clustering_c1 = new GridBagConstraints();
        clustering_c1.gridx = 0;
        clustering_c1.gridy = 10;

        network_layout_panel.add(clustering_panel, clustering_c1);



        // Clustering panel end ------------------------------

        // insert network layout panel into layout panel

        layout_panel.add(network_layout_panel);
        //--------------------------------------------------------------------------
        // the graphical content of the layout tab ends here
        //


        // adding the layout panel as tab to the arbeitsmappen panel no tabindex
        arbeitsmappen_panel.addTab("Layout", layout_panel);

        //------------------------------------------------------------------------------------------
        // Configuration panel
        //______________________________________________________________________

        configuration_panel = new JPanel();
        // Each titled section is 330 or 333 wide, so two never fit side by side in the 342-wide
        // tab pane. FlowLayout therefore puts one section per row, in add order: Label, Size,
        // Rings, Color.
        configuration_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 3, 0));
        configuration_panel.setAutoscrolls(true);
        // As with layout_panel, this does not disable the child components.
        configuration_panel.setEnabled(false);


        //
        //===========================================
        //  Panel 1: Contains all options for node and link labels
        //===========================================
        //


        //Declare the panel
        configuration_label_panel = new JPanel();
        //Set its layout manager as GridBagLayout
        configuration_label_panel.setLayout(new GridBagLayout());
        configuration_label_panel.setBorder(new TitledBorder("Label"));
        configuration_label_panel.setMinimumSize(new Dimension(333, 205));
        // Height 205 holds these rows: node labels 70, line 5, link labels 50, line 5, and label
        // size 25 + 26 = 51. That is 181, leaving room for the titled border.
        configuration_label_panel.setPreferredSize(new Dimension(333, 205));

        //
        //===========================================
        //  Panel 1.1: Node label panel
        //===========================================
        //
        //Declare the container
        node_label_panel = new JPanel();
        //set its layout manager as GridBagLayout
        node_label_panel.setLayout(new GridBagLayout());
        node_label_panel.setMinimumSize(new Dimension(320, 70));
        // 70 holds three rows: 28 for the label and combobox, 20 for the prefix checkbox and 20
        // for the show-labels checkbox, 68 in all.
        node_label_panel.setPreferredSize(new Dimension(320, 70));

        ////////////////////////////////////////////////////
        // Panel 1.1 sub1
        ////////////////////////////////////////////////////

        //Declare sub
        node_label_sub1_panel = new JPanel();
        //set its layout manager as GridBagLayout
        node_label_sub1_panel.setLayout(new GridBagLayout());
        node_label_sub1_panel.setMinimumSize(new Dimension(320, 28));
        node_label_sub1_panel.setPreferredSize(new Dimension(320, 28));

        ////////////////////////////////////////////////////
        //panel 1.1 sub1 sub1
        ///////////////////////////////////////////////////

        //Declare the container
        node_label_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_label_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        node_label_sub11_panel.setMinimumSize(new Dimension(160, 28));
        node_label_sub11_panel.setPreferredSize(new Dimension(160, 28));

        //Place label into node_label_sub11_panel
        node_label_label = new JLabel();
        node_label_label.setText("Node Label: ");
        node_label_sub11_panel.add(node_label_label);

        //place Panel 1.1 sub1 sub1 into Panel 1.1 sub1 with default constraint
        node_label_sub1_panel.add(node_label_sub11_panel, new GridBagConstraints());

        ////////////////////////////////////////////////////
        //panel 1.1 sub1 sub2
        ///////////////////////////////////////////////////

        //Declare the container
        node_label_sub12_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_label_sub12_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 3));
        node_label_sub12_panel.setMinimumSize(new Dimension(160, 28));
        node_label_sub12_panel.setPreferredSize(new Dimension(160, 28));

        //place combobox in Panel 1.1 sub1 sub2
        node_label_combobox = new JComboBox();
        node_label_combobox.setMinimumSize(new Dimension(155, 22));
        node_label_combobox.setPreferredSize(new Dimension(155, 22));
        node_label_sub12_panel.add(node_label_combobox);

        //place Panel 1.1 sub1 sub2 into Panel 1.1 sub1 with default constraint
        node_label_sub1_panel.add(node_label_sub12_panel, new GridBagConstraints());

        //place node_label_sub1_panel into node_label_panel with default constraints
        node_label_panel.add(node_label_sub1_panel, new GridBagConstraints());

        ////////////////////////////////////////////////////
        //panel 1.1 sub2, second row
        ///////////////////////////////////////////////////

        node_label_sub2_panel = new JPanel();
        //set its layout manager as GridBagLayout
        node_label_sub2_panel.setLayout(new GridBagLayout());
        node_label_sub2_panel.setMinimumSize(new Dimension(320, 20));
        node_label_sub2_panel.setPreferredSize(new Dimension(320, 20));

        ////////////////////////////////////////////////////
        //panel 1.1 sub2 sub1
        ///////////////////////////////////////////////////

        //Declare the container
        node_label_sub21_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_label_sub21_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // This cell holds no components. Its 160 width keeps the prefix checkbox in the right-hand
        // column, aligned with the combobox above.
        node_label_sub21_panel.setMinimumSize(new Dimension(160, 20));
        node_label_sub21_panel.setPreferredSize(new Dimension(160, 20));

        //place Panel 1.1 sub2 sub1 into Panel 1.1 sub2 with default constraint
        node_label_sub2_panel.add(node_label_sub21_panel, new GridBagConstraints());

        ////////////////////////////////////////////////////
        //panel 1.1 sub2 sub2
        ///////////////////////////////////////////////////

        //Declare the container
        node_label_sub22_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_label_sub22_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        node_label_sub22_panel.setMinimumSize(new Dimension(160, 20));
        node_label_sub22_panel.setPreferredSize(new Dimension(160, 20));

        //place checkbox in Panel 1.1 sub2 sub2
        label_prefix_checkbox = new JCheckBox();
        label_prefix_checkbox.setText("Label Prefix");
        label_prefix_checkbox.setHorizontalAlignment(4);
        label_prefix_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        node_label_sub22_panel.add(label_prefix_checkbox);

        //place Panel 1.1 sub2 sub2 into Panel 1.1 sub2 with default constraint
        node_label_sub2_panel.add(node_label_sub22_panel, new GridBagConstraints());

        //place node_label_sub2_panel into node_label_panel with constraints
        GridBagConstraints node_label_c2 = new GridBagConstraints();
        node_label_c2.gridx = 0;
        node_label_c2.gridy = 1;
        node_label_panel.add(node_label_sub2_panel, node_label_c2);

        ////////////////////////////////////////////////////
        //panel 1.1 sub3
        ///////////////////////////////////////////////////

        node_label_sub3_panel = new JPanel();
        //set its layout manager as GridBagLayout
        node_label_sub3_panel.setLayout(new GridBagLayout());
        node_label_sub3_panel.setMinimumSize(new Dimension(320, 20));
        node_label_sub3_panel.setPreferredSize(new Dimension(320, 20));

        ////////////////////////////////////////////////////
        //panel 1.1 sub3 sub1
        ///////////////////////////////////////////////////

        //Declare the container
        node_label_sub31_panel = new JPanel();
        // An empty 160-wide spacer with the default FlowLayout, keeping the checkbox in the
        // right-hand column.
        node_label_sub31_panel.setMinimumSize(new Dimension(160, 20));
        node_label_sub31_panel.setPreferredSize(new Dimension(160, 20));

        //place Panel 1.1 sub3 sub1 into Panel 1.1 sub3 with default constraint
        node_label_sub3_panel.add(node_label_sub31_panel, new GridBagConstraints());

        ////////////////////////////////////////////////////
        //panel 1.1 sub3 sub2
        ///////////////////////////////////////////////////

        //Declare the container
        node_label_sub32_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_label_sub32_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        node_label_sub32_panel.setMinimumSize(new Dimension(160, 20));
        node_label_sub32_panel.setPreferredSize(new Dimension(160, 20));

        //place checkbox in Panel 1.1 sub3 sub2
        node_label_checkbox = new JCheckBox();
        node_label_checkbox.setText("Show Node Labels");
        node_label_checkbox.setHorizontalAlignment(4);
        node_label_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        node_label_sub32_panel.add(node_label_checkbox);

        //place Panel 1.1 sub3 sub2 into Panel 1.1 sub3 with default constraint
        node_label_sub3_panel.add(node_label_sub32_panel, new GridBagConstraints());

        //place Panel 1.1 sub3 into Panel 1.1
        GridBagConstraints node_label_c3 = new GridBagConstraints();
        node_label_c3.gridx = 0;
        node_label_c3.gridy = 2;
        node_label_panel.add(node_label_sub3_panel, node_label_c3);

        //place node_label_panel into configuration_label_panel
        configuration_label_panel.add(node_label_panel, new GridBagConstraints());

        ////////////////////////////////////////////////////////
        //
        // Some more space
        //

        //Declare the container
        configuration_separator1_panel = new JPanel();

        //set its layout manager as FlowLayout
        configuration_separator1_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 1, 1));
        // The Configuration separators are only 5 high with 1-pixel gaps, tighter than the
        // 10-pixel separators on the Layout tab.
        configuration_separator1_panel.setMinimumSize(new Dimension(320, 5));
        configuration_separator1_panel.setPreferredSize(new Dimension(320, 5));

        //Add a horizontal line
        jSeparator5 = new JSeparator();
        jSeparator5.setMinimumSize(new Dimension(320, 2));
        jSeparator5.setPreferredSize(new Dimension(320, 2));
        configuration_separator1_panel.add(jSeparator5);

        //place configuration_separator1_panel into configuration_label_panel with constraints
        GridBagConstraints config_separator1_c1 = new GridBagConstraints();
        config_separator1_c1.gridx = 0;
        config_separator1_c1.gridy = 1;

        configuration_label_panel.add(configuration_separator1_panel, config_separator1_c1);


        //
        //===========================================
        //  Panel 1.2: Edge Label panel
        //===========================================
        //
        //Declare the container
        edge_label_panel = new JPanel();
        //set its layout manager as GridBagLayout
        edge_label_panel.setLayout(new GridBagLayout());
        edge_label_panel.setMinimumSize(new Dimension(320, 50));
        // 50 holds the 28-high label and combobox row plus the 20-high checkbox row.
        edge_label_panel.setPreferredSize(new Dimension(320, 50));
        ////////////////////////////////////////////////////
        // Panel 1.2 sub1
        ////////////////////////////////////////////////////

        //Declare sub
        edge_label_sub1_panel = new JPanel();
        //set its layout manager as GridBagLayout
        edge_label_sub1_panel.setLayout(new GridBagLayout());

        //panel 1.2 sub1 sub1

        //Declare the container
        edge_label_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        edge_label_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        edge_label_sub11_panel.setMinimumSize(new Dimension(160, 28));
        edge_label_sub11_panel.setPreferredSize(new Dimension(160, 28));

        //Place label into edge_label_sub11_panel
        edge_label = new JLabel();
        edge_label.setText("Link Label: ");
        edge_label_sub11_panel.add(edge_label);

        //place Panel 1.2 sub1 sub1 into Panel 1.2 sub1 with default constraint
        edge_label_sub1_panel.add(edge_label_sub11_panel, new GridBagConstraints());

        //panel 1.2 sub1 sub2

        //Declare the container
        edge_label_sub12_panel = new JPanel();
        //set its layout manager as FlowLayout
        edge_label_sub12_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
        edge_label_sub12_panel.setMinimumSize(new Dimension(160, 28));
        edge_label_sub12_panel.setPreferredSize(new Dimension(160, 28));

        //place combobox in Panel 1.2 sub1 sub2
        edge_label_combobox = new JComboBox();
        edge_label_combobox.setMinimumSize(new Dimension(155, 22));
        edge_label_combobox.setPreferredSize(new Dimension(155, 22));
        edge_label_sub12_panel.add(edge_label_combobox);
        //place Panel 1.2 sub1 sub2 into Panel 1.2 sub1 with default constraint
        edge_label_sub1_panel.add(edge_label_sub12_panel, new GridBagConstraints());

        //place Panel 1.2 sub1 into Panel 1.2
        GridBagConstraints edge_label_c11 = new GridBagConstraints();
        edge_label_c11.gridx = 0;
        edge_label_c11.gridy = 0;
        edge_label_panel.add(edge_label_sub1_panel, edge_label_c11);

        ////////////////////////////////////////////////////
        // Panel 1.2 sub2
        ////////////////////////////////////////////////////

        //Declare sub2
        edge_label_sub2_panel = new JPanel();
        //set its layout manager as GridBagLayout
        edge_label_sub2_panel.setLayout(new GridBagLayout());
        edge_label_sub2_panel.setMinimumSize(new Dimension(320, 20));
        edge_label_sub2_panel.setPreferredSize(new Dimension(320, 20));

        ////////////////////////////////////////////////////
        //panel 1.2 sub2 sub1
        ///////////////////////////////////////////////////

        //Declare the container
        edge_label_sub21_panel = new JPanel();
        // An empty 160-wide spacer that pushes the link label checkbox into the right-hand column.
        edge_label_sub21_panel.setMinimumSize(new Dimension(160, 20));
        edge_label_sub21_panel.setPreferredSize(new Dimension(160, 20));

        edge_label_sub2_panel.add(edge_label_sub21_panel, new GridBagConstraints());
        ////////////////////////////////////////////////////
        //panel 1.2 sub2 sub2
        ///////////////////////////////////////////////////

        //Declare the container
        edge_label_sub22_panel = new JPanel();
        //set its layout manager as FlowLayout
        edge_label_sub22_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        edge_label_sub22_panel.setMinimumSize(new Dimension(160, 20));
        edge_label_sub22_panel.setPreferredSize(new Dimension(160, 20));

        //place checkbox in Panel 1.2 sub2 sub2
        edge_labels_checkbox = new JCheckBox();
        edge_labels_checkbox.setText("Show Link Labels");
        edge_labels_checkbox.setHorizontalAlignment(4);
        edge_labels_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        edge_label_sub22_panel.add(edge_labels_checkbox);

        //place Panel 1.2 sub2 sub2 into Panel 1.2 sub2 with default constraint
        edge_label_sub2_panel.add(edge_label_sub22_panel, new GridBagConstraints());

        //place edge_label_sub2_panel into edge_label_panel
        GridBagConstraints edge_label_c21 = new GridBagConstraints();
        edge_label_c21.gridx = 0;
        edge_label_c21.gridy = 1;
        edge_label_panel.add(edge_label_sub2_panel, edge_label_c21);

        //place edge_label_panel into configuration_label_panel

        GridBagConstraints label_c21 = new GridBagConstraints();
        label_c21.gridx = 0;
        label_c21.gridy = 2;
        configuration_label_panel.add(edge_label_panel, label_c21);

        ////////////////////////////////////////////////////////
        //
        // Some more space
        //

        //Declare the container
        configuration_separator2_panel = new JPanel();

        //set its layout manager as FlowLayout
        configuration_separator2_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 1, 1));
        configuration_separator2_panel.setMinimumSize(new Dimension(320, 5));
        configuration_separator2_panel.setPreferredSize(new Dimension(320, 5));

        //Add a horizontal line
        jSeparator6 = new JSeparator();
        jSeparator6.setMinimumSize(new Dimension(320, 2));
        jSeparator6.setPreferredSize(new Dimension(320, 2));
        configuration_separator2_panel.add(jSeparator6);

        GridBagConstraints label_c31 = new GridBagConstraints();
        label_c31.gridx = 0;
        label_c31.gridy = 3;
        configuration_label_panel.add(configuration_separator2_panel, label_c31);

        //
        //===========================================
        //  Panel 1.4: Node Label Size panel
        //===========================================
        //
        //Declare the container
        node_label_size_panel = new JPanel();
        //set its layout manager as GridBagLayout
        node_label_size_panel.setLayout(new GridBagLayout());


        // Panel node_label_size_sub1_panel -----------------------

        //Declare the container
        node_label_size_sub1_panel = new JPanel();
        //set its layout manager as GridBagLayout
        node_label_size_sub1_panel.setLayout(new GridBagLayout());

        //Declare container sub11
        node_label_size_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_label_size_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        node_label_size_sub11_panel.setMinimumSize(new Dimension(160, 25));
        node_label_size_sub11_panel.setPreferredSize(new Dimension(160, 25));

        // place label in node_label_size_sub11_panel
        node_label_size_label = new JLabel();
        node_label_size_label.setText("Label Size: ");
        node_label_size_sub11_panel.add(node_label_size_label);

        // Add sub11 panel to sub1 panel
        node_label_size_sub1_panel.add(node_label_size_sub11_panel, new GridBagConstraints());

        //Declare container sub12
        node_label_size_sub12_panel = new JPanel();
        //set its layout manager as BorderLayout
        node_label_size_sub12_panel.setLayout(new BorderLayout());
        node_label_size_sub12_panel.setMinimumSize(new Dimension(160, 25));
        node_label_size_sub12_panel.setPreferredSize(new Dimension(160, 25));

        // place non-editable textfield in sub12 panel
        node_label_size_field = new JTextField();
        node_label_size_field.setEditable(false);
        node_label_size_field.setText("50");
        node_label_size_field.setMinimumSize(new Dimension(30, 20));
        node_label_size_field.setPreferredSize(new Dimension(30, 20));
        node_label_size_sub12_panel.add(node_label_size_field, BorderLayout.WEST);

        // Add node_label_size_sub12_panel to sub1_panel
        node_label_size_sub1_panel.add(node_label_size_sub12_panel, new GridBagConstraints());

        // Add sub1 to size panel
        GridBagConstraints node_label_size_c1 = new GridBagConstraints();
        node_label_size_c1.gridx = 0;
        node_label_size_c1.gridy = 0;
        node_label_size_c1.anchor = GridBagConstraints.WEST;

        node_label_size_panel.add(node_label_size_sub1_panel, node_label_size_c1);

        //Declare size_sub2_panel
        node_label_size_sub2_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_label_size_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));
        node_label_size_sub2_panel.setMinimumSize(new Dimension(320, 26));
        node_label_size_sub2_panel.setPreferredSize(new Dimension(320, 26));

        // add Slider
        node_label_size_slider = new JSlider();
        // Only the minimum is changed, so the range is 1..100 and the value stays at JSlider's
        // default of 50. That is why node_label_size_field starts at "50".
        node_label_size_slider.setMinimum(1);
        node_label_size_slider.setPreferredSize(new Dimension(300, 24));
        node_label_size_sub2_panel.add(node_label_size_slider);

        // Add sub2 to size panel
        GridBagConstraints node_label_size_c2 = new GridBagConstraints();
        node_label_size_c2.gridx = 0;
        node_label_size_c2.gridy = 1;

        node_label_size_panel.add(node_label_size_sub2_panel, node_label_size_c2);

        GridBagConstraints label_c41 = new GridBagConstraints();
        label_c41.gridx = 0;
        label_c41.gridy = 4;
        configuration_label_panel.add(node_label_size_panel, label_c41);

        // place configuration_label_panel into configuration_panel
        configuration_panel.add(configuration_label_panel);

        //Declare size_panel
        configuration_size_panel = new JPanel();
        //set its layout manager as GridBagLayout
        configuration_size_panel.setLayout(new GridBagLayout());
        configuration_size_panel.setBorder(new TitledBorder("Size "));

        configuration_size_panel.setMinimumSize(new Dimension(333, 220));
        // 220 holds these rows: node size represents 28, line 5, maximum size 51, line 5, minimum
        // size 51, line 5, and link length 28 + 25 = 53. That is 198, plus the titled border.
        configuration_size_panel.setPreferredSize(new Dimension(333, 220));

        ////////////////////////////////////////////////////////////
        // Node size represents
        ////////////////////////////////////////////////////////////

        //Declare the container
        node_size_represents_panel = new JPanel();
        //set its layout manager as GridBagLayout
        node_size_represents_panel.setLayout(new GridBagLayout());

        //Declare the container
        node_size_represents_sub1_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_size_represents_sub1_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        node_size_represents_sub1_panel.setMinimumSize(new Dimension(160, 28));
        node_size_represents_sub1_panel.setPreferredSize(new Dimension(160, 28));

        // place label in node_size_represents_sub1_panel
        node_size_represents_label = new JLabel();
        node_size_represents_label.setText("Node Size represents: ");
        node_size_represents_sub1_panel.add(node_size_represents_label);

        // Add node_size_represents_sub1_panel to node_size_represents_panel
        node_size_represents_panel.add(node_size_represents_sub1_panel, new GridBagConstraints());

        //Declare the container
        node_size_represents_sub2_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_size_represents_sub2_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
        node_size_represents_sub2_panel.setMinimumSize(new Dimension(160, 28));
        node_size_represents_sub2_panel.setPreferredSize(new Dimension(160, 28));

        node_size_represents_combobox = new JComboBox();
        node_size_represents_combobox.setMinimumSize(new Dimension(155, 22));
        node_size_represents_combobox.setPreferredSize(new Dimension(155, 22));
        node_size_represents_sub2_panel.add(node_size_represents_combobox);

        node_size_represents_panel.add(node_size_represents_sub2_panel, new GridBagConstraints());

        GridBagConstraints size_c1 = new GridBagConstraints();
        size_c1.gridx = 0;
        size_c1.gridy = 0;

        configuration_size_panel.add(node_size_represents_panel, size_c1);


        //---------------------------------------------------------------------------------
        // Some more space
        //

        //Declare the container
        configuration_separator3_panel = new JPanel();

        //set its layout manager as FlowLayout
        configuration_separator3_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));
        configuration_separator3_panel.setMinimumSize(new Dimension(320, 5));
        configuration_separator3_panel.setPreferredSize(new Dimension(320, 5));

        //Add a horizontal line
        jSeparator7 = new JSeparator();
        jSeparator7.setMinimumSize(new Dimension(320, 2));
        jSeparator7.setPreferredSize(new Dimension(320, 2));
        configuration_separator3_panel.add(jSeparator7);

        GridBagConstraints size_c2 = new GridBagConstraints();
        size_c2.gridx = 0;
        size_c2.gridy = 1;

        configuration_size_panel.add(configuration_separator3_panel, size_c2);

        //
        //===========================================
        //  Panel 1.5: Maximum Node Size
        //===========================================
        //

        //Declare the container
        maximum_node_size_panel = new JPanel();
        //set its layout manager as GridBagLayout
        maximum_node_size_panel.setLayout(new GridBagLayout());

        // Panel maximum_node_size_sub1_panel -----------------------

        //Declare the container
        maximum_node_size_sub1_panel = new JPanel();
        //set its layout manager as GridBagLayout
        maximum_node_size_sub1_panel.setLayout(new GridBagLayout());

        //Declare container sub11
        maximum_node_size_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        maximum_node_size_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        maximum_node_size_sub11_panel.setMinimumSize(new Dimension(160, 25));
        maximum_node_size_sub11_panel.setPreferredSize(new Dimension(160, 25));

        // place label in maximum_node_size_sub11_panel
        maximum_node_size_label = new JLabel();
        maximum_node_size_label.setText("Maximum Node Size: ");
        maximum_node_size_sub11_panel.add(maximum_node_size_label);

        // Add sub11 panel to sub1 panel
        maximum_node_size_sub1_panel.add(maximum_node_size_sub11_panel, new GridBagConstraints());

        //Declare container sub12
        maximum_node_size_sub12_panel = new JPanel();
        //set its layout manager as BorderLayout
        maximum_node_size_sub12_panel.setLayout(new BorderLayout());
        maximum_node_size_sub12_panel.setMinimumSize(new Dimension(160, 25));
        maximum_node_size_sub12_panel.setPreferredSize(new Dimension(160, 25));

        // place non-editable textfield in sub12 panel
        maximum_node_size_field = new JTextField();
        maximum_node_size_field.setEditable(false);
        maximum_node_size_field.setText("50");
        maximum_node_size_field.setMinimumSize(new Dimension(30, 20));
        maximum_node_size_field.setPreferredSize(new Dimension(30, 20));
        maximum_node_size_sub12_panel.add(maximum_node_size_field, BorderLayout.WEST);

        // Add maximum_node_size_sub12_panel to sub1_panel
        maximum_node_size_sub1_panel.add(maximum_node_size_sub12_panel, new GridBagConstraints());

        // Add sub1 to size panel
        GridBagConstraints maximum_node_size_c1 = new GridBagConstraints();
        maximum_node_size_c1.gridx = 0;
        maximum_node_size_c1.gridy = 0;
        maximum_node_size_c1.anchor = GridBagConstraints.WEST;

        maximum_node_size_panel.add(maximum_node_size_sub1_panel, maximum_node_size_c1);

        //Declare size_sub2_panel
        maximum_node_size_sub2_panel = new JPanel();
        //set its layout manager as FlowLayout
        maximum_node_size_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));
        maximum_node_size_sub2_panel.setMinimumSize(new Dimension(320, 26));
        maximum_node_size_sub2_panel.setPreferredSize(new Dimension(320, 26));

        // add Slider
        maximum_node_size_slider = new JSlider();
        // Range 1..100 with the default value of 50, matching the "50" in maximum_node_size_field.
        maximum_node_size_slider.setMinimum(1);
        maximum_node_size_slider.setPreferredSize(new Dimension(300, 24));
        maximum_node_size_sub2_panel.add(maximum_node_size_slider);

        // Add sub2 to size panel
        GridBagConstraints maximum_node_size_c2 = new GridBagConstraints();
        maximum_node_size_c2.gridx = 0;
        maximum_node_size_c2.gridy = 1;

        maximum_node_size_panel.add(maximum_node_size_sub2_panel, maximum_node_size_c2);

        GridBagConstraints size_c3 = new GridBagConstraints();
        size_c3.gridx = 0;
        size_c3.gridy = 2;

        configuration_size_panel.add(maximum_node_size_panel, size_c3);

        // Some more space between the sections
        //

        //Declare the container
        configuration_separator4_panel = new JPanel();

        //set its layout manager as FlowLayout
        configuration_separator4_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));
        configuration_separator4_panel.setMinimumSize(new Dimension(320, 5));
        configuration_separator4_panel.setPreferredSize(new Dimension(320, 5));

        //Add a horizontal line
        jSeparator8 = new JSeparator();
        jSeparator8.setMinimumSize(new Dimension(320, 2));
        jSeparator8.setPreferredSize(new Dimension(320, 2));
        configuration_separator4_panel.add(jSeparator8);

        GridBagConstraints size_c4 = new GridBagConstraints();
        size_c4.gridx = 0;
        size_c4.gridy = 3;

        configuration_size_panel.add(configuration_separator4_panel, size_c4);


        //
        //===========================================
        //  Panel 1.6: Minimum Node Size panel
        //===========================================
        //

        //Declare the container
        minimum_node_size_panel = new JPanel();
        //set its layout manager as GridBagLayout
        minimum_node_size_panel.setLayout(new GridBagLayout());

        // Panel minimum_node_size_sub1_panel -----------------------

        //Declare the container
        minimum_node_size_sub1_panel = new JPanel();
        //set its layout manager as GridBagLayout
        minimum_node_size_sub1_panel.setLayout(new GridBagLayout());

        //Declare container sub11
        minimum_node_size__sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        minimum_node_size__sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        minimum_node_size__sub11_panel.setMinimumSize(new Dimension(160, 25));
        minimum_node_size__sub11_panel.setPreferredSize(new Dimension(160, 25));

        // place label in minimum_node_size__sub11_panel
        minimum_node_size_label = new JLabel();
        minimum_node_size_label.setText("Minimum Node Size: ");
        minimum_node_size__sub11_panel.add(minimum_node_size_label);

        // Add sub11 panel to sub1 panel
        minimum_node_size_sub1_panel.add(minimum_node_size__sub11_panel, new GridBagConstraints());

        //Declare container sub12
        minimum_node_size_sub12_panel = new JPanel();
        //set its layout manager as BorderLayout
        minimum_node_size_sub12_panel.setLayout(new BorderLayout());
        minimum_node_size_sub12_panel.setMinimumSize(new Dimension(160, 25));
        minimum_node_size_sub12_panel.setPreferredSize(new Dimension(160, 25));

        // place non-editable textfield in sub12 panel
        minimum_node_size_field = new JTextField();
        minimum_node_size_field.setEditable(false);
        minimum_node_size_field.setText("50");
        minimum_node_size_field.setMinimumSize(new Dimension(30, 20));
        minimum_node_size_field.setPreferredSize(new Dimension(30, 20));
        minimum_node_size_sub12_panel.add(minimum_node_size_field, BorderLayout.WEST);

        // Add minimum_node_size_sub12_panel to sub1_panel
        minimum_node_size_sub1_panel.add(minimum_node_size_sub12_panel, new GridBagConstraints());

        // Add sub1 to size panel
        GridBagConstraints minimum_node_size_c1 = new GridBagConstraints();
        minimum_node_size_c1.gridx = 0;
        minimum_node_size_c1.gridy = 0;
        minimum_node_size_c1.anchor = GridBagConstraints.WEST;

        minimum_node_size_panel.add(minimum_node_size_sub1_panel, minimum_node_size_c1);

        //Declare size_sub2_panel
        minimum_node_size_sub2_panel = new JPanel();
        //set its layout manager as FlowLayout
        minimum_node_size_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));
        minimum_node_size_sub2_panel.setMinimumSize(new Dimension(320, 26));
        minimum_node_size_sub2_panel.setPreferredSize(new Dimension(320, 26));

        // add Slider
        minimum_node_size_slider = new JSlider();
        // Range 1..100 with the default value of 50, matching the "50" in minimum_node_size_field.
        minimum_node_size_slider.setMinimum(1);
        minimum_node_size_slider.setPreferredSize(new Dimension(300, 24));
        minimum_node_size_sub2_panel.add(minimum_node_size_slider);

        // Add sub2 to size panel
        GridBagConstraints minimum_node_size_c2 = new GridBagConstraints();
        minimum_node_size_c2.gridx = 0;
        minimum_node_size_c2.gridy = 1;

        minimum_node_size_panel.add(minimum_node_size_sub2_panel, minimum_node_size_c2);

        GridBagConstraints size_c5 = new GridBagConstraints();
        size_c5.gridx = 0;
        size_c5.gridy = 4;

        configuration_size_panel.add(minimum_node_size_panel, size_c5);

        // Some more space between the sections and the edge length combobox
        //

        //Declare the container
        configuration_separator5_panel = new JPanel();

        //set its layout manager as FlowLayout
        configuration_separator5_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));
        configuration_separator5_panel.setMinimumSize(new Dimension(320, 5));
        configuration_separator5_panel.setPreferredSize(new Dimension(320, 5));

        //Add a horizontal line
        jSeparator9 = new JSeparator();
        jSeparator9.setMinimumSize(new Dimension(320, 2));
        jSeparator9.setPreferredSize(new Dimension(320, 2));
        configuration_separator5_panel.add(jSeparator9);

        GridBagConstraints size_c6 = new GridBagConstraints();
        size_c6.gridx = 0;
        size_c6.gridy = 5;

        configuration_size_panel.add(configuration_separator5_panel, size_c6);

        //
        //===========================================
        //  Panel 1.7: Links
        //===========================================
        //

        //Declare the container
        edge_length_modifier_panel = new JPanel();
        //set its layout manager as GridBagLayout
        edge_length_modifier_panel.setLayout(new GridBagLayout());


        // Panel edge_length_modifier_sub1_panel -----------------------

        //Declare the container
        edge_length_modifier_sub1_panel = new JPanel();
        //set its layout manager as GridBagLayout
        edge_length_modifier_sub1_panel.setLayout(new GridBagLayout());
        edge_length_modifier_sub1_panel.setMinimumSize(new Dimension(320, 28));
        edge_length_modifier_sub1_panel.setPreferredSize(new Dimension(320, 28));

        //Declare container m_sub11
        edge_length_m_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        edge_length_m_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        edge_length_m_sub11_panel.setMinimumSize(new Dimension(160, 28));
        edge_length_m_sub11_panel.setPreferredSize(new Dimension(160, 28));

        // place label in edge_length_m_sub11_panel
        edge_length_represents_label = new JLabel();
        edge_length_represents_label.setText("Link Length represents:");
        edge_length_m_sub11_panel.add(edge_length_represents_label);

        // Add edge_length_m_sub11_panel to edge_length_modifier_sub1_panel
        edge_length_modifier_sub1_panel.add(edge_length_m_sub11_panel, new GridBagConstraints());

        //Declare container m_sub12
        edge_length_m_sub12_panel = new JPanel();
        //set its layout manager as FlowLayout
        edge_length_m_sub12_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
        edge_length_m_sub12_panel.setMinimumSize(new Dimension(160, 28));
        edge_length_m_sub12_panel.setPreferredSize(new Dimension(160, 28));

        // place combobox
        edge_length_combobox = new JComboBox();
        edge_length_combobox.setMinimumSize(new Dimension(155, 22));
        edge_length_combobox.setPreferredSize(new Dimension(155, 22));
        edge_length_m_sub12_panel.add(edge_length_combobox);

        edge_length_modifier_sub1_panel.add(edge_length_m_sub12_panel, new GridBagConstraints());

        // Add sub1 container to edge_length_modifier_panel
        edge_length_modifier_panel.add(edge_length_modifier_sub1_panel, new GridBagConstraints());

        // Panel edge_length_modifier_sub2_panel -------------------------------------------------
        edge_length_modifier_sub2_panel = new JPanel();
        //set its layout manager as GridBagLayout
        edge_length_modifier_sub2_panel.setLayout(new GridBagLayout());

        //sub21
        //Declare the container
        edge_length_m_sub21_panel = new JPanel();
        //set its layout manager as FlowLayout
        edge_length_m_sub21_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
        // An empty 160-wide spacer that keeps the proportional length checkbox in the right-hand
        // column.
        edge_length_m_sub21_panel.setMinimumSize(new Dimension(160, 25));
        edge_length_m_sub21_panel.setPreferredSize(new Dimension(160, 25));
        edge_length_modifier_sub2_panel.add(edge_length_m_sub21_panel, new GridBagConstraints());

        // sub22
        //Declare the container
        edge_length_m_sub22_panel = new JPanel();
        //set its layout manager as FlowLayout
        edge_length_m_sub22_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 1));
        edge_length_m_sub22_panel.setMinimumSize(new Dimension(160, 25));
        edge_length_m_sub22_panel.setPreferredSize(new Dimension(160, 25));

        // Place the checkbox
        edge_length_checkbox = new JCheckBox();
        // Preselected, so proportional link length is on from the start. Of all the checkboxes in
        // this method, only this one and the AND search box start selected.
        edge_length_checkbox.setSelected(true);
        edge_length_checkbox.setText("Proportional Link Length");
        edge_length_checkbox.setHorizontalAlignment(4);
        edge_length_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        edge_length_m_sub22_panel.add(edge_length_checkbox);

        edge_length_modifier_sub2_panel.add(edge_length_m_sub22_panel, new GridBagConstraints());

        // Add sub2 to edge_length_modifier_panel
        GridBagConstraints edge_length_m_c2 = new GridBagConstraints();
        edge_length_m_c2.gridx = 0;
        edge_length_m_c2.gridy = 1;
        edge_length_modifier_panel.add(edge_length_modifier_sub2_panel, edge_length_m_c2);

        // Add edge_length_modifier_panel to size panel
        GridBagConstraints size_c7 = new GridBagConstraints();
        size_c7.gridx = 0;
        size_c7.gridy = 6;

        configuration_size_panel.add(edge_length_modifier_panel, size_c7);


        configuration_panel.add(configuration_size_panel);

        //
        //===========================================
        //  Panel 2: Rings
        //===========================================
        //


        //Declare the panel
        configuration_rings_panel = new JPanel();
        //Set its layout manager as GridBagLayout
        configuration_rings_panel.setLayout(new GridBagLayout());
        configuration_rings_panel.setBorder(new TitledBorder("Rings "));
        configuration_rings_panel.setMinimumSize(new Dimension(330, 75));
        // 75 holds the 28-high combobox row and the 25-high checkbox row, plus the titled border.
        configuration_rings_panel.setPreferredSize(new Dimension(330, 75));

        ///////////////////////////////////////////////////////////////////////////
        //
        // Panel 2.1: Node Rings panel
        //

        //Declare the container
        node_rings_panel = new JPanel();
        //set its layout manager as GridBagLayout
        node_rings_panel.setLayout(new GridBagLayout());

        ////////////////////////////////////////////////////
        // Panel 2.1 sub1
        ////////////////////////////////////////////////////

        //Declare sub
        node_rings_sub1_panel = new JPanel();
        //set its layout manager as GridBagLayout
        node_rings_sub1_panel.setLayout(new GridBagLayout());
        node_rings_sub1_panel.setMinimumSize(new Dimension(320, 28));
        node_rings_sub1_panel.setPreferredSize(new Dimension(320, 28));

        ////////////////////////////////////////////////////
        //panel 2.1 sub1 sub1
        ///////////////////////////////////////////////////

        //Declare the container
        node_rings_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_rings_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        node_rings_sub11_panel.setMinimumSize(new Dimension(160, 28));
        node_rings_sub11_panel.setPreferredSize(new Dimension(160, 28));

        //Place label into node_rings_sub11_panel
        node_rings_label = new JLabel();
        node_rings_label.setText("Node Rings represents: ");
        node_rings_sub11_panel.add(node_rings_label);

        //place Panel 2.1 sub1 sub1 into Panel 2.1 sub1 with default constraint
        node_rings_sub1_panel.add(node_rings_sub11_panel, new GridBagConstraints());

        ////////////////////////////////////////////////////
        //panel 2.1 sub1 sub2
        ///////////////////////////////////////////////////

        //Declare the container
        node_rings_sub12_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_rings_sub12_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));
        node_rings_sub12_panel.setMinimumSize(new Dimension(160, 28));
        node_rings_sub12_panel.setPreferredSize(new Dimension(160, 28));

        //place combobox in Panel 2.1 sub1 sub2
        node_rings_combobox = new JComboBox();
        node_rings_combobox.setMinimumSize(new Dimension(155, 22));
        node_rings_combobox.setPreferredSize(new Dimension(155, 22));
        node_rings_sub12_panel.add(node_rings_combobox);

        //place Panel 2.1 sub1 sub2 into Panel 2.1 sub1 with default constraints
        node_rings_sub1_panel.add(node_rings_sub12_panel, new GridBagConstraints());

        //place node_rings_sub1_panel into node_rings_panel with default constraints
        node_rings_panel.add(node_rings_sub1_panel, new GridBagConstraints());

        ////////////////////////////////////////////////////
        //Panel 2.1 sub2
        ///////////////////////////////////////////////////

        node_rings_sub2_panel = new JPanel();
        //set its layout manager as GridBagLayout
        node_rings_sub2_panel.setLayout(new GridBagLayout());

        ////////////////////////////////////////////////////
        //Panel 2.1 sub2 sub1
        ///////////////////////////////////////////////////

        //Declare the container
        node_rings_sub21_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_rings_sub21_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
        // An empty 160-wide spacer that keeps the rings checkbox in the right-hand column.
        node_rings_sub21_panel.setMinimumSize(new Dimension(160, 25));
        node_rings_sub21_panel.setPreferredSize(new Dimension(160, 25));

        //place Panel 2.1 sub2 sub1 into Panel 2.1 sub2 with default constraint
        node_rings_sub2_panel.add(node_rings_sub21_panel, new GridBagConstraints());

        ////////////////////////////////////////////////////
        //panel 2.1 sub2 sub2
        ///////////////////////////////////////////////////

        //Declare the container
        node_rings_sub22_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_rings_sub22_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 1));
        node_rings_sub22_panel.setMinimumSize(new Dimension(160, 25));
        node_rings_sub22_panel.setPreferredSize(new Dimension(160, 25));

        //place checkbox in Panel 2.1 sub2 sub2
        node_rings_checkbox = new JCheckBox();
        node_rings_checkbox.setText("Show Node Rings: ");
        node_rings_checkbox.setHorizontalAlignment(4);
        node_rings_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        node_rings_sub22_panel.add(node_rings_checkbox);

        //place Panel 2.1 sub2 sub2 into Panel 2.1 sub2 with default constraint
        node_rings_sub2_panel.add(node_rings_sub22_panel, new GridBagConstraints());

        // place Panel 2.1 sub2 into Panel 2.1
        GridBagConstraints get_c3 = new GridBagConstraints();
        get_c3.gridx = 0;
        get_c3.gridy = 1;

        node_rings_panel.add(node_rings_sub2_panel, get_c3);

        //place node_rings_panel into configuration_rings_panel
        GridBagConstraints rings_c11 = new GridBagConstraints();
        rings_c11.gridx = 0;
        // gridy 6 does not move anything. node_rings_panel is the only child, and GridBagLayout
        // gives empty rows no height.
        rings_c11.gridy = 6;

        configuration_rings_panel.add(node_rings_panel, rings_c11);

        // place rings panel into configuration panel
        configuration_panel.add(configuration_rings_panel);

        //
        //===========================================
        //  Panel 3: Color
        //===========================================
        //


        //Declare the panel
        configuration_color_panel = new JPanel();
        //Set its layout manager as GridBagLayout
        configuration_color_panel.setLayout(new GridBagLayout());
        configuration_color_panel.setBorder(new TitledBorder("Color "));
        configuration_color_panel.setMinimumSize(new Dimension(330, 80));
        // 80 holds the two 28-high combobox rows, plus the titled border.
        configuration_color_panel.setPreferredSize(new Dimension(330, 80));

        ///////////////////////////////////////////////////////////////////////////
        //
        // Panel 3.1: Node Color Represents
        //

        //Declare the container
        node_color_represents_panel = new JPanel();
        //set its layout manager as GridBagLayout
        node_color_represents_panel.setLayout(new GridBagLayout());

        ////////////////////////////////////////////////////
        // Panel 3.1 sub1
        ////////////////////////////////////////////////////

        //Declare container
        node_color_r_sub1_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_color_r_sub1_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        node_color_r_sub1_panel.setMinimumSize(new Dimension(160, 28));
        node_color_r_sub1_panel.setPreferredSize(new Dimension(160, 28));

        // Place label on panel
        node_color_represents_label = new JLabel();
        node_color_represents_label.setText("Node Color represents: ");
        node_color_r_sub1_panel.add(node_color_represents_label);

        //place Panel 3.1 sub1 into Panel 3.1 with default constraints
        node_color_represents_panel.add(node_color_r_sub1_panel, new GridBagConstraints());

        ////////////////////////////////////////////////////
        //Panel 3.1 sub2
        ///////////////////////////////////////////////////

        //Declare container
        node_color_r_sub2_panel = new JPanel();
        //set its layout manager as FlowLayout
        node_color_r_sub2_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 1));
        node_color_r_sub2_panel.setMinimumSize(new Dimension(160, 28));
        node_color_r_sub2_panel.setPreferredSize(new Dimension(160, 28));

        //Place combobox
        node_color_represents_combobox = new JComboBox();
        node_color_represents_combobox.setMinimumSize(new Dimension(155, 22));
        node_color_represents_combobox.setPreferredSize(new Dimension(155, 22));
        node_color_r_sub2_panel.add(node_color_represents_combobox);

        node_color_represents_panel.add(node_color_r_sub2_panel, new GridBagConstraints());

        GridBagConstraints color_c1 = new GridBagConstraints();
        color_c1.gridx = 0;
        color_c1.gridy = 0;

        configuration_color_panel.add(node_color_represents_panel, color_c1);

        ///////////////////////////////////////////////////////////////////////////
        //
        // Panel 3.2: Link Color Represents
        //

        //Declare the container
        edge_color_represents_panel = new JPanel();
        //set its layout manager as GridBagLayout
        edge_color_represents_panel.setLayout(new GridBagLayout());

        ////////////////////////////////////////////////////
        // Panel 3.2 sub1
        ////////////////////////////////////////////////////

        //Declare container
        edge_color_r_sub1_panel = new JPanel();
        //set its layout manager as FlowLayout
        edge_color_r_sub1_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        edge_color_r_sub1_panel.setMinimumSize(new Dimension(160, 28));
        edge_color_r_sub1_panel.setPreferredSize(new Dimension(160, 28));

        // Place label on panel
        edge_color_represents_label = new JLabel();
        edge_color_represents_label.setText("Link Color represents: ");
        edge_color_r_sub1_panel.add(edge_color_represents_label);

        //place Panel 3.2 sub1 into Panel 3.2 with default constraints
        edge_color_represents_panel.add(edge_color_r_sub1_panel, new GridBagConstraints());

        ////////////////////////////////////////////////////
        //Panel 3.2 sub2
        ///////////////////////////////////////////////////

        //Declare container
        edge_color_r_sub2_panel = new JPanel();
        //set its layout manager as FlowLayout
        edge_color_r_sub2_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 1));
        edge_color_r_sub2_panel.setMinimumSize(new Dimension(160, 28));
        edge_color_r_sub2_panel.setPreferredSize(new Dimension(160, 28));

        //Place combobox
        edge_color_represents_combobox = new JComboBox();
        edge_color_represents_combobox.setMinimumSize(new Dimension(155, 22));
        edge_color_represents_combobox.setPreferredSize(new Dimension(155, 22));
        edge_color_r_sub2_panel.add(edge_color_represents_combobox);

        edge_color_represents_panel.add(edge_color_r_sub2_panel, new GridBagConstraints());

        GridBagConstraints color_c2 = new GridBagConstraints();
        color_c2.gridx = 0;
        color_c2.gridy = 1;

        configuration_color_panel.add(edge_color_represents_panel, color_c2);

        configuration_panel.add(configuration_color_panel);

        //----------------------------------------------------------------------------
        // Configuration Panel ended here ______________________________________________
        arbeitsmappen_panel.addTab("Configuration", configuration_panel);

        subsets_panel = new JPanel();
        subsets_panel.setLayout(new BorderLayout());
        subsets_panel.setAutoscrolls(true);
        // This does not disable the inner tab pane or anything on its tabs.
        subsets_panel.setEnabled(false);

        subsets_arbeitsmappen = new JTabbedPane();

        //
        // ----------------------------------------------------------------
        // Structure Tab                                                    |
        //-----------------------------------------------------------------

        structure_panel = new JPanel();
        structure_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));

        //JPanel property_filter_panel
        //______________________________________________________________________

        property_filter_panel = new JPanel();
        property_filter_panel.setBorder(new TitledBorder("Property Filter"));
        // No layout manager is set, so this panel uses JPanel's default FlowLayout (centred,
        // 5-pixel gaps). The 320-wide filter blocks and the separator wrap one per row inside the
        // 330 width.
        property_filter_panel.setMinimumSize(new Dimension(330, 155));
        property_filter_panel.setPreferredSize(new Dimension(330, 155));

        //
        //===========================================
        //  Panel 1.1: Slider Authorfilter
        //===========================================
        //

        property_authorfilter_panel = new JPanel();
        property_authorfilter_panel.setLayout(new GridBagLayout());

        ////////////////////////////////////////////////////
        // Panel 1.1 sub1
        ////////////////////////////////////////////////////

        //Declare container
        prop_authorfilter_sub1_panel = new JPanel();
        // Set layout type to GridBagLayout
        prop_authorfilter_sub1_panel.setLayout(new GridBagLayout());

        //panel 1.1 sub1 sub1

        //Declare the container
        prop_authorfilter_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        prop_authorfilter_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        prop_authorfilter_sub11_panel.setMinimumSize(new Dimension(160, 25));
        prop_authorfilter_sub11_panel.setPreferredSize(new Dimension(160, 25));

        // place label
        prop_authorfilter_label = new JLabel();
        prop_authorfilter_label.setText("Node's Linkevents sent Filter:");
        prop_authorfilter_sub11_panel.add(prop_authorfilter_label);

        prop_authorfilter_sub1_panel.add(prop_authorfilter_sub11_panel, new GridBagConstraints());

        //panel 1.1 sub1 sub2

        //Declare the container
        prop_authorfilter_sub12_panel = new JPanel();
        //set its layout manager as BorderLayout
        prop_authorfilter_sub12_panel.setLayout(new BorderLayout());
        prop_authorfilter_sub12_panel.setMinimumSize(new Dimension(160, 25));
        prop_authorfilter_sub12_panel.setPreferredSize(new Dimension(160, 25));

        // Place textfield on panel
        prop_authorfilter_field = new JTextField();
        prop_authorfilter_field.setEditable(false);
        prop_authorfilter_field.setText("50");
        // Per this tooltip, the value is the minimum number of link events a node has sent. It
        // starts at "50", the slider's initial value.
        prop_authorfilter_field.setToolTipText("Minimum linkevents send by a node");
        prop_authorfilter_field.setMinimumSize(new Dimension(30, 20));
        prop_authorfilter_field.setPreferredSize(new Dimension(30, 20));
        prop_authorfilter_sub12_panel.add(prop_authorfilter_field, BorderLayout.WEST);

        // weak node filter
        weak_node_checkbox.setText("Weak Node Filter");
        weak_node_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        prop_authorfilter_sub12_panel.add(weak_node_checkbox, BorderLayout.EAST);

        prop_authorfilter_sub1_panel.add(prop_authorfilter_sub12_panel, new GridBagConstraints());


        GridBagConstraints filter1 = new GridBagConstraints();
        filter1.gridx = 0;
        filter1.gridy = 0;
        // WEST anchoring only matters when the cell is wider than the 320-wide sub panel.
        filter1.anchor = GridBagConstraints.WEST;

        //place prop_authorfilter_sub1_panel into property_authorfilter_panel with GridBagLayout
        property_authorfilter_panel.add(prop_authorfilter_sub1_panel, filter1);


        // Add Slider to Panel 1.1 sub2
        prop_authorfilter_sub2_panel = new JPanel();
        prop_authorfilter_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        prop_authorfilter_sub2_panel.setMinimumSize(new Dimension(320, 30));
        prop_authorfilter_sub2_panel.setPreferredSize(new Dimension(320, 30));

        authorfilter_slider = new JSlider();
        // Range 1..100 with the default value of 50, matching the "50" in prop_authorfilter_field.
        authorfilter_slider.setMinimum(1);
        authorfilter_slider.setPreferredSize(new Dimension(300, 24));
        prop_authorfilter_sub2_panel.add(authorfilter_slider);

        //define gridbag-constraints and place prop_authorfilter_sub2_panel into property_authorfilter_panel
        GridBagConstraints filter2 = new GridBagConstraints();
        filter2.gridx = 0;
        filter2.gridy = 1;

        property_authorfilter_panel.add(prop_authorfilter_sub2_panel, filter2);

        property_filter_panel.add(property_authorfilter_panel);

        //
        //
        // Panel 1.2: Relation Filter panel
        //
        //

        //some space
        structure_separator_panel1 = new JPanel();
        structure_separator_panel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));
        structure_separator_panel1.setMinimumSize(new Dimension(320, 5));
        structure_separator_panel1.setPreferredSize(new Dimension(320, 5));

        jSeparator10 = new JSeparator();
        jSeparator10.setMinimumSize(new Dimension(320, 2));
        jSeparator10.setPreferredSize(new Dimension(320, 2));
        structure_separator_panel1.add(jSeparator10);

        property_filter_panel.add(structure_separator_panel1);


        prop_relationfilter_panel = new JPanel();
        prop_relationfilter_panel.setLayout(new GridBagLayout());

        prop_relationfilter_panel.setLayout(new GridBagLayout());
        ////////////////////////////////////////////////////
        // Panel 1.2 sub1
        ////////////////////////////////////////////////////

        //Declare the container
        prop_relationfilter_sub1_panel = new JPanel();
        //Set its layout manager as GridBagLayout
        prop_relationfilter_sub1_panel.setLayout(new GridBagLayout());

        // panel 1.2 sub1 sub1

        //Declare the container
        prop_relationfilter_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        prop_relationfilter_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        prop_relationfilter_sub11_panel.setMinimumSize(new Dimension(160, 25));
        prop_relationfilter_sub11_panel.setPreferredSize(new Dimension(160, 25));

        //place label
        relationfilter_label = new JLabel();
        relationfilter_label.setText("Link Strength Filter: ");
        prop_relationfilter_sub11_panel.add(relationfilter_label);

        prop_relationfilter_sub1_panel.add(prop_relationfilter_sub11_panel, new GridBagConstraints());

        // panel 1.2 sub1 sub2

        //Declare the container
        prop_relationfilter_sub12_panel = new JPanel();
        //set its layout manager as BorderLayout
        prop_relationfilter_sub12_panel.setLayout(new BorderLayout());
        prop_relationfilter_sub12_panel.setMinimumSize(new Dimension(160, 25));
        prop_relationfilter_sub12_panel.setPreferredSize(new Dimension(160, 25));

        // Place textfield on panel
        prop_relationfilter_field = new JTextField();
        prop_relationfilter_field.setEditable(false);
        prop_relationfilter_field.setText("50");
        // Per this tooltip, the value is the minimum number of contacts per relation. It starts at
        // "50", the slider's initial value.
        prop_relationfilter_field.setToolTipText("Minimum contacts per relation");
        prop_relationfilter_field.setMinimumSize(new Dimension(30, 20));
        prop_relationfilter_field.setPreferredSize(new Dimension(30, 20));
        prop_relationfilter_sub12_panel.add(prop_relationfilter_field, BorderLayout.WEST);

        // weak link filter
        weak_tie_checkbox.setText("Weak Link Filter");
        weak_tie_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        prop_relationfilter_sub12_panel.add(weak_tie_checkbox, BorderLayout.EAST);

        prop_relationfilter_sub1_panel.add(prop_relationfilter_sub12_panel, new GridBagConstraints());

        //place prop_relationfilter_sub1_panel into prop_relationfilter_panel
        GridBagConstraints filter6 = new GridBagConstraints();
        filter6.gridx = 0;
        filter6.gridy = 0;
        filter6.anchor = GridBagConstraints.WEST;

        prop_relationfilter_panel.add(prop_relationfilter_sub1_panel, filter6);

        // Add Slider to Panel 1.2 sub2
        prop_relationfilter_sub2_panel = new JPanel();
        prop_relationfilter_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        prop_relationfilter_sub2_panel.setMinimumSize(new Dimension(320, 30));
        prop_relationfilter_sub2_panel.setPreferredSize(new Dimension(320, 30));

        relationfilter_slider = new JSlider();
        // Range 1..100 with the default value of 50, matching the "50" in
        // prop_relationfilter_field.
        relationfilter_slider.setMinimum(1);
        relationfilter_slider.setPreferredSize(new Dimension(300, 24));
        prop_relationfilter_sub2_panel.add(relationfilter_slider);

        //define gridbag-constraints and place prop_relationfilter_sub2_panel into prop_relationfilter_panel
        GridBagConstraints filter7 = new GridBagConstraints();
        filter7.gridx = 0;
        filter7.gridy = 1;

        prop_relationfilter_panel.add(prop_relationfilter_sub2_panel, filter7);

        property_filter_panel.add(prop_relationfilter_panel);

        structure_panel.add(property_filter_panel);

        //isolatesfilter ----------------------------------------------------
        //
        isolatesfilter_panel = new JPanel();
        isolatesfilter_panel.setLayout(new BorderLayout());
        isolatesfilter_panel.setBorder(new TitledBorder("Isolates Filter"));
        isolatesfilter_panel.setMinimumSize(new Dimension(330, 45));
        isolatesfilter_panel.setPreferredSize(new Dimension(330, 45));

        isolatesfilter_checkbox = new JCheckBox();
        isolatesfilter_checkbox.setText("Enable Isolates Filter");
        isolatesfilter_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);

        isolatesfilter_panel.add(isolatesfilter_checkbox, BorderLayout.EAST);

        structure_panel.add(isolatesfilter_panel);
//isolatesfilter-------------------------------------------------------------------

        reciprocityfilter_panel = new JPanel();
        reciprocityfilter_panel.setLayout(new BorderLayout());
        reciprocityfilter_panel.setBorder(new TitledBorder("Reciprocity Filter"));
        reciprocityfilter_panel.setMinimumSize(new Dimension(330, 45));
        reciprocityfilter_panel.setPreferredSize(new Dimension(330, 45));

        reciprocityfilter_type_checkbox = new JCheckBox();
        reciprocityfilter_type_checkbox.setText("Filter out reciprocal Links");
        // The two boxes are independent: reciprocityfilter_checkbox switches the filter on, and
        // this box picks which links go. According to its tooltip, checked removes reciprocal
        // links and unchecked removes non-reciprocal ones.
        reciprocityfilter_type_checkbox.setToolTipText("Filter out reciprocal links, otherwise non-reciprocal links are filtered out.");
        reciprocityfilter_type_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);

        reciprocityfilter_panel.add(reciprocityfilter_type_checkbox, BorderLayout.WEST);


        reciprocityfilter_checkbox = new JCheckBox();
        reciprocityfilter_checkbox.setText("Enable Reciprocity Filter");
        reciprocityfilter_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);

        reciprocityfilter_panel.add(reciprocityfilter_checkbox, BorderLayout.EAST);

        structure_panel.add(reciprocityfilter_panel);

        //adding the structure panel as tab to the subsets panel

        // no tabindex
        subsets_arbeitsmappen.addTab("Structure", structure_panel);

        //
        // ----------------------------------------------------------------
        // Egoview Tab                                                      |
        //-----------------------------------------------------------------
        //

        egofilter_panel = new JPanel();
        egofilter_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));
        egofilter_panel.setBorder(BorderFactory.createTitledBorder("Egoview Filter"));
        egofilter_panel.setMinimumSize(new Dimension(330, 380));
        egofilter_panel.setPreferredSize(new Dimension(330, 380));

        //
        //===========================================
        //  Panel 1.1: Egoview Depth
        //===========================================
        //

        //Declare the container
        author_relationdepth_panel = new JPanel();
        //set its layout manager as GridBagLayout
        author_relationdepth_panel.setLayout(new GridBagLayout());

        // Declare container
        author_relationdepth_sub2_panel = new JPanel();
        author_relationdepth_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        author_relationdepth_sub2_panel.setMinimumSize(new Dimension(320, 30));
        author_relationdepth_sub2_panel.setPreferredSize(new Dimension(320, 30));

        author_relation_depth_slider = new JSlider();
        // Range 1..100 with the default value of 50, since only the minimum is changed.
        author_relation_depth_slider.setMinimum(1);
        author_relation_depth_slider.setPreferredSize(new Dimension(300, 24));
        author_relationdepth_sub2_panel.add(author_relation_depth_slider);

        // Place depth_sub2_panel in author_relationdepth_panel
        GridBagConstraints w12gridbag = new GridBagConstraints();
        w12gridbag.gridx = 0;
        w12gridbag.gridy = 1;

        author_relationdepth_panel.add(author_relationdepth_sub2_panel, w12gridbag);

        // Declare container sub1 panel
        author_relationdepth_sub1_panel = new JPanel();
        author_relationdepth_sub1_panel.setLayout(new GridBagLayout());

        // Panel 1.1 sub1 sub1

        //Declare the container
        author_relationdepth_sub11_panel = new JPanel();
        // Set layout to FlowLayout
        author_relationdepth_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
        author_relationdepth_sub11_panel.setMinimumSize(new Dimension(160, 25));
        author_relationdepth_sub11_panel.setPreferredSize(new Dimension(160, 25));

        // place label
        author_relationdepth_label = new JLabel();
        author_relationdepth_label.setText("Depth around Ego(s): ");
        author_relationdepth_sub11_panel.add(author_relationdepth_label);

        // place panel 1.1 sub1 sub1 into panel 1.1 sub1 with default constraints
        GridBagConstraints w11gridbag = new GridBagConstraints();

        author_relationdepth_sub1_panel.add(author_relationdepth_sub11_panel, w11gridbag);

        // panel 1.1 sub1 sub2

        //Declare Container sub2
        author_relationdepth_sub12_panel = new JPanel();
        //set its layout manager as BorderLayout
        author_relationdepth_sub12_panel.setLayout(new BorderLayout());
        author_relationdepth_sub12_panel.setMinimumSize(new Dimension(160, 25));
        author_relationdepth_sub12_panel.setPreferredSize(new Dimension(160, 25));

        //Place checkbox in panel 1.1 sub1 sub2
        author_relationdepth_checkbox = new JCheckBox();
        author_relationdepth_checkbox.setText("Enable Node Filter");
        author_relationdepth_checkbox.setHorizontalAlignment(4);
        author_relationdepth_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        author_relationdepth_sub12_panel.add(author_relationdepth_checkbox, BorderLayout.EAST);

        //place textfield in panel 1.1 sub1 sub2
        author_relationdepth_textfield = new JTextField();
        author_relationdepth_textfield.setEditable(false);
        author_relationdepth_textfield.setText("111");
        author_relationdepth_textfield.setMinimumSize(new Dimension(30, 20));
        author_relationdepth_textfield.setPreferredSize(new Dimension(30, 20));
        author_relationdepth_sub12_panel.add(author_relationdepth_textfield, BorderLayout.WEST);


        author_relationdepth_sub1_panel.add(author_relationdepth_sub12_panel, new GridBagConstraints());

        // place sub1 panel into author_relationdepth_panel
        author_relationdepth_panel.add(author_relationdepth_sub1_panel, new GridBagConstraints());

        egofilter_panel.add(author_relationdepth_panel);

        //
        //===========================================
        //  Extra space
        //===========================================
        //

        //Declare the container
        structure_separator_panel2 = new JPanel();
        structure_separator_panel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));
        structure_separator_panel2.setMinimumSize(new Dimension(320, 5));
        structure_separator_panel2.setPreferredSize(new Dimension(320, 5));

        jSeparator11 = new JSeparator();
        jSeparator11.setMinimumSize(new Dimension(320, 2));
        jSeparator11.setPreferredSize(new Dimension(320, 2));

        structure_separator_panel2.add(jSeparator11);

        egofilter_panel.add(structure_separator_panel2);

        //
        //===========================================
        //
        // Author_Characteristic_Panel
        //===========================================
        //

        // This panel contains the combobox with the different characteristics to
        // select egos within the discourse

        // Declare the container
        egofilter_combobox_panel = new JPanel();
        //set its layout manager as GridBagLayout
        egofilter_combobox_panel.setLayout(new GridBagLayout());
        egofilter_combobox_panel.setMinimumSize(new Dimension(330, 30));
        egofilter_combobox_panel.setPreferredSize(new Dimension(320, 30));

        // Panel egocharacteristics sub1_panel ------------------------

        //Declare the container
        egofilter_button_sub1_panel = new JPanel();
        //set its layout manager as FlowLayout
        egofilter_button_sub1_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        egofilter_button_sub1_panel.setMinimumSize(new Dimension(160, 27));
        egofilter_button_sub1_panel.setPreferredSize(new Dimension(160, 27));

        // place label within sub1panel
        author_characteristic_label = new JLabel();
        author_characteristic_label.setText("Node Property: ");
        author_characteristic_label.setVisible(true);
        egofilter_button_sub1_panel.add(author_characteristic_label);

        // place sub1panel into egofilter_combobox_panel with gridbag
        egofilter_combobox_panel.add(egofilter_button_sub1_panel, new GridBagConstraints());


        // Panel egofilter_button sub2 panel ------------

        // Declare the container
        egofilter_button_sub2_panel = new JPanel();
        egofilter_button_sub2_panel.setMinimumSize(new Dimension(160, 27));
        egofilter_button_sub2_panel.setPreferredSize(new Dimension(160, 27));

        //place combobox
        author_characteristic_combobox = new JComboBox();
        author_characteristic_combobox.setMinimumSize(new Dimension(150, 22));
        author_characteristic_combobox.setPreferredSize(new Dimension(150, 22));
        author_characteristic_combobox.setVisible(true);
        egofilter_button_sub2_panel.add(author_characteristic_combobox);

        // place sub2panel into egofilter_combobox_panel with gridbag
        egofilter_combobox_panel.add(egofilter_button_sub2_panel, new GridBagConstraints());

        egofilter_panel.add(egofilter_combobox_panel);

//Neg_egofilter_checkbox_panel
        neg_egofilter_checkbox_panel = new JPanel();
        neg_egofilter_checkbox_panel.setLayout(new BorderLayout());
        neg_egofilter_checkbox_panel.setMinimumSize(new Dimension(320, 20));
        neg_egofilter_checkbox_panel.setPreferredSize(new Dimension(320, 20));


        neg_egofilter_checkbox = new JCheckBox();
        neg_egofilter_checkbox.setText("Enable Inverse Egonode Filter");
        neg_egofilter_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        neg_egofilter_checkbox.setMaximumSize(new Dimension(125, 20));
        neg_egofilter_checkbox.setMinimumSize(new Dimension(125, 20));

        neg_egofilter_checkbox_panel.add(neg_egofilter_checkbox, BorderLayout.EAST);

        egofilter_panel.add(neg_egofilter_checkbox_panel);

        //
        //===========================================
        // Panel output ego author
        //===========================================
        //

        // JPanel output ego author panel
        authors_output_panel = new JPanel();
        authors_output_panel.setLayout(new GridLayout(1, 0));
        authors_output_panel.setBorder(BorderFactory.createTitledBorder("Nodes by Selected Property"));
        authors_output_panel.setMinimumSize(new Dimension(320, 100));
        // The minimum of 100 lets the node list shrink. The preferred 300 takes most of the 380
        // height of egofilter_panel.
        authors_output_panel.setPreferredSize(new Dimension(320, 300));

        authors_scrollpane = new JScrollPane();
        authors_output_panel.add(authors_scrollpane);

        egofilter_panel.add(authors_output_panel);

        //
        //
        // declare the container panel
        egofilter_button_panel = new JPanel();

        // set Minimum and preferred Size
        egofilter_button_panel.setMinimumSize(new Dimension(320, 30));
        egofilter_button_panel.setPreferredSize(new Dimension(320, 30));

        //add egofilter_button to panel
        egofilter_button = new JButton();
        egofilter_button.setText("Apply Filter ");
        egofilter_button.setToolTipText("Apply Node Selection to Egoview Filter.");
        egofilter_button_panel.add(egofilter_button);

        // add the reset_egofilter_button to panel
        reset_egofilter_button = new JButton();
        reset_egofilter_button.setText("Reset Filter ");
        reset_egofilter_button.setToolTipText("Reset Egoview Filter to all Nodes selected.");
        egofilter_button_panel.add(reset_egofilter_button);

        // place button panel into egofilter_panel
        egofilter_panel.add(egofilter_button_panel);


        //adding the egoview panel as tab to the subsets panel
        subsets_arbeitsmappen.addTab("Egoview", egofilter_panel);


        //---------------------------------------------------------------------------------------
        //
        //
        // keyword contexts Tab
        //
        //---------------------------------------------------------------------------------------

        keywords_panel = new JPanel();
        keywords_panel.setLayout(new BorderLayout());
        keywords_panel.setMinimumSize(new Dimension(330, 615));
        keywords_panel.setPreferredSize(new Dimension(330, 615));

        // ------------------------------------- Keyword filter panel-----------------------------------------

        kontext_checkbox_panel = new JPanel();
        kontext_checkbox_panel.setLayout(new GridBagLayout());
        // 70 = 30 for the enable checkbox row + 30 for the AND/OR row + 10 for the spacer panel.
        kontext_checkbox_panel.setMinimumSize(new Dimension (320, 70));
        kontext_checkbox_panel.setPreferredSize(new Dimension (320, 70));

        //Sub1 panel

        kontext_checkbox_sub1_panel = new JPanel();
        kontext_checkbox_sub1_panel.setLayout(new GridBagLayout());
        kontext_checkbox_sub1_panel.setMinimumSize(new Dimension (333, 30));
        kontext_checkbox_sub1_panel.setPreferredSize(new Dimension (333, 30));

        //sub1 sub1

        //Declare the container
        kontext_checkbox_sub11_panel = new JPanel();
        //set its layout manager as FlowLayout
        kontext_checkbox_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        kontext_checkbox_sub11_panel.setMinimumSize(new Dimension(160, 30));
        kontext_checkbox_sub11_panel.setPreferredSize(new Dimension(160, 30));

        kontext_checkbox_sub1_panel.add(kontext_checkbox_sub11_panel, new GridBagConstraints());

        //sub1 sub2

        //Declare the container
        kontext_checkbox_sub12_panel = new JPanel();
        //set its layout manager as FlowLayout
        kontext_checkbox_sub12_panel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        kontext_checkbox_sub12_panel.setMinimumSize(new Dimension(160, 30));
        kontext_checkbox_sub12_panel.setPreferredSize(new Dimension(160, 30));

        keyword_filter_checkbox = new JCheckBox();
        keyword_filter_checkbox.setText("Enable Keyword Filter");
        keyword_filter_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        kontext_checkbox_sub12_panel.add(keyword_filter_checkbox);

        kontext_checkbox_sub1_panel.add(kontext_checkbox_sub12_panel, new GridBagConstraints());

        kontext_checkbox_panel.add(kontext_checkbox_sub1_panel, new GridBagConstraints());

        ///sub2

        //Declare the container
        kontext_checkbox_sub2_panel = new JPanel();
        //set its layout manager as GridBagLayout
        kontext_checkbox_sub2_panel.setLayout(new GridBagLayout());
        kontext_checkbox_sub2_panel.setMinimumSize(new Dimension(333, 30));
        kontext_checkbox_sub2_panel.setPreferredSize(new Dimension(333, 30));

        kontext_button_sub21_panel = new JPanel();
        //set its layout manager as BorderLayout
        kontext_button_sub21_panel.setLayout(new BorderLayout());
        kontext_button_sub21_panel.setMinimumSize(new Dimension(160, 30));
        kontext_button_sub21_panel.setPreferredSize(new Dimension(160, 30));

        search_keywordfilter_field = new JTextField();

        keyword_and_search_checkbox = new JCheckBox();
        keyword_and_search_checkbox.setText(" AND Search");
        keyword_and_search_checkbox.setVisible(true);
        kontext_button_sub21_panel.add(keyword_and_search_checkbox, BorderLayout.CENTER);

        GridBagConstraints check1 = new GridBagConstraints();
        check1.gridx = 0;
        check1.gridy = 0;

        kontext_checkbox_sub2_panel.add(kontext_button_sub21_panel, check1);

        kontext_button_sub22_panel = new JPanel();
        //set its layout manager as BorderLayout
        kontext_button_sub22_panel.setLayout(new BorderLayout());
        kontext_button_sub22_panel.setMinimumSize(new Dimension(160, 30));
        kontext_button_sub22_panel.setPreferredSize(new Dimension(160, 30));

        search_button = new JButton();

        keyword_or_search_checkbox = new JCheckBox();
        keyword_or_search_checkbox.setText(" OR Search");
        keyword_or_search_checkbox.setVisible(true);
        kontext_button_sub22_panel.add(keyword_or_search_checkbox, BorderLayout.CENTER);

        // combine checkboxes
        ButtonGroup keyword_search = new ButtonGroup();
        keyword_search.add(keyword_and_search_checkbox);
        keyword_search.add(keyword_or_search_checkbox);

        // Preselecting AND means a search mode is set before the user touches either box.
        keyword_and_search_checkbox.setSelected(true);

        GridBagConstraints check2 = new GridBagConstraints();
        check2.gridx = 1;
        check2.gridy = 0;

        kontext_checkbox_sub2_panel.add(kontext_button_sub22_panel, check2);

        GridBagConstraints check4 = new GridBagConstraints();
        check4.gridx = 0;
        check4.gridy = 1;

        kontext_checkbox_panel.add(kontext_checkbox_sub2_panel, check4);


        kontext_separator1_panel = new JPanel();
        kontext_separator1_panel.setMinimumSize(new Dimension(330, 10));
        kontext_separator1_panel.setPreferredSize(new Dimension(330, 10));

        GridBagConstraints kontcheck5 = new GridBagConstraints();
        kontcheck5.gridx = 0;
        kontcheck5.gridy = 2;

        kontext_checkbox_panel.add(kontext_separator1_panel, kontcheck5);



        // BorderLayout places the checkbox block at the top, the In and Out keyword lists on the
        // left and right, and the buttons at the bottom. The two lists are 163 wide each, 326 in
        // total, within the 330 width of the tab.
        keywords_panel.add(kontext_checkbox_panel, BorderLayout.NORTH);

        inkeywords_panel = new JPanel();
        inkeywords_panel.setLayout(new GridLayout(1, 0));
        inkeywords_panel.setBorder(new TitledBorder("In Keywords"));
        inkeywords_panel.setMinimumSize(new Dimension(163, 36));
        inkeywords_panel.setPreferredSize(new Dimension(163, 36));
        in_keywords_scrollpane = new JScrollPane();
        // The scroll pane asks for 515 in height, but in the WEST region the panel's height is
        // stretched to whatever is left between the top block and the button row.
        in_keywords_scrollpane.setPreferredSize(new Dimension(150, 515));
        inkeywords_panel.add(in_keywords_scrollpane);

        keywords_panel.add(inkeywords_panel, BorderLayout.WEST);


        outkeywords_panel = new JPanel();
        outkeywords_panel.setLayout(new GridLayout(1,0));
        outkeywords_panel.setBorder(new TitledBorder("Out Keywords"));
        outkeywords_panel.setMinimumSize(new Dimension(163,36));
        outkeywords_panel.setPreferredSize(new Dimension(163,36));
        outkeywords_scrollpane = new JScrollPane();
        outkeywords_scrollpane.setPreferredSize(new Dimension(150,515));
        outkeywords_panel.add(outkeywords_scrollpane);

        keywords_panel.add(outkeywords_panel, BorderLayout.EAST);

        kontext_button_panel = new JPanel();

        kontext_button_panel.setPreferredSize(new Dimension(320, 30));

        keywordfilter_button = new JButton();
        keywordfilter_button.setText("Apply Filter ");
        keywordfilter_button.setToolTipText("Apply in and out keywords to network.");
        kontext_button_panel.add(keywordfilter_button);
        reset_keywordfilter_button = new JButton();
        reset_keywordfilter_button.setText("Reset Filter ");
        reset_keywordfilter_button.setToolTipText("Reset keyword filter to unfiltered network state.");
        kontext_button_panel.add(reset_keywordfilter_button);

        keywords_panel.add(kontext_button_panel, BorderLayout.SOUTH);

        subsets_arbeitsmappen.addTab("Keywords", keywords_panel);

        //---------------------------------------------------------------------------------------
        //
        // Time_animation Tab
        //
        //---------------------------------------------------------------------------------------

        time_animation_panel = new JPanel();

        subsets_arbeitsmappen.addTab("Time Animation", time_animation_panel);

        //-------------------------------------------------------------------------------------------
        //
        // node panel
        //
        //-------------------------------------------------------------------------------------------

        node_panel = new JPanel();
        node_panel.setMinimumSize(new Dimension(362, 1010));
        node_panel.setPreferredSize(new Dimension(362, 1010));

        //-------------------------------------------------------------------------------------------
        //
        // relation panel
        //
        //-------------------------------------------------------------------------------------------

        edge_panel = new JPanel();
        edge_panel.setMinimumSize(new Dimension(362, 1010));
        edge_panel.setPreferredSize(new Dimension(362, 1010));

        // The Structure, Egoview, Keywords and Time Animation tabs live in this inner tab pane,
        // which is itself the Subsets tab of arbeitsmappen_panel.
        subsets_panel.add(subsets_arbeitsmappen, BorderLayout.CENTER);

        // adding the subsets panel as tab to the arbeitsmappen panel
        arbeitsmappen_panel.addTab("Subsets", subsets_panel);

        //-------------------------------------------------------------------------------------------
        //
        // Stats Panel
        //
        //-------------------------------------------------------------------------------------------

        stats_panel = new JPanel();
        stats_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
        stats_panel.setAutoscrolls(true);


        discourse_information_panel = new JPanel();
        //set its layout manager as FlowLayout
        discourse_information_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        discourse_information_panel.setBorder(new TitledBorder("Network Info & Statistics"));
        discourse_information_panel.setMinimumSize(new Dimension(333, 285));
        discourse_information_panel.setPreferredSize(new Dimension(333, 285));

        discourse_information_scrollpane = new JScrollPane();
        discourse_information_sub1_panel = new JPanel();
        discourse_information_scrollpane.setPreferredSize(new Dimension(320, 260));
        // The sub1 panel is the scrolled view. Anything placed in it scrolls inside the 320 x 260
        // viewport instead of growing the 285-high titled panel.
        discourse_information_scrollpane.setViewportView(discourse_information_sub1_panel);

        discourse_information_panel.add(discourse_information_scrollpane);

        stats_panel.add(discourse_information_panel);

        author_information_panel = new JPanel();
        //set its layout manager as FlowLayout
        author_information_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        author_information_panel.setBorder(new TitledBorder("Node Info & Statistics"));
        author_information_panel.setMinimumSize(new Dimension(333, 285));
        author_information_panel.setPreferredSize(new Dimension(333, 285));

        author_information_scrollpane = new JScrollPane();
        author_information_sub1_panel = new JPanel();
        author_information_scrollpane.setPreferredSize(new Dimension(320, 260));
        // Same arrangement as the network statistics: the sub1 panel scrolls inside a 320 x 260
        // viewport.
        author_information_scrollpane.setViewportView(author_information_sub1_panel);

        author_information_panel.add(author_information_scrollpane);

        stats_panel.add(author_information_panel);

        stats_button_panel = new JPanel();
        stats_button_panel.setMinimumSize(new  Dimension(333, 30));
        stats_button_panel.setPreferredSize(new Dimension(333, 30));

        update_properties_button = new JButton();
        update_properties_button.setText("Update Properties");
        stats_button_panel.add(update_properties_button);

        stats_panel.add(stats_button_panel);

        // adding the stats panel as tab to the arbeitsmappen panel
        arbeitsmappen_panel.addTab("Stats", stats_panel);

        //-------------------------------------------------------------------------------------------
        //
        // Other panel
        //
        //-------------------------------------------------------------------------------------------

        other_panel = new JPanel();
        other_panel.setAutoscrolls(true);

        //
        //===========================================
        //  navigation_panel
        //===========================================
        //

        // Place navigation panel on other panel
        navigation_panel = new JPanel();
        navigation_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));
        navigation_panel.setBorder(new TitledBorder("2D / 3D Modus"));
        navigation_panel.setMinimumSize(new Dimension(333, 300));
        navigation_panel.setPreferredSize(new Dimension(333, 300));

        other_panel.add(navigation_panel);


        // place arbeitsmappenpanel in control_panel
        control_panel.add(arbeitsmappen_panel, BorderLayout.WEST);

        // menu bar
        menu_bar = new JMenuBar();
        file = new JMenu();
        import_discourse_item = new JMenuItem();
        delete_discourse_item = new JMenuItem();
        select_discourse_item = new JMenuItem();
        speparator1_filemenu = new JSeparator();
        export_item = new JMenuItem();
        separator2_filemenu = new JSeparator();
        exit_item = new JMenuItem();
        edit = new JMenu();
        edit_discourse_item = new JMenuItem();
        visualization = new JMenu();
        FR_2D_item = new JMenuItem();
        Lin_Log_item = new JMenuItem();
        FR_java_3D_item = new JMenuItem();
        FR_simple_3D_item = new JMenuItem();
        view = new JMenu();
        author_table_item = new JMenuItem();
        relation_tables_item = new JMenuItem();
        Separator1_viewmenu = new JSeparator();
        message_table_viewmenu = new JMenuItem();
        help = new JMenu();
        help_item = new JMenuItem();
        about = new JMenuItem();

        menu_bar.setName("menu_bar");

        file.setText("File");
        import_discourse_item.setText("Import Network");
        // Hidden rather than left out: the item stays in the File menu and can be shown again with
        // setVisible(true).
        import_discourse_item.setVisible(false);
        file.add(import_discourse_item);

        delete_discourse_item.setText("Delete Network");
        // Hidden the same way as the import item, so it stays in the menu.
        delete_discourse_item.setVisible(false);
        file.add(delete_discourse_item);

        select_discourse_item.setText("Select Network");
        file.add(select_discourse_item);

        file.add(speparator1_filemenu);

        export_item.setText("Activate Export");
        file.add(export_item);


        file.add(separator2_filemenu);

        exit_item.setText("Close");
        file.add(exit_item);

        menu_bar.add(file);

        edit.setText("Edit ");
        edit_discourse_item.setText("Network Description");
        edit.add(edit_discourse_item);

        visualization.setText("View");
        FR_2D_item.setText("2D Mode");
        visualization.add(FR_2D_item);

        FR_java_3D_item.setText("3D Mode");
        visualization.add(FR_java_3D_item);

        FR_simple_3D_item.setText("3D Simulator");
        visualization.add(FR_simple_3D_item);

        menu_bar.add(visualization);

        view.setText("Tables");
        view.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                viewActionPerformed(evt);
            }
        });

        author_table_item.setText("Node Table");
        view.add(author_table_item);

        relation_tables_item.setText("Link Table");
        view.add(relation_tables_item);

        view.add(Separator1_viewmenu);

        message_table_viewmenu.setText("Linkevent Table");

        view.add(message_table_viewmenu);

        menu_bar.add(view);

        help.setText("Help");

        help_item.setText("Help ");
        help.add(help_item);

        about.setText("About Commetrix");
        help.add(about);

        menu_bar.add(help);

        // set window position
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 1024 x 768 window. On a 1920 x 1080 screen this gives x = (1920 - 1024) / 2 =
        // 448 and y = (1080 - 768) / 2 = 156. On a screen narrower than 1024 or lower than 768 the
        // offset is negative and the window starts partly off-screen. Calling setBounds also
        // clears the setLocationByPlatform request made at the top of this method.
        setBounds((screenSize.width - 1024) / 2, (screenSize.height - 768) / 2, 1024, 768);

    }

}

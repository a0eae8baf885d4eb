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
import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.filtering.messageFilters.KeywordFilter;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.ShallowDiscourse;
import backend.properties.AuthorStringProperty;
import backend.properties.BooleanProperty;
import backend.properties.DoubleProperty;
import backend.properties.DynamicAuthorStringProperty;
import backend.properties.IntegerProperty;
import backend.properties.Property;
import backend.properties.StringProperty;
import client.TriadicClosure.InfoScreen;
import client.TriadicClosure.ThreadHelper;
import client.TriadicClosure.TriadAnalyzer;
import client.backend.update.UpdateProperties;
import client.frontend.cockpit.CockpitPanel;
import client.frontend.control.VisualisationSettings;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.export.Export;
import client.frontend.graph.Edge;
import client.frontend.graph.Node;
import client.frontend.graph.parameterMapping.InternalFrontendProperties;
import client.frontend.graphLayout.FRLayout3D;
import client.frontend.graphLayout.FRLayout;
import client.frontend.graphLayout.GraphLayout;
import client.frontend.graphLayout.SimpleClustering;
import client.frontend.graphics.Basic2DVisualisationRenderer;
import client.frontend.graphics.Basic3DVisualisationRenderer;
import client.frontend.graphics.BasicNodeChosenListener;
import client.frontend.graphics.Test3DVisualisationRenderer;
import client.frontend.graphics.VisualisationPanel;
import client.frontend.graphics.VisualistionRenderer;
import client.frontend.gui.dialogs.AboutCommetrix;
import client.frontend.gui.dialogs.ConnectorPropSelectionDialog;
import client.frontend.gui.dialogs.SplashScreen;
import client.frontend.gui.dialogs.config.ConfigurationDialog;
import client.frontend.gui.support.UserInformation;
import client.frontend.gui.support.WebsiteConnection;
import client.frontend.statistics.AuthorTableFrame;
import client.frontend.statistics.KeywordMatrixFrame;
import client.frontend.statistics.KeywordTableFrame;
import client.frontend.statistics.MessageTableFrame;
import client.frontend.statistics.RelationTableFrame;
import client.frontend.timeVisualisation.ConfigurableTimeVis;
import client.frontend.timeVisualisation.TimeVisualization;
import com.sun.j3d.utils.universe.SimpleUniverse;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import javax.imageio.ImageIO;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.Screen3D;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.vecmath.Color3f;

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
    private JPanel egofilter_button_sub2_panel;
    private JPanel egofilter_combobox_panel;
    private JPanel egofilter_panel;
    private JLabel group_distance_label;
    private JPanel group_distance_panel;
    private JPanel group_distance_sub11_panel;
    private JPanel group_distance_sub12_panel;
    private JPanel group_distance_sub1_panel;
    private JPanel group_distance_sub2_panel;
    private JPanel icon_group_five;
    private JPanel icon_group_four;
    private JPanel icon_group_one;
    private JPanel icon_group_seven;
    private JPanel icon_group_six;
    private JPanel icon_group_three;
    private JPanel icon_group_two;
    private JLabel icon_logo_label;
    private JPanel icon_logo_panel;
    private JPanel icon_panel;
    private JPanel icon_sub11_panel;
    private JMenuItem import_discourse_item;
    private JPanel inkeywords_panel;
    private JPanel isolatesfilter_panel;
    private JMenu jMenu2;
    private JMenuBar jMenuBar2;
    private JSeparator jSeparator1;
    private JSeparator jSeparator10;
    private JSeparator jSeparator11;
    private JSeparator jSeparator12;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JSeparator jSeparator7;
    private JSeparator jSeparator8;
    private JSeparator jSeparator9;
    private JPanel keywords_panel;
    private JPanel kontext_button_panel;
    private JPanel kontext_button_sub21_panel;
    private JPanel kontext_button_sub22_panel;
    private JPanel kontext_checkbox_panel;
    private JPanel kontext_checkbox_sub11_panel;
    private JPanel kontext_checkbox_sub12_panel;
    private JPanel kontext_checkbox_sub1_panel;
    private JPanel kontext_checkbox_sub2_panel;
    private JPanel kontext_separator1_panel;
    private JPanel layout_separator_panel1;
    private JPanel layout_separator_panel2;
    private JPanel layout_separator_panel3;
    private JPanel layout_separator_panel4;
    private JPanel layout_separator_panel5;
    private JLabel maximum_node_size_label;
    private JPanel maximum_node_size_panel;
    private JPanel maximum_node_size_sub11_panel;
    private JPanel maximum_node_size_sub12_panel;
    private JPanel maximum_node_size_sub1_panel;
    private JPanel maximum_node_size_sub2_panel;
    private JMenuBar menu_bar;
    private JPanel minimum_node_size__sub11_panel;
    private JLabel minimum_node_size_label;
    private JPanel minimum_node_size_panel;
    private JPanel minimum_node_size_sub12_panel;
    private JPanel minimum_node_size_sub1_panel;
    private JPanel minimum_node_size_sub2_panel;
    private JPanel neg_egofilter_checkbox_panel;
    private JPanel network_layout_panel;
    private JPanel node_color_r_sub1_panel;
    private JPanel node_color_r_sub2_panel;
    private JLabel node_color_represents_label;
    private JPanel node_color_represents_panel;
    private JLabel node_label_label;
    private JPanel node_label_panel;
    private JLabel node_label_size_label;
    private JPanel node_label_size_panel;
    private JPanel node_label_size_sub11_panel;
    private JPanel node_label_size_sub12_panel;
    private JPanel node_label_size_sub1_panel;
    private JPanel node_label_size_sub2_panel;
    private JPanel node_label_sub11_panel;
    private JPanel node_label_sub12_panel;
    private JPanel node_label_sub1_panel;
    private JPanel node_label_sub21_panel;
    private JPanel node_label_sub22_panel;
    private JPanel node_label_sub2_panel;
    private JPanel node_label_sub31_panel;
    private JPanel node_label_sub32_panel;
    private JPanel node_label_sub3_panel;
    private JPanel node_panel;
    private JLabel node_rings_label;
    private JPanel node_rings_panel;
    private JPanel node_rings_sub11_panel;
    private JPanel node_rings_sub12_panel;
    private JPanel node_rings_sub1_panel;
    private JPanel node_rings_sub21_panel;
    private JPanel node_rings_sub22_panel;
    private JPanel node_rings_sub2_panel;
    private JLabel node_size_represents_label;
    private JPanel node_size_represents_panel;
    private JPanel node_size_represents_sub1_panel;
    private JPanel node_size_represents_sub2_panel;
    private JPanel outkeywords_panel;
    private JLabel picture;
    private JPanel picture_panel;
    private JLabel progress_logo_label;
    private JPanel progress_logo_panel;
    private JPanel progressbar_panel;
    private JLabel prop_authorfilter_label;
    private JPanel prop_authorfilter_sub11_panel;
    private JPanel prop_authorfilter_sub12_panel;
    private JPanel prop_authorfilter_sub1_panel;
    private JPanel prop_authorfilter_sub2_panel;
    private JPanel prop_relationfilter_panel;
    private JPanel prop_relationfilter_sub11_panel;
    private JPanel prop_relationfilter_sub12_panel;
    private JPanel prop_relationfilter_sub1_panel;
    private JPanel prop_relationfilter_sub2_panel;
    private JPanel property_authorfilter_panel;
    private JPanel property_filter_panel;
    private JPanel reciprocityfilter_panel;
    private JLabel relationfilter_label;
    private JPanel result_panel1;
    private JLabel selected_discourse_label;
    private JSeparator separator2_filemenu;
    private JSeparator speparator1_filemenu;
    private JPanel stats_button_panel;
    private JPanel stats_panel;
    private JPanel structure_panel;
    private JPanel structure_separator_panel1;
    private JPanel structure_separator_panel2;
    private JLabel viscosity_label;
    private JPanel viscosity_panel;
    private JPanel viscosity_sub11_panel;
    private JPanel viscosity_sub12_panel;
    private JPanel viscosity_sub1_panel;
    private JPanel viscosity_sub2_panel;
    private JPanel visualization_start_panel;
    private JPanel zoom_panel;
    private JPanel zoom_sub11_panel;
    private JPanel zoom_sub12_panel;
    private JPanel zoom_sub1_panel;
    private JPanel zoom_sub2_panel;
    private JLabel zoomlevel_label;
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

    /**
     * Opened by the licence login: the user and expiry date of the licence are shown in the
     * About dialog.
     */
    public CMXAnalyzer(String[] parameter, String user, String expdate) {
        this(parameter);
        license_user = user;
        license_expdate = expdate;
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
        freeze_Layout_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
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
        clustering_checkbox2.setHorizontalAlignment(SwingConstants.RIGHT);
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
        clustering_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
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
        clustering_checkbox3.setHorizontalAlignment(SwingConstants.RIGHT);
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
        label_prefix_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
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
        node_label_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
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
        edge_labels_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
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
        edge_length_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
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
        node_rings_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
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
        author_relationdepth_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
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
	private VisualizationDataControl dataControl;

	//GUI Components CMXView
	private javax.swing.JPanel cmx_player_panel;
	private javax.swing.JButton cmx_player_time_start_button,cmx_player_time_pause_button,cmx_player_time_stop_button,cmx_player_2d3d_button,cmx_player_exit_button, cmx_player_toggle_node_label_button,cmx_player_filter_pos_button,cmx_player_filter_neg_button,cmx_player_fade_button,cmx_player_screenshot_button,cmx_player_increase_link_button,cmx_player_decrease_link_button,cmx_player_open_network_button,cmx_player_filter_reciprocity_button;
	private javax.swing.JButton cmx_player_nodecolor_settings_button, cmx_player_linkcolor_settings_button, cmx_player_backgroundcolor_settings_button;

	private javax.swing.ImageIcon cmx_player_time_start_button_logo,cmx_player_time_start_button_logo_pressed,cmx_player_time_pause_button_logo,cmx_player_time_pause_button_logo_pressed,cmx_player_time_stop_button_logo;
	private javax.swing.ImageIcon cmx_player_filter_pos_button_logo,cmx_player_filter_pos_button_logo_pressed,cmx_player_filter_neg_button_logo,cmx_player_filter_neg_button_logo_pressed,cmx_player_filter_fade_button_logo,cmx_player_filter_fade_button_logo_pressed;
	private javax.swing.ImageIcon cmx_player_toggle_node_label_button_logo,cmx_player_toggle_node_label_button_logo_pressed,cmx_player_2d3d_button_logo,cmx_player_2d3d_button_logo_pressed,cmx_player_screenshot_button_logo,cmx_player_increase_link_button_logo,cmx_player_decrease_link_button_logo,cmx_player_exit_button_logo,cmx_player_open_network_button_logo,cmx_player_filter_reciprocity_button_logo,cmx_player_filter_reciprocity_button_logo_pressed;
	private javax.swing.ImageIcon cmx_player_nodecolor_settings_button_logo, cmx_player_linkcolor_settings_button_logo,cmx_player_backgroundcolor_settings_button_logo;

	private javax.swing.JLabel cmx_player_text1,cmx_player_text2,cmx_player_text3,cmx_player_text4,cmx_player_text5,cmx_player_logo,cmx_player_network_start_title,cmx_player_network_end_title,cmx_player_network_start;
	/**
	 * This is public so code outside this class can write the end time and move the slider
	 * directly.
	 */
	public javax.swing.JLabel cmx_player_network_end;
	public javax.swing.JSlider cmx_player_time_slider;


	// Boolean values for viewmode
	private boolean cmx_player_state_time_ani,cmx_player_state_resume_state,cmx_player_state_3dmode,cmx_player_state_nodelabel,cmx_player_state_posfilter,cmx_player_state_negfilter,cmx_player_state_fademode;
	private boolean cmx_player_state_infoscreen;
	private boolean cmx_player_state_reciprocityfilter;

	/**
	 * This holds the earliest time at which the next 2D/3D switch is accepted. It starts at
	 * construction time, so the first click always passes the guard.
	 */
	long cmx_player_newtime=System.currentTimeMillis();

	/*
	 *  +++++++++++++++++++++++++++++++
	 *  CMX VIEW CODE +++++++++++++++++
	 *  +++++++++++++++++++++++++++++++
	 */

	private void initCMXPlayerPanel(){
		// Builds the fixed-width control column on the left of the frame. Every child gets an
		// absolute position with setBounds. All player state flags are reset to false. If any
		// image resource is missing, getResource returns null and the ImageIcon constructor
		// throws, so panel construction stops there.
		cmx_player_panel = new javax.swing.JPanel();
		cmx_player_time_start_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Play.png"));
		cmx_player_time_start_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2Playpressed.png"));
		cmx_player_time_pause_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Pause.png"));
		cmx_player_time_pause_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2Pausepressed.png"));
		cmx_player_time_stop_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Stop.png"));
		cmx_player_filter_pos_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Filterpositive.png"));
		cmx_player_filter_pos_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2Filterpositivepressed.png"));
		cmx_player_filter_neg_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Filternegative.png"));
		cmx_player_filter_neg_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2Filternegativepressed.png"));
		cmx_player_filter_fade_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Fade.png"));
		cmx_player_filter_fade_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2Fadepressed.png"));
		cmx_player_filter_reciprocity_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3FilterReciprocity.png"));
		cmx_player_filter_reciprocity_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3FilterReciprocity_pressed.png"));
		cmx_player_toggle_node_label_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Labels.png"));
		cmx_player_toggle_node_label_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2Labelspressed.png"));
		cmx_player_increase_link_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3SizeLarger.png"));
		cmx_player_decrease_link_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3SizeSmaller.png"));
		cmx_player_2d3d_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/32D-3D.png"));
		cmx_player_2d3d_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/22d-3dpressed.png"));
		cmx_player_nodecolor_settings_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2NodeColorSettings.png")); 
		cmx_player_linkcolor_settings_button_logo= new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2LinkColorSettings.png"));
		cmx_player_backgroundcolor_settings_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2BackgroundColorSettings.png"));
		cmx_player_screenshot_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Screenshot.png"));
		cmx_player_exit_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Exit.png"));
		cmx_player_open_network_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3OpenNetwork.png"));

		cmx_player_state_time_ani=false;
		cmx_player_state_resume_state=false;
		cmx_player_state_3dmode=false;
		cmx_player_state_nodelabel=false;
		cmx_player_state_posfilter=false;
		cmx_player_state_negfilter=false;
		cmx_player_state_fademode=false;
		cmx_player_state_infoscreen=false;
		cmx_player_state_reciprocityfilter=false;

		// The same mid-grey is used for every label, against the dark background of 30, 30, 30 set
		// on the panel and the slider.
		Color c=new Color(128, 128,128);

		// Set Labels
		cmx_player_text1 = new javax.swing.JLabel("Animation");
		cmx_player_text1.setForeground(c);
		cmx_player_text1.setBounds(5, 145, 100, 25);
		cmx_player_panel.add(cmx_player_text1);

		cmx_player_text2 = new javax.swing.JLabel("Filter");
		cmx_player_text2.setForeground(c);
		cmx_player_text2.setBounds(5, 270, 100, 25);
		cmx_player_panel.add(cmx_player_text2);

		cmx_player_text3 = new javax.swing.JLabel("Display");
		cmx_player_text3.setForeground(c);
		cmx_player_text3.setBounds(5, 360, 100, 25);
		cmx_player_panel.add(cmx_player_text3);

		cmx_player_text4 = new javax.swing.JLabel("System");
		cmx_player_text4.setForeground(c);
		cmx_player_text4.setBounds(5, 660, 100, 25);
		cmx_player_panel.add(cmx_player_text4);

		cmx_player_text5 = new javax.swing.JLabel("Network");
		cmx_player_text5.setForeground(c);
		cmx_player_text5.setBounds(5, 1, 100, 25);
		cmx_player_panel.add(cmx_player_text5);

		cmx_player_network_start_title = new javax.swing.JLabel("Network Start Time");
		cmx_player_network_start_title.setForeground(c);
		cmx_player_network_start_title.setBounds(5, 35, 180, 50);
		cmx_player_panel.add(cmx_player_network_start_title);

		// The dash stays until other code replaces the text.
		cmx_player_network_start = new javax.swing.JLabel("-");
		cmx_player_network_start.setForeground(c);
		cmx_player_network_start.setBounds(5, 50, 160, 50);
		cmx_player_panel.add(cmx_player_network_start);

		cmx_player_network_end_title = new javax.swing.JLabel("Network End Time");
		cmx_player_network_end_title.setForeground(c);
		cmx_player_network_end_title.setBounds(5, 85, 180, 25);
		cmx_player_panel.add(cmx_player_network_end_title);

		cmx_player_network_end = new javax.swing.JLabel("-");
		cmx_player_network_end.setForeground(c);
		cmx_player_network_end.setBounds(5, 100, 160, 25);
		cmx_player_panel.add(cmx_player_network_end);


		// Set Slider
		cmx_player_time_slider= new JSlider();
		cmx_player_time_slider.setMinimum(0);
		// With minimum and maximum both 0, the slider has a single position until its range is
		// changed.
		cmx_player_time_slider.setMaximum(0);
		cmx_player_time_slider.setBackground(new java.awt.Color(30, 30, 30));
		cmx_player_time_slider.setBounds(5, 120, 120, 25);
		cmx_player_panel.add(cmx_player_time_slider);
		// The listener is attached only after the range is set, so setting up the slider does not
		// call cmxPlayerTimeChanged. Any later setMinimum, setMaximum or setValue that changes the
		// model will call it.
		cmx_player_time_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent arg0) {
				cmxPlayerTimeChanged();
			}
		});

		// Set CMX Player Logo
		cmx_player_logo= new javax.swing.JLabel(new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer/cmxdarklogo2.png")));
		// The logo sits 80 px above the bottom of the screen. On a 1080 px screen that is y =
		// 1000. On a 768 px screen it would be y = 688, on top of the Exit button at 680 to 710.
		// That is why it is added only for screens at least 800 px tall.
		cmx_player_logo.setBounds(0, Toolkit.getDefaultToolkit().getScreenSize().height-80, 144,20);
		cmx_player_logo.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent arg0) {}
			// Entering and leaving both call the same method, so a single hover invokes it twice,
			// once on each edge.
			public void mouseEntered(MouseEvent arg0) {
				cmxPlayerInfoPopUp();
			}
			public void mouseExited(MouseEvent arg0) {
				cmxPlayerInfoPopUp();
			}
			public void mousePressed(MouseEvent arg0) {}
			public void mouseReleased(MouseEvent arg0) {}
		});
		// Add logo, when height of screen is sufficient
		if(Toolkit.getDefaultToolkit().getScreenSize().height>=800){
			cmx_player_panel.add(cmx_player_logo);
		}

		// Set Buttons
		cmx_player_time_start_button = new javax.swing.JButton(cmx_player_time_start_button_logo);
		cmx_player_time_pause_button = new javax.swing.JButton(cmx_player_time_pause_button_logo);
		cmx_player_time_stop_button = new javax.swing.JButton(cmx_player_time_stop_button_logo);
		cmx_player_filter_pos_button = new javax.swing.JButton(cmx_player_filter_pos_button_logo);
		cmx_player_filter_neg_button = new javax.swing.JButton(cmx_player_filter_neg_button_logo);
		cmx_player_fade_button = new javax.swing.JButton(cmx_player_filter_fade_button_logo);
		cmx_player_toggle_node_label_button = new javax.swing.JButton(cmx_player_toggle_node_label_button_logo);
		cmx_player_increase_link_button = new javax.swing.JButton(cmx_player_increase_link_button_logo);
		cmx_player_decrease_link_button = new javax.swing.JButton(cmx_player_decrease_link_button_logo);
		cmx_player_2d3d_button = new javax.swing.JButton(cmx_player_2d3d_button_logo);
		cmx_player_nodecolor_settings_button = new javax.swing.JButton(cmx_player_nodecolor_settings_button_logo);
		cmx_player_linkcolor_settings_button = new javax.swing.JButton(cmx_player_linkcolor_settings_button_logo);
		cmx_player_backgroundcolor_settings_button = new javax.swing.JButton(cmx_player_backgroundcolor_settings_button_logo);
		cmx_player_screenshot_button = new javax.swing.JButton(cmx_player_screenshot_button_logo);
		cmx_player_exit_button = new javax.swing.JButton(cmx_player_exit_button_logo);
		cmx_player_open_network_button = new javax.swing.JButton(cmx_player_open_network_button_logo);
		cmx_player_filter_reciprocity_button = new javax.swing.JButton(cmx_player_filter_reciprocity_button_logo);

		// Start Button
		cmx_player_time_start_button.setToolTipText("Start Time Animation");
		// The buttons stack at 35 px steps, a 30 px height plus a 5 px gap: Start 165, Pause 200,
		// Stop 235. Each section label sits 20 px above its first button. For example, "Filter" is
		// at 270 and Reciprocity is at 290.
		cmx_player_time_start_button.setBounds(5, 165, 120, 30);
		cmx_player_time_start_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerStartTimeAni();
			}
		});
		cmx_player_panel.add(cmx_player_time_start_button);

		// Pause Button
		cmx_player_time_pause_button.setToolTipText("Pause / Resume Time Animation");
		cmx_player_time_pause_button.setBounds(5, 200, 120, 30);
		cmx_player_time_pause_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerPauseTimeAni();
			}
		});
		cmx_player_panel.add(cmx_player_time_pause_button);

		// Stop Button
		cmx_player_time_stop_button.setToolTipText("Stop Time Animation");
		cmx_player_time_stop_button.setBounds(5, 235, 120, 30);
		cmx_player_time_stop_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerStopTimeAni();
			}
		});
		cmx_player_panel.add(cmx_player_time_stop_button);

		// Reciprocity Filter
		cmx_player_filter_reciprocity_button.setToolTipText("Filter Reciprocity");
		cmx_player_filter_reciprocity_button.setBounds(5, 290, 120, 30);
		cmx_player_filter_reciprocity_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerToggleRecFilter();
			}
		});
		cmx_player_panel.add(cmx_player_filter_reciprocity_button);

		// Fade Button
		cmx_player_fade_button.setToolTipText("Activate Fade Mode");
		cmx_player_fade_button.setBounds(5, 325, 120, 30);
		cmx_player_fade_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerFadeMode();
			}
		});
		cmx_player_panel.add(cmx_player_fade_button);

		// Node Label Button
		cmx_player_toggle_node_label_button.setToolTipText("Show Node Labels");
		cmx_player_toggle_node_label_button.setBounds(5, 380, 120, 30);
		cmx_player_toggle_node_label_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerToggleNodeLabel();
			}
		});
		cmx_player_panel.add(cmx_player_toggle_node_label_button);

		// Zoom In: the network is drawn larger (in 2D a higher zoom, in 3D a nearer camera)
		cmx_player_increase_link_button.setToolTipText("Zoom In");
		cmx_player_increase_link_button.setBounds(5, 415, 120, 30);
		cmx_player_increase_link_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerIncreaseZoomLevel();
			}
		});
		cmx_player_panel.add(cmx_player_increase_link_button);
		// Zoom Out
		cmx_player_decrease_link_button.setToolTipText("Zoom Out");
		cmx_player_decrease_link_button.setBounds(5, 450, 120, 30);
		cmx_player_decrease_link_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerDecreaseZoomLevel();
			}
		});
		cmx_player_panel.add(cmx_player_decrease_link_button);

		// 2D / 3D Button
		cmx_player_2d3d_button.setToolTipText("Switch between 2D / 3D Visualization");
		cmx_player_2d3d_button.setBounds(5, 485, 120, 30);
		cmx_player_2d3d_button.addActionListener(new java.awt.event.ActionListener(){
			public void actionPerformed(java.awt.event.ActionEvent evt){
				// The layout is frozen on every click, including clicks the 700 ms guard then
				// ignores.
				dataControl.layout.setFreezeLayout(true);
				// Ignore further clicks within 700 ms of the last switch
				if (System.currentTimeMillis()>cmx_player_newtime) {
					// The deadline is stored before the switch runs. For example, a click at
					// 10,000 ms sets the deadline to 10,700, so a click at 10,500 is dropped and
					// one at 10,701 switches. Because the check is strict, a click at exactly
					// 10,700 is also dropped.
					cmx_player_newtime=System.currentTimeMillis()+700;
					cmxPlayerSwitch2D3D();
				}
			}
		});
		cmx_player_panel.add(cmx_player_2d3d_button);

		// Node Color
		cmx_player_nodecolor_settings_button.setToolTipText("Change Node Color");
		cmx_player_nodecolor_settings_button.setBounds(5, 520, 120, 30);
		cmx_player_nodecolor_settings_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				changeNodeColor();
			}
		});
		cmx_player_panel.add(cmx_player_nodecolor_settings_button);

		// Link Color
		cmx_player_linkcolor_settings_button.setToolTipText("Change Link Color");
		cmx_player_linkcolor_settings_button.setBounds(5, 555, 120, 30);
		cmx_player_linkcolor_settings_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				changeLinkColor();
			}
		});
		cmx_player_panel.add(cmx_player_linkcolor_settings_button);

		// Background Color
		cmx_player_backgroundcolor_settings_button.setToolTipText("Change Background Color");
		cmx_player_backgroundcolor_settings_button.setBounds(5, 590, 120, 30);
		cmx_player_backgroundcolor_settings_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				changeBackgroundColor();
			}
		});
		cmx_player_panel.add(cmx_player_backgroundcolor_settings_button);

		// Screenshot
		cmx_player_screenshot_button.setToolTipText("Make Screenshot");
		cmx_player_screenshot_button.setBounds(5, 625, 120, 30);
		cmx_player_screenshot_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerScreenshot();
			}
		});
		cmx_player_panel.add(cmx_player_screenshot_button);

		// Exit Button
		cmx_player_exit_button.setToolTipText("Exit");
		cmx_player_exit_button.setBounds(5, 680, 120, 30);
		cmx_player_exit_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// This ends the whole JVM at once, with no confirmation and no cleanup in this
				// class.
				System.exit(0);
			}
		});
		cmx_player_panel.add(cmx_player_exit_button);

		// Open Network
		cmx_player_open_network_button.setToolTipText("Open Network");
		// Open Network sits at y = 20, directly under the "Network" label at y = 1 and above the
		// start/end time labels.
		cmx_player_open_network_button.setBounds(5, 20, 120, 30);
		cmx_player_open_network_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerOpenNetwork();
			}
		});
		cmx_player_panel.add(cmx_player_open_network_button);

		// Everything except Open Network and Exit starts disabled, so no button can reach
		// dataControl's visualization before it is enabled elsewhere.
		cmx_player_time_start_button.setEnabled(false);
		cmx_player_time_pause_button.setEnabled(false);
		cmx_player_time_stop_button.setEnabled(false);
		cmx_player_2d3d_button.setEnabled(false);
		cmx_player_toggle_node_label_button.setEnabled(false);
		cmx_player_filter_pos_button.setEnabled(false);
		cmx_player_filter_neg_button.setEnabled(false);
		cmx_player_fade_button.setEnabled(false);
		cmx_player_backgroundcolor_settings_button.setEnabled(false);
		cmx_player_nodecolor_settings_button.setEnabled(false);
		cmx_player_linkcolor_settings_button.setEnabled(false);
		cmx_player_screenshot_button.setEnabled(false);
		cmx_player_increase_link_button.setEnabled(false);
		cmx_player_decrease_link_button.setEnabled(false);
		cmx_player_filter_reciprocity_button.setEnabled(false);

		// add panel to the frames content pane
		cmx_player_panel.setLayout(new java.awt.BorderLayout());
		cmx_player_panel.setBorder(new javax.swing.border.EtchedBorder());
		// In BorderLayout.WEST only the preferred width counts. This keeps the column 140 px wide,
		// which leaves room for the 120 px buttons at x = 5. The height of 30 is stretched to the
		// frame's height.
		cmx_player_panel.setMinimumSize(new Dimension(140, 30));
		cmx_player_panel.setName("cmx_player_panel");
		cmx_player_panel.setPreferredSize(new Dimension(140, 30));
		cmx_player_panel.setBackground(new java.awt.Color(30, 30, 30));
		getContentPane().add(cmx_player_panel, BorderLayout.WEST);

		repaint();

	}

	/**
	 * This does nothing while an animation is already running, so repeated clicks do not restart
	 * it. Otherwise it resets the time visualization before starting, so playback always begins
	 * from the start. The 2D/3D switch is disabled for as long as the animation runs. The pause
	 * icon is set back to its unpressed form in case a previous run left it pressed.
	 */
	public void cmxPlayerStartTimeAni(){
		if(cmx_player_state_time_ani==false){
			dataControl.getTimeVisualization().reset();
			dataControl.getTimeVisualization().start();
			cmx_player_2d3d_button.setEnabled(false);
			cmx_player_state_time_ani=true;
			cmx_player_time_start_button.setIcon(cmx_player_time_start_button_logo_pressed);
			cmx_player_time_pause_button.setIcon(cmx_player_time_pause_button_logo);
		}
	}
	//Components
	private JPanel visualization_panel;
	private JPanel navigation_panel;

	private JComboBox node_color_represents_combobox;
	private JToggleButton node_label_button;
	private JComboBox node_label_combobox;	
	private VisualizationFlowControl flowControl;
	private boolean cmx_player_custom_node_color;
	
	/**
	 * Stops and resets the time animation and re-enables the 2D/3D button, which can only be used
	 * while the animation is not running.
	 */
	public void cmxPlayerStopTimeAni(){
		dataControl.getTimeVisualization().stop();
		dataControl.getTimeVisualization().reset();
		cmx_player_2d3d_button.setEnabled(true);	
		cmx_player_state_time_ani = false;
		cmx_player_time_start_button.setIcon(cmx_player_time_start_button_logo);
		cmx_player_time_pause_button.setIcon(cmx_player_time_pause_button_logo);
	}
	
	/**
	 * A press while the animation runs pauses it and remembers that it can resume; the next press
	 * resumes it. If the animation is neither running nor paused, nothing happens.
	 */
	public void cmxPlayerPauseTimeAni(){
		if (cmx_player_state_time_ani) {			
			dataControl.getTimeVisualization().stop();
			cmx_player_state_resume_state = true;
			cmx_player_state_time_ani = false;
			cmx_player_time_pause_button.setIcon(cmx_player_time_pause_button_logo_pressed);
			cmx_player_time_start_button.setIcon(cmx_player_time_start_button_logo);
		} else if (cmx_player_state_resume_state) {
			dataControl.getTimeVisualization().resume();
			cmx_player_state_resume_state = false;
			cmx_player_state_time_ani = true;
			cmx_player_time_pause_button.setIcon(cmx_player_time_pause_button_logo);
		}
	}
	
	public void cmxPlayerTogglePosFilter(){
		if (cmx_player_state_posfilter) {
			// Turning the positive filter off while the negative filter stays on falls back to the
			// negative-only selection rather than showing all edges.
			if (cmx_player_state_negfilter) {	
				cmx_player_state_posfilter = false;
				
				cmx_player_filter_pos_button.setIcon(cmx_player_filter_pos_button_logo);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					//check whether link is negative, positive or neutral.	
					Boolean pos = false;
					Boolean neg = false;
					Boolean neu = false; 
					for (int ii = 0; ii < dataControl.getGraph().edges[i].getEdgeRelation().getMessages().length; ii++){
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("-1"))
								neg = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("1"))
							pos = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("0"))
							neu = true;	
					}
					
					//leave only the negative once.
					if (!pos && neg && !neu) {
						dataControl.getGraph().edges[i].setInSelection(true);
					} else {
						dataControl.getGraph().edges[i].setInSelection(false);						
					}
				}
				

			} else {
				cmx_player_state_posfilter = false;
				cmx_player_filter_pos_button.setIcon(cmx_player_filter_pos_button_logo);
				// With neither filter active, every edge is selected again.
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					dataControl.getGraph().edges[i].setInSelection(true);
				}
			}
		} else {
			if (cmx_player_state_negfilter) {
				cmx_player_state_posfilter = true;
				cmx_player_filter_pos_button.setIcon(cmx_player_filter_pos_button_logo_pressed);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					//check whether link is negative, positive or neutral.	
					Boolean pos = false;
					Boolean neg = false;
					Boolean neu = false;
					for (int ii = 0; ii < dataControl.getGraph().edges[i].getEdgeRelation().getMessages().length; ii++){
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("-1"))
								neg = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("1"))
							pos = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("0"))
							neu = true;						
					}
					
					//leave only the ones that are both positive and negative.
					if (pos && neg && !neu) {
						dataControl.getGraph().edges[i].setInSelection(true);
					} else {
						dataControl.getGraph().edges[i].setInSelection(false);
					}
				}
			} else {
				cmx_player_state_posfilter = true;
				cmx_player_filter_pos_button.setIcon(cmx_player_filter_pos_button_logo_pressed);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					//check whether link is negative, positive or neutral.	
					Boolean pos = false;
					Boolean neg = false;
					Boolean neu = false;
					for (int ii = 0; ii < dataControl.getGraph().edges[i].getEdgeRelation().getMessages().length; ii++){
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("-1"))
								neg = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("1"))
							pos = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("0"))
							neu = true;							
					}				
					
					//leave only the positive once.
					if (pos && !neg && !neu) {
						dataControl.getGraph().edges[i].setInSelection(true);
					} else {
						dataControl.getGraph().edges[i].setInSelection(false);
					}
				}
			}
		}
		// The layout temperature is raised to its maximum and the layout thread resumed so the
		// graph settles again around the new selection.
		dataControl.getLayout().setTempToMax();
		flowControl.threadResume();
		this.repaint();
		dataControl.getGraph().updateGraph();
		dataControl.getRenderer().redraw();
	}
	
	public void cmxPlayerToggleNegFilter(){
		if (cmx_player_state_negfilter) {
			// Turning the negative filter off while the positive filter stays on falls back to the
			// positive-only selection.
			if (cmx_player_state_posfilter) {	
				cmx_player_state_negfilter = false;
				cmx_player_filter_neg_button.setIcon(cmx_player_filter_neg_button_logo);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					//check whether link is negative, positive or neutral.	
					Boolean pos = false;
					Boolean neg = false;
					Boolean neu = false;
					for (int ii = 0; ii < dataControl.getGraph().edges[i].getEdgeRelation().getMessages().length; ii++){
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("-1"))
								neg = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("1"))
							pos = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("0"))
							neu = true;						
					}
					
					//leave only the positive once.
					if (pos && !neg && !neu) {
						dataControl.getGraph().edges[i].setInSelection(true);
					} else {
						dataControl.getGraph().edges[i].setInSelection(false);
					}
				}
				
	
			} else {
				cmx_player_state_negfilter = false;
				cmx_player_filter_neg_button.setIcon(cmx_player_filter_neg_button_logo);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					dataControl.getGraph().edges[i].setInSelection(true);
				}
			}
		} else {
			if (cmx_player_state_posfilter) {
				cmx_player_state_negfilter = true;
				cmx_player_filter_neg_button.setIcon(cmx_player_filter_neg_button_logo_pressed);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					//check whether link is negative, positive or neutral.	
					Boolean pos = false;
					Boolean neg = false;
					Boolean neu = false; 
					for (int ii = 0; ii < dataControl.getGraph().edges[i].getEdgeRelation().getMessages().length; ii++){
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("-1"))
								neg = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("1"))
							pos = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("0"))
							neu = true;						
					}
					
					//leave only the ones that are both positive and negative.
					if (pos && neg && !neu) {
						dataControl.getGraph().edges[i].setInSelection(true);
					} else {
						dataControl.getGraph().edges[i].setInSelection(false);
					}
				}
			} else {
				cmx_player_state_negfilter = true;
				cmx_player_filter_neg_button.setIcon(cmx_player_filter_neg_button_logo_pressed);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					//check whether link is negative, positive or neutral.	
					Boolean pos = false;
					Boolean neg = false;
					Boolean neu = false; 
					for (int ii = 0; ii < dataControl.getGraph().edges[i].getEdgeRelation().getMessages().length; ii++){
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("-1"))
								neg = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("1"))
							pos = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("0"))
							neu = true;						
					}
					
					//leave only the negative once.
					if (neg && !pos && !neu) {
						dataControl.getGraph().edges[i].setInSelection(true);
					} else {
						dataControl.getGraph().edges[i].setInSelection(false);
					}
				}
			}
		}
		dataControl.getLayout().setTempToMax();
		flowControl.threadResume();	
		this.repaint();		
		dataControl.getGraph().updateGraph();
		dataControl.getRenderer().redraw();
	}
	
	public void cmxPlayerToggleNodeLabel(){
		if (cmx_player_state_nodelabel){
			node_label_button.setSelected(false);
			cmx_player_toggle_node_label_button.setIcon(cmx_player_toggle_node_label_button_logo);
			cmx_player_state_nodelabel = false;
		} else{
			node_label_button.setSelected(true);
			cmx_player_toggle_node_label_button.setIcon(cmx_player_toggle_node_label_button_logo_pressed);
			cmx_player_state_nodelabel = true;
		}
		// Index 2 is used when no entry reads "Node Detail1"; if several match, the last one wins.
		int pos = 2; 
		for (int i= 0; i < node_label_combobox.getItemCount(); i++){
			if (node_label_combobox.getItemAt(i).toString().equals("Node Detail1"))
				pos = i;	
		}
		node_label_combobox.setSelectedIndex(pos);
		// The renderer follows the state of node_label_button, which was set just above.
		dataControl.getRenderer().setDrawNodeLabels(node_label_button.isSelected());
		dataControl.getRenderer().redraw();
	}
	
	public void changeNodeColor(){
		Color col = JColorChooser.showDialog(gui, "Choose Node Color", new Color(0,0,0));
		if (col !=null) {
			// Marks the node colour as user-chosen so that a later 2D/3D switch keeps it instead
			// of resetting the colour property to "Node Detail5".
			cmx_player_custom_node_color = true;
			// Entry 0 is selected and passed to the graph before the constant colour is set, so
			// the chosen colour is the one applied.
			node_color_represents_combobox.setSelectedIndex(0);
			dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
			dataControl.getGraph().getCsCreator().setConstantColor(col);
			dataControl.getGraph().updateGraph();
			dataControl.getRenderer().redraw();
		}
	}
	
	public void changeLinkColor(){
		Color col = JColorChooser.showDialog(gui, "Choose Link Color", new Color(0,0,0));
		if (col !=null) {
			dataControl.getGraph().getEdgeColorMappingFunc().setColor(col);		
			// Every edge is flagged as changed so that updateGraph applies the new colour to all
			// of them.
			for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
				dataControl.getGraph().edges[i].edge_color_changed = true;
			}
			
			
			dataControl.getGraph().updateGraph();
			
			dataControl.getRenderer().redraw();
		}
	}
	
	public void changeBackgroundColor(){
		Color col = JColorChooser.showDialog(gui, "Choose Background Color", new Color(0,0,0));
		if (col !=null) {
			// Both the 2D and the 3D background are stored, so the colour survives a later 2D/3D
			// switch.
			config.setBg2DColor(col);
			config.setBg3DColor(col);
			if (cmx_player_state_3dmode) {
				// In 3D mode the live renderer is updated directly: the Java3DRenderer canvas is the
				// only child of the render component.
				Test3DVisualisationRenderer.Java3DRenderer test = (Test3DVisualisationRenderer.Java3DRenderer) ((Container) dataControl.getRenderer().getRenderComponent()).getComponent(0);
				test.setBgColor(new Color3f(col));
			}
			dataControl.getGraph().updateGraph();
			dataControl.getRenderer().redraw();
		}
	}
	
	/**
	 * cmxPlayerSwitch2D3D
	 * 
	 * this method switches from the 3D visualisation to the 2D visualisation or vice verca. 
	 * A ThreadHelper is running while the visualisation is exchanged.
	 */
	public void cmxPlayerSwitch2D3D() {
		// The helper thread runs for the whole switch and is finished at the end on every path,
		// since the exceptions inside are caught.
		ThreadHelper th = new ThreadHelper();
		th.start();
		// The time animation is stopped and reset before the visualisation is replaced.
		cmxPlayerStopTimeAni();
		// If the data is not complete, nothing is switched and only the helper thread is finished.
		if (dataControl.complete()) {	
			dataControl.getTimeVisualization().stop();
			if (cmx_player_state_3dmode) { //switch to 2d mode
				try {
					// The layout thread is suspended before the panels are cleared and is resumed
					// once the new layout and renderer are in place.
					dataControl.getFlowControl().threadSuspend();
					visualization_panel.removeAll(); 
					navigation_panel.removeAll();
					
					dataControl.setVisualisation(
							new VisualisationSettings(FRLayout.class, Basic2DVisualisationRenderer.class), dataControl.getGraph()
					);
					
					changeVis();				
					cmx_player_state_3dmode = false;
					cmx_player_2d3d_button.setIcon(cmx_player_2d3d_button_logo);
					
					
					int pos = 2; 
					for (int i= 0; i < node_label_combobox.getItemCount(); i++){
						if (node_label_combobox.getItemAt(i).toString().equals("Node Detail1"))
							pos = i;	
					}
					node_label_combobox.setSelectedIndex(pos);
					dataControl.getRenderer().setDrawNodeLabels(node_label_button.isSelected());
					dataControl.getRenderer().setNodeLabelSize(15);
					
					// A colour chosen with changeNodeColor is kept; otherwise node colour is bound
					// to "Node Detail5", falling back to index 0 when that entry is missing.
					if (!cmx_player_custom_node_color) {
						pos = 0;
						for (int i= 0; i < node_color_represents_combobox.getItemCount(); i++){
							if (node_color_represents_combobox.getItemAt(i).toString().equals("Node Detail5"))
								pos = i;	
						}
						node_color_represents_combobox.setSelectedIndex(pos);
						dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
					}
					
					dataControl.getLayout().setTempToMax();
					flowControl.threadResume();		
					
				
					
					this.repaint();		
					dataControl.getRenderer().redraw();
				
				} catch (Exception e) { 
						new MessageDialog(gui).showError("An unexpected error occurred!");
					e.printStackTrace();
				}
			} else { // switch to 3d mode
				try {				
					dataControl.getFlowControl().threadSuspend();
					visualization_panel.removeAll(); 
					navigation_panel.removeAll();
					
					dataControl.setVisualisation(
							new VisualisationSettings(FRLayout3D.class, Test3DVisualisationRenderer.class), dataControl.getGraph()
					);
					
					changeVis();	
					// The frame is hidden and shown again after the 3D renderer has been placed in
					// the panels.
					this.setVisible(false);
					this.setVisible(true);
					cmx_player_state_3dmode = true;
					cmx_player_2d3d_button.setIcon(cmx_player_2d3d_button_logo_pressed);
					// Fading is switched off on every change to 3D, and the fade button and state
					// are reset to match.
					dataControl.getGraph().setFadingMode(false);
					dataControl.getGraph().updateGraph();
					cmx_player_state_fademode = false;
					cmx_player_fade_button.setIcon(cmx_player_filter_fade_button_logo);
					
					int pos = 2; 
					for (int i= 0; i < node_label_combobox.getItemCount(); i++){
						if (node_label_combobox.getItemAt(i).toString().equals("Node Detail1"))
							pos = i;	
					}
					node_label_combobox.setSelectedIndex(pos);
					dataControl.getRenderer().setDrawNodeLabels(node_label_button.isSelected());
					dataControl.getRenderer().setNodeLabelSize(15);
					
					if (!cmx_player_custom_node_color) {
						pos = 0;
						for (int i= 0; i < node_color_represents_combobox.getItemCount(); i++){
							if (node_color_represents_combobox.getItemAt(i).toString().equals("Node Detail5"))
								pos = i;	
						}
						node_color_represents_combobox.setSelectedIndex(pos);
						dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
					}
					
					dataControl.getLayout().setTempToMax();
					flowControl.threadResume();			
					this.repaint();		
					dataControl.getRenderer().redraw();
			

				} catch (NullPointerException e) { 
					new MessageDialog(gui).showMessage("A network has to be selected first!");	
				
				} catch (Exception e) { 
					new MessageDialog(gui).showError("An unknown error occurred!");
					e.printStackTrace();
				}
			}
		} 
		th.finish();
	}
	
	public void cmxPlayerScreenshot() {
		try {
			if (cmx_player_state_3dmode){
				Canvas3D canvas = (Canvas3D) ((Container) dataControl.getRenderer().getRenderComponent()).getComponent(0);
				Screen3D on, off;
				Canvas3D shot;
				// The off-screen canvas is 1.6 times the on-screen size, so an 800 x 600 view is
				// exported as 1280 x 960 pixels.
				float offScreenScale=(float) 1.6;
				on = canvas.getScreen3D();
				
				// The canvas' own configuration is the window's once it is shown, and Java3D takes
				// only a configuration it chose itself.
				shot=new Canvas3D(SimpleUniverse.getPreferredConfiguration(), true);
				// The view is stopped while the off-screen canvas is added and started again
				// afterwards, so the new canvas joins a running view.
				canvas.getView().stopView();
				canvas.getView().addCanvas3D(shot);
				canvas.getView().startView();
				
				off=shot.getScreen3D();
				
				Dimension dim=on.getSize();
				
				dim.width = (int) (dim.width * offScreenScale);
				dim.height = (int) (dim.height * offScreenScale);			
				off.setSize(dim);
				
				// The physical screen size is scaled by the same factor as the pixel size, so the
				// shot keeps the on-screen field of view instead of showing a wider area.
				off.setPhysicalScreenHeight(on.getPhysicalScreenHeight() * offScreenScale);
				off.setPhysicalScreenWidth(on.getPhysicalScreenWidth() * offScreenScale);
				
				shot.setOffScreenLocation(canvas.getLocationOnScreen());
				shot.setLocation(canvas.getLocationOnScreen());
				
				BufferedImage bi = new BufferedImage(dim.width, dim.height, BufferedImage.TYPE_INT_ARGB); 		
				ImageComponent2D buffer = new ImageComponent2D(BufferedImage.TYPE_INT_ARGB, bi);
				
				shot.setOffScreenBuffer(buffer);
				shot.renderOffScreenBuffer(); 
				// This blocks until rendering has finished, so the buffer read below holds the
				// finished frame.
				shot.waitForOffScreenRendering();
				
				bi = shot.getOffScreenBuffer().getImage();
				canvas.getView().removeCanvas3D(shot);
				
				FileDialog file_dialog = new FileDialog(this);
				file_dialog.setAlwaysOnTop(true);
				file_dialog.setSize(200, 200);
				file_dialog.setTitle("Select file for export.");
				file_dialog.setLocationRelativeTo(this);
				file_dialog.setResizable(false);
				file_dialog.setVisible(true);
				
				// A cancelled dialog returns null; the exception thrown here is caught below and
				// only printed, so no file is written.
				if (file_dialog.getFile() == null) {
					throw new Exception("No file exportet.");
				}

				// ".png" is always appended to the chosen name, so "net" becomes "net.png" and
				// "net.png" becomes "net.png.png".
				File f = new File(file_dialog.getDirectory()+file_dialog.getFile()+".png");
				f.createNewFile();
				ImageIO.write(bi, "png", f); 
			} else {
				BufferedImage image = new BufferedImage(dataControl.getRenderer().getVisPanel().getWidth(), dataControl.getRenderer().getVisPanel().getHeight(), BufferedImage.TYPE_INT_RGB);
				Graphics g = image.getGraphics();
				g.setColor(dataControl.getRenderer().getVisPanel().getBackground());
				// The panel background is painted first so that areas print leaves untouched keep
				// the panel colour instead of the image's default black.
				g.fillRect(0, 0, image.getWidth(), image.getHeight());
				dataControl.getRenderer().getVisPanel().print(g);
				g.dispose();
				
				FileDialog file_dialog = new FileDialog(this);
				file_dialog.setAlwaysOnTop(true);
				file_dialog.setSize(200, 200);
				file_dialog.setTitle("Select file for export.");
				file_dialog.setLocationRelativeTo(this);
				file_dialog.setResizable(false);
				file_dialog.setVisible(true);
				if (file_dialog.getFile() == null) {
					throw new Exception("No file exportet.");
				}
				
				File f = new File(file_dialog.getDirectory()+file_dialog.getFile()+".png");
				f.createNewFile();
				ImageIO.write(image, "png", f); 
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    private JMenu help;
    private JComboBox node_size_represents_combobox;
    private JPanel time_animation_panel;
    private JMenu view;

    private JMenu visualization;
    private JSlider zoomlevel_slider;

    private Date initStarted;
    private SplashScreen commetrixSplashScreen;

    private Discourse currDisc;

    private JPanel time_animation_help_panel;
    private JPanel time_animation_control_panel;

    private JPanel time_animation_button_panel;
    public long cmx_player_network_end_time;

    public int cmx_player_neg_sentiment_position;
    public int cmx_player_pos_sentiment_position;

    public File cmx_player_last_file = null;

    private InfoScreen cmx_player_infoscreen;

    public void cmxPlayerIncreaseLinkLength()
    {
        int actual = edge_length_slider.getValue();
        if((actual+100) >= edge_length_slider.getMaximum()) {
            edge_length_slider.setValue(edge_length_slider.getMaximum());
        }
        else {
            edge_length_slider.setValue(actual+100);
        }
        if(dataControl.complete())
        {
            GraphLayout gl = dataControl.getLayout();
            gl.setOptimalNodeDistance(edge_length_slider.getValue());
            flowControl.threadResume();
            dataControl.getRenderer().redraw();
        }
    }

    public void cmxPlayerDecreaseLinkLength()
    {
        int actual = edge_length_slider.getValue();
        if((actual-100) <= edge_length_slider.getMinimum()) {
            edge_length_slider.setValue(edge_length_slider.getMinimum());
        }
        else {
            edge_length_slider.setValue(actual-100);
        }

        if(dataControl.complete())
        {
            GraphLayout gl = dataControl.getLayout();
            gl.setOptimalNodeDistance(edge_length_slider.getValue());
            flowControl.threadResume();
            dataControl.getRenderer().redraw();

        }
    }

    public void cmxPlayerFadeMode()
    {
        if (cmx_player_state_fademode) {
            dataControl.getGraph().setFadingMode(false);
            dataControl.getGraph().updateGraph();
            dataControl.getRenderer().redraw();
            cmx_player_state_fademode = false;
            cmx_player_fade_button.setIcon(cmx_player_filter_fade_button_logo);
        }
        else {
            config.setEdgeTransparency(0.2f);
            config.setNodeTransparency(0.2f);
            config.setApplyOnlyToFadedNodes(true);
            config.setApplyTransparency(true);
            dataControl.getGraph().setFadingMode(true);
            dataControl.getGraph().updateGraph();
            dataControl.getRenderer().redraw();
            cmx_player_state_fademode = true;
            cmx_player_fade_button.setIcon(cmx_player_filter_fade_button_logo_pressed);
        }
    }

    public void cmxPlayerInfoPopUp()
    {
        if (cmx_player_state_infoscreen) {
            cmx_player_infoscreen.dispose();
            System.gc();
            cmx_player_state_infoscreen = false;
        }
        else {
            cmx_player_infoscreen = new InfoScreen();
            cmx_player_infoscreen.setUndecorated(true);
            cmx_player_infoscreen.setSize(700,175);
            cmx_player_infoscreen.setTitle("Info");
            cmx_player_infoscreen.setResizable(false);
            cmx_player_infoscreen.setLocationRelativeTo(null);

            cmx_player_infoscreen.setVisible(true);
            cmx_player_infoscreen.setAlwaysOnTop(true);
            cmx_player_state_infoscreen = true;
        }
    }

    private File selectedFile;

    public void cmxPlayerOpenNetwork()
    {
        JFileChooser chooser = new JFileChooser(cmx_player_last_file);
        chooser.setDialogTitle("Select Network");

        int choice = chooser.showOpenDialog(this);

        if (choice == JFileChooser.APPROVE_OPTION){
            selectedFile = chooser.getSelectedFile();
            cmx_player_last_file = selectedFile;

            cmxPlayerReset();

            ThreadHelper th = new ThreadHelper();
            th.start();

            try {

                FileInputStream fInStream = new FileInputStream(selectedFile.getAbsoluteFile());
                Discourse currDisc;
                try {
                    ObjectInputStream oInStream = new ObjectInputStream(fInStream);
                    oInStream.setObjectInputFilter(ObjectInputFilter.Config.createFilter(NETWORK_FILE_CLASSES));
                    currDisc = (Discourse) oInStream.readObject();
                    oInStream.close();
                } finally {
                    fInStream.close();
                }

                setDiscourse(currDisc);
            }
            catch (Exception e) {
                e.printStackTrace();
                new MessageDialog(this).showError("<html><body>Could not create network from file!");
                th.finish();
                return;
            }

            cmxPlayerInitData();

            edge_color_represents_combobox.setSelectedIndex(0);
            node_size_represents_combobox.setSelectedIndex(6);
            dataControl.getGraph().setNodeSizeProperty(node_size_represents_combobox.getSelectedItem());
            cmx_player_state_3dmode = false;

            cmxPlayerSwitch2D3D();
            th.finish();
        }
    }

    public void cmxPlayerInitData() {

        // Timeline Start and End
        String startTime = (new Date(dataControl.getTimeVisualization().getFilterStartTime())).toGMTString();
        String endTime = (new Date(dataControl.getTimeVisualization().getFilterEndTime())).toGMTString();

        cmx_player_network_end_time = dataControl.getTimeVisualization().getFilterEndTime();

        cmx_player_network_start.setText(startTime);
        cmx_player_network_end.setText(endTime);

        cmx_player_time_slider.setMinimum(0);
        cmx_player_time_slider.setMaximum(1000);
        cmx_player_time_slider.setValue(1000);
        cmx_player_time_slider.setMajorTickSpacing(100);
        cmx_player_time_slider.setMinorTickSpacing(25);

        cmx_player_state_time_ani = false;
        cmx_player_state_resume_state = false;
        cmx_player_state_3dmode = true;
        cmx_player_state_nodelabel = false;
        cmx_player_state_posfilter = false;
        cmx_player_state_negfilter = false;
        cmx_player_state_fademode = false;
        cmx_player_state_infoscreen = false;
        cmx_player_state_reciprocityfilter = false;
        cmx_player_custom_node_color = false;

        cmx_player_time_start_button.setEnabled(true);
        cmx_player_time_pause_button.setEnabled(true);
        cmx_player_time_stop_button.setEnabled(true);

        cmx_player_2d3d_button.setEnabled(true);
        cmx_player_toggle_node_label_button.setEnabled(true);
        cmx_player_filter_pos_button.setEnabled(true);
        cmx_player_filter_neg_button.setEnabled(true);
        cmx_player_fade_button.setEnabled(true);

        cmx_player_backgroundcolor_settings_button.setEnabled(true);
        cmx_player_nodecolor_settings_button.setEnabled(true);
        cmx_player_linkcolor_settings_button.setEnabled(true);

        cmx_player_screenshot_button.setEnabled(true);

        cmx_player_increase_link_button.setEnabled(true);
        cmx_player_decrease_link_button.setEnabled(true);

        cmx_player_filter_reciprocity_button.setEnabled(true);

        // Remember where the negative and positive sentiment keywords are
          Keyword[] kw = dataControl.getDisc().getKeywordList();
          for (int i = 0; i < kw.length; i++) {
             if (kw[i].toString().equals("!L5!-1")) {
                 cmx_player_neg_sentiment_position = i;
             }
             if (kw[i].toString().equals("!L5!1")) {
                 cmx_player_pos_sentiment_position = i;
             }
          }

    }

    // Close network
    public void cmxPlayerReset() {
        try {
            dataControl.getTimeVisualization().stop();
            dataControl.getTimeVisualization().reset();

            // Set every state so that the toggles below switch it off
            cmx_player_state_nodelabel = true;
            cmx_player_state_posfilter = true;
            cmx_player_state_negfilter = true;
            cmx_player_state_fademode = true;
            cmx_player_state_reciprocityfilter = true;
            cmx_player_custom_node_color = false;

            cmxPlayerToggleRecFilter();
            cmxPlayerFadeMode();
            cmxPlayerToggleNodeLabel();
            cmxPlayerToggleNegFilter();
            cmxPlayerTogglePosFilter();
        }
        catch (Exception e) {
            // ignored
        }

        cmx_player_time_start_button.setEnabled(false);
        cmx_player_time_pause_button.setEnabled(false);
        cmx_player_time_stop_button.setEnabled(false);

        cmx_player_2d3d_button.setEnabled(false);
        cmx_player_toggle_node_label_button.setEnabled(false);
        cmx_player_filter_pos_button.setEnabled(false);
        cmx_player_filter_neg_button.setEnabled(false);
        cmx_player_fade_button.setEnabled(false);
        cmx_player_screenshot_button.setEnabled(false);

        cmx_player_increase_link_button.setEnabled(false);
        cmx_player_decrease_link_button.setEnabled(false);

        cmx_player_filter_reciprocity_button.setEnabled(false);

        cmx_player_state_time_ani = false;
        cmx_player_state_resume_state = false;
        cmx_player_state_3dmode = false;
        cmx_player_state_nodelabel = false;
        cmx_player_state_posfilter = false;
        cmx_player_state_negfilter = false;
        cmx_player_state_fademode = false;
        cmx_player_state_infoscreen = false;
        cmx_player_state_reciprocityfilter = false;
    }



    // timeline
    public void cmxPlayerTimeChanged() {
        // Move the End Time Filter
        dataControl.getTimeVisualization().setFilterEndTime(cmx_player_time_slider.getValue());


        // Update the label
        String endTime = (new Date(dataControl.getTimeVisualization().getFilterEndTime())).toGMTString();
        cmx_player_network_end.setText(endTime);

    }

    public void cmxPlayerTimeChanged(String text, int sliderValue, long endTime) {

        cmx_player_network_end.setText(text);
        cmx_player_time_slider.setValue(sliderValue);

        cmx_player_network_end_time = endTime;

        try {
            dataControl.getRenderer().redraw();
        }
        catch (Exception e) {
            // Can't be drawn
        }
    }

    // Toggle Reciprocity Filter

    public void cmxPlayerToggleRecFilter() {
        if (cmx_player_state_reciprocityfilter){
            if(dataControl.complete())
            {
                try {
                    FilterResult reciprocityFilterResult = dataControl.getDisc().getReciprocityFilter().setReciprocityFilter(false, false);
                    dataControl.getGraph().updateGraph(reciprocityFilterResult);

                    cmx_player_filter_reciprocity_button.setIcon(cmx_player_filter_reciprocity_button_logo);
                    cmx_player_state_reciprocityfilter = false;
                    dataControl.getLayout().setTempToMax();
                    flowControl.threadResume();
                    this.repaint();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else {
            if(dataControl.complete())
            {
                try {
                    FilterResult reciprocityFilterResult = dataControl.getDisc().getReciprocityFilter().setReciprocityFilter(false, true);
                    dataControl.getGraph().updateGraph(reciprocityFilterResult);

                    cmx_player_filter_reciprocity_button.setIcon(cmx_player_filter_reciprocity_button_logo_pressed);
                    cmx_player_state_reciprocityfilter = true;

                    dataControl.getLayout().setTempToMax();
                    flowControl.threadResume();
                    this.repaint();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public void cmxPlayerIncreaseZoomLevel() {
        if(dataControl.complete())
        {
            if (cmx_player_state_3dmode) {
                VisualistionRenderer r = dataControl.getRenderer();
                int zoom = zoomlevel_slider.getValue();
                if((zoom-10) > zoomlevel_slider.getMinimum()) {
                    zoomlevel_slider.setValue(zoom-10);
                }
                r.setZoom(zoomlevel_slider.getValue());
                dataControl.getRenderer().redraw();
            }
            else {
                VisualistionRenderer r = dataControl.getRenderer();
                int zoom = zoomlevel_slider.getValue();
                if((zoom+10) < zoomlevel_slider.getMaximum()) {
                    zoomlevel_slider.setValue(zoom+10);
                }
                r.setZoom(zoomlevel_slider.getValue());
                dataControl.getRenderer().redraw();
            }

        }
    }


    public void cmxPlayerDecreaseZoomLevel() {
        if(dataControl.complete())
        {
            if (cmx_player_state_3dmode) {
                VisualistionRenderer r = dataControl.getRenderer();
                int zoom = zoomlevel_slider.getValue();
                if((zoom+10) < zoomlevel_slider.getMaximum()) {
                    zoomlevel_slider.setValue(zoom+10);
                }
                r.setZoom(zoomlevel_slider.getValue());
                dataControl.getRenderer().redraw();
            }
            else {
                VisualistionRenderer r = dataControl.getRenderer();
                int zoom = zoomlevel_slider.getValue();
                if((zoom-10) > zoomlevel_slider.getMinimum()) {
                    zoomlevel_slider.setValue(zoom-10);
                }
                r.setZoom(zoomlevel_slider.getValue());
                dataControl.getRenderer().redraw();
            }

        }
    }


    public long cmx_player_get_network_end_time() {
        return cmx_player_network_end_time;
    }






    private void viewActionPerformed(ActionEvent evt) {

    }



    private void initComponents2() {
        setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-silver.png"));

        time_animation_help_panel = new JPanel();
        time_animation_control_panel = new JPanel();

        time_animation_button_panel = new JPanel();
        time_animation_start_button = new JButton();
        time_animation_stop_button = new JButton();
        time_animation_pause_button = new JToggleButton();

        time_animation_control_panel.setLayout(new GridBagLayout());
        time_animation_control_panel.setBorder(new TitledBorder("Time Animation Control "));
        time_animation_control_panel.setMinimumSize(new Dimension(330, 70));
        time_animation_control_panel.setPreferredSize(new Dimension(330, 70));

        // Button Panel
        time_animation_button_panel.setLayout(new FlowLayout(FlowLayout.CENTER,20,1));
        time_animation_button_panel.setMinimumSize(new Dimension(320, 35));
        time_animation_button_panel.setPreferredSize(new Dimension(320, 35));

        time_animation_start_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/play.gif"));
        time_animation_button_panel.add(time_animation_start_button);

        time_animation_pause_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/pause.gif"));
        time_animation_pause_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/pause.gif"));
        time_animation_button_panel.add(time_animation_pause_button);
        time_animation_stop_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/stop.gif"));
        time_animation_button_panel.add(time_animation_stop_button);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        time_animation_control_panel.add(time_animation_button_panel, gridBagConstraints);

        time_animation_panel.add(time_animation_help_panel);
        time_animation_panel.add(time_animation_control_panel);

        // Visualization
        fading = new JMenuItem("Activate Fading Mode");
        visualization.add(new JSeparator());

        visualization.add(fading);

        egoLabel = new JMenuItem("Activate Ego Label Mode");
        egoLegend = new JMenuItem("Activate Ego Legend Mode");

        visualization.add(new JSeparator());

        visualization.add(egoLabel);
        visualization.add(egoLegend);

        // View
        keyword_table_item = new JMenuItem("Keywords Table");
        keyword_subject_table_item = new JMenuItem("Subject Keywords Table");
        keyword_body_table_item = new JMenuItem("Content Keywords Table");

        view.add(new JSeparator());
        view.add(keyword_table_item);
        view.add(keyword_subject_table_item);
        view.add(keyword_body_table_item);

        keyword_matrix_item = new JMenuItem("Keywords Matrix");
        keyword_subject_matrix_item = new JMenuItem("Subject Keywords Matrix");
        keyword_body_matrix_item = new JMenuItem("Content Keywords Matrix");

        view.add(new JSeparator());
        view.add(keyword_matrix_item);
        view.add(keyword_subject_matrix_item);
        view.add(keyword_body_matrix_item);


        preferences = new JMenuItem("Preferences");
        help.add(preferences);

        // Items for view and visualization
        triadic_closure = new JMenuItem("Dyad and Triad Tables");

        network_screenshot = new JMenuItem("Save Network Screenshot");

        view.add(new JSeparator());
        view.add(triadic_closure);

        visualization.add(new JSeparator());

        visualization.add(network_screenshot);
    }

    private boolean fadingOnOff = false;
    private JMenuItem egoLabel;
    private JMenuItem egoLegend;
    private boolean egoLabelOnOff = false;
    private boolean egoLegendOnOff = false;

    // View
    private JMenuItem keyword_table_item;
    private JMenuItem keyword_subject_table_item;
    private JMenuItem keyword_body_table_item;

    private JMenuItem keyword_matrix_item;
    private JMenuItem keyword_subject_matrix_item;
    private JMenuItem keyword_body_matrix_item;

    private JMenuItem preferences;

    private JMenuItem triadic_closure;

    private JMenuItem network_screenshot;

    private CockpitPanel cockpit_panel;

    private boolean isPercentRelationStrength;

    private void initCockpitComponents() {

        cockpit_panel = new CockpitPanel();
        JTabbedPane stats_arbeitsmappe = new JTabbedPane();

        stats_arbeitsmappe.addTab("Cockpit Option", cockpit_panel);
        arbeitsmappen_panel.addTab("Charts", stats_arbeitsmappe);
    }



    private ConfigurationDialog configuration;

    private UpdateProperties update;


    public void preInitGUI() {
        config = new CMXConfig(this);
        initStarted = new Date();
        commetrixSplashScreen = new SplashScreen(this, "client/pics/Commetrix-Viewer-Cinema-400-90.png");
        commetrixSplashScreen.setVisible(true);

        dataControl = new VisualizationDataControl(this);
        flowControl = new VisualizationFlowControl();
        dataControl.setFlowControl(flowControl);

    }

    public void postInitGUI() throws ClassNotFoundException, SQLException, BackendException {
        dataControl.setChosenNodeListener(new BasicNodeChosenListener(this));
        setEnableTabs(false);

        selectTimeVis(new ConfigurableTimeVis(this));

        loadWindowPosition();

        // Keep the splash screen up for at least three seconds
        Date initEnded = new Date();
        int initDuration = (int) (initEnded.getTime() - initStarted.getTime());
        try {
            Thread.sleep(Math.max(0, SPLASH_SCREEN_MILLIS - initDuration));
        }
        catch (InterruptedException e) { /*Ignore!*/ }
        commetrixSplashScreen.dispose();
    }

    @Override
    public VisualizationDataControl getDataControl() {
        return dataControl;
    }

    @Override
    public Discourse getCurrDisc() {
        return currDisc;
    }

    private boolean exportOn = false;
    private JMenuItem export_item;
    private JMenu file;
    private JToggleButton filter_off_button;
    private JToggleButton freeze_button;
    private JSlider group_distance_slider;
    private JButton help_button;
    private JToggleButton gray_color_button;
    private JButton update_property_scale_button1;
    private JButton update_property_scale_button2;
    private JButton import_discourse_button;
    private JScrollPane in_keywords_scrollpane;
    private JToggleButton isolates_filter_button;
    private JCheckBox keyword_filter_checkbox;
    private JButton keywordfilter_button;
    private JButton reset_keywordfilter_button;
    private JCheckBox keyword_or_search_checkbox;
    private JCheckBox keyword_and_search_checkbox;
    private JSlider maximum_node_size_slider;
    private JCheckBox neg_egofilter_checkbox;
    private JToggleButton node_button;
    private JCheckBox node_label_checkbox;
    private JSlider node_label_size_slider;
    private JComboBox node_rings_combobox;
    private JScrollPane outkeywords_scrollpane;

    private JProgressBar progressbar;
    private JTextField prop_authorfilter_field;
    private JSlider relationfilter_slider;
    private JButton reset_position_button;
    private JButton save_configuration_button;
    private JButton search_button;
    private JTextField search_keywordfilter_field;
    private JButton select_discourse_button;

    private JButton update_prop_button;
    private JButton update_properties_button;
    private JCheckBox weak_node_checkbox;
    private JCheckBox weak_tie_checkbox;
    private UserInformation progress;
    private ShallowDiscourse shallowDiscourse;
    private Author currAuth;
    /**
     * VisThread stays null until the first discourse is shown. Its null state decides between
     * starting and resuming the thread.
     */
    private Thread VisThread = null;
    private JList inKeywordList;
    private JList outList;
    private JList authorFilterList;
    private JPanel discourse_information_panel_sub1;
    private JPanel author_information_panel_sub1;

    /**
     * clustering can be null. setCurrAuthor checks it before selecting a cluster.
     */
    SimpleClustering clustering;

    @Override
    public void setCurrAuthor(Author auth) {
        VisualisationPanel test = dataControl.getRenderer().getVisPanel();
        // A pending 'e' key on the visualisation panel with ego depth enabled moves the ego
        // selection to the clicked author. This runs before currAuth is overwritten, so currAuth
        // still holds the previous author whose list entry gets deselected.
        if (test != null && test.getVisPanelKeyEvent() != null &&  author_relationdepth_checkbox.isSelected()) {
            if ( test.getVisPanelKeyEvent().getKeyChar() == 'e' ) {
                authorFilterList.setSelectedValue(currAuth, false);
                authorFilterList.setSelectedValue(auth, true);
                authorFilterActionPerformed();
                // Clearing the key event stops the next author selection from repeating the ego
                // switch.
                test.setVisPanelKeyEvent(null);
            }
        }
        currAuth = auth;
        if (clustering_checkbox3.isSelected() && (clustering !=  null)) {
            clustering.selectCluster(currAuth);
            progress.hideProgressBar("One cluster has been selected.");
             // Distance and radius are zeroed first, then set from the sliders. JSlider.setValue
             // clamps to the slider range, so the layout gets 8000 and 900 only if those lie
             // within the slider bounds.
             dataControl.getLayout().setOptimalNodeDistance(0);
             dataControl.getLayout().setRepulsionRadius(0);
             group_distance_slider.setValue(8000);
             edge_length_slider.setValue(900);
             // The group distance slider drives the repulsion radius and the edge length slider
             // drives the optimal node distance.
             dataControl.getLayout().setOptimalNodeDistance(edge_length_slider.getValue());
             dataControl.getLayout().setRepulsionRadius(group_distance_slider.getValue());
        }
        refillauthor_information_sub1_panel();
    }

    /**
     * Refills the information panels
     */
    @Override
    public void updateInfoPanels() {
        refillInfoPanels();
    }

    /**
     * Refills the information panels if needed
     */

    public void refillInfoPanels(){
        if (dataControl.complete()) {
            refillauthor_information_sub1_panel();
            refillDiscourseInfoPanel();
        }
    }

    /**
     * Adds a discourse
     * @param disc the new discourse
     */

    public void setDiscourse(Discourse disc) {
        shallowDiscourse = null;
        flowControl.threadSuspend();
        // After suspending, the method spins in 1 ms steps until the visualisation thread reports
        // it is sleeping, so the discourse is not torn down while the thread still uses it.
        // Waiting is only done once VisThread has been started. An interrupt is printed and the
        // wait goes on.
        if (VisThread != null) {
            while (!(flowControl.isSleeping())) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // GUI lists are cleared before the data control drops its discourse.
        removeDiscourse();
        dataControl.removeDiscourse();
        System.gc();
        repaint();
        try {
            currDisc = disc;
            // A null discourse leaves currDisc null and skips loading, yet setDiscourse() below
            // still runs.
            if (currDisc != null) {
                discourse_name_label.setText( currDisc.getName());
                dataControl.setDisc( currDisc, gui);
                configuration.setRelationDetailProperties();
                configuration.setDynamicAuthorDetailProperties();
            }
        } catch (Exception e) {
            progress.writeUserInformation( "An unknown error occurred!");
            e.printStackTrace();
            onExitingApplication();
        }
        setDiscourse();
    }

    /**
     * Resets the view and fills the controls for the current discourse
     */
    public void setDiscourse() {
        refillDiscourseInfoPanel();
        fadingOnOff = false;
        fading.setText("Activate Fading Mode");
        egoLabelOnOff = false;
        egoLegendOnOff = false;
        egoLabel.setText("Activate Ego Label Mode");
        egoLegend.setText("Activate Ego Legend Mode");

        // The thread is suspended before the panels are emptied. initVis rebuilds them after the
        // new visualisation is set.
        dataControl.getFlowControl().threadSuspend();
        visualization_panel.removeAll();
        navigation_panel.removeAll();

        try {
            // The layout is always FRLayout and the renderer always the basic 2D one. A failure
            // here is only printed and the method carries on.
            dataControl.setVisualisation( new VisualisationSettings(
                    FRLayout.class,
                    Basic2DVisualisationRenderer.class),
                    dataControl.getGraph());
        } catch (Exception e) {
            e.printStackTrace();
        }

        initVis();
        // Each property combo box is disabled, emptied, refilled in the order of the graph's
        // property list, and re-enabled.
        node_size_represents_combobox.setEnabled(false);
        node_size_represents_combobox.removeAllItems();
        ArrayList sizeProp = dataControl.getGraph().getSizeProperties();

        for(int i = 0; i < sizeProp.size(); i++){
            node_size_represents_combobox.addItem(sizeProp.get(i));
        }
        node_size_represents_combobox.setEnabled(true);

        node_label_combobox.setEnabled(false);
        node_label_combobox.removeAllItems();
        ArrayList labelProp = dataControl.getGraph().getNodeLabelProperties();

        for(int i = 0; i < labelProp.size(); i++){
            node_label_combobox.addItem(labelProp.get(i));
        }
        node_label_combobox.setEnabled(true);

        node_color_represents_combobox.setEnabled(false);
        node_color_represents_combobox.removeAllItems();
        ArrayList colProp = dataControl.getGraph().getNodeColorProperties();

        for(int i = 0; i < colProp.size(); i++){
            node_color_represents_combobox.addItem(colProp.get(i));
        }
        node_color_represents_combobox.setEnabled(true);

        edge_color_represents_combobox.setEnabled(false);
        edge_color_represents_combobox.removeAllItems();
        ArrayList edgeColProp = dataControl.getGraph().getEdgeColorProperties();

        for(int i = 0; i < edgeColProp.size(); i++){
            edge_color_represents_combobox.addItem(edgeColProp.get(i));
        }
        edge_color_represents_combobox.setEnabled(true);

        node_rings_combobox.setEnabled(false);
        node_rings_combobox.removeAllItems();
        ArrayList ringProp = dataControl.getGraph().getNodeRingsProperties();

        for(int i = 0; i < ringProp.size(); i++){
            node_rings_combobox.addItem(ringProp.get(i));
        }
        node_rings_combobox.setEnabled(true);

        edge_label_combobox.setEnabled(false);
        edge_label_combobox.removeAllItems();
        ArrayList eLabelProp = dataControl.getGraph().getEdgeLabelProperties();

        for(int i = 0; i < eLabelProp.size(); i++){
            edge_label_combobox.addItem(eLabelProp.get(i));
        }
        edge_label_combobox.setEnabled(true);

        edge_length_combobox.setEnabled(false);
        edge_length_combobox.removeAllItems();
        ArrayList eLengthProps = dataControl.getGraph().getEdgeAttractionProperties();

        for(int i = 0; i < eLengthProps.size(); i++){
            edge_length_combobox.addItem(eLengthProps.get(i));
        }
        edge_length_combobox.setEnabled(true);

        // The in and out keyword lists both start with the full keyword list of the discourse.
        inKeywordList.setListData(dataControl.getDisc().getKeywordList());
        outList.setListData(dataControl.getDisc().getKeywordList());
        // The isolates filter is switched off for every newly loaded discourse.
        isolates_filter_button.setSelected( false);
        dataControl.getGraph().initializeGraphMeasures(dataControl);
        cockpit_panel.setGraph(dataControl.getGraph());
        cockpit_panel.addMeasureSelection();
        author_characteristic_combobox.removeAllItems();
        // The ego view characteristic box reuses the node label properties.
        // getSelectedAuthorsInEgoView matches list entries against the item chosen here.
        ArrayList egoViewProp = dataControl.getGraph().getNodeLabelProperties();

        for(int i = 0; i < egoViewProp.size(); i++){
            author_characteristic_combobox.addItem(egoViewProp.get(i));
        }
        config.setGraph(dataControl.getGraph());


        // The visualisation thread is created only on the first load. Later loads resume the same
        // flowControl instead of starting a second thread.
        if( VisThread == null) {
            VisThread = new Thread( flowControl, "VisThread");
            VisThread.setPriority( Thread.NORM_PRIORITY);
            VisThread.start();
        }
        else {
            flowControl.threadResume();
        }
        // The renderer is checked because setVisualisation above only prints its exceptions, and
        // no renderer may exist.
        if ( dataControl.getRenderer() != null ){
            dataControl.getRenderer().setMaxNodeSize( maximum_node_size_slider.getValue());
            dataControl.getRenderer().redraw();
        }
    }


    /**
     * Removes references/data about the discourse
     */
    private void removeDiscourse() {
        // A single empty vector serves all three lists. setListData replaces each list's model.
        Vector dummyVector = new Vector();
        authorFilterList.setListData( dummyVector);
        outList.setListData( dummyVector);
        inKeywordList.setListData( dummyVector);

        edge_length_combobox.removeAllItems();
        node_size_represents_combobox.removeAllItems();
        node_label_combobox.removeAllItems();
        node_rings_combobox.removeAllItems();
        node_color_represents_combobox.removeAllItems();
        edge_label_combobox.removeAllItems();

        // currDisc and currAuth are nulled here. setDiscourse(Discourse) assigns the new discourse
        // right after.
        currDisc = null;
        currAuth = null;
    }

    /**
     * Sets the Gui enabled/disabled regarding the current system state
     * @param b enabled/disabled
     */

    public void setEnableTabs(boolean b){
        arbeitsmappen_panel.setEnabled(b);
        edit.setEnabled(b);
        save_configuration_button.setEnabled(b);
        node_button.setEnabled(b);
        node_label_button.setEnabled(b);
        freeze_button.setEnabled(b);
        update_prop_button.setEnabled(b);
        export_item.setEnabled(b);
        search_discourse.setEnabled(b);
        filter_off_button.setEnabled(b);
        select_discourse_button1.setEnabled(b);
        visualization.setEnabled(b);
        view.setEnabled(b);
        isolates_filter_button.setEnabled(b);
        cluster_button.setEnabled(b);
        edge_label_button.setEnabled(b);
        reset_position_button.setEnabled(b);
        gray_color_button.setEnabled(b);
        update_property_scale_button1.setEnabled(b);
        update_property_scale_button2.setEnabled(b);
        keyword_or_search_checkbox.setEnabled(b);
        keyword_and_search_checkbox.setEnabled(b);
        // These lines run after the b-dependent ones and win over them. For example,
        // save_configuration_button ends up disabled even when b is true. Keep them last.
        save_configuration_button.setEnabled( false);
        export_button.setEnabled(false);
        author_characteristic_combobox.setEnabled(false);
        author_characteristic_label.setEnabled(false);
        search_keywordfilter_field.setEnabled(false);
        preferences.setEnabled(false);
    }

    /**
     * Sets the Gui enabled/disabled regarding the current system state
     * @param b enabled/disabled
     */
    private void setEnableAllTabs( boolean b){
        file.setEnabled(b);
        // The edit menu is enabled exactly when everything else is disabled.
        edit.setEnabled( !b);
        view.setEnabled(b);
        visualization.setEnabled(b);
        arbeitsmappen_panel.setEnabled(b);
        update_properties_button.setEnabled(b);
        keywordfilter_button.setEnabled(b);
        reset_keywordfilter_button.setEnabled(b);
        keyword_or_search_checkbox.setEnabled(b);
        keyword_and_search_checkbox.setEnabled(b);
        keyword_filter_checkbox.setEnabled(b);
        egofilter_button.setEnabled(b);
        // The reset ego filter button follows the relation depth checkbox, not b.
        reset_egofilter_button.setEnabled(author_relationdepth_checkbox.isSelected());
        neg_egofilter_checkbox.setEnabled(b);
        author_relationdepth_checkbox.setEnabled(b);
        clustering_checkbox.setEnabled(b);
        time_animation_start_button.setEnabled(b);
        time_animation_pause_button.setEnabled(b);
        time_animation_stop_button.setEnabled(b);
        isolates_filter_button.setEnabled(b);
        cluster_button.setEnabled(b);
        edge_label_button.setEnabled(b);
        reset_position_button.setEnabled(b);
        export_item.setEnabled(b);
        node_button.setEnabled(b);
        update_prop_button.setEnabled(b);
        save_configuration_button.setEnabled(b);
        select_discourse_button.setEnabled(b);
        search_discourse.setEnabled(b);
        node_label_button.setEnabled(b);
        freeze_button.setEnabled(b);
        filter_off_button.setEnabled(b);
        select_discourse_button1.setEnabled(b);
        gray_color_button.setEnabled(b);
        update_property_scale_button1.setEnabled(b);
        update_property_scale_button2.setEnabled(b);
        // Re-enabling the GUI always turns export mode off.
        if ( b) {
            exportOn = false;
            export_item.setText( "Activate Export");
        }
        preferences.setEnabled(b);
        help.setEnabled(true);
        help_button.setEnabled(true);
        search_button.setEnabled(false);
        // These overrides must stay after the b-dependent lines: save configuration always ends
        // disabled and the export item always ends enabled, whatever b is.
        save_configuration_button.setEnabled( false);
        export_item.setEnabled( true);
        author_characteristic_combobox.setEnabled(false);
        author_characteristic_label.setEnabled(false);
        search_keywordfilter_field.setEnabled(false);
        // The label size slider is usable only while node or edge labels are shown. The
        // non-short-circuit | evaluates both checkboxes but gives the same result as ||.
        node_label_size_slider.setEnabled( node_label_checkbox.isSelected() | edge_labels_checkbox.isSelected());
        // Two blocks share the same condition. The first stops the time animation and refreshes
        // the panels. The second resets the time visualisation, resumes the layout thread and
        // reheats the layout, then refreshes again.
        if ( dataControl.complete()){
            flowControl.stopTimeVis();
            updateInfoPanels();
        }
        if ( dataControl.complete()){
            dataControl.getTimeVisualization().reset();
            flowControl.threadResume();
            dataControl.getLayout().setTempToMax();
            updateInfoPanels();
        }
        // The pause toggle is cleared so it matches the restarted animation.
        if ( time_animation_pause_button.isSelected()){
            time_animation_pause_button.setSelected( false);
        }
    }

    /**
     * Sets the visibility of the gui
     * @param b status
     */
    @Override
    public void setGuiVisible( boolean b){
        // Without a loaded discourse, only discourse selection and the file menu are enabled, and
        // import is disabled.
        if ( currDisc != null){
            setEnableAllTabs( b);
        }
        else {
            import_discourse_button.setEnabled( false);
            select_discourse_button.setEnabled( true);
            file.setEnabled(true);
        }
        this.setVisible( b);
    }

    /**
     * Prepares the lists, info panels, progress display and configuration dialog of the gui.
     */
    private void initlogicComponents() {
        // The two-item models are placeholders only. Every discourse load replaces them through
        // setListData.
        ListModel auhorFilterListModel =
                new DefaultComboBoxModel(
                        new String[] { "Item One", "Item Two" });
        authorFilterList = new JList();
        authors_scrollpane.setViewportView( authorFilterList);
        authorFilterList.setModel( auhorFilterListModel);

        ListModel outListModel =
                new DefaultComboBoxModel(
                        new String[] { "Item One", "Item Two" });
        outList = new JList();
        outList.setModel( outListModel);
        outkeywords_scrollpane.setViewportView( outList);

        ListModel inKeywordListModel =
                new DefaultComboBoxModel(
                        new String[] { "Item One", "Item Two" });
        inKeywordList = new JList();
        inKeywordList.setModel( inKeywordListModel);
        in_keywords_scrollpane.setViewportView( inKeywordList);

        discourse_information_panel_sub1 = new JPanel();
        BoxLayout discourseInfoPanelLayout = new BoxLayout(discourse_information_panel_sub1, BoxLayout.Y_AXIS);
        discourse_information_panel_sub1.setLayout(discourseInfoPanelLayout);
        discourse_information_scrollpane.setViewportView( discourse_information_panel_sub1);

        author_information_panel_sub1 = new JPanel();
        BoxLayout authorInfoPanelLayout = new BoxLayout(author_information_panel_sub1, BoxLayout.Y_AXIS);
        author_information_panel_sub1.setLayout( authorInfoPanelLayout);
        author_information_scrollpane.setViewportView( author_information_panel_sub1);

        // progress and configuration are created here. Anything that reports progress or touches
        // the configuration dialog needs this method to have run first.
        progress = new UserInformation( progressbar, dialog_label, cancel_progressbar_button);
        // The progress bar and its cancel button start hidden.
        progressbar.setVisible( false);
        cancel_progressbar_button.setVisible( false);
        configuration = new ConfigurationDialog( this);
    }

    /**
     * Retrieves the selected authors for the ego view
     * @return selected Author[]
     * @throws BackendException backend error
     */
    private Author[] getSelectedAuthorsInEgoView() throws BackendException {
        // Selected list values are cast to String, so the author filter list must hold strings
        // only. With nothing selected the result is an empty array.
        Object[] authorListObJ = authorFilterList.getSelectedValues();
        Vector<Author> authors = new Vector<Author>();
        Node[] nodes = dataControl.getGraph().getNodes();
        Object prop = author_characteristic_combobox.getSelectedItem();
        for( int i = 0; i < authorListObJ.length; i++) {
            String sValue = (String)authorListObJ[i];
            for ( int j = 0; j < nodes.length; j++) {
                // This is an exact class match, so a subclass of InternalFrontendProperties falls
                // through to the Property branch. An internal property whose type is neither 1 nor
                // 3 matches no node.
                if (prop.getClass().equals(InternalFrontendProperties.class)) {
                    // type 1 matches the node's group, type 3 its index
                    if ( ((InternalFrontendProperties) prop).getType() == InternalFrontendProperties.GROUP) {
                        // For example, a selected value "3" with a type 1 property matches every
                        // node whose group is 3, and each such node's author is added.
                        String value = "" + nodes[j].getGroup();
                        if (value.equals(sValue)) authors.add(nodes[j].getNodeAuthor());
                    }
                    if ( ((InternalFrontendProperties) prop).getType() == InternalFrontendProperties.INDEX) {
                        String value = "" + nodes[j].getIndex();
                        if (value.equals(sValue)) authors.add(nodes[j].getNodeAuthor());
                    }
                } else {
                    // This compares the author's property value as a string. A null value here
                    // throws on equals.
                    String value = nodes[j].getNodeAuthor().getPropertyValue((Property) prop);
                    if (value.equals(sValue)) authors.add(nodes[j].getNodeAuthor());
                }
            }
        }
        // The vector is copied into a typed Author[] for the ego view call.
        Object[] aObjects = authors.toArray();
        Author[] authorList = new Author[aObjects.length];
        System.arraycopy( aObjects, 0, authorList, 0, authorList.length);
        return authorList;
    }


    /*******************************************************************************************************
     ******************************** Filter Actions ***********************************************************
     *******************************************************************************************************/


    /**
     * Updates the ego view
     */
    protected void author_relation_depth_sliderAction(){
        // Every filter handler does nothing until the data control is complete. It then updates
        // the graph, raises the layout temperature to its maximum, resumes the thread and redraws.
        if ( dataControl.complete()){
            try {
                Author[] authorList = getSelectedAuthorsInEgoView();
                // The ego view is rebuilt from the matched authors, the depth slider, the negation
                // checkbox and the chosen characteristic.
                FilterResult egoFilterResult = dataControl.getDisc().getEgoView().changeEgoViewSetting(
                            authorList,
                            author_relation_depth_slider.getValue(),
                            neg_egofilter_checkbox.isSelected(),
                            author_characteristic_combobox.getSelectedItem());
                dataControl.getGraph().updateGraph( egoFilterResult);
                dataControl.getLayout().setTempToMax();
                flowControl.threadResume();
                dataControl.getRenderer().redraw();
                // The node colour property is re-applied only when one is selected. The box is
                // empty between clearing and refilling, so getSelectedItem can return null.
                if ( node_color_represents_combobox.getSelectedItem() != null) dataControl.getGraph().setNodeColorProperty( node_color_represents_combobox.getSelectedItem());
                this.updateInfoPanels();
            }
            catch ( BackendException e) {
                e.printStackTrace();
            }
        }
    }

   /**
     * Handles the author filter slider event
     */
    protected void authorFilterEvent(){
        if ( dataControl.complete()){
            try {
                // Authors below the minimum number of sent messages are filtered. The weak node
                // checkbox is passed along with the slider value.
                FilterResult res = dataControl.getDisc().getAuthorMinMessagesSentFilter().setMessagesSentMin(
                        authorfilter_slider.getValue(),
                        weak_node_checkbox.isSelected());
                dataControl.getGraph().updateGraph(res);
                // The text field mirrors the slider only after a successful filter update.
                prop_authorfilter_field.setText( "" + authorfilter_slider.getValue());
                dataControl.getLayout().setTempToMax();
                flowControl.threadResume();
                dataControl.getRenderer().redraw();
                if ( node_color_represents_combobox.getSelectedItem() != null) dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
                this.updateInfoPanels();
            }
            catch ( BackendException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the relation filter slider event
     */
    protected void relationfilter_sliderEvent() {
        if ( dataControl.complete()){
            try {
                // With isPercentRelationStrength set, the slider value is passed as a percentage
                // rather than an absolute contact count.
                FilterResult res = dataControl.getDisc().getRelationMinContactsFilter().setMinAmountOfContacts(
                        relationfilter_slider.getValue(),
                        weak_tie_checkbox.isSelected(),
                        isPercentRelationStrength);
                dataControl.getGraph().updateGraph(res);
                dataControl.getLayout().setTempToMax();
                flowControl.threadResume();
                dataControl.getRenderer().redraw();
                // Unlike the other filter handlers, the info panels are refreshed here before the
                // node colour is re-applied.
                this.updateInfoPanels();
                if ( node_color_represents_combobox.getSelectedItem() != null) {
                    dataControl.getGraph().setNodeColorProperty( node_color_represents_combobox.getSelectedItem());
                }
            }
            catch ( BackendException e ){
                e.printStackTrace();
            }
        }
    }
	private javax.swing.JSlider max_node_movement_slider;
	private javax.swing.JSlider minimum_node_size_slider;
	private javax.swing.JCheckBox group_distance_checkbox;
	List activedEdges = new ArrayList();
	boolean showEdges = false;
	int clustering_nr;
	boolean edgeBox;
	private JComponent timeVisualisationControlComponent;

	/**
	 * Wendet den im KeywordFilterPanel angelegten KeywordFilter an.
	 */

	protected void applyKeywordFilter() {
		// System.arraycopy into a Keyword[] throws ArrayStoreException if any selected entry is
		// not a Keyword, so both lists must hold only Keyword objects. An empty selection gives an
		// empty array.
		Object[] posListObj = inKeywordList.getSelectedValues();
		Keyword[] posList = new Keyword[posListObj.length];
		System.arraycopy(posListObj, 0, posList, 0, posList.length);

		Object[] negListObj = outList.getSelectedValues();
		Keyword[] negList = new Keyword[negListObj.length];
		System.arraycopy(negListObj, 0, negList, 0, negList.length);

		KeywordFilter kf = dataControl.getDisc().getKeywordFilter();

		try {
			FilterResult keyWordFilterResult;

			// The checkbox only changes the second argument (0 when selected, 1 otherwise). The
			// graph is updated with the type change before the keyword lists are set. If the
			// second call throws, the graph keeps the type change without the new lists.
			if (keyword_and_search_checkbox.isSelected()) {
				keyWordFilterResult = dataControl.getDisc()
						.getKeywordFilter()
						.setKeywordFilterType(KeywordFilter.KEYWORD_FILTER_BOTH, KeywordFilter.KEYWORD_AND_SEARCH);

			} else {
				keyWordFilterResult = dataControl.getDisc()
						.getKeywordFilter()
						.setKeywordFilterType(KeywordFilter.KEYWORD_FILTER_BOTH, KeywordFilter.KEYWORD_OR_SEARCH);
			}
			dataControl.getGraph().updateGraph(keyWordFilterResult);

			keyWordFilterResult = kf.setKeywordFilter(posList, negList);
			dataControl.getGraph().updateGraph(keyWordFilterResult);
			dataControl.getLayout().setTempToMax();
			flowControl.threadResume();
			this.repaint();
			// Re-applies the colour property chosen in the combobox after the graph was rebuilt.
			// With no selection the graph keeps its current colour property.
			if (node_color_represents_combobox.getSelectedItem() != null) {
				dataControl.getGraph().setNodeColorProperty(
						node_color_represents_combobox.getSelectedItem());
			}
		} catch (backend.exceptions.BackendException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Setzt den Default-KeywordFilter wieder ein im KeywordFilterPanel.
	 */

	protected void resetKeywordFilter() {
		// Does nothing until the data control is complete.
		if (dataControl.complete()) {

			try {
				dataControl.getDisc().getKeywordFilter();

				FilterResult keyWordFilterResult;
				if (keyword_and_search_checkbox.isSelected()) {
					keyWordFilterResult = dataControl.getDisc()
							.getKeywordFilter()
							.setKeywordFilterType(KeywordFilter.KEYWORD_FILTER_OFF, KeywordFilter.KEYWORD_AND_SEARCH);

				} else {
					keyWordFilterResult = dataControl.getDisc()
							.getKeywordFilter()
							.setKeywordFilterType(KeywordFilter.KEYWORD_FILTER_OFF, KeywordFilter.KEYWORD_OR_SEARCH);
				}
				// As in applyKeywordFilter, the checkbox selects the second argument (0 or 1). The
				// first argument here is 0.
				dataControl.getGraph().updateGraph(keyWordFilterResult);
				dataControl.getGraph().updateGraph(keyWordFilterResult);
				dataControl.getLayout().setTempToMax();
				flowControl.threadResume();
				this.repaint();

			} catch (backend.exceptions.BackendException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Opens the author table for the current graph.
	 */
	protected void AuthorTableMenuItemActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (dataControl.complete()) {
			// A new frame is created on each call. If setDiscourse throws, the error is printed
			// and the frame is never shown.
			AuthorTableFrame authTabFrame = new AuthorTableFrame();
			try {
				authTabFrame.setDiscourse(dataControl.getGraph());

				authTabFrame.setVisible(true);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Opens the message table for the current graph.
	 */
	protected void MessageTableMenuItemActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (dataControl.complete()) {
			MessageTableFrame messTabFrame = new MessageTableFrame();
			try {
				messTabFrame.setDiscourse(dataControl.getGraph());
				messTabFrame.setVisible(true);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	protected void RelationTableMenuItemActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (dataControl.complete()) {
			RelationTableFrame relTabFrame = new RelationTableFrame();
			try {
				relTabFrame.setDiscourse(dataControl.getGraph());
				relTabFrame.setVisible(true);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	protected void KeywordSubjectTableMenuItemActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (dataControl.complete()) {
			KeywordTableFrame frame = new KeywordTableFrame();
			try {
				// The keyword tables and matrices read currDisc rather than the graph, so currDisc
				// must be set by the time these menu items are used.
				frame.showKeywordSubjectTable(currDisc);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void KeywordBodyTableMenuItemActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (dataControl.complete()) {
			KeywordTableFrame frame = new KeywordTableFrame();
			try {
				frame.showKeywordBodyTable(currDisc);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void KeywordTableMenuItemActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (dataControl.complete()) {
			KeywordTableFrame frame = new KeywordTableFrame();
			try {
				frame.showKeywordTable(currDisc);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void KeywordSubjectMatrixMenuItemActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (dataControl.complete()) {
			KeywordMatrixFrame frame = new KeywordMatrixFrame();
			try {
				frame.showKeywordSubjectMatrix(currDisc, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void KeywordBodyMatrixMenuItemActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (dataControl.complete()) {
			KeywordMatrixFrame frame = new KeywordMatrixFrame();
			try {
				frame.showKeywordBodyMatrix(currDisc, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void KeywordMatrixMenuItemActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (dataControl.complete()) {
			KeywordMatrixFrame frame = new KeywordMatrixFrame();
			try {
				frame.showKeywordMatrix(currDisc, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void PreferencesMenuItemActionPerformed(
			java.awt.event.ActionEvent evt) {
		try {
			configuration.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the discourse information panel
	 */
	private void refillDiscourseInfoPanel() {

		// common properties
		Property[] discProperties = dataControl.getDisc()
				.getDiscoursePropertyTypes();

		try {
			// Labels are reused when the count matches. This assumes every child is a JLabel in
			// the same order as the property types.
			if (discourse_information_panel_sub1.getComponentCount() != discProperties.length) {
				// rebuild
				discourse_information_panel_sub1.removeAll();

				for (int i = 0; i < discProperties.length; i++) {
					discourse_information_panel_sub1.add(new JLabel(
							discProperties[i].getName() + ": "
									+ dataControl.getDisc()
											.getDiscoursePropertyValue(
													discProperties[i])));
				}

			} else {
				// fill, already has components
				for (int i = 0; i < discProperties.length; i++) {
					JLabel discProp = (JLabel) discourse_information_panel_sub1
							.getComponent(i);
					discProp.setText(discProperties[i].getName()
							+ ": "
							+ dataControl.getDisc()
									.getDiscoursePropertyValue(
											discProperties[i]));
				}
			}
		} catch (BackendException e) {
			e.printStackTrace();
		}

		this.repaint();
	}

	/**
	 * Rebuilds the author information panel
	 */
	private void refillauthor_information_sub1_panel() {

		// With no author selected the existing labels are blanked rather than removed, so the
		// panel keeps its size.
		if (currAuth == null) {

			for (int i = 0; i < author_information_panel_sub1.getComponentCount(); i++)
				((JLabel) author_information_panel_sub1.getComponent(i))
						.setText("");
			return;
		}

		try {
			// common properties
			Property[] authorProperties = currDisc.getAuthorPropertyTypes();

			// The rebuild adds four fixed labels (index, group, group size, depth) ahead of the
			// property labels.
			if (author_information_panel_sub1.getComponentCount() != authorProperties.length) {
				// rebuild
				author_information_panel_sub1.removeAll();

				// Node Index..
				author_information_panel_sub1.add(new JLabel("Index: "
						+ this.getDataControl().getGraph().getChosenNode()
								.getIndex()));

				// Group Number
				author_information_panel_sub1.add(new JLabel("Group: "
						+ this.getDataControl().getGraph().getChosenNode()
								.getGroup()));

				// Group Size
				author_information_panel_sub1.add(new JLabel("Group Size: "
						+ this.getDataControl().getGraph().getChosenNode()
								.getGroupSize()));

				// Depth

				int depth = getDataControl().getGraph().getDisc()
						.getEgoViewMaxDepth()
						- getDataControl().getGraph().getChosenNode()
								.getEgoViewDepth();
				author_information_panel_sub1.add(new JLabel("Egoview Depth: "
						+ depth));

				for (int i = 0; i < authorProperties.length; i++) {
					author_information_panel_sub1.add(new JLabel(
							authorProperties[i].getName() + ": "
									+ currAuth
											.getPropertyValue(authorProperties[i])));
				}

			} else {
				// fill, already has components
				for (int i = 0; i < authorProperties.length; i++) {
					JLabel authProp = ((JLabel) author_information_panel_sub1
							.getComponent(i));
					authProp.setText(authorProperties[i].getName()
							+ ": "
							+ currAuth.getPropertyValue(authorProperties[i]));

				}

			}

			this.repaint();
		} catch (BackendException e) {
			e.printStackTrace();
		}
	}

	/**
	 * sets up the graphics panel, get data from renderer to update gui
	 */
	public void setBasicGraphicsPanel() {
		// zooming
		zoomlevel_slider.setMinimum(6);
		// The zoom range runs from 6 up to the renderer's maximum.
		zoomlevel_slider.setMaximum(dataControl.getRenderer().getZoomMax());
		zoomlevel_slider.setValue(dataControl.getRenderer().getInitialZoom());
		initSlider(zoomlevel_slider);

		// node sizes
		minimum_node_size_slider.setValue(dataControl.getRenderer()
				.getMinNodeSize());
		minimum_node_size_slider.setMinimum(dataControl.getRenderer()
				.getMinNodeSizeMin());

		minimum_node_size_slider.setMaximum(dataControl.getRenderer()
				.getMinNodeSizeMax());
		// The renderer's minimum node size is overwritten with 100 after the slider has been
		// filled from the renderer's earlier value.
		dataControl.getRenderer().setMinNodeSize(100);
		initSlider(minimum_node_size_slider);

		maximum_node_size_slider.setValue(dataControl.getRenderer()
				.getMaxNodeSize());
		maximum_node_size_slider.setMinimum(dataControl.getRenderer()
				.getMaxNodeSizeMin());
		maximum_node_size_slider.setMaximum(dataControl.getRenderer()
				.getMaxNodeSizeMax());
		initSlider(maximum_node_size_slider);

		// labels
		node_label_checkbox.setSelected(dataControl.getRenderer()
				.isDrawNodeLabels());
		edge_labels_checkbox.setSelected(dataControl.getRenderer()
				.isDrawEdgeLabels());

		node_label_size_slider.setValue(dataControl.getRenderer()
				.getNodeLabelSize());
		node_label_size_slider.setMinimum(dataControl.getRenderer()
				.getNodeLabelSizeMin());
		node_label_size_slider.setMaximum(dataControl.getRenderer()
				.getNodeLabelSizeMax());
	}

	/**
	 * setup layout panel, get data from layout engine to update gui
	 */
	public void setBasicLayoutPanel() {
		edge_length_slider.setMinimum(dataControl.getLayout()
				.getOptimalNodeDistanceMin());
		edge_length_slider.setMaximum(dataControl.getLayout()
				.getOptimalNodeDistanceMax());
		edge_length_slider.setValue(dataControl.getLayout()
				.getInitialOptimalNodeDist());
		initSlider(edge_length_slider);

		max_node_movement_slider.setValue((int) dataControl.getLayout()
				.getInitialMaxTemp());
		initSlider(max_node_movement_slider);

		// The slider starts at one cluster and is enabled until clustering is switched on.
		clustering_slider.setMinimum(1);
		// The upper bound is one tenth of the node count. For example, 250 nodes gives a range of
		// 1 to 25.
		clustering_slider.setMaximum(dataControl.getGraph().nodes.length / 10);
		clustering_slider.setValue(1);
		initSlider(clustering_slider);
		clustering_slider.setEnabled(true);

		group_distance_checkbox.setSelected(true);
		group_distance_slider.setMinimum(10);
		group_distance_slider.setMaximum(dataControl.getLayout()
				.getRepulsionRadiusMax());
		group_distance_slider.setValue(dataControl.getLayout()
				.getInitialRepulsionRadius());

		// Called with a null event to push the slider value into the layout. Like the handlers
		// below, it only acts once the data control is complete.
		group_distance_sliderStateChanged(null);
		initSlider(group_distance_slider);

		edge_length_checkbox.setSelected(true);

		// update gui layout elements from model
		this.edge_length_checkboxActionPerformed(null);

		this.group_distance_checkboxActionPerformed(null);

		this.initLayoutConfigurationArray();

		// clustering
		clustering_checkbox.setSelected(false);
		// Starts with clustering off. The edge and select checkboxes stay disabled until
		// enableClustering turns them on.
		clustering_checkboxActionPerformed(null);
		clustering_checkbox2.setSelected(false);
		clustering_checkbox2ActionPerformed(null);
		clustering_checkbox2.setEnabled(false);
		clustering_checkbox4.setSelected(false);
		clustering_checkbox3.setSelected(false);
		clustering_checkbox3.setEnabled(false);
	}

	protected void maximum_node_size_sliderStateChanged(
			javax.swing.event.ChangeEvent evt) {
		if (dataControl.complete()) {
			VisualistionRenderer r = dataControl.getRenderer();
			r.setMaxNodeSize(maximum_node_size_slider.getValue());
			r.redraw();
		}
	}

	protected void edge_length_sliderStateChanged(
			javax.swing.event.ChangeEvent evt) {
		if (dataControl.complete()) {
			GraphLayout gl = dataControl.getLayout();
			gl.setOptimalNodeDistance(edge_length_slider.getValue());
			// Layout parameter changes resume the layout thread so that the new value takes
			// effect.
			flowControl.threadResume();
			dataControl.getRenderer().redraw();
		}
	}

	/**
	 * Client beenden
	 */

	protected void onExitingApplication() {

		try {
			this.saveWindowPosition();
			this.flowControl.endVis();
			System.out.println("Exiting");
			dispose();
		} catch (Exception e) {
			// error quits application
		} finally {
			// Runs whether or not saving the window position or ending the visualization throws.
			// The exit status is 0 in both cases.
			System.exit(0);
		}
	}

	protected void minimum_node_size_sliderStateChanged(
			javax.swing.event.ChangeEvent evt) {
		if (dataControl.complete()) {
			VisualistionRenderer r = dataControl.getRenderer();
			r.setMinNodeSize(minimum_node_size_slider.getValue());
			dataControl.getRenderer().redraw();
		}
	}

	protected void zoomlevel_sliderStateChanged(
			javax.swing.event.ChangeEvent evt) {
		if (dataControl.complete()) {
			VisualistionRenderer r = dataControl.getRenderer();
			r.setZoom(zoomlevel_slider.getValue());
			dataControl.getRenderer().redraw();
		}
	}

	protected void node_label_checkboxActionPerformed(
			java.awt.event.ActionEvent evt) {

		if (dataControl.complete()) {
			dataControl.getRenderer().setDrawNodeLabels(
					node_label_checkbox.isSelected());
			// The size slider applies to both node and edge labels, so it stays enabled while
			// either kind is drawn.
			node_label_size_slider
					.setEnabled(node_label_checkbox.isSelected()
							| edge_labels_checkbox.isSelected());
			dataControl.getRenderer().redraw();

			if (node_label_checkbox.isSelected()) {
				node_label_button.setToolTipText("Hide Node Label (Alt+N)");
				node_label_button.setSelected(true);
			} else {
				node_label_button.setToolTipText("Show Node Label (Alt+N)");
				node_label_button.setSelected(false);
			}
		}
	}

	protected void node_label_size_sliderStateChanged(
			javax.swing.event.ChangeEvent evt) {
		if (dataControl.complete()) {
			dataControl.getRenderer().setNodeLabelSize(
					node_label_size_slider.getValue());
			dataControl.getRenderer().redraw();
		}
	}

	/**
	 * Zeitanimation starten
	 */
	protected void startTimeVisActionPerformed(java.awt.event.ActionEvent evt) {
		if (dataControl.complete()) {
			// The flow thread is resumed after the time animation starts, so the animation runs.
			flowControl.startTimeVis();
			flowControl.threadResume();

		}
	}

	/**
	 * selects a new Time Visualization
	 */
	@Override
	public void selectTimeVis(TimeVisualization timeVis) {
		dataControl.setTimeVisulization(timeVis);
		selectTimeVis();
	}

	public void selectTimeVis() {
		// The previous control is removed first so that only one time control stays in the panel's
		// centre.
		if (timeVisualisationControlComponent != null)
			this.time_animation_help_panel
					.remove(timeVisualisationControlComponent);

		timeVisualisationControlComponent = dataControl
				.getTimeVisualization().getTimeControl();
		time_animation_help_panel.add(timeVisualisationControlComponent,
				BorderLayout.CENTER);
		time_animation_help_panel.setVisible(true);

		updateInfoPanels();
	}

	/**
	 * update a Time Visualization
	 */
	@Override
	public void updateTimeVis(TimeVisualization timeVis) {
		// After updating, the control component is swapped in the same way as for a newly selected
		// visualization.
		dataControl.updateTimeVisulization(timeVis);
		selectTimeVis();
	}

	/**
	 * Zeitanimation beenden
	 */
	protected void stopTimeVisActionPerformed(java.awt.event.ActionEvent evt) {
		if (dataControl.complete()) {
			// The info panels are refreshed after stopping so they show the state the animation
			// left behind.
			flowControl.stopTimeVis();
			updateInfoPanels();
		}
	}

	protected void edge_length_checkboxActionPerformed(
			java.awt.event.ActionEvent evt) {

		if (dataControl.complete()) {
			GraphLayout gl = dataControl.getLayout();

			gl
					.setProportionalEdgeAttractionStrength(edge_length_checkbox
							.isSelected());
			flowControl.threadResume();
		}
	}

	protected void group_distance_checkboxActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (dataControl.complete()) {
			GraphLayout gl = dataControl.getLayout();

			gl.setRepulsionRadiusOn(group_distance_checkbox.isSelected());
			// The distance slider is only usable while the repulsion radius is switched on.
			group_distance_slider.setEnabled(group_distance_checkbox
					.isSelected());
			flowControl.threadResume();
		}
	}

	protected void group_distance_sliderStateChanged(
			javax.swing.event.ChangeEvent evt) {
		if (dataControl.complete()) {
			GraphLayout gl = dataControl.getLayout();

			gl.setRepulsionRadius(group_distance_slider.getValue());
			flowControl.threadResume();
		}
	}

	protected void clustering_checkboxActionPerformed(
			java.awt.event.ActionEvent evt) {
		clusteringOnOff();

	}

	/**
	 * if clustering_checkbox is selected the clustering methods will be run
	 * and the clusters get their own node color; otherwise clustering is
	 * switched off.
	 */
	public void clusteringOnOff() {
		if (dataControl.complete()) {
			// A new SimpleClustering is built from the slider value on every call, including when
			// clustering is being switched off.
			clustering_nr = clustering_slider.getValue();
			clustering = new SimpleClustering(clustering_nr, dataControl
					.getGraph());
			if (clustering_checkbox.isSelected()) {
				clusteringSelected();
				setClusteringDistance();
			}
			// setting the clustering off
			if (!clustering_checkbox.isSelected()) {
				// Switching off also rebuilds the graph and restores the normal layout distances.
				clusteringNotSelected();
				dataControl.getGraph().updateGraph();
				setLayoutDistance();
			}
		}
		// These run even when the data control is not complete.
		flowControl.threadResume();
		repaint();

	}

	/**
	 * sets the showEdges variable true or false depending on the state of
	 * clustering_checkbox2, which shows or hides the edges between the
	 * clusters.
	 */
	protected void clustering_checkbox2ActionPerformed(
			java.awt.event.ActionEvent evt) {

		// Edge visibility is set first, then distances are recomputed for the clustered layout.
		if (dataControl.complete()) {
			if (clustering_checkbox2.isSelected()) {
				edgeBoxSelected();
			}
			if (!clustering_checkbox2.isSelected()) {
				edgeBoxNotSelected();

			}
			setClusteringDistance();
		}
	}

	/**
	 * rebuilds the clustering with the current slider value when
	 * clustering_checkbox3 is not selected.
	 */
	protected void select_clustering_checkbox2ActionPerformed(
			java.awt.event.ActionEvent evt) {

		// Uses the current clustering instance, so clusteringOnOff must have run first. The old
		// instance is deselected and its edges hidden before it is replaced, because activedEdges
		// still belongs to it.
		if (!clustering_checkbox3.isSelected()) {
			clustering.deSelectCluster();
			edgeBoxNotSelected();
			clustering_checkbox2.setSelected(false);
			clusteringNotSelected();
			// create new instance of class for new cluster number
			clustering = new SimpleClustering(clustering_slider.getValue(),
					dataControl.getGraph());
			clusteringSelected();
		}
		setClusteringDistance();

	}

	/**
	 * sets all needed states and GUI components to clustering is selected
	 */

	public void clusteringSelected() {
		clustering.setShowEdges(showEdges);
		clustering.findZh();
		// The captured list is what edgeBoxSelected and edgeBoxNotSelected later toggle. It must
		// be taken after findZh and before reset.
		activedEdges = clustering.getInactiveEdges();

		clustering.reset();

		int nr = dataControl.getGraph().getNrOfGroups();
		// Group numbers are recalculated from the graph's current group count before node labels
		// are updated.
		dataControl.getGraph().calculateNewGroupNr(nr);
		dataControl.getGraph().updateNodeLabelGraph();

		// set node color proterty
		ArrayList colProp = dataControl.getGraph().getNodeColorProperties();
		// Relies on the graph offering at least two colour properties. Index 1 is used while
		// clustering is on and index 0 when it is off (see clusteringNotSelected).
		dataControl.getGraph().setNodeColorProperty(colProp.get(1));

		clustering.setClusterEdgeColor();
		// The progress bar is hidden with a status message once clustering has been applied.
		progress.hideProgressBar("Clustering has been selected.");
		enableClustering();

	}

	/**
	 * sets all needed states and GUI components to clustering is not selected
	 */
	public void clusteringNotSelected() {
		// Switching off restores colour property 0, clears the cluster-edge flag and rebuilds the
		// graph.
		flowControl.threadResume();

		// set node color proterty
		ArrayList colProp = dataControl.getGraph().getNodeColorProperties();
		dataControl.getGraph().setNodeColorProperty(colProp.get(0));

		disableClustering();
		showEdges = false;
		progress.hideProgressBar("The network has been imported from file!");
		dataControl.getGraph().updateGraph();
	}

	/**
	 * when checkbox for cluster edges is selected.
	 */

	public void edgeBoxSelected() {
		// Both flags are set together, and edgeBoxNotSelected clears both.
		showEdges = true;
		edgeBox = true;
		for (int i = 0; i < activedEdges.size(); i++) {
			Edge e = (Edge) activedEdges.get(i);
			// An edge is re-activated only when both its end nodes are active, so edges leading to
			// hidden nodes stay hidden.
			if (e.getEndNode().isActive() && e.getStartNode().isActive())
				((Edge) activedEdges.get(i)).setactive(true);
		}
	}

	/**
	 * when checkbox for cluster edges is not selected.
	 */
	public void edgeBoxNotSelected() {
		showEdges = false;
		edgeBox = false;
		for (int i = 0; i < activedEdges.size(); i++) {
			((Edge) activedEdges.get(i)).setactive(false);
		}
	}

	public void enableClustering() {
		this.clustering_checkbox.setSelected(true);
		// The toolbar button and the checkbox are kept in the same state, and the tooltip names
		// the action that the next press performs.
		this.cluster_button.setSelected(true);

		this.clustering_checkbox2.setEnabled(true);
		this.clustering_checkbox3.setEnabled(true);
		// Keeps the cluster count fixed while a clustering is active. The count is read from this
		// slider when a clustering is built.
		this.clustering_slider.setEnabled(false);

		this.cluster_button.setToolTipText("Disable Clustering (Alt+C)");
	}
    private javax.swing.JCheckBox freeze_Layout_checkbox;
    private javax.swing.JCheckBox isolatesfilter_checkbox;
    private javax.swing.JCheckBox label_prefix_checkbox;
    private javax.swing.JPanel layout_panel;
    private javax.swing.JPanel other_panel;
    private javax.swing.JCheckBox reciprocityfilter_checkbox;
    private javax.swing.JCheckBox reciprocityfilter_type_checkbox;
    private Thread t;
    private Component rendererComponent;
    private Component rendererControlComponent;
    private JComponent legendComponent;
    private double[] layoutConfiguration = new double[0];
    private boolean clusteringDistanceApplied = false;


    public void disableClustering()
    {
        clustering_checkbox.setSelected(false);
        cluster_button.setSelected(false);
        clustering_checkbox2.setEnabled(false);
        clustering_checkbox2.setSelected(false);
        clustering_checkbox3.setSelected(false);
        clustering_checkbox3.setEnabled(false);
        clustering_slider.setEnabled(true);
        cluster_button.setToolTipText("Enable Clustering (Alt+C)");
    }

    public void drawEdges()
    {
        Edge[] edges = dataControl.getGraph().getEdges();

        for (int i = 0; i < activedEdges.size(); i++)
        {
            Edge curr = (Edge)activedEdges.get(i);
            if (curr.getStartNode().isActive() && curr.getEndNode().isActive())
                curr.setActive(true);
        }
        for (int i = 0; i < edges.length; i++)
        {
            edges[i].setCol(config.getEdgeColor());
        }
        dataControl.getRenderer().redraw();
        flowControl.threadResume();
        repaint();
    }

    public void setClusteringDistance()
    {
        if (!this.clusteringDistanceApplied)
        {
            this.layoutConfiguration = new double[6];

            this.layoutConfiguration[0] =
                    this.dataControl.getLayout().getOptimalNodeDistance();
            this.layoutConfiguration[1] = this.dataControl.getLayout().getRepulsionRadius();
            this.layoutConfiguration[2] = this.dataControl.getLayout().getMaxTemp();
            this.layoutConfiguration[3] = this.max_node_movement_slider.getValue();
            this.layoutConfiguration[4] = this.group_distance_slider.getValue();
            this.layoutConfiguration[5] = this.edge_length_slider.getValue();
            this.clusteringDistanceApplied = true;
        }

        this.dataControl.getLayout().setOptimalNodeDistance(500);
        this.dataControl.getLayout().setRepulsionRadius(3000);
        this.dataControl.getLayout().setMaxTemp(100);
        this.max_node_movement_slider.setValue(100);
        this.group_distance_slider.setValue(3000);
        this.edge_length_slider.setValue(500);
        this.flowControl.threadResume();
        this.dataControl.getRenderer().redraw();
    }

    public void setLayoutDistance()
    {
        this.dataControl.getLayout().setOptimalNodeDistance((int)this.layoutConfiguration[0]);
        this.dataControl.getLayout().setRepulsionRadius((int)this.layoutConfiguration[1]);
        this.dataControl.getLayout().setMaxTemp((int)this.layoutConfiguration[2]);
        this.max_node_movement_slider.setValue((int)this.layoutConfiguration[3]);
        this.group_distance_slider.setValue((int)this.layoutConfiguration[4]);
        this.edge_length_slider.setValue((int)this.layoutConfiguration[5]);
        this.clusteringDistanceApplied = false;
        this.flowControl.threadResume();
        this.dataControl.getRenderer().redraw();
    }

    private void initLayoutConfigurationArray()
    {
        this.layoutConfiguration = new double[6];
        this.layoutConfiguration[0] =
                this.dataControl.getLayout().getOptimalNodeDistance();
        this.layoutConfiguration[1] = this.dataControl.getLayout().getRepulsionRadius();
        this.layoutConfiguration[2] = this.dataControl.getLayout().getMaxTemp();
        this.layoutConfiguration[3] = this.max_node_movement_slider.getValue();
        this.layoutConfiguration[4] = this.group_distance_slider.getValue();
        this.layoutConfiguration[5] = this.edge_length_slider.getValue();
    }

    protected void max_node_movement_sliderStateChanged(ChangeEvent evt)
    {
        if (dataControl.complete())
        {
            GraphLayout gl = dataControl.getLayout();
            gl.setMaxTemp(max_node_movement_slider.getValue());
            flowControl.threadResume();

        }
    }

    protected void node_size_represents_comboboxActionPerformed(ActionEvent evt)
    {
        if (dataControl.complete() && node_size_represents_combobox.getSelectedItem() != null)
        {
            dataControl.getGraph().setNodeSizeProperty(node_size_represents_combobox.getSelectedItem());
            if (this.dataControl.getRenderer() != null)
            {
                dataControl.getRenderer().redraw();
            }
        }

    }

    protected void FR2dMenuItemActionPerformed(ActionEvent evt)
    {
        try
        {
            this.dataControl.getFlowControl().threadSuspend();
            this.visualization_panel.removeAll();
            this.navigation_panel.removeAll();
            dataControl.setVisualisation(new VisualisationSettings(FRLayout.class, Basic2DVisualisationRenderer.class), dataControl.getGraph());
            changeVis();
        }
        catch (Exception e)
        {
            new MessageDialog(gui).showError("An unexpected error occurred!");
            e.printStackTrace();
        }
    }

    protected void FR3dMenuItemActionPerformed(ActionEvent evt)
    {
        try
        {
            if (currDisc != null)
            {
                this.dataControl.getFlowControl().threadSuspend();
                this.visualization_panel.removeAll();
                this.navigation_panel.removeAll();
                dataControl.setVisualisation(new VisualisationSettings(FRLayout3D.class, Basic3DVisualisationRenderer.class), dataControl.getGraph());
                changeVis();
                arbeitsmappen_panel.setSelectedComponent(other_panel);
                arbeitsmappen_panel.setSelectedComponent(layout_panel);
            }
            else
            {
                new MessageDialog(gui).showMessage("A network has to be selected first!");
            }
        }
        catch (Exception e)
        {
            new MessageDialog(gui).showError("An unknown error occurred!");
            e.printStackTrace();
        }
    }

    protected void FRjava3DmenuItemActionPerformed(ActionEvent evt)
    {
        try
        {
            this.dataControl.getFlowControl().threadSuspend();
            this.visualization_panel.removeAll();
            this.navigation_panel.removeAll();
            dataControl.setVisualisation(new VisualisationSettings(FRLayout3D.class, Test3DVisualisationRenderer.class), dataControl.getGraph());
            changeVis();
            arbeitsmappen_panel.setSelectedComponent(other_panel);
            arbeitsmappen_panel.setSelectedComponent(layout_panel);
        }
        catch (NullPointerException e)
        {
            new MessageDialog(gui).showMessage("A network has to be selected first!");
        }
        catch (Exception e)
        {
            new MessageDialog(gui).showError("An unknown error occurred!");
            e.printStackTrace();
        }
    }

    protected void changeVis()
    {
        VisualistionRenderer r = dataControl.getRenderer();
        rendererComponent = r.getRenderComponent();
        legendComponent = r.getLegendComponent();
        rendererControlComponent = r.getRendererControlComponent();
        System.gc();
        visualization_panel.add(rendererComponent, BorderLayout.CENTER);
        navigation_panel.add(rendererControlComponent);
        rendererComponent.setVisible(true);
        legendComponent.setVisible(true);
        rendererControlComponent.setVisible(true);
        visualization_panel.doLayout();
        navigation_panel.doLayout();
        fading.setEnabled(fading.isEnabled());
        egoLabel.setEnabled(egoLabel.isEnabled());
        egoLegend.setEnabled(egoLegend.isEnabled());
        this.doLayout();
        //nicht-grafische Maskenelemente aktualisieren
        setBasicGraphicsPanel();
        //Layoutparameter setzen
        setBasicLayoutPanel();
        dataControl.getRenderer().redraw();
        repaint();
        dataControl.getFlowControl().threadResume();
    }

    protected void initVis()
    {
        if (dataControl.complete())
        {
            setEnableTabs(true);
            setEnableAllTabs(true);
        }
        VisualistionRenderer r = dataControl.getRenderer();
        visualization_panel.removeAll();
        navigation_panel.removeAll();
        rendererComponent = r.getRenderComponent();
        legendComponent = r.getLegendComponent();
        rendererControlComponent = r.getRendererControlComponent();
        System.gc();
        visualization_panel.add(rendererComponent, BorderLayout.CENTER);
        navigation_panel.add(rendererControlComponent);
        rendererComponent.setVisible(true);
        legendComponent.setVisible(true);
        rendererControlComponent.setVisible(true);
        visualization_panel.doLayout();
        navigation_panel.doLayout();
        relationfilter_slider.setValue(0);
        isPercentRelationStrength = false;
        this.doLayout();
        repaint();
        dataControl.getRenderer().redraw();
        //alle nicht-grafischen Maskenelemente aktualisieren
        setBasicGraphicsPanel();

        //Layoutparameter setzen
        setBasicLayoutPanel();
        repaint();
        dataControl.getFlowControl().threadResume();
        /**
         * content filter initialization
         */
        //keyword filter
        inKeywordList.setEnabled(true);
        if (inKeywordList.getModel().getSize() > 0)
        {
            inKeywordList.setSelectionInterval(0, inKeywordList.getModel().getSize() - 1);
        }

        keyword_filter_checkbox.setSelected(false);
        inKeywordList.setEnabled(keyword_filter_checkbox.isSelected());
        outList.setEnabled(keyword_filter_checkbox.isSelected());
        keywordfilter_button.setEnabled(keyword_filter_checkbox.isSelected());
        reset_keywordfilter_button.setEnabled(keyword_filter_checkbox.isSelected());
        keyword_and_search_checkbox.setEnabled(keyword_filter_checkbox.isSelected());
        keyword_or_search_checkbox.setEnabled(keyword_filter_checkbox.isSelected());

        //author relation depth filter
        authorFilterList.setListData(dataControl.getDisc().getAuthorList());

        author_relation_depth_slider.setMinimum(0);
        author_relation_depth_slider.setMaximum(6);
        author_relation_depth_slider.setValue(0);
        author_relation_depth_slider.setMajorTickSpacing(2);
        author_relation_depth_slider.setMinorTickSpacing(1);
        author_relation_depth_slider.setSnapToTicks(true);
        author_relation_depth_slider.setPaintTicks(true);
        author_relation_depth_slider.setPaintTrack(true);

        author_relationdepth_checkbox.setSelected(false);

        author_relation_depth_slider.setEnabled(author_relationdepth_checkbox.isSelected());
        authorFilterList.setEnabled(author_relationdepth_checkbox.isSelected());
        egofilter_button.setEnabled(author_relationdepth_checkbox.isSelected());
        reset_egofilter_button.setEnabled(author_relationdepth_checkbox.isSelected());
        neg_egofilter_checkbox.setEnabled(author_relationdepth_checkbox.isSelected());
        if (authorFilterList.getModel().getSize() > 0)
        {
            authorFilterList.setSelectionInterval(0, authorFilterList.getModel().getSize() - 1);
        }

        relationfilter_slider.setMinimum(1);
        relationfilter_slider.setMaximum(dataControl.getDisc().getMaxAmountOfContactsPerRelation());

        relationfilter_slider.setValue(relationfilter_slider.getMinimum());
        initSlider(relationfilter_slider);

        authorfilter_slider.setMinimum(0);
        authorfilter_slider.setMaximum(dataControl.getDisc().getMaxMessagesSentPerAuthor());
        authorfilter_slider.setValue(authorfilter_slider.getMinimum());
        initSlider(authorfilter_slider);

        freeze_Layout_checkbox.setSelected(false);
    }


    protected void SelectDiscourseMenuItemActionPerformed(ActionEvent evt)
    {
        JFileChooser chooser = new JFileChooser(cmx_player_last_file);
        chooser.setDialogTitle("Select Network");
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            ThreadHelper th = new ThreadHelper();
            th.start();
            try
            {
                this.selectedFile = chooser.getSelectedFile();
                cmx_player_last_file = selectedFile;

                FileInputStream fInStream = new FileInputStream(this.selectedFile.getAbsolutePath());
                Discourse currDisc;
                try
                {
                    ObjectInputStream oInStream = new ObjectInputStream(fInStream);
                    oInStream.setObjectInputFilter(ObjectInputFilter.Config.createFilter(NETWORK_FILE_CLASSES));
                    currDisc = (Discourse)oInStream.readObject();
                    oInStream.close();
                }
                finally
                {
                    fInStream.close();
                }
                setDiscourse(currDisc);
                th.finish();
            }
            catch (Exception e)
            {

                e.printStackTrace();
                th.finish();
                new MessageDialog(this).showError("<html><body>Could not create network from file!");

            }


        }
    }

    protected void LoadDiscourseFromParameter(String filename)
    {

        this.selectedFile = new File(filename);
        try
        {

            FileInputStream fInStream = new FileInputStream(this.selectedFile.getAbsolutePath());
            ObjectInputStream oInStream = new ObjectInputStream(fInStream);
            oInStream.setObjectInputFilter(ObjectInputFilter.Config.createFilter(NETWORK_FILE_CLASSES));
            Discourse currDisc = (Discourse)oInStream.readObject();
            oInStream.close();
            setDiscourse(currDisc);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            new MessageDialog(this).showError("<html><body>Could not create network from file!");

        }

    }

    private void initSlider(JSlider islider)
    {
        int sliderSpan = islider.getMaximum() - islider.getMinimum();
        islider.setMajorTickSpacing(sliderSpan / 2);
        islider.setPaintTicks(true);
        islider.setPaintLabels(false);
        islider.setSnapToTicks(false);
    }

    protected void node_label_comboboxActionPerformed(ActionEvent evt)
    {
        if (node_label_combobox.getSelectedItem() != null)
        {
            dataControl.getGraph().setNodeLabelProperty(node_label_combobox.getSelectedItem());
            dataControl.getRenderer().redraw();
        }
    }

    protected void label_prefix_checkboxActionPerformed(ActionEvent evt)
    {
        if (dataControl.complete())
        {
            dataControl.getGraph().setLabelPrefix(label_prefix_checkbox.isSelected());
            dataControl.getRenderer().redraw();
        }
    }

    protected void node_color_represents_comboboxActionPerformed(ActionEvent evt)
    {
        if (node_color_represents_combobox.getSelectedItem() != null)
        {
            Object property = node_color_represents_combobox.getSelectedItem();
            this.clustering = new SimpleClustering(1, dataControl.getGraph());
            if (property.getClass().equals(IntegerProperty.class) || property.getClass().equals(DoubleProperty.class) || property.getClass().equals(BooleanProperty.class) || property.getClass().equals(StringProperty.class) || property.getClass().equals(AuthorStringProperty.class) || property.getClass().equals(DynamicAuthorStringProperty.class))
            {
                if (!this.clustering_checkbox3.isSelected())
                {
                    this.initLayoutConfigurationArray();
                    clustering_checkbox.invalidate();
                    this.clustering_checkboxActionPerformed(evt);
                    this.drawEdges();
                    this.clusteringNotSelected();
                }
                if (node_color_represents_combobox.getSelectedItem() != null)
                {
                    dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
                }
                dataControl.getRenderer().redraw();
            }
            else
            {
                this.drawEdges();
                this.clusteringNotSelected();
                if (((InternalFrontendProperties)property).getType() == InternalFrontendProperties.GROUP)
                {
                    for (int i = 0; i < this.dataControl.getGraph().nodes.length; i++)
                    {
                        this.dataControl.getGraph().setGroup(this.dataControl.getGraph().nodes[i], this.dataControl.getGraph().nodes[i].getIndex(), true);
                    }
                }
                if (((InternalFrontendProperties)property).getType() == InternalFrontendProperties.CLUSTERING && this.dataControl.getGraph().nodes.length > 9)
                {
                    this.drawEdges();
                    this.showEdges = false;
                    this.clusteringSelected();
                }
                if (node_color_represents_combobox.getSelectedItem() != null)
                {
                    dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
                }
                dataControl.getRenderer().redraw();
                this.setLayoutDistance();
                if (((InternalFrontendProperties)property).getType() == InternalFrontendProperties.CLUSTERING)
                {
                    this.clustering.setClusterEdgeColor();
                    this.setClusteringDistance();
                }
            }
        }
    }

    protected void edge_color_represents_comboboxActionPerformed(ActionEvent evt)
    {
        if (edge_color_represents_combobox.getSelectedItem() != null)
        {
            Object property = edge_color_represents_combobox.getSelectedItem();
            dataControl.getGraph().setEdgeColorProperty(edge_color_represents_combobox.getSelectedItem());
            dataControl.getRenderer().redraw();
        }
    }

    protected void edge_labels_checkboxActionPerformed(ActionEvent evt)
    {
        if (dataControl.complete())
        {
            dataControl.getRenderer().setDrawEdgeLabels(edge_labels_checkbox.isSelected());
            dataControl.getRenderer().redraw();
            node_label_size_slider.setEnabled(node_label_checkbox.isSelected() | edge_labels_checkbox.isSelected());
            if (edge_labels_checkbox.isSelected())
            {
                edge_label_button.setToolTipText("Hide Link Labels (Alt+E)");
                edge_label_button.setSelected(true);
            }
            else
            {
                edge_label_button.setToolTipText("Show Link Labels (Alt+E)");
                edge_label_button.setSelected(false);
            }
        }
    }

    protected void edge_label_comboboxActionPerformed(ActionEvent evt)
    {
        if (edge_label_combobox.getSelectedItem() != null)
        {
            dataControl.getGraph().setEdgeLabelProperty(edge_label_combobox.getSelectedItem());
            dataControl.getRenderer().redraw();
        }
    }


    protected void ImportDiscourseMenuItemActionPerformed(ActionEvent evt)
    {
        setEnableAllTabs(false);
        t = new Thread("ImportDiscourse")
        {
            public void run()
            {
            }
        };
        t.start();
    }

    protected void DeleteDisourseMenuItemActionPerformed(ActionEvent evt)
    {
        setEnableAllTabs(false);
        t = new Thread("StartCommetrix")
        {
            public void run()
            {
            }
        };
        t.start();
    }

    private void isolatesFilterActionPerformed()
    {
        if (dataControl.complete())
        {
            try
            {
                FilterResult isolateFilterResult = dataControl.getDisc().getIsolatesFilter().setActive(isolatesfilter_checkbox.isSelected());
                dataControl.getGraph().updateGraph(isolateFilterResult);
                dataControl.getLayout().setTempToMax();
                repaint();
                updateInfoPanels();
            }
            catch (Exception e)
            {
                new MessageDialog(gui).showError("An unknown error occurred!");
                e.printStackTrace();
            }
            
        }

    }

    private void reciprocityFilterActionPerformed()
    {
        if (dataControl.complete())
        {
            try
            {
                FilterResult reciprocityFilterResult = dataControl.getDisc().getReciprocityFilter().setReciprocityFilter(reciprocityfilter_type_checkbox.isSelected(), reciprocityfilter_checkbox.isSelected());
                dataControl.getGraph().updateGraph(reciprocityFilterResult);
                dataControl.getLayout().setTempToMax();
                repaint();
                updateInfoPanels();
            }
            catch (Exception e)
            {
                new MessageDialog(gui).showError("An unknown error occurred!");
                e.printStackTrace();
            }
            
        }

    }
	private JTextField group_distance_textfield;
	private JTextField max_node_movement_textfield;
	private JTextField zoomfactor_field;
	private boolean hasChanged = true;
	
	
	
	
	
	/** Removes author from network and creates or removes ego view */
	private void authorFilterActionPerformed() {		
		if (dataControl.complete()) {
			try {		
				this.author_relation_depth_slider.setEnabled(this.author_relationdepth_checkbox.isSelected());
				this.authorFilterList.setEnabled(this.author_relationdepth_checkbox.isSelected());
				this.egofilter_button.setEnabled(this.author_relationdepth_checkbox.isSelected());
				this.reset_egofilter_button.setEnabled(this.author_relationdepth_checkbox.isSelected());
				this.neg_egofilter_checkbox.setEnabled(this.author_relationdepth_checkbox.isSelected());
				Author[] authorList = this.dataControl.getDisc().getAuthorList();
				FilterResult egoFilterResult;
				if(this.author_relationdepth_checkbox.isSelected()) {
					this.author_characteristic_label.setEnabled(true);
					this.author_characteristic_combobox.setEnabled(true);
					progress.writeUserInformation("Press 'e' and select node in the visualisation panel to apply filter directly!");
					// With the ego view on, the new settings are applied and the graph updated
					// first. setEgoViewActive below runs in both cases, so here the graph is
					// updated twice.
					egoFilterResult = this.dataControl.getDisc().getEgoView().changeEgoViewSetting(authorList, author_relation_depth_slider.getValue(),neg_egofilter_checkbox.isSelected(),author_characteristic_combobox.getSelectedItem());

					this.dataControl.getGraph().updateGraph(egoFilterResult);
					
					

				}
				else {
					this.author_characteristic_label.setEnabled(false);
					this.author_characteristic_combobox.setEnabled(false);
					progress.writeUserInformation("Ego view disabled!");
				}
				//apply ego view filter
				egoFilterResult = this.dataControl.getDisc().getEgoView().setEgoViewActive(author_relationdepth_checkbox.isSelected());
				//update graph
				this.dataControl.getGraph().updateGraph(egoFilterResult);
				// The layout temperature is raised to max and the flow thread resumed so the nodes
				// can move again after the node set changed.
				this.dataControl.getLayout().setTempToMax();
				flowControl.threadResume();
				this.dataControl.getRenderer().redraw();
				// Node colouring is reapplied only when a colour property is selected.
				if(this.node_color_represents_combobox.getSelectedItem()!= null) {
					this.dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());	
				}				
				updateInfoPanels();
			}
			catch(Exception e) {
				 new MessageDialog(gui).showError("An unknown error occurred!");
				 e.printStackTrace();
			}
		}
	}
	
	
	/** Selects prop for author_characteristics_list */
	private void authorCharacteristicComboboxActionPerformed() {		
		if (dataControl.complete()) {
			try {				
				Object prop =  this.author_characteristic_combobox.getSelectedItem();
				this.authorFilterList.removeAll();
				Node[] authors = this.dataControl.getGraph().getNodes();
				Vector<String> listData = new Vector<String>();
				
				for (int i=0; i<authors.length;i++){
					//add index for:
					if (author_characteristic_combobox.getSelectedItem()== null)//"Index"
					{	
						if(!listData.contains(""+authors[i].getIndex()))
							listData.add(""+authors[i].getIndex());
					}
					else if (prop.getClass().equals(InternalFrontendProperties.class)){
						// Types other than 1 and 3 add nothing here, so the list can end up empty.
						if(((InternalFrontendProperties) prop).getType()==InternalFrontendProperties.GROUP){//Group
							if(!listData.contains(""+authors[i].getGroup()))
								listData.add(""+authors[i].getGroup());							
						}
						if(((InternalFrontendProperties) prop).getType()==InternalFrontendProperties.INDEX){//Index
							if(!listData.contains(""+authors[i].getIndex()))
								listData.add(""+authors[i].getIndex());
						}					
					}
					else{						
						if(!listData.contains(authors[i].getNodeAuthor().getPropertyValue((Property)prop)))
							listData.add(authors[i].getNodeAuthor().getPropertyValue((Property)prop));
					}
				}				
				// The Vector is copied into a String array because both the sorts and setListData
				// below take that array.
				String []names= new String[listData.size()];
				Object [] values = listData.toArray();
				System.arraycopy(values, 0, names, 0, values.length);	
				//sort names 
				if (author_characteristic_combobox.getSelectedItem() == null){					
					Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
				}
				else  {
					if (prop.getClass().equals(IntegerProperty.class)|| prop.getClass().equals(InternalFrontendProperties.class))							
						//sort as integers
						Arrays.sort(names, new Comparator() {
						public int compare(Object first, Object second) {
					        try {
					            return new Integer((String)first).compareTo(new Integer((String)second));
					        } catch (Exception ex) {
					            return 0;
					        }
						}					
						});		
					
					else if (prop.getClass().equals(DoubleProperty.class)|| 
							prop.getClass().equals(StringProperty.class)&&((StringProperty)prop).isNumeric()){
						//sort as doubles
						Arrays.sort(names, new Comparator() {
						public int compare(Object first, Object second) {
					        try {
					            return new Double((String)first).compareTo(new Double((String)second));
					        } catch (Exception ex) {
					            return 0;
					        }
						}					
						});
					}
					else					
						//sort alphabetic							
						Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
				}
				authorFilterList.setListData(names);
			}
			catch (Exception e) {
				 new MessageDialog(gui).showError("An unknown error occurred!");
				 e.printStackTrace();
			}
			
		}	

	}
	

	/** Enables keyword filter lists and selects filter modus */
	private void keywordFilterActionPerformed() {
		
		try {			
			if (dataControl.complete()) {
				this.inKeywordList.setEnabled(this.keyword_filter_checkbox.isSelected());
				this.outList.setEnabled(this.keyword_filter_checkbox.isSelected());
				this.keywordfilter_button.setEnabled(this.keyword_filter_checkbox.isSelected());
				this.reset_keywordfilter_button.setEnabled(this.keyword_filter_checkbox.isSelected());
				this.keyword_or_search_checkbox.setEnabled(this.keyword_filter_checkbox.isSelected());
				this.keyword_and_search_checkbox.setEnabled(this.keyword_filter_checkbox.isSelected());

				//set keyword filter
				if(!(this.keyword_filter_checkbox.isSelected())){
					FilterResult keyWordFilterResult;
					if(this.keyword_and_search_checkbox.isSelected())
						//set and mode
						keyWordFilterResult = this.dataControl.getDisc().getKeywordFilter().setKeywordFilterType(KeywordFilter.KEYWORD_FILTER_OFF, KeywordFilter.KEYWORD_AND_SEARCH);
					else
						//set or mode
						keyWordFilterResult = this.dataControl.getDisc().getKeywordFilter().setKeywordFilterType(KeywordFilter.KEYWORD_FILTER_OFF, KeywordFilter.KEYWORD_OR_SEARCH);
					this.dataControl.getGraph().updateGraph(keyWordFilterResult);
					this.dataControl.getLayout().setTempToMax();
					flowControl.threadResume();
					this.repaint();
				}
				// Runs whether or not the keyword filter is enabled.
				this.dataControl.getGraph().setNodeColorProperty(this.node_color_represents_combobox.getSelectedItem());		
			}
		}
		catch (BackendException e) {
			e.printStackTrace();
		}
		
		
		
	}
	
	
	/** Update properties in disciple backend */
	public synchronized void updatePropertiesActionPerformed() {
		try {
			// & evaluates both operands, unlike &&.
			if (dataControl.complete() & this.hasChanged){								
				// A new UpdateProperties is built on every call, for the current author.
				update = new UpdateProperties(this.dataControl.getDisc(), progress, currAuth);
			    FilterResult result = update.updateProperties();			    
			    
			    // add result to the graph
			    updateInfoPanels();
			    this.dataControl.getGraph().updateGraph(result);
			    this.dataControl.getLayout().setTempToMax();			    
				
				if (this.cluster_button.isSelected()) {					
					// Clustering is rebuilt only after the graph has received the result, using
					// the slider value at this moment. The clustering slider's own listener only
					// updates its text field.
					clustering = new SimpleClustering(this.clustering_slider.getValue(),this.dataControl.getGraph());
					clusteringSelected();	
					// The cluster of the current author is selected only after clusteringSelected
					// has run.
					if(this.clustering_checkbox3.isSelected())
						clustering.selectCluster(currAuth);
				}
				this.flowControl.threadResume();
				this.dataControl.getRenderer().redraw();
				this.hasChanged = true;
				this.dataControl.getGraph().updateGraph();
			}
		} catch (Exception e) {
			
			// The exception is neither printed nor rethrown; the dialog is the only report.
			new MessageDialog(gui).showError("An unexpected error occurred!");
		}
	}
		

	
	/** Scale all properties in disciple backend */
	private void updatePropertyScaleUnfilteredNetworkActionPerformed() {
		
	
		if (dataControl.complete()) {

			try {
				
				
				this.dataControl.getDisc().getAuthorList();
			
				this.dataControl.getDisc().getRelationList();
				
				Property[] authorProps = this.dataControl.getDisc()
					.getAuthorPropertyTypes();
				
				for (int i = 0; i < authorProps.length; i++) {
					// The bounds go back to those of the whole unfiltered network. This is the
					// counterpart of the filtered scaling below.
					authorProps[i].resetMinMaxToUnfilteredValues();

				}

				Property[] relationProps = this.dataControl.getDisc().getRelationPropertyTypes();
				
				for (int i = 0; i < relationProps.length; i++) {
					
					relationProps[i].resetMinMaxToUnfilteredValues();

					
				}
				
				
				this.dataControl.getGraph().updateGraph();
				this.dataControl.getLayout().setTempToMax(); 
				flowControl.threadResume();
				this.dataControl.getRenderer().redraw();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	
/**
 * Rescales every author and relation property so that min and max cover only the currently active
 * nodes and edges.
 */
private void updatePropertyScaleFilteredNetworkActionPerformed() {
		
		if (dataControl.complete()) {
			try {
				
				Property[] authorProps = this.dataControl.getDisc().getAuthorPropertyTypes();
			
				
				Node[] authors = this.dataControl.getGraph().getActiveNodes();
				
				for (int i=0;i<authorProps.length;i++) {
					
					// The reset must come before the loop, otherwise the bounds from the previous
					// scaling could only widen. With no active nodes, each property keeps whatever
					// state resetMinMax leaves.
					authorProps[i].resetMinMax();
					//update min and max 					
					for (int j=0;j<authors.length;j++) {

						authorProps[i].updateMinMaxValue(authors[j].getNodeAuthor().getPropertyValue(authorProps[i]));
					}			
						
				}

			
				Property[] relationProps = this.dataControl.getDisc().getRelationPropertyTypes();
			
				Edge[] relations= this.dataControl.getGraph().getActiveEdges();
				
				for (int i=0;i<relationProps.length;i++) {
					
					relationProps[i].resetMinMax();
					//update min and max 					
					for (int j=0;j<relations.length;j++) {
						
						relationProps[i].updateMinMaxValue(relations[j].getEdgeRelation().getPropertyValue(relationProps[i]));
					}				
						
				}

				this.dataControl.getGraph().updateGraph();
				this.dataControl.getLayout().setTempToMax(); 
				flowControl.threadResume();
				this.dataControl.getRenderer().redraw();

			} catch (BackendException e) {
				e.printStackTrace();
			}

		}
	 }

	 
	   
		/**
		 * This method loads the window position and state from
		 * the file positionMain.prop.
		 */
		protected void loadWindowPosition () {
			final int DEFAULT_HEIGHT = 500;
	        final int DEFAULT_WIDTH = 700;
	        
	        File f = new File("positionMain.prop");			
	        if(f.exists()){
	        	Properties props = new Properties();
	        	try{
	        		InputStream inStream = new FileInputStream (f);
	        		props.load(inStream);
	        		inStream.close();
	        	}
	        	catch(IOException e){
	        		e.printStackTrace();
	        	}
	        	// A value that is not an integer makes parseInt throw NumberFormatException out of
	        	// this method. A missing key falls back to its default, and 0 is Frame.NORMAL.
	        	int state = Integer.parseInt(props.getProperty ("WindowState", String.valueOf (0)));
	        	
	        	int height = Integer.parseInt(props.getProperty ("Height",String.valueOf (DEFAULT_HEIGHT)));
	        	int width = Integer.parseInt(props.getProperty ("Width",String.valueOf (DEFAULT_WIDTH)));
	        	
	        	int left = Integer.parseInt(props.getProperty ("Left",String.valueOf (-1)));
	        	int top = Integer.parseInt(props.getProperty ("Top",String.valueOf (-1))); 
	        	setSize(width, height);
	        	// Left and Top default to -1, so a file without them, or with a negative
	        	// coordinate, falls back to centering.
	        	if (left>=0 && top>=0) {
	        		setLocation(left, top);
	        	} else {
	        		this.centerDialog();
	        	}
	        	// The extended state is applied last, after size and location have been set.
	        	setExtendedState (state);
	        }else{
	        	this.centerDialog();
	        }
		}
	/**
	 * This method saves the current window position and size to
	 * the file positionMain.prop.
	 */
	protected void saveWindowPosition () {
		File f = new File("positionMain.prop");
		Properties props = new Properties();
		
		// Keys already in the file are loaded first so that any not written below survive the
		// rewrite. The file is then deleted and recreated.
		if(f.exists()){
			try{
				InputStream inStream = new FileInputStream(f);
				props.load(inStream);
				inStream.close();
			}catch(IOException e){
				e.printStackTrace();
			}
			f.delete();
		}
		props.setProperty("WindowState", String.valueOf(getExtendedState()));
		// rescue the window even when it's off scope
		if((this.getExtendedState()==6 || this.getExtendedState()==2||this.getExtendedState()==4))
			this.setExtendedState(NORMAL);
		
		Point loc = this.getLocation();
		props.setProperty("Top", String.valueOf((int) loc.getY()));
		props.setProperty("Left", String.valueOf((int) loc.getX()));
		
		Dimension size = this.getSize();
		
		props.setProperty("Width", String.valueOf((int)size.getWidth()));
		props.setProperty("Height", String.valueOf((int)size.getHeight()));
		
		try{
			f.createNewFile();
			OutputStream outStream = new FileOutputStream(f);
			try{
				props.store(outStream,null);
			}finally{
				outStream.close();
			}
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
    
	/**
	 * Centers the window on its visible owner, or on the screen otherwise.
	 */
	private void centerDialog() 
	{
		Rectangle windowBounds;
        /* Maximum environment values */
        windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        double x,y;
        if (this.getOwner() != null && this.getOwner().isVisible())
        {
			// Centres on the owner using integer division. For example, an owner at x 100 and 800
			// wide with this window 500 wide gives x = 100 + 150 = 250.
			x = this.getOwner().getX() + (this.getOwner().getWidth() - this.getWidth())/2;
			y = this.getOwner().getY() + (this.getOwner().getHeight() - this.getHeight())/2;
        }
        else
        {
        	x = windowBounds.getCenterX() - this.getWidth()/2;
        	y = windowBounds.getCenterY() - this.getHeight()/2;
        }
        // Only the top-left corner is clamped into the maximum window bounds. For example, x =
        // -100 with bounds starting at 0 becomes 0. A large window can still reach past the right
        // or bottom edge.
        x = Math.max(windowBounds.getMinX(), x);
        x = Math.min(windowBounds.getMaxX(), x);
        y = Math.max(windowBounds.getMinY(), y);
        y = Math.min(windowBounds.getMaxY(), y);
		this.setLocation((int)x, (int)y);
	}
	

	private void initLayoutPanelListener(){
		//Zoom Level panel
				
		this.zoomlevel_slider.setMajorTickSpacing(10);
		this.zoomlevel_slider.addChangeListener (new ChangeListener() {
			public void stateChanged (ChangeEvent ce) {
				if (ce.getSource().equals(zoomlevel_slider)){
					zoomfactor_field.setText(zoomlevel_slider.getValue()+"");
				}				
				// Called on every change, including while the knob is dragged, after the text
				// field shows the new value.
				CMXAnalyzer.this.zoomlevel_sliderStateChanged(ce);
			}
		});
		
		// Group distance panel
		this.group_distance_checkbox.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent evt) {
				CMXAnalyzer.this.group_distance_checkboxActionPerformed(evt);
			}
		});
		
		this.group_distance_slider.setMajorTickSpacing(10);
		this.group_distance_slider.addChangeListener (new ChangeListener() {
			public void stateChanged (ChangeEvent ce) {
				if (ce.getSource().equals(group_distance_slider)){
					group_distance_textfield.setText(group_distance_slider.getValue()+"");
				}				
				CMXAnalyzer.this.group_distance_sliderStateChanged(ce);
			}
		});
		
		//Clustering panel
		this.clustering_checkbox.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent evt) {
				
				// Controls are enabled or disabled before the handler runs, so the handler sees
				// their new state.
				if (clustering_checkbox.isSelected()){
					enableClustering();					
				}
				else{
					disableClustering();
				}
				CMXAnalyzer.this.clustering_checkboxActionPerformed(evt);
			}
		});
		
		this.clustering_checkbox2.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent evt) {
				CMXAnalyzer.this.clustering_checkbox2ActionPerformed(evt);
			}
		});
		
		this.clustering_slider.addChangeListener (new ChangeListener() {
			public void stateChanged (ChangeEvent ce) {
				if (ce.getSource().equals(clustering_slider)){
					clustering_textfield.setText(clustering_slider.getValue()+"");
				}
			}
		});	
		
		this.clustering_checkbox3.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent evt) {
				CMXAnalyzer.this.select_clustering_checkbox2ActionPerformed(evt);
			}
		});
		
		//Layout algorithm panel
		this.edge_length_slider.addChangeListener (new ChangeListener() {
			public void stateChanged (ChangeEvent ce) {
				if (ce.getSource().equals(edge_length_slider)){
					edge_length_textfield.setText(edge_length_slider.getValue()+"");
				}
				CMXAnalyzer.this.edge_length_sliderStateChanged(ce);
			}
		});
		
		this.freeze_Layout_checkbox.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent evt) {
				// Until the data is complete, the checkbox toggles without reaching the layout,
				// and freeze_button is not updated.
				if(dataControl.complete()){
					dataControl.getLayout().setFreezeLayout(freeze_Layout_checkbox.isSelected());
					
					//Enable temperature
					if (!freeze_Layout_checkbox.isSelected()){
						// Unfreezing reheats the layout and resumes the flow thread. Freezing only
						// informs the layout and leaves the thread as it is.
						dataControl.getLayout().setTempToMax();
						flowControl.threadResume();
						freeze_button.setSelected(false);
						freeze_button.setToolTipText("Freeze Layout (Alt+F)");						
					    CMXAnalyzer.this.repaint();
					}
					else{
						freeze_button.setSelected(true);
						freeze_button.setToolTipText("Unfreeze Layout (Alt+F)");
					}
				}
			}
		});
		
		
		this.max_node_movement_slider.addChangeListener (new ChangeListener() {
			public void stateChanged (ChangeEvent ce) {
				if (ce.getSource().equals(max_node_movement_slider)){
					max_node_movement_textfield.setText(max_node_movement_slider.getValue()+"");
				}
				CMXAnalyzer.this.max_node_movement_sliderStateChanged(ce);
			}
		});	
	}
	private JTextField maximum_node_size_field;
	private JTextField minimum_node_size_field;
	private JTextField node_label_size_field;
	private JCheckBox node_rings_checkbox;
	private JTextField prop_relationfilter_field;


	/**
	 * Registers the configuration panel listeners. Most of them delegate to the matching handler
	 * methods.
	 */
	private void initConfigurationPanelListener() {
		label_prefix_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				label_prefix_checkboxActionPerformed(evt);
			}
		});
		node_label_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				node_label_checkboxActionPerformed(evt);
			}
		});
		node_label_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				node_label_comboboxActionPerformed(evt);
			}
		});
		edge_labels_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				edge_labels_checkboxActionPerformed(evt);
			}
		});
		edge_label_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				edge_label_comboboxActionPerformed(evt);
			}
		});
		node_label_size_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				if (evt.getSource().equals(node_label_size_slider)) {
					node_label_size_field.setText(""
							+ node_label_size_slider.getValue());
				}
				// The text field follows every tick, but the label size handler runs only once the
				// drag has ended. The minimum and maximum node size sliders instead run their
				// handlers on every change.
				if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
					node_label_size_sliderStateChanged(evt);
				}
			}
		});
		node_size_represents_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				node_size_represents_comboboxActionPerformed(evt);
			}
		});
		maximum_node_size_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				if (evt.getSource().equals(maximum_node_size_slider)) {
					maximum_node_size_field.setText(""
							+ maximum_node_size_slider.getValue());
					maximum_node_size_sliderStateChanged(evt);
				}
			}
		});
		minimum_node_size_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				if (evt.getSource().equals(minimum_node_size_slider)) {
					minimum_node_size_field.setText(""
							+ minimum_node_size_slider.getValue());
					minimum_node_size_sliderStateChanged(evt);
				}
			}
		});
		node_rings_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dataControl
						.getGraph()
						.setNodeRings(
								node_rings_checkbox.isSelected());
				repaint();
			}
		});
		edge_length_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				edge_length_checkboxActionPerformed(evt);
			}
		});
		edge_length_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The combobox can fire with no selection, so a null item leaves the graph
				// untouched.
				if (edge_length_combobox.getSelectedItem() != null) {
					// One chosen property drives relation attraction, colour and width together.
					dataControl
							.getGraph()
							.setRelationAttractionProperty(
									(Property) edge_length_combobox
											.getSelectedItem());
					
					dataControl
							.getGraph()
							.setRelationColorProperty(
									(Property) edge_length_combobox
											.getSelectedItem());
					
					dataControl
					.getGraph()
					.setRelationWidthProperty(
							(Property) edge_length_combobox
									.getSelectedItem());
					
					// From here on the relation slider counts contacts per relation, not a
					// percentage.
					isPercentRelationStrength = false;
					
					relationfilter_slider.setMinimum(dataControl.getDisc()
							.getMinAmountOfContactsPerRelation());
					relationfilter_slider.setMaximum(dataControl.getDisc()
							.getMaxAmountOfContactsPerRelation());
					// Ticks fall at half the maximum, e.g. a maximum of 10 gives ticks every 5.
					relationfilter_slider
							.setMajorTickSpacing(relationfilter_slider
									.getMaximum() / 2);
					// Setting the value, like the setMinimum and setMaximum calls above, can fire
					// the relation filter slider's change listener, which clears clustering and
					// reruns the relation filter.
					relationfilter_slider.setValue(relationfilter_slider
							.getMinimum());

					// The graph is rebuilt before the layout temperature is raised to its maximum
					// and the flow thread resumed, so the layout re-settles on the new relations
					// before the redraw.
					dataControl.getGraph().updateGraph();
					dataControl.getLayout()
							.setTempToMax();
					flowControl.threadResume();
					dataControl.getRenderer()
							.redraw();
				}
			}
		});
		node_rings_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The ring property is applied only when a graph exists and a ring property is
				// selected.
				if (dataControl.getGraph() != null) {
					if (node_rings_combobox.getSelectedItem() != null) {
						dataControl
								.getGraph()
								.setNodeRingProperty(
										node_rings_combobox.getSelectedItem());
						dataControl.getRenderer()
								.redraw();
					}
				}
			}
		});
		node_color_represents_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				node_color_represents_comboboxActionPerformed(evt);
			}
		});
		edge_color_represents_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				edge_color_represents_comboboxActionPerformed(evt);
			}
		});
	}

	/**
	 * Registers the filter listeners of the structure panel, covering author, relation, isolates,
	 * reciprocity and ego filters.
	 */
	private void initStructurePanelListener() {
		// The field is updated and the author filter applied on every change, including while
		// dragging.
		authorfilter_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				if (evt.getSource().equals(authorfilter_slider)) {
					prop_authorfilter_field.setText(""
							+ authorfilter_slider.getValue());
					authorFilterEvent();
				}
			}

		});

		weak_node_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (evt.getSource().equals(weak_node_checkbox)) {
					authorFilterEvent();
				}
			}

		});

		relationfilter_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				if (evt.getSource().equals(relationfilter_slider)) {
					prop_relationfilter_field.setText(""
							+ relationfilter_slider.getValue());
					// Moving the relation filter switches clustering off in both the checkbox and
					// the toolbar toggle. The tooltip names the action the next click would
					// perform.
					clusteringNotSelected();
					clustering_checkbox.setSelected(false);
					cluster_button.setSelected(false);
					cluster_button
							.setToolTipText("Enable Clustering (Alt+C)");
					relationfilter_sliderEvent();
				}
			}

		});

		weak_tie_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (evt.getSource().equals(weak_tie_checkbox)) {
					// The filter is run explicitly as well, because setValue fires no change event
					// when the slider already sits at its minimum.
					relationfilter_slider.setValue(relationfilter_slider.getMinimum());
					relationfilter_sliderEvent();
				}
			}

		});

		isolatesfilter_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				isolatesFilterActionPerformed();
				// Keeps the toolbar toggle in step with the checkbox, with the tooltip naming the
				// opposite action.
				if (isolatesfilter_checkbox.isSelected()) {
					isolates_filter_button.setSelected(true);
					isolates_filter_button
							.setToolTipText("Isolates Filter Off (Alt+I)");
				} else {
					isolates_filter_button.setSelected(false);
					isolates_filter_button
							.setToolTipText("Isolates Filter On (Alt+I)");
				}
			}
		});

		reciprocityfilter_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				reciprocityFilterActionPerformed();
			}
		});

		author_relationdepth_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Changing the depth option switches clustering off before the author filter is
				// reapplied.
				clusteringNotSelected();
				clustering_checkbox.setSelected(false);
				cluster_button.setSelected(false);
				cluster_button
						.setToolTipText("Enable Clustering (Alt+C)");
				authorFilterActionPerformed();
			}
		});

		neg_egofilter_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				authorFilterActionPerformed();
			}
		});

		author_characteristic_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				authorCharacteristicComboboxActionPerformed();
			}

		});

		author_relation_depth_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				if (evt.getSource().equals(author_relation_depth_slider)) {
					author_relationdepth_textfield
							.setText(""
									+ author_relation_depth_slider
											.getValue());
					clusteringNotSelected();
					clustering_checkbox.setSelected(false);
					cluster_button.setSelected(false);
					cluster_button.setToolTipText("Enable Clustering (Alt+C)");
					author_relation_depth_sliderAction();
				}
			}

		});

		egofilter_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Clicks are ignored until dataControl reports complete.
				if (dataControl.complete()) {
					FilterResult egoFilterResult;
					try {
						Author[] authorList = getSelectedAuthorsInEgoView();
						
						// The ego view is built from the selected authors, the relation depth, the
						// negation flag and the chosen author characteristic.
						egoFilterResult = dataControl.getDisc().getEgoView().changeEgoViewSetting(authorList, author_relation_depth_slider.getValue(), neg_egofilter_checkbox.isSelected(), author_characteristic_combobox.getSelectedItem());
						dataControl.getGraph().updateGraph(egoFilterResult);
						dataControl.getLayout().setTempToMax();
						flowControl.threadResume();
						dataControl.getRenderer().redraw();
						dataControl.getGraph().updateGraph(egoFilterResult);
						updateInfoPanels();		
					} catch (BackendException e) {
						// A BackendException is only printed, and the steps after the failing call
						// do not run.
						e.printStackTrace();
					}
				}
			}
		});

		reset_egofilter_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (dataControl.complete()) {
					FilterResult egoFilterResult;
					try {
						// Resetting passes every author, keeping the current depth, negation and
						// characteristic.
						Author[] authorList = dataControl.getDisc().getAuthorList();
						
						egoFilterResult = dataControl.getDisc().getEgoView().changeEgoViewSetting(authorList, author_relation_depth_slider.getValue(), neg_egofilter_checkbox.isSelected(), author_characteristic_combobox.getSelectedItem());
						dataControl.getGraph().updateGraph(egoFilterResult);
						dataControl.getLayout().setTempToMax();
						flowControl.threadResume();
						dataControl.getRenderer().redraw();
						dataControl.getGraph().updateGraph(egoFilterResult);
						updateInfoPanels();		
					} catch (BackendException e) {
						e.printStackTrace();
					}

				}
			}
		});
	}

	private void initKontextPanelListener() {
		keyword_filter_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				keywordFilterActionPerformed();
			}
		});

		keywordfilter_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Info panels are refreshed after the keyword filter is applied or reset.
				applyKeywordFilter();
				updateInfoPanels();
			}
		});

		reset_keywordfilter_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				resetKeywordFilter();
				updateInfoPanels();
			}
		});

	}
	
	/**
	 * Registers the start, stop and pause listeners of the time animation.
	 */
	private void initTimeAnimationPanelListener() {
		time_animation_start_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				startTimeVisActionPerformed(evt);
			}
		});
		
		
		time_animation_stop_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				stopTimeVisActionPerformed(evt);						
				
				// Restart anew
				if (dataControl.complete()) {
					dataControl.getTimeVisualization().reset();
					flowControl.threadResume();
					dataControl.getLayout().setTempToMax();
					updateInfoPanels();
				}
				
				// Clears the pause toggle so that the next click on it pauses again.
				if (time_animation_pause_button.isSelected()) {
					time_animation_pause_button.setSelected(false);
				}
			}
		});	
		
		time_animation_pause_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Selecting pause stops the animation. Deselecting resumes it from where it stood
				// instead of resetting it.
				if (time_animation_pause_button.isSelected()) {
					stopTimeVisActionPerformed(evt);
				} else {
					if (dataControl.complete()) {
						dataControl.getTimeVisualization().resume();
						flowControl.threadResume();
						updateInfoPanels();
					}
				}
			}
		});	
		
		
	}
	
	
	private void initStatsPanelListener() {
		update_properties_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Properties are computed off the event dispatch thread. Each click starts a new
				// thread, and t keeps only the latest one.
				t = new Thread("UpdateProperties") {
					public void run() {
						updatePropertiesActionPerformed();
					}
				};
				t.start();
			}
		});
	}
    private JTabbedPane subsets_arbeitsmappen;
    private JPanel subsets_panel;
    private String helpURL = "www.analyzer-docs.example/help";
    /**
     * Remembers which filters were checked when "filter off" was pressed, so pressing it again
     * turns the same filters back on. These values are only meaningful while the toggle is
     * selected.
     */
    boolean isolatesFilterSelected, authorFilterSelected, keywordFilterSelected;
    /**
     * Slider positions saved while filters are off. They are written back to the sliders when
     * filters are turned on again.
     */
    int authorMessagesSliderValue;
    int relationStrengthSliderValue;

    // #########################################################
    // ####### Listeners		 	 	   #######
    // #########################################################

    private void initIconPanelListener() {

        // Any exception from selecting a discourse is shown as the generic error dialog. Its
        // details are not displayed.
        select_discourse_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    SelectDiscourseMenuItemActionPerformed(evt);
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });


        node_button.addActionListener(new java.awt.event.ActionListener() { // 2D-3D-Button

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {

                // A NullPointerException anywhere in this block is reported as "no network
                // selected". Other exceptions get the generic dialog.
                try {
                    if (node_button.isSelected()) {
                        // The "Extras" tab exists only in 3D mode. It is added when switching to
                        // 3D and removed again when returning to 2D.
                        arbeitsmappen_panel.addTab("Extras", other_panel);
                        FRjava3DmenuItemActionPerformed(evt);
                        node_button.setToolTipText("2D Mode");

                    } else {
                        arbeitsmappen_panel.remove(other_panel);
                        FR2dMenuItemActionPerformed(evt);
                        node_button.setToolTipText("3D Mode");
                    }
                } catch (NullPointerException e) {
                    new MessageDialog(gui).showMessage("A network has to be selected first!");
                } catch (Exception e) {
                    new MessageDialog(gui).showError("Unexpected error:\n".concat(e.toString()));
                }
            }
        });

        select_discourse_button1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    // Switches the main tabbed pane to the subsets panel and then selects its time
                    // animation sub-tab. The subsets panel must already be a tab of the main pane.
                    arbeitsmappen_panel.setSelectedComponent(subsets_panel); // Panel schalten
                    subsets_arbeitsmappen.setSelectedComponent(time_animation_panel);
                } catch (NullPointerException e) {
                    new MessageDialog(gui).showMessage("A network has to be selected first!");
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });

        node_label_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    if (dataControl.complete()) {
                        dataControl.getRenderer().setDrawNodeLabels(node_label_button.isSelected());
                        // The label size slider is usable only while node labels are drawn.
                        node_label_size_slider.setEnabled(node_label_button.isSelected());
                        dataControl.getRenderer().redraw();

                        if (node_label_button.isSelected()) {
                            node_label_button.setToolTipText("Hide Node Labels (Alt+N)");
                            // The menu checkbox mirrors the toolbar button. validate and
                            // invalidate here only affect Swing layout, not the selection state.
                            node_label_checkbox.setSelected(true);
                            node_label_checkbox.validate();
                        } else {
                            node_label_button.setToolTipText("Show Node Labels (Alt+N)");
                            node_label_checkbox.setSelected(false);
                            node_label_checkbox.invalidate();
                        }
                    }
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });
        edge_label_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    if (dataControl.complete()) {
                        dataControl.getRenderer().setDrawEdgeLabels(edge_label_button.isSelected());
                        dataControl.getRenderer().redraw();

                        // Same mirroring as for node labels, applied to link labels and their
                        // checkbox.
                        if (edge_label_button.isSelected()) {
                            edge_label_button.setToolTipText("Hide Link Labels (Alt+E)");
                            edge_labels_checkbox.setSelected(true);
                            edge_labels_checkbox.validate();
                        } else {
                            edge_label_button.setToolTipText("Show Link Labels (Alt+E)");
                            edge_labels_checkbox.setSelected(false);
                            edge_labels_checkbox.invalidate();
                        }
                    }
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });

        reset_position_button.addActionListener(new java.awt.event.ActionListener() { // Center
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Overwrites the layout's node distance and repulsion radius with fixed values.
                // This handler has no complete() check.
                dataControl.getLayout().setOptimalNodeDistance(500);
                dataControl.getLayout().setRepulsionRadius(4000);
            }
        });


        update_prop_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Runs on its own thread so the event thread stays free. It is kept in t so the
                // cancel button can stop it.
                t = new Thread("UpdateDiscourse") {

                    @Override
                    public void run() {
                        updatePropertiesActionPerformed();
                    }
                };
                t.start();
            }
        });

        search_discourse.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Search also runs off the event thread and replaces t. Its errors are caught on
                // this worker thread.
                t = new Thread("SearchCommetrix") {

                    @Override
                    public void run() {
                        try {
                            dataControl.getRenderer().getVisPanel().getSearch().controlSearch(true, gui, dataControl.getGraph());
                        } catch (Exception e) {
                            new MessageDialog(gui).showError("An unknown error occurred!");
                        }
                    }
                };
                t.start();
            }
        });

        export_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Export runs only when export is switched on and the configured directory is set
                // and exists. Otherwise the button does nothing, with no message.
                if (getExportOnOff()) {
                    try {
                        if ((config.getExportDirectory() != null) && (config.getExportDirectory().exists())) {
                            progress.writeUserInformation("Exporting Network & Nodes...");
                            // A single Export object writes nodes, then links, then link events,
                            // with a progress line before and after each step. If a step throws,
                            // the later steps are skipped and one error dialog is shown. Files
                            // from earlier steps are not undone here.
                            Export exportDiscourse = new Export(dataControl.getGraph(), currDisc, config.getExportDirectory(), update);

                            exportDiscourse.exportNodes(dataControl.getGraph().getNodeLabelProperties());
                            progress.writeUserInformation("Network & Nodes exported to '" + exportDiscourse.getNodeExportFilePath() + "'");

                            progress.writeUserInformation("Exporting Links...");
                            exportDiscourse.exportEdges(dataControl.getGraph().getEdgeLabelProperties());
                            progress.writeUserInformation("Links exported to '" + exportDiscourse.getEdgeExportFilePath() + "'");

                            progress.writeUserInformation("Exporting Linkevents...");
                            exportDiscourse.exportMessages();
                            progress.writeUserInformation("Linkevents exported to '" + exportDiscourse.getMessageExportFilePath() + "'");

                            new MessageDialog(gui).showMessage("Network & Nodes exported to\n'" + exportDiscourse.getNodeExportFilePath() + "'\n"
                                    + "Links exported to\n'" + exportDiscourse.getEdgeExportFilePath() + "'\n"
                                    + "Linkevents exported to\n'" + exportDiscourse.getMessageExportFilePath() + "'");
                        }
                    } catch (Exception e) {
                        new MessageDialog(gui).showError("An unknown error occurred while exporting network to file!");
                        e.printStackTrace();
                    }
                }
            }
        });

        cluster_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Both branches end in the shared clustering checkbox handler, after clustering
                // has been enabled or disabled.
                if (cluster_button.isSelected()) {
                    enableClustering();
                    clustering_checkbox.validate();
                } else {
                    disableClustering();
                    clustering_checkbox.invalidate();
                }
                clustering_checkboxActionPerformed(evt);
            }
        });
        freeze_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    // Nothing happens, and no message appears, until the data control reports
                    // complete().
                    if (dataControl.complete()) {
                        dataControl.getLayout().setFreezeLayout(freeze_button.isSelected());

                        // Unfreezing resets the layout temperature to its maximum and resumes the
                        // flow thread, so nodes start moving again. Freezing only sets the flag.
                        if (!freeze_button.isSelected()) {
                            dataControl.getLayout().setTempToMax();
                            flowControl.threadResume();
                            freeze_button.setToolTipText("Freeze Layout (Alt+F)");
                            freeze_Layout_checkbox.setSelected(false);
                            freeze_Layout_checkbox.invalidate();
                            gui.repaint();
                        } else {
                            freeze_button.setToolTipText("Unfreeze Layout (Alt+F)");
                            freeze_Layout_checkbox.setSelected(true);
                            freeze_Layout_checkbox.validate();
                        }
                    }
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });

        filter_off_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    // Turning filters off: record each filter's checkbox state, clear the
                    // checkbox, then rerun that filter's handler so the graph shows without it.
                    // Keep this order, with the checkbox changed before the handler, as in the
                    // other filter callers.
                    if (filter_off_button.isSelected()) {

                        if (isolatesfilter_checkbox.isSelected()) {
                            isolatesFilterSelected = true;
                            isolatesfilter_checkbox.setSelected(false);
                            isolatesfilter_checkbox.invalidate();
                            isolatesFilterActionPerformed();
                        } else {
                            isolatesFilterSelected = false;
                        }

                        if (author_relationdepth_checkbox.isSelected()) {
                            authorFilterSelected = true;
                            author_relationdepth_checkbox.setSelected(false);
                            author_relationdepth_checkbox.invalidate();
                            authorFilterActionPerformed();
                        } else {
                            authorFilterSelected = false;
                        }

                        // The keyword filter needs two extra steps besides its handler: reapplying
                        // the filter and refreshing the info panels.
                        if (keyword_filter_checkbox.isSelected()) {
                            keywordFilterSelected = true;
                            keyword_filter_checkbox.setSelected(false);
                            keyword_filter_checkbox.invalidate();
                            keywordFilterActionPerformed();
                            applyKeywordFilter();
                            updateInfoPanels();
                        } else {
                            keywordFilterSelected = false;
                        }

                        // Save each slider's value before zeroing it, or the value cannot be
                        // restored. setValue notifies slider listeners only when the value
                        // actually changes.
                        relationStrengthSliderValue = relationfilter_slider.getValue();
                        relationfilter_slider.setValue(0);
                        authorMessagesSliderValue = authorfilter_slider.getValue();
                        authorfilter_slider.setValue(0);
                        filter_off_button.setToolTipText("Filter On (Alt+A)");
                    } else {

                        // Turning filters on again: only filters recorded as checked are
                        // re-enabled. The isolates toggle button is also brought in line here
                        // because it has its own button. The author filter has only its checkbox.
                        if (isolatesFilterSelected) {
                            isolatesfilter_checkbox.setSelected(true);
                            isolatesfilter_checkbox.validate();
                            isolates_filter_button.setSelected(true);
                            isolates_filter_button.setToolTipText("Isolates Filter Off (Alt+I)");
                            isolatesFilterActionPerformed();
                        } else {
                            isolates_filter_button.setSelected(false);
                            isolates_filter_button.setToolTipText("Isolates Filter On (Alt+I)");
                        }
                        if (authorFilterSelected) {
                            author_relationdepth_checkbox.setSelected(true);
                            author_relationdepth_checkbox.validate();
                            authorFilterActionPerformed();
                        }

                        if (keywordFilterSelected) {
                            keyword_filter_checkbox.setSelected(true);
                            keyword_filter_checkbox.validate();
                            keywordFilterActionPerformed();
                            applyKeywordFilter();
                            updateInfoPanels();
                        }

                        // Sliders are restored after the filters are re-enabled, using the values
                        // saved when filters were switched off.
                        relationfilter_slider.setValue(relationStrengthSliderValue);
                        authorfilter_slider.setValue(authorMessagesSliderValue);
                        filter_off_button.setToolTipText("Filter off (Alt+A)");
                    }

                } catch (NullPointerException e) {
                    new MessageDialog(gui).showMessage("A network has to be selected first!");
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });

        isolates_filter_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // In both branches the checkbox is set first and then the same filter handler
                // runs. The tooltip names the action the next click will perform.
                if (isolates_filter_button.isSelected()) {
                    isolates_filter_button.setToolTipText("Isolates Filter Off (Alt+I)");
                    isolatesfilter_checkbox.setSelected(true);
                    isolatesfilter_checkbox.validate();
                    isolatesFilterActionPerformed();
                } else {
                    isolates_filter_button.setToolTipText("Isolates Filter On (Alt+I)");
                    isolatesfilter_checkbox.setSelected(false);
                    isolatesfilter_checkbox.invalidate();
                    isolatesFilterActionPerformed();
                }
            }
        });
        help_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    // Opens the help page in the browser through WebsiteConnection, with the usual
                    // error dialogs.
                    WebsiteConnection.displayWebsite(gui, helpURL);
                } catch (NullPointerException e) {
                    new MessageDialog(gui).showMessage("A network has to be selected first!");
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });

        cancel_progressbar_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {

                // The progress display is marked cancelled before the worker is stopped, and the
                // window is made usable again first. t stays null until a worker is started.
                setGuiVisible(true);
                progress.setCancelled();
                if (t != null) {
                    t.stop();
                }
                progress.hideProgressBar("Execution cancelled by user!");

            }
        });

        gray_color_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    if (dataControl.complete()) {

                        // Selected means gray scale, so the color-scale flag passed on is the
                        // inverse of the button state.
                        if (gray_color_button.isSelected()) {
                            dataControl.getGraph().setColorScaleCreatorToColorScale(false);
                            gray_color_button.setToolTipText("Switch node coloring to color scale.");
                        } else {
                            dataControl.getGraph().setColorScaleCreatorToColorScale(true);
                            gray_color_button.setToolTipText("Switch node coloring to gray scale.");
                        }
                        // #	Update Properties	#
                        if (node_color_represents_combobox.getSelectedItem() != null) {
                            dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
                        }
                        if (edge_color_represents_combobox.getSelectedItem() != null) {
                            dataControl.getGraph().setEdgeColorProperty(edge_color_represents_combobox.getSelectedItem());
                        }

                        // Restarting the layout at maximum temperature and resuming the flow
                        // thread makes the new colors show up along with a redraw.
                        dataControl.getLayout().setTempToMax();
                        flowControl.threadResume();
                        dataControl.getRenderer().redraw();
                    }
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });

        // Button 1 updates the property scale for the unfiltered network, and button 2 for the
        // filtered one.
        update_property_scale_button1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updatePropertyScaleUnfilteredNetworkActionPerformed();
            }
        });
        update_property_scale_button2.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updatePropertyScaleFilteredNetworkActionPerformed();
            }
        });
    }
    private JMenuItem exit_item;
    private JMenuItem help_item;
    private JMenuItem message_table_viewmenu;
    private JMenuItem relation_tables_item;
    private JMenuItem select_discourse_item;

    public void setExpiringDate(String date){
        expiringDate = date;
    }

    public String getExpiringDate(){
        return expiringDate;
    }

    public void setMessagesLeft(long messages){
        messagesLeft = messages;
    }

    public long getMessagesLeft(){
        return messagesLeft;
    }
    
    @Override
    public void setConnectorPropSelectDialog(
		    ConnectorPropSelectionDialog prop) {
	this.connectorPropSelectDialog = prop;
	
    }

    public JCheckBox getClusteringCheckbox() {
	return clustering_checkbox;
    }

    public JSlider getRelationFilterSlider() {
	return relationfilter_slider;
    }
    


    ////////////////////////////
    // Begin of init routines //
    ////////////////////////////

    /**
     * initialises the listeners and their functions of the menu entries
     */

    private void initMenuListener() {

	/**
	 * Export options
	 */

	export_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {

		// Each click flips the flag. export_button is enabled exactly while export is on.
		exportOn = !exportOn;

		if (exportOn) {
		    export_button.setEnabled(true);
		    export_item.setText("Inactivate Export");
		    // The warning does not undo activation: export stays on even with no usable directory.
		    if (config.getExportDirectory() == null
			    || !config.getExportDirectory().exists())
			new MessageDialog(gui)
				.showWarning("No export directory selected or selected export file does not exist!\n"
					+ "Export won't work.\n"
					+ "Please choose a valid export directory (Help>Preferences>Export).");
		} else {
		    export_button.setEnabled(false);
		    export_item.setText("Activate Export");
		}
	    }
	});

	select_discourse_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			SelectDiscourseMenuItemActionPerformed(evt);
		    }
		});

	exit_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		onExitingApplication();
	    }
	});

	edit_discourse_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		// the edit thread currently does no work
		t = new Thread("EditCommetrixMenu") {
		    public void run() {
		    }
		};
		t.start();

	    }
	});

	/**
	 * initialises the entries of the visualization menu
	 */

	FR_2D_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		// Leaving 3D mode removes the Extras tab. Removing a component that is not in the tabbed
		// pane changes nothing.
		arbeitsmappen_panel.remove(other_panel);
		network_screenshot.setEnabled(true);
		FR2dMenuItemActionPerformed(evt);
		if (node_button.isSelected()) {
		    node_button.setSelected(false);
		    node_button.setToolTipText("3D Mode");
		}
	    }
	});
	FR_simple_3D_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		// JTabbedPane.addTab first removes a component that is already a tab, so choosing a 3D
		// mode again does not create a second Extras tab.
		arbeitsmappen_panel.addTab("Extras", other_panel);
		network_screenshot.setEnabled(true);
		FR3dMenuItemActionPerformed(evt);
		if (node_button.isSelected()) {
		    node_button.setSelected(false);
		    node_button.setToolTipText("3D Mode");
		}
	    }
	});
	FR_java_3D_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		arbeitsmappen_panel.addTab("Extras", other_panel);
		// Screenshots stay disabled in this 3D mode; the other two modes enable them again.
		network_screenshot.setEnabled(false);
		FRjava3DmenuItemActionPerformed(evt);
		// The toggle's selection tracks the current mode. Its tooltip names the mode that clicking
		// it would switch to.
		if (!node_button.isSelected()) {
		    node_button.setSelected(true);
		    node_button.setToolTipText("2D Mode");
		}
	    }
	});

	// fading mode
	fading.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		// The flag is the only record of fading state. The menu text always names the action the
		// next click will take.
		fadingOnOff = !fadingOnOff;
		if (fadingOnOff) {
		    fading.setText("Inactivate Fading Mode");
		} else
		    fading.setText("Activate Fading Mode");

		dataControl.getGraph().setFadingMode(fadingOnOff);
		dataControl.getGraph().updateGraph();
		dataControl.getRenderer().redraw();
	    }

	});

	// ego label mode
	egoLabel.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		egoLabelOnOff = !egoLabelOnOff;
		if (egoLabelOnOff) {
		    egoLabel.setText("Inactivate Ego Label Mode");
		    // Ego label and ego legend are mutually exclusive. Switching one on clears the other's
		    // flag, its menu text and its graph setting before this mode is applied.
		    if (egoLegendOnOff) {
			egoLegendOnOff = !egoLegendOnOff;
			egoLegend.setText("Activate Ego Legend Mode");
			dataControl.getGraph().setEgoLegend(false);
		    }
		} else {
		    egoLabel.setText("Activate Ego Label Mode");
		}

		// Enlarged focussed nodes only apply while ego label mode is on and the preference allows
		// it. Switching the mode off always resets the size to false.
		dataControl.getGraph().setSize(
			egoLabelOnOff
				&& config.isIncreasedFocussedNodeSize());
		dataControl.getGraph().setEgoLabel(egoLabelOnOff);

		// The graph must be updated before the renderer redraws, or the old state is drawn.
		dataControl.getGraph().updateGraph();
		dataControl.getRenderer().redraw();
	    }
	});

	// ego legend mode
	egoLegend.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		egoLegendOnOff = !egoLegendOnOff;
		if (egoLegendOnOff) {
		    egoLegend.setText("Inactivate Ego Legend Mode");
		    // Mirror of the ego label handler: switching the legend on switches the label off.
		    if (egoLabelOnOff) {
			egoLabelOnOff = !egoLabelOnOff;
			egoLabel.setText("Activate Ego Label Mode");
			dataControl.getGraph().setEgoLabel(false);
		    }
		} else {
		    egoLegend.setText("Activate Ego Legend Mode");
		}

		// The legend uses its own size preference, separate from the one the ego label mode uses.
		dataControl.getGraph().setSize(
			config.isIncreasedEgoLegendNodeSize()
				&& egoLegendOnOff);
		dataControl.getGraph().setEgoLegend(egoLegendOnOff);

		dataControl.getGraph().updateGraph();
		dataControl.getRenderer().redraw();

	    }
	});

	/**
	 * initialises the entries of the info menu
	 */

	author_table_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		AuthorTableMenuItemActionPerformed(evt);
	    }
	});
	message_table_viewmenu
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			MessageTableMenuItemActionPerformed(evt);
		    }
		});
	relation_tables_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			RelationTableMenuItemActionPerformed(evt);
		    }
		});

	keyword_subject_table_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			KeywordSubjectTableMenuItemActionPerformed(evt);
		    }
		});
	keyword_body_table_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			KeywordBodyTableMenuItemActionPerformed(evt);
		    }
		});
	keyword_table_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		// The note about double-counted keywords is shown before the table is built, so it is
		// visible while the table loads.
		progress.writeUserInformation("<html><body>" +
                "Note that subject and body keywords are count separately. " +
                "A message containing the same keyword in subject and body " +
                "will be count twice!");
		KeywordTableMenuItemActionPerformed(evt);
	    }
	});
	keyword_matrix_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			progress.writeUserInformation("<html><body>" +
                    "Use keyword filter to reduce amount of keywords! " +
                    "Note that subject and body keywords are count separately. " +
                    "A message containing the same keyword in subject and body " +
                    "will be count twice!");
			KeywordMatrixMenuItemActionPerformed(evt);
		    }
		});
	keyword_subject_matrix_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			KeywordSubjectMatrixMenuItemActionPerformed(evt);
		    }
		});
	keyword_body_matrix_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			KeywordBodyMatrixMenuItemActionPerformed(evt);
		    }
		});

	/**
	 * initialises the entries of the help menu
	 */

	about.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		// The About dialog receives the license user and expiry strings. Any failure while opening
		// it shows a generic error instead of propagating.
		try {
		    new AboutCommetrix(gui,
			    license_user,
			    license_expdate);
		} catch (Exception e) {
		    new MessageDialog(gui).showError("An unknown error occurred!");
		}
	    }
	});
	help_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		try {
		    // Any failure to open the help page is reduced to the same generic error message.
		    WebsiteConnection.displayWebsite(gui, helpURL);
		} catch (Exception e) {
		    new MessageDialog(gui).showError("An unknown error occurred!");
		}
	    }
	});

	preferences.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		PreferencesMenuItemActionPerformed(evt);
	    }
	});

	triadic_closure.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		TriadicClusureMenuItemActionPerformed(evt);
	    }
	});
	
	network_screenshot.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		NetworkScreenshotMenuItemActionPerformed(evt);
	    }
	});
    }

    /**
     * Runs the dyad and triad analysis on the current discourse and shows the result window
     */
    protected void TriadicClusureMenuItemActionPerformed(ActionEvent evt) {
	// The helper thread runs while the analysis executes on the calling thread. It is finished
	// only after the result window is shown.
	ThreadHelper th = new ThreadHelper();
	th.start();
	TriadAnalyzer tc = new TriadAnalyzer();
	tc.setSize(450, 680);
	tc.setTitle("Commetrix :: Dyad and Triad Analysis");
	// A null argument centres the window on the screen.
	tc.setLocationRelativeTo(null);
	tc.setResizable(false);
	// The analysis runs on the discourse currently held by dataControl.
	tc.run_Analysis(dataControl.getDisc());
	// Set before setVisible so the result window opens above the main frame.
	tc.setAlwaysOnTop(true);
	tc.setVisible(true);
	th.finish();

    }
    
    /**
     * Creates a Screenshot of the visualization panel and saves it as a bitmap
     */
    protected void NetworkScreenshotMenuItemActionPerformed(ActionEvent evt) {
	
	try {
	    // The image takes the panel's current size. A panel that has not been laid out yet has
	    // width or height 0, so the BufferedImage constructor throws IllegalArgumentException,
	    // which the catch below shows as an error dialog.
	    BufferedImage image = new BufferedImage(this.dataControl.getRenderer().getVisPanel().getWidth(),
			    this.dataControl.getRenderer().getVisPanel().getHeight(),
			    BufferedImage.TYPE_INT_RGB);
	
	    Graphics g = image.getGraphics();
	    // A new TYPE_INT_RGB image starts all black with no alpha, so the panel background is
	    // painted first; any area that print() leaves untouched then keeps the on-screen colour
	    // instead of turning black.
	    g.setColor(this.dataControl.getRenderer().getVisPanel().getBackground());
	    g.fillRect(0, 0, image.getWidth(), image.getHeight());
	
	    this.dataControl.getRenderer().getVisPanel().print(g);
	    g.dispose();
	
	    FileDialog file_dialog = new FileDialog(this);
	    file_dialog.setAlwaysOnTop(true);
	    file_dialog.setSize(200, 200);
	    file_dialog.setTitle("Select file for export.");
	    file_dialog.setLocationRelativeTo(this);
	    file_dialog.setResizable(false);
	    // FileDialog is modal, so this blocks until the user closes it. The image is already
	    // captured at this point, so the dialog cannot appear in the screenshot.
	    file_dialog.setVisible(true);
	
	    // Cancelling the dialog leaves getFile() null. The exception skips the write and ends up
	    // in the same error dialog as a real failure.
	    if (file_dialog.getFile() == null)
			throw new Exception("No file exportet.");
	
	    // ".bmp" is always appended, even if the user typed it: "net.bmp" becomes "net.bmp.bmp".
	    File f = new File(file_dialog.getDirectory() + file_dialog.getFile()
			    + ".bmp");
	    // The return value is ignored: an existing file gives false here and is then overwritten
	    // by ImageIO.write.
	    f.createNewFile();
	    ImageIO.write(image, "bmp", f);
	} catch (Exception e) {
	    // toString() includes the exception class name, so a cancel shows as "java.lang.Exception:
	    // No file exportet.".
	    new MessageDialog(this.gui).showError(e.toString());
	}
    }

    private long messagesLeft;
    private String expiringDate;

    /**
     * 3000 ms, i.e. 3 seconds.
     */
    private final int SPLASH_SCREEN_MILLIS = 3000;

    private static final String FILENAME_WINDOW_PROPERTIES = "positionMain.prop";

    private static final String KEY_TOP = "Top";
    private static final String KEY_LEFT = "Left";
    private static final String KEY_WIDTH = "Width";
    private static final String KEY_HEIGHT = "Height";
    private static final String KEY_WINDOW_STATE = "WindowState";

    private JDialog discourseSelectionDialog;

    private ConnectorPropSelectionDialog connectorPropSelectDialog;

    List inactiveEdges = new ArrayList();
    List activeEdges = new ArrayList();

    private BufferedWriter export;

    /**
     * This text reaches the About dialog whenever no license information has been set.
     */
    private String license_user = "No information available.";

    private String license_expdate = "No information available.";
    private ImageIcon cmx_player_screenshot_button_logo_pressed;
	public boolean isClustering() {
		return clustering_checkbox.isSelected();
	}
	public int getRelationFilterValue() {
		return relationfilter_slider.getValue();
	}

	
	/**
	 * Returns null when the combo box has no selection.
	 */
	public Object getSelectedAuthorProperty() {
		return this.node_label_combobox.getSelectedItem();
	}
	
	public boolean getExportOnOff() {
		return this.exportOn;
	}
	
	public static void main(String[] args) {
		
		// The look and feel is set before the frame is built so its components pick it up. On
		// failure the trace is printed and the default look stays.
		try {
			UIManager.setLookAndFeel(
			        UIManager.getSystemLookAndFeelClassName());
	    }
		catch (Exception e) { 
	    	e.printStackTrace();
	    }
		@SuppressWarnings("unused")
		CMXAnalyzer analyzer = new CMXAnalyzer(args);
	}
	
	public void setDiscourse(ShallowDiscourse shallow) {
		
	}

	public Author getCurrAuth() {
		return currAuth;
	}
	
	public boolean isNodeLabelSelected() {
		return this.node_label_checkbox.isSelected();
	}

	public boolean isEdgeLabelSelected() {
		return this.edge_labels_checkbox.isSelected();
	}

	public VisualizationFlowControl getFlowControl() {
		return this.flowControl;
	}
	
	public UserInformation getProgress() {
		return progress;
	}

	/**
	 * With the keyword filter ticked, this returns only the selected keywords, which is an empty
	 * array when nothing is selected. Otherwise it returns every keyword of currDisc, so a
	 * discourse must be set first.
	 */
	public Keyword[] getPositiveOrAllKeywords() {
		if(this.keyword_filter_checkbox.isSelected()) {
			Object[] posListObj = inKeywordList.getSelectedValues();
			Keyword[] posList=new Keyword[posListObj.length];
			// getSelectedValues returns Object[], which cannot be cast to Keyword[]. The
			// element-wise copy checks each value's type and throws ArrayStoreException if a
			// selected entry is not a Keyword.
			System.arraycopy(posListObj, 0, posList, 0, posList.length);
			return posList;
		} else {
			return currDisc.getKeywordList();
		}
	}
	
	public CMXConfig getConfig() {
		return this.config;
	}

	public void setConfig(CMXConfig config) {
		this.config = config;
	}
	
	/**
	 * returns preferences
	 * @return preferences
	 */
	public JMenuItem getPreferences() {
		return preferences;
	}

	/**
	 * Sets preferences
	 */
	public void setPreferences(JMenuItem preferences) {
		this.preferences = preferences;
	}

}

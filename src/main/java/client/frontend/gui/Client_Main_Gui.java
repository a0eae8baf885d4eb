/*
 * Builds the main window for exploring a discourse as a network graph and routes every user action
 * into the shared data control, flow control, layout, renderer and filters. Loading a discourse,
 * whether from a serialized file, from a server by its shallow description, or through the import
 * and selection dialogs, first pauses the flow-control thread and clears the widgets. It then
 * hands the discourse to dataControl, installs a 2D layout and renderer, refills combo boxes and
 * lists, and finally starts or resumes the visualisation thread. After that, listeners translate
 * sliders, checkboxes, combo boxes, toolbar toggles and menu items into calls on the graph, the
 * layout or the discourse's filters, then wake the thread and redraw. Clustering saves six layout
 * parameters once and puts them back when clustering is switched off. Slow tasks run on worker
 * threads kept in one field so the progress strip's cancel button can stop them.
 */
package client.frontend.gui;
import backend.resource.InputReader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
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
import javax.swing.border.TitledBorder;
import backend.FilterResult;
import backend.PropertiesInterface;
import backend.exceptions.BackendException;
import backend.filtering.messageFilters.KeywordFilter;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.ShallowDiscourse;
import backend.properties.BooleanProperty;
import backend.properties.DoubleProperty;
import backend.properties.IntegerProperty;
import backend.properties.Property;
import client.backend.update.UpdateProperties;
import client.frontend.clustering.content.diagram.SubsetClusteringPanel;
import client.frontend.cockpit.CockpitPanel;
import client.frontend.control.VisualisationSettings;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.export.Export;
import client.frontend.graph.Edge;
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
import client.frontend.gui.dialogs.ConnectorSelectionDialog;
import client.frontend.gui.dialogs.DiscourseDeleteDialog;
import client.frontend.gui.dialogs.DiscourseSelectionDialog;
import client.frontend.gui.dialogs.Discourse_Information;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.dialogs.SplashScreen;
import client.frontend.gui.dialogs.config.CMXConfig;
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
import client.network.client.CommetrixClient;
import network.properties.ClientProperties;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main client window. The content pane keeps its default BorderLayout: the icon toolbar sits in
 * NORTH, the graph area in CENTER, the status and progress strip in SOUTH, and the tabbed control
 * column in WEST. The menu bar sits above all of them.
 * <p><code>Client_Main_Gui</code> is the class that generates the Big GUI part of
 * CommetrixClient (CMXClient). It extends javax.swing.JFrame .
 * <p>Most handlers do nothing until dataControl reports complete(), so change events
 * fired while sliders are being set up are ignored. The handlers push widget state into the
 * renderer, layout or graph and then resume the flowControl thread.
 * <p>Its position, size and extended state are kept in positionMain.prop in the working
 * directory.
 * <p>The toolbar buttons are wired to the matching menu and checkbox actions, keeping toggle
 * buttons, tooltips and checkboxes in step. It keeps the toggle states of the menu (export,
 * fading, ego label, ego legend) and exposes widget state and controllers through CommetrixGui.
 */
public class Client_Main_Gui extends JFrame implements CommetrixGui {
    private JMenuItem FR_2D_item;
    private JMenuItem FR_java_3D_item;
    private JMenuItem FR_simple_3D_item;
    private JMenuItem Lin_Log_item;
    private JSeparator Separator1_viewmenu;
    private JMenuItem about;
    /**
     * Top-level tabbed pane of the control column. It holds the Layout, Configuration, Subsets,
     * Stats and Other tabs added in initComponents and the Stats2 tab added by
     * initCockpitComponents. setEnableTabs and setEnableAllTabs switch it as one unit.
     */
    private JTabbedPane arbeitsmappen_panel;
    private JComboBox author_characteristic_combobox;
    private JLabel author_characteristic_label;
    private JPanel author_information_panel;
    private JScrollPane author_information_scrollpane;
    private JPanel author_information_sub1_panel;
    /**
     * Depth for the ego view filter. initVis gives it the range 0 to 6 with snapping to each step.
     * Every change clears clustering and reruns author_relation_depth_sliderAction with the
     * selected authors.
     */
    private JSlider author_relation_depth_slider;
    private JCheckBox author_relationdepth_checkbox;
    private JLabel author_relationdepth_label;
    private JPanel author_relationdepth_panel;
    private JPanel author_relationdepth_sub11_panel;
    private JPanel author_relationdepth_sub12_panel;
    private JPanel author_relationdepth_sub1_panel;
    private JPanel author_relationdepth_sub2_panel;
    /**
     * Read-only mirror of author_relation_depth_slider; the depth slider's listener overwrites its
     * text on every change.
     */
    private JTextField author_relationdepth_textfield;
    private JMenuItem author_table_item;
    /**
     * Minimum number of messages an author must have sent. initVis takes its range from the
     * discourse, and every change runs authorFilterEvent, which also writes the value into
     * prop_authorfilter_field.
     */
    private JSlider authorfilter_slider;
    private JPanel authors_output_panel;
    private JScrollPane authors_scrollpane;
    private JButton cancel_progressbar_button;
    /**
     * Toolbar twin of clustering_checkbox. enableClustering and disableClustering set both to the
     * same selected state, so either control can start clustering.
     */
    private JToggleButton cluster_button;
    /**
     * Master clustering switch. clusteringOnOff reads it to pick between clusteringSelected plus
     * setClusteringDistance and clusteringNotSelected plus setLayoutDistance.
     */
    private JCheckBox clustering_checkbox;
    /**
     * Show Edges toggle for clustering. It stays disabled until enableClustering runs, and its
     * handler switches the edges kept in activedEdges on or off.
     */
    private JCheckBox clustering_checkbox2;
    /**
     * Cluster selection toggle. While it is selected, setCurrAuthor asks the clustering to select
     * the cluster of the chosen author.
     */
    private JCheckBox clustering_checkbox3;
    private JCheckBox clustering_checkbox4;
    private JLabel clustering_label;
    private JPanel clustering_panel;
    private JLabel clustering_refinement_label;
    /**
     * Number handed to SimpleClustering. setBasicLayoutPanel gives it the range 1 to nodes.length
     * / 10, for example 1 to 25 for 250 nodes. enableClustering disables it, so the value cannot
     * change under an active clustering.
     */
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
    /**
     * Read-only mirror of clustering_slider; the slider's listener keeps its text equal to the
     * slider value.
     */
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
    /**
     * Edge colour choices; setDiscourse() fills it from getEdgeColorProperties and removeDiscourse
     * empties it.
     */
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
    /**
     * Checkbox twin of edge_label_button. Both handlers set the other control, and the label size
     * slider is enabled while either label checkbox is on.
     */
    private JCheckBox edge_labels_checkbox;
    /**
     * Proportional edge attraction switch. It starts selected, and setBasicLayoutPanel selects it
     * again and pushes the state to each new layout.
     */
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
    /**
     * Optimal node distance of the layout. Its range comes from the layout in setBasicLayoutPanel,
     * and clustering temporarily forces it to 500.
     */
    private JSlider edge_length_slider;
    private JPanel edge_length_sub11_panel;
    private JPanel edge_length_sub12_panel;
    private JPanel edge_length_sub1_panel;
    private JPanel edge_length_sub2_panel;
    private JTextField edge_length_textfield;
    private JPanel edge_panel;
    private JMenu edit;
    private JButton edit_discourse;
    private JMenuItem edit_discourse_item;
    /**
     * Re-applies the ego view with the current depth, authors, negation and attribute by calling
     * author_relation_depth_sliderAction.
     */
    private JButton egofilter_button;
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
    private JPanel icon_group_six;
    private JPanel icon_group_three;
    private JPanel icon_group_two;
    private JLabel icon_logo_label;
    private JPanel icon_logo_panel;
    private JPanel icon_panel;
    private JPanel icon_sub11_panel;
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
    private JMenuItem message_table_viewmenu;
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
    private JMenuItem relation_tables_item;
    private JLabel relationfilter_label;
    private JPanel result_panel1;
    private JLabel selected_discourse_label;
    private JSeparator separator3_filemenu;
    private JSeparator speparator1_filemenu;
    private JSeparator speparator2_filemenu;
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

    /**
     * Menu toggle for fading mode; its text flips between Activate and Inactivate together with
     * fadingOnOff.
     */
    private JMenuItem fading;
    /**
     * Fading state sent to the graph. setDiscourse() resets it to false with the menu text, so
     * each newly loaded discourse starts without fading.
     */
    private boolean fadingOnOff = false;
    private JMenuItem egoLabel;
    private JMenuItem egoLegend;
    /**
     * Ego label and ego legend modes exclude each other. Switching one on while the other is on
     * turns the other off in the graph and resets its menu text.
     */
    private boolean egoLabelOnOff = false;
    private boolean egoLegendOnOff = false;
    private JMenuItem keyword_table_item;
    private JMenuItem keyword_subject_table_item;
    private JMenuItem keyword_body_table_item;
    private JMenuItem keyword_matrix_item;
    private JMenuItem keyword_subject_matrix_item;
    private JMenuItem keyword_body_matrix_item;
    private JMenuItem preferences;
    /**
     * Measures panel shown in the Stats2 tab. setDiscourse() gives it the new graph and rebuilds
     * its measure selection.
     */
    private CockpitPanel cockpit_panel;
    /**
     * Export toggle state. Only while it is true does export_button become enabled and its handler
     * write files. setEnableAllTabs(true) resets it to false.
     */
    private boolean exportOn = false;
    private JButton export_button;
    private JMenuItem export_item;
    private JMenu file;
    private JToggleButton filter_off_button;
    /**
     * Toolbar twin of freeze_Layout_checkbox. Unfreezing from either control raises the layout
     * temperature to its maximum and resumes the thread.
     */
    private JToggleButton freeze_button;
    private JSlider group_distance_slider;
    private JMenu help;
    private JButton help_button;
    private JButton import_discourse_button;
    /**
     * Toolbar twin of isolatesfilter_checkbox. The filter-off button also sets it when restoring a
     * saved isolates filter.
     */
    private JToggleButton isolates_filter_button;
    private JCheckBox keyword_filter_checkbox;
    private JButton keywordfilter_button;
    private JSlider maximum_node_size_slider;
    private JPanel navigation_panel;
    /**
     * Inverts the ego view selection; it is passed to changeEgoViewSetting, and its listener
     * reruns authorFilterActionPerformed.
     */
    private JCheckBox neg_egofilter_checkbox;
    private JToggleButton node_button;
    private JComboBox node_color_represents_combobox;
    /**
     * Toolbar twin of node_label_checkbox. Pressing it turns renderer node labels on, and its
     * tooltip flips to offer hiding them.
     */
    private JToggleButton node_label_button;
    private JCheckBox node_label_checkbox;
    private JComboBox node_label_combobox;
    private JSlider node_label_size_slider;
    private JComboBox node_rings_combobox;
    private JComboBox node_size_represents_combobox;
    private JButton reset_position_button;
    private JButton save_configuration_button;
    private JMenuItem save_configuration_item;
    private JButton search_button;
    private JTextField search_keywordfilter_field;
    private JButton select_discourse_button;
    private JButton select_discourse_button1;
    private JPanel time_animation_panel;
    private JButton update_prop_button;
    private JButton update_properties_button;
    private JMenu view;
    private JMenu visualization;
    private JPanel visualization_panel;
    private JPanel subset_clustering_panel;

    /**
     * Alias of this for the anonymous listeners and threads below, where a bare this would name
     * the inner object instead of the window.
     */
    private Client_Main_Gui gui = this;

    /**
     * Built in initlogicComponents from the progress bar, the status label and the cancel button.
     * Dialogs, worker threads and the update task receive it to report progress and messages.
     */
    private UserInformation progress;                // Window which shows Information (Output) to the user.
    /**
     * Set by the server-loading setDiscourse overload and cleared by the overload that takes a
     * full discourse.
     */
    private ShallowDiscourse shallowDiscourse;       // Shallow Version on the Discourse 
    /**
     * Time the splash screen appeared; postInitGUI measures the startup duration from it.
     */
    private Date initStarted;
    private SplashScreen commetrixSplashScreen;
    /**
     * Last author table window opened. removeDiscourse tells it to drop the discourse so it does
     * not keep showing old data.
     */
    private AuthorTableFrame authTabFrame;

    private Discourse currDisc;                      // current discourse
    /**
     * Updated by setCurrAuthor when a node is chosen and cleared by removeDiscourse. A null value
     * makes the author panel blank its labels.
     */
    private Author currAuth;                         // current author
    
    private VisualizationDataControl dataControl;    // contains access to all system data structures
    /**
     * Runnable executed by VisThread. threadSuspend and threadResume pause and wake it, and most
     * handlers resume it after they change the layout or graph so the new values take effect.
     */
    private VisualizationFlowControl flowControl;
    /**
     * Stays null until the first discourse is shown. It is created once, later loads only resume
     * it, and the busy wait in the loaders runs only when it already exists.
     */
    private Thread VisThread = null;

    /**
     * Keywords to include; applyKeywordFilter passes its selection as the positive list, and
     * getPositiveOrAllKeywords returns it while the keyword filter is on.
     */
    private JList inKeywordList;
    /**
     * Keywords to exclude; applyKeywordFilter passes its selection as the negative list.
     */
    private JList outList;
    /**
     * Authors for the ego view. initVis fills it from the discourse and selects every entry, and
     * getSelectedAuthorsInEgoView copies the selection.
     */
    private JList authorFilterList;
    private JPanel time_animation_help_panel;
    private JPanel time_animation_control_panel;
    private JPanel time_animation_button_panel;
    private JButton time_animation_start_button;
    private JButton time_animation_stop_button;
    private JToggleButton time_animation_pause_button;
    /**
     * Replaced by a new SimpleClustering on every clustering action. setCurrAuthor and
     * updatePropertiesActionPerformed use the current instance to select a cluster.
     */
    SimpleClustering clustering;
	private SubsetClusteringPanel subsetClusteringPanel;
	private CMXConfig config;
    /**
     * Passed as the third argument of the relation contacts filter. initVis and the edge length
     * combobox reset it to false.
     */
    private boolean isPercentRelationStrength;
    private ConfigurationDialog configuration;
    private JCheckBox group_distance_checkbox;
    private JScrollPane in_keywords_scrollpane;
    private JSlider max_node_movement_slider;
    private JSlider minimum_node_size_slider;
    private JScrollPane outkeywords_scrollpane;
    private JProgressBar progressbar;
    private JTextField prop_authorfilter_field;
    private JSlider relationfilter_slider;
    private JCheckBox weak_node_checkbox;
    private JCheckBox weak_tie_checkbox;
    private JSlider zoomlevel_slider;
    /**
     * Control component of the current time visualisation. selectTimeVis removes it before adding
     * the new one, so the help panel holds only one.
     */
    private JComponent timeVisualisationControlComponent;
    private JPanel discourse_information_panel_sub1;
    private JPanel author_information_panel_sub1;
    /**
     * Slider value used for the most recent clustering built by clusteringOnOff.
     */
    int clustering_nr;
	/**
	 * File chosen in the load dialog; its absolute path is stored as SelectedFile in
	 * cmxconfig.prop so the next dialog starts on it.
	 */
	private File selectedFile;
	private JCheckBox freeze_Layout_checkbox;
	private JCheckBox label_prefix_checkbox;
	private JPanel layout_panel;

	private JPanel other_panel;

	/**
	 * Most recently started worker thread. Each new task overwrites it, so the cancel button
	 * reaches only the latest one.
	 */
	private Thread t;
	/**
	 * Renderer components currently placed in the window; changeVis and initVis replace them
	 * whenever the renderer changes.
	 */
	private Component rendererComponent;
	private Component rendererControlComponent;
	private JComponent legendComponent;

	/**
	 * Last database selection dialog; the cancel button stops its selection thread if there is
	 * one.
	 */
	private JDialog discourseSelectionDialog;
	/**
	 * Edges returned by clustering.getInactiveEdges in clusteringSelected. edgeBoxSelected,
	 * edgeBoxNotSelected and drawEdges switch these edges on or off.
	 */
	List activedEdges = new ArrayList();
	/**
	 * Passed to clustering.setShowEdges. clusteringNotSelected and edgeBoxNotSelected reset it to
	 * false, and edgeBoxSelected sets it to true.
	 */
	boolean showEdges = false;
	boolean edgeBox;
	/**
	 * Saved layout values in a fixed order: optimal node distance, repulsion radius, max
	 * temperature, then the max node movement, group distance and edge length slider values. It
	 * starts empty, and setLayoutDistance reads all six slots.
	 */
	private double[] layoutConfiguration = new double[0];
	/**
	 * True while layoutConfiguration holds the values from before clustering. It makes
	 * setClusteringDistance save only once and setLayoutDistance clear it.
	 */
	private boolean clusteringDistanceApplied = false;
	/**
	 * Updater from the last property update. The export button passes it to Export along with the
	 * graph and discourse.
	 */
	private UpdateProperties update;
	private JTextField group_distance_textfield;
	private JCheckBox isolatesfilter_checkbox;
	private JTextField max_node_movement_textfield;
	private JTextField maximum_node_size_field;
	private JTextField minimum_node_size_field;
	private JTextField node_label_size_field;
	private JCheckBox node_rings_checkbox;
	private JTextField zoomfactor_field;
	
	/**
	 * Second condition of the guard in updatePropertiesActionPerformed; it is set to true after
	 * each update.
	 */
	private boolean hasChanged=true;

	private DiscourseDeleteDialog disourseDeleteDialog;
	private ConnectorSelectionDialog connectorSelectDialog;
	private JTextField prop_relationfilter_field;
	/**
	 * Address opened through WebsiteConnection by both the help button and the Help menu item.
	 */
	private String helpURL = "www.netviz.example/help"; // TOOLBAR
	private javax.swing.JTabbedPane subsets_arbeitsmappen;
	private javax.swing.JPanel subsets_panel;
	private ConnectorPropSelectionDialog connectorPropSelectDialog;

	/**
	 * Filter states saved by the filter-off toggle when pressed and read back when it is released.
	 */
	boolean isolatesFilterSelected;
	boolean authorFilterSelected;
	boolean keywordFilterSelected;
	/**
	 * Slider positions saved by the filter-off toggle before it drops both sliders to their
	 * minimum; they are restored on release.
	 */
	int authorMessagesSliderValue;
	int relationStrengthSliderValue;
    private JMenuItem exit_item;
    private JMenuItem help_item;
    private JMenuItem import_discourse_item;
    private JMenuItem load_discourse2_item;
    private JMenuItem load_discourse_item;
    private JMenuItem save_discourse_item;
    /**
     * Stored and returned through the CommetrixGui setters and getters; expiringDate is also shown
     * in the about dialog.
     */
    private long messagesLeft;
    private String expiringDate;

    //constructor
    public Client_Main_Gui() {

        // The order of the init calls matters. preInitGUI creates the config and controls that
        // later steps use, initComponents2 creates menu items that the listeners and setEnableTabs
        // reference, and initlogicComponents creates the lists and the progress object before any
        // listener can run.
        try {
            setUndecorated(false); // set true for no border window
            setResizable(true);

            try {
                // Set before any widget exists, so every component takes the system look and feel.
                // A failure is printed and the default look and feel stays.
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Creates the config, the splash screen and the data and flow controls before any
            // widget is built.
            preInitGUI();
            initComponents();

            // Adds the time animation controls, the clustering panel and the extra menu items,
            // such as fading and preferences, to the widgets built just before.
            initComponents2();
            initCockpitComponents();

            // Creates the author and keyword lists, the info panels and progress. removeDiscourse,
            // the filters and many listeners need them.
            initlogicComponents();

            // Listeners are attached only after every widget exists, so the value setting in
            // initComponents fires none of these handlers.
            initMenuListener();
            initLayoutPanelListener();
            initConfigurationPanelListener();
            initStructurePanelListener();
            initKontextPanelListener();
            initTimeAnimationPanelListener();
            initStatsPanelListener();
            initIconPanelListener();

            // Runs last: it disables the tabs, installs the default time visualisation, restores
            // the window position and closes the splash screen.
            postInitGUI();

        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageDialog md = new MessageDialog(this);
            md.showError("Could not initialize Commetrix!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates every widget and nests them into panels. Only placement, sizes, icons and initial
     * texts are set here, and no listeners are attached yet.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jMenuBar2 = new JMenuBar();
        jMenu2 = new JMenu();
        visualization_panel = new JPanel();
        visualization_start_panel = new JPanel();
        weak_node_checkbox = new JCheckBox();
        weak_tie_checkbox = new JCheckBox();
        picture = new JLabel();
        result_panel1 = new JPanel();
        dialog_label_panel = new JPanel();
        dialog_label = new JLabel();
        picture_panel = new JPanel();
        progressbar_panel = new JPanel();
        progressbar = new JProgressBar();
        cancel_progressbar_button = new JButton();
        progress_logo_panel = new JPanel();
        progress_logo_label = new JLabel();
        icon_panel = new JPanel();
        icon_sub11_panel = new JPanel();
        icon_group_one = new JPanel();
        import_discourse_button = new JButton();
        select_discourse_button = new JButton();
        save_configuration_button = new JButton();
        icon_group_two = new JPanel();
        node_button = new JToggleButton();
        select_discourse_button1 = new JButton();
        icon_group_three = new JPanel();
        node_label_button = new JToggleButton();
        edge_label_button = new JToggleButton();
        icon_group_four = new JPanel();
        reset_position_button = new JButton();
        update_prop_button = new JButton();
        export_button = new JButton();
        edit_discourse = new JButton();
        icon_group_five = new JPanel();
        cluster_button = new JToggleButton();
        freeze_button = new JToggleButton();
        filter_off_button = new JToggleButton();
        isolates_filter_button = new JToggleButton();
        icon_group_six = new JPanel();
        help_button = new JButton();
        icon_logo_panel = new JPanel();
        icon_logo_label = new JLabel();
        control_panel = new JPanel();
        arbeitsmappen_panel = new JTabbedPane();
        layout_panel = new JPanel();
        network_layout_panel = new JPanel();
        zoom_panel = new JPanel();
        zoom_sub1_panel = new JPanel();
        zoom_sub11_panel = new JPanel();
        zoomlevel_label = new JLabel();
        zoom_sub12_panel = new JPanel();
        zoomfactor_field = new JTextField();
        zoom_sub2_panel = new JPanel();
        zoomlevel_slider = new JSlider();
        group_distance_panel = new JPanel();
        group_distance_sub2_panel = new JPanel();
        group_distance_slider = new JSlider();
        group_distance_sub1_panel = new JPanel();
        group_distance_sub11_panel = new JPanel();
        group_distance_label = new JLabel();
        group_distance_sub12_panel = new JPanel();
        group_distance_textfield = new JTextField();
        group_distance_checkbox = new JCheckBox();
        layout_separator_panel1 = new JPanel();
        jSeparator1 = new JSeparator();
        layout_separator_panel2 = new JPanel();
        jSeparator2 = new JSeparator();
        edge_length_panel = new JPanel();
        edge_length_sub1_panel = new JPanel();
        edge_length_sub11_panel = new JPanel();
        edge_length_label = new JLabel();
        edge_length_sub12_panel = new JPanel();
        edge_length_textfield = new JTextField();
        edge_length_sub2_panel = new JPanel();
        edge_length_slider = new JSlider();
        layout_separator_panel3 = new JPanel();
        jSeparator3 = new JSeparator();
        viscosity_panel = new JPanel();
        viscosity_sub1_panel = new JPanel();
        viscosity_sub11_panel = new JPanel();
        viscosity_label = new JLabel();
        viscosity_sub12_panel = new JPanel();
        freeze_Layout_checkbox = new JCheckBox();
        max_node_movement_textfield = new JTextField();
        viscosity_sub2_panel = new JPanel();
        max_node_movement_slider = new JSlider();
        discourse_name_panel = new JPanel();
        discourse_n_sub1_panel = new JPanel();
        selected_discourse_label = new JLabel();
        discourse_n_sub2_panel = new JPanel();
        discourse_name_label = new JLabel();
        layout_separator_panel4 = new JPanel();
        jSeparator4 = new JSeparator();
        layout_separator_panel5 = new JPanel();
        jSeparator12 = new JSeparator();
        clustering_panel = new JPanel();
        clustering_sub1_panel = new JPanel();
        clustering_sub11_panel = new JPanel();
        clustering_label = new JLabel();
        clustering_sub12_panel = new JPanel();
        clustering_checkbox2 = new JCheckBox();
        clustering_sub2_panel = new JPanel();
        clustering_sub21_panel = new JPanel();
        clustering_sub22_panel = new JPanel();
        clustering_checkbox = new JCheckBox();
        clustering_textfield = new JTextField();
        clustering_sub3_panel = new JPanel();
        clustering_slider = new JSlider();
        clustering_sub4_panel = new JPanel();
        clustering_sub41_panel = new JPanel();
        clustering_refinement_label = new JLabel();
        clustering_sub42_panel = new JPanel();
        clustering_checkbox3 = new JCheckBox();
        clustering_sub1_panel2 = new JPanel();
        clustering_sub51_panel = new JPanel();
        clustering_sub52_panel = new JPanel();
        clustering_checkbox4 = new JCheckBox();
        configuration_panel = new JPanel();
        configuration_label_panel = new JPanel();
        node_label_panel = new JPanel();
        node_label_sub1_panel = new JPanel();
        node_label_sub11_panel = new JPanel();
        node_label_label = new JLabel();
        node_label_sub12_panel = new JPanel();
        node_label_combobox = new JComboBox<>();
        node_label_sub2_panel = new JPanel();
        node_label_sub21_panel = new JPanel();
        node_label_sub22_panel = new JPanel();
        label_prefix_checkbox = new JCheckBox();
        node_label_sub3_panel = new JPanel();
        node_label_sub31_panel = new JPanel();
        node_label_sub32_panel = new JPanel();
        node_label_checkbox = new JCheckBox();
        configuration_separator1_panel = new JPanel();
        jSeparator5 = new JSeparator();
        edge_label_panel = new JPanel();
        edge_label_sub1_panel = new JPanel();
        edge_label_sub11_panel = new JPanel();
        edge_label = new JLabel();
        edge_label_sub12_panel = new JPanel();
        edge_label_combobox = new JComboBox<>();
        edge_label_sub2_panel = new JPanel();
        edge_label_sub21_panel = new JPanel();
        edge_label_sub22_panel = new JPanel();
        edge_labels_checkbox = new JCheckBox();
        configuration_separator2_panel = new JPanel();
        jSeparator6 = new JSeparator();
        node_label_size_panel = new JPanel();
        node_label_size_sub1_panel = new JPanel();
        node_label_size_sub11_panel = new JPanel();
        node_label_size_label = new JLabel();
        node_label_size_sub12_panel = new JPanel();
        node_label_size_field = new JTextField();
        node_label_size_sub2_panel = new JPanel();
        node_label_size_slider = new JSlider();
        configuration_size_panel = new JPanel();
        node_size_represents_panel = new JPanel();
        node_size_represents_sub1_panel = new JPanel();
        node_size_represents_label = new JLabel();
        node_size_represents_sub2_panel = new JPanel();
        node_size_represents_combobox = new JComboBox<>();
        configuration_separator3_panel = new JPanel();
        jSeparator7 = new JSeparator();
        maximum_node_size_panel = new JPanel();
        maximum_node_size_sub1_panel = new JPanel();
        maximum_node_size_sub11_panel = new JPanel();
        maximum_node_size_label = new JLabel();
        maximum_node_size_sub12_panel = new JPanel();
        maximum_node_size_field = new JTextField();
        maximum_node_size_sub2_panel = new JPanel();
        maximum_node_size_slider = new JSlider();
        configuration_separator4_panel = new JPanel();
        jSeparator8 = new JSeparator();
        minimum_node_size_panel = new JPanel();
        minimum_node_size_sub1_panel = new JPanel();
        minimum_node_size__sub11_panel = new JPanel();
        minimum_node_size_label = new JLabel();
        minimum_node_size_sub12_panel = new JPanel();
        minimum_node_size_field = new JTextField();
        minimum_node_size_sub2_panel = new JPanel();
        minimum_node_size_slider = new JSlider();
        configuration_separator5_panel = new JPanel();
        jSeparator9 = new JSeparator();
        edge_length_modifier_panel = new JPanel();
        edge_length_modifier_sub1_panel = new JPanel();
        edge_length_m_sub11_panel = new JPanel();
        edge_length_represents_label = new JLabel();
        edge_length_m_sub12_panel = new JPanel();
        edge_length_combobox = new JComboBox<>();
        edge_length_modifier_sub2_panel = new JPanel();
        edge_length_m_sub21_panel = new JPanel();
        edge_length_m_sub22_panel = new JPanel();
        edge_length_checkbox = new JCheckBox();
        configuration_rings_panel = new JPanel();
        node_rings_panel = new JPanel();
        node_rings_sub1_panel = new JPanel();
        node_rings_sub11_panel = new JPanel();
        node_rings_label = new JLabel();
        node_rings_sub12_panel = new JPanel();
        node_rings_combobox = new JComboBox<>();
        node_rings_sub2_panel = new JPanel();
        node_rings_sub21_panel = new JPanel();
        node_rings_sub22_panel = new JPanel();
        node_rings_checkbox = new JCheckBox();
        configuration_color_panel = new JPanel();
        node_color_represents_panel = new JPanel();
        node_color_r_sub1_panel = new JPanel();
        node_color_represents_label = new JLabel();
        node_color_r_sub2_panel = new JPanel();
        node_color_represents_combobox = new JComboBox<>();
        edge_color_represents_panel = new JPanel();
        edge_color_r_sub1_panel = new JPanel();
        edge_color_represents_label = new JLabel();
        edge_color_r_sub2_panel = new JPanel();
        edge_color_represents_combobox = new JComboBox<>();
        subsets_panel = new JPanel();
        subsets_arbeitsmappen = new JTabbedPane();
        structure_panel = new JPanel();
        property_filter_panel = new JPanel();
        property_authorfilter_panel = new JPanel();
        prop_authorfilter_sub1_panel = new JPanel();
        prop_authorfilter_sub11_panel = new JPanel();
        prop_authorfilter_label = new JLabel();
        prop_authorfilter_sub12_panel = new JPanel();
        prop_authorfilter_field = new JTextField();
        prop_authorfilter_sub2_panel = new JPanel();
        authorfilter_slider = new JSlider();
        structure_separator_panel1 = new JPanel();
        jSeparator10 = new JSeparator();
        prop_relationfilter_panel = new JPanel();
        prop_relationfilter_sub1_panel = new JPanel();
        prop_relationfilter_sub11_panel = new JPanel();
        relationfilter_label = new JLabel();
        prop_relationfilter_sub12_panel = new JPanel();
        prop_relationfilter_field = new JTextField();
        prop_relationfilter_sub2_panel = new JPanel();
        relationfilter_slider = new JSlider();
        isolatesfilter_panel = new JPanel();
        isolatesfilter_checkbox = new JCheckBox();
        egofilter_panel = new JPanel();
        author_relationdepth_panel = new JPanel();
        author_relationdepth_sub2_panel = new JPanel();
        author_relation_depth_slider = new JSlider();
        author_relationdepth_sub1_panel = new JPanel();
        author_relationdepth_sub11_panel = new JPanel();
        author_relationdepth_label = new JLabel();
        author_relationdepth_sub12_panel = new JPanel();
        author_relationdepth_checkbox = new JCheckBox();
        author_relationdepth_textfield = new JTextField();
        structure_separator_panel2 = new JPanel();
        jSeparator11 = new JSeparator();
        neg_egofilter_checkbox = new JCheckBox();
        neg_egofilter_checkbox_panel = new JPanel();
        egofilter_combobox_panel = new JPanel();
        egofilter_button_sub1_panel = new JPanel();
        author_characteristic_label = new JLabel();
        egofilter_button_sub2_panel = new JPanel();
        author_characteristic_combobox = new JComboBox<>();
        authors_output_panel = new JPanel();
        authors_scrollpane = new JScrollPane();
        egofilter_button_panel = new JPanel();
        egofilter_button = new JButton();
        keywords_panel = new JPanel();
        kontext_checkbox_panel = new JPanel();
        kontext_checkbox_sub1_panel = new JPanel();
        kontext_checkbox_sub11_panel = new JPanel();
        kontext_checkbox_sub12_panel = new JPanel();
        keyword_filter_checkbox = new JCheckBox();
        kontext_checkbox_sub2_panel = new JPanel();
        kontext_button_sub21_panel = new JPanel();
        search_keywordfilter_field = new JTextField();
        kontext_button_sub22_panel = new JPanel();
        search_button = new JButton();
        kontext_separator1_panel = new JPanel();
        inkeywords_panel = new JPanel();
        in_keywords_scrollpane = new JScrollPane();
        outkeywords_panel = new JPanel();
        outkeywords_scrollpane = new JScrollPane();
        kontext_button_panel = new JPanel();
        keywordfilter_button = new JButton();
        time_animation_panel = new JPanel();
        node_panel = new JPanel();
        edge_panel = new JPanel();
        clustering_panel = new JPanel();
        stats_panel = new JPanel();
        discourse_information_panel = new JPanel();
        discourse_information_scrollpane = new JScrollPane();
        discourse_information_sub1_panel = new JPanel();
        author_information_panel = new JPanel();
        author_information_scrollpane = new JScrollPane();
        author_information_sub1_panel = new JPanel();
        stats_button_panel = new JPanel();
        update_properties_button = new JButton();
        other_panel = new JPanel();
        navigation_panel = new JPanel();
        menu_bar = new JMenuBar();
        file = new JMenu();
        import_discourse_item = new JMenuItem();
        delete_discourse_item = new JMenuItem();
        load_discourse2_item = new JMenuItem();
        speparator1_filemenu = new JSeparator();
        load_discourse_item = new JMenuItem();
        save_discourse_item = new JMenuItem();
        save_configuration_item = new JMenuItem();
        speparator2_filemenu = new JSeparator();
        export_item = new JMenuItem();
        separator3_filemenu = new JSeparator();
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
        subset_clustering_panel = new JPanel();

        jMenu2.setText("Menu");
        jMenuBar2.add(jMenu2);

        // The close box exits through the frame's default operation. Only the Exit menu item goes
        // through onExitingApplication, which saves the window position and ends the
        // visualisation.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // setEnableTabs and setEnableAllTabs overwrite this title once they run.
        setTitle("Commetrix - Client v1.1");
        setLocationByPlatform(true);
        setName("main_frame");
        visualization_panel.setLayout(new java.awt.BorderLayout());

        visualization_panel.setBackground(new Color(255, 255, 255));
        visualization_panel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        visualization_panel.setAutoscrolls(true);
        // Minimum and preferred size of the graph area; loadWindowPosition or centerDialog later
        // decide the frame size.
        visualization_panel.setMinimumSize(new java.awt.Dimension(682, 723));
        visualization_panel.setName("visualisation_panel");
        visualization_panel.setPreferredSize(new java.awt.Dimension(682, 723));
        visualization_start_panel.setLayout(new java.awt.BorderLayout());

        visualization_start_panel.setBackground(new Color(255, 255, 255));
        picture.setHorizontalAlignment(SwingConstants.CENTER);
        // Intro picture shown until the first discourse. setDiscourse() calls removeAll on
        // visualization_panel and puts the renderer component in its place.
        picture.setIcon(InputReader.getImageIconFromFile("client/pics/cx-intropage-notext.gif"));
        visualization_start_panel.add(picture, java.awt.BorderLayout.CENTER);

        visualization_panel.add(visualization_start_panel, java.awt.BorderLayout.CENTER);

        getContentPane().add(visualization_panel, java.awt.BorderLayout.CENTER);

        result_panel1.setLayout(new java.awt.BorderLayout());

        result_panel1.setBorder(new javax.swing.border.EtchedBorder());
        result_panel1.setAutoscrolls(true);
        result_panel1.setMinimumSize(new java.awt.Dimension(14, 30));
        result_panel1.setName("result_panel");
        result_panel1.setPreferredSize(new java.awt.Dimension(14, 30));
        dialog_label_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

        dialog_label_panel.setMinimumSize(new java.awt.Dimension(700, 25));
        dialog_label_panel.setPreferredSize(new java.awt.Dimension(700, 25));
        dialog_label.setFont(new java.awt.Font("Arial", 0, 10));
        // Status line text. UserInformation writes progress and result messages into this label.
        dialog_label.setText("Here you get the information");
        dialog_label_panel.add(dialog_label);

        result_panel1.add(dialog_label_panel, java.awt.BorderLayout.CENTER);

        picture_panel.setLayout(new java.awt.BorderLayout());

        picture_panel.setMinimumSize(new java.awt.Dimension(375, 25));
        picture_panel.setPreferredSize(new java.awt.Dimension(375, 25));
        progressbar_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

        progressbar_panel.setMinimumSize(new java.awt.Dimension(250, 25));
        progressbar_panel.setPreferredSize(new java.awt.Dimension(250, 25));
        // The bar and the cancel button next to it are hidden in initlogicComponents;
        // UserInformation controls them afterwards.
        progressbar.setMinimumSize(new java.awt.Dimension(150, 16));
        progressbar_panel.add(progressbar);

        cancel_progressbar_button.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 10));
        // Cancel stops worker threads and dialog selection threads; its listener is in
        // initIconPanelListener.
        cancel_progressbar_button.setText("Cancel");
        cancel_progressbar_button.setMaximumSize(new java.awt.Dimension(55, 18));
        cancel_progressbar_button.setMinimumSize(new java.awt.Dimension(55, 18));
        cancel_progressbar_button.setPreferredSize(new java.awt.Dimension(67, 18));
        progressbar_panel.add(cancel_progressbar_button);

        picture_panel.add(progressbar_panel, java.awt.BorderLayout.CENTER);

        progress_logo_label.setIcon(InputReader.getImageIconFromFile("client/pics/cmx-100-16-trans-v2.gif"));
        progress_logo_panel.add(progress_logo_label);

        picture_panel.add(progress_logo_panel, java.awt.BorderLayout.EAST);

        result_panel1.add(picture_panel, java.awt.BorderLayout.EAST);

        getContentPane().add(result_panel1, java.awt.BorderLayout.SOUTH);

        icon_panel.setLayout(new java.awt.BorderLayout());

        icon_panel.setBorder(new javax.swing.border.EtchedBorder());
        icon_panel.setAutoscrolls(true);
        icon_panel.setMinimumSize(new java.awt.Dimension(14, 30));
        icon_panel.setName("icon_panel");
        icon_panel.setPreferredSize(new java.awt.Dimension(14, 30));
        icon_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 4));

        // GridLayout(1, 0) puts the group's buttons in one row of equal cells, so the 57 pixel
        // width holds three 19 pixel buttons.
        icon_group_one.setLayout(new java.awt.GridLayout(1, 0));

        icon_group_one.setMinimumSize(new java.awt.Dimension(57, 19));
        icon_group_one.setPreferredSize(new java.awt.Dimension(57, 19));
        import_discourse_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/importdisc5grey.gif"));
        import_discourse_button.setToolTipText("Import Discourse");
        import_discourse_button.setMaximumSize(new java.awt.Dimension(19, 19));
        import_discourse_button.setMinimumSize(new java.awt.Dimension(19, 19));
        import_discourse_button.setPreferredSize(new java.awt.Dimension(19, 19));
        icon_group_one.add(import_discourse_button);

        select_discourse_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/selectdisc.gif"));
        select_discourse_button.setToolTipText("Select Discourse");
        select_discourse_button.setMaximumSize(new java.awt.Dimension(19, 19));
        select_discourse_button.setMinimumSize(new java.awt.Dimension(19, 19));
        select_discourse_button.setPreferredSize(new java.awt.Dimension(19, 19));
        icon_group_one.add(select_discourse_button);

        save_configuration_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/saveconfiguration3grey.gif"));
        save_configuration_button.setToolTipText("Safe Configuration");
        save_configuration_button.setMaximumSize(new java.awt.Dimension(19, 19));
        save_configuration_button.setMinimumSize(new java.awt.Dimension(19, 19));
        save_configuration_button.setPreferredSize(new java.awt.Dimension(19, 19));
        icon_group_one.add(save_configuration_button);

        icon_sub11_panel.add(icon_group_one);

        icon_group_two.setLayout(new java.awt.GridLayout(1, 0));

        icon_group_two.setMinimumSize(new java.awt.Dimension(38, 19));
        icon_group_two.setPreferredSize(new java.awt.Dimension(38, 19));
        node_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/node3dgrey.gif"));
        node_button.setToolTipText("3D Mode");
        node_button.setMaximumSize(new java.awt.Dimension(19, 19));
        node_button.setMinimumSize(new java.awt.Dimension(19, 19));
        node_button.setPreferredSize(new java.awt.Dimension(19, 19));
        // The selected icon shows while the toggle is pressed. A pressed node_button means 3D
        // mode, and its handler then sets the tooltip to offer 2D.
        node_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/node2d.gif"));
        icon_group_two.add(node_button);

        select_discourse_button1.setIcon(InputReader.getImageIconFromFile("client/pics/icons/timeview6grey.gif"));
        select_discourse_button1.setToolTipText("Time Animation");
        select_discourse_button1.setMaximumSize(new java.awt.Dimension(19, 19));
        select_discourse_button1.setMinimumSize(new java.awt.Dimension(19, 19));
        select_discourse_button1.setPreferredSize(new java.awt.Dimension(19, 19));
        icon_group_two.add(select_discourse_button1);

        icon_sub11_panel.add(icon_group_two);

        icon_group_three.setLayout(new java.awt.GridLayout(1, 0));

        node_label_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/labelongrey.gif"));
        node_label_button.setToolTipText("Show Node Labels");
        node_label_button.setMaximumSize(new java.awt.Dimension(19, 19));
        node_label_button.setMinimumSize(new java.awt.Dimension(19, 19));
        node_label_button.setPreferredSize(new java.awt.Dimension(19, 19));
        // While pressed, the button shows the other icon, and its handler sets a tooltip offering
        // to hide the labels.
        node_label_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/labeloffgrey.gif"));
        icon_group_three.add(node_label_button);

        edge_label_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/edgelabelson.gif"));
        edge_label_button.setToolTipText("Show Edge Labels");
        edge_label_button.setMinimumSize(new java.awt.Dimension(19, 19));
        edge_label_button.setPreferredSize(new java.awt.Dimension(19, 19));
        edge_label_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/edgelabelsoff.gif"));
        icon_group_three.add(edge_label_button);

        icon_sub11_panel.add(icon_group_three);

        icon_group_four.setLayout(new java.awt.GridLayout(1, 0));

        icon_group_four.setMinimumSize(new java.awt.Dimension(76, 19));
        icon_group_four.setPreferredSize(new java.awt.Dimension(76, 19));
        reset_position_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/reset_positiongrey1.gif"));
        reset_position_button.setToolTipText("Reset Position");
        reset_position_button.setMaximumSize(new java.awt.Dimension(19, 19));
        reset_position_button.setMinimumSize(new java.awt.Dimension(19, 19));
        reset_position_button.setPreferredSize(new java.awt.Dimension(19, 19));
        icon_group_four.add(reset_position_button);

        update_prop_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/updateproperties2grey.gif"));
        update_prop_button.setToolTipText("Update Properties");
        update_prop_button.setMaximumSize(new java.awt.Dimension(19, 19));
        update_prop_button.setMinimumSize(new java.awt.Dimension(19, 19));
        update_prop_button.setPreferredSize(new java.awt.Dimension(19, 19));
        icon_group_four.add(update_prop_button);

        // setEnableTabs and setEnableAllTabs always disable this button; only the export menu
        // toggle enables it.
        export_button.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 8));
        export_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/export_discourse.gif"));
        export_button.setToolTipText("Export Discourse ");
        icon_group_four.add(export_button);

        edit_discourse.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 8));
        edit_discourse.setIcon(InputReader.getImageIconFromFile("client/pics/icons/discdescr1.gif"));
        edit_discourse.setToolTipText("Show discourse discription ");
        icon_group_four.add(edit_discourse);

        icon_sub11_panel.add(icon_group_four);

        icon_group_five.setLayout(new java.awt.GridLayout(1, 0));

        icon_group_five.setMinimumSize(new java.awt.Dimension(76, 19));
        icon_group_five.setPreferredSize(new java.awt.Dimension(76, 19));
        // While pressed, the selected icon shows, and enableClustering sets the tooltip to offer
        // disabling.
        cluster_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/clusteron.gif")); // NOI18N
        cluster_button.setToolTipText("Enable Clustering");
        cluster_button.setMinimumSize(new java.awt.Dimension(19, 19));
        cluster_button.setPreferredSize(new java.awt.Dimension(19, 19));
        cluster_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/clusterioff.gif")); // NOI18N
        icon_group_five.add(cluster_button);

        freeze_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/freezenodesgrey2.gif"));
        freeze_button.setToolTipText("Freeze Layout");
        freeze_button.setMaximumSize(new java.awt.Dimension(19, 19));
        freeze_button.setMinimumSize(new java.awt.Dimension(19, 19));
        freeze_button.setPreferredSize(new java.awt.Dimension(19, 19));
        freeze_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/unfreezenodesgrey.gif"));
        icon_group_five.add(freeze_button);

        // Pressing it stores the active filters and switches them off; releasing it restores them,
        // as handled in initIconPanelListener.
        filter_off_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/filteroff2grey.gif"));
        filter_off_button.setToolTipText("Filter Off");
        filter_off_button.setMaximumSize(new java.awt.Dimension(19, 19));
        filter_off_button.setMinimumSize(new java.awt.Dimension(19, 19));
        filter_off_button.setPreferredSize(new java.awt.Dimension(19, 19));
        filter_off_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/filteron2grey.gif"));
        icon_group_five.add(filter_off_button);

        isolates_filter_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/showisolates.gif")); // NOI18N
        isolates_filter_button.setToolTipText("Isolates Filter On");
        isolates_filter_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/hideisolates.gif")); // NOI18N
        icon_group_five.add(isolates_filter_button);

        icon_sub11_panel.add(icon_group_five);

        icon_group_six.setLayout(new java.awt.GridLayout(1, 0));

        icon_group_six.setMinimumSize(new java.awt.Dimension(19, 19));
        icon_group_six.setPreferredSize(new java.awt.Dimension(19, 19));
        help_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/helpgrey.gif"));
        help_button.setToolTipText("Help");
        help_button.setMaximumSize(new java.awt.Dimension(19, 19));
        help_button.setMinimumSize(new java.awt.Dimension(19, 19));
        help_button.setPreferredSize(new java.awt.Dimension(19, 19));
        icon_group_six.add(help_button);

        icon_sub11_panel.add(icon_group_six);

        icon_panel.add(icon_sub11_panel, java.awt.BorderLayout.CENTER);

        icon_logo_label.setIcon(InputReader.getImageIconFromFile("client/pics/icons/commetrixicon-pic_small.gif"));
        icon_logo_panel.add(icon_logo_label);

        icon_panel.add(icon_logo_panel, java.awt.BorderLayout.EAST);

        // The icon toolbar goes into the NORTH region of the frame's content pane.
        getContentPane().add(icon_panel, java.awt.BorderLayout.NORTH);

        control_panel.setLayout(new java.awt.BorderLayout());

        control_panel.setMinimumSize(new java.awt.Dimension(342, 723));
        control_panel.setPreferredSize(new java.awt.Dimension(342, 723));
        arbeitsmappen_panel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        arbeitsmappen_panel.setAutoscrolls(true);
        arbeitsmappen_panel.setMinimumSize(new java.awt.Dimension(342, 723));
        arbeitsmappen_panel.setName("Control_panel");
        arbeitsmappen_panel.setPreferredSize(new java.awt.Dimension(342, 723));
        layout_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));

        layout_panel.setAutoscrolls(true);
        // setEnabled(false) on a JPanel does not disable the components inside it, so the sliders
        // and checkboxes in this tab stay usable.
        layout_panel.setEnabled(false);
        layout_panel.setMinimumSize(new java.awt.Dimension(343, 723));
        layout_panel.setPreferredSize(new java.awt.Dimension(343, 723));
        network_layout_panel.setLayout(new java.awt.GridBagLayout());

        network_layout_panel.setBorder(new TitledBorder("Network Layout"));
        network_layout_panel.setMinimumSize(new java.awt.Dimension(333, 430));
        network_layout_panel.setPreferredSize(new java.awt.Dimension(333, 455));
        zoom_panel.setLayout(new java.awt.GridBagLayout());

        zoom_panel.setMinimumSize(new java.awt.Dimension(320, 55));
        zoom_panel.setPreferredSize(new java.awt.Dimension(320, 55));
        zoom_sub1_panel.setLayout(new java.awt.GridBagLayout());

        zoom_sub1_panel.setMinimumSize(new java.awt.Dimension(320, 25));
        zoom_sub1_panel.setPreferredSize(new java.awt.Dimension(320, 25));
        zoom_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        zoom_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        zoom_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        zoomlevel_label.setText("Zoom Level: ");
        zoom_sub11_panel.add(zoomlevel_label);

        zoom_sub1_panel.add(zoom_sub11_panel, new java.awt.GridBagConstraints());

        zoom_sub12_panel.setLayout(new java.awt.BorderLayout());

        zoom_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        zoom_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        zoomfactor_field.setEditable(false);
        zoomfactor_field.setText("1");
        zoomfactor_field.setMinimumSize(new java.awt.Dimension(35, 20));
        zoomfactor_field.setPreferredSize(new java.awt.Dimension(35, 20));
        zoom_sub12_panel.add(zoomfactor_field, java.awt.BorderLayout.WEST);

        zoom_sub1_panel.add(zoom_sub12_panel, new java.awt.GridBagConstraints());

        // A fresh GridBagConstraints before each add resets every field to its default, so
        // settings such as anchor or gridwidth from the previous add do not carry over.
        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        zoom_panel.add(zoom_sub1_panel, gridBagConstraints);

        zoom_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        zoom_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        zoom_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        // Initial range only; setBasicGraphicsPanel later sets the minimum to 6 and the maximum to
        // the renderer's zoom maximum.
        zoomlevel_slider.setMinimum(5);
        zoomlevel_slider.setValue(5);
        zoomlevel_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        zoom_sub2_panel.add(zoomlevel_slider);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        zoom_panel.add(zoom_sub2_panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // Rows of network_layout_panel from the top: discourse name at 0, separator at 1, zoom at
        // 2, separator at 3, group distance at 4, separator at 5, edge length at 6, separator at
        // 7, viscosity at 8, separator at 9 and clustering at 10.
        network_layout_panel.add(zoom_panel, gridBagConstraints);

        group_distance_panel.setLayout(new java.awt.GridBagLayout());

        group_distance_panel.setMinimumSize(new java.awt.Dimension(320, 55));
        group_distance_panel.setPreferredSize(new java.awt.Dimension(320, 55));
        group_distance_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        group_distance_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        group_distance_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        group_distance_slider.setMinimum(1);
        group_distance_slider.setValue(1);
        group_distance_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        group_distance_sub2_panel.add(group_distance_slider);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        group_distance_panel.add(group_distance_sub2_panel, gridBagConstraints);

        group_distance_sub1_panel.setLayout(new java.awt.GridBagLayout());

        group_distance_sub1_panel.setMinimumSize(new java.awt.Dimension(320, 25));
        group_distance_sub1_panel.setPreferredSize(new java.awt.Dimension(320, 25));
        group_distance_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        group_distance_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        group_distance_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        group_distance_label.setText("Group Distance: ");
        group_distance_sub11_panel.add(group_distance_label);

        group_distance_sub1_panel.add(group_distance_sub11_panel, new java.awt.GridBagConstraints());

        group_distance_sub12_panel.setLayout(new java.awt.BorderLayout());

        group_distance_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        group_distance_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // Read-only mirror; the group distance slider's listener writes each new value into it.
        group_distance_textfield.setEditable(false);
        group_distance_textfield.setText("1");
        group_distance_textfield.setMinimumSize(new java.awt.Dimension(35, 20));
        group_distance_textfield.setPreferredSize(new java.awt.Dimension(35, 20));
        group_distance_sub12_panel.add(group_distance_textfield, java.awt.BorderLayout.WEST);

        // Turns the repulsion radius on or off in the layout and enables the group distance slider
        // to match.
        group_distance_checkbox.setText("Group Distance");
        group_distance_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        group_distance_sub12_panel.add(group_distance_checkbox, java.awt.BorderLayout.EAST);

        group_distance_sub1_panel.add(group_distance_sub12_panel, new java.awt.GridBagConstraints());

        group_distance_panel.add(group_distance_sub1_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        network_layout_panel.add(group_distance_panel, gridBagConstraints);

        layout_separator_panel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));

        layout_separator_panel1.setMinimumSize(new java.awt.Dimension(320, 10));
        layout_separator_panel1.setPreferredSize(new java.awt.Dimension(320, 10));
        jSeparator1.setMinimumSize(new java.awt.Dimension(320, 2));
        jSeparator1.setPreferredSize(new java.awt.Dimension(320, 2));
        layout_separator_panel1.add(jSeparator1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        network_layout_panel.add(layout_separator_panel1, gridBagConstraints);

        layout_separator_panel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));

        layout_separator_panel2.setMinimumSize(new java.awt.Dimension(320, 10));
        layout_separator_panel2.setPreferredSize(new java.awt.Dimension(320, 10));
        jSeparator2.setMinimumSize(new java.awt.Dimension(320, 2));
        jSeparator2.setPreferredSize(new java.awt.Dimension(320, 2));
        layout_separator_panel2.add(jSeparator2);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        network_layout_panel.add(layout_separator_panel2, gridBagConstraints);

        edge_length_panel.setLayout(new java.awt.GridBagLayout());

        edge_length_panel.setMinimumSize(new java.awt.Dimension(320, 55));
        edge_length_panel.setPreferredSize(new java.awt.Dimension(320, 55));
        edge_length_sub1_panel.setLayout(new java.awt.GridBagLayout());

        edge_length_sub1_panel.setMinimumSize(new java.awt.Dimension(320, 25));
        edge_length_sub1_panel.setPreferredSize(new java.awt.Dimension(320, 25));
        edge_length_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        edge_length_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        edge_length_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        edge_length_label.setText("Edge Length: ");
        edge_length_sub11_panel.add(edge_length_label);

        edge_length_sub1_panel.add(edge_length_sub11_panel, new java.awt.GridBagConstraints());

        edge_length_sub12_panel.setLayout(new java.awt.BorderLayout());

        edge_length_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        edge_length_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        edge_length_textfield.setEditable(false);
        // Read-only mirror of edge_length_slider, updated by its change listener.
        edge_length_textfield.setText("1");
        edge_length_textfield.setMinimumSize(new java.awt.Dimension(35, 20));
        edge_length_textfield.setPreferredSize(new java.awt.Dimension(35, 20));
        edge_length_sub12_panel.add(edge_length_textfield, java.awt.BorderLayout.WEST);

        edge_length_sub1_panel.add(edge_length_sub12_panel, new java.awt.GridBagConstraints());

        edge_length_panel.add(edge_length_sub1_panel, new java.awt.GridBagConstraints());

        edge_length_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        edge_length_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        edge_length_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        edge_length_slider.setMinimum(1);
        edge_length_slider.setValue(1);
        edge_length_slider.setMinimumSize(new java.awt.Dimension(300, 24));
        edge_length_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        edge_length_sub2_panel.add(edge_length_slider);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        edge_length_panel.add(edge_length_sub2_panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        network_layout_panel.add(edge_length_panel, gridBagConstraints);

        layout_separator_panel3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));

        layout_separator_panel3.setMinimumSize(new java.awt.Dimension(320, 10));
        layout_separator_panel3.setPreferredSize(new java.awt.Dimension(320, 10));
        jSeparator3.setMinimumSize(new java.awt.Dimension(320, 2));
        jSeparator3.setPreferredSize(new java.awt.Dimension(320, 2));
        layout_separator_panel3.add(jSeparator3);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        network_layout_panel.add(layout_separator_panel3, gridBagConstraints);

        viscosity_panel.setLayout(new java.awt.GridBagLayout());

        viscosity_panel.setMinimumSize(new java.awt.Dimension(320, 55));
        viscosity_panel.setPreferredSize(new java.awt.Dimension(320, 55));
        viscosity_sub1_panel.setLayout(new java.awt.GridBagLayout());

        viscosity_sub1_panel.setMinimumSize(new java.awt.Dimension(320, 25));
        viscosity_sub1_panel.setPreferredSize(new java.awt.Dimension(320, 25));
        viscosity_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        viscosity_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        viscosity_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        viscosity_label.setText("Viscosity:");
        viscosity_sub11_panel.add(viscosity_label);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        viscosity_sub1_panel.add(viscosity_sub11_panel, gridBagConstraints);

        viscosity_sub12_panel.setLayout(new java.awt.BorderLayout());

        viscosity_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        viscosity_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // Checkbox twin of freeze_button; its handler freezes or unfreezes the layout and sets the
        // button to match.
        freeze_Layout_checkbox.setText("Freeze Layout");
        freeze_Layout_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
        freeze_Layout_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        viscosity_sub12_panel.add(freeze_Layout_checkbox, java.awt.BorderLayout.EAST);

        // Read-only mirror of max_node_movement_slider, updated by its change listener.
        max_node_movement_textfield.setEditable(false);
        max_node_movement_textfield.setText("1");
        max_node_movement_textfield.setMinimumSize(new java.awt.Dimension(35, 20));
        max_node_movement_textfield.setPreferredSize(new java.awt.Dimension(35, 20));
        viscosity_sub12_panel.add(max_node_movement_textfield, java.awt.BorderLayout.WEST);

        viscosity_sub1_panel.add(viscosity_sub12_panel, new java.awt.GridBagConstraints());

        viscosity_panel.add(viscosity_sub1_panel, new java.awt.GridBagConstraints());

        viscosity_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        viscosity_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        viscosity_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        // Sets the layout's maximum temperature through max_node_movement_sliderStateChanged;
        // clustering forces it to 100.
        max_node_movement_slider.setMinimum(1);
        max_node_movement_slider.setValue(1);
        max_node_movement_slider.setMinimumSize(new java.awt.Dimension(300, 24));
        max_node_movement_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        viscosity_sub2_panel.add(max_node_movement_slider);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        viscosity_panel.add(viscosity_sub2_panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        network_layout_panel.add(viscosity_panel, gridBagConstraints);

        discourse_name_panel.setLayout(new java.awt.GridBagLayout());

        discourse_name_panel.setMinimumSize(new java.awt.Dimension(320, 25));
        discourse_name_panel.setPreferredSize(new java.awt.Dimension(320, 25));
        discourse_n_sub1_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        discourse_n_sub1_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        discourse_n_sub1_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        selected_discourse_label.setText("Selected Discourse: ");
        discourse_n_sub1_panel.add(selected_discourse_label);

        discourse_name_panel.add(discourse_n_sub1_panel, new java.awt.GridBagConstraints());

        discourse_n_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        discourse_n_sub2_panel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        discourse_n_sub2_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        discourse_n_sub2_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // Replaced by the discourse name whenever either setDiscourse overload receives a non-null
        // discourse.
        discourse_name_label.setText("< none >");
        discourse_n_sub2_panel.add(discourse_name_label);

        discourse_name_panel.add(discourse_n_sub2_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        network_layout_panel.add(discourse_name_panel, gridBagConstraints);

        layout_separator_panel4.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));

        layout_separator_panel4.setMinimumSize(new java.awt.Dimension(320, 10));
        layout_separator_panel4.setPreferredSize(new java.awt.Dimension(320, 10));
        jSeparator4.setMinimumSize(new java.awt.Dimension(320, 2));
        jSeparator4.setPreferredSize(new java.awt.Dimension(320, 2));
        layout_separator_panel4.add(jSeparator4);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        network_layout_panel.add(layout_separator_panel4, gridBagConstraints);

        layout_separator_panel5.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));

        layout_separator_panel5.setMinimumSize(new java.awt.Dimension(320, 10));
        layout_separator_panel5.setPreferredSize(new java.awt.Dimension(320, 10));
        jSeparator12.setMinimumSize(new java.awt.Dimension(320, 2));
        jSeparator12.setPreferredSize(new java.awt.Dimension(320, 2));
        layout_separator_panel5.add(jSeparator12);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        network_layout_panel.add(layout_separator_panel5, gridBagConstraints);

        clustering_panel.setLayout(new java.awt.GridBagLayout());

        clustering_sub1_panel.setLayout(new java.awt.GridBagLayout());

        clustering_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        clustering_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        clustering_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        clustering_label.setText("Clustering: ");
        clustering_sub11_panel.add(clustering_label);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        clustering_sub1_panel.add(clustering_sub11_panel, gridBagConstraints);

        clustering_sub12_panel.setLayout(new BorderLayout());

        clustering_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        clustering_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // Disabled in setBasicLayoutPanel and enabled by enableClustering, so edges can be shown
        // only while clustering is on.
        clustering_checkbox2.setText("Show Edges: ");
        clustering_checkbox2.setHorizontalAlignment(SwingConstants.RIGHT);
        clustering_checkbox2.setHorizontalTextPosition(SwingConstants.LEFT);
        clustering_sub12_panel.add(clustering_checkbox2, BorderLayout.EAST);

        clustering_sub1_panel.add(clustering_sub12_panel, new java.awt.GridBagConstraints());

        clustering_panel.add(clustering_sub1_panel, new java.awt.GridBagConstraints());

        clustering_sub2_panel.setLayout(new java.awt.GridBagLayout());

        clustering_sub21_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        clustering_sub21_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        clustering_sub21_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        clustering_sub2_panel.add(clustering_sub21_panel, gridBagConstraints);

        clustering_sub22_panel.setLayout(new BorderLayout());

        clustering_sub22_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        clustering_sub22_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // Its listener first syncs cluster_button through enableClustering or disableClustering,
        // then runs clusteringOnOff.
        clustering_checkbox.setText("Enable Cluster ");
        clustering_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
        clustering_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        clustering_sub22_panel.add(clustering_checkbox, java.awt.BorderLayout.EAST);

        clustering_textfield.setEditable(false);
        // Read-only mirror of clustering_slider; the tooltip describes the value as the amount of
        // keyword overlap.
        clustering_textfield.setText("1");
        clustering_textfield.setToolTipText("amount of Keyword Overlap");
        clustering_textfield.setMinimumSize(new java.awt.Dimension(35, 20));
        clustering_textfield.setPreferredSize(new java.awt.Dimension(35, 20));
        clustering_sub22_panel.add(clustering_textfield, java.awt.BorderLayout.WEST);

        clustering_sub2_panel.add(clustering_sub22_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        clustering_panel.add(clustering_sub2_panel, gridBagConstraints);

        clustering_sub3_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        clustering_sub3_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        clustering_sub3_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        clustering_slider.setMinimum(1);
        clustering_slider.setValue(1);
        clustering_slider.setMinimumSize(new java.awt.Dimension(300, 24));
        clustering_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        clustering_sub3_panel.add(clustering_slider);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        clustering_panel.add(clustering_sub3_panel, gridBagConstraints);

        clustering_sub4_panel.setLayout(new java.awt.GridBagLayout());

        clustering_sub41_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        clustering_sub41_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        clustering_sub41_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        clustering_refinement_label.setText("Clustering Refinement:");
        clustering_sub41_panel.add(clustering_refinement_label);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        clustering_sub4_panel.add(clustering_sub41_panel, gridBagConstraints);

        clustering_sub42_panel.setLayout(new BorderLayout());

        clustering_sub42_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        clustering_sub42_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // Enabled only while clustering is on; its handler rebuilds the clustering when it is
        // switched off.
        clustering_checkbox3.setText("Enable Cluster Selection:");
        clustering_checkbox3.setHorizontalAlignment(SwingConstants.RIGHT);
        clustering_checkbox3.setHorizontalTextPosition(SwingConstants.LEFT);
        clustering_sub42_panel.add(clustering_checkbox3, java.awt.BorderLayout.EAST);

        clustering_sub4_panel.add(clustering_sub42_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        clustering_panel.add(clustering_sub4_panel, gridBagConstraints);

        clustering_sub1_panel2.setLayout(new java.awt.GridBagLayout());

        clustering_sub51_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        clustering_sub51_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        clustering_sub51_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        clustering_sub1_panel2.add(clustering_sub51_panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        clustering_panel.add(clustering_sub1_panel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        network_layout_panel.add(clustering_panel, gridBagConstraints);

        layout_panel.add(network_layout_panel);

        // First tab of the control column: the network layout settings.
        arbeitsmappen_panel.addTab("Layout", layout_panel);

        configuration_panel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 3, 0));

        configuration_panel.setAutoscrolls(true);
        configuration_panel.setEnabled(false);
        configuration_label_panel.setLayout(new java.awt.GridBagLayout());

        configuration_label_panel.setBorder(new TitledBorder("Label"));
        configuration_label_panel.setMinimumSize(new java.awt.Dimension(333, 205));
        configuration_label_panel.setPreferredSize(new java.awt.Dimension(333, 205));
        node_label_panel.setLayout(new java.awt.GridBagLayout());

        node_label_panel.setMinimumSize(new java.awt.Dimension(320, 70));
        node_label_panel.setPreferredSize(new java.awt.Dimension(320, 70));
        node_label_sub1_panel.setLayout(new java.awt.GridBagLayout());

        node_label_sub1_panel.setMinimumSize(new java.awt.Dimension(320, 28));
        node_label_sub1_panel.setPreferredSize(new java.awt.Dimension(320, 28));
        node_label_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        node_label_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        node_label_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        node_label_label.setText("Node Label: ");
        node_label_sub11_panel.add(node_label_label);

        node_label_sub1_panel.add(node_label_sub11_panel, new java.awt.GridBagConstraints());

        node_label_sub12_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 3));

        node_label_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        node_label_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        // Combo box sizes are fixed so the label and combo box each take half of the 320 pixel
        // row.
        node_label_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        node_label_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        node_label_sub12_panel.add(node_label_combobox);

        node_label_sub1_panel.add(node_label_sub12_panel, new java.awt.GridBagConstraints());

        node_label_panel.add(node_label_sub1_panel, new java.awt.GridBagConstraints());

        node_label_sub2_panel.setLayout(new java.awt.GridBagLayout());

        node_label_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 20));
        node_label_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 20));
        node_label_sub21_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        node_label_sub21_panel.setMinimumSize(new java.awt.Dimension(160, 20));
        node_label_sub21_panel.setPreferredSize(new java.awt.Dimension(160, 20));
        node_label_sub2_panel.add(node_label_sub21_panel, new java.awt.GridBagConstraints());

        node_label_sub22_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

        node_label_sub22_panel.setMinimumSize(new java.awt.Dimension(160, 20));
        node_label_sub22_panel.setPreferredSize(new java.awt.Dimension(160, 20));
        // Its handler passes the state to the graph's setLabelPrefix and redraws.
        label_prefix_checkbox.setText("Label Prefix");
        label_prefix_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
        label_prefix_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        node_label_sub22_panel.add(label_prefix_checkbox);

        node_label_sub2_panel.add(node_label_sub22_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        node_label_panel.add(node_label_sub2_panel, gridBagConstraints);

        node_label_sub3_panel.setLayout(new java.awt.GridBagLayout());

        node_label_sub3_panel.setMinimumSize(new java.awt.Dimension(320, 20));
        node_label_sub3_panel.setPreferredSize(new java.awt.Dimension(320, 20));
        node_label_sub31_panel.setMinimumSize(new java.awt.Dimension(160, 20));
        node_label_sub31_panel.setPreferredSize(new java.awt.Dimension(160, 20));
        node_label_sub3_panel.add(node_label_sub31_panel, new java.awt.GridBagConstraints());

        node_label_sub32_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

        node_label_sub32_panel.setMinimumSize(new java.awt.Dimension(160, 20));
        node_label_sub32_panel.setPreferredSize(new java.awt.Dimension(160, 20));
        // Checkbox twin of node_label_button; node_label_checkboxActionPerformed keeps both in
        // step.
        node_label_checkbox.setText("Show Node Labels");
        node_label_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
        node_label_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        node_label_sub32_panel.add(node_label_checkbox);

        node_label_sub3_panel.add(node_label_sub32_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        node_label_panel.add(node_label_sub3_panel, gridBagConstraints);

        configuration_label_panel.add(node_label_panel, new java.awt.GridBagConstraints());

        configuration_separator1_panel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 1, 1));

        configuration_separator1_panel.setMinimumSize(new java.awt.Dimension(320, 5));
        configuration_separator1_panel.setPreferredSize(new java.awt.Dimension(320, 5));
        jSeparator5.setMinimumSize(new java.awt.Dimension(320, 2));
        jSeparator5.setPreferredSize(new java.awt.Dimension(320, 2));
        configuration_separator1_panel.add(jSeparator5);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        configuration_label_panel.add(configuration_separator1_panel, gridBagConstraints);

        edge_label_panel.setLayout(new java.awt.GridBagLayout());

        edge_label_panel.setMinimumSize(new java.awt.Dimension(320, 50));
        edge_label_panel.setPreferredSize(new java.awt.Dimension(320, 50));
        edge_label_sub1_panel.setLayout(new java.awt.GridBagLayout());

        edge_label_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        edge_label_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        edge_label_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        edge_label.setText("Edge Label: ");
        edge_label_sub11_panel.add(edge_label);

        edge_label_sub1_panel.add(edge_label_sub11_panel, new java.awt.GridBagConstraints());

        edge_label_sub12_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));

        edge_label_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        edge_label_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        edge_label_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        edge_label_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        edge_label_sub12_panel.add(edge_label_combobox);

        edge_label_sub1_panel.add(edge_label_sub12_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        edge_label_panel.add(edge_label_sub1_panel, gridBagConstraints);

        edge_label_sub2_panel.setLayout(new java.awt.GridBagLayout());

        edge_label_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 20));
        edge_label_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 20));
        edge_label_sub21_panel.setMinimumSize(new java.awt.Dimension(160, 20));
        edge_label_sub21_panel.setPreferredSize(new java.awt.Dimension(160, 20));
        edge_label_sub2_panel.add(edge_label_sub21_panel, new java.awt.GridBagConstraints());

        edge_label_sub22_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

        edge_label_sub22_panel.setMinimumSize(new java.awt.Dimension(160, 20));
        edge_label_sub22_panel.setPreferredSize(new java.awt.Dimension(160, 20));
        // Checkbox twin of edge_label_button; edge_labels_checkboxActionPerformed keeps both in
        // step.
        edge_labels_checkbox.setText("Show Edge Labels");
        edge_labels_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
        edge_labels_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        edge_label_sub22_panel.add(edge_labels_checkbox);

        edge_label_sub2_panel.add(edge_label_sub22_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        edge_label_panel.add(edge_label_sub2_panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        configuration_label_panel.add(edge_label_panel, gridBagConstraints);

        configuration_separator2_panel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 1, 1));

        configuration_separator2_panel.setMinimumSize(new java.awt.Dimension(320, 5));
        configuration_separator2_panel.setPreferredSize(new java.awt.Dimension(320, 5));
        jSeparator6.setMinimumSize(new java.awt.Dimension(320, 2));
        jSeparator6.setPreferredSize(new java.awt.Dimension(320, 2));
        configuration_separator2_panel.add(jSeparator6);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        configuration_label_panel.add(configuration_separator2_panel, gridBagConstraints);

        node_label_size_panel.setLayout(new java.awt.GridBagLayout());

        node_label_size_sub1_panel.setLayout(new java.awt.GridBagLayout());

        node_label_size_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        node_label_size_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        node_label_size_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        node_label_size_label.setText("Label Size: ");
        node_label_size_sub11_panel.add(node_label_size_label);

        node_label_size_sub1_panel.add(node_label_size_sub11_panel, new java.awt.GridBagConstraints());

        node_label_size_sub12_panel.setLayout(new java.awt.BorderLayout());

        node_label_size_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        node_label_size_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        node_label_size_field.setEditable(false);
        // A JSlider built with no arguments has the range 0 to 100 and the value 50, and
        // setMinimum(1) below leaves 50, so this text starts equal to the slider.
        node_label_size_field.setText("50");
        node_label_size_field.setMinimumSize(new java.awt.Dimension(30, 20));
        node_label_size_field.setPreferredSize(new java.awt.Dimension(30, 20));
        node_label_size_sub12_panel.add(node_label_size_field, java.awt.BorderLayout.WEST);

        node_label_size_sub1_panel.add(node_label_size_sub12_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        node_label_size_panel.add(node_label_size_sub1_panel, gridBagConstraints);

        node_label_size_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));

        node_label_size_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 26));
        node_label_size_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 26));
        // Enabled only while node or edge labels are shown; the renderer takes the size only after
        // the user releases the knob.
        node_label_size_slider.setMinimum(1);
        node_label_size_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        node_label_size_sub2_panel.add(node_label_size_slider);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        node_label_size_panel.add(node_label_size_sub2_panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        configuration_label_panel.add(node_label_size_panel, gridBagConstraints);

        configuration_panel.add(configuration_label_panel);

        configuration_size_panel.setLayout(new java.awt.GridBagLayout());

        // Size section of the Configuration tab: node size property, maximum and minimum node size
        // and edge length property.
        configuration_size_panel.setBorder(new TitledBorder("Size "));
        configuration_size_panel.setMinimumSize(new java.awt.Dimension(333, 220));
        configuration_size_panel.setPreferredSize(new java.awt.Dimension(333, 220));
        node_size_represents_panel.setLayout(new java.awt.GridBagLayout());

        node_size_represents_sub1_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        node_size_represents_sub1_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        node_size_represents_sub1_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        node_size_represents_label.setText("Node Size represents: ");
        node_size_represents_sub1_panel.add(node_size_represents_label);

        node_size_represents_panel.add(node_size_represents_sub1_panel, new java.awt.GridBagConstraints());

        node_size_represents_sub2_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));

        node_size_represents_sub2_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        node_size_represents_sub2_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        node_size_represents_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        node_size_represents_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        node_size_represents_sub2_panel.add(node_size_represents_combobox);

        node_size_represents_panel.add(node_size_represents_sub2_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        configuration_size_panel.add(node_size_represents_panel, gridBagConstraints);

        configuration_separator3_panel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 5, 1));

        configuration_separator3_panel.setMinimumSize(new java.awt.Dimension(320, 5));
        configuration_separator3_panel.setPreferredSize(new java.awt.Dimension(320, 5));
        jSeparator7.setMinimumSize(new java.awt.Dimension(320, 2));
        jSeparator7.setPreferredSize(new java.awt.Dimension(320, 2));
        configuration_separator3_panel.add(jSeparator7);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        configuration_size_panel.add(configuration_separator3_panel, gridBagConstraints);

        maximum_node_size_panel.setLayout(new java.awt.GridBagLayout());

        maximum_node_size_sub1_panel.setLayout(new java.awt.GridBagLayout());

        maximum_node_size_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        maximum_node_size_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        maximum_node_size_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        maximum_node_size_label.setText("Maximum Node Size: ");
        maximum_node_size_sub11_panel.add(maximum_node_size_label);

        maximum_node_size_sub1_panel.add(maximum_node_size_sub11_panel, new java.awt.GridBagConstraints());

        maximum_node_size_sub12_panel.setLayout(new java.awt.BorderLayout());

        maximum_node_size_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        maximum_node_size_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        maximum_node_size_field.setEditable(false);
        maximum_node_size_field.setText("50");
        maximum_node_size_field.setMinimumSize(new java.awt.Dimension(30, 20));
        maximum_node_size_field.setPreferredSize(new java.awt.Dimension(30, 20));
        maximum_node_size_sub12_panel.add(maximum_node_size_field, java.awt.BorderLayout.WEST);

        maximum_node_size_sub1_panel.add(maximum_node_size_sub12_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        maximum_node_size_panel.add(maximum_node_size_sub1_panel, gridBagConstraints);

        maximum_node_size_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));

        maximum_node_size_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 26));
        maximum_node_size_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 26));
        // The renderer's setMaxNodeSize is called on each change; setBasicGraphicsPanel takes the
        // range from the renderer.
        maximum_node_size_slider.setMinimum(1);
        maximum_node_size_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        maximum_node_size_sub2_panel.add(maximum_node_size_slider);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        maximum_node_size_panel.add(maximum_node_size_sub2_panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        configuration_size_panel.add(maximum_node_size_panel, gridBagConstraints);

        configuration_separator4_panel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 5, 1));

        configuration_separator4_panel.setMinimumSize(new java.awt.Dimension(320, 5));
        configuration_separator4_panel.setPreferredSize(new java.awt.Dimension(320, 5));
        jSeparator8.setMinimumSize(new java.awt.Dimension(320, 2));
        jSeparator8.setPreferredSize(new java.awt.Dimension(320, 2));
        configuration_separator4_panel.add(jSeparator8);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        configuration_size_panel.add(configuration_separator4_panel, gridBagConstraints);

        minimum_node_size_panel.setLayout(new java.awt.GridBagLayout());

        minimum_node_size_sub1_panel.setLayout(new java.awt.GridBagLayout());

        minimum_node_size__sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        minimum_node_size__sub11_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        minimum_node_size__sub11_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        minimum_node_size_label.setText("Minimum Node Size: ");
        minimum_node_size__sub11_panel.add(minimum_node_size_label);

        minimum_node_size_sub1_panel.add(minimum_node_size__sub11_panel, new java.awt.GridBagConstraints());

        minimum_node_size_sub12_panel.setLayout(new java.awt.BorderLayout());

        minimum_node_size_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        minimum_node_size_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        minimum_node_size_field.setEditable(false);
        minimum_node_size_field.setText("50");
        minimum_node_size_field.setMinimumSize(new java.awt.Dimension(30, 20));
        minimum_node_size_field.setPreferredSize(new java.awt.Dimension(30, 20));
        minimum_node_size_sub12_panel.add(minimum_node_size_field, java.awt.BorderLayout.WEST);

        minimum_node_size_sub1_panel.add(minimum_node_size_sub12_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        minimum_node_size_panel.add(minimum_node_size_sub1_panel, gridBagConstraints);

        minimum_node_size_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));

        minimum_node_size_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 26));
        minimum_node_size_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 26));
        // The renderer's setMinNodeSize is called on each change; setBasicGraphicsPanel takes the
        // range from the renderer.
        minimum_node_size_slider.setMinimum(1);
        minimum_node_size_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        minimum_node_size_sub2_panel.add(minimum_node_size_slider);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        minimum_node_size_panel.add(minimum_node_size_sub2_panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        configuration_size_panel.add(minimum_node_size_panel, gridBagConstraints);

        configuration_separator5_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));

        configuration_separator5_panel.setMinimumSize(new java.awt.Dimension(320, 5));
        configuration_separator5_panel.setPreferredSize(new java.awt.Dimension(320, 5));
        jSeparator9.setMinimumSize(new java.awt.Dimension(320, 2));
        jSeparator9.setPreferredSize(new java.awt.Dimension(320, 2));
        configuration_separator5_panel.add(jSeparator9);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        configuration_size_panel.add(configuration_separator5_panel, gridBagConstraints);

        edge_length_modifier_panel.setLayout(new java.awt.GridBagLayout());

        edge_length_modifier_sub1_panel.setLayout(new java.awt.GridBagLayout());

        edge_length_modifier_sub1_panel.setMinimumSize(new java.awt.Dimension(320, 28));
        edge_length_modifier_sub1_panel.setPreferredSize(new java.awt.Dimension(320, 28));
        edge_length_m_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        edge_length_m_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        edge_length_m_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        edge_length_represents_label.setText("Edge Length represents:");
        edge_length_m_sub11_panel.add(edge_length_represents_label);

        edge_length_modifier_sub1_panel.add(edge_length_m_sub11_panel, new java.awt.GridBagConstraints());

        edge_length_m_sub12_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));

        edge_length_m_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        edge_length_m_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        edge_length_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        edge_length_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        edge_length_m_sub12_panel.add(edge_length_combobox);

        edge_length_modifier_sub1_panel.add(edge_length_m_sub12_panel, new java.awt.GridBagConstraints());

        edge_length_modifier_panel.add(edge_length_modifier_sub1_panel, new java.awt.GridBagConstraints());

        edge_length_modifier_sub2_panel.setLayout(new java.awt.GridBagLayout());

        edge_length_m_sub21_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));

        edge_length_m_sub21_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        edge_length_m_sub21_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        edge_length_modifier_sub2_panel.add(edge_length_m_sub21_panel, new java.awt.GridBagConstraints());

        edge_length_m_sub22_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 1));

        edge_length_m_sub22_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        edge_length_m_sub22_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // Starts selected, matching setBasicLayoutPanel, which selects it again for every new
        // layout.
        edge_length_checkbox.setSelected(true);
        edge_length_checkbox.setText("Proportional Edge Length");
        edge_length_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
        edge_length_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        edge_length_m_sub22_panel.add(edge_length_checkbox);

        edge_length_modifier_sub2_panel.add(edge_length_m_sub22_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        edge_length_modifier_panel.add(edge_length_modifier_sub2_panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        configuration_size_panel.add(edge_length_modifier_panel, gridBagConstraints);

        configuration_panel.add(configuration_size_panel);

        configuration_rings_panel.setLayout(new java.awt.GridBagLayout());

        configuration_rings_panel.setBorder(new TitledBorder("Rings "));
        configuration_rings_panel.setMinimumSize(new java.awt.Dimension(330, 75));
        configuration_rings_panel.setPreferredSize(new java.awt.Dimension(330, 75));
        node_rings_panel.setLayout(new java.awt.GridBagLayout());

        node_rings_sub1_panel.setLayout(new java.awt.GridBagLayout());

        node_rings_sub1_panel.setMinimumSize(new java.awt.Dimension(320, 28));
        node_rings_sub1_panel.setPreferredSize(new java.awt.Dimension(320, 28));
        node_rings_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        node_rings_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        node_rings_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        node_rings_label.setText("Node Rings represents: ");
        node_rings_sub11_panel.add(node_rings_label);

        node_rings_sub1_panel.add(node_rings_sub11_panel, new java.awt.GridBagConstraints());

        node_rings_sub12_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 3));

        node_rings_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        node_rings_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        node_rings_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        node_rings_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        node_rings_sub12_panel.add(node_rings_combobox);

        node_rings_sub1_panel.add(node_rings_sub12_panel, new java.awt.GridBagConstraints());

        node_rings_panel.add(node_rings_sub1_panel, new java.awt.GridBagConstraints());

        node_rings_sub2_panel.setLayout(new java.awt.GridBagLayout());

        node_rings_sub21_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));

        node_rings_sub21_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        node_rings_sub21_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        node_rings_sub2_panel.add(node_rings_sub21_panel, new java.awt.GridBagConstraints());

        node_rings_sub22_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 1));

        node_rings_sub22_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        node_rings_sub22_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        node_rings_checkbox.setText("Show Node Rings: ");
        node_rings_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
        node_rings_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        node_rings_sub22_panel.add(node_rings_checkbox);

        node_rings_sub2_panel.add(node_rings_sub22_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        node_rings_panel.add(node_rings_sub2_panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        configuration_rings_panel.add(node_rings_panel, gridBagConstraints);

        configuration_panel.add(configuration_rings_panel);

        configuration_color_panel.setLayout(new java.awt.GridBagLayout());

        configuration_color_panel.setBorder(new TitledBorder("Color "));
        configuration_color_panel.setMinimumSize(new java.awt.Dimension(330, 80));
        configuration_color_panel.setPreferredSize(new java.awt.Dimension(330, 80));
        node_color_represents_panel.setLayout(new java.awt.GridBagLayout());

        node_color_r_sub1_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        node_color_r_sub1_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        node_color_r_sub1_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        node_color_represents_label.setText("Node Color represents: ");
        node_color_r_sub1_panel.add(node_color_represents_label);

        node_color_represents_panel.add(node_color_r_sub1_panel, new java.awt.GridBagConstraints());

        node_color_r_sub2_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 1));

        node_color_r_sub2_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        node_color_r_sub2_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        node_color_represents_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        node_color_represents_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        node_color_r_sub2_panel.add(node_color_represents_combobox);

        node_color_represents_panel.add(node_color_r_sub2_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        configuration_color_panel.add(node_color_represents_panel, gridBagConstraints);

        edge_color_represents_panel.setLayout(new java.awt.GridBagLayout());

        edge_color_r_sub1_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        edge_color_r_sub1_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        edge_color_r_sub1_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        edge_color_represents_label.setText("Edge Color represents: ");
        edge_color_r_sub1_panel.add(edge_color_represents_label);

        edge_color_represents_panel.add(edge_color_r_sub1_panel, new java.awt.GridBagConstraints());

        edge_color_r_sub2_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 1));

        edge_color_r_sub2_panel.setMinimumSize(new java.awt.Dimension(160, 28));
        edge_color_r_sub2_panel.setPreferredSize(new java.awt.Dimension(160, 28));
        edge_color_represents_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        edge_color_represents_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        edge_color_r_sub2_panel.add(edge_color_represents_combobox);

        edge_color_represents_panel.add(edge_color_r_sub2_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        configuration_color_panel.add(edge_color_represents_panel, gridBagConstraints);

        configuration_panel.add(configuration_color_panel);

        // Second tab of the control column: labels, sizes, rings and colours.
        arbeitsmappen_panel.addTab("Configuration", configuration_panel);

        subsets_panel.setLayout(new java.awt.BorderLayout());

        subsets_panel.setAutoscrolls(true);
        subsets_panel.setEnabled(false);
        structure_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));

        property_filter_panel.setBorder(new TitledBorder("Property Filter"));
        property_filter_panel.setMinimumSize(new java.awt.Dimension(330, 155));
        property_filter_panel.setPreferredSize(new java.awt.Dimension(330, 155));
        property_authorfilter_panel.setLayout(new java.awt.GridBagLayout());

        prop_authorfilter_sub1_panel.setLayout(new java.awt.GridBagLayout());

        prop_authorfilter_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        prop_authorfilter_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        prop_authorfilter_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        prop_authorfilter_label.setText("Author Messages Filter:");
        prop_authorfilter_sub11_panel.add(prop_authorfilter_label);

        prop_authorfilter_sub1_panel.add(prop_authorfilter_sub11_panel, new java.awt.GridBagConstraints());

        prop_authorfilter_sub12_panel.setLayout(new java.awt.BorderLayout());

        prop_authorfilter_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        prop_authorfilter_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // Read-only mirror of authorfilter_slider, written by its listener and by
        // authorFilterEvent.
        prop_authorfilter_field.setEditable(false);
        prop_authorfilter_field.setText("50");
        prop_authorfilter_field.setToolTipText("Minimum messages send by an author");
        prop_authorfilter_field.setMinimumSize(new java.awt.Dimension(30, 20));
        prop_authorfilter_field.setPreferredSize(new java.awt.Dimension(30, 20));
        prop_authorfilter_sub12_panel.add(prop_authorfilter_field, java.awt.BorderLayout.WEST);

        // Changes the weak node argument of the author messages filter; its listener reruns
        // authorFilterEvent.
        weak_node_checkbox.setText("Weak Node Filter");
        weak_node_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        prop_authorfilter_sub12_panel.add(weak_node_checkbox, java.awt.BorderLayout.EAST);

        prop_authorfilter_sub1_panel.add(prop_authorfilter_sub12_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        property_authorfilter_panel.add(prop_authorfilter_sub1_panel, gridBagConstraints);

        prop_authorfilter_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        prop_authorfilter_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        prop_authorfilter_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        authorfilter_slider.setMinimum(1);
        authorfilter_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        prop_authorfilter_sub2_panel.add(authorfilter_slider);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        property_authorfilter_panel.add(prop_authorfilter_sub2_panel, gridBagConstraints);

        property_filter_panel.add(property_authorfilter_panel);

        structure_separator_panel1.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 5, 1));

        structure_separator_panel1.setMinimumSize(new java.awt.Dimension(320, 5));
        structure_separator_panel1.setPreferredSize(new java.awt.Dimension(320, 5));
        jSeparator10.setMinimumSize(new java.awt.Dimension(320, 2));
        jSeparator10.setPreferredSize(new java.awt.Dimension(320, 2));
        structure_separator_panel1.add(jSeparator10);

        property_filter_panel.add(structure_separator_panel1);

        prop_relationfilter_panel.setLayout(new java.awt.GridBagLayout());

        prop_relationfilter_panel.setLayout(new java.awt.GridBagLayout());

        prop_relationfilter_sub1_panel.setLayout(new java.awt.GridBagLayout());

        prop_relationfilter_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        prop_relationfilter_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        prop_relationfilter_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        relationfilter_label.setText("Relation Strength Filter: ");
        prop_relationfilter_sub11_panel.add(relationfilter_label);

        prop_relationfilter_sub1_panel.add(prop_relationfilter_sub11_panel, new java.awt.GridBagConstraints());

        prop_relationfilter_sub12_panel.setLayout(new java.awt.BorderLayout());

        prop_relationfilter_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        prop_relationfilter_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // Read-only mirror of relationfilter_slider, updated by its listener.
        prop_relationfilter_field.setEditable(false);
        prop_relationfilter_field.setText("50");
        prop_relationfilter_field.setToolTipText("Minimum contacts per relation");
        prop_relationfilter_field.setMinimumSize(new java.awt.Dimension(30, 20));
        prop_relationfilter_field.setPreferredSize(new java.awt.Dimension(30, 20));
        prop_relationfilter_sub12_panel.add(prop_relationfilter_field, java.awt.BorderLayout.WEST);

        // Its listener moves the relation slider to the minimum and then reapplies the relation
        // filter with the new weak tie flag.
        weak_tie_checkbox.setText("Weak Tie Filter");
        weak_tie_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        prop_relationfilter_sub12_panel.add(weak_tie_checkbox, java.awt.BorderLayout.EAST);

        prop_relationfilter_sub1_panel.add(prop_relationfilter_sub12_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        prop_relationfilter_panel.add(prop_relationfilter_sub1_panel, gridBagConstraints);

        prop_relationfilter_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        prop_relationfilter_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        prop_relationfilter_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        relationfilter_slider.setMinimum(1);
        relationfilter_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        prop_relationfilter_sub2_panel.add(relationfilter_slider);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        prop_relationfilter_panel.add(prop_relationfilter_sub2_panel, gridBagConstraints);

        property_filter_panel.add(prop_relationfilter_panel);

        structure_panel.add(property_filter_panel);

        isolatesfilter_panel.setLayout(new java.awt.BorderLayout());

        isolatesfilter_panel.setBorder(new TitledBorder("Isolates Filter"));
        isolatesfilter_panel.setMinimumSize(new java.awt.Dimension(330, 45));
        isolatesfilter_panel.setPreferredSize(new java.awt.Dimension(330, 45));
        // Checkbox twin of isolates_filter_button; its listener applies the filter and then syncs
        // the button and tooltip.
        isolatesfilter_checkbox.setText("Enable Isolates Filter");
        isolatesfilter_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        isolatesfilter_panel.add(isolatesfilter_checkbox, java.awt.BorderLayout.EAST);

        structure_panel.add(isolatesfilter_panel);

        egofilter_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));

        egofilter_panel.setBorder(BorderFactory.createTitledBorder("Ego Filter"));
        egofilter_panel.setMinimumSize(new java.awt.Dimension(330, 380));
        egofilter_panel.setPreferredSize(new java.awt.Dimension(330, 380));
        author_relationdepth_panel.setLayout(new java.awt.GridBagLayout());

        author_relationdepth_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        author_relationdepth_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        author_relationdepth_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        author_relation_depth_slider.setMinimum(1);
        author_relation_depth_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        author_relationdepth_sub2_panel.add(author_relation_depth_slider);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        author_relationdepth_panel.add(author_relationdepth_sub2_panel, gridBagConstraints);

        author_relationdepth_sub1_panel.setLayout(new java.awt.GridBagLayout());

        author_relationdepth_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        author_relationdepth_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        author_relationdepth_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        author_relationdepth_label.setText("Author Relation Depth: ");
        author_relationdepth_sub11_panel.add(author_relationdepth_label);

        author_relationdepth_sub1_panel.add(author_relationdepth_sub11_panel, new java.awt.GridBagConstraints());

        author_relationdepth_sub12_panel.setLayout(new java.awt.BorderLayout());

        author_relationdepth_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        author_relationdepth_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        author_relationdepth_checkbox.setText("Enable Author Filter");
        author_relationdepth_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
        author_relationdepth_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        author_relationdepth_sub12_panel.add(author_relationdepth_checkbox, java.awt.BorderLayout.EAST);

        author_relationdepth_textfield.setEditable(false);
        // Overwritten with the depth value once the depth slider changes.
        author_relationdepth_textfield.setText("111");
        author_relationdepth_textfield.setMinimumSize(new java.awt.Dimension(30, 20));
        author_relationdepth_textfield.setPreferredSize(new java.awt.Dimension(30, 20));
        author_relationdepth_sub12_panel.add(author_relationdepth_textfield, java.awt.BorderLayout.WEST);

        author_relationdepth_sub1_panel.add(author_relationdepth_sub12_panel, new java.awt.GridBagConstraints());

        author_relationdepth_panel.add(author_relationdepth_sub1_panel, new java.awt.GridBagConstraints());

        egofilter_panel.add(author_relationdepth_panel);

        structure_separator_panel2.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 5, 1));

        structure_separator_panel2.setMinimumSize(new java.awt.Dimension(320, 5));
        structure_separator_panel2.setPreferredSize(new java.awt.Dimension(320, 5));
        jSeparator11.setMinimumSize(new java.awt.Dimension(320, 2));
        jSeparator11.setPreferredSize(new java.awt.Dimension(320, 2));
        structure_separator_panel2.add(jSeparator11);

        egofilter_panel.add(structure_separator_panel2);

        egofilter_combobox_panel.setLayout(new java.awt.GridBagLayout());

        egofilter_combobox_panel.setMinimumSize(new java.awt.Dimension(330, 30));
        egofilter_combobox_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        egofilter_button_sub1_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

        egofilter_button_sub1_panel.setMinimumSize(new java.awt.Dimension(160, 27));
        egofilter_button_sub1_panel.setPreferredSize(new java.awt.Dimension(160, 27));
        author_characteristic_label.setText("Author Attribute: ");
        egofilter_button_sub1_panel.add(author_characteristic_label);

        egofilter_combobox_panel.add(egofilter_button_sub1_panel, new java.awt.GridBagConstraints());

        egofilter_button_sub2_panel.setMinimumSize(new java.awt.Dimension(160, 27));
        egofilter_button_sub2_panel.setPreferredSize(new java.awt.Dimension(160, 27));
        author_characteristic_combobox.setMinimumSize(new java.awt.Dimension(150, 22));
        author_characteristic_combobox.setPreferredSize(new java.awt.Dimension(150, 22));
        egofilter_button_sub2_panel.add(author_characteristic_combobox);

        egofilter_combobox_panel.add(egofilter_button_sub2_panel, new java.awt.GridBagConstraints());

        egofilter_panel.add(egofilter_combobox_panel);

        neg_egofilter_checkbox_panel.setLayout(new java.awt.BorderLayout());

        neg_egofilter_checkbox_panel.setMinimumSize(new java.awt.Dimension(320, 20));
        neg_egofilter_checkbox_panel.setPreferredSize(new java.awt.Dimension(320, 20));
        // The text describes a negative ego view; the state goes to changeEgoViewSetting as its
        // third argument.
        neg_egofilter_checkbox.setText("Enable Negative Egoview Filter");
        neg_egofilter_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        neg_egofilter_checkbox.setMaximumSize(new java.awt.Dimension(125, 20));
        neg_egofilter_checkbox.setMinimumSize(new java.awt.Dimension(125, 20));
        neg_egofilter_checkbox_panel.add(neg_egofilter_checkbox, java.awt.BorderLayout.EAST);

        egofilter_panel.add(neg_egofilter_checkbox_panel);

        authors_output_panel.setLayout(new java.awt.GridLayout(1, 0));

        authors_output_panel.setBorder(BorderFactory.createTitledBorder("Authors"));
        authors_output_panel.setMinimumSize(new java.awt.Dimension(320, 100));
        authors_output_panel.setPreferredSize(new java.awt.Dimension(320, 205));
        // Empty until initlogicComponents puts authorFilterList into this scroll pane.
        authors_output_panel.add(authors_scrollpane);

        egofilter_panel.add(authors_output_panel);

        egofilter_button_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        egofilter_button_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        // Disabled until the ego view checkbox is selected; it reapplies the ego view with the
        // current settings.
        egofilter_button.setText("Apply Filter ");
        egofilter_button_panel.add(egofilter_button);

        egofilter_panel.add(egofilter_button_panel);

        structure_panel.add(egofilter_panel);

        subsets_arbeitsmappen.addTab("Structure", structure_panel);

        keywords_panel.setLayout(new java.awt.BorderLayout());

        keywords_panel.setMinimumSize(new java.awt.Dimension(330, 615));
        keywords_panel.setPreferredSize(new java.awt.Dimension(330, 615));
        kontext_checkbox_panel.setLayout(new java.awt.GridBagLayout());

        kontext_checkbox_panel.setMinimumSize(new java.awt.Dimension(320, 70));
        kontext_checkbox_panel.setPreferredSize(new java.awt.Dimension(320, 70));
        kontext_checkbox_sub1_panel.setLayout(new java.awt.GridBagLayout());

        kontext_checkbox_sub1_panel.setMinimumSize(new java.awt.Dimension(333, 30));
        kontext_checkbox_sub1_panel.setPreferredSize(new java.awt.Dimension(333, 30));
        kontext_checkbox_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

        kontext_checkbox_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 30));
        kontext_checkbox_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 30));
        kontext_checkbox_sub1_panel.add(kontext_checkbox_sub11_panel, new java.awt.GridBagConstraints());

        kontext_checkbox_sub12_panel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        kontext_checkbox_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 30));
        kontext_checkbox_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 30));
        // Enables the in and out keyword lists and switches the discourse keyword filter between
        // both-lists and off.
        keyword_filter_checkbox.setText("Keyword Filter");
        keyword_filter_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        kontext_checkbox_sub12_panel.add(keyword_filter_checkbox);

        kontext_checkbox_sub1_panel.add(kontext_checkbox_sub12_panel, new java.awt.GridBagConstraints());

        kontext_checkbox_panel.add(kontext_checkbox_sub1_panel, new java.awt.GridBagConstraints());

        kontext_checkbox_sub2_panel.setLayout(new java.awt.GridBagLayout());

        kontext_checkbox_sub2_panel.setMinimumSize(new java.awt.Dimension(333, 30));
        kontext_checkbox_sub2_panel.setPreferredSize(new java.awt.Dimension(333, 30));
        kontext_button_sub21_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 8, 5));

        kontext_button_sub21_panel.setMinimumSize(new java.awt.Dimension(160, 30));
        kontext_button_sub21_panel.setPreferredSize(new java.awt.Dimension(160, 30));
        search_keywordfilter_field.setMinimumSize(new java.awt.Dimension(140, 25));
        search_keywordfilter_field.setPreferredSize(new java.awt.Dimension(140, 25));
        kontext_button_sub21_panel.add(search_keywordfilter_field);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        kontext_checkbox_sub2_panel.add(kontext_button_sub21_panel, gridBagConstraints);

        kontext_button_sub22_panel.setMinimumSize(new java.awt.Dimension(160, 30));
        kontext_button_sub22_panel.setPreferredSize(new java.awt.Dimension(160, 30));
        // setEnableTabs and setEnableAllTabs always disable this button and the search field next
        // to it.
        search_button.setText(" Search ");
        kontext_button_sub22_panel.add(search_button);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        kontext_checkbox_sub2_panel.add(kontext_button_sub22_panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        kontext_checkbox_panel.add(kontext_checkbox_sub2_panel, gridBagConstraints);

        kontext_separator1_panel.setMinimumSize(new java.awt.Dimension(330, 10));
        kontext_separator1_panel.setPreferredSize(new java.awt.Dimension(330, 10));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        kontext_checkbox_panel.add(kontext_separator1_panel, gridBagConstraints);

        keywords_panel.add(kontext_checkbox_panel, java.awt.BorderLayout.NORTH);

        inkeywords_panel.setLayout(new java.awt.GridLayout(1, 0));

        inkeywords_panel.setBorder(new TitledBorder("In Keywords"));
        inkeywords_panel.setMinimumSize(new java.awt.Dimension(163, 36));
        inkeywords_panel.setPreferredSize(new java.awt.Dimension(163, 36));
        // Empty until initlogicComponents puts inKeywordList into it; the out keywords pane gets
        // outList in the same way.
        in_keywords_scrollpane.setPreferredSize(new java.awt.Dimension(150, 515));
        inkeywords_panel.add(in_keywords_scrollpane);

        keywords_panel.add(inkeywords_panel, java.awt.BorderLayout.WEST);

        outkeywords_panel.setLayout(new java.awt.GridLayout(1, 0));

        outkeywords_panel.setBorder(new TitledBorder("Out Keywords"));
        outkeywords_panel.setMinimumSize(new java.awt.Dimension(163, 36));
        outkeywords_panel.setPreferredSize(new java.awt.Dimension(163, 36));
        outkeywords_scrollpane.setPreferredSize(new java.awt.Dimension(150, 515));
        outkeywords_panel.add(outkeywords_scrollpane);

        keywords_panel.add(outkeywords_panel, java.awt.BorderLayout.EAST);

        kontext_button_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        // Enabled only while the keyword filter checkbox is selected; its listener applies the
        // selected lists and refreshes the info panels.
        keywordfilter_button.setText("Apply Filter ");
        kontext_button_panel.add(keywordfilter_button);

        keywords_panel.add(kontext_button_panel, java.awt.BorderLayout.SOUTH);

        subsets_arbeitsmappen.addTab("Keywords", keywords_panel);

        // The tab's content is added in initComponents2: a help panel for the time visualisation
        // control and the start, pause and stop buttons.
        subsets_arbeitsmappen.addTab("Time Animation", time_animation_panel);

        node_panel.setMinimumSize(new java.awt.Dimension(362, 1010));
        node_panel.setPreferredSize(new java.awt.Dimension(362, 1010));
        subsets_arbeitsmappen.addTab("Nodes", node_panel);

        subset_clustering_panel.setMinimumSize(new java.awt.Dimension(362, 1010));
        subset_clustering_panel.setPreferredSize(new java.awt.Dimension(362, 1010));
        // SubsetClusteringPanel builds its contents into this panel in initComponents2 and is
        // initialised with dataControl for each discourse.
        subsets_arbeitsmappen.addTab("Clustering", subset_clustering_panel);

        subsets_panel.add(subsets_arbeitsmappen, java.awt.BorderLayout.CENTER);

        arbeitsmappen_panel.addTab("Subsets", subsets_panel);

        stats_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));

        stats_panel.setAutoscrolls(true);
        discourse_information_panel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 0, 0));
        discourse_information_panel.setBorder(new TitledBorder("Discourse Information"));

        discourse_information_panel.setMinimumSize(new java.awt.Dimension(333, 285));
        discourse_information_panel.setPreferredSize(new java.awt.Dimension(333, 285));
        discourse_information_scrollpane.setPreferredSize(new java.awt.Dimension(320, 260));
        // initlogicComponents later replaces this viewport view with
        // discourse_information_panel_sub1; the author scroll pane gets the same treatment.
        discourse_information_scrollpane.setViewportView(discourse_information_sub1_panel);

        discourse_information_panel.add(discourse_information_scrollpane);

        stats_panel.add(discourse_information_panel);

        author_information_panel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 0, 0));
        author_information_panel.setBorder(new TitledBorder("Author Information"));

        author_information_panel.setMinimumSize(new java.awt.Dimension(333, 285));
        author_information_panel.setPreferredSize(new java.awt.Dimension(333, 285));
        author_information_scrollpane.setPreferredSize(new java.awt.Dimension(320, 260));
        author_information_scrollpane.setViewportView(author_information_sub1_panel);

        author_information_panel.add(author_information_scrollpane);

        stats_panel.add(author_information_panel);

        stats_button_panel.setMinimumSize(new java.awt.Dimension(333, 30));
        stats_button_panel.setPreferredSize(new java.awt.Dimension(333, 30));
        // Starts updatePropertiesActionPerformed on a worker thread, like the toolbar update
        // button.
        update_properties_button.setText("Update Properties");
        stats_button_panel.add(update_properties_button);

        stats_panel.add(stats_button_panel);

        arbeitsmappen_panel.addTab("Stats", stats_panel);

        other_panel.setAutoscrolls(true);
        navigation_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));

        // Holds the renderer's control component, which changeVis and initVis put here for each
        // renderer.
        navigation_panel.setBorder(new TitledBorder("2D / 3D Modus"));
        navigation_panel.setMinimumSize(new java.awt.Dimension(333, 300));
        navigation_panel.setPreferredSize(new java.awt.Dimension(333, 300));
        other_panel.add(navigation_panel);

        arbeitsmappen_panel.addTab("Other", other_panel);

        control_panel.add(arbeitsmappen_panel, java.awt.BorderLayout.WEST);

        // The control column goes into the WEST region of the content pane.
        getContentPane().add(control_panel, java.awt.BorderLayout.WEST);

        menu_bar.setName("menu_bar");
        file.setText("File");
        import_discourse_item.setText("Import Discourse");
        file.add(import_discourse_item);

        delete_discourse_item.setText("Delete Discourse");
        file.add(delete_discourse_item);

        // Opens the server selection dialog on a worker thread after disabling the window.
        load_discourse2_item.setText("Load Discourse from DB");
        file.add(load_discourse2_item);

        file.add(speparator1_filemenu);

        load_discourse_item.setText("Load Discourse");
        file.add(load_discourse_item);

        save_discourse_item.setText("Save Discourse");
        file.add(save_discourse_item);

        save_configuration_item.setText("Save Configuration");
        file.add(save_configuration_item);

        file.add(speparator2_filemenu);

        // Toggles exportOn; the text flips between Activate and Inactivate Export.
        export_item.setText("Activate Export");
        file.add(export_item);

        file.add(separator3_filemenu);

        exit_item.setText("Exit");
        file.add(exit_item);

        menu_bar.add(file);

        edit.setText("Edit ");
        edit_discourse_item.setText("Discourse Description");
        edit.add(edit_discourse_item);

        menu_bar.add(edit);

        visualization.setText("Visualization");
        FR_2D_item.setText("2D Mode");
        visualization.add(FR_2D_item);

        Lin_Log_item.setText("2D Lin Log Mode ");
        visualization.add(Lin_Log_item);

        FR_java_3D_item.setText("3D Mode");
        visualization.add(FR_java_3D_item);

        FR_simple_3D_item.setText("3D Simulator");
        visualization.add(FR_simple_3D_item);

        menu_bar.add(visualization);

        view.setText("View");
        view.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                viewActionPerformed(evt);
            }
        });

        author_table_item.setText("Author Table");
        view.add(author_table_item);

        relation_tables_item.setText("Relation Table");
        view.add(relation_tables_item);

        view.add(Separator1_viewmenu);

        message_table_viewmenu.setText("Message Table");
        view.add(message_table_viewmenu);

        menu_bar.add(view);

        help.setText("Help");
        help_item.setText("Help ");
        help.add(help_item);

        about.setText("About Commetrix");
        help.add(about);

        menu_bar.add(help);

        // Only menu_bar is installed as the frame's menu bar.
        setJMenuBar(menu_bar);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 1024 by 768 frame on the screen; on a 1920 by 1080 screen the origin is (448,
        // 156). loadWindowPosition later replaces these bounds.
        setBounds((screenSize.width-1024)/2, (screenSize.height-768)/2, 1024, 768);

    }


    private void viewActionPerformed(java.awt.event.ActionEvent evt) {
    }

    
    /**
     * Adds what initComponents does not create: the window icon, the time animation controls, the
     * clustering panel and further menu items.
     */
    private void initComponents2() {
        setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));

        time_animation_help_panel = new JPanel();
        time_animation_control_panel = new JPanel();
        time_animation_button_panel = new JPanel();
        time_animation_start_button = new JButton();
        time_animation_stop_button = new JButton();
        time_animation_pause_button = new JToggleButton();

        time_animation_control_panel.setLayout(new java.awt.GridBagLayout());
        time_animation_control_panel.setBorder(new javax.swing.border.TitledBorder("Time Animation Control "));
        time_animation_control_panel.setMinimumSize(new java.awt.Dimension(330, 70));
        time_animation_control_panel.setPreferredSize(new java.awt.Dimension(330, 70));
        // The play, pause and stop buttons sit in one centred row with 20 pixel gaps.
        time_animation_button_panel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 20, 1));
        time_animation_button_panel.setMinimumSize(new java.awt.Dimension(320, 35));
        time_animation_button_panel.setPreferredSize(new java.awt.Dimension(320, 35));
        time_animation_start_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/play.gif"));
        time_animation_button_panel.add(time_animation_start_button);
        time_animation_pause_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/pause.gif"));
        // The pause toggle uses the same icon for both states, so only its selected border shows
        // that it is pressed.
        time_animation_pause_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/pause.gif"));
        time_animation_button_panel.add(time_animation_pause_button);
        time_animation_stop_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/stop.gif"));
        time_animation_button_panel.add(time_animation_stop_button);
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        time_animation_control_panel.add(time_animation_button_panel, gridBagConstraints);

        time_animation_panel.add(time_animation_help_panel);
        time_animation_panel.add(time_animation_control_panel);

        // The panel builds its controls into subset_clustering_panel now and receives the data
        // control in setDiscourse().
        subsetClusteringPanel = new SubsetClusteringPanel(subset_clustering_panel);
		// Fading and the two ego modes go at the end of the Visualization menu, each behind a
		// separator.
		fading = new JMenuItem("Activate Fading Mode");
		visualization.add(new JSeparator());
		visualization.add(fading);
		egoLabel = new JMenuItem("Activate Ego Label Mode");
		egoLegend = new JMenuItem("Activate Ego Legend Mode");
		visualization.add(new JSeparator());
		visualization.add(egoLabel);
		visualization.add(egoLegend);
		// Keyword table and matrix items are appended to the View menu; their handlers are wired
		// in initMenuListener.
		keyword_table_item = new JMenuItem("Keywords Table");
		keyword_subject_table_item = new JMenuItem("Subject Keywords Table");
		keyword_body_table_item = new JMenuItem("Body Keywords Table");
		view.add(new JSeparator());
		view.add(keyword_table_item);
		view.add(keyword_subject_table_item);
		view.add(keyword_body_table_item);
		keyword_matrix_item = new JMenuItem("Keywords Matrix");
		keyword_subject_matrix_item = new JMenuItem("Subject Keywords Matrix");
		keyword_body_matrix_item = new JMenuItem("Body Keywords Matrix");
		view.add(new JSeparator());
		view.add(keyword_matrix_item);
		view.add(keyword_subject_matrix_item);
		view.add(keyword_body_matrix_item);
		// Opens the ConfigurationDialog; setEnableTabs disables it and setEnableAllTabs enables it
		// with the rest.
		preferences = new JMenuItem("Preferences");
		help.add(preferences);
	}

	/**
	 * Places the measures cockpit in its own inner tab pane as a sixth tab of the control column.
	 */
	private void initCockpitComponents() {
		cockpit_panel = new CockpitPanel();

		JTabbedPane stats_arbeitsmappe = new JTabbedPane();
		stats_arbeitsmappe.addTab("Cockpit Option", cockpit_panel);

		arbeitsmappen_panel.addTab("Stats2", stats_arbeitsmappe);
	}

    
    /**
	 * <code>preInitGUI()</code>
	 * 
	 * Loads the configuration, shows the splash screen and creates the data and flow control.
	 */
    public void preInitGUI() {
        // The config is created first because it receives this window; setDiscourse() later gives
        // it the graph.
        config = new CMXConfig(this);
        initStarted = new Date();
        commetrixSplashScreen = new SplashScreen(this);
        // The splash screen stays visible until postInitGUI disposes it.
        commetrixSplashScreen.setVisible(true);

        // The data control gets this window so it can call back, and it is linked with the flow
        // control that the visualisation thread runs.
        dataControl = new VisualizationDataControl(this);
        flowControl = new VisualizationFlowControl();
        dataControl.setFlowControl(flowControl);
    }
    
    /**
	 * <code>postInitGUI()</code>
	 * 
	 * Everything is done after initApplication() runs through. 
	 * The Cometrix Splash Screen ends here.
	 *
	 */
    public void postInitGUI() throws ClassNotFoundException, SQLException, BackendException {       
        // Node clicks in the renderer go through this listener, which calls back into this window,
        // for example setCurrAuthor.
        dataControl.setChosenNodeListener(new BasicNodeChosenListener (this));
        // Only the discourse loading controls remain usable until a discourse arrives and initVis
        // enables the rest.
        setEnableTabs(false);   // disables the Tabs
               
        // Installs the configurable time visualisation and places its control in the Time
        // Animation tab.
        selectTimeVis(new ConfigurableTimeVis(this));
        
        // Runs after the components exist so the saved size and position override the bounds set
        // in initComponents.
        loadWindowPosition();
        
        /* Save Date of Splash Screen End and compute whether minimum value of 3 seconds are reached
         * If not, then wait even until this time span is reached.
         * This is only to avoid that the SplashScreen appears for a very short time span which would be
         * irritating for the user.
         */
        Date initEnded = new Date();
        // The sleep tops the splash time up to 3000 ms; a 1200 ms startup sleeps 1800 ms, and a
        // 4000 ms startup sleeps max(0, -1000) = 0.
        int initDuration = (int)(initEnded.getTime()-initStarted.getTime());
        try {Thread.sleep(Math.max(0,3000-initDuration));}catch(InterruptedException e){}
        commetrixSplashScreen.dispose();
    }

    public VisualizationDataControl getDataControl(){
        return dataControl;
    }
    
    public Discourse getCurrDisc(){
        return currDisc;
    }

    /**
     * Called when a node is chosen. It may rebuild the ego view around the new author, select that
     * author's cluster, and always refreshes the author panel.
     */
    public void setCurrAuthor(Author auth){                    
        // With relation depth on, the 'e' key re-runs the author filter on the chosen author.
        VisualisationPanel test = dataControl.getRenderer().getVisPanel();
        // Runs only when the panel exists, a key event is stored, the ego view checkbox is on and
        // the stored key is 'e'.
        if(test!=null&&test.getVisPanelKeyEvent()!=null&&(author_relationdepth_checkbox.isSelected()&&test.getVisPanelKeyEvent().getKeyChar()=='e')) { 
                // JList.setSelectedValue replaces the whole selection, so after both calls only
                // the new author is selected and the ego view is rebuilt around that one author.
                authorFilterList.setSelectedValue(currAuth, false);
                authorFilterList.setSelectedValue(auth, true);
                authorFilterActionPerformed();  
                // Clearing the stored key event means the next node choice does not rebuild the
                // ego view again unless 'e' is pressed again.
                test.setVisPanelKeyEvent(null);
        }
        
        // Stored before the cluster selection and the panel refill, which both read currAuth.
        currAuth = auth;
        if(clustering_checkbox3.isSelected() && clustering!=null){
            clustering.selectCluster(currAuth);
            progress.hideProgressBar("One cluster has been selected.");
            // Zeroing both values first and then writing the slider values makes the layout take
            // whatever the sliders hold after setValue. JSlider clamps 8000 and 900 into their
            // ranges, and each setValue also fires the slider listener that pushes the value to
            // the layout.
            dataControl.getLayout().setOptimalNodeDistance(0);
            dataControl.getLayout().setRepulsionRadius(0);
            group_distance_slider.setValue(8000);
            edge_length_slider.setValue(900);
            dataControl.getLayout().setOptimalNodeDistance(edge_length_slider.getValue());
            dataControl.getLayout().setRepulsionRadius(group_distance_slider.getValue());
        }               
        

        // Refills the author panel even without the 'e' key or cluster selection, so it always
        // shows the newly chosen author.
        refillauthor_information_sub1_panel();

    }

    /**
     * Public entry point used after filters and time changes; it simply refills both info panels.
     */
    public void updateInfoPanels(){
    	refillInfoPanels();
    }

    public void refillInfoPanels(){

        // Does nothing before a discourse is complete, because both refills read the graph and
        // discourse.
        if(dataControl.complete()){
            refillauthor_information_sub1_panel();           
            refillDiscourseInfoPanel();
        }
    }


    /**
     * Swaps in a fully loaded discourse. The visualisation thread is paused and waited for, old
     * data is cleared, and the new discourse goes to dataControl before setDiscourse() rebuilds
     * the view.
     */
    public void setDiscourse(Discourse disc){

        // A full discourse has no shallow description here, so the one kept from a server load is
        // dropped.
        shallowDiscourse = null;
        
        flowControl.threadSuspend();
        if(VisThread!=null){
        	// Polls every 1 ms until the visualisation thread reports it is sleeping, so it no
        	// longer touches the graph while the discourse is swapped. Before the first load
        	// VisThread is null and the wait is skipped.
        	while(flowControl.isSleeping()==false){
        		try{Thread.sleep(1);} catch (InterruptedException e1){e1.printStackTrace();}
        	}
        }
        // Remove the old Discourse
        removeDiscourse();
        
        // Widgets are cleared by removeDiscourse, and the data control's own references are
        // cleared here.
        dataControl.removeDiscourse();
        // run garbage collector
        System.gc();
        repaint();
        
        // set specified Discourse
        try{
            currDisc=disc;
            if(currDisc!=null){
                // The name label and the data control change only for a non-null discourse.
                discourse_name_label.setText(currDisc.getName());
                dataControl.setDisc(currDisc, gui);
            }
            
        } catch (Exception e) {
            // Any failure while setting the discourse is reported in the status line and then ends
            // the application through onExitingApplication.
            progress.writeUserInformation("An unknown error occurred!");
            e.printStackTrace();
            this.onExitingApplication();
        }
        
        // Rebuilds the visualisation and refills every property combo box for the discourse now
        // held by dataControl.
        setDiscourse();

    }
    /**
     * Rebuilds the window for the discourse in dataControl: it resets the mode toggles, installs
     * the default 2D layout and renderer, refills every property list, initialises measures,
     * cockpit and clustering, and starts or resumes the visualisation thread.
     */
    public void setDiscourse(){

        // Runs first so the Discourse Information tab shows the new discourse's properties.
        refillDiscourseInfoPanel();

        // A new discourse starts with fading and both ego modes off, and the menu texts are reset
        // to match.
        fadingOnOff=false;
		fading.setText("Activate Fading Mode");
		egoLabelOnOff = false;
		egoLegendOnOff = false;
		egoLabel.setText("Activate Ego Label Mode");
		egoLegend.setText("Activate Ego Legend Mode");
        // The thread is paused before the old renderer components are removed from the panels.
        dataControl.getFlowControl().threadSuspend();
        visualization_panel.removeAll();
        navigation_panel.removeAll();
        try{
        		
			// Each load starts with the 2D layout and renderer, whatever mode was active before. A
			// failure is only printed, and initVis still runs.
			dataControl.setVisualisation(
			new VisualisationSettings(
			FRLayout.class,
			Basic2DVisualisationRenderer.class),
			dataControl.getGraph());
        }catch(Exception e){e.printStackTrace();}
        // initVis places the renderer components, enables the tabs and resets sliders and filters.
        initVis();

        // Each combo box is emptied and refilled from the graph's matching property list. Adding
        // the first item to an empty combo box selects it, which runs the box's action handler
        // once during the fill.
        node_size_represents_combobox.setEnabled(false);        
        node_size_represents_combobox.removeAllItems();
        ArrayList sizeProp = dataControl.getGraph().getSizeProperties();      
        for(int i = 0; i < sizeProp.size(); i++) {            
                node_size_represents_combobox.addItem(sizeProp.get(i));            
        }
        node_size_represents_combobox.setEnabled(true);

        node_label_combobox.setEnabled(false);        
        node_label_combobox.removeAllItems();
        ArrayList labelProp = dataControl.getGraph().getNodeLabelProperties();         
        for(int i = 0; i < labelProp.size(); i++) {            
                node_label_combobox.addItem(labelProp.get(i));            
        }
        node_label_combobox.setEnabled(true);


        node_color_represents_combobox.setEnabled(false);        
        node_color_represents_combobox.removeAllItems();
        ArrayList colProp = dataControl.getGraph().getNodeColorProperties();     
        for(int i = 0; i < colProp.size(); i++) {            
                node_color_represents_combobox.addItem(colProp.get(i));            
        }
        node_color_represents_combobox.setEnabled(true);


        edge_color_represents_combobox.setEnabled(false);        
        edge_color_represents_combobox.removeAllItems();
        ArrayList edgeColProp = dataControl.getGraph().getEdgeColorProperties();         
        for(int i = 0; i < edgeColProp.size(); i++) {            
                edge_color_represents_combobox.addItem(edgeColProp.get(i));            
        }
        edge_color_represents_combobox.setEnabled(true);


        node_rings_combobox.setEnabled(false);        
        node_rings_combobox.removeAllItems();
        ArrayList ringProp = dataControl.getGraph().getNodeRingsProperties();       
        for(int i = 0; i < ringProp.size(); i++) {            
                node_rings_combobox.addItem(ringProp.get(i));            
        }
        node_rings_combobox.setEnabled(true);


        edge_label_combobox.setEnabled(false);        
        edge_label_combobox.removeAllItems();
        ArrayList eLabelProp = dataControl.getGraph().getEdgeLabelProperties();        
        for(int i = 0; i < eLabelProp.size(); i++) {            
                edge_label_combobox.addItem(eLabelProp.get(i));            
        }
        edge_label_combobox.setEnabled(true);


        edge_length_combobox.setEnabled(false);        
        edge_length_combobox.removeAllItems();
        ArrayList eLengthProps = dataControl.getGraph().getEdgeAttractionProperties();       
        for(int i = 0; i < eLengthProps.size(); i++) {            
                edge_length_combobox.addItem(eLengthProps.get(i));            
        }
        edge_length_combobox.setEnabled(true);


        // Both keyword lists get the whole keyword list; the user then picks in-keywords and
        // out-keywords from the same set.
        inKeywordList.setListData(dataControl.getDisc().getKeywordList());
        outList.setListData(dataControl.getDisc().getKeywordList());
        // The isolates toolbar toggle starts released for every discourse.
        isolates_filter_button.setSelected(false);

        // Measures are initialised before the cockpit reads them, and the cockpit then rebuilds
        // its measure selection.
        dataControl.getGraph().initializeGraphMeasures(dataControl);
        cockpit_panel.setGraph(dataControl.getGraph());
        cockpit_panel.addMeasureSelection();

        subsetClusteringPanel.init(dataControl);
        config.setGraph(dataControl.getGraph());
        
        // The thread is created only for the first discourse; later loads reuse it and resume it
        // after the pause above.
        if(VisThread == null){

            VisThread = new Thread(flowControl, "VisThread");
            VisThread.setPriority(Thread.NORM_PRIORITY);                                                            
            VisThread.start();

        }else{
            flowControl.threadResume();
        }
        
        // Applies the current maximum node size slider value to the new renderer and draws it
        // once.
        if (dataControl.getRenderer() != null) {
            dataControl.getRenderer().setMaxNodeSize(maximum_node_size_slider.getValue());
            dataControl.getRenderer().redraw();
        }
    }


    /**
     * Like setDiscourse(Discourse), but the full discourse is first loaded from a server using the
     * shallow description, with progress reported through progress.
     */
    public void setDiscourse(ShallowDiscourse shallow){
    	shallowDiscourse = shallow;
        // First: PAUSE the VisualizationThread
        flowControl.threadSuspend();
        if(VisThread!=null){
        	while(flowControl.isSleeping()==false){
        		try{Thread.sleep(1);} catch (InterruptedException e1){e1.printStackTrace();}
        	}
        }
        
        // Remove the old Discourse
        removeDiscourse();
        
        dataControl.removeDiscourse();
        // run garbage collector
        System.gc();
        repaint();
        
        // set the Discourse that is loaded from a server
        try{
            // The client object reports its loading progress through progress; a null result
            // leaves the name label and the data control unchanged.
            currDisc=(new CommetrixClient(progress)).loadDiscourse(shallowDiscourse);
            if(currDisc!=null){
                discourse_name_label.setText(currDisc.getName());
                dataControl.setDisc(currDisc, gui);
            }
            
        } catch (Exception e) {
            progress.writeUserInformation("An unknown error occurred!");
            e.printStackTrace();
            this.onExitingApplication();
        }
        
        setDiscourse();

    }

    /**
     * Clears everything that belongs to the current discourse: the three lists, the author table
     * window, the property combo boxes and the current discourse and author.
     */
    private void removeDiscourse(){

        // One empty Vector is shared by the three lists; setListData wraps it in a fresh model for
        // each list.
        Vector dummyVector = new Vector();
        authorFilterList.setListData(dummyVector);
        outList.setListData(dummyVector);
        inKeywordList.setListData(dummyVector);

                        if(authTabFrame!=null){
                                authTabFrame.removeDiscourse();
                        }

        edge_length_combobox.removeAllItems();
        node_size_represents_combobox.removeAllItems();
        node_label_combobox.removeAllItems();
        node_rings_combobox.removeAllItems();
        node_color_represents_combobox.removeAllItems();
        edge_label_combobox.removeAllItems();

        currDisc = null;
        currAuth = null;
    
    }

    /**
     * Enables or disables the controls that need a discourse. One group is disabled whatever b is,
     * and the label size slider follows the two label checkboxes.
     */
    public void setEnableTabs(boolean b){
        setTitle("CMXClient v1.3");

        arbeitsmappen_panel.setEnabled(b);
        edit.setEnabled(b);
        save_configuration_button.setEnabled(b);
        node_button.setEnabled(b);
        node_label_button.setEnabled(b);
        freeze_button.setEnabled(b);
        update_prop_button.setEnabled(b);
        export_item.setEnabled(b);
        edit_discourse.setEnabled(b);
        filter_off_button.setEnabled(b);
        select_discourse_button1.setEnabled(b);
        visualization.setEnabled(b);
        view.setEnabled(b);
        isolates_filter_button.setEnabled(b);
        cluster_button.setEnabled(b);
        edge_label_button.setEnabled(b);
        reset_position_button.setEnabled(b);

        // These controls are disabled regardless of b: keyword search, author attribute, save
        // configuration item, export button and preferences.
        search_button.setEnabled(false);
        author_characteristic_combobox.setEnabled(false);
        author_characteristic_label.setEnabled(false);
        search_keywordfilter_field.setEnabled(false);
        save_configuration_item.setEnabled(false);
        // The label size slider is enabled exactly when node labels or edge labels are shown; with
        // booleans, | gives the same result as ||.
        node_label_size_slider.setEnabled((node_label_checkbox.isSelected() | edge_labels_checkbox.isSelected()));
        export_button.setEnabled(false);
        preferences.setEnabled(false);

    }


    /**
     * Broader switch used while dialogs or loads run. It covers menus, filter controls, toolbar
     * buttons and time controls. When b is true it also resets export, rewinds the time animation
     * and resumes the thread.
     */
    private void setEnableAllTabs(boolean b){

        setTitle("CMXClient v1.3");

        file.setEnabled(b);
        edit.setEnabled(b);
        view.setEnabled(b);
        visualization.setEnabled(b);
        arbeitsmappen_panel.setEnabled(b);
        update_properties_button.setEnabled(b);
        keywordfilter_button.setEnabled(b);
        keyword_filter_checkbox.setEnabled(b);
        egofilter_button.setEnabled(b);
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
        import_discourse_button.setEnabled(b);
        select_discourse_button.setEnabled(b);
        edit_discourse.setEnabled(b);
        node_label_button.setEnabled(b);
        freeze_button.setEnabled(b);
        filter_off_button.setEnabled(b);
        select_discourse_button1.setEnabled(b); 
        // Re-enabling turns export off again, so export_button stays disabled until the menu
        // toggle is used.
        if(b == true){
            exportOn = false;
            export_item.setText("Activate Export");
        }
        preferences.setEnabled(b);
        // Help stays reachable whatever b is.
        help.setEnabled(true);
        help_button.setEnabled(true);
        

        search_button.setEnabled(false);
        author_characteristic_combobox.setEnabled(false);
        author_characteristic_label.setEnabled(false);
        search_keywordfilter_field.setEnabled(false);
        save_configuration_item.setEnabled(false);
        export_button.setEnabled(false);
        node_label_size_slider.setEnabled((node_label_checkbox.isSelected() | edge_labels_checkbox.isSelected()));
        
        // With a complete discourse, the time animation is first stopped and the panels refreshed;
        // the next block then rewinds it and heats the layout.
        if(dataControl.complete()){
            flowControl.stopTimeVis();
            updateInfoPanels();
        }
        
        if(dataControl.complete()){
            // Rewinds the time visualisation, wakes the thread and raises the layout temperature
            // to its maximum so the graph moves back into shape.
            dataControl.getTimeVisualization().reset();
            flowControl.threadResume();
            dataControl.getLayout().setTempToMax();
            updateInfoPanels();
        }
        // The pause toggle is released so its state matches the rewound animation.
        if(time_animation_pause_button.isSelected()){
        	time_animation_pause_button.setSelected(false);
        }
        

    }

    /**
     * With a discourse, everything is switched to b. Without one, only the import and select
     * buttons and the File menu are enabled before visibility changes.
     */
    public void setGuiVisible(boolean b){
        if(currDisc!=null){
                setEnableAllTabs(b);
        }else{
                
                import_discourse_button.setEnabled(true);
                select_discourse_button.setEnabled(true);
                file.setEnabled(true);
        }
        
        setVisible(b);

    }

    /**
     * Creates the lists and info panels that initComponents leaves empty, plus the progress
     * reporter and the preferences dialog.
     */
    private void initlogicComponents() {
        // Each list starts with a two-string model. removeDiscourse, setDiscourse() and initVis
        // replace the data through setListData.
        ListModel auhorFilterListModel = new DefaultComboBoxModel<>(new String[]{"Item One", "Item Two"});
        authorFilterList = new JList<>();
        authors_scrollpane.setViewportView(authorFilterList);
        authorFilterList.setModel(auhorFilterListModel);
        ListModel outListModel = new DefaultComboBoxModel<>(new String[]{"Item One", "Item Two"});
        outList = new JList<>();
        outList.setModel(outListModel);
        outkeywords_scrollpane.setViewportView(outList);
        ListModel inKeywordListModel = new DefaultComboBoxModel<>(new String[]{"Item One", "Item Two"});
        inKeywordList = new JList<>();
        inKeywordList.setModel(inKeywordListModel);
        in_keywords_scrollpane.setViewportView(inKeywordList);
        discourse_information_panel_sub1 = new JPanel();
        // A vertical BoxLayout stacks the info labels one per row; the author panel below uses the
        // same layout.
        BoxLayout discourseInfoPanelLayout = new BoxLayout(discourse_information_panel_sub1, BoxLayout.Y_AXIS);
        discourse_information_panel_sub1.setLayout(discourseInfoPanelLayout);
        discourse_information_scrollpane.setViewportView(discourse_information_panel_sub1);
        author_information_panel_sub1 = new JPanel();
        BoxLayout authorInfoPanelLayout = new BoxLayout(author_information_panel_sub1, BoxLayout.Y_AXIS);
        author_information_panel_sub1.setLayout(authorInfoPanelLayout);
        author_information_scrollpane.setViewportView(author_information_panel_sub1);
        // Progress output goes to the bar, the status label and the cancel button created in
        // initComponents.
        progress = new UserInformation(progressbar, dialog_label, cancel_progressbar_button);
        // The bar and the cancel button stay hidden until UserInformation shows them for a running
        // task.
        progressbar.setVisible(false);
        cancel_progressbar_button.setVisible(false);
        configuration = new ConfigurationDialog(this);
    }

    /**
     * Returns the authors selected in authorFilterList, which holds Author objects.
     */
    private Author[] getSelectedAuthorsInEgoView() {
        // getSelectedValues returns the selection in list order as Object[]; the copy below turns
        // it into an Author array.
        Object[] authorListObj = authorFilterList.getSelectedValues();
        Author[] authorList = new Author[authorListObj.length];
        // System.arraycopy checks each element and throws ArrayStoreException if an element is not
        // an Author.
        System.arraycopy(authorListObj, 0, authorList, 0, authorList.length);
        return authorList;
    }

    /**
     * Updates the ego view
     */
    protected void author_relation_depth_sliderAction() {
        // Applies the ego view with the selected authors, depth, negation and author attribute. It
        // then updates the graph, heats the layout, wakes the thread and redraws.
        if (dataControl.complete()) {
            try {
                FilterResult egoFilterResult = dataControl.getDisc().getEgoView().changeEgoViewSetting(
                            getSelectedAuthorsInEgoView(),
                            author_relation_depth_slider.getValue(),
                            neg_egofilter_checkbox.isSelected(),
                            author_characteristic_combobox.getSelectedItem());
                dataControl.getGraph().updateGraph(egoFilterResult);
                dataControl.getLayout().setTempToMax();
                flowControl.threadResume();
                dataControl.getRenderer().redraw();
                // Re-applies the selected node colour property to the graph after the update.
                if (node_color_represents_combobox.getSelectedItem() != null) dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
                this.updateInfoPanels();
            }
            catch (BackendException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the minimum messages filter from the author slider and the weak node checkbox, and
     * writes the slider value into its mirror field.
     */
    protected void authorFilterEvent() {
        if (this.dataControl.complete()) {
            try {
                // An author slider at 5 with weak node on calls setMessagesSentMin(5, true); the
                // graph is then updated with the returned result.
                FilterResult res = this.dataControl.getDisc().getAuthorMinMessagesSentFilter().setMessagesSentMin(this.authorfilter_slider.getValue(), this.weak_node_checkbox.isSelected());
                this.dataControl.getGraph().updateGraph(res);
                this.prop_authorfilter_field.setText(new StringBuilder().append(this.authorfilter_slider.getValue()).toString());
                this.dataControl.getLayout().setTempToMax();
                this.flowControl.threadResume();
                this.dataControl.getRenderer().redraw();
                if (this.node_color_represents_combobox.getSelectedItem() != null) {
                    this.dataControl.getGraph().setNodeColorProperty(this.node_color_represents_combobox.getSelectedItem());
                }
                updateInfoPanels();
            } catch (BackendException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the minimum contacts filter from the relation slider, the weak tie checkbox and the
     * percentage flag, then heats the layout, wakes the thread and redraws.
     */
    protected void relationfilter_sliderEvent() {
        if (this.dataControl.complete()) {
            try {
                FilterResult res = this.dataControl.getDisc().getRelationMinContactsFilter().setMinAmountOfContacts(this.relationfilter_slider.getValue(), this.weak_tie_checkbox.isSelected(), this.isPercentRelationStrength);
                this.dataControl.getGraph().updateGraph(res);
                this.dataControl.getLayout().setTempToMax();
                this.flowControl.threadResume();
                this.dataControl.getRenderer().redraw();
                updateInfoPanels();
                if (this.node_color_represents_combobox.getSelectedItem() != null) {
                    this.dataControl.getGraph().setNodeColorProperty(this.node_color_represents_combobox.getSelectedItem());
                }
            } catch (BackendException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the keyword filter from the two lists: the selected in-keywords are the positive list
     * and the selected out-keywords the negative list. It runs even without a complete discourse.
     */
    protected void applyKeywordFilter() {
        Object[] posListObj = this.inKeywordList.getSelectedValues();
        Keyword[] posList = new Keyword[posListObj.length];
        // arraycopy throws ArrayStoreException if a selected value is not a Keyword; the same
        // check applies to the negative list.
        System.arraycopy(posListObj, 0, posList, 0, posList.length);
        Object[] negListObj = this.outList.getSelectedValues();
        Keyword[] negList = new Keyword[negListObj.length];
        System.arraycopy(negListObj, 0, negList, 0, negList.length);
        KeywordFilter kf = this.dataControl.getDisc().getKeywordFilter();
        try {
            FilterResult keyWordFilterResult = kf.setKeywordFilter(posList, negList);
            this.dataControl.getGraph().updateGraph(keyWordFilterResult);
            this.dataControl.getLayout().setTempToMax();
            this.flowControl.threadResume();
            // Repaints the frame instead of calling redraw, after the layout is heated and the
            // thread woken.
            repaint();
            if (this.node_color_represents_combobox.getSelectedItem() != null) {
                this.dataControl.getGraph().setNodeColorProperty(this.node_color_represents_combobox.getSelectedItem());
            }
        } catch (BackendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a new author table for the current graph and keeps it in authTabFrame so
     * removeDiscourse can clear it later.
     */
    protected void AuthorTableMenuItemActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            this.authTabFrame = new AuthorTableFrame();
            try {
                this.authTabFrame.setDiscourse(this.dataControl.getGraph());
                this.authTabFrame.setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each keyword table or matrix item opens a new frame for the current discourse; errors are
     * only printed.
     */
    protected void KeywordSubjectTableMenuItemActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            KeywordTableFrame frame = new KeywordTableFrame();
            try {
                frame.showKeywordSubjectTable(this.currDisc);
                frame.setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void KeywordBodyTableMenuItemActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            KeywordTableFrame frame = new KeywordTableFrame();
            try {
                frame.showKeywordBodyTable(this.currDisc);
                frame.setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void KeywordTableMenuItemActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            KeywordTableFrame frame = new KeywordTableFrame();
            try {
                frame.showKeywordTable(this.currDisc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void KeywordSubjectMatrixMenuItemActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            KeywordMatrixFrame frame = new KeywordMatrixFrame();
            try {
                frame.showKeywordSubjectMatrix(this.currDisc, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void KeywordBodyMatrixMenuItemActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            KeywordMatrixFrame frame = new KeywordMatrixFrame();
            try {
                frame.showKeywordBodyMatrix(this.currDisc, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void KeywordMatrixMenuItemActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            KeywordMatrixFrame frame = new KeywordMatrixFrame();
            try {
                frame.showKeywordMatrix(this.currDisc, this);
                frame.setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the preferences dialog created in initlogicComponents; errors are printed.
     */
    protected void PreferencesMenuItemActionPerformed(ActionEvent evt) {
        try {
            this.configuration.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists each discourse property as "name: value". A rebuild adds two more labels for the
     * number of groups and the average group size; otherwise the existing labels get new texts in
     * property order.
     */
    private void refillDiscourseInfoPanel() {
        Property[] discProperties = this.dataControl.getDisc().getDiscoursePropertyTypes();
        try {
            // A count that differs from the number of properties triggers a full rebuild; with 5
            // properties a rebuild produces 7 labels.
            if (this.discourse_information_panel_sub1.getComponentCount() != discProperties.length) {
                this.discourse_information_panel_sub1.removeAll();
                for (int i = 0; i < discProperties.length; i++) {
                    this.discourse_information_panel_sub1.add(new JLabel(new StringBuilder(String.valueOf(discProperties[i].getName())).append(": ").append(this.dataControl.getDisc().getDiscoursePropertyValue(discProperties[i])).toString()));
                }
                this.discourse_information_panel_sub1.add(new JLabel(new StringBuilder("Groups: ").append(this.dataControl.getGraph().getAmountOfGroups()).toString()));
                this.discourse_information_panel_sub1.add(new JLabel(new StringBuilder("Average Group Size: ").append(this.dataControl.getGraph().getAverageGroupSizeAsString()).toString()));
            } else {
                for (int i = 0; i < discProperties.length; i++) {
                    ((JLabel) this.discourse_information_panel_sub1.getComponent(i)).setText(new StringBuilder(String.valueOf(discProperties[i].getName())).append(": ").append(this.dataControl.getDisc().getDiscoursePropertyValue(discProperties[i])).toString());
                }
            }
        } catch (BackendException e) {
            e.printStackTrace();
        }
        repaint();
    }

    private void refillauthor_information_sub1_panel() {
        // Without a current author or chosen node, every label is emptied but kept, so the panel
        // keeps its layout.
        if (this.currAuth == null || getDataControl().getGraph().getChosenNode() == null) {
            for (int i = 0; i < this.author_information_panel_sub1.getComponentCount(); i++) {
                ((JLabel) this.author_information_panel_sub1.getComponent(i)).setText("");
            }
            return;
        }
        try {
            Property[] authorProperties = this.currDisc.getAuthorPropertyTypes();
            // A rebuild adds four fixed labels (index, group, group size, ego view depth) followed
            // by one label per author property; with 3 properties that is 7 labels.
            if (this.author_information_panel_sub1.getComponentCount() != authorProperties.length) {
                this.author_information_panel_sub1.removeAll();
                this.author_information_panel_sub1.add(new JLabel(new StringBuilder("Index: ").append(getDataControl().getGraph().getChosenNode().getIndex()).toString()));
                this.author_information_panel_sub1.add(new JLabel(new StringBuilder("Group: ").append(getDataControl().getGraph().getChosenNode().getGroup()).toString()));
                this.author_information_panel_sub1.add(new JLabel(new StringBuilder("Group Size: ").append(getDataControl().getGraph().getChosenNode().getGroupSize()).toString()));
                // The depth shown is the discourse's maximum ego view depth minus the node's
                // depth; with 6 and 4 the label reads "Egoview Depth: 2".
                this.author_information_panel_sub1.add(new JLabel(new StringBuilder("Egoview Depth: ").append(getDataControl().getGraph().getDisc().getEgoViewMaxDepth() - getDataControl().getGraph().getChosenNode().getEgoViewDepth()).toString()));
                for (int i = 0; i < authorProperties.length; i++) {
                    this.author_information_panel_sub1.add(new JLabel(new StringBuilder(String.valueOf(authorProperties[i].getName())).append(": ").append(this.currAuth.getPropertyValue(authorProperties[i])).toString()));
                }
            } else {
                // Otherwise only the texts are rewritten, starting at component 0 and going in
                // author property order.
                for (int i = 0; i < authorProperties.length; i++) {
                    ((JLabel) this.author_information_panel_sub1.getComponent(i)).setText(new StringBuilder(String.valueOf(authorProperties[i].getName())).append(": ").append(this.currAuth.getPropertyValue(authorProperties[i])).toString());
                }
            }
            repaint();
        } catch (BackendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the renderer's ranges and values into the zoom, node size and label controls after a
     * renderer change.
     */
    public void setBasicGraphicsPanel() {
        // The zoom minimum is raised to 6 here; the renderer supplies the maximum and the start
        // value.
        this.zoomlevel_slider.setMinimum(6);
        this.zoomlevel_slider.setMaximum(this.dataControl.getRenderer().getZoomMax());
        this.zoomlevel_slider.setValue(this.dataControl.getRenderer().getInitialZoom());
        initSlider(this.zoomlevel_slider);
        // JSlider clamps a new value into the range current at the time of the call, so the order
        // of setValue, setMinimum and setMaximum decides which bounds limit the value.
        this.minimum_node_size_slider.setValue(this.dataControl.getRenderer().getMinNodeSize());
        this.minimum_node_size_slider.setMinimum(this.dataControl.getRenderer().getMinNodeSizeMin());
        this.minimum_node_size_slider.setMaximum(this.dataControl.getRenderer().getMinNodeSizeMax());
        initSlider(this.minimum_node_size_slider);
        this.maximum_node_size_slider.setValue(this.dataControl.getRenderer().getMaxNodeSize());
        this.maximum_node_size_slider.setMinimum(this.dataControl.getRenderer().getMaxNodeSizeMin());
        this.maximum_node_size_slider.setMaximum(this.dataControl.getRenderer().getMaxNodeSizeMax());
        initSlider(this.maximum_node_size_slider);
        // The label checkboxes only follow the renderer's flags here; their action handlers are
        // not run.
        this.node_label_checkbox.setSelected(this.dataControl.getRenderer().isDrawNodeLabels());
        this.edge_labels_checkbox.setSelected(this.dataControl.getRenderer().isDrawEdgeLabels());
        this.node_label_size_slider.setValue(this.dataControl.getRenderer().getNodeLabelSize());
        this.node_label_size_slider.setMinimum(this.dataControl.getRenderer().getNodeLabelSizeMin());
        this.node_label_size_slider.setMaximum(this.dataControl.getRenderer().getNodeLabelSizeMax());
    }

    /**
     * Fits the layout sliders to the new layout, pushes the checkbox states into it, saves the
     * layout values and switches every clustering control off.
     */
    public void setBasicLayoutPanel() {
        this.edge_length_slider.setMinimum(this.dataControl.getLayout().getOptimalNodeDistanceMin());
        this.edge_length_slider.setMaximum(this.dataControl.getLayout().getOptimalNodeDistanceMax());
        this.edge_length_slider.setValue(this.dataControl.getLayout().getInitialOptimalNodeDist());
        initSlider(this.edge_length_slider);
        this.max_node_movement_slider.setValue((int) this.dataControl.getLayout().getInitialMaxTemp());
        initSlider(this.max_node_movement_slider);
        this.clustering_slider.setMinimum(1);
        // Integer division: 250 nodes give a maximum of 25, and fewer than 10 nodes give a maximum
        // of 0.
        this.clustering_slider.setMaximum(this.dataControl.getGraph().nodes.length / 10);
        this.clustering_slider.setValue(1);
        initSlider(this.clustering_slider);
        this.clustering_slider.setEnabled(true);
        this.group_distance_checkbox.setSelected(true);
        this.group_distance_slider.setMinimum(10);
        this.group_distance_slider.setMaximum(this.dataControl.getLayout().getRepulsionRadiusMax());
        this.group_distance_slider.setValue(this.dataControl.getLayout().getInitialRepulsionRadius());
        // Called with null to push the new group distance slider value into the layout at once.
        group_distance_sliderStateChanged(null);
        initSlider(this.group_distance_slider);
        this.edge_length_checkbox.setSelected(true);
        // Both handlers run with null so the new layout receives the checkbox states even though
        // no click happened.
        edge_length_checkboxActionPerformed(null);
        group_distance_checkboxActionPerformed(null);
        // Saved here so that clusteringNotSelected and setLayoutDistance always find six values to
        // restore.
        initLayoutConfigurationArray();
        this.clustering_checkbox.setSelected(false);
        // Runs clusteringOnOff with the checkbox off, which restores the layout values just saved
        // and clears clustering colours.
        clustering_checkboxActionPerformed(null);
        this.clustering_checkbox2.setSelected(false);
        clustering_checkbox2ActionPerformed(null);
        this.clustering_checkbox2.setEnabled(false);
        this.clustering_checkbox4.setSelected(false);
        this.clustering_checkbox3.setSelected(false);
        this.clustering_checkbox3.setEnabled(false);
    }

    /**
     * Opens a new relation table for the current graph; the message table below works the same
     * way.
     */
    protected void RelationTableMenuItemActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            RelationTableFrame relTabFrame = new RelationTableFrame();
            try {
                relTabFrame.setDiscourse(this.dataControl.getGraph());
                relTabFrame.setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void MessageTableMenuItemActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            MessageTableFrame messTabFrame = new MessageTableFrame();
            try {
                messTabFrame.setDiscourse(this.dataControl.getGraph());
                messTabFrame.setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each slider handler below checks complete() first, so the value setting during setup or
     * before a discourse loads does not reach the renderer or layout.
     */
    protected void maximum_node_size_sliderStateChanged(ChangeEvent evt) {
        if (this.dataControl.complete()) {
            VisualistionRenderer r = this.dataControl.getRenderer();
            r.setMaxNodeSize(this.maximum_node_size_slider.getValue());
            r.redraw();
        }
    }

    /**
     * Sets the layout's optimal node distance and resumes the thread so the nodes move to the new
     * distance.
     */
    protected void edge_length_sliderStateChanged(ChangeEvent evt) {
        if (this.dataControl.complete()) {
            GraphLayout gl = this.dataControl.getLayout();
            gl.setOptimalNodeDistance(this.edge_length_slider.getValue());
            this.flowControl.threadResume();
            this.dataControl.getRenderer().redraw();
        }
    }

    /**
     * Saves the window position, ends the visualisation and disposes the window. The finally block
     * exits the JVM even if one of those steps throws, and such exceptions are swallowed.
     */
    protected void onExitingApplication() {
        try {
            saveWindowPosition();
            this.flowControl.endVis();
            System.out.println("Exiting");
            dispose();
        } catch (Exception e) {
        } finally {
            System.exit(0);
        }
    }

    protected void minimum_node_size_sliderStateChanged(ChangeEvent evt) {
        if (this.dataControl.complete()) {
            VisualistionRenderer r = this.dataControl.getRenderer();
            r.setMinNodeSize(this.minimum_node_size_slider.getValue());
            this.dataControl.getRenderer().redraw();
        }
    }

    protected void zoomlevel_sliderStateChanged(ChangeEvent evt) {
        if (this.dataControl.complete()) {
            VisualistionRenderer r = this.dataControl.getRenderer();
            r.setZoom(this.zoomlevel_slider.getValue());
            this.dataControl.getRenderer().redraw();
        }
    }

    /**
     * Sets renderer node labels, re-enables the label size slider when either label kind is on,
     * redraws and syncs the toolbar toggle and its tooltip.
     */
    protected void node_label_checkboxActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            this.dataControl.getRenderer().setDrawNodeLabels(this.node_label_checkbox.isSelected());
            this.node_label_size_slider.setEnabled(this.node_label_checkbox.isSelected() | this.edge_labels_checkbox.isSelected());
            this.dataControl.getRenderer().redraw();
            if (this.node_label_checkbox.isSelected()) {
                this.node_label_button.setToolTipText("Hide Node Label (Alt+N)");
                this.node_label_button.setSelected(true);
            } else {
                this.node_label_button.setToolTipText("Show Node Label (Alt+N)");
                this.node_label_button.setSelected(false);
            }
        }
    }

    protected void node_label_size_sliderStateChanged(ChangeEvent evt) {
        if (this.dataControl.complete()) {
            this.dataControl.getRenderer().setNodeLabelSize(this.node_label_size_slider.getValue());
            this.dataControl.getRenderer().redraw();
        }
    }

    /**
     * Starts the time visualisation and resumes the thread, which then advances it.
     */
    protected void startTimeVisActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            this.flowControl.startTimeVis();
            this.flowControl.threadResume();
        }
    }

    @Override // client.frontend.gui.CommetrixGui
    public void selectTimeVis(TimeVisualization timeVis) {
        // The data control keeps the new time visualisation; the overload without arguments then
        // shows its control.
        this.dataControl.setTimeVisulization(timeVis);
        selectTimeVis();
    }

    public void selectTimeVis() {
        if (this.timeVisualisationControlComponent != null) {
            // The old control component is removed first so the help panel never shows two
            // controls.
            this.time_animation_help_panel.remove(this.timeVisualisationControlComponent);
        }
        this.timeVisualisationControlComponent = this.dataControl.getTimeVisualization().getTimeControl();
        this.time_animation_help_panel.add(this.timeVisualisationControlComponent, "Center");
        this.time_animation_help_panel.setVisible(true);
        updateInfoPanels();
    }

    @Override // client.frontend.gui.CommetrixGui
    public void updateTimeVis(TimeVisualization timeVis) {
        // The data control updates its time visualisation, and the control component is swapped
        // the same way as in selectTimeVis.
        this.dataControl.updateTimeVisulization(timeVis);
        selectTimeVis();
    }

    protected void stopTimeVisActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            this.flowControl.stopTimeVis();
            updateInfoPanels();
        }
    }

    /**
     * Sends proportional edge attraction to the layout and resumes the thread.
     */
    protected void edge_length_checkboxActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            GraphLayout gl = this.dataControl.getLayout();
            gl.setProportionalEdgeAttractionStrength(this.edge_length_checkbox.isSelected());
            this.flowControl.threadResume();
        }
    }

    protected void group_distance_checkboxActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            GraphLayout gl = this.dataControl.getLayout();
            // Switches the repulsion radius in the layout and enables the group distance slider
            // only while it is used.
            gl.setRepulsionRadiusOn(this.group_distance_checkbox.isSelected());
            this.group_distance_slider.setEnabled(this.group_distance_checkbox.isSelected());
            this.flowControl.threadResume();
        }
    }

    protected void group_distance_sliderStateChanged(ChangeEvent evt) {
        if (this.dataControl.complete()) {
            GraphLayout gl = this.dataControl.getLayout();
            gl.setRepulsionRadius(this.group_distance_slider.getValue());
            this.flowControl.threadResume();
        }
    }

    protected void clustering_checkboxActionPerformed(ActionEvent evt) {
        clusteringOnOff();
    }

    /**
     * Builds a new SimpleClustering from the slider value on every call. Switching on colours and
     * spreads the graph; switching off restores colours and the saved layout values. The thread is
     * resumed and the window repainted even before a discourse is complete.
     */
    public void clusteringOnOff() {
        if (this.dataControl.complete()) {
            this.clustering_nr = this.clustering_slider.getValue();
            this.clustering = new SimpleClustering(this.clustering_nr, this.dataControl.getGraph());
            // Both ifs test the same checkbox, so exactly one branch runs for a complete
            // discourse.
            if (this.clustering_checkbox.isSelected()) {
                clusteringSelected();
                setClusteringDistance();
            }
            if (!this.clustering_checkbox.isSelected()) {
                clusteringNotSelected();
                this.dataControl.getGraph().updateGraph();
                setLayoutDistance();
            }
        }
        this.flowControl.threadResume();
        repaint();
    }

    /**
     * Shows or hides the clustering edges and then re-applies the clustering distances.
     */
    protected void clustering_checkbox2ActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            if (this.clustering_checkbox2.isSelected()) {
                edgeBoxSelected();
            }
            if (!this.clustering_checkbox2.isSelected()) {
                edgeBoxNotSelected();
            }
            setClusteringDistance();
        }
    }

    /**
     * Switching cluster selection off deselects the cluster, hides its edges, clears clustering
     * and rebuilds it from the slider value. In both cases the clustering distances are applied
     * again.
     */
    protected void select_clustering_checkbox2ActionPerformed(ActionEvent evt) {
        if (!this.clustering_checkbox3.isSelected()) {
            // Requires clustering to be set; this checkbox is enabled only after enableClustering,
            // which follows the creation of a clustering.
            this.clustering.deSelectCluster();
            edgeBoxNotSelected();
            this.clustering_checkbox2.setSelected(false);
            clusteringNotSelected();
            this.clustering = new SimpleClustering(this.clustering_slider.getValue(), this.dataControl.getGraph());
            clusteringSelected();
        }
        setClusteringDistance();
    }

	/**
	 * Runs the clustering, keeps the edges it marks inactive, renumbers the groups and switches
	 * node colour to the second colour property. It then colours cluster edges and syncs the
	 * clustering controls.
	 */
	public void clusteringSelected() {
		clustering.setShowEdges(showEdges);
		clustering.findZh();

		// Kept so edgeBoxSelected, edgeBoxNotSelected and drawEdges can switch these edges later.
		activedEdges = clustering.getInactiveEdges();
		clustering.reset();
		int nr = dataControl.getGraph().getNrOfGroups();
		dataControl.getGraph().calculateNewGroupNr(nr);
		dataControl.getGraph().updateNodeLabelGraph();
		ArrayList colProp = dataControl.getGraph().getNodeColorProperties();
		// Index 1 of the node colour list is used as the clustering colouring, so that list needs
		// at least two entries.
		dataControl.getGraph().setNodeColorProperty(colProp.get(1));

		clustering.setClusterEdgeColor();
		this.progress
				.hideProgressBar("Clustering has been selected.");
		this.enableClustering();

	}

	/**
	 * Resumes the thread, switches node colour back to the first colour property, syncs the
	 * controls off, writes a status message and updates the graph.
	 */
	public void clusteringNotSelected() {
		this.flowControl.threadResume();

		ArrayList colProp = dataControl.getGraph().getNodeColorProperties();
		// Index 0 of the node colour list is the colouring used without clustering.
		dataControl.getGraph().setNodeColorProperty(colProp.get(0));

		this.disableClustering();
		showEdges = false;
		this.progress
				.hideProgressBar("The discourse has been imported!");
		dataControl.getGraph().updateGraph();
	}

	/**
	 * Reactivates only those stored edges whose two end nodes are both active, so an edge to a
	 * filtered-out node stays hidden.
	 */
	public void edgeBoxSelected() {
		showEdges = true;
		edgeBox = true;
		for (int i = 0; i < activedEdges.size(); i++) {
			Edge e = (Edge) activedEdges.get(i);
			if (e.getEndNode().isActive() && e.getStartNode().isActive()) {
				((Edge) activedEdges.get(i)).setactive(true);
			}
		}

	}

	/**
	 * Deactivates every stored edge regardless of its end nodes.
	 */
	public void edgeBoxNotSelected() {
		showEdges = false;
		edgeBox = false;
		for (int i = 0; i < activedEdges.size(); i++) {
			((Edge) activedEdges.get(i)).setactive(false);
		}
	}

	/**
	 * Brings the clustering controls into the on state: checkbox and toolbar toggle selected,
	 * sub-options enabled and the slider locked.
	 */
	public void enableClustering() {
		clustering_checkbox.setSelected(true);
		cluster_button.setSelected(true);
		clustering_checkbox2.setEnabled(true);
		clustering_checkbox3.setEnabled(true);
		clustering_slider.setEnabled(false);
		cluster_button.setToolTipText("Disable Clustering (Alt+C)");

	}

	/**
	 * Brings the clustering controls into the off state: both sub-options cleared and disabled and
	 * the slider unlocked.
	 */
	public void disableClustering() {

		clustering_checkbox.setSelected(false);
		cluster_button.setSelected(false);
		clustering_checkbox2.setEnabled(false);
		clustering_checkbox2.setSelected(false);
		clustering_checkbox3.setSelected(false);
		clustering_checkbox3.setEnabled(false);
		clustering_slider.setEnabled(true);
		cluster_button.setToolTipText("Enable Clustering (Alt+C)");
	}

	/**
	 * Reactivates stored edges whose end nodes are both active, paints every edge in the graph
	 * with the configured edge colour, then redraws and resumes the thread.
	 */
	public void drawEdges() {

		Edge[] edges = dataControl.getGraph().getEdges();
		for (int i = 0; i < activedEdges.size(); i++) {
			Edge curr = (Edge) activedEdges.get(i);
			if (curr.getStartNode().isActive() && curr.getEndNode().isActive()) {
				curr.setActive(true);
			}
		}
		for (int i = 0; i < edges.length; i++) {
			edges[i].setCol(config.getEdgeColor());
		}
		dataControl.getRenderer().redraw();
		this.flowControl.threadResume();
		repaint();

	}

	/**
	 * Saves the layout and slider values once, then applies fixed clustering values: distance 500,
	 * repulsion radius 3000 and temperature 100. Repeated calls keep the first saved values
	 * instead of saving the clustering values.
	 */
	public void setClusteringDistance() {
		if (!clusteringDistanceApplied) {
			layoutConfiguration = new double[6];
			layoutConfiguration[0] = dataControl.getLayout()
					.getOptimalNodeDistance();
			layoutConfiguration[1] = dataControl.getLayout().getRepulsionRadius();
			layoutConfiguration[2] = dataControl.getLayout().getMaxTemp();
			layoutConfiguration[3] = max_node_movement_slider.getValue();
			layoutConfiguration[4] = group_distance_slider.getValue();
			layoutConfiguration[5] = edge_length_slider.getValue();
			clusteringDistanceApplied = true;
		}

		dataControl.getLayout().setOptimalNodeDistance(500);
		dataControl.getLayout().setRepulsionRadius(3000);
		dataControl.getLayout().setMaxTemp(100);
		// Each slider setValue also fires its listener, which writes the mirror field and pushes
		// the same value into the layout.
		max_node_movement_slider.setValue(100);
		group_distance_slider.setValue(3000);
		edge_length_slider.setValue(500);
		this.flowControl.threadResume();
		dataControl.getRenderer().redraw();

	}

	/**
	 * Writes the six saved values back into the layout and sliders in the order used by
	 * setClusteringDistance and clears the saved flag. If the edge length slider was at 120 before
	 * clustering, it returns to 120.
	 */
	public void setLayoutDistance() {

		dataControl.getLayout().setOptimalNodeDistance(
				(int) layoutConfiguration[0]);
		dataControl.getLayout().setRepulsionRadius((int) layoutConfiguration[1]);
		dataControl.getLayout().setMaxTemp((int) layoutConfiguration[2]);
		max_node_movement_slider.setValue((int) layoutConfiguration[3]);
		group_distance_slider.setValue((int) layoutConfiguration[4]);
		edge_length_slider.setValue((int) layoutConfiguration[5]);
		clusteringDistanceApplied = false;
		this.flowControl.threadResume();
		dataControl.getRenderer().redraw();
	}

	/**
	 * Initializes a Configuration Array with the current layout settings. Used
	 * when colouring nodes according to clustering.
	 */
	private void initLayoutConfigurationArray() {
		// Overwrites the saved values with the current ones; setLayoutDistance afterwards restores
		// these.
		layoutConfiguration = new double[6];
		layoutConfiguration[0] = dataControl.getLayout()
				.getOptimalNodeDistance();
		layoutConfiguration[1] = dataControl.getLayout().getRepulsionRadius();
		layoutConfiguration[2] = dataControl.getLayout().getMaxTemp();
		layoutConfiguration[3] = max_node_movement_slider.getValue();
		layoutConfiguration[4] = group_distance_slider.getValue();
		layoutConfiguration[5] = edge_length_slider.getValue();

	}

	protected void max_node_movement_sliderStateChanged(ChangeEvent evt) {
		if (dataControl.complete()) {
			GraphLayout gl = this.dataControl.getLayout();
			gl.setMaxTemp(max_node_movement_slider.getValue());
			this.flowControl.threadResume();
		}
	}

	/**
	 * Sets which property drives node size and redraws if a renderer exists; null selections
	 * during refills are ignored.
	 */
	protected void node_size_represents_comboboxActionPerformed(ActionEvent evt) {
		if (dataControl.complete()) {
			if (node_size_represents_combobox.getSelectedItem() != null) {
				dataControl.getGraph().setNodeSizeProperty(
						node_size_represents_combobox.getSelectedItem());
				if (dataControl.getRenderer() != null) {
					dataControl.getRenderer().redraw();
				}
			}
		}
	}

	/**
	 * Suspends the thread, clears the renderer panels, installs the 2D layout and renderer and
	 * lets changeVis place the new components. Errors show a dialog.
	 */
	protected void FR2dMenuItemActionPerformed(ActionEvent evt) {

		try {
			dataControl.getFlowControl().threadSuspend();
			this.visualization_panel.removeAll();
			this.navigation_panel.removeAll();
			this.dataControl.setVisualisation(new VisualisationSettings(
					FRLayout.class, Basic2DVisualisationRenderer.class),
					dataControl.getGraph());
			this.changeVis();
		} catch (Exception e) {
			new MessageDialog(this.gui)
					.showError("An unexpected error occurred!");
			e.printStackTrace();
		}
	}

	/**
	 * Installs the 3D layout with the basic 3D renderer, but only when a discourse is loaded;
	 * otherwise it shows a message.
	 */
	protected void FR3dMenuItemActionPerformed(ActionEvent evt) {
		try {
			if (this.currDisc != null) {
				dataControl.getFlowControl().threadSuspend();

				this.visualization_panel.removeAll();
				this.navigation_panel.removeAll();
				this.dataControl.setVisualisation(new VisualisationSettings(
						FRLayout3D.class, Basic3DVisualisationRenderer.class),
						dataControl.getGraph());
				this.changeVis();
				// Selecting the Other tab and then Layout switches tabs twice.
				this.arbeitsmappen_panel.setSelectedComponent(other_panel);
				this.arbeitsmappen_panel.setSelectedComponent(layout_panel);
			} else {
				new MessageDialog(this.gui)
						.showMessage("A discourse has to be selected first!");
			}
		} catch (Exception e) {
			new MessageDialog(this.gui)
					.showError("An unknown error occurred!");
			e.printStackTrace();
		}
	}

	/**
	 * Installs the 3D layout with the other 3D renderer. A NullPointerException, such as one
	 * raised when no discourse is loaded, is reported as a missing discourse.
	 */
	protected void FRjava3DmenuItemActionPerformed(ActionEvent evt) {
		try {
			dataControl.getFlowControl().threadSuspend();

			this.visualization_panel.removeAll();
			this.navigation_panel.removeAll();
			this.dataControl.setVisualisation(new VisualisationSettings(
					FRLayout3D.class, Test3DVisualisationRenderer.class),
					dataControl.getGraph());

			this.changeVis();
			this.arbeitsmappen_panel.setSelectedComponent(other_panel);
			this.arbeitsmappen_panel.setSelectedComponent(layout_panel);
		} catch (NullPointerException e) {
			new MessageDialog(this.gui)
					.showMessage("A discourse has to be selected first!");
		} catch (Exception e) {
			new MessageDialog(this.gui)
					.showError("An unknown error occurred!");
			e.printStackTrace();
		}
	}

	/**
	 * Places the current renderer's component, legend and controls after a renderer change, syncs
	 * the sliders with the new renderer and layout, redraws and resumes the thread.
	 */
	protected void changeVis() {

		VisualistionRenderer r = this.dataControl.getRenderer();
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

		// Each menu item's enabled flag is set to its own current value.
		this.fading.setEnabled(fading.isEnabled());
		this.egoLabel.setEnabled(egoLabel.isEnabled());
		this.egoLegend.setEnabled(egoLegend.isEnabled());
		this.doLayout();

		// Graphics sliders are synced before layout sliders, and setBasicLayoutPanel also resets
		// clustering for the new layout.
		this.setBasicGraphicsPanel();
		this.setBasicLayoutPanel();
		this.dataControl.getRenderer().redraw();
		repaint();
		this.dataControl.getFlowControl().threadResume();

	}

	// this is reinitialising everything in the gui with respect to the choosen
	// Dicourse
	protected void initVis() {
		// Enables the controls once the discourse is complete; setEnableAllTabs also rewinds the
		// time animation.
		if (dataControl.complete()) {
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

		// The relation slider is reset and the percentage flag cleared before the filter sliders
		// get their new ranges below.
		relationfilter_slider.setValue(0);
		isPercentRelationStrength = false;

		doLayout();
		repaint();
		dataControl.getRenderer().redraw();

		this.setBasicGraphicsPanel();
		this.setBasicLayoutPanel();
		repaint();
		dataControl.getFlowControl().threadResume();

		inKeywordList.setEnabled(true);
		// Every in-keyword starts selected, but the keyword filter starts off, so the lists stay
		// disabled until the checkbox is ticked.
		if (inKeywordList.getModel().getSize() > 0) {
			inKeywordList.setSelectionInterval(0,
					inKeywordList.getModel().getSize() - 1);
		}
		keyword_filter_checkbox.setSelected(false);
		inKeywordList.setEnabled(keyword_filter_checkbox.isSelected());
		outList.setEnabled(keyword_filter_checkbox.isSelected());
		keywordfilter_button.setEnabled(keyword_filter_checkbox.isSelected());

		// Authors come from the discourse; the depth slider runs from 0 to 6 in steps of 1, with
		// ticks every 2.
		authorFilterList.setListData(dataControl.getDisc().getAuthorList());
		author_relation_depth_slider.setMinimum(0);
		author_relation_depth_slider.setMaximum(6);
		author_relation_depth_slider.setValue(0);
		author_relation_depth_slider.setMajorTickSpacing(2);
		author_relation_depth_slider.setMinorTickSpacing(1);
		author_relation_depth_slider.setSnapToTicks(true);
		author_relation_depth_slider.setPaintTicks(true);
		author_relation_depth_slider.setPaintTrack(true);
		// The ego view starts off, so its slider, list, button and negation box are disabled.
		author_relationdepth_checkbox.setSelected(false);
		author_relation_depth_slider.setEnabled(author_relationdepth_checkbox
				.isSelected());
		authorFilterList.setEnabled(author_relationdepth_checkbox.isSelected());
		egofilter_button.setEnabled(author_relationdepth_checkbox.isSelected());
		neg_egofilter_checkbox.setEnabled(author_relationdepth_checkbox
				.isSelected());
		// Every author starts selected, so enabling the ego view without picking authors uses all
		// of them.
		if (authorFilterList.getModel().getSize() > 0) {
			authorFilterList.setSelectionInterval(0,
					authorFilterList.getModel().getSize() - 1);
		}

		relationfilter_slider.setMinimum(dataControl.getDisc()
				.getMinAmountOfContactsPerRelation());
		relationfilter_slider.setMaximum(dataControl.getDisc()
				.getMaxAmountOfContactsPerRelation());
		// Both filter sliders start at their minimum; a minimum of 1 contact keeps every relation
		// that has at least one contact.
		relationfilter_slider.setValue(relationfilter_slider.getMinimum());
		this.initSlider(relationfilter_slider);
		this.authorfilter_slider.setMinimum(dataControl.getDisc()
				.getMinMessagesSentPerAuthor());
		this.authorfilter_slider.setMaximum(dataControl.getDisc()
				.getMaxMessagesSentPerAuthor());
		authorfilter_slider.setValue(authorfilter_slider.getMinimum());
		this.initSlider(authorfilter_slider);

		// Clears the freeze checkbox without running its handler.
		this.freeze_Layout_checkbox.setSelected(false);

	}

	/**
	 * Disables the window and builds the database selection dialog on a named thread instead of
	 * the event thread; a BackendException is only printed.
	 */
	protected void LoadDiscourseFromDBMenuItemActionPerformed(ActionEvent evt) {

		setEnableAllTabs(false);
		t = new Thread("Load Discourse from DB") {
			public void run() {
				try {
					discourseSelectionDialog = new DiscourseSelectionDialog(
							gui, progress);
				} catch (BackendException e) {
					e.printStackTrace();
				}

			}

		};
		t.start();

	}

	/**
	 * Lets the user pick a serialized discourse file, starting from the path last stored under
	 * SelectedFile in cmxconfig.prop. It reads the discourse, shows it and stores the new path.
	 */
	protected void LoadDiscourseFromFileMenuItemActionPerformed(ActionEvent evt) {

		JFileChooser chooser = new JFileChooser("Select Discourse from File");
		chooser.setDialogTitle("Select Discourse");
		Properties props = PropertiesInterface
				.loadProperties("cmxconfig.prop");
		String current = PropertiesInterface
				.getPropertyValue("SelectedFile", "",
						props);
		selectedFile = new File(current);
		// Preselects the previous file only if it still exists.
		if (selectedFile.exists()) {
			chooser.setSelectedFile(selectedFile);
		}
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			try {
				selectedFile = chooser.getSelectedFile();
				FileInputStream fInStream = new FileInputStream(selectedFile
						.getAbsolutePath());
				Discourse currDisc;
				try {
					ObjectInputStream oInStream = new ObjectInputStream(fInStream);
					// The filter built from NETWORK_FILE_CLASSES decides which classes readObject
					// may create from the stream.
					oInStream.setObjectInputFilter(ObjectInputFilter.Config.createFilter(NETWORK_FILE_CLASSES));
					currDisc = (Discourse) oInStream.readObject();
					oInStream.close();
				} finally {
					// The file stream is closed in the finally block even when reading or the cast
					// to Discourse fails.
					fInStream.close();
				}
				// The discourse is shown before the path is stored, so a file that fails to load
				// does not become the next default.
				setDiscourse(currDisc);
				PropertiesInterface.setPropertyValue(
						"SelectedFile", selectedFile
								.getAbsolutePath(), props);
				try {
					PropertiesInterface.saveProperties(
							"cmxconfig.prop", props);
				} catch (IOException e) {
					// A failure to save the properties only prints a message; the discourse stays
					// loaded.
					System.out
							.println("Could not save configuration properties!");
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
				new MessageDialog(this)
						.showError("<html><body>Could not create discourse from file!");

			}
		}

	}

	/**
	 * Serializes the current discourse on a worker thread into the data directory, which it
	 * creates if missing. The file name is the discourse name followed by the current time in
	 * milliseconds, so a discourse named talk saved at 42 ms becomes data/talk42.
	 */
	protected void SaveDiscourseToFileMenuItemActionPerformed(ActionEvent evt) {
		t = new Thread("Save Discourse to File") {
			public void run() {
				try {
					File dir = new File("data/");
					if (!dir.exists()) {
						dir.mkdir();
					}
					String filename = dir.getPath() + "/"
							+ currDisc.getDiscourseName() + new Date().getTime();
					FileOutputStream f = new FileOutputStream(filename);

					try {
						ObjectOutputStream o = new ObjectOutputStream(f);

						o.writeObject(currDisc);
						o.close();
					} finally {
						f.close();
					}
					progress.writeUserInformation("Current Discourse saved as "
							+ filename);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		t.start();
	}

	/**
	 * Sets major ticks at half the slider span and paints them without labels. A slider from 1 to
	 * 100 has a span of 99 and ticks every 49.
	 */
	private void initSlider(JSlider islider) {
		int sliderSpan = islider.getMaximum() - islider.getMinimum();
		islider.setMajorTickSpacing(sliderSpan / 2);
		islider.setPaintTicks(true);
		islider.setPaintLabels(false);
		islider.setSnapToTicks(false);
	}

	/**
	 * Sets the graph's node label property and redraws; it runs without a complete() check, so the
	 * combo box fill in setDiscourse() reaches it.
	 */
	protected void node_label_comboboxActionPerformed(ActionEvent evt) {

		if (this.node_label_combobox.getSelectedItem() != null) {
			dataControl.getGraph().setNodeLabelProperty(
					this.node_label_combobox.getSelectedItem());
			dataControl.getRenderer().redraw();
		}
	}

	protected void label_prefix_checkboxActionPerformed(ActionEvent evt) {
		if (dataControl.complete()) {
			dataControl.getGraph().setLabelPrefix(
					this.label_prefix_checkbox.isSelected());
			dataControl.getRenderer().redraw();
		}
	}

	/**
	 * Changes node colouring and decides whether clustering applies. Exact IntegerProperty,
	 * DoubleProperty or BooleanProperty classes go the first way; any other class is cast to
	 * InternalFrontendProperties, which throws if it is none.
	 */
	protected void node_color_represents_comboboxActionPerformed(
			ActionEvent evt) {

		if (this.node_color_represents_combobox.getSelectedItem() != null) {
			Object property = this.node_color_represents_combobox
					.getSelectedItem();
			// A fresh clustering with the value 1 is built before the branch, so drawEdges and
			// clusteringSelected below use it.
			clustering = new SimpleClustering(1, dataControl.getGraph());

			// constant property selected as node color
			if (property.getClass().equals(IntegerProperty.class) || property.getClass().equals(DoubleProperty.class) || property.getClass().equals(BooleanProperty.class)) {

				// With cluster selection on, nothing is reset, so the selected cluster stays;
				// otherwise the layout is saved, clustering runs and is then switched off.
				if (this.clustering_checkbox3.isSelected()) {
				} else {
					this.initLayoutConfigurationArray();

					clustering_checkbox.invalidate();
					this.clustering_checkboxActionPerformed(evt);
					drawEdges();
					clusteringNotSelected(); // showEdges := FALSE
				}
				if (this.node_color_represents_combobox.getSelectedItem() != null) {
					dataControl.getGraph().setNodeColorProperty(
							this.node_color_represents_combobox
									.getSelectedItem());
				}
				dataControl.getRenderer().redraw();
			}

			else {
				drawEdges();
				this.clusteringNotSelected(); // no Clustering on other nodeColor
				// Properties
				if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.GROUP) {
					// For the group type, each node becomes a group of its own, identified by its
					// index.
					for (int i = 0; i < dataControl.getGraph().nodes.length; i++) {
						dataControl.getGraph().setGroup(
								dataControl.getGraph().nodes[i],
								dataControl.getGraph().nodes[i].getIndex(),
								true);
					}
				}
				// only if Keywords get assigned to Nodes by changing node color
				// property
				// setClustering can follow on this
				if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.CLUSTERING) {
					// Clustering on a colour change runs only for graphs with more than 9 nodes.
					if (dataControl.getGraph().nodes.length > 9) {
						this.drawEdges();
						showEdges = false;
						this.clusteringSelected();
					}
				}
				if (this.node_color_represents_combobox.getSelectedItem() != null) {
					dataControl.getGraph().setNodeColorProperty(
							this.node_color_represents_combobox
									.getSelectedItem());
				}
				dataControl.getRenderer().redraw();
				// The saved layout is restored before the clustering distances are possibly
				// applied again below.
				this.setLayoutDistance(); // set layout Parameters back to
				// normal!

				if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.CLUSTERING) {
					clustering.setClusterEdgeColor();
					setClusteringDistance();
				}
			}
		}
	}

	/**
	 * Sets the edge colour property from the selection and redraws; null selections during refills
	 * are skipped.
	 */
	protected void edge_color_represents_comboboxActionPerformed(
			ActionEvent evt) {
		if (this.edge_color_represents_combobox.getSelectedItem() != null) {
			Object p = this.edge_color_represents_combobox.getSelectedItem();
			dataControl.getGraph().setEdgeColorProperty(
					this.edge_color_represents_combobox.getSelectedItem());
			dataControl.getRenderer().redraw();
		}
	}

	/**
	 * Sets renderer edge labels, redraws, re-enables the label size slider when either label kind
	 * is on and syncs the toolbar toggle.
	 */
	protected void edge_labels_checkboxActionPerformed(ActionEvent evt) {
		if (dataControl.complete()) {
			dataControl.getRenderer().setDrawEdgeLabels(
					this.edge_labels_checkbox.isSelected());
			dataControl.getRenderer().redraw();
			node_label_size_slider.setEnabled(node_label_checkbox
					.isSelected()
					| edge_labels_checkbox.isSelected());
			if (this.edge_labels_checkbox.isSelected()) {
				this.edge_label_button.setToolTipText("Hide Edge Labels (Alt+E)");
				edge_label_button.setSelected(true);
			} else {
				this.edge_label_button.setToolTipText("Show Edge Labels (Alt+E)");
				edge_label_button.setSelected(false);
			}
		}
	}

	/**
	 * Sets which property labels the edges and redraws; null selections during refills are
	 * skipped.
	 */
	protected void edge_label_comboboxActionPerformed(ActionEvent evt) {
		if (this.edge_label_combobox.getSelectedItem() != null) {
			dataControl.getGraph().setEdgeLabelProperty(
					this.edge_label_combobox.getSelectedItem());
			dataControl.getRenderer().redraw();
		}
	}
	
	/**
	 * Start new dialog for import data
	 * 
	 * @param evt
	 */
	protected void ImportDiscourseMenuItemActionPerformed(ActionEvent evt) {
	
	// Disables the window and builds the connector selection dialog on a worker thread. On a
	// BackendException the window is re-enabled and an error shown.
	setEnableAllTabs(false);
		t = new Thread("ImportDiscourse") {

			@Override
			public void run() {
				try {
					connectorSelectDialog=new ConnectorSelectionDialog(	gui, progress);
				} 
				catch (BackendException e) {
					new MessageDialog(gui).showError("Unexpected error ocurred!");
					e.printStackTrace();
					setGuiVisible(true);
				}
			}

		};

		t.start();
	}
	
	/**
	 * Start new dialog for delete data
	 * 
	 * @param evt
	 */
	protected void DeleteDisourseMenuItemActionPerformed(ActionEvent evt) {
		// Disables the window and builds the deletion dialog on a worker thread; any exception
		// shows an error.
		setEnableAllTabs(false);
		t = new Thread("StartCommetrix") {

			@Override
			public void run() {
				try {
					disourseDeleteDialog = new DiscourseDeleteDialog(gui,
									progress);
				} catch (Exception e) {
					new MessageDialog(gui)
							.showError("Unexpected error occurred!");
				}
			}

		};

		t.start();
	}
	
	/**
	 * Activation/Deactivation of the <code>IsolatesFilter</code>. (Without isolates)
	 * 
	 */
	private void isolatesFilterActionPerformed() {
		// Switches the isolates filter to the checkbox state, updates the graph, heats the layout
		// and refreshes the panels. It does not resume the thread.
		if (dataControl.complete()) {
			try {
				FilterResult isolateFilterResult = dataControl.getDisc()
						.getIsolatesFilter().setActive(
								isolatesfilter_checkbox.isSelected());
				dataControl.getGraph().updateGraph(isolateFilterResult);
				dataControl.getLayout().setTempToMax();
				repaint();
				updateInfoPanels();
			} catch (Exception e) {
				new MessageDialog(gui).showError("An unknown error occurred!");
				e.printStackTrace();
			}
		}
	}
	
	/** Creates or removes the ego view of the authors selected in authorFilterList */
	private void authorFilterActionPerformed() {
		// Enables the ego view controls to match the checkbox. When on, it first applies the
		// current ego settings, then switches the ego view on or off and redraws.
		if (dataControl.complete()) {
			try {
				this.author_relation_depth_slider.setEnabled(this.author_relationdepth_checkbox.isSelected());
				this.authorFilterList.setEnabled(this.author_relationdepth_checkbox.isSelected());
				this.egofilter_button.setEnabled(this.author_relationdepth_checkbox.isSelected());
				this.neg_egofilter_checkbox.setEnabled(this.author_relationdepth_checkbox.isSelected());
				FilterResult egoFilterResult;
				if (this.author_relationdepth_checkbox.isSelected()) {
					// When on, the status line tells the user that pressing 'e' before choosing a
					// node rebuilds the ego view directly, which setCurrAuthor handles.
					progress.writeUserInformation("Press 'e' and select node in the visualisation panel to apply filter directly!");
					egoFilterResult = this.dataControl.getDisc().getEgoView().changeEgoViewSetting(getSelectedAuthorsInEgoView(), author_relation_depth_slider.getValue(), neg_egofilter_checkbox.isSelected(), author_characteristic_combobox.getSelectedItem());
					this.dataControl.getGraph().updateGraph(egoFilterResult);
				}
				else {
					progress.writeUserInformation("Ego view disabled!");
				}
				//apply ego view filter
				egoFilterResult = this.dataControl.getDisc().getEgoView().setEgoViewActive(author_relationdepth_checkbox.isSelected());
				this.dataControl.getGraph().updateGraph(egoFilterResult);
				this.dataControl.getLayout().setTempToMax();
				flowControl.threadResume();
				this.dataControl.getRenderer().redraw();
				if (this.node_color_represents_combobox.getSelectedItem() != null) {
					this.dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
				}
				updateInfoPanels();
			}
			catch (Exception e) {
				new MessageDialog(gui).showError("An unknown error occurred!");
				e.printStackTrace();
			}
		}
	}

	/** Enables the keyword filter lists and switches the keyword filter on or off */
	private void keywordFilterActionPerformed() {
		// Enables the keyword lists and apply button to match the checkbox, and sets the filter
		// type to both lists with AND search or off.
		try {
			if (dataControl.complete()) {
				this.inKeywordList.setEnabled(this.keyword_filter_checkbox.isSelected());
				this.outList.setEnabled(this.keyword_filter_checkbox.isSelected());
				this.keywordfilter_button.setEnabled(this.keyword_filter_checkbox.isSelected());
				FilterResult keyWordFilterResult;
				if (this.keyword_filter_checkbox.isSelected())
					keyWordFilterResult = this.dataControl.getDisc().getKeywordFilter().setKeywordFilterType(KeywordFilter.KEYWORD_FILTER_BOTH, KeywordFilter.KEYWORD_AND_SEARCH);
				else
					keyWordFilterResult = this.dataControl.getDisc().getKeywordFilter().setKeywordFilterType(KeywordFilter.KEYWORD_FILTER_OFF, KeywordFilter.KEYWORD_AND_SEARCH);
				this.dataControl.getGraph().updateGraph(keyWordFilterResult);
				this.dataControl.getLayout().setTempToMax();
				flowControl.threadResume();
				this.repaint();
				if (this.node_color_represents_combobox.getSelectedItem() != null) {
					this.dataControl.getGraph().setNodeColorProperty(this.node_color_represents_combobox.getSelectedItem());
				}
			}
		}
		catch (BackendException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Synchronized because the update and toolbar buttons each start their own thread; a second
	 * click waits until the running update ends. Any exception shows an error dialog.
	 */
	public synchronized void updatePropertiesActionPerformed() {
		try{	
		// With &, both operands are evaluated; the update runs only for a complete discourse.
		if (dataControl.complete() & hasChanged) {
			// Each update gets a new UpdateProperties for the current discourse and author; the
			// export button later passes it to Export.
			update = new UpdateProperties(dataControl.getDisc(), progress,currAuth);
		
			FilterResult result = update.updateProperties();
			dataControl.getGraph().updateGraph(result);
			updateInfoPanels();
			dataControl.getGraph().updateGraph();
			dataControl.getLayout().setTempToMax();
			// When clustering is on, it is rebuilt on the updated graph and, with cluster
			// selection, the current author's cluster is selected again.
			if (cluster_button.isSelected()) {
				clustering = new SimpleClustering(clustering_slider.getValue(), dataControl.getGraph());
				clusteringSelected();
				if (clustering_checkbox3.isSelected()) {
					clustering.selectCluster(currAuth);
				}
			}
			flowControl.threadResume();
			dataControl.getRenderer().redraw();
			hasChanged = true;
			if (node_color_represents_combobox.getSelectedItem() != null) {
				dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
			}
		}
		}catch (Exception e) {
			new MessageDialog(gui).showError("An unexpected error occurred!");
    	}
	}
	
	/**
	 * Sets window position based on the settings of an existing file.
	 * If the file does not exist the window will be centered.
	 */
	protected void loadWindowPosition() {
		// Reads positionMain.prop and applies size, position and extended state. Missing keys fall
		// back to 700 by 500, state 0, and left and top -1, which makes the window centre itself.
		int DEFAULT_HEIGHT = 500, DEFAULT_WIDTH = 700;
		
		File f = new File("positionMain.prop");
		if (f.exists()) {
			Properties props = new Properties();

			try {
				FileInputStream inStream = new FileInputStream(f);
				props.load(inStream);
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Integer.parseInt throws NumberFormatException on a non-numeric value; the exception
			// leaves this method and postInitGUI.
			int state = Integer
					.parseInt(props.getProperty("WindowState", "" + 0));
			int height = Integer.parseInt(props.getProperty("Height", ""
					+ DEFAULT_HEIGHT));
			int width = Integer.parseInt(props.getProperty("Width", ""
					+ DEFAULT_WIDTH));
			int left = Integer.parseInt(props.getProperty("Left", "" + -1));
			int top = Integer.parseInt(props.getProperty("Top", "" + -1));
			this.setSize(width, height);

			// A negative left or top value, such as the default -1, centres the window instead of
			// placing it.
			if (left<0 || top<0) {
				this.centerDialog();
			} else {
				this.setLocation(left, top);

			}
			// The extended state is applied after size and location, so a saved maximised state
			// still has normal bounds to return to.
			this.setExtendedState(state);
		} else {
			this.centerDialog();
		}
	}

	/**
	 * Stores current location and size in a file. If file exists it will be reseted.
	 */
	protected void saveWindowPosition() {
		// Reads any existing file, deletes it and writes a new one with the current state,
		// position and size.
		File f = new File("positionMain.prop");
		Properties props = new Properties();
		if (f.exists()) {

			try {
				FileInputStream inStream = new FileInputStream(f);
				props.load(inStream);
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			f.delete();
		}

		// The extended state is stored first; a maximised window is then set to normal so the
		// position and size saved below are the normal bounds.
		props.setProperty("WindowState", "" + this.getExtendedState());
        //Would be no comprehensible state!
		if (this.getExtendedState() == Frame.MAXIMIZED_HORIZ
				|| this.getExtendedState() == Frame.MAXIMIZED_VERT
				|| this.getExtendedState() == Frame.MAXIMIZED_BOTH) {
			this.setExtendedState(Frame.NORMAL);
		}

		Point loc = this.getLocation();
		props.setProperty("Top", "" + (int) loc.getY());
		props.setProperty("Left", "" + (int) loc.getX());

		Dimension size = this.getSize();
		props.setProperty("Width", "" + (int) size.getWidth());
		props.setProperty("Height", "" + (int) size.getHeight());

		try {
			// The file is created anew because the old one was deleted above; the stream is closed
			// in the finally block.
			f.createNewFile();
			FileOutputStream outStream = new FileOutputStream(f);
			try {
				props.store(outStream, null);
			} finally {
				outStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Method to center the main gui in its owner or in the middle of the maximum possible
	 * window bounds except the taskbars.
	 */
	private void centerDialog() {
		// Centres on the owner when it is visible, otherwise on the usable screen area. A 700 by
		// 500 window on bounds centred at (960, 520) goes to (610, 270), and the result is clamped
		// into the bounds.
		GraphicsEnvironment graphicsEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
		Rectangle windowBounds = graphicsEnv.getMaximumWindowBounds();
		
		double x;
		double y;
		if (this.getOwner()==null|| !this.getOwner().isVisible()) {
			x = windowBounds.getCenterX()-this.getWidth()/2;
			y = windowBounds.getCenterY()-this.getHeight()/2;
		}
		else {
			x = this.getOwner().getX()+(this.getOwner().getWidth()-this.getWidth())/2;
			y = this.getOwner().getY()+(this.getOwner().getHeight()-this.getHeight())/2;
		}

		// Clamping keeps the top-left corner within the usable area, even for a window larger than
		// the screen.
		x = Math.max(windowBounds.getMinX(), x);
		x = Math.min(windowBounds.getMaxX(), x);
		y = Math.max(windowBounds.getMinY(), y);
		y = Math.min(windowBounds.getMaxY(), y);
		this.setLocation((int) x, (int) y);
	}
	
	/**
	 * Registers the listeners of the layout panel controls.
	 * 
	 */
	private void initLayoutPanelListener() {
		//Layout interactiveVisualization Panel ActionListener:
		zoomlevel_slider.setMajorTickSpacing(10);
		// Each slider listener first writes the value into its mirror field, then calls the
		// handler, which does nothing until the discourse is complete.
		zoomlevel_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ce) {
				if (ce.getSource().equals(zoomlevel_slider)) {
					zoomfactor_field.setText(String.valueOf(zoomlevel_slider
							.getValue()));
				}
				zoomlevel_sliderStateChanged(ce);
			}
		});

				
		group_distance_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						group_distance_checkboxActionPerformed(evt);
					}
				});
		group_distance_slider.setMajorTickSpacing(10);
		group_distance_slider.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent ce) {
						if (ce.getSource().equals(group_distance_slider)) {
							group_distance_textfield
									.setText(String
											.valueOf(group_distance_slider
													.getValue()));

						}
						group_distance_sliderStateChanged(ce);
					}
				});
		
		// Syncs the toolbar toggle and sub-options before clusteringOnOff reads the checkbox.
		clustering_checkbox
		.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (clustering_checkbox.isSelected()) {
					enableClustering();
				} else {
					disableClustering();
				}
				clustering_checkboxActionPerformed(evt);
			}
		});
		clustering_checkbox2
		.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						clustering_checkbox2ActionPerformed(evt);
					}
				});
		// This listener only updates the mirror field; the slider value is read when clustering is
		// next built.
		clustering_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ce) {
				if (ce.getSource().equals(clustering_slider)) {
					clustering_textfield
							.setText(String.valueOf(clustering_slider
									.getValue()));

				}
				
			}
		});
	
		// The cluster selection checkbox runs select_clustering_checkbox2ActionPerformed.
		clustering_checkbox3.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				select_clustering_checkbox2ActionPerformed(evt);
			}
		});
		edge_length_slider
				.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent ce) {
						if (ce.getSource().equals(edge_length_slider)) {
							edge_length_textfield
									.setText(String
											.valueOf(edge_length_slider
													.getValue()));
						}
						edge_length_sliderStateChanged(ce);
					}
				});
		// Freezes or unfreezes the layout and keeps freeze_button in step. Unfreezing also heats
		// the layout and wakes the thread.
		freeze_Layout_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						if(dataControl.complete()){
							dataControl.getLayout().setFreezeLayout(freeze_Layout_checkbox
									.isSelected());
							if(!freeze_Layout_checkbox.isSelected()){
								dataControl.getLayout().setTempToMax();
								flowControl.threadResume();
								freeze_button.setSelected(false);
								freeze_button.setToolTipText("Freeze Layout (Alt+F)");
								repaint();
							}else{
								freeze_button.setSelected(true);
								freeze_button.setToolTipText("Unfreeze Layout (Alt+F)");
							}
						}
						
					}
				});
		
		max_node_movement_slider
				.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent ce) {
						if (ce.getSource().equals(max_node_movement_slider)) {
							max_node_movement_textfield
									.setText(String
											.valueOf(max_node_movement_slider
													.getValue()));
						}
						max_node_movement_sliderStateChanged(ce);
					}
				});

		
	}
	
	/**
	 * Registers the listeners of the configuration panel controls.
	 * 
	 */
	private void initConfigurationPanelListener() {
		// Registers the handlers of the Configuration tab; most of them write one graph or
		// renderer setting and redraw.
		label_prefix_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						label_prefix_checkboxActionPerformed(evt);
					}
				});
		node_label_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						node_label_checkboxActionPerformed(evt);
					}
				});
		node_label_combobox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						node_label_comboboxActionPerformed(evt);
					}
				});

		edge_labels_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						edge_labels_checkboxActionPerformed(evt);
					}
				});
		edge_label_combobox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						edge_label_comboboxActionPerformed(evt);
					}
				});
		node_label_size_slider
				.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent evt) {
						if (evt.getSource()
								.equals(node_label_size_slider)) {
							node_label_size_field
									.setText(String
											.valueOf(node_label_size_slider
													.getValue()));
						}
						// The field follows every step of the drag, but the renderer gets the new
						// size only once the knob is released.
						if (!((JSlider) evt.getSource())
								.getValueIsAdjusting()) {
							node_label_size_sliderStateChanged(evt);
						}
					}
				});
		node_size_represents_combobox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						node_size_represents_comboboxActionPerformed(evt);
					}
				});
		maximum_node_size_slider
				.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent evt) {
						// The handler runs only when the event comes from the maximum size slider
						// itself; the minimum size listener below works the same way.
						if (evt.getSource().equals(
								maximum_node_size_slider)) {
							maximum_node_size_field
									.setText(String
											.valueOf(maximum_node_size_slider
													.getValue()));
							maximum_node_size_sliderStateChanged(evt);
						}
					}
				});
		minimum_node_size_slider
				.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent evt) {
						if (evt.getSource().equals(
								minimum_node_size_slider)) {
							minimum_node_size_field
									.setText(String
											.valueOf(minimum_node_size_slider
													.getValue()));
							minimum_node_size_sliderStateChanged(evt);
						}
					}
				});
		node_rings_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						// Switches node rings in the graph without a complete() check, then
						// repaints.
						dataControl.getGraph().setNodeRings(node_rings_checkbox
										.isSelected());
						repaint();
					}
				});
		edge_length_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						edge_length_checkboxActionPerformed(evt);
					}
				});
		// One property drives edge attraction, colour and width together. The relation filter is
		// then reset to the discourse's contact range at its minimum and the layout restarts.
		edge_length_combobox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						if (edge_length_combobox.getSelectedItem() != null) {
							dataControl.getGraph()
									.setRelationAttractionProperty(
											(Property)edge_length_combobox
													.getSelectedItem());
							dataControl.getGraph()
									.setRelationColorProperty(
											((Property)edge_length_combobox
													.getSelectedItem()));
							dataControl.getGraph()
							.setRelationWidthProperty(
									((Property)edge_length_combobox
											.getSelectedItem()));
							isPercentRelationStrength = false;
							relationfilter_slider.setMinimum(dataControl.getDisc()
									.getMinAmountOfContactsPerRelation());
							relationfilter_slider.setMaximum(dataControl.getDisc().getMaxAmountOfContactsPerRelation());
							// Major ticks at half the maximum; a maximum of 40 contacts gives
							// ticks every 20.
							relationfilter_slider
							.setMajorTickSpacing(relationfilter_slider
									.getMaximum()
									/ 2);

							// Moving the slider to its minimum fires the relation slider listener
							// only if the value changes; that listener also switches clustering
							// off and reapplies the filter.
							relationfilter_slider
									.setValue(relationfilter_slider
											.getMinimum());
							dataControl.getGraph().updateGraph();
							dataControl.getLayout().setTempToMax();
							flowControl.threadResume();
							
							dataControl.getRenderer().redraw();
						}
					}
				});
		node_rings_combobox
		.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Needs a graph and a selection; null selections during refills do nothing.
				if (dataControl.getGraph() != null
						&& node_rings_combobox.getSelectedItem() != null) {
					dataControl.getGraph()
							.setNodeRingProperty(
									node_rings_combobox
											.getSelectedItem());
					dataControl.getRenderer().redraw();
				}
			}
		});
		

		node_color_represents_combobox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						node_color_represents_comboboxActionPerformed(evt);
					}
				});

		edge_color_represents_combobox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						edge_color_represents_comboboxActionPerformed(evt);
					}
				});
		
			
	}

	/*
	Event Listeners
	*/

	private void initStructurePanelListener(){

		//Author filter
		this.authorfilter_slider.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent evt){
				// The listener writes the field and reapplies the author messages filter for each
				// change, including changes made by initVis and the filter-off toggle.
				if(evt.getSource().equals(authorfilter_slider)){
					prop_authorfilter_field.setText(authorfilter_slider.getValue() + "");
					authorFilterEvent();
				}
			}
		});

		//Weak node filter
		this.weak_node_checkbox.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				if(evt.getSource().equals(weak_node_checkbox)){
					authorFilterEvent();
				}
			}
		});

		// Relation filter
		this.relationfilter_slider.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent evt){
				if(evt.getSource().equals(relationfilter_slider)){
					// Any move of the relation slider switches clustering off in the graph and the
					// controls before the relation filter is applied.
					prop_relationfilter_field.setText(relationfilter_slider.getValue() + "");
					clusteringNotSelected();
					clustering_checkbox.setSelected(false);
					cluster_button.setSelected(false);
					cluster_button.setToolTipText("Enable Clustering (Alt+C)");
					relationfilter_sliderEvent();				
				}
			}
		});

		// Weak Tie Filter
		this.weak_tie_checkbox.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				if(evt.getSource().equals(weak_tie_checkbox)){					
					// Returns the slider to its minimum first; if it was elsewhere, the slider
					// listener already applies the filter once before the explicit call below.
					relationfilter_slider.setValue(relationfilter_slider.getMinimum());
					relationfilter_sliderEvent();					
				}
			}
		});

		//Isolates Filter Listener
		this.isolatesfilter_checkbox.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				isolatesFilterActionPerformed();
				if(isolatesfilter_checkbox.isSelected()){
					isolates_filter_button.setSelected(true);
					isolates_filter_button.setToolTipText("Isolates Filter Off (Alt+I)");
				}else{
					isolates_filter_button.setSelected(false);
					isolates_filter_button.setToolTipText("Isolates Filter On (Alt+I)");
				}
			}
		});

		//Ego View Filter
		this.author_relationdepth_checkbox.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				// Turning the ego view on or off always ends clustering first.
				clusteringNotSelected();
				clustering_checkbox.setSelected(false);
				cluster_button.setSelected(false);
				cluster_button.setToolTipText("Enable Clustering (Alt+C)");
				authorFilterActionPerformed();
			}
		});

		//Negative Ego View Filter
		this.neg_egofilter_checkbox.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				authorFilterActionPerformed();
			}
		});

		//Depth Slider
		this.author_relation_depth_slider.addChangeListener(new ChangeListener(){
			// The depth slider reapplies the ego view after switching clustering off; the field
			// mirrors the depth.
			@Override
			public void stateChanged(ChangeEvent evt){
				if(evt.getSource().equals(author_relation_depth_slider)){
					author_relationdepth_textfield.setText(author_relation_depth_slider.getValue() + "");		
					clusteringNotSelected();
					clustering_checkbox.setSelected(false);
					cluster_button.setSelected(false);
					cluster_button.setToolTipText("Enable Clustering (Alt+C)");
					author_relation_depth_sliderAction();
				}
			}
		});

		//Ego View Filter
		this.egofilter_button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event) {
				author_relation_depth_sliderAction();
			}
		});


	}

	/**
	 * Wires the keyword filter checkbox and its apply button.
	 */
	private void initKontextPanelListener(){
		//Keyword Filter
		this.keyword_filter_checkbox.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				keywordFilterActionPerformed();
			}
		});
		//Keyword Filter
		this.keywordfilter_button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				applyKeywordFilter();
				updateInfoPanels();
			}
		});	
	}

	private void initTimeAnimationPanelListener(){
		this.time_animation_start_button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				startTimeVisActionPerformed(evt);	
			}
		});

		this.time_animation_pause_button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				// Pressing pause stops the time animation; releasing it resumes the animation and
				// the thread without rewinding.
				if(time_animation_pause_button.isSelected()){
					stopTimeVisActionPerformed(evt);
				}else{
					if(dataControl.complete()){
						dataControl.getTimeVisualization().resume();
						flowControl.threadResume();
						updateInfoPanels();
					}
				}
			}
		});

		this.time_animation_stop_button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				// Stop rewinds the animation to its start, heats the layout and releases the pause
				// toggle.
				stopTimeVisActionPerformed(evt);	
				if(dataControl.complete()){
					dataControl.getTimeVisualization().reset();
					flowControl.threadResume();
					dataControl.getLayout().setTempToMax();
					updateInfoPanels();
				}
				if(time_animation_pause_button.isSelected()){
					time_animation_pause_button.setSelected(false);
				}
			}
		});
	}

	/**
	 * Wires the Stats tab's update button to run the property update on a worker thread.
	 */
	private void initStatsPanelListener(){
		//Update Properties Stats
		this.update_properties_button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				// Each click starts a new thread and overwrites t; updatePropertiesActionPerformed
				// is synchronized, so the updates run one after another. Running off the event
				// thread keeps the window responsive while the properties update.
				t = new Thread("UpdateProperties"){
					@Override
					public void run(){
						updatePropertiesActionPerformed();
					}
				};
				t.start();
			}
		});
	} // The configuration object, e.g. holding the export directory

	/**
	 * Wires the toolbar. Most buttons call the matching menu handler and set their twin checkbox
	 * or tooltip; errors become dialogs.
	 */
	private void initIconPanelListener() {
		import_discourse_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					ImportDiscourseMenuItemActionPerformed(evt);
				} catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
					}
			}
		});
		select_discourse_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					LoadDiscourseFromFileMenuItemActionPerformed(evt);
				} catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});
		save_configuration_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					// The toolbar save button writes the discourse to a file through
					// SaveDiscourseToFileMenuItemActionPerformed.
					SaveDiscourseToFileMenuItemActionPerformed(evt);
				} catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});
		node_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					// The toggle state chooses the mode: pressed installs the 3D layout with the
					// test 3D renderer, released installs 2D. The tooltip then offers the other
					// mode.
					if (node_button.isSelected()) {
						FRjava3DmenuItemActionPerformed(evt);
						node_button.setToolTipText("2D Mode");
					} else {
						FR2dMenuItemActionPerformed(evt);
						node_button.setToolTipText("3D Mode");
					}
				}catch (NullPointerException e) {
					new MessageDialog(gui).showMessage("A discourse has to be selected first!");
				} catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});
		select_discourse_button1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					// Jumps to the Time Animation tab inside the Subsets tab.
					arbeitsmappen_panel.setSelectedComponent(subsets_panel);
					subsets_arbeitsmappen.setSelectedComponent(time_animation_panel);
				} catch (NullPointerException e) {
					new MessageDialog(gui).showMessage("A discourse has to be selected first!");
				} catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});
		node_label_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					if (dataControl.complete()) {
						dataControl.getRenderer()
								.setDrawNodeLabels(node_label_button.isSelected());
						// Unlike the checkbox handler, the button enables the label size slider
						// from node labels alone.
						node_label_size_slider.setEnabled(node_label_button.isSelected());
						dataControl.getRenderer().redraw();
						if (node_label_button.isSelected()) {
							node_label_button.setToolTipText("Hide Node Labels (Alt+N)");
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
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					if (dataControl.complete()) {
						dataControl.getRenderer()
								.setDrawEdgeLabels(edge_label_button.isSelected());
						dataControl.getRenderer().redraw();
						if (edge_label_button.isSelected()) {
							edge_label_button.setToolTipText("Hide Edge Labels (Alt+E)");
							edge_labels_checkbox.setSelected(true);
							edge_labels_checkbox.validate();
						} else {
							edge_label_button.setToolTipText("Show Edge Labels (Alt+E)");
							edge_labels_checkbox.setSelected(false);
							edge_labels_checkbox.invalidate();
						}
					}
				} catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});
		reset_position_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Sets distance 500 and repulsion radius 4000 in the layout without resuming the
				// thread.
				dataControl.getLayout().setOptimalNodeDistance(500);
				dataControl.getLayout().setRepulsionRadius(4000);
			}
		});
		update_prop_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				t = new Thread("UpdateDiscourse") {
					public void run() {
						updatePropertiesActionPerformed();
					}
				};
				t.start();

			}
		});
		edit_discourse.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Opens the discourse description dialog for the shallow description of the
				// current discourse on a worker thread; any failure, including a missing
				// discourse, shows an error.
				t = new Thread("EditCommetrix") {
					public void run() {
						try {
							new Discourse_Information(gui,
								currDisc.getShallowDiscourse(), progress);
						} catch (Exception e) {
							new MessageDialog(gui).showError(
									"An unknown error occurred!");
						}
					}
				};
				t.start();
			}
		});
		export_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Export runs only while the toggle is on and an existing export directory is
				// configured; otherwise the click does nothing.
				if (getExportOnOff()) {
					try {
						if (config.getExportDirectory() != null
								&& config.getExportDirectory().exists()) {

							progress.writeUserInformation("Exporting Network & Nodes...");
							Export exportDiscourse = new Export(dataControl.getGraph(),
									currDisc, config.getExportDirectory(), update);

							// Nodes are written with the node label properties and edges with the
							// edge label properties; the two file paths are reported in the status
							// line and a dialog.
							exportDiscourse.exportNodes(dataControl.getGraph()
									.getNodeLabelProperties());

							progress.writeUserInformation("Network & Nodes exported to '"
									+ exportDiscourse.getNodeExportFilePath()
									+ "'");
							progress.writeUserInformation("Exporting Edges...");

							exportDiscourse.exportEdges(dataControl.getGraph()
									.getEdgeLabelProperties());

							progress
									.writeUserInformation("Edges exported to '"
											+ exportDiscourse.getEdgeExportFilePath()
											+ "'");
							new MessageDialog(gui).showMessage("Network & Nodes exported to\n'"
											+ exportDiscourse.getNodeExportFilePath()
											+ "'"
											+ "Edges exported to\n'"
											+ exportDiscourse.getEdgeExportFilePath()
											+ "'");
						}
					} catch (Exception e) {
						new MessageDialog(gui).showError("An unknown error occurred while exporting network to file!");
						e.printStackTrace();
					}
				}
			}
		});

		cluster_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {

				// The toolbar toggle drives the same path as the checkbox: sync controls, then
				// clusteringOnOff.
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
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					if (dataControl.complete()) {
						// Freezes or unfreezes the layout and keeps freeze_Layout_checkbox in
						// step; unfreezing heats the layout and resumes the thread.
						dataControl.getLayout().setFreezeLayout(freeze_button.isSelected());
						if (!freeze_button.isSelected()) {
							dataControl.getLayout().setTempToMax();
							flowControl.threadResume();
							freeze_button.setToolTipText("Freeze Layout (Alt+F)");
							freeze_Layout_checkbox.setSelected(false);
							freeze_Layout_checkbox.invalidate();
							repaint();
						} else {
							freeze_button.setToolTipText("Unfreeze Layout (Alt+F)");
							freeze_Layout_checkbox.setSelected(true);
							freeze_Layout_checkbox.validate();
						}
					}
				}catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});

		filter_off_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					// Pressing records each active filter, switches it off and drops both property
					// sliders; releasing turns the recorded filters back on and restores the
					// slider values. With relation at 7 and author at 3, both go to their minimum
					// and later back to 7 and 3.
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
						relationStrengthSliderValue = relationfilter_slider.getValue();
						// JSlider clamps 0 up to the slider minimum, and each setValue runs the
						// slider's filter listener.
						relationfilter_slider.setValue(0);
						authorMessagesSliderValue = authorfilter_slider.getValue();
						authorfilter_slider.setValue(0);
						filter_off_button.setToolTipText("Filter On (Alt+A)");
					} else {
						// The isolates toggle is set to match the restored state, including the
						// tooltip.
						if (isolatesFilterSelected == true) {
							isolatesfilter_checkbox.setSelected(true);
							isolatesfilter_checkbox.validate();
							isolates_filter_button.setSelected(true);
							isolates_filter_button
									.setToolTipText("Isolates Filter Off (Alt+I)");
							isolatesFilterActionPerformed();
						} else {
							isolates_filter_button.setSelected(false);
							isolates_filter_button
									.setToolTipText("Isolates Filter On (Alt+I)");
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
						// The slider values saved on press are put back, and each setValue
						// reapplies its filter through the listener.
						relationfilter_slider.setValue(relationStrengthSliderValue);
						authorfilter_slider.setValue(authorMessagesSliderValue);
						filter_off_button.setToolTipText("Filter off (Alt+A)");
					}
				}
				catch (NullPointerException e) {
					new MessageDialog(gui).showMessage("A discourse has to be selected first!");
				}
				catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});
		isolates_filter_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Syncs the checkbox twin and tooltip, then applies the isolates filter in both
				// directions.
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
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					// Opens helpURL; a NullPointerException is reported as a missing discourse.
					WebsiteConnection.displayWebsite(gui, helpURL);
				}
				catch (NullPointerException e) {
					new MessageDialog(gui).showMessage("A discourse has to be selected first!");
				}catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});

		cancel_progressbar_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Re-enables the window and marks progress as cancelled, then forcibly stops the
				// last worker and any selection threads the dialogs expose.
				setGuiVisible(true);
				progress.setCancelled();
				if (t != null) {
					t.stop();
				}
				if (discourseSelectionDialog != null
						&& ((DiscourseSelectionDialog) discourseSelectionDialog)
						.getSelectThread() != null) {
					((DiscourseSelectionDialog) discourseSelectionDialog)
							.getSelectThread().stop();
				}
				if (connectorSelectDialog != null
						&& connectorSelectDialog.getSelectThread() != null) {
					connectorSelectDialog.getSelectThread().stop();
				}
				if (connectorPropSelectDialog != null
						&& connectorPropSelectDialog.getSelectThread() != null) {
					connectorPropSelectDialog.getSelectThread().stop();
				}
				// The progress bar is hidden with a cancellation message after the threads are
				// stopped.
				progress.hideProgressBar("Execution cancelled by user!");
			}
		});
	}

	/**This method initializes all Menu Item Listener
     * 
     */
    private void initMenuListener(){
    	/* initialize ActionListener of menu items */        
        
        
        export_item.addActionListener(new java.awt.event.ActionListener() {
        	
            // Toggles exportOn, enables or disables the export button and flips the item text. A
            // missing export directory only warns; the toggle still switches on.
            public void actionPerformed(ActionEvent evt) {
            exportOn = !exportOn;
            if(exportOn){
            	 export_button.setEnabled(true);
                 export_item.setText("Inactivate Export");
                 if(config.getExportDirectory()==null || !config.getExportDirectory().exists() ){
                     new MessageDialog(gui).showWarning("No export directory selected or selected export file does not exist!\nExport won't work. Please choose a valid export directory.");
                 }
                
            }else{
                export_button.setEnabled( false );
                export_item.setText("Activate Export");
            }


            }
        });
            
        
        //Listener "Load discourse from database"
        load_discourse2_item.addActionListener(new java.awt.event.ActionListener() {

            // The menu handlers below mostly call the same methods as the toolbar buttons.
            public void actionPerformed(ActionEvent evt) {
                LoadDiscourseFromDBMenuItemActionPerformed(evt);
            }
        });

        //Listener "Load discourse from File"
        load_discourse_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                LoadDiscourseFromFileMenuItemActionPerformed(evt);
            }
        });

        //Listener "Save discourse to File"
        save_discourse_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SaveDiscourseToFileMenuItemActionPerformed(evt);
            }
        });

        //Listener "Import discourse"
        import_discourse_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ImportDiscourseMenuItemActionPerformed(evt);
            }
        });

        //Listener "Delete discourse"
        delete_discourse_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                DeleteDisourseMenuItemActionPerformed(evt);
            }
        });

        exit_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The only exit path that saves the window position and ends the visualisation
                // before the JVM exits.
                onExitingApplication();
            }
        });

        edit_discourse_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Opens the description dialog on a worker thread, like the toolbar button.
                t = new Thread("EditCommetrixMenu"){
                    public void run() {
                        try {
                            new Discourse_Information(gui, currDisc.getShallowDiscourse(),
                                    progress);
                        } catch (Exception e2) {
                            new MessageDialog(gui)
                                .showError("An unknown error occurred!");
                        }

                    }
                };
                t.start();
            }
        });
        
        

        FR_2D_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // After switching to 2D, the 3D toggle is released so the toolbar matches the
                // mode.
                FR2dMenuItemActionPerformed(evt);
                if(node_button.isSelected()){
                    node_button.setSelected(false);
                    node_button.setToolTipText("3D Mode");
                }
            }
        });

        FR_simple_3D_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // This item installs the basic 3D renderer, yet the toolbar 3D toggle is released
                // afterwards.
                FR3dMenuItemActionPerformed(evt);
                if(node_button.isSelected()){
                    node_button.setSelected(false);
                    node_button.setToolTipText("3D Mode");
                }
            }
        });

        FR_java_3D_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // After the test 3D renderer is installed, the toolbar toggle is pressed so the
                // next click returns to 2D.
                FRjava3DmenuItemActionPerformed(evt);
                if(!node_button.isSelected()){
                    node_button.setSelected(true);
                    node_button.setToolTipText("2D Mode");
                }

            }
        });
        

        fading.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                
                // Flips fading mode, updates the item text and sends the mode to the graph, then
                // updates the graph and redraws.
                fadingOnOff = !fadingOnOff;
                
                if(fadingOnOff)
                    fading.setText("Inactivate Fading Mode");
                else
                    fading.setText("Activate Fading Mode");
                
                dataControl.getGraph().setFadingMode(fadingOnOff);
                dataControl.getGraph().updateGraph();
                dataControl.getRenderer().redraw();

            }
        });
        
        egoLabel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Turning ego label mode on turns ego legend mode off in both the flag and the
                // graph.
                egoLabelOnOff = !egoLabelOnOff;
               
                if(egoLabelOnOff) {
                	egoLabel.setText("Inactivate Ego Label Mode");
                	if(egoLegendOnOff) { //egoLegend has not been switched off yet, so apparently the egoLegend must be on
                		egoLegendOnOff = !egoLegendOnOff;
                		egoLegend.setText("Activate Ego Legend Mode");
                		dataControl.getGraph().setEgoLegend(false);
                	}
                   
                } else 
                	egoLabel.setText("Activate Ego Label Mode");
                
                // Enlarged node size is used only while ego label mode is on and the config asks
                // for it.
                dataControl.getGraph().setSize(egoLabelOnOff&&config.isIncreasedFocussedNodeSize());
                dataControl.getGraph().setEgoLabel(egoLabelOnOff);
                dataControl.getGraph().updateGraph();
                dataControl.getRenderer().redraw();
            }
        });
        
        egoLegend.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Turning ego legend mode on turns ego label mode off in both the flag and the
                // graph.
                egoLegendOnOff = !egoLegendOnOff;
               
                if(egoLegendOnOff) {
                	egoLegend.setText("Inactivate Ego Legend Mode");
                	if(egoLabelOnOff) { //egoLabel has not been switched off yet, so apparently the egoLabel must be on
                		egoLabelOnOff = !egoLabelOnOff;
                    	egoLabel.setText("Activate Ego Label Mode");
                		dataControl.getGraph().setEgoLabel(false);
                	}
                   
                } else 
                	egoLegend.setText("Activate Ego Legend Mode");
                
                // Enlarged node size is used only while ego legend mode is on and the config asks
                // for it.
                dataControl.getGraph().setSize( config.isIncreasedEgoLegendNodeSize()&&egoLegendOnOff );
                dataControl.getGraph().setEgoLegend(egoLegendOnOff);
                dataControl.getGraph().updateGraph();
                dataControl.getRenderer().redraw();
            }
        });
        
        author_table_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                AuthorTableMenuItemActionPerformed(evt);
            }
        });
        
        relation_tables_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                RelationTableMenuItemActionPerformed(evt);
            }
        });
        
        message_table_viewmenu.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                MessageTableMenuItemActionPerformed(evt);
            }
        });
        
        keyword_subject_table_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                KeywordSubjectTableMenuItemActionPerformed(evt);
            }
        });
        
        keyword_body_table_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                KeywordBodyTableMenuItemActionPerformed(evt);
            }
        });
        
        keyword_table_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
            	// The status line warns that subject and body keywords are counted separately
            	// before the table opens.
            	progress.writeUserInformation("<html><body>" +
						"Note that subject and body keywords are count separately. " +
						"A message containing the same keyword in subject and body will " +
						"be count twice!");
                KeywordTableMenuItemActionPerformed(evt);
            }
        });

       
        
        keyword_matrix_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
            	// The status line suggests the keyword filter and repeats the separate counting
            	// note before the matrix opens.
            	progress.writeUserInformation("<html><body>" +
				"Use keyword filter to reduce amount of keywords! " +
				"Note that subject and body keywords are count separately. " +
				"A message containing the same keyword in subject and body will " +
				"be count twice!");
                KeywordMatrixMenuItemActionPerformed(evt);

            }
        });
        
        keyword_subject_matrix_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                KeywordSubjectMatrixMenuItemActionPerformed(evt);

            }
        });
        
        keyword_body_matrix_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                KeywordBodyMatrixMenuItemActionPerformed(evt);

            }
        });


        about.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                try {
                    // The about dialog shows the client name from ClientProperties and the expiry
                    // date stored through setExpiringDate.
                    new AboutCommetrix(gui, ClientProperties.getName(), getExpiringDate());
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });


        help_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                try {
                    // Opens the same help address as the toolbar button; any failure shows an
                    // error.
                    WebsiteConnection.displayWebsite(gui, helpURL);
                } catch (Exception e) {
                    new MessageDialog(gui)
                        .showError("An unknown error occurred!");
                }

            }
        });

        preferences.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Opens the preferences dialog; setEnableTabs disables the item until
                // setEnableAllTabs enables it.
                PreferencesMenuItemActionPerformed(evt);
            }
        });

    }
    
    

    @Override
	public void setExpiringDate(String date) {
		this.expiringDate = date;
	}

	@Override
	public String getExpiringDate() {
		return expiringDate;
	}

	@Override
	public void setMessagesLeft(long messages) {
		this.messagesLeft = messages;
	}

	@Override
	public long getMessagesLeft() {
		return messagesLeft;
	}
	
	 @Override
	public void setConnectorPropSelectDialog(
			ConnectorPropSelectionDialog prop) {
		// Stored so the cancel button can stop this dialog's selection thread.
		this.connectorPropSelectDialog = prop;
	}


	//************************************************
    //Getter Setter for CommetixGui
    //************************************************
    
    public JCheckBox getClusteringCheckbox() {
		return clustering_checkbox;
	}

	public JSlider getRelationFilterSlider() {
		return relationfilter_slider;
	}
    
    @Override
    public boolean isClustering() {
        // Clustering counts as on exactly when the clustering checkbox is selected.
        return clustering_checkbox.isSelected();
    }

    @Override
    public int getRelationFilterValue() {
        
    	return relationfilter_slider.getValue();
    }

    public Object getSelectedAuthorProperty() {
        // Returns the node label selection, which is the property shown as node label.
        return node_label_combobox.getSelectedItem();
    }




    @Override
    public boolean getExportOnOff() {
        return exportOn;
    }

   

    @Override
    public Author getCurrAuth() {
        return currAuth;
    }

    @Override
    public boolean isNodeLabelSelected() {
        return node_label_checkbox.isSelected();
        
    }


    @Override
    public VisualizationFlowControl getFlowControl() {
        return flowControl;
    }


    @Override
    public UserInformation getProgress() {
        return progress;
    }
    
    /**
     * With the keyword filter on, returns the selected in-keywords as a Keyword array; otherwise
     * every keyword of the current discourse, which must then be set.
     */
    @Override
	public Keyword[] getPositiveOrAllKeywords() {
    	if( keyword_filter_checkbox.isSelected() ){
    		Object[] posListObj = inKeywordList.getSelectedValues();
    		Keyword[] posList = new Keyword[posListObj.length];
    		// arraycopy throws ArrayStoreException if a selected value is not a Keyword.
    		System.arraycopy(posListObj, 0, posList, 0, posList.length);
    		return posList;
    	}else{
    		return currDisc.getKeywordList();
    	}
	}

	@Override
	public CMXConfig getConfig() {
		return config;
	}

	@Override
	public void setConfig(CMXConfig config) {
		// Replaces the config used for export, edge colour and node size settings; the preferences
		// item is exposed the same way below.
		this.config = config;
	}

	@Override
	public JMenuItem getPreferences() {
		return preferences;
	}

	@Override
	public void setPreferences(JMenuItem preferences) {
		this.preferences = preferences;
	}

	@Override
	public boolean isEdgeLabelSelected() {
		return this.edge_labels_checkbox.isSelected();
	}//GEN-END:initComponents


}

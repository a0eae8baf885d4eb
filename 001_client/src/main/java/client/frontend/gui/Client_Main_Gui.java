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
import javax.swing.border.TitledBorder;

/**
 * Main client window. The content pane keeps its default BorderLayout: the icon toolbar sits in
 * NORTH, the graph area in CENTER, the status and progress strip in SOUTH, and the tabbed control
 * column in WEST. The menu bar sits above all of them.
 */
public class Client_Main_Gui extends JFrame implements CommetrixGui {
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
    private JButton edit_discourse;
    private JMenuItem edit_discourse_item;
    private JButton egofilter_button;
    private JPanel egofilter_button_panel;
    private JPanel egofilter_button_sub1_panel;
    private JPanel egofilter_button_sub2_panel;

    /**
     * Creates every component, gives it fixed pixel sizes and builds the containment tree. It then
     * installs the menu bar and sets the frame bounds. New instances are assigned to each field
     * touched here, so run it once, before the frame is shown. pack() is never called, so the
     * frame size comes only from the setBounds call at the end.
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

        // Closing this window calls System.exit, which ends the whole JVM, not just this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Commetrix - Client v1.1");
        setLocationByPlatform(true);
        // getName returns this string. Any lookup of the frame by name has to use it, not the
        // field name.
        setName("main_frame");
        visualization_panel.setLayout(new java.awt.BorderLayout());

        visualization_panel.setBackground(new Color(255, 255, 255));
        visualization_panel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        visualization_panel.setAutoscrolls(true);
        // In the CENTER slot these sizes are not enforced. The panel receives the space left after
        // NORTH, SOUTH and WEST have taken their preferred sizes.
        visualization_panel.setMinimumSize(new java.awt.Dimension(682, 723));
        // The component name is spelled "visualisation_panel", unlike the field. Lookups by name
        // must use this spelling.
        visualization_panel.setName("visualisation_panel");
        visualization_panel.setPreferredSize(new java.awt.Dimension(682, 723));
        visualization_start_panel.setLayout(new java.awt.BorderLayout());

        visualization_start_panel.setBackground(new Color(255, 255, 255));
        picture.setHorizontalAlignment(SwingConstants.CENTER);
        // The label fills the CENTER of the start panel, and the horizontal alignment above keeps
        // the image centered in it. The path is passed to InputReader as written here.
        picture.setIcon(InputReader.getImageIconFromFile("client/pics/cx-intropage-notext.gif"));
        visualization_start_panel.add(picture, java.awt.BorderLayout.CENTER);

        visualization_panel.add(visualization_start_panel, java.awt.BorderLayout.CENTER);

        getContentPane().add(visualization_panel, java.awt.BorderLayout.CENTER);

        result_panel1.setLayout(new java.awt.BorderLayout());

        result_panel1.setBorder(new javax.swing.border.EtchedBorder());
        result_panel1.setAutoscrolls(true);
        // In the SOUTH slot only the height of 30 is used. BorderLayout stretches the width across
        // the whole frame.
        result_panel1.setMinimumSize(new java.awt.Dimension(14, 30));
        result_panel1.setName("result_panel");
        result_panel1.setPreferredSize(new java.awt.Dimension(14, 30));
        dialog_label_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

        // This panel is in the CENTER of result_panel1, and picture_panel in EAST keeps its
        // preferred 375. On the 1024-wide frame this part therefore gets about 1024 - 375 = 649
        // pixels, minus the etched border insets, not the 700 asked for.
        dialog_label_panel.setMinimumSize(new java.awt.Dimension(700, 25));
        dialog_label_panel.setPreferredSize(new java.awt.Dimension(700, 25));
        // Style 0 is Font.PLAIN. The small 10 pt size lets status text fit the 25-pixel-high
        // strip.
        dialog_label.setFont(new java.awt.Font("Arial", 0, 10));
        dialog_label.setText("Here you get the information");
        dialog_label_panel.add(dialog_label);

        result_panel1.add(dialog_label_panel, java.awt.BorderLayout.CENTER);

        picture_panel.setLayout(new java.awt.BorderLayout());

        picture_panel.setMinimumSize(new java.awt.Dimension(375, 25));
        picture_panel.setPreferredSize(new java.awt.Dimension(375, 25));
        progressbar_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

        progressbar_panel.setMinimumSize(new java.awt.Dimension(250, 25));
        progressbar_panel.setPreferredSize(new java.awt.Dimension(250, 25));
        // The progress bar sits in a FlowLayout, which uses its preferred size. The minimum size
        // only matters to layouts that honor minimums.
        progressbar.setMinimumSize(new java.awt.Dimension(150, 16));
        progressbar_panel.add(progressbar);

        // If the named font family is not installed, AWT falls back to its default logical font.
        // Style 0 is Font.PLAIN, and 10 is the size in points.
        cancel_progressbar_button.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 10));
        cancel_progressbar_button.setText("Cancel");
        cancel_progressbar_button.setMaximumSize(new java.awt.Dimension(55, 18));
        cancel_progressbar_button.setMinimumSize(new java.awt.Dimension(55, 18));
        // FlowLayout sizes its children by preferred size, so this button is laid out 67 wide. The
        // minimum and maximum of 55 are not consulted by this layout.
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
        // In the NORTH slot only the height of 30 is used. The width always spans the frame.
        icon_panel.setMinimumSize(new java.awt.Dimension(14, 30));
        icon_panel.setName("icon_panel");
        icon_panel.setPreferredSize(new java.awt.Dimension(14, 30));
        // Left-aligned flow with a 5-pixel gap between icon groups and 4 pixels above them. Groups
        // appear left to right in add order.
        icon_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 4));

        // GridLayout(1, 0) means one row with as many equal-width columns as there are children.
        // Each button is stretched or squeezed to the panel width divided by the button count.
        icon_group_one.setLayout(new java.awt.GridLayout(1, 0));

        // 57 = 3 buttons x 19. Keep this width in step with the number of buttons, or the cells
        // stop being 19 wide.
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

        // 38 = 2 buttons x 19.
        icon_group_two.setMinimumSize(new java.awt.Dimension(38, 19));
        icon_group_two.setPreferredSize(new java.awt.Dimension(38, 19));
        node_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/node3dgrey.gif"));
        node_button.setToolTipText("3D Mode");
        node_button.setMaximumSize(new java.awt.Dimension(19, 19));
        node_button.setMinimumSize(new java.awt.Dimension(19, 19));
        node_button.setPreferredSize(new java.awt.Dimension(19, 19));
        // A JToggleButton shows the setSelectedIcon image while it is pressed and the setIcon
        // image otherwise. The tooltip text stays the same in both states.
        node_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/node2d.gif"));
        icon_group_two.add(node_button);

        select_discourse_button1.setIcon(InputReader.getImageIconFromFile("client/pics/icons/timeview6grey.gif"));
        select_discourse_button1.setToolTipText("Time Animation");
        select_discourse_button1.setMaximumSize(new java.awt.Dimension(19, 19));
        select_discourse_button1.setMinimumSize(new java.awt.Dimension(19, 19));
        select_discourse_button1.setPreferredSize(new java.awt.Dimension(19, 19));
        icon_group_two.add(select_discourse_button1);

        icon_sub11_panel.add(icon_group_two);

        // No size is set for this group, so its preferred width comes from GridLayout: 2 columns x
        // the largest child preferred width of 19 = 38.
        icon_group_three.setLayout(new java.awt.GridLayout(1, 0));

        node_label_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/labelongrey.gif"));
        node_label_button.setToolTipText("Show Node Labels");
        node_label_button.setMaximumSize(new java.awt.Dimension(19, 19));
        node_label_button.setMinimumSize(new java.awt.Dimension(19, 19));
        node_label_button.setPreferredSize(new java.awt.Dimension(19, 19));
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

        // 76 = 4 buttons x 19: reset position, update properties, export and discourse
        // description.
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

        export_button.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 8));
        export_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/export_discourse.gif"));
        // No size is set on this button. Its 19-wide cell comes from the group's 76 / 4 split.
        export_button.setToolTipText("Export Discourse ");
        icon_group_four.add(export_button);

        edit_discourse.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 8));
        edit_discourse.setIcon(InputReader.getImageIconFromFile("client/pics/icons/discdescr1.gif"));
        edit_discourse.setToolTipText("Show discourse discription ");
        icon_group_four.add(edit_discourse);

        icon_sub11_panel.add(icon_group_four);

        icon_group_five.setLayout(new java.awt.GridLayout(1, 0));

        // 76 = 4 toggles x 19: cluster, freeze, filter off and isolates filter.
        icon_group_five.setMinimumSize(new java.awt.Dimension(76, 19));
        icon_group_five.setPreferredSize(new java.awt.Dimension(76, 19));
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

        filter_off_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/filteroff2grey.gif"));
        filter_off_button.setToolTipText("Filter Off");
        filter_off_button.setMaximumSize(new java.awt.Dimension(19, 19));
        filter_off_button.setMinimumSize(new java.awt.Dimension(19, 19));
        filter_off_button.setPreferredSize(new java.awt.Dimension(19, 19));
        filter_off_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/filteron2grey.gif"));
        icon_group_five.add(filter_off_button);

        isolates_filter_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/showisolates.gif")); // NOI18N
        isolates_filter_button.setToolTipText("Isolates Filter On");
        // Like the export button, this toggle has no size of its own and gets its 19-wide cell
        // from icon_group_five.
        isolates_filter_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/hideisolates.gif")); // NOI18N
        icon_group_five.add(isolates_filter_button);

        icon_sub11_panel.add(icon_group_five);

        icon_group_six.setLayout(new java.awt.GridLayout(1, 0));

        // A single 19x19 cell for the help button.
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

        getContentPane().add(icon_panel, java.awt.BorderLayout.NORTH);

        control_panel.setLayout(new java.awt.BorderLayout());

        // 342 plus the visualization panel's 682 equals the 1024 frame width set at the end of
        // this method. In WEST, BorderLayout keeps this preferred width, and CENTER gets whatever
        // width remains.
        control_panel.setMinimumSize(new java.awt.Dimension(342, 723));
        control_panel.setPreferredSize(new java.awt.Dimension(342, 723));
        arbeitsmappen_panel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        arbeitsmappen_panel.setAutoscrolls(true);
        arbeitsmappen_panel.setMinimumSize(new java.awt.Dimension(342, 723));
        // The tabbed pane is named "Control_panel". The BorderLayout holder control_panel is given
        // no name in this method.
        arbeitsmappen_panel.setName("Control_panel");
        arbeitsmappen_panel.setPreferredSize(new java.awt.Dimension(342, 723));
        layout_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));

        layout_panel.setAutoscrolls(true);
        // Disabling a JPanel does not disable the components inside it. The sliders and check
        // boxes of this tab stay usable.
        layout_panel.setEnabled(false);
        layout_panel.setMinimumSize(new java.awt.Dimension(343, 723));
        layout_panel.setPreferredSize(new java.awt.Dimension(343, 723));
        // Rows of this panel are fixed by gridy, not by the order of the add calls. Row 0 is the
        // discourse name, row 2 zoom, row 4 group distance, row 6 edge length, row 8 viscosity and
        // row 10 clustering, with separator panels in the odd rows. To insert a section, shift the
        // gridy values below it. Two sections given the same gridx and gridy are placed in the
        // same cell and overlap.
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

        // Default constraints have gridx and gridy set to RELATIVE, which places each cell to the
        // right of the previous one. The 160-wide label half and the 160-wide value half therefore
        // form one 320-wide row.
        zoom_sub1_panel.add(zoom_sub11_panel, new java.awt.GridBagConstraints());

        zoom_sub12_panel.setLayout(new java.awt.BorderLayout());

        zoom_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        zoom_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // Not editable, so the number here changes only when code sets it, never by typing. The
        // other value fields beside sliders in this method are set up the same way.
        zoomfactor_field.setEditable(false);
        zoomfactor_field.setText("1");
        zoomfactor_field.setMinimumSize(new java.awt.Dimension(35, 20));
        zoomfactor_field.setPreferredSize(new java.awt.Dimension(35, 20));
        zoom_sub12_panel.add(zoomfactor_field, java.awt.BorderLayout.WEST);

        zoom_sub1_panel.add(zoom_sub12_panel, new java.awt.GridBagConstraints());

        // A single constraints variable is reused for the rest of the method. Each use starts from
        // a fresh GridBagConstraints, so settings such as anchor = WEST or gridwidth = 2 never
        // carry over into the next add.
        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        zoom_panel.add(zoom_sub1_panel, gridBagConstraints);

        zoom_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        zoom_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        zoom_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        // JSlider defaults to the range 0..100 with value 50. With both minimum and value set to
        // 5, the range becomes 5..100 and the slider starts at its lowest point.
        zoomlevel_slider.setMinimum(5);
        zoomlevel_slider.setValue(5);
        // A 5-pixel horizontal gap plus the 300-wide slider uses 305 of the 320 width. A 3-pixel
        // vertical gap plus the 24-high slider uses 27 of the 30 height.
        zoomlevel_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        zoom_sub2_panel.add(zoomlevel_slider);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        zoom_panel.add(zoom_sub2_panel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        network_layout_panel.add(zoom_panel, gridBagConstraints);

        group_distance_panel.setLayout(new java.awt.GridBagLayout());

        group_distance_panel.setMinimumSize(new java.awt.Dimension(320, 55));
        group_distance_panel.setPreferredSize(new java.awt.Dimension(320, 55));
        group_distance_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        group_distance_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        group_distance_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        // Range 1..100, starting at 1. This matches the "1" put into group_distance_textfield
        // below.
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
        group_distance_textfield.setEditable(false);
        group_distance_textfield.setText("1");
        group_distance_textfield.setMinimumSize(new java.awt.Dimension(35, 20));
        group_distance_textfield.setPreferredSize(new java.awt.Dimension(35, 20));
        // In a 160-wide BorderLayout panel, the value field goes in WEST and the check box in
        // EAST, with CENTER left empty. The field hugs the left edge and the box hugs the right.
        group_distance_sub12_panel.add(group_distance_textfield, java.awt.BorderLayout.WEST);

        group_distance_checkbox.setText("Group Distance");
        // With the text on the left, the box itself ends up at the right edge of the EAST slot.
        group_distance_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        group_distance_sub12_panel.add(group_distance_checkbox, java.awt.BorderLayout.EAST);

        group_distance_sub1_panel.add(group_distance_sub12_panel, new java.awt.GridBagConstraints());

        // The slider row was added first with an explicit gridy of 1. This label row, added
        // afterwards with default constraints, lands in row 0 and so still appears above the
        // slider.
        group_distance_panel.add(group_distance_sub1_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        network_layout_panel.add(group_distance_panel, gridBagConstraints);

        // The separator panels on this tab are 10 high with a vertical gap of 3. The 2-pixel line
        // therefore sits at y 3..5, leaving 5 pixels below it.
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
        edge_length_textfield.setText("1");
        edge_length_textfield.setMinimumSize(new java.awt.Dimension(35, 20));
        edge_length_textfield.setPreferredSize(new java.awt.Dimension(35, 20));
        edge_length_sub12_panel.add(edge_length_textfield, java.awt.BorderLayout.WEST);

        edge_length_sub1_panel.add(edge_length_sub12_panel, new java.awt.GridBagConstraints());

        edge_length_panel.add(edge_length_sub1_panel, new java.awt.GridBagConstraints());

        edge_length_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        edge_length_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        edge_length_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        // Range 1..100, starting at 1. This matches the "1" in edge_length_textfield.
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
        // gridwidth 2 makes the label cell span two columns. The next RELATIVE cell starts at
        // column 2, still in the same row.
        gridBagConstraints.gridwidth = 2;
        viscosity_sub1_panel.add(viscosity_sub11_panel, gridBagConstraints);

        viscosity_sub12_panel.setLayout(new java.awt.BorderLayout());

        viscosity_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        viscosity_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        freeze_Layout_checkbox.setText("Freeze Layout");
        freeze_Layout_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
        freeze_Layout_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        viscosity_sub12_panel.add(freeze_Layout_checkbox, java.awt.BorderLayout.EAST);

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
        // Range 1..100, starting at 1. This matches the "1" in max_node_movement_textfield.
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

        // A lowered bevel gives the discourse name a sunken box look, setting it apart from the
        // plain label on its left.
        discourse_n_sub2_panel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        discourse_n_sub2_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        discourse_n_sub2_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // Initial text. Nothing in this method replaces it.
        discourse_name_label.setText("< none >");
        discourse_n_sub2_panel.add(discourse_name_label);

        discourse_name_panel.add(discourse_n_sub2_panel, new java.awt.GridBagConstraints());

        // This section is added late but given gridy 0, so the selected-discourse line appears at
        // the top of the Network Layout border.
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
        clustering_checkbox2.setText("Show Edges: ");
        // Right alignment with the text on the left puts the box flush with the panel's right edge
        // and its text just before it.
        clustering_checkbox2.setHorizontalAlignment(SwingConstants.RIGHT);
        clustering_checkbox2.setHorizontalTextPosition(SwingConstants.LEFT);
        clustering_sub12_panel.add(clustering_checkbox2, BorderLayout.EAST);

        clustering_sub1_panel.add(clustering_sub12_panel, new java.awt.GridBagConstraints());

        clustering_panel.add(clustering_sub1_panel, new java.awt.GridBagConstraints());

        clustering_sub2_panel.setLayout(new java.awt.GridBagLayout());

        clustering_sub21_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));

        clustering_sub21_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        clustering_sub21_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // This empty 160-wide panel is a spacer in the left half of the row. It pushes
        // clustering_sub22_panel into the right half, under the value column of the rows above.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        clustering_sub2_panel.add(clustering_sub21_panel, gridBagConstraints);

        clustering_sub22_panel.setLayout(new BorderLayout());

        clustering_sub22_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        clustering_sub22_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        clustering_checkbox.setText("Enable Cluster ");
        clustering_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
        clustering_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        clustering_sub22_panel.add(clustering_checkbox, java.awt.BorderLayout.EAST);

        clustering_textfield.setEditable(false);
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
        // Range 1..100, starting at 1. This matches the "1" in clustering_textfield.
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
        clustering_checkbox3.setText("Enable Cluster Selection:");
        clustering_checkbox3.setHorizontalAlignment(SwingConstants.RIGHT);
        clustering_checkbox3.setHorizontalTextPosition(SwingConstants.LEFT);
        clustering_sub42_panel.add(clustering_checkbox3, java.awt.BorderLayout.EAST);

        clustering_sub4_panel.add(clustering_sub42_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        clustering_panel.add(clustering_sub4_panel, gridBagConstraints);

        // Row 4 holds only the empty 160x25 clustering_sub51_panel. It adds 25 pixels of space
        // below the refinement row.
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

        // Tab indexes follow addTab order: Layout 0, Configuration 1, Subsets 2, Stats 3, Other 4.
        // Selecting a tab by index depends on this order.
        arbeitsmappen_panel.addTab("Layout", layout_panel);

        // Each titled section is 330 to 333 wide. Inside a tab at most 342 wide, two sections
        // never fit side by side (333 + 3 + 333 = 669). FlowLayout therefore wraps each section
        // onto its own row, which stacks them vertically in add order.
        configuration_panel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 3, 0));

        configuration_panel.setAutoscrolls(true);
        // As on the Layout tab, disabling this panel leaves its child controls enabled.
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
        node_label_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        node_label_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        node_label_sub12_panel.add(node_label_combobox);

        node_label_sub1_panel.add(node_label_sub12_panel, new java.awt.GridBagConstraints());

        node_label_panel.add(node_label_sub1_panel, new java.awt.GridBagConstraints());

        node_label_sub2_panel.setLayout(new java.awt.GridBagLayout());

        node_label_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 20));
        node_label_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 20));
        node_label_sub21_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        // This empty spacer takes the left half of the row, keeping the Label Prefix box in the
        // right-hand column.
        node_label_sub21_panel.setMinimumSize(new java.awt.Dimension(160, 20));
        node_label_sub21_panel.setPreferredSize(new java.awt.Dimension(160, 20));
        node_label_sub2_panel.add(node_label_sub21_panel, new java.awt.GridBagConstraints());

        node_label_sub22_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

        node_label_sub22_panel.setMinimumSize(new java.awt.Dimension(160, 20));
        node_label_sub22_panel.setPreferredSize(new java.awt.Dimension(160, 20));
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
        // This spacer keeps the default FlowLayout and holds nothing. It only occupies the left
        // 160 pixels so the Show Node Labels box lines up under Label Prefix.
        node_label_sub31_panel.setMinimumSize(new java.awt.Dimension(160, 20));
        node_label_sub31_panel.setPreferredSize(new java.awt.Dimension(160, 20));
        node_label_sub3_panel.add(node_label_sub31_panel, new java.awt.GridBagConstraints());

        node_label_sub32_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

        node_label_sub32_panel.setMinimumSize(new java.awt.Dimension(160, 20));
        node_label_sub32_panel.setPreferredSize(new java.awt.Dimension(160, 20));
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

        // With a vertical gap of 1 in a 5-pixel-high panel, the 2-pixel separator sits at y 1..3,
        // leaving 2 pixels below it.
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
        // Empty left-half spacer that keeps the Show Edge Labels box in the right column.
        edge_label_sub21_panel.setMinimumSize(new java.awt.Dimension(160, 20));
        edge_label_sub21_panel.setPreferredSize(new java.awt.Dimension(160, 20));
        edge_label_sub2_panel.add(edge_label_sub21_panel, new java.awt.GridBagConstraints());

        edge_label_sub22_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

        edge_label_sub22_panel.setMinimumSize(new java.awt.Dimension(160, 20));
        edge_label_sub22_panel.setPreferredSize(new java.awt.Dimension(160, 20));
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

        // A vertical gap of 1 plus the 24-high slider uses 25 of this panel's 26 pixels, which is
        // tighter than the 3-pixel gap used on the Layout tab.
        node_label_size_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));

        node_label_size_sub2_panel.setMinimumSize(new java.awt.Dimension(320, 26));
        node_label_size_sub2_panel.setPreferredSize(new java.awt.Dimension(320, 26));
        // Only the minimum changes, so the range is 1..100 and the value stays at the default 50.
        // That is the "50" shown in node_label_size_field.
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
        // Range 1..100 with the default value 50, matching the "50" in maximum_node_size_field.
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
        // Range 1..100 with the default value 50, matching the "50" in minimum_node_size_field.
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

        // Empty left-half spacer that keeps the Proportional Edge Length box in the right column.
        edge_length_m_sub21_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        edge_length_m_sub21_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        edge_length_modifier_sub2_panel.add(edge_length_m_sub21_panel, new java.awt.GridBagConstraints());

        edge_length_m_sub22_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 1));

        edge_length_m_sub22_panel.setMinimumSize(new java.awt.Dimension(160, 25));
        edge_length_m_sub22_panel.setPreferredSize(new java.awt.Dimension(160, 25));
        // This is the only check box in the window that starts selected.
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

        // Empty left-half spacer that keeps the Show Node Rings box in the right column.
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

        arbeitsmappen_panel.addTab("Configuration", configuration_panel);

        subsets_panel.setLayout(new java.awt.BorderLayout());

        subsets_panel.setAutoscrolls(true);
        // The child tabs and their controls stay enabled even though this panel is disabled.
        subsets_panel.setEnabled(false);
        // The 330-wide filter sections wrap one per row, in add order: property filter, isolates
        // filter, ego filter.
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
        prop_authorfilter_field.setEditable(false);
        prop_authorfilter_field.setText("50");
        prop_authorfilter_field.setToolTipText("Minimum messages send by an author");
        prop_authorfilter_field.setMinimumSize(new java.awt.Dimension(30, 20));
        prop_authorfilter_field.setPreferredSize(new java.awt.Dimension(30, 20));
        prop_authorfilter_sub12_panel.add(prop_authorfilter_field, java.awt.BorderLayout.WEST);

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
        // Range 1..100 with the default value 50, matching the "50" in prop_authorfilter_field.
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
        prop_relationfilter_field.setEditable(false);
        prop_relationfilter_field.setText("50");
        prop_relationfilter_field.setToolTipText("Minimum contacts per relation");
        prop_relationfilter_field.setMinimumSize(new java.awt.Dimension(30, 20));
        prop_relationfilter_field.setPreferredSize(new java.awt.Dimension(30, 20));
        prop_relationfilter_sub12_panel.add(prop_relationfilter_field, java.awt.BorderLayout.WEST);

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
        // Range 1..100 with the default value 50, matching the "50" in prop_relationfilter_field.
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
        // Only the minimum is raised, so the range is 1..100 and the value stays at the default
        // 50.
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
        author_relationdepth_textfield.setText("111");
        author_relationdepth_textfield.setMinimumSize(new java.awt.Dimension(30, 20));
        author_relationdepth_textfield.setPreferredSize(new java.awt.Dimension(30, 20));
        author_relationdepth_sub12_panel.add(author_relationdepth_textfield, java.awt.BorderLayout.WEST);

        author_relationdepth_sub1_panel.add(author_relationdepth_sub12_panel, new java.awt.GridBagConstraints());

        // Same placement as in the group distance section: the slider panel was added first at
        // gridy 1, and this label row falls into row 0 above it.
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
        // egofilter_panel uses a FlowLayout, which reads only the preferred size. This row is
        // therefore laid out 320 wide, not 330.
        egofilter_combobox_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        egofilter_button_sub1_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

        egofilter_button_sub1_panel.setMinimumSize(new java.awt.Dimension(160, 27));
        egofilter_button_sub1_panel.setPreferredSize(new java.awt.Dimension(160, 27));
        author_characteristic_label.setText("Author Attribute: ");
        egofilter_button_sub1_panel.add(author_characteristic_label);

        egofilter_combobox_panel.add(egofilter_button_sub1_panel, new java.awt.GridBagConstraints());

        // The default FlowLayout puts 5 pixels above the 22-high combo box, which fills the
        // 27-pixel height exactly. The matching 5-pixel gap below falls outside the panel.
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
        neg_egofilter_checkbox.setText("Enable Negative Egoview Filter");
        neg_egofilter_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
        // In the EAST slot of a BorderLayout the check box keeps its preferred width, which
        // follows its text. The 125-pixel minimum and maximum do not set that width.
        neg_egofilter_checkbox.setMaximumSize(new java.awt.Dimension(125, 20));
        neg_egofilter_checkbox.setMinimumSize(new java.awt.Dimension(125, 20));
        neg_egofilter_checkbox_panel.add(neg_egofilter_checkbox, java.awt.BorderLayout.EAST);

        egofilter_panel.add(neg_egofilter_checkbox_panel);

        // GridLayout(1, 0) with a single child stretches the scroll pane over the whole area
        // inside the titled border.
        authors_output_panel.setLayout(new java.awt.GridLayout(1, 0));

        authors_output_panel.setBorder(BorderFactory.createTitledBorder("Authors"));
        authors_output_panel.setMinimumSize(new java.awt.Dimension(320, 100));
        authors_output_panel.setPreferredSize(new java.awt.Dimension(320, 205));
        authors_output_panel.add(authors_scrollpane);

        egofilter_panel.add(authors_output_panel);

        egofilter_button_panel.setMinimumSize(new java.awt.Dimension(320, 30));
        egofilter_button_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        egofilter_button.setText("Apply Filter ");
        egofilter_button_panel.add(egofilter_button);

        egofilter_panel.add(egofilter_button_panel);

        structure_panel.add(egofilter_panel);

        // Inner tab indexes follow addTab order: Structure 0, Keywords 1, Time Animation 2, Nodes
        // 3, Clustering 4.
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

        // Empty left-half spacer that pushes the Keyword Filter box to the right half of the row.
        kontext_checkbox_sub11_panel.setMinimumSize(new java.awt.Dimension(160, 30));
        kontext_checkbox_sub11_panel.setPreferredSize(new java.awt.Dimension(160, 30));
        kontext_checkbox_sub1_panel.add(kontext_checkbox_sub11_panel, new java.awt.GridBagConstraints());

        kontext_checkbox_sub12_panel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        kontext_checkbox_sub12_panel.setMinimumSize(new java.awt.Dimension(160, 30));
        kontext_checkbox_sub12_panel.setPreferredSize(new java.awt.Dimension(160, 30));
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

        // This empty 330x10 panel at row 2 adds space between the search row and the keyword
        // lists.
        kontext_separator1_panel.setMinimumSize(new java.awt.Dimension(330, 10));
        kontext_separator1_panel.setPreferredSize(new java.awt.Dimension(330, 10));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        kontext_checkbox_panel.add(kontext_separator1_panel, gridBagConstraints);

        keywords_panel.add(kontext_checkbox_panel, java.awt.BorderLayout.NORTH);

        // GridLayout with one child makes the scroll pane fill the titled border completely. The
        // scroll pane's own preferred size therefore does not set its shown size.
        inkeywords_panel.setLayout(new java.awt.GridLayout(1, 0));

        inkeywords_panel.setBorder(new TitledBorder("In Keywords"));
        // In the WEST slot only the width of 163 is kept, and BorderLayout stretches the height to
        // fill between NORTH and SOUTH. 163 + 163 = 326 of the 330 width leaves only a few pixels
        // for the empty CENTER, so the two lists sit side by side.
        inkeywords_panel.setMinimumSize(new java.awt.Dimension(163, 36));
        inkeywords_panel.setPreferredSize(new java.awt.Dimension(163, 36));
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

        // The default FlowLayout centers the Apply Filter button in this 30-pixel-high strip at
        // the bottom of the tab.
        kontext_button_panel.setPreferredSize(new java.awt.Dimension(320, 30));
        keywordfilter_button.setText("Apply Filter ");
        kontext_button_panel.add(keywordfilter_button);

        keywords_panel.add(kontext_button_panel, java.awt.BorderLayout.SOUTH);

        subsets_arbeitsmappen.addTab("Keywords", keywords_panel);

        subsets_arbeitsmappen.addTab("Time Animation", time_animation_panel);

        node_panel.setMinimumSize(new java.awt.Dimension(362, 1010));
        node_panel.setPreferredSize(new java.awt.Dimension(362, 1010));
        subsets_arbeitsmappen.addTab("Nodes", node_panel);

        subset_clustering_panel.setMinimumSize(new java.awt.Dimension(362, 1010));
        subset_clustering_panel.setPreferredSize(new java.awt.Dimension(362, 1010));
        subsets_arbeitsmappen.addTab("Clustering", subset_clustering_panel);

        subsets_panel.add(subsets_arbeitsmappen, java.awt.BorderLayout.CENTER);

        arbeitsmappen_panel.addTab("Subsets", subsets_panel);

        // Same stacking as in the Configuration tab: each 333-wide section is too wide to share a
        // row, so FlowLayout puts them one below the other.
        stats_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));

        stats_panel.setAutoscrolls(true);
        discourse_information_panel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 0, 0));
        discourse_information_panel.setBorder(new TitledBorder("Discourse Information"));

        discourse_information_panel.setMinimumSize(new java.awt.Dimension(333, 285));
        discourse_information_panel.setPreferredSize(new java.awt.Dimension(333, 285));
        discourse_information_scrollpane.setPreferredSize(new java.awt.Dimension(320, 260));
        // The scrolling content is discourse_information_sub1_panel. Anything shown here has to be
        // added to that panel, not to the scroll pane itself.
        discourse_information_scrollpane.setViewportView(discourse_information_sub1_panel);

        discourse_information_panel.add(discourse_information_scrollpane);

        stats_panel.add(discourse_information_panel);

        author_information_panel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 0, 0));
        author_information_panel.setBorder(new TitledBorder("Author Information"));

        author_information_panel.setMinimumSize(new java.awt.Dimension(333, 285));
        author_information_panel.setPreferredSize(new java.awt.Dimension(333, 285));
        author_information_scrollpane.setPreferredSize(new java.awt.Dimension(320, 260));
        // Same arrangement as the discourse information box: content goes into
        // author_information_sub1_panel inside the viewport.
        author_information_scrollpane.setViewportView(author_information_sub1_panel);

        author_information_panel.add(author_information_scrollpane);

        stats_panel.add(author_information_panel);

        stats_button_panel.setMinimumSize(new java.awt.Dimension(333, 30));
        stats_button_panel.setPreferredSize(new java.awt.Dimension(333, 30));
        update_properties_button.setText("Update Properties");
        stats_button_panel.add(update_properties_button);

        stats_panel.add(stats_button_panel);

        arbeitsmappen_panel.addTab("Stats", stats_panel);

        other_panel.setAutoscrolls(true);
        navigation_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));

        navigation_panel.setBorder(new TitledBorder("2D / 3D Modus"));
        navigation_panel.setMinimumSize(new java.awt.Dimension(333, 300));
        navigation_panel.setPreferredSize(new java.awt.Dimension(333, 300));
        other_panel.add(navigation_panel);

        arbeitsmappen_panel.addTab("Other", other_panel);

        control_panel.add(arbeitsmappen_panel, java.awt.BorderLayout.WEST);

        getContentPane().add(control_panel, java.awt.BorderLayout.WEST);

        menu_bar.setName("menu_bar");
        file.setText("File");
        import_discourse_item.setText("Import Discourse");
        file.add(import_discourse_item);

        delete_discourse_item.setText("Delete Discourse");
        file.add(delete_discourse_item);

        load_discourse2_item.setText("Load Discourse from DB");
        file.add(load_discourse2_item);

        // A JSeparator added to a JMenu draws a divider line between the database and file-based
        // entries.
        file.add(speparator1_filemenu);

        load_discourse_item.setText("Load Discourse");
        file.add(load_discourse_item);

        save_discourse_item.setText("Save Discourse");
        file.add(save_discourse_item);

        save_configuration_item.setText("Save Configuration");
        file.add(save_configuration_item);

        file.add(speparator2_filemenu);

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
        // This listener is registered on the View menu itself. None of the View items below get a
        // listener in this method.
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

        // The menu bar sits above the content pane, outside its BorderLayout. The icon toolbar in
        // NORTH therefore appears just below it.
        setJMenuBar(menu_bar);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a fixed 1024x768 frame on the primary screen. On a 1920x1080 screen this gives x
        // = (1920-1024)/2 = 448 and y = (1080-768)/2 = 156. On a screen smaller than the frame the
        // offsets go negative: 800x600 gives (-112, -84), so the frame starts partly off screen.
        // Explicit bounds clear the earlier setLocationByPlatform(true), so this position is the
        // one used.
        setBounds((screenSize.width-1024)/2, (screenSize.height-768)/2, 1024, 768);

    }//GEN-END:initComponents


}

package client.frontend.analyzer.gui;

import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.resource.InputReader;

import client.TriadicClosure.InfoScreen;
import client.TriadicClosure.ThreadHelper;
import client.backend.update.UpdateProperties;
import client.frontend.cockpit.CockpitPanel;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.graphLayout.GraphLayout;
import client.frontend.graphics.BasicNodeChosenListener;
import client.frontend.graphics.VisualistionRenderer;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.dialogs.SplashScreen;
import client.frontend.gui.dialogs.config.CMXConfig;
import client.frontend.gui.dialogs.config.ConfigurationDialog;
import client.frontend.timeVisualisation.ConfigurableTimeVis;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.sql.SQLException;
import java.util.Date;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.border.TitledBorder;

public class CMXAnalyzer extends JFrame implements CommetrixGui {
    private JMenuItem fading;
    private JTabbedPane arbeitsmappen_panel;
    private JComboBox edge_color_represents_combobox;
    private JSlider edge_length_slider;
    private JMenu help;
    private JComboBox node_size_represents_combobox;
    private JPanel time_animation_panel;
    private JMenu view;

    private JMenu visualization;
    private JSlider zoomlevel_slider;

    private Date initStarted;
    private SplashScreen commetrixSplashScreen;

    private Discourse currDisc;
    private VisualizationDataControl dataControl;
    private VisualizationFlowControl flowControl;

    private JPanel time_animation_help_panel;
    private JPanel time_animation_control_panel;

    private JPanel time_animation_button_panel;
    private JButton time_animation_start_button;
    private JButton time_animation_stop_button;
    private JToggleButton time_animation_pause_button;

    private CMXConfig config;

    private JButton cmx_player_time_start_button;
    private JButton cmx_player_time_pause_button;
    private JButton cmx_player_time_stop_button;
    private JButton cmx_player_2d3d_button;
    private JButton cmx_player_toggle_node_label_button;
    private JButton cmx_player_filter_pos_button;
    private JButton cmx_player_filter_neg_button;
    private JButton cmx_player_fade_button;
    private JButton cmx_player_screenshot_button;
    private JButton cmx_player_increase_link_button;
    private JButton cmx_player_decrease_link_button;
    private JButton cmx_player_filter_reciprocity_button;
    private JButton cmx_player_nodecolor_settings_button;
    private JButton cmx_player_linkcolor_settings_button;
    private JButton cmx_player_backgroundcolor_settings_button;

    private ImageIcon cmx_player_filter_fade_button_logo;
    private ImageIcon cmx_player_filter_fade_button_logo_pressed;

    private ImageIcon cmx_player_filter_reciprocity_button_logo;
    private ImageIcon cmx_player_filter_reciprocity_button_logo_pressed;

    private JLabel cmx_player_network_start;
    public JLabel cmx_player_network_end;
    public long cmx_player_network_end_time;
    public JSlider cmx_player_time_slider;

    public int cmx_player_neg_sentiment_position;
    public int cmx_player_pos_sentiment_position;

    public File cmx_player_last_file = null;

    private boolean cmx_player_state_time_ani;
    private boolean cmx_player_state_resume_state;
    private boolean cmx_player_state_3dmode;
    private boolean cmx_player_state_nodelabel;
    private boolean cmx_player_state_posfilter;
    private boolean cmx_player_state_negfilter;
    private boolean cmx_player_state_fademode;
    private boolean cmx_player_state_infoscreen;
    private boolean cmx_player_state_reciprocityfilter;
    private boolean cmx_player_custom_node_color;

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
                ObjectInputStream oInStream = new ObjectInputStream(fInStream);
                Discourse currDisc = (Discourse) oInStream.readObject();
                oInStream.close();

                setDiscourse(currDisc);
            }
            catch (Exception e) {
                e.printStackTrace();
                new MessageDialog(this).showError("<html><body>Could not create network from file!");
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

    @Override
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


    @Override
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
            Thread.sleep(Math.max(0, 3000 - initDuration));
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
}

package client.frontend.gui;

import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.ShallowDiscourse;
import backend.resource.InputReader;
import client.frontend.clustering.content.diagram.SubsetClusteringPanel;
import client.frontend.cockpit.CockpitPanel;
import client.frontend.control.VisualisationSettings;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.graphLayout.FRLayout;
import client.frontend.graphLayout.SimpleClustering;
import client.frontend.graphics.Basic2DVisualisationRenderer;
import client.frontend.graphics.BasicNodeChosenListener;
import client.frontend.graphics.VisualisationPanel;
import client.frontend.gui.dialogs.SplashScreen;
import client.frontend.gui.dialogs.config.CMXConfig;
import client.frontend.gui.support.UserInformation;
import client.frontend.statistics.AuthorTableFrame;
import client.frontend.timeVisualisation.ConfigurableTimeVis;
import client.network.client.CommetrixClient;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * <p><code>Client_Main_Gui</code> is the class that generates the Big GUI part of 
 * CommetrixClient (CMXClient). It extends javax.swing.JFrame .
 * The main application frame.
 */        

public class Client_Main_Gui extends javax.swing.JFrame implements CommetrixGui {

    private JMenuItem fading;
    private boolean fadingOnOff = false;
    private JMenuItem egoLabel;
    private JMenuItem egoLegend;
    private boolean egoLabelOnOff = false;
    private boolean egoLegendOnOff = false;
    private JMenuItem keyword_table_item;
    private JMenuItem keyword_subject_table_item;
    private JMenuItem keyword_body_table_item;
    private JMenuItem keyword_matrix_item;
    private JMenuItem keyword_subject_matrix_item;
    private JMenuItem keyword_body_matrix_item;
    private JMenuItem preferences;
    private CockpitPanel cockpit_panel;
    private boolean exportOn = false;
    private JTabbedPane arbeitsmappen_panel;
    private JComboBox author_characteristic_combobox;
    private JLabel author_characteristic_label;
    private JCheckBox author_relationdepth_checkbox;
    private JToggleButton cluster_button;
    private JCheckBox clustering_checkbox;
    private JCheckBox clustering_checkbox3;
    private JLabel discourse_name_label;
    private JComboBox edge_color_represents_combobox;
    private JToggleButton edge_label_button;
    private JComboBox edge_label_combobox;
    private JCheckBox edge_labels_checkbox;
    private JComboBox edge_length_combobox;
    private JSlider edge_length_slider;
    private JMenu edit;
    private JButton edit_discourse;
    private JButton egofilter_button;
    private JButton export_button;
    private JMenuItem export_item;
    private JMenu file;
    private JToggleButton filter_off_button;
    private JToggleButton freeze_button;
    private JSlider group_distance_slider;
    private JMenu help;
    private JButton help_button;
    private JButton import_discourse_button;
    private JToggleButton isolates_filter_button;
    private JCheckBox keyword_filter_checkbox;
    private JButton keywordfilter_button;
    private JSlider maximum_node_size_slider;
    private JPanel navigation_panel;
    private JCheckBox neg_egofilter_checkbox;
    private JToggleButton node_button;
    private JComboBox node_color_represents_combobox;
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

    private Client_Main_Gui gui = this;

    private UserInformation progress;                // Window which shows Information (Output) to the user.
    private ShallowDiscourse shallowDiscourse;       // Shallow Version on the Discourse 
    private Date initStarted;
    private SplashScreen commetrixSplashScreen;
    private AuthorTableFrame authTabFrame;

    private Discourse currDisc;                      // current discourse
    private Author currAuth;                         // current author
    
    private VisualizationDataControl dataControl;    // contains access to all system data structures
    private VisualizationFlowControl flowControl;
    /**
     * Stays null until the first discourse is set. After that it is never replaced.
     */
    private Thread VisThread = null;

    private JList inKeywordList;
    private JList outList;
    private JList authorFilterList;
    private JPanel time_animation_help_panel;
    private JPanel time_animation_control_panel;
    private JPanel time_animation_button_panel;
    private JButton time_animation_start_button;
    private JButton time_animation_stop_button;
    private JToggleButton time_animation_pause_button;
    /**
     * May be null, so it is checked before a cluster is selected.
     */
    SimpleClustering clustering;
	private SubsetClusteringPanel subsetClusteringPanel;
	private CMXConfig config;


    private void viewActionPerformed(java.awt.event.ActionEvent evt) {
    }

    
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
        // Centered flow (FlowLayout.CENTER is 1) with a 20 px gap between the buttons and 1 px
        // vertically.
        time_animation_button_panel.setLayout(new java.awt.FlowLayout(1, 20, 1));
        time_animation_button_panel.setMinimumSize(new java.awt.Dimension(320, 35));
        time_animation_button_panel.setPreferredSize(new java.awt.Dimension(320, 35));
        time_animation_start_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/play.gif"));
        time_animation_button_panel.add(time_animation_start_button);
        time_animation_pause_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/pause.gif"));
        time_animation_pause_button.setSelectedIcon(InputReader.getImageIconFromFile("client/pics/icons/pause.gif"));
        time_animation_button_panel.add(time_animation_pause_button);
        time_animation_stop_button.setIcon(InputReader.getImageIconFromFile("client/pics/icons/stop.gif"));
        time_animation_button_panel.add(time_animation_stop_button);
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The button panel goes into row 2 of the control panel.
        gridBagConstraints.gridy = 2;
        time_animation_control_panel.add(time_animation_button_panel, gridBagConstraints);

        time_animation_panel.add(time_animation_help_panel);
        time_animation_panel.add(time_animation_control_panel);

        // Wraps the already created subset_clustering_panel.
        subsetClusteringPanel = new SubsetClusteringPanel(subset_clustering_panel);
		// Needs visualization, view and help to exist already, because items are appended to those
		// menus.
		fading = new JMenuItem("Activate Fading Mode");
		visualization.add(new JSeparator());
		visualization.add(fading);
		egoLabel = new JMenuItem("Activate Ego Label Mode");
		egoLegend = new JMenuItem("Activate Ego Legend Mode");
		visualization.add(new JSeparator());
		visualization.add(egoLabel);
		visualization.add(egoLegend);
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
		preferences = new JMenuItem("Preferences");
		help.add(preferences);
	}

	/**
	 * Wraps a new cockpit panel in its own tabbed pane and adds that pane as the "Stats2" tab.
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
	 * Always fails: VisualizationDataControl offers no no-argument constructor.
	 */
    public void preInitGUI() {
        throw new Error("Unresolved compilation problem: \n\tThe constructor VisualizationDataControl() is undefined\n");
    }
    
    /**
	 * <code>postInitGUI()</code>
	 * 
	 * Everything is done after initApplication() runs through. 
	 * The Cometrix Splash Screen ends here.
	 *
	 */
    public void postInitGUI() throws ClassNotFoundException, SQLException, BackendException {       
        // The node-chosen listener is registered on the data control before the time visualization
        // is selected.
        dataControl.setChosenNodeListener(new BasicNodeChosenListener (this));
        // The frame starts with most controls disabled. The file menu, help and the import buttons
        // are not touched by this call.
        setEnableTabs(false);   // disables the Tabs
               
        selectTimeVis(new ConfigurableTimeVis(this));
        
        loadWindowPosition();
        
        /* Save Date of Splash Screen End and compute whether minimum value of 3 seconds are reached
         * If not, then wait even until this time span is reached.
         * This is only to avoid that the SplashScreen appears for a very short time span which would be
         * irritating for the user.
         */
        Date initEnded = new Date();
        // Needs initStarted to have been set before this method runs.
        int initDuration = (int)(initEnded.getTime()-initStarted.getTime());
        // Keeps the splash screen up for at least 3000 ms in total. For example, an init of 1200
        // ms sleeps 1800 ms more, while an init of 4000 ms sleeps 0. An interrupt only cuts the
        // wait short, and the splash screen is disposed either way.
        try {Thread.sleep(Math.max(0,3000-initDuration));}catch(InterruptedException e){}
        commetrixSplashScreen.dispose();
    }

    public VisualizationDataControl getDataControl(){
        return dataControl;
    }
    
    public Discourse getCurrDisc(){
        return currDisc;
    }

    public void setCurrAuthor(Author auth){                    
        // With relation depth on, the 'e' key re-runs the author filter on the chosen author.
        VisualisationPanel test = dataControl.getRenderer().getVisPanel();
        if(test!=null&&test.getVisPanelKeyEvent()!=null&&(author_relationdepth_checkbox.isSelected()&&test.getVisPanelKeyEvent().getKeyChar()=='e')) { 
                // currAuth still holds the previous author here, because it is only replaced
                // further down.
                authorFilterList.setSelectedValue(currAuth, false);
                authorFilterList.setSelectedValue(auth, true);
                authorFilterActionPerformed();  
                // Clear the stored key event so that the same 'e' press does not re-run the filter
                // on the next author change.
                test.setVisPanelKeyEvent(null);
        }
        
        currAuth = auth;
        // Runs only when cluster selection is ticked and a clustering exists. clustering may be
        // null.
        if(clustering_checkbox3.isSelected() && clustering!=null){
            clustering.selectCluster(currAuth);
            progress.hideProgressBar("One cluster has been selected.");
            // The layout distances are zeroed first, then set to the values the sliders are moved
            // to, 8000 for group distance and 900 for edge length.
            dataControl.getLayout().setOptimalNodeDistance(0);
            dataControl.getLayout().setRepulsionRadius(0);
            group_distance_slider.setValue(8000);
            edge_length_slider.setValue(900);
            // Read the values back from the sliders rather than using the literals, since a
            // JSlider clamps setValue to its own range.
            dataControl.getLayout().setOptimalNodeDistance(group_distance_slider.getValue());
            dataControl.getLayout().setRepulsionRadius(edge_length_slider.getValue());
        }               
        

        refillauthor_information_sub1_panel();

    }

    public void updateInfoPanels(){
    	refillInfoPanels();
    }

    public void refillInfoPanels(){

        // The panels are refilled only once the data control reports it is complete.
        if(dataControl.complete()){
            refillauthor_information_sub1_panel();           
            refillDiscourseInfoPanel();
        }
    }


    public void setDiscourse(Discourse disc){

        // A discourse passed in directly has no server-side shallow version, so the stored one is
        // dropped.
        shallowDiscourse = null;
        
        // Suspend the visualization thread, then poll in 1 ms steps until it reports sleeping, so
        // the old graph is not torn down while the thread still works on it. The wait happens only
        // once the thread has been started; before the first discourse nothing runs.
        flowControl.threadSuspend();
        if(VisThread!=null){
        	while(flowControl.isSleeping()==false){
        		try{Thread.sleep(1);} catch (InterruptedException e1){e1.printStackTrace();}
        	}
        }
        // Remove the old Discourse
        removeDiscourse();
        
        // The GUI lists and combo boxes are emptied first, then the data control drops its copy of
        // the discourse.
        dataControl.removeDiscourse();
        // run garbage collector
        System.gc();
        repaint();
        
        // set specified Discourse
        try{
            currDisc=disc;
            if(currDisc!=null){
                discourse_name_label.setText(currDisc.getName());
                dataControl.setDisc(currDisc, gui);
            }
            
        } catch (Exception e) {
            progress.writeUserInformation("An unknown error occurred!");
            e.printStackTrace();
            // Any failure while installing the new discourse shuts the application down.
            this.onExitingApplication();
        }
        
        setDiscourse();

    }
    public void setDiscourse(){

        refillDiscourseInfoPanel();

        // A new discourse starts with fading, ego label and ego legend off. The menu texts are
        // reset so they match the flags.
        fadingOnOff=false;
		fading.setText("Activate Fading Mode");
		egoLabelOnOff = false;
		egoLegendOnOff = false;
		egoLabel.setText("Activate Ego Label Mode");
		egoLegend.setText("Activate Ego Legend Mode");
        // The visualization thread is suspended again before the panels are cleared and a new
        // layout and renderer are installed.
        dataControl.getFlowControl().threadSuspend();
        visualization_panel.removeAll();
        navigation_panel.removeAll();
        try{
        		
			// A failure here is only printed. initVis and the refill below still run.
			dataControl.setVisualisation(
			new VisualisationSettings(
			FRLayout.class,
			Basic2DVisualisationRenderer.class),
			dataControl.getGraph());
        }catch(Exception e){e.printStackTrace();}
        initVis();

        // Each property combo box below follows the same pattern: disable it, replace its items
        // with the new graph's properties, then enable it again.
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


        // The incoming and outgoing keyword lists are filled from the same keyword list.
        inKeywordList.setListData(dataControl.getDisc().getKeywordList());
        outList.setListData(dataControl.getDisc().getKeywordList());
        isolates_filter_button.setSelected(false);

        // Graph measures must be initialized before the cockpit receives the graph and builds its
        // measure selection.
        dataControl.getGraph().initializeGraphMeasures(dataControl);
        cockpit_panel.setGraph(dataControl.getGraph());
        cockpit_panel.addMeasureSelection();

        subsetClusteringPanel.init(dataControl);
        config.setGraph(dataControl.getGraph());
        
        // The visualization thread is created only once. Every later discourse change resumes that
        // same thread instead of starting another one.
        if(VisThread == null){

            VisThread = new Thread(flowControl, "VisThread");
            VisThread.setPriority(Thread.NORM_PRIORITY);                                                            
            VisThread.start();

        }else{
            flowControl.threadResume();
        }
        
        // A newly installed renderer takes its maximum node size from the slider's current value.
        if (dataControl.getRenderer() != null) {
            dataControl.getRenderer().setMaxNodeSize(maximum_node_size_slider.getValue());
            dataControl.getRenderer().redraw();
        }
    }


    public void setDiscourse(ShallowDiscourse shallow){
    	// Stored before loading, because the server client loads the discourse from this shallow
    	// version.
    	shallowDiscourse = shallow;
        // First: PAUSE the VisualizationThread
        flowControl.threadSuspend();
        // Same handshake as for a local discourse: the thread must be asleep before the old
        // discourse is removed.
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
            // A new client is created for every load, and progress is reported through the user
            // information window.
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

    private void removeDiscourse(){

        // One empty vector clears all three lists.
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

        // After removal no discourse and no author are current.
        currDisc = null;
        currAuth = null;
    
    }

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

        // These controls stay disabled whatever b is.
        search_button.setEnabled(false);
        author_characteristic_combobox.setEnabled(false);
        author_characteristic_label.setEnabled(false);
        search_keywordfilter_field.setEnabled(false);
        save_configuration_item.setEnabled(false);
        // The label size slider depends only on whether node or edge labels are shown, not on b.
        node_label_size_slider.setEnabled((node_label_checkbox.isSelected() | edge_labels_checkbox.isSelected()));
        export_button.setEnabled(false);
        preferences.setEnabled(false);

    }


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
        // Enabling the GUI always resets export to off, together with its menu text.
        if(b == true){
            exportOn = false;
            export_item.setText("Activate Export");
        }
        preferences.setEnabled(b);
        // Help stays available even when everything else is disabled.
        help.setEnabled(true);
        help_button.setEnabled(true);
        

        search_button.setEnabled(false);
        author_characteristic_combobox.setEnabled(false);
        author_characteristic_label.setEnabled(false);
        search_keywordfilter_field.setEnabled(false);
        save_configuration_item.setEnabled(false);
        export_button.setEnabled(false);
        node_label_size_slider.setEnabled((node_label_checkbox.isSelected() | edge_labels_checkbox.isSelected()));
        
        // Both blocks apply only once the data control is complete. The first stops the time
        // visualization. The second resets it, resumes the visualization thread and sets the
        // layout temperature to its maximum. Both run whether b is true or false.
        if(dataControl.complete()){
            flowControl.stopTimeVis();
            updateInfoPanels();
        }
        
        if(dataControl.complete()){
            dataControl.getTimeVisualization().reset();
            flowControl.threadResume();
            dataControl.getLayout().setTempToMax();
            updateInfoPanels();
        }
        // Release the pause toggle so it matches the thread that was just resumed.
        if(time_animation_pause_button.isSelected()){
        	time_animation_pause_button.setSelected(false);
        }
        

    }

    public void setGuiVisible(boolean b){
        // With no discourse loaded, the full set of controls is left alone. Only the file menu and
        // the import and select buttons are enabled, and they are enabled even when b is false.
        if(currDisc!=null){
                setEnableAllTabs(b);
        }else{
                
                import_discourse_button.setEnabled(true);
                select_discourse_button.setEnabled(true);
                file.setEnabled(true);
        }
        
        setVisible(b);

    }
    
}

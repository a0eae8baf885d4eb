package client.frontend.analyzer.gui;

import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.ShallowDiscourse;
import backend.properties.Property;
import client.frontend.cockpit.CockpitPanel;
import client.frontend.control.VisualisationSettings;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.graph.Node;
import client.frontend.graph.parameterMapping.InternalFrontendProperties;
import client.frontend.graphLayout.FRLayout;
import client.frontend.graphLayout.SimpleClustering;
import client.frontend.graphics.Basic2DVisualisationRenderer;
import client.frontend.graphics.VisualisationPanel;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.config.CMXConfig;
import client.frontend.gui.dialogs.config.ConfigurationDialog;
import client.frontend.gui.support.UserInformation;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListModel;

public class CMXAnalyzer extends JFrame implements CommetrixGui {

    private JMenuItem fading;
    private boolean fadingOnOff = false;
    private JMenuItem egoLabel;
    private JMenuItem egoLegend;
    private boolean egoLabelOnOff =false;
    private boolean egoLegendOnOff =false;
    private JMenuItem preferences;
    private CockpitPanel cockpit_panel;
    /**
     * false by default, so the relation filter slider counts absolute contacts until it is
     * changed.
     */
    private boolean isPercentRelationStrength;
    private ConfigurationDialog configuration;

    private boolean exportOn = false;
    private JTabbedPane arbeitsmappen_panel;
    private JComboBox author_characteristic_combobox;
    private JLabel author_characteristic_label;
    private JScrollPane author_information_scrollpane;
    private JSlider author_relation_depth_slider;
    private JCheckBox author_relationdepth_checkbox;
    private JSlider authorfilter_slider;
    private JScrollPane authors_scrollpane;
    private JButton cancel_progressbar_button;
    private JToggleButton cluster_button;
    private JCheckBox clustering_checkbox;
    private JCheckBox clustering_checkbox3;
    private JLabel dialog_label;
    private JScrollPane discourse_information_scrollpane;
    private JLabel discourse_name_label;
    private JComboBox edge_color_represents_combobox;
    private JToggleButton edge_label_button;
    private JComboBox edge_label_combobox;
    private JCheckBox edge_labels_checkbox;
    private JComboBox edge_length_combobox;
    private JSlider edge_length_slider;
    private JMenu edit;
    private JButton search_discourse;
    private JButton egofilter_button;
    private JButton reset_egofilter_button;
    private JButton export_button;
    private JMenuItem export_item;
    private JMenu file;
    private JToggleButton filter_off_button;
    private JToggleButton freeze_button;
    private JSlider group_distance_slider;
    private JMenu help;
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
    private JScrollPane outkeywords_scrollpane;

    private JProgressBar progressbar;
    private JTextField prop_authorfilter_field;
    private JSlider relationfilter_slider;
    private JButton reset_position_button;
    private JButton save_configuration_button;
    private JButton search_button;
    private JTextField search_keywordfilter_field;
    private JButton select_discourse_button;
    private JButton select_discourse_button1;

    private JButton update_prop_button;
    private JButton update_properties_button;
    private JMenu view;
    private JMenu visualization;
    private JPanel visualization_panel;
    private JCheckBox weak_node_checkbox;
    private JCheckBox weak_tie_checkbox;


    private CMXAnalyzer gui = this;
    private UserInformation progress;
    private ShallowDiscourse shallowDiscourse;
    private Discourse currDisc;
    private Author currAuth;
    private VisualizationDataControl dataControl;
    private VisualizationFlowControl flowControl;
    /**
     * VisThread stays null until the first discourse is shown. Its null state decides between
     * starting and resuming the thread.
     */
    private Thread VisThread = null;
    private JList inKeywordList;
    private JList outList;
    private JList authorFilterList;
    private JButton time_animation_start_button;
    private JButton time_animation_stop_button;
    private JToggleButton time_animation_pause_button;
    private JPanel discourse_information_panel_sub1;
    private JPanel author_information_panel_sub1;

    /**
     * clustering can be null. setCurrAuthor checks it before selecting a cluster.
     */
    SimpleClustering clustering;
    private CMXConfig config;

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
             // The group distance slider drives the optimal node distance and the edge length
             // slider drives the repulsion radius.
             dataControl.getLayout().setOptimalNodeDistance(group_distance_slider.getValue());
             dataControl.getLayout().setRepulsionRadius(edge_length_slider.getValue());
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
                    if ( ((InternalFrontendProperties) prop).getType() == 1) {
                        // For example, a selected value "3" with a type 1 property matches every
                        // node whose group is 3, and each such node's author is added.
                        String value = "" + nodes[j].getGroup();
                        if (value.equals(sValue)) authors.add(nodes[j].getNodeAuthor());
                    }
                    if ( ((InternalFrontendProperties) prop).getType() == 3) {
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
 }

package client.frontend.gui;

import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.filtering.messageFilters.KeywordFilter;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.properties.Property;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.graphLayout.GraphLayout;
import client.frontend.graphLayout.SimpleClustering;
import client.frontend.graphics.VisualistionRenderer;
import client.frontend.gui.dialogs.config.ConfigurationDialog;
import client.frontend.gui.support.UserInformation;
import client.frontend.statistics.AuthorTableFrame;
import client.frontend.statistics.KeywordMatrixFrame;
import client.frontend.statistics.KeywordTableFrame;
import client.frontend.timeVisualisation.TimeVisualization;
import java.awt.event.ActionEvent;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;

/**
 * Main frame. Most handlers do nothing until dataControl reports complete(), so change events
 * fired while sliders are being set up are ignored. The handlers push widget state into the
 * renderer, layout or graph and then resume the flowControl thread.
 */
public class Client_Main_Gui extends JFrame implements CommetrixGui {
    private boolean isPercentRelationStrength;
    private ConfigurationDialog configuration;
    private JScrollPane author_information_scrollpane;
    private JSlider authorfilter_slider;
    private JScrollPane authors_scrollpane;
    private JButton cancel_progressbar_button;
    private JCheckBox clustering_checkbox;
    private JCheckBox clustering_checkbox2;
    private JCheckBox clustering_checkbox3;
    private JCheckBox clustering_checkbox4;
    private JSlider clustering_slider;
    private JLabel dialog_label;
    private JScrollPane discourse_information_scrollpane;
    private JCheckBox edge_labels_checkbox;
    private JCheckBox edge_length_checkbox;
    private JSlider edge_length_slider;
    private JCheckBox group_distance_checkbox;
    private JSlider group_distance_slider;
    private JScrollPane in_keywords_scrollpane;
    private JSlider max_node_movement_slider;
    private JSlider maximum_node_size_slider;
    private JSlider minimum_node_size_slider;
    private JComboBox node_color_represents_combobox;
    private JToggleButton node_label_button;
    private JCheckBox node_label_checkbox;
    private JSlider node_label_size_slider;
    private JScrollPane outkeywords_scrollpane;
    private JProgressBar progressbar;
    private JTextField prop_authorfilter_field;
    private JSlider relationfilter_slider;
    private JCheckBox weak_node_checkbox;
    private JCheckBox weak_tie_checkbox;
    private JSlider zoomlevel_slider;
    private UserInformation progress;
    private AuthorTableFrame authTabFrame;
    private Discourse currDisc;
    private Author currAuth;
    private VisualizationDataControl dataControl;
    private VisualizationFlowControl flowControl;
    private JComponent timeVisualisationControlComponent;
    private JList inKeywordList;
    private JList outList;
    private JList authorFilterList;
    private JPanel time_animation_help_panel;
    private JPanel discourse_information_panel_sub1;
    private JPanel author_information_panel_sub1;
    /**
     * clustering stays null until clusteringOnOff runs with complete data.
     */
    int clustering_nr;
    SimpleClustering clustering;

    /**
     * The scroll panes, progress bar, dialog label and cancel button must already exist. This
     * creates the lists and info panels, places them in those viewports and builds the
     * configuration dialog last.
     */
    private void initlogicComponents() {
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
        // Axis 1 is BoxLayout.Y_AXIS, so the labels stack vertically.
        BoxLayout discourseInfoPanelLayout = new BoxLayout(discourse_information_panel_sub1, 1);
        discourse_information_panel_sub1.setLayout(discourseInfoPanelLayout);
        discourse_information_scrollpane.setViewportView(discourse_information_panel_sub1);
        author_information_panel_sub1 = new JPanel();
        BoxLayout authorInfoPanelLayout = new BoxLayout(author_information_panel_sub1, 1);
        author_information_panel_sub1.setLayout(authorInfoPanelLayout);
        author_information_scrollpane.setViewportView(author_information_panel_sub1);
        // progress drives the bar, label and cancel button. The bar and button stay hidden until
        // it shows them.
        progress = new UserInformation(progressbar, dialog_label, cancel_progressbar_button);
        progressbar.setVisible(false);
        cancel_progressbar_button.setVisible(false);
        configuration = new ConfigurationDialog(this);
    }

    protected void author_relation_depth_sliderAction() {
        throw new Error("Unresolved compilation problem: \n\tThe method changeEgoViewSetting(Author[], int, boolean, Object) in the type EgoView is not applicable for the arguments (Author[], int, boolean)\n");
    }

    protected void authorFilterEvent() {
        if (this.dataControl.complete()) {
            try {
                FilterResult res = this.dataControl.getDisc().getAuthorMinMessagesSentFilter().setMessagesSentMin(this.authorfilter_slider.getValue(), this.weak_node_checkbox.isSelected());
                this.dataControl.getGraph().updateGraph(res);
                this.prop_authorfilter_field.setText(new StringBuilder().append(this.authorfilter_slider.getValue()).toString());
                // Order matters: the filter result replaces the graph, then the layout temperature
                // is reset before the layout thread is resumed and the view redrawn.
                this.dataControl.getLayout().setTempToMax();
                this.flowControl.threadResume();
                this.dataControl.getRenderer().redraw();
                // The node colour property is reapplied after the graph changes, but only while
                // the combobox has a selection.
                if (this.node_color_represents_combobox.getSelectedItem() != null) {
                    this.dataControl.getGraph().setNodeColorProperty(this.node_color_represents_combobox.getSelectedItem());
                }
                updateInfoPanels();
            } catch (BackendException e) {
                e.printStackTrace();
            }
        }
    }

    protected void relationfilter_sliderEvent() {
        if (this.dataControl.complete()) {
            try {
                // The slider value and isPercentRelationStrength are passed to the filter
                // together. Here the info panels are refreshed before recolouring, in the opposite
                // order to authorFilterEvent.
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

    protected void applyKeywordFilter() {
        Object[] posListObj = this.inKeywordList.getSelectedValues();
        Keyword[] posList = new Keyword[posListObj.length];
        // arraycopy into a Keyword[] throws ArrayStoreException unless every selected list entry
        // is a Keyword. The list models must hold Keyword objects before this runs. An empty
        // selection yields a zero-length array, and the filter is still applied.
        System.arraycopy(posListObj, 0, posList, 0, posList.length);
        Object[] negListObj = this.outList.getSelectedValues();
        Keyword[] negList = new Keyword[negListObj.length];
        System.arraycopy(negListObj, 0, negList, 0, negList.length);
        // This method has no complete() guard, so dataControl must already hold a discourse and a
        // graph.
        KeywordFilter kf = this.dataControl.getDisc().getKeywordFilter();
        try {
            FilterResult keyWordFilterResult = kf.setKeywordFilter(posList, negList);
            this.dataControl.getGraph().updateGraph(keyWordFilterResult);
            this.dataControl.getLayout().setTempToMax();
            this.flowControl.threadResume();
            repaint();
            if (this.node_color_represents_combobox.getSelectedItem() != null) {
                this.dataControl.getGraph().setNodeColorProperty(this.node_color_represents_combobox.getSelectedItem());
            }
        } catch (BackendException e) {
            e.printStackTrace();
        }
    }

    protected void AuthorTableMenuItemActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            // Each call creates a new frame and overwrites authTabFrame. The earlier frame is not
            // disposed here.
            this.authTabFrame = new AuthorTableFrame();
            try {
                this.authTabFrame.setDiscourse(this.dataControl.getGraph());
                this.authTabFrame.setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void KeywordSubjectTableMenuItemActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            KeywordTableFrame frame = new KeywordTableFrame();
            try {
                // The keyword tables and matrices read currDisc, not dataControl.getDisc().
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

    protected void PreferencesMenuItemActionPerformed(ActionEvent evt) {
        try {
            this.configuration.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refillDiscourseInfoPanel() {
        Property[] discProperties = this.dataControl.getDisc().getDiscoursePropertyTypes();
        try {
            // All labels are rebuilt when the component count differs from the property count.
            // Otherwise the first labels are rewritten in place, in property order.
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
        // Runs even when reading a property value failed.
        repaint();
    }

    private void refillauthor_information_sub1_panel() {
        // With no current author or no chosen node, every existing label is blanked but kept, and
        // the method returns without a repaint.
        if (this.currAuth == null || getDataControl().getGraph().getChosenNode() == null) {
            for (int i = 0; i < this.author_information_panel_sub1.getComponentCount(); i++) {
                ((JLabel) this.author_information_panel_sub1.getComponent(i)).setText("");
            }
            return;
        }
        try {
            Property[] authorProperties = this.currDisc.getAuthorPropertyTypes();
            // On a rebuild, four node labels (index, group, group size, egoview depth) come first,
            // followed by one label per author property.
            if (this.author_information_panel_sub1.getComponentCount() != authorProperties.length) {
                this.author_information_panel_sub1.removeAll();
                this.author_information_panel_sub1.add(new JLabel(new StringBuilder("Index: ").append(getDataControl().getGraph().getChosenNode().getIndex()).toString()));
                this.author_information_panel_sub1.add(new JLabel(new StringBuilder("Group: ").append(getDataControl().getGraph().getChosenNode().getGroup()).toString()));
                this.author_information_panel_sub1.add(new JLabel(new StringBuilder("Group Size: ").append(getDataControl().getGraph().getChosenNode().getGroupSize()).toString()));
                // Shows the distance from the maximum depth: with a maximum of 3 and a node depth
                // of 1 this prints 2.
                this.author_information_panel_sub1.add(new JLabel(new StringBuilder("Egoview Depth: ").append(getDataControl().getGraph().getDisc().getEgoViewMaxDepth() - getDataControl().getGraph().getChosenNode().getEgoViewDepth()).toString()));
                for (int i = 0; i < authorProperties.length; i++) {
                    this.author_information_panel_sub1.add(new JLabel(new StringBuilder(String.valueOf(authorProperties[i].getName())).append(": ").append(this.currAuth.getPropertyValue(authorProperties[i])).toString()));
                }
            } else {
                for (int i = 0; i < authorProperties.length; i++) {
                    ((JLabel) this.author_information_panel_sub1.getComponent(i)).setText(new StringBuilder(String.valueOf(authorProperties[i].getName())).append(": ").append(this.currAuth.getPropertyValue(authorProperties[i])).toString());
                }
            }
            // Reached only when no BackendException was thrown.
            repaint();
        } catch (BackendException e) {
            e.printStackTrace();
        }
    }

    public void setBasicGraphicsPanel() {
        // The zoom minimum is fixed at 6, while the maximum and the start value come from the
        // renderer. The value is set after the range, so it lands inside it.
        this.zoomlevel_slider.setMinimum(6);
        this.zoomlevel_slider.setMaximum(this.dataControl.getRenderer().getZoomMax());
        this.zoomlevel_slider.setValue(this.dataControl.getRenderer().getInitialZoom());
        initSlider(this.zoomlevel_slider);
        // The value is set before the range here, so Swing first clamps it to the slider's
        // previous range. The new minimum and maximum then clamp it again.
        this.minimum_node_size_slider.setValue(this.dataControl.getRenderer().getMinNodeSize());
        this.minimum_node_size_slider.setMinimum(this.dataControl.getRenderer().getMinNodeSizeMin());
        this.minimum_node_size_slider.setMaximum(this.dataControl.getRenderer().getMinNodeSizeMax());
        initSlider(this.minimum_node_size_slider);
        this.maximum_node_size_slider.setValue(this.dataControl.getRenderer().getMaxNodeSize());
        this.maximum_node_size_slider.setMinimum(this.dataControl.getRenderer().getMaxNodeSizeMin());
        this.maximum_node_size_slider.setMaximum(this.dataControl.getRenderer().getMaxNodeSizeMax());
        initSlider(this.maximum_node_size_slider);
        this.node_label_checkbox.setSelected(this.dataControl.getRenderer().isDrawNodeLabels());
        this.edge_labels_checkbox.setSelected(this.dataControl.getRenderer().isDrawEdgeLabels());
        this.node_label_size_slider.setValue(this.dataControl.getRenderer().getNodeLabelSize());
        this.node_label_size_slider.setMinimum(this.dataControl.getRenderer().getNodeLabelSizeMin());
        this.node_label_size_slider.setMaximum(this.dataControl.getRenderer().getNodeLabelSizeMax());
    }

    public void setBasicLayoutPanel() {
        this.edge_length_slider.setMinimum(this.dataControl.getLayout().getOptimalNodeDistanceMin());
        this.edge_length_slider.setMaximum(this.dataControl.getLayout().getOptimalNodeDistanceMax());
        this.edge_length_slider.setValue(this.dataControl.getLayout().getInitialOptimalNodeDist());
        initSlider(this.edge_length_slider);
        // The cast truncates, so an initial temperature of 12.7 sets the slider to 12. The slider
        // keeps its existing minimum and maximum.
        this.max_node_movement_slider.setValue((int) this.dataControl.getLayout().getInitialMaxTemp());
        initSlider(this.max_node_movement_slider);
        this.clustering_slider.setMinimum(1);
        // Integer division: 250 nodes give a maximum of 25 and 19 nodes give 1. Below 10 nodes the
        // maximum is 0, so Swing also lowers the minimum to 0 and the later setValue(1) is clamped
        // to 0. clusteringOnOff then hands 0 to SimpleClustering.
        this.clustering_slider.setMaximum(this.dataControl.getGraph().nodes.length / 10);
        this.clustering_slider.setValue(1);
        initSlider(this.clustering_slider);
        this.clustering_slider.setEnabled(true);
        this.group_distance_checkbox.setSelected(true);
        this.group_distance_slider.setMinimum(10);
        this.group_distance_slider.setMaximum(this.dataControl.getLayout().getRepulsionRadiusMax());
        this.group_distance_slider.setValue(this.dataControl.getLayout().getInitialRepulsionRadius());
        // Called directly so the initial repulsion radius reaches the layout even if setValue
        // fired no change. It still does nothing until dataControl reports complete().
        group_distance_sliderStateChanged(null);
        initSlider(this.group_distance_slider);
        // setSelected on a checkbox fires no ActionEvent, so the matching handlers are called
        // directly with null to push the checkbox state into the layout. The handlers ignore the
        // event argument.
        this.edge_length_checkbox.setSelected(true);
        edge_length_checkboxActionPerformed(null);
        group_distance_checkboxActionPerformed(null);
        initLayoutConfigurationArray();
        this.clustering_checkbox.setSelected(false);
        clustering_checkboxActionPerformed(null);
        this.clustering_checkbox2.setSelected(false);
        clustering_checkbox2ActionPerformed(null);
        this.clustering_checkbox2.setEnabled(false);
        this.clustering_checkbox4.setSelected(false);
        this.clustering_checkbox3.setSelected(false);
        this.clustering_checkbox3.setEnabled(false);
    }

    protected void RelationTableMenuItemActionPerformed(ActionEvent evt) {
    }

    protected void maximum_node_size_sliderStateChanged(ChangeEvent evt) {
        if (this.dataControl.complete()) {
            VisualistionRenderer r = this.dataControl.getRenderer();
            r.setMaxNodeSize(this.maximum_node_size_slider.getValue());
            r.redraw();
        }
    }

    protected void edge_length_sliderStateChanged(ChangeEvent evt) {
        if (this.dataControl.complete()) {
            GraphLayout gl = this.dataControl.getLayout();
            gl.setOptimalNodeDistance(this.edge_length_slider.getValue());
            this.flowControl.threadResume();
            this.dataControl.getRenderer().redraw();
        }
    }

    /**
     * The window position is saved before the visualisation is ended. Any exception from either
     * step is swallowed. "Exiting" is printed only if both succeed, and the finally block always
     * ends the JVM with status 0.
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

    protected void node_label_checkboxActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            this.dataControl.getRenderer().setDrawNodeLabels(this.node_label_checkbox.isSelected());
            // The size slider stays enabled while either node or edge labels are drawn. The
            // non-short-circuit | evaluates both checkboxes.
            this.node_label_size_slider.setEnabled(this.node_label_checkbox.isSelected() | this.edge_labels_checkbox.isSelected());
            this.dataControl.getRenderer().redraw();
            // Keeps the toggle button's state and tooltip in step with the checkbox.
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

    protected void startTimeVisActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            this.flowControl.startTimeVis();
            this.flowControl.threadResume();
        }
    }

    @Override // client.frontend.gui.CommetrixGui
    public void selectTimeVis(TimeVisualization timeVis) {
        this.dataControl.setTimeVisulization(timeVis);
        selectTimeVis();
    }

    public void selectTimeVis() {
        // The previous control is removed first so repeated calls never stack two time controls.
        // It is null on the first call.
        if (this.timeVisualisationControlComponent != null) {
            this.time_animation_help_panel.remove(this.timeVisualisationControlComponent);
        }
        this.timeVisualisationControlComponent = this.dataControl.getTimeVisualization().getTimeControl();
        this.time_animation_help_panel.add(this.timeVisualisationControlComponent, "Center");
        this.time_animation_help_panel.setVisible(true);
        updateInfoPanels();
    }

    @Override // client.frontend.gui.CommetrixGui
    public void updateTimeVis(TimeVisualization timeVis) {
        this.dataControl.updateTimeVisulization(timeVis);
        selectTimeVis();
    }

    protected void stopTimeVisActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            this.flowControl.stopTimeVis();
            updateInfoPanels();
        }
    }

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

    public void clusteringOnOff() {
        if (this.dataControl.complete()) {
            // A fresh SimpleClustering is built from the slider on every toggle, before the
            // checkbox is looked at.
            this.clustering_nr = this.clustering_slider.getValue();
            this.clustering = new SimpleClustering(this.clustering_nr, this.dataControl.getGraph());
            if (this.clustering_checkbox.isSelected()) {
                clusteringSelected();
                setClusteringDistance();
            }
            if (!this.clustering_checkbox.isSelected()) {
                clusteringNotSelected();
                // After clustering is switched off, the graph is rebuilt with the no-argument
                // updateGraph before the layout distance is restored.
                this.dataControl.getGraph().updateGraph();
                setLayoutDistance();
            }
        }
        // These two calls sit outside the complete() guard, so flowControl must be set even before
        // the data is complete.
        this.flowControl.threadResume();
        repaint();
    }

    protected void clustering_checkbox2ActionPerformed(ActionEvent evt) {
        if (this.dataControl.complete()) {
            if (this.clustering_checkbox2.isSelected()) {
                edgeBoxSelected();
            }
            if (!this.clustering_checkbox2.isSelected()) {
                edgeBoxNotSelected();
            }
            // Runs whether the edge box was turned on or off.
            setClusteringDistance();
        }
    }

    protected void select_clustering_checkbox2ActionPerformed(ActionEvent evt) {
        // Clears the selected cluster, turns the edge box off and rebuilds the clustering from the
        // current slider value. This runs without a complete() guard, so clustering must already
        // exist, and it is only created by clusteringOnOff.
        if (!this.clustering_checkbox3.isSelected()) {
            this.clustering.deSelectCluster();
            edgeBoxNotSelected();
            this.clustering_checkbox2.setSelected(false);
            clusteringNotSelected();
            this.clustering = new SimpleClustering(this.clustering_slider.getValue(), this.dataControl.getGraph());
            clusteringSelected();
        }
        setClusteringDistance();
    }
}

package client.frontend.clustering.content.diagram;

import backend.exceptions.BackendException;
import backend.filtering.EgoView;
import backend.genericElements.Author;

import client.frontend.clustering.content.element.Cluster;
import client.frontend.clustering.content.element.Layer;
import client.frontend.clustering.content.linkage.CentroidLinkage;
import client.frontend.clustering.content.linkage.CompleteLinkage;
import client.frontend.clustering.content.linkage.LinkageRule;
import client.frontend.clustering.content.linkage.SingleLinkage;
import client.frontend.clustering.content.measure.CliqueMembership;
import client.frontend.clustering.content.measure.CosineSimilarity;
import client.frontend.clustering.content.measure.EuclideanDistance;
import client.frontend.clustering.content.measure.ManhattanDistance;
import client.frontend.clustering.content.measure.Similarity;
import client.frontend.clustering.content.method.ClusteringMethod;
import client.frontend.clustering.content.method.EgoViewClustering;
import client.frontend.clustering.content.method.HierarchicalClustering;
import client.frontend.clustering.content.method.HierarchicalContentClassificationClustering;
import client.frontend.clustering.content.method.KMeansClustering;
import client.frontend.clustering.content.method.KMeansContentClassificationClustering;
import client.frontend.clustering.content.method.SimilarityMeasure;
import client.frontend.control.VisualizationDataControl;

import java.awt.Panel;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * SubsetClusteringPanel
 * 
 * Designed to select and configure one of the clustering methods 
 * @see		client.frontend.clustering.content.method
 * 
 */
public class SubsetClusteringPanel extends Panel{

	/**
	 * Source of the graph, layout, renderer, flow control and discussion data. It is null until
	 * init runs, so every handler that uses it needs init to have been called first.
	 */
	private VisualizationDataControl dataControl;
	/**
	 * Diagram window for the current method. It is replaced on every show request and stays null
	 * for methods that have no diagram.
	 */
	private JFrame diagram;
	/**
	 * Method currently selected in the method combo box, written by that combo box's action
	 * handler; the start, apply and show handlers all act on this object.
	 */
	private ClusteringMethod chosenMethod;
	
	/**
     * Creates new form SubsetClusteringPanel
     */
	public SubsetClusteringPanel (JPanel clusteringPanel) {
		// Only lays out the widgets. The combo boxes stay empty and dataControl stays null until
		// init is called.
		initComponents(clusteringPanel);
	}
	
	/**
	 * Stores the data control and fills the controls in order: the method list first, then
	 * measures, linkage rules and the slider range. With the default combo box model, adding the
	 * first method selects it, which fires the method listener and sets chosenMethod to that first
	 * entry. Must run before any button is pressed, because every handler reads dataControl or the
	 * combo box contents.
	 */
	public void init(VisualizationDataControl dataControl){
		this.dataControl = dataControl;
        setClusteringMethods();
        setDistanceMeasure();
        setLinkageRule();
        setClusterSlider();
	}
    
    /**
     * Initializes the components of the interface.
     */

    private void initComponents(JPanel clusteringPanel) {
    	// Widget names follow their nesting: a subN panel is a row of its section panel, and its
    	// subN1 and subN2 children are mostly the left (label) and right (control) halves of that
    	// row.
    	clustering_settings_panel = new javax.swing.JPanel();
        clustering_settings_panel_sub1 = new javax.swing.JPanel();
        clustering_settings_panel_sub11 = new javax.swing.JPanel();
        clustering_settings_panel_sub11_label = new javax.swing.JLabel();
        clustering_settings_panel_sub12 = new javax.swing.JPanel();
        clustering_settings_panel_sub12_method_combobox = new javax.swing.JComboBox();
        clustering_settings_panel_sub2 = new javax.swing.JPanel();
        clustering_settings_panel_sub21 = new javax.swing.JPanel();
        clustering_settings_panel_sub21_label = new javax.swing.JLabel();
        clustering_settings_panel_sub22 = new javax.swing.JPanel();
        clustering_settings_panel_sub22_measure_combobox = new javax.swing.JComboBox();
        clustering_settings_panel_sub3 = new javax.swing.JPanel();
        clustering_settings_panel_sub31 = new javax.swing.JPanel();
        clustering_settings_panel_sub31_label = new javax.swing.JLabel();
        clustering_settings_panel_sub32 = new javax.swing.JPanel();
        clustering_settings_panel_sub32_rule_combobox = new javax.swing.JComboBox();
        clustering_settings_panel_sub4 = new javax.swing.JPanel();
        clustering_settings_panel_sub41 = new javax.swing.JPanel();
        clustering_settings_panel_sub41_label = new javax.swing.JLabel();
        clustering_settings_panel_sub42 = new javax.swing.JPanel();
        clustering_settings_panel_sub42_cluster_field = new javax.swing.JTextField();
        clustering_settings_panel_sub5 = new javax.swing.JPanel();
        clustering_settings_panel_sub5_cluster_slider = new javax.swing.JSlider();
        clustering_settings_panel_sub6 = new javax.swing.JPanel();
        clustering_settings_panel_sub6_start_button = new javax.swing.JButton();
        clustering_results_panel = new javax.swing.JPanel();
        clustering_results_panel_sub1 = new javax.swing.JPanel();
        clustering_results_panel_sub1_show_button = new javax.swing.JButton();
        clustering_results_panel_sub2 = new javax.swing.JPanel();
        clustering_results_panel_sub21 = new javax.swing.JPanel();
        clustering_results_panel_sub211 = new javax.swing.JPanel();
        clustering_results_panel_sub211_label = new javax.swing.JLabel();
        clustering_results_panel_sub212 = new javax.swing.JPanel();
        clustering_results_panel_sub212_layer_combobox = new javax.swing.JComboBox();
        clustering_results_panel_sub3 = new javax.swing.JPanel();
        clustering_results_panel_sub3_apply_button = new javax.swing.JButton();
        clustering_selection_panel = new javax.swing.JPanel();
        clustering_selection_panel_sub1 = new javax.swing.JPanel();
        clustering_selection_panel_sub11 = new javax.swing.JPanel();
        clustering_selection_panel_sub111 = new javax.swing.JPanel();
        clustering_selection_panel_sub111_label = new javax.swing.JLabel();
        clustering_selection_panel_sub112 = new javax.swing.JPanel();
        clustering_selection_panel_sub112_selection_combobox = new javax.swing.JComboBox();
        clustering_selection_panel_sub2 = new javax.swing.JPanel();
        clustering_selection_panel_sub2_selection_button = new javax.swing.JButton();

        // This panel's own layout is set here, but every section built below is added to
        // clusteringPanel, not to this panel.
        setLayout(new java.awt.BorderLayout());

        clustering_settings_panel.setBorder(BorderFactory.createTitledBorder("Settings"));
        // Each of the three titled sections is 330 pixels wide, so they line up at the same width
        // inside clusteringPanel.
        clustering_settings_panel.setMinimumSize(new java.awt.Dimension(330, 220));
        clustering_settings_panel.setOpaque(false);
        clustering_settings_panel.setPreferredSize(new java.awt.Dimension(330, 220));

        clustering_settings_panel_sub1.setLayout(new java.awt.GridBagLayout());
        clustering_settings_panel_sub1.setMinimumSize(new java.awt.Dimension(320, 26));
        clustering_settings_panel_sub1.setPreferredSize(new java.awt.Dimension(320, 26));

        clustering_settings_panel_sub11.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 3));
        clustering_settings_panel_sub11.setMinimumSize(new java.awt.Dimension(160, 22));
        clustering_settings_panel_sub11.setPreferredSize(new java.awt.Dimension(160, 22));

        clustering_settings_panel_sub11_label.setText("Choose Clustering Method:");
        clustering_settings_panel_sub11.add(clustering_settings_panel_sub11_label);

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        // The label half spans two grid rows; the combo box half is added with default
        // constraints, so it takes the next column of the same grid.
        gridBagConstraints1.gridheight = 2;
        clustering_settings_panel_sub1.add(clustering_settings_panel_sub11, gridBagConstraints1);

        clustering_settings_panel_sub12.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 2, 3));
        clustering_settings_panel_sub12.setMinimumSize(new java.awt.Dimension(160, 28));
        clustering_settings_panel_sub12.setPreferredSize(new java.awt.Dimension(160, 28));

        clustering_settings_panel_sub12_method_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        clustering_settings_panel_sub12_method_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        clustering_settings_panel_sub12_method_combobox.addActionListener(new java.awt.event.ActionListener() {
        	public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The handler only runs while the combo box is enabled; the measure and rule combo
                // boxes below forward their events without this check.
                if(clustering_settings_panel_sub12_method_combobox.isEnabled()) clustering_settings_panel_sub12_method_comboboxActionPerformed(evt);
            }
        });

        clustering_settings_panel_sub12.add(clustering_settings_panel_sub12_method_combobox);

        clustering_settings_panel_sub1.add(clustering_settings_panel_sub12, new java.awt.GridBagConstraints());

        clustering_settings_panel.add(clustering_settings_panel_sub1);

        clustering_settings_panel_sub2.setLayout(new java.awt.GridBagLayout());
        clustering_settings_panel_sub2.setMinimumSize(new java.awt.Dimension(320, 26));
        clustering_settings_panel_sub2.setPreferredSize(new java.awt.Dimension(320, 26));

        clustering_settings_panel_sub21.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 3));
        clustering_settings_panel_sub21.setMinimumSize(new java.awt.Dimension(160, 22));
        clustering_settings_panel_sub21.setPreferredSize(new java.awt.Dimension(160, 22));

        clustering_settings_panel_sub21_label.setText("Choose Distance Measure:");
        clustering_settings_panel_sub21.add(clustering_settings_panel_sub21_label);

        clustering_settings_panel_sub2.add(clustering_settings_panel_sub21, new java.awt.GridBagConstraints());

        clustering_settings_panel_sub22.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 2, 3));
        clustering_settings_panel_sub22.setMinimumSize(new java.awt.Dimension(160, 28));
        clustering_settings_panel_sub22.setPreferredSize(new java.awt.Dimension(160, 28));

        clustering_settings_panel_sub22_measure_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        clustering_settings_panel_sub22_measure_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        clustering_settings_panel_sub22_measure_combobox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	// The handler has no body; the measure is read from this combo box only when the
            	// start button is pressed.
            	clustering_settings_panel_sub22_measure_comboboxActionPerformed(evt);
            }
        });

        clustering_settings_panel_sub22.add(clustering_settings_panel_sub22_measure_combobox);

        clustering_settings_panel_sub2.add(clustering_settings_panel_sub22, new java.awt.GridBagConstraints());

        clustering_settings_panel.add(clustering_settings_panel_sub2);

        clustering_settings_panel_sub3.setLayout(new java.awt.GridBagLayout());
        clustering_settings_panel_sub3.setMaximumSize(new java.awt.Dimension(320, 26));
        clustering_settings_panel_sub3.setMinimumSize(new java.awt.Dimension(320, 26));
        clustering_settings_panel_sub3.setPreferredSize(new java.awt.Dimension(320, 26));

        clustering_settings_panel_sub31.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 3));
        clustering_settings_panel_sub31.setMinimumSize(new java.awt.Dimension(160, 22));
        clustering_settings_panel_sub31.setPreferredSize(new java.awt.Dimension(160, 22));

        clustering_settings_panel_sub31_label.setText("Choose Linkage Rule:");
        clustering_settings_panel_sub31.add(clustering_settings_panel_sub31_label);

        clustering_settings_panel_sub3.add(clustering_settings_panel_sub31, new java.awt.GridBagConstraints());

        clustering_settings_panel_sub32.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 2, 3));
        clustering_settings_panel_sub32.setMinimumSize(new java.awt.Dimension(160, 28));
        clustering_settings_panel_sub32.setPreferredSize(new java.awt.Dimension(160, 28));

        clustering_settings_panel_sub32_rule_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        clustering_settings_panel_sub32_rule_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        clustering_settings_panel_sub32_rule_combobox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	// The handler has no body; the rule is likewise read only at start time, so
            	// changing it has no effect until clustering is run again.
            	clustering_settings_panel_sub32_rule_comboboxActionPerformed(evt);
            }
        });

        clustering_settings_panel_sub32.add(clustering_settings_panel_sub32_rule_combobox);

        clustering_settings_panel_sub3.add(clustering_settings_panel_sub32, new java.awt.GridBagConstraints());

        clustering_settings_panel.add(clustering_settings_panel_sub3);

        clustering_settings_panel_sub4.setLayout(new java.awt.GridBagLayout());

        clustering_settings_panel_sub41.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 3));
        clustering_settings_panel_sub41.setMinimumSize(new java.awt.Dimension(160, 25));
        clustering_settings_panel_sub41.setPreferredSize(new java.awt.Dimension(160, 25));

        clustering_settings_panel_sub41_label.setText("Cluster:");
        clustering_settings_panel_sub41.add(clustering_settings_panel_sub41_label);

        clustering_settings_panel_sub4.add(clustering_settings_panel_sub41, new java.awt.GridBagConstraints());

        clustering_settings_panel_sub42.setLayout(new java.awt.BorderLayout());
        clustering_settings_panel_sub42.setMinimumSize(new java.awt.Dimension(160, 25));
        clustering_settings_panel_sub42.setPreferredSize(new java.awt.Dimension(160, 25));

        // Read-only mirror of the slider value, written by the slider's change listener and by the
        // clamping in the start handler. init replaces this initial "5" with "1".
        clustering_settings_panel_sub42_cluster_field.setEditable(false);
        clustering_settings_panel_sub42_cluster_field.setText("5");
        clustering_settings_panel_sub42_cluster_field.setToolTipText("");
        clustering_settings_panel_sub42_cluster_field.setMinimumSize(new java.awt.Dimension(30, 20));
        clustering_settings_panel_sub42_cluster_field.setPreferredSize(new java.awt.Dimension(30, 20));
        clustering_settings_panel_sub42.add(clustering_settings_panel_sub42_cluster_field, java.awt.BorderLayout.WEST);

        clustering_settings_panel_sub4.add(clustering_settings_panel_sub42, new java.awt.GridBagConstraints());

        clustering_settings_panel.add(clustering_settings_panel_sub4);

        clustering_settings_panel_sub5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 3));
        clustering_settings_panel_sub5.setMinimumSize(new java.awt.Dimension(320, 26));
        clustering_settings_panel_sub5.setPreferredSize(new java.awt.Dimension(320, 26));

        // A minimum of 1 means at least one cluster is always requested; the maximum is set from
        // the author count in setClusterSlider.
        clustering_settings_panel_sub5_cluster_slider.setMinimum(1);
        clustering_settings_panel_sub5_cluster_slider.setPreferredSize(new java.awt.Dimension(300, 24));
        clustering_settings_panel_sub5_cluster_slider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
            	// Each slider change, whether by the user or by setValue in code, updates the text
            	// field.
            	clustering_settings_panel_sub5_cluster_sliderStateChanged(evt);
            }
        });

        clustering_settings_panel_sub5.add(clustering_settings_panel_sub5_cluster_slider);

        clustering_settings_panel.add(clustering_settings_panel_sub5);

        clustering_settings_panel_sub6.setLayout(new java.awt.GridBagLayout());
        clustering_settings_panel_sub6.setMinimumSize(new java.awt.Dimension(320, 27));
        clustering_settings_panel_sub6.setPreferredSize(new java.awt.Dimension(320, 27));

        clustering_settings_panel_sub6_start_button.setText("Start Clustering");
        // The listener ignores the action command, so this string does not affect which handler
        // runs.
        clustering_settings_panel_sub6_start_button.setActionCommand("Apply");
        clustering_settings_panel_sub6_start_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	clustering_settings_panel_sub6_start_buttonActionPerformed(evt);
            }
        });
        clustering_settings_panel_sub6.add(clustering_settings_panel_sub6_start_button, new java.awt.GridBagConstraints());

        clustering_settings_panel.add(clustering_settings_panel_sub6);

        clustering_results_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Results"));
        clustering_results_panel.setMaximumSize(new java.awt.Dimension(330, 100));
        clustering_results_panel.setMinimumSize(new java.awt.Dimension(330, 100));
        clustering_results_panel.setOpaque(false);
        clustering_results_panel.setPreferredSize(new java.awt.Dimension(330, 120));

        clustering_results_panel_sub1.setLayout(new java.awt.GridBagLayout());
        clustering_results_panel_sub1.setMinimumSize(new java.awt.Dimension(320, 27));
        clustering_results_panel_sub1.setPreferredSize(new java.awt.Dimension(320, 27));

        clustering_results_panel_sub1_show_button.setText("Show Diagram");
        clustering_results_panel_sub1_show_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Builds and shows a fresh diagram window for the chosen method.
                clustering_results_panel_sub1_show_buttonActionPerformed(evt);
            }
        });

        clustering_results_panel_sub1.add(clustering_results_panel_sub1_show_button, new java.awt.GridBagConstraints());

        clustering_results_panel.add(clustering_results_panel_sub1);

        clustering_results_panel_sub2.setLayout(new java.awt.GridBagLayout());

        clustering_results_panel_sub21.setLayout(new java.awt.GridBagLayout());
        clustering_results_panel_sub21.setMinimumSize(new java.awt.Dimension(320, 26));
        clustering_results_panel_sub21.setPreferredSize(new java.awt.Dimension(320, 26));

        clustering_results_panel_sub211.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 3));
        clustering_results_panel_sub211.setMinimumSize(new java.awt.Dimension(160, 22));
        clustering_results_panel_sub211.setPreferredSize(new java.awt.Dimension(160, 22));

        clustering_results_panel_sub211_label.setText("Choose Node:");
        clustering_results_panel_sub211.add(clustering_results_panel_sub211_label);

        clustering_results_panel_sub21.add(clustering_results_panel_sub211, new java.awt.GridBagConstraints());

        clustering_results_panel_sub212.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 2, 3));
        clustering_results_panel_sub212.setMinimumSize(new java.awt.Dimension(160, 28));
        clustering_results_panel_sub212.setPreferredSize(new java.awt.Dimension(160, 28));

        clustering_results_panel_sub212_layer_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        clustering_results_panel_sub212_layer_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        // This combo box holds Layer objects after a hierarchical run and Author objects after an
        // ego view run. Its item type therefore depends on the last run, and the apply handler
        // checks the type for the ego view case.
        clustering_results_panel_sub212_layer_combobox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	// The handler has no body; a pick here takes effect only when the apply button is
            	// pressed.
            	clustering_results_panel_sub212_layer_comboboxActionPerformed(evt);
            }
        });

        clustering_results_panel_sub212.add(clustering_results_panel_sub212_layer_combobox);

        clustering_results_panel_sub21.add(clustering_results_panel_sub212, new java.awt.GridBagConstraints());

        clustering_results_panel_sub2.add(clustering_results_panel_sub21, new java.awt.GridBagConstraints());

        clustering_results_panel.add(clustering_results_panel_sub2);

        clustering_results_panel_sub3.setLayout(new java.awt.GridBagLayout());
        clustering_results_panel_sub3.setMinimumSize(new java.awt.Dimension(320, 27));
        clustering_results_panel_sub3.setPreferredSize(new java.awt.Dimension(320, 27));

        clustering_results_panel_sub3_apply_button.setText("Apply to Graph");
        clustering_results_panel_sub3_apply_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clustering_results_panel_sub3_apply_buttonActionPerformed(evt);
            }
        });

        clustering_results_panel_sub3.add(clustering_results_panel_sub3_apply_button, new java.awt.GridBagConstraints());

        clustering_results_panel.add(clustering_results_panel_sub3);

        clustering_selection_panel.setBorder(javax.swing.BorderFactory.createTitledBorder("Cluster Selection"));
        clustering_selection_panel.setMaximumSize(new java.awt.Dimension(330, 90));
        clustering_selection_panel.setMinimumSize(new java.awt.Dimension(330, 90));
        clustering_selection_panel.setOpaque(false);
        clustering_selection_panel.setPreferredSize(new java.awt.Dimension(330, 90));

        clustering_selection_panel_sub1.setLayout(new java.awt.GridBagLayout());

        clustering_selection_panel_sub11.setLayout(new java.awt.GridBagLayout());
        clustering_selection_panel_sub11.setMinimumSize(new java.awt.Dimension(320, 26));
        clustering_selection_panel_sub11.setPreferredSize(new java.awt.Dimension(320, 26));

        clustering_selection_panel_sub111.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 3));
        clustering_selection_panel_sub111.setMinimumSize(new java.awt.Dimension(160, 22));
        clustering_selection_panel_sub111.setPreferredSize(new java.awt.Dimension(160, 22));

        clustering_selection_panel_sub111_label.setText("Choose Cluster: ");
        clustering_selection_panel_sub111.add(clustering_selection_panel_sub111_label);

        clustering_selection_panel_sub11.add(clustering_selection_panel_sub111, new java.awt.GridBagConstraints());

        clustering_selection_panel_sub112.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 2, 3));
        clustering_selection_panel_sub112.setMinimumSize(new java.awt.Dimension(160, 28));
        clustering_selection_panel_sub112.setPreferredSize(new java.awt.Dimension(160, 28));

        clustering_selection_panel_sub112_selection_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
        clustering_selection_panel_sub112_selection_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
        // This combo box has no listener: its selection is read only when the selection button is
        // pressed.
        clustering_selection_panel_sub112.add(clustering_selection_panel_sub112_selection_combobox);

        clustering_selection_panel_sub11.add(clustering_selection_panel_sub112, new java.awt.GridBagConstraints());

        clustering_selection_panel_sub1.add(clustering_selection_panel_sub11, new java.awt.GridBagConstraints());

        clustering_selection_panel.add(clustering_selection_panel_sub1);

        clustering_selection_panel_sub2.setLayout(new java.awt.GridBagLayout());
        clustering_selection_panel_sub2.setMinimumSize(new java.awt.Dimension(320, 27));
        clustering_selection_panel_sub2.setPreferredSize(new java.awt.Dimension(320, 27));

        // The button text shows the toggle state and is kept in step with isSelected by its
        // handler.
        clustering_selection_panel_sub2_selection_button.setText("Select Cluster");
        clustering_selection_panel_sub2_selection_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clustering_selection_panel_sub2_selection_buttonActionPerformed(evt);
            }
        });

        clustering_selection_panel_sub2.add(clustering_selection_panel_sub2_selection_button, new java.awt.GridBagConstraints());

        clustering_selection_panel.add(clustering_selection_panel_sub2);

        // Replaces any layout clusteringPanel had with a centered FlowLayout that has a 5-pixel
        // horizontal and 1-pixel vertical gap.
        clusteringPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 1));

        clusteringPanel.add(clustering_settings_panel);

        clusteringPanel.add(clustering_results_panel);

        clusteringPanel.add(clustering_selection_panel);

    }

    private void clustering_settings_panel_sub5_cluster_sliderStateChanged(javax.swing.event.ChangeEvent evt) {                                                                   
        // Converts the int to text by concatenation; for a slider value of 7 the field shows "7".
        clustering_settings_panel_sub42_cluster_field.setText(""+clustering_settings_panel_sub5_cluster_slider.getValue());

    }                                                                  

    private void clustering_results_panel_sub3_apply_buttonActionPerformed(java.awt.event.ActionEvent evt) {                                                                           
       // Applies the item picked in the result combo box. The matching branch hands it to the
       // method as its chosen layer (or ego author) and refreshes the cluster combo box from that
       // layer. setContentClustering then writes the method's assignment back, and the graph is
       // rebuilt and redrawn. Nothing in this block runs when the result combo box is empty.
       if(clustering_results_panel_sub212_layer_combobox.getSelectedItem()!=null){
       	if(chosenMethod!=null){
       		// Both hierarchical kinds cast the item to Layer, which is what setLayers put into the
       		// combo box after their run.
       		if(chosenMethod.getClass()==HierarchicalClustering.class){
       			((HierarchicalClustering)chosenMethod).setChosenLayer((Layer)clustering_results_panel_sub212_layer_combobox.getSelectedItem());
       			setClusters((Layer)clustering_results_panel_sub212_layer_combobox.getSelectedItem());
       		}
       		if(chosenMethod.getClass()==EgoViewClustering.class){
       			// Layers left by another method mean the ego view has not been run: nothing to apply.
       			if(!(clustering_results_panel_sub212_layer_combobox.getSelectedItem() instanceof Author)) return;
       			// Runs before the cast below. When the graph has a chosen node and it is active,
       			// its author replaces the user's pick in the combo box, so that author is the one
       			// passed to setChosenLayer.
       			getChosenNode();
       			((EgoViewClustering)chosenMethod).setChosenLayer((Author)clustering_results_panel_sub212_layer_combobox.getSelectedItem());
       		}
       		// Applied only when the selected item is one of this method's own layers. The start
       		// handler for this method fills the cluster combo box, not the result combo box, so
       		// the result combo box may still hold items left by another method.
       		if(chosenMethod.getClass()==KMeansContentClassificationClustering.class && chosenMethod.getLayers().contains(clustering_results_panel_sub212_layer_combobox.getSelectedItem())){
       			((KMeansContentClassificationClustering)chosenMethod).setChosenLayer((Layer)clustering_results_panel_sub212_layer_combobox.getSelectedItem());
       			setClusters((Layer)clustering_results_panel_sub212_layer_combobox.getSelectedItem());
       		}
       		if(chosenMethod.getClass()==HierarchicalContentClassificationClustering.class){
       			((HierarchicalContentClassificationClustering)chosenMethod).setChosenLayer((Layer)clustering_results_panel_sub212_layer_combobox.getSelectedItem());
       			setClusters((Layer)clustering_results_panel_sub212_layer_combobox.getSelectedItem());
       		}
       		if(chosenMethod.getClass()==KMeansContentClassificationClustering.class && chosenMethod.getLayers().contains(clustering_results_panel_sub212_layer_combobox.getSelectedItem())){
       			((KMeansContentClassificationClustering)chosenMethod).setChosenLayer((Layer)clustering_results_panel_sub212_layer_combobox.getSelectedItem());
       			setClusters((Layer)clustering_results_panel_sub212_layer_combobox.getSelectedItem());
       		}
       		// Runs for the chosen method once any result item is selected, including methods that
       		// no branch above matched.
       		chosenMethod.setContentClustering();
       	}
       	
        // Rebuilds the graph, resets the layout temperature to its maximum and resumes the flow
        // thread so the layout settles again, then redraws.
        dataControl.getGraph().updateGraph();
        dataControl.getLayout().setTempToMax();
        dataControl.getFlowControl().threadResume();
        dataControl.getRenderer().redraw();
       }
       // KMeansClustering gets its assignment reapplied and the graph refreshed here even when the
       // result combo box is empty, since its start run never fills that combo box.
       if(chosenMethod.getClass()==KMeansClustering.class){
       	
       	chosenMethod.setContentClustering();
       	
        dataControl.getGraph().updateGraph();
        dataControl.getLayout().setTempToMax();
        dataControl.getFlowControl().threadResume();
        dataControl.getRenderer().redraw();
       }
    }                                                                          

    /**
     * Replaces the diagram window for chosenMethod. The old frame is disposed first so that only
     * one stays open, and a new one is then built from the method. KMeansClustering and
     * KMeansContentClassificationClustering get no window, so diagram stays null for them.
     */
    private void setDiagram(){
    	if(chosenMethod!=null){
    		if(diagram!=null){
    			// Disposing releases the frame's native resources before its reference is dropped.
    			diagram.dispose();
    			diagram.removeAll();
    			diagram = null;
    		}
    		if(chosenMethod.getClass()==HierarchicalClustering.class){
        		// Both hierarchical methods use a CMXDifferences window built from the method; the
        		// ego view branch uses CMXTemperature, whose constructor takes the
        		// EgoViewClustering type.
        		diagram = new CMXDifferences(chosenMethod);
        	}
        	if(chosenMethod.getClass()==HierarchicalContentClassificationClustering.class){
        		diagram = new CMXDifferences(chosenMethod);
        	}
        	if(chosenMethod.getClass()==EgoViewClustering.class){
        		diagram = new CMXTemperature((EgoViewClustering)chosenMethod);
        	}
        	if(chosenMethod.getClass()==KMeansClustering.class){
        		
        	}
        }	
    }
    
    private void clustering_results_panel_sub1_show_buttonActionPerformed(java.awt.event.ActionEvent evt) {

       // A new window is built on each press, so pressing after a new run shows the new results.
       // Nothing opens when no method is chosen or the method has no diagram.
       if(chosenMethod!=null){
       	setDiagram();
       	if(diagram!=null) diagram.setVisible(true);	
       }
       
    }                                                                         

    private void clustering_settings_panel_sub6_start_buttonActionPerformed(java.awt.event.ActionEvent evt) {                                                                            
       // Runs chosenMethod with the current settings. The guard checks the combo box selection,
       // which is the same object the method listener stored in chosenMethod.
       if(clustering_settings_panel_sub12_method_combobox.getSelectedItem()!=null){
       	// The method receives a new SimilarityMeasure built from the chosen measure's toString
       	// text; the chosen measure object itself is not handed over.
       	chosenMethod.setSimMeasure(new SimilarityMeasure(((Similarity)clustering_settings_panel_sub22_measure_combobox.getSelectedItem()).toString()));
       	// Each node author's content clustering is reset to 0 before the run, so no author keeps a
       	// value from an earlier run unless the new run sets it again.
       	for(int i=0;i<dataControl.getGraph().getNodes().length;i++){
       		dataControl.getGraph().getNodes()[i].getNodeAuthor().setContentClustering(0);
       	}
       	
        // The cluster count comes from the slider, clamped to the current number of authors. For
        // example, with the slider at 8 and 5 authors, the slider and field are set to 5 and 5
        // clusters are requested. The clamp matters when the author count has dropped since
        // setClusterSlider set the slider maximum.
        if(chosenMethod.getClass()==KMeansClustering.class){
        	if(clustering_settings_panel_sub5_cluster_slider.getValue()<=dataControl.getDisc().getAmountOfAuthors()){
        		((KMeansClustering)chosenMethod).setNumberOfClusters(clustering_settings_panel_sub5_cluster_slider.getValue());
        	}
        	else{
        		// setValue also fires the change listener, which writes the same text as the next
        		// line.
        		clustering_settings_panel_sub5_cluster_slider.setValue(dataControl.getDisc().getAmountOfAuthors());
        		clustering_settings_panel_sub42_cluster_field.setText(""+dataControl.getDisc().getAmountOfAuthors());
        		((KMeansClustering)chosenMethod).setNumberOfClusters(clustering_settings_panel_sub5_cluster_slider.getValue());
        	}
        	// initClustering takes the selected linkage rule object. The result is then applied at
        	// once and the clusters of the first layer are listed; getLayers().get(0) needs the
        	// run to have produced at least one layer.
        	chosenMethod.initClustering((LinkageRule)clustering_settings_panel_sub32_rule_combobox.getSelectedItem());
        	chosenMethod.setContentClustering();
        	setClusters((Layer)((KMeansClustering)chosenMethod).getLayers().get(0));
       		dataControl.getGraph().updateGraph();
       		dataControl.getLayout().setTempToMax();
       		dataControl.getFlowControl().threadResume();
       		dataControl.getRenderer().redraw();
        }
        // Hierarchical runs are not applied here. Their layers are listed so the user can pick one
        // and press apply.
        if(chosenMethod.getClass()==HierarchicalClustering.class){
			chosenMethod.initClustering((LinkageRule)clustering_settings_panel_sub32_rule_combobox.getSelectedItem());
			setLayers();
       	}
       	// Ego view runs list the authors of active nodes instead of layers.
       	if(chosenMethod.getClass()==EgoViewClustering.class){
       		chosenMethod.initClustering((LinkageRule)clustering_settings_panel_sub32_rule_combobox.getSelectedItem());
			setNodes();
       	}
       	if(chosenMethod.getClass()==HierarchicalContentClassificationClustering.class){
			chosenMethod.initClustering((LinkageRule)clustering_settings_panel_sub32_rule_combobox.getSelectedItem());
			setLayers();
       	}
       	// Follows the same clamp, run, apply and refresh sequence as the KMeansClustering branch,
       	// on the content classification variant.
       	if(chosenMethod.getClass()==KMeansContentClassificationClustering.class){
       		if(clustering_settings_panel_sub5_cluster_slider.getValue()<=dataControl.getDisc().getAmountOfAuthors()){
        		((KMeansContentClassificationClustering)chosenMethod).setNumberOfClusters(clustering_settings_panel_sub5_cluster_slider.getValue());
        	}
        	else{
        		clustering_settings_panel_sub5_cluster_slider.setValue(dataControl.getDisc().getAmountOfAuthors());
        		clustering_settings_panel_sub42_cluster_field.setText(""+dataControl.getDisc().getAmountOfAuthors());
        		((KMeansContentClassificationClustering)chosenMethod).setNumberOfClusters(clustering_settings_panel_sub5_cluster_slider.getValue());
        	}
			chosenMethod.initClustering((LinkageRule)clustering_settings_panel_sub32_rule_combobox.getSelectedItem());
			chosenMethod.setContentClustering();
        	setClusters((Layer)((KMeansContentClassificationClustering)chosenMethod).getLayers().get(0));
       		dataControl.getGraph().updateGraph();
       		dataControl.getLayout().setTempToMax();
       		dataControl.getFlowControl().threadResume();
       		dataControl.getRenderer().redraw();
       	}
       }      
    }                                                                           

    /**
     * Refills the cluster selection combo box with the clusters of one layer. Earlier entries are
     * cleared first, so only clusters of the last applied or started layer can be selected.
     */
    private void setClusters(Layer chosenLayer) {
        clustering_selection_panel_sub112_selection_combobox.removeAllItems();
        for(int i=0;i<chosenLayer.getClusters().size();i++){
        	clustering_selection_panel_sub112_selection_combobox.addItem((Cluster)chosenLayer.getClusters().get(i));
        }
        
    }

    /**
     * Lists the chosen method's layers in the result combo box, replacing whatever an earlier run
     * left there.
     */
    private void setLayers() {
    	clustering_results_panel_sub212_layer_combobox.removeAllItems();
    	for(int i=0;i<chosenMethod.getLayers().size();i++){
    		clustering_results_panel_sub212_layer_combobox.addItem(chosenMethod.getLayers().get(i));
    	}
	}
    /**
     * Lists only authors of active nodes. Inactive nodes cannot be picked, which is the same
     * condition getChosenNode checks.
     */
    private void setNodes(){
    	clustering_results_panel_sub212_layer_combobox.removeAllItems();
    	for(int i=0;i<dataControl.getGraph().getNodes().length;i++){
    		if(dataControl.getGraph().getNodes()[i].isActive()) clustering_results_panel_sub212_layer_combobox.addItem(dataControl.getGraph().getNodes()[i].getNodeAuthor());
    	}
    	
    }
    /**
     * The handler has no body; a layer or node choice takes effect only through the apply button.
     */
    private void clustering_results_panel_sub212_layer_comboboxActionPerformed(java.awt.event.ActionEvent evt) {                                                                               
       
    }                                                                              

    /**
     * The handler has no body; the rule is read in the start handler.
     */
    private void clustering_settings_panel_sub32_rule_comboboxActionPerformed(java.awt.event.ActionEvent evt) {                                                                              
        
    }                                                                             

    /**
     * The handler has no body; the measure is read in the start handler.
     */
    private void clustering_settings_panel_sub22_measure_comboboxActionPerformed(java.awt.event.ActionEvent evt) {                                                                                 
       
    }                                                                                

    private void clustering_settings_panel_sub12_method_comboboxActionPerformed(java.awt.event.ActionEvent evt) {                                                                                
		// Reads the new selection on every change. Both KMeans methods keep whatever result label
		// the previous method set.
		chosenMethod = (ClusteringMethod)clustering_settings_panel_sub12_method_combobox.getSelectedItem();
		// removeAllItems in setClusteringMethods fires this with nothing selected.
		if(chosenMethod==null) return;
		if(chosenMethod.getClass()==HierarchicalClustering.class){
			clustering_results_panel_sub211_label.setText("Choose Layer:");
		}
		if(chosenMethod.getClass()==EgoViewClustering.class){
			clustering_results_panel_sub211_label.setText("Choose Node:");
		}
		if(chosenMethod.getClass()==HierarchicalContentClassificationClustering.class){
			clustering_results_panel_sub211_label.setText("Choose Layer:");
		}
    }                                                                               

    /**
     * Builds one instance of each of the five methods on the current graph. The combo box keeps
     * these instances, so each run of a method reuses the same object until init creates new ones.
     */
    private void setClusteringMethods() {
        // The measure combo box stays disabled until setDistanceMeasure re-enables it, which init
        // calls right after this method.
        clustering_settings_panel_sub22_measure_combobox.setEnabled(false);
        // Clearing first makes a repeated init replace the method list rather than append to it.
        clustering_settings_panel_sub12_method_combobox.removeAllItems();
        clustering_settings_panel_sub12_method_combobox.addItem(new EgoViewClustering(dataControl.getGraph())); 
        clustering_settings_panel_sub12_method_combobox.addItem(new HierarchicalClustering(dataControl.getGraph()));
        clustering_settings_panel_sub12_method_combobox.addItem(new KMeansClustering(dataControl.getGraph()));
        clustering_settings_panel_sub12_method_combobox.addItem(new KMeansContentClassificationClustering(dataControl.getGraph()));
        clustering_settings_panel_sub12_method_combobox.addItem(new HierarchicalContentClassificationClustering(dataControl.getGraph()));
        
        
    }
    /**
     * Offers four measures. The start handler passes the chosen one on only through its toString
     * text.
     */
    private void setDistanceMeasure() { 
    	clustering_settings_panel_sub22_measure_combobox.setEnabled(false);
        clustering_settings_panel_sub22_measure_combobox.removeAllItems();
        clustering_settings_panel_sub22_measure_combobox.addItem(new CosineSimilarity());
        clustering_settings_panel_sub22_measure_combobox.addItem(new ManhattanDistance());
        clustering_settings_panel_sub22_measure_combobox.addItem(new EuclideanDistance());
        clustering_settings_panel_sub22_measure_combobox.addItem(new CliqueMembership());
        clustering_settings_panel_sub22_measure_combobox.setEnabled(true);
    }

    /**
     * Offers three linkage rules. The selected object itself is passed to initClustering for every
     * method, including both KMeans ones.
     */
    private void setLinkageRule() { 
        clustering_settings_panel_sub32_rule_combobox.setEnabled(false);
        clustering_settings_panel_sub32_rule_combobox.removeAllItems();
        clustering_settings_panel_sub32_rule_combobox.addItem(new CentroidLinkage());
        clustering_settings_panel_sub32_rule_combobox.addItem(new CompleteLinkage());
        clustering_settings_panel_sub32_rule_combobox.addItem(new SingleLinkage());
        clustering_settings_panel_sub32_rule_combobox.setEnabled(true);
    }

    /**
     * The slider spans 1 to the current number of authors and starts at one cluster. The field is
     * set directly as well, because setValue fires no change event when the value is already 1, as
     * on a repeated init.
     */
    private void setClusterSlider() {
        clustering_settings_panel_sub5_cluster_slider.setMinimum(1);
        clustering_settings_panel_sub5_cluster_slider.setMaximum(dataControl.getDisc().getAmountOfAuthors());
        clustering_settings_panel_sub5_cluster_slider.setValue(1);
        clustering_settings_panel_sub42_cluster_field.setText("1");
    }

    /**
     * Preselects the author of the graph's chosen node, if that node is active.
     */
    private void getChosenNode() {
    	// Both checks are needed: with no chosen node, or an inactive one that setNodes never
    	// listed, the user's own pick stays selected.
    	if(dataControl.getGraph().getChosenNode()!=null && dataControl.getGraph().getChosenNode().isActive()){
    		clustering_results_panel_sub212_layer_combobox.setSelectedItem(dataControl.getGraph().getChosenNode().getNodeAuthor());
    	}
    }
    
    
    private    javax.swing.JPanel clustering_settings_panel;
    private javax.swing.JPanel clustering_settings_panel_sub1;
    private javax.swing.JPanel clustering_settings_panel_sub11;
    private javax.swing.JLabel clustering_settings_panel_sub11_label;
    private javax.swing.JPanel clustering_settings_panel_sub12;
    /**
     * Holds the ClusteringMethod instances built in setClusteringMethods.
     */
    private javax.swing.JComboBox clustering_settings_panel_sub12_method_combobox;
    private javax.swing.JPanel clustering_settings_panel_sub2;
    private javax.swing.JPanel clustering_settings_panel_sub21;
    private javax.swing.JLabel clustering_settings_panel_sub21_label;
    private javax.swing.JPanel clustering_settings_panel_sub22;
    /**
     * Holds the Similarity objects added in setDistanceMeasure.
     */
    private javax.swing.JComboBox clustering_settings_panel_sub22_measure_combobox;
    private javax.swing.JPanel clustering_settings_panel_sub3;
    private javax.swing.JPanel clustering_settings_panel_sub31;
    private javax.swing.JLabel clustering_settings_panel_sub31_label;
    private javax.swing.JPanel clustering_settings_panel_sub32;
    /**
     * Holds the LinkageRule objects added in setLinkageRule.
     */
    private javax.swing.JComboBox clustering_settings_panel_sub32_rule_combobox;
    private javax.swing.JPanel clustering_settings_panel_sub4;
    private javax.swing.JPanel clustering_settings_panel_sub41;
    private javax.swing.JLabel clustering_settings_panel_sub41_label;
    private javax.swing.JPanel clustering_settings_panel_sub42;
    private javax.swing.JTextField clustering_settings_panel_sub42_cluster_field;
    private javax.swing.JPanel clustering_settings_panel_sub5;
    /**
     * Sets the cluster count for both KMeans methods; the hierarchical and ego view runs do not
     * read it.
     */
    private javax.swing.JSlider clustering_settings_panel_sub5_cluster_slider;
    private javax.swing.JPanel clustering_settings_panel_sub6;
    private javax.swing.JButton clustering_settings_panel_sub6_start_button;
    private javax.swing.JPanel clustering_results_panel; 
    private   javax.swing.JPanel clustering_results_panel_sub1;
    private   javax.swing.JButton clustering_results_panel_sub1_show_button;
    private   javax.swing.JPanel clustering_results_panel_sub2;
    private   javax.swing.JPanel clustering_results_panel_sub21;
    private   javax.swing.JPanel clustering_results_panel_sub211;
    private   javax.swing.JLabel clustering_results_panel_sub211_label;
    private   javax.swing.JPanel clustering_results_panel_sub212;
    /**
     * Filled by setLayers or setNodes after a run and read by the apply handler.
     */
    private  javax.swing.JComboBox clustering_results_panel_sub212_layer_combobox;
    private  javax.swing.JPanel clustering_results_panel_sub3;
    private   javax.swing.JButton clustering_results_panel_sub3_apply_button;
    private   javax.swing.JPanel clustering_selection_panel;
    private   javax.swing.JPanel clustering_selection_panel_sub1;
    private   javax.swing.JPanel clustering_selection_panel_sub11;
    private   javax.swing.JPanel clustering_selection_panel_sub111;
    private   javax.swing.JLabel clustering_selection_panel_sub111_label;
    private   javax.swing.JPanel clustering_selection_panel_sub112;
    /**
     * Filled by setClusters with the Cluster objects of one layer and read by selectCluster.
     */
    private   javax.swing.JComboBox clustering_selection_panel_sub112_selection_combobox;
    private   javax.swing.JPanel clustering_selection_panel_sub2;
    private   javax.swing.JButton clustering_selection_panel_sub2_selection_button;
    
    
    private void clustering_selection_panel_sub2_selection_buttonActionPerformed(java.awt.event.ActionEvent evt) {
        // Alternates between selecting and deselecting. isSelected starts false, so the first
        // press always selects and saves the ego view settings that a later deselect restores.
        if(isSelected){
        	clustering_selection_panel_sub2_selection_button.setText("Select Cluster");
        	isSelected = false;
    		deselectCluster();
        }
        else{
        	clustering_selection_panel_sub2_selection_button.setText("Deselect Cluster");
        	isSelected = true;
        	selectCluster();    
        }
    }
    
    /**
     * True while a cluster's authors are shown as the ego view; the selection button text reflects
     * the same state.
     */
    private boolean isSelected= false;
    /**
     * Ego view settings saved by selectCluster and reapplied by deselectCluster.
     */
    private Author[] egos;
    private boolean isNegativeEgoView;
    private boolean isActiveEgoView;
    private int egoDepth;
    
    /**
     * Saves the ego view settings, then shows only the authors of the chosen cluster (an ego view
     * of depth 0 on them).
     */
    private void selectCluster(){
    	// The settings are saved before the cluster is checked. With no cluster selected they are
    	// still saved and the view is left unchanged, and the later deselect simply reapplies
    	// them.
    	EgoView egoView = dataControl.getDisc().getEgoView();
    	egos = egoView.getSourceAuthor();
    	egoDepth = egoView.getDepth();
    	isNegativeEgoView = egoView.isNegativeView();
    	isActiveEgoView = egoView.ifEgoViewIsActive();
    	Cluster cluster = (Cluster)clustering_selection_panel_sub112_selection_combobox.getSelectedItem();
    	if (cluster != null) {
    		// Depth 0, a non-negative view, and active: the cluster's author collection is copied
    		// into a new array, which becomes the set of egos.
    		changeEgoView(cluster.getAuthors().toArray(new Author[0]), 0, false, true);
    	}
    }
    
    /**
     * Restores the ego view settings saved by selectCluster.
     */
    private void deselectCluster(){
    	// Uses the fields written by the last selectCluster call; the toggle ensures one has run
    	// before this.
    	changeEgoView(egos, egoDepth, isNegativeEgoView, isActiveEgoView);
    }

    /**
     * Every EgoView call returns a value that is passed to updateGraph, so the graph is updated
     * after each step, not only at the end.
     */
    private void changeEgoView(Author[] authors, int depth, boolean negative, boolean active){
    	EgoView egoView = dataControl.getDisc().getEgoView();
    	try {
    		// The settings are stored while the view is off, then it is switched as asked.
    		dataControl.getGraph().updateGraph(egoView.setEgoViewActive(false));
    		dataControl.getGraph().updateGraph(egoView.changeEgoViewSetting(authors, depth, negative, egoView.getProp()));
    		dataControl.getGraph().updateGraph(egoView.setEgoViewActive(active));
    		dataControl.getRenderer().redraw();
    	} catch (BackendException e) {
    		// A BackendException is only printed. Steps already done stay in effect and the redraw
    		// is skipped, so a failure after the first step can leave the ego view switched off.
    		e.printStackTrace();
    	}
    }
}

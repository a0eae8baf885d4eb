package client.frontend.analyzer.gui;

import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.filtering.messageFilters.KeywordFilter;
import backend.genericElements.Keyword;
import backend.properties.Property;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.graph.Edge;
import client.frontend.graphLayout.GraphLayout;
import client.frontend.graphLayout.SimpleClustering;
import client.frontend.graphics.VisualistionRenderer;
import client.frontend.gui.CommetrixGui;
import client.frontend.statistics.AuthorTableFrame;
import client.frontend.statistics.KeywordMatrixFrame;
import client.frontend.statistics.KeywordTableFrame;
import client.frontend.statistics.MessageTableFrame;
import client.frontend.statistics.RelationTableFrame;
import client.frontend.timeVisualisation.TimeVisualization;
import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CMXAnalyzer extends javax.swing.JFrame implements CommetrixGui {

	private client.frontend.gui.dialogs.config.ConfigurationDialog configuration;
	private javax.swing.JCheckBox edge_labels_checkbox;
	private javax.swing.JSlider max_node_movement_slider;
	private javax.swing.JCheckBox clustering_checkbox;
	private javax.swing.JSlider clustering_slider;
	private javax.swing.JSlider edge_length_slider;

	private javax.swing.JSlider group_distance_slider;
	private javax.swing.JToggleButton node_label_button;
	private javax.swing.JToggleButton cluster_button;
	private javax.swing.JCheckBox node_label_checkbox;
	private javax.swing.JSlider node_label_size_slider;
	private javax.swing.JSlider minimum_node_size_slider;
	private javax.swing.JSlider maximum_node_size_slider;
	private javax.swing.JSlider zoomlevel_slider;

	private client.frontend.gui.support.UserInformation progress;

	private backend.genericElements.Discourse currDisc;
	private backend.genericElements.Author currAuth;

	private VisualizationDataControl dataControl;
	private VisualizationFlowControl flowControl;

	private JComboBox node_color_represents_combobox;
	private javax.swing.JCheckBox keyword_and_search_checkbox;
	private javax.swing.JCheckBox clustering_checkbox2;
	private javax.swing.JCheckBox clustering_checkbox3;
	private javax.swing.JCheckBox clustering_checkbox4;
	private javax.swing.JList inKeywordList;
	private javax.swing.JList outList;
	private javax.swing.JCheckBox group_distance_checkbox;
	private javax.swing.JCheckBox edge_length_checkbox;
	private javax.swing.JPanel discourse_information_panel_sub1;
	private JPanel time_animation_help_panel;
	List activedEdges = new ArrayList();
	boolean showEdges = false;
	int clustering_nr;
	boolean edgeBox;
	private JComponent timeVisualisationControlComponent;
	SimpleClustering clustering;
	private JPanel author_information_panel_sub1;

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
						.setKeywordFilterType(3, 0);

			} else {
				keyWordFilterResult = dataControl.getDisc()
						.getKeywordFilter()
						.setKeywordFilterType(3, 1);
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
							.setKeywordFilterType(0, 0);

				} else {
					keyWordFilterResult = dataControl.getDisc()
							.getKeywordFilter()
							.setKeywordFilterType(0, 1);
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
		for (int i = 0; i < activedEdges.size() - 1; i++) {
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
		for (int i = 0; i < activedEdges.size() - 1; i++) {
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

}

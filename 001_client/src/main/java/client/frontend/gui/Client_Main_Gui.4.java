package client.frontend.gui;
import backend.PropertiesInterface;
import backend.exceptions.BackendException;
import backend.genericElements.Discourse;
import backend.properties.BooleanProperty;
import backend.properties.DoubleProperty;
import backend.properties.IntegerProperty;
import client.frontend.control.VisualisationSettings;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.graph.Edge;
import client.frontend.graph.parameterMapping.InternalFrontendProperties;
import client.frontend.graphLayout.FRLayout;
import client.frontend.graphLayout.FRLayout3D;
import client.frontend.graphLayout.GraphLayout;
import client.frontend.graphLayout.SimpleClustering;
import client.frontend.graphics.Basic2DVisualisationRenderer;
import client.frontend.graphics.Basic3DVisualisationRenderer;
import client.frontend.graphics.Test3DVisualisationRenderer;
import client.frontend.graphics.VisualistionRenderer;
import client.frontend.gui.dialogs.DiscourseSelectionDialog;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.dialogs.config.CMXConfig;
import client.frontend.gui.support.UserInformation;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;

public class Client_Main_Gui extends JFrame implements CommetrixGui {

	private JMenuItem fading;
	private JMenuItem egoLabel;
	private JMenuItem egoLegend;
	private boolean isPercentRelationStrength;
	private File selectedFile;
	private JTabbedPane arbeitsmappen_panel;
	private JSlider author_relation_depth_slider; // minimal depth of
													// neighborhood which to
													// compute
	private JCheckBox author_relationdepth_checkbox;
	private JSlider authorfilter_slider;
	private JToggleButton cluster_button;
	private JCheckBox clustering_checkbox;
	private JCheckBox clustering_checkbox2;
	private JCheckBox clustering_checkbox3;
	private JSlider clustering_slider;
	private JComboBox edge_color_represents_combobox;
	private JToggleButton edge_label_button;
	private JComboBox edge_label_combobox;
	private JCheckBox edge_labels_checkbox;
	private JSlider edge_length_slider;
	private JButton egofilter_button;
	private JCheckBox freeze_Layout_checkbox;
	private JSlider group_distance_slider;
	private JCheckBox keyword_filter_checkbox;
	private JButton keywordfilter_button;
	private JCheckBox label_prefix_checkbox;
	private JPanel layout_panel;
	private JSlider max_node_movement_slider;
	private JPanel navigation_panel;

	private JCheckBox neg_egofilter_checkbox;
	private JComboBox node_color_represents_combobox;
	private JCheckBox node_label_checkbox;
	private JComboBox node_label_combobox;
	private JSlider node_label_size_slider;
	private JComboBox node_size_represents_combobox;

	private JPanel other_panel;

	private JSlider relationfilter_slider;

	private JPanel visualization_panel;

	// global vars
	private Client_Main_Gui gui = this;
	private UserInformation progress;

	private Thread t;
	private Discourse currDisc;
	private VisualizationDataControl dataControl;
	private VisualizationFlowControl flowControl;
	private Component rendererComponent;
	private Component rendererControlComponent;
	private JComponent legendComponent;

	private JDialog discourseSelectionDialog;

	// Referenzen fuer Listen Listener
	private JList inKeywordList;
	private JList outList;
	private JList authorFilterList;
	List activedEdges = new ArrayList();
	boolean showEdges = false;
	boolean edgeBox;
	SimpleClustering clustering;
	private double[] layoutConfiguration = new double[0];
	private CMXConfig config;

	public void clusteringSelected() {
		clustering.setShowEdges(showEdges);
		clustering.findZh();

		activedEdges = clustering.getInactiveEdges();
		clustering.reset();
		int nr = dataControl.getGraph().getNrOfGroups();
		dataControl.getGraph().calculateNewGroupNr(nr);
		dataControl.getGraph().updateNodeLabelGraph();
		ArrayList colProp = dataControl.getGraph().getNodeColorProperties();
		dataControl.getGraph().setNodeColorProperty(colProp.get(1));

		clustering.setClusterEdgeColor();
		this.progress
				.hideProgressBar("Clustering has been selected.");
		this.enableClustering();

	}

	public void clusteringNotSelected() {
		this.flowControl.threadResume();

		ArrayList colProp = dataControl.getGraph().getNodeColorProperties();
		dataControl.getGraph().setNodeColorProperty(colProp.get(0));

		this.disableClustering();
		showEdges = false;
		this.progress
				.hideProgressBar("The discourse has been imported!");
		dataControl.getGraph().updateGraph();
	}

	public void edgeBoxSelected() {
		showEdges = true;
		edgeBox = true;
		for (int i = 0; i < activedEdges.size() - 1; i++) {
			Edge e = (Edge) activedEdges.get(i);
			if (e.getEndNode().isActive() && e.getStartNode().isActive()) {
				((Edge) activedEdges.get(i)).setactive(true);
			}
		}

	}

	public void edgeBoxNotSelected() {
		showEdges = false;
		edgeBox = false;
		for (int i = 0; i < activedEdges.size() - 1; i++) {
			((Edge) activedEdges.get(i)).setactive(false);
		}
	}

	public void enableClustering() {
		clustering_checkbox.setSelected(true);
		cluster_button.setSelected(true);
		clustering_checkbox2.setEnabled(true);
		clustering_checkbox3.setEnabled(true);
		clustering_slider.setEnabled(false);
		cluster_button.setToolTipText("Disable Clustering (Alt+C)");

	}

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

	public void drawEdges() {

		Edge[] edges = dataControl.getGraph().getEdges();
		for (int i = 0; i < activedEdges.size() - 1; i++) {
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

	public void setClusteringDistance() {
		layoutConfiguration = new double[6];
		layoutConfiguration[0] = dataControl.getLayout()
				.getOptimalNodeDistance();
		layoutConfiguration[1] = dataControl.getLayout().getRepulsionRadius();
		layoutConfiguration[2] = dataControl.getLayout().getMaxTemp();
		layoutConfiguration[3] = max_node_movement_slider.getValue();
		layoutConfiguration[4] = group_distance_slider.getValue();
		layoutConfiguration[5] = edge_length_slider.getValue();

		dataControl.getLayout().setOptimalNodeDistance(500);
		dataControl.getLayout().setRepulsionRadius(3000);
		dataControl.getLayout().setMaxTemp(100);
		max_node_movement_slider.setValue(100);
		group_distance_slider.setValue(3000);
		edge_length_slider.setValue(500);
		this.flowControl.threadResume();
		dataControl.getRenderer().redraw();

	}

	public void setLayoutDistance() {

		dataControl.getLayout().setOptimalNodeDistance(
				(int) layoutConfiguration[0]);
		dataControl.getLayout().setRepulsionRadius((int) layoutConfiguration[1]);
		dataControl.getLayout().setMaxTemp((int) layoutConfiguration[2]);
		max_node_movement_slider.setValue((int) layoutConfiguration[3]);
		group_distance_slider.setValue((int) layoutConfiguration[4]);
		edge_length_slider.setValue((int) layoutConfiguration[5]);
		this.flowControl.threadResume();
		dataControl.getRenderer().redraw();
	}

	/**
	 * Initializes a Configuration Array with the current layout settings. Used
	 * when colouring nodes according to clustering.
	 */
	private void initLayoutConfigurationArray() {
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

		this.fading.setEnabled(!fading.isEnabled());
		this.egoLabel.setEnabled(egoLabel.isEnabled());
		this.egoLegend.setEnabled(egoLegend.isEnabled());
		this.doLayout();

		this.setBasicGraphicsPanel();
		this.setBasicLayoutPanel();
		this.dataControl.getRenderer().redraw();
		repaint();
		this.dataControl.getFlowControl().threadResume();

	}

	// this is reinitialising everything in the gui with respect to the choosen
	// Dicourse
	protected void initVis() {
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
		if (inKeywordList.getModel().getSize() > 0) {
			inKeywordList.setSelectionInterval(0,
					inKeywordList.getModel().getSize() - 1);
		}
		keyword_filter_checkbox.setSelected(false);
		inKeywordList.setEnabled(keyword_filter_checkbox.isSelected());
		outList.setEnabled(keyword_filter_checkbox.isSelected());
		keywordfilter_button.setEnabled(keyword_filter_checkbox.isSelected());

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
		author_relation_depth_slider.setEnabled(author_relationdepth_checkbox
				.isSelected());
		authorFilterList.setEnabled(author_relationdepth_checkbox.isSelected());
		egofilter_button.setEnabled(author_relationdepth_checkbox.isSelected());
		neg_egofilter_checkbox.setEnabled(author_relationdepth_checkbox
				.isSelected());
		if (authorFilterList.getModel().getSize() > 0) {
			authorFilterList.setSelectionInterval(0,
					authorFilterList.getModel().getSize() - 1);
		}

		relationfilter_slider.setMinimum(dataControl.getDisc()
				.getMinAmountOfContactsPerRelation());
		relationfilter_slider.setMaximum(dataControl.getDisc()
				.getMaxAmountOfContactsPerRelation());
		relationfilter_slider.setValue(relationfilter_slider.getMinimum());
		this.initSlider(relationfilter_slider);
		this.authorfilter_slider.setMinimum(dataControl.getDisc()
				.getMinMessagesSentPerAuthor());
		this.authorfilter_slider.setMaximum(dataControl.getDisc()
				.getMaxMessagesSentPerAuthor());
		authorfilter_slider.setValue(authorfilter_slider.getMinimum());
		this.initSlider(authorfilter_slider);

		this.freeze_Layout_checkbox.setSelected(false);

	}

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

	protected void LoadDiscourseFromFileMenuItemActionPerformed(ActionEvent evt) {

		JFileChooser chooser = new JFileChooser("Select Discourse from File");
		chooser.setDialogTitle("Select Discourse");
		Properties props = PropertiesInterface
				.loadProperties("cmxconfig.prop");
		String current = PropertiesInterface
				.getPropertyValue("SelectedFile", "",
						props);
		selectedFile = new File(current);
		if (selectedFile.exists()) {
			chooser.setSelectedFile(selectedFile);
		}
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			try {
				selectedFile = chooser.getSelectedFile();
				FileInputStream fInStream = new FileInputStream(selectedFile
						.getAbsolutePath());
				ObjectInputStream oInStream = new ObjectInputStream(fInStream);

				Discourse currDisc = (Discourse) oInStream.readObject();
				oInStream.close();
				setDiscourse(currDisc);
				PropertiesInterface.setPropertyValue(
						"SelectedFile", selectedFile
								.getAbsolutePath(), props);
				try {
					PropertiesInterface.saveProperties(
							"cmxconfig.prop", props);
				} catch (IOException e) {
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

					ObjectOutputStream o = new ObjectOutputStream(f);

					o.writeObject(currDisc);
					o.close();
					progress.writeUserInformation("Current Discourse saved as "
							+ filename);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		t.start();
	}

	private void initSlider(JSlider islider) {
		int sliderSpan = islider.getMaximum() - islider.getMinimum();
		islider.setMajorTickSpacing(sliderSpan / 2);
		islider.setPaintTicks(true);
		islider.setPaintLabels(false);
		islider.setSnapToTicks(false);
	}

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

	protected void node_color_represents_comboboxActionPerformed(
			ActionEvent evt) {

		if (this.node_color_represents_combobox.getSelectedItem() != null) {
			Object property = this.node_color_represents_combobox
					.getSelectedItem();
			clustering = new SimpleClustering(1, dataControl.getGraph());

			// constant property selected as node color
			if (property.getClass().equals(IntegerProperty.class) || property.getClass().equals(DoubleProperty.class) || property.getClass().equals(BooleanProperty.class)) {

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
				if (((InternalFrontendProperties) property).getType() == 1) {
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
				if (((InternalFrontendProperties) property).getType() == 4) {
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
				this.setLayoutDistance(); // set layout Parameters back to
				// normal!

				if (((InternalFrontendProperties) property).getType() == 4) {
					clustering.setClusterEdgeColor();
					setClusteringDistance();
				}
			}
		}
	}

	protected void edge_color_represents_comboboxActionPerformed(
			ActionEvent evt) {
		if (this.edge_color_represents_combobox.getSelectedItem() != null) {
			Object p = this.edge_color_represents_combobox.getSelectedItem();
			dataControl.getGraph().setEdgeColorProperty(
					this.edge_color_represents_combobox.getSelectedItem());
			dataControl.getRenderer().redraw();
		}
	}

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

	protected void edge_label_comboboxActionPerformed(ActionEvent evt) {
		if (this.edge_label_combobox.getSelectedItem() != null) {
			dataControl.getGraph().setEdgeLabelProperty(
					this.edge_label_combobox.getSelectedItem());
			dataControl.getRenderer().redraw();
		}
	}

}

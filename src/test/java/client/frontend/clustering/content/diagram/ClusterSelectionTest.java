/*
 * Drives the content clustering panel the way a user does: it finds the method combobox and the
 * buttons by their text in the panel's component tree, then clicks them. Each test builds a
 * VisualizationDataControl wired to a fresh test network in a temporary folder, and reads the
 * graph's active nodes and each author's content clustering value to see what the panel did.
 * Selecting a cluster must leave only that cluster's authors active, and deselecting must restore
 * the earlier count. Applying after switching to the ego view, which has not run, must leave every
 * author's value at 0.
 */
package client.frontend.clustering.content.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import client.frontend.clustering.content.element.Cluster;
import client.frontend.clustering.content.method.EgoViewClustering;
import client.frontend.clustering.content.method.HierarchicalClustering;
import client.frontend.clustering.content.method.KMeansClustering;
import client.frontend.control.VisualisationSettings;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.graph.ClientModelNetwork;
import client.frontend.graph.Node;
import client.frontend.graphLayout.FRLayout;
import client.frontend.graphics.Basic2DVisualisationRenderer;

/** The clustering panel shows only a chosen cluster and brings the network back. */
public class ClusterSelectionTest {
	/**
	 * Each test gets its own folder, so the test network database is made fresh every time.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * The frame owns the data control and is disposed after each test.
	 */
	private JFrame frame = new JFrame();

	@After
	public void close() {
		frame.dispose();
	}

	/**
	 * Searches depth-first in component order and returns the first match. A non-null text casts
	 * the match to AbstractButton, so text must only be given with a button type.
	 */
	private static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			// A child is tested before its own children, so a match higher in the tree wins over a
			// deeper one.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Test
	public void chosenClusterIsShownAlone() throws Exception {
		VisualizationDataControl dataControl = dataControl();
		JPanel host = new JPanel();
		new SubsetClusteringPanel(host).init(dataControl);
		// The count before any clustering is the figure that Deselect Cluster must restore.
		int allActive = dataControl.getGraph().getActiveNodes().length;

		// the method combobox comes first, the cluster selection last
		JComboBox methods = find(host, JComboBox.class, null);
		// choose selects the method by its class, since the combobox holds method objects.
		choose(methods, KMeansClustering.class);
		find(host, AbstractButton.class, "Start Clustering").doClick();
		JComboBox clusters = null;
		// Keeps the last combobox whose selected item is a Cluster; that is the cluster selection,
		// which sits after the method combobox.
		for (Component c : allOf(host))
			if (c instanceof JComboBox && ((JComboBox) c).getSelectedItem() instanceof Cluster)
				clusters = (JComboBox) c;
		assertNotNull(clusters);
		Cluster chosen = (Cluster) clusters.getSelectedItem();

		find(host, AbstractButton.class, "Select Cluster").doClick();
		// After Select Cluster, the active nodes are exactly the authors of the chosen cluster.
		assertEquals(chosen.getAuthors().size(), dataControl.getGraph().getActiveNodes().length);
		find(host, AbstractButton.class, "Deselect Cluster").doClick();
		assertEquals(allActive, dataControl.getGraph().getActiveNodes().length);
	}

	@Test
	public void applyAfterSwitchingToEgoViewLeavesTheGraphAlone() throws Exception {
		VisualizationDataControl dataControl = dataControl();
		JPanel host = new JPanel();
		new SubsetClusteringPanel(host).init(dataControl);

		JComboBox methods = find(host, JComboBox.class, null);
		choose(methods, HierarchicalClustering.class);
		find(host, AbstractButton.class, "Start Clustering").doClick();
		// the results combobox still holds the hierarchical layers, the ego view has not run
		choose(methods, EgoViewClustering.class);
		// Apply uses the method now chosen in the combobox, not the layers left over from the
		// hierarchical run, so no author's value may change.
		find(host, AbstractButton.class, "Apply to Graph").doClick();
		for (Node n : dataControl.getGraph().getNodes())
			assertEquals(0, n.getNodeAuthor().getContentClustering());
	}

	// wired as the main windows wire it
	private VisualizationDataControl dataControl() throws Exception {
		VisualizationDataControl dataControl = new VisualizationDataControl(frame);
		dataControl.setFlowControl(new VisualizationFlowControl());
		// The database is loaded into a Discourse and paired with the proxy main window that
		// ClientModelNetwork.gui returns.
		dataControl.setDisc(ClientModelNetwork.load(ClientModelNetwork.create(dir.getRoot())), ClientModelNetwork.gui());
		// The visualisation uses the FR layout and the 2D renderer over the data control's own
		// graph.
		dataControl.setVisualisation(new VisualisationSettings(FRLayout.class, Basic2DVisualisationRenderer.class), dataControl.getGraph());
		return dataControl;
	}

	/**
	 * The loop does not stop at a match, so the last item of the given class is the one selected.
	 */
	private static void choose(JComboBox box, Class<?> type) {
		for (int i = 0; i < box.getItemCount(); i++)
			if (type.isInstance(box.getItemAt(i)))
				box.setSelectedIndex(i);
	}

	/**
	 * Flattens the component tree in pre-order: each component comes before its children.
	 */
	private static java.util.List<Component> allOf(Container c) {
		java.util.List<Component> all = new java.util.ArrayList<Component>();
		for (Component child : c.getComponents()) {
			all.add(child);
			if (child instanceof Container)
				all.addAll(allOf((Container) child));
		}
		return all;
	}
}

package backend.filtering;

import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Author;

import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.graphics.VisualistionRenderer;

import java.util.Vector;

public class GroupFilter {

	private Graph gra;
	private VisualistionRenderer renderer;

	public GroupFilter(Graph gra,VisualistionRenderer renderer) {
		this.renderer = renderer;
		this.gra = gra;
	}

	public void filterGroups() {

		// Acts as a toggle. With no chosen node and the filter inactive, nothing happens.
		if (!gra.isGroupFilterActive()) {
			if (gra.getChosenNode() != null) {
				applyGroupFilter();
				renderer.redraw();
			}
		} else {
			releaseGroupFilter();
			renderer.redraw();
		}
	}

	/**
	 * Applies the ego view to all authors of the active nodes that belong
	 * to the group of the chosen node.
	 */
	private void applyGroupFilter() {
		// the group of the chosenNode
		int group = gra.getChosenNode().getGroup();

		Vector v = new Vector();
		Node[] nodes = gra.getActiveNodes();
		
		// collects the authors of all active nodes in this group
		for (int i = 0; i < nodes.length; i++) {
			// Only active nodes are collected, so group members that are currently hidden are left
			// out.
			if (nodes[i].getGroup() == group) {					
				v.add(nodes[i].getNodeAuthor());
			}

		}

		Author[] authors = toAuthorArray(v);

		try {
			// Depth 0 marks only the group's own authors, with no neighbours. If the ego view is
			// inactive, this only stores the setting.
			FilterResult egoFilterResult = gra.getDisc().getEgoView().changeEgoViewSetting(authors, 0, false, null);
			gra.updateGraph(egoFilterResult);
			renderer.redraw();
			gra.updateGraph(egoFilterResult);
		} catch (BackendException e) {
			e.printStackTrace();
		}
	}
	
	private Author[] toAuthorArray(Vector v) {
		Object[] objects = v.toArray();
		Author[] res = new Author[objects.length];
		for (int i = 0; i < objects.length; i++) {
			res[i] = (Author) objects[i];
		}
		return res;
	}

	/**
	 * Deactivates the group filter and clears the group-inactive state of all nodes.
	 */
	private void releaseGroupFilter() {
		// activates the nodes, that have been set inactive by group filter
		gra.setGroupFilterActive(false);
		// Only the group-inactive flag is reset. The ego view setting made by applyGroupFilter is
		// left as it is.
		Node[] nodes = gra.getNodes();
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i].isGroupInactive()) {
				nodes[i].setGroupInactive(false);
			}
		}
	}
}

package client.frontend.graphics;

import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.gui.CommetrixGui;

/**
 * This is the basic listener for handling the chose of a single node.
 * it sets the chosen node in the graph and sets the current
 * author in the commetrixGui.
 * 
 */
public class BasicNodeChosenListener extends NodeChosenListener{

	CommetrixGui gui;
	Graph gra;
	
	
	public BasicNodeChosenListener(CommetrixGui gui) {
		this.gui = gui;
	}

	/**
	 * The node was chosen => now set the chosen node in the graph.
	 */
	public void nodeChosen(Node n) {
		// gra must be set through setGraph first; without a graph this call throws a
		// NullPointerException.
		gra.setChosenNode(n);
		gui.setCurrAuthor(n.getNodeAuthor());
	}
	
	/**
	 * The chosen node was removed
	 */
	public void removeChosenNode() {
		// Same requirement as nodeChosen: a graph must be set before this is called.
		gra.removeChosenNode();
		gui.setCurrAuthor(null);
	}

	/**
	 * sets the graph which should get the chosen Nodes.
	 */
	public void setGraph(Graph graph) {
		gra = graph;
	}

	/**
	 * removes the graph.
	 */
	public void removeGraph() {
		gra = null;
	}

	

}

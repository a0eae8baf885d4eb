package client.frontend.graph.parameterMapping.node.color;

import client.frontend.graph.Graph;
import client.frontend.graph.Node;

import java.awt.Color;

/**
 * Colours a node by its group number, one colour of the scale per group.
 */
public class NodeGroupColorMapping implements NodeColorMapping {

	Graph gra;
	ColorScaleCreator csCreator;

	public NodeGroupColorMapping(Graph g, ColorScaleCreator csc) {
		gra = g;
		csCreator = csc;
	}

	public Color getColor(Node nod) {
		return csCreator.getColor(nod.getGroup());
	}
}

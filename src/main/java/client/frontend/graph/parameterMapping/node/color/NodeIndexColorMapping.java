package client.frontend.graph.parameterMapping.node.color;

import client.frontend.graph.Graph;
import client.frontend.graph.Node;

import java.awt.Color;

/**
 * Colours a node by its index, one colour of the scale per index.
 */
public class NodeIndexColorMapping implements NodeColorMapping {

	Graph gra;
	ColorScaleCreator csCreator;

	public NodeIndexColorMapping(Graph g, ColorScaleCreator csc) {
		gra = g;
		csCreator = csc;
	}

	public Color getColor(Node nod) {
		return csCreator.getColor(nod.getIndex());
	}
}

package client.frontend.graph.parameterMapping.node.color;

import client.frontend.graph.Graph;
import client.frontend.graph.Node;

import java.awt.Color;

/**
 * Colours a node by the content cluster of its author, one colour of the scale per cluster.
 */
public class ClusteringColorMapping implements NodeColorMapping {

	Graph gra;

	public ClusteringColorMapping(Graph g) {
		gra = g;
	}

	public Color getColor(Node nod) {
		return gra.getCsCreator().getColor(nod.getNodeAuthor().getContentClustering());
	}
}

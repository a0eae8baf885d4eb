package client.frontend.graph.parameterMapping.node.color;

import client.frontend.graph.Graph;
import client.frontend.graph.Node;

import java.awt.Color;

/**
 * Colours a node by its depth in the ego view: the egos red, the others from the graph's min
 * colour (depth 1) to its max colour (the deepest level). Without an ego view every node is gray.
 */
public class NodeEgoViewDepthColorMapping implements NodeColorMapping {

	Graph gra;

	public NodeEgoViewDepthColorMapping(Graph g) {
		gra = g;
	}

	public Color getColor(Node nod) {
		if (!gra.getDisc().getEgoView().ifEgoViewIsActive())
			return Color.GRAY;
		if (nod.getEgoViewDepth() == 0)
			return Color.RED;
		return gra.getCsCreator().getInterpolatedColor(nod.getEgoViewDepth(), 1, Math.max(2, gra.getDisc().getEgoViewMaxDepth()));
	}
}

package client.frontend.graph.parameterMapping.node.color;

import client.frontend.graph.Node;

import java.awt.Color;

/**
 * Colours the result of the ego view clustering: the ego (11) red, the others by their
 * similarity to it (0..10) from light gray to blue.
 */
public class EgoViewClusteringColorMapping implements NodeColorMapping {

	public Color getColor(Node nod) {
		int sim = nod.getNodeAuthor().getContentClustering();
		if (sim >= 11)
			return Color.RED;
		sim = Math.max(0, sim);
		return new Color(220 - 22*sim, 220 - 22*sim, 220 + 3*sim);
	}
}

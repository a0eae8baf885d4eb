package client.frontend.graph.parameterMapping.node.color;

import client.frontend.graph.Node;

import java.awt.Color;

/**
 * Maps a node to its colour; the result is never null, since Node.updateColor compares it.
 */
public interface NodeColorMapping {
	Color getColor(Node nod);
}

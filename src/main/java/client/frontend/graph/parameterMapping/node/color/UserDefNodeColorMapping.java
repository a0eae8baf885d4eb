/*
 * Colors each node with whatever the node returns from getUserDefCol, with no property or color
 * scale involved.
 */
package client.frontend.graph.parameterMapping.node.color;

import client.frontend.graph.Node;

import java.awt.Color;

/**
 * user defined node coloring
 */
public class UserDefNodeColorMapping implements NodeColorMapping{

	public Color getColor(Node nod) {
		return nod.getUserDefCol();
	}

}

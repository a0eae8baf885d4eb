package client.frontend.graph.parameterMapping.node.color;

import client.frontend.graph.Node;

import java.awt.Color;

/**
 * Every node gets the constant colour of the scale creator, which setConstantColor replaces.
 */
public class ConstantNodeColorMapping implements NodeColorMapping {

	ColorScaleCreator csCreator;

	public ConstantNodeColorMapping(ColorScaleCreator csc) {
		csCreator = csc;
	}

	public Color getColor(Node nod) {
		return csCreator.getConstantColor();
	}
}

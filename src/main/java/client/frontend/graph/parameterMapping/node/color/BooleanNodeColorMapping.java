/*
 * Colours a node from a boolean property of its author, taking both colours from the shared
 * ColorScaleCreator so they follow its colour or gray setting.
 */
package client.frontend.graph.parameterMapping.node.color;

import backend.properties.BooleanProperty;

import client.frontend.graph.Node;

import java.awt.Color;

/**
 * True maps to the scale creator's max colour, false to its min colour.
 */
public class BooleanNodeColorMapping implements NodeColorMapping {

	BooleanProperty colorProperty;
	ColorScaleCreator csCreator;

	public BooleanNodeColorMapping(BooleanProperty cp, ColorScaleCreator csc) {
		colorProperty = cp;
		csCreator = csc;
	}

	public Color getColor(Node nod) {
		try {
			if (nod.getNodeAuthor().getPropertyValue(colorProperty))
				return csCreator.getMaxColor();
			else
				return csCreator.getMinColor();
		} catch (Exception e) {
			// Any exception during the lookup colours the node black.
			return Color.BLACK;
		}
	}
}

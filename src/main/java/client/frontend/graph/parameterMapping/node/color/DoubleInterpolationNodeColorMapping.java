package client.frontend.graph.parameterMapping.node.color;

import backend.properties.DoubleProperty;

import client.frontend.graph.Node;

import java.awt.Color;

/**
 * Interpolation between the scale creator's min and max colour by an DoubleProperty.
 */
public class DoubleInterpolationNodeColorMapping implements NodeColorMapping {

	DoubleProperty colorProperty;
	ColorScaleCreator csCreator;

	public DoubleInterpolationNodeColorMapping(DoubleProperty cp, ColorScaleCreator csc) {
		colorProperty = cp;
		csCreator = csc;
	}

	public Color getColor(Node nod) {
		try {
			return csCreator.getInterpolatedColor(nod.getNodeAuthor().getPropertyValue(colorProperty), colorProperty.getMinValue(), colorProperty.getMaxValue());
		} catch (Exception e) {
			// a detail that is no number
			return Color.BLACK;
		}
	}
}

/*
 * Maps an author's numeric value for an AuthorStringProperty, read through
 * getPropertyStringValue(...).getValue(), to 0 to 4 rings. The value and bounds are rounded to
 * ints, and the range is cut into five bands.
 */
package client.frontend.graph.parameterMapping.node.rings;

import backend.properties.AuthorStringProperty;

import client.frontend.graph.Node;

public class StringNodeRingsMappingFunction implements NodeRingsMappingFunction {

	AuthorStringProperty prop;

	int maxRings = 4;

	public StringNodeRingsMappingFunction(AuthorStringProperty p) {
		prop = p;
	}

	@Override
	public int getRings(Node n) {
		int max = (int) Math.round(prop.getMaxValue());
		int min = (int) Math.round(prop.getMinValue());
		int v = (int) Math.round(n.getNodeAuthor().getPropertyStringValue(prop)
				.getValue());
		int scale = max - min;

		// A range of -5 to 5 gives scale 10 and band width 2: -5 to -3 gives 0, -2 and -1 give 1,
		// 0 and 1 give 2, 2 and 3 give 3, and anything else, 4 and 5 included, gives 4.
		if (v >= min && v <= min + scale / 5) {
			return 0;
		} else if (v > min + scale / 5 && v <= min + 2 * scale / 5) {
			return 1;
		} else if (v > min + 2 * scale / 5 && v <= min + 3 * scale / 5) {
			return 2;
		} else if (v > min + 3 * scale / 5 && v <= min + 4 * scale / 5) {
			return 3;
		} else if (v > 4 * scale / 5 && v <= min + max) {
			return 4;
		} else
			return 4;
	}

}

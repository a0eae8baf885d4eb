/*
 * Turns an author's value for a double property into a ring count from 0 to 4. The value and the
 * property's bounds are rounded to ints, and the range is split into five bands using integer
 * division.
 */
package client.frontend.graph.parameterMapping.node.rings;

import backend.properties.DoubleProperty;

import client.frontend.graph.Node;

public class DoubleNodeRingsMappingFunction implements NodeRingsMappingFunction {

	DoubleProperty prop;

	int maxRings = 4;

	public DoubleNodeRingsMappingFunction(DoubleProperty p) {
		prop = p;
	}

	@Override
	public int getRings(Node n) {
		int max = (int) Math.round(prop.getMaxValue());
		int min = (int) Math.round(prop.getMinValue());
		int v = (int) Math.round(n.getNodeAuthor().getPropertyValue(prop));
		int scale = max - min;

		// With min 0 and max 10, scale/5 is 2, so 0–2 gives 0, 3–4 gives 1, 5–6 gives 2, 7–8 gives
		// 3 and 9–10 gives 4; a value outside every band also gives 4.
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

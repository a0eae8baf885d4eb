/*
 * Maps an author's integer property value to 0 to 4 rings by cutting the property's min-to-max
 * range into five bands with integer division; values outside the range get 4.
 */
package client.frontend.graph.parameterMapping.node.rings;

import backend.properties.IntegerProperty;

import client.frontend.graph.Node;

public class IntNodeRingsMappingFunction implements NodeRingsMappingFunction {

	IntegerProperty prop;

	int maxRings = 4;

	public IntNodeRingsMappingFunction(IntegerProperty p) {
		prop = p;
	}

	@Override
	public int getRings(Node n) {
		int max = prop.getMaxValue();
		int min = prop.getMinValue();
		int scale = max - min;
		int v = n.getNodeAuthor().getPropertyValue(prop);

		// With min 10 and max 20, scale/5 is 2: 10–12 gives 0, 13–14 gives 1, 15–16 gives 2, 17–18
		// gives 3, and 19–20 gives 4.
		if (v >= min && v <= min + scale / 5) {
			return 0;
		} else if (v > min + scale / 5 && v <= min + 2 * scale / 5) {
			return 1;
		} else if (v > min + 2 * scale / 5 && v <= min + 3 * scale / 5) {
			return 2;
		} else if (v > min + 3 * scale / 5 && v <= min + 4 * scale / 5) {
			return 3;
		} else if (v > min + 4 * scale / 5 && v <= min + max) {
			return 4;
		} else
			return 4;
	}

}

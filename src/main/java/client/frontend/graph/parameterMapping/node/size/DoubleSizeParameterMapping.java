/*
 * Scales an author's double property value linearly onto 0 to 1000 between the property's min and
 * max.
 */
package client.frontend.graph.parameterMapping.node.size;

import backend.genericElements.Author;
import backend.properties.DoubleProperty;

public class DoubleSizeParameterMapping implements SizeParameterMappingFunction {

	DoubleProperty sizeProperty;
	double mappingUnit;
	
	public DoubleSizeParameterMapping(DoubleProperty sp) {
		sizeProperty = sp;
		mappingUnit = (sp.getMaxValue() - sp.getMinValue()) / 1000;
	}
	@Override
	public int getSize(Author au) {
		// The bounds are reread on every call; min 2 and max 12 give a unit of 0.01, so a value of
		// 7 maps to 500. Equal bounds make the unit 0, and the double division yields NaN or
		// infinity instead of throwing.
		mappingUnit = (sizeProperty.getMaxValue() - sizeProperty.getMinValue()) / 1000;
		return (int) Math.round((au.getPropertyValue(sizeProperty)- sizeProperty.getMinValue()) / mappingUnit);
	}

	@Override
	public int getMaxSize() {
		return 1000;
	}

}

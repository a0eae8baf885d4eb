/*
 * Scales an author's numeric value for an AuthorStringProperty, read via
 * getPropertyStringValue(...).getValue(), linearly onto 0 to 1000 between the property's min and
 * max.
 */
package client.frontend.graph.parameterMapping.node.size;

import backend.genericElements.Author;
import backend.properties.AuthorStringProperty;

public class StringSizeParameterMappingFunction implements SizeParameterMappingFunction {

	AuthorStringProperty sizeProperty;
	double mappingUnit;
	
	public StringSizeParameterMappingFunction(AuthorStringProperty sp) {
		sizeProperty = sp;
		mappingUnit = (sp.getMaxValue() - sp.getMinValue()) / 1000;
	}
	@Override
	public int getSize(Author au) {
		// The bounds are reread on every call; min -1 and max 1 give a unit of 0.002, so a value
		// of 0 maps to 500.
		mappingUnit = (sizeProperty.getMaxValue() - sizeProperty.getMinValue()) / 1000;
		return (int) Math.round((au.getPropertyStringValue(sizeProperty).getValue() - sizeProperty.getMinValue()) / mappingUnit);
	}

	@Override
	public int getMaxSize() {
		return 1000;
	}

}

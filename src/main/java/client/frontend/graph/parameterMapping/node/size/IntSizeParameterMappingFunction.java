/*
 * Uses an author's integer property value directly as its size and the property's maximum as the
 * largest size. There is no rescaling, so sizes stay in the property's own units.
 */
package client.frontend.graph.parameterMapping.node.size;

import backend.genericElements.Author;
import backend.properties.IntegerProperty;

public class IntSizeParameterMappingFunction implements SizeParameterMappingFunction {

	IntegerProperty sizeProperty;
	
	public IntSizeParameterMappingFunction(IntegerProperty sp) {
		sizeProperty = sp;
	}
	
	@Override
	public int getSize(Author au) {
		return au.getPropertyValue(sizeProperty);
	}

	@Override
	public int getMaxSize() {
		return sizeProperty.getMaxValue();
	}

}

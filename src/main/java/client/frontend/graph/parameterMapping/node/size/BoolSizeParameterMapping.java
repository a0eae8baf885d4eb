/*
 * Sizes an author 1 when its boolean property is true and 0 otherwise, and reports 1 as the
 * largest size.
 */
package client.frontend.graph.parameterMapping.node.size;

import backend.genericElements.Author;
import backend.properties.BooleanProperty;

public class BoolSizeParameterMapping implements SizeParameterMappingFunction {

	BooleanProperty sizeProperty;
	public BoolSizeParameterMapping(BooleanProperty cp) {
		sizeProperty = cp;
	}

	@Override
	public int getSize(Author au) {
		
		if(au.getPropertyValue(sizeProperty)){
			return 1;
		}
		else{return 0;}
	}

	@Override
	public int getMaxSize() {
		return 1;
	}

	public static void main(String[] args){
	}
}

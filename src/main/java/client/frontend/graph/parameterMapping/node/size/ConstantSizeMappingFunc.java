/*
 * Gives every author the same size, 1 until setConstantSize changes it, while always reporting a
 * maximum of 1000 whatever that size is.
 */
package client.frontend.graph.parameterMapping.node.size;

import backend.genericElements.Author;

public class ConstantSizeMappingFunc implements SizeParameterMappingFunction {
	
	int constantSize = 1;

	@Override
	public int getSize(Author au) {
		return constantSize;
	}

	@Override
	public int getMaxSize() {
		return 1000;
	}

	
	public void setConstantSize(int size){
		constantSize = size;
	}
}

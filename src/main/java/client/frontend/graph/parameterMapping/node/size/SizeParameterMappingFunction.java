/*
 * Contract for turning an author into a size and for reporting a maximum size.
 */
package client.frontend.graph.parameterMapping.node.size;

import backend.genericElements.Author;

public interface SizeParameterMappingFunction {
	int getSize(Author au);
	int getMaxSize();
}

/*
 * Turns a relation into an integer edge attraction with a settable maximum.
 */
package client.frontend.graph.parameterMapping.edge.attraction;

import backend.genericElements.Relation;

public interface EdgeAttractionMappingFunction {
	int getAttraction(Relation rel);
	void setMaxAttraction(int m);
}

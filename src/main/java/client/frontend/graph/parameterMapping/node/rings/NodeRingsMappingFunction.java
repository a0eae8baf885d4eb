/*
 * Contract for deriving from a node how many rings to draw around it.
 */
package client.frontend.graph.parameterMapping.node.rings;

import client.frontend.graph.Node;

public interface NodeRingsMappingFunction {
	public int getRings(Node n);
}

/*
 * Contract for producing a node's label text, with a switch that turns a label prefix on or off.
 */
package client.frontend.graph.parameterMapping.node.label;

import client.frontend.graph.Node;

public interface NodeLabelMapping {

	String getLabel(Node n);
	
	public void setPrefix(boolean bl);
}

/*
 * Labels a node with its group number, either bare or as "Group No. 3" when the prefix flag is on;
 * the flag starts off.
 */
package client.frontend.graph.parameterMapping.node.label;

import client.frontend.graph.Node;

public class NodeLabelMappingGroupNr implements NodeLabelMapping{
	
	boolean prefix = false;

	@Override
	public String getLabel(Node n) {
		if(prefix)
			return "Group No. "+n.getGroup();
		else
			return new StringBuilder().append(n.getGroup()).toString();
	}

	@Override
	public void setPrefix(boolean bl) {
		prefix = bl;
		
	}
	
	
}

/*
 * Labels a node with its index, bare by default or as "Index 5" once setPrefix(true) is called.
 */
package client.frontend.graph.parameterMapping.node.label;

import client.frontend.graph.Node;

public class NodeLabelMappingIndex implements NodeLabelMapping{

	boolean prefix = false;
	
	@Override
	public String getLabel(Node n) {
		if(prefix)
			return "Index "+n.getIndex();
		else
			return new StringBuilder().append(n.getIndex()).toString();
	}

	@Override
	public void setPrefix(boolean bl) {
		prefix = bl;
	}

}

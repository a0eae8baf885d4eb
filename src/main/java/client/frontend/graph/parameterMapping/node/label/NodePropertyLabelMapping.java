/*
 * Labels a node with its author's value for one property. The prefix flag starts false, and a
 * BackendException yields a null label after its stack trace is printed.
 */
package client.frontend.graph.parameterMapping.node.label;

import backend.exceptions.BackendException;
import backend.properties.Property;

import client.frontend.graph.Node;

/**
 * Show property values in nodes
 */
public class NodePropertyLabelMapping implements NodeLabelMapping {

	boolean prefix;
	
	Property LabelProperty;
	
	public NodePropertyLabelMapping(Property p){
		LabelProperty = p;
	}
	
	@Override
	public String getLabel(Node n) {
		try {
			if(prefix){
				// The prefix is the property's toString() rather than getName(), and a null value
				// is concatenated as the text "null".
				return LabelProperty+" "+n.getNodeAuthor().getPropertyValue(LabelProperty);
			}
			else
				return n.getNodeAuthor().getPropertyValue(LabelProperty);
		} catch (BackendException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public void setPrefix(boolean bl){
		prefix=bl;
	}
}

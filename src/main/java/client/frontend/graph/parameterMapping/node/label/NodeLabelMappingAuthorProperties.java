/*
 * Labels a node with its author's value for one property. A null value is shown as "-", and the
 * property's name is put in front while the prefix flag is set, which it is from construction.
 */
package client.frontend.graph.parameterMapping.node.label;

import backend.exceptions.BackendException;
import backend.properties.Property;

import client.frontend.graph.Node;

public class NodeLabelMappingAuthorProperties implements NodeLabelMapping {

	boolean prefix;
	
	Property mappingProperty;
	
	public NodeLabelMappingAuthorProperties(Property p) {
		mappingProperty = p;
		prefix = true;
	}

	@Override
	public String getLabel(Node n) {
		try {
			String lText =n.getNodeAuthor().getPropertyValue(mappingProperty);
			if(lText == null) lText = "-";
			
			if(!prefix) return lText;
			else return mappingProperty.getName() + " " +lText;
		} catch (BackendException e) {
			e.printStackTrace();
			// A BackendException is printed and yields a null label instead of propagating, so
			// callers get null rather than an exception.
			return null;
		}
	}
	
	
	public void setPrefix(boolean bl){
		prefix=bl;
	}

}

package client.frontend.graph.parameterMapping.edge.label;

import backend.exceptions.BackendException;
import backend.properties.Property;

import client.frontend.graph.Edge;

/**
 * Shows property values on edges
 */
public class EdgeLabelMapFunction {

	Property LabelProperty;

	public EdgeLabelMapFunction(Property p){
		LabelProperty = p;
	}

	public String getLabel(Edge e) {
		try {
			return e.getEdgeRelation().getPropertyValue(LabelProperty);
		} catch (BackendException ex) {
			ex.printStackTrace();
			// A backend failure yields a null label, which the edge ignores.
			return null;
		}
	}
}

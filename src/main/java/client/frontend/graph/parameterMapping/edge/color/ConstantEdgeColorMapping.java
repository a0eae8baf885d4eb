/*
 * Gives every edge the same color, dark gray until setColor replaces it.
 */
package client.frontend.graph.parameterMapping.edge.color;

import backend.genericElements.Relation;

import java.awt.Color;

public class ConstantEdgeColorMapping implements EdgeColorMapping{
	
	Color constantEdgeColor = Color.darkGray;
		
	public Color getColor(Relation rel) {
	  return constantEdgeColor;
	}

	public void setColor(Color color) {
		constantEdgeColor=color;
	}
	
	
}

/*
 * Colors an edge by using the numeric value of a relation's string property, cast to int, as an
 * index into the color list of the ColorScaleCreator.
 */
package client.frontend.graph.parameterMapping.edge.color;

import backend.genericElements.Relation;
import backend.properties.StringProperty;

import client.frontend.graph.Graph;
import client.frontend.graph.parameterMapping.node.color.ColorScaleCreator;

import java.awt.Color;

public class StringEdgeColorMapping implements EdgeColorMapping {
	
	Graph gra;
	ColorScaleCreator clCreator;
	StringProperty colorProperty;
	
	
	public StringEdgeColorMapping(Graph g,StringProperty cp,ColorScaleCreator clCreator) {
	  super();
	  colorProperty=cp;
	  gra=g;
	  this.clCreator=clCreator;
	}
	
	public Color getColor(Relation rel){
	  try{
		  // An index outside the list, or any other exception, yields black.
		  return (Color)(clCreator.getColors()).get((int)rel.getPropertyStringValue(colorProperty).getValue());
	  }catch(Exception e){return Color.BLACK;}
	}

	
	public void setColor(Color col) {
	}

	
}

/*
 * Colors an edge dark gray when the relation's boolean property is true and light gray when it is
 * false.
 */
package client.frontend.graph.parameterMapping.edge.color;

import backend.exceptions.BackendException;
import backend.genericElements.Relation;
import backend.properties.BooleanProperty;

import java.awt.Color;

public class BooleanEdgeColorMapping implements EdgeColorMapping {

	Color yesColor=Color.DARK_GRAY;
	Color noColor=Color.LIGHT_GRAY;
	BooleanProperty colorProperty;
	
	
	public BooleanEdgeColorMapping(BooleanProperty cp) {
	  super();
	  colorProperty=cp;
	}
	
	public Color getColor(Relation rel){
	  boolean value;
	  try{
	  // A BackendException while reading is printed and yields null instead of a color.
	  value = 	rel.getPropertyValue(colorProperty);
	  if (value) return yesColor;
	  else		return noColor;
	  }catch(BackendException e){e.printStackTrace();return null;}
	}
	

	
	/**
	 * Ignores its argument, so both colors stay fixed.
	 */
	public void setColor(Color col) {
	}

	
}

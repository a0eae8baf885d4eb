/*
 * Picks a node's color from the ColorScaleCreator's color collection. The author's value for the
 * StringProperty, cut to an int, is the index; if the lookup throws anything, the node is black.
 */
package client.frontend.graph.parameterMapping.node.color;

import backend.properties.StringProperty;

import client.frontend.graph.Graph;
import client.frontend.graph.Node;

import java.awt.Color;

/**
 * Nodecolor mapping, depending on a StringProperty
 */
public class StringNodeColorMapping implements NodeColorMapping {

	
	Graph gra;
	
	
	ColorScaleCreator clCreator;
	
	StringProperty colorProperty;
	
	
	public StringNodeColorMapping(Graph g, StringProperty cp, ColorScaleCreator clCreator){
		colorProperty = cp;
		gra = g;
		this.clCreator = clCreator;
	}
	
	@Override
	public Color getColor(Node nod) {
		
		try{
			// The cast truncates toward zero, so a value of 2.7 selects entry 2 and -0.5 selects
			// entry 0.
			return (Color)clCreator.getColors().get((int)nod.getNodeAuthor().getPropertyStringValue(colorProperty).getValue());
		}
		catch(Exception e){
			return Color.BLACK;
		}
		
	}

}

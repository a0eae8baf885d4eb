/*
 * Colors an edge from the numeric value of a relation's string property in one of two modes chosen
 * per call by the property's sentiment flag: a linear blend from a start color to an end color, or
 * a sentiment scale with fixed colors at 0, max and min and a yellow-green or yellow-red gradient
 * between them. Both paths read the bounds from the property on each call.
 */
package client.frontend.graph.parameterMapping.edge.color;

import backend.genericElements.Relation;
import backend.properties.RelationStringProperty;

import client.frontend.graph.parameterMapping.node.color.ColorScaleCreator;

import java.awt.Color;

public class StringInterpolationEdgeColorMapping implements EdgeColorMapping {

	Color startColor = new Color(200,200,200);
	Color EndColor = new Color(50,50,50);
	int[] ColorVect=new int[3];
	int[] StartVect=new int[3];
	
	double interpolationFactor;
	double colorInterpolationStretch;
	private ColorScaleCreator csCreator;
	RelationStringProperty colorProperty;
	
	
	
	public StringInterpolationEdgeColorMapping(RelationStringProperty cp, ColorScaleCreator csCreator) {
	  super();
		colorProperty=cp;
		this.csCreator = csCreator;
		ColorVect[0]=EndColor.getRed()-startColor.getRed();
		ColorVect[1]=EndColor.getGreen()-startColor.getGreen();
		ColorVect[2]=EndColor.getBlue()-startColor.getBlue();
	}
	
	public Color getColor(Relation rel){
		if (colorProperty.isSentimentColoring()){
			return getSentimentColor(rel);
		}else{
		  int interpolation;
		  try {
			  // The value is cast to int before blending, so fractions are dropped; a maximum of 0
			  // or less gives dark gray instead.
			  interpolation = (int)rel.getPropertyStringValue(colorProperty).getValue();	  
			if(colorProperty.getMaxValue()>0){
					int red = (int)Math.round(startColor.getRed()+((ColorVect[0]*interpolation)/colorProperty.getMaxValue()));
					int green = (int)Math.round(startColor.getGreen()+((ColorVect[1]*interpolation)/colorProperty.getMaxValue()));
					int blue  = (int)Math.round(startColor.getBlue()+((ColorVect[2]*interpolation)/colorProperty.getMaxValue()));
				return new Color(red,green,blue);
			}
			else return Color.darkGray;
		  }
		  catch(Exception e){e.printStackTrace();return Color.BLACK;}
		}
	}

	public Color getSentimentColor(Relation rel) {
		// Checked in order, so a value of 0 takes the medium color even if it also equals the max
		// or min.
		if (rel.getPropertyStringValue(colorProperty).getValue()==0)
			return csCreator.getMediumSentimentColor();
		else if (rel.getPropertyStringValue(colorProperty).getValue()==colorProperty.getMaxValue())
			return csCreator.getMaxSentimentColor();
		else if (rel.getPropertyStringValue(colorProperty).getValue()==colorProperty.getMinValue())
			return csCreator.getMinSentimentColor();
		
		if (rel.getPropertyStringValue(colorProperty).getValue()>0){
			colorInterpolationStretch = colorProperty.getMaxValue();
			// Example: value 2 with max 4 gives factor 0.5 and red 255-127.5 rounded to 128, so
			// (128,255,0); values above max make red negative and the caught exception returns
			// black.
			interpolationFactor = rel.getPropertyStringValue(colorProperty).getValue()/colorInterpolationStretch;
			  try {
				  return new Color((int)Math.round(255-255*interpolationFactor),255,0);
			  } catch(Exception e){return Color.BLACK;}
			
		}else if(rel.getPropertyStringValue(colorProperty).getValue()<0){
			colorInterpolationStretch = colorProperty.getMinValue();
			// Both value and min are negative, so the factor is positive: -1 over -4 is 0.25,
			// giving green 255-64 = 191.
			interpolationFactor = rel.getPropertyStringValue(colorProperty).getValue()/colorInterpolationStretch;
			  try {
					return new Color(255,255-(int)Math.round(255*interpolationFactor),0);
			  } catch(Exception e){return Color.BLACK;}
		}
		// Reached only when none of the comparisons above holds.
		return csCreator.getMediumSentimentColor();
	}
	
	public void setColor(Color col) {
		 startColor = col;
		 EndColor = col.brighter();
		 ColorVect[0]=EndColor.getRed()-startColor.getRed();
		 ColorVect[1]=EndColor.getGreen()-startColor.getGreen();
		 ColorVect[2]=EndColor.getBlue()-startColor.getBlue();
	}

	
}

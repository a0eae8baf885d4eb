/*
 * Blends linearly from a start color at property value 0 to an end color at the property's
 * maximum, by default from gray 200 to gray 50; setColor rebases the blend on a chosen color.
 */
package client.frontend.graph.parameterMapping.edge.color;

import backend.genericElements.Relation;
import backend.properties.IntegerProperty;

import java.awt.Color;

public class IntInterpolationEdgeColorMapping implements EdgeColorMapping {

	Color startColor = new Color(200,200,200);
	Color EndColor = new Color(50,50,50);
	int[] ColorVect=new int[3];
	int[] StartVect=new int[3];
	
	IntegerProperty colorProperty;
	
	
	public IntInterpolationEdgeColorMapping(IntegerProperty cp) {
	  super();
		colorProperty=cp;
		ColorVect[0]=EndColor.getRed()-startColor.getRed();
		ColorVect[1]=EndColor.getGreen()-startColor.getGreen();
		ColorVect[2]=EndColor.getBlue()-startColor.getBlue();
	}
	
	public Color getColor(Relation rel){
	  int interpolation;
	  try {
		  interpolation = rel.getPropertyValue(colorProperty);
		// Integer arithmetic truncates: max 10 and value 4 give 200 + (-150*4)/10 = 140 per
		// component. Values outside 0..max push components past 0..255, the Color constructor
		// throws, and black is returned.
		if(colorProperty.getMaxValue()>0) return new Color(startColor.getRed()+((ColorVect[0]*interpolation)/colorProperty.getMaxValue()),startColor.getGreen()+((ColorVect[1]*interpolation)/colorProperty.getMaxValue()),startColor.getBlue()+((ColorVect[2]*interpolation)/colorProperty.getMaxValue()));
		else return Color.darkGray;
	  }
	  catch(Exception e){e.printStackTrace();return Color.BLACK;}
	}

	
	public void setColor(Color col) {
		 startColor = col;
		 // Afterwards value 0 maps to col and the maximum to its brighter variant.
		 EndColor = col.brighter();
		 ColorVect[0]=EndColor.getRed()-startColor.getRed();
		 ColorVect[1]=EndColor.getGreen()-startColor.getGreen();
		 ColorVect[2]=EndColor.getBlue()-startColor.getBlue();
	}

	
}

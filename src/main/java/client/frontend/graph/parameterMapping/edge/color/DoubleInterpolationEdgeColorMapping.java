package client.frontend.graph.parameterMapping.edge.color;

import backend.exceptions.BackendException;
import backend.genericElements.Relation;
import backend.properties.DoubleProperty;

import java.awt.Color;

public class DoubleInterpolationEdgeColorMapping implements EdgeColorMapping {

	Color startColor = new Color(200,200,200);
	Color EndColor = new Color(50,50,50);
	int[] ColorVect=new int[3];
	int[] StartVect=new int[3];
	
	DoubleProperty colorProperty;
	
	
	public DoubleInterpolationEdgeColorMapping(DoubleProperty cp) {
	  super();
		colorProperty=cp;
		// ColorVect is end minus start, (-150,-150,-150) for the defaults.
		ColorVect[0]=EndColor.getRed()-startColor.getRed();
		ColorVect[1]=EndColor.getGreen()-startColor.getGreen();
		ColorVect[2]=EndColor.getBlue()-startColor.getBlue();
	}
	
	public Color getColor(Relation rel){
	  double interpolation;
	  try {
		  interpolation = rel.getPropertyValue(colorProperty);
	    // Value 0 gives the start color, value equal to max gives the end color; half of max gives
	    // (125,125,125). Components that fall outside 0..255 are clamped to that range before the
	    // Color constructor is called.
	    return new Color(Math.max(0,Math.min(255,(int)(startColor.getRed()+(ColorVect[0]*interpolation/colorProperty.getMaxValue())))),Math.max(0,Math.min(255,(int)(startColor.getGreen()+(ColorVect[1]*interpolation/colorProperty.getMaxValue())))),Math.max(0,Math.min(255,(int)(startColor.getBlue()+(ColorVect[2]*interpolation/colorProperty.getMaxValue())))));
	  }
	  catch(BackendException e){e.printStackTrace();return null;}
	}

	
	public void setColor(Color col) {
	}

	
}

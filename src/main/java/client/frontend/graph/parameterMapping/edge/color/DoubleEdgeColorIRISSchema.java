/*
 * Maps a relation's double property onto a hue sweep: 0 is red, 1 yellow, 2 green, 3 cyan, 4 blue
 * and 5 magenta, with linear blending between whole steps.
 */
package client.frontend.graph.parameterMapping.edge.color;

import backend.genericElements.Relation;
import backend.properties.DoubleProperty;

import java.awt.Color;

public class DoubleEdgeColorIRISSchema implements EdgeColorMapping {

	DoubleProperty colorProperty;
	
	
	public DoubleEdgeColorIRISSchema(DoubleProperty cp) {
	  super();
	  colorProperty=cp;
	}
	
	public Color getColor(Relation rel){
	  double interpolation;
	  try {
		  interpolation = rel.getPropertyValue(colorProperty);
	    if ((interpolation>=0) & (interpolation<1))
	      {
	      return new Color(255,(int)(255*interpolation),0);
	      }
	    if ((interpolation>=1) & (interpolation<2))
	      {
	      // Example: 1.5 gives (255*0.5 = 127.5 cast to 127, 255, 0).
	      return new Color((int)(255*(2-interpolation)),255,0);
	      }
	    if ((interpolation>=2) & (interpolation<3))
	      {
	      return new Color(0,255,(int)(255*(interpolation-2)));
	      }
	    if ((interpolation>=3) & (interpolation<4))
	      {
	      return new Color(0,(int)(255*(4-interpolation)),255);
	      }
	    if ((interpolation>=4) & (interpolation<5))
	      {
	      return new Color((int)(255*(interpolation-4)),0,255);
	      }
	    // Values below 0 or from 5 up map to magenta; a NaN value fails every test and reaches the
	    // black fallback, as does an exception.
	    if ((interpolation>=5) | (interpolation<0))
	      {
	      return new Color(255,0,255);
	      }
	  }
	  catch(Exception e){return Color.BLACK;}
	  
	return Color.BLACK;
	}

	
	public void setColor(Color col) {
	}

	
}

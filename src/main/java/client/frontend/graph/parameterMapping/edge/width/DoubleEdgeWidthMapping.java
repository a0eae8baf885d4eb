/*
 * Maps a relation's decimal property value onto an edge width from 1 to maxWidth, using the
 * property's minimum and maximum as the range.
 */
package client.frontend.graph.parameterMapping.edge.width;

import backend.genericElements.Relation;
import backend.properties.DoubleProperty;

public class DoubleEdgeWidthMapping implements EdgeWidthMapping {
	int maxWidth=5;
	DoubleProperty RelationWidthProperty;

	public DoubleEdgeWidthMapping(DoubleProperty wp){
	  super();
	  RelationWidthProperty=wp;
	}

	public int getEdgeWidth(Relation rel){
		  try {
			  double span = RelationWidthProperty.getMaxValue()-RelationWidthProperty.getMinValue();
			  // For example, min 0, max 10 and value 5 give 1+round(5*4/10), which is 3.
			  return EdgeWidthScale.scale(rel.getPropertyValue(RelationWidthProperty)-RelationWidthProperty.getMinValue(), span, maxWidth);
		    } catch (Exception e) {
		      return 1;
		    }
		}
}

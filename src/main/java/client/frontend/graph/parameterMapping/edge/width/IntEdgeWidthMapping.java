package client.frontend.graph.parameterMapping.edge.width;

import backend.genericElements.Relation;
import backend.properties.IntegerProperty;

public class IntEdgeWidthMapping implements EdgeWidthMapping {
	int maxWidth=5;
	IntegerProperty RelationWidthProperty;

	public IntEdgeWidthMapping(IntegerProperty wp){
	  super();
	  RelationWidthProperty=wp;
	}

	public int getEdgeWidth(Relation rel){
		  try {
			  // Scales the value from min..max into 1..maxWidth; e.g. min 1, max 9, value 5 gives 3.
			  int span = RelationWidthProperty.getMaxValue()-RelationWidthProperty.getMinValue();
			  return EdgeWidthScale.scale(rel.getPropertyValue(RelationWidthProperty)-RelationWidthProperty.getMinValue(), span, maxWidth);
		    } catch (Exception e) {
		      // A failed lookup gives the thinnest edge.
		      return 1;
		    }
		}
}

/*
 * Reads a relation's detail through getPropertyStringValue and scales its numeric value, relative
 * to the property's minimum and maximum, into 1..maxWidth.
 */
package client.frontend.graph.parameterMapping.edge.width;

import backend.genericElements.Relation;
import backend.properties.RelationStringProperty;

/**
 * Width by a numeric relation detail.
 */
public class RelationStringEdgeWidthMapping implements EdgeWidthMapping {
	int maxWidth=5;
	RelationStringProperty RelationWidthProperty;

	public RelationStringEdgeWidthMapping(RelationStringProperty wp){
	  super();
	  RelationWidthProperty=wp;
	}

	public int getEdgeWidth(Relation rel){
		  try {
			  double span = RelationWidthProperty.getMaxValue()-RelationWidthProperty.getMinValue();
			  // The offset from the minimum is scaled, so a value at the maximum gives maxWidth,
			  // which is 5.
			  return EdgeWidthScale.scale(rel.getPropertyStringValue(RelationWidthProperty).getValue()-RelationWidthProperty.getMinValue(), span, maxWidth);
		    } catch (Exception e) {
		      // Any exception, such as a failed lookup, gives the thinnest width.
		      return 1;
		    }
		}
}

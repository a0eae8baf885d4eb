/*
 * Maps a relation's double property linearly from the property's min..max range onto an integer
 * attraction from 1 up to maxAttraction, rereading the range on each call so changed bounds take
 * effect.
 */
package client.frontend.graph.parameterMapping.edge.attraction;

import backend.genericElements.Relation;
import backend.properties.DoubleProperty;

public class DoubleEdgeAttractionParameterMapping implements EdgeAttractionMappingFunction {
    int maxAttraction=10;
    int PropMax;
	double propertySpan;
	int testAtt;
	DoubleProperty RelationAttractionProperty;

	public DoubleEdgeAttractionParameterMapping(DoubleProperty ap){
	  super();
	  RelationAttractionProperty=ap;
	  propertySpan = (double)(RelationAttractionProperty.getMaxValue()-RelationAttractionProperty.getMinValue());
	}
		
	public int getAttraction(Relation rel){
		  try {
		    	propertySpan = (double)(RelationAttractionProperty.getMaxValue()-RelationAttractionProperty.getMinValue());
			  // Example: min 0, max 20, value 15 and maxAttraction 10 give 150/20 = 7.5, cast down
			  // to 7.
			  testAtt=(int)(((rel.getPropertyValue(RelationAttractionProperty)-RelationAttractionProperty.getMinValue())*(double)maxAttraction)/propertySpan);
		      if (testAtt<1) return 1;
		      else return testAtt;
		    } catch (Exception e) {
		      return 1;
		    }
		}
	//MaxAttraction methods

	public void setMaxAttraction(int m){
	  maxAttraction=m;
	}
}

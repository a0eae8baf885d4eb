/*
 * Scales the numeric value carried by a relation's string property from the property's min..max
 * range onto an attraction of 1 up to maxAttraction, with the range rounded to a whole-number
 * span.
 */
package client.frontend.graph.parameterMapping.edge.attraction;

import backend.genericElements.Relation;
import backend.properties.RelationStringProperty;

public class StringEdgeAttractionParameterMapping implements EdgeAttractionMappingFunction {
    int maxAttraction=10;
    int PropMax;
	int propertySpan;
	int testAtt;
	RelationStringProperty RelationAttractionProperty;

	public StringEdgeAttractionParameterMapping(RelationStringProperty ap){
	  super();
	  RelationAttractionProperty=ap;
	  propertySpan = (int)Math.round(RelationAttractionProperty.getMaxValue()-RelationAttractionProperty.getMinValue());
	}
		
	public int getAttraction(Relation rel){
		  try {
		    	propertySpan = (int)Math.round(RelationAttractionProperty.getMaxValue()-RelationAttractionProperty.getMinValue());
			  // Example: min 0, max 5, value 3 and maxAttraction 10 give 30/5 = 6. Results under
			  // 1, and any exception while reading the value, yield 1.
			  testAtt=(int)Math.round(((rel.getPropertyStringValue(RelationAttractionProperty).getValue()-RelationAttractionProperty.getMinValue())*maxAttraction)/propertySpan);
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

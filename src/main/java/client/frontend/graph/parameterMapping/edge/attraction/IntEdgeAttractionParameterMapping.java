/*
 * Integer counterpart of the attraction mapping: scales a relation's integer property from its
 * min..max range onto 1..maxAttraction using integer arithmetic, rereading the range on each call.
 */
package client.frontend.graph.parameterMapping.edge.attraction;

import backend.genericElements.Relation;
import backend.properties.IntegerProperty;

public class IntEdgeAttractionParameterMapping implements EdgeAttractionMappingFunction {
    int maxAttraction=10;
    int PropMax;
	int propertySpan;
	int testAtt;
	IntegerProperty RelationAttractionProperty;

	public IntEdgeAttractionParameterMapping(IntegerProperty ap){
	  super();
	  RelationAttractionProperty=ap;
	  propertySpan = (RelationAttractionProperty.getMaxValue()-RelationAttractionProperty.getMinValue());
	}
		
	public int getAttraction(Relation rel){
		  try {
		    	propertySpan = (RelationAttractionProperty.getMaxValue()-RelationAttractionProperty.getMinValue());
			  // Integer division truncates: min 0, max 3, value 2 and maxAttraction 10 give 20/3 =
			  // 6. A span of 0 throws ArithmeticException, which the catch turns into 1.
			  testAtt=((rel.getPropertyValue(RelationAttractionProperty)-RelationAttractionProperty.getMinValue())*maxAttraction)/propertySpan;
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

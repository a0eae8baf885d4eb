package client.backend.update;

import backend.exceptions.BackendException;
import backend.genericElements.Discourse;
import backend.genericElements.Message;
import backend.genericElements.Relation;
import backend.genericElements.StringValue;
import backend.properties.RelationStringProperty;
import backend.properties.StringProperty;

import java.util.Hashtable;

/**
 * Class implements all methods to update the relation property values from the message values.
 *
 */
public class UpdateRelationDetailProperties {

	//discourse reference
	private Discourse disc;

	/**
	 * Initialises the object with the discourse reference.
	 * @param disc the discourse to update.
	 */
	public UpdateRelationDetailProperties(Discourse disc) {
		this.disc = disc;
	}

	/**
	 * Updates the relation property values from the message values.
	 */
	public void updateRelationDetails() {
		// Each of the five details is handled on its own, so an exception printed for one still
		// lets the following details update. The casts require RELATION_DETAILn to be a
		// RelationStringProperty and MESSAGE_DETAILn a StringProperty; a ClassCastException is not
		// caught and stops all remaining details.
		if (disc.RELATION_DETAIL1!=null){
			if ((((RelationStringProperty)disc.RELATION_DETAIL1).isNumeric())){
				//non alphanumeric
				try {
					// Relation detail n is always computed from message detail n of the same
					// index.
					calcNumericRelationDetailFromMessages((RelationStringProperty)disc.RELATION_DETAIL1, (StringProperty)disc.MESSAGE_DETAIL1);
				} catch (NumberFormatException e) {
					// A message value that does not parse as a number ends the calculation here;
					// relations processed before it keep their new values, later ones keep their
					// old ones.
					e.printStackTrace();
				} catch (BackendException e) {
					e.printStackTrace();
				}
			} else {
				//alphanumeric
				try {
					calcAlphanumericRelationDetailFromMessages((RelationStringProperty)disc.RELATION_DETAIL1, (StringProperty)disc.MESSAGE_DETAIL1);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (BackendException e) {
					e.printStackTrace();
				}
			}
		}
		if (disc.RELATION_DETAIL2!=null) {
			if  (((RelationStringProperty)disc.RELATION_DETAIL2).isNumeric()) {
				try {
					calcNumericRelationDetailFromMessages((RelationStringProperty)disc.RELATION_DETAIL2, (StringProperty)disc.MESSAGE_DETAIL2);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (BackendException e) {
					e.printStackTrace();
				}
			} else {
				try {
					calcAlphanumericRelationDetailFromMessages((RelationStringProperty)disc.RELATION_DETAIL2, (StringProperty)disc.MESSAGE_DETAIL2);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (BackendException e) {
					e.printStackTrace();
				}
			}
		}
		if (disc.RELATION_DETAIL3!=null) {
			if (((RelationStringProperty)disc.RELATION_DETAIL3).isNumeric()) {
				try {
					calcNumericRelationDetailFromMessages((RelationStringProperty)disc.RELATION_DETAIL3, (StringProperty)disc.MESSAGE_DETAIL3);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (BackendException e) {
					e.printStackTrace();
				}
			} else {
				try {
					calcAlphanumericRelationDetailFromMessages((RelationStringProperty)disc.RELATION_DETAIL3, (StringProperty)disc.MESSAGE_DETAIL3);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (BackendException e) {
					e.printStackTrace();
				}
			}
		}
		if (disc.RELATION_DETAIL4!=null) {
			if (((RelationStringProperty)disc.RELATION_DETAIL4).isNumeric()) {
				try {
					calcNumericRelationDetailFromMessages((RelationStringProperty)disc.RELATION_DETAIL4, (StringProperty)disc.MESSAGE_DETAIL4);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (BackendException e) {
					e.printStackTrace();
				}
			} else {
				try {
					calcAlphanumericRelationDetailFromMessages((RelationStringProperty)disc.RELATION_DETAIL4, (StringProperty)disc.MESSAGE_DETAIL4);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (BackendException e) {
					e.printStackTrace();
				}
			}
		}
		if (disc.RELATION_DETAIL5!=null) {
			if (((RelationStringProperty)disc.RELATION_DETAIL5).isNumeric()) {
				try {
					calcNumericRelationDetailFromMessages((RelationStringProperty)disc.RELATION_DETAIL5, (StringProperty)disc.MESSAGE_DETAIL5);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (BackendException e) {
					e.printStackTrace();
				}
			} else {
				try {
					calcAlphanumericRelationDetailFromMessages((RelationStringProperty)disc.RELATION_DETAIL5, (StringProperty)disc.MESSAGE_DETAIL5);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (BackendException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Updates relation properties from a numericProperty. Analysis includes sum, average, min, max,
	 * first, last, mostOften and leastOften.
	 * @param rProp the property to be updated.
	 * @param mProp the source property to update form.
	 * @throws NumberFormatException NumberFormatException
	 * @throws BackendException BackendException
	 */
	private void calcNumericRelationDetailFromMessages(RelationStringProperty rProp, StringProperty mProp) throws NumberFormatException, BackendException {
		// The range is reset first and then widened by updateMinMaxValue once for each active
		// relation, so it covers only the values written in this pass.
		rProp.resetMinMax();
		//sum
		if (rProp.getFunctionType()==RelationStringProperty.SUM) {
			// Codes 1 to 4 exist only for numeric details. A code outside 1 to 8 matches no branch
			// and leaves every relation unchanged.
			calcSum(rProp,mProp);
		}
		//average
		if (rProp.getFunctionType()==RelationStringProperty.AVG) {
			calcAverage(rProp,mProp);
		}
		//minimum
		if (rProp.getFunctionType()==RelationStringProperty.MIN) {
			calcMinimum(rProp,mProp);
		}
		//maximum
		if (rProp.getFunctionType()==RelationStringProperty.MAX) {
			calcMaximum(rProp,mProp);
		}
		//first
		if (rProp.getFunctionType()==RelationStringProperty.FIRST) {
			calcFirst(rProp,mProp);
		}
		//last
		if (rProp.getFunctionType()==RelationStringProperty.LAST) {
			calcLast(rProp,mProp);
		}
		//most often
		if (rProp.getFunctionType()==RelationStringProperty.MOST) {
			calcMostOften(rProp,mProp);
		}
		//least often
		if (rProp.getFunctionType()==RelationStringProperty.LEAST) {
			calcLeastOften(rProp,mProp);
		}
	}

	/**
	 * Updates relation properties from an alphanumericProperty. Analysis includes only first, last, mostOften and leastOften.
	 * @param rProp the property to update.
	 * @param mProp the source property to update from.
	 * @throws NumberFormatException NumberFormatException
	 * @throws BackendException BackendException
	 */
	private void calcAlphanumericRelationDetailFromMessages(RelationStringProperty rProp, StringProperty mProp) throws NumberFormatException, BackendException {
		// Only codes 5 to 8 are handled here, so a sum, average, minimum or maximum code on an
		// alphanumeric detail changes nothing apart from the range reset.
		rProp.resetMinMax();
		//first
		if (rProp.getFunctionType()==RelationStringProperty.FIRST) {
			calcFirst(rProp,mProp);
		}
		//last
		if (rProp.getFunctionType()==RelationStringProperty.LAST) {
			calcLast(rProp,mProp);
		}
		//most often
		if (rProp.getFunctionType()==RelationStringProperty.MOST) {
			calcMostOften(rProp,mProp);
		}
		//least often
		if (rProp.getFunctionType()==RelationStringProperty.LEAST) {
			calcLeastOften(rProp,mProp);
		}
	}

	/**
	 * Updates relation properties from a Numeric Property. Analysis is the Sum.
	 * @param rProp the property to update.
	 * @param mProp the source property to update from.
	 * @throws NumberFormatException NumberFormatException
	 * @throws BackendException BackendException
	 */
	private void calcSum(RelationStringProperty rProp, StringProperty mProp) throws NumberFormatException, BackendException {
		// Inactive relations are skipped and keep whatever detail they had. Inactive messages are
		// not counted.
		Relation[] relations = disc.getRelationList();
		for (int i=0;i<relations.length;i++) {
			Relation curr = relations[i];
			if (relations[i].isActive()) {
				Message[] messages = curr.getMessages();
				// A relation with no active messages gets a sum of 0.0.
				double sum = 0;
				for (int j=0;j<messages.length;j++) {
					if (messages[j].isActive()) {
						// Every active message value must parse as a double, otherwise a
						// NumberFormatException leaves this loop.
						sum = sum + new Double(messages[j].getPropertyValue(mProp)).doubleValue();
					}
				}
				// The target slot is chosen by comparing references with the discourse's detail
				// fields. The result is stored both as text and as a number.
				if (rProp==disc.RELATION_DETAIL1) {curr.setDetail1(new StringValue(Double.toString(sum),sum));}
				if (rProp==disc.RELATION_DETAIL2) {curr.setDetail2(new StringValue(Double.toString(sum),sum));}
				if (rProp==disc.RELATION_DETAIL3) {curr.setDetail3(new StringValue(Double.toString(sum),sum));}
				if (rProp==disc.RELATION_DETAIL4) {curr.setDetail4(new StringValue(Double.toString(sum),sum));}
				if (rProp==disc.RELATION_DETAIL5) {curr.setDetail5(new StringValue(Double.toString(sum),sum));}
				rProp.updateMinMaxValue(Double.toString(sum));
			}
		}
	}

	/**
	 * Updates relation properties from a Numeric Property. Analysis is the Average.
	 * @param rProp the property to update.
	 * @param mProp the source property to update from.
	 * @throws NumberFormatException NumberFormatException
	 * @throws BackendException BackendException
	 */
	private void calcAverage(RelationStringProperty rProp, StringProperty mProp) throws NumberFormatException, BackendException {
		Relation[] relations = disc.getRelationList();
		for (int i=0;i<relations.length;i++) {
			Relation curr = relations[i];
			if (relations[i].isActive()) {
				Message[] messages = curr.getMessages();
				double value = 0;
				double count = 0;
				for (int j=0;j<messages.length;j++) {
					if (messages[j].isActive()) {
						value = value + new Double(messages[j].getPropertyValue(mProp)).doubleValue();
						count++;
					}
				}
				// With no active messages this is 0/0, which is NaN; Math.round(NaN) is 0, so the
				// stored average becomes 0.0.
				value = value / count;
				// Rounds to two decimals, for example 10/3 = 3.3333 gives round(333.33) = 333 and
				// 333/100.0 = 3.33. Dividing by 100.0 rather than 100 keeps the long from
				// Math.round out of integer division.
				value = Math.round(value*100)/100.0;
				if (rProp==disc.RELATION_DETAIL1) {curr.setDetail1(new StringValue(Double.toString(value),value));}
				if (rProp==disc.RELATION_DETAIL2) {curr.setDetail2(new StringValue(Double.toString(value),value));}
				if (rProp==disc.RELATION_DETAIL3) {curr.setDetail3(new StringValue(Double.toString(value),value));}
				if (rProp==disc.RELATION_DETAIL4) {curr.setDetail4(new StringValue(Double.toString(value),value));}
				if (rProp==disc.RELATION_DETAIL5) {curr.setDetail5(new StringValue(Double.toString(value),value));}
				rProp.updateMinMaxValue(Double.toString(value));
			}
		}
	}

	/**
	 * Updates relation properties from a StringProperty. Analysis is the Numeric Minimum value.
	 * @param rProp the property to update.
	 * @param mProp the source property to update from.
	 * @throws NumberFormatException NumberFormatException
	 * @throws BackendException BackendException
	 */
	private void calcMinimum(RelationStringProperty rProp, StringProperty mProp) throws NumberFormatException, BackendException {
		Relation[] relations = disc.getRelationList();
		for (int i=0;i<relations.length;i++) {
			Relation curr = relations[i];
			if (relations[i].isActive()) {
				Message[] messages = curr.getMessages();
				Double min = null;
				for (int j=0;j<messages.length;j++) {
					if (messages[j].isActive()) {
						double value = (new Double(messages[j].getPropertyValue(mProp))).doubleValue();
						if (min==null || value<min) {min=value;}
					}
				}
				if (min==null) {continue;}
				if (rProp==disc.RELATION_DETAIL1) {curr.setDetail1(new StringValue(Double.toString(min),min));}
				if (rProp==disc.RELATION_DETAIL2) {curr.setDetail2(new StringValue(Double.toString(min),min));}
				if (rProp==disc.RELATION_DETAIL3) {curr.setDetail3(new StringValue(Double.toString(min),min));}
				if (rProp==disc.RELATION_DETAIL4) {curr.setDetail4(new StringValue(Double.toString(min),min));}
				if (rProp==disc.RELATION_DETAIL5) {curr.setDetail5(new StringValue(Double.toString(min),min));}
				rProp.updateMinMaxValue(Double.toString(min));
			}
		}
	}

	/**
	 * Updates relation properties from a StringProperty. Analysis is the Numeric Maximum value.
	 * @param rProp the property to update.
	 * @param mProp the source property to update from.
	 * @throws NumberFormatException NumberFormatException
	 * @throws BackendException BackendException
	 */	private void calcMaximum(RelationStringProperty rProp, StringProperty mProp) throws NumberFormatException, BackendException {
		Relation[] relations = disc.getRelationList();
		for (int i=0;i<relations.length;i++) {
			Relation curr = relations[i];
			if (relations[i].isActive()) {
				Message[] messages = curr.getMessages();
				Double max = null;
				for (int j=0;j<messages.length;j++) {
					if (messages[j].isActive()) {
						double value = (new Double(messages[j].getPropertyValue(mProp))).doubleValue();
						if (max==null || value>max) {max=value;}
					}
				}
				if (max==null) {continue;}
				if (rProp==disc.RELATION_DETAIL1) {curr.setDetail1(new StringValue(Double.toString(max),max));}
				if (rProp==disc.RELATION_DETAIL2) {curr.setDetail2(new StringValue(Double.toString(max),max));}
				if (rProp==disc.RELATION_DETAIL3) {curr.setDetail3(new StringValue(Double.toString(max),max));}
				if (rProp==disc.RELATION_DETAIL4) {curr.setDetail4(new StringValue(Double.toString(max),max));}
				if (rProp==disc.RELATION_DETAIL5) {curr.setDetail5(new StringValue(Double.toString(max),max));}
				rProp.updateMinMaxValue(Double.toString(max));
			}	
		}
	}

	/**
	 * Updates relation properties from a string property. Analysis is the first sending in time.
	 * @param rProp the property to update.
	 * @param mProp the source property to update from.
	 * @throws NumberFormatException NumberFormatException
	 * @throws BackendException BackendException
	 */
	private void calcFirst(RelationStringProperty rProp, StringProperty mProp) throws NumberFormatException, BackendException {
		Relation[] relations = disc.getRelationList();
		for (int i=0;i<relations.length;i++) {
			Relation curr = relations[i];
			if (relations[i].isActive()) {
				Message[] messages = curr.getMessages();
				StringValue value = null;
				Message mCurr = null;
				for (int j=0;j<messages.length;j++) {
					if (messages[j].isActive()) {
						if (mCurr!=null) {
							// Strictly before, so among messages with the same date the one
							// earliest in the array wins.
							if (messages[j].getDate().before(mCurr.getDate())) {
								mCurr = messages[j];
							}
						} else {
							mCurr = messages[j];
						}
					}
				}
				// With no active message the value stays null and is still written, clearing the
				// relation's detail, while the range is left untouched.
				if (mCurr!=null) {
					value = mCurr.getPropertyStringValue(mProp);
				}
				if (rProp==disc.RELATION_DETAIL1) {curr.setDetail1(value);}
				if (rProp==disc.RELATION_DETAIL2) {curr.setDetail2(value);}
				if (rProp==disc.RELATION_DETAIL3) {curr.setDetail3(value);}
				if (rProp==disc.RELATION_DETAIL4) {curr.setDetail4(value);}
				if (rProp==disc.RELATION_DETAIL5) {curr.setDetail5(value);}
				if (value!=null) {
					rProp.updateMinMaxValue(Double.toString(value.getValue()));
				}
			}
		}
	}

	/**
	 * Updates relation properties from a string property. Analysis is the last sending in time.
	 * @param rProp the property to update.
	 * @param mProp the source property to update from.
	 * @throws NumberFormatException NumberFormatException
	 * @throws BackendException BackendException
	 */
	private void calcLast(RelationStringProperty rProp, StringProperty mProp) throws NumberFormatException, BackendException {
		Relation[] relations = disc.getRelationList();
		for (int i=0;i<relations.length;i++) {
			Relation curr = relations[i];
			if (relations[i].isActive()) {
				Message[] messages = curr.getMessages();
				StringValue value = null;
				Message mCurr = null;
				for (int j=0;j<messages.length;j++) {
					if (messages[j].isActive()) {
						if (mCurr!=null) {
							// Strictly after, so among messages with the same date the one
							// earliest in the array wins.
							if (messages[j].getDate().after(mCurr.getDate())) {
								mCurr = messages[j];
							}
						} else {
							mCurr = messages[j];
						}
					}
				}
				// With no active message the value stays null and is still written, clearing the
				// relation's detail, while the range is left untouched.
				if (mCurr!=null) {
					value = mCurr.getPropertyStringValue(mProp);
				}
				if (rProp==disc.RELATION_DETAIL1) {curr.setDetail1(value);}
				if (rProp==disc.RELATION_DETAIL2) {curr.setDetail2(value);}
				if (rProp==disc.RELATION_DETAIL3) {curr.setDetail3(value);}
				if (rProp==disc.RELATION_DETAIL4) {curr.setDetail4(value);}
				if (rProp==disc.RELATION_DETAIL5) {curr.setDetail5(value);}
				if (value!=null) {
					rProp.updateMinMaxValue(Double.toString(value.getValue()));
				}
			}
		}
	}

	/**
	 * Updates relation properties from a string property. Analysis is the most often sending attribute value.
	 * @param rProp the property to update.
	 * @param mProp the source property to update from.
	 * @throws NumberFormatException NumberFormatException
	 * @throws BackendException BackendException
	 */
	private void calcMostOften(RelationStringProperty rProp, StringProperty mProp) throws NumberFormatException, BackendException {
		Relation[] relations = disc.getRelationList();
		for (int i=0;i<relations.length;i++) {
			Relation curr = relations[i];
			if (relations[i].isActive()) {
				Message[] messages = curr.getMessages();
				// Hashtable rejects null keys, so getPropertyStringValue must not return null for
				// an active message, or containsKey throws a NullPointerException.
				Hashtable<StringValue,Integer> count = new Hashtable<StringValue,Integer>();
				double mostc = 0;
				StringValue mosts = null;
				for (int j=0;j<messages.length;j++) {
					if (messages[j].isActive()) {
						StringValue s = messages[j].getPropertyStringValue(mProp);
						if (count.containsKey(s)) {
							int c = count.get(s).intValue() + 1;
							count.remove(s);
							count.put(s, c);
							// Using >= makes ties go to the value that reached the top count last;
							// for A, B, A, B the result is B, since B reaches 2 after A does.
							if (c>=mostc) {
								mostc = c;
								mosts = s;
							}
						} else {
							count.put(s, 1);
							// Only the very first active message sets the initial winner; a later
							// new value with count 1 can take over only through the >= test once
							// it repeats.
							if (mostc==0) {
								mostc = 1;
								mosts = s;
							}
						}
					}
				}
				StringValue value = mosts;
				// Unlike first and last, a relation without active messages keeps its previous
				// detail here instead of being cleared.
				if (value!=null) {
					if (rProp==disc.RELATION_DETAIL1) {curr.setDetail1(value);}
					if (rProp==disc.RELATION_DETAIL2) {curr.setDetail2(value);}
					if (rProp==disc.RELATION_DETAIL3) {curr.setDetail3(value);}
					if (rProp==disc.RELATION_DETAIL4) {curr.setDetail4(value);}
					if (rProp==disc.RELATION_DETAIL5) {curr.setDetail5(value);}
					rProp.updateMinMaxValue(Double.toString(value.getValue()));
				}
			}
		}
	}

	/**
	 * Updates relation properties from a string property. Analysis is the least often sending attribute value.
	 * @param rProp the property to update.
	 * @param mProp the source property to update from.
	 * @throws NumberFormatException NumberFormatException
	 * @throws BackendException BackendException
	 */
	private void calcLeastOften(RelationStringProperty rProp, StringProperty mProp) throws NumberFormatException, BackendException {
		Relation[] relations = disc.getRelationList();
		for (int i=0;i<relations.length;i++) {
			Relation curr = relations[i];
			if (relations[i].isActive()) {
				Message[] messages = curr.getMessages();
				// Same rule as the most-often count: a null property value would make the
				// Hashtable throw a NullPointerException.
				Hashtable<StringValue,Integer> count = new Hashtable<StringValue,Integer>();
				double mostc = Double.MAX_VALUE;
				StringValue mosts = null;
				for (int j=0;j<messages.length;j++) {
					if (messages[j].isActive()) {
						StringValue s = messages[j].getPropertyStringValue(mProp);
						if (count.containsKey(s)) {
							int c = count.get(s).intValue() + 1;
							count.remove(s);
							count.put(s, c);
							if (c<=mostc) {
								mostc = c;
								mosts = s;
							}
						} else {
							count.put(s, 1);
							if (mostc==0) {
								mostc = 1;
								mosts = s;
							}
						}
					}
				}
				mostc = Double.MAX_VALUE;
				for (int j=0;j<messages.length;j++) {
					if (messages[j].isActive()) {
						StringValue s = messages[j].getPropertyStringValue(mProp);
						if (count.get(s).intValue()<mostc) {
							mostc = count.get(s).intValue();
							mosts = s;
						}
					}
				}
				StringValue value = mosts;
				if (mosts!=null) {
					System.out.println(mosts.getDetail() + " " + mosts.getValue());
				}
				// A relation without active messages keeps its previous detail and does not affect
				// the range.
				if (value!=null) {
					if (rProp==disc.RELATION_DETAIL1) {curr.setDetail1(value);}
					if (rProp==disc.RELATION_DETAIL2) {curr.setDetail2(value);}
					if (rProp==disc.RELATION_DETAIL3) {curr.setDetail3(value);}
					if (rProp==disc.RELATION_DETAIL4) {curr.setDetail4(value);}
					if (rProp==disc.RELATION_DETAIL5) {curr.setDetail5(value);}
					rProp.updateMinMaxValue(Double.toString(value.getValue()));
				}
			}
		}
	}
}

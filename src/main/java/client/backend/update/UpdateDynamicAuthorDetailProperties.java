package client.backend.update;

import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Message;
import backend.genericElements.StringValue;
import backend.properties.DynamicAuthorStringProperty;
import backend.properties.StringProperty;

import java.util.Hashtable;
import java.util.LinkedHashMap;

/**
 * Computes each author's dynamic link-event detail values (DETAIL1 to DETAIL5) of a discourse from
 * the messages that author sent and, depending on the property, received. Results are written
 * straight into the Author objects.
 */
public class UpdateDynamicAuthorDetailProperties 
{
	/**
	 * Only the reference is kept, so each update reads the discourse's current detail properties,
	 * authors and messages.
	 */
	private Discourse disc;
	
	/** The constructor containing the initial parameter for the calculation of the dynamic author details
	 * 
	 * @param disc
	 */
	public UpdateDynamicAuthorDetailProperties(Discourse disc)
	{
		this.disc = disc;
	}
	
	/** Updates dynamic author linkevent details which values are calculated by the messages. Multiple update calculations are possible.
	 * 
	 */
	public void updateDynamicAuthorDetails()
	{
		//Calculate all dynamic author detail properties;
				
			//DETAIL PROPERTY 1
			if(disc.AUTHOR_LINKEVENT_DETAIL1 != null)
			{
				//NUMERIC VALUES
				if( ((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL1).isNumeric()) //if the property values of the detail property are numeric values
				{ 
					// Each detail property has its own try block, so a parse failure in one leaves
					// the remaining properties still computed. The failing property is left half
					// updated: it has already been reset, authors before the bad message hold new
					// values and the rest keep their old ones. Only NumberFormatException and
					// BackendException are caught, so a detail that is not a
					// DynamicAuthorStringProperty throws a ClassCastException out of this method.
					try {
						calcNumericDynamicAuthorDetailFromMessages((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL1, (StringProperty)disc.MESSAGE_DETAIL1);
					} catch (NumberFormatException e) { e.printStackTrace();
					} catch (BackendException e) {e.printStackTrace();
					}
				}
				//ALPHANUMERIC VALUES
				else
				{
					try {
						calcAlphanumericDynamicAuthorDetailFromMessages((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL1, (StringProperty)disc.MESSAGE_DETAIL1);
					} catch (NumberFormatException e) { e.printStackTrace();
					} catch (BackendException e) {e.printStackTrace();}
				}
			}
		
			//DETAIL PROPERTY 2
			if(disc.AUTHOR_LINKEVENT_DETAIL2 != null)
			{
				//NUMERIC VALUES
				if( ((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL2).isNumeric()) //if the property values of the detail property are numeric values
				{ 
					try {
						calcNumericDynamicAuthorDetailFromMessages((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL2, (StringProperty)disc.MESSAGE_DETAIL2);
					} catch (NumberFormatException e) { e.printStackTrace();
					} catch (BackendException e) {e.printStackTrace();
					}
				}

				//ALPHANUMERIC VALUES
				else
				{
					try {
						calcAlphanumericDynamicAuthorDetailFromMessages((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL2, (StringProperty)disc.MESSAGE_DETAIL2);
					} catch (NumberFormatException e) { e.printStackTrace();
					} catch (BackendException e) {e.printStackTrace();}
				}
			}
			
			//DETAIL PROPERTY 3
			if(disc.AUTHOR_LINKEVENT_DETAIL3 != null)
			{
				//NUMERIC VALUES
				if( ((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL3).isNumeric()) //if the property values of the detail property are numeric values
				{ 
					try {
						calcNumericDynamicAuthorDetailFromMessages((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL3, (StringProperty)disc.MESSAGE_DETAIL3);
					} catch (NumberFormatException e) { e.printStackTrace();
					} catch (BackendException e) {e.printStackTrace();
					}
				}

				//ALPHANUMERIC VALUES
				else
				{
					try {
						calcAlphanumericDynamicAuthorDetailFromMessages((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL3, (StringProperty)disc.MESSAGE_DETAIL3);
					} catch (NumberFormatException e) { e.printStackTrace();
					} catch (BackendException e) {e.printStackTrace();}
				}
			}
			
			//DETAIL PROPERTY 4
			if(disc.AUTHOR_LINKEVENT_DETAIL4 != null)
			{
				//NUMERIC VALUES
				if( ((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL4).isNumeric()) //if the property values of the detail property are numeric values
				{ 
					try {
						calcNumericDynamicAuthorDetailFromMessages((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL4, (StringProperty)disc.MESSAGE_DETAIL4);
					} catch (NumberFormatException e) { e.printStackTrace();
					} catch (BackendException e) {e.printStackTrace();
					}
				}

				//ALPHANUMERIC VALUES
				else
				{
					try {
						calcAlphanumericDynamicAuthorDetailFromMessages((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL4, (StringProperty)disc.MESSAGE_DETAIL4);
					} catch (NumberFormatException e) { e.printStackTrace();
					} catch (BackendException e) {e.printStackTrace();}
				}
			}
			
			//DETAIL PROPERTY 5
			if(disc.AUTHOR_LINKEVENT_DETAIL5 != null)
			{
				//NUMERIC VALUES
				if( ((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL5).isNumeric()) //if the property values of the detail property are numeric values
				{ 
					try {
						calcNumericDynamicAuthorDetailFromMessages((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL5, (StringProperty)disc.MESSAGE_DETAIL5);
					} catch (NumberFormatException e) { e.printStackTrace();
					} catch (BackendException e) {e.printStackTrace();
					}
				}
				
				//ALPHANUMERIC VALUES
				else
				{
					try {
						calcAlphanumericDynamicAuthorDetailFromMessages((DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL5, (StringProperty)disc.MESSAGE_DETAIL5);
					} catch (NumberFormatException e) { e.printStackTrace();
					} catch (BackendException e) {e.printStackTrace();}
				}
			}
	}
	
	/** Calculates the values for the dynamic author staitstic properties, by the values of their
	 * referenced message properties and the described function type name. Only useful for numeric values.
	 *  
	 * @param deP1	The dynamic author detail property, which value is calculated by the messages
	 * @param mP1	The message detail property, which value is an argument for the dynamic author detail property  
	 * @throws NumberFormatException	Is thrown, if the value of a numeric property can't be parsed
	 * @throws BackendException
	 */
	private void calcNumericDynamicAuthorDetailFromMessages(DynamicAuthorStringProperty deP1, StringProperty mP1) throws NumberFormatException, BackendException
	{
		// Min and max are rebuilt from scratch because setValue widens them once per active
		// author. Without this reset, the range would still hold values from earlier runs.
		deP1.resetMinMax();	//reset min und max values of the dynamic detail property
		
		// Function type codes: 1 sum, 2 average, 3 minimum, 4 maximum, 5 most often, 6 least
		// often, 7 first, 8 last. The checks are independent ifs, so a code outside 1 to 8 changes
		// no author value but still leaves min and max reset.
		if(deP1.getFunctionType() == DynamicAuthorStringProperty.SUM)  		// function type sum
		{
			calcSum(deP1, mP1);
		}
		if(deP1.getFunctionType() == DynamicAuthorStringProperty.AVG)	// function type average
		{
			calcAverage(deP1, mP1);
		}
		if(deP1.getFunctionType() == DynamicAuthorStringProperty.MIN)	// function type minimum
		{
			calcMinimum(deP1, mP1);
		}
		if(deP1.getFunctionType() == DynamicAuthorStringProperty.MAX)	// function type maximum
		{
			calcMaximum(deP1, mP1);
		}
		if(deP1.getFunctionType() == DynamicAuthorStringProperty.FIRST)		// function type first
		{
			calcFirst(deP1, mP1);
		}
		if(deP1.getFunctionType() == DynamicAuthorStringProperty.LAST)		// function type last
		{
			calcLast(deP1, mP1);
		}
		if(deP1.getFunctionType() == DynamicAuthorStringProperty.MOST)// function type most often
		{
			calcMostOften(deP1, mP1);
		}
		if(deP1.getFunctionType() == DynamicAuthorStringProperty.LEAST)// function type least often
		{
			calcLeastOften(deP1, mP1);
		}
	}
	
	/**
	 * Same dispatch as the numeric variant, restricted to the functions that need no arithmetic.
	 * Codes 1 to 4 on a non-numeric property compute nothing here.
	 */
	private void calcAlphanumericDynamicAuthorDetailFromMessages(DynamicAuthorStringProperty deP1, StringProperty mP1) throws NumberFormatException, BackendException
	{
		deP1.resetMinMax();
		
		// Only codes 5 to 8 apply here. Any other code leaves every author's value as it was.
		if(deP1.getFunctionType() == DynamicAuthorStringProperty.FIRST)		// function type first
		{
			calcFirst(deP1, mP1);
		}
		if(deP1.getFunctionType() == DynamicAuthorStringProperty.LAST)		// function type last
		{
			calcLast(deP1, mP1);
		}
		if(deP1.getFunctionType() == DynamicAuthorStringProperty.MOST)// function type most often
		{
			calcMostOften(deP1, mP1);
		}
		if(deP1.getFunctionType() == DynamicAuthorStringProperty.LEAST)// function type least often
		{
			calcLeastOften(deP1, mP1);
		}
	}
	
	/** Calculation of the sum value from author messages
	 * 
	 * @param deP1 The dynamic detail property from which the function type the calculation of the sum is chosen
	 * @param mP1 The message property from which sum is calculated
	 * @throws NumberFormatException
	 * @throws BackendException
	 */
	private void calcSum(DynamicAuthorStringProperty deP1, StringProperty mP1) throws NumberFormatException, BackendException
	{
		// Inactive authors are skipped entirely. They keep their previous value and add nothing to
		// the property's min and max.
		Author authors[] = disc.getAuthorList();
		for(int i=0;i<authors.length;i++)
		{
			Author curr = authors[i];
			
			if(authors[i].isActive())
			{
				Message messages[] = curr.getMessagesSent();
				double sum = 0.0;
				boolean hasActiveMessage = false; //Test variable, if author has active messages
				
				// Sent messages
				for(int j=0;j<messages.length;j++)
				{
					if(messages[j].isActive())
					{
						hasActiveMessage = true; //Author has at least one active message
						// Parses the message's property value. Text that is not a number throws
						// NumberFormatException, which stops the whole property at this author.
						sum += new Double(messages[j].getPropertyValue(mP1));
					}
				}
				// Recieved messages
				if(deP1.getCalculationType() == DynamicAuthorStringProperty.SENT_RECIEVED)
				{
					// Calculation type 1 adds received messages on top of sent ones. Any other
					// value counts sent messages only.
					messages = curr.getMessagesRecieved();
					for(int j=0;j<messages.length;j++)
					{
						if(messages[j].isActive())
						{
							hasActiveMessage = true; //Author has at least one active message
							sum += new Double(messages[j].getPropertyValue(mP1));
						}
					}
				}
				
				//Set new value for an author
				setValue(curr, deP1, new StringValue(sum+"", sum));
				// An author with no active messages gets an empty string carrying 0.0. setValue
				// still feeds "0.0" into the min and max, so such authors pull the range toward
				// zero.
				if(hasActiveMessage) {setValue(curr, deP1, new StringValue(sum+"", sum));} // If the authors has at least one active message, set sum
				else {setValue(curr, deP1, new StringValue("", 0.0));} // else (no active message exists), sum is empty
			}
		}
	}
	
	/** Calculation of the average value from author messages
	 * 
	 * @param deP1 The dynamic detail property from which the function type of the calculation of the average is chosen 
	 * @param mP1 The message property from which average is calculated
	 * @throws NumberFormatException
	 * @throws BackendException
	 */
	private void calcAverage(DynamicAuthorStringProperty deP1,StringProperty mP1) throws NumberFormatException, BackendException
	{
		Author authors[] = disc.getAuthorList();
		for(int i=0;i<authors.length;i++)
		{
			Author curr = authors[i];
				
			if(authors[i].isActive())
			{
				Message messages[] = curr.getMessagesSent();
				double value = 0.0;
				double count = 0.0;
				boolean hasActiveMessage = false; //Test variable, if author has active messages
				
				//Sent messages
				for(int j=0;j<messages.length;j++)
				{
					if(messages[j].isActive())
					{
						hasActiveMessage = true; //Author has at least one active message
						value += new Double(messages[j].getPropertyValue(mP1));
						count ++;
					}
				}
				// Recieved messages
				if(deP1.getCalculationType() == DynamicAuthorStringProperty.SENT_RECIEVED)
				{
					messages = curr.getMessagesRecieved();
					for(int j=0;j<messages.length;j++)
					{
						if(messages[j].isActive())
						{
							hasActiveMessage = true; //Author has at least one active message
							value += new Double(messages[j].getPropertyValue(mP1));
							count ++;
						}
					}
				}
				
				if(hasActiveMessage) //If the authors has at least one active message, set average
				{
					// count is at least 1 here because hasActiveMessage was set, so this never
					// divides by zero.
					value /= count;
					// Rounds half up to two decimals. For example, values 1, 2 and 7 give 10 / 3 =
					// 3.3333, then 333.33 rounds to 333, which gives 3.33.
					value = Math.round(value * 100.0) / 100.0; // Round double to two decimal digits
					setValue(curr, deP1, new StringValue(value+"", value));
				}
				else {setValue(curr, deP1, new StringValue("", 0.0));} // else (no active message exists), average is empty
			}
		}
	}
	
	/** Calculates the minimum from author messages
	 * 
	 * @param deP1 The dynamic detail property from which the calculation function type of the minimum is chosen
	 * @param mP1 The message property from which the minimum is calculated
	 * @throws NumberFormatException
	 * @throws BackendException
	 */
	private void calcMinimum(DynamicAuthorStringProperty deP1, StringProperty mP1) throws NumberFormatException, BackendException
	{
		Author authors[] = disc.getAuthorList();
		for(int i=0;i<authors.length;i++)
		{
			Author curr = authors[i];
				
			if(authors[i].isActive())
			{
				Message messages[] = curr.getMessagesSent();
				// The starting value is larger than any finite value, so the first active message
				// always replaces it. It also marks "nothing found" for the check below.
				double min = Double.POSITIVE_INFINITY; //first element, always minimum
				
				//Sent messages
				for(int j=0;j<messages.length;j++)
				{
					if(messages[j].isActive())
					{
						double value = new Double(messages[j].getPropertyValue(mP1));
						if (value < min) {min = value;}
					}
				}
				// Recieved messages
				if(deP1.getCalculationType() == DynamicAuthorStringProperty.SENT_RECIEVED)
				{
					messages = curr.getMessagesRecieved();
					for(int j=0;j<messages.length;j++)
					{
						if(messages[j].isActive())
						{
							double value = new Double(messages[j].getPropertyValue(mP1));
							if (value < min) {min = value;}
						}
					}
				}
				
				// A value that parses to Infinity cannot be told apart from the starting value. An
				// author whose minimum is Infinity is therefore reported as empty. The maximum
				// below behaves the same way with -Infinity.
				if(min != Double.POSITIVE_INFINITY) //If an active message exists, set min
				{
					setValue(curr, deP1, new StringValue(min+"", min));
				}
				else {setValue(curr, deP1, new StringValue("", 0.0));} //else (no active message exists), minimum is empty
			}
		}
	}
	
	/** Calculation of the maximum of author messages
	 * 
	 * @param deP1 The dynamic detail property from which the calculation type of the maximum is chosen
	 * @param mP1 The message property from which the maximum is calculated
	 * @throws NumberFormatException
	 * @throws BackendException
	 */
	private void calcMaximum(DynamicAuthorStringProperty deP1, StringProperty mP1) throws NumberFormatException, BackendException
	{
		Author authors[] = disc.getAuthorList();
		for(int i=0;i<authors.length;i++)
		{
			Author curr = authors[i];
				
			if(authors[i].isActive())
			{
				Message messages[] = curr.getMessagesSent();
				double max = Double.NEGATIVE_INFINITY; //first element, always maximum
				
				//Sent messages
				for(int j=0;j<messages.length;j++)
				{
					if(messages[j].isActive())
					{
						double value = new Double(messages[j].getPropertyValue(mP1));
						if (value > max) {max = value;}
					}
				}
				// Recieved messages
				if(deP1.getCalculationType() == DynamicAuthorStringProperty.SENT_RECIEVED)
				{
					messages = curr.getMessagesRecieved();
					for(int j=0;j<messages.length;j++)
					{
						if(messages[j].isActive())
						{
							double value = new Double(messages[j].getPropertyValue(mP1));
							if (value > max) {max = value;}
						}
					}
				}
				
				if(max != Double.NEGATIVE_INFINITY) // If an active message exists, set max
				{
					setValue(curr, deP1, new StringValue(max+"", max));
				}
				else {setValue(curr, deP1, new StringValue("", 0.0));} //else (no active message exists), max is empty
			}
		}
	}
	
	/** Calculates the value of the first author message
	 * 
	 * @param deP1 The dynamic detail property from which the calculation type of the first author message is chosen
	 * @param mP1 The message property from which the first message is calculated
	 * @throws NumberFormatException
	 * @throws BackendException
	 */
	private void calcFirst(DynamicAuthorStringProperty deP1, StringProperty mP1) throws NumberFormatException, BackendException
	{
		
		Author authors[] = disc.getAuthorList();
		for(int i=0;i<authors.length;i++)
		{
			Author curr = authors[i];
			
			if(authors[i].isActive())
			{
				Message messages[] = curr.getMessagesSent();
				Message mCurr = null;
				StringValue value = null;
				
				//Find first sent message
				for(int j=0;j<messages.length;j++)
				{
					if(messages[j].isActive())
					{
						if(mCurr != null)
						{
							// The comparison is strict, so on equal dates the message scanned
							// first is kept. Because sent messages are scanned before received
							// ones, a sent message wins a tie. calcLast keeps the earlier-scanned
							// message in the same way.
							if(messages[j].getDate().before(mCurr.getDate()))
							{
								mCurr = messages[j];
							}
						}
						else{mCurr = messages[j];}
					}
				}
				
				//Find first recieved message
				if(deP1.getCalculationType() == DynamicAuthorStringProperty.SENT_RECIEVED)
				{
					messages = curr.getMessagesRecieved();
					for(int j=0;j<messages.length;j++)
					{
						if(messages[j].isActive())
						{
							if(mCurr != null)
							{
								if(messages[j].getDate().before(mCurr.getDate()))
								{
									mCurr = messages[j];
								}
							}
							else{mCurr = messages[j];}
						}
					}	
				}
				
				if(mCurr != null) // If an active message exists, set value
				{
					// The stored StringValue is used as it is, without parsing. This is why first
					// and last also work for alphanumeric properties.
					value = mCurr.getPropertyStringValue(mP1);
					setValue(curr, deP1, value);
				}
				else {setValue(curr, deP1, new StringValue("", 0.0));} // else (no active message exists), value is empty
			}			
		}
	}
	
	/** Calculates the value of the last author message
	 * 
	 * @param deP1 The dynamic detail property from which the calculation function type of the last author message is chosen
	 * @param mP1 The message property from which the last author message is calculated
	 * @throws NumberFormatException
	 * @throws BackendException
	 */
	private void calcLast(DynamicAuthorStringProperty deP1, StringProperty mP1) throws NumberFormatException, BackendException
	{
		Author authors[] = disc.getAuthorList();
		for(int i=0;i<authors.length;i++)
		{
			Author curr = authors[i];
				
			if(authors[i].isActive())
			{
				Message messages[] = curr.getMessagesSent();
				StringValue value = null;
				Message mCurr = null;

				//Find last sent message
				for(int j=0;j<messages.length;j++)
				{
					if(messages[j].isActive())
					{
						if(mCurr != null)
						{
							if(messages[j].getDate().after(mCurr.getDate()))
							{
								mCurr = messages[j];
							}
						}
						else{mCurr = messages[j];}
					}
				}
				
				//Find last recieved message
				if(deP1.getCalculationType() == DynamicAuthorStringProperty.SENT_RECIEVED)
				{
					messages = curr.getMessagesRecieved();
					for(int j=0;j<messages.length;j++)
					{
						if(messages[j].isActive())
						{
							if(mCurr != null)
							{
								if(messages[j].getDate().after(mCurr.getDate()))
								{
									mCurr = messages[j];
								}
							}
							else{mCurr = messages[j];}
						}
					}
				}
				
				if(mCurr != null) // If an active message existse set value
				{
					value = mCurr.getPropertyStringValue(mP1);
					setValue(curr, deP1, value);
				}
				else {setValue(curr, deP1, new StringValue("", 0.0));} // else (no active message exists), value is empty
			}	
		}
	}
	
	/** Calculates a string vale which appears most often in author messages
	 * 
	 * @param deP1 The dynamic detail property from which the function calculation type for the most often value of author messages is chosen
	 * @param mP1 The message property from which the most often alphanumerical value is calculated
	 * @throws NumberFormatException
	 * @throws BackendException
	 */
	private void calcMostOften(DynamicAuthorStringProperty deP1, StringProperty mP1) throws NumberFormatException, BackendException
	{
		Author authors[] = disc.getAuthorList();
		for(int i=0;i<authors.length;i++)
		{
			Author curr = authors[i];
			
			if(authors[i].isActive())
			{
				Message messages[] = curr.getMessagesSent();
				// Values are grouped by StringValue equality as Hashtable applies it through
				// equals and hashCode. Two messages count as the same value only if their
				// StringValue objects are equal.
				Hashtable<StringValue, Integer> count = new Hashtable<StringValue, Integer>();
				double mostc = 0.0; //Count of the most often value
				StringValue mosts = null; //String value, which counts most often
			
				//Find most often value of sent messages
				for(int j=0;j<messages.length;j++)
				{
					if(messages[j].isActive())
					{
						StringValue s = messages[j].getPropertyStringValue(mP1);
					
						if(count.containsKey(s)) //Key already available -> increase
						{
							int c = count.get(s).intValue() + 1;
							count.remove(s);
							count.put(s, c);
							// Using >= means a tie goes to the value that reaches the shared count
							// last. For example, with A, B, B, A: A is taken first, B takes over
							// at 2, then A reaches 2 and takes over again, so the result is A.
							if(c >= mostc)
							{
								mostc = c;
								mosts = s;
							}
						}
						else
						{
							count.put(s, 1);
							// A new value can only become the result while nothing has been
							// counted. After that, a value needs a repeat to compete.
							if(mostc == 0) //first element, always most often value
							{
								mostc = 1;
								mosts = s;
							}
						}
					}
				}
				
				//Find most often value of recieved messages
				if(deP1.getCalculationType() == DynamicAuthorStringProperty.SENT_RECIEVED)
				{
					messages = curr.getMessagesRecieved();
					for(int j=0;j<messages.length;j++)
					{
						if(messages[j].isActive())
						{
							StringValue s = messages[j].getPropertyStringValue(mP1);
						
							if(count.containsKey(s)) //Key already available -> increase
							{
								int c = count.get(s).intValue() + 1;
								count.remove(s);
								count.put(s, c);
								if(c >= mostc)
								{
									mostc = c;
									mosts = s;
								}
							}
							else
							{
								count.put(s, 1);
								if(mostc == 0) //first element, always most often value
								{
									mostc = 1;
									mosts = s;
								}
							}
						}	
					}
				}
			
				if(mosts != null){setValue(curr, deP1, mosts); }// If an active message exists, set value
				else {setValue(curr, deP1, new StringValue("", 0.0));} // else (no active message exists), value is empty
			}
		}
	}
	
	/** Calculates the value of author messages, which appears least often
	 * 
	 * @param deP1 The dynamic detail property representing the calculation function of the least often value of author messages
	 * @param mP1 The message property from which the least often word is calculated
	 * @throws NumberFormatException
	 * @throws BackendException
	 */
	private void calcLeastOften(DynamicAuthorStringProperty deP1, StringProperty mP1) throws NumberFormatException, BackendException
	{
		Author authors[] = disc.getAuthorList();
		for(int i=0;i<authors.length;i++)
		{
			Author curr = authors[i];
			
			if(authors[i].isActive())
			{
				Message messages[] = curr.getMessagesSent();
				LinkedHashMap<StringValue, Integer> count = new LinkedHashMap<StringValue, Integer>();
				double leastc = Double.POSITIVE_INFINITY; //Count of the least often value
				StringValue leasts = null; //String value, which counts least often
			
				//Find least often value of sent messages
				for(int j=0;j<messages.length;j++)
				{
					if(messages[j].isActive())
					{
						StringValue s = messages[j].getPropertyStringValue(mP1);
					
						if(count.containsKey(s)) //Key already available -> increase
						{
							int c = count.get(s).intValue() + 1;
						
							count.put(s, c);
							if(c <= leastc) 
							{
								leastc = c;
								leasts = s;
							}
						}
						else
						{
							count.put(s, 1);
							if(leastc == Double.POSITIVE_INFINITY) //first element, always least often
							{
								leastc = 1;
								leasts = s;
							}
						}
					}
				}
				
				if(deP1.getCalculationType() == DynamicAuthorStringProperty.SENT_RECIEVED)
				{
					//Find least often value of recieved messages
					messages = curr.getMessagesRecieved();
					for(int j=0;j<messages.length;j++)
					{
						if(messages[j].isActive())
						{
							StringValue s = messages[j].getPropertyStringValue(mP1);
						
							if(count.containsKey(s)) //Key already available -> increase
							{
								int c = count.get(s).intValue() + 1;				
								
								count.put(s, c);
								if(c <= leastc) 
								{
									leastc = c;
									leasts = s;
								}
							}
							else
							{
								count.put(s, 1);
								if(leastc == Double.POSITIVE_INFINITY) //first element, always least often
								{
									leastc = 1;
									leasts = s;
								}
							}
						}
					}
				}
			
				//Select the first value with the lowest final count
				leastc = Double.POSITIVE_INFINITY;
				for(StringValue k : count.keySet())
				{
					if(count.get(k) < leastc) {leastc = count.get(k); leasts = k;}
				}
				
				// An author with no active messages gets an empty string carrying 0.0, as in the
				// other functions.
				if(leasts != null) //If an active message exists, set value
				{
					setValue(curr, deP1, leasts); 
				}
				else {setValue(curr, deP1, new StringValue("", 0.0));} //else (no active message exists), value is empty
			}
		}
	}
	
	/**
	 * Finds the author slot by reference identity against the discourse's five detail fields. A
	 * property object that is none of them sets no author value, yet it still widens its own min
	 * and max. A property object assigned to several fields is written into each of those slots.
	 * The min and max are updated with the value's numeric part as text, so alphanumeric results
	 * pass their stored number, for example "0.0" for an empty result.
	 */
	private void setValue(Author curr, DynamicAuthorStringProperty aProp, StringValue value) throws BackendException
	{
		// A null value changes nothing. The author keeps its previous detail value, and the min
		// and max are not touched.
		if(value != null)
		{
			if(aProp == disc.AUTHOR_LINKEVENT_DETAIL1) {curr.setLinkeventDetail1(value);}
			if(aProp == disc.AUTHOR_LINKEVENT_DETAIL2) {curr.setLinkeventDetail2(value);}
			if(aProp == disc.AUTHOR_LINKEVENT_DETAIL3) {curr.setLinkeventDetail3(value);}
			if(aProp == disc.AUTHOR_LINKEVENT_DETAIL4) {curr.setLinkeventDetail4(value);}
			if(aProp == disc.AUTHOR_LINKEVENT_DETAIL5) {curr.setLinkeventDetail5(value);}
			
			//Update the minimum and maximum value of the dynamic author property
			aProp.updateMinMaxValue(value.getValue()+"");
		}
	}
}

package server.backend.factory;

import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Message;
import backend.properties.Property;
import backend.properties.StringProperty;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.ResultSet;

import server.admin.producer.prefilter.CMXPreFilterConfig;
import server.network.server.ServerDBInterface;

/**
 * Enron discourse type. It defines discourse details 1 and 2, author details 1 to 4 and message
 * detail 5 only; the rest return null. Threads and directed messages are both supported. Author
 * detail 3 differs from the other author details only in its ninth argument, which is true.
 */
public class EnronDiscourseFactory extends DiscourseFactory {

	public EnronDiscourseFactory(Discourse disc, ServerDBInterface sdbi, ObjectInputStream oi, ObjectOutputStream oo, CMXPreFilterConfig prefilter, boolean test_license) throws BackendException {
		super(disc, sdbi, oi, oo, prefilter, test_license);
	}

	/** Create an instance for a factory reading all rows, transfering from backend. */
	public EnronDiscourseFactory(Discourse disc) {
		super(disc);
	}

	/**
	 * Create a new author, specialized to the discourse type the factory works for.
	 */
	protected Author createNewAuthor(ResultSet rs)
			throws backend.exceptions.BackendException {
		// Passes the factory's disc field, so every Author belongs to the discourse this factory
		// works for.
		return new Author(rs, disc);
	}

	/**
	 * Create a new message, specialized to the discourse type the factory works for.
	 */
	protected Message createNewMessage(ResultSet rs)
			throws backend.exceptions.BackendException {
		// Messages are bound to the same disc. Message details 1 to 4 return null, and only detail
		// 5 is defined, with 50 as its seventh argument.
		return new Message(rs, disc);
	}

	/** Returns the property type for detail 1.  */
	protected Property getDiscoursePropertyTypeDetail1() { 
		// Discourse properties pass Integer.MAX_VALUE as the seventh argument, while the author
		// properties here pass 50.
		return new StringProperty("URL", "The url to the enron database", true, true, "", 0, Integer.MAX_VALUE, false, false, false); 
	}
	/** Returns the property type for detail 2.*/
	protected Property getDiscoursePropertyTypeDetail2() { 
		// Detail 2 uses the same arguments as detail 1 apart from its name and description.
		return new StringProperty("Description", "description", true, true, "", 0, Integer.MAX_VALUE, false, false, false); 
	}
	/** Returns the property type for detail 3.*/
	protected Property getDiscoursePropertyTypeDetail3() { return null; }
	/** Returns the property type for detail 4.*/
	protected Property getDiscoursePropertyTypeDetail4() { return null; }
	/** Returns the property type for detail 5.*/
	protected Property getDiscoursePropertyTypeDetail5() { return null; }

	/** Returns the property type for detail 1.*/
	protected Property getAuthorPropertyTypeDetail1() { return new StringProperty("E-Mail", "The author's E-Mail-address", false, true, "", 0, 50, false, false, false); }
	
	/** Returns the property type for detail 2. */
	protected Property getAuthorPropertyTypeDetail2() { return new StringProperty("Name", "The author's name.", false, true, "", 0, 50, false, false, false); }
	/** Returns the property type for detail 3.*/
	protected Property getAuthorPropertyTypeDetail3() { return new StringProperty("Function", "The author's function.", false, true, "", 0, 50, false, true, false); }
	/** Returns the property type for detail 4. */
	protected Property getAuthorPropertyTypeDetail4() { return new StringProperty("Information", "Detailed information about function.", false, true, "", 0, 50, false, false, false); }
	/** Returns the property type for detail 5. */
	protected Property getAuthorPropertyTypeDetail5() { return null; }

	/** Returns the property type for detail 1. */
	protected Property getDynamicAuthorPropertyTypeDetail1() { return null; }
	/** Returns the property type for detail 2.*/
	protected Property getDynamicAuthorPropertyTypeDetail2() { return null; }
	/** Returns the property type for detail 3. */
	protected Property getDynamicAuthorPropertyTypeDetail3() { return null; }
	/** Returns the property type for detail 4. */
	protected Property getDynamicAuthorPropertyTypeDetail4() { return null; }
	/** Returns the property type for detail 5. */
	protected Property getDynamicAuthorPropertyTypeDetail5() { return null; }
	
	/** Returns the property type for detail 1. */
	protected Property getMessagePropertyTypeDetail1() { return null; }
	/** Returns the property type for detail 2. */
	protected Property getMessagePropertyTypeDetail2() { return null; } 
	/** Returns the property type for detail 3. */
	protected Property getMessagePropertyTypeDetail3() { return null; }
	/** Returns the property type for detail 4. */
	protected Property getMessagePropertyTypeDetail4() { return null; }
	/** Returns the property type for detail 5. */
	protected Property getMessagePropertyTypeDetail5() { return new StringProperty("HashCodeContent", "hashcode of mail from/to email and content", false, true, "", 0, 50, false, false, false); }
	

	/** Initilalized the specific property types for this type of discourse. */
	protected void initSpecificPropertyTypes() {}

	/** Returns true, if there is support for threads (or something similar). */
	protected boolean supportsThreads() { return true; }

	/** Returns true, if there is support for directed messages (or something similar). */
	protected boolean supportsDirects() { return true; }	
}

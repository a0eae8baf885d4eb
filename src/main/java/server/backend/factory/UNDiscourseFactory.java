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
 * UN discourse type. Author details 1 to 3 and message details 1 to 3 are defined, and discourse
 * details 1 and 2 are also set. It is the only factory here whose supportsThreads returns false,
 * while directed messages are supported.
 */
public class UNDiscourseFactory extends DiscourseFactory {

	public UNDiscourseFactory(Discourse disc, ServerDBInterface sdbi, ObjectInputStream oi, ObjectOutputStream oo, CMXPreFilterConfig prefilter, boolean test_license) throws BackendException {
		super(disc, sdbi, oi, oo, prefilter, test_license);
	}

	/** Create an instance for a factory reading all rows, transfering from backend. */
	public UNDiscourseFactory(Discourse disc) {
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
		// Messages are bound to the same disc as the authors.
		return new Message(rs, disc);
	}

	/** Returns the property type for detail 1.  */
	protected Property getDiscoursePropertyTypeDetail1() { 
		return new StringProperty("Source", "<description>", true, true, "", 0, Integer.MAX_VALUE, false, false, false);
	}
	/** Returns the property type for detail 2.*/
	protected Property getDiscoursePropertyTypeDetail2() { 
		return new StringProperty("Detail2", "<description>", true, true, "", 0, Integer.MAX_VALUE, false, false, false);
	}
	/** Returns the property type for detail 3.*/
	protected Property getDiscoursePropertyTypeDetail3() { return null; }
	/** Returns the property type for detail 4.*/
	protected Property getDiscoursePropertyTypeDetail4() { return null; }
	/** Returns the property type for detail 5.*/
	protected Property getDiscoursePropertyTypeDetail5() { return null; }

	/** Returns the property type for detail 1.*/
	protected Property getAuthorPropertyTypeDetail1() { 
		// The name is lower-case "source", which is distinct from the discourse property "Source"
		// and matches message detail 1 only in spelling.
		return new StringProperty("source", "The short name of the business object.", false, true, "", 0, 50, false, false, false);
	}
	
	/** Returns the property type for detail 2. */
	protected Property getAuthorPropertyTypeDetail2() { 
		return new StringProperty("sourcelabel", "The name of the business object.", false, true, "", 0, 50, false, false, false);
	}
	/** Returns the property type for detail 3.*/
	protected Property getAuthorPropertyTypeDetail3() { 
		// Differs from the other two author details only in its ninth argument, which is true.
		return new StringProperty("class", "The class the business object belongs to.", false, true, "", 0, 50, false, true, false);
	}
	/** Returns the property type for detail 4. */
	protected Property getAuthorPropertyTypeDetail4() { return null; }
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
	protected Property getMessagePropertyTypeDetail1() { 
		// Message details 1 to 3 describe a relation by source, target and class. Like the other
		// message properties, they pass Integer.MAX_VALUE as the seventh argument.
		return new StringProperty("source", "the source of the relation", true, true, "", 0, Integer.MAX_VALUE, false, false, false); 
	}
	/** Returns the property type for detail 2. */
	protected Property getMessagePropertyTypeDetail2() { 
		return new StringProperty("target", "the target of the relation", true, true, "", 0, Integer.MAX_VALUE, false, false, false); 
	} 
	/** Returns the property type for detail 3. */
	protected Property getMessagePropertyTypeDetail3() { 
		return new StringProperty("class", "the class of the relation", true, true, "", 0, Integer.MAX_VALUE, false, false, false); 
	}
	/** Returns the property type for detail 4. */
	protected Property getMessagePropertyTypeDetail4() { return null; }
	/** Returns the property type for detail 5. */
	protected Property getMessagePropertyTypeDetail5() { return null; }
	

	/** Initilalized the specific property types for this type of discourse. */
	protected void initSpecificPropertyTypes() {}

	/** Returns true, if there is support for threads (or something similar). */
	protected boolean supportsThreads() { return false; }

	/** Returns true, if there is support for directed messages (or something similar). */
	protected boolean supportsDirects() { return true; }	
}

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
 * Call-center discourse type. It defines author detail 1 and message details 1 to 5; every other
 * detail returns null. Threads and directed messages are both supported.
 */
public class CallCenterDiscourseFactory extends DiscourseFactory {

	public CallCenterDiscourseFactory(Discourse disc, ServerDBInterface sdbi, ObjectInputStream oi, ObjectOutputStream oo, CMXPreFilterConfig prefilter, boolean test_license) throws BackendException {
		super(disc, sdbi, oi, oo, prefilter, test_license);
	}

	/** Create an instance for a factory reading all rows, transfering from backend. */
	public CallCenterDiscourseFactory(Discourse disc) {
		super(disc);
	}

	/**
	 * Create a new author, specialized to the discourse type the factory works for.
	 */
	protected Author createNewAuthor(ResultSet rs)
			throws backend.exceptions.BackendException {
		// Passes the factory's disc field, so every Author created here belongs to the discourse
		// this factory works for.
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
	protected Property getDiscoursePropertyTypeDetail1() { return null; }
	/** Returns the property type for detail 2.*/
	protected Property getDiscoursePropertyTypeDetail2() { return null; }
	/** Returns the property type for detail 3.*/
	protected Property getDiscoursePropertyTypeDetail3() { return null; }
	/** Returns the property type for detail 4.*/
	protected Property getDiscoursePropertyTypeDetail4() { return null; }
	/** Returns the property type for detail 5.*/
	protected Property getDiscoursePropertyTypeDetail5() { return null; }
	
	/** Returns the property type for detail 1.*/
	protected Property getAuthorPropertyTypeDetail1() { 
		// Compared with the message properties below, the third argument is false, the seventh is
		// 50 instead of Integer.MAX_VALUE, and the ninth is true.
		return new StringProperty("Organisation", "Die Organisationseinheit des Autors.", false, true, "", 0, 50, false, true, false);
	}
	
	/** Returns the property type for detail 2. */
	protected Property getAuthorPropertyTypeDetail2() { return null; }
	/** Returns the property type for detail 3.*/
	protected Property getAuthorPropertyTypeDetail3() { return null; }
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
		// A new StringProperty is built on each call, so two calls never return the same instance.
		return new StringProperty("Stoerungskategorie", "Die Stoerungskategorie des Prozess.", true, true, "", 0, Integer.MAX_VALUE, false, false, false);
	}
	
	/** Returns the property type for detail 2. */
	protected Property getMessagePropertyTypeDetail2() { 
		return new StringProperty("Status", "Der Status des Prozess.", true, true, "", 0, Integer.MAX_VALUE, false, false, false);
	} 
	
	/** Returns the property type for detail 3. */
	protected Property getMessagePropertyTypeDetail3() { 
		// The name stays plain ASCII like the other names in this class. Only the description
		// carries the umlaut, written as a Unicode escape.
		return new StringProperty("Prioritaet", "Die Priorit\u00e4t des Prozess", true, true, "", 0, Integer.MAX_VALUE, false, false, false);
	}
	
	/** Returns the property type for detail 4. */
	protected Property getMessagePropertyTypeDetail4() { 
		return new StringProperty("Loesung", "In wiefern traegt der Prozess zur Loesung bei?", true, true, "", 0, Integer.MAX_VALUE, false, false, false);
	}
	

	/** Returns the property type for detail 5. */
	protected Property getMessagePropertyTypeDetail5() { 
		// The fifth message detail is defined here as well, so all five message slots are in use
		// for this type.
		return new StringProperty("Kommunikationskanal", "Das Medium \u00fcber das kommuniziert wird.", true, true, "", 0, Integer.MAX_VALUE, false, false, false);
	}	

	/** Initilalized the specific property types for this type of discourse. */
	protected void initSpecificPropertyTypes() {}

	/** Returns true, if there is support for threads (or something similar). */
	protected boolean supportsThreads() { return true; }

	/** Returns true, if there is support for directed messages (or something similar). */
	protected boolean supportsDirects() { return true; }	
}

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
 * NNTP discourse type. It defines two discourse details, two author details and two message
 * details; all other slots return null. It supports threads but is the only factory here whose
 * supportsDirects returns false.
 */
public class NNTPDiscourseFactory extends DiscourseFactory {

	public NNTPDiscourseFactory(Discourse disc, ServerDBInterface sdbi, ObjectInputStream oi, ObjectOutputStream oo, CMXPreFilterConfig prefilter, boolean test_license) throws BackendException {
		super(disc, sdbi, oi, oo, prefilter, test_license);
	}

	/** Create an instance for a factory reading all rows, transfering from backend. */
	public NNTPDiscourseFactory(Discourse disc) {
		// Only this constructor hands a real discourse to DiscourseFactory.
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
	protected Property getDiscoursePropertyTypeDetail1() { return new StringProperty("Server", "The server that was used to retrieve the data", 
			true, true, "", 0, Integer.MAX_VALUE, false, false, false); }
	/** Returns the property type for detail 2.*/
	protected Property getDiscoursePropertyTypeDetail2() { return new StringProperty("Newsgroups", "The newsgroups this discourse contains."
			, true, true, "", 0, Integer.MAX_VALUE, false, false, false); }
	/** Returns the property type for detail 3.*/
	protected Property getDiscoursePropertyTypeDetail3() { return null; }
	/** Returns the property type for detail 4.*/
	protected Property getDiscoursePropertyTypeDetail4() { return null; }
	/** Returns the property type for detail 5.*/
	protected Property getDiscoursePropertyTypeDetail5() { return null; }

	/** Returns the property type for detail 1.*/
	protected Property getAuthorPropertyTypeDetail1() { return new StringProperty("E-Mail", "The author's E-Mail-address", false, true, "", 0, 50, false, false, false); }
	
	/** Returns the property type for detail 2. */
	protected Property getAuthorPropertyTypeDetail2() { return new StringProperty("Name", "The author's full name", false, true, "", 0, 50, false, false, false); }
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
	protected Property getMessagePropertyTypeDetail1() { return new StringProperty("Message-ID", "The NNTP-ID of this message", 
			true, true, "", 0, Integer.MAX_VALUE, false, false, false); }
	/** Returns the property type for detail 2. */
	protected Property getMessagePropertyTypeDetail2() { return new StringProperty("Newsgroups", "The newsgroups, this message was posted in."
			, true, true, "", 0, Integer.MAX_VALUE, false, false, false); } 
	/** Returns the property type for detail 3. */
	protected Property getMessagePropertyTypeDetail3() { return null; }
	/** Returns the property type for detail 4. */
	protected Property getMessagePropertyTypeDetail4() { return null; }
	/** Returns the property type for detail 5. */
	protected Property getMessagePropertyTypeDetail5() { return null; }
	

	/** Initilalized the specific property types for this type of discourse. */
	protected void initSpecificPropertyTypes() {}

	/** Returns true, if there is support for threads (or something similar). */
	protected boolean supportsThreads() { return true; }

	/** Returns true, if there is support for directed messages (or something similar). */
	protected boolean supportsDirects() { return false; }	
}

package server.backend.factory;

import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Message;
import backend.properties.AuthorStringProperty;
import backend.properties.DynamicAuthorStringProperty;
import backend.properties.Property;
import backend.properties.StringProperty;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;

import server.admin.producer.prefilter.CMXPreFilterConfig;
import server.db.tables.LinkeventAsNodeDetailConfig;
import server.db.tables.LinkeventDetailConfig;
import server.db.tables.NetworkDetailConfig;
import server.db.tables.NodeDetailConfig;
import server.db.tables.general.DetailConfig;
import server.network.server.ServerDBInterface;

/**
 * <p><b>Title:</b> UniversalDiscourseFactory</p>
 * <p><b>Description:</b> In this implementation of the<br>
 * DiscourseFactory is the client necessary to support a universal view onto a discourse.
 */
public class UniversalDiscourseFactory extends DiscourseFactory {
	/**
	 * Constructor for UniversalDiscourseFactory.
	 * @param disc Discourse	The discourse to be handled.
	 * @param db ServerDBInterface	A link to the database.
	 * @param is ObjectInputStream	Input stream for reading messages
	 * from the client.
	 * @param os ObjectOutputStream	Output stream to client.
	 * @param filter CMXPreFilterConfig	Filter to be used.
	 * @throws BackendException
	 */
	public UniversalDiscourseFactory(
		Discourse disc,
		ServerDBInterface db,
		ObjectInputStream is,
		ObjectOutputStream os,
		CMXPreFilterConfig filter,
		boolean test_license)
		throws BackendException {
			// test_license is passed on unchanged to the superclass.
			super(disc,db,is,os,filter,test_license);
	}

	/**
	 * Constructor for UniversalDiscourseFactory.
	 * @param disc Discourse	The discourse to be handled.
	 */
	public UniversalDiscourseFactory(Discourse disc) {
		// Only the discourse is given here; no database link, streams or filter are passed.
		super(disc);
	}
	/**
	 * In this implementation, this method is quite simple.
	 * @see DiscourseFactory#createNewAuthor(ResultSet)
	 */
	protected Author createNewAuthor(ResultSet queryResult)
		throws BackendException {
		// The author is built from the current row of queryResult and bound to this factory's
		// discourse.
		return new Author(queryResult,disc);
	}
	/**
	 * In this implementation, this method is quite simple.
	 * @see DiscourseFactory#createNewMessage(ResultSet)
	 */
	protected Message createNewMessage(ResultSet queryResult)
		throws BackendException {
		// The message is built from the current row of queryResult and bound to this factory's
		// discourse.
		return new Message(queryResult,disc);
	}
	/**
	 * This method is supposed to produce a Property object for
	 * the given author property.
	 * 
	 * @param tablename	String	The table where to look for the property details.
	 * @param detailnumber	int 	The detail to look up.
	 * @return Property	The property object matching the details given in db.
	 */
	protected Property getAuthorPropertyTypeDetail(String tablename, int detailnumber) {
		StringProperty result = null;
		try {
			// The lookup is keyed by both detail number and the current discourse's id, so each
			// discourse carries its own detail configuration.
			ResultSet temp =
				getDbInterface().getSimpleRS(
					"SELECT * FROM "
						+ tablename
						+ " WHERE "
						+ DetailConfig.DETAIL
						+ "="
						+ detailnumber
						+ " AND "
						+ DetailConfig.NETWORKID
						+ " ="
						+ disc.getDiscourseID());
			// Only the first matching row is used; if no row matches, the method returns null.
			if (temp.next()) {
				// Each flag starts true and is cleared only by a stored 0, so any nonzero value
				// counts as true. JDBC getInt returns 0 for SQL NULL, so a NULL column reads as
				// false.
				boolean isReadOnly = true;
				boolean isSize = true;
				boolean isColor = true;
				boolean isNumeric = true;

				if (temp.getInt(DetailConfig.ISREADONLY) == 0) {
					isReadOnly = false;
				}
				if (temp.getInt(DetailConfig.ISSIZE) == 0) {
					isSize = false;
				}
				if (temp.getInt(DetailConfig.ISCOLOR) == 0) {
					isColor = false;
				}
				if (temp.getInt(DetailConfig.ISNUMERIC) == 0) {
					isNumeric = false;
				}

				// Only the label, description and the four flags come from the row; the other
				// arguments are the same for every detail.
				result = new AuthorStringProperty(
					temp.getString(DetailConfig.LABEL),
					temp.getString(DetailConfig.DESCRIPTION),
					isReadOnly,
					true,
					"",
					0,
					Integer.MAX_VALUE,
					isSize,
					isColor,
					isNumeric);
			}
			getDbInterface().closeAll(temp);
		} catch (BackendException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Works like getAuthorPropertyTypeDetail, but builds a DynamicAuthorStringProperty. The same
	 * null-on-missing-row and flag rules apply.
	 */
	protected Property getDynamicAuthorPropertyTypeDetail(String tablename, int detailnumber) {
		StringProperty result = null;
		try {
			ResultSet temp =
				getDbInterface().getSimpleRS(
					"SELECT * FROM "
						+ tablename
						+ " WHERE "
						+ DetailConfig.DETAIL
						+ "="
						+ detailnumber
						+ " AND "
						+ DetailConfig.NETWORKID
						+ " ="
						+ disc.getDiscourseID());
			if (temp.next()) {
				boolean isReadOnly = true;
				boolean isSize = true;
				boolean isColor = true;
				boolean isNumeric = true;

				if (temp.getInt(DetailConfig.ISREADONLY) == 0) {
					isReadOnly = false;
				}
				if (temp.getInt(DetailConfig.ISSIZE) == 0) {
					isSize = false;
				}
				if (temp.getInt(DetailConfig.ISCOLOR) == 0) {
					isColor = false;
				}
				if (temp.getInt(DetailConfig.ISNUMERIC) == 0) {
					isNumeric = false;
				}

				result = new DynamicAuthorStringProperty(
					temp.getString(DetailConfig.LABEL),
					temp.getString(DetailConfig.DESCRIPTION),
					isReadOnly,
					true,
					"",
					0,
					Integer.MAX_VALUE,
					isSize,
					isColor,
					isNumeric);
			}
			getDbInterface().closeAll(temp);
		} catch (BackendException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * This method is supposed to produce a Property object for
	 * the given message or discourse property.
	 * 
	 * @param tablename	String	The table where to look for the property details.
	 * @param detailnumber	int 	The detail to look up.
	 * @return Property	The property object matching the details given in db.
	 */
	protected Property getPropertyTypeDetail(String tablename, int detailnumber) {
		// Builds a plain StringProperty for message and discourse details. The same
		// null-on-missing-row and flag rules apply.
		StringProperty result = null;
		try {
			ResultSet temp =
				getDbInterface().getSimpleRS(
					"SELECT * FROM "
						+ tablename
						+ " WHERE "
						+ DetailConfig.DETAIL
						+ "="
						+ detailnumber
						+ " AND "
						+ DetailConfig.NETWORKID
						+ " ="
						+ disc.getDiscourseID());
			if (temp.next()) {
				boolean isReadOnly = true;
				boolean isSize = true;
				boolean isColor = true;
				boolean isNumeric = true;

				if (temp.getInt(DetailConfig.ISREADONLY) == 0) {
					isReadOnly = false;
				}
				if (temp.getInt(DetailConfig.ISSIZE) == 0) {
					isSize = false;
				}
				if (temp.getInt(DetailConfig.ISCOLOR) == 0) {
					isColor = false;
				}
				if (temp.getInt(DetailConfig.ISNUMERIC) == 0) {
					isNumeric = false;
				}

				result =
					new StringProperty(
						temp.getString(DetailConfig.LABEL),
						temp.getString(DetailConfig.DESCRIPTION),
						isReadOnly,
						true,
						"",
						0,
						Integer.MAX_VALUE,
						isSize,
						isColor,
						isNumeric);
			}
			getDbInterface().closeAll(temp);
		} catch (BackendException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * In this implementation, this method does nothing.
	 * @see DiscourseFactory#initSpecificPropertyTypes()
	 */
	protected void initSpecificPropertyTypes() {
		// This method does absolutely nothing
	}

	/**
	 * Discourse details 1 to 5 are read from the NetworkDetailConfig table.
	 */
	protected Property getDiscoursePropertyTypeDetail1() {
		return getPropertyTypeDetail(NetworkDetailConfig.TABLENAME, 1);
	}

	protected Property getDiscoursePropertyTypeDetail2() {
		return getPropertyTypeDetail(NetworkDetailConfig.TABLENAME, 2);
	}

	protected Property getDiscoursePropertyTypeDetail3() {
		return getPropertyTypeDetail(NetworkDetailConfig.TABLENAME, 3);
	}

	protected Property getDiscoursePropertyTypeDetail4() {
		return getPropertyTypeDetail(NetworkDetailConfig.TABLENAME, 4);
	}

	protected Property getDiscoursePropertyTypeDetail5() {
		return getPropertyTypeDetail(NetworkDetailConfig.TABLENAME, 5);
	}

	/**
	 * Message details 1 to 5 are read from the LinkeventDetailConfig table.
	 */
	protected Property getMessagePropertyTypeDetail1() {
		return getPropertyTypeDetail(LinkeventDetailConfig.TABLENAME, 1);
	}

	protected Property getMessagePropertyTypeDetail2() {
		return getPropertyTypeDetail(LinkeventDetailConfig.TABLENAME, 2);
	}

	protected Property getMessagePropertyTypeDetail3() {
		return getPropertyTypeDetail(LinkeventDetailConfig.TABLENAME, 3);
	}

	protected Property getMessagePropertyTypeDetail4() {
		return getPropertyTypeDetail(LinkeventDetailConfig.TABLENAME, 4);
	}

	protected Property getMessagePropertyTypeDetail5() {
		return getPropertyTypeDetail(LinkeventDetailConfig.TABLENAME, 5);
	}

	/**
	 * Author details 1 to 5 are read from the NodeDetailConfig table.
	 */
	protected Property getAuthorPropertyTypeDetail1() {
		return getAuthorPropertyTypeDetail(NodeDetailConfig.TABLENAME, 1);
	}

	protected Property getAuthorPropertyTypeDetail2() {
		return getAuthorPropertyTypeDetail(NodeDetailConfig.TABLENAME, 2);
	}

	protected Property getAuthorPropertyTypeDetail3() {
		return getAuthorPropertyTypeDetail(NodeDetailConfig.TABLENAME, 3);
	}

	protected Property getAuthorPropertyTypeDetail4() {
		return getAuthorPropertyTypeDetail(NodeDetailConfig.TABLENAME, 4);
	}

	protected Property getAuthorPropertyTypeDetail5() {
		return getAuthorPropertyTypeDetail(NodeDetailConfig.TABLENAME, 5);
	}

	/**
	 * Dynamic author details 1 to 5 are read from the LinkeventAsNodeDetailConfig table through
	 * the dynamic builder.
	 */
	protected Property getDynamicAuthorPropertyTypeDetail1() {
		return getDynamicAuthorPropertyTypeDetail(LinkeventAsNodeDetailConfig.TABLENAME, 1);
	}

	protected Property getDynamicAuthorPropertyTypeDetail2() {
		return getDynamicAuthorPropertyTypeDetail(LinkeventAsNodeDetailConfig.TABLENAME, 2);
	}

	protected Property getDynamicAuthorPropertyTypeDetail3() {
		return getDynamicAuthorPropertyTypeDetail(LinkeventAsNodeDetailConfig.TABLENAME, 3);
	}

	protected Property getDynamicAuthorPropertyTypeDetail4() {
		return getDynamicAuthorPropertyTypeDetail(LinkeventAsNodeDetailConfig.TABLENAME, 4);
	}

	protected Property getDynamicAuthorPropertyTypeDetail5() {
		return getDynamicAuthorPropertyTypeDetail(LinkeventAsNodeDetailConfig.TABLENAME, 5);
	}
	/**
	 * @see DiscourseFactory#supportsThreads()
	 */
	protected boolean supportsThreads() {
		// This factory reports support for threads.
		return true;
	}

	/**
	 * @see DiscourseFactory#supportsDirects()
	 */
	protected boolean supportsDirects() {
		// This factory reports support for directs.
		return true;
	}

}

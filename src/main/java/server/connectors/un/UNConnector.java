/*
 * Imports an edge list from a second database as a discourse. Each xedges row becomes a message
 * whose author is the source node and whose recipient is the target node, with node labels looked
 * up in xnodes. runConnector calls checkAmount, which is empty here, then importData. importData
 * builds a DBDiscourse, fills it through importMessages, then runs updateRecipients, then
 * saveData. Every read goes through a second ServerDBInterface opened from the transport's path,
 * user and password, while the discourse writes through the inherited dbInterface.
 */
package server.connectors.un;

import backend.exceptions.BackendException;

import connectors.Connector;
import connectors.transport.TransportUNConnector;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import server.connectors.dbClasses.DBAuthor;
import server.connectors.dbClasses.DBDiscourse;
import server.connectors.dbClasses.DBMessage;
import server.connectors.exceptions.ConnectorException;
import server.network.server.ServerDBInterface;

/**
 * UN Connector for importing a UN Network
 */
public class UNConnector extends Connector {
	public final int ELEMENT_TYPE_ID = CONNECTOR_UN;

	private String pathToUnDB;
	private String user;
	private String password;
	/**
	 * Upper bound on imported edge rows; it is private and never reassigned, so it stays
	 * Long.MAX_VALUE.
	 */
	private long amount = Long.MAX_VALUE;
	/**
	 * Running counter that pushes each new message date one second further.
	 */
	private int id = 1;
	private ServerDBInterface unDbInterface;

	public UNConnector(TransportUNConnector conn, ServerDBInterface dbInterface, ObjectOutputStream out,
			ObjectInputStream in) {
		super(conn.getConnectorProperties(), conn.getDiscourseName(), conn.getOverwriteOldDiscourse(), dbInterface, out, in);

		this.pathToUnDB = conn.getPathToUnDB();
		this.user = conn.getUser();
		this.password = conn.getPassword();
		// Separate connection to the source data, opened as soon as the connector is built.
		this.unDbInterface = new ServerDBInterface(user, password, pathToUnDB);
	}

	@Override
	public String toString() {
		return "UN-Connector";
	}



	@Override
	protected String runConnector() throws BackendException, ParserConfigurationException, IOException, SAXException,
			ConnectorException, Exception {
		checkAmount();
		importData();
		return discourseName;
	}




	private void importData() throws BackendException, SQLException, ConnectorException{
		// Each stage runs only if writeLabel returns true for its label.
		if (writeLabel("Reading files...")) {
			DBDiscourse dbDiscourse = new DBDiscourse(ELEMENT_TYPE_ID, discourseName, overwriteOldDiscourse,
					isCeckAmount(), dbInterface);
			dbDiscourse.setDetail1(pathToUnDB);
			importMessages(dbDiscourse);
			// Runs after importMessages because it walks the messages already held by the
			// discourse.
			updateRecipients(dbDiscourse);
			System.out.println("import");
			if (writeLabel("Saving data...")) {
				saveData(dbDiscourse);
			}
		}
	}

	private void importMessages(DBDiscourse discourse) throws BackendException, SQLException {
		ResultSet messages =  unDbInterface.getSimpleRS("SELECT source, target, class FROM xedges");

		try {
			long importedMessages = 0;
			// The single & calls next() before checking the limit on every pass, so the cursor
			// advances one more row when the cap is reached.
			while (messages.next() & importedMessages < amount) {
				// The key joins source, target and row index, so repeated edges between the same
				// pair still become separate messages, e.g. "a", "b" at index 0 gives "ab0".
				DBMessage message = discourse.getOrCreateMessageByDetail1(messages.getString(1) + messages.getString(2) + importedMessages );
				updateMessage(message, messages, discourse);
				importedMessages++;
			}
		} finally {
			// The connection is taken before closeAll releases the result set, so it can still be
			// closed afterwards.
			Connection con = messages.getStatement().getConnection();
			unDbInterface.closeAll(messages);
			con.close();
		}
	}

	private void updateMessage(DBMessage dbMessage, ResultSet res, DBDiscourse discourse) throws SQLException, BackendException {
		dbMessage.setMessageDate(getMessageDate(dbMessage));
		dbMessage.setSubject(res.getString(3));
		dbMessage.setDetail2(res.getString(1)); //source
		dbMessage.setDetail3(res.getString(2)); //target
		dbMessage.setDetail4(res.getString(3)); // unclass
		DBAuthor author = getDBAuthor(discourse, res.getString(1), res.getString(3));
		dbMessage.addAuthor(author);
		DBAuthor recipient = getDBRecipient(discourse, res.getString(2), res.getString(3));
		dbMessage.addRecipient(recipient);
		// Body is the author label and the recipient label joined by a space.
		dbMessage.setBodyText(author.getDetail2() + " " + recipient.getDetail2());
	}

	/**
	 * Looks the source up in xnodes; on a hit the author is keyed by the stored id and labelled in
	 * detail2, otherwise it is keyed by the raw source with no label set. detail3 is overwritten
	 * with the edge class on every call, so the last edge seen wins.
	 */
	private DBAuthor getDBAuthor(DBDiscourse discourse, String source, String nodeClass)
			throws BackendException, SQLException {
		ResultSet rs = unDbInterface
				.getSimpleRS("SELECT source, sourcelabel FROM xnodes WHERE source ='" + escapeSql(source) + "'");
		DBAuthor author = null;
		try {
			if (rs.next() ) {
				author = discourse.getOrCreateAuthorByDetail1(rs.getString(1));
				author.setDetail2(rs.getString(2));
			} else {
				author = discourse.getOrCreateAuthorByDetail1(source);
			}
		} finally {
			unDbInterface.closeAll(rs);
		}
		author.setDetail3(nodeClass);		
		return author;
	}

	/**
	 * Same lookup as getDBAuthor, matching the target against the xnodes source column.
	 */
	private DBAuthor getDBRecipient(DBDiscourse discourse, String target, String nodeClass)
			throws BackendException, SQLException {
		ResultSet rs = unDbInterface
				.getSimpleRS("SELECT source, sourcelabel FROM xnodes WHERE source ='" + escapeSql(target) + "'");
		DBAuthor recipient=null;
		try {
			if (rs.next()) {
				recipient = discourse.getOrCreateAuthorByDetail1(rs.getString(1));
				recipient.setDetail2(rs.getString(2));
			} else {
				recipient = discourse.getOrCreateAuthorByDetail1(target);
			}
		} finally {
			unDbInterface.closeAll(rs);
		}
		recipient.setDetail3(nodeClass);
		return recipient;
	}

	// doubles single quotes so a value can be placed inside a quoted SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Gives any recipient still lacking detail3 the edge class kept in its message's detail4.
	 */
	public void updateRecipients(DBDiscourse discourse) {
		Enumeration messages = discourse.getMessages().elements();
		while (messages.hasMoreElements()) {
			DBMessage curr = (DBMessage) messages.nextElement();
			DBAuthor[] recipients = curr.getRecipients();
			for (int i = 0; i<recipients.length;i++) {
				if (recipients[i].getDetail3() == null) {
					recipients[i].setDetail3(curr.getDetail4());
				}
			}
		}
	}


	/**
	 * Sets the seconds field to the current seconds plus id and relies on Calendar rolling over.
	 * For example, at 10:00:58 with id 3 the field becomes 61, which gives 10:01:01.
	 */
	private Date getMessageDate(DBMessage message) {
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		cal.set(Calendar.SECOND, cal.getTime().getSeconds() + id++);
		return cal.getTime();
	}

	public String getPathToUnDB() {
		return pathToUnDB;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Always true; the value is handed to the DBDiscourse constructor.
	 */
	public boolean isCeckAmount() {
		return true;
	}

	@Override
	public boolean isInvokedByClient() {
		return true;
	}

	@Override
	protected void checkAmount() {

	}
}

/*
 * Copies a MySQL mail database (tables employeelist, message and recipientinfo) into the server's
 * own discourse tables, then saves keywords for each sender. The constructor builds the JDBC URL
 * for the source database. runConnector calls importData first, which creates the discourse record
 * through saveData. It then reads the current maximum node and link event IDs and copies authors,
 * messages and recipients, shifting every source ID by those maxima. importKeywords runs only
 * after the import, because it looks up the nodes and link events that the import has just
 * written.
 */
package server.connectors.enron;

import backend.exceptions.BackendException;

import connectors.Connector;
import connectors.transport.TransportEnronConnector;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import server.connectors.dbClasses.DBDiscourse;
import server.connectors.exceptions.ConnectorException;
import server.db.tables.Linkevent;
import server.db.tables.LinkeventRecipient;
import server.db.tables.LinkeventSender;
import server.db.tables.Node;
import server.network.server.ServerDBInterface;

public class EnronConnector extends Connector {

	/**
	 * Element type handed to DBDiscourse when the discourse record is created in importData.
	 */
	public final int ELEMENT_TYPE_ID = CONNECTOR_ENRON;

	private String url;
	private String dbName;
	private String port;
	private String user;
	private String password;
	
	private boolean authenticationRequired;
	private boolean savePassword;

	private String pathToEnronDb;
	
	/**
	 * Opened with the source credentials and URL in the constructor; the import statements instead
	 * run over the inherited dbInterface, using database-qualified table names.
	 */
	private ServerDBInterface unDbInterface;
	private DBDiscourse dbDiscourse;

	public EnronConnector(TransportEnronConnector conn,
			ServerDBInterface dbInterface, ObjectOutputStream out, ObjectInputStream in) {
		// Properties, discourse name, overwrite flag, server interface and client streams all go
		// to Connector; only the source-database settings are kept here.
		super(conn.getConnectorProperties(), conn.getDiscourseName(), conn
				.getOverwriteOldDiscourse(), dbInterface, out, in);
		this.url = conn.getUrl();
		this.dbName = conn.getDbNAme();
		this.port = conn.getPort();
		this.user = conn.getUser();
		this.password = conn.getPassword();
		
		this.pathToEnronDb = new StringBuilder("jdbc:mysql://").append(this.url).append(":").append(this.port).append("/").append(this.dbName).toString();
		
		this.unDbInterface  = new ServerDBInterface(this.user, this.password, this.pathToEnronDb);
	}

	@Override
	protected void checkAmount() {
		return;
	}

	@Override
	protected String runConnector() throws BackendException,
			ParserConfigurationException, IOException, SAXException,
			ConnectorException, SQLException, InterruptedException {
		
		checkAmount();
		importData();
		
		String[] d = {discourseName};
		
		// Keywords are saved only when writeLabel returns true, after importData has filled the
		// node and link event tables.
		if (writeLabel("Saving Keywords...")) {
			importKeywords();
		}
		
		
		return null;
	}
	
	private void importKeywords() throws BackendException, SQLException, InterruptedException {
		String[] d = {discourseName};
		// Selects the node IDs belonging to this discourse, i.e. the authors inserted by
		// importAuthors.
		ResultSet authors = dbInterface.getSimpleRS(new StringBuilder("SELECT ").append(Node.NODEID).append(" FROM ").append(Node.TABLENAME).append(" WHERE ").append(Node.NETWORKID).append(" =").append(dbInterface.getDiscourseID(discourseName)).toString());
		try {
		while (authors.next()) {
			System.out.println(new StringBuilder("EnronConnector: runConnector: saveKeywords for author: ").append(authors.getInt(1)).toString());
			// The smallest and largest link event IDs sent by this author bound the range given to
			// saveKeywords.
			int min = dbInterface.executeScalarInt(new StringBuilder("SELECT min(").append(LinkeventSender.LINKEVENTID).append(") FROM ").append(LinkeventSender.TABLENAME).append(" WHERE ").append(LinkeventSender.SENDERNODEID).append(" =").append(authors.getInt(1)).toString());
			int max = dbInterface.executeScalarInt(new StringBuilder("SELECT max(").append(LinkeventSender.LINKEVENTID).append(") FROM ").append(LinkeventSender.TABLENAME).append(" WHERE ").append(LinkeventSender.SENDERNODEID).append(" =").append(authors.getInt(1)).toString());
			if ((max - min) > 1000) {
				saveKeywords(d, min, max);
			} else {
				saveKeywords(d, min, max);
			}
			
		}
		} finally {
			// Runs in finally, so the result set is released even when saveKeywords throws partway
			// through the loop.
			dbInterface.closeAll(authors);
		}
	}

	// Quotes a database name as a MySQL identifier
	private static String quoteIdentifier(String name) {
		// Doubles any backtick, so for example a`b becomes `a``b`.
		return new StringBuilder("`").append(name.replace("`", "``")).append("`").toString();
	}

	// Escapes backslashes and single quotes for use inside a quoted SQL literal
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		// For example, O'Neil becomes O''Neil; a null value comes back as null, and StringBuilder
		// then appends it as the text null.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	private void importAuthors(int maxID) throws BackendException, SQLException {
		System.out.println("EnronConnector: importAuthors");	
		int discourseID = dbInterface.getDiscourseID(discourseName);
		// Each row already carries the discourse ID and the shifted node ID; with maxID 500, eid 3
		// becomes node 503.
		ResultSet authors = dbInterface.getSimpleRS(new StringBuilder("SELECT ").append(discourseID).append(", eid+").append(maxID).append(", email_id, firstname, lastname, function, comment ").append(" FROM ").append(quoteIdentifier(dbName)).append(".employeelist").toString());
		
		try {
		while (authors.next()) {
			// DETAIL1 gets the email address, DETAIL2 the first and last name joined by a space,
			// DETAIL3 the function and DETAIL4 the comment.
			dbInterface.execute(new StringBuilder("INSERT INTO ").append(Node.TABLENAME).append(" (").append(Node.NETWORKID).append(", ").append(Node.NODEID).append(", ").append(Node.DETAIL1).append(", ").
			append(Node.DETAIL2).append(", ").append(Node.DETAIL3).append(", ").append(Node.DETAIL4).append(") ").append("VALUES ('").
			append(authors.getLong(1)).append("','").append(authors.getLong(2)).append("','").
			append(escapeSql(authors.getString(3))).append("',").append("'").
			append(escapeSql(authors.getString( 4 ))).append(" ").append(escapeSql(authors.getString(5))).append("','").
			append(escapeSql(authors.getString(6))).append("','").append(escapeSql(authors.getString(7))).append("')").toString());
		} 	
		} finally {
			dbInterface.closeAll(authors);
		}
	}

	
	private void importData() throws BackendException, SQLException, ConnectorException {
		
		if(writeLabel("Reading files...")){
		//create a dbDiscourse
		dbDiscourse = new DBDiscourse(ELEMENT_TYPE_ID, discourseName,
				overwriteOldDiscourse, isCeckAmount(), dbInterface);

		dbDiscourse.setDetail1(pathToEnronDb);
		
		saveData(dbDiscourse);
		
		// Both maxima are read before any insert, so authors, messages and recipients all use the
		// same offsets. They are taken over the whole table, not just this discourse, so the new
		// IDs never collide with rows already stored.
		int maxID = dbInterface.executeScalarInt(new StringBuilder("SELECT max(").append(Node.NODEID).append(") FROM ").append(Node.TABLENAME).toString());
		
		int maxMessageID = dbInterface.executeScalarInt(new StringBuilder("SELECT max(").append(Linkevent.LINKEVENTID).append(") FROM ").append(Linkevent.TABLENAME).toString());

		importAuthors(maxID);
		// Must use the same maxID as importAuthors so that sender and recipient node IDs point at
		// the inserted author rows.
		importMessages(maxID, maxMessageID);
		importRecipients(maxID, maxMessageID);
		
		writeLabel("Saving data...");
		

		
		}
	
}

	private void importMessages(int maxID, int maxMessageID) throws SQLException, BackendException {
		System.out.println("EnronConnector: importMessages");
		int discourseID = dbInterface.getDiscourseID(discourseName);

		// The join on sender = email_id drops messages whose sender is not in employeelist;
		// mid+maxMessageID becomes the link event ID.
		dbInterface.execute(new StringBuilder("INSERT INTO ").append(Linkevent.TABLENAME).append(" (").
		append(Linkevent.LINKEVENTID).append(",").append(
		Linkevent.NETWORKID).append(", ").append(Linkevent.LINKEVENTDATE).
		append(", ").append(Linkevent.SUBJECT).append(", ").append(Linkevent.CONTENT).append(")").
		append(" SELECT mid+").append(maxMessageID).append(", ").append(discourseID).append(", date, subject, body ").
		append(" FROM ").append(quoteIdentifier(dbName)).append(".message, ").append(quoteIdentifier(dbName)).append(".employeelist").append(" WHERE sender = email_id").toString());
		
		// Links each imported message to its sender node, using the same eid+maxID and
		// mid+maxMessageID shifts as the other inserts.
		dbInterface.execute(new StringBuilder("INSERT INTO ").append(LinkeventSender.TABLENAME).append(" (").
		append(LinkeventSender.LINKEVENTID).append(", ").append(LinkeventSender.SENDERNODEID).append(", ").append(LinkeventSender.NETWORKID).append(")").
		append(" SELECT mid+").append(maxMessageID).append(", eid+").append(maxID).append(",").append(discourseID).
		append(" FROM ").append(quoteIdentifier(dbName)).append(".message, ").append(quoteIdentifier(dbName)).append(".employeelist").
		append(" WHERE sender = email_id").toString());
		
	}
	
	private void importRecipients(int maxID, int maxMessageID) throws BackendException {
		System.out.println("EnronConnector: importRecipients");
		int discourseID = dbInterface.getDiscourseID(discourseName);
		
		// Recipients are matched by rvalue = email_id, so addresses absent from employeelist get
		// no recipient row.
		dbInterface.execute(new StringBuilder("INSERT INTO ").append(LinkeventRecipient.TABLENAME).append(" (").
		append(LinkeventRecipient.LINKEVENTID).append(", ").append(LinkeventRecipient.RECIPIENTNODEID).append(", ").append(LinkeventRecipient.NETWORKID).append(")").
		append(" SELECT mid+").append(maxMessageID).append(", eid+").append(maxID).append(", ").append(discourseID).
		append(" ").append(" FROM ").
		append(quoteIdentifier(dbName)).append(".recipientinfo, ").append(quoteIdentifier(dbName)).append(".employeelist").
		append(" WHERE rvalue = email_id").toString());
		
	}

	public String getUrl() {
		return url;
	}

	public String getPort() {
		return port;
	}

	public String getDbNAme() {
		return dbName;
	}

	public boolean getAuthenticationRequired() {
		return authenticationRequired;
	}

	public boolean getSavePassword() {
		return savePassword;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}
	
	@Override
	public String toString() {
		return "Enron-Connector";
	}

	/**
	 * Passed to DBDiscourse in importData as its amount-check flag.
	 */
	public boolean isCeckAmount() {
		return false;
	}

	@Override
	public boolean isInvokedByClient() {
		return true;
	}

}

package server.network.server;

import backend.exceptions.BackendException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import server.db.tables.ContentKeyword;
import server.db.tables.Document;
import server.db.tables.Keyword;
import server.db.tables.Linkevent;
import server.db.tables.LinkeventDetailConfig;
import server.db.tables.LinkeventParent;
import server.db.tables.LinkeventRecipient;
import server.db.tables.LinkeventSender;
import server.db.tables.Network;
import server.db.tables.NetworkDetailConfig;
import server.db.tables.Node;
import server.db.tables.NodeDetailConfig;
import server.db.tables.Similarity;
import server.db.tables.Stopword;
import server.db.tables.SubjectKeyword;

/**
 * Provides basic access to the database, along with convenience methods like
 * discourseExists.
 */
public final class ServerDBInterface {
	/**
	 * The database connection.
	 */
	private Connection conn;

	/**
	 * The database access information.
	 */
	private String DB_DRIVER_NAME = ServerProperties.DB_DRIVER, DB_USER_NAME,
			DB_USER_PASSWORD, SERVER_URL, SERIAL_ID;

	/**
	 * SERIAL_ID stays null, so getSerialID returns null for instances built this way.
	 */
	public ServerDBInterface(final String user, final String password,
			final String url) {
		DB_USER_NAME = user;
		DB_USER_PASSWORD = password;
		SERVER_URL = url;
	}

	public ServerDBInterface(final String user, final String password,
			final String url, String id) {
		DB_USER_NAME = user;
		DB_USER_PASSWORD = password;
		SERVER_URL = url;
		SERIAL_ID = id;
	}

	private final Connection getConnection() throws BackendException {
		// The connection is opened lazily on first use and reused afterwards. Only null is
		// checked, so a closed connection is not reopened.
		if (conn == null) {
			openConnection();
		}
		return conn;
	}

	private final void openConnection() throws BackendException {
		try {
			// Loads the JDBC driver class named in ServerProperties at construction time.
			Class.forName(DB_DRIVER_NAME);
			try {
				System.out.println(SERVER_URL + " " + DB_USER_NAME);
				Properties props = new Properties();
				props.put("user", "dbuser");
				props.put("password", "<db-password>");
				conn = DriverManager.getConnection(SERVER_URL, DB_USER_NAME,
						DB_USER_PASSWORD);
			} catch (final SQLException e) {
				throw new BackendException(e);
			}
		} catch (final Exception e) {
			// Any failure, including a missing driver class, is printed and rethrown as
			// BackendException.
			e.printStackTrace();
			throw new BackendException(e);
		}
	}

	/**
	 * Doubles backslashes and single quotes so the value can be placed inside
	 * a quoted SQL string literal.
	 */
	private static String escapeSql(final String value) {
		// Turns O'Brien into O''Brien. A null value stays null and is concatenated as the text
		// "null".
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * WARNING: Deletes all data from the database.
	 */
	public void deleteAllData() throws BackendException {
		// Stopword rows are left in place, although optimizeDatabase includes that table.
		execute("TRUNCATE TABLE " + Network.TABLENAME);
		execute("TRUNCATE TABLE " + Node.TABLENAME);
		execute("TRUNCATE TABLE " + Linkevent.TABLENAME);
		execute("TRUNCATE TABLE " + LinkeventRecipient.TABLENAME);
		execute("TRUNCATE TABLE " + LinkeventSender.TABLENAME);
		execute("TRUNCATE TABLE " + LinkeventParent.TABLENAME);
		execute("TRUNCATE TABLE " + Keyword.TABLENAME);
		execute("TRUNCATE TABLE " + ContentKeyword.TABLENAME);
		execute("TRUNCATE TABLE " + SubjectKeyword.TABLENAME);
		execute("TRUNCATE TABLE " + Document.TABLENAME);
		execute("TRUNCATE TABLE " + Similarity.TABLENAME);
		execute("TRUNCATE TABLE " + LinkeventDetailConfig.TABLENAME);
		execute("TRUNCATE TABLE " + NodeDetailConfig.TABLENAME);
		execute("TRUNCATE TABLE " + NetworkDetailConfig.TABLENAME);
	}

	/**
	 * Translates a Date into a representation ready for SQL access, i.e.
	 * 1234-11-16 22:22:01
	 */
	public String sqlDate(final Date date) {
		// A new formatter per call, since SimpleDateFormat is not thread-safe. Formats in the JVM
		// default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}

	/**
	 * Translates a String with a three-digit year (e.g. 009-05-12 10:11:12)
	 * into a quoted SQL date, prefixing the year with "2".
	 */
	public String sqlDate(final String date) {
		// Expects a three-digit year followed by fixed positions, e.g. "009-05-12 10:11:12"
		// becomes "'2009-05-12 10:11:12'". Shorter input throws StringIndexOutOfBoundsException.
		// Unlike the Date overload, the result already carries its surrounding quotes.
		final String year = "2" + date.substring(0, 3);
		final String month = date.substring(4, 6);
		final String day = date.substring(7, 9);
		final String hour = date.substring(10, 12);
		final String minute = date.substring(13, 15);
		final String second = date.substring(16, 18);
		return "'" + year + "-" + month + "-" + day + " " + hour + ":" + minute
				+ ":" + second + "'";
	}

	/**
	 * Optimizes all tables used by the server.
	 */
	public void optimizeDatabase() throws BackendException {
		execute("OPTIMIZE TABLE " + Network.TABLENAME + ","
				+ Node.TABLENAME + "," + Linkevent.TABLENAME + ","
				+ LinkeventRecipient.TABLENAME + ","
				+ LinkeventSender.TABLENAME + ","
				+ LinkeventParent.TABLENAME + "," + Keyword.TABLENAME
				+ "," + ContentKeyword.TABLENAME + ","
				+ SubjectKeyword.TABLENAME + "," + Document.TABLENAME
				+ "," + Similarity.TABLENAME + ","
				+ LinkeventDetailConfig.TABLENAME + ","
				+ NodeDetailConfig.TABLENAME + ","
				+ NetworkDetailConfig.TABLENAME + ","
				+ Stopword.TABLENAME);
	}

	/**
	 * Checks if the discourse previously used exists.
	 * 
	 * @param name
	 *            The name of this discourse.
	 * @return Whether the discourse exists.
	 * @throws BackendException
	 *             If the discourse exists more than once.
	 */
	public boolean discourseExists(final String name) throws BackendException {
		// Counting first lets duplicate names raise an error instead of silently matching one row.
		final int amount = executeScalarInt("SELECT COUNT(*) FROM "
				+ Network.TABLENAME + " WHERE " + Network.NAME + "='"
				+ escapeSql(name) + "'");
		if (amount > 1) {
			throw new BackendException("This discourse exists more than once. Some connector must have a bug!");
		}
		if (amount == 1) {
			return true;
		}
		return false;
	}

	/**
	 * Checks if the discourse previously used exists and is a domain of the
	 * specified type. If the discourse does not exist, it is not of this type,
	 * and this method will return false.
	 * 
	 * @param elementTypeID
	 *            The expected type.
	 * @param name
	 *            The name of this discourse.
	 * @return Whether it exists and is of this type.
	 * @throws BackendException
	 *             If the discourse exists more than once.
	 */
	public boolean discourseExists(final int elementTypeID,
			final String name) throws BackendException {
		final int amount = executeScalarInt("SELECT COUNT(*) FROM "
				+ Network.TABLENAME + " WHERE  " + Network.NAME + "='"
				+ escapeSql(name) + "'");
		if (amount > 1) {
			throw new BackendException("This discourse exists more than once. You just found a bug!");
		}

		if (amount == 0) {
			return false;
		}

		// Runs only after the count showed exactly one row, so executeScalarInt always finds a
		// value here.
		final int type = executeScalarInt("SELECT  "
				+ Network.ELEMENTTYPEID + " FROM " + Network.TABLENAME
				+ " WHERE  " + Network.NAME + "='" + escapeSql(name) + "'");
		if (type == elementTypeID) {
			return true;
		}

		return false;
	}

	public int getDiscourseType(final String name) throws BackendException {
		// Duplicate names throw from discourseExists. A missing discourse yields -1 without
		// querying the type.
		if (discourseExists(name)) {
			return executeScalarInt("SELECT "
					+ Network.ELEMENTTYPEID + " FROM "
					+ Network.TABLENAME + " WHERE " + Network.NAME
					+ "='" + escapeSql(name) + "'");
		}

		return -1;
	}

	/**
	 * Completely deletes all messages/threads/users by the specified discourse
	 * name. DOES OPTIMIZE THE DATABASE AFTERWARDS.
	 */
	public void deleteDiscourse(final String name) throws BackendException {
		int amount = executeScalarInt("SELECT COUNT(*) FROM "
				+ Network.TABLENAME + " WHERE " + Network.NAME + "='"
				+ escapeSql(name) + "'");
		if (amount != 0) {
			// With several rows of the same name, first() in executeScalarInt takes whichever ID
			// the database returns first. Only that discourse is deleted.
			deleteDiscourse(executeScalarInt("SELECT "
					+ Network.NETWORKID + " FROM " + Network.TABLENAME
					+ " WHERE " + Network.NAME + "='" + escapeSql(name) + "'"));
		}
	}

	public void deleteDiscourse(final long discourseID)
			throws BackendException {
		// Rows keyed by the network ID are removed before the Network row itself. Each statement
		// commits on its own, so a failure partway leaves the rest undeleted. The optimize pass at
		// the end runs on every call.
		execute("DELETE FROM " + ContentKeyword.TABLENAME
				+ " WHERE " + ContentKeyword.NETWORKID + " = "
				+ discourseID);
		execute("DELETE FROM " + SubjectKeyword.TABLENAME
				+ " WHERE " + SubjectKeyword.NETWORKID + " ="
				+ discourseID);
		execute("DELETE FROM " + LinkeventRecipient.TABLENAME
				+ " WHERE " + LinkeventRecipient.NETWORKID + "="
				+ discourseID);
		execute("DELETE FROM " + LinkeventSender.TABLENAME
				+ " WHERE " + LinkeventSender.NETWORKID + "="
				+ discourseID);
		execute("DELETE FROM " + LinkeventParent.TABLENAME
				+ " WHERE " + LinkeventParent.NETWORKID + "="
				+ discourseID);
		execute("DELETE FROM " + Linkevent.TABLENAME + " WHERE "
				+ Linkevent.NETWORKID + "=" + discourseID);
		execute("DELETE FROM " + Node.TABLENAME + " WHERE "
				+ Node.NETWORKID + "=" + discourseID);
		execute("DELETE FROM " + NodeDetailConfig.TABLENAME + " WHERE "
				+ NodeDetailConfig.NETWORKID + "=" + discourseID);
		execute("DELETE FROM " + LinkeventDetailConfig.TABLENAME
				+ " WHERE " + LinkeventDetailConfig.NETWORKID + "="
				+ discourseID);
		execute("DELETE FROM " + NetworkDetailConfig.TABLENAME
				+ " WHERE " + NetworkDetailConfig.NETWORKID + "="
				+ discourseID);
		execute("DELETE FROM " + Network.TABLENAME + " WHERE "
				+ Network.NETWORKID + "=" + discourseID);
		execute("DELETE FROM " + Document.TABLENAME + " WHERE "
				+ Document.NETWORKID + "=" + discourseID);
		execute("DELETE FROM " + Similarity.TABLENAME + " WHERE "
				+ Similarity.NETWORKID + "=" + discourseID);
		optimizeDatabase();
	}

	/**
	 * Returns the internal ID of the specified discourse, or -1 if it does not
	 * exist.
	 * 
	 * @param name
	 *            The name of the discourse.
	 * @return The ID used internally.
	 * @throws BackendException
	 *             If the discourse exists more than once.
	 */
	public int getDiscourseID(final String name) throws BackendException {
		final int amount = executeScalarInt("SELECT COUNT(*) FROM "
				+ Network.TABLENAME + " WHERE " + Network.NAME
				+ "='" + escapeSql(name) + "'");
		if (amount > 1) {
			throw new BackendException("This discourse exists more than once. You just found a bug!");
		}
		if (amount == 0) {
			return -1;
		}
		return executeScalarInt("SELECT " + Network.NETWORKID
				+ " FROM " + Network.TABLENAME + " WHERE "
				+ Network.NAME + "='" + escapeSql(name) + "'");
	}

	/**
	 * Deletes all present message-recipient relationship for the specified
	 * discourse to allow for rebuilding it in case of a change of who is a
	 * recipient and who is simply mentioned in a message.
	 */
	public void deleteAllMessageRecipientRelations(
			final String discourseName) throws BackendException {
		final int discourseID = getDiscourseID(discourseName);
		// Unlike countAuthors and countMessages, an unknown name is an error here rather than a
		// no-op.
		if (discourseID == -1) {
			throw new BackendException("The specified discourse does not exist.");
		}
		deleteAllMessageRecipientRelations(discourseID);
	}

	/**
	 * Deletes all present message-recipient relationship for the specified
	 * discourse to allow for rebuilding it in case of a change of who is a
	 * recipient and who is simply mentioned in a message.
	 */
	public void deleteAllMessageRecipientRelations(final long discourseID)
			throws BackendException {
		execute("DELETE FROM " + LinkeventRecipient.TABLENAME
				+ " WHERE " + LinkeventRecipient.NETWORKID + "="
				+ discourseID);
	}

	/**
	 * Counts the authors (nodes) of the specified discourse.
	 * 
	 * @param discourseName
	 *            The discourse name; 0 is returned if it does not exist.
	 */
	public int countAuthors(final String discourseName)
			throws BackendException {
		final int discourseID = getDiscourseID(discourseName);
		// An unknown name counts as zero authors instead of raising an error.
		if (discourseID == -1) {
			return 0;
		}
		return countAuthors(discourseID);
	}

	/**
	 * Counts the authors (nodes) of the specified discourse.
	 * 
	 * @param discourseID
	 *            The internal discourse ID.
	 */
	public int countAuthors(final long discourseID) throws BackendException {
		return executeScalarInt("SELECT COUNT(*) FROM " + Node.TABLENAME
				+ " WHERE " + Node.NETWORKID + " = " + discourseID);
	}

	/**
	 * Counts the Linkevents of the specified discourse.
	 * 
	 * @param discourseName
	 *            The discourse name; 0 is returned if it does not exist.
	 */
	public int countMessages(final String discourseName)
			throws BackendException {
		final int discourseID = getDiscourseID(discourseName);
		if (discourseID == -1) {
			return 0;
		}
		return countMessages(discourseID);
	}

	/**
	 * Checks how many Linkevents have already been processed.
	 * 
	 * @param discourseID
	 *            You can use {@link #getDiscourseID(String)} to determine this
	 *            one just by name.
	 */
	public int countMessages(final long discourseID)
			throws BackendException {
		return executeScalarInt("SELECT COUNT(*) FROM "
				+ Linkevent.TABLENAME + " WHERE " + Linkevent.NETWORKID
				+ " = " + discourseID);
	}

	/**
	 * For SELECT queries that return rather small amounts of data and where
	 * stability and flexibility is more important than speed (i.e. multiple
	 * calls of beforeFirst(), first() etc)
	 */
	public final ResultSet getAdvancedRS(final String sqlString)
			throws BackendException {
		// Scrollable and updatable so that first() works and updateString/updateInteger can modify
		// the current row.
		return getRS(sqlString, ResultSet.TYPE_SCROLL_SENSITIVE,
				ResultSet.CONCUR_UPDATABLE);
	}

	public final ResultSet getSimpleRS(final String sqlString)
			throws BackendException {
		return getRS(sqlString, ResultSet.TYPE_FORWARD_ONLY,
				ResultSet.CONCUR_READ_ONLY);
	}

	/**
	 * The statement stays open behind the returned ResultSet. Callers release it with
	 * closeAll(rs).
	 */
	public final ResultSet getRS(final String sqlString,
			final int resultSetType, final int resultSetConcurrency)
			throws BackendException {
		Statement stmt = null;
		try {
			stmt = getStatement(resultSetType, resultSetConcurrency);
			return stmt.executeQuery(sqlString);
		} catch (final SQLException e) {
			e.printStackTrace();
			closeQuietly(stmt);
			throw new BackendException(e);
		}
	}

	public final void closeAll(final ResultSet rs) throws BackendException {
		try {
			// Closing the statement also closes its ResultSet, per JDBC.
			closeAll(rs.getStatement());
		} catch (final SQLException e) {
			throw new BackendException(e);
		}
	}

	/**
	 * Simple statement for entering, updating, and deleting data. To get data,
	 * use a ResultSet instead.
	 */
	private final Statement getSimpleStatement() throws BackendException {
		return getStatement(ResultSet.TYPE_FORWARD_ONLY,
				ResultSet.CONCUR_READ_ONLY);
	}

	private final Statement getStatement(final int resultSetType,
			final int resultSetConcurrency) throws BackendException {
		try {
			return getConnection().createStatement(resultSetType,
					resultSetConcurrency);
		} catch (final SQLException e) {
			throw new BackendException(e);
		}
	}

	private final void closeAll(final Statement stmt) throws BackendException {
		try {
			stmt.close();
		} catch (final SQLException e) {
			throw new BackendException(e);
		}
	}

	private static void closeQuietly(final Statement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (final SQLException ignored) {
			}
		}
	}

	private static void closeQuietly(final ResultSet rs) {
		if (rs != null) {
			try {
				rs.getStatement().close();
			} catch (final SQLException ignored) {
			}
		}
	}

	public final void execute(final String execute) throws BackendException {
		Statement stmt = null;
		try {
			stmt = getSimpleStatement();
			stmt.execute(execute);
			closeAll(stmt);
		} catch (final SQLException e) {
			e.printStackTrace();
			closeQuietly(stmt);
			throw new BackendException(e);
		}
	}

	/**
	 * Executes a SQL statement that returns exactly one row.
	 * 
	 * @throws BackendException
	 *             PRECISELY when nothing to retrieve. If SQL is "select COUNT",
	 *             cast to int, then will return 0 normally
	 */
	public final int executeScalarInt(final String execute)
			throws BackendException {
		ResultSet rs;
		int res;
		try {
			rs = getAdvancedRS(execute);
			// first() needs the scrollable result set from getAdvancedRS. On an empty result it
			// returns false and the following getInt raises SQLException, which surfaces as
			// BackendException.
			rs.first();
			res = rs.getInt(1);
			closeAll(rs);
		} catch (final SQLException e) {
			e.printStackTrace();
			throw new BackendException(e);
		}
		return res;
	}

	public final int executeScalarIntOrNull(final String execute)
			throws BackendException {
		ResultSet rs;
		int res;
		try {
			rs = getAdvancedRS(execute);
			res = 0;
			// Returns 0 both when no row exists and when the column is SQL NULL, so callers cannot
			// tell those apart.
			if (rs.next()) {
				// Returns 0 if there is no row
				res = rs.getInt(1);
			}
			closeAll(rs);
		} catch (final SQLException e) {
			throw new BackendException(e);
		}
		return res;
	}

	public final String executeScalarString(final String execute)
			throws BackendException {
		ResultSet rs = null;
		try {
			rs = getSimpleRS(execute);
			// Assumes at least one row. On an empty result the read fails and surfaces as
			// BackendException.
			rs.next();
			final String res = rs.getString(1);
			closeAll(rs);
			return res;
		} catch (final SQLException e) {
			closeQuietly(rs);
			throw new BackendException(e);
		}
	}

	public final Date executeScalarDate(final String execute)
			throws BackendException {
		ResultSet rs = null;
		try {
			rs = getSimpleRS(execute);
			// getDate drops the time of day, per java.sql.Date.
			rs.next();
			final Date res = rs.getDate(1);
			closeAll(rs);
			return res;
		} catch (final SQLException e) {
			closeQuietly(rs);
			throw new BackendException(e);
		}
	}

	/**
	 * Correctly updates a String which can be null.
	 */
	public final void updateString(final ResultSet rs,
			final String columnName, final String value)
			throws BackendException {
		try {
			// Writes SQL NULL instead of passing null to updateString. The change takes effect
			// only after the caller's updateRow or insertRow.
			if (value == null) {
				rs.updateNull(columnName);
			} else {
				rs.updateString(columnName, value);
			}
		} catch (final SQLException e) {
			throw new BackendException(e);
		}
	}

	/**
	 * Correctly updates a Integer which can be null.
	 */
	public final void updateInteger(final ResultSet rs,
			final String columnName, final Integer value)
			throws BackendException {
		try {
			// Avoids unboxing a null Integer, which would throw NullPointerException.
			if (value == null) {
				rs.updateNull(columnName);
			} else {
				rs.updateInt(columnName, value);
			}
		} catch (final SQLException e) {
			throw new BackendException(e);
		}
	}

	public String getUsername() {
		return DB_USER_NAME;
	}

	public String getSerialID() {
		return SERIAL_ID;
	}
}

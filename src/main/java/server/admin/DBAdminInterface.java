package server.admin;

import backend.exceptions.BackendException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import server.db.tables.Linkevent;
import server.db.tables.Network;
import server.db.tables.Node;
import server.network.server.ServerProperties;

/**
 * Helper class which provides methods to manage the database.
 *
 */

@SuppressWarnings("unused")
public final class DBAdminInterface {
	
	/** database driver name */
	private static String DB_DRIVER_NAME;
	/** user name */
	private static String DB_USER_NAME;
	/** user password */
	private static String DB_USER_PASSWORD;
	/** server url */
	private static String SERVER_URL;
	/** connection */
	private static Connection conn;
	
	/**
	 * Only stores the settings. An already open connection keeps its old ones, because a new
	 * connection is opened only while conn is null.
	 */
	public static void setDBParameters(String DB_DRIVER_NAME,String DB_USER_NAME,String DB_USER_PASSWORD,String SERVER_URL){
    	DBAdminInterface.DB_DRIVER_NAME		 = DB_DRIVER_NAME;
    	DBAdminInterface.DB_USER_NAME		 = DB_USER_NAME;
    	DBAdminInterface.DB_USER_PASSWORD	 = DB_USER_PASSWORD;
    	DBAdminInterface.SERVER_URL		 	 = SERVER_URL;
	}
	
	public static void setDBParameters(String DB_USER_NAME,String DB_USER_PASSWORD) {
		// Targets the database named "mysql": the URL is ServerProperties.DB_URL with "mysql"
		// appended.
		setDBParameters(ServerProperties.DB_DRIVER,DB_USER_NAME,DB_USER_PASSWORD,(ServerProperties.DB_URL+"mysql"));
	}
	
	/**
	 * Returns the connection. If old connection still exists, this connection is returned.
	 * @return Connection
	 * @throws BackendException 
	 */
	public final static Connection getConnection() throws BackendException {
		// One connection is shared by all callers and is never reset here. Once opened, it is
		// returned even if it has since been closed.
		if (conn == null) { // No one connection exists
			openConnection();
		}
		return conn;
	}
	
    /**
     * Sets parameters and returns the connection. If old connection still exists,
     * this connection is returned.
     * @param String - settings
     * @return Connection - The local connection
     * @throws BackendException
     */
    public final static Connection getConnection(String DB_DRIVER_NAME,String DB_USER_NAME,String DB_USER_PASSWORD,String SERVER_URL) throws BackendException {
    	// The given settings are stored and used only when no connection exists yet. Otherwise
    	// they are ignored and the existing connection is returned.
    	if (conn == null) { // No one connection exists
    		openConnection(DB_DRIVER_NAME,DB_USER_NAME,DB_USER_PASSWORD,SERVER_URL);
    	}
    	return conn;
    }
    
    /**
     * Tries to open connection to the database with the stored settings.
     * @throws BackendException
     */
    private final static void openConnection() throws BackendException {
    	try {
    		// The driver class is loaded by name before DriverManager is asked. A missing class or
    		// a null name lands in the outer catch and is wrapped like an SQL error.
    		Class.forName(DB_DRIVER_NAME);
    		try {
    			conn = DriverManager.getConnection(SERVER_URL,DB_USER_NAME,DB_USER_PASSWORD);
    		}
    		catch (SQLException e){
    			throw new BackendException (e);
    		}
    	}
    	catch (Exception e)	{
    		throw new BackendException (e);
    	}
    }
    
    /**
     * Sets the database string settings and creates connection.
     * @param String - driver
     * @param String - user name
     * @param String - user password
     * @param String - server url
     * @throws BackendException
     */
    private final static void openConnection(String driver, String userName, String userPassword, String url) throws BackendException {  	
    	setDBParameters(driver,userName,userPassword,url);
    	openConnection();
    }
    
	private static void reload(){
		// mySQL-Befehl 'reload'
		try{
			Runtime rt = Runtime.getRuntime();
			rt.exec("mysqladmin -u " + DB_USER_NAME + " --password=" + DB_USER_PASSWORD + " reload");
		}
		catch(Exception e) {System.err.println(e.toString());}	
	}
    
    /**
	 * Verifies whether a discourse exists in a database
	 * @param database
	 * @param discourseName
	 * @return boolean
	 * @throws BackendException
	 */
	public static boolean discourseExists(String database,String discourseName) throws BackendException {
		int amount;
		try {
			// discourse name is bound as parameter
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT COUNT(*) FROM "+database+"."+Network.TABLENAME+" WHERE "+Network.NAME+"=?");
			try {
			pstmt.setString(1, discourseName);
			ResultSet rs = pstmt.executeQuery();
			// COUNT(*) always yields exactly one row, so the result of next() needs no check.
			rs.next();
			amount = rs.getInt(1);
			} finally {
			pstmt.close();
			}
		}
		catch (SQLException e) {
			throw new BackendException(e);
		}
		// Any count above zero counts as existing, including duplicate names.
		if (amount > 0) return true;
		return false;
	}
	
	/**
	 * Executes sql command and returns one single integer value as result.
	 *
	 * @param String The SQL query.
	 * @return int The single return value of query.
	 * @throws BackendException
	 */
	public final static int executeScalarInt(String execute) throws BackendException {
		try {
			ResultSet rs = getSimpleRS(execute);
			try {
			// Only column 1 of the first row is read. SQL NULL reads as 0.
			rs.first();
			int res = rs.getInt(1);
			return res;
			} finally {
			// Closes the owning statement, which also closes rs. The value is already copied into
			// res.
			closeAll(rs);
			}
		}
		catch (SQLException e) {
			throw new BackendException(e);
		}		
	}
	

	/**
	 * Executes sql command and returns one single long value as result.
	 *
	 * @param String The SQL query.
	 * @return long The single return value of query.
	 * @throws BackendException
	 */
	public final static long executeScalarLong(String execute) throws BackendException {
		try {
			// Same as executeScalarInt, but read as long for values beyond int range.
			ResultSet rs = getSimpleRS(execute);
			try {
			rs.first();
			long res = rs.getLong(1);
			return res;
			} finally {
			closeAll(rs);
			}
		}
		catch (SQLException e) {
			throw new BackendException(e);
		}		
	}
	
	/**
	 * Executes sql commands.
	 *
	 * @param String[] The SQL queries.
	 * @return void
	 * @throws BackendException
	 */
	public final static void execute(String[] execute) throws BackendException {
		try {
			Statement stmt = getSimpleStatement();
			// Statements run in array order on one Statement. The first failure stops the loop,
			// and those already run are not undone here.
			try {
			for (int i = 0; i < execute.length; i++){
				stmt.execute(execute[i]);
			}
			} finally {
			closeAll(stmt);
			}
		}
		catch (SQLException e) {
			throw new BackendException(e);
		}		
	}
	
	/**
	 * Executes sql command.
	 *
	 * @param String The SQL query.
	 * @return void
	 * @throws BackendException
	 */
	public final static void execute(String execute) throws BackendException {
		try {
			Statement stmt = getSimpleStatement();		
			try {
			stmt.execute(execute);
			} finally {
			closeAll(stmt);
			}
		}
		catch (SQLException e) {
			e.printStackTrace();
			throw new BackendException(e);
		}		
	}
	
	/**
	 * Closes the statement.
	 *
	 * @param Statement The open statement.
	 * @return void
	 * @throws BackendException
	 */
	private final static void closeAll(Statement stmt) throws BackendException {
		try {
			stmt.close();
		}
		catch (SQLException e) {
			throw new BackendException(e);
		}		
	}
	
	/**
	 * Creates and returns a statement with default settings:
	 * ResultSet.TYPE_FORWARD_ONLY
	 * ResultSet.CONCUR_READ_ONLY
	 *
	 * @return Statement 
	 * @throws BackendException
	 */
	private final static Statement getSimpleStatement() throws BackendException {
		return getStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
	}
	
	/**
	 * Creates and returns a statement with given settings.
	 *
	 * @param int
	 * @param int
	 * @return Statement 
	 * @throws BackendException
	 */
	private final static Statement getStatement(int resultSetType, int resultSetConcurrency)
	throws BackendException {
		try {
			return getConnection().createStatement(resultSetType, resultSetConcurrency);
		}
		catch (SQLException e) {
			throw new BackendException(e);
		}		
	}		
	
	/**
	 * Creates and returns a ResultSet with default settings:
	 * ResultSet.TYPE_FORWARD_ONLY
	 * ResultSet.CONCUR_READ_ONLY
	 *
	 * @return ResultSet 
	 * @throws BackendException
	 */
	public final static ResultSet getSimpleRS(String sqlString)
	throws BackendException {
		return getRS(sqlString, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
	}
	/**
	 * Creates and returns a ResultSet with given settings.
	 *
	 * @param int
	 * @param int
	 * @return ResultSet 
	 * @throws BackendException
	 */
	private final static ResultSet getRS(String sqlString, int resultSetType, int resultSetConcurrency) 
	throws BackendException {
		try	{
			Statement stmt = getStatement(resultSetType, resultSetConcurrency);
			// The statement stays open after this returns. The caller owns it and must pass the
			// result set to closeAll(ResultSet) to close both.
			return stmt.executeQuery(sqlString);				
		}
		catch (SQLException e) {
			throw new BackendException(e);
		}		
	}    
    
	/**
	 * Closes the ResultSet.
	 *
	 * @param ResultSet
	 * @return void
	 * @throws BackendException
	 */
	public final static void closeAll(ResultSet rs) throws BackendException {
		try {
			// A result set is closed through its statement, which closes every result set it
			// produced.
			closeAll(rs.getStatement());
		}
		catch (SQLException e) {
			throw new BackendException(e);
		}		
    }
	
	/**
	 * Returns the number of authors
	 * @param networkID
	 * @param db
	 * @return number of authors
	 * @throws BackendException
	 */
	public static int countAuthors(long networkID,String db) throws BackendException{
		// db names the schema the table is read from. Only rows of the given network are counted.
		return executeScalarInt("SELECT COUNT(*) FROM "+db+"."+Node.TABLENAME+" WHERE "+Node.NETWORKID+" = "+networkID);
	}
	
	/**
	 * Returns the number of messages
	 * @param networkID
	 * @param db
	 * @return number of messages
	 * @throws BackendException
	 */
	public static int countMessages(long networkID,String db) throws BackendException{
		return executeScalarInt("SELECT COUNT(*) FROM "+db+"."+Linkevent.TABLENAME+" WHERE "+Linkevent.NETWORKID+" = "+networkID);
	}
	
}

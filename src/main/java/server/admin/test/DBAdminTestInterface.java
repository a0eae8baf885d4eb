package server.admin.test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * A true result from adminExists only means a connection could be opened and closed with these
 * credentials.
 */
public final class DBAdminTestInterface {
	
	/** <b> is returns true, if a User Exists  </b>									**/
	/** @param userName																**/
	/** @param password																**/
	/** @param driver, JDBC driver class												**/
	/** @param url, JDBC connection url												**/
	/** @return true, if user exists in Database otherwise false					**/	
	/**																				**/
	/**********************************************************************************/
	public static boolean adminExists(	String	userName,		
			String	password,
			String	driver,
			String	url) {
		Connection 			con;

		try {
			// Loading the class lets older JDBC drivers register with DriverManager. A missing
			// class ends in the outer catch, is printed and gives false.
			Class.forName(driver);
			try {
				// Prints the user name, driver and URL, but not the password.
				System.out.println(userName+","+driver+","+url);
				con = DriverManager.getConnection(url, userName, password);
				con.close();
				return true;
			} catch (SQLException e) {
				// A failure while connecting or closing is printed and then falls through to
				// false.
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
}// End: DBAdminTestInterface

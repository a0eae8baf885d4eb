/*
 * Holds static database and server settings shared across the process; setDBParameters fills them
 * and builds the MySQL URLs, while DB_DRIVER starts as the embedded Derby driver and nothing here
 * changes it.
 */
package server.network.server;

public final class ServerProperties {
	public static String DB_DRIVER = "org.apache.derby.jdbc.EmbeddedDriver",
			DB_PORT, DB_URL, SERVER_DB_URL, ADMIN, PASSWORD, SERVER_IP, SERVER_PORT;
	
	public static void setDBParameters(String admin, String password, String dbPort, String ip) {
		ADMIN = admin;
		PASSWORD = password;
		DB_PORT = dbPort;
		SERVER_IP = ip;
		// MySQL URL prefix: callers append a database name.
		DB_URL = "jdbc:mysql://" + ip + ":" + dbPort + "/";
		SERVER_DB_URL = DB_URL + "mysql";
	}

	/**
	 * Only this overload sets SERVER_PORT; the four-argument form leaves it as it was.
	 */
	public static void setDBParameters(String admin, String password, String dbPort, String ip, String serverPort) {
		setDBParameters(admin, password, dbPort, ip);
		SERVER_PORT = serverPort;
	}
}

package server.network.server;

public final class ServerProperties {
	/**
	 * Static, shared by the whole process. ServerDBInterface copies DB_DRIVER when an instance is
	 * created.
	 */
	public static String DB_DRIVER = "org.apache.derby.jdbc.EmbeddedDriver",
			DB_PORT, DB_URL, SERVER_DB_URL, ADMIN, PASSWORD, SERVER_IP, SERVER_PORT;
	
	public static void setDBParameters(String admin, String password, String dbPort, String ip) {
		ADMIN = admin;
		PASSWORD = password;
		DB_PORT = dbPort;
		SERVER_IP = ip;
		// Embedded Derby URL prefix without a database name.
		DB_URL = "jdbc:derby:";
		SERVER_DB_URL = DB_URL;
	}
}

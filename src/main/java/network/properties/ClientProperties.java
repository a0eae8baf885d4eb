/*
 * Keeps client login and server settings in static fields, so all code in the process sees one
 * shared set without holding an instance. Each value is null until a setter or one of the
 * setDBParameters overloads assigns it.
 */
package network.properties;

public class ClientProperties {

	private static String USERNAME;

	private static String PASSWORD;

	private static String DATABASE;
	
	private static String SERIAL_ID;

	private static String SERVER_IP;

	private static String SERVER_PORT;

	private static String NAME;

	/**
	 * Creating an instance sets nothing, because all state is static.
	 */
	public ClientProperties() {

	}

	/**
	 * Replaces only username, password and database; serial id, name, server IP and port keep
	 * their previous values.
	 */
	public static void setDBParameters(String username, String pwd, String db) {
		USERNAME = username;
		PASSWORD = pwd;
		DATABASE = db;
	}

	public static void setDBParameters(String username, String pwd, String db, String serialId, String personalName, String serverIP, String serverPort) {
		USERNAME = username;
		PASSWORD = pwd;
		DATABASE = db;
		SERIAL_ID = serialId;
		NAME = personalName;
		SERVER_IP = serverIP;
		SERVER_PORT = serverPort;
	}

	public static String getUsername() {
		return USERNAME;
	}

	public static String getPassword() {
		return PASSWORD;
	}

	public static String getDatabase() {
		return DATABASE;
	}

	public static void setSerialID(String serialID) {
		SERIAL_ID = serialID;
	}

	public static String getSerialID() {
		return SERIAL_ID;
	}

	public static String getName() {
		return NAME;
	}

	public static void setName(String personalName) {
		NAME = personalName;
	}
	
	/**
	 * Server IP and port are assigned only by the seven-argument setDBParameters, so they stay
	 * null if only the shorter overload has run.
	 */
	public static String getServerIP() {
		return SERVER_IP;
	}

	public static String getServerPort() {
		return SERVER_PORT;
	}
}

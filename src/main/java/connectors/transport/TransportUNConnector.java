/*
 * Stores a database path and login for this connector kind, and passes the UN Connector constant
 * to the base class as its type id.
 */
package connectors.transport;

import connectors.Connector;

import java.util.Properties;

public class TransportUNConnector extends TransportConnector {

	private boolean savePassword;

	private String user;

	private String password;

	private String pathToUnDB;

	/**
	 * The dbPath argument comes before user and password and is stored as pathToUnDB.
	 */
	public TransportUNConnector(boolean overwrite, Properties props, String discourseName, String dbPath, String user, String password) {
		super(overwrite, props, discourseName, Connector.CONNECTOR_UN);
		this.pathToUnDB = dbPath;
		this.user = user;
		this.password = password;
	}

	
	public boolean getSavePassword() {
		return this.savePassword;
	}

	public String getUser() {
		return this.user;
	}

	public String getPassword() {
		return this.password;
	}

	public String getPathToUnDB() {
		return this.pathToUnDB;
	}
}

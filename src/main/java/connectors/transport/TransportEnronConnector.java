/*
 * Carries the database connection settings for this connector kind: url, database name, port, user
 * and password. It hands the shared settings to TransportConnector together with its own Connector
 * constant.
 */
package connectors.transport;

import connectors.Connector;

import java.util.Properties;

public class TransportEnronConnector extends TransportConnector {
	
	private String url;

	private String dbName;

	private String port;
	
	private String user;
	
	private String password;

	private int amount;

	private boolean authenticationRequired;

	private boolean savePassword;
	
	public TransportEnronConnector(boolean overwrite, Properties props, String name, String url, String db, String port, String user, String password) {
		// The superclass call must come first and supplies the fixed type id, so callers cannot
		// pass a different one.
		super(overwrite, props, name, Connector.CONNECTOR_ENRON);
		this.url = url;
		this.dbName = db;
		this.port = port;
		this.user = user;
		this.password = password;
		
	}
	

	public String getUrl() {
		return this.url;
	}

	public String getPort() {
		return this.port;
	}

	/**
	 * Returns the db argument that was given to the constructor.
	 */
	public String getDbNAme() {
		return this.dbName;
	}

	public int getAmount() {
		return this.amount;
	}

	public boolean getAuthenticationRequired() {
		return this.authenticationRequired;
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
}

/*
 * Holds the settings for reading a newsgroup from a news server: server, newsgroup, login, amount
 * and the authentication and password-saving flags. The constructor sets all of them and passes
 * the NNTP Connector constant to the base class as the type id.
 */
package connectors.transport;

import connectors.Connector;

import java.util.Properties;

public class TransportNntpConnector extends TransportConnector {

	private String server;

	private String user;
	
	private String password;

	private String newsgroup;

	private long amount;

	private boolean authenticationRequired;

	private boolean savePassword;

	/**
	 * The server, user, password and newsgroup arguments are all Strings, so the compiler will not
	 * catch swapped arguments; keep callers in this exact order.
	 */
	public TransportNntpConnector(boolean overwrite, Properties props, String name, String server, String user, String password, String newsgroup, long amount, boolean authenticationRequired, boolean savePassword) {
		super(overwrite, props, name, Connector.CONNECTOR_NNTP);
		this.server = server;
		this.user = user;
		this.password = password;
		this.newsgroup = newsgroup;
		this.amount = amount;
		this.authenticationRequired = authenticationRequired;
		this.savePassword = savePassword;
	}

	public String getServer() {
		return server;
	}

	public long getAmount() {
		return amount;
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

	public String getNewsgroup() {
		return newsgroup;
	}
}

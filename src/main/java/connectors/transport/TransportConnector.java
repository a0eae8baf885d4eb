/*
 * Holds settings every transport connector shares: the target discourse name, whether an existing
 * discourse is overwritten, a Properties set, and a type id that subclasses fix by passing their
 * own Connector constant through the constructor.
 */
package connectors.transport;

import backend.CommetrixObject;

import java.util.Properties;

public class TransportConnector extends CommetrixObject {
	
	private Properties connectorProperties;

	protected boolean overwriteOldDiscourse;

	protected String discourseName;
	
	/**
	 * Public and final, so callers can read which connector kind an instance is, and it cannot
	 * change after construction.
	 */
	public final int ELEMENT_TYPE_ID;

	public TransportConnector(boolean overwriteOldDiscourse,
			Properties connectorProperties, String discourseName, int connectorId) {
		this.overwriteOldDiscourse = overwriteOldDiscourse;
		this.connectorProperties = connectorProperties;
		this.discourseName = discourseName;
		this.ELEMENT_TYPE_ID = connectorId;
	}

	public String getDiscourseName() {
		return this.discourseName;
	}

	public boolean getOverwriteOldDiscourse() {
		return this.overwriteOldDiscourse;
	}

	public Properties getConnectorProperties() {
		return this.connectorProperties;
	}

}

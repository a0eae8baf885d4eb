/*
 * Wraps one import request built from exactly one of three connector kinds. Each constructor
 * records its own private connector code, keeps the connector in a matching field and copies the
 * connector's discourse name, so the other two connector fields stay null. The connector message
 * and the remaining-message count stay empty until their setters run.
 */
package network.transport;

import connectors.transport.TransportEnronConnector;
import connectors.transport.TransportNntpConnector;
import connectors.transport.TransportUNConnector;

public class ImportTransportObject extends TransportObject {

	/**
	 * These codes are private, so callers of getConnType compare against connectors.Connector's
	 * CONNECTOR_ constants (same values). They are separate from the TYPE_ codes in TransportObject.
	 */
	private static final int CONNECTOR_NNTP = 10;
	private static final int CONNECTOR_UN = 50;
	private static final int CONNECTOR_ENRON = 60;

	/**
	 * Set once by the constructor to 10, 50 or 60. Read it before calling a connector getter,
	 * since only the matching getter returns a non-null connector.
	 */
	private int conn_type;
	private String discourseName;

	// import data
	private TransportNntpConnector nntp;
	private TransportUNConnector un;
	private TransportEnronConnector enron;

	private String message;
	private long amountOfMessagesLeft;

	public ImportTransportObject(TransportNntpConnector conn) {
		super(TYPE_IMPORT_DISCOURSE);
		this.conn_type = CONNECTOR_NNTP;
		this.nntp = conn;
		this.discourseName = conn.getDiscourseName();

	}

	public ImportTransportObject(TransportUNConnector conn) {
		super(TYPE_IMPORT_DISCOURSE);
		this.conn_type = CONNECTOR_UN;
		this.un = conn;
		this.discourseName = conn.getDiscourseName();
	}

	public ImportTransportObject(TransportEnronConnector conn) {
		super(TYPE_IMPORT_DISCOURSE);
		this.conn_type = CONNECTOR_ENRON;
		this.enron = conn;
		this.discourseName = conn.getDiscourseName();
	}

	public int getConnType() {
		return conn_type;
	}

	/**
	 * Returns the same discourse name as getDiscourseName, copied from the connector at
	 * construction.
	 */
	public String getConnectorName() {
		return discourseName;
	}

	public TransportNntpConnector getTransportNntpConnector() {
		return nntp;
	}

	public TransportUNConnector getTransportUNConnector() {
		return un;
	}

	public TransportEnronConnector getTransportEnronConnector() {
		return enron;
	}

	public String getDiscourseName() {
		return discourseName;
	}

	public void setConnectorMessage(String message) {
		this.message = message;
	}

	public String getConnectorMessage() {
		return this.message;
	}

	/**
	 * Defaults to 0 until set, and is separate from the messagesLeft field inherited from
	 * TransportObject.
	 */
	public void setAmountOfMessagesLeft(long amount) {
		this.amountOfMessagesLeft = amount;
	}

	public long getAmountOfMessagesLeft() {
		return this.amountOfMessagesLeft;
	}

}

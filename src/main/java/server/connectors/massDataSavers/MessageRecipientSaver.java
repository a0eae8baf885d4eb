/*
 * Queues one tab-separated line per message recipient, holding the message ID, the recipient node
 * ID and the discourse ID, for the link event recipient table.
 */
package server.connectors.massDataSavers;

import backend.exceptions.BackendException;

import server.db.tables.LinkeventRecipient;

public class MessageRecipientSaver extends FastMassDataSaver{
	private static final String filename = "ConnectorMessageRecipientSaver.tmp";

	public MessageRecipientSaver() throws BackendException {
		super(filename);
	}

	public void addRecipient(int messageID, int recipientID, long discourseID) throws BackendException {
		// Keep this field order matched to columnList, where the discourse ID fills the network ID
		// column.
		addLine(toField(messageID) + "\t" + toField(recipientID) + "\t" + toField(discourseID));
	}

	@Override
	protected String columnList() {
		return LinkeventRecipient.LINKEVENTID + ", " + LinkeventRecipient.RECIPIENTNODEID + ", "
				+ LinkeventRecipient.NETWORKID;
	}

	@Override
	protected String tableName() {
		return LinkeventRecipient.TABLENAME;
	}
}

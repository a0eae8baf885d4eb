/*
 * Queues one tab-separated line per message-to-parent link, holding the message ID, the parent
 * message ID and the discourse ID, for the link event parent table.
 */
package server.connectors.massDataSavers;

import backend.exceptions.BackendException;

import server.db.tables.LinkeventParent;

public class MessageParentSaver extends FastMassDataSaver {
	private static final String filename = "ConnectorMessageParentSaver.tmp";

	public MessageParentSaver() throws BackendException {
		super(filename);
	}

	public void addMessageParent(int messageID, int parentMessageID, long discourseID) throws BackendException {
		// The field order must stay in step with columnList: link event ID, then parent link event
		// ID, then network ID, which receives the discourse ID.
		addLine(toField(messageID) + "\t" + toField(parentMessageID) + "\t" + toField(discourseID));
	}

	@Override
	protected String columnList() {
		return LinkeventParent.LINKEVENTID + ", " + LinkeventParent.PARENTLINKEVENTID + ","
				+ LinkeventParent.NETWORKID;
	}

	@Override
	protected String tableName() {
		return LinkeventParent.TABLENAME;
	}
}

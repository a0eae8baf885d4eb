/*
 * Queues message rows for the link event table as tab-separated lines and numbers new messages
 * itself. The constructor reads the table's highest link event ID once. insertMessage then raises
 * that in-memory counter and hands the new ID to updateMessage, which builds the line.
 */
package server.connectors.massDataSavers;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import server.db.tables.Linkevent;
import server.network.server.ServerDBInterface;

public class MessageSaver extends FastMassDataSaver {
	private static final String filename = "ConnectorMessageSaver.tmp";
	private long maxMessageID;
	private ServerDBInterface dbInterface;

	public MessageSaver(ServerDBInterface dbInterface) throws BackendException {
		super(filename);
		this.dbInterface = dbInterface;
		ResultSet rs = dbInterface.getSimpleRS("SELECT MAX(" + Linkevent.LINKEVENTID + ") FROM " + Linkevent.TABLENAME);
		try {
			// On an empty table MAX still returns one row holding SQL NULL, which getInt reads as
			// 0, so the first inserted message gets ID 1. The else branch applies only when no row
			// comes back at all.
			if (rs.next())
				maxMessageID = rs.getInt(1);
			else
				maxMessageID = 1;
		} catch (SQLException e) {
			throw new BackendException(e);
		} finally {
			dbInterface.closeAll(rs);
		}
	}

	public long insertMessage(long discourseID, Date msgDate, String subject, String bodyText, String detail1,
			String detail2, String detail3, String detail4, String detail5) throws BackendException {
		// The counter is raised before writing, so the returned ID is the one on the queued line;
		// a stored maximum of 41 gives 42.
		maxMessageID++;
		updateMessage(maxMessageID, discourseID, msgDate, subject, bodyText, detail1, detail2, detail3, detail4,
				detail5);
		return maxMessageID;
	}

	public void updateMessage(long messageID, long discourseID, Date msgDate, String subject, String bodyText,
			String detail1, String detail2, String detail3, String detail4, String detail5) throws BackendException {
		// Uses the caller's ID rather than drawing a new one, and passes the date through sqlDate
		// before toField.
		addLine(toField(messageID) + "\t" + toField(discourseID) + "\t"
				+ toField(dbInterface.sqlDate(msgDate)) + "\t" + toField(subject) + "\t" + toField(bodyText) + "\t"
				+ toField(detail1) + "\t" + toField(detail2) + "\t" + toField(detail3) + "\t" + toField(detail4) + "\t"
				+ toField(detail5));
	}

	@Override
	protected String columnList() {
		return Linkevent.LINKEVENTID + ", " + Linkevent.NETWORKID + ", " + Linkevent.LINKEVENTDATE + ", "
				+ Linkevent.SUBJECT + ", " + Linkevent.CONTENT + ", " + Linkevent.DETAIL1 + ", " + Linkevent.DETAIL2
				+ ", " + Linkevent.DETAIL3 + ", " + Linkevent.DETAIL4 + ", " + Linkevent.DETAIL5;
	}

	@Override
	protected String tableName() {
		return Linkevent.TABLENAME;
	}

}

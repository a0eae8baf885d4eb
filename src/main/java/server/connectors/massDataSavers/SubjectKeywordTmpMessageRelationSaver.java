/*
 * Does the same job as the permanent keyword relation saver but writes to the temporary subject
 * keyword table. It reads that table's highest ID once, and insertRelation then hands out the
 * following IDs. Every line carries the discourse ID supplied at construction.
 */
package server.connectors.massDataSavers;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;

import server.db.tables.tmp.SubjectKeywordTmp;
import server.network.server.ServerDBInterface;

public class SubjectKeywordTmpMessageRelationSaver extends FastMassDataSaver {

	private long maxRelationID;
	private long discourseID;

	public SubjectKeywordTmpMessageRelationSaver(String filename, ServerDBInterface dbInterface, long discourseID)
			throws BackendException {
		super(filename);
		ResultSet rs = dbInterface.getSimpleRS("SELECT MAX(" + SubjectKeywordTmp.ID + ") FROM " + tableName());
		try {
			this.discourseID = discourseID;
			// A NULL maximum from an empty table reads as 0 here, so numbering starts at 1; the
			// value 1 is used only when no row is returned.
			if (rs.next())
				maxRelationID = rs.getInt(1);
			else
				maxRelationID = 1;
		} catch (SQLException e) {
			throw new BackendException(e);
		} finally {
			dbInterface.closeAll(rs);
		}
	}

	public long insertRelation(int messageID, long keywordID, double frequency) throws BackendException {
		maxRelationID++;
		updateRelation(maxRelationID, messageID, keywordID, frequency);
		return maxRelationID;
	}

	public void updateRelation(long relationID, int messageID, long keywordID, double frequency) throws BackendException {
		// updateRelation writes the caller's ID unchanged. The fields must keep the order listed
		// in columnList.
		addLine(toField(relationID) + "\t" + toField(messageID) + "\t" + toField(keywordID) + "\t"
				+ toField(frequency) + "\t" + toField(discourseID));
	}

	@Override
	protected String columnList() {
		return SubjectKeywordTmp.ID + ", " + SubjectKeywordTmp.LINKEVENTID + ", " + SubjectKeywordTmp.KEYWORDID + ", "
				+ SubjectKeywordTmp.FREQUENCY + ", " + SubjectKeywordTmp.NETWORKID;
	}

	@Override
	protected String tableName() {
		return SubjectKeywordTmp.TABLENAME;
	}

}

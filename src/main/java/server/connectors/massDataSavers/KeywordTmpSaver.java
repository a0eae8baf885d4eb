/*
 * Buffers keyword rows (ID, text, and discourse ID in the network column) in a file named by the
 * caller, for the temporary keyword table, numbering new keywords locally.
 */
package server.connectors.massDataSavers;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;

import server.db.tables.tmp.KeywordTmp;
import server.network.server.ServerDBInterface;

public class KeywordTmpSaver extends FastMassDataSaver
{
	private long maxKeywordID;
	private long discourseID;
	
	public KeywordTmpSaver(String filename, ServerDBInterface dbInterface, long discourseID) throws BackendException
	{
		super(filename);
		// The starting maximum comes from the table named keyword, not from the temporary table
		// loaded by saveData, so new IDs follow the keyword table's highest ID.
		ResultSet rs = dbInterface.getSimpleRS("SELECT MAX(" + KeywordTmp.KEYWORDID + ") FROM keyword");
		
		try
		{
			this.discourseID = discourseID;
			
			if (rs.next())
			{
				maxKeywordID = rs.getInt(1);
			}
			else
			{
				maxKeywordID = 1;
			}
		}
		catch (SQLException e)
		{
			throw new BackendException(e);
		}
		finally
		{
			dbInterface.closeAll(rs);
		}
	}
	
	/**
	 * The counter rises before the write: with a maximum of 6, the row gets ID 7 and 7 is
	 * returned.
	 */
	public long insertKeyword(String keyword) throws BackendException
	{
		maxKeywordID = maxKeywordID + 1;
		updateKeyword(maxKeywordID, keyword);
		return maxKeywordID;
	}
	
	/**
	 * The text is escaped and quoted by toField, and a null keyword becomes SQL NULL.
	 */
	public void updateKeyword(long keywordID, String keyword) throws BackendException
	{
		addLine( 	toField(keywordID) + 
					fieldDivider + 
					toField(keyword) +
					fieldDivider +
					toField(discourseID)
			);
	}

	protected String columnList()
	{
		return(	KeywordTmp.KEYWORDID + "," + KeywordTmp.KEYWORD + ", " + KeywordTmp.NETWORKID
			);
	}
	
	protected String tableName()
	{
		return "" + KeywordTmp.TABLENAME;
	}
}

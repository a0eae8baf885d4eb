/*
 * Buffers keyword rows (ID, text, and discourse ID in the network column) in a file named by the
 * caller, for the keyword table, and numbers new keywords on from the maximum ID read at
 * construction.
 */
package server.connectors.massDataSavers;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;

import server.db.tables.Keyword;
import server.network.server.ServerDBInterface;

public class KeywordSaver extends FastMassDataSaver
{
	private long maxKeywordID;
	private long discourseID;
	
	public KeywordSaver(String filename, ServerDBInterface dbInterface, long discourseID) throws BackendException
	{
		super(filename);
		// An empty table gives MAX as NULL, which getInt reads as 0, so the first keyword then
		// gets ID 1.
		ResultSet rs = dbInterface.getSimpleRS("SELECT MAX(" + Keyword.KEYWORDID + ") FROM keyword");
		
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
	 * No check for existing text is made: inserting the same word twice after a maximum of 6 gives
	 * IDs 7 and 8.
	 */
	public long insertKeyword(String keyword) throws BackendException
	{
		maxKeywordID = maxKeywordID + 1;
		updateKeyword(maxKeywordID, keyword);
		return maxKeywordID;
	}
	
	/**
	 * The keyword text is escaped and quoted by toField, and a null keyword is written as SQL
	 * NULL.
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
		return(	Keyword.KEYWORDID + "," + Keyword.KEYWORD + ", " + Keyword.NETWORKID
			);
	}
	
	protected String tableName()
	{
		return "" + Keyword.TABLENAME;
	}
}

/*
 * Buffers message-to-keyword relation rows, each with a frequency, in a file named by the caller,
 * for the content keyword table. New relation IDs continue from the maximum ID read in the
 * constructor, and every row carries the discourse ID given there.
 */
package server.connectors.massDataSavers;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;

import server.db.tables.ContentKeyword;
import server.network.server.ServerDBInterface;

public class ContentKeywordMessageRelationSaver extends FastMassDataSaver
{	
	private long maxRelationID;
	private long discourseID;
	
	public ContentKeywordMessageRelationSaver(String filename, ServerDBInterface dbInterface, long discourseID) throws BackendException
	{
		super(filename);
		
		// An empty table gives MAX as NULL, which getInt turns into 0, so numbering then starts at
		// 1.
		ResultSet rs = dbInterface.getSimpleRS("SELECT MAX(" + ContentKeyword.ID + ") FROM " + tableName());
		
		try
		{
			this.discourseID = discourseID;
			
			if (rs.next())
			{
				maxRelationID = rs.getInt(1);
			}
			else
			{
				maxRelationID = 1;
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
	 * The counter rises before the write: with a maximum of 10, the row gets ID 11 and 11 is
	 * returned.
	 */
	public long insertRelation(int messageID, long keywordID, double frequency) throws BackendException
	{
		maxRelationID = maxRelationID + 1;
		updateRelation(maxRelationID, messageID, keywordID, frequency);
		return maxRelationID;
	}	
	
	/**
	 * Order must match columnList: ID, message as link event ID, keyword, frequency in Double's
	 * string form, then discourse as network ID.
	 */
	public void updateRelation(long relationID, int messageID, long keywordID, double frequency) throws BackendException
	{	
		addLine(	toField(relationID) + 
					fieldDivider +
					toField(messageID) + 
					fieldDivider +
					toField(keywordID) +
					fieldDivider +
					toField(frequency) +
					fieldDivider +
					toField(discourseID)
			);
	}
	
	protected String columnList()
	{
		return( 
				ContentKeyword.ID + ", " +
				ContentKeyword.LINKEVENTID + ", " +
				ContentKeyword.KEYWORDID + ", " +
				ContentKeyword.FREQUENCY + ", " +
				ContentKeyword.NETWORKID
				);
	}
	
	protected String tableName()
	{
		return ContentKeyword.TABLENAME;
	}
}

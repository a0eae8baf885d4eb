/*
 * Buffers author rows for the node table in a temporary file and gives new authors IDs without
 * asking the database again. The constructor reads the current maximum node ID once, each
 * insertAuthor raises that counter and writes a line, and nothing reaches the table until saveData
 * loads the file.
 */
package server.connectors.massDataSavers;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;

import server.db.tables.Node;
import server.network.server.ServerDBInterface;

public class AuthorSaver extends FastMassDataSaver
{
	/**
	 * Every instance uses this same name, so constructing another one deletes and recreates the
	 * file.
	 */
	private static final String filename = "ConnectorAuthorSaver.tmp";
	
	private long maxAuthorID;
	
	public AuthorSaver(ServerDBInterface dbInterface) throws BackendException
	{
		super(filename);
		
		// MAX over an empty table yields one row holding SQL NULL, which getInt reads as 0, so the
		// first inserted ID is then 1.
		ResultSet rs = dbInterface.getSimpleRS("SELECT MAX(" + Node.NODEID + ") FROM " + Node.TABLENAME);
		
		try
		{
			if (rs.next())
			{
				maxAuthorID = rs.getInt(1);
			}
			else
			{
				maxAuthorID = 1;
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
	
	public long insertAuthor(int discourseID, Long aliasID, String detail1, String detail2, String detail3, String detail4, String detail5) throws BackendException
	{
		// The counter rises before the write so the ID is new: with a maximum of 41, the row is
		// written with ID 42 and 42 is returned.
		maxAuthorID = maxAuthorID + 1;
		updateAuthor(maxAuthorID, discourseID, aliasID, detail1, detail2, detail3, detail4, detail5);
		
		return maxAuthorID;
	}
	
	/**
	 * Field order must match columnList, with discourseID filling the network ID column; a null
	 * aliasID or detail is written as unquoted NULL.
	 */
	public void updateAuthor(long authorID, int discourseID, Long aliasID, String detail1, String detail2, String detail3, String detail4, String detail5) throws BackendException
	{
		addLine( 	toField(authorID) + 
					fieldDivider + 
					toField(discourseID) + 
					fieldDivider + 
					toField(aliasID) + 
					fieldDivider + 
					toField(detail1) + 
					fieldDivider +
					toField(detail2) + 
					fieldDivider +
					toField(detail3) + 
					fieldDivider +
					toField(detail4) + 
					fieldDivider +
					toField(detail5)
			);
	}
	
	protected String columnList()
	{
		return (	Node.NODEID + ", " +
					Node.NETWORKID + ", " +
					Node.ALIASID + ", " +
					Node.DETAIL1 + ", " +
					Node.DETAIL2 + ", " +
					Node.DETAIL3 + ", " +
					Node.DETAIL4 + ", " +
					Node.DETAIL5 
				);
	}
	
	protected String tableName()
	{
		return Node.TABLENAME;
	}
}

/*
 * Buffers message-to-sender rows for the link event sender table in a fixed-name file; it assigns
 * no IDs and touches the database only in saveData.
 */
package server.connectors.massDataSavers;

import backend.exceptions.BackendException;

import server.db.tables.LinkeventSender;

public class MessageAuthorSaver extends FastMassDataSaver
{	
	private static final String filename = "ConnectorMessageAuthorSaver.tmp";
	
	public MessageAuthorSaver() throws BackendException
	{
		super(filename);
	}
	
	/**
	 * discourseID is written to the network ID column.
	 */
	public void addMessageAuthor(int messageID, int authorID, long discourseID) throws BackendException
	{
		addLine( 	toField(messageID) + 
					fieldDivider + 
					toField(authorID) +
					fieldDivider +
					toField(discourseID)
			);
	}
	
	protected String columnList()
	{
		return(	LinkeventSender.LINKEVENTID + ","  + LinkeventSender.SENDERNODEID + ", " + LinkeventSender.NETWORKID
			);
	}
	
	protected String tableName()
	{
		return "" + LinkeventSender.TABLENAME;
	}
}

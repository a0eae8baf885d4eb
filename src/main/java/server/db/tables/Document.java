/*
 * Table and column names for document content stored per linkevent and network.
 */
package server.db.tables;

public class Document {
	public static String TABLENAME = "document";
	public static String NETWORKID = "networkID";
	public static String LINKEVENTID = "linkeventID";
	public static String CONTENT = "Content";
}

/*
 * Table and column names linking a linkevent to a recipient node within a network.
 */
package server.db.tables;

public class LinkeventRecipient {
	public static String TABLENAME = "linkeventrecipient";
	public static String NETWORKID = "networkID";
	public static String LINKEVENTID = "linkeventid";
	public static String RECIPIENTNODEID = "recipientnodeid";
}

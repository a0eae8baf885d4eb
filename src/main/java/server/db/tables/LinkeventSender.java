/*
 * Table and column names linking a linkevent to a sender node within a network.
 */
package server.db.tables;

public class LinkeventSender {
	public static String TABLENAME = "linkeventsender";
	public static String NETWORKID = "networkID";
	public static String LINKEVENTID = "linkeventid";
	public static String SENDERNODEID = "sendernodeid";
}

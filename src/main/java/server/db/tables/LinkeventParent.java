/*
 * Table and column names linking a linkevent to its parent linkevent within a network.
 */
package server.db.tables;

public class LinkeventParent {
	public static String TABLENAME = "linkeventparent";
	public static String NETWORKID = "networkID";
	public static String LINKEVENTID = "linkeventid";
	public static String PARENTLINKEVENTID = "parentlinkeventid";
}

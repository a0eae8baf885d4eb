/*
 * Column names for a temporary table pairing a link event with its parent link event, per network.
 */
package server.db.tables.tmp;

public class LinkeventParentTmp {
	
	public static String TABLENAME = "linkeventparent_tmp";

	public static String NETWORKID = "networkID";

	public static String LINKEVENTID = "linkeventid";

	public static String PARENTLINKEVENTID = "parentlinkeventid";

}

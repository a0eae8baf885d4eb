/*
 * Temporary table linking each link event to its recipient nodes.
 */
package server.db.tables.tmp;

public class LinkeventRecipientTmp {

	public static String TABLENAME = "linkeventrecipient_tmp";

	public static String NETWORKID = "networkID";

	public static String LINKEVENTID = "linkeventid";

	public static String RECIPIENTNODEID = "recipientnodeid";
	
	/**
	 * No primary key is declared, so the same event and recipient pair can be stored more than
	 * once; every column defaults to 0.
	 */
	public static String CREATE = "CREATE TABLE " + TABLENAME + " ("
	 			+ LINKEVENTID+ " bigint NOT NULL DEFAULT 0,"
	 			+ RECIPIENTNODEID+ " bigint NOT NULL DEFAULT 0,"
	 			+ NETWORKID+ " bigint NOT NULL DEFAULT 0)";

}

/*
 * Names a table that pairs link events with sender node IDs within a network.
 */
package server.db.tables.tmp;

public class LinkeventSenderTmp {

	public static String TABLENAME = "linkeventsender_tmp";
	public static String NETWORKID = "networkID";
	public static String LINKEVENTID = "linkeventid";
	public static String SENDERNODEID = "sendernodeid";

	/**
	 * The composite primary key rejects a second row with the same linkeventid and sendernodeid,
	 * so each event lists a given sender at most once.
	 */
	public static String CREATE = 
			"CREATE TABLE "+TABLENAME+" ("+
			LINKEVENTID+" bigint(20) NOT NULL DEFAULT '0',"+
			SENDERNODEID+" bigint(20) NOT NULL DEFAULT '0',"+
			NETWORKID+" bigint(20) NOT NULL DEFAULT '0',"+
			"PRIMARY KEY ("+LINKEVENTID+"," +SENDERNODEID+"),"+
			"KEY "+NETWORKID+" ("+NETWORKID+")"+
			")";


}

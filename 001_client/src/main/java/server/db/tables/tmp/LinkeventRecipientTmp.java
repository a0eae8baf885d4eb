/*
 * Names a table that pairs link events with recipient node IDs within a network.
 */
package server.db.tables.tmp;

public class LinkeventRecipientTmp {

	public static String TABLENAME = "linkeventrecipient_tmp";
	public static String NETWORKID = "networkID";
	public static String LINKEVENTID = "linkeventid";
	public static String RECIPIENTNODEID = "recipientnodeid";
	
	/**
	 * With no primary key, duplicate event-recipient rows are accepted. Only networkID is indexed,
	 * and all three columns default to 0.
	 */
	public static String CREATE =  
				"CREATE TABLE "+TABLENAME+" ("+
			    LINKEVENTID+" bigint(20) NOT NULL DEFAULT '0'," +
			    RECIPIENTNODEID+" bigint(20) NOT NULL DEFAULT '0',"+
			    NETWORKID+" bigint(20) NOT NULL DEFAULT '0',"+
			    "KEY "+NETWORKID+" ("+NETWORKID+")"+
				")";
}

/*
 * Temporary table linking each link event to its sender nodes.
 */
package server.db.tables.tmp;

public class LinkeventSenderTmp {

	public static String TABLENAME = "linkeventsender_tmp";

	public static String NETWORKID = "networkID";

	public static String LINKEVENTID = "linkeventid";

	public static String SENDERNODEID = "sendernodeid";
	
	/**
	 * The composite key on linkeventid and sendernodeid lets an event have several senders, but
	 * each sender only once per event.
	 */
	public static String CREATE = "CREATE TABLE " + TABLENAME + " ("
	 			+ LINKEVENTID+ " bigint NOT NULL DEFAULT 0,"
	 			+ SENDERNODEID+ " bigint NOT NULL DEFAULT 0,"
	 			+ NETWORKID+ " bigint NOT NULL DEFAULT 0,"
				+ "PRIMARY KEY (" + LINKEVENTID +"," + SENDERNODEID+ ")" + ")";

}

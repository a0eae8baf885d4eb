/*
 * Temporary table recording which node took part in which link event, tagged with a type of at
 * most 10 characters.
 */
package server.db.tables.tmp;

public class NodeActivityView {

	public static String TABLENAME = "nodeactivityview";

	public static String NETWORKID = "networkID";

	public static String NODEID = "nodeID";

	public static String LINKEVENTID = "linkeventID";

	public static String TYPE = "type";

	/**
	 * No key is declared, so one node can appear in many rows, for example once per event and
	 * type.
	 */
	public static String CREATE = "CREATE TABLE " + TABLENAME + " ("
			+ NODEID + " BIGINT NOT NULL,"
			+ LINKEVENTID + " BIGINT NOT NULL,"
			+ NETWORKID + " BIGINT NOT NULL,"
			+ TYPE + " varchar(10) DEFAULT NULL"
			+ ")";

}

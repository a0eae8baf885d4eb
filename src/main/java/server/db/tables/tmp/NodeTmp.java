/*
 * Temporary node table keyed by nodeID, with an optional aliasID and five free-text detail
 * columns, each scoped by networkID.
 */
package server.db.tables.tmp;

public class NodeTmp {

	public static String TABLENAME = "node_tmp";

	public static String NETWORKID = "networkID";

	public static String NODEID = "nodeID";

	public static String ALIASID = "aliasID";

	public static String DETAIL1 = "detail1";

	public static String DETAIL2 = "detail2";

	public static String DETAIL3 = "detail3";

	public static String DETAIL4 = "detail4";

	public static String DETAIL5 = "detail5";

	/**
	 * Only detail1 is NOT NULL, and it falls back to the string '0' when omitted; aliasID and
	 * detail2 to detail5 default to NULL. Because nodeID is the primary key, inserting the same
	 * node ID twice is rejected by the database.
	 */
	public static String CREATE = "CREATE TABLE " + TABLENAME + " ("
			+ NODEID + " BIGINT NOT NULL,"
			+ NETWORKID + " BIGINT NOT NULL,"
			+ ALIASID + " BIGINT DEFAULT NULL,"
			+ DETAIL1 + " varchar(255) NOT NULL DEFAULT '0',"
			+ DETAIL2 + " varchar(255) DEFAULT NULL,"
			+ DETAIL3 + " varchar(255) DEFAULT NULL,"
			+ DETAIL4 + " varchar(255) DEFAULT NULL,"
			+ DETAIL5 + " varchar(255) DEFAULT NULL,"
			+ "PRIMARY KEY (" + NODEID + ")" + ")";

}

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
	 * IF NOT EXISTS keeps an existing table and its rows. detail1 is required and defaults to the
	 * string '0', while the other details and aliasID may be NULL.
	 */
	public static String CREATE = "CREATE TABLE IF NOT EXISTS "+TABLENAME+" ("+
			NODEID+" BIGINT(20) unsigned NOT NULL AUTO_INCREMENT,"+
			NETWORKID+" BIGINT(20) unsigned NOT NULL,"+
			ALIASID+" BIGINT(20) unsigned DEFAULT NULL,"+
			DETAIL1+" varchar(255) NOT NULL DEFAULT '0',"+
			DETAIL2+" varchar(255) DEFAULT NULL,"+
			DETAIL3+" varchar(255) DEFAULT NULL,"+
			DETAIL4+" varchar(255) DEFAULT NULL,"+
			DETAIL5+" varchar(255) DEFAULT NULL,"+
			"PRIMARY KEY ("+NODEID+")"+
			")";

	
}

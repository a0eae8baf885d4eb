/*
 * Describes a table that records a type label of up to ten characters for a node's part in a link
 * event within a network.
 */
package server.db.tables.tmp;

public class NodeActivityView {
	
	
	public static String TABLENAME = "nodeactivityview";
	
	public static String NETWORKID = "networkID";
	public static String NODEID = "nodeID";
	public static String LINKEVENTID = "linkeventID";
	public static String TYPE = "type";
	
	/**
	 * IF NOT EXISTS makes this safe to repeat. With no key or index, duplicate rows are allowed
	 * and every lookup scans the table.
	 */
	public static String CREATE = "CREATE TABLE IF NOT EXISTS "+TABLENAME+" ("+
			NODEID+" BIGINT(20) unsigned NOT NULL,"+
			LINKEVENTID+" BIGINT(20) unsigned NOT NULL,"+
			NETWORKID+" BIGINT(20) unsigned NOT NULL,"+
			TYPE+" varchar(10) DEFAULT NULL"+
			
			")";
	
	

}

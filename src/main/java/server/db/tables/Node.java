/*
 * Table and column names for nodes within a network, each with a node id, an alias id and five
 * generic detail columns.
 */
package server.db.tables;

public class Node {
	public static String TABLENAME = "node";
	public static String NETWORKID = "networkID";
	public static String NODEID = "nodeID";
	public static String ALIASID = "aliasID";
	public static String DETAIL1 = "detail1";
	public static String DETAIL2 = "detail2";
	public static String DETAIL3 = "detail3";
	public static String DETAIL4 = "detail4";
	public static String DETAIL5 = "detail5";
}

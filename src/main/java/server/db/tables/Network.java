/*
 * Table and column names for networks: an id, an element type id, a name and five generic detail
 * columns.
 */
package server.db.tables;

public class Network {
	
	public static String TABLENAME = "network";
	public static String NETWORKID = "networkID";
	public static String ELEMENTTYPEID = "elementtypeid";
	public static String NAME = "name";
	public static String DETAIL1 = "detail1";
	public static String DETAIL2 = "detail2";
	public static String DETAIL3 = "detail3";
	public static String DETAIL4 = "detail4";
	public static String DETAIL5 = "detail5";
	
}

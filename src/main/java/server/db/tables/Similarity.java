/*
 * Table and column names storing a similarity value for a pair of linkevents in one network.
 */
package server.db.tables;

public class Similarity {
	public static String TABLENAME = "similarity";
	public static String NETWORKID = "networkID";
	public static String LINKEVENTID1 = "linkeventID1";
	public static String LINKEVENTID2 = "linkeventID2";
	public static String SIMILARITY = "similarity";
}

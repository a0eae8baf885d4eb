/*
 * Table and column names for linkevents, keyed by network and linkevent id. Each row has five
 * generic detail columns plus subject, content and a date.
 */
package server.db.tables;

public class Linkevent {
	public static String TABLENAME = "linkevent";
	public static String NETWORKID = "networkID";
	public static String LINKEVENTID = "linkeventID";
	public static String DETAIL1 = "detail1";
	public static String DETAIL2 = "detail2";
	public static String DETAIL3 = "detail3";
	public static String DETAIL4 = "detail4";
	public static String DETAIL5 = "detail5";
	public static String SUBJECT = "subject"; 
	public static String CONTENT = "content"; 
	public static String LINKEVENTDATE = "linkeventdate";
}

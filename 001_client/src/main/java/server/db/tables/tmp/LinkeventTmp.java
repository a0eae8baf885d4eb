/*
 * Defines a table of link events. Each event has a network, a date, a subject, text content and
 * five free-form detail columns, and other tables in this package carry a linkevent ID column
 * alongside it.
 */
package server.db.tables.tmp;

public class LinkeventTmp {

	public static String TABLENAME = "linkevent_tmp";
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
	
	/**
	 * The ID is generated by AUTO_INCREMENT and serves as the primary key. Subject and details
	 * default to an empty string, while the date may be NULL. Without IF NOT EXISTS, running this
	 * fails when the table already exists.
	 */
	public static String CREATE = 
			"CREATE TABLE "+TABLENAME+" ("+
		    LINKEVENTID+" bigint(20) AUTO_INCREMENT,"+
			NETWORKID+" bigint(20) NOT NULL DEFAULT '0',"+
			LINKEVENTDATE+" datetime DEFAULT NULL,"+	
		    SUBJECT+" varchar(255) DEFAULT '',"+
		    CONTENT+" text,"+
		    DETAIL1+" varchar(255) DEFAULT '',"+
			DETAIL2+" varchar(255) DEFAULT '',"+
			DETAIL3+" varchar(255) DEFAULT '',"+
			DETAIL4+" varchar(255) DEFAULT '',"+
			DETAIL5+" varchar(255) DEFAULT '',"+
			"PRIMARY KEY("+LINKEVENTID+")"+
			")";
	
	
	
	
	
	
}

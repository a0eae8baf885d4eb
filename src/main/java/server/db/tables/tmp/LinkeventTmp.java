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

	/**
	 * should contain the email-subject if the linkevent is created out of an
	 * email
	 */
	public static String SUBJECT = "subject";

	/**
	 * should contain the email-content if the linkevent is created out of an
	 * email
	 */
	public static String CONTENT = "content";

	/**
	 * Nullable timestamp, so a linkevent can be stored without a date.
	 */
	public static String LINKEVENTDATE = "linkeventdate";

	/**
	 * Subject and detail columns default to empty string, while content has no default and may be
	 * NULL. Content is a LONG VARCHAR (MariaDB: MEDIUMTEXT), as message bodies are long; the other
	 * text columns hold at most 255 characters.
	 */
	public static String CREATE = "CREATE TABLE " + TABLENAME  + " ("
				+ LINKEVENTID +	" bigint NOT NULL,"
				+ NETWORKID +	" bigint NOT NULL DEFAULT 0,"
				+ LINKEVENTDATE + " timestamp default NULL,"
				+ SUBJECT + " varchar(255) DEFAULT ''," 
				+ CONTENT + " LONG VARCHAR,"
				+ DETAIL1 + " varchar(255) DEFAULT ''," 
				+ DETAIL2 + " varchar(255) DEFAULT ''," 
				+ DETAIL3 + " varchar(255) DEFAULT ''," 
				+ DETAIL4 + " varchar(255) DEFAULT ''," 
				+ DETAIL5 + " varchar(255) DEFAULT ''," 
				+ "PRIMARY KEY(" + LINKEVENTID + ")"  
				+ ")";
}

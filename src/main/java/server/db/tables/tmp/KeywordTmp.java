/*
 * Temporary table mapping each keyword ID to its keyword text within a network.
 */
package server.db.tables.tmp;

public class KeywordTmp {

	public static String TABLENAME = "keyword_tmp";

	public static String NETWORKID = "networkID";

	public static String KEYWORDID = "keywordID";

	public static String KEYWORD = "keyword";

	/**
	 * keywordID is the primary key, so each ID appears once; the keyword text holds at most 255
	 * characters and defaults to an empty string.
	 */
	public static String CREATE = "CREATE TABLE " + TABLENAME + " (" + KEYWORDID
			+ " bigint NOT NULL," + KEYWORD
			+ " varchar(255) NOT NULL DEFAULT ''," + NETWORKID
			+ " bigint DEFAULT NULL," + "PRIMARY KEY (" + KEYWORDID + ")" + ")";
}

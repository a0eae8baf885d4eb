/*
 * Holds the column names and CREATE statement of a table of keyword strings, each given an
 * auto-incremented ID and tagged with a network.
 */
package server.db.tables.tmp;

public class KeywordTmp {

	public static String TABLENAME = "keyword_tmp";
	public static String NETWORKID = "networkID";
	
	public static String KEYWORDID = "keywordID";
	public static String KEYWORD = "keyword";
	
	/**
	 * Keyword text has no unique key, so the same word can be stored under several IDs.
	 */
	public static String CREATE = 
				"CREATE TABLE "+TABLENAME+" ("+
			    KEYWORDID+" bigint(20) NOT NULL AUTO_INCREMENT," +
			    KEYWORD+" varchar(255) NOT NULL DEFAULT '',"+
			    NETWORKID+" bigint(20) DEFAULT NULL,"+
				"PRIMARY KEY ("+KEYWORDID+"),"+
				"KEY NETWORKID ("+NETWORKID+")"+
				")";
	
}

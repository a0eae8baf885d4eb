/*
 * Table and column names for keywords: network, keyword id and keyword text.
 */
package server.db.tables;

public class Keyword {
	public static String TABLENAME = "keyword";
	public static String NETWORKID = "networkID";
	public static String KEYWORDID = "keywordID";
	public static String KEYWORD = "keyword"; 
}

/*
 * Names the content keyword table and gives its creation statement.
 */
package server.db.tables;

import server.db.tables.general.TextKeyword;

public class ContentKeyword extends TextKeyword {
	public static String TABLENAME = "contentkeyword";
	/**
	 * Each row links a keyword to a linkevent with a frequency. It is keyed by an auto-increment
	 * id and indexed on network, linkevent and keyword.
	 */
	public static String CREATE = "CREATE TABLE "  + TABLENAME + " (" +
	ID +" bigint(20) NOT NULL AUTO_INCREMENT," +
	LINKEVENTID +" bigint(20) DEFAULT NULL," +
	KEYWORDID +" bigint(20) NOT NULL DEFAULT '0'," +
	FREQUENCY +" double unsigned NOT NULL DEFAULT '0'," +
	NETWORKID +" bigint(20) DEFAULT NULL," +
	"PRIMARY KEY ("+ID+")," +
	"KEY NetworkID ("+NETWORKID+")," +
	"KEY LinkeventID ("+LINKEVENTID+")," +
	"KEY KeywordID ("+KEYWORDID+")" +
	")";
}

/*
 * Temporary table holding one keyword frequency per row, built from the column names inherited
 * from TextKeyword.
 */
package server.db.tables.tmp;

import server.db.tables.general.TextKeyword;

public class ContentKeywordTmp extends TextKeyword {
	public static String TABLENAME = "contentkeyword_tmp";

	/**
	 * ID is the only key; keywordID and frequency default to 0 when omitted, while linkeventID and
	 * networkID may stay NULL.
	 */
	public static String CREATE = "CREATE TABLE " + TABLENAME + " (" + ID
			+ " bigint NOT NULL," + LINKEVENTID + " bigint DEFAULT NULL,"
			+ KEYWORDID + " bigint NOT NULL DEFAULT 0," + FREQUENCY
			+ " double NOT NULL DEFAULT 0," + NETWORKID
			+ " bigint DEFAULT NULL," + "PRIMARY KEY (" + ID + ")" + ")";
}

/*
 * Same column layout as ContentKeywordTmp, built from the inherited TextKeyword names, but stored
 * under its own table name.
 */
package server.db.tables.tmp;

import server.db.tables.general.TextKeyword;

public class SubjectKeywordTmp extends TextKeyword {

	public static String TABLENAME = "subjectkeyword_tmp";
		
	/**
	 * ID is the primary key; linkeventID and networkID may be NULL, and keywordID and frequency
	 * default to 0.
	 */
	public static String CREATE = "CREATE TABLE " + TABLENAME + " (" + ID
	+ " bigint NOT NULL ," + LINKEVENTID + " bigint DEFAULT NULL,"
	+ KEYWORDID + " bigint NOT NULL DEFAULT 0," + FREQUENCY
	+ " double NOT NULL DEFAULT 0," + NETWORKID
	+ " bigint DEFAULT NULL," + "PRIMARY KEY (" + ID
	+ ")" + ")";
	
}

/*
 * Defines a table with the same columns and indexes as the content keyword table, linking keywords
 * to link events with a frequency, but stored under its own name.
 */
package server.db.tables.tmp;

import server.db.tables.general.TextKeyword;

public class SubjectKeywordTmp extends TextKeyword {

	public static String TABLENAME= "subjectkeyword_tmp";
	
	/**
	 * frequency is an unsigned double defaulting to 0. keywordID defaults to 0, while linkeventID
	 * and networkID may be NULL.
	 */
	public static String CREATE =  
				"CREATE TABLE "+TABLENAME+" ("+
			    ID+" bigint(20) NOT NULL AUTO_INCREMENT," +
			    LINKEVENTID+" bigint(20) DEFAULT NULL,"+
			    KEYWORDID+" bigint(20) NOT NULL DEFAULT '0',"+
			    FREQUENCY+" double unsigned NOT NULL DEFAULT '0',"+
			    NETWORKID+" bigint(20) DEFAULT NULL,"+
				"PRIMARY KEY ("+ID+"),"+
				"KEY NetworkID ("+NETWORKID+"),"+
				"KEY LinkeventID ("+LINKEVENTID+"),"+
				"KEY KeywordID ("+KEYWORDID+")"+
				")";

}

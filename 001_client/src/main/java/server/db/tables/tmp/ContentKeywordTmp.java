/*
 * Defines the name and CREATE statement of a table that links keywords to link events with a
 * frequency. Its column names come from constants inherited from TextKeyword.
 */
package server.db.tables.tmp;

import server.db.tables.general.TextKeyword;

public class ContentKeywordTmp extends TextKeyword {

	public static String TABLENAME= "contentkeyword_tmp";

		
	/**
	 * Built once when the class loads, so reassigning TABLENAME later leaves this statement naming
	 * the old table.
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

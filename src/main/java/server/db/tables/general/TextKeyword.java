/*
 * Column names shared by the keyword-frequency tables; subclasses inherit them and add only a
 * table name and a CREATE statement.
 */
package server.db.tables.general;

public class TextKeyword {

	public static String NETWORKID = "networkID";

	/**
	 * identifies the textelement
	 */
	public static String ID = "ID";

	public static String LINKEVENTID = "linkeventID";

	public static String KEYWORDID = "keywordID";

	public static String FREQUENCY = "frequency";
}

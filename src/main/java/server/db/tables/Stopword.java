/*
 * Table and column names for stopwords, each word tagged with a language.
 */
package server.db.tables;

public class Stopword {
	public static String TABLENAME = "stopword";
	public static String LANG = "Lang";
	public static String WORD = "Word";
}

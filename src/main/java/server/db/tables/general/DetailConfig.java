package server.db.tables.general;

/**
 * Column names for detail settings. ISCOLOR, ISSIZE and ISNUMERIC mark attributes that cleaning
 * must leave untouched.
 */
public class DetailConfig {

	public static String NETWORKID = "networkID";

	/**
	 * attribute-name
	 */
	public static String LABEL = "label";
	
	/**
	 * description
	 */
	public static String DESCRIPTION = "description";

	/**
	 * the detailvariable used to store attributes
	 */
	public static String DETAIL = "detail";

	/**
	 * ReadOnly for Cleaning
	 */
	public static String ISREADONLY = "isReadOnly";

	/**
	 * Attribute not to be cleaned (e.g. cannot be considered a text)
	 */
	public static String ISCOLOR = "isColor";

	/**
	 * Attribute not to be cleaned (e.g. cannot be considered a text)
	 */
	public static String ISSIZE = "isSize";

	/**
	 * Attribute not to be cleaned (e.g. cannot be considered a text)
	 */
	public static String ISNUMERIC = "isNumeric";
}

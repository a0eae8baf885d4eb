package backend.properties;

import backend.exceptions.BackendException;

import java.sql.ResultSet;

/**
 * AuthorStringProperty whose values can be combined by different calculation functions like SUM, MIN, MAX..
 *
 */
public class DynamicAuthorStringProperty extends AuthorStringProperty {
	
	/**
	 * Codes kept in functionType. getFunctionTypeAsString maps each code to the matching *_STRING
	 * label.
	 */
	public static final int SUM = 1;
	public static final int AVG = 2;
	public static final int MIN = 3;
	public static final int MAX = 4;
	public static final int MOST = 5;
	public static final int LEAST = 6;
	public static final int FIRST = 7;
	public static final int LAST = 8;

	/**
	 * These labels are public and non-final, so changing one affects the text shown for every
	 * instance.
	 */
	public static String SUM_STRING = "sum";
	public static String AVG_STRING = "avg";
	public static String MIN_STRING = "min";
	public static String MAX_STRING = "max";
	public static String MOST_STRING = "most often";
	public static String LEAST_STRING = "least often";
	public static String FIRST_STRING = "value of first linkevent";
	public static String LAST_STRING = "value of last linkevent";

	/**
	 * SUM by default. Both constructors switch non-numeric properties to LAST.
	 */
	private int functionType = DynamicAuthorStringProperty.SUM;
	
	private boolean isSentimentColoring = false;

	
	/**
	 * Values for calculationType. setCalculationType accepts any int without checking it.
	 */
	public static final int SENT = 0;
	public static final int SENT_RECIEVED = 1;
	
	private int calculationType = SENT;

	public int getCalculationType() {
		return calculationType;
	}

	public void setCalculationType(int calculationType) {
		this.calculationType = calculationType;
	}

	/**
	 * creates a DynamicAuthorStringProperty from the given settings.
	 */
	public DynamicAuthorStringProperty(String name, String description, boolean readonly, boolean isStatic, String defaultValue, int minLengthAllowed, int maxLengthAllowed, boolean isSize, boolean isColor, boolean isNumeric) {
		super(name, description, readonly, isStatic, defaultValue, minLengthAllowed, maxLengthAllowed, isSize, isColor, isNumeric);
		// non-numeric properties use LAST as their default function
		if(!isNumeric()){ functionType = LAST; } 
	}

	/**
	 * creates a DynamicAuthorStringProperty from a complete ResultSet row.
	 * 
	 * @throws BackendException
	 */
	protected DynamicAuthorStringProperty(ResultSet rs, String fieldID, boolean readonly, boolean isStatic, boolean isSize, boolean isColor) throws BackendException{
		super(rs, fieldID, readonly, isStatic, isSize, isColor);
		// non-numeric properties use LAST as their default function
		if(!isNumeric()){ functionType = LAST; } 
	}

	/**
	 * @return one of the static final ints defined in {@link DynamicAuthorStringProperty}
	 */
	public int getFunctionType() {
		return functionType;
	}
	
	/**
	 * Accepts any int. Codes outside 1..8 show as an empty label.
	 */
	public void setFunctionType(int dynFunction){
		this.functionType = dynFunction;
	}
	
	public String getFunctionTypeAsString(){
		switch (functionType) {
		case SUM:
			return SUM_STRING;
		case AVG:
			return AVG_STRING;
		case MIN:
			return MIN_STRING;
		case MAX:
			return MAX_STRING;
		case MOST:
			return MOST_STRING;
		case LEAST:
			return LEAST_STRING;
		case FIRST:
			return FIRST_STRING;
		case LAST:
			return LAST_STRING;

		// Unknown codes give an empty string rather than an exception, so callers must allow an
		// empty label.
		default:
			return "";
		}
	}

	public boolean isSentimentColoring() {
		return isSentimentColoring;
	}

	public void setSentimentColoring(boolean isSentimentColoring) {
		this.isSentimentColoring = isSentimentColoring;
	}
	
	

}

package backend.properties;

import backend.exceptions.BackendException;

import java.sql.ResultSet;

/**
 * 
 * This Property handles effect that depend on the relations this Person is in
 * when this is set to numeric this Property contains an additional value how is
 * be calculated if it is not numeric it will be the last property
 * 
 * 
 * 
 */
public class RelationStringProperty extends StringProperty {

    public static final int SUM = 1;

    public static final int AVG = 2;

    public static final int MIN = 3;

    public static final int MAX = 4;

    // when not numeric only
    public static final int MOST = 5;

    public static final int LEAST = 6;

    public static final int FIRST = 7;

    public static final int LAST = 8;

    public static String SUM_STRING = "sum";

    public static String AVG_STRING = "avg";

    public static String MIN_STRING = "min";

    public static String MAX_STRING = "max";

    public static String MOST_STRING = "most often";

    public static String LEAST_STRING = "least often";

    public static String FIRST_STRING = "value of first linkevent";

    public static String LAST_STRING = "value of last linkevent";

    /**
     * SUM is the default for numeric properties. All three constructors switch a non-numeric
     * property to LAST.
     */
    private int functionType = SUM;

    /**
     * Starts at Double.MAX_VALUE so that the first value passed to updateMinMaxValue replaces it.
     */
    private double minValue = Double.MAX_VALUE;

    private double maxValue = -Double.MAX_VALUE;

    private double unfilteredMinValue;

    private double unfilteredMaxValue;

    boolean isSentimentColoring = false;

    /**
     * @param name
     * @param description
     * @param readonly
     * @param isStatic
     * @param defaultValue
     * @param minLengthAllowed
     * @param maxLengthAllowed
     * @param isSize
     * @param isColor
     * @param isNumeric
     */
    public RelationStringProperty(String name, String description,
	    boolean readonly, boolean isStatic, String defaultValue,
	    int minLengthAllowed, int maxLengthAllowed, boolean isSize,
	    boolean isColor, boolean isNumeric) {
	super(name, description, readonly, isStatic, defaultValue,
		minLengthAllowed, maxLengthAllowed, isSize, isColor, isNumeric);
	if (!isNumeric) {
	    functionType = LAST;
	}
    }

    /**
     * @param rs
     * @throws BackendException
     */
    protected RelationStringProperty(ResultSet rs, String fieldID,
	    boolean readonly, boolean isStatic, boolean isSize, boolean isColor)
	    throws BackendException {
	super(rs, fieldID, readonly, isStatic, isSize, isColor);
	// Runs after super(...), so isNumeric() sees the flag as the StringProperty constructor left
	// it.
	if (!isNumeric()) {
	    functionType = LAST;
	}
    }

    public RelationStringProperty(StringProperty prop) {
	super(prop.getName(), prop.getDescription(), prop.isReadonly(), prop
		.isStatic(), prop.getDefaultValue(), prop.getMinLengthAllowed(),
		prop.getMaxLengthAllowed(), prop.isSize(), prop.isColor(), prop
			.isNumeric());
	if (!prop.isNumeric()) {
	    functionType = LAST;
	}
    }

    public int getFunctionType() {
	return functionType;
    }

    public String getFunctionTypeAsString() {
	// An unknown code maps to "" rather than throwing.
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
	default:
	    return "";
	}
    }

    /**
     * There is no range check; codes outside 1..8 display as "" in getFunctionTypeAsString.
     */
    public void setFunctionType(int functionType) {
	this.functionType = functionType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see backend.properties.StringProperty#resetMinMax()
     */
    @Override
    public void resetMinMax() {
	// Saves the current bounds as the unfiltered ones before restarting them, so
	// resetMinMaxToUnfilteredValues can bring them back. This does nothing for non-numeric
	// properties.
	if (isNumeric()) {
	    this.unfilteredMinValue = minValue;
	    this.unfilteredMaxValue = maxValue;
	    this.minValue = Double.MAX_VALUE;
	    this.maxValue = -Double.MAX_VALUE;
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * backend.properties.StringProperty#resetMinMaxToUnfilteredValues()
     */
    @Override
    public void resetMinMaxToUnfilteredValues() {
	if (isNumeric()) {
	    this.minValue = unfilteredMinValue;
	    this.maxValue = unfilteredMaxValue;
	}
    }

    /**
     * @return the maxValue
     */
    public double getMaxValue() {
	return maxValue;
    }

    /**
     * @param value
     *            the maxValue to set
     */
    public void setMaxValue(double value) {
	this.maxValue = value;
    }

    /**
     * @return the minValue
     */
    public double getMinValue() {
	return minValue;
    }

    /**
     * @param value
     *            the minValue to set
     */
    public void setMinValue(double value) {
	this.minValue = value;
    }

    /*
     * (non-Javadoc)
     * 
     * @see backend.properties.StringProperty#updateMinMaxValue(java.lang.String)
     */
    @Override
    public void updateMinMaxValue(String text) {
	if (isNumeric()) {
	    // A null text counts as 0, so it can widen the bounds to include 0.
	    double value = 0;
	    if (text != null)
		value = makeDouble(text);

	    // Infinite values are skipped. A NaN from makeDouble is skipped too, because every
	    // comparison with NaN is false.
	    if (value > Double.NEGATIVE_INFINITY
		    && value < Double.POSITIVE_INFINITY
		    && !(value == Double.NaN)) {
		if (maxValue < value) {
		    maxValue = value;
		}
		if (minValue > value) {
		    minValue = value;
		}
	    }

	}
    }

    /**
     * @param text
     * @return the parsed value, or NaN if the text is not a number
     */
    public double makeDouble(String text) {
	// Unparsable text gives NaN instead of an exception.
	try {
	    return Double.parseDouble(text);
	} catch (NumberFormatException nfe) {
	    return Double.NaN;
	}
    }

    /**
     * @return the isSentimentColoring
     */
    public boolean isSentimentColoring() {
	return isSentimentColoring;
    }

    /**
     * @param isSentimentColoring
     *            the isSentimentColoring to set
     */
    public void setSentimentColoring(boolean isSentimentColoring) {
	this.isSentimentColoring = isSentimentColoring;
    }

}

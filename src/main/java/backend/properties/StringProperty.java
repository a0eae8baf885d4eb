package backend.properties;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * this Property contains an String Type currently it is the mostly used
 * Property
 * 
 * 
 */
public class StringProperty extends Property {

    private String defaultValue;

    private int minLengthAllowed;

    private int maxLengthAllowed;

    /**
     * Only the value constructor and setNumeric set this; the ResultSet constructor leaves it
     * false.
     */
    private boolean isNumeric;

    /**
     * creates an new String Property with the give values.
     * 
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
    public StringProperty(String name, String description, boolean readonly,
	    boolean isStatic, String defaultValue, int minLengthAllowed,
	    int maxLengthAllowed, boolean isSize, boolean isColor,
	    boolean isNumeric) {
	super(name, description, readonly, isStatic, isSize, isColor);
	this.defaultValue = defaultValue;
	this.minLengthAllowed = minLengthAllowed;
	this.maxLengthAllowed = maxLengthAllowed;
	this.isNumeric = isNumeric;
    }

    /**
     * Creates an new Property from the given ResultSet
     * 
     * @param rs
     *            the ResultSet from it should be created
     * @param fieldID
     *            the field-name for the ID
     * @param readonly
     * @param isStatic
     * @throws BackendException
     */
    protected StringProperty(ResultSet rs, String fieldID, boolean readonly,
	    boolean isStatic, boolean isSize, boolean isColor)
	    throws BackendException {
	// super(...) reads the ID, Name and Description; the rest of the fields come from the same
	// row.
	super(rs, fieldID, readonly, isStatic, isSize, isColor);
	try {

	    this.defaultValue = rs.getString("DefaultValue");
	    // The bounds are stored as text and parsed here. A null or non-integer column throws
	    // NumberFormatException, which is not wrapped into BackendException.
	    this.minLengthAllowed = Integer.parseInt(rs
		    .getString("MinValueAllowed"));
	    this.maxLengthAllowed = Integer.parseInt(rs
		    .getString("MaxValueAllowed"));
	} catch (SQLException e) {
	    throw new BackendException(e);
	}
    }

    /**
     * checks only the length of the string
     * 
     * @param value
     *            the text to verify
     * @return true if the value is in range.
     */
    @Override
    public boolean checkValue(String value) {
	// A value is valid exactly when getErrorMessage returns null. value must not be null.
	return (getErrorMessage(value) == null) ? true : false;
    }

    @Override
    public String getDefaultStringValue() {
	return defaultValue;
    }

    /**
     * get the stored Value from an String. returns the defaultValue, if value
     * == null
     * 
     * @param value
     *            the String to decode
     * @return an String with the string to store.
     */
    public String getValueFromString(String value) {
	// A null value falls back to defaultValue; any other string is passed through unchanged.
	if (value == null)
	    return defaultValue;
	return value;
    }

    /**
     * returns an String with the error message if the value is not in the
     * correct size.
     * 
     * @param value
     * @return
     */
    @Override
    public String getErrorMessage(String value) {
	// Length bounds are inclusive, and max is checked first. With bounds 2..5, "abcdef" is too
	// long, "a" is too short and "abc" passes.
	if (value.length() > this.getMaxLengthAllowed())
	    return "The String you entered is too long.";
	if (value.length() < this.getMinLengthAllowed())
	    return "The String you entered is too short.";
	return null;
    }

    /**
     * just returns the String to store - for string this is just the value if
     * the String.
     * 
     * @param value
     * @return
     */
    public String getStringValueForDB(String value) {
	return value;
    }

    @Override
    protected String getStringValueSubClass(Object object) {
	// object must not be null.
	return object.toString();

    }

    /**
     * does nothing.
     * 
     * @see backend.properties.Property#updateMinMaxValue(java.lang.String)
     */
    @Override
    public void updateMinMaxValue(String value) {

    }

    /**
     * @return the maxLengthAllowed
     */
    public int getMaxLengthAllowed() {
	return maxLengthAllowed;
    }

    /**
     * @return the minLengthAllowed
     */
    public int getMinLengthAllowed() {
	return minLengthAllowed;
    }

    /**
     * does nothing.
     */
    @Override
    public void resetMinMax() {

    }

    /**
     * does nothing.
     */
    @Override
    public void resetMinMaxToUnfilteredValues() {

    }

    /**
     * @return the isNumeric
     */
    public boolean isNumeric() {
	return isNumeric;
    }

    /**
     * @param isNumeric
     *            the isNumeric to set
     */
    public void setNumeric(boolean isNumeric) {
	this.isNumeric = isNumeric;
    }

    /**
     * @return the defaultValue
     */
    public String getDefaultValue() {
	return defaultValue;
    }

    /**
     * @param defaultValue
     *            the defaultValue to set
     */
    public void setDefaultValue(String defaultValue) {
	this.defaultValue = defaultValue;
    }

    /**
     * @param minLengthAllowed
     *            the minLengthAllowed to set
     */
    public void setMinLengthAllowed(int minLengthAllowed) {
	this.minLengthAllowed = minLengthAllowed;
    }

    /**
     * @param maxLengthAllowed
     *            the maxLengthAllowed to set
     */
    public void setMaxLengthAllowed(int maxLengthAllowed) {
	this.maxLengthAllowed = maxLengthAllowed;
    }

}

package backend.properties;

import backend.CommetrixObject;
import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 
 * This class provides a generic Property Object, that can store all information
 * of an persistent properties needed by the application. Especially values
 * describing the layout for the Person within the graph.
 * 
 * 
 */
public abstract class Property extends CommetrixObject {

    /**
     * constant for a String - Property
     */
    public static final int TYPE_STRING = 0;

    /**
     * constant for a Integer - Property
     */
    public static final int TYPE_INT = 1;

    /**
     * constant for a Double - Property
     */
    public static final int TYPE_DOUBLE = 2;

    /**
     * constant for a Date - Property
     */
    public static final int TYPE_DATE = 3;

    /**
     * Creates an subclass depending on the propertytype (see above TYPE_*).
     * 
     * @param rs the ResultSet to use for creation
     * @param fieldID the name of the ID-Field within the ResultSet
     * @param isStatic if this property do not change in time
     * @return the correct instance
     * @throws BackendException if an error occurs
     */
    public static Property propertyFactory(ResultSet rs, String fieldID,
	    boolean readonly, boolean isStatic, boolean isSize, boolean isColor)
	    throws BackendException {

	// Reads "Type" to pick the subclass. The subclass constructors then read the other columns of
	// the same current row, so rs must already point at a row.
	try {
	    int type = rs.getInt("Type");
	    switch (type) {
	    case TYPE_STRING:
		return new StringProperty(rs, fieldID, readonly, isStatic,
			isSize, isColor);
	    case TYPE_INT:
		return new IntegerProperty(rs, fieldID, readonly, isStatic,
			isSize, isColor);
	    case TYPE_DOUBLE:
		return new DoubleProperty(rs, fieldID, readonly, isStatic,
			isSize, isColor);
	    case TYPE_DATE:
		return new DateProperty(rs, fieldID, readonly, isStatic,
			isSize, isColor);
	    // A type code outside 0..3 throws instead of returning null, so this factory never returns
	    // null.
	    default:
		throw new BackendException("Unknown PropertyType");
	    }
	} catch (SQLException e) {
	    // SQLException is wrapped so callers only have to handle BackendException.
	    throw new BackendException(e);
	}

    }

    /**
     * checks, if an given value is in the range required by the property.
     * 
     * @param value
     * @return true if yes
     */
    public abstract boolean checkValue(String value);

    private String name;

    private String description;

    private boolean readonly;

    private boolean isStatic;

    /**
     * Stays -1 for properties built from plain values; only the ResultSet constructor assigns a
     * real identifier, and there is no setter.
     */
    private long uniqueIdentifier = -1;

    /**
     * Stored inverted: setValid, invalidate and validate all write this one flag, and a new
     * property starts valid.
     */
    private boolean invalid = false;

    private boolean isColor = false;

    private boolean isSize = false;

    /**
     * @param name
     * @param description
     * @param readonly
     * @param isStatic
     * @param isSize
     * @param isColor
     */
    protected Property(String name, String description, boolean readonly,
	    boolean isStatic, boolean isSize, boolean isColor) {
	this.name = name;
	this.description = description;
	this.readonly = readonly;
	this.isStatic = isStatic;
	this.isColor = isColor;
	this.isSize = isSize;
    }

    /**
     * @param rs
     * @throws BackendException
     */
    protected Property(ResultSet rs, String fieldID, boolean readonly,
	    boolean isStatic, boolean isSize, boolean isColor)
	    throws BackendException {
	try {
	    // The ID column name is passed in by the caller, while "Name" and "Description" are fixed
	    // column names.
	    this.uniqueIdentifier = rs.getLong(fieldID);
	    this.name = rs.getString("Name");
	    this.description = rs.getString("Description");
	    this.readonly = readonly;
	    this.isStatic = isStatic;
	    this.isColor = isColor;
	    this.isSize = isSize;
	} catch (SQLException e) {
	    throw new BackendException(e);
	}
    }

    /**
     * @return the description
     */
    public String getDescription() {
	return description;
    }

    /**
     * returns a String containing an error message for the given value.
     * 
     * @param value
     * @return
     */
    public abstract String getErrorMessage(String value);

    /*
     * (non-Javadoc)
     * 
     * @see backend.CommetrixObject#getName()
     */
    public String getName() {
	return name;
    }

    /**
     * can be, without problems, be writed in the database
     * 
     * @return the readonly
     */
    public boolean isReadonly() {
	return readonly;
    }

    /**
     * @return the staticValues
     */
    public boolean isStatic() {
	return isStatic;
    }

    /**
     * just an toString function
     * 
     * @return toString
     */
    @Override
    public String toString() {
	return this.name;
    }

    /**
     * updates the min - max - bounds of this property. only used it values the
     * program has okay
     */
    public abstract void updateMinMaxValue(String value);

    /**
     * reset the minimalValue and the maxValue of this property. Should be make
     * before calculating static values.
     */
    public abstract void resetMinMax();

    /**
     * Throw away the optimized values
     */
    public abstract void resetMinMaxToUnfilteredValues();

    /**
     * returns the value from the Component as an String.
     * 
     * @return
     */
    public abstract String getDefaultStringValue();

    /**
     * returns the value to display as an String.
     * 
     * @param value
     * @return
     */
    public String getStringValue(Object value) {
	// An invalid property always shows "-", and the subclass formatting is skipped.
	if (isInvalid())
	    return "-";
	return getStringValueSubClass(value);
    }

    /**
     * returns the subclass-specific display String for the given value.
     */
    protected abstract String getStringValueSubClass(Object object);

    /**
     * returns the Value to display as a String.
     * 
     * @param value
     * @return
     */
    public String getStringValue(String value) {
	// Same "-" rule for text; otherwise the text is returned unchanged.
	if (isInvalid())
	    return "-";
	return value;
    }

    /**
     * @return true if this local Property is invalid. This means, that no static
     *         calculation was possible for it.
     */
    public boolean isInvalid() {
	return invalid;
    }

    /**
     * set this property to be valid or invalid here. For example, because you
     * don't have aliases, you should use this to invalidate the alias-Property.
     * 
     * @param valid
     */
    public void setValid(boolean valid) {
	// setValid(true) is the same as validate(), and setValid(false) is the same as invalidate().
	this.invalid = !valid;
    }

    /**
     * @see isInvalid
     */
    public void invalidate() {
	invalid = true;
    }

    /**
     * @see isInvalid
     */
    public void validate() {
	invalid = false;
    }

    /**
     * @return the uniqueGlobalIdentifier
     */
    public long getUniqueIdentifier() {
	return uniqueIdentifier;
    }

    public boolean isColor() {
	return isColor;
    }

    public void setColor(boolean isColor) {
	this.isColor = isColor;
    }

    public boolean isSize() {
	return isSize;
    }

    public void setSize(boolean isSize) {
	this.isSize = isSize;
    }

}

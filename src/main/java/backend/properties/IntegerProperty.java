package backend.properties;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Property holding int values. It tracks the observed min/max over loaded linkevents alongside the
 * allowed bounds.
 */
public class IntegerProperty extends Property {
	
	private int defaultValue;
	
	/**the smallest IntegerValue we've got for this property within the linkevents*/
	private int minValue = Integer.MAX_VALUE;
	/**the highest IntegerValue we've got for this property within the linkevents*/
	private int maxValue = Integer.MIN_VALUE;
	private int minValueAllowed;
	private int maxValueAllowed;
	
	
	/**
	 * Snapshot taken by resetMinMax. Both stay 0 until the first reset.
	 */
	private int unfilteredMinValue;
	private int unfilteredMaxValue;
	
	/**
	 * creates a IntegerProperty from the given settings.
	 */
	public IntegerProperty(String name, String description, boolean readonly, boolean isStatic, int defaultValue, int minValueAllowed, int maxValueAllowed, boolean isSize, boolean isColor) {
		super(name,description, readonly, isStatic, isSize, isColor);
		this.defaultValue = defaultValue;
		this.minValueAllowed = minValueAllowed;
		this.maxValueAllowed = maxValueAllowed;
	}
	
	/**
	 * creates a IntegerProperty from a ResultSet row. 
	 * 
	 * @throws BackendException
	 */
	protected IntegerProperty(ResultSet rs, String fieldID, boolean readonly, boolean isStatic, boolean isSize, boolean isColor) throws BackendException{
		super(rs, fieldID, readonly, isStatic, isSize, isColor);
		try{
			// Text that is not an integer throws NumberFormatException, which is not wrapped in
			// BackendException.
			defaultValue = Integer.valueOf(rs.getString("DefaultValue"));
			minValueAllowed = Integer.parseInt(rs.getString("MinValueAllowed"));
			maxValueAllowed = Integer.parseInt(rs.getString("MaxValueAllowed"));
		}catch(SQLException e){
			throw new BackendException(e);
		}		
		
	}
	
	public boolean checkValue(int value) {
		// Both bounds are inclusive and come from minValueAllowed/maxValueAllowed.
		if(value <= maxValueAllowed && value >= minValueAllowed) {
			return true;
		}
		return false;
	}

	@Override
	public boolean checkValue(String value) {
		// Null or non-integer text gives false instead of throwing.
		try{
			int i = makeInt(value);
			return checkValue(i);
		}catch(NumberFormatException e){
			return false;
		}
	}
	
	/**
	 * Throws NumberFormatException for null, blank, decimal or out-of-range text, e.g. "3.0" or
	 * "2147483648".
	 */
	public int makeInt(String value)throws NumberFormatException{
		int i = Integer.parseInt(value);
		return i;
	}

	@Override
	public void updateMinMaxValue(String value) {
		updateMinMaxValue(this.getValueFromString(value));
	}
	
	/**
	 * After resetMinMax the first value sets both ends, e.g. 5 then 9 gives min 5 and max 9.
	 */
	public void updateMinMaxValue(int i){
		if(i < getMinValue()){
			this.setMinValue(i);
		}
		if(i > getMaxValue()){
			this.setMaxValue(i);
		}
	}

	@Override
	public String getErrorMessage(String value) {
		int i;
		try{
			i = Integer.parseInt(value);
			return getErrorMessage(i);
		}catch(NumberFormatException e){
			return "You have to enter an integer-value.";
		}	
	}
	
	/**
	 * Uses the same inclusive allowed bounds as checkValue(int). A null result means the value is
	 * valid.
	 */
	public String getErrorMessage(int i){
		if(i > maxValueAllowed){
			return "The value you entered is too high.";
		}else if(i < minValueAllowed){
			return "The value you entered is too low.";
		}
		return null;
	}
	
	public String getStringValueForDB(int value){
		return String.valueOf(value);
	}
		

	@Override
	public String getDefaultStringValue() {
		return new StringBuilder(String.valueOf(this.defaultValue)).toString();
	}

	public int getDefaultValue() {
		return defaultValue;
	}

	public int getMaxValueAllowed() {
		return maxValueAllowed;
	}

	public int getMinValueAllowed() {
		return minValueAllowed;
	}
	
	public int getMinValue() {
		return minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}


	
	@Override
	protected String getStringValueSubClass(Object value) {
		if ((value instanceof Integer)) {
			return ((Integer) value).toString();
		}
		return getDefaultStringValue();
	}
	
	/**
	 * Null or unparsable text gives the default, so bad input is counted as the default in the
	 * min/max range.
	 */
	public int getValueFromString(String value) {
		int i = defaultValue;
		try{
			if(value != null){
				i = Integer.parseInt(value);
			}
		}catch(NumberFormatException e){
			i = defaultValue;
		}
		return i;
	}

	protected void setDefaultValue(int defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	protected void setMaxValueAllowed(int maxValueAllowed) {
		this.maxValueAllowed = maxValueAllowed;
	}
	
	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	protected void setMinValueAllowed(int minValueAllowed) {
		this.minValueAllowed = minValueAllowed;
	}
	/**
	 * sets the minValue and maxValue of this IntegerProperty back to Integer.MAX_VALUE (for minValue) and Integer.MIN_VALUE (for maxValue).
	 * has to be called befor updateMinMaxValues can be used for a new set of linkevents.
	 */
	@Override
	public void resetMinMax() {
		this.unfilteredMinValue = minValue;
		this.unfilteredMaxValue = maxValue;
		
		// These extreme starting values make the first updateMinMaxValue replace both ends.
		this.minValue = Integer.MAX_VALUE;
		this.maxValue = Integer.MIN_VALUE;
	}

	/**
	 * sets min and max values back to the last set.
	 */
	@Override
	public void resetMinMaxToUnfilteredValues() {
		this.minValue = unfilteredMinValue;
		this.maxValue = unfilteredMaxValue;
	}
}

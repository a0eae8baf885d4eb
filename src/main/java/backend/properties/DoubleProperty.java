package backend.properties;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Property holding decimal values. It tracks the observed min/max over loaded linkevents alongside
 * the allowed bounds.
 */
public class DoubleProperty extends Property {

	/**indicates if the value has to be saved with percentage points or not.*/
	private boolean percent = false;

	/** stores the actual minimum value over all loaded linkevents */
	private double minValue = Double.MAX_VALUE;

	/** stores the actual maximum value over all loaded linkevents */
	private double maxValue = -Double.MAX_VALUE;
	
	private double unfilteredMinValue;
	private double unfilteredMaxValue;

	/**
	 * the defaultValue for this DoubleProperty.
	 */
	private double defaultValue;

	/**
	 * stores the maximum value which can be set for this DoubleProperty when creating a new linkevent.
	 */
	private double maxValueAllowed;

	/**
	 * stores the minimum value which can be set for this DoubleProperty when creating a new linkevent.
	 */
	private double minValueAllowed;

	
	/**
	 * creates a DoubleProperty without percentage points from the given settings.
	 */
	public DoubleProperty(String name, String description, boolean readonly, boolean isStatic, double defaultValue, double minValueAllowed, double maxValueAllowed, boolean isSize, boolean isColor) {
		this(name, description, readonly, isStatic, defaultValue, minValueAllowed, maxValueAllowed, false, isSize, isColor);
	}

	/**
	 * creates a DoubleProperty from the given settings.
	 * 
	 * @param percent if the value is shown with percentage points
	 */
	public DoubleProperty(String name, String description, boolean readonly, boolean isStatic, double defaultValue, double minValueAllowed, double maxValueAllowed, boolean percent, boolean isSize, boolean isColor) {
		super(name, description, readonly, isStatic, isSize, isColor);
		this.percent = percent;
		this.defaultValue = defaultValue;
		this.minValueAllowed = minValueAllowed;
		this.maxValueAllowed = maxValueAllowed;
	}

	/**
	 * creates a DoubleProperty from a complete ResultSet row. 
	 * 
	 * @throws BackendException
	 */
	protected DoubleProperty(ResultSet rs, String fieldID, boolean readonly, boolean isStatic, boolean isSize, boolean isColor) throws BackendException {
		super(rs, fieldID, readonly, isStatic, isSize, isColor);

		try {
			// Text that is not a number throws NumberFormatException, which is not wrapped in
			// BackendException.
			defaultValue = Double.parseDouble(rs.getString("DefaultValue"));
			minValueAllowed = Double.parseDouble(rs.getString("MinValueAllowed"));
			maxValueAllowed = Double.parseDouble(rs.getString("MaxValueAllowed"));
		} catch(SQLException e) {
			throw new BackendException(e);
		}
	}

	/**
	 * Returns NaN instead of throwing for non-numeric text. A null value throws
	 * NullPointerException, which is not caught.
	 */
	public double makeDouble(String value)  {
		double d = 0;

		try {
			d = Double.parseDouble(value);
		} catch (NumberFormatException e) {

			return Double.NaN;
		}

		return d;
	}

	@Override
	public boolean checkValue(String value) {
		if(getErrorMessage(value) == null){
			return true;
		}
		return false;
	}

	public boolean checkValue(double d) {
		if(getErrorMessage(d) == null){
			return true;
		}
		return false;
	}

	@Override
	public String getErrorMessage(String value){
		double d;
		try {
			d = Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return "You have to enter a numeric value.";
		}

		return getErrorMessage(d);
	}

	/**
	 * Bounds are minValueAllowed/maxValueAllowed, not the observed range from
	 * getMinValue/getMaxValue. A null result means the value is valid.
	 */
	public String getErrorMessage(double d) {
		if(d > maxValueAllowed) {
			return "The value you entered is too high.";
		}else if(d < minValueAllowed) {
			return "The value you entered is too low.";
		}
		return null;
	}

	public String getStringValueForDB(double value){
		return String.valueOf(value);
	}

	@Override
	public String getDefaultStringValue() {

		return new StringBuilder(String.valueOf(defaultValue)).toString();
	}

	public double getDefaultValue() {
		return defaultValue;
	}

	public double getMaxValue() {
		return this.maxValue;
	}

	public double getMaxValueAllowed() {
		return maxValueAllowed;
	}

	public double getMinValue() {
		return this.minValue;
	}

	public double getMinValueAllowed() {
		return minValueAllowed;
	}

	/**
	 * null gives the default. Unparsable text gives NaN, which updateMinMaxValue then ignores.
	 */
	public double getValueFromString(String value){
		if(value == null){
			return defaultValue;
		}else{
			return makeDouble(value);
		}
	}

	@Override
	public void updateMinMaxValue(String value) {
		this.updateMinMaxValue(this.getValueFromString(value));
	}

	public void updateMinMaxValue(double d) {			
		// NaN and the infinities fail the first two comparisons, so they leave the range
		// unchanged.
		if (d > Double.NEGATIVE_INFINITY && d < Double.POSITIVE_INFINITY && d != Double.NaN) {

			if(d < this.getMinValue()) {
				this.setMinValue(d);
			}
			if (d > this.getMaxValue()) {
				this.setMaxValue(d);
			}
		}		
	}

	protected String makeString(double d){
		if(percent){
			if(Double.isNaN(d)){
				return "-";
			}else{
				// Rounds to two decimals of the percentage, e.g. 0.12345 gives round(1234.5)=1235,
				// which becomes 12.35.
				return new StringBuilder(String.valueOf((double) (Math.round(d*10000)/100.0))).toString();
			}
		}else{
			// Rounds to two decimals, e.g. 3.14159 gives 3.14. NaN is shown as 0.0, because
			// Math.round(NaN) is 0.
			return new StringBuilder(String.valueOf((double) (Math.round(d*100)/100.0))).toString();
		}
	}

	@Override
	protected String getStringValueSubClass(Object value) {
		// Non-Double values, including null, show the default.
		if ((value instanceof Double)) {
			return makeString(((Double) value));
		}
		return makeString(this.getDefaultValue());
	}

	protected void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	protected void setMinValue(double minValue) {
		this.minValue = minValue;
	}

	/**
	 * sets the minValue and maxValue of this DoubleProperty back to Double.MAX_VALUE (for minValue) and -Double.MAX_VALUE (for maxValue).
	 * has to be called befor updateMinMaxValues can be used for a new set of linkevents.
	 */
	@Override
	public void resetMinMax(){
		// Saves the current range so resetMinMaxToUnfilteredValues can restore it after a filtered
		// pass.
		this.unfilteredMinValue = minValue;
		this.unfilteredMaxValue = maxValue;
		
		this.minValue = Double.MAX_VALUE;
		this.maxValue = -Double.MAX_VALUE;
	}
	
	/**
	 * sets min and max values back to the last set.
	 */
	@Override
	public void resetMinMaxToUnfilteredValues(){
		// Restores the snapshot from the last resetMinMax. Before any reset, both values are 0.
		this.minValue = unfilteredMinValue;
		this.maxValue = unfilteredMaxValue;
	}
}

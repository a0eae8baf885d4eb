package backend.properties;

import backend.exceptions.BackendException;

import java.sql.ResultSet;

/**
 * String property that can also track a numeric min/max over loaded linkevents, but only when
 * isNumeric() is set.
 */
public class AuthorStringProperty extends StringProperty {

	/** stores the min value for numeric types over all loaded linkevents */
	private double minValue = Double.MAX_VALUE;
	/** stores the max value for numeric types over all loaded linkevents */
	private double maxValue = -Double.MAX_VALUE;
	
	/**
	 * Snapshot of minValue/maxValue taken by resetMinMax and restored by
	 * resetMinMaxToUnfilteredValues. Both stay 0 until the first reset on a numeric property.
	 */
	private double unfilteredMinValue;
	private double unfilteredMaxValue;

	/**
	 * creates a AuthorStringProperty from the given settings.
	 */
	public AuthorStringProperty(String name, String description, boolean readonly, boolean isStatic, String defaultValue, int minLengthAllowed, int maxLengthAllowed, boolean isSize, boolean isColor, boolean isNumeric) {
		super(name,description, readonly, isStatic, defaultValue, minLengthAllowed, maxLengthAllowed, isSize, isColor, isNumeric);
	}
	
	/**
	 * creates a AuthorStringProperty from a complete ResultSet row. 
	 * 
	 * @throws BackendException
	 */
	protected AuthorStringProperty(ResultSet rs, String fieldID, boolean readonly, boolean isStatic, boolean isSize, boolean isColor) throws BackendException{
		super(rs, fieldID, readonly, isStatic, isSize, isColor);
	}
	
	/**
	 * sets the minValue and maxValue of this AuthorStringProperty back to Double.MAX_VALUE (for minValue) and -Double.MAX_VALUE (for maxValue).
	 * has to be called befor updateMinMaxValues can be used for a new set of linkevents.
	 */
	@Override
	public void resetMinMax(){
		// For non-numeric properties both reset methods leave every field untouched.
		if(isNumeric()){
			unfilteredMinValue = minValue;
			unfilteredMaxValue = maxValue;
			minValue = Double.MAX_VALUE;
			maxValue = -Double.MAX_VALUE;
		}
	}
	
	/**
	 * sets min and max values from/for numeric types back to the last set.
	 */
	@Override
	public void resetMinMaxToUnfilteredValues(){
		if(isNumeric()){
			minValue = unfilteredMinValue;
			maxValue = unfilteredMaxValue;
		}
	}
	
	public double getMaxValue() {
		return this.maxValue;
	}
	
	public void setMaxValue(double maxValue){
		this.maxValue = maxValue;
	}
	
	public double getMinValue() {
		return this.minValue;
	}
	
	public void setMinValue(double minValue){
		this.minValue = minValue;
	}
	
	/**
	 * updates minValue and maxValue according to a given value.
	 * they wont be changed if the value is not less then the actual minvalue or bigger then the actual maxvalue.
	 * 
	 * @param value the value to be checked for min/max values.
	 */
	@Override
	public void updateMinMaxValue(String value){
		if (isNumeric()) {			
			double d = 0;
			
			// A null value counts as 0, so it can widen the range toward zero.
			if(value != null){
				d = makeDouble(value);
			}
			
			// NaN from unparsable text fails the first two comparisons, so neither NaN nor an
			// infinity ever reaches the range.
			if (d > Double.NEGATIVE_INFINITY && d < Double.POSITIVE_INFINITY && d != Double.NaN) {
				if (this.maxValue < d) {
					
					this.maxValue = d;
				}
				if(this.minValue > d){
					this.minValue = d;
				}
			}
		}
	}
	
	/**
	 * Returns NaN instead of throwing for non-numeric text, e.g. "12.5" gives 12.5 and "abc" gives
	 * NaN. A null value throws NullPointerException, which is not caught here.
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

}

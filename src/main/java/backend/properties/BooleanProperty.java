package backend.properties;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Property holding true/false values. Min/max tracking does nothing here.
 */
public class BooleanProperty extends Property {
	
	private boolean defaultValue;
	
	/**
	 * Only changes the text from getStringValue. getValueFromString and getStringValueForDB still
	 * use "true"/"false", so a stored "yes" reads back as false.
	 */
	private boolean yesNo = false;

	/**
	 * creates a BooleanProperty from the given settings.
	 * 
	 * @param yesNoInsteadOfTrueFalse if values are shown as "yes"/"no" instead of "true"/"false"
	 */
	public BooleanProperty(String name, String description, boolean readonly, boolean isStatic, boolean defaultValue, boolean yesNoInsteadOfTrueFalse, boolean isSize, boolean isColor) {
		super(name,description,readonly, isStatic, isSize, isColor);
		this.defaultValue = defaultValue;
		yesNo = yesNoInsteadOfTrueFalse;
	}
	
	/**
	 * creates a BooleanProperty from a complete ResultSet row. 
	 * 
	 * @throws BackendException
	 */
	protected BooleanProperty(ResultSet rs, String fieldID, boolean readonly, boolean isStatic, boolean isSize, boolean isColor) throws BackendException{
		super(rs, fieldID, readonly, isStatic, isSize, isColor);
		try{
			// Boolean.valueOf gives false for null or any text other than "true" (ignoring case).
			defaultValue = Boolean.valueOf(rs.getString("DefaultValue"));
		}catch(SQLException e){
			throw new BackendException(e);
		}		
	}

	@Override
	public void updateMinMaxValue(String value) {
		// do nothing - cause MinMax ain't needed here
	}

	@Override
	public String getDefaultStringValue() {
		return getStringValue(defaultValue);
	}

	@Override
	protected String getStringValueSubClass(Object value) {
		// Anything that is not a Boolean, including null, falls back to the default's text.
		if ((value instanceof Boolean)) {

			return getStringValue(((Boolean) value));
		}
		return getDefaultStringValue();
	}
	
	/**
	 * value must not be null, because unboxing a null Boolean throws NullPointerException.
	 */
	public String getStringValue(Boolean value){
		if(yesNo){
			if(value) return "yes";
			return "no";
		}else {
			if(value){
				return "true";
			}
			else return "false";
		}
	}
	
	/**
	 * null gives the default. Any text other than "true" (ignoring case) gives false.
	 */
	public boolean getValueFromString(String value) {
		if(value == null){
			return defaultValue;
		}else{
			return Boolean.valueOf(value);
		}
	}

	public boolean getDefaultValue(){
		return defaultValue;
	}
	
	public void setDefaultValue(boolean value){
		defaultValue = value;
	}

	@Override
	public boolean checkValue(String value) {
		if(getErrorMessage(value) == null){
			return true;
		}
		return false;
	}
	
	public boolean checkValue(boolean value){
		if(getErrorMessage(value) == null){
			return true;
		}
		return false;
	}

	/**
	 * every String can be converted into a boolean,
	 * so this method never finds an error and returns null.
	 */
	@Override
	public String getErrorMessage(String value) {
		return null;
	}
	
	public String getErrorMessage(boolean value){
		return null;
	}

	/**
	 * the easiest cast to use for storing booleans in the database
	 */
	public String getStringValueForDB(boolean value){
		return String.valueOf(value);
	}
	
	/**
	 * Accepts "yes" in any case and with surrounding spaces. Anything else goes to parseBoolean on
	 * the trimmed text, so " Yes " and " true " both give true. A null value throws at
	 * trim().
	 */
	public boolean makeBool(String value){
		String s = value.trim().toUpperCase();
		
		if(s.equals("YES")){
			return true;
		}else{
			return Boolean.parseBoolean(s);
		}
	}

	@Override
	public void resetMinMax() {
		// not used, cause MAX/MIN from BooleanProperties ain't needed
	}

	@Override
	public void resetMinMaxToUnfilteredValues() {
		// not used, cause MAX/MIN from BooleanProperties ain't needed
	}

}

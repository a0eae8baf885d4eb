/*
 * Models a date-typed property with a default date, optional allowed bounds and an observed
 * minimum and maximum over the dates passed to updateMinMaxValue. Text is parsed with the default
 * locale's date format, and null or unparsable text falls back to the default date. Validation
 * checks only the allowed bounds, never the observed range. Before a new set of values is fed in,
 * resetMinMax must be called; it saves the current range so resetMinMaxToUnfilteredValues can
 * bring it back.
 */
package backend.properties;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class DateProperty extends Property {
	private Date defaultValue;
	private Date minDateAllowed, maxDateAllowed;
	private Date minDate, maxDate;
	
	private Date unfilteredMinDate;
	private Date unfilteredMaxDate;

	/**
	 * creates a DateProperty from the given settings.
	 */
	public DateProperty(String name, String description, boolean readonly, boolean isStatic, Date defaultValue, Date minDateAllowed, Date maxDateAllowed, boolean isSize, boolean isColor) {
		super(name,description,readonly, isStatic, isSize, isColor);
		this.defaultValue = defaultValue;
		minDate = this.defaultValue;
		maxDate = this.defaultValue;
		this.minDateAllowed = minDateAllowed; 
		this.maxDateAllowed = maxDateAllowed;
	}	
	
	/**
	 * creates a DateProperty from a complete ResultSet row. 
	 * 
	 * @throws BackendException
	 */
	public DateProperty(ResultSet rs, String fieldID, boolean readonly, boolean isStatic, boolean isSize, boolean isColor) throws BackendException{
		super(rs, fieldID, readonly, isStatic, isSize, isColor);
		try{
			// The row holds dates as millisecond counts in text form. The MinValue and MaxValue
			// columns replace the observed range taken from the default. The allowed bounds are
			// not set here, so they stay null and getErrorMessage skips them.
			defaultValue = new Date(Long.parseLong(rs.getString("DefaultValue")));
			minDate = defaultValue;
			maxDate = defaultValue;
			minDate = new Date(Long.parseLong(rs.getString("MinValue")));
			maxDate = new Date(Long.parseLong(rs.getString("MaxValue")));
		}catch(SQLException e){
			throw new BackendException(e);
		}		
	}
	
	public Date makeDate(String value) throws BackendException {
		
		try{
			// getDateInstance uses the default style and the JVM locale, so which strings parse
			// depends on that locale.
			Date d = DateFormat.getDateInstance().parse(value);
			return d;
		}catch(ParseException e){
			throw new BackendException(e);
		}
	}

	@Override
	public String getDefaultStringValue() {
		return defaultValue.toString();
	}

	@Override
	public void updateMinMaxValue(String value) {
		// Null or unparsable text becomes defaultValue, and that default is then counted in the
		// observed range.
		this.updateMinMaxValue(this.getValueFromString(value));
	}
	
	public void updateMinMaxValue(Date d) {
		// A null bound is taken from the first date given, for example when the constructor
		// received a null default.
		if(this.getMinDate() == null){
			this.setMinDate(d);
		}else if(d.before(this.getMinDate())){
			this.setMinDate(d);
		}
		if(this.getMaxDate() == null){
			this.setMaxDate(d);
		}else if(d.after(this.getMaxDate())){
			this.setMaxDate(d);
		}
		
	}

	@Override
	public boolean checkValue(String value) {
		if(getErrorMessage(value) == null){
			return true;
		}
		return false;
		
	}
	
	public boolean checkValue(Date d){
		if(getErrorMessage(d) == null){
			return true;
		}
		return false;
	}

	@Override
	public String getErrorMessage(String value) {
		try{
			Date d = DateFormat.getDateInstance().parse(value); 
			return getErrorMessage(d);
		}catch(ParseException e){
			return "The String you entered cannot be converted into a date.";
		}
	}
	
	public String getErrorMessage(Date value){
		// Checks against minDateAllowed/maxDateAllowed, not the observed minDate/maxDate. A null bound is not checked.
		if(minDateAllowed != null && value.before(minDateAllowed)){
			// The message is formatted with DateFormat.getInstance, a date-and-time format that
			// differs from the one used for parsing.
			return "You have to enter a date after "+DateFormat.getInstance().format(this.getMinDateAllowed());
		}else if(maxDateAllowed != null && value.after(maxDateAllowed)){
			return "You have to enter a date before "+DateFormat.getInstance().format(this.getMaxDateAllowed());
		}
		return null;
	}

	public String getStringValueForDB(Date value){
		// Stored as epoch milliseconds, the same form the ResultSet constructor reads back with
		// Long.parseLong.
		return String.valueOf(value.getTime());
	}

	public final Date getDefaultValue() {
		return defaultValue;
	}

	public final Date getMaxDate() {
		return maxDate;
	}

	public final Date getMaxDateAllowed() {
		return maxDateAllowed;
	}

	public final Date getMinDate() {
		return minDate;
	}

	public final Date getMinDateAllowed() {
		return minDateAllowed;
	}
	
	public Date getValueFromString(String value) {
		if(value == null){
			return defaultValue;
		}else{
			try {
				return makeDate(value);
			} catch(BackendException e){
				return defaultValue;
			}
		}
	}

	@Override
	protected String getStringValueSubClass(Object value) {
		if ((value instanceof Date)) {
			
			return ((Date) value).toString();
		}
		return this.getDefaultValue().toString();
	}

	protected void setMaxDate(Date maxDate) {
		this.maxDate = maxDate;
	}

	protected void setMinDate(Date minDate) {
		this.minDate = minDate;
	}

	@Override
	public void resetMinMax() {
		// The current range is saved before it is overwritten with fixed dates, so one reset and
		// restore pair recovers the earlier range.
		unfilteredMinDate = minDate;
		unfilteredMaxDate = maxDate;
		
		minDate = new Date(180000000000000l);
		maxDate = new Date(-1900, 0, 0);
	}

	@Override
	public void resetMinMaxToUnfilteredValues() {
		minDate = unfilteredMinDate;
		maxDate = unfilteredMaxDate;
	}
	
	

}

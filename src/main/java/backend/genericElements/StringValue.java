package backend.genericElements;

import backend.CommetrixObject;

/**
 * One detail of an author, message or relation: its text and a numeric value. A numeric detail
 * gets its parsed number as value, any other detail a rank set by the discourse factory.
 */
public class StringValue extends CommetrixObject {
	private String detail;

	private double value;

	public StringValue(String detail) {
		this.detail = detail;
	}

	public StringValue(String detail, double value) {
		this.detail = detail;
		this.value = value;
	}

	public String getDetail() {
		return detail;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	/**
	 * Parses the detail text into the value; text that is no number gives 0.
	 */
	public void setValueAsString() {
		try {
			value = Double.parseDouble(detail.trim());
		} catch (RuntimeException e) {
			value = 0;
		}
	}

	/**
	 * Compares by the detail text; a String is compared with the detail text.
	 */
	public boolean equals(Object other) {
		if (other instanceof StringValue)
			other = ((StringValue) other).getDetail();
		if (detail == null)
			return other == null;
		return detail.equals(other);
	}

	public int hashCode() {
		return detail == null ? 0 : detail.hashCode();
	}

	public String toString() {
		return detail;
	}
}

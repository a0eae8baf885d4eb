package client.connectors.connectorInputElements;

import java.util.Date;

/**
 * This class describes a input element which can take values for dates.
 */

public class DateInputElement extends AbstractTextInputElement
{
    /**
     * Label of this input element.
     */

    private LabelInputElement label;

    /**
     * Is the input of this element allowed to be <code>null</code>?
     */

    private boolean allowNull;

    /**
     * The default value of this element.
     */

    private Date defaultValue;

    /**
     * The current value of this element.
     */

    private Date value;

    /**
     * The width which this input element should have to be displayed.
     */
    private int width;

    /**
     * Create a new input element describing a date input.
     * 
     * @param label
     *            Label which is displayed left of the text field.
     * @param defaultValue
     *            The initial date shown in the element.
     * @param allowNull
     *            Is it allowed to leave the text field empty?
     */

    public DateInputElement(LabelInputElement label, Date defaultValue, boolean allowNull)
    {
        // Width falls back to PREFERRED_TEXT_FIELD_WIDTH.
        this(label, defaultValue, allowNull, PREFERRED_TEXT_FIELD_WIDTH);
    }

    /**
     * Create a new input element describing a date input.
     * 
     * @param label
     *            Label which is displayed left of the text field.
     * @param defaultValue
     *            The initial value shown in the element.
     * @param allowNull
     *            Is it allowed to leave the text field empty?
     * @param width
     *            The width with which the element should be shown.
     */

    public DateInputElement(LabelInputElement label, Date defaultValue, boolean allowNull, int width)
    {
        this.label = label;
        this.allowNull = allowNull;
        this.defaultValue = defaultValue;
        this.width = width;
        // The value is a copy of the default, so changing the value Date leaves the default
        // untouched. This needs defaultValue to be non-null.
        value = (Date) defaultValue.clone();

    }

    public String validate(String s)
    {
        // Only checks for an empty entry; the text is not parsed as a date here.
        if (!allowNull && (s == null || s.equals(""))) return "You have to enter a value for " + extraTrim(label.getText());

        return null;
    }

    /**
     * Text input is ignored; the date is set only through setValue(Date).
     */
    public void setValue(String s)
    {
        // input has to be set elsewhere
    }

    public boolean isAllowNull()
    {
        return allowNull;
    }

    public void setAllowNull(boolean allowNull)
    {
        this.allowNull = allowNull;
    }

    public String getDefaultValue()
    {
        // Gives the Date.toString form, or "null" when the default has been set to null.
        return String.valueOf(defaultValue);
    }

    /**
     * @return The default value as a date object
     */

    public Date getDefaultDateValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(Date defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public LabelInputElement getLabel()
    {
        return label;
    }

    public void setLabel(LabelInputElement label)
    {
        this.label = label;
    }

    /**
     * @return The value of this input, returned as a date object.
     */
    public Date getValue()
    {
        return value;
    }

    /**
     * Stored without a copy, unlike the value set in the constructor.
     */
    public void setValue(Date value)
    {
        this.value = value;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }
}

package client.connectors.connectorInputElements;

/**
 * This class describes an element which can take values for integers.
 */

public class IntegerInputElement extends AbstractTextInputElement
{
    /**
     * Label of this input element.
     */

    LabelInputElement label;

    /**
     * Is the input of this element allowed to be <code>null</code>?
     */

    boolean allowNull;

    /**
     * The default value of this element.
     */

    int defaultValue;

    /**
     * The current value of this element.
     */

    int value;

    /**
     * The width which this input element should have to be displayed.
     */

    int width;

    /**
     * Create a new input element describing an integer input. The width of the input element will be the constants
     * PREFERRED_TEXT_FIELD_WIDTH.
     * 
     * @param label
     *            Label which is displayed left of the text field.
     * @param defaultValue
     *            The initial value shown in the element.
     * @param allowNull
     *            Is it allowed to leave the text field empty?
     * @see ConnectorInputElement#PREFERRED_TEXT_FIELD_WIDTH
     */

    public IntegerInputElement(LabelInputElement label, int defaultValue, boolean allowNull)
    {
        // Width falls back to PREFERRED_TEXT_FIELD_WIDTH.
        this(label, defaultValue, allowNull, PREFERRED_TEXT_FIELD_WIDTH);
    }

    /**
     * Create a new input element describing an integer input with a specific width.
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

    public IntegerInputElement(LabelInputElement label, int defaultValue, boolean allowNull, int width)
    {
        this.label = label;
        this.defaultValue = defaultValue;
        // The current value starts equal to the default.
        this.value = defaultValue;
        this.width = width;
        this.allowNull = allowNull;
    }

    /**
     * Create a new input element describing an integer input with description. The width of the input element will be the constants
     * PREFERRED_TEXT_FIELD_WIDTH. The label will be Horizontally aligned with ConnectorInputElement.ALIGNMENT_RIGHT.
     * 
     * @param label
     *            Label which is displayed left of the text field.
     * @param defaultValue
     *            The initial value shown in the element.
     * @param allowNull
     *            Is it allowed to leave the text field empty?
     * @see ConnectorInputElement#PREFERRED_TEXT_FIELD_WIDTH
     */

    public IntegerInputElement(String label, int defaultValue, boolean allowNull)
    {
        // The string label is wrapped in a right-aligned LabelInputElement and the width is the
        // default.
        this(new LabelInputElement(label), defaultValue, allowNull);
    }

    public String validate(String s)
    {
        if (!allowNull && (s == null || s.equals("")))
            return "You have to enter a value for " + extraTrim(label.getText());

        if (s == null || s.equals(""))
            return null;

        try
        {
            // parseInt rejects values outside the int range, so "2147483648" is reported as not an
            // integer even though it is all digits. A leading '+' or '-' is accepted; surrounding
            // spaces are not.
            Integer.parseInt(s);
        }
        catch (NumberFormatException e)
        {
            return "You have to enter an integer value for " + extraTrim(label.getText());
        }

        return null;
    }

    public void setValue(String s)
    {
        // Empty text, allowed with allowNull, keeps the current value. Other text parseInt rejects
        // throws NumberFormatException, so the text should pass validate first.
        if (s != null && !s.equals(""))
            value = Integer.parseInt(s);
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
        // Decimal text of the default; for example, -5 gives "-5".
        return "" + defaultValue;
    }

    public int getDefaultIntValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(int defaultValue)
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

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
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

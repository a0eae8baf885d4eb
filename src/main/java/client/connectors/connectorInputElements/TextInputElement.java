package client.connectors.connectorInputElements;

/**
 * This class describes an element which can take text values.
 */

public class TextInputElement extends AbstractTextInputElement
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

    String defaultValue;

    /**
     * The current value of this element.
     */

    String value;

    /**
     * The width which this input element should have to be displayed.
     */

    int width;

    public TextInputElement(LabelInputElement label, String defaultValue, boolean allowNull)
    {
        this(label, defaultValue, allowNull, PREFERRED_TEXT_FIELD_WIDTH);
    }

    public TextInputElement(LabelInputElement label, String defaultValue, boolean allowNull, int width)
    {
        this.label = label;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        this.width = width;
        this.allowNull = allowNull;
    }

    public TextInputElement(String label, String defaultValue, boolean allowNull)
    {
        this(new LabelInputElement(label), defaultValue, allowNull);
    }

    public String validate(String s)
    {
        if (!allowNull && (s == null || s.equals("")))
            return "You have to enter a value for " + extraTrim(label.getText());
        return null;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    public String getDefaultValue()
    {
        return defaultValue;
    }

    public LabelInputElement getLabel()
    {
        return label;
    }

    public int getWidth()
    {
        return width;
    }
}

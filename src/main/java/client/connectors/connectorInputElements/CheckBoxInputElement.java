package client.connectors.connectorInputElements;

/**
 * This input element describes a checkbox.
 */

public class CheckBoxInputElement extends ConnectorInputElement
{
    /**
     * Text of the CheckBox.
     */

    private String text;

    /**
     * Subelement of the checkbox. If the checkbox is selected, the subelement will be displayed.
     */

    private GroupInputElement subelement;

    /**
     * Default value of the checkbox.
     */

    private boolean defaultValue;

    /**
     * Current value of the checkbox.
     */

    private boolean value;

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Create an element describing a simple check box without subelement.
     * 
     * @param text
     *            Text of the checkbox shown while choosing.
     * @param defaultValue
     *            Initial value of the checkbox (either checked or not checked).
     */

    public CheckBoxInputElement(String text, boolean defaultValue)
    {
        // Delegates with a null subelement, so nothing extra is shown when the box is checked.
        this(text, defaultValue, null);
    }

    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Create an element describing a check box with subelement.
     * 
     * @param text
     *            Text of the checkbox shown while choosing.
     * @param defaultValue
     *            Initial value of the checkbox (either checked or not checked).
     * @param subelement
     *            Subelement which will be shown if and only if the checkbox is checked.
     */

    public CheckBoxInputElement(String text, boolean defaultValue, GroupInputElement subelement)
    {
        this.text = text;
        this.defaultValue = defaultValue;
        // The current value starts equal to the default; later calls to setDefaultValue do not
        // change it.
        this.value = defaultValue;
        this.subelement = subelement;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public boolean getDefaultValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(boolean defaultValue)
    {
        // Only the stored default changes; the current value keeps whatever it already holds.
        this.defaultValue = defaultValue;
    }

    public GroupInputElement getSubelement()
    {
        return subelement;
    }

    public void setSubelement(GroupInputElement subelement)
    {
        // May be null, which means the checkbox has no subelement.
        this.subelement = subelement;
    }

    /**
     * @return The text of the checkbox.
     */
    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * @return Current value of the checkbox (checked <code>true</code> or not checked <code>false</code>).
     */
    public boolean getValue()
    {
        return value;
    }

    public void setValue(boolean value)
    {
        this.value = value;
    }
}

package client.connectors.connectorInputElements;

/**
 * This class describes a comb box input field with label and possibility of a null choice.
 */

public class ComboBoxInputElement extends ConnectorInputElement
{
    /**
     * The label for this combo box.
     */

    private LabelInputElement label;

    /**
     * The choice which are shown in the combo box.
     */

    private String[] values;

    /**
     * Index of the value which is selected per default.
     */

    private int defaultChoice;

    /**
     * Index of the value which is currently selected.
     */

    private int choice;

    /**
     * This Boolean describes if a null choice will be allowed.
     */

    private boolean allowNull;

    /**
     * The width of the combo box.
     */

    private int width;

    /**
     * Create a comb box. The width of the element will be equal to the constant PREFERRED_TEXT_FIELD_WIDTH.
     * 
     * @param label
     *            Label for the combobox.
     * @param values
     *            Values which can be used in the combo box.
     * @param defaultChoice
     *            Index of the value which is shown per default.
     * @param allowNull
     *            Is a null choice allowed?
     */

    public ComboBoxInputElement(LabelInputElement label, String[] values, int defaultChoice, boolean allowNull)
    {
        // Width falls back to PREFERRED_TEXT_FIELD_WIDTH, which is 200.
        this(label, values, defaultChoice, allowNull, PREFERRED_TEXT_FIELD_WIDTH);
    }

    /**
     * Create a comb box.
     * 
     * @param label
     *            Label for the combobox.
     * @param values
     *            Values which can be used in the combo box.
     * @param defaultChoice
     *            Index of the value which is shown per default.
     * @param allowNull
     *            Is a null choice allowed?
     * @param width
     *            Width of the combo box.
     */

    public ComboBoxInputElement(LabelInputElement label, String[] values, int defaultChoice, boolean allowNull, int width)
    {
        this.label = label;
        // The array is kept by reference, so later changes to the caller's array show up in this
        // element.
        this.values = values;
        this.defaultChoice = defaultChoice;
        // Selection starts at the default choice. defaultChoice is not checked against the length
        // of values.
        this.choice = defaultChoice;
        this.width = width;
        this.allowNull = allowNull;
    }

    public String validateChoice(int choice)
    {
        // Any negative index counts as "nothing chosen", not only -1. The message runs the label
        // text through extraTrim, so the label must be set and its text must contain at least one
        // letter.
        if (!allowNull && choice <= -1) return "You have to choose a value in " + extraTrim(this.label.getText());
        return null;
    }

    public boolean isAllowNull()
    {
        return allowNull;
    }

    public void setAllowNull(boolean allowNull)
    {
        this.allowNull = allowNull;
    }

    /**
     * @return Index of the chosen element.
     */
    public int getChoice()
    {
        return choice;
    }

    public void setChoice(int choice)
    {
        // No range check; the index is stored as given.
        this.choice = choice;
    }

    public int getDefaultChoice()
    {
        return defaultChoice;
    }

    public void setDefaultChoice(int defaultChoice)
    {
        this.defaultChoice = defaultChoice;
    }

    /**
     * @return The label of the combo box.
     */
    public LabelInputElement getLabel()
    {
        return label;
    }

    public void setLabel(LabelInputElement label)
    {
        this.label = label;
    }

    /**
     * @return The values which can be chosen from the combo box.
     */
    public String[] getValues()
    {
        return values;
    }

    public void setValues(String[] values)
    {
        this.values = values;
    }

    /**
     * @return The width which this input element should have to be displayed.
     */
    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }
}

package client.connectors.connectorInputElements;

/**
 * Describes a group of options which the user can choose.
 */

public class OptionGroupInputElement extends ConnectorInputElement
{
    /**
     * The label which describes the group.
     */

    private String groupLabel;

    /**
     * The default chosen value.
     */

    private int defaultChoice;

    /**
     * The current chosen value.
     */

    private int choice;

    /**
     * The options contained in this input element.
     */

    private Option[] options;

    /**
     * Create a new option group input element.
     * 
     * @param groupLabel
     *            Label describing the input element.
     */

    public OptionGroupInputElement(String groupLabel)
    {
        // options stays null, and both choice and defaultChoice stay 0, until options are set.
        this.groupLabel = groupLabel;
    }

    /**
     * Create a new option group input element.
     * 
     * @param groupLabel
     *            The label describing the element.
     * @param options
     *            The options contained in this element. They should have no subelements.
     * @param defaultChoice
     *            The default chosen value.
     */

    public OptionGroupInputElement(String groupLabel, Option[] options, int defaultChoice)
    {
        this.groupLabel = groupLabel;
        this.options = options;
        this.defaultChoice = defaultChoice;
        // The choice starts at the default. Neither value is checked against the number of
        // options.
        this.choice = defaultChoice;
    }

    /**
     * Create a new option group input element. The options without associated subelements can be created automatically. The initial chosen value is set to the default
     * choice value (and thus the associated subelement would be shown after adding this element.
     * 
     * @param groupLabel
     *            The label describing the element.
     * @param options
     *            The options contained in this element on their own. No subelements for a single option are allowed.
     * @param defaultChoice
     *            The default chosen value.
     */

    public OptionGroupInputElement(String groupLabel, String[] options, int defaultChoice)
    {
        this.groupLabel = groupLabel;
        this.defaultChoice = defaultChoice;
        this.choice = defaultChoice;
        // The choices are set first; setOptions does not touch them.
        setOptions(options);
    }

    /**
     * Set the options of this element. The options should not have a subelement at this point in time. The subelements
     * should be added separately to each option by the user.
     * 
     * @param options
     *            An Array containing String objects, one for each option.
     */

    public void setOptions(String[] options)
    {
        // Every option is replaced by a fresh one without subelements, so subelements attached to
        // earlier options are dropped. A null array throws NullPointerException.
        this.options = new Option[options.length];
        for (int i = 0; i < options.length; i++)
        {
            this.options[i] = new Option(options[i]);
        }
    }

    /**
     * @return The index of the selected option.
     */
    public int getChoice()
    {
        return choice;
    }

    public void setChoice(int choice)
    {
        this.choice = choice;
    }

    /**
     * @return The index of the option which was initially selected.
     */
    public int getDefaultChoice()
    {
        return defaultChoice;
    }

    public void setDefaultChoice(int defaultChoice)
    {
        this.defaultChoice = defaultChoice;
    }

    public String getGroupLabel()
    {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel)
    {
        this.groupLabel = groupLabel;
    }

    /**
     * @return All options which are contained in this group of options.
     */
    public Option[] getOptions()
    {
        return options;
    }

    public void setOptions(Option[] options)
    {
        // The array is kept by reference; choice is not adjusted to the new length.
        this.options = options;
    }

}

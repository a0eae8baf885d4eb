package client.connectors.connectorInputElements;

/**
 * The class describes an option which can be used for instance in a OptionGroupInputElement.
 */

public class Option
{
    /**
     * The text shown besides the button.
     */

    private String text;

    /**
     * Subelements in this options. If the option is selected the subelements will be shown.
     */

    private GroupInputElement subelements;

    /**
     * Create a new option which can be used in a OptionGroupInputElement.
     * 
     * @param text
     *            The text which will be shown in this option.
     */

    public Option(String text)
    {
        // Null subelements means nothing extra is shown when this option is chosen.
        this(text, null);
    }

    /**
     * Create a new option which can be used in a OptionGroupInputElement.
     * 
     * @param text
     *            The text which will be shown in this option.
     * @param subelements
     *            Subselements which should be shown when this option is chosen.
     */

    public Option(String text, GroupInputElement subelements)
    {
        this.text = text;
        // The group is kept by reference, so later changes to it show up in this option.
        this.subelements = subelements;
    }

    public GroupInputElement getSubelements()
    {
        return subelements;
    }

    public void setSubelements(GroupInputElement subelements)
    {
        this.subelements = subelements;
    }
    /**
     * @return The text of this option.
     */

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }
}

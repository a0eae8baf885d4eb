/*
 * Constructors chain from a string label to a LabelInputElement, then to the default width, then
 * to the full form, which passes label, default value, null rule and width to the superclass and
 * keeps the type ID.
 */
package client.connectors.connectorInputElements;

/**
 * Special text input element which also carries an elementTypeID.
 */

public class DiscourseNameInputElement extends TextInputElement
{
    private int elementTypeID;

    public DiscourseNameInputElement(LabelInputElement label, String defaultValue, boolean allowNull, int elementTypeID)
    {
        // Width defaults to PREFERRED_TEXT_FIELD_WIDTH, which is 200.
        this(label, defaultValue, allowNull, PREFERRED_TEXT_FIELD_WIDTH, elementTypeID);
    }

    public DiscourseNameInputElement(LabelInputElement label, String defaultValue, boolean allowNull, int width,
            int elementTypeID)
    {
        super(label, defaultValue, allowNull, width);
        this.elementTypeID = elementTypeID;
    }

    public DiscourseNameInputElement(String label, String defaultValue, boolean allowNull, int elementTypeID)
    {
        // Wraps the text in a right-aligned label of normal size and style.
        this(new LabelInputElement(label), defaultValue, allowNull, elementTypeID);
    }

    public int getElementTypeID()
    {
        return elementTypeID;
    }

    public void setElementTypeID(int elementTypeID)
    {
        this.elementTypeID = elementTypeID;
    }
}

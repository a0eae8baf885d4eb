package client.connectors.connectorInputElements;

/**
 * The class describes a text label.
 */

public class LabelInputElement extends ConnectorInputElement
{
    /**
     * Normal size of the text.
     */

    public final static int SIZE_NORMAL = 1;

    /**
     * Big text.
     */

    public final static int SIZE_BIG = 2;

    /**
     * Normal style.
     */

    public final static int STYLE_NORMAL = 0;

    /**
     * Bold text.
     */

    public final static int STYLE_BOLD = 1;

    /**
     * Italic text.
     */

    public final static int STYLE_ITALIC = 2;

    /**
     * Text of this label.
     */

    private String text;

    /**
     * The alignment of the text on the element. <code>ConnectorInputElement.ALIGNMENT_LEFT</code>
     * <code>ConnectorInputElement.ALIGNMENT_CENTER</code> or <code>ConnectorInputElement.ALIGNMENT_RIGHT</code> are
     * accepted.
     */

    private int alignment;

    /**
     * The size type of the text on the element. <code>SIZE_NORMAL</code> or <code>SIZE_BIG</code> are accepted.
     */

    private int sizeType;

    /**
     * Is the text here bold?
     */

    private boolean bold;

    /**
     * Is the text here italic?
     */

    private boolean italic;

    /**
     * Create a new label with the defined text and align it to the right.
     * 
     * @param text
     *            The text to be displayed.
     */

    public LabelInputElement(String text)
    {
        // Delegates with right alignment.
        this(text, ALIGNMENT_RIGHT);
    }

    /**
     * Create a new label with the defined text and align it as desired.
     * 
     * @param text
     *            The text to be displayed.
     * @param alignment
     *            The desired alignment. <code>ConnectorInputElement.ALIGNMENT_LEFT</code>
     *            <code>ConnectorInputElement.ALIGNMENT_CENTER</code> or <code>ConnectorInputElement.ALIGNMENT_RIGHT</code> are accepted.
     */

    public LabelInputElement(String text, int alignment)
    {
        // Delegates with normal size and normal style.
        this(text, alignment, SIZE_NORMAL, STYLE_NORMAL);
    }

    /**
     * Create a new label with the defined text. You can set different attributes and alignments.
     * 
     * @param text
     *            The text to be displayed.
     * @param alignment
     *            The desired alignment. <code>ConnectorInputElement.ALIGNMENT_LEFT</code>
     *            <code>ConnectorInputElement.ALIGNMENT_CENTER</code> or <code>ConnectorInputElement.ALIGNMENT_RIGHT</code> are accepted.
     * @param sizeType
     *            Size type of the text on the element. Either <code>SIZE_NORMAL</code> or <code>SIZE_BIG</code> possible.
     * @param style
     *            Style of the text. Either <code>STYLE_NORMAL</code> or <code>STYLE_BOLD</code> or <code>STYLE_ITALIC</code> possible.
     */

    public LabelInputElement(String text, int alignment, int sizeType, int style)
    {
        this.text = text;

        // Size is checked first, then style, then alignment. The first invalid argument decides
        // which exception is thrown.
        if (sizeType != SIZE_NORMAL && sizeType != SIZE_BIG) throw new IllegalArgumentException(
                "The sizeType has to be one of the SIZE-constants.");

        this.sizeType = sizeType;

        // Style is a sum of flags: STYLE_BOLD is 1 and STYLE_ITALIC is 2, so 3 means bold and
        // italic.
        if (style < 0 || style > 3) throw new IllegalArgumentException("The style is out of range.");

        // Flags are taken from the highest down. For 3, the italic step takes 2 and leaves 1, then
        // the bold step takes 1. For 1, only bold is set.
        if (style >= 2)
        {
            style -= 2;
            this.italic = true;
        }
        else italic = false;

        if (style >= 1)
        {
            style--;
            this.bold = true;
        }
        else bold = false;

        if (alignment == ALIGNMENT_LEFT || alignment == ALIGNMENT_CENTER || alignment == ALIGNMENT_RIGHT) this.alignment = alignment;
        else throw new IllegalArgumentException(
                "The alignment has to be one of the ALIGNMENT-constants from ConnectorInputElement");
    }

    /**
     * @return <code>ConnectorInputElement.ALIGNMENT_LEFT</code> <code>ConnectorInputElement.ALIGNMENT_CENTER</code>
     *         or <code>ConnectorInputElement.ALIGNMENT_RIGHT</code>.
     */
    public int getAlignment()
    {
        return alignment;
    }

    public void setAlignment(int alignment)
    {
        // Stored as given; only the constructor checks alignment against the ALIGNMENT constants.
        this.alignment = alignment;
    }

    public boolean isBold()
    {
        return bold;
    }

    public void setBold(boolean bold)
    {
        this.bold = bold;
    }

    public boolean isItalic()
    {
        return italic;
    }

    public void setItalic(boolean italic)
    {
        this.italic = italic;
    }

    public int getSizeType()
    {
        return sizeType;
    }

    public void setSizeType(int sizeType)
    {
        // Stored as given; only the constructor checks sizeType against SIZE_NORMAL and SIZE_BIG.
        this.sizeType = sizeType;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

}

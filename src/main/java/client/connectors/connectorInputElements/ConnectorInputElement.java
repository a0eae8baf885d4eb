package client.connectors.connectorInputElements;

/**
 * Super class of all input elements.
 */

public abstract class ConnectorInputElement
{
    /**
     * Constant describing left alignment.
     */

    public final static int ALIGNMENT_LEFT = 0;

    /**
     * Constant describing center alignment.
     */
    public final static int ALIGNMENT_CENTER = 1;

    /**
     * Constant describing right alignment.
     */

    public final static int ALIGNMENT_RIGHT = 2;

    /**
     * Width used by every constructor that takes no explicit width.
     */
    public final static int PREFERRED_TEXT_FIELD_WIDTH = 200;

    /**
     * Strips whitespace and non-letter characters from both ends of the text.
     */
    protected String extraTrim(String text)
    {
        // Loops because removing a non-letter can uncover whitespace or another non-letter. For
        // example, " Name (optional): " becomes "Name (optional". The text must contain a letter:
        // once it is empty, charAt(0) throws StringIndexOutOfBoundsException.
        boolean changed = true;
        while (changed)
        {
            changed = false;
            text = text.trim();
            char firstChar = ((text.charAt(0)));
            if (!Character.isLetter(firstChar))
            {
                text = text.substring(1, text.length());
                changed = true;
            }
            char lastChar = ((text.charAt(text.length() - 1)));
            if (!Character.isLetter(lastChar))
            {
                text = text.substring(0, text.length() - 1);
                changed = true;
            }
        }
        return text;
    }
}

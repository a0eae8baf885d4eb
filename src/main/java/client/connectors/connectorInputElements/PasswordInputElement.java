package client.connectors.connectorInputElements;

/**
 * This class describes an element which takes a password; it is shown as a password field.
 */

public class PasswordInputElement extends TextInputElement
{
    public PasswordInputElement(String label, String defaultValue, boolean allowNull)
    {
        super(label, defaultValue, allowNull);
    }
}

package client.connectors.connectorInputElements;

import backend.exceptions.BackendException;

/**
 * Abstract superclass for different elements which can do input elements and also have a text label.
 */

public abstract class AbstractTextInputElement extends ConnectorInputElement
{
    /**
     * Validate the value of this input element.
     * 
     * @param s
     *            Value of the input element.
     * @return An error message if the value was no valid, <code>null</code> otherwise.
     */
    public abstract String validate(String s) throws BackendException;

    /**
     * Get the label of this input element.
     * 
     * @return Label of the input element.
     */
    public abstract LabelInputElement getLabel();

    /**
     * Set the value of this input element.
     * 
     * @param value
     *            The value of the input element.
     */
    public abstract void setValue(String value);

    /**
     * Get the default value of this input element.
     * 
     * @return Value of the input element.
     */
    public abstract String getDefaultValue();

    /**
     * Get the width which this input element should have to be displayed.
     * 
     * @return Width which this input element should have.
     */

    public abstract int getWidth();

}

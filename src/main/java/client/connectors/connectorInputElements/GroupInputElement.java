package client.connectors.connectorInputElements;

/**
 * This InputElement groups other ConnectorInputElements.
 */

public class GroupInputElement extends ConnectorInputElement
{
    /**
     * The label which will describe this group of elements.
     */
    
    private String groupLabel;
    
    /**
     * The elements which are in this group.
     */
    
    private ConnectorInputElement[] elements; 

    /**
     * Create a new group of elements which will be associated to a specific option.
     * @param groupLabel Label which describes this group of elements.
     * @param elements The elements which are in this group.
     */
    
    public GroupInputElement(String groupLabel, ConnectorInputElement[] elements)
    {
        // The array is kept by reference; null entries are not rejected.
        this.elements=elements;
        this.groupLabel=groupLabel;
    }

    /**
     * Create a new group of elements which does not provide a description label.
     * @param elements The elements which are in this group.
     */
    
    public GroupInputElement(ConnectorInputElement[] elements)
    {
        // A null groupLabel means the group has no description label.
        this(null, elements);
    }
    /**
     * Create a new group of just one elements.
     * @param element The elements which are in this group.
     */
    
    public GroupInputElement(ConnectorInputElement element)
    {
        // groupLabel stays null, the same as with the constructor without a label.
        this.elements=new ConnectorInputElement[1];
        this.elements[0]=element;
    }

    /**
     * @return The elements which are in this group.
     */
    public ConnectorInputElement[] getElements()
    {
        return elements;
    }

    public void setElements(ConnectorInputElement[] elements)
    {
        this.elements = elements;
    }

    /**
     * @return The label which will describe this group of elements.
     */

    public String getGroupLabel()
    {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel)
    {
        this.groupLabel = groupLabel;
    }
}

package client.connectors.connectorInputElements;

/**
 * A type of file a FileInputElement accepts: a description and its file extensions.
 */

public class FileType
{
    private String description;

    private String[] extensions = new String[0];

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String[] getExtensions()
    {
        return extensions;
    }

    public void setExtensions(String[] extensions)
    {
        this.extensions = extensions;
    }
}

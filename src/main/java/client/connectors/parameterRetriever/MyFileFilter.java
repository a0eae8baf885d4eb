/*
 * Lets the file chooser show folders and the files whose lowercased names end in a dot plus one of
 * the added extensions.
 */
package client.connectors.parameterRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * File filter for the file chooser of the parameter retriever. The extension "" accepts all files.
 */

public class MyFileFilter extends FileFilter
{
    private String description;

    private List extensions = new ArrayList();

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    public void addExtension(String extension)
    {
        // Lowercased like the name in accept, so matching ignores case.
        extensions.add(extension.toLowerCase());
    }

    public boolean accept(File f)
    {
        if (f.isDirectory())
            return true;
        String name = f.getName().toLowerCase();
        for (int i = 0; i < extensions.size(); i++)
        {
            String ext = (String) extensions.get(i);
            // With the dot, "notes.TXT" matches "txt" but "mytxt" does not.
            if (ext.equals("") || name.endsWith("." + ext))
                return true;
        }
        // Without any added extension every file is rejected.
        return false;
    }
}

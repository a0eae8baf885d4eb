package client.connectors.connectorInputElements;

import java.io.File;
import java.util.Vector;

/**
 * This class describes a file select field with text label.
 */

public class FileInputElement extends AbstractTextInputElement
{
    /**
     * The text label which describes this file select field.
     */

    private LabelInputElement label;

    /**
     * This Boolean describes if <code>null</code> is allowed as value for this element.
     */

    private boolean allowNull;

    /**
     * The default value for this file select field.
     */

    private String defaultValue;

    /**
     * The current value for this file select field.
     */

    private String value;

    /**
     * All file types which can be selected there. If no file type was added to this object, the user can select all
     * files.
     */

    private Vector fileTypes = new Vector();

    /**
     * The files which are currently selected.
     */

    File[] files;

    /**
     * This Boolean describes if the file selector allows multiple selections of files.
     */

    private boolean multipleFiles = false;

    /**
     * The width which this input element should have to be displayed.
     */

    int width;

    /**
     * The mode if files, directories or both files and directories can be selected.
     */
    private int fileMode;

    /**
     * Create a file selector describing a simple filename input field with label. The width of the input field will be
     * the constant PREFERRED_TEXT_FIELD_WIDTH.
     * 
     * @param label
     *            Label for the input field on the left side.
     * @param defaultValue
     *            The initial filename shown in the file select field.
     * @param allowNull
     *            Does this description allow that the user leaves this input field blank?
     * @see ConnectorInputElement#PREFERRED_TEXT_FIELD_WIDTH
     */

    public FileInputElement(LabelInputElement label, String defaultValue, boolean allowNull)
    {
        // Width falls back to PREFERRED_TEXT_FIELD_WIDTH.
        this(label, defaultValue, allowNull, PREFERRED_TEXT_FIELD_WIDTH);
    }

    /**
     * Create a file selector describing a simple filename input field with label.
     * 
     * @param label
     *            Label for the input field on the left side.
     * @param defaultValue
     *            The initial filename shown in the file select field.
     * @param allowNull
     *            Does this description allow that the user leaves this input field blank?
     * @param width
     *            The width that the input field element will get.
     */

    public FileInputElement(LabelInputElement label, String defaultValue, boolean allowNull, int width)
    {
        this.label = label;
        // value and files stay null here until setValue is called.
        this.defaultValue = defaultValue;
        this.width = width;
        this.allowNull = allowNull;
    }

    /**
     * Create a file selector describing a simple filename input field with label. The width of the input field will be
     * the constant PREFERRED_TEXT_FIELD_WIDTH. The label will be Horizontally aligned with ConnectorInputElement.ALIGNMENT_RIGHT
     * 
     * @param label
     *            Label for the input field on the left side.
     * @param defaultValue
     *            The initial filename shown in the file select field.
     * @param allowNull
     *            Does this description allow that the user leaves this input field blank?
     * @see ConnectorInputElement#PREFERRED_TEXT_FIELD_WIDTH
     */

    public FileInputElement(String label, String defaultValue, boolean allowNull)
    {
        // The string label is wrapped in a right-aligned LabelInputElement.
        this(label, defaultValue, allowNull, PREFERRED_TEXT_FIELD_WIDTH);
    }

    /**
     * Create a file selector describing a simple filename input field with label. The label will be Horizontally aligned with ConnectorInputElement.ALIGNMENT_RIGHT
     * 
     * @param label
     *            Label for the input field on the left side.
     * @param defaultValue
     *            The initial filename shown in the file select field.
     * @param allowNull
     *            Does this description allow that the user leaves this input field blank?
     * @param width
     *            The width that the input field element will get.
     */

    public FileInputElement(String label, String defaultValue, boolean allowNull, int width)
    {
        this(new LabelInputElement(label), defaultValue, allowNull, width);
    }

    /**
     * Create a new File Type which allows to select all files when used in a FileInputElement.
     * 
     * @return FileType which selects all files.
     */

    public static FileType getFileTypeAllFiles()
    {
        // A fresh object is built on every call, so changing it does not affect other elements.
        FileType ft = new FileType();
        ft.setDescription("All files");
        String[] extensions =
        { "" };
        ft.setExtensions(extensions);
        return ft;
    }

    /**
     * Validate the current input of this File Input element.
     * 
     * @param value
     *            The current value of the file selector which has to be checked
     * @return The the validation process returned <code>null</code> on success, or an error message which is shown
     *         to the user of the entered value was not valid.
     */
    public String validate(String value)
    {
        // With allowNull set, an empty value passes. It splits into one empty part, and that part
        // is skipped below.
        if (!allowNull && (value == null || value.equals("")))
            return "You have to enter a value for " + extraTrim(label.getText());
        if (value == null) return null;
        // check if the file exists
        String[] parts = value.split("\"");
        // Several files are given as quoted names. "\"a.txt\" \"b.txt\"" splits at the quotes into
        // "", "a.txt", " ", "b.txt"; trimming and skipping empty parts leaves the two names. A
        // single unquoted name yields one part.
        for (int i = 0; i < parts.length; i++)
        {
            parts[i] = parts[i].trim();
            if (parts[i].length() > 0)
            {
                File f = new File(parts[i]);
                // Relative names resolve against the working directory of the process. The check
                // stops at the first missing file.
                if (!f.exists())
                {
                    // The wording depends only on multipleFiles, not on how many names were
                    // actually entered.
                    if (multipleFiles) return "One of the files you entered in " + extraTrim(label.getText()) + " does not exist.";
                    return "The file you entered in " + extraTrim(label.getText()) + " does not exist.";
                }
            }
        }
        return null;
    }

    /**
     * Add a file type to this FileInputElement. If no file type was added, the user will be able to select all files.
     * 
     * @param fileType
     *            File Type which was added to this file input element.
     */

    public void addFileType(FileType fileType)
    {
        // Types are appended in order and duplicates are kept. Indices for getFileType follow this
        // order.
        fileTypes.addElement(fileType);
    }

    /**
     * Get the number of different file types which can be selected.
     * 
     * @return Number of file types which can be selected for this Input element.
     * @see FileInputElement#getFileType(int)
     */

    public int countFileTypes()
    {
        // With no types added this still reports 1, matching the all-files type that
        // getFileType(0) supplies.
        return Math.max(1, fileTypes.size());
    }

    /**
     * Get an indexed file type which was established to be used in this file input field.
     * 
     * @param i
     *            Position of the needed file type.
     * @return The indexed FileType.
     * @see FileInputElement#addFileType(FileType)
     */

    public FileType getFileType(int i)
    {
        if (fileTypes.size() == 0)
        {
            // While no type has been added, only index 0 exists. Any other index throws, just as
            // Vector.elementAt does for a bad index once types exist.
            if (i == 0) return FileInputElement.getFileTypeAllFiles();
            else throw new ArrayIndexOutOfBoundsException(i);
        }
        else return (FileType) fileTypes.elementAt(i);
    }

    public boolean isAllowNull()
    {
        return allowNull;
    }

    public void setAllowNull(boolean allowNull)
    {
        this.allowNull = allowNull;
    }

    /**
     * Get the default value which this file select field had at the beginning.
     * 
     * @return The default value which this file select field had at the beginning.
     */
    public String getDefaultValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public LabelInputElement getLabel()
    {
        return label;
    }

    public void setLabel(LabelInputElement label)
    {
        this.label = label;
    }

    public boolean isMultipleFiles()
    {
        return multipleFiles;
    }

    public void setMultipleFiles(boolean multipleFiles)
    {
        this.multipleFiles = multipleFiles;
    }

    public int getFileSelectionMode()
    {
        return fileMode;
    }

    public void setFileSelectionMode(int mode)
    {
        // The mode value is stored unchecked.
        this.fileMode = mode;
    }

    /**
     * @return The current value of the file select field.
     */
    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        // Splits with the same quoting rule as validate, so the files array matches the names
        // validate checked. value must be non-null.
        this.value = value;
        // fill the array of files
        String[] parts = value.split("\"");
        Vector res = new Vector();
        // collect the files in the string
        for (int i = 0; i < parts.length; i++)
        {
            parts[i] = parts[i].trim();
            if (parts[i].length() > 0)
            {
                res.add(new File(parts[i]));
            }
        }
        // generate an array of files
        Object[] objArr = res.toArray();
        File[] fileArr = new File[objArr.length];
        System.arraycopy(objArr, 0, fileArr, 0, objArr.length);
        this.files = fileArr;
    }

    /**
     * Get the file objects for the selected files.
     * 
     * @return The file objects for the selected files.
     */

    public File[] getFiles()
    {
        // Returns a copy of the array, so callers cannot replace entries in the stored one.
        return (File[]) files.clone();
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }
}

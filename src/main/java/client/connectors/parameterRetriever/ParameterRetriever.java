/*
 * Builds a modal Swing dialog from an array of connector input elements, lets the user edit it,
 * and on an OK button validates the input and writes it back into those elements.
 * connectorRetrieveParameters drives the sequence: generatePanel turns each element into widgets
 * on its own grid row and records in the Hashtable fields which widget belongs to which element.
 * showDialog then blocks until a listener callback disposes the dialog. The button, key, window
 * and change callbacks share the elements, buttons, dialog and buttonClicked fields set for the
 * current call, and stateChanged enables or disables nested panels so that only the chosen branch
 * stays editable. checkData and saveData walk the same element tree recursively, reading the
 * widgets back through mapInputelements.
 */
package client.connectors.parameterRetriever;

import backend.exceptions.BackendException;

import client.connectors.IConnectorParameterRetriever;
import client.connectors.RetrieverButton;
import client.connectors.connectorInputElements.AbstractTextInputElement;
import client.connectors.connectorInputElements.CheckBoxInputElement;
import client.connectors.connectorInputElements.ComboBoxInputElement;
import client.connectors.connectorInputElements.ConnectorInputElement;
import client.connectors.connectorInputElements.DateInputElement;
import client.connectors.connectorInputElements.FileInputElement;
import client.connectors.connectorInputElements.FileType;
import client.connectors.connectorInputElements.GroupInputElement;
import client.connectors.connectorInputElements.LabelInputElement;
import client.connectors.connectorInputElements.Option;
import client.connectors.connectorInputElements.OptionGroupInputElement;
import client.connectors.connectorInputElements.PasswordInputElement;
import client.frontend.gui.Client_Main_Gui;
import client.frontend.gui.dialogs.ConnectorPropSelectionDialog;
import client.frontend.gui.dialogs.MessageDialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;

/**
 * <p>
 * Currently not able to support DateInputElements. A TextField will be added instead.
 * </p>
 */
public class ParameterRetriever implements IConnectorParameterRetriever, ActionListener, WindowListener, KeyListener, ChangeListener
{
	/**
	 * Base font size taken from a default JLabel the first time a label is built and reused
	 * afterwards, so enlarged labels are always scaled from that one size.
	 */
	private Float fontSizeNormal;
	
	/**
	 * Parent for the dialog, the message boxes and centering; when null the dialog has no owner
	 * and is centered on the screen.
	 */
	private Frame owner;
	private ConnectorPropSelectionDialog ownerDialog;
	// for finding the default elements for disabling
	private Map mapSubelements = new Hashtable();
	/**
	 * Reverse of mapSubelements: maps each nested panel to the check box or radio button that
	 * controls it, so setPanelEnabled can keep a panel disabled while its controller is
	 * unselected.
	 */
	private Map mapParentelements = new Hashtable();
	
	// for putting in the input of the user again
	private Map mapInputelements = new Hashtable();
	
	// for pressing the buttons
	private Map mapButtons = new Hashtable();
	
	// for file chooser
	private Map mapFileInput = new Hashtable();
	/**
	 * Maps each "Choose" button to the text field that receives the chosen path; it shares its
	 * keys with mapFileInput, which maps the same button to its FileInputElement.
	 */
	private Map mapFileTextField = new Hashtable();
	
	/**
	 * Set at the start of each connectorRetrieveParameters call and read by getDefaultButton and
	 * the OK handler while the dialog is open.
	 */
	private RetrieverButton[] buttons;	
	private ConnectorInputElement[] elements;
	
	/**
	 * Created anew by each showDialog call and disposed when the user leaves it.
	 */
	private JDialog dialog;
	
	// the button the user left the dialog with
	RetrieverButton buttonClicked;
	
	//Constructor
	public ParameterRetriever(Frame owner, ConnectorPropSelectionDialog dialog)
	{
		this.owner = owner;
		this.ownerDialog = dialog;
	}
	

	/**
	 * Shows the given errorMessage to the user by this way attracting his attention.
	 */
	public void connectorShowError(String errorMessage)
		{new MessageDialog(owner).showError(errorMessage);}
	
	
	/**
	 * Shows the given message to the user.
	 */
	public void connectorShowMessage(String message)
		{new MessageDialog(owner).showMessage(message);}
	
	
	/**
	 * Shows the given question to the user and returns the response of him.
	 */
	public boolean connectorAskQuestion(String question)
		{return new MessageDialog(owner).showQuestion(question);}

	
	/**
	 * Shows a dialog to the user and return which button he pressed.
	 */
	public RetrieverButton connectorRetrieveParameters(String title, ConnectorInputElement[] elements, RetrieverButton[] buttons)
			throws BackendException
	{

		// These fields must be set before the dialog opens, because the OK, Enter and Escape
		// handlers read them from inside the modal event loop.
		this.elements = elements;
		this.buttons = buttons;
		
		// true appends the button row under the last element row; nested groups pass false, so
		// only the top panel gets buttons.
		JPanel panel = generatePanel(elements, true, buttons);
		
		// Enter and Escape then work whichever field has focus.
		setListeners(panel);
		
		// Blocks here because the dialog is modal, and returns once a handler disposes it.
		showDialog(title, panel);
		
		// If no handler recorded a button, the result falls back to the default cancel button,
		// which is null when buttons holds no button whose isOkButton is false.
		if (buttonClicked == null)
		{
			buttonClicked = getDefaultCancelButton();
		}
		
		// The null check covers the case where no cancel button exists. The widgets still exist
		// after disposal, so saveData can read them; an OK button is only recorded after checkData
		// has passed.
		if (buttonClicked!=null && buttonClicked.isOkButton())
		{
			// user wants to save
			saveData(elements);
		}
		
		// The handlers have normally disposed the dialog already; disposing it again releases it
		// in every case.
		dialog.dispose();
		
		return buttonClicked;
	}

	private void setListeners(JPanel panel)
	{
		// Each level visits only its direct children; the recursion into JPanel children reaches
		// widgets nested in group, check box and option panels.
		Component[] components = panel.getComponents();
		for (int i = 0; i < components.length; i++)
		{
			components[i].addKeyListener(this);
			if (components[i] instanceof JPanel)
			{
				setListeners((JPanel) components[i]);
			}
		}
		
	}

	/**
	 * Component-wise maximum, e.g. 80x25 and 110x23 give 110x25; used to give all dialog buttons
	 * one common size.
	 */
	private Dimension max(Dimension d1, Dimension d2)
	{
		return new Dimension(Math.max(d1.width, d2.width), Math.max(d1.height, d2.height));
	}
	
	/**
	 * buttonClicked is reset just before show, so a value from a previous call cannot leak into
	 * this one.
	 */
	private void showDialog(String title, JPanel content)
	{
		// initialisation
		if (owner==null)
			{dialog = new JDialog((Frame) null, title, true);}
		else
			{dialog = new JDialog(owner, title, true);}		
		// With DO_NOTHING_ON_CLOSE the frame's close control only triggers windowClosing, which
		// closes the dialog solely when a default cancel button exists.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);	
		dialog.addWindowListener(this);
		dialog.addKeyListener(this);
		dialog.setResizable(false);
		dialog.getContentPane().add(content);
		dialog.pack();
		
		// show dialog
		centerDialog();
		buttonClicked = null;
		// show on a modal dialog blocks the calling thread until dispose.
		dialog.show();
	}
	
	/**
	 * Centers on the owner when there is one, otherwise on the usable screen area, then clamps the
	 * top-left corner into that area. With no owner, bounds 1920 wide from x 0 and a dialog 400
	 * wide: x = 960 - 200 = 760. With an owner at x -100 and 300 wide: x = -100 + (300 - 400) / 2
	 * = -150, clamped to 0.
	 */
	private void centerDialog()
	{
		Rectangle windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		double x;
		double y;
		if (owner == null)
		{
			x = windowBounds.getCenterX() - dialog.getWidth() / 2;
			y = windowBounds.getCenterY() - dialog.getHeight() / 2;			
		}
		else
		{
			x = owner.getX() + (owner.getWidth() - dialog.getWidth()) / 2;
			y = owner.getY() + (owner.getHeight() - dialog.getHeight()) / 2;
		}
		// Clamping applies to the top-left corner only; the dialog's width and height are not
		// considered here.
		x = Math.max(windowBounds.getMinX(), x);
		x = Math.min(windowBounds.getMaxX(), x);
		
		y = Math.max(windowBounds.getMinY(), y);
		y = Math.min(windowBounds.getMaxY(), y);
		dialog.setLocation((int) x, (int)y);
	}
	
	private void closeDialog()
	{
		dialog.dispose();
	}
	
	/**
	 * Used for cancel-type buttons, Escape and the window close control, while the OK path uses
	 * closeDialog.
	 */
	private void cancelDialog()
	{
		// When the owner is a Client_Main_Gui, cancelling makes its GUI visible again.
		dialog.dispose();
		if (owner instanceof Client_Main_Gui)
			{((Client_Main_Gui) owner).setGuiVisible(true);}
	}

	/**
	 * Opens a file chooser limited to the element's file types and writes the selection into
	 * destination. The first filter is preselected, so the element needs at least one file type,
	 * or fileFilters[0] throws. In multi-file mode each path is quoted and followed by a space,
	 * e.g. /x/a and /x/b become "/x/a" "/x/b" with a trailing space.
	 */
	private void getFileName(FileInputElement element, JTextField destination) throws BackendException
		{
			JFileChooser fileChooser = new JFileChooser();
			// Without the all-files filter, only the element's own types are offered.
			fileChooser.setAcceptAllFileFilterUsed(false);
			FileFilter fileFilters[] = getFileFilter(element);
			for (int i=0; i<fileFilters.length; i++)
				{fileChooser.addChoosableFileFilter(fileFilters[i]);}
			fileChooser.setFileFilter(fileFilters[0]);
			
			fileChooser.setMultiSelectionEnabled(element.isMultipleFiles());			
			fileChooser.setFileSelectionMode(element.getFileSelectionMode());
			
			
			// Modal over the parameter dialog; the result code is one of the three JFileChooser
			// options handled below.
			int res = fileChooser.showOpenDialog(dialog);
			if (res == JFileChooser.APPROVE_OPTION)
			{
				if (element.isMultipleFiles())
				{
					File[] files = fileChooser.getSelectedFiles();
					String fieldText = "";
					for (int i=0; i<files.length; i++)
						{fieldText += "\"" + files[i].getPath() + "\" ";}
					destination.setText(fieldText);
				}
				else
				{
					destination.setText(fileChooser.getSelectedFile().getPath());
				}
			}
			else if (res == JFileChooser.CANCEL_OPTION)
			{
				// nothing happens
			}
			else if (res == JFileChooser.ERROR_OPTION)
			{
				// actionPerformed catches this and only prints it, so the field text stays
				// unchanged.
				throw new BackendException("An error occured in the fileChooser.");
			}
		}
	
	/**
	 * One filter per file type of the element, in the same order, each carrying that type's
	 * description and all its extensions.
	 */
	private MyFileFilter[] getFileFilter(FileInputElement element)
	{
		MyFileFilter[] res = new MyFileFilter[element.countFileTypes()];
		for (int i=0; i<res.length; i++)
			{
				FileType fileType = element.getFileType(i);
				res[i] = new MyFileFilter();
				res[i].setDescription(fileType.getDescription());
				for (int n=0; n<fileType.getExtensions().length; n++)
					{res[i].addExtension(fileType.getExtensions()[n]);}
			}
		return res;
	}
		
	private RetrieverButton getDefaultOkButton()
	{
		return getDefaultButton(true);
	}
	
	private RetrieverButton getDefaultCancelButton()
	{
		return getDefaultButton(false);
	}
	
	/**
	 * Returns the first button of the requested kind that is also flagged default; if none is
	 * flagged, the first button of that kind; if none matches, null. For buttons [Cancel, OK,
	 * Cancel(default)] and isOkButton false, the third is returned; without the default flag, the
	 * first.
	 */
	private RetrieverButton getDefaultButton(boolean isOkButton)
	{
		RetrieverButton buttonFound = null;
		for (int i=0; i<buttons.length; i++)
			{	
				// The fallback is remembered only once, so later buttons of the same kind do not
				// replace the first.
				if (buttonFound == null && buttons[i].isOkButton() == isOkButton)
					{buttonFound = buttons[i];}
				
				if (buttons[i].isOkButton() == isOkButton && buttons[i].isDefaultButton())
					{return buttons[i];}
			}
		return buttonFound;
	}
	
	/**
	 * The dialog stays open while any enabled field fails validation, and checkData shows the
	 * error message itself. buttonClicked is set only on success, so a failed attempt leaves no
	 * result behind.
	 */
	private void okButtonClicked(RetrieverButton button)
	{
		try
		{
			if (checkData(elements))
			{
				buttonClicked = button;
				closeDialog();
			}
		}
		catch (BackendException ex)
		{
			// A BackendException from validation is printed and reported generically, and the
			// dialog stays open.
			ex.printStackTrace();
			connectorShowError("An unexpected Exception occurred");			
		}
	}
	
	/**
	 * Cancel never validates; the button is recorded before disposal so
	 * connectorRetrieveParameters returns it.
	 */
	private void cancelButtonClicked(RetrieverButton button)
	{
		buttonClicked = button;
		cancelDialog();
	}
	
	
	// ******************************************************************
	// generation of each component
	// ******************************************************************
	
	private void createButtons(JPanel panel, GridBagLayout gbl, int row, RetrieverButton[] buttons)
	{
		// The array order gives the left-to-right order; mapButtons lets actionPerformed map a
		// pressed JButton back to its RetrieverButton.
		JButton[] jButtons = new JButton[buttons.length];
		Dimension maxSize = new Dimension(0,0);
		for (int i=0; i<buttons.length; i++)
		{
			jButtons[i] = new JButton(buttons[i].getButtonText());
			jButtons[i].addActionListener(this);
			mapButtons.put(jButtons[i], buttons[i]);
			
			maxSize = max(maxSize, jButtons[i].getPreferredSize());
		}
		// A second pass is needed because the common size is known only after every preferred size
		// has been measured, so e.g. "OK" gets the wider size of "Cancel".
		for (int i=0; i<jButtons.length; i++)
		{
			jButtons[i].setPreferredSize(maxSize);
		}
		
		
		// layout of buttons
		GridBagLayout subGbl = new GridBagLayout();
		JPanel subPanel = new JPanel(subGbl);
		for (int i=0; i<jButtons.length; i++)
		{
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = i;
			c.gridy = 0;
			c.insets = new Insets(10, 5, 10, 5);
			subGbl.setConstraints(jButtons[i], c);
			subPanel.add(jButtons[i]);
		}
		// The button row spans both grid columns but is centered, while element rows are anchored
		// left.
		GridBagConstraints c = getBothColumnsConstraints(row);
		c.anchor = GridBagConstraints.CENTER;
		gbl.setConstraints(subPanel, c);
		panel.add(subPanel);
	}
	
	/**
	 * Lays out a two-column grid: labels in column 0, inputs in column 1, and check boxes, groups,
	 * option groups and the button row spanning both. Row i holds elements[i], so the grid order
	 * matches the array order; a null array yields at most the button row.
	 */
	private JPanel generatePanel(ConnectorInputElement[] elements, boolean addButtons, RetrieverButton[] buttons)
	{
		// layout init
		GridBagLayout gbl = new GridBagLayout();
		JPanel panel = new  JPanel(gbl);
				
		int currentRow;
		if (elements != null)
		{
			for (int i=0; i<elements.length; i++)
			{
				currentRow = i;
				ConnectorInputElement element = elements[i];
				
				// The branch order decides the widget: PasswordInputElement and FileInputElement
				// are tested before AbstractTextInputElement, so an element matching both gets the
				// specialised widget rather than a plain text field.
				if (element instanceof CheckBoxInputElement)
				{
					addCheckBox(panel, gbl, currentRow, (CheckBoxInputElement) element);
				}
				else if (element instanceof DateInputElement)
				{
					addDateField(panel, gbl, currentRow, (DateInputElement) element);
				}
				else if (element instanceof LabelInputElement)
				{
					addLabel(panel, gbl, currentRow, (LabelInputElement) element);
				}
				else if (element instanceof PasswordInputElement)
				{
					addPassword(panel, gbl, currentRow, (PasswordInputElement) element);
				}	
				else if (element instanceof OptionGroupInputElement)
				{
					addOptionGroup(panel, gbl, currentRow, (OptionGroupInputElement) element);
				}
				else if (element instanceof ComboBoxInputElement)
				{
					addComboBox(panel, gbl, currentRow, (ComboBoxInputElement) element);
				}
				else if (element instanceof FileInputElement)
				{
					addFileInput(panel, gbl, currentRow, (FileInputElement) element);
				}
				else if (element instanceof AbstractTextInputElement)
				{
					addTextField(panel, gbl, currentRow, (AbstractTextInputElement) element);
				}
				else if (element instanceof GroupInputElement)
				{
					addGroup(panel, gbl, currentRow, (GroupInputElement) element);
				}
				else
				{
					throw new IllegalArgumentException("This type of InputElement is currently unsupported.");
				}
			}
		}
		
		if (addButtons)
		{
			// add buttons
			int currentRow2;
			// The button row goes directly below the last element row, e.g. three elements put it
			// on row 3.
			if (elements == null)
				{currentRow2 = 0;}
			else
				{currentRow2 = elements.length;}
			createButtons(panel, gbl, currentRow2, buttons);			
		}
		return panel;
	}

	/**
	 * Builds a nested panel without a button row and frames it with a titled border only when the
	 * group has a label. Used for group elements and for the subelements of check boxes and
	 * options.
	 */
	private JPanel generatePanel(GroupInputElement element)
	{
		JPanel res = generatePanel(element.getElements(), false, null);
		String groupLabel = element.getGroupLabel();
		if (groupLabel != null)
			{res.setBorder(getTitledBorder(groupLabel));}
		return res;
	}

	private void addGroup(JPanel panel, GridBagLayout gbl, int row, GroupInputElement element)
	{
		JPanel subPanel = generatePanel(element);
		
		gbl.setConstraints(subPanel, getBothColumnsConstraints(row));
		panel.add(subPanel);		
	}

	/**
	 * The box is created selected and gets its change listener and subpanel mapping before the
	 * final setSelected. A false default then fires stateChanged, which disables the subpanel; a
	 * true default causes no change, and the panel stays enabled as built.
	 */
	private void addCheckBox(JPanel panel, GridBagLayout gbl, int row, CheckBoxInputElement element)
	{			
		GridBagLayout subGbl = new GridBagLayout();
		JPanel subPanel = new JPanel(subGbl);
		gbl.setConstraints(subPanel, getBothColumnsConstraints(row));
		panel.add(subPanel);
		
		JCheckBox box = new JCheckBox(element.getText(), true);
		box.addChangeListener(this);
		
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		subGbl.setConstraints(box, c);
		subPanel.add(box);
		
		mapInputelements.put(element, box);
		
		if (element.getSubelement() != null)
			{
				// Indented 20 pixels below the box so it reads as belonging to it.
				JPanel subelementPanel = generatePanel(element.getSubelement());
				c = new GridBagConstraints();
				c.gridx = 0;
				c.gridy = 1;
				c.insets = new Insets(0, 20, 0, 0);
				c.anchor = GridBagConstraints.NORTH;
				subGbl.setConstraints(subelementPanel, c);
				subPanel.add(subelementPanel);
				
				// Both directions are recorded: stateChanged finds the panel from the box,
				// setPanelEnabled finds the box from the panel.
				mapSubelements.put(box, subelementPanel);
				
				mapParentelements.put(subelementPanel, box);
			}	
		box.setSelected(element.getDefaultValue());
	}
	
	/**
	 * Date input is shown as a plain text field with fixed placeholder text; its width comes from
	 * the element, its height from the field's own preferred height.
	 */
	private void addDateField(JPanel panel, GridBagLayout gbl, int row, DateInputElement element)
	{
		addLabel(panel, gbl, row, 0, element.getLabel());
		
		JTextField field = new JTextField("Currently not supported.");
		int height = field.getPreferredSize().height;
		field.setPreferredSize(new Dimension(element.getWidth(), height));
		gbl.setConstraints(field, getSecondColumnConstraints(row));
		panel.add(field);
		
		mapInputelements.put(element, field);
	}
	
	/**
	 * A standalone label spans both columns; the overload below puts an element's label alone in
	 * column 0, next to its input.
	 */
	private void addLabel(JPanel panel, GridBagLayout gbl, int row, LabelInputElement element)
		{addLabel(panel, gbl, row, 0,2, element);}
	
	private void addLabel(JPanel panel, GridBagLayout gbl, int row, int column, LabelInputElement element)
		{addLabel(panel, gbl, row, column,1, element);}
	
	private void addLabel(JPanel panel, GridBagLayout gbl, int row, int column, int gridwidth, LabelInputElement element)
	{
		GridBagConstraints c = getLabelConstraints(row, column, gridwidth, element);
		
		Component component = getComponentFromLabel(element);		
		
		gbl.setConstraints(component, c);
		panel.add(component);		
	}
	
	/**
	 * Text with line breaks is split on "\n" into one JLabel per line, stacked in a sub-panel with
	 * the same font and alignment. split drops trailing empty strings, so "a\n" still yields a
	 * single JLabel.
	 */
	private Component getComponentFromLabel(LabelInputElement element)
	{
		String[] lines = element.getText().split("\n");
		Font f = getLabelFont(element, new JLabel().getFont());

		if (lines.length == 1)
		{
			JLabel label = new JLabel(lines[0]);
			label.setFont(f);
			return label;
		}
		else
		{
			JPanel subPanel = splitLabelByLines(lines, element, f);
			return subPanel;
		}
	}
	
	private JPanel splitLabelByLines(String[] lines, LabelInputElement element, Font labelFont)
	{
		GridBagLayout subGbl = new GridBagLayout();
		JPanel subPanel = new JPanel(subGbl);
		for(int i =0; i<lines.length; i++)
		{
			JLabel label = new JLabel(lines[i]);
			label.setFont(labelFont);
			
			GridBagConstraints subConstraints = new GridBagConstraints();
			subConstraints.gridx = 0;
			subConstraints.gridy = i;
			subConstraints.insets = new Insets(2,0,2,0);
			subConstraints.gridwidth = 1;
			subConstraints.anchor = getAnchorFromLabel(element);
			subGbl.setConstraints(label, subConstraints);
			subPanel.add(label);
		}
		return subPanel;
	}

	// to borrow font from Swing-Class this font will set the style-modifiers
	// the font-size will be updated by the type of sizeofLabel
	private Font getLabelFont(LabelInputElement element, Font sampleFont)
	{
		// The style bits add up, so bold and italic together give Font.BOLD + Font.ITALIC, both
		// styles at once.
		Font f = sampleFont;
		int style = 0;
		if (element.isBold())
			{style += Font.BOLD;}
		if (element.isItalic())
			{style +=  Font.ITALIC;}
		
		// Cached once per instance, so later calls ignore the size of sampleFont.
		if (fontSizeNormal == null)
			{fontSizeNormal = new Float(f.getSize());}

		// For example, a normal size of 12 becomes 18 for size type 2; any other size type keeps
		// the normal size.
		float size = fontSizeNormal;
		// size type 2 is the enlarged label
		if (element.getSizeType() == 2)
			{size *= 1.5f;}
		f = f.deriveFont(style, size);
		return f;
	}
	
	/**
	 * Labels get small insets and the anchor derived from the element's alignment; gridwidth is 2
	 * for standalone labels and 1 for labels beside an input.
	 */
	private GridBagConstraints getLabelConstraints(int row, int column, int gridwidth, LabelInputElement element)
	{
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = column;
		c.gridy = row;
		c.insets = new Insets(2,2,2,2);
		c.gridwidth = gridwidth;
		c.anchor = getAnchorFromLabel(element);
		return c;
	}
	
	// alignment codes: 0 left, 1 center, 2 right
	private int getAnchorFromLabel(LabelInputElement element)
	{
		// Any alignment code outside 0 to 2 aborts building the dialog with IllegalStateException.
		switch (element.getAlignment())
		{
			case 0: return GridBagConstraints.WEST;
			case 1: return GridBagConstraints.CENTER;
			case 2: return GridBagConstraints.EAST;
			default: throw new IllegalStateException("Unkown label-alignment");
		}
	}
	
	/**
	 * Same layout as text fields, but the widget is a JPasswordField prefilled with the default
	 * value.
	 */
	private void addPassword(JPanel panel, GridBagLayout gbl, int row, PasswordInputElement element)
	{
		addLabel(panel, gbl, row, 0, element.getLabel());
		
		JPasswordField field = new JPasswordField(element.getDefaultValue());
		int height = field.getPreferredSize().height;
		field.setPreferredSize(new Dimension(element.getWidth(), height));
		gbl.setConstraints(field, getSecondColumnConstraints(row));
		panel.add(field);
		
		mapInputelements.put(element, field);
	}
	
	/**
	 * Radios are stacked in one column, each optionally followed by its indented subelement panel,
	 * so rowPos advances once or twice per option. With options A (with subelements) and B: A on
	 * row 0, A's panel on row 1, B on row 2.
	 */
	private void addOptionGroup(JPanel panel, GridBagLayout gbl, int row, OptionGroupInputElement element)
	{
		// With three options, only default choices 0, 1 and 2 are accepted.
		if (element.getDefaultChoice() < 0 || element.getDefaultChoice() >= element.getOptions().length)
			{throw new IllegalArgumentException("The defaultChoice is out of bounds");}
		
		GridBagLayout subGbl = new GridBagLayout();
		JPanel subPanel = new JPanel(subGbl);
		if (element.getGroupLabel() != null)
			{subPanel.setBorder(getTitledBorder(element.getGroupLabel()));}
		
		ButtonGroup buttonGroup = new ButtonGroup();
		Option[] options = element.getOptions();
		int rowPos = 0;
		for (int i=0; i<options.length; i++)
		{
			// As with check boxes, every radio starts selected with its listener and subpanel
			// mapping in place; deselecting the non-default ones afterwards fires stateChanged and
			// disables their subpanels.
			JRadioButton rad = new JRadioButton(options[i].getText(), true);
			rad.addChangeListener(this);
			
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = rowPos;
			c.anchor = GridBagConstraints.WEST;
			rowPos++;
			subGbl.setConstraints(rad, c);
			subPanel.add(rad);
			
			mapInputelements.put(options[i], rad);
			
			if (options[i].getSubelements() != null)
			{
				JPanel optionPanel = generatePanel(options[i].getSubelements());
				c = new GridBagConstraints();
				c.gridx = 0;
				c.gridy = rowPos;
				c.insets = new Insets(0, 20, 0, 0);
				rowPos++;
				subGbl.setConstraints(optionPanel, c);
				subPanel.add(optionPanel);
				
				mapSubelements.put(rad, optionPanel);
				
				mapParentelements.put(optionPanel, rad);
			}
			if (i != element.getDefaultChoice())
				{rad.setSelected(false);}
			
			// Added to the group only after deselection, so by then the default radio is the only
			// selected one and the group keeps it.
			buttonGroup.add(rad);
		}

		gbl.setConstraints(subPanel, getBothColumnsConstraints(row));
		panel.add(subPanel);
	}
	
	/**
	 * The text field is narrowed by the button's preferred width, so field and button together
	 * take about the element's width; width 300 and a button 80 wide leave 220 for the field. The
	 * button takes the field's height so the two line up.
	 */
	private void addFileInput(JPanel panel, GridBagLayout gbl, int row, FileInputElement element)
	{
		addLabel(panel, gbl, row, 0, element.getLabel());
		
		JTextField field = new JTextField(element.getDefaultValue());

		JButton fileChooseButton = new JButton("Choose");
		fileChooseButton.addActionListener(this);
		Dimension buttonSize = fileChooseButton.getPreferredSize();
		Dimension fieldSize = field.getPreferredSize();
		fileChooseButton.setPreferredSize(new Dimension((int) buttonSize.getWidth(), (int) fieldSize.getHeight()));
		
		int height = field.getPreferredSize().height;
		
		field.setPreferredSize(new Dimension(element.getWidth() - (int) buttonSize.getWidth(), height));

		// for identifying the button which was pressed
		mapFileInput.put(fileChooseButton, element);
		mapFileTextField.put(fileChooseButton, field);
		// Registered as the element's input widget, keyed by the element like every other input.
		mapInputelements.put(element, field);
		
		GridBagLayout subGbl = new GridBagLayout();
		JPanel subPanel = new JPanel(subGbl);
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		subGbl.setConstraints(field, c);
		subPanel.add(field);
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 0;
		subGbl.setConstraints(fileChooseButton, c);
		subPanel.add(fileChooseButton);

		gbl.setConstraints(subPanel, getSecondColumnConstraints(row));
		panel.add(subPanel);
	}
	
	private void addTextField(JPanel panel, GridBagLayout gbl, int row, AbstractTextInputElement element)
	{
		addLabel(panel, gbl, row, 0, element.getLabel());
		
		JTextField field = new JTextField(element.getDefaultValue());
		int height = field.getPreferredSize().height;
		field.setPreferredSize(new Dimension(element.getWidth(), height));
		gbl.setConstraints(field, getSecondColumnConstraints(row));
		panel.add(field);
		
		mapInputelements.put(element, field);
	}
	
	private void addComboBox(JPanel panel, GridBagLayout gbl, int row, ComboBoxInputElement element)
	{
		addLabel(panel, gbl, row, 0, element.getLabel());
		
		@SuppressWarnings("unchecked") // convenient with java's type-erasure-solution
		JComboBox combo = new JComboBox(element.getValues());
		// The default index is applied before sizing; the width comes from the element, the height
		// from the box's preferred height.
		combo.setSelectedIndex(element.getDefaultChoice());
		int height = combo.getPreferredSize().height;
		combo.setPreferredSize(new Dimension(element.getWidth(),height));
		gbl.setConstraints(combo, getSecondColumnConstraints(row));
		panel.add(combo);
		
		mapInputelements.put(element, combo);
	}
	
	
	// ******************************************************************
	// methods for reducing code duplication in creating components
	// ******************************************************************
	
	private Border getSimpleBorder()
	{
		return BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
	}
	
	private Border getTitledBorder(String title)
	{
		return BorderFactory.createTitledBorder(getSimpleBorder(), title);
	}
	
	/**
	 * Used for rows whose component occupies both columns, anchored left.
	 */
	private GridBagConstraints getBothColumnsConstraints(int row)
	{
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = row;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(2,2,2,2);
		c.gridwidth = 2;
		return c;
	}
	
	/**
	 * Column 1, anchored left: the input beside a column-0 label.
	 */
	private GridBagConstraints getSecondColumnConstraints(int row)
	{
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = row;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(2,2,2,2);
		return c;
	}
	
	
	
	// ******************************************************************
	// methods necessary for interface implementation
	// ******************************************************************
	
	// WindowListener
	public void windowActivated(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}
	/**
	 * Closing via the frame acts like the default cancel button; with no cancel button among
	 * buttons it does nothing, and the dialog stays open.
	 */
	public void windowClosing(WindowEvent e)
	{
		RetrieverButton defaultCancelButton = getDefaultCancelButton();
		if (defaultCancelButton != null)
			{cancelButtonClicked(defaultCancelButton);}
	}
	public void windowDeactivated(WindowEvent e) {}
	public void windowClosed(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	
	
	// KeyListener
	public void keyPressed(KeyEvent e) {}
	public void keyReleased(KeyEvent e) {}
	/**
	 * Comparing the key char, narrowed to a byte, with 10 and 27 matches line feed and escape.
	 * Enter is ignored when the event comes from a JButton.
	 */
	public void keyTyped(KeyEvent e) {
		// check if return (ok) or esc (cancel) was pressed
		if ((byte) e.getKeyChar() == 10 && !(e.getSource() instanceof JButton))
		{
			RetrieverButton defaultOkButton = getDefaultOkButton();
			if (defaultOkButton != null)
				{okButtonClicked(defaultOkButton);}
		}
		
		if ((byte) e.getKeyChar() == 27)
		{
			RetrieverButton defaultCancelButton = getDefaultCancelButton();
			if (defaultCancelButton != null)
				{cancelButtonClicked(defaultCancelButton);}
		}
	}
	
	
	// ActionListener for buttons
	public void actionPerformed(ActionEvent e)
	{
		// first case: one of the buttons were pressed
		RetrieverButton button = (RetrieverButton) mapButtons.get(e.getSource());
		// Each lookup returns null for the other kind of source, because the two maps are filled
		// with distinct JButton objects.
		if (button != null)
		{
			if (button.isOkButton())
				{okButtonClicked(button);}				
			else
				{cancelButtonClicked(button);}
		}
		
		// second case: one of the file chooser was pressed
		FileInputElement element = (FileInputElement) mapFileInput.get(e.getSource());
		// A chooser failure is only printed; the field keeps its previous text.
		if (element != null)
			{
				try
					{
						JTextField dest = (JTextField) mapFileTextField.get(e.getSource());						
						getFileName(element, dest);
					}
				catch (BackendException e1)
					{
						e1.printStackTrace();
					}
			}
	}
	
	
	// ChangeListener for checkbox and optionButtons
	public void stateChanged(ChangeEvent e)
	{
		// Toggle buttons also fire ChangeEvents for rollover and press; comparing the panel's
		// enabled flag with the selection makes the recursive update run only when the required
		// state actually changes.
		if (e.getSource() instanceof JToggleButton)
		{
			JToggleButton source = (JToggleButton) e.getSource();
			JPanel subPanel = (JPanel) mapSubelements.get(source);
			if (subPanel != null && subPanel.isEnabled() != source.isSelected())
				{setPanelEnabled(subPanel, source.isSelected());}
		}
	}
	
	/**
	 * When enabling, a nested panel whose controlling toggle is unselected stays disabled, so a
	 * deselected inner check box keeps its own subelements off; nested panels without a controller
	 * follow value. When disabling, everything below goes off.
	 */
	private void setPanelEnabled(JPanel panel, boolean value)
	{
		panel.setEnabled(value);
		// This local count shadows the elements field.
		int elements = panel.getComponentCount();
		for (int i=0; i < elements; i++)
		{
			Component component = panel.getComponent(i);
			if (component instanceof JPanel)
			{
				JPanel subPanel = (JPanel) component;
				if (value)
				{
					JToggleButton tb = (JToggleButton) mapParentelements.get(subPanel);
					if (tb != null && tb.isSelected()==false)
						{setPanelEnabled(subPanel,false);}
					else
						{setPanelEnabled(subPanel,true);}
				}
				else
				{
					setPanelEnabled(subPanel,false);
				}
			}
			else
			{
				component.setEnabled(value);
			}
		}
	}
	
	
	
	// ******************************************************************
	// validating and saving
	// ******************************************************************
	private boolean checkData(ConnectorInputElement[] elements)
		throws BackendException
	{
		// Stops at the first failing element, so one OK attempt shows at most one error message; a
		// null array counts as valid.
		for (int i=0; elements != null && i<elements.length; i++)
		{
			if (!checkData(elements[i]))
				{return false;}
		}
		return true;
	}
	
	/**
	 * An element matching none of the listed types aborts with IllegalArgumentException.
	 */
	private boolean checkData(ConnectorInputElement element)
		throws BackendException
	{
		if (element instanceof CheckBoxInputElement)
			{return checkData((CheckBoxInputElement) element);}
		
		if (element instanceof LabelInputElement)
			{return checkData((LabelInputElement) element);}
		
		if (element instanceof OptionGroupInputElement)
			{return checkData((OptionGroupInputElement) element);}
		
		if (element instanceof AbstractTextInputElement)
			{return checkData((AbstractTextInputElement) element);}
		
		if (element instanceof GroupInputElement)
			{return checkData((GroupInputElement) element);}	
		
		if (element instanceof ComboBoxInputElement)
			{return checkData((ComboBoxInputElement) element);}
		
		if (element instanceof PasswordInputElement)
			{return checkData((PasswordInputElement) element);}

		throw new IllegalArgumentException("This type of InputElement is currently unsupported.");
	}

	/**
	 * Subelements are validated only while the box is selected; checkData on a null group returns
	 * true, so a box without subelements always passes.
	 */
	private boolean checkData(CheckBoxInputElement element)
		throws BackendException
	{
		JCheckBox box = (JCheckBox) mapInputelements.get(element);
		
		if (box.isSelected())
			{return checkData(element.getSubelement());}	
		else
			{return true;}
	}
	
	private boolean checkData(LabelInputElement element)
	{
		return true;
	}
	
	/**
	 * Only the selected option's subelements are validated; unselected branches are skipped.
	 */
	private boolean checkData(OptionGroupInputElement element)
		throws BackendException
	{
		Option[] options = element.getOptions();
		for (int i=0; i<options.length; i++)
		{
			JRadioButton rad = (JRadioButton)	mapInputelements.get(options[i]);
			if (rad.isSelected())
				{return checkData(options[i].getSubelements());}
		}
		return true;
	}
	
	/**
	 * Disabled fields, such as those inside a deselected branch, are not validated. validate
	 * returns null for valid text or an error message, which is shown before returning false.
	 */
	private boolean checkData(AbstractTextInputElement element)
		throws BackendException
	{
		JTextField textField = (JTextField) mapInputelements.get(element);
		
		if (textField.isEnabled())
		{
			String error = element.validate(textField.getText());
			if (error == null)
				{return true;}
			else
			{
				connectorShowError(error);
				return false;
			}
		}
		return true;
	}

	private boolean checkData(GroupInputElement element)
	throws BackendException
	{
		if (element == null)
			{return true;}	
		else
			{return checkData(element.getElements());}
	}
	
	/**
	 * On failure the combo box also takes focus, so the user lands on the rejected choice.
	 */
	private boolean checkData(ComboBoxInputElement element)
	{
		JComboBox combo = (JComboBox) mapInputelements.get(element);
		
		if (combo.isEnabled())
		{
			String error = element.validateChoice(combo.getSelectedIndex());
			if (error == null)
				{return true;}
			else					
			{
				connectorShowError(error);
				combo.requestFocus();
				return false;
			}				
		}
		
		return true;
	}
	
	private boolean checkData(PasswordInputElement element)
	{
		// getText on a JPasswordField returns the password as a String for the element's validate.
		JPasswordField pwField = (JPasswordField) mapInputelements.get(element);
		if (pwField.isEnabled())
			{
				String error = element.validate(pwField.getText());
				if (error == null)
					{return true;}
				else
				{
					connectorShowError(error);
					return false;
				}
			}
		return true;
	}
	
	// ******************************************************************
	private void saveData(ConnectorInputElement[] elements)
		throws BackendException
	{
		// Writes every element back in array order; a null array saves nothing.
		for (int i=0; elements != null && i<elements.length; i++)
			{saveData(elements[i]);}
	}
	
	/**
	 * Same dispatch as checkData; an unmatched type aborts with IllegalArgumentException.
	 */
	private void saveData(ConnectorInputElement element)
		throws BackendException
	{
		if (element instanceof CheckBoxInputElement)
			{saveData((CheckBoxInputElement) element);}
		else if (element instanceof LabelInputElement)
			{saveData((LabelInputElement) element);}
		else if (element instanceof OptionGroupInputElement)
			{saveData((OptionGroupInputElement) element);}
		else if (element instanceof AbstractTextInputElement)
			{saveData((AbstractTextInputElement) element);}
		else if (element instanceof GroupInputElement)
			{saveData((GroupInputElement) element);}	
		else if (element instanceof ComboBoxInputElement)
			{saveData((ComboBoxInputElement) element);}
		else if (element instanceof PasswordInputElement)
			{saveData((PasswordInputElement) element);}
		else
			{throw new IllegalArgumentException("This type of InputElement is currently unsupported.");}
	}
	
	/**
	 * The box's state is stored and its subelements are saved even when the box is unselected,
	 * unlike checkData, which skips them.
	 */
	private void saveData(CheckBoxInputElement element)
		throws BackendException
	{
		JCheckBox box = (JCheckBox) mapInputelements.get(element);	
			
		element.setValue(box.isSelected());
		saveData(element.getSubelement());
	}
	
	private void saveData(LabelInputElement element)
	{
	}
	
	/**
	 * The index of the selected radio becomes the element's choice, and only that option's
	 * subelements are saved.
	 */
	private void saveData(OptionGroupInputElement element)
	throws BackendException
			{
				Option[] options = element.getOptions();
				for (int i=0; i<options.length; i++)
				{
					JRadioButton rad = (JRadioButton) mapInputelements.get(options[i]);
					if (rad.isSelected())
					{
						element.setChoice(i);
						saveData(options[i].getSubelements());
					}
				}
			}
	
	/**
	 * The value is stored only when it passes validation, so a disabled field with invalid text
	 * keeps the element's previous value.
	 */
	private void saveData(AbstractTextInputElement element)
		throws BackendException
	{
		JTextField field = (JTextField) mapInputelements.get(element);
		if (element.validate(field.getText()) == null)
			{element.setValue(field.getText());}
	}
	
	private void saveData(GroupInputElement element)
		throws BackendException
	{
		if (element != null)
			{saveData(element.getElements());}	
	}
	
	/**
	 * Same rule for combo boxes: a rejected index leaves the stored choice unchanged.
	 */
	private void saveData(ComboBoxInputElement element)
	{
		JComboBox combo = (JComboBox) mapInputelements.get(element);
		if (element.validateChoice(combo.getSelectedIndex()) == null)
			{element.setChoice(combo.getSelectedIndex());}
	}
	
	/**
	 * Stored like text fields, only when the text passes validation.
	 */
	private void saveData(PasswordInputElement element)
	{
		JPasswordField field = (JPasswordField) mapInputelements.get(element);
		if (element.validate(field.getText()) == null)
			{element.setValue(field.getText());}
	}
}

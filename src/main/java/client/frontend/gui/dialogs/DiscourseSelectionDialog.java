package client.frontend.gui.dialogs;

import backend.exceptions.BackendException;
import backend.genericElements.ShallowAuthor;
import backend.genericElements.ShallowDiscourse;
import backend.resource.InputReader;

import client.frontend.gui.Client_Main_Gui;
import client.frontend.gui.support.UserInformation;
import client.network.client.CommetrixClient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/******************************************************************
 * This Dialog is used to select a Discourse, which shall be
 * viewed in the GUI.
 *
 ******************************************************************/
public class DiscourseSelectionDialog extends JDialog
{

	// Buttons for the "control-panel".
	JButton okButton, cancelButton, detailsButton, egoButton;

	// All discourses and the list that displays them.
	ShallowDiscourse allDiscs[];
	JList discourseSelectionList;

	// This is a reference to the main-gui-class.
	Client_Main_Gui ownerGui;

	// Reference to the dialog itself.
	DiscourseSelectionDialog itself;

	// The information of the "owner-Gui" as it was passed by the client.
	UserInformation info;
	/**
	 * Holds the last thread started by Details or Ego-View and stays null until one of them is
	 * pressed. The OK thread is never stored here.
	 */
	public Thread t;

	private ShallowAuthor[] selectedAuthors = null;
	private int depth;

	///////////////////////////////////////////////////////////////////
	// Constructor.
	///////////////////////////////////////////////////////////////////

	/******************************************************************
	 * Constructor.
	 *
	 ******************************************************************/
	public DiscourseSelectionDialog(Client_Main_Gui owner,
	                                UserInformation information) throws BackendException
	{
		super(owner, "Select Network");

		// Set the Icon for this dialog.
		setIconImage(InputReader.getImageFromFile("client/pics/icons/icons/selectdiscdb.gif"));

		// Copy the information to our class.
		info = information;

		// Get the list of all discourses through the client.
		CommetrixClient mgr = new CommetrixClient(owner, info);
		allDiscs = mgr.getAllDiscourses();
		// A failed request has shown its warning: give the gui back as Cancel does.
		if (allDiscs == null) {
			owner.setGuiVisible(true);
			dispose();
			return;
		}
		discourseSelectionList = new JList(allDiscs);
		// Single selection makes getSelectedValue the one discourse acted upon.
		discourseSelectionList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Set a copy to us (will be needed for dis- and for enabling the gui.
		ownerGui = owner;

		// Now it's time for the control-panel.
		JPanel controlPanel = new JPanel();
		okButton = new JButton("OK");
		cancelButton = new JButton("Cancel");
		detailsButton = new JButton("Details");
		egoButton = new JButton("Ego-View");

		// Set the mnemonics for the buttons.
		setMnemonics();

		// Keep a reference to this dialog for the inner classes.
		itself = this;

		// Add action-listeners.
		detailsButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				t = new Thread("Select Network Dialog")
				{
					public void run()
					{
						// With nothing selected the thread ends at once and the dialog stays
						// visible and open.
						if (discourseSelectionList.getSelectedValue() == null)
							return;
						setVisible(false);
						// Inside the anonymous Thread, "this" is the thread, so the dialog is
						// passed through itself.
						new Discourse_Information(ownerGui, itself,
						                          (ShallowDiscourse) discourseSelectionList.getSelectedValue(), info);
					}
				};
				t.start();
			}
		});

		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				new Thread()
				{
					public void run()
					{
						try
						{
							if (discourseSelectionList.getSelectedValue() == null)
								return;
							setVisible(false);
							ownerGui.repaint();
							ShallowDiscourse shallow = (ShallowDiscourse) discourseSelectionList.getSelectedValue();
							// selectedAuthors and depth change only through setSelectedAuthors and
							// setDepth. If neither was called, null authors and depth 0 are
							// written onto the chosen discourse.
							shallow.setAllAuthors(selectedAuthors);
							shallow.setDepth(depth);
							ownerGui.setDiscourse(shallow);
							ownerGui.setGuiVisible(true);
							// The dialog is disposed only on success. After an error it stays
							// hidden but undisposed, and the main gui is shown again.
							dispose();
						} catch (Exception ex)
						{
							ex.printStackTrace();
							new MessageDialog(ownerGui).showError("An unexpected error occurred!");
							ownerGui.setGuiVisible(true);
						}
					}
				}.start();
			}
		});
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The window's X button does nothing, so Cancel is the only way to close without
				// choosing.
				ownerGui.setGuiVisible(true);
				dispose();
			}
		});
		egoButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				t = new Thread("Select Network Configurations Dialog")
				{
					public void run()
					{
						if (discourseSelectionList.getSelectedValue() == null)
							return;
						setVisible(false);
						try
						{
							new DiscourseConfigurationDialog(ownerGui, itself,
							                                 (ShallowDiscourse) discourseSelectionList.getSelectedValue(), info);
						} catch (BackendException e)
						{
							e.printStackTrace();
							new MessageDialog(ownerGui).showError("An unexpected error occurred!");
							ownerGui.setGuiVisible(true);
						}
					}
				};
				t.start();
			}
		});

		// Add the buttons to the panel.
		controlPanel.add(okButton);
		controlPanel.add(cancelButton);
		controlPanel.add(detailsButton);
		controlPanel.add(egoButton);

		// Add the list to the scroll-pane.
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.getViewport().setView(discourseSelectionList);

		// "Decorative" Label
		JLabel explanationLablel = new JLabel("Please select one network from the list:");
		explanationLablel.setBackground(Color.LIGHT_GRAY);

		// Prevent the dialog from closing itself, when the user hits the "X"-Button.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		// Add the above components to the dialog.
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(explanationLablel, BorderLayout.NORTH);
		this.getContentPane().add(scrollPane, BorderLayout.CENTER);
		this.getContentPane().add(controlPanel, BorderLayout.SOUTH);

		// Because we don't want a full-screen-dialog, we will center it.
		pack();
		// Must follow pack(), because centering reads getWidth and getHeight, which are only set
		// by the layout.
		centerDialog();
		// Shown last, so the layout and location are final when it appears.
		setVisible(true);
	}

	/******************************************************************
	 * Instead of displaying this dialog in full screen, we will display it
	 * in the center of the Gui's client.
	 * If the owner of this dialog is another dialog (which is displayed)
	 * the function will use the coordinates of that dialog to center this.
	 *
	 ******************************************************************/
	private void centerDialog()
	{
		// Get the screen-dimensions, because we don't want to have the dialog
		// out of the screen...
		Rectangle windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();

		double x, y;

		// With a hidden or missing owner the screen is used instead. Example: owner at x 100,
		// width 800 and dialog width 300 give x = 100 + (800 - 300) / 2 = 350, using integer
		// division.
		if (getOwner() != null && getOwner().isVisible())
		{
			// Get the location and the dimensions of the owner of this dialog:
			x = getOwner().getX() + (getOwner().getWidth() - this.getWidth()) / 2;
			y = getOwner().getY() + (getOwner().getHeight() - this.getHeight()) / 2;
		} else
		{
			// the owner is the "system", so we are going to center it on the screen.
			x = windowBounds.getCenterX() - this.getWidth() / 2;
			y = windowBounds.getCenterY() - this.getHeight() / 2;
		}

		// Correct
		x = Math.max(windowBounds.getMinX(), x);
		// Clamps only the top-left corner into the usable screen area, so a computed x of -40
		// becomes the bounds' minimum x.
		x = Math.min(windowBounds.getMaxX(), x);
		y = Math.max(windowBounds.getMinY(), y);
		y = Math.min(windowBounds.getMaxY(), y);

		// Move the dialog to the coordinates.
		this.setLocation((int) x, (int) y);
	}

	// Return a reference to the thread in which the discourse was selected.
	public Thread getSelectThread()
	{
		return t;
	}

	/**
	 * This method sets the authors selected during ego-configuration.
	 *
	 * @param authors
	 */
	public void setSelectedAuthors(ShallowAuthor[] authors)
	{
		selectedAuthors = authors;
	}

	/**
	 * Sets the depth to the receiver, depth is the one selected during ego-configuration.
	 *
	 * @param value
	 */
	public void setDepth(int value)
	{
		depth = value;
	}

	/**
	 * Alt plus the letter triggers the button.
	 */
	private void setMnemonics()
	{
		cancelButton.setMnemonic(KeyEvent.VK_C);
		detailsButton.setMnemonic(KeyEvent.VK_D);
		egoButton.setMnemonic(KeyEvent.VK_E);
		okButton.setMnemonic(KeyEvent.VK_O);
	}

}

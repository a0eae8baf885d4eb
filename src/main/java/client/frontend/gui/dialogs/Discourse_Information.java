/*
 * Shows a fixed-size, always-on-top window with the name, database, node count and link-event
 * count of one ShallowDiscourse, next to Save and Cancel buttons. Each constructor stores the
 * window that opened it (a selection dialog, a delete dialog or only the main GUI), builds the
 * widgets, binds mnemonics and listeners, fills the labels and shows the frame. Save sends the
 * discourse's metadata through a CommetrixClient on a background thread kept in t. Cancel stops
 * that thread if one exists, brings the opening window back and disposes this frame, so the owner
 * fields decide where control returns.
 */
package client.frontend.gui.dialogs;

import backend.genericElements.ShallowDiscourse;
import backend.resource.InputReader;

import client.frontend.gui.Client_Main_Gui;
import client.frontend.gui.support.UserInformation;
import client.network.client.CommetrixClient;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

public class Discourse_Information extends JFrame{
	/**
	 * The discourse whose values setDetails displays and whose metadata Save sends; it is passed
	 * to the client unchanged.
	 */
	private ShallowDiscourse discourse;
	/**
	 * At most one of the two dialog owners is set, depending on the constructor used; Cancel
	 * checks the selection dialog first, then the delete dialog, then the main GUI.
	 */
	private DiscourseSelectionDialog ownerSelectDialog;
	private DiscourseDeleteDialog ownerDeleteDialog;
	private Client_Main_Gui ownerGui;
	UserInformation info;
	/**
	 * Holds the thread started by the most recent Save click; each click replaces it, so Cancel
	 * can stop only the latest one.
	 */
	Thread t;
	
	
	/**
	 * Used when opened from the selection dialog. Unlike the other constructors it sets
	 * DO_NOTHING_ON_CLOSE, so the window's close control does nothing and Cancel is the way back
	 * to that dialog.
	 */
	public Discourse_Information(Client_Main_Gui gui,DiscourseSelectionDialog dialog, ShallowDiscourse shallow,UserInformation information) {
		this.ownerGui = gui;
		this.discourse = shallow;
		this.ownerSelectDialog = dialog;
		this.info = information;
		// initComponents must run first: setMnemonics, initActionListener and setDetails all
		// dereference the widget fields it creates and would throw a NullPointerException
		// otherwise.
		initComponents();
		setMnemonics();
		initActionListener();
		setDetails();
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setVisible(true);
	}
	
	/**
	 * Used when opened from the delete dialog; Cancel makes that dialog visible again. The default
	 * JFrame close operation is kept here.
	 */
	public Discourse_Information(Client_Main_Gui gui,DiscourseDeleteDialog dialog, ShallowDiscourse shallow,UserInformation information) {
		this.ownerGui = gui;
		this.discourse = shallow;
		this.ownerDeleteDialog = dialog;
		this.info = information;
		initComponents();
		setMnemonics();
		initActionListener();
		setDetails();
		setVisible(true);
	}
	
	/**
	 * Used when no dialog sits between this frame and the main GUI; both dialog owners stay null,
	 * so Cancel falls through to ownerGui.setGuiVisible(true).
	 */
	public Discourse_Information(Client_Main_Gui gui, ShallowDiscourse shallow,UserInformation information) {
		this.discourse = shallow;
		this.ownerGui = gui;
		this.info = information;
		initComponents();
		setMnemonics();
		initActionListener();
		setDetails();
		setVisible(true);
	}
	
	/**
	 * Copies the discourse's values into the value labels; owner, source and import labels are not
	 * touched here and keep the "< none >" text set in initComponents.
	 */
	private void setDetails() {
		this.discourse_name_value_label.setText(discourse.getName());
		this.database_value_label.setText(discourse.getDB());
		// Concatenating with an empty string turns the int count into label text, e.g. 12 authors
		// shows "12" beside the "Nodes :" caption.
		this.author_value_label.setText(""+this.discourse.getAmountOfAuthors());
		this.messages_value_label.setText(""+this.discourse.getAmountOfMessages());
	}

	private void initActionListener() {
		this.cancel_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Hiding first and disposing last means the frame disappears before the owner
				// window is raised, so the two are not shown at once.
				setVisible(false);
				if (ownerSelectDialog != null) {
					ownerSelectDialog.setVisible(true);
				}
				else if (ownerDeleteDialog != null) {
					ownerDeleteDialog.setVisible(true);
				}
				else if (ownerGui != null) {
					ownerGui.setGuiVisible(true);
				}
				// t is null until Save has been clicked at least once, hence the check before
				// stopping it.
				if (t != null) {
					t.stop();
				}
				dispose();
			}
		});
		
		this.save_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt){
				// The update runs on a separate thread named "EditDiscourse" so the network call
				// does not block the Swing event thread that delivered the click.
				t = new Thread("EditDiscourse"){
					public void run() {
						// The progress bar is started through the shared UserInformation before
						// the client is built, so the user sees the message while the update runs.
						info.initializeProgressBar("Updating network description...");
						// All three branches build the same client from ownerGui and info and send
						// the same discourse; the branch only depends on which owner is non-null,
						// and nothing is sent if all owners are null.
						if (ownerSelectDialog!=null) {
							CommetrixClient client = new CommetrixClient(ownerGui,info);
							client.updateDiscourseMetaData(discourse);
						}
						else if (ownerDeleteDialog!=null) {
							CommetrixClient client = new CommetrixClient(ownerGui,info);
							client.updateDiscourseMetaData(discourse);
						}
						else if (ownerGui!=null){
							CommetrixClient client = new CommetrixClient(ownerGui,info);
							client.updateDiscourseMetaData(discourse);
						}
					}
				};
				
				t.start();
			}
		});
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		details_sub1_panel = new JPanel();
		information_panel = new JPanel();
		discoursename_panel = new JPanel();
		dn_panel_sub11 = new JPanel();
		discourse_name_label = new JLabel();
		dn_panel_sub12 = new JPanel();
		discourse_name_value_label = new JLabel();
		owner_panel = new JPanel();
		owner_sub11_panel = new JPanel();
		owner_label = new JLabel();
		owner_sub12_panel = new JPanel();
		owner_value_label = new JLabel();
		database_panel = new JPanel();
		database_sub11_panel = new JPanel();
		database_label = new JLabel();
		database_sub12_panel = new JPanel();
		database_value_label = new JLabel();
		source_panel = new JPanel();
		source_sub11_panel = new JPanel();
		source_label = new JLabel();
		source_sub12_panel = new JPanel();
		source_value_label = new JLabel();
		distance_one_panel = new JPanel();
		author_panel = new JPanel();
		author_sub11_panel = new JPanel();
		author_label = new JLabel();
		author_sub12_panel = new JPanel();
		author_value_label = new JLabel();
		messages_panel = new JPanel();
		messages_sub11_panel = new JPanel();
		messages_label = new JLabel();
		messages_sub12_panel = new JPanel();
		messages_value_label = new JLabel();
		distance_two_panel = new JPanel();
		first_import_panel = new JPanel();
		first_import_sub11_panel = new JPanel();
		first_import_label = new JLabel();
		first_import_sub12_panel = new JPanel();
		first_import_value_label = new JLabel();
		last_import_panel = new JPanel();
		last_import_sub11_panel = new JPanel();
		last_import_label = new JLabel();
		last_import_sub12_panel = new JPanel();
		last_import_value_label = new JLabel();
		control_panel = new JPanel();
		save_button = new JButton();
		cancel_button = new JButton();
		details_sub2_panel = new JPanel();
		description_panel = new JPanel();
		description_scrollpane = new JScrollPane();
		description_textpane = new JTextPane();

		// The window icon is loaded by path through InputReader.
		this.setIconImage(InputReader.getImageFromFile("client/pics/icons/discdescr2.gif"));
		getContentPane().setLayout(new GridBagLayout());

		setTitle("Network Details");
		setLocationByPlatform(true);
		setResizable(false);
		// The content pane is a two-row grid: details_sub1_panel (information rows and buttons) at
		// the top, details_sub2_panel (description) below.
		details_sub1_panel.setLayout(new GridBagLayout());

		details_sub1_panel.setMinimumSize(new Dimension(400, 200));
		details_sub1_panel.setPreferredSize(new Dimension(400, 285));
		// Every row panel is 285 px wide inside a 300 px flow panel, so two rows cannot share a
		// line and each row wraps onto its own line, giving a vertical list with 3 px between
		// rows.
		information_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 3));

		information_panel.setBorder(new TitledBorder("Network Information"));
		information_panel.setPreferredSize(new Dimension(300, 280));
		// Every information row repeats this pattern: a GridBagLayout panel holding a 100 px
		// caption cell and a 185 px lowered-bevel value cell, 285 px in total, which matches the
		// 285 px width of the spacer panels.
		discoursename_panel.setLayout(new GridBagLayout());

		discoursename_panel.setMinimumSize(new Dimension(285, 25));
		discoursename_panel.setPreferredSize(new Dimension(285, 25));
		dn_panel_sub11.setLayout(new FlowLayout(FlowLayout.LEFT));

		dn_panel_sub11.setMinimumSize(new Dimension(100, 25));
		dn_panel_sub11.setPreferredSize(new Dimension(100, 25));
		discourse_name_label.setText("Name: ");
		dn_panel_sub11.add(discourse_name_label);

		discoursename_panel.add(dn_panel_sub11, new GridBagConstraints());

		dn_panel_sub12.setLayout(new FlowLayout(FlowLayout.LEFT));

		dn_panel_sub12.setBorder(new BevelBorder(BevelBorder.LOWERED));
		dn_panel_sub12.setMinimumSize(new Dimension(185, 10));
		dn_panel_sub12.setPreferredSize(new Dimension(185, 25));
		// Placeholder shown until setDetails overwrites it with the discourse name.
		discourse_name_value_label.setText("< none >");
		dn_panel_sub12.add(discourse_name_value_label);

		discoursename_panel.add(dn_panel_sub12, new GridBagConstraints());

		information_panel.add(discoursename_panel);

		owner_panel.setLayout(new GridBagLayout());

		owner_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		owner_sub11_panel.setMinimumSize(new Dimension(100, 25));
		owner_sub11_panel.setPreferredSize(new Dimension(100, 25));
		owner_label.setText("Owner: ");
		owner_sub11_panel.add(owner_label);

		owner_panel.add(owner_sub11_panel, new GridBagConstraints());

		owner_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		owner_sub12_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		owner_sub12_panel.setMinimumSize(new Dimension(185, 25));
		owner_sub12_panel.setPreferredSize(new Dimension(185, 25));
		owner_value_label.setText("< none >");
		owner_sub12_panel.add(owner_value_label);

		owner_panel.add(owner_sub12_panel, new GridBagConstraints());

		information_panel.add(owner_panel);

		database_panel.setLayout(new GridBagLayout());

		database_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		database_sub11_panel.setMinimumSize(new Dimension(100, 25));
		database_sub11_panel.setPreferredSize(new Dimension(100, 25));
		database_label.setText("Database: ");
		database_sub11_panel.add(database_label);

		database_panel.add(database_sub11_panel, new GridBagConstraints());

		database_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		database_sub12_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		database_sub12_panel.setMinimumSize(new Dimension(185, 25));
		database_sub12_panel.setPreferredSize(new Dimension(185, 25));
		database_value_label.setText("< none >");
		database_sub12_panel.add(database_value_label);

		database_panel.add(database_sub12_panel, new GridBagConstraints());

		information_panel.add(database_panel);

		source_panel.setLayout(new GridBagLayout());

		source_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		source_sub11_panel.setMinimumSize(new Dimension(100, 25));
		source_sub11_panel.setPreferredSize(new Dimension(100, 25));
		source_label.setText("Source: ");
		source_sub11_panel.add(source_label);

		source_panel.add(source_sub11_panel, new GridBagConstraints());

		source_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		source_sub12_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		source_sub12_panel.setMinimumSize(new Dimension(185, 25));
		source_sub12_panel.setPreferredSize(new Dimension(185, 25));
		source_value_label.setText("< none >");
		source_sub12_panel.add(source_value_label);

		source_panel.add(source_sub12_panel, new GridBagConstraints());

		information_panel.add(source_panel);

		// Empty 10 px high panel that only adds vertical space between the identity rows and the
		// count rows.
		distance_one_panel.setLayout(new GridBagLayout());

		distance_one_panel.setMinimumSize(new Dimension(285, 10));
		distance_one_panel.setPreferredSize(new Dimension(285, 10));
		information_panel.add(distance_one_panel);

		author_panel.setLayout(new GridBagLayout());

		author_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		author_sub11_panel.setMinimumSize(new Dimension(100, 25));
		author_sub11_panel.setPreferredSize(new Dimension(100, 25));
		// The author count is shown under the caption "Nodes :".
		author_label.setText("Nodes :");
		author_sub11_panel.add(author_label);

		author_panel.add(author_sub11_panel, new GridBagConstraints());

		author_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		author_sub12_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		author_sub12_panel.setMinimumSize(new Dimension(185, 25));
		author_sub12_panel.setPreferredSize(new Dimension(185, 25));
		author_value_label.setText("< none >");
		author_sub12_panel.add(author_value_label);

		author_panel.add(author_sub12_panel, new GridBagConstraints());

		information_panel.add(author_panel);

		messages_panel.setLayout(new GridBagLayout());

		messages_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		messages_sub11_panel.setMinimumSize(new Dimension(100, 25));
		messages_sub11_panel.setPreferredSize(new Dimension(100, 25));
		// The message count is shown under the caption "Linkevents :".
		messages_label.setText("Linkevents :");
		messages_sub11_panel.add(messages_label);

		messages_panel.add(messages_sub11_panel, new GridBagConstraints());

		messages_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		messages_sub12_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		messages_sub12_panel.setMinimumSize(new Dimension(185, 25));
		messages_sub12_panel.setPreferredSize(new Dimension(185, 25));
		messages_value_label.setText("< none >");
		messages_sub12_panel.add(messages_value_label);

		messages_panel.add(messages_sub12_panel, new GridBagConstraints());

		information_panel.add(messages_panel);

		// Second 10 px spacer, separating the count rows from the import-date rows.
		distance_two_panel.setLayout(new GridBagLayout());

		distance_two_panel.setMinimumSize(new Dimension(285, 10));
		distance_two_panel.setPreferredSize(new Dimension(285, 10));
		information_panel.add(distance_two_panel);

		first_import_panel.setLayout(new GridBagLayout());

		first_import_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		first_import_sub11_panel.setMinimumSize(new Dimension(100, 25));
		first_import_sub11_panel.setPreferredSize(new Dimension(100, 25));
		first_import_label.setText("First Import :");
		first_import_sub11_panel.add(first_import_label);

		first_import_panel.add(first_import_sub11_panel, new GridBagConstraints());

		first_import_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		first_import_sub12_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		first_import_sub12_panel.setMinimumSize(new Dimension(185, 25));
		first_import_sub12_panel.setPreferredSize(new Dimension(185, 25));
		first_import_value_label.setText("< none >");
		first_import_sub12_panel.add(first_import_value_label);

		first_import_panel.add(first_import_sub12_panel, new GridBagConstraints());

		information_panel.add(first_import_panel);

		last_import_panel.setLayout(new GridBagLayout());

		last_import_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		last_import_sub11_panel.setMinimumSize(new Dimension(100, 25));
		last_import_sub11_panel.setPreferredSize(new Dimension(100, 25));
		last_import_label.setText("Last Import :");
		last_import_sub11_panel.add(last_import_label);

		last_import_panel.add(last_import_sub11_panel, new GridBagConstraints());

		last_import_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

		last_import_sub12_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		last_import_sub12_panel.setMinimumSize(new Dimension(185, 25));
		last_import_sub12_panel.setPreferredSize(new Dimension(185, 25));
		last_import_value_label.setText("< none >");
		last_import_sub12_panel.add(last_import_value_label);

		last_import_panel.add(last_import_sub12_panel, new GridBagConstraints());

		information_panel.add(last_import_panel);

		// The information panel goes in column 0 and the control panel in column 1 of the same
		// row, so the buttons sit to the right of the information.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		details_sub1_panel.add(information_panel, gridBagConstraints1);

		// The 20 px vertical gap spaces the buttons apart when the 95 px wide panel wraps them
		// onto separate lines.
		control_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 20));

		control_panel.setPreferredSize(new Dimension(95, 280));
		save_button.setText("Save ");
		// Minimum, preferred and maximum are all set to 71 x 23 so the layout cannot stretch or
		// shrink the Save button.
		save_button.setMaximumSize(new Dimension(71, 23));
		save_button.setMinimumSize(new Dimension(71, 23));
		save_button.setPreferredSize(new Dimension(71, 23));
		control_panel.add(save_button);

		cancel_button.setText("Cancel ");
		control_panel.add(cancel_button);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		details_sub1_panel.add(control_panel, gridBagConstraints1);

		getContentPane().add(details_sub1_panel, new GridBagConstraints());

		details_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 1));

		details_sub2_panel.setMinimumSize(new Dimension(400, 100));
		details_sub2_panel.setPreferredSize(new Dimension(400, 100));
		// A GridLayout with one row lets the scroll pane fill the whole titled panel.
		description_panel.setLayout(new GridLayout(1, 0));

		description_panel.setBorder(new TitledBorder("Description: "));
		description_panel.setPreferredSize(new Dimension(395, 98));
		description_scrollpane.setAutoscrolls(true);
		description_scrollpane.setViewportView(description_textpane);

		description_panel.add(description_scrollpane);

		details_sub2_panel.add(description_panel);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		getContentPane().add(details_sub2_panel, gridBagConstraints1);

		// Centres a 416 x 421 frame on the screen; for a 1920 x 1080 screen the origin is ((1920 -
		// 416) / 2, (1080 - 421) / 2) = (752, 329). Setting the bounds explicitly clears the
		// platform-location request made earlier.
		Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
		setBounds ( (screenSize.width - 416) / 2, (screenSize.height - 421) / 2, 416, 421);

		// Keeps the frame above other windows, including the owner window it was opened from.
		this.setAlwaysOnTop(true);
	}//GEN-END:initComponents

	/**
	 * Assigns keyboard mnemonics so the buttons can also be triggered from the keyboard, S for
	 * Save and C for Cancel.
	 */
	private void setMnemonics() {
		this.save_button.setMnemonic(KeyEvent.VK_S);
		this.cancel_button.setMnemonic(KeyEvent.VK_C);
	}
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JLabel author_label;
	private JPanel author_panel;
	private JPanel author_sub11_panel;
	private JPanel author_sub12_panel;
	/**
	 * Receives the author count from setDetails.
	 */
	private JLabel author_value_label;
	private JButton cancel_button;
	private JPanel control_panel;
	private JLabel database_label;
	private JPanel database_panel;
	private JPanel database_sub11_panel;
	private JPanel database_sub12_panel;
	private JLabel database_value_label;
	private JPanel description_panel;
	private JScrollPane description_scrollpane;
	private JTextPane description_textpane;
	private JPanel details_sub1_panel;
	private JPanel details_sub2_panel;
	private JLabel discourse_name_label;
	private JLabel discourse_name_value_label;
	private JPanel discoursename_panel;
	private JPanel distance_one_panel;
	private JPanel distance_two_panel;
	private JPanel dn_panel_sub11;
	private JPanel dn_panel_sub12;
	private JLabel first_import_label;
	private JPanel first_import_panel;
	private JPanel first_import_sub11_panel;
	private JPanel first_import_sub12_panel;
	private JLabel first_import_value_label;
	private JPanel information_panel;
	private JLabel last_import_label;
	private JPanel last_import_panel;
	private JPanel last_import_sub11_panel;
	private JPanel last_import_sub12_panel;
	private JLabel last_import_value_label;
	private JLabel messages_label;
	private JPanel messages_panel;
	private JPanel messages_sub11_panel;
	private JPanel messages_sub12_panel;
	/**
	 * Receives the message count from setDetails.
	 */
	private JLabel messages_value_label;
	private JLabel owner_label;
	private JPanel owner_panel;
	private JPanel owner_sub11_panel;
	private JPanel owner_sub12_panel;
	private JLabel owner_value_label;
	private JButton save_button;
	private JLabel source_label;
	private JPanel source_panel;
	private JPanel source_sub11_panel;
	private JPanel source_sub12_panel;
	private JLabel source_value_label;
	// End of variables declaration//GEN-END:variables
	
}

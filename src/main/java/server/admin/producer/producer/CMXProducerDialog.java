/*
 * Swing window for picking one network out of the server's databases and exporting it as a
 * Java-serialised .cmx file under save/<database>/. At startup it reads the database list through
 * DBAdminInterface. It then builds a fixed 600x400 layout and wires listeners. Choosing a database
 * rebuilds the network list and sets the current database. Choosing a network fills the
 * information pane from three detail-config tables. Save, Import Keywords and Configure Prefilter
 * all act on the current selection, and the one prefilter config object is shared between the
 * prefilter dialog and every save.
 */
package server.admin.producer.producer;

import backend.exceptions.BackendException;
import backend.genericElements.Discourse;
import backend.genericElements.ShallowDiscourse;
import backend.resource.InputReader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import server.admin.DBAdminInterface;
import server.admin.producer.keywordImport.KeywordImport;
import server.admin.producer.prefilter.CMXPreFilterConfig;
import server.admin.producer.prefilter.CMXPrefilterDialog;
import server.backend.factory.DiscourseFactory;
import server.db.tables.LinkeventDetailConfig;
import server.db.tables.Network;
import server.db.tables.NetworkDetailConfig;
import server.db.tables.NodeDetailConfig;
import server.network.server.ServerDBInterface;
import server.network.server.ServerProperties;

/**
 * The listeners call back into this frame's methods, which read the list and text-area fields at
 * call time, so they always see the components currently on screen even after those fields are
 * replaced.
 */
public class CMXProducerDialog extends JFrame
{
	/**
	 * Kept in the same order as the rows of dbList, because getDBNames builds the list from this
	 * array; a selected index in dbList is therefore a valid index here.
	 */
	Database[] databases;
	/**
	 * Set by dbListSelected; save and keyword import use it to turn the selected network row into
	 * a ShallowDiscourse. loadDatabases also assigns it while loading, so before any selection it
	 * holds the last database added, or null if none matched.
	 */
	Database curr;
	/**
	 * Passed unchanged to DiscourseFactory on every save.
	 */
	boolean test_license;
	String version_info = "Version 2.3";
	
	/**
	 * Single instance for the window's lifetime: the prefilter dialog receives it and each save
	 * passes it to DiscourseFactory, so any changes made to it apply to all later saves.
	 */
	private CMXPreFilterConfig filter;
	
	private JPanel mainPanel;
	private JPanel contentPanel;
	private JPanel messagePanel;
	private JPanel controlPanel;
	
	private JList dbList;
	private JList discourseList;
	
	private JTextArea info;
	
	private JButton saveButton;
	private JButton exitButton;
	private JButton keywordButton;
	
	private JScrollPane dbScrollPane;
	private JScrollPane discourseScrollPane;
	private JScrollPane infoScrollPane;
	
	private JLabel message;
	private JLabel logoLabel;
	private JButton prefilterButton;
	
	/**
	 * The steps run in order: create save/, load databases, build components, attach listeners,
	 * show. Any exception, including a failed database query, is only printed, and because
	 * setVisible comes last the window then never appears.
	 */
	public CMXProducerDialog(boolean testLicense) {
		test_license = testLicense;
		try {
			File dir = new File("save");
			
			if (!dir.exists()) {
				dir.mkdir();
			}
			
			filter = new CMXPreFilterConfig();
			
			// Must run before initComponents, since getDBNames reads this array to fill dbList.
			databases = loadDatabases();
			
			initComponents();
			addActionListener();
			setMnemonics();
			
			setDefaultCloseOperation(EXIT_ON_CLOSE);
			setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Widths of the three content panes add up to the frame width (170 + 170 + 260 = 600). Heights
	 * stack as 300 for content, 30 for the message line and 40 for the buttons.
	 */
	private void initComponents()
	{
		getContentPane().setLayout(new BorderLayout());
		setTitle("CMX DBProducer");
		
		setIconImage(InputReader.getImageFromFile("server/admin/pics/cmxproducer_logo.png"));
		
		setLocationByPlatform(true);
		setResizable(false);
		setFont(new Font("Arial", Font.PLAIN, 12));
		
		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.setPreferredSize(new Dimension(600, 400));
		mainPanel.setMinimumSize(new Dimension(600, 400));
		mainPanel.setMaximumSize(new Dimension(600, 400));
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		
		contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());
		contentPanel.setPreferredSize(new Dimension(600, 300));
		contentPanel.setMinimumSize(new Dimension(600, 300));
		contentPanel.setMaximumSize(new Dimension(600, 300));
		mainPanel.add(contentPanel, BorderLayout.NORTH);
		
		dbList = new JList(getDBNames());
		dbList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		dbList.setFont(new Font("Arial", Font.PLAIN, 12));
		dbScrollPane = new JScrollPane();
		dbScrollPane.setBorder(new TitledBorder("Databases"));
		dbScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		dbScrollPane.setPreferredSize(new Dimension(170, 300));
		dbScrollPane.setMinimumSize(new Dimension(170, 300));
		dbScrollPane.setMaximumSize(new Dimension(170, 300));
		dbScrollPane.getViewport().setView(dbList);
		contentPanel.add(dbScrollPane, BorderLayout.WEST);
		
		// Empty placeholder without a listener; dbListSelected swaps in a filled list for the
		// chosen database.
		discourseList = new JList();
		discourseList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		discourseScrollPane = new JScrollPane();
		discourseScrollPane.setBorder(new TitledBorder("Networks"));
		discourseScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		discourseScrollPane.setPreferredSize(new Dimension(170, 300));
		discourseScrollPane.setMinimumSize(new Dimension(170, 300));
		discourseScrollPane.setMaximumSize(new Dimension(170, 300));
		discourseScrollPane.getViewport().setView(discourseList);
		contentPanel.add(discourseScrollPane, BorderLayout.CENTER);
		
		info = new JTextArea();
		info.setEditable(false);
		infoScrollPane = new JScrollPane();
		infoScrollPane.setBorder(new TitledBorder("Information"));
		infoScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		infoScrollPane.setPreferredSize(new Dimension(260, 300));
		infoScrollPane.setMinimumSize(new Dimension(260, 300));
		infoScrollPane.setMaximumSize(new Dimension(260, 300));
		infoScrollPane.getViewport().setView(info);
		contentPanel.add(infoScrollPane, BorderLayout.EAST);
		
		messagePanel = new JPanel();
		messagePanel.setLayout(new BorderLayout());
		messagePanel.setPreferredSize(new Dimension(600, 30));
		messagePanel.setMinimumSize(new Dimension(600, 30));
		messagePanel.setMaximumSize(new Dimension(600, 30));
		mainPanel.add(messagePanel, BorderLayout.CENTER);
		
		message = new JLabel("Select network from database to produce save file.");
		message.setFont(new Font("Arial", Font.PLAIN, 9));
		message.setMinimumSize(new Dimension(500, 30));
		message.setPreferredSize(new Dimension(500, 30));
		messagePanel.add(message, BorderLayout.WEST);
		
		logoLabel= new JLabel();
		logoLabel.setMinimumSize(new Dimension(60, 16));
		logoLabel.setPreferredSize(new Dimension(60, 16));
		logoLabel.setText(version_info);
		
		messagePanel.add(logoLabel, BorderLayout.EAST);
		
		controlPanel = new JPanel();
		controlPanel.setLayout(new FlowLayout());
		controlPanel.setPreferredSize(new Dimension(600, 40));
		controlPanel.setMinimumSize(new Dimension(600, 40));
		controlPanel.setMaximumSize(new Dimension(600, 40));
		
		saveButton = new JButton("Save to File");
		saveButton.setPreferredSize(new Dimension(120, 30));
		saveButton.setMinimumSize(new Dimension(120, 30));
		saveButton.setMaximumSize(new Dimension(120, 30));
		exitButton = new JButton("Exit");
		exitButton.setPreferredSize(new Dimension(120, 30));
		exitButton.setMinimumSize(new Dimension(120, 30));
		exitButton.setMaximumSize(new Dimension(120, 30));
		keywordButton = new JButton("Import Keywords");
		keywordButton.setPreferredSize(new Dimension(120, 30));
		keywordButton.setMinimumSize(new Dimension(120, 30));
		keywordButton.setMaximumSize(new Dimension(120, 30));
		
		prefilterButton = new JButton("Configure Prefilter");
		prefilterButton.setPreferredSize(new Dimension(120, 30));
		prefilterButton.setMinimumSize(new Dimension(120, 30));
		prefilterButton.setMaximumSize(new Dimension(120, 30));
		
		controlPanel.add(saveButton);
		controlPanel.add(keywordButton);
		controlPanel.add(prefilterButton);
		controlPanel.add(exitButton);	
		
		mainPanel.add(controlPanel, BorderLayout.SOUTH);
	
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame; on a 1920x1080 screen x = (1920 - 600) / 2 = 660 and y = (1080 - 400)
		// / 2 = 340.
		setBounds((screenSize.width - 600) / 2, (screenSize.height - 400) / 2, 600, 400);				
	}
	
	/**
	 * No listener is put on discourseList here because that list is replaced on each database
	 * selection; dbListSelected attaches one to every new list.
	 */
	private void addActionListener()
	{	
		dbList.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent lse)
			{
				CMXProducerDialog.this.dbListSelected(lse);				
			}			
		});
		
		saveButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				CMXProducerDialog.this.saveActionPerformed();				
			}			
		});
		
		keywordButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				CMXProducerDialog.this.keywordActionPerformed();				
			}			
		});
		

		exitButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				CMXProducerDialog.this.dispose();
			}			
		});	
		
		
		prefilterButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				CMXProducerDialog.this.prefilterActionPerformed();
			}			
		});	
	}
	
	/**
	 * Returns at once when no network is selected. Otherwise it maps the selected row to a
	 * ShallowDiscourse through curr, opens a connection to the selected database, builds the full
	 * Discourse with the shared filter and writes it with ObjectOutputStream.
	 */
	private void saveActionPerformed()
	{
		if (discourseList.getSelectedValue() == null) {
			return;
		}
		
		ShallowDiscourse shallow = curr.getShallowDiscourse(discourseList.getSelectedIndex());

		System.out.println(discourseList.getSelectedIndex());
		
		// Appending the selected database name to ServerDBInterface's base URL points the
		// connection at the database chosen in the left list.
		ServerDBInterface dbInterface = new ServerDBInterface(ServerProperties.ADMIN, ServerProperties.PASSWORD, ServerProperties.DB_URL + dbList.getSelectedValue(), "");

		try
		{	
			Discourse disc = DiscourseFactory.initializeDiscourseFactory(
					shallow.getID(), 
					dbInterface, 
					null,
					null, 
					shallow,
					filter, test_license);
			
			// Recreated here in case it was removed after startup; mkdir creates only one level,
			// so save/ has to exist before save/<database> can be made.
			File serverDir = new File("save");
			if (!serverDir.exists()) {
				serverDir.mkdir();
			}	
			File dir = new File("save/" + curr.getDBName());
			if (!dir.exists()) {
				dir.mkdir();
			}
			// Example: database mydb, network Demo and a millisecond time of 12345 give
			// save/mydb/Demo_12345.cmx. The timestamp keeps repeated saves of one network from
			// overwriting each other.
			String path = dir.getPath() + "/" + disc.getDiscourseName() + "_" + new Date().getTime() + ".cmx";
			
			FileOutputStream f = new FileOutputStream(path);
			// written becomes true only after writeObject and close both succeed. The finally
			// block always closes the file stream and deletes the file if serialisation threw, so
			// no partial .cmx is left behind; the exception still reaches the catches below.
			boolean written = false;
			try {
				ObjectOutputStream o = new ObjectOutputStream(f);
				o.writeObject(disc);
				o.close();
				written = true;
			} finally {
				f.close();
				if (!written) {
					new File(path).delete();
				}
			}
			
			message.setText("<html><body>Network '" + shallow.getName() + "' saved to '" + path + "'</body></html>");
			
		}
		catch (BackendException backendException) {
			backendException.printStackTrace();
			ShowErrorMessage(backendException.toString());
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			ShowErrorMessage(e.toString());
		}
		catch (IOException e)
		{
			e.printStackTrace();
			ShowErrorMessage(e.toString());
			message.setText("<html><body>" + e.toString() + "</body></html>");
		}
	}
	
	
	/**
	 * Looks up the network's language in the Network table by name. It then hands the database
	 * interface, database name, network name and language to KeywordImport. Nothing happens when
	 * no network is selected.
	 */
	private void keywordActionPerformed()
	{	
		try {
		
			if (discourseList.getSelectedValue() != null) {
				
				ShallowDiscourse shallow = curr.getShallowDiscourse(discourseList.getSelectedIndex());
				
				ServerDBInterface dbInterface = new ServerDBInterface(ServerProperties.ADMIN, ServerProperties.PASSWORD, ServerProperties.DB_URL + dbList.getSelectedValue(), "");
				
				// escape the network name so it cannot break out of the string literal
				String networkName = String.valueOf(discourseList.getSelectedValue()).replace("\\", "\\\\").replace("'", "''");
				
				String language = dbInterface.executeScalarString("SELECT " + Network.DETAIL5 + " FROM " + Network.TABLENAME +" " +
				"WHERE " + Network.NAME + " ='" + networkName + "'");
				
				// Reduces the language to two values: null or anything but "de" becomes "en". For
				// example "fr" gives "en" and "de" stays "de".
				if (language == null) {
					language = "en";
				} else if (!language.equals("de")) {
					language = "en";
				}
				
				System.out.println(language);
				KeywordImport importDialog = new KeywordImport(dbInterface, (String)dbList.getSelectedValue());
				
				importDialog.saveKeywords(
						(String)discourseList.getSelectedValue(),
						language);
				
				message.setText("<html><body>Network '" + shallow.getName() + "': Keywords imported!'</body></html>");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			message.setText("<html><body>" + e.toString() + "</body></html>");
		}
	}
	
	/**
	 * Hands the dialog the shared filter object, so whatever it changes there is seen by later
	 * saves.
	 */
	private void prefilterActionPerformed()
	{
		try {
			new CMXPrefilterDialog(filter);
			
		} catch (Exception e) {
			e.printStackTrace();
			message.setText("<html><body>" + e.toString() + "</body></html>");
		}
	}
	
	/**
	 * Swaps in a new network list and an empty info area for the selected database. The
	 * invalidate/validate/repaint sequence around the swap makes the scroll panes lay out and
	 * redraw the new components.
	 */
	private void dbListSelected(ListSelectionEvent lse)
	{
		databases[dbList.getSelectedIndex()].getDiscourseNames();
			
		contentPanel.invalidate();
		
		discourseScrollPane.remove(discourseList);
		
		// Built from the selected database's names, so row i here matches getShallowDiscourse(i)
		// as used by save and keyword import.
		discourseList = new JList(databases[dbList.getSelectedIndex()].getDiscourseNames());
		discourseList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		discourseList.setFont(new Font("Arial", Font.PLAIN, 12));
		discourseScrollPane.getViewport().setView(discourseList);
		
		infoScrollPane.remove(info);
		
		info = new JTextArea();
		info.setEditable(false);
		infoScrollPane.getViewport().setView(info);
		
		contentPanel.validate();
		contentPanel.repaint();
		
		// Updated after the components are rebuilt; save and keyword import read this field to
		// resolve the selected network.
		curr = databases[dbList.getSelectedIndex()];
		
		// Needed on every new list, since the previous list and its listener are dropped.
		discourseList.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent lse)
			{
				CMXProducerDialog.this.discourseListSelected(lse);				
			}			
		});
	}
	
	/**
	 * Runs the same query and formatting for the network, node and linkevent detail-config tables
	 * of the selected network's ID. Each query has its own try, so a failing one leaves only its
	 * section empty and reports the error on the message line while the others still run.
	 */
	private void discourseListSelected(ListSelectionEvent lse)
	{
		Database db = databases[dbList.getSelectedIndex()];
		// This local ShallowDiscourse hides the field of the same name within this method; the
		// field itself is not changed here.
		ShallowDiscourse curr = databases[dbList.getSelectedIndex()].getShallowDiscourse(discourseList.getSelectedIndex());
		
		contentPanel.invalidate();
		
		infoScrollPane.remove(info);
		
		info = new JTextArea();
		info.setEditable(false);
		info.setFont(new Font("Arial", Font.PLAIN, 12));
		
		String networkdetailconfig = "";

		try {
			// The table name is qualified with db.toString() and the rows are filtered by the
			// selected network's ID.
			ResultSet rs = DBAdminInterface
					.getSimpleRS("SELECT * FROM " + db.toString() + "."
							+ NetworkDetailConfig.TABLENAME + " WHERE "
							+ NetworkDetailConfig.NETWORKID + "="
							+ curr.getID());
			// Each row becomes one block. For example detail 1, label Size gives "  detail 1: "
			// followed by indented lines "    name: Size", description, isReadOnly, isColor,
			// isSize and isNumeric.
			while (rs.next()) {
				networkdetailconfig += "  detail " + rs.getString("detail")
						+ ": " + "\n" + "    name: "
						+ rs.getString("label") + "\n" + "    description: "
						+ rs.getString("description") + "\n"
						+ "    isReadOnly: "
						+ rs.getString("isReadOnly") + "\n" + "    isColor: "
						+ rs.getString("isColor") + "\n" + "    isSize: "
						+ rs.getString("isSize") + "\n" + "    isNumeric: "
						+ rs.getString("isNumeric") + "\n";
			}
			DBAdminInterface.closeAll(rs);
		} catch (BackendException e) {
			e.printStackTrace();
			message.setText("<html><body>" + e.toString()
							+ "</body></html>");
		} catch (SQLException e) {
			e.printStackTrace();
			message.setText("<html><body>" + e.toString()
					+ "</body></html>");
		}
			
			
			// Same block format as above, filled from the node detail-config table.
			String nodedetailconfig = "";

			try {
				ResultSet rs = DBAdminInterface
						.getSimpleRS("SELECT * FROM " + db.toString() + "."
								+ NodeDetailConfig.TABLENAME + " WHERE "
								+ NodeDetailConfig.NETWORKID + "="
								+ curr.getID());
				while (rs.next()) {
					nodedetailconfig += "  detail " + rs.getString("detail")
							+ ": " + "\n" + "    name: "
							+ rs.getString("label") + "\n" + "    description: "
							+ rs.getString("description") + "\n"
							+ "    isReadOnly: "
							+ rs.getString("isReadOnly") + "\n" + "    isColor: "
							+ rs.getString("isColor") + "\n" + "    isSize: "
							+ rs.getString("isSize") + "\n" + "    isNumeric: "
							+ rs.getString("isNumeric") + "\n";
				}
				DBAdminInterface.closeAll(rs);
			} catch (BackendException e) {
				e.printStackTrace();
				message.setText("<html><body>" + e.toString()
								+ "</body></html>");
			} catch (SQLException e) {
				e.printStackTrace();
				message.setText("<html><body>" + e.toString()
						+ "</body></html>");
			}
				
				// Same block format again, filled from the linkevent detail-config table.
				String linkeventdetailconfig = "";

				try {
					ResultSet rs = DBAdminInterface
							.getSimpleRS("SELECT * FROM " + db.toString() + "."
									+ LinkeventDetailConfig.TABLENAME + " WHERE "
									+ LinkeventDetailConfig.NETWORKID + "="
									+ curr.getID());
					while (rs.next()) {
						linkeventdetailconfig += "  detail " + rs.getString("detail")
								+ ": " + "\n" + "    name: "
								+ rs.getString("label") + "\n" + "    description: "
								+ rs.getString("description") + "\n"
								+ "    isReadOnly: "
								+ rs.getString("isReadOnly") + "\n" + "    isColor: "
								+ rs.getString("isColor") + "\n" + "    isSize: "
								+ rs.getString("isSize") + "\n" + "    isNumeric: "
								+ rs.getString("isNumeric") + "\n";
					}
					DBAdminInterface.closeAll(rs);
				} catch (BackendException e) {
					e.printStackTrace();
					message.setText("<html><body>" + e.toString()
									+ "</body></html>");
				} catch (SQLException e) {
					e.printStackTrace();
					message.setText("<html><body>" + e.toString()
							+ "</body></html>");
		}
		
		// Node and linkevent counts come from the ShallowDiscourse, not from the queries. With 12
		// authors and 30 messages the text starts "Nodes:\t12\nLinkevents:\t30\n", followed by the
		// three config sections, each possibly empty.
		String text = "Nodes:\t" + curr.getAmountOfAuthors() + "\n"
					 + "Linkevents:\t" + curr.getAmountOfMessages() + "\n"
					 + "\n" + "NetworkDetailConfig:" + "\n" + networkdetailconfig + "\n"
					 			  + "NodeDetailConfig:" + "\n" + nodedetailconfig + "\n"
					 			  + "LinkeventDetailConfig:" + "\n" + linkeventdetailconfig + "\n";
					 			  
		info.setText(text);
		// The new text area has to be placed in the viewport because the old one was removed
		// above.
		infoScrollPane.getViewport().setView(info);
		
		contentPanel.validate();
		contentPanel.repaint();
	}
	
	/**
	 * Keyboard mnemonics for the four buttons; each letter appears in its button's label.
	 */
	private void setMnemonics()
	{
		saveButton.setMnemonic(KeyEvent.VK_S);
		exitButton.setMnemonic(KeyEvent.VK_E);
		keywordButton.setMnemonic(KeyEvent.VK_K);
		prefilterButton.setMnemonic(KeyEvent.VK_F);
	}
	
	/**
	 * Walks SHOW DATABASES in server order and keeps each database that both passes the name rule
	 * and contains the network table. For each kept one it creates a Database and calls
	 * setShallowDiscourses on it. The per-database result set is closed after each check and the
	 * outer one after the loop.
	 */
	private Database[] loadDatabases() throws BackendException, SQLException
	{		
		ResultSet rs = DBAdminInterface.getSimpleRS("SHOW DATABASES");
		Vector databases = new Vector();
		
		while(rs.next())
		{
			String dbName = rs.getString(1);
			
			// only databases without '-' in their name that contain a network table are listed
			if(!dbName.contains("-"))
			{
				ResultSet table = DBAdminInterface.getSimpleRS("SHOW TABLES FROM " + dbName + " LIKE '" + Network.TABLENAME + "'");
			
				// True when at least one table matches the LIKE pattern built from the network
				// table name.
				if(table.next())
				{
					curr = new Database(dbName);
					curr.setShallowDiscourses();
					databases.add(curr);
				}
				DBAdminInterface.closeAll(table);
			}
		}
		DBAdminInterface.closeAll(rs);
		
		return toDatabaseArray(databases);
	}
	
	/**
	 * Copies the raw Vector into a typed array in the same order; the casts hold because
	 * loadDatabases adds only Database objects.
	 */
	private Database[] toDatabaseArray(Vector v)
	{
		Object[] objects = v.toArray();
		Database[] res = new Database[objects.length];
		
		for(int i = 0; i < objects.length; i++)
		{
			res[i] = (Database) objects[i];
		}
		
		return res;
	}
	
	/**
	 * Names follow the order of databases, which keeps dbList row indices usable as indices into
	 * that array.
	 */
	private String[] getDBNames()
	{
		String[] names = new String[databases.length];
		
		for(int i = 0; i < names.length; i++)
		{
			names[i] = databases[i].getDBName();
		}
		
		return names;
	}

	/**
	 * Shows the text in a wrapping, non-editable area placed by absolute coordinates. The dialog
	 * is owned by this frame but non-modal, fixed at 350x200 and centred on the screen because
	 * setLocationRelativeTo gets null.
	 */
	protected void ShowErrorMessage(String e) {
		JDialog warning = new JDialog(this, "CMXProducer");
		JTextArea failure2 = new JTextArea(e);
		failure2.setBounds(10, 10, 300, 200);
		failure2.setLineWrap(true); 
		failure2.setEditable(false);
		warning.getContentPane().setLayout(null);
		warning.getContentPane().add(failure2); 
        warning.getContentPane().setBackground(Color.WHITE);
        warning.setSize(350, 200);
        warning.setLocationRelativeTo(null);
        warning.setResizable(false);
        warning.setVisible(true);
		
	}
}

/*
 * Shows a fixed-size, always-on-top Swing window for entering the database admin name, password,
 * server IP and port, and opens the producer dialog once that login is accepted. The constructor
 * stores its arguments, builds the layout, attaches listeners, fills the text fields and then
 * shows the window. Pressing Start saves the four values as properties. A background thread then
 * checks them with DBAdminTestInterface.adminExists, copies them into the fields, hands them to
 * ServerProperties and DBAdminInterface, and opens CMXProducerDialog while disposing this window.
 * Failed checks and exceptions are reported in small dialogs built on the event dispatch thread.
 */
package server.admin.producer.login;

import backend.resource.InputReader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import server.admin.DBAdminInterface;
import server.admin.producer.producer.CMXProducerDialog;
import server.admin.test.DBAdminTestInterface;
import server.network.server.ServerProperties;

/**
 * Window to configure the connection to database and server
 * 
 *
 */
public class DBConfigurationWindow extends JFrame {

	/* Database settings */
	String serverIP;
	/**
	 * Holds the constructor's port until Start is pressed, when setPort overwrites it with the
	 * field text; initCommetrix passes it to ServerProperties.setDBParameters.
	 */
	String dbPort;
	
	/*Profile settings*/
	String admin;
	/**
	 * checkAdmin and setPassword both overwrite this from the password field before initCommetrix
	 * reads it.
	 */
	String password;
	
	private JPanel pwd_panel;
	private JPanel pwd_sub12_panel;
	private JPanel pwd_sub11_panel;
	private JLabel pwd_label;
	private JPanel admin_panel;
	private JPanel admin_sub11_panel;
	private JLabel admin_label;
	private JPanel admin_sub12_panel;
	private JTextField admin_textfield;

	/**
	 * Passed unchanged to CMXProducerDialog in initCommetrix; it is set before setVisible, so it
	 * is in place before any Start click.
	 */
	private boolean test_license;

	/**
	 * Refers to this window so the anonymous Runnable classes can use it as the owner of their
	 * dialogs, because inside them this means the inner instance.
	 */
	private JFrame gui;
	private JPanel adv_login_panel;
	private JPanel button_panel;
	private JButton exit_button;
	private JButton start_button;
	private JSeparator jSeparator1;
	private JLabel logo_label;
	private JPanel logo_panel;
	private JPanel main_panel;
	private JLabel dbport_label;
	private JPanel dbport_panel;
	private JPanel dbport_sub11_panel;
	private JPanel dbport_sub12_panel;
	private JTextField dbport_textfield;
	private JLabel serverip_label;
	private JPanel serverip_panel;
	private JPanel serverip_sub11_panel;
	private JPanel serverip_sub12_panel;
	private JTextField serverip_textfield;
	private JPasswordField passfield;

	/**
	 * Constructor
	 * @param adminname Admin name
	 * @param pass Password
	 * @param serverip IP Address of server
	 * @param dbport Target port for DB connection
	 * @param b Test license
	 */
	public DBConfigurationWindow(String adminname, String pass, String serverip, String dbport, boolean b) {

		// Modify GUI apperance
		try {
			// If the Windows look and feel cannot be loaded, for example on another platform, the
			// stack trace is printed and the current look and feel stays.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {
			e.printStackTrace();
		}

		gui = this;
		admin = adminname;
		password = pass;
		serverIP = serverip;
		dbPort = dbport;
		
		// initComponents must run first, because the listeners and mnemonics dereference buttons
		// created there and would otherwise throw NullPointerException.
		initComponents();
		initActionListener();
		setMnemonics();
		
		admin_textfield.setText(admin);
		passfield.setText(password);
		serverip_textfield.setText(serverIP);
		dbport_textfield.setText(dbPort);
		
		test_license = b;
		this.setVisible(true);
	}

	private void setMnemonics() {
		// Alt+A triggers Start and Alt+C triggers Exit.
		start_button.setMnemonic('A');
		exit_button.setMnemonic('C');
	}

	/**
	 * Save DB information in property file.
	 */
	private void saveConfigurations(){

		// Writes the four values under the keys that KeywordImport.main later reads back through
		// ProducerLogInWithoutLicense.loadProperty.
		ProducerLogInWithoutLicense.saveProperty("Adminname", admin_textfield.getText());
		ProducerLogInWithoutLicense.saveProperty("Password", passfield.getText());
		ProducerLogInWithoutLicense.saveProperty("Server-IP", serverip_textfield.getText());
		ProducerLogInWithoutLicense.saveProperty("DB-Port", dbport_textfield.getText());
	}

	/**
	 * Initialize all objects in the window
	 */
	private void initComponents()
	{

		this.setIconImage(InputReader.getImageFromFile("server/admin/pics/cmxproducer_logo.png"));

		logo_panel = new JPanel();
		logo_label = new JLabel();
		main_panel = new JPanel();
		adv_login_panel = new JPanel();
		serverip_panel = new JPanel();
		serverip_sub11_panel = new JPanel();
		serverip_label = new JLabel();
		serverip_sub12_panel = new JPanel();
		serverip_textfield = new JTextField();
		pwd_panel = new JPanel();
		pwd_sub11_panel = new JPanel();
		pwd_label = new JLabel();
		pwd_sub12_panel = new JPanel();
		passfield = new JPasswordField();
		admin_panel = new JPanel();
		admin_sub11_panel = new JPanel();
		admin_label = new JLabel();
		admin_sub12_panel = new JPanel();
		admin_textfield = new JTextField();
		dbport_panel = new JPanel();
		dbport_sub11_panel = new JPanel();
		dbport_label = new JLabel();
		dbport_sub12_panel = new JPanel();
		dbport_textfield = new JTextField();
		jSeparator1 = new JSeparator();
		button_panel = new JPanel();
		start_button = new JButton();
		exit_button = new JButton();

		getContentPane().setLayout(new GridBagLayout());

		setTitle("CMXProducer DB Login Configuration");
		setAlwaysOnTop(true);
		setResizable(false);
		
		// The 20-pixel vertical gap places the logo below the top edge of its 400x70 panel.
		logo_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 1, 20));

		logo_panel.setMinimumSize(new Dimension(400, 70));
		logo_panel.setPreferredSize(new Dimension(400, 70));
		logo_panel.setFont(new Font("Microsoft Sans Serif", 0, 18));
		logo_label.setIcon(InputReader.getImageIconFromFile("server/admin/pics/logov3-300x40trans.gif"));
		logo_panel.add(logo_label);

		// Default constraints put the logo in the first row; the main panel goes to gridy 1 and
		// the buttons to gridy 2, so the three parts stack vertically.
		getContentPane().add(logo_panel, new GridBagConstraints());

		main_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 11));

		main_panel.setMinimumSize(new Dimension(350, 250));
		main_panel.setPreferredSize(new Dimension(350, 250));

		adv_login_panel.setLayout(new GridBagLayout());

		adv_login_panel.setBorder(
				new TitledBorder("Database Login"));

		admin_panel.setLayout(new GridBagLayout());

		admin_panel.setMinimumSize(new Dimension(300, 45));
		admin_panel.setPreferredSize(new Dimension(300, 45));

		admin_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 18));

		admin_sub11_panel.setMinimumSize(new Dimension(130, 52));
		admin_sub11_panel.setPreferredSize(new Dimension(130, 55));

		admin_label.setFont(new Font("Arial", 1, 12));
		admin_label.setText("Adminname : ");
		admin_textfield.setText(admin);
		
		admin_sub11_panel.add(admin_label);

		admin_panel.add(admin_sub11_panel, new GridBagConstraints());

		admin_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 14));

		admin_sub12_panel.setMinimumSize(new Dimension(235, 55));
		admin_sub12_panel.setPreferredSize(new Dimension(235, 55));

		admin_textfield.setMinimumSize(new Dimension(166, 20));
		admin_textfield.setPreferredSize(new Dimension(166, 25));
		admin_sub12_panel.add(admin_textfield);

		admin_panel.add(admin_sub12_panel, new GridBagConstraints());

		GridBagConstraints gridbagconstraints = new GridBagConstraints();
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 0;
		
		// The login rows stack by gridy: admin 0, password 1, server IP 2, port 3.
		this.adv_login_panel.add(admin_panel, gridbagconstraints);

		pwd_panel.setLayout(new GridBagLayout());

		pwd_panel.setMinimumSize(new Dimension(300, 45));
		pwd_panel.setPreferredSize(new Dimension(300, 45));

		pwd_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 18));

		pwd_sub11_panel.setMinimumSize(new Dimension(130, 52));
		pwd_sub11_panel.setPreferredSize(new Dimension(130, 55));

		pwd_label.setFont(new Font("Arial", 1, 12));
		pwd_label.setText("Password : ");

		pwd_sub11_panel.add(pwd_label);

		pwd_panel.add(pwd_sub11_panel, new GridBagConstraints());

		pwd_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 14));

		pwd_sub12_panel.setMinimumSize(new Dimension(235, 55));
		pwd_sub12_panel.setPreferredSize(new Dimension(235, 55));

		passfield.setMinimumSize(new Dimension(166, 20));
		passfield.setPreferredSize(new Dimension(166, 25));

		pwd_sub12_panel.add(passfield);

		pwd_panel.add(pwd_sub12_panel, new GridBagConstraints());

		gridbagconstraints = new GridBagConstraints();
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 1;
		
		this.adv_login_panel.add(pwd_panel, gridbagconstraints);

		serverip_panel.setLayout(new GridBagLayout());

		serverip_panel.setMinimumSize(new Dimension(300, 45));
		serverip_panel.setPreferredSize(new Dimension(300, 45));

		serverip_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 18));

		serverip_sub11_panel.setMinimumSize(new Dimension(130, 52));
		serverip_sub11_panel.setPreferredSize(new Dimension(130, 55));

		serverip_label.setFont(new Font("Arial", 1, 12));
		serverip_label.setText("Server-IP : ");
		serverip_sub11_panel.add(serverip_label);

		serverip_panel.add(serverip_sub11_panel, new GridBagConstraints());

		serverip_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 14));

		serverip_sub12_panel.setMinimumSize(new Dimension(235, 55));
		serverip_sub12_panel.setPreferredSize(new Dimension(235, 55));

		serverip_textfield.setText("127.0.0.1");
		serverip_textfield.setMinimumSize(new Dimension(166, 20));
		serverip_textfield.setPreferredSize(new Dimension(166, 25));
		serverip_sub12_panel.add(serverip_textfield);

		serverip_panel.add(serverip_sub12_panel, new GridBagConstraints());

		gridbagconstraints = new GridBagConstraints();
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 2;
		
		this.adv_login_panel.add(serverip_panel, gridbagconstraints);

		dbport_panel.setLayout(new GridBagLayout());

		dbport_panel.setMinimumSize(new Dimension(300, 45));
		dbport_panel.setPreferredSize(new Dimension(300, 45));

		dbport_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 18));

		dbport_sub11_panel.setMinimumSize(new Dimension(130, 52));
		dbport_sub11_panel.setPreferredSize(new Dimension(130, 55));

		dbport_label.setFont(new Font("Arial", 1, 12));
		dbport_label.setText("DB-Port :");

		dbport_sub11_panel.add(dbport_label);

		dbport_panel.add(dbport_sub11_panel, new GridBagConstraints());

		dbport_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 14));

		dbport_sub12_panel.setMinimumSize(new Dimension(235, 55));
		dbport_sub12_panel.setPreferredSize(new Dimension(235, 55));

		// This placeholder always shows until the constructor writes dbPort into the field.
		dbport_textfield.setText(" < none >");
		dbport_textfield.setPreferredSize(new Dimension(166, 25));
		dbport_sub12_panel.add(dbport_textfield);

		dbport_panel.add(dbport_sub12_panel, new GridBagConstraints());

		gridbagconstraints = new GridBagConstraints();
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 3;
		
		this.adv_login_panel.add(dbport_panel, gridbagconstraints);

		this.main_panel.add(this.adv_login_panel);

		this.jSeparator1.setPreferredSize(new Dimension(350, 2));
		this.main_panel.add(jSeparator1);

		gridbagconstraints = new GridBagConstraints();
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 1;
		
		getContentPane().add(main_panel, gridbagconstraints);

		button_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 75, 15));

		button_panel.setMinimumSize(new Dimension(350, 57));
		button_panel.setPreferredSize(new Dimension(350, 50));

		start_button.setText("Start");

		button_panel.add(start_button);

		exit_button.setText("Exit");

		button_panel.add(exit_button);

		gridbagconstraints = new GridBagConstraints();
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 2;

		getContentPane().add(button_panel, gridbagconstraints);

		//Center alignment
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers a 359x400 window; on a 1920x1080 screen the top-left corner is at ((1920-359)/2,
		// (1080-400)/2) = (780, 340).
		this.setBounds((screenSize.width - 359) / 2, (screenSize.height - 400) / 2, 359, 400);
		 
	}

	/**
	 * Initialize action listeners
	 */
	private void initActionListener() {

		start_button.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent evt)
			{		
				// Saves before the check, so the entered values are stored even when the login
				// then fails.
				saveConfigurations();
				
				// The database check and producer start run off the event dispatch thread so the
				// window stays responsive while connecting. The dialogs are built back on the event
				// dispatch thread.
				Thread t = new Thread("StartCommetrix")
				{
					public void run()
					{
						try {

							// Runs on the background thread; when it returns true, the setters
							// copy the field texts into the fields that initCommetrix passes to
							// ServerProperties.
							if(checkAdmin()){

								setAdminName(admin_textfield.getText());
								setPassword(passfield.getText());
								setServerIP(serverip_textfield.getText());
								setPort(dbport_textfield.getText());

								// Save config
								saveConfigurations();

								// Start the producer
								initCommetrix();

							}else{

								// show error message
								EventQueue.invokeLater(new Runnable() {
									public void run() {
										// The dialog is owned by this window and laid out
										// absolutely, with a fixed 300x110 size and centered on
										// the screen.
										JDialog warning = new JDialog(gui, "DB Login Error");
										warning.setIconImage(InputReader.getImageFromFile("server/admin/pics/cmxproducer_logo.png"));

										JTextArea failure = new JTextArea("DB Login parameter not valid!");
										failure.setBounds(10, 10, 300, 100);
										failure.setLineWrap(true);
										failure.setEditable(false);

										warning.getContentPane().setLayout(null);
										warning.getContentPane().add(failure);
										warning.getContentPane().setBackground(Color.WHITE);
										warning.setSize(300, 110);
										warning.setLocationRelativeTo(null);
										warning.setResizable(false);
										warning.setVisible(true);
									}
								});
							}
						} catch (Exception e) {
							// Any exception from checkAdmin or initCommetrix ends up here, and its
							// message is shown in a larger 350x200 dialog built on the event
							// dispatch thread.
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									JDialog warning = new JDialog(gui, "DB Login Error");

									JTextArea failure2 = new JTextArea(e.getMessage());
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
							});
						}
					}
				};

				t.start();
			}
		});

		exit_button.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent evt)
			{
				// Ends the JVM with status 1 without saving anything, whatever is typed in the
				// fields.
				System.exit(1);
			}
		});
	}

	/**
	 * Check whether the user is admin
	 * @return True, if username corresponds with entry in the database
	 */
	private boolean checkAdmin(){
		// Besides checking, this updates the admin and password fields from the text fields.
		admin = admin_textfield.getText();
		password = passfield.getText();
		
		System.out.println("jdbc:mysql://" + serverip_textfield.getText() 
				+ ":" + dbport_textfield.getText());

		//Check DB access
		if(DBAdminTestInterface.adminExists(admin, 
				password, 
				ServerProperties.DB_DRIVER, 
				"jdbc:mysql://" + serverip_textfield.getText() 
				+ ":" + dbport_textfield.getText()) == true) {
			// The result is exactly what adminExists returns for the typed name, password and URL.
			return true;
		}else{
			return false;
		}
	}

	//Setter methods
	
	/**
	 * Setter method for adminname
	 * @param name New admin name
	 */
	public void setAdminName(String name){
		admin = name;
	}
	
	/**
	 * Setter method for user password
	 * @param pwd New user password
	 */
	public void setPassword(String pwd){
		password = pwd;
	}
	
	/**
	 * @param serverip IP Address of server 
	 */
	public void setServerIP(String serverip){
		serverIP = serverip;
	}
	
	/**
	 * @param port Target port for DB connection
	 */
	public void setPort(String port){
		// Only stores the value; initCommetrix sends dbPort together with admin, password and
		// serverIP to ServerProperties.setDBParameters.
		dbPort = port;
	}

	/**
	 * Initialize CMX Producer
	 * @throws Exception
	 */
	private void initCommetrix() throws Exception{

		// The argument order (admin, password, port, IP) matches the call in KeywordImport.main
		// that uses the saved properties.
		ServerProperties.setDBParameters(admin, password, dbPort, serverIP);			
		// This second check uses ServerProperties.SERVER_DB_URL instead of the URL typed in
		// checkAdmin. If it returns false, no dialog appears and this window stays open.
		if(DBAdminTestInterface.adminExists(ServerProperties.ADMIN,	
				ServerProperties.PASSWORD,
				ServerProperties.DB_DRIVER, 
				ServerProperties.SERVER_DB_URL) == true){

			// Gives DBAdminInterface the same driver, credentials and URL that the check just
			// accepted.
			DBAdminInterface.setDBParameters(ServerProperties.DB_DRIVER, 
					ServerProperties.ADMIN, 
					ServerProperties.PASSWORD, 
					ServerProperties.SERVER_DB_URL);
			// Builds the producer dialog on the event dispatch thread and then disposes this
			// window, so the login window closes only after the dialog has been created.
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					new CMXProducerDialog(test_license);

					dispose();
				}
			});
		}
	}
}

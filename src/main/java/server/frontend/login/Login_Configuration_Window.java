/*
 * Swing window for editing the server IP, DB port and server port used to log in. The constructor
 * builds the layout, attaches the button listeners and mnemonics, then fills the three text fields
 * with the values it was given and shows itself. Change writes the field texts to the stored
 * properties through ServerLogIn.saveProperty and passes them to the Login_Window that opened it.
 * Cancel only hides this window and shows the login window again. The property keys are the same
 * ones the console start-up reads and saves.
 */
package server.frontend.login;

import backend.resource.InputReader;

import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;

/**
 * Both buttons hide the frame instead of disposing it, so the frame and its typed values stay
 * alive afterwards.
 */
public class Login_Configuration_Window extends JFrame {

	
	// init with old properties
	String serverIP, dbPort, serverPort;
	
	/**
	 * Receives the new values on Change and is shown again on Cancel; both listeners call it, so
	 * it must not be null.
	 */
	Login_Window login;
	/**
	 * Creates new form Login_Configuration_Window
	 */
	public Login_Configuration_Window(String serverIP, String dbPort, String serverPort, Login_Window login) {
		// The three values are also kept in fields, but the buttons read the text fields, not
		// these.
		this.serverIP = serverIP;
		this.dbPort = dbPort;
		this.serverPort = serverPort;
		this.login = login;
		// initComponents must run first: it creates the text fields and buttons that the
		// listeners, mnemonics and setText calls below use, and they would be null before it.
		initComponents();
		initActionListener();
		setMnemonics();
		serverip_textfield.setText(serverIP);
		dbport_textfield.setText(dbPort);
		port_textfield.setText(serverPort);
        // Shown only after all fields are filled, so the placeholders never appear on screen.
        setVisible(true);
	}
	
	private void setMnemonics() {
		// Mnemonic keys A and C for the Change and Cancel buttons.
		change_button.setMnemonic(KeyEvent.VK_A);
		cancel_button.setMnemonic(KeyEvent.VK_C);
	}
	
	private void saveConfigurations() {
		// Texts are saved exactly as typed, with no check that the ports are numbers or that the
		// address is well formed.
		ServerLogIn.saveProperty("Server-IP", serverip_textfield.getText());
		ServerLogIn.saveProperty("DB-Port", dbport_textfield.getText());
		ServerLogIn.saveProperty("Server-Port", port_textfield.getText());
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		// All components are created before any is configured or added, because the panels below
		// are nested inside one another.
		logo_panel = new javax.swing.JPanel();
		logo_label = new javax.swing.JLabel();
		main_panel = new javax.swing.JPanel();
		adv_login_panel = new javax.swing.JPanel();
		serverip_panel = new javax.swing.JPanel();
		serverip_sub11_panel = new javax.swing.JPanel();
		serverip_label = new javax.swing.JLabel();
		serverip_sub12_panel = new javax.swing.JPanel();
		serverip_textfield = new javax.swing.JTextField();
		dbport_panel = new javax.swing.JPanel();
		dbport_sub11_panel = new javax.swing.JPanel();
		dbport_label = new javax.swing.JLabel();
		dbport_sub12_panel = new javax.swing.JPanel();
		dbport_textfield = new javax.swing.JTextField();
		jSeparator1 = new javax.swing.JSeparator();
		button_panel = new javax.swing.JPanel();
		change_button = new javax.swing.JButton();
		cancel_button = new javax.swing.JButton();
		port_panel = new javax.swing.JPanel();
		port_sub11_panel = new javax.swing.JPanel();
		port_label = new javax.swing.JLabel();
		port_sub12_panel = new javax.swing.JPanel();
		port_textfield = new javax.swing.JTextField();

		// The content pane stacks three rows in one column: the logo at the top, the settings
		// panel at gridy 1 and the buttons at gridy 2.
		getContentPane().setLayout(new java.awt.GridBagLayout());

		setTitle("Login Configuration ");
		setAlwaysOnTop(true);
		setResizable(false);

		// The FlowLayout arguments are alignment, horizontal gap and vertical gap; the 20 px
		// vertical gap moves the logo down inside its 60 px high panel.
		logo_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 1, 20));
		logo_panel.setMinimumSize(new java.awt.Dimension(350, 60));
		logo_panel.setPreferredSize(new java.awt.Dimension(350, 60));

		// Style 0 is Font.PLAIN.
		logo_label.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 18));
		logo_label.setIcon(InputReader.getImageIconFromFile("server/admin/pics/logov3-300x40trans.gif"));
		logo_panel.add(logo_label);

		// Default constraints put the logo in the first free cell, row 0, above the two rows added
		// later.
		getContentPane().add(logo_panel, new java.awt.GridBagConstraints());

		main_panel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 5, 11));
		main_panel.setMinimumSize(new java.awt.Dimension(350, 190));
		main_panel.setPreferredSize(new java.awt.Dimension(350, 190));

		adv_login_panel.setLayout(new java.awt.GridBagLayout());
		// The titled border groups the three setting rows into one box.
		adv_login_panel.setBorder(new javax.swing.border.TitledBorder("Advanced Login"));

		// Each setting row is a GridBagLayout panel holding a label sub-panel (130 px wide) and a
		// text-field sub-panel (235 px wide) side by side; default constraints place each added
		// sub-panel in the next column.
		serverip_panel.setLayout(new java.awt.GridBagLayout());
		serverip_panel.setMinimumSize(new java.awt.Dimension(300, 45));
		serverip_panel.setPreferredSize(new java.awt.Dimension(300, 45));

		serverip_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 18));
		serverip_sub11_panel.setMinimumSize(new java.awt.Dimension(130, 52));
		serverip_sub11_panel.setPreferredSize(new java.awt.Dimension(130, 55));

		// Style 1 is Font.BOLD; all three row labels use the same font.
		serverip_label.setFont(new java.awt.Font("Arial", 1, 12));
		serverip_label.setText("Server-IP : ");
		serverip_sub11_panel.add(serverip_label);

		serverip_panel.add(serverip_sub11_panel, new java.awt.GridBagConstraints());

		serverip_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 14));
		serverip_sub12_panel.setMinimumSize(new java.awt.Dimension(235, 55));
		serverip_sub12_panel.setPreferredSize(new java.awt.Dimension(235, 55));

		// Placeholder only; the constructor replaces it with the server IP passed in.
		serverip_textfield.setText("127.0.0.1");
		serverip_textfield.setMinimumSize(new java.awt.Dimension(166, 20));
		serverip_textfield.setPreferredSize(new java.awt.Dimension(166, 25));
		serverip_sub12_panel.add(serverip_textfield);

		serverip_panel.add(serverip_sub12_panel, new java.awt.GridBagConstraints());

		adv_login_panel.add(serverip_panel, new java.awt.GridBagConstraints());

		dbport_panel.setLayout(new java.awt.GridBagLayout());
		dbport_panel.setMinimumSize(new java.awt.Dimension(300, 45));
		dbport_panel.setPreferredSize(new java.awt.Dimension(300, 45));

		dbport_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 18));
		dbport_sub11_panel.setMinimumSize(new java.awt.Dimension(130, 52));
		dbport_sub11_panel.setPreferredSize(new java.awt.Dimension(130, 55));

		dbport_label.setFont(new java.awt.Font("Arial", 1, 12));
		dbport_label.setText("DB-Port :");
		dbport_sub11_panel.add(dbport_label);

		dbport_panel.add(dbport_sub11_panel, new java.awt.GridBagConstraints());

		dbport_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 14));
		dbport_sub12_panel.setMinimumSize(new java.awt.Dimension(235, 55));
		dbport_sub12_panel.setPreferredSize(new java.awt.Dimension(235, 55));

		// Placeholder, replaced in the constructor by the DB port passed in.
		dbport_textfield.setText(" < none >");
		dbport_textfield.setPreferredSize(new java.awt.Dimension(166, 25));
		dbport_sub12_panel.add(dbport_textfield);

		dbport_panel.add(dbport_sub12_panel, new java.awt.GridBagConstraints());

		// The server-IP row was added with default constraints at row 0, so gridy 1 puts the
		// DB-port row beneath it.
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		adv_login_panel.add(dbport_panel, gridBagConstraints);

		port_panel.setLayout(new java.awt.GridBagLayout());
		port_panel.setMinimumSize(new java.awt.Dimension(300, 45));
		port_panel.setPreferredSize(new java.awt.Dimension(300, 45));

		port_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 18));
		port_sub11_panel.setMinimumSize(new java.awt.Dimension(130, 52));
		port_sub11_panel.setPreferredSize(new java.awt.Dimension(130, 55));

		port_label.setFont(new java.awt.Font("Arial", 1, 12));
		port_label.setText("Server-Port :");
		port_sub11_panel.add(port_label);

		port_panel.add(port_sub11_panel, new java.awt.GridBagConstraints());

		port_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 14));
		port_sub12_panel.setMinimumSize(new java.awt.Dimension(235, 55));
		port_sub12_panel.setPreferredSize(new java.awt.Dimension(235, 55));

		// Placeholder, replaced in the constructor by the server port passed in.
		port_textfield.setText(" < none >");
		port_textfield.setToolTipText("Please insert a valid serial-ID here!");
		port_textfield.setPreferredSize(new java.awt.Dimension(166, 25));
		port_sub12_panel.add(port_textfield);

		port_panel.add(port_sub12_panel, new java.awt.GridBagConstraints());

		// gridy 2 places the server-port row third, below the DB-port row.
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		adv_login_panel.add(port_panel, gridBagConstraints);

		main_panel.add(adv_login_panel);

		// The separator spans the full 350 px width below the settings box.
		jSeparator1.setPreferredSize(new java.awt.Dimension(350, 2));
		main_panel.add(jSeparator1);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		getContentPane().add(main_panel, gridBagConstraints);

		// The 75 px horizontal gap sets the space between the two buttons and before the first
		// one.
		button_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 75, 15));
		button_panel.setMinimumSize(new java.awt.Dimension(350, 57));
		button_panel.setPreferredSize(new java.awt.Dimension(350, 50));

		change_button.setText("Change ");
		button_panel.add(change_button);

		cancel_button.setText("Cancel");
		button_panel.add(cancel_button);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		getContentPane().add(button_panel, gridBagConstraints);

		// Centers the fixed 359 x 321 window. On a 1920 x 1080 screen, x = (1920 - 359) / 2 = 780
		// and y = (1080 - 321) / 2 = 379 after integer division.
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width-359)/2, (screenSize.height-321)/2, 359, 321);
	}

	private void initActionListener() {
		// Change first saves the three texts to the properties, then hands the same texts to the
		// login window, then hides this one; it leaves the login window's visibility unchanged.
		change_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				saveConfigurations();
				login.setServerIP(serverip_textfield.getText());
				// The DB-port text goes to setPort, and the server-port text goes to
				// setServerPort.
				login.setPort(dbport_textfield.getText());
				login.setServerPort(port_textfield.getText());
				setVisible(false);
			}
		});

		cancel_button.addActionListener(new java.awt.event.ActionListener() {
			// Cancel saves nothing and leaves the login window's values untouched; any typed text
			// stays in the hidden fields.
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setVisible(false);
				login.setVisible(true);
			}
		});
	}


	// Variables declaration
	private javax.swing.JPanel adv_login_panel;
	/**
	 * Components built in initComponents; each setting row below consists of a label, a text
	 * field, a row panel and two sub-panels.
	 */
	private javax.swing.JPanel button_panel;
	private javax.swing.JButton cancel_button;
	private javax.swing.JButton change_button;
	private javax.swing.JSeparator jSeparator1;
	private javax.swing.JLabel logo_label;
	private javax.swing.JPanel logo_panel;
	private javax.swing.JPanel main_panel;
	
	/**
	 * DB-port row: the label and the text field each sit in their own sub-panel inside
	 * dbport_panel.
	 */
	private javax.swing.JLabel dbport_label;
	private javax.swing.JPanel dbport_panel;
	private javax.swing.JPanel dbport_sub11_panel;
	private javax.swing.JPanel dbport_sub12_panel;
	private javax.swing.JTextField dbport_textfield;
	
	/**
	 * Server-IP row, built the same way; its field supplies the value passed to login.setServerIP.
	 */
	private javax.swing.JLabel serverip_label;
	private javax.swing.JPanel serverip_panel;
	private javax.swing.JPanel serverip_sub11_panel;
	private javax.swing.JPanel serverip_sub12_panel;
	private javax.swing.JTextField serverip_textfield;
	
	/**
	 * Server-port row, built the same way; its field supplies the value passed to
	 * login.setServerPort.
	 */
	private javax.swing.JLabel port_label; 
	private javax.swing.JPanel port_panel;
	private javax.swing.JPanel port_sub11_panel;
	private javax.swing.JPanel port_sub12_panel;
	private javax.swing.JTextField port_textfield;
	// End of variables declaration

}

/*
 * Shows a login frame for a database admin name and password, prefilled from the constructor
 * values, and starts the server once those credentials pass a check. The constructor stores the
 * five strings, builds the layout, adds a hidden progress bar, connects one listener to the three
 * buttons, sets mnemonics, centres the frame and shows it. Start runs a background thread that
 * copies the fields into admin and password and checks them against MySQL on localhost at dbPort.
 * If the check passes, it saves both through ServerLogIn.saveProperty, hands all five values to
 * ServerProperties and calls CommetrixServer.startCommetrixServer. On a failed check or an
 * exception it restores the button, hides the progress bar and shows a message; More opens a
 * configuration window, and the public setters change the IP and ports that the next start uses.
 */
package server.frontend.login.fileServer;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import server.admin.test.DBAdminTestInterface;
import server.network.server.CommetrixServer;
import server.network.server.ServerProperties;

/**	Anmeldefenster, druch welches die Konfiguration des Servers vorgenommen werden kann und der Server gestartet wird.
 * Die vorhandenen Optionen müssen über Benutzer- und Passwort der Datenbank authentifiziert werden.
 */
public class Login_Window extends JFrame {

	/**
	 * Filled by the constructor, then overwritten by checkAdmin from the text fields on every
	 * start attempt, so saveConfigurations and initCommetrix use what was typed rather than the
	 * prefilled values.
	 */
	String admin;
	String password;
	/**
	 * Kept as strings: dbPort is concatenated into the JDBC URL, and all three go to
	 * ServerProperties on start. Only the constructor and the three setters change them.
	 */
	String serverIP, dbPort, serverPort;
	Frame frame;

	/** Konstruktor der Klasse.
	 * 
	 * @param name		Vorbelegter Benuztername
	 * @param pwd		Vorbelegtes Passwort
	 * @param ip		Angegebene Server-IP
	 * @param port		Angegebener Port der Datenbank
	 * @param sPort		Angegebener Port des Servers
	 */
	public Login_Window(String name, String pwd, String ip, String port, String sPort) {
		try { 
			// If this look and feel cannot be loaded, the stack trace is printed and construction
			// continues with the current look and feel.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stored before initComponents because initAdditionalComponents copies admin and password
		// into the fields.
		admin = name;
		password = pwd;
		serverIP = ip;
		dbPort = port;
		serverPort = sPort;
		frame = this;
		// Order matters: the next three calls use components created here, centerDialog needs the
		// size that pack() gave, and setVisible comes last so the frame appears at its final
		// position.
		initComponents();
		initProgressBar();
		initAdditionalComponents();
		setMnemonics();
		centerDialog();
		this.setVisible(true);
	}
	
	/** Setzt Mnemonics für die Anzeige im Frontend.
	 */
	private void setMnemonics(){
		// Gives Start, More and Exit keyboard mnemonics on S, M and X.
		connect_button.setMnemonic(KeyEvent.VK_S);
		more_button.setMnemonic(KeyEvent.VK_M);
		exit_button.setMnemonic(KeyEvent.VK_X);
	}
	
	/** Initialisiert die ProgressBar für den Server-Start.
	 */
	private void initProgressBar(){
		// Created after initComponents because it goes into faultpanel next to exceptionlabel. It
		// stays indeterminate and hidden until start shows it and hides the label.
		progressbar = new JProgressBar();
	    progressbar.setFont(new java.awt.Font("Arial Narrow", 0, 12));
	    progressbar.setToolTipText("Shows progress for work.");
	    progressbar.setMinimumSize(new Dimension(270, 20));
	    progressbar.setPreferredSize(new Dimension(270,20));
	    faultpanel.add(progressbar);
	    progressbar.setIndeterminate(true);
	    progressbar.setVisible(false);
	}
	
	/** Initialisiert die Komponenten, die manuell konfiguriert werden müssen und vorbelegt sind.
	 */
	private void initAdditionalComponents() {
		// One listener serves all three buttons and tells them apart by action command, which is
		// the button text because no button sets its own command.
		LoginPanelListener lpl = new LoginPanelListener();
		connect_button.addActionListener(lpl);
		exit_button.addActionListener(lpl);
		more_button.addActionListener(lpl);
		// Prefills the fields so that stored credentials need not be typed again.
		usertextfield.setText(admin);
		passfield.setText(password);
	}
	
	/** Zeigt das Fenster für weitere Konfigurationen des Servers an.
	 */
	private void showMore() {
		// Only the current IP, the DB port, the server port and this frame are passed in, and the
		// created window is not kept.
		new server.frontend.login.fileServer.Login_Configuration_Window(serverIP, dbPort, serverPort, this);
    }
	
	/** Überprüft, ob der angegebene Benutzer der Datenbank existiert und ob er die benötigten Rechte für den Server betitzt.
	 * 
	 * @return	<code>true</code>, wenn alle Vorbedingungen erfüllt sind.
	 */
	private boolean checkAdmin(){
		// Replaces the shared fields with the typed values, so even a failed check overwrites the
		// prefilled ones.
		admin = usertextfield.getText();
		password = passfield.getText();
		if(DBAdminTestInterface.adminExists(admin, password, ServerProperties.DB_DRIVER, "jdbc:mysql://localhost:"+dbPort+"/mysql"))
			return true;
		return false;
	}
	
	/**
	 * Parameters are set before the server starts. Any exception from either call reaches the
	 * catch in the start thread, which shows its text.
	 */
	private void initCommetrix() throws Exception{
		ServerProperties.setDBParameters(admin, password, dbPort, serverIP, serverPort);
		CommetrixServer.startCommetrixServer();
	}
	
	/**
	 * Each call loads serverconfig.prop, stores one value encrypted and writes the file back. It
	 * runs only after checkAdmin succeeded, so only accepted credentials are saved.
	 */
	private void saveConfigurations(){
		ServerLogIn.saveProperty("Adminname", admin);
		ServerLogIn.saveProperty("Password", password);
	}
	
	/** Setzt die Server-IP.
	 * 
	 * @param ip	Server-IP
	 */
	public void setServerIP(String ip){	serverIP = ip; }
	
	/** Setzt den DB-Port.
	 * 
	 * @param port	Standartport der Datenbank.
	 */
	public void setPort(String port){	dbPort = port;}
	
	/** Setzt den Server-Port.
	 * 
	 * @param port	Port des Servers.
	 */
	public void setServerPort(String port){	serverPort = port; }
	
	/** Setzt das Fenster mittig ein.
	 */
	private void centerDialog(){
		// Usable screen area. Both the centring and the clamping below use it.
		Rectangle windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        double x;
        double y;
        // Centres over the owner only if there is one and it is visible; otherwise centres on the
        // screen.
        if(this.getOwner() != null && this.getOwner().isVisible()){

            x = this.getOwner().getX() + (this.getOwner().getWidth() - this.getWidth())/2;
            y = this.getOwner().getY() + (this.getOwner().getHeight() - this.getHeight())/2;

        }
        else{

            // Example: bounds 1920x1040 at origin and window 420x330 give x = 960 - 210 = 750 and
            // y = 520 - 165 = 355. The width/2 division is integer division.
            x = windowBounds.getCenterX()-this.getWidth()/2;
            y = windowBounds.getCenterY()-this.getHeight()/2;

        }
        // don't place window off-screen
        x = Math.max(windowBounds.getMinX(), x);
        // Clamping keeps the top-left corner within the bounds; for example, an owner-based x of
        // -300 becomes minX.
        x = Math.min(windowBounds.getMaxX(), x);
        y = Math.max(windowBounds.getMinY(), y);
        y = Math.min(windowBounds.getMaxY(), y);
        // The casts drop any fractional pixel.
        this.setLocation((int) x, (int) y);

	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
    java.awt.GridBagConstraints gridBagConstraints;

    commetrix_logo_panel = new javax.swing.JPanel();
    commetrix_logo_label = new javax.swing.JLabel();
    login_main_panel = new javax.swing.JPanel();
    textfieldpanel = new javax.swing.JPanel();
    login = new javax.swing.JPanel();
    Userpanel = new javax.swing.JPanel();
    user_sub11_panel = new javax.swing.JPanel();
    userlabel = new javax.swing.JLabel();
    user_sub12_panel = new javax.swing.JPanel();
    usertextfield = new javax.swing.JTextField();
    Passwordpanel = new javax.swing.JPanel();
    password_sub11_panel = new javax.swing.JPanel();
    passlabel = new javax.swing.JLabel();
    password_sub12_panel = new javax.swing.JPanel();
    passfield = new javax.swing.JPasswordField();
    faultpanel = new javax.swing.JPanel();
    exceptionlabel = new javax.swing.JLabel();
    separator = new javax.swing.JPanel();
    jSeparator1 = new javax.swing.JSeparator();
    buttons = new javax.swing.JPanel();
    connect_button = new javax.swing.JButton();
    exit_button = new javax.swing.JButton();
    more_button = new javax.swing.JButton();

    getContentPane().setLayout(new java.awt.GridBagLayout());

    // Closing the window ends the whole JVM, like the Exit button.
    setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
    setTitle("CommetrixServer Login");
    setResizable(false);
    commetrix_logo_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 10));

    commetrix_logo_panel.setMinimumSize(new java.awt.Dimension(400, 50));
    commetrix_logo_panel.setPreferredSize(new java.awt.Dimension(400, 50));
    commetrix_logo_label.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 18));
    // The logo path is resolved from the classpath root by the class loader.
    commetrix_logo_label.setIcon(new javax.swing.ImageIcon(getClass().getClassLoader().getResource("admin/pics/logov3-300x40trans.gif")));
    commetrix_logo_panel.add(commetrix_logo_label);

    // The content pane has the logo at row 4 and the main panel at row 5. Only their relative
    // order matters, so the logo sits above the login panel.
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    getContentPane().add(commetrix_logo_panel, gridBagConstraints);

    login_main_panel.setLayout(new java.awt.GridBagLayout());

    login_main_panel.setMinimumSize(new java.awt.Dimension(400, 220));
    login_main_panel.setPreferredSize(new java.awt.Dimension(400, 200));

    textfieldpanel.setMinimumSize(new java.awt.Dimension(410, 105));
    textfieldpanel.setPreferredSize(new java.awt.Dimension(410, 105));
    // Two equal rows, user then password. Each row is a GridBag with a right-aligned 100-pixel
    // label cell and a 280-pixel field cell.
    login.setLayout(new java.awt.GridLayout(2, 1));

    login.setBorder(new javax.swing.border.TitledBorder("Login"));
    login.setMinimumSize(new java.awt.Dimension(380, 94));
    login.setPreferredSize(new java.awt.Dimension(380, 94));
    Userpanel.setLayout(new java.awt.GridBagLayout());

    Userpanel.setMinimumSize(new java.awt.Dimension(380, 30));
    user_sub11_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

    user_sub11_panel.setMinimumSize(new java.awt.Dimension(100, 25));
    user_sub11_panel.setPreferredSize(new java.awt.Dimension(100, 25));
    userlabel.setFont(new java.awt.Font("Arial", 1, 12));
    userlabel.setText("Adminname: ");
    user_sub11_panel.add(userlabel);

    Userpanel.add(user_sub11_panel, new java.awt.GridBagConstraints());

    user_sub12_panel.setMinimumSize(new java.awt.Dimension(280, 30));
    user_sub12_panel.setPreferredSize(new java.awt.Dimension(280, 30));
    usertextfield.setToolTipText("Please insert your adminname here!");
    usertextfield.setMinimumSize(new java.awt.Dimension(150, 20));
    usertextfield.setPreferredSize(new java.awt.Dimension(150, 20));
    user_sub12_panel.add(usertextfield);

    Userpanel.add(user_sub12_panel, new java.awt.GridBagConstraints());

    login.add(Userpanel);

    Passwordpanel.setLayout(new java.awt.GridBagLayout());

    password_sub11_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

    password_sub11_panel.setMinimumSize(new java.awt.Dimension(100, 25));
    password_sub11_panel.setPreferredSize(new java.awt.Dimension(100, 25));
    passlabel.setFont(new java.awt.Font("Arial", 1, 12));
    passlabel.setText("Password: ");
    password_sub11_panel.add(passlabel);

    Passwordpanel.add(password_sub11_panel, new java.awt.GridBagConstraints());

    password_sub12_panel.setMinimumSize(new java.awt.Dimension(280, 30));
    password_sub12_panel.setPreferredSize(new java.awt.Dimension(280, 30));
    passfield.setToolTipText("Please insert your Password here!");
    passfield.setMinimumSize(new java.awt.Dimension(150, 20));
    passfield.setPreferredSize(new java.awt.Dimension(150, 20));
    password_sub12_panel.add(passfield);

    Passwordpanel.add(password_sub12_panel, new java.awt.GridBagConstraints());

    login.add(Passwordpanel);

    textfieldpanel.add(login);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    login_main_panel.add(textfieldpanel, gridBagConstraints);

    // This panel holds the message label and later the progress bar, which start swaps between.
    // The 55-pixel gap indents them.
    faultpanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 55, 5));

    faultpanel.setMinimumSize(new java.awt.Dimension(380, 25));
    faultpanel.setPreferredSize(new java.awt.Dimension(380, 25));
    exceptionlabel.setFont(new java.awt.Font("Arial Narrow", 0, 12));
    exceptionlabel.setText("Please enter your adminname and password!");
    exceptionlabel.setToolTipText("Text of Exception");
    faultpanel.add(exceptionlabel);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    login_main_panel.add(faultpanel, gridBagConstraints);

    separator.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 10));

    separator.setMinimumSize(new java.awt.Dimension(420, 12));
    separator.setPreferredSize(new java.awt.Dimension(420, 12));
    jSeparator1.setMinimumSize(new java.awt.Dimension(420, 4));
    jSeparator1.setPreferredSize(new java.awt.Dimension(420, 4));
    separator.add(jSeparator1);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    login_main_panel.add(separator, gridBagConstraints);

    buttons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 40, 8));

    buttons.setMinimumSize(new java.awt.Dimension(380, 40));
    buttons.setPreferredSize(new java.awt.Dimension(380, 40));
    // These button texts are also the action commands compared in LoginPanelListener, so changing
    // one requires changing the matching string there.
    connect_button.setText("Start");
    connect_button.setToolTipText("Use for authentifikation.");
    buttons.add(connect_button);

    exit_button.setText("Exit");
    exit_button.setToolTipText("Use for exiting Server.");
    buttons.add(exit_button);

    more_button.setText("More >>");
    more_button.setToolTipText("Use for advanced configurations.");
    buttons.add(more_button);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    login_main_panel.add(buttons, gridBagConstraints);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 5;
    getContentPane().add(login_main_panel, gridBagConstraints);

    // Sizes the frame from its preferred sizes, which centerDialog relies on.
    pack();
  }

   private javax.swing.JPanel Passwordpanel;
   private javax.swing.JPanel Userpanel;
   private javax.swing.JPanel buttons;
   private javax.swing.JButton connect_button;
   private javax.swing.JButton exit_button;
   private javax.swing.JLabel commetrix_logo_label;
   private javax.swing.JPanel commetrix_logo_panel;
   private javax.swing.JLabel exceptionlabel;
   private javax.swing.JPanel faultpanel;
   private javax.swing.JSeparator jSeparator1;
   private javax.swing.JPanel login;
   private javax.swing.JPanel login_main_panel;
   private javax.swing.JButton more_button;
   private javax.swing.JPasswordField passfield;
   private javax.swing.JLabel passlabel;
   private javax.swing.JPanel password_sub11_panel;
   private javax.swing.JPanel password_sub12_panel;
   private javax.swing.JPanel separator;
   private javax.swing.JPanel textfieldpanel;
   private javax.swing.JPanel user_sub11_panel;
   private javax.swing.JPanel user_sub12_panel;
   private javax.swing.JLabel userlabel;
   private javax.swing.JTextField usertextfield;
   private javax.swing.JProgressBar progressbar;

  class LoginPanelListener implements ActionListener {
	 /**
	  * Holds the most recent start thread. Each Start press creates a new one, while the disabled
	  * button keeps a second press from starting another.
	  */
	 Thread t;
		public void actionPerformed( ActionEvent ae ) {
			String label = ae.getActionCommand();

			// Separate ifs: unmatched commands are ignored, and each command runs at most one
			// action.
			if (label.equals("Start")) start();
			if (label.equals("Exit")) exit();
			if (( label.equals("More >>"))) more();
	   }
		
		private void start(){
			// Disabled while the check and server start run, and enabled again only on the failure
			// paths.
			connect_button.setEnabled(false);
			progressbar.setVisible(true);
			exceptionlabel.setVisible(false);
			// The database check and server startup run on a separate named thread rather than in
			// the button handler.
			t = new Thread("StartCommetrix") {
				public void run() {
					try{
						// On success nothing is reset, so the progress bar stays visible and Start
						// stays disabled.
						if(checkAdmin()){
							saveConfigurations();
							initCommetrix();
						}else{
							progressbar.setVisible(false);
							connect_button.setEnabled(true);
							exceptionlabel.setVisible(true);
							// A failed check replaces the initial prompt with this message.
							exceptionlabel.setText("Unknown configurations!");
						}
					}catch(Exception e){
						progressbar.setVisible(false);
						connect_button.setEnabled(true);
						exceptionlabel.setVisible(true);
						// Shows the exception's class name and message, for example a connection
						// failure raised while starting the server.
						exceptionlabel.setText(e.toString());
					}
				}
			};
			t.start();
		}
		
		private void exit(){
			// Ends the JVM with status 1 without running any other shutdown step of this frame.
			System.exit(1);
		}
		
		private void more(){
			showMore();
		}
	}  
  
}

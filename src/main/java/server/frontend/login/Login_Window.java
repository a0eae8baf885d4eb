/*
 * Builds a fixed-size login frame that is pre-filled with stored settings, checks the typed admin
 * name and password against the local database on a background thread, and on success saves them
 * and starts the server. The constructor stores the settings in fields, builds the layout, wires
 * one shared listener to the three buttons, fills the text fields and centres the frame before
 * showing it. The three setters let the window opened by "More >>" change the IP and ports, which
 * are read only when Start is pressed. checkAdmin overwrites admin and password with the typed
 * text, and saveConfigurations and initCommetrix then use those values, so that order must be
 * kept.
 */
package server.frontend.login;

import backend.resource.InputReader;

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

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import server.admin.test.DBAdminTestInterface;
import server.network.server.CommetrixServer;
import server.network.server.ServerProperties;

public class Login_Window extends JFrame
{
	/**
	 * Start from the stored values; checkAdmin replaces them with the typed text before they are
	 * saved or handed to the server.
	 */
	String admin;
	String password;

	/**
	 * Set by the constructor and the setters; dbPort builds the JDBC URL, and all three are passed
	 * to ServerProperties on a successful start.
	 */
	String serverIP;
	String dbPort;
	String serverPort;
	Frame frame;

	private JPanel Passwordpanel;
	private JPanel Userpanel;
	private JPanel buttons;
	private JButton exit_button;
	private JLabel commetrix_logo_label;
	private JPanel commetrix_logo_panel;
	private JButton connect_button;
	private JLabel exceptionlabel;
	private JPanel faultpanel;
	private JSeparator jSeparator1;
	private JPanel login;
	private JPanel login_main_panel;
	private JButton more_button;
	private JPasswordField passfield;
	private JLabel passlabel;
	private JPanel password_sub11_panel;
	private JPanel password_sub12_panel;
	private JPanel separator;
	private JPanel textfieldpanel;
	private JPanel user_sub11_panel;
	private JPanel user_sub12_panel;
	private JLabel userlabel;
	private JTextField usertextfield;
	private JProgressBar progressbar;

	public Login_Window(String name, String pwd, String ip, String port, String sPort)
	{
		try
		{
			// Set before any component is created so that the components pick up this look; a
			// failure is only printed and the default look is used.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		this.admin = name;
		this.password = pwd;

		this.serverIP = ip;
		this.dbPort = port;
		this.serverPort = sPort;

		frame = this;

		// Order matters: initComponents creates faultpanel and the buttons that the next calls
		// use, and its pack() gives the size that centerDialog needs.
		initComponents();
		initProgressBar();
		initAdditionalComponents();
		setMnemonics();
		centerDialog();

		setVisible(true);
	}

	private void setMnemonics()
	{
		connect_button.setMnemonic(KeyEvent.VK_S);
		more_button.setMnemonic(KeyEvent.VK_M);
		exit_button.setMnemonic(KeyEvent.VK_X);
	}

	private void initProgressBar()
	{
		progressbar = new JProgressBar();
		progressbar.setFont(new java.awt.Font("Arial Narrow", 0, 12));
		progressbar.setToolTipText("Shows progress for work.");
		progressbar.setMinimumSize(new java.awt.Dimension(270, 20));
		progressbar.setPreferredSize(new java.awt.Dimension(270, 20));
		// The bar shares faultpanel with exceptionlabel; start() shows one and hides the other
		// while a check runs.
		faultpanel.add(progressbar);

		// Indeterminate mode animates without a value; the bar stays hidden until start() shows
		// it.
		progressbar.setIndeterminate(true);
		progressbar.setVisible(false);
	}

	private void initAdditionalComponents()
	{
		// One listener serves all three buttons and tells them apart by action command, which is
		// the button text.
		LoginPanelListener lpl = new LoginPanelListener();
		connect_button.addActionListener(lpl);
		exit_button.addActionListener(lpl);
		more_button.addActionListener(lpl);

		// Set last Config:
		usertextfield.setText(admin);
		passfield.setText(password);
	}

	private void showMore()
	{
		// Hands over the current IP and ports together with this window.
		new Login_Configuration_Window(serverIP, dbPort, serverPort, this);
	}

	private boolean checkAdmin()
	{
		admin = usertextfield.getText();
		password = passfield.getText();

		if (DBAdminTestInterface.adminExists(admin, password, ServerProperties.DB_DRIVER, "jdbc:mysql://localhost:"
				+ dbPort + "/mysql") == true)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Credentials and addresses are passed to ServerProperties before the server starts; any
	 * exception goes up to the start thread, which shows it in exceptionlabel.
	 */
	private void initCommetrix() throws Exception
	{
		ServerProperties.setDBParameters(admin, password, dbPort, serverIP, serverPort);
		CommetrixServer.startCommetrixServer();
	}

	/**
	 * Only name and password are written here; IP and ports are not saved by this class.
	 */
	private void saveConfigurations()
	{
		ServerLogIn.saveProperty("Adminname", admin);
		ServerLogIn.saveProperty("Password", password);
	}

	/**
	 * Takes effect on the next Start press.
	 */
	public void setServerIP(String ip)
	{
		serverIP = ip;
	}

	public void setPort(String port)
	{
		dbPort = port;
	}

	public void setServerPort(String port)
	{
		serverPort = port;
	}

	/**
	 * Center this dialog in view.
	 */
	private void centerDialog()
	{
		// Example with bounds 0,0 1920x1040 and a 420x300 window and no visible owner: x = 960 -
		// 210 = 750, y = 520 - 150 = 370.
		Rectangle windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		double x, y;

		if (getOwner() != null && getOwner().isVisible())
		{
			x = getOwner().getX() + (getOwner().getWidth() - getWidth()) / 2;
			y = getOwner().getY() + (getOwner().getHeight() - getHeight()) / 2;
		}
		else
		{
			x = windowBounds.getCenterX() - getWidth() / 2;
			y = windowBounds.getCenterY() - getHeight() / 2;
		}

		// Clamps only the top-left corner to the usable area, so a negative x becomes minX.
		x = Math.max(windowBounds.getMinX(), x);
		x = Math.min(windowBounds.getMaxX(), x);
		y = Math.max(windowBounds.getMinY(), y);
		y = Math.min(windowBounds.getMaxY(), y);

		setLocation((int) x, (int) y);
	}

	private void initComponents()
	{
		commetrix_logo_panel = new JPanel();
		commetrix_logo_label = new JLabel();
		login_main_panel = new JPanel();
		textfieldpanel = new JPanel();
		login = new JPanel();
		Userpanel = new JPanel();
		user_sub11_panel = new JPanel();
		userlabel = new JLabel();
		user_sub12_panel = new JPanel();
		usertextfield = new JTextField();
		Passwordpanel = new JPanel();
		password_sub11_panel = new JPanel();
		passlabel = new JLabel();
		password_sub12_panel = new JPanel();
		passfield = new JPasswordField();
		faultpanel = new JPanel();
		exceptionlabel = new JLabel();
		separator = new JPanel();
		jSeparator1 = new JSeparator();
		buttons = new JPanel();
		connect_button = new JButton();
		exit_button = new JButton();
		more_button = new JButton();

		// Logo goes at gridy 4 and the main panel at gridy 5, which puts the logo above the login
		// controls.
		getContentPane().setLayout(new GridBagLayout());

		// Closing the frame ends the whole process.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setTitle("CommetrixServer Login");
		setResizable(false);
		commetrix_logo_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));

		commetrix_logo_panel.setMinimumSize(new java.awt.Dimension(400, 50));
		commetrix_logo_panel.setPreferredSize(new java.awt.Dimension(400, 50));
		commetrix_logo_label.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 18));
		commetrix_logo_label.setIcon(InputReader.getImageIconFromFile("server/admin/pics/logov3-300x40trans.gif"));
		commetrix_logo_panel.add(commetrix_logo_label);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		getContentPane().add(commetrix_logo_panel, gridBagConstraints);

		login_main_panel.setLayout(new GridBagLayout());

		login_main_panel.setMinimumSize(new java.awt.Dimension(400, 220));
		login_main_panel.setPreferredSize(new java.awt.Dimension(400, 200));
		textfieldpanel.setMinimumSize(new java.awt.Dimension(410, 105));
		textfieldpanel.setPreferredSize(new java.awt.Dimension(410, 105));
		// Two equal rows: the user row above the password row.
		login.setLayout(new GridLayout(2, 1));

		login.setBorder(new TitledBorder("Login"));
		login.setMinimumSize(new java.awt.Dimension(380, 94));
		login.setPreferredSize(new java.awt.Dimension(380, 94));
		Userpanel.setLayout(new GridBagLayout());

		Userpanel.setMinimumSize(new java.awt.Dimension(380, 30));
		user_sub11_panel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		user_sub11_panel.setMinimumSize(new java.awt.Dimension(100, 25));
		user_sub11_panel.setPreferredSize(new java.awt.Dimension(100, 25));
		userlabel.setFont(new java.awt.Font("Arial", 1, 12));
		userlabel.setText("Adminname: ");
		user_sub11_panel.add(userlabel);

		Userpanel.add(user_sub11_panel, new GridBagConstraints());

		user_sub12_panel.setMinimumSize(new java.awt.Dimension(280, 30));
		user_sub12_panel.setPreferredSize(new java.awt.Dimension(280, 30));
		usertextfield.setToolTipText("Please insert your adminname here!");
		usertextfield.setMinimumSize(new java.awt.Dimension(150, 20));
		usertextfield.setPreferredSize(new java.awt.Dimension(150, 20));
		user_sub12_panel.add(usertextfield);

		Userpanel.add(user_sub12_panel, new GridBagConstraints());

		login.add(Userpanel);

		Passwordpanel.setLayout(new GridBagLayout());

		password_sub11_panel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		password_sub11_panel.setMinimumSize(new java.awt.Dimension(100, 25));
		password_sub11_panel.setPreferredSize(new java.awt.Dimension(100, 25));
		passlabel.setFont(new java.awt.Font("Arial", 1, 12));
		passlabel.setText("Password: ");
		password_sub11_panel.add(passlabel);

		Passwordpanel.add(password_sub11_panel, new GridBagConstraints());

		password_sub12_panel.setMinimumSize(new java.awt.Dimension(280, 30));
		password_sub12_panel.setPreferredSize(new java.awt.Dimension(280, 30));
		passfield.setToolTipText("Please insert your Password here!");
		passfield.setMinimumSize(new java.awt.Dimension(150, 20));
		passfield.setPreferredSize(new java.awt.Dimension(150, 20));
		password_sub12_panel.add(passfield);

		Passwordpanel.add(password_sub12_panel, new GridBagConstraints());

		login.add(Passwordpanel);

		textfieldpanel.add(login);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		login_main_panel.add(textfieldpanel, gridBagConstraints);

		// Holds the message label and the progress bar; the gap of 55 indents both.
		faultpanel.setLayout(new FlowLayout(FlowLayout.LEFT, 55, 5));

		faultpanel.setMinimumSize(new java.awt.Dimension(380, 25));
		faultpanel.setPreferredSize(new java.awt.Dimension(380, 25));
		exceptionlabel.setFont(new java.awt.Font("Arial Narrow", 0, 12));
		exceptionlabel.setText("Please enter your adminname and password!");
		exceptionlabel.setToolTipText("Text of Exception");
		faultpanel.add(exceptionlabel);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		login_main_panel.add(faultpanel, gridBagConstraints);

		separator.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));

		separator.setMinimumSize(new java.awt.Dimension(420, 12));
		separator.setPreferredSize(new java.awt.Dimension(420, 12));
		jSeparator1.setMinimumSize(new java.awt.Dimension(420, 4));
		jSeparator1.setPreferredSize(new java.awt.Dimension(420, 4));
		separator.add(jSeparator1);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		login_main_panel.add(separator, gridBagConstraints);

		buttons.setLayout(new FlowLayout(FlowLayout.CENTER, 40, 8));

		buttons.setMinimumSize(new java.awt.Dimension(380, 40));
		buttons.setPreferredSize(new java.awt.Dimension(380, 40));
		// This text is also the action command that actionPerformed compares against, so a new
		// label needs the same change there.
		connect_button.setText("Start");
		connect_button.setToolTipText("Use for authentifikation.");
		buttons.add(connect_button);

		exit_button.setText("Exit");
		exit_button.setToolTipText("Use for exiting Server.");
		buttons.add(exit_button);

		more_button.setText("More >>");
		more_button.setToolTipText("Use for advanced configurations.");
		buttons.add(more_button);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		login_main_panel.add(buttons, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		getContentPane().add(login_main_panel, gridBagConstraints);

		// Sizes the frame from the preferred sizes set above; centerDialog relies on this size.
		pack();
	}

	class LoginPanelListener implements ActionListener
	{
		/**
		 * Holds the most recent start thread; each Start press creates a new one.
		 */
		Thread t;

		@Override
		public void actionPerformed(ActionEvent ae)
		{
			// Matches exact button labels; any other command does nothing.
			String label = ae.getActionCommand();
			if (label.equals("Start"))
			{
				start();
			}
			if (label.equals("Exit"))
			{
				exit();
			}
			if (label.equals("More >>"))
			{
				more();
			}
		}

		/**
		 * Disabling Start allows one attempt at a time; the database check and server start run on
		 * a separate thread, so the event thread returns at once and the bar can animate.
		 */
		private void start()
		{
			connect_button.setEnabled(false);
			progressbar.setVisible(true);
			exceptionlabel.setVisible(false);
			t = new Thread("StartCommetrix")
			{
				@Override
				public void run()
				{
					try
					{
						// On success Start stays disabled and the bar stays visible; a rejected
						// login or any exception re-enables Start, hides the bar and shows a
						// message.
						if (checkAdmin())
						{

							saveConfigurations();
							initCommetrix();
						}
						else
						{
							progressbar.setVisible(false);
							connect_button.setEnabled(true);
							exceptionlabel.setVisible(true);
							exceptionlabel.setText("Unknown configurations!");
						}
					}
					catch (Exception e)
					{
						progressbar.setVisible(false);
						connect_button.setEnabled(true);
						exceptionlabel.setVisible(true);
						// toString gives the exception class name followed by its message.
						exceptionlabel.setText(e.toString());
					}
				}
			};

			t.start();
		}

		private void exit()
		{
			// Ends the process with status 1.
			System.exit(1);
		}

		private void more()
		{
			showMore();
		}
	}
}

/*
 * Presents a Swing login form that gates the main analyzer window behind a local license file.
 * Pressing Login runs login() on a new thread, which gathers this machine's hardware addresses,
 * decrypts the license file and splits it into lines, unscrambles the stored hardware key and
 * parses the expiry date. It then checks the user name, password, hardware and date against the
 * file. Each failed check adds a line to one message shown in a dialog, and only when every check
 * passes does it hide this frame, open the main window with the user and expiry date, and dispose
 * itself. Trial opens a request form, Order opens a web page, and Cancel exits the process.
 */
package client.frontend.analyzer.gui.login;

import backend.resource.InputReader;

import client.frontend.analyzer.gui.CMXAnalyzer;
import client.frontend.gui.support.WebsiteConnection;

import java.awt.Color;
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
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/*
 * authentification window to start the CMX-Analyzer
 * user name, password and license file are necessary
 * to use the software
 */
public class LoginWindow extends JFrame{

	/**
	 * Read only by initAddtionalComponents to prefill the two fields; nothing in this class
	 * assigns them.
	 */
	String username, password;
	/**
	 * Command-line arguments handed on to the main window; main sets them after the constructor
	 * has already shown this frame.
	 */
	String[] parameter;
	/**
	 * Set by login just before it starts the thread that reads them, because the anonymous thread
	 * body reads them from these fields.
	 */
	String aboutBox_user, aboutBox_expdate;
	Frame frame;
	
	// Variables declaration
	private JPanel Passwordpanel;
	private JPanel Userpanel;
	private JPanel buttons;
	private JButton cancel_button;
	private JLabel commetrix_logo_label;
	private JPanel commetrix_logo_panel;
	private JButton connect_button;
	private JLabel versionlabel;
	private JPanel faultpanel;
	private JSeparator jSeparator1;
	private JPanel login;
	private JPanel login_main_panel;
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
	private JButton license_button;
	private JButton order_button;
	// End of variables declaration
	
	/** Creates the login window and shows it */
	public LoginWindow() {
		// The look and feel is set before any component exists so all of them pick it up; on
		// failure the stack trace is printed and the default look is kept.
		try{
		    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}catch(Exception e){
		     e.printStackTrace();
		}
		frame = this;
		// Order matters: initComponents creates the buttons the next two calls wire up, and its
		// pack() gives the size that centerDialog reads.
		initComponents();
		initAddtionalComponents();
		setMnemonics();
		centerDialog();
		this.setVisible(true);
	}
	
	private void setMnemonics(){
		// Alt+L presses Login and Alt+C presses Cancel.
		connect_button.setMnemonic(KeyEvent.VK_L);
		cancel_button.setMnemonic(KeyEvent.VK_C);
	}

	private void initAddtionalComponents(){
		
		// One listener serves all four buttons and tells them apart by the action command, which
		// is the button text.
		LoginPanelListener lpl = new LoginPanelListener();
		connect_button.addActionListener(lpl);
		cancel_button.addActionListener(lpl);
		license_button.addActionListener(lpl);
		order_button.addActionListener(lpl);
		
		usertextfield.setText(this.username);
		passfield.setText(this.password);
	}
	
	/**
	 * Opens the main window with only the command-line parameters, hiding this frame first and
	 * disposing it afterwards.
	 */
	private void initCommetrix(){
		try {
			setVisible(false);
			CMXAnalyzer mainGui = new CMXAnalyzer(parameter);
			mainGui.setVisible(true);
			dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	 /**
     * centers the dialog in relation to the owner and
     * to the current screen, if there is no owner.
     */
    private void centerDialog() {
        final Rectangle windowBounds;
        double x;
        double y;
        windowBounds = GraphicsEnvironment.
                getLocalGraphicsEnvironment().getMaximumWindowBounds();

        // A top-level frame built with no owner falls to the screen branch; with a visible owner
        // the window is centred over the owner instead.
        if (getOwner() != null && getOwner().isVisible()) {
            x = getOwner().getX() + (getOwner().getWidth() - getWidth()) / 2;
            y = getOwner().getY() + (getOwner().getHeight() - getHeight()) / 2;
        } else {
            // Example: a 420x330 window within 1920x1040 bounds gets x = 960 - 210 = 750 and y =
            // 520 - 165 = 355; the halves use integer division.
            x = windowBounds.getCenterX() - getWidth() / 2;
            y = windowBounds.getCenterY() - getHeight() / 2;
        }

        // The clamping keeps only the top-left corner inside the usable screen bounds; it does not
        // subtract the window size, so the window can still extend past the right or bottom edge.
        x = Math.max(windowBounds.getMinX(), x);
        x = Math.min(windowBounds.getMaxX(), x);
        y = Math.max(windowBounds.getMinY(), y);
        y = Math.min(windowBounds.getMaxY(), y);

        setLocation((int) x, (int) y);
    }
	
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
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
		versionlabel = new JLabel();
		separator = new JPanel();
		jSeparator1 = new JSeparator();
		buttons = new JPanel();
		connect_button = new JButton();
		cancel_button = new JButton();
		license_button = new JButton();
		order_button = new JButton();

		// The logo sits at gridy 4 and the form at gridy 5; only their relative order counts,
		// which puts the logo above the form.
		getContentPane().setLayout(new GridBagLayout());

		// Closing the login window ends the whole JVM, the same as Cancel.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("CMXAnalyzer Login");
		setResizable(false);
		commetrix_logo_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));

		commetrix_logo_panel.setMinimumSize(new Dimension(400, 95));
		commetrix_logo_panel.setPreferredSize(new Dimension(400, 95));
		commetrix_logo_label.setFont(new java.awt.Font("Microsoft Sans Serif", 0,
				18));
		commetrix_logo_label.setIcon(InputReader
				.getImageIconFromFile("client/pics/Commetrix-Analyzer-LoginLogo2.png"));
		commetrix_logo_panel.add(commetrix_logo_label);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		getContentPane().add(commetrix_logo_panel, gridBagConstraints);

		login_main_panel.setLayout(new GridBagLayout());

		login_main_panel.setMinimumSize(new Dimension(400, 220));
		login_main_panel.setPreferredSize(new Dimension(400, 200));
		textfieldpanel.setMinimumSize(new Dimension(410, 105));
		textfieldpanel.setPreferredSize(new Dimension(410, 105));
		// Two rows: the user row and then the password row.
		login.setLayout(new GridLayout(2, 1));

		login.setBorder(new TitledBorder("Login "));
		login.setMinimumSize(new Dimension(380, 94));
		login.setPreferredSize(new Dimension(380, 94));
		Userpanel.setLayout(new GridBagLayout());

		Userpanel.setMinimumSize(new Dimension(380, 30));
		user_sub11_panel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		user_sub11_panel.setMinimumSize(new Dimension(100, 25));
		user_sub11_panel.setPreferredSize(new Dimension(100, 25));
		userlabel.setFont(new java.awt.Font("Arial", 1, 12));
		userlabel.setText("Username: ");
		user_sub11_panel.add(userlabel);

		Userpanel.add(user_sub11_panel, new GridBagConstraints());

		user_sub12_panel.setMinimumSize(new Dimension(280, 30));
		user_sub12_panel.setPreferredSize(new Dimension(280, 30));
		usertextfield.setToolTipText("Please insert your username here!");
		usertextfield.setMinimumSize(new Dimension(150, 20));
		usertextfield.setPreferredSize(new Dimension(150, 20));
		user_sub12_panel.add(usertextfield);

		Userpanel.add(user_sub12_panel, new GridBagConstraints());

		login.add(Userpanel);

		Passwordpanel.setLayout(new GridBagLayout());

		password_sub11_panel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		password_sub11_panel.setMinimumSize(new Dimension(100, 25));
		password_sub11_panel.setPreferredSize(new Dimension(100, 25));
		passlabel.setFont(new java.awt.Font("Arial", 1, 12));
		passlabel.setText("Password: ");
		password_sub11_panel.add(passlabel);

		Passwordpanel.add(password_sub11_panel, new GridBagConstraints());

		password_sub12_panel.setMinimumSize(new Dimension(280, 30));
		password_sub12_panel.setPreferredSize(new Dimension(280, 30));
		passfield.setToolTipText("Please insert your Password here!");
		passfield.setMinimumSize(new Dimension(150, 20));
		passfield.setPreferredSize(new Dimension(150, 20));
		password_sub12_panel.add(passfield);

		Passwordpanel.add(password_sub12_panel, new GridBagConstraints());

		login.add(Passwordpanel);

		textfieldpanel.add(login);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		login_main_panel.add(textfieldpanel, gridBagConstraints);

		faultpanel.setLayout(new FlowLayout(FlowLayout.LEFT, 55, 5));

		faultpanel.setMinimumSize(new Dimension(380, 35));
		faultpanel.setPreferredSize(new Dimension(380, 35));
		versionlabel.setFont(new java.awt.Font("Arial", 0, 12));
		versionlabel
				.setText("<html><body>(c) Sample Vendor Ltd. All rights reserved.</body></html>");
		faultpanel.add(versionlabel);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		login_main_panel.add(faultpanel, gridBagConstraints);

		separator.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));

		separator.setMinimumSize(new Dimension(420, 12));
		separator.setPreferredSize(new Dimension(420, 12));
		jSeparator1.setMinimumSize(new Dimension(420, 4));
		jSeparator1.setPreferredSize(new Dimension(420, 4));
		separator.add(jSeparator1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		login_main_panel.add(separator, gridBagConstraints);

		buttons.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 10));

		buttons.setMinimumSize(new Dimension(380, 40));
		buttons.setPreferredSize(new Dimension(380, 40));
		// The button texts are also the action commands that LoginPanelListener compares, so
		// renaming a button here breaks its action.
		connect_button.setText("Login");
		connect_button.setToolTipText("Use for authentification");
		buttons.add(connect_button);

		license_button.setText("Trial");
		license_button.setToolTipText("Use for requesting a license ");
		buttons.add(license_button);

		order_button.setText("Order");
		order_button.setToolTipText("Use for order software");
		buttons.add(order_button);

		cancel_button.setText("Cancel");
		cancel_button.setToolTipText("Use for closing connection ");
		buttons.add(cancel_button);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		login_main_panel.add(buttons, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		getContentPane().add(login_main_panel, gridBagConstraints);
		setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));
		// pack() sizes the frame from the preferred sizes above, and centerDialog needs that size.
		pack();

		JRootPane rootPane = getRootPane();
		// Pressing Enter anywhere in the frame triggers Login.
		rootPane.setDefaultButton(this.connect_button);

	}
	
	class LoginPanelListener implements ActionListener {
        
		/**
		 * Most recent worker thread started by connect or request, if any.
		 */
		Thread t;
		
		public void actionPerformed(ActionEvent ae) {
			String label = ae.getActionCommand();
			// The action command equals the button text because no explicit command is set. Order
			// runs on the event thread, while Login and Trial each get their own thread.
			if (label.equals("Login"))
				connect();
			if (label.equals("Cancel"))
				cancel();
			if (label.equals("Order"))
			    order();
			if (label.equals("Trial"))
				request();
		}
        
		private void connect() {
			// Each press starts a fresh thread, so several presses can run several logins at once.
			t = new Thread("StartCommetrix") {
				public void run() {
					login();
				}
			};
			t.start();
		}
		
		private void cancel() {
			// The interrupt is a request only; System.exit ends the process either way.
			if(t != null)
				t.interrupt();
			System.exit(0);
		}

		private void request() {
			t = new Thread("RequestTrialLicense") {
				public void run() {
					request_license();
				}
			};
			t.start();
		}
	}

	public void request_license() {
		// The trial request form is shown at a fixed size and centred on the screen.
		TrialLicenseRequester tlr = new TrialLicenseRequester();
		tlr.setSize(490, 630);
		tlr.setTitle("CMXAnalyzer License Request");
		tlr.setLocationRelativeTo(null);
		tlr.setResizable(false);
	     tlr.setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));
		tlr.setVisible(true);
	}

	public void order() {
		// If the browser page cannot be opened, the address is shown in a message window instead.
		try {
			WebsiteConnection
					.displayWebsite(this, "http://www.analyzer-vendor.example/lic/ ");
		} catch (Exception e) {
			e.printStackTrace();
			MessageWindow mw = new MessageWindow(
					"Please visit http://www.analyzer-vendor.example/lic/");
			mw.setSize(300, 270);
			mw.setTitle("->");
			mw.setResizable(false);
			mw.setLocationRelativeTo(null);
			mw.setVisible(true);
		}
	}

	public void login() {
		try {
			String user = usertextfield.getText();
			// The text of the password field is compared verbatim with the license line.
			String passwd = passfield.getText();
			String[] mac_ids = getMACIDs();
			
			// An empty array means no interface reported a hardware address.
			if (mac_ids.length == 0)
				throw new LoginException("Hardware can not be identified.");
			
			// Lines used: 0 product tag, 1 user name, 2 password, 3 scrambled hardware key, 4
			// expiry date. A file with fewer than five lines throws an index exception, which the
			// catch below shows as a message.
			String[] file_data = readLicenseFile();
			
			// A malformed key throws here, before any other check, so only that one message is
			// shown.
			String clientMAC = recreateMACID(file_data[3]);
			
			Boolean correctMAC = checkMACID(mac_ids, clientMAC);
			
			// true means the license has expired.
			Boolean licenseExpired = checkDate(file_data[4]);
			
			// Failures are collected rather than thrown one by one, so the dialog lists every
			// failed check together.
			String failure = "";
			boolean check = true;
			if (!file_data[0].equals("CMXAnalyzer")){
				check = false;
				failure = failure + "Wrong license file.\n";
			}
			if (!user.equals(file_data[1])){
				check = false;
				failure = failure + "Username doesn't match license file.\n";
			}
			if (!passwd.equals(file_data[2])){
				check = false;
				failure = failure + "Password not correct.\n";
			}
			if (!correctMAC){
				check = false;
				failure = failure + "Different Hardware - License not valid.\n";
			}
			if(licenseExpired){
				check = false;
				failure = failure + "License expired.\n";
			}
			// After this throw, reaching the block below implies check is true.
			if (!check) 
				throw new LoginException(failure);

			// only if everything is valid, Commetrix is started
			if (check)
			{
				aboutBox_user = user;
				aboutBox_expdate = file_data[4];
				// Hides this frame, builds the main window with the user and expiry date, then
				// disposes this frame.
				Thread t = new Thread("StartCommetrix") {
					public void run() {
						setVisible(false);
						CMXAnalyzer mainGui = new CMXAnalyzer(parameter,
								aboutBox_user, aboutBox_expdate);
						mainGui.setVisible(true);
						dispose();
					}
				};
				t.start();
			}
		} catch (Exception e) {
			// Any exception, whether a LoginException or an index or parse error, lands here and
			// shows its message in a fixed 300x200 text area inside a null-layout dialog owned by
			// this frame.
			JDialog warning = new JDialog(this, "CMXAnalyzer");
			JTextArea failureArea = new JTextArea(e.getMessage());
			failureArea.setBounds(10, 10, 300, 200);
			failureArea.setLineWrap(true);
			failureArea.setEditable(false);
			warning.getContentPane().setLayout(null);
			warning.getContentPane().add(failureArea);
			warning.getContentPane().setBackground(Color.WHITE);
			warning.setSize(350, 200);
			warning.setLocationRelativeTo(null);
			warning.setResizable(false);
			warning.setVisible(true);
		}
	}

	public String[] getMACIDs() throws Exception {
		try {

			// Two passes over the interfaces: the first counts those without a hardware address so
			// the result array can be sized, and the second fills it.
			ArrayList col = Collections.list(NetworkInterface
					.getNetworkInterfaces());
			int counter = 0;

			for (int i = 0; i < col.size(); i++) {
				byte[] mac = ((NetworkInterface) col.get(i))
						.getHardwareAddress();
				if (mac == null)
					counter++;
			}

			String[] result = new String[col.size() - counter];

			counter = 0;

			for (int i = 0; i < col.size(); i++) {
				byte[] mac = ((NetworkInterface) col.get(i))
						.getHardwareAddress();

				// MAC may be null and therefore result in NullPointerException
				if (mac != null) {
					result[counter] = "";
					// Each byte becomes two uppercase hex digits, with negative bytes shown
					// unsigned, joined by dashes: bytes 0x00 0x1A 0xAB give "00-1A-AB".
					for (int n = 0; n < mac.length; n++)
						result[counter] += (String.format("%02X%s", mac[n],
								(n < mac.length - 1) ? "-" : ""));
					counter++;
				}
			}

			for (int i = 0; i < result.length; i++) {
				// Dashes are stripped, so "00-1A-AB" becomes "001AAB", the form the unscrambled
				// license key is compared against.
				result[i] = result[i].replaceAll("-", "");
			}

			return result;
		} catch (Exception e) {
			// Any failure, including a socket error while listing interfaces, is reported under
			// this one message.
			throw new LoginException("Hardware cannot be identified.");
		}
	}
	
    public String[] readLicenseFile() throws Exception{
    	try {
    		String data;
			// The decryption key is built by indexing characters out of this alphabet; the eight
			// picks give the eight bytes a DES key uses.
			String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!?.;%&";
			String test = "";
			test += chars.charAt(28);
			test += chars.charAt(8);
			test += chars.charAt(6);
			test += chars.charAt(13);
			test += chars.charAt(11);
			test += chars.charAt(47);
			test += chars.charAt(6);
			test += chars.charAt(52);
			// A relative path, resolved against the process's working directory.
			data = decryptFile("License_Analyzer.dat", test);
			String[] f_data = new String[4];
			// Lines are split on "\n" only, so a file with "\r\n" endings leaves a trailing
			// carriage return on each field and the equality checks in login fail.
			f_data = data.split("\n");
			return f_data;
		} catch (Exception e) {
			// A missing file, a wrong key or bad padding all end here with the same message.
			throw new LoginException("License file not preset or faulty.");
		}
    }
    
	public String decryptFile(String encryptedFile, String password) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// "DES" with no mode uses the provider default, which in the standard JDK provider is ECB
		// with PKCS5 padding.
		Cipher cipher = Cipher.getInstance("DES");
		// The key bytes come from the platform default charset.
		SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
		cipher.init(Cipher.DECRYPT_MODE, key);
	    CipherInputStream in = new CipherInputStream(new FileInputStream(encryptedFile), cipher);
	    byte[] byteBuffer = new byte[1024];
	    int n;
	    // Decrypted bytes are copied in 1 KB chunks until the end of the stream, and toString
	    // decodes them with the platform charset.
	    while((n = in.read(byteBuffer)) != -1) {
	    	out.write(byteBuffer, 0, n);
	    }
	    in.close();
	    return out.toString();
	}
	
	public String recreateMACID(String hwkey) throws Exception {
		try {
			// Splitting the MACID-key in a Array of single strings
			char[] hwkey_array = hwkey.toCharArray();
			String[] hwkey_string = new String[hwkey_array.length];

			for (int i = 0; i < hwkey_array.length; i++) {
				hwkey_string[i] = hwkey_array[i] + "";
			}

			// getting the two numbers from the last two Chars of the MACID key
			int number1 = hwkey_array[hwkey_array.length - 2] - 97;
			// The last two characters are lowercase letters, with 'a' as 0, forming a base-26 step
			// count with the last letter as the high digit: a trailing "cb" gives number1 = 2,
			// number2 = 1 and a step of 1*26 + 2 = 28.
			int number2 = hwkey_array[hwkey_array.length - 1] - 97;

			// calculating the result for mixing
			int result1 = number2 * 26 + number1;

			// removing the last two elements of the key Array
			String[] result2 = removeItem(hwkey_string.length - 1, hwkey_string);

			// The index is taken from the original length, which is at or past the end of result2,
			// so removeItem drops the last element once more and both code letters are gone.
			result2 = removeItem(hwkey_string.length - 1, result2);

			String[] result3 = new String[result2.length];
			int[] help = new int[result3.length];
			// filling the help Array with the free positions
			for (int i = 0; i < result3.length; i++) {
				// help lists the target slots not yet filled; a slot is removed once it is used.
				help[i] = i;
			}

			// variable for findding the relevant position during the mixing
			int position = 0;

			// unmixing the key characters into the result Array
			for (int i = 0; i < result3.length; i++) {

				// Walks through the free slots with the step count, wrapping around. Example with
				// four characters and a step of 2: positions 1, 2, 1, 0 fill slots 1, 3, 2, 0 in
				// turn. A step of zero makes the first position -1, which throws and ends as the
				// hardware-key error.
				position = (position + result1 - 1) % help.length;

				// Because both operands are non-negative, the modulo already keeps position below
				// help.length.
				if (position > help.length - 1)
					position -= help.length;

				// writing the value of the initial Array on the right position
				// in the result Array
				result3[help[position]] = result2[i];

				// removing the position of the help Array, because it is filled
				// with a value of the initial Array
				help = removeItem(position, help);
			}

			// the second half holds the target positions, encoded as letters
			for (int i = 0; i < result3.length; i++) {

				// For an even length 2k, (2k-1)/2 is k-1, so this converts exactly indices k to
				// 2k-1. An odd body length leaves one letter unconverted, and parseInt then
				// throws.
				if (i > (result3.length - 1) / 2) {
					int num = result3[i].charAt(0) - 97;
					result3[i] = num + "";
				}

			}

			// The first half holds the characters and the second half holds their target indices:
			// halves ["x","y"] and [1,0] give "yx".
			String[] result4 = new String[result3.length / 2];

			// placing each character of the first half at its position
			for (int i = 0; i < result3.length / 2; i++) {

				// Indices must form a permutation of 0 to k-1; an index out of range throws, and a
				// duplicated index leaves an empty slot that concatenates as "null".
				result4[Integer.parseInt(result3[i + result3.length / 2])] = result3[i];

			}

			String mac = "";

			for (int i = 0; i < result4.length; i++) {
				mac = mac + result4[i];
			}

			// changing the "c" back to "F"
			mac = mac.replaceAll("c", "F");

			return mac;
		} catch (Exception e) {
			LoginException ee = new LoginException("Hardware-key in license file not correct.");
			throw ee;
		}
	}
	
    /**
     * Returns a copy without index n; an n at or beyond the last index drops the final element,
     * and an empty input throws on the negative array size.
     */
    public String[] removeItem(int n, String[] mixed) {
        
		String[] result = new String[mixed.length - 1];
        
		for (int i = 0; i < result.length; i++) {
            if(i < n)
                result[i] = mixed[i];
            if(i >= n)
                result[i] = mixed[i+1];
            }
        return result;
    }

    /**
     * Same removal as the String version, for the list of free slots.
     */
    public int[] removeItem(int n, int[] mixed) {
        
		int[] result = new int[mixed.length - 1];
        
		for (int i = 0; i < result.length; i++) {
            if(i < n)
                result[i] = mixed[i];
            if(i >= n)
                result[i] = mixed[i+1];
            }
        return result;
    }
	
	/**
	 * true if any local address matches the key, ignoring case; the loop scans every entry without
	 * stopping early.
	 */
	public Boolean checkMACID(String[] mac_ids, String clientmac){
		Boolean check = false;
		for(int i=0; i < mac_ids.length; i++){
			if (mac_ids[i].equalsIgnoreCase(clientmac))
				check = true;
		}
		return check;
	}
	
	public Boolean checkDate(String expDate) throws Exception{
		/* checks if license expired or not */
		
		// change the date-string into numbers
		String[] date_content = expDate.split("/");
		int[] date = new int[date_content.length];
		for (int i = 0; i < date_content.length; i++) {
			date[i] = Integer.parseInt(date_content[i]);
		}
		
		// Date expects the year minus 1900
		date[0] -= 1900;
		
		// expiry date in Date format
		Date exp_date = new Date(date[0], date[1] - 1, date[2]);
		
		// get the current date
		Date now = new Date();
		
		// Because the expiry date is at midnight, the license already counts as expired during the
		// expiry day itself.
		if (exp_date.after(now))
			return false;
		else
			return true;
		
	}

	public static void main(String args[]) {
		LoginWindow lw = new LoginWindow();
		// Assigned after the constructor has shown the window; login reads it only later, when its
		// start thread runs.
		lw.parameter = args;
	}
}

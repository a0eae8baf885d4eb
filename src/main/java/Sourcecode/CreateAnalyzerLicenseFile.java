/*
 * Swing form that records a license in a database and writes an encrypted license file.
 * createLicense checks the fields, validates the date with readDate and derives a MAC-ID from the
 * hardware key with recreateMACID. writeToDB then looks for rows with that MAC-ID and, if any
 * exist, shows them in a DuplicateAnalyzerLicense dialog. The insert and the per-user folder
 * holding a plain key file and the DES-encrypted License_Analyzer.dat are produced only while the
 * public flag dialog is true. createLicense resets that flag to true after each run that throws
 * nothing.
 */
package Sourcecode;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import client.frontend.analyzer.gui.login.LoginException;

public class CreateAnalyzerLicenseFile extends JFrame{

	public JLabel label, username, password, hwkey, expire_date, info, picture;
	public JButton button, button2;
	public JTextField tf_user, tf_passwd, tf_hwkey, tf_expire_date;
	
	/**
	 * Field initializers run before the constructor body, so the four connection settings are
	 * fixed at construction and used unchanged by every writeToDB call.
	 */
	String DB_admin = LicenseDB.get("user");
	String DB_password = LicenseDB.get("password");
	String DB_driver = LicenseDB.get("driver");
	String DB_url = LicenseDB.get("url");
	
	/**
	 * The frame is made visible before initWindow adds its components; main then sizes it and
	 * shows it again.
	 */
	public CreateAnalyzerLicenseFile() {
		
		setTitle("Commetrix Analyzer License File Creator");
		setLocationRelativeTo(null);
		setResizable(false);
		setVisible(true);
		getContentPane().setLayout(null);
		
		this.initWindow();
		
		
		addWindowListener(new WindowListener(){
			public void windowClosed(WindowEvent e) {}

			public void windowActivated(WindowEvent e) {}

			// Closing the window disposes the frame through close(), the same path as the Cancel
			// button.
			public void windowClosing(WindowEvent e) {
				close();
			}

			public void windowDeactivated(WindowEvent e) {}

			public void windowDeiconified(WindowEvent e) {}

			public void windowIconified(WindowEvent e) {

			}

			public void windowOpened(WindowEvent e) {

			}
		});
	}
	
	
	/**
	 * Builds a null-layout form, so every component needs explicit bounds to appear.
	 */
	protected void initWindow(){
		this.label = new JLabel("(c) Example Company. All rights reserved.");
		this.username = new JLabel("Username");
		this.password = new JLabel("Password");
		this.hwkey = new JLabel("Hardware-Key");
		this.expire_date = new JLabel("Expire Date");
		this.info = new JLabel("Version 2.0");
		// The logo is loaded from the classpath, so the resource must be packaged with the class
		// or getResource yields null and construction fails.
		this.picture = new JLabel(new ImageIcon(getClass().getResource("/Ressources/logo_filecreator.jpg")));
		
		this.tf_user = new JTextField();
		this.tf_passwd = new JTextField();
		this.tf_hwkey = new JTextField();
		this.tf_expire_date = new JTextField();
		// The placeholder text is also the hint for the format readDate accepts.
		tf_expire_date.setText("yyyy/mm/dd");
		
		this.button = new JButton("Create Analyzer License File");
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				createLicense();
			}
		});
		this.button2 = new JButton("Cancel / Close");
		button2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});
		
		// Every click clears the field, including a date the user already typed.
		tf_expire_date.addMouseListener(new MouseListener(){
			public void mouseClicked(MouseEvent e) {
				tf_expire_date.setText("");
			}
			public void mousePressed(MouseEvent e) {}
			public void mouseReleased(MouseEvent e) {}
			
			public void mouseExited(MouseEvent e) {}
			public void mouseEntered(MouseEvent e) {}
		});
		
		
		// set bounds
		this.label.setBounds(20, 260, 250, 25);
		this.username.setBounds(20, 70, 100, 25);
		this.password.setBounds(20, 100, 100, 25);
		this.hwkey.setBounds(20, 130, 130, 25);
		this.expire_date.setBounds(20, 160, 100, 25);
		this.info.setBounds(20, 240, 300, 25);
		this.picture.setBounds(80, 1, 300, 70);
		
		this.tf_user.setBounds(150, 70, 290, 25);
		this.tf_passwd.setBounds(150, 100, 290, 25);
		this.tf_hwkey.setBounds(150, 130, 290, 25);
		this.tf_expire_date.setBounds(150, 160, 290, 25);
		this.button.setBounds(20, 200, 200, 30);
		this.button2.setBounds(240, 200, 200, 30);
				
		this.getContentPane().add(label);
		this.getContentPane().add(username);
		this.getContentPane().add(password);
		this.getContentPane().add(hwkey);
		this.getContentPane().add(expire_date);
		this.getContentPane().add(info);
		this.getContentPane().add(tf_user);
		this.getContentPane().add(tf_passwd);
		this.getContentPane().add(tf_hwkey);
		this.getContentPane().add(tf_expire_date);
		this.getContentPane().add(button);
		this.getContentPane().add(button2);
		this.getContentPane().add(picture);
		
		this.getContentPane().setBackground(Color.WHITE);
		
		// With a null layout pack gives no useful size; main's setSize(470,320) is what makes the
		// form fit.
		this.pack();
		
		JRootPane rootPane = this.getRootPane();
	    // Enter anywhere in the form triggers the Create button and so createLicense.
	    rootPane.setDefaultButton(button);
	}
	
	
	
	
	
	// Main
	public static void main(String[] args) {
		
		CreateAnalyzerLicenseFile clf = new CreateAnalyzerLicenseFile();
		
		clf.setSize(470,320);
		clf.setTitle("Commetrix Analyzer License File Creator");
		clf.setLocationRelativeTo(null);
		clf.setResizable(false);
		clf.setVisible(true);
	}
	
	
	/**
	 * Collects an error line per empty field and, if there are any, shows them in a non-modal
	 * dialog and stops. Otherwise readDate runs first, so a bad date stops before the database is
	 * touched. recreateMACID is evaluated as an argument before writeToDB starts, so an invalid
	 * hardware key also fails before any connection is opened. Any exception is shown as its
	 * toString text in the same kind of dialog.
	 */
	public void createLicense(){
		
		// String for failure message
		String failure_text ="";
		
		// Label Information
		if(this.tf_user.getText().equals("")){
			
			failure_text = failure_text + "Error: Please enter username. \n";
		}
		if(this.tf_passwd.getText().equals("")){
			
			failure_text = failure_text + "Error: Please enter password. \n";
		}
		if(this.tf_hwkey.getText().equals("")){
			
			failure_text = failure_text + "Error: Please enter hardware-key. \n";
		}
		if(this.tf_expire_date.getText().equals("")){
			
			failure_text = failure_text + "Error: Please enter expire date. \n";
		}
		
		
		// Test for right inputs
			
			// Failure?
			if(!failure_text.equals("")){
				
				// There should be displayed a JDialog with the Failure text
				JDialog warning = new JDialog(this,"Failure");
				// Each message ends with a newline, so with line wrapping each error appears on
				// its own line.
				JTextArea failure = new JTextArea(failure_text);
				failure.setBounds(10, 10, 300, 100);
				failure.setLineWrap(true);
				failure.setEditable(false);
				warning.getContentPane().setLayout(null);
				warning.getContentPane().add(failure);
				warning.getContentPane().setBackground(Color.WHITE);
				warning.setSize(400,120);
				warning.setResizable(false);
				warning.setLocationRelativeTo(null);
				warning.setVisible(true);
				
				// stop here
				return;
			}
			
			
			// no failures -----------------------------------------------------------------------------
			
			try{
				
				// Test for validity of the Expire-Date
					String expireDate = this.readDate(tf_expire_date.getText());
				
				
				
				// content of the license file
					String daten = "CMXAnalyzer\n"+tf_user.getText()+"\n"+tf_passwd.getText()+"\n"+tf_hwkey.getText()+"\n"+expireDate+"\n";
				
			
				// write to database
					this.writeToDB(tf_user.getText(), tf_passwd.getText(), tf_hwkey.getText(), this.recreateMACID(tf_hwkey.getText()), expireDate);
				
			
				// create file
				if(dialog == true){
					
					// create separate folder with name = username
					File file =  new File(tf_user.getText());
					// The folder is created relative to the working directory; mkdir returning
					// false for an existing folder is ignored and the files are then overwritten.
					file.mkdir();
					
					
					
					// create clear file.key
					file = new File(tf_user.getText() + "/" + tf_user.getText() + "_clear.key");
					FileWriter fw = new FileWriter(file);
					
					// Five newline-terminated lines: a fixed marker, user, password, hardware key
					// and the expiry string exactly as typed.
					fw.write(daten);
					fw.flush();
					fw.close();
					
					
					// create encrypted file
					encryptFile((tf_user.getText() + "/" + tf_user.getText() + "_clear.key"), (tf_user.getText() + "/" + "License_Analyzer.dat"), "changeme");
				
					// The info label, which shows the version text at start, becomes the success
					// message.
					this.info.setText("License file for "+tf_user.getText()+" created.");
					
				}
				// Reached only when no exception was thrown, so after a failure the flag keeps
				// whatever value it had.
				this.dialog = true;
				
		
			}catch (Exception e) {
				JDialog warning = new JDialog(this,"Failure");
				JTextArea failure = new JTextArea(e.toString());
				failure.setBounds(10, 10, 300, 100);
				failure.setLineWrap(true);
				failure.setEditable(false);
				warning.getContentPane().setLayout(null);
				warning.getContentPane().add(failure);
				warning.getContentPane().setBackground(Color.WHITE);
				warning.setSize(400,120);
				warning.setResizable(false);
				warning.setLocationRelativeTo(null);
				warning.setVisible(true);
			}
		}
	
	
	
	
	// encrypt File file.key
	public void encryptFile(String originalFile, String encryptedFile, String password) throws Exception {
		// The transformation "DES" uses the provider's default mode and padding; decryptFile uses
		// the same string, so the two methods stay symmetric.
		Cipher cipher = Cipher.getInstance("DES");
		// The key is the raw bytes of the password in the platform default charset, so encryption
		// and decryption must use the same password.
		SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		
		InputStream in = new FileInputStream(originalFile);
		CipherOutputStream out = new CipherOutputStream(
		new FileOutputStream(encryptedFile), cipher);

		byte[] byteBuffer = new byte[1024];
		int n;
		while ((n = in.read(byteBuffer)) != -1) {
		   out.write(byteBuffer, 0, n);
		}

		in.close();
		// Closing the cipher stream finishes the cipher and writes the final padded block; without
		// it the output would be truncated.
		out.close();
	}
	
	
	// decrypt File file.key
	public void decryptFile(String encryptedFile, String decryptedFile, String password) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
        cipher.init(Cipher.DECRYPT_MODE, key);

        // CipherInputStream decrypts while reading and removes the padding at end of stream, so
        // the output has the original length.
        CipherInputStream in = new CipherInputStream(
                new FileInputStream(encryptedFile), cipher);
        OutputStream out = new FileOutputStream(decryptedFile);

        byte[] byteBuffer = new byte[1024];
        int n;
        while ((n = in.read(byteBuffer)) != -1) {
            out.write(byteBuffer, 0, n);
        }

        in.close();
        out.close();

    }
	
	
	/**
	 * Accepts year/month/day with the year 1901–2100, the month 1–12 and the day 1–31, and returns
	 * the input unchanged. For example "2030/6/15" passes and is returned as typed, not padded to
	 * two digits.
	 */
	public String readDate(String tf_content) throws Exception{
		
		try {
		
			String[] date_content = tf_content.split("/");
			int[] date = new int[date_content.length];
			for(int i = 0; i < date_content.length; i++){
				
				// A non-numeric part throws NumberFormatException, and fewer than three parts make
				// the range checks index past the array; the catch below turns both into the same
				// format message.
				date[i] = Integer.parseInt(date_content[i]);
			}
			
			// test year, month, day of Date
			if(date[0] <= 1900){
				
				throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
			}else if(date[0] > 2100){
				
				throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
			}else if(date[1] < 1){
				
				throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
			}else if(date[1] > 12){
				
				throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
			}else if(date[2] < 1){
				
				throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
			}else if(date[2] > 31){
				
				throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
			}
			
			
			// date is okay
			date[0] = date[0]-1900;
			new Date(date[0], date[1], date[2]);
			
			// Parts after the third are only required to be integers and are not range-checked.
			return tf_content;
			
		}catch (Exception e) {
			
			System.out.println(e);
			// All failures, including the range checks above, are printed and rethrown with one
			// message, so the caller cannot tell them apart.
			throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
		}
		
	}
	
	
	// translate string to real date
	public java.sql.Date createExpireDate(String exp){
		
		// Expects the year/month/day text already checked by readDate; no validation happens here.
		String[] date_content = exp.split("/");
		int[] date = new int[date_content.length];
		for(int i = 0; i < date_content.length; i++){
			
			date[i] = Integer.parseInt(date_content[i]);
		}
		
		date[0] = date[0]-1900;
		// The deprecated constructor takes years since 1900 and a zero-based month: "2030/06/15"
		// gives 130, 5, 15, which is 15 June 2030.
		java.sql.Date now_sql = new java.sql.Date(date[0], (date[1]-1), date[2]);
		
		return now_sql;
	}
	
	
	// translate system actual date to real date
	public java.sql.Date createActualSQLDate(){
		
		Date now = new Date();
		// Rebuilding from year, month and day drops the time of day, so the issue date stored is
		// today at midnight.
		java.sql.Date now_sql = new java.sql.Date(now.getYear(), now.getMonth(), now.getDate());
		
		return now_sql;
	}
	
	
	 // write license data into database
	public void writeToDB(String user,String passwd, String hwkey, String macid, String expire_date) throws Exception{
		
		// Loads the driver by name, switches to the license database, then checks the MAC-ID
		// before any insert. Every failure, including a missing driver, is rethrown as a
		// LoginException carrying the original toString.
		try {
			// Open Database
			Class.forName(DB_driver);
			Connection con = DriverManager.getConnection(DB_url,DB_admin,DB_password);
			
			
			// create Statement for command line
			Statement select = con.createStatement();
			
			// switch use db
			select.executeUpdate("use commetrix_license_manager");
			
			
			// Query for existing entries with this MAC-ID -----------------
			ResultSet result;
			// Duplicates are detected by MAC-ID only, so the same hardware key under another
			// username still counts.
			PreparedStatement query = con.prepareStatement("SELECT * FROM `commetrix_analyzer_license` WHERE `macid` = ?");
			query.setString(1, macid);
			result = query.executeQuery();
			
			// is there already an entry? Yes!
			if(result.next()){
				
				// result.next() has already moved to the first match, so that row is added before
				// the loop reads the rest.
				DefaultTableModel model = new DefaultTableModel();
				model.addColumn("License ID");
				model.addColumn("Username");
				model.addColumn("Password");
				model.addColumn("HW-Key");
				model.addColumn("MAC-ID");
				model.addColumn("Issue Date");
				model.addColumn("Expire Date");
				
				// add into table
				model.addRow(new Object[]{result.getInt(1), result.getString(2),result.getString(3),result.getString(4),result.getString(5),result.getDate(6),result.getDate(7)});
				while(result.next()){
					
					// add into table
					model.addRow(new Object[]{result.getInt(1), result.getString(2),result.getString(3),result.getString(4),result.getString(5),result.getDate(6),result.getDate(7)});
				}

				
				// Open new Window
				DuplicateAnalyzerLicense warning = new DuplicateAnalyzerLicense(this, true, model);
				// The dialog receives this frame, a true flag and the table of existing licenses
				// for the same MAC-ID.
				warning.setSize(520,200);
				warning.setResizable(false);
				warning.setLocationRelativeTo(null);
				warning.setVisible(true);
			}
			
			
			// entry not exist
				// or
			// entry exists, but user wants it
				if(dialog == true){
					// The issue date is today and the expiry is parsed from the validated string;
					// the id column is not set here.
					PreparedStatement insert = con.prepareStatement("INSERT INTO `commetrix_analyzer_license` (`username`,`password`,`hwkey`,`macid`,`issue_date` , `expire_date`)" +
					" VALUES (?,?,?,?,?,?)");
					insert.setString(1, user);
					insert.setString(2, passwd);
					insert.setString(3, hwkey);
					insert.setString(4, macid);
					insert.setDate(5, this.createActualSQLDate());
					insert.setDate(6, this.createExpireDate(expire_date));
					insert.executeUpdate();
				}
			
			
			// Close Database
			con.close();
	    
		}catch (Exception e) {
	    	
				throw new LoginException(e.toString()); 
		}
		
	}
	
	// Create MAC-ID
	public String recreateMACID(String hwkey) throws Exception {
		
		// Last two characters are letters giving a step: with key ending "cb", 'c'−97=2 and
		// 'b'−97=1, so step = 1·26+2 = 28. The remaining characters are permuted by that step,
		// their second half is read as target positions for the first half, and the result is
		// joined. Any failure, such as a key shorter than two characters, becomes "HW-Key not
		// valid.".
		try {
			
			// convert macid_key to char array
			char[] hwkey_array = hwkey.toCharArray();
			
			// convert char array to string array
			String[] hwkey_string = new String[hwkey_array.length];
			for(int i=0; i<hwkey_array.length; i++){
				
				hwkey_string[i] = hwkey_array[i] + "";
			}

			// get letters
			int number1 = (int) hwkey_array[hwkey_array.length-2] - 97;
			int number2 = (int) hwkey_array[hwkey_array.length-1] - 97;
			
			int result1 = number2 * 26 + number1;
			
			
			// Removing the last index twice strips the two step letters, leaving length minus two.
			String[] result2 = this.removeItem((hwkey_string.length-1), hwkey_string);
			result2 = this.removeItem((hwkey_string.length-1), result2);
			
			
			// mix
			String[] result3 = new String[result2.length];
			
			// Array as help
			int[] help = new int[result3.length];
			for(int i=0; i<result3.length; i++){
				
				help[i] = i;
			}
				
				
			// mix it
			int position=0;
			// Josephus-style permutation: each character goes to the slot at position in the
			// shrinking list of free slots. For four characters and step 3: slots 2,1,3,0 receive
			// characters 0,1,2,3.
			for(int i=0; i<result3.length; i++){
				
				// The position advances by step−1 modulo the number of free slots left, counting
				// from the slot just used.
				position = (position + result1 - 1) % help.length;
				if(position > help.length-1){
					
					position = position - help.length;
				}
				
			    result3[help[position]] = result2[i];
			    help = this.removeItem(position, help);
			}
			
			
			// chars to numbers from length/2 to length-1
			for(int i=0; i<result3.length;i++){
				
				// For an even length the indices above (length−1)/2 are exactly the second half;
				// those letters become decimal positions, e.g. 'b' becomes "1".
				if(i > ((result3.length-1)/2)){
					
					int num = ((int) result3[i].charAt(0)) - 97;
					result3[i] = num +"";
				}
			}
			
			// create resultarray from string
			String[] result4 = new String[result3.length / 2];
			
			// remix
	        for(int i=0; i<(result3.length/2); i++){
	        	
	        	// First-half character i is placed at the position encoded by second-half entry i;
	        	// a position outside the half-length array throws and is reported as an invalid
	        	// key.
	        	result4[Integer.parseInt(result3[i+(result3.length/2)])] = result3[i];
	        }
			
			
			// create macid as string from array
			String mac ="";
			for(int i=0; i<result4.length; i++){
				
				mac = mac + result4[i];
			}
			
			
			// mac = ersetze c durch F
			mac = mac.replaceAll("c", "F");
		
			return mac;
			
		} catch (Exception e) {
			
			// The cause is discarded, so all malformed keys produce the same message.
			LoginException ee = new LoginException("HW-Key not valid.");
			throw ee;
			
		}
	}
			
	
	
	// all items behind index n will shift one index to the left
	public String[] removeItem(int n, String[] mixed){
		
		// Copies the array without index n: removeItem(1, [a,b,c]) gives [a,c]. An empty array
		// throws NegativeArraySizeException.
		String[] result = new String[mixed.length-1];
		for(int i=0; i<result.length; i++){	
				
			if(i<n){
				result[i] = mixed[i];
			}
			if(i>=n){
				result[i] = mixed[i+1];
			}	
		}
		return result;
	}
		
		
	/**
	 * Same as the String version, for the free-slot list used by recreateMACID.
	 */
	public int[] removeItem(int n, int[] mixed){
			
		int[] result = new int[mixed.length-1];
		for(int i=0; i<result.length; i++){	
					
			if(i<n){
				result[i] = mixed[i];
			}
			if(i>=n){
				result[i] = mixed[i+1];
			}	
		}
		return result;
	}
	
			
	/**
	 * Disposing releases the frame's native resources rather than only hiding it.
	 */
	public void close(){
		
		this.dispose();
	}
	
	
	/**
	 * Boxed and public; it is compared with == true, so it must not be null when createLicense or
	 * writeToDB read it.
	 */
	public Boolean dialog = true;
}

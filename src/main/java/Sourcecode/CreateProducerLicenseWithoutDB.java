/*
 * A Swing form for writing a producer license by hand. The user types a username, password,
 * hardware key and a yyyy/mm/dd expiry date. createLicense checks that no field is empty and
 * validates the date through readDate. It then writes the values as lines of a plain key file in a
 * folder named after the user, and encryptFile turns that file into a DES-encrypted
 * License_Producer.dat. Failures at either step appear in a small dialog. recreateMACID, the two
 * date builders and removeItem are standalone public helpers that do not touch the form's widgets.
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

import client.frontend.analyzer.gui.login.LoginException;

/*********************************************************************************
 * This Class is used for creating a License-File manually!
 * 
 * -You have to enter: Username, Password, hwKey and Expire-Date in yyyy/mm/dd-Format.
 */
public class CreateProducerLicenseWithoutDB extends JFrame {
	
	/**
	 * The widgets are public fields created in initWindow, so they stay null until the constructor
	 * has called it.
	 */
	public JLabel label;
	public JLabel username;
	public JLabel password;
	public JLabel hwkey;
	public JLabel expire_date;
	public JLabel info;
	public JLabel picture;
	public JButton button;
	public JButton button2;
	public JTextField tf_user;
	public JTextField tf_passwd;
	public JTextField tf_hwkey;
	public JTextField tf_expire_date;
	
	/**
	 * Field initializers run before the constructor body, so these four LicenseDB lookups happen
	 * once per frame, before any widget exists.
	 */
	String DB_admin = LicenseDB.get("user");
	String DB_password = LicenseDB.get("password");
	String DB_driver = LicenseDB.get("driver");
	String DB_url = LicenseDB.get("url");
	
	/**
	 * Gates file writing in createLicense. It starts true, and createLicense sets it back to true
	 * after each successful attempt, so a false value holds back only the next one.
	 */
	public Boolean dialog = true;
	
	
	/**
	 * The frame is made visible before initWindow adds the widgets, and main sets size and
	 * visibility again afterwards. The layout is null, so every widget depends on the absolute
	 * bounds set in initWindow.
	 */
	public CreateProducerLicenseWithoutDB() {
		
		this.setTitle("Commetrix Producer License File Creator");
		this.setLocationRelativeTo(null);
	    this.setResizable(false);
	    this.setVisible(true);
	    this.getContentPane().setLayout(null);
	    
	    initWindow();
	    
	    // Only windowClosing acts: it sends the title-bar close through close(), the same path as
	    // the Cancel button, so the frame is disposed rather than just hidden.
	    this.addWindowListener(new WindowListener() {
			public void windowClosed(WindowEvent e) { }
			public void windowActivated(WindowEvent e) { }
			public void windowClosing(WindowEvent e) { close(); }
			public void windowDeactivated(WindowEvent e) { }
			public void windowDeiconified(WindowEvent e) { }
			public void windowIconified(WindowEvent e) { }
			public void windowOpened(WindowEvent e) { }
	    });
	}
	
	protected void initWindow() {
		
		label = new JLabel("(c) Example Software GmbH. All rights reserved.");
		username = new JLabel("Username");
		password = new JLabel("Password");
		hwkey = new JLabel("Hardware-Key");
		expire_date = new JLabel("Expire Date");
		info = new JLabel("Version 2.0");
		picture = new JLabel(new ImageIcon(getClass().getResource("/Ressources/logo_filecreator.jpg")));
		
		tf_user = new JTextField();
		tf_passwd = new JTextField();
		tf_hwkey = new JTextField();
		tf_expire_date = new JTextField();
		// The hint text is not empty, so an untouched date field passes the empty check in
		// createLicense and only fails later in readDate, because "yyyy" cannot be parsed.
		tf_expire_date.setText("yyyy/mm/dd");
		
		button = new JButton("Create Producer License File");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				createLicense();
			}
		});
		
		 button2 = new JButton("Cancel / Close");
		 button2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});
		 
		 // Every click clears the field, not just the first one, so a date that was already typed
		 // is erased too.
		 tf_expire_date.addMouseListener(new MouseListener() {
			public void mousePressed(MouseEvent e) {	}
			public void mouseReleased(MouseEvent e) {	}
			public void mouseExited(MouseEvent e) {	}
			public void mouseEntered(MouseEvent e) { }
			public void mouseClicked(MouseEvent e) {
				tf_expire_date.setText("");
			}
		});
		
		 
		// Pixel positions on the null layout: labels sit at x=20, and text fields run from x=150
		// to 440, in rows 30 pixels apart from y=70 to y=160.
		label.setBounds(20, 260, 250, 25);
		username.setBounds(20, 70, 100, 25);
		password.setBounds(20, 100, 100, 25);
		hwkey.setBounds(20, 130, 130, 25);
		expire_date.setBounds(20, 160, 100, 25);
		info.setBounds(20, 240, 300, 25);
		picture.setBounds(80,1,300,70);
		tf_user.setBounds(150, 70, 290, 25);
		tf_passwd.setBounds(150, 100, 290, 25);
		tf_hwkey.setBounds(150, 130, 290, 25);
		tf_expire_date.setBounds(150, 160, 290, 25);
	    button.setBounds(20, 200, 200, 30);
	    button2.setBounds(240,200,200,30);
	    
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
	    
	    this.pack();
	    // The default button makes Enter in any field run createLicense.
	    JRootPane rootPane = this.getRootPane();
	    rootPane.setDefaultButton(button);
	    
	    }
	
	/**
	 * The fixed 470x320 size fits the widest bounds (fields end at x=440) and the lowest label
	 * (y=260 plus 25).
	 */
	public static void main(String args[]) {
		CreateProducerLicenseWithoutDB clf = new CreateProducerLicenseWithoutDB();
		clf.setSize(470, 320);
		clf.setTitle("Commetrix Producer License File Creator");
		clf.setLocationRelativeTo(null);
	    clf.setResizable(false);
	    clf.setVisible(true);
	    
	}
	
	public void createLicense() {
		
		
		//Zeigt Fehler an, wenn ein Fehler beim Eintragen der Parameter durch den Benutzer vorliegt.
		String failure_text = "";
		// All four checks run, so each empty field adds its own line. With the user and hardware
		// key left empty, the dialog lists two errors and nothing is written.
		if (tf_user.getText().equals("")) {
			failure_text += "Error: Please enter username. \n";
		}
		if (tf_passwd.getText().equals("")) {
			failure_text += "Error: Please enter password. \n";
		} 
		if (tf_hwkey.getText().equals("")) {
			failure_text += "Error: Please enter hardware-key. \n";
		} 
		if (tf_expire_date.getText().equals("")) {
			failure_text += "Error: Please enter expire date. \n";
		} 
		
		// A non-empty text means at least one field was blank. The dialog is non-modal, and the
		// method returns before readDate or any file access.
		if (!failure_text.equals("")){
			JDialog warning = new JDialog(this, "Failure");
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
			return;
		}
		
		try {
			// Read Date
			String expireDate = readDate(tf_expire_date.getText());
			// The payload is five newline-terminated lines: a fixed type marker, user, password,
			// hardware key, and the date exactly as typed, since readDate returns its input
			// unchanged.
			String daten = "CMXProducer" + "\n"
		      + tf_user.getText() + "\n"
		      + tf_passwd.getText() + "\n"
		      + tf_hwkey.getText() + "\n"
		      + expireDate + "\n";
			
			if (dialog) {
				

				// Paths are relative to the working directory. The result of mkdir is ignored, so
				// an existing folder for the same user is reused and its files are overwritten.
				File file = new File(tf_user.getText());
				file.mkdir();
				
				file = new File(tf_user.getText() + "/" + tf_user.getText() + "_clear.key");
			
				FileWriter fw = new FileWriter(file);
				fw.write(daten);
				fw.flush();
				fw.close();
				
				// The plain key file is encrypted into License_Producer.dat in the same folder.
				// The password string must yield at least 8 bytes, since a DES key takes the first
				// 8 and init rejects fewer.
				encryptFile(tf_user.getText() + "/" + tf_user.getText() + "_clear.key", tf_user.getText() + "/" 
						+ "License_Producer.dat", "CHANGEME");
				info.setText("License file for " + tf_user.getText() + " created.");
				
			}   
			dialog = true;
		} catch (Exception e) {
			JDialog warning = new JDialog(this, "Failure");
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
	
	/**
	 * With the standard JCE provider, "DES" means ECB with PKCS5 padding, so output grows to the
	 * next multiple of 8 bytes: a 20-byte file becomes 24. Closing the cipher stream writes that
	 * last padded block.
	 */
	public void encryptFile(String originalFile, String encryptedFile, String password) throws Exception {
		Cipher cipher = Cipher.getInstance("DES");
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
		out.close();
	}


	/**
	 * Mirror of encryptFile: it reads through a CipherInputStream in decrypt mode, so the password
	 * must be the one used for encryption.
	 */
	public void decryptFile(String encryptedFile, String decryptedFile, String password) throws Exception {
		Cipher cipher = Cipher.getInstance("DES");
		SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
		cipher.init(Cipher.DECRYPT_MODE, key);

		CipherInputStream in = new CipherInputStream(new FileInputStream(encryptedFile), cipher);
		OutputStream out = new FileOutputStream(decryptedFile);

		byte[] byteBuffer = new byte[1024];
		int n;
		while ((n = in.read(byteBuffer)) != -1) {
			out.write(byteBuffer, 0, n);
		}
		in.close();
		out.close();
	}
	
	//Rechecks the Value entered by the User (yyyy/mm/dd) and returns it unchanged if it is valid.
	public String readDate(String tf_content) throws Exception {
		
			// The text is split on '/', each part is parsed as an int, and the checks are year
			// 1901..2100, month 1..12 and day 1..31. Any failure, including fewer than three parts
			// or non-digits, is printed and turned into one LoginException. Days are not checked
			// against month length, so 2030/02/31 passes.
			try {
				String[] date_content = tf_content.split("/");
				int[] date = new int[date_content.length];
				for (int i = 0; i < date_content.length; i++){
					date[i] = Integer.parseInt(date_content[i]);
				}
				if (date[0] <= 1900) throw new LoginException("Date format not correct! \n" +
												"Please enter as following: yyyy/mm/dd");
				if (date[0] > 2100) throw new LoginException("Date format not correct! \n" +
				"Please enter as following: yyyy/mm/dd");
				if (date[1] < 1) throw new LoginException("Date format not correct! \n" +
				"Please enter as following: yyyy/mm/dd");
				if (date[1] > 12) throw new LoginException("Date format not correct! \n" +
				"Please enter as following: yyyy/mm/dd");
				if (date[2] < 1) throw new LoginException("Date format not correct! \n" +
				"Please enter as following: yyyy/mm/dd");
				if (date[2] > 31) throw new LoginException("Date format not correct! \n" +
				"Please enter as following: yyyy/mm/dd");
				date[0] = date[0] - 1900;
				Date date_util = new Date(date[0],date[1],date[2]);
				return tf_content;
			} catch (Exception e) {
				System.out.println(e);
				throw new LoginException("Date format not correct! \n" +
				"Please enter as following: yyyy/mm/dd");
			}
		
	}
	
	//Creates an Expire-Date out of the Date-String. (yyyy/mm/dd).
	public java.sql.Date createExpireDate(String exp) {
		// The deprecated java.sql.Date constructor takes years since 1900 and 0-based months,
		// hence both offsets: 2030/06/15 becomes (130, 5, 15). Out-of-range values roll over, so
		// 2030/02/31 gives 2030-03-03.
		String[] date_content = exp.split("/");
		int[] date = new int[date_content.length];
		for (int i = 0; i < date_content.length; i++){
			date[i] = Integer.parseInt(date_content[i]);
		}
		date[0] = date[0] - 1900;
		java.sql.Date now_sql = new java.sql.Date(date[0], date[1]-1, date[2]);
		return now_sql;
	}
	
	//Creates an SQL-Date for the current day.
	public java.sql.Date createActualSQLDate() {
		// getYear and getMonth already return years since 1900 and a 0-based month, so they pass
		// straight through with no offsets. The result is today at local midnight.
		Date now = new Date();
		java.sql.Date now_sql = new java.sql.Date(now.getYear(), now.getMonth(), now.getDate());
		return now_sql;
	}
	

	/**
	 * Unscrambles a hardware key into a MAC string. The last two characters encode a step count,
	 * and a counting-out walk over the free slots puts the body back in order. The body's second
	 * half then gives letter-coded target positions for its first half. Any exception along the
	 * way becomes LoginException "HW-Key not valid.".
	 */
	public String recreateMACID(String hwkey) throws Exception {
				
			try {
				
				char[] hwkey_array = hwkey.toCharArray();
				
				String[] hwkey_string = new String[hwkey_array.length];
				for (int i = 0; i < hwkey_array.length; i++)
					hwkey_string[i] = hwkey_array[i] + "";
				
				// The last two chars are base-26 digits with 'a' as 0 and the last one most
				// significant: an ending of "ca" gives 0*26+2 = 2.
				int number1 = hwkey_array[hwkey_array.length-2]-97;
				int number2 = hwkey_array[hwkey_array.length-1]-97;
				int result1 = number2*26+number1;
				
				// Both calls drop the last element, because removeItem drops the last element for
				// any index at or past the end. What remains is the body without the two step
				// characters.
				String[] result2 = removeItem(hwkey_string.length-1, hwkey_string);
				result2 = removeItem(hwkey_string.length-1, result2);
				
				String[] result3 = new String[result2.length];
				
				int help[] = new int[result3.length];
				for (int i = 0; i < result3.length; i++){
					help[i] = i;
				}
			
				// help lists the slots of result3 that are still free, and each body char goes
				// result1 steps further round them. For body b0 b1 b2 b3 with result1 2, the walk
				// fills slots 1, 3, 2, 0, giving b3 b0 b2 b1. A result1 of 0 makes the first
				// position -1, and that lookup throws.
				int position = 0;
				for (int i = 0; i < result3.length; i++){
					position = (position+result1-1)%help.length;
					if (position > help.length-1) position = position-help.length;
					result3[help[position]] = result2[i];
					help = removeItem(position, help);
				}
				
				// For an even length 2m, the entries from index m upward turn from letters into
				// numbers ('a' is 0, 'd' is 3). Each gives the target index of the matching
				// first-half char.
				for (int i = 0; i < result3.length; i++) {
					if (i > (result3.length-1)/2){
						int num = result3[i].charAt(0) - 97;
						result3[i] = num + "";
					}
				}

				
				// result4[k] takes the first-half char whose partner number is k. With m = 2 and a
				// second half of "b","a", the first two chars are swapped. A number of m or more
				// throws, and the key is rejected.
				String[] result4 = new String[result3.length/2];
				for (int i = 0; i < result3.length/2; i++) {
					result4[Integer.parseInt(result3[i+result3.length/2])] = result3[i];
				}
				
				String mac = "";
				for (int i = 0; i < result4.length; i++) {
					mac = mac+result4[i];
				}
				
				mac = mac.replaceAll("c", "F");
				
				return mac;
			} catch (Exception e){
				LoginException ee = new LoginException("HW-Key not valid.");
				throw ee;
			}
			
		}
		
		
		/**
		 * Returns a copy one element shorter with items[index] left out. An index at or past the
		 * last element drops the last one, and an empty array throws NegativeArraySizeException.
		 */
		public String[] removeItem(int index, String[] items) {

			String[] result = new String[items.length - 1];

			for (int i = 0; i < result.length; i++) {
				if (i < index) result[i] = items[i];
				if (i >= index) result[i] = items[i+1];
			}
			
			return result;
		}
		
		/**
		 * Same copy-and-skip as the String overload. recreateMACID uses it to shrink its free-slot
		 * list.
		 */
		public int[] removeItem(int index, int[] items) {

			int[] result = new int[items.length - 1];

			for (int i = 0; i < result.length; i++) {
				if (i < index) result[i] = items[i];
				if (i >= index) result[i] = items[i+1];
			}
			
			return result;
		}
	
	/**
	 * Both the Cancel button and the window's close box end here. dispose releases the frame
	 * instead of just hiding it.
	 */
	public void close(){
		dispose();   
	}
	

}

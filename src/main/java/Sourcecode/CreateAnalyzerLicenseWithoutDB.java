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

public class CreateAnalyzerLicenseWithoutDB extends JFrame {

	/**
	 * A external GUI implementation for the creation of Commetrix Analyzer
	 * License Files. There is no database storage in this GUI. The License File
	 * is written to a file.
	 */

	public JLabel label, username, password, hwkey, expire_date, info, picture;
	public JButton button, button2;
	public JTextField tf_user, tf_passwd, tf_hwkey, tf_expire_date;
	String DB_admin = LicenseDB.get("user"), DB_password = LicenseDB.get("password");
	String DB_driver = LicenseDB.get("driver");
	String DB_url = LicenseDB.get("url"); // Change licensedb.properties
															// accordingly
	public Boolean dialog = true;

	public CreateAnalyzerLicenseWithoutDB() {
		setTitle("Commetrix Analyzer License File Creator");
		setLocationRelativeTo(null);
		setResizable(false);
		setVisible(true);
		getContentPane().setLayout(null);

		initWindow();

		addWindowListener(new WindowListener() {

			public void windowClosed(WindowEvent arg0) {
			}

			public void windowActivated(WindowEvent arg0) {
			}

			public void windowClosing(WindowEvent arg0) {
				close();

			}

			public void windowDeactivated(WindowEvent arg0) {
			}

			public void windowDeiconified(WindowEvent arg0) {
			}

			public void windowIconified(WindowEvent arg0) {
			}

			public void windowOpened(WindowEvent arg0) {
			}

		});
	}

	protected void initWindow() {
		label = new JLabel("(c) Sample Software Ltd. All rights reserved.");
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
		tf_expire_date.setText("yyyy/mm/dd");
		button = new JButton("Create Analyzer License File");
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
		tf_expire_date.addMouseListener(new MouseListener() {

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseClicked(MouseEvent e) {

				tf_expire_date.setText("");

			}

		});

		label.setBounds(20, 260, 250, 25);
		username.setBounds(20, 70, 100, 25);
		password.setBounds(20, 100, 100, 25);
		hwkey.setBounds(20, 130, 130, 25);
		expire_date.setBounds(20, 160, 100, 25);
		info.setBounds(20, 240, 300, 25);
		picture.setBounds(80, 1, 300, 70);

		tf_user.setBounds(150, 70, 290, 25);
		tf_passwd.setBounds(150, 100, 290, 25);
		tf_hwkey.setBounds(150, 130, 290, 25);
		tf_expire_date.setBounds(150, 160, 290, 25);
		button.setBounds(20, 200, 200, 30);
		button2.setBounds(240, 200, 200, 30);

		getContentPane().add(label);
		getContentPane().add(username);
		getContentPane().add(password);
		getContentPane().add(hwkey);
		getContentPane().add(expire_date);
		getContentPane().add(info);
		getContentPane().add(tf_user);
		getContentPane().add(tf_passwd);
		getContentPane().add(tf_hwkey);
		getContentPane().add(tf_expire_date);
		getContentPane().add(button);
		getContentPane().add(button2);
		getContentPane().add(picture);
		getContentPane().setBackground(Color.WHITE);
		pack();
		JRootPane rootPane = this.getRootPane();
		rootPane.setDefaultButton(button);

	}

	public static void main(String[] args) {
		CreateAnalyzerLicenseWithoutDB clf = new CreateAnalyzerLicenseWithoutDB();
		clf.setSize(470, 320);
		clf.setTitle("Commetrix Analyzer License File Creator");
		clf.setLocationRelativeTo(null);
		clf.setResizable(false);
		clf.setVisible(true);
	}

	public void createLicense() {

		String failure_text = "";

		if (tf_user.getText().equals("")) {
			failure_text = failure_text + "Error: Please enter username. \n";
		}
		if (tf_passwd.getText().equals("")) {
			failure_text = failure_text + "Error: Please enter password. \n";
		}
		if (tf_hwkey.getText().equals("")) {
			failure_text = failure_text + "Error: Please enter hardware-key. \n";
		}
		if (tf_expire_date.getText().equals("")) {
			failure_text = failure_text + "Error: Please enter expire date. \n";
		}

		if (!failure_text.equals("")) {
			JDialog warning = new JDialog(this, ("Failure"));
			JTextArea failure2 = new JTextArea(failure_text);
			failure2.setBounds(10, 10, 300, 100);
			failure2.setLineWrap(true);
			failure2.setEditable(false);
			warning.getContentPane().setLayout(null);
			warning.getContentPane().add(failure2);
			warning.getContentPane().setBackground(Color.WHITE);
			warning.setSize(400, 120);
			warning.setResizable(false);
			warning.setLocationRelativeTo(null);
			warning.setVisible(true);
			return;
		}

		try {
			// Read expire date
			String expireDate = readDate(tf_expire_date.getText());

			// Create text and store in file
			String daten = "CMXAnalyzer\n" + tf_user.getText() + "\n" + tf_passwd.getText() + "\n" + tf_hwkey.getText()
					+ "\n" + expireDate + "\n";
			// save file in a folder named after the user as 'User_clear.key'
			if (dialog) {
				File file = new File(tf_user.getText());
				file.mkdir();
				file = new File(tf_user.getText() + "/" + tf_user.getText() + "_clear.key");
				FileWriter fw = new FileWriter(file);
				fw.write(daten);
				fw.flush();
				fw.close();

				// Encrypt File with DES
				encryptFile(tf_user.getText() + "/" + tf_user.getText() + "_clear.key",
						tf_user.getText() + "/" + "License_Analyzer.dat", "<DES_KEY>");
				info.setText("License file for " + tf_user.getText() + " created.");

			}
			dialog = true;

		} catch (Exception e) {
			JDialog warning = new JDialog(this, ("Failure"));
			JTextArea failure2 = new JTextArea(e.toString());
			failure2.setBounds(10, 10, 300, 100);
			failure2.setLineWrap(true);
			failure2.setEditable(false);
			warning.getContentPane().setLayout(null);
			warning.getContentPane().add(failure2);
			warning.getContentPane().setBackground(Color.WHITE);
			warning.setSize(400, 120);
			warning.setResizable(false);
			warning.setLocationRelativeTo(null);
			warning.setVisible(true);

		}

	}

	public void encryptFile(String originalFile, String encryptedFile, String password) throws Exception {
		// Cipher Creation and Initialization
		Cipher cipher = Cipher.getInstance("DES");
		SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// File Encryption

		InputStream in = new FileInputStream(originalFile);
		CipherOutputStream out = new CipherOutputStream(new FileOutputStream(encryptedFile), cipher);
		byte[] byteBuffer = new byte[1024];
		int n;
		while ((n = in.read(byteBuffer)) != -1) {
			out.write(byteBuffer, 0, n);
		}

		in.close();
		out.close();
	}

	public void decryptFile(String encryptedFile, String decryptedFile, String password) throws Exception {
		// Cipher Creation and Initialization
		Cipher cipher = Cipher.getInstance("DES");
		SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
		cipher.init(Cipher.DECRYPT_MODE, key);

		// File Decryption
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

	public String readDate(String tf_content) throws Exception {
		// Test format of "tf_content": yyyy/mm/dd
		try {
			// split date_content into int's (from string to integer)
			String date_content[] = tf_content.split("/"); // should be
															// yyyy/MM/dd
			int date[] = new int[date_content.length]; // empty date array for
														// integers

			// create integer array out of splitted string array
			for (int i = 0; i < date_content.length; i++) {
				date[i] = Integer.parseInt(date_content[i]);
			}

			// now check numbers from splitted date string
			if (date[0] <= 1900)
				throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
			if (date[0] > 2100)
				throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
			if (date[1] < 1)
				throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
			if (date[1] > 12)
				throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
			if (date[2] < 1)
				throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
			if (date[2] > 31)
				throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");

			// now if there was no exception thrown, all is fine, so create a
			// new date
			date[0] = date[0] - 1900; // fit year for java-date creation
			@SuppressWarnings("deprecation")
			Date now = new Date(date[0], (date[1]), date[2]);
			return tf_content;
		} catch (Exception e) {
			System.out.println(e);
			throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
		}

	}

	@SuppressWarnings("deprecation")
	public java.sql.Date createExpireDate(String exp) {

		// split exp into int's (from string to integer)
		String date_content[] = exp.split("/"); // should be yyyy/MM/dd
		int date[] = new int[date_content.length]; // empty date array for
													// integers

		// create integer array out of splitted string array
		for (int i = 0; i < date_content.length; i++) {
			date[i] = Integer.parseInt(date_content[i]);
		}
		date[0] = date[0] - 1900; // fit year for java-date creation

		java.sql.Date now_sql = new java.sql.Date(date[0], date[1] - 1, date[2]);
		return now_sql;
	}

	@SuppressWarnings("deprecation")
	public java.sql.Date createActualSQLDate() {
		Date now = new Date();
		java.sql.Date now_sql = new java.sql.Date(now.getYear(), now.getMonth(), now.getDate());
		return now_sql;
	}

	/**
	 * Recreates the MACID from a hardware key. The last two letters of the key
	 * encode the step width used to restore the original order of the
	 * remaining characters. The second half of the restored characters holds
	 * the target positions of the first half. Every 'c' in the result is
	 * replaced by 'F'.
	 * 
	 * @param hwkey
	 *            the hardware key
	 * @return String MACID
	 * @throws Exception
	 *             if the hardware key is not valid
	 */
	public String recreateMACID(String hwkey) throws Exception {

		try {
			// Taking hwkey apart
			char hwkey_array[] = hwkey.toCharArray();
			String[] hwkey_string = new String[hwkey_array.length];
			for (int i = 0; i < hwkey_array.length; i++) {
				hwkey_string[i] = "" + hwkey_array[i];
			}

			// defining z-value for re-sorting
			int number1 = (hwkey_array[hwkey_array.length - 2] - 97);
			int number2 = (hwkey_array[hwkey_array.length - 1] - 97);
			int result1 = (number2) * 26 + (number1);

			// cutting the last two characters of the array
			String result2[] = removeItem(hwkey_string.length - 1, hwkey_string);
			result2 = removeItem(hwkey_string.length - 1, result2);

			// restoring the original order: count z-value steps around the
			// remaining free positions and place the next character there
			String result3[] = new String[result2.length];

			int help[] = new int[result3.length];
			for (int i = 0; i < result3.length; i++) {
				help[i] = i;
			}

			int position = 0;
			for (int i = 0; i < result3.length; i++) {
				position = (position + result1 - 1) % help.length;
				if (position > help.length - 1) {
					position = position - help.length;
				}
				result3[help[position]] = result2[i];
				help = removeItem(position, help);
			}

			// decrypting the mapping of the chars back to integers

			for (int i = 0; i < result3.length; i++) {
				if (i > (result3.length - 1) / 2) {
					int num = (result3[i].charAt(0) - 97);
					result3[i] = "" + num;
				}
			}

			// destick the fast and the slow half by exchanging number with
			// real string position

			String[] result4 = new String[result3.length / 2];
			for (int i = 0; i < (result3.length) / 2; i++) {
				result4[Integer.parseInt(result3[i + result3.length / 2])] = result3[i];
			}

			String mac = "";
			for (int i = 0; i < result4.length; i++) {
				mac += result4[i];
			}
			mac = mac.replaceAll("c", "F");

			return mac;
		} catch (Exception e) {
			LoginException ee = new LoginException("HW-Key not valid.");
			throw ee;
		}
	}

	public String[] removeItem(int n, String[] mixed) {
		String result[] = new String[mixed.length - 1];
		for (int i = 0; i < result.length; i++) {
			if (i < n)
				result[i] = mixed[i];
			if (i >= n)
				result[i] = mixed[i + 1];
		}
		return result;
	}

	public int[] removeItem(int n, int[] mixed) {
		int result[] = new int[mixed.length - 1];
		for (int i = 0; i < result.length; i++) {
			if (i < n)
				result[i] = mixed[i];
			if (i >= n)
				result[i] = mixed[i + 1];
		}
		return result;
	}

	public void close() {
		this.dispose();
	}

}

/*
 * A Swing form that turns pending test-license requests from a database into license files. At
 * start-up it loads every request row whose created flag is 0, shows the user names in a combo box
 * and fills the password and a default expiry date from the chosen row. Pressing the default
 * button checks the fields and derives a MAC string from the typed hardware key. It then inserts a
 * license record and marks the request as created, and writes a plain key file plus its
 * DES-encrypted copy into a folder named after the user. The shared requestData array and the
 * public dialog flag connect these steps.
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
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import client.frontend.analyzer.gui.login.LoginException;

public class CreateAnalyzerTestLicenseFile extends JFrame {

	/**
	 * Labels and buttons get absolute bounds in initWindow because the content pane has a null
	 * layout.
	 */
	public JLabel label, username, password, hwkey, expire_date, info, picture;
	public JButton button, button2;
	/**
	 * A label, not an input: changeTextFields fills it with the password stored in the selected
	 * request row.
	 */
	public JLabel tf_passwd;
	public JTextField tf_hwkey;
	/**
	 * Also a label, set by changeTextFields; clicking it empties it, which makes createLicense
	 * report a missing expire date.
	 */
	public JLabel tf_expire_date;
	
	String DB_admin = LicenseDB.get("user");
	String DB_password =LicenseDB.get("password");
	
	String DB_driver = LicenseDB.get("driver");
	String DB_url = LicenseDB.get("url");
	
	/**
	 * Gates both the database insert in writeToDB and the file writing in createLicense;
	 * createLicense sets it back to true after each successful run.
	 */
	public Boolean dialog = true;
	/**
	 * One row per pending request, columns 0–8 copied from the query result and column 9 left
	 * null; column 3 is the user name and column 4 the password.
	 */
	public String[][] requestData;
	
	public JComboBox user;
	
	/**
	 * The frame is made visible before initWindow adds any component, so the window can appear
	 * empty while the request query runs.
	 */
	public CreateAnalyzerTestLicenseFile() {
		setTitle("Commetrix Analyzer Test License File Creator");
		setLocationRelativeTo(null);
		setResizable(false);
		setVisible(true);
		getContentPane().setLayout(null);
		
		initWindow();
		
		this.addWindowListener(new WindowListener(){
			
			public void windowClosing(WindowEvent arg0) {	
				CreateAnalyzerTestLicenseFile.this.close();
			}
			
			public void windowDeactivated(WindowEvent arg0) {}

			public void windowDeiconified(WindowEvent arg0) {}

			public void windowIconified(WindowEvent arg0) {}

			public void windowOpened(WindowEvent arg0) {}
			
			public void windowActivated(WindowEvent arg0) {}

			public void windowClosed(WindowEvent arg0) {}
			
		});
	}

	/**
	 * If loading requests throws, for example when none are pending, the catch shows the error
	 * text in a small dialog, and the combo box and the components after it are never added.
	 */
	protected void initWindow() {	
		try{
			label = new JLabel("(c) Example Software Ltd. All rights reserved.");
			username = new JLabel("Choose User");
			password = new JLabel("Password");
			hwkey = new JLabel("Enter Hardware-Key");
			expire_date = new JLabel("Expire Date");
			info = new JLabel("Version 2.0");
			picture = new JLabel(new ImageIcon(getClass().getResource("/Ressources/logo_filecreator.jpg")));
			
			tf_passwd = new JLabel();
			tf_hwkey = new JTextField();
			tf_expire_date = new JLabel();
			tf_expire_date.setText("");
			
			button = new JButton("Create Test License File");
			button.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					CreateAnalyzerTestLicenseFile.this.createLicense();
				}
			});
			
			button2 = new JButton("Cancel / Close");
			button2.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					CreateAnalyzerTestLicenseFile.this.close();
				}
			});
			
			tf_expire_date.addMouseListener(new MouseListener() {
				public void mouseClicked(MouseEvent e) {
					tf_expire_date.setText("");
				}
				public void mousePressed(MouseEvent e) {}
				public void mouseReleased(MouseEvent e) {}
				public void mouseExited(MouseEvent e) {}
				public void mouseEntered(MouseEvent e) {}
			});
			
			label.setBounds(20, 260, 250, 25);
			username.setBounds(20, 70, 100, 25);
			password.setBounds(20, 100, 100, 25);
			hwkey.setBounds(20, 130, 130, 25);
			expire_date.setBounds(20, 160, 100, 25);
			info.setBounds(20, 240, 300, 25);
			
			
			picture.setBounds(80,1,300,65);

			
			tf_passwd.setBounds(150, 100, 290, 25);
			tf_hwkey.setBounds(150, 130, 290, 25);
			tf_expire_date.setBounds(150, 160, 350, 25);
			
			button.setBounds(20, 200, 200, 30);
			button2.setBounds(240, 200, 200, 30);
			
			getDataFromCMXTable();
			
			user = new JComboBox();
			// The combo index equals the requestData row index, which changeTextFields and
			// writeToDB depend on.
			for (int i=0; i<requestData.length; i++)
				user.addItem(requestData[i][3]);
			
			user.setBounds(150, 70, 290, 25);
			user.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					changeTextFields();
				}
			});
			
		
			
			// Called once by hand so the fields show the first request before the user changes the
			// selection.
			changeTextFields();
			
			getContentPane().add(label);
			getContentPane().add(username);
			getContentPane().add(password);
			getContentPane().add(hwkey);
			getContentPane().add(expire_date);
			getContentPane().add(info);
			getContentPane().add(tf_passwd);
			getContentPane().add(tf_hwkey);
			getContentPane().add(tf_expire_date);
			getContentPane().add(button);
			getContentPane().add(button2);
			getContentPane().add(picture);
			getContentPane().add(user);
			getContentPane().setBackground(Color.WHITE);
			
			pack();
			JRootPane rootPane = this.getRootPane();
			// Makes Enter trigger license creation.
			rootPane.setDefaultButton(button);
			
		}catch(Exception e){
			final JDialog warning = new JDialog(CreateAnalyzerTestLicenseFile.this,"Failure");
			JTextArea failure2 = new JTextArea(e.toString());
			failure2.setBounds(10,10, 300, 100);
			failure2.setLineWrap(true);
			failure2.setEditable(false);
			warning.getContentPane().setLayout(null);
			warning.getContentPane().add(failure2);
			warning.getContentPane().setBackground(Color.WHITE);
			warning.setSize(400,120);
			warning.setResizable(false);
			warning.setLocationRelativeTo(null);
			warning.setVisible(true);
		}
	}
	
	/**
	 * The size 470×320 covers the absolute bounds used in initWindow, whose widest component ends
	 * at x=500 and lowest at y=285.
	 */
	public static void main(String[] args) {
		CreateAnalyzerTestLicenseFile clf = new CreateAnalyzerTestLicenseFile();
		clf.setSize(470, 320);
		clf.setTitle("Commetrix Analyzer Test License File Creator");
		clf.setLocationRelativeTo(null);
		clf.setResizable(false);
		clf.setVisible(true);
	}
	
	/**
	 * All three checks run before anything is shown, so the dialog can list several missing fields
	 * at once.
	 */
	public void createLicense() {
		String failure_text="";
		
		if (tf_passwd.getText().equals("")) 
			failure_text += "Error: Please enter password. \n";
		if (tf_hwkey.getText().equals("")) 
			failure_text += "Error: Please enter hardware-key. \n";
		if (tf_expire_date.getText().equals(""))
			failure_text += "Error: Please enter expire date. \n";
		
		if (!failure_text.equals("")) {
			final JDialog warning = new JDialog(CreateAnalyzerTestLicenseFile.this,"Failure");
			JTextArea failure2 = new JTextArea(failure_text);
			failure2.setBounds(10,10, 300, 100);
			failure2.setLineWrap(true);
			failure2.setEditable(false);
			warning.getContentPane().setLayout(null);
			warning.getContentPane().add(failure2);
			warning.getContentPane().setBackground(Color.WHITE);
			warning.setSize(400,120);
			warning.setResizable(false);
			warning.setLocationRelativeTo(null);
			warning.setVisible(true);		
		}
		else {
	        try {
	        	// The typed date is only validated here. The value actually stored and written is
	        	// recomputed on the next lines as 30 days after now.
	        	String expireDate = readDate(tf_expire_date.getText());
	        	
	        	// 30*24*60*60 is computed as an int, 2,592,000, and multiplying by 1000L makes it
	        	// long. The full 2,592,000,000 ms would overflow an int.
	        	Date exp = new Date((new java.util.Date()).getTime() + (30*24*60*60*1000L));
	        	expireDate = (exp.getYear()+1900) + "/" + (exp.getMonth()+1) + "/" + exp.getDate();
	        	
	        	// The key payload is five newline-terminated lines: a fixed product tag, user,
	        	// password, hardware key and expiry date.
	        	String daten = "CMXAnalyzer" + "\n" + 
	        					user.getSelectedItem().toString() + "\n" + 
	        					tf_passwd.getText() + "\n" +
	                            tf_hwkey.getText() + "\n" + 
	                            expireDate + "\n";
	        	
	        	// Runs before any file is written, so an invalid hardware key or database error
	        	// stops the whole step and leaves no files behind.
	        	writeToDB(user.getSelectedItem().toString(), tf_passwd.getText(), tf_hwkey.getText(), recreateMACID(tf_hwkey.getText()), expireDate);
	        	
        		if (dialog) {
        			// Creates a folder named after the user in the working directory. It holds the
        			// clear key file and the encrypted License_Analyzer.dat, and the clear file
        			// stays on disk.
        			File file = new File(user.getSelectedItem().toString());
	        		file.mkdir();
	        		file = new File(user.getSelectedItem().toString() + "/" + user.getSelectedItem().toString()+"_clear.key");
	       			FileWriter fw = new FileWriter(file);
	       			fw.write(daten);
	       			fw.flush();
	       			fw.close();
	       			encryptFile(user.getSelectedItem().toString() + "/" + user.getSelectedItem().toString()+"_clear.key", user.getSelectedItem().toString() + "/" + "License_Analyzer.dat", "CHANGEME");
	        			
	        		info.setText("License file for " + user.getSelectedItem().toString() + " created.");
        		}
        		
        		// This reset only runs when no exception occurred above.
        		dialog = true;
        		
	        }
	        catch(Exception e) {
	        	final JDialog warning = new JDialog(CreateAnalyzerTestLicenseFile.this,"Failure");
				JTextArea failure2 = new JTextArea(e.toString());
				failure2.setBounds(10,10, 300, 100);
				failure2.setLineWrap(true);
				failure2.setEditable(false);
				warning.getContentPane().setLayout(null);
				warning.getContentPane().add(failure2);
				warning.getContentPane().setBackground(Color.WHITE);
				warning.setSize(400,120);
				warning.setResizable(false);
				warning.setLocationRelativeTo(null);
				warning.setVisible(true);
	        }
		}
	}
	
	/**
	 * Uses the provider's default mode and padding for "DES". The key comes from the password
	 * bytes, so a password shorter than 8 bytes makes init fail.
	 */
	public void encryptFile(String originalFile, String encryptedFile, String password) 
		throws Exception {
			Cipher cipher= Cipher.getInstance("DES");
			SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
			cipher.init(Cipher.ENCRYPT_MODE, key);
		
			InputStream in = new FileInputStream(originalFile);
			CipherOutputStream out = new 
				CipherOutputStream(new FileOutputStream(encryptedFile), cipher);
		
			int n;
			byte[] byteBuffer = new byte[1024];
			
			while ((n = in.read(byteBuffer)) != -1)
				out.write(byteBuffer, 0, n);		
			
			in.close();
			// Closing the cipher stream writes the final padded block; without it the encrypted
			// file would be cut short.
			out.close();
	}
    
    /**
     * Mirrors encryptFile with the same key derivation, reading through the cipher so the padding
     * is removed at the end.
     */
    public void decryptFile(String encryptedFile, String decryptedFile, String password)  
    	throws Exception {
    		Cipher cipher= Cipher.getInstance("DES");
    		SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
    		cipher.init(Cipher.DECRYPT_MODE, key);
		
    		CipherInputStream in= new CipherInputStream( 
    			new FileInputStream(encryptedFile), cipher);
    		OutputStream out= new FileOutputStream(decryptedFile);
		
    		int n;
    		byte[] byteBuffer = new byte[1024];
		
    		while ((n= in.read(byteBuffer)) != -1) {
    			out.write(byteBuffer, 0, n);
    		}
    		in.close();
    		out.close();
    }
    
    /**
     * Accepts only yyyy/mm/dd-style input with numeric parts: year 1901–2100, month 1–12, day
     * 1–31. Fewer than three parts or a non-number is caught and rethrown as the same format
     * message. The text is returned unchanged.
     */
    public String readDate(String tf_content) 
		throws Exception {
    		String[] date_content;
    		int[] date;

    		try {
    			date_content = tf_content.split("/");
    			date = new int[date_content.length];
    			for (int i=0; i<date_content.length; i++){ 
    				date[i] = Integer.parseInt(date_content[i]);
    			}
    			if (date[0] <= (1900)) throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
    			if (date[0] > (2100)) throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
    			if (date[1] < (1)) throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
    			if (date[1] > (12)) throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
    			if (date[2] < (1)) throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
    			if (date[2] > (31)) throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
    			//decrement year by 1900, the Date constructor counts years from 1900
    			date[0] -= 1900;
    			new java.util.Date(date[0],date[1],date[2]);
    		}
    		catch (Exception e){
    			System.out.println(e);
    			throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
    		}
    		
    		return tf_content;
    }
    
    /**
     * Parsing still throws NumberFormatException on non-numeric parts. The returned date is always
     * 30 days after now, not the parsed value.
     */
    public Date createExpireDate(String exp) {
		String[] date_content = exp.split("/");
    	int[] date = new int[date_content.length];
    	for (int i=0; i<date_content.length; i++) { 
    		date[i] = Integer.parseInt(date_content[i]);
    	}
    	//decrement year by 1900, the Date constructor counts years from 1900
    	date[0] -= 1900;
    	Date now_sql = new Date((new java.util.Date()).getTime() + (30*24*60*60*1000L));
    	
    	return now_sql;
	}
	
	/**
	 * The deprecated constructor takes year−1900 and a 0-based month as returned by
	 * java.util.Date, giving today's date with no time part.
	 */
	public Date createActualSQLDate() {
		java.util.Date now = new java.util.Date();
		Date now_sql = new Date(now.getYear(), now.getMonth(), now.getDate());
		return now_sql;
	}
	
	/**
	 * Any failure, including driver loading or SQL errors, is rethrown as a LoginException
	 * carrying the original exception text.
	 */
	public void writeToDB(String usr, String passwd, String hwkey, String macid, String expire_date) 
		throws Exception {
			try {
				Class.forName(DB_driver);
			
				Connection con = DriverManager.getConnection(DB_url, DB_admin, DB_password);
			
				Statement select = con.createStatement();
			
				// Switches the session to the license database; later statements use unqualified
				// table names and depend on this.
				select.executeUpdate("use commetrix_license_manager");
			
				PreparedStatement query = con.prepareStatement("SELECT * " +
											  		  "FROM `commetrix_analyzer_test_license` " +
											  		  "WHERE `macid` = ?");
				query.setString(1, macid);
				ResultSet result = query.executeQuery();
			
				// The first row is read before the loop because next() has already moved onto it.
				// Every row with the same MAC id is listed in the duplicate window.
				if (result.next()) {
					DefaultTableModel model = new DefaultTableModel();
					model.addColumn("License ID");
					model.addColumn("Username");
					model.addColumn("Password");
					model.addColumn("HW-Key");
					model.addColumn("MAC-ID");
					model.addColumn("Issue Date");
					model.addColumn("Expire Date");
				
					model.addRow(new Object[]{result.getInt(1), 
											  result.getString(2),
											  result.getString(3),
											  result.getString(4),
											  result.getString(5),
											  result.getDate(6),
											  result.getDate(7)});
				
					while (result.next()) {
						model.addRow(new Object[]{result.getInt(1),
												  result.getString(2),
												  result.getString(3),
												  result.getString(4),
												  result.getString(5),
												  result.getDate(6),
												  result.getDate(7)});
					} 
					DuplicateAnalyzerTestLicense warning = new DuplicateAnalyzerTestLicense(CreateAnalyzerTestLicenseFile.this,true,model);
					warning.setSize(520,200);
					warning.setResizable(false);
					warning.setLocationRelativeTo(null);
					warning.setVisible(true);
				}
				// Checked after the duplicate window is shown, so code that clears the flag while
				// that window is open skips the insert and the request update.
				if (dialog) {
					PreparedStatement insert = con.prepareStatement("INSERT INTO `commetrix_analyzer_test_license` (`username`,`password`,`hwkey`,`macid`,`issue_date` , `expire_date`) " + 
	                    				 "VALUES (?,?,?,?,?,?)");
					insert.setString(1, usr);
					insert.setString(2, passwd);
					insert.setString(3, hwkey);
					insert.setString(4, macid);
					insert.setDate(5, createActualSQLDate());
					insert.setDate(6, createExpireDate(expire_date));
					insert.executeUpdate();
					
					// Switches back to the request database so the request row for the selected
					// user gets created = 1 and no longer loads next time.
					select.executeUpdate("use cmxadmin");
					String sel_user = requestData[user.getSelectedIndex()][3];
					PreparedStatement update = con.prepareStatement("update license set created = 1 where user = ?");
					update.setString(1, sel_user);
					update.executeUpdate();
				}
			
				con.close();
			} catch(Exception e) {
				throw new LoginException(e.toString());
			}
	}
    
    /**
     * Derives a MAC-style string from the hardware key, and any exception becomes "HW-Key not
     * valid.". The last two characters are letters read as 0–25 and combine into a step count. The
     * rest is reordered by a counting-out permutation, then the second half of it gives the target
     * index of each character in the first half.
     */
    public String recreateMACID(String hwkey) 
		throws Exception {
			String mac="";
			
			try {
				char[] hwkey_array = hwkey.toCharArray();
				
				String[] hwkey_string = new String[hwkey_array.length];
				
				for (int i=0; i<hwkey_array.length; i++) {
					hwkey_string[i] = hwkey_array[i] + "";
				}
				
				// Example: a key ending "ba" gives number1=1 and number2=0, so result1=0*26+1=1.
				int number1 = hwkey_array[hwkey_array.length-2]-97;
				int number2 = hwkey_array[hwkey_array.length-1]-97;
				
				int result1 = (number2*26)+number1;
				
				// Both calls drop the last element, because the index is at or past the end of the
				// shorter array.
				String[] result2 = removeItem(hwkey_string.length-1,hwkey_string);
				result2 = removeItem(hwkey_string.length-1,result2);
				
				String[] result3 = new String[result2.length];
				
				int[] help = new int[result3.length];
				for (int i=0; i<result3.length; i++)
					help[i] = i;
				
				int position = 0;
				for (int i=0; i<result3.length; i++) {
					// With result1=1 the step is 0, so position stays 0 and each character goes to
					// the lowest free slot, keeping the order unchanged.
					position = (position + result1 - 1) % help.length;
					if (position > help.length-1) position = position - help.length;
					result3[help[position]] = result2[i];
					help = removeItem(position, help);
				}
				
				for (int i=0; i<result3.length; i++) {
					// For an even length 2k, (2k−1)/2 is k−1, so only indices k and above are
					// turned from letters into their 0–25 numbers.
					if (i > (result3.length-1)/2) {
						int num = result3[i].charAt(0) - 97;
						result3[i] = num + "";
					}
				}
				
				String[] result4 = new String[result3.length/2];
				
				for (int i=0; i<result3.length/2; i++) {
					// Each number must be a valid index below k; a repeated index overwrites a
					// slot and leaves another null.
					result4[Integer.parseInt(result3[i+(result3.length/2)])] = result3[i];
				}
				
				
				for (int i=0; i<result4.length; i++) {
					mac += result4[i];
				}
				
				// Every lowercase "c" becomes "F" as the last step.
				mac = mac.replaceAll("c","F");
			} catch(Exception e) {
				LoginException ee = new LoginException("HW-Key not valid.");
				throw ee;
			}
			
			return mac;
	}
    
    /**
     * Returns a copy without index n; n must be 0…length−1, and an empty input throws on the
     * negative array size.
     */
    public String[] removeItem(int n, String[] mixed) {
		String[] result = new String[mixed.length-1];
		for (int i=0; i<result.length; i++) {
			if (i<n) result[i] = mixed[i];
			if (i>=n) result[i] = mixed[i+1];
		}
		return result;
	}
	
	public int[] removeItem(int n, int[] mixed) {
		int[] result = new int[mixed.length-1];
		for (int i=0; i<result.length; i++) {
			if (i<n) result[i] = mixed[i];
			if (i>=n) result[i] = mixed[i+1];
		}

		return result;
	}
	
	public void close() {
		this.dispose();
	}
	
	/**
	 * Counting first sizes the array exactly. A row added between the count and the select
	 * overflows it and is reported through the catch.
	 */
	public void getDataFromCMXTable() 
		throws Exception {
			try {
				Class.forName(DB_driver);
				
				Connection con2 = DriverManager.getConnection(DB_url, DB_admin, DB_password);
				Statement select2 = con2.createStatement();
				
				select2.executeUpdate("use cmxadmin;");
				ResultSet result2 = select2.executeQuery("SELECT count(*) FROM license WHERE created = 0;");
				result2.next();
				requestData = new String[result2.getInt(1)][10];
				
				result2 = select2.executeQuery("SELECT * FROM license WHERE created = 0;");
				int counter = 0;
				while(result2.next()) {
					requestData[counter][0] = result2.getString(1);
					requestData[counter][1] = result2.getString(2);
					requestData[counter][2] = result2.getString(3);
					requestData[counter][3] = result2.getString(4);
					requestData[counter][4] = result2.getString(5);
					requestData[counter][5] = result2.getString(6);
					requestData[counter][6] = result2.getString(7);
					requestData[counter][7] = result2.getString(8);
					requestData[counter][8] = result2.getString(9);
					counter++;
				}
				con2.close();
				
				// Because the catch wraps everything, this message reaches the user inside the
				// text of the outer LoginException.
				if (requestData.length == 0) 
					throw new LoginException("No Test License Requests found in DB.");
			} catch(Exception e) {
				throw new LoginException(e.toString());
			}
	}
	
	/**
	 * The expiry shown is today plus 30 days as year/month/day without zero padding; a date of 5
	 * March prints as 2…/3/5 with the month unpadded.
	 */
	public void changeTextFields() {
		int index = user.getSelectedIndex();
		tf_passwd.setText(requestData[index][4]);
		Date exp_date = new Date((new java.util.Date()).getTime() + (30*24*60*60*1000L));
		String expireDate = (exp_date.getYear()+1900) + "/" + (exp_date.getMonth()+1) + "/" + exp_date.getDate();
		tf_expire_date.setText(expireDate);
	}
}

/*
 * Presents a Swing form that gathers a username, password, e-mail address and optional comment,
 * and mails a trial license request once the agreement box is ticked. The constructor loads the
 * agreement text from the classpath, then builds a fixed-coordinate layout around it. On a
 * request, the form is validated and a hardware key is derived: chooseMACID picks a MAC address
 * and convertMAC scrambles it at random. The key and the entered fields are written to a file,
 * encrypted into a per-user attachment, and sent by SendMail, first on one port and then on the
 * other. The fields data, mail_file, mail_filename and comment carry state from one request step
 * to the next.
 */
package client.frontend.analyzer.gui.login;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * All components are public fields, created in initWindow and read by requestLicense when the user
 * submits.
 */
public class TrialLicenseRequester extends JFrame
	{
		// Define all swing components
			public JLabel label, username, password, mail, info, picture, info2, info3, info4, info5, code;
			public JButton button, button2;
			public JTextField tf_user, tf_passwd, tf_mail, tf_code;
			public JTextArea license_text_area;
			public JScrollPane licensescrollpane;
			public JLabel license_accept_text, license_info_text, license_info_text2, license_info_text3;
		    public JCheckBox license_accept;
		// mail parameters
		  	// the vendor's mail server: a setting, on this machine unless cmx.mail.smtpHost names another
		  	String mail_smtpHost = System.getProperty("cmx.mail.smtpHost", "127.0.0.1");
		  	/**
		  	 * Port tried first; a failure here is swallowed and the next port is tried.
		  	 */
		  	String mail_smtpPort1 = "25";
		  	/**
		  	 * Fallback port; a failure here ends the request with the transmission-failed dialog.
		  	 */
		  	String mail_smtpPort2 = "587";
		    String mail_username = "licensing@vendor.example";
		  	String mail_password = "CHANGE_ME";
			String mail_senderAddress = "licensing@vendor.example";
			String mail_subject = "Commetrix Analyzer Trial License Request";
			/**
			 * Rebuilt on each request from the username and the current time.
			 */
			String mail_text = "";
			/**
			 * Stays empty unless the attachment branch in requestLicense runs; it is passed to
			 * SendMail as the attachment path.
			 */
			String mail_file = "";
		String mail_filename;
		// license text
		String license_text = "";
		/**
		 * Four newline-terminated lines (user, password, mail, hardware key), kept so the failure
		 * dialog can show them for copying.
		 */
		String data;
		/**
		 * When true, requestLicense writes and encrypts the attachment; it is set back to true
		 * after each send.
		 */
		public Boolean dialog = true;
		/**
		 * Reset on each request, and filled only when the comment field is non-empty.
		 */
		String comment = "";
	/**
	 * readLicenseText must run before initWindow, because initWindow copies license_text into the
	 * text area once; in the other order the agreement would show empty.
	 */
	public TrialLicenseRequester()
		{
			try
			{
			      // On failure the default look and feel stays in use; the error is only printed.
			      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			// Set main window properies
				this.setTitle("CMXAnalyzer License Request");
				this.setLocationRelativeTo(null);
				this.setResizable(false);
				this.setVisible(true);
			// With a null layout, only the setBounds coordinates in initWindow place the
			// components.
			this.getContentPane().setLayout(null);
			readLicenseText();
			initWindow();
			// Only windowClosing acts, routing to close(), which disposes the frame.
			this.addWindowListener(new WindowListener()
			{
			
				@Override
				public void windowActivated(WindowEvent e)
				{}
	
				@Override
				public void windowClosed(WindowEvent e)
				{}
	
				@Override
				public void windowClosing(WindowEvent e)
				{
					TrialLicenseRequester.this.close();
				}
	
				@Override
				public void windowDeactivated(WindowEvent e)
				{}
	
				@Override
				public void windowDeiconified(WindowEvent e)
				{}
	
				@Override
				public void windowIconified(WindowEvent e)
				{}
	
				@Override
				public void windowOpened(WindowEvent e)
				{}
			});
		
		}
	/**
	 * Creates every component, places each with fixed pixel bounds sized for the 490x630 frame set
	 * in main, and adds them to the content pane.
	 */
	protected void initWindow()
		{	
	    	label = new JLabel("(c) Example Vendor Ltd. All rights reserved.");
	    	username =  new JLabel("Username");
	    	password = new JLabel("Password");
			mail = new JLabel("E-Mail Address");
			code = new JLabel("Comment");
	    	info = new JLabel("Version 3.0");
			info2 = new JLabel("Welcome to the Commetrix SNA Software Framework.");
			info3 = new JLabel("Commetrix Analyzer can be evaluated for 30 days with a FREE TRIAL license.");
			info4 = new JLabel("In this window, you can request a (trial) license and an information document that is sent");
			info5 = new JLabel("to you via e-mail within the next hours. An automatic e-mail request will be sent to us.");
			picture = new JLabel (new ImageIcon( getClass().getResource("/client/pics/logo_triallicenserequester.jpg")));
			tf_user = new JTextField();
	    	tf_passwd = new JTextField();
	    	tf_mail = new JTextField();
	    	tf_code = new JTextField();
	    	button = new JButton("Request License");
	    	// Submitting runs the whole validate, encrypt and send sequence on the event thread,
	    	// so the window waits while mail is being sent.
	    	button.addActionListener(new ActionListener()
			{
				 public void actionPerformed(ActionEvent e)
				 {
							requestLicense();						
				 }
			});
	    	button2 = new JButton("Cancel / Close");
	    	button2.addActionListener(new ActionListener()
			{
				 public void actionPerformed(ActionEvent e)
				 {							
							close();						
				 }
			});
	    	license_info_text = new JLabel("By installing the product identified above and/or its related materials, you ");
	    	license_info_text2 = new JLabel("are accepting the following license agreement. You need to check the box");
	    	license_info_text3 = new JLabel("'I have read and agree to the License Agreement' before you can continue.");
	    	// Takes whatever readLicenseText stored; later changes to license_text are not shown.
	    	license_text_area = new JTextArea(license_text);
	    	license_text_area.setLineWrap(true);
	    	license_text_area.setWrapStyleWord(true);
	    	license_text_area.setEditable(false);
	    	licensescrollpane = new JScrollPane(license_text_area);
	    	licensescrollpane.setBorder(BorderFactory.createLineBorder(Color.black));
	    	license_accept_text = new JLabel("I have read and agree to the License Agreement.");
	    	license_accept = new JCheckBox();
	    	license_accept.setBackground(Color.WHITE);
	    	label.setBounds(20,580,250,25);
	    	username.setBounds(20,140,100,25);
	    	password.setBounds(20,170,100,25);
	    	mail.setBounds(20,200,180,25);
	    	info.setBounds(20,550,350,25);
			info2.setBounds(20,65, 400, 25);
			info3.setBounds(20,80, 400, 25);
			info4.setBounds(20,100, 460, 25);
			info5.setBounds(20,115, 460, 25);
			picture.setBounds(40,1, 400, 70);
			code.setBounds(20,510,140,25);
			// The comment row sits below the agreement checkbox, between it and the buttons.
			tf_code.setBounds(170,510,290,25);
	    	tf_user.setBounds(170,140,290,25);
	    	tf_passwd.setBounds(170,170,290,25);
	    	tf_mail.setBounds(170,200,290,25);
	    	button.setBounds(20,550,200,30);
	    	button2.setBounds(260,550,200,30);
	    	licensescrollpane.setBounds(20,290,440,185);
	    	license_accept_text.setBounds(45,475,300,25);
	    	license_accept.setBounds(20,475,25,25);
	    	license_info_text.setBounds(20,230,470,25);
	    	license_info_text2.setBounds(20,245,470,25);
	    	license_info_text3.setBounds(20,260,470,25);
	        // add items
	            this.getContentPane().add(label);
	    		this.getContentPane().add(username);
	    		this.getContentPane().add(password);
	    		this.getContentPane().add(mail);
				this.getContentPane().add(info2);
				this.getContentPane().add(info3);
				this.getContentPane().add(info4);
				this.getContentPane().add(info5);
	    		this.getContentPane().add(tf_user);
	    		this.getContentPane().add(tf_passwd);
	    		this.getContentPane().add(tf_mail);
	    		this.getContentPane().add(button);
	    		this.getContentPane().add(button2);
				this.getContentPane().add(picture);
				this.getContentPane().add(licensescrollpane);
				this.getContentPane().add(license_accept_text);
				this.getContentPane().add(license_accept);
				this.getContentPane().add(license_info_text);
				this.getContentPane().add(license_info_text2);
				this.getContentPane().add(license_info_text3);
				this.getContentPane().add(code);
	    		this.getContentPane().add(tf_code);
				this.getContentPane().setBackground(Color.WHITE);
				// The frame is sized by pack here, and main then overrides that size with setSize.
				this.pack();
	    	
	    	JRootPane rootPane = this.getRootPane();
	        // Pressing Enter anywhere in the frame triggers Request License.
	        rootPane.setDefaultButton(button);
	        
	        
		}
	/**
	 * Sets the size, title, position and visibility again after the constructor, so the final
	 * window is 490x630 and centred.
	 */
	public static void main(String[] args)
		{
			// Launch Frame
			TrialLicenseRequester tla = new TrialLicenseRequester();
			tla.setSize(490,630);
			tla.setTitle("CMXAnalyzer License Request");
			tla.setLocationRelativeTo(null);
			tla.setResizable(false);
			tla.setVisible(true);
		}
	/**
	 * Validates the form, builds the request data, writes the encrypted attachment and sends it.
	 * Any exception from key generation onward shows the transmission-failed dialog.
	 */
	public void requestLicense()
		{
			// Check for errors
		    String failure_text = "";
		    // Checks build one message together, so an empty username plus an unticked box gives a
		    // two-line warning in a single dialog.
		    if (tf_user.getText().equals("")) failure_text = failure_text + "Please enter username. \n";
		    if (tf_passwd.getText().equals("")) failure_text = failure_text + "Please enter password. \n";
		    if (tf_mail.getText().equals("")) failure_text = failure_text + "Please enter e-mail address. \n";
			if (license_accept.isSelected()==false) failure_text = failure_text + "Please agree to the License Agreement. \n";
			// Returns before any file or mail work when any check failed; the dialog is modeless,
			// so the form stays usable.
			if (!failure_text.equals(""))
				{
					// message
					final JDialog warning = new JDialog(TrialLicenseRequester.this, "Failure");
					JTextArea failure2 = new JTextArea(failure_text);
					failure2.setBounds(10, 10, 400, 200);
					failure2.setLineWrap(true);
					failure2.setEditable(false);
					warning.getContentPane().setLayout(null);
					warning.getContentPane().add(failure2);
					warning.getContentPane().setBackground(Color.WHITE);
					warning.setSize(400, 200);
					warning.setResizable(false);
					warning.setLocationRelativeTo(null);
					warning.setVisible(true);
					
					return;
				}
			// generateHWKey reports its own failure and returns a message instead of throwing, so
			// that message then becomes the fourth line of data.
			try
				{
				
					// get hardware id
						String hwkey = generateHWKey();
					
					// get other info
						String user = tf_user.getText();
						String passwd = tf_passwd.getText();
						String mail = tf_mail.getText();
						data = user + "\n"
							   + passwd + "\n"
							   + mail + "\n"
							   + hwkey + "\n";
					// create file and write data
                    if (dialog == true)
					{
                    	// Create file
                    		final File file = new File("temp");
    		                // Written to the working directory and overwritten on each request;
    		                // encryptFile deletes it once the attachment is written.
    		                final FileWriter fw = new FileWriter(file);
    		                
    		                
    		            // Write and close file
    		                fw.write(data);
    		                fw.flush();
    		                fw.close();
    		            
    		            
    					// build attachment name and delete an old attachment file
    						
    						mail_filename = "Trial_License_Request_" + tf_user.getText().replaceAll("[_[^\\w\\d\u00E4\u00FC\u00F6\u00C4\u00DC\u00D6\\+\\- ]]", "") + ".dat";
    						// The name keeps only word characters, digits, the listed umlauts,
    						// plus, minus and space, and underscores are dropped too, so "J.
    						// Doe_1" yields "Trial_License_Request_J Doe1.dat".
    						mail_file = "./"+mail_filename;
    					// Clears an attachment left by an earlier request under the same name; if
    					// no such file exists, delete simply returns false.
    					new File(mail_file).delete();
    					// encrypt temp file and rename
    					encryptFile("temp", mail_filename, "CHANGEME");
    				
					}
                    
	                	// build email text
	                		Date date = new Date();
	                	// The body names the user and the send time formatted in GMT.
	                	mail_text = "CMX Trial License Request from "+user+" at time "+date.toGMTString()+".";
	                comment = "";
	                // A comment longer than 50 characters is cut to its first 49, so a
	                // 60-character entry keeps 49 characters, while one of exactly 50 is kept
	                // whole. The result is appended to both subject and body.
	                if(!tf_code.getText().equals("")) if(tf_code.getText().length() > 50) comment = "  Comment Field: "+ tf_code.getText().substring(0,49); else comment = "  Comment Field: "+ tf_code.getText();
	                	
						// first trial: with port 25
						boolean send = false;
     					// Any exception on the first port only leaves send false, so the second
     					// attempt runs.
     					try{    		    
                    		SendMail sm = new SendMail();
                    		sm.sendMail(mail_smtpHost, mail_smtpPort1, mail_username, mail_password, mail_senderAddress, mail_senderAddress,
                    		mail_subject+comment,mail_text+"\n"+comment,mail_file,mail_filename);
                    		send = true;
                    		}catch(Exception e){}
                    		
                    		
     					// second trial: with port 587
     					if(send == false) {SendMail sm = new SendMail();
						// Not caught locally, so an exception here jumps to the outer catch and
						// the failure dialog.
						sm.sendMail(mail_smtpHost, mail_smtpPort2, mail_username, mail_password, mail_senderAddress, mail_senderAddress,
						mail_subject+comment,mail_text+"\n"+comment,mail_file,mail_filename);}             		
                    		
                    		
                    		// Re-arms the attachment branch for the next request.
                    		dialog = true;
                    		
					// dialog if successful
						final JDialog message = new JDialog(TrialLicenseRequester.this,"Success");
							// Echoes the entered address so the user can see where the license
							// will be sent.
							JTextArea text = new JTextArea("Trial License Request successfully transmitted.\nYou will receive your personal trial license on your e-mal address \n("+mail+") soon.");
							text.setBounds(10, 10, 380, 100);
							text.setLineWrap(true);
							text.setEditable(true);
							message.getContentPane().setLayout(null);
							message.getContentPane().add(text);
							message.getContentPane().setBackground(Color.WHITE);
							message.setSize(400,120);
							message.setResizable(false);
							message.setLocationRelativeTo(null);
							message.setVisible(true);
			    }catch(Exception e)
			    {
			    	// Display "transmission failed" message
						final JDialog warning = new JDialog(TrialLicenseRequester.this, "Failure");
						
						// This text is shown for any exception in the try block, including file
						// write and encryption errors, not only mail errors.
						JTextArea failure2 = new JTextArea( "E-Mail license request could not be transmitted. Please make sure you have an active internet connection and/or you are able to send emails through your firewall. Under certain conditions, it can be necessary to run this software with administrator rights. To do so, just right-click the application and choose 'Run as administrator'.\n" +
								                            "If this problem remains, please write an email to 'licensing@vendor.example' with the .dat file starting with 'Trial_License_Request...' that has now been created in your Commetrix folder, please also copy and paste the following content into the mail:");
						
						failure2.setBounds(10, 10, 380, 260);
						failure2.setLineWrap(true);
						failure2.setWrapStyleWord(true);
						failure2.setEditable(false);
							
							// Shows the plain request data, password included, in an editable area
							// so the user can copy it into a manual mail.
							JTextArea failure3 = new JTextArea(data);
							failure3.setBorder(BorderFactory.createLineBorder(Color.black));
							failure3.setBounds(10, 270, 370, 80);
							failure3.setLineWrap(true);
							failure3.setWrapStyleWord(true);
							failure3.setEditable(true);
						
						warning.getContentPane().setLayout(null);
						warning.getContentPane().add(failure2);
						warning.getContentPane().add(failure3);
						warning.getContentPane().setBackground(Color.WHITE);
						warning.setSize(400,400);
						warning.setResizable(false);
						warning.setLocationRelativeTo(null);
						warning.setVisible(true);
			    }  
		
		}
	/**
	 * Encrypts with the provider's default DES transformation, using the password string's bytes
	 * directly as the key with no derivation. It copies the plain file in 1024-byte chunks, then
	 * deletes it. Exceptions propagate to requestLicense.
	 */
	public void encryptFile(String originalFile, String encryptedFile, String password) throws Exception 
		{	
		       Cipher cipher = Cipher.getInstance("DES");
		       SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
		       cipher.init(Cipher.ENCRYPT_MODE, key);

		       InputStream in = new FileInputStream(originalFile);
		       CipherOutputStream out = new CipherOutputStream(new FileOutputStream(encryptedFile), cipher);
		       
			    int n;
		        byte buffer[] = new byte[1024];  
		        while ( ( n = in.read(buffer) ) != -1 ) {  
		            out.write( buffer, 0, n );
		        }                   
		       
			    in.close();
		        // Closing the cipher stream writes the final padded block; without it the
		        // attachment would be cut short.
		        out.close();
		        
		    // delete old file
		        new File(originalFile).delete();
		}
	/**
	 * Copies into an array one shorter, skipping index i: i=1 on ["a","b","c"] gives ["a","c"]. If
	 * i is the last index or beyond, the last element is dropped. An empty input throws, because
	 * the new length is negative.
	 */
	public String[] removeItem(int i, String[] ten)
		{
			// ten is the array from which the item shall be removed and i is the index to be removed
			
			String[] eleven = new String[ten.length-1]; // Create new array
				// Put all elements of the old array in the new array, except the one that should be removed
				for(int j=0; j<eleven.length; j++)
				{
					if(j < i) eleven[j] = ten[j];
					if(j >= i) eleven[j] = ten[j+1];
				}
			
			ten = eleven; // eleven is the new array with one element less
			
			return ten;
		}
	/**
	 * Same copy as the String version, for int arrays.
	 */
	public int[] removeItem(int i, int[] ten)
		{
			// ten is the array from which the item shall be removed and i is the index to be removed
			
			int[] eleven = new int[ten.length-1]; // Create new array
				// Put all elements of the old array in the new array, except the one that should be removed
				for(int j=0; j<eleven.length; j++)
				{
					if(j < i) eleven[j] = ten[j];
					if(j >= i) eleven[j] = ten[j+1];
				}
			
			ten = eleven; // eleven is the new array with one element less
			
			return ten;
		}
	/**
	 * Releases the frame's native resources; the constructor's window listener also calls this on
	 * close.
	 */
	public void close()
		{
	    	dispose();
		}
	/**
	 * On failure it shows a dialog and returns the message text, which requestLicense then treats
	 * as the key.
	 */
	public String generateHWKey()
		{
			String mac;
			try
				{
					mac = chooseMACID();
					return convertMAC(mac);
				}catch(Exception e)
				{
					final JDialog warning = new JDialog(TrialLicenseRequester.this, "Failure");
					JTextArea failure2 = new JTextArea("Hardware cannot be identified.");
					failure2.setBounds(10, 10, 360, 50);
					failure2.setLineWrap(true);
					failure2.setEditable(false);
					warning.getContentPane().setLayout(null);
					warning.getContentPane().add(failure2);
					warning.getContentPane().setBackground(Color.WHITE);
					warning.setSize(400, 100);
					warning.setResizable(false);
					warning.setLocationRelativeTo(null);
					warning.setVisible(true);
					return "Hardware cannot be identified.";
				}
		}
	/**
	 * Strips dashes and shuffles the n characters with 1000 random swaps. The permutation indices
	 * are appended as letters ('a' plus the index). The 2n items are then drawn out in a cyclic
	 * order driven by a random number from 100 to 600, and that number is appended as two letters.
	 * A 12-character MAC gives 26 characters, different on each call.
	 */
	public String convertMAC(String p_mac)
		{
			// Remove -'s
				p_mac = p_mac.replaceAll("-", "");
			// Make array
				char[] original = p_mac.toCharArray();
				String[] original_string = new String[original.length];
				String[] mixed = new String[2*p_mac.length()];
					int[] key = new int[original.length];
				for(int i=0; i<key.length; i++) key[i] = i;
				for(int i=0; i<1000; i++) // mix a 1000 times
				{
					double z1 = Math.random();
					double z2 = Math.random();
					// Rounding z*n-1 gives -1 to n-1; the clamp below folds -1 into 0, so each
					// index stays in range.
					int number1 = (int) Math.round(z1*key.length-1);
					int number2 = (int) Math.round(z2*key.length-1);
					if(number1 < 0) number1 = 0;
					if(number2 < 0) number2 = 0;
					int help = key[number1];
					key[number1] = key[number2];
					key[number2] = help;
				}
				
				
			// Make string-arrays
				for(int i=0; i<original.length; i++) original_string[i] = original[i] + "";
				for(int i=0; i<original.length; i++) mixed[i] = original[key[i]] + "";
				// The second half records which original position each shuffled character came
				// from.
				for(int i=original.length; i<mixed.length; i++) mixed[i] = key[i-original.length] + "";
			// change 2nd half to charaters
				int num = 0;
				for(int i=mixed.length/2; i<mixed.length; i++) 
					{
							// Indices become lowercase letters, so index 3 becomes 'd' and 11
							// becomes 'l'.
							num = 97+Integer.parseInt(mixed[i]);
							mixed[i] = new Character((char) num).toString() + ""; 
					}
				// add 2 letters
			
					String[] mixed2 = new String[mixed.length+2];
					
					double z = Math.random();
					int number = (int) Math.round(z*600);
					// Clamping keeps the number between 100 and 600 for the two trailing letters.
					if(number > 600) number = 600;
					if(number < 100) number = 100;
				
					int counter = 0;
				int counter2 = mixed.length;
				int help = 0;
				for(int i=0; i<counter2; i++) 
				{
					// The step uses the current, shrinking length: with 300 and 4 items left, help
					// moves by 300%4-1 = -1, and a negative result resets to the last index.
					help = help + (number%mixed.length) - 1;
					if(help > mixed.length-1) help = help - mixed.length;
					if(help < 0) help = mixed.length - 1;
					mixed2[i] = mixed[help];
					// Each picked item is removed so it is not drawn again; the last one is left
					// in place.
					if(mixed.length != 1) mixed = removeItem(help,mixed);
				}
				String result = "";
				// The number is stored as two letters, so 300 gives 'a'+14 = 'o', then 'a'+11 =
				// 'l'.
				int nnn = 97+number%26;
				mixed2[mixed2.length-2] = new Character((char)nnn).toString() + "";
				nnn = 97+number/26;
				mixed2[mixed2.length-1] = new Character((char)nnn).toString() + "";
				for(int i=0; i<mixed2.length; i++) result = result + mixed2[i];
				return result;
		}
	/**
	 * Prefers the interface bound to the local host address and returns its MAC with dashes.
	 * Otherwise it scans all interfaces and returns the first address that is 12 hex digits once
	 * dashes are removed. Every failure, including its own, is rethrown as LoginException with one
	 * message.
	 */
	public String chooseMACID() throws Exception 
		{
			try
				{
					// Get the MAC address of the local host's interface
									      InetAddress address = InetAddress.getLocalHost();
								          String p_mac ="";
								          NetworkInterface ni = NetworkInterface.getByInetAddress(address);
								          // loopback or unknown interfaces have no hardware address
								          byte[] main_mac = (ni != null) ? ni.getHardwareAddress() : null;
								          
								          if (main_mac != null)
								          for (int n = 0; n < main_mac.length; n++) {
								        	  // %02X prints each byte as two uppercase hex digits
								        	  // of its unsigned value, so -1 prints "FF" and bytes
								        	  // 0,26 give "00-1A".
								        	  p_mac += String.format("%02X%s", main_mac[n], (n < main_mac.length - 1) ? "-" : "");		
								        }
								        // An empty string means no usable address on the local
								        // host interface, which sends the search on to the full
								        // scan.
								        if(!p_mac.equals("")) return p_mac;
					    
					    // First pass counts interfaces without a hardware address, so the result
					    // array below can be sized exactly.
					    ArrayList col = Collections.list(NetworkInterface.getNetworkInterfaces());
					    int counter = 0;
					    // count interfaces without hardware address
	    				
					    for(int i=0; i<col.size(); i++)
		    				{
					    		byte[] mac = ((NetworkInterface) col.get(i)).getHardwareAddress();
		    					if(mac == null)
		    						{
			    						counter++;
		    						}
		    					
		    				}
					    String[] result = new String[col.size()-counter];
					    // Reused as the write position into result.
					    counter = 0;
					    for(int i=0; i<col.size(); i++)
	    				{
				    		byte[] mac = ((NetworkInterface) col.get(i)).getHardwareAddress();
	    					if(mac != null)
	    						{
				    						String p_mac1 = "";
				        			            byte[] main_mac1 = mac;
				        			            
				        			            
				        			            for (int n = 0; n < main_mac1.length; n++) {
				        			            	 p_mac1 += String.format("%02X%s", main_mac1[n], (n < main_mac1.length - 1) ? "-" : "");		
				        			            }
				        			            result[counter] = p_mac1;
				        			            counter++;
	    						}
	    					
	    				}
					    // Remove "-"
                        for(int i=0; i<result.length; i++) result[i] = result[i].replaceAll("-", "");
                        
                        // Choose the right mac-adress
                        for(int i=0; i<result.length; i++) if(result[i].toCharArray().length==12) return result[i];
                        // Reached when no interface has a 6-byte address, for example when only
                        // loopback interfaces exist.
                        throw new LoginException("Hardware cannot be identified.");
				}catch(Exception e)
				{
					throw new LoginException("Hardware cannot be identified.");
				}
		}
	// read license 
	public void readLicenseText()
		{
		// A missing resource yields a null stream, and the reader setup then throws, so the
		// failure dialog is shown and the agreement stays empty.
		try
		{
			// Read resource file
		   	  InputStream is = getClass().getResourceAsStream("/client/frontend/analyzer/gui/login/license.txt");
		      InputStreamReader isr = new InputStreamReader(is);
		      BufferedReader input = new BufferedReader(isr);
		      
		     
			
		   	  boolean check = true;
		      String line = "";
		      
			      // Appends each line with "\n", so the text ends with a newline; it is decoded
			      // with the platform default charset.
			      while(check)
			      {
				     line = input.readLine();
			    	 
				     if(line == null)
			      	 {
	    	   				check = false;
			      	 } else license_text = license_text +line+"\n";
			      }
			      
			   	// Closing the buffered reader also closes the underlying resource stream.
			   	input.close();
		}catch(Exception e)
		{
			final JDialog warning = new JDialog(TrialLicenseRequester.this, "Failure");
			JTextArea failure2 = new JTextArea("License Text File is corrupt.");
			failure2.setBounds(10, 10, 360, 50);
			failure2.setLineWrap(true);
			failure2.setEditable(false);
			warning.getContentPane().setLayout(null);
			warning.getContentPane().add(failure2);
			warning.getContentPane().setBackground(Color.WHITE);
			warning.setSize(400, 100);
			warning.setResizable(false);
			warning.setLocationRelativeTo(null);
			warning.setVisible(true);
		}
	}
	}

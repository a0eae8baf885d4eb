package server.admin.producer.login;

import TelnoNor.TelnoNor_GUI;
import TelnoNor.MessageWindow;
import client.frontend.gui.support.WebsiteConnection;

import backend.PropertiesInterface;
import backend.resource.InputReader;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class LoginWindow extends javax.swing.JFrame{

	String username, password;
	
	String[] parameter;
	
	String aboutBox_user;
	String aboutBox_expdate;
	
	Frame frame;


    /**
     * Constructor of LoginWindow
     */
    public LoginWindow() {
    	try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
    	frame = this;
    	frame.setIconImage(InputReader.getImageFromFile("server/admin/pics/cmxproducer_logo.png"));
        initComponents();
        initAddtionalComponents();
        setMnemonics();
        centerDialog();
        setVisible(true);
    }
    
    /**
     * This method sets the mnemonics for the buttons.
     */
    private void setMnemonics()
    {
    	connect_button.setMnemonic(KeyEvent.VK_L);
    	cancel_button.setMnemonic(KeyEvent.VK_C);
    }
    
    /**
     * This method initializes additional components and the listeners for this GUI. Additionaly puts the stored username
     * and password into the boxes.
     */
    private void initAddtionalComponents()
    {
    	//add listeners for the action events of the buttons
    	LoginPanelListener lpl = new LoginPanelListener();
    	connect_button.addActionListener(lpl);
    	cancel_button.addActionListener(lpl);
    	test_button.addActionListener(lpl);
    	order_button.addActionListener(lpl);
    	
    	//fill the boxes with the username and password fields
    	usertextfield.setText(username);
    	passfield.setText(password);

    }
    
    /**
     * This method hides the login window and opens the database configuration window
     * with the stored properties.
     */
    private void initCommetrix()
    {
		try
		{
			this.setVisible(false);
    		String commetrixUser = loadProperty("Adminname");
    		String password = loadProperty("Password");
    		String port = loadProperty("DB-Port");
    		String ip = loadProperty("Server-IP");
			new DBConfigurationWindow(commetrixUser, password, ip, port, false);
			this.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * This method is responsible for centering the frame in the middle of the desktop, if this is needed.
     */
    private void centerDialog() {
        // Get the usable desktop area
    	Rectangle windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment()
        	.getMaximumWindowBounds();

        // Initialize variables
        double x;
        double y;

        // Center on the owner if it is visible, else on the desktop
        if (getOwner() != null && getOwner().isVisible()) {
            x =  getOwner().getX() + (getOwner().getWidth() - getWidth()) / 2 ;
            y =  getOwner().getY() + (getOwner().getHeight() - getHeight()) / 2;
        } else {
            x = windowBounds.getCenterX() - getWidth() / 2;
            y = windowBounds.getCenterY() - getHeight() / 2;
        }

        // Check if the GUI window is still visible when it is placed.
        // If it's position is out of the desktop area, correct it.
        x = Math.max(windowBounds.getMinX(), x);
        x = Math.min(windowBounds.getMaxX(), x);
        y = Math.max(windowBounds.getMinY(), y);
        y = Math.min(windowBounds.getMaxY(), y);

        // Set frame position
        setLocation((int) x, (int) y);
    }

    /**
     * Init the GUI element layout of the login frame and place the components.
     */
    private void initComponents()
    {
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

        versionlabel = new javax.swing.JLabel();

        separator = new javax.swing.JPanel();

        jSeparator1 = new javax.swing.JSeparator();

        buttons = new javax.swing.JPanel();

        connect_button = new javax.swing.JButton();

        cancel_button = new javax.swing.JButton();
        
        test_button = new JButton();
        
        order_button = new JButton();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("CMXProducer Login");
        setResizable(false);

        commetrix_logo_panel.setLayout(new java.awt.FlowLayout(1, 5, 10));

        commetrix_logo_panel.setMinimumSize(new java.awt.Dimension(400, 95));
        commetrix_logo_panel.setPreferredSize(new java.awt.Dimension(400, 95));
        commetrix_logo_label.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 18));

        commetrix_logo_label.setIcon(InputReader.getImageIconFromFile("server/admin/pics/Commetrix-Producer-LoginLogo2.png"));
        commetrix_logo_panel.add(commetrix_logo_label);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        getContentPane().add(commetrix_logo_panel, gridBagConstraints);

        login_main_panel.setLayout(new java.awt.GridBagLayout());

        login_main_panel.setMinimumSize(new java.awt.Dimension(400, 220));
        login_main_panel.setPreferredSize(new java.awt.Dimension(400, 200));
        textfieldpanel.setMinimumSize(new java.awt.Dimension(410, 105));
        textfieldpanel.setPreferredSize(new java.awt.Dimension(410, 105));
        login.setLayout(new java.awt.GridLayout(2, 1));

        login.setBorder(new javax.swing.border.TitledBorder("Login "));
        login.setMinimumSize(new java.awt.Dimension(380, 94));
        login.setPreferredSize(new java.awt.Dimension(380, 94));
        Userpanel.setLayout(new java.awt.GridBagLayout());

        Userpanel.setMinimumSize(new java.awt.Dimension(380, 30));
        user_sub11_panel.setLayout(new java.awt.FlowLayout(2));

        user_sub11_panel.setMinimumSize(new java.awt.Dimension(100, 25));
        user_sub11_panel.setPreferredSize(new java.awt.Dimension(100, 25));
        userlabel.setFont(new java.awt.Font("Arial", 1, 12));
        userlabel.setText("Username: ");
        user_sub11_panel.add(userlabel);

        Userpanel.add(user_sub11_panel, new java.awt.GridBagConstraints());

        user_sub12_panel.setMinimumSize(new java.awt.Dimension(280, 30));
        user_sub12_panel.setPreferredSize(new java.awt.Dimension(280, 30));
        usertextfield.setToolTipText("Please insert your username here!");
        usertextfield.setMinimumSize(new java.awt.Dimension(150, 20));
        usertextfield.setPreferredSize(new java.awt.Dimension(150, 20));
        user_sub12_panel.add(usertextfield);

        Userpanel.add(user_sub12_panel, new java.awt.GridBagConstraints());

        login.add(Userpanel);

        Passwordpanel.setLayout(new java.awt.GridBagLayout());

        password_sub11_panel.setLayout(new java.awt.FlowLayout(2));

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
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        login_main_panel.add(textfieldpanel, gridBagConstraints);

        faultpanel.setLayout(new java.awt.FlowLayout(0, 55, 5));

        faultpanel.setMinimumSize(new java.awt.Dimension(380, 25));
        faultpanel.setPreferredSize(new java.awt.Dimension(380, 25));
        versionlabel.setFont(new java.awt.Font("Arial", 0, 12));
        versionlabel.setText("<html><body>(c) Example Software. All rights reserved.</body></html>");
        faultpanel.add(versionlabel);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        login_main_panel.add(faultpanel, gridBagConstraints);

        separator.setLayout(new java.awt.FlowLayout(1, 5, 10));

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

        buttons.setLayout(new java.awt.FlowLayout(1, 20, 10));

        buttons.setMinimumSize(new java.awt.Dimension(380, 40));
        buttons.setPreferredSize(new java.awt.Dimension(380, 40));
        connect_button.setText("Login");
        connect_button.setToolTipText("Use for authentifikation");
        buttons.add(connect_button);
        
        test_button.setText("Trial");
        test_button.setToolTipText("Test CMXProducer");
        buttons.add(test_button);
        
        order_button.setText("Order");
        order_button.setToolTipText("Use for order software");
        buttons.add(order_button);
        
        cancel_button.setText("Cancel");
        cancel_button.setToolTipText("Use for cancelling connection ");
        buttons.add(cancel_button);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        login_main_panel.add(buttons, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        getContentPane().add(login_main_panel, gridBagConstraints);
        
        pack();
        
        JRootPane rootPane = this.getRootPane();
		rootPane.setDefaultButton(connect_button);
        
    }

    /**
     * Listener for the buttons of the login window.
     */
    class LoginPanelListener implements ActionListener
    {
    		Thread t;
    		
		    public void actionPerformed(ActionEvent ae)
		    {
		        String label = ae.getActionCommand();

		        if( label.equals("Login") )
		        {
		            connect();
		        }
		        if( label.equals("Cancel") )
		        {
		            cancel();
		        }
                if( label.equals("Trial") )
                {
                    test();
                }
                if( label.equals("Order") )
                {
                    order();
                }
		    }
		    
		    /**
		     * Starts a thread, whitch connects the user to commetrix.
		     */
		    private void connect()
		    {
		    	t = new Thread("StartCommetrix")
		    	{
		    		public void run()
		    		{
				    	login();
		    		}
		    	};
		    	t.start();
		    }
		    
		    /**
		     * Interrupts the thread and closes the program.
		     */
		    private void cancel()
		    {
		    	if(t!=null)
		    	{
		    		t.interrupt();
		    	}
		    	System.exit(0);
		    }      
		    /**
		     * Starts a thread, which starts the test version.
		     */
		    private void test()
		    {		    				
		    	t = new Thread("StartCommetrix")
		    	{
		    		public void run()
		    		{
				    	test_login();
		    		}
		    	};
		    	t.start();	
			}
		}
    
    /**
     * This Method opens the vendor website in order te purchase a license.
     */
    public void order() 
    {    	
        try {
			WebsiteConnection.displayWebsite(this, "http://www.license-shop.example/lic/");
		} catch(Exception e) {
			e.printStackTrace();			
			MessageWindow mw = new MessageWindow("Please visit http://www.license-shop.example/lic/");
			mw.setSize(300, 270);
			mw.setTitle("->");
			mw.setResizable(false);
			mw.setLocationRelativeTo(null);
			mw.setVisible(true);
		}
    }
    
    /**
     * This method checks the data in the first text box and compares it with the data in the "licensing" file. If it is
     * the same, Commetrix starts up.
     * This prozess includes:
     *  - reading the username in text box and compare it with the username in the license file
     *  - reading the password in password box and compare it with the password in the license file
     *  - using getMACIDs() to get the MAC-ID(s) of the pc and validate it with the data in the license file
     *  - using checkDate() and validate whether the license is still valid.
     * If all four things are correct, a new TelnoNor starts up and the the LoginWindow is disposed. Otherwise a new
     * Windows opens up with some information.
     * If the license display window opens, Commetrix doesn't have to terminated or new booted to login again.
     */
    public void login() 
    { 	
    	try
    	{
	    	String user = usertextfield.getText();
	    	String passwd = passfield.getText();
	    	String[] mac_ids = getMACIDs();
	    	if(mac_ids.length == 0){throw new LoginException("Hardware can not be identified.");}
	    	String[] file_data = readLicenseFile();
	    	String clientMAC = recreateMACID(file_data[3]);    	    	
	    	Boolean correctMAC = checkMACID(mac_ids, clientMAC);
	    	Boolean licenseExpired = checkDate(file_data[4]);
	    	
	    	boolean check = true;
	    	String failure = "";
	    	
	    	if(!file_data[0].equals("CMXProducer")){check=false; failure+="Wrong license file.\n";}
	    	if(!user.equals(file_data[1])){check=false; failure+="Username doesn't match license file.\n";}
	    	if(!passwd.equals(file_data[2])){check=false; failure+="Password not correct.\n";} 
	    	if(!correctMAC){check=false; failure+="Different Hardware - License not valid.\n";} 
	    	if(licenseExpired){check=false; failure+="License expired.\n";} 

	    	if(!check){throw new LoginException(failure);} 
	    	
	    	if(check){
	    		aboutBox_user = user;
	    		aboutBox_expdate = file_data[3];
	    		Thread t = new Thread("StartCommetrix")
	    		{
		    		public void run()
		    		{
				    	setVisible(false);
				    	loadProperty("Adminname");
			    		loadProperty("Password");
			    		loadProperty("DB-Port");
			    		loadProperty("Server-IP");			    		
			    		
			    		TelnoNor_GUI cmv = new TelnoNor_GUI(false);
						cmv.setSize(500, 740);
						cmv.setTitle("CMXProducer");
						cmv.setLocationRelativeTo(null);
						cmv.setResizable(false);
						cmv.setVisible(true);
						
						dispose();
		    		}
		    	};
		    	t.start();
	    	}
    	}
	    catch(Exception e)
	    {    		    		
	    	JDialog warning = new JDialog(this, "CMXProducer Login");
	    	warning.setIconImage(InputReader.getImageFromFile("server/admin/pics/cmxproducer_logo.png"));
		 	JTextArea failure  = new JTextArea(e.getMessage());	 		
		 	failure.setBounds(10,10,300,200);
		 	failure.setLineWrap(true);
		 	failure.setEditable(false);
		    warning.getContentPane().setLayout(null);
		    warning.getContentPane().add(failure);
		    
		    warning.getContentPane().setBackground(Color.WHITE);
		    
		    warning.setSize(350,200);
		    
		    warning.setLocationRelativeTo(null);
		    warning.setResizable(false);
		    
		    warning.setVisible(true); 		
	    }

    }
    /**
     * This method starts the test version of CMXProducer without checking the licensing file.
      */
    public void test_login() 
    { 	
    	try {
			aboutBox_user = "Test License";
			aboutBox_expdate = "Test License";
					
    		Thread t = new Thread("StartCommetrix")
    		{
    			public void run()
    			{
    				setVisible(false);
			    	loadProperty("Adminname");
		    		loadProperty("Password");
		    		loadProperty("DB-Port");
		    		loadProperty("Server-IP");
		    		
		    		TelnoNor_GUI cmv = new TelnoNor_GUI(true);
					cmv.setSize(500,740);
					cmv.setTitle("CMXProducer - Test Version");
					cmv.setLocationRelativeTo(null);
					cmv.setResizable(false);
					cmv.setVisible(true);
					
					dispose();
    			}
    		};
    		t.start();		    	
    	} 
	    catch(Exception e) 
	    {	    	
	    	JDialog warning = new JDialog(this, "CMXProducer Login");
	    	warning.setIconImage(InputReader.getImageFromFile("server/admin/pics/cmxproducer_logo.png"));
		 	JTextArea failure  = new JTextArea(e.getMessage());	 	
		 	failure.setBounds(10,10,300,200);
		 	failure.setLineWrap(true);
		 	failure.setEditable(false);
		    warning.getContentPane().setLayout(null);
		    warning.getContentPane().add(failure);
		    
		    warning.getContentPane().setBackground(Color.WHITE);
		    
		    warning.setSize(350,200);
		    
		    warning.setLocationRelativeTo(null);
		    warning.setResizable(false);
		    
		    warning.setVisible(true);
	    }

    }
    /**
     * This method reads the MAC-ID(s) of the PC and returns them in a string array
     * @return String array, with the MAC-ID(s)
     */
    public String[] getMACIDs() throws Exception
    {
    	try {    		
	        String[] result;        
	        ArrayList col = Collections.list(NetworkInterface.getNetworkInterfaces());
	        int counter = 0;
			for(int i = 0; i < col.size(); i++)
			{
				byte[] mac = ((NetworkInterface)col.get(i)).getHardwareAddress();
				if(mac == null){counter++;}
			}
			result = new String[col.size()-counter];
			counter = 0;
			for(int i = 0; i < col.size(); i++)
			{
				byte[] mac = ((NetworkInterface)col.get(i)).getHardwareAddress();
				if(mac != null)
				{
					result[counter] = "";
					for(int n = 0; n < mac.length; n++)
					{
						result[counter] += String.format("%02X%s", mac[n], (n < mac.length - 1) ? "-" : "");
					}
					counter++;
				}
			}
	        for(int i = 0; i<result.length; i++){result[i] = result[i].replaceAll("-", "");}                	
	        return result;
    	} catch(Exception e) {
    		throw new LoginException("Hardware cannot be identified.");
    	}
    }
    /**
     * This method reads the inforation in the licensing file and returns an string array with all information against one entry
     * <b>String[0]</b> = "CMXProducer" only for validation of the license file <br>
     * <b>String[1]</b> = user_name for which the license file was originally designed <br>
     * <b>String[2]</b> = password for the user to login in the Commentrix <br>
     * <b>String[3]</b> = the HW - ID <br>
     * <b>String[4]</b> = the expire date
	 * @return String array with the lines of the license file
     */
	public String[] readLicenseFile() throws Exception
	{		
		try{		
		String data = "";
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
		data = decryptFile("License_Producer.dat", test);
		String[] f_data = new String[4];
		f_data = data.split("\n");
		
		return f_data;
		}catch(Exception e){throw new LoginException("License file not preset or faulty.");}
	}
	/**
	 * Decryptes an file.
	 * @param encryptedFile path to the file which should be decrypted
	 * @param password password to decrypte the file
	 * @return returns a string with the data
	 */
	public String decryptFile(String encryptedFile, String password) throws Exception 
	{	    
		ByteArrayOutputStream out = new ByteArrayOutputStream();
        Cipher cipher = Cipher.getInstance("DES");
 	    SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
 	    cipher.init(Cipher.DECRYPT_MODE, key);
        CipherInputStream in = new CipherInputStream(new FileInputStream(encryptedFile), cipher);
        byte[] byteBuffer = new byte[1024];
        int n;

        while ((n = in.read(byteBuffer)) != -1) out.write(byteBuffer, 0, n);

        in.close();

        return out.toString();
	}
	/**
	 * Recreate the MAC-ID from the given hardwarey (HW) key. The HW key includes the encrypted MAC-ID and two numbers for the "known" decryption key.
	 * @param hwkey The HW key is an string with the HW-key and the two numbers for the decryption key.
	 * @return string with the MAC-ID
	 */
	public String recreateMACID(String hwkey) throws Exception 
	{
		try {
		char[] hwkey_array = hwkey.toCharArray();
		String[] hwkey_string = new String[hwkey_array.length];
		//writing information in two arrays
		for(int i = 0; i<hwkey_array.length; i++){hwkey_string[i] = hwkey_array[i]+"";}
		//calculate Key
		int number1 = hwkey_array[hwkey_array.length-2]-97;
		int number2 = hwkey_array[hwkey_array.length-1]-97;
		int result1 = number2*26+number1;
		
		//removing the encryption keys from hwkey_string
		String[] result2 = removeItem(hwkey_string.length-1, hwkey_string);
		result2 = removeItem(hwkey_string.length-1, result2);
		
		//resorting elements

		int position = 0;
        String[] result3 = new String[result2.length];
        int[] help = new int[result3.length];
        
        for(int i = 0; i<result3.length; i++){help[i] = i;}        
		
        for(int i = 0; i<result3.length; i++)
        {
            position = (position + result1 -1) % help.length;
            if(position > help.length-1){position = position - help.length;}
            result3[help[position]] = result2[i];
            help = removeItem(position, help);
        }
        
        for(int i = 0; i<result3.length; i++)
        {
        	if(i> (result3.length -1)/2)
        	{       	
        		int num = (int)result3[i].charAt(0) - 97;
        		result3[i] = num + "";
        	}
        }
        
        String[] result4 = new String[result3.length/2];
        
        for(int i = 0; i < result3.length/2; i++)
        {
        	result4[Integer.parseInt(result3[i+result3.length/2])] = result3[i];
        }    
        
        String mac = "";
        
        for(int i=0; i<result4.length;i++){mac+=result4[i];}
        
        mac = mac.replaceAll("c","F");
        
        return mac;
		} catch(Exception e) {
			LoginException ee = new LoginException("Hardware-key in license file not correct.");
			throw ee;
		}
	}
	/**
	 * Removes an element from an string array
	 */
	public String[] removeItem(int n, String[] mixed)
	{
		String[] result = new String[mixed.length-1];
		for(int i = 0; i<result.length;i++)
		{
			if(i<n){result[i] = mixed[i];}
			if(i>=n){result[i] = mixed[i+1];}
		}		
		return result;
	}
	/**
	 * Removes an element from an integer array
	 */
	public int[] removeItem(int n, int[] mixed)
	{
		int[] result = new int[mixed.length-1];
		for(int i = 0; i<result.length;i++)
		{
			if(i<n){result[i] = mixed[i];}
			if(i>=n){result[i] = mixed[i+1];}
		}		
		return result;
	}
	/**
	 * Valdibates the MAC-ID from the HW-key in the licensing file and the MAC-ID from the used machine
	 * @param mac_ids MAC-IDs of the used machine
	 * @param clientmac MAC-ID from the file
	 * @return Boolean value if the MAC-IDs are the same
	 */
	public Boolean checkMACID(String[] mac_ids, String clientmac)
    {
		Boolean check = false;
    	for(int i = 0; i<mac_ids.length;i++){if(mac_ids[i].equalsIgnoreCase(clientmac)){check=true;}}
    	return check;
    }
	/**
	 * Checks the excepiration date in the file and compares it with the the curent date.
	 * @param expDate expiration date
	 * @return Boolean value if actually beyond the expireation date
	 */
	public Boolean checkDate(String expDate) throws Exception
    {
		String[] date_content = expDate.split("/");		
		int[] date = new int[date_content.length];
		for(int i = 0; i<date_content.length;i++)
		{
			date[i] = Integer.parseInt(date_content[i]);
		}
		date[0]=date[0]-1900;
		Date exp_date = new Date(date[0], date[1]-1, date[2]);
		Date now = new Date();
		if(exp_date.after(now)){return false;}
		else{return true;}		
    }
	
    /**
     * Main method to start the application.
     *
     * @param args the command line parameters
     */
    public static void main(String[] args) 
    {
    	LoginWindow lw = new LoginWindow();
    	lw.parameter = args;
    	
    }
    
    public static void saveProperty(String propertyName, String property)
	{
		String filename = "cmxproducerconfig.prop";
  		Properties prop = PropertiesInterface.loadProperties(filename);
  		PropertiesInterface.setPropertyValueEncrypted(propertyName, property, prop);
  		try 
  		{
	 		PropertiesInterface.saveProperties(filename, prop);
 		} catch (IOException e) 
 		{
 			System.out.println("Could not save configuration properties!");
 			e.printStackTrace();
 		}
	}
	
	public static String loadProperty(String propertyName)
	{
		String filename = "cmxproducerconfig.prop";
  		Properties prop = PropertiesInterface.loadProperties(filename);						
		String property = PropertiesInterface.getPropertyValueDecrypted(propertyName, "", prop);
		if(property==null){property="";}
		return property;
	}

    // Variables declaration - do not modify
    private javax.swing.JPanel commetrix_logo_panel;
    private javax.swing.JLabel commetrix_logo_label;

    private javax.swing.JPanel login_main_panel;
    
        private javax.swing.JPanel textfieldpanel;
            private javax.swing.JPanel login; 
			    private javax.swing.JPanel Userpanel;
                    private javax.swing.JPanel user_sub11_panel;
                        private javax.swing.JLabel userlabel;
                    private javax.swing.JPanel user_sub12_panel;
                        private javax.swing.JTextField usertextfield;
                private javax.swing.JPanel Passwordpanel;
                    private javax.swing.JPanel password_sub11_panel;
                        private javax.swing.JLabel passlabel;
                    private javax.swing.JPanel password_sub12_panel;
                        private javax.swing.JPasswordField passfield;
        private javax.swing.JPanel faultpanel;
            private javax.swing.JLabel versionlabel;
        private javax.swing.JPanel separator;
            private javax.swing.JSeparator jSeparator1;
        private javax.swing.JPanel buttons;
            private javax.swing.JButton connect_button;
            private javax.swing.JButton test_button;
            private javax.swing.JButton order_button;
            private javax.swing.JButton cancel_button;    

}

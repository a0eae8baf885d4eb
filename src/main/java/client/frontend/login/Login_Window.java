package client.frontend.login;

import backend.resource.InputReader;

import client.frontend.gui.Client_Main_Gui;
import client.network.client.CommetrixClient;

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
import javax.swing.border.TitledBorder;

import network.properties.ClientProperties;
import network.transport.TransportObject;

/**
 *
 * Class to realize the login window
 *
 */

public class Login_Window extends JFrame {
    
    /** username */
    String username;
    
    /** password */
    String password;
    
    /** IP address of the authentication server */
    String serverIP;
    
    /** SerialID of the client */
    String serialID;
    
    /** Port of the authentication server */
    String serverPort;
    
    /** Name of the client */
    String name;
    
    /** Number of messages left for the client */
    long messagesLeft;
    
    /** Expiring date of the client's account */
    String expiringDate;
    
    /** Frame object of this window */
    Frame frame;
    
    /** Panel for the password label and text field */
    private JPanel Passwordpanel;
    
    /** Panel for the username label and text field */
    private JPanel Userpanel;
    
    /** Panel for the buttons */
    private JPanel buttons;
    
    /** Button for cancel */
    private JButton cancel_button;
    
    /** Label with the commetrix logo */
    private JLabel commetrix_logo_label;
    
    /** Panel for the commetrix logo */
    private JPanel commetrix_logo_panel;
    
    /** Button to connect to Commetrix */
    private JButton connect_button;
    
    /** Label for unexpected notes */
    private JLabel exceptionlabel;
    
    /** Panel enclosing the notes label and the progress bar */
    private JPanel faultpanel;
    
    /** Separator between the buttons or textfield panel */
    private JSeparator jSeparator1;
    
    /** Main Login panel */
    private JPanel login;
    
    /** Main panel */
    private JPanel login_main_panel;
    
    /** Button for the configuration frame */
    private JButton more_button;
    
    /** Password text field */
    private JPasswordField passfield;
    
    /** Label for the password text field */
    private JLabel passlabel;
    
    /** Left sub panel of the Password panel */
    private JPanel password_sub11_panel;
    
    /** Right sub panel of the Password panel */
    private JPanel password_sub12_panel;
    
    /** Separator panel between the buttons or textfield panel */
    private JPanel separator;
    
    /** Panel enclosing the login panel */
    private JPanel textfieldpanel;
    
    /** Left sub panel of the UserId panel */
    private JPanel user_sub11_panel;
    
    /** Right sub panel of the UserId panel */
    private JPanel user_sub12_panel;
    
    /** Label for the UserId text field */
    private JLabel userlabel;
    
    /** User Id text field */
    private JTextField usertextfield;
    
    /** Progress bar */
    private JProgressBar progressbar;
    
    /*
     * Constructor
     *
     * @param name Name of the user of CommetrixServer
     * @param pwd Password for the CommetrixServer account
     * @param ip IP address of the CommetrixServer
     * @param id Serial ID of the client
     * @param port Port of the CommetrixServer
     */
    public Login_Window(String name, String pwd, String ip, String id, String port) {

        try {

            // Set native look and feel
            UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );

        } catch (Exception e) {

            e.printStackTrace();

        }
        
        this.username = name;
        this.password = pwd;
        this.serverIP = ip;
        this.serialID = id;
        this.serverPort = port;
        this.frame = this;
        
        // Create the components of the frame
        this.initComponents();
        
        this.initProgressBar();
        
        this.initAddtionalComponents();
        
        this.setMnemonics();
        
        // Place the frame in the center of the screen
        this.centerDialog();
        
        this.setVisible(true);
    
    }
    
    /*
     * Sets the mnemonics of the buttons
     */
    private void setMnemonics()  {
        
        this.connect_button.setMnemonic(KeyEvent.VK_L);
        this.more_button.setMnemonic(KeyEvent.VK_M);
        this.cancel_button.setMnemonic(KeyEvent.VK_C);
    
    }
    
    /*
     *  Create the progress bar
     */
    private void initProgressBar() {
        
        this.progressbar = new JProgressBar();
        this.progressbar.setFont(new java.awt.Font("Arial Narrow", 0, 12));
        this.progressbar.setToolTipText("Shows progress for work.");
        this.progressbar.setMinimumSize(new Dimension(270,20));
        this.progressbar.setPreferredSize(new Dimension(270,20));
        this.faultpanel.add(this.progressbar);
        this.progressbar.setIndeterminate(true);
        this.progressbar.setVisible(false);
    
    }
    
    /*
     *  Additional customizations of the panels of the dialog
     */
    private void initAddtionalComponents() {
        
        /* Create an object of the inner Listener for the panels */
        LoginPanelListener lpl = new LoginPanelListener();
        
        /* Add actionlistener to the 'Connect' button */
        this.connect_button.addActionListener(lpl);
        
        /* Add actionlistener to the 'Cancel' button */
        this.cancel_button.addActionListener(lpl);
        
        /* Add actionlistener to the 'More' button */
        this.more_button.addActionListener(lpl);
        
        /* Set user and password field */
        this.usertextfield.setText(this.username);
        
        this.passfield.setText(this.password);
    
    }
    
    /*
     *  Sets up the configuration dialog and shows it
     */
    private void showMore() {
    
        new Login_Configuration_Window(this.serverIP, this.serialID, this.serverPort, this);
    
    }
    
    /*
     *  Authentification
     */
    public boolean checkUserConfigurations() {
        
        this.username = this.usertextfield.getText();
        
        this.password = this.passfield.getText();
        
        this.saveConfigurations();
        
        TransportObject transport = (new CommetrixClient((Frame) null)).checkUser(this.username, this.password, this.serverIP, this.serialID, this.serverPort);
        
        if (transport != null && !transport.getException()) {
            
            this.name = transport.getName();
            this.messagesLeft = transport.getMessagesLeft();
            this.expiringDate = transport.getExpiringDate();
            return true;
        
        } else if (transport != null && transport.getException()) {
            
            this.exceptionlabel.setVisible(true);
            return false;
        
        } else {
            
            this.exceptionlabel.setVisible(true);
            return false;
        
        }
    
    }
    
    /*
     *  Initializes Commetrix
     */
    private void initCommetrix() {
        
        System.out.println(this.username);
        ClientProperties.setDBParameters(this.username, this.password, this.username, this.serialID, this.name, this.serverIP, this.serverPort);
        
        /* Continue with login process */
        
        try {
            
            /* hide this frame*/
            this.setVisible(false);
            
            /* Create Client_Main_Gui */
            Client_Main_Gui mainGui = new Client_Main_Gui();
            
            mainGui.setExpiringDate(this.expiringDate);
            
            mainGui.setMessagesLeft(this.messagesLeft);
            
            mainGui.setVisible(true);
            this.dispose();
            
        } catch (Exception e) {
            
            e.printStackTrace();
        
        }
    
    }
    
    /*
     *  Saves the current username and password
     */
    private void saveConfigurations() {
        
        ClientLogIn.saveProperty("Username", this.username);
        ClientLogIn.saveProperty("Password", this.password);
    
    }
    
    /*
     * Sets the IP address of the authentication server
     *
     * @param ip IP address of the authentication server
     */
    public void setServerIP(String ip) {
    
        this.serverIP = ip;
    
    }
    
    /*
     * Sets the serial ID of the client
     *
     * @param id Serial ID of the client
     */
    public void setSerialID(String id) {
    
        this.serialID = id;
    
    }
    
    /*
     * Sets the port of the authentication server
     *
     * @param port Authentication server's port
     */
    public void setServerPort(String port) {
    
        this.serverPort = port;
    
    }
    
    /*
     *  Place frame center of the screen
     */
    private void centerDialog() {
        
        Rectangle windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        double x;
        double y;
        
        if (getOwner() != null && getOwner().isVisible()) {
            
            x = getOwner().getX() + (getOwner().getWidth() - this.getWidth()) / 2;
            y = getOwner().getY() + (getOwner().getHeight() - this.getHeight()) / 2;
        
        } else {
            
            x = windowBounds.getCenterX() - this.getWidth() / 2;
            y = windowBounds.getCenterY() - this.getHeight() / 2;
        
        }
        
        // Ensure that the frame is fully within GraphicsEnvironment.getMaximumWindowBounds()
        x = Math.max(windowBounds.getMinX(), x);
        x = Math.min(windowBounds.getMaxX(), x);
        y = Math.max(windowBounds.getMinY(), y);
        y = Math.min(windowBounds.getMaxY(), y);
        
        setLocation((int) x, (int) y);
    
    }
    
    /*
     *  Create components of this Frame
     */
    private void initComponents() {

        this.commetrix_logo_panel = new javax.swing.JPanel();
        this.commetrix_logo_label = new javax.swing.JLabel();
        this.login_main_panel = new javax.swing.JPanel();
        this.textfieldpanel = new javax.swing.JPanel();
        this.login = new javax.swing.JPanel();
        this.Userpanel = new javax.swing.JPanel();
        this.user_sub11_panel = new javax.swing.JPanel();
        this.userlabel = new javax.swing.JLabel();
        this.user_sub12_panel = new javax.swing.JPanel();
        this.usertextfield = new javax.swing.JTextField();
        this.Passwordpanel = new javax.swing.JPanel();
        this.password_sub11_panel = new javax.swing.JPanel();
        this.passlabel = new javax.swing.JLabel();
        this.password_sub12_panel = new javax.swing.JPanel();
        this.passfield = new javax.swing.JPasswordField();
        this.faultpanel = new javax.swing.JPanel();
        this.exceptionlabel = new javax.swing.JLabel();
        this.separator = new javax.swing.JPanel();
        this.jSeparator1 = new javax.swing.JSeparator();
        this.buttons = new javax.swing.JPanel();
        this.connect_button = new javax.swing.JButton();
        this.cancel_button = new javax.swing.JButton();
        this.more_button = new javax.swing.JButton();

        GridBagConstraints gridBagConstraints;

        this.getContentPane().setLayout(new java.awt.GridBagLayout());

        this.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        this.setTitle("Commetrix Login");
        this.setResizable(false);
        this.commetrix_logo_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 10));

        this.commetrix_logo_panel.setMinimumSize(new java.awt.Dimension(400, 50));
        this.commetrix_logo_panel.setPreferredSize(new java.awt.Dimension(400, 50));
        this.commetrix_logo_label.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 18));
        this.commetrix_logo_label.setIcon(InputReader.getImageIconFromFile("client/pics/logov3-300x40trans.gif"));
        this.commetrix_logo_panel.add(this.commetrix_logo_label);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        this.getContentPane().add(this.commetrix_logo_panel, gridBagConstraints);

        this.login_main_panel.setLayout(new java.awt.GridBagLayout());

        this.login_main_panel.setMinimumSize(new java.awt.Dimension(400, 220));
        this.login_main_panel.setPreferredSize(new java.awt.Dimension(400, 200));
        this.textfieldpanel.setMinimumSize(new java.awt.Dimension(410, 105));
        this.textfieldpanel.setPreferredSize(new java.awt.Dimension(410, 105));
        this.login.setLayout(new java.awt.GridLayout(2, 1));

        this.login.setBorder(new javax.swing.border.TitledBorder("Login "));
        this.login.setMinimumSize(new java.awt.Dimension(380, 94));
        this.login.setPreferredSize(new java.awt.Dimension(380, 94));
        this.Userpanel.setLayout(new java.awt.GridBagLayout());

        this.Userpanel.setMinimumSize(new java.awt.Dimension(380, 30));
        this.user_sub11_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        this.user_sub11_panel.setMinimumSize(new java.awt.Dimension(100, 25));
        this.user_sub11_panel.setPreferredSize(new java.awt.Dimension(100, 25));
        this.userlabel.setFont(new java.awt.Font("Arial", 1, 12));
        this.userlabel.setText("Username: ");
        this.user_sub11_panel.add(this.userlabel);

        this.Userpanel.add(this.user_sub11_panel, new java.awt.GridBagConstraints());

        this.user_sub12_panel.setMinimumSize(new java.awt.Dimension(280, 30));
        this.user_sub12_panel.setPreferredSize(new java.awt.Dimension(280, 30));
        this.usertextfield.setToolTipText("Please insert your username here!");
        this.usertextfield.setMinimumSize(new java.awt.Dimension(150, 20));
        this.usertextfield.setPreferredSize(new java.awt.Dimension(150, 20));
        this.user_sub12_panel.add(this.usertextfield);

        this.Userpanel.add(this.user_sub12_panel, new java.awt.GridBagConstraints());

        this.login.add(this.Userpanel);

        this.Passwordpanel.setLayout(new java.awt.GridBagLayout());

        this.password_sub11_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        this.password_sub11_panel.setMinimumSize(new java.awt.Dimension(100, 25));
        this.password_sub11_panel.setPreferredSize(new java.awt.Dimension(100, 25));
        this.passlabel.setFont(new java.awt.Font("Arial", 1, 12));
        this.passlabel.setText("Password: ");
        this.password_sub11_panel.add(this.passlabel);

        this.Passwordpanel.add(this.password_sub11_panel, new java.awt.GridBagConstraints());

        this.password_sub12_panel.setMinimumSize(new java.awt.Dimension(280, 30));
        this.password_sub12_panel.setPreferredSize(new java.awt.Dimension(280, 30));
        this.passfield.setToolTipText("Please insert your Password here!");
        this.passfield.setMinimumSize(new java.awt.Dimension(150, 20));
        this.passfield.setPreferredSize(new java.awt.Dimension(150, 20));
        this.password_sub12_panel.add(this.passfield);

        this.Passwordpanel.add(this.password_sub12_panel, new java.awt.GridBagConstraints());

        this.login.add(this.Passwordpanel);

        this.textfieldpanel.add(this.login);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        this.login_main_panel.add(this.textfieldpanel, gridBagConstraints);

        this.faultpanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 55, 5));

        this.faultpanel.setMinimumSize(new java.awt.Dimension(380, 25));
        this.faultpanel.setPreferredSize(new java.awt.Dimension(380, 25));
        this.exceptionlabel.setFont(new java.awt.Font("Arial Narrow", 0, 12));
        this.exceptionlabel.setText("Please enter your username and password!");
        this.exceptionlabel.setToolTipText("");
        this.faultpanel.add(this.exceptionlabel);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        this.login_main_panel.add(this.faultpanel, gridBagConstraints);

        this.separator.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 10));

        this.separator.setMinimumSize(new java.awt.Dimension(420, 12));
        this.separator.setPreferredSize(new java.awt.Dimension(420, 12));
        this.jSeparator1.setMinimumSize(new java.awt.Dimension(420, 4));
        this.jSeparator1.setPreferredSize(new java.awt.Dimension(420, 4));
        this.separator.add(this.jSeparator1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        this.login_main_panel.add(this.separator, gridBagConstraints);

        this.buttons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 40, 8));

        this.buttons.setMinimumSize(new java.awt.Dimension(380, 40));
        this.buttons.setPreferredSize(new java.awt.Dimension(380, 40));
        this.connect_button.setText("Login");
        this.connect_button.setToolTipText("Use for authentifikation");
        this.buttons.add(this.connect_button);

        this.cancel_button.setText("Cancel");
        this.cancel_button.setToolTipText("Use for cancelling connection ");
        this.buttons.add(this.cancel_button);

        this.more_button.setText("More >>");
        this.more_button.setToolTipText("Use for advanced configurations ");
        this.buttons.add(this.more_button);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        this.login_main_panel.add(this.buttons, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        this.getContentPane().add(this.login_main_panel, gridBagConstraints);

        this.setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));
        this.pack();
    
    }
    
    /* Class for Listener for basic panel class  */
    class LoginPanelListener implements ActionListener {
        
        Thread t;
        
        /*
         *  This method is necessary for ActionEvents, in this case for the Buttons
         */
        public void actionPerformed(ActionEvent ae) {
            
            String label = ae.getActionCommand();
            
            if (label.equals("Login"))
                
                this.connect();
            
            if (label.equals("Cancel"))
                
                this.cancel();
            
            if (label.equals("More >>"))
                
                this.more();
        
        }
        
        /*
         *  Connects to Commetrix server
         */
        private void connect() {
            
            /* Show Progressbar */
            Login_Window.this.progressbar.setVisible(true);
            
            /* Hide Exception label */
            Login_Window.this.exceptionlabel.setVisible(false);
            
            /* Start new thread for connecting */
            this.t = new Thread("StartCommetrix") {
                
                public void run() {
                    
                    /* Check user configurations */
                    if (Login_Window.this.checkUserConfigurations()) {
                        
                        Login_Window.this.initCommetrix();
                    
                    } else {
                        
                        Login_Window.this.progressbar.setVisible(false);
                        Login_Window.this.exceptionlabel.setVisible(true);
                        Login_Window.this.exceptionlabel.setText("Please enter your username and password!");
                    
                    }
                
                }
            
            };
            
            this.t.start();
        
        }
        
        /*
         *  Stops connecting to Commetrix server
         */
        private void cancel() {
            
            if (this.t != null) {
                
                this.t.stop();
                Login_Window.this.progressbar.setVisible(false);
                Login_Window.this.exceptionlabel.setVisible(true);
                Login_Window.this.exceptionlabel.setText("Please enter your username and password!");
            
            }
        
        }
        
        /*
         *  Shows the configuration dialog
         */
        private void more() {
            
            Login_Window.this.showMore();
        
        }
    
    }
}

/*
 * Shows a small always-on-top window where the server IP, DB port and server port can be edited,
 * prefilled with the values a Login_Window passes in. Pressing Change writes the three field texts
 * through ServerLogIn.saveProperty, pushes the same texts into the owning login window's setters
 * and hides this window. Cancel hides it and shows the login window again without saving anything.
 * The constructor builds the components before registering listeners and mnemonics and before
 * filling the fields, because those steps use the widgets that initComponents creates.
 */
package server.frontend.login.fileServer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class Login_Configuration_Window extends JFrame {

    /**
     * Initial values only; they are copied into the text fields once and not updated afterwards,
     * since Change reads the fields directly.
     */
    String serverIP;
    String dbPort;
    String serverPort;
    /**
     * Receives the edited values on Change and is made visible again on Cancel.
     */
    Login_Window login;

    private JPanel adv_login_panel;
    private JPanel button_panel;
    private JButton cancel_button;
    private JButton change_button;
    private JSeparator jSeparator1;
    private JLabel logo_label;
    private JPanel logo_panel;
    private JPanel main_panel;

    private JLabel dbport_label;
    private JPanel dbport_panel;
    private JPanel dbport_sub11_panel;
    private JPanel dbport_sub12_panel;
    private JTextField dbport_textfield;

    private JLabel serverip_label;
    private JPanel serverip_panel;
    private JPanel serverip_sub11_panel;
    private JPanel serverip_sub12_panel;
    private JTextField serverip_textfield;

    private JLabel port_label;
    private JPanel port_panel;
    private JPanel port_sub11_panel;
    private JPanel port_sub12_panel;
    private JTextField port_textfield;

    /** Creates new form Login_Configuration_Window */
    public Login_Configuration_Window(String ip, String port, String sPort, Login_Window login) {
        this.serverIP = ip;
        this.dbPort = port;
        this.serverPort = sPort;
        this.login = login;
        initComponents();
        initActionListener();
        setMnemonics();
        serverip_textfield.setText(serverIP);
        dbport_textfield.setText(dbPort);
        port_textfield.setText(serverPort);
        // The frame shows itself from the constructor, so creating an instance is enough to
        // display it.
        setVisible(true);
    }

    private void setMnemonics(){

        // A gives Change its mnemonic and C gives Cancel its mnemonic, so each button can be
        // pressed from the keyboard.
        change_button.setMnemonic(KeyEvent.VK_A);
        cancel_button.setMnemonic(KeyEvent.VK_C);
    }

    private void saveConfigurations()
    {
        // Texts are stored exactly as typed, with no trimming or validation, so an unchanged
        // placeholder such as " < none >" is saved as is.
        ServerLogIn.saveProperty("Server-IP", serverip_textfield.getText());
        ServerLogIn.saveProperty("DB-Port", dbport_textfield.getText());
        ServerLogIn.saveProperty("Server-Port", port_textfield.getText());
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Reused for the children that need an explicit cell; components added with a fresh
        // default GridBagConstraints get relative grid positions and land to the right of the
        // previous one in the same row.
        java.awt.GridBagConstraints gridBagConstraints;
        
        logo_panel = new javax.swing.JPanel();
        logo_label = new javax.swing.JLabel();
        main_panel = new javax.swing.JPanel();
        adv_login_panel = new javax.swing.JPanel();
        serverip_panel = new javax.swing.JPanel();
        serverip_sub11_panel = new javax.swing.JPanel();
        serverip_label = new javax.swing.JLabel();
        serverip_sub12_panel = new javax.swing.JPanel();
        serverip_textfield = new javax.swing.JTextField();
        dbport_panel = new javax.swing.JPanel();
        dbport_sub11_panel = new javax.swing.JPanel();
        dbport_label = new javax.swing.JLabel();
        dbport_sub12_panel = new javax.swing.JPanel();
        dbport_textfield = new javax.swing.JTextField();
        jSeparator1 = new javax.swing.JSeparator();
        button_panel = new javax.swing.JPanel();
        change_button = new javax.swing.JButton();
        cancel_button = new javax.swing.JButton();
        port_panel = new javax.swing.JPanel();
        port_sub11_panel = new javax.swing.JPanel();
        port_label = new javax.swing.JLabel();
        port_sub12_panel = new javax.swing.JPanel();
        port_textfield = new javax.swing.JTextField();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        setTitle("Login Configuration ");
        setAlwaysOnTop(true);
        setResizable(false);
        logo_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 1, 20));

        logo_panel.setMinimumSize(new java.awt.Dimension(350, 60));
        logo_panel.setPreferredSize(new java.awt.Dimension(350, 60));
        logo_label.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 18));
        // The logo is a text label, not an image.
        logo_label.setText("commetrixlogo");
        logo_panel.add(logo_label);

        // With default constraints the logo panel takes the first cell, above main_panel at gridy
        // 1 and button_panel at gridy 2.
        getContentPane().add(logo_panel, new java.awt.GridBagConstraints());

        main_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 11));

        main_panel.setMinimumSize(new java.awt.Dimension(350, 190));
        main_panel.setPreferredSize(new java.awt.Dimension(350, 190));
        adv_login_panel.setLayout(new java.awt.GridBagLayout());

        adv_login_panel.setBorder(new javax.swing.border.TitledBorder("Advanced Login"));

        serverip_panel.setLayout(new java.awt.GridBagLayout());

        serverip_panel.setMinimumSize(new java.awt.Dimension(300, 45));
        serverip_panel.setPreferredSize(new java.awt.Dimension(300, 45));
        serverip_sub11_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 15, 18));

        serverip_sub11_panel.setMinimumSize(new java.awt.Dimension(130, 52));
        serverip_sub11_panel.setPreferredSize(new java.awt.Dimension(130, 55));
        serverip_label.setFont(new java.awt.Font("Arial", 1, 12));
        serverip_label.setText("Server-IP : ");
        serverip_sub11_panel.add(serverip_label);

        // Label panel (130 wide) and field panel (235 wide) sit side by side through relative
        // default constraints; the DB-port and server-port rows repeat this pattern.
        serverip_panel.add(serverip_sub11_panel, new java.awt.GridBagConstraints());

        serverip_sub12_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 14));

        serverip_sub12_panel.setMinimumSize(new java.awt.Dimension(235, 55));
        serverip_sub12_panel.setPreferredSize(new java.awt.Dimension(235, 55));
        serverip_textfield.setText("127.0.0.1");
        serverip_textfield.setMinimumSize(new java.awt.Dimension(166, 20));
        serverip_textfield.setPreferredSize(new java.awt.Dimension(166, 25));
        serverip_sub12_panel.add(serverip_textfield);

        serverip_panel.add(serverip_sub12_panel, new java.awt.GridBagConstraints());

        // The Server-IP row takes cell (0,0) of the titled panel.
        adv_login_panel.add(serverip_panel, new java.awt.GridBagConstraints());

        dbport_panel.setLayout(new java.awt.GridBagLayout());

        dbport_panel.setMinimumSize(new java.awt.Dimension(300, 45));
        dbport_panel.setPreferredSize(new java.awt.Dimension(300, 45));
        dbport_sub11_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 15, 18));

        dbport_sub11_panel.setMinimumSize(new java.awt.Dimension(130, 52));
        dbport_sub11_panel.setPreferredSize(new java.awt.Dimension(130, 55));
        dbport_label.setFont(new java.awt.Font("Arial", 1, 12));
        dbport_label.setText("DB-Port :");
        dbport_sub11_panel.add(dbport_label);

        dbport_panel.add(dbport_sub11_panel, new java.awt.GridBagConstraints());

        dbport_sub12_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 14));

        dbport_sub12_panel.setMinimumSize(new java.awt.Dimension(235, 55));
        dbport_sub12_panel.setPreferredSize(new java.awt.Dimension(235, 55));
        dbport_textfield.setText(" < none >");
        dbport_textfield.setPreferredSize(new java.awt.Dimension(166, 25));
        dbport_sub12_panel.add(dbport_textfield);

        dbport_panel.add(dbport_sub12_panel, new java.awt.GridBagConstraints());

        // An explicit gridy is needed here: default relative constraints would put the DB-port row
        // to the right of the Server-IP row instead of below it.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        adv_login_panel.add(dbport_panel, gridBagConstraints);

        port_panel.setLayout(new java.awt.GridBagLayout());

        port_panel.setMinimumSize(new java.awt.Dimension(300, 45));
        port_panel.setPreferredSize(new java.awt.Dimension(300, 45));
        port_sub11_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 15, 18));

        port_sub11_panel.setMinimumSize(new java.awt.Dimension(130, 52));
        port_sub11_panel.setPreferredSize(new java.awt.Dimension(130, 55));
        port_label.setFont(new java.awt.Font("Arial", 1, 12));
        port_label.setText("Server-Port :");
        port_sub11_panel.add(port_label);

        port_panel.add(port_sub11_panel, new java.awt.GridBagConstraints());

        port_sub12_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 14));

        port_sub12_panel.setMinimumSize(new java.awt.Dimension(235, 55));
        port_sub12_panel.setPreferredSize(new java.awt.Dimension(235, 55));
        port_textfield.setText(" < none >");
        port_textfield.setToolTipText("Please insert a valid serial-ID here!");
        port_textfield.setPreferredSize(new java.awt.Dimension(166, 25));
        port_sub12_panel.add(port_textfield);

        port_panel.add(port_sub12_panel, new java.awt.GridBagConstraints());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 2 stacks the server-port row under the DB-port row in the same column.
        gridBagConstraints.gridy = 2;
        adv_login_panel.add(port_panel, gridBagConstraints);

        main_panel.add(adv_login_panel);

        // The separator spans the full 350 width of main_panel, so the FlowLayout wraps it onto
        // its own line under the titled panel.
        jSeparator1.setPreferredSize(new java.awt.Dimension(350, 2));
        main_panel.add(jSeparator1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        getContentPane().add(main_panel, gridBagConstraints);

        // The horizontal gap of 75 sets the distance from the left edge and between the two
        // buttons.
        button_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 75, 15));

        button_panel.setMinimumSize(new java.awt.Dimension(350, 57));
        button_panel.setPreferredSize(new java.awt.Dimension(350, 50));
        change_button.setText("Change ");
        button_panel.add(change_button);

        cancel_button.setText("Cancel");
        button_panel.add(cancel_button);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        getContentPane().add(button_panel, gridBagConstraints);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed 359x321 frame on the default screen; on a 1920x1080 screen the frame
        // is placed at (780, 379).
        setBounds((screenSize.width-359)/2, (screenSize.height-321)/2, 359, 321);
    }

    private void initActionListener()
    {
        change_button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {  
                // Properties are written first, then the login window gets the same texts. Unlike
                // Cancel, this handler does not call setVisible on the login window, so its
                // visibility stays as it was.
                saveConfigurations();
                login.setServerIP(serverip_textfield.getText());
                login.setPort(dbport_textfield.getText());
                login.setServerPort(port_textfield.getText());
                // Hiding instead of disposing keeps the frame and its field contents alive.
                setVisible(false);
                
            }
        });
        cancel_button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {  
                // Edits are discarded only in the sense that nothing is saved; the typed texts
                // remain in the hidden frame's fields.
                setVisible(false);
                login.setVisible(true);
            }
        });
    }
}

/*
 * Shows an always-on-top, fixed-size dialog where the user edits the server IP, server port and
 * serial ID that a Login_Window uses. The constructor stores the current values, builds the form,
 * wires the buttons, fills the fields with the stored values and finally shows the window. Change
 * writes each field to the client configuration through ClientLogIn.saveProperty, pushes the same
 * text into the owning Login_Window and closes the dialog. Cancel shows the login window again and
 * closes without saving.
 */
package client.frontend.login;

import backend.resource.InputReader;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class Login_Configuration_Window extends JFrame
{
	/**
	 * Values handed in by the constructor; only initAdditionalComponents reads them, to fill the
	 * text fields.
	 */
	String serverIP;
	String serialID;
	String serverPort;
	/**
	 * Owning login window; both button handlers call into it, so it must not be null.
	 */
	Login_Window login;
	
	public Login_Configuration_Window( String ip, String id, String port, Login_Window login )
	{
		serverIP = ip;
		serialID = id;
		serverPort = port;
		this.login = login;		
		
		// initComponents must run first because every later step uses the fields it creates, and
		// initAdditionalComponents must come after it so the stored values replace the placeholder
		// texts it sets.
		initComponents();
		initActionListener();
		initAdditionalComponents();
		setMnemonics();
		
		// Shown only after all setup, so the user does not see the placeholder values.
		setVisible( true );
	}
	
	private void setMnemonics()
	{
		// Alt+A triggers Change and Alt+C triggers Cancel under the default look and feel.
		change_button.setMnemonic( KeyEvent.VK_A );
		cancel_button.setMnemonic( KeyEvent.VK_C );
	}
	
	/**
	 * Makes three separate read-modify-write passes over the config file, in IP, port, serial
	 * order; saveProperty only logs a failed save, so later keys are still written and the caller
	 * is not told.
	 */
	private void saveConfigurations()
	{
		ClientLogIn.saveProperty( "Server-IP", serverip_textfield.getText() );
		ClientLogIn.saveProperty( "Server-Port", port_textfield.getText() );		
		ClientLogIn.saveProperty( "Serial-ID", serialid_textfield.getText() );		
	}
	
	private void initAdditionalComponents()
	{
		serverip_textfield.setText( serverIP );
		port_textfield.setText( serverPort );
		serialid_textfield.setText( serialID );	
	}
	
	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		// <editor-fold defaultstate="collapsed" desc=" Generated Code ">
		logo_panel = new JPanel();
		logo_label = new JLabel();
		main_panel = new JPanel();
		adv_login_panel = new JPanel();
		serverip_panel = new JPanel();
		serverip_sub11_panel = new JPanel();
		serverip_label = new JLabel();
		serverip_sub12_panel = new JPanel();
		serverip_textfield = new JTextField();
		serialid_panel = new JPanel();
		serialid_sub11_panel = new JPanel();
		serialid_label = new JLabel();
		serialid_sub12_panel = new JPanel();
		serialid_textfield = new JTextField();
		port_panel = new JPanel();
		port_sub11_panel = new JPanel();
		port_label = new JLabel();
		port_sub12_panel = new JPanel();
		port_textfield = new JTextField();
		jSeparator1 = new JSeparator();
		button_panel = new JPanel();
		change_button = new JButton();
		cancel_button = new JButton();
		// The content pane stacks three rows: the logo panel with default constraints, main_panel
		// at gridy 1 and button_panel at gridy 2.
		getContentPane().setLayout(new GridBagLayout());
		setTitle("Login Configuration ");
		// Stays above the login window and cannot be resized, so the fixed pixel sizes set below
		// hold.
		setAlwaysOnTop(true);
		setResizable(false);
		logo_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 1, 10));
		logo_panel.setMinimumSize(new java.awt.Dimension(350, 60));
		logo_panel.setPreferredSize(new java.awt.Dimension(350, 60));
		logo_label.setFont(new java.awt.Font("Microsoft Sans Serif", 0, 18));
		logo_label.setIcon(InputReader.getImageIconFromFile("client/pics/logov3-300x40trans.gif"));
		logo_panel.add(logo_label);
		getContentPane().add(logo_panel, new java.awt.GridBagConstraints());
		main_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 11));
		main_panel.setMinimumSize(new java.awt.Dimension(350, 190));
		main_panel.setPreferredSize(new java.awt.Dimension(350, 190));
		adv_login_panel.setLayout(new java.awt.GridBagLayout());
		adv_login_panel.setBorder(new TitledBorder("Advanced Login"));
		serverip_panel.setLayout(new java.awt.GridBagLayout());
		serverip_panel.setMinimumSize(new java.awt.Dimension(300, 45));
		serverip_panel.setPreferredSize(new java.awt.Dimension(300, 45));
		serverip_sub11_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 15, 18));
		serverip_sub11_panel.setMinimumSize(new java.awt.Dimension(130, 52));
		serverip_sub11_panel.setPreferredSize(new java.awt.Dimension(130, 55));
		serverip_label.setFont(new java.awt.Font("Arial", 1, 12));
		serverip_label.setText("Server-IP : ");
		serverip_sub11_panel.add(serverip_label);
		serverip_panel.add(serverip_sub11_panel, new java.awt.GridBagConstraints());
		serverip_sub12_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 14));
		serverip_sub12_panel.setMinimumSize(new java.awt.Dimension(235, 55));
		serverip_sub12_panel.setPreferredSize(new java.awt.Dimension(235, 55));
		serverip_textfield.setText("127.0.0.1");
		serverip_textfield.setToolTipText("Please insert the server-IP here!");
		serverip_textfield.setMinimumSize(new java.awt.Dimension(166, 20));
		serverip_textfield.setPreferredSize(new java.awt.Dimension(166, 25));
		serverip_sub12_panel.add(serverip_textfield);
		serverip_panel.add(serverip_sub12_panel, new java.awt.GridBagConstraints());
		java.awt.GridBagConstraints gridBagConstraints;
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Rows inside the Advanced Login box follow gridy, not the order of adding: IP at 1, port
		// at 2, serial ID at 3, so the port row appears between the other two although it is added
		// last.
		adv_login_panel.add(serverip_panel, gridBagConstraints);
		serialid_panel.setLayout(new java.awt.GridBagLayout());
		serialid_panel.setMinimumSize(new java.awt.Dimension(300, 45));
		serialid_panel.setPreferredSize(new java.awt.Dimension(300, 45));
		serialid_sub11_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 15, 18));
		serialid_sub11_panel.setMinimumSize(new java.awt.Dimension(130, 52));
		serialid_sub11_panel.setPreferredSize(new java.awt.Dimension(130, 55));
		serialid_label.setFont(new java.awt.Font("Arial", 1, 12));
		serialid_label.setText("Serial-ID :");
		serialid_sub11_panel.add(serialid_label);
		serialid_panel.add(serialid_sub11_panel, new java.awt.GridBagConstraints());
		serialid_sub12_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 14));
		serialid_sub12_panel.setMinimumSize(new java.awt.Dimension(235, 55));
		serialid_sub12_panel.setPreferredSize(new java.awt.Dimension(235, 55));
		serialid_textfield.setText(" < none >");
		serialid_textfield.setToolTipText("Please insert a valid serial-ID here!");
		serialid_textfield.setPreferredSize(new java.awt.Dimension(166, 25));
		serialid_sub12_panel.add(serialid_textfield);
		serialid_panel.add(serialid_sub12_panel, new java.awt.GridBagConstraints());
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		adv_login_panel.add(serialid_panel, gridBagConstraints);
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
		gridBagConstraints.gridy = 2;
		adv_login_panel.add(port_panel, gridBagConstraints);
		main_panel.add(adv_login_panel);
		jSeparator1.setPreferredSize(new java.awt.Dimension(350, 2));
		main_panel.add(jSeparator1);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		getContentPane().add(main_panel, gridBagConstraints);
		// A horizontal gap of 75 spaces the two buttons apart and also from the panel's left edge.
		button_panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 75, 15));
		button_panel.setMinimumSize(new java.awt.Dimension(350, 57));
		button_panel.setPreferredSize(new java.awt.Dimension(350, 50));
		change_button.setText("Change ");
		change_button.setToolTipText("Use for changing settings ");
		button_panel.add(change_button);
		cancel_button.setText("Cancel");
		cancel_button.setToolTipText("Close advanced configurations ");
		button_panel.add(cancel_button);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		getContentPane().add(button_panel, gridBagConstraints);
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		// Centres a 359x321 window; for example, a 1920x1080 screen gives x = (1920-359)/2 = 780
		// and y = (1080-321)/2 = 379 with integer division.
		setBounds((screenSize.width-359)/2, (screenSize.height-321)/2, 359, 321);
		// </editor-fold>
		setIconImage( InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));
	}//GEN-END:initComponents
	
	private void initActionListener()
	{
		change_button.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent evt)
			{
				// Saves before updating the login window, so the file holds the same text the
				// login window now uses; the values are the raw field text, with no trimming or
				// validation.
				saveConfigurations();
				
				login.setServerIP( serverip_textfield.getText() );	
				login.setSerialID( serialid_textfield.getText() );
				login.setServerPort( port_textfield.getText() );
				
				// dispose releases only this dialog; apart from the three setters, the login
				// window is not touched here.
				dispose();
			}
			
		});
		
		cancel_button.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent evt)
			{
				// Cancel discards edits: nothing is saved and the login window keeps the values it
				// had before this dialog opened.
				login.setVisible( true );
				
				dispose();
			}
			
		});
	}
	
	
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JPanel adv_login_panel;
	/**
	 * These components are created only in initComponents and are null until it has run.
	 */
	private JPanel button_panel;
	private JButton cancel_button;
	private JButton change_button;
	private JSeparator jSeparator1;
	private JLabel logo_label;
	private JPanel logo_panel;
	private JPanel main_panel;
	private JLabel serialid_label;
	private JPanel serialid_panel;
	private JPanel serialid_sub11_panel;
	private JPanel serialid_sub12_panel;
	private JTextField serialid_textfield;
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
	// End of variables declaration//GEN-END:variables
	
}

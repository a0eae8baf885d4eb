package client.frontend.analyzer.gui.login;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/*
 * window for showing messages to the 
 * user, e.g. when no Internet connection 
 * is available
 */
public class MessageWindow extends JDialog {
	
	JTextArea message;

	JScrollPane messagescrollpane;

	JButton ok;
	
	public MessageWindow(String text, JFrame frame) {
		super(frame, true);
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		getContentPane().setLayout(null);

		// Create the text area for the message and configure it.
		message = new JTextArea(text);
		message.setLineWrap(true);
		message.setEditable(false);
		message.setBorder(BorderFactory.createLineBorder(Color.black));

		// Add the text area to a scroll pane
		messagescrollpane = new JScrollPane(message);
		messagescrollpane.setBounds(5, 10, 285, 200);

		// Buttons
		ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				close();
			}
		});

		ok.setBounds(105, 215, 100, 25);
		// add on Panel
		getContentPane().setLayout(null);

		getContentPane().add(messagescrollpane);
		getContentPane().add(ok);
		getContentPane().setPreferredSize(new Dimension(295, 245));
		pack();
	}
	
	
	public MessageWindow(String text) { 
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	    getContentPane().setLayout(null);
	        
	    // Create the text area for the message and configure it. 
	    message = new JTextArea(text); 
	    message.setLineWrap(true);
	    message.setEditable(false);
	    message.setBorder(BorderFactory.createLineBorder(Color.black));
	        
	    // Add the text area to a scroll pane 
	    messagescrollpane = new JScrollPane(message); 
	    messagescrollpane.setBounds(5, 10, 285, 200);
	        
	    // Buttons  
	    ok = new JButton("OK"); 
	    ok.addActionListener(new ActionListener(){
	    	public void actionPerformed(ActionEvent event){
	    		close();
	    	}
	    }); 
	    
	    ok.setBounds(105, 215, 100, 25);
	    // add on Panel
	    getContentPane().setLayout(null);
	    
	    getContentPane().add(messagescrollpane);	    
	    getContentPane().add(ok);
	    getContentPane().setPreferredSize(new Dimension(295, 245));
	    pack(); 
	} 
	
	public void close(){this.dispose();}
}

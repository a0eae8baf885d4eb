/*
 * Shows a fixed-size dialog with a read-only, wrapping message in a scroll pane and an OK button
 * that disposes it; one constructor makes it modal to a given frame, the other builds the same
 * layout without an owner.
 */
package client.TriadicClosure;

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

public class MessageWindow extends JDialog {

	JTextArea message;
	JScrollPane messagescrollpane;
	JButton ok;

	public MessageWindow (String param, JFrame sender) {

				// Being modal, once shown it blocks input to the owner frame until OK closes it.
				super(sender, true);

				try {
				  UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				  }
				catch(Exception ex){
			    ex.printStackTrace();
			  }

				getContentPane().setLayout (null);

				message = new JTextArea (param);
				message.setLineWrap(true);
				message.setEditable(false);
				message.setBorder(BorderFactory.createLineBorder(Color.black));

				// The text area sits in a 285 by 200 scroll pane, so long messages scroll instead
				// of growing the dialog.
				messagescrollpane = new JScrollPane (message);
				messagescrollpane.setBounds(5, 10, 285, 200);

				ok = new JButton ("OK");
				ok.addActionListener(new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
					  MessageWindow.this.close();
					}
			  });
				ok.setBounds(105, 215, 100, 25);

				getContentPane().setLayout(null);

				this.getContentPane().add(messagescrollpane);
				this.getContentPane().add(ok);
				// With no layout manager, pack() uses this explicit 295 by 245 size, which holds
				// the scroll pane ending at y 210 and the button ending at y 240.
				getContentPane().setPreferredSize(new Dimension(295, 245));

				pack();
		 }

	/**
	 * Calls the default dialog constructor, so this window has no owner frame and is not modal.
	 */
	public MessageWindow (String param) {

	 			try {
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					}
				catch(Exception ex){
			    ex.printStackTrace();
			  }

	 			getContentPane().setLayout (null);

	 			message = new JTextArea (param);
	 			message.setLineWrap(true);
	 			message.setEditable(false);
				message.setBorder(BorderFactory.createLineBorder(Color.black));

				messagescrollpane = new JScrollPane (message);
				messagescrollpane.setBounds(5, 10, 285, 200);

				ok = new JButton ("OK");
				ok.addActionListener(new ActionListener() {
			    public void actionPerformed(ActionEvent e) {
					  MessageWindow.this.close();
					}
			  });
				ok.setBounds(105, 215, 100, 25);

				getContentPane().setLayout(null);

				this.getContentPane().add(messagescrollpane);
				this.getContentPane().add(ok);
				getContentPane().setPreferredSize(new Dimension(295, 245));

			  pack();
	 	 }

	public void close(){
		this.dispose();
	  }

}

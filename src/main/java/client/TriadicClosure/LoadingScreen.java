/*
 * Shows a small dialog that cycles through four 389 by 100 pictures placed at one spot; the
 * constructor loads them and adds the first, then animation() re-adds each in turn every 200
 * milliseconds on the calling thread.
 */
package client.TriadicClosure;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.UIManager;

public class LoadingScreen extends JDialog{

	JLabel pic1;
	JLabel pic2;
	JLabel pic3;
	JLabel pic4;

	public LoadingScreen (String param) {

		try {
		  // A failure to set the system look and feel is only printed; the dialog is still built.
		  UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		  }
		catch(Exception ex){
	    ex.printStackTrace();
	  }

		getContentPane().setLayout (null);

		pic1 = new JLabel(new ImageIcon(this.getClass().getResource("/client/TriadicClosureRessources/pic1.jpg")));
		pic2 = new JLabel(new ImageIcon(this.getClass().getResource("/client/TriadicClosureRessources/pic2.jpg")));
		pic3 = new JLabel(new ImageIcon(this.getClass().getResource("/client/TriadicClosureRessources/pic3.jpg")));
		pic4 = new JLabel(new ImageIcon(this.getClass().getResource("/client/TriadicClosureRessources/pic4.jpg")));

		// All four labels share one rectangle, matching the dialog size that main sets.
		pic1.setBounds(0, 0, 389, 100);
		pic2.setBounds(0, 0, 389, 100);
		pic3.setBounds(0, 0, 389, 100);
		pic4.setBounds(0, 0, 389, 100);

		this.getContentPane().add(pic1);

	}

	public static void main(String arg[]) {

		LoadingScreen ls = new LoadingScreen ("Test");
		ls.setUndecorated(true);
		ls.setSize(389, 100);
		ls.setTitle("Please wait...");
		ls.setResizable(false);
		ls.setLocationRelativeTo(null);
		ls.setVisible(true);
		ls.setAlwaysOnTop(true);
		ls.animation();
  }

	public void animation() {
			try {
			  // The loop has no exit of its own; it ends only when a wait throws, for example on
			  // interrupt, and that exception is printed.
			  while(true) {
				this.getContentPane().add(pic2);
				this.paint(this.getGraphics());
				synchronized (this) {
	        wait(200);
	      }
				this.getContentPane().add(pic3);
				this.paint(this.getGraphics());
				synchronized (this) {
	        wait(200);
	      }
				this.getContentPane().add(pic4);
				this.paint(this.getGraphics());
				synchronized (this) {
	        wait(200);
	      }
				this.getContentPane().add(pic1);
				this.paint(this.getGraphics());
				synchronized (this) {
	        wait(200);
	      }
			}
			} catch(Exception e) {System.out.println(e.toString());}
	}

}

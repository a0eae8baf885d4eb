/*
 * Shows a borderless, fixed-size 700 by 175 dialog holding one picture loaded from the classpath.
 * The constructor builds the content and main sizes, places and shows it.
 */
package client.TriadicClosure;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.UIManager;

public class InfoScreen extends JDialog
{
	JLabel pic1;
	
	public InfoScreen()
	{
		try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
		catch (Exception e)
        {
            e.printStackTrace();
        }
		
		// With no layout manager, the label shows only because its bounds are set by hand below.
		getContentPane().setLayout(null);
		pic1= new JLabel(new ImageIcon(getClass().getResource("/client/pics/cmxplayer/Commetrix-Viewer-Cinema-700-175.png")));
		
		pic1.setBounds(0,0,700,175);
			
		//Adding the components...
		getContentPane().add(pic1);
	
	}
	
	
	public static void main(String[] args)
	{
		InfoScreen ls = new InfoScreen();
		
		//Sets window to 700*175 pixel and disables the standard Window-Frame
		ls.setUndecorated(true);
		// Setting undecorated works only before the window is made visible.
		ls.setSize(700, 175);
		ls.setTitle("Info");
		
		//Placing and showing the window
		ls.setResizable(false);
		// Passing null centres the dialog on the screen.
		ls.setLocationRelativeTo(null);
		ls.setVisible(true);
		ls.setAlwaysOnTop(true);
		
	}
}

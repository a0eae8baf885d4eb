/*
 * Shows a text in a dialog with a read-only, line-wrapping text area inside a scroll pane, plus an
 * OK button whose listener calls close to dispose the dialog. Both constructors build the same
 * fixed-pixel layout, but only the one taking a JFrame owner makes the dialog modal over that
 * frame. Neither constructor makes the dialog visible, so the caller must show it after
 * construction.
 */
package TelnoNor;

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

public class MessageWindow extends JDialog{
    JTextArea   message;
    JScrollPane messagescrollpane;
    JButton ok;

    public MessageWindow(String text,JFrame mainwindow){
        super(mainwindow,true);                               //modales Fenster
        
        try {
            // Switches the look and feel for the whole application, not just this dialog; a
            // failure is only printed and the dialog is still built.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }  
        catch (Exception e) {
            e.printStackTrace();
        }
        

        // With a null layout the setBounds calls are the only placement: the 295x245 content size
        // holds the scroll pane (x 5 to 290, y 10 to 210) and the button (x 105 to 205, y 215 to
        // 240).
        this.getContentPane().setLayout(null);

        message=new JTextArea(text);
        message.setLineWrap(true);
        message.setEditable(false);
        message.setBorder(BorderFactory.createLineBorder(Color.black));
        messagescrollpane=new JScrollPane(message); 
        messagescrollpane.setBounds(5,10,285,200);
        this.getContentPane().setPreferredSize(new Dimension(295,245));

        ok=new JButton("OK");
        ok.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){close();}});
        ok.setBounds(105,215,100,25);
        this.getContentPane().setLayout(null);
        this.getContentPane().add(messagescrollpane);        
        this.getContentPane().add(ok);        
        // pack sizes the window from the preferred content size set above, since a null layout
        // computes none.
        this.pack();
    }
    
    /**
     * Without an owner this dialog is not modal.
     */
    public MessageWindow(String text){
        this.getContentPane().setPreferredSize(new Dimension(295,245));
        
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }  
        catch (Exception e) {
            e.printStackTrace();
        }

        this.getContentPane().setLayout(null);

        message=new JTextArea(text);
        message.setLineWrap(true);
        message.setEditable(false);
        message.setBorder(BorderFactory.createLineBorder(Color.black));
        messagescrollpane=new JScrollPane(message); 
        messagescrollpane.setBounds(5,10,285,200);

        ok=new JButton("OK");
        ok.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent event){close();}});
        ok.setBounds(105,215,100,25);
        this.getContentPane().setLayout(null);
        this.getContentPane().add(messagescrollpane);        
        this.getContentPane().add(ok);        
        this.pack();
    }
    
    /**
     * Called by the OK button.
     */
    public void close(){
    	this.dispose();
    }
}// end class MessageWindow

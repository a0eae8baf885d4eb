/*
 * Shows an undecorated dialog that holds a single image inside a raised bevel border. The dialog
 * is sized to the image and placed over its owner frame, or over the screen when there is no
 * visible owner. When the window opens, the inner listener passes the event to a private method.
 * That method starts a background thread which calls toFront every 100 ms while the dialog stays
 * visible, so hiding the dialog is what ends that thread.
 */
package client.frontend.gui.dialogs;

import backend.resource.InputReader;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.border.Border;

public class SplashScreen extends JDialog {
    /**
     * Holds the image icon; after pack() its preferred size sets the dialog size.
     */
    JLabel splaschlabel;

    // Forwards the window opened event to the splash screen
    class MyWindowListener extends Thread implements WindowListener {
        @Override
        public void windowActivated(WindowEvent e) {}

        @Override
        public void windowClosed(WindowEvent e) {}

        @Override
        public void windowClosing(WindowEvent e) {}

        @Override
        public void windowDeactivated(WindowEvent e) {}

        @Override
        public void windowDeiconified(WindowEvent e) {}

        @Override
        public void windowIconified(WindowEvent e) {}

        @Override
        public void windowOpened(WindowEvent e) {
            SplashScreen.this.windowOpened(e);
        }
    }

    public SplashScreen(Frame owner) throws HeadlessException {
        this(owner, "client/pics/cmxloginsplashscreen-nover.gif");
    }

    /**
     * Shows the image at imagePath instead of the login splash screen.
     */
    public SplashScreen(Frame owner, String imagePath) throws HeadlessException {
        super(owner);
        // This must come before pack(), because Swing refuses to change decoration once the dialog
        // is displayable.
        this.setUndecorated(true);
        splaschlabel = new JLabel();
        splaschlabel.setIcon(InputReader.getImageIconFromFile(imagePath));
        Border border = BorderFactory.createRaisedBevelBorder();
        splaschlabel.setBorder(border);
        this.getContentPane().add(splaschlabel);
        // Packing before centerDialog gives the dialog its real width and height, which the
        // centring arithmetic needs.
        this.pack();
        this.centerDialog();
        addWindowListener(new MyWindowListener());
    }

    private void windowOpened(WindowEvent e) {

        Thread t = new Thread("SplashScreenToFrontThread") {
            public void run() {
                // The loop stops only when the dialog is no longer visible. An interrupt is
                // swallowed, so it does not end the loop.
                while (isVisible()) {
                    SplashScreen.this.toFront();  // Keeps the splashscreen in front while it is visible
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                    }
                }

            }
        };
        t.start();
    }

    private void centerDialog() {
        Rectangle windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        double x;
        double y;
        if (this.getOwner() != null && this.getOwner().isVisible()) {
            // The offsets use integer division. For example, an owner at x=100 with width 800 and
            // a dialog of width 400 gives x = 100 + (800-400)/2 = 300.
            x = this.getOwner().getX() + (this.getOwner().getWidth() - this.getWidth()) / 2;
            y = this.getOwner().getY() + (this.getOwner().getHeight() - this.getHeight()) / 2;
        } else {
            // The halving is integer division done before the cast, so a width of 401 subtracts
            // 200.
            x = windowBounds.getCenterX() - (double)(this.getWidth() / 2);
            y = windowBounds.getCenterY() - (double)(this.getHeight() / 2);
        }

        // Only the top-left corner is clamped into the maximum window bounds; the far edge can
        // still extend past them.
        x = Math.max(windowBounds.getMinX(), x);
        x = Math.min(windowBounds.getMaxX(), x);
        y = Math.max(windowBounds.getMinY(), y);
        y = Math.min(windowBounds.getMaxY(), y);
        this.setLocation((int)x, (int)y);
    }

}

/*
 * Builds a fixed-size frame with a JColorChooser above a row holding Cancel and OK buttons, all
 * laid out with nested BoxLayouts. initComponents creates every widget and pins each panel by
 * giving it equal minimum, preferred and maximum sizes. It also forwards each button's action to a
 * private handler: jButton1 (Cancel) goes to jButton1ActionPerformed and jButton2 (OK) goes to
 * jButton2ActionPerformed. main opens the frame on its own.
 */
package client.frontend.gui.dialogs;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Custom ColorChooser frame with OK and Cancel buttons.
 */

public class ColorChooser extends JFrame {

    /** Creates a new instance of ColorChooser */
    public ColorChooser() {
        // The constructor only builds the frame; the caller must call setVisible(true) to show it,
        // as main does.
        initComponents();
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jColorChooser1 = new JColorChooser();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        jButton1 = new JButton();
        jPanel6 = new JPanel();
        jButton2 = new JButton();

        // BoxLayout honours maximum sizes, which is why each panel below sets all three sizes to
        // the same value.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.X_AXIS));

        // Closing this frame disposes just this window, so any application that opens it keeps
        // running.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        // Y_AXIS stacks the chooser area above the button row: 340 + 30 = 370 of the 380-pixel
        // height.
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

        jPanel1.setMaximumSize(new Dimension(431, 380));
        jPanel1.setMinimumSize(new Dimension(431, 380));
        jPanel1.setPreferredSize(new Dimension(431, 380));
        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.X_AXIS));

        jPanel2.setMaximumSize(new Dimension(439, 340));
        jPanel2.setMinimumSize(new Dimension(439, 340));
        jPanel2.setPreferredSize(new Dimension(439, 340));
        jColorChooser1.setMaximumSize(new Dimension(431, 340));
        jColorChooser1.setMinimumSize(new Dimension(431, 340));
        jColorChooser1.setPreferredSize(new Dimension(431, 340));
        jPanel2.add(jColorChooser1);

        jPanel1.add(jPanel2);

        // The button row is a 260-wide empty spacer followed by two 80-wide button cells: 260 + 80
        // + 80 = 420 of the 431-pixel row, which pushes both buttons to the right.
        jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.X_AXIS));

        jPanel3.setMaximumSize(new Dimension(431, 30));
        jPanel3.setMinimumSize(new Dimension(431, 30));
        jPanel3.setPreferredSize(new Dimension(431, 30));
        jPanel4.setMaximumSize(new Dimension(260, 30));
        jPanel4.setMinimumSize(new Dimension(260, 30));
        jPanel4.setPreferredSize(new Dimension(260, 30));
        jPanel3.add(jPanel4);

        jPanel5.setMaximumSize(new Dimension(80, 30));
        jPanel5.setMinimumSize(new Dimension(80, 30));
        jPanel5.setPreferredSize(new Dimension(80, 30));
        jButton1.setText("Cancel");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel5.add(jButton1);

        jPanel3.add(jPanel5);

        jPanel6.setMaximumSize(new Dimension(80, 30));
        jPanel6.setMinimumSize(new Dimension(80, 30));
        jPanel6.setPreferredSize(new Dimension(80, 30));
        jButton2.setText("OK");
        // OK is fixed at 65 x 23 pixels, while Cancel keeps its own preferred size.
        jButton2.setMaximumSize(new Dimension(65, 23));
        jButton2.setMinimumSize(new Dimension(65, 23));
        jButton2.setPreferredSize(new Dimension(65, 23));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel6.add(jButton2);

        jPanel3.add(jPanel6);

        jPanel1.add(jPanel3);

        getContentPane().add(jPanel1);

        // Sizes the frame from the fixed panel sizes set above.
        pack();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Creates and shows the frame on the event dispatch thread, as Swing requires.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ColorChooser().setVisible(true);
            }
        });
    }

    // Variables declaration
    private JButton jButton1;
    private JButton jButton2;
    private JColorChooser jColorChooser1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    // End of variables declaration
}

/*
 * Lets the user pick one or more authors of a discourse and a relation depth from 1 to 5 for an
 * ego filter on the network. The constructor fetches the authors from the server through
 * CommetrixClient before building any component, so a BackendException from that request ends
 * construction. OK, on its own thread, copies the selected authors into a ShallowAuthor array. It
 * hands that array and the slider value to the owning DiscourseSelectionDialog, then shows that
 * dialog again. Cancel only hides this dialog and shows the owner. The read-only text field
 * mirrors the slider through a change listener.
 */
package client.frontend.gui.dialogs;

import backend.exceptions.BackendException;
import backend.genericElements.ShallowAuthor;
import backend.genericElements.ShallowDiscourse;
import backend.resource.InputReader;

import client.frontend.gui.Client_Main_Gui;
import client.frontend.gui.support.UserInformation;
import client.network.client.CommetrixClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * class for configuration of a discourse. This class configures ego filter, making it possible to filter the network for specific nodes.
 */


public class DiscourseConfigurationDialog extends JDialog {

    // fields
    ShallowAuthor[] allAuthors;
    JButton okButton;
    JButton cancelButton;
    JSlider depthSlider;
    JTextField depthText;
    JList authorSelectionList;
    DiscourseConfigurationDialog itself;
    /**
     * Receives the chosen authors and depth; it is also the dialog shown again after OK or Cancel.
     */
    DiscourseSelectionDialog ownerDialog;
    Client_Main_Gui ownerGui;

    // thread started by the OK button, accessible from outside
    public Thread t;


    /**
     * Constructor.
     * @param owner owner GUI
     * @param ownerD owner dialog
     * @param shallow shallow discourse descriptor of the selected discourse
     * @param info progress monitor
     * @throws BackendException
     */
    public DiscourseConfigurationDialog(Client_Main_Gui owner, DiscourseSelectionDialog ownerD, ShallowDiscourse shallow, UserInformation info) throws BackendException {

        super(owner, "Select Nodes");
        setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));

        // get all authors for the connected discourse
        allAuthors = new CommetrixClient(owner, info).getAllAuthors(shallow);

        // initialize author list
        authorSelectionList = new JList(allAuthors);
        // Multiple-interval selection allows several separate rows to be picked, for example by
        // holding Ctrl or Shift.
        authorSelectionList.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        ownerDialog = ownerD;
        ownerGui = owner;


        //Construct Panels
        JPanel mainPanel = new JPanel();
        JPanel buttonPanel = new JPanel();
        JPanel sliderPanel = new JPanel();
        JPanel authorPanel = new JPanel();

        // construct buttons
        okButton = new JButton("OK");
        cancelButton = new JButton("Cancel");
        setMnemonics();

        // construct slider
        depthSlider = new JSlider();
        // The range is 1 to 5 with a default of 2. With minor ticks every 1 and snapping on, the
        // value is always a whole step. Major ticks fall at 1, 3 and 5.
        depthSlider.setMinimum(1);
        depthSlider.setMaximum(5);
        depthSlider.setValue(2);
        depthSlider.setMinorTickSpacing(1);
        depthSlider.setMajorTickSpacing(2);
        depthSlider.setSnapToTicks(true);
        depthSlider.setPaintTicks(true);
        depthSlider.setPaintTrack(true);
        depthSlider.setBorder(null);
        depthText = new JTextField();
        depthText.setEditable(false);
        // Set by hand to match the slider's default, because the change listener only runs on
        // later changes.
        depthText.setText("2");
        // A fixed 30x20 size keeps the field visible in the EAST slot of the slider panel.
        depthText.setMinimumSize(new Dimension(30, 20));
        depthText.setPreferredSize(new Dimension(30, 20));

        // reference to this dialog
        itself = this;


        // Add Event Listeners

        // Ok Button: Pass chosen authors and filter depth to the owner dialog
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // Each press replaces t, so getSelectThread returns the thread of the latest
                // press.
                t = new Thread("Select Network Configurations Dialog") {
                    public void run() {
                        try {
                            // With nothing selected the thread returns before hiding anything, so
                            // the dialog stays open.
                            if (authorSelectionList.getSelectedValue() == null) return;
                            setVisible(false);

                            // getSelectedValues returns an Object[] in ascending row order;
                            // selecting rows 0 and 3 gives a two-element ShallowAuthor array.
                            // System.arraycopy checks each element's type as it stores it.
                            Object[] authorList = authorSelectionList.getSelectedValues();
                            ShallowAuthor[] authors = new ShallowAuthor[authorList.length];
                            System.arraycopy(authorList, 0,authors, 0, authors.length);
                            // The authors and depth are set before the owner is made visible, so
                            // it already holds them when it appears.
                            ownerDialog.setSelectedAuthors(authors);
                            ownerDialog.setDepth(depthSlider.getValue());
                            ownerDialog.setVisible(true);
                        } catch (Exception ex) {
                            // Any exception in the thread prints its stack trace and shows the
                            // main GUI again; this dialog stays hidden.
                            ownerGui.setGuiVisible(true);
                            ex.printStackTrace();
                        }
                    }
                };
                t.start();
            }
        });


        // Cancel Button: Hides this dialog and shows the owner dialog again
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Nothing is passed to the owner; this dialog is only hidden, not disposed.
                setVisible(false);
                ownerDialog.setVisible(true);
            }
        });


        depthSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                // The value is turned into a string by concatenation with "", e.g. 3 becomes "3".
                if (evt.getSource().equals(depthSlider)) depthText.setText(depthSlider.getValue() + "");
            }
        });


        // layout

        mainPanel.setLayout(new BorderLayout());
        // Layout: the depth slider with its label and value field at the top, the author list in
        // the center and the buttons at the bottom.
        mainPanel.setBorder(new TitledBorder("Ego Filter"));
        authorPanel.setLayout(new BorderLayout());
        authorPanel.setBorder(new TitledBorder("Nodes"));
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.getViewport().setView(authorSelectionList);
        authorPanel.add(scrollPane, BorderLayout.CENTER);
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        JLabel sliderLabel = new JLabel("Author Relation Depth: ");

        sliderPanel.setLayout(new BorderLayout());
        sliderPanel.add(sliderLabel, BorderLayout.NORTH);
        sliderPanel.add(depthSlider, BorderLayout.CENTER);
        sliderPanel.add(depthText, BorderLayout.EAST);

        mainPanel.add(sliderPanel, BorderLayout.NORTH);
        mainPanel.add(authorPanel, BorderLayout.CENTER);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        // The close box is ignored, so OK and Cancel are the only ways to leave.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(mainPanel, BorderLayout.CENTER);

        // pack comes first because centerDialog reads the packed width and height.
        pack();
        centerDialog();
        setVisible(true);
    }


    /**
     * center Dialog relative to the visible owner, otherwise on the screen
     */
    private void centerDialog() {
        Rectangle windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        double x = 0;
        double y = 0;
        if ((getOwner() != null) && getOwner().isVisible()) {
            x = getOwner().getX() + ((getOwner().getWidth() - getWidth()) / 2);
            y = getOwner().getY() + ((getOwner().getHeight() - getHeight()) / 2);
        } else {
            // With the owner hidden, a usable area of 1920x1040 at (0,0) and a 400x300 dialog give
            // x = 960-200 = 760 and y = 520-150 = 370.
            x = windowBounds.getCenterX() - (getWidth() / 2);
            y = windowBounds.getCenterY() - (getHeight() / 2);
        }
        // The clamping keeps only the top-left corner inside the usable area; the dialog's far
        // edges may still extend past it.
        x = Math.max(windowBounds.getMinX(), x);
        x = Math.min(windowBounds.getMaxX(), x);
        y = Math.max(windowBounds.getMinY(), y);
        y = Math.min(windowBounds.getMaxY(), y);
        setLocation((int) x, (int) y);
    }


    // thread accessor
    public Thread getSelectThread() {
        // Returns null until OK has been pressed.
        return t;
    }


    // set mnemonics
    private void setMnemonics() {
        cancelButton.setMnemonic(KeyEvent.VK_C);
        // Alt+O triggers OK and Alt+C triggers Cancel.
        okButton.setMnemonic(KeyEvent.VK_O);
    }
}

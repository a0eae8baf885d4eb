/*
 * Shows the connector names from Connector.getConnectorList as a single-selection list and opens
 * the next step for the chosen name. Next hides this dialog and, on a new thread, builds a
 * ConnectorPropSelectionDialog with the name, the shared progress monitor and this dialog. That
 * dialog's Cancel makes this one visible again. Cancel here hides and disposes this dialog and
 * shows the main GUI again. The window's close box does nothing, so the two buttons are the only
 * ways out.
 */
package client.frontend.gui.dialogs;

import backend.exceptions.BackendException;
import backend.resource.InputReader;

import client.connectors.Connector;
import client.frontend.gui.Client_Main_Gui;
import client.frontend.gui.support.UserInformation;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.ListSelectionModel;

/**
 * class for selecting a connector.
 */


public class ConnectorSelectionDialog extends JDialog {

    // fields
    JButton nextButton;
    JButton cancelButton;
    /**
     * Filled once in the constructor; the list is not refreshed while the dialog is open.
     */
    String[] allConnectors;
    Client_Main_Gui ownerGui;
    JList connectorSelectionList;
    Connector selectedConnector;
    UserInformation progressBar;
    /**
     * Inside the anonymous thread `this` is the Thread, so this field is how the dialog passes
     * itself on as the prop dialog's return point.
     */
    ConnectorSelectionDialog itself;

    // thread started by the Next button, accessible from outside
    public Thread t;


    /**
     * Constructor.
     * @param owner owner GUI
     * @param progress progress monitor
     * @throws BackendException
     */
    public ConnectorSelectionDialog(Client_Main_Gui owner, UserInformation progress) throws BackendException {

        super(owner, "Select Connector");
        setIconImage(InputReader.getImageFromFile("client/pics/icons/importdisc5grey.gif"));
        progressBar = progress;

        // get all available connectors
        allConnectors = Connector.getConnectorList();

        // initialize list for connector selection
        connectorSelectionList = new JList(allConnectors);
        // Single selection guarantees getSelectedValue names exactly one connector.
        connectorSelectionList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ownerGui = owner;
        itself = this;

        //Construct Control Panel and Buttons
        JPanel controlPanel = new JPanel();
        nextButton = new JButton("Next");
        cancelButton = new JButton("Cancel");
        setMnemonics();

        // Add event listeners

        // Next Button: Continue configuration by opening ConnectorPropSelectionDialog
        nextButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // Pressing Next with no row selected is ignored and the dialog stays open.
                if (connectorSelectionList.getSelectedValue() == null) return;

                // Hidden before the thread starts; it only reappears through the prop dialog's
                // Cancel button.
                setVisible(false);

                // Each press replaces t, so getSelectThread returns the thread of the latest
                // press.
                t = new Thread("Select Connector Dialog") {
                    public void run() {
                        try {
                            // The ConnectorPropSelectionDialog constructor lays out and shows
                            // itself, so creating it is all the thread has to do; the selection is
                            // read here, on the new thread.
                            new ConnectorPropSelectionDialog(ownerGui, (String) connectorSelectionList.getSelectedValue(), progressBar, itself);
                        } catch (BackendException ex) {
                            // Only the stack trace is printed; this dialog stays hidden.
                            ex.printStackTrace();
                        }
                    }
                };
                t.start();
            }
        });


        // Cancel button: Sets dialog to invisible and back to main GUI
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
                ownerGui.setGuiVisible(true);
                dispose();
            }
        });

        // Add Buttons
        controlPanel.add(nextButton);
        controlPanel.add(cancelButton);

        // Add Connector List
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.getViewport().setView(connectorSelectionList);

        // Add Explanation Label
        JLabel explanationLablel = new JLabel("Please select a connector from the list:");
        explanationLablel.setBackground(Color.LIGHT_GRAY);
        // Ignoring the close box keeps the user from leaving without restoring the main GUI
        // through Cancel.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(explanationLablel, BorderLayout.NORTH);
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        getContentPane().add(controlPanel, BorderLayout.SOUTH);

        // pack must come before centerDialog, which reads getWidth and getHeight; these are still
        // zero before packing.
        pack();
        centerDialog();
        setVisible(true);

    }


    // get selected connector
    public Connector getSelectedConnector() {
        return selectedConnector;
    }

    // center dialog relative to the visible owner, otherwise on the screen
    private void centerDialog() {
        // The maximum window bounds are the screen area usable for windows, so centering and
        // clamping stay inside it.
        Rectangle windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        double x = 0;
        double y = 0;
        if ((getOwner() != null) && getOwner().isVisible()) {
            // For example, an owner at x=100 with width 800 and a dialog 300 wide gives 100 +
            // (800-300)/2 = 350.
            x = getOwner().getX() + ((getOwner().getWidth() - getWidth()) / 2);
            y = getOwner().getY() + ((getOwner().getHeight() - getHeight()) / 2);
        } else {
            x = windowBounds.getCenterX() - (getWidth() / 2);
            y = windowBounds.getCenterY() - (getHeight() / 2);
        }
        // Only the top-left corner is clamped into the bounds; a large dialog can still extend
        // past the right or bottom edge.
        x = Math.max(windowBounds.getMinX(), x);
        x = Math.min(windowBounds.getMaxX(), x);
        y = Math.max(windowBounds.getMinY(), y);
        y = Math.min(windowBounds.getMaxY(), y);
        setLocation((int) x, (int) y);
    }

    // thread accessor
    public Thread getSelectThread() {
        // Returns null until Next has been pressed with a selection.
        return t;
    }


    // set mnemonics
    private void setMnemonics() {
        cancelButton.setMnemonic(KeyEvent.VK_C);
        nextButton.setMnemonic(KeyEvent.VK_N);
    }
}

package client.frontend.gui.dialogs;

import backend.exceptions.BackendException;

import client.connectors.Connector;
import client.connectors.parameterRetriever.ParameterRetriever;
import client.frontend.gui.Client_Main_Gui;
import client.frontend.gui.support.UserInformation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * class for selecting a *.prop-file, used by the connectors to retrieve values for parameters.
 */


public class ConnectorPropSelectionDialog extends JDialog {

    // fields
    JButton okButton;
    JButton cancelButton;
    JButton deleteButton;
    Client_Main_Gui ownerGui;
    ConnectorSelectionDialog ownerDialog;
    ConnectorPropSelectionDialog itself;
    JList propFileSelectionList;
    String selectedConnector;
    UserInformation info;

    // thread started by the OK button, accessible from outside
    public Thread t;


    /**
     * Constructor.
     * @param owner owner GUI
     * @param connector selected connector
     * @param progress progress monitor
     * @param dialog connector selection dialog
     * @throws BackendException
     */
    public ConnectorPropSelectionDialog(Client_Main_Gui owner, String connector, UserInformation progress, ConnectorSelectionDialog dialog) throws BackendException {

        // The dialog is modeless, so the constructor returns right after setVisible(true) while
        // the user is still choosing.
        super(owner, "Select Parameter File");

        // set instance values
        selectedConnector = connector;
        info = progress;

        // get all prop-files
        propFileSelectionList = new JList(getAllProps());
        // With single selection, Next passes exactly one file name, or null when nothing is
        // selected.
        propFileSelectionList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ownerGui = owner;
        // Inside the anonymous listeners "this" is the listener, so the dialog is kept here for
        // ParameterRetriever.
        itself = this;
        ownerDialog = dialog;

        // Construct Control Panel and Buttons
        JPanel controlPanel = new JPanel();
        okButton = new JButton("Next");
        cancelButton = new JButton("Cancel");
        deleteButton = new JButton("Delete");
        setMnemonics();

        // register this dialog with the main GUI
        owner.setConnectorPropSelectDialog(this);


        // Add event listeners

        // OK button: Takes the selected prop-file and invokes the selected connector in a thread. After termination of the thread,
        // invocation is complete.
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // The connector runs on its own thread so the event thread is not blocked. Each
                // click replaces t, and getSelectThread returns the latest one.
                t = new Thread("Select .prop-File") {
                    public void run() {
                        try {
                            setVisible(false);
                            // If no file is selected, null is passed as the file name.
                            Connector.invokeConnector(ownerGui, selectedConnector, new ParameterRetriever(ownerGui, itself), info, (String) propFileSelectionList.getSelectedValue());
                            // The dialog is disposed only on success. On BackendException it stays
                            // hidden and the main GUI is shown again instead.
                            dispose();
                        } catch (BackendException ex) {
                            ownerGui.setGuiVisible(true);
                            ex.printStackTrace();
                        }
                    }
                };
                t.start();
            }
        });


        // Cancel Button: Disposes dialogs and brings user back to connector selection dialog
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
                ownerDialog.setVisible(true);
                dispose();           
            }
        });


        // Delete button: Removes prop-file from client/props/<connectorname>/<prop-file>
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (propFileSelectionList.getSelectedValue() != null) {
                    // The path is relative to the working directory and must match the layout read
                    // by getAllProps.
                    File f =new File("client/props/" + selectedConnector + "/" + propFileSelectionList.getSelectedValue());
                    // The result of delete is ignored, and the list is re-read from disk so it
                    // shows what is actually there.
                    if (f.exists()) f.delete();
                    propFileSelectionList.setListData(getAllProps());
                }
            }
        });


        // Add Buttons
        controlPanel.add(okButton);
        controlPanel.add( cancelButton);
        controlPanel.add(deleteButton);

        // Add prop-file list
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.getViewport().setView(propFileSelectionList);

        // Add explanation label and layout
        JLabel explanationLablel = new JLabel("Please select a parameter file from the list:");
        explanationLablel.setBackground(Color.LIGHT_GRAY);
        // The close box does nothing, so only the buttons leave the dialog and always restore the
        // previous window.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(explanationLablel, BorderLayout.NORTH);
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        getContentPane().add(controlPanel, BorderLayout.SOUTH);

        // pack must run before centerDialog, because centering uses getWidth and getHeight, which
        // are 0 until the dialog is laid out.
        pack();
        centerDialog();
        setVisible(true);

    }


    /**
     * Gets all prop-files from client/props/<connectorname>/, creating the directories if missing
     * @return array of prop-file names
     */
    private String[] getAllProps() {
        File f = new File("client/props");

        // mkdirs also creates a missing client folder; the connector subdirectory follows.
        if (!f.exists()) f.mkdirs();
        f = new File("client/props/" + selectedConnector);
        if(!f.exists()) f.mkdir();

        // These are the names of all entries in the directory, in no guaranteed order. An empty
        // directory gives an empty list.
        return f.list();
    }


    /**
     * centers dialog relative to the visible owner, otherwise on the screen
     */
    private void centerDialog() {
        Rectangle windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        double x = 0;
        double y = 0;
        if ((getOwner() != null) && getOwner().isVisible()) {
            // Widths are ints, so the halving truncates. For example, owner at x=100 with width
            // 800 and a dialog 301 wide gives 100 + 499/2 = 349.
            x = getOwner().getX() + ((getOwner().getWidth() - getWidth()) / 2);
            y = getOwner().getY() + ((getOwner().getHeight() - getHeight()) / 2);
        } else {
            x = windowBounds.getCenterX() - (getWidth() / 2);
            y = windowBounds.getCenterY() - (getHeight() / 2);
        }
        // Clamping keeps only the top-left corner inside the usable screen area, so a large dialog
        // can still reach past the right or bottom edge.
        x = Math.max(windowBounds.getMinX(), x);
        x = Math.min(windowBounds.getMaxX(), x);
        y = Math.max(windowBounds.getMinY(), y);
        y = Math.min(windowBounds.getMaxY(), y);
        setLocation((int) x, (int) y);
    }


    // thread accessor
    public Thread getSelectThread() {
        // This is null until Next has been pressed at least once.
        return t;
    }

    // set mnemonics
    private void setMnemonics() {
        cancelButton.setMnemonic(KeyEvent.VK_C);
        okButton.setMnemonic(KeyEvent.VK_N);
        deleteButton.setMnemonic(KeyEvent.VK_T);
    }
}

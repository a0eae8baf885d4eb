package client.frontend.gui.dialogs;

import backend.exceptions.BackendException;
import backend.genericElements.ShallowDiscourse;
import backend.resource.InputReader;

import client.frontend.gui.Client_Main_Gui;
import client.frontend.gui.support.UserInformation;
import client.network.client.CommetrixClient;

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
 * Class for choosing a discourse to delete it or to show detailed information.
 */


public class DiscourseDeleteDialog extends JDialog {

    // fields
    JButton cancelButton;
    JButton deleteButton;
    JButton detailsButton;
    ShallowDiscourse[] allDiscs;
    Client_Main_Gui ownerGui;
    JList discourseSelectionList;
    DiscourseDeleteDialog itself;
    UserInformation info;


    /**
     * Constructor.
     * @param owner owner GUI
     * @param information progress monitor
     * @throws BackendException
     */
    public DiscourseDeleteDialog(Client_Main_Gui owner, UserInformation information) throws BackendException {

        super(owner, "Delete Network");
        setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));
        ownerGui = owner;
        info = information;

        // retrieve all discourses
        allDiscs = new CommetrixClient(ownerGui, info).getAllDiscourses();
        if (allDiscs!= null) {

            // initiate discourse list
            discourseSelectionList = new JList(allDiscs);
            // Single selection means Delete and Details act on exactly one discourse.
            discourseSelectionList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // construct panel and buttons
            JPanel controlPanel = new JPanel();
            deleteButton = new JButton("Delete");
            cancelButton = new JButton("Cancel");
            detailsButton = new JButton("Details");
            setMnemonics();

            // reference to this dialog for the listeners
            itself = this;

            // add event listeners

            // Cancel Button: Brings the user back to the main GUI and disposes the dialog.
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ownerGui.setGuiVisible(true);
                    // Cancel disposes rather than hides, so this dialog cannot be shown again.
                    dispose();
                }
            });


            // Details Button: Creates a Discourse_Information object, thereby a new dialog for aggregated information is shown.
            detailsButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                // Details runs on a new thread so the event thread is not blocked while
                // Discourse_Information is built.
                new Thread() {
                    public void run() {
                        // With no selection nothing happens, and the dialog stays visible.
                        if (discourseSelectionList.getSelectedValue() == null) return;
                            setVisible(false);
                            // This dialog is passed along and stays hidden, not disposed.
                            new Discourse_Information(ownerGui, itself, (ShallowDiscourse)discourseSelectionList.getSelectedValue(), info);
                        }
                    }.start();
                }
            });


            // Delete button: Deletes the selected discourse and refreshes the list.
            deleteButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new Thread() {
                        public void run() {
                            // With no selection the thread ends and nothing is deleted.
                            if (discourseSelectionList.getSelectedValue() == null) return;

                            ShallowDiscourse d = (ShallowDiscourse) discourseSelectionList.getSelectedValue();
                            try {
                                // deleteDiscourse returns the discourse array that replaces
                                // allDiscs. On an exception allDiscs keeps its previous content.
                                allDiscs = new CommetrixClient(ownerGui, info).deleteDiscourse(d);
                            } catch (Exception be) {
                                new MessageDialog(ownerGui).showError("An unexpected error occurred!");
                            }
                            // The list is reset even after an error, then showing the previous
                            // content. A null result leaves the list unchanged.
                            if (allDiscs != null) discourseSelectionList.setListData(allDiscs);
                        }
                    }.start();
                }
            });

            // Add Buttons
            controlPanel.add(deleteButton);
            controlPanel.add( cancelButton);
            controlPanel.add(detailsButton);

            // Add scroll pane for list and add list
            JScrollPane scrollPane = new JScrollPane();
            scrollPane.getViewport().setView(discourseSelectionList);

            // Add explanation label
            JLabel explanationLablel = new JLabel("Please select one network from the list:");
            explanationLablel.setBackground(Color.LIGHT_GRAY);
            // The close box does nothing, so Cancel is the only way back to the main GUI.
            setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(explanationLablel, BorderLayout.NORTH);
            getContentPane().add(scrollPane, BorderLayout.CENTER);
            getContentPane().add(controlPanel, BorderLayout.SOUTH);

            // pack before centerDialog so centering uses the real size.
            pack();
            centerDialog();
            setVisible(true);

        } else {
            // A failed request has shown its warning: back to the main GUI as Cancel does.
            ownerGui.setGuiVisible(true);
            dispose();
        }
    }


    /**
     * center dialog relative to the visible owner, otherwise on the screen
     */
    private void centerDialog() {
        // Only the top-left corner is kept inside the usable screen area. A large dialog may still
        // extend past the right or bottom edge.
        Rectangle windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        double x = 0;
        double y = 0;
        if ((getOwner() != null) && getOwner().isVisible()) {
            x = getOwner().getX() + ((getOwner().getWidth() - getWidth()) / 2);
            y = getOwner().getY() + ((getOwner().getHeight() - getHeight()) / 2);
        } else {
            x = windowBounds.getCenterX() - (getWidth() / 2);
            y = windowBounds.getCenterY() - (getHeight() / 2);
        }
        x = Math.max(windowBounds.getMinX(), x);
        x = Math.min(windowBounds.getMaxX(), x);
        y = Math.max(windowBounds.getMinY(), y);
        y = Math.min(windowBounds.getMaxY(), y);
        setLocation((int) x, (int) y);
    }


    // set mnemonics
    private void setMnemonics() {
        cancelButton.setMnemonic(KeyEvent.VK_C);
        detailsButton.setMnemonic(KeyEvent.VK_D);
        deleteButton.setMnemonic(KeyEvent.VK_T);
    }
}

package server.admin.producer.producer;

import backend.exceptions.BackendException;

import java.awt.GraphicsConfiguration;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;

import server.admin.producer.prefilter.CMXPreFilterConfig;

/**
 * Swing frame holding the loaded Database entries, one current Database, the test_license flag and
 * a CMXPreFilterConfig for the producer form.
 */
public class CMXProducerDialog extends JFrame {

	Database[] 					databases;
	Database 					curr;
	boolean 					test_license;
	private CMXPreFilterConfig 	filter;
	
	private JPanel mainPanel;
	private JPanel contentPanel;
	private JPanel messagePanel;
	private JPanel controlPanel;
	
	private JList dbList;
	private JList discourseList;
	
	private JTextArea info;

	private JButton saveButton;
	private JButton exitButton;
	private JButton keywordButton;
	private JButton prefilterButton;
	
	private JScrollPane dbScrollPane;
	private JScrollPane discourseScrollPane;
	private JScrollPane infoScrollPane;
	
	private JLabel message;
	private JLabel logoLabel;
	
	/** Creates new form CMXProducerDialog */
	public CMXProducerDialog(boolean test_license) {
		// The cast selects the JFrame(GraphicsConfiguration) constructor rather than
		// JFrame(String); null there places the frame on the default screen.
		super((GraphicsConfiguration) null);
		if (true) throw new Error("Unresolved compilation problem: \n\tThe import client cannot be resolved\n");
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	
	/*****************************************************************************/
	/** This method is called from within the constructor to
	 * initialize the form.													**/
	/*****************************************************************************/
	private void initComponents() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/** This method is called from within the constructor to
	 * add action listeners.
	 */
	
	/*****************************************************************************/
	/** This method is called from within the constructor to				**/
	/** add action listeners.													**/
	/*****************************************************************************/
    private void addActionListener() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/*****************************************************************************/
	/** This method save the selected boards.									**/
	/*****************************************************************************/
	private void saveActionPerformed() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/*****************************************************************************/
	/** This method shows the keywordframe.									**/
	/*****************************************************************************/
    private void keywordActionPerformed() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/*****************************************************************************/
	/** This method shows the prefilter frame.									**/
	/*****************************************************************************/
	private void prefilterActionPerformed() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/*****************************************************************************/
	/** This method calls, when the selection is changed in the dblist			**/
	/*****************************************************************************/
	private void dbListSelected(ListSelectionEvent e) {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/*****************************************************************************/
	/** This method calls, when the selection is changed in the discourselist.	**/
	/*****************************************************************************/
	private void discourseListSelected(ListSelectionEvent e) {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/*****************************************************************************/
	/** This method sets the mnemonics.										**/
	/*****************************************************************************/
	private void setMnemonics() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/*****************************************************************************/
	/** This method loads the Databases.									**/
	/**  **/
	/** @return a array of databases.												**/
	/*****************************************************************************/
	private Database[] loadDatabases() throws BackendException, SQLException {
		throw new Error("Unresolved compilation problem: \n");
	}

	/*****************************************************************************/
	/** This method converts the vector of dbs into an array.						**/
	/**  **/
	/** @return an array with the dbs.												**/
	/*****************************************************************************/
	private Database[] toDatabaseArray(Vector v) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/*****************************************************************************/
	/** This method returns the names of the databases.											**/
	/**  **/
	/** @return a array with names of the dbs.												**/
	/*****************************************************************************/
	private String[] getDBNames() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/*****************************************************************************/
	/** This method displays error messages.	**/
	/**  **/
	/** @param msg the message we want to show.									**/
	/*****************************************************************************/
	protected void ShowErrorMessage(String msg) {
		throw new Error("Unresolved compilation problem: \n");
	}
}

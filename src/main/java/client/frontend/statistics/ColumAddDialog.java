/*
 * Builds a dialog with a Property Name label and text field on one panel, and Cancel and OK
 * buttons on a second panel, both in centered flow layouts. No listeners are attached to the
 * buttons here, so the dialog only displays. main and showGUI create an instance and make it
 * visible.
 */
package client.frontend.statistics;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class ColumAddDialog extends javax.swing.JDialog{
	private JButton addPropertyOKButton;
	private JButton addPropertyCancelButton;
	private JPanel propertyDialogFinishedPanel;
	private JTextField PropertyNameJTextField;
	private JLabel PropertyNameLabel;
	private JPanel PropertyNamePanel;
	
	public ColumAddDialog() {
		super();
		initGUI();
	}
	
	public void initGUI(){
		try {
			// preInitGUI and postInitGUI are empty hooks run before and after the components are
			// built. An exception during building is printed, and the dialog keeps whatever was
			// added so far.
			preInitGUI();
			
			try {
				// Changes the global look and feel before the components below are created; on
				// failure it prints the error and keeps the current look.
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			} catch (Exception e) {
				e.printStackTrace();
			}

			PropertyNamePanel = new JPanel();
			PropertyNameLabel = new JLabel();
			PropertyNameJTextField = new JTextField();
			propertyDialogFinishedPanel = new JPanel();
			addPropertyCancelButton = new JButton();
			addPropertyOKButton = new JButton();
			
			
			FlowLayout thisLayout = new FlowLayout();
			this.getContentPane().setLayout(thisLayout);
			thisLayout.setAlignment(FlowLayout.CENTER);
			thisLayout.setHgap(5);
			thisLayout.setVgap(5);
			this.setSize(new Dimension(345, 262));
			
			PropertyNamePanel.setPreferredSize(new Dimension(334, 34));
			this.getContentPane().add(PropertyNamePanel);
			
			PropertyNameLabel.setText("Property Name:");
			PropertyNamePanel.add(PropertyNameLabel);
			
			PropertyNameJTextField.setPreferredSize(new Dimension(148, 20));
			PropertyNamePanel.add(PropertyNameJTextField);
			
			FlowLayout propertyDialogFinishedPanelLayout = new FlowLayout();
			propertyDialogFinishedPanel.setLayout(propertyDialogFinishedPanelLayout);
			propertyDialogFinishedPanelLayout.setAlignment(FlowLayout.CENTER);
			propertyDialogFinishedPanelLayout.setHgap(5);
			propertyDialogFinishedPanelLayout.setVgap(5);
			
			propertyDialogFinishedPanel.setPreferredSize(new Dimension(334, 56));
			this.getContentPane().add(propertyDialogFinishedPanel);
			
			addPropertyCancelButton.setText("Cancel");
			addPropertyCancelButton.setVisible(true);
			addPropertyCancelButton.setPreferredSize(new Dimension(57, 22));
			propertyDialogFinishedPanel.add(addPropertyCancelButton);
		
			addPropertyOKButton.setText("OK");
			addPropertyOKButton.setVisible(true);
			addPropertyOKButton.setPreferredSize(new Dimension(47, 23));
			propertyDialogFinishedPanel.add(addPropertyOKButton);
			
			postInitGUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void preInitGUI(){
		
	}
	public void postInitGUI(){

	}
	public static void main(String[] args){
		showGUI();
	}
	/**
	 * The dialog has no owner. Any exception during creation is printed rather than passed on.
	 */
	public static void showGUI(){
		try {
			ColumAddDialog inst = new ColumAddDialog();
			inst.setVisible(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}

}

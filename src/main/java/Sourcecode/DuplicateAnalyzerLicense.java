/*
 * A yes/no dialog that lists, in a table built from the given model, the licenses already tied to
 * a MAC-ID. It records the answer in the owning CreateAnalyzerLicenseFile's public dialog flag,
 * then disposes itself. The constructor lays out the widgets but neither sizes nor shows the
 * dialog.
 */
package Sourcecode;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class DuplicateAnalyzerLicense extends JDialog{
	
	public CreateAnalyzerLicenseFile owner;
	
	/**
	 * Leaves owner null and builds no widgets or buttons.
	 */
	public DuplicateAnalyzerLicense() {	
		
	}
	
	/**
	 * With modal true, setVisible(true) blocks its caller until a button disposes the dialog, so
	 * the flag is already set when that call returns. owner is assigned after the listeners are
	 * added, but they only run on later clicks.
	 */
	public DuplicateAnalyzerLicense(CreateAnalyzerLicenseFile parent, Boolean modal, DefaultTableModel model) {
		super(parent, modal);
		this.setTitle("Duplicate MAC-ID");
		
		initComponents(model);
		
		owner = parent;
	}
	
	public void yesMethod(){
		owner.dialog = true;
		this.dispose();
	}
	
	public void noMethod(){
		owner.dialog = false;
		this.dispose();
	}
	
	protected void initComponents(DefaultTableModel model) {
		JLabel info = new JLabel("MAC-ID already connected with one or more licenses. \nCreate License anyway?");
		info.setBounds(10, 10, 450, 25);
		
		JTable table = new JTable(model);
		table.setEnabled(true);
		JScrollPane scrollpane = new JScrollPane(table);
		scrollpane.setBounds(10,40,500,100);
		
		JButton yes = new JButton("Yes");
		JButton no = new JButton("No");
		yes.setBounds(10,145,200,30);
		no.setBounds(300,145,200,30);
		yes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				yesMethod();
			}
		});
		no.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				noMethod();
			}
		});
		
		this.getContentPane().setLayout(null);
		this.getContentPane().add(info);
		this.getContentPane().add(scrollpane);
		this.getContentPane().add(yes);
		this.getContentPane().add(no);
		this.getContentPane().setBackground(Color.WHITE);
	}
}

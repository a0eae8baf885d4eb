/*
 * Shows the active nodes of a graph as a sortable Swing table, with one row per node and one
 * column per node label property. The constructor builds the frame with a two-by-two sample table.
 * setDiscourse then replaces the model with the graph's data and installs numeric comparators.
 * removeDiscourse drops the nodes and swaps in an empty table. The nodes array is the shared
 * state: the Edit menu's add-property action appends a column only while it is set.
 */
package client.frontend.statistics;

import backend.exceptions.BackendException;
import backend.resource.InputReader;

import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.gui.support.PropertyTypeIdentifier;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class AuthorTableFrame extends JFrame{
	private JTextField PropNameTextField;
	private JDialog ColumAddDialog;
	private JMenuItem addPropertyMenuItem;
	private JScrollPane AuthorTableScrollPane;
	private JTable AuthorTable;
	private JMenu EditAuthorTableMenu;	
	private JMenuBar AuthorTableMenuBar;
	
	/**
	 * Active nodes of the graph last passed to setDiscourse, in table row order; null before that
	 * call and after removeDiscourse.
	 */
	private Node[] nodes;
	private TableRowSorter rowSorter;
	
	public AuthorTableFrame() {
		super();
		initGUI();
	}
	
	public void initGUI(){
		try {
			setTitle("CMXNodeTable");
			setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));
			
			// These are created before the look-and-feel switch below, so they take whatever look
			// and feel was active at that moment.
			ColumAddDialog = new JDialog(this);
			PropNameTextField = new JTextField();
			ColumAddDialog.setSize(new Dimension(241,159));
			PropNameTextField.setText("PropertyName");
			PropNameTextField.setPreferredSize(new Dimension(92, 32));
			ColumAddDialog.getContentPane().add(PropNameTextField);
			
			try {
				// Sets the global look and feel for components created from here on; if the
				// Windows look-and-feel class is unavailable, the exception is printed and the
				// current look stays.
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			} catch (Exception e) {
				e.printStackTrace();
			}
			AuthorTableScrollPane = new JScrollPane();
			AuthorTable = new JTable();
			AuthorTable.getTableHeader().setReorderingAllowed(true);
			AuthorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			BorderLayout thisLayout = new BorderLayout();
			this.getContentPane().setLayout(thisLayout);
			thisLayout.setHgap(0);
			thisLayout.setVgap(0);
			this.setSize(new Dimension(494, 281));
			
			this.getContentPane().add(AuthorTableScrollPane, BorderLayout.CENTER);
			AuthorTableScrollPane.add(AuthorTable);
			AuthorTableScrollPane.setViewportView(AuthorTable);
			
			// Two-by-two placeholder shown until initAuthorTable or setDiscourse installs a real
			// model.
			Object[][] data = {{"0","1"}, {"2","3"}};
			Object[] columns = {"One","Two"};
			TableModel dataModel = new DefaultTableModel(data,columns);
			AuthorTable.setModel(dataModel);
			
			AuthorTableMenuBar = new JMenuBar();
			EditAuthorTableMenu = new JMenu();
			addPropertyMenuItem = new JMenuItem();
			AuthorTableMenuBar.setPreferredSize(new Dimension(487, 15));
			setJMenuBar(AuthorTableMenuBar);
			EditAuthorTableMenu.setText("Edit");
			AuthorTableMenuBar.add(EditAuthorTableMenu);
			addPropertyMenuItem.setText("add Property");
			EditAuthorTableMenu.add(addPropertyMenuItem);
			addPropertyMenuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					addPropertyMenuItemActionPerformed(evt);
				}
			});
			
			setAlwaysOnTop(true);
						
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void postInitGUI(){
		initAuthorTable();
	}
	
	
	
	
	/**
	 * Replaces the model with 100 empty rows under four fixed headers; the constructor does not
	 * call this.
	 */
	public void initAuthorTable(){
		Object[] columns = {"Name", "Number", "Received", "Sent"};
		DefaultTableModel dataModel = new DefaultTableModel(100,4);
		dataModel.setColumnIdentifiers(columns);
		AuthorTable.setModel(dataModel);
		
	}
	/**
	 * With 5 active nodes and 3 properties this yields a 5-by-3 model. Exceptions from the graph
	 * calls reach the caller, possibly after the new model is already installed.
	 */
	public void setDiscourse(Graph gra) throws BackendException, SQLException, ClassNotFoundException{
		//get all NodeProperties from Graph
		ArrayList NodeProperties = gra.getNodeLabelProperties();
		
		nodes = gra.getActiveNodes();
		Object[] columns = new String[NodeProperties.size()];
		for (int i=0; i<NodeProperties.size(); i++){
			columns[i] =  NodeProperties.get(i).toString();
		}
		//create new Table with appropriate size
		DefaultTableModel dataModel = new DefaultTableModel(nodes.length,NodeProperties.size());
		dataModel.setColumnIdentifiers(columns);
		AuthorTable.setModel(dataModel);
		
		//sort Table
		rowSorter = new TableRowSorter(dataModel);
		AuthorTable.setRowSorter(rowSorter);
		
		for (int i=0; i<NodeProperties.size(); i++){
			columns[i] =  NodeProperties.get(i).toString();
			// Cells hold strings, so without this comparator "10" would sort before "9". If either
			// cell is not a String or cannot be parsed as an Integer, such as an empty cell,
			// compare returns 0 and the rows count as equal.
			if(PropertyTypeIdentifier.isIntegerProperty(NodeProperties.get(i))){
				rowSorter.setComparator(i, new Comparator(){
					public int compare(Object first,Object second){
						try{
							return new Integer((String) first).compareTo(new Integer((String) second));							
						}catch(Exception e){							
						}
						return 0;
					}
				});
			}
			// Same scheme with Double parsing. setComparator replaces any earlier comparator for
			// the column, so a property reported as both integer and double ends up with this one.
			if(PropertyTypeIdentifier.isDoubleProperty(NodeProperties.get(i))){
				rowSorter.setComparator(i, new Comparator(){
					public int compare(Object first, Object second){
						try{
							return new Double((String) first).compareTo(new Double((String) second));
						}catch(Exception e){							
						}
						return 0;
					}
				});
			}
		}
		//fill table with data
		for (int i=0; i<nodes.length; i++){
			for (int p=0; p<NodeProperties.size(); p++) {
				AuthorTable.setValueAt(gra.getNodeLabelValue(NodeProperties.get(p), nodes[i]),i,p);
			}
		}
		
	}
	/**
	 * Clearing nodes disables the add-property action. The new JTable does not carry the
	 * AUTO_RESIZE_OFF setting from initGUI.
	 */
	public void removeDiscourse(){
		this.nodes = null;
		this.AuthorTable = new JTable();
		AuthorTableScrollPane.setViewportView(AuthorTable);
	}
	
	
	/**
	 * Does nothing while nodes is null, as before setDiscourse. The model must be a
	 * DefaultTableModel. The added model column gets nodes.length empty cells. The TableColumn
	 * only supplies the printed index, which is the column count before the add: with 4 columns it
	 * prints 4.
	 */
	protected void addPropertyMenuItemActionPerformed(ActionEvent evt){
		if (this.nodes == null) {
			return;
		}
		TableColumn addColumn = new TableColumn(this.AuthorTable.getColumnCount());
		addColumn.setHeaderValue("New Property");
		((DefaultTableModel) this.AuthorTable.getModel()).addColumn("New Property", new String[this.nodes.length]);
		System.out.println("Add Columm index: " + addColumn.getModelIndex());
		
		for(int i=0; i<this.nodes.length; i++){
			
		}
	}
}

/*
 * Shows a Graph's active edges as a sortable Swing table, one row per edge. Columns 0 and 1 hold
 * the author IDs of the start and end nodes, and each later column holds one edge label property.
 * The constructor builds a placeholder table, a small dialog with a text field, and an Edit menu
 * whose "add Property" item calls addPropertyMenuItemActionPerformed. setDiscourse stores the
 * edges and builds a new model, row sorter and cell values; the menu handler does nothing until it
 * has run. removeDiscourse clears the edges and shows a new, empty table.
 */
package client.frontend.statistics;

import backend.exceptions.BackendException;
import backend.resource.InputReader;

import client.frontend.graph.Edge;
import client.frontend.graph.Graph;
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

public class RelationTableFrame extends JFrame {
	private JTextField PropNameTextField;
	private JDialog ColumAddDialog;
	private JMenuItem addPropertyMenuItem;
	private JScrollPane RelationTableScrollPane;
	private JTable RelationTable;
	private JMenu EditRelationTableMenu;
	private JMenuBar RelationTableMenuBar;
	/**
	 * Row i of the table shows edges[i]; the add-column handler also reads its length to size the
	 * new column.
	 */
	private Edge[] edges;
	/**
	 * Rebuilt by each setDiscourse call for the model created there.
	 */
	private TableRowSorter rowSorter;

	public RelationTableFrame() {
		super();
		initGUI();
	}

	public void initGUI() {
		try {
			setTitle("CMXLinkTable");
			setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));
			{
				ColumAddDialog = new JDialog(this);
				PropNameTextField = new JTextField();
				ColumAddDialog.setSize(new Dimension(241, 159));
				PropNameTextField.setText("PropertyName");
				PropNameTextField.setPreferredSize(new Dimension(92, 32));
				ColumAddDialog.getContentPane().add(PropNameTextField);

			}

			try {
				UIManager
						.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			} catch (Exception e) {
				e.printStackTrace();
			}

			RelationTableScrollPane = new JScrollPane();
			RelationTable = new JTable();
			// Users may drag columns; the table is filled right after a new model is set, when
			// view and model column order are still the same.
			RelationTable.getTableHeader().setReorderingAllowed(true);
			RelationTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			BorderLayout thisLayout = new BorderLayout();
			getContentPane().setLayout(thisLayout);
			thisLayout.setHgap(0);
			thisLayout.setVgap(0);
			this.setSize(new java.awt.Dimension(494, 281));

			getContentPane().add(RelationTableScrollPane, BorderLayout.CENTER);
			RelationTableScrollPane.add(RelationTable);
			RelationTableScrollPane.setViewportView(RelationTable);

			// The constructor never calls postInitGUI, so this 2x2 model stays until setDiscourse
			// runs.
			Object rowData[][] = { { "0", "1" }, { "2", "3" } };
			Object columnNames[] = { "One", "Two" };

			TableModel dataModel = new DefaultTableModel(rowData, columnNames);
			RelationTable.setModel(dataModel);
			{
				RelationTableMenuBar = new JMenuBar();
				EditRelationTableMenu = new JMenu();
				addPropertyMenuItem = new JMenuItem();
				RelationTableMenuBar.setPreferredSize(new Dimension(487, 15));
				setJMenuBar(RelationTableMenuBar);
				EditRelationTableMenu.setText("Edit");
				RelationTableMenuBar.add(EditRelationTableMenu);
				addPropertyMenuItem.setText("add Property");
				EditRelationTableMenu.add(addPropertyMenuItem);
				addPropertyMenuItem
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent evt) {
								addPropertyMenuItemActionPerformed(evt);
							}
						});
			}

			this.setAlwaysOnTop(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void postInitGUI() {
		initRelationTable();
	}

	public void initRelationTable() {
		Object cols[] = { "Name", "Number", "Received", "Sent" };
		// Named columns set the count to 4, so this gives 100 empty rows by 4 columns; the
		// constructor does not call it.
		DefaultTableModel dataModel = new DefaultTableModel(100, 4);
		dataModel.setColumnIdentifiers(cols);
		this.RelationTable.setModel(dataModel);
	}

	public void setDiscourse(Graph gra) throws BackendException,
			SQLException, ClassNotFoundException {


		// Columns come from the graph's edge label properties, and rows come only from its active
		// edges.
		ArrayList EdgeProperties=gra.getEdgeLabelProperties();
		edges = gra.getActiveEdges();

		// Two fixed node columns come first; example: 2 label properties give 4 columns, "Node1
		// ID", "Node2 ID" and the two property names.
		Object cols[] = new Object[EdgeProperties.size()+2];
		cols[0] = "Node1 ID";
		cols[1] = "Node2 ID";
		for (int i = 2; i < EdgeProperties.size() + 2; i++) {
			cols[i] = EdgeProperties.get(i-2).toString();
		}

		// With no active edges the model has only headers.
		DefaultTableModel dataModel = new DefaultTableModel(edges.length,
				EdgeProperties.size()+2);
		dataModel.setColumnIdentifiers(cols);
		this.RelationTable.setModel(dataModel);

		 // The sorter is attached before filling; setValueAt takes view rows, which equal model
		 // rows only while no sort key is set.
		 rowSorter= new TableRowSorter<TableModel>(dataModel);
		 	this.RelationTable.setRowSorter(rowSorter);
			cols[0] = "Node1 ID";
		 	
		 	//Important: In order to enable sorting for a column of a certain type, you have to set the comparator!
			rowSorter.setComparator(0, new Comparator() {
	            public int compare(Object o1, Object o2) {
	            	try {
	            		// Both values are cast to String and parsed as Integer, so "9" sorts
	            		// before "10"; a value that isn't a numeric String makes the pair equal.
	            		return (new Integer((String)o1)).compareTo(new Integer((String)o2));
					} catch (Exception e) {
						return 0;
					}
	            }
	        });
			//Important: In order to enable sorting for a column of a certain type, you have to set the comparator!
			cols[1] = "Node2 ID";
			rowSorter.setComparator(1, new Comparator() {
	            public int compare(Object o1, Object o2) {
	            	try {
	            		// This column's values are compared as Long objects; if either value isn't
	            		// a Long, the pair counts as equal.
	            		return ((Long)o1).compareTo((Long)o2);
					} catch (Exception e) {
						return 0;
					}
	            }
	        });
			
			//Important: In order to enable sorting for a column of a certain type, you have to set the comparator!
			for(int i=2;i<EdgeProperties.size()+2;i++){
				cols[i]=EdgeProperties.get(i-2).toString();
				// Each list element is cast to Property, so a non-Property element throws
				// ClassCastException out of setDiscourse. Integer-typed properties get the parsing
				// comparator here.
				if (PropertyTypeIdentifier.isIntegerProperty((backend.properties.Property)EdgeProperties.get(i-2))){
					rowSorter.setComparator(i, new Comparator() {
			            public int compare(Object o1, Object o2) {
			            	try {
			            		return (new Integer((String)o1)).compareTo(new Integer((String)o2));
							} catch (Exception e) {
								return 0;
							}
			            }
			        });
				}
				// Double-typed properties get this comparator, which replaces the Integer one if a
				// property passes both checks; all other types keep the default text order.
				if (PropertyTypeIdentifier.isDoubleProperty((backend.properties.Property)EdgeProperties.get(i-2))){
					rowSorter.setComparator(i, new Comparator() {
			            public int compare(Object o1, Object o2) {
			            	try {
			            		return (new Double((String)o1)).compareTo(new Double((String)o2));
							} catch (Exception e) {
								return 0;
							}
			            }
			        });
				}
			}

		
		
		for (int i = 0; i < edges.length; i++) {

			// Author IDs of the edge's start and end nodes fill the two fixed columns.
			RelationTable.setValueAt(edges[i].getStartNode().getNodeAuthor().getAuthorID(), i, 0);
			RelationTable.setValueAt(edges[i].getEndNode().getNodeAuthor().getAuthorID(), i, 1);
			for (int p = 2; p < EdgeProperties.size() + 2; p++) {

				// The graph is asked once for each cell, so the number of calls is edges times
				// properties; for example, 100 edges with 3 properties make 300 getEdgeLabelValue
				// calls.
				RelationTable.setValueAt(gra.getEdgeLabelValue((backend.properties.Property)EdgeProperties.get(p-2) , edges[i]), i, p);

			}
		}
	}

	/**
	 * Clears the edges. The table field then points to a new JTable that is shown in the
	 * scroll pane.
	 */
	public void removeDiscourse() {
		this.edges = null;
		this.RelationTable = new javax.swing.JTable();
		// The new table has default header and resize settings and no rows.
		RelationTableScrollPane.setViewportView(this.RelationTable);
	}

	/**
	 * Appends an empty "New Property" column with one null cell per edge. setDiscourse must have
	 * run first, or edges is null and this does nothing.
	 */
	protected void addPropertyMenuItemActionPerformed(ActionEvent evt) {
		if (edges == null) {
			return;
		}
		// The table recreates its columns from the model when addColumn changes the structure, so
		// the column shown comes from addColumn and not from this TableColumn. That rebuild also
		// resets any column order the user dragged.
		TableColumn addColumn = new TableColumn(RelationTable.getColumnCount());
		addColumn.setHeaderValue("New Property");
		((DefaultTableModel) (RelationTable.getModel())).addColumn(
				"New Property", new String[edges.length]);
		System.out.println("Add Columm index: " + addColumn.getModelIndex());
		for (int i = 0; i < edges.length; i++) {
		}
	}

}

/*
 * Shows a Graph's active messages as a sortable Swing table, one row per message. Column 0 holds
 * the message ID, and each later column holds one message property type of the graph's discourse.
 * The constructor builds a placeholder table, a small dialog with a text field, and an Edit menu
 * whose "add Property" item calls addPropertyMenuItemActionPerformed. setDiscourse must run before
 * that item does anything: it stores the messages and builds a new model, row sorter and cell
 * values. removeDiscourse clears the messages and shows a new, empty table.
 */
package client.frontend.statistics;

import backend.exceptions.BackendException;
import backend.genericElements.Message;
import backend.properties.Property;
import backend.resource.InputReader;

import client.frontend.graph.Graph;
import client.frontend.gui.support.PropertyTypeIdentifier;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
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

public class MessageTableFrame extends JFrame {
	private JTextField PropNameTextField;
	private JDialog ColumAddDialog;
	private JMenuItem addPropertyMenuItem;
	private JScrollPane MessageTableScrollPane;
	private JTable MessageTable;
	private JMenu EditMessageTableMenu;
	private JMenuBar MessageTableMenuBar;
	/**
	 * Row i of the table shows messages[i]; the add-column handler also reads its length to size
	 * the new column.
	 */
	private Message[] messages;
	/**
	 * Rebuilt by each setDiscourse call for the model created there.
	 */
	private TableRowSorter rowSorter;

	public MessageTableFrame() {
		super();
		initGUI();
	}

	public void initGUI() {
		try {
			setTitle("CMXLinkeventTable");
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

			MessageTableScrollPane = new JScrollPane();
			MessageTable = new JTable();
			// Users may drag columns; the table is filled right after a new model is set, when
			// view and model column order are still the same.
			MessageTable.getTableHeader().setReorderingAllowed(true);
			MessageTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			BorderLayout thisLayout = new BorderLayout();
			getContentPane().setLayout(thisLayout);
			thisLayout.setHgap(0);
			thisLayout.setVgap(0);
			this.setSize(new java.awt.Dimension(494, 281));

			getContentPane().add(MessageTableScrollPane, BorderLayout.CENTER);
			MessageTableScrollPane.add(MessageTable);
			MessageTableScrollPane.setViewportView(MessageTable);

			// Unlike KeywordTableFrame, the constructor never calls postInitGUI, so this 2x2 model
			// stays until setDiscourse runs.
			Object rowData[][] = { { "0", "1" }, { "2", "3" } };
			Object columnNames[] = { "One", "Two" };

			TableModel dataModel = new DefaultTableModel(rowData, columnNames);
			MessageTable.setModel(dataModel);
			{
				MessageTableMenuBar = new JMenuBar();
				EditMessageTableMenu = new JMenu();
				addPropertyMenuItem = new JMenuItem();
				MessageTableMenuBar.setPreferredSize(new Dimension(487, 15));
				setJMenuBar(MessageTableMenuBar);
				EditMessageTableMenu.setText("Edit");
				MessageTableMenuBar.add(EditMessageTableMenu);
				addPropertyMenuItem.setText("add Property");
				EditMessageTableMenu.add(addPropertyMenuItem);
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
		initAuthorTable();
	}

	public void initAuthorTable() {
		Object cols[] = { "Name", "Number", "Received", "Sent" };
		// Named columns set the count to 4, so this gives 100 empty rows by 4 columns; the
		// constructor does not call it.
		DefaultTableModel dataModel = new DefaultTableModel(100, 4);
		dataModel.setColumnIdentifiers(cols);
		this.MessageTable.setModel(dataModel);
	}

	public void setDiscourse(Graph gra) throws BackendException,
			SQLException, ClassNotFoundException {

		// Columns come from every message property type of the discourse, but rows come only from
		// the graph's active messages.
		Property[] messageProperties = gra.getDisc()
				.getMessagePropertyTypes();
		
		messages = gra.getActiveMessages();

		// Example: with 3 property types, cols has 4 entries, "Linkevent ID" followed by the three
		// property names.
		Object cols[] = new Object[messageProperties.length+1];
		cols[0] = "Linkevent ID";
		for (int i = 1; i < messageProperties.length + 1; i++) {
			cols[i] = messageProperties[i - 1].toString();
		}

		// With no active messages the model has only headers.
		DefaultTableModel dataModel = new DefaultTableModel(messages.length,
				messageProperties.length+1);
		dataModel.setColumnIdentifiers(cols);
		this.MessageTable.setModel(dataModel);

		 // The sorter is attached before filling; setValueAt takes view rows, which equal model
		 // rows only while no sort key is set.
		 rowSorter= new TableRowSorter<TableModel>(dataModel);
		 	this.MessageTable.setRowSorter(rowSorter);
			cols[0] = "Linkevent ID";
		 	
		 	//Important: In order to enable sorting for a column of a certain type, you have to set the comparator!
			rowSorter.setComparator(0, new Comparator() {
	            public int compare(Object o1, Object o2) {
	            	try {
	            		// Both values are cast to String and parsed, so "9" sorts before "10"; if
	            		// either isn't a numeric String, the pair counts as equal.
	            		return (new Integer((String)o1)).compareTo(new Integer((String)o2));
					} catch (Exception e) {
						return 0;
					}
	            }
	        });
			//Important: In order to enable sorting for a column of a certain type, you have to set the comparator!
			for(int i=1;i<messageProperties.length+1;i++){
				cols[i]=messageProperties[i-1].toString();
				// Integer-typed properties sort by their parsed number. Double-typed ones get the
				// comparator below, which replaces this one if a type passes both checks. All
				// other types keep the default text order.
				if (PropertyTypeIdentifier.isIntegerProperty(messageProperties[i-1])){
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
				if (PropertyTypeIdentifier.isDoubleProperty(messageProperties[i-1])){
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

		
		
		for (int i = 0; i < messages.length; i++) {

			MessageTable.setValueAt(messages[i].getMessageID(), i, 0);

			for (int p = 1; p < messageProperties.length + 1; p++) {

				// Each cell holds the raw property value object, and the numeric comparators above
				// order only cells that are Strings.
				MessageTable.setValueAt(messages[i].getPropertyValue(messageProperties[p-1]), i, p);

			}
		}
	}

	/**
	 * Clears the messages. The table field then points to a new JTable that is shown in the
	 * scroll pane.
	 */
	public void removeDiscourse() {
		this.messages = null;
		this.MessageTable = new javax.swing.JTable();
		// The new table has default header and resize settings and no rows.
		MessageTableScrollPane.setViewportView(MessageTable);
	}

	/**
	 * Appends an empty "New Property" column with one null cell per message. setDiscourse must
	 * have run first, or messages is null and this does nothing. The printed index
	 * is the column count before the column was added.
	 */
	protected void addPropertyMenuItemActionPerformed(ActionEvent evt) {
		if (messages == null) {
			return;
		}
		// The table recreates its columns from the model when addColumn changes the structure, so
		// the column shown comes from addColumn and not from this TableColumn. That rebuild also
		// resets any column order the user dragged.
		TableColumn addColumn = new TableColumn(MessageTable.getColumnCount());
		addColumn.setHeaderValue("New Property");
		((DefaultTableModel) (MessageTable.getModel())).addColumn(
				"New Property", new String[messages.length]);
		System.out.println("Add Columm index: " + addColumn.getModelIndex());
		for (int i = 0; i < messages.length; i++) {
		}
	}

}

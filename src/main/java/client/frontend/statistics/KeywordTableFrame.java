/*
 * Shows keyword statistics for a Discourse as a sortable five-column Swing table. The constructor
 * builds a scroll pane and a placeholder table, then replaces its model with an empty grid through
 * postInitGUI and initTable. Each show method sets a title and recounts keywords from the
 * discourse's active messages with a new KeywordAppearenceCounter. It takes all, subject or body
 * counts from that counter. If that Hashtable is empty it shows a message and disposes the frame;
 * otherwise showTable fills a fresh model and sorter, and the frame is shown. removeDiscourse
 * swaps in a new, empty table.
 */
package client.frontend.statistics;

import backend.exceptions.BackendException;
import backend.genericElements.Discourse;
import backend.resource.InputReader;

import client.backend.keywords.KeywordAppearenceCounter;
import client.backend.keywords.KeywordCount;
import client.frontend.gui.dialogs.MessageDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.sql.SQLException;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class KeywordTableFrame extends JFrame {

	/**
	 * Replaced on every showTable call and bound to the model built there; columns 1 to 4 get
	 * numeric comparators.
	 */
	private TableRowSorter rowSorter; 
	private JScrollPane KeywordTableScrollPane;
	private JTable KeywordTable;
	/**
	 * Set by each show method and cleared by removeDiscourse; when it is null, the show methods
	 * only reset the table through initTable and count nothing.
	 */
	private Discourse currDisc;
	private JPanel mainPanel;

	public KeywordTableFrame() {
		super();
		initGUI();
	}

	public void initGUI() {
		try {
			setTitle("CMXKeywordTable");
			setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));
			mainPanel= new JPanel();
			mainPanel.setSize(550, 300);
			
			try {
				// UIManager sets the look and feel for the whole application, before the
				// components below are created so they use it. If the class can't be loaded or
				// isn't supported here, the stack trace is printed and the current look and feel
				// stays.
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			} catch (Exception e) {
				e.printStackTrace();
			}

			KeywordTableScrollPane= new JScrollPane();
			KeywordTable = new JTable();
			KeywordTable.getTableHeader().setReorderingAllowed(false);
			// Keeps columns at their preferred widths, such as those set in showTable, and lets
			// the scroll pane scroll sideways instead of squeezing them.
			KeywordTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			BorderLayout thisLayout= new BorderLayout();
			getContentPane().setLayout(thisLayout);
			thisLayout.setHgap(0);
			thisLayout.setVgap(0);
			this.setSize(new Dimension(544, 281));

			getContentPane().add(KeywordTableScrollPane, BorderLayout.CENTER);
			KeywordTableScrollPane.add(KeywordTable);
			KeywordTableScrollPane.setViewportView(KeywordTable);

			// This 2x2 model is replaced at once by postInitGUI below.
			Object rowData[][] = { { "0", "1" }, { "2", "3" } };
			Object columnNames[] = { "One", "Two" };

			TableModel dataModel = new DefaultTableModel(rowData, columnNames);
			KeywordTable.setModel(dataModel);
			
			this.setAlwaysOnTop(true);

			postInitGUI();

		} catch (Exception e) {
			// Any setup failure is only printed, so the constructor still returns a frame that may
			// lack its icon or table.
			e.printStackTrace();
		}
	}

	public void postInitGUI() {
		initTable();
	}

	public void initTable() {
		Object cols[] = { "Keyword", "Frequency", "Count" };
		// setColumnIdentifiers sets the column count to the number of names, so this ends as 100
		// empty rows by 3 columns.
		DefaultTableModel dataModel = new DefaultTableModel(100, 4);
		dataModel.setColumnIdentifiers(cols);
		this.KeywordTable.setModel(dataModel);
	}

	public void showKeywordTable(Discourse disc) throws BackendException, SQLException, ClassNotFoundException{
		this.setTitle("CMXKeywordTable");
		this.currDisc=disc;
		if (currDisc!= null) {
			KeywordAppearenceCounter counter=new KeywordAppearenceCounter();
			// Counts are rebuilt from scratch on every call, from the active messages only.
			counter.countKeywordsFromActiveMessages(disc);
			Hashtable counts=counter.getKeywordCounts();
			this.showTable(counts);
			
			if (counts.size()==0){
				(new MessageDialog(this)).showMessage("No subject or content keywords available in network!");
				// The frame is released without ever being shown; a later show call can still
				// display it, since dispose only frees native resources.
				this.dispose();
			}else{
				this.showTable(counts);
				// Made visible only after the table is filled, so the window opens with data.
				this.setVisible(true);
			}
		} else {
			this.initTable();
		}
	}
	
	public void showKeywordSubjectTable(Discourse disc) throws BackendException, SQLException, ClassNotFoundException{
		this.setTitle("CMXSubjectKeywordTable");
		this.currDisc=disc;
		if (currDisc!= null) {
			KeywordAppearenceCounter counter=new KeywordAppearenceCounter();
			counter.countKeywordsFromActiveMessages(disc);
			// Same flow as showKeywordTable, but with subject-keyword counts only.
			Hashtable counts=counter.getKeywordSubjectCounts();
			if (counts.size()==0){
				(new MessageDialog(this)).showMessage("No subject keywords available in network!");
				this.dispose();
			}else{
				this.showTable(counts);
				this.setVisible(true);
			}
			
		} else {
			this.initTable();
		}
	}
	
	public void showKeywordBodyTable(Discourse disc) throws BackendException, SQLException, ClassNotFoundException{
		this.setTitle("CMXContentKeywordTable");
		this.currDisc=disc;
		if (currDisc!= null) {
			KeywordAppearenceCounter counter=new KeywordAppearenceCounter();
			counter.countKeywordsFromActiveMessages(disc);
			// Same flow as showKeywordTable, but with body-keyword counts only.
			Hashtable counts=counter.getKeywordBodyCounts();
			if (counts.size()==0){
				(new MessageDialog(this)).showMessage("No content keywords available in network!");
				this.dispose();
			}else{
				this.showTable(counts);
				this.setVisible(true);
			}
			
		} else {
			this.initTable();
		}
	}
	
	public void showTable(Hashtable counts) throws BackendException, SQLException, ClassNotFoundException {
		
		Object cols[] = {"Keyword", "Avg Freq. p. Linkevent", "Linkevents Sent","Linkevents", "Nodes" };
		
		// Sized from the number of counts, so row i matches the i-th KeywordCount exactly, for
		// example 3 keywords give 3 rows by 5 columns.
		DefaultTableModel dataModel = new DefaultTableModel(counts.size(), cols.length);
		dataModel.setColumnIdentifiers(cols);
		this.KeywordTable.setModel(dataModel);
		
		// Preferred widths add up to 520 pixels (120+140+100+90+70), which fits in the 544-pixel
		// frame.
		TableColumn col = KeywordTable.getColumnModel().getColumn(0);
		col.setPreferredWidth(120);
		col = KeywordTable.getColumnModel().getColumn(1);
		col.setPreferredWidth(140);
		col = KeywordTable.getColumnModel().getColumn(2);
		col.setPreferredWidth(100);
		col = KeywordTable.getColumnModel().getColumn(3);
		col.setPreferredWidth(90);
		col = KeywordTable.getColumnModel().getColumn(4);
		col.setPreferredWidth(70);
		
		// Only the KeywordCount values are read and the keys are ignored; Hashtable order is
		// unspecified, so rows start in no particular order until the user sorts.
		Enumeration keywords=counts.elements();
		
		// The DefaultTableModel reports Object as its column class, so without the comparators
		// below a column sorts by text, putting 10 before 9. The sorter is attached before
		// filling, and setValueAt takes view rows; these match model rows only because the new
		// sorter has no sort keys yet.
		rowSorter = new TableRowSorter<TableModel>(dataModel);
		this.KeywordTable.setRowSorter(rowSorter);
		
		//Important: In order to enable sorting for a column of a certain type, you have to set the comparator!
		rowSorter.setComparator(1, new Comparator() {
           
			public int compare(Object o1, Object o2) {
            	try {
            		// Column 1 holds Doubles; if either value fails the cast, the trace is printed
            		// and the pair counts as equal.
            		return ((Double)o1).compareTo((Double)o2);
				} catch (Exception e) {
					e.printStackTrace();
					return 0;
				}
            }
        });
        
		rowSorter.setComparator(2, new Comparator() {
           
       	public int compare(Object o1, Object o2) {
           	try {
           		// Columns 2 to 4 hold Integers; a failed cast makes the pair equal, with nothing
           		// printed.
           		return ((Integer)o1).compareTo((Integer)o2);
			} catch (Exception e) {
				return 0;
			}
           }
		});
       
       rowSorter.setComparator(3, new Comparator() {
          
          	public int compare(Object o1, Object o2) {
           	try {
           		return ((Integer)o1).compareTo((Integer)o2);
			} catch (Exception e) {
           		return 0;
			}
          }
      });
       
       rowSorter.setComparator(4, new Comparator() {
           
          public int compare(Object o1, Object o2) {
           	try {
           		return ((Integer)o1).compareTo((Integer)o2);
			} catch (Exception e) {
				return 0;
			}
         }
     });
		
		// The row counter ends at counts.size(), so every row of the model is filled.
		int i=0;
		while(keywords.hasMoreElements()) {
			KeywordCount count=(KeywordCount)keywords.nextElement();

			KeywordTable.setValueAt(count.getWord().getWord(), i, 0);
			KeywordTable.setValueAt(new Double(count.getFrequency()), i, 1);
			KeywordTable.setValueAt(new Integer(count.getMessagesSentCount()), i, 2);
			KeywordTable.setValueAt(new Integer(count.getAllMessagesCount()), i, 3);
			KeywordTable.setValueAt(new Integer(count.getAmountOAuthors()), i, 4);
			i++;
		}
	}
	
	/**
	 * The table field now points to a new, empty JTable that replaces the old one in the scroll pane.
	 */
	public void removeDiscourse() {
		this.currDisc = null;
		this.KeywordTable = new javax.swing.JTable();
		// A new JTable has default settings, so the header and resize settings from initGUI are
		// applied again.
		KeywordTable.getTableHeader().setReorderingAllowed(false);
		KeywordTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The old table drops out of view along with its model and sorter.
		KeywordTableScrollPane.setViewportView(KeywordTable);
	}
	
	/**
	 * Main method, just for testing.
	 */
	public static void main(String[] args) {
		// Opens the frame with only the empty three-column grid from initTable, since no Discourse
		// is set.
		showGUI();
	}

	/**
	 * Shows the frame.
	 */
	public static void showGUI() {
		try {
			KeywordTableFrame inst = new KeywordTableFrame();
			inst.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

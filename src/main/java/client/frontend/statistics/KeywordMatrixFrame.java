/*
 * Displays keyword co-appearance counts for a discourse as a sortable square matrix table. Each of
 * the three show methods sets its own title and has a KeywordCoappearenceCounter compute the full,
 * subject-only or body-only matrix. It then either fills the table through showTable and shows the
 * frame, or reports that no keywords exist and disposes the frame. A null discourse changes only
 * the title. removeDiscourse clears the stored discourse and swaps in an empty table.
 */
package client.frontend.statistics;

import backend.exceptions.BackendException;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.resource.InputReader;

import client.backend.keywords.KeywordCoappearenceCounter;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.MessageDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.sql.SQLException;
import java.util.Comparator;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class KeywordMatrixFrame extends JFrame {
	
	private TableRowSorter rowSorter;
	private JScrollPane KeywordTableScrollPane;
	private JTable KeywordTable;
	/**
	 * Discourse from the last show call; stored here and cleared by removeDiscourse.
	 */
	private Discourse currDisc;
	private JPanel mainPanel;
	
	public KeywordMatrixFrame() {
		super();
		initGUI();
	}

	public void initGUI() {
		try {
			setTitle("CMXKeywordTable");
			setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));
			
			mainPanel = new JPanel();
			mainPanel.setSize(550,300);

			try {
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			} catch (Exception e) {
				e.printStackTrace();
			}
			KeywordTableScrollPane = new JScrollPane();
			KeywordTable = new JTable();
			KeywordTable.getTableHeader().setReorderingAllowed(true);
            KeywordTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			BorderLayout thisLayout = new BorderLayout();
			this.getContentPane().setLayout(thisLayout);
			thisLayout.setHgap(0);
			thisLayout.setVgap(0);
			this.setSize(new Dimension(544, 281));

			this.getContentPane().add(KeywordTableScrollPane, BorderLayout.CENTER);
			KeywordTableScrollPane.add(KeywordTable);
			KeywordTableScrollPane.setViewportView(KeywordTable);
			
						
			Object[][] data = {{"0","1"}, {"2","3"}};
			Object[] columns = {"One","Two"};
			TableModel dataModel = new DefaultTableModel(data,columns);
			KeywordTable.setModel(dataModel);
			
			setAlwaysOnTop(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	/**
	 * Titles hold "Coappearence" first and then one name per keyword. With keywords A and B the
	 * titles are Coappearence, A, B, and showTable gets a two-row matrix.
	 */
	public void showKeywordMatrix(Discourse disc, CommetrixGui cmx) throws BackendException, SQLException, ClassNotFoundException{
		setTitle("CMXKeywordMatrix");
		this.currDisc = disc;
		if (this.currDisc != null){
			KeywordCoappearenceCounter coappearenceCounter = new KeywordCoappearenceCounter();
			coappearenceCounter.calcKeywordMatrix(this.currDisc, cmx);
			// When the counter finds no co-appearance data, the user gets a message and the frame
			// is disposed without being shown.
			if (coappearenceCounter.isHasKeywordCoappearence()){
				int[][] keywordCounts = coappearenceCounter.getKeywordCounts();
				Keyword[] keywords = coappearenceCounter.getKeywords();
				String[] titles = new String[keywords.length+1];
				titles[0] = "Coappearence";
				for (int i=0; i<keywords.length; i++){
					titles[i+1] = keywords[i].toString();
				}
				showTable(titles, keywordCounts);
				this.setVisible(true);
			}else{
				MessageDialog msg = new MessageDialog(this);
				msg.showMessage("No subject or content keywords available in network!");
				this.dispose();
			}
		}
	}
	/**
	 * Same flow as showKeywordMatrix, restricted to subject keywords.
	 */
	public void showKeywordSubjectMatrix(Discourse disc, CommetrixGui cmx) throws BackendException, SQLException, ClassNotFoundException{
		setTitle("CMXSubjectKeywordsMatrix");
		this.currDisc = disc;
		if (this.currDisc != null){
			KeywordCoappearenceCounter coappearenceCounter = new KeywordCoappearenceCounter();
			coappearenceCounter.calcSubjectKeywordMatrix(this.currDisc, cmx);
			if (coappearenceCounter.isHasKeywordCoappearence()){
				int[][] keywordCounts = coappearenceCounter.getKeywordCounts();
				Keyword[] keywords = coappearenceCounter.getKeywords();
				String[] titles = new String[keywords.length+1];
				titles[0] = "Coappearence";
				for (int i=0; i<keywords.length; i++){
					titles[i+1] = keywords[i].toString();
				}
				showTable(titles, keywordCounts);
				this.setVisible(true);
			}else{
				MessageDialog msg = new MessageDialog(this);
				msg.showMessage("No subject keywords available in network!");
				this.dispose();
			}
		}
	}
	/**
	 * Same flow as showKeywordMatrix, restricted to body keywords.
	 */
	public void showKeywordBodyMatrix(Discourse disc, CommetrixGui cmx) throws BackendException, SQLException, ClassNotFoundException{
		setTitle("CMXContentKeywordsTable");
		this.currDisc = disc;
		if (this.currDisc != null){
			KeywordCoappearenceCounter coappearenceCounter = new KeywordCoappearenceCounter();
			coappearenceCounter.calcBodyKeywordMatrix(this.currDisc, cmx);
			if (coappearenceCounter.isHasKeywordCoappearence()){
				int[][] keywordCounts = coappearenceCounter.getKeywordCounts();
				Keyword[] keywords = coappearenceCounter.getKeywords();
				String[] titles = new String[keywords.length+1];
				titles[0] = "Coappearence";
				for (int i=0; i<keywords.length; i++){
					titles[i+1] = keywords[i].toString();
				}
				showTable(titles, keywordCounts);
				this.setVisible(true);
			}else{
				MessageDialog msg = new MessageDialog(this);
				msg.showMessage("No content keywords available in network!");
				this.dispose();
			}
		}
	}
	/**
	 * Builds one row per keyword and one column per title. With 3 keywords the model is 3 rows by
	 * 4 columns: column 0 holds the keyword name, and cell (i, j+1) holds the count for keywords i
	 * and j as a string. keywordCounts must be at least n by n for n keywords, or the fill loop
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void showTable(String[] titles, int[][] keywordCounts) throws BackendException, SQLException, ClassNotFoundException{
		TableColumn col = null;
		DefaultTableModel dataModel = new DefaultTableModel(titles.length-1,titles.length);
		dataModel.setColumnIdentifiers(titles);
		this.KeywordTable.setModel(dataModel);
		// Setting the model recreates the columns from the titles, so every column, including the
		// name column, is set to 100 pixels.
		for (int i=0; i<titles.length; i++){
			col = this.KeywordTable.getColumnModel().getColumn(i);
			col.setPreferredWidth(100);
		}
		
		//sort Table
		this.rowSorter = new TableRowSorter(dataModel);
		this.KeywordTable.setRowSorter(this.rowSorter);
		// Column 0 keeps the default comparator for names. The count columns compare as integers,
		// so 12 sorts after 9; a cell that fails to parse is printed and treated as equal.
		for (int i=1; i<titles.length; i++){
			this.rowSorter.setComparator(i, new Comparator(){
				public int compare(Object first, Object second){
					try{
						return new Integer((String) first).compareTo(new Integer((String) second));
					}catch(Exception e){
						e.printStackTrace();
					}
					return 0;
				}
			});
		}
		
		// These writes run while the new sorter has no sort keys, so view indices match model
		// indices.
		for (int j=1; j<titles.length; j++){
			KeywordTable.setValueAt(titles[j], j-1, 0);
		}
		for (int i=0; i<(titles.length-1); i++){
			for (int j=0; j<(titles.length-1); j++){
				KeywordTable.setValueAt(""+keywordCounts[i][j], i, j+1);
			}
		}
		
	}
	/**
	 * The new table does not carry the AUTO_RESIZE_OFF setting from initGUI, and rowSorter still
	 * refers to the previous model.
	 */
	public void removeDiscourse(){
		this.currDisc = null;
		this.KeywordTable = new JTable();
		KeywordTableScrollPane.setViewportView(KeywordTable);
	}
	public static void main(String[] args) {
		showGUI();
	}
	public static void showGUI() {
		try {
			KeywordMatrixFrame inst = new KeywordMatrixFrame();			
			inst.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

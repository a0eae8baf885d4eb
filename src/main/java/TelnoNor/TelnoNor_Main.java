/*
 * Turns a network of nodes and linkevents into an embedded Derby database and then into a
 * serialized .cmx file. The input comes from CSV files, an XLS workbook or an XML file. run drives
 * each pass: reset empties the lists and id maps, the loader picked by mode fills them, fillDB
 * writes them as tables, and createCMXFile builds a discourse object from that database and writes
 * it out. Every loader reads nodes, then linkevents, then sender, recipient and parent links,
 * because the link steps look up ids the earlier steps stored. GUI fields supply paths, options
 * and progress output.
 */
package TelnoNor;

import backend.genericElements.Discourse;
import backend.genericElements.ShallowDiscourse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import jxl.Sheet;
import jxl.Workbook;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import server.admin.producer.prefilter.CMXPreFilterConfig;
import server.backend.factory.DiscourseFactory;
import server.network.server.ServerDBInterface;

/**
 * Extends Thread, so start() runs the whole conversion in run() on its own thread. The fields
 * below hold the loaded network between the load, database and file steps, and reset rebuilds them
 * at the start of each run.
 */
public class TelnoNor_Main extends Thread {

	// data variables
	// please note that the id is the index within the ArrayList and the node-id mapping is held within a hashmap
	ArrayList<NodeCMX> network_nodes;
	/**
	 * Linkevents in load order. The sender, recipient and parent lists of each entry hold objects
	 * taken from network_nodes and from this list itself, not copies of the ids.
	 */
	ArrayList<Linkevent> network_linkevents;
	/**
	 * Maps a node id read from the input to its index in network_nodes. For example, if ids 17 and
	 * 4 load in that order, 17 maps to 0 and 4 to 1. Its keys are also used to reject duplicate
	 * node ids.
	 */
	HashMap<Integer,Integer> network_node_hashmap;
	/**
	 * Same mapping for linkevent ids into network_linkevents. The sender, recipient and parent
	 * steps throw when an id they read is not a key here.
	 */
	HashMap<Integer,Integer> network_linkevent_hashmap;
	
	// gui variable is used to access all gui variables from the main-gui
	TelnoNor_GUI gui;
	
	// Keyword list is created during file loading 
	Keyword_Lists keyword_lists;
	
	// mode specifies the loading mode (i.e. csv = 1, xls = 2, xml = 3)
	int mode; 
	
	// restrict output if in CMX Test mode
	boolean test_license;
	/**
	 * Cap used by fillDB in test mode: only linkevents at a list index below this value get
	 * recipient and parent rows. run also prints it at the start.
	 */
	int noof_test_license = 50;
	
	// default name of the xml schema
	String xml_schema_file = "CMX_Schema.xsd";
	
	/**
	 * Stores only the settings. The data lists are created by reset when run starts, so the
	 * loaders work only after run has called reset. The keyword lists made here are replaced by
	 * reset as well.
	 */
	TelnoNor_Main(TelnoNor_GUI gui, int mode, boolean test_license) {
		this.gui = gui;
		this.mode = mode;
		this.test_license = test_license;
		keyword_lists = new Keyword_Lists();
	}
	
	// start the network creator thread
	public void run() { 
		try {
			// reset must come first, since the loaders append to the lists and their list_pos
			// counters assume the lists start empty at index 0.
			reset();
			gui.textArea.setText("");
			
			if (test_license) {
				// In test mode a notice is printed first. The limit itself is applied later, in
				// fillDB, not during loading.
				updateProgress("Test Version: Only "+noof_test_license+" Linkevent-Recipients & Parents will be processed.\n");
			}
			
			// Mode values 1, 2 and 3 select CSV, XLS and XML. Any other value throws and ends up
			// in the message window below.
			if (mode == 1) { // csv
				updateProgress("Load CSV files...\n", 5);
				loadCSVFiles();
			} else if (mode == 2) { // xls
				updateProgress("Load XLS file...\n", 5);
				loadXLSFile();
			} else if (mode == 3) { // xml
				updateProgress("Load XML file...\n", 5);
				loadXMLFile();
			} else {  
				throw new Exception("Unknow transformation mode)");
			}
			
			// From here on, only the in-memory lists and keyword lists are used, whichever loader
			// filled them.
			updateProgress("Data loaded.\n", 55);
			
			// fillDB reads only the in-memory data, and createCMXFile reads the database that
			// fillDB wrote. So both need a completed load and must run in this order.
			fillDB();
			
			createCMXFile();
			
		} catch (Exception e) { // handle exception and create message window
			// Each loader and database step wraps its failure with a stage prefix. The message
			// shown here therefore names the stage that failed, followed by the cause text.
			e.printStackTrace();
			updateProgress("Process terminated.\n");
			MessageWindow mw = new MessageWindow(e.getMessage());
			mw.setSize(300,270);
			mw.setTitle("An Error occured.");
			mw.setResizable(false);
			mw.setLocationRelativeTo(null);
			mw.setVisible(true);
		} catch (Error err) { // handle memory error
			// This catches every Error subtype, and each one is reported with the memory text in
			// both the text area and the window.
			err.printStackTrace();
			updateProgress("Not enough working memory. Network is too large.\nProcess terminated.\n");
			MessageWindow mw = new MessageWindow("Not enough working memory. Network is too large.");
			mw.setSize(300,270);
			mw.setTitle("Out of Memory Exception.");
			mw.setResizable(false);
			mw.setLocationRelativeTo(null);
			mw.setVisible(true);
		}
	}

	// remove the given directory recursively
	public static boolean deleteDirectory(File path) {
		// Recurses into subdirectories first, so each one is emptied before its own final delete
		// call. The return value reflects only whether path itself was removed, and is false when
		// path did not exist.
		if( path.exists() ) {
			File[] files = path.listFiles();
			for(int i=0; i<files.length; i++) {
				if(files[i].isDirectory()) {
					deleteDirectory(files[i]);
				}
				else {
					// A file that cannot be removed leaves its directory non-empty, so the final
					// path.delete() for that directory then returns false.
					files[i].delete();
				}
			}
		}
		return( path.delete() );
	}

	// load csv files
	public void loadCSVFiles() throws Exception {
		String line;
		String idCell;
		int list_pos; 
		File f;
		BufferedReader input; 
		// The delimiter text from the GUI applies to all five CSV files. The cutting below skips
		// one character past each match, so it expects a single-character delimiter.
		String delimiter = gui.delimiterNameTF.getText();

		// load node data
		updateProgress("Loading node file...\n", 10);
		f = new File(gui.csvFileNode.getText());
		input = new BufferedReader(new FileReader(f));
		// The first read gets the header and the second overwrites it with the first data row. A
		// file holding only a header gives null, and the loop never runs.
		line = input.readLine(); 
		line = input.readLine(); // the header line is skipped
		list_pos = 0;
		idCell = "";
		try {
			while (line != null) {
				// cleanup string
				line = line.replaceAll("\"","");
				line = line.replaceAll("'","");
				
				// convert the line into string array
				ArrayList<String> node_parts = new ArrayList<String>();
				// Cuts the line at each delimiter and trims each field. The text after the last
				// delimiter is added untrimmed, and only when non-empty. With ';', "7; A ;B;C;D"
				// gives [7, A, B, C, D].
				while (line.length() > 0 && line.indexOf(delimiter) != -1) {
					node_parts.add(line.substring(0,line.indexOf(delimiter)).replaceAll("'","").trim());
					line = line.substring(line.indexOf(delimiter)+1,line.length());
				}
				
				if (line.length() > 0) {
					node_parts.add(line);
				}
				
				// Pads by one empty field only. A row with 5 fields gets a sixth, for example when
				// a blank last detail was dropped by the trailing-text rule above. A row with 4 or
				// fewer fails at get(5) and ends the load through the catch below.
				if (node_parts.size() < 6) {
					node_parts.add("");
				}
				
				// Rows whose first field is blank are skipped without error, which also covers
				// empty lines.
				idCell = node_parts.get(0).trim(); // skip lines without id
				if (!idCell.equals("")) { 
					// A non-numeric id makes parseInt throw. That ends the whole node load, and
					// the wrapped message carries the NumberFormatException text.
					int n_id = Integer.parseInt(node_parts.get(0));
					if (network_node_hashmap.containsKey(n_id)) {
						throw new Exception("Duplicate node id "+n_id+"in file.");
					}		
					network_nodes.add(new NodeCMX(n_id,node_parts.get(1),node_parts.get(2),
													   node_parts.get(3),node_parts.get(4),node_parts.get(5)));
					// list_pos equals the index that add just used, because reset emptied
					// network_nodes and only this loop adds to it.
					network_node_hashmap.put(n_id,list_pos);
					list_pos++;
				} 
				line = input.readLine();	
			}
			input.close();			
			updateProgress("finished. "+network_nodes.size()+" nodes imported.\n",15);			
		} catch (Exception e) {
			// The reader is closed before rethrowing so the file is released on failure. The new
			// message puts the stage name ahead of the cause.
			input.close();
			throw new Exception("Error during node loading.\n"+e.getMessage());
		}

		// load linkevents
		try {
			// The linkevent file needs nine columns: id, date, subject, content and details 1 to
			// 5. The Linkevent constructor takes them in that order.
			updateProgress("Loading linkevent file...\n", 20);
			f = new File(gui.csvFileLE.getText());
			input = new BufferedReader(new FileReader(f));
			line = input.readLine();
			line = input.readLine();
			list_pos = 0;
			while (line != null) {
				// cleanup string
				line = line.replaceAll("\"","");
				line = line.replaceAll("'","");

				// convert the line into string array
				ArrayList<String> le_parts = new ArrayList<String>();
				while (line.length() > 0 && line.indexOf(delimiter) != -1) {
					le_parts.add(line.substring(0,line.indexOf(delimiter)).replaceAll("'","").trim());
					line = line.substring(line.indexOf(delimiter)+1,line.length());
				}
				
				if (line.length() > 0) {
					le_parts.add(line);
				}
				// As with nodes, only one empty field is added. A row that parsed to 8 fields
				// still works, but fewer fields fail at get(8).
				if (le_parts.size() < 9) {
					le_parts.add("");
				}
				
				idCell = le_parts.get(0).trim();
				if (!idCell.equals("")) { 
					int le_id = Integer.parseInt(le_parts.get(0));
					if (network_linkevent_hashmap.containsKey(le_id)) {
						throw new Exception("Duplicate linkevent id " + le_id +"in file.");
					}
					network_linkevents.add(new Linkevent(le_id,le_parts.get(1),le_parts.get(2),le_parts.get(3),
							                             le_parts.get(4),le_parts.get(5),le_parts.get(6),
							                             le_parts.get(7),le_parts.get(8)));
					// As with nodes, list_pos tracks the index in network_linkevents, and the map
					// entry is made before any keyword references for this id.
					network_linkevent_hashmap.put(le_id,list_pos);
					list_pos ++;	
					// For each linkevent detail whose in-use box is ticked, the value becomes a
					// content keyword prefixed with its detail number, so equal text in different
					// details stays apart. For example, detail 2 with value Sales gives the
					// keyword !L2!Sales. An existing keyword is reused by its id; otherwise a new
					// one is added and the id it returns is used.
					if (gui.linkevent_detail_cb_inUse1.isSelected()) {
						if (keyword_lists.check_Keyword("!L1!"+le_parts.get(4))) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L1!"+le_parts.get(4)));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L1!"+le_parts.get(4));
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.linkevent_detail_cb_inUse2.isSelected()) {
						if (keyword_lists.check_Keyword("!L2!"+le_parts.get(5))) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L2!"+le_parts.get(5)));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L2!"+le_parts.get(5));
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.linkevent_detail_cb_inUse3.isSelected()) {
						if (keyword_lists.check_Keyword("!L3!"+le_parts.get(6))) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L3!"+le_parts.get(6)));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L3!"+le_parts.get(6));
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.linkevent_detail_cb_inUse4.isSelected()) {
						if (keyword_lists.check_Keyword("!L4!"+le_parts.get(7))) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L4!"+le_parts.get(7)));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L4!"+le_parts.get(7));
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.linkevent_detail_cb_inUse5.isSelected()) {
						if (keyword_lists.check_Keyword("!L5!"+le_parts.get(8))) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L5!"+le_parts.get(8)));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L5!"+le_parts.get(8));
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.use_content_keywords_cb.isSelected()) {
						// Content becomes words: each punctuation mark below turns into a space,
						// and the text is split on single spaces. Runs of spaces yield empty
						// parts, which the length check skips. For example, "Hi, all." becomes "Hi
						// all " and gives the keywords Hi and all.
						String content = le_parts.get(3);
						content = content.replaceAll("\\.", " ");
						content = content.replaceAll(",", " ");
						content = content.replaceAll(":", " ");
						content = content.replaceAll(";", " ");
						content = content.replaceAll("'"," ");
						content = content.replaceAll("\""," ");
						String[] content_parts = content.split(" ");
						for (int i = 0; i<content_parts.length;i++) {
							if (content_parts[i].length() > 0) {
								if (keyword_lists.check_Keyword(content_parts[i])) {
									keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID(content_parts[i]));
								} else {
									int kw_id = keyword_lists.add_Keyword(content_parts[i]);
									keyword_lists.add_Content_Reference(le_id,kw_id);
								}
							}
						}
					}
					// Subject words are split the same way but stored as subject references. These
					// stay apart from the content references used for details and content words.
					if (gui.use_subject_keywords_cb.isSelected()) {
						String subject = le_parts.get(2);
						subject =  subject.replaceAll("\\.", " ");
						subject = subject.replaceAll(",", " ");
						subject = subject.replaceAll(":", " ");
						subject = subject.replaceAll(";", " ");
						subject = subject.replaceAll("'"," ");
						subject = subject.replaceAll("\""," ");
						String[] subject_parts = subject.split(" ");
						for (int i = 0; i<subject_parts.length;i++) {
							if (subject_parts[i].length() > 0) { 
								if (keyword_lists.check_Keyword(subject_parts[i])) {
									keyword_lists.add_Subject_Reference(le_id,keyword_lists.get_Keyword_ID(subject_parts[i]));
								} else {
									int kw_id = keyword_lists.add_Keyword(subject_parts[i]);
									keyword_lists.add_Subject_Reference(le_id, kw_id);
								}
							}
						}			
					}
				} 
				// The next line is read here for every row, including skipped ones, so blank rows
				// do not stop the loop.
				line = input.readLine();
			}
			input.close();
			
			// The count printed is the total number of linkevents loaded, which equals the number
			// of non-blank data rows.
			updateProgress("finished. "+network_linkevents.size()+" linkevents imported.\n",25);			
		} catch (Exception e) {
			input.close();
			throw new Exception("Error during linkevent loading.\n"+e.getMessage());
		}
		
		
		// load linkevent sender
		try {
			// Each sender row pairs a linkevent id with a node id. Both must already be loaded,
			// which makes this step depend on the node and linkevent files read above.
			updateProgress("Loading linkevent sender file...\n", 30);
			f = new File(gui.csvFileLES.getText());
			input = new BufferedReader(new FileReader(f));
			line = input.readLine();
			line = input.readLine();
			while (line != null) {
				// cleanup string
				line = line.replaceAll("\"","");
				line = line.replaceAll("'","");

				// convert the line into string array
				ArrayList<String> les_parts = new ArrayList<String>();
				while (line.length() > 0 && line.indexOf(delimiter) != -1) {
					les_parts.add(line.substring(0,line.indexOf(delimiter)).trim());
					line = line.substring(line.indexOf(delimiter)+1,line.length());
				}
				
				if (line.length() > 0) {
					les_parts.add(line);
				}
				
				// There is no padding here. A row with a single field fails at get(1) and ends the
				// load.
				idCell = les_parts.get(0).trim();
				if (!idCell.equals("")) { 
					int le_id = Integer.parseInt(les_parts.get(0));
					int n_id = Integer.parseInt(les_parts.get(1));
					// A pair that is already present is skipped, so a repeated row adds no second
					// sender entry. The check scans the sender list with contains.
					if (network_linkevent_hashmap.containsKey(le_id) && network_node_hashmap.containsKey(n_id)) {
						if (!network_linkevents.get(network_linkevent_hashmap.get(le_id)).sender.contains( network_nodes.get(network_node_hashmap.get(n_id)))) {
							network_linkevents.get(network_linkevent_hashmap.get(le_id)).sender.add(network_nodes.get(network_node_hashmap.get(n_id)));
						}
					} else if (!network_linkevent_hashmap.containsKey(le_id)) {
						throw new Exception("Wrong linkeventid:"+le_id+" in linkeventsender file.");
					} else if (!network_node_hashmap.containsKey(n_id)) {
						throw new Exception("Wrong nodeid"+n_id+" in linkeventsender file.");
					}
				}
				line = input.readLine();			
			}
			input.close();
			updateProgress("finished.\n",35);			
		} catch (Exception e) {
			input.close();
			throw new Exception("Error during linkeventsender loading.\n"+e.getMessage());
		} 
		
		
		// load linkevent recipient
		try {
			updateProgress("Loading linkevent recipient file...\n", 40);
			// Recipient rows use the same layout and checks as sender rows but fill the recipients
			// list.
			f = new File(gui.csvFileLER.getText());
			input = new BufferedReader(new FileReader(f));
			line = input.readLine();
			line = input.readLine();
			while (line != null) {
				// cleanup string
				line = line.replaceAll("\"","");
				line = line.replaceAll("'","");

				// convert the line into string array
				ArrayList<String> ler_parts = new ArrayList<String>();
				while (line.length() > 0 && line.indexOf(delimiter) != -1) {
					ler_parts.add(line.substring(0,line.indexOf(delimiter)).trim());
					line = line.substring(line.indexOf(delimiter)+1,line.length());
				}
				
				if (line.length() > 0) {
					ler_parts.add(line);
				}			
				
				idCell = ler_parts.get(0).trim();
				if (!idCell.equals("")) { 
					int le_id = Integer.parseInt(ler_parts.get(0));
					int n_id = Integer.parseInt(ler_parts.get(1));
					if (network_linkevent_hashmap.containsKey(le_id) && network_node_hashmap.containsKey(n_id)) {
						if (!network_linkevents.get(network_linkevent_hashmap.get(le_id)).recipients.contains( network_nodes.get(network_node_hashmap.get(n_id)))) {
							network_linkevents.get(network_linkevent_hashmap.get(le_id)).recipients.add(network_nodes.get(network_node_hashmap.get(n_id)));
						}
					} else if (!network_linkevent_hashmap.containsKey(le_id)) {
						throw new Exception("Wrong linkeventid:"+le_id+" in linkeventrecipient file.");
					} else if (!network_node_hashmap.containsKey(n_id)) {
						throw new Exception("Wrong nodeid"+n_id+" in linkeventrecipient file.");
					}
					
				}
				line = input.readLine();			
			}
			input.close();		
			updateProgress("finished.\n",45);
		} catch (Exception e) {
			input.close();
			throw new Exception("Error during linkeventrecipient loading.\n"+e.getMessage());
		}
		
		
		// load linkevent parents
		try {
			updateProgress("Loading linkevent parent file...\n", 50);
			// Each parent row names a linkevent and then its parent linkevent. The second id's
			// object is added to the first one's linkeventparents. Both ids must be in the
			// linkevent map, and the first id is reported when both are missing.
			f = new File(gui.csvFileLEP.getText());
			input = new BufferedReader(new FileReader(f));
			line = input.readLine();
			line = input.readLine();
			while (line != null) {
				// cleanup string
				line = line.replaceAll("\"","");
				line = line.replaceAll("'","");

				// convert the line into string array
				ArrayList<String> lep_parts = new ArrayList<String>();
				while (line.length() > 0 && line.indexOf(delimiter) != -1) {
					lep_parts.add(line.substring(0,line.indexOf(delimiter)).trim());
					line = line.substring(line.indexOf(delimiter)+1,line.length());
				}
				
				if (line.length() > 0) {
					lep_parts.add(line);
				}
				
				idCell = lep_parts.get(0).trim();
				if (!idCell.equals("")) {
					int le_id1 = Integer.parseInt(lep_parts.get(0));
					int le_id2 = Integer.parseInt(lep_parts.get(1));
					if (network_linkevent_hashmap.containsKey(le_id1) && network_linkevent_hashmap.containsKey(le_id2)) {
						if (!network_linkevents.get(network_linkevent_hashmap.get(le_id1)).linkeventparents.contains(network_linkevents.get(network_linkevent_hashmap.get(le_id2)))) {
							network_linkevents.get(network_linkevent_hashmap.get(le_id1)).linkeventparents.add(network_linkevents.get(network_linkevent_hashmap.get(le_id2)));
						}
					} else if (!network_linkevent_hashmap.containsKey(le_id1)) {
						throw new Exception("Wrong linkeventid: "+le_id1 + " in linkeventparent file.");
					} else if (!network_linkevent_hashmap.containsKey(le_id2)){
						throw new Exception("Wrong parentlinkeventid: "+ le_id2 + " in linkeventparent file.");
					}
				}
				line = input.readLine();
			}
			input.close();
			updateProgress("finished.\n");			
		} catch (Exception e) {
			input.close();
			throw new Exception("Error during linkeventparent loading.\n"+e.getMessage());
		}
	}
	
	// load xls file
	public void loadXLSFile() throws Exception {
		Workbook w;
		Sheet sheet;
		File inputWorkbook;
		String idCell = "";
		
		// open xls file
		try {
			// Opens the workbook once. Sheets 0 to 4 are then read as nodes, linkevents, senders,
			// recipients and parents, each with row 0 skipped as a header and column 0 holding the
			// id.
			inputWorkbook = new File(gui.xlsFile.getText());
			w = Workbook.getWorkbook(inputWorkbook);
		} catch (Exception e) {
			throw new Exception ("Error loading xls file.\n" + e.getMessage());
		}
	
		// read nodes
		try {
			updateProgress("Loading node data...\n", 10);
			sheet = w.getSheet(0);
			int list_pos = 0;
			for (int y = 1; y < sheet.getRows(); y++) {
				// jxl getCell takes the column first, then the row. A blank id cell skips the row,
				// so empty trailing rows in a sheet are ignored.
				idCell = sheet.getCell(0, y).getContents().trim();
				if (!idCell.equals("")) { 
					int n_id = Integer.parseInt(sheet.getCell(0, y).getContents());
					// Node details go through cleanString, which removes quotes and punctuation.
					// The CSV path handles this instead by removing quotes from the whole line.
					String d1 = cleanString(sheet.getCell(1, y).getContents());
					String d2 = cleanString(sheet.getCell(2, y).getContents());
					String d3 = cleanString(sheet.getCell(3, y).getContents());
					String d4 = cleanString(sheet.getCell(4, y).getContents());
					String d5 = cleanString(sheet.getCell(5, y).getContents());
					// Duplicate ids are checked after the cells are read, so a repeated id fails
					// only once its whole row has been parsed.
					if (network_node_hashmap.containsKey(n_id)) {
						throw new Exception("Duplicate node id "+n_id+"in file.");
					}
					network_nodes.add(new NodeCMX(n_id,d1,d2,d3,d4,d5));
					network_node_hashmap.put(n_id,list_pos);
					list_pos++;
				}
			}	
			updateProgress("finished. "+network_nodes.size()+" nodes imported.\n",15);
		} catch (Exception e) {
			throw new Exception("Error during node loading.\n"+e.getMessage());
		}
	
		// read linkevents
		try {
			updateProgress("Loading linkevent data...\n", 20);
			sheet = w.getSheet(1);
			int list_pos = 0;
			for (int y = 1; y < sheet.getRows(); y++) {
				idCell = sheet.getCell(0, y).getContents().trim();
				if (!idCell.equals("")) { 
					int le_id = Integer.parseInt(sheet.getCell(0, y).getContents());
					// The date keeps its punctuation and only loses single quotes, because
					// cleanString would turn separators such as ':' and '.' into spaces.
					String date  = sheet.getCell(1, y).getContents().replaceAll("'", "").trim();
					String subject = cleanString(sheet.getCell(2, y).getContents());
					String content = cleanString(sheet.getCell(3, y).getContents());
					String d1 = cleanString(sheet.getCell(4, y).getContents());
					String d2 = cleanString(sheet.getCell(5, y).getContents());
					String d3 = cleanString(sheet.getCell(6, y).getContents());
					String d4 = cleanString(sheet.getCell(7, y).getContents());
					String d5 = cleanString(sheet.getCell(8, y).getContents());
					if (network_linkevent_hashmap.containsKey(le_id)) {
						throw new Exception("Duplicate linkevent id " + le_id +"in file.");
					}
					network_linkevents.add(new Linkevent(le_id,date,subject,content,d1,d2,d3,d4,d5));
					network_linkevent_hashmap.put(le_id,list_pos);
					list_pos++;
					// Detail keywords follow the same !Ln! prefix rule as the CSV path. Here each
					// value has already been cleaned by cleanString.
					if (gui.linkevent_detail_cb_inUse1.isSelected()) {
						if (keyword_lists.check_Keyword("!L1!"+d1)) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L1!"+d1));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L1!"+d1);
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.linkevent_detail_cb_inUse2.isSelected()) {
						if (keyword_lists.check_Keyword("!L2!"+d2)) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L2!"+d2));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L2!"+d2);
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.linkevent_detail_cb_inUse3.isSelected()) {
						if (keyword_lists.check_Keyword("!L3!"+d3)) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L3!"+d3));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L3!"+d3);
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.linkevent_detail_cb_inUse4.isSelected()) {
						if (keyword_lists.check_Keyword("!L4!"+d4)) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L4!"+d4));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L4!"+d4);
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.linkevent_detail_cb_inUse5.isSelected()) {
						if (keyword_lists.check_Keyword("!L5!"+d5)) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L5!"+d5));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L5!"+d5);
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					// Content and subject were cleaned by cleanString above, so they are split on
					// spaces directly without a second replacement pass.
					if (gui.use_content_keywords_cb.isSelected()) {
						String[] content_parts = content.split(" ");
						for (int i = 0; i<content_parts.length;i++) {
							if (content_parts[i].length() > 0) {
								if (keyword_lists.check_Keyword(content_parts[i])) {
									keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID(content_parts[i]));
								} else {
									int kw_id = keyword_lists.add_Keyword(content_parts[i]);
									keyword_lists.add_Content_Reference(le_id,kw_id);
								}
							}
						}
					}
					if (gui.use_subject_keywords_cb.isSelected()) {
						String[] subject_parts = subject.split(" ");
						for (int i = 0; i<subject_parts.length;i++) {
							if (subject_parts[i].length() > 0) { 
								if (keyword_lists.check_Keyword(subject_parts[i])) {
									keyword_lists.add_Subject_Reference(le_id,keyword_lists.get_Keyword_ID(subject_parts[i]));
								} else {
									int kw_id = keyword_lists.add_Keyword(subject_parts[i]);
									keyword_lists.add_Subject_Reference(le_id, kw_id);
								}
							}
						}			
					}
				} 
			}
			updateProgress("finished. "+network_linkevents.size()+" linkevents imported.\n",25);			
		} catch (Exception e) {
			throw new Exception("Error during linkevent loading.\n"+e.getMessage());
		}
	
		// read linkevent sender
		try {
			updateProgress("Loading linkevent sender data...\n", 30);
			// The sender sheet holds the linkevent id in column 0 and the node id in column 1. The
			// checks and duplicate skipping match the CSV sender step.
			sheet = w.getSheet(2);
			for (int y = 1; y < sheet.getRows(); y++) {
				idCell = sheet.getCell(0, y).getContents().trim();
				if (!idCell.equals("")) { 
					int le_id = Integer.parseInt(sheet.getCell(0, y).getContents());
					int n_id = Integer.parseInt(sheet.getCell(1, y).getContents());
					if (network_linkevent_hashmap.containsKey(le_id) && network_node_hashmap.containsKey(n_id)) {
						if (!network_linkevents.get(network_linkevent_hashmap.get(le_id)).sender.contains( network_nodes.get(network_node_hashmap.get(n_id)))) {
							network_linkevents.get(network_linkevent_hashmap.get(le_id)).sender.add(network_nodes.get(network_node_hashmap.get(n_id)));
						}
					} else if (!network_linkevent_hashmap.containsKey(le_id)) {
						throw new Exception("Wrong linkeventid:"+le_id+" in linkeventsender file.");
					} else if (!network_node_hashmap.containsKey(n_id)) {
						throw new Exception("Wrong nodeid"+n_id+" in linkeventsender file.");
					}
				}
			}
			updateProgress("finished.\n",35);			
		} catch (Exception e) {
			throw new Exception("Error during linkeventsender loading.\n"+e.getMessage());
		} 
	
		// read linkevent recipients
		try {
			updateProgress("Loading linkevent recipient data...\n", 40);
			// The recipient sheet uses the same two columns as the sender sheet and fills the
			// recipients list.
			sheet = w.getSheet(3);
			for (int y = 1; y < sheet.getRows(); y++) {
				idCell = sheet.getCell(0, y).getContents().trim();
				if (!idCell.equals("")) { 
					int le_id = Integer.parseInt(sheet.getCell(0, y).getContents());
					int n_id = Integer.parseInt(sheet.getCell(1, y).getContents());
					if (network_linkevent_hashmap.containsKey(le_id) && network_node_hashmap.containsKey(n_id)) {
						if (!network_linkevents.get(network_linkevent_hashmap.get(le_id)).recipients.contains( network_nodes.get(network_node_hashmap.get(n_id)))) {
							network_linkevents.get(network_linkevent_hashmap.get(le_id)).recipients.add(network_nodes.get(network_node_hashmap.get(n_id)));
						}
					} else if (!network_linkevent_hashmap.containsKey(le_id)) {
						throw new Exception("Wrong linkeventid:"+le_id+" in linkeventrecipient file.");
					} else if (!network_node_hashmap.containsKey(n_id)) {
						throw new Exception("Wrong nodeid"+n_id+" in linkeventrecipient file.");
					}
				}
			}	
			updateProgress("finished.\n",45);
		} catch (Exception e) {
			throw new Exception("Error during linkeventrecipient loading.\n"+e.getMessage());
		}
	
		// read linkevent parent
		try {
			updateProgress("Loading linkevent parent data...\n", 50);
			// In the parent sheet, column 0 is the linkevent and column 1 is its parent. Both must
			// already exist as linkevents.
			sheet = w.getSheet(4);
			for (int y = 1; y < sheet.getRows(); y++) {
				idCell = sheet.getCell(0, y).getContents().trim();
				if (!idCell.equals("")) { 
					int le_id1 = Integer.parseInt(sheet.getCell(0, y).getContents());
					int le_id2 = Integer.parseInt(sheet.getCell(1, y).getContents());
					if (network_linkevent_hashmap.containsKey(le_id1) && network_linkevent_hashmap.containsKey(le_id2)) {
						if (!network_linkevents.get(network_linkevent_hashmap.get(le_id1)).linkeventparents.contains(network_linkevents.get(network_linkevent_hashmap.get(le_id2)))) {
							network_linkevents.get(network_linkevent_hashmap.get(le_id1)).linkeventparents.add(network_linkevents.get(network_linkevent_hashmap.get(le_id2)));
						}
					} else if (!network_linkevent_hashmap.containsKey(le_id1)) {
						throw new Exception("Wrong linkeventid: "+le_id1 + " in linkeventparent file.");
					} else if (!network_linkevent_hashmap.containsKey(le_id2)){
						throw new Exception("Wrong parentlinkeventid: "+ le_id2 + " in linkeventparent file.");
					}
				}
			}
			updateProgress("finished.\n");
		} catch (Exception e) {
			throw new Exception("Error during linkeventparent loading.\n"+e.getMessage());
		}
	}

	// load xml file
	public void loadXMLFile () throws Exception {
		// init xml parser
		DocumentBuilder documentBuilder;
		try {
			// init xml parser and load schema file
			DocumentBuilderFactory documentBuilderFactory =  DocumentBuilderFactory.newInstance();
			// do not resolve external entities of the input file
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The schema is read from CMX_Schema.xsd relative to the working directory. Setting it
			// on the factory makes each parse validate the document against it.
			SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
			Schema schema = schemaFactory.newSchema(new File(xml_schema_file));	
			documentBuilderFactory.setSchema(schema);
			documentBuilder = documentBuilderFactory.newDocumentBuilder();
		} catch (Exception e) {
			throw new Exception("Error during XML schema init.\n"+e.getMessage());
		}
		
		// Parse input file 
		Document document;
		try {
			XML_Error_Handler errorHandler = new XML_Error_Handler();
			// Validation problems go to XML_Error_Handler. Any failure while parsing is wrapped
			// with the parsing prefix.
			documentBuilder.setErrorHandler(errorHandler);
			document= documentBuilder.parse(new File(gui.xmlFile.getText()));
		} catch (Exception e) {
			throw new Exception("Error during XML parsing.\n"+e.getMessage());
		}
		
		// start node parsing
		try {
			updateProgress("Loading node data...\n", 10);
			// getElementsByTagName searches the whole document in document order, so Node elements
			// at any depth are loaded. Because it returns only elements, the element-type test
			// below is met by every item.
			NodeList nodeList = document.getElementsByTagName("Node");
			int list_pos = 0;
			for (int i = 0; i < nodeList.getLength(); i++) {
				if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) { 
					// NodeID is an attribute. If it is absent, getAttribute gives an empty string,
					// parseInt fails, and the node load ends.
					int n_id = Integer.parseInt(((Element) nodeList.item(i)).getAttribute("NodeID"));
					String d1 = "";
					String d2 = "";
					String d3 = "";
					String d4 = "";
					String d5 = "";
					// Each detail is the text of the first matching descendant element. When there
					// is no such element, the value stays empty.
					NodeList detail = ((Element)nodeList.item(i)).getElementsByTagName("Detail1");
					if (detail.getLength() > 0) {
						d1 = cleanString(detail.item(0).getTextContent());
					}
					detail = ((Element)nodeList.item(i)).getElementsByTagName("Detail2");
					if (detail.getLength() > 0) {
						d2 = cleanString(detail.item(0).getTextContent());
					}
					detail = ((Element)nodeList.item(i)).getElementsByTagName("Detail3");
					if (detail.getLength() > 0) {
						d3 = cleanString(detail.item(0).getTextContent());
					}
					detail = ((Element)nodeList.item(i)).getElementsByTagName("Detail4");
					if (detail.getLength() > 0) {
						d4 = cleanString(detail.item(0).getTextContent());
					}
					detail = ((Element)nodeList.item(i)).getElementsByTagName("Detail5");
					if (detail.getLength() > 0) {
						d5 = cleanString(detail.item(0).getTextContent());
					}
					if (network_node_hashmap.containsKey(n_id)) {
						throw new Exception("Duplicate node id "+n_id+"in file.");
					}	
					network_nodes.add(new NodeCMX(n_id,d1,d2,d3,d4,d5));				
					network_node_hashmap.put(n_id,list_pos);
					list_pos++;
				}
			}
			updateProgress("finished. "+network_nodes.size()+" nodes imported.\n",15);
		} catch (Exception e) {
			throw new Exception ("Error during XML node creation.\n"+e.getMessage());
		}
		
		NodeList nodeList;
		try { 
			// load linkevents
			updateProgress("Loading linkevent data...\n", 20);
			// nodeList is kept after this block. The three link steps that follow reuse it to read
			// child elements of each Linkevent.
			nodeList = document.getElementsByTagName("Linkevent");
			int list_pos = 0;
			for (int i = 0; i < nodeList.getLength(); i++) {
				if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
					String date = "";
					String subject = "";
					String content = "";
					String d1 = "";
					String d2 = "";
					String d3 = "";
					String d4 = "";
					String d5 = "";
					int le_id = Integer.parseInt(((Element) nodeList.item(i)).getAttribute("LinkeventID"));
					// Normalises the date attribute. A leading minus sign is dropped, the text is
					// cut to 19 characters, and T becomes a space. So
					// yyyy-MM-ddTHH:mm:ss.SSS+hh:mm ends as yyyy-MM-dd HH:mm:ss, the form that
					// fillDB writes into the timestamp column.
					date  = ((Element) nodeList.item(i)).getAttribute("LinkeventDate");
					if (date.startsWith("-")) {
						date = date.substring(1);
					}
					if (date.length() > 19) {
						date = date.substring(0,19);
					}
					date = date.replace("T", " ");
					NodeList detail = ((Element)nodeList.item(i)).getElementsByTagName("Subject");
					if (detail.getLength() > 0) {
						subject = cleanString(detail.item(0).getTextContent());
					}
					detail = ((Element)nodeList.item(i)).getElementsByTagName("Content");
					if (detail.getLength() > 0) {
						content = cleanString(detail.item(0).getTextContent());
					}
					detail = ((Element)nodeList.item(i)).getElementsByTagName("Detail1");
					if (detail.getLength() > 0) {
						d1 = cleanString(detail.item(0).getTextContent());
					}
					detail = ((Element)nodeList.item(i)).getElementsByTagName("Detail2");
					if (detail.getLength() > 0) {
						d2 = cleanString(detail.item(0).getTextContent());
					}
					detail = ((Element)nodeList.item(i)).getElementsByTagName("Detail3");
					if (detail.getLength() > 0) {
						d3 = cleanString(detail.item(0).getTextContent());
					}
					detail = ((Element)nodeList.item(i)).getElementsByTagName("Detail4");
					if (detail.getLength() > 0) {
						d4 = cleanString(detail.item(0).getTextContent());
					}
					detail = ((Element)nodeList.item(i)).getElementsByTagName("Detail5");
					if (detail.getLength() > 0) {
						d5 = cleanString(detail.item(0).getTextContent());
					}
					// The duplicate check runs after all child texts are read, just before the
					// entry is stored and mapped.
					if (network_linkevent_hashmap.containsKey(le_id)) {
						throw new Exception("Duplicate linkevent id " + le_id +"in file.");
					}
					network_linkevents.add(new Linkevent(le_id,date,subject,content,d1,d2,d3,d4,d5));
					network_linkevent_hashmap.put(le_id,list_pos);
					list_pos++;
					// Detail and word keywords follow the same rules as in the CSV and XLS paths,
					// using the cleaned texts read above.
					if (gui.linkevent_detail_cb_inUse1.isSelected()) {
						if (keyword_lists.check_Keyword("!L1!"+d1)) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L1!"+d1));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L1!"+d1);
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.linkevent_detail_cb_inUse2.isSelected()) {
						if (keyword_lists.check_Keyword("!L2!"+d2)) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L2!"+d2));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L2!"+d2);
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.linkevent_detail_cb_inUse3.isSelected()) {
						if (keyword_lists.check_Keyword("!L3!"+d3)) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L3!"+d3));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L3!"+d3);
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.linkevent_detail_cb_inUse4.isSelected()) {
						if (keyword_lists.check_Keyword("!L4!"+d4)) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L4!"+d4));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L4!"+d4);
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.linkevent_detail_cb_inUse5.isSelected()) {
						if (keyword_lists.check_Keyword("!L5!"+d5)) {
							keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID("!L5!"+d5));
						} else {
							int kw_id = keyword_lists.add_Keyword("!L5!"+d5);
							keyword_lists.add_Content_Reference(le_id,kw_id);
						}
					}
					if (gui.use_content_keywords_cb.isSelected()) {
						String[] content_parts = content.split(" ");
						for (int ii = 0; ii<content_parts.length;ii++) {
							if (content_parts[ii].length() > 0) {
								if (keyword_lists.check_Keyword(content_parts[ii])) {
									keyword_lists.add_Content_Reference(le_id,keyword_lists.get_Keyword_ID(content_parts[ii]));
								} else {
									int kw_id = keyword_lists.add_Keyword(content_parts[ii]);
									keyword_lists.add_Content_Reference(le_id,kw_id);
								}
							}
						}
					}
					if (gui.use_subject_keywords_cb.isSelected()) {
						String[] subject_parts = subject.split(" ");
						for (int ii = 0; ii<subject_parts.length;ii++) {
							if (subject_parts[ii].length() > 0) { 
								if (keyword_lists.check_Keyword(subject_parts[ii])) {
									keyword_lists.add_Subject_Reference(le_id,keyword_lists.get_Keyword_ID(subject_parts[ii]));
								} else {
									int kw_id = keyword_lists.add_Keyword(subject_parts[ii]);
									keyword_lists.add_Subject_Reference(le_id, kw_id);
								}
							}
						}				
					}
				}
			}
			
			updateProgress("finished. "+network_linkevents.size()+" linkevents imported.\n",25);			
		} catch (Exception e) {
			throw new Exception ("Error during linkevent loading.\n"+e.getMessage());
		}
		
		// load sender data
		try {
			updateProgress("Loading linkevent sender data...\n", 30);
			// Sender ids are the text of LinkeventSender elements inside each Linkevent, and the
			// linkevent id comes from the enclosing element's attribute. A linkevent without such
			// elements adds nothing.
			for (int i = 0; i < nodeList.getLength(); i++) {
				NodeList sender = ((Element) nodeList.item(i)).getElementsByTagName("LinkeventSender");
				for (int j = 0; j< sender.getLength();j++) {
					// Parsed again for each sender element, giving the same value for every j of
					// one i.
					int le_id = Integer.parseInt(((Element) nodeList.item(i)).getAttribute("LinkeventID"));
					int n_id = Integer.parseInt(sender.item(j).getTextContent());
					// Same rules as the file loaders: known pairs are skipped, and unknown ids
					// throw with the entry wording.
					if (network_linkevent_hashmap.containsKey(le_id) && network_node_hashmap.containsKey(n_id)) {
						if (!network_linkevents.get(network_linkevent_hashmap.get(le_id)).sender.contains( network_nodes.get(network_node_hashmap.get(n_id)))) {
							network_linkevents.get(network_linkevent_hashmap.get(le_id)).sender.add(network_nodes.get(network_node_hashmap.get(n_id)));
						}
					} else if (!network_linkevent_hashmap.containsKey(le_id)) {
						throw new Exception("Wrong linkeventid:"+le_id+" in linkeventsender entry.");
					} else if (!network_node_hashmap.containsKey(n_id)) {
						throw new Exception("Wrong nodeid"+n_id+" in linkeventsender entry.");
					}
				}
			}
			updateProgress("finished.\n",35);			
		} catch (Exception e) {
			throw new Exception("Error during linkeventsender loading.\n"+e.getMessage());
		}
		
		// load recipient data
		try {
			updateProgress("Loading linkevent recipient data...\n", 30);
			for (int i = 0; i < nodeList.getLength(); i++) {
				// Recipients follow the same scheme, using LinkeventRecipient elements.
				NodeList recipient = ((Element) nodeList.item(i)).getElementsByTagName("LinkeventRecipient");
				for (int j = 0; j< recipient.getLength();j++) {
					int le_id = Integer.parseInt(((Element) nodeList.item(i)).getAttribute("LinkeventID"));
					int n_id = Integer.parseInt(recipient.item(j).getTextContent());
					if (network_linkevent_hashmap.containsKey(le_id) && network_node_hashmap.containsKey(n_id)) {
						if (!network_linkevents.get(network_linkevent_hashmap.get(le_id)).recipients.contains( network_nodes.get(network_node_hashmap.get(n_id)))) {
							network_linkevents.get(network_linkevent_hashmap.get(le_id)).recipients.add(network_nodes.get(network_node_hashmap.get(n_id)));
						}
					} else if (!network_linkevent_hashmap.containsKey(le_id)) {
						throw new Exception("Wrong linkeventid:"+le_id+" in linkeventrecipient entry.");
					} else if (!network_node_hashmap.containsKey(n_id)) {
						throw new Exception("Wrong nodeid"+n_id+" in linkeventrecipient entry.");
					}
				}
			}
			updateProgress("finished.\n",35);			
		} catch (Exception e) {
			throw new Exception("Error during linkeventrecipient loading.\n"+e.getMessage());
		}
		
		// load parent data
		try {
			updateProgress("Loading linkevent parent data...\n", 30);
			for (int i = 0; i < nodeList.getLength(); i++) {
				// LinkeventParent text holds a parent linkevent id, which is added to the
				// enclosing linkevent's parents after both ids are checked.
				NodeList parent = ((Element) nodeList.item(i)).getElementsByTagName("LinkeventParent");
				for (int j = 0; j< parent.getLength();j++) {
					int le_id1 = Integer.parseInt(((Element) nodeList.item(i)).getAttribute("LinkeventID"));
					int le_id2 = Integer.parseInt(parent.item(j).getTextContent());
					if (network_linkevent_hashmap.containsKey(le_id1) && network_linkevent_hashmap.containsKey(le_id2)) {
						if (!network_linkevents.get(network_linkevent_hashmap.get(le_id1)).linkeventparents.contains(network_linkevents.get(network_linkevent_hashmap.get(le_id2)))) {
							network_linkevents.get(network_linkevent_hashmap.get(le_id1)).linkeventparents.add(network_linkevents.get(network_linkevent_hashmap.get(le_id2)));
						}
					} else if (!network_linkevent_hashmap.containsKey(le_id1)) {
						throw new Exception("Wrong linkeventid: "+le_id1 + " in linkeventparent entry.");
					} else if (!network_linkevent_hashmap.containsKey(le_id2)){
						throw new Exception("Wrong parentlinkeventid: "+ le_id2 + " in linkeventparent entry.");
					}
				}
			}
			updateProgress("finished.\n",35);			
		} catch (Exception e) {
			throw new Exception("Error during linkeventparent loading.\n"+e.getMessage());
		}		
	}
	
	// create the database scheme and fill it with the loaded data
	public void fillDB() throws Exception {
		Connection con = null;
		Statement select;
		// Embedded Derby database named CMXDB; create=true makes it on first use. createCMXFile
		// opens the same name later, so the two names must stay equal.
		String strUrl = "jdbc:derby:CMXDB;create=true";
		Properties props = new Properties();
		// These credentials are passed as connection properties. createCMXFile hands the same pair
		// to its database interface, so the two must stay in step.
		props.put("user", "dbuser");
		props.put("password", "dbuserpwd");

		// create connection
		try {
			updateProgress("Virtual DB init...\n");
			// Loads the embedded driver class so that DriverManager can resolve the jdbc:derby
			// URL.
			Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
			con = DriverManager.getConnection(strUrl,props);
			select = con.createStatement();
			updateProgress("finished.\n", 60);
		} catch (Exception e) {
			throw new Exception("Error during db connection init.\n"+e.getMessage());
		}
		
		// drop old db if exists
		try {
			// Drops the tables of an earlier run so the CREATE statements below can succeed. A
			// failing DROP, for example on a new database, is only printed, and the method carries
			// on to schema creation.
			select.executeUpdate("DROP TABLE contentkeyword");
			select.executeUpdate("DROP TABLE document");
			select.executeUpdate("DROP TABLE keyword");
			select.executeUpdate("DROP TABLE linkevent");
			select.executeUpdate("DROP TABLE linkeventdetailconfig");
			select.executeUpdate("DROP TABLE linkeventmetadata");
			select.executeUpdate("DROP TABLE linkeventmetadatatype");
			select.executeUpdate("DROP TABLE linkeventparent");
			select.executeUpdate("DROP TABLE linkeventrecipient");
			select.executeUpdate("DROP TABLE linkeventsender");
			select.executeUpdate("DROP TABLE network");
			select.executeUpdate("DROP TABLE networkdetailconfig");
			select.executeUpdate("DROP TABLE node");
			select.executeUpdate("DROP TABLE nodedetailconfig");
			select.executeUpdate("DROP TABLE nodemetadata");
			select.executeUpdate("DROP TABLE nodemetadatatype");
			select.executeUpdate("DROP TABLE similarity");
			select.executeUpdate("DROP TABLE stopword");
			select.executeUpdate("DROP TABLE subjectkeyword");
			select.executeUpdate("DROP TABLE linkeventasnodedetailconfig");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// create schema
		try {
			updateProgress("Create db schematas...\n");
			// The connection and statement are replaced with fresh ones before the schema is
			// built. Each later step uses them and closes con when it fails.
			con.close();
			con = DriverManager.getConnection(strUrl,props);
			select = con.createStatement();
			// Every row written below carries network id 1, matching the single network row
			// inserted next.
			select.executeUpdate("CREATE TABLE  contentkeyword (ID bigint NOT NULL, linkeventID bigint default NULL, KeywordID bigint NOT NULL default 0,Frequency double NOT NULL default 0, networkid bigint default NULL,PRIMARY KEY (ID))"); 
			select.executeUpdate("CREATE TABLE  document (linkeventID bigint NOT NULL default 0,Content LONG VARCHAR NOT NULL,networkid bigint default NULL,PRIMARY KEY (linkeventID))");
			select.executeUpdate("CREATE TABLE  keyword (KeywordID bigint NOT NULL ,Keyword varchar(255) NOT NULL ,networkid bigint default NULL,PRIMARY KEY  (KeywordID))");
			select.executeUpdate("CREATE TABLE  linkevent (linkeventID bigint NOT NULL default 0 , networkid bigint default NULL, LinkeventDate timestamp default NULL, Subject varchar(255) , Content varchar(255) , Detail1 varchar(255)  , Detail2 varchar(255) ,Detail3 varchar(255) ,Detail4 varchar(255) ,Detail5 varchar(255) ,PRIMARY KEY  (linkeventID))");
			select.executeUpdate("CREATE TABLE  linkeventdetailconfig (detail int NOT NULL,label varchar(45) NOT NULL,description varchar(45) NOT NULL,isReadOnly smallint NOT NULL,networkid int default NULL,isSize smallint NOT NULL, isColor smallint NOT NULL, isNumeric smallint NOT NULL,PRIMARY KEY (detail))");
			select.executeUpdate("CREATE TABLE  linkeventmetadata (linkeventID bigint NOT NULL default 0,linkeventMetaDataTypeID bigint NOT NULL default 0,MyValue varchar(255) NOT NULL ,networkid bigint default NULL,PRIMARY KEY  (linkeventMetaDataTypeID,linkeventID))");
			select.executeUpdate("CREATE TABLE  linkeventmetadatatype (linkeventMetaDataTypeID bigint NOT NULL default 0,networkid bigint default NULL,Name varchar(63) NOT NULL ,Type smallint NOT NULL default 0,PRIMARY KEY  (linkeventMetaDataTypeID))");
			select.executeUpdate("CREATE TABLE  linkeventparent (linkeventID bigint NOT NULL default 0,parentLinkeventID bigint NOT NULL default 0,networkid bigint default NULL,PRIMARY KEY  (linkeventID,parentLinkeventID))");
			select.executeUpdate("CREATE TABLE  linkeventrecipient (linkeventID bigint NOT NULL default 0,recipientNodeID bigint NOT NULL default 0,networkID bigint NOT NULL default 0,PRIMARY KEY  (linkeventID,recipientNodeID)) ");
			select.executeUpdate("CREATE TABLE  linkeventsender (linkeventID bigint NOT NULL default 0,senderNodeID bigint NOT NULL default 0,networkid bigint default NULL,PRIMARY KEY  (linkeventID,senderNodeID))");
			select.executeUpdate("CREATE TABLE  network (networkid bigint NOT NULL default 0,ElementTypeID smallint NOT NULL default 0,Name varchar(63) NOT NULL ,Detail1 varchar(255) ,Detail2 varchar(255),Detail3 varchar(255) ,Detail4 varchar(255)  ,Detail5 varchar(255)  ,PRIMARY KEY  (networkid))");
			select.executeUpdate("CREATE TABLE  networkdetailconfig (detail int NOT NULL, label varchar(45) NOT NULL, description varchar(45) NOT NULL,isReadOnly smallint NOT NULL,networkid int default NULL,isSize smallint NOT NULL,isColor smallint NOT NULL,isNumeric smallint NOT NULL,PRIMARY KEY  (detail)) ");
			select.executeUpdate("CREATE TABLE  node (nodeID bigint NOT NULL default 0,networkid bigint default NULL,AliasID bigint default 0,Detail1 varchar(255) ,Detail2 varchar(255),Detail3 varchar(255),Detail4 varchar(255) ,Detail5 varchar(255) ,PRIMARY KEY  (nodeID)) ");
			select.executeUpdate("CREATE TABLE  nodedetailconfig (detail int NOT NULL,label varchar(45) NOT NULL, description varchar(45) NOT NULL, isReadOnly smallint NOT NULL default 0, isColor smallint NOT NULL default 0, isSize smallint NOT NULL default 0 ,isNumeric smallint NOT NULL default 0,networkid int NOT NULL,PRIMARY KEY  (detail))");
			select.executeUpdate("CREATE TABLE  nodemetadata (nodeID bigint NOT NULL default 0,nodeMetaDataTypeID bigint NOT NULL default 0, MyValue varchar(255) NOT NULL, networkid bigint default NULL, PRIMARY KEY (nodeID,nodeMetaDataTypeID))");
			select.executeUpdate("CREATE TABLE  nodemetadatatype (nodeMetaDataTypeID bigint NOT NULL default 0, networkid bigint default NULL,Name varchar(63) NOT NULL, Description varchar(100) NOT NULL , DefaultValue varchar(100) NOT NULL, MaxValueAllowed varchar(100) , MinValueAllowed varchar(100),Type smallint NOT NULL default 0,PRIMARY KEY (nodeMetaDataTypeID))");
			select.executeUpdate("CREATE TABLE  similarity (linkeventID1 bigint NOT NULL default 0,linkeventID2 bigint NOT NULL default 0,Similarity double NOT NULL default 0,networkid bigint NOT NULL default 0,PRIMARY KEY (linkeventID1,linkeventID2,networkid))");
			select.executeUpdate("CREATE TABLE  stopword (Lang char(2) NOT NULL, Word varchar(128) NOT NULL, PRIMARY KEY (Lang,Word))");
			select.executeUpdate("CREATE TABLE  subjectkeyword (ID bigint NOT NULL, linkeventID bigint default NULL, KeywordID bigint NOT NULL default 0, Frequency double NOT NULL default 0, networkid bigint default NULL,PRIMARY KEY (ID))");
			select.executeUpdate("CREATE TABLE  linkeventasnodedetailconfig (detail int NOT NULL, label varchar(45) NOT NULL, description varchar(45) NOT NULL, isReadOnly smallint NOT NULL, networkid int DEFAULT NULL, isSize smallint NOT NULL, isColor smallint NOT NULL, isNumeric smallint NOT NULL, PRIMARY KEY(detail))");			
			updateProgress("finished.\n", 65);
		} catch (Exception e) {
			con.close();
			throw new Exception("Error during db schemata creation.\n"+e.getMessage());
		}
		
		// start inserting data
			
		// write network data into the db
		try {
			updateProgress("Loading network data into virtual DB...\n");
			// In test mode the network gets a fixed name. Otherwise the name from the GUI is bound
			// as a parameter through executeInsert.
			if (test_license) {
				select.executeUpdate("insert into network values (1,0,'CMX Test License','','','','','')");
			} else {
				executeInsert(con, "insert into network values (1,0,?,'','','','','')", gui.tf_networkName.getText());
			}
			updateProgress("finished.\n", 70);
		} catch (Exception e) {
			con.close();
			throw new Exception("Error during network entry creation.\n"+e.getMessage());
		}	
		
		// write node data into the db
		try {
			updateProgress("Loading node data into virtual DB...\n");
			for (int i = 0;i<network_nodes.size();i++) {
				// shrink is called on each node before its values go into quoted SQL literals. All
				// three loaders have already removed single quotes from node details.
				network_nodes.get(i).shrink();
				// Values follow the node table's column order: nodeID, network id 1, AliasID 0,
				// then Detail1 to Detail5.
				select.executeUpdate("insert into node values ("+network_nodes.get(i).id+", 1 , 0 ,'"+network_nodes.get(i).detail1+"','"+ network_nodes.get(i).detail2+"','"+network_nodes.get(i).detail3+"','"+network_nodes.get(i).detail4+"','"+network_nodes.get(i).detail5+ "')");
			}			
			updateProgress("finished.\n", 75);
		} catch (Exception e) {
			con.close();
			throw new Exception("Error during node entry creation.\n"+e.getMessage());
		}

		// write linkeventdata into db
		try {
			// test_counter rises once per linkevent, so it always equals i. With 120 linkevents in
			// test mode, only indices 0 to 49 get recipient and parent rows, while sender rows are
			// written for all 120.
			int test_counter = 0;
			updateProgress("Loading linkevent data into virtual DB...\n");
			for (int i = 0; i < network_linkevents.size();i++) {
				network_linkevents.get(i).shrink();
				// Values go into the linkevent columns in table order: id, network 1, date,
				// subject, content, then details 1 to 5. The date text lands in a timestamp
				// column.
				select.executeUpdate("insert into linkevent values ("+ network_linkevents.get(i).id+", 1 ,'"+network_linkevents.get(i).date+"','"+ network_linkevents.get(i).subject+"','"+ network_linkevents.get(i).content+"','"+ network_linkevents.get(i).detail1+"','"+network_linkevents.get(i).detail2+"','"+network_linkevents.get(i).detail3+"','"+network_linkevents.get(i).detail4+"','"+network_linkevents.get(i).detail5+"')");
		
				// save sender
				for (int ii = 0; ii < network_linkevents.get(i).sender.size();ii++) {
					// The composite keys of linkeventsender and the other link tables rely on the
					// loaders having skipped duplicate pairs.
					select.executeUpdate("insert into linkeventsender values ("+network_linkevents.get(i).id+","+network_linkevents.get(i).sender.get(ii).id+",1)");	
				}
				
				if (!test_license) { // if not a test license write recipient and parent data into database
					// save recipients
					for (int ii = 0; ii < network_linkevents.get(i).recipients.size();ii++) {
						// Without a test license, every recipient and parent pair that was loaded
						// is written.
						select.executeUpdate("insert into linkeventrecipient values ("+ network_linkevents.get(i).id+","+network_linkevents.get(i).recipients.get(ii).id+",1)");
					}				
					// save linkevent parents
					for (int ii = 0; ii < network_linkevents.get(i).linkeventparents.size();ii++) {
						select.executeUpdate("insert into linkeventparent values (" +  network_linkevents.get(i).id+ "," + network_linkevents.get(i).linkeventparents.get(ii).id+",1)");
					}
				} else { // if test license write recipients and parents only for the first noof_test_license linkevents
					if (test_counter < noof_test_license) { // save recipients
						for (int ii = 0; ii < network_linkevents.get(i).recipients.size();ii++) {
							select.executeUpdate("insert into linkeventrecipient values ("+ network_linkevents.get(i).id+","+network_linkevents.get(i).recipients.get(ii).id+",1)");
						}
					}
					
					if (test_counter < noof_test_license) { // save linkevent parents
						for (int ii = 0; ii < network_linkevents.get(i).linkeventparents.size();ii++) {
							select.executeUpdate("insert into linkeventparent values (" +  network_linkevents.get(i).id+ "," + network_linkevents.get(i).linkeventparents.get(ii).id+",1)");
						}
					}
				}
				test_counter++;
			} 
			updateProgress("finished.\n", 80);
		} catch (Exception e) {
			e.printStackTrace();
			con.close();
			throw new Exception("Error during linkevent entry creation.\n"+e.getMessage());
		}
		
		// write config data to db
		try {
			// Node detail rows list the read-only, colour, size and numeric flags and then network
			// id 1, matching nodedetailconfig's column order. bti turns each checkbox into 0 or 1,
			// and the label and description are bound as parameters.
			updateProgress("Insert node detail data into virtual DB...\n");
			if (gui.node_detail_cb_inUse1.isSelected()) {	
				executeInsert(con, "insert into nodedetailconfig values (1,?,?,"+bti(gui.node_detail_cb_isReadonly1.isSelected())+","+bti(gui.node_detail_cb_isColor1.isSelected())+","+bti(gui.node_detail_cb_isSize1.isSelected())+","+bti(gui.node_detail_cb_isNumeric1.isSelected())+",1)", gui.node_detail_tf_label1.getText(), gui.node_detail_tf_description1.getText());
			}
			if (gui.node_detail_cb_inUse2.isSelected()) {	
				executeInsert(con, "insert into nodedetailconfig values (2,?,?,"+bti(gui.node_detail_cb_isReadonly2.isSelected())+","+bti(gui.node_detail_cb_isColor2.isSelected())+","+bti(gui.node_detail_cb_isSize2.isSelected())+","+bti(gui.node_detail_cb_isNumeric2.isSelected())+",1)", gui.node_detail_tf_label2.getText(), gui.node_detail_tf_description2.getText());
			}
			if (gui.node_detail_cb_inUse3.isSelected()) {	
				executeInsert(con, "insert into nodedetailconfig values (3,?,?,"+bti(gui.node_detail_cb_isReadonly3.isSelected())+","+bti(gui.node_detail_cb_isColor3.isSelected())+","+bti(gui.node_detail_cb_isSize3.isSelected())+","+bti(gui.node_detail_cb_isNumeric3.isSelected())+",1)", gui.node_detail_tf_label3.getText(), gui.node_detail_tf_description3.getText());
			}
			if (gui.node_detail_cb_inUse4.isSelected()) {	
				executeInsert(con, "insert into nodedetailconfig values (4,?,?,"+bti(gui.node_detail_cb_isReadonly4.isSelected())+","+bti(gui.node_detail_cb_isColor4.isSelected())+","+bti(gui.node_detail_cb_isSize4.isSelected())+","+bti(gui.node_detail_cb_isNumeric4.isSelected())+",1)", gui.node_detail_tf_label4.getText(), gui.node_detail_tf_description4.getText());
			}
			if (gui.node_detail_cb_inUse5.isSelected()) {	
				executeInsert(con, "insert into nodedetailconfig values (5,?,?,"+bti(gui.node_detail_cb_isReadonly5.isSelected())+","+bti(gui.node_detail_cb_isColor5.isSelected())+","+bti(gui.node_detail_cb_isSize5.isSelected())+","+bti(gui.node_detail_cb_isNumeric5.isSelected())+",1)", gui.node_detail_tf_label5.getText(), gui.node_detail_tf_description5.getText());
			}
			updateProgress("finished.\n", 85);

			updateProgress("Insert linkevent detail data into virtual DB...\n");
			// linkeventdetailconfig has a different column order (read-only, network id, size,
			// colour, numeric), so the flags are concatenated in that order here.
			if (gui.linkevent_detail_cb_inUse1.isSelected()) {
				executeInsert(con, "insert into linkeventdetailconfig values (1,?,?,"+bti(gui.linkevent_detail_cb_isReadonly1.isSelected())+",1,"+bti(gui.linkevent_detail_cb_isSize1.isSelected())+","+bti(gui.linkevent_detail_cb_isColor1.isSelected())+","+bti(gui.linkevent_detail_cb_isNumeric1.isSelected())+")", gui.linkevent_detail_tf_label1.getText(), gui.linkevent_detail_tf_description1.getText());
			}
			if (gui.linkevent_detail_cb_inUse2.isSelected()) {
				executeInsert(con, "insert into linkeventdetailconfig values (2,?,?,"+bti(gui.linkevent_detail_cb_isReadonly2.isSelected())+",1,"+bti(gui.linkevent_detail_cb_isSize2.isSelected())+","+bti(gui.linkevent_detail_cb_isColor2.isSelected())+","+bti(gui.linkevent_detail_cb_isNumeric2.isSelected())+")", gui.linkevent_detail_tf_label2.getText(), gui.linkevent_detail_tf_description2.getText());
			}
			if (gui.linkevent_detail_cb_inUse3.isSelected()) {
				executeInsert(con, "insert into linkeventdetailconfig values (3,?,?,"+bti(gui.linkevent_detail_cb_isReadonly3.isSelected())+",1,"+bti(gui.linkevent_detail_cb_isSize3.isSelected())+","+bti(gui.linkevent_detail_cb_isColor3.isSelected())+","+bti(gui.linkevent_detail_cb_isNumeric3.isSelected())+")", gui.linkevent_detail_tf_label3.getText(), gui.linkevent_detail_tf_description3.getText());
			}
			if (gui.linkevent_detail_cb_inUse4.isSelected()) {
				executeInsert(con, "insert into linkeventdetailconfig values (4,?,?,"+bti(gui.linkevent_detail_cb_isReadonly4.isSelected())+",1,"+bti(gui.linkevent_detail_cb_isSize4.isSelected())+","+bti(gui.linkevent_detail_cb_isColor4.isSelected())+","+bti(gui.linkevent_detail_cb_isNumeric4.isSelected())+")", gui.linkevent_detail_tf_label4.getText(), gui.linkevent_detail_tf_description4.getText());
			}
			if (gui.linkevent_detail_cb_inUse5.isSelected()) {
				executeInsert(con, "insert into linkeventdetailconfig values (5,?,?,"+bti(gui.linkevent_detail_cb_isReadonly5.isSelected())+",1,"+bti(gui.linkevent_detail_cb_isSize5.isSelected())+","+bti(gui.linkevent_detail_cb_isColor5.isSelected())+","+bti(gui.linkevent_detail_cb_isNumeric5.isSelected())+")", gui.linkevent_detail_tf_label5.getText(), gui.linkevent_detail_tf_description5.getText());
			}
		} catch (Exception e) {
			con.close();
			throw new Exception("Error during node/linkdetail entry creation.\n"+e.getMessage());
		}
		
		// save keywords into db
		try {
			updateProgress("Storing Keywords...\n");
			for (int i=0;i<keyword_lists.keywords.size();i++) {
				// Keyword ids come from Keyword_Lists. The contentkeyword and subjectkeyword rows
				// take their list index as ID, so IDs start at 0 in each of those tables.
				select.executeUpdate("insert into keyword values ("+keyword_lists.keywords.get(i).id+",'"+keyword_lists.keywords.get(i).content+"', 1)");
			}
			for (int i=0;i<keyword_lists.content_references.size();i++) {
				select.executeUpdate("insert into contentkeyword values ("+i+" ,"+keyword_lists.content_references.get(i).linkeventid+","+keyword_lists.content_references.get(i).keywordid+","+keyword_lists.content_references.get(i).frequency+",1)");
			}
			for (int i=0;i<keyword_lists.subject_references.size();i++) {
				select.executeUpdate("insert into subjectkeyword values ("+i+" ,"+keyword_lists.subject_references.get(i).linkeventid+","+keyword_lists.subject_references.get(i).keywordid+","+keyword_lists.subject_references.get(i).frequency+",1)");
			}			
			updateProgress("finished.\n", 90);
			// The connection is also closed on success. createCMXFile later opens the database
			// again by name.
			con.close();
		} catch (Exception e) {
			con.close();
			throw new Exception("Error during db connection init.\n"+e.getMessage());
		}
	}
	
	// execute an insert statement with the given text values bound to its parameters
	private void executeInsert(Connection con, String sql, String... values) throws Exception {
		// Binds each value as a string to the placeholders in order, value i to parameter i+1, so
		// the number of values must match the number of ? marks in sql. For example, two values
		// fill the label and description of a detail config insert.
		PreparedStatement insert = con.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			insert.setString(i + 1, values[i]);
		}
		insert.executeUpdate();
		// The statement is closed only after a successful update.
		insert.close();
	}
	
	// clean all elements for a new run
	public void reset() {
		// Fresh lists and maps restart list positions at 0, as the loaders' list_pos counters
		// assume, and they drop ids and keywords from a previous run.
		network_nodes = new ArrayList<NodeCMX>();
		network_linkevents = new ArrayList<Linkevent>();
		network_node_hashmap = new HashMap<Integer,Integer>();
		network_linkevent_hashmap = new HashMap<Integer,Integer>();
		keyword_lists = new Keyword_Lists();
	}
	
	// update progress bar and text area within the gui
	public void updateProgress(String text,int value) {
		gui.textArea.append(text);
		// Grows the text area by one row per message, then moves the scroll bar down by the
		// current row count, which keeps the newest lines in view.
		gui.textArea.setRows(gui.textArea.getRows()+1);
		gui.scrollPane.getVerticalScrollBar().getModel().setValue(gui.scrollPane.getVerticalScrollBar().getModel().getValue()+gui.textArea.getRows());
		gui.validate();
		gui.repaint();
		// Only this form moves the progress bar. run's steps pass values that rise from 5 to 100.
		gui.progressbar.setValue(value);
	}
		
	// update text area within the gui
	public void updateProgress(String text) {
		// Handles the text the same way as the two-argument form but leaves the progress bar
		// unchanged.
		gui.textArea.append(text);
		gui.textArea.setRows(gui.textArea.getRows()+1);
		gui.scrollPane.getVerticalScrollBar().getModel().setValue(gui.scrollPane.getVerticalScrollBar().getModel().getValue()+gui.textArea.getRows());
		gui.validate();
		gui.repaint();
	}
	
	// create the cmx file as serialized java object
	public void createCMXFile() throws Exception {
		Discourse disc;
		// create discourse object
		try {
			updateProgress("Create CMX File...\n");
			// The name must match the database in fillDB's URL. The interface below connects to
			// jdbc:derby: plus this name, without create, and so reads the tables just written.
			String name = "CMXDB";
			ShallowDiscourse shallow = new ShallowDiscourse(0L,name);
			ServerDBInterface dbInterface = new ServerDBInterface("dbuser","dbuserpwd","jdbc:derby:"+name);
			CMXPreFilterConfig filter = new CMXPreFilterConfig();
			// Passes the database interface, the shallow discourse and a default filter config to
			// the factory. The returned object is what gets serialised below.
			disc = DiscourseFactory.initializeDiscourseFactory(1L,dbInterface,null,null,shallow,filter,false);
			updateProgress("finished.\n", 95);
		} catch (Exception e) {
			throw new Exception("Error during cmx object creation.\n"+e.getMessage());
		}
		
		// serialize discourse object to file
		try {
			// The output file is the network name from the GUI plus .cmx, in the working
			// directory. This holds even in test mode, where the stored network name is fixed.
			FileOutputStream f = new FileOutputStream(gui.tf_networkName.getText()+".cmx");
			try {
				ObjectOutputStream o = new ObjectOutputStream(f);
				// Writing requires disc and every object it refers to to be serialisable. Closing
				// o flushes it, and the finally closes the file stream even when writing fails.
				o.writeObject(disc);
				o.close();
			} finally {
				f.close();
			}
			updateProgress("File written: "+gui.tf_networkName.getText()+".cmx\n");
			updateProgress("Process complete.\n", 100);
		} catch (Exception e) {
			throw new Exception("Error during cmx file creation.\n"+e.getMessage());
		}
	}
	
	// convert boolean value to int
	public int bti (Boolean b) {
		// Unboxes b. The callers pass isSelected results, which are primitive booleans and so
		// never null.
		if (b) {
			return  1;
		} else {
			return 0;
		}
	}
	
	// clean string from undesired chars
	public String cleanString(String source) {
		// Concatenating an empty string turns a null source into the text null instead of failing.
		// Trimming comes before replacement, so punctuation at the ends leaves spaces: " a.b, c."
		// becomes "a b  c ".
		String s = source + "";
		s = s.trim();
		// replaceAll takes a regex, so the dot is escaped. The other characters replaced below
		// have no special meaning in a regex.
		s = s.replaceAll("\\.", " ");
		s = s.replaceAll(",", " ");
		s = s.replaceAll(":", " ");
		s = s.replaceAll(";", " ");
		s = s.replaceAll("'"," ");
		s = s.replaceAll("\""," ");
		return s;
	}
}

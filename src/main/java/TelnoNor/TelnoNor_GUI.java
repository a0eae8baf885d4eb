/*
 * Builds a fixed-size Swing window that gathers what a network-generation run needs, checks it,
 * and hands it to a TelnoNor_Main thread. The constructor first calls the builders for the three
 * input panels, the node and linkevent detail grids, the network panel and the menu bar. Only then
 * does it call initWindow, which places those panels in two tabbed panes on a content pane with
 * absolute positions. Browse buttons open file choosers that write canonical paths into text
 * fields and remember a starting location per input type. The generate button, or Enter, runs
 * createNetwork, which validates the fields for the selected input tab, fills blank labels of used
 * details, and starts a fresh TelnoNor_Main with this frame, a mode number and the license flag.
 */
package TelnoNor;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Main window: it collects the input files, the CSV separator, the network name and up to five
 * node and linkevent detail definitions. It then starts a TelnoNor_Main run in the mode chosen
 * by the selected input tab.
 */
public class TelnoNor_GUI extends JFrame {

	/**
	 * Upper tabbed pane for the input type. createNetwork maps its selected index to the run mode,
	 * so the tab order set in initWindow (CSV, XLS, XML) is part of that mapping.
	 */
	JTabbedPane tabbedpane;
	
	/**
	 * Lower tabbed pane holding the network, node detail and linkevent detail panels, in that
	 * order.
	 */
	JTabbedPane tabbedpane2;

	/**
	 * Content panels for the three input tabs. The init methods create them before initWindow adds
	 * them as tab contents.
	 */
	JPanel xlsPanel;
	JPanel csvPanel;
	JPanel xmlPanel;

	/**
	 * Each browse button is wired to its own select method, which fills the matching path field.
	 */
	JButton browseXLS;
	
	JButton browseNodeCSV;
	JButton browseLECSV;
	JButton browseLESCSV;
	JButton browseLERCSV;
	JButton browseLEPCSV;
	
	JButton browseXML;
	
	/**
	 * createButton is also set as the root pane's default button, so pressing Enter starts the
	 * same validation and run as clicking it.
	 */
	JButton createButton;
	JButton exitButton;
	
	ImageIcon xlsIcon;
	ImageIcon csvIcon;
	ImageIcon xmlIcon;
	ImageIcon nodeicon;
	ImageIcon linkeventicon;
	ImageIcon networkicon;
	
	/**
	 * Path fields shown to the user. createNetwork tests these texts, not the File fields below,
	 * so a path typed by hand counts as a selection.
	 */
	JTextField xlsFile;
	JTextField csvFileNode;
	JTextField csvFileLE;
	JTextField csvFileLES;
	JTextField csvFileLER;
	JTextField csvFileLEP;
	JTextField xmlFile;

	JLabel xls_label_file;
	JLabel csv_label_node;
	JLabel csv_label_le;
	JLabel csv_label_les;
	JLabel csv_label_ler;
	JLabel csv_label_lep;
	JLabel xml_label_file;
	
	JLabel version_info;
	String version_text = "Version 3.0b";
	
	JLabel delimiterName;
	/**
	 * CSV separator input, prefilled with a semicolon; createNetwork checks it only when the CSV
	 * tab is selected.
	 */
	JTextField delimiterNameTF;
	
	JPanel node_detail_panel;
	
	JLabel node_detail_helptext;
	
	/**
	 * Column headings of the node detail grid, added in the same column order as each detail row.
	 */
	JLabel node_detail_headline1;
	JLabel node_detail_headline2;
	JLabel node_detail_headline3;
	JLabel node_detail_headline4;
	JLabel node_detail_headline5;
	JLabel node_detail_headline6;
	JLabel node_detail_headline7;
	JLabel node_detail_headline8;
	
	/**
	 * Row numbers shown in the first column of the five node detail rows.
	 */
	JLabel node_detail_text1;
	JLabel node_detail_text2;
	JLabel node_detail_text3;
	JLabel node_detail_text4;
	JLabel node_detail_text5;

	/**
	 * Per-row "used" flags. When one is ticked and its label field is empty, createNetwork writes
	 * a default label such as "Node Detail3" into the field before starting a run.
	 */
	JCheckBox node_detail_cb_inUse1;
	JCheckBox node_detail_cb_inUse2;
	JCheckBox node_detail_cb_inUse3;
	JCheckBox node_detail_cb_inUse4;
	JCheckBox node_detail_cb_inUse5;
	
	/**
	 * Label and description fields for node details 1 to 5, each starting as an empty string.
	 */
	JTextField node_detail_tf_label1;
	JTextField node_detail_tf_label2;
	JTextField node_detail_tf_label3;
	JTextField node_detail_tf_label4;
	JTextField node_detail_tf_label5;
	
	JTextField node_detail_tf_description1;
	JTextField node_detail_tf_description2;
	JTextField node_detail_tf_description3;
	JTextField node_detail_tf_description4;
	JTextField node_detail_tf_description5;

	JCheckBox node_detail_cb_isReadonly1;
	JCheckBox node_detail_cb_isReadonly2;
	JCheckBox node_detail_cb_isReadonly3;
	JCheckBox node_detail_cb_isReadonly4;
	JCheckBox node_detail_cb_isReadonly5;

	/**
	 * Per-row attribute checkboxes of the node detail grid, read through the frame passed to
	 * TelnoNor_Main.
	 */
	JCheckBox node_detail_cb_isSize1;
	JCheckBox node_detail_cb_isSize2;
	JCheckBox node_detail_cb_isSize3;
	JCheckBox node_detail_cb_isSize4;
	JCheckBox node_detail_cb_isSize5;
	
	JCheckBox node_detail_cb_isNumeric1;
	JCheckBox node_detail_cb_isNumeric2;
	JCheckBox node_detail_cb_isNumeric3;
	JCheckBox node_detail_cb_isNumeric4;
	JCheckBox node_detail_cb_isNumeric5;
	
	JCheckBox node_detail_cb_isColor1;
	JCheckBox node_detail_cb_isColor2;
	JCheckBox node_detail_cb_isColor3;
	JCheckBox node_detail_cb_isColor4;
	JCheckBox node_detail_cb_isColor5;
	
	/**
	 * Linkevent detail widgets mirror the node detail ones field for field. Most are public, so
	 * code outside this package can reach them through the frame.
	 */
	public JPanel linkevent_detail_panel;
	
	public JLabel linkevent_detail_helptext;
	
	JLabel linkevent_detail_headline1;
	JLabel linkevent_detail_headline2;
	JLabel linkevent_detail_headline3;
	JLabel linkevent_detail_headline4;
	JLabel linkevent_detail_headline5;
	JLabel linkevent_detail_headline6;
	JLabel linkevent_detail_headline7;
	JLabel linkevent_detail_headline8;

	JLabel linkevent_detail_text1;
	JLabel linkevent_detail_text2;
	JLabel linkevent_detail_text3;
	JLabel linkevent_detail_text4;
	JLabel linkevent_detail_text5;
	
	/**
	 * Linkevent "used" flags; a ticked flag with an empty label gets "Linkevent Detail<n>" in
	 * createNetwork.
	 */
	public JCheckBox linkevent_detail_cb_inUse1;
	public JCheckBox linkevent_detail_cb_inUse2;
	public JCheckBox linkevent_detail_cb_inUse3;
	public JCheckBox linkevent_detail_cb_inUse4;
	public JCheckBox linkevent_detail_cb_inUse5;
	
	public JTextField linkevent_detail_tf_label1;
	public JTextField linkevent_detail_tf_label2;
	public JTextField linkevent_detail_tf_label3;
	public JTextField linkevent_detail_tf_label4;
	public JTextField linkevent_detail_tf_label5;

	public JTextField linkevent_detail_tf_description1;
	public JTextField linkevent_detail_tf_description2;
	public JTextField linkevent_detail_tf_description3;
	public JTextField linkevent_detail_tf_description4;
	public JTextField linkevent_detail_tf_description5;

	public JCheckBox linkevent_detail_cb_isReadonly1;
	public JCheckBox linkevent_detail_cb_isReadonly2;
	public JCheckBox linkevent_detail_cb_isReadonly3;
	public JCheckBox linkevent_detail_cb_isReadonly4;
	public JCheckBox linkevent_detail_cb_isReadonly5;
	
	public JCheckBox linkevent_detail_cb_isSize1;
	public JCheckBox linkevent_detail_cb_isSize2;
	public JCheckBox linkevent_detail_cb_isSize3;
	public JCheckBox linkevent_detail_cb_isSize4;
	public JCheckBox linkevent_detail_cb_isSize5;
	
	public JCheckBox linkevent_detail_cb_isNumeric1;
	public JCheckBox linkevent_detail_cb_isNumeric2;
	public JCheckBox linkevent_detail_cb_isNumeric3;
	public JCheckBox linkevent_detail_cb_isNumeric4;
	public JCheckBox linkevent_detail_cb_isNumeric5;
	
	public JCheckBox linkevent_detail_cb_isColor1;
	public JCheckBox linkevent_detail_cb_isColor2;
	public JCheckBox linkevent_detail_cb_isColor3;
	public JCheckBox linkevent_detail_cb_isColor4;
	public JCheckBox linkevent_detail_cb_isColor5;

	/**
	 * Network panel widgets. The network name is the one field createNetwork requires in every
	 * mode.
	 */
	JPanel network_detail_panel;
	JLabel networkName;
	JTextField tf_networkName;
	JLabel use_content_keywords;
	JLabel use_subject_keywords;
	/**
	 * Keyword import switches, public like the linkevent detail widgets.
	 */
	public JCheckBox use_content_keywords_cb;
	public JCheckBox use_subject_keywords_cb;
	
	/**
	 * Progress bar and log area are created disabled, with the bar at 0 and showing its percentage
	 * string, in initWindow.
	 */
	JProgressBar progressbar;
	JTextArea textArea;
	JScrollPane scrollPane;
	
	/**
	 * Most recent file picked through each chooser. A select method sets its field before
	 * resolving the canonical path, so the field can hold a file whose path never reached the text
	 * field.
	 */
	File xls_current_file = null;
	File csv_node_current_file = null;
	File csv_le_current_file = null;
	File csv_les_current_file = null;
	File csv_ler_current_file = null;
	File csv_lep_current_file = null;
	File xml_current_file = null;
	/**
	 * Starting locations for the file choosers. One location is shared by all five CSV choosers,
	 * so picking a node file also moves the start of the linkevent choosers.
	 */
	File xls_last_pos = null;
	File csv_last_pos = null;
	File xml_last_pos = null;

	/**
	 * Current producer run. It stays null until the first valid request, and each later request
	 * replaces it after halting a still-running one.
	 */
	TelnoNor_Main cpm;
	
	/**
	 * Passed to every TelnoNor_Main run and used by miAbout to pick the about text; main always
	 * passes false.
	 */
	boolean test_license = false;
	
	/**
	 * Sets the license flag, then builds the whole window. The panel and menu builders must run
	 * before initWindow, because initWindow reads the panel fields to fill the tabbed panes.
	 */
	public TelnoNor_GUI(boolean testLicense) {

		this.test_license = testLicense;
		
		try {
			// Switches to the platform look and feel before any component is created, so all
			// widgets use it. On failure the trace is printed and the default look stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());	
		} catch (Exception e) {
			e.printStackTrace();
		}

		// With a null layout, every component keeps exactly the bounds given by setBounds. The
		// fixed, non-resizable 500 x 740 frame set in main is sized to fit them.
		getContentPane().setLayout(null);

		initXLSPanel();
		
		initCSVPanel();
		
		initXMLPanel();
		
		initNodeDetailPanel();
		initLinkeventDetailPanel();
		
		initNetworkDetailPanel();
		
		initMenuBar();
		
		initWindow();

		// Only windowClosing does anything; the other callbacks are empty stubs that
		// WindowListener requires.
		addWindowListener(new WindowListener() {
			public void windowClosed(WindowEvent arg0) {
			}

			public void windowActivated(WindowEvent arg0) {
			}

			public void windowClosing(WindowEvent arg0) {
				// System.exit ends the JVM outright, including a producer thread that is still
				// running, just like the Exit button and the Exit menu item.
				System.exit(0);
			}

			public void windowDeactivated(WindowEvent arg0) {
			}

			public void windowDeiconified(WindowEvent arg0) {
			}

			public void windowIconified(WindowEvent arg0) {
			}

			public void windowOpened(WindowEvent arg0) {
			}

		});

	}
	
	/**
	 * Places all components at fixed coordinates and fills both tabbed panes from panels built
	 * earlier. Top to bottom the stack is: input tabs at y 5 to 235, detail tabs at 240 to 450,
	 * log at 460 to 600, progress bar at 610 to 635, buttons at 640 to 665, and the version label
	 * at 665 to 690.
	 */
	protected void initWindow() {

		// Buttons _________________
		createButton = new JButton("Generate Network");
		exitButton = new JButton("Exit");
		// Both buttons share row y 640; with widths of 200, the Exit button at x 290 ends at x
		// 490, inside the 485-pixel-wide content column plus margin.
		createButton.setBounds(5, 640, 200, 25);
		exitButton.setBounds(290, 640, 200, 25);
		// Clicks run createNetwork on the event thread; the long work happens in the TelnoNor_Main
		// thread it starts.
		createButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				createNetwork();
			}
		});

		exitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				System.exit(0);
			}
		});

		// Progressbar ___________________
		progressbar = new JProgressBar();
		// The bar spans x 5 to 488, matching the log area below the detail tabs.
		progressbar.setBounds(5, 610, 483, 25);
		progressbar.setValue(0);
		progressbar.setStringPainted(true);
		progressbar.setEnabled(false);

		// TextArea _______________
		textArea = new JTextArea();
		// The text area is wrapped in a scroll pane, and the pane, not the area, gets the bounds
		// and is added to the content pane.
		textArea.setEnabled(false);
		scrollPane = new JScrollPane(textArea);
		scrollPane.setBounds(5, 460, 483, 140);

		// tabbed panes _______________
		tabbedpane = new JTabbedPane();
		tabbedpane.setBounds(5, 5, 485, 230);
		tabbedpane2 = new JTabbedPane();
		tabbedpane2.setBounds(5, 240, 485, 210);

		// version info label _______________
		version_info = new JLabel(version_text);
		version_info.setBounds(430, 665, 60, 25);
		
		// Tabbed pane
		xlsIcon = new ImageIcon(getClass().getResource("/ressources/xlstocmx.gif"));
		// Tab icons are loaded from the /ressources folder on the classpath, relative to this
		// class.
		csvIcon = new ImageIcon(getClass().getResource("/ressources/csvtocmx.gif"));
		xmlIcon = new ImageIcon(getClass().getResource("/ressources/xmltocmx.gif"));
		nodeicon = new ImageIcon(getClass().getResource("/ressources/nodes.gif"));
		linkeventicon = new ImageIcon(getClass().getResource("/ressources/linkevents.gif"));
		networkicon = new ImageIcon(getClass().getResource("/ressources/network.gif"));
		
		// Adding CSV first makes it index 0, which is also the tab selected at start.
		// createNetwork maps index 0 to mode 1, index 1 to mode 2 and index 2 to mode 3, so
		// reordering these calls changes the modes.
		tabbedpane.addTab(" CSV to CMX ", csvIcon, csvPanel);
		tabbedpane.addTab(" XLS to CMX ", xlsIcon, xlsPanel);
		tabbedpane.addTab(" XML to CMX ", xmlIcon, xmlPanel);
		
		tabbedpane2.addTab(" Network Details", networkicon, network_detail_panel);
		tabbedpane2.addTab(" Node Details", nodeicon, node_detail_panel);
		tabbedpane2.addTab(" Linkevent Details", linkeventicon, linkevent_detail_panel);
		
		getContentPane().add(tabbedpane);
		getContentPane().add(tabbedpane2);
		getContentPane().add(version_info);
		getContentPane().add(progressbar);
		getContentPane().add( scrollPane);
		getContentPane().add(createButton);
		getContentPane().add(exitButton);
		
		JRootPane rootPane = this.getRootPane();
		// Registers the default button on the root pane so Enter in any focused field triggers
		// createButton.
		rootPane.setDefaultButton(createButton);
	}
	
	/**
	 * Builds the single-row XLS tab: a label at x 5, a path field at x 140 and a browse button at
	 * x 405, the same columns the CSV and XML tabs use.
	 */
	protected void initXLSPanel() {

		xls_label_file = new JLabel("XLS File:");
		xls_label_file.setBounds(5, 5, 120, 25);

		xlsFile = new JTextField();
		xlsFile.setBounds(140, 5, 250, 25);

		browseXLS = new JButton("Browse");
		browseXLS.setBounds(405, 5, 70, 25);
		
		browseXLS.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				selectXLSFile();
			}
		});

		xlsPanel = new JPanel();
		xlsPanel.setLayout(new GroupLayout(xlsPanel));

		xlsPanel.add(xls_label_file);
		xlsPanel.add(xlsFile);
		xlsPanel.add(browseXLS);
	}
	
	/**
	 * Builds the CSV tab with five file rows at y 5, 35, 65, 95 and 125, stepping by 30, and puts
	 * the separator row at y 155. Each row has its own browse button and chooser method.
	 */
	protected void initCSVPanel() {
		
		csv_label_node = new JLabel("Node File:");
		csv_label_node.setBounds(5, 5, 120, 25);

		csvFileNode = new JTextField();
		csvFileNode.setBounds(140, 5, 250, 25);

		browseNodeCSV = new JButton("Browse");
		browseNodeCSV.setBounds(405, 5, 70, 25);
		
		browseNodeCSV.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				selectCSVNodeFile();
			}
		});
		
		csv_label_le = new JLabel("Linkevent File:");
		csv_label_le.setBounds(5, 35, 120, 25);

		csvFileLE = new JTextField();
		csvFileLE.setBounds(140, 35, 250, 25);

		browseLECSV = new JButton("Browse");
		browseLECSV.setBounds(405, 35, 70, 25);
		
		browseLECSV.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				selectCSVLEFile();
			}
		});
		
		csv_label_les = new JLabel("LinkeventSender File:");
		csv_label_les.setBounds(5, 65, 120, 25);

		csvFileLES = new JTextField();
		csvFileLES.setBounds(140, 65, 250, 25);

		browseLESCSV = new JButton("Browse");
		browseLESCSV.setBounds(405, 65, 70, 25);
		
		browseLESCSV.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				selectCSVLESFile();
			}
		});
		
		csv_label_ler = new JLabel("LinkeventRecipient File:");
		csv_label_ler.setBounds(5, 95, 120, 25);

		csvFileLER = new JTextField();
		csvFileLER.setBounds(140, 95, 250, 25);

		browseLERCSV = new JButton("Browse");
		browseLERCSV.setBounds(405, 95, 70, 25);
		
		browseLERCSV.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				selectCSVLERFile();
			}
		});
		
		csv_label_lep = new JLabel("LinkeventParent File:");
		csv_label_lep.setBounds(5, 125, 120, 25);

		csvFileLEP = new JTextField();
		csvFileLEP.setBounds(140, 125, 250, 25);

		browseLEPCSV = new JButton("Browse");
		browseLEPCSV.setBounds(405, 125, 70, 25);
		
		browseLEPCSV.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				selectCSVLEPFile();
			}
		});
		
		delimiterName = new JLabel("CSV Separator:");
		delimiterName.setBounds(5, 155, 120, 25);

		// A semicolon is the default separator. createNetwork rejects blank, single-quote and
		// double-quote values.
		delimiterNameTF = new JTextField(";");
		delimiterNameTF.setBounds(140, 155, 25, 25);
		
		csvPanel = new JPanel();
		csvPanel.setLayout(new GroupLayout(csvPanel));

		csvPanel.add(csv_label_node);
		csvPanel.add(csvFileNode);
		csvPanel.add(browseNodeCSV);
		
		csvPanel.add(csv_label_le);
		csvPanel.add(csvFileLE);
		csvPanel.add(browseLECSV);
		
		csvPanel.add(csv_label_les);
		csvPanel.add(csvFileLES);
		csvPanel.add(browseLESCSV);
		
		csvPanel.add(csv_label_ler);
		csvPanel.add(csvFileLER);
		csvPanel.add(browseLERCSV);
		
		csvPanel.add(csv_label_lep);
		csvPanel.add(csvFileLEP);
		csvPanel.add(browseLEPCSV);
		
		csvPanel.add(delimiterName);
		csvPanel.add(delimiterNameTF);

	}
	
	/**
	 * Builds the single-row XML tab with the same label, field and button columns as the XLS tab.
	 */
	protected void initXMLPanel() {

		xml_label_file = new JLabel("XML File:");
		xml_label_file.setBounds(5, 5, 120, 25);

		xmlFile = new JTextField();
		xmlFile.setBounds(140, 5, 250, 25);

		browseXML = new JButton("Browse");
		browseXML.setBounds(405, 5, 70, 25);
		
		browseXML.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				selectXMLFile();
			}
		});

		xmlPanel = new JPanel();
		xmlPanel.setLayout(new GroupLayout(xmlPanel));

		xmlPanel.add(xml_label_file);
		xmlPanel.add(xmlFile);
		xmlPanel.add(browseXML);
	}
	
	/**
	 * Builds the node detail grid. Because GridLayout has a nonzero row count here, it derives the
	 * columns from the component count: 7 headings plus 5 rows of 7 widgets is 42 components over
	 * 6 rows, giving 7 per row.
	 */
	protected void initNodeDetailPanel() {

		// The 5-pixel horizontal and vertical gaps separate cells. The column argument does not
		// decide the grid shape while the row count is nonzero.
		node_detail_panel = new JPanel(new GridLayout(6, 9, 5, 5));

		node_detail_headline1 = new JLabel("  Detail");
		node_detail_headline2 = new JLabel("Used");
		node_detail_headline3 = new JLabel("Label");
		node_detail_headline4 = new JLabel("Description");
		node_detail_headline5 = new JLabel("isReadonly");
		node_detail_headline6 = new JLabel("isSize");
		node_detail_headline7 = new JLabel("isNumeric");
		node_detail_headline8 = new JLabel("isColor");
		
		node_detail_text1 = new JLabel("  1");
		node_detail_text2 = new JLabel("  2");
		node_detail_text3 = new JLabel("  3");
		node_detail_text4 = new JLabel("  4");
		node_detail_text5 = new JLabel("  5");
		
		node_detail_cb_inUse1 = new JCheckBox();
		node_detail_cb_inUse2 = new JCheckBox();
		node_detail_cb_inUse3 = new JCheckBox();
		node_detail_cb_inUse4 = new JCheckBox();
		node_detail_cb_inUse5 = new JCheckBox();
		
		node_detail_tf_label1 = new JTextField("");
		node_detail_tf_label2 = new JTextField("");
		node_detail_tf_label3 = new JTextField("");
		node_detail_tf_label4 = new JTextField("");
		node_detail_tf_label5 = new JTextField("");
		
		node_detail_tf_description1 = new JTextField("");
		node_detail_tf_description2 = new JTextField("");
		node_detail_tf_description3 = new JTextField("");
		node_detail_tf_description4 = new JTextField("");
		node_detail_tf_description5 = new JTextField("");
		
		node_detail_cb_isReadonly1 = new JCheckBox();
		node_detail_cb_isReadonly2 = new JCheckBox();
		node_detail_cb_isReadonly3 = new JCheckBox();
		node_detail_cb_isReadonly4 = new JCheckBox();
		node_detail_cb_isReadonly5 = new JCheckBox();
		
		node_detail_cb_isSize1 = new JCheckBox();
		node_detail_cb_isSize2 = new JCheckBox();
		node_detail_cb_isSize3 = new JCheckBox();
		node_detail_cb_isSize4 = new JCheckBox();
		node_detail_cb_isSize5 = new JCheckBox();
		
		node_detail_cb_isNumeric1 = new JCheckBox();
		node_detail_cb_isNumeric2 = new JCheckBox();
		node_detail_cb_isNumeric3 = new JCheckBox();
		node_detail_cb_isNumeric4 = new JCheckBox();
		node_detail_cb_isNumeric5 = new JCheckBox();
		
		node_detail_cb_isColor1 = new JCheckBox();
		node_detail_cb_isColor2 = new JCheckBox();
		node_detail_cb_isColor3 = new JCheckBox();
		node_detail_cb_isColor4 = new JCheckBox();
		node_detail_cb_isColor5 = new JCheckBox();
		
		// Headings and each detail row are added in the same column order, so a widget added to
		// one row must also be added to every row and to the headings to keep the columns aligned.
		node_detail_panel.add(node_detail_headline1);
		node_detail_panel.add(node_detail_headline2);
		node_detail_panel.add(node_detail_headline3);
		node_detail_panel.add(node_detail_headline4);
		node_detail_panel.add(node_detail_headline6);
		node_detail_panel.add(node_detail_headline7);
		node_detail_panel.add(node_detail_headline8);
		
		node_detail_panel.add(node_detail_text1);
		node_detail_panel.add(node_detail_cb_inUse1);
		node_detail_panel.add(node_detail_tf_label1);
		node_detail_panel.add(node_detail_tf_description1);
		node_detail_panel.add(node_detail_cb_isSize1);
		node_detail_panel.add(node_detail_cb_isNumeric1);
		node_detail_panel.add(node_detail_cb_isColor1);
		
		node_detail_panel.add(node_detail_text2);
		node_detail_panel.add(node_detail_cb_inUse2);
		node_detail_panel.add(node_detail_tf_label2);
		node_detail_panel.add(node_detail_tf_description2);
		node_detail_panel.add(node_detail_cb_isSize2);
		node_detail_panel.add(node_detail_cb_isNumeric2);
		node_detail_panel.add(node_detail_cb_isColor2);
		
		node_detail_panel.add(node_detail_text3);
		node_detail_panel.add(node_detail_cb_inUse3);
		node_detail_panel.add(node_detail_tf_label3);
		node_detail_panel.add(node_detail_tf_description3);
		node_detail_panel.add(node_detail_cb_isSize3);
		node_detail_panel.add(node_detail_cb_isNumeric3);
		node_detail_panel.add(node_detail_cb_isColor3);
		
		node_detail_panel.add(node_detail_text4);
		node_detail_panel.add(node_detail_cb_inUse4);
		node_detail_panel.add(node_detail_tf_label4);
		node_detail_panel.add(node_detail_tf_description4);
		node_detail_panel.add(node_detail_cb_isSize4);
		node_detail_panel.add(node_detail_cb_isNumeric4);
		node_detail_panel.add(node_detail_cb_isColor4);
		
		node_detail_panel.add(node_detail_text5);
		node_detail_panel.add(node_detail_cb_inUse5);
		node_detail_panel.add(node_detail_tf_label5);
		node_detail_panel.add(node_detail_tf_description5);
		node_detail_panel.add(node_detail_cb_isSize5);
		node_detail_panel.add(node_detail_cb_isNumeric5);
		node_detail_panel.add(node_detail_cb_isColor5);
	}

	/**
	 * Builds the linkevent detail grid exactly like the node grid, with the same 6-row GridLayout
	 * and the same 7 components per row.
	 */
	public void initLinkeventDetailPanel() {

		linkevent_detail_panel = new JPanel(new GridLayout(6, 9, 5, 5));

		linkevent_detail_headline1 = new JLabel("  Detail");
		linkevent_detail_headline2 = new JLabel("Used");
		linkevent_detail_headline3 = new JLabel("Label");
		linkevent_detail_headline4 = new JLabel("Description");
		linkevent_detail_headline5 = new JLabel("isReadonly");
		linkevent_detail_headline6 = new JLabel("isSize");
		linkevent_detail_headline7 = new JLabel("isNumeric");
		linkevent_detail_headline8 = new JLabel("isColor");
		
		linkevent_detail_text1 = new JLabel("  1");
		linkevent_detail_text2 = new JLabel("  2");
		linkevent_detail_text3 = new JLabel("  3");
		linkevent_detail_text4 = new JLabel("  4");
		linkevent_detail_text5 = new JLabel("  5");
		
		linkevent_detail_cb_inUse1 = new JCheckBox();
		linkevent_detail_cb_inUse2 = new JCheckBox();
		linkevent_detail_cb_inUse3 = new JCheckBox();
		linkevent_detail_cb_inUse4 = new JCheckBox();
		linkevent_detail_cb_inUse5 = new JCheckBox();
		
		linkevent_detail_tf_label1 = new JTextField("");
		linkevent_detail_tf_label2 = new JTextField("");
		linkevent_detail_tf_label3 = new JTextField("");
		linkevent_detail_tf_label4 = new JTextField("");
		linkevent_detail_tf_label5 = new JTextField("");
		
		linkevent_detail_tf_description1 = new JTextField("");
		linkevent_detail_tf_description2 = new JTextField("");
		linkevent_detail_tf_description3 = new JTextField("");
		linkevent_detail_tf_description4 = new JTextField("");
		linkevent_detail_tf_description5 = new JTextField("");
		
		linkevent_detail_cb_isReadonly1 = new JCheckBox();
		linkevent_detail_cb_isReadonly2 = new JCheckBox();
		linkevent_detail_cb_isReadonly3 = new JCheckBox();
		linkevent_detail_cb_isReadonly4 = new JCheckBox();
		linkevent_detail_cb_isReadonly5 = new JCheckBox();
		
		linkevent_detail_cb_isSize1 = new JCheckBox();
		linkevent_detail_cb_isSize2 = new JCheckBox();
		linkevent_detail_cb_isSize3 = new JCheckBox();
		linkevent_detail_cb_isSize4 = new JCheckBox();
		linkevent_detail_cb_isSize5 = new JCheckBox();
		
		linkevent_detail_cb_isNumeric1 = new JCheckBox();
		linkevent_detail_cb_isNumeric2 = new JCheckBox();
		linkevent_detail_cb_isNumeric3 = new JCheckBox();
		linkevent_detail_cb_isNumeric4 = new JCheckBox();
		linkevent_detail_cb_isNumeric5 = new JCheckBox();
		
		linkevent_detail_cb_isColor1 = new JCheckBox();
		linkevent_detail_cb_isColor2 = new JCheckBox();
		linkevent_detail_cb_isColor3 = new JCheckBox();
		linkevent_detail_cb_isColor4 = new JCheckBox();
		linkevent_detail_cb_isColor5 = new JCheckBox();
		
		// Same heading and row order as the node grid, and the same rule applies when adding
		// columns.
		linkevent_detail_panel.add(linkevent_detail_headline1);
		linkevent_detail_panel.add(linkevent_detail_headline2);
		linkevent_detail_panel.add(linkevent_detail_headline3);
		linkevent_detail_panel.add(linkevent_detail_headline4);
		linkevent_detail_panel.add(linkevent_detail_headline6);
		linkevent_detail_panel.add(linkevent_detail_headline7);
		linkevent_detail_panel.add(linkevent_detail_headline8);
		
		linkevent_detail_panel.add(linkevent_detail_text1);
		linkevent_detail_panel.add(linkevent_detail_cb_inUse1);
		linkevent_detail_panel.add(linkevent_detail_tf_label1);
		linkevent_detail_panel.add(linkevent_detail_tf_description1);
		linkevent_detail_panel.add(linkevent_detail_cb_isSize1);
		linkevent_detail_panel.add(linkevent_detail_cb_isNumeric1);
		linkevent_detail_panel.add(linkevent_detail_cb_isColor1);
		
		linkevent_detail_panel.add(linkevent_detail_text2);
		linkevent_detail_panel.add(linkevent_detail_cb_inUse2);
		linkevent_detail_panel.add(linkevent_detail_tf_label2);
		linkevent_detail_panel.add(linkevent_detail_tf_description2);
		linkevent_detail_panel.add(linkevent_detail_cb_isSize2);
		linkevent_detail_panel.add(linkevent_detail_cb_isNumeric2);
		linkevent_detail_panel.add(linkevent_detail_cb_isColor2);
		
		linkevent_detail_panel.add(linkevent_detail_text3);
		linkevent_detail_panel.add(linkevent_detail_cb_inUse3);
		linkevent_detail_panel.add(linkevent_detail_tf_label3);
		linkevent_detail_panel.add(linkevent_detail_tf_description3);
		linkevent_detail_panel.add(linkevent_detail_cb_isSize3);
		linkevent_detail_panel.add(linkevent_detail_cb_isNumeric3);
		linkevent_detail_panel.add(linkevent_detail_cb_isColor3);
		
		linkevent_detail_panel.add(linkevent_detail_text4);
		linkevent_detail_panel.add(linkevent_detail_cb_inUse4);
		linkevent_detail_panel.add(linkevent_detail_tf_label4);
		linkevent_detail_panel.add(linkevent_detail_tf_description4);
		linkevent_detail_panel.add(linkevent_detail_cb_isSize4);
		linkevent_detail_panel.add(linkevent_detail_cb_isNumeric4);
		linkevent_detail_panel.add(linkevent_detail_cb_isColor4);
		
		linkevent_detail_panel.add(linkevent_detail_text5);
		linkevent_detail_panel.add(linkevent_detail_cb_inUse5);
		linkevent_detail_panel.add(linkevent_detail_tf_label5);
		linkevent_detail_panel.add(linkevent_detail_tf_description5);
		linkevent_detail_panel.add(linkevent_detail_cb_isSize5);
		linkevent_detail_panel.add(linkevent_detail_cb_isNumeric5);
		linkevent_detail_panel.add(linkevent_detail_cb_isColor5);
	}
	
	/**
	 * Builds the network tab: the name field at x 145 and two keyword checkboxes at y 35 and y 60,
	 * each next to its label.
	 */
	public void initNetworkDetailPanel() {

		networkName = new JLabel("Network Name:");
		networkName.setBounds(5, 5, 120, 25);

		tf_networkName = new JTextField();
		tf_networkName.setBounds(145, 5, 250, 25);
		
		use_content_keywords = new JLabel("Import 'Content' Keywords:");
		use_content_keywords.setBounds(5, 35, 200, 25);
		
		use_subject_keywords = new JLabel("Import 'Subject' Keywords:");
		use_subject_keywords.setBounds(5, 60, 200, 25);
		
		use_content_keywords_cb = new JCheckBox();
		use_content_keywords_cb.setBounds(141, 35, 120, 25);
		
		use_subject_keywords_cb = new JCheckBox();
		use_subject_keywords_cb.setBounds(141, 60, 120, 25);
		
		network_detail_panel = new JPanel();
		network_detail_panel.setLayout(new GroupLayout(network_detail_panel));

		network_detail_panel.add(networkName);
		network_detail_panel.add(use_content_keywords);
		network_detail_panel.add(use_subject_keywords);
		
		network_detail_panel.add(use_content_keywords_cb);
		network_detail_panel.add(use_subject_keywords_cb);
		
		network_detail_panel.add(tf_networkName);
	}
	
	/**
	 * Adds a single File menu whose About item opens miAbout and whose Exit item ends the JVM.
	 */
	public void initMenuBar() {

		JMenuBar menuBar = new JMenuBar();

		JMenu file_menu = new JMenu("File");

		final JMenuItem mi_about = new JMenuItem("About");
		mi_about.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				miAbout();
			}
		});
		file_menu.add(mi_about);

		final JMenuItem mi_exit = new JMenuItem("Exit");
		mi_exit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				System.exit(0);
			}
		});
		file_menu.add(mi_exit);

		menuBar.add(file_menu);

		setJMenuBar(menuBar);

	}
	
	/**
	 * Entry point: creates the frame with the license flag off, then sizes, titles, centers and
	 * shows it. This code makes no switch to the event dispatch thread.
	 */
	public static void main(String[] args) {

		TelnoNor_GUI cmv = new TelnoNor_GUI(false);
		cmv.setSize(500, 740);
		cmv.setTitle("CMXProducer");

		// Passing null centers the window on the screen.
		cmv.setLocationRelativeTo(null);
		cmv.setResizable(false);
		cmv.setVisible(true);

	}
	
	/**
	 * Opens a chooser at the last XLS location. On approval it stores the file, shows its
	 * canonical path and remembers it as the next start. Cancel leaves all state unchanged.
	 */
	public void selectXLSFile() {

		// With a null argument the chooser starts in the user's default directory. For a
		// remembered file that is not a directory, JFileChooser opens that file's parent folder.
		JFileChooser chooser = new JFileChooser(xls_last_pos);
		chooser.setDialogTitle("Select XLS file...");
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			try {
				xls_current_file = chooser.getSelectedFile();
				// getCanonicalPath can throw an IOException. In that case xls_current_file already
				// holds the new file, while the text field and xls_last_pos keep their old values.
				xlsFile.setText(xls_current_file.getCanonicalPath());
				
				xls_last_pos = xls_current_file;
				
			} catch (Exception e) {
				e.printStackTrace();

				// Errors are shown in a 300 x 270 centered message window, using the exception
				// message as its text, after the trace is printed.
				MessageWindow mw = new MessageWindow(e.getMessage());
				mw.setSize(300, 270);
				mw.setTitle("An Error occured.");
				mw.setResizable(false);
				mw.setLocationRelativeTo(null);
				mw.setVisible(true);
			}
		}
	}
	
	/**
	 * XML counterpart of selectXLSFile, with its own current-file and last-location fields.
	 */
	public void selectXMLFile() {

		JFileChooser chooser = new JFileChooser(xml_last_pos);
		chooser.setDialogTitle("Select XML file...");
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			try {
				xml_current_file = chooser.getSelectedFile();
				xmlFile.setText(xml_current_file.getCanonicalPath());
				
				xml_last_pos = xml_current_file;
				
			} catch (Exception e) {
				e.printStackTrace();

				MessageWindow mw = new MessageWindow(e.getMessage());
				mw.setSize(300, 270);
				mw.setTitle("An Error occured.");
				mw.setResizable(false);
				mw.setLocationRelativeTo(null);
				mw.setVisible(true);
			}
		}
	}
	
	/**
	 * Picks the node CSV file. Like the other four CSV choosers, it reads and updates the shared
	 * csv_last_pos, so the next CSV chooser opens beside this file.
	 */
	public void selectCSVNodeFile() {

		JFileChooser chooser = new JFileChooser(csv_last_pos);
		chooser.setDialogTitle("Select CSV file...");
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			try {
				csv_node_current_file = chooser.getSelectedFile();
				csvFileNode.setText(csv_node_current_file.getCanonicalPath());
				csv_last_pos = csv_node_current_file;

			} catch (Exception e) {
				e.printStackTrace();

				MessageWindow mw = new MessageWindow(e.getMessage());
				mw.setSize(300, 270);
				mw.setTitle("An Error occured.");
				mw.setResizable(false);
				mw.setLocationRelativeTo(null);
				mw.setVisible(true);
			}
		}
	}
	
	/**
	 * Picks the linkevent CSV file and moves the shared CSV start location to it.
	 */
	public void selectCSVLEFile() {

		JFileChooser chooser = new JFileChooser(csv_last_pos);
		chooser.setDialogTitle("Select CSV file...");
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			try {
				csv_le_current_file = chooser.getSelectedFile();
				csvFileLE.setText(csv_le_current_file.getCanonicalPath());
				csv_last_pos = csv_le_current_file;

			} catch (Exception e) {
				e.printStackTrace();

				MessageWindow mw = new MessageWindow(e.getMessage());
				mw.setSize(300, 270);
				mw.setTitle("An Error occured.");
				mw.setResizable(false);
				mw.setLocationRelativeTo(null);
				mw.setVisible(true);
			}
		}
	}
	
	/**
	 * Picks the linkevent-sender CSV file and moves the shared CSV start location to it.
	 */
	public void selectCSVLESFile() {

		JFileChooser chooser = new JFileChooser(csv_last_pos);
		chooser.setDialogTitle("Select CSV file...");
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			try {
				csv_les_current_file = chooser.getSelectedFile();
				csvFileLES.setText(csv_les_current_file.getCanonicalPath());
				csv_last_pos = csv_les_current_file;

			} catch (Exception e) {
				e.printStackTrace();

				MessageWindow mw = new MessageWindow(e.getMessage());
				mw.setSize(300, 270);
				mw.setTitle("An Error occured.");
				mw.setResizable(false);
				mw.setLocationRelativeTo(null);
				mw.setVisible(true);
			}
		}
	}
	
	/**
	 * Picks the linkevent-recipient CSV file and moves the shared CSV start location to it.
	 */
	public void selectCSVLERFile() {

		JFileChooser chooser = new JFileChooser(csv_last_pos);
		chooser.setDialogTitle("Select CSV file...");
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			try {
				csv_ler_current_file = chooser.getSelectedFile();
				csvFileLER.setText(csv_ler_current_file.getCanonicalPath());
				csv_last_pos = csv_ler_current_file;

			} catch (Exception e) {
				e.printStackTrace();

				MessageWindow mw = new MessageWindow(e.getMessage());
				mw.setSize(300, 270);
				mw.setTitle("An Error occured.");
				mw.setResizable(false);
				mw.setLocationRelativeTo(null);
				mw.setVisible(true);
			}
		}
	}
	
	/**
	 * Picks the linkevent-parent CSV file and moves the shared CSV start location to it.
	 */
	public void selectCSVLEPFile() {

		JFileChooser chooser = new JFileChooser(csv_last_pos);
		chooser.setDialogTitle("Select CSV file...");
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			try {
				csv_lep_current_file = chooser.getSelectedFile();
				csvFileLEP.setText(csv_lep_current_file.getCanonicalPath());
				csv_last_pos = csv_lep_current_file;

			} catch (Exception e) {
				e.printStackTrace();

				MessageWindow mw = new MessageWindow(e.getMessage());
				mw.setSize(300, 270);
				mw.setTitle("An Error occured.");
				mw.setResizable(false);
				mw.setLocationRelativeTo(null);
				mw.setVisible(true);
			}
		}
	}
	
	/**
	 * Validates the form, then starts a run. Any failed check throws an Exception whose message
	 * becomes the dialog text, so nothing is started. Checks run in this order: network name, the
	 * files for the selected tab, label defaults, then the CSV separator.
	 */
	public void createNetwork() {

		try {
			
			// Mode 0 remains only if the selected index matches none of the three tabs. The name
			// check uses the raw text, so a name made only of spaces passes.
			int mode = 0;
			
			// test name
			if ( tf_networkName.getText().equals("")) throw new Exception("Please enter Network Name.");

			
			// test CSV input
			if ( tabbedpane.getSelectedIndex() == 0) {
				// CSV tab (index 0) maps to mode 1. All five paths are required and are tested in
				// order, so only the first empty one is reported; for example, with node and
				// linkevent set but sender empty, the sender message appears.
				mode = 1;
				if ( csvFileNode.getText().equals("")) throw new Exception("Please select CSV-Node file.");
				if ( csvFileLE.getText().equals("")) throw new Exception("Please select CSV-Linkevent file.");
				if ( csvFileLES.getText().equals("")) throw new Exception("Please select CSV-LinkeventSender file.");
				if ( csvFileLER.getText().equals("")) throw new Exception("Please select CSV-LinkeventRecipient file.");
				if ( csvFileLEP.getText().equals("")) throw new Exception("Please select CSV-LinkeventParent file.");
			}

			// test XLS input
			if ( tabbedpane.getSelectedIndex() == 1) {
				// XLS tab (index 1) maps to mode 2 and needs only its single path.
				mode = 2;
				if ( xlsFile.getText().equals("")) throw new Exception("Please select XLS file.");
			} 
			
			// test XML input
			if ( tabbedpane.getSelectedIndex() == 2) {
				// XML tab (index 2) maps to mode 3 and needs only its single path.
				mode = 3;
				if ( xmlFile.getText().equals("")) throw new Exception("Please select XML file.");
			}
			
			// control node labels
			if ( node_detail_cb_inUse1.isSelected() & node_detail_tf_label1.getText().equals("")) node_detail_tf_label1.setText("Node Detail1");
			// Like the line above, this fills a missing label only for a ticked row; an unticked
			// row with an empty label stays empty. These defaults are written before the separator
			// check, so they remain in the fields even if that check then fails.
			if ( node_detail_cb_inUse2.isSelected() & node_detail_tf_label2.getText().equals("")) node_detail_tf_label2.setText("Node Detail2");
			if ( node_detail_cb_inUse3.isSelected() & node_detail_tf_label3.getText().equals("")) node_detail_tf_label3.setText("Node Detail3");
			if ( node_detail_cb_inUse4.isSelected() & node_detail_tf_label4.getText().equals("")) node_detail_tf_label4.setText("Node Detail4");
			if ( node_detail_cb_inUse5.isSelected() & node_detail_tf_label5.getText().equals("")) node_detail_tf_label5.setText("Node Detail5");
			
			// control linkevent labels
			if ( linkevent_detail_cb_inUse1.isSelected() & linkevent_detail_tf_label1.getText().equals("")) linkevent_detail_tf_label1.setText("Linkevent Detail1");
			// Linkevent rows follow the node rule with "Linkevent Detail<n>"; for example, row 2
			// ticked with no label becomes "Linkevent Detail2".
			if ( linkevent_detail_cb_inUse2.isSelected() & linkevent_detail_tf_label2.getText().equals("")) linkevent_detail_tf_label2.setText("Linkevent Detail2");
			if ( linkevent_detail_cb_inUse3.isSelected() & linkevent_detail_tf_label3.getText().equals("")) linkevent_detail_tf_label3.setText("Linkevent Detail3");
			if ( linkevent_detail_cb_inUse4.isSelected() & linkevent_detail_tf_label4.getText().equals("")) linkevent_detail_tf_label4.setText("Linkevent Detail4");
			if ( linkevent_detail_cb_inUse5.isSelected() & linkevent_detail_tf_label5.getText().equals("")) linkevent_detail_tf_label5.setText("Linkevent Detail5");
			
			// delimiter character for CSV
			if ( mode == 1 && delimiterNameTF.getText().trim().equals("")) throw new Exception("Please select CSV separator character.");
			// The separator checks apply only in mode 1 and compare the trimmed text. For example,
			// " ; " passes as ";", while "   " fails as blank, and a lone ' or " is rejected.
			if ( mode == 1 && delimiterNameTF.getText().trim().equals("'")) throw new Exception("Please select valid CSV separator character.");
			if ( mode == 1 && delimiterNameTF.getText().trim().equals("\"")) throw new Exception("Please select valid CSV separator character.");
			
			// start main thread
			if ( cpm != null ) { 
				// TelnoNor_Main is used as a thread here. A still-running earlier job is
				// halted before a new one is created, so at most one producer runs from this frame
				// at a time.
				if ( cpm.isAlive()) cpm.stop();
			}
			
			// The new run gets this frame, so it can read the fields above, plus the mode and the
			// license flag. start makes it run concurrently, so createNetwork returns right away.
			cpm = new TelnoNor_Main(this, mode, test_license);
			cpm.start();
			
		} catch (Exception e) {
			e.printStackTrace();
			
			// Shared error path for every validation message and for any exception thrown while
			// starting the run.
			MessageWindow mw = new MessageWindow(e.getMessage());
			mw.setSize(300, 270);
			mw.setTitle("An Error occured.");
			mw.setResizable(false);
			mw.setLocationRelativeTo(null);
			mw.setVisible(true);
		}

	}
	
	/**
	 * Shows the about text in a message window; the two texts differ only in the extra
	 * test-version line chosen by test_license.
	 */
	public void miAbout() {

		String about = "";

		if (this.test_license) {
			about = "CMXProducer\nTest Version\n" +
					"CMXProducer is a part of the Commetrix Analysis Framework.\n\n" +

					"Acknowledgements:\n" +
					"The CMXProducer application uses the following programs as external libraries:\n\n" +

					"Java Excel API, Version 2.6.12, (http://www.jexcelapi.org/), " +
					"License: Lesser General Public License (LGPL), " +
					"(http://www.gnu.org/copyleft/lesser.html)\n\n" +

					"Apache Derby, Version 10.5, (http://db.apache.org/derby/), " +
					"License: Apache License, Version 2.0, " +
					"(http://www.apache.org/licenses/LICENSE-2.0.html)\n\n" +

					"If you have any questions,please refer to the readme file or \n" +
					"contact info@producer.example\n" +
					"(c) Example Corp, Sampletown.\n" +
					"All rights reserved.\n\n " ;
	
		} else {
			about =	"CMXProducer\n" + 
					"CMXProducer is a part of the Commetrix Analysis Framework.\n\n" +
	
					"Acknowledgements:\n" +
					"The CMXProducer application uses the following programs as external libraries:\n\n" +
	
					"Java Excel API, Version 2.6.12, (http://www.jexcelapi.org/), " +
					"License: Lesser General Public License (LGPL), " +
					"(http://www.gnu.org/copyleft/lesser.html)\n\n" +
	
					"Apache Derby, Version 10.5, (http://db.apache.org/derby/), " +
					"License: Apache License, Version 2.0, " +
					"(http://www.apache.org/licenses/LICENSE-2.0.html)\n\n" +
	
					"If you have any questions,please refer to the readme file or \n" +
					"contact info@producer.example\n" +
					"(c) Example Corp, Sampletown.\n" +
					"All rights reserved.\n\n " ;
		}
		
		// Uses the same 300 x 270 centered, non-resizable message window as the error dialogs,
		// with its own title.
		MessageWindow mw = new MessageWindow(about);
		mw.setSize(300, 270);
		mw.setTitle("About CMXProducer");
		mw.setResizable(false);

		mw.setLocationRelativeTo(null);
		mw.setVisible(true);

	}

}

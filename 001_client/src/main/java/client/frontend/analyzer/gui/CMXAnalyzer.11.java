package client.frontend.analyzer.gui;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.ShallowDiscourse;

import client.TriadicClosure.InfoScreen;
import client.TriadicClosure.ThreadHelper;
import client.TriadicClosure.TriadAnalyzer;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.graphLayout.SimpleClustering;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.AboutCommetrix;
import client.frontend.gui.dialogs.ConnectorPropSelectionDialog;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.dialogs.SplashScreen;
import client.frontend.gui.dialogs.config.CMXConfig;
import client.frontend.gui.support.UserInformation;
import client.frontend.gui.support.WebsiteConnection;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;

public class CMXAnalyzer extends javax.swing.JFrame implements CommetrixGui {

    private JMenuItem fading;

    /**
     * These flags hold the toggle state of the fading and ego modes; the menu texts are derived
     * from them.
     */
    private boolean fadingOnOff = false;
    private JMenuItem egoLabel;
    private JMenuItem egoLegend;
    private boolean egoLabelOnOff = false;
    private boolean egoLegendOnOff = false;
    private JMenuItem keyword_table_item;
    private JMenuItem keyword_subject_table_item;
    private JMenuItem keyword_body_table_item;
    private JMenuItem keyword_matrix_item;
    private JMenuItem keyword_subject_matrix_item;
    private JMenuItem keyword_body_matrix_item;
    private JMenuItem preferences;
    private JMenuItem triadic_closure;
    private JMenuItem network_screenshot;

    /**
     * Starts off, matching the "Activate Export" text the handler sets when export is switched
     * off.
     */
    private boolean exportOn = false;
    private JMenuItem FR_2D_item;
    private JMenuItem FR_java_3D_item;
    private JMenuItem FR_simple_3D_item;
    private JMenuItem about;
    private JTabbedPane arbeitsmappen_panel;
    private JMenuItem author_table_item;
    private JCheckBox clustering_checkbox;
    private JMenuItem edit_discourse_item;
    private JMenuItem exit_item;
    private JButton export_button;
    private JMenuItem export_item;
    private JMenuItem help_item;
    private JMenuItem message_table_viewmenu;
    private JToggleButton node_button;
    private JPanel other_panel;
    private JMenuItem relation_tables_item;
    private JSlider relationfilter_slider;
    private JMenuItem select_discourse_item;

    public void setExpiringDate(String date){
        expiringDate = date;
    }

    public String getExpiringDate(){
        return expiringDate;
    }

    public void setMessagesLeft(long messages){
        messagesLeft = messages;
    }

    public long getMessagesLeft(){
        return messagesLeft;
    }
    
    @Override
    public void setConnectorPropSelectDialog(
		    ConnectorPropSelectionDialog prop) {
	this.connectorPropSelectDialog = prop;
	
    }

    public JCheckBox getClusteringCheckbox() {
	return clustering_checkbox;
    }

    public JSlider getRelationFilterSlider() {
	return relationfilter_slider;
    }
    


    ////////////////////////////
    // Begin of init routines //
    ////////////////////////////

    /**
     * initialises the listeners and their functions of the menu entries
     */

    private void initMenuListener() {

	/**
	 * Export options
	 */

	export_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {

		// Each click flips the flag. export_button is enabled exactly while export is on.
		exportOn = !exportOn;

		if (exportOn) {
		    export_button.setEnabled(true);
		    export_item.setText("Inactivate Export");
		    // The warning does not undo activation: export stays on even with no usable directory.
		    if (config.getExportDirectory() == null
			    || !config.getExportDirectory().exists())
			new MessageDialog(gui)
				.showWarning("No export directory selected or selected export file does not exist!\n"
					+ "Export won't work.\n"
					+ "Please choose a valid export directory (Help>Preferences>Export).");
		} else {
		    export_button.setEnabled(false);
		    export_item.setText("Activate Export");
		}
	    }
	});

	select_discourse_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			SelectDiscourseMenuItemActionPerformed(evt);
		    }
		});

	exit_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		onExitingApplication();
	    }
	});

	edit_discourse_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		// the edit thread currently does no work
		t = new Thread("EditCommetrixMenu") {
		    public void run() {
		    }
		};
		t.start();

	    }
	});

	/**
	 * initialises the entries of the visualization menu
	 */

	FR_2D_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		// Leaving 3D mode removes the Extras tab. Removing a component that is not in the tabbed
		// pane changes nothing.
		arbeitsmappen_panel.remove(other_panel);
		network_screenshot.setEnabled(true);
		FR2dMenuItemActionPerformed(evt);
		if (node_button.isSelected()) {
		    node_button.setSelected(false);
		    node_button.setToolTipText("3D Mode");
		}
	    }
	});
	FR_simple_3D_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		// JTabbedPane.addTab first removes a component that is already a tab, so choosing a 3D
		// mode again does not create a second Extras tab.
		arbeitsmappen_panel.addTab("Extras", other_panel);
		network_screenshot.setEnabled(true);
		FR3dMenuItemActionPerformed(evt);
		if (node_button.isSelected()) {
		    node_button.setSelected(false);
		    node_button.setToolTipText("3D Mode");
		}
	    }
	});
	FR_java_3D_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		arbeitsmappen_panel.addTab("Extras", other_panel);
		// Screenshots stay disabled in this 3D mode; the other two modes enable them again.
		network_screenshot.setEnabled(false);
		FRjava3DmenuItemActionPerformed(evt);
		// The toggle's selection tracks the current mode. Its tooltip names the mode that clicking
		// it would switch to.
		if (!node_button.isSelected()) {
		    node_button.setSelected(true);
		    node_button.setToolTipText("2D Mode");
		}
	    }
	});

	// fading mode
	fading.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		// The flag is the only record of fading state. The menu text always names the action the
		// next click will take.
		fadingOnOff = !fadingOnOff;
		if (fadingOnOff) {
		    fading.setText("Inactivate Fading Mode");
		} else
		    fading.setText("Activate Fading Mode");

		dataControl.getGraph().setFadingMode(fadingOnOff);
		dataControl.getGraph().updateGraph();
		dataControl.getRenderer().redraw();
	    }

	});

	// ego label mode
	egoLabel.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		egoLabelOnOff = !egoLabelOnOff;
		if (egoLabelOnOff) {
		    egoLabel.setText("Inactivate Ego Label Mode");
		    // Ego label and ego legend are mutually exclusive. Switching one on clears the other's
		    // flag, its menu text and its graph setting before this mode is applied.
		    if (egoLegendOnOff) {
			egoLegendOnOff = !egoLegendOnOff;
			egoLegend.setText("Activate Ego Legend Mode");
			dataControl.getGraph().setEgoLegend(false);
		    }
		} else {
		    egoLabel.setText("Activate Ego Label Mode");
		}

		// Enlarged focussed nodes only apply while ego label mode is on and the preference allows
		// it. Switching the mode off always resets the size to false.
		dataControl.getGraph().setSize(
			egoLabelOnOff
				&& config.isIncreasedFocussedNodeSize());
		dataControl.getGraph().setEgoLabel(egoLabelOnOff);

		// The graph must be updated before the renderer redraws, or the old state is drawn.
		dataControl.getGraph().updateGraph();
		dataControl.getRenderer().redraw();
	    }
	});

	// ego legend mode
	egoLegend.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		egoLegendOnOff = !egoLegendOnOff;
		if (egoLegendOnOff) {
		    egoLegend.setText("Inactivate Ego Legend Mode");
		    // Mirror of the ego label handler: switching the legend on switches the label off.
		    if (egoLabelOnOff) {
			egoLabelOnOff = !egoLabelOnOff;
			egoLabel.setText("Activate Ego Label Mode");
			dataControl.getGraph().setEgoLabel(false);
		    }
		} else {
		    egoLegend.setText("Activate Ego Legend Mode");
		}

		// The legend uses its own size preference, separate from the one the ego label mode uses.
		dataControl.getGraph().setSize(
			config.isIncreasedEgoLegendNodeSize()
				&& egoLegendOnOff);
		dataControl.getGraph().setEgoLegend(egoLegendOnOff);

		dataControl.getGraph().updateGraph();
		dataControl.getRenderer().redraw();

	    }
	});

	/**
	 * initialises the entries of the info menu
	 */

	author_table_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		AuthorTableMenuItemActionPerformed(evt);
	    }
	});
	message_table_viewmenu
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			MessageTableMenuItemActionPerformed(evt);
		    }
		});
	relation_tables_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			RelationTableMenuItemActionPerformed(evt);
		    }
		});

	keyword_subject_table_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			KeywordSubjectTableMenuItemActionPerformed(evt);
		    }
		});
	keyword_body_table_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			KeywordBodyTableMenuItemActionPerformed(evt);
		    }
		});
	keyword_table_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		// The note about double-counted keywords is shown before the table is built, so it is
		// visible while the table loads.
		progress.writeUserInformation("<html><body>" +
                "Note that subject and body keywords are count separately. " +
                "A message containing the same keyword in subject and body " +
                "will be count twice!");
		KeywordTableMenuItemActionPerformed(evt);
	    }
	});
	keyword_matrix_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			progress.writeUserInformation("<html><body>" +
                    "Use keyword filter to reduce amount of keywords! " +
                    "Note that subject and body keywords are count separately. " +
                    "A message containing the same keyword in subject and body " +
                    "will be count twice!");
			KeywordMatrixMenuItemActionPerformed(evt);
		    }
		});
	keyword_subject_matrix_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			KeywordSubjectMatrixMenuItemActionPerformed(evt);
		    }
		});
	keyword_body_matrix_item
		.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			KeywordBodyMatrixMenuItemActionPerformed(evt);
		    }
		});

	/**
	 * initialises the entries of the help menu
	 */

	about.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		// The About dialog receives the license user and expiry strings. Any failure while opening
		// it shows a generic error instead of propagating.
		try {
		    new AboutCommetrix(gui,
			    license_user,
			    license_expdate);
		} catch (Exception e) {
		    new MessageDialog(gui).showError("An unknown error occurred!");
		}
	    }
	});
	help_item.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		try {
		    // Any failure to open the help page is reduced to the same generic error message.
		    WebsiteConnection.displayWebsite(gui, helpURL);
		} catch (Exception e) {
		    new MessageDialog(gui).showError("An unknown error occurred!");
		}
	    }
	});

	preferences.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		PreferencesMenuItemActionPerformed(evt);
	    }
	});

	triadic_closure.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		TriadicClusureMenuItemActionPerformed(evt);
	    }
	});
	
	network_screenshot.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		NetworkScreenshotMenuItemActionPerformed(evt);
	    }
	});
    }

    /**
     * Runs the dyad and triad analysis on the current discourse and shows the result window
     */
    protected void TriadicClusureMenuItemActionPerformed(ActionEvent evt) {
	// The helper thread runs while the analysis executes on the calling thread. It is finished
	// only after the result window is shown.
	ThreadHelper th = new ThreadHelper();
	th.start();
	TriadAnalyzer tc = new TriadAnalyzer();
	tc.setSize(450, 680);
	tc.setTitle("Commetrix :: Dyad and Triad Analysis");
	// A null argument centres the window on the screen.
	tc.setLocationRelativeTo(null);
	tc.setResizable(false);
	// The analysis runs on the discourse currently held by dataControl.
	tc.run_Analysis(dataControl.getDisc());
	// Set before setVisible so the result window opens above the main frame.
	tc.setAlwaysOnTop(true);
	tc.setVisible(true);
	th.finish();

    }
    
    /**
     * Creates a Screenshot of the visualization panel and saves it as a bitmap
     */
    protected void NetworkScreenshotMenuItemActionPerformed(ActionEvent evt) {
	
	try {
	    // The image takes the panel's current size. A panel that has not been laid out yet has
	    // width or height 0, so the BufferedImage constructor throws IllegalArgumentException,
	    // which the catch below shows as an error dialog.
	    BufferedImage image = new BufferedImage(this.dataControl.getRenderer().getVisPanel().getWidth(),
			    this.dataControl.getRenderer().getVisPanel().getHeight(),
			    BufferedImage.TYPE_INT_RGB);
	
	    Graphics g = image.getGraphics();
	    // A new TYPE_INT_RGB image starts all black with no alpha, so the panel background is
	    // painted first; any area that print() leaves untouched then keeps the on-screen colour
	    // instead of turning black.
	    g.setColor(this.dataControl.getRenderer().getVisPanel().getBackground());
	    g.fillRect(0, 0, image.getWidth(), image.getHeight());
	
	    this.dataControl.getRenderer().getVisPanel().print(g);
	    g.dispose();
	
	    FileDialog file_dialog = new FileDialog(this);
	    file_dialog.setAlwaysOnTop(true);
	    file_dialog.setSize(200, 200);
	    file_dialog.setTitle("Select file for export.");
	    file_dialog.setLocationRelativeTo(this);
	    file_dialog.setResizable(false);
	    // FileDialog is modal, so this blocks until the user closes it. The image is already
	    // captured at this point, so the dialog cannot appear in the screenshot.
	    file_dialog.setVisible(true);
	
	    // Cancelling the dialog leaves getFile() null. The exception skips the write and ends up
	    // in the same error dialog as a real failure.
	    if (file_dialog.getFile() == null)
			throw new Exception("No file exportet.");
	
	    // ".bmp" is always appended, even if the user typed it: "net.bmp" becomes "net.bmp.bmp".
	    File f = new File(file_dialog.getDirectory() + file_dialog.getFile()
			    + ".bmp");
	    // The return value is ignored: an existing file gives false here and is then overwritten
	    // by ImageIO.write.
	    f.createNewFile();
	    ImageIO.write(image, "bmp", f);
	} catch (Exception e) {
	    // toString() includes the exception class name, so a cancel shows as "java.lang.Exception:
	    // No file exportet.".
	    new MessageDialog(this.gui).showError(e.toString());
	}
    }
    
    ////////////////////////////////
    // private variables and funcs//
    ////////////////////////////////

    /**
     * gui stuff
     */
    private CMXAnalyzer gui = this;
    private UserInformation progress;
    private Thread t;


    private ShallowDiscourse shallowDiscourse;

    private long messagesLeft;
    private String expiringDate;

    private String helpURL = "www.analyzer-help.example/help";

    private boolean hasChanged = true;

    private Date initStarted;

    /**
     * 3000 ms, i.e. 3 seconds.
     */
    private final int SPLASH_SCREEN_MILLIS = 3000;

    private SplashScreen commetrixSplashScreen;

    private Discourse currDisc;
    private Author currAuth;

    private VisualizationDataControl dataControl;
    private VisualizationFlowControl flowControl;

    private Thread VisThread = null;

    private static final String FILENAME_WINDOW_PROPERTIES = "positionMain.prop";

    private static final String KEY_TOP = "Top";
    private static final String KEY_LEFT = "Left";
    private static final String KEY_WIDTH = "Width";
    private static final String KEY_HEIGHT = "Height";
    private static final String KEY_WINDOW_STATE = "WindowState";

    private Component rendererComponent;
    private Component rendererControlComponent;
    private JComponent legendComponent;
    private JComponent timeVisualisationControlComponent;

    private JDialog discourseSelectionDialog;

    private ConnectorPropSelectionDialog connectorPropSelectDialog;

    private JList inKeywordList;

    private JList outList;

    private JList authorFilterList;

    private JPanel time_animation_help_panel;

    private JPanel time_animation_control_panel;

    private JPanel time_animation_button_panel;

    private JButton time_animation_start_button;

    private JButton time_animation_stop_button;

    private JToggleButton time_animation_pause_button;

    private JPanel discourse_information_panel_sub1;

    private JPanel author_information_panel_sub1;

    boolean isolatesFilterSelected;

    boolean authorFilterSelected;

    boolean keywordFilterSelected;

    int authorMessagesSliderValue;

    int relationStrengthSliderValue;

    List inactiveEdges = new ArrayList();
    List activedEdges = new ArrayList();
    List activeEdges = new ArrayList();
    boolean showEdges = false;

    int clustering_nr;
    boolean edgeBox;
    SimpleClustering clustering;
    /**
     * Starts as an empty array rather than null.
     */
    private double[] layoutConfiguration = new double[0];

    private BufferedWriter export;

    private CMXConfig config;

    /**
     * This text reaches the About dialog whenever no license information has been set.
     */
    private String license_user = "No information available.";

    private String license_expdate = "No information available.";

    // player modules
    private JPanel cmx_player_panel;
    private JButton cmx_player_time_start_button;
    private JButton cmx_player_time_pause_button;
    private JButton cmx_player_time_stop_button;
    private JButton cmx_player_2d3d_button;
    private JButton cmx_player_exit_button;
    private JButton cmx_player_toggle_node_label_button;
    private JButton cmx_player_filter_pos_button;
    private JButton cmx_player_filter_neg_button;
    private JButton cmx_player_fade_button;
    private JButton cmx_player_screenshot_button;
    private JButton cmx_player_increase_link_button;
    private JButton cmx_player_decrease_link_button;
    private JButton cmx_player_open_network_button;
    private JButton cmx_player_filter_reciprocity_button;
    private JButton cmx_player_nodecolor_settings_button;
    private JButton cmx_player_linkcolor_settings_button;
    private JButton cmx_player_backgroundcolor_settings_button;
    private ImageIcon cmx_player_time_start_button_logo;
    private ImageIcon cmx_player_time_start_button_logo_pressed;
    private ImageIcon cmx_player_time_pause_button_logo;
    private ImageIcon cmx_player_time_pause_button_logo_pressed;
    private ImageIcon cmx_player_time_stop_button_logo;
    private ImageIcon cmx_player_filter_pos_button_logo;
    private ImageIcon cmx_player_filter_pos_button_logo_pressed;
    private ImageIcon cmx_player_filter_neg_button_logo;
    private ImageIcon cmx_player_filter_neg_button_logo_pressed;
    private ImageIcon cmx_player_filter_fade_button_logo;
    private ImageIcon cmx_player_filter_fade_button_logo_pressed;
    private ImageIcon cmx_player_toggle_node_label_button_logo;
    private ImageIcon cmx_player_toggle_node_label_button_logo_pressed;
    private ImageIcon cmx_player_2d3d_button_logo;
    private ImageIcon cmx_player_2d3d_button_logo_pressed;
    private ImageIcon cmx_player_screenshot_button_logo;
    private ImageIcon cmx_player_screenshot_button_logo_pressed;
    private ImageIcon cmx_player_increase_link_button_logo;
    private ImageIcon cmx_player_decrease_link_button_logo;
    private ImageIcon cmx_player_exit_button_logo;
    private ImageIcon cmx_player_open_network_button_logo;
    private ImageIcon cmx_player_filter_reciprocity_button_logo;
    private ImageIcon cmx_player_filter_reciprocity_button_logo_pressed;
    private ImageIcon cmx_player_nodecolor_settings_button_logo;
    private ImageIcon cmx_player_linkcolor_settings_button_logo;
    private ImageIcon cmx_player_backgroundcolor_settings_button_logo;

    private JLabel cmx_player_text1;
    private JLabel cmx_player_text2;
    private JLabel cmx_player_text3;
    private JLabel cmx_player_text4;
    private JLabel cmx_player_text5;
    private JLabel cmx_player_logo;
    private JLabel cmx_player_network_start_title;
    private JLabel cmx_player_network_end_title;
    private JLabel cmx_player_network_start;
    public JLabel cmx_player_network_end;
    public long cmx_player_network_end_time;
    public JSlider cmx_player_time_slider;

    public int cmx_player_neg_sentiment_position;
    public int cmx_player_pos_sentiment_position;

    public File cmx_player_last_file = null;

    private boolean cmx_player_state_time_ani;
    private boolean cmx_player_state_resume_state;
    private boolean cmx_player_state_3dmode;
    private boolean cmx_player_state_nodelabel;
    private boolean cmx_player_state_posfilter;
    private boolean cmx_player_state_negfilter;
    private boolean cmx_player_state_fademode;
    private boolean cmx_player_state_infoscreen;
    private boolean cmx_player_state_reciprocityfilter;
    private boolean cmx_player_custom_node_color;
    

    private InfoScreen cmx_player_infoscreen;

    /**
     * Captured when the frame object is created.
     */
    long cmx_player_newtime = System.currentTimeMillis();
    String CMXViewerVersion = "";
}

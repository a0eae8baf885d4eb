/*
 * Shows a Swing frame for editing a CMXPreFilterConfig and writing it back to that config's
 * properties file. The constructor builds the widgets in two passes: initComponents first, then
 * initContentPanel, which swaps the content panel's layout. It then copies the config into the
 * controls with initMessagePanel, and only after that attaches the listeners. Each filter check
 * box enables or disables its matching input. The two file buttons load node replacement or
 * keyword data into the config at once, Load swaps in a config read from another file, and Apply
 * copies the controls into the config and saves it, so the config object is the state every
 * handler shares.
 */
package server.admin.producer.prefilter;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpec;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import client.MessageDialog;
import server.admin.producer.producer.Database;

/**
 * A JFrame is a top-level window, not a modal dialog, so making it visible does not block the code
 * that shows it; the user's choices reach the config only through the handlers below.
 */
public class CMXPrefilterDialog extends JFrame {

	Database[] databases;
	Database curr;
	/**
	 * The config every handler reads and writes. loadFilterFileActionPerformed can replace it with
	 * a new instance, and after that Apply saves to the new instance's file.
	 */
	CMXPreFilterConfig filter;
	
	/**
	 * Set only by loadFilterFileActionPerformed, when the user approves a file in its chooser.
	 */
	File filterFile;
	
	/**
	 * Package-visible, unlike the other controls. Apply writes this box's state to the config only
	 * while the box is enabled.
	 */
	JCheckBox isolatesCheckBox;

	/**
	 * constructor of CMXPrefilterDialog,
	 * creates a frame for prefilter settings
	 * @param config the prefilter configuration shown and edited by this frame
	 */
	public CMXPrefilterDialog(CMXPreFilterConfig config) {
		// The cast picks the JFrame(GraphicsConfiguration) constructor, since a bare null would
		// match both it and JFrame(String); null selects the default screen configuration.
		super((GraphicsConfiguration) null);
		
		// Stored before any init method runs, because initMessagePanel reads every value it shows
		// from this config.
		this.filter = config;
		
		//This method contain all of the code for 
        //creating and initializing the GUI components
		initComponents();
		
		//This method contain all of the code for 
        //creating the contentPanel layout and add its GUI components
		initContentPanel();
		
		//This method initializes the mainPanel
		initMainPanel();
		
		//This method shows the file names of the
        //node replacement and keyword filter files
		initMessagePanel();
		
		//This method initializes the controlPanel
		initControlPanel();
		
		//This method contain all of the code for 
        //creating the ActionListener to this GUI components
		addActionListener();
		
        //This method set the mnemonics of this GUI components
		setMnemonics();
    }

	/**
	 * Creates the panels, the file-filter row widgets and the Apply and Cancel buttons, and places
	 * the panels with BorderLayout: mainPanel, which holds contentPanel, in the center,
	 * messagePanel at the top and controlPanel at the bottom. It must run first, since the later
	 * init methods use contentPanel and these fields.
	 */
	@SuppressWarnings("unused")
	private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        mainPanel = new JPanel();
        contentPanel = new JPanel();
        nodeReplacementCheckbox = new JCheckBox();
        nodeReplacementButton = new JButton();
        nodeReplacementFileLabel = new JLabel();
        keywordPreFilterCheckbox = new JCheckBox();
        keywordPreFilterButton = new JButton();
        keywordPreFilterFileLabel = new JLabel();
        loadFilterFileButton = new JButton();
        messagePanel = new JPanel();
        message = new JLabel();
        logoLabel = new JLabel();
        controlPanel = new JPanel();
        applyButton = new JButton();
        cancelButton = new JButton();
        // One CellConstraints object is reused for every add. Each xy or xywh call overwrites it,
        // and FormLayout keeps its own copy when the component is added.
        CellConstraints cc = new CellConstraints();

        //======== this ========
        setTitle("Import Preferences");
        // BorderLayout lets the three panels below take the CENTER, NORTH and SOUTH slots.
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        //======== mainPanel ========
        {
            mainPanel.setLayout(new GridBagLayout());

            //======== contentPanel ========
            {
                // Nine columns and two rows. Row 1 holds the node replacement check box, button
                // and file label, row 2 the keyword filter ones, and column 9 holds the Load
                // button across both rows.
                contentPanel.setLayout(new FormLayout(
                    new ColumnSpec[] {
                        new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, FormSpec.DEFAULT_GROWTH),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, FormSpec.NO_GROW),
                        FormFactory.RELATED_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.CENTER, Sizes.PREFERRED, FormSpec.NO_GROW),
                        new ColumnSpec(ColumnSpec.CENTER, Sizes.PREFERRED, FormSpec.NO_GROW)
                    },
                    new RowSpec[] {
                        new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, FormSpec.NO_GROW),
                        new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, FormSpec.NO_GROW)
                    }));
                // FormLayout cells are 1-based, so (1, 1) is the first column of the first row.
                contentPanel.add(nodeReplacementCheckbox, cc.xy(1, 1));

                //---- nodeReplacementButton ----
                nodeReplacementButton.setText("...");
                nodeReplacementButton.setMaximumSize(new Dimension(40, 29));
                nodeReplacementButton.setPreferredSize(new Dimension(43, 29));
                nodeReplacementButton.setMinimumSize(new Dimension(25, 25));
                // Spans columns 4-5 and rows 1-2 and fills vertically, so this button is as tall
                // as both rows together.
                contentPanel.add(nodeReplacementButton, cc.xywh(4, 1, 2, 2, CellConstraints.DEFAULT, CellConstraints.FILL));

                //---- nodeReplacementFileLabel ----
                nodeReplacementFileLabel.setText("[file]");
                contentPanel.add(nodeReplacementFileLabel, cc.xy(8, 1));
                contentPanel.add(keywordPreFilterCheckbox, cc.xy(1, 2));

                //---- keywordPreFilterButton ----
                keywordPreFilterButton.setText("...");
                contentPanel.add(keywordPreFilterButton, cc.xy(6, 2));

                //---- keywordPreFilterFileLabel ----
                keywordPreFilterFileLabel.setText("[file]");
                contentPanel.add(keywordPreFilterFileLabel, cc.xy(8, 2));

                //---- loadFilterFileButton ----
                loadFilterFileButton.setText("Load...");
                loadFilterFileButton.setIcon(null);
                loadFilterFileButton.setPreferredSize(new Dimension(85, 29));
                // Puts Load in the last column across both rows, left-aligned and vertically
                // centered between them.
                contentPanel.add(loadFilterFileButton, cc.xywh(9, 1, 1, 2, CellConstraints.LEFT, CellConstraints.CENTER));
            }
            // GridBag cell (0, 1) with zero weights, so contentPanel keeps its preferred size and
            // sits at the west edge of mainPanel instead of stretching.
            mainPanel.add(contentPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        }
        contentPane.add(mainPanel, BorderLayout.CENTER);

        //======== messagePanel ========
        {
            // The arrays below set minimum column widths of 267 and 211 pixels and row heights of
            // 0, 4 and 33. The trailing column and row get the tiny weight 1.0E-4, so they alone
            // take up any extra space.
            messagePanel.setLayout(new GridBagLayout());
            ((GridBagLayout)messagePanel.getLayout()).columnWidths = new int[] {267, 211, 0};
            ((GridBagLayout)messagePanel.getLayout()).rowHeights = new int[] {0, 4, 33, 0};
            ((GridBagLayout)messagePanel.getLayout()).columnWeights = new double[] {0.0, 0.0, 1.0E-4};
            ((GridBagLayout)messagePanel.getLayout()).rowWeights = new double[] {0.0, 0.0, 0.0, 1.0E-4};

            //---- message ----
            message.setText("- ...");
            // Top-left cell, anchored west, with 3-pixel insets on every side.
            messagePanel.add(message, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(3, 3, 3, 3), 0, 0));

            //---- logoLabel ----
            logoLabel.setIcon(new ImageIcon(getClass().getResource("/rsrc/CMX_small.gif")));
            logoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            logoLabel.setVerticalAlignment(SwingConstants.BOTTOM);
            // The logo spans rows 1 and 2 (4 and 33 pixels) and fills vertically. Its icon comes
            // from /rsrc/CMX_small.gif on the classpath: if that resource is missing, getResource
            // returns null and the ImageIcon constructor throws, so the frame cannot be built.
            messagePanel.add(logoLabel, new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
                new Insets(3, 3, 3, 3), 0, 0));
        }
        contentPane.add(messagePanel, BorderLayout.NORTH);

        //======== controlPanel ========
        {
            // Column 1 grows and takes all spare width. That pushes Apply (column 3) and Cancel
            // (column 5) to the right edge, with an unrelated-gap column between them.
            controlPanel.setLayout(new FormLayout(
                new ColumnSpec[] {
                    new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, FormSpec.DEFAULT_GROWTH),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(ColumnSpec.CENTER, Sizes.PREFERRED, FormSpec.NO_GROW),
                    FormFactory.UNRELATED_GAP_COLSPEC,
                    new ColumnSpec(ColumnSpec.CENTER, Sizes.PREFERRED, FormSpec.NO_GROW)
                },
                new RowSpec[] {
                    FormFactory.DEFAULT_ROWSPEC
                }));

            //---- applyButton ----
            applyButton.setText("Apply");
            applyButton.setIcon(null);
            applyButton.setPreferredSize(new Dimension(85, 29));
            controlPanel.add(applyButton, cc.xy(3, 1));

            //---- cancelButton ----
            cancelButton.setText("Cancel");
            cancelButton.setPreferredSize(new Dimension(85, 29));
            controlPanel.add(cancelButton, cc.xy(5, 1));
        }
        contentPane.add(controlPanel, BorderLayout.SOUTH);
        // pack sizes the frame from the preferred sizes of what has been added so far; it is the
        // only pack call in this class.
        pack();
        // Places the frame relative to its owner; with no owner, setLocationRelativeTo centers it
        // on the screen.
        setLocationRelativeTo(getOwner());
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    /**
     * Replaces the content panel layout set in initComponents with a 13-column, 17-row grid. Odd
     * rows hold components and even rows are line gaps.
     */
    private void initContentPanel() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        isolatesCheckBox = new JCheckBox();
        detail1CheckBox = new JCheckBox();
        detail2CheckBox = new JCheckBox();
        detail3CheckBox = new JCheckBox();
        detail4CheckBox = new JCheckBox();
        detail5CheckBox = new JCheckBox();
        minTimeInput = new JTextField();
        minTimeCheckBox = new JCheckBox();
        maxTimeCheckBox = new JCheckBox();
        maxTimeInput = new JTextField();
        minLinkeventsCheckBox = new JCheckBox();
        minLinkeventsInput = new JSpinner();
        minKeywordLengthInput = new JSpinner();
        nodeDetail1CheckBox = new JCheckBox();
        nodeDetail2CheckBox = new JCheckBox();
        nodeDetail3CheckBox = new JCheckBox();
        nodeDetail4CheckBox = new JCheckBox();
        nodeDetail5CheckBox = new JCheckBox();
        // A fresh constraints object is needed, since the one in initComponents is local to that
        // method.
        CellConstraints cc = new CellConstraints();
        // Column 12 is fixed at 200 dialog units. The even columns 2 to 8 hold the check boxes,
        // and columns 11 and 13 hold the timestamp boxes and fields, with gap columns between
        // them.
        contentPanel.setLayout(new FormLayout(
            new ColumnSpec[] {
                FormFactory.UNRELATED_GAP_COLSPEC,
                new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, FormSpec.NO_GROW),
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED, FormSpec.NO_GROW),
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec(ColumnSpec.LEFT, Sizes.PREFERRED, FormSpec.NO_GROW),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED, FormSpec.NO_GROW),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(200)),
                FormFactory.DEFAULT_COLSPEC
            },
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }));

        //---- isolatesCheckBox ----
        isolatesCheckBox.setText("Delete isolated statements");
        // Spans columns 2-11 of row 1, so its long label is not squeezed into one narrow check-box
        // column.
        contentPanel.add(isolatesCheckBox, cc.xywh(2, 1, 10, 1, CellConstraints.DEFAULT, CellConstraints.CENTER));
        // The five detail boxes are added here in rows 5 and 7 and again below in rows 11 and 13.
        // A Swing component has one parent, so the later add removes and re-adds each box, and the
        // later positions are the ones shown.
        contentPanel.add(detail2CheckBox, cc.xy(5, 5));
        contentPanel.add(detail1CheckBox, cc.xywh(2, 5, 2, 1));
        contentPanel.add(detail3CheckBox, cc.xy(8, 5));
        contentPanel.add(detail4CheckBox, cc.xywh(2, 7, 2, 1));
        contentPanel.add(detail5CheckBox, cc.xy(5, 7));

        //---- minTimeInput ----
        minTimeInput.setMinimumSize(new Dimension(150, 20));
        minTimeInput.setPreferredSize(new Dimension(150, 20));
        // Column 13 lies right of the min timestamp check box in column 11. The 150 x 20 pixel
        // minimum keeps the field usable when the grid shrinks.
        contentPanel.add(minTimeInput, cc.xy(13, 9));

        //---- minTimeCheckBox ----
        minTimeCheckBox.setText("Min. timestamp");
        contentPanel.add(minTimeCheckBox, cc.xy(11, 9));
        contentPanel.add(detail2CheckBox, cc.xy(6, 11));
        // Right-aligned in column 3, so detail 1 sits against detail 2 in column 6 on the same
        // row.
        contentPanel.add(detail1CheckBox, cc.xy(3, 11, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        contentPanel.add(detail3CheckBox, cc.xy(8, 11));
        contentPanel.add(detail4CheckBox, cc.xywh(3, 13, 2, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        contentPanel.add(detail5CheckBox, cc.xy(6, 13));

        //---- maxTimeCheckBox ----
        maxTimeCheckBox.setText("Max. timestamp");
        contentPanel.add(maxTimeCheckBox, cc.xy(11, 11));

        //---- maxTimeInput ----
        maxTimeInput.setPreferredSize(new Dimension(150, 27));
        contentPanel.add(maxTimeInput, cc.xy(13, 11));

        //---- minLinkeventsCheckBox ----
        minLinkeventsCheckBox.setText("Min. linkevents per node");
        // Spans columns 2-6 of row 15; its spinner follows in columns 8-9 of the same row.
        contentPanel.add(minLinkeventsCheckBox, cc.xywh(2, 15, 5, 1));

        //---- minLinkeventsInput ----
        minLinkeventsInput.setPreferredSize(new Dimension(45, 27));
        // Starts at 1, minimum 0, no maximum (null) and step 1. initMessagePanel replaces the
        // start value with the config's value. The model's values are Integers, which
        // applyActionPerformed relies on when it casts getValue().
        minLinkeventsInput.setModel(new SpinnerNumberModel(1, 0, null, 1));
        contentPanel.add(minLinkeventsInput, cc.xywh(8, 15, 2, 1, CellConstraints.LEFT, CellConstraints.CENTER));

        //---- minKeywordLengthInput ----
        minKeywordLengthInput.setModel(new SpinnerNumberModel(3, 0, null, 1));
        // The model starts at 3, minimum 0, unbounded, step 1, which matches the config's default
        // MinKeywordLength of 3. The spinner shares row 15 with the link event spinner and spans
        // columns 11-13.
        minKeywordLengthInput.setPreferredSize(new Dimension(45, 27));
        contentPanel.add(minKeywordLengthInput, cc.xywh(11, 15, 3, 1, CellConstraints.LEFT, CellConstraints.CENTER));

        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }
    /**
     * Controls created by initComponents and initContentPanel. All are null until those methods
     * run, so every other method depends on the constructor's call order.
     */
    private JCheckBox detail2CheckBox;
	private JCheckBox detail1CheckBox;
	private JCheckBox detail3CheckBox;
	private JCheckBox detail4CheckBox;
	private JCheckBox detail5CheckBox;
	private JTextField minTimeInput;
	private JCheckBox minTimeCheckBox; //MinimumTime
	private JCheckBox maxTimeCheckBox; //MaximumTime
	private JTextField maxTimeInput;
	private JCheckBox minLinkeventsCheckBox;
	private JSpinner minLinkeventsInput;
	private JSpinner minKeywordLengthInput;
	private JLabel keywordPreFilterFileLabel;
	private JLabel nodeReplacementFileLabel;
	private JButton loadFilterFileButton;
	private JCheckBox nodeReplacementCheckbox;
	private JButton nodeReplacementButton;
	private JButton keywordPreFilterButton;
	private JCheckBox keywordPreFilterCheckbox;
	private JCheckBox nodeDetail1CheckBox;
	private JCheckBox nodeDetail2CheckBox;
	private JCheckBox nodeDetail3CheckBox;
	private JCheckBox nodeDetail5CheckBox;
	private JCheckBox nodeDetail4CheckBox;
	private JPanel mainPanel;
	private JPanel contentPanel;
	private JPanel messagePanel;
	private JPanel controlPanel;
	private JButton applyButton;
	private JButton cancelButton;
	private JLabel message;
	private JLabel logoLabel;
    
    /**
     * Enables the keyword file button exactly when its check box is ticked. The box's listener
     * calls it, and so does initMessagePanel, so that the button matches the loaded state.
     */
    protected void keywordPreFilterCheckboxActionPerformed() {
    	if (!keywordPreFilterCheckbox.isSelected()){
    		keywordPreFilterButton.setEnabled(false);
    	}else 
    		keywordPreFilterButton.setEnabled(true);		
	}

	/**
	 * Same rule for the node replacement button and its check box.
	 */
	protected void nodeReplacementCheckboxActionPerformed() {
    	if (!nodeReplacementCheckbox.isSelected()){
    		nodeReplacementButton.setEnabled(false);
    	}else 
    		nodeReplacementButton.setEnabled(true);		
	}

	/**
	 * Enables the spinner only while its box is ticked. applyActionPerformed tests the box's
	 * enabled state, not the spinner's.
	 */
	private void minLinkeventsCheckBoxActionPerformed() {
    	if (!minLinkeventsCheckBox.isSelected()){
    		minLinkeventsInput.setEnabled(false);
    	}else 
    		minLinkeventsInput.setEnabled(true);
	}

	/**
	 * A disabled min timestamp field keeps its text, and Apply still compares that text with the
	 * config.
	 */
	private void minTimeCheckBoxActionPerformed() {
    	if (!minTimeCheckBox.isSelected()){
    		minTimeInput.setEnabled(false);
    	}else 
    		minTimeInput.setEnabled(true);		
	}

	/**
	 * Same rule as for the min timestamp: the field's enabled state follows its box.
	 */
	private void maxTimeCheckBoxActionPerformed() {
    	if (!maxTimeCheckBox.isSelected()){
    		maxTimeInput.setEnabled(false);
    	}else 
    		maxTimeInput.setEnabled(true);
	}

	/**
	 * Asks for a replacement file and loads it into the config right away, not on Apply. If the
	 * load fails, a warning is shown, but the label and the stored path still take the chosen
	 * file, so the next save records that path. Cancelling the chooser changes nothing.
	 */
	private void nodeReplacementButtonActionPerformed() {
		JFileChooser chooser = new JFileChooser();
		// showOpenDialog blocks until the chooser closes; passing this frame as parent places the
		// chooser over it.
		int retval = chooser.showOpenDialog(this);  
		if (retval == JFileChooser.APPROVE_OPTION){
			File f = chooser.getSelectedFile();
			try{
				// Replaces the config's delete list and replacement map. A non-numeric id raises
				// NumberFormatException, which is caught together with IOException below.
				filter.loadActorReplacements(f.getAbsolutePath());
			}catch(IOException | NumberFormatException ioE){
				ioE.printStackTrace();
				MessageDialog.createWarningDialog("Loading failed!", "Node replacement file was not loaded - check if it exists \nand has the right format!");
			}
			this.nodeReplacementFileLabel.setText(f.getName());
			filter.setActorReplacementFile(f.getAbsolutePath());
		}
	}

	/**
	 * Same flow for the keyword file. Only IOException is caught here, because
	 * loadKeywordPreFilter parses no numbers.
	 */
	private void keywordPreFilterButtonActionPerformed() {
		JFileChooser chooser = new JFileChooser();
		int retval = chooser.showOpenDialog(this);  
		if (retval == JFileChooser.APPROVE_OPTION){
			File f = chooser.getSelectedFile();
			try{
				filter.loadKeywordPreFilter(f.getAbsolutePath());
			}catch(IOException ioE){
				ioE.printStackTrace();
				MessageDialog.createWarningDialog("Loading failed!", "Keyword filter file was not loaded - check if it exists \nand has the right format!");
			}
			this.keywordPreFilterFileLabel.setText(f.getName());
			filter.setKeywordPreFilterFile(f.getAbsolutePath());
		}
	}

	private void initMainPanel() {
    	//do nothing
    }

	/**
	 * Shows the config's values in the controls, so that Apply keeps what the user leaves alone.
	 * Shows "-" for an empty file path. A non-empty path is shown in full, while the file buttons
	 * show only the file name.
	 */
	private void initMessagePanel() {
		// Every control is set before any enable handler runs, since those handlers read the
		// boxes' states.
		isolatesCheckBox.setSelected(filter.isIsolatesFilter());
		detail1CheckBox.setSelected(filter.isLinkeventDetail1AsKeywordFilter());
		detail2CheckBox.setSelected(filter.isLinkeventDetail2AsKeywordFilter());
		detail3CheckBox.setSelected(filter.isLinkeventDetail3AsKeywordFilter());
		detail4CheckBox.setSelected(filter.isLinkeventDetail4AsKeywordFilter());
		detail5CheckBox.setSelected(filter.isLinkeventDetail5AsKeywordFilter());
		nodeDetail1CheckBox.setSelected(filter.isNodeDetail1AsKeywordFilter());
		nodeDetail2CheckBox.setSelected(filter.isNodeDetail2AsKeywordFilter());
		nodeDetail3CheckBox.setSelected(filter.isNodeDetail3AsKeywordFilter());
		nodeDetail4CheckBox.setSelected(filter.isNodeDetail4AsKeywordFilter());
		nodeDetail5CheckBox.setSelected(filter.isNodeDetail5AsKeywordFilter());
		minLinkeventsCheckBox.setSelected(filter.isMinLinkeventsFilter());
		// getMinLinkevents returns an int, which is boxed to an Integer for the spinner's number
		// model.
		minLinkeventsInput.setValue(filter.getMinLinkevents());
		minTimeCheckBox.setSelected(filter.isMinTimeFilter());
		minTimeInput.setText(filter.getMinTime());
		maxTimeCheckBox.setSelected(filter.isMaxTimeFilter());
		maxTimeInput.setText(filter.getMaxTime());
		minKeywordLengthInput.setValue(filter.getMinKeywordLength());
		keywordPreFilterCheckbox.setSelected(filter.isKeywordPreFilter());
		nodeReplacementCheckbox.setSelected(filter.isActorReplacementFilter());
		// the inputs follow their boxes, as when the user ticks them
		minLinkeventsCheckBoxActionPerformed();
		minTimeCheckBoxActionPerformed();
		maxTimeCheckBoxActionPerformed();
		keywordPreFilterCheckboxActionPerformed();
		nodeReplacementCheckboxActionPerformed();
    	// equals is called on the path, so the config must return a non-null file name.
    	// loadConfigurationsFromFile passes a default name for this key.
    	if (filter.getActorReplacementFile().equals("")){
    		nodeReplacementFileLabel.setText("-");
    		filter.setActorReplacementFile("");
    	}else
    		nodeReplacementFileLabel.setText(filter.getActorReplacementFile());
    	if (filter.getKeywordPreFilterFile().equals("")){
    		keywordPreFilterFileLabel.setText("-");
    		filter.setKeywordPreFilterFile("");
    	}else
    		keywordPreFilterFileLabel.setText(filter.getKeywordPreFilterFile());
		
	}

	private void initControlPanel() {
    	//nothing to do
    }

	/**
	 * Called last in the constructor, after initMessagePanel has set the boxes, so the first sync
	 * of the inputs is done by direct calls rather than through these listeners.
	 */
	private void addActionListener() {
    	// Apply copies the controls into the config and saves, then only hides the frame. The
    	// frame is not disposed, so showing it again reuses these same controls.
    	applyButton.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent evt){
    			applyActionPerformed();
    			setVisible(false);
    		}
    	});
    
    	// Cancel hides the frame without touching the config, but the controls keep the user's
    	// edits. Within this class, initMessagePanel runs only in the constructor and after Load,
    	// so a later Apply would save those edits.
    	cancelButton.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent evt){
    			setVisible(false);
    		}
    	});
		
    	nodeReplacementButton.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent aE) {
    			nodeReplacementButtonActionPerformed();
    		}
    	});
    
    	keywordPreFilterButton.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent aE) {
    			keywordPreFilterButtonActionPerformed();
    		}
    	});
    
    	nodeReplacementCheckbox.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent aE) {
    			nodeReplacementCheckboxActionPerformed();
    		}
    	});
    
    	keywordPreFilterCheckbox.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent aE) {
    			keywordPreFilterCheckboxActionPerformed();
    		}
    	});
    
    	minLinkeventsCheckBox.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent aE) {
    			minLinkeventsCheckBoxActionPerformed();
    		}
    	});
    
    	minTimeCheckBox.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent aE) {
    			minTimeCheckBoxActionPerformed();
    		}
    	});
    
    	maxTimeCheckBox.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent aE) {
    			maxTimeCheckBoxActionPerformed();
    		}
    	});
    
    	// Load hands control to loadFilterFileActionPerformed, which hides and re-shows this frame
    	// around its chooser.
    	loadFilterFileButton.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent aE) {
    			loadFilterFileActionPerformed();
    		}
    	});	
	}
    
    /**
     * Hides this frame while the chooser is open and shows it again on every path: approve, failed
     * load and cancel. On success, filter points to a new config read from the chosen file, the
     * controls are refilled from it, and Apply then saves to that file. Any object that holds the
     * config passed to the constructor keeps the old one.
     */
    protected void loadFilterFileActionPerformed() {
    	this.setVisible(false);
    	JFileChooser chooser = new JFileChooser();
		int retval = chooser.showOpenDialog(this);  
		if (retval == JFileChooser.APPROVE_OPTION){
			filterFile = chooser.getSelectedFile();
			try{
				// filter is assigned only after the constructor returns, so if the constructor
				// throws, the previous config stays in place. The constructor also writes the
				// loaded properties back to the chosen file.
				filter = new CMXPreFilterConfig(filterFile.getAbsolutePath());
				// Refills every control and re-syncs the enabled states from the new config.
				initMessagePanel();
				this.setVisible(true);
			}catch(Exception e){
				e.printStackTrace();
				MessageDialog.createWarningDialog("Loading failed!", "Filter file was not loaded - check if it exists \nand has the right format!");
				this.setVisible(true);
			}
		}else{
			this.setVisible(true);
		}
		
	}

	/**
	 * Copies the controls into the config in a fixed order and then saves. Each optional filter
	 * first takes its box's state; then a value that differs from the stored one switches that
	 * filter on and is stored. For example, with MinLinkevents stored as 3, the box unticked and
	 * the spinner at 5, the flag is first set to false, then the test 5 != 3 sets it to true and
	 * stores 5. With the spinner left at 3, the flag stays false.
	 */
	private void applyActionPerformed() {
		
		//only set the filter values if they are changeable for the user
		
		if (isolatesCheckBox.isEnabled()){
			filter.setIsolatesFilter(isolatesCheckBox.isSelected());
		}

		//save the detail filter settings
		filter.setLinkeventDetail1AsKeywordFilter(detail1CheckBox.isSelected());
		filter.setLinkeventDetail2AsKeywordFilter(detail2CheckBox.isSelected());
		filter.setLinkeventDetail3AsKeywordFilter(detail3CheckBox.isSelected());
		filter.setLinkeventDetail4AsKeywordFilter(detail4CheckBox.isSelected());
		// All five individual flags are set before the update call that follows, which ORs them
		// into the combined flag: only detail 3 ticked gives true, and none ticked gives false.
		filter.setLinkeventDetail5AsKeywordFilter(detail5CheckBox.isSelected());
		//update if there is a linkevent detail selected for keyword filter 
		filter.updateIsLinkeventDetailAsKeywordFilter();
		
		//NodeDetail filter
		filter.setNodeDetail1AsKeywordFilter(nodeDetail1CheckBox.isSelected());
		filter.setNodeDetail2AsKeywordFilter(nodeDetail2CheckBox.isSelected());
		filter.setNodeDetail3AsKeywordFilter(nodeDetail3CheckBox.isSelected());
		filter.setNodeDetail4AsKeywordFilter(nodeDetail4CheckBox.isSelected());
		filter.setNodeDetail5AsKeywordFilter(nodeDetail5CheckBox.isSelected());
		// Same derivation for the node details; without it, the combined node flag would keep the
		// value it had at load time.
		filter.updateIsNodeDetailAsKeywordFilter();
		
		
		//only set the min linkevents if the box is enabled
		
		if (minLinkeventsCheckBox.isEnabled()){
			filter.setMinLinkeventsFilter(minLinkeventsCheckBox.isSelected());
			// The config still holds the value from before this Apply, so the test detects a
			// spinner the user moved. The cast unboxes the spinner's Integer, so the comparison is
			// between numbers.
			if (minLinkeventsCheckBox.isEnabled() && (Integer)minLinkeventsInput.getValue() != filter.getMinLinkevents()){
				filter.setMinLinkeventsFilter(true);
				filter.setMinLinkevents(((Integer)minLinkeventsInput.getValue()).intValue());
			}
		}
		
		if (minTimeCheckBox.isEnabled() ){
			filter.setMinTimeFilter(minTimeCheckBox.isSelected());
			// Plain string equality with the stored text. Any different text, even a blank one,
			// turns the min time filter on and stores the text as typed; no date check happens
			// here. Example: stored "" and field "" leave the filter as the box set it.
			if (minTimeCheckBox.isEnabled() && !minTimeInput.getText().equals(filter.getMinTime())){
				filter.setMinTimeFilter(true);
				filter.setMinTime(minTimeInput.getText());
			}
		}
		
		if (maxTimeCheckBox.isEnabled()){
			filter.setMaxTimeFilter(maxTimeCheckBox.isSelected());
			// Same rule for the max timestamp: a changed text switches that filter on.
			if (maxTimeCheckBox.isEnabled() && !maxTimeInput.getText().equals(filter.getMaxTime())){
				filter.setMaxTimeFilter(true);
				filter.setMaxTime(maxTimeInput.getText());
			}
		}
		
		//only set the keyword filter if the minkeywordlength has changed
		
		if(keywordPreFilterCheckbox.isEnabled()){
			filter.setKeywordPreFilter(keywordPreFilterCheckbox.isSelected());
			// The keyword length is updated only while the keyword checkbox is enabled. Its
			// spinner value is compared as an int, as with the link event spinner above.
			if (minKeywordLengthInput.isEnabled() && (Integer)minKeywordLengthInput.getValue() != filter.getMinKeywordLength()){
				// Example: stored length 3 and spinner 4 switch the keyword pre-filter on even
				// when its box is unticked, and 4 is stored.
				filter.setKeywordPreFilter(true);
				filter.setMinKeywordLength(((Integer)minKeywordLengthInput.getValue()).intValue());
			}
		}
		// The replacement flag is set only while the box is enabled.
		if (nodeReplacementCheckbox.isEnabled()){
			filter.setActorReplacementFilter(nodeReplacementCheckbox.isSelected());			
		}
		
		//save the filter to file in any case
		try {
			// Saved even if nothing changed. A failed save is printed and shown as a warning,
			// and the frame is hidden anyway.
			filter.saveConfigurationsToFile();
		} catch (IOException e) {
			e.printStackTrace();
			MessageDialog.createWarningDialog("Saving failed!", "Filter settings could not be saved to the configuration file!");
		}			
	}

	/**
	 * method for setting the mnemonics of the GUI components of this frame
	 */
	private void setMnemonics() {
    }


}

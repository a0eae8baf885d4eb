/*
 * A Swing window for editing a prefilter configuration: each control is filled from the
 * configuration's getters when the content area is built, and Apply copies every control back
 * through the matching setters before asking the configuration to save itself. The constructor
 * builds the main, content, message and control panels in that order and then wires the bottom
 * buttons and mnemonics, so every field those later steps use already exists. Each optional filter
 * pairs a checkbox with an input or file button whose enabled state follows the checkbox. Loading
 * a .prop file replaces the configuration and rebuilds the content area so the controls show the
 * loaded values.
 */
package server.admin.producer.prefilter;

import backend.resource.InputReader;

import client.frontend.gui.dialogs.MessageDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import server.admin.producer.producer.Database;

public class CMXPrefilterDialog extends JFrame
{
    Database[] databases;
    Database curr;
    /**
     * Source of every control's initial value and target of Apply. A loaded filter file replaces
     * it with a fresh configuration, and from then on the object passed to the constructor is no
     * longer updated.
     */
    CMXPreFilterConfig filter;
    /**
     * Set from the configuration's filter file path at construction and to the chosen file on
     * load. It is assigned before the new configuration is built, so if that constructor throws,
     * this points at the new file while filter keeps the old configuration.
     */
    File filterFile;
    JCheckBox isolatesCheckBox;
    private JCheckBox detail2CheckBox;
    private JCheckBox detail1CheckBox;
    private JCheckBox detail3CheckBox;
    private JCheckBox detail4CheckBox;
    private JCheckBox detail5CheckBox;
    private JTextField minTimeInput;
    private JCheckBox minTimeCheckBox;
    private JCheckBox maxTimeCheckBox;
    private JTextField maxTimeInput;
    private JCheckBox minLinkeventsCheckBox;
    private JSpinner minLinkeventsInput;
    private JSpinner minKeywordLengthInput;
    /**
     * The text of this label is the keyword prefilter file path that Apply stores, whether it came
     * from the configuration or from the file chooser.
     */
    private JLabel keywordPreFilterFileLabel;
    /**
     * Same role for the replacement file, which Apply stores as the configuration's actor
     * replacement file.
     */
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
    /**
     * Shows which filter file is in use and, after an Apply that throws, the exception text.
     */
    private JLabel message;
    private JLabel logoLabel;

    public CMXPrefilterDialog(CMXPreFilterConfig filter)
    {
        // Any exception thrown while building is only printed. Because setVisible comes last, a
        // failure before it leaves the window unshown.
        try {
            // The directory is relative to the process's working directory. The result of mkdir is
            // not checked, so construction continues even if the directory cannot be created.
            File dir = new File("save");
            if (!dir.exists())
                dir.mkdir();
            this.filter = filter;
            filterFile = new File(filter.getFilterFile());

            // Order matters: addActionListener and setMnemonics use the bottom buttons that
            // initComponents creates. Calling either first would throw a NullPointerException,
            // which the catch below would only print.
            initComponents();
            addActionListener();
            setMnemonics();
            
            // Closing through the title bar ends the whole application, whereas Cancel only
            // disposes this frame.
            setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initComponents()
    {
        getContentPane().setLayout(new BorderLayout());
        setTitle("CMX DBProducer PreFilter Configuration");
        setIconImage(InputReader.getImageFromFile("server/admin/pics/cmxproducer_logo.png"));
        setLocationByPlatform(true);
        setResizable(false);
        setFont(new Font("Arial", Font.PLAIN, 12));
        
        // The builders must run in this order: initMainPanel creates mainPanel, and the other
        // three add themselves to it at NORTH, CENTER and SOUTH.
        initMainPanel();
        initContentPanel();
        initMessagePanel();
        initControlPanel();

        // Centers a fixed 600 by 450 window. On a 1920 by 1080 screen, x is (1920 - 600) / 2 = 660
        // and y is (1080 - 450) / 2 = 315. Setting explicit bounds clears the platform placement
        // requested above.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 600)/2, (screenSize.height - 450)/2, 600, 450);

    }

    /**
     * Builds the three-column filter area and reads every current value from filter, which is why
     * it also refreshes the controls after a configuration is loaded. Each call creates new
     * components and reassigns the control fields, so Apply always reads the most recently built
     * ones.
     */
    private void initContentPanel() {
        contentPanel = new JPanel();
        contentPanel.setLayout(new FlowLayout());
        contentPanel.setPreferredSize(new Dimension(600, 350));
        contentPanel.setMinimumSize(new Dimension(600, 350));
        contentPanel.setMaximumSize(new Dimension(600, 350));
        mainPanel.add(contentPanel, BorderLayout.NORTH);

        // The columns rely on preferred widths of 170, 160 and 220. With FlowLayout's default 5
        // pixel gaps they need about 570 pixels in total, and wider columns can make the flow wrap
        // one onto a new row.
        JPanel westPanel = new JPanel(new FlowLayout());
        westPanel.setSize(170, 280);
        westPanel.setPreferredSize(new Dimension(170, 330));
        westPanel.setMinimumSize(new Dimension(170, 330));
        contentPanel.add(westPanel);

        JPanel centerPanel = new JPanel(new FlowLayout());
        centerPanel.setSize(160, 280);
        centerPanel.setPreferredSize(new Dimension(160, 330));
        centerPanel.setMinimumSize(new Dimension(160, 330));
        contentPanel.add(centerPanel);

        JPanel eastPanel = new JPanel(new FlowLayout());
        eastPanel.setSize(210, 280);
        eastPanel.setPreferredSize(new Dimension(220, 330));
        eastPanel.setMinimumSize(new Dimension(220, 330));
        contentPanel.add(eastPanel);

        //Isolates Filter
        JPanel isolatesFilterPanel = new JPanel();
        // Each group is a titled panel with a one-column GridLayout, so its rows stack vertically
        // and share the group's height equally.
        isolatesFilterPanel.setPreferredSize(new Dimension(170, 60));
        isolatesFilterPanel.setBorder(BorderFactory.createTitledBorder("Isolates filter"));
        isolatesFilterPanel.setLayout(new GridLayout(0, 1));
        westPanel.add(isolatesFilterPanel);

        JPanel isolatesPanel = new JPanel(new BorderLayout());
        JLabel isolatesLabel = new JLabel();
        isolatesLabel.setText("Isolates Filter");
        isolatesCheckBox = new JCheckBox();
        // Each checkbox starts from the matching getter on filter. The listeners added in this
        // method only toggle enabled states, and nothing is written back until Apply.
        isolatesCheckBox.setSelected(filter.isIsolatesFilter());
        isolatesPanel.add(isolatesCheckBox, BorderLayout.WEST);
        isolatesPanel.add(isolatesLabel, BorderLayout.CENTER);
        isolatesFilterPanel.add(isolatesPanel);

        //Min Linkevents Filter
        JPanel minLinkeventsFilterPanel = new JPanel();
        minLinkeventsFilterPanel.setPreferredSize(new Dimension(170, 50));
        minLinkeventsFilterPanel.setBorder(BorderFactory.createTitledBorder("Min linkevents filter"));
        minLinkeventsFilterPanel.setLayout(new GridLayout(0, 1));
        westPanel.add(minLinkeventsFilterPanel);

        JPanel minLinkevents = new JPanel(new BorderLayout());
        JLabel minLinkeventsLabel = new JLabel();
        minLinkeventsLabel.setText("Min Linkevents Filter ");
        minLinkeventsCheckBox = new JCheckBox();
        minLinkeventsCheckBox.setSelected(filter.isMinLinkeventsFilter());
        minLinkevents.add(minLinkeventsCheckBox, BorderLayout.WEST);
        minLinkevents.add(minLinkeventsLabel, BorderLayout.CENTER);
        // A JSpinner created without a model uses an unbounded integer number model, so any whole
        // number, including a negative one, can be entered; Apply casts the value back to Integer.
        minLinkeventsInput = new JSpinner();
        minLinkeventsInput.setValue(filter.getMinLinkevents());
        // The spinner is enabled only while its checkbox is ticked, and the listener below keeps
        // that in sync. Apply still saves the spinner value even when the filter is off.
        minLinkeventsInput.setEnabled(filter.isMinLinkeventsFilter());
        minLinkevents.add(minLinkeventsInput, BorderLayout.EAST);
        minLinkeventsFilterPanel.add(minLinkevents);

        minLinkeventsCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                minLinkeventsCheckBoxActionPerformed();
            }
        });

        //Min Keyword Length
        JPanel minKeywordLengthFilterPanel = new JPanel();
        minKeywordLengthFilterPanel.setPreferredSize(new Dimension(170, 50));
        minKeywordLengthFilterPanel.setBorder(BorderFactory.createTitledBorder("Min keyword length"));
        minKeywordLengthFilterPanel.setLayout(new GridLayout(0, 1));
        westPanel.add(minKeywordLengthFilterPanel);

        JPanel minKeywordLengthPanel = new JPanel(new BorderLayout());
        JLabel minKeywordLengthLabel = new JLabel();
        minKeywordLengthLabel.setText("Min Keyword Length: ");
        minKeywordLengthPanel.add(minKeywordLengthLabel, BorderLayout.CENTER);
        // Unlike the other numeric setting, minimum keyword length has no checkbox and is always
        // editable.
        minKeywordLengthInput = new JSpinner();
        minKeywordLengthInput.setValue(filter.getMinKeywordLength());
        minKeywordLengthPanel.add(minKeywordLengthInput, BorderLayout.EAST);
        minKeywordLengthFilterPanel.add(minKeywordLengthPanel);

        //Min/Max Time Filter
        JPanel timeFilterPanel = new JPanel();
        timeFilterPanel.setPreferredSize(new Dimension(170, 120));
        timeFilterPanel.setBorder(BorderFactory.createTitledBorder("Min or max time filter"));
        timeFilterPanel.setLayout(new GridLayout(0, 1));
        westPanel.add(timeFilterPanel);

        JPanel minTimePanel = new JPanel(new BorderLayout());
        JLabel minTimeLabel = new JLabel();
        minTimeLabel.setText("Min Time Filter");
        minTimeCheckBox = new JCheckBox();
        minTimeCheckBox.setSelected(filter.isMinTimeFilter());
        minTimePanel.add(minTimeCheckBox, BorderLayout.WEST);
        minTimePanel.add(minTimeLabel, BorderLayout.CENTER);
        minTimeInput = new JTextField();
        // Times are edited as free text and passed to the configuration unchanged by Apply; no
        // format is checked in this window.
        minTimeInput.setText(filter.getMinTime());
        minTimeInput.setEnabled(filter.isMinTimeFilter());
        minTimePanel.add(minTimeInput, BorderLayout.SOUTH);
        timeFilterPanel.add(minTimePanel);

        minTimeCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                minTimeCheckBoxActionPerformed();
            }
        });

        JPanel maxTimePanel = new JPanel(new BorderLayout());
        JLabel maxTimeLabel = new JLabel();
        maxTimeLabel.setText("Max Time Filter");
        maxTimeCheckBox = new JCheckBox();
        maxTimeCheckBox.setSelected(filter.isMaxTimeFilter());
        maxTimePanel.add(maxTimeCheckBox, BorderLayout.WEST);
        maxTimePanel.add(maxTimeLabel, BorderLayout.CENTER);
        maxTimeInput = new JTextField();
        maxTimeInput.setText(filter.getMaxTime());
        maxTimeInput.setEnabled(filter.isMaxTimeFilter());
        maxTimePanel.add(maxTimeInput, BorderLayout.SOUTH);
        timeFilterPanel.add(maxTimePanel);

        maxTimeCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                maxTimeCheckBoxActionPerformed();
            }
        });

        //Detail as Keyword Filter
        JPanel detailAsKeywordFilterPanel = new JPanel();
        detailAsKeywordFilterPanel.setPreferredSize(new Dimension(160, 150));
        detailAsKeywordFilterPanel.setBorder(BorderFactory.createTitledBorder("Detail as keyword filter"));
        detailAsKeywordFilterPanel.setLayout(new GridLayout(0, 1));
        centerPanel.add(detailAsKeywordFilterPanel);

        // The five linkevent detail checkboxes share one pattern: each is bound to its own getter
        // here and its own setter in Apply. Adding a sixth needs a field, a row here and a setter
        // call placed before the aggregate update in Apply.
        JPanel detail1Panel = new JPanel(new BorderLayout());
        JLabel detail1Label = new JLabel();
        detail1Label.setText("Linkevent Detail 1");
        detail1CheckBox = new JCheckBox();
        detail1CheckBox.setSelected(filter.isLinkeventDetail1AsKeywordFilter());
        detail1Panel.add(detail1CheckBox, BorderLayout.WEST);
        detail1Panel.add(detail1Label, BorderLayout.CENTER);
        detailAsKeywordFilterPanel.add(detail1Panel);

        JPanel detail2Panel = new JPanel(new BorderLayout());
        JLabel detail2Label = new JLabel();
        detail2Label.setText("Linkevent Detail 2");
        detail2CheckBox = new JCheckBox();
        detail2CheckBox.setSelected(filter.isLinkeventDetail2AsKeywordFilter());
        detail2Panel.add(detail2CheckBox, BorderLayout.WEST);
        detail2Panel.add(detail2Label, BorderLayout.CENTER);
        detailAsKeywordFilterPanel.add(detail2Panel);

        JPanel detail3Panel = new JPanel(new BorderLayout());
        JLabel detail3Label = new JLabel();
        detail3Label.setText("Linkevent Detail 3");
        detail3CheckBox = new JCheckBox();
        detail3CheckBox.setSelected(filter.isLinkeventDetail3AsKeywordFilter());
        detail3Panel.add(detail3CheckBox, BorderLayout.WEST);
        detail3Panel.add(detail3Label, BorderLayout.CENTER);
        detailAsKeywordFilterPanel.add(detail3Panel);

        JPanel detail4Panel = new JPanel(new BorderLayout());
        JLabel detail4Label = new JLabel();
        detail4Label.setText("Linkevent Detail 4");
        detail4CheckBox = new JCheckBox();
        detail4CheckBox.setSelected(filter.isLinkeventDetail4AsKeywordFilter());
        detail4Panel.add(detail4CheckBox, BorderLayout.WEST);
        detail4Panel.add(detail4Label, BorderLayout.CENTER);
        detailAsKeywordFilterPanel.add(detail4Panel);

        JPanel detail5Panel = new JPanel(new BorderLayout());
        JLabel detail5Label = new JLabel();
        detail5Label.setText("Linkevent Detail 5");
        detail5CheckBox = new JCheckBox();
        detail5CheckBox.setSelected(filter.isLinkeventDetail5AsKeywordFilter());
        detail5Panel.add(detail5CheckBox, BorderLayout.WEST);
        detail5Panel.add(detail5Label, BorderLayout.CENTER);
        detailAsKeywordFilterPanel.add(detail5Panel);

        //Node Detail as Keyword Filter
        JPanel nodeDetailAsKeywordFilterPanel = new JPanel();
        nodeDetailAsKeywordFilterPanel.setPreferredSize(new Dimension(160, 150));
        nodeDetailAsKeywordFilterPanel.setBorder(BorderFactory.createTitledBorder("Detail as keyword filter"));
        nodeDetailAsKeywordFilterPanel.setLayout(new GridLayout(0, 1));
        centerPanel.add(nodeDetailAsKeywordFilterPanel);

        // The node detail rows mirror the linkevent rows and feed the node detail setters in
        // Apply.
        JPanel nodeDetail1Panel = new JPanel(new BorderLayout());
        JLabel nodeD1Label = new JLabel();
        nodeD1Label.setText("Node Detail 1");
        nodeDetail1CheckBox = new JCheckBox();
        nodeDetail1CheckBox.setSelected(filter.isNodeDetail1AsKeywordFilter());
        nodeDetail1Panel.add(nodeDetail1CheckBox, BorderLayout.WEST);
        nodeDetail1Panel.add(nodeD1Label, BorderLayout.CENTER);
        nodeDetailAsKeywordFilterPanel.add(nodeDetail1Panel);

        JPanel nodeDetail2Panel = new JPanel(new BorderLayout());
        JLabel nodeDetail2Label = new JLabel();
        nodeDetail2Label.setText("Node Detail 2");
        nodeDetail2CheckBox = new JCheckBox();
        nodeDetail2CheckBox.setSelected(filter.isNodeDetail2AsKeywordFilter());
        nodeDetail2Panel.add(nodeDetail2CheckBox, BorderLayout.WEST);
        nodeDetail2Panel.add(nodeDetail2Label, BorderLayout.CENTER);
        nodeDetailAsKeywordFilterPanel.add(nodeDetail2Panel);

        JPanel nodeDetail3Panel = new JPanel(new BorderLayout());
        JLabel nodeDetail3Label = new JLabel();
        nodeDetail3Label.setText("Node Detail 3");
        nodeDetail3CheckBox = new JCheckBox();
        nodeDetail3CheckBox.setSelected(filter.isNodeDetail3AsKeywordFilter());
        nodeDetail3Panel.add(nodeDetail3CheckBox, BorderLayout.WEST);
        nodeDetail3Panel.add(nodeDetail3Label, BorderLayout.CENTER);
        nodeDetailAsKeywordFilterPanel.add(nodeDetail3Panel);

        JPanel nodeDetail4Panel = new JPanel(new BorderLayout());
        JLabel nodeDetail4Label = new JLabel();
        nodeDetail4Label.setText("Node Detail 4");
        nodeDetail4CheckBox = new JCheckBox();
        nodeDetail4CheckBox.setSelected(filter.isNodeDetail4AsKeywordFilter());
        nodeDetail4Panel.add(nodeDetail4CheckBox, BorderLayout.WEST);
        nodeDetail4Panel.add(nodeDetail4Label, BorderLayout.CENTER);
        nodeDetailAsKeywordFilterPanel.add(nodeDetail4Panel);

        JPanel nodeDetail5Panel = new JPanel(new BorderLayout());
        JLabel nodeDetail5Label = new JLabel();
        nodeDetail5Label.setText("Node Detail 5");
        nodeDetail5CheckBox = new JCheckBox();
        nodeDetail5CheckBox.setSelected(filter.isNodeDetail5AsKeywordFilter());
        nodeDetail5Panel.add(nodeDetail5CheckBox, BorderLayout.WEST);
        nodeDetail5Panel.add(nodeDetail5Label, BorderLayout.CENTER);
        nodeDetailAsKeywordFilterPanel.add(nodeDetail5Panel);

        //Keyword Prefilter
        JPanel keywordPreFilterMainPanel = new JPanel();
        keywordPreFilterMainPanel.setPreferredSize(new Dimension(220, 100));
        keywordPreFilterMainPanel.setBorder(BorderFactory.createTitledBorder("Keyword prefilter"));
        keywordPreFilterMainPanel.setLayout(new GridLayout(0, 1));
        eastPanel.add(keywordPreFilterMainPanel);

        JPanel keywordPreFilterPanel = new JPanel(new BorderLayout());

        JPanel keywordPreFilterCheckboxPanel = new JPanel(new BorderLayout());

        JLabel keywordPreFilterCheckboxLabel = new JLabel();
        keywordPreFilterCheckboxLabel.setText("Keyword PreFilter                  ");

        keywordPreFilterCheckbox = new JCheckBox();
        keywordPreFilterCheckbox.setSelected(filter.isKeywordPreFilter());

        keywordPreFilterCheckboxPanel.add(keywordPreFilterCheckbox, BorderLayout.WEST);
        keywordPreFilterCheckboxPanel.add(keywordPreFilterCheckboxLabel, BorderLayout.CENTER);

        // The checkbox row sits at NORTH, the caption and Choose File button share the middle, and
        // the path label sits at SOUTH.
        keywordPreFilterPanel.add(keywordPreFilterCheckboxPanel, BorderLayout.NORTH);

        JLabel keywordPreFilterLabel = new JLabel();
        keywordPreFilterLabel.setText("Keyword PreFilter File: ");
        keywordPreFilterPanel.add(keywordPreFilterLabel, BorderLayout.CENTER);

        keywordPreFilterButton = new JButton();
        // The Choose File button is enabled only while the prefilter checkbox is ticked. Unticking
        // it does not clear the path label, so Apply still saves the previous path.
        keywordPreFilterButton.setEnabled(filter.isKeywordPreFilter());
        keywordPreFilterButton.setText("Choose File");
        keywordPreFilterPanel.add(keywordPreFilterButton, BorderLayout.EAST);
        keywordPreFilterFileLabel = new JLabel();
        // The fixed preferred width keeps a long absolute path from widening the east column. The
        // path may be shortened on screen, but getText still returns the full path that Apply
        // stores.
        keywordPreFilterFileLabel.setPreferredSize(new Dimension(220, 22));
        keywordPreFilterFileLabel.setText(filter.getKeywordPreFilterFile());
        keywordPreFilterPanel.add(keywordPreFilterFileLabel, BorderLayout.SOUTH);
        keywordPreFilterMainPanel.add(keywordPreFilterPanel);

        keywordPreFilterCheckbox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                keywordPreFilterCheckboxActionPerformed();
            }
        });
        keywordPreFilterButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                keywordPreFilterButtonActionPerformed();
            }
        });

        //Node Replacement
        JPanel nodeReplacementMainPanel = new JPanel();
        nodeReplacementMainPanel.setPreferredSize(new Dimension(220, 100));
        nodeReplacementMainPanel.setBorder(BorderFactory.createTitledBorder("Replace nodes"));
        nodeReplacementMainPanel.setLayout(new GridLayout(0, 1));
        eastPanel.add(nodeReplacementMainPanel);

        JPanel nodeReplacementPanel = new JPanel(new BorderLayout());

        JPanel nodeReplacementCheckboxPanel = new JPanel(new BorderLayout());

        nodeReplacementCheckbox = new JCheckBox();
        JLabel nodeReplacementCheckboxLabel = new JLabel();
        nodeReplacementCheckboxLabel.setText("Node Replacement Filter        ");
        // These node replacement controls are bound to the configuration's actor replacement
        // getters and setters, both here and in Apply.
        nodeReplacementCheckbox.setSelected(filter.isActorReplacementFilter());

        nodeReplacementCheckboxPanel.add(nodeReplacementCheckbox, BorderLayout.WEST);
        nodeReplacementCheckboxPanel.add(nodeReplacementCheckboxLabel, BorderLayout.CENTER);

        nodeReplacementPanel.add(nodeReplacementCheckboxPanel, BorderLayout.NORTH);

        JLabel nodeReplacementLabel = new JLabel();
        nodeReplacementLabel.setText("Replacement File: ");
        nodeReplacementPanel.add(nodeReplacementLabel, BorderLayout.CENTER);
        
        nodeReplacementButton = new JButton();
        nodeReplacementButton.setEnabled(filter.isActorReplacementFilter());
        nodeReplacementButton.setText("Choose File");
        nodeReplacementPanel.add(nodeReplacementButton, BorderLayout.EAST);

        nodeReplacementFileLabel = new JLabel();
        nodeReplacementFileLabel.setPreferredSize(new Dimension(220, 22));
        nodeReplacementFileLabel.setText(filter.getActorReplacementFile());
        nodeReplacementPanel.add(nodeReplacementFileLabel, BorderLayout.SOUTH);
        nodeReplacementMainPanel.add(nodeReplacementPanel);

        nodeReplacementCheckbox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                nodeReplacementCheckboxActionPerformed();
            }
        });
        nodeReplacementButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                nodeReplacementButtonActionPerformed();
            }
        });
    }

    /**
     * Called from the checkbox listener after Swing has already changed the selection, so
     * isSelected returns the new state.
     */
    protected void keywordPreFilterCheckboxActionPerformed() {
        keywordPreFilterButton.setEnabled(keywordPreFilterCheckbox.isSelected());
    }

    protected void nodeReplacementCheckboxActionPerformed() {
        nodeReplacementButton.setEnabled(nodeReplacementCheckbox.isSelected());
    }

    /**
     * These handlers only toggle editability and never touch filter. Toggling a checkbox and then
     * cancelling therefore leaves the configuration unchanged.
     */
    private void minLinkeventsCheckBoxActionPerformed()
    {
        minLinkeventsInput.setEnabled(minLinkeventsCheckBox.isSelected());
    }

    private void minTimeCheckBoxActionPerformed()
    {
        minTimeInput.setEnabled(minTimeCheckBox.isSelected());
    }

    private void maxTimeCheckBoxActionPerformed()
    {
        maxTimeInput.setEnabled(maxTimeCheckBox.isSelected());
    }
    
    /**
     * Opens a modal chooser that selects files only. Only an approved choice replaces the label
     * text, so cancelling the chooser keeps the current path.
     */
    private void nodeReplacementButtonActionPerformed() {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle("Choose Node Replacement File");
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Directories must be accepted so the user can navigate into folders. The name is
        // lower-cased before the extension test, so DATA.CSV matches as well as data.csv.
        fileChooser.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File f) {
                if(f.getName().toLowerCase().endsWith(".csv") || f.isDirectory())
                    return true;
                else
                    return false;
            }

            @Override
            public String getDescription() {
                return "*.csv";
            }
        });
        if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // On failure the label keeps its old text and an error dialog is shown over this
            // window.
            try {
                nodeReplacementFileLabel.setText(fileChooser.getSelectedFile().getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                new MessageDialog(this).showError("<html><body>Unknown error occured while choosing node replacement file!");
            }
        }
    }
    
    /**
     * Mirrors the node replacement chooser, but lists .txt files and writes the chosen absolute
     * path into the keyword prefilter label.
     */
    private void keywordPreFilterButtonActionPerformed(){
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle("Choose Keyword PreFilter File");
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File f) {
                if(f.getName().toLowerCase().endsWith(".txt") || f.isDirectory())
                    return true;
                else
                    return false;
            }

            @Override
            public String getDescription() {
                return "*.txt";
            }
        });
        if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                keywordPreFilterFileLabel.setText(fileChooser.getSelectedFile().getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                new MessageDialog(this).showError("<html><body>Unknown error occured while choosing keyword prefilter file!");
            }
        }
    }

    private void initMainPanel()
    {
        // Holds the content area at NORTH, the message strip at CENTER and the buttons at SOUTH,
        // and itself fills the CENTER of the frame's content pane.
        mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        mainPanel.setPreferredSize(new Dimension(600, 400));
        mainPanel.setMinimumSize(new Dimension(600, 400));
        mainPanel.setMaximumSize(new Dimension(600, 400));
        getContentPane().add(mainPanel, BorderLayout.CENTER);
    }

    private void initMessagePanel()
    {
        messagePanel = new JPanel();
        messagePanel.setLayout(new BorderLayout());
        messagePanel.setPreferredSize(new Dimension(600, 30));
        messagePanel.setMinimumSize(new Dimension(600, 30));
        messagePanel.setMaximumSize(new Dimension(600, 30));
        mainPanel.add(messagePanel, BorderLayout.CENTER);

        // Names the configuration's file at startup. Loading a file replaces this text with a
        // chosen-file variant, and a failed Apply overwrites it with the exception text.
        message = new JLabel("<html><body>Configure prefilter for commetrix network producer. Default filter file is '"+
                filter.getFilterFile()+"'</html></body>");
        message.setFont(new Font("Arial", Font.PLAIN, 9));
        message.setMinimumSize(new Dimension(500, 30));
        message.setPreferredSize(new Dimension(500, 30));
        messagePanel.add(message, BorderLayout.WEST);

        logoLabel = new JLabel();
        logoLabel.setMinimumSize(new Dimension(100, 16));
        logoLabel.setPreferredSize(new Dimension(100, 16));
        logoLabel.setIcon(InputReader.getImageIconFromFile("server/admin/pics/cmx-100-16-trans-v2.gif"));
        messagePanel.add(logoLabel, BorderLayout.EAST);
    }

    private void initControlPanel()
    {
        // Buttons are added left to right as Load, Apply and Cancel, centered by FlowLayout, each
        // held at 120 by 30.
        controlPanel = new JPanel();
        controlPanel.setLayout(new FlowLayout());
        controlPanel.setPreferredSize(new Dimension(600, 40));
        controlPanel.setMinimumSize(new Dimension(600, 40));
        controlPanel.setMaximumSize(new Dimension(600, 40));

        applyButton = new JButton("Apply Changes");
        applyButton.setPreferredSize(new Dimension(120, 30));
        applyButton.setMinimumSize(new Dimension(120, 30));
        applyButton.setMaximumSize(new Dimension(120, 30));
        cancelButton = new JButton("Cancel");
        cancelButton.setPreferredSize(new Dimension(120, 30));
        cancelButton.setMinimumSize(new Dimension(120, 30));
        cancelButton.setMaximumSize(new Dimension(120, 30));
        loadFilterFileButton = new JButton("Load Filter File");
        loadFilterFileButton.setPreferredSize(new Dimension(120, 30));
        loadFilterFileButton.setMinimumSize(new Dimension(120, 30));
        loadFilterFileButton.setMaximumSize(new Dimension(120, 30));

        controlPanel.add(loadFilterFileButton);
        controlPanel.add(applyButton);
        controlPanel.add(cancelButton);

        mainPanel.add(controlPanel, BorderLayout.SOUTH);
    }

    private void addActionListener()
    {
        // Only the three bottom buttons are wired here. The filter controls get their listeners in
        // initContentPanel, so those listeners are registered again whenever the content area is
        // rebuilt.
        applyButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                applyActionPerformed();
            }
        });

        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Cancel discards unapplied edits by disposing this frame without touching filter
                // or any file. Disposing does not trigger the frame's exit-on-close operation.
                dispose();
            }
        });

        loadFilterFileButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                loadFilterFileActionPerformed();
            }
        });
    }

    /**
     * Builds a new configuration from the chosen .prop file, updates the message and rebuilds the
     * content area from it. The message label and bottom buttons are kept as they are.
     */
    protected void loadFilterFileActionPerformed() {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle("Choose CMXFilter File");
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File f) {
                if(f.getName().toLowerCase().endsWith(".prop") || f.isDirectory())
                    return true;
                else
                    return false;
            }

            @Override
            public String getDescription() {
                return "*.prop";
            }
        });
        if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                filterFile = fileChooser.getSelectedFile();
                // If this constructor throws, filter stays the old object, the content area is not
                // rebuilt, and the error dialog is shown.
                filter = new CMXPreFilterConfig(filterFile.getAbsolutePath());
                message.setText("<html><body>Configure prefilter for commetrix network producer. Chosen filter file is '"+
                filter.getFilterFile()+"'</html></body>");
                // The old content panel is removed and initContentPanel adds a fresh panel to the
                // NORTH region, so the rebuilt controls take over that slot and are laid out again.
                mainPanel.remove(contentPanel);
                initContentPanel();
                // revalidate lays out the newly added panel, and repaint clears whatever the
                // removed one had drawn.
                mainPanel.revalidate();
                mainPanel.repaint();
            } catch (Exception e) {
                e.printStackTrace();
                new MessageDialog(this).showError("<html><body>Unknown error occured while choosing cmxfilter file!");
            }
        }
    }

    private void applyActionPerformed()
    {
        // Copies every control into filter in one pass and then saves. The window stays open, so
        // Apply can be pressed repeatedly.
        try {
            filter.setIsolatesFilter(isolatesCheckBox.isSelected());
            
            filter.setLinkeventDetail1AsKeywordFilter(detail1CheckBox.isSelected());
            filter.setLinkeventDetail2AsKeywordFilter(detail2CheckBox.isSelected());
            filter.setLinkeventDetail3AsKeywordFilter(detail3CheckBox.isSelected());
            filter.setLinkeventDetail4AsKeywordFilter(detail4CheckBox.isSelected());
            filter.setLinkeventDetail5AsKeywordFilter(detail5CheckBox.isSelected());
            // This runs only after all five linkevent detail setters, and the node variant below
            // likewise runs after its five, so each update sees the complete new set of flags.
            filter.updateIsLinkeventDetailAsKeywordFilter();

            filter.setNodeDetail1AsKeywordFilter(nodeDetail1CheckBox.isSelected());
            filter.setNodeDetail2AsKeywordFilter(nodeDetail2CheckBox.isSelected());
            filter.setNodeDetail3AsKeywordFilter(nodeDetail3CheckBox.isSelected());
            filter.setNodeDetail4AsKeywordFilter(nodeDetail4CheckBox.isSelected());
            filter.setNodeDetail5AsKeywordFilter(nodeDetail5CheckBox.isSelected());
            filter.updateIsNodeDetailAsKeywordFilter();
            
            filter.setKeywordPreFilter(keywordPreFilterCheckbox.isSelected());
            filter.setKeywordPreFilterFile(keywordPreFilterFileLabel.getText());
            filter.setActorReplacementFilter(nodeReplacementCheckbox.isSelected());
            filter.setActorReplacementFile(nodeReplacementFileLabel.getText());
            
            // The casts rely on the spinner values being Integer. A ClassCastException here, or an
            // exception from any setter, skips the save and is reported in the message label.
            filter.setMinKeywordLength((Integer) minKeywordLengthInput.getValue());

            filter.setMinLinkeventsFilter(minLinkeventsCheckBox.isSelected());
            filter.setMinLinkevents((Integer) minLinkeventsInput.getValue());
            
            filter.setMinTime(minTimeInput.getText());
            filter.setMinTimeFilter(minTimeCheckBox.isSelected());
            
            filter.setMaxTime(maxTimeInput.getText());
            filter.setMaxTimeFilter(maxTimeCheckBox.isSelected());
            
            // Saving comes last so it writes the fully updated configuration. If an earlier step
            // throws, the setters already called have changed filter in memory, but nothing is
            // saved.
            filter.saveConfigurationsToFile();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception text replaces the status message rather than opening a dialog, so it
            // appears in the strip above the buttons.
            message.setText("<html><body>" + e.toString() + "</body></html>");
        }
    }

    private void setMnemonics()
    {
        // Each mnemonic letter occurs in its button's text (A in Apply, C in Cancel, F in Load
        // Filter File), so the look and feel can underline it.
        applyButton.setMnemonic(KeyEvent.VK_A);
        cancelButton.setMnemonic(KeyEvent.VK_C);
        loadFilterFileButton.setMnemonic(KeyEvent.VK_F);
    }
}

/*
 * Builds a fixed-size window with a dyad tab and a triad tab, then fills their count labels from a
 * Discourse. run_Analysis turns active authors into nodes and active messages into link events. It
 * then lists every unordered pair and triple of nodes as dyads and triads and marks the directed
 * sender-to-recipient connections inside each one. Finally it counts the types the dyad and triad
 * objects derive from those marks. The steps share state only through the four sys_ arrays, each
 * built from the one before, so they must run in run_Analysis order. exportData reads those arrays
 * and the label texts, so it needs an analysis to have run; otherwise the null arrays make it
 * throw.
 */
package client.TriadicClosure;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Message;

import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

/**
 * A frame that lays out its components at absolute pixel positions and also holds the working data
 * of the last analysis.
 */
public class TriadAnalyzer extends JFrame {

    JTabbedPane tabbedpane;
    JPanel dyadsPanel;
    JPanel triadsPanel;
    JButton exportButton;
    JButton closeButton;
    ImageIcon triadicon;
    ImageIcon dyadicon;
    JLabel logo;
    JLabel title;
    /**
     * Summary and count labels start with placeholder text; showDyadTypes and showTriadTypes
     * overwrite them after an analysis.
     */
    JLabel noof_dyads;
    JLabel noof_nodes1;
    JLabel noof_linkevents1;
    JLabel dyadicon1;
    JLabel dyadicon2;
    JLabel dyadicon3;
    JLabel noof_dyads1;
    JLabel noof_dyads2;
    JLabel noof_dyads3;
    JLabel noof_triads;
    JLabel noof_nodes2;
    JLabel noof_linkevents2;
    JLabel triadicon1;
    JLabel triadicon2;
    JLabel triadicon3;
    JLabel triadicon4;
    JLabel triadicon5;
    JLabel triadicon6;
    JLabel triadicon7;
    JLabel triadicon8;
    JLabel triadicon9;
    JLabel triadicon10;
    JLabel triadicon11;
    JLabel triadicon12;
    JLabel triadicon13;
    JLabel triadicon14;
    JLabel triadicon15;
    JLabel triadicon16;
    JLabel noof_triads1;
    JLabel noof_triads2;
    JLabel noof_triads3;
    JLabel noof_triads4;
    JLabel noof_triads5;
    JLabel noof_triads6;
    JLabel noof_triads7;
    JLabel noof_triads8;
    JLabel noof_triads9;
    JLabel noof_triads10;
    JLabel noof_triads11;
    JLabel noof_triads12;
    JLabel noof_triads13;
    JLabel noof_triads14;
    JLabel noof_triads15;
    JLabel noof_triads16;
    JLabel info;
    /**
     * One entry per unordered pair of nodes, built by getDyads; null until an analysis has run.
     */
    Dyad sys_dyads[];
    /**
     * One entry per unordered triple of nodes, built by getTriads; null until an analysis has run.
     */
    Triad sys_triads[];
    /**
     * One node per active author, in author-list order, keyed by the author id truncated to int.
     */
    Node sys_nodes[];
    /**
     * One link event per active message, holding its sender node and its recipient nodes.
     */
    Linkevent sys_linkevents[];

    /**
     * The look and feel is set before any component exists, so every component created below is
     * built with it. If setting it fails, the stack trace is printed and construction continues
     * with the default look.
     */
    public TriadAnalyzer() {

        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } // END of TRY
        catch (Exception e) {
            e.printStackTrace();
        } // END of CATCH

        // A null layout means every component keeps the position and size given by its own
        // setBounds call.
        getContentPane().setLayout(null);

        // Both panels must exist before initWindow runs, because initWindow puts dyadsPanel and
        // triadsPanel into the tabs.
        initDyadPanel(); // DEFINE DYAD - GUI COMPONENTS
        initTriadPanel(); // DEFINE TRIAD - GUI COMPONENTS

        initWindow();
        // Of all the window events, only windowClosing does anything, and it goes through close()
        // like the Close button does.
        addWindowListener(new WindowListener() {

            public void windowClosed(WindowEvent event) {
            }

            public void windowActivated(WindowEvent e) {
            }

            public void windowClosing(WindowEvent e) {
                close();
            }

            public void windowDeactivated(WindowEvent e) {
            }

            public void windowDeiconified(WindowEvent e) {
            }

            public void windowIconified(WindowEvent e) {
            }

            public void windowOpened(WindowEvent e) {
            }
        });

        requestFocus();
    }

    /**
     * **********************************************************************
     * DEFINE 'MAIN' GUI
     * **********************************************************************
     */
    protected void initWindow() {


        // RUFE ALLE LABELS, ICONS AB
        logo = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/logo.gif")));
        // Positions are absolute pixels inside the 450 by 680 frame that main sets up. The tabbed
        // pane spans x 5 to 435 and y 70 to 600, and the buttons sit below it at y 610.
        logo.setBounds(1, 1, 300, 60);
        title = new JLabel("Commetrix Dyads and Triads");
        title.setBounds(290, 40, 250, 25);

        // BUTTONS
        exportButton = new JButton("Export to CSV");
        closeButton = new JButton("Close");

        exportButton.setBounds(5, 610, 150, 25);
        closeButton.setBounds(285, 610, 150, 25);



        // Any exception from exportData ends here, including the one thrown when the file dialog
        // is cancelled. It is printed and also shown in a message window owned by this frame.
        exportButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                try {
                    exportData();
                } //END of TRY
                catch (Exception e) {
                    // Export failures, including a cancelled file dialog, are printed to standard
                    // output and shown in a message window.
                    System.out.println(e.toString());
                    // TriadAnalyzer.this is needed because a plain "this" here would refer to the
                    // anonymous listener, not the frame.
                    MessageWindow mw = new MessageWindow(e.toString(), TriadAnalyzer.this);
                    mw.setSize(300, 270);
                    mw.setTitle("An Error occured.");
                    mw.setResizable(false);
                    mw.setLocationRelativeTo(null);
                    mw.setVisible(true);
                } //END of CATCH
            }
        });

        closeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                close();
            }
        });

        // CREATE A TABBEDPANE
        JTabbedPane tabbedPane = new JTabbedPane();
        // The tabbed pane is a local variable, so the tabs are reachable only through the content
        // pane after this method returns.
        tabbedPane.setBounds(5, 70, 430, 530);

        // Images
        dyadicon = new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/dyadicon.gif"));
        triadicon = new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon.gif"));
        tabbedPane.addTab(" Dyads ", dyadicon, dyadsPanel);
        tabbedPane.addTab(" Triads ", triadicon, triadsPanel);

        getContentPane().add(tabbedPane);
        getContentPane().add(logo);
        getContentPane().add(title);

        getContentPane().add(exportButton);
        getContentPane().add(closeButton);
        JRootPane rootPane = getRootPane();
        // With closeButton as the default button, pressing Enter in the frame closes the window.
        rootPane.setDefaultButton(closeButton);
    }

    /**
     * **********************************************************************
     * initializes the dyads view
     * **********************************************************************
     */
    public void initDyadPanel() {
        dyadsPanel = new JPanel();
        // The label placeholders are replaced by showDyadTypes. Each dyad column pairs an icon at
        // y 100 with its count label 60 pixels below, in columns at x 10, 110 and 210.
        dyadsPanel.setLayout(new GroupLayout(dyadsPanel));
        noof_dyads = new JLabel("Total Number of Dyads:   [ xx ]");
        noof_dyads.setBounds(10, 10, 200, 25);
        // Left empty here; showTriadTypes sets the text of noof_nodes1 and noof_linkevents1.
        noof_nodes1 = new JLabel();
        noof_nodes1.setBounds(10, 40, 200, 25);
        noof_linkevents1 = new JLabel();
        noof_linkevents1.setBounds(10, 70, 200, 25);

        dyadicon1 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/dyadicon1.gif")));
        dyadicon1.setBounds(10, 100, 85, 66);
        noof_dyads1 = new JLabel("[ xxx ]");
        noof_dyads1.setBounds(10, 160, 80, 30);

        dyadicon2 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/dyadicon2.gif")));
        dyadicon2.setBounds(110, 100, 85, 66);
        noof_dyads2 = new JLabel("[ xxx ]");
        noof_dyads2.setBounds(110, 160, 80, 30);

        dyadicon3 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/dyadicon3.gif")));
        dyadicon3.setBounds(210, 100, 85, 66);
        noof_dyads3 = new JLabel("[ xxx ]");
        noof_dyads3.setBounds(210, 160, 80, 30);


        dyadsPanel.add(noof_dyads);
        dyadsPanel.add(noof_nodes1);
        dyadsPanel.add(noof_linkevents1);
        dyadsPanel.add(dyadicon1);
        dyadsPanel.add(dyadicon2);
        dyadsPanel.add(dyadicon3);
        dyadsPanel.add(noof_dyads1);
        dyadsPanel.add(noof_dyads2);
        dyadsPanel.add(noof_dyads3);
    }

    /**
     * **********************************************************************
     * initializes the triads view
     * **********************************************************************
     */
    public void initTriadPanel() {
        // Sixteen icon and count pairs form a four-by-four grid, with columns at x 10, 110, 210
        // and 310 and rows 90 pixels apart starting at y 100. Each count label sits 60 pixels
        // below its icon. For example, triadicon7 is row 2, column 3, so it sits at (210, 190) and
        // its count at (210, 250).
        triadsPanel = new JPanel();

        triadsPanel.setLayout(new GroupLayout(triadsPanel));
        noof_triads = new JLabel("Total Number of Triads:   [ xx ]");
        noof_triads.setBounds(10, 10, 200, 25);
        // Left empty here; showDyadTypes sets the text of noof_nodes2 and noof_linkevents2.
        noof_nodes2 = new JLabel();
        noof_nodes2.setBounds(10, 40, 200, 25);
        noof_linkevents2 = new JLabel();
        noof_linkevents2.setBounds(10, 70, 200, 25);

        //ROW 1
        triadicon1 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon1.gif")));
        triadicon1.setBounds(10, 100, 85, 66);
        noof_triads1 = new JLabel("[ xxx ]");
        noof_triads1.setBounds(10, 160, 80, 30);

        triadicon2 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon2.gif")));
        triadicon2.setBounds(110, 100, 85, 66);
        noof_triads2 = new JLabel("[ xxx ]");
        noof_triads2.setBounds(110, 160, 80, 30);

        triadicon3 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon3.gif")));
        triadicon3.setBounds(210, 100, 85, 66);
        noof_triads3 = new JLabel("[ xxx ]");
        noof_triads3.setBounds(210, 160, 80, 30);

        triadicon4 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon4.gif")));
        triadicon4.setBounds(310, 100, 85, 66);
        noof_triads4 = new JLabel("[ xxx ]");
        noof_triads4.setBounds(310, 160, 80, 30);

        //ROW 2
        triadicon5 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon5.gif")));
        triadicon5.setBounds(10, 190, 85, 66);
        noof_triads5 = new JLabel("[ xxx ]");
        noof_triads5.setBounds(10, 250, 80, 30);

        triadicon6 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon6.gif")));
        triadicon6.setBounds(110, 190, 85, 66);
        noof_triads6 = new JLabel("[ xxx ]");
        noof_triads6.setBounds(110, 250, 80, 30);

        triadicon7 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon7.gif")));
        triadicon7.setBounds(210, 190, 85, 66);
        noof_triads7 = new JLabel("[ xxx ]");
        noof_triads7.setBounds(210, 250, 80, 30);

        triadicon8 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon8.gif")));
        triadicon8.setBounds(310, 190, 85, 66);
        noof_triads8 = new JLabel("[ xxx ]");
        noof_triads8.setBounds(310, 250, 80, 30);

        //ROW 3
        triadicon9 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon9.gif")));
        triadicon9.setBounds(10, 280, 85, 66);
        noof_triads9 = new JLabel("[ xxx ]");
        noof_triads9.setBounds(10, 340, 80, 30);

        triadicon10 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon10.gif")));
        triadicon10.setBounds(110, 280, 85, 66);
        noof_triads10 = new JLabel("[ xxx ]");
        noof_triads10.setBounds(110, 340, 80, 30);

        triadicon11 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon11.gif")));
        triadicon11.setBounds(210, 280, 85, 66);
        noof_triads11 = new JLabel("[ xxx ]");
        noof_triads11.setBounds(210, 340, 80, 30);

        triadicon12 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon12.gif")));
        triadicon12.setBounds(310, 280, 85, 66);
        noof_triads12 = new JLabel("[ xxx ]");
        noof_triads12.setBounds(310, 340, 80, 30);

        //ROW 4
        triadicon13 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon13.gif")));
        triadicon13.setBounds(10, 370, 85, 66);
        noof_triads13 = new JLabel("[ xxx ]");
        noof_triads13.setBounds(10, 430, 80, 30);

        triadicon14 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon14.gif")));
        triadicon14.setBounds(110, 370, 85, 66);
        noof_triads14 = new JLabel("[ xxx ]");
        noof_triads14.setBounds(110, 430, 80, 30);

        triadicon15 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon15.gif")));
        triadicon15.setBounds(210, 370, 85, 66);
        noof_triads15 = new JLabel("[ xxx ]");
        noof_triads15.setBounds(210, 430, 80, 30);

        triadicon16 = new JLabel(new ImageIcon(getClass().getResource("/client/TriadicClosureRessources/triadicon16.gif")));
        triadicon16.setBounds(310, 370, 85, 66);
        noof_triads16 = new JLabel("[ xxx ]");
        noof_triads16.setBounds(310, 430, 80, 30);


        // The legend sits under the fourth row at y 460, inside the 530-pixel-high tab area.
        info = new JLabel("D = down  /  U = up  /  T = transitive  /  C = cyclic");
        info.setBounds(10, 460, 300, 30);

        //ADD TO PANEL
        triadsPanel.add(noof_triads);
        triadsPanel.add(noof_nodes2);
        triadsPanel.add(noof_linkevents2);
        triadsPanel.add(triadicon1);
        triadsPanel.add(triadicon2);
        triadsPanel.add(triadicon3);
        triadsPanel.add(triadicon4);
        triadsPanel.add(triadicon5);
        triadsPanel.add(triadicon6);
        triadsPanel.add(triadicon7);
        triadsPanel.add(triadicon8);
        triadsPanel.add(triadicon9);
        triadsPanel.add(triadicon10);
        triadsPanel.add(triadicon11);
        triadsPanel.add(triadicon12);
        triadsPanel.add(triadicon13);
        triadsPanel.add(triadicon14);
        triadsPanel.add(triadicon15);
        triadsPanel.add(triadicon16);
        triadsPanel.add(noof_triads1);
        triadsPanel.add(noof_triads2);
        triadsPanel.add(noof_triads3);
        triadsPanel.add(noof_triads4);
        triadsPanel.add(noof_triads5);
        triadsPanel.add(noof_triads6);
        triadsPanel.add(noof_triads7);
        triadsPanel.add(noof_triads8);
        triadsPanel.add(noof_triads9);
        triadsPanel.add(noof_triads10);
        triadsPanel.add(noof_triads11);
        triadsPanel.add(noof_triads12);
        triadsPanel.add(noof_triads13);
        triadsPanel.add(noof_triads14);
        triadsPanel.add(noof_triads15);
        triadsPanel.add(noof_triads16);
        triadsPanel.add(info);
    }

    /**
     * ******************************************
     * Standalone start of the analysis window
     * ******************************************
     */
    public static void main(String args[]) {
        // The window is only shown here; no Discourse is analysed, so the labels keep their
        // placeholders until run_Analysis is called on this frame.
        TriadAnalyzer ta = new TriadAnalyzer();
        ta.setSize(450, 680);
        ta.setTitle("Commetrix :: Dyad and Triad Analysis");
        ta.setLocationRelativeTo(null);
        ta.setResizable(false);
        ta.setVisible(true);
    }

    public void exportData()
            throws Exception {

        // The CSV text is built in full before the dialog opens. Each record is a label, a comma,
        // a value and a trailing comma, followed by a blank line. Node, link-event and total
        // counts come from the array lengths, while the per-type counts are copied from the label
        // texts, which hold whatever the last show call wrote.
        try {

            String message = "";
            message = message + "Number of Nodes," + sys_nodes.length + ",\n\n";
            message = message + "Number of Linkevents," + sys_linkevents.length + ",\n\n";
            message = message + "Total Number Dyads ," + sys_dyads.length + ",\n\n";
            message = message + "Number of Dyad type 1," + noof_dyads1.getText() + ",\n\n";
            message = message + "Number of Dyad type 2," + noof_dyads2.getText() + ",\n\n";
            message = message + "Number of Dyad type 3," + noof_dyads3.getText() + ",\n\n";

            message = message + "Total Number Triads ," + sys_triads.length + ",\n\n";
            message = message + "Number of Triad type 1," + noof_triads1.getText() + ",\n\n";
            message = message + "Number of Triad type 2," + noof_triads2.getText() + ",\n\n";
            message = message + "Number of Triad type 3," + noof_triads3.getText() + ",\n\n";
            message = message + "Number of Triad type 4," + noof_triads4.getText() + ",\n\n";
            message = message + "Number of Triad type 5," + noof_triads5.getText() + ",\n\n";
            message = message + "Number of Triad type 6," + noof_triads6.getText() + ",\n\n";
            message = message + "Number of Triad type 7," + noof_triads7.getText() + ",\n\n";
            message = message + "Number of Triad type 8," + noof_triads8.getText() + ",\n\n";
            message = message + "Number of Triad type 9," + noof_triads9.getText() + ",\n\n";
            message = message + "Number of Triad type 10," + noof_triads10.getText() + ",\n\n";
            message = message + "Number of Triad type 11," + noof_triads11.getText() + ",\n\n";
            message = message + "Number of Triad type 12," + noof_triads12.getText() + ",\n\n";
            message = message + "Number of Triad type 13," + noof_triads13.getText() + ",\n\n";
            message = message + "Number of Triad type 14," + noof_triads14.getText() + ",\n\n";
            message = message + "Number of Triad type 15," + noof_triads15.getText() + ",\n\n";
            message = message + "Number of Triad type 16," + noof_triads16.getText() + ",\n\n";

            // A FileDialog is modal, so setVisible(true) blocks until the user picks a file or
            // cancels.
            FileDialog file_dialog = new FileDialog(this);
            file_dialog.setAlwaysOnTop(true);
            file_dialog.setSize(200, 200);
            file_dialog.setTitle("Select file for export.");
            file_dialog.setLocationRelativeTo(this);
            file_dialog.setResizable(false);
            file_dialog.setVisible(true);

            // getFile returns null when the dialog is cancelled; the exception thrown here is
            // caught below and wrapped again.
            if (file_dialog.getFile() == null) {
                throw new TriadAnalysisException("No file exportet.");
            } // END OF IF

            // ".csv" is always appended, so a chosen name "out.csv" is written as "out.csv.csv".
            File f = new File(file_dialog.getDirectory() + file_dialog.getFile() + ".csv");
            // If the file already exists, createNewFile returns false without an error, and
            // FileWriter then truncates the existing file.
            f.createNewFile();
            Writer output = null;
            output = new BufferedWriter(new FileWriter(f));
            // The finally block closes the writer even if the write throws.
            try {
                output.write(message);
            } finally {
                output.close();
            }

            // The success message is shown only after the writer has been closed without an
            // exception.
            MessageWindow mw = new MessageWindow("Information successfully exported.", this);
            mw.setSize(300, 270);
            mw.setTitle("Message");
            mw.setResizable(false);
            mw.setLocationRelativeTo(null);
            mw.setVisible(true);
        } catch (Exception e) {
            // Every failure, including a cancelled dialog, leaves as a new TriadAnalysisException
            // whose message contains the text of the original exception.
            throw new TriadAnalysisException("Error while saving settings:\n" + e.toString());
        }
    }

    /**
     * ***********************************************************************
     * reads the analysis data from the discourse object
     * ***********************************************************************
     */
    public void getDatafromObject(Discourse d)
            throws Exception {

        try {

            // Active authors are counted in a first pass so the node array is sized exactly. For
            // example, 5 authors of which 3 are active give a Node[3], filled in list order by the
            // second pass.
            Author author[] = d.getAuthorList();
            int counter = 0;
            for (int i = 0; i < author.length; i++) {
                if (author[i].isActive() == true) {
                    counter++;
                } // END of IF (isActive)
            } // END OF LOOP i (AUTHORS)

            sys_nodes = new Node[counter];
            counter = 0;
            for (int i = 0; i < author.length; i++) {
                if (author[i].isActive() == true) {
                    // intValue keeps only the low 32 bits of the Long, so the node id equals the
                    // author id only while that id fits in an int.
                    Long l = new Long(author[i].getAuthorID());
                    sys_nodes[counter] = new Node(l.intValue(), 1, 0, "", "", "", "", "");
                    counter++;
                } // END of IF (isActive)
            } // END OF LOOP i (AUTHORS)

            // Messages go through the same two-pass count-then-fill scheme, so sys_linkevents has
            // exactly one slot per active message.
            Message messages[] = d.getMessageList();
            counter = 0;
            for (int i = 0; i < messages.length; i++) {
                if (messages[i].isActive() == true) {
                    counter++;
                } // END of IF (isActive)
            } // END OF LOOP i (MESSAGES)

            sys_linkevents = new Linkevent[counter];
            counter = 0;
            for (int i = 0; i < messages.length; i++) {
                if (messages[i].isActive() == true) {
                    Long mid = messages[i].getMessageID();
                    Author[] a = messages[i].getAuthors();
                    // Only the first entry of getAuthors becomes the sender; any further authors
                    // are ignored. An empty or null author list throws, and the exception is
                    // wrapped below.
                    Long ls = new Long(a[0].getAuthorID());
                    // Recipients and parent authors are merged into one id array, and a null list
                    // counts as empty. For example, 2 recipients and 1 parent author give lr of
                    // length 3, with the parent author at index 2.
                    a = messages[i].getRecipients();
                    Author[] b = messages[i].getParentAuthors();

                    int a_length = 0;
                    int b_length = 0;
                    int together = 0;

                    if (a == null) {
                        a_length = 0;
                    } else {
                        a_length = a.length;
                    }

                    if (b == null) {
                        b_length = 0;
                    } else {
                        b_length = b.length;
                    }

                    together = a_length + b_length;
                    Long[] lr = new Long[together];

                    for (int n = 0; n < a_length; n++) {
                        lr[n] = new Long(a[n].getAuthorID());
                    } // END of LOOP n

                    for (int n = 0; n < b_length; n++) {
                        lr[n + a_length] = new Long(b[n].getAuthorID());
                    } // END of LOOP n


                    // find_node searches only active authors, so the sender or a recipient can be
                    // null when its author is not active; that null is stored in the link event as
                    // is.
                    Node sender = find_node(ls.intValue());

                    Node[] rec = new Node[a_length + b_length];
                    for (int n = 0; n < rec.length; n++) {
                        rec[n] = find_node(lr[n].intValue());
                    }

                    // The link event keeps the message id truncated to int and the message date as
                    // milliseconds from getTime.
                    sys_linkevents[counter] = new Linkevent(mid.intValue(), sender, rec, messages[i].getDate().getTime());
                    counter++;
                } // END of IF (isActive)
            } // END OF LOOP i (MESSAGES)


        } catch (Exception e) {
            // Any exception, including a runtime one from the loops above, is rethrown with the
            // method name in its message.
            throw new TriadAnalysisException("Error in Method: getDatafromObject  :" + e.toString());
        }
    }

    /**
     * ***********************************************************************
     * creates Dyad objects with Node objects - no type
     * ***********************************************************************
     */
    public void getDyads()
            throws Exception {

        try {


            // The counting pass gives n(n-1)/2 pairs, so the array is sized exactly. For example,
            // 4 nodes give 6 dyads.
            int counter = 0;
            for (int i = 0; i < sys_nodes.length; i++) {
                for (int j = i + 1; j < sys_nodes.length; j++) {
                    counter++;
                }
            } // END OF LOOP i (NODES)

            sys_dyads = new Dyad[counter];
            counter = 0;
            for (int i = 0; i < sys_nodes.length; i++) {
                for (int j = i + 1; j < sys_nodes.length; j++) {
                    // Dyad ids start at 1 and pairs come out in the order (0,1), (0,2), (0,3),
                    // (1,2) and so on. The node with the lower index in sys_nodes is always passed
                    // first.
                    sys_dyads[counter] = new Dyad(counter + 1, sys_nodes[i], sys_nodes[j]);
                    counter++;
                }
            } // END OF LOOP i (NODES)


        } catch (Exception e) {
            throw new TriadAnalysisException("Error in Method: getDyads  :" + e.toString());
        }
    }

    /**
     * ***********************************************************************
     * creates Triad objects with Node objects - no type
     * ***********************************************************************
     */
    public void getTriads()
            throws Exception {


        try {

            // The counting pass gives n(n-1)(n-2)/6 triples. For example, 5 nodes give 10 triads,
            // and 100 nodes give 161700, so memory and later scan time grow with the cube of the
            // node count.
            int counter = 0;
            for (int i = 0; i < sys_nodes.length; i++) {
                for (int j = i + 1; j < sys_nodes.length; j++) {
                    for (int k = j + 1; k < sys_nodes.length; k++) {
                        counter++;
                    }
                }
            } // END OF LOOP i (NODES)

            sys_triads = new Triad[counter];
            counter = 0;
            for (int i = 0; i < sys_nodes.length; i++) {
                for (int j = i + 1; j < sys_nodes.length; j++) {
                    for (int k = j + 1; k < sys_nodes.length; k++) {
                        // Triad ids start at 1, and the three nodes are passed in increasing
                        // sys_nodes index order (i < j < k).
                        sys_triads[counter] = new Triad(counter + 1, sys_nodes[i], sys_nodes[j], sys_nodes[k]);
                        counter++;
                    }
                }
            } // END OF LOOP i (NODES)


        } catch (Exception e) {
            throw new TriadAnalysisException("Error in Method: getTriads  :" + e.toString());
        }
    }

    /**
     * ***********************************************************************
     * Checks Dyads by means of linkevents and stores the dyad state in
     * the dyad objects
     * ***********************************************************************
     */
    public void getDyadTypes() {

        // This must run after getDatafromObject and getDyads, because it reads both sys_linkevents
        // and sys_dyads.
        for (int i = 0; i < sys_linkevents.length; i++) {
            calculateDyads(sys_linkevents[i].sender, sys_linkevents[i].recipients);
        }
    }

    /**
     * ***********************************************************************
     * Checks Triads by means of linkevents and stores the triad state in
     * the triad objects
     * ***********************************************************************
     */
    public void getTriadTypes() {

        // This must run after getDatafromObject and getTriads, because it reads both
        // sys_linkevents and sys_triads.
        for (int i = 0; i < sys_linkevents.length; i++) {
            calculateTriads(sys_linkevents[i].sender, sys_linkevents[i].recipients);
        }
    }

    /**
     * ***********************************************************************
     * Calculates the factorial of a integer value
     * ***********************************************************************
     */
    public long factorial(long n) {
        // For n of 0 or less the loop never runs and 1 is returned. From 21 upward the product
        // exceeds the range of long and wraps.
        long fac = 1;
        for (int i = 1; i <= n; i++) {
            fac *= i;
        }
        return fac;
    }

    /**
     * ***********************************************************************
     * Checks the dyad - connection between a sender and the recipients and
     * sets the dyad - con attribute respectively
     * ***********************************************************************
     */
    public void calculateDyads(Node a, Node b[]) {

        // Every dyad is scanned for every link event, so the cost per event is the number of dyads
        // times the number of recipients. A dyad is marked only if it holds both the sender and
        // that recipient.
        for (int i = 0; i < sys_dyads.length; i++) {
            if (sys_dyads[i].isin(a) == true) {
                for (int n = 0; n < b.length; n++) {
                    if (sys_dyads[i].isin(b[n]) == true) {
                        add_con_dyad(i, a, b[n]);
                    } // END of IF (recipient)
                } // END of LOOP n (RECIPIENTS)
            } // END of IF (sender)
        } // END of LOOP i (DYADS)
    }

    /**
     * ***********************************************************************
     * Checks the triad - connection between a sender and the recipients and
     * sets the triad - con attribute respectively
     * ***********************************************************************
     */
    public void calculateTriads(Node a, Node b[]) {

        // Same scan as calculateDyads, but over all triads. Each event costs the number of triads
        // times its number of recipients, so this is the most expensive step of the analysis.
        for (int i = 0; i < sys_triads.length; i++) {
            if (sys_triads[i].isin(a) == true) {
                for (int n = 0; n < b.length; n++) {
                    if (sys_triads[i].isin(b[n]) == true) {
                        add_con_triad(i, a, b[n]);
                    } // END of IF (recipient)
                } // END of LOOP n (RECIPIENTS)
            } // END of IF (sender)
        } // END of LOOP i (TRIADS)
    }

    /**
     * ***********************************************************************
     * Searches sys_nodes for the node with the given ID, null if none
     * ***********************************************************************
     */
    public Node find_node(int n) {
        // A linear search that returns the first node with a matching id; if two authors truncate
        // to the same int id, the earlier one always wins.
        for (int i = 0; i < sys_nodes.length; i++) {
            if (sys_nodes[i].nodeID == n) {
                return sys_nodes[i];
            }
        }
        return null;
    }

    /**
     * ***********************************************************************
     * Sets the dyad - attribute con[x] depending on the direction
     * ***********************************************************************
     */
    public void add_con_dyad(int n, Node s, Node r) {

        // IGNORE LOOPS
        if (s == r) {
            // The check compares references. A message whose sender also appears among its
            // recipients marks nothing for that pairing.
            return;
        } else if (sys_dyads[n].A == s) {
            // con[1] marks a message from the dyad's A node to the other node, and con[2] marks
            // the opposite direction. Flags are only ever set to 1, so repeated messages between
            // the same pair do not add up; index 0 is not touched here.
            sys_dyads[n].con[1] = 1;
        } else {
            sys_dyads[n].con[2] = 1;
        }
    }

    /**
     * ***********************************************************************
     * Sets the triad - attribute con[x] depending on the direction
     * ***********************************************************************
     */
    public void add_con_triad(int n, Node s, Node r) {

        // IGNORE LOOPS
        if (s == r) {
            return;
        } // END of IF
        // CASE 1
        if (sys_triads[n].A == s && sys_triads[n].B == r) {
            // Each directed pair gets its own flag: A to B is 1, B to A is 2, B to C is 3, C to B
            // is 4, C to A is 5, and A to C is 6. Because s differs from r and a triad's nodes are
            // separate objects, at most one of these conditions matches per call.
            sys_triads[n].con[1] = 1;
        } // END of IF
        // CASE 6
        if (sys_triads[n].A == s && sys_triads[n].C == r) {
            sys_triads[n].con[6] = 1;
        } // END of IF
        // CASE 2
        if (sys_triads[n].B == s && sys_triads[n].A == r) {
            sys_triads[n].con[2] = 1;
        } // END of IF
        // CASE 3
        if (sys_triads[n].B == s && sys_triads[n].C == r) {
            sys_triads[n].con[3] = 1;
        } // END of IF
        // CASE 4
        if (sys_triads[n].C == s && sys_triads[n].B == r) {
            sys_triads[n].con[4] = 1;
        } // END of IF
        // CASE 5
        if (sys_triads[n].C == s && sys_triads[n].A == r) {
            sys_triads[n].con[5] = 1;
        }  // END of IF
    }

    /**
     * ***********************************************************************
     * Sets the dyads - labels in GUI
     * ***********************************************************************
     */
    public void showDyadTypes() {

        int noof_dyadtype1 = 0;
        int noof_dyadtype2 = 0;
        int noof_dyadtype3 = 0;

        for (int i = 0; i < sys_dyads.length; i++) {

            // checkType must run before type is read, because it derives the type from the con
            // flags set during getDyadTypes. A type outside 1 to 3 is not counted in any label.
            sys_dyads[i].checkType();

            if (sys_dyads[i].type == 1) {
                noof_dyadtype1++;
            }

            if (sys_dyads[i].type == 2) {
                noof_dyadtype2++;
            }

            if (sys_dyads[i].type == 3) {
                noof_dyadtype3++;
            }
        } // END of LOOP i (DYADS)

        // The counts are written as plain numbers, replacing the bracketed placeholders;
        // exportData later copies these strings into the CSV.
        noof_dyads1.setText(new Integer(noof_dyadtype1).toString());
        noof_dyads2.setText(new Integer(noof_dyadtype2).toString());
        noof_dyads3.setText(new Integer(noof_dyadtype3).toString());
        noof_dyads.setText("Total number of Dyads: " + sys_dyads.length);
        noof_nodes2.setText("Number of Nodes: " + sys_nodes.length);
        noof_linkevents2.setText("Number of Linkevents: " + sys_linkevents.length);
    }

    /**
     * ***********************************************************************
     * Sets the triads - labels in GUI
     * ***********************************************************************
     */
    public void showTriadTypes() {

        int noof_triadtype1 = 0;
        int noof_triadtype2 = 0;
        int noof_triadtype3 = 0;
        int noof_triadtype4 = 0;
        int noof_triadtype5 = 0;
        int noof_triadtype6 = 0;
        int noof_triadtype7 = 0;
        int noof_triadtype8 = 0;
        int noof_triadtype9 = 0;
        int noof_triadtype10 = 0;
        int noof_triadtype11 = 0;
        int noof_triadtype12 = 0;
        int noof_triadtype13 = 0;
        int noof_triadtype14 = 0;
        int noof_triadtype15 = 0;
        int noof_triadtype16 = 0;

        for (int i = 0; i < sys_triads.length; i++) {

            // checkType derives each triad's type from its six con flags. Only types 1 to 16 are
            // counted, each into the label with the same number.
            sys_triads[i].checkType();

            if (sys_triads[i].type == 1) {
                noof_triadtype1++;
            }

            if (sys_triads[i].type == 2) {
                noof_triadtype2++;
            }

            if (sys_triads[i].type == 3) {
                noof_triadtype3++;
            }

            if (sys_triads[i].type == 4) {
                noof_triadtype4++;
            }

            if (sys_triads[i].type == 5) {
                noof_triadtype5++;
            }

            if (sys_triads[i].type == 6) {
                noof_triadtype6++;
            }

            if (sys_triads[i].type == 7) {
                noof_triadtype7++;
            }

            if (sys_triads[i].type == 8) {
                noof_triadtype8++;
            }

            if (sys_triads[i].type == 9) {
                noof_triadtype9++;
            }

            if (sys_triads[i].type == 10) {
                noof_triadtype10++;
            }

            if (sys_triads[i].type == 11) {
                noof_triadtype11++;
            }

            if (sys_triads[i].type == 12) {
                noof_triadtype12++;
            }

            if (sys_triads[i].type == 13) {
                noof_triadtype13++;
            }

            if (sys_triads[i].type == 14) {
                noof_triadtype14++;
            }

            if (sys_triads[i].type == 15) {
                noof_triadtype15++;
            }

            if (sys_triads[i].type == 16) {
                noof_triadtype16++;
            }
        } // END of LOOP i (TRIADS)

        // Label k receives the count for type k, so noof_triads7 under triadicon7 shows how many
        // triads have type 7.
        noof_triads1.setText(new Integer(noof_triadtype1).toString());
        noof_triads2.setText(new Integer(noof_triadtype2).toString());
        noof_triads3.setText(new Integer(noof_triadtype3).toString());
        noof_triads4.setText(new Integer(noof_triadtype4).toString());
        noof_triads5.setText(new Integer(noof_triadtype5).toString());
        noof_triads6.setText(new Integer(noof_triadtype6).toString());
        noof_triads7.setText(new Integer(noof_triadtype7).toString());
        noof_triads8.setText(new Integer(noof_triadtype8).toString());
        noof_triads9.setText(new Integer(noof_triadtype9).toString());
        noof_triads10.setText(new Integer(noof_triadtype10).toString());
        noof_triads11.setText(new Integer(noof_triadtype11).toString());
        noof_triads12.setText(new Integer(noof_triadtype12).toString());
        noof_triads13.setText(new Integer(noof_triadtype13).toString());
        noof_triads14.setText(new Integer(noof_triadtype14).toString());
        noof_triads15.setText(new Integer(noof_triadtype15).toString());
        noof_triads16.setText(new Integer(noof_triadtype16).toString());
        noof_triads.setText("Total number of Triads: " + sys_triads.length);
        noof_nodes1.setText("Number of Nodes: " + sys_nodes.length);
        noof_linkevents1.setText("Number of Linkevents: " + sys_linkevents.length);
    }

    /**
     * **********************************************************************
     * run the analysis itself
     * **********************************************************************
     */
    public void run_Analysis(Discourse disc) {
        // The steps depend on each other in this exact order. Any exception stops the rest, so the
        // labels keep the text they had before, and the message is shown in a window instead of
        // being thrown to the caller.
        try {
            getDatafromObject(disc); //GET NODES & LINKEVENTS
            getDyads(); //MAKE DYADS
            getTriads(); //MAKE TRIADS
            getDyadTypes(); //RUN ANALYSIS (DYADS)
            getTriadTypes(); //RUN ANALYSIS (TRIADS)
            showDyadTypes(); //SHOW DYADS
            showTriadTypes(); //SHOW TRIADS
            requestFocus();
        } // END of TRY
        catch (Exception e) {
            MessageWindow mw = new MessageWindow(e.toString(), this);
            mw.setSize(300, 270);
            mw.setTitle("An Error occured.");
            mw.setResizable(false);
            mw.setLocationRelativeTo(null);
            mw.setVisible(true);
        } // END of CATCH
    }

    /**
     * **********************************************************************
     * closes the window
     * **********************************************************************
     */
    public void close() {
        // dispose releases the frame's native resources; both the Close button and the window's
        // close box end up here.
        dispose();
    }
}

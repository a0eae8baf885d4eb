/*
 * Builds and shows an always-on-top, fixed-size About frame with product text, a clickable
 * homepage link and a license box. Everything runs from the constructor in order. initComponents
 * creates and nests every panel and label, initActionListener and MyMouseListener attach
 * behaviour, the frame is shown, and only then are the owner name, serial ID and expiry texts
 * written. The owner name is written twice, first from ClientProperties in setParameters and then
 * from the license_user argument, so the argument is what stays. The ownerGui and url fields are
 * shared with MyMouseListener, which reads them when the link is pressed.
 */
package client.frontend.gui.dialogs;

import backend.resource.InputReader;

import client.frontend.gui.support.WebsiteConnection;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import network.properties.ClientProperties;

/**
 * "About Commetrix" dialog which displays
 * the current product version and information
 * concerning the product license.
 *
 */
public class AboutCommetrix extends JFrame {

    /**
     * Owner window passed to WebsiteConnection when the link is pressed; it is null when the frame
     * is started from main. It is assigned after the listener is attached, but the listener reads
     * it only at press time, so it sees the assigned value.
     */
    Frame ownerGui;
    /**
     * Address opened by the homepage link. The visible link text is set separately in
     * initComponents, so changing one does not change the other.
     */
    String url = "http://www.vendor-home.example";
    private JPanel button_panel;
    private JPanel button_sub1_panel;
    private JPanel button_sub2_panel;
    private JButton close_button;
    private JLabel commetrix_label1;
    private JLabel commetrix_label2;
    private JLabel commetrix_label3;
    private JPanel commetrix_logo_panel;
    private JPanel commetrix_pref_panel;
    private JPanel commetrix_pref_sub11_panel;
    private JPanel commetrix_pref_sub121_panel;
    private JPanel commetrix_pref_sub122_panel;
    private JPanel commetrix_pref_sub12_panel;
    private JPanel commetrix_pref_sub131_panel;
    private JPanel commetrix_pref_sub132_panel;
    private JPanel commetrix_pref_sub13_panel;
    private JLabel commetrix_version_label;
    private JLabel homepage_label;
    private JPanel homepage_label_panel;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JLabel license_expires_in_label;
    private JLabel license_expires_in_value_label;
    private JPanel license_label_panel;
    private JPanel license_value_panel;
    private JPanel license_value_sub11_panel;
    private JPanel license_value_sub21_panel;
    private JPanel license_value_sub22_panel;
    private JPanel license_value_sub23_panel;
    private JPanel license_value_sub31_panel;
    private JPanel license_value_sub32_panel;
    private JPanel license_value_sub33_panel;
    private JPanel license_value_sub41_panel;
    private JPanel license_value_sub_panel;
    private JLabel logo_klein_label;
    private JLabel logo_label;
    private JLabel messages_left_label;
    private JLabel messages_left_value_label;
    private JLabel owner_name_value_label;
    private JPanel pref_sub11_panel;
    private JPanel pref_sub12_panel;
    private JLabel product_id_label;
    private JLabel product_id_value_label;
    private JLabel product_license_text;
    private JPanel version_label_panel;
    private JLabel version_value_label;         // "CMXAnalyzer"
    private JPanel version_value_label_panel;
    private JLabel visit_label;
    private JPanel visit_label_panel;

    /** Creates and shows the about dialog.
     * @param gui
     * @param license_user
     * @param license_expdate
     */
    public AboutCommetrix(final Frame gui, final String license_user, String license_expdate) {

        // Must run first, because every later call in this constructor uses the widgets it
        // creates. Calling initActionListener, setParameters or the setText calls before it would
        // throw NullPointerException on the still-null fields.
        initComponents();               // initialise the GUI widgets
        initActionListener();

        // The listener is an inner class, so on each press it reads ownerGui and url from this
        // instance rather than copying them now.
        MyMouseListener ml = new MyMouseListener();
        homepage_label.addMouseListener(ml);

        ownerGui = gui;
        // Same small icon as the logo at the bottom left, used here for the window's title bar.
        setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));

        // Keeps the About frame above other windows, the owner frame included, while it is shown.
        setAlwaysOnTop(true);
        // The frame is shown before the license texts below are written, so those labels change
        // while the window is already on screen.
        setVisible(true);

        // Must follow initComponents, since it writes into labels created there.
        setParameters();
        setMnemonics();

        // Overwrites the name that setParameters just wrote, so the license_user argument is what
        // the label finally shows.
        owner_name_value_label.setText(license_user);
        // The expiry text is shown exactly as passed, with no date parsing or formatting.
        license_expires_in_value_label.setText(license_expdate);
    }


    /**
     * Fills in the owner name and serial ID from the client properties.
     * */
    private void setParameters(){
        // The constructor replaces this text right afterwards with its license_user argument.
        owner_name_value_label.setText(ClientProperties.getName());
        // Replaces the "xxx_xxx_xxx_xxx_xxx" placeholder set in initComponents with the serial ID
        // from ClientProperties.
        product_id_value_label.setText(ClientProperties.getSerialID());
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // The content pane holds two stacked blocks. pref_sub11_panel has the logo on the left and
        // the product text on the right. pref_sub12_panel has the license box and the button row.
        // Each panel fixes its minimum and preferred size so that the final pack gives a fixed
        // layout.
        pref_sub11_panel = new JPanel();
        commetrix_logo_panel = new JPanel();
        logo_label = new JLabel();
        commetrix_pref_panel = new JPanel();
        commetrix_pref_sub11_panel = new JPanel();
        commetrix_label1 = new JLabel();
        commetrix_pref_sub12_panel = new JPanel();
        commetrix_pref_sub121_panel = new JPanel();
        commetrix_label2 = new JLabel();
        commetrix_pref_sub122_panel = new JPanel();
        commetrix_label3 = new JLabel();
        commetrix_pref_sub13_panel = new JPanel();
        commetrix_pref_sub131_panel = new JPanel();
        version_label_panel = new JPanel();
        commetrix_version_label = new JLabel();
        version_value_label_panel = new JPanel();
        version_value_label = new JLabel();
        commetrix_pref_sub132_panel = new JPanel();
        visit_label_panel = new JPanel();
        visit_label = new JLabel();
        homepage_label_panel = new JPanel();
        homepage_label = new JLabel();
        pref_sub12_panel = new JPanel();
        license_label_panel = new JPanel();
        product_license_text = new JLabel();
        license_value_panel = new JPanel();
        license_value_sub_panel = new JPanel();
        license_value_sub11_panel = new JPanel();
        owner_name_value_label = new JLabel();
        license_value_sub21_panel = new JPanel();
        license_value_sub22_panel = new JPanel();
        license_expires_in_label = new JLabel();
        license_value_sub23_panel = new JPanel();
        license_expires_in_value_label = new JLabel();
        license_value_sub31_panel = new JPanel();
        license_value_sub32_panel = new JPanel();
        messages_left_label = new JLabel();
        license_value_sub33_panel = new JPanel();
        messages_left_value_label = new JLabel();
        license_value_sub41_panel = new JPanel();
        jPanel13 = new JPanel();
        product_id_label = new JLabel();
        jPanel14 = new JPanel();
        product_id_value_label = new JLabel();
        button_panel = new JPanel();
        button_sub1_panel = new JPanel();
        logo_klein_label = new JLabel();
        button_sub2_panel = new JPanel();
        close_button = new JButton();

        // A default GridBagConstraints has gridx and gridy set to RELATIVE, so each component
        // added with it goes to the right of the previous one in the same row. Setting gridx 0
        // with an explicit gridy starts a new row below.
        getContentPane().setLayout(new GridBagLayout());

        setTitle("About Commetrix " + "");
        // Lets the platform pick where the window appears, instead of placing it at the top-left
        // corner of the screen.
        setLocationByPlatform(true);
        // With resizing off, the frame keeps the size that pack computes at the end of this
        // method.
        setResizable(false);
        pref_sub11_panel.setLayout(new GridBagLayout());

        // Width 400 holds the 150-wide logo panel plus the 250-wide text panel placed beside it:
        // 150 + 250 = 400.
        pref_sub11_panel.setMinimumSize(new Dimension(400, 160));
        pref_sub11_panel.setPreferredSize(new Dimension(400, 160));
        // FlowLayout(LEFT, 18, 1) puts an 18-pixel horizontal gap before the logo, which indents
        // it from the panel's left edge.
        commetrix_logo_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 18, 1));

        commetrix_logo_panel.setMinimumSize(new Dimension(150, 150));
        commetrix_logo_panel.setPreferredSize(new Dimension(150, 150));
        logo_label.setHorizontalAlignment(SwingConstants.CENTER);
        logo_label.setIcon(InputReader.getImageIconFromFile("client/pics/message/preferences130150.gif"));
        commetrix_logo_panel.add(logo_label);

        // fill BOTH stretches the logo panel over its whole grid cell.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        pref_sub11_panel.add(commetrix_logo_panel, gridBagConstraints);

        commetrix_pref_panel.setLayout(new GridBagLayout());

        commetrix_pref_panel.setMinimumSize(new Dimension(250, 150));
        commetrix_pref_panel.setPreferredSize(new Dimension(250, 150));
        commetrix_pref_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 10));

        commetrix_pref_sub11_panel.setMinimumSize(new Dimension(270, 40));
        commetrix_pref_sub11_panel.setPreferredSize(new Dimension(270, 40));
        // Style 0 is Font.PLAIN, at 18 points. If the named family is not installed, Java falls
        // back to a default logical font.
        commetrix_label1.setFont(new Font("Microsoft Sans Serif", 0, 18));
        commetrix_label1.setText("Commetrix Analyzer ");
        commetrix_pref_sub11_panel.add(commetrix_label1);

        // Default constraints make the title the first row of the text column.
        commetrix_pref_panel.add(commetrix_pref_sub11_panel, new GridBagConstraints());

        commetrix_pref_sub12_panel.setLayout(new GridBagLayout());

        commetrix_pref_sub12_panel.setMinimumSize(new Dimension(270, 50));
        commetrix_pref_sub12_panel.setPreferredSize(new Dimension(270, 50));
        commetrix_pref_sub121_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 10));

        commetrix_pref_sub121_panel.setMinimumSize(new Dimension(270, 25));
        commetrix_pref_sub121_panel.setPreferredSize(new Dimension(270, 25));
        // Style 2 is Font.ITALIC, at 11 points.
        commetrix_label2.setFont(new Font("Microsoft Sans Serif", 2, 11));
        commetrix_label2.setText("Understanding evolving networks.");
        commetrix_pref_sub121_panel.add(commetrix_label2);

        commetrix_pref_sub12_panel.add(commetrix_pref_sub121_panel, new GridBagConstraints());

        commetrix_pref_sub122_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        commetrix_pref_sub122_panel.setMinimumSize(new Dimension(270, 25));
        commetrix_pref_sub122_panel.setPreferredSize(new Dimension(270, 25));
        commetrix_label3.setText("(c) Example Vendor Ltd. All rights reserved.");
        commetrix_pref_sub122_panel.add(commetrix_label3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        commetrix_pref_sub12_panel.add(commetrix_pref_sub122_panel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        commetrix_pref_panel.add(commetrix_pref_sub12_panel, gridBagConstraints);

        commetrix_pref_sub13_panel.setLayout(new GridBagLayout());

        commetrix_pref_sub13_panel.setMinimumSize(new Dimension(270, 60));
        commetrix_pref_sub13_panel.setPreferredSize(new Dimension(270, 60));
        commetrix_pref_sub131_panel.setLayout(new GridBagLayout());

        commetrix_pref_sub131_panel.setMinimumSize(new Dimension(270, 30));
        commetrix_pref_sub131_panel.setPreferredSize(new Dimension(270, 30));
        // This row has a 90-wide caption panel and a 180-wide value panel: 90 + 180 = 270, the
        // width of the row.
        version_label_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

        version_label_panel.setMinimumSize(new Dimension(90, 30));
        version_label_panel.setPreferredSize(new Dimension(90, 30));
        commetrix_version_label.setText("Product: ");
        version_label_panel.add(commetrix_version_label);

        // Default RELATIVE constraints put the caption first, and the value panel added next goes
        // to its right.
        commetrix_pref_sub131_panel.add(version_label_panel, new GridBagConstraints());

        version_value_label_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 5));

        version_value_label_panel.setMinimumSize(new Dimension(180, 30));
        version_value_label_panel.setPreferredSize(new Dimension(180, 30));
        version_value_label.setText("CMXAnalyzer");
        version_value_label_panel.add(version_value_label);

        commetrix_pref_sub131_panel.add(version_value_label_panel, new GridBagConstraints());

        commetrix_pref_sub13_panel.add(commetrix_pref_sub131_panel, new GridBagConstraints());

        commetrix_pref_sub132_panel.setLayout(new GridBagLayout());

        commetrix_pref_sub132_panel.setMinimumSize(new Dimension(270, 30));
        commetrix_pref_sub132_panel.setPreferredSize(new Dimension(270, 30));
        visit_label_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

        visit_label_panel.setMinimumSize(new Dimension(90, 30));
        visit_label_panel.setPreferredSize(new Dimension(90, 30));
        visit_label.setText("Visit: ");
        visit_label_panel.add(visit_label);

        commetrix_pref_sub132_panel.add(visit_label_panel, new GridBagConstraints());

        homepage_label_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 5));

        homepage_label_panel.setMinimumSize(new Dimension(180, 30));
        homepage_label_panel.setPreferredSize(new Dimension(180, 30));
        // RGB (51, 51, 255) gives the text a link-like blue. The label reacts to the mouse only
        // through MyMouseListener, attached in the constructor.
        homepage_label.setForeground(new Color(51, 51, 255));
        homepage_label.setText("www.vendor-home.example ");
        homepage_label_panel.add(homepage_label);

        commetrix_pref_sub132_panel.add(homepage_label_panel, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        commetrix_pref_sub13_panel.add(commetrix_pref_sub132_panel, gridBagConstraints);

        // gridy 2 puts the product and homepage rows third, under the title and the tagline block.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        commetrix_pref_panel.add(commetrix_pref_sub13_panel, gridBagConstraints);

        pref_sub11_panel.add(commetrix_pref_panel, new GridBagConstraints());

        // Default constraints give the upper block the first cell of the content pane; the lower
        // block is added below it at gridy 1.
        getContentPane().add(pref_sub11_panel, new GridBagConstraints());

        pref_sub12_panel.setLayout(new GridBagLayout());

        // Width 400 lines up with the upper block. Height 200 holds the 25-pixel heading, the
        // 130-pixel license area and the 30-pixel button row: 25 + 130 + 30 = 185.
        pref_sub12_panel.setMinimumSize(new Dimension(400, 200));
        pref_sub12_panel.setPreferredSize(new Dimension(400, 200));
        license_label_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 5));

        license_label_panel.setMinimumSize(new Dimension(400, 25));
        license_label_panel.setPreferredSize(new Dimension(400, 25));
        product_license_text.setText("This Product is licensed for: ");
        license_label_panel.add(product_license_text);

        pref_sub12_panel.add(license_label_panel, new GridBagConstraints());

        license_value_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 5));

        license_value_panel.setMinimumSize(new Dimension(400, 130));
        license_value_panel.setPreferredSize(new Dimension(400, 130));
        license_value_sub_panel.setLayout(new GridBagLayout());

        // The lowered bevel draws the license values as an inset box.
        license_value_sub_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        license_value_sub_panel.setMinimumSize(new Dimension(350, 120));
        license_value_sub_panel.setPreferredSize(new Dimension(350, 120));
        license_value_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT));

        // The 345-pixel row leaves 5 pixels of the 350-wide box for the bevel border.
        license_value_sub11_panel.setMinimumSize(new Dimension(345, 25));
        license_value_sub11_panel.setPreferredSize(new Dimension(345, 25));
        // Stays empty until the constructor writes the owner name.
        owner_name_value_label.setText("");   // default
        license_value_sub11_panel.add(owner_name_value_label);

        license_value_sub_panel.add(license_value_sub11_panel, new GridBagConstraints());

        license_value_sub21_panel.setLayout(new GridBagLayout());

        // The row holds two cells side by side, the caption at 172 and the value at 173: 172 + 173
        // = 345.
        license_value_sub21_panel.setMinimumSize(new Dimension(345, 25));
        license_value_sub21_panel.setPreferredSize(new Dimension(345, 25));
        license_value_sub22_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 8));

        license_value_sub22_panel.setMinimumSize(new Dimension(172, 30));
        license_value_sub22_panel.setPreferredSize(new Dimension(172, 30));
        license_expires_in_label.setText("License expires on: ");
        license_value_sub22_panel.add(license_expires_in_label);

        license_value_sub21_panel.add(license_value_sub22_panel, new GridBagConstraints());

        license_value_sub23_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 8));

        license_value_sub23_panel.setMinimumSize(new Dimension(173, 30));
        license_value_sub23_panel.setPreferredSize(new Dimension(173, 30));
        // Stays empty until the constructor writes the license_expdate argument.
        license_expires_in_value_label.setText("");
        license_value_sub23_panel.add(license_expires_in_value_label);

        license_value_sub21_panel.add(license_value_sub23_panel, new GridBagConstraints());

        // gridy 1 puts the expiry row under the owner-name row, which went in with default
        // constraints.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        license_value_sub_panel.add(license_value_sub21_panel, gridBagConstraints);

        license_value_sub31_panel.setLayout(new GridBagLayout());

        license_value_sub31_panel.setMinimumSize(new Dimension(345, 30));
        license_value_sub31_panel.setPreferredSize(new Dimension(345, 30));
        license_value_sub32_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));

        license_value_sub32_panel.setMinimumSize(new Dimension(172, 25));
        license_value_sub32_panel.setPreferredSize(new Dimension(172, 25));
        messages_left_label.setText("Messages left for import: ");
        license_value_sub31_panel.add(license_value_sub32_panel, new GridBagConstraints());

        license_value_sub33_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));

        license_value_sub33_panel.setMinimumSize(new Dimension(173, 30));
        license_value_sub33_panel.setPreferredSize(new Dimension(173, 30));
        messages_left_value_label.setText("1000 ");
        license_value_sub31_panel.add(license_value_sub33_panel, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        license_value_sub_panel.add(license_value_sub31_panel, gridBagConstraints);

        license_value_sub41_panel.setLayout(new GridBagLayout());

        license_value_sub41_panel.setMinimumSize(new Dimension(345, 30));
        license_value_sub41_panel.setPreferredSize(new Dimension(345, 30));
        jPanel13.setLayout(new FlowLayout(FlowLayout.LEFT));

        jPanel13.setMinimumSize(new Dimension(172, 25));
        jPanel13.setPreferredSize(new Dimension(172, 25));
        product_id_label.setText("Serial-ID:  ");
        license_value_sub41_panel.add(jPanel13, new GridBagConstraints());

        jPanel14.setLayout(new FlowLayout(FlowLayout.LEFT));

        jPanel14.setMinimumSize(new Dimension(173, 30));
        jPanel14.setPreferredSize(new Dimension(173, 30));
        product_id_value_label.setText("xxx_xxx_xxx_xxx_xxx");
        license_value_sub41_panel.add(jPanel14, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        license_value_sub_panel.add(license_value_sub41_panel, gridBagConstraints);

        // license_value_panel uses FlowLayout, so no constraints are passed. Its 20-pixel gap
        // indents the bevelled box from the left.
        license_value_panel.add(license_value_sub_panel);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        pref_sub12_panel.add(license_value_panel, gridBagConstraints);

        button_panel.setLayout(new GridBagLayout());

        button_panel.setMinimumSize(new Dimension(400, 30));
        button_panel.setPreferredSize(new Dimension(400, 30));
        // The 21-pixel gap offsets the small icon from the left edge of the button row.
        button_sub1_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 21, 8));

        button_sub1_panel.setMinimumSize(new Dimension(200, 30));
        button_sub1_panel.setPreferredSize(new Dimension(200, 30));
        logo_klein_label.setIcon(InputReader.getImageIconFromFile("client/pics/icons/commetrixicon-pic_small.gif"));         // NOI18N
        button_sub1_panel.add(logo_klein_label);

        button_panel.add(button_sub1_panel, new GridBagConstraints());

        // RIGHT alignment with a 20-pixel gap keeps the Close button near the frame's right edge.
        button_sub2_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 20, 5));

        button_sub2_panel.setMinimumSize(new Dimension(200, 30));
        button_sub2_panel.setPreferredSize(new Dimension(200, 30));
        close_button.setText("Close ");
        button_sub2_panel.add(close_button);

        // Default constraints put the button cell to the right of the icon cell: 200 + 200 = 400,
        // the width of the row.
        button_panel.add(button_sub2_panel, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        pref_sub12_panel.add(button_panel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        getContentPane().add(pref_sub12_panel, gridBagConstraints);

        // Sizes the frame from the preferred sizes set above; because resizing is off, this size
        // is kept.
        pack();
    }

    /**
     *
     * @param args
     */
    public static void main(String args[]) {

        // Builds the frame on the event dispatch thread, which Swing requires, and passes null for
        // the owner, user and expiry arguments.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // The constructor has already made the frame visible. Calling setVisible(true) on
                // a visible window only brings it to the front.
                new AboutCommetrix(null, null, null).setVisible(true);
            }
        });
    }

    /**
     * Initializes the action listeners for the dialog widgets.
     */
    private void initActionListener() {

        //close. button
        close_button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Hides the frame rather than disposing of it, so the same instance and its
                // widgets stay alive and can be shown again with setVisible(true).
                AboutCommetrix.this.setVisible(false);
            }
        });
    }

    /**
     * MouseListener class for the homepage label. When pressed, the homepage
     * is displayed.
     */
    class MyMouseListener extends MouseAdapter {

        /**
         * mousePressed fires as soon as the button goes down, so the site opens even if the
         * pointer leaves the label before release.
         */
        @Override
        public void mousePressed(MouseEvent me) {

            // Reads ownerGui and url from the enclosing frame at the moment of the press.
            WebsiteConnection.displayWebsite(ownerGui, url);

        }
    }

    /**
     * Set keyboard shortcuts for select GUI elements.
     */
    private void setMnemonics() {
        // On common look-and-feels, Alt+C triggers the button, and the first C in "Close " is
        // underlined.
        close_button.setMnemonic('C');
    }
}

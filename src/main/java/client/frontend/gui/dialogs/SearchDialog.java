/*
 * A standalone window for searching graph nodes by the value of one node label property. The user
 * types a value, picks a property and sets match options; the Search button first resets every
 * node's searched flag, then sets it on each active node that matches and redraws. Choosing a
 * property in the combo box enables either the string options or the comparison options and sets
 * isNumeric, which then decides which search method runs. Every close path goes through the
 * overridden dispose, which resets the flags and calls inactivateSearch on the SearchControl.
 */
package client.frontend.gui.dialogs;

import backend.properties.DateProperty;
import backend.properties.StringProperty;
import backend.resource.InputReader;

import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.support.PropertyTypeIdentifier;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * One instance is built per search; the constructor lays out the form, fills the property list and
 * shows the window.
 */
public class SearchDialog extends JFrame {

  private CommetrixGui gui;
  /**
   * Told through inactivateSearch when the window is disposed.
   */
  private SearchControl control;

  /**
   * Graph whose active nodes are marked by the search methods and whose nodes are all reset by
   * clear.
   */
  private Graph gra;

  /**
   * True when the comparison checkboxes are enabled, as set by enableCheckbox; the Search handler
   * then picks a search method from the property type, and when false it always does a text
   * search.
   */
  private boolean isNumeric = true;

  private JButton cancel_button;
  private JCheckBox case_sensitive_checkbox;
  private JButton clear_button;
  private JCheckBox greater_or_equal_checkbox;
  private JCheckBox less_or_equal_checkbox;
  private JButton search_button;
  private JPanel search_panel;
  private JLabel search_sub11_label;
  private JPanel search_sub11_panel;
  private JTextField search_sub11_textfield;
  private JPanel search_sub12_panel;
  private JPanel search_sub1_panel;
  private JLabel search_sub21_label;
  private JPanel search_sub21_panel;
  private JComboBox search_sub22_combobox;
  private JPanel search_sub22_panel;
  private JPanel search_sub2_panel;
  private JPanel search_sub3_panel;
  private JSeparator search_sub3_separator;
  private JPanel search_sub411_panel;
  private JPanel search_sub412_panel;
  private JPanel search_sub41_panel;
  private JPanel search_sub421_panel;
  private JPanel search_sub422_panel;
  private JPanel search_sub42_panel;
  private JPanel search_sub4_panel;
  private JPanel search_sub5_panel;
  private JSeparator search_sub5_separator;
  private JPanel search_sub61_panel;
  private JPanel search_sub62_panel;
  private JPanel search_sub63_panel;
  private JPanel search_sub6_panel;
  private JCheckBox whole_words_checkbox;

  /**
   * initComponents must run before postInit, because postInit fills the combo box that
   * initComponents creates.
   */
  public SearchDialog(CommetrixGui gui, SearchControl control, Graph gra) {
    this.gui = gui;
    this.gra = gra;
    this.control = control;
    initComponents();
    postInit();
    // Runs after postInit, so the dialog opens with the checkboxes and isNumeric matching the
    // property selected first.
    search_sub22_comboboxActionPerformed(null);
    // Shows the window only after the property list and the checkbox states are in place.
    this.show();

  }

  /**
   * Goes through the overridden dispose, so flags are reset and the control is told, just as with
   * the Close button.
   */
  public void cancel() {
    dispose();
  }

  /**
   * The icon path is read through InputReader; always-on-top keeps the small window above the main
   * frame while the graph is being searched.
   */
  private void postInit() {
    setIconImage(InputReader.getImageFromFile("client/pics/icons/commetrixicon-pic_small.gif"));
    setNodeProperties();
    setAlwaysOnTop(true);
  }

  /**
   * Reloads the "Search in" list from the label properties of the graph held by the GUI's data
   * control; the items are the property objects themselves, which later handlers type-test and
   * cast.
   */
  private void setNodeProperties() {
    search_sub22_combobox.setEnabled(false);
    // Clearing first means a repeated call does not duplicate entries.
    search_sub22_combobox.removeAllItems();
    ArrayList labelProp = gui.getDataControl().getGraph().getNodeLabelProperties();
    for (int i = 0; i < labelProp.size(); i++) {
      search_sub22_combobox.addItem(labelProp.get(i));
    }
    search_sub22_combobox.setEnabled(true);
  }

/**
   * This method is called from within the constructor to
   * initialize the form.
   */
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    // Each component's minimum, maximum and preferred sizes are set to the same value, which fixes
    // its size under BoxLayout; rows are stacked top to bottom in a 300 by 195 titled panel.
    search_panel = new JPanel();
    search_sub1_panel = new JPanel();
    search_sub11_panel = new JPanel();
    search_sub11_label = new JLabel();
    search_sub12_panel = new JPanel();
    search_sub11_textfield = new JTextField();
    search_sub2_panel = new JPanel();
    search_sub21_panel = new JPanel();
    search_sub21_label = new JLabel();
    search_sub22_panel = new JPanel();
    search_sub22_combobox = new JComboBox();
    search_sub3_panel = new JPanel();
    search_sub3_separator = new JSeparator();
    search_sub4_panel = new JPanel();
    search_sub41_panel = new JPanel();
    search_sub411_panel = new JPanel();
    case_sensitive_checkbox = new JCheckBox();
    search_sub412_panel = new JPanel();
    whole_words_checkbox = new JCheckBox();
    search_sub42_panel = new JPanel();
    search_sub421_panel = new JPanel();
    less_or_equal_checkbox = new JCheckBox();
    search_sub422_panel = new JPanel();
    greater_or_equal_checkbox = new JCheckBox();
    search_sub5_panel = new JPanel();
    search_sub5_separator = new JSeparator();
    search_sub6_panel = new JPanel();
    search_sub61_panel = new JPanel();
    clear_button = new JButton();
    search_sub62_panel = new JPanel();
    search_button = new JButton();
    search_sub63_panel = new JPanel();
    cancel_button = new JButton();

    // DISPOSE_ON_CLOSE makes the window's close box call the overridden dispose, so closing this
    // way also resets the search marks.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Search Dialog");
    setResizable(false);
    search_panel.setLayout(new BoxLayout(search_panel, BoxLayout.Y_AXIS));

    search_panel.setBorder(new TitledBorder("Search Nodes"));
    search_panel.setMaximumSize(new Dimension(300, 195));
    search_panel.setMinimumSize(new Dimension(300, 195));
    search_panel.setPreferredSize(new Dimension(300, 195));
    // First row: a 60-wide label beside a 220-wide text field, filling the 280-wide row.
    search_sub1_panel.setLayout(new BoxLayout(search_sub1_panel, BoxLayout.X_AXIS));

    search_sub1_panel.setMaximumSize(new Dimension(280, 30));
    search_sub1_panel.setMinimumSize(new Dimension(280, 30));
    search_sub1_panel.setPreferredSize(new Dimension(280, 30));
    search_sub11_panel.setMaximumSize(new Dimension(60, 30));
    search_sub11_panel.setMinimumSize(new Dimension(60, 30));
    search_sub11_panel.setPreferredSize(new Dimension(60, 30));
    search_sub11_label.setText("<html><body>Search for:");
    search_sub11_label.setMaximumSize(new Dimension(60, 30));
    search_sub11_label.setMinimumSize(new Dimension(60, 30));
    search_sub11_label.setPreferredSize(new Dimension(60, 30));
    search_sub11_panel.add(search_sub11_label);

    search_sub1_panel.add(search_sub11_panel);

    search_sub12_panel.setMaximumSize(new Dimension(220, 30));
    search_sub12_panel.setMinimumSize(new Dimension(220, 30));
    search_sub12_panel.setPreferredSize(new Dimension(220, 30));
    search_sub11_textfield.setMargin(new Insets(2, 5, 2, 4));
    search_sub11_textfield.setMaximumSize(new Dimension(220, 26));
    search_sub11_textfield.setMinimumSize(new Dimension(220, 26));
    search_sub11_textfield.setPreferredSize(new Dimension(220, 26));
    search_sub12_panel.add(search_sub11_textfield);

    search_sub1_panel.add(search_sub12_panel);

    search_panel.add(search_sub1_panel);

    // Second row: the property combo box, whose selection changes which checkboxes are usable.
    search_sub2_panel.setLayout(new BoxLayout(search_sub2_panel, BoxLayout.X_AXIS));

    search_sub2_panel.setMaximumSize(new Dimension(280, 30));
    search_sub2_panel.setMinimumSize(new Dimension(280, 30));
    search_sub2_panel.setPreferredSize(new Dimension(280, 30));
    search_sub21_panel.setMaximumSize(new Dimension(60, 30));
    search_sub21_panel.setMinimumSize(new Dimension(60, 30));
    search_sub21_panel.setPreferredSize(new Dimension(60, 30));
    search_sub21_label.setText("<html><body>Search in:");
    search_sub21_label.setMaximumSize(new Dimension(60, 30));
    search_sub21_label.setMinimumSize(new Dimension(60, 30));
    search_sub21_label.setPreferredSize(new Dimension(60, 30));
    search_sub21_panel.add(search_sub21_label);

    search_sub2_panel.add(search_sub21_panel);

    search_sub22_panel.setMaximumSize(new Dimension(220, 30));
    search_sub22_panel.setMinimumSize(new Dimension(220, 30));
    search_sub22_panel.setPreferredSize(new Dimension(220, 30));
    search_sub22_combobox.setMaximumSize(new Dimension(220, 26));
    search_sub22_combobox.setMinimumSize(new Dimension(220, 26));
    search_sub22_combobox.setPreferredSize(new Dimension(220, 26));
    search_sub22_panel.add(search_sub22_combobox);
    search_sub22_combobox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        search_sub22_comboboxActionPerformed(evt);
      }
    });


    search_sub2_panel.add(search_sub22_panel);

    search_panel.add(search_sub2_panel);

    search_sub3_panel.setMaximumSize(new Dimension(280, 10));
    search_sub3_panel.setMinimumSize(new Dimension(280, 10));
    search_sub3_panel.setPreferredSize(new Dimension(280, 10));
    search_sub3_separator.setMaximumSize(new Dimension(280, 2));
    search_sub3_separator.setMinimumSize(new Dimension(280, 2));
    search_sub3_separator.setPreferredSize(new Dimension(280, 2));
    search_sub3_panel.add(search_sub3_separator);

    search_panel.add(search_sub3_panel);

    // Option block: two 140-wide columns, text options on the left and comparison options on the
    // right.
    search_sub4_panel.setLayout(new BoxLayout(search_sub4_panel, BoxLayout.X_AXIS));

    search_sub4_panel.setMaximumSize(new Dimension(300, 50));
    search_sub4_panel.setMinimumSize(new Dimension(300, 50));
    search_sub4_panel.setPreferredSize(new Dimension(300, 50));
    search_sub41_panel.setLayout(new BoxLayout(search_sub41_panel, BoxLayout.Y_AXIS));

    search_sub41_panel.setMaximumSize(new Dimension(140, 50));
    search_sub41_panel.setMinimumSize(new Dimension(140, 50));
    search_sub41_panel.setPreferredSize(new Dimension(140, 50));
    search_sub411_panel.setLayout(new BoxLayout(search_sub411_panel, BoxLayout.X_AXIS));

    search_sub411_panel.setMaximumSize(new Dimension(140, 25));
    search_sub411_panel.setMinimumSize(new Dimension(140, 25));
    search_sub411_panel.setPreferredSize(new Dimension(140, 25));
    case_sensitive_checkbox.setText("Case Sensitive");
    case_sensitive_checkbox.setMaximumSize(new Dimension(140, 25));
    case_sensitive_checkbox.setMinimumSize(new Dimension(140, 25));
    case_sensitive_checkbox.setPreferredSize(new Dimension(140, 25));
    case_sensitive_checkbox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        case_sensitive_checkboxActionPerformed(evt);
      }
    });


    search_sub411_panel.add(case_sensitive_checkbox);

    search_sub41_panel.add(search_sub411_panel);

    search_sub412_panel.setLayout(new BoxLayout(search_sub412_panel, BoxLayout.X_AXIS));

    search_sub412_panel.setMaximumSize(new Dimension(140, 25));
    search_sub412_panel.setMinimumSize(new Dimension(140, 25));
    search_sub412_panel.setOpaque(false);
    search_sub412_panel.setPreferredSize(new Dimension(140, 25));
    whole_words_checkbox.setText("Whole Words");
    whole_words_checkbox.setMaximumSize(new Dimension(140, 25));
    whole_words_checkbox.setMinimumSize(new Dimension(140, 25));
    whole_words_checkbox.setPreferredSize(new Dimension(140, 25));
    whole_words_checkbox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        whole_words_checkboxActionPerformed(evt);
      }
    });


    search_sub412_panel.add(whole_words_checkbox);

    search_sub41_panel.add(search_sub412_panel);

    search_sub4_panel.add(search_sub41_panel);

    search_sub42_panel.setLayout(new BoxLayout(search_sub42_panel, BoxLayout.Y_AXIS));

    search_sub42_panel.setMaximumSize(new Dimension(140, 50));
    search_sub42_panel.setMinimumSize(new Dimension(140, 50));
    search_sub42_panel.setPreferredSize(new Dimension(140, 50));
    search_sub421_panel.setLayout(new BoxLayout(search_sub421_panel, BoxLayout.X_AXIS));

    search_sub421_panel.setMaximumSize(new Dimension(140, 25));
    search_sub421_panel.setMinimumSize(new Dimension(140, 25));
    search_sub421_panel.setPreferredSize(new Dimension(140, 25));
    less_or_equal_checkbox.setText("Less or Equal");
    less_or_equal_checkbox.setMaximumSize(new Dimension(140, 25));
    less_or_equal_checkbox.setMinimumSize(new Dimension(140, 25));
    less_or_equal_checkbox.setOpaque(false);
    less_or_equal_checkbox.setPreferredSize(new Dimension(140, 25));
    less_or_equal_checkbox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        less_or_equal_checkboxActionPerformed(evt);
      }
    });


    search_sub421_panel.add(less_or_equal_checkbox);

    search_sub42_panel.add(search_sub421_panel);

    search_sub422_panel.setLayout(new BoxLayout(search_sub422_panel, BoxLayout.X_AXIS));

    search_sub422_panel.setMaximumSize(new Dimension(140, 25));
    search_sub422_panel.setMinimumSize(new Dimension(140, 25));
    search_sub422_panel.setPreferredSize(new Dimension(140, 25));
    greater_or_equal_checkbox.setText("Greater or Equal");
    greater_or_equal_checkbox.setMaximumSize(new Dimension(140, 25));
    greater_or_equal_checkbox.setMinimumSize(new Dimension(140, 25));
    greater_or_equal_checkbox.setPreferredSize(new Dimension(140, 25));
    greater_or_equal_checkbox.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        greater_or_equal_checkboxActionPerformed(evt);
      }
    });


    search_sub422_panel.add(greater_or_equal_checkbox);

    search_sub42_panel.add(search_sub422_panel);

    search_sub4_panel.add(search_sub42_panel);

    search_panel.add(search_sub4_panel);

    search_sub5_panel.setMaximumSize(new Dimension(280, 10));
    search_sub5_panel.setMinimumSize(new Dimension(280, 10));
    search_sub5_panel.setPreferredSize(new Dimension(280, 10));
    search_sub5_separator.setMaximumSize(new Dimension(280, 2));
    search_sub5_separator.setMinimumSize(new Dimension(280, 2));
    search_sub5_separator.setPreferredSize(new Dimension(280, 2));
    search_sub5_panel.add(search_sub5_separator);

    search_panel.add(search_sub5_panel);

    // Button row: Clear, Search and Close, each 90 wide in a 280-wide row.
    search_sub6_panel.setLayout(new BoxLayout(search_sub6_panel, BoxLayout.X_AXIS));

    search_sub6_panel.setMaximumSize(new Dimension(280, 30));
    search_sub6_panel.setMinimumSize(new Dimension(280, 30));
    search_sub6_panel.setPreferredSize(new Dimension(280, 30));
    search_sub61_panel.setMaximumSize(new Dimension(90, 30));
    search_sub61_panel.setMinimumSize(new Dimension(90, 30));
    search_sub61_panel.setPreferredSize(new Dimension(90, 30));
    clear_button.setText("Clear");
    clear_button.setMaximumSize(new Dimension(90, 25));
    clear_button.setMinimumSize(new Dimension(90, 25));
    clear_button.setPreferredSize(new Dimension(90, 25));
    clear_button.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        clear_buttonActionPerformed(evt);
      }
    });


    search_sub61_panel.add(clear_button);

    search_sub6_panel.add(search_sub61_panel);

    search_sub62_panel.setMaximumSize(new Dimension(90, 30));
    search_sub62_panel.setMinimumSize(new Dimension(90, 30));
    search_sub62_panel.setPreferredSize(new Dimension(90, 30));
    search_button.setText("Search");
    search_button.setMaximumSize(new Dimension(90, 25));
    search_button.setMinimumSize(new Dimension(90, 25));
    search_button.setPreferredSize(new Dimension(90, 25));
    search_button.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        search_buttonActionPerformed(evt);
      }
    });


    search_sub62_panel.add(search_button);

    search_sub6_panel.add(search_sub62_panel);

    search_sub63_panel.setMaximumSize(new Dimension(90, 30));
    search_sub63_panel.setMinimumSize(new Dimension(90, 30));
    search_sub63_panel.setPreferredSize(new Dimension(90, 30));
    cancel_button.setText("Close");
    cancel_button.setMaximumSize(new Dimension(90, 25));
    cancel_button.setMinimumSize(new Dimension(90, 25));
    cancel_button.setPreferredSize(new Dimension(90, 25));
    cancel_button.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        cancel_buttonActionPerformed(evt);
      }
    });


    search_sub63_panel.add(cancel_button);

    search_sub6_panel.add(search_sub63_panel);

    search_panel.add(search_sub6_panel);

    // pack sizes the frame to the fixed sizes above; the frame is not resizable, so the layout
    // stays at these sizes.
    getContentPane().add(search_panel, BorderLayout.CENTER);

    pack();
  }// </editor-fold>//GEN-END:initComponents

  /**
   * Runs on each selection change and once from the constructor with a null event, which is never
   * read. The type checks run in sequence and each matching one calls enableCheckbox, so the last
   * matching check decides the enabled checkboxes and isNumeric. Boolean, double and date
   * properties also post a format hint to the progress area.
   */
  private void search_sub22_comboboxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_search_sub22_comboboxActionPerformed
    if (PropertyTypeIdentifier.isStringProperty(search_sub22_combobox.getSelectedItem())) {
      if (!(((StringProperty) search_sub22_combobox.getSelectedItem()).isNumeric())) {
        enableCheckbox(false, true);
      } else {
        gui.getProgress().writeUserInformation(
                "Use number format 'x.xx' for numeric values! If node property value is invalid ('-') you have to update properties!");
        enableCheckbox(true, false);
      }
    }
    if (PropertyTypeIdentifier.isStringProperty(search_sub22_combobox.getSelectedItem())) {
      enableCheckbox(false, true);
    }
    if (PropertyTypeIdentifier.isBooleanProperty(search_sub22_combobox.getSelectedItem())) {
      gui.getProgress().writeUserInformation(
              "Use 'yes' or 'no' for boolean values! If node property value is invalid ('-') you have to update properties!");
      enableCheckbox(false, false);
    }
    if (PropertyTypeIdentifier.isIntegerProperty(search_sub22_combobox.getSelectedItem())) {
      enableCheckbox(true, false);
    }
    if (PropertyTypeIdentifier.isDoubleProperty(search_sub22_combobox.getSelectedItem())) {
      gui.getProgress().writeUserInformation(
              "Use number format 'x.xx' for double values! If node property value is invalid ('-') you have to update properties!");
      enableCheckbox(true, false);
    }
    if (PropertyTypeIdentifier.isDateProperty(search_sub22_combobox.getSelectedItem())) {
      gui.getProgress().writeUserInformation(
              "Use 'YYYY:MM:DD:hh:mm:ss' or 'YYYY:MM:DD' for date values! If node property value is invalid ('-') you have to update properties!");
      enableCheckbox(true, false);
    }
  }//GEN-LAST:event_search_sub22_comboboxActionPerformed

  /**
   * The Close button; disposal runs the overridden dispose.
   */
  private void cancel_buttonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancel_buttonActionPerformed
    this.dispose();
  }//GEN-LAST:event_cancel_buttonActionPerformed

  /**
   * Removes the marks without closing the window.
   */
  private void clear_buttonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_clear_buttonActionPerformed
    clear();
  }//GEN-LAST:event_clear_buttonActionPerformed

  /**
   * Keeps the two comparison boxes exclusive: ticking this one unticks "Less or Equal"; unticking
   * it changes nothing.
   */
  private void greater_or_equal_checkboxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_greater_or_equal_checkboxActionPerformed
    if (greater_or_equal_checkbox.isSelected()) {
      less_or_equal_checkbox.setSelected(false);
    }
  }//GEN-LAST:event_greater_or_equal_checkboxActionPerformed

  /**
   * Mirror of the handler above: ticking "Less or Equal" unticks "Greater or Equal".
   */
  private void less_or_equal_checkboxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_less_or_equal_checkboxActionPerformed
    if (less_or_equal_checkbox.isSelected()) {
      greater_or_equal_checkbox.setSelected(false);
    }
  }//GEN-LAST:event_less_or_equal_checkboxActionPerformed

  /**
   * Both text option checkboxes are read only when a search runs, so their handlers do nothing.
   */
  private void whole_words_checkboxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_whole_words_checkboxActionPerformed
  }//GEN-LAST:event_whole_words_checkboxActionPerformed

  private void case_sensitive_checkboxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_case_sensitive_checkboxActionPerformed
  }//GEN-LAST:event_case_sensitive_checkboxActionPerformed

  /**
   * Old marks are cleared first, so each search shows only its own matches.
   */
  private void search_buttonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_search_buttonActionPerformed
    clear();
    Object prop = search_sub22_combobox.getSelectedItem();
    // When isNumeric is false every property type is searched as text; otherwise the handler
    // type-tests the property and calls the matching method.
    if (!isNumeric) {
      searchStringValue(prop);
    } else {
      if (PropertyTypeIdentifier.isIntegerProperty(prop)) {
        searchIntegerValue(prop);
      }
      if (PropertyTypeIdentifier.isBooleanProperty(prop)) {
        searchBooleanValue(prop);
      }
      if (PropertyTypeIdentifier.isDateProperty(prop)) {
        searchDateValue(prop);
      }
      if (PropertyTypeIdentifier.isDoubleProperty(prop)) {
        searchDoubleValue(prop);
      }
    }

    // clear already redrew once; this second redraw shows the new marks.
    gui.getDataControl().getRenderer().redraw();
  }//GEN-LAST:event_search_buttonActionPerformed

  /**
   * The first flag enables the two comparison boxes and becomes isNumeric; the second enables the
   * text options. Disabling a box does not untick it, but the search methods that read a disabled
   * box are not the ones chosen for that state.
   */
  private void enableCheckbox(boolean numeric, boolean literal) {
    less_or_equal_checkbox.setEnabled(numeric);
    greater_or_equal_checkbox.setEnabled(numeric);
    whole_words_checkbox.setEnabled(literal);
    case_sensitive_checkbox.setEnabled(literal);
    isNumeric = numeric;

  }

  /**
   * Marks active nodes whose value, read from gra and cast to String, matches the typed text.
   */
  private void searchStringValue(Object prop) {
    String value = search_sub11_textfield.getText();
    Node[] nodes = gra.getActiveNodes();
    for (int i = 0; i < nodes.length; i++) {
      String currentValue = (String) gra.getNodeLabelValue(prop, nodes[i]);
      // Whole words means the full value must equal the text; otherwise the text only has to occur
      // inside it. For example, with the text "ab" and the value "xAbc", the case-insensitive
      // substring test compares "xabc" with "ab" and marks the node, while the case-sensitive test
      // does not.
      if (whole_words_checkbox.isSelected()) {
        if (case_sensitive_checkbox.isSelected()) {
          if (currentValue.equals(value)) {
            nodes[i].setSearched(true);
          }
        } else if (currentValue.equalsIgnoreCase(value)) {
          nodes[i].setSearched(true);
        }
      } else {
        if (case_sensitive_checkbox.isSelected()) {
          if (currentValue.contains(value)) {
            nodes[i].setSearched(true);
          }
        } else if (currentValue.toLowerCase().contains(value.toLowerCase())) {
          nodes[i].setSearched(true);
        }
      }
    }
  }

  /**
   * Marks active nodes whose integer value compares with the typed integer under the chosen mode:
   * greater or equal, less or equal, or equal when neither box is ticked.
   */
  private void searchIntegerValue(Object prop) {
    Node[] nodes = gra.getActiveNodes();
    try {
      // If the typed text is not an integer, the loop never runs and only the message is shown.
      int intValue = Integer.parseInt(search_sub11_textfield.getText());
      for (int i = 0; i < nodes.length; i++) {
        // Each node's value is read as text and parsed; one value that cannot be parsed, such as
        // "-", jumps to the catch, so nodes already marked stay marked and the rest are not
        // checked.
        int currentValue = Integer.parseInt((String) gra.getNodeLabelValue(prop, nodes[i]));
        // With the text 5 and "Greater or Equal" ticked, a node value of 7 is marked and 3 is not.
        if (greater_or_equal_checkbox.isSelected()) {
          if (currentValue >= intValue) {
            nodes[i].setSearched(true);
          }
        } else if (less_or_equal_checkbox.isSelected()) {
          if (currentValue <= intValue) {
            nodes[i].setSearched(true);
          }
        } else if (currentValue == intValue) {
          nodes[i].setSearched(true);
        }
      }
    } catch (Exception e) {
      // Same message whether the typed text or a node's stored value failed to parse.
      gui.getProgress().writeUserInformation("Value has to be an integer number!");
    }
  }

  /**
   * Works the same way as searchIntegerValue, but with doubles; equality here is exact, so 0.1
   * matches only a stored value that parses to the same double.
   */
  private void searchDoubleValue(Object prop) {
    Node[] nodes = gra.getActiveNodes();
    try {
      double doubleValue = Double.parseDouble(search_sub11_textfield.getText());
      for (int i = 0; i < nodes.length; i++) {
        double currentValue = Double.parseDouble((String) gra.getNodeLabelValue(prop, nodes[i]));
        if (greater_or_equal_checkbox.isSelected()) {
          if (currentValue >= doubleValue) {
            nodes[i].setSearched(true);
          }
        } else if (less_or_equal_checkbox.isSelected()) {
          if (currentValue <= doubleValue) {
            nodes[i].setSearched(true);
          }
        } else if (currentValue == doubleValue) {
          nodes[i].setSearched(true);
        }
      }
    } catch (Exception e) {
      gui.getProgress().writeUserInformation(
              "Use number format 'x.xx' for double values! If node property value is invalid ('-') you have to update properties!");
    }
  }

 /**
  * Exact, case-sensitive text equality: "yes" does not match "Yes". A failed cast or missing value
  * ends the loop in the catch, keeping earlier marks.
  */
 private void searchBooleanValue(Object prop) {
    Node[] nodes = gra.getActiveNodes();
    try {
      String value = search_sub11_textfield.getText();
      for (int i = 0; i < nodes.length; i++) {
        String currentValue = (String) gra.getNodeLabelValue(prop, nodes[i]);
        if (currentValue.equals(value)) {
          nodes[i].setSearched(true);
        }
      }
    } catch (Exception e) {
      gui.getProgress().writeUserInformation(
              "Use 'yes' or 'no' for boolean values! If node property value is invalid ('-') you have to update properties!");
    }
  }

 /**
  * Marks active nodes by comparing each node's date with the typed date. Unlike the other
  * searches, the node value is read from the node's author through the DateProperty, not through
  * gra.
  */
 private void searchDateValue(Object prop) {
    Node[] nodes = gra.getActiveNodes();
    try {
      String value = search_sub11_textfield.getText();
      // Expects colon-separated numbers: six parts give year, month, day, hour, minute and second,
      // three parts give year, month and day; any other count skips the search without a message.
      String[] dateElements = value.split(":");
     
      Calendar cal = Calendar.getInstance();
      // clear zeroes every field, including milliseconds, so parts not set below stay zero; with
      // the three-part form the typed time is midnight.
      cal.clear();
      if ((dateElements.length == 6) || (dateElements.length == 3)) {
        if (dateElements.length == 6) {
          // Calendar months start at 0, so a typed month 3 becomes index 2, which is March.
          cal.set(Integer.parseInt(dateElements[0]), Integer.parseInt(dateElements[1]) - 1, Integer.parseInt(dateElements[2]), Integer.parseInt(dateElements[3]), Integer.parseInt(dateElements[4]), Integer.parseInt(dateElements[5]));
        }
        if (dateElements.length == 3) {
          cal.set(Integer.parseInt(dateElements[0]), Integer.parseInt(dateElements[1]) - 1, Integer.parseInt(dateElements[2]));
        }

        // Prints the typed date and each node's date to standard output while searching.
        System.out.println(cal.getTime().toString());

        for (int i = 0; i < nodes.length; i++) {
          // The cast assumes the selected item is a DateProperty; any failure here lands in the
          // catch, which prints the stack trace and shows the date format hint.
          Date currentDate = (Date) nodes[i].getNodeAuthor().getPropertyValue((DateProperty) prop);
          System.out.println(currentDate.toString());
          Calendar c = Calendar.getInstance();
          c.setTime(currentDate);
          // Unlike the numeric searches, "Less or Equal" is tested first here. Equality uses
          // Calendar.equals, so a node date carrying a time of day or milliseconds never equals a
          // date typed in the three-part form.
          if (less_or_equal_checkbox.isSelected()) {
            if (c.before(cal) || (c.equals(cal))) {
              nodes[i].setSearched(true);
            }
          } else if (greater_or_equal_checkbox.isSelected()) {
            if (c.after(cal) || (c.equals(cal))) {

              nodes[i].setSearched(true);
            }
          } else if (c.equals(cal)) {
            nodes[i].setSearched(true);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      gui.getProgress().writeUserInformation(
              "Use 'YYYY:MM:DD:hh:mm:ss' or 'YYYY:MM:DD' for date values! If node property value is invalid ('-') you have to update properties!");
    }
  }

  /**
   * Resets the flag on all nodes of gra, not only the active ones, so marks from an earlier search
   * are removed even on nodes that have since become inactive.
   */
  private void clear() {
    Node[] nodes = gra.getNodes();
    for (int i = 0; i < nodes.length; i++) {
      nodes[i].setSearched(false);
    }
    gui.getDataControl().getRenderer().redraw();
  }

  /**
   * Every close path ends here: the Close button, cancel() and the window's close box. Marks are
   * cleared and redrawn after the frame is released, then the control is told the search has
   * ended.
   */
  @Override
  public void dispose() {
    super.dispose();
    clear();
    control.inactivateSearch();
  }
}

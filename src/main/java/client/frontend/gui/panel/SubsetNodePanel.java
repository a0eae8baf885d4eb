/*
 * Builds a Swing node-filter form inside a caller-supplied panel and adjusts its controls to the
 * type of node property the user picks. The constructor only lays out widgets. init then loads the
 * graph's node label properties into the combobox and starts with every filter disabled. Choosing
 * a property runs node_filter_comboboxActionPerformed. Integer and double properties enable the
 * min/max slider pair, and string properties fill the value list with the distinct values found on
 * the active nodes. Shared state is the current sliders, the value list and the last computed
 * value array, so init must run before any selection is handled.
 */
package client.frontend.gui.panel;

import backend.properties.DoubleProperty;
import backend.properties.IntegerProperty;
import backend.properties.Property;
import backend.properties.StringProperty;

import client.frontend.control.VisualizationDataControl;
import client.frontend.graph.Node;
import client.frontend.graph.parameterMapping.InternalFrontendProperties;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SubsetNodePanel {
	/**
	 * Graph access point, set only by init; getDistinctAlphanumericValues reads the active nodes
	 * through it, so it stays null until init has run.
	 */
	private VisualizationDataControl dataControl;

	/**
	 * Sorted distinct values of the last selected string property, rebuilt on each such selection
	 * and handed straight to the value list.
	 */
	private Object[] alphanumerics;

	/**
	 * Created in init rather than initComponents, so the enable/disable helpers that touch it
	 * throw a NullPointerException if they run before init.
	 */
	private JList list;

	private JPanel alphanumeric_button_panel;

	private JButton alphanumeric_filter_button;

	private JPanel alphanumeric_filter_panel;

	private JPanel alphanumeric_values_panel;

	private JCheckBox enable_filter_checkbox;

	private JPanel enable_node_filter_panel;

	private JPanel enable_node_filter_panel_sub1;

	private JPanel enable_node_filter_panel_sub11;

	private JPanel enable_node_filter_panel_sub12;

	private JPanel enable_node_filter_panel_sub2;

	private JPanel enable_node_filter_panel_sub21;

	private JPanel enable_node_filter_panel_sub22;

	private JSeparator jSeparator10;

	/**
	 * Read-only mirror of max_slider; only code writes it, either as an integer or as slider value
	 * divided by 1000.0.
	 */
	private JTextField max_filter_field;

	private JLabel max_filter_label;

	/**
	 * Replaced by a new JSlider on each numeric selection; the change listeners read this field at
	 * event time, so they always see the current pair of sliders.
	 */
	private JSlider max_slider;

	/**
	 * Replaced like max_slider on each numeric selection; it is set to 1 here, while a fresh
	 * replacement starts at 0.
	 */
	private JSlider min_slider;

	/**
	 * Read-only mirror of min_slider, written the same way as max_filter_field.
	 */
	private JTextField min_value_field;

	private JLabel min_value_label;

	/**
	 * Items are the objects returned by getNodeLabelProperties, either Property subclasses or
	 * InternalFrontendProperties; the selection handler branches on their exact runtime class.
	 */
	private JComboBox node_filter_combobox;

	private JPanel node_filter_control_panel;

	private JLabel node_filter_label;

	private JPanel node_filter_separator_1;

	private JScrollPane node_values_scrollpane;

	private JPanel numeric_filter_max_panel;

	private JPanel numeric_filter_max_panel_sub1;

	private JPanel numeric_filter_max_panel_sub11;

	private JPanel numeric_filter_max_panel_sub12;

	private JPanel numeric_filter_max_panel_sub2;

	private JPanel numeric_filter_min_panel;

	private JPanel numeric_filter_min_panel_sub1;

	private JPanel numeric_filter_min_panel_sub11;

	private JPanel numeric_filter_min_panel_sub12;

	private JPanel numeric_filter_min_panel_sub2;

	private JPanel numeric_filter_panel;

	/**
	 * Creates new form SubsetNodePanel
	 */
	public SubsetNodePanel(JPanel subsetNodePanel) {
		// Only builds and attaches the widgets; no data is shown until init is called with a data
		// control.
		initComponents(subsetNodePanel);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents(JPanel subsetNodePanel) {
		// Every widget is created before any is configured, because the configuration below adds
		// children to parents and needs both objects to exist.
		node_filter_control_panel = new JPanel();
		enable_node_filter_panel = new JPanel();
		enable_node_filter_panel_sub1 = new JPanel();
		enable_node_filter_panel_sub11 = new JPanel();
		node_filter_label = new JLabel();
		enable_node_filter_panel_sub12 = new JPanel();
		node_filter_combobox = new JComboBox<>();
		enable_node_filter_panel_sub2 = new JPanel();
		enable_node_filter_panel_sub21 = new JPanel();
		enable_node_filter_panel_sub22 = new JPanel();
		enable_filter_checkbox = new JCheckBox();
		numeric_filter_panel = new JPanel();
		numeric_filter_min_panel = new JPanel();
		numeric_filter_min_panel_sub1 = new JPanel();
		numeric_filter_min_panel_sub11 = new JPanel();
		min_value_label = new JLabel();
		numeric_filter_min_panel_sub12 = new JPanel();
		min_value_field = new JTextField();
		numeric_filter_min_panel_sub2 = new JPanel();
		min_slider = new JSlider();
		node_filter_separator_1 = new JPanel();
		jSeparator10 = new JSeparator();
		numeric_filter_max_panel = new JPanel();
		numeric_filter_max_panel_sub1 = new JPanel();
		numeric_filter_max_panel_sub11 = new JPanel();
		max_filter_label = new JLabel();
		numeric_filter_max_panel_sub12 = new JPanel();
		max_filter_field = new JTextField();
		numeric_filter_max_panel_sub2 = new JPanel();
		max_slider = new JSlider();
		alphanumeric_filter_panel = new JPanel();
		alphanumeric_values_panel = new JPanel();
		node_values_scrollpane = new JScrollPane();
		alphanumeric_button_panel = new JPanel();
		alphanumeric_filter_button = new JButton();

		node_filter_control_panel.setLayout(new java.awt.GridBagLayout());

		node_filter_control_panel.setBorder(new javax.swing.border.TitledBorder("Node Filter"));
		node_filter_control_panel.setMinimumSize(new java.awt.Dimension(330, 70));
		node_filter_control_panel.setOpaque(false);
		node_filter_control_panel.setPreferredSize(new java.awt.Dimension(330, 70));

		enable_node_filter_panel.setLayout(new java.awt.GridBagLayout());

		enable_node_filter_panel_sub1.setLayout(new java.awt.GridBagLayout());

		enable_node_filter_panel_sub1.setMinimumSize(new java.awt.Dimension(320, 26));
		enable_node_filter_panel_sub1.setPreferredSize(new java.awt.Dimension(320, 26));
		enable_node_filter_panel_sub11
				.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 3));

		enable_node_filter_panel_sub11.setMinimumSize(new java.awt.Dimension(160, 22));
		enable_node_filter_panel_sub11.setPreferredSize(new java.awt.Dimension(160, 22));
		node_filter_label.setText("Node Filter:");
		enable_node_filter_panel_sub11.add(node_filter_label);

		enable_node_filter_panel_sub1.add(enable_node_filter_panel_sub11,
				new java.awt.GridBagConstraints());

		enable_node_filter_panel_sub12
				.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 2, 3));

		enable_node_filter_panel_sub12.setMinimumSize(new java.awt.Dimension(160, 28));
		enable_node_filter_panel_sub12.setPreferredSize(new java.awt.Dimension(160, 28));
		node_filter_combobox.setMinimumSize(new java.awt.Dimension(155, 22));
		node_filter_combobox.setPreferredSize(new java.awt.Dimension(155, 22));
		enable_node_filter_panel_sub12.add(node_filter_combobox);

		enable_node_filter_panel_sub1.add(enable_node_filter_panel_sub12,
				new java.awt.GridBagConstraints());

		enable_node_filter_panel.add(enable_node_filter_panel_sub1, new java.awt.GridBagConstraints());

		enable_node_filter_panel_sub2.setLayout(new java.awt.GridBagLayout());

		enable_node_filter_panel_sub21.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 2, 3));

		enable_node_filter_panel_sub21.setMinimumSize(new java.awt.Dimension(160, 20));
		enable_node_filter_panel_sub21.setPreferredSize(new java.awt.Dimension(160, 20));
		enable_node_filter_panel_sub2.add(enable_node_filter_panel_sub21,
				new java.awt.GridBagConstraints());

		enable_node_filter_panel_sub22
				.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 1));

		enable_node_filter_panel_sub22.setMinimumSize(new java.awt.Dimension(160, 20));
		enable_node_filter_panel_sub22.setOpaque(false);
		enable_node_filter_panel_sub22.setPreferredSize(new java.awt.Dimension(160, 20));
		enable_filter_checkbox.setText("Enable Filter:");
		enable_filter_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
		enable_filter_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
		enable_filter_checkbox.setMaximumSize(new java.awt.Dimension(115, 20));
		enable_filter_checkbox.setMinimumSize(new java.awt.Dimension(115, 20));
		enable_filter_checkbox.setPreferredSize(new java.awt.Dimension(115, 20));
		enable_filter_checkbox.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				enable_filter_checkboxActionPerformed(evt);
			}
		});

		enable_node_filter_panel_sub22.add(enable_filter_checkbox);

		enable_node_filter_panel_sub2.add(enable_node_filter_panel_sub22,
				new java.awt.GridBagConstraints());

		// A new GridBagConstraints is assigned before each positioned add, so settings such as
		// anchor do not carry over to a later component.
		java.awt.GridBagConstraints gridBagConstraints;
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		enable_node_filter_panel.add(enable_node_filter_panel_sub2, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		node_filter_control_panel.add(enable_node_filter_panel, gridBagConstraints);

		numeric_filter_panel.setBorder(new javax.swing.border.TitledBorder("Numeric Filter"));
		numeric_filter_panel.setMinimumSize(new java.awt.Dimension(330, 150));
		numeric_filter_panel.setOpaque(false);
		numeric_filter_panel.setPreferredSize(new java.awt.Dimension(330, 150));
		numeric_filter_min_panel.setLayout(new java.awt.GridBagLayout());

		numeric_filter_min_panel.setMinimumSize(new java.awt.Dimension(320, 51));
		numeric_filter_min_panel.setPreferredSize(new java.awt.Dimension(320, 51));
		numeric_filter_min_panel_sub1.setLayout(new java.awt.GridBagLayout());

		numeric_filter_min_panel_sub11
				.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 3));

		numeric_filter_min_panel_sub11.setMinimumSize(new java.awt.Dimension(160, 25));
		numeric_filter_min_panel_sub11.setPreferredSize(new java.awt.Dimension(160, 25));
		min_value_label.setText("Min Filter Value:");
		numeric_filter_min_panel_sub11.add(min_value_label);

		numeric_filter_min_panel_sub1.add(numeric_filter_min_panel_sub11,
				new java.awt.GridBagConstraints());

		numeric_filter_min_panel_sub12.setLayout(new java.awt.BorderLayout());

		numeric_filter_min_panel_sub12.setMinimumSize(new java.awt.Dimension(160, 25));
		numeric_filter_min_panel_sub12.setPreferredSize(new java.awt.Dimension(160, 25));
		// Not editable; the user changes the bounds only through the sliders, whose listeners
		// rewrite this text.
		min_value_field.setEditable(false);
		min_value_field.setText("0");
		min_value_field.setToolTipText("Minimum filter value");
		min_value_field.setMinimumSize(new java.awt.Dimension(60, 20));
		min_value_field.setPreferredSize(new java.awt.Dimension(60, 20));
		numeric_filter_min_panel_sub12.add(min_value_field, BorderLayout.WEST);

		numeric_filter_min_panel_sub1.add(numeric_filter_min_panel_sub12,
				new java.awt.GridBagConstraints());

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		numeric_filter_min_panel.add(numeric_filter_min_panel_sub1, gridBagConstraints);

		numeric_filter_min_panel_sub2
				.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 3));

		numeric_filter_min_panel_sub2.setMinimumSize(new java.awt.Dimension(320, 26));
		numeric_filter_min_panel_sub2.setPreferredSize(new java.awt.Dimension(320, 26));
		// JSlider keeps its value inside the minimum and maximum, so a later setValue below 1 on
		// this slider is clamped to 1.
		min_slider.setMinimum(1);
		min_slider.setPreferredSize(new java.awt.Dimension(300, 24));
		numeric_filter_min_panel_sub2.add(min_slider);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		numeric_filter_min_panel.add(numeric_filter_min_panel_sub2, gridBagConstraints);

		numeric_filter_panel.add(numeric_filter_min_panel);

		node_filter_separator_1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 1));

		node_filter_separator_1.setMinimumSize(new java.awt.Dimension(320, 4));
		node_filter_separator_1.setPreferredSize(new java.awt.Dimension(320, 4));
		jSeparator10.setMinimumSize(new java.awt.Dimension(320, 2));
		jSeparator10.setPreferredSize(new java.awt.Dimension(320, 2));
		node_filter_separator_1.add(jSeparator10);

		numeric_filter_panel.add(node_filter_separator_1);

		numeric_filter_max_panel.setLayout(new java.awt.GridBagLayout());

		numeric_filter_max_panel.setMinimumSize(new java.awt.Dimension(320, 51));
		numeric_filter_max_panel.setPreferredSize(new java.awt.Dimension(320, 51));
		numeric_filter_max_panel_sub1.setLayout(new java.awt.GridBagLayout());

		numeric_filter_max_panel_sub11
				.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 3));

		numeric_filter_max_panel_sub11.setMinimumSize(new java.awt.Dimension(160, 25));
		numeric_filter_max_panel_sub11.setPreferredSize(new java.awt.Dimension(160, 25));
		max_filter_label.setText("Max Filter Value:");
		numeric_filter_max_panel_sub11.add(max_filter_label);

		numeric_filter_max_panel_sub1.add(numeric_filter_max_panel_sub11,
				new java.awt.GridBagConstraints());

		numeric_filter_max_panel_sub12.setLayout(new java.awt.BorderLayout());

		numeric_filter_max_panel_sub12.setMinimumSize(new java.awt.Dimension(160, 25));
		numeric_filter_max_panel_sub12.setPreferredSize(new java.awt.Dimension(160, 25));
		max_filter_field.setEditable(false);
		max_filter_field.setText("0");
		max_filter_field.setToolTipText("Maximum filter value");
		max_filter_field.setMinimumSize(new java.awt.Dimension(60, 20));
		max_filter_field.setPreferredSize(new java.awt.Dimension(60, 20));
		numeric_filter_max_panel_sub12.add(max_filter_field, BorderLayout.WEST);

		numeric_filter_max_panel_sub1.add(numeric_filter_max_panel_sub12,
				new java.awt.GridBagConstraints());

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		numeric_filter_max_panel.add(numeric_filter_max_panel_sub1, gridBagConstraints);

		numeric_filter_max_panel_sub2
				.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 3));

		numeric_filter_max_panel_sub2.setMinimumSize(new java.awt.Dimension(320, 26));
		numeric_filter_max_panel_sub2.setPreferredSize(new java.awt.Dimension(320, 26));
		max_slider.setMinimum(1);
		max_slider.setPreferredSize(new java.awt.Dimension(300, 24));
		numeric_filter_max_panel_sub2.add(max_slider);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		numeric_filter_max_panel.add(numeric_filter_max_panel_sub2, gridBagConstraints);

		numeric_filter_panel.add(numeric_filter_max_panel);

		alphanumeric_filter_panel.setLayout(
				new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 1));

		alphanumeric_filter_panel.setBorder(
				new javax.swing.border.TitledBorder("Alphanumeric Filter"));
		alphanumeric_filter_panel.setMinimumSize(new java.awt.Dimension(330, 350));
		alphanumeric_filter_panel.setPreferredSize(new java.awt.Dimension(330, 350));
		// A default GridLayout has a single cell, so the scroll pane fills the whole titled Values
		// area.
		alphanumeric_values_panel.setLayout(new java.awt.GridLayout());

		alphanumeric_values_panel.setBorder(new javax.swing.border.TitledBorder("Values"));
		alphanumeric_values_panel.setMinimumSize(new java.awt.Dimension(320, 100));
		alphanumeric_values_panel.setPreferredSize(new java.awt.Dimension(320, 290));
		alphanumeric_values_panel.add(node_values_scrollpane);

		alphanumeric_filter_panel.add(alphanumeric_values_panel);

		alphanumeric_button_panel.setLayout(new java.awt.GridBagLayout());

		alphanumeric_button_panel.setMinimumSize(new java.awt.Dimension(320, 27));
		alphanumeric_button_panel.setPreferredSize(new java.awt.Dimension(320, 27));
		alphanumeric_filter_button.setText("Apply Filter ");
		alphanumeric_button_panel.add(alphanumeric_filter_button, new java.awt.GridBagConstraints());

		alphanumeric_filter_panel.add(alphanumeric_button_panel);

		// The three sections are appended in this order, and the caller's panel layout decides how
		// they are arranged.
		subsetNodePanel.add(node_filter_control_panel);
		subsetNodePanel.add(numeric_filter_panel);
		subsetNodePanel.add(alphanumeric_filter_panel);

	}

	private void enable_filter_checkboxActionPerformed(java.awt.event.ActionEvent evt) {}

	/**
	 * Call this once the graph is available: it fills the property chooser, wires the selection
	 * handler and puts the form into its all-disabled state.
	 */
	public void init(VisualizationDataControl dataControl) {
		this.dataControl = dataControl;
		node_filter_combobox.setEnabled(false);
		node_filter_combobox.removeAllItems();

		// Raw list of property objects; they are added to the combobox as they are, so the
		// combobox shows each one through its toString.
		ArrayList props = dataControl.getGraph().getNodeLabelProperties();

		// On the first call no action listener is attached yet, so adding the first item (which
		// JComboBox auto-selects) does not trigger the selection handler.
		for (int i = 0; i < props.size(); i++)
			node_filter_combobox.addItem(props.get(i));

		node_filter_combobox.setEnabled(true);
		node_filter_combobox.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				node_filter_comboboxActionPerformed(evt);
			}
		});

		// Placeholder model of two empty strings; setEnabledFilter(false) below immediately
		// replaces it with empty list data.
		ListModel auhorFilterListModel = new DefaultComboBoxModel<>(new String[]{"", ""});

		list = new JList<>();
		node_values_scrollpane.setViewportView(list);

		list.setModel(auhorFilterListModel);

		// Starts with both numeric and alphanumeric controls disabled until the user picks a
		// property.
		setEnabledFilter(false);
	}

	/**
	 * When disabling, the texts are reset to "0" and the sliders to 0 (subject to each slider's
	 * clamping) before the controls are greyed out; enabling leaves the current values untouched.
	 */
	private void setEnabledNumericFilter(boolean b) {
		if (b == false) {
			min_value_field.setText("0");
			min_slider.setValue(0);
			max_filter_field.setText("0");
			max_slider.setValue(0);
		}

		min_slider.setEnabled(b);
		min_value_field.setEnabled(b);
		min_value_label.setEnabled(b);

		max_slider.setEnabled(b);
		max_filter_field.setEnabled(b);
		max_filter_label.setEnabled(b);
	}

	private void setEnabledAlphanumericFilter(boolean b) {
		alphanumeric_filter_button.setEnabled(b);
		list.setEnabled(b);
	}

	/**
	 * The value list is emptied even when enabling, so values from an earlier string property
	 * never stay visible.
	 */
	private void setEnabledFilter(boolean b) {
		list.setListData(new Vector());
		setEnabledNumericFilter(b);
		setEnabledAlphanumericFilter(b);
	}

	/**
	 * Runs on each combobox selection; it resets the form and then enables only the section that
	 * fits the selected property's exact class.
	 */
	protected void node_filter_comboboxActionPerformed(java.awt.event.ActionEvent evt) {
		// Resetting first ensures that when moving, for example, from a string to an integer
		// property, the alphanumeric list and button end up disabled.
		setEnabledFilter(false);

		if (node_filter_combobox.getSelectedItem() != null) {
			// Compares exact classes, so InternalFrontendProperties items leave everything
			// disabled, and a subclass of a matched type would fall through every branch below.
			if (node_filter_combobox.getSelectedItem()
					.getClass() != InternalFrontendProperties.class) {
				Property prop = (Property) node_filter_combobox.getSelectedItem();

				// Integer and double cases both enable the numeric section but set it up
				// differently; string properties use the list instead.
				if (prop.getClass() == IntegerProperty.class) {
					setEnabledNumericFilter(true);
					// Swapping in new sliders discards the change listeners attached on earlier
					// selections, so listeners do not pile up across repeated choices; invalidate
					// and validate re-lay out the row around the new component.
					numeric_filter_min_panel_sub2.invalidate();
					numeric_filter_min_panel_sub2.remove(min_slider);
					min_slider = new javax.swing.JSlider();
					min_slider.setPreferredSize(new java.awt.Dimension(300, 24));
					numeric_filter_min_panel_sub2.add(min_slider);
					numeric_filter_min_panel_sub2.validate();

					numeric_filter_max_panel_sub2.invalidate();
					numeric_filter_max_panel_sub2.remove(max_slider);
					max_slider = new JSlider();
					max_slider.setPreferredSize(new java.awt.Dimension(300, 24));
					numeric_filter_max_panel_sub2.add(max_slider);
					numeric_filter_max_panel_sub2.validate();

					// The slider range comes from the property: with min 2 and max 9, both sliders
					// span 2..9, min_slider starts at 2 and max_slider at 9, and the fields read
					// "2" and "9".
					min_slider.setMinimum(((IntegerProperty) prop).getMinValue());
					min_slider.setMaximum(((IntegerProperty) prop).getMaxValue());
					min_slider.setValue(((IntegerProperty) prop).getMinValue());
					min_value_field
							.setText(Integer.toString(min_slider.getValue()));

					max_slider.setMinimum(((IntegerProperty) prop).getMinValue());
					max_slider.setMaximum(((IntegerProperty) prop).getMaxValue());
					max_slider.setValue(((IntegerProperty) prop).getMaxValue());
					max_filter_field
							.setText(Integer.toString(max_slider.getValue()));

					// Keeps min at most max by pushing max_slider up. For example, with min 3 and
					// max 5, dragging min to 7 sets max_slider to 7, whose own listener writes "7"
					// to the max field, and then the min field shows "7".
					min_slider.addChangeListener(new ChangeListener() {
						@Override
						public void stateChanged(ChangeEvent ce) {
							if (ce.getSource().equals(min_slider))
								if (min_slider.getValue() > max_slider.getValue()) {
									max_slider.setValue(min_slider.getValue());
									min_value_field.setText(
											"" + min_slider.getValue());
								} else
									min_value_field.setText(
											"" + min_slider.getValue());
						}
					});

					// Mirror of the min listener: dragging max below min pulls min_slider down,
					// whose listener then updates the min field before this one updates the max
					// field.
					max_slider.addChangeListener(new ChangeListener() {
						@Override
						public void stateChanged(ChangeEvent ce) {
							if (ce.getSource().equals(max_slider))
								if (max_slider.getValue() < min_slider.getValue()) {
									min_slider.setValue(max_slider.getValue());
									max_filter_field.setText(
											"" + max_slider.getValue());
								} else
									max_filter_field.setText(
											"" + max_slider.getValue());
						}
					});
				}

				// Collects the distinct values of this string property over the active nodes and
				// shows them sorted in the now-enabled list.
				if (prop.getClass() == StringProperty.class) {
					setEnabledAlphanumericFilter(true);
					getDistinctAlphanumericValues((StringProperty) prop);
					list.setListData(alphanumerics);
				}

				// Double properties share the numeric section but use a scaled integer range set
				// up by setDoubleSlider.
				if (prop.getClass() == DoubleProperty.class) {
					setEnabledNumericFilter(true);
					setDoubleSlider((DoubleProperty) prop);
				}
			}
		} else {
			// A null selection, as when removeAllItems empties the combobox, leaves every filter
			// disabled.
			setEnabledFilter(false);
		}
	}

	/**
	 * Rebuilds both sliders for a double property, using the same replacement step as the integer
	 * case so that old listeners are dropped.
	 */
	private void setDoubleSlider(DoubleProperty dprop) {
		setEnabledNumericFilter(true);
		numeric_filter_min_panel_sub2.invalidate();
		numeric_filter_min_panel_sub2.remove(min_slider);
		min_slider = new JSlider();
		min_slider.setPreferredSize(new java.awt.Dimension(300, 24));
		numeric_filter_min_panel_sub2.add(min_slider);
		numeric_filter_min_panel_sub2.validate();

		numeric_filter_max_panel_sub2.invalidate();
		numeric_filter_max_panel_sub2.remove(max_slider);
		max_slider = new JSlider();
		max_slider.setPreferredSize(new java.awt.Dimension(300, 24));
		numeric_filter_max_panel_sub2.add(max_slider);
		numeric_filter_max_panel_sub2.validate();

		// sliders work in thousandths of the displayed value
		min_slider.setMinimum(0);
		// The range is fixed at 0..1000 and not read from dprop, so the fields always show values
		// from 0.0 to 1.0.
		min_slider.setMaximum(1000);
		min_slider.setValue(0);
		// 0 / 1000.0 gives "0.0"; dividing by a double literal keeps the fraction that integer
		// division would drop.
		min_value_field.setText(Double.toString(min_slider.getValue() / 1000.0));

		max_slider.setMinimum(0);
		max_slider.setMaximum(1000);
		max_slider.setValue(1000);
		// 1000 / 1000.0 shows as "1.0", so the initial selection covers the full displayed range.
		max_filter_field.setText(Double.toString(max_slider.getValue() / 1000.0));

		// Same ordering rule as the integer case, in scaled units. For example, with max at 400,
		// moving min to 600 pushes max to 600 and its listener writes "0.6", then this listener
		// writes "0.6" to the min field.
		min_slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent ce) {
				if (ce.getSource().equals(min_slider)) {
					if (min_slider.getValue() > max_slider.getValue())
						max_slider.setValue(min_slider.getValue());

					min_value_field.setText("" + min_slider.getValue() / 1000.0);
				}
			}
		});

		max_slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent ce) {
				if (ce.getSource().equals(max_slider)) {
					if (max_slider.getValue() < min_slider.getValue())
						min_slider.setValue(max_slider.getValue());

					max_filter_field.setText(max_slider.getValue() / 1000.0 + "");
				}
			}
		});

	}

	/**
	 * Get distinct values for a specific alphanumeric property
	 * 
	 * @param sprop
	 */
	private void getDistinctAlphanumericValues(StringProperty sprop) {
		// Reads the current active node set on each call, so the list reflects the graph at the
		// moment the property is selected, not when init ran.
		Node[] nodes = dataControl.getGraph().getActiveNodes();
		// Used as a seen-set for values; Hashtable rejects null keys, so every node must return a
		// non-null value for this property.
		Hashtable temps = new Hashtable<>();
		Vector values = new Vector<>();

		for (int i = 0; i < nodes.length; i++) {
			// The value is looked up through each node's getNodeAuthor object rather than the node
			// itself.
			String value = nodes[i].getNodeAuthor().getPropertyValue(sprop);
			// Only the first occurrence of each value is kept. For example, values A, B, A yield
			// the vector [A, B].
			if (temps.get(value) == null) {
				temps.put(value, value);
				values.add(value);
			}
		}

		// Sorting uses the values' natural String ordering, so the list is alphabetical and
		// case-sensitive; no active nodes yields an empty array and an empty list.
		alphanumerics = values.toArray();
		Arrays.sort(alphanumerics);
	}
}

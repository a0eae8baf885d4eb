/*
 * Builds a Swing panel where the user picks a time interval on a slider and ticks measures of a
 * graph, then asks a Cockpit to draw diagrams for them. The constructor lays out all widgets and
 * links the slider to its read-only value field. setGraph and then addMeasureSelection must run
 * before the measure controls are used, because the row list mes exists only after
 * addMeasureSelection reads the graph's measures. The Show Diagram button counts the ticked rows
 * and picks separate or combined diagrams from the Combine Measures box, and the box's own handler
 * pushes its state into every row.
 */
package client.frontend.cockpit;

import client.backend.measuring.Measure;
import client.frontend.graph.Graph;
import client.frontend.gui.dialogs.MessageDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CockpitPanel extends JPanel 
{
	/**
	 * Graph whose measures fill the selection rows and which is handed to Cockpit.showDiagrams;
	 * null until setGraph is called.
	 */
	private Graph graph;
	
	/**
	 * Raw list of MeasureSelection rows, one per graph measure in the graph's order; null until
	 * addMeasureSelection runs, and every loop over it casts each element back to
	 * MeasureSelection.
	 */
	private ArrayList mes;
	
	public CockpitPanel()
	{
		// initComponents must come first, because the listener added next reads interval_slider,
		// which is null until the widgets are created.
		initComponents();
		this.addChangeListenerToTimeIntervalSlider();
	}
	
	public void setGraph(Graph graph)
	{
		this.graph = graph;
	}
	
	private void initComponents()
	{
		// Widgets are created first and configured afterwards; all of them are fields so the
		// handlers further down can read them.
		this.cockpit_panel = new javax.swing.JPanel();
		interval_slider_panel = new javax.swing.JPanel();
		interval_slider_sub_panel = new javax.swing.JPanel();
		interval_slider_sub_panel_1 = new javax.swing.JPanel();
		interval_slider_sub_panel_11 = new javax.swing.JPanel();
		slider_value_label = new javax.swing.JLabel();
		interval_slider_sub_panel_12 = new javax.swing.JPanel();
		slider_value_field = new javax.swing.JTextField();
		interval_slider_panel_sub12 = new javax.swing.JPanel();
		interval_slider = new javax.swing.JSlider();
		measures_panel = new javax.swing.JPanel();
		measures_panel_sub1 = new javax.swing.JPanel();
		measures_panel_sub11 = new javax.swing.JPanel();
		measuring_label_panel = new javax.swing.JPanel();
		measure_label = new javax.swing.JLabel();
		measures_panel_sub12 = new javax.swing.JPanel();
		measures_panel_sub14 = new javax.swing.JPanel();
		average_panel = new javax.swing.JPanel();
		average_label = new javax.swing.JLabel();
		trend_panel = new javax.swing.JPanel();
		trend_label = new javax.swing.JLabel();
		interval_panel = new javax.swing.JPanel();
		interval_label = new javax.swing.JLabel();
		measures_panel_sub13 = new javax.swing.JPanel();
		min_panel = new javax.swing.JPanel();
		min_value_label = new javax.swing.JLabel();
		max_panel = new javax.swing.JPanel();
		max_value_label = new javax.swing.JLabel();
		measures_panel_sub14 = new javax.swing.JPanel();
		measures_panel_sub2 = new javax.swing.JPanel();
		measures_scrollpane = new javax.swing.JScrollPane();
		measure_selection_panel = new javax.swing.JPanel();
		measures_panel_sub3 = new javax.swing.JPanel();
		measures_panel_sub31 = new javax.swing.JPanel();
		measures_panel_sub311 = new javax.swing.JPanel();
		measures_panel_sub312 = new javax.swing.JPanel();
		combine_measures_checkbox = new javax.swing.JCheckBox();
		node_filter_separator_1 = new javax.swing.JPanel();
		jSeparator10 = new javax.swing.JSeparator();
		measuring_panel_sub4 = new javax.swing.JPanel();
		this.apply_button = new javax.swing.JButton();

		// cockpit_panel goes in the NORTH region at the end of this method, so it keeps its
		// preferred height of 643 and stretches only in width.
		this.setLayout(new BorderLayout());
		
		cockpit_panel.setMinimumSize(new java.awt.Dimension(1010, 643));
		cockpit_panel.setPreferredSize(new java.awt.Dimension(1010, 643));
		interval_slider_panel.setBorder(new javax.swing.border.TitledBorder("Time Interval"));
		interval_slider_panel.setMinimumSize(new java.awt.Dimension(330, 100));
		interval_slider_panel.setOpaque(false);
		interval_slider_panel.setPreferredSize(new java.awt.Dimension(330, 100));
		interval_slider_sub_panel.setLayout(new GridBagLayout());
		interval_slider_panel_sub12.setMinimumSize(new java.awt.Dimension(310, 26));
		interval_slider_panel_sub12.setPreferredSize(new java.awt.Dimension(310, 26));
		
		// The range is 1 to 100, so getTimeIntervalsFromSlider never returns less than 1; ticks
		// count from the minimum, so they fall at 1, 26, 51 and 76, and the knob starts at 15.
		interval_slider.setMajorTickSpacing(25);
		interval_slider.setPaintTicks(true);
		interval_slider.setMinimum(1);
		interval_slider.setMaximum(100);
		interval_slider.setValue(15);
		interval_slider.setPreferredSize(new java.awt.Dimension(300, 24));
		interval_slider_panel_sub12.add(interval_slider);
		interval_slider_sub_panel_11.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
		interval_slider_sub_panel_11.setMinimumSize(new java.awt.Dimension(150, 25));
		interval_slider_sub_panel_11.setPreferredSize(new java.awt.Dimension(150, 25));
		
		slider_value_label.setText("Time Interval:");
		interval_slider_sub_panel_11.add(slider_value_label);
		// interval_slider_sub_panel_1 keeps JPanel's default FlowLayout, which ignores the
		// GridBagConstraints argument, so the label and the value field simply flow side by side.
		interval_slider_sub_panel_1.add(interval_slider_sub_panel_11,  new GridBagConstraints());
		interval_slider_sub_panel_12.setLayout(new BorderLayout());
		interval_slider_sub_panel_12.setMinimumSize(new java.awt.Dimension(150, 25));
		interval_slider_sub_panel_12.setPreferredSize(new java.awt.Dimension(150, 25));
		
		slider_value_field.setEditable(false);
		// The field is seeded here because the change listener is only added after initComponents;
		// it shows the start value 15 until the slider moves.
		slider_value_field.setText(interval_slider.getValue()+"");
		slider_value_field.setToolTipText("");
		slider_value_field.setMinimumSize(new java.awt.Dimension(30, 20));
		slider_value_field.setPreferredSize(new java.awt.Dimension(30, 20));
		interval_slider_sub_panel_12.add(slider_value_field, BorderLayout.WEST);
		interval_slider_sub_panel_1.add(interval_slider_sub_panel_12, new GridBagConstraints());
		// Two-row grid: the label-and-field row sits at column 0, row 0, anchored to the west
		// edge, and the slider row goes at column 0, row 1 beneath it.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		interval_slider_sub_panel.add(interval_slider_sub_panel_1, gridBagConstraints);
		// These layout and size settings replace the 310 by 26 size set earlier on the same panel;
		// the later calls win, so size edits belong here.
		interval_slider_panel_sub12.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
		interval_slider_panel_sub12.setMinimumSize(new java.awt.Dimension(320, 26));
		interval_slider_panel_sub12.setPreferredSize(new java.awt.Dimension(320, 26));
		
		interval_slider.setMinimum(1);
		interval_slider.setPreferredSize(new java.awt.Dimension(300, 24));
		interval_slider_panel_sub12.add(interval_slider);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		interval_slider_sub_panel.add(interval_slider_panel_sub12, gridBagConstraints);
		interval_slider_panel.add(interval_slider_sub_panel);
		cockpit_panel.add(interval_slider_panel);
		// The Measuring box stacks the header row, the scrollable rows, the checkbox row, the
		// separator and the button row in a centered flow; each piece is 320 wide inside the
		// 330-wide box, so each lands on its own line.
		measures_panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));
		measures_panel.setBorder(new javax.swing.border.TitledBorder("Measuring"));
		measures_panel.setMinimumSize(new java.awt.Dimension(330, 465));
		measures_panel.setPreferredSize(new java.awt.Dimension(330, 465));
		measures_panel_sub1.setLayout(new GridBagLayout());
		measures_panel_sub1.setMinimumSize(new java.awt.Dimension(320, 30));
		measures_panel_sub1.setPreferredSize(new java.awt.Dimension(320, 30));
		measures_panel_sub11.setLayout(new GridBagLayout());
		measures_panel_sub11.setMinimumSize(new java.awt.Dimension(110, 26));
		measures_panel_sub11.setPreferredSize(new java.awt.Dimension(110, 26));
		measuring_label_panel.setMinimumSize(new java.awt.Dimension(110, 26));
		measuring_label_panel.setPreferredSize(new java.awt.Dimension(110, 26));
		
		measure_label.setHorizontalAlignment(SwingConstants.LEFT);
		measure_label.setText("Measure");
		measure_label.setMaximumSize(new java.awt.Dimension(110, 26));
		measure_label.setMinimumSize(new java.awt.Dimension(110, 26));
		measure_label.setPreferredSize(new java.awt.Dimension(110, 26));
		measuring_label_panel.add(measure_label);
		measures_panel_sub11.add(measuring_label_panel, new GridBagConstraints());
		measures_panel_sub1.add(measures_panel_sub11, new GridBagConstraints());
		measures_panel_sub12.setLayout(new GridBagLayout());
		measures_panel_sub12.setMinimumSize(new java.awt.Dimension(90, 26));
		measures_panel_sub12.setOpaque(false);
		measures_panel_sub12.setPreferredSize(new java.awt.Dimension(90, 26));
		average_panel.setMinimumSize(new java.awt.Dimension(30, 26));
		average_panel.setPreferredSize(new java.awt.Dimension(30, 26));
		
		average_label.setHorizontalAlignment(SwingConstants.CENTER);
		average_label.setText("A");
		average_label.setToolTipText("Average");
		average_label.setMaximumSize(new java.awt.Dimension(30, 26));
		average_label.setMinimumSize(new java.awt.Dimension(30, 26));
		average_label.setPreferredSize(new java.awt.Dimension(30, 26));
		average_panel.add(average_label);
		measures_panel_sub12.add(average_panel, new GridBagConstraints());
		trend_panel.setMinimumSize(new java.awt.Dimension(30, 26));
		trend_panel.setPreferredSize(new java.awt.Dimension(30, 26));
		
		trend_label.setHorizontalAlignment(SwingConstants.CENTER);
		trend_label.setText("T");
		trend_label.setToolTipText("Trend");
		trend_label.setMaximumSize(new java.awt.Dimension(30, 26));
		trend_label.setMinimumSize(new java.awt.Dimension(30, 26));
		trend_label.setPreferredSize(new java.awt.Dimension(30, 26));
		trend_panel.add(trend_label);
		measures_panel_sub12.add(trend_panel, new GridBagConstraints());
		interval_panel.setMinimumSize(new java.awt.Dimension(30, 25));
		interval_panel.setPreferredSize(new java.awt.Dimension(30, 25));
		
		interval_label.setHorizontalAlignment(SwingConstants.CENTER);
		interval_label.setText("I");
		interval_label.setToolTipText("Interval");
		interval_label.setMaximumSize(new java.awt.Dimension(30, 26));
		interval_label.setMinimumSize(new java.awt.Dimension(30, 26));
		interval_label.setPreferredSize(new java.awt.Dimension(30, 26));
		interval_panel.add(interval_label);
		measures_panel_sub12.add(interval_panel, new GridBagConstraints());
		measures_panel_sub1.add(measures_panel_sub12, new GridBagConstraints());
		measures_panel_sub13.setLayout(new GridBagLayout());
		measures_panel_sub13.setMinimumSize(new java.awt.Dimension(80, 26));
		measures_panel_sub13.setOpaque(false);
		measures_panel_sub13.setPreferredSize(new java.awt.Dimension(80, 26));
		min_panel.setMaximumSize(new java.awt.Dimension(40, 26));
		min_panel.setMinimumSize(new java.awt.Dimension(40, 26));
		min_panel.setPreferredSize(new java.awt.Dimension(40, 26));
		
		min_value_label.setHorizontalAlignment(SwingConstants.CENTER);
		min_value_label.setText("Min");
		min_value_label.setToolTipText("Min Value");
		min_value_label.setMaximumSize(new java.awt.Dimension(40, 26));
		min_value_label.setMinimumSize(new java.awt.Dimension(40, 26));
		min_value_label.setPreferredSize(new java.awt.Dimension(40, 26));
		min_panel.add(min_value_label);
		measures_panel_sub13.add(min_panel, new GridBagConstraints());
		max_panel.setMaximumSize(new java.awt.Dimension(30, 26));
		max_panel.setMinimumSize(new java.awt.Dimension(30, 26));
		max_panel.setPreferredSize(new java.awt.Dimension(40, 26));
		
		max_value_label.setHorizontalAlignment(SwingConstants.CENTER);
		max_value_label.setText("Max");
		max_value_label.setToolTipText("Max Value");
		max_value_label.setMaximumSize(new java.awt.Dimension(30, 26));
		max_value_label.setMinimumSize(new java.awt.Dimension(30, 26));
		max_value_label.setOpaque(true);
		max_value_label.setPreferredSize(new java.awt.Dimension(40, 26));
		max_panel.add(max_value_label);
		measures_panel_sub13.add(max_panel, new GridBagConstraints());
		measures_panel_sub1.add(measures_panel_sub13, new GridBagConstraints());
		measures_panel_sub14.setLayout(new GridBagLayout());
		measures_panel_sub14.setMinimumSize(new java.awt.Dimension(30, 26));
		measures_panel_sub14.setOpaque(false);
		measures_panel_sub14.setPreferredSize(new java.awt.Dimension(30, 26));
		measures_panel_sub1.add(measures_panel_sub14, new GridBagConstraints());
		measures_panel.add(measures_panel_sub1);
		// A GridLayout with one row and any number of columns lets the single scroll pane take the
		// whole 320 by 350 area.
		measures_panel_sub2.setLayout(new GridLayout(1, 0));
		measures_panel_sub2.setMinimumSize(new java.awt.Dimension(320, 100));
		measures_panel_sub2.setPreferredSize(new java.awt.Dimension(320, 350));
		// Rows added by addMeasureSelection stack top to bottom in this panel, and the scroll pane
		// scrolls once they outgrow the visible height.
		measure_selection_panel.setLayout(new BoxLayout(measure_selection_panel, BoxLayout.Y_AXIS));
		measures_scrollpane.setViewportView(measure_selection_panel);
		measures_panel_sub2.add(measures_scrollpane);
		measures_panel.add(measures_panel_sub2);
		measures_panel_sub3.setLayout(new GridBagLayout());
		measures_panel_sub31.setLayout(new GridBagLayout());
		// The left half of the checkbox row is an empty 160-wide cell, which keeps the
		// right-aligned Combine Measures box in the right half.
		measures_panel_sub311.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
		measures_panel_sub311.setMinimumSize(new java.awt.Dimension(160, 20));
		measures_panel_sub311.setPreferredSize(new java.awt.Dimension(160, 20));
		measures_panel_sub31.add(measures_panel_sub311, new GridBagConstraints());

		measures_panel_sub312.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 1));
		measures_panel_sub312.setMinimumSize(new java.awt.Dimension(160, 20));
		measures_panel_sub312.setOpaque(false);
		measures_panel_sub312.setPreferredSize(new java.awt.Dimension(160, 20));

		combine_measures_checkbox.setText("Combine Measures:");
		combine_measures_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
		// The caption is drawn left of the box, so the box itself ends at the row's right edge.
		combine_measures_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
		combine_measures_checkbox.setMaximumSize(new java.awt.Dimension(160, 20));
		combine_measures_checkbox.setMinimumSize(new java.awt.Dimension(160, 20));
		combine_measures_checkbox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				combine_measures_checkboxActionPerformed(evt);
			}
		});
		measures_panel_sub312.add(combine_measures_checkbox);
		measures_panel_sub31.add(measures_panel_sub312, new GridBagConstraints());
		// The checkbox row goes at column 0, row 1 of measures_panel_sub3, which has no other
		// child.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		measures_panel_sub3.add(measures_panel_sub31, gridBagConstraints);
		measures_panel.add(measures_panel_sub3);
		node_filter_separator_1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 1));
		node_filter_separator_1.setMinimumSize(new java.awt.Dimension(320, 4));
		node_filter_separator_1.setPreferredSize(new java.awt.Dimension(320, 4));
		jSeparator10.setMinimumSize(new java.awt.Dimension(320, 2));
		jSeparator10.setPreferredSize(new java.awt.Dimension(320, 2));
		node_filter_separator_1.add(jSeparator10);
		measures_panel.add(node_filter_separator_1);
		measuring_panel_sub4.setLayout(new GridBagLayout());
		measuring_panel_sub4.setMinimumSize(new java.awt.Dimension(320, 27));
		measuring_panel_sub4.setPreferredSize(new java.awt.Dimension(320, 27));
		
		// Clicking this button runs apply_buttonActionPerformed, which needs addMeasureSelection
		// to have run first.
		apply_button.setText("Show Diagram");
		measuring_panel_sub4.add(apply_button, new GridBagConstraints());
		apply_button.getAccessibleContext().setAccessibleName("Show Diagram");
		apply_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				apply_buttonActionPerformed(evt);
			}
		});

		measures_panel.add(measuring_panel_sub4);
		cockpit_panel.add(measures_panel);
		add(cockpit_panel, BorderLayout.NORTH);
		
	}

	/**
	 * Picks one of four outcomes from the ticked-row count and the Combine Measures box. With
	 * three rows, two ticked and the box clear, showDiagrams gets the graph, the slider value and
	 * all three rows. With the box ticked, showCombinedDiagrams gets only the two ticked rows. One
	 * ticked row with the box ticked gives an error dialog, and no ticked row gives the other
	 * error.
	 */
	private void apply_buttonActionPerformed(ActionEvent evt) 
	{
		int amount = this.getNumberOfSelectedMeasures();
		if(amount>0)
		{
			if(!this.combine_measures_checkbox.isSelected())
			{
				// Cockpit is given every row here, ticked and unticked alike, while the combined
				// path below passes only the ticked ones.
				new Cockpit().showDiagrams(this.graph, this.interval_slider.getValue(), this.mes);
			}
			else
			{
				// Combining needs at least two ticked rows; a single ticked row lands in the error
				// branch.
				if(amount>1)
				{
					new Cockpit().showCombinedDiagrams(this.interval_slider.getValue(),this.getSelectedMeasures());
				}
				else
				{
					// Each error dialog is owned by a new JFrame that is never shown, not by this
					// panel's window.
					new MessageDialog(new JFrame()).showError("Selected at least one other measure!");
				}
			}
		}
		else
		{
			new MessageDialog(new JFrame()).showError("No measure selected!");
		}
	}	

	/**
	 * Counts the rows whose isSelected is true; for rows that are ticked, unticked and ticked it
	 * returns 2. A NullPointerException follows if mes is still null.
	 */
	private int getNumberOfSelectedMeasures()
	{
		int amount = 0;
		for(int i=0; i<this.mes.size(); i++)
		{	
			MeasureSelection mesSel = (MeasureSelection)this.mes.get(i);
			if(mesSel.isSelected())
			{
				amount++;
			}
		}
		return amount;
	}

	/**
	 * Builds a new list of the ticked rows in their on-screen order; for the same three rows it
	 * holds the first and the third, and mes itself is left unchanged.
	 */
	private ArrayList getSelectedMeasures()
	{
		ArrayList selected = new ArrayList();
		for(int i=0; i<this.mes.size(); i++)
		{	
			MeasureSelection mesSel = (MeasureSelection)this.mes.get(i);
			if(mesSel.isSelected())
			{
				selected.add(mesSel);
			}
		}
		return selected;
	}
	
	/**
	 * Passes the opposite of the box state to every row: ticking Combine Measures sends false to
	 * each row's setCheckedAverageOption, and clearing it sends true.
	 */
	private void combine_measures_checkboxActionPerformed(java.awt.event.ActionEvent evt) 
	{
		for(int i=0; i<this.mes.size(); i++)
		{
			((MeasureSelection)this.mes.get(i)).setCheckedAverageOption(!this.combine_measures_checkbox.isSelected());
		}
	}
	
	
	/**
	 * Rebuilds the selection rows from the graph given to setGraph. Old rows are removed from the
	 * panel and mes is replaced by a new list, so calling it again after the graph changes leaves
	 * no stale rows behind.
	 */
	public void addMeasureSelection()
	{
		this.measure_selection_panel.removeAll();
		
		ArrayList measures = this.graph.getGraphMeasures();
		this.mes = new ArrayList();
		for(int i =0; i<measures.size();i++)
		{
			// Each row starts from its Measure's average, trend and intervals flags, and from its
			// min and max turned into text by concatenation with an empty string.
			MeasureSelection mesSel = new MeasureSelection((Measure)measures.get(i));
			mesSel.setCheckedOptions(((Measure)measures.get(i)).isAverage(), ((Measure)measures.get(i)).isTrend(), ((Measure)measures.get(i)).isIntervals());
			mesSel.setMin(((Measure)measures.get(i)).getMin()+"");
			mesSel.setMax(((Measure)measures.get(i)).getMax()+"");
			
			// The same row object goes into both mes and the panel, so a tick made in the panel is
			// what the counting loops later read.
			mes.add(mesSel);
		
			this.measure_selection_panel.add(mesSel);
				
		}
		
	}
	
	
	/**
	 * Returns the current slider position, always within 1 to 100.
	 */
	public int getTimeIntervalsFromSlider()
	{
		return this.interval_slider.getValue();
	}
	
	/**
	 * Keeps slider_value_field in step with the slider: every change event, including each one
	 * fired while dragging, writes the new value as text, so dragging to 40 shows "40".
	 */
	private void addChangeListenerToTimeIntervalSlider()
	{
		this.interval_slider.addChangeListener(new ChangeListener() 
        {
        public void stateChanged(ChangeEvent e)
        	{
        		slider_value_field.setText(interval_slider.getValue()+"");
            	
        	}
        });    

	}
	
	
    /**
     * Widget fields are assigned only in initComponents, and the constructor calls it, so none are
     * null once construction finishes.
     */
    private javax.swing.JPanel cockpit_panel;
    private javax.swing.JPanel interval_slider_panel;
    private javax.swing.JPanel interval_slider_sub_panel;
    private javax.swing.JPanel interval_slider_sub_panel_1;
    private javax.swing.JPanel interval_slider_sub_panel_11;
    private javax.swing.JPanel interval_slider_sub_panel_12;
    private javax.swing.JLabel slider_value_label;
    private javax.swing.JTextField slider_value_field;
    private javax.swing.JPanel interval_slider_panel_sub12;
    /**
     * Source of the interval value passed to Cockpit and returned by getTimeIntervalsFromSlider.
     */
    private javax.swing.JSlider interval_slider;
    private javax.swing.JPanel measures_panel;
    private javax.swing.JPanel measures_panel_sub1;
    private javax.swing.JPanel measures_panel_sub11;
    private javax.swing.JPanel measuring_label_panel;
    private javax.swing.JLabel measure_label;
    private javax.swing.JPanel measures_panel_sub12;
    private javax.swing.JPanel average_panel;
    private javax.swing.JLabel average_label;
    private javax.swing.JPanel trend_panel;
    private javax.swing.JLabel trend_label;
    private javax.swing.JPanel interval_panel;
    private javax.swing.JLabel interval_label;
    private javax.swing.JPanel measures_panel_sub13;
    private javax.swing.JPanel min_panel;
    private javax.swing.JLabel min_value_label;
    private javax.swing.JPanel max_panel;
    private javax.swing.JLabel max_value_label;
    private javax.swing.JPanel measures_panel_sub14;
    private javax.swing.JPanel measures_panel_sub2;
    private javax.swing.JScrollPane measures_scrollpane;
    /**
     * Holds the MeasureSelection rows; its contents are replaced on each addMeasureSelection call.
     */
    private javax.swing.JPanel measure_selection_panel;
    private javax.swing.JPanel measures_panel_sub3;
    private javax.swing.JPanel measures_panel_sub31;
    private javax.swing.JPanel measures_panel_sub311;
    private javax.swing.JPanel measures_panel_sub312;
    /**
     * Its state decides between separate and combined diagrams and is mirrored into each row's
     * average option.
     */
    private javax.swing.JCheckBox combine_measures_checkbox;
    private javax.swing.JPanel node_filter_separator_1;
    private javax.swing.JSeparator jSeparator10;
    private javax.swing.JPanel measuring_panel_sub4;
    private javax.swing.JButton apply_button;


}

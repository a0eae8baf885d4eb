/*
 * Drives a time-lapse animation of a communication network. Once a discourse is set, each move of
 * the start or end slider turns the slider position into a timestamp, applies a minimum or maximum
 * time filter to the discourse, redraws the graph and reheats the graph layout. The flow
 * controller calls iterate repeatedly. Each call animates the layout and counts down a pause, then
 * moves the end slider forward or the start slider backward by the step size, wrapping to saved
 * bounds at the end of the range. The graph, discourse, layout, renderer and flow control come in
 * through setters; the discourse fixes the milliseconds per slider step that all conversions
 * share. An optional time window keeps end equal to start plus a fixed width, and an optional
 * export writes values for each step of one forward pass.
 */
package client.frontend.timeVisualisation;

import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.genericElements.Discourse;

import client.backend.update.UpdateProperties;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.export.Export;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.graphLayout.GraphLayout;
import client.frontend.graphLayout.temperatureFunctions.LinearDecayConstantEndTempFunc;
import client.frontend.graphLayout.temperatureFunctions.linearTempDecayFunc;
import client.frontend.graphics.VisualistionRenderer;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.MessageDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Time;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * 
 * This class combines GUI part and control for time animation of a communication network.
 * During the creation of the object GUI components are created and initialized. 
 * The visualization can be started (starting with the layout) and stopped. 
 * Timestep size can be defined by the corresponding slider. The user can also move the slider for the 
 * beginning and ending of the filter. 
 *  
*/
public class ConfigurableTimeVis extends TimeVisualization {
    int timeFormat = DateFormat.MEDIUM;        // use MEDIUM format for time
    int dateFormat = DateFormat.MEDIUM;        // use MEDIUM format for date
    Locale locale = Locale.ENGLISH;            // use English locale
    /**
     * True plays forward by raising the end slider; false plays backward by lowering the start
     * slider. It is cleared by the reverse-time checkbox and forced back to true whenever a
     * discourse is (re)applied.
     */
    boolean isIncreaseTime = true;

    // this variable is needed to do a certain number of pauses by animation steps
    int timeWait;
    /**
     * Reload value for timeWait, derived from the speed slider as timeWaitMaxMax - value + 10.
     * With the default 150, full speed gives 10 iterations per time step and zero speed gives 160.
     */
    int timeWaitMax;
    /**
     * Maximum of the speed slider and the base of the pause formula; the constructor replaces it
     * with the configured time-control speed.
     */
    int timeWaitMaxMax = 150;

    /**
     * Filter bounds in epoch milliseconds, rewritten by the slider listeners and by
     * setDiscourse/setDates; updateDiscourse maps them back to slider positions.
     */
    long filterStartTime; 	
    long filterEndTime;
    /**
     * Timestamps of the first and last message; every slider position is an offset from
     * firstMessageTime.
     */
    long firstMessageTime;
    long lastMessageTime;
 
    /**
     * Reused Date objects, mutated with setTime on each slider change and then formatted for the
     * labels and the time window.
     */
    Date filterStartTimeDate = new Date(); 	
    Date filterEndTimeDate = new Date();
    Date firstMessageDate;
    Date lastMessageDate;

    long smallesttimeStep; 					//size of one minimum step of timeVis merely dependent on timeControlMaxIntervals and the timespan of the discourse
    /**
     * lastMessageTime - firstMessageTime in milliseconds; used in place of max * smallesttimeStep
     * when the end slider sits at its maximum.
     */
    long timeStepSpan;
    /**
     * True between start/resume and stop; iterate only advances the sliders while it is set, and
     * the slider listeners use it to choose the kind of layout reheat.
     */
    boolean isRunning = false;
    
    // helping parameter for 'Time Window' function
    private int tempMaxTime = 0;
    /**
     * Slider positions between 0 and timeControlMaxIntervals that bound one animation pass:
     * forward play wraps back to tempMinTime, reverse play wraps up to tempMaxTime, and reset
     * restores both sliders from them.
     */
    private int tempMinTime = 0;
    
    /**
     *  Sets the start and end time of the network as well as those of the filter period.
     *  
     * @param first	the first time that appears in the network and therefore is the lower bound for 
     * 				start and end of the filter.
     * @param last	the last time that appears in the network and therefore is the upper bound for 
     * 				start and end of the filter.
     * @param filterStart	the start time of the filter.
     * @param filterEnd	the end time of the filter.
     */
    public void setDates(Date first, Date last, long filterStart, long filterEnd) {
		// Stores values only: no slider, label or filter is updated here, and
		// firstMessageTime/lastMessageTime keep their old values until updateDiscourse recomputes
		// them from these dates.
		firstMessageDate = first;
		lastMessageDate = last;
		filterStartTime = filterStart;
		filterEndTime = filterEnd;
	}

    // preposioning controls
    JPanel preposioningPanel;
    /**
     * Prepositioning toggle; the animate box below can only be used while this one is ticked.
     */
    JCheckBox prePosCheckBox;
    JCheckBox prePosCheckAnimateBox;
    
    /*
    * In the constructor are all GUI components of the time animation are created
    * and initialized with their action listener.
    * Most components are filled with their initial data.
    */
    public ConfigurableTimeVis(CommetrixGui g) {
    	gui = g;
    	// Read the configured limits before building the sliders, because their maximums and tick
    	// spacings come from these values.
    	timeControlMaxIntervals = gui.getConfig().getTimeControlMaxIntervals();
    	timeControlMinSteps = gui.getConfig().getTimeControlMinSteps();
    	timeWaitMaxMax = gui.getConfig().getTimeControlSpeed();
    	MaximumNodeMovement = gui.getConfig().getTimeControlNodeMovement();
    	
    	MaximumNodeMovement = gui.getConfig().getTimeControlNodeMovement();
    	
    	// Two separate decay functions: the animating one keeps the fixed decay of 0.99 set below,
    	// while the speed slider listener retunes the decay of the non-animating one.
    	animatePreposTempFunc = new linearTempDecayFunc();
    	dontAnimatePreposTempFunc = new linearTempDecayFunc();
    	animatePreposMaxTemp = 80.0;
    	dontAnimatePreposMaxTemp = 80.0;
    	animatePreposTempFunc.setDecay(0.99);
    	// Normally no layout exists yet at construction; setLayout installs the layout's
    	// temperature functions later.
    	if (layout != null) {
    		layout.setAnimateTempFunc(new LinearDecayConstantEndTempFunc());
    	}
    	
    	
	    time_animation_help_panel = new JPanel();
	    time_filter_panel = new JPanel();
	    timetime_filter_sub1_panel = new JPanel();
	    time_filter_sub11_panel = new JPanel();
	    time_filter_sub111 = new JPanel();
	    discourse_start_label = new JLabel();
	    time_filter_sub112_panel = new JPanel();
	    discourse_start_value_label = new JLabel();
	    time_filter_sub12_panel = new JPanel();
	    time_filter_sub121_panel = new JPanel();
	    discourse_time_end_label = new JLabel();
	    time_filter_sub122_panel = new JPanel();
	    discourse_end_value_label = new JLabel();
	    time_filter_separator_panel1 = new JPanel();
	    jSeparator13 = new JSeparator();
	    time_filter_sub2_panel = new JPanel();
	    time_filter_sub21_panel = new JPanel();
	    time_filter_sub211_panel = new JPanel();
	    time_filter_start_label = new JLabel();
	    time_filter_sub212_panel = new JPanel();
	    time_filter_start_value_label = new JLabel();
	    time_filter_sub22_panel = new JPanel();
	    time_filter_start_slider = new JSlider();
	    time_filter_separator_panel2 = new JPanel();
	    jSeparator14 = new JSeparator();
	    time_filter_sub3_panel = new JPanel();
	    time_filter_sub31_panel = new JPanel();
	    time_filter_sub311_panel = new JPanel();
	    time_filter_end_label = new JLabel();
	    time_filter_sub312_panel = new JPanel();
	    time_filter_end_value_label = new JLabel();
	    time_filter_sub32_panel = new JPanel();
	    time_filter_end_slider = new JSlider();
	    time_progress_settings_panel = new JPanel();
	    time_step_size_panel = new JPanel();
	    time_step_size_sub1_panel = new JPanel();
	    time_step_size_sub11_panel = new JPanel();
	    time_step_size_label = new JLabel();
	    time_step_size_sub12_panel = new JPanel();
	    time_step_size_value_label = new JLabel();
	    time_step_size_sub2_panel = new JPanel();
	    time_step_size_slider = new JSlider();
	    time_filter_separator_panel3 = new JPanel();
	    jSeparator15 = new JSeparator();
	    time_window_panel = new JPanel();
	    time_window_sub3_panel = new JPanel();
	    time_window_slider = new JSlider();
	    time_window_sub2_panel = new JPanel();
	    time_window_sub21_panel = new JPanel();
	    time_window_label = new JLabel();
	    time_window_sub22_panel = new JPanel();
	    time_window_value_label = new JLabel();
	    time_window_sub1_panel = new JPanel();
	    time_window_checkbox = new JCheckBox();
	    time_animation_control2_panel = new JPanel();
	    animation_speed_panel = new JPanel();
	    animation_speed_sub1_panel = new JPanel();
	    animation_speed_sub11_panel = new JPanel();
	    animation_speed_label = new JLabel();
	    animation_speed_sub12_panel = new JPanel();
	    animation_speed_field = new JTextField();
	    animation_speed_sub2_panel = new JPanel();
	    animation_speed_slider = new JSlider();
	    animation_mode_panel = new JPanel();
	    animation_mode_sub1_panel = new JPanel();
	    animation_mode_sub2_panel = new JPanel();
	    animation_mode_checkbox = new JCheckBox();
	    time_mode_checkbox = new JCheckBox();
	    preposioningPanel = new JPanel();
	    prePosCheckBox = new JCheckBox("New Node Prepositioning");
	    prePosCheckAnimateBox = new JCheckBox("Animate Prepositioning");
	    
	    
	    // The animate option only makes sense while prepositioning is on, so it is enabled and
	    // disabled with it.
	    prePosCheckBox.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent e) {
            	if (prePosCheckBox.isSelected()) {
            		prePosCheckAnimateBox.setEnabled(true);
            	} else {
            		prePosCheckAnimateBox.setEnabled(false);
            	}
	        }
	    });

	    // Switches the layout between the two prepositioning temperature setups. Expects setLayout
	    // to have run before the box is clicked.
	    prePosCheckAnimateBox.addActionListener(new java.awt.event.ActionListener() {
	        public void actionPerformed(java.awt.event.ActionEvent e) {
	        	if (prePosCheckAnimateBox.isSelected()) {
	        		layout.setPreposTempFunc(animatePreposTempFunc);
	        		layout.setPeposMaxTemp(animatePreposMaxTemp);
	        	} else {
	        		layout.setPreposTempFunc(dontAnimatePreposTempFunc);
	        		layout.setPeposMaxTemp(dontAnimatePreposMaxTemp);
	        	}
	        }
	    });
	    
	    
	    
	    preposioningPanel.add(prePosCheckBox);
	    preposioningPanel.add(prePosCheckAnimateBox);        
	
	    // Root panel returned by getTimeControl; the filter, progress, speed and mode panels are
	    // stacked in its grid rows 0 to 3.
	    time_animation_help_panel.setLayout(new GridBagLayout());
	
	    
	    
	    time_filter_panel.setLayout(new GridBagLayout());
	
	
	    time_filter_panel.setBorder(new TitledBorder("Time Filter "));
	
	    time_filter_panel.setMinimumSize(new Dimension(330, 210));
	    time_filter_panel.setPreferredSize(new Dimension(330, 210));
	
	    timetime_filter_sub1_panel.setLayout(new GridBagLayout());
	
	    timetime_filter_sub1_panel.setMinimumSize(new Dimension(320, 50));
	    timetime_filter_sub1_panel.setPreferredSize(new Dimension(320, 50));
	
	    time_filter_sub11_panel.setLayout(new GridBagLayout());
	
	
	    time_filter_sub11_panel.setMinimumSize(new Dimension(320, 25));
	    time_filter_sub11_panel.setPreferredSize(new Dimension(320, 25));
	
	    time_filter_sub111.setLayout(new FlowLayout(FlowLayout.LEFT));
	
	
	    time_filter_sub111.setMinimumSize(new Dimension(160, 25));
	    time_filter_sub111.setPreferredSize(new Dimension(160, 25));
	
	    discourse_start_label.setText("Network Start: ");
	    time_filter_sub111.add(discourse_start_label);
	
	    time_filter_sub11_panel.add(time_filter_sub111, new GridBagConstraints());
	
	    time_filter_sub112_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
	
	    time_filter_sub112_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    time_filter_sub112_panel.setMinimumSize(new Dimension(160, 25));
	    time_filter_sub112_panel.setPreferredSize(new Dimension(160, 25));
	
	    // Placeholder shown until setDiscourse formats the first and last message dates into these
	    // labels.
	    discourse_start_value_label.setText("no network selected");
	    time_filter_sub112_panel.add(discourse_start_value_label);
	
	    time_filter_sub11_panel.add(time_filter_sub112_panel, new GridBagConstraints());
	
	    timetime_filter_sub1_panel.add(time_filter_sub11_panel, new GridBagConstraints());
	
	    time_filter_sub12_panel.setLayout(new GridBagLayout());
	
	
	    time_filter_sub12_panel.setMinimumSize(new Dimension(320, 25));
	    time_filter_sub12_panel.setPreferredSize(new Dimension(320, 25));
	
	    time_filter_sub121_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
	
	
	    time_filter_sub121_panel.setMinimumSize(new Dimension(160, 25));
	    time_filter_sub121_panel.setPreferredSize(new Dimension(160, 25));
	
	    discourse_time_end_label.setText("Network End: ");
	    time_filter_sub121_panel.add(discourse_time_end_label);
	
	    time_filter_sub12_panel.add(time_filter_sub121_panel, new GridBagConstraints());
	
	    time_filter_sub122_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
	
	    time_filter_sub122_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    time_filter_sub122_panel.setMinimumSize(new Dimension(160, 25));
	    time_filter_sub122_panel.setPreferredSize(new Dimension(160, 25));
	
	    discourse_end_value_label.setText("no network selected");
	    time_filter_sub122_panel.add(discourse_end_value_label);
	
	    time_filter_sub12_panel.add(time_filter_sub122_panel, new GridBagConstraints());
	
	    // The shared gridBagConstraints field is reassigned before each placement that needs a
	    // specific grid cell.
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 1;
	    timetime_filter_sub1_panel.add(time_filter_sub12_panel, gridBagConstraints);
	
	    time_filter_panel.add(timetime_filter_sub1_panel, new GridBagConstraints());
	
	    time_filter_separator_panel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
	    time_filter_separator_panel1.setMinimumSize(new Dimension(320, 10));
	    time_filter_separator_panel1.setPreferredSize(new Dimension(320, 10));
	
	
	    jSeparator13.setMinimumSize(new Dimension(320, 2));
	    jSeparator13.setPreferredSize(new Dimension(320, 2));
	
	    time_filter_separator_panel1.add(jSeparator13);
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 1;
	    time_filter_panel.add(time_filter_separator_panel1, gridBagConstraints);
	
	    time_filter_sub2_panel.setLayout(new GridBagLayout());
	
	    time_filter_sub21_panel.setLayout(new GridBagLayout());
	
	    time_filter_sub211_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
	    time_filter_sub211_panel.setMinimumSize(new Dimension(160, 25));
	    time_filter_sub211_panel.setPreferredSize(new Dimension(160, 25));
	
	    time_filter_start_label.setText("Time Filter Start: ");
	    time_filter_sub211_panel.add(time_filter_start_label);
	
	    time_filter_sub21_panel.add(time_filter_sub211_panel, new GridBagConstraints());
	
	    time_filter_sub212_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
	
	    time_filter_sub212_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    time_filter_sub212_panel.setMinimumSize(new Dimension(160, 25));
	    time_filter_sub212_panel.setPreferredSize(new Dimension(160, 25));
	
	    // Starts with the same placeholder text as the network start label.
	    time_filter_start_value_label.setText(discourse_start_value_label.getText());
	    time_filter_sub212_panel.add(time_filter_start_value_label);
	
	    time_filter_sub21_panel.add(time_filter_sub212_panel, new GridBagConstraints());
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 0;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    time_filter_sub2_panel.add(time_filter_sub21_panel, gridBagConstraints);
	
	
	    time_filter_sub22_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
	
	    time_filter_sub22_panel.setMinimumSize(new Dimension(320, 30));
	    time_filter_sub22_panel.setPreferredSize(new Dimension(320, 30));
	
	
	    // Positions run from 0 to timeControlMaxIntervals, one position per smallesttimeStep. With
	    // 1000 intervals, major ticks fall every 100 and minor ticks every 25.
	    time_filter_start_slider.setMinimum(0);
	    time_filter_start_slider.setMaximum(timeControlMaxIntervals);
	    time_filter_start_slider.setMajorTickSpacing(timeControlMaxIntervals / 10);
	    time_filter_start_slider.setMinorTickSpacing(timeControlMaxIntervals / 40);
	    time_filter_start_slider.setPreferredSize(new Dimension(300, 24));
	
	    time_filter_sub22_panel.add(time_filter_start_slider);
	    // Any change of the start slider, whether from the user, from the timer in iterate or from
	    // the other listeners, re-applies the minimum time filter.
	    time_filter_start_slider.addChangeListener(new ChangeListener() {
	    	public void stateChanged(ChangeEvent e) {
	    		timeMinSliderChanged();
	    	}
	    });
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 1;
	    time_filter_sub2_panel.add(time_filter_sub22_panel, gridBagConstraints);
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 2;
	    time_filter_panel.add(time_filter_sub2_panel, gridBagConstraints);
	
	    time_filter_separator_panel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
	    time_filter_separator_panel2.setMinimumSize(new Dimension(320, 10));
	    time_filter_separator_panel2.setPreferredSize(new Dimension(320, 10));
	
	
	    jSeparator14.setMinimumSize(new Dimension(320, 2));
	    jSeparator14.setPreferredSize(new Dimension(320, 2));
	
	    time_filter_separator_panel2.add(jSeparator14);
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 3;
	    time_filter_panel.add(time_filter_separator_panel2, gridBagConstraints);
	
	    time_filter_sub3_panel.setLayout(new GridBagLayout());
	
	    time_filter_sub31_panel.setLayout(new GridBagLayout());
	
	    time_filter_sub311_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
	    time_filter_sub311_panel.setMinimumSize(new Dimension(160, 25));
	    time_filter_sub311_panel.setPreferredSize(new Dimension(160, 25));
	
	    time_filter_end_label.setText("Time Filter End: ");
	    time_filter_sub311_panel.add(time_filter_end_label);
	
	    time_filter_sub31_panel.add(time_filter_sub311_panel, new GridBagConstraints());
	
	    time_filter_sub312_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
	
	    time_filter_sub312_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    time_filter_sub312_panel.setMinimumSize(new Dimension(160, 25));
	    time_filter_sub312_panel.setPreferredSize(new Dimension(160, 25));
	
	    time_filter_end_value_label.setText(discourse_end_value_label.getText());
	    time_filter_sub312_panel.add(time_filter_end_value_label);
	
	    time_filter_sub31_panel.add(time_filter_sub312_panel, new GridBagConstraints());
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 0;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    time_filter_sub3_panel.add(time_filter_sub31_panel, gridBagConstraints);
	
	
	    time_filter_sub32_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
	
	    time_filter_sub32_panel.setMinimumSize(new Dimension(320, 30));
	    time_filter_sub32_panel.setPreferredSize(new Dimension(320, 30));
	
	
	    time_filter_end_slider.setMinimum(0);
	    time_filter_end_slider.setMaximum(timeControlMaxIntervals);
	    time_filter_end_slider.setMajorTickSpacing(timeControlMaxIntervals / 10);
	    time_filter_end_slider.setMinorTickSpacing(timeControlMaxIntervals / 40);
	    time_filter_end_slider.setPreferredSize(new Dimension(300, 24));
	
	    time_filter_sub32_panel.add(time_filter_end_slider);
	    // Changes of the end slider re-apply the maximum time filter and may pull the start slider
	    // along.
	    time_filter_end_slider.addChangeListener(new ChangeListener() {
	    	public void stateChanged(ChangeEvent e) {
	    		timeMaxSliderChanged();
	    	}
	    });
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 1;
	    time_filter_sub3_panel.add(time_filter_sub32_panel, gridBagConstraints);
	
		gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 4;
	    time_filter_panel.add(time_filter_sub3_panel, gridBagConstraints);
	
	    time_animation_help_panel.add(time_filter_panel, new GridBagConstraints());
	
	    time_progress_settings_panel.setLayout(new GridBagLayout());
	
	    time_progress_settings_panel.setBorder(new TitledBorder("Time Progress Settings "));
	    time_progress_settings_panel.setMinimumSize(new Dimension(330, 180));
	    time_progress_settings_panel.setPreferredSize(new Dimension(330, 180));
	
	    time_step_size_panel.setLayout(new GridBagLayout());
	
	    time_step_size_sub1_panel.setLayout(new GridBagLayout());
	
	
	    time_step_size_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
	    time_step_size_sub11_panel.setMinimumSize(new Dimension(160, 25));
	    time_step_size_sub11_panel.setPreferredSize(new Dimension(160, 25));
	
	    time_step_size_label.setText("Time Step Size: ");
	    time_step_size_sub11_panel.add(time_step_size_label);
	
	    time_step_size_sub1_panel.add(time_step_size_sub11_panel, new GridBagConstraints());
	
	    time_step_size_sub12_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
	
	    time_step_size_sub12_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    time_step_size_sub12_panel.setMinimumSize(new Dimension(160, 25));
	    time_step_size_sub12_panel.setPreferredSize(new Dimension(160, 25));
	
	    time_step_size_value_label.setText("1");
	    time_step_size_sub12_panel.add(time_step_size_value_label);
	
	    time_step_size_sub1_panel.add(time_step_size_sub12_panel, new GridBagConstraints());
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 0;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    time_step_size_panel.add(time_step_size_sub1_panel, gridBagConstraints);
	
	    time_step_size_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
	
	    time_step_size_sub2_panel.setMinimumSize(new Dimension(320, 30));
	    time_step_size_sub2_panel.setPreferredSize(new Dimension(320, 30));
	
	
	    // The step is counted in slider positions. The maximum is intervals / minSteps, for
	    // example 1000 / 10 = 100, so even the largest step needs at least timeControlMinSteps
	    // steps to cross the full range.
	    time_step_size_slider.setMinimum(1);
	    time_step_size_slider.setMaximum(timeControlMaxIntervals / timeControlMinSteps);
	    time_step_size_slider.setValue(1);
	    time_step_size_slider.setPreferredSize(new Dimension(300, 24));
	
	    time_step_size_sub2_panel.add(time_step_size_slider);
	    // Example: value 3 with a smallesttimeStep of 10,000 ms gives 30,000 ms. 30,000 /
	    // 86,400,000 = 0 whole days, so the label is "0:" followed by the Time's clock text.
	    time_step_size_slider.addChangeListener(new ChangeListener() {
	    	public void stateChanged(ChangeEvent e) {
	    		// show the step size as "days:hh:mm:ss"
	    		timeStepTime.setTime(time_step_size_slider.getValue() * smallesttimeStep);
	    		time_step_size_value_label.setText((timeStepTime.getTime()
	    		/ 86400000) + ":" + timeStepTime);
	    	}
	    });
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 1;
	    time_step_size_panel.add(time_step_size_sub2_panel, gridBagConstraints);
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 0;
	    time_progress_settings_panel.add(time_step_size_panel, gridBagConstraints);
	
	    time_filter_separator_panel3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
	    time_filter_separator_panel3.setMinimumSize(new Dimension(320, 10));
	    time_filter_separator_panel3.setPreferredSize(new Dimension(320, 10));
	
	
	    jSeparator15.setMinimumSize(new Dimension(320, 2));
	    jSeparator15.setPreferredSize(new Dimension(320, 2));
	
	    time_filter_separator_panel3.add(jSeparator15);
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 2;
	    time_progress_settings_panel.add(time_filter_separator_panel3, gridBagConstraints);
	
	    time_window_panel.setLayout(new GridBagLayout());
	
	    time_window_panel.setMinimumSize(new Dimension(320, 80));
	    time_window_panel.setPreferredSize(new Dimension(320, 80));
	
	    time_window_sub3_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
	
	    time_window_sub3_panel.setMinimumSize(new Dimension(320, 30));
	    time_window_sub3_panel.setPreferredSize(new Dimension(320, 30));
	
	    time_window_slider.setPreferredSize(new Dimension(300, 24));
	    // The window width is in slider positions, using the same 1..intervals/minSteps range as
	    // the step size.
	    time_window_slider.setMinimum(1);
	    time_window_slider.setMaximum((int) (timeControlMaxIntervals / timeControlMinSteps));
	    time_window_slider.setValue( 1);;
	    time_window_sub3_panel.add(time_window_slider);
	    // Changing the window width re-runs the start-slider logic so the end slider moves to
	    // start + width, then refreshes the width label in days plus clock time.
	    time_window_slider.addChangeListener(new ChangeListener() {
	    	public void stateChanged(ChangeEvent e) {
	    		timeMinSliderChanged();
	    		long timeWindowSize = time_window_slider.getValue() * smallesttimeStep;
	    		time_window_value_label.setText((timeWindowSize / 86400000) + ":"
	    		+ new Time(time_window_slider.getValue() * smallesttimeStep)
	    		)	;
	    	}
	    });
	    // Stays disabled until the "Enable Time Window" checkbox is ticked.
	    time_window_slider.setEnabled(false);
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 2;
	    time_window_panel.add(time_window_sub3_panel, gridBagConstraints);
	
	    time_window_sub2_panel.setLayout(new GridBagLayout());
	
	    time_window_sub21_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
	    time_window_sub21_panel.setMinimumSize(new Dimension(160, 25));
	    time_window_sub21_panel.setPreferredSize(new Dimension(160, 25));
	
	    time_window_label.setText("Time Window: ");
	    time_window_sub21_panel.add(time_window_label);
	
	    time_window_sub2_panel.add(time_window_sub21_panel, new GridBagConstraints());
	
	    time_window_sub22_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
	
	    time_window_sub22_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    time_window_sub22_panel.setMinimumSize(new Dimension(160, 25));
	    time_window_sub22_panel.setPreferredSize(new Dimension(160, 25));
	
	    // Shows the raw slider value until setDiscourse writes the day/time form.
	    time_window_value_label.setText("" + time_window_slider.getValue());
	    time_window_sub22_panel.add(time_window_value_label);
	
	    time_window_sub2_panel.add(time_window_sub22_panel, new GridBagConstraints());
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 1;
	    time_window_panel.add(time_window_sub2_panel, gridBagConstraints);
	
	    time_window_sub1_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 2));
	    time_window_sub1_panel.setMinimumSize(new Dimension(320, 25));
	    time_window_sub1_panel.setPreferredSize(new Dimension(320, 25));
	
	    time_window_checkbox.setText("Enable Time Window ");
	    time_window_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
	    time_window_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
	    time_window_sub1_panel.add(time_window_checkbox);
	    // Passes the window flag to the discourse and refreshes activeNodes. Turning the window on
	    // records the current slider range as the pass bounds and snaps end to start + width.
	    // Turning it off calls reset, which restores the sliders and reopens the full range.
	    // Requires a graph to be set.
	    time_window_checkbox.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		actGraph.getDisc().setTimeWindowSelected(time_window_checkbox.isSelected());
				activeNodes = actGraph.getActiveNodes();
				time_window_slider.setEnabled(time_window_checkbox.isSelected());
				if(time_window_checkbox.isSelected()) {
					tempMaxTime = time_filter_end_slider.getValue();
					tempMinTime = time_filter_start_slider.getValue();
					timeMinSliderChanged();
				} else {
					reset();
				}
	    	}
	    });
	
	    time_window_panel.add(time_window_sub1_panel, new GridBagConstraints());
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 3;
	    time_progress_settings_panel.add(time_window_panel, gridBagConstraints);
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 1;
	    time_animation_help_panel.add(time_progress_settings_panel, gridBagConstraints);
	
	    time_animation_control2_panel.setBorder(new TitledBorder("Time Animation Speed"));
	    time_animation_control2_panel.setMinimumSize(new Dimension(330, 91));
	    time_animation_control2_panel.setPreferredSize(new Dimension(330, 91));
	
	    animation_speed_panel.setLayout(new GridBagLayout());
	
	    animation_speed_sub1_panel.setLayout(new GridBagLayout());
	
	    animation_speed_sub11_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
	    animation_speed_sub11_panel.setMinimumSize(new Dimension(160, 25));
	    animation_speed_sub11_panel.setPreferredSize(new Dimension(160, 25));
	
	    animation_speed_label.setText("Animation Speed: ");
	    animation_speed_sub11_panel.add(animation_speed_label);
	
	    animation_speed_sub1_panel.add(animation_speed_sub11_panel, new GridBagConstraints());
	
	    animation_speed_sub12_panel.setLayout(new BorderLayout());
	
	    animation_speed_sub12_panel.setMinimumSize(new Dimension(160, 25));
	    animation_speed_sub12_panel.setPreferredSize(new Dimension(160, 25));
	
	    // Read-only mirror of the speed slider value.
	    animation_speed_field.setEditable(false);
	    animation_speed_field.setText(timeWaitMaxMax + "");
	    animation_speed_field.setMinimumSize(new Dimension(30, 20));
	    animation_speed_field.setPreferredSize(new Dimension(30, 20));
	
	    animation_speed_sub12_panel.add(animation_speed_field, java.awt.BorderLayout.WEST);
	
	    animation_speed_sub1_panel.add(animation_speed_sub12_panel, new GridBagConstraints());
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 0;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    animation_speed_panel.add(animation_speed_sub1_panel, gridBagConstraints);
	
	    animation_speed_sub2_panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 3));
	    animation_speed_sub2_panel.setMinimumSize(new Dimension(320, 30));
	    animation_speed_sub2_panel.setPreferredSize(new Dimension(320, 30));
	
	    animation_speed_slider.setMinimum(0);
	    animation_speed_slider.setMaximum(timeWaitMaxMax);
	    // initial position of the slider: maximum speed
	    animation_speed_slider.setValue( timeWaitMaxMax);  
	    animation_speed_slider.setPreferredSize(new Dimension(300, 24));
	
	    animation_speed_sub2_panel.add(animation_speed_slider);
	    // Speed sets the pause length and, when a layout exists, how hot the animation runs.
	    // Integer math: with MaximumNodeMovement 45 and timeWaitMaxMax 150, value 150 gives max
	    // temp 15 + 45 = 60 and value 75 gives 15 + 22 = 37. Decay is 1 - 0.9 / max(1, value), so
	    // 0.994 at 150 and 0.1 at 0.
	    animation_speed_slider.addChangeListener(new ChangeListener() {
	    	public void stateChanged(ChangeEvent evt) {
	    		if (evt.getSource().equals(animation_speed_slider)) {
	    			animation_speed_field.setText(animation_speed_slider.getValue() + "");
	    			timeWaitMax = timeWaitMaxMax - animation_speed_slider.getValue() + 10;
	    			if (layout != null) {    				
	    				layout.setAnimateMaxTemp(15 + MaximumNodeMovement * animation_speed_slider.getValue() / timeWaitMaxMax);
	    				dontAnimatePreposTempFunc.setDecay(1.0 -  0.9 / Math.max(1, animation_speed_slider.getValue()));
	    			}
	    		}
	    	}
	    });
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 1;
	    animation_speed_panel.add(animation_speed_sub2_panel, gridBagConstraints);
	
	    time_animation_control2_panel.add(animation_speed_panel);
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 2;
	    time_animation_help_panel.add(time_animation_control2_panel, gridBagConstraints);
	
	
	    animation_mode_panel.setLayout(new GridBagLayout());
	
	    animation_mode_sub1_panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 2));
	    animation_mode_sub1_panel.setMinimumSize(new Dimension(320, 25));
	    animation_mode_sub1_panel.setPreferredSize(new Dimension(320, 25));
	
	    animation_mode_checkbox.setText("Enable Reverse Time Mode ");
	    animation_mode_checkbox.setHorizontalAlignment(SwingConstants.LEFT);
	    animation_mode_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
	    animation_mode_sub1_panel.add(animation_mode_checkbox);
	    // Ticking the box selects reverse play; start() and iterate read isIncreaseTime to choose
	    // which slider moves.
	    animation_mode_checkbox.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		isIncreaseTime = !animation_mode_checkbox.isSelected();
	        }
	    });
	
	    time_mode_checkbox.setText("Show Time in Window");
	    time_mode_checkbox.setHorizontalAlignment(SwingConstants.RIGHT);
	    time_mode_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
	    animation_mode_sub1_panel.add(time_mode_checkbox);
	    // Shows or hides the floating frame that displays the current filter start and end.
	    time_mode_checkbox.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		if(time_mode_checkbox.isSelected()) {
	    			time.setVisible(true);
	    		} else {
	    			time.setVisible(false);
	    		}
	    	}
	    });
	    
	    // create time window and its position
	    time = new TimeAniJFrame();   
	    // The frame is borderless, fixed-size and always on top, centred on the main window. The
	    // checkbox is unticked at this point, so the frame starts hidden.
	    time.setSize(180, 50);		
	    time.setResizable(false);	
	    time.setLocationRelativeTo((JFrame)gui);
	    time.setUndecorated(true);
	    if(time_mode_checkbox.isSelected()) {
			time.setVisible(true);
	    }
	    time.setAlwaysOnTop(true);
	
	    animation_mode_panel.add(animation_mode_sub1_panel, new GridBagConstraints());
	
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 3;
	    time_animation_help_panel.add(animation_mode_panel, gridBagConstraints);
    }

    @Override
	public void start()      {
		// Preferences stay disabled while the animation runs; only reset enables them again.
		gui.getPreferences().setEnabled(false);
		// Captures the node label chosen at start; updateNonDynamicProperties compares against
		// this value on each iteration.
		this.nodeLabel = this.actGraph.getNodeLabelsRepresent();
	    try {
		    // Any failure creating the property updater or the export files is printed, and the
		    // animation still starts.
		    this.update = new UpdateProperties(this.disc, this.gui.getCurrAuth());
		  
		    if(this.gui.getExportOnOff() & (this.gui.isNodeLabelSelected() | this.gui.isEdgeLabelSelected())) {
		    	this.initializeExportFileEntry();
		    }
		    
		} catch (Exception e) {
	    	e.printStackTrace();
		}
		this.isRunning = true;
		// The layout is initialised before the sliders are moved below, because the slider
		// listeners reheat the layout.
		this.layout.init();
		// Set slider positions for Constructor start, end and timewindow
		if(isIncreaseTime == true) {
			// Forward play without a window stores the chosen range as the pass bounds and
			// collapses end onto start, so the network grows from the start time. With a window,
			// end is placed at start + width.
			if(!time_window_checkbox.isSelected()) {
				tempMaxTime = time_filter_end_slider.getValue();
				tempMinTime = time_filter_start_slider.getValue();
				time_filter_end_slider.setValue(time_filter_start_slider.getValue());
			} else {
				tempMinTime = time_filter_start_slider.getValue();
				time_filter_end_slider.setValue((tempMinTime + time_window_slider.getValue()));
			}
		} else {
	    	// Reverse play mirrors this: without a window, start jumps up to end. With a window,
	    	// start is placed at tempMaxTime - width, which uses the bound recorded when the
	    	// window was enabled or left by reset.
	    	if(!time_window_checkbox.isSelected()) {
	    		tempMaxTime = time_filter_end_slider.getValue();
				tempMinTime = time_filter_start_slider.getValue();
	    		time_filter_start_slider.setValue(time_filter_end_slider.getValue());
	    	} else {
	    		tempMinTime = time_filter_start_slider.getValue();	
				time_filter_start_slider.setValue((tempMaxTime - time_window_slider.getValue()));
	    	}
		}
    }
	
	//Variables for export to HDD
	private String nodeLabel="";
	/**
	 * Created in start for the current discourse and author; iterate calls it on every step.
	 */
	private UpdateProperties update;
	/**
	 * Creates the objects needed for the export of animated nodes, edges and messages
	 */
    private void initializeExportFileEntry() {
		try {
			String timeWindow = "-";
			if(time_window_checkbox.isSelected()){
				timeWindow = this.time_window_value_label.getText();
			}
			else {
				// Without a window the active-node snapshot is refreshed here; with a window the
				// checkbox listener has already taken it.
				this.activeNodes = this.actGraph.getActiveNodes();
			}
			// Resetting the last exported position to 0 lets the first iteration write a row,
			// since any end slider value is >= 0.
			this.lastSliderValue = 0;
			this.exported = false;
			this.export = new Export(this.actGraph,this.disc,this.activeNodes,this.actGraph.getActiveEdges(), this.gui.getConfig().getExportDirectory());
			this.export.exportNodes(this.time_step_size_value_label.getText(), timeWindow);
			this.export.exportEdges(this.time_step_size_value_label.getText(), timeWindow);
			this.export.exportMessages();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

    @Override
	public void iterate() {
    	//Update actual author and relation properties
		this.updateNonDynamicProperties();
		this.actGraph.updateGraph();
		this.actGraph.updateGroups();
		//Write actual author and relation properties to HDD
		try {
			this.exportAuthorAndRelationProperties();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// While a new node is being prepositioned and the layout is not frozen, only that node is
		// placed. Time does not advance because timeWait is not decremented in this branch.
		if (prepositioning && !layout.getFreezeLayout()) {
			layout.prePositioning(preposNode);
			if (prePosCheckAnimateBox.isSelected()) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				renderer.layoutHasChanged(1);
			}
			
		} else {			
			// Normal case: one layout animation step, a repaint, a 1 ms sleep, and one tick off
			// the pause counter.
			layout.animate();
			renderer.layoutHasChanged(1);
			
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			timeWait--;
		}

		// When the layout cools down, prepositioning ends and the whole layout is reheated so the
		// other nodes adjust to the placed node.
		if (prepositioning && !layout.isActive()) {
			prepositioning = false;
			preposNode = null;
			layout.setAnimateTempToMax(true);
		}
		
    	//timeWait
		if(timeWait < 0) { 
    		// After stop, timeWait stays negative, so each later call re-enters this check and
    		// does nothing until resume sets isRunning again.
    		if(isRunning) { 
    			timeWait = timeWaitMax;
				if(isIncreaseTime == true) {
					// Example: tempMaxTime 500, end at 490, step 20. The end moves to 510. On the
					// next tick 510 < 500 fails and the pass wraps, so the last frame can
					// overshoot the saved bound by less than one step.
					if(time_filter_end_slider.getValue() < tempMaxTime) {
						time_filter_end_slider.setValue((time_filter_end_slider.getValue() + time_step_size_slider.getValue()));
					} else {
						// With a window, end goes to tempMinTime first. The slider listeners then
						// re-derive the other bound from the window width, so the pass restarts
						// with end at tempMinTime + width.
						if(time_window_checkbox.isSelected()) {
							time_filter_end_slider.setValue(tempMinTime);
							time_filter_start_slider.setValue(tempMinTime);
						} else {
							time_filter_end_slider.setValue(tempMinTime);
						}
					}
				} else {
	    			// Reverse play lowers the start slider by the step until it reaches
	    			// tempMinTime, then wraps both sliders back up to tempMaxTime.
	    			if(time_filter_start_slider.getValue() > tempMinTime) {
	    				time_filter_start_slider.setValue((time_filter_start_slider.getValue() - time_step_size_slider.getValue()));
	    			} else {
	    				if(time_window_checkbox.isSelected()) {
							time_filter_end_slider.setValue(tempMaxTime);
		    				time_filter_start_slider.setValue(tempMaxTime);
						} else {
		    				time_filter_start_slider.setValue(tempMaxTime);
						}
	    			}
				}
    			
    			//after updating filter: update node color according to selected metric
    			actGraph.updateNodeColorGraph();
    			// The flags are checked with mask 3, meaning either of the two low bits. If either
    			// is set, the layout is reheated and the flags are cleared so the next change is
    			// detected afresh.
    			int graphChangedFlags = actGraph.getGraphChangedFlags();
    			if ( (graphChangedFlags & 3) != 0) {
    				layout.setAnimateTempToMax(true);
    				actGraph.resetgraphChangedFlags();
    			}
				
    		} else {
    			//if isRunning = false (by stop())
    			isRunning = false;
    		}
    	}
    }
    
    @Override
	public void stop()   {	
		// Only clears the running flag. The sliders keep their positions, so resume continues from
		// the same time.
		gui.getPreferences().setEnabled(false);
		this.isRunning = false;
    }

    
    /**
     * Set once a pass has been written or reset has closed the files; blocks further property
     * rows.
     */
    private boolean exported;
    private Export export;
	/**
	 * Nodes handed to the export; taken from the graph when the window or export setup changes.
	 */
	private Node[] activeNodes;
	private CommetrixGui gui;
    
    @Override
	public void reset()    {  	
		gui.getPreferences().setEnabled(true);
    	// Clears the active-message flag of every author in the discourse before the graph is
    	// rebuilt.
    	Author[] authors = this.actGraph.getDisc().getAuthorList();
    	for(int i = 0; i < authors.length; i++){
    		authors[i].setHasActiveMessageSent(false);
    	}    	
    	// Restores the range chosen before the run, then reopens the pass bounds to the full
    	// 0..timeControlMaxIntervals.
    	time_filter_start_slider.setValue(tempMinTime);
    	time_filter_end_slider.setValue(tempMaxTime);
    	tempMaxTime = timeControlMaxIntervals;
    	tempMinTime = 0;
		actGraph.updateGraph();
		// Marking the export finished stops iterate from writing more rows. The files are then
		// closed and their paths shown in a dialog; errors are only printed.
		if(this.gui.getExportOnOff()) {
			this.exported = true;
			
			try {
				if(this.export != null){
					this.export.closeExportFiles();
					new MessageDialog( new JFrame()).showMessage( "Animated network & nodes exported to\n'" + this.export.getNodeExportFilePath() + "'\n"
																+ "Animated links exported to\n'" + this.export.getEdgeExportFilePath() + "'\n"
																+ "Linkevents exported to\n'" + this.export.getMessageExportFilePath() + "'" );
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

    @Override
	public void resume() {	
		// Also wakes the flow-control thread so iterate calls begin again.
		gui.getPreferences().setEnabled(false);
    	this.isRunning = true;
    	this.flowControl.threadResume();
    }

    @Override
	public JComponent getTimeControl()   {
    	// Root panel holding all controls built in the constructor.
    	return this.time_animation_help_panel;
    }
    
    /**
     * Guarded by disc, so slider changes before a discourse is set move only the slider.
     */
    private void timeMinSliderChanged() {
    	if(disc != null) {
    		// correct values - end must be min + timeWindow
    		if(time_window_checkbox.isSelected() && 
    				time_filter_start_slider.getValue() + time_window_slider.getValue() != time_filter_end_slider.getValue() ) {
    			// Window mode: end is re-derived as start + width unless end already sits at the
    			// maximum and the gap is within the width. Example: width 50, max 1000. Start 960
    			// with end 1000 leaves end alone because 1000 - 960 = 40 is not above 50. Start
    			// 500 with end 600 moves end to 550.
    			if (time_filter_end_slider.getValue() < time_filter_end_slider.getMaximum()
    					|| time_filter_end_slider.getValue() - time_filter_start_slider.getValue() > time_window_slider.getValue()){
    				time_filter_end_slider.setValue(time_filter_start_slider.getValue() + time_window_slider.getValue());
    			}
    		} else if(time_filter_end_slider.getValue() < time_filter_start_slider.getValue()) {
    			// Without a window, end may not fall below start: end is lifted to start, and its
    			// old position becomes the forward pass bound.
    			tempMaxTime = time_filter_end_slider.getValue();
    			time_filter_end_slider.setValue(time_filter_start_slider.getValue());
    		}
    		
    		// Example: slider 25 with a smallesttimeStep of 10,000 ms gives firstMessageTime +
    		// 250,000 ms.
    		filterStartTime = firstMessageTime + time_filter_start_slider.getValue() * smallesttimeStep;
    		filterStartTimeDate.setTime(filterStartTime);
    		
    		time_filter_start_value_label.setText(DateFormat.
    				getDateTimeInstance(dateFormat, timeFormat, locale).
    				format(filterStartTimeDate).toString() + "");
    		
			//change values for TimeAniJFrame
    		time.networkStart.setText("Start Time: " + 
    				DateFormat.
    				getDateTimeInstance(dateFormat, timeFormat, locale).
    				format(filterStartTimeDate).toString());
    		
    		time.networkEnd.setText("End Time: " + 
    				DateFormat.
    				getDateTimeInstance(dateFormat, timeFormat, locale).
    				format(filterEndTimeDate).toString());

    		
			try {
				// The filter result is kept in resMin and passed straight to the graph, so the
				// displayed network follows the new lower bound.
				resMin = disc.getMinTimeFilter().setFilterMinDate(new Date(filterStartTime));
				actGraph.updateGraph(resMin);
			} catch (BackendException e) {
				e.printStackTrace();
			}
			// Running layouts get an animation reheat, paused ones full temperature. The flow
			// thread is woken in both cases so the graph settles even while the animation is
			// stopped.
			if(layout != null &&flowControl != null ){
	    		if (isRunning) {
		    		layout.setAnimateTempToMax(true);
	    		} else {
		    		layout.setTempToMax();
	    		}
	    		flowControl.threadResume();
	    	}
    	}
    }
    
    
    private void timeMaxSliderChanged() {
    	if(disc != null) {
    		// correct values - start must be end - timeWindow
    		if(time_window_checkbox.isSelected() && 
    				time_filter_start_slider.getValue() + time_window_slider.getValue() != time_filter_end_slider.getValue() ) {
    			// Mirror of the start rule: start is re-derived as end - width unless start sits
    			// at the minimum and the gap is within the width. Setting start fires the start
    			// listener, which stops once start + width equals end.
    			if (time_filter_start_slider.getValue() > time_filter_end_slider.getMinimum() 
    					|| time_filter_end_slider.getValue() - time_filter_start_slider.getValue() > time_window_slider.getValue() ){
    				time_filter_start_slider.setValue(time_filter_end_slider.getValue() - time_window_slider.getValue());
    			}
    		} else if(time_filter_end_slider.getValue() < time_filter_start_slider.getValue()) {
    			time_filter_start_slider.setValue(time_filter_end_slider.getValue());
    		}
    		
    		// At the maximum position the exact span is used. Integer division in smallesttimeStep
    		// can otherwise fall short: span 10,000,500 ms over 1000 intervals gives 10,000 ms
    		// steps, and 1000 * 10,000 would miss the last 500 ms.
    		if(time_filter_end_slider.getValue() != time_filter_end_slider.getMaximum()) {
    			filterEndTime = firstMessageTime + time_filter_end_slider.getValue() * smallesttimeStep;
    		} else filterEndTime = firstMessageTime + timeStepSpan;
    		
    		filterEndTimeDate.setTime(filterEndTime);
    		
    		time_filter_end_value_label.setText(DateFormat.
    				getDateTimeInstance(dateFormat, timeFormat, locale).
    				format(filterEndTimeDate).toString() + "");
    		
    		//change values for TimeAniJFrame
    		time.networkStart.setText("Start Time: " + 
    				DateFormat.
    				getDateTimeInstance(dateFormat, timeFormat, locale).
    				format(filterStartTimeDate).toString());
    		
    		time.networkEnd.setText("End Time: " + 
    				DateFormat.
    				getDateTimeInstance(dateFormat, timeFormat, locale).
    				format(filterEndTimeDate).toString());

    		
			try {
				// Applies the upper bound to the discourse and rebuilds the graph from the
				// returned filter result.
				actGraph.updateGraph(disc.getMaxTimeFilter().setFilterMaxDate(new Date(filterEndTime)));
			} catch (BackendException e) {
				e.printStackTrace();
			}
			if(layout != null &&flowControl != null ){
	    		if (isRunning) {
		    		layout.setAnimateTempToMax(true);
	    		} else {
		    		layout.setTempToMax();
	    		}
	    		
	    		flowControl.threadResume();
	    	}
    	}
    }
    
    @Override
	public boolean isRunning() {
    	return isRunning;
    }

    /** Simple setter methods */
    
	public void setGraph(Graph g) {
		actGraph = g;
	}

	public void setDiscourse(Discourse d) {
		disc = d;
		// Reads the message date range from the new discourse and opens the filter to cover all of
		// it.
		firstMessageDate = disc.getFirstMessageDate();
		lastMessageDate = disc.getLastMessageDate();
		filterStartTime = firstMessageDate.getTime();
		filterEndTime = lastMessageDate.getTime();
		
		firstMessageTime = firstMessageDate.getTime();
		lastMessageTime = lastMessageDate.getTime();
		// Example: a 10-day span of 864,000,000 ms over 1000 intervals gives 864,000 ms, so each
		// slider position is 14.4 minutes. A span shorter than the interval count in ms gives 0,
		// and every position then maps to the first message time.
		timeStepSpan = (lastMessageTime - firstMessageTime);
		smallesttimeStep = (timeStepSpan / timeControlMaxIntervals);
		// Logs the span and step size to standard output.
		System.out.println("diff " + timeStepSpan + " " + smallesttimeStep);
		setDiscourse(0, timeControlMaxIntervals);
	}
	/**
	 * Resets the pass bounds to the full range, refreshes the step, window and network labels for
	 * the current smallesttimeStep, then positions the sliders.
	 */
	private void setDiscourse(int start, int end){
		tempMaxTime = timeControlMaxIntervals;
		tempMinTime = 0;
		this.timeStepTime.setTime(time_step_size_slider.getValue() * smallesttimeStep);
		time_step_size_value_label.setText((timeStepTime.getTime()/ 86400000) + ":" + timeStepTime);
		long timeWindowSize = time_window_slider.getValue() * smallesttimeStep;
		time_window_value_label.setText((timeWindowSize/ 86400000) + ":" + 
				new Time(time_window_slider.getValue() * smallesttimeStep));
		discourse_start_value_label.setText(DateFormat.
	    		getDateTimeInstance(dateFormat, timeFormat, locale).
				format(firstMessageDate).toString() + "");
		discourse_end_value_label.setText(DateFormat.
	    		getDateTimeInstance(dateFormat, timeFormat, locale).
				format(lastMessageDate).toString() + "");
		
		// End is set before start. A start above the old end would otherwise fire the start
		// listener's branch that lifts end and overwrites tempMaxTime.
		time_filter_end_slider.setValue(end);
		time_filter_start_slider.setValue(start);
		// Any new or updated discourse starts in forward play.
		animation_mode_checkbox.setSelected(false);
		isIncreaseTime = true;
	}
	
	public void updateDiscourse(Discourse d) {
		disc = d;
		// The span is taken from the stored dates, not from the given discourse, so setDates
		// should be called first when the range changes.
		firstMessageTime =  firstMessageDate.getTime();
		lastMessageTime = lastMessageDate.getTime();
		
		timeStepSpan = (lastMessageTime - firstMessageTime);
		smallesttimeStep = (timeStepSpan / timeControlMaxIntervals);
		// A zero step would divide by zero below, so the full range is used instead.
		if (smallesttimeStep == 0) {
			setDiscourse(0, timeControlMaxIntervals);
		} else {
			// Current filter times are mapped back to positions. Example: filterStartTime 250,000
			// ms after the first message with 10,000 ms steps gives position 25.
			setDiscourse((int)((filterStartTime - firstMessageTime) / smallesttimeStep), 
					(int)((filterEndTime - firstMessageTime) / smallesttimeStep));
		}
	}

    public void setLayout(GraphLayout gl) {
    	layout = gl;
    	// Animation always uses linear decay; the prepositioning functions follow the current
    	// state of the animate checkbox.
    	layout.setAnimateTempFunc(new linearTempDecayFunc());
    	if (prePosCheckAnimateBox.isSelected()) {
    		layout.setPreposTempFunc(animatePreposTempFunc);
    		layout.setPeposMaxTemp(animatePreposMaxTemp);
    	} else {
    		layout.setPreposTempFunc(dontAnimatePreposTempFunc);
    		layout.setPeposMaxTemp(dontAnimatePreposMaxTemp);
    	}
    }
    
	public void setRenderer(VisualistionRenderer r) {
		renderer = r;
	}

	public void setFlowControl(VisualizationFlowControl f) {
		flowControl = f; 
	}

	
	@Override
	public String toString() {
		// Name under which this visualization is listed.
		return "Time Animation";
	}

	 // needed because empty method for inherited class is needed
	public void init() {
		
	}
	/**
	 * End slider position of the last exported row; a smaller position means the pass has wrapped.
	 */
	private int lastSliderValue;
	/**
	 * Updates an the nonDynamic node properties of all actives nodes
	 */
	private void updateNonDynamicProperties() {
		// Validation runs on every step. The full recomputation runs only when the node label
		// captured at start is one of the metrics listed below. Optional detail attributes are
		// skipped when null.
		this.update.validateNonDynamicProperties();
		
		if(this.nodeLabel.equals(this.disc.AUTHOR_BETWEENNESS_CENTRALITY.toString()) ||
				this.nodeLabel.equals(this.disc.AUTHOR_CLOSENESS_CENTRALITY.toString()) ||
				this.nodeLabel.equals(this.disc.AUTHOR_DEGREE_CENTRALITY.toString()) ||
				this.nodeLabel.equals(this.disc.AUTHOR_CONNECTIVITY.toString()) ||
				this.nodeLabel.equals(this.disc.AUTHOR_REACH.toString()) ||
				this.nodeLabel.equals(this.disc.AUTHOR_EFFECTIVITY_IMPACT.toString()) ||
				this.nodeLabel.equals(this.disc.AUTHOR_ORIGINATING_BROKERING_ACTIVITY.toString()) ||
				this.nodeLabel.equals(this.disc.AUTHOR_BROKERING_ACTIVITY.toString()) ||
				this.nodeLabel.equals(this.disc.AUTHOR_BROKERING_IMPACT.toString()) ||
				this.nodeLabel.equals(this.disc.AUTHOR_LOCAL_CLUSTERING_COEFFICIENT.toString()) ||
				this.nodeLabel.equals(this.disc.AUTHOR_PULSETAKER_VALUE.toString()) ||
				(this.disc.AUTHOR_LINKEVENT_DETAIL1!=null && this.nodeLabel.equals(this.disc.AUTHOR_LINKEVENT_DETAIL1.toString())) ||
				(this.disc.AUTHOR_LINKEVENT_DETAIL2!=null && this.nodeLabel.equals(this.disc.AUTHOR_LINKEVENT_DETAIL2.toString())) ||
				(this.disc.AUTHOR_LINKEVENT_DETAIL3!=null && this.nodeLabel.equals(this.disc.AUTHOR_LINKEVENT_DETAIL3.toString())) ||
				(this.disc.AUTHOR_LINKEVENT_DETAIL4!=null && this.nodeLabel.equals(this.disc.AUTHOR_LINKEVENT_DETAIL4.toString())) ||
				(this.disc.AUTHOR_LINKEVENT_DETAIL5!=null && this.nodeLabel.equals(this.disc.AUTHOR_LINKEVENT_DETAIL5.toString())) ||
				(this.disc.RELATION_DETAIL1!=null && this.nodeLabel.equals(this.disc.RELATION_DETAIL1.toString())) ||
				(this.disc.RELATION_DETAIL2!=null && this.nodeLabel.equals(this.disc.RELATION_DETAIL2.toString())) ||
				(this.disc.RELATION_DETAIL3!=null && this.nodeLabel.equals(this.disc.RELATION_DETAIL3.toString())) ||
				(this.disc.RELATION_DETAIL4!=null && this.nodeLabel.equals(this.disc.RELATION_DETAIL4.toString())) ||
				(this.disc.RELATION_DETAIL5!=null && this.nodeLabel.equals(this.disc.RELATION_DETAIL5.toString())) ){  
			this.update.updateNonDynamicProperties();
   		} 
	}
	
	/**
	 * Exports the actual AuthorPropertyValues and the RelationPropertyValues to the HDD
	 * @throws Exception
	 */
	private void exportAuthorAndRelationProperties() throws Exception{
		//If export is selected and a nodeLabel or edgelabel is selected and the animation has not ended --> export the attributes
		if(this.gui.getExportOnOff() & (this.gui.isNodeLabelSelected() || this.gui.isEdgeLabelSelected()) && !this.exported){
			//If the sliderValue does not oversteps the upper TimeFilter --> export the attributes
			if(this.lastSliderValue <= this.time_filter_end_slider.getValue()){
				// Each row is tagged with the slider position, the filter end date and its
				// formatted label.
				this.export.exportAuthorPropertyValues(this.time_filter_end_slider.getValue(), 
													   this.filterEndTimeDate, 
													   this.time_filter_end_value_label.getText());
				this.export.exportRelationPropertyValues(this.time_filter_end_slider.getValue(), 
														 this.filterEndTimeDate, 
														 this.time_filter_end_value_label.getText());
				this.lastSliderValue = this.time_filter_end_slider.getValue();
			}
			//otherwise close the export files
			else{
				this.exported = true;
				this.export.closeNodeExportFile();
				this.export.closeEdgeExportFile();
				this.export.closeMessageExportFile();
			}
		}
	}

    // Start of the GUI components initialization
    JPanel time_animation_help_panel;
    JPanel time_filter_panel;
    JPanel timetime_filter_sub1_panel;
    JPanel time_filter_sub11_panel;
    JPanel time_filter_sub111;
    JLabel discourse_start_label;
    JPanel time_filter_sub112_panel;
    JLabel discourse_start_value_label;
    JPanel time_filter_sub12_panel;
    JPanel time_filter_sub121_panel;
    JLabel discourse_time_end_label;
    JPanel time_filter_sub122_panel;
    JLabel discourse_end_value_label;
    /**
     * Scratch constraints reused during layout of the panels.
     */
    GridBagConstraints gridBagConstraints;
    JPanel time_filter_separator_panel1;
    JSeparator jSeparator13;
    JPanel time_filter_sub2_panel;
    JPanel time_filter_sub21_panel;
    JPanel time_filter_sub211_panel;
    JLabel time_filter_start_label;
    JPanel time_filter_sub212_panel;
    JLabel time_filter_start_value_label;
    JPanel time_filter_sub22_panel;
    JSlider time_filter_start_slider;
    JPanel time_filter_separator_panel2;
    JSeparator jSeparator14;
    JPanel time_filter_sub3_panel;
    JPanel time_filter_sub31_panel;
    JPanel time_filter_sub311_panel;
    JLabel time_filter_end_label;
    JPanel time_filter_sub312_panel;
    JLabel time_filter_end_value_label;
    JPanel time_filter_sub32_panel;
    JSlider time_filter_end_slider;
    JPanel time_progress_settings_panel;
    JPanel time_step_size_panel;
    JPanel time_step_size_sub1_panel;
    JPanel time_step_size_sub11_panel;
    JLabel time_step_size_label;
    JPanel time_step_size_sub12_panel;
    JLabel time_step_size_value_label;
    JPanel time_step_size_sub2_panel;
    JSlider time_step_size_slider;
    JPanel time_filter_separator_panel3;
    JSeparator jSeparator15;
    JPanel time_window_panel;
    JPanel time_window_sub3_panel;
    JSlider time_window_slider;
    JPanel time_window_sub2_panel;
    JPanel time_window_sub21_panel;
    JLabel time_window_label;
    JPanel time_window_sub22_panel;
    JLabel time_window_value_label;
    JPanel time_window_sub1_panel;
    JCheckBox time_window_checkbox;
    JPanel time_animation_control2_panel;
    JPanel animation_speed_panel;
    JPanel animation_speed_sub1_panel;
    JPanel animation_speed_sub11_panel;
    JLabel animation_speed_label;
    JPanel animation_speed_sub12_panel;
    JTextField animation_speed_field;
    JPanel animation_speed_sub2_panel;
    JSlider animation_speed_slider;
    JPanel animation_mode_panel;
    JPanel animation_mode_sub1_panel;
    JPanel animation_mode_sub2_panel;
    JCheckBox animation_mode_checkbox;
    JCheckBox time_mode_checkbox;
    /**
     * Borderless frame showing the current filter start and end; its labels are set by both slider
     * listeners.
     */
    TimeAniJFrame time;
    // End of the GUI components initialization
    
    // the time step size (in milliseconds) selected with the step size slider
    Time timeStepTime = new Time(0);
    
    int timeControlMaxIntervals = 1000;	// number of intervals of the time filter sliders
    int MaximumNodeMovement = 45;		// the maximum distance (pixels) the nodes move in each animation step
    int timeControlMinSteps = 10;		// the minimum number of steps of an animation run
    
    /**
     * True while a newly added node is being placed; iterate clears it and preposNode when the
     * layout cools.
     */
    boolean prepositioning = false;
    Node preposNode;
    VisualizationFlowControl flowControl;
    /**
     * Prepositioning temperature functions and start temperatures installed into the layout
     * according to the animate checkbox.
     */
    linearTempDecayFunc animatePreposTempFunc;
    linearTempDecayFunc dontAnimatePreposTempFunc;
    double animatePreposMaxTemp;
    double dontAnimatePreposMaxTemp;
    
    /**
     * resMin keeps the last minimum-filter result passed to the graph.
     */
    FilterResult resMax;
	FilterResult resMin;

    /**
     * @return the date of the last message of the network 
     */
	@Override
	public Date getEndTime() {
		return this.lastMessageDate;
	}

	/**
     * @return the date of the first message of the network 
     */
	@Override
	public Date getStartTime() {
		return this.firstMessageDate;
	}
	
	/**
	 * @return the long representation of the actual filter start
	 */
	@Override
	public long getFilterStartTime() {
		// Epoch milliseconds; set by the start slider listener, setDates and setDiscourse.
		return this.filterStartTime;
	}
	
	/**
	 * @return the long representation of the actual filter end
	 */
	@Override
	public long getFilterEndTime() {
		// Epoch milliseconds; at the last slider position this equals the last message time.
		return this.filterEndTime;
	}

	/**
	 * Sets the end slider, whose listener applies the max time filter and sets filterEndTime.
	 */
	@Override
	public void setFilterEndTime(int step) {
		// Positions outside the slider range are held to its bounds by the slider model. Without a
		// discourse the listener returns early, so filterEndTime is unchanged.
		time_filter_end_slider.setValue(step);
	}
}

package client.frontend.gui;

import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Client_Main_Gui extends JFrame implements CommetrixGui {
	private VisualizationDataControl dataControl;
	private VisualizationFlowControl flowControl;
	private JButton egofilter_button;
	private JTextField prop_authorfilter_field;
	private JSlider authorfilter_slider;
	private JTextField prop_relationfilter_field;
	private JSlider relationfilter_slider;
	private JCheckBox weak_node_checkbox;
	private JCheckBox weak_tie_checkbox;
	private JCheckBox keyword_filter_checkbox;
	private Thread t;
	private JButton update_properties_button;
	private JButton keywordfilter_button;
	private JCheckBox isolatesfilter_checkbox;
	private JToggleButton isolates_filter_button;
	private JToggleButton cluster_button;
	private JCheckBox clustering_checkbox;
	private JTextField author_relationdepth_textfield;
	private JCheckBox author_relationdepth_checkbox;
	private JSlider author_relation_depth_slider;
	private JButton time_animation_stop_button;
	private JToggleButton time_animation_pause_button;
	private JButton time_animation_start_button;
	private JCheckBox neg_egofilter_checkbox;

	/*
	Event Listeners
	*/

	private void initStructurePanelListener(){

		//Author filter
		this.authorfilter_slider.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent evt){
				if(evt.getSource().equals(authorfilter_slider)){
					// Mirrors the slider value in the text field, for example 5 becomes "5".
					prop_authorfilter_field.setText(authorfilter_slider.getValue() + "");
					authorFilterEvent();
				}
			}
		});

		//Weak node filter
		this.weak_node_checkbox.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				if(evt.getSource().equals(weak_node_checkbox)){
					authorFilterEvent();
				}
			}
		});

		// Relation filter
		this.relationfilter_slider.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent evt){
				if(evt.getSource().equals(relationfilter_slider)){
					prop_relationfilter_field.setText(relationfilter_slider.getValue() + "");
					// Changing the relation threshold turns clustering off. The checkbox, the
					// toggle button and its tooltip are all cleared so the two controls stay in
					// step.
					clusteringNotSelected();
					clustering_checkbox.setSelected(false);
					cluster_button.setSelected(false);
					cluster_button.setToolTipText("Enable Clustering (Alt+C)");
					relationfilter_sliderEvent();				
				}
			}
		});

		// Weak Tie Filter
		this.weak_tie_checkbox.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				if(evt.getSource().equals(weak_tie_checkbox)){					
					// Setting the slider only notifies its change listener when the value actually
					// changes. That listener already runs the relation filter and turns clustering
					// off. If the slider is already at its minimum, the next line is the only
					// thing that reapplies the filter.
					relationfilter_slider.setValue(relationfilter_slider.getMinimum());
					relationfilter_sliderEvent();					
				}
			}
		});

		//Isolates Filter Listener
		this.isolatesfilter_checkbox.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				isolatesFilterActionPerformed();
				// Keeps the toolbar toggle in step with the checkbox. The tooltip names what the
				// next click would do.
				if(isolatesfilter_checkbox.isSelected()){
					isolates_filter_button.setSelected(true);
					isolates_filter_button.setToolTipText("Isolates Filter Off (Alt+I)");
				}else{
					isolates_filter_button.setSelected(false);
					isolates_filter_button.setToolTipText("Isolates Filter On (Alt+I)");
				}
			}
		});

		//Ego View Filter
		this.author_relationdepth_checkbox.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				// The ego view and clustering are not kept on together, so clustering is switched
				// off before the filter is applied.
				clusteringNotSelected();
				clustering_checkbox.setSelected(false);
				cluster_button.setSelected(false);
				cluster_button.setToolTipText("Enable Clustering (Alt+C)");
				authorFilterActionPerformed();
			}
		});

		//Negative Ego View Filter
		this.neg_egofilter_checkbox.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				authorFilterActionPerformed();
			}
		});

		//Depth Slider
		this.author_relation_depth_slider.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent evt){
				if(evt.getSource().equals(author_relation_depth_slider)){
					author_relationdepth_textfield.setText(author_relation_depth_slider.getValue() + "");		
					// Changing the depth turns clustering off, as the relation slider does.
					clusteringNotSelected();
					clustering_checkbox.setSelected(false);
					cluster_button.setSelected(false);
					cluster_button.setToolTipText("Enable Clustering (Alt+C)");
					author_relation_depth_sliderAction();
				}
			}
		});

		//Ego View Filter
		this.egofilter_button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event) {
				throw new Error("Unresolved compilation problem: \n\tThe method changeEgoViewSetting(Author[], int, boolean, Object) in the type EgoView is not applicable for the arguments (Author[], int, boolean)\n");
			}
		});


	}

	private void initKontextPanelListener(){
		//Keyword Filter
		this.keyword_filter_checkbox.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				keywordFilterActionPerformed();
			}
		});
		//Keyword Filter
		this.keywordfilter_button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				applyKeywordFilter();
				updateInfoPanels();
			}
		});	
	}

	private void initTimeAnimationPanelListener(){
		this.time_animation_start_button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				startTimeVisActionPerformed(evt);	
			}
		});

		this.time_animation_pause_button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				// Selected means paused. Releasing the toggle resumes the animation and the flow
				// thread only once dataControl reports complete.
				if(time_animation_pause_button.isSelected()){
					stopTimeVisActionPerformed(evt);
				}else{
					if(dataControl.complete()){
						dataControl.getTimeVisualization().resume();
						flowControl.threadResume();
						updateInfoPanels();
					}
				}
			}
		});

		this.time_animation_stop_button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				stopTimeVisActionPerformed(evt);	
				// Reset, resume and layout temperature are only touched when the data is complete.
				// Otherwise only the stop action runs.
				if(dataControl.complete()){
					dataControl.getTimeVisualization().reset();
					flowControl.threadResume();
					dataControl.getLayout().setTempToMax();
					updateInfoPanels();
				}
				// Clears the pause toggle so that, after a stop, the next press pauses instead of
				// resuming.
				if(time_animation_pause_button.isSelected()){
					time_animation_pause_button.setSelected(false);
				}
			}
		});
	}

	private void initStatsPanelListener(){
		//Update Properties Stats
		this.update_properties_button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt){
				// Each click starts a new thread and overwrites t without waiting for the earlier
				// one, so several updates can run at the same time. Running off the event thread
				// keeps the window responsive while the properties update.
				t = new Thread("UpdateProperties"){
					@Override
					public void run(){
						updatePropertiesActionPerformed();
					}
				};
				t.start();
			}
		});
	}

}

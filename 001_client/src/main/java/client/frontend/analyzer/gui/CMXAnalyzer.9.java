package client.frontend.analyzer.gui;

import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.properties.Property;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.gui.CommetrixGui;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class creates the GUI of the application. This mainly
 * consist of a graph drawing panel were the aimed social network is
 * visualized, a panel with various settings.
 */
public class CMXAnalyzer extends JFrame implements CommetrixGui {
	
	/**
	 * Cleared whenever an edge length property is chosen, when the relation slider is re-ranged to
	 * contact counts.
	 */
	private boolean isPercentRelationStrength;
	
	private JComboBox author_characteristic_combobox;
	private JSlider author_relation_depth_slider;
	private JCheckBox author_relationdepth_checkbox;
	private JTextField author_relationdepth_textfield;
	private JSlider authorfilter_slider;
	private JToggleButton cluster_button;
	private JCheckBox clustering_checkbox;
	private JComboBox edge_color_represents_combobox;
	private JComboBox edge_label_combobox;
	private JCheckBox edge_labels_checkbox;
	private JCheckBox edge_length_checkbox;
	private JComboBox edge_length_combobox;
	private JButton egofilter_button;
	private JButton reset_egofilter_button;
	private JToggleButton isolates_filter_button;
	private JCheckBox isolatesfilter_checkbox;
	private JCheckBox keyword_filter_checkbox;
	private JButton keywordfilter_button;
	private JButton reset_keywordfilter_button;
	private JCheckBox label_prefix_checkbox;
	private JTextField maximum_node_size_field;
	private JSlider maximum_node_size_slider;
	private JTextField minimum_node_size_field;
	private JSlider minimum_node_size_slider;
	private JCheckBox neg_egofilter_checkbox;
	private JComboBox node_color_represents_combobox;
	private JCheckBox node_label_checkbox;
	private JComboBox node_label_combobox;
	private JTextField node_label_size_field;
	private JSlider node_label_size_slider;
	private JCheckBox node_rings_checkbox;
	private JComboBox node_rings_combobox;
	private JComboBox node_size_represents_combobox;
	private JTextField prop_authorfilter_field;
	private JTextField prop_relationfilter_field;
	private JCheckBox reciprocityfilter_checkbox;
	private JSlider relationfilter_slider;
	private JButton update_properties_button;
	private JCheckBox weak_node_checkbox;
	private JCheckBox weak_tie_checkbox;
	
	/**
	 * Holds the most recently started property update thread.
	 */
	private Thread t;
	
	private VisualizationDataControl dataControl;
	private VisualizationFlowControl flowControl;
	
	private JButton time_animation_start_button;

	private JButton time_animation_stop_button;

	private JToggleButton time_animation_pause_button;


	/**
	 * Registers the configuration panel listeners. Most of them delegate to the matching handler
	 * methods.
	 */
	private void initConfigurationPanelListener() {
		label_prefix_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				label_prefix_checkboxActionPerformed(evt);
			}
		});
		node_label_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				node_label_checkboxActionPerformed(evt);
			}
		});
		node_label_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				node_label_comboboxActionPerformed(evt);
			}
		});
		edge_labels_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				edge_labels_checkboxActionPerformed(evt);
			}
		});
		edge_label_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				edge_label_comboboxActionPerformed(evt);
			}
		});
		node_label_size_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				if (evt.getSource().equals(node_label_size_slider)) {
					node_label_size_field.setText(""
							+ node_label_size_slider.getValue());
				}
				// The text field follows every tick, but the label size handler runs only once the
				// drag has ended. The minimum and maximum node size sliders instead run their
				// handlers on every change.
				if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
					node_label_size_sliderStateChanged(evt);
				}
			}
		});
		node_size_represents_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				node_size_represents_comboboxActionPerformed(evt);
			}
		});
		maximum_node_size_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				if (evt.getSource().equals(maximum_node_size_slider)) {
					maximum_node_size_field.setText(""
							+ maximum_node_size_slider.getValue());
					maximum_node_size_sliderStateChanged(evt);
				}
			}
		});
		minimum_node_size_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				if (evt.getSource().equals(minimum_node_size_slider)) {
					minimum_node_size_field.setText(""
							+ minimum_node_size_slider.getValue());
					minimum_node_size_sliderStateChanged(evt);
				}
			}
		});
		node_rings_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dataControl
						.getGraph()
						.setNodeRings(
								node_rings_checkbox.isSelected());
				repaint();
			}
		});
		edge_length_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				edge_length_checkboxActionPerformed(evt);
			}
		});
		edge_length_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The combobox can fire with no selection, so a null item leaves the graph
				// untouched.
				if (edge_length_combobox.getSelectedItem() != null) {
					// One chosen property drives relation attraction, colour and width together.
					dataControl
							.getGraph()
							.setRelationAttractionProperty(
									(Property) edge_length_combobox
											.getSelectedItem());
					
					dataControl
							.getGraph()
							.setRelationColorProperty(
									(Property) edge_length_combobox
											.getSelectedItem());
					
					dataControl
					.getGraph()
					.setRelationWidthProperty(
							(Property) edge_length_combobox
									.getSelectedItem());
					
					// From here on the relation slider counts contacts per relation, not a
					// percentage.
					isPercentRelationStrength = false;
					
					relationfilter_slider.setMinimum(dataControl.getDisc()
							.getMinAmountOfContactsPerRelation());
					relationfilter_slider.setMaximum(dataControl.getDisc()
							.getMaxAmountOfContactsPerRelation());
					// Ticks fall at half the maximum, e.g. a maximum of 10 gives ticks every 5.
					relationfilter_slider
							.setMajorTickSpacing(relationfilter_slider
									.getMaximum() / 2);
					// Setting the value, like the setMinimum and setMaximum calls above, can fire
					// the relation filter slider's change listener, which clears clustering and
					// reruns the relation filter.
					relationfilter_slider.setValue(relationfilter_slider
							.getMinimum());

					// The graph is rebuilt before the layout temperature is raised to its maximum
					// and the flow thread resumed, so the layout re-settles on the new relations
					// before the redraw.
					dataControl.getGraph().updateGraph();
					dataControl.getLayout()
							.setTempToMax();
					flowControl.threadResume();
					dataControl.getRenderer()
							.redraw();
				}
			}
		});
		node_rings_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The ring property is applied only when an edge label is selected and a graph
				// exists; both tests are always evaluated.
				if ((edge_label_combobox.getSelectedItem() != null)
						& (dataControl.getGraph() != null)) {
					if (node_rings_combobox.getSelectedItem() != null) {
						dataControl
								.getGraph()
								.setNodeRingProperty(
										node_rings_combobox.getSelectedItem());
						dataControl.getRenderer()
								.redraw();
					}
				}
			}
		});
		node_color_represents_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				node_color_represents_comboboxActionPerformed(evt);
			}
		});
		edge_color_represents_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				edge_color_represents_comboboxActionPerformed(evt);
			}
		});
	}

	/**
	 * Registers the filter listeners of the structure panel, covering author, relation, isolates,
	 * reciprocity and ego filters.
	 */
	private void initStructurePanelListener() {
		// The field is updated and the author filter applied on every change, including while
		// dragging.
		authorfilter_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				if (evt.getSource().equals(authorfilter_slider)) {
					prop_authorfilter_field.setText(""
							+ authorfilter_slider.getValue());
					authorFilterEvent();
				}
			}

		});

		weak_node_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (evt.getSource().equals(weak_node_checkbox)) {
					authorFilterEvent();
				}
			}

		});

		relationfilter_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				if (evt.getSource().equals(relationfilter_slider)) {
					prop_relationfilter_field.setText(""
							+ relationfilter_slider.getValue());
					// Moving the relation filter switches clustering off in both the checkbox and
					// the toolbar toggle. The tooltip names the action the next click would
					// perform.
					clusteringNotSelected();
					clustering_checkbox.setSelected(false);
					cluster_button.setSelected(false);
					cluster_button
							.setToolTipText("Enable Clustering (Alt+C)");
					relationfilter_sliderEvent();
				}
			}

		});

		weak_tie_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (evt.getSource().equals(weak_tie_checkbox)) {
					// The filter is run explicitly as well, because setValue fires no change event
					// when the slider already sits at its minimum.
					relationfilter_slider.setValue(relationfilter_slider.getMinimum());
					relationfilter_sliderEvent();
				}
			}

		});

		isolatesfilter_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				isolatesFilterActionPerformed();
				// Keeps the toolbar toggle in step with the checkbox, with the tooltip naming the
				// opposite action.
				if (isolatesfilter_checkbox.isSelected()) {
					isolates_filter_button.setSelected(true);
					isolates_filter_button
							.setToolTipText("Isolates Filter Off (Alt+I)");
				} else {
					isolates_filter_button.setSelected(false);
					isolates_filter_button
							.setToolTipText("Isolates Filter On (Alt+I)");
				}
			}
		});

		reciprocityfilter_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				reciprocityFilterActionPerformed();
			}
		});

		author_relationdepth_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Changing the depth option switches clustering off before the author filter is
				// reapplied.
				clusteringNotSelected();
				clustering_checkbox.setSelected(false);
				cluster_button.setSelected(false);
				cluster_button
						.setToolTipText("Enable Clustering (Alt+C)");
				authorFilterActionPerformed();
			}
		});

		neg_egofilter_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				authorFilterActionPerformed();
			}
		});

		author_characteristic_combobox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				authorCharacteristicComboboxActionPerformed();
			}

		});

		author_relation_depth_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				if (evt.getSource().equals(author_relation_depth_slider)) {
					author_relationdepth_textfield
							.setText(""
									+ author_relation_depth_slider
											.getValue());
					clusteringNotSelected();
					clustering_checkbox.setSelected(false);
					cluster_button.setSelected(false);
					cluster_button.setToolTipText("Enable Clustering (Alt+C)");
					author_relation_depth_sliderAction();
				}
			}

		});

		egofilter_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Clicks are ignored until dataControl reports complete.
				if (dataControl.complete()) {
					FilterResult egoFilterResult;
					try {
						Author[] authorList = getSelectedAuthorsInEgoView();
						
						// The ego view is built from the selected authors, the relation depth, the
						// negation flag and the chosen author characteristic.
						egoFilterResult = dataControl.getDisc().getEgoView().changeEgoViewSetting(authorList, author_relation_depth_slider.getValue(), neg_egofilter_checkbox.isSelected(), author_characteristic_combobox.getSelectedItem());
						dataControl.getGraph().updateGraph(egoFilterResult);
						dataControl.getLayout().setTempToMax();
						flowControl.threadResume();
						dataControl.getRenderer().redraw();
						dataControl.getGraph().updateGraph(egoFilterResult);
						updateInfoPanels();		
					} catch (BackendException e) {
						// A BackendException is only printed, and the steps after the failing call
						// do not run.
						e.printStackTrace();
					}
				}
			}
		});

		reset_egofilter_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (dataControl.complete()) {
					FilterResult egoFilterResult;
					try {
						// Resetting passes every author, keeping the current depth, negation and
						// characteristic.
						Author[] authorList = dataControl.getDisc().getAuthorList();
						
						egoFilterResult = dataControl.getDisc().getEgoView().changeEgoViewSetting(authorList, author_relation_depth_slider.getValue(), neg_egofilter_checkbox.isSelected(), author_characteristic_combobox.getSelectedItem());
						dataControl.getGraph().updateGraph(egoFilterResult);
						dataControl.getLayout().setTempToMax();
						flowControl.threadResume();
						dataControl.getRenderer().redraw();
						dataControl.getGraph().updateGraph(egoFilterResult);
						updateInfoPanels();		
					} catch (BackendException e) {
						e.printStackTrace();
					}

				}
			}
		});
	}

	private void initKontextPanelListener() {
		keyword_filter_checkbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				keywordFilterActionPerformed();
			}
		});

		keywordfilter_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Info panels are refreshed after the keyword filter is applied or reset.
				applyKeywordFilter();
				updateInfoPanels();
			}
		});

		reset_keywordfilter_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				resetKeywordFilter();
				updateInfoPanels();
			}
		});

	}
	
	/**
	 * Registers the start, stop and pause listeners of the time animation.
	 */
	private void initTimeAnimationPanelListener() {
		time_animation_start_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				startTimeVisActionPerformed(evt);
			}
		});
		
		
		time_animation_stop_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				stopTimeVisActionPerformed(evt);						
				
				// Restart anew
				if (dataControl.complete()) {
					dataControl.getTimeVisualization().reset();
					flowControl.threadResume();
					dataControl.getLayout().setTempToMax();
					updateInfoPanels();
				}
				
				// Clears the pause toggle so that the next click on it pauses again.
				if (time_animation_pause_button.isSelected()) {
					time_animation_pause_button.setSelected(false);
				}
			}
		});	
		
		time_animation_pause_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Selecting pause stops the animation. Deselecting resumes it from where it stood
				// instead of resetting it.
				if (time_animation_pause_button.isSelected()) {
					stopTimeVisActionPerformed(evt);
				} else {
					if (dataControl.complete()) {
						dataControl.getTimeVisualization().resume();
						flowControl.threadResume();
						updateInfoPanels();
					}
				}
			}
		});	
		
		
	}
	
	
	private void initStatsPanelListener() {
		update_properties_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Properties are computed off the event dispatch thread. Each click starts a new
				// thread, and t keeps only the latest one.
				t = new Thread("UpdateProperties") {
					public void run() {
						updatePropertiesActionPerformed();
					}
				};
				t.start();
			}
		});
	}

}

package client.frontend.gui;

import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.properties.Property;

import client.backend.update.UpdateProperties;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.graphLayout.SimpleClustering;
import client.frontend.gui.dialogs.ConnectorSelectionDialog;
import client.frontend.gui.dialogs.DiscourseDeleteDialog;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.support.UserInformation;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main frame. Its position, size and extended state are kept in positionMain.prop in the working
 * directory.
 */
public class Client_Main_Gui
extends JFrame
implements CommetrixGui {

	private boolean isPercentRelationStrength;
	private UpdateProperties update;
	private JToggleButton cluster_button;
	private JCheckBox clustering_checkbox;
	private JCheckBox clustering_checkbox2;
	private JCheckBox clustering_checkbox3;
	private JSlider clustering_slider;
	private JTextField clustering_textfield;
	private JComboBox edge_color_represents_combobox;
	private JComboBox edge_label_combobox;
	private JCheckBox edge_labels_checkbox;
	private JCheckBox edge_length_checkbox;
	private JComboBox edge_length_combobox;
	private JSlider edge_length_slider;
	private JTextField edge_length_textfield;
	private JCheckBox freeze_Layout_checkbox;
	private JToggleButton freeze_button;
	private JCheckBox group_distance_checkbox;
	private JSlider group_distance_slider;
	private JTextField group_distance_textfield;
	private JCheckBox isolatesfilter_checkbox;
	private JCheckBox label_prefix_checkbox;
	private JSlider max_node_movement_slider;
	private JTextField max_node_movement_textfield;
	private JTextField maximum_node_size_field;
	private JSlider maximum_node_size_slider;
	private JTextField minimum_node_size_field;
	private JSlider minimum_node_size_slider;
	private JComboBox node_color_represents_combobox;
	private JCheckBox node_label_checkbox;
	private JComboBox node_label_combobox;
	private JTextField node_label_size_field;
	private JSlider node_label_size_slider;
	private JCheckBox node_rings_checkbox;
	private JComboBox node_rings_combobox;
	private JComboBox node_size_represents_combobox;
	private JSlider relationfilter_slider;
	private JTextField zoomfactor_field;
	private JSlider zoomlevel_slider;

	/**
	 * Anonymous listeners and threads use this reference to reach the frame, since their own this
	 * is the inner object.
	 */
	private Client_Main_Gui gui = this;
	private UserInformation progress;
	/**
	 * Each import or delete action replaces this with its newly started dialog thread.
	 */
	private Thread t;
	
	/**
	 * Starts true so the first properties update is not skipped.
	 */
	private boolean hasChanged=true;
	
	private Author currAuth;
	
	private VisualizationDataControl dataControl;
	private VisualizationFlowControl flowControl;

	private DiscourseDeleteDialog disourseDeleteDialog;
	private ConnectorSelectionDialog connectorSelectDialog;
	
	SimpleClustering clustering;
	
	/**
	 * Start new dialog for import data
	 * 
	 * @param evt
	 */
	protected void ImportDiscourseMenuItemActionPerformed(ActionEvent evt) {
	
	// Tabs are disabled before the dialog is built on its own thread.
	setEnableAllTabs(false);
		t = new Thread("ImportDiscourse") {

			@Override
			public void run() {
				try {
					connectorSelectDialog=new ConnectorSelectionDialog(	gui, progress);
				} 
				catch (BackendException e) {
					new MessageDialog(gui).showError("Unexpected error ocurred!");
					e.printStackTrace();
					// On a backend failure the GUI is made visible again so the user is not left
					// without a window.
					setGuiVisible(true);
				}
			}

		};

		t.start();
	}
	
	/**
	 * Start new dialog for delete data
	 * 
	 * @param evt
	 */
	protected void DeleteDisourseMenuItemActionPerformed(ActionEvent evt) {
		setEnableAllTabs(false);
		t = new Thread("StartCommetrix") {

			@Override
			public void run() {
				try {
					disourseDeleteDialog = new DiscourseDeleteDialog(gui,
									progress);
				} catch (Exception e) {
					new MessageDialog(gui)
							.showError("Unexpected error occurred!");
				}
			}

		};

		t.start();
	}
	
	/**
	 * Activation/Deactivation of the <code>IsolatesFilter</code>. (Without isolates)
	 * 
	 */
	private void isolatesFilterActionPerformed() {
		// Until the data is complete, toggling the checkbox changes nothing in the graph.
		if (dataControl.complete()) {
			try {
				// setActive returns the filter result, which is applied to the graph. setTempToMax
				// then lets the layout move nodes again.
				FilterResult isolateFilterResult = dataControl.getDisc()
						.getIsolatesFilter().setActive(
								isolatesfilter_checkbox.isSelected());
				dataControl.getGraph().updateGraph(isolateFilterResult);
				dataControl.getLayout().setTempToMax();
				repaint();
				updateInfoPanels();
			} catch (Exception e) {
				new MessageDialog(gui).showError("An unknown error occurred!");
				e.printStackTrace();
			}
		}
	}
	
	private void authorFilterActionPerformed() {
		throw new Error("Unresolved compilation problem: \n\tThe method changeEgoViewSetting(Author[], int, boolean, Object) in the type EgoView is not applicable for the arguments (Author[], int, boolean)\n");
	}

	private void keywordFilterActionPerformed() {
		throw new Error("Unresolved compilation problems: \n\tThe method setKeywordFilterType(int, int) in the type KeywordFilter is not applicable for the arguments (int)\n\tThe method setKeywordFilterType(int, int) in the type KeywordFilter is not applicable for the arguments (int)\n");
	}
	

	public void updatePropertiesActionPerformed() {
		try{	
		// Runs only when the data is complete and hasChanged is set.
		if (dataControl.complete() & hasChanged) {
			update = new UpdateProperties(dataControl.getDisc(), progress,currAuth);
		
			FilterResult result = update.updateProperties();
			dataControl.getGraph().updateGraph(result);
			updateInfoPanels();
			dataControl.getGraph().updateGraph();
			dataControl.getLayout().setTempToMax();
			// Clusters are rebuilt from the current slider value on the already updated graph.
			// With the third clustering checkbox set, the cluster of currAuth is selected.
			if (cluster_button.isSelected()) {
				clustering = new SimpleClustering(clustering_slider.getValue(), dataControl.getGraph());
				clusteringSelected();
				if (clustering_checkbox3.isSelected()) {
					clustering.selectCluster(currAuth);
				}
			}
			flowControl.threadResume();
			dataControl.getRenderer().redraw();
			hasChanged = true;
			// The node colour property is reapplied only when an item is selected.
			if (node_color_represents_combobox.getSelectedItem() != null) {
				dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
			}
		}
		}catch (Exception e) {
			new MessageDialog(gui).showError("An unexpected error occurred!");
    	}
	}
	
	/**
	 * Sets window position based on the settings of an existing file.
	 * If the file does not exist the window will be centered.
	 */
	protected void loadWindowPosition() {
		// Fallbacks for a missing Height or Width key.
		int DEFAULT_HEIGHT = 500, DEFAULT_WIDTH = 700;
		
		File f = new File("positionMain.prop");
		if (f.exists()) {
			Properties props = new Properties();

			try {
				FileInputStream inStream = new FileInputStream(f);
				props.load(inStream);
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// A non-numeric stored value makes parseInt throw NumberFormatException out of this
			// method. If loading fails with an IOException, only what was read so far is used and
			// the other keys fall back to defaults.
			int state = Integer
					.parseInt(props.getProperty("WindowState", "" + 0));
			int height = Integer.parseInt(props.getProperty("Height", ""
					+ DEFAULT_HEIGHT));
			int width = Integer.parseInt(props.getProperty("Width", ""
					+ DEFAULT_WIDTH));
			// A missing Left or Top falls back to -1, which makes the check below center the
			// window.
			int left = Integer.parseInt(props.getProperty("Left", "" + -1));
			int top = Integer.parseInt(props.getProperty("Top", "" + -1));
			this.setSize(1007, 676);

			if (left<0 || top<0) {
				this.centerDialog();
			} else {
				this.setLocation(left, top);

			}
			// The state is applied after the location, so a stored maximized state still leaves
			// normal bounds underneath.
			this.setExtendedState(state);
		} else {
			this.centerDialog();
		}
	}

	/**
	 * Stores current location and size in a file. If file exists it will be reseted.
	 */
	protected void saveWindowPosition() {
		File f = new File("positionMain.prop");
		Properties props = new Properties();
		if (f.exists()) {

			try {
				FileInputStream inStream = new FileInputStream(f);
				props.load(inStream);
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Keys already in the file were loaded above, so keys this method does not write are
			// carried into the rewritten file.
			f.delete();
		}

		props.setProperty("WindowState", "" + this.getExtendedState());
        //Would be no comprehensible state!
		if (this.getExtendedState() == Frame.MAXIMIZED_HORIZ
				|| this.getExtendedState() == Frame.MAXIMIZED_VERT
				|| this.getExtendedState() == Frame.MAXIMIZED_BOTH) {
			// The stored WindowState keeps the maximized value, but the frame is first set back to
			// NORMAL so Top, Left, Width and Height below record the normal bounds and not the
			// screen-filling ones.
			this.setExtendedState(Frame.NORMAL);
		}

		Point loc = this.getLocation();
		props.setProperty("Top", "" + (int) loc.getY());
		props.setProperty("Left", "" + (int) loc.getX());

		Dimension size = this.getSize();
		props.setProperty("Width", "" + (int) size.getWidth());
		props.setProperty("Height", "" + (int) size.getHeight());

		try {
			f.createNewFile();
			FileOutputStream outStream = new FileOutputStream(f);
			props.store(outStream, null);
			outStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Method to center the main gui in its owner or in the middle of the maximum possible
	 * window bounds except the taskbars.
	 */
	private void centerDialog() {
		GraphicsEnvironment graphicsEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
		Rectangle windowBounds = graphicsEnv.getMaximumWindowBounds();
		
		double x;
		double y;
		if (this.getOwner()==null|| !this.getOwner().isVisible()) {
			// With no visible owner the window is centered in the usable screen area, e.g. bounds
			// 1920 x 1040 at the origin and a 1007 x 676 window give x = 960 - 503 = 457 and y =
			// 520 - 338 = 182.
			x = windowBounds.getCenterX()-this.getWidth()/2;
			y = windowBounds.getCenterY()-this.getHeight()/2;
		}
		else {
			x = this.getOwner().getX()+(this.getOwner().getWidth()-this.getWidth())/2;
			y = this.getOwner().getY()+(this.getOwner().getHeight()-this.getHeight())/2;
		}

		// Only the top-left corner is clamped into the usable bounds.
		x = Math.max(windowBounds.getMinX(), x);
		x = Math.min(windowBounds.getMaxX(), x);
		y = Math.max(windowBounds.getMinY(), y);
		y = Math.min(windowBounds.getMaxY(), y);
		this.setLocation((int) x, (int) y);
	}
	
	/**
	 * Registers the listeners of the layout panel controls.
	 * 
	 */
	private void initLayoutPanelListener() {
		//Layout interactiveVisualization Panel ActionListener:
		zoomlevel_slider.setMajorTickSpacing(10);
		zoomlevel_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ce) {
				// The text field follows the slider. The zoom handler runs on every change,
				// including each step of a drag.
				if (ce.getSource().equals(zoomlevel_slider)) {
					zoomfactor_field.setText(String.valueOf(zoomlevel_slider
							.getValue()));
				}
				zoomlevel_sliderStateChanged(ce);
			}
		});

				
		group_distance_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						group_distance_checkboxActionPerformed(evt);
					}
				});
		group_distance_slider.setMajorTickSpacing(10);
		group_distance_slider.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent ce) {
						if (ce.getSource().equals(group_distance_slider)) {
							group_distance_textfield
									.setText(String
											.valueOf(group_distance_slider
													.getValue()));

						}
						group_distance_sliderStateChanged(ce);
					}
				});
		
		clustering_checkbox
		.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Clustering is enabled or disabled before the checkbox handler runs.
				if (clustering_checkbox.isSelected()) {
					enableClustering();
				} else {
					disableClustering();
				}
				clustering_checkboxActionPerformed(evt);
			}
		});
		clustering_checkbox2
		.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						clustering_checkbox2ActionPerformed(evt);
					}
				});
		// This slider only mirrors its value into the text field. The value is read when
		// clustering is rebuilt during a properties update.
		clustering_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ce) {
				if (ce.getSource().equals(clustering_slider)) {
					clustering_textfield
							.setText(String.valueOf(clustering_slider
									.getValue()));

				}
				
			}
		});
	
		clustering_checkbox3.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				select_clustering_checkbox2ActionPerformed(evt);
			}
		});
		edge_length_slider
				.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent ce) {
						if (ce.getSource().equals(edge_length_slider)) {
							edge_length_textfield
									.setText(String
											.valueOf(edge_length_slider
													.getValue()));
						}
						edge_length_sliderStateChanged(ce);
					}
				});
		freeze_Layout_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						// Freezing is ignored until the data is complete.
						if(dataControl.complete()){
							dataControl.getLayout().setFreezeLayout(freeze_Layout_checkbox
									.isSelected());
							// Unfreezing raises the layout temperature and resumes the layout
							// thread. The toolbar toggle and its tooltip are kept in step with the
							// checkbox.
							if(!freeze_Layout_checkbox.isSelected()){
								dataControl.getLayout().setTempToMax();
								flowControl.threadResume();
								freeze_button.setSelected(false);
								freeze_button.setToolTipText("Freeze Layout (Alt+F)");
								repaint();
							}else{
								freeze_button.setSelected(true);
								freeze_button.setToolTipText("Unfreeze Layout (Alt+F)");
							}
						}
						
					}
				});
		
		max_node_movement_slider
				.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent ce) {
						if (ce.getSource().equals(max_node_movement_slider)) {
							max_node_movement_textfield
									.setText(String
											.valueOf(max_node_movement_slider
													.getValue()));
						}
						max_node_movement_sliderStateChanged(ce);
					}
				});

		
	}
	
	/**
	 * Registers the listeners of the configuration panel controls.
	 * 
	 */
	private void initConfigurationPanelListener() {
		label_prefix_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						label_prefix_checkboxActionPerformed(evt);
					}
				});
		node_label_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						node_label_checkboxActionPerformed(evt);
					}
				});
		node_label_combobox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						node_label_comboboxActionPerformed(evt);
					}
				});

		edge_labels_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						edge_labels_checkboxActionPerformed(evt);
					}
				});
		edge_label_combobox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						edge_label_comboboxActionPerformed(evt);
					}
				});
		node_label_size_slider
				.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent evt) {
						if (evt.getSource()
								.equals(node_label_size_slider)) {
							node_label_size_field
									.setText(String
											.valueOf(node_label_size_slider
													.getValue()));
						}
						// Label size is applied only once the knob is released
						// (getValueIsAdjusting false), while the text field above still follows
						// every step of a drag.
						if (!((JSlider) evt.getSource())
								.getValueIsAdjusting()) {
							node_label_size_sliderStateChanged(evt);
						}
					}
				});
		node_size_represents_combobox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						node_size_represents_comboboxActionPerformed(evt);
					}
				});
		maximum_node_size_slider
				.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent evt) {
						// Unlike the zoom and distance sliders, this handler runs only when the
						// event comes from this slider.
						if (evt.getSource().equals(
								maximum_node_size_slider)) {
							maximum_node_size_field
									.setText(String
											.valueOf(maximum_node_size_slider
													.getValue()));
							maximum_node_size_sliderStateChanged(evt);
						}
					}
				});
		minimum_node_size_slider
				.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent evt) {
						if (evt.getSource().equals(
								minimum_node_size_slider)) {
							minimum_node_size_field
									.setText(String
											.valueOf(minimum_node_size_slider
													.getValue()));
							minimum_node_size_sliderStateChanged(evt);
						}
					}
				});
		node_rings_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						dataControl.getGraph().setNodeRings(node_rings_checkbox
										.isSelected());
						repaint();
					}
				});
		edge_length_checkbox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						edge_length_checkboxActionPerformed(evt);
					}
				});
		edge_length_combobox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						if (edge_length_combobox.getSelectedItem() != null) {
							// The same selected property drives relation attraction, colour and
							// width together.
							dataControl.getGraph()
									.setRelationAttractionProperty(
											(Property)edge_length_combobox
													.getSelectedItem());
							dataControl.getGraph()
									.setRelationColorProperty(
											((Property)edge_length_combobox
													.getSelectedItem()));
							dataControl.getGraph()
							.setRelationWidthProperty(
									((Property)edge_length_combobox
											.getSelectedItem()));
							// An edge-length property selection switches the relation filter to
							// absolute contact counts. Its range becomes the discourse's min and
							// max contacts per relation, and the value is reset to the minimum.
							isPercentRelationStrength = false;
							relationfilter_slider.setMinimum(dataControl.getDisc()
									.getMinAmountOfContactsPerRelation());
							relationfilter_slider.setMaximum(dataControl.getDisc().getMaxAmountOfContactsPerRelation());
							// Major ticks sit at half the maximum, e.g. a maximum of 40 gives
							// ticks every 20.
							relationfilter_slider
							.setMajorTickSpacing(relationfilter_slider
									.getMaximum()
									/ 2);

							relationfilter_slider
									.setValue(relationfilter_slider
											.getMinimum());
							// The graph is rebuilt and the layout temperature raised before the
							// layout thread resumes, so the resumed thread works on the new graph.
							dataControl.getGraph().updateGraph();
							dataControl.getLayout().setTempToMax();
							flowControl.threadResume();
							
							dataControl.getRenderer().redraw();
						}
					}
				});
		node_rings_combobox
		.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The graph and the selected ring property are checked before either is used.
				if (edge_label_combobox.getSelectedItem() != null
						& dataControl.getGraph() != null
						&& node_rings_combobox.getSelectedItem() != null) {
					dataControl.getGraph()
							.setNodeRingProperty(
									node_rings_combobox
											.getSelectedItem());
					dataControl.getRenderer().redraw();
				}
			}
		});
		

		node_color_represents_combobox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						node_color_represents_comboboxActionPerformed(evt);
					}
				});

		edge_color_represents_combobox
				.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						edge_color_represents_comboboxActionPerformed(evt);
					}
				});
		
			
	}
}

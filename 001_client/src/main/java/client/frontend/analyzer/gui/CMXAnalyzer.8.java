package client.frontend.analyzer.gui;

import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.properties.DoubleProperty;
import backend.properties.IntegerProperty;
import backend.properties.Property;
import backend.properties.StringProperty;
import client.backend.update.UpdateProperties;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.graph.Edge;
import client.frontend.graph.Node;
import client.frontend.graph.parameterMapping.InternalFrontendProperties;
import client.frontend.graphLayout.SimpleClustering;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.support.UserInformation;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class implements the main GUI for the analyzer.
 */
@SuppressWarnings("serial")
public class CMXAnalyzer extends JFrame implements CommetrixGui {
	
	private UpdateProperties update;
	private JComboBox author_characteristic_combobox;
	private JLabel author_characteristic_label;
	private JSlider author_relation_depth_slider;
	private JCheckBox author_relationdepth_checkbox;
	private JToggleButton cluster_button;
	private JCheckBox clustering_checkbox;
	private JCheckBox clustering_checkbox2;
	private JCheckBox clustering_checkbox3;
	private JSlider clustering_slider;
	private JTextField clustering_textfield;
	private JSlider edge_length_slider;
	private JTextField edge_length_textfield;
	private JButton egofilter_button;
	private JButton reset_egofilter_button;
	private JCheckBox freeze_Layout_checkbox;
	private JToggleButton freeze_button;
	private JCheckBox group_distance_checkbox;
	private JSlider group_distance_slider;
	private JTextField group_distance_textfield;
	private JCheckBox keyword_filter_checkbox;
	private JButton keywordfilter_button;
	private JButton reset_keywordfilter_button;
	private JCheckBox keyword_or_search_checkbox;
	private JCheckBox keyword_and_search_checkbox;
	
	private JSlider max_node_movement_slider;
	private JTextField max_node_movement_textfield;
	private JCheckBox neg_egofilter_checkbox;
	private JComboBox node_color_represents_combobox;
	private JTextField zoomfactor_field;
	private JSlider zoomlevel_slider;
	
	private CMXAnalyzer gui = this;
	private UserInformation progress;
	private boolean hasChanged = true;
	private Author    currAuth;
	private VisualizationDataControl dataControl;
	private VisualizationFlowControl  flowControl;
	private JList inKeywordList;
	private JList outList;
	private JList authorFilterList;
	SimpleClustering clustering;
	
	
	
	
	
	/** Removes author from network and creates or removes ego view */
	private void authorFilterActionPerformed() {		
		if (dataControl.complete()) {
			try {		
				this.author_relation_depth_slider.setEnabled(this.author_relationdepth_checkbox.isSelected());
				this.authorFilterList.setEnabled(this.author_relationdepth_checkbox.isSelected());
				this.egofilter_button.setEnabled(this.author_relationdepth_checkbox.isSelected());
				this.reset_egofilter_button.setEnabled(this.author_relationdepth_checkbox.isSelected());
				this.neg_egofilter_checkbox.setEnabled(this.author_relationdepth_checkbox.isSelected());
				Author[] authorList = this.dataControl.getDisc().getAuthorList();
				FilterResult egoFilterResult;
				if(this.author_relationdepth_checkbox.isSelected()) {
					this.author_characteristic_label.setEnabled(true);
					this.author_characteristic_combobox.setEnabled(true);
					progress.writeUserInformation("Press 'e' and select node in the visualisation panel to apply filter directly!");
					// With the ego view on, the new settings are applied and the graph updated
					// first. setEgoViewActive below runs in both cases, so here the graph is
					// updated twice.
					egoFilterResult = this.dataControl.getDisc().getEgoView().changeEgoViewSetting(authorList, author_relation_depth_slider.getValue(),neg_egofilter_checkbox.isSelected(),author_characteristic_combobox.getSelectedItem());

					this.dataControl.getGraph().updateGraph(egoFilterResult);
					
					

				}
				else {
					this.author_characteristic_label.setEnabled(false);
					this.author_characteristic_combobox.setEnabled(false);
					progress.writeUserInformation("Ego view disabled!");
				}
				//apply ego view filter
				egoFilterResult = this.dataControl.getDisc().getEgoView().setEgoViewActive(author_relationdepth_checkbox.isSelected());
				//update graph
				this.dataControl.getGraph().updateGraph(egoFilterResult);
				// The layout temperature is raised to max and the flow thread resumed so the nodes
				// can move again after the node set changed.
				this.dataControl.getLayout().setTempToMax();
				flowControl.threadResume();
				this.dataControl.getRenderer().redraw();
				// Node colouring is reapplied only when a colour property is selected.
				if(this.node_color_represents_combobox.getSelectedItem()!= null) {
					this.dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());	
				}				
				updateInfoPanels();
			}
			catch(Exception e) {
				 new MessageDialog(gui).showError("An unknown error occurred!");
				 e.printStackTrace();
			}
		}
	}
	
	
	/** Selects prop for author_characteristics_list */
	private void authorCharacteristicComboboxActionPerformed() {		
		if (dataControl.complete()) {
			try {				
				Object prop =  this.author_characteristic_combobox.getSelectedItem();
				this.authorFilterList.removeAll();
				Node[] authors = this.dataControl.getGraph().getNodes();
				Vector<String> listData = new Vector<String>();
				
				for (int i=0; i<authors.length;i++){
					//add index for:
					if (author_characteristic_combobox.getSelectedItem()== null)//"Index"
					{	
						if(!listData.contains(""+authors[i].getIndex()))
							listData.add(""+authors[i].getIndex());
					}
					else if (prop.getClass().equals(InternalFrontendProperties.class)){
						// Types other than 1 and 3 add nothing here, so the list can end up empty.
						if(((InternalFrontendProperties) prop).getType()==1){//Group
							if(!listData.contains(""+authors[i].getGroup()))
								listData.add(""+authors[i].getGroup());							
						}
						if(((InternalFrontendProperties) prop).getType()==3){//Index
							if(!listData.contains(""+authors[i].getIndex()))
								listData.add(""+authors[i].getIndex());
						}					
					}
					else{						
						if(!listData.contains(authors[i].getNodeAuthor().getPropertyValue((Property)prop)))
							listData.add(authors[i].getNodeAuthor().getPropertyValue((Property)prop));
					}
				}				
				// The Vector is copied into a String array because both the sorts and setListData
				// below take that array.
				String []names= new String[listData.size()];
				Object [] values = listData.toArray();
				System.arraycopy(values, 0, names, 0, values.length);	
				//sort names 
				if (author_characteristic_combobox.getSelectedItem() == null){					
					Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
				}
				else  {
					if (prop.getClass().equals(IntegerProperty.class)|| prop.getClass().equals(InternalFrontendProperties.class))							
						//sort as integers
						Arrays.sort(names, new Comparator() {
						public int compare(Object first, Object second) {
					        try {
					            return new Integer((String)first).compareTo(new Integer((String)second));
					        } catch (Exception ex) {
					            return 0;
					        }
						}					
						});		
					
					else if (prop.getClass().equals(DoubleProperty.class)|| 
							prop.getClass().equals(StringProperty.class)&&((StringProperty)prop).isNumeric()){
						//sort as doubles
						Arrays.sort(names, new Comparator() {
						public int compare(Object first, Object second) {
					        try {
					            return new Double((String)first).compareTo(new Double((String)second));
					        } catch (Exception ex) {
					            return 0;
					        }
						}					
						});
					}
					else					
						//sort alphabetic							
						Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
				}
				authorFilterList.setListData(names);
			}
			catch (Exception e) {
				 new MessageDialog(gui).showError("An unknown error occurred!");
				 e.printStackTrace();
			}
			
		}	

	}
	

	/** Enables keyword filter lists and selects filter modus */
	private void keywordFilterActionPerformed() {
		
		try {			
			if (dataControl.complete()) {
				this.inKeywordList.setEnabled(this.keyword_filter_checkbox.isSelected());
				this.outList.setEnabled(this.keyword_filter_checkbox.isSelected());
				this.keywordfilter_button.setEnabled(this.keyword_filter_checkbox.isSelected());
				this.reset_keywordfilter_button.setEnabled(this.keyword_filter_checkbox.isSelected());
				this.keyword_or_search_checkbox.setEnabled(this.keyword_filter_checkbox.isSelected());
				this.keyword_and_search_checkbox.setEnabled(this.keyword_filter_checkbox.isSelected());

				//set keyword filter
				if(!(this.keyword_filter_checkbox.isSelected())){
					FilterResult keyWordFilterResult;
					if(this.keyword_and_search_checkbox.isSelected())
						//set and mode
						keyWordFilterResult = this.dataControl.getDisc().getKeywordFilter().setKeywordFilterType(0, 0);
					else
						//set or mode
						keyWordFilterResult = this.dataControl.getDisc().getKeywordFilter().setKeywordFilterType(0, 1);
					this.dataControl.getGraph().updateGraph(keyWordFilterResult);
					this.dataControl.getLayout().setTempToMax();
					flowControl.threadResume();
					this.repaint();
				}
				// Runs whether or not the keyword filter is enabled.
				this.dataControl.getGraph().setNodeColorProperty(this.node_color_represents_combobox.getSelectedItem());		
			}
		}
		catch (BackendException e) {
			e.printStackTrace();
		}
		
		
		
	}
	
	
	/** Update properties in disciple backend */
	public void updatePropertiesActionPerformed() {
		try {
			// & evaluates both operands, unlike &&.
			if (dataControl.complete() & this.hasChanged){								
				// A new UpdateProperties is built on every call, for the current author.
				update = new UpdateProperties(this.dataControl.getDisc(), progress, currAuth);
			    FilterResult result = update.updateProperties();			    
			    
			    // add result to the graph
			    updateInfoPanels();
			    this.dataControl.getGraph().updateGraph(result);
			    this.dataControl.getLayout().setTempToMax();			    
				
				if (this.cluster_button.isSelected()) {					
					// Clustering is rebuilt only after the graph has received the result, using
					// the slider value at this moment. The clustering slider's own listener only
					// updates its text field.
					clustering = new SimpleClustering(this.clustering_slider.getValue(),this.dataControl.getGraph());
					clusteringSelected();	
					// The cluster of the current author is selected only after clusteringSelected
					// has run.
					if(this.clustering_checkbox3.isSelected())
						clustering.selectCluster(currAuth);
				}
				this.flowControl.threadResume();
				this.dataControl.getRenderer().redraw();
				this.hasChanged = true;
				this.dataControl.getGraph().updateGraph();
			}
		} catch (Exception e) {
			
			// The exception is neither printed nor rethrown; the dialog is the only report.
			new MessageDialog(gui).showError("An unexpected error occurred!");
		}
	}
		

	
	/** Scale all properties in disciple backend */
	private void updatePropertyScaleUnfilteredNetworkActionPerformed() {
		
	
		if (dataControl.complete()) {

			try {
				
				
				this.dataControl.getDisc().getAuthorList();
			
				this.dataControl.getDisc().getRelationList();
				
				Property[] authorProps = this.dataControl.getDisc()
					.getAuthorPropertyTypes();
				
				for (int i = 0; i < authorProps.length; i++) {
					// The bounds go back to those of the whole unfiltered network. This is the
					// counterpart of the filtered scaling below.
					authorProps[i].resetMinMaxToUnfilteredValues();

				}

				Property[] relationProps = this.dataControl.getDisc().getRelationPropertyTypes();
				
				for (int i = 0; i < relationProps.length; i++) {
					
					relationProps[i].resetMinMaxToUnfilteredValues();

					
				}
				
				
				this.dataControl.getGraph().updateGraph();
				this.dataControl.getLayout().setTempToMax(); 
				flowControl.threadResume();
				this.dataControl.getRenderer().redraw();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	
/**
 * Rescales every author and relation property so that min and max cover only the currently active
 * nodes and edges.
 */
private void updatePropertyScaleFilteredNetworkActionPerformed() {
		
		if (dataControl.complete()) {
			try {
				
				Property[] authorProps = this.dataControl.getDisc().getAuthorPropertyTypes();
			
				
				Node[] authors = this.dataControl.getGraph().getActiveNodes();
				
				for (int i=0;i<authorProps.length;i++) {
					
					// The reset must come before the loop, otherwise the bounds from the previous
					// scaling could only widen. With no active nodes, each property keeps whatever
					// state resetMinMax leaves.
					authorProps[i].resetMinMax();
					//update min and max 					
					for (int j=0;j<authors.length;j++) {

						authorProps[i].updateMinMaxValue(authors[j].getNodeAuthor().getPropertyValue(authorProps[i]));
					}			
						
				}

			
				Property[] relationProps = this.dataControl.getDisc().getRelationPropertyTypes();
			
				Edge[] relations= this.dataControl.getGraph().getActiveEdges();
				
				for (int i=0;i<relationProps.length;i++) {
					
					relationProps[i].resetMinMax();
					//update min and max 					
					for (int j=0;j<relations.length;j++) {
						
						relationProps[i].updateMinMaxValue(relations[j].getEdgeRelation().getPropertyValue(relationProps[i]));
					}				
						
				}

				this.dataControl.getGraph().updateGraph();
				this.dataControl.getLayout().setTempToMax(); 
				flowControl.threadResume();
				this.dataControl.getRenderer().redraw();

			} catch (BackendException e) {
				e.printStackTrace();
			}

		}
	 }

	 
	   
		/**
		 * This method loads the window position and state from
		 * the file positionMain.prop.
		 */
		protected void loadWindowPosition () {
			final int DEFAULT_HEIGHT = 500;
	        final int DEFAULT_WIDTH = 700;
	        
	        File f = new File("positionMain.prop");			
	        if(f.exists()){
	        	Properties props = new Properties();
	        	try{
	        		InputStream inStream = new FileInputStream (f);
	        		props.load(inStream);
	        		inStream.close();
	        	}
	        	catch(IOException e){
	        		e.printStackTrace();
	        	}
	        	// A value that is not an integer makes parseInt throw NumberFormatException out of
	        	// this method. A missing key falls back to its default, and 0 is Frame.NORMAL.
	        	int state = Integer.parseInt(props.getProperty ("WindowState", String.valueOf (0)));
	        	
	        	int height = Integer.parseInt(props.getProperty ("Height",String.valueOf (DEFAULT_HEIGHT)));
	        	int width = Integer.parseInt(props.getProperty ("Width",String.valueOf (DEFAULT_WIDTH)));
	        	
	        	int left = Integer.parseInt(props.getProperty ("Left",String.valueOf (-1)));
	        	int top = Integer.parseInt(props.getProperty ("Top",String.valueOf (-1))); 
	        	setSize(1024, 768);
	        	// Left and Top default to -1, so a file without them, or with a negative
	        	// coordinate, falls back to centering.
	        	if (left>=0 && top>=0) {
	        		setLocation(left, top);
	        	} else {
	        		this.centerDialog();
	        	}
	        	// The extended state is applied last, after size and location have been set.
	        	setExtendedState (state);
	        }else{
	        	this.centerDialog();
	        }
		}
	/**
	 * This method saves the current window position and size to
	 * the file positionMain.prop.
	 */
	protected void saveWindowPosition () {
		File f = new File("positionMain.prop");
		Properties props = new Properties();
		
		// Keys already in the file are loaded first so that any not written below survive the
		// rewrite. The file is then deleted and recreated.
		if(f.exists()){
			try{
				InputStream inStream = new FileInputStream(f);
				props.load(inStream);
				inStream.close();
			}catch(IOException e){
				e.printStackTrace();
			}
			f.delete();
		}
		props.setProperty("WindowState", String.valueOf(getExtendedState()));
		// rescue the window even when it's off scope
		if((this.getExtendedState()==6 || this.getExtendedState()==2||this.getExtendedState()==4))
			this.setExtendedState(0);
		
		Point loc = this.getLocation();
		props.setProperty("Top", String.valueOf((int) loc.getY()));
		props.setProperty("Left", String.valueOf((int) loc.getX()));
		
		Dimension size = this.getSize();
		
		props.setProperty("Width", String.valueOf((int)size.getWidth()));
		props.setProperty("Height", String.valueOf((int)size.getHeight()));
		
		try{
			f.createNewFile();
			OutputStream outStream = new FileOutputStream(f);
			props.store(outStream,null);
			outStream.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
    
	/**
	 * Centers the window on its visible owner, or on the screen otherwise.
	 */
	private void centerDialog() 
	{
		Rectangle windowBounds;
        /* Maximum environment values */
        windowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        double x,y;
        if (this.getOwner() != null && this.getOwner().isVisible())
        {
			// Centres on the owner using integer division. For example, an owner at x 100 and 800
			// wide with this window 500 wide gives x = 100 + 150 = 250.
			x = this.getOwner().getX() + (this.getOwner().getWidth() - this.getWidth())/2;
			y = this.getOwner().getY() + (this.getOwner().getHeight() - this.getHeight())/2;
        }
        else
        {
        	x = windowBounds.getCenterX() - this.getWidth()/2;
        	y = windowBounds.getCenterY() - this.getHeight()/2;
        }
        // Only the top-left corner is clamped into the maximum window bounds. For example, x =
        // -100 with bounds starting at 0 becomes 0. A large window can still reach past the right
        // or bottom edge.
        x = Math.max(windowBounds.getMinX(), x);
        x = Math.min(windowBounds.getMaxX(), x);
        y = Math.max(windowBounds.getMinY(), y);
        y = Math.min(windowBounds.getMaxY(), y);
		this.setLocation((int)x, (int)y);
	}
	

	private void initLayoutPanelListener(){
		//Zoom Level panel
				
		this.zoomlevel_slider.setMajorTickSpacing(10);
		this.zoomlevel_slider.addChangeListener (new ChangeListener() {
			public void stateChanged (ChangeEvent ce) {
				if (ce.getSource().equals(zoomlevel_slider)){
					zoomfactor_field.setText(zoomlevel_slider.getValue()+"");
				}				
				// Called on every change, including while the knob is dragged, after the text
				// field shows the new value.
				CMXAnalyzer.this.zoomlevel_sliderStateChanged(ce);
			}
		});
		
		// Group distance panel
		this.group_distance_checkbox.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent evt) {
				CMXAnalyzer.this.group_distance_checkboxActionPerformed(evt);
			}
		});
		
		this.group_distance_slider.setMajorTickSpacing(10);
		this.group_distance_slider.addChangeListener (new ChangeListener() {
			public void stateChanged (ChangeEvent ce) {
				if (ce.getSource().equals(group_distance_slider)){
					group_distance_textfield.setText(group_distance_slider.getValue()+"");
				}				
				CMXAnalyzer.this.group_distance_sliderStateChanged(ce);
			}
		});
		
		//Clustering panel
		this.clustering_checkbox.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent evt) {
				
				// Controls are enabled or disabled before the handler runs, so the handler sees
				// their new state.
				if (clustering_checkbox.isSelected()){
					enableClustering();					
				}
				else{
					disableClustering();
				}
				CMXAnalyzer.this.clustering_checkboxActionPerformed(evt);
			}
		});
		
		this.clustering_checkbox2.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent evt) {
				CMXAnalyzer.this.clustering_checkbox2ActionPerformed(evt);
			}
		});
		
		this.clustering_slider.addChangeListener (new ChangeListener() {
			public void stateChanged (ChangeEvent ce) {
				if (ce.getSource().equals(clustering_slider)){
					clustering_textfield.setText(clustering_slider.getValue()+"");
				}
			}
		});	
		
		this.clustering_checkbox3.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent evt) {
				CMXAnalyzer.this.select_clustering_checkbox2ActionPerformed(evt);
			}
		});
		
		//Layout algorithm panel
		this.edge_length_slider.addChangeListener (new ChangeListener() {
			public void stateChanged (ChangeEvent ce) {
				if (ce.getSource().equals(edge_length_slider)){
					edge_length_textfield.setText(edge_length_slider.getValue()+"");
				}
				CMXAnalyzer.this.edge_length_sliderStateChanged(ce);
			}
		});
		
		this.freeze_Layout_checkbox.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent evt) {
				// Until the data is complete, the checkbox toggles without reaching the layout,
				// and freeze_button is not updated.
				if(dataControl.complete()){
					dataControl.getLayout().setFreezeLayout(freeze_Layout_checkbox.isSelected());
					
					//Enable temperature
					if (!freeze_Layout_checkbox.isSelected()){
						// Unfreezing reheats the layout and resumes the flow thread. Freezing only
						// informs the layout and leaves the thread as it is.
						dataControl.getLayout().setTempToMax();
						flowControl.threadResume();
						freeze_button.setSelected(false);
						freeze_button.setToolTipText("Freeze Layout (Alt+F)");						
					    CMXAnalyzer.this.repaint();
					}
					else{
						freeze_button.setSelected(true);
						freeze_button.setToolTipText("Unfreeze Layout (Alt+F)");
					}
				}
			}
		});
		
		
		this.max_node_movement_slider.addChangeListener (new ChangeListener() {
			public void stateChanged (ChangeEvent ce) {
				if (ce.getSource().equals(max_node_movement_slider)){
					max_node_movement_textfield.setText(max_node_movement_slider.getValue()+"");
				}
				CMXAnalyzer.this.max_node_movement_sliderStateChanged(ce);
			}
		});	
	}
	
}

package client.frontend.gui;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.gui.dialogs.ConnectorPropSelectionDialog;
import client.frontend.gui.dialogs.Discourse_Information;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.dialogs.config.CMXConfig;
import client.frontend.gui.support.UserInformation;
import client.frontend.gui.support.WebsiteConnection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JToggleButton;

/**
 * Main client window. It keeps the toggle states of the menu (export, fading, ego label, ego
 * legend) and exposes widget state and controllers through CommetrixGui.
 */
public class Client_Main_Gui extends JFrame implements CommetrixGui {

    private JMenuItem fading;

    /** used to store, if user has activated/deactivated fading  mode
     */
    private boolean fadingOnOff = false;

    private JMenuItem egoLabel;
    private JMenuItem egoLegend;

    /** used to store, if user has activated/deactivated ego label mode
     */
    private boolean egoLabelOnOff = false;
    
    /** used to store, if user has activated/deactivated ego legend mode
     */
    private boolean egoLegendOnOff = false;

    private JMenuItem keyword_table_item;
    private JMenuItem keyword_subject_table_item;
    private JMenuItem keyword_body_table_item;
    private JMenuItem keyword_matrix_item;
    private JMenuItem keyword_subject_matrix_item;
    private JMenuItem keyword_body_matrix_item;
    private JMenuItem preferences;
    private boolean exportOn = false;
    private JMenuItem FR_2D_item;
    private JMenuItem FR_java_3D_item;
    private JMenuItem FR_simple_3D_item;
    private JMenuItem about;
    private JMenuItem author_table_item;
    private JCheckBox clustering_checkbox;
    private JMenuItem delete_discourse_item;
    private JMenuItem edit_discourse_item;
    private JMenuItem exit_item;
    private JButton export_button;
    private JMenuItem export_item;
    private JMenuItem help_item;
    private JMenuItem import_discourse_item;
    private JCheckBox keyword_filter_checkbox;
    private JMenuItem load_discourse2_item;
    private JMenuItem load_discourse_item;
    private JToggleButton node_button;
    private JCheckBox node_label_checkbox;
    private JComboBox node_label_combobox;
    private JSlider relationfilter_slider;
    private JMenuItem save_discourse_item;
    /**
     * Alias of this, so anonymous listeners can pass the frame as dialog owner without writing
     * Client_Main_Gui.this.
     */
    private Client_Main_Gui gui = this;
    private UserInformation progress;
    /**
     * Only a handle to the last started edit thread. Earlier threads are not joined or tracked.
     */
    private Thread t;
    /**
     * Only stored and returned here. This class neither decrements nor checks it.
     */
    private long messagesLeft;
    private String expiringDate;
    private String helpURL = "www.discourse-viewer.example/help";
    private Discourse currDisc;
    private Author currAuth;
    private VisualizationDataControl dataControl;
    private VisualizationFlowControl flowControl;
    private ConnectorPropSelectionDialog connectorPropSelectDialog;
    private JList inKeywordList;
    private CMXConfig config;

	/**This method initializes all Menu Item Listener
     * 
     */
    private void initMenuListener(){
    	/* initialize ActionListener of menu items */        
        
        
        export_item.addActionListener(new java.awt.event.ActionListener() {
        	
            public void actionPerformed(ActionEvent evt) {
            // exportOn is the single export state. It is read through getExportOnOff, and the
            // button and menu text are set from it on every click.
            exportOn = !exportOn;
            if(exportOn){
            	 export_button.setEnabled(true);
                 export_item.setText("Inactivate Export");
                 // This is a warning only. Export stays activated even without a usable directory,
                 // so an export attempt can still fail later.
                 if(config.getExportDirectory()==null || !config.getExportDirectory().exists() ){
                     new MessageDialog(gui).showWarning("No export directory selected or selected export file does not exist!\nExport won't work. Please choose a valid export directory.");
                 }
                
            }else{
                export_button.setEnabled( false );
                export_item.setText("Activate Export");
            }


            }
        });
            
        
        //Listener "Load discourse from database"
        load_discourse2_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                LoadDiscourseFromDBMenuItemActionPerformed(evt);
            }
        });

        //Listener "Load discourse from File"
        load_discourse_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                LoadDiscourseFromFileMenuItemActionPerformed(evt);
            }
        });

        //Listener "Save discourse to File"
        save_discourse_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                SaveDiscourseToFileMenuItemActionPerformed(evt);
            }
        });

        //Listener "Import discourse"
        import_discourse_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ImportDiscourseMenuItemActionPerformed(evt);
            }
        });

        //Listener "Delete discourse"
        delete_discourse_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                DeleteDisourseMenuItemActionPerformed(evt);
            }
        });

        exit_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                onExitingApplication();
            }
        });

        edit_discourse_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The edit dialog is built on its own thread, so the listener returns at once. The
                // field t only keeps the most recent thread. If no discourse is loaded, currDisc
                // is null and the resulting exception ends in the generic error dialog.
                t = new Thread("EditCommetrixMenu"){
                    public void run() {
                        try {
                            new Discourse_Information(gui, currDisc.getShallowDiscourse(),
                                    progress);
                        } catch (Exception e2) {
                            new MessageDialog(gui)
                                .showError("An unknown error occurred!");
                        }

                    }
                };
                t.start();
            }
        });
        
        

        FR_2D_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                FR2dMenuItemActionPerformed(evt);
                // node_button mirrors the current layout. Both 2D and simple 3D layouts leave it
                // deselected, and its tooltip names the mode a click would switch to.
                if(node_button.isSelected()){
                    node_button.setSelected(false);
                    node_button.setToolTipText("3D Mode");
                }
            }
        });

        FR_simple_3D_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                FR3dMenuItemActionPerformed(evt);
                if(node_button.isSelected()){
                    node_button.setSelected(false);
                    node_button.setToolTipText("3D Mode");
                }
            }
        });

        FR_java_3D_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                FRjava3DmenuItemActionPerformed(evt);
                // Only the Java 3D layout selects node_button. The tooltip then offers the way
                // back to 2D.
                if(!node_button.isSelected()){
                    node_button.setSelected(true);
                    node_button.setToolTipText("2D Mode");
                }

            }
        });
        

        fading.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                
                fadingOnOff = !fadingOnOff;
                
                if(fadingOnOff)
                    fading.setText("Inactivate Fading Mode");
                else
                    fading.setText("Activate Fading Mode");
                
                // The mode is set before updateGraph and the redraw follows it, so the renderer
                // draws the recomputed graph and not the previous one.
                dataControl.getGraph().setFadingMode(fadingOnOff);
                dataControl.getGraph().updateGraph();
                dataControl.getRenderer().redraw();

            }
        });
        
        egoLabel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                egoLabelOnOff = !egoLabelOnOff;
               
                if(egoLabelOnOff) {
                	egoLabel.setText("Inactivate Ego Label Mode");
                	// Ego label and ego legend are mutually exclusive. Turning the label on
                	// switches the legend off, both its flag and its menu text, before the graph
                	// is updated below.
                	if(egoLegendOnOff) { //egoLegend has not been switched off yet, so apparently the egoLegend must be on
                		egoLegendOnOff = !egoLegendOnOff;
                		egoLegend.setText("Activate Ego Legend Mode");
                		dataControl.getGraph().setEgoLegend(false);
                	}
                   
                } else 
                	egoLabel.setText("Activate Ego Label Mode");
                
                // The enlarged node size applies only while ego label mode is on and the config
                // asks for it. Turning the mode off passes false, which resets the size.
                dataControl.getGraph().setSize(egoLabelOnOff&&config.isIncreasedFocussedNodeSize());
                dataControl.getGraph().setEgoLabel(egoLabelOnOff);
                dataControl.getGraph().updateGraph();
                dataControl.getRenderer().redraw();
            }
        });
        
        egoLegend.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                egoLegendOnOff = !egoLegendOnOff;
               
                if(egoLegendOnOff) {
                	egoLegend.setText("Inactivate Ego Legend Mode");
                	// Mirror of the ego label listener. Turning the legend on clears the ego label
                	// flag, text and graph setting, so at most one ego mode is ever active.
                	if(egoLabelOnOff) { //egoLabel has not been switched off yet, so apparently the egoLabel must be on
                		egoLabelOnOff = !egoLabelOnOff;
                    	egoLabel.setText("Activate Ego Label Mode");
                		dataControl.getGraph().setEgoLabel(false);
                	}
                   
                } else 
                	egoLegend.setText("Activate Ego Legend Mode");
                
                // Uses the legend-specific size option rather than the focussed-node one. The
                // result is false whenever the legend is off.
                dataControl.getGraph().setSize( config.isIncreasedEgoLegendNodeSize()&&egoLegendOnOff );
                dataControl.getGraph().setEgoLegend(egoLegendOnOff);
                dataControl.getGraph().updateGraph();
                dataControl.getRenderer().redraw();
            }
        });
        
        author_table_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                AuthorTableMenuItemActionPerformed(evt);
            }
        });
        
        keyword_subject_table_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                KeywordSubjectTableMenuItemActionPerformed(evt);
            }
        });
        
        keyword_body_table_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                KeywordBodyTableMenuItemActionPerformed(evt);
            }
        });
        
        keyword_table_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
            	// The counting note is shown before the table is built, so it is visible while the
            	// table is created.
            	progress.writeUserInformation("<html><body>" +
						"Note that subject and body keywords are count separately. " +
						"A message containing the same keyword in subject and body will " +
						"be count twice!");
                KeywordTableMenuItemActionPerformed(evt);
            }
        });

       
        
        keyword_matrix_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
            	// The matrix note adds a hint to filter, because every keyword used becomes a row
            	// and a column.
            	progress.writeUserInformation("<html><body>" +
				"Use keyword filter to reduce amount of keywords! " +
				"Note that subject and body keywords are count separately. " +
				"A message containing the same keyword in subject and body will " +
				"be count twice!");
                KeywordMatrixMenuItemActionPerformed(evt);

            }
        });
        
        keyword_subject_matrix_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                KeywordSubjectMatrixMenuItemActionPerformed(evt);

            }
        });
        
        keyword_body_matrix_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                KeywordBodyMatrixMenuItemActionPerformed(evt);

            }
        });


        about.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                throw new Error("Unresolved compilation problem: \n\tThe constructor AboutCommetrix(Client_Main_Gui) is undefined\n");
            }
        });


        help_item.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                try {
                    // Any exception while opening the help page, including a missing browser, is
                    // reduced to the same generic error dialog.
                    WebsiteConnection.displayWebsite(gui, helpURL);
                } catch (Exception e) {
                    new MessageDialog(gui)
                        .showError("An unknown error occurred!");
                }

            }
        });

        preferences.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                PreferencesMenuItemActionPerformed(evt);
            }
        });

    }
    
    

    @Override
	public void setExpiringDate(String date) {
		this.expiringDate = date;
	}

	@Override
	public String getExpiringDate() {
		return expiringDate;
	}

	@Override
	public void setMessagesLeft(long messages) {
		this.messagesLeft = messages;
	}

	@Override
	public long getMessagesLeft() {
		return messagesLeft;
	}
	
	 @Override
	public void setConnectorPropSelectDialog(
			ConnectorPropSelectionDialog prop) {
		this.connectorPropSelectDialog = prop;
	}


	//************************************************
    //Getter Setter for CommetixGui
    //************************************************
    
    public JCheckBox getClusteringCheckbox() {
		return clustering_checkbox;
	}

	public JSlider getRelationFilterSlider() {
		return relationfilter_slider;
	}
    
    @Override
    public boolean isClustering() {
        // Reads the checkbox live, so the result follows the user's latest click and is not a
        // cached value.
        return clustering_checkbox.isSelected();
    }

    @Override
    public int getRelationFilterValue() {
        
    	// The live slider position. Its range is whatever the slider was configured with.
    	return relationfilter_slider.getValue();
    }

    /**
     * Returns whatever item the combobox holds, untyped. The result is null when nothing is
     * selected.
     */
    public Object getSelectedAuthorProperty() {
        return node_label_combobox.getSelectedItem();
    }




    @Override
    public boolean getExportOnOff() {
        return exportOn;
    }

   

    @Override
    public Author getCurrAuth() {
        return currAuth;
    }

    @Override
    public boolean isNodeLabelSelected() {
        return node_label_checkbox.isSelected();
        
    }


    @Override
    public VisualizationFlowControl getFlowControl() {
        return flowControl;
    }


    @Override
    public UserInformation getProgress() {
        return progress;
    }
    
    @Override
	public Keyword[] getPositiveOrAllKeywords() {
    	// With the filter checked, only the keywords selected in inKeywordList are returned. An
    	// empty selection gives an empty array, not the full list.
    	if( keyword_filter_checkbox.isSelected() ){
    		Object[] posListObj = inKeywordList.getSelectedValues();
    		Keyword[] posList = new Keyword[posListObj.length];
    		// arraycopy checks each element against Keyword[]. Any other element type in the list
    		// would raise ArrayStoreException.
    		System.arraycopy(posListObj, 0, posList, 0, posList.length);
    		return posList;
    	}else{
    		// Without the filter, the whole keyword list of the current discourse is returned.
    		// This requires currDisc to be set.
    		return currDisc.getKeywordList();
    	}
	}

	@Override
	public CMXConfig getConfig() {
		return config;
	}

	@Override
	public void setConfig(CMXConfig config) {
		this.config = config;
	}

	@Override
	public JMenuItem getPreferences() {
		return preferences;
	}

	@Override
	public void setPreferences(JMenuItem preferences) {
		this.preferences = preferences;
	}

	@Override
	public boolean isEdgeLabelSelected() {
		throw new Error("Unresolved compilation problem: \n\tThe type Client_Main_Gui must implement the inherited abstract method CommetrixGui.isEdgeLabelSelected()\n");
	}

}

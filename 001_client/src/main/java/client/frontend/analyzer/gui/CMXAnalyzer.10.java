package client.frontend.analyzer.gui;

import backend.genericElements.Discourse;
import client.backend.update.UpdateProperties;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.export.Export;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.dialogs.config.CMXConfig;
import client.frontend.gui.support.UserInformation;
import client.frontend.gui.support.WebsiteConnection;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;

public class CMXAnalyzer extends javax.swing.JFrame implements CommetrixGui {

    private UpdateProperties update;
    private JButton cancel_progressbar_button;
    private JToggleButton cluster_button;
    private JCheckBox clustering_checkbox;
    private JComboBox edge_color_represents_combobox;
    private JToggleButton edge_label_button;
    private JCheckBox edge_labels_checkbox;
    private JButton search_discourse;
    private JButton export_button;
    private JToggleButton filter_off_button;
    private JCheckBox freeze_Layout_checkbox;
    private JToggleButton freeze_button;
    private JButton help_button;
    private JToggleButton gray_color_button;
    private JButton update_property_scale_button1;
    private JButton update_property_scale_button2;
    private JToggleButton isolates_filter_button;
    private JCheckBox isolatesfilter_checkbox;
    private JCheckBox keyword_filter_checkbox;
    private JToggleButton node_button;
    private JComboBox node_color_represents_combobox;
    private JToggleButton node_label_button;
    private JCheckBox node_label_checkbox;
    private JSlider node_label_size_slider;
    private JPanel other_panel;
    private JSlider relationfilter_slider;
    private JButton reset_position_button;
    private JButton select_discourse_button;
    private JButton select_discourse_button1;
    private JTabbedPane subsets_arbeitsmappen;
    private JPanel subsets_panel;
    private JPanel time_animation_panel;
    private JButton update_prop_button;

    // #########################################################
    // ####### Variables and utility stuff		   #######
    // #########################################################

    private CMXAnalyzer gui = this;
    private UserInformation progress;
    /**
     * Holds only the most recently started worker. Each update or search start replaces it, so the
     * cancel button can only stop the latest one.
     */
    private Thread t;
    private String helpURL = "www.analyzer-docs.example/help";
    private Discourse currDisc;
    private VisualizationDataControl dataControl;
    private VisualizationFlowControl flowControl;
    /**
     * Remembers which filters were checked when "filter off" was pressed, so pressing it again
     * turns the same filters back on. These values are only meaningful while the toggle is
     * selected.
     */
    boolean isolatesFilterSelected, authorFilterSelected, keywordFilterSelected;
    /**
     * Slider positions saved while filters are off. They are written back to the sliders when
     * filters are turned on again.
     */
    int authorMessagesSliderValue;
    int relationStrengthSliderValue;

    private CMXConfig config;

    // #########################################################
    // ####### Listeners		 	 	   #######
    // #########################################################

    private void initIconPanelListener() {

        // Any exception from selecting a discourse is shown as the generic error dialog. Its
        // details are not displayed.
        select_discourse_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    SelectDiscourseMenuItemActionPerformed(evt);
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });


        node_button.addActionListener(new java.awt.event.ActionListener() { // 2D-3D-Button

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {

                // A NullPointerException anywhere in this block is reported as "no network
                // selected". Other exceptions get the generic dialog.
                try {
                    if (node_button.isSelected()) {
                        // The "Extras" tab exists only in 3D mode. It is added when switching to
                        // 3D and removed again when returning to 2D.
                        arbeitsmappen_panel.addTab("Extras", other_panel);
                        FRjava3DmenuItemActionPerformed(evt);
                        node_button.setToolTipText("2D Mode");

                    } else {
                        arbeitsmappen_panel.remove(other_panel);
                        FR2dMenuItemActionPerformed(evt);
                        node_button.setToolTipText("3D Mode");
                    }
                } catch (NullPointerException e) {
                    new MessageDialog(gui).showMessage("A network has to be selected first!");
                } catch (Exception e) {
                    new MessageDialog(gui).showError("Unexpected error:\n".concat(e.toString()));
                }
            }
        });

        select_discourse_button1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    // Switches the main tabbed pane to the subsets panel and then selects its time
                    // animation sub-tab. The subsets panel must already be a tab of the main pane.
                    arbeitsmappen_panel.setSelectedComponent(subsets_panel); // Panel schalten
                    subsets_arbeitsmappen.setSelectedComponent(time_animation_panel);
                } catch (NullPointerException e) {
                    new MessageDialog(gui).showMessage("A network has to be selected first!");
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });

        node_label_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    if (dataControl.complete()) {
                        dataControl.getRenderer().setDrawNodeLabels(node_label_button.isSelected());
                        // The label size slider is usable only while node labels are drawn.
                        node_label_size_slider.setEnabled(node_label_button.isSelected());
                        dataControl.getRenderer().redraw();

                        if (node_label_button.isSelected()) {
                            node_label_button.setToolTipText("Hide Node Labels (Alt+N)");
                            // The menu checkbox mirrors the toolbar button. validate and
                            // invalidate here only affect Swing layout, not the selection state.
                            node_label_checkbox.setSelected(true);
                            node_label_checkbox.validate();
                        } else {
                            node_label_button.setToolTipText("Show Node Labels (Alt+N)");
                            node_label_checkbox.setSelected(false);
                            node_label_checkbox.invalidate();
                        }
                    }
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });
        edge_label_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    if (dataControl.complete()) {
                        dataControl.getRenderer().setDrawEdgeLabels(edge_label_button.isSelected());
                        dataControl.getRenderer().redraw();

                        // Same mirroring as for node labels, applied to link labels and their
                        // checkbox.
                        if (edge_label_button.isSelected()) {
                            edge_label_button.setToolTipText("Hide Link Labels (Alt+E)");
                            edge_labels_checkbox.setSelected(true);
                            edge_labels_checkbox.validate();
                        } else {
                            edge_label_button.setToolTipText("Show Link Labels (Alt+E)");
                            edge_labels_checkbox.setSelected(false);
                            edge_labels_checkbox.invalidate();
                        }
                    }
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });

        reset_position_button.addActionListener(new java.awt.event.ActionListener() { // Center
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Overwrites the layout's node distance and repulsion radius with fixed values.
                // This handler has no complete() check.
                dataControl.getLayout().setOptimalNodeDistance(500);
                dataControl.getLayout().setRepulsionRadius(4000);
            }
        });


        update_prop_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Runs on its own thread so the event thread stays free. It is kept in t so the
                // cancel button can stop it.
                t = new Thread("UpdateDiscourse") {

                    @Override
                    public void run() {
                        updatePropertiesActionPerformed();
                    }
                };
                t.start();
            }
        });

        search_discourse.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Search also runs off the event thread and replaces t. Its errors are caught on
                // this worker thread.
                t = new Thread("SearchCommetrix") {

                    @Override
                    public void run() {
                        try {
                            dataControl.getRenderer().getVisPanel().getSearch().controlSearch(true, gui, dataControl.getGraph());
                        } catch (Exception e) {
                            new MessageDialog(gui).showError("An unknown error occurred!");
                        }
                    }
                };
                t.start();
            }
        });

        export_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Export runs only when export is switched on and the configured directory is set
                // and exists. Otherwise the button does nothing, with no message.
                if (getExportOnOff()) {
                    try {
                        if ((config.getExportDirectory() != null) && (config.getExportDirectory().exists())) {
                            progress.writeUserInformation("Exporting Network & Nodes...");
                            // A single Export object writes nodes, then links, then link events,
                            // with a progress line before and after each step. If a step throws,
                            // the later steps are skipped and one error dialog is shown. Files
                            // from earlier steps are not undone here.
                            Export exportDiscourse = new Export(dataControl.getGraph(), currDisc, config.getExportDirectory(), update);

                            exportDiscourse.exportNodes(dataControl.getGraph().getNodeLabelProperties());
                            progress.writeUserInformation("Network & Nodes exported to '" + exportDiscourse.getNodeExportFilePath() + "'");

                            progress.writeUserInformation("Exporting Links...");
                            exportDiscourse.exportEdges(dataControl.getGraph().getEdgeLabelProperties());
                            progress.writeUserInformation("Links exported to '" + exportDiscourse.getEdgeExportFilePath() + "'");

                            progress.writeUserInformation("Exporting Linkevents...");
                            exportDiscourse.exportMessages();
                            progress.writeUserInformation("Linkevents exported to '" + exportDiscourse.getMessageExportFilePath() + "'");

                            new MessageDialog(gui).showMessage("Network & Nodes exported to\n'" + exportDiscourse.getNodeExportFilePath() + "'\n"
                                    + "Links exported to\n'" + exportDiscourse.getEdgeExportFilePath() + "'\n"
                                    + "Linkevents exported to\n'" + exportDiscourse.getMessageExportFilePath() + "'");
                        }
                    } catch (Exception e) {
                        new MessageDialog(gui).showError("An unknown error occurred while exporting network to file!");
                        e.printStackTrace();
                    }
                }
            }
        });

        cluster_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Both branches end in the shared clustering checkbox handler, after clustering
                // has been enabled or disabled.
                if (cluster_button.isSelected()) {
                    enableClustering();
                    clustering_checkbox.validate();
                } else {
                    disableClustering();
                    clustering_checkbox.invalidate();
                }
                clustering_checkboxActionPerformed(evt);
            }
        });
        freeze_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    // Nothing happens, and no message appears, until the data control reports
                    // complete().
                    if (dataControl.complete()) {
                        dataControl.getLayout().setFreezeLayout(freeze_button.isSelected());

                        // Unfreezing resets the layout temperature to its maximum and resumes the
                        // flow thread, so nodes start moving again. Freezing only sets the flag.
                        if (!freeze_button.isSelected()) {
                            dataControl.getLayout().setTempToMax();
                            flowControl.threadResume();
                            freeze_button.setToolTipText("Freeze Layout (Alt+F)");
                            freeze_Layout_checkbox.setSelected(false);
                            freeze_Layout_checkbox.invalidate();
                            gui.repaint();
                        } else {
                            freeze_button.setToolTipText("Unfreeze Layout (Alt+F)");
                            freeze_Layout_checkbox.setSelected(true);
                            freeze_Layout_checkbox.validate();
                        }
                    }
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });

        filter_off_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    // Turning filters off: record each filter's checkbox state, clear the
                    // checkbox, then rerun that filter's handler so the graph shows without it.
                    // Keep this order, with the checkbox changed before the handler, as in the
                    // other filter callers.
                    if (filter_off_button.isSelected()) {

                        if (isolatesfilter_checkbox.isSelected()) {
                            isolatesFilterSelected = true;
                            isolatesfilter_checkbox.setSelected(false);
                            isolatesfilter_checkbox.invalidate();
                            isolatesFilterActionPerformed();
                        } else {
                            isolatesFilterSelected = false;
                        }

                        if (author_relationdepth_checkbox.isSelected()) {
                            authorFilterSelected = true;
                            author_relationdepth_checkbox.setSelected(false);
                            author_relationdepth_checkbox.invalidate();
                            authorFilterActionPerformed();
                        } else {
                            authorFilterSelected = false;
                        }

                        // The keyword filter needs two extra steps besides its handler: reapplying
                        // the filter and refreshing the info panels.
                        if (keyword_filter_checkbox.isSelected()) {
                            keywordFilterSelected = true;
                            keyword_filter_checkbox.setSelected(false);
                            keyword_filter_checkbox.invalidate();
                            keywordFilterActionPerformed();
                            applyKeywordFilter();
                            updateInfoPanels();
                        } else {
                            keywordFilterSelected = false;
                        }

                        // Save each slider's value before zeroing it, or the value cannot be
                        // restored. setValue notifies slider listeners only when the value
                        // actually changes.
                        relationStrengthSliderValue = relationfilter_slider.getValue();
                        relationfilter_slider.setValue(0);
                        authorMessagesSliderValue = authorfilter_slider.getValue();
                        authorfilter_slider.setValue(0);
                        filter_off_button.setToolTipText("Filter On (Alt+A)");
                    } else {

                        // Turning filters on again: only filters recorded as checked are
                        // re-enabled. The isolates toggle button is also brought in line here
                        // because it has its own button. The author filter has only its checkbox.
                        if (isolatesFilterSelected) {
                            isolatesfilter_checkbox.setSelected(true);
                            isolatesfilter_checkbox.validate();
                            isolates_filter_button.setSelected(true);
                            isolates_filter_button.setToolTipText("Isolates Filter On (Alt+I)");
                            isolatesFilterActionPerformed();
                        } else {
                            isolates_filter_button.setSelected(false);
                            isolates_filter_button.setToolTipText("Isolates Filter Off (ALT+I)");
                        }
                        if (authorFilterSelected) {
                            author_relationdepth_checkbox.setSelected(true);
                            author_relationdepth_checkbox.validate();
                            authorFilterActionPerformed();
                        }

                        if (keywordFilterSelected) {
                            keyword_filter_checkbox.setSelected(true);
                            keyword_filter_checkbox.validate();
                            keywordFilterActionPerformed();
                            applyKeywordFilter();
                            updateInfoPanels();
                        }

                        // Sliders are restored after the filters are re-enabled, using the values
                        // saved when filters were switched off.
                        relationfilter_slider.setValue(relationStrengthSliderValue);
                        authorfilter_slider.setValue(authorMessagesSliderValue);
                        filter_off_button.setToolTipText("Filter off (Alt+A)");
                    }

                } catch (NullPointerException e) {
                    new MessageDialog(gui).showMessage("A network has to be selected first!");
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });

        isolates_filter_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // In both branches the checkbox is set first and then the same filter handler
                // runs. The tooltip names the action the next click will perform.
                if (isolates_filter_button.isSelected()) {
                    isolates_filter_button.setToolTipText("Isolates Filter Off (Alt+I)");
                    isolatesfilter_checkbox.setSelected(true);
                    isolatesfilter_checkbox.validate();
                    isolatesFilterActionPerformed();
                } else {
                    isolates_filter_button.setToolTipText("Isolates Filter On (Alt+I)");
                    isolatesfilter_checkbox.setSelected(false);
                    isolatesfilter_checkbox.invalidate();
                    isolatesFilterActionPerformed();
                }
            }
        });
        help_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    // Opens the help page in the browser through WebsiteConnection, with the usual
                    // error dialogs.
                    WebsiteConnection.displayWebsite(gui, helpURL);
                } catch (NullPointerException e) {
                    new MessageDialog(gui).showMessage("A network has to be selected first!");
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });

        cancel_progressbar_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {

                // The progress display is marked cancelled before the worker is stopped, and the
                // window is made usable again first. This needs a worker to have been started,
                // because t stays null until the first update or search runs.
                setGuiVisible(true);
                progress.setCancelled();
                t.stop();
                progress.hideProgressBar("Execution cancelled by user!");

            }
        });

        gray_color_button.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    if (dataControl.complete()) {

                        // Selected means gray scale, so the color-scale flag passed on is the
                        // inverse of the button state.
                        if (gray_color_button.isSelected()) {
                            dataControl.getGraph().setColorScaleCreatorToColorScale(false);
                            gray_color_button.setToolTipText("Switch node coloring to color scale.");
                        } else {
                            dataControl.getGraph().setColorScaleCreatorToColorScale(true);
                            gray_color_button.setToolTipText("Switch node coloring to gray scale.");
                        }
                        // #	Update Properties	#
                        if (node_color_represents_combobox.getSelectedItem() != null) {
                            dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
                        }
                        if (edge_color_represents_combobox.getSelectedItem() != null) {
                            dataControl.getGraph().setEdgeColorProperty(edge_color_represents_combobox.getSelectedItem());
                        }

                        // Restarting the layout at maximum temperature and resuming the flow
                        // thread makes the new colors show up along with a redraw.
                        dataControl.getLayout().setTempToMax();
                        flowControl.threadResume();
                        dataControl.getRenderer().redraw();
                    }
                } catch (Exception e) {
                    new MessageDialog(gui).showError("An unknown error occurred!");
                }
            }
        });

        // Button 1 updates the property scale for the unfiltered network, and button 2 for the
        // filtered one.
        update_property_scale_button1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updatePropertyScaleUnfilteredNetworkActionPerformed();
            }
        });
        update_property_scale_button2.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updatePropertyScaleFilteredNetworkActionPerformed();
            }
        });
    }

    // #########################################################
    // ####### views							#######
    // #########################################################

    private JMenuItem FR_2D_item;
    private JMenuItem FR_java_3D_item;
    private JMenuItem FR_simple_3D_item;
    private JSeparator Separator1_viewmenu;
    private JMenuItem Lin_Log_item;

    private javax.swing.JMenuItem about;
    private javax.swing.JCheckBox author_relationdepth_checkbox;
    private javax.swing.JPanel author_relationdepth_sub2_panel;
    private javax.swing.JPanel author_relationdepth_sub12_panel;
    private javax.swing.JPanel author_relationdepth_sub11_panel;
    private javax.swing.JTextField author_relationdepth_textfield;
    private javax.swing.JPanel authors_output_panel;
    private javax.swing.JLabel author_relationdepth_label;
    private javax.swing.JLabel author_characteristic_label;
    private javax.swing.JPanel author_information_panel;
    private javax.swing.JPanel author_relationdepth_panel;
    private javax.swing.JPanel author_information_sub1_panel;
    private javax.swing.JScrollPane author_information_scrollpane;
    private javax.swing.JSlider authorfilter_slider;
    /**
     * The main tabbed pane. The "Extras" tab is added to and removed from it when switching
     * between 3D and 2D.
     */
    private javax.swing.JTabbedPane arbeitsmappen_panel;
    private javax.swing.JComboBox author_characteristic_combobox;
    private javax.swing.JMenuItem author_table_item;
    private javax.swing.JPanel author_relationdepth_sub1_panel;
    private javax.swing.JSlider author_relation_depth_slider;
    /**
     * Export starts out switched off.
     */
    private boolean exportOn = false;
}

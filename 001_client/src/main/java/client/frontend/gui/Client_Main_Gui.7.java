package client.frontend.gui;
import backend.genericElements.Discourse;

import client.backend.update.UpdateProperties;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.export.Export;
import client.frontend.gui.dialogs.ConnectorPropSelectionDialog;
import client.frontend.gui.dialogs.ConnectorSelectionDialog;
import client.frontend.gui.dialogs.DiscourseSelectionDialog;
import client.frontend.gui.dialogs.Discourse_Information;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.dialogs.config.CMXConfig;
import client.frontend.gui.support.UserInformation;
import client.frontend.gui.support.WebsiteConnection;
import javax.swing.JDialog;

/**
 * Main window: wires the toolbar buttons to the matching menu and checkbox actions, keeping toggle
 * buttons, tooltips and checkboxes in step.
 */
public class Client_Main_Gui extends javax.swing.JFrame implements CommetrixGui {

	private UpdateProperties update;

	private Client_Main_Gui gui = this; // Reference that can be passed to the subdialogs
										// of the gui
	private javax.swing.JTabbedPane arbeitsmappen_panel;
	private javax.swing.JCheckBox author_relationdepth_checkbox;
	private javax.swing.JSlider authorfilter_slider;
	private javax.swing.JButton cancel_progressbar_button;
	private javax.swing.JToggleButton cluster_button; // TOOLBAR
	private javax.swing.JCheckBox clustering_checkbox;
	private javax.swing.JToggleButton edge_label_button; // TOOLBAR
	private javax.swing.JCheckBox edge_labels_checkbox;
	private javax.swing.JButton edit_discourse;
	private javax.swing.JButton export_button;
	private javax.swing.JToggleButton filter_off_button; // TOOLBAR
	private javax.swing.JCheckBox freeze_Layout_checkbox;
	private javax.swing.JToggleButton freeze_button; // TOOLBAR
	private UserInformation progress;
	private javax.swing.JButton help_button;

	private javax.swing.JButton import_discourse_button; // TOOLBAR
	private javax.swing.JToggleButton isolates_filter_button; // TOOLBAR
	private javax.swing.JCheckBox isolatesfilter_checkbox;
	private Thread t;

	private javax.swing.JCheckBox keyword_filter_checkbox;
	private javax.swing.JToggleButton node_button; // TOOLBAR
	private javax.swing.JToggleButton node_label_button; // TOOLBAR
	private javax.swing.JCheckBox node_label_checkbox;
	private javax.swing.JSlider node_label_size_slider;
	private String helpURL = "www.netviz.example/help";

	private Discourse currDisc;

	private VisualizationDataControl dataControl;
	private  VisualizationFlowControl flowControl;
	private javax.swing.JSlider relationfilter_slider;
	private javax.swing.JButton reset_position_button; // TOOLBAR
	private javax.swing.JButton save_configuration_button; // TOOLBAR
	private javax.swing.JButton select_discourse_button; // TOOLBAR
	private javax.swing.JButton select_discourse_button1; // TOOLBAR
	private javax.swing.JTabbedPane subsets_arbeitsmappen;
	private javax.swing.JPanel subsets_panel;
	private javax.swing.JPanel time_animation_panel;
	private javax.swing.JButton update_prop_button; // TOOLBAR

	private JDialog discourseSelectionDialog;
	private ConnectorSelectionDialog connectorSelectDialog;
	private ConnectorPropSelectionDialog connectorPropSelectDialog;

	/**
	 * Filter states and slider values saved when the filter-off button is pressed, and restored
	 * when it is released. They only hold meaningful values after a press.
	 */
	boolean isolatesFilterSelected;
	boolean authorFilterSelected;
	boolean keywordFilterSelected;
	int authorMessagesSliderValue;
	int relationStrengthSliderValue;

	private CMXConfig config; // The configuration object, e.g. holding the export directory

	/**
	 * Registers one listener per toolbar button. Most handlers turn a NullPointerException into
	 * "select a discourse first", since a null dereference here means no discourse is loaded yet.
	 */
	private void initIconPanelListener() {
		import_discourse_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					ImportDiscourseMenuItemActionPerformed(evt);
				} catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
					}
			}
		});
		select_discourse_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					LoadDiscourseFromFileMenuItemActionPerformed(evt);
				} catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});
		save_configuration_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					SaveDiscourseToFileMenuItemActionPerformed(evt);
				} catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});
		// Selected means 3D mode. The tooltip names the mode a further press switches to.
		node_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					if (node_button.isSelected()) {
						FRjava3DmenuItemActionPerformed(evt);
						node_button.setToolTipText("2D Mode");
					} else {
						FR2dMenuItemActionPerformed(evt);
						node_button.setToolTipText("3D Mode");
					}
				}catch (NullPointerException e) {
					new MessageDialog(gui).showMessage("A discourse has to be selected first!");
				} catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});
		select_discourse_button1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					arbeitsmappen_panel.setSelectedComponent(subsets_panel);
					subsets_arbeitsmappen.setSelectedComponent(time_animation_panel);
				} catch (NullPointerException e) {
					new MessageDialog(gui).showMessage("A discourse has to be selected first!");
				} catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});
		node_label_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					// The renderer is only touched once the data is complete. Before that, a press
					// flips only the button itself, and the checkbox and renderer keep their old
					// state.
					if (dataControl.complete()) {
						dataControl.getRenderer()
								.setDrawNodeLabels(node_label_button.isSelected());
						node_label_size_slider.setEnabled(node_label_button.isSelected());
						dataControl.getRenderer().redraw();
						if (node_label_button.isSelected()) {
							node_label_button.setToolTipText("Hide Node Labels (Alt+N)");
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
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					if (dataControl.complete()) {
						dataControl.getRenderer()
								.setDrawEdgeLabels(edge_label_button.isSelected());
						dataControl.getRenderer().redraw();
						if (edge_label_button.isSelected()) {
							edge_label_button.setToolTipText("Hide Edge Labels (Alt+E)");
							edge_labels_checkbox.setSelected(true);
							edge_labels_checkbox.validate();
						} else {
							edge_label_button.setToolTipText("Show Edge Labels (Alt+E)");
							edge_labels_checkbox.setSelected(false);
							edge_labels_checkbox.invalidate();
						}
					}
				} catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});
		reset_position_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				dataControl.getLayout().setOptimalNodeDistance(500);
				dataControl.getLayout().setRepulsionRadius(4000);
			}
		});
		// Runs on its own thread so the Swing event thread is not blocked during the update. The
		// thread is kept in t so the cancel button can stop it; a later press replaces it, so only
		// the latest thread can be cancelled.
		update_prop_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				t = new Thread("UpdateDiscourse") {
					public void run() {
						updatePropertiesActionPerformed();
					}
				};
				t.start();

			}
		});
		// Opens the dialog off the event thread and stores the thread in t for the cancel button,
		// like the update button.
		edit_discourse.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				t = new Thread("EditCommetrix") {
					public void run() {
						try {
							new Discourse_Information(gui,
								currDisc.getShallowDiscourse(), progress);
						} catch (Exception e) {
							new MessageDialog(gui).showError(
									"An unknown error occurred!");
						}
					}
				};
				t.start();
			}
		});
		export_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Nothing happens, and no message is shown, when export is switched off or the
				// export directory is unset or missing.
				if (getExportOnOff()) {
					try {
						if (config.getExportDirectory() != null
								&& config.getExportDirectory().exists()) {

							progress.writeUserInformation("Exporting Network & Nodes...");
							Export exportDiscourse = new Export(dataControl.getGraph(),
									currDisc, config.getExportDirectory(), update);

							// Nodes are written before edges. Each step reports its file path
							// through the progress bar, and a final dialog lists both.
							exportDiscourse.exportNodes(dataControl.getGraph()
									.getNodeLabelProperties());

							progress.writeUserInformation("Network & Nodes exported to '"
									+ exportDiscourse.getNodeExportFilePath()
									+ "'");
							progress.writeUserInformation("Exporting Edges...");

							exportDiscourse.exportEdges(dataControl.getGraph()
									.getEdgeLabelProperties());

							progress
									.writeUserInformation("Edges exported to '"
											+ exportDiscourse.getEdgeExportFilePath()
											+ "'");
							new MessageDialog(gui).showMessage("Network & Nodes exported to\n'"
											+ exportDiscourse.getNodeExportFilePath()
											+ "'"
											+ "Edges exported to\n'"
											+ exportDiscourse.getEdgeExportFilePath()
											+ "'");
						}
					} catch (Exception e) {
						new MessageDialog(gui).showError("An unknown error occurred while exporting network to file!");
						e.printStackTrace();
					}
				}
			}
		});

		cluster_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {

				if (cluster_button.isSelected()) {
					enableClustering();
					clustering_checkbox.validate();

				} else {
					disableClustering();
					clustering_checkbox.invalidate();
				}
				// Runs after either branch so the checkbox handler applies the new clustering
				// state.
				clustering_checkboxActionPerformed(evt);

			}
		});

		freeze_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					if (dataControl.complete()) {
						dataControl.getLayout().setFreezeLayout(freeze_button.isSelected());
						// Unfreezing resets the temperature to its maximum and resumes the flow
						// thread so the layout starts moving again. Freezing only sets the flag.
						if (!freeze_button.isSelected()) {
							dataControl.getLayout().setTempToMax();
							flowControl.threadResume();
							freeze_button.setToolTipText("Freeze Layout (Alt+F)");
							freeze_Layout_checkbox.setSelected(false);
							freeze_Layout_checkbox.invalidate();
							repaint();
						} else {
							freeze_button.setToolTipText("Unfreeze Layout (Alt+F)");
							freeze_Layout_checkbox.setSelected(true);
							freeze_Layout_checkbox.validate();
						}
					}
				}catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});

		filter_off_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					// Pressing stores which filters were on, switches them off and reruns each
					// filter. Releasing switches the stored ones back on.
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
						if (keyword_filter_checkbox.isSelected()) {
							keywordFilterSelected = true;
							keyword_filter_checkbox.setSelected(false);
							keyword_filter_checkbox.invalidate();
							keywordFilterActionPerformed();
							// The keyword filter also needs the filter applied and the info panels
							// refreshed, not just its action.
							applyKeywordFilter();
							updateInfoPanels();
						} else {
							keywordFilterSelected = false;
						}
						// Each slider value is saved before it is zeroed. For example, a relation
						// slider at 3 is stored as 3, set to 0, and restored to 3 on release.
						relationStrengthSliderValue = relationfilter_slider.getValue();
						relationfilter_slider.setValue(0);
						authorMessagesSliderValue = authorfilter_slider.getValue();
						authorfilter_slider.setValue(0);
						filter_off_button.setToolTipText("Filter On (Alt+A)");
					} else {
						// Only the isolates filter also restores its toolbar button and tooltip.
						// The author and keyword filters restore just their checkboxes.
						if (isolatesFilterSelected == true) {
							isolatesfilter_checkbox.setSelected(true);
							isolatesfilter_checkbox.validate();
							isolates_filter_button.setSelected(true);
							isolates_filter_button
									.setToolTipText("Isolates Filter On (Alt+I)");
							isolatesFilterActionPerformed();
						} else {
							isolates_filter_button.setSelected(false);
							isolates_filter_button
									.setToolTipText("Isolates Filter Off (ALT+I)");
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
						// The sliders are restored after the filters, from the values saved on the
						// last press.
						relationfilter_slider.setValue(relationStrengthSliderValue);
						authorfilter_slider.setValue(authorMessagesSliderValue);
						filter_off_button.setToolTipText("Filter off (Alt+A)");
					}
				}
				catch (NullPointerException e) {
					new MessageDialog(gui).showMessage("A discourse has to be selected first!");
				}
				catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});
		isolates_filter_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The checkbox is kept in step with the button before the isolates filter action
				// runs, in both branches.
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
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					WebsiteConnection.displayWebsite(gui, helpURL);
				}
				catch (NullPointerException e) {
					new MessageDialog(gui).showMessage("A discourse has to be selected first!");
				}catch (Exception e) {
					new MessageDialog(gui).showError("An unknown error occurred!");
				}
			}
		});

		// The GUI is made usable again and progress is marked cancelled before any thread is
		// stopped. Then the last worker thread and every dialog selection thread that exists are
		// stopped.
		cancel_progressbar_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setGuiVisible(true);
				progress.setCancelled();
				t.stop();
				// Declared as a JDialog, so it is cast to reach the selection thread. Each
				// dialog's thread is null-checked because it exists only once a selection has
				// started.
				if (((DiscourseSelectionDialog) discourseSelectionDialog)
						.getSelectThread() != null) {
					((DiscourseSelectionDialog) discourseSelectionDialog)
							.getSelectThread().stop();
				}
				if (connectorSelectDialog.getSelectThread() != null) {
					connectorSelectDialog.getSelectThread().stop();
				}
				if (connectorPropSelectDialog.getSelectThread() != null) {
					connectorPropSelectDialog.getSelectThread().stop();
				}
				progress.hideProgressBar("Execution cancelled by user!");
			}
		});
	}

}

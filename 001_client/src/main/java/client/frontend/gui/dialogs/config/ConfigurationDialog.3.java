package client.frontend.gui.dialogs.config;

import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.MessageDialog;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.File;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Settings window for canvas colours, label and link colours, animation times, the export
 * directory, and how link and dynamic author details are aggregated.
 */
public class ConfigurationDialog extends javax.swing.JFrame {
	private CommetrixGui gui;
	
	private Color bg2DColor, bg3DColor;

	private Color nodeLabelColor;

	
	private Color edgeLabelColor;

	private Color edgeColor;

	private File exportDirectory;
	
	private javax.swing.JRadioButton link_details_sub1233_radiobutton_last;

	private javax.swing.JPanel canvas_sub12412_panel;

	private javax.swing.JPanel canvas_sub12422_panel;

	private javax.swing.JPanel colouring_sub22212_panel;

	private javax.swing.JPanel colouring_sub22312_panel;

	private javax.swing.JPanel colouring_sub22315_panel;

	private JLabel export_sub1221_label;
	
    private JPanel dynamic_node_details_sub1222_panel;
	private JComboBox dynamic_node_details_sub1222_combobox;
    private JRadioButton dynamic_node_details_sub1232_radiobutton_sum;
    private JRadioButton dynamic_node_details_sub1232_radiobutton_avg;
    private JRadioButton dynamic_node_details_sub1232_radiobutton_min;
    private JRadioButton dynamic_node_details_sub1232_radiobutton_max;
    private JRadioButton dynamic_node_details_sub1233_radiobutton_mostoften;
    private JRadioButton dynamic_node_details_sub1233_radiobutton_leastoften;
    private JRadioButton dynamic_node_details_sub1233_radiobutton_first;
    private JRadioButton dynamic_node_details_sub1233_radiobutton_last;
    private JCheckBox dynamic_node_details_coloring_checkbox;
    private javax.swing.JCheckBox dynamic_node_details_type_sent_checkbox;
    private javax.swing.JCheckBox dynamic_node_details_type_sent_recieved_checkbox;
    
	private javax.swing.JPanel link_details_sub1222_panel;
	private javax.swing.JComboBox link_details_sub1222_combobox;
	private javax.swing.JRadioButton link_details_sub1232_radiobutton_sum;
	private javax.swing.JRadioButton link_details_sub1232_radiobutton_avg;
	private javax.swing.JRadioButton link_details_sub1232_radiobutton_min;
	private javax.swing.JRadioButton link_details_sub1232_radiobutton_max;
	private javax.swing.JRadioButton link_details_sub1233_radiobutton_mostoften;
	private javax.swing.JRadioButton link_details_sub1233_radiobutton_leastoften;
	private javax.swing.JRadioButton link_details_sub1233_radiobutton_first;
	private javax.swing.JCheckBox link_details_coloring_checkbox;
	
	private javax.swing.JTextField time_animation_sub1222_textfield;

	private javax.swing.JTextField time_animation_sub2222_textfield;

	private javax.swing.JTextField time_animation_sub3222_textfield;
         
	
	/**
	 * The panel is emptied first so the new combo box replaces the old one instead of sitting next
	 * to it.
	 */
	private void initLinkDetailsCombobox() {
		link_details_sub1222_panel.removeAll();		
		
        link_details_sub1222_combobox = new JComboBox<backend.properties.RelationStringProperty>();
        // Minimum, maximum and preferred sizes are all 200 x 25, so the layout keeps the box at
        // that size.
        link_details_sub1222_combobox.setMaximumSize(new java.awt.Dimension(200, 25));
        link_details_sub1222_combobox.setMinimumSize(new java.awt.Dimension(200, 25));
        link_details_sub1222_combobox.setPreferredSize(new java.awt.Dimension(200, 25));
        link_details_sub1222_combobox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                link_details_sub1222_comboboxActionPerformed(evt);
            }
        });
        
        link_details_sub1222_panel.add(link_details_sub1222_combobox, new java.awt.GridBagConstraints());
           
        // The component tree changed after the panel was shown, so layout and painting are
        // refreshed.
        link_details_sub1222_combobox.validate();
        link_details_sub1222_combobox.repaint();
	}
	
	private void initDynamicNodeDetailsCombobox() {
		dynamic_node_details_sub1222_panel.removeAll();		
		
        dynamic_node_details_sub1222_combobox = new JComboBox<backend.properties.DynamicAuthorStringProperty>();
        dynamic_node_details_sub1222_combobox.setMaximumSize(new java.awt.Dimension(200, 25));
        dynamic_node_details_sub1222_combobox.setMinimumSize(new java.awt.Dimension(200, 25));
        dynamic_node_details_sub1222_combobox.setPreferredSize(new java.awt.Dimension(200, 25));
        dynamic_node_details_sub1222_combobox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dynamic_node_details_sub1222_comboboxActionPerformed(evt);
            }
        });
        
        dynamic_node_details_sub1222_panel.add(dynamic_node_details_sub1222_combobox, new java.awt.GridBagConstraints());
           
        dynamic_node_details_sub1222_combobox.validate();
        dynamic_node_details_sub1222_combobox.repaint();
	}

    /**
     * The two type checkboxes act as a pair: ticking one clears the other. Here the selected
     * property gets calculation type 1, which the combo box handler shows as this checkbox ticked.
     */
    protected void dynamic_node_details_type_sent_recieved_checkboxActionPerformed(ActionEvent evt) {
    	boolean isSelected = dynamic_node_details_type_sent_recieved_checkbox.isSelected();
    	
    	dynamic_node_details_type_sent_checkbox.setSelected( !isSelected );
    	
    	// With no author detail in the combo box, only the checkboxes change and no property is
    	// updated.
    	if( dynamic_node_details_sub1222_combobox.getSelectedItem() != null ) {
    		backend.properties.DynamicAuthorStringProperty prop = (backend.properties.DynamicAuthorStringProperty) dynamic_node_details_sub1222_combobox.getSelectedItem();
    		prop.setCalculationType( 1 );
    	}    	
	}

	/**
	 * Counterpart of the handler above. Calculation type 0 is shown as this checkbox ticked when a
	 * property is loaded.
	 */
	protected void dynamic_node_details_type_sent_checkboxActionPerformed(ActionEvent evt) {
    	boolean isSelected = dynamic_node_details_type_sent_checkbox.isSelected();
    	
    	dynamic_node_details_type_sent_recieved_checkbox.setSelected( !isSelected );
    	
    	if( dynamic_node_details_sub1222_combobox.getSelectedItem() != null ) {
    		backend.properties.DynamicAuthorStringProperty prop = (backend.properties.DynamicAuthorStringProperty) dynamic_node_details_sub1222_combobox.getSelectedItem();
    		prop.setCalculationType( 0 );
    	}
		
	}

	/**
	 * Rebuilds the link combo box from scratch, so items and listeners from an earlier call are
	 * dropped. When the first item is added, the empty box selects it and fires its action
	 * listener, which loads that property into the radio buttons.
	 */
	public void setRelationDetailProperties() {
    	initLinkDetailsCombobox();
    	
    	// gui must be a CMXAnalyzer, otherwise this cast throws ClassCastException.
    	backend.genericElements.Discourse disc = ((client.frontend.analyzer.gui.CMXAnalyzer)gui).getDataControl().getDisc();
    	
    	// Up to five relation details. Null slots are skipped and the order of the rest is kept.
    	if( disc.RELATION_DETAIL1 != null ) {
    		link_details_sub1222_combobox.addItem( disc.RELATION_DETAIL1 );
    	}
    	
    	if( disc.RELATION_DETAIL2 != null ) {
    		link_details_sub1222_combobox.addItem( disc.RELATION_DETAIL2 );
    	}

    	if( disc.RELATION_DETAIL3 != null ) {
    		link_details_sub1222_combobox.addItem( disc.RELATION_DETAIL3 );
    	}
    	
    	if( disc.RELATION_DETAIL4 != null ) {
    		link_details_sub1222_combobox.addItem( disc.RELATION_DETAIL4 );
    	}
    	
    	if( disc.RELATION_DETAIL5 != null ) {
    		link_details_sub1222_combobox.addItem( disc.RELATION_DETAIL5 );
    	}
    }
	
	/**
	 * Unlike the DynamicAuthorStringProperty overload, this passes prop on without a null check,
	 * so every link handler below expects a selected item in the combo box.
	 */
	private void setFunctionType(backend.properties.RelationStringProperty prop, int type) {
		prop.setFunctionType(type);
	}

	protected void link_details_sub1232_radiobutton_sumActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 1);
	}

	protected void link_details_sub1232_radiobutton_avgActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 2);
	}
	
	protected void link_details_sub1232_radiobutton_minActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 3);		
	}

	protected void link_details_sub1232_radiobutton_maxActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 4);		
	}

	protected void link_details_sub1233_radiobutton_mostoftenActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 5);		
	}

	protected void link_details_sub1233_radiobutton_leastoftenActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 6);				
	}

	protected void link_details_sub1233_radiobutton_firstActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 7);				
	}

	protected void link_details_sub1233_radiobutton_lastActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem(), 8);				
	}
	
	/**
	 * Requires a selected link detail, because the cast result is used without a check.
	 */
	protected void link_details_coloring_checkboxActionPerformed(ActionEvent evt) {
		((backend.properties.RelationStringProperty)
				link_details_sub1222_combobox.getSelectedItem()).setSentimentColoring(
				link_details_coloring_checkbox.isSelected() );				
	}

	/**
	 * Syncs the controls to the property just selected. Function types 1 to 4 (sum, avg, min, max)
	 * and sentiment colouring are enabled only for numeric properties. Types 5 to 8 (most often,
	 * least often, first, last) stay enabled for every property. Any type outside 1 to 8 leaves
	 * all eight buttons unselected.
	 */
	protected void link_details_sub1222_comboboxActionPerformed(ActionEvent evt) {
		backend.properties.RelationStringProperty prop =
			(backend.properties.RelationStringProperty) link_details_sub1222_combobox.getSelectedItem();
		
		int type = prop.getFunctionType();
		
		link_details_sub1232_radiobutton_sum.setSelected(type == 1);
		link_details_sub1232_radiobutton_sum.setEnabled( prop.isNumeric() );
		link_details_sub1232_radiobutton_avg.setSelected(type == 2);
		link_details_sub1232_radiobutton_avg.setEnabled( prop.isNumeric() );
		link_details_sub1232_radiobutton_min.setSelected(type == 3);
		link_details_sub1232_radiobutton_min.setEnabled( prop.isNumeric() );
		link_details_sub1232_radiobutton_max.setSelected(type == 4);
		link_details_sub1232_radiobutton_max.setEnabled( prop.isNumeric() );
		link_details_sub1233_radiobutton_mostoften.setSelected(type == 5);
		link_details_sub1233_radiobutton_leastoften.setSelected(type == 6);
		link_details_sub1233_radiobutton_first.setSelected(type == 7);
		link_details_sub1233_radiobutton_last.setSelected(type == 8);
		link_details_coloring_checkbox.setSelected( prop.isSentimentColoring() );
		link_details_coloring_checkbox.setEnabled( prop.isNumeric() );
	}
	
	/**
	 * Same rebuild as setRelationDetailProperties, for the author link event details. The first
	 * addItem selects that item and fires the combo box handler.
	 */
	public void setDynamicAuthorDetailProperties() {
    	initDynamicNodeDetailsCombobox();
    	
    	// gui must be a CMXAnalyzer, otherwise this cast throws ClassCastException.
    	backend.genericElements.Discourse disc = ((client.frontend.analyzer.gui.CMXAnalyzer)gui).getDataControl().getDisc();
    	
    	if( disc.AUTHOR_LINKEVENT_DETAIL1 != null ) {
    		dynamic_node_details_sub1222_combobox.addItem( disc.AUTHOR_LINKEVENT_DETAIL1 );
    	}
    	
    	if( disc.AUTHOR_LINKEVENT_DETAIL2 != null ) {
    		dynamic_node_details_sub1222_combobox.addItem( disc.AUTHOR_LINKEVENT_DETAIL2 );
    	}

    	if( disc.AUTHOR_LINKEVENT_DETAIL3 != null ) {
    		dynamic_node_details_sub1222_combobox.addItem( disc.AUTHOR_LINKEVENT_DETAIL3 );
    	}
    	
    	if( disc.AUTHOR_LINKEVENT_DETAIL4 != null ) {
    		dynamic_node_details_sub1222_combobox.addItem( disc.AUTHOR_LINKEVENT_DETAIL4 );
    	}
    	
    	if( disc.AUTHOR_LINKEVENT_DETAIL5 != null ) {
    		dynamic_node_details_sub1222_combobox.addItem( disc.AUTHOR_LINKEVENT_DETAIL5 );
    	}
    }
	
	private void setFunctionType(backend.properties.DynamicAuthorStringProperty prop, int type) {
		if( prop != null) {
			prop.setFunctionType(type);
		}
	}

	protected void dynamic_node_details_sub1232_radiobutton_sumActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 1);
	}

	protected void dynamic_node_details_sub1232_radiobutton_avgActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 2);
	}
	
	protected void dynamic_node_details_sub1232_radiobutton_minActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 3);		
	}

	protected void dynamic_node_details_sub1232_radiobutton_maxActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 4);		
	}

	protected void dynamic_node_details_sub1233_radiobutton_mostoftenActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 5);		
	}

	protected void dynamic_node_details_sub1233_radiobutton_leastoftenActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 6);				
	}

	protected void dynamic_node_details_sub1233_radiobutton_firstActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 7);				
	}

	protected void dynamic_node_details_sub1233_radiobutton_lastActionPerformed(ActionEvent evt) {
		setFunctionType((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem(), 8);				
	}
	
	protected void dynamic_node_details_coloring_checkboxActionPerformed(ActionEvent evt) {
		// Colouring is stored only when an author detail is selected.
		if( dynamic_node_details_sub1222_combobox.getSelectedItem() != null )
		((backend.properties.DynamicAuthorStringProperty)
				dynamic_node_details_sub1222_combobox.getSelectedItem()).setSentimentColoring(
				dynamic_node_details_coloring_checkbox.isSelected() );				
	}

	/**
	 * Same sync as for links, plus the calculation type: 0 ticks the sent checkbox, and any other
	 * value ticks the sent and received one.
	 */
	protected void dynamic_node_details_sub1222_comboboxActionPerformed(ActionEvent evt) {
		backend.properties.DynamicAuthorStringProperty prop =
			(backend.properties.DynamicAuthorStringProperty) dynamic_node_details_sub1222_combobox.getSelectedItem();
		
		// Assumes a selected item. An empty combo box yields null here.
		int type = prop.getFunctionType();
		
		dynamic_node_details_sub1232_radiobutton_sum.setSelected(type == 1);
		dynamic_node_details_sub1232_radiobutton_sum.setEnabled( prop.isNumeric() );
		dynamic_node_details_sub1232_radiobutton_avg.setSelected(type == 2);
		dynamic_node_details_sub1232_radiobutton_avg.setEnabled( prop.isNumeric() );
		dynamic_node_details_sub1232_radiobutton_min.setSelected(type == 3);
		dynamic_node_details_sub1232_radiobutton_min.setEnabled( prop.isNumeric() );
		dynamic_node_details_sub1232_radiobutton_max.setSelected(type == 4);
		dynamic_node_details_sub1232_radiobutton_max.setEnabled( prop.isNumeric() );
		dynamic_node_details_sub1233_radiobutton_mostoften.setSelected(type == 5);
		dynamic_node_details_sub1233_radiobutton_leastoften.setSelected(type == 6);
		dynamic_node_details_sub1233_radiobutton_first.setSelected(type == 7);
		dynamic_node_details_sub1233_radiobutton_last.setSelected(type == 8);
		dynamic_node_details_coloring_checkbox.setSelected( prop.isSentimentColoring() );
		dynamic_node_details_coloring_checkbox.setEnabled( prop.isNumeric() );
		
		// calculationType
		if( prop.getCalculationType() == 0 ) {
			dynamic_node_details_type_sent_checkbox.setSelected(true);
			dynamic_node_details_type_sent_recieved_checkbox.setSelected(false);
		}
		else {
			dynamic_node_details_type_sent_checkbox.setSelected(false);
			dynamic_node_details_type_sent_recieved_checkbox.setSelected(true);
		}
	}
	
	/**
	 * Lets the user pick a directory only, not a file.
	 */
	private void export_sub1222_buttonActionPerformed(java.awt.event.ActionEvent evt) {
		JFileChooser dirChooser = new JFileChooser();
		dirChooser.setDialogTitle("Choose Export Directory");
		dirChooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
				
		// Opens at the previous choice only if that directory still exists.
		if( exportDirectory != null && exportDirectory.exists() )
			dirChooser.setSelectedFile( exportDirectory );

		int choice = dirChooser.showOpenDialog( this );
		
		if( choice == JFileChooser.APPROVE_OPTION ) {
			try {
				exportDirectory = dirChooser.getSelectedFile();
				// The "<html><body>" prefix makes the label and tooltip render as HTML. The label
				// shows the directory name and the tooltip shows the full path.
				export_sub1221_label.setText("<html><body>" + exportDirectory.getName());
				export_sub1221_label.setToolTipText("<html><body>" + exportDirectory.getAbsolutePath() );
			}
			catch(Exception e) {
				// If anything fails, the choice is cleared so no half-set directory is kept.
				exportDirectory = null;
				e.printStackTrace();
				new MessageDialog(this).showError("<html><body>Unknown error occured while choosing export directory!");
			}
		}		
	}
	
	/**
	 * showDialog returns null on cancel, so the previous colour is kept. The preview panel is
	 * repainted with whichever colour is current.
	 */
	private void colouring_sub22313_buttonActionPerformed(ActionEvent evt) {
    	Color col = JColorChooser.showDialog( this, "Choose Node Label Color", nodeLabelColor );
    	
    	if( col != null ) {
    		nodeLabelColor = col;
    	}
    	
    	colouring_sub22312_panel.setBackground( nodeLabelColor );
	}
	
	/**
	 * Cancel keeps the previous link label colour. The preview panel always shows the current one.
	 */
	private void colouring_sub22316_buttonActionPerformed(ActionEvent evt) {
    	Color col = JColorChooser.showDialog( this, "Choose Link Label Color", edgeLabelColor );
    	
    	if( col != null ) {
    		edgeLabelColor = col;
    	}
    	
    	colouring_sub22315_panel.setBackground( edgeLabelColor );
	}

	
	/**
	 * Cancel keeps the previous link colour. The preview panel always shows the current one.
	 */
	private void colouring_sub22213_buttonActionPerformed(ActionEvent evt) {
		Color col = JColorChooser.showDialog( this, "Choose Link Color", edgeColor );
    	
    	if( col != null ) {
    		edgeColor = col;
    	}
    	
    	colouring_sub22212_panel.setBackground( edgeColor );	
	}

	/**
	 * Puts the fixed text "150" back into the field. The field holds text, so no number is checked
	 * here.
	 */
	private void time_animation_sub2223_buttonActionPerformed(ActionEvent evt) {
		time_animation_sub2222_textfield.setText("150");		
	}
	
	/**
	 * Puts the fixed text "1000" back into the field.
	 */
	private void time_animation_sub1223_buttonActionPerformed(ActionEvent evt) {
		time_animation_sub1222_textfield.setText("1000");
	}

	/**
	 * Puts the fixed text "45" back into the field.
	 */
	private void time_animation_sub3223_buttonActionPerformed(ActionEvent evt) {
		time_animation_sub3222_textfield.setText("45");		
	}

	/**
	 * Cancel keeps the previous 3D background colour. The preview panel always shows the current
	 * one.
	 */
	private void canvas_sub12423_buttonActionPerformed(ActionEvent evt) {
		Color col = JColorChooser.showDialog( this, "Choose 3D Background Color", bg3DColor );
    	
    	if( col != null ) {
    		bg3DColor = col;
    	}
    	
    	canvas_sub12422_panel.setBackground( bg3DColor );		
	}
	
	/**
	 * Cancel keeps the previous 2D background colour. The preview panel always shows the current
	 * one.
	 */
	private void canvas_sub12413_buttonActionPerformed(ActionEvent evt) {
		Color col = JColorChooser.showDialog( this, "Choose 2D Background Color", bg2DColor );
    	
    	if( col != null ) {
    		bg2DColor = col;
    	}
    	
    	canvas_sub12412_panel.setBackground( bg2DColor );
	}
}

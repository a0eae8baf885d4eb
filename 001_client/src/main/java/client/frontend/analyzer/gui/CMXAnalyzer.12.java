package client.frontend.analyzer.gui;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.ShallowDiscourse;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.config.CMXConfig;
import client.frontend.gui.support.UserInformation;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.UIManager;

public class CMXAnalyzer extends JFrame implements CommetrixGui {
	
	private JCheckBox clustering_checkbox;
	public boolean isClustering() {
		return clustering_checkbox.isSelected();
	}
	
	private JSlider relationfilter_slider;
	public int getRelationFilterValue() {
		return relationfilter_slider.getValue();
	}
	
	private JComboBox node_label_combobox;
	private JCheckBox edge_labels_checkbox, node_label_checkbox;
	private boolean exportOn = false;

	
	/**
	 * Returns null when the combo box has no selection.
	 */
	public Object getSelectedAuthorProperty() {
		return this.node_label_combobox.getSelectedItem();
	}
	
	public boolean getExportOnOff() {
		return this.exportOn;
	}
	
	public static void main(String[] args) {
		
		// The look and feel is set before the frame is built so its components pick it up. On
		// failure the trace is printed and the default look stays.
		try {
			UIManager.setLookAndFeel(
			        UIManager.getSystemLookAndFeelClassName());
	    }
		catch (Exception e) { 
	    	e.printStackTrace();
	    }
		@SuppressWarnings("unused")
		CMXAnalyzer analyzer = new CMXAnalyzer(args);
	}

	private Discourse currDisc;
	private Author currAuth;
	
	public void setDiscourse(ShallowDiscourse shallow) {
		
	}

	public Author getCurrAuth() {
		return currAuth;
	}
	
	public boolean isNodeLabelSelected() {
		return this.node_label_checkbox.isSelected();
	}

	public boolean isEdgeLabelSelected() {
		return this.edge_labels_checkbox.isSelected();
	}

	private VisualizationFlowControl flowControl;

	public VisualizationFlowControl getFlowControl() {
		return this.flowControl;
	}
	private UserInformation progress;
	
	public UserInformation getProgress() {
		return progress;
	}
	
	private JCheckBox keyword_filter_checkbox;
	private JList inKeywordList;

	/**
	 * With the keyword filter ticked, this returns only the selected keywords, which is an empty
	 * array when nothing is selected. Otherwise it returns every keyword of currDisc, so a
	 * discourse must be set first.
	 */
	public Keyword[] getPositiveOrAllKeywords() {
		if(this.keyword_filter_checkbox.isSelected()) {
			Object[] posListObj = inKeywordList.getSelectedValues();
			Keyword[] posList=new Keyword[posListObj.length];
			// getSelectedValues returns Object[], which cannot be cast to Keyword[]. The
			// element-wise copy checks each value's type and throws ArrayStoreException if a
			// selected entry is not a Keyword.
			System.arraycopy(posListObj, 0, posList, 0, posList.length);
			return posList;
		} else {
			return currDisc.getKeywordList();
		}
	}

	private CMXConfig config;
	
	public CMXConfig getConfig() {
		return this.config;
	}

	public void setConfig(CMXConfig config) {
		this.config = config;
	}

	/**
	 * preferences item in menu to open dialog
	 */
	private JMenuItem preferences;
	
	/**
	 * returns preferences
	 * @return preferences
	 */
	public JMenuItem getPreferences() {
		return preferences;
	}

	/**
	 * Sets preferences
	 */
	public void setPreferences(JMenuItem preferences) {
		this.preferences = preferences;
	}
}

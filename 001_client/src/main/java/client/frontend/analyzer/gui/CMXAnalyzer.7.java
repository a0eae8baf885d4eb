package client.frontend.analyzer.gui;

import backend.FilterResult;
import backend.genericElements.Discourse;
import backend.properties.AuthorStringProperty;
import backend.properties.BooleanProperty;
import backend.properties.DoubleProperty;
import backend.properties.DynamicAuthorStringProperty;
import backend.properties.IntegerProperty;
import backend.properties.StringProperty;
import client.TriadicClosure.ThreadHelper;
import client.frontend.control.VisualisationSettings;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.graph.Edge;
import client.frontend.graph.parameterMapping.InternalFrontendProperties;
import client.frontend.graphLayout.FRLayout;
import client.frontend.graphLayout.FRLayout3D;
import client.frontend.graphLayout.GraphLayout;
import client.frontend.graphLayout.SimpleClustering;
import client.frontend.graphics.Basic2DVisualisationRenderer;
import client.frontend.graphics.Basic3DVisualisationRenderer;
import client.frontend.graphics.Test3DVisualisationRenderer;
import client.frontend.graphics.VisualistionRenderer;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.dialogs.config.CMXConfig;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;

public class CMXAnalyzer extends javax.swing.JFrame implements CommetrixGui
{
    private javax.swing.JMenuItem fading;
    private javax.swing.JMenuItem egoLabel;
    private javax.swing.JMenuItem egoLegend;
    private boolean isPercentRelationStrength;
    private File selectedFile;

    /**
     * main tabs
     */
    private javax.swing.JTabbedPane arbeitsmappen_panel;


    /* FILTER */
    /**
     * content filter
     */
    private javax.swing.JSlider author_relation_depth_slider;
    private javax.swing.JCheckBox author_relationdepth_checkbox;
    private javax.swing.JSlider authorfilter_slider;
    /**
     * clustering
     */
    private javax.swing.JToggleButton cluster_button;
    private javax.swing.JCheckBox clustering_checkbox;
    private javax.swing.JCheckBox clustering_checkbox2;
    private javax.swing.JCheckBox clustering_checkbox3;
    private javax.swing.JSlider clustering_slider;
    /**
     * representation controls
     */
    private javax.swing.JComboBox edge_color_represents_combobox;
    private javax.swing.JToggleButton edge_label_button;
    private javax.swing.JComboBox edge_label_combobox;
    private javax.swing.JCheckBox edge_labels_checkbox;
    private javax.swing.JSlider edge_length_slider;
    /**
     * filter
     */
    private javax.swing.JButton egofilter_button;
    private javax.swing.JButton reset_egofilter_button;
    private javax.swing.JCheckBox freeze_Layout_checkbox;
    private javax.swing.JSlider group_distance_slider;
    private javax.swing.JCheckBox isolatesfilter_checkbox;
    private javax.swing.JCheckBox keyword_filter_checkbox;
    private javax.swing.JButton keywordfilter_button;
    private javax.swing.JButton reset_keywordfilter_button;
    private javax.swing.JCheckBox keyword_or_search_checkbox;
    private javax.swing.JCheckBox keyword_and_search_checkbox;
    private javax.swing.JCheckBox label_prefix_checkbox;
    private javax.swing.JPanel layout_panel;
    private javax.swing.JSlider max_node_movement_slider;
    private JPanel navigation_panel;
    private javax.swing.JCheckBox neg_egofilter_checkbox;
    private javax.swing.JComboBox node_color_represents_combobox;
    private javax.swing.JCheckBox node_label_checkbox;
    private javax.swing.JComboBox node_label_combobox;
    private javax.swing.JSlider node_label_size_slider;
    private javax.swing.JComboBox node_size_represents_combobox;
    private javax.swing.JPanel other_panel;
    private javax.swing.JCheckBox reciprocityfilter_checkbox;
    private javax.swing.JCheckBox reciprocityfilter_type_checkbox;
    private javax.swing.JSlider relationfilter_slider;
    private JPanel visualization_panel;

    /*
     * other fields
     */
    private CMXAnalyzer gui = this;
    private Thread t;
    private Discourse currDisc;
    private VisualizationDataControl dataControl;
    private VisualizationFlowControl flowControl;
    private Component rendererComponent;
    private Component rendererControlComponent;
    private JComponent legendComponent;
    private JList inKeywordList;
    private JList outList;
    private JList authorFilterList;
    List activedEdges = new ArrayList();
    boolean showEdges = false;
    SimpleClustering clustering;
    private double[] layoutConfiguration = new double[0];
    private CMXConfig config;
    public File cmx_player_last_file = null;


    public void disableClustering()
    {
        clustering_checkbox.setSelected(false);
        cluster_button.setSelected(false);
        clustering_checkbox2.setEnabled(false);
        clustering_checkbox2.setSelected(false);
        clustering_checkbox3.setSelected(false);
        clustering_checkbox3.setEnabled(false);
        clustering_slider.setEnabled(true);
        cluster_button.setToolTipText("Enable Clustering (Alt+C)");
    }

    public void drawEdges()
    {
        Edge[] edges = dataControl.getGraph().getEdges();

        for (int i = 0; i < activedEdges.size() - 1; i++)
        {
            Edge curr = (Edge)activedEdges.get(i);
            if (curr.getStartNode().isActive() && curr.getEndNode().isActive())
                curr.setActive(true);
        }
        for (int i = 0; i < edges.length; i++)
        {
            edges[i].setCol(config.getEdgeColor());
        }
        dataControl.getRenderer().redraw();
        flowControl.threadResume();
        repaint();
    }

    public void setClusteringDistance()
    {
        this.layoutConfiguration = new double[6];

        this.layoutConfiguration[0] =
                this.dataControl.getLayout().getOptimalNodeDistance();
        this.layoutConfiguration[1] = this.dataControl.getLayout().getRepulsionRadius();
        this.layoutConfiguration[2] = this.dataControl.getLayout().getMaxTemp();
        this.layoutConfiguration[3] = this.max_node_movement_slider.getValue();
        this.layoutConfiguration[4] = this.group_distance_slider.getValue();
        this.layoutConfiguration[5] = this.edge_length_slider.getValue();

        this.dataControl.getLayout().setOptimalNodeDistance(500);
        this.dataControl.getLayout().setRepulsionRadius(3000);
        this.dataControl.getLayout().setMaxTemp(100);
        this.max_node_movement_slider.setValue(100);
        this.group_distance_slider.setValue(3000);
        this.edge_length_slider.setValue(500);
        this.flowControl.threadResume();
        this.dataControl.getRenderer().redraw();
    }

    public void setLayoutDistance()
    {
        this.dataControl.getLayout().setOptimalNodeDistance((int)this.layoutConfiguration[0]);
        this.dataControl.getLayout().setRepulsionRadius((int)this.layoutConfiguration[1]);
        this.dataControl.getLayout().setMaxTemp((int)this.layoutConfiguration[2]);
        this.max_node_movement_slider.setValue((int)this.layoutConfiguration[3]);
        this.group_distance_slider.setValue((int)this.layoutConfiguration[4]);
        this.edge_length_slider.setValue((int)this.layoutConfiguration[5]);
        this.flowControl.threadResume();
        this.dataControl.getRenderer().redraw();
    }

    private void initLayoutConfigurationArray()
    {
        this.layoutConfiguration = new double[6];
        this.layoutConfiguration[0] =
                this.dataControl.getLayout().getOptimalNodeDistance();
        this.layoutConfiguration[1] = this.dataControl.getLayout().getRepulsionRadius();
        this.layoutConfiguration[2] = this.dataControl.getLayout().getMaxTemp();
        this.layoutConfiguration[3] = this.max_node_movement_slider.getValue();
        this.layoutConfiguration[4] = this.group_distance_slider.getValue();
        this.layoutConfiguration[5] = this.edge_length_slider.getValue();
    }

    protected void max_node_movement_sliderStateChanged(ChangeEvent evt)
    {
        if (dataControl.complete())
        {
            GraphLayout gl = dataControl.getLayout();
            gl.setMaxTemp(max_node_movement_slider.getValue());
            flowControl.threadResume();

        }
    }

    protected void node_size_represents_comboboxActionPerformed(ActionEvent evt)
    {
        if (dataControl.complete() && node_size_represents_combobox.getSelectedItem() != null)
        {
            dataControl.getGraph().setNodeSizeProperty(node_size_represents_combobox.getSelectedItem());
            if (this.dataControl.getRenderer() != null)
            {
                dataControl.getRenderer().redraw();
            }
        }

    }

    protected void FR2dMenuItemActionPerformed(ActionEvent evt)
    {
        try
        {
            this.dataControl.getFlowControl().threadSuspend();
            this.visualization_panel.removeAll();
            this.navigation_panel.removeAll();
            dataControl.setVisualisation(new VisualisationSettings(FRLayout.class, Basic2DVisualisationRenderer.class), dataControl.getGraph());
            changeVis();
        }
        catch (Exception e)
        {
            new MessageDialog(gui).showError("An unexpected error occurred!");
            e.printStackTrace();
        }
    }

    protected void FR3dMenuItemActionPerformed(ActionEvent evt)
    {
        try
        {
            if (currDisc != null)
            {
                this.dataControl.getFlowControl().threadSuspend();
                this.visualization_panel.removeAll();
                this.navigation_panel.removeAll();
                dataControl.setVisualisation(new VisualisationSettings(FRLayout3D.class, Basic3DVisualisationRenderer.class), dataControl.getGraph());
                changeVis();
                arbeitsmappen_panel.setSelectedComponent(other_panel);
                arbeitsmappen_panel.setSelectedComponent(layout_panel);
            }
            else
            {
                new MessageDialog(gui).showMessage("A network has to be selected first!");
            }
        }
        catch (Exception e)
        {
            new MessageDialog(gui).showError("An unknown error occurred!");
            e.printStackTrace();
        }
    }

    protected void FRjava3DmenuItemActionPerformed(ActionEvent evt)
    {
        try
        {
            this.dataControl.getFlowControl().threadSuspend();
            this.visualization_panel.removeAll();
            this.navigation_panel.removeAll();
            dataControl.setVisualisation(new VisualisationSettings(FRLayout3D.class, Test3DVisualisationRenderer.class), dataControl.getGraph());
            changeVis();
            arbeitsmappen_panel.setSelectedComponent(other_panel);
            arbeitsmappen_panel.setSelectedComponent(layout_panel);
        }
        catch (NullPointerException e)
        {
            new MessageDialog(gui).showMessage("A network has to be selected first!");
        }
        catch (Exception e)
        {
            new MessageDialog(gui).showError("An unknown error occurred!");
            e.printStackTrace();
        }
    }

    protected void changeVis()
    {
        VisualistionRenderer r = dataControl.getRenderer();
        rendererComponent = r.getRenderComponent();
        legendComponent = r.getLegendComponent();
        rendererControlComponent = r.getRendererControlComponent();
        System.gc();
        visualization_panel.add(rendererComponent, BorderLayout.CENTER);
        navigation_panel.add(rendererControlComponent);
        rendererComponent.setVisible(true);
        legendComponent.setVisible(true);
        rendererControlComponent.setVisible(true);
        visualization_panel.doLayout();
        navigation_panel.doLayout();
        fading.setEnabled(!fading.isEnabled());
        egoLabel.setEnabled(egoLabel.isEnabled());
        egoLegend.setEnabled(egoLegend.isEnabled());
        this.doLayout();
        //nicht-grafische Maskenelemente aktualisieren
        setBasicGraphicsPanel();
        //Layoutparameter setzen
        setBasicLayoutPanel();
        dataControl.getRenderer().redraw();
        repaint();
        dataControl.getFlowControl().threadResume();
    }

    protected void initVis()
    {
        if (dataControl.complete())
        {
            setEnableTabs(true);
            setEnableAllTabs(true);
        }
        VisualistionRenderer r = dataControl.getRenderer();
        visualization_panel.removeAll();
        navigation_panel.removeAll();
        rendererComponent = r.getRenderComponent();
        legendComponent = r.getLegendComponent();
        rendererControlComponent = r.getRendererControlComponent();
        System.gc();
        visualization_panel.add(rendererComponent, BorderLayout.CENTER);
        navigation_panel.add(rendererControlComponent);
        rendererComponent.setVisible(true);
        legendComponent.setVisible(true);
        rendererControlComponent.setVisible(true);
        visualization_panel.doLayout();
        navigation_panel.doLayout();
        relationfilter_slider.setValue(0);
        isPercentRelationStrength = false;
        this.doLayout();
        repaint();
        dataControl.getRenderer().redraw();
        //alle nicht-grafischen Maskenelemente aktualisieren
        setBasicGraphicsPanel();

        //Layoutparameter setzen
        setBasicLayoutPanel();
        repaint();
        dataControl.getFlowControl().threadResume();
        /**
         * content filter initialization
         */
        //keyword filter
        inKeywordList.setEnabled(true);
        if (inKeywordList.getModel().getSize() > 0)
        {
            inKeywordList.setSelectionInterval(0, inKeywordList.getModel().getSize() - 1);
        }

        keyword_filter_checkbox.setSelected(false);
        inKeywordList.setEnabled(keyword_filter_checkbox.isSelected());
        outList.setEnabled(keyword_filter_checkbox.isSelected());
        keywordfilter_button.setEnabled(keyword_filter_checkbox.isSelected());
        reset_keywordfilter_button.setEnabled(keyword_filter_checkbox.isSelected());
        keyword_and_search_checkbox.setEnabled(keyword_filter_checkbox.isSelected());
        keyword_or_search_checkbox.setEnabled(keyword_filter_checkbox.isSelected());

        //author relation depth filter
        authorFilterList.setListData(dataControl.getDisc().getAuthorList());

        author_relation_depth_slider.setMinimum(0);
        author_relation_depth_slider.setMaximum(6);
        author_relation_depth_slider.setValue(0);
        author_relation_depth_slider.setMajorTickSpacing(2);
        author_relation_depth_slider.setMinorTickSpacing(1);
        author_relation_depth_slider.setSnapToTicks(true);
        author_relation_depth_slider.setPaintTicks(true);
        author_relation_depth_slider.setPaintTrack(true);

        author_relationdepth_checkbox.setSelected(false);

        author_relation_depth_slider.setEnabled(author_relationdepth_checkbox.isSelected());
        authorFilterList.setEnabled(author_relationdepth_checkbox.isSelected());
        egofilter_button.setEnabled(author_relationdepth_checkbox.isSelected());
        reset_egofilter_button.setEnabled(author_relationdepth_checkbox.isSelected());
        neg_egofilter_checkbox.setEnabled(author_relationdepth_checkbox.isSelected());
        if (authorFilterList.getModel().getSize() > 0)
        {
            authorFilterList.setSelectionInterval(0, authorFilterList.getModel().getSize() - 1);
        }

        relationfilter_slider.setMinimum(1);
        relationfilter_slider.setMaximum(dataControl.getDisc().getMaxAmountOfContactsPerRelation());

        relationfilter_slider.setValue(relationfilter_slider.getMinimum());
        initSlider(relationfilter_slider);

        authorfilter_slider.setMinimum(0);
        authorfilter_slider.setMaximum(dataControl.getDisc().getMaxMessagesSentPerAuthor());
        authorfilter_slider.setValue(authorfilter_slider.getMinimum());
        initSlider(authorfilter_slider);

        freeze_Layout_checkbox.setSelected(false);
    }


    protected void SelectDiscourseMenuItemActionPerformed(ActionEvent evt)
    {
        JFileChooser chooser = new JFileChooser(cmx_player_last_file);
        chooser.setDialogTitle("Select Network");
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            ThreadHelper th = new ThreadHelper();
            th.start();
            try
            {
                this.selectedFile = chooser.getSelectedFile();
                cmx_player_last_file = selectedFile;

                FileInputStream fInStream = new FileInputStream(this.selectedFile.getAbsolutePath());
                ObjectInputStream oInStream = new ObjectInputStream(fInStream);
                Discourse currDisc = (Discourse)oInStream.readObject();
                oInStream.close();
                setDiscourse(currDisc);
                th.finish();
            }
            catch (Exception e)
            {

                e.printStackTrace();
                th.finish();
                new MessageDialog(this).showError("<html><body>Could not create network from file!");

            }


        }
    }

    protected void LoadDiscourseFromParameter(String filename)
    {

        this.selectedFile = new File(filename);
        try
        {

            FileInputStream fInStream = new FileInputStream(this.selectedFile.getAbsolutePath());
            ObjectInputStream oInStream = new ObjectInputStream(fInStream);
            Discourse currDisc = (Discourse)oInStream.readObject();
            oInStream.close();
            setDiscourse(currDisc);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            new MessageDialog(this).showError("<html><body>Could not create network from file!");

        }

    }

    private void initSlider(JSlider islider)
    {
        int sliderSpan = islider.getMaximum() - islider.getMinimum();
        islider.setMajorTickSpacing(sliderSpan / 2);
        islider.setPaintTicks(true);
        islider.setPaintLabels(false);
        islider.setSnapToTicks(false);
    }

    protected void node_label_comboboxActionPerformed(ActionEvent evt)
    {
        if (node_label_combobox.getSelectedItem() != null)
        {
            dataControl.getGraph().setNodeLabelProperty(node_label_combobox.getSelectedItem());
            dataControl.getRenderer().redraw();
        }
    }

    protected void label_prefix_checkboxActionPerformed(ActionEvent evt)
    {
        if (dataControl.complete())
        {
            dataControl.getGraph().setLabelPrefix(label_prefix_checkbox.isSelected());
            dataControl.getRenderer().redraw();
        }
    }

    protected void node_color_represents_comboboxActionPerformed(ActionEvent evt)
    {
        if (node_color_represents_combobox.getSelectedItem() != null)
        {
            Object property = node_color_represents_combobox.getSelectedItem();
            this.clustering = new SimpleClustering(1, dataControl.getGraph());
            if (property.getClass().equals(IntegerProperty.class) || property.getClass().equals(DoubleProperty.class) || property.getClass().equals(BooleanProperty.class) || property.getClass().equals(StringProperty.class) || property.getClass().equals(AuthorStringProperty.class) || property.getClass().equals(DynamicAuthorStringProperty.class))
            {
                if (!this.clustering_checkbox3.isSelected())
                {
                    this.initLayoutConfigurationArray();
                    clustering_checkbox.invalidate();
                    this.clustering_checkboxActionPerformed(evt);
                    this.drawEdges();
                    this.clusteringNotSelected();
                }
                if (node_color_represents_combobox.getSelectedItem() != null)
                {
                    dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
                }
                dataControl.getRenderer().redraw();
            }
            else
            {
                this.drawEdges();
                this.clusteringNotSelected();
                if (((InternalFrontendProperties)property).getType() == 1)
                {
                    for (int i = 0; i < this.dataControl.getGraph().nodes.length; i++)
                    {
                        this.dataControl.getGraph().setGroup(this.dataControl.getGraph().nodes[i], this.dataControl.getGraph().nodes[i].getIndex(), true);
                    }
                }
                if (((InternalFrontendProperties)property).getType() == 4 && this.dataControl.getGraph().nodes.length > 9)
                {
                    this.drawEdges();
                    this.showEdges = false;
                    this.clusteringSelected();
                }
                if (node_color_represents_combobox.getSelectedItem() != null)
                {
                    dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
                }
                dataControl.getRenderer().redraw();
                this.setLayoutDistance();
                if (((InternalFrontendProperties)property).getType() == 4)
                {
                    this.clustering.setClusterEdgeColor();
                    this.setClusteringDistance();
                }
            }
        }
    }

    protected void edge_color_represents_comboboxActionPerformed(ActionEvent evt)
    {
        if (edge_color_represents_combobox.getSelectedItem() != null)
        {
            Object property = edge_color_represents_combobox.getSelectedItem();
            dataControl.getGraph().setEdgeColorProperty(edge_color_represents_combobox.getSelectedItem());
            dataControl.getRenderer().redraw();
        }
    }

    protected void edge_labels_checkboxActionPerformed(ActionEvent evt)
    {
        if (dataControl.complete())
        {
            dataControl.getRenderer().setDrawEdgeLabels(edge_labels_checkbox.isSelected());
            dataControl.getRenderer().redraw();
            node_label_size_slider.setEnabled(node_label_checkbox.isSelected() | edge_labels_checkbox.isSelected());
            if (edge_labels_checkbox.isSelected())
            {
                edge_label_button.setToolTipText("Hide Link Labels (Alt+E)");
                edge_label_button.setSelected(true);
            }
            else
            {
                edge_label_button.setToolTipText("Show Link Labels (Alt+E)");
                edge_label_button.setSelected(false);
            }
        }
    }

    protected void edge_label_comboboxActionPerformed(ActionEvent evt)
    {
        if (edge_label_combobox.getSelectedItem() != null)
        {
            dataControl.getGraph().setEdgeLabelProperty(edge_label_combobox.getSelectedItem());
            dataControl.getRenderer().redraw();
        }
    }


    protected void ImportDiscourseMenuItemActionPerformed(ActionEvent evt)
    {
        setEnableAllTabs(false);
        t = new Thread("ImportDiscourse")
        {
            public void run()
            {
            }
        };
        t.start();
    }

    protected void DeleteDisourseMenuItemActionPerformed(ActionEvent evt)
    {
        setEnableAllTabs(false);
        t = new Thread("StartCommetrix")
        {
            public void run()
            {
            }
        };
        t.start();
    }

    private void isolatesFilterActionPerformed()
    {
        if (dataControl.complete())
        {
            try
            {
                FilterResult isolateFilterResult = dataControl.getDisc().getIsolatesFilter().setActive(isolatesfilter_checkbox.isSelected());
                dataControl.getGraph().updateGraph(isolateFilterResult);
                dataControl.getLayout().setTempToMax();
                repaint();
                updateInfoPanels();
            }
            catch (Exception e)
            {
                new MessageDialog(gui).showError("An unknown error occurred!");
                e.printStackTrace();
            }
            
        }

    }

    private void reciprocityFilterActionPerformed()
    {
        if (dataControl.complete())
        {
            try
            {
                FilterResult reciprocityFilterResult = dataControl.getDisc().getReciprocityFilter().setReciprocityFilter(reciprocityfilter_type_checkbox.isSelected(), reciprocityfilter_checkbox.isSelected());
                dataControl.getGraph().updateGraph(reciprocityFilterResult);
                dataControl.getLayout().setTempToMax();
                repaint();
                updateInfoPanels();
            }
            catch (Exception e)
            {
                new MessageDialog(gui).showError("An unknown error occurred!");
                e.printStackTrace();
            }
            
        }

    }
}

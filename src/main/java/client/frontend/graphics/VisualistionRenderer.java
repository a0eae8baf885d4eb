package client.frontend.graphics;

import client.frontend.control.listeners.GraphListener;
import client.frontend.control.listeners.LayoutListener;
import client.frontend.control.listeners.NodeListenerListener;
import client.frontend.graph.Graph;
import client.frontend.graphLayout.GraphLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * This class provides an abstract class for the rendering of the Visualization.
 * Implementations have to provide a rendere-specific context menu in which it is
 * possible to select the core data that is visualized (metric etc.) and also
 * settings can be made there (2D or 3D rendering, showing edges etc.)
 */
public abstract class VisualistionRenderer implements GraphListener,LayoutListener,NodeListenerListener{

	//core fields
	Graph gra;
	/**
	 * Neither layout nor visPanel is assigned in this class.
	 */
	GraphLayout layout;
	VisualisationPanel visPanel;

	//features
	boolean drawNodeLabels;
	boolean drawEdgeLabels;

	/**
	 * The default of 10 lies inside the 5..30 range. setNodeLabelSize does not enforce that range.
	 */
	int labelSize = 10;
    int labelSizeMin = 5;
    int labelSizeMax = 30;

	//feature-related fields
	int zoom;
	/**
	 * These bounds are only reported through the getters. setZoom stores any value, including
	 * negatives from repeated zoom-out.
	 */
	int zoomMin = 0;
	int zoomMax = 100;
	int intInitialZoom = 5;

	/**
	 * All node size fields stay 0 unless a subclass sets them.
	 */
	int minNodeSize;
	int minNodeSizeMin;
	int minNodeSizeMax;
	int maxNodeSize;
	int maxNodeSizeMin;
	int maxNodeSizeMax;

	/**
	 * Gray edge label colour, with each RGB channel at 140 or less.
	 */
	Color edgeLabelColor=new Color(140,140,140);

	public String displayID;
	
	//Constructor
	public VisualistionRenderer(Graph g,String displayID){
		this.gra=g;
		this.displayID = displayID;
	}

	/**
	 * Called upon changes in the Visualization Layout. Let renderer
	 * correct its settings
	 * @param layoutType NetworkLayoutTypes type
	 */
	public abstract void layoutHasChanged(int layoutType);
	
	/**
	 * This method draws the Visualization as a whole depending on the actual use
	 * features (labels etc.)
	 * @param g graphics context 
	 */
	public abstract void drawVisualisation(Graphics g);

	/**
	 * This method triggers a full recalculation and redraw of the renderer
	 */
	public abstract void redraw();
	
	public void setDrawNodeLabels (boolean d){
		this.drawNodeLabels=d;
	}

	public void setNodeLabelSize(int s){
		this.labelSize=s;
	}
	
	public int getNodeLabelSize(){
		return this.labelSize;
	}

    public int getNodeLabelSizeMin() {
        return this.labelSizeMin;
    }

    public int getNodeLabelSizeMax() {
        return this.labelSizeMax;
    }
	
	public boolean isDrawNodeLabels(){
		return this.drawNodeLabels;
	}

	public void setDrawEdgeLabels(boolean b) {this.drawEdgeLabels= b;}


	//Zoom
	public int getZoom() {
		return zoom;
	}
	public void setZoom(int i) {
		this.zoom = i;
	}
	public int getInitialZoom(){
		return this.intInitialZoom;
	}
	public int getZoomMin(){
		return this.zoomMin;
	}
	public int getZoomMax(){
		return this.zoomMax;
	}

	/**
	 * This method transforms the x coordinate of the clicked position in the
	 * panel coordinate system to a node coordinate x (depending on the
	 * renderer, e.g. take especially care of depth in 3D rendering) 
	 * @param panelX x coordinate in panel coordinate system
	 * @return translated x coordinate
	 */
	public abstract int panelCordToNodeCordX(int panelX);

	/**
	 * This method transforms the y coordinate of the clicked position in the
	 * panel coordinate system to a node coordinate y (depending on the
	 * renderer, e.g. take especially care of depth in 3D rendering) 
	 * @param panelY y coordinate in panel coordinate system
	 * @return translated y coordinate
	 */
	public abstract int panelCordToNodeCordY(int panelY);
	
	public int getMaxNodeSize() {
		return maxNodeSize;
	}

	public int getMaxNodeSizeMax() {
		return maxNodeSizeMax;
	}

	public int getMaxNodeSizeMin() {
		return maxNodeSizeMin;
	}

	public void setMaxNodeSize(int i) {
		maxNodeSize = i;
	}

	public int getMinNodeSize() {
		return minNodeSize;
	}

	public int getMinNodeSizeMax() {
		return minNodeSizeMax;
	}

	public int getMinNodeSizeMin() {
		return minNodeSizeMin;
	}

	public void setMinNodeSize(int i) {
		minNodeSize = i;
	}

	public abstract Component getRenderComponent();
	public abstract JComponent getLegendComponent();
	public abstract JComponent getRendererControlComponent();

	public abstract void drawLegend(Graphics g);

	public boolean isDrawEdgeLabels() {
		return this.drawEdgeLabels;
	}

	public abstract long getCurrentFrame();
	public abstract boolean isFrameBasedRendering();

	public abstract VisualisationPanel getVisPanel();
}

package client.frontend.graphics;

import client.frontend.graph.Edge;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.graphLayout.GraphLayout;
import client.frontend.gui.dialogs.MessageDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.util.Hashtable;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class is a basic class for rendering 3D graphs. It uses simple
 * drawXXX() methods, so the renderer can be replaced / extended easily. The
 * renderer can handle three different Objects (nodes, edges and a specific
 * rendererPanel). A helper class has been introduced which stores all changing
 * variables (nodeNumber wm,...)<br>
 * 
 * 
 */
public class Basic3DVisualisationRenderer extends VisualistionRenderer {

	private double PI = 3.56;

	// Array Index
	static final int X = 0;
	static final int Y = 1;
	static final int Z = 2;

	// A boolean where we know that there are nodes in the model
	boolean GraphInit = false;
	int basicEdgesSize = 1000;
	int extendedEdgeSize = 1000;

	/**
	 * Graph gra used to display
	 */
	Graph gra;

	/**
	 * Nodes used to display
	 */
	Node[] nodes;

	/**
	 * Edges used to display
	 */
	Edge[] edges;

	// Indizes of all objects needed for painting
	int[] ObjectIndex;

	// A boolean where we know if the object at pos i is a node
	boolean[] isNode;

	// The depth of each node
	int[] depth;

	// Color we use for the nodes background
	Color nodeBackGroundColor = new Color(255, 204, 102);

	// Hashtable that stores all information needed for drawing each node
	// e.g. NodeGrafikInformation
	Hashtable nodeGrafikInformationHash;

	Color legendColor = new Color(100, 100, 100);

	// Set once the missing background image has been reported
	private boolean bgImageErrorShown = false;

	/**
	 * Stores all the changeing variables so the rendere knows wich node he is
	 * handeling
	 * 
	 * 
	 */
	private class NodeGrafikInformation {

		int size;

		public NodeGrafikInformation() {
		}

		public int getSize() {
			return size;
		}

		public void setSize(int value) {
			size = value;
		}
	}

	// Current projected node positons
	int[][] workCord;

	// Scherung
	int scherungsFaktor = 100;
	int VertigoZDistance;

	/**
	 * The VisualisationPanel that is returned by getRenderComponent()
	 */
	VisualisationPanel visPanel;

	/**
	 * The LegendPanel that is returend by getLegendComponent()
	 */
	JPanel legendPanel;

	double alpha;
	double beta;
	double gamma;
	int zDistance;
	int zoomMaxDistance;
	int dNodeSize = 10; // The size of the Default Node in the Legend

	JPanel rendererControlPanel;
	GraphLayout layout;
	Font labelFont = new Font(null, Font.PLAIN, 10); // standard labelfont

	/**
	 * Constructs the renderer with the given graph
	 * 
	 * @param gra
	 *            to render
	 */
	public Basic3DVisualisationRenderer(Graph gra, String rendererLayoutName) {
		super(gra, rendererLayoutName);

		intInitialZoom = 40;
		// Set the RendererPanel together with the size
		visPanel = new VisualisationPanel();
		visPanel.setRenderer(this);
		visPanel.setPreferredSize(new Dimension(400, 400));
		visPanel.setSize(new Dimension(400, 400));
		visPanel.setBackground(new Color(255, 255, 255));
		legendPanel = new LegendPanel(this);

		minNodeSizeMin = 50;
		minNodeSizeMax = 250;
		maxNodeSizeMin = 0;
		maxNodeSizeMax = 600;
		setMinNodeSize(100);
		setMaxNodeSize(100);
		setZoom(50);
		scherungsFaktor = 200;

		// Must run after visPanel is created, because setting up the sliders fires their
		// listeners, which call redraw() on visPanel.
		ConstructRendererControlPanel();

	}

	/**
	 * construct the renderer control panel. Will be returned by
	 * getRendererControlComponent().
	 */
	private void ConstructRendererControlPanel() {
		this.rendererControlPanel = new JPanel();

		//
		// constructing the layout
		//

		// create the panel for the x rotation
		JPanel RotXPanel = new JPanel();
		RotXPanel.add(new JLabel("Rotation X Axis :"));
		final JSlider RotXSlider = new JSlider();
		RotXSlider.setMaximum(360);
		RotXSlider.setMinimum(0);
		// The listener is registered before setValue(0). A new JSlider starts at 50, so
		// setValue(0) fires it, which resets the angle to 0 and calls redraw().
		RotXSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				setAlpha(RotXSlider.getValue());
				redraw();
			}
		});
		RotXSlider.setValue(0);
		RotXPanel.add(RotXSlider);

		// create the panel for the y rotation
		JPanel RotYPanel = new JPanel();
		RotYPanel.add(new JLabel("Rotation Y Axis :"));
		final JSlider RotYSlider = new JSlider();
		RotYSlider.setMaximum(360);
		RotYSlider.setMinimum(0);
		RotYSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				setBeta(RotYSlider.getValue());
				redraw();
			}
		});
		RotYSlider.setValue(0);
		RotYPanel.add(RotYSlider);

		// create the panel for the z rotation
		JPanel RotZPanel = new JPanel();
		RotZPanel.add(new JLabel("Rotation Z Axis :"));
		final JSlider RotZSlider = new JSlider();
		RotZSlider.setMaximum(350);
		RotZSlider.setMinimum(0);
		RotZSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				setGamma(RotZSlider.getValue());
				redraw();
			}
		});
		RotZSlider.setValue(0);
		RotZPanel.add(RotZSlider);

		// create the main panel
		LayoutManager rendererControlPanelLayout = new BoxLayout(
				rendererControlPanel, BoxLayout.Y_AXIS);
		rendererControlPanel.setLayout(rendererControlPanelLayout);
		rendererControlPanel.add(RotXPanel);
		rendererControlPanel.add(RotYPanel);
		rendererControlPanel.add(RotZPanel);

	}

	/**
	 * returns the rendererControlPanel.
	 */
	public JComponent getRendererControlComponent() {
		return rendererControlPanel;
	}

	/**
	 * Calculates all visible nodes and edges in the actual viewports and calls
	 * the drawing methods.
	 */
	public synchronized void drawVisualisation(Graphics graphics) {

		// test if a graph and a graph layout exists
		if (gra == null || layout == null) {
			return; // there is nothing to paint at all
		}

		// kick a retreat if graph is locked
		if (gra.isLocked()) {
			// A locked graph leaves the panel unpainted for this frame, background included.
			return;
		}

		// Works on a copy, so colour and font changes do not carry over to the caller's Graphics.
		Graphics g = graphics.create();

		if (gra.getGui().getConfig().isUseBackgroundImage2D()) {
			try {
				g.drawImage(gra.getGui().getConfig().getBgImage().getImage(),
						0, 0, visPanel.getWidth(), visPanel.getHeight(), null);
			} catch (NullPointerException e) {
				// A missing image or image file surfaces here as a NullPointerException.
				if (!bgImageErrorShown) {
					bgImageErrorShown = true;
					new MessageDialog(new JFrame())
							.showError("<html><body>Could not draw "
									+ (gra.getGui().getConfig().getBgImageFile() == null ? "background image"
											: gra.getGui().getConfig().getBgImageFile().getName()) + "!");
				}
			} catch (Exception e) {
				new MessageDialog(new JFrame())
						.showError("<html><body>Unknown error occured drawing background image!");
			}
		} else {
			g.setColor(gra.getGui().getConfig().getBg2DColor());
			g.fillRect(0, 0, visPanel.getWidth(), visPanel.getHeight());
		}
		// The legend is repainted every frame so it follows the current graph.
		legendPanel.repaint();

		// See if nodesize needs to be updated (size update flag)
		for (int i = 0; i < nodes.length; i++) {
			int updateFlags = nodes[i].getUpdateFlags();
			// Bit 0x10 marks a pending size change. Flags are reset for every node each frame,
			// whether or not that bit was set.
			if ((updateFlags & 0x10) > 0) {
				updateNodeSize(nodes[i]);
			}

			nodes[i].resetUpdateFlags();
		}
		// set font
		g.setFont(new Font(null, Font.PLAIN, labelSize));

		// Calculate Mittelpunkt for drawing
		int xscreenmiddle = (int) (visPanel.getSize().getWidth() / 2.0);
		int yscreenmiddle = (int) (visPanel.getSize().getHeight() / 2.0);

		// Drehungsmatrizen
		double[][] r = new double[3][3];
		r[0][0] = Math.cos(beta) * Math.cos(gamma);
		r[0][1] = Math.sin(alpha) * Math.sin(beta) * Math.cos(gamma)
				- Math.cos(alpha) * Math.sin(gamma);
		r[0][2] = Math.cos(alpha) * Math.sin(beta) * Math.cos(gamma)
				+ Math.sin(alpha) * Math.sin(gamma);
		r[1][0] = Math.cos(beta) * Math.sin(gamma);
		r[1][1] = Math.sin(alpha) * Math.sin(beta) * Math.sin(gamma)
				+ Math.cos(alpha) * Math.cos(gamma);
		r[1][2] = Math.cos(alpha) * Math.sin(beta) * Math.sin(gamma)
				- Math.sin(alpha) * Math.cos(gamma);
		r[2][0] = -Math.sin(beta);
		r[2][1] = Math.sin(alpha) * Math.cos(beta);
		r[2][2] = Math.cos(alpha) * Math.cos(beta);

		// GraphInit is true only between setGraph and removeGraph.
		if (GraphInit) {
			// Drehen
			for (int i = 0; i < nodes.length; i++) {
				double x = nodes[i].getX();
				double y = nodes[i].getY();
				double z = nodes[i].getZ();
				// Multiplies by the transpose of r, whose columns act as rows here. For this
				// rotation matrix the transpose is the inverse rotation. Results are truncated to
				// int before projection.
				workCord[i][0] = (int) (r[0][0] * x + r[1][0] * y + r[2][0] * z);
				workCord[i][1] = (int) (r[0][1] * x + r[1][1] * y + r[2][1] * z);
				workCord[i][2] = (int) (r[0][2] * x + r[1][2] * y + r[2][2] * z);

				// Perspecktivische projektion des Koordinaten
				if ((workCord[i][Z] + zDistance) > 0) {
					// Perspective divide in integer arithmetic: x' = x * scherungsFaktor / (z +
					// zDistance). Example: x 100, scherungsFaktor 200 and z + zDistance 400 give
					// 50. This branch is only taken for a positive denominator, so it never
					// divides by zero.
					workCord[i][X] = (workCord[i][X] * scherungsFaktor / ((workCord[i][Z] + zDistance)));
					workCord[i][Y] = (workCord[i][Y] * scherungsFaktor / ((workCord[i][Z] + zDistance)));
				} else {
					// Scherung
					workCord[i][X] = workCord[i][X] * scherungsFaktor;
					workCord[i][Y] = workCord[i][Y] * scherungsFaktor;
				}
			}

			for (int i = 0; i < ObjectIndex.length; i++) {
				if (isNode[i]) {
					depth[i] = workCord[ObjectIndex[i]][2];
				} else {
					// An edge gets the depth of its nearer endpoint plus one. After the descending
					// sort it therefore comes before an endpoint of equal depth and is painted
					// beneath it.
					depth[i] = Math.min(workCord[edges[ObjectIndex[i]]
							.getStartNodeIndex()][2] + 1, workCord[edges[ObjectIndex[i]]
							.getEndNodeIndex()][2] + 1);
				}
			}

			// Painter's order: a larger depth means farther away, since drawNode shrinks nodes as
			// z grows. Objects are sorted largest depth first, so nearer ones are painted over
			// them.
			sortNodes();

			for (int i = 0; i < ObjectIndex.length; i++) {
				// if object is node
				if (isNode[i]) {
					if (nodes[ObjectIndex[i]].isActive()) {
						drawNode(g, nodes[ObjectIndex[i]],
								workCord[ObjectIndex[i]][0] + xscreenmiddle,
								workCord[ObjectIndex[i]][1] + yscreenmiddle,
								workCord[ObjectIndex[i]][2] + zDistance);
					} else {
						if (gra.getFadingMode()) {
							// This changes the colour stored on the node itself, not only for this
							// draw.
							nodes[ObjectIndex[i]].setCol(Color.LIGHT_GRAY);
							
							drawNode(g, nodes[ObjectIndex[i]],
									workCord[ObjectIndex[i]][0] + xscreenmiddle,
									workCord[ObjectIndex[i]][1] + yscreenmiddle,
									workCord[ObjectIndex[i]][2] + zDistance);
						}
					}
				} else if (!isNode[i]
						&& edges[ObjectIndex[i]].isActive()) {
					// Draw edges
					drawEdge(
							g,
							edges[ObjectIndex[i]],
							workCord[edges[ObjectIndex[i]]
									.getStartNodeIndex()][0]
									+ xscreenmiddle,
							workCord[edges[ObjectIndex[i]]
									.getStartNodeIndex()][1]
									+ yscreenmiddle,
							workCord[edges[ObjectIndex[i]]
									.getStartNodeIndex()][2]
									+ zDistance,
							workCord[edges[ObjectIndex[i]]
									.getEndNodeIndex()][0]
									+ xscreenmiddle,
							workCord[edges[ObjectIndex[i]]
									.getEndNodeIndex()][1]
									+ yscreenmiddle,
							workCord[edges[ObjectIndex[i]]
									.getEndNodeIndex()][2]
									+ zDistance);
				} else {
					// object is edge
					if (gra.getFadingMode()) {
						// This changes the colour stored on the edge itself, not only for this
						// draw.
						edges[ObjectIndex[i]].setCol(Color.LIGHT_GRAY);
						drawEdge(
								g,
								edges[ObjectIndex[i]],
								workCord[edges[ObjectIndex[i]]
										.getStartNodeIndex()][0]
										+ xscreenmiddle,
								workCord[edges[ObjectIndex[i]]
										.getStartNodeIndex()][1]
										+ yscreenmiddle,
								workCord[edges[ObjectIndex[i]]
										.getStartNodeIndex()][2]
										+ zDistance,
								workCord[edges[ObjectIndex[i]]
										.getEndNodeIndex()][0]
										+ xscreenmiddle,
								workCord[edges[ObjectIndex[i]]
										.getEndNodeIndex()][1]
										+ yscreenmiddle,
								workCord[edges[ObjectIndex[i]]
										.getEndNodeIndex()][2]
										+ zDistance);
					}
				}
			}
		}
		g.dispose();
	}

	public void setMinNodeSize(int minSize) {
		minNodeSize = minSize;

		setNodeSizes();
	}

	public void setMaxNodeSize(int maxSize) {
		maxNodeSize = maxSize;
		setNodeSizes();
	}

	/**
	 * sets the variables which control the nodesize. this method must be called
	 * if maxNodeSize or minNodeSize is modified.
	 */
	public synchronized void setNodeSizes() {
		// Without a graph the new limits are only kept in the fields.
		if (gra != null) {
			for (int i = 0; i < nodes.length; i++) {
				updateNodeSize(nodes[i]);
			}
		}
	}

	/**
	 * size = maxNodeSize * nodeSize * 2 / maxSizeValue + minNodeSize. Example: 100 * 5 * 2 / 10 +
	 * 100 = 200. With a max value of zero the stored size stays as it was, which starts at 0. The
	 * node must have been registered in setGraph, otherwise the lookup yields null.
	 */
	private void updateNodeSize(Node n) {
		// calculate node area
		if (gra.getMaxSizeValue() != 0) {
			((NodeGrafikInformation)nodeGrafikInformationHash.get(n)).setSize(maxNodeSize * n.getSize() * 2 / gra.getMaxSizeValue()
					+ minNodeSize);
		}

	}

	private void drawNode(Graphics g, Node n, int x, int y, int z) {
		Color bg = n.getForeCol();
		Color fg = n.getCol();

		// set node screen position
		n.setScreenX(x);
		n.setScreenY(y);

		// kick a retreat if the node is behind the viewer
		if (z <= 0)
			return;

		// Apparent diameter shrinks with depth: size * scherungsFaktor * 2 / z. Example: 150 * 200
		// * 2 / 400 = 150. The inner oval is 6 pixels narrower, leaving a 3 pixel ring. The white
		// centre dot appears only above 15 pixels.
		int vsiz = ((NodeGrafikInformation)nodeGrafikInformationHash.get(n)).getSize()
				* scherungsFaktor * 2 / z;
		int vsizh = vsiz / 2;
		int vsizm = vsiz - 6; // draw a small border
		int vsizmh = vsizm / 2;

		// draw the Node
		g.setColor(fg);
		g.fillOval(x - vsizh, y - vsizh, vsiz, vsiz);
		g.setColor(bg);
		g.fillOval(x - vsizmh, y - vsizmh, vsizm, vsizm);
		if (vsiz > 15) {
			g.setColor(Color.WHITE);
			g.fillOval(x - 3, y - 3, 6, 6);
		}

		// Draw the node Label
		if (drawNodeLabels) {

			if (n.isActive()) {
				g.setColor(Color.BLACK);
			} else {
				g.setColor(Color.GRAY);
			}

			g.drawString(n.getLabel(), x + vsizh + 3, y);

		}
	}

	private void drawNodeLegend(Graphics g, Node n, int x, int y) {
		Color bg = n.getForeCol();
		Color fg = n.getCol();

		// A 10 pixel legend node has a 4 pixel inner oval and never gets the white dot, which
		// needs more than 15.
		int vsiz = dNodeSize;
		int vsizh = vsiz / 2;
		int vsizm = vsiz - 6; // draw a small border
		int vsizmh = vsizm / 2;

		// draw the Node
		g.setColor(fg);
		g.fillOval(x - vsizh, y - vsizh, vsiz, vsiz);
		g.setColor(bg);
		g.fillOval(x - vsizmh, y - vsizmh, vsizm, vsizm);
		if (vsiz > 15) {
			g.setColor(Color.WHITE);
			g.fillOval(x - 3, y - 3, 6, 6);
		}
	}

	private void drawEdge(Graphics g, Edge e, int x1, int y1, int z1, int x2,
			int y2, int z2) {
		// Draw the edge
		g.setColor(e.getCol());
		g.drawLine(x1, y1, x2, y2);

		// Draw the edge label
		if (drawEdgeLabels) {
			// the edge label is placed next to the middle of the edge
			int labelX = ((x1 + x2) / 2) + 5;
			int labelY = (y1 + y2) / 2;
			if (e.isActive())
				g.setColor(edgeLabelColor);
			else
				g.setColor(Color.LIGHT_GRAY);
			g.drawString(e.getRelationLabel(), labelX, labelY);
		}

	}

	private void drawEdgeLegend(Graphics g, Edge e, int x1, int y1, int x2,
			int y2) {
		g.setColor(Color.BLACK);
		g.drawLine(x1, y1, x2, y2);
	}

	public Node[] getNodes() {
		return nodes;
	}

	/**
	 * sets the layout of the renderer.
	 */
	public synchronized void setLayout(GraphLayout layout) {
		this.layout = layout;

		// calculate the new zoom levels
		zoomMin = 1;
		zoomMax = 100;
		// The layout must not be null here. zDistance is not recalculated here; that happens at
		// the next setZoom call.
		zoomMaxDistance = layout.getZdim() / 3;
		visPanel.repaint();
	}

	/**
	 * Set the graph which is use for rendering
	 * 
	 * @param g
	 *            the graph
	 */
	public synchronized void setGraph(Graph g) {

		// Chache Graph
		gra = g;

		GraphInit = true;

		// Get Nodes from graph
		nodes = gra.getNodes();

		// Get the edges from the graph
		edges = gra.getEdges();

		// create a new array for the projected coordinates of the nodes
		workCord = new int[gra.getNodes().length][3];

		visPanel.setGraph(g);

		// One slot per node and edge. The first nodes.length slots hold the nodes in order and the
		// rest hold the edges, until sortNodes reorders them.
		ObjectIndex = new int[nodes.length + edges.length];
		isNode = new boolean[nodes.length + edges.length];
		depth = new int[nodes.length + edges.length];

		// create a hashtable containing all information needed for drawing each
		// node
		nodeGrafikInformationHash = new Hashtable(nodes.length);
		for (int i = 0; i < nodes.length; i++) {
			nodeGrafikInformationHash.put(nodes[i],
					new NodeGrafikInformation());
		}

		// Fill with actual Index
		for (int i = 0; i < nodes.length; i++) {
			ObjectIndex[i] = i;
			isNode[i] = true;
		}
		for (int i = nodes.length; i < nodes.length + edges.length; i++) {
			ObjectIndex[i] = i - nodes.length;
			isNode[i] = false;
		}

	}

	/**
	 * removes the graph from the renderers controll.
	 */
	public void removeGraph() {
		gra = null;
		GraphInit = false;

		// drop the nodes
		nodes = null;

		// drop the edges
		edges = null;

		// drop the projected coordinates of the nodes
		workCord = null;

		// remove the graph from renderers visualisation panel
		visPanel.removeGraph();

		ObjectIndex = null;
		isNode = null;
		depth = null;

		// drop the drawing information of the nodes
		nodeGrafikInformationHash = null;

	}

	/**
	 * sets the zoom
	 * 
	 * @param zoomValue
	 *            value between zoomMin and zoomMax
	 */
	public void setZoom(int zoomValue) {
		// Without a layout only zoom is stored. zDistance keeps its previous value until setZoom
		// runs again with a layout set.
		zoom = zoomValue;

		// check if a layout exists
		if (layout == null)
			return;

		// Calculate new Zoom-Faktor
		zDistance = (zoomMaxDistance - zoomMaxDistance * zoom / zoomMax)
				* scherungsFaktor / 50;
	}

	/**
	 * sets the scaleingfactor
	 * 
	 * @param value
	 */
	public void setScherungsFaktor(int value) {
		// Example: value 45 gives 100. zDistance depends on this factor, so the zoom is
		// recalculated.
		scherungsFaktor = value * 2 + 10;
		setZoom(zoom);
	}

	/**
	 * sorts the Node Indizes after their distance
	 */
	public void sortNodes() {
		// Bubble sort by descending depth. The outer loop stops early after a pass with no swap.
		// ObjectIndex, isNode and depth are parallel arrays and are always exchanged together
		// through swapNodes.
		int j = ObjectIndex.length - 1;

		boolean unsorted = true;

		for (int i = 1; unsorted && i + 1 <= ObjectIndex.length; i++) {
			unsorted = false;
			for (j = ObjectIndex.length - 1; j >= i; j--) {
				if (depth[j - 1] < depth[j]) {
					swapNodes(j, j - 1);
					unsorted = true;
				}
			}
		}
	}

	/**
	 * swaps information about two Nodes, Indices used as params
	 */
	public void swapNodes(int n1, int n2) {
		// Temp variables
		int d = depth[n1];
		// All three arrays are swapped as one unit. Swapping only one would pair an index with the
		// wrong kind or depth.
		boolean iN = isNode[n1];
		int oI = ObjectIndex[n1];

		// Swap Information
		depth[n1] = depth[n2];
		isNode[n1] = isNode[n2];
		ObjectIndex[n1] = ObjectIndex[n2];

		depth[n2] = d;
		isNode[n2] = iN;
		ObjectIndex[n2] = oI;
	}

	public void setAlpha(int angle) {
		// The slider value is divided by 100 and multiplied by the PI field. Math.sin and Math.cos
		// in drawVisualisation read the result as radians.
		alpha = angle / 100.0 * PI;
	}

	public void setBeta(int angle) {
		beta = angle / 100.0 * PI;
	}

	public void setGamma(int angle) {
		gamma = angle / 100.0 * PI;
	}

	public Component getRenderComponent() {
		return visPanel;
	}

	/**
	 * return the JPanel which contains the rendeer legend. => returns the
	 * legend panel
	 */
	public JComponent getLegendComponent() {
		return legendPanel;
	}

	/**
	 * called if the layout has changed.
	 */
	public void layoutHasChanged(int changeValue) {
		visPanel.repaint();
	}

	/**
	 * sets the node chosen Listener
	 */
	public void setNodeChosenListener(NodeChosenListener listener) {
		visPanel.setNodeChosenListener(listener);
	}

	/**
	 * redraws the renderer screen witout regenerating anything e.g. for zooming
	 * and rotating - it just works like repaint();
	 */
	public void redraw() {
		visPanel.repaint();
	}

	/**
	 * draws a renderer specific legend. To get a Componen which contains the
	 * legend use getLegendComponent();
	 * 
	 * @param graphics
	 *            the renderer graphics
	 */
	public void drawLegend(Graphics graphics) {
		if (gra == null) {
			return;
		}
		Graphics g = graphics.create();
		// use the first node as example node
		Node dNode = nodes.length > 0 ? nodes[0] : null;
		// With these values textWidth is 8, lineSize is 20 and legendStartX is 24, since dNodeSize
		// / 20 is 0. That gives dNodeX 77, nodeRepX 90 and the right-hand column at 330.
		int textHeight = 12;
		int textWidth = 2 * textHeight / 3;
		int lineSize = textHeight + textWidth;

		int legendStartX = dNodeSize / 20 + 2 * textHeight;
		int legendStartY = 30;

		// draw the node example position and the description
		int dNodeX = legendStartX + 6 * textWidth + dNodeSize / 2;
		int dNodeY = legendStartY;
		int nodeRepX = dNodeX + dNodeSize / 2 + textWidth;

		// draw the egde example posotion and the description
		int dEdgeY = legendStartY + lineSize;
		int edgeXOffset = 10;
		int edgeYOffset = 5;

		int yNodeSize = legendStartY;
		int xNodeSize = nodeRepX + 30 * textWidth;
		int yNodeColor = yNodeSize + lineSize;
		int xNodeColor = xNodeSize;
		int yNodeLabeling = yNodeColor + lineSize;
		int xNodeLabeling = xNodeSize;
		// The edge labeling row sits one and a half lines below the node labeling row.
		int yEdgeLabeling = yNodeLabeling + 3 * lineSize / 2;
		int xEdgeLabeling = xNodeSize;

		g.setFont(new Font(null, Font.PLAIN, textHeight));

		// Now we draw
		g.setColor(legendColor);
		g.drawString("Node:", legendStartX, legendStartY);
		if (dNode != null) {
			drawNodeLegend(g, dNode, dNodeX, dNodeY);
		}
		g.setColor(legendColor);
		g.drawString("represents an author ", nodeRepX, legendStartY);
		g.drawString("Edge: ", legendStartX, dEdgeY);
		if (edges.length > 0) {
			drawEdgeLegend(g, edges[0], dNodeX - edgeXOffset, dEdgeY
					- edgeYOffset, dNodeX + edgeXOffset, dEdgeY
					+ edgeYOffset);
		}
		g.setColor(legendColor);
		g.drawString("represents a relation between authors ", nodeRepX,
				dEdgeY);

		g.setColor(legendColor);

		g.drawString("Node size represents: "
				+ gra.getNodeSizeRepresents(), xNodeSize, yNodeSize);
		g.drawString("Node color represents: "
				+ gra.getNodeColorRepresents(),
				xNodeColor, yNodeColor);

		if (drawNodeLabels) {
			g.drawString("Node labels represent: "
					+ gra.getNodeLabelsRepresent(),
					xNodeLabeling, yNodeLabeling);
		} else {
			g.drawString("Node labels represent: ", xNodeLabeling,
					yNodeLabeling);
		}
		if (drawEdgeLabels) {
			g.drawString("Edge labels represent: "
					+ gra.getEdgeLabelRepresent(),
					xEdgeLabeling, yEdgeLabeling);
		} else {
			g.drawString("Edge labels represent: ", xEdgeLabeling, yEdgeLabeling);
		}
		g.dispose();
	}

	/**
	 * returns the current frame
	 */
	public long getCurrentFrame() {
		return 0;
	}

	/**
	 * returns true if the renderer is a frame based renderer else false.
	 */
	public boolean isFrameBasedRendering() {
		return true;
	}

	public int panelCordToNodeCordX(int panelCord) {
		return 0;
	}

	public int panelCordToNodeCordY(int panelCord) {
		return 0;
	}

	/**
	 * return the VisualisationPanel
	 */
	public VisualisationPanel getVisPanel() {
		return visPanel;
	}

}

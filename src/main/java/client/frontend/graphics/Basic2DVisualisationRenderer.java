/*
 * Paints an author graph as a flat 2D picture inside a scroll pane, and fills a legend panel that
 * explains what nodes, edges, sizes, colours and labels stand for. setGraph caches the graph's
 * node and edge arrays and builds a per-node diameter table, and setLayout supplies the coordinate
 * space. drawVisualisation maps every layout coordinate to pixels with the shared zoom percentage
 * and PANELOFFSET margin, while panelCordToNodeCordX/Y undo that mapping. Faded (inactive) items
 * are painted before active ones so the active ones end up on top, each through its own Graphics
 * copy that may carry an alpha composite taken from the config.
 */
package client.frontend.graphics;

import client.frontend.graph.Edge;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.graphLayout.GraphLayout;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.dialogs.config.CMXConfig;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class Basic2DVisualisationRenderer extends VisualistionRenderer {

	/**
	 * Pixel margin added on every side of the drawing, so nodes at the layout border are not
	 * clipped at the panel edge.
	 */
	static final int PANELOFFSET = 20;

	int basicEdgesSize;

	int extendedEdgeSize;

	Graph gra;

	Node[] nodes;

	Edge[] edges;

	/**
	 * Maps each Node of the current graph to its NodeGrafikInformation (pixel diameter); rebuilt
	 * by setGraph and cleared by removeGraph.
	 */
	Hashtable nodeGrafikInformationHash;

	VisualisationPanel visPanel;

	JScrollPane visScrollPane;

	JPanel legendPanel;

	int dNodeSize = 20; // Default scaling of legend (especially of nodes)

	Color legendColor = new Color(100, 100, 100);

	private CMXConfig config;

	private Color nodeLabelColor;

	/**
	 * Set after the first background-image failure so the error dialog appears at most once for
	 * this renderer instance.
	 */
	private boolean bgImageErrorShown;

	public Basic2DVisualisationRenderer(Graph gra, String title) {
		super(gra, title);
		intInitialZoom = 5;
		visPanel = new VisualisationPanel();
		visPanel.setRenderer(this);
		visPanel.setBackground(new Color(255, 255, 255));

		visScrollPane = new JScrollPane();
		visScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		visScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		visScrollPane.setAutoscrolls(true);
		visScrollPane.add(visPanel);
		visScrollPane.setViewportView(visPanel);

		legendPanel = new LegendPanel(this);

		// setZoom only stores the value unless both a layout and a graph are already set; the
		// panel resizing happens on later calls.
		zoom = 5;
		zoomMin = 1;
		zoomMax = 100;
		setZoom(zoom);

		minNodeSizeMin = 10;
		minNodeSizeMax = 300;
		maxNodeSizeMin = 0;
		maxNodeSizeMax = 300;
		// With min and max both 150, a node of the largest size gets (150*2+150)*0.1 = 45 px and a
		// node of size 0 gets 15 px (see updateNodeSize).
		setMinNodeSize(150);
		setMaxNodeSize(150);

	}

	@Override
	public synchronized void drawVisualisation(Graphics gn) {
		if (gra != null && layout != null) {
			// A locked graph is skipped entirely, so update flags stay set and are handled on the
			// next paint after unlocking.
			if (gra.isLocked()) {
				return;
			}
			config = gra.getGui().getConfig();
			nodeLabelColor = config.getNodeLabelColor();
			edgeLabelColor = config.getEdgeLabelColor();
			legendPanel.repaint();
			// recompute sizes of nodes whose size has changed
			for (int i = 0; i < nodes.length; i++) {
				int updateFlags = nodes[i].getUpdateFlags();
				if ((updateFlags & 0x10) > 0) {
					updateNodeSize(nodes[i]);
				}
				// Flags are cleared for every node each paint, whether or not a resize happened,
				// so each change triggers one resize only.
				nodes[i].resetUpdateFlags();
			}

			// Each phase draws on its own copy of gn, so font, colour and composite changes never
			// leak into the caller's Graphics.
			Graphics g = gn.create();

			if (config.isUseBackgroundImage2D()) {
				try {
					// A missing image surfaces here as NullPointerException; either way the
					// background is simply left unpainted for this frame.
					g.drawImage(config.getBgImage().getImage(), 0, 0, visPanel.getWidth(), visPanel.getHeight(), null);
				} catch (NullPointerException e) {
					if (!bgImageErrorShown)
						new MessageDialog(new JFrame()).showError("<html><body>Could not draw " + config.getBgImageFile().getName() + "!");
					bgImageErrorShown = true;
				} catch (Exception e) {
					if (!bgImageErrorShown)
						new MessageDialog(new JFrame()).showError("<html><body>Unknown error occured drawing background image!");
					bgImageErrorShown = true;
				}
			} else {
				g.setColor(config.getBg2DColor());
				g.fillRect(0, 0, visPanel.getWidth(), visPanel.getHeight());
			}

			g.setFont(new Font(null, Font.PLAIN, labelSize));

			g.setColor(Color.BLACK);

			// Faded edges are drawn first, active edges are drawn on top of them
			Graphics gFadedEdges = null;
			Graphics gActiveEdges = null;
			
			// With transparency on, faded edges get an alpha composite; if it applies only to
			// faded items, active edges use the opaque g, otherwise they share the translucent
			// copy. Without transparency both share one opaque copy.
			if (config.isApplyTransparency()) {
				gFadedEdges = gn.create();
				gFadedEdges.setFont(new Font(null, Font.PLAIN, labelSize));
				gFadedEdges.setColor(Color.BLACK);
				((Graphics2D) gFadedEdges).setComposite(AlphaComposite.getInstance(
						AlphaComposite.SRC_OVER, config.getEdgeTransparency()));
				if (config.isApplyOnlyToFadedNodes())
					gActiveEdges = g;
				else
					gActiveEdges = gFadedEdges;
			} else {
				gFadedEdges = gn.create();
				gFadedEdges.setFont(new Font(null, Font.PLAIN, labelSize));
				gFadedEdges.setColor(Color.BLACK);
				gActiveEdges = gFadedEdges;
			}
			Graphics gFadedEdgeLabels = null;
			Graphics gActiveEdgeLabels = null;
			
			// Same scheme as for edges, but with the edge label transparency value.
			if (config.isApplyTransparency()) {
				gFadedEdgeLabels = gn.create();
				gFadedEdgeLabels.setFont(new Font(null, Font.PLAIN, labelSize));
				gFadedEdgeLabels.setColor(Color.BLACK);
				((Graphics2D) gFadedEdgeLabels).setComposite(AlphaComposite.getInstance(
						AlphaComposite.SRC_OVER, config.getEdgeLabelTransparency()));
				if (config.isApplyOnlyToFadedNodes())
					gActiveEdgeLabels = g;
				else
					gActiveEdgeLabels = gFadedEdgeLabels;
			} else {
				gFadedEdgeLabels = gn.create();
				gFadedEdgeLabels.setFont(new Font(null, Font.PLAIN, labelSize));
				gFadedEdgeLabels.setColor(Color.BLACK);
				gActiveEdgeLabels = gFadedEdgeLabels;
			}

			if (gra != null) {
				if (gra.getFadingMode()) {
					for (int i = 0; i < edges.length; i++) {
						if (!edges[i].isActive()) {
							// setCol changes the stored colour of the edge object itself, not just
							// its colour for this paint.
							edges[i].setCol(Color.LIGHT_GRAY);
							drawEdge(gFadedEdges, gFadedEdgeLabels, g, edges[i]);
						}
							
					}
				}
				for (int i = 0; i < edges.length; i++) {
					if (edges[i].isActive())
						drawEdge(gActiveEdges, gActiveEdgeLabels, g, edges[i]);
				}
				// Only the copies created here are disposed; the active contexts are aliases of g
				// or of a faded copy, so each created context is disposed exactly once.
				g.dispose();
				gFadedEdges.dispose();
				gFadedEdgeLabels.dispose();
				// A fresh context is needed because the previous g was just disposed; the node
				// phase repeats the same transparency scheme.
				g = gn.create();
				g.setFont(new Font(null, Font.PLAIN, labelSize));

				g.setColor(Color.BLACK);
				Graphics gFadedNodes = null;
				Graphics gActiveNodes = null;
				if (config.isApplyTransparency()) {
					gFadedNodes = gn.create();
					gFadedNodes.setFont(new Font(null, Font.PLAIN, labelSize));
					gFadedNodes.setColor(Color.BLACK);
					((Graphics2D) gFadedNodes).setComposite(AlphaComposite.getInstance(
							AlphaComposite.SRC_OVER, config.getNodeTransparency()));
					if (config.isApplyOnlyToFadedNodes())
						gActiveNodes = g;
					else
						gActiveNodes = gFadedNodes;
				} else {
					gFadedNodes = gn.create();
					gFadedNodes.setFont(new Font(null, Font.PLAIN, labelSize));
					gFadedNodes.setColor(Color.BLACK);
					gActiveNodes = gFadedNodes;
				}
				Graphics gFadedNodeLabels = null;
				Graphics gActiveNodeLabels = null;
				if (config.isApplyTransparency()) {
					gFadedNodeLabels = gn.create();
					gFadedNodeLabels.setFont(new Font(null, Font.PLAIN, labelSize));
					gFadedNodeLabels.setColor(Color.BLACK);
					((Graphics2D) gFadedNodeLabels).setComposite(AlphaComposite.getInstance(
							AlphaComposite.SRC_OVER, config.getNodeLabelTransparency()));
					if (config.isApplyOnlyToFadedNodes())
						gActiveNodeLabels = g;
					else
						gActiveNodeLabels = gFadedNodeLabels;
				} else {
					gFadedNodeLabels = gn.create();
					gFadedNodeLabels.setFont(new Font(null, Font.PLAIN, labelSize));
					gFadedNodeLabels.setColor(Color.BLACK);
					gActiveNodeLabels = gFadedNodeLabels;
				}

				if (gra.getFadingMode()) {
					for (int i = 0; i < nodes.length; i++) {
						if (!nodes[i].isActive()) {
							nodes[i].setCol(Color.LIGHT_GRAY);
							drawNode(gFadedNodes, g, nodes[i]);
						}
					}
				}
				// labels of faded nodes
				if (gra.getLabelledFadingMode()) {
					// Faded labels are drawn in gray before any active node, so active nodes paint
					// over them.
					gFadedNodeLabels.setColor(Color.GRAY);
					for (int i = 0; i < nodes.length; i++) {
						if (!nodes[i].isActive())
							drawNodeLabels(gFadedNodeLabels, nodes[i]);
					}
				}

				// active nodes without label first, so labelled nodes lie on top
				for (int i = 0; i < nodes.length; i++) {
					if (nodes[i].isActive() && !nodes[i].isShowLabel()) {
						drawNode(gActiveNodes, g, nodes[i]);
					}
				}
				for (int i = 0; i < nodes.length; i++) {
					if (nodes[i].isActive() && nodes[i].isShowLabel()) {
						drawNode(gActiveNodes, g, nodes[i]);
					}

				}

				// Active labels come last so no node body covers them.
				gActiveNodeLabels.setColor(nodeLabelColor);
				for (int i = 0; i < nodes.length; i++) {
					if (nodes[i].isActive()) {
						drawNodeLabels(gActiveNodeLabels, nodes[i]);
					}
				}
				g.dispose();
				gFadedNodes.dispose();
				gFadedNodeLabels.dispose();
			}
		}

	}

	private void setTransparency(Graphics active, Graphics faded, Graphics g,
			float transparency) {
		if (config.isApplyTransparency()) {
			faded.setFont(new Font(null, Font.PLAIN, labelSize));
			faded.setColor(Color.BLACK);
			((Graphics2D) faded).setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC_OVER, transparency));
			if (config.isApplyOnlyToFadedNodes())
				active = g;
			else
				active = faded;
		} else {
			faded = g;
			active = g;
		}

	}

	@Override
	public void setMinNodeSize(int size) {
		this.minNodeSize = size;
		setNodeSizes();
	}

	@Override
	public void setMaxNodeSize(int size) {
		this.maxNodeSize = size;
		setNodeSizes();
	}

	/**
	 * Draws rings, search marker and body of one node; g receives the rings and the ordinary body,
	 * gActive only the body of highlighted nodes. The caller passes the uncomposited context as
	 * gActive, so highlighted nodes stay opaque.
	 */
	private void drawNode(Graphics g, Graphics gActive, Node n) {
		Color bg, fg;
		bg = n.getForeCol();
		fg = n.getCol();
		// Layout-to-pixel mapping: with dimHalf 500 and zoom 5, node x = -100 gives (400*5/100)+20
		// = 40.
		int x = ((n.getX() + layout.getDimHalf()) * zoom / 100) + PANELOFFSET;
		int y = ((n.getY() + layout.getDimHalf()) * zoom / 100) + PANELOFFSET;
		int vsiz = ((NodeGrafikInformation) nodeGrafikInformationHash.get(n))
				.getSize();
		// Labelled nodes are enlarged by 10 px when the graph's size option is on; drawNodeLabels
		// does not add this, so their labels start 5 px closer to the body.
		if (n.isShowLabel() && gra.isSize()) {
			vsiz += 10;
		}
		// vsizm is the inner disc diameter; the outer disc of 6 px more leaves a 3 px coloured
		// border.
		int vsizh = vsiz / 2;
		int vsizm = vsiz - 6;
		int vsizmh = vsizm / 2;

		// Rings are painted largest first as alternating black and white discs, each smaller one
		// covering the middle of the last; counts above four still draw four rings. For vsiz 20
		// and three rings the black discs are 44, 36 and 28 px wide.
		if (n.getRings() > 0 & gra.isNodeRings()) {

			if (n.getRings() > 3) {
				g.setColor(Color.BLACK);
				g.fillOval(x - (vsizh + 16), y - (vsizh + 16), vsiz + 32,
						vsiz + 32);
				g.setColor(Color.WHITE);
				g.fillOval(x - (vsizh + 14), y - (vsizh + 14), vsiz + 28,
						vsiz + 28);
			}
			if (n.getRings() > 2) {
				g.setColor(Color.BLACK);
				g.fillOval(x - (vsizh + 12), y - (vsizh + 12), vsiz + 24,
						vsiz + 24);
				g.setColor(Color.WHITE);
				g.fillOval(x - (vsizh + 10), y - (vsizh + 10), vsiz + 20,
						vsiz + 20);
			}
			if (n.getRings() > 1) {
				g.setColor(Color.BLACK);
				g.fillOval(x - (vsizh + 8), y - (vsizh + 8), vsiz + 16,
						vsiz + 16);
				g.setColor(Color.WHITE);
				g.fillOval(x - (vsizh + 6), y - (vsizh + 6), vsiz + 12,
						vsiz + 12);
			}
			g.setColor(Color.BLACK);
			g.fillOval(x - (vsizh + 4), y - (vsizh + 4), vsiz + 8, vsiz + 8);
			g.setColor(Color.WHITE);
			g.fillOval(x - (vsizh + 2), y - (vsizh + 2), vsiz + 4, vsiz + 4);

		}

		// The red marker has the size of the innermost ring and covers it when the node also has
		// rings.
		if (n.isSearched()) {
			g.setColor(Color.RED);
			g.fillOval(x - (vsizh + 4), y - (vsizh + 4), vsiz + 8, vsiz + 8);
			g.setColor(Color.WHITE);
			g.fillOval(x - (vsizh + 2), y - (vsizh + 2), vsiz + 4, vsiz + 4);
		}

		// The computed centre is stored on the node itself, so its screen position reflects the
		// last paint.
		n.setScreenX(x);
		n.setScreenY(y);
		g.setColor(fg);

		if (config.isHighlightActivatedNodes() && n.getNodeAuthor().isHasActiveMessageSent()) {
			gActive.setColor(fg);
			
			gActive.fillOval(x - vsizh, y - vsizh, vsiz, vsiz);
			gActive.setColor(bg);
			gActive.fillOval(x - vsizmh, y - vsizmh, vsizm, vsizm);
			
			// The white centre dot is drawn only above 15 px so it does not hide the fill of small
			// nodes.
			if (vsiz > 15) {
				gActive.setColor(Color.WHITE);
				gActive.fillOval(x - 3, y - 3, 6, 6);
			}
		} else {
			g.setColor(fg);
			g.fillOval(x - vsizh, y - vsizh, vsiz, vsiz);
			g.setColor(bg);
			g.fillOval(x - vsizmh, y - vsizmh, vsizm, vsizm);
			
			if (vsiz > 15) {
				g.setColor(Color.WHITE);
				g.fillOval(x - 3, y - 3, 6, 6);
			}
		}
	}

	/**
	 * Places the label right of the node, shifted 4 px per ring so it clears the rings drawn by
	 * drawNode.
	 */
	private void drawNodeLabels(Graphics g, Node n) {
		int vsiz = ((NodeGrafikInformation) nodeGrafikInformationHash.get(n))
				.getSize();
		int x = ((n.getX() + layout.getDimHalf()) * zoom / 100) + PANELOFFSET;
		int y = ((n.getY() + layout.getDimHalf()) * zoom / 100) + PANELOFFSET;
		int vsizh = vsiz / 2;
		int vsizm = vsiz - 6;
		int rings = 0;
		if(gra.isNodeRings()){
			rings=n.getRings();
		}
		// In ego-legend mode a labelled node shows one line per label property; other nodes fall
		// back to their single label only when node labels are switched on.
		if (gra.isEgoLegend()) {
			if (n.isShowLabel()) {
				ArrayList labels = gra.getNodeLabelProperties();
				int m = 0;
				for (int i = 0; i < labels.size(); i++) {
					String label = gra.getNodeLabel(labels.get(i), n);
					if (!label.equals("")) {
						// Lines are centred on y: with 3 properties and labelSize 10 they start at
						// y - 10 (3/2 = 1), then y, then y + 10. Empty values are skipped and do
						// not advance m, but the start offset still counts them.
						g.drawString(label, x + vsizh + 3 + rings*4, y - (labels
								.size() / 2 * labelSize) + m * labelSize);

						m++;
					}
				}
			}
			else {
				if (drawNodeLabels) {
					g.drawString(n.getLabel(), x + vsizh + 3 + rings*4, y);
				}

			}

		}
		else if (gra.isEgoOrDirectContactsLabel()) {
			if (n.isShowLabel()) {
				g.drawString(n.getLabel(), x + vsizh + 3 + rings*4, y);
			}

		} else {
			if (drawNodeLabels) {
				g.drawString(n.getLabel(), x + vsizh + 3 + rings*4, y);
			}
		}

	}

	/**
	 * Draws the sample node for the legend at the fixed dNodeSize, using the same two-disc and
	 * centre-dot style as drawNode.
	 */
	private void drawNodeLegend(Graphics g, Node n, int x, int y) {
		Color bg, fg;
		bg = n.getForeCol();
		fg = n.getCol();
		int vsiz = dNodeSize;
		int vsizh = vsiz / 2;
		int vsizm = vsiz - 6;
		int vsizmh = vsizm / 2;

		g.setColor(fg);
		g.fillOval(x - vsizh, y - vsizh, vsiz, vsiz);
		g.setColor(bg);
		g.fillOval(x - vsizmh, y - vsizmh, vsizm, vsizm);
		if (vsiz > 15) {
			g.setColor(Color.WHITE);
			g.fillOval(x - 3, y - 3, 6, 6);
		}
	}

	/*
	 * Draws an edge and, if enabled, its label
	 */
	private void drawEdge(Graphics edges, Graphics eLabels, Graphics g, Edge e) {
		// Edges whose relation has sent an active message are drawn with the opaque g when both
		// highlight options are on, so they stand out against translucent edges.
		Graphics2D tdg;
		if (e.getEdgeRelation().isHasActiveMessageSent() && config.isHighlightActivatedNodes() && config.isHighlightActivatedEdges())
			tdg = (Graphics2D) g;
		else
			tdg = (Graphics2D) edges;
		int x1 = ((e.getStartNodeX() + layout.getDimHalf()) * zoom / 100)
				+ PANELOFFSET;
		int x2 = ((e.getEndNodeX() + layout.getDimHalf()) * zoom / 100)
				+ PANELOFFSET;
		int y1 = ((e.getStartNodeY() + layout.getDimHalf()) * zoom / 100)
				+ PANELOFFSET;
		int y2 = ((e.getEndNodeY() + layout.getDimHalf()) * zoom / 100)
				+ PANELOFFSET;
		tdg.setColor(e.getCol());

		if (gra.getDisc().getType() == 50) {
			tdg.setStroke(new BasicStroke(1F));
		} else
			tdg.setStroke(new BasicStroke(e.getSize()));

		// Under the same highlight options, edges without an active message get a dashed stroke
		// built from the configured dash and gap lengths, replacing the stroke set just above.
		if (!e.getEdgeRelation().isHasActiveMessageSent() && config.isHighlightActivatedNodes() 
				&& config.isHighlightActivatedEdges() && config.isUseDashedLineWithInactiveEdges()) {
			tdg.setStroke(new BasicStroke(e.getSize(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0.0f, new float[]{config.getDashedLineDashSize(), config.getDashedLineSpaceSize()}, 0.0f	));
		}

		tdg.drawLine(x1, y1, x2, y2);
		if (drawEdgeLabels) {
			// The label sits at the midpoint of the line, moved 5 px to the right so it does not
			// overlap the stroke.
			int labelX = (x1 + x2) / 2 + 5;
			int labelY = (y1 + y2) / 2;
			if (e.isActive()) {
				eLabels.setColor(edgeLabelColor);
				eLabels.drawString(e.getRelationLabel(), labelX, labelY);
			} else {
				eLabels.setColor(Color.LIGHT_GRAY);
				eLabels.drawString(e.getRelationLabel(), labelX, labelY);
			}
		}

	}

	private void drawEdgeLegend(Graphics g, Edge e, int x1, int y1, int x2,
			int y2) {
		g.setColor(Color.BLACK);
		g.drawLine(x1, y1, x2, y2);
	}

	/**
	 * Truncates toward zero after taking a tenth, e.g. 455 becomes 45.
	 */
	private int scaleValue(int value) {
		return (int) (value * 0.1);
	}

	public int getzoom() {
		return zoom;
	}

	@Override
	public void setZoom(int zoomLevel) {
		zoom = zoomLevel;
		if (this.layout != null && gra != null) { // There must be layout and
														// graph
			double newX, newY;
			JViewport vp = visScrollPane.getViewport();
			int newSizeX, newSizeY, minZoomX, minZoomY;
			// The viewport centre as a fraction of the old panel size; the panel location is
			// negative while scrolled, hence Math.abs.
			double oldRelativeCenterX = (double) (Math.abs(this.visPanel.getX())
					+ vp.getWidth() / 2)
					/ this.visPanel.getWidth();
			double oldRelativeCenterY = (double) (Math.abs(this.visPanel.getY())
					+ vp.getHeight() / 2)
					/ this.visPanel.getHeight();
			// Check for minimal zoom level with default scroll panel
			minZoomX = (visScrollPane.getWidth() - PANELOFFSET  * 2) * 100
					/ layout.getXdim();
			minZoomY = (visScrollPane.getHeight() - PANELOFFSET  * 2) * 100
					/ layout.getYdim();
			zoom = Math.max(zoom, Math.min(minZoomX, minZoomY));

			// At zoom 60 a 1000-unit layout yields 600 + 40 = 640 px, with the margin on both
			// sides.
			newSizeX = zoom * layout.getXdim() / 100 + PANELOFFSET  * 2;
			newSizeY = zoom * layout.getYdim() / 100 + PANELOFFSET  * 2;
			Dimension d = new Dimension(newSizeX, newSizeY);
			this.visPanel.setPreferredSize(d);
			this.visPanel.setSize(d);
			// keep the previous relative center of the view
			newX = -1
					* ((this.visPanel.getWidth() * oldRelativeCenterX) - (vp
							.getWidth() / 2));
			newY = -1
					* ((this.visPanel.getHeight() * oldRelativeCenterY) - (vp
							.getHeight() / 2));
			this.visPanel.setLocation((int) newX, (int) newY);
		}

	}

	/**
	 * Recomputes every node diameter; requires setGraph to have filled the nodes array and the
	 * diameter table first.
	 */
	public synchronized void setNodeSizes() {
		if (gra != null) {
			for (int i = 0; i < nodes.length; i++) {
				updateNodeSize(nodes[i]);

			}
		}
	}

	/**
	 * Diameter grows linearly with node size: maxNodeSize 150, size 5, max size 10 gives
	 * 150*5*2/10 + 150 = 300, scaled to 30 px. With a maximum size of 0 the stored diameter is
	 * left unchanged.
	 */
	private void updateNodeSize(Node n) {
		if (gra.getMaxSizeValue() != 0) {
			((NodeGrafikInformation) nodeGrafikInformationHash.get(n)).setSize(
					scaleValue((maxNodeSize * n.getSize() * 2
							/ gra.getMaxSizeValue()) + minNodeSize));
		}
	}

	public Node[] getNodes() {
		return nodes;
	}

	@Override
	public synchronized void setLayout(GraphLayout layout) {
		this.layout = layout;
		visPanel.setPreferredSize(new Dimension(layout.getXdim(), layout
				.getYdim()));
		visPanel.repaint();
	}

	@Override
	public synchronized void setGraph(Graph g) {
		nodes = g.getNodes();
		edges = g.getEdges();
		// The table is filled before gra is assigned and setNodeSizes runs, because updateNodeSize
		// looks up every node in it.
		nodeGrafikInformationHash = new Hashtable(nodes.length);

		for (int i = 0; i < nodes.length; i++) {
			nodeGrafikInformationHash.put(nodes[i],
					new NodeGrafikInformation());
		}
		gra = g;
		setNodeSizes();
		visPanel.setGraph(g);

	}

	@Override
	public void removeGraph() {
		// drawVisualisation and drawLegend return early while gra is null.
		gra = null;
		nodes = null;
		edges = null;
		nodeGrafikInformationHash = null;
		visPanel.removeGraph();
	}

	public void setdrawLabel(boolean d) {
	}

	@Override
	public Component getRenderComponent() {
		return visScrollPane;
	}

	@Override
	public JComponent getLegendComponent() {
		return legendPanel;
	}

	@Override
	public synchronized void layoutHasChanged(int changeValue) {
		visPanel.repaint();
	}

	@Override
	public synchronized void setNodeChosenListener(NodeChosenListener n) {
		visPanel.setNodeChosenListener(n);
	}

	@Override
	public void redraw() {
		visPanel.repaint();
	}

	/**
	 * Holds the pixel diameter computed by updateNodeSize for one node; it stays 0 until a size
	 * has been computed.
	 */
	private class NodeGrafikInformation {

		int size;

		public NodeGrafikInformation() {
		}

		public int getSize() {
			return size;
		}

		public void setSize(int newSize) {
			size = newSize;
		}

	}

	@Override
	public JComponent getRendererControlComponent() {
		return new JPanel();
	}

	@Override
	public void drawLegend(Graphics gn) {
		if (gra == null) {
			return;
		}
		Graphics g = gn.create();
		// The first node, if any, gives the colours of the sample.
		Node dNode = nodes.length > 0 ? nodes[0] : null;
		int textHeight = 10;
		// Spacing in pixels: textWidth 6, lineSize 16, legendStartX 21, sample node centre at x
		// 67, describing text from x 83 and right column from x 263.
		int textWidth = 2 * textHeight / 3;
		int lineSize = textHeight + textWidth;
		int legendStartX = dNodeSize / 20 + 2 * textHeight;
		int legendStartY = 30;
		int dNodeX = legendStartX + 6 * textWidth + dNodeSize / 2;
		int dNodeY = legendStartY;
		int nodeRepX = dNodeX + dNodeSize / 2 + textWidth;
		int dEdgeY = legendStartY + lineSize;
		int edgeXOffset = 10;
		int edgeYOffset = 5;
		int yNodeSize = legendStartY;
		int xNodeSize = nodeRepX + 30 * textWidth;
		int yNodeColor = yNodeSize + lineSize;
		int xNodeColor = xNodeSize;
		int yNodeLabeling = yNodeColor + lineSize;
		int xNodeLabeling = xNodeSize;
		// Edge-label line sits half a line lower than the regular spacing, at y 86.
		int yEdgeLabeling = yNodeLabeling + 3 * lineSize / 2;
		int xEdgeLabeling = xNodeSize;
		g.setFont(new Font(null, Font.PLAIN, textHeight));
		g.setColor(legendColor);
		g.drawString("Node:", legendStartX, legendStartY);
		if (dNode != null) {
			drawNodeLegend(g, dNode, dNodeX, dNodeY);
		}
		g.setColor(legendColor);
		g.drawString("represents an author ", nodeRepX, legendStartY);

		g.drawString("Edge: ", legendStartX, dEdgeY);
		// The edge sample is a short diagonal from (57, 41) to (77, 51), drawn in black whatever
		// the edge colour.
		if (edges.length > 0) {
			drawEdgeLegend(g, edges[0], dNodeX - edgeXOffset, dEdgeY
					- edgeYOffset, dNodeX + edgeXOffset, dEdgeY + edgeYOffset);
		}
		g.setColor(legendColor);
		g.drawString("represents a relation between authors ", nodeRepX,
				dEdgeY);
		g.setColor(legendColor);

		g.drawString("Node size represents: " + gra.getNodeSizeRepresents(),
				xNodeSize, yNodeSize);
		g.drawString("Node color represents: " + gra.getNodeColorRepresents(),
				xNodeColor, yNodeColor);
		if (drawNodeLabels) {
			g.drawString("Node labels represent: "
					+ gra.getNodeLabelsRepresent(), xNodeLabeling,
					yNodeLabeling);
		} else {
			// With labels switched off the caption is kept but left without a value.
			g.drawString("Node labels represent: ", xNodeLabeling,
					yNodeLabeling);
		}
		if (drawEdgeLabels) {
			g.drawString("Edge labels represent: "
					+ gra.getEdgeLabelRepresent(), xEdgeLabeling,
					yEdgeLabeling);
		} else {
			g.drawString("Edge labels represent: ", xEdgeLabeling,
					yEdgeLabeling);
		}
		g.dispose();

	}

	@Override
	public long getCurrentFrame() {
		return 0;
	}

	@Override
	public boolean isFrameBasedRendering() {
		return true;
	}

	@Override
	public int panelCordToNodeCordX(int cord) {
		// Inverse of the drawing mapping: pixel 40 at zoom 5 with dimHalf 500 gives (20*100/5) -
		// 500 = -100. Integer division makes the round trip lossy, so layout x = -99 also comes
		// back as -100.
		return ((cord - PANELOFFSET) * 100 / zoom) - layout.getDimHalf();
	}

	@Override
	public int panelCordToNodeCordY(int cord) {
		return ((cord - PANELOFFSET) * 100 / zoom) - layout.getDimHalf();
	}

	@Override
	public VisualisationPanel getVisPanel() {
		return visPanel;
	}

	@Override
	public void setDrawNodeLabels(boolean d) {
		this.drawNodeLabels = d;
		// Only active nodes change their label flag, so faded nodes keep whatever setting they
		// had.
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i].isActive())
				nodes[i].setShowLabel(d);
		}
	}
}

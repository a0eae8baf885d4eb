/*
 * Draws a graph's nodes and edges onto a zoomable, scrollable Swing panel and paints a legend
 * explaining what node size, color and labels stand for. Layout coordinates are shifted by the
 * layout's half dimension, scaled by the zoom percentage and offset by PANELOFFSET; drawNode,
 * drawEdge and the panelCordToNodeCord methods share this mapping. setGraph must run before
 * drawing: it caches the node and edge arrays, creates one size record per node and computes all
 * sizes, while removeGraph clears them again. drawVisualisation recomputes sizes only for flagged
 * nodes, then paints edges before nodes.
 */
package client.frontend.graphics;

import client.frontend.graph.Edge;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.graphLayout.GraphLayout;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class Applet2DVisualisationRenderer extends VisualistionRenderer {

    /**
     * Per-node drawing data kept outside the Node, holding only the on-screen diameter; positions
     * stay in the Node itself.
     */
    private class NodeGrafikInformation {

        // Variables

        // x,y Position werden ja schon in einem Node geführt : x,y
        int size;

        // Konstruktur

        public NodeGrafikInformation() {
        }

        // get und set Methoden

        public int getSize() {
            return this.size;
        }

        public void setSize(int i) {
            this.size = i;
        }

    }

    /**
     * Pixel margin on each side of the panel; every layout-to-screen conversion adds it and the
     * panelCordToNodeCord methods subtract it.
     */
    static final int PANELOFFSET = 20;

    Graph gra;
    Node nodes[];
    Edge edges[];

    /**
     * Maps each Node of the current graph to its NodeGrafikInformation; rebuilt by setGraph and
     * set to null by removeGraph.
     */
    Hashtable nodeGrafikInformationHash;
    VisualisationPanel visPanel;
    JScrollPane visScrollPane;
    JPanel legendPanel;
    int basicEdgesSize;
    int extendedEdgeSize;

    /**
     * Diameter of the sample node in the legend, independent of the per-node sizes.
     */
    int dNodeSize;

    Color legendColor;
    Color nodeBackGroundColor;

    /*******************************************************************************************************************
     * CONSTRUCTORS
     ******************************************************************************************************************/
    public Applet2DVisualisationRenderer(Graph gra) {
        super(null, null);
        throw new Error("Unresolved compilation problem: \n\tThe constructor VisualistionRenderer(Graph) is undefined\n");
    }

    @Override
    public synchronized void drawVisualisation(Graphics gn) {
        if (gra == null || layout == null) {
            return;
        }

        // A locked graph skips the whole frame, so update flags stay set until a later unlocked
        // frame handles them.
        if (gra.isLocked()) {
            return;
        }

        // nodesize should be changed only if frame with changing node size is entered
        // changenodesize is managed via update flags

        legendPanel.repaint();
        // Flags are reset for every node after the check, so a size change signalled by bit 0x10
        // is applied once, in the next unlocked frame.
        for (int i = 0; i < nodes.length; i++) {
            // change node size only if flag is set
            int updateFlags = nodes[i].getUpdateFlags();
            if ((updateFlags & 0x10) > 0) {
                updateNodeSize(nodes[i]);
            }
            nodes[i].resetUpdateFlags();
        }

        // graphix umwandeln
        Graphics g = gn.create();
        g.setFont(new Font(null, Font.PLAIN, labelSize));
        g.setColor(Color.BLACK);

        g.drawString("VISPANEL Test", 10, 10);

        if (gra != null) {

            g.setColor(Color.BLACK);
            // Edges are painted before nodes so the node discs cover the line ends.
            for (int i = 0; i < edges.length; i++) {

                if (edges[i].isActive()) {
                    this.drawEdge(g, edges[i]);
                } else {
                    // Inactive elements appear only in fading mode; setCol recolors the edge
                    // object itself, so the light gray stays on it after this frame.
                    if (gra.getFadingMode()) {
                        edges[i].setCol(Color.LIGHT_GRAY);
                        this.drawEdge(g, edges[i]);
                    }
                }

            }

            for (int i = 0; i < nodes.length; i++) {
                if (nodes[i].isActive()) {
                    this.drawNode(g, nodes[i]);
                } else {
                    if (gra.getFadingMode()) {
                        nodes[i].setCol(Color.LIGHT_GRAY);
                        this.drawNode(g, nodes[i]);
                    }
                }
            }

        }

        // Disposes only the copy made from gn, leaving the caller's Graphics state unchanged.
        g.dispose();
    }

    @Override
    public void setMinNodeSize(int i) {
        // A new bound takes effect immediately because every node size is recomputed.
        minNodeSize = i;
        this.setNodeSizes();
    }

    @Override
    public void setMaxNodeSize(int i) {
        maxNodeSize = i;
        this.setNodeSizes();
    }

    private void drawNode(Graphics g, Node n) {

        Color bg = n.getForeCol();
        Color fg = n.getCol();

        // Screen position is (layout coord + dimHalf) * zoom / 100 + PANELOFFSET; x = -50, dimHalf
        // 500, zoom 200 gives 450 * 2 + 20 = 920.
        int x = (n.getX() + layout.getDimHalf()) * zoom / 100 + PANELOFFSET;
        int y = (n.getY() + layout.getDimHalf()) * zoom / 100 + PANELOFFSET;

        // The cast lookup assumes setGraph registered this node; a node without an entry would
        // raise a NullPointerException here.
        int vsiz = ((NodeGrafikInformation) this.nodeGrafikInformationHash.get(n)).getSize();
        int vsizh = vsiz / 2;
        // The inner disc is 6 pixels narrower, leaving a 3-pixel band in the node color around the
        // fore color; vsiz 20 gives an inner diameter of 14.
        int vsizm = vsiz - 6;
        int vsizmh = vsizm / 2;

        // Rings are painted from the outside in, each as a black disc followed by a white disc 2
        // pixels smaller in radius, giving ring k an outer radius of vsizh + 4k; at most four
        // rings are drawn.
        if ((n.getRings() > 0) & gra.isNodeRings()) {

            if (n.getRings() > 3) {
                g.setColor(Color.BLACK);
                g.fillOval(x - (16 + vsizh), y - (16 + vsizh), vsiz + 32, vsiz + 32);
                g.setColor(Color.WHITE);
                g.fillOval(x - (14 + vsizh), y - (14 + vsizh), vsiz + 28, vsiz + 28);
            }

            if (n.getRings() > 2) {
                g.setColor(Color.BLACK);
                g.fillOval(x - (12 + vsizh), y - (12 + vsizh), vsiz + 24, vsiz + 24);
                g.setColor(Color.WHITE);
                g.fillOval(x - (10 + vsizh), y - (10 + vsizh), vsiz + 20, vsiz + 20);
            }

            if (n.getRings() > 1) {
                g.setColor(Color.BLACK);
                g.fillOval(x - (8 + vsizh), y - (8 + vsizh), vsiz + 16, vsiz + 16);
                g.setColor(Color.WHITE);
                g.fillOval(x - (6 + vsizh), y - (6 + vsizh), vsiz + 12, vsiz + 12);
            }
            g.setColor(Color.BLACK);
            g.fillOval(x - (4 + vsizh), y - (4 + vsizh), vsiz + 8, vsiz + 8);
            g.setColor(Color.WHITE);
            g.fillOval(x - (2 + vsizh), y - (2 + vsizh), vsiz + 4, vsiz + 4);
        }

        // setze node position innerhalb des nodes
        n.setScreenX(x);
        // Like x above, the y screen position is stored on the node, recording where it was last
        // drawn.
        n.setScreenY(y);

        g.setColor(fg);
        g.fillOval(x - vsizh, y - vsizh, vsiz, vsiz);
        g.setColor(bg);
        g.fillOval(x - vsizmh, y - vsizmh, vsizm, vsizm);

        // fill center with white if node is large enough
        if (vsiz > 15) {
            // The 6-pixel white center dot appears only for diameters above 15.
            g.setColor(Color.WHITE);
            g.fillOval(x - 3, y - 3, 6, 6);
        }

        if (drawNodeLabels) {
            if (n.isActive()) {
                g.setColor(Color.BLACK);
            } else {
                g.setColor(Color.GRAY);
            }

            // With rings shown, the label moves 4 pixels right per ring to clear them; vsiz 20
            // with 2 rings puts it at x + 10 + 3 + 8 = x + 21.
            if (gra.isNodeRings()) {
                g.drawString(n.getLabel(), x + vsizh + 3 + (4 * n.getRings()), y);

            } else {
                g.drawString(n.getLabel(), x + vsizh + 3, y);

            }

        }

    }

    /**
     * Paints a sample node at the fixed legend size, without rings or label.
     */
    private void drawNodeLegend(Graphics g, Node n, int x, int y) {

        // regular size

        Color bg = n.getForeCol();
        Color fg = n.getCol();

        int vsiz = dNodeSize;
        int vsizh = vsiz / 2;
        int vsizm = vsiz - 6;
        int vsizmh = vsizm / 2;

        // zeichne node
        g.setColor(fg);
        g.fillOval(x - vsizh, y - vsizh, vsiz, vsiz);

        g.setColor(bg);
        g.fillOval(x - vsizmh, y - vsizmh, vsizm, vsizm);

        // fill center with white if node is large enough
        if (vsiz > 15) {
            g.setColor(Color.WHITE);
            g.fillOval(x - 3, y - 3, 6, 6);
        }

    }

    private void drawEdge(Graphics g, Edge e) {

        // Graphics2D is needed for setStroke; the cast relies on the Graphics handed in by Swing
        // being a Graphics2D.
        Graphics2D tdg = (Graphics2D) g;
        // Zeichne eine Linie zwischen startNode und endNode

        int x1 = (int) ((e.getStartNodeX() + layout.getDimHalf()) * zoom / 100) + PANELOFFSET;
        // Uses the same layout-to-screen mapping as drawNode, so the lines end at node centers.
        int x2 = (int) ((e.getEndNodeX() + layout.getDimHalf()) * zoom / 100) + PANELOFFSET;
        int y1 = (int) ((e.getStartNodeY() + layout.getDimHalf()) * zoom / 100) + PANELOFFSET;
        int y2 = (int) ((e.getEndNodeY() + layout.getDimHalf()) * zoom / 100) + PANELOFFSET;

        g.setColor(e.getCol());

        // Stroke mit dem die Linie gezeichnet wird
        tdg.setStroke(new BasicStroke(e.getSize()));

        // The stroke set above stays on the shared Graphics copy until the next edge replaces it;
        // later fills and text are unaffected by it.
        tdg.drawLine(x1, y1, x2, y2);

        if (drawEdgeLabels) {

            // The edge label sits 5 pixels right of the line's midpoint.
            int labelX = (int) (x1 + x2) / 2 + 5;
            int labelY = (int) (y1 + y2) / 2;

            g.setColor(edgeLabelColor);
            g.drawString(e.getRelationLabel(), labelX, labelY);

        }

    }

    /**
     * The sample edge is always a plain black line; e is not read.
     */
    private void drawEdgeLegend(Graphics g, Edge e, int x1, int y1, int x2, int y2) {

        g.setColor(Color.BLACK);

        g.drawLine(x1, y1, x2, y2);

    }

    private int scaleValue(int v) {

        // Truncates to a tenth, e.g. 57 becomes 5.
        return (int) (v * 0.1);
    }

    public int getzoom() {
        return zoom;
    }

    @Override
    public void setZoom(int i) {

        // zoom is a percentage: 100 draws layout units as pixels.
        zoom = i;

        if (layout != null && gra != null) {

            // Berechnung fuer mittlere Positionierung bei Zoom
            JViewport vp = visScrollPane.getViewport();
            // Records which fraction of the panel lies at the viewport center before resizing; the
            // panel's x and y go negative when scrolled, hence abs.
            double oldRelativeCenterX = ((Math.abs(visPanel.getX()) + vp.getWidth() / 2) / (double) visPanel.getWidth());
            double oldRelativeCenterY = ((Math.abs(visPanel.getY()) + vp.getHeight() / 2)
                    / (double) visPanel.getHeight());

            // zoom so weit wie moeglich und sinnvoll verkleinern
            int minZoomX = (visScrollPane.getWidth() - PANELOFFSET * 2) * 100 / layout.getXdim();
            int minZoomY = (visScrollPane.getHeight() - PANELOFFSET * 2) * 100 / layout.getYdim();

            // The zoom is clamped from below to the smaller fit-to-viewport value; a 540x440 pane
            // and a 1000x1000 layout give minima 50 and 40, so a requested 30 becomes 40.
            zoom = Math.max(zoom, Math.min(minZoomX, minZoomY));

            // new graph size
            int newSizeX = (layout.getXdim() * zoom / 100) + PANELOFFSET * 2;
            int newSizeY = (layout.getYdim() * zoom / 100) + PANELOFFSET * 2;

            // Continuing that example, zoom 40 gives a panel of 1000 * 40 / 100 + 40 = 440 pixels
            // per side.
            Dimension d = new Dimension(newSizeX, newSizeY);
            visPanel.setPreferredSize(d);
            visPanel.setSize(d);

            // Berechnung fuer mittlere Positionierung bei Zoom
            double newX = ((-1) * (visPanel.getWidth() * oldRelativeCenterX - vp.getWidth() / 2));
            double newY = ((-1) * (visPanel.getHeight() * oldRelativeCenterY - vp.getHeight() / 2));

            // Moves the panel so the point previously at the viewport center returns there after
            // the resize.
            visPanel.setLocation((int) newX, (int) newY);

        }

    }

    public synchronized void setNodeSizes() {

        if (gra == null) {
            return;
        }

        for (int i = 0; i < nodes.length; i++) {
            this.updateNodeSize(nodes[i]);
        }

    }

    /**
     * Size is scaleValue(2 * maxNodeSize * n.getSize() / maxSizeValue + minNodeSize); maxNodeSize
     * 100, size 5, maxSizeValue 10 and minNodeSize 20 give 2 * 500 / 10 + 20 = 120, scaled to 12.
     * With a zero maximum the previous size is kept.
     */
    private void updateNodeSize(Node n) {

        // divisieon by zero..
        if (gra.getMaxSizeValue() == 0) {
            return;
        }

        ((NodeGrafikInformation) this.nodeGrafikInformationHash.get(n))
                .setSize(this.scaleValue(2 * (maxNodeSize * n.getSize()) / gra.getMaxSizeValue() + minNodeSize));

    }

    public Node[] getNodes() {

        return nodes;

    }

    @Override
    public synchronized void setLayout(GraphLayout layout) {

        // The preferred size uses the unscaled layout dimensions; setZoom later replaces it with
        // zoomed ones.
        this.layout = layout;
        visPanel.setPreferredSize(new Dimension(layout.getXdim(), layout.getYdim()));
        visPanel.repaint();

    }

    @Override
    public synchronized void setGraph(Graph g) {

        // The hash is filled before gra is assigned and sizes computed, because updateNodeSize
        // looks up every node.
        nodes = g.getNodes();
        edges = g.getEdges();
        nodeGrafikInformationHash = new Hashtable(nodes.length);

        for (int i = 0; i < nodes.length; i++) {
            nodeGrafikInformationHash.put(nodes[i], new NodeGrafikInformation());
        }

        gra = g;
        setNodeSizes();
        visPanel.setGraph(g);

    }

    @Override
    public void removeGraph() {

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

    @Override
    public JComponent getRendererControlComponent() {
        // Returns a fresh empty panel on each call.
        return new JPanel();
    }

    @Override
    public void drawLegend(Graphics gn) {
        // ToDO: Optische Aufbereitung der Node und der Edge

        if (gra == null) {
            return;
        }

        Graphics g = gn.create();

        /*
         * DRAW Text Legend
         */
        // Ein node wird als Beispielnode herausgesucht.
        Node dNode = nodes.length > 0 ? nodes[0] : null; // Fuer Edge auch eins aussuchen.

        // Legend spacing derives from a 10-pixel text height: textWidth is 2 * 10 / 3 = 6 and
        // lineSize is 16.
        int textHeight = 10;
        int textWidth = 2 * textHeight / 3;
        int lineSize = textHeight + textWidth;

        // dNode sollte etwas in die Mitte.
        int legendStartX = (dNodeSize/20) + 2 * textHeight;
        int legendStartY = 30;

        // With dNodeSize 20, legendStartX is 1 + 20 = 21, dNodeX is 21 + 36 + 10 = 67, and the
        // description text starts at 67 + 10 + 6 = 83.
        int dNodeX = legendStartX + 6 * textWidth + dNodeSize / 2;
        int dNodeY = legendStartY;

        // project node 'author X' representation text
        int nodeRepX = dNodeX + dNodeSize / 2 + textWidth;

        // project edge 'node Y and X' representation text
        int dEdgeY = (legendStartY + lineSize);

        int edgeXOffset = 10;
        int edgeYOffset = 5;
        // position y offset for different projects (lines)
        int yNodeSize = legendStartY;
        int xNodeSize = nodeRepX + 30 * textWidth;

        int yNodeColor = yNodeSize + lineSize;
        int xNodeColor = xNodeSize;

        int yNodeLabeling = yNodeColor + lineSize;
        int xNodeLabeling = xNodeSize;

        // Edge labeling sits one and a half lines below node labeling, 3 * 16 / 2 = 24 pixels.
        int yEdgeLabeling = yNodeLabeling + 3*lineSize / 2;
        int xEdgeLabeling = xNodeSize;

        g.setFont(new Font(null, Font.PLAIN, textHeight));
        g.setColor(legendColor);
        g.drawString("Node:", legendStartX, legendStartY);

        // draw node example
        if (dNode != null)
            this.drawNodeLegend(g, dNode, dNodeX, dNodeY);

        g.setColor(legendColor);
        g.drawString("represents an author ", nodeRepX, legendStartY);

        // Edge
        // y: start+lineSize == dEdgeY
        g.drawString("Edge: ", legendStartX, dEdgeY);

        // draw edge example
        if (edges.length > 0)
            drawEdgeLegend(g, edges[0], dNodeX - edgeXOffset, dEdgeY - edgeYOffset, dNodeX + edgeXOffset,
                    dEdgeY + edgeYOffset);

        g.setColor(legendColor);
        g.drawString("represents a relation between authors ", nodeRepX, dEdgeY);

        // ------------------------------

        g.setColor(legendColor);
        g.drawString("Node size represents: " + gra.getNodeSizeRepresents(), xNodeSize, yNodeSize);

        g.drawString("Node color represents: " + gra.getNodeColorRepresents(), xNodeColor, yNodeColor);

        // With labels turned off the heading is still drawn, only without its description.
        if (drawNodeLabels) {
            g.drawString("Node labels represent: " + gra.getNodeLabelsRepresent(), xNodeLabeling, yNodeLabeling);
        } else {
            g.drawString("Node labels represent: ", xNodeLabeling, yNodeLabeling);
        }

        if (drawEdgeLabels) {
            g.drawString("Edge labels represent: " + gra.getEdgeLabelRepresent(), xEdgeLabeling, yEdgeLabeling);
        } else {
            g.drawString("Edge labels represent: ", xEdgeLabeling, yEdgeLabeling);
        }

        g.dispose();
    }

    @Override
    public long getCurrentFrame() {
        // No frame counter is kept; 0 is always reported.
        return 0;
    }

    @Override
    public boolean isFrameBasedRendering() {
        return true;
    }

	@Override
	public int panelCordToNodeCordX(int c) {
		// Inverts the drawing mapping with integer division; 920 at zoom 200 and dimHalf 500 gives
		// 900 * 100 / 200 - 500 = -50.
		return (c - Applet2DVisualisationRenderer.PANELOFFSET) * 100 / zoom - layout.getDimHalf();
	}

	@Override
	public int panelCordToNodeCordY(int c) {
		// Uses the same formula and the same dimHalf as the x conversion.
		return (c - Applet2DVisualisationRenderer.PANELOFFSET) * 100 / zoom - layout.getDimHalf();
	}

	@Override
	public VisualisationPanel getVisPanel() {
		return visPanel;
	}

}

/*
 * Draws a graph through a pluggable renderer on a black Swing panel and turns mouse and keyboard
 * input into selection, hover labels, placing the chosen node, zoom, search and group filtering.
 * The graph, the renderer and the node-chosen listener are set from outside and shared by all
 * handlers, and painting is handed to the renderer. The key event is held in a field between press
 * and release so the mouse wheel can tell whether Ctrl is down. Click and hover handling act only
 * once a graph is set.
 */
package client.frontend.graphics;

import backend.filtering.GroupFilter;

import client.frontend.graph.Edge;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.gui.dialogs.SearchControl;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.List;

import javax.swing.JPanel;

public class VisualisationPanel extends JPanel {

    private Graph gra;
    /**
     * Receives the node picked by a left click, or a removal call when the click lands away from
     * every node; clicks do nothing while it is null.
     */
    NodeChosenListener nChosenListner;
    VisualistionRenderer renderer;

    /**
     * Last pressed mouse event, returned by getVisPanelMouseEvent.
     */
    private MouseEvent mouse;
    /**
     * Key currently held: set on press and cleared to null on release; the wheel listener reads it
     * to decide whether to zoom.
     */
    private KeyEvent key;
    private KeyEvent lastKey;
    private SearchControl search;
    /**
     * Stops a second key listener being added each time the mouse enters the panel again.
     */
    private boolean keyListenerAdded;

    public VisualisationPanel() {
        setBackground(Color.BLACK);

        this.search = new SearchControl();

        this.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                mouse = e;
                mouseClick(e);
            }

            public void mouseEntered(MouseEvent e) {
                // Focus is taken on entry so key events reach this panel without a click first.
                requestFocus();

                //the key listener is registered only once
                if (keyListenerAdded) {
                    return;
                }
                keyListenerAdded = true;

                addKeyListener(new KeyAdapter() {
                    public void keyPressed(KeyEvent e) {
                        key = e;

                        if(key.isControlDown()) {
                            // Ctrl with plus or minus changes the renderer's zoom by one step.
                            if (key.getKeyCode() == KeyEvent.VK_PLUS) {
                                updateZoom(1);
                            }
                            if (key.getKeyCode() == KeyEvent.VK_MINUS) {
                                updateZoom(-1);
                            }
                            // Ctrl+F opens the search dialog and Ctrl+G runs the group filter,
                            // both only once a graph is set.
                            if (gra != null && key.getKeyCode() == KeyEvent.VK_F) {
                                search.controlSearch(true,gra.getGui(),gra);
                            }
                            if (gra != null && key.getKeyCode() == KeyEvent.VK_G) {
                                new GroupFilter( gra,renderer).filterGroups();
                            }
                        }
                        // Consumed even when no shortcut matched.
                        key.consume();
                    }
                    public void keyTyped(KeyEvent e) {}

                    public void keyReleased(KeyEvent e) {
                        // Releasing any key clears the stored event, so wheel zoom works only
                        // while the latest pressed key still carries Ctrl.
                        key = null;
                    }
                });
            }
        });

        this.addMouseWheelListener(new MouseWheelListener() {
            @Override
            public void mouseWheelMoved(MouseWheelEvent e) {
                //zoom behaviour when crtl is pressed
                if(key != null && key.isControlDown()){
                    updateZoom(e);
                }
            }
        });

        this.addMouseMotionListener(new MouseMotionListener() {
            public void mouseDragged(MouseEvent e) {
            }
            public void mouseMoved(MouseEvent e) {
                // Exceptions from hover handling are printed and swallowed so they don't propagate
                // out of the listener.
                try{
                    if(gra!=null) {
                        mousePositionMoved(e);
                    }
                }
                catch(Exception e1){
                    e1.printStackTrace();
                }
            }

        });
    }

    /**
     * Drops the graph, listener and renderer references and removes child components before Swing
     * releases the panel; later clicks and paints then see null and do nothing.
     */
    public void removeNotify()
    {
        this.gra=null;
        this.nChosenListner=null;
        this.renderer=null;
        this.removeAll();
        super.removeNotify();
    }

    //-----------------------------------PAINTING

    public void paintComponent(Graphics g){
        // Paints the black background first so the renderer draws onto a cleared area.
        super.paintComponent(g);

        if(renderer!=null) {
            renderer.drawVisualisation(g);
        }
    }

    public void setRenderer(VisualistionRenderer r){
        this.renderer=r;
    }

    //-----------------------------Graph HANDLING

    public void setGraph(Graph g){
        this.gra=g;
    }

    public void removeGraph(){
        this.gra=null;
    }

    public void setNodeChosenListener(NodeChosenListener listner){
        this.nChosenListner=listner;
    }

    /**
     * Left click picks the node nearest the pointer; middle or right click moves the chosen node
     * to the pointer. Example: pointer at (100,100), nodes at (103,104) and (150,100) give
     * distances 5 and 50, so the first node is chosen.
     */
    private void mouseClick(MouseEvent e){
        int mx = e.getX();
        int my = e.getY();
        int minDistIndex = 0;
        int mouseButton=e.getButton();
        int actDist=0;
        int minDist;

        if(gra!=null &&nChosenListner!=null){
            if(mouseButton==MouseEvent.BUTTON1){
                Node[] nodes = gra.getNodes();
                // The first node seeds the minimum only if it is active or labelled fading mode is
                // on. The loop then only considers active nodes, unless labelled fading mode is on.
                // An empty node array throws here.
                actDist = (int)Math.sqrt(Math.pow(mx-nodes[0].getScreenX(),2) + Math.pow(my-nodes[0].getScreenY(),2));
                minDist = (nodes[0].isActive() || gra.getLabelledFadingMode()) ? actDist : Integer.MAX_VALUE;

                for(int i = 1; i < nodes.length;++i){
                    if(nodes[i].isActive() || gra.getLabelledFadingMode()) {
                        actDist = (int) Math.sqrt(Math.pow(mx - nodes[i].getScreenX(), 2) + Math.pow(my - nodes[i].getScreenY(), 2));

                        if (actDist < minDist) {
                            minDist = actDist;
                            minDistIndex = i;
                        }
                    }
                }

                // Distances are truncated to int, so 9.9 pixels still counts as 9 and picks the
                // node; if no node qualified, minDist stays Integer.MAX_VALUE and the selection is
                // cleared.
                if(minDist<10){
                    nChosenListner.nodeChosen(nodes[minDistIndex]);
                }
                else{
                    this.nChosenListner.removeChosenNode();
                }

            }

            if(mouseButton==MouseEvent.BUTTON2 || mouseButton==MouseEvent.BUTTON3){
                // Exact class match, so subclasses of Basic2DVisualisationRenderer don't place
                // nodes; the renderer converts panel coordinates back to node coordinates.
                if(renderer.getClass().equals(Basic2DVisualisationRenderer.class)) {
                    Node n = gra.getChosenNode();
                    if (n != null) {
                        n.setX(this.renderer.panelCordToNodeCordX(mx));
                        n.setY(this.renderer.panelCordToNodeCordY(my));
                    }
                }
            }

            this.repaint();
        }
    }

    /**
     * Runs only in ego, direct-contacts-label or ego-legend mode; it labels the node within 10
     * pixels of the pointer, and in direct-contacts mode also labels its neighbours and flags them
     * as contacts.
     */
    private void mousePositionMoved(MouseEvent e) {
        if(gra.isEgoOrDirectContactsLabelOrEgoLegend())
        {
            int mx = e.getX();
            int my = e.getY();
            int minDistIndex = 0;
            int actDist;
            int minDist;

            if(gra!=null &&nChosenListner!=null)
            {

                Node[] nodes = gra.getNodes();
                actDist = (int)Math.sqrt(Math.pow(mx-nodes[0].getScreenX(),2) + Math.pow(my-nodes[0].getScreenY(),2));
                minDist = (nodes[0].isActive() || gra.getLabelledFadingMode()) ? actDist : Integer.MAX_VALUE;

                for(int i = 1; i < nodes.length;++i){
                    if(nodes[i].isActive() || gra.getLabelledFadingMode())
                    {
                        actDist = (int)Math.sqrt(Math.pow(mx-nodes[i].getScreenX(),2) + Math.pow(my-nodes[i].getScreenY(),2));

                        if(actDist < minDist){
                            minDist = actDist;
                            minDistIndex = i;
                        }
                    }
                }

                // Every flag is reset first so labels from the previous hover position vanish when
                // the pointer moves away.
                for(int i=0;i<nodes.length;i++)
                {
                    nodes[i].setShowLabel(false);
                    nodes[i].setContact(false);
                }


                if(minDist<10)
                {
                    nodes[minDistIndex].setShowLabel(true);

                    if(gra.isDirectContactsLabel())
                    {
                        nodes[minDistIndex].updateSize();

                        List edgeList=nodes[minDistIndex].getEdgeVector();
                        Edge edge;

                        for(int i=0;i<edgeList.size();i++)
                        {
                            edge=(Edge)edgeList.get(i);

                            // Each edge has the hovered node at one end; the index checks mark
                            // only the other end, so the hovered node's own contact flag stays
                            // false.
                            if(nodes[minDistIndex].getIndex()!=edge.getEndNode().getIndex())
                            {
                                edge.getEndNode().setShowLabel(true);
                                edge.getEndNode().setContact(true);
                            }

                            if(nodes[minDistIndex].getIndex()!=edge.getStartNode().getIndex())
                            {
                                edge.getStartNode().setShowLabel(true);
                                edge.getStartNode().setContact(true);
                            }
                        }
                    }
                }

                // The renderer recalculates with the new label flags before the panel repaints.
                this.renderer.redraw();
                this.repaint();
            }
        }
    }

    /**
     * Positive rotation (wheel toward the user) raises zoom by the scroll amount, negative lowers
     * it, zero leaves it. Example: zoom 5, rotation 1, scroll amount 3 gives 8.
     */
    private void updateZoom(MouseWheelEvent e){
        //zoom in
        if(e.getWheelRotation()>0){
            this.renderer.setZoom(this.renderer.getZoom()+e.getScrollAmount());
        }

        //zoom out
        if(e.getWheelRotation()<0){
            this.renderer.setZoom(this.renderer.getZoom()-e.getScrollAmount());
        }
    }

    private void updateZoom(int amount) {
        this.renderer.setZoom(this.renderer.getZoom()+amount);
    }

    //-------------------------GETTER/SETTER

    public KeyEvent getVisPanelKeyEvent()
    {
        return this.key;
    }

    /**
     * Setting this from outside changes whether the wheel zooms.
     */
    public void setVisPanelKeyEvent(KeyEvent key)
    {
        this.key=key;
    }

    public MouseEvent getVisPanelMouseEvent()
    {
        return this.mouse;
    }

    public Graph getGraph() {
        return gra;
    }

    public SearchControl getSearch() {
        return search;
    }

    /**
     * Replaces the dialog that Ctrl+F opens.
     */
    public void setSearch(SearchControl search) {
        this.search = search;
    }
}

package client.frontend.graph;

import backend.genericElements.Relation;

import java.awt.Color;

/**
 * used from the traditional visualization to draw the edges between the nodes on 
 * the screen.
 * <br/>Furthermore, this class has infromation about relations between authors, that can be in use or not
 * This class is for the setting of the visualisation-level (making an edge invisible e.g. if it's part of a
 * not-active or unmapped relation that is connecting quite unrelated points)
 */
public class Edge {
    /**
     * One bit per property, so several changes can be OR-ed into updateFlags. The values match
     * Node's flags, and getUpdateFlags tests node flags with these constants.
     */
    public final static int UPDATE_POSITION = 1;

    public final static int UPDATE_ACTIVE = 1 << 1;

    public final static int UPDATE_COLOR = 1 << 2;

    public final static int UPDATE_LABEL = 1 << 3;

    public final static int UPDATE_SIZE = 1 << 4;

    int updateFlags;

    int size;

    Color col;

    Relation EdgeRelation;

    Node startNode;

    Node endNode;

    Graph gra;

    private int attractionStrength;

    String relationLabel;

    /**
     * Edges start inactive, so the first setActive(true) call merges the groups of both end nodes.
     */
    boolean active = false;
    /**
     * Set by the analyzer before it recolours all edges; nothing reads it.
     */
    public boolean edge_color_changed;

    boolean inSelection = true;

    boolean isShown;

    boolean showLabel = false;

    /**
     * Creates a new Visual Edge.
     * 
     * @param start
     *                { beginning of the edge }.
     * @param end
     *                { end of the edge }.
     * @param rel
     *                Relation that you need for creating the edge
     * @param g
     *                {The graph posessing the edge}
     */
    public Edge(Node start, Node end, Relation rel, Graph g) {
        gra = g;
        EdgeRelation = rel;
        startNode = start;
        endNode = end;
    }

    /**
     * Gets the edge color.
     * 
     * @return edge color
     */
    public Color getCol() {
        return col;
    }

    /**
     * Edge end node
     * 
     * @return Edge end node
     */
    public Node getEndNode() {
        return endNode;
    }

    /**
     * Gets the edge size.
     * 
     * @return size of the edge
     */
    public int getSize() {
        return size;
    }

    /**
     * Edge starting node
     * 
     * @return Edge starting node
     */
    public Node getStartNode() {
        return startNode;
    }

    /**
     * sets the color of the egde and remembers this in the update flags. Color is set if new color is different to the old one
     * 
     * @param color
     *                the color to be set
     */
    public void setCol(Color color) {
        if (color != null && !color.equals(col)) {
            // 4 is the same bit as UPDATE_COLOR. A null color is ignored, and an equal color
            // raises no flag.
            gra.setGraphChangedFlags(4);
            updateFlags |= UPDATE_COLOR;
            col = color;
        }
    }

    /**
     * sets the edges end node if the new node is different from the old edge, this fact is remembered
     * 
     * @param node
     *                the new node to be set as endnode
     */
    public void setEndNode(Node node) {
        // The nodes are compared by reference. The node is assigned either way, but the flag is
        // raised only on a real change.
        if (endNode != node)
            updateFlags |= UPDATE_POSITION;
        endNode = node;
    }

    /**
     * set the label of the visulisation-level edge
     * if a new label is set, this fact is remembered in the update flags
     * 
     * @param label
     *                the new label that will be set
     */
    public void setRelationLabel(String label) {
        if (label != null && !label.equals(relationLabel)) {
            relationLabel = label;
            updateFlags |= UPDATE_LABEL;
            // 8 is the same bit as UPDATE_LABEL, passed on to the graph.
            gra.setGraphChangedFlags(8);
        }
    }

    /**
     * sets the size of the visulisation-level edge
     * a flag for updating this edge is given if a new size is set
     * @param newSize
     *                the new size
     */
    public void setSize(int newSize) {
        // Only this edge's own flag is raised. The graph is not notified of size changes.
        if (size != newSize) {
            size = newSize;
            updateFlags |= UPDATE_SIZE;
        }
    }

    /**
     * sets the new starting node for the edge (if it is different from the old one
     * and puts an update flag 
     * @param node
     */
    public void setStartNode(Node node) {
        if (startNode != node)
            updateFlags |= UPDATE_POSITION;
        startNode = node;
    }

    /**
     * gets the cordinates of startnode
     * 
     * @return the coordinates of the start node
     */
    public int[] getStartNodeCordinates() {
        return startNode.getCordinates();
    }

    /**
     * the x loaction of the startnode
     * 
     * @return int x {the location of startnode}
     */
    public int getStartNodeX() {
        return startNode.getX();
    }

    /**
     * the y location
     * 
     * @return int y{ the loccation}
     */
    public int getStartNodeY() {
        return startNode.getY();
    }

    /**
     * the z loaction, only for the case of 3D visualization
     * @return int z{ the location }
     */
    public int getStartNodeZ() {
        return startNode.getZ();
    }

    public int getEndNodeX() {
        return endNode.getX();
    }

    public int getEndNodeY() {
        return endNode.getY();
    }

    public int getEndNodeZ() {
        return endNode.getZ();
    }

    public int [] getEndNodeCordinates() {
        return endNode.getCordinates();
    }

    public int getEndNodeIndex() {
        return endNode.getIndex();
    }

    public int getStartNodeIndex() {
        return startNode.getIndex();
    }

    public Relation getEdgeRelation() {
        return EdgeRelation;
    }

    public void setEdgeRelation(Relation relation) {
        EdgeRelation = relation;
    }

    public int getAttractionStrength() {
        return attractionStrength;
    }

    public String getRelationLabel() {
        return relationLabel;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * if the new state of active activity is different from active then we have to change the groups of the connected nodes
     * if the edge is active, then it joins two groups into one, else we have to recalculate the groups of the two connected nodes
     * @param newActive the new active state, if this is different from active than one has to set the flag to recalulate the groups
     */
    public void setActive(boolean newActive) {
        if (active != newActive) {
            gra.setGraphChangedFlags(2);
            if (newActive) {
                // Activation merges both groups into the lower group number. For example, start
                // group 3 and end group 5 move the end node into group 3.
                if (startNode.getGroup() < endNode.getGroup())
                    gra.setGroup(endNode, startNode.getGroup(), true);
                else
                    gra.setGroup(startNode, endNode.getGroup(), true);
                active = newActive;
            } else {
                // In this branch, active is cleared before the groups are searched again. In the
                // activating branch, it is set only after the merge. Keep this order.
                active = newActive;
                int startGroup = gra.findGroup(startNode);
                int endGroup = endNode.getGroup();
                // The end node is searched only if it still shares the start node's group after
                // the first search.
                if (startGroup == endGroup)
                    endGroup = gra.findGroup(endNode);
            }
            // XOR toggles the bit, so two changes before a reset cancel out. For example, 0
            // becomes 2, then 0 again.
            updateFlags ^= UPDATE_ACTIVE;
        }
    }

    /**
     * changes the active state without recalculating the groups of the connected nodes
     * @param newActive
     */
    public void setactive(boolean newActive) {
        // Same flag bookkeeping as setActive, but node groups are left untouched.
        if (active != newActive) {
            gra.setGraphChangedFlags(2);
            if (newActive) {
                active = newActive;
            } else {    
              active = newActive;
            }    
            updateFlags ^= UPDATE_ACTIVE;
        }
     }
    
    public boolean isShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    /**
     * returns the edge's update flags, together with the position flag if one of the connected
     * nodes has moved
     * @return
     */
    public int getUpdateFlags() {
        // A change to the edge's own color, label or size is always reported, and a moved node adds
        // the position flag. For example, own flags 4 and a moved start node give 5.
        int updateFlags = this.updateFlags;
        if (((startNode.getUpdateFlags() & UPDATE_POSITION) != 0) || ((endNode.getUpdateFlags() & UPDATE_POSITION) != 0)) {
            updateFlags |= UPDATE_POSITION;
        }
        return updateFlags;

    }

    public void setUpdateFlags(int updateFlags) {
        // The flags are OR-ed into the existing ones. Only resetUpdateFlags clears them.
        this.updateFlags |= updateFlags;
    }

    public void resetUpdateFlags() {
        updateFlags = 0;
    }

    /**
     * updates the active state and all mapped properties of the edge from its relation
     */
    public void updateToRelation() {
        // The active state is set first because updateEdgeLabel reads isActive. The edge is active
        // only if its relation is active and the edge is in the selection.
        setActive(EdgeRelation.isActive() && inSelection);
        updateEdgeAttraction();
        updateEdgeColor();
        updateEdgeLabel();
        updateEdgewidth();
    }

    public void updateToRelation(int flags) {
        if ((flags & UPDATE_ACTIVE) != 0)
            setActive(EdgeRelation.isActive() && inSelection);
            // Attraction is refreshed on every call, whatever the flags.
            updateEdgeAttraction();
            if ((flags & UPDATE_COLOR) != 0)
                updateEdgeColor();
            if ((flags & UPDATE_LABEL) != 0)
                updateEdgeLabel();
            if ((flags & UPDATE_SIZE) != 0)
                updateEdgewidth();
    }

    /**
     * refreshthe attraction strenght with the value given by the matching function
     */
    public void updateEdgeAttraction() {
        attractionStrength = gra.getEdgeAttractionMappingFunction().getAttraction(EdgeRelation);
    }

    /**
     * refresh the color with the color given by the matching function
     */
    public void updateEdgeColor() {
        setCol(gra.getEdgeColorMappingFunc().getColor(EdgeRelation));
    }

    /**
     * sets the given color on the edge color mapping function and refreshes the edge color.
     * 
     * @param col
     */

    public void updateEdgeColor(Color col) {
        // The color goes onto the graph's mapping function, not onto this edge alone.
        gra.getEdgeColorMappingFunc().setColor(col);
        updateEdgeColor();
    }

    /**
     * sets the size of the edge to data given by the edge width mapping function
     */
    public void updateEdgewidth() {
        setSize(gra.getEdgeWidthMapFunc().getEdgeWidth(EdgeRelation));
    }

    /**
     * updates the label of the edge with the value of the edge label mapping function
     * if the edge is active or the graph is in labelled fading mode, otherwise clears it.
     */
    public void updateEdgeLabel() {
        // Clearing uses "" because setRelationLabel ignores null.
        if (isActive() || gra.getLabelledFadingMode())
            setRelationLabel(gra.getEdgeLabelMapFunc().getLabel(this));
        else
            setRelationLabel("");
    }

    public boolean isInSelection() {
        return inSelection;
    }

    public void setInSelection(boolean selected) {
        inSelection = selected;
     }

    public boolean getIsShown() {
        return isShown;
    }

    public void setIsShown(boolean shown) {
        isShown = shown;
    }

    public boolean isActiveOrInFadingMode() {
    	return (active || gra.getFadingMode()) ? true : false;
    }
    
}

/*
 * Holds the visual state of one author in the graph: world and screen coordinates, size, colors,
 * label, group and the attached edges. Setters record what changed as UPDATE_* bits in
 * updateFlags, and some also report to the owning graph through setGraphChangedFlags, so a
 * consumer can redraw only what changed and then call resetUpdateFlags. updateToAuthor takes the
 * active state from the author and the selection, then recomputes size, label, color and rings
 * through the graph's mapping functions. An Edge reads this node's position bit to decide whether
 * it has moved too.
 */
package client.frontend.graph;

import backend.genericElements.Author;

import client.frontend.graph.parameterMapping.node.size.ConstantSizeMappingFunc;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Used for traditional visualization.
 * A visual Node has a label, a position (X, Y and Z) and screen coordinates.
 * It also has the references to the author which is visualized, labels and all other
 * visualization descriptions.
 */
public class Node {

	/**
	 * Bit values 1, 2, 4, 8 and 16, equal to Edge's constants; Edge.getUpdateFlags tests this
	 * node's flags with its own UPDATE_POSITION, so both must stay 1.
	 */
	public final static int UPDATE_POSITION = 1;

	public final static int UPDATE_ACTIVE = 1 << 1;

	public final static int UPDATE_COLOR = 1 << 2;

	public final static int UPDATE_LABEL = 1 << 3;

	public final static int UPDATE_SIZE = 1 << 4;

	/**
	 * Collects UPDATE_* bits until resetUpdateFlags; setUpdateFlags only ORs bits in and never
	 * clears them.
	 */
	int updateFlags;

	/**
	 * Indices into cordinates; screenCordinates has only two slots, so ZCORDINATE must not be used
	 * on it.
	 */
	static final int XCORDINATE = 0;

	static final int YCORDINATE = 1;

	static final int ZCORDINATE = 2;
        
	int size;

	Graph graph;

	int relationNum;
        
	Color col;

        Color foreCol;
        
	Color userDefCol;

	int Structure;

	int Index;
        
	String Label;

	int[] cordinates;

    	int[] screenCordinates;
        
	Author NodeAuthor;

	int nodeTemp;

	int nodeMaxTemp;

	//the number of the group the node belongs to
	int group;

	private int groupSize;

	private int function;

	private int depth;
	
	/**
	 * Holds the Edge objects passed to addEdge.
	 */
	List edgeVector;//stores the relations to other nodes

	boolean active = true;//defines, if the node is active

	boolean inSelection = true;// defines, if the node is in the current selection

	boolean showLabel = false;//stores the value, if the label of a node is to be shown

	private boolean isContact = false;	//can be changed from outside and thus changes the colors
										//of the nodes that are direct contacts

	private boolean isSearched = false;
	
	private boolean isGroupInactive = false;
	
	int rings;
	
	private double repulsionFactor;
	
	boolean	workFlag;

	public int getRings() {
		return rings;
	}

	public void setRings(int rings) {
		this.rings = rings;
	}
	/**
	 * A new node sits at (0,0,0) with size 0 and a null col; userDefCol is the graph's average
	 * color at construction time.
	 */
	public Node(Author au, Graph gra) {
		graph = gra;
		cordinates = new int[3];//x,y,z
        screenCordinates = new int[2];//x,y
        NodeAuthor = au;
		userDefCol = gra.getNodeAverageColor();
		edgeVector = new ArrayList();
	}

	/**
	 * returns the node color; labelled nodes in ego or direct contacts views get
	 * a color depending on their active and contact state
	 * @return
	 */
	public Color getCol() {
	    // Special colors apply only to labelled nodes in an ego or direct contacts mode, tested in
	    // this order: inactive contact under labelled fading gives RGB 160,160,160, inactive
	    // non-contact gives GRAY, active contact gives RED, and active in selection gives RGB
	    // 220,0,0. Every other case, including inactive nodes without labelled fading, falls
	    // through to the mapped col.
	    if( isShowLabel() && (graph.isEgoLabel() || graph.isEgoLegend() || graph.isDirectContactsLabel()) ){

	    if( !this.isActive() && this.isContact && this.graph.getLabelledFadingMode() ){ 
	    	return new Color(160,160,160);
	    }
	    
	    if( !this.isActive() && !this.isContact && this.graph.getLabelledFadingMode() ){
	    	return Color.GRAY;
	    }
	    
	    if( this.isActive() && this.isContact ){
	    	return Color.RED;
	    } 
	    if( this.isActive() && this.inSelection ){
	    	return new Color(220,0,0);
	    }
	    
	    return col;
	    }
	    return col;
	}

	public int remapNodeSize() {
		return size;
	}

	public int getSize() {
		// In those modes the drawn size is 10 larger, so a stored size of 5 returns 15;
		// remapNodeSize returns the raw value.
		if (graph.isEgoOrDirectContactsLabelOrEgoLegend())
			return size+10;
		else
			return size;
	}

	/**
	 * A null or equal color is ignored. foreCol is only recomputed here, so it stays null until
	 * the first color is set.
	 */
	public void setCol(Color color) {
		if ((color != null)&&!color.equals(col)) {
			graph.setGraphChangedFlags( 4 );
			updateFlags |= UPDATE_COLOR;
			col = color;
                        foreCol = col.brighter();
		}
	}

	/**
	 * The position bit is raised only when the value really changes, unlike setCordinates, which
	 * always raises it.
	 */
	public void setX(int x) {
		if (x != cordinates[XCORDINATE]) {
			updateFlags |= UPDATE_POSITION;
		}
		cordinates[XCORDINATE] = x;
	}

	/**
	 * Screen coordinates raise no update bits.
	 */
	public void setScreenX(int x)
	{
	  screenCordinates[XCORDINATE] = x;
	}
	
	public void setScreenY(int y)
	{
	  screenCordinates[YCORDINATE]  = y;
	}
	
	public void setY(int y) {
		if (y != cordinates[YCORDINATE]) {
			updateFlags |= UPDATE_POSITION;
		}
		cordinates[YCORDINATE] = y;
	}

	public void setZ(int z) {
		if (z != cordinates[ZCORDINATE]) {
			updateFlags |= UPDATE_POSITION;
		}
		cordinates[ZCORDINATE] = z;
	}

	public int[] getCordinates() {
		return cordinates;
	}

	public int getScreenX() {
	  return screenCordinates[XCORDINATE];
	}
  
	public int getScreenY() {
	  return screenCordinates[YCORDINATE];
	}
	
	public int getX() {
		return cordinates[XCORDINATE];
	}

	public int getY() {
		return cordinates[YCORDINATE];
	}

	public int getZ() {
		return cordinates[ZCORDINATE];
	}

	public String getLabel() {
		return Label;
	}

	/**
	 * Stores the given array itself, so later writes to it by the caller move the node without
	 * setting any flag.
	 */
	public void setCordinates(int[] newCordinates) {
		cordinates = newCordinates;
		updateFlags |= UPDATE_POSITION;
	}

	public void setLabel(String label) {
		if ((label != null)&&!label.equals(Label)) {
			Label = label;
			updateFlags |= UPDATE_LABEL;
		}
	}

	public Author getNodeAuthor() {
		return NodeAuthor;
	}

	public void setNodeAuthor(Author author) {
		NodeAuthor = author;
	}

	public int getIndex() {
		return Index;
	}

	public void setIndex(int index) {
		Index = index;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * XOR toggles the bit, so changing true to false and back before a reset leaves the bit as it
	 * was before.
	 */
	public void setActive(boolean newActive) {
		
		if (newActive != active) {
			updateFlags ^= UPDATE_ACTIVE;
		graph.setGraphChangedFlags( 2 );
		
		}
		active = newActive;
	}

	public boolean isShowLabel() {
		return showLabel;
	}

	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
	}


	public int getNodeMaxTemp() {
		return nodeMaxTemp;
	}

	public int getNodeTemp() {
		return nodeTemp;
	}

	public void setNodeMaxTemp(int maxTemp) {
		nodeMaxTemp = maxTemp;
	}

	public void setNodeTemp(int temp) {
		nodeTemp = temp;
	}

	public int getRelationNum() {
		return relationNum;
	}

	public void setRelationNum(int num) {
		relationNum = num;
	}

	public boolean isFlag() {
		return workFlag;
	}

	public void setFlag(boolean flag) {
		this.workFlag = flag;
	}

	public int getGroup() {
		return group;
	}

	public void setGroup(int newGroup) {
		group = newGroup;
	}

	public void addEdge(Edge e) {
		edgeVector.add(e);
	}

	public boolean removeEdge(Edge e) {
		return edgeVector.remove(e);
	}

	public List getEdgeVector() {
		return edgeVector;
	}

	public void setEdgeVector(List vector) {
		edgeVector = vector;
	}

	public Graph getGraph() {
		return graph;
	}

	public void setGraph(Graph graph) {
		this.graph = graph;
	}

	public int getUpdateFlags() {
		return updateFlags;
	}

	public void setUpdateFlags(int updateFlags) {
		this.updateFlags |= updateFlags;
	}

	public void resetUpdateFlags() {
		updateFlags = 0;
	}

	/**
	 * The node is active only if its author is active and it is in the current selection; the
	 * properties then use that new state.
	 */
	public void updateToAuthor() {		
		setActive(NodeAuthor.isActive() && inSelection);
		updateProperties();
	}

	/**
	 * Unlike the no-argument version, this path never updates rings.
	 */
	public void updateToAuthor(int flags) {
		if ((flags & UPDATE_ACTIVE) != 0)
			setActive(NodeAuthor.isActive() && inSelection);
		updateProperties(flags);
	}

	public void updateNodeRings() {		
		setRings(graph.getNodeRingsMappingFunc().getRings(this));
	}

	/**
	 * Inactive nodes take their size from a fresh ConstantSizeMappingFunc instead of the graph's
	 * size mapping function.
	 */
	public void updateSize() {

		if (isActive()) {
                  	int newsize = graph.getSizeMappingFunction().getSize(
			  NodeAuthor);
			if (newsize != size) {
			  size = newsize;
			  updateFlags |= UPDATE_SIZE;
			}
		} else {
                	int newsize = new ConstantSizeMappingFunc().getSize(NodeAuthor);
			if (newsize != size) {
			  size = newsize;
			  updateFlags |= UPDATE_SIZE;
			}
		}
	}

	/**
	 * Inactive nodes get an empty label unless the graph is in labelled fading mode.
	 */
	public void updateLabel() {
		if (isActive() || graph.getLabelledFadingMode())
			setLabel(graph.getNodeLabelPropertyMappingFunc().getLabel(this));
		else
			setLabel("");
	}

	/**
	 * The mapping function's result must not be null, because equals is called on it.
	 */
	public void updateColor() {
		Color newCol = graph.getNodeColorMappingFunction().getColor(
				this);
		if (!newCol.equals(col))
			setCol(newCol);
	}

	public void updateProperties() {
		updateSize();
		updateLabel();
		updateColor();
		updateNodeRings();
	}

	public void updateProperties(int flags) {
		if ((flags & UPDATE_SIZE) != 0)
			updateSize();
		if ((flags & UPDATE_LABEL) != 0)
			updateLabel();
		if ((flags & UPDATE_COLOR) != 0)
			updateColor();
	}

	public boolean isInSelection() {
		return inSelection;
	}

	public void setInSelection(boolean selected) {
		inSelection = selected;
	}

	public Color getForeCol() {
    	return foreCol;
	}

	public Color getUserDefCol() {
		return userDefCol; 
	}

	public int getDepth() {
		return NodeAuthor.getDepth();
	}

	public int getEgoViewDepth() {
		return NodeAuthor.getEgoViewDepth();
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public void setGroupSize(int size) {
		this.groupSize = size;
	}

	public int getGroupSize() {
		return this.groupSize;
	}

	/**
	 * Type codes 1, 3, 5 and 6 are mapped; any other code, such as 2, returns 0.
	 */
	public int getInternalFrontendProperty(int type) {
		
		switch (type) {
		case 1:  return getGroup();
		case 3:  return getIndex();
		case 5:  return getEgoViewDepth();
		case 6:  return getGroupSize();
	  }
	  return 0;
	}
	
	/**
	 * True if this node is active or the graph is in fading mode.
	 */
	public boolean isActiveOrInFadingMode() {
		return (active || graph.getFadingMode()) ? true : false;
	}

	public void setContact(boolean contact) {
		isContact = contact;
	}

	public boolean isContact() {
		return isContact;
	}

	public boolean isSearched() {
		return isSearched;
	}

	public void setSearched( boolean isSearched ) {
		this.isSearched = isSearched;
	}

	public boolean isGroupInactive() {
		return isGroupInactive;
	}

	/**
	 * Writes active directly instead of calling setActive, so no UPDATE_ACTIVE bit and no graph
	 * changed flag are raised.
	 */
	public void setGroupInactive(boolean isGroupInactive) {
		this.isGroupInactive = isGroupInactive;
		if( isGroupInactive ){
			this.active = false;
		} else {
			this.active = true;
		}
	}
	
	public void setRepulsionFactor(double repulsion){
		repulsionFactor = repulsion;	
	}

	public double getRepulsionFactor() {
		return repulsionFactor;
	}
	
	
	
}

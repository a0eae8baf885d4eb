/*
 * Builds and keeps the drawable graph for a discourse, with one Node per author and one Edge per
 * relation, and maps backend objects to them through two hash tables. Property setters pick a
 * mapping function by the exact class of the chosen property and then refresh every node or edge.
 * The update methods pull fresh values from the backend, either for everything or only for what a
 * FilterResult lists. Connected components over active edges define node groups, which are
 * recomputed after updates and renumbered on demand for group labels and colors. Node flags are
 * shared scratch state for these traversals, so each traversal resets them before it starts.
 */
package client.frontend.graph;

import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Message;
import backend.genericElements.Relation;
import backend.properties.AuthorStringProperty;
import backend.properties.BooleanProperty;
import backend.properties.DoubleProperty;
import backend.properties.DynamicAuthorStringProperty;
import backend.properties.IntegerProperty;
import backend.properties.Property;
import backend.properties.RelationStringProperty;
import backend.properties.StringProperty;

import client.backend.measuring.ATBMS;
import client.backend.measuring.DegreeDistribution;
import client.backend.measuring.Density;
import client.backend.measuring.Diameter;
import client.backend.measuring.GrowthOfAuthors;
import client.backend.measuring.GrowthOfIsolateAuthors;
import client.backend.measuring.GrowthOfRelationshipStrength;
import client.backend.measuring.Measure;
import client.backend.measuring.Reciprocity;
import client.frontend.clustering.content.element.Cluster;
import client.frontend.control.VisualizationDataControl;
import client.frontend.graph.parameterMapping.InternalFrontendProperties;
import client.frontend.graph.parameterMapping.edge.attraction.DoubleEdgeAttractionParameterMapping;
import client.frontend.graph.parameterMapping.edge.attraction.EdgeAttractionMappingFunction;
import client.frontend.graph.parameterMapping.edge.attraction.IntEdgeAttractionParameterMapping;
import client.frontend.graph.parameterMapping.edge.attraction.StringEdgeAttractionParameterMapping;
import client.frontend.graph.parameterMapping.edge.color.BooleanEdgeColorMapping;
import client.frontend.graph.parameterMapping.edge.color.ConstantEdgeColorMapping;
import client.frontend.graph.parameterMapping.edge.color.DoubleEdgeColorIRISSchema;
import client.frontend.graph.parameterMapping.edge.color.DoubleInterpolationEdgeColorMapping;
import client.frontend.graph.parameterMapping.edge.color.EdgeColorMapping;
import client.frontend.graph.parameterMapping.edge.color.IntInterpolationEdgeColorMapping;
import client.frontend.graph.parameterMapping.edge.color.StringEdgeColorMapping;
import client.frontend.graph.parameterMapping.edge.color.StringInterpolationEdgeColorMapping;
import client.frontend.graph.parameterMapping.edge.label.EdgeLabelMapFunction;
import client.frontend.graph.parameterMapping.edge.width.DoubleEdgeWidthMapping;
import client.frontend.graph.parameterMapping.edge.width.EdgeWidthMapping;
import client.frontend.graph.parameterMapping.edge.width.IntEdgeWidthMapping;
import client.frontend.graph.parameterMapping.edge.width.RelationStringEdgeWidthMapping;
import client.frontend.graph.parameterMapping.node.color.BooleanNodeColorMapping;
import client.frontend.graph.parameterMapping.node.color.ColorScaleCreator;
import client.frontend.graph.parameterMapping.node.color.ConstantNodeColorMapping;
import client.frontend.graph.parameterMapping.node.color.DoubleInterpolationNodeColorMapping;
import client.frontend.graph.parameterMapping.node.color.IntInterpolationNodeColorMapping;
import client.frontend.graph.parameterMapping.node.color.NodeColorMapping;
import client.frontend.graph.parameterMapping.node.color.NodeEgoViewDepthColorMapping;
import client.frontend.graph.parameterMapping.node.color.NodeGroupColorMapping;
import client.frontend.graph.parameterMapping.node.color.NodeIndexColorMapping;
import client.frontend.graph.parameterMapping.node.color.StringInterpolationNodeColorMapping;
import client.frontend.graph.parameterMapping.node.color.StringNodeColorMapping;
import client.frontend.graph.parameterMapping.node.label.NodeLabelMapping;
import client.frontend.graph.parameterMapping.node.label.NodeLabelMappingGroupNr;
import client.frontend.graph.parameterMapping.node.label.NodeLabelMappingIndex;
import client.frontend.graph.parameterMapping.node.label.NodePropertyLabelMapping;
import client.frontend.graph.parameterMapping.node.rings.DoubleNodeRingsMappingFunction;
import client.frontend.graph.parameterMapping.node.rings.IntNodeRingsMappingFunction;
import client.frontend.graph.parameterMapping.node.rings.NodeRingsMappingFunction;
import client.frontend.graph.parameterMapping.node.rings.StringNodeRingsMappingFunction;
import client.frontend.graph.parameterMapping.node.size.BoolSizeParameterMapping;
import client.frontend.graph.parameterMapping.node.size.ConstantSizeMappingFunc;
import client.frontend.graph.parameterMapping.node.size.DoubleSizeParameterMapping;
import client.frontend.graph.parameterMapping.node.size.EgoViewDepthSizeMappingFunction;
import client.frontend.graph.parameterMapping.node.size.IntSizeParameterMappingFunction;
import client.frontend.graph.parameterMapping.node.size.SizeParameterMappingFunction;
import client.frontend.graph.parameterMapping.node.size.StringSizeParameterMappingFunction;
import client.frontend.gui.CommetrixGui;

import java.awt.Color;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Nodes and edges sit in the same order as the discourse's author and relation lists, and a node's
 * index is also its first group number. Each property setter swaps in a new mapping function
 * instead of changing the current one.
 */
public class Graph {
    // graph status
	Discourse disc;
    /**
     * Public arrays that the getters also return, so callers work on the very same arrays; the
     * hash tables still point at the objects stored at construction.
     */
    public Edge[] edges;
	public Node[] nodes;
    /**
     * Node painted in nodeChosenColor, or null when none is chosen. The color setters and
     * updateGroups paint it again after they run, so the highlight stays.
     */
    protected Node chosenNode;
	private CommetrixGui gui;
    /**
     * Holds the color and gray scales that the node and edge color mappings are built with; it is
     * created and filled before any mapping exists.
     */
    private ColorScaleCreator csCreator;
    
    int maxSizeValue;
    int maxNodeSizeValue;
    
    /**
     * Fill color every node gets at construction, before the first color mapping is applied.
     */
    Color nodeAverageColor = new Color(230,150,52);
	/**
	 * Highlight for the chosen node, applied by setChosenNode, updateGroups and
	 * updateChosenNodeColor.
	 */
	Color nodeChosenColor = new Color(230,0,0);
    
    /**
     * Keys are the Author and Relation objects from the constructor's lists. FilterResult updates
     * find nodes and edges only through these tables, so an author or relation that was not in
     * those lists gives a null lookup.
     */
    Hashtable authorHash;
    Hashtable RelationHash;
	
	int maxEdgeAttraction = 10;

    /**
     * volatile, so a value written by one thread is seen by readers on other threads; in this
     * class only isLocked reads it.
     */
    volatile boolean locked = false;

    // Discourse  Properties
    Property[] authorProperties;
    Property[] RelationProperties;
    Property[] DiscourseProperties;
 
    // node properties
    ArrayList nodeSizeProperties;
    /**
     * Choice lists for each visual channel, built once in the constructor. Internal entries come
     * first and element 0 of each list is the default selection.
     */
    ArrayList NodeLabelProperties;
    ArrayList nodeColorProperties;
    ArrayList nodeRingsProperties;
    
    // edge Properties
    ArrayList edgeColorProperties;
    /**
     * Filled only with relation properties flagged as size, so attraction and width offer the same
     * choices.
     */
    ArrayList edgeAttractionProperties;
    ArrayList edgeLabelProperties;
    ArrayList edgeWidthProperties;
    
    // graph measures
    ArrayList graphMeasures;
    
    // properties
    String nodeSizeRepresents;
    /**
     * Readable name of what each channel shows at the moment, set by the setters together with the
     * matching mapping function.
     */
    String nodeColorRepresents;
    String nodeLabelsRepresent;
    String edgeLabelRepresent;
    String edgeColorRepresents;
    
    /**
     * Discourse property currently chosen per channel; the size and color setters set it to null
     * when an internal choice such as constant, group or depth is active.
     */
    Property NodeSizeProperty;
    Property NodeLabelProperty;
    Property NodeColorProperty;
    Property nodeRingsProperty;
    Property edgeLabelProperty;

    // representation values
    Property RelationAttractionProperty;
    Property RelationColorProperty;
    Property RelationWidthProperty;
 
    /**
     * Current value-to-visual mapping per channel, handed out through the getters; each setter
     * replaces its function only when the property's class matches one of its branches.
     */
    SizeParameterMappingFunction SizeMappingFunc;
    EdgeAttractionMappingFunction EdgeAttratcionMappingFunction;
    EdgeColorMapping EdgeColorMappingFunc;
    EdgeLabelMapFunction edgeLabelMapFunc;
    EdgeWidthMapping edgeWidthMapFunc;
  	NodeLabelMapping NodeLabelPropertyMappingFunc;
	NodeColorMapping nodeColorMappingFunction;
	NodeRingsMappingFunction nodeRingsMappingFunc;
    /**
     * Used in place of a new interpolation when the integer property named "Content Clustering" is
     * chosen for node color. It starts as a constant mapping and setClusteringColorMappingFunc
     * replaces it.
     */
    NodeColorMapping clusteringColorMappingFunc;

    /**
     * Copied into every new node label mapping, so switching the label property keeps the prefix
     * setting.
     */
    boolean labelPrefix;
    boolean nodeRings;
    public String nodeNodeRingsRepresent;
  
    /**
     * Bit values that can be combined with |; NEW_LAYOUT is 1 | 2 = 3, layout plus active state.
     */
    public static final int UPDATE_LAYOUT = 1;
    public static final int UPDATE_ACTIVE = 2;
    public static final int UPDATE_COLOR = 4;
    public static final int UPDATE_LABEL = 8;
    public static final int UPDATE_SIZE = 16;
    public static final int NEW_LAYOUT = Graph.UPDATE_LAYOUT | Graph.UPDATE_ACTIVE;

    /**
     * Bits build up through setGraphChangedFlags until resetgraphChangedFlags sets the value back
     * to 0.
     */
    int graphChangedFlags = 0;
   
    // group information
    List[] findDiffGroups;
    /**
     * Number of groups with at least one active node and their mean size to two decimals; only
     * updateGroupSize writes them.
     */
    private int amountOfGroups = 0;
    private double averageGroupSize = 0;
    
    // flags for fading mode
    private boolean isFading = false;
    /**
     * Display switches kept for the renderer. Some getters combine them, for example
     * getLabelledFadingMode is true only together with isFading.
     */
    private boolean isLabelledFadingMode = false; 
    private boolean isEgoLabel = false;
    private boolean isDCLabel = false;
    private boolean isEgoLegend = false;
    private boolean isEgoColor = false;
    private boolean isDCColor = false;
    private boolean isEgoSize = false;
    private boolean isDCSize = false;
    private boolean isFocused = false;
    
    private boolean isSize = false;
    private boolean isGroupFilterActive = false;

	/**
	 * Nodes and authorHash must be complete before edges are made, because each edge finds its end
	 * nodes through authorHash. Element 0 of the relation property types and of the ring choices
	 * is read without a check, so a discourse with no relation property type, or with no
	 * size-flagged author property usable for rings, makes the constructor throw.
	 */
	public Graph(Discourse d, CommetrixGui gui) throws BackendException, SQLException, ClassNotFoundException, Exception {

	    disc = d;
        this.gui = gui;
	    Author[] authors = disc.getAuthorList();
	    Relation[] relations = disc.getRelationList();
	    authorHash = new Hashtable(authors.length);
	    RelationHash = new Hashtable(relations.length);
	    nodes = new Node[authors.length];
	    edges = new Edge[relations.length];

        maxSizeValue = 0;
        
        // create color scale
        csCreator = new ColorScaleCreator(this);
        // Both scales exist before the first color mapping is built with this creator a few steps
        // below.
        csCreator.createColorScale();
        csCreator.createGrayScale();

        // add nodes
	    for (int i=0; i< authors.length; i++) {
	    	nodes[i] = new Node(authors[i], this);
			// Each node starts as its own group of size 1, with its index as both label and group
			// number, until updateGraph groups them.
			nodes[i].setLabel(""+i);
			nodes[i].setGroup(i);
			nodes[i].setDepth(authors[i].getEgoViewDepth());
			nodes[i].setGroupSize(1);
            nodes[i].setCol(nodeAverageColor);
            nodes[i].setGraph(this);
			// Each author is a key here, which lets the edge loop and filtered updates reach its
			// Node.
			authorHash.put(authors[i], nodes[i]);
	    }
		// add edges
	    for (int i=0; i< relations.length; i++) {
	      // Both end nodes come from authorHash, which is why every node is made before any edge.
	      edges[i] = new Edge((Node)authorHash.get(relations[i].getFirstAuthor()),
	                          (Node)authorHash.get(relations[i].getSecondAuthor()), 
	                          relations[i], this);
	      // Registering the edge with both ends builds each node's edge list, which findGroup and
	      // setGroup walk as adjacency.
	      edges[i].getStartNode().addEdge(edges[i]);
	      edges[i].getEndNode().addEdge(edges[i]);
	      edges[i].setRelationLabel("s "+i);
	      RelationHash.put(relations[i], edges[i]);
	    }

        // Every edge starts active; the updateGraph call at the end then refreshes each one
        // through updateToRelation.
        for (int i=0; i< relations.length; i++) {
            edges[i].setActive(true);
        }
        
		authorProperties = disc.getAuthorPropertyTypes();
		RelationProperties = disc.getRelationPropertyTypes(); 
		DiscourseProperties = disc.getDiscoursePropertyTypes(); 

        // Internal choices go in before any discourse property, so for size, label, node color and
        // edge color element 0 is an internal entry. Rings have no internal entry.
        nodeSizeProperties = new ArrayList();

        // add number and group to label properties
  		NodeLabelProperties = new ArrayList();
        NodeLabelProperties.add(new InternalFrontendProperties(InternalFrontendProperties.INDEX));
        NodeLabelProperties.add(new InternalFrontendProperties(InternalFrontendProperties.GROUP));

        nodeColorProperties = new ArrayList();

        edgeAttractionProperties = new ArrayList();
        edgeLabelProperties = new ArrayList();
        nodeRingsProperties = new ArrayList();
        edgeWidthProperties = new ArrayList();

        // allocate the Arraylists for all kind of properties
        edgeColorProperties = new ArrayList();

        // constant size
        nodeSizeProperties.add(new InternalFrontendProperties(InternalFrontendProperties.CONSTANT));
        
        // size by depth in the ego's view
        nodeSizeProperties.add(new InternalFrontendProperties(InternalFrontendProperties.EGOVIEW_DEPTH));

        // add predefined properties for the color dialog: constant color
        nodeColorProperties.add(new InternalFrontendProperties(InternalFrontendProperties.CONSTANT));
        // add group color coding
        nodeColorProperties.add(new InternalFrontendProperties(InternalFrontendProperties.GROUP));
        // add mapping of the depth in the ego's view
        nodeColorProperties.add(new InternalFrontendProperties(InternalFrontendProperties.EGOVIEW_DEPTH));

        // add node cluster for content clustering
        nodeColorProperties.add(new InternalFrontendProperties(InternalFrontendProperties.CLUSTERING));
        // add node index
        nodeColorProperties.add(new InternalFrontendProperties(InternalFrontendProperties.INDEX));


        // add predefined properties for the color dialog: constant edge color
        edgeColorProperties.add(new InternalFrontendProperties(InternalFrontendProperties.CONSTANT));

        // add default color as current selected
  		this.setNodeColorProperty(nodeColorProperties.get(0));

		// Sorts each author property by exact class. Integer, double and boolean properties
		// flagged as size go to both size and rings, and string types do so only when their values
		// are numeric. Any of these flagged as color goes to node color. Every author property,
		// whatever its class, becomes a label choice. Because getClass().equals is used, a
		// subclass of IntegerProperty matches none of the branches and is offered only as a label.
		for (int i=0; i < authorProperties.length; i++) {

            if (authorProperties[i].getClass().equals(IntegerProperty.class)) {
				if (authorProperties[i].isColor()) {
					nodeColorProperties.add(authorProperties[i]);
				}
				if (authorProperties[i].isSize()) {
					nodeSizeProperties.add(authorProperties[i]);
                    nodeRingsProperties.add(authorProperties[i]);
				}
            } else if (authorProperties[i].getClass().equals(DoubleProperty.class)) {
                if (authorProperties[i].isColor()) {
                    nodeColorProperties.add(authorProperties[i]);
                }
                if (authorProperties[i].isSize()) {
                    nodeSizeProperties.add(authorProperties[i]);
                    nodeRingsProperties.add(authorProperties[i]);
                }
            } else if (authorProperties[i].getClass().equals(BooleanProperty.class)) {
                if (authorProperties[i].isColor()){
                    nodeColorProperties.add(authorProperties[i]);
                }
                if (authorProperties[i].isSize()) {
                    nodeSizeProperties.add(authorProperties[i]);
                    nodeRingsProperties.add(authorProperties[i]);
                }
            } else if (authorProperties[i].getClass().equals(AuthorStringProperty.class)) {
                if (authorProperties[i].isColor()) {
                    nodeColorProperties.add(authorProperties[i]);
                }
                if (authorProperties[i].isSize()) {
                    if (((AuthorStringProperty)authorProperties[i]).isNumeric()) {
                        nodeSizeProperties.add(authorProperties[i]);
                        nodeRingsProperties.add(authorProperties[i]);
                    }
                }
            }
            else if (authorProperties[i].getClass().equals(DynamicAuthorStringProperty.class)) {
                if (authorProperties[i].isColor()) {
                    nodeColorProperties.add(authorProperties[i]);
                }
                if (authorProperties[i].isSize()) {
                    if(((DynamicAuthorStringProperty)authorProperties[i]).isNumeric()) {
                        nodeSizeProperties.add(authorProperties[i]);
                        nodeRingsProperties.add(authorProperties[i]);
                    }
                }
            }
			NodeLabelProperties.add(authorProperties[i]);
		}

        // add default color as current selected
        this.setEdgeColorProperty(edgeColorProperties.get(0));

		// Relation properties are not checked by class here: all of them become edge labels,
		// color-flagged ones become edge color choices, and size-flagged ones serve both
		// attraction and width.
		for (int i=0; i < RelationProperties.length; i++) {
			edgeLabelProperties.add(RelationProperties[i]);
			if (RelationProperties[i].isColor()) {
				edgeColorProperties.add(RelationProperties[i]);
			}
			if (RelationProperties[i].isSize()) {
				edgeAttractionProperties.add(RelationProperties[i]);
				edgeWidthProperties.add(RelationProperties[i]);
			}
		}

        // Starts as a constant color and is only used when "Content Clustering" is picked for node
        // color; setClusteringColorMappingFunc can swap it before then.
        clusteringColorMappingFunc = new ConstantNodeColorMapping(csCreator);

        // set properties
        this.setNodeSizeProperty(nodeSizeProperties.get(0));
        this.setNodeLabelProperty(NodeLabelProperties.get(0));
        // The ring list has no internal entry, so this is the first size-flagged numeric author
        // property; get(0) throws IndexOutOfBoundsException when none qualified.
        this.setNodeRingProperty(nodeRingsProperties.get(0));

        // Attraction and width default to the first relation property type, whether or not it was
        // flagged as size. When its class matches none of the setter's branches, that mapping
        // function stays null.
        this.setRelationAttractionProperty(disc.getRelationPropertyTypes()[0]);
		this.setEdgeLabelProperty(edgeLabelProperties.get(0));
		this.setRelationWidthProperty(disc.getRelationPropertyTypes()[0]);

        // update the graph
	    updateGraph();
	}

	/**
	 * Refreshes only the authors and relations named in the filter result, then regroups the whole
	 * graph and updates the GUI info panels. A null result returns at once, so no regrouping
	 * happens either.
	 */
	public void updateGraph(FilterResult res) {
		
		if (res == null) 
			return;
		
		Iterator i = res.getAuthorIterator();
		while (i.hasNext()) {
			Author a = (Author)i.next();
			((Node)authorHash.get(a)).updateToAuthor();
		}

		i = res.getRelationIterator();
		while (i.hasNext()) {
			Relation r = (Relation)i.next();
			((Edge)RelationHash.get(r)).updateToRelation();
		}
	
        // Regrouping comes after both loops, so components are found from the edges as just
        // refreshed.
        updateGroups();
        gui.updateInfoPanels();
	}

	// update the whole graph, that is NODES and EDGES
	public void updateGraph() {
		// Full refresh of every node, then every edge, then the groups. Unlike the filtered
		// version it does not touch the GUI info panels.
		for (int i=0; i<nodes.length; i++) {
			nodes[i].updateToAuthor();			
		}
		for (int i=0; i<edges.length; i++) {
			edges[i].updateToRelation();
		}
		updateGroups();
	}

	// update the NODES
	public void updateNodes() {
        // Default set is size, color, label and active state, 16 | 4 | 8 | 2 = 30, without layout.
        updateNodes(UPDATE_SIZE | UPDATE_COLOR | UPDATE_LABEL | UPDATE_ACTIVE);
	}

    public void updateNodes(int flags) {
        // Passes the same flags to every node; which parts change is left to updateToAuthor.
        for (int i=0; i<nodes.length; i++) {
            nodes[i].updateToAuthor(flags);
        }
    }

	public void updateNodes(FilterResult res) {
        // Same default set of 30 as updateNodes(), applied only to the listed authors.
        updateNodes(res, UPDATE_SIZE | UPDATE_COLOR | UPDATE_LABEL | UPDATE_ACTIVE);
    }

	public void updateNodes(FilterResult res, int flags) {
		// A null result is ignored. Every listed author must be a key of authorHash, or the null
		// lookup throws NullPointerException.
		if (res == null) return;
		Iterator i = res.getAuthorIterator();
		while (i.hasNext()) {
			Author a = (Author)i.next();
			((Node)authorHash.get(a)).updateToAuthor(flags);
		}
	}

	// update the EDGES
	public void updateEdges() {
        // Edges default to the same set of 30 as nodes.
        updateEdges(UPDATE_COLOR | UPDATE_SIZE | UPDATE_LABEL | UPDATE_ACTIVE);
	}

	public void updateEdges(int flags) {
        for (int i=0; i<edges.length; i++) {
			edges[i].updateToRelation(flags);
		}
	}

    public void updateEdges(FilterResult res) {
        // The filtered default is color, active and label only, 4 | 2 | 8 = 14; unlike
        // updateEdges() it leaves size out.
        updateEdges(res, UPDATE_COLOR | UPDATE_ACTIVE | UPDATE_LABEL);
    }

	public void updateEdges(FilterResult res, int flags) {
		// A null result is ignored, and every listed relation must be a key of RelationHash.
		if (res == null) return;
		Iterator i = res.getRelationIterator();
		while (i.hasNext()) {
			Relation r = (Relation)i.next();
			((Edge)RelationHash.get(r)).updateToRelation(flags);
		}
	}

	// update NODES to NODE SIZE
	public void updateNodeSizeGraph() {
		for (int i=0; i<nodes.length; i++){
			// Run by setNodeSizeProperty after the size mapping changes, so every node picks up
			// the new function at once.
			nodes[i].updateSize();
		}
	}

	// update NODES to NODE COLOR
	public void updateNodeColorGraph() {
		for (int i=0; i<nodes.length; i++){
			// Recolors every node, the chosen one included; the color setters then paint the
			// highlight again through updateChosenNodeColor.
			nodes[i].updateColor();
		}
	}

	// update NODES to NODE LABEL
	public void updateNodeLabelGraph() {
		for (int i=0; i<nodes.length; i++){
			// Run by the label setters and after group renumbering, so labels that show group
			// numbers stay current.
			nodes[i].updateLabel();
		}
	}

	// update EDGES to EDGE LABEL
	public void updateEdgeLabelGraph() {
        for (int i=0; i<edges.length; i++){
            // Run by setEdgeLabelProperty after a new label mapping is made.
            edges[i].updateEdgeLabel();
        }
    }

    // update EDGES to EDGE COLOR
	public void updateEdgeColorGraph() {
		for (int i=0; i<edges.length; i++){
			// Run by setEdgeColorProperty; setRelationColorProperty does not run it.
			edges[i].updateEdgeColor();
		}
	}

    public void updateEdgeColorGraph(Color col) {
        for (int i=0; i<edges.length; i++){
            // Paints every edge one given color, without using the edge color mapping.
            edges[i].updateEdgeColor(col);
        }
    }

    public void updateNodeRingGraph() {
        for (int i=0; i<nodes.length; i++){
            // Run by setNodeRingProperty after the ring mapping changes.
            nodes[i].updateNodeRings();
        }
    }

    public void resetgraphChangedFlags(){
		// Clears every bit that has built up; read getGraphChangedFlags first to see what is
		// pending.
		graphChangedFlags = 0;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		// Only stores the value; no method of this class waits on it.
		this.locked = locked;
	}

	// Getter
	public Discourse getDisc() {
		return disc;
	}

	public Edge[] getEdges() {
		return edges;
	}

	public Node[] getNodes() {
		return nodes;
	}

	public int getMaxSizeValue() {
		// Asks the current size mapping for its maximum; the maxSizeValue field is not read here.
		return this.SizeMappingFunc.getMaxSize();
	}

	public Node getChosenNode() {
		return chosenNode;
	}

    // select Node
	public void setChosenNode(Node node) {
	    // The previous chosen node first gets its mapped color back, so only one node carries the
	    // highlight. node must not be null because it is painted right away; removeChosenNode is
	    // the way to clear.
	    if (chosenNode != null) chosenNode.updateColor();
	    chosenNode = node;
		chosenNode.setCol(nodeChosenColor);
	}

    // remove Node
	public void removeChosenNode() {
		// With no chosen node this only sets the field to null again.
		if (chosenNode != null) chosenNode.updateColor();
	    chosenNode = null;		
	}

	// assigns the group to the graph's node
    // parameter b -> "true" : only paint the edge that are active
	// paint a group
	public void setGroup(Node n, int g, boolean b) {
		// Gives group g to n and every node reachable from it. The list works as a stack, taking
		// the last element first, so the walk is depth first. With b true only active edges are
		// followed, otherwise all edges are. Every flag is set true to mean unvisited, and a
		// node's flag is cleared as soon as it gets g, so no node is pushed twice.
		List nodeQueVector = new ArrayList();
		boolean bb = true;
		Edge r;
		
		this.setNodeFlag(true);
		n.setGroup(g);
		n.setFlag(false);
		List nodeNeighbors = n.getEdgeVector();
		// The neighbors of n are pushed in this first loop; the loop below does the same step for
		// each node it pops.
		for (int i=0; i<nodeNeighbors.size(); i++) {
			r = (Edge)nodeNeighbors.get(i);
			if (b) {
				bb = r.isActive();
			}
			else bb = true;
			if (bb) {
				if (r.getStartNode().isFlag()) {
					r.getStartNode().setGroup(g);
					r.getStartNode().setFlag(false);
					nodeQueVector.add(r.getStartNode());
				}
				if (r.getEndNode().isFlag()) {
					r.getEndNode().setGroup(g);
					r.getEndNode().setFlag(false);
					nodeQueVector.add(r.getEndNode());
				}
			}
		}
				
		while (!nodeQueVector.isEmpty()) {
			Node wn = (Node)nodeQueVector.get(nodeQueVector.size() - 1);
			nodeQueVector.remove(nodeQueVector.size() - 1);
			nodeNeighbors = wn.getEdgeVector();
			for (int i=0; i<nodeNeighbors.size(); i++) {
				r = (Edge)nodeNeighbors.get(i);
				// Same test as the first loop: follow the edge when activity is not required or
				// the edge is active.
				bb = !b || r.isActive();
				if (bb) {
					if (r.getStartNode().isFlag()) {
						r.getStartNode().setGroup(g);
						r.getStartNode().setFlag(false);
						nodeQueVector.add(r.getStartNode());
					}
					if (r.getEndNode().isFlag()) {
						r.getEndNode().setGroup(g);
						r.getEndNode().setFlag(false);
						nodeQueVector.add(r.getEndNode());
					}
				}
			}

		}
		
	}
	

	// update the groups of the nodes
	public void updateGroups() {
		// Runs findGroup from every node. Each call resets all flags and walks one component, so
		// every node ends with the smallest index in its component as its group. A component of k
		// nodes is walked k times. Group sizes are recounted afterwards.
		for (int i=0; i<nodes.length; i++) {
			this.findGroup(nodes[i]);
		}
        
        updateGroupSize();

        // Paints the highlight again after regrouping, as the color setters do.
        if (chosenNode != null) //paint the chosen Node
            chosenNode.setCol(nodeChosenColor);
	}

    // get the minimal index of the group the certain node is in and returns it
	public int findGroup(Node n) {
		// Breadth-first walk over the component of n. The list is read forward with index iq and
		// never shrinks, so at the end it holds every node reached. The smallest node index seen
		// becomes the group of all of them. Example: nodes 5, 2 and 7 joined by active edges all
		// get group 2, while an isolated node 4 keeps group 4.
		int minGroup = n.getIndex();
		List nodeQueVector = new ArrayList();
		nodeQueVector.add(n);
		Edge r;
		boolean b = false;
        // while clustering with a relation filter, inactive edges also connect groups
        if (gui.isClustering() && gui.getRelationFilterValue() > 0) b = true;
		
		int iq = 0;
		// Flags mark unvisited nodes; n is cleared first so it is never added to the list twice.
		this.setNodeFlag(true);
		n.setFlag(false);
		
		while (iq < nodeQueVector.size()) {
			Node wn = (Node)nodeQueVector.get(iq);
			List nodeNeighbors = wn.getEdgeVector();
			for (int i=0; i<nodeNeighbors.size(); i++) {
				r = (Edge)nodeNeighbors.get(i);
				if (r.isActive() || b) {
					if (r.getStartNode().isFlag()) {
						if (r.getStartNode().getIndex() < minGroup) {
							minGroup = r.getStartNode().getIndex();
						}
						r.getStartNode().setFlag(false);
						nodeQueVector.add(r.getStartNode());
					}
					if (r.getEndNode().isFlag()) {
						if (r.getEndNode().getIndex() < minGroup) {
							minGroup = r.getEndNode().getIndex();
						}
						r.getEndNode().setFlag(false);
						nodeQueVector.add(r.getEndNode());
					}
				}
			}
			iq++;
		}
		// Only this component's nodes get the new value; nodes outside it keep their groups.
		for (int i=0; i<nodeQueVector.size(); i++) {
			((Node)nodeQueVector.get(i)).setGroup(minGroup);
		}
		return minGroup;
	}

    // write the size of the active nodes to every Node
	// e.g. a Node is in group 2 and the size is 5 all nodes will get the new Group Size value
	public void updateGroupSize() {
        // Counts active nodes per group value in an array of nodes.length slots, which fits the
        // values findGroup leaves, the node indices 0 to n-1. Every node, active or not, then gets
        // the active count of its group, so an inactive node whose group has no active member gets
        // 0.
        int[] groups = new int[nodes.length];
        for (int i=0; i<nodes.length; i++) {
            if (nodes[i].isActive()){
                groups[nodes[i].getGroup()]++;
            }
        }
        for (int i=0; i<nodes.length; i++) {
            nodes[i].setGroupSize(groups[nodes[i].getGroup()]);
        }
        // get amount of diferrent groups and their average size
        int amount = 0, count = 0;
        // Only groups with at least one active node are counted. Example: counts 3, 2 and 2 give
        // amount 7 and count 3, so 7 / 3 = 2.333, and 233.33 rounds to 233, giving 2.33.
        for (int i=0; i<groups.length; i++) {
            if (groups[i] != 0) {
                amount += groups[i];
                count++;
            }
        }
        amountOfGroups = count;
        // With no active node count is 0 and 0.0 / 0 is NaN; Math.round(NaN) is 0, so the stored
        // average becomes 0.0.
        averageGroupSize = ((double) amount) / count;
        // average with two digits
        averageGroupSize = Math.round(averageGroupSize * 100) / 100.0;
	}

	// set the flag of all nodes to b
	public void setNodeFlag(boolean b) {
		// The flag is shared scratch state: findGroup and setGroup use it as an unvisited mark,
		// and each of them calls this with true before it starts.
		for (int i=0; i<nodes.length; i++) {
			nodes[i].setFlag(b);
		}
	}

    // getter
    public Property getNodeSizeProperty() {
		return NodeSizeProperty;
	}

	// the type of object is the same as the current selected property for size mapping
	public void setNodeSizeProperty(Object property) {

        // Internal property can be added as standard
        if (property.getClass().equals(InternalFrontendProperties.class)) {

            // constant size
            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.CONSTANT) {
                // An internal type other than constant or depth changes neither the text nor the
                // mapping, but the selected property is still set to null below.
                nodeSizeRepresents = "Constant Value";
                this.SizeMappingFunc = new ConstantSizeMappingFunc();
            }

            // depth in the ego's view
            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.EGOVIEW_DEPTH) {
                nodeSizeRepresents = "Depth Value";
                this.SizeMappingFunc = new EgoViewDepthSizeMappingFunction(this);
            }

            // Internal choices have no discourse property, so getNodeSizeProperty returns null
            // while constant or depth sizing is active.
            NodeSizeProperty = null;
        }
		else {
            // The property is stored even when no branch below matches, for example a string
            // property whose values are not numeric; the previous size mapping and text then stay
            // in place.
            NodeSizeProperty = (Property) property;

            // check if the chosen discourse property is a int (domain of equally distributed integers)
            if (property.getClass().equals(IntegerProperty.class)) {
                nodeSizeRepresents = NodeSizeProperty.toString();
                this.SizeMappingFunc = new IntSizeParameterMappingFunction((IntegerProperty) property);
                }

            // check if the chosen discourse property is a double because then the double have to
            // be mapped to an equal distributed size interpolation
            if (property.getClass().equals(DoubleProperty.class)) {
                nodeSizeRepresents = NodeSizeProperty.toString();
                this.SizeMappingFunc = new DoubleSizeParameterMapping((DoubleProperty) property);
            }

            // check if the chosen discourse property is a Boolean then use predifined mapping function
            if (property.getClass().equals(BooleanProperty.class)) {
                nodeSizeRepresents = NodeSizeProperty.toString();
                this.SizeMappingFunc = new BoolSizeParameterMapping((BooleanProperty) property);
            }

            // string property
            if (property.getClass().equals(AuthorStringProperty.class)) {
                if (((AuthorStringProperty) property).isNumeric()) {
                    nodeSizeRepresents = NodeSizeProperty.toString();
                    this.SizeMappingFunc = new StringSizeParameterMappingFunction((AuthorStringProperty) property);
                }
            }

            // dynamic string property
            if (property.getClass().equals(DynamicAuthorStringProperty.class)) {
                if (((DynamicAuthorStringProperty) property).isNumeric()) {
                    nodeSizeRepresents = NodeSizeProperty.toString();
                    this.SizeMappingFunc = new StringSizeParameterMappingFunction((AuthorStringProperty) property);
                }
            }
		}
		// Every node is refreshed right away, so the new size shows without another update call.
		this.updateNodeSizeGraph();
	}
    
	public SizeParameterMappingFunction getSizeMappingFunction() {
		return this.SizeMappingFunc;
	}
    
	public ArrayList getSizeProperties() {
		return this.nodeSizeProperties;
	}
	
	public void setRelationAttractionProperty(Property property) {
		// Picks the attraction mapping by exact class for integer, double and relation string
		// properties; any other class keeps the previous function. Nothing is refreshed here.
		this.RelationAttractionProperty = property;
		
		if (property.getClass() == IntegerProperty.class) {
			this.EdgeAttratcionMappingFunction = new IntEdgeAttractionParameterMapping((IntegerProperty) property);
		}

        if (property.getClass() == DoubleProperty.class) {
            this.EdgeAttratcionMappingFunction = new DoubleEdgeAttractionParameterMapping((DoubleProperty) property);
        }

		if (property.getClass() == RelationStringProperty.class) {
			this.EdgeAttratcionMappingFunction = new StringEdgeAttractionParameterMapping((RelationStringProperty) property);
		}	
	}

	public void setRelationColorProperty(Property property) {
		// Builds an edge color mapping much like setEdgeColorProperty, but without the internal
		// constant choice, the two special double names, the representation text and the refresh
		// of edges. A relation string whose values are not numeric gets a category mapping built
		// with this graph and the color scale; a numeric one gets an interpolation.
		this.RelationColorProperty = property;

		if (property.getClass() == IntegerProperty.class) {
				this.EdgeColorMappingFunc = new IntInterpolationEdgeColorMapping((IntegerProperty) property);
		} 
		if (property.getClass() == DoubleProperty.class) {
				this.EdgeColorMappingFunc = new DoubleInterpolationEdgeColorMapping((DoubleProperty) property);
		}
		if (property.getClass() == BooleanProperty.class) {
			this.EdgeColorMappingFunc = new BooleanEdgeColorMapping((BooleanProperty) property);
		}
		if (property.getClass() == RelationStringProperty.class) {
		    if (!((RelationStringProperty) property).isNumeric()) {
                this.EdgeColorMappingFunc = new StringEdgeColorMapping(this,(RelationStringProperty) property, csCreator);
            }
            else {
                this.EdgeColorMappingFunc = new StringInterpolationEdgeColorMapping((RelationStringProperty) property, csCreator);
            }
		}
	}
    
	public void setRelationWidthProperty(Property property) {
		// A relation string property only replaces the width mapping when its values are numeric;
		// other classes keep the previous function, and no edge is refreshed here.
		RelationWidthProperty = property;
		
		if (property.getClass() == IntegerProperty.class) {
			this.edgeWidthMapFunc = new IntEdgeWidthMapping((IntegerProperty) property);
		} 
        if (property.getClass() == DoubleProperty.class) {
            this.edgeWidthMapFunc = new DoubleEdgeWidthMapping((DoubleProperty) property);
        } 
		if (property.getClass() == RelationStringProperty.class) {
            if (((RelationStringProperty) property).isNumeric()) {
                this.edgeWidthMapFunc = new RelationStringEdgeWidthMapping((RelationStringProperty) property);
            }
        }

	} 
	
	public EdgeWidthMapping getEdgeWidthMapFunc() {
		return edgeWidthMapFunc;
	}
	
	public EdgeAttractionMappingFunction getEdgeAttractionMappingFunction() {
		return EdgeAttratcionMappingFunction;
	}
	
	public EdgeColorMapping getEdgeColorMappingFunc() {
		return EdgeColorMappingFunc;
	}
    
	public int getGraphChangedFlags() {
		return graphChangedFlags;
	}

	public void setGraphChangedFlags(int newGraphChangedFlags) {
        // ORs the bits in instead of replacing them: after UPDATE_COLOR (4) and then UPDATE_LABEL
        // (8) the value is 12.
        this.graphChangedFlags |= newGraphChangedFlags;
    }

    // set the current property that represents the node color
    // the current object depends on the type of the property
    // IntegerProperty, DoubleProperty, BooleanProperty and StringProperty have own mappings
	public void setNodeColorProperty(Object property) {

        // internal properties are processed differently
        if (property.getClass().equals(InternalFrontendProperties.class)) {

            // constant color
            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.CONSTANT) {
                // Each branch sets the representation text, the mapping and the selected property
                // together; for internal entries the selected property is null.
                nodeColorRepresents = "Constant Value";
                this.nodeColorMappingFunction = new ConstantNodeColorMapping(csCreator);
                NodeColorProperty = null;
            }

            // mapping for existing group property
            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.GROUP) {
                nodeColorRepresents = "Node Group";

                // Groups are recomputed and node labels refreshed before the group mapping is
                // built, so labels and colors both follow current components.
                this.updateGroups();
                this.updateNodeLabelGraph();

                this.nodeColorMappingFunction = new NodeGroupColorMapping(this, csCreator);
                NodeColorProperty = null;
            }

            // mapping the depth of nodes in an ego's view
            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.EGOVIEW_DEPTH) {
                nodeColorRepresents = "Node Depth";
                this.nodeColorMappingFunction = new NodeEgoViewDepthColorMapping(this);
                NodeColorProperty = null;
            }

            // clustering property
            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.CLUSTERING) {
                nodeColorRepresents = "Node Clustering";

                // recalculate group nr
                int nr = this.getNrOfGroups();
                // Unlike the group choice this does not regroup. It renumbers the existing groups
                // of active nodes to 1 through nr, and getNrOfGroups has to run first because it
                // fills the buckets that calculateNewGroupNr reads.
                this.calculateNewGroupNr(nr);
                this.updateNodeLabelGraph();

                this.nodeColorMappingFunction = new NodeGroupColorMapping(this, csCreator);
                NodeColorProperty = null;
            }

            // mapping for node index
            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.INDEX) {
                nodeColorRepresents = "Node Index";
                this.nodeColorMappingFunction = new NodeIndexColorMapping(this, csCreator);
                NodeColorProperty = null;
            }

        }
        // property defined by input
        if (property.getClass().equals(IntegerProperty.class)) {

            // An integer property named "Content Clustering" uses the clustering mapping set from
            // outside; any other integer property gets a new interpolation over the color scale.
            if (((Property)property).getName().equals("Content Clustering")) {
                nodeColorRepresents = property.toString();
                this.nodeColorMappingFunction = clusteringColorMappingFunc;
                NodeColorProperty = (Property) property;
            }   else {
                 nodeColorRepresents = property.toString();
                 this.nodeColorMappingFunction = new IntInterpolationNodeColorMapping((IntegerProperty) property, csCreator);
                 NodeColorProperty = (Property) property;
            }
            
        }

        if (property.getClass().equals(DoubleProperty.class)) {
            nodeColorRepresents = property.toString();
            this.nodeColorMappingFunction = new DoubleInterpolationNodeColorMapping((DoubleProperty) property, csCreator);
            NodeColorProperty = (Property) property;
        }

		if (property.getClass().equals(BooleanProperty.class)) {
			nodeColorRepresents = property.toString();
			this.nodeColorMappingFunction = new BooleanNodeColorMapping((BooleanProperty) property, csCreator);
            NodeColorProperty = (Property) property;
        }

        // string property
        if (property.getClass().equals(StringProperty.class)) {
            // Matches only the exact StringProperty class; AuthorStringProperty and
            // DynamicAuthorStringProperty have their own branches below.
            nodeColorRepresents = property.toString();
            this.nodeColorMappingFunction = new StringNodeColorMapping(this, (StringProperty)property,csCreator);
            NodeColorProperty = (Property) property;
        }

        // author string property
        if (property.getClass().equals(AuthorStringProperty.class)) {
            // A category mapping is set first and then replaced by the if/else below, so the
            // result depends only on isNumeric: values that are not numeric get
            // StringNodeColorMapping, numeric ones StringInterpolationNodeColorMapping.
            nodeColorRepresents = property.toString();
            this.nodeColorMappingFunction = new StringNodeColorMapping(this, (StringProperty)property,csCreator);
            NodeColorProperty = (Property) property;
            if (!((AuthorStringProperty)property).isNumeric()) {
                nodeColorRepresents = property.toString();
                this.nodeColorMappingFunction = new StringNodeColorMapping(this, (StringProperty)property,csCreator);
                NodeColorProperty = (Property) property;
            }
            else {
                nodeColorRepresents = property.toString();
                this.nodeColorMappingFunction = new StringInterpolationNodeColorMapping((AuthorStringProperty)property,csCreator);
                NodeColorProperty = (Property) property;
            }
        }

        // dynamic author string property
        if (property.getClass().equals(DynamicAuthorStringProperty.class)) {
            if (!((DynamicAuthorStringProperty)property).isNumeric()) {
                nodeColorRepresents = property.toString();
                this.nodeColorMappingFunction = new StringNodeColorMapping(this, (StringProperty)property,csCreator);
                NodeColorProperty = (Property) property;
            }
            else {
                nodeColorRepresents = property.toString();
                this.nodeColorMappingFunction = new StringInterpolationNodeColorMapping((AuthorStringProperty)property,csCreator);
                NodeColorProperty = (Property) property;
            }
        }

        // Recolors every node, then paints the chosen node's highlight again.
        this.updateNodeColorGraph();
        this.updateChosenNodeColor();
	}

    /**
     * Same result as choosing the internal constant entry, but without building an
     * InternalFrontendProperties object.
     */
    public void setConstantNodeColorProperty() {
        nodeColorRepresents = "Constant Value";
        this.nodeColorMappingFunction = new ConstantNodeColorMapping(csCreator);
        NodeColorProperty = null;

        this.updateNodeColorGraph();
        this.updateChosenNodeColor();
    }

    // internal property can be assigned as standard
	public void setEdgeColorProperty(Object property) {

        // edge constant colors
        if (property.getClass().equals(InternalFrontendProperties.class)) {

            // Only the constant internal type is handled; any other internal type changes no
            // mapping, though edges are still refreshed at the end.
            if ((((InternalFrontendProperties) property).getType() == InternalFrontendProperties.CONSTANT)){
                edgeColorRepresents = "Constant Value";
                this.EdgeColorMappingFunc = new ConstantEdgeColorMapping();
                RelationColorProperty = null;
            }

        }

		if (property.getClass().equals(IntegerProperty.class)) {
			edgeColorRepresents = property.toString();
			this.EdgeColorMappingFunc = new IntInterpolationEdgeColorMapping((IntegerProperty) property);
            RelationColorProperty = (Property) property;
		}

		if (property.getClass().equals(DoubleProperty.class)) {

            // Two double properties, matched by exact name, get the DoubleEdgeColorIRISSchema
            // mapping; every other double property gets an interpolation.
            if (((Property)property).getName().equals("Internationality Index")) {
                edgeColorRepresents = property.toString();
                this.EdgeColorMappingFunc = new DoubleEdgeColorIRISSchema((DoubleProperty) property);
                RelationColorProperty = (Property) property;
            }

            else if (((Property)property).getName().equals("Predefined Strength")) {
                edgeColorRepresents = property.toString();
                this.EdgeColorMappingFunc = new DoubleEdgeColorIRISSchema((DoubleProperty) property);
                RelationColorProperty = (Property) property;
            }

            else {
                edgeColorRepresents = property.toString();
                this.EdgeColorMappingFunc = new DoubleInterpolationEdgeColorMapping((DoubleProperty) property);
                RelationColorProperty = (Property) property;
            }
		}

		if (property.getClass().equals(BooleanProperty.class)) {
			edgeColorRepresents = property.toString();
			this.EdgeColorMappingFunc = new BooleanEdgeColorMapping((BooleanProperty) property);
            RelationColorProperty = (Property) property;
        }

		if (property.getClass() == RelationStringProperty.class) {
            // Values that are not numeric get a category mapping tied to this graph, numeric ones
            // an interpolation; on this branch edgeColorRepresents keeps its previous text.
            if (!((RelationStringProperty) property).isNumeric()) {
                this.EdgeColorMappingFunc = new StringEdgeColorMapping(this, (RelationStringProperty) property, csCreator);
            } else {
                this.EdgeColorMappingFunc = new StringInterpolationEdgeColorMapping((RelationStringProperty) property, csCreator);
            }
            RelationColorProperty = (Property) property;
        }

        // Every edge is recolored so the new mapping shows at once.
        this.updateEdgeColorGraph();
	}

    public void setNodeLabelProperty(Object property) {

        // if the chosen discourse property is the index property
        if (property.getClass().equals(InternalFrontendProperties.class)) {

            // An internal type other than index or group changes no mapping, but labels are still
            // refreshed at the end.
            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.INDEX) {
                this.NodeLabelPropertyMappingFunc = new NodeLabelMappingIndex();
                this.NodeLabelPropertyMappingFunc.setPrefix(this.labelPrefix);
                nodeLabelsRepresent = "Node Number";
            }

            // if an author is supposed to be a member in a group.
            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.GROUP) {
                int nr = this.getNrOfGroups();
                // Groups of active nodes are renumbered 1 through nr before the group label
                // mapping is made, so labels show short consecutive numbers; groups 0 and 3, for
                // example, become 1 and 2. Inactive nodes keep their old values.
                this.calculateNewGroupNr(nr);

                this.NodeLabelPropertyMappingFunc = new NodeLabelMappingGroupNr();
                this.NodeLabelPropertyMappingFunc.setPrefix(this.labelPrefix);
                nodeLabelsRepresent = "Group Number";
            }

        } else {

            // Any object that is not internal is cast to Property, which throws ClassCastException
            // for other types. NodeLabelProperty is set only here, so it keeps the last discourse
            // property while an internal label is shown.
            this.NodeLabelProperty = (Property) property;
            this.NodeLabelPropertyMappingFunc = new NodePropertyLabelMapping(this.NodeLabelProperty);
            this.NodeLabelPropertyMappingFunc.setPrefix(this.labelPrefix);
            nodeLabelsRepresent = this.NodeLabelProperty.toString();

        }

		this.updateNodeLabelGraph();
	}

    /**
     * Builds a "name: value" text for display, such as "Index: 4" or "Group: 2" for internal
     * choices. An invalid property gives an empty string, and so does a BackendException, after
     * its stack trace is printed.
     */
    public String getNodeLabel(Object property, Node n) {

        String label = "";

        // if the chosen discourse property is the index property
        if (property.getClass().equals(InternalFrontendProperties.class)) {

            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.INDEX) {
                label =  "Index: " + n.getIndex();
            }
            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.GROUP) {
                label = "Group: " + n.getGroup();
            }
        } else {
                try {
                    if (!(((Property) property).isInvalid())) {
                        label = ((Property) property).getName() + ": " + n.getNodeAuthor().getPropertyValue((Property) property);
                    }
                } catch (BackendException e) {
                    e.printStackTrace();
                }

        }

        return label;
    }

    /**
     * Returns the bare value without a name. For double properties '%' is removed and ',' becomes
     * '.', so a value text of "12,5%" turns into "12.5". Any exception is printed and the label
     * stays empty, since it is thrown before the assignment.
     */
    public String getNodeLabelValue(Object property, Node n) {
        String label = "";

        // if the chosen discourse property is the index property
        if (property.getClass().equals(InternalFrontendProperties.class)) {

            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.INDEX) {
                label =  "" + n.getIndex();
            }
            if (((InternalFrontendProperties) property).getType() == InternalFrontendProperties.GROUP) {
                label = "" + n.getGroup();
            }
        } else {
                try {
                    if (!(((Property) property).isInvalid())) {
                        if (property.getClass().equals(DoubleProperty.class)) {
                            label = "" + n.getNodeAuthor().getPropertyValue((Property) property);

                            // remove '%'
                            label = label.replace("%","");
                            label = label.replace(",",".");
                        } else {
                            label = n.getNodeAuthor().getPropertyValue((Property) property);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }

        return label;

    }

    /**
     * Same value cleanup as getNodeLabelValue, for a relation. The argument is cast to Property
     * with no check for internal choices, so only discourse relation properties fit.
     */
    public String getEdgeLabelValue(Object property, Edge e) {
        String label = "";

        try {
            if (!(((Property) property).isInvalid())) {
                if (property.getClass().equals(DoubleProperty.class)) {
                    label = "" + e.getEdgeRelation().getPropertyValue((Property) property);

                    // remove '%'
                    label =  label.replace("%","");
                    label =  label.replace(",",".");
                }
                else
                {
                    label = e.getEdgeRelation().getPropertyValue((Property) property);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return label;

    }

    public void setNodeRingProperty(Object property) {

        // The property is stored whatever its class, but only integer, double and numeric string
        // properties replace the ring mapping; others keep the previous one. Rings are redrawn on
        // every node either way.
        nodeRingsProperty = (Property) property;

        // check if the chosen discourse property is a int (domain of equally distributed integers)
        if (property.getClass().equals(IntegerProperty.class)) {
            nodeNodeRingsRepresent = property.toString();
            this.nodeRingsMappingFunc = new IntNodeRingsMappingFunction((IntegerProperty) property);
        }

        // if the chosen discourse property is a double because then the double have to be mapped to an equal distributed size interpolation
        if (property.getClass().equals(DoubleProperty.class)) {
            nodeNodeRingsRepresent = property.toString();
            this.nodeRingsMappingFunc = new DoubleNodeRingsMappingFunction((DoubleProperty) property);
        }

        if (property.getClass().equals(AuthorStringProperty.class)) {
            if (((AuthorStringProperty) property).isNumeric()) {
                nodeNodeRingsRepresent = property.toString();
                this.nodeRingsMappingFunc = new StringNodeRingsMappingFunction((AuthorStringProperty) property);
            }
        }

        if (property.getClass().equals(DynamicAuthorStringProperty.class)) {
            if (((DynamicAuthorStringProperty) property).isNumeric()) {
                nodeNodeRingsRepresent = property.toString();
                this.nodeRingsMappingFunc = new StringNodeRingsMappingFunction((DynamicAuthorStringProperty) property);
            }
        }

        this.updateNodeRingGraph();
    }

	public void setEdgeLabelProperty(Object property) {
		
		// Any object is cast to Property without a class check; the label mapping is rebuilt and
		// every edge label refreshed.
		this.edgeLabelProperty = (Property) property;
		this.edgeLabelMapFunc = new EdgeLabelMapFunction(edgeLabelProperty);
        edgeLabelRepresent = this.edgeLabelProperty.toString();
        this.updateEdgeLabelGraph();
	}
    
	public NodeLabelMapping getNodeLabelPropertyMappingFunc() {
		return this.NodeLabelPropertyMappingFunc;
	}
    
	public ArrayList getNodeLabelProperties() {
		return NodeLabelProperties;
	}
    
	public void setLabelPrefix(boolean b) {
		// Needs an existing node label mapping, which the constructor sets. The flag is also
		// stored so that later label mappings get it.
		this.labelPrefix = b;
        this.NodeLabelPropertyMappingFunc.setPrefix(this.labelPrefix);
		this.updateNodeLabelGraph();
	}
    
	public ArrayList getNodeColorProperties() {
		return nodeColorProperties;
	}
    
	public ArrayList getEdgeColorProperties() {
		return edgeColorProperties;
	}
    
	public NodeColorMapping getNodeColorMappingFunction() {
		return nodeColorMappingFunction;
	}
    
	public String getNodeColorRepresents() {
		return nodeColorRepresents;
	}
    
	public String getNodeLabelsRepresent() {
		return nodeLabelsRepresent;
	}
    
	public String getNodeSizeRepresents() {
		return nodeSizeRepresents;
	}
    
	public EdgeLabelMapFunction getEdgeLabelMapFunc() {
		return edgeLabelMapFunc;
	}
    
	public ArrayList getEdgeLabelProperties() {
		return edgeLabelProperties;
	}
    
	public String getEdgeLabelRepresent() {
		return edgeLabelRepresent;
	}
    	
	public ArrayList getEdgeAttractionProperties() {
		return edgeAttractionProperties;
	}
    
	public Color getNodeAverageColor() {
		return nodeAverageColor;
	}

	public boolean isNodeRings() {
		return nodeRings;
	}
	
	public void setNodeRings(boolean nodeRings) {
		this.nodeRings = nodeRings;
	}
    
	public String getNodeNodeRingsRepresent() {
		return nodeNodeRingsRepresent;
	}
        
	public NodeRingsMappingFunction getNodeRingsMappingFunc() {
		return nodeRingsMappingFunc;
	}
    
	public ArrayList getNodeRingsProperties() {
		return nodeRingsProperties;
	}    

	public Property getRelationWidthProperty() {
		return RelationWidthProperty;
	}

    public int getNrOfGroups() {
        int nr=0;
        // Puts active nodes into buckets by group value and counts the buckets that are not empty.
        // There are nodes.length + 1 buckets because renumbered groups run from 1 up to
        // nodes.length: three isolated active nodes renumbered to 1, 2 and 3 need bucket 3 on the
        // next call. The buckets stay in the field for calculateNewGroupNr.
        this.findDiffGroups = new ArrayList[nodes.length + 1];

        for (int i=0; i<this.findDiffGroups.length; i++) {
            this.findDiffGroups[i] = new ArrayList();
        }

        for (int i=0; i<nodes.length; i++) {
            if (nodes[i].isActive()) {
                this.findDiffGroups[nodes[i].getGroup()].add(nodes[i]);
            }
        }

        for (int i=0; i<findDiffGroups.length; i++) {
			if (findDiffGroups[i].size() > 0) {
				nr++;
			}
        }

        return nr;
    }

    // renumber the non-empty groups consecutively starting at 1
  	public void calculateNewGroupNr(int nr) {
        // Walks the buckets in rising group order and gives the nodes of the k-th non-empty bucket
        // group k; the count < nr + 1 test stops after nr buckets. Example: active a and b in
        // group 0 and c in group 3 with nr 2 become 1, 1 and 2. Only nodes placed by the last
        // getNrOfGroups call are changed.
        int count = 1;
		for (int i=0; i<findDiffGroups.length; i++) {
			if (findDiffGroups[i].size() > 0 && count < nr+1) {
				for (int j=0; j<findDiffGroups[i].size(); j++) {
					((Node)findDiffGroups[i].get(j)).setGroup(count);
				}				
                count++;
			}
		}
    }
    
	public double getAverageGroupSize() {
		return averageGroupSize;
	}
    
    public String getAverageGroupSizeAsString() {
        // Uses the default locale and exactly two fraction digits, so 2.5 prints as "2.50", or
        // "2,50" where the comma is the decimal separator.
        NumberFormat f = NumberFormat.getInstance();
        f.setMinimumFractionDigits(2);
        f.setMaximumFractionDigits(2);
        return f.format(averageGroupSize);
    }

	public int getAmountOfGroups() {
		return amountOfGroups;
	}
    
	private void updateChosenNodeColor() {
		// Paints the highlight again after a full recolor; with no chosen node nothing happens.
		if (chosenNode != null)
			chosenNode.setCol(nodeChosenColor);
	}

	public Color getChosenNodeCol() {
		return nodeChosenColor;
	}

    public Node[] getActiveNodes() {
		// Gathers active nodes into a new array in index order; the array is separate from nodes,
		// but the Node objects are the same.
		Vector help = new Vector();
		for (int i=0; i < this.nodes.length; i++) {
			if (this.nodes[i].isActive()) {
				help.add(this.nodes[i]);
			}
		}
		Node[] activeNodes =  new Node[help.size()];
        for (int i=0; i < help.size(); i++) {
			activeNodes[i] = (Node)help.get(i);
		}
		return activeNodes;
	}

	public Edge[] getActiveEdges() {
		// Same filtering as getActiveNodes, applied to edges.
		Vector help = new Vector();
		for (int i=0; i < this.edges.length; i++) {
			if (this.edges[i].isActive()) {
				help.add(this.edges[i]);
			}
		}
		Edge[] activeEdges =  new Edge[help.size()];
        for (int i=0; i < help.size(); i++) {
			activeEdges[i] = (Edge)help.get(i);
		}
		return activeEdges;
	}

    public Message[] getActiveMessages() {
		// Message activity is read directly from the discourse's message list, not from nodes or
		// edges.
		Message[] messages = this.disc.getMessageList();
		Vector help = new Vector();
		for (int i=0; i < messages.length; i++) {
			if (messages[i].isActive()) {
				help.add(messages[i]);
			}
		}
        Message[] activeMessages = new Message[help.size()];
		for (int i=0; i < help.size(); i++) {
			activeMessages[i] = (Message)help.get(i);
		}
		return activeMessages;
	}

    public void updateContentClustering(Vector<Cluster> clusters) {

        for (int i=0; i < clusters.size(); i++) {

        }
    }

    // build up graph measures list
    public void initializeGraphMeasures(VisualizationDataControl dataControl) {

        // Has to be called before either getGraphMeasures method; until then the list is null. The
        // order here fixes the indexes: 0 is ATBMS, 2 is Density and 7 is Reciprocity.
        this.graphMeasures = new ArrayList();
        // add measures
        graphMeasures.add(new ATBMS(dataControl));
        graphMeasures.add(new DegreeDistribution(dataControl));
        graphMeasures.add(new Density(dataControl));
        graphMeasures.add(new Diameter(dataControl));
        graphMeasures.add(new GrowthOfAuthors(dataControl));
        graphMeasures.add(new GrowthOfIsolateAuthors(dataControl));
        graphMeasures.add(new GrowthOfRelationshipStrength(dataControl));
        graphMeasures.add(new Reciprocity(dataControl));
    }

    public ArrayList getGraphMeasures() {
        return graphMeasures;
    }

    public Measure getGraphMeasures(int i) {
        // The index follows the order in initializeGraphMeasures; an index outside 0 to 7 throws
        // IndexOutOfBoundsException.
        return (Measure) graphMeasures.get(i);
    }

    public boolean getFadingMode() {
        return isFading;
    }

    public void setFadingMode(boolean b) {
        isFading = b;
    }

    public boolean getLabelledFadingMode() {
        // Labelled fading counts only while fading is on; labelled fading alone reads as off.
        if (isLabelledFadingMode && isFading) {
            return true;
        } else  {
            return false;
        }
    }

    public void setLabelledFadingMode(boolean b) {
        isLabelledFadingMode = b;
    }

    public void setEgoLabel(boolean b) {
        this.isEgoLabel = b;
    }

    public boolean isEgoLabel() {
        return isEgoLabel;
    }

    public boolean isDirectContactsLabel() {
        // Direct-contact labels count only while ego labels are on; & on booleans checks both
        // sides, but the result is the same as with &&.
        return isDCLabel & isEgoLabel;
    }

    public void setDCLabel(boolean b) {
        this.isDCLabel = b;
    }

    public boolean isEgoLegend() {
        return isEgoLegend;
    }

    public void setEgoLegend(boolean b) {
        this.isEgoLegend = b;
    }

    public void setEgoSize(boolean b) {
        isEgoSize = b;
    }

    public boolean isEgoSize() {
        return isEgoSize;
    }

    public void setDCSize(boolean b) {
        isDCSize = b;
    }

    public boolean isDCSize() {
        return isDCSize;
    }
    
    public void setEgoColor(boolean b) {
        isEgoColor = b;
    }

    public boolean isEgoColor() {
        return isEgoColor;
    }

    public void setDCColor(boolean b) {
        isDCColor = b;
    }

    public boolean isDCColor() {
        return isDCColor;
    }
    
    public boolean isEgoOrDirectContactsLabelOrEgoLegend () {
        // Since isEgoLabel && isDCLabel already implies isEgoLabel, this is true exactly when
        // isEgoLabel or isEgoLegend is set.
        if ((isEgoLabel || (isEgoLabel && isDCLabel)) || isEgoLegend)  {
            return true;
        } else {
            return false;
        }
    }

    public boolean isEgoOrDirectContactsLabel () {
        // Simplifies to isEgoLabel alone, for the same reason.
        if ((isEgoLabel || (isEgoLabel && isDCLabel)))  {
            return true;
        } else {
            return false;
        }
    }

    public CommetrixGui getGui() {
        return gui;
    }

    public boolean isSize() {
        return isSize;
    }

    public void setSize(boolean b) {
        this.isSize = b;
    }

    public boolean isGroupFilterActive() {
        return isGroupFilterActive;
    }

    public void setGroupFilterActive(boolean isGroupFilterActive) {
        this.isGroupFilterActive = isGroupFilterActive;
    }

    public void setClusteringColorMappingFunc(NodeColorMapping clusterinColorMappingFunc) {
        // Takes effect the next time "Content Clustering" is chosen for node color; a node color
        // mapping already in use is not swapped.
        this.clusteringColorMappingFunc = clusterinColorMappingFunc;
    }

    public void setColorScaleCreatorToColorScale(boolean b) {
        // Passes the switch to the color scale creator; mappings built later read the scales from
        // it.
        csCreator.setColorScale(b);
    }

    public ColorScaleCreator getCsCreator() {
        return csCreator;
    }

}

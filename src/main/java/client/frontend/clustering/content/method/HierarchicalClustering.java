package client.frontend.clustering.content.method;

import backend.genericElements.Author;

import client.frontend.clustering.content.element.Cluster;
import client.frontend.clustering.content.element.Layer;
import client.frontend.clustering.content.linkage.LinkageRule;
import client.frontend.clustering.content.measure.Similarity;
import client.frontend.graph.Graph;
import client.frontend.graph.parameterMapping.node.color.ClusteringColorMapping;
import client.frontend.graph.Node;

import java.util.Vector;

/**
 * generates a hierarchical clustering
 */
public class HierarchicalClustering extends ClusteringMethod
{

	// ################################################################
	// # Attributes
	// ################################################################	

	/**
	 * the layer which will be the final result of the clustering
	 */
	private Layer chosenLayer;
	
	/**
	 * the linkage rule which will be applied to calculate a new layer
	 */
	private LinkageRule rule;

	
	// ################################################################
	// # Methods
	// ################################################################
	
	//init
	
	/**
	 * sets the graph where this clustering method should be applied to
	 * @param graph the used graph
	 */
	public HierarchicalClustering(Graph graph)
	{	
		// The display name is set after super(graph), so it replaces any name the base constructor
		// assigned.
		super(graph);
		name = "Hierarchical Clustering";
	}
	
	/**
	 * initializes the data structures for the clustering (amoung others the first layer)
	 */
	@Override
	public void initClustering(LinkageRule linkageRule)
	{	
		super.initClustering(linkageRule);
		
		// The rule is stored before its vectors are replaced below; it keeps the merge state that
		// initClustering reads back.
		this.rule = linkageRule;

		//init Hashtables
		rule.setMaxSims(new Vector<Double>());
		// Each call gives the rule new, empty vectors for the maximum and merging similarities, so
		// one run does not add to the values of an earlier run.
		rule.setMergingSims(new Vector<Similarity>());
		setClusteringColorMapping();
		
		//calculate feature vector of the clustered keywords
		try{
			// A failure while building the keyword feature vectors stops the clustering and is
			// passed on to the caller.
			calcKeywordFeatureVector(disc);
		}catch(Exception e){
			throw new IllegalStateException("keyword feature vectors could not be calculated", e);
		}
		
		Layer layer = new Layer(0);
		
		//first Iteration: create each Cluster
		Node[] nodes = graph.getActiveNodes();
		for(int i = 0;i<nodes.length;i++){
			//set indexes of first layer (use id of authors)			
			Cluster c = new Cluster(nodes[i].getNodeAuthor(),layer);					
			// A first-layer cluster takes the author ID as its index. Its currIndex is its
			// position i in the active-node array, which is a different number in general.
			c.setIndex(nodes[i].getNodeAuthor().getAuthorID());
			c.setCurrIndex(i);
			layer.addCluster(c);
		}
		
		
		//init Similarity Matrix
		initLayerSimMatrix(layer);
		
		//add the first layer
		layers.add(layer);
		
		//init LinkageRule and calculate the next layers
		rule.setLayers(layers);
		// calcNextLayer starts from layer 0. The full hierarchy is then read back, so layers is
		// replaced by the rule's vector.
		rule.calcNextLayer(layer);		
		layers = rule.getLayers();
		maxSims = rule.getMaxSims();
		
		// This reads maxSims from the rule, so it must run after calcNextLayer.
		calcMaxSimDifferences();
	}

	/**
	 * inserts the Similarities between all pairs of Clusters of a layer in the layerSimMatrix
	 * (lower triangle only)
	 * 
	 * @param l the layer which is used by this initialization 
	 */
	private void initLayerSimMatrix(Layer l){
			
		Vector<Cluster> clusters = l.getClusters();
		// The matrix is n by n, but only entries with j < i are filled. The diagonal and the upper
		// triangle stay null, so a lookup must put the larger index first. With 3 clusters only
		// [1][0], [2][0] and [2][1] are set.
		Similarity[][] simMatrix = new Similarity[clusters.size()][clusters.size()];
		
		for(int i = 0;i<simMatrix.length;i++){
			for(int j = 0;j<i;j++){
				// getSimilarity returns null for an unknown measure name, and then the next call
				// throws.
				simMatrix[i][j] = simMeasure.getSimilarity(clusters.get(i),clusters.get(j));
				if(i!=j)
					simMatrix[i][j].calcSimilarity();
			}
		}
		
		l.setSimilarityMatrix(simMatrix);
	}
	
	/**
	 * generates a clustering from the chosen layer:
	 * the authors of each cluster get the index of their cluster,
	 * authors of single-author clusters get -1
	 */
	@Override
	public void setContentClustering(){
		
		// chosenLayer must first be set through setChosenLayer, because initClustering does not
		// set it.
		Vector<Cluster> clusters = chosenLayer.getClusters();
		for(int i = 0;i<clusters.size();i++){
			Vector<Author> authors = clusters.get(i).getAuthors();
			
			clusters.get(i).setString(i);
			
			// A cluster of two or more authors gives each author the cluster's position in the
			// chosen layer. An author alone in a cluster gets -1.
			if(authors.size()!=1){
				for(int j = 0;j<authors.size();j++)
					authors.get(j).setContentClustering(i);
			}else{
				authors.get(0).setContentClustering(-1);
			}
		}
	}
	
	/**
	 * Sets the chosen layer
	 * 
	 * @param layer the chosenLayer
	 */
	public void setChosenLayer(Layer layer){
		chosenLayer = layer;
	}


	@Override
	public Vector<Layer> getLayers() {
		return layers;
	}

	public void setLayers(Vector<Layer> layers) {
		this.layers = layers;
	}	
	
	@Override
	protected void setClusteringColorMapping() {
		graph.setClusteringColorMappingFunc(new ClusteringColorMapping(graph));
		if (graph.getNodeColorMappingFunction().getClass() == ClusteringColorMapping.class) {
			graph.setNodeColorProperty(disc.AUTHOR_CONTENT_CLUSTERING);
		}
	}	
	
	/**
	 * calculates the differences between maxSims Values
	 */
	private void calcMaxSimDifferences(){
		// For n maxSims values this appends n-1 differences. For example, 0.9, 0.7, 0.4 give -0.2
		// and -0.3. The list is appended to and is not cleared first.
		for(int i = 0;i<maxSims.size()-1;i++)
			maxSimDifferences.add((maxSims.get(i+1)-maxSims.get(i)));
	}

	public LinkageRule getRule() {
		return rule;
	}

	public void setRule(LinkageRule rule) {
		this.rule = rule;
	}

	public Layer getChosenLayer() {
		return chosenLayer;
	}
	
	/**
	 * returns the strongest similarities which are merged together to one layer
	 * @return the merging similarities of the linkage rule
	 */
	public Vector<Similarity> getMergingSims(){
		return rule.getMergingSims();
	}
}

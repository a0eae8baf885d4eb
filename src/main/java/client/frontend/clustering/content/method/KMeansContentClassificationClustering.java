package client.frontend.clustering.content.method;

import backend.genericElements.Author;

import client.frontend.clustering.content.element.Layer;
import client.frontend.clustering.content.linkage.LinkageRule;
import client.frontend.clustering.content.measure.CosineSimilarity;
import client.frontend.clustering.content.measure.Similarity;
import client.frontend.graph.Graph;
import client.frontend.graph.parameterMapping.node.color.ClusteringColorMapping;

import java.util.Hashtable;
import java.util.Vector;

/**
 * generates a Clustering
 */
public class KMeansContentClassificationClustering extends ClusteringMethod
{
	// ################################################################
	// # Attributes
	// ################################################################		

	/**
	 * the layer which will be chosen for the clustering
	 */
	private Layer chosenLayer;
	
	/**
	 * the Author-Similarity pairs to be used for further calculation
	 */
	private Hashtable<Author,Vector<Similarity>> egoViewSims;
	
	/**
	 * the number of clusters for the k-means clustering
	 */
	private int k;
	
	/**
	 * the ego who will be the begining of the ego view
	 */
	private Author ego;
	
	/**
	 * the ego view clustering used to determine the keyword filter
	 */
	private EgoViewClustering egoview;
	
	/**
	 * the kmeans clustering used for the keyword classification
	 */
	private KMeansClustering partitional;
	
	// ################################################################
	// # Methods
	// ################################################################
	
	//init
	
	/**
	 * sets the graph where this clustering method should be applied to
	 * 
	 * @param graph Graph which is used by this application
	 */
	public KMeansContentClassificationClustering(Graph graph)
	{	
		super(graph);
		name = "KMeans Content Classification";
	}

	/**
	 * initialises the kmeansContentClustering: generates an ego view
	 * and uses keywords which are of some "temperature" for further calculation
	 * 
	 * @param linkageRule a kmeanslinkageRule which can be applied to the kmeans
	 */
	@Override
	public void initClustering(LinkageRule linkageRule)
	{	
		// As in the hierarchical variant, the ego view always uses cosine similarity. simMeasure
		// only reaches the k-means step.
		egoview = new EgoViewClustering(graph);
		egoview.setSimMeasure(new SimilarityMeasure(CosineSimilarity.getName()));
		egoview.initClustering(linkageRule);
		
		egoview.calcAuthorContentSimilarityTemperature();
		
		partitional = new KMeansClustering(graph);
		partitional.setSimMeasure(simMeasure);	
		// k must be set through setNumberOfClusters before init. At its default of 0 the k-means
		// split divides by zero.
		partitional.setNumberOfClusters(k);
		partitional.initClustering(linkageRule);
		// The k-means layer vector is shared, not copied.
		layers = partitional.getLayers();
	}
	
	/**
	 * generates the clustering from the k-means clustering
	 */
	@Override
	public void setContentClustering(){	
		// This delegates entirely to the k-means clustering, so chosenLayer plays no part here.
		partitional.setContentClustering();
	}

	
	@Override
	protected void setClusteringColorMapping() {
		graph.setClusteringColorMappingFunc(new ClusteringColorMapping(graph));
		if (graph.getNodeColorMappingFunction().getClass() == ClusteringColorMapping.class) {
			graph.setNodeColorProperty(disc.AUTHOR_CONTENT_CLUSTERING);
		}
	}

	public void setChosenLayer(Layer layer){
		chosenLayer = layer;
	}
	
	@Override
	public Vector<Layer> getLayers() {
		return layers;
	}

	public void setNumberOfClusters(int value) {
		k= value;
		
	}

	/**
	 * k-means records no merging similarities, so callers always get null.
	 */
	public Vector<Similarity> getMergingSims() {
		return null;
	}
}

package client.frontend.clustering.content.method;

import backend.genericElements.Author;

import client.frontend.clustering.content.element.Cluster;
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
public class HierarchicalContentClassificationClustering extends ClusteringMethod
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
	 * the ego who will be the begining of the ego view
	 */
	private Author ego;
	
	/**
	 * the ego view clustering used to determine the keyword filter
	 */
	private EgoViewClustering egoview;
	
	/**
	 * the hierarchical clustering used for the keyword classification
	 */
	private HierarchicalClustering hierarchy;
	
	// ################################################################
	// # Methods
	// ################################################################
	
	//init
	
	/**
	 * sets the graph where this clustering method should be applied to
	 * 
	 * @param graph Graph which is used by this application
	 */
	public HierarchicalContentClassificationClustering(Graph graph)
	{	
		super(graph);
		name = "Hierch. Content Classification";
	}

	/**
	 * initializes the hierarchical content clustering: generates an ego view
	 * and uses keywords which are of some "temperature" for further calculation
	 * 
	 * @param linkageRule a linkageRule which can be applied to the hierarchicalClustering
	 */
	@Override
	public void initClustering(LinkageRule linkageRule)
	{	
		// Each init builds a new ego view, and it always uses cosine similarity whatever
		// simMeasure is. simMeasure is only handed on to the hierarchy below.
		egoview = new EgoViewClustering(graph);
		egoview.setSimMeasure(new SimilarityMeasure(CosineSimilarity.getName()));
		egoview.initClustering(linkageRule);
		
		// The temperature is computed on the ego view before the hierarchy is built.
		egoview.calcAuthorContentSimilarityTemperature();
		
		hierarchy = new HierarchicalClustering(graph);
		// The hierarchy uses this object's simMeasure, so simMeasure must be set before
		// initClustering is called.
		hierarchy.setSimMeasure(simMeasure);	
		hierarchy.initClustering(linkageRule);
		// HierarchicalClustering.initClustering never sets its chosen layer, so a new hierarchy
		// hands back null here.
		chosenLayer = hierarchy.getChosenLayer();
		// The hierarchy's layer vector is shared, not copied.
		layers = hierarchy.getLayers();
	}
	
	/**
	 * generates a clustering from the chosen layer:
	 * the authors of each cluster get the index of their cluster,
	 * authors of single-author clusters get -1
	 */
	@Override
	public void setContentClustering(){
	
		// setChosenLayer must have been called first, or chosenLayer may still be null from the
		// call above.
		Vector<Cluster> clusters = chosenLayer.getClusters();
		for(int i = 0;i<clusters.size();i++){
			Vector<Author> authors = clusters.get(i).getAuthors();
			
			clusters.get(i).setString(i);
			
			if(authors.size()!=1){
				for(int j = 0;j<authors.size();j++)
					authors.get(j).setContentClustering(i);
			}else{
				authors.get(0).setContentClustering(-1);
			}
		}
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
	
	public Vector<Similarity> getMergingSims(){
		return hierarchy.getMergingSims();
	}
}

/*
 * Clusters content in two stages. First, an internal EgoViewClustering with keyword cosine
 * similarity gives every active author an 11-bin histogram of rounded similarities to all other
 * authors as features. Second, an internal HierarchicalClustering, using this object's own
 * measure, runs on the same graph, and its chosen layer and layers are adopted.
 * setContentClustering then numbers the chosen layer's clusters and writes each number onto the
 * cluster's members.
 */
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

public class ContentStructureClassificationClustering extends ClusteringMethod {
	
	private Layer chosenLayer;
	private Hashtable<Author, Vector<Similarity>> egoViewSims;
	private Author ego;
	private EgoViewClustering egoview;
	private HierarchicalClustering hierarchy;
	
	public ContentStructureClassificationClustering(Graph graph){
		super(graph);
		name = "Content Classification";
	}

	@Override
	public void initClustering(LinkageRule rule) {
		//create egoview clustering and use keyword cosine similarity
		egoview = new EgoViewClustering(graph);
		egoview.setSimMeasure(new SimilarityMeasure(CosineSimilarity.getName()));
		// The same rule object receives the cosine measure here, and hierarchy.initClustering
		// later sets this object's measure on it, so the later setting wins.
		egoview.initClustering(rule);
		//set Author features depending on the cosine similarity		
		egoview.calcAuthorContentSimilarityTemperature();
		
		//perform hierarchical clustering with the chosen similarity measure
		hierarchy = new HierarchicalClustering (graph);
		// simMeasure must already be set on this object, because the hierarchy passes it on to the
		// linkage rule.
		hierarchy.setSimMeasure(simMeasure);		
		hierarchy.initClustering(rule);
		chosenLayer = hierarchy.getChosenLayer();
		layers = hierarchy.getLayers();
	}

	@Override
	public void setContentClustering() {
		Vector<Cluster> clusters = chosenLayer.getClusters();
		for (int i = 0; i < clusters.size(); i++) {
			Vector<Author> authors = clusters.get(i).getAuthors();
			clusters.get(i).setString(i);
			// Singleton clusters write -1 instead of their index. An empty cluster takes the first
			// branch and writes nothing.
			if (authors.size() != 1){
				for (int j = 0; j < authors.size(); j++) {
					authors.get(j).setContentClustering(i);
				}
			} 
			else
				authors.get(0).setContentClustering(-1);
		}	
	}

	@Override
	protected void setClusteringColorMapping() {
		graph.setClusteringColorMappingFunc(new ClusteringColorMapping(graph));
		// The node color property switches only when the current function's class is exactly
		// ClusteringColorMapping; subclasses do not match.
		if (graph.getNodeColorMappingFunction().getClass() == ClusteringColorMapping.class) {
			graph.setNodeColorProperty(disc.AUTHOR_CONTENT_CLUSTERING);
		}
	}
	
	public void setChosenLayer(Layer layer){
		this.chosenLayer = layer;
	}
	
	public Vector<Layer> getLayers(){
		return layers;
	}
}

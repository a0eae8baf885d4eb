package client.frontend.clustering.content.method;

import backend.genericElements.Author;

import client.frontend.clustering.content.element.Cluster;
import client.frontend.clustering.content.element.Layer;
import client.frontend.clustering.content.linkage.LinkageRule;
import client.frontend.clustering.content.measure.Similarity;
import client.frontend.graph.Graph;
import client.frontend.graph.parameterMapping.node.color.ClusteringColorMapping;
import client.frontend.graph.Node;

import java.util.Random;
import java.util.Vector;

/**
 * generates a clustering
 */
public class KMeansClustering extends ClusteringMethod
{
	// ################################################################
	// # Attributes
	// ################################################################		

	/**
	 * the seed clusters (one for each active author)
	 */
	private Vector<Cluster> seedClusters;
	
	/**
	 * the new clusters which are to be used by the k-means algorithm
	 */
	private Vector<Cluster> newClusters;
	
	/**
	 * the linkage rule which will be applied to calculate a new layer
	 */
	private LinkageRule rule;

	/**
	 * the Number of expected Clusters
	 */
	private int numberOfClusters;

	/**
	 * counts the reassignment iterations
	 */
	private int help;
	
	private boolean isStructure;
	
	// ################################################################
	// # Methods
	// ################################################################
	
	//init
	
	/**
	 * sets the graph where this clustering method should be applied to
	 * 
	 * @param graph Graph which is used by this application
	 */
	public KMeansClustering(Graph graph){	
		super(graph);
		name = "k-means Clustering";
	}
	
	/**
	 * initializes the data structures for the k-means clustering
	 */
	@Override
	public void initClustering(LinkageRule linkageRule)
	{	
		super.initClustering(linkageRule);

		//init Data Structures
		seedClusters = null;
		newClusters = null;
		help = 0;
		setClusteringColorMapping();
		
		//calculate feature vector of the clustered keywords
		try{
			calcKeywordFeatureVector(disc);
		}catch(Exception e){
			throw new IllegalStateException("keyword feature vectors could not be calculated", e);
		}
		
		//each Author will be one cluster
		Node[] nodes = graph.getActiveNodes();
		// There is one seed cluster per author. A seed's index later records which entry of
		// newClusters holds that author.
		seedClusters = new Vector<Cluster>();

		for(int i = 0;i<nodes.length;i++){
			// Nodes that do not report active are skipped, so seedClusters can be shorter than
			// nodes.
			if(nodes[i].isActive()){
				Cluster c = new Cluster(nodes[i].getNodeAuthor());
				seedClusters.add(c);
			}
		}
		
		// The order matters: calcNextAssignment reads newClusters, and only assignNodesToClusters
		// creates it.
		assignNodesToClusters();
		calcNextAssignment();
	}
	
	public void initClustering2(LinkageRule linkageRule)
	{	
		super.initClustering(linkageRule);

		//init Data Structures
		seedClusters = null;
		newClusters = null;
		help = 0;
		setClusteringColorMapping();
		
		//calculate feature vector of the clustered keywords
		try{
			calcKeywordFeatureVector(disc);
		}catch(Exception e){
			throw new IllegalStateException("keyword feature vectors could not be calculated", e);
		}
		
		//each Author will be one cluster
		Node[] nodes = graph.getActiveNodes();
		seedClusters = new Vector<Cluster>();

		for(int i = 0;i<nodes.length;i++){
			if(nodes[i].isActive()){
				Cluster c = new Cluster(nodes[i].getNodeAuthor());
				seedClusters.add(c);
			}
		}
		
		assignNodesToClusters();
		calcNextAssignment();
	}

	/**
	 * calculates the next assignments of the clusters
	 */
	private void calcNextAssignment(){
		
		System.out.println("next "+help);
		boolean hasChanged = false;
		
		for(int i = 0;i<seedClusters.size();i++){
			// The search starts from cluster 0. Because ties (>=) replace max, the last cluster
			// with the highest similarity wins.
			Similarity max = simMeasure.getSimilarity(newClusters.get(0),seedClusters.get(i));
			max.calcSimilarity();
			
			for(int j = 1;j<newClusters.size();j++){

				Similarity cos = simMeasure.getSimilarity(newClusters.get(j),seedClusters.get(i));
				cos.calcSimilarity();
						
				if(cos.getSim()>=max.getSim()){
								max = cos;
				}
			}

			// The code treats first as the candidate cluster and second as the seed. So f is the
			// best cluster and s2 is the seed's current cluster.
			int f = (int)max.getFirst().getIndex();
			int s2 = (int)max.getSecond().getIndex();

			//move the author to the most similar cluster
			if(f!=s2){
				// A move updates both clusters and the seed's index, so the index keeps pointing
				// at the cluster that holds the author.
				newClusters.get(s2).remove(max.getSecond().getAuthors().get(0));
				newClusters.get(f).addAuthor(max.getSecond().getAuthors().get(0));
			    max.getSecond().setIndex(f);
				hasChanged = true;
			}
		}
		
		// Centroids are recomputed once per pass, after all moves, so every seed in a pass is
		// compared against the same centroids.
		for(int i = 0;i<newClusters.size();i++)
			newClusters.get(i).calcKeywordCentroid();
		
		help++;
		// The recursion stops after a pass with no moves, and never goes beyond 10 passes.
		if(hasChanged&&help<10)
			calcNextAssignment();
		else{
			System.out.println(help+" finished "+hasChanged);
		}
	}
	
	/**
	 * assigns all nodes in a random order to clusters of (nearly) equal size
	 */
	private void assignNodesToClusters(){

		//generate random order to assign clusters
		int[] order = getRandomNodeOrder();
		// Each block gets the remaining authors divided by the remaining clusters, rounded up.
		// With 10 authors and k = 3 the sizes are 4, 3, 3. With 9 authors and k = 4 they are
		// 3, 2, 2, 2. If k is still 0, this division throws ArithmeticException.
		int amount = (seedClusters.size()+numberOfClusters-1)/numberOfClusters;
		// These locals hide the field help. help counts the authors in the current block, and
		// help2 is the index of the cluster being filled.
		int help = 0,help2 = 0;
		
		//a new cluster is started after each "amount" of authors
		newClusters = new Vector<Cluster>();
		
		Layer layer = new Layer(0);
		// The clusters are later added through layers.get(0), which is this layer only when layers
		// was empty before.
		layers.add(layer);
		
		for(int i = 0;i<seedClusters.size();i++){

			//init the new cluster 
			if(help == 0){
				// The first author of each block starts a new cluster, whose index equals its
				// position in newClusters.
				Cluster c = new Cluster(seedClusters.get(order[i]).getAuthors().get(0));
				seedClusters.get(order[i]).setIndex(help2);
				c.setIndex(help2);
				newClusters.add(c);
			}else{
				//add the author to the current cluster
				newClusters.get(help2).addAuthor(seedClusters.get(order[i]).getAuthors().get(0));
			    seedClusters.get(order[i]).setIndex(help2);
			}
			
			help++;
			if(help==amount){
				help = 0;
				help2++;
				if(help2<numberOfClusters)
					amount = (seedClusters.size()-i-1+numberOfClusters-help2-1)/(numberOfClusters-help2);
			}			
		}
		
		for(int i = 0;i<newClusters.size();i++){
			newClusters.get(i).calcKeywordCentroid();//calculate cluster centroid
			layers.get(0).addCluster(newClusters.get(i)); //store clusters on the new layer
			newClusters.get(i).setString(i);
		}
	}

	/**
	 * generates the clustering with the newClusters
	 */
	@Override
	public void setContentClustering(){

		// Each author gets the index of its final cluster. Unlike the hierarchical methods, an
		// author alone in a cluster is not given -1.
		for(int i = 0;i<seedClusters.size();i++)
			seedClusters.get(i).getAuthors().get(0).setContentClustering(((int)seedClusters.get(i).getIndex()));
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
	
	public LinkageRule getRule() {
		return rule;
	}

	public void setRule(LinkageRule rule) {
		this.rule = rule;
	}
		
	/**
	 * returns the order for adding each point to a cluster
	 * @return a random permutation of the seed cluster indexes
	 */
	private int[] getRandomNodeOrder(){
		// Values are drawn until one has not been used yet. The result is a permutation of 0 to
		// n-1, but later slots need more tries, about n for the last one.
		Random ran = new Random();
		
		int n = seedClusters.size();
		int[] order = new int[n];
		
		for(int i = 0;i<n;i++){
			int m = 0;
			boolean f = true;
			while(f){
				m = ran.nextInt(n);
				f = false;
				
				for(int j = 0;j<i;j++){
					if(order[j]==m)
						f = true;
				}
			}	
			order[i] = m;
		}
		return order;
	}
	
	/**
	 * sets the number of clusters which should be generated
	 * 
	 * @param value the number
	 */
	public void setNumberOfClusters(int value){
		numberOfClusters = value;
	}
}

/*
 * For every active node's author, builds a list of similarities to each other active author, using
 * the chosen measure on single-author clusters. Once an ego is set through setChosenLayer,
 * setContentClustering labels the ego 11 and every other author with round(similarity·10). The two
 * temperature methods turn each author's list into an 11-bin histogram and store it as that
 * author's features.
 */
package client.frontend.clustering.content.method;

import backend.exceptions.BackendException;
import backend.genericElements.Author;

import client.frontend.clustering.content.element.Cluster;
import client.frontend.clustering.content.linkage.LinkageRule;
import client.frontend.clustering.content.measure.Similarity;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.graph.parameterMapping.node.color.ClusteringColorMapping;
import client.frontend.graph.parameterMapping.node.color.EgoViewClusteringColorMapping;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class EgoViewClustering extends ClusteringMethod {
	
	private Hashtable<Author, Vector<Similarity>> egoViewSims;
	private Author ego;
	
	
	public EgoViewClustering(Graph graph){
		super(graph);
		name = "EgoView Clustering";
	}
	
	/**
	 * Needs simMeasure set beforehand, and clears ego, so setChosenLayer must follow every call
	 * before setContentClustering. n active nodes produce n·(n-1) calcSimilarity calls, because
	 * each pair is scored once in each direction.
	 */
	public void initClustering(LinkageRule rule) {		
		super.initClustering(rule);
		ego = null;
		egoViewSims = null;
		
		try {
			// A backend failure stops the clustering and is passed on to the caller.
			calcKeywordFeatureVector(disc);
		} catch (BackendException e) {
			throw new IllegalStateException("keyword feature vectors could not be calculated", e);
		}
		
		Node[] nodes = graph.getActiveNodes();
		egoViewSims = new Hashtable<Author, Vector<Similarity>>();
		
		for (int i = 0; i < nodes.length; i++) {
			Cluster c = new Cluster (nodes[i].getNodeAuthor());
			Vector<Similarity> sims = new Vector<Similarity>();

			for (int j = 0; j < nodes.length; j++) {
				if (i != j) {					
					// The current author's cluster is always passed first, so in each list
					// getFirst holds that author.
					Similarity sim= simMeasure.getSimilarity(c, new Cluster (nodes[j].getNodeAuthor()));
					sim.calcSimilarity();
					sims.add(sim);
				}
			}
			egoViewSims.put(nodes[i].getNodeAuthor(), sims);
		}		
	}
	
	@Override
	public void setContentClustering() {
		// 11 lies one above the highest value the others can get, which is 10 at similarity 1.0.
		// Example: 0.74 becomes 7.
		ego.setContentClustering(11);
		Vector<Similarity> sims = egoViewSims.get(ego);
			
		for (int i = 0; i<sims.size(); i++){
			// Compared by identity: whichever side of the pair is not the ego receives the label.
			if (sims.get(i).getFirst().getAuthors().get(0) != ego)
				sims.get(i).getFirst().getAuthors().get(0).setContentClustering((int) Math.round(sims.get(i).getSim() * 10.0));
			else
				sims.get(i).getSecond().getAuthors().get(0).setContentClustering((int) Math.round(sims.get(i).getSim() * 10.0));
		}		
	}
	
	/**
	 * Sets the ego author read by setContentClustering; initClustering resets it to null.
	 */
	public void setChosenLayer(Author ego){
		this.ego = ego;
	}

	@Override
	protected void setClusteringColorMapping() {
		graph.setClusteringColorMappingFunc(new EgoViewClusteringColorMapping());
		if (graph.getNodeColorMappingFunction().getClass() == ClusteringColorMapping.class) {
			graph.setNodeColorProperty(disc.AUTHOR_CONTENT_CLUSTERING);
		}
	}
	
	public Hashtable<Author, Vector<Similarity>> getEgoViewSims(){
		return egoViewSims;
	}
	
	public void calcAuthorKeywordTemperature(){
		Enumeration<Author> authors = getEgoViewSims().keys();
		while (authors.hasMoreElements()) {
			Author curr = authors.nextElement();			
			Vector<Similarity> sims = getEgoViewSims().get(curr);
			Double[] temperature = new Double[11];
			for (int i=0; i<temperature.length;i++)
				temperature[i] = new Double(0);
			for (int i=0; i<sims.size();i++){
				// Bin index is round(sim·10): 0.24 gives 2 and 0.25 gives 3. Similarities must lie
				// in [0,1], or the index falls outside the 11 bins.
				int value = (int)Math.round(sims.get(i).getSim()*10);
				if (temperature[value] !=null)
					temperature[value] = temperature[value]+1;
				else
					temperature[value] = new Double(1);
			}
			// Replaces the author's features array, so whichever temperature method runs last
			// decides its content.
			curr.setFeatures(temperature);
		}
		
	}
	
	/**
	 * Builds the same histogram as calcAuthorKeywordTemperature;
	 * ContentStructureClassificationClustering calls this one. Example: similarities 0.0, 0.42 and
	 * 0.97 put 1 into each of bins 0, 4 and 10.
	 */
	public void calcAuthorContentSimilarityTemperature(){
		Enumeration<Author> authors = getEgoViewSims().keys();
		while (authors.hasMoreElements()) {
			Author curr = authors.nextElement();			
			Vector<Similarity> sims = getEgoViewSims().get(curr);
			Double[] temperature = new Double[11];
			for (int i=0; i<temperature.length;i++)
				temperature[i] = new Double(0);
			for (int i=0; i<sims.size();i++){
				int value = (int)Math.round(sims.get(i).getSim()*10);
				if (temperature[value] !=null){
					temperature[value] = temperature[value]+1;
				}
				else{
					temperature[value] = new Double(1);
				}
			}
			curr.setFeatures(temperature);
		}
	}
}

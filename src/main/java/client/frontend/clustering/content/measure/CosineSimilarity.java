/*
 * Computes the cosine similarity of two clusters' keyword centroids. Features first aligns both
 * centroids over the union of their keywords. The dot product divided by the product of the two
 * norms is then stored in sim.
 */
package client.frontend.clustering.content.measure;

import client.frontend.clustering.content.element.Cluster;

import java.util.Vector;

public class CosineSimilarity extends Similarity{
	
	public CosineSimilarity(Cluster first, Cluster second){
		super(first, second);
	}

	public CosineSimilarity(){
		super();
	}

	public void calcSimilarity() {	
		features.calcKeywordFeatures();	
		Vector<Double> x = features.getX();
		Vector<Double> y = features.getY();
		
		Double sim = 0.0;
		double val1 = 0.0, val2 = 0.0;
		double help = 0.0;
		for (int i = 0; i<x.size(); i++){
			sim+=x.get(i)*y.get(i);
			val1 += x.get(i)*x.get(i);
			val2 += y.get(i)*y.get(i);
		}
		
		// If either vector is empty or all zeros, the norm product is 0 and sim is set to 0.0
		// instead. Example: x=(1,0), y=(1,1) gives 1/(1·1.414), about 0.707.
		help = Math.sqrt(val1)*Math.sqrt(val2);
		if (help > 0.0)
			this.sim =  sim / help;
		else
			this.sim = 0.0;
	}	
	
	public double getSim() {
		return sim;
	}

	public Cluster getFirst() {
		return first;
	}
	public void setFirst(Cluster first) {
		this.first = first;
	}
	public Cluster getSecond() {
		return second;
	}
	public void setSecond(Cluster second) {
		this.second = second;
	}
	public void setSim(double sim) {
		this.sim = sim;
	}
	public String toString(){
		return "Cosine Similarity";
	}
	public static String getName() {
		return "Cosine Similarity";
	}
}

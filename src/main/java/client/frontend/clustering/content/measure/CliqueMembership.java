/*
 * Scores two clusters as the mean of the element-wise products of their property feature
 * centroids, that is their dot product divided by the vector length, and stores it in the
 * inherited sim field.
 */
package client.frontend.clustering.content.measure;

import client.frontend.clustering.content.element.Cluster;

import java.util.Vector;

public class CliqueMembership extends Similarity {
	
	public CliqueMembership(Cluster c1, Cluster c2){
		super(c1, c2);
	}

	public CliqueMembership(){
		super();
	}
	
	public void calcSimilarity() {	
		features.calcPropertyFeatures();	
		Vector<Double> x = features.getX();
		Vector<Double> y = features.getY();
		
		Double sim = 0.0;
		Double test = 0.0;
		for (int i = 0; i<x.size(); i++){
			sim += x.get(i) * y.get(i);
		}
		// With empty feature vectors this divides 0.0 by 0.0, which gives NaN.
		this.sim = sim / (double)x.size();
	}
	
	public String toString(){
		return "Clique";
	}

	public static String getName() {
		return "Clique";
	}
}

/*
 * A Minkowski measure with the exponent fixed at r = 2, so the parent's calcSimilarity scores by
 * straight-line distance; squared is passed through unchanged.
 */
package client.frontend.clustering.content.measure;

import client.frontend.clustering.content.element.Cluster;

public class EuclideanDistance extends MinkowskiDistance{

	public EuclideanDistance(Cluster x, Cluster y, boolean squared) {
		super(x, y, 2, squared);
	}

	public EuclideanDistance(){
		super();
	}
	
	public String toString(){
		return "Euclidean";
	}
	
	public static String getName() {
		return "Euclidean";
	}
}

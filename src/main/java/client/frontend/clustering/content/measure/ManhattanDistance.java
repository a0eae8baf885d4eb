/*
 * A Minkowski measure with the exponent fixed at r = 1, so the parent's calcSimilarity scores by
 * the sum of absolute coordinate differences.
 */
package client.frontend.clustering.content.measure;

import client.frontend.clustering.content.element.Cluster;

public class ManhattanDistance extends MinkowskiDistance{

	public ManhattanDistance(Cluster x, Cluster y, boolean squared) {
		super(x, y, 1, squared);
	}

	public ManhattanDistance(){
		super();
	}
	
	public String toString(){
		return "Manhattan";
	}
	
	public static String getName() {
		return "Manhattan";
	}
}

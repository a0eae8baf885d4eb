/*
 * Turns the order-r Minkowski distance d between two clusters' property centroids into the
 * similarity 1/(1+d), which lies in (0,1] and is 1 only when the vectors are identical.
 */
package client.frontend.clustering.content.measure;

import client.frontend.clustering.content.element.Cluster;

import java.util.Vector;

public class MinkowskiDistance extends Similarity{

	private int r;
	protected boolean squared;
	
	public MinkowskiDistance(Cluster c1, Cluster c2, int r, boolean squared){
		super(c1, c2);
		this.r = r;
		this.squared = squared;
	}
	
	public MinkowskiDistance(){
		super();
		this.squared = false;
	}
	
	public void calcSimilarity() {	
		features.calcPropertyFeatures();	
		Vector<Double> x = features.getX();
		Vector<Double> y = features.getY();
		
		Double sim = 0.0;
		Double test = 0.0;
				
		for (int i = 0; i<x.size(); i++){
			sim += Math.pow(Math.abs(x.get(i) - y.get(i)), r);
			test += x.get(i) * y.get(i);			
		}
		
		// When the dot product is exactly 0 the score is forced to 0.0. Example: r=2, x=(1,2),
		// y=(1,4) gives d=2 and sim=1/3, but x=(3,0), y=(0,4) gives 0.0.
		if (test != 0.0){
			sim = Math.pow(sim, (double)1/(double)r);
			this.sim = 1 / (1 + sim); 
		}
		else
			this.sim = 0.0;		
	}
	
	public String toString(){
		return "Minkowski";
	}

	public static String getName() {
		return "Minkowski";
	}
}

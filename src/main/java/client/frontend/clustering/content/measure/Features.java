/*
 * Builds two aligned numeric vectors, x and y, from a pair of clusters so that a similarity
 * measure can compare them index by index. Either calcKeywordFeatures or calcPropertyFeatures must
 * run before getX or getY, which otherwise return null. Each call replaces both vectors.
 */
package client.frontend.clustering.content.measure;

import backend.genericElements.Keyword;

import client.frontend.clustering.content.element.Cluster;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Features {
	
	private Vector<Double> x,y;
	private Cluster c1, c2;
	
	public Features(Cluster c1, Cluster c2){
		this.c1 = c1; this.c2 = c2;
	}

	public void calcKeywordFeatures(){		
		Hashtable<Keyword, Double> c1Keys = c1.getKeywordCentroid();
		Hashtable<Keyword, Double> c2Keys = c2.getKeywordCentroid();
		
		x = new Vector<Double>();
		y = new Vector<Double>();
		
		// Keywords of c1 come first, with 0.0 in y when c2 lacks them; the second loop appends the
		// keywords only c2 has, with 0.0 in x. Index i therefore names the same keyword in both
		// vectors.
		Enumeration keys = c1Keys.keys();		
		while (keys.hasMoreElements()){
			Keyword key = (Keyword) keys.nextElement();
			if (c2Keys.containsKey(key)){
				x.add(c1Keys.get(key));
				y.add(c2Keys.get(key));
			}
			else{
				x.add(c1Keys.get(key));
				y.add(new Double(0.0));
			}
		}
	
		keys = c2Keys.keys();		
		while (keys.hasMoreElements()){
			Keyword key = (Keyword) keys.nextElement();
			if (!c1Keys.containsKey(key)){
				y.add(c2Keys.get(key));
				x.add(new Double(0.0));
			}
		}
	}
	
	
	/**
	 * The loop runs over fc1's length, so fc2 must be at least that long; extra entries in fc2 are
	 * ignored.
	 */
	public void calcPropertyFeatures(){
		Double[] fc1 = c1.getFeatureCentroid();
		Double[] fc2 = c2.getFeatureCentroid();
		
		x = new Vector<Double>();
		y = new Vector<Double>();
		
		for (int i = 0; i<fc1.length; i++){
			x.add(fc1[i]);
			y.add(fc2[i]);
		}			
	}

	public Vector<Double> getX() {
		return x;
	}
	public void setX(Vector<Double> x) {
		this.x = x;
	}
	public Vector<Double> getY() {
		return y;
	}
	public void setY(Vector<Double> y) {
		this.y = y;
	}
}

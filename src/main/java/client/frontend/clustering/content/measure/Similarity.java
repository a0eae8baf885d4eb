/*
 * Base for pairwise cluster measures. The two-cluster constructor builds a Features helper over
 * the pair, and subclasses fill sim inside calcSimilarity. getSim returns -1.0 until
 * calcSimilarity or setSim has run.
 */
package client.frontend.clustering.content.measure;

import client.frontend.clustering.content.element.Cluster;

public abstract class Similarity {
	
	Cluster first,second;
	Features features;
	double sim = -1.0;
	
	protected static String name;
	
	public Similarity(Cluster first, Cluster second){
		this.first = first;	this.second = second;
		features = new Features(first, second);
	}
	
	/**
	 * Leaves first, second and features null, so calcSimilarity needs an instance made with the
	 * two-cluster constructor.
	 */
	public Similarity(){	}

	/**
	 * In this method has to be specified, how two cluster will be compared.
	 *
	 */
	public abstract void calcSimilarity();
	
	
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

}

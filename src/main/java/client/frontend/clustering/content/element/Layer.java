package client.frontend.clustering.content.element;

import client.frontend.clustering.content.measure.Similarity;

import java.util.Vector;

/**
 * The Class Layer.
 */
public class Layer {

    /** The clusters. */
    private Vector<Cluster> clusters = new Vector<Cluster>();

    /** The sim matrix. */
    private Similarity[][] simMatrix;

    /** The index. */
    private int index;

    /**
     * Instantiates a new layer.
     * 
     * @param index
     *            the index
     */
    public Layer(int index) {

        // Layers built by LinkageRule get layers.size() at creation as their index, which is their
        // position in that vector once added.
        this.index = index;
    }

    /**
     * Adds the cluster.
     * 
     * @param c
     *            the c
     */
    public void addCluster(Cluster c) {
        clusters.add(c);
    }

    /**
     * Gets the clusters.
     * 
     * @return clusters
     */
    public Vector<Cluster> getClusters() {
        return clusters;
    }

    /**
     * Sets the clusters.
     * 
     * @param clusters
     *            the new clusters
     */
    public void setClusters(Vector<Cluster> clusters) {
        // Holds the given vector itself, so later changes through that reference show up here.
        this.clusters = clusters;
    }

    /**
     * Sets the similarity matrix.
     * 
     * @param simMatrix
     *            the new similarity matrix
     */
    public void setSimilarityMatrix(Similarity[][] simMatrix) {
        // Only the lower triangle [i][j] with j < i is filled and read, indexed by each cluster's
        // currIndex. This sets the same field as setSimMatrix.
        this.simMatrix = simMatrix;
    }

    /**
     * Gets the sim matrix.
     * 
     * @return simMatrix
     */
    public Similarity[][] getSimMatrix() {
        return simMatrix;
    }

    /**
     * Sets the sim matrix.
     * 
     * @param sim
     *            the sim
     */
    public void setSimMatrix(Similarity[][] sim) {
        this.simMatrix = sim;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "Layer " + index;
    }

    /**
     * Gets the index.
     * 
     * @return index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Sets the index.
     * 
     * @param index
     *            the new index
     */
    public void setIndex(int index) {
        this.index = index;
    }
}

package client.frontend.clustering.content.linkage;

import client.frontend.clustering.content.element.Cluster;
import client.frontend.clustering.content.element.Layer;
import client.frontend.clustering.content.measure.Similarity;
import client.frontend.clustering.content.method.SimilarityMeasure;

import java.util.Vector;

/**
 * The Class LinkageRule.
 */
public abstract class LinkageRule {

    /** The layers. */
    Vector<Layer> layers = new Vector<Layer>();

    /** The max sims. */
    Vector<Double> maxSims = new Vector<Double>();

    /** The index. */
    private int index = 1;

    /** The name. */
    protected String name;

    /** The sim measure. */
    protected SimilarityMeasure simMeasure;

    /**
     * One entry per merge picked by findMaxSimilarity, in merge order and parallel to maxSims. The
     * final two-cluster merge is not recorded.
     */
    Vector<Similarity> mergingSims;

    /**
     * Instantiates a new linkage rule.
     */
    public LinkageRule() {
        maxSims = new Vector<Double>();
        mergingSims = new Vector<Similarity>();
    }

    /**
     * Calc layer sim matrix.
     * 
     * @param layer
     *            the layer
     * @param layer2
     *            the layer2
     * @param n
     *            the n
     * @param m
     *            the m
     */
    abstract protected void calcLayerSimMatrix(Layer layer, Layer layer2,
            int n, int m);

    /**
     * Calc next layer.
     * 
     * @param layer
     *            the layer
     */
    public void calcNextLayer(Layer layer) {
        // Merges the two most similar clusters, builds the next layer and recurses until the last
        // two are merged, one level deeper per merge. Needs at least two clusters and a filled
        // similarity matrix.
        Similarity maxSim;
        Vector<Cluster> clusters = layer.getClusters();
        Vector<Cluster> newClusters = new Vector<Cluster>();

        Layer newLayer = new Layer(layers.size());

        if (layer.getClusters().size() > 2) {

            maxSim = findMaxSimilarity(layer);
            mergingSims.add(maxSim);
          
            Cluster x = maxSim.getFirst();
            Cluster y = maxSim.getSecond();

            // n and m are the pair's positions in the old matrix, read before any renumbering.
            int n = x.getCurrIndex();
            int m = y.getCurrIndex();
            int help = 0;
            for (int i = 0; i < clusters.size(); i++) {
                if (clusters.get(i) != x && clusters.get(i) != y) {
                    // lastIndex must be saved before currIndex is overwritten, because the linkage
                    // rules read the old matrix through it. Survivors are renumbered 0..k-1 in
                    // their old order.
                    clusters.get(i).setLastIndex(clusters.get(i).getCurrIndex());
                    clusters.get(i).setCurrIndex(help);
                    help++;
                    newClusters.add(clusters.get(i));

                }
                
            }

            // The merged cluster goes last, with currIndex one past the survivors, so it takes the
            // bottom row of the new matrix.
            Cluster c = new Cluster(maxSim, layer);
            c.setIndex(index++);
            c.setCurrIndex(help);

            newClusters.add(c);

            newLayer.setClusters(newClusters);

            // Must run after setClusters, because the rule reads the new clusters from newLayer.
            calcLayerSimMatrix(layer, newLayer, n, m);

            layers.add(newLayer);

            calcNextLayer(newLayer);
        } else {
            // With two clusters left, [1][0] is their only pair. This merge gets no index and is
            // added to neither maxSims nor mergingSims.
            Cluster c = new Cluster(layer.getSimMatrix()[1][0], layer);
            newClusters.add(c);
            newLayer.setClusters(newClusters);
            Similarity[][] newSim = new Similarity[1][1];
            newSim[0][0] = layer.getSimMatrix()[1][0];
            newLayer.setSimilarityMatrix(newSim);
            layers.add(newLayer);

        }
    }

    /**
     * Find max similarity.
     * 
     * @param layer
     *            the layer
     * 
     * @return the similarity
     */
    private Similarity findMaxSimilarity(Layer layer) {
        Similarity maxSim = null;

        Similarity[][] sims = layer.getSimMatrix();
        // max starts at 0, so similarities must be non-negative; if all are negative, maxSim stays
        // null. On ties the last equal entry scanned wins.
        double max = 0;
        for (int i = 0; i < sims.length; i++) {
            for (int j = 0; j < i; j++) {
                if (sims[i][j].getSim() == max) {
                    maxSim = sims[i][j];
                }
                if (sims[i][j].getSim() > max) {
                    maxSim = sims[i][j];
                    max = sims[i][j].getSim();
                }

            }
        }
        maxSims.add(maxSim.getSim());
        return maxSim;
    }

    /**
     * Gets the max sims.
     * 
     * @return maxSims
     */
    public Vector<Double> getMaxSims() {
        return maxSims;
    }

    /**
     * Sets the max sims.
     * 
     * @param maxSims
     *            the new max sims
     */
    public void setMaxSims(Vector<Double> maxSims) {
        this.maxSims = maxSims;
    }

    /**
     * Gets the layers.
     * 
     * @return layers
     */
    public Vector<Layer> getLayers() {
        return layers;
    }

    /**
     * Sets the layers.
     * 
     * @param layers
     *            the new layers
     */
    public void setLayers(Vector<Layer> layers) {
        this.layers = layers;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        return name;

    }

    /**
     * Gets the sim measure.
     * 
     * @return simMeasure
     */
    public SimilarityMeasure getSimMeasure() {
        return simMeasure;
    }

    /**
     * Sets the sim measure.
     * 
     * @param simMeasure
     *            the new sim measure
     */
    public void setSimMeasure(SimilarityMeasure simMeasure) {
        this.simMeasure = simMeasure;
    }

    /**
     * Gets the merging sims.
     * 
     * @return mergingSims
     */
    public Vector<Similarity> getMergingSims() {
        return mergingSims;
    }

    /**
     * Sets the merging sims.
     * 
     * @param sims
     *            the new merging sims
     */
    public void setMergingSims(Vector<Similarity> sims) {
        this.mergingSims = sims;
    }

}

/*
 * Builds the similarity matrix for the layer that follows a merge under centroid linkage.
 * Similarities between clusters that survived the merge are copied unchanged from the previous
 * layer's lower triangle. The merged cluster's similarity to each survivor is then computed afresh
 * by the similarity measure instead of being derived from old entries.
 */
package client.frontend.clustering.content.linkage;

import client.frontend.clustering.content.element.Cluster;
import client.frontend.clustering.content.element.Layer;
import client.frontend.clustering.content.measure.Similarity;

import java.util.Vector;

/**
 * The Class CentroidLinkage.
 */
public class CentroidLinkage extends LinkageRule {

    /**
     * Instantiates a new centroid linkage.
     */
    public CentroidLinkage() {
        

        name = "Centroid Linkage";
    }
    
    /**
     * Calc layer sim matrix.
     * 
     * @param layer
     *            the layer
     * @param newLayer
     *            the new layer
     * @param n
     *            the n
     * @param m
     *            the m
     */
    @Override
    protected void calcLayerSimMatrix(Layer layer, Layer newLayer, int n, int m) {

        Vector<Cluster> clusters = newLayer.getClusters();
        Similarity[][] oldSimMatrix = layer.getSimMatrix();
        Similarity[][] newSimMatrix = new Similarity[clusters.size()][clusters
                .size()];

        int a = 0;
        int b = 0;

        // Rows and columns n and m, the merged pair, are dropped and the rest shift down. With
        // four old clusters and n=1, m=3, old entry [2][0] lands at [1][0], which matches the new
        // indices calcNextLayer gave the survivors in their original order.
        for (int i = 0; i < oldSimMatrix.length; i++) {
            if (!(i == n || i == m)) {
                b = 0;

                for (int j = 0; j < i; j++) {
                    if (!(j == n || j == m)) {
                        newSimMatrix[a][b] = oldSimMatrix[i][j];

                        b++;
                    }
                }

                a++;
            }
        }

        // The merged cluster is last, so its row index is above every survivor's and the new
        // entries stay below the diagonal.
        Cluster newCluster = clusters.get(clusters.size() - 1);
        for (int i = 0; i < clusters.size() - 1; i++) {
            Similarity newSim = simMeasure.getSimilarity(
                    newCluster, clusters.get(i));
            newSim.calcSimilarity();
            newSimMatrix[newCluster.getCurrIndex()][clusters.get(i)
                    .getCurrIndex()] = newSim;

        }
        
        newLayer.setSimilarityMatrix(newSimMatrix);
    }
}

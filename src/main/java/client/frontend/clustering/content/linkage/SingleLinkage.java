/*
 * Builds the similarity matrix for the layer that follows a merge under single linkage.
 * Similarities between surviving clusters are copied from the previous layer's lower triangle. The
 * merged cluster's similarity to each survivor is the larger of that survivor's old similarities
 * to the two merged clusters, stored in a Similarity object that the measure creates.
 */
package client.frontend.clustering.content.linkage;

import client.frontend.clustering.content.element.Cluster;
import client.frontend.clustering.content.element.Layer;
import client.frontend.clustering.content.measure.Similarity;

import java.util.Vector;

/**
 * The Class SingleLinkage.
 */
public class SingleLinkage extends LinkageRule {

    /**
     * Instantiates a new single linkage.
     */
    public SingleLinkage() {
        

        name = "Single Linkage";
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

        // Skips rows and columns n and m and packs the rest, so the new matrix is one smaller and
        // keeps the survivors in their order.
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

        // The merged cluster sits last, so its row index is above every survivor's and its entries
        // stay below the diagonal.
        Cluster newCluster = clusters.get(clusters.size() - 1);
        for (int i = 0; i < clusters.size() - 1; i++) {

            double oldSim1 = 0;
            double oldSim2 = 0;
            double newSim = 0;
            int x = clusters.get(i).getLastIndex();
            if (n < x) {
                oldSim1 = oldSimMatrix[x][n].getSim();
            }
            if (n > x) {
                oldSim1 = oldSimMatrix[n][x].getSim();
            }

            if (m < x) {
                oldSim2 = oldSimMatrix[x][m].getSim();
            }
            if (m > x) {
                oldSim2 = oldSimMatrix[m][x].getSim();
            }

            // Example: 0.8 and 0.3 give 0.8. On a tie the value from n is kept, which is the same
            // number.
            if (oldSim1 < oldSim2) {
                newSim = oldSim2;
            } else {
                newSim = oldSim1;
            }

            Similarity newCSim = simMeasure.getSimilarity(
                    newCluster, clusters.get(i));
            newCSim.setSim(newSim);
            newSimMatrix[newCluster.getCurrIndex()][clusters.get(i)
                    .getCurrIndex()] = newCSim;

        }
        newLayer.setSimilarityMatrix(newSimMatrix);

    }
}

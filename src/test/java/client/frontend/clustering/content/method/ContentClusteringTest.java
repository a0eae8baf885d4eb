/*
 * Runs each content clustering method on the test network: it sets a similarity measure and a
 * linkage, builds the layers, and writes each author's cluster number through
 * setContentClustering. The database is created once for the class, but every test loads a new
 * Discourse and Graph from it. shownClusters then colours the graph by content clustering and
 * gathers the distinct cluster numbers of the active nodes. The layered methods apply a layer
 * chosen by the test, for which the middle layer of the list is used.
 */
package client.frontend.clustering.content.method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import client.frontend.clustering.content.element.Cluster;
import client.frontend.clustering.content.element.Layer;
import client.frontend.clustering.content.linkage.CentroidLinkage;
import client.frontend.clustering.content.measure.CosineSimilarity;
import client.frontend.graph.ClientModelNetwork;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;

/**
 * The content clustering methods of the clustering panel, run as its start and apply buttons
 * run them, then shown through the node colour "Content Clustering".
 */
public class ContentClusteringTest {
	/**
	 * A class rule gives one folder for all tests, so the database is built only once.
	 */
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	private static String db;
	private Discourse disc;
	private Graph graph;

	@BeforeClass
	public static void create() throws Exception {
		// Keeps the URL, because each test reloads the network from it.
		db = ClientModelNetwork.create(dir.getRoot());
	}

	// each method starts from authors that no clustering has touched
	@Before
	public void graph() throws Exception {
		// load shuts the database down after reading, so every test reads the rows from disk
		// again.
		disc = ClientModelNetwork.load(db);
		graph = new Graph(disc, ClientModelNetwork.gui());
	}

	/**
	 * Sets cosine similarity, passed by its string name, and centroid linkage, then builds the
	 * layers. It returns the same method so calls can be chained.
	 */
	private <M extends ClusteringMethod> M start(M method) {
		method.setSimMeasure(new SimilarityMeasure(new CosineSimilarity().toString()));
		method.initClustering(new CentroidLinkage());
		return method;
	}

	private Set<Integer> shownClusters() {
		// Colouring by content clustering followed by updateGraph is the path the node colour menu
		// takes; every node must then have a colour.
		graph.setNodeColorProperty(disc.AUTHOR_CONTENT_CLUSTERING);
		graph.updateGraph();
		Set<Integer> clusters = new HashSet<Integer>();
		for (Node n : graph.getNodes()) {
			assertNotNull(n.getCol());
			// Only active nodes count, so hidden authors add no cluster number.
			if (n.isActive())
				clusters.add(n.getNodeAuthor().getContentClustering());
		}
		return clusters;
	}

	private static Layer middle(ClusteringMethod method) {
		assertFalse(method.getLayers().isEmpty());
		// Picks the layer at index size/2; with 6 layers that is index 3, with 1 layer index 0.
		return method.getLayers().get(method.getLayers().size() / 2);
	}

	@Test
	public void kMeansSplitsIntoTheAskedClusters() {
		KMeansClustering method = new KMeansClustering(graph);
		method.setNumberOfClusters(2);
		start(method).setContentClustering();
		// For k-means, layer 0 holds the result with the asked number of clusters.
		assertEquals(2, method.getLayers().get(0).getClusters().size());
		assertEquals(2, shownClusters().size());
	}

	@Test
	public void kMeansGivesFiveClustersForSevenAuthors() {
		// seven active authors in five clusters
		KMeansClustering method = new KMeansClustering(graph);
		method.setNumberOfClusters(5);
		start(method);
		// initClustering alone fills layer 0, with no call to setContentClustering.
		assertEquals(5, method.getLayers().get(0).getClusters().size());
	}

	@Test
	public void kMeansCentroidIsTheMeanOfItsAuthors() {
		KMeansClustering method = new KMeansClustering(graph);
		method.setNumberOfClusters(2);
		start(method);
		for (Cluster c : method.getLayers().get(0).getClusters())
			for (Map.Entry<Keyword, Double> e : c.getKeywordCentroid().entrySet()) {
				// Recomputes each centroid weight as the mean over the cluster's authors, counting
				// a missing keyword as 0; two authors with weights 1 and none give 0.5.
				double sum = 0;
				for (Author a : c.getAuthors())
					sum += a.getKeywords().containsKey(e.getKey()) ? a.getKeywords().get(e.getKey()) : 0;
				// The tolerance of 1e-9 absorbs rounding from summing in another order.
				assertEquals(e.getKey().getWord(), sum / c.getAuthors().size(), e.getValue(), 1e-9);
			}
	}

	@Test
	public void hierarchicalClusteringAppliesAChosenLayer() {
		HierarchicalClustering method = start(new HierarchicalClustering(graph));
		method.setChosenLayer(middle(method));
		method.setContentClustering();
		assertEquals(method.getChosenLayer().getClusters().size(), shownClusters().size());
	}

	@Test
	public void egoViewClusteringRanksBySimilarityToTheEgo() {
		EgoViewClustering method = start(new EgoViewClustering(graph));
		// The ego is the author of the first node in the graph's node array.
		Author ego = graph.getNodes()[0].getNodeAuthor();
		method.setChosenLayer(ego);
		method.setContentClustering();
		assertEquals(11, ego.getContentClustering());
		assertTrue(shownClusters().size() > 1);
	}

	@Test
	public void kMeansContentClassification() {
		KMeansContentClassificationClustering method = new KMeansContentClassificationClustering(graph);
		method.setNumberOfClusters(2);
		// setContentClustering runs once before a layer is chosen and once after, and only the
		// second call uses the chosen middle layer.
		start(method).setContentClustering();
		method.setChosenLayer(middle(method));
		method.setContentClustering();
		assertTrue(shownClusters().size() > 1);
	}

	@Test
	public void hierarchicalContentClassification() {
		HierarchicalContentClassificationClustering method = start(new HierarchicalContentClassificationClustering(graph));
		method.setChosenLayer(middle(method));
		method.setContentClustering();
		assertTrue(shownClusters().size() > 1);
	}

	@Test
	public void contentStructureClassification() {
		ContentStructureClassificationClustering method = start(new ContentStructureClassificationClustering(graph));
		method.setChosenLayer(middle(method));
		method.setContentClustering();
		assertTrue(shownClusters().size() > 1);
	}
}

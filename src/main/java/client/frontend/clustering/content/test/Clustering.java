package client.frontend.clustering.content.test;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.KeywordOccurrence;
import backend.genericElements.Message;

import client.frontend.clustering.content.element.Cluster;
import client.frontend.clustering.content.element.Layer;
import client.frontend.clustering.content.measure.CosineSimilarity;
import client.frontend.clustering.content.measure.Similarity;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Class for determining a cluster tree based on content similarity between
 * authors
 */

public class Clustering {

	/** Holds the settings and content of the analyzed discourse */
	Discourse disc;

	/** Holds the result clustering for the content */
	Vector<Layer> layers = new Vector<Layer>();

	/** Index of next cluster, used for id */
	int index = 1;

	/** Maxima of each layer */
	Vector<Double> maxSims = new Vector<Double>();

	/** Difference of the maximum of each layer to the next one */
	Vector<Double> maxSimDifferences = new Vector<Double>();

	/**
	 * Constructor
	 * 
	 * @param disc
	 *            Discourse object containing settings and the content of the
	 *            current discourse
	 */
	public Clustering(Discourse disc) {
		// Later runs read their settings and content from this discourse, so it must be set before
		// any clustering method runs.
		this.disc = disc;
	}

	/**
	 * Initializes the clustering. The first layer cannot be built, so this
	 * method always throws an Error.
	 */
	public void initClustering() {
		throw new Error("Unresolved compilation problem: \n\tThe constructor Cluster(Author, Layer, Vector<Double>) is undefined\n");
	}

	/**
	 * Calculates the next layer, selects first the cluster with the highest
	 * similarity, calculates the similarity for the inner elements afterwards
	 * this cluster is a layer on its own
	 * 
	 * @param layer
	 *            Layer to begin with
	 */
	private void calcNextLayer(Layer layer) {
		Vector<Cluster> clusters = layer.getClusters();
		Vector<Cluster> newClusters = new Vector<Cluster>();
		// The new layer's number equals the count of stored layers, which is the position it takes
		// once added.
		Layer newLayer = new Layer(this.layers.size());

		// With more than two clusters the most similar pair is merged and the method recurses.
		// Otherwise the final merge reads simMatrix[0][1], so the layer must hold at least two
		// clusters.
		if (layer.getClusters().size() > 2) {
			// Calculate maximal similarity
			Similarity maxSim = findMaxSimilarity(layer);
			// Init newClusters
			Cluster x = maxSim.getFirst();
			Cluster y = maxSim.getSecond();
			for (int i = 0; i < clusters.size(); i++) {
				// Identity comparison: only the two merged cluster objects are dropped, and every
				// other cluster moves to the new layer unchanged.
				if (clusters.get(i) != x && clusters.get(i) != y)
					newClusters.add(clusters.get(i));
			}
			Cluster c = new Cluster(maxSim, layer);
			// Post-increment gives each merged cluster a distinct id, counting up from 1.
			c.setIndex(index++);
			// The merged cluster is always appended last, so it takes the highest position in the
			// new layer.
			newClusters.add(c);

			// Init new Layer
			newLayer.setClusters(newClusters);

			// Calculating the similarity matrix
			this.initLayerSimMatrix(newLayer);
			this.layers.add(newLayer);

			// Start further clustering
			this.calcNextLayer(newLayer);
		} else {
			Cluster c = new Cluster(layer.getSimMatrix()[0][1], layer);
			newClusters.add(c);

			// Init new Layer
			newLayer.setClusters(newClusters);

			// Calculating the similarity matrix
			this.initLayerSimMatrix(newLayer);
			this.layers.add(newLayer);
			// These run only after the final merge, when maxSims holds one maximum for every
			// pairwise merge.
			this.calcMaxSimDifferences();
			this.setContentClusteringNumber(this.chooseLayer());
			for (int i = 0; i < disc.getAuthorList().length; i++) {
				System.out.println(disc.getAuthorList()[i].getAuthorID() + " "
						+ disc.getAuthorList()[i].getContentClustering());
			}
		}
	}

	/**
	 * Searches for the maximum similarity of each layer
	 * 
	 * @param layer
	 *            Layer to begin with
	 * @return Similarity object with the highest similarity of the current
	 *         clusters
	 */
	private Similarity findMaxSimilarity(Layer layer) {
		Similarity maxSim = null;
		Similarity[][] sims = layer.getSimMatrix();
		// Starting at 0 means ties at 0 pick the last such pair. If every similarity is below 0,
		// maxSim stays null and line 138 throws NullPointerException.
		double max = 0;
		for (int i = 0; i < sims.length; i++) {
			// Only the lower triangle is read, because initLayerSimMatrix leaves the diagonal
			// null.
			for (int j = 0; j < i; j++) {
				// if we find more than one similarity with the highest
				// similarity then we take the last one
				if (sims[i][j].getSim() == max)
					maxSim = sims[i][j];
				if (sims[i][j].getSim() > max) {
					maxSim = sims[i][j];
					max = sims[i][j].getSim();
				}
			}
		}
		this.maxSims.add(maxSim.getSim());
		return maxSim;
	}

	/**
	 * Calculation of the difference of each maximum similarity to the one of
	 * the following layers
	 */
	private void calcMaxSimDifferences() {
		// For n maxima this yields n-1 differences. For example, maxima 0.9, 0.7, 0.4 give 0.2,
		// 0.3. It adds nothing for zero or one maximum.
		for (int i = 0; i < this.maxSims.size() - 1; i++) {
			maxSimDifferences.add(this.maxSims.get(i)
					- this.maxSims.get(i + 1));

		}
	}

	/**
	 * Initialize similarity matrix for one layer
	 * 
	 * @param layer
	 *            Layer to begin with
	 */
	private void initLayerSimMatrix(Layer layer) {
		Vector<Cluster> clusters = layer.getClusters();
		CosineSimilarity[][] simMatrix = new CosineSimilarity[clusters.size()][clusters
				.size()];
		for (int i = 0; i < simMatrix.length; i++) {
			for (int j = 0; j < i; j++) {
				simMatrix[i][j] = new CosineSimilarity(clusters.get(i), clusters
						.get(j));
				if (i != j)
					simMatrix[i][j].calcSimilarity();
				// Both halves point at the same object, so a lookup works in either index order.
				simMatrix[j][i] = simMatrix[i][j];
			}
		}
		layer.setSimilarityMatrix(simMatrix);
	}

	/**
	 * Determines the keywords for each author
	 * 
	 * @param disc
	 *            Discourse to be analyzed
	 */
	protected void calcAuthorKeywords(Discourse disc) {
		Message[] messages = disc.getMessageList();
		for (int i = 0; i < messages.length; i++) {
			Message mess = messages[i];
			// Only active messages count, and each keyword adds 1 both to every active author and
			// to every active recipient.
			if (mess.isActive()) {
				Author[] authors = mess.getAuthors();
				KeywordOccurrence[] keywords = mess.getKeywordsBody();
				for (int j = 0; j < keywords.length; j++) {
					for (int n = 0; n < authors.length; n++) {
						if (authors[n].isActive())
							addKeywordOccurenceToAuthor(authors[n].getKeywords(), keywords[j]
									.getKeyword(), 1D);
					}
					Author[] rec = mess.getRecipients();
					for (int k = 0; k < rec.length; k++) {
						if (rec[k].isActive()) {
							Hashtable<Keyword, Double> recKeywords = rec[k]
									.getKeywords();
							addKeywordOccurenceToAuthor(recKeywords, keywords[j]
									.getKeyword(), 1D);
						}
					}
				}
			}
		}
	}

	/**
	 * inserts a new keyword for the author or increases the value if the
	 * keyword is already contained
	 * 
	 * @param auth
	 *            Hashtable of Author to insert the keyword
	 * @param key
	 *            Keyword inserted into the table
	 * @param value
	 *            Corresponding Value
	 */
	private void addKeywordOccurenceToAuthor(Hashtable<Keyword, Double> auth,
			Keyword key, Double value) {
		Double occ = 0D;
		// If the keyword is not contained we insert the new keyword without any
		// adjustments
		if (!auth.containsKey(key))
			occ = value;
		else
			// Otherwise we increase occurrence by the given value
			occ = auth.get(key) + value;
		auth.put(key, occ);
	}

	/**
	 * Chooses the layer whose maximum similarity is the minimal one
	 * 
	 * @return int Number of Layer
	 */
	private int chooseLayer() {
		int min = 0;
		// Needs at least one recorded maximum. The strict comparison keeps the earliest layer on
		// ties.
		double minValue = this.maxSims.get(0);
		for (int i = 1; i < this.maxSims.size(); i++) {
			if (this.maxSims.get(i) < minValue) {
				min = i;
				minValue = this.maxSims.get(i);
			}
		}
		System.out.println("Layer: " + min);
		// The +1 turns the position of a merge into the position of the layer that merge added,
		// given that layers and maxSims grow in step as in calcNextLayer.
		return min + 1;
	}

	/**
	 * Given a number, the method writes into each author the cluster to which
	 * this author belongs to
	 * 
	 * @param n
	 *            nth Layer from the root
	 */
	private void setContentClusteringNumber(int n) {
		Layer layer = this.layers.get(n);
		Vector<Cluster> clusters = layer.getClusters();
		for (int i = 0; i < clusters.size(); i++) {
			Vector<Author> authors = clusters.get(i).getAuthors();
			for (int j = 0; j < authors.size(); j++) {
				// The cluster number is the cluster's position in the layer, from 0 to size-1, so
				// it changes whenever the vector order changes.
				authors.get(j).setContentClustering(i);
			}
		}
	}

	/**
	 * Given a layer the method writes into each author the cluster to which
	 * this author belongs to
	 * 
	 * @param n
	 *            Layer to set
	 */
	public void setContentClusteringNumber(Layer n) {
		Vector<Cluster> clusters = n.getClusters();
		for (int i = 0; i < clusters.size(); i++) {
			Vector<Author> authors = clusters.get(i).getAuthors();
			for (int j = 0; j < authors.size(); j++) {
				authors.get(j).setContentClustering(i);
			}
		}
	}

	/**
	 * Initializes the ego view for the content clustering: calculates the
	 * keywords for each author, initializes ego, compares the rest of the
	 * authors with ego
	 */
	public void initEgoViewClustering(Author ego) {
		// Counts are added into each author's existing keyword table, so a second call adds on top
		// of earlier counts.
		this.calcAuthorKeywords(this.disc);
		Author[] authors = this.disc.getAuthorList();
		Vector<Similarity> sims = new Vector<Similarity>();
		// Initialize Ego Author (High Value)
		Cluster c = new Cluster(ego, null);
		// Ego gets 10, the value an author would get at a similarity of 1.
		ego.setContentClustering(10);
		for (int i = 0; i < authors.length; i++) {
			if (authors[i].isActive()) {
				if (authors[i] != ego) {
					sims.add(new CosineSimilarity(c, new Cluster(authors[i],
							null)));
					sims.get(sims.size() - 1).calcSimilarity();
					// The similarity is scaled to tenths and rounded, for example 0.64 becomes 6.
					// Inactive authors keep their previous value.
					authors[i].setContentClustering((int) Math.round(sims.get(
							sims.size() - 1).getSim()
							* 10));
				}
			}
		}
	}

	/**
	 * Gets the discourse to be analyzed
	 * 
	 * @return Returns the Discourse disc.
	 */
	public Discourse getDisc() {
		return disc;
	}

	/**
	 * Sets the discourse to be analyzed
	 * 
	 * @param disc
	 *            The disc to set.
	 */
	public void setDisc(Discourse disc) {
		this.disc = disc;
	}

	/**
	 * Returns the calculated cluster
	 * 
	 * @return Returns the Clustertree layers (For each layer we have one
	 *         element in the result vector).
	 */
	public Vector<Layer> getLayers() {
		return layers;
	}

	/**
	 * Sets the calculated cluster
	 * 
	 * @param layers
	 *            The Clustertree layers to set (For each layer we have one
	 *            element in the result vector).
	 */

	public void setLayers(Vector<Layer> layers) {
		this.layers = layers;
	}
}

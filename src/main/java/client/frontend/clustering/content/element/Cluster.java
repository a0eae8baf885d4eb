package client.frontend.clustering.content.element;

import backend.genericElements.Author;
import backend.genericElements.Keyword;

import client.frontend.clustering.content.measure.Similarity;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The Class Cluster.
 */
public class Cluster {

    /** The authors. */
    private Vector<Author> authors;

    /** The keywords. */
    private Vector<Hashtable<Keyword, Double>> keywords;

    /** The features. */
    private Vector<Double[]> features;

    /** The index. */
    private long index;

    /** The child1. */
    private Cluster child1;

    /** The child2. */
    private Cluster child2;

    /** The keyword centroid. */
    private Hashtable<Keyword, Double> keywordCentroid;

    /** The feature centroid. */
    private Double[] featureCentroid;

    /** The layer. */
    private Layer layer;

    /** The curr index. */
    private int currIndex;

    /** The last index. */
    private int lastIndex;

    /** The name. */
    private int name;

    /** The all keywords. */
    private Hashtable<Keyword, Double> allKeywords;

    /**
     * Instantiates a new cluster.
     * 
     * @param sim
     *            the sim
     * @param layer
     *            the layer
     */
    public Cluster(Similarity sim, Layer layer) {
        // Built from a merge: the two clusters of sim become the children, and the author list is
        // the union of theirs.
        this.layer = layer;
        // These three vectors must exist before addAuthors runs, because addAuthor appends to all
        // of them.
        authors = new Vector<Author>();
        keywords = new Vector<Hashtable<Keyword, Double>>();
        features = new Vector<Double[]>();
        child1 = sim.getFirst();
        child2 = sim.getSecond();
        addAuthors(child1.getAuthors());
        addAuthors(child2.getAuthors());
        // The keyword centroid is the plain mean of the two child centroids. It is not weighted by
        // how many authors each child holds.
        this
                .calcKeywordCentroid(child1.getKeywordCentroid(),
                        child2.getKeywordCentroid());
        // An author has a feature vector only once a classification method computed one, so a
        // plain keyword clustering merges clusters without a feature centroid.
        if (child1.getFeatureCentroid() != null && child2.getFeatureCentroid() != null)
            calcFeatureCentroid(child1.getFeatureCentroid(), child2
                    .getFeatureCentroid());
    }

    /**
     * Instantiates a new cluster.
     * 
     * @param auth
     *            the auth
     * @param layer
     *            the layer
     */
    public Cluster(Author auth, Layer layer) {
        // Leaf cluster for one author. keywords, features and allKeywords stay null here, so
        // addAuthor and the no-argument centroid methods need one of the other constructors.
        this.layer = layer;
        this.keywordCentroid = auth.getKeywords();
        authors = new Vector<Author>();
        authors.add(auth);
        this.featureCentroid = auth.getFeatures();

    }

    /**
     * Instantiates a new cluster.
     * 
     * @param auth
     *            the auth
     */
    public Cluster(Author auth) {
        // Leaf cluster whose centroids start as this author's own keyword table and feature array.
        this.keywordCentroid = auth.getKeywords();
        keywords = new Vector<Hashtable<Keyword, Double>>();
        allKeywords = new Hashtable<Keyword, Double>();
        keywords.add(auth.getKeywords());
        authors = new Vector<Author>();
        authors.add(auth);
        this.featureCentroid = auth.getFeatures();
        features = new Vector<Double[]>();
        features.add(auth.getFeatures());
    }

    /**
     * Adds the authors.
     * 
     * @param authors
     *            the authors
     */
    private void addAuthors(Vector<Author> authors) {

        for (int i = 0; i < authors.size(); i++) {
            addAuthor(authors.get(i));
        }
    }

    /**
     * Gets the authors.
     * 
     * @return authors
     */
    public Vector<Author> getAuthors() {
        return this.authors;
    }

    /**
     * Adds the author.
     * 
     * @param author
     *            the author
     */
    public void addAuthor(Author author) {
        // An author already present is skipped, so an author found under both children counts
        // once. keywords and features stay parallel to authors: entry i belongs to author i.
        if (!authors.contains(author)) {
            authors.add(author);
            keywords.add(author.getKeywords());
            features.add(author.getFeatures());
        }
    }

    /**
     * Calc keyword centroid.
     */
    public void calcKeywordCentroid() {
        // The first pass sums each keyword's weight over all authors. The pairing relies on keys()
        // and elements() of the same unchanged Hashtable walking the entries in the same order.
        allKeywords = new Hashtable<Keyword, Double>();
        for (int i = 0; i < keywords.size(); i++) {
            Enumeration<Keyword> keys1 = keywords.get(i).keys();
            Enumeration<Double> values1 = keywords.get(i).elements();
            while (keys1.hasMoreElements()) {
                Keyword key = keys1.nextElement();
                Double value = values1.nextElement();
                if (allKeywords.containsKey(key)) {
                    allKeywords.put(key, new Double(allKeywords.get(key)
                            .doubleValue()
                            + value.doubleValue()));
                } else {
                    allKeywords.put(key, value);
                }
            }

        }

        // The sums are divided by the number of authors, so a keyword an author lacks counts as 0.
        // Example: {a:1, b:3}, {a:2} and {a:3} sum to a:6, b:3; three authors give a:2, b:1.
        // With no keywords the centroid is empty.
        keywordCentroid = new Hashtable<Keyword, Double>();
        Enumeration<Keyword> keys2 = allKeywords.keys();
        Enumeration<Double> values2 = allKeywords.elements();
        while (keys2.hasMoreElements()) {
            Keyword key = keys2.nextElement();
            Double value = values2.nextElement();
            keywordCentroid.put(key, new Double(value.doubleValue()
                    / keywords.size()));
        }
    }

    /**
     * Calc keyword centroid.
     * 
     * @param keywords1
     *            the keywords1
     * @param keywords2
     *            the keywords2
     */
    public void calcKeywordCentroid(Hashtable<Keyword, Double> keywords1,
            Hashtable<Keyword, Double> keywords2) {
        // A keyword missing on one side counts as 0 there, so it gets half its weight. Example:
        // {a:0.4, b:0.2} and {a:0.6} give a:0.5, b:0.1.
        keywordCentroid = new Hashtable<Keyword, Double>();
        Enumeration<Keyword> keys1 = keywords1.keys();
        Enumeration<Double> values1 = keywords1.elements();
        while (keys1.hasMoreElements()) {
            Keyword key = keys1.nextElement();
            Double value = values1.nextElement();
            if (keywords2.containsKey(key)) {
                value = value + keywords2.get(key);
                keywordCentroid.put(key, value / 2);
            } else {
                keywordCentroid.put(key, value / 2);
            }

        }
        // This pass adds only keys absent from keywords1, because shared keys were already
        // averaged above.
        Enumeration<Keyword> keys2 = keywords2.keys();
        Enumeration<Double> values2 = keywords2.elements();
        while (keys2.hasMoreElements()) {
            Keyword key = keys2.nextElement();
            Double value = values2.nextElement();
            if (!keywords1.containsKey(key)) {
                keywordCentroid.put(key, value / 2);
            }
        }
    }

    /**
     * Calc feature centroid.
     * 
     * @param feat1
     *            the feat1
     * @param feat2
     *            the feat2
     */
    public void calcFeatureCentroid(Double[] feat1, Double[] feat2) {
        // The length follows feat1, so feat2 must be at least as long. Example: [1, 2] and [3, 6]
        // give [2, 4].
        featureCentroid = new Double[feat1.length];
        for (int i = 0; i < feat1.length; i++) {
            featureCentroid[i] = (feat1[i] + feat2[i]) / 2;
        }
    }

    /**
     * Calc feature centroid.
     */
    public void calcFeatureCentroid() {
        // Needs at least one feature array, since get(0) throws on an empty vector. The first
        // array seeds the sums and fixes the length, so later arrays must not be longer.
        featureCentroid = new Double[features.get(0).length];

        for (int j = 0; j < features.get(0).length; j++) {
            featureCentroid[j] = features.get(0)[j];
        }

        for (int i = 1; i < features.size(); i++) {

            for (int j = 0; j < features.get(i).length; j++) {
                featureCentroid[j] = featureCentroid[j] + features.get(i)[j];
            }

        }

        // Divide by the author count. Example: [1, 2], [3, 6] and [5, 7] sum to [9, 15] and
        // average to [3, 5].
        for (int i = 0; i < featureCentroid.length; i++) {
            featureCentroid[i] = featureCentroid[i] / features.size();
        }
    }

    /**
     * Gets the keyword centroid.
     * 
     * @return keywordCentroid
     */
    public Hashtable<Keyword, Double> getKeywordCentroid() {
        return keywordCentroid;
    }

    /**
     * Gets the index.
     * 
     * @return index
     */
    public long getIndex() {
        return index;
    }

    /**
     * Sets the index.
     * 
     * @param l
     *            the new index
     */
    public void setIndex(long l) {
        this.index = l;
    }

    /**
     * Gets the child1.
     * 
     * @return child1
     */
    public Cluster getChild1() {
        return child1;
    }

    /**
     * Sets the child1.
     * 
     * @param child1
     *            the new child1
     */
    public void setChild1(Cluster child1) {
        this.child1 = child1;
    }

    /**
     * Gets the child2.
     * 
     * @return child2
     */
    public Cluster getChild2() {
        return child2;
    }

    /**
     * Sets the child2.
     * 
     * @param child2
     *            the new child2
     */
    public void setChild2(Cluster child2) {
        this.child2 = child2;
    }

    /**
     * Gets the name.
     * 
     * @return name
     */
    public String getName() {
        // Quoted form: index 3 gives 'C-3'. A cluster whose index was never set shows as 'C-0'.
        return "'C-" + index + "'";
    }

    /**
     * Checks for child nodes.
     * 
     * @return true, if successful
     */
    public boolean hasChildNodes() {
        // Leaf clusters from the author constructors leave both children null.
        if (child1 == null && child2 == null) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Gets the child nodes.
     * 
     * @return child nodes
     */
    public Vector<Cluster> getChildNodes() {
        // Always returns two entries. For a leaf both are null, so check hasChildNodes first.
        Vector<Cluster> c = new Vector<Cluster>();
        c.add(child1);
        c.add(child2);
        return c;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        // Uses the number given to setString, not the index shown by getName.
        return "Cluster: " + name;
    }

    /**
     * Sets the string.
     * 
     * @param i
     *            the i
     */
    public void setString(int i) {
        name = i;
    }

    /**
     * Gets the curr index.
     * 
     * @return currIndex
     */
    public int getCurrIndex() {
        return currIndex;
    }

    /**
     * Sets the curr index.
     * 
     * @param currIndex
     *            the new curr index
     */
    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    /**
     * Removes the author.
     * 
     * @param author
     *            the author
     */
    public void remove(Author author) {
        // Centroids are not recalculated here.
        int i = authors.indexOf(author);
        if (i >= 0) {
            authors.remove(i);
            keywords.remove(i);
            features.remove(i);
        }

    }

    /**
     * Gets the feature centroid.
     * 
     * @return featureCentroid
     */
    public Double[] getFeatureCentroid() {
        return featureCentroid;
    }

    /**
     * Sets the feature centroid.
     * 
     * @param featureCentroid
     *            the new feature centroid
     */
    public void setFeatureCentroid(Double[] featureCentroid) {
        this.featureCentroid = featureCentroid;
    }

    /**
     * Gets the last index.
     * 
     * @return lastIndex
     */
    public int getLastIndex() {
        return lastIndex;
    }

    /**
     * Sets the last index.
     * 
     * @param lastIndex
     *            the new last index
     */
    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

}

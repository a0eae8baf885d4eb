/*
 * Shared base for clustering algorithms over the graph's discourse. It holds the layer list, the
 * max-similarity series and the chosen SimilarityMeasure. initClustering, called after
 * setSimMeasure, passes the measure to the linkage rule and resets the per-run state; subclasses
 * then build layers and write results onto authors through setContentClustering. Helpers give
 * authors feature vectors: one counts all-pairs shortest-path lengths among connected active
 * authors using a lower-triangular matrix, and another adds keyword frequencies from messages into
 * each author's keyword table.
 */
package client.frontend.clustering.content.method;

import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.KeywordOccurrence;
import backend.genericElements.Message;
import backend.genericElements.Relation;

import client.backend.update.UpdateProperties;
import client.frontend.clustering.content.element.Layer;
import client.frontend.clustering.content.linkage.LinkageRule;
import client.frontend.clustering.structure.NClique;
import client.frontend.graph.Graph;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class ClusteringMethod{
	
	protected String name;
	Discourse disc;	
	Graph graph;
	Vector<Layer> layers;
	int index = 1;
	Vector<Double> maxSims;
	Vector<Double> maxSimDifferences;
	SimilarityMeasure simMeasure;
	/**
	 * The clique and degree helpers replace this with an empty table; the degree helper stores its
	 * vectors on the authors instead.
	 */
	Hashtable<Author, Vector<Double>> features;
	
	public ClusteringMethod(Graph graph){
		this.graph = graph;
		disc = graph.getDisc();
		layers = new Vector<Layer>();
		maxSims = new Vector<Double>();
		maxSimDifferences = new Vector<Double>();
	}
	
	/*
	 * resets the clustering state and sets the clustering color mapping.
	 */
	public void initClustering(LinkageRule rule){
		// The rule receives whatever measure is set at this moment, so setSimMeasure has to come
		// before this call.
		rule.setSimMeasure(simMeasure);
		layers = new Vector<Layer>();
		maxSims = new Vector<Double>();
		maxSimDifferences = new Vector<Double>();
		index = 1;
		// The subclass hook runs last, after all state has been reset.
		setClusteringColorMapping();
	}

	protected void calcCliqueMembershipFeatureVector(){
		features = new Hashtable<Author, Vector<Double>>();
	
		// The clique search runs before the co-membership matrix is built from its result.
		NClique nclique = new NClique(disc,1, 3);
		nclique.applyBronKerboschAlgorithm();
		nclique.calcActorByCliqueCoMembershipMatrix();		
	}

	
	protected void calcDegreeFeatureVector(){
		features = new Hashtable<Author, Vector<Double>>();
		
		Author[] authors = getActiveAndNotIsolatedAuthors();

		// Both matrices start lower-triangular, with 0 on the diagonal and Integer.MAX_VALUE
		// meaning no connection.
		int[][] indices = initializeDijkstraMatrice(authors.length);
		int[][] directContacts = initializeDijkstraMatrice(authors.length);
		insertDirectRelations(directContacts,authors);
		
		// applyFloydWarshall works on a copy, so directContacts keeps only the direct edges.
		int[][] pathMatrix = copyMatrix(directContacts);
		UpdateProperties.applyFloydWarshall(pathMatrix, indices);
		
		// Slots 0 to diameter count path lengths and slot diameter+1 counts unreachable pairs,
		// hence diameter+2 slots per author.
		int diameter = updateDiameter(pathMatrix);
		
		//initialize
		for (int i=0; i<authors.length;i++){
			Double[] feature = new Double[diameter+2];
			for (int m=0; m<diameter+2;m++){
				feature[m] = new Double(0);
			}
			authors[i].setFeatures(feature);
		}
		
		// Each stored pair (i,n) with n≤i adds one to both authors, so an author's own diagonal
		// entry adds 2 to its slot 0. Example, chain a-b-c: the diameter is 2; a and c get
		// (2,1,1,0) and b gets (2,2,0,0).
		for (int i=0; i<authors.length;i++){
			for (int n=0; n< pathMatrix[i].length; n++){
				int value = pathMatrix[i][n];
				if (value == Integer.MAX_VALUE) //entry for non reachabel nodes
					value = diameter+1; // adding one more entry to feature vector for each author 
				authors[i].getFeatures()[value] = authors[i].getFeatures()[value]+1;
				authors[n].getFeatures()[value] = authors[n].getFeatures()[value]+1;
			}
		}
	}
	
	
	/**
	 * Returns the largest finite entry; it is 0 when the matrix is empty or every off-diagonal
	 * pair is unreachable.
	 */
	private int updateDiameter(int[][] pathMatrix) {
		int max = 0;
		for (int i=0; i<pathMatrix.length;i++){
			for (int n=0; n< pathMatrix[i].length; n++){
				if (pathMatrix[i][n] <Integer.MAX_VALUE)
					max = Math.max(max, pathMatrix[i][n]);
			}
		}
		return max;
	}
	
	/**
	 * Rows are sized by initializeDijkstraMatrice, so the source must have the same triangular
	 * shape or the inner loop overruns.
	 */
	private int[][] copyMatrix(int[][] matrix1) {
		int[][] matrix2 = initializeDijkstraMatrice(matrix1.length);
		for (int i=0; i<matrix1.length;i++){
			for (int j=0; j< matrix1[i].length; j++){				
				matrix2[i][j] =  matrix1[i][j];
			}
		}
		return matrix2;
	}
	
	private void insertDirectRelations(int[][] res, Author[] authors) {
		for (int i=0; i<authors.length;i++){
			Author author = authors[i];
			Relation[] rels = author.getRelations();
			for (int n=0; n< rels.length; n++){
				// Only relations whose first author is this author are entered, so each relation
				// is handled once. It is stored at [larger index][smaller index], which makes
				// direction irrelevant. Self-relations, with equal indices, are skipped.
				if (rels[n].isActive() && rels[n].getFirstAuthor() ==author){
					int indexAuthor1 = i;
					// Arrays.binarySearch requires authors sorted in Author's natural order. A
					// negative result, such as a partner that is inactive or isolated, skips the
					// relation.
					int indexAuthor2 = Arrays.binarySearch(authors,rels[n].getSecondAuthor());
					if (indexAuthor2 >=0){
						if (indexAuthor1 > indexAuthor2){ // adding lower triangle
							res[indexAuthor1][indexAuthor2] = 1;
						}
						else if	(indexAuthor1 < indexAuthor2){ //adding upper triangle
							res[indexAuthor2][indexAuthor1] = 1;
						}
					}
				}
			}
		}
	}

	
	/**
	 * Counts first and fills second, so the array is exactly sized and keeps getAuthorList order.
	 */
	private Author[] getActiveAndNotIsolatedAuthors() {
		Author[] authors = disc.getAuthorList();
		int activeAndNotIsolated =0;
		for (int i=0; i<authors.length;i++){
			if (authors[i].isActive() && authors[i].getAmountOfRelations() >0){
				activeAndNotIsolated++;
			}
		}
		Author [] activeAndNotIsolatedAuthors = new Author[activeAndNotIsolated];
				
		int indexActive = 0;
		for (int i=0; i<authors.length;i++){
			if (authors[i].isActive() && authors[i].getAmountOfRelations() >0){
				activeAndNotIsolatedAuthors[indexActive] = authors[i];
				indexActive++;
			}
		}
		return activeAndNotIsolatedAuthors;
	}

	/**
	 * Row i has i+1 cells, one for each pair (i,n) with n≤i. Example for size 3: {0}, {MAX,0},
	 * {MAX,MAX,0}.
	 */
	public int[][] initializeDijkstraMatrice(int size) {
		 
		 int[][] res = new int [size][];
		 
		 for (int i =0; i<res.length; i++){
		 
			 res[i] = new int[i+1];
			 res[i][i]=0;
			 
			 for (int n=0;n<i;n++)
		 
				 res[i][n] = Integer.MAX_VALUE;
		 
		 }
		 
		return res;
	}

	/**
	 * For each active author, adds the keyword frequencies of sent messages, their parent messages
	 * and received messages into the author's keyword table. Nothing here clears those tables, so
	 * repeated calls keep adding.
	 */
	protected void calcKeywordFeatureVector(Discourse disc) throws BackendException{
		Author[] authors = disc.getAuthorList();

		for (int i = 0; i<authors.length; i++){
			Author auth = authors[i];
			if (auth.isActive()){
				// A null sent array is handled inside the helper, but the parent loop below has to
				// check for null itself.
				Message[] sent = auth.getMessagesSent();				
				addKeywordsOccurenceFromMessageToAuthor(sent, auth);
				
				if (sent !=null){
					for (int j=0; j< sent.length; j++){
						Message[] parents = sent[j].getParentMessages();
						addKeywordsOccurenceFromMessageToAuthor(parents, auth);
					}
				}
				
				Message[] recieved =  auth.getMessagesRecieved();
				addKeywordsOccurenceFromMessageToAuthor(recieved, auth);
			}
		}
		
		for (int i=0; i<this.disc.getAuthorList().length; i++){
			if (this.disc.getAuthorList()[i].isActive()){
				Hashtable<Keyword, Double> k = this.disc.getAuthorList()[i].getKeywords();
				Enumeration<Keyword> kk = k.keys();
				while(kk.hasMoreElements()){
					Keyword keyword = kk.nextElement();
				}
			}
		}
			
	}
	
	
	/**
	 * Only active messages count. Body and subject keywords go into the same table, so a keyword
	 * found in both adds both frequencies. A parent shared by several sent messages is added once
	 * per child.
	 */
	private void addKeywordsOccurenceFromMessageToAuthor(Message[] messages, Author auth) {
		if ( messages !=null){
			for (int j=0; j< messages.length; j++){
				if (messages[j].isActive()){
					//Keywords in Body
					KeywordOccurrence[] keywords = messages[j].getKeywordsBody();
					for (int n=0; n< keywords.length;n++){
						addKeywordOccurenceToAuthor(auth.getKeywords(), keywords[n].getKeyword(), keywords[n].getFrequencyOfOccurrence());
					}
					//Keywords in Subject
					keywords = messages[j].getKeywordsSubject();
					for (int n=0; n< keywords.length;n++){
						addKeywordOccurenceToAuthor(auth.getKeywords(), keywords[n].getKeyword(), keywords[n].getFrequencyOfOccurrence());
					}
				}
			}
		}
		else
			return;
	}

	
	/**
	 * Adds value to the existing count, or inserts it if the key is absent. Example: 2.0 stored
	 * plus 3.0 gives 5.0.
	 */
	private void addKeywordOccurenceToAuthor(Hashtable<Keyword, Double> auth, Keyword key, Double value) {
		Double occ=0.0;
		if (!auth.containsKey(key))
				occ = value;
		else
			occ = auth.get(key) + value;
		auth.put(key, occ);
	}
	

	
	
	/**
	 * Writes a run's result onto the authors; implementations read state prepared by
	 * initClustering.
	 */
	public abstract void setContentClustering();
	
	public String toString(){
		return name;
	}

	public Vector<Layer> getLayers() {
		return layers;
	}

	/**
	 * Called at the end of initClustering to install the color mapping that fits the method.
	 */
	protected abstract void setClusteringColorMapping();

	public Vector<Double> getMaxSims() {
		return maxSims;
	}

	public void setMaxSims(Vector<Double> maxSims) {
		this.maxSims = maxSims;
	}

	public Vector<Double> getMaxSimDifferences() {
		return maxSimDifferences;
	}

	public SimilarityMeasure getSimMeasure() {
		return simMeasure;
	}

	public void setSimMeasure(SimilarityMeasure simMeasure) {
		this.simMeasure = simMeasure;
	}
}

package client.backend.update;

import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.exceptions.ConditionException;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.KeywordCountComparator;
import backend.genericElements.KeywordOccurrence;
import backend.genericElements.Message;
import backend.genericElements.Relation;

import client.frontend.gui.support.UserInformation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * This class encapsulates non-dynamic property functionality. This is algorithmic behaviour
 * on a discourse which does not need dynamic connections between authors or messages.
 */
public class UpdateProperties {

	protected Discourse disc;

	private UserInformation progress;
	
	/**
	 * Lower-triangular matrix of direct edges only: 1 for an edge, Integer.MAX_VALUE otherwise. It
	 * is kept apart from pathMatrix because the remove-one-author calculations and the clustering
	 * coefficient rebuild from it.
	 */
	private int[][] directContacts;
	/**
	 * When null, per-author values are computed for every author; otherwise only for the author
	 * matching this one.
	 */
	private Author curr;
	/**
	 * An author's position in this array is its row and column index in directContacts and
	 * pathMatrix, so the array must be reassigned together with those matrices.
	 */
	private Author[] authors;
	private int[][] pathMatrix;
	private double averageOverallPathLength;
		
	public UpdateProperties(Discourse discourse,UserInformation progress,Author curr) throws BackendException {
		this.disc = discourse;		
		this.progress = progress;
		this.curr = curr;
	}
	
	
	public FilterResult updateProperties() throws BackendException {
		try {
			return updateNonDynamicProperties();
		} catch (Exception e) {
			// Failures come back as null, not as an exception, so callers must check for null.
			e.printStackTrace();
			return null;
		}
	}
	
	
	/**
	 * Throws ConditionException when the condition is false. It asserts that two counting passes
	 * over the same list agree.
	 */
	public static final void check(boolean val) {
		if (!val)
			throw new ConditionException();
	}

	/**
	 * Without a progress object, setUserInformation and initializeProgressBar do nothing.
	 */
	public UpdateProperties(Discourse discourse,Author auth) throws BackendException {
		this.disc = discourse;		
		this.curr = auth;
	}
	
	/**
	 * Calculate all common network key performance indicators for network analysis
	 */
	public FilterResult updateNonDynamicProperties() {		
		// Any exception aborts the remaining steps, is printed, and makes the method return null.
		// In that case the progress bar is never hidden.
		try {
			this.initializeProgressBar(true);
			this.setUserInformation("Updating properties...");
		
		FilterResult res = this.createEmptyFilterResult();
		// Only active authors with at least one relation get a matrix row; all others keep the
		// values set by initAuthorProperties.
		this.authors = this.getActiveAndNotIsolatedAuthors();			
		
		this.validateNonDynamicProperties();
			
		// get all contacts using pathdistances and generate path matrix with complete inserted node relations and
		// Indices array to indicate some paths
		int[][] indices = this.initializeDijkstraMatrice(authors.length);
			    
		this.directContacts = this.initializeDijkstraMatrice(authors.length);
		this.insertDirectRelations(this.directContacts, authors);
		
		// apply floyd warshall algorithm			
		this.pathMatrix = copyMatrix(directContacts);
		// pathMatrix was copied from directContacts, so this in-place run leaves directContacts
		// holding direct edges only.
		UpdateProperties.applyFloydWarshall(pathMatrix, indices);	
		// Taken after Floyd-Warshall, so it averages shortest-path distances.
		averageOverallPathLength = calculateAveragePathLength(pathMatrix);
		
		// get network diameter from Floyd Warshall matrix
		this.updateDiameter(pathMatrix);
		// Runs after the matrices are built but before any metric. Betweenness only increments, so
		// skipping the reset would add to the previous values. With curr set, only that author is
		// reset, and reach is not among the reset fields.
		this.initAuthorProperties(); 
		
		this.calculateClusteringCoefficient();
		
		this.setUserInformation("Updating connectivity...");	
		this.calculateConnectivity();
		
		this.setUserInformation("Updating reach...");	
		this.calculateReach();
		
		this.setUserInformation("Updating closeness centrality...");	
		this.calculateClosenessCentrality();
		
		this.setUserInformation("Updating betweenness centrality...");	
		// Needs the indices filled by the Floyd-Warshall run above to walk every shortest path.
		this.calculateBetweennessCentrality(indices);		
		
		this.setUserInformation("Updating degree centrality...");	
		this.calculateDegreeCentrality();			
		
		this.setUserInformation("Updating pulstaker...");	
		this.updatePulsetakerValue();
						
		// Calculate all communication related values of a discourse
		this.updateIsolates();
		
		this.setUserInformation("Updating core group members...");	
		// res receives only authors whose core group flag changes.
		this.updateCoreGroupMembers(res);
		
		this.updateAverageRelationshipStrength();
		
		this.setUserInformation("Updating keyword lists...");	
		// Update keyword top lists for selected relations and author groups 
		// TODO: update keyword top list only for author which actually have changed
		this.updateAuthorKeywordList();
		this.updateRelationKeywordList();
	
		this.setUserInformation("Updating link details...");	
		// Update relation details like latency time and agreement degree
		new UpdateRelationDetailProperties(this.disc).updateRelationDetails();
	
		this.setUserInformation("Updating dynamic node details...");
		// Update author participation details
		new UpdateDynamicAuthorDetailProperties(this.disc).updateDynamicAuthorDetails();
		
		this.initializeProgressBar(false);
		return res;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
		
	private void setUserInformation(String info)	{
		if (this.progress != null)
			this.progress.writeUserInformation(info);
	}
	
	private void initializeProgressBar(boolean b) {
		if (this.progress != null) {
			if (b)
				this.progress.initializeProgressBar("Updating Properties...");			
			else
				this.progress.hideProgressBar("Properties have been updated!");
		}

	}

	private double calculateAveragePathLength(int[][] matrix) {
		double average = 0;
		// The numerator sums finite non-zero entries of matrix, and the denominator counts the
		// connected pairs of the same matrix. For chain 0-1-2 after
		// Floyd-Warshall the distances are 1, 1 and 2, giving 4/3. With no pairs the result is
		// 0.0/0.0, NaN, rather than an exception.
		average = (double)countOverallPathLength(matrix)/(double)countPathes(matrix);
		return average;
	}

	private int countOverallPathLength(int[][] matrix) {
		int pathLength = 0;
		for (int i=0; i<matrix.length;i++){
			for (int j=0; j<matrix[i].length;j++){
				// Skips diagonal zeros and unreachable pairs. Only the lower triangle exists, so
				// each unordered pair is added once.
				if (matrix[i][j] != 0 & matrix[i][j] != Integer.MAX_VALUE){
					pathLength += matrix[i][j];
				}
			}
		}
		return pathLength;
	}

	private int[][] copyMatrix(int[][] matrix1) {
		int[][] matrix2 = this.initializeDijkstraMatrice(matrix1.length);
		for (int i=0; i<matrix1.length;i++){
			for (int j=0; j<matrix1[i].length;j++){
				matrix2[i][j] = matrix1[i][j];				
			}
		}
		return matrix2;
	}

	private void initAuthorProperties() {
			Author[] allAuthors = this.disc.getAuthorList();
		
			// Effectivity impact starts at 1, not 0, because it is a ratio of path lengths.
			if (this.curr == null){
				for (int i=0; i<allAuthors.length;i++){
					allAuthors[i].setBetweennessCentrality(0);
					allAuthors[i].setClosenessCentrality(0);
					allAuthors[i].setDegreeCentrality(0);
					allAuthors[i].setConnectivity(0);
					allAuthors[i].setReach(0);
					allAuthors[i].setBrokeringActivity(0);
					allAuthors[i].setOriginatingBrokeringActivity(0);
					allAuthors[i].setBrokeringImpact(0);
					allAuthors[i].setEffectivityImpact(1);
					allAuthors[i].setLocalClusteringCoefficient(0);
					allAuthors[i].setPulsetakerValue(0);
				}
			}
			else{
				this.curr.setBetweennessCentrality(0);
				this.curr.setClosenessCentrality(0);
				this.curr.setDegreeCentrality(0);
				this.curr.setConnectivity(0);
				this.curr.setBrokeringActivity(0);
				this.curr.setOriginatingBrokeringActivity(0);
				this.curr.setBrokeringImpact(0);
				this.curr.setEffectivityImpact(1);
				this.curr.setLocalClusteringCoefficient(0);
				this.curr.setPulsetakerValue(0);
			}
		}

	/**
	 * Creates a filter result with sufficient size to hold messages and relations of
	 * this discourse
	 * @return a filter result with sufficient size to hold messages and
	 * relations of this discourse
	 */
	public final FilterResult createEmptyFilterResult() {
		return new FilterResult(this.disc.getAuthorList().length,
	            this.disc.getRelationList().length);
	}
	

	/**
	 * Validate simple properties of this discourse
	 */
	public void validateNonDynamicProperties() {
		this.disc.validateNonDynamicProperties();
	}


	/**
	 * Returns all active authors of this discourse
	 * @return array of active authors
	 */
	private Author[] getActiveAuthors() {
		Author[] authors = this.disc.getAuthorList();

		// Get amount of authors
		int active = 0;
		for (int i=0;i<authors.length;i++) {
			if (authors[i].isActive())
				active++;
		}
		// Get list of authors
		Author[] activeAuthors = new Author[active];
		int indexActive = 0;
		for (int i=0;i<authors.length;i++) {
			if (authors[i].isActive())	{
				activeAuthors[indexActive] = authors[i];
				indexActive++;
			}
		}
		// Both passes call isActive(); the check fails if the result changes between them.
		check(indexActive == active);

		return activeAuthors;
	}

	/**
	 * Returns all active authors having at least one relation
	 * @return array of active and not isolated authors
	 */
	private Author[] getActiveAndNotIsolatedAuthors() {
		// Keeps the order of getAuthorList(), which fixes the matrix indices.
		Author[] authors = this.disc.getAuthorList();

		// Get amount of authors
		int activeAndNotIsolated = 0;
		for (int i=0;i<authors.length;i++) {
			if (authors[i].isActive() && authors[i].getAmountOfRelations() > 0){
				activeAndNotIsolated++;
				System.out.println(authors[i].getAuthorID());
			}
		}
		// Get list of authors
		Author[] activeAndNotIsolatedAuthors = new Author[activeAndNotIsolated];
		int indexActive = 0;
		for (int i=0;i<authors.length;i++) {
			if (authors[i].isActive() && authors[i].getAmountOfRelations() > 0){
				activeAndNotIsolatedAuthors[indexActive] = authors[i];
				indexActive++;
				System.out.println(authors[i].getAuthorID());
			}
		}
			
		return activeAndNotIsolatedAuthors;
	}

	/**
	 * Returns all active relations of this discourse
	 * @return array of active relations
	 */
	private Relation[] getActiveRelations() {
		Relation[] relation = this.disc.getRelationList();

		// Get amount of relations
		int activeAndNotIsolated = 0;
		for (int i=0;i<relation.length;i++) {
			if (relation[i].isActive())
				activeAndNotIsolated++;
		}
		// Get list of relations
		Relation[] activeAndNotIsolatedRelations = new Relation[activeAndNotIsolated];
		int indexActive = 0;
		for (int i=0;i<relation.length;i++) {
			if (relation[i].isActive()){
				activeAndNotIsolatedRelations[indexActive] = relation[i];
				indexActive++;
			}
		}
			
		return activeAndNotIsolatedRelations;
	}
	 
	
	/**
	 * Generates main pathmatrix which shows the shortest path length
	 * between every single node of this discourse
	 * @param authors array of authors
	 * @param indices matrix receiving the intermediate nodes of shortest paths
	 * @return pathmatrix for authors collection
	 */
	private int[][] generatePathMatrix(Author[] authors,  int[][] indices) {
		try {						
			int[][] res = this.initializeDijkstraMatrice(authors.length);					
			this.insertDirectRelations(res, authors);
			// apply floyd warshall algorithm
			UpdateProperties.applyFloydWarshall(res, indices);
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Insert all direct relations into the Matrix.
	 * This means that every node has a relation-path-length of 1.
	 */
	private void insertDirectRelations(int[][] res, Author[] authors) {
		for (int i=0; i < authors.length; i++) {
			Author author = authors[i];
			// Get all relations
			Relation[] rels = author.getRelations();
			// Run through all relations for current author
			for (int n=0; n < rels.length; n++) {
				// Check if the author is author1 (firstAuthor) and if the actual relation is active
				if (rels[n].isActive() && rels[n].getFirstAuthor() == author) {
					int indexAuthor1 = i;
					// Stays -1 when the second author is not in the array, for example inactive or
					// without relations, so such a relation adds no edge.
					int indexAuthor2 = -1;
					for (int x=0; x < authors.length; x++)
					// Get index of author2
						if (authors[x].equals(rels[n].getSecondAuthor())) {
							indexAuthor2 = x;
							break;
						}
					
					// set value to 1 -> minimal path length
					if (indexAuthor2 >= 0) {
						// The larger index goes first to stay inside the lower triangle. Equal
						// indices, a self relation, leave the diagonal at 0.
						if (indexAuthor1 > indexAuthor2)
							res[indexAuthor1][indexAuthor2]=1;
						else if (indexAuthor1 < indexAuthor2)
							res[indexAuthor2][indexAuthor1]=1;
					}
				}
			}
		}
	}

	/**
	 * Initializes a lower triangular path matrix with zero distances on the diagonal
	 * and 'infinite' distances everywhere else
	 * @return initialized path matrix
	 */
	public int[][] initializeDijkstraMatrice(int size) {
		// Rows are jagged: row i holds i+1 entries, so only res[i][j] with j <= i exists. For size
		// 3 the rows have lengths 1, 2 and 3. Every matrix in this class uses this layout, so any
		// access to a pair must put the larger index first.
		int[][] res = new int[size][];	
		for (int i=0; i<res.length; i++){
			res[i] = new int[i+1];
			res[i][i] = 0;
			for (int n=0; n<i; n++){
				// Integer.MAX_VALUE stands for "no path". Every reader tests for it before adding,
				// because MAX_VALUE plus a positive distance overflows to a negative number that
				// would look shorter.
				res[i][n] = Integer.MAX_VALUE;
			}
		}	
		return res;
	}

	/**
	 * Sets the diameter of the discourse based on a floyd warshall path matrix.
	 * If the graph contain two or more sub-networks with no connection between them 
	 * the diameter is set to the distance (path length) between the two farthest authors 
	 * in a complete connected sub network.
	 * @param pathMatrix an already calculated floyd warshall path matrix 
	 */
	private void updateDiameter(int[][] pathMatrix){
		// Unreachable pairs are skipped, so with several components the result is the largest
		// distance inside any one of them. Components of diameter 2 and 4 give 4. No authors or no
		// edges give 0.
		int max = 0;
		// Run through whole matrix
		for (int i=0; i<pathMatrix.length; i++){
			for (int n=0; n<pathMatrix[i].length; n++){
				// Search only possible paths not such with value "infinity"
				if (pathMatrix[i][n] < Integer.MAX_VALUE)
					max = Math.max(max, pathMatrix[i][n]);
			}
		}		
		this.disc.setDiameter(max);
	}
	
	
	/**
	 * Calculates pulsetaker-values for every author/node of this discourse
	 */
	
	private void updatePulsetakerValue(){
		Author[] authors = this.disc.getAuthorList();
		Relation[] relations = this.disc.getRelationList();
		
		// array List that saves surrogate ID of "direct" neihgbors
		this.disc.neighbors = new long[authors.length][relations.length];
		this.makeNeighborList();
		this.findNeighborsLengthTwo();
		
		this.disc.pulsetakerValue = new double[authors.length];
		
		for (int i = 0; i < authors.length; i++){
			// avoid dividing by zero
			if (this.disc.directNeighbors[i] != 0){
				// Authors without direct neighbours keep 0.0 from the new array. With 6 neighbours
				// at length two and 3 direct ones the value is 2.0.
				this.disc.pulsetakerValue[i] = (double) this.disc.NeighborsLengthTwo[i] / this.disc.directNeighbors[i];
			} 
			// adds new pulsetaker value to the author
			authors[i].setPulsetakerValue(this.disc.pulsetakerValue[i]);
			// updates pulsetaker min/max data
			this.disc.AUTHOR_PULSETAKER_VALUE.updateMinMaxValue(authors[i].getPulsetakerValue());
		}
		
	}
	
	
	/**
	 * insert surrogate IDs of "direct" neighbors in an array
	 * therefore two nodes are neighbors when a relation between them exists
	 */
	public void makeNeighborList(){
		// Neighbour indices are found by a linear search of the author list; an author not found
		// gives -1. The neighbors array must be allocated before this is called.
		Author[] authors = this.disc.getAuthorList();
		Relation eachEdge;
		
		this.disc.directNeighbors = new int[authors.length];		
		
		for (int i = 0; i < authors.length; i++){
			Relation[] edgesforNode = authors[i].getRelations();			
			this.disc.neighbors[i] =new long[edgesforNode.length];
			
			// run through all the "direct" edges of a node
			for (int j = 0; j < edgesforNode.length; j++){
				eachEdge=edgesforNode[j];
				Author other = eachEdge.getFirstAuthor() == authors[i] ? eachEdge.getSecondAuthor() : eachEdge.getFirstAuthor();
				
				// add the surrogate ID of the node on the other end of the edge to the array of neighbors , found via linear search
				this.disc.neighbors[i][j] = Arrays.asList(authors).indexOf(other);
				}
			this.disc.directNeighbors[i] = edgesforNode.length;
			}
		
		}
	
	/**
	 * calculates the number of nodes which have two edges away or less from the source node
	 */
	public void findNeighborsLengthTwo(){
		// sum of two lengthed neihgbors for each discourse participant
		
		Author[] authors = this.disc.getAuthorList();
		// Reads directNeighbors and neighbors, so makeNeighborList must run first.
		this.disc.NeighborsLengthTwo = new int[authors.length];
		for (int i = 0; i < authors.length; i++){	
			
			if (this.disc.directNeighbors[i] != 0){
				for (int j = 0; j < this.disc.neighbors[i].length; j++){
					// edges of neighbors except for connection back to source author
					this.disc.NeighborsLengthTwo[i] += this.disc.neighbors[(int) this.disc.neighbors[i][j]].length-1;
				}
			}
				if (this.disc.directNeighbors[i] == 0){
					this.disc.NeighborsLengthTwo[i] = 0;
				}
			}		
		}
		
	
	/**
	 * Updates keyword lists of all topics for each author
	 * this method should be called after creating a new discourse or saving it to database
	 */
	private void updateAuthorKeywordList() {
		Author[] authors = this.disc.getAuthorList(); 
		Message[] messages = null;
		Iterator i=null;
		int is=0;

		// Run through all authors
		for (int a=0;a<authors.length;a++) {
			// Inactive authors keep their previous keyword list.
			if (authors[a].isActive()){
				// Hashtable collects word counts
				Hashtable keywordCounts = new Hashtable();
				// Run through all messages
				messages = authors[a].getMessagesSent(); 
				for (int m=0;m<messages.length;m++) {
					// Only active messages will be counted
					if (messages[m].isActive()){						
						// Keywords of message body
						countWords(messages[m].getKeywordsBody(), keywordCounts);
						// Keywords of message subject
						countWords(messages[m].getKeywordsSubject(), keywordCounts);	
					}												
				}
				// Copy hashtable to treemap to count the different words and find the most frequent among them
				TreeMap sortedKeywords = new TreeMap(new KeywordCountComparator(keywordCounts));
				// Put all words and their counts into a treemap
				sortedKeywords.putAll(keywordCounts);
				// Write the most frequent words into a string
				String word = new String("");
				// The order is the TreeMap order set by KeywordCountComparator. If that comparator
				// returns 0 for two different words, putAll keeps only one of them.
				i = sortedKeywords.keySet().iterator();
				is = 0;
				if (i.hasNext()){
					word += (String)i.next();
					is++;
				}
				// After the first word is is 1, and hasNext() is tested first. The tests 1<3 and
				// 2<3 pass and 3<3 fails, so at most three words are joined by commas. The list is
				// "" when no active message has keywords.
				while(i.hasNext() && is++ < 3){
					word += ","+ (String)i.next(); 
				}
				// Write string into keyword variable of author class
				authors[a].setKeywordTopList(word);												
			}			
		}		
	}
	
	/**
	 * Updates keyword lists of all topics for each relation
	 * this method should be called after creating a new discourse or saving it to database
	 */
	private void updateRelationKeywordList() {
		Relation[] relations = this.disc.getRelationList(); 
		Message[] messages = null;
		Iterator i=null;
		int is=0;
		// Run through all relations
		for (int r=0;r<relations.length;r++) {
			if (relations[r].isActive()){
				// Hashtable collects word counts
				Hashtable keywordCounts = new Hashtable();
				// Run through all messages
				messages = relations[r].getMessages(); 
				for (int m=0;m<messages.length;m++) {
					// Only active messages will be counted
					if (messages[m].isActive()){						
						// Keywords of message body
						countWords(messages[m].getKeywordsBody(), keywordCounts);
						// Keywords of message subject
						countWords(messages[m].getKeywordsSubject(), keywordCounts);	
					}												
				}
				// Copy hashtable to treemap to count the different words and find the most frequent among them
				TreeMap sortedKeywords = new TreeMap(new KeywordCountComparator(keywordCounts));
				// Put all words and their counts into a treemap
				sortedKeywords.putAll(keywordCounts);
				// Write the most frequent words into a string
				String word = new String("");
				i = sortedKeywords.keySet().iterator();
				is = 0;
				if (i.hasNext()){
					word += (String)i.next();
					is++;
				}
				// Same at-most-three-word rule as for authors.
				while(i.hasNext() && is++ < 3){
					word += ","+ (String)i.next(); 
				}
				// Write string into keyword variable of relation class
				relations[r].setKeywordTopListBothAuthors(word);												
			}			
		}			
	}

	/**
	 * Counts the occurrences of the different words
	 * @param keywords keyword occurrences to be counted
	 * @param keywordCounts hashtable containing keyword word and number of appearance
	 */
	private void countWords(KeywordOccurrence[] keywords, Hashtable keywordCounts) {
		Keyword keyword = null;
		Integer count = null;
		// Run through list of keywords
		for (int k=0;k<keywords.length;k++){
			// Counting is by word text, so the same word in body and subject, or in two Keyword
			// objects, adds up.
			keyword = keywords[k].getKeyword();
			// Keyword is contained in hashtable, so increment counter
			if (keywordCounts.containsKey(keyword.getWord())) {
				count = (Integer)keywordCounts.get(keyword.getWord());
				keywordCounts.put(keyword.getWord(), new Integer(count.intValue()+1));															
			}			
			// Keyword is not contained yet, so put word into hashtable
			else
				keywordCounts.put(keyword.getWord(), new Integer(1));
		}
	}
	

	/**
	 * Counts the number of isolated nodes at the current state of the discourse.
	 */
	private void updateIsolates() {
		// Get all authors
		Author[] authors = disc.getAuthorList();
		// Run through all authors
		int amount = 0;
		for (int i=0; i<authors.length; i++) {
			if (this.isIsolated(authors[i]))
				amount++;
		}
		disc.setIsolates(amount);
	}


	/**
	 * Returns if the given author is isolated at the current state of discourse
	 * (this means no active relation to another author).
	 * @param author the given author
	 * @return if the given author is isolated at the current state of discourse
	 */
	private boolean isIsolated(Author author) {		
		// Non-active authors are never isolated
		if (!author.isActive())	{
			return false;
		}

		// no relation at all?
		if (author.getAmountOfRelations() == 0)
			return true;

		// no 'real' relation?
		Relation[] relations = author.getRelations();
		// Self relations and inactive relations do not end isolation.
		for (int i=0; i<relations.length; i++) {
			if(relations[i].isActive() && !relations[i].isSelfRelation())
				return false;
		}

		return true;
	}


	/**
	 * Updates average of contacts per relation
	 */
	private void updateAverageRelationshipStrength() {
		// Run through and find all relations
		Relation[] relations = this.disc.getRelationList();
		int sumStrength = 0;
		for (int i=0; i < relations.length; i++) {
			// Sum all active relations
			if (relations[i].isActive()) 
				sumStrength += relations[i].getAmountOfContacts(); 
		}
		// Divides by the discourse's relation count, not by the number of active relations summed
		// above. A count of 0 gives 0.
		if(disc.getAmountOfRelations() == 0){
			this.disc.setAverageRelationStrength(0);
		}else{
			// Set average relationship strength
			this.disc.setAverageRelationStrength((double)sumStrength / this.disc.getAmountOfRelations());
		}
	}
	
	

	/**
	 * Updates core group membership of all authors
	 * @param res data structure to store changed authors
	 */
	private void updateCoreGroupMembers(FilterResult res) {
		
		// Get all authors to check core group membership
		Author[] authors = (Author[])this.disc.getAuthorList().clone();
		// Array clone is shallow: sorting leaves the discourse's own array order intact but shares
		// the Author objects.
		Arrays.sort(authors, new Author.AuthorMessagesSentComparator());

		int members = 0;
		int cumulativeMessages = 0;
		// 80% of all messages, truncated: 10 gives 8 and 3 gives 2. 0 gives 0, so nobody becomes a
		// member.
		int messageLimit = (int)(this.disc.getAmountOfMessages() * 0.8);
				
		for (int i=0;i<authors.length;i++) {
			// Tests the total before this author is added, so the author who crosses the limit
			// still joins. With a limit of 8 and sent counts 5, 3, 1, 1, the first two join (0<8,
			// 5<8) and the third sees 8; 2 members.
			if (cumulativeMessages < messageLimit) {		
				if (!authors[i].isCoreGroupMember()) {
					authors[i].setCoreGroupMember(true);
					res.add(authors[i]);
				}
				members++;					
			}
			// the group is already complete
			else {
				if (authors[i].isCoreGroupMember()) {
					authors[i].setCoreGroupMember(false);
					res.add(authors[i]);
				}
			}			
			cumulativeMessages += authors[i].getAmountMessagesSent();			
		}
		// Update core group members number of discourse
		this.disc.setAmountOfCoreGroupMembers(members);
	}	


	/**
	 * Applies floyd-warshall algorithm to generate a Matrice
	 * which shows the smallest distances between every node (authors) of the discourse
	 * @param indices matrix receiving the intermediate nodes of shortest paths
	 */
	public static void applyFloydWarshall(int[][] pathes, int[][] indices) {
		// apply warshall-floyd algorithm on pathes
		while (applyFloydWarshallOnce(pathes, indices))
			;
	}

	/**
	 * Applies one step of the floyd warshall algorithm
	 * @return true if paths changed, false otherwise
	 * @param indices matrix receiving the intermediate nodes of shortest paths
	 */
	private static boolean applyFloydWarshallOnce(int[][] pathes, int[][] indices) {
		// One pass relaxes every stored pair (i, n) through every m, but m is the innermost loop
		// rather than the outermost, so one pass can still leave distances too long.
		// applyFloydWarshall repeats passes until nothing changes. Entries only decrease and stay
		// non-negative, so the repetition ends.
		boolean changed = false;
		// run through whole matrix (and transitivemly lower part too)
		for (int i = 0; i < pathes.length; i++)
			for (int n = 0; n < pathes[i].length; n++)
				for (int m = 0; m < pathes.length; m++) {
					// use m as additional vertices and update distances from i to n using m
					int pathIM = path(pathes, i, m);
					// path() swaps the indices when needed, so both legs are read from the lower
					// triangle whatever the order of i, m and n.
					int pathMN = path(pathes, m, n);
					// Do not calculate Integer.MAX_VALUE to Integer.MAX_VALUE!!!
					// If paths are considered to be not infinite then add them and compare them to new values
					if (pathIM < Integer.MAX_VALUE && pathMN < Integer.MAX_VALUE) {
						if (pathes[i][n] > pathIM + pathMN) {
							pathes[i][n] = pathIM + pathMN;
							// Records the last intermediate author that shortened this pair;
							// getInnerNode later splits the path at this index. Pairs never
							// shortened keep their initial value, which is Integer.MAX_VALUE off
							// the diagonal.
							indices[i][n] = m;
							changed = true;
						}
					}
				}
		return changed;
	}

	/**
	 * Applies floyd-warshall algorithm to generate a Matrice
	 * which shows the smallest distances between every node (authors) of the discourse
	 */
	public static void applyFloydWarshall(int[][] pathes) {
		// apply warshall-floyd algorithm on pathes
		while (applyFloydWarshallOnce(pathes))
			;
	}

	/**
	 * Applies one step of the floyd warshall algorithm
	 * @return true if paths changed, false otherwise
	 */
	private static boolean applyFloydWarshallOnce(int[][] pathes) {
		// Same relaxation without recording intermediates. It is used on the reduced matrices,
		// where only distances are needed.
		boolean changed = false;
		// run through whole matrix (and transitivemly lower part too)
		for (int i = 0; i < pathes.length; i++)
			for (int n = 0; n < pathes[i].length; n++)
				for (int m = 0; m < pathes.length; m++) {
					// use m as additional vertices and update distances from i to n using m
					int pathIM = path(pathes, i, m);
					int pathMN = path(pathes, m, n);
					// Do not calculate Integer.MAX_VALUE + Integer.MAX_VALUE!!!
					// If paths are considered not to be infinite then add them and compare them to new values
					if (pathIM < Integer.MAX_VALUE && pathMN < Integer.MAX_VALUE) {
						if (pathes[i][n] > pathIM + pathMN) {
							pathes[i][n] = pathIM + pathMN;
							changed = true;
						}
					}
					
				}
		return changed;
	}

	/**
	 * Returns distance between two nodes within a lower triangular pathmatrix.
	 * @param start start of path
	 * @param dest destination of path
	 * @return path from start to destination vertice stored within the pathmatrix
	 */
	private static int path(int[][] pathes, int start, int dest) {
		// only the lower part of the matrix is stored
		if (start > dest)
			return pathes[start][dest];
		else
			return pathes[dest][start];
	}


	
	
	
	protected final Author getAuthor(long authorID) throws BackendException
	{
		// The tables are keyed by the decimal string of the ID.
		String key = keyAuthor(authorID);
		if (this.disc.getAuthorsTable().containsKey(key))
			return (Author)this.disc.getAuthorsTable().get(key);
		throw new BackendException("Author "+authorID+" not found");
	}

	private String keyAuthor(long dbID)
	{
		return String.valueOf(dbID);
	}

	protected final Message getMessage(long messageID) throws BackendException
	{
		String key = keyMessage(messageID);
		if (this.disc.getMessagesTable().containsKey(key))
			return (Message)this.disc.getMessagesTable().get(key);
		throw new BackendException("Message "+messageID+" not found");
	}

	private String keyMessage(long messageID)
	{
		return String.valueOf(messageID);
	}
	
	
	public final Relation getRelation(Author author1,Author author2) throws BackendException
	{
		String key = keyRelation(author1,author2);
		if (this.disc.getRelationsTable().containsKey(key))
		{
			return (Relation)this.disc.getRelationsTable().get(key);
		}
		throw new BackendException("Data not loaded.");
	}
	
	
	private String keyRelation(Author author1,Author author2)
	{
		// Smaller ID first, separated by a space, so argument order does not matter: IDs 7 and 3
		// both give "3 7".
		if (author1.getAuthorID() < author2.getAuthorID())
			return author1.getAuthorID()+" "+author2.getAuthorID();
		else
			return author2.getAuthorID()+" "+author1.getAuthorID();  
	}


	
	/**
	 * Update betweenness centrality for all authors
	 */
	public void updateBetweennessCentrality() {
		// Betweenness is incremented onto the authors' current values, so those must already be 0
		// for a fresh result.
		this.validateNonDynamicProperties();
		
		// get all authors
		authors = getActiveAndNotIsolatedAuthors();
		int[][] indices = this.initializeDijkstraMatrice(authors.length);	    			
		// get path matrix
		pathMatrix = generatePathMatrix(authors, indices);
		
		this.disc.getAuthorList();
		
		// calculate betweenness centrality of authors
		this.calculateBetweennessCentrality(indices);		
	}

	/**
	 * Calculate betweenness centrality for all authors
	 */
	private void calculateBetweennessCentrality(int[][] indices) {		
		// Only pairs at distance 2 or more have an author in between. Direct and unreachable pairs
		// add nothing.
		for (int i=0; i<this.pathMatrix.length;i++){
			for (int j=0; j<this.pathMatrix[i].length;j++){		
				// increase counter of all matched nodes if current distance is the shortest one
				if (this.pathMatrix[i][j] != Integer.MAX_VALUE &
						this.pathMatrix[i][j] > 1){	// no direct connections
					// not infinite and not zero
					this.getInnerNode(this.pathMatrix, indices, i, j);					
				}				
			}
		}
		// Normalize betweenness centrality
		normalizeCentralityBetweenness(this.pathMatrix);
		// Find minimal and maximal value of betweenness centrality
		this.setMinMaxCentralityBetweenness();
	}

	/**
	 * Recursive method which normally gets two authors whose shortest path is given.
	 * These two authors form the starting point of a path limit in which the recursive function
	 * searches the indices list for a relation index which can be seen as middle-author.
	 * Then this recursive function calls the sub paths and searches for counted middle-authors
	 * on these paths. So the centrality of all middle-authors will be increased.
	 * @param res result matrix
	 * @param indices indices matrix
	 * @param i start node
	 * @param j end node
	 */
	private void getInnerNode(int[][] res, int[][] indices, int i, int j) {
		// searches indices list for a relation index which can be seen as middle-author
		if (res[i][j] > 1 &						// value greater 1 means not being a direct contact of those two nodes
				res[i][j] < Integer.MAX_VALUE){	// value < Integer.MAX_VALUE -> node i and j are directly or transitivly connected
			// For a finite distance above 1 the entry was set by Floyd-Warshall, so m is a real
			// index. Each path credits its intermediate, then both halves are split the same way
			// until they are direct links, with indices swapped so the larger comes first. If pair
			// (3,0) on the path 0-1-2-3 is split at 1, author 1 is credited, (1,0) is direct, and
			// (3,1) credits author 2.
			int m = indices[i][j];
			if (m != Integer.MAX_VALUE)
				this.authors[m].incrementBetweennessCentrality();
			// i < m
			if (m < res[i].length)
				this.getInnerNode(res, indices, i, m);	
			// i > m
			else
				this.getInnerNode(res, indices, m, i);	
			// compute all sub-paths
			if (m < res.length & j < res[m].length)
				this.getInnerNode(res, indices, m, j);
			else
				this.getInnerNode(res, indices, j, m);
		}
	}

	/**
	 * Normalize the betweenness centrality of all actual authors
	 * @param res path matrix
	 */
	private void normalizeCentralityBetweenness(int[][] res) {		
		double average = 0;
		// Get amount of all shortest pathes
		int amount = this.calculateAmountOfShortestPathes(res);
		// Compute average centrality value
		for (int i = 0; i < this.authors.length; i++) {
				// Each count is divided by the number of connected pairs, direct ones included. In
				// chain 0-1-2 there are 3 pairs and author 1 lies on one of them, so 1/3.
				this.authors[i].setBetweennessCentrality((this.authors[i].getBetweennessCentrality() / amount));
				average += this.authors[i].getBetweennessCentrality();
		}

		// The average is taken over the authors array; an empty array gives NaN.
		average /= this.authors.length;
		this.disc.setAverageBetweennessCentrality(average);	
	}

	/**
	 * Returns amount of all shortest pathes in a pathmatrix
	 * @param res pathmatrix
	 * @return amount of all shortest pathes
	 */
	private int calculateAmountOfShortestPathes(int[][] res) {
		int amount = 0;
		// Run through all nodes and count shortest path achieved by Floyd's algorithm
		for (int i = 0; i < res.length; i++){
			for (int j = 0; j < res[i].length; j++){
				// A direct link counts as a path even though nobody lies on it.
				if (res[i][j] != Integer.MAX_VALUE & res[i][j] != 0){
					amount ++; // arc has to be counted even when no nodes lie on this arc
				}
			}
		}	
		return amount;
	}

	/**
	 * Find minimal and maximal value of betweenness centrality.
	 * It is necessary to call this method after calculating betweenness centrality values
	 * for different views
	 */
	public void setMinMaxCentralityBetweenness() {
		Author[] authors = this.disc.getAuthorList();
		for (int i=0; i<authors.length; i++) {
			// Find minimal and maximal betweenness centrality value while running through the whole array
			this.disc.AUTHOR_BETWEENNESS_CENTRALITY.updateMinMaxValue(authors[i].getBetweennessCentrality());								
		}	
	}	

	/**
	 * Update closeness centrality for active (not marked as deleted) authors
	 */
	public void updateClosenessCentrality() {
		this.validateNonDynamicProperties();

		// get all authors
		this.authors = getActiveAndNotIsolatedAuthors();
		int[][] indices = this.initializeDijkstraMatrice(authors.length);	    
			
		// get path matrix
		this.pathMatrix = generatePathMatrix(authors, indices);
		
		// get all authors
		Author[] allAuthors = this.disc.getAuthorList();
		
		// set closeness centrality of all authors to 0
		for (int i=0; i<allAuthors.length;i++){
			allAuthors[i].setClosenessCentrality(0);
		}
		// calculate closeness centrality of authors
		calculateClosenessCentrality();
	}

	/**
	 * Calculate closeness centrality for all authors
	 */
	private void calculateClosenessCentrality() {
		// Value = (sum of 1/distance to reachable authors) x (number reachable) / (n-1)^2, with n
		// = authors.length. In chain 0-1-2 author 1 gets 2*2/4 = 1.0 and authors 0 and 2 get
		// 1.5*2/4 = 0.75. With n = 1 this is 0.0/0.0, NaN. An exception is printed and leaves the
		// remaining authors unset.
		try {
			// Sum of normalized closeness centrality of all actual authors
			double average = 0;
		
			// Run through pathMatrix: calculate distance of all authors
			for (int i=0; i<this.pathMatrix.length; i++){
				// help var for sum of inverse shortest paths
				double help = 0;
				// help var for number of paths
				int count = 0;
				// current author closeness centrality
				double value;
				
				// Run through the stored row of the current author
				for (int j=0; j<this.pathMatrix[i].length; j++){
					// Update centrality with connected authors	
					if (this.pathMatrix[i][j] != Integer.MAX_VALUE & // distance is not infinite 
							i != j) { 								// exclude main-diagonale
						// Row i holds distances to j <= i. The second loop reads j > i from column
						// i of the later rows.
						help += (1.0 / (double)this.pathMatrix[i][j]);
						count++;
					}				
				}	
				// Run through the column of the current author below the diagonal
				for (int j=this.pathMatrix[i].length; j<this.pathMatrix.length; j++){
					// Update centrality with connected authors	
					if (this.pathMatrix[j][i] != Integer.MAX_VALUE 	// distance is not infinite
							& i != j) 								// exclude main-diagonale
					{
						// Update helper variables
						help += (1.0 / this.pathMatrix[j][i]);
						count++;
					}					
				}			
				// Normalization of closeness centrality
				value = help * count / ((this.authors.length - 1) * (this.authors.length - 1));
				// Set centrality value of current author
				this.authors[i].setClosenessCentrality(value);
				// Update average closeness value of this discourse
				average += value;				
			}	
			
			// Min and max scan the whole author list, so authors outside the matrix contribute
			// their reset value 0.
			this.setMinMaxClosenessCentrality();
			// Write average closeness centrality into attribute of discourse
			this.disc.setAverageClosenessCentrality(average / this.authors.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Find minimal and maximal value of closeness centrality.
	 * It is necessary to call this method after calculating closeness centrality values
	 * for different points in time
	 */
	public void setMinMaxClosenessCentrality() {
		Author[] authors = this.disc.getAuthorList();
		// Find minimal and maximal closeness centrality value
		for (int i=0; i<authors.length; i++) {
			this.disc.AUTHOR_CLOSENESS_CENTRALITY.updateMinMaxValue(authors[i].getClosenessCentrality());										
		}	
	}

	/**
	 * Update degree centrality for all authors
	 */
	public void updateDegreeCentrality() {
		this.validateNonDynamicProperties();
		
		// get all authors
		authors = getActiveAndNotIsolatedAuthors();		
		
		// calculate degree centrality of authors
		this.calculateDegreeCentrality();
	}

	/**
	 * Calculate degree centrality for all authors
	 */
	private void calculateDegreeCentrality() {
		// Degree centrality sum of all authors
		double average = 0;
		
		// Degree = the author's relation count / (n-1). With 2 relations among 5 authors it is
		// 0.5. With one author the divisor is 0, giving infinity or NaN.
		int[][] contacts = this.initializeDijkstraMatrice(this.authors.length);	    			
		this.insertDirectRelations(contacts, this.authors);
		
		// Run through all authors
		for (int i=0; i < this.authors.length; i++) {
			// Get number of direct relations of current author
			int directContacts = this.authors[i].getAmountOfRelations();			

			// Set degree centrality of current author authors
			this.authors[i].setDegreeCentrality((double)directContacts / (double)(this.authors.length-1));			
			// Update degree centrality of discourse
			average += (double)directContacts / (double)(this.authors.length-1);
		}
			
		this.setMinMaxDegreeCentrality();
		
		// Set degree centrality of discourse
		this.disc.setAverageDegreeCentrality(average / this.authors.length);
	}

	/**
	 * Find minimal and maximal value of degree centrality.
	 * It is necessary to call this method after calculating degree centrality values
	 * for different points in time
	 */
	public void setMinMaxDegreeCentrality() {
		Author[] authors = this.disc.getAuthorList();
		for (int i=0; i<authors.length; i++) {
			// Find minimal and maximal degree centrality value
			this.disc.AUTHOR_DEGREE_CENTRALITY.updateMinMaxValue(authors[i].getDegreeCentrality());										
		}	
	}

	/**
	 * Calculate connectivity for all authors.
	 */
	public void updateConnectivity() {
		this.validateNonDynamicProperties();
		this.authors = getActiveAndNotIsolatedAuthors();
		int[][] indices = this.initializeDijkstraMatrice(this.authors.length);			    			
		this.directContacts = this.initializeDijkstraMatrice(this.authors.length);
		this.insertDirectRelations(this.directContacts, this.authors);
		
		// apply floyd warshall algorithm			
		this.pathMatrix = copyMatrix(this.directContacts);
		UpdateProperties.applyFloydWarshall(this.pathMatrix, indices);
		averageOverallPathLength = calculateAveragePathLength(this.pathMatrix);
		
		this.calculateConnectivity();
	}

	/**
	 * Calculate connectivity for all authors (or only for the current author if one is given).
	 * Every author is removed temporarily from the network and the number of remaining
	 * pathes is compared to the number of original pathes.
	 * Also collects effectivity impact and brokering activity of the removed author.
	 */
	private void calculateConnectivity() {
		// Get number of all existent pathes
		// e.g. path 0-1 and 1-0 is the same connection and
		// therefore only one path
		int originalAmount = countPathes(this.pathMatrix);
		// calculateConnectivity also computes effectivity impact and brokering values for every
		// author it handles, so the main update has no separate pass for them.
		double average = 0;
		
		// If there are not perticulary defined authors to compute just run through all authors		
		if (this.curr == null){
			// Run through all authors
			for (int i=0; i < this.authors.length; i++) {
				// Connectivity of leaf nodes is by default zero
				if (this.authors[i].getAmountOfRelations() > 1)	{
					this.calculateSingleConnectivity(i, originalAmount);
					average += this.authors[i].getConnectivity();
				}					
			}
		}
		// If there is a particularly defined author compute the connectivity variable just for this author
		else {
			// With curr set, the author is matched by ID, not by reference.
			for (int i=0; i < this.authors.length; i++) {				
				// Only compute for the current author
				if (this.authors[i].getAuthorID() == this.curr.getAuthorID() && this.authors[i].getAmountOfRelations() > 1) {
					this.calculateSingleConnectivity(i, originalAmount);
				}
			}
		}
		// The average divides by every author in the array, including skipped leaves. When curr is
		// set nothing is added to average, so 0 is published.
		this.disc.setAverageConnectivity(average/this.authors.length);
		
		// Update min-max values of connectivity, effectivity impact and brokering activity
		this.setMinMaxConnectivityValue();
		this.setMinMaxEffectivityImpactValue();
		this.setMinMaxBrokeringActivityValue();
		
		// Publish average connectivity and average path length
		this.disc.setAverageConnectivity(average/this.authors.length);
		this.disc.setAveragePathLength((double)averageOverallPathLength);
	}

	/**
	 * Is part of algorithm calculating connectivity.
	 * Removes one single author and evaluates the penalty this 
	 * removed author has on the overall network performance
	 * @param currAuthorToRemove represents number of currently temporarily deleted author
	 * @param originalAmount is number of pathes in an unchanged pathmatrix from which a certain author will be taken out
	 */
	private void calculateSingleConnectivity(int currAuthorToRemove, int originalAmount) {
		// Make an reduced copy of the pathMatrix so there is no need to
		// insert deleted authors again into the network
		int[][] reduced = this.initializeDijkstraMatrice(authors.length);
		// The reduced graph is rebuilt from directContacts rather than pathMatrix. Finished
		// distances would keep paths that ran through the removed author.
		this.calculateReducedMatrix(directContacts, reduced, currAuthorToRemove);
		// Apply floyd warshall algorithm to re-calculate pathmatrix
		UpdateProperties.applyFloydWarshall(reduced);
		// Get number of all existent pathes
		// e.g. path 0-1 and 1-0 is the same connection and
		// therefore only one path
		double reducedAmount = this.countPathes(reduced);		
		// Divide by the number of pathes not involving the removed author
		int directContacts = this.countPathesFromAuthor(currAuthorToRemove, this.pathMatrix);
		// Here directContacts is the local count of pairs touching the removed author; it hides
		// the field used above. Connectivity = 1 - remaining pairs / pairs not involving the
		// author. For chain 0-1-2, removing 1 leaves 0 of 1 pairs, giving 1.0. In a triangle 1 of
		// 1 remains, giving 0.0. If every pair involves the author the divisor is 0, and the
		// double division yields NaN or infinity.
		reducedAmount /= (double)(originalAmount - directContacts);
		// Set the final connectivity value of this author
		// One means most influence on the overall network-power
		this.authors[currAuthorToRemove].setConnectivity(1-reducedAmount);
		// Calculate the final effectivity impact value of this author
		calculateSingleEffectivityImpact(reduced, currAuthorToRemove);
		// Calculate the final brokering activity and impact value of this author
		this.calculateSingleBrokeringActivity(reduced, currAuthorToRemove);
	}

	/**
	 * Copies a pathmatrix (<parameter>original</parameter>) into <parameter>reduced</parameter>
	 * leaving out all pathes from/to the given <parameter>authorToRemove</parameter>.
	 * @param original unmodified pathmatrix
	 * @param reduced modified pathmartix where the given author will act as he is already deleted
	 * @param authorToRemove index of author who will be taken out (in mind)
	 */
	private void calculateReducedMatrix(int[][] original, int[][] reduced, int authorToRemove){
		// Run through original pathmatrix
		for (int i=0; i<original.length;i++){
			for (int j=0; j<original[i].length;j++){
				// The removed author's row and column keep their initial values, 0 on the diagonal
				// and Integer.MAX_VALUE elsewhere, so that author is unreachable in the reduced
				// graph.
				if (i != authorToRemove & 
						authorToRemove != j){
					// Only transfer pathes which are not from/to the temporarily deleted author
					reduced[i][j] = original[i][j];
				}
			}
		}
	}

	/**
	 * Calculate effectivity impact for all authors.
	 * This value relates the average path length of the network to the average
	 * path length of the network without a certain author.
	 */
	public void updateEffectivityImpact() {
		this.validateNonDynamicProperties();
		// get all authors
		this.authors = getActiveAndNotIsolatedAuthors();
		// get path matrix
		int[][] indices = this.initializeDijkstraMatrice(this.authors.length);			    			
		// get all contacts using pathdistances and generate path matrix with complete inserted node relations and
		// Indices array to indicate some paths		
		this.directContacts = this.initializeDijkstraMatrice(this.authors.length);
		this.insertDirectRelations(this.directContacts, this.authors);
		// apply floyd warshall algorithm			
		this.pathMatrix = copyMatrix(directContacts);
		UpdateProperties.applyFloydWarshall(pathMatrix, indices);
		averageOverallPathLength = calculateAveragePathLength(pathMatrix);
		// Get all authors
		Author[] allAuthors = this.disc.getAuthorList();
		// Set connectivity values of all authors to 0
		for (int i=0; i<allAuthors.length;i++){
			allAuthors[i].setConnectivity(0);
		}		
		// Calculate single effectivity impact
		this.calculateEffectivityImpact();
	}

	
	/**
	 * Calculate effectivity impact for all authors (or only for the current author if one is given)
	 * by removing each author temporarily and recalculating the path matrix.
	 */
	private void calculateEffectivityImpact() {
		// If there are not perticulary defined authors to compute just run through all authors		
		if (this.curr == null) {
			// Run through all authors
			for (int i=0; i < this.authors.length; i++) {
				// Make an reduced copy of the pathMatrix so there is no need to
				// insert deleted authors again into the network
				int[][] reduced = this.initializeDijkstraMatrice(authors.length);
				this.calculateReducedMatrix(directContacts, reduced, i);				
				// Apply floyd warshall algorithm to re-calculate pathmatrix
				UpdateProperties.applyFloydWarshall(reduced);
				// Calculate effectivity impact
				this.calculateSingleEffectivityImpact(reduced, i);
			}
		}
		// If there is a particularly defined author compute the effectivity impact just for this author
		else {
			for (int i=0; i < this.authors.length; i++) {				
				// Only compute for the current author
				if (this.authors[i].getAuthorID() == this.curr.getAuthorID()) {
					// Make an reduced copy of the pathMatrix so there is no need to
					// insert deleted authors again into the network
					int[][] reduced = this.initializeDijkstraMatrice(authors.length);
					this.calculateReducedMatrix(directContacts, reduced, i);					
					// Apply floyd warshall algorithm to re-calculate pathmatrix
					UpdateProperties.applyFloydWarshall(reduced);
					// Calculate effectivity impact
					this.calculateSingleEffectivityImpact(reduced, i);
				}
			}
		}
		// Find minimum and maximum vor effectivity impact
		this.setMinMaxEffectivityImpactValue();
		// Publish average path length
		this.disc.setAveragePathLength((double)averageOverallPathLength);
	}
	

	/**
	 * Calculates effectivity impact value for a given author <parameter>authorToRemove</parameter>
	 * according to a modified <paramater>pathmatrix</parameter>.
	 * @param reducedMatrix matrix without a temporarily removed author node
	 * @param authorToRemove temporarily removed author
	 */
	private void calculateSingleEffectivityImpact(int[][] reducedMatrix, int authorToRemove) {
		// Ratio of the full network's average path length to the value calculateAveragePathLength
		// returns for the reduced matrix.
		this.authors[authorToRemove].setEffectivityImpact(this.averageOverallPathLength / this.calculateAveragePathLength(reducedMatrix));		
	}


	/**
	 * Calculate the reach of all actual authors taking all connections (also
	 * indirect ones) under view.
	 */
	public void updateReach() {
		// Get all authors
		this.authors = this.getActiveAndNotIsolatedAuthors();
		int[][] indices = this.initializeDijkstraMatrice(this.authors.length);	    						
		// Get path matrix
		this.pathMatrix = generatePathMatrix(this.authors, indices);
		// Get all authors
		Author[] allAuthors = this.disc.getAuthorList();
		// Set reach values of all authors to 0
		for (int i=0; i<allAuthors.length;i++){
			allAuthors[i].setReach(0);
		}		
		// Calculate reach of authors
		this.calculateReach();
	}
	


	/**
	 * Calculate the reach of all actual authors taking
	 * all connections (also indirect ones) under view.
	 * Reach is the number of authors reachable from an author divided
	 * by the number of all other authors.
	 */
	private void calculateReach() {

		// Reach = other authors reachable / (n-1). In chain 0-1-2 every author gets 1.0. With two
		// separate pairs among 4 authors each gets 1/3.
		double average = 0;
		// Therefore run through all authors
		for (int i=0; i < this.authors.length; i++) {			
			// Count authors reachable from the current author
			int amountOfOriginalAuthorPathes = this.countPathesFromAuthor(i, this.pathMatrix);
			// Normalize reach of current author
			this.authors[i].setReach((double)amountOfOriginalAuthorPathes / (double)(this.authors.length - 1));
			// Update average value
			average += (double)amountOfOriginalAuthorPathes / (double)(this.authors.length - 1);
		}
		
		// Find minimal and maximal reach value
		this.setMinMaxReachValue();
		
		// Publish average value
		this.disc.setAverageReach(average / this.authors.length);
	}

	/**
	 * Return amount of pathes existing for a given author
	 * @param a given author
	 * @param res pathmatrix
	 * @return number of pathes from this author
	 */
	private int countPathesFromAuthor(int a, int[][] res) {
		// Row a holds j <= a. The second loop reads j > a from column a of the later rows. Only
		// finite entries count.
		int sum = 0;
		// Run through the stored row of the given author
		for (int j=0; j < res[a].length; j++) {
				// Count connected authors						
				if (res[a][j] != Integer.MAX_VALUE & a != j) {
					sum++;
				}				
			}
		// Run through the column of the given author below the diagonal
		for (int i=res[a].length; i < res.length; i++) {
			// Count connected authors
			if (res[i][a] != Integer.MAX_VALUE	&	// distance is not infinite
					a != i) {						
				sum++;
			}									
		}
		return sum;
	}

	/**
	 * Returns amount of all pathes in a node graph matrix.
	 * Only the lower part of the matrix is counted, so the connection
	 * i-j and j-i counts as one path.
	 * @param res pathmatrix
	 * @return amount of pathes in pathmatrix
	 */
	private int countPathes(int[][] res) {
		int sum = 0;
		// Run through whole matrix
		for (int i=0; i<res.length;i++){
			for (int j=0; j<res[i].length;j++){
				// Each unordered pair counts once. Chain 0-1-2 gives 2 before Floyd-Warshall and 3
				// after.
				if (res[i][j] != Integer.MAX_VALUE & // path between the two authors only exists when distance is not infinite
					res[i][j] != 0 & // skip zero distances
					i != j) 		 // point "o" (diagonale of matrix)is zero
					sum++;
			}
		}
		return sum;
	}
	

	/**
	 * Marks all authors except the given one as temporarily active and returns them.
	 * @param a ID of the author to leave out
	 * @return array of temporarily active authors
	 */
	private Author[] getTempActiveAuthors(long a) {
		// Sets the temporary flag on every author in the discourse, and the flags stay set after
		// return.
		Author[] authors = this.disc.getAuthorList();

		// Mark all authors as temporarily active except the given one
		for (int i=0;i<authors.length;i++) {
			if (authors[i].getAuthorID() != a)
				authors[i].setTempActive(true);
			else
				authors[i].setTempActive(false);					
		}
		// Get number of temporary active authors
		int active = 0;
		for (int i=0;i<authors.length;i++) {
			if (authors[i].getTempActive())
				active++;
		}
		// Get list of temporary active authors
		Author[] activeAuthors = new Author[active];
		int indexActive = 0;
		for (int i=0;i<authors.length;i++) {
			if (authors[i].getTempActive())	{
				activeAuthors[indexActive] = authors[i];
				indexActive++;
			}
		}
		check(indexActive == active);

		return activeAuthors;
	}

	
	/**
	 * Find minimal and maximal value of connectivity.
	 * It is necessary to call this method after calculating connectivity values
	 * for different points in time
	 */
	public void setMinMaxConnectivityValue() {
		Author[] authors = this.disc.getAuthorList();
		for (int i=0; i<authors.length;i++){
			// Find minimal and maximal value
			this.disc.AUTHOR_CONNECTIVITY.updateMinMaxValue(authors[i].getConnectivity());
		}	
	}

	/**
	 * Find minimal and maximal value of reach.
	 * It is necessary to call this method after calculating reach values
	 * for different points in time
	 */
	public void setMinMaxReachValue() {
		Author[] authors = this.disc.getAuthorList();

		for (int i=0; i<authors.length;i++){
			// Find minimal and maximal reach value
			this.disc.AUTHOR_REACH.updateMinMaxValue(authors[i].getReach());
		}	
	}

	
	/**
	 * Find minimal and maximal value of effectivity impact.
	 * It is necessary to call this method after calculating effectivity impact values
	 * for different points in time
	 */
	public void setMinMaxEffectivityImpactValue() {
		Author[] authors = this.disc.getAuthorList();

		for (int i=0; i<authors.length;i++){
			// Find minimal and maximal effectivity impact value
			this.disc.AUTHOR_EFFECTIVITY_IMPACT.updateMinMaxValue(authors[i].getEffectivityImpact());
		}	
	}
	

	/**
	 * Update the brokering activity and brokering impact of all active authors
	 */
	public void updateBrokeringActivity() {
		this.validateNonDynamicProperties();
		// Get all authors
		this.authors = getActiveAndNotIsolatedAuthors();			
		// Matrix receiving the intermediate nodes of all shortest paths
		int[][] indices = this.initializeDijkstraMatrice(authors.length);	    			
			    
		// Insert all direct relations and apply floyd warshall algorithm to generate path matrix		
		this.directContacts = this.initializeDijkstraMatrice(this.authors.length);
		this.insertDirectRelations(this.directContacts, this.authors);
		this.pathMatrix = copyMatrix(this.directContacts);
		UpdateProperties.applyFloydWarshall(pathMatrix, indices);
		// Get all authors
		Author[] allAuthors = this.disc.getAuthorList();
		// Set brokering activity and impact values of all authors to 0
		for (int i=0; i<allAuthors.length;i++){
			allAuthors[i].setBrokeringActivity(0);
			allAuthors[i].setOriginatingBrokeringActivity(0);
			allAuthors[i].setBrokeringImpact(0);
		}	
		// Calculate brokering activity and impact
		this.calculateBrokeringActivity();		
	}

	/**
	 * Calculate the brokering activity and brokering impact of all active authors
	 * (or only of the current author if one is given)
	 */
	private void calculateBrokeringActivity() {
		// Calculate single brokering activity for all authors
		if (this.curr == null) {
			// Run through all authors
			for (int i=0; i < this.authors.length; i++) {				
				// Make an reduced copy of the pathMatrix so there is no need to
				// insert deleted authors again into the network
				int[][] reduced = this.initializeDijkstraMatrice(authors.length);
				this.calculateReducedMatrix(directContacts, reduced, i);
				
				// Apply floyd warshall algorithm to re-calculate pathmatrix
				UpdateProperties.applyFloydWarshall(reduced);
				
				// Calculate brokering impact	
				this.calculateSingleBrokeringActivity(reduced, i);																			
			}
		}		
		// Calculate single brokering activity for one certain author
		else {
			// Run through all authors
			for (int i=0; i < this.authors.length; i++) {				
				// Only compute for the current author
				if (this.authors[i].getAuthorID() == this.curr.getAuthorID()) {						
					// Make an reduced copy of the pathMatrix so there is no need to
					// insert deleted authors again into the network
					int[][] reduced = this.initializeDijkstraMatrice(authors.length);
					this.calculateReducedMatrix(directContacts, reduced, i);						
					
					// Apply floyd warshall algorithm to re-calculate pathmatrix
					UpdateProperties.applyFloydWarshall(reduced);
					
					// Calculate brokering impact	
					this.calculateSingleBrokeringActivity(reduced, i);																
				}
			}
		}		
		// Find minimal and maximal brokering activity and impact values
		this.setMinMaxBrokeringActivityValue();
	}


	/**
	 * Calculate brokering activity and brokering impact.
	 * If an author would leave the discourse where he/she is member
	 * of, this would mean a "hole in the map", which means a loss of
	 * communications reaching this actual author before removal.
	 * Brokering activity counts the pathes getting longer or broken without that author,
	 * brokering impact compares the summed path lengths with and without that author.
	 * @param reduced matrix without a temporarily removed author node
	 * @param a temporarily removed author
	 */
	private void calculateSingleBrokeringActivity(int[][] reduced, int a) {		
		// Activity of broker
		int countAll = 0, count = 0;
		// Brokering impact of of broker
		int pathLength = 0, reducedPathLength = 0;		
		// Compares every stored pair not involving a, before and after removing a. Example, chain
		// 0-1-2 with author 1 removed: pair (2,0) goes from distance 2 to broken, so activity 1,
		// originating activity 1, and impact 1 - 2/4 = 0.5, where 4 is the penalty for 3 authors.
		for (int i=0; i<reduced.length;i++){
			for (int j=0; j<reduced[i].length;j++){	
				// The else-if and else below belong to the inner if, so all three branches apply
				// only to pairs without a.
				if (i!=a & j!=a)
					// path got longer without a and was not a direct connection
					if (reduced[i][j] > this.pathMatrix[i][j] &		
							this.pathMatrix[i][j] > 1){
					countAll++;
					if (reduced[i][j] == Integer.MAX_VALUE){
						// if there are broken pathes counter will be increased as well
						count++;
						// path length will increase by length of path (max) distance
						pathLength += pathMatrix[i][j];
						// A broken path is charged n+1, where n is the matrix size. That is one
						// more than the longest possible shortest path, which is n-1.
						reducedPathLength = reducedPathLength + reduced.length + 1;  	// add geodesic distance penalty
						}
					//  old path length will increase by length of existent path		
					else {
						pathLength += pathMatrix[i][j];
						reducedPathLength += reduced[i][j];
						}
					}				
					// path did not exist before removal, so both get the distance penalty
					else if (this.pathMatrix[i][j] == Integer.MAX_VALUE) {
						// Pairs unreachable both before and after get the same penalty on both
						// sides, so they change the sums equally.
						pathLength = pathLength + this.pathMatrix.length + 1;
						reducedPathLength = reducedPathLength + reduced.length + 1;	// add geodesic distance penalty
						}
					// path not affected by the removal
					else{
						pathLength += pathMatrix[i][j];
						reducedPathLength += reduced[i][j];}				
				}
			}
		// Write calculated values into author class
		this.authors[a].setBrokeringActivity(countAll);
		this.authors[a].setOriginatingBrokeringActivity(count);		
		// If no pair is left to compare, both sums are 0 and the result is NaN.
		this.authors[a].setBrokeringImpact(1 - ((double)pathLength / reducedPathLength));
	}


	/**
	 * Find minimal and maximal value of brokering activity.
	 * It is necessary to call this method after calculating brokering activity values
	 * for different activities of authors
	 */
	public void setMinMaxBrokeringActivityValue() {
		Author[] authors = this.disc.getAuthorList();
		for (int i=0; i<authors.length;i++){
			// Find minimal and maximal brokering values
			this.disc.AUTHOR_BROKERING_ACTIVITY.updateMinMaxValue(authors[i].getBrokeringActivity());
			this.disc.AUTHOR_ORIGINATING_BROKERING_ACTIVITY.updateMinMaxValue(authors[i].getOriginatingBrokeringActivity());
			this.disc.AUTHOR_BROKERING_IMPACT.updateMinMaxValue(authors[i].getBrokeringImpact());
		}
		
	}

	
	/**
	 * Calculate clustering coefficient of the discourse and local clustering coefficients of authors.
	 */
	public void calculateClusteringCoefficient() {
		// Construct n x n matrix of all network edges
		int[][] contacts = new int[this.directContacts.length][this.directContacts.length];
		// Over the diagonal we are only interested in the edges
		for (int i=0; i<contacts.length;i++){
			// Put it around the matrix (opposite edges exists as well)
			for (int j=0; j<(i);j++){
				// Non-edges copy as Integer.MAX_VALUE, and only tests for == 1 count. The diagonal
				// stays 0, so no author is its own neighbour.
				contacts[i][j] = this.directContacts[i][j];
				contacts[j][i] = this.directContacts[i][j];
			}
		}
		
		// Amount of triples and triangles per node
		int[] nodeTriples = new int[this.directContacts.length];
		int[] nodeTriangles = new int[this.directContacts.length];
		int maxTriples = contacts.length * (contacts.length - 1) * (contacts.length - 2) / 2;
		int triples = 0;
		int triangles = 0;
		
		// Run through all authors
		if (this.curr == null) {
			// Run through matrix until last possible triangle and triple is reached
			for (int i=0; i<contacts.length; i++){
				// j is the middle author. k > i counts each unordered pair of ends once per
				// middle. In a triangle 0,1,2 every author has 1 triple and 1 triangle, giving
				// 1.0. In chain 0-1-2 author 1 has 1 triple and no triangle, giving 0.0.
				for (int j=0; j<contacts.length; j++){
					// Check if these authors are directly connected
					if (contacts[i][j] == 1) {
						// Go finally to end (<n,n-1>)
						for (int k=i+1; k<contacts.length; k++){
							if (contacts[j][k] == 1) {
								triples++;
								// A triple for this node found
								nodeTriples[j]++;
								if (contacts[k][i] == 1) {
									triangles++;
									// Also a triangle for this node found
									nodeTriangles[j]++;
								}							
							}	
						}
					}				
				}				
			}	
			// With no triples this is 0.0/0.0, NaN. The local value of an author with fewer than
			// two neighbours is NaN as well.
			this.disc.setClusteringCoefficient((double)triangles / (double)triples);
			// Calculate local clustering coefficient of all nodes
			for  (int i=0;i<authors.length;i++){
				this.authors[i].setLocalClusteringCoefficient((double)nodeTriangles[i] / (double)nodeTriples[i]);
			}		
			// Set minimum and maximum values of local clustering coefficients of all authors
			this.setMinMaxLocalClusteringCoeffcient();
		}
		else {
			// Run through matrix until last possible triangle and triple is reached
			for (int i=0; i<contacts.length; i++){
				// Only triples whose middle is curr, compared by reference, are counted, so the
				// discourse coefficient then reflects that author alone.
				for (int j=0; j<contacts.length; j++){					
					// Check if these authors are directly connected and the middle-author of this triple path is the current author
					if (this.authors[j] == this.curr && contacts[i][j] == 1) {
						// Go finally to end (<n,n-1>)
						for (int k=i+1; k<contacts.length; k++){
							if (contacts[j][k] == 1) {
								triples++;
								// A triple for this node found
								nodeTriples[j]++;
								if (contacts[k][i] == 1) {
									triangles++;
									// Also a triangle for this node found
									nodeTriangles[j]++;
								}							
							}	
						}
					}				
				}				
			}	
			this.disc.setClusteringCoefficient(((double)triangles / (double)triples));
			// Calculate local clustering coefficient of all nodes
			for  (int i=0;i<authors.length;i++){
				this.authors[i].setLocalClusteringCoefficient((double)nodeTriangles[i] / (double)nodeTriples[i]);
			}		
			// Set minimum and maximum values of local clustering coefficients of all authors
			this.setMinMaxLocalClusteringCoeffcient();
		}

	}


	/**
	 * Set minimum and maximum values of local clustering coefficients of all authors
	 */
	public void setMinMaxLocalClusteringCoeffcient() {
		Author[] authors = this.disc.getAuthorList();
		// Set minimum and maximum values of local clustering coefficients of all authors
		for  (int i=0;i<authors.length;i++){
			this.disc.AUTHOR_LOCAL_CLUSTERING_COEFFICIENT.updateMinMaxValue(authors[i].getLocalClusteringCoefficient());
		}
	}


	/**
	 * Get current direct contacts matrix
	 * @return all relations in form of a two-dimensional array
	 */
	public int[][] getDirectContacts() {
		// Returns the internal array itself, so changes to it affect this object.
		return this.directContacts;
	}


	/**
	 * @param directContacts the directContacts to set
	 */
	public void setDirectContacts(int[][] directContacts) {
		this.directContacts = directContacts;
	}


	/**
	 * @return the pathMatrix
	 */
	public int[][] getPathMatrix() {
		return pathMatrix;
	}


	/**
	 * @param pathMatrix the pathMatrix to set
	 */
	public void setPathMatrix(int[][] pathMatrix) {
		this.pathMatrix = pathMatrix;
	}


	/**
	 * @return the authors
	 */
	public Author[] getAuthors() {
		return authors;
	}


	/**
	 * @param authors the authors to set
	 */
	public void setAuthors(Author[] authors) {
		this.authors = authors;
	}


	/**
	 * Calculate key performance of authors based on geodesic distances and export
	 * an csv file containing author id and its value
	 * @param pathes pathmatrix of discourse
	 */
	public void calculateKeyPerformance(int[][] pathes) {
		// Sums finite distances to all reachable authors; chain 0-1-2 gives 3, 2, 3. pathes is
		// assumed to have one row per entry of authors.
		int[] sum = new int[pathes.length];
		// Run through all authors
		for (int a=0;a<authors.length;a++){
			// Run through the stored row of the current author
			for (int j=0; j<pathes[a].length;j++){		
				// sum up all finite distances except the diagonal
				if (pathes[a][j] != Integer.MAX_VALUE &
						a != j){
					sum[a] = sum[a] + pathes[a][j];					
				}				
			}
			// Run through the column of the current author below the diagonal
			for (int i= pathes[a].length; i<pathes.length;i++){		
				// sum up all finite distances except the diagonal
				if (pathes[i][a] != Integer.MAX_VALUE &
						a != i){
					sum[a] = sum[a] + pathes[i][a];					
				}				
			}
		}
		// Create a csv file containing author id and key performance value
		try {
			// Written to keyperformance.csv in the current working directory. FileWriter replaces
			// any earlier content, and each line is "ID,sum".
			File f = new File("keyperformance.csv");
			f.createNewFile();
			String content = "";
			for (int i=0;i<sum.length;i++)
				content += authors[i].getAuthorID()+","+sum[i]+"\n";
			// Write content to file
			Writer output = new BufferedWriter(new FileWriter(f));		
			output.write(content);
			// close file
			output.close();		
		} catch (Exception e) {e.printStackTrace();}
	}

}

package client.frontend.clustering.structure;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Relation;

import client.backend.update.UpdateProperties;

import java.util.Arrays;
import java.util.Vector;

/**
 * Class used for applying the NClique algorithm for actors of a discourse
 */
public class NClique {

	/** The discourse to be analyzed */
	private Discourse disc;

	/**
	 * Holds the resulting cliques, each given as the vector of its members
	 */
	private Vector<Vector<Author>> cliques;

	/** The matrix of direct contacts between two actors */
	private int[][] directContacts;
	
	/** The calculated path matrix between two actors */
	protected int[][] pathMatrix;
	/** The maximum distance between two nodes, where they are still cliques */
	private int n = 1;

	/** The length of the minimum clique */
	private int minCliqueSize = 3;

	/** All authors in the discourse */
	protected Vector<Author> authors;

	/** Co-membership in each clique */
	private Double[][] comembership;

	/**
	 * Constructor sets the corresponding discourse to be analyzed and the
	 * parameters n (maximal reachability of a node in a clique) and minCliqueSize
	 * (mininimal size of a clique)
	 * 
	 * @param disc
	 *            Discourse to be analyzed
	 * @param n
	 *            Maximum distance between two actors, where they are still
	 *            cliques
	 * @param min
	 *            Length of the Value of the shortest clique to measure
	 */
	public NClique(Discourse disc, int n, int min) {
		this.disc = disc;
		this.n = n;
		this.minCliqueSize = min;

		cliques = new Vector<Vector<Author>>();

	}

	/**
	 * Initializes and applies the NClique algorithm
	 */
	public void applyBronKerboschAlgorithm() {
		

		directContacts = this.initializeDijkstraMatrice(disc.getAuthorList().length);
		this.insertDirectRelations(directContacts, disc.getAuthorList());
		// A separate copy keeps directContacts holding only direct relations, whatever
		// applyFloydWarshall writes into pathMatrix.
		pathMatrix = this.copyMatrix(directContacts);
		UpdateProperties.applyFloydWarshall(pathMatrix);
		this.authors = this.arrayToVector(disc.getAuthorList());
		findCliques(new Vector<Author>(), authors, new Vector<Author>());
	}

	/**
	 * Method for initializing the distance matrix Each value is set to the
	 * maximum value
	 * 
	 * @param size
	 *            Numbers of authors
	 * @return lower triangular distance matrix
	 */
	public int[][] initializeDijkstraMatrice(int size) {
		// Row i holds i+1 cells, so the distance for a pair is stored at [larger index][smaller
		// index]. Integer.MAX_VALUE marks no path.
		int[][] res = new int[size][];
		for (int i = 0; i < res.length; i++) {
			res[i] = new int[i + 1];
			res[i][i] = 0;
			for (int n = 0; n < i; n++) {
				res[i][n] = Integer.MAX_VALUE;
			}
		}
		return res;
	}
	
	/**
	 * Method for initializing a matrix
	 * Each value is set to 0
	 * 
	 * @param size
	 *            Numbers of authors
	 * @return lower triangular matrix
	 */
	public int[][] initMatrix(int size) {
		int[][] res = new int[size][];
		for (int i = 0; i < res.length; i++) {
			res[i] = new int[i + 1];
			res[i][i] = 0;
			for (int n = 0; n < i; n++) {
				res[i][n] = 0;
			}
		}
		return res;
	}

	/**
	 * Insert the direct contacts into the matrix
	 * 
	 * @param res
	 *            matrix to contain result
	 * @param authors
	 *            Authors in discourse
	 */
	private void insertDirectRelations(int[][] res, Author[] authors) {
		// Insert direct relations into the disMatrix
		for (int i = 0; i < authors.length; i++) {
			Author author = authors[i];
			Relation[] rels = author.getRelations();
			// We have a new relation for this author, so we insert it in the
			// distance matrice
			for (int n = 0; n < rels.length; n++) {
				if(rels[n].isActive()) {
					// Each relation is entered only from its first author's side. Both directions
					// land in the same lower cell, so direction is lost.
					if(rels[n].getFirstAuthor()== author) {
						int indexAuthor1 = i;
						// binarySearch needs the author list sorted by the Author ordering. A
						// negative result means the author is not in the list, and the relation is
						// skipped.
						int indexAuthor2 = Arrays.binarySearch(authors, rels[n].getSecondAuthor());
						if (indexAuthor2 >= 0) {
							if (indexAuthor1 > indexAuthor2)
								res[indexAuthor1][indexAuthor2] = 1;
							else if(indexAuthor1 < indexAuthor2)
								res[indexAuthor2][indexAuthor1] = 1;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Copies an int matrix
	 * @param matrix1: Matrix to copy
	 * @return matric2: copied matrix 
	 */
	private int[][] copyMatrix(int[][] matrix1) {
		int[][] matrix2 = this.initializeDijkstraMatrice(matrix1.length);
		for(int i=0; i<matrix1.length; i++){
			for(int j=0; j<matrix1[i].length; j++) {
				matrix2[i][j]= matrix1[i][j];
			}
		}
		return matrix2;
	}
	
	
	/**
	 * Transforms an Author[] into a Vector
	 * 
	 * @param authors
	 *            Authors to transform
	 * @return Vector<Author>
	 */
	private Vector<Author> arrayToVector(Author[] authors) {
		Vector<Author> auth = new Vector<Author>();
		for (int i = 0; i < authors.length; i++) {
			auth.add(authors[i]);
		}
		return auth;
	}

	/**
	 * Recursive method to find maximal cliques
	 * 
	 * @param clique
	 *            Current clique
	 * @param next
	 *            Nodes to be inserted
	 * @param previous
	 *            Nodes, which were examined prior
	 */
	private void findCliques(Vector<Author> clique,
			Vector<Author> next, Vector<Author> previous) {
		// If some already processed node is adjacent to every candidate, no maximal clique can
		// come from this branch. With empty next and non-empty previous, this also returns true.
		if (!check(next, previous)) {
			while (next.size() > 0) {
				Author v = next.get(0);
				// clique, next and previous are the caller's vectors and are changed in place. At
				// the top level this empties the authors field.
				clique.add(v);
				next.remove(v);
				Vector<Author> newNext = removeNoNeighbors(v,next);
				System.out.println();
				Vector<Author> newPrevious = removeNoNeighbors(v,previous);
				// No candidates and no excluded neighbors left means the clique is maximal. It is
				// copied because clique keeps changing, and it is stored only with at least
				// minCliqueSize members.
				if (newNext.size() == 0 && newPrevious.size() == 0) {
					if(clique.size()>=minCliqueSize) {
						Vector<Author> max = new Vector<Author>();
						for (int n = 0; n < clique
								.size(); n++) {
							max.add(clique
									.get(n));
						}
						cliques.add(max);
					}
				} else {
					this.findCliques(clique, newNext, newPrevious);
				}
				// Undoing the add and moving v to previous stops later branches from reporting the
				// same clique again.
				clique.remove(v);
				previous.add(v);
			}
		}
	}

	/**
	 * Collects the authors of a vector which are neighbors of v
	 * @param v
	 *            Author whose neighbors are searched
	 * @param all
	 *            Vector of authors to examine
	 * @return the authors of all which are neighbors of v
	 */
	private Vector<Author> removeNoNeighbors(Author v, Vector<Author> all) {
		Vector<Author> neighbors = new Vector<Author>();
		for(int i = 0; i<all.size(); i++) {
			if(this.isNeighbor(v, all.get(i)))
				neighbors.add(all.get(i));
		}
		return neighbors;
	}

	/**
	 * Checks if a node in previous is a neighbor to all nodes in next
	 * 
	 * @param next
	 *            Current nodes, which are inserted
	 * @param previous
	 *            Current nodes, which are examined prior
	 * @return boolean True if we have a node to prune wandering
	 */
	private boolean check(Vector<Author> next,
			Vector<Author> previous) {
		for (int i = 0; i < previous.size(); i++) {
			int count = 0;
			for (int j = 0; j < next.size(); j++) {
				if(this.isNeighbor(previous.get(i), next.get(j)))
					count++;
			}
			if (count == next.size())
				return true;
		}
		return false;
	}

	/**
	 * Checks if two authors are neighbors
	 * @param author
	 *            First actor
	 * @param author2
	 *            Second actor
	 * @return boolean True if authors are neighbors
	 */
	protected boolean isNeighbor(Author author, Author author2) {
		// Needs pathMatrix, so applyBronKerboschAlgorithm must run first. Both authors must be in
		// the sorted list, or a negative index throws.
		int i = Arrays.binarySearch(this.disc.getAuthorList(), author);
		int j = Arrays.binarySearch(this.disc.getAuthorList(), author2);
		if (i > j) {
			// Neighbors are at a distance from 1 to n. Distance 0 is the author itself, and
			// Integer.MAX_VALUE means unreachable.
			if(this.pathMatrix[i][j] <= this.n && this.pathMatrix[i][j]>0 )
				return true;
			return false;
		}
		else {
			if(this.pathMatrix[j][i] <= this.n && this.pathMatrix[j][i]>0 )
				return true;
			return false;
		}
	}


	/**
	 * Calculates the co membership matrix
	 */
	public void calcActorByCliqueCoMembershipMatrix() {
		this.comembership = this.initMatrix2(this.disc.getAuthorList().length,
				this.cliques.size());
		for (int i = 0; i < this.cliques.size(); i++) {
			Vector<Author> curr = this.cliques.get(i);
			for (int j = 0; j < curr.size(); j++) {
				int index1 = Arrays.binarySearch(this.disc.getAuthorList(), curr
						.get(j));
				// Rows follow the author list order, with one column per clique. A 1 marks
				// membership.
				this.comembership[index1][i] = new Double(1);
			}
		}
		for (int i = 0; i < this.disc.getAuthorList().length; i++) {
			int index1 = Arrays.binarySearch(this.disc.getAuthorList(), this.disc
					.getAuthorList()[i]);
			this.disc.getAuthorList()[i].setFeatures(this.comembership[index1]);
		}
	}

	/**
	 * Method for initializing the co-membership matrix Each value is set to 0
	 * 
	 * @param nodes
	 *            Authors of discourse
	 * @param features
	 *            Features corresponding to pattern
	 * @return Double[][] Nodes*features Matrix
	 */
	public Double[][] initMatrix2(int nodes, int features) {
		// Double cells start as null, so every cell is set to 0 explicitly.
		Double[][] res = new Double[nodes][features];
		for (int i = 0; i < res.length; i++) {
			for (int n = 0; n < res[i].length; n++) {
				res[i][n] = 0D;
			}

		}
		return res;
	}

	/**
	 * Gets the found cliques
	 * 
	 * @return Returns the cliques.
	 */
	public Vector<Vector<Author>> getCliques() {
		return cliques;
	}

	/**
	 * Sets the found cliques
	 * 
	 * @param cliques
	 *            The cliques to set
	 */
	public void setCliques(Vector<Vector<Author>> cliques) {
		this.cliques = cliques;
	}

	/**
	 * Gets the minimal value of a clique
	 * 
	 * @return Returns the minCliqueSize.
	 */
	public int getMinCliqueSize() {
		return minCliqueSize;
	}

	/**
	 * Sets the minimal value of a clique
	 * 
	 * @param minCliqueSize:
	 *            The minimum size of a clique to analyze
	 */
	public void setMinCliqueSize(int minCliqueSize) {
		this.minCliqueSize = minCliqueSize;
	}

	/**
	 * Returns the co-membership matrix
	 * 
	 * @return Returns the comembership.
	 */
	public Double[][] getComembership() {
		return comembership;
	}

	/**
	 * Write the co-membership matrix
	 * 
	 * @param comembership
	 *            The comembership to set
	 */
	public void setComembership(Double[][] comembership) {
		this.comembership = comembership;
	}
}

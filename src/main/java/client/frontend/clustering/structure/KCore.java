package client.frontend.clustering.structure;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Relation;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Class used for applying the KCore algorithm for actors of a discourse
 */
public class KCore {
	/** The discourse to be analyzed */
	private Discourse disc;
	/** The minimum degree of each member of the k-core */
	private int k = 1;
	/** All authors in the discourse */
	protected Vector<Author> authors;
	/** Holds all authors with their respektive neighbors */
	private Hashtable<Author, Vector<Author>> cores;

	/**
	 * Constructor sets the corresponding discourse to be analyzed and the
	 * parameter k (minimum degree of a member of the k-core)
	 * 
	 * @param disc
	 *            Discourse to be analyzed
	 * @param k
	 *            Minimum number of neighbors in a k-Core
	 */
	public KCore(Discourse disc, int k) {
		this.k = k;
		this.disc = disc;
		this.cores = new Hashtable<Author, Vector<Author>>();
	}

	/**
	 * Initializes and applies the KCore algorithm
	 */
	public void applyKCoreAlgorithm() {


		this.initDegrees(disc.getAuthorList());
		// Repeats until a pass removes nobody, because each removal can push remaining authors
		// below k.
		while (this.checkDegrees()) {
			;
		}
		
		// The remaining keys form the k-core. Hashtable enumeration order is unspecified.
		Enumeration<Author> authors = this.cores.keys();
		while(authors.hasMoreElements()){
			System.out.println(authors.nextElement().getAuthorID());
		}
	}

	/**
	 * Finds for each author direct neighbors
	 * 
	 * @param authors
	 *            Authors of the discourse
	 */
	private void initDegrees(Author[] authors) {
		for (int i = 0; i < authors.length; i++) {
			cores.put(authors[i], new Vector<Author>());
		}
		Relation[] rels = disc.getRelationList();
		// Insert direct contacts into the neighbor table
		for (int n = 0; n < rels.length; n++) {
			// Self-relations are skipped. Both authors must be keys already, or get returns null.
			// A repeated relation between the same pair counts twice toward k.
			if (rels[n].isActive() && rels[n].getFirstAuthor() != rels[n].getSecondAuthor()) {
				cores.get(rels[n].getFirstAuthor()).add(rels[n].getSecondAuthor());
				cores.get(rels[n].getSecondAuthor()).add(rels[n].getFirstAuthor());
			}

		}
	}

	
	/**
	 * Removes a member of a k-core if the requirement of the minimum degree is
	 * not fullfilled
	 * 
	 * @return boolean True if we have found such a member
	 */
	private boolean checkDegrees() {
		boolean changed = false;
		Enumeration<Author> authors = this.cores.keys();
		Vector<Author> deleted = new Vector<Author>();
		while(authors.hasMoreElements()){
			Author curr =authors.nextElement();
			if(cores.get(curr).size()<this.k){
				cores.remove(curr);
				changed = true;
				deleted.add(curr);
			}
		}
		// Every occurrence of each deleted author is removed, so duplicate neighbor
		// entries are cleared in one pass.
		authors = this.cores.keys();
		while(authors.hasMoreElements()){
			Author curr =authors.nextElement();
			for(int i =0; i<deleted.size(); i++){
				while (cores.get(curr).remove(deleted.get(i))) {
					;
				}
			}
		}
		return changed;
	}
}

package backend;

import backend.genericElements.Author;
import backend.genericElements.Relation;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * The class FilterResult is used to notify the frontend about changes of the
 * backend. It contains two hashtables with all Authors and Relations that have changed
 * since the last change notification.
 */
public class FilterResult extends CommetrixObject {

	/**
	 * The Hashtable, which contains the authors whose information has to be updated when
	 * the frontend reflects the last change.
	 */
	protected Hashtable authors;
	/**
	 * The Hashtable, which contains the relations whose information has to be updated when
	 * the frontend reflects the last change.
	 */
	protected Hashtable relations;
	
	/**
	 * Each table's initial capacity is twice the expected count. Filling it to that count keeps it
	 * at half load, below the Hashtable default load factor, so it does not rehash.
	 */
	public FilterResult(int amountAuthors, int amountRelations) {
		this.authors = new Hashtable(amountAuthors*2);
		this.relations = new Hashtable(amountRelations*2);
	}
	
	public Iterator getAuthorIterator() {
		return authors.values().iterator();
	}
	
	public Iterator getRelationIterator() {
		return relations.values().iterator();
	}
	
	/**
	 * Each element is its own key, so adding the same relation or author twice keeps a single
	 * entry.
	 */
	public void add(Relation rel) {
		relations.put(rel,rel);
	}
	
	public void add(Author author) {
		authors.put(author,author);
	}

	/**
	 * Merges another result into this one. An element present in both results ends up once.
	 */
	public void add(FilterResult prevChanges) {
		Iterator iter = prevChanges.getAuthorIterator();
		while (iter.hasNext()) {			
			add((Author)iter.next());
		}
		iter = prevChanges.getRelationIterator();
		while (iter.hasNext()) {			
			add((Relation)iter.next());
		}		
	}
}

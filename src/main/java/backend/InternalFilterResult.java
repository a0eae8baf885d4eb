package backend;

import backend.genericElements.Message;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * A FilterResult used inside the backend, which additionally holds the messages
 * that have changed since the last change notification.
 */
public class InternalFilterResult extends FilterResult {

	/**
	 * The Hashtable, which contains the messages whose information has to be updated when
	 * the backend reflects the last change.
	 */
	private Hashtable messages;
	
	public InternalFilterResult(int amountAuthors, int amountRelations, int amountMessages) {
		super(amountAuthors,amountRelations);
		// Uses the same doubled capacity as the author and relation tables.
		this.messages = new Hashtable(amountMessages*2);
	}

	public void add(Message msg) {
		messages.put(msg,msg);		
	}
	
	public Iterator getMessageIterator() {
		return messages.values().iterator();
	}
	
	/**
	 * Assigns the other result's table itself rather than copying it. Later adds through either
	 * result show up in both.
	 */
	public void copyAuthorsFrom(InternalFilterResult prevChanges) {
		authors = prevChanges.authors;		
	}
	
	public void copyMessagesFrom(InternalFilterResult prevChanges) {
		messages = prevChanges.messages;		
	}
	
	public void copyRelationsFrom(InternalFilterResult prevChanges) {
		relations = prevChanges.relations;		
	}
}

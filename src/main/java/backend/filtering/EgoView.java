package backend.filtering;

import backend.FilterResult;
import backend.InternalFilterResult;
import backend.Queue;
import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Message;
import backend.genericElements.Relation;

import java.util.Iterator;

/**
 * This filter allows to have an ego centric view for a set of source authors.
 * Starting from the source authors, all authors reachable through active relations
 * within the given depth are considered active (or inactive for a negative view).
 */
public class EgoView extends Filter {
	
	private Object prop;
	
	public Object getProp() {
		return prop;
	}

	/**
	 * Holds the data of the discourse.
	 */
	private Author[] sourceAuthors;
	private int depth;	
	private boolean egoViewIsActive;		
	
	private Queue waitQueue = new Queue();	

	/**
	 * The arrays holding all messages, authors and relations of the discourse.
	 */
	private Relation[] relations;	
	private Message[] messages;
	private Author[] authors;
	
	/**
	 * If true, the ego view hides the reached authors instead of showing only them.
	 */
	private boolean isNegativeView = false;
	
	/**
	 * Constructor of the EgoView filter.
	 */
	public EgoView(Discourse discourse) {	
		super(discourse);
		this.messages = discourse.getMessageList();
		this.relations = discourse.getRelationList();
		this.authors = discourse.getAuthorList();
	}

	/**
	 * Sets whether the ego view has to be applied.
	 * @param doEgoView	Whether the ego view has to be applied.
	 * @return	The FilterResult representing the changes done in the last filtering process.
	 */
	public final FilterResult setEgoViewActive(boolean doEgoView) throws BackendException {
		if (getFilterLock(true,true)) {
			try {
				// An unchanged flag returns null, the same value a caller gets when its call was
				// skipped.
				if (egoViewIsActive == doEgoView) return null;
				this.egoViewIsActive = doEgoView;
				// Starts from an empty set of previous changes, since no other filter's changes
				// are passed along here.
				return updateEgoView(new InternalFilterResult(0,0,0));				
			} finally {
				releaseFilterLock();
			}
		} else {
			return null;
		}
	}

	public final FilterResult changeEgoViewSetting(Author[] sourceAuthor, int depth, boolean isNegativeView, Object prop) throws BackendException {
		if (getFilterLock(true,true)) {
			try {
				this.prop = prop;
				this.sourceAuthors = sourceAuthor;
				this.depth = depth;
				this.isNegativeView = isNegativeView;
				if (egoViewIsActive) {
					return updateEgoView(new InternalFilterResult(0,0,0));
				} else {
					// While the view is inactive, the settings are only stored. They take effect
					// on the next setEgoViewActive(true).
					return new FilterResult(0,0);
				}				
			} finally {
				releaseFilterLock();
			} 
		} else {
			return null;
		}
	}
	
	protected FilterResult isolatesFilterChanged(InternalFilterResult prevChanges) throws BackendException {
		if (getFilterLock(false, false)) {
			try {
				return updateEgoView(prevChanges);
			} finally {
				releaseFilterLock();
			}
		} else {
			Discourse.check(false);
			return null;
		}
	}

	protected final FilterResult updateEgoView(InternalFilterResult prevChanges) throws BackendException {
		FilterResult res = createEmptyFilterResult();
		
		// The depth is recorded on the discourse even when the view is inactive.
		discourse.setMaxEgoViewDepth(depth);
		
		if (egoViewIsActive) {
			// Step 1: prepare authors for ego view.
			for (int i = 0;i < authors.length;i++) {									
				authors[i].setHasActiveMessageSent(false);	
				authors[i].tempForceActive = isNegativeView;
				authors[i].tempForceInactive = !isNegativeView;
				authors[i].setEgoViewDepth(0);				
			}
			
			// Step 2: apply ego view
			for (int i = 0; i < sourceAuthors.length;i++) {
				// Sources get the full depth before the walk. applyEgoView only raises the depth of
				// an author, so a source keeps its own.
				sourceAuthors[i].setEgoViewDepth(depth);
				applyEgoView(sourceAuthors[i],depth);
			}
			// Step 3: last configuration.				
			for (int i = 0; i < sourceAuthors.length;i++) {
				// Sources end forced active in a positive view, and not forced active in a
				// negative one, whatever the walk set.
				sourceAuthors[i].tempForceActive = !isNegativeView;				
			}
			
			// The flags are written through setters that take res, so every author whose flags
			// change is recorded in the result.
			for (int i = 0; i < authors.length;i++) {				
				authors[i].setForceActiveEgoView(authors[i].tempForceActive,res);				
				authors[i].setForceInactiveEgoView(authors[i].tempForceInactive,res);
			}					
		} else {
			for (int i = 0;i < authors.length;i++) {
				authors[i].setHasActiveMessageSent(false);
				authors[i].setForceActiveEgoView(false,res);
				authors[i].setForceInactiveEgoView(false,res);
			}
		}
		// Changes from earlier filters are applied after the ego flags are set, so they are
		// evaluated against the new state.
		applyPreviousChanges(prevChanges,res);	
		invalidateNonDynamicProperties();
		return res;		
	}

	private void applyPreviousChanges(InternalFilterResult prevChanges, FilterResult newChanges) throws BackendException {
		for (Iterator it = prevChanges.getAuthorIterator();it.hasNext();) {
			((Author) it.next()).updateIsActiveEgoView(newChanges);
		}
		for (Iterator it = prevChanges.getRelationIterator();it.hasNext();) {
			((Relation) it.next()).updateIsActiveEgoView(newChanges);
		}
		for (Iterator it = prevChanges.getMessageIterator();it.hasNext();) {
			((Message) it.next()).updateIsActiveEgoView(newChanges);
		}
	}

	/**
	 * Marks the given author and, recursively, all authors reachable over active
	 * relations within the remaining depth.
	 */
	private void applyEgoView(Author sourceAuthor, int depth) {
		// Example with depth 2 from A: A, its neighbours and their neighbours are marked, with the
		// neighbours getting depth 1 and the next ring 0. There is no visited set; an author is
		// walked once per path, and recursion ends because the depth drops on each step.
		sourceAuthor.tempForceInactive = isNegativeView;
		sourceAuthor.tempForceActive = !isNegativeView;
		if (depth <= 0) {
			return;
		}
		Relation[] rels = sourceAuthor.getRelations();
		for (int i = 0;i < rels.length;i++) {
			System.out.println("4");
			// Only relations active in both the min-contacts and the reciprocity filter are
			// followed.
			if (rels[i].isActiveMinContactsFilter() && rels[i].isActiveReciprocityFilter()) {
				System.out.println("5");
				// An author reached by several paths keeps the largest depth it was given.
				if (rels[i].getOtherAuthor(sourceAuthor).getEgoViewDepth() < depth-1) {
					rels[i].getOtherAuthor(sourceAuthor).setEgoViewDepth(depth-1);	
				}		
				applyEgoView(rels[i].getOtherAuthor(sourceAuthor), depth-1);					
			} 
		}
	}

	public boolean ifEgoViewIsActive() {
		return egoViewIsActive;
	}

	public Author[] getSourceAuthor() {
		return sourceAuthors;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public boolean isNegativeView() {
		return isNegativeView;
	}

	public void setNegativeView(boolean isNegativeView) {
		this.isNegativeView = isNegativeView;
	}			
}

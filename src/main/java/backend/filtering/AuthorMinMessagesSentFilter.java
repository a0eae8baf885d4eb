package backend.filtering;

import backend.FilterResult;
import backend.InternalFilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Message;

import java.util.Iterator;

/**
 * This filter removes authors from the network depending on the amount of messages
 * they have sent compared to the filter value.
 */
public class AuthorMinMessagesSentFilter extends Filter {

	/**
	 * Holds the Authors in the Discourse
	 */
	private Author[] authors;

	/**
	 * This is the minimum amount of messages an Author must have sent in order to be
	 * displayed.
	 */
	private int messagesSentMin = 0;

	/**
	 * If true, the authors with greater amount of messages sent will be removed,
	 * otherwise the authors with smaller amount will be removed.
	 */
	private boolean isWeakNodeFilter = false;

	/**
	 * The next filter in line.
	 */
	private RelationMinContactsFilter next;

	/**
	 * Constructor.
	 * @param discourse	The discourse the filter works on.
	 * @param next	The next filter in line.
	 */
	public AuthorMinMessagesSentFilter(Discourse discourse,
			RelationMinContactsFilter next) {
		super(discourse);
		authors = discourse.getAuthorList();
		this.next = next;
	}

	/**
	 * Sets the minimum amount of messages an author has to send to be active.
	 * @param minMessagesSent	The new amount of messages sent.
	 * @param isWeakNodeFilter	Whether the authors with more messages sent than the value are removed instead of those with fewer.
	 * @return the combined results of all filters active.
	 */
	public FilterResult setMessagesSentMin(int minMessagesSent, boolean isWeakNodeFilter) throws BackendException {

		// Both allowSkip and absoluteChange are true here. While the lock is busy and another
		// absolute change waits behind this call, the call returns null without applying its
		// values.
		if (getFilterLock(true,true)) {
			try {				
				this.isWeakNodeFilter = isWeakNodeFilter;
				this.messagesSentMin = minMessagesSent;
				// Sized for all messages, authors and relations of the discourse.
				InternalFilterResult myChanges = createEmptyInternalFilterResult(false,false,false);				
				// Every author is re-evaluated, not only the changed ones, because the threshold
				// itself changed.
				for (int i = 0; i < authors.length; ++i) {
					updateForceInactive(authors[i],myChanges);
				}
				return next.authorMinMessagesSentFilterChanged(myChanges);
			} finally {
				releaseFilterLock();
			}
		} else {
			return null;
		}
	}

	private void updateForceInactive(Author author, InternalFilterResult res) {
		if (!isWeakNodeFilter) {
			// Normal mode hides authors below the minimum, and weak-node mode hides those above
			// it. Example with min 3: an author with 2 is hidden normally, one with 4 is hidden in
			// weak-node mode, and one with 3 stays in both.
			boolean forceInactive = author.getAmountMessagesSentMessageFilters() < messagesSentMin;
			author.setForceInactiveMinMessagesSentFilter(forceInactive, res);
		} else {
			boolean forceInactive = author.getAmountMessagesSentMessageFilters() > messagesSentMin;
			author.setForceInactiveMinMessagesSentFilter(forceInactive, res);
		}
	}

	/**
	 * This is called when there is a change in the role of some messages.
	 * @param prevChanges	Changes done in the authors/relations/messages.
	 * @return The results of all filters (ChangesResult for this filter). 
	 * @throws BackendException	If the whole chain broke.
	 */
	public FilterResult messageFilterChanged(InternalFilterResult prevChanges) throws BackendException {
		// Calls passed along from the previous filter use (false, false). They never skip, so
		// changes from earlier filters are always propagated.
		if (getFilterLock(false, false)) {
			try {
				InternalFilterResult myChanges = createEmptyInternalFilterResult(false,false,false);
				// For changed authors, both the force-inactive flag and the active state are
				// recomputed. For changed messages, only the active state is.
				for (Iterator it = prevChanges.getAuthorIterator();it.hasNext();) {					
					Author current = (Author) it.next();
					updateForceInactive(current,myChanges);
					current.updateIsActiveMinMessagesSentFilter(myChanges);
				}
				for (Iterator it = prevChanges.getMessageIterator(); it.hasNext();) {
					Message im = (Message) it.next();					
					im.updateIsActiveMinMessagesSentFilter(myChanges);
				}
				return next.authorMinMessagesSentFilterChanged(myChanges);
			} finally {
				releaseFilterLock();
			}
		} else {
			// Without skipping, getFilterLock only returns once it holds the lock, so this branch
			// is not expected to be reached.
			Discourse.check(false);
			return null;
		}
	}

	public int getMinMessageSent() {
		return messagesSentMin;
	}

	public boolean isWeakNode() {
		return isWeakNodeFilter;
	}
}

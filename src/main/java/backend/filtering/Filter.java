/*
 * Gives filter subclasses a wait-queue lock and empty-result helpers by delegating to a private
 * DiscourseFilter on the same discourse. Subclasses take the lock, work, then release it in a
 * finally block.
 */
package backend.filtering;

import backend.CommetrixObject;
import backend.FilterResult;
import backend.InternalFilterResult;
import backend.Queue;
import backend.genericElements.Discourse;

/**
 * Abstract class to hold locks to communicate with the queue-structure.
 */
public abstract class Filter extends CommetrixObject  {

	protected Discourse discourse;
	private Queue waitQueue = new Queue();
	/**
	 * Each Filter builds its own DiscourseFilter and queue, so the lock is held per filter
	 * instance, not shared between filters.
	 */
	private DiscourseFilter filter;
	
	public Filter(Discourse discourse) {
		this.discourse = discourse;		
		this.filter = new DiscourseFilter(discourse);
	}
	
	/**
	 * Arguments arrive as (allowSkip, absoluteChange) but are forwarded swapped. Returns false
	 * when this waiting call was skipped because the next queued request is an absolute change.
	 */
	protected boolean getFilterLock(boolean allowSkip, boolean absoluteChange) {
		return filter.getFilterLockAndEnqueue(waitQueue, absoluteChange, allowSkip);
	}
	
	protected void releaseFilterLock() {
		filter.releaseFilterLock();
	}
	
	protected InternalFilterResult createEmptyInternalFilterResult(boolean zeroMessages, boolean zeroAuthors, boolean zeroRelations) {
		return filter.createEmptyInternalFilterResult(zeroMessages, zeroAuthors, zeroRelations);
	}
	
	protected FilterResult createEmptyFilterResult() {
		return filter.createEmptyFilterResult();		
	}
	
	protected void invalidateNonDynamicProperties() {
		discourse.invalidateNonDynamicProperties();
	}
}

package backend.filtering;

import backend.CommetrixObject;
import backend.FilterResult;
import backend.InternalFilterResult;
import backend.Queue;
import backend.QueueElement;
import backend.genericElements.Discourse;

/**
 * Holds the filter lock and communicates with the queue-structure.
 */
public class DiscourseFilter extends CommetrixObject  {

	Discourse disc;
	
	private boolean filterLock = false;
	private CommetrixObject filterLockMonitor = new CommetrixObject();
	private Thread threadWithLock;
	private int amountOfLocksCurrentThread;
	
	public DiscourseFilter(Discourse discourse) {
		this.disc = discourse;	
	}
	
	public final boolean getFilterLockAndEnqueue(Queue queue, boolean absoluteChange, boolean allowSkip) {
		return getFilterLockAndEnqueue(queue, new QueueElement(Thread.currentThread(),absoluteChange, allowSkip));
	}

	/**
	 * When this method is called, a filter tries to get the lock for the
	 * FilterResult-state. In order to avoid starvation, a waiting
	 * process picks a ticket and waits until it is its turn. 
	 * The elements in the queue are compared using the == operator.
	 * 
	 * @param queue	The queue to enqueue to.
	 * @param key	The element to enqueue.
	 * @return	True iff the filter is allowed to do changes.
	 */
	private boolean getFilterLockAndEnqueue(Queue queue, QueueElement key) {
		Thread currThread = Thread.currentThread();
		// Re-entrant: a thread already holding the lock only raises its count and never enters the
		// queue. Each such call still needs a matching releaseFilterLock.
		if (currThread == threadWithLock) {
			// already locked... do nothing.
			amountOfLocksCurrentThread++;
			return true;
		}		
		// The element is pushed before polling, so its place in line is fixed. It then waits until
		// it reaches the head.
		queue.push(key);
		int queueResult = popQueue(queue,key);
		// Polls every 100 ms. Interrupts are swallowed, so the wait continues.
		while (queueResult == -1) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException ignore) {}
			queueResult = popQueue(queue,key);
		}
		if (queueResult == 0) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * @return	1 if the lock was acquired, 0 if the element was skipped, -1 if it has to wait.
	 */
	private int popQueue(Queue queue, QueueElement key) {
		synchronized (queue) {
			// Only the head of the queue may take the lock, which keeps first-in-first-out order.
			if (queue.peek() == key) {
				if (getFilterLock()) {
					queue.pop();
					return 1;
				} else { 
					// The head gives up its turn only if it allows skipping and the next element
					// is an absolute change. Popping it returns 0, so its caller gets false.
					// Otherwise it keeps waiting at the head.
					if (key.isAllowSkip() && queue.length() > 1) {
						if (queue.peekSecondElement().isAbsoluteChange()) {
							queue.pop();
							return 0;
						} else {
							return -1;
						}
					} else {
						return -1;
					}
				}
			} else {
				return -1;
			}
		}		
	}
	
	private boolean getFilterLock() {
		// Separate from the queue monitor. popQueue always takes the queue monitor first and then
		// this one.
		synchronized (filterLockMonitor) {
			if (filterLock) {					
				return false;
			} else {				
				filterLock = true;
				++amountOfLocksCurrentThread;
				this.threadWithLock = Thread.currentThread();
				return true;
			}
		}
	}

	/**
	 * This method has to be called by the filters after updating all their stuff in the filterResult.
	 */
	public final void releaseFilterLock() {
		synchronized (filterLockMonitor) {
			Discourse.check(filterLock);
			Thread currentThread = Thread.currentThread();
			if (currentThread == threadWithLock) {
				amountOfLocksCurrentThread--;
			} else {
				System.err.println("A thread that does not hold the filterLock tried to release it.\n" +
						"Even though this does not disturb the further execution, this should not happpen!");
				try {
					throw new Exception();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The lock is freed only when every nested acquire has been released. A release from
			// another thread does not lower the count.
			if (amountOfLocksCurrentThread == 0) {
				threadWithLock = null;
				filterLock = false;
			}
		}
		Discourse.check(amountOfLocksCurrentThread > 0 || !filterLock);
	}
	
	/**
	 * This method is just a small helper method to create an empty {@link FilterResult}-structure.
	 * @return	A FilterResult initialized with respect to the related discourse.
	 */
	public final FilterResult createEmptyFilterResult() {
		return new FilterResult(disc.getAuthorList().length,disc.getRelationList().length);		
	}
	
	/**
	 * This method is just a small helper method to create an empty {@link InternalFilterResult}-structure.
	 * @param zeroMessages	Whether the filterResult is sized for no messages.
	 * @param zeroAuthors	Whether the filterResult is sized for no authors.
	 * @param zeroRelations	Whether the filterResult is sized for no relations.
	 * @return	An InternalFilterResult initialized with respect to the related discourse.
	 */
	public final InternalFilterResult createEmptyInternalFilterResult(boolean zeroMessages, boolean zeroAuthors, boolean zeroRelations) {
		// Passing true for a kind gives its table zero initial capacity. The table still grows
		// when entries are added.
		int messages, authors, relations;
		if (zeroMessages) {
			messages = 0;
		} else {
			messages = disc.getMessageList().length;
		}
		if (zeroAuthors) {
			authors = 0;
		} else {
			authors = disc.getAuthorList().length;
		}
		if (zeroRelations) {
			relations = 0;
		} else {
			relations = disc.getRelationList().length;	
		}
		return new InternalFilterResult(authors,relations,messages);		
	}
}

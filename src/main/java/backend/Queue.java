package backend;

import java.util.LinkedList;

/**
 * Queue is used to create a fifo-queue.
 */
public class Queue extends CommetrixObject {
	
	/** This is the queue, in which the waiting
	 * processes are stored. 
	 */
	LinkedList queue;

	public Queue() {
		queue = new LinkedList();
	}

	/**
	 * Every method locks this queue. DiscourseFilter.popQueue also synchronizes on the queue, so
	 * its peek-then-pop sees no push from another thread in between.
	 */
	public synchronized void push (QueueElement qe) {
		queue.add(qe);
	}
	
	/**
	 * 
	 * @return The first element in the queue.
	 */
	public synchronized QueueElement peek () {
		// An empty queue gives null rather than an exception; pop behaves the same.
		if (queue.size() > 0) {
			return (QueueElement) queue.getFirst();
		} else {
			return null;
		}
	}

	/**
	 * This function returns the second element in the queue.
	 * Warning: This function returns null for a queue of length smaller
	 * than two. Use length to check for this.
	 * 
	 * @return The second element in the queue.
	 */
	public synchronized QueueElement peekSecondElement () {
		if (queue.size() < 2) {
			return null;
		} else {
			return (QueueElement) queue.get(1);
		}
	}
	
	/**
	 * This function pops the first element from the queue.
	 */
	public synchronized QueueElement pop () {
		if (queue.size() > 0) {
			return (QueueElement) queue.removeFirst();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * @return The length of the queue.
	 */
	public synchronized int length () {
		return queue.size();
	}
}

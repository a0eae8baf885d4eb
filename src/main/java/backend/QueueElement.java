package backend;

/**
 * A QueueElement wraps a thread for the Queue class.
 * It also stores the information whether the action changes the ForceActive/-Inactive
 * status and if the thread is allowed to skip.
 */
public class QueueElement{
	private Thread thread;
	private boolean absoluteChange;
	private boolean allowSkip;
	
	/**
	 * allowSkip lets this element give up its turn while the lock is busy. It only does so when
	 * the element behind it has absoluteChange set.
	 */
	public QueueElement(Thread thread, boolean absoluteChange, boolean allowSkip) {
		this.thread = thread;
		this.absoluteChange = absoluteChange;
		this.allowSkip = allowSkip;
	}

	public boolean isAbsoluteChange() {
		return absoluteChange;
	}
	
	public boolean isAllowSkip() {
		return allowSkip;
	}

	public Thread getThread() {
		return thread;
	}
}

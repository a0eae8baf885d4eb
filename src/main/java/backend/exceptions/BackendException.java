package backend.exceptions;

/**
 * This class is to be considered as a root exception for all exception in this sub commetrix project.
 */
public class BackendException extends Exception {

	/**
	 * Used when wrapping another exception. The fixed message refers the reader to the cause.
	 */
	public BackendException(Exception cause) {
		super("An exception occurred in the backend. See the cause for further details.",cause);
	}
	
	public BackendException(String msg) {
		super(msg);
	}
	
	public BackendException(String msg,Exception cause) {
		super(msg,cause);
	}
}

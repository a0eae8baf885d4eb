package client.TriadicClosure;

/**
 * Exception for Triadic Closure Test.
 *
 */
public class TriadAnalysisException extends Exception {

    /**
     * Constructor.
     * @param message
     */
    public TriadAnalysisException(String message) {
        // Only the message is kept; no cause is attached.
        super(message);
    }
}

package client.connectors;

/**
 * This exeptions is used to indipate that a Connector was Cancelled.
 *
 */
public class ExecutionCancelledException extends Exception {
}

package server.connectors.exceptions;

/**
 * Any exception that can be handled greatly by connectors 
 */
public class ConnectorException extends Exception{
	
	
	/**
	 * Wraps the cause under a fixed generic message; the details are in getCause().
	 */
	public ConnectorException(Exception cause){
		super("An exception occurred with the connector. See the cause for further details.", cause);
	}
	
	public ConnectorException(String message){
		super(message);
	}
	
	public ConnectorException(String message,Exception cause){
		super(message,cause);
	}
}

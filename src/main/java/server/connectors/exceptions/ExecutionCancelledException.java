/*
 * Checked exception that carries no message or cause.
 */
package server.connectors.exceptions;

public class ExecutionCancelledException extends Exception{

	public ExecutionCancelledException(){
		
	}
	
}

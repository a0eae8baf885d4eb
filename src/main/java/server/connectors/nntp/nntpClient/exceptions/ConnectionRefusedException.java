package server.connectors.nntp.nntpClient.exceptions;

/**
 * 	The nntp server refused our connection
 *  @see Exception
*/
public class ConnectionRefusedException extends Exception{
	
}

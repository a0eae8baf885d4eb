package server.connectors.nntp.nntpClient.exceptions;

/**
 * 	There was no expected text response
 * @see NntpClientException
*/
public class NoTextResponseFoundException extends NntpClientException {
	
}

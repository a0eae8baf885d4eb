package server.connectors.nntp.nntpClient.exceptions;

/**
 * 	The newsserver was not found
* @see NntpClientException
*/
public class NewsserverNotFoundException extends NntpClientException {
}

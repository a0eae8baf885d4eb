package server.connectors.nntp.nntpClient.exceptions;

/**
 * 	No newsgroup is currently selected
 * @see NntpClientException
*/
public class NoNewsgroupSelectedException extends NntpClientException {
}

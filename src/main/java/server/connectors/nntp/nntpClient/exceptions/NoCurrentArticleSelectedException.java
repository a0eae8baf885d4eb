package server.connectors.nntp.nntpClient.exceptions;

/**
 * 	No article is currently selected
 * @see NntpClientException
*/
public class NoCurrentArticleSelectedException extends NntpClientException {
}

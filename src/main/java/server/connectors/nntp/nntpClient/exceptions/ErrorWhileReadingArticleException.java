package server.connectors.nntp.nntpClient.exceptions;

/**
 * 	The nntp server didn't return a message
 * @see NntpClientException
*/
public class ErrorWhileReadingArticleException extends NntpClientException {
}

package server.connectors.nntp.nntpClient.exceptions;

/**
 * 	The nntp "client" could not make sense of the nntp header
 * @see NntpClientException
*/
public class InvalidHeaderException extends NntpClientException {
}

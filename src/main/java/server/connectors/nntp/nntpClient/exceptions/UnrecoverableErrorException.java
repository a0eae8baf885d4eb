package server.connectors.nntp.nntpClient.exceptions;

/**
 * 	NNTP server encountered an unrecoverable error.
 * @see NntpClientException
*/
public class UnrecoverableErrorException extends NntpClientException {
}

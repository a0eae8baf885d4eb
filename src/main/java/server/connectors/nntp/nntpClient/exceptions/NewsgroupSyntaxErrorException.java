package server.connectors.nntp.nntpClient.exceptions;

/**
 * 	The newsgroup command was executed with an illegal newsgroup name
 * @see NntpClientException
*/
public class NewsgroupSyntaxErrorException extends NntpClientException {
}

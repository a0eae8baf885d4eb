package server.connectors.nntp.nntpClient.exceptions;

/**
 * 	This is the root of all exceptions thrown by Nntp.
*/
public class NntpClientException extends Exception{
}

package server.connectors.nntp.nntpClient.exceptions;

/**
 * 	The nntpClient does not know that error code
 * @see NntpClientException
*/
public class UnknownServerResponseException extends NntpClientException {
	
	private String serverResponse;

	/**
	 * Keeps the raw status line whose code the client did not recognise.
	 */
	public UnknownServerResponseException(String serverResponse) {
		this.serverResponse = serverResponse;
	}

	/**
	 * 	Get the server status line
	 * @return String
	 */
	public String getServerResponse(){
		return serverResponse;
	}
	
	
}

package server.connectors.nntp.nntpClient.exceptions;

/**
 * 	The authentication was rejected by the server
 * @see NntpClientException
*/
public class AuthentificationRejectedException extends NntpClientException {

	/** The serverresponse */
	private String serverResponse;
	
	/**
	 * Keeps the server's status line so callers can report why the server refused authentication.
	 */
	public AuthentificationRejectedException(String serverResponse) {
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

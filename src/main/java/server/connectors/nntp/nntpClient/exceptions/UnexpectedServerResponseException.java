package server.connectors.nntp.nntpClient.exceptions;

import server.connectors.nntp.nntpClient.ServerResponse;

/**
 * 	Response was an error code, which we had not expected
 * @see NntpClientException
*/
public class UnexpectedServerResponseException extends NntpClientException {
	
	private String serverResponse;
	
	/**
	 * Only the status line of the response is stored; the rest of the response is dropped.
	 */
	public UnexpectedServerResponseException(ServerResponse res){
		this.serverResponse = res.getStatusLine();
	}

	/**
	 * Use this when only the raw status line is at hand.
	 */
	public UnexpectedServerResponseException(String serverResponse) {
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

package server.admin.producer.login;

/**
 * LoginException
 *
 */
public class LoginException extends Exception {

	/**
	 * LoginException
	 * @param message Log message text
	 */
	public LoginException(String message) {
		// The message is kept as the detail message returned by getMessage.
		super(message);
	}
}

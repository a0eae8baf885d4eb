package client.frontend.analyzer.gui.login;

/*
 * exception class for 
 * wrong login data 
 */
public class LoginException extends Exception {
	
	public LoginException(String msg){
		super(msg);
	}

}

/*
 * Reads the client's stored login and server settings from /clientconfig.prop and opens a
 * Login_Window with them; saveProperty lets other windows write single settings back to that file.
 */
package client.frontend.login;

import backend.PropertiesInterface;

import java.io.IOException;
import java.util.Properties;

public class ClientLogIn 
{
	
	public ClientLogIn()
	{
		
	}
	
	public static void main( String args[] )
	{
	    String commetrixUser  = loadProperty( "Username"  );
	    String password       = loadProperty( "Password"  );
	    String serialID       = loadProperty( "Serial-ID" );
	    String port           = loadProperty( "Server-Port" );
	    String ip         	   = loadProperty( "Server-IP"  );
	    
	    new Login_Window(commetrixUser, password, ip, serialID, port);
	}
	
	public static void saveProperty( String propertyName, String property)
	{
	     // Each call reloads the whole file, sets one key and writes it all back, so earlier saves
	     // are kept; a failed write is only printed.
	     Properties prop = PropertiesInterface.loadProperties( "/clientconfig.prop" );
	     PropertiesInterface.setPropertyValueEncrypted(propertyName, property, prop);
	      
	     try
	     {
	         PropertiesInterface.saveProperties( "/clientconfig.prop", prop );
	     }
	     catch( IOException e )
	     {
	         System.out.println( "Could not save configuration properties!" );
	         e.printStackTrace();
	     }
	}
	    
	private static String loadProperty( String propertyName )
	{
		Properties prop       = PropertiesInterface.loadProperties( "/clientconfig.prop" );
	     String     property = PropertiesInterface.getPropertyValueDecrypted( propertyName, "", prop );
	     
	     // Missing keys end up as "", so Login_Window never receives null.
	     if( property == null ) property = "";
	     
	     return property;
	}
	
}

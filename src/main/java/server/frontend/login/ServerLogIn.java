/*
 * Starts the server login: main reads five stored settings from /serverconfig.prop and opens
 * Login_Window with them. The static helpers read and write single settings through
 * PropertiesInterface, which encrypts on save and decrypts on load; Login_Window calls
 * saveProperty after a successful credential check.
 */
package server.frontend.login;

import backend.PropertiesInterface;

import java.io.IOException;
import java.util.Properties;

import javax.swing.UIManager;

public class ServerLogIn
{

	public ServerLogIn()
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void main(String[] args)
	{
		String commetrixUser = loadProperty("Adminname");
		String password = loadProperty("Password");
		String port = loadProperty("DB-Port");
		String ip = loadProperty("Server-IP");
		String sPort = loadProperty("Server-Port");
		new Login_Window(commetrixUser, password, ip, port, sPort);
	}

	/**
	 * Saves a given Configuration in the config file.
	 */
	public static void saveProperty(String propertyName, String property)
	{
		// Each call reloads the whole file, changes one key and writes it all back; a failed write
		// is only printed and not reported to the caller.
		Properties prop = PropertiesInterface.loadProperties("/serverconfig.prop");
		PropertiesInterface.setPropertyValueEncrypted(propertyName, property, prop);
		try
		{
			PropertiesInterface.saveProperties("/serverconfig.prop", prop);
		}
		catch (IOException e)
		{
			System.out.println("Could not save configuration properties!");
			e.printStackTrace();
		}
	}

	/**
	 * Loads a given configuration out of the config file.
	 */
	public static String loadProperty(String propertyName)
	{
		Properties prop = PropertiesInterface.loadProperties("/serverconfig.prop");
		// A missing key gives the "" default, and the null check also maps null to "", so callers
		// never receive null.
		String property = PropertiesInterface.getPropertyValueDecrypted(propertyName, "", prop);
		if (property == null)
		{
			property = "";
		}
		return property;
	}
}

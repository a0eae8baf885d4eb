package server.admin.producer.login;

import backend.PropertiesInterface;

import java.io.IOException;
import java.util.Properties;

import javax.swing.UIManager;

/**
 * Entry point that reads the producer's database login from the encrypted producer configuration
 * and opens the database configuration window with it.
 */
public class ProducerLogInWithoutLicense {
	
	/**
	 * Sets the operating system look and feel. A failure is only printed, and the default look and
	 * feel stays in place.
	 */
	public ProducerLogInWithoutLicense(){
		try {
			//use the look and feel of the operating system
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {e.printStackTrace();}
		
	}
	
	/**
	 * Each value falls back to an empty string when the key is absent, so the window always gets
	 * non-null arguments.
	 */
	public static void main(String args[]){
		
		String commetrixUser = loadProperty("Adminname");
		String password = loadProperty("Password");
		String port = loadProperty("DB-Port");
		String ip = loadProperty("Server-IP");
		
		new DBConfigurationWindow(commetrixUser,password, ip, port, false);

	}
	
	/**
	 * This method changes a specified property in
	 * the specified property file (its encrypted).
	 */
	public static void saveProperty(String propertyName, String property){
		
		//load the property file and change the property value
		Properties prop = PropertiesInterface.loadProperties("cmxproducerconfig.prop");
		
		// Only this one key changes. The rest of the file is written back with the values it had
		// when loaded.
		PropertiesInterface.setPropertyValueEncrypted(propertyName, property, prop);
		
		//save the property file with the changed properties 
		try{
			// A failed save is only logged, and the caller is not told.
			PropertiesInterface.saveProperties("cmxproducerconfig.prop", prop);
		}catch( IOException e) {
			System.out.println("Could not save configuration properties!");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * This method loads and returns a specified property 
	 * (its decrypted) from a specified property file.
	 */
	public static String loadProperty(String propertyName){
		
		//load the property file	
		Properties prop = PropertiesInterface.loadProperties("cmxproducerconfig.prop");
		
		//read the property value
		String property = PropertiesInterface.getPropertyValueDecrypted(propertyName,"", prop);
		
		// Guarantees a non-null result, so callers can call String methods on it without checking.
		if (property == null)
			property = "";
		
		return property;
	}
	

}

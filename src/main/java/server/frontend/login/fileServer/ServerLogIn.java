package server.frontend.login.fileServer;

import backend.PropertiesInterface;

import java.io.IOException;
import java.util.Properties;

import javax.swing.UIManager;

/** Klasse für den Login in den Server. Enthält die Main-Methode für den Start des Servers.
 * Lädt Eigenschaften über Standardeinstellungen und vorherige Einstellungen des Servers.
 */
public class ServerLogIn {

	/**
	 * main never creates a ServerLogIn, so this setting does not affect the login window, which
	 * sets its own look and feel.
	 */
	public ServerLogIn(){
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** Main-Methode für den Start des Servers.
	 * 
	 * @param args	Übergebene Argumente (in diesem Fall momentan nicht von Bedeutung)
	 */
	public static void main(String[] args) {
		// Each call rereads the file; missing keys come back as "", never null.
		String commetrixUser = loadProperty("Adminname");
		String password = loadProperty("Password");
		String port = loadProperty("DB-Port");
		String ip = loadProperty("Server-IP");
		String sPort = loadProperty("Server-Port");
		new Login_Window(commetrixUser, password, ip, port, sPort);
	}
	
	/** Sichert Eigenschaftswerte in der Konfigurationsdatei.
	 * 
	 * @param propertyName	Name des Eigenschaftswerts
	 * @param property		Zu sichernder Eigenschaftswert
	 */
	public static void saveProperty(String propertyName, String property){
		// Read-modify-write of the whole file on every call; values are stored encrypted and
		// decrypted by loadProperty.
		Properties prop = PropertiesInterface.loadProperties("/serverconfig.prop");
		PropertiesInterface.setPropertyValueEncrypted(propertyName, property, prop);
		try{
			PropertiesInterface.saveProperties("/serverconfig.prop", prop);
		}catch (IOException e){
			System.out.println("Could not save configuration properties!");
			e.printStackTrace();
		}
	}
	
	/** Lädt einen angegebene Eigenschaftswert aus der Konfigurationsdatei.
	 * 
	 * @param propertyName	Name des Eigenschaftwerts
	 * @return	Eigenschaftswert
	 */
	public static String loadProperty(String propertyName){
		Properties prop = PropertiesInterface.loadProperties("/serverconfig.prop");
		String property = PropertiesInterface.getPropertyValueDecrypted(propertyName, "", prop);
		// Ensures callers get "" instead of null.
		if(property == null)
			property = "";
		return property;
	}
}

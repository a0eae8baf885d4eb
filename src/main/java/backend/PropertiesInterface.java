package backend;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * This class simplifies the access on Property objects.
 */
public class PropertiesInterface {

	/**
	 * Sets a property of type float.
	 * @param key	The key of the property
	 * @param value	The value of the property
	 * @param prop	The properties to alter
	 */
	public static void setPropertyValue (String key, float value, Properties prop) {
		prop.setProperty(key, "" + value);
	}
	
	/**
	 * Sets a property of type Color.
	 * @param key	The key of the property
	 * @param value	The value of the property
	 * @param prop	The properties to alter
	 */	
	public static void setPropertyValue (String key, Color value, Properties prop) {
		// Only red, green and blue are stored, so the alpha value is not kept.
		prop.setProperty(key, value.getRed() + ";" + value.getGreen() + ";" + value.getBlue());
	}
	
	/**
	 * Sets a property of type String.
	 * @param key	The key of the property
	 * @param value	The value of the property
	 * @param prop	The properties to alter
	 */
	public static void setPropertyValue (String key, String value, Properties prop) {
		prop.setProperty(key, value);
	}

	/**
	 * Sets a property of type int.
	 * @param key	The key of the property
	 * @param value	The value of the property
	 * @param prop	The properties to alter
	 */
	public static void setPropertyValue (String key, int value, Properties prop) {
		prop.setProperty(key, "" + value);
	}	
	
	/**
	 * Sets a property of type boolean.
	 * @param key	The key of the property
	 * @param value	The value of the property
	 * @param prop	The properties to alter
	 */
	public static void setPropertyValue (String key, boolean value, Properties prop) {
		prop.setProperty(key, "" + value);
	}
	
	/**
	 * Each character is XORed with a fixed key. getPropertyValueDecrypted with the same key
	 * returns the original text.
	 */
	public static void setPropertyValueEncrypted (String key, String value, Properties prop) {
		setPropertyValue(key, encrypt(value), prop);		
	}
	
	/**
	 * Gets a property of type String.
	 * @param key	The key of the property
	 * @param prop	The properties to get the property from
	 */
	public static String getPropertyValue (String key, Properties prop) {
		return prop.getProperty(key);
	}	
	
	/**
	 * Gets a property of type String.
	 * @param key	The key of the property
	 * @param defaultValue	The value, if no such mapping can be found in properties
	 * @param prop	The properties to get the property from
	 */
	public static String getPropertyValue (String key, String defaultValue,Properties prop) {
		return prop.getProperty(key,defaultValue);
	}
	
	/**
	 * Gets a property of type Color, stored as "red;green;blue".
	 * @param key	The key of the property
	 * @param defaultValue	The value, if no such mapping can be found in properties
	 * @param prop	The properties to get the property from
	 */
	public static Color getPropertyValue (String key, Color defaultValue,Properties prop) {
		// A missing key gives the default. A value with fewer than three ";"-separated parts, or
		// with a non-numeric part, throws instead of giving the default.
		String s = getPropertyValue(key,prop);
		if (s == null) {
			return defaultValue;
		} else {
			String[] rgb = s.split(";");
			return new Color(Integer.parseInt(rgb[0]),Integer.parseInt(rgb[1]),Integer.parseInt(rgb[2]));			
		}
	}

	/**
	 * Gets a property of type float.
	 * @param key	The key of the property
	 * @param defaultValue	The value, if no such mapping can be found in properties
	 * @param prop	The properties to get the property from
	 */
	public static float getPropertyValue (String key, float defaultValue,Properties prop) {
		String s = getPropertyValue(key,prop);
		if (s == null) {
			return defaultValue;
		} else {
			// Malformed text throws NumberFormatException. Only the int getter falls back to the
			// default in that case.
			return Float.valueOf(s).floatValue();	
		}
	}
	
	/**
	 * Gets a property of type boolean.
	 * @param key	The key of the property
	 * @param defaultValue	The value, if no such mapping can be found in properties
	 * @param prop	The properties to get the property from
	 */
	public static boolean getPropertyValue (String key, boolean defaultValue,Properties prop) {
		String s = getPropertyValue(key,prop);
		if (s == null) {
			return defaultValue;
		} else {
			// Any text other than "true", in any letter case, reads as false.
			return Boolean.valueOf(s).booleanValue();	
		}
	}	
	
	/**
	 * Gets a property of type integer.
	 * @param key	The key of the property
	 * @param defaultValue	The value, if no such mapping can be found in properties
	 * @param prop	The properties to get the property from
	 */
	public static int getPropertyValue (String key, int defaultValue,Properties prop) {
		String s = getPropertyValue(key,prop);
		try {
			// A missing key and a malformed number both yield the default.
			return (s == null) ? defaultValue : Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return defaultValue;
		}		
	}			
	
	/**
	 * Gets a property of type String and decrypts it. If there is no property at the given key, the
	 * defaultvalue is returned. 
	 * @param key	The key of the property
	 * @param defaultValue	The value, if no such mapping can be found in properties
	 * @param prop	The properties to get the property from
	 */
	public static String getPropertyValueDecrypted (String key, String defaultValue,Properties prop) {
		String res = getPropertyValue(key, prop);
		if(res == null) {
			return defaultValue;
		} else {
			return decrypt(res);
		}
	}

	/**
	 * This function is just a primitive encryption
	 */
	private static String encrypt(String s) {
		// XOR with the same key is its own inverse, so decrypt runs the identical loop. The output
		// has the same length as the input.
		int key = 65;		
		String res = "";
		for (int i = 0;i < s.length();i++) {
			res += (char)(s.charAt(i) ^ key);
		}
		return res;
	}
	
	/**
	 * This function decrypts the encryption by the encrypt function
	 */
	private static String decrypt(String s) {
		int key = 65;		
		String res = "";
		for (int i = 0;i < s.length();i++) {
			res += (char)(s.charAt(i) ^ key);
		}
		return res;
	}
	
	/**
	 * Loads properties from the given filename. A file that cannot be read is deleted.
	 * @param filename	The filename.
	 * @return	The loaded properties, empty if the file does not exist or could not be read.
	 */
	public static Properties loadProperties(String filename) {
		Properties prop = new Properties();			
		File f = new File(filename);
		// A missing file gives an empty Properties object, never null.
		if (f.exists()) {
			try {
				FileInputStream input = new FileInputStream(f);
				try {
					// If reading fails, the file is deleted so the next load starts from empty
					// properties instead of failing again. close() is then called a second time
					// below, and any error from it is ignored.
					prop.load(input);
				} catch (IOException e) {
					try {
						input.close();
					} catch (IOException ignore) {}					
					f.delete();
				}
				try {
					input.close();
				} catch (IOException ignore) {}					
			} catch (FileNotFoundException ignore) {}
		}		
		return prop;
	}
	
	/**
	 * Saves the given properties to the specified file.
	 * @param filename	The filename.
	 * @param prop	The properties.
	 * @throws IOException	If the properties can not be stored
	 */	
	public static void saveProperties(String filename, Properties prop) throws IOException  {
		File f = new File(filename);
		// The file is replaced, not appended to. An existing file that cannot be deleted aborts
		// the save.
		if (f.exists()) {
			if (!f.delete()) {				
				throw new IOException("Unable to delete propertyFile");
			}
		}
		// createNewFile returns false if the file exists again at this point; that is reported as
		// an IOException.
		if (!f.createNewFile()) {			
			throw new IOException("Unable to create propertyFile");
		} else {
			FileOutputStream output = new FileOutputStream(f);
			// The null comment means Properties.store writes only its timestamp header line.
			try {
				prop.store(output, null);
			} finally {
				output.close();
			}
		}		
	}
}

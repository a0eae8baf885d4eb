package Sourcecode;

import java.util.Properties;

//the connection parameters of the license database (url, driver, user, password) are read from licensedb.properties
public class LicenseDB {

	public static String get(String name)
	{
		Properties settings = new Properties();
		try {
			settings.load(LicenseDB.class.getResourceAsStream("licensedb.properties"));
		} catch (Exception e) {
			System.out.println(e);
		}
		return settings.getProperty(name);
	}
}

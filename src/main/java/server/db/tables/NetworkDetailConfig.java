/*
 * Names the network detail configuration table; its columns come from DetailConfig.
 */
package server.db.tables;

import server.db.tables.general.DetailConfig;

public class NetworkDetailConfig extends DetailConfig {
	public static String TABLENAME = "networkdetailconfig";
}

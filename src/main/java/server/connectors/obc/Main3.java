/*
 * Builds the ego network of node 1, then queries the nodes of network OBC_big_1 by Detail1 and
 * builds an ego network, depth 1, for every listed node, all stored through one database
 * interface.
 */
package server.connectors.obc;

import java.io.File;
import java.sql.ResultSet;

import server.db.tables.Network;
import server.db.tables.Node;
import server.network.server.ServerDBInterface;

public class Main3 {
	public static void main(String[] args){
		// load data
		// arguments: the connections file, the database URL (e.g. jdbc:mysql://127.0.0.1:3306/OBC), user, password
		File f = new File(args[0]);
		ServerDBInterface db = new ServerDBInterface(args[2], args[3], args[1], "");
		try{
			long no = 1;
			new OBCConnector(true, f, "OBC_big", true, 1, no, db).invoke();
			ResultSet rs = db.getSimpleRS("SELECT " + Node.DETAIL1 + " FROM " + Node.TABLENAME + " WHERE " + Node.NETWORKID + " IN " + "(SELECT " + Network.NETWORKID + " FROM " + Network.TABLENAME + " WHERE " + Network.NAME + " = 'OBC_big_" + no + "')");
			while(rs.next()){
				// The first node's network already exists, so only the other ids are imported; one
				// failure ends the whole run.
				if(rs.getLong(1)!=no){
					System.out.println("OBC_big_"+rs.getLong(1));
					new OBCConnector(true, f, "OBC_big", true, 1, rs.getLong(1), db).invoke();
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}

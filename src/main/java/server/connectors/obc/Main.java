package server.connectors.obc;

import java.io.File;

import server.network.server.ServerDBInterface;

public class Main {
	public static void main(String[] args){
		// load data
		// arguments: the connections file, the database URL (e.g. jdbc:mysql://127.0.0.1:3306/OBC), user, password
		File f = new File(args[0]);
		ServerDBInterface db = new ServerDBInterface(args[2], args[3], args[1], "");
		try{
			// Imports every connection in the file into a single discourse named OBC_big.
			new OBCConnector(true, f, "OBC_big", db).invoke();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}

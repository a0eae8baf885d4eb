package server.connectors.obc;

import java.io.File;

import server.network.server.ServerDBInterface;

public class Main {
	public static void main(String[] args){
		// load data
		File f = new File("F:\\CMX\\Projects\\obc\\sample_connections\\sample_connections.txt");
		ServerDBInterface db = new ServerDBInterface("root", "DB_PASSWORD", "jdbc:mysql://localhost:3306/OBC", "");
		try{
			// Imports every connection in the file into a single discourse named OBC_big.
			new OBCConnector(true, f, "OBC_big", db).invoke();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}

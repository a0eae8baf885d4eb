/*
 * Starts the server once the admin credentials check succeeds, and otherwise exits with status 1.
 * It configures DBAdminInterface, creates a timestamped CSV log file with a legend and column
 * header, then accepts connections without end. Each socket gets a CommetrixClientThread, and all
 * of them share the one log writer.
 */
package server.network.server;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;

import server.admin.DBAdminInterface;
import server.admin.test.DBAdminTestInterface;

/**
 * Commetrix Server.
 */
public class CommetrixServer {

	/**
	 * Method to control all necessary actions to start the commetrix server.
	 */
	public static void startCommetrixServer() throws Exception {
		// All four admin parameters come from ServerProperties; the same values are then passed to
		// DBAdminInterface.
		if (DBAdminTestInterface.adminExists(ServerProperties.ADMIN, ServerProperties.PASSWORD, ServerProperties.DB_DRIVER, ServerProperties.SERVER_DB_URL)) {
			Date d = new Date();

			// init DBAdminInterface
			DBAdminInterface.setDBParameters(ServerProperties.DB_DRIVER, ServerProperties.ADMIN, ServerProperties.PASSWORD, ServerProperties.SERVER_DB_URL);

			BufferedWriter bw = createLogFile(d);
			runServer(bw);
			bw.close();
		} else {
			System.err.println("Unknown admin and password combination!");
			System.exit(1);
		}
	}

	/**
	 * Method to start the Commetrix Server.
	 */
	private static void runServer(BufferedWriter bw) throws Exception {
		try {
			// cnt is incremented before each thread starts, so the first client is logged as
			// thread 1.
			int cnt = 0; // Anzahl der Verbindungen
			System.out.println("Waiting...");
			// The port is a string property; a non-numeric value throws NumberFormatException
			// before any socket is bound.
			ServerSocket serverSocket = new ServerSocket(Integer.parseInt(ServerProperties.SERVER_PORT));

			// Soll dauerhaft erreichbar sein
			while (true) {
				Socket socket = serverSocket.accept();
				cnt++;
				new CommetrixClientThread(cnt, socket, bw, ServerProperties.SERVER_IP, ServerProperties.SERVER_PORT).start();
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Method to create a log file.
	 */
	private static BufferedWriter createLogFile(Date d) {
		File dir = new File("server/logFiles");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// The file name carries the start time in milliseconds, so each start gets a new file
		// unless two starts share the same millisecond.
		File logFile = new File("server/logFiles/CommetrixLogFile" + d.getTime() + ".csv");
		if (logFile.exists()) {
			logFile.delete();
		}

		BufferedWriter bw = null;
		try {
			logFile.createNewFile();
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile), "UTF-8"));
			// Each part of the header is written before any client thread exists, so it always
			// precedes the log lines.
			bw.write("CommetrixServer started\n" + "Date;" + d.toString() + "\nAdmin:;" + ServerProperties.ADMIN + "\n\n");

			// Types of Request
			bw.write("Types of Request: \n");
			bw.write("00;TYPE_CHECK_USER\n");
			bw.write("10;TYPE_LOAD_DISCOURSE\n");
			bw.write("30;TYPE_DELETE_DISCOURSE\n");
			bw.write("40;TYPE_IMPORT_DISCOURSE\n");
			bw.write("50;TYPE_SELECT_DISCOURSE\n");
			bw.write("60;TYPE_UPDATE_SHALLOW_DISCOURSE\n");
			bw.write("70;TYPE_SELECT_EGO_AUTHORS\n");

			// Types of Connector
			bw.write("Types of Connector: \n");
			bw.write("10;" + "Nntp-Connector" + "\n");
			bw.write("50;" + "UN-Connector" + "\n");
			bw.write("60;" + "Enron-Connector" + "\n");

			// Log Data
			// 0 Thread-No.
			// 1 User
			// 2 Database
			// 3 Serial-ID
			// 4 Client-IP:Port
			// 5 Date
			// 6 Type of Request [ 00, 10, 30, 40, 50, 60, 70 ]
			// 7 Type of Connector [ 00- 10, 50, 60 ]
			// 8 Name of Discourse
			// 9 Message or exception
			bw
					.write("\nThread-No.;User;Database;Serial-ID;SocketAddress;Date;Request;Connector;Discourse;Message/!!! Exception !!!\n");
			bw.flush();
		} catch (UnsupportedEncodingException e) {
			// The checked errors are wrapped as IllegalStateException, so a log file that cannot
			// be created aborts startup.
			throw new IllegalStateException("Log file could not be created", e);
		} catch (FileNotFoundException e) {
			throw new IllegalStateException("Log file could not be created", e);
		} catch (IOException e) {
			throw new IllegalStateException("Log file could not be created", e);
		}

		return bw;
	}

}

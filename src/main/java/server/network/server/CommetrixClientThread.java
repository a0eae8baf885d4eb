/*
 * Serves one client connection on its own thread. run opens object streams on the socket, reads a
 * single TransportObject through a class filter, and dispatches it by its type code to a handler.
 * It then writes the same object back, carrying results or an error text, and closes everything.
 * The handlers share the thread's fields: the streams, which are also handed to DiscourseFactory
 * and the connectors; dbInterface, built from the request's credentials; and the log fields that
 * writeLogData puts into each CSV line. connect must run before controlClientRequest, because it
 * sets transport and the streams.
 */
package server.network.server;

import backend.exceptions.BackendException;

import connectors.Connector;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Date;

import network.transport.DeleteTransportObject;
import network.transport.ImportTransportObject;
import network.transport.LoadTransportObject;
import network.transport.SelectTransportObject;
import network.transport.ShallowDiscourseTransportObject;
import network.transport.TransportObject;

import server.admin.producer.prefilter.CMXPreFilterConfig;
import server.backend.factory.DiscourseFactory;
import server.connectors.enron.EnronConnector;
import server.connectors.exceptions.ConnectorException;
import server.connectors.nntp.NntpConnector;
import server.connectors.nntp.nntpClient.exceptions.AuthentificationRejectedException;
import server.connectors.nntp.nntpClient.exceptions.ConnectionRefusedException;
import server.connectors.nntp.nntpClient.exceptions.NewsserverNotFoundException;
import server.connectors.un.UNConnector;
import server.db.tables.Network;

/**
 * The server creates one instance per accepted socket and passes a running counter as
 * threadNumber.
 */
class CommetrixClientThread extends Thread {

	private int threadNumber;
	private BufferedWriter logWriter;
	private Socket socket;
	private ObjectInputStream is;
	private ObjectOutputStream os;
	private String ip;
	private String port;
	private TransportObject transport;
	private String username = "<none>";
	private String database = "<none>";
	private String serialID = "<none>";
	private int typeOfRequest = -1;
	private int typeOfConnector = -1;
	private String discourseName = "<none>";

	/**
	 * Built in controlClientRequest from the request's own credentials, so it is null until then,
	 * and each handler depends on it.
	 */
	ServerDBInterface dbInterface;

	/**
	 * The constructor only stores its arguments, so no socket I/O happens on the accepting thread;
	 * all I/O waits for run.
	 */
	public CommetrixClientThread(int number, Socket s, BufferedWriter bw, String serverIP, String serverPort) {
		this.threadNumber = number;
		this.socket = s;
		this.ip = serverIP;
		this.port = serverPort;
		this.logWriter = bw;
	}

	@Override
	public void run() {
		System.out.println("Successfully connected with a requesting client (No. " + threadNumber + ")!");
		// The order matters: connect fills transport, controlClientRequest answers it, and
		// disconnect closes the socket. Each catch branch also calls disconnect, so the socket is
		// closed on these paths too.
		try {
			connect();
			System.out.println("TransportObject recieved!");
			controlClientRequest();
			disconnect();
		} catch (IOException e) {
			writeLogData("!!! exception: connecting !!!" + e.toString());
			disconnect();
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			writeLogData("!!! exception: unknown transport object !!!" + e.toString());
			disconnect();
			e.printStackTrace();
		} catch (Exception e) {
			writeLogData("!!! exception while running the thread !!!" + e.toString());
			disconnect();
			System.out.println("Error");
			e.printStackTrace();
		}
	}

	/**
	 * The identifying fields are copied first, so "client connected" and every later log line
	 * carry them. Each cast assumes the client sent the subclass that matches its type code; a
	 * mismatch raises ClassCastException, which run catches, and then no reply is written.
	 */
	private void controlClientRequest() throws IOException, BackendException {
		username = transport.getUsername();
		database = transport.getDB();
		serialID = transport.getSerialID();
		typeOfRequest = transport.getType();
		writeLogData("client connected");
		dbInterface = new ServerDBInterface(transport.getUsername(), transport.getPassword(), ServerProperties.DB_URL + transport.getDB(), transport.getSerialID());
		switch (transport.getType()) {
		// A user check needs no work beyond building dbInterface, so the unchanged object is
		// echoed back.
		case TYPE_CHECK_USER:
			break;
		case TYPE_LOAD_DISCOURSE:
			loadDiscourse((LoadTransportObject) transport);
			break;
		case TYPE_DELETE_DISCOURSE:
			deleteDiscourse((DeleteTransportObject) transport);
			break;
		case TYPE_IMPORT_DISCOURSE:
			importDiscourse((ImportTransportObject) transport);
			break;
		case TYPE_SELECT_DISCOURSE:
			selectDiscourse((SelectTransportObject) transport);
			break;
		case TYPE_SELECT_AUTHORS:
			selectAuthors((ShallowDiscourseTransportObject) transport);
			break;
		// Only the discourse name is recorded and logged; the object is returned as received.
		case TYPE_UPDATE_SHALLOW_DISCOURSE:
			discourseName = ((ShallowDiscourseTransportObject) transport).getShallowDisc().getName();
			writeLogData("update shallow discourse");
			break;
		default:
			setException("Unknown type of request!");
			writeLogData("!!! unknown type of request !!!");
			break;
		}
		// The reply is the request object itself, now holding whatever result or exception text
		// the handler set on it.
		os.writeObject(transport);
	}

	/**
	 * Hands the open streams to the factory together with the request's ID and shallow discourse,
	 * and stores the returned discourse for the reply. On a BackendException the discourse stays
	 * unset and an error text is set instead.
	 */
	private void loadDiscourse(LoadTransportObject object) {
		discourseName = object.getShallowDiscourse().getName();
		writeLogData("load discourse");
		try {
			object.setDiscourse(DiscourseFactory.initializeDiscourseFactory(object.getID(), dbInterface, is, os, object.getShallowDiscourse(), new CMXPreFilterConfig(), false));
		} catch (BackendException e) {
			setException("An exception occurred while loading the discourse!");
			writeLogData("!!! load discourse !!! " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Deletes by ID and then reloads the discourse list, so the client gets the updated list in
	 * the same reply. If the delete throws, the list is not refreshed.
	 */
	private void deleteDiscourse(DeleteTransportObject transport) {
		discourseName = transport.getDiscourseName();
		writeLogData("delete discourse");
		try {
			dbInterface.deleteDiscourse(transport.getID());
			transport.setAllDisc(DiscourseFactory.getAllDiscourses(dbInterface, transport.getDB(), ip, port));
		} catch (BackendException e) {
			setException("An exception occurred while deleting the discourse!");
			writeLogData("!!! delete discourse !!! " + e.toString());
			e.printStackTrace();
		} catch (Exception e) {
			setException("An unexpected exception occurred while deleting the discourse!");
			writeLogData("!!! delete discourse !!! " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Before importing, counts Network rows that have the requested connector name but a different
	 * element type. For example, if the name exists with type 10 and the request has type 50, the
	 * count is 1 and the import is refused. A matching type gives 0, so importing again under the
	 * same type goes ahead.
	 */
	private void importDiscourse(ImportTransportObject transport) {
		try {
			typeOfConnector = transport.getConnType();
			discourseName = transport.getDiscourseName();
			writeLogData("import discourse");

			// Prüfen ob Discourse dieses Namens, aber anderem Typs schon
			// existiert
			String connectorName = transport.getConnectorName();
			if (connectorName != null) {
				// escape backslashes and quotes so the name cannot break out of the SQL literal
				connectorName = connectorName.replace("\\", "\\\\").replace("'", "''");
			}
			String sql = "SELECT COUNT(*) FROM " + Network.TABLENAME + " WHERE " + Network.NAME + "='" + connectorName + "' AND " + Network.ELEMENTTYPEID + "<>"
					+ transport.getConnType();

			int amount = 0;
			amount = dbInterface.executeScalarInt(sql);
			if (amount == 0) {
				// The connector type codes select one of three connector classes; any other code
				// only sets an error text.
				switch (transport.getConnType()) {
				case Connector.CONNECTOR_NNTP:
					invokeNntpDiscourse(transport);
					break;
				case Connector.CONNECTOR_UN:
					invokeUNDiscourse(transport);
					break;
				case Connector.CONNECTOR_ENRON:
					invokeEnronDiscourse(transport);
					break;
				default:
					setException("The type of the connector did not match!");
					break;

				}
			} else {
				setException("A discourse with the same name and an incompatible type already exists!");
				writeLogData("!!! discourse already exists with an incompatible type !!!");
			}
		} catch (BackendException e) {
			setException("An unexpected exception occured while using the database!");
			writeLogData("!!! unexpected exception: using database !!! " + e.toString());
			e.printStackTrace();
		} catch (ConnectorException e) {
			setException(e.getMessage());
			writeLogData(e.getMessage());
			System.out.println(e.getMessage());
		} catch (Exception e) {
			setException("An unexpected exception has occured while importing the discourse!");
			writeLogData("!!! unexpected exception: importing discourse !!! " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Passes the server's ip and port along with the database name, and stores the discourse list
	 * on the object for the reply.
	 */
	private void selectDiscourse(SelectTransportObject transport) {
		writeLogData("select all discourses");
		try {
			transport.setAllDisc(DiscourseFactory.getAllDiscourses(dbInterface, transport.getDB(), ip, port));
		} catch (BackendException e) {
			setException("An exception occurred while selecting the discourses!");
			writeLogData("!!! exception: selecting all discourses !!! " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Records the discourse name first, so a failure log line still names the discourse.
	 */
	private void selectAuthors(ShallowDiscourseTransportObject transport) {
		writeLogData("select all authors");
		try {
			discourseName = transport.getShallowDisc().getName();
			transport.getShallowDisc().setAllAuthors(
					DiscourseFactory.getAllAuthors(dbInterface, transport.getDB(), ip, discourseName));
		} catch (BackendException e) {
			setException("An exception occurred while selecting the discourses!");
			writeLogData("!!! exception: selecting all discourses !!! " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * The three NNTP-specific exceptions become client-readable texts. Any other
	 * ConnectorException or Exception propagates to importDiscourse's catches. setConnectorMessage
	 * runs only after invoke returns normally.
	 */
	private void invokeNntpDiscourse(ImportTransportObject transport) throws ConnectorException, Exception {
		writeLogData("import nntp discourse '" + transport.getTransportNntpConnector().getDiscourseName() + "'");

		NntpConnector nntp = new NntpConnector(transport.getTransportNntpConnector(), dbInterface, os, is);
		try {
			System.out.println("Trying to import Discourse " + transport.getTransportNntpConnector().getDiscourseName());
			nntp.invoke();
			System.out.println("Discourse successfully imported!");
			setConnectorMessage(transport);
		} catch (NewsserverNotFoundException e) {
			setException("The newsserver was not found!");
			writeLogData("!!! newsserver not found !!! " + e.toString());
			e.printStackTrace();
		} catch (ConnectionRefusedException e) {
			setException("Unable to open a connection to the server!");
			writeLogData("!!! connection to newssevrer refused !!! " + e.toString());
			e.printStackTrace();
		} catch (AuthentificationRejectedException e) {
			setException("The authentication was rejected!");
			writeLogData("!!! authentification to newsserver refused !!! " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Unlike NNTP, this handler has no catch of its own, so every failure is handled by
	 * importDiscourse.
	 */
	private void invokeUNDiscourse(ImportTransportObject transport) throws ConnectorException, Exception {
		writeLogData("import un discourse '" + transport.getTransportUNConnector().getDiscourseName() + "'");
		UNConnector un = new UNConnector(transport.getTransportUNConnector(), dbInterface, os, is);

		System.out.println("Trying to import Discourse " + transport.getTransportUNConnector().getDiscourseName());

		un.invoke();

		setConnectorMessage(transport);
		System.out.println("Discourse successfully imported!");
	}

	private void invokeEnronDiscourse(ImportTransportObject transport) throws ConnectorException, Exception {
		writeLogData("import enron discourse '" + transport.getTransportEnronConnector().getDiscourseName() + "'");
		EnronConnector enron = new EnronConnector(transport.getTransportEnronConnector(), dbInterface, os, is);

		System.out.println("Trying to import Discourse " + transport.getTransportEnronConnector().getDiscourseName());

		enron.invoke();

		setConnectorMessage(transport);
		System.out.println("Discourse successfully imported!");
	}

	/**
	 * Builds a four-line summary from database counts, such as "Authors: 12" and "Messages: 340".
	 * If counting fails, the failure is only logged, so the reply carries neither a summary nor an
	 * error text.
	 */
	private void setConnectorMessage(ImportTransportObject transport) {
		try {
			int authors = dbInterface.countAuthors(transport.getDiscourseName());
			int messages = dbInterface.countMessages(transport.getDiscourseName());

			String message = "Discourse '" + transport.getDiscourseName() + "' successfully imported!";
			String s1 = "Now it contains: ";
			String s2 = "     Authors:     " + authors;
			String s3 = "     Messages:  " + messages;

			transport.setConnectorMessage(message + "\n" + s1 + "\n" + s2 + "\n" + s3);
		} catch (Exception e) {
			writeLogData("!!! setting connector message !!!" + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * For each file, reads String objects from the client stream and writes each with "\n" until a
	 * null object ends that file. The files go into server/<username>. Deleting an existing,
	 * non-empty directory fails under File.delete, so existing contents remain. On failure, the
	 * returned array still holds null entries for files not yet reached.
	 */
	private File[] importFiles(File[] files) {
		writeLogData("import files");
		File[] serverFiles = new File[files.length];
		File dir = new File("server/" + dbInterface.getUsername());
		try {
			if (dir.exists()) {
				dir.delete();
			}
			dir.mkdir();
			for (int i = 0; i < files.length; i++) {
				serverFiles[i] = new File("server/" + dbInterface.getUsername() + "/" + files[i].getName());
				if (serverFiles[i].exists()) {
					serverFiles[i].delete();
				}
				BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(serverFiles[i]
						.getPath()), "UTF-8"));
				// Client / File
				String line = (String) is.readObject();
				while (line != null) {
					bw.write(line + "\n");
					line = (String) is.readObject();
				}
				bw.close();
			}
		} catch (FileNotFoundException e) {
			setException("");
			writeLogData("!!! exception !!! " + e.toString());
			e.printStackTrace();
		} catch (IOException e) {
			setException("");
			writeLogData("!!! exception !!! " + e.toString());
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			setException("");
			writeLogData("!!! exception !!! " + e.toString());
			e.printStackTrace();
		}
		return serverFiles;
	}

	/**
	 * Deletes each file, then a directory named after the username, resolved relative to the
	 * working directory.
	 */
	private void deleteFiles(File[] files) {
		for (int i = 0; i < files.length; i++) {
			files[i].delete();
		}
		File dir = new File(dbInterface.getUsername());
		if (dir.exists()) {
			dir.delete();
		}
	}

	/**
	 * The text is stored on the request object, so the client sees it in the reply written at the
	 * end of controlClientRequest.
	 */
	private void setException(String exceptionMessage) {
		transport.setException(exceptionMessage);
	}

	/**
	 * The ObjectInputStream constructor blocks until the client's stream header arrives. The
	 * filter is installed before the first readObject, so the request itself is checked against
	 * REQUEST_CLASSES.
	 */
	private void connect() throws IOException, ClassNotFoundException {
		is = new ObjectInputStream(socket.getInputStream());
		is.setObjectInputFilter(ObjectInputFilter.Config.createFilter(REQUEST_CLASSES));
		os = new ObjectOutputStream(socket.getOutputStream());
		transport = (TransportObject) is.readObject();
	}

	/**
	 * The null checks cover a connect that failed before the streams existed; closing the socket
	 * is attempted in every case.
	 */
	private void disconnect() {
		try {
			if (os != null) {
				os.close();
			}
			if (is != null) {
				is.close();
			}
			socket.close();
		} catch (IOException e) {
			writeLogData("!!! exception !!! Could not disconnect properly!");
			e.printStackTrace();
		}
	}

	/**
	 * Writes one semicolon-separated line whose columns match the header written by
	 * CommetrixServer. All threads share logWriter, and flushing after each line makes every entry
	 * appear in the file at once.
	 */
	private void writeLogData(String log) {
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
		try {
			logWriter.write(threadNumber + ";" + username + ";" + database + ";" + serialID + ";"
					+ socket.getRemoteSocketAddress() + ";" + new Date().toString() + ";" + typeOfRequest + ";"
					+ typeOfConnector + ";" + discourseName + ";" + log + "\n");
			logWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Types of request */
	private static final int TYPE_CHECK_USER = 0;

	/**
	 * These request codes match the values listed in the log file header.
	 */
	private static final int TYPE_LOAD_DISCOURSE = 10;

	private static final int TYPE_DELETE_DISCOURSE = 30;

	private static final int TYPE_IMPORT_DISCOURSE = 40;

	private static final int TYPE_SELECT_DISCOURSE = 50;

	private static final int TYPE_UPDATE_SHALLOW_DISCOURSE = 60;

	private static final int TYPE_SELECT_AUTHORS = 70;

	/** The classes a client's request may hold; the stream refuses any other class. */
	private static final String REQUEST_CLASSES = "java.lang.*;java.util.*;backend.**;network.transport.*;connectors.transport.*;!*";

}

package server.network.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.genericElements.Discourse;
import backend.genericElements.ShallowAuthor;
import backend.genericElements.ShallowDiscourse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import network.properties.ClientProperties;
import network.transport.DeleteTransportObject;
import network.transport.LoadTransportObject;
import network.transport.SelectTransportObject;
import network.transport.ShallowDiscourseTransportObject;
import network.transport.TransportObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.frontend.login.AutostartServerLogIn;
import server.frontend.login.ServerLogIn;
import server.frontend.login.fileServer.Login_Window;

/**
 * S1/S2: the console login starts the server on the configured port against MariaDB (admin
 * cmxadmin from .ci/setup-db), and the server answers each request type over its socket, sent as
 * CommetrixClient sends them. The client account and database "srvtest7" are made here.
 */
public class ServerProtocolTest {
	private static final String USER = "srvtest7";
	private static final String ADMIN_URL = "jdbc:mysql://127.0.0.1:3306/";
	private static final File CONFIG = new File("/serverconfig.prop");
	private static final File LOG_DIR = new File("server/logFiles");

	private static String port;
	private static byte[] savedConfig;
	private static boolean madeServerDir;
	private static List<String> filesBefore;
	private static long alpha, beta;

	@BeforeClass
	public static void startServer() throws Exception {
		try (Connection c = admin(); Statement st = c.createStatement()) {
			st.execute("DROP DATABASE IF EXISTS " + USER);
			st.execute("CREATE DATABASE " + USER);
			for (String host : new String[] { "localhost", "127.0.0.1" }) {
				st.execute("CREATE USER IF NOT EXISTS '" + USER + "'@'" + host + "' IDENTIFIED BY '" + USER + "'");
				st.execute("GRANT ALL ON " + USER + ".* TO '" + USER + "'@'" + host + "'");
			}
			st.execute("USE " + USER);
			try (InputStream in = ServerProtocolTest.class.getResourceAsStream("/server/db/schema.sql")) {
				for (String sql : new String(in.readAllBytes(), "UTF-8").replaceAll("(?m)^--.*$", "").split(";"))
					if (!sql.isBlank())
						st.execute(sql);
			}
			alpha = network(c, "alpha", new String[] { "ann", "bob", "cid" }, new int[][] { { 0, 1 }, { 1, 2 } });
			beta = network(c, "beta", new String[] { "dan", "eve" }, new int[][] { { 0, 1 } });
		}

		filesBefore = Arrays.asList(new File(".").list());
		savedConfig = CONFIG.exists() ? Files.readAllBytes(CONFIG.toPath()) : null;
		madeServerDir = new File("server").mkdir();
		try (ServerSocket free = new ServerSocket(0)) {
			port = String.valueOf(free.getLocalPort());
		}
		configure("cmxadmin");
		System.setIn(new ByteArrayInputStream("0\n".getBytes()));
		Thread server = new Thread(() -> AutostartServerLogIn.main(new String[0]));
		server.setDaemon(true);
		server.start();
		for (int i = 0; i < 100 && !listening(); i++)
			Thread.sleep(100);
		ClientProperties.setDBParameters(USER, USER, USER, "serial-7", null, "127.0.0.1", port);
	}

	@AfterClass
	public static void cleanUp() throws Exception {
		if (savedConfig != null)
			Files.write(CONFIG.toPath(), savedConfig);
		else
			CONFIG.delete();
		// the load leaves cmxfilter.prop and the keyword savers' files in the working directory
		for (File f : new File(".").listFiles())
			if (f.isFile() && !filesBefore.contains(f.getName()))
				f.delete();
		if (madeServerDir) {
			for (File f : LOG_DIR.listFiles())
				f.delete();
			LOG_DIR.delete();
			new File("server").delete();
		}
		try (Connection c = admin(); Statement st = c.createStatement()) {
			st.execute("DROP DATABASE IF EXISTS " + USER);
			st.execute("DROP USER IF EXISTS '" + USER + "'@'localhost', '" + USER + "'@'127.0.0.1'");
		}
	}

	@Test
	public void loginStartsTheServerWhichLogsAndAnswersAClient() throws Exception {
		assertTrue(listening());
		TransportObject answer = (TransportObject) request(new TransportObject(TransportObject.TYPE_CHECK_USER, USER, USER, USER, "serial-7"), 0);
		assertFalse(answer.getException());

		String log = "";
		for (File f : LOG_DIR.listFiles())
			log += new String(Files.readAllBytes(f.toPath()), "UTF-8");
		assertTrue(log.contains("CommetrixServer started"));
		assertTrue(log.contains(";" + USER + ";" + USER + ";serial-7;"));
	}

	@Test
	public void fileServerLoginWindowOpensWithItsLogo() {
		Login_Window window = new Login_Window("cmxadmin", "", "127.0.0.1", "3306", port);
		assertTrue(window.isShowing());
		window.dispose();
	}

	@Test
	public void wrongAdminIsRefused() throws Exception {
		configure("not-the-password");
		String out = autostart();
		configure("cmxadmin");
		assertTrue(out, out.contains("Not allowed to start CommetrixServer!"));
	}

	@Test
	public void selectListsTheNetworksOfTheUsersDatabase() throws Exception {
		ShallowDiscourse[] all = ((SelectTransportObject) request(new SelectTransportObject(), 0)).getAllDisc();
		assertEquals(2, all.length);
		assertEquals("alpha", all[0].getName());
		assertEquals(3, all[0].getAmountOfAuthors());
		assertEquals(2, all[0].getAmountOfMessages());
		assertEquals("beta", all[1].getName());
		assertEquals(USER, all[1].getDB());
		assertEquals("127.0.0.1", all[1].getIP());
		assertEquals(port, all[1].getServerPort());
	}

	@Test
	public void loadSendsTheDiscourseAndThenItsAuthorsForTheEgoSelection() throws Exception {
		ShallowDiscourse shallow = new ShallowDiscourse(alpha, "alpha");
		LoadTransportObject loaded = (LoadTransportObject) request(new LoadTransportObject(shallow), 3);
		assertFalse(loaded.getExceptionMessage(), loaded.getException());
		Discourse disc = loaded.getDiscourse();
		assertEquals(3, disc.getAuthorList().length);
		assertEquals("ann", disc.getAuthorList()[0].toString());
		assertEquals(2, disc.getMessageList().length);
		assertEquals(2, disc.getRelationList().length);

		ShallowAuthor[] authors = ((ShallowDiscourseTransportObject) request(new ShallowDiscourseTransportObject(shallow, 70), 0)).getShallowDisc().getAuthors();
		assertEquals(3, authors.length);
	}

	@Test
	public void deleteRemovesTheNetworkWithItsRows() throws Exception {
		long gamma;
		try (Connection c = admin(); Statement st = c.createStatement()) {
			st.execute("USE " + USER);
			gamma = network(c, "gamma", new String[] { "fay", "gus" }, new int[][] { { 0, 1 }, { 1, 0 } });
		}
		DeleteTransportObject answer = (DeleteTransportObject) request(new DeleteTransportObject(gamma, "gamma"), 0);
		assertFalse(answer.getExceptionMessage(), answer.getException());
		assertEquals(2, answer.getAllDisc().length);
		try (Connection c = admin()) {
			for (String table : new String[] { "network", "node", "linkevent", "linkeventsender", "linkeventrecipient" }) {
				PreparedStatement count = c.prepareStatement("SELECT COUNT(*) FROM " + USER + "." + table + " WHERE networkID=?");
				count.setLong(1, gamma);
				ResultSet rs = count.executeQuery();
				rs.next();
				assertEquals(table, 0, rs.getInt(1));
			}
		}
	}

	@Test
	public void descriptionUpdateIsAnswered() throws Exception {
		ShallowDiscourse shallow = new ShallowDiscourse(beta, "beta");
		ShallowDiscourseTransportObject answer = (ShallowDiscourseTransportObject) request(new ShallowDiscourseTransportObject(shallow), 0);
		assertFalse(answer.getExceptionMessage(), answer.getException());
		assertEquals("beta", answer.getShallowDisc().getName());
	}

	@Test
	public void aWrongClientPasswordGetsTheServersMessage() throws Exception {
		SelectTransportObject send = new SelectTransportObject();
		send.setPassword("wrong");
		SelectTransportObject answer = (SelectTransportObject) request(send, 0);
		assertTrue(answer.getException());
		assertEquals("An exception occurred while selecting the discourses!", answer.getExceptionMessage());
	}

	/** Sends one request the way CommetrixClient does, answering "proceed" to each progress text. */
	private static Object request(TransportObject send, int progressTexts) throws Exception {
		try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(port))) {
			socket.setSoTimeout(30000);
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			out.writeObject(send);
			for (int i = 0; i < progressTexts; i++) {
				assertTrue(in.readObject() instanceof String);
				out.writeObject("proceed");
			}
			return in.readObject();
		}
	}

	/** Runs the console login, answering "0" (keep the stored settings); returns what it printed. */
	private static String autostart() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream("0\n".getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			AutostartServerLogIn.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	private static void configure(String password) {
		ServerLogIn.saveProperty("Adminname", "cmxadmin");
		ServerLogIn.saveProperty("Password", password);
		ServerLogIn.saveProperty("DB-Port", "3306");
		ServerLogIn.saveProperty("Server-IP", "127.0.0.1");
		ServerLogIn.saveProperty("Server-Port", port);
	}

	private static boolean listening() {
		try (Socket s = new Socket("127.0.0.1", Integer.parseInt(port))) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static Connection admin() throws Exception {
		return DriverManager.getConnection(ADMIN_URL, "cmxadmin", "cmxadmin");
	}

	/** A universal (type 0) network: one node per name, one message per {sender, recipient} pair. */
	private static long network(Connection c, String name, String[] nodes, int[][] messages) throws Exception {
		PreparedStatement ps = c.prepareStatement("INSERT INTO network (elementtypeid, name) VALUES (0, ?)", Statement.RETURN_GENERATED_KEYS);
		ps.setString(1, name);
		ps.executeUpdate();
		ResultSet rs = ps.getGeneratedKeys();
		rs.next();
		long id = rs.getLong(1);
		rs = c.createStatement().executeQuery("SELECT COALESCE(MAX(nodeID), 0), (SELECT COALESCE(MAX(linkeventID), 0) FROM linkevent) FROM node");
		rs.next();
		long node = rs.getLong(1) + 1, message = rs.getLong(2) + 1;
		for (int i = 0; i < nodes.length; i++)
			insert(c, "INSERT INTO node (nodeID, networkID, detail1) VALUES (?, ?, ?)", node + i, id, nodes[i]);
		for (int i = 0; i < messages.length; i++) {
			insert(c, "INSERT INTO linkevent (linkeventID, networkID, linkeventdate, subject, content) VALUES (?, ?, ?, ?, ?)", message + i, id,
					java.sql.Timestamp.valueOf("2008-01-0" + (i + 1) + " 10:00:00"), "subject " + i, "body " + i);
			insert(c, "INSERT INTO linkeventsender VALUES (?, ?, ?)", message + i, node + messages[i][0], id);
			insert(c, "INSERT INTO linkeventrecipient VALUES (?, ?, ?)", message + i, node + messages[i][1], id);
		}
		return id;
	}

	private static void insert(Connection c, String sql, Object... values) throws Exception {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < values.length; i++)
			ps.setObject(i + 1, values[i]);
		ps.executeUpdate();
	}
}

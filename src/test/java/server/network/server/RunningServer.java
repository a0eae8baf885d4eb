package server.network.server;

import client.frontend.gui.support.UserInformation;
import client.network.client.CommetrixClient;

import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import network.properties.ClientProperties;
import server.frontend.login.AutostartServerLogIn;
import server.frontend.login.ServerLogIn;

/**
 * The server as its console login starts it (admin cmxadmin from .ci/setup-db, a free port), a
 * client account logged in to it as the client's login window does, and the client's own
 * CommetrixClient to speak to it.
 */
public class RunningServer {
	static final File CONFIG = new File("/serverconfig.prop");
	static final File LOG_DIR = new File("server/logFiles");
	/** the texts of the message dialogs the last client call showed */
	static final List<String> shown = new ArrayList<String>();
	/** the progress line of the client window */
	static final JLabel progress = new JLabel();

	public static String port;
	private static byte[] savedConfig;
	private static boolean madeServerDir;
	private static List<String> filesBefore;

	/** Starts the server and logs the client in as user (a MariaDB account with a database of that name, holding the shipped schema). */
	public static void start(String user) throws Exception {
		try (Connection c = admin(); Statement st = c.createStatement()) {
			st.execute("DROP DATABASE IF EXISTS " + user);
			st.execute("CREATE DATABASE " + user);
			for (String host : new String[] { "localhost", "127.0.0.1" }) {
				st.execute("CREATE USER IF NOT EXISTS '" + user + "'@'" + host + "' IDENTIFIED BY '" + user + "'");
				st.execute("GRANT ALL ON " + user + ".* TO '" + user + "'@'" + host + "'");
			}
			st.execute("USE " + user);
			try (InputStream in = RunningServer.class.getResourceAsStream("/server/db/schema.sql")) {
				for (String sql : new String(in.readAllBytes(), "UTF-8").replaceAll("(?m)^--.*$", "").split(";"))
					if (!sql.isBlank())
						st.execute(sql);
			}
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
		logIn(user, user);
	}

	/** As the client's Login_Window.initCommetrix: the database is the login name. */
	static void logIn(String user, String password) {
		ClientProperties.setDBParameters(user, password, user, "serial-" + user, null, "127.0.0.1", port);
	}

	/** Puts back the server settings and removes the files the server and the loads left in the working directory, and the account. */
	public static void stop(String user) throws Exception {
		if (savedConfig != null)
			Files.write(CONFIG.toPath(), savedConfig);
		else
			CONFIG.delete();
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
			st.execute("DROP DATABASE IF EXISTS " + user);
			st.execute("DROP USER IF EXISTS '" + user + "'@'localhost', '" + user + "'@'127.0.0.1'");
		}
	}

	/**
	 * Runs one call of a CommetrixClient (of this owner window, writing to the progress line) as
	 * the client window does, closing the message dialogs it shows (their texts go to shown).
	 */
	static <T> T client(Frame owner, Function<CommetrixClient, T> call) throws Exception {
		shown.clear();
		CommetrixClient client = new CommetrixClient(owner, new UserInformation(new JProgressBar(), progress, new JButton()));
		FutureTask<T> task = new FutureTask<T>(() -> call.apply(client));
		new Thread(task).start();
		for (int i = 0; i < 600; i++) {
			try {
				return task.get(100, TimeUnit.MILLISECONDS);
			} catch (TimeoutException e) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
						shown.add(String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage()));
						SwingUtilities.invokeAndWait(() -> w.dispose());
					}
			}
		}
		throw new AssertionError("the client got no answer");
	}

	static void configure(String password) {
		ServerLogIn.saveProperty("Adminname", "cmxadmin");
		ServerLogIn.saveProperty("Password", password);
		ServerLogIn.saveProperty("DB-Port", "3306");
		ServerLogIn.saveProperty("Server-IP", "127.0.0.1");
		ServerLogIn.saveProperty("Server-Port", port);
	}

	static boolean listening() {
		try (Socket s = new Socket("127.0.0.1", Integer.parseInt(port))) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static Connection admin() throws Exception {
		return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/", "cmxadmin", "cmxadmin");
	}

	/** A universal (type 0) network: one node per name, one message per {sender, recipient} pair. */
	public static long network(Connection c, String name, String[] nodes, int[][] messages) throws Exception {
		update(c, "INSERT INTO network (elementtypeid, name) VALUES (0, ?)", name);
		ResultSet rs = c.createStatement().executeQuery("SELECT MAX(networkID), (SELECT COALESCE(MAX(nodeID), 0) FROM node), (SELECT COALESCE(MAX(linkeventID), 0) FROM linkevent) FROM network");
		rs.next();
		long id = rs.getLong(1), node = rs.getLong(2), message = rs.getLong(3);
		for (int i = 0; i < nodes.length; i++)
			update(c, "INSERT INTO node (nodeID, networkID, detail1) VALUES (?, ?, ?)", node + 1 + i, id, nodes[i]);
		for (int i = 0; i < messages.length; i++) {
			long m = message + 1 + i;
			update(c, "INSERT INTO linkevent (linkeventID, networkID, linkeventdate, subject, content) VALUES (?, ?, ?, ?, ?)", m, id, java.sql.Timestamp.valueOf("2008-01-0" + (i + 1) + " 10:00:00"), "subject " + m, "body " + m);
			update(c, "INSERT INTO linkeventsender VALUES (?, ?, ?)", m, node + 1 + messages[i][0], id);
			update(c, "INSERT INTO linkeventrecipient VALUES (?, ?, ?)", m, node + 1 + messages[i][1], id);
		}
		return id;
	}

	public static void update(Connection c, String sql, Object... values) throws Exception {
		try (PreparedStatement st = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				st.setObject(i + 1, values[i]);
			st.executeUpdate();
		}
	}
}

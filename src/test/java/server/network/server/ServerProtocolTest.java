/*
 * Checks the server over its real socket protocol after RunningServer has started it for the
 * account srvtest7. Setup writes two networks into that account's database: alpha (three authors,
 * two messages) and beta. The tests then use CommetrixClient to check login, logging, listing,
 * loading, deletion, metadata update and a wrong password. Two tests open the file-server
 * Login_Window and one runs the console login. RunningServer.shown and RunningServer.progress
 * record what the client displayed during the last call.
 */
package server.network.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.genericElements.Discourse;
import backend.genericElements.ShallowDiscourse;

import client.network.client.CommetrixClient;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import network.transport.TransportObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.frontend.login.AutostartServerLogIn;
import server.frontend.login.fileServer.Login_Window;

/**
 * The console login starts the server on the configured port against MariaDB, and the
 * server answers each request of the client's own CommetrixClient. The client account and database
 * "srvtest7" are made here.
 */
public class ServerProtocolTest {
	/**
	 * Serves as the login name, the password and the database name.
	 */
	private static final String USER = "srvtest7";

	/**
	 * Database IDs of the two networks made in setup.
	 */
	private static long alpha, beta;

	@BeforeClass
	public static void startServer() throws Exception {
		RunningServer.start(USER);
		try (Connection c = RunningServer.admin(); Statement st = c.createStatement()) {
			st.execute("USE " + USER);
			// Each pair is a message from one author index to another: ann→bob and bob→cid.
			alpha = RunningServer.network(c, "alpha", new String[] { "ann", "bob", "cid" }, new int[][] { { 0, 1 }, { 1, 2 } });
			beta = RunningServer.network(c, "beta", new String[] { "dan", "eve" }, new int[][] { { 0, 1 } });
		}
	}

	@AfterClass
	public static void cleanUp() throws Exception {
		RunningServer.stop(USER);
	}

	@Test
	public void loginStartsTheServerWhichLogsAndAnswersAClient() throws Exception {
		assertTrue(RunningServer.listening());
		// as the client's Login_Window checks the user
		TransportObject answer = new CommetrixClient((Frame) null).checkUser(USER, USER, "127.0.0.1", "serial-" + USER, RunningServer.port);
		assertFalse(answer.getException());

		String log = "";
		// Concatenates every log file, since the entries may be spread over several files.
		for (File f : RunningServer.LOG_DIR.listFiles())
			log += new String(Files.readAllBytes(f.toPath()), "UTF-8");
		assertTrue(log.contains("CommetrixServer started"));
		assertTrue(log.contains(";" + USER + ";" + USER + ";serial-" + USER + ";"));
	}

	@Test
	public void fileServerLoginWindowOpensWithItsLogo() {
		Login_Window window = new Login_Window("cmxadmin", "", "127.0.0.1", "3306", RunningServer.port);
		assertTrue(window.isShowing());
		window.dispose();
	}

	@Test
	public void fileServerLoginWindowShowsWhyItCannotStartOnATakenPort() throws Exception {
		// the running server holds the port
		Login_Window window = new Login_Window("cmxadmin", "cmxadmin", "127.0.0.1", "3306", RunningServer.port);
		try {
			JButton start = of(window, "connect_button");
			JLabel error = of(window, "exceptionlabel");
			SwingUtilities.invokeAndWait(start::doClick);
			// Polls for at most 100 × 100 ms, about ten seconds, until the label shows the
			// failure.
			for (int i = 0; i < 100 && !error.getText().contains("BindException"); i++)
				Thread.sleep(100);
			assertTrue(error.getText(), error.isVisible() && error.getText().contains("BindException"));
			// the spinner stops and Start can be pressed again
			assertFalse(((JProgressBar) of(window, "progressbar")).isVisible());
			assertTrue(start.isEnabled());
		} finally {
			window.dispose();
		}
	}

	@Test
	public void wrongAdminIsRefused() throws Exception {
		// Configures a wrong admin password so the console login refuses to start.
		RunningServer.configure("not-the-password");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Feeds the console's prompt a "0" line on standard input.
		System.setIn(new ByteArrayInputStream("0\n".getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			AutostartServerLogIn.main(new String[0]);
		} finally {
			System.setOut(out);
			// Restores the real admin password so that later tests can still start and use the
			// server.
			RunningServer.configure("cmxadmin");
		}
		assertTrue(printed.toString(), printed.toString().contains("Not allowed to start CommetrixServer!"));
	}

	@Test
	public void selectListsTheNetworksOfTheUsersDatabase() throws Exception {
		ShallowDiscourse[] all = RunningServer.client(null, CommetrixClient::getAllDiscourses);
		// Only alpha and beta are listed; the delete test removes its own gamma.
		assertEquals(2, all.length);
		assertEquals("alpha", all[0].getName());
		assertEquals(3, all[0].getAmountOfAuthors());
		assertEquals(2, all[0].getAmountOfMessages());
		assertEquals("beta", all[1].getName());
		assertEquals(USER, all[1].getDB());
		assertEquals("127.0.0.1", all[1].getIP());
		assertEquals(RunningServer.port, all[1].getServerPort());
	}

	@Test
	public void loadSendsTheDiscourseAndThenItsAuthorsForTheEgoSelection() throws Exception {
		// Index 0 is alpha, in the order the listing test checks.
		ShallowDiscourse shallow = RunningServer.client(null, CommetrixClient::getAllDiscourses)[0];
		Discourse disc = RunningServer.client(null, client -> client.loadDiscourse(shallow));
		assertEquals(Arrays.asList(), RunningServer.shown);
		assertEquals(alpha, disc.getDiscourseID());
		assertEquals(3, disc.getAuthorList().length);
		// An author prints as its name.
		assertEquals("ann", disc.getAuthorList()[0].toString());
		assertEquals(2, disc.getMessageList().length);
		assertEquals(2, disc.getRelationList().length);

		assertEquals(3, RunningServer.client(null, client -> client.getAllAuthors(shallow)).length);
		// and those of a network that is not the one loaded last
		ShallowDiscourse beta = RunningServer.client(null, CommetrixClient::getAllDiscourses)[1];
		assertEquals(beta.getAmountOfAuthors(), RunningServer.client(null, client -> client.getAllAuthors(beta)).length);
	}

	@Test
	public void deleteRemovesTheNetworkWithItsRows() throws Exception {
		long gamma;
		try (Connection c = RunningServer.admin(); Statement st = c.createStatement()) {
			st.execute("USE " + USER);
			gamma = RunningServer.network(c, "gamma", new String[] { "fay", "gus" }, new int[][] { { 0, 1 }, { 1, 0 } });
		}
		// The call answers with the networks left after the delete.
		ShallowDiscourse[] left = RunningServer.client(null, client -> client.deleteDiscourse(new ShallowDiscourse(gamma, "gamma")));
		assertEquals(Arrays.asList(), RunningServer.shown);
		assertEquals(2, left.length);
		try (Connection c = RunningServer.admin()) {
			// Each table is checked for rows of the deleted network.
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
		RunningServer.client(null, client -> {
			client.updateDiscourseMetaData(new ShallowDiscourse(beta, "beta"));
			return null;
		});
		assertEquals(Arrays.asList(), RunningServer.shown);
		// A successful update shows nothing in a dialog and reports only in the progress label.
		assertTrue(RunningServer.progress.getText(), RunningServer.progress.getText().contains("The description of the discourse has been updated!"));
	}

	@Test
	public void aWrongClientPasswordGetsTheServersMessage() throws Exception {
		RunningServer.logIn(USER, "wrong");
		try {
			RunningServer.client(null, CommetrixClient::getAllDiscourses);
		} finally {
			// Restored in finally so that every later test logs in with the right password.
			RunningServer.logIn(USER, USER);
		}
		assertEquals(Arrays.asList("An exception occurred while selecting the discourses!"), RunningServer.shown);
	}

	/**
	 * Reads a private field by name with reflection. getDeclaredField looks only at the object's
	 * own class, not its superclasses.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T of(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

}

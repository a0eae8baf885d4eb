/*
 * Tests each network import end to end against a running server and a local MySQL instance. Setup
 * makes two empty source databases, grants the client account read access to the Enron one, starts
 * a separate news server process holding one three-article thread, and opens the client window.
 * Every import goes through importDiscourse, which sends the connector to the server through
 * CommetrixClient and collects the texts the client showed. The result is then read back with load
 * and checked through small lookups by detail1. The news server processes and source databases are
 * removed in tearDown.
 */
package server.network.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Message;
import backend.genericElements.ShallowDiscourse;

import client.frontend.gui.Client_Main_Gui;
import client.network.client.CommetrixClient;

import connectors.transport.TransportConnector;
import connectors.transport.TransportEnronConnector;
import connectors.transport.TransportNntpConnector;
import connectors.transport.TransportUNConnector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.admin.producer.prefilter.CMXPreFilterConfig;
import server.backend.factory.DiscourseFactory;
import server.connectors.dbClasses.DBDiscourse;
import server.connectors.dbClasses.DBMessage;
import server.connectors.nntp.nntpClient.NntpClient;
import server.connectors.nntp.nntpClient.exceptions.UnknownServerResponseException;
import server.connectors.obc.Main;

/**
 * The imports (NNTP against the news server stand-in in stubs/, UN and Enron against small
 * source databases) sent by the client's own CommetrixClient to the running server, OBC from its
 * main; each imported network is loaded back through the server. The client account and database
 * "cmx_import_test" are made here.
 */
public class ServerImportTest {

	/**
	 * The URL names no database: sql(null, ...) connects to the bare server, and the other calls
	 * append a database name.
	 */
	private static final String URL = "jdbc:mysql://127.0.0.1:3306/";
	/**
	 * Used as both the JDBC user name and its password.
	 */
	private static final String ADMIN = "cmxadmin";
	/** the client's login name and database */
	private static final String DB = "cmx_import_test";
	private static final String UN_DB = "cmx_import_test_un";
	private static final String ENRON_DB = "cmx_import_test_enron";

	/**
	 * Holds every spawned news server, including the one started by the quoted-printable test, so
	 * that tearDown can destroy each of them.
	 */
	private static final List<Process> newsServers = new ArrayList<Process>();
	/**
	 * The port the news server printed after binding to port 0.
	 */
	private static int newsPort;
	/** the client window, which the connector dialogs hand to CommetrixClient */
	private static Client_Main_Gui gui;

	@BeforeClass
	public static void setUp() throws Exception {
		RunningServer.start(DB);
		// Both source databases are dropped before they are created, so rows left by an earlier
		// run cannot change the counts asserted below.
		sql(null, "DROP DATABASE IF EXISTS " + UN_DB, "CREATE DATABASE " + UN_DB, "DROP DATABASE IF EXISTS " + ENRON_DB, "CREATE DATABASE " + ENRON_DB);
		// the Enron import reads its source through the client's account (README "Enron database")
		sql(null, "GRANT SELECT ON " + ENRON_DB + ".* TO '" + DB + "'@'localhost', '" + DB + "'@'127.0.0.1'");

		// news server stand-in with three articles of one thread, the user "reader" must log in
		File dir = Files.createTempDirectory("news").toFile();
		// One thread of three articles. The second uses the "address (name)" From form, and the
		// third references both of the earlier articles.
		File a1 = article(dir, 1, "Alice Smith <alice@example.org>", "<1@example.org>", null, "Meeting agenda", "Please review the agenda before Monday.");
		File a2 = article(dir, 2, "bob@example.org (Bob Jones)", "<2@example.org>", "<1@example.org>", "Re: Meeting agenda", "The agenda looks fine to me.");
		File a3 = article(dir, 3, "Alice Smith <alice@example.org>", "<3@example.org>", "<1@example.org> <2@example.org>", "Re: Meeting agenda", "Thanks, then we keep it.");
		newsPort = newsServer(a1, a2, a3);
		// invokeAndWait builds the window on the Swing thread and returns only when gui is set,
		// before any test runs.
		SwingUtilities.invokeAndWait(() -> gui = new Client_Main_Gui());
	}

	@AfterClass
	public static void tearDown() throws Exception {
		for (Process p : newsServers)
			p.destroy();
		// gui stays null if setUp failed before the window was built.
		if (gui != null)
			SwingUtilities.invokeAndWait(() -> gui.dispose());
		sql(null, "DROP DATABASE IF EXISTS " + UN_DB, "DROP DATABASE IF EXISTS " + ENRON_DB);
		RunningServer.stop(DB);
	}

	@Test
	public void nntpImportFromNewsServer() throws Exception {
		// The three articles carry only two sender addresses, so the report counts 2 authors.
		assertTrue(imported(nntp("meetings", "secret", true)).contains("Authors:     2"));

		Discourse disc = load("meetings");
		// Alice sends two articles but is a single author, keyed by her address.
		assertEquals(new HashSet<String>(Arrays.asList("alice@example.org", "bob@example.org")), details1(disc.getAuthorList()));
		Author bob = author(disc, "bob@example.org");
		assertEquals("Bob Jones", bob.getDetail2().getDetail());
		assertEquals(3, disc.getMessageList().length);
		Message first = message(disc, "<1@example.org>"), second = message(disc, "<2@example.org>"), third = message(disc, "<3@example.org>");
		assertEquals("Meeting agenda", first.getSubject());
		// A message's detail2 holds its newsgroup.
		assertEquals("comp.test.meetings", first.getDetail2().getDetail());
		// assertSame shows that the message refers to the same Author object that is in the author
		// list.
		assertSame(bob, second.getAuthors()[0]);
		// the parent is the referenced message with the most references
		assertEquals(first.getMessageID(), second.getParentMessageIDs()[0]);
		// The third article references <1> and <2>. <2> itself references <1>, so it has more
		// references and becomes the parent.
		assertEquals(second.getMessageID(), third.getParentMessageIDs()[0]);
		// The replies between Alice and Bob in both directions give a single relation.
		assertEquals(1, disc.getRelationList().length);
		assertTrue(words(disc).contains("agenda"));

		// a second import without overwrite reads the stored network and keeps its messages
		imported(nntp("meetings", "secret", false));
		assertEquals(3, load("meetings").getMessageList().length);
	}

	@Test
	public void nntpImportDecodesAQuotedPrintableArticle() throws Exception {
		// a news server of its own, as the one above serves the meeting thread
		File dir = Files.createTempDirectory("news").toFile();
		// The extra header strings are written after Message-ID and mark the body as
		// quoted-printable ISO-8859-1. The body holds an escaped byte and a soft line break.
		int port = newsServer(article(dir, 1, "Carla Diaz <carla@example.org>", "<4@example.org>", null, "Opening hours", "Caf=E9 opens at noon, please review the agen=\nda today.",
				"MIME-Version: 1.0", "Content-Type: text/plain; charset=ISO-8859-1", "Content-Transfer-Encoding: quoted-printable"));
		// Built directly rather than through nntp(), because nntp() points at the shared newsPort
		// and not at this port.
		imported(new TransportNntpConnector(true, new Properties(), "cafe", "127.0.0.1:" + port, "reader", "secret", "comp.test.meetings", 100, true, false));
		// "=E9" is the é, the '=' at a line end joins the lines
		assertEquals("Café opens at noon, please review the agenda today.\n", load("cafe").getMessageList()[0].getBody());
	}

	@Test
	public void nntpClientReportsAnAnswerItDoesNotKnow() throws Exception {
		// Port 0 lets the system pick a free port. The try block closes the socket when the test
		// ends.
		try (ServerSocket news = new ServerSocket(0)) {
			// Plays a server that greets with 200 and then answers the client's first command with
			// 224, a code listGroups does not expect.
			new Thread(() -> {
				try (Socket s = news.accept(); BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
						Writer out = new OutputStreamWriter(s.getOutputStream())) {
					out.write("200 ready\r\n");
					out.flush();
					// Reads and discards the client's first command.
					in.readLine();
					out.write("224 overview follows\r\n1\tOpening hours\r\n.\r\n");
					out.flush();
					// Blocks until the client sends more or closes, so the socket stays open while
					// the client reads the answer.
					in.readLine();
				} catch (IOException e) {
					// the client has gone
				}
			}).start();
			NntpClient client = new NntpClient("localhost", news.getLocalPort(), "", "");
			client.openConnection();
			try {
				client.listGroups();
				fail("an unknown answer was taken");
			} catch (UnknownServerResponseException e) {
				// The exception carries the server's line without its CRLF.
				assertEquals("224 overview follows", e.getServerResponse());
			}
		}
	}

	@Test
	public void nntpImportWithWrongPasswordIsRejected() throws Exception {
		// the server fails after its first progress label; the client still shows its message
		assertEquals("The authentication was rejected!", importDiscourse(nntp("rejected", "wrong", true)));
		// A rejected login leaves no network row under that name.
		assertEquals(0, count(DB, "SELECT COUNT(*) FROM network WHERE name = 'rejected'"));
	}

	@Test
	public void unImportFromSourceDatabase() throws Exception {
		sql(UN_DB, "CREATE TABLE xnodes (source VARCHAR(32), sourcelabel VARCHAR(64))",
				"CREATE TABLE xedges (source VARCHAR(32), target VARCHAR(32), class VARCHAR(32))",
				"INSERT INTO xnodes VALUES ('A', 'Alpha office'), ('B', 'Beta office'), ('C', 'Gamma office')");
		// Three distinct edges plus 32 copies of C→B give 35 edge rows.
		StringBuilder edges = new StringBuilder("INSERT INTO xedges VALUES ('A', 'B', 'trade'), ('B', 'A', 'trade'), ('A', 'C', 'trade')");
		for (int i = 0; i < 32; i++)
			edges.append(", ('C', 'B', 'loans')");
		sql(UN_DB, edges.toString());

		imported(un("offices"));
		Discourse disc = load("offices");
		assertEquals(new HashSet<String>(Arrays.asList("A", "B", "C")), details1(disc.getAuthorList()));
		assertEquals("Alpha office", author(disc, "A").getDetail2().getDetail());
		// every edge is a message from its source to its target
		assertEquals(35, disc.getMessageList().length);
		// The first A→B edge is found under the detail "AB0".
		Message ab = message(disc, "AB0");
		assertSame(author(disc, "A"), ab.getAuthors()[0]);
		assertSame(author(disc, "B"), ab.getRecipients()[0]);
		// The edges join the pairs A–B (both directions), A–C and C–B, which makes 3 relations.
		assertEquals(3, disc.getRelationList().length);
		// The edge class becomes a keyword.
		assertTrue(words(disc).contains("trade"));
		// the trial flag reaches the loader (the server always loads without it): at most 30 messages
		ServerDBInterface db = new ServerDBInterface(ADMIN, ADMIN, URL + DB);
		ShallowDiscourse shallow = DiscourseFactory.getShallowDiscourse(db, "127.0.0.1", "0", "offices");
		// 35 messages are stored, so 30 shows the trial cap at work.
		assertEquals(30, DiscourseFactory.initializeDiscourseFactory(shallow.getID(), db, null, null, shallow, new CMXPreFilterConfig(), true).getMessageList().length);

		// the keyword relation rows of one network stay when the next network is imported
		long relations = count(DB, "SELECT COUNT(*) FROM subjectkeyword WHERE networkID = " + disc.getDiscourseID())
				+ count(DB, "SELECT COUNT(*) FROM contentkeyword WHERE networkID = " + disc.getDiscourseID());
		// There is at least one keyword row per message.
		assertTrue(relations >= 35);
		// Imports a second network from the same source tables, which writes new keyword rows.
		imported(un("offices2"));
		assertEquals(relations, count(DB, "SELECT COUNT(*) FROM subjectkeyword WHERE networkID = " + disc.getDiscourseID())
				+ count(DB, "SELECT COUNT(*) FROM contentkeyword WHERE networkID = " + disc.getDiscourseID()));

		// a network of another type may not be imported under the same name (the server sends no progress label)
		assertEquals("A discourse with the same name and an incompatible type already exists!", importDiscourse(nntp("offices", "secret", true)));
	}

	@Test
	public void unImportKeepsABackslashInANodeLabel() throws Exception {
		// tables of its own, dropped again for unImportFromSourceDatabase
		sql(UN_DB, "DROP TABLE IF EXISTS xnodes, xedges", "CREATE TABLE xnodes (source VARCHAR(32), sourcelabel VARCHAR(64))",
				"CREATE TABLE xedges (source VARCHAR(32), target VARCHAR(32), class VARCHAR(32))",
				"INSERT INTO xnodes VALUES ('D', 'R\\\\D office'), ('E', 'Sales office')", "INSERT INTO xedges VALUES ('D', 'E', 'trade')");
		try {
			imported(un("research"));
		} finally {
			// The tables are dropped in finally even if the import fails. Otherwise the CREATE
			// TABLE in unImportFromSourceDatabase would fail whichever order JUnit runs the tests
			// in.
			sql(UN_DB, "DROP TABLE xnodes, xedges");
		}
		assertEquals("R\\D office", author(load("research"), "D").getDetail2().getDetail());
	}

	@Test
	public void enronImportFromSourceDatabase() throws Exception {
		// function is quoted with backticks because it is a reserved word in MySQL.
		sql(ENRON_DB, "CREATE TABLE employeelist (eid INT, email_id VARCHAR(64), firstname VARCHAR(32), lastname VARCHAR(32), `function` VARCHAR(32), comment VARCHAR(64))",
				"CREATE TABLE message (mid INT, sender VARCHAR(64), date DATETIME, subject VARCHAR(255), body TEXT)",
				"CREATE TABLE recipientinfo (mid INT, rvalue VARCHAR(64))",
				"INSERT INTO employeelist VALUES (1, 'ken@enron.example', 'Ken', 'Lay', 'CEO', 'chairman'), (2, 'jeff@enron.example', 'Jeff', 'Skilling', 'COO', 'president'), (3, 'sherron@enron.example', 'Sherron', 'Watkins', 'VP', 'finance')",
				"INSERT INTO message VALUES (1, 'ken@enron.example', '2001-08-14 09:00:00', 'Quarterly results', 'Results are strong'), (2, 'sherron@enron.example', '2001-08-15 10:00:00', 'Accounting questions', 'Concerns about accounting'), (3, 'outsider@example.org', '2001-08-16 11:00:00', 'Lunch', 'Lunch tomorrow')",
				"INSERT INTO recipientinfo VALUES (1, 'jeff@enron.example'), (1, 'sherron@enron.example'), (2, 'ken@enron.example'), (3, 'ken@enron.example')");

		// Connects to the source database by host, database and port, with the admin credentials.
		imported(new TransportEnronConnector(true, new Properties(), "enron", "127.0.0.1", ENRON_DB, "3306", ADMIN, ADMIN));
		Discourse disc = load("enron");
		assertEquals(3, disc.getAuthorList().length);
		// An author's detail2 is the first name and last name joined by a space.
		assertEquals("Sherron Watkins", author(disc, "sherron@enron.example").getDetail2().getDetail());
		// the message of a sender who is no employee is not imported
		assertEquals(2, disc.getMessageList().length);
		Author ken = author(disc, "ken@enron.example");
		// Ken sent message 1 and received message 2. Message 3 to Ken is not imported, so he has 1
		// received message.
		assertEquals(1, ken.getMessagesSent().length);
		assertEquals(1, ken.getMessagesRecieved().length);
		// Message 1 gives Ken–Jeff and Ken–Sherron. Message 2 joins Sherron and Ken again, so
		// there are 2 relations.
		assertEquals(2, disc.getRelationList().length);
		assertTrue(words(disc).contains("accounting"));
	}

	@Test
	public void obcMainImportsConnectionsFile() throws Exception {
		File file = File.createTempFile("connections", ".txt");
		file.deleteOnExit();
		// "2 <> 1" reverses "1 <> 2", so 4 lines give 4 messages but only 3 node pairs.
		Files.write(file.toPath(), "1 <> 2\n2 <> 3\n1 <> 3\n2 <> 1\n".getBytes(StandardCharsets.UTF_8));
		// The arguments are the connections file, the JDBC URL of the client database, the user
		// and the password.
		Main.main(new String[] { file.getPath(), URL + DB, ADMIN, ADMIN });

		// The network is looked up as "OBC_big", whatever the temp file is named.
		Discourse disc = load("OBC_big");
		assertEquals(new HashSet<String>(Arrays.asList("1", "2", "3")), details1(disc.getAuthorList()));
		assertEquals(4, disc.getMessageList().length);
		// A message's detail1 is its line text, and the node right of "<>" is its recipient.
		assertSame(author(disc, "3"), message(disc, "2 <> 3").getRecipients()[0]);
		assertEquals(3, disc.getRelationList().length);
	}

	@Test
	public void messageDetailsAreFoundUnderTheirOwnDetail() throws Exception {
		DBDiscourse discourse = new DBDiscourse(10, "index", false, false, new ServerDBInterface(ADMIN, ADMIN, URL + DB));
		DBMessage message = discourse.getOrCreateMessageByDetail1("<4@example.org>");
		message.setDetail2("comp.test.meetings");
		// The message is found by detail2 once it is set.
		assertSame(message, discourse.getMessageByDetail2("comp.test.meetings"));
		// The group value is not matched against detail1, so the lookup by detail1 returns null.
		assertNull(discourse.getMessageByDetail1("comp.test.meetings"));
	}

	// ------------------------------------------------------------------------------------------

	private TransportNntpConnector nntp(String name, String password, boolean overwrite) {
		// overwrite chooses between replacing a stored network of this name and reading it back;
		// see the second import in nntpImportFromNewsServer.
		return new TransportNntpConnector(overwrite, new Properties(), name, "127.0.0.1:" + newsPort, "reader", password, "comp.test.meetings", 100, true, false);
	}

	private TransportUNConnector un(String name) {
		// the client's UN dialog builds this URL from host, port and database
		return new TransportUNConnector(true, new Properties(), name, URL + UN_DB, ADMIN, ADMIN);
	}

	/** Imports as the client's connector dialogs do; returns the texts of the messages the client showed. */
	private static String importDiscourse(TransportConnector conn) throws Exception {
		// The call returns the connector's discourse name even when the server fails (see the
		// rejected-password test). The outcome is read from the shown texts instead.
		assertEquals(conn.getDiscourseName(), RunningServer.client(gui, client -> client.importDiscourse(conn)));
		// Joins the shown texts with newlines, in the order they were shown.
		return String.join("\n", RunningServer.shown);
	}

	/** Imports and finds the server's report of success; returns it. */
	private static String imported(TransportConnector conn) throws Exception {
		String shown = importDiscourse(conn);
		// The success report must be the first text shown. The joined texts are the failure
		// message, so a failing test prints what the client showed.
		assertTrue(shown, shown.startsWith("Discourse '" + conn.getDiscourseName() + "' successfully imported!"));
		return shown;
	}

	/** Selects the user's discourses and loads the one of this name, as the client's selection dialog does. */
	private static Discourse load(String name) throws Exception {
		ShallowDiscourse shallow = null;
		// If several networks share the name, the last one listed wins.
		for (ShallowDiscourse s : RunningServer.client(null, CommetrixClient::getAllDiscourses))
			if (s.getName().equals(name))
				shallow = s;
		assertNotNull("network " + name, shallow);
		// Copied into a final local so that the lambda can capture it.
		ShallowDiscourse chosen = shallow;
		Discourse disc = RunningServer.client(null, client -> client.loadDiscourse(chosen));
		// Loading must not make the client show any message.
		assertEquals(Arrays.asList(), RunningServer.shown);
		return disc;
	}

	private static Set<String> details1(Author[] authors) {
		Set<String> res = new HashSet<String>();
		for (Author a : authors)
			res.add(a.getDetail1().getDetail());
		return res;
	}

	private static Author author(Discourse disc, String detail1) {
		for (Author a : disc.getAuthorList())
			if (detail1.equals(a.getDetail1().getDetail()))
				return a;
		// Fails the test and names the missing author.
		throw new AssertionError("no author " + detail1);
	}

	private static Message message(Discourse disc, String detail1) {
		for (Message m : disc.getMessageList())
			if (detail1.equals(m.getDetail1().getDetail()))
				return m;
		// Fails the test and names the missing message.
		throw new AssertionError("no message " + detail1);
	}

	private static Set<String> words(Discourse disc) {
		Set<String> res = new HashSet<String>();
		for (backend.genericElements.Keyword k : disc.getKeywordList())
			res.add(k.getWord());
		return res;
	}

	private static File article(File dir, int n, String from, String id, String references, String subject, String body, String... headers) throws Exception {
		File f = new File(dir, n + ".txt");
		try (FileWriter w = new FileWriter(f)) {
			// Writes the header lines, an empty line and the body. The news server splits HEAD and
			// BODY at that first empty line.
			w.write("Path: news.example.org!not-for-mail\nFrom: " + from + "\nNewsgroups: comp.test.meetings\nSubject: " + subject
					+ "\nDate: Mon, 0" + n + " Mar 2010 10:00:00 GMT\nMessage-ID: " + id + "\n" + (references == null ? "" : "References: " + references + "\n")
					+ (headers.length == 0 ? "" : String.join("\n", headers) + "\n") + "\n" + body + "\n");
		}
		return f;
	}

	/** Starts the news server stand-in with these articles of comp.test.meetings, the user "reader" must log in; returns its port. */
	private static int newsServer(File... articles) throws Exception {
		// The java launcher of the JVM running the tests.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Runs the news server from its source file with login required, port 0 and the single
		// newsgroup. The article files follow as arguments 1, 2, ...
		List<String> command = new ArrayList<String>(Arrays.asList(java, "stubs/src/main/java/stubs/nntp/NewsServer.java", "--user", "reader", "--password", "secret", "0", "comp.test.meetings"));
		for (File a : articles)
			command.add(a.getPath());
		// Errors are merged into standard output, so if startup fails, the line read below holds
		// the error.
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		// Recorded before the check below, so that tearDown destroys the process even when startup
		// fails.
		newsServers.add(p);
		String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
		assertTrue("stand-in started: " + line, line != null && line.startsWith("listening on "));
		// For example, "listening on 40123" gives 40123.
		return Integer.parseInt(line.substring("listening on ".length()));
	}

	private static void sql(String db, String... statements) throws Exception {
		// A null db connects without selecting a database, as needed to create or drop one.
		try (Connection c = DriverManager.getConnection(URL + (db == null ? "" : db), ADMIN, ADMIN); Statement s = c.createStatement()) {
			for (String st : statements)
				s.execute(st);
		}
	}

	private static long count(String db, String query) throws Exception {
		try (Connection c = DriverManager.getConnection(URL + db, ADMIN, ADMIN); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(query)) {
			// The query must return a row; the first column of that row is returned.
			rs.next();
			return rs.getLong(1);
		}
	}
}

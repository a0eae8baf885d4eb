/*
 * Drives the DB producer end to end against a local MariaDB server. Class setup saves the
 * producer's working files and creates two databases: one with the schema and the forum fixture,
 * and one plain database with no network table. Class teardown drops both databases and restores
 * the files. Tests start the producer through its login windows, find Swing components by titled
 * border or button text, and act on them on the event dispatch thread through onEdt, polling with
 * waitFor for windows that appear later. Prefilter tests write cmxfilter.prop through
 * CMXPreFilterConfig, read the forum network back through DiscourseFactory, and compare sorted
 * author and message IDs.
 */
package server.admin.producer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.KeywordOccurrence;
import backend.genericElements.Message;
import backend.genericElements.ShallowDiscourse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import server.admin.StopwordListCreator;
import server.admin.producer.keywordImport.KeywordImport;
import server.admin.producer.login.DBConfigurationWindow;
import server.admin.producer.login.ProducerLogInWithoutLicense;
import server.admin.producer.prefilter.CMXPreFilterConfig;
import server.backend.factory.DiscourseFactory;
import server.network.server.ServerDBInterface;

/**
 * The DB producer from its start (ProducerLogInWithoutLicense, DBConfigurationWindow,
 * CMXProducerDialog) against MariaDB, its prefilter settings and its two tools.
 */
public class DBProducerTest {
	/**
	 * DB gets the full schema and the forum fixture, while PLAIN_DB holds only a node table, so
	 * the start test expects PLAIN_DB to be missing from the Databases list.
	 */
	private static final String DB = "cmxtest10_producer";
	private static final String PLAIN_DB = "cmxtest10_plain";
	private static final String SERVER = "jdbc:mysql://127.0.0.1:3306/";
	/** files the producer reads and writes in the working directory */
	private static final String[] WORKING_FILES = { "cmxproducerconfig.prop", "cmxfilter.prop",
			"db_stopword_en.txt", "derby.log", "KeywordTmpSaver1.tmp", "ContentKeywordRelationTmpSaver1.tmp" };
	/**
	 * Maps each working file name to its bytes before the tests, or to null if the file was
	 * absent; teardown deletes the files mapped to null and rewrites the others.
	 */
	private static final Map<String, byte[]> saved = new HashMap<String, byte[]>();
	/**
	 * Lets teardown remove the save directory only when the tests created it.
	 */
	private static boolean saveDirExisted;

	/**
	 * The folder is shared by the whole class, and newFile fails on a name already used, so each
	 * test writes its input file under its own name.
	 */
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	@BeforeClass
	public static void createDatabases() throws Exception {
		for (String name : WORKING_FILES) {
			File f = new File(name);
			saved.put(name, f.exists() ? Files.readAllBytes(f.toPath()) : null);
		}
		saveDirExisted = new File("save").exists();
		// Removed before any test runs, so the first load sees default prefilter settings; the
		// earlier content is restored at teardown.
		new File("cmxfilter.prop").delete();
		// A null database connects to the server without a default schema, which is needed to drop
		// and create databases.
		sql(null, "DROP DATABASE IF EXISTS " + DB, "CREATE DATABASE " + DB,
				"DROP DATABASE IF EXISTS " + PLAIN_DB, "CREATE DATABASE " + PLAIN_DB);
		sql(PLAIN_DB, "CREATE TABLE node (nodeID bigint)");
		// The schema runs first so that forum.sql can insert into its tables.
		sql(DB, resource("/server/db/schema.sql"));
		sql(DB, resource("/dbproducer/forum.sql"));
	}

	@AfterClass
	public static void dropDatabases() throws Exception {
		sql(null, "DROP DATABASE IF EXISTS " + DB, "DROP DATABASE IF EXISTS " + PLAIN_DB);
		for (String name : WORKING_FILES) {
			File f = new File(name);
			if (saved.get(name) == null)
				f.delete();
			else
				Files.write(f.toPath(), saved.get(name));
		}
		// listFiles returns null when save/DB does not exist, for example when no test saved a
		// file; the loop condition guards that case.
		File[] files = new File("save/" + DB).listFiles();
		for (int i = 0; files != null && i < files.length; i++)
			files[i].delete();
		new File("save/" + DB).delete();
		if (!saveDirExisted)
			new File("save").delete();
	}

	@After
	public void closeWindows() throws Exception {
		// invokeAndWait blocks until every window is disposed, so frame() in the next test cannot
		// pick up a window left by this one.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
		// Deletes the prefilter settings a test wrote, so they cannot change later loads.
		new File("cmxfilter.prop").delete();
	}

	@Test
	public void startListsTheDatabasesWithANetworkTableAndTheirNetworks() throws Exception {
		Frame producer = startProducer();
		List<Object> dbs = listValues(list(producer, "Databases"));
		assertTrue(dbs.toString(), dbs.contains(DB));
		assertFalse(dbs.toString(), dbs.contains(PLAIN_DB));

		// Selecting the database is expected to fill the Networks list, and selecting a network is
		// expected to fill the info text area read below.
		select(list(producer, "Databases"), DB);
		assertEquals("[forum, mail]", listValues(list(producer, "Networks")).toString());
		select(list(producer, "Networks"), "forum");
		String info = onEdt(() -> find(producer, JTextArea.class, null).getText());
		assertTrue(info, info.startsWith("Nodes:\t4\nLinkevents:\t5\n"));
		assertTrue(info, info.contains("name: team") && info.contains("name: channel") && info.contains("name: language"));
	}

	@Test
	public void saveToFileWritesTheNetworkAsADiscourse() throws Exception {
		Discourse disc = saveForum(startProducer());
		assertEquals("forum", disc.getDiscourseName());
		assertEquals("[1, 2, 3, 4]", authorIDs(disc).toString());
		assertEquals("[1, 2, 3, 4, 5]", messageIDs(disc).toString());
		Message first = message(disc, 1);
		assertEquals("Pricing question", first.getSubject());
		assertEquals(1, first.getAuthors()[0].getAuthorID());
		assertEquals(2, first.getRecipients()[0].getAuthorID());
		// longer than the 255 characters linkevent_tmp used to hold
		assertEquals(49 + 30 * 14, message(disc, 3).getBody().length());
	}

	@Test
	public void importKeywordsFillsTheKeywordTablesWithoutStopwords() throws Exception {
		StopwordListCreator.main(new String[0]);
		assertTrue(new String(Files.readAllBytes(new File("db_stopword_en.txt").toPath()), "ISO-8859-1").contains("en;the;\n"));

		Frame producer = startProducer();
		select(list(producer, "Databases"), DB);
		select(list(producer, "Networks"), "forum");
		click(producer, "Import Keywords");

		assertEquals("1", scalar("SELECT COUNT(*) FROM stopword WHERE Lang='en' AND Word='the'"));
		String keywords = scalar("SELECT GROUP_CONCAT(DISTINCT keyword ORDER BY keyword) FROM keyword k JOIN contentkeyword c ON c.keywordID=k.keywordID WHERE c.networkID=1");
		assertTrue(keywords, keywords.contains("pricing") && keywords.contains("newsletter"));
		// The regex matches "the" only as a whole comma-separated entry: "pricing,the" matches,
		// but "other,pricing" does not, so words that contain "the" do not fail the check.
		assertFalse(keywords, keywords.matches("(.*,)?the(,.*)?"));
		// pricing is expected in the subjects of two forum messages and in the bodies of two.
		assertEquals("2", scalar("SELECT COUNT(*) FROM subjectkeyword s JOIN keyword k ON s.keywordID=k.keywordID WHERE k.keyword='pricing' AND s.networkID=1"));
		assertEquals("2", scalar("SELECT COUNT(*) FROM contentkeyword c JOIN keyword k ON c.keywordID=k.keywordID WHERE k.keyword='pricing' AND c.networkID=1"));
	}

	@Test
	public void prefilterDialogAppliesASettingThatChangesTheSavedNetwork() throws Exception {
		Frame producer = startProducer();
		click(producer, "Configure Prefilter");
		Frame prefilter = waitFor(() -> frame("CMX DBProducer PreFilter Configuration"));
		onEdt(() -> {
			((JCheckBox) field(prefilter, "isolatesCheckBox")).setSelected(true);
			return null;
		});
		click(prefilter, "Apply Changes");
		// A new CMXPreFilterConfig must report the isolates filter as on, so Apply Changes has to
		// store the setting outside the dialog.
		assertTrue(new CMXPreFilterConfig().isIsolatesFilter());

		// With isolates filtered out, author 4 is expected to be missing from the saved forum
		// network.
		assertEquals("[1, 2, 3]", authorIDs(saveForum(producer)).toString());
	}

	@Test
	public void prefilterSettingsChangeTheNetwork() throws Exception {
		// Each block saves a new configuration before load(), which reads the settings through yet
		// another instance. A minimum of 4 link events leaves only authors 1 and 2.
		CMXPreFilterConfig filter = new CMXPreFilterConfig();
		filter.setMinLinkeventsFilter(true);
		filter.setMinLinkevents(4);
		filter.saveConfigurationsToFile();
		assertEquals("[1, 2]", authorIDs(load()).toString());

		filter = new CMXPreFilterConfig();
		filter.setMinTimeFilter(true);
		// The time window is expected to keep only messages 3 and 4.
		filter.setMinTime("2008-02-01 00:00:00");
		filter.setMaxTimeFilter(true);
		filter.setMaxTime("2008-03-02 00:00:00");
		filter.saveConfigurationsToFile();
		assertEquals("[3, 4]", messageIDs(load()).toString());

		// the replacement file takes carol (3) out of the link events; the isolates filter then drops her and dave (4)
		File replacement = dir.newFile("replacement.csv");
		// The file is semicolon separated with a header row; it maps node 3 to node 1.
		Files.write(replacement.toPath(), "node;replacement\n3;1\n".getBytes("UTF-8"));
		filter = new CMXPreFilterConfig();
		filter.setActorReplacementFilter(true);
		filter.setActorReplacementFile(replacement.getPath());
		filter.setIsolatesFilter(true);
		filter.saveConfigurationsToFile();
		assertEquals("[1, 2]", authorIDs(load()).toString());
	}

	@Test
	public void replacementFileWithABlankLastLineStillReplaces() throws Exception {
		File replacement = dir.newFile("blank-line.csv");
		// This is the same mapping as above plus an empty final line; the expected result is
		// unchanged, so the blank line must neither fail nor add a replacement.
		Files.write(replacement.toPath(), "node;replacement\n3;1\n\n".getBytes("UTF-8"));
		CMXPreFilterConfig filter = new CMXPreFilterConfig();
		filter.setActorReplacementFilter(true);
		filter.setActorReplacementFile(replacement.getPath());
		filter.setIsolatesFilter(true);
		filter.saveConfigurationsToFile();
		assertEquals("[1, 2]", authorIDs(load()).toString());
	}

	@Test
	public void keywordPrefilterKeepsTheLinkeventsWithTheKeyword() throws Exception {
		// Imports forum's keywords first. With a prefilter file listing only pricing, messages 1
		// and 2 are expected to remain.
		new KeywordImport(dbInterface(), DB).saveKeywords("forum", "en");
		File keywordFile = dir.newFile("prefilter.txt");
		Files.write(keywordFile.toPath(), "pricing\n".getBytes("UTF-8"));
		CMXPreFilterConfig filter = new CMXPreFilterConfig();
		filter.setKeywordPreFilter(true);
		filter.setKeywordPreFilterFile(keywordFile.getPath());
		filter.saveConfigurationsToFile();

		assertEquals("[1, 2]", messageIDs(load()).toString());
	}

	@Test
	public void detailsAsKeywordsBecomeContentKeywords() throws Exception {
		CMXPreFilterConfig filter = new CMXPreFilterConfig();
		// Node detail 3 and link event detail 1 are expected as body keywords with the prefixes
		// !N3! and !L1!; for message 5 these are sales and web.
		filter.setNodeDetail3AsKeywordFilter(true);
		filter.setLinkeventDetail1AsKeywordFilter(true);
		filter.saveConfigurationsToFile();

		List<String> words = new ArrayList<String>();
		for (KeywordOccurrence k : message(load(), 5).getKeywordsBody())
			words.add(k.getKeyword().getWord());
		assertTrue(words.toString(), words.contains("!N3!sales") && words.contains("!L1!web"));
	}

	@Test
	public void nullNodeDetailBecomesNoKeyword() throws Exception {
		// detail 4 is NULL for every node of forum, the sender carol and the recipient alice too
		CMXPreFilterConfig filter = new CMXPreFilterConfig();
		filter.setNodeDetail4AsKeywordFilter(true);
		filter.saveConfigurationsToFile();

		List<String> words = new ArrayList<String>();
		for (KeywordOccurrence k : message(load(), 5).getKeywordsBody())
			words.add(k.getKeyword().getWord());
		// A NULL detail must yield no keyword at all, not the text null after the prefix.
		assertFalse(words.toString(), words.contains("!N4!null"));
	}

	@Test
	public void startWithAWrongPasswordShowsTheCodesMessage() throws Exception {
		Frame window = onEdt(() -> new DBConfigurationWindow("cmxadmin", "wrong", "127.0.0.1", "3306", false));
		click(window, "Start");
		// Polled until a showing dialog with this title exists among all windows.
		JDialog warning = waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && "DB Login Error".equals(((JDialog) w).getTitle()) && w.isShowing())
					return (JDialog) w;
			return null;
		});
		assertEquals("DB Login parameter not valid!", onEdt(() -> find(warning, JTextArea.class, null).getText()));
		// After the failed start, the login configuration window is expected to stay open.
		assertNotNull(frame("CMXProducer DB Login Configuration"));
	}

	@Test
	public void keywordImportToolRunsOnTheProducersLogin() throws Exception {
		writeLogin();
		// Takes the database and network names and reads the login that writeLogin stored; mail is
		// network 2, which the query below checks.
		KeywordImport.main(new String[] { DB, "mail" });
		String keywords = scalar("SELECT GROUP_CONCAT(keyword ORDER BY keyword) FROM keyword WHERE networkID=2");
		assertTrue(keywords, keywords.contains("greetings") && keywords.contains("hello"));
	}

	/** The README's start: the saved login, main, then Start in the configuration window. */
	private static Frame startProducer() throws Exception {
		writeLogin();
		// main opens the login configuration window; waitFor then polls for up to about 20 seconds
		// for it and for the producer frame.
		ProducerLogInWithoutLicense.main(new String[0]);
		Frame login = waitFor(() -> frame("CMXProducer DB Login Configuration"));
		click(login, "Start");
		return waitFor(() -> frame("CMX DBProducer"));
	}

	private static void writeLogin() {
		// The producer's login reads these saved settings. The account is the same one that sql()
		// and scalar() use.
		ProducerLogInWithoutLicense.saveProperty("Adminname", "cmxadmin");
		ProducerLogInWithoutLicense.saveProperty("Password", "cmxadmin");
		ProducerLogInWithoutLicense.saveProperty("DB-Port", "3306");
		ProducerLogInWithoutLicense.saveProperty("Server-IP", "127.0.0.1");
	}

	/** Selects the network forum, presses Save to File and reads the file it wrote. */
	private static Discourse saveForum(Frame producer) throws Exception {
		select(list(producer, "Databases"), DB);
		select(list(producer, "Networks"), "forum");
		// Counting the files before and after the click checks that exactly one new file was
		// written.
		File[] before = new File("save/" + DB).listFiles();
		click(producer, "Save to File");
		File[] after = new File("save/" + DB).listFiles();
		assertNotNull("nothing saved", after);
		assertEquals((before == null ? 0 : before.length) + 1, after.length);
		// A file replaces the current pick when it was modified later or its name sorts after the
		// pick's name.
		File newest = after[0];
		for (File f : after)
			if (f.lastModified() > newest.lastModified() || f.getName().compareTo(newest.getName()) > 0)
				newest = f;
		assertTrue(newest.getName(), newest.getName().matches("forum_\\d+\\.cmx"));
		// The file holds one serialized Discourse object.
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(newest));
		try {
			return (Discourse) in.readObject();
		} finally {
			in.close();
		}
	}

	/** The network forum through DiscourseFactory as Save to File calls it, with cmxfilter.prop. */
	private static Discourse load() throws Exception {
		// Network 1, named forum, read with a new CMXPreFilterConfig, so the result reflects
		// whatever the test last saved.
		return DiscourseFactory.initializeDiscourseFactory(1, dbInterface(), null, null,
				new ShallowDiscourse(1, "forum"), new CMXPreFilterConfig(), false);
	}

	private static ServerDBInterface dbInterface() {
		return new ServerDBInterface("cmxadmin", "cmxadmin", SERVER + DB, "");
	}

	/**
	 * The TreeSet sorts the IDs and drops duplicates, so toString gives a string such as "[1, 2]"
	 * that can be compared directly with the expected one.
	 */
	private static TreeSet<Long> authorIDs(Discourse disc) {
		TreeSet<Long> ids = new TreeSet<Long>();
		for (Author a : disc.getAuthorList())
			ids.add(a.getAuthorID());
		return ids;
	}

	private static TreeSet<Long> messageIDs(Discourse disc) {
		TreeSet<Long> ids = new TreeSet<Long>();
		for (Message m : disc.getMessageList())
			ids.add(m.getMessageID());
		return ids;
	}

	private static Message message(Discourse disc, long id) {
		for (Message m : disc.getMessageList())
			if (m.getMessageID() == id)
				return m;
		throw new AssertionError("no message " + id);
	}

	/**
	 * Returns null instead of throwing so it can serve as a waitFor probe; only showing frames
	 * count, which skips disposed ones.
	 */
	private static Frame frame(String title) {
		for (Frame f : Frame.getFrames())
			if (title.equals(f.getTitle()) && f.isShowing())
				return f;
		return null;
	}

	/**
	 * Lists are found by the title of their scroll pane's TitledBorder, and the viewport view is
	 * cast to JList.
	 */
	private static JList list(Frame frame, String title) throws Exception {
		return onEdt(() -> {
			for (JScrollPane pane : findAll(frame, JScrollPane.class))
				if (pane.getBorder() instanceof TitledBorder && title.equals(((TitledBorder) pane.getBorder()).getTitle()))
					return (JList) pane.getViewport().getView();
			throw new AssertionError("no list " + title);
		});
	}

	private static List<Object> listValues(JList list) throws Exception {
		return onEdt(() -> {
			List<Object> values = new ArrayList<Object>();
			for (int i = 0; i < list.getModel().getSize(); i++)
				values.add(list.getModel().getElementAt(i));
			return values;
		});
	}

	/**
	 * setSelectedValue leaves the selection unchanged when the value is absent, and the assertion
	 * catches that.
	 */
	private static void select(JList list, Object value) throws Exception {
		onEdt(() -> {
			list.setSelectedValue(value, true);
			assertEquals(value, list.getSelectedValue());
			return null;
		});
	}

	private static void click(Container window, String text) throws Exception {
		onEdt(() -> {
			find(window, AbstractButton.class, text).doClick();
			return null;
		});
	}

	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/**
	 * A null text returns the first component of the type; otherwise the component is cast to
	 * AbstractButton, so a text filter works only with button types.
	 */
	private static <T extends Component> T find(Container root, Class<T> type, String text) {
		for (T c : findAll(root, type))
			if (text == null || text.equals(((AbstractButton) c).getText()))
				return c;
		throw new AssertionError("no " + type.getSimpleName() + " " + text);
	}

	/**
	 * The search is depth first in component order, so find returns the first match in that order.
	 */
	private static <T extends Component> List<T> findAll(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(findAll((Container) c, type));
		}
		return found;
	}

	/**
	 * invokeAndWait blocks until the task has run. The list carries the result out of the lambda,
	 * and checked exceptions are wrapped so they reach the caller through invokeAndWait.
	 */
	private static <T> T onEdt(Callable<T> task) throws Exception {
		List<T> result = new ArrayList<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.add(task.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result.get(0);
	}

	/**
	 * The probe runs on the EDT up to 200 times, 100 ms apart, which is about 20 seconds before
	 * the test fails.
	 */
	private static <T> T waitFor(Callable<T> probe) throws Exception {
		for (int i = 0; i < 200; i++) {
			T value = onEdt(probe);
			if (value != null)
				return value;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	private static String resource(String name) throws Exception {
		return new String(DBProducerTest.class.getResourceAsStream(name).readAllBytes(), StandardCharsets.UTF_8);
	}

	private static void sql(String db, String... statements) throws Exception {
		Connection con = DriverManager.getConnection(SERVER + (db == null ? "" : db), "cmxadmin", "cmxadmin");
		try {
			Statement st = con.createStatement();
			for (String script : statements)
				for (String s : script.split(";\\s*\n"))
					if (!s.trim().isEmpty())
						st.execute(s);
		} finally {
			con.close();
		}
	}

	/**
	 * Returns the first column of the first row as a string; GROUP_CONCAT queries produce a single
	 * comma-joined row.
	 */
	private static String scalar(String query) throws Exception {
		Connection con = DriverManager.getConnection(SERVER + DB, "cmxadmin", "cmxadmin");
		try {
			ResultSet rs = con.createStatement().executeQuery(query);
			rs.next();
			return rs.getString(1);
		} finally {
			con.close();
		}
	}
}

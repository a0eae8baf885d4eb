/*
 * Drives the real client window against a local server started by RunningServer. Class setup notes
 * which working-directory folders are absent, starts the server, seeds four networks over an admin
 * connection, saves the client config's bytes and logs in through the login window. Each test then
 * works through the window's menu handlers and private widgets, reached by reflection, runs Swing
 * actions on the event thread with click or onEdt, and polls with await because loads and server
 * requests finish later. All tests share the one window and the seeded database, and every load
 * asserts that beta is listed, so no test may delete beta.
 */
package client.frontend.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import backend.PropertiesInterface;
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import client.frontend.graph.Node;
import client.frontend.gui.dialogs.ConnectorPropSelectionDialog;
import client.frontend.gui.dialogs.ConnectorSelectionDialog;
import client.frontend.gui.dialogs.DiscourseConfigurationDialog;
import client.frontend.gui.dialogs.DiscourseDeleteDialog;
import client.frontend.gui.dialogs.DiscourseSelectionDialog;
import client.frontend.login.Login_Window;
import client.frontend.statistics.AuthorTableFrame;
import client.frontend.statistics.MessageTableFrame;
import client.frontend.statistics.RelationTableFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import network.properties.ClientProperties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.network.server.RunningServer;

/**
 * The client logs in to the server that RunningServer starts for the account and database
 * "cmxclient8", and works through its window's own handlers and widgets. The login writes
 * /clientconfig.prop, which is restored afterwards; the folders the programs write in the working
 * directory (server/ for the server's log, client/ for the connector settings, data/ for Save
 * Discourse) are removed afterwards when this test made them, the files by RunningServer.stop.
 */
public class ClientWindowTest {
	/**
	 * Used as the account name, the database name (the USE statement and the table prefix in the
	 * queries), and the password of the normal login.
	 */
	private static final String USER = "cmxclient8";
	/**
	 * An absolute path at the filesystem root; the login test reads the Username entry from it.
	 */
	private static final File CLIENT_CONFIG = new File("/clientconfig.prop");
	private static final String[] MADE_HERE = { "server", "client", "data" };

	/**
	 * Stays null when the file was absent before the login, so cleanUp deletes it instead of
	 * rewriting it.
	 */
	private static byte[] savedClientConfig;
	private static final List<File> made = new ArrayList<File>();
	/**
	 * The window every test drives; logIn skips it when searching frames, so a later login finds
	 * its own new window.
	 */
	private static Client_Main_Gui gui;

	@BeforeClass
	public static void logIn() throws Exception {
		// Must run before the server starts and the client logs in, or folders they create would
		// look pre-existing and would be left behind.
		for (String name : MADE_HERE)
			if (!new File(name).exists())
				made.add(new File(name));
		RunningServer.start(USER);
		try (Connection c = RunningServer.admin(); Statement st = c.createStatement()) {
			// The seeding below writes unqualified table names, so it has to run inside the
			// account's database.
			st.execute("USE " + USER);
			// dan sends and receives nothing: an isolate; ann's one message is about the budget
			keywords(c, RunningServer.network(c, "alpha", new String[] { "ann", "bob", "cid", "dan" }, new int[][] { { 0, 1 }, { 1, 2 }, { 2, 1 } }), "budget", "lunch", "lunch");
			// Every load asserts that beta is listed, so beta must exist and must never be
			// deleted.
			RunningServer.network(c, "beta", new String[] { "eve", "fay" }, new int[][] { { 0, 1 } });
			// Gamma exists only to be deleted by the delete test; no other test loads it.
			RunningServer.network(c, "gamma", new String[] { "gus", "hal" }, new int[][] { { 0, 1 } });
			// sam's contacts amy and cal are also each other's
			RunningServer.network(c, "delta", new String[] { "sam", "amy", "cal" }, new int[][] { { 0, 1 }, { 1, 2 }, { 0, 2 } });
		}
		// Read after the server starts but before the login, because the login rewrites this file.
		savedClientConfig = CLIENT_CONFIG.exists() ? Files.readAllBytes(CLIENT_CONFIG.toPath()) : null;

		gui = logIn(USER);
	}

	/** Logs in through the login window with this password; returns the client window it opens. */
	private static Client_Main_Gui logIn(String password) throws Exception {
		// The login window is built on the event thread; onEdt hands it back to the test thread.
		Login_Window login = onEdt(() -> new Login_Window(USER, password, "127.0.0.1", "serial-8", RunningServer.port));
		// The click returns once the handler has run, but the main window can appear later, so it
		// is polled for.
		click(button(login, "Login"));
		// During setup gui is still null, so any visible main window matches; later calls skip the
		// shared window.
		return await(() -> {
			for (java.awt.Frame f : java.awt.Frame.getFrames())
				if (f instanceof Client_Main_Gui && f.isVisible() && f != gui)
					return (Client_Main_Gui) f;
			return null;
		});
	}

	@AfterClass
	public static void cleanUp() throws Exception {
		// Null when setup failed before the login finished.
		if (gui != null)
			SwingUtilities.invokeAndWait(() -> gui.dispose());
		if (savedClientConfig != null)
			Files.write(CLIENT_CONFIG.toPath(), savedClientConfig);
		else
			CLIENT_CONFIG.delete();
		// The server stops only after the window that talks to it is gone.
		RunningServer.stop(USER);
		// Only folders found absent at setup are removed, so folders that existed before survive.
		for (File f : made)
			delete(f);
	}

	@Test
	public void loginOpensTheWindowAndKeepsTheUser() throws Exception {
		assertTrue(gui.isVisible());
		assertEquals(USER, ClientProperties.getUsername());
		// The stored username is read back through the decrypting getter, so it must come out as
		// USER.
		assertEquals(USER, PropertiesInterface.getPropertyValueDecrypted("Username", "", PropertiesInterface.loadProperties(CLIENT_CONFIG.getPath())));
	}

	@Test
	public void theServersDiscoursesAreListedAndOneIsLoaded() throws Exception {
		Discourse disc = load("alpha");
		// Four authors, dan included even though he exchanged no message; three messages: ann to
		// bob, bob to cid, cid to bob.
		assertEquals(4, disc.getAuthorList().length);
		assertEquals(3, disc.getMessageList().length);
		// One graph node for each loaded author, the isolate included.
		assertEquals(4, gui.getDataControl().getGraph().getNodes().length);
		// The private label shows the name of the discourse that was loaded.
		assertEquals("alpha", ClientWindowTest.<javax.swing.JLabel> field("discourse_name_label").getText());
	}

	@Test
	public void theEgoSelectionLoadsTheNetworkOfTheChosenAuthorUpToTheDepth() throws Exception {
		// Without this earlier load, the ego dialog could list another discourse's authors and ann
		// might be missing.
		load("alpha"); // Ego-View lists the authors of the last load
		Discourse disc = load("alpha", select -> {
			click(button(select, "Ego-View"));
			DiscourseConfigurationDialog ego = await(() -> visible(DiscourseConfigurationDialog.class));
			// The author list can fill after the dialog shows, so it is polled for.
			JList authors = await(() -> find(ego, JList.class));
			assertEquals("[ann, bob, cid, dan]", names(authors.getModel()));
			onEdt(() -> {
				authors.setSelectedIndex(index(authors, "ann"));
				// Depth 1 keeps authors a single message step from ann.
				ClientWindowTest.<javax.swing.JSlider> of(ego, "depthSlider").setValue(1);
				return null;
			});
			click(button(ego, "OK"));
			// Waits until the ego dialog has closed and the selection dialog is back, before its
			// private fields are read.
			await(() -> select.isVisible() && !ego.isVisible());
			// the choice waits in the selection dialog for its OK, which sends it with the load
			assertEquals("[ann]", java.util.Arrays.toString((Object[]) of(select, "selectedAuthors")));
			assertEquals(1, (int) ClientWindowTest.<Integer> of(select, "depth"));
		});
		// ann and her one contact bob; bob's messages with cid lie a step further
		assertEquals("[ann, bob]", java.util.Arrays.toString(disc.getAuthorList()));
		// Only ann's message to bob is kept; the two messages between bob and cid lie outside
		// depth 1.
		assertEquals(1, disc.getMessageList().length);
		assertEquals("[budget]", java.util.Arrays.toString(disc.getKeywordList()));
		// Depth counts steps from the chosen author: 0 for ann herself and 1 for bob.
		assertEquals(0, author(disc, "ann").getPropertyValue(disc.AUTHOR_DEPTH));
		assertEquals(1, author(disc, "bob").getPropertyValue(disc.AUTHOR_DEPTH));
		assertEquals(2, gui.getDataControl().getGraph().getNodes().length);
	}

	@Test
	public void anNntpImportGoesThroughTheConnectorDialogsToTheServer() throws Exception {
		// Holds the article files the news server reads; removed in the finally block.
		File dir = Files.createTempDirectory("cmxnews").toFile();
		try {
			// The arguments are a free port, the newsgroup and two article paths; the second
			// article references the first's Message-ID, so it is a reply to it.
			String[] args = { newsPort(), "demo.talk", article(dir, 1, "ann", null), article(dir, 2, "bob", "<m1@example.org>") };
			// A daemon thread cannot keep the JVM alive after the tests; a failure inside it is
			// only printed.
			Thread news = new Thread(() -> {
				try {
					stubs.nntp.NewsServer.main(args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			news.setDaemon(true);
			news.start();
			// mkdir does nothing when the folder exists; its removal is left to the list of
			// folders recorded in setup.
			new File("client").mkdir(); // the connector settings go to client/props

			onEdt(() -> {
				gui.ImportDiscourseMenuItemActionPerformed(null);
				return null;
			});
			ConnectorSelectionDialog connectors = await(() -> visible(ConnectorSelectionDialog.class));
			JList list = await(() -> find(connectors, JList.class));
			onEdt(() -> {
				list.setSelectedIndex(index(list, "Nntp-Connector"));
				return null;
			});
			click(button(connectors, "Next"));
			// The connector property dialog is passed with its defaults.
			click(button(await(() -> visible(ConnectorPropSelectionDialog.class)), "Next"));
			// The parameter dialog is found by its Import button rather than by its class.
			JDialog parameters = await(() -> dialogWith("Import"));
			// Fields come in component-tree order, and the values below assume that order is name,
			// newsgroup, amount, server.
			List<JTextField> fields = all(parameters.getContentPane(), JTextField.class);
			String[] values = { "newsimport", "demo.talk", "2", "127.0.0.1:" + args[0] }; // name, newsgroup, amount, server
			onEdt(() -> {
				for (int i = 0; i < values.length; i++)
					fields.get(i).setText(values[i]);
				return null;
			});
			AbstractButton start = button(parameters, "Import");
			// invokeLater keeps the test thread free to find and close the result dialog while the
			// import handler runs.
			SwingUtilities.invokeLater(() -> start.doClick());
			JDialog done = await(() -> dialogWith("OK"));
			String message = all(done.getContentPane(), JOptionPane.class).get(0).getMessage().toString();
			SwingUtilities.invokeAndWait(() -> done.dispose());
			assertTrue(message, message.contains("'newsimport' successfully imported"));
			// Counts the nodes of the network named newsimport; two articles from two senders
			// should give 2.
			try (Connection c = RunningServer.admin(); PreparedStatement st = c.prepareStatement("SELECT COUNT(*) FROM " + USER + ".node n JOIN " + USER + ".network w ON n.networkID = w.networkID WHERE w.name=?")) {
				st.setString(1, "newsimport");
				ResultSet rs = st.executeQuery();
				rs.next();
				assertEquals(2, rs.getInt(1));
			}
		} finally {
			// The article folder is removed even when an assertion fails.
			delete(dir);
		}
	}

	@Test
	public void aDiscourseIsDeletedOnTheServer() throws Exception {
		onEdt(() -> {
			// The handler name is spelled as the window class declares it.
			gui.DeleteDisourseMenuItemActionPerformed(null);
			return null;
		});
		DiscourseDeleteDialog delete = await(() -> visible(DiscourseDeleteDialog.class));
		JList discourses = await(() -> find(delete, JList.class));
		assertTrue(names(discourses.getModel()).contains("gamma"));
		onEdt(() -> {
			discourses.setSelectedIndex(index(discourses, "gamma"));
			return null;
		});
		click(button(delete, "Delete"));
		// The list is refreshed after the server answers, so the test waits for gamma to leave it.
		await(() -> !names(discourses.getModel()).contains("gamma"));
		assertTrue(names(discourses.getModel()).contains("alpha"));
		click(button(delete, "Cancel"));
		// Checks the server's own table as well as the list in the dialog.
		try (Connection c = RunningServer.admin(); PreparedStatement st = c.prepareStatement("SELECT COUNT(*) FROM " + USER + ".network WHERE name=?")) {
			st.setString(1, "gamma");
			ResultSet rs = st.executeQuery();
			rs.next();
			assertEquals(0, rs.getInt(1));
		}
	}

	@Test
	public void aFailedDiscourseListGivesTheWindowBack() throws Exception {
		// the server takes any password at login; the request for the list fails
		Client_Main_Gui wrong = logIn("wrong");
		try {
			// Both menu handlers that request the discourse list from the server.
			Runnable[] items = { () -> wrong.LoadDiscourseFromDBMenuItemActionPerformed(null),
					() -> wrong.DeleteDisourseMenuItemActionPerformed(null) };
			for (Runnable item : items) {
				// invokeAndWait returns once the handler has returned; the warning is polled for
				// afterwards.
				SwingUtilities.invokeAndWait(item);
				JDialog warning = await(() -> dialogWith("OK"));
				assertEquals("An exception occurred while selecting the discourses!",
						all(warning.getContentPane(), JOptionPane.class).get(0).getMessage());
				click(button(warning, "OK"));
				// The private file menu must be enabled again, so a failed request does not leave
				// the window locked.
				await(() -> ClientWindowTest.<javax.swing.JMenu> of(wrong, "file").isEnabled());
			}
		} finally {
			// A fresh login with the proper password follows, so the settings left by the failed
			// login are replaced before the shared window is used again; that new window is
			// disposed at once.
			SwingUtilities.invokeAndWait(() -> wrong.dispose());
			Client_Main_Gui right = logIn(USER);
			SwingUtilities.invokeAndWait(() -> right.dispose());
		}
		// The shared window still loads alpha after the failed session.
		assertEquals(4, load("alpha").getAuthorList().length);
	}

	@Test
	public void theLoadedDiscourseIsSavedToAFileAndLoadedFromIt() throws Exception {
		Discourse loaded = load("alpha");
		File dir = new File("data");
		// Counting the files first keeps a save from an earlier run from being mistaken for this
		// one.
		int before = dir.exists() ? dir.list().length : 0;
		onEdt(() -> {
			gui.SaveDiscourseToFileMenuItemActionPerformed(null);
			return null;
		});
		File saved = await(() -> {
			File[] files = dir.listFiles((d, n) -> n.startsWith("alpha"));
			// Waits for an alpha file and for the folder to grow; newest then picks the most
			// recently modified match.
			return files != null && dir.list().length > before ? newest(files) : null;
		});
		await(() -> !ClientWindowTest.<Thread> field("t").isAlive());

		// invokeLater because the file chooser blocks its caller until it is closed.
		SwingUtilities.invokeLater(() -> gui.LoadDiscourseFromFileMenuItemActionPerformed(null));
		JFileChooser chooser = await(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isVisible() && find(w, JFileChooser.class) != null)
					return find(w, JFileChooser.class);
			return null;
		});
		onEdt(() -> {
			chooser.setSelectedFile(saved);
			// Approving closes the chooser, and the handler then goes on to load the chosen file.
			chooser.approveSelection();
			return null;
		});
		// Waits for a discourse object other than the saved one, with the data control complete.
		Discourse fromFile = await(() -> gui.getCurrDisc() != loaded && gui.getDataControl().complete() ? gui.getCurrDisc() : null);
		// An empty task on the event thread returns only after every task queued before it has
		// run.
		onEdt(() -> null); // the handler stores the chosen file after setting the discourse
		assertNotSame(loaded, fromFile);
		assertEquals("alpha", fromFile.getName());
		assertEquals(4, fromFile.getAuthorList().length);
		// The chosen path is kept in cmxconfig.prop in the working directory.
		assertEquals(saved.getAbsolutePath(), PropertiesInterface.getPropertyValue("SelectedFile", "", PropertiesInterface.loadProperties("cmxconfig.prop")));
	}

	@Test
	public void theIsolatesFilterHidesAndShowsTheAuthorWithoutLinks() throws Exception {
		load("alpha");
		// All four authors are active before the filter is applied.
		assertEquals(4, activeNodes());
		AbstractButton isolates = field("isolatesfilter_checkbox");
		click(isolates);
		// Dan has no links, so exactly one node goes: 4 - 1 = 3.
		await(() -> activeNodes() == 3);
		assertFalse(active("dan"));
		click(isolates);
		// Unticking the box restores all four nodes.
		await(() -> activeNodes() == 4);
	}

	@Test
	public void theEgoViewShowsTheChosenAuthorsWithinTheDepth() throws Exception {
		load("alpha");
		JList authors = field("authorFilterList");
		javax.swing.JSlider depth = field("author_relation_depth_slider");
		AbstractButton ego = field("author_relationdepth_checkbox");
		onEdt(() -> {
			authors.setSelectedIndex(index(authors, "ann"));
			depth.setValue(1);
			return null;
		});
		click(ego);
		// With depth 1 from ann only ann and bob remain.
		await(() -> activeNodes() == 2);
		assertTrue(active("ann") && active("bob"));
		onEdt(() -> {
			depth.setValue(2);
			return null;
		});
		// Depth 2 adds cid through bob; dan cannot be reached at any depth.
		await(() -> activeNodes() == 3);
		assertFalse(active("dan"));
		onEdt(() -> {
			authors.setSelectedIndex(index(authors, "dan"));
			return null;
		});
		// The button applies the new selection while the box stays ticked, leaving dan alone.
		click(field("egofilter_button"));
		await(() -> activeNodes() == 1 && active("dan"));
		// Unticking returns the full graph to later tests.
		click(ego);
		await(() -> activeNodes() == 4);
	}

	@Test
	public void theEgoViewGivesAnAuthorTheDepthOfItsShortestPath() throws Exception {
		load("delta");
		JList authors = field("authorFilterList");
		onEdt(() -> {
			authors.setSelectedIndex(index(authors, "sam"));
			// Depth 3 is longer than any path in the three-author triangle.
			ClientWindowTest.<javax.swing.JSlider> field("author_relation_depth_slider").setValue(3);
			return null;
		});
		AbstractButton ego = field("author_relationdepth_checkbox");
		click(ego);
		// amy and cal are both sam's own contacts (a step from depth 3), though the walk from sam
		// reaches the one it takes second through the first
		Discourse disc = gui.getDataControl().getDisc();
		// With the slider at 3, one step gives 3 - 1 = 2; reaching amy or cal through the other
		// would give 1.
		assertEquals(2, author(disc, "amy").getEgoViewDepth());
		assertEquals(2, author(disc, "cal").getEgoViewDepth());
		// The filter is switched off so later tests see the whole graph.
		click(ego);
	}

	@Test
	public void theKeywordFilterKeepsTheLinksOfTheChosenKeyword() throws Exception {
		load("alpha");
		// Alpha has two links, ann-bob and bob-cid; the messages bob to cid and cid to bob share
		// one link.
		assertEquals(2, activeEdges());
		click(field("keyword_filter_checkbox"));
		JList in = field("inKeywordList");
		onEdt(() -> {
			in.setSelectedIndex(index(in, "lunch"));
			return null;
		});
		// The button applies the keyword chosen in the in-list.
		click(field("keywordfilter_button"));
		await(() -> activeEdges() == 1); // bob-cid; ann-bob's one message is about the budget
		// Ann's only link carries the budget message, so she loses it.
		assertFalse(active("ann"));
		// Unticking restores both links.
		click(field("keyword_filter_checkbox"));
		await(() -> activeEdges() == 2);
	}

	@Test
	public void theAuthorTableHasARowPerAuthor() throws Exception {
		load("alpha");
		click(field("author_table_item"));
		AuthorTableFrame table = await(() -> visible(AuthorTableFrame.class));
		try {
			// One row for each of the four authors, dan included.
			assertEquals(4, await(() -> find(table, JTable.class)).getRowCount());
		} finally {
			SwingUtilities.invokeAndWait(() -> table.dispose());
		}
	}

	@Test
	public void theRelationAndMessageTablesShowTheLinksAndMessages() throws Exception {
		Discourse disc = load("alpha");
		// The IDs are followed by ";" so they line up with the cell separators written by rows.
		String ann = author(disc, "ann").getAuthorID() + ";", bob = author(disc, "bob").getAuthorID() + ";";
		String relations = rows("relation_tables_item", RelationTableFrame.class);
		// The two IDs may appear in either order in a row.
		assertTrue(relations, relations.contains("\n" + ann + bob) || relations.contains("\n" + bob + ann));
		backend.genericElements.Message first = disc.getMessageList()[0];
		String messages = rows("message_table_viewmenu", MessageTableFrame.class);
		// The row must start with the message's ID, with the subject in a later cell.
		assertTrue(messages, messages.matches("(?s).*\n" + first.getMessageID() + ";[^\n]*;" + first.getSubject() + ";.*"));
	}

	/** Clicks the View menu item and reads the frame's table: a line a row, each cell followed by ";". */
	private static String rows(String item, Class<? extends Window> frame) throws Exception {
		click(field(item));
		Window shown = await(() -> visible(frame));
		try {
			JTable table = await(() -> find(shown, JTable.class));
			StringBuilder rows = new StringBuilder();
			for (int r = 0; r < table.getRowCount(); r++) {
				// Each row starts after a newline, so the tests can anchor a row's first cell on
				// it.
				rows.append('\n');
				for (int c = 0; c < table.getColumnCount(); c++)
					rows.append(table.getValueAt(r, c)).append(';');
			}
			return rows.toString();
		} finally {
			// The frame is disposed even when reading the table fails.
			SwingUtilities.invokeAndWait(() -> shown.dispose());
		}
	}

	@Test
	public void updatePropertiesComputesTheBetweennessOfTheBroker() throws Exception {
		load("alpha");
		Discourse disc = gui.getDataControl().getDisc();
		Author bob = author(disc, "bob");
		// Betweenness stays 0 until the update button is pressed.
		assertEquals(0, bob.getBetweennessCentrality(), 0);
		click(field("update_properties_button"));
		// Bob lies on the only path between ann and cid, so his value turns positive; ann is only
		// an endpoint.
		await(() -> bob.getBetweennessCentrality() > 0);
		assertEquals(0, author(disc, "ann").getBetweennessCentrality(), 0);
	}

	@Test
	public void theExportWritesTheNodesAndLinksOfTheNetwork() throws Exception {
		load("alpha");
		File exportDir = Files.createTempDirectory("cmxexport").toFile();
		try {
			// The export folder is set through the config before export is switched on.
			gui.getConfig().updateExport(exportDir);
			click(field("export_item"));
			// The menu item toggles export, so one click turns it on.
			assertTrue(gui.getExportOnOff());
			AbstractButton export = field("export_button");
			// invokeLater because the export ends by showing a message dialog.
			SwingUtilities.invokeLater(() -> export.doClick());
			JDialog done = await(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isVisible() && find(w, JOptionPane.class) != null)
						return (JDialog) w;
				return null;
			});
			SwingUtilities.invokeAndWait(() -> done.dispose());
			// The second click turns export off for later tests.
			click(field("export_item"));
			// read expects exactly one file with each prefix anywhere under the folder.
			String nodes = read(exportDir, "alphaNodeExport"), links = read(exportDir, "alphaLinkExport");
			for (String name : new String[] { "ann", "bob", "cid", "dan" })
				assertTrue(nodes, nodes.contains(name));
			// one column per link: ann-bob with one message, bob-cid with two
			assertTrue(links, links.contains("\nNumber of linkevents;1;2;\n"));
		} finally {
			delete(exportDir);
		}
	}

	/** Loads the named discourse through File > Load Discourse from DB, as the user does. */
	private static Discourse load(String name) throws Exception {
		return load(name, select -> {});
	}

	/** The same, with a step (the ego selection) in the selection dialog before its OK. */
	private static Discourse load(String name, Step beforeOk) throws Exception {
		// The discourse loaded before, so the wait below accepts only a new object.
		Discourse before = gui.getCurrDisc();
		onEdt(() -> {
			gui.LoadDiscourseFromDBMenuItemActionPerformed(null);
			return null;
		});
		DiscourseSelectionDialog select = await(() -> visible(DiscourseSelectionDialog.class));
		JList discourses = await(() -> find(select, JList.class));
		// The list must hold beta, which also shows it was read from the server.
		assertTrue(names(discourses.getModel()).contains("beta"));
		onEdt(() -> {
			discourses.setSelectedIndex(index(discourses, name));
			return null;
		});
		// Runs while the selection dialog is still open, before its OK.
		beforeOk.on(select);
		click(button(select, "OK"));
		Discourse loaded = await(() -> {
			Discourse d = gui.getCurrDisc();
			// All four must hold: a discourse, a new one, a complete data control, and the
			// requested name.
			return d != null && d != before && gui.getDataControl().complete() && name.equals(d.getName()) ? d : null;
		});
		// Returning before the dialog is gone would let the next step race its closing.
		await(() -> !select.isDisplayable()); // the dialog goes once the window has set up the discourse
		return loaded;
	}

	private interface Step {
		void on(DiscourseSelectionDialog select) throws Exception;
	}

	/** A news article file as the news server stand-in serves it. */
	private static String article(File dir, int n, String from, String references) throws Exception {
		// Files are named a1, a2 and so on inside the given folder.
		File f = new File(dir, "a" + n);
		// The date's day is "0" plus n, so n must be a single digit; the References header appears
		// only when a reference is given.
		Files.write(f.toPath(), ("From: " + from + " <" + from + "@example.org>\nDate: Mon, 0" + n + " Jan 2008 10:00:00 +0000\nNewsgroups: demo.talk\nSubject: budget " + n
				+ "\nMessage-ID: <m" + n + "@example.org>\nPath: example.org\n" + (references == null ? "" : "References: " + references + "\n") + "\nThe budget for the release.\n").getBytes("ISO-8859-1"));
		return f.getPath();
	}

	private static String newsPort() throws Exception {
		// Port 0 lets the system choose a free port; the socket closes at once so the news server
		// can bind it.
		try (ServerSocket free = new ServerSocket(0)) {
			return String.valueOf(free.getLocalPort());
		}
	}

	/** The visible dialog that holds a button with the given text. */
	private static JDialog dialogWith(String buttonText) {
		// Returns the first visible dialog found with a matching button, or null so that await
		// keeps polling.
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isVisible())
				for (AbstractButton b : all((JDialog) w, AbstractButton.class))
					if (buttonText.equals(b.getText()))
						return (JDialog) w;
		return null;
	}

	/**
	 * Counts the graph's nodes that are active after the filters.
	 */
	private static int activeNodes() {
		int n = 0;
		for (Node node : gui.getDataControl().getGraph().getNodes())
			if (node.isActive())
				n++;
		return n;
	}

	private static int activeEdges() {
		int n = 0;
		// Counts the graph's edges that are active after the filters.
		for (client.frontend.graph.Edge edge : gui.getDataControl().getGraph().getEdges())
			if (edge.isActive())
				n++;
		return n;
	}

	private static boolean active(String author) {
		// Matches a node by its author's toString; an unknown name fails the test instead of
		// returning false.
		for (Node node : gui.getDataControl().getGraph().getNodes())
			if (node.getNodeAuthor().toString().equals(author))
				return node.isActive();
		throw new AssertionError(author);
	}

	private static Author author(Discourse disc, String name) {
		// Matches by toString and fails the test on an unknown name.
		for (Author a : disc.getAuthorList())
			if (a.toString().equals(name))
				return a;
		throw new AssertionError(name);
	}

	private static String read(File dir, String prefix) throws Exception {
		List<File> found = new ArrayList<File>();
		// Walks the whole folder tree, not only its top level.
		Files.walk(dir.toPath()).forEach(p -> {
			if (p.getFileName().toString().startsWith(prefix))
				found.add(p.toFile());
		});
		// A missing file or a second match both fail here.
		assertEquals(prefix, 1, found.size());
		// The export is read as UTF-8.
		return new String(Files.readAllBytes(found.get(0).toPath()), "UTF-8");
	}

	private static <T> T field(String name) throws Exception {
		return of(gui, name);
	}

	@SuppressWarnings("unchecked")
	private static <T> T of(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class itself, not its superclasses.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	private static String names(ListModel model) {
		List<String> names = new ArrayList<String>();
		// Builds a text like "[ann, bob]" from each element's toString.
		for (int i = 0; i < model.getSize(); i++)
			names.add(model.getElementAt(i).toString());
		return names.toString();
	}

	private static int index(JList list, String name) {
		// Fails the test when no element's toString equals the name.
		for (int i = 0; i < list.getModel().getSize(); i++)
			if (list.getModel().getElementAt(i).toString().equals(name))
				return i;
		throw new AssertionError(name);
	}

	private static <W extends Window> W visible(Class<W> type) {
		// Returns the first visible window of the type, or null so that await keeps polling.
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isVisible())
				return type.cast(w);
		return null;
	}

	private static AbstractButton button(Container root, String text) throws Exception {
		// Polls, because buttons can be added after a window shows.
		return await(() -> {
			for (AbstractButton b : all(root, AbstractButton.class))
				if (text.equals(b.getText()))
					return b;
			return null;
		});
	}

	private static <T> T find(Container root, Class<T> type) {
		// Returns the first match in depth-first order, or null.
		List<T> found = all(root, type);
		return found.isEmpty() ? null : found.get(0);
	}

	private static <T> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Depth-first: a component comes before its children, and siblings keep their container
		// order.
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(all((Container) c, type));
		}
		return found;
	}

	private static void click(AbstractButton button) throws Exception {
		// Blocks until doClick and the handlers it calls have returned on the event thread.
		SwingUtilities.invokeAndWait(() -> button.doClick());
	}

	private static <T> T onEdt(Callable<T> call) throws Exception {
		// One-element arrays let the lambda hand back a value and an exception.
		Object[] result = new Object[1];
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = call.call();
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		// A caught exception is rethrown on the test thread unwrapped; errors are not caught here.
		if (failure[0] != null)
			throw failure[0];
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	/** Polls until the call gives a value other than null or false (30 s at most). */
	private static <T> T await(Callable<T> call) throws Exception {
		// 300 tries with 100 ms pauses give 30 s; a Boolean true is returned as soon as it
		// appears.
		for (int i = 0; i < 300; i++) {
			T value = call.call();
			if (value != null && !Boolean.FALSE.equals(value))
				return value;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	private static File newest(File[] files) {
		// Keeps the file with the largest lastModified time; on a tie the earlier one in the array
		// stays.
		File newest = files[0];
		for (File f : files)
			if (f.lastModified() > newest.lastModified())
				newest = f;
		return newest;
	}

	private static void delete(File f) {
		// listFiles gives null for a plain file, so the recursion stops there.
		File[] children = f.listFiles();
		if (children != null)
			for (File c : children)
				delete(c);
		f.delete();
	}

	/** Gives the i-th message of the network the i-th keyword as its subject keyword. */
	private static void keywords(Connection c, long network, String... keywords) throws Exception {
		// Keyword i goes to the linkevent with ID first + i, so the network's messages must have
		// consecutive IDs in insertion order.
		PreparedStatement min = c.prepareStatement("SELECT MIN(linkeventID) FROM linkevent WHERE networkID=?");
		min.setLong(1, network);
		ResultSet rs = min.executeQuery();
		rs.next();
		long first = rs.getLong(1);
		for (int i = 0; i < keywords.length; i++) {
			// Keyword IDs are network * 100 + i; for network 7 the three keywords get 700, 701 and
			// 702.
			RunningServer.update(c, "INSERT INTO keyword (keywordID, keyword, networkID) VALUES (?, ?, ?)", network * 100 + i, keywords[i], network);
			RunningServer.update(c, "INSERT INTO subjectkeyword (linkeventID, keywordID, frequency, networkID) VALUES (?, ?, 1, ?)", first + i, network * 100 + i, network);
		}
	}
}

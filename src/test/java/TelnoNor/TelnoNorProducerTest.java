package TelnoNor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.Message;
import backend.properties.Property;

/**
 * The file producer window turns CSV, XLS or XML input into the Derby database CMXDB and
 * then into a .cmx file; CreateDB and CMXOfflineProducer on the same schema.
 */
public class TelnoNorProducerTest {
	// files the producer reads or leaves in the working directory
	private static final String[] WORKING_FILES = { "cmxfilter.prop", "KeywordTmpSaver1.tmp",
			"ContentKeywordRelationTmpSaver1.tmp", "TestDB.cmx" };

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private TelnoNor_GUI gui;
	private File saved;
	private String home;

	@Before
	public void setUp() throws Exception {
		// CMXDB, TestDB and derby.log go into this test's own folder: Derby reads its home when
		// it boots, so it is shut down and booted again
		home = System.getProperty("derby.system.home");
		System.setProperty("derby.system.home", dir.getRoot().getPath());
		shutDown("");
		new org.apache.derby.jdbc.EmbeddedDriver();
		// a prefilter left by another run must not change what is produced
		saved = dir.newFolder("saved");
		for (String name : WORKING_FILES)
			if (new File(name).exists())
				Files.move(new File(name).toPath(), new File(saved, name).toPath());
	}

	@After
	public void tearDown() throws Exception {
		if (gui != null)
			gui.dispose();
		// the databases are closed before their folder goes; Derby itself stays up for whoever
		// comes next
		shutDown("CMXDB");
		shutDown("TestDB");
		if (home == null)
			System.clearProperty("derby.system.home");
		else
			System.setProperty("derby.system.home", home);
		for (String name : WORKING_FILES) {
			new File(name).delete();
			if (new File(saved, name).exists())
				Files.move(new File(saved, name).toPath(), new File(name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	private static void shutDown(String database) {
		try {
			DriverManager.getConnection("jdbc:derby:" + database + ";shutdown=true");
		} catch (SQLException e) {
			// Derby reports a shutdown as an exception, and so a database that is not open
		}
	}

	private File write(String name, String... lines) throws Exception {
		File f = new File(dir.getRoot(), name);
		Files.write(f.toPath(), Arrays.asList(lines));
		return f;
	}

	private void csvInput(String[] linkevents, String[] senders, String[] recipients, String[] parents) throws Exception {
		gui.csvFileNode.setText(write("nodes.csv", "NodeID;D1;D2;D3;D4;D5", "1;Alice;a;b;c;d", "2;Bob;a;b;c;d",
				"3;Carol;a;b;c;d").getPath());
		gui.csvFileLE.setText(write("linkevents.csv", linkevents).getPath());
		gui.csvFileLES.setText(write("senders.csv", senders).getPath());
		gui.csvFileLER.setText(write("recipients.csv", recipients).getPath());
		gui.csvFileLEP.setText(write("parents.csv", parents).getPath());
	}

	/** Ticks the options, presses "Generate Network" and reads the .cmx back. */
	private Discourse generate(int tab) throws Exception {
		gui.tabbedpane.setSelectedIndex(tab);
		// the network name is the path of the .cmx file, so the file lands in this test's folder
		gui.tf_networkName.setText(new File(dir.getRoot(), "Sample").getPath());
		gui.node_detail_cb_inUse1.setSelected(true);
		gui.node_detail_tf_label1.setText("Name");
		gui.use_subject_keywords_cb.setSelected(true);
		gui.use_content_keywords_cb.setSelected(true);
		gui.createButton.doClick();
		gui.cpm.join();
		File cmx = new File(dir.getRoot(), "Sample.cmx");
		assertTrue(gui.textArea.getText(), cmx.exists());
		return read(cmx);
	}

	private static Discourse read(File cmx) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(cmx))) {
			return (Discourse) in.readObject();
		}
	}

	private static Message message(Discourse disc, long id) {
		for (Message m : disc.getMessageList())
			if (m.getMessageID() == id)
				return m;
		throw new AssertionError("no message " + id);
	}

	private static Set<Long> ids(Author[] authors) {
		Set<Long> res = new HashSet<Long>();
		for (Author a : authors)
			res.add(a.getAuthorID());
		return res;
	}

	/** The sample network: Alice writes to Bob and Carol, Bob answers Alice. */
	private static void assertSample(Discourse disc) throws Exception {
		assertEquals(new HashSet<Long>(Arrays.asList(1L, 2L, 3L)), ids(disc.getAuthorList()));
		assertEquals(2, disc.getMessageList().length);
		assertEquals(2, disc.getRelationList().length);
		assertEquals(new HashSet<Long>(Arrays.asList(2L, 3L)), ids(message(disc, 10).getRecipients()));
		assertEquals(new HashSet<Long>(Arrays.asList(2L)), ids(message(disc, 11).getAuthors()));
		assertArrayEquals(new long[] { 10 }, message(disc, 11).getParentMessageIDs());
		Set<String> words = new HashSet<String>();
		for (Keyword k : disc.getKeywordList())
			words.add(k.getWord());
		assertEquals(new HashSet<String>(Arrays.asList("Hello", "team", "Re", "Meeting", "at", "noon", "OK")), words);
		assertEquals(2, message(disc, 10).getKeywordsSubject().length);
		assertEquals(3, message(disc, 10).getKeywordsBody().length);
		List<String> labels = new ArrayList<String>();
		for (Property p : disc.getAuthorPropertyTypes())
			labels.add(p.getName());
		assertTrue(labels.toString(), labels.contains("Name"));
	}

	@Test
	public void csvFilesBecomeNetworkFile() throws Exception {
		gui = new TelnoNor_GUI(false);
		csvInput(new String[] { "ID;Date;Subject;Content;D1;D2;D3;D4;D5",
				"10;2009-03-01 10:00:00;Hello team;Meeting at noon;x;x;x;x;x",
				"11;2009-03-02 11:30:00;Re team;OK;x;x;x;x;x" },
				new String[] { "LinkeventID;NodeID", "10;1", "11;2" },
				new String[] { "LinkeventID;NodeID", "10;2", "10;3", "11;1" },
				new String[] { "LinkeventID;ParentLinkeventID", "11;10" });
		Discourse disc = generate(0);
		assertEquals(new File(dir.getRoot(), "Sample").getPath(), disc.getName());
		assertSample(disc);
	}

	@Test
	public void csvFilesMayRepeatAPair() throws Exception {
		gui = new TelnoNor_GUI(false);
		// each pair file repeats a row; as with XLS, the pair is stored once
		csvInput(new String[] { "ID;Date;Subject;Content;D1;D2;D3;D4;D5",
				"10;2009-03-01 10:00:00;Hello team;Meeting at noon;x;x;x;x;x",
				"11;2009-03-02 11:30:00;Re team;OK;x;x;x;x;x" },
				new String[] { "LinkeventID;NodeID", "10;1", "11;2", "11;2" },
				new String[] { "LinkeventID;NodeID", "10;2", "10;3", "10;3", "11;1" },
				new String[] { "LinkeventID;ParentLinkeventID", "11;10", "11;10" });
		assertSample(generate(0));
	}

	private static void row(WritableSheet sheet, int y, String... cells) throws Exception {
		for (int x = 0; x < cells.length; x++)
			sheet.addCell(new Label(x, y, cells[x]));
	}

	@Test
	public void xlsSheetsBecomeNetworkFile() throws Exception {
		File xls = new File(dir.getRoot(), "sample.xls");
		WritableWorkbook w = Workbook.createWorkbook(xls);
		WritableSheet nodes = w.createSheet("Node", 0);
		// the header rows give the sheets their width; shorter rows read as empty cells
		row(nodes, 0, "NodeID", "D1", "D2", "D3", "D4", "D5");
		row(nodes, 1, "1", "Alice");
		row(nodes, 2, "2", "Bob");
		row(nodes, 3, "3", "Carol");
		WritableSheet les = w.createSheet("Linkevent", 1);
		row(les, 0, "ID", "Date", "Subject", "Content", "D1", "D2", "D3", "D4", "D5");
		row(les, 1, "10", "2009-03-01 10:00:00", "Hello team", "Meeting at noon");
		row(les, 2, "11", "2009-03-02 11:30:00", "Re team", "OK");
		WritableSheet senders = w.createSheet("LinkeventSender", 2);
		row(senders, 0, "LinkeventID", "NodeID");
		row(senders, 1, "10", "1");
		row(senders, 2, "11", "2");
		// the sheets may repeat a pair; it is stored once
		row(senders, 3, "11", "2");
		WritableSheet recipients = w.createSheet("LinkeventRecipient", 3);
		row(recipients, 0, "LinkeventID", "NodeID");
		row(recipients, 1, "10", "2");
		row(recipients, 2, "10", "3");
		row(recipients, 3, "11", "1");
		WritableSheet parents = w.createSheet("LinkeventParent", 4);
		row(parents, 0, "LinkeventID", "ParentLinkeventID");
		row(parents, 1, "11", "10");
		w.write();
		w.close();

		gui = new TelnoNor_GUI(false);
		gui.xlsFile.setText(xls.getPath());
		assertSample(generate(1));
	}

	@Test
	public void xmlFileBecomesNetworkFile() throws Exception {
		File xml = write("sample.xml", "<Network>",
				"<Node NodeID=\"1\"><Detail1>Alice</Detail1></Node>",
				"<Node NodeID=\"2\"><Detail1>Bob</Detail1></Node>",
				"<Node NodeID=\"3\"><Detail1>Carol</Detail1></Node>",
				"<Linkevent LinkeventID=\"10\" LinkeventDate=\"2009-03-01T10:00:00.000+01:00\">",
				"<Subject>Hello team</Subject><Content>Meeting at noon</Content>",
				"<LinkeventSender>1</LinkeventSender><LinkeventRecipient>2</LinkeventRecipient><LinkeventRecipient>3</LinkeventRecipient>",
				"</Linkevent>",
				"<Linkevent LinkeventID=\"11\" LinkeventDate=\"2009-03-02T11:30:00\">",
				"<Subject>Re team</Subject><Content>OK</Content>",
				"<LinkeventSender>2</LinkeventSender><LinkeventRecipient>1</LinkeventRecipient><LinkeventParent>10</LinkeventParent>",
				"</Linkevent>",
				"</Network>");
		// the shipped schema in the working directory accepts the sample (the producer only prints what it rejects)
		SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new File("CMX_Schema.xsd"))
				.newValidator().validate(new StreamSource(xml));

		gui = new TelnoNor_GUI(false);
		// typed into the field, not chosen with Browse
		gui.xmlFile.setText(xml.getPath());
		assertSample(generate(2));
	}

	@Test
	public void trialKeepsRecipientsAndParentsOfTheFirst50Linkevents() throws Exception {
		// linkevents 1..52: Bob writes to Alice, she answers (2 on 1) and writes to him up to 50;
		// from 51 on Bob writes to Carol, and 52 answers 51
		List<String> les = new ArrayList<String>(Arrays.asList("ID;Date;Subject;Content;D1;D2;D3;D4;D5"));
		List<String> senders = new ArrayList<String>(Arrays.asList("LinkeventID;NodeID"));
		List<String> recipients = new ArrayList<String>(Arrays.asList("LinkeventID;NodeID"));
		for (int i = 1; i <= 52; i++) {
			les.add(i + ";2009-03-01 10:" + String.format("%02d", i) + ":00;Subject;Content;x;x;x;x;x");
			senders.add(i + ";" + (i > 1 && i <= 50 ? 1 : 2));
			recipients.add(i + ";" + (i == 1 ? 1 : i <= 50 ? 2 : 3));
		}
		gui = new TelnoNor_GUI(true);
		csvInput(les.toArray(new String[0]), senders.toArray(new String[0]), recipients.toArray(new String[0]),
				new String[] { "LinkeventID;ParentLinkeventID", "2;1", "52;51" });
		Discourse disc = generate(0);
		assertEquals("CMX Test License", disc.getName());
		assertEquals(52, disc.getMessageList().length);
		// only Alice and Bob: no Bob-Carol relation and no Bob-Bob answer
		assertEquals(1, disc.getRelationList().length);
		assertEquals(new HashSet<Long>(Arrays.asList(1L, 2L)), ids(disc.getRelationList()[0].getAuthors()));
		assertEquals(1, message(disc, 50).getRecipients().length);
		assertEquals(0, message(disc, 51).getRecipients().length);
		assertArrayEquals(new long[] { 1 }, message(disc, 2).getParentMessageIDs());
		assertArrayEquals(new long[0], message(disc, 52).getParentMessageIDs());
	}

	@Test
	public void createDBAndOfflineProducerMakeTestDBNetworkFile() throws Exception {
		// CreateDB reads its input from the folder "d:" in the working directory
		File d = new File("d:");
		assumeFalse(d.exists());
		try {
			d.mkdir();
			Files.write(new File(d, "node.csv").toPath(), Arrays.asList("nodeID;networkid;AliasID;D1;D2;D3;D4;D5",
					"1;1;0;Alice;a;b;c;d", "2;1;0;Bob;a;b;c;d", "3;1;0;Carol;a;b;c;d"));
			Files.write(new File(d, "linkevent.csv").toPath(), Arrays.asList("id;networkid;date;subject;content;D1;D2;D3;D4;D5",
					"10;1;2009-03-01 10:00:00;Hello team;Meeting at noon;x;x;x;x;x", "11;1;2009-03-02 11:30:00;Re team;OK;x;x;x;x;x"));
			Files.write(new File(d, "linkeventsender.csv").toPath(), Arrays.asList("leid;nodeid;networkid", "10;1;1", "11;2;1"));
			Files.write(new File(d, "linkeventrecipient.csv").toPath(), Arrays.asList("leid;nodeid;networkid", "10;2;1", "10;3;1", "11;1;1"));
			// a fresh TestDB: every DROP fails but the CREATEs must still run
			CreateDB.main(new String[0]);
			CMXOfflineProducer.main(new String[0]);
		} finally {
			for (File f : d.listFiles())
				f.delete();
			d.delete();
		}
		Discourse disc = read(new File("TestDB.cmx"));
		assertEquals("TestDB", disc.getName());
		assertEquals(new HashSet<Long>(Arrays.asList(1L, 2L, 3L)), ids(disc.getAuthorList()));
		assertEquals(2, disc.getMessageList().length);
		assertEquals(2, disc.getRelationList().length);
	}
}

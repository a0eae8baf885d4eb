package TelnoNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.Message;

/** P2: the file producer turns CSV, XLS or XML input into Derby CMXDB and then a .cmx file. */
public class TelnoNorProducerTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private TelnoNor_GUI gui;

	@Before
	public void derbyHome() throws Exception {
		// CMXDB and derby.log go into this test's own folder
		System.setProperty("derby.system.home", dir.getRoot().getPath());
	}

	@After
	public void shutDown() throws Exception {
		if (gui != null)
			gui.dispose();
		try {
			DriverManager.getConnection("jdbc:derby:;shutdown=true");
		} catch (Exception e) {
			// a clean shutdown is reported as an exception
		}
	}

	private File write(String name, String... lines) throws Exception {
		File f = new File(dir.getRoot(), name);
		Files.write(f.toPath(), Arrays.asList(lines));
		return f;
	}

	// the network name is the path of the .cmx file, so the file lands in the test's folder
	private Discourse generate(int tab, String name) throws Exception {
		gui.tabbedpane.setSelectedIndex(tab);
		gui.tf_networkName.setText(new File(dir.getRoot(), name).getPath());
		gui.node_detail_cb_inUse1.setSelected(true);
		gui.node_detail_tf_label1.setText("Name");
		gui.use_subject_keywords_cb.setSelected(true);
		gui.createNetwork();
		gui.cpm.join();
		File cmx = new File(dir.getRoot(), name + ".cmx");
		assertTrue(gui.textArea.getText(), cmx.exists());
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(cmx))) {
			return (Discourse) in.readObject();
		}
	}

	@Test
	public void csvBecomesNetworkFile() throws Exception {
		File nodes = write("nodes.csv", "NodeID;D1;D2;D3;D4;D5", "1;Alice;a;b;c;d", "2;Bob;a;b;c;d", "3;Carol;a;b;c;d");
		File les = write("linkevents.csv", "ID;Date;Subject;Content;D1;D2;D3;D4;D5",
				"10;2009-03-01 10:00:00;Hello team;Meeting at noon;x;x;x;x;x",
				"11;2009-03-02 11:30:00;Re team;OK;x;x;x;x;x");
		File senders = write("senders.csv", "LinkeventID;NodeID", "10;1", "11;2");
		File recipients = write("recipients.csv", "LinkeventID;NodeID", "10;2", "10;3", "11;1");
		File parents = write("parents.csv", "LinkeventID;ParentLinkeventID", "11;10");
		gui = new TelnoNor_GUI(false);
		gui.csvFileNode.setText(nodes.getPath());
		gui.csvFileLE.setText(les.getPath());
		gui.csvFileLES.setText(senders.getPath());
		gui.csvFileLER.setText(recipients.getPath());
		gui.csvFileLEP.setText(parents.getPath());
		Discourse disc = generate(0, "Sample");
		assertEquals(3, disc.getAuthorList().length);
		assertEquals(2, disc.getMessageList().length);
		assertEquals(2, disc.getRelationList().length);
	}
}

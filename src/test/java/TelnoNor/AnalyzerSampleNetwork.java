package TelnoNor;

import java.io.File;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * Test input for the analyzer: the file producer turns a few CSV lines into a .cmx file. Eight
 * nodes write 14 linkevents over March 2009; the pairs Alice-Bob, Bob-Carol, Carol-Dave and
 * Eve-Frank write both ways, the other six links one way. Bob and Carol answer the messages Alice
 * and Bob sent them; Heidi's message to Alice (day 16) answers Alice's message to Carol.
 */
public class AnalyzerSampleNetwork {

	private static final String[] NAMES = { "Alice", "Bob", "Carol", "Dave", "Eve", "Frank", "Grace", "Heidi" };

	// sender, recipient (1-based node ids) and day of March of each linkevent
	private static final int[][] LINKEVENTS = { { 1, 2, 1 }, { 2, 1, 2 }, { 1, 3, 3 }, { 3, 4, 5 }, { 4, 3, 6 },
			{ 4, 5, 8 }, { 5, 6, 10 }, { 6, 7, 12 }, { 7, 8, 14 }, { 8, 1, 16 }, { 2, 3, 18 }, { 3, 2, 20 },
			{ 5, 1, 22 }, { 6, 5, 24 } };

	/** Writes the CSV files into dir and returns dir/name.cmx as the file producer wrote it. */
	public static File make(File dir, String name) throws Exception {
		String[] nodes = new String[NAMES.length + 1];
		nodes[0] = "NodeID;D1;D2;D3;D4;D5";
		for (int i = 0; i < NAMES.length; i++)
			nodes[i + 1] = (i + 1) + ";" + NAMES[i] + ";a;b;c;" + (i % 2 == 0 ? "1" : "-1");
		String[] les = new String[LINKEVENTS.length + 1], senders = new String[LINKEVENTS.length + 1],
				recipients = new String[LINKEVENTS.length + 1];
		les[0] = "ID;Date;Subject;Content;D1;D2;D3;D4;D5";
		senders[0] = recipients[0] = "LinkeventID;NodeID";
		for (int i = 0; i < LINKEVENTS.length; i++) {
			int[] le = LINKEVENTS[i];
			les[i + 1] = (100 + i) + ";2009-03-" + String.format("%02d", le[2]) + " 10:00:00;Budget plan " + i
					+ ";Meeting agenda;x;x;x;x;x";
			senders[i + 1] = (100 + i) + ";" + le[0];
			recipients[i + 1] = (100 + i) + ";" + le[1];
		}
		// CMXDB goes into dir: a fresh Derby engine is booted there and shut down afterwards
		derbyShutdown();
		System.setProperty("derby.system.home", dir.getPath());
		Class.forName("org.apache.derby.jdbc.EmbeddedDriver").getDeclaredConstructor().newInstance();
		TelnoNor_GUI gui = new TelnoNor_GUI(false);
		try {
			gui.csvFileNode.setText(write(dir, "nodes.csv", nodes));
			gui.csvFileLE.setText(write(dir, "linkevents.csv", les));
			gui.csvFileLES.setText(write(dir, "senders.csv", senders));
			gui.csvFileLER.setText(write(dir, "recipients.csv", recipients));
			gui.csvFileLEP.setText(write(dir, "parents.csv", "LinkeventID;ParentLinkeventID", "101;100", "111;110", "109;102"));
			gui.tabbedpane.setSelectedIndex(0);
			gui.tf_networkName.setText(new File(dir, name).getPath());
			gui.node_detail_cb_inUse1.setSelected(true);
			gui.node_detail_tf_label1.setText("Name");
			gui.use_subject_keywords_cb.setSelected(true);
			gui.createNetwork();
			gui.cpm.join();
		} finally {
			gui.dispose();
			derbyShutdown();
		}
		return new File(dir, name + ".cmx");
	}

	private static void derbyShutdown() {
		try {
			DriverManager.getConnection("jdbc:derby:;shutdown=true");
		} catch (SQLException e) {
			// a clean shutdown, or no engine running, is reported as an exception
		}
	}

	private static String write(File dir, String name, String... lines) throws Exception {
		File f = new File(dir, name);
		Files.write(f.toPath(), Arrays.asList(lines));
		return f.getPath();
	}
}

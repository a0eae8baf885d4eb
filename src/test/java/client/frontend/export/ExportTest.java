package client.frontend.export;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import client.backend.update.UpdateProperties;
import client.frontend.graph.ClientModelNetwork;
import client.frontend.graph.Graph;

/** The CSV export of nodes, links and link events into the configured export folder. */
public class ExportTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void csvFilesLandInTheExportFolder() throws Exception {
		Discourse disc = ClientModelNetwork.load(ClientModelNetwork.create(dir.newFolder("db")));
		Graph graph = new Graph(disc, ClientModelNetwork.gui());
		UpdateProperties update = new UpdateProperties(disc, (Author) null);
		update.updateProperties();
		File exportDir = dir.newFolder("export");

		// as the export button does it
		Export export = new Export(graph, disc, exportDir, update);
		export.exportNodes(graph.getNodeLabelProperties());
		export.exportEdges(graph.getEdgeLabelProperties());
		export.exportMessages();

		// one folder per network, one subfolder per kind, nothing beside them
		assertArrayEquals(new String[] {disc.getName()}, exportDir.list());
		File network = new File(exportDir, disc.getName());
		for (String kind : new String[] {"Nodes", "Links", "Linkevents"}) {
			File[] files = new File(network, kind).listFiles();
			assertTrue(kind, files != null && files.length == 1 && files[0].getName().endsWith(".csv"));
			List<String> lines = Files.readAllLines(files[0].toPath());
			assertTrue(kind + ": " + lines, lines.size() > 1);
		}
		assertTrue(new File(export.getNodeExportFilePath()).getParentFile().equals(new File(network, "Nodes")));
	}

	@Test
	public void theTimedLinkFileListsEachEndIdUnderItsStartId() throws Exception {
		Discourse disc = ClientModelNetwork.load(ClientModelNetwork.create(dir.newFolder("db")));
		Graph graph = new Graph(disc, ClientModelNetwork.gui());
		File exportDir = dir.newFolder("export");

		// as the time animation starts its export
		Export export = new Export(graph, disc, graph.getActiveNodes(), graph.getActiveEdges(), exportDir);
		export.exportEdges("1", "-");
		export.closeEdgeExportFile();

		List<String> lines = Files.readAllLines(new File(exportDir, disc.getName() + "/Links").listFiles()[0].toPath());
		int row = 0;
		while (!lines.get(row).startsWith("Time step;"))
			row++;
		String starts = lines.get(row), ends = lines.get(row + 1);
		// three label cells, then one ID per link: the end-ID row leaves the three cells empty
		assertTrue(ends, ends.matches(";;;[0-9]+;.*"));
		assertEquals(starts + "\n" + ends, starts.split(";").length, ends.split(";").length);
	}

	@Test
	public void thePulsetakerSumsTheFurtherContactsOfEveryNeighbour() throws Exception {
		// Bob's one contact Alice has one more (Carol); Carol's contacts Alice and Dave have one and none
		Discourse disc = ClientModelNetwork.load(ClientModelNetwork.create(dir.newFolder("db")));
		Author bob = author(disc, "Bob"), carol = author(disc, "Carol");
		// as the server and the producers load the network
		assertEquals(1.0, bob.getPulsetakerValue(), 0);
		assertEquals(0.5, carol.getPulsetakerValue(), 0);
		// and as Update Properties computes it again
		new UpdateProperties(disc, (Author) null).updateProperties();
		assertEquals(1.0, bob.getPulsetakerValue(), 0);
		assertEquals(0.5, carol.getPulsetakerValue(), 0);
	}

	private static Author author(Discourse disc, String name) {
		for (Author a : disc.getAuthorList())
			if (a.toString().equals(name))
				return a;
		throw new AssertionError(name);
	}
}

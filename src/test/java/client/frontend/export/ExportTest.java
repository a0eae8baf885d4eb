package client.frontend.export;

import static org.junit.Assert.assertArrayEquals;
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

/** C9: the CSV export of nodes, links and link events into the configured export folder. */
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
}

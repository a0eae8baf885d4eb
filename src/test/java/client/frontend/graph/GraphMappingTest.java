package client.frontend.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import backend.genericElements.Discourse;
import backend.properties.Property;
import client.frontend.graph.parameterMapping.InternalFrontendProperties;
import client.frontend.graphLayout.FRLayout;

/** The colour and width options of the visualisation, chosen through Graph's setters. */
public class GraphMappingTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	private static Discourse disc;

	@BeforeClass
	public static void load() throws Exception {
		disc = ClientModelNetwork.load(ClientModelNetwork.create(dir.getRoot()));
	}

	@Test
	public void everyNodeColourOptionColoursEveryNode() throws Exception {
		Graph graph = new Graph(disc, ClientModelNetwork.gui());
		for (Object option : graph.getNodeColorProperties()) {
			graph.setNodeColorProperty(option);
			graph.updateGraph();
			for (Node n : graph.getNodes())
				assertNotNull(option.toString(), n.getCol());
		}
	}

	@Test
	public void groupsGetTheirOwnColours() throws Exception {
		Graph graph = new Graph(disc, ClientModelNetwork.gui());
		// the layout numbers the nodes, and a group is named by its lowest number
		FRLayout layout = new FRLayout();
		layout.setGraph(graph);
		layout.init();
		graph.setNodeColorProperty(internal(graph, 1));
		graph.updateGraph();
		// Frank and Gina talk only to each other, Erin to nobody
		Set<Color> colours = new HashSet<Color>();
		Set<Integer> groups = new HashSet<Integer>();
		for (Node n : graph.getActiveNodes()) {
			colours.add(n.getCol());
			groups.add(n.getGroup());
		}
		assertEquals(3, groups.size());
		assertEquals(3, colours.size());
	}

	@Test
	public void clusteringColourGivesEveryLoneNodeItsOwnGroup() throws Exception {
		Graph graph = new Graph(disc, ClientModelNetwork.gui());
		FRLayout layout = new FRLayout();
		layout.setGraph(graph);
		layout.init();
		// every relation is reciprocal, so the reciprocity filter hides them all
		graph.updateGraph(disc.getReciprocityFilter().setReciprocityFilter(true, true));
		try {
			// group numbers as labels, then clustering as colour: both renumber the groups
			graph.setNodeLabelProperty(graph.getNodeLabelProperties().get(1));
			graph.setNodeColorProperty(internal(graph, 4));
			Set<Integer> groups = new HashSet<Integer>();
			for (Node n : graph.getActiveNodes())
				groups.add(n.getGroup());
			assertEquals(7, groups.size());
		} finally {
			graph.updateGraph(disc.getReciprocityFilter().setReciprocityFilter(false, false));
		}
	}

	@Test
	public void nodesLeftWithoutRelationsByBothRelationFiltersAreIsolates() throws Exception {
		Graph graph = new Graph(disc, ClientModelNetwork.gui());
		graph.updateGraph(disc.getIsolatesFilter().setActive(true));
		try {
			// both filters keep only Alice and Bob's relation, the one with three contacts and
			// the one the reciprocity filter keeps; the others are hidden twice
			graph.updateGraph(disc.getRelationMinContactsFilter().setMinAmountOfContacts(3, false, false));
			graph.updateGraph(disc.getReciprocityFilter().setReciprocityFilter(false, true));
			Set<Long> shown = new HashSet<Long>();
			for (Node n : graph.getActiveNodes())
				shown.add(n.getNodeAuthor().getAuthorID());
			assertEquals("[1, 2]", shown.toString());
		} finally {
			graph.updateGraph(disc.getReciprocityFilter().setReciprocityFilter(false, false));
			graph.updateGraph(disc.getRelationMinContactsFilter().setMinAmountOfContacts(0, false, false));
			graph.updateGraph(disc.getIsolatesFilter().setActive(false));
		}
	}

	@Test
	public void constantColourFollowsTheChosenColour() throws Exception {
		// as the analyzer's node colour button does it
		Graph graph = new Graph(disc, ClientModelNetwork.gui());
		graph.setNodeColorProperty(internal(graph, 2));
		graph.getCsCreator().setConstantColor(Color.MAGENTA);
		graph.updateGraph();
		for (Node n : graph.getNodes())
			assertEquals(Color.MAGENTA, n.getCol());
	}

	@Test
	public void edgeWidthFollowsTheRelationProperty() throws Exception {
		Graph graph = new Graph(disc, ClientModelNetwork.gui());
		boolean varied = false;
		for (Object option : graph.getEdgeAttractionProperties()) {
			graph.setRelationWidthProperty((Property) option);
			graph.updateGraph();
			Set<Integer> widths = new HashSet<Integer>();
			for (Edge e : graph.getEdges()) {
				assertTrue(option + ": " + e.getSize(), e.getSize() >= 1 && e.getSize() <= 5);
				widths.add(e.getSize());
			}
			varied |= widths.size() > 1;
		}
		// the three relations carry one, two and three messages
		assertTrue(varied);
	}

	private static Object internal(Graph graph, int type) {
		for (Object option : graph.getNodeColorProperties())
			if (option instanceof InternalFrontendProperties && ((InternalFrontendProperties) option).getType() == type)
				return option;
		throw new AssertionError("no internal colour option " + type);
	}
}

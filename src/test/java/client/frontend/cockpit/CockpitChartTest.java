package client.frontend.cockpit;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import backend.filtering.messageFilters.KeywordFilter;
import backend.genericElements.Discourse;
import client.backend.measuring.DegreeDistribution;
import client.frontend.control.VisualizationDataControl;
import client.frontend.graph.ClientModelNetwork;

/** The cockpit's degree distribution, drawn as its bar chart and saved as a picture. */
public class CockpitChartTest {
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	private static VisualizationDataControl dataControl;

	@BeforeClass
	public static void load() throws Exception {
		Discourse disc = ClientModelNetwork.load(ClientModelNetwork.create(dir.getRoot()));
		dataControl = new VisualizationDataControl(null);
		dataControl.setDisc(disc, ClientModelNetwork.gui());
	}

	private static double sum(double[] values) {
		double sum = 0;
		for (double v : values)
			sum += v;
		return sum;
	}

	@Test
	public void trafficLightLightsTheBandOfTheValue() {
		// 150 of 0..300 lies in the middle third
		TrafficLightChartRenderer light = new TrafficLightChartRenderer(new TrafficLightChartModel("Load", "", 150, 0, 300));
		light.setSize(30, 90);
		BufferedImage image = new BufferedImage(30, 90, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		light.paint(g);
		g.dispose();
		assertEquals(Color.YELLOW.getRGB(), image.getRGB(15, 45));
		assertEquals(new Color(255, 0, 0).darker().darker().getRGB(), image.getRGB(15, 15));
	}

	@Test
	public void degreeBarChartIsDrawnWithoutDates() throws Exception {
		double[] degrees = new DegreeDistribution(dataControl).getDegreeDistribution();
		// every author counts once, Alice and Carol at the highest degree
		assertEquals(100, sum(degrees), 1e-9);
		// as the cockpit builds it: a bar per degree and no dates
		BarChartModel model = new BarChartModel("Average Degree Distribution", "%", degrees, 0, 100);
		BarChartRenderer bar = new BarChartRenderer(model);
		bar.setSize(300, 200);
		BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		bar.paint(g);
		g.dispose();
		// the x axis is labelled with the degrees
		assertEquals("0", model.getXValues()[0]);
		assertEquals(String.valueOf(degrees.length - 1), model.getXValues()[degrees.length - 1]);
	}

	@Test
	public void degreeDistributionCountsAuthorsAboveTheActiveRelations() throws Exception {
		// the relation filter leaves one active relation, fewer than Alice's degree
		dataControl.getGraph().updateGraph(dataControl.getDisc().getRelationMinContactsFilter().setMinAmountOfContacts(3, false, false));
		try {
			assertEquals(100, sum(new DegreeDistribution(dataControl).getDegreeDistribution()), 1e-9);
		} finally {
			dataControl.getGraph().updateGraph(dataControl.getDisc().getRelationMinContactsFilter().setMinAmountOfContacts(0, false, false));
		}
	}

	@Test
	public void degreeBarChartIsDrawnWhenNoMessageIsShown() throws Exception {
		// the keyword filter, switched on before any keyword is chosen, hides every message
		dataControl.getGraph().updateGraph(dataControl.getDisc().getKeywordFilter().setKeywordFilterType(KeywordFilter.KEYWORD_FILTER_BOTH, KeywordFilter.KEYWORD_AND_SEARCH));
		try {
			double[] degrees = new DegreeDistribution(dataControl).getDegreeDistribution();
			// every author at degree 0: a single bar
			assertEquals(1, degrees.length);
			BarChartRenderer bar = new BarChartRenderer(new BarChartModel("Average Degree Distribution", "%", degrees, 0, 100));
			bar.setSize(300, 200);
			Graphics2D g = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB).createGraphics();
			bar.paint(g);
			g.dispose();
		} finally {
			dataControl.getGraph().updateGraph(dataControl.getDisc().getKeywordFilter().setKeywordFilterType(KeywordFilter.KEYWORD_FILTER_OFF, KeywordFilter.KEYWORD_AND_SEARCH));
		}
	}

	@Test
	public void chartIsSavedAsJpeg() throws Exception {
		File jpeg = new File("Test.jpg");
		try {
			new BarChartRenderer(new BarChartModel("Growth", "%", new double[] {10, 40, 30}, 0, 100)).saveToImage(320, 240);
			BufferedImage image = ImageIO.read(jpeg);
			assertEquals(320, image.getWidth());
			assertEquals(240, image.getHeight());
		} finally {
			jpeg.delete();
		}
	}
}

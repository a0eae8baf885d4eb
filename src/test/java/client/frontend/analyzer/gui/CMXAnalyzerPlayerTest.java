/*
 * Builds the sample network with AnalyzerSampleNetwork, opens it once in a shared CMXAnalyzer
 * window and drives that window through the buttons of its player column, which are found by their
 * tooltips. The tests run in name order and share the window, so each relies on the state the
 * earlier ones leave: the slider is put back to 1000, toggles are pressed twice, and the 2D/3D
 * switch is pressed in pairs until the screenshot test leaves the 2D view. `click` waits for a
 * handler to finish, while `press` only posts it, for handlers that open modal dialogs. `waitFor`
 * polls for up to 30 s, and `colours` counts distinct pixel colours to tell whether a view has
 * been drawn.
 */
package client.frontend.analyzer.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

import TelnoNor.AnalyzerSampleNetwork;
import backend.genericElements.Discourse;
import backend.genericElements.Relation;
import client.TriadicClosure.InfoScreen;
import client.frontend.graph.Edge;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.graphics.Basic2DVisualisationRenderer;
import client.frontend.graphics.Test3DVisualisationRenderer;
import client.frontend.graphics.VisualisationPanel;
import client.frontend.gui.dialogs.config.ConfigurationDialog;
import client.frontend.timeVisualisation.TimeVisualization;

/**
 * The analyzer window, started behind the licence check with its own constructor, opens a
 * .cmx made by the file producer and is driven through the buttons of its player column.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CMXAnalyzerPlayerTest {
	/**
	 * Shared by all tests: it holds the .cmx file, the Derby files from AnalyzerSampleNetwork and
	 * the screenshots, and is removed after the last test.
	 */
	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	private static CMXAnalyzer window;

	@BeforeClass
	public static void openNetwork() throws Exception {
		// the AWT file dialog of Make Screenshot, with components a test can fill in
		System.setProperty("sun.awt.disableGtkFileDialogs", "true");
		// Derby is booted in the temporary folder and shut down again inside make, so the returned
		// dir/sample.cmx is complete when the window opens it.
		File cmx = AnalyzerSampleNetwork.make(dir.getRoot(), "sample");
		// The Swing window is created on the event thread.
		SwingUtilities.invokeAndWait(() -> window = new CMXAnalyzer(new String[0]));
		// press, not click: the handler shows a modal file chooser, and click would wait on it for
		// 30 s.
		press("Open Network");
		// dialogWith polls until a showing JDialog contains a JFileChooser; the file is then
		// chosen and approved on the event thread.
		JFileChooser chooser = find(dialogWith(JFileChooser.class), JFileChooser.class, c -> true);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(cmx);
			chooser.approveSelection();
		});
		// The player buttons are enabled only once a network is loaded, so this is the signal that
		// the load has finished.
		waitFor(() -> button("Start Time Animation").isEnabled(), "the network is opened");
		// the rest of the handler switches the view to 3D
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	@AfterClass
	public static void close() throws Exception {
		// window stays null if the constructor failed, and only then is dispose skipped.
		if (window != null)
			SwingUtilities.invokeAndWait(window::dispose);
	}

	@Test
	public void a_openNetworkShowsItIn3D() throws Exception {
		// Eight authors, one for each name in the sample network.
		assertEquals(8, window.getDataControl().getDisc().getAuthorList().length);
		assertTrue(window.getDataControl().getRenderer() instanceof Test3DVisualisationRenderer);
		assertNotNull(find(window.getContentPane(), JLabel.class, l -> l.getText().contains("1 Mar 2009")));
		// 24 March is the day of the last linkevent in the sample.
		assertTrue(window.cmx_player_network_end.getText().contains("24 Mar 2009"));
		// the Java3D canvas shows nodes and links on its background
		Component canvas = window.getDataControl().getRenderer().getRenderComponent();
		// A blank canvas gives one colour; more than two means that nodes and links are drawn on
		// the background.
		waitFor(() -> colours(canvas) > 2, "the 3D view is drawn");
	}

	@Test
	public void b_timeAnimationStartsPausesAndStops() throws Exception {
		TimeVisualization tv = window.getDataControl().getTimeVisualization();
		// The end of the full time range, before the animation moves it.
		long end = tv.getFilterEndTime();
		click("Start Time Animation");
		assertTrue(tv.isRunning());
		// the animation starts at the first linkevent and moves the end of the time filter on
		waitFor(() -> tv.getFilterEndTime() > tv.getFilterStartTime() && tv.getFilterEndTime() < end,
				"the animation steps on");
		click("Pause / Resume Time Animation");
		assertFalse(tv.isRunning());
		// After a 300 ms pause, two reads taken 500 ms apart must agree, or the animation is still
		// stepping.
		Thread.sleep(300); // a step already under way ends
		long paused = tv.getFilterEndTime();
		Thread.sleep(500);
		assertEquals(paused, tv.getFilterEndTime());
		click("Pause / Resume Time Animation");
		assertTrue(tv.isRunning());
		click("Stop Time Animation");
		assertFalse(tv.isRunning());
		assertEquals(end, tv.getFilterEndTime());
		// Fourteen linkevents give ten links: the four pairs written both ways share one link each
		// (4), and the other six links are written one way (6).
		assertEquals(10, graph().getActiveEdges().length);
	}

	@Test
	public void c_timeSliderMovesTheEndOfTheNetwork() throws Exception {
		TimeVisualization tv = window.getDataControl().getTimeVisualization();
		long end = tv.getFilterEndTime();
		String label = window.cmx_player_network_end.getText();
		// 300 of the slider's 1000 cuts off the later linkevents; setting 1000 brings back the
		// full end time and all 10 links.
		SwingUtilities.invokeAndWait(() -> window.cmx_player_time_slider.setValue(300));
		assertTrue(tv.getFilterEndTime() < end);
		assertNotEquals(label, window.cmx_player_network_end.getText());
		assertTrue(graph().getActiveEdges().length < 10);
		SwingUtilities.invokeAndWait(() -> window.cmx_player_time_slider.setValue(1000));
		assertEquals(end, tv.getFilterEndTime());
		assertEquals(10, graph().getActiveEdges().length);
	}

	@Test
	public void c_replyToTheOtherAuthorCountsOneContact() throws Exception {
		// Heidi's only message to Alice also answers Alice: one contact, none before it is written
		Discourse disc = window.getDataControl().getDisc();
		Relation heidiAlice = null;
		// The relation may store its two authors in either order, so both spellings are matched;
		// heidiAlice stays null, and the next line fails, if no relation is found.
		for (Relation r : disc.getRelationList())
			if ((r.getFirstAuthor() + "-" + r.getSecondAuthor()).matches("Heidi-Alice|Alice-Heidi"))
				heidiAlice = r;
		assertEquals(1, heidiAlice.getAmountOfContacts());
		// Integer division gives the expected count: 0/1000 = 0 contacts at the start of the range
		// and 1000/1000 = 1 at its end.
		for (int value : new int[] { 0, 1000 }) {
			SwingUtilities.invokeAndWait(() -> window.cmx_player_time_slider.setValue(value));
			assertEquals(value / 1000, heidiAlice.getAmountOfContacts());
			// a count outside the property's range is drawn black after an IllegalArgumentException
			for (Relation r : disc.getRelationList())
				assertTrue(r + " " + r.getAmountOfContacts(), r.getAmountOfContacts() >= 0
						&& r.getAmountOfContacts() <= disc.RELATION_AMOUNT_OF_CONTACTS.getMaxValue());
		}
	}

	@Test
	public void c_aNodeGoesAgainWhenTheOnlyMessageItReceivedIsHiddenAgain() throws Exception {
		// Dave receives one message (day 5, slider 174) before he writes his first (day 6, slider 218)
		Node dave = null;
		// Found by the author's toString, which is the Name detail set when the network was made.
		for (Node n : graph().getNodes())
			if (n.getNodeAuthor().toString().equals("Dave"))
				dave = n;
		try {
			// At 150 Dave has neither received nor written anything, at 200 he has received one
			// message, and back at 150 he must be hidden again.
			for (int value : new int[] { 150, 200, 150 }) {
				SwingUtilities.invokeAndWait(() -> window.cmx_player_time_slider.setValue(value));
				assertEquals("Dave is shown at " + value, value == 200, dave.isActive());
			}
		} finally {
			// Restores the full range even if an assertion fails, because the later tests count
			// all 10 links.
			SwingUtilities.invokeAndWait(() -> window.cmx_player_time_slider.setValue(1000));
		}
	}

	@Test
	public void d_reciprocityFilterKeepsTheLinksWrittenBothWays() throws Exception {
		click("Filter Reciprocity");
		// Only the four pairs written both ways stay: Alice-Bob, Bob-Carol, Carol-Dave and
		// Eve-Frank; a second press restores all 10 links.
		assertEquals(4, graph().getActiveEdges().length);
		click("Filter Reciprocity");
		assertEquals(10, graph().getActiveEdges().length);
	}

	@Test
	public void e_fadeModeLabelsAndZoom() throws Exception {
		// Each toggle is pressed twice so that the next test starts in the same state.
		click("Activate Fade Mode");
		assertTrue(graph().getFadingMode());
		click("Activate Fade Mode");
		assertFalse(graph().getFadingMode());
		click("Show Node Labels");
		for (Node n : graph().getActiveNodes())
			assertTrue(n.isShowLabel());
		click("Show Node Labels");
		for (Node n : graph().getActiveNodes())
			assertFalse(n.isShowLabel());
		// in 3D the camera distance grows with the zoom value
		int zoom = window.getDataControl().getRenderer().getZoom();
		click("Zoom In");
		// Zoom In lowers the zoom value by 10, and Zoom Out adds the 10 back.
		assertEquals(zoom - 10, window.getDataControl().getRenderer().getZoom());
		click("Zoom Out");
		assertEquals(zoom, window.getDataControl().getRenderer().getZoom());
	}

	@Test
	public void f_colourButtonsRecolourNodesLinksAndBackground() throws Exception {
		chooseColour("Change Node Color", Color.RED);
		for (Node n : graph().getNodes())
			assertEquals(Color.RED, n.getCol());
		chooseColour("Change Link Color", Color.GREEN);
		for (Edge e : graph().getEdges())
			assertEquals(Color.GREEN, e.getCol());
		chooseColour("Change Background Color", Color.BLUE);
		// The background button sets both the 3D and the 2D background colour.
		assertEquals(Color.BLUE, window.getConfig().getBg3DColor());
		assertEquals(Color.BLUE, window.getConfig().getBg2DColor());
	}

	@Test
	public void g_switchTo2DAndBack() throws Exception {
		click("Switch between 2D / 3D Visualization");
		assertTrue(window.getDataControl().getRenderer() instanceof Basic2DVisualisationRenderer);
		VisualisationPanel panel = window.getDataControl().getRenderer().getVisPanel();
		assertTrue(panel.isShowing());
		waitFor(() -> colours(panel) > 2, "the 2D view is drawn");
		// a click on a node chooses it and makes its author the current one
		Node node = graph().getNodes()[0];
		// A primary-button press with click count 1 is sent directly to the panel at the node's
		// screen coordinates.
		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), 0, node.getScreenX(), node.getScreenY(), 1, false, MouseEvent.BUTTON1)));
		assertSame(node, graph().getChosenNode());
		assertSame(node.getNodeAuthor(), window.getCurrAuth());
		Thread.sleep(800); // the button ignores a second click within 700 ms
		click("Switch between 2D / 3D Visualization");
		assertTrue(window.getDataControl().getRenderer() instanceof Test3DVisualisationRenderer);
	}

	@Test
	public void h_screenshotWritesThe3DAnd2DViewsAsPng() throws Exception {
		Component view = window.getDataControl().getRenderer().getRenderComponent();
		waitFor(() -> colours(view) > 2, "the 3D view is drawn");
		File png = screenshot("shot3d");
		waitFor(() -> colours(png) > 2, "the screenshot shows the network");
		// in 2D the drawing panel itself is printed
		Thread.sleep(800);
		// The window stays in 2D after this test; the tests after it do not use the renderer.
		click("Switch between 2D / 3D Visualization");
		VisualisationPanel panel = window.getDataControl().getRenderer().getVisPanel();
		waitFor(() -> colours(panel) > 2, "the 2D view is drawn");
		File png2d = screenshot("shot2d");
		waitFor(() -> colours(png2d) > 2, "the screenshot shows the network");
		// The 2D image is as wide as the drawing panel.
		assertEquals(panel.getWidth(), ImageIO.read(png2d).getWidth());
	}

	/** Make Screenshot, answered in its file dialog with the name; returns the file it writes. */
	private static File screenshot(String name) throws Exception {
		File shot = new File(dir.getRoot(), name);
		press("Make Screenshot");
		// An AWT FileDialog because GTK dialogs were disabled in openNetwork, so its TextField and
		// Button can be found and filled in.
		FileDialog fd = (FileDialog) waitForWindow(w -> w instanceof FileDialog);
		SwingUtilities.invokeAndWait(() -> {
			// The empty text field is taken to be the file name entry.
			find(fd, TextField.class, t -> t.getText().isEmpty()).setText(shot.getPath());
			Button ok = find(fd, Button.class, b -> b.getLabel().equals("OK"));
			ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "OK"));
		});
		// The screenshot gets ".png" added to the name; the file may not exist yet, so callers
		// poll it with colours.
		return new File(shot.getPath() + ".png");
	}

	@Test
	public void i_logoShowsAndHidesTheInfoScreen() throws Exception {
		// The logo is taken to be the first label with a mouse listener.
		JLabel logo = find(window.getContentPane(), JLabel.class, l -> l.getMouseListeners().length > 0);
		SwingUtilities.invokeAndWait(() -> logo.dispatchEvent(new MouseEvent(logo, MouseEvent.MOUSE_ENTERED,
				System.currentTimeMillis(), 0, 1, 1, 0, false)));
		waitForWindow(w -> w instanceof InfoScreen);
		SwingUtilities.invokeAndWait(() -> logo.dispatchEvent(new MouseEvent(logo, MouseEvent.MOUSE_EXITED,
				System.currentTimeMillis(), 0, 1, 1, 0, false)));
		for (Window w : Window.getWindows())
			assertFalse(w instanceof InfoScreen && w.isShowing());
	}

	@Test
	public void j_preferencesDashAndSpaceSpinnersStep() throws Exception {
		// the dash and space spinners of the time animation page (bounds 0..100) take a step
		ConfigurationDialog[] dialog = new ConfigurationDialog[1];
		// Built on the event thread but never shown; only its component tree is searched.
		SwingUtilities.invokeAndWait(() -> dialog[0] = new ConfigurationDialog(window));
		int spinners = 0;
		for (Component c : all(dialog[0].getContentPane())) {
			// A maximum of 100.0 (a Double) picks out the dash and space spinners from the others.
			if (c instanceof JSpinner && ((SpinnerNumberModel) ((JSpinner) c).getModel()).getMaximum().equals(100.0)) {
				JSpinner s = (JSpinner) c;
				// Each spinner's next value is its current value plus one step of 1.
				assertEquals(((Number) s.getValue()).doubleValue() + 1, ((Number) s.getNextValue()).doubleValue(), 0.001);
				spinners++;
			}
		}
		assertEquals(2, spinners);
		SwingUtilities.invokeAndWait(dialog[0]::dispose);
	}

	private static Graph graph() {
		return window.getDataControl().getGraph();
	}

	/**
	 * Returns null if no button has that tooltip, so click or press then throw a
	 * NullPointerException.
	 */
	private static JButton button(String tooltip) {
		return find(window.getContentPane(), JButton.class, b -> tooltip.equals(b.getToolTipText()));
	}

	/** Clicks a player button and waits for its handler (which an error dialog would block). */
	private static void click(String tooltip) throws Exception {
		JButton b = button(tooltip);
		CountDownLatch done = new CountDownLatch(1);
		// invokeLater with a latch rather than invokeAndWait, so a handler stuck behind a modal
		// error dialog fails the test after 30 s instead of hanging it.
		SwingUtilities.invokeLater(() -> {
			b.doClick();
			done.countDown();
		});
		assertTrue(tooltip + " is handled", done.await(30, TimeUnit.SECONDS));
	}

	/** Clicks a player button whose handler opens a modal dialog. */
	private static void press(String tooltip) {
		JButton b = button(tooltip);
		// Returns at once; the caller then looks for the dialog that the handler opens.
		SwingUtilities.invokeLater(b::doClick);
	}

	private static void chooseColour(String tooltip, Color colour) throws Exception {
		press(tooltip);
		Window d = dialogWith(JColorChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			find(d, JColorChooser.class, c -> true).setColor(colour);
			find(d, JButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		// The empty task runs only after the events already queued ahead of it, so the recolouring
		// that OK started has been handled before the assertions.
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	private static Window dialogWith(Class<? extends Component> type) throws Exception {
		return waitForWindow(w -> w instanceof JDialog && find((JDialog) w, type, c -> true) != null);
	}

	/**
	 * Each poll scans every showing window and keeps the last one that matches; once set, found
	 * stays set.
	 */
	private static Window waitForWindow(Predicate<Window> p) throws Exception {
		Window[] found = new Window[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && p.test(w))
					found[0] = w;
			return found[0] != null;
		}, "a window opens");
		return found[0];
	}

	private static void waitFor(BooleanSupplier condition, String what) throws Exception {
		// At most 300 polls, 100 ms apart, so about 30 s; the final assertion checks the condition
		// once more.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(what, condition.getAsBoolean());
	}

	private static int colours(Component c) {
		try {
			// Captures the screen at the component's bounds; a component that is not showing, or a
			// screen that cannot be captured, throws and so counts as 0 colours.
			return colours(new Robot().createScreenCapture(new Rectangle(c.getLocationOnScreen(), c.getSize())));
		} catch (Exception e) {
			return 0;
		}
	}

	private static int colours(File png) {
		try {
			return colours(ImageIO.read(png));
		} catch (Exception e) {
			return 0; // not yet written
		}
	}

	private static int colours(BufferedImage image) {
		Set<Integer> rgb = new HashSet<>();
		// Every second pixel in each direction is sampled, so a 100×100 image gives 2500 samples
		// of ARGB values.
		for (int x = 0; x < image.getWidth(); x += 2)
			for (int y = 0; y < image.getHeight(); y += 2)
				rgb.add(image.getRGB(x, y));
		return rgb.size();
	}

	/**
	 * Searches depth-first in component order and returns the first match, or null if there is
	 * none.
	 */
	private static <T extends Component> T find(Container c, Class<T> type, Predicate<T> p) {
		for (Component x : all(c))
			if (type.isInstance(x) && p.test(type.cast(x)))
				return type.cast(x);
		return null;
	}

	/**
	 * Lists every descendant, the nested containers themselves included, each parent before its
	 * children.
	 */
	private static java.util.List<Component> all(Container c) {
		java.util.List<Component> list = new java.util.ArrayList<>();
		for (Component x : c.getComponents()) {
			list.add(x);
			if (x instanceof Container)
				list.addAll(all((Container) x));
		}
		return list;
	}
}

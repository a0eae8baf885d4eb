/*
 * Holds the current discourse, its graph, layout, renderer and time visualisation, and pushes each
 * new one to the registered listener vectors. Layouts are built by reflection through a public
 * no-argument constructor, and renderers through a public (Graph, String) constructor. Each
 * replacement first takes the old object out of the listener vectors, then wires the new one to
 * whatever parts already exist, adds it back and notifies the listeners. setFlowControl has to
 * come before setRenderer and removeDiscourse, because both of those call the flow control without
 * a null check.
 */
package client.frontend.control;

import backend.genericElements.Discourse;

import client.frontend.control.listeners.DiscourseListener;
import client.frontend.control.listeners.GraphListener;
import client.frontend.control.listeners.LayoutListener;
import client.frontend.control.listeners.RendererListener;
import client.frontend.control.listeners.TimeVisualizationListener;
import client.frontend.graph.Graph;
import client.frontend.graphLayout.GraphLayout;
import client.frontend.graphics.NodeChosenListener;
import client.frontend.graphics.VisualistionRenderer;
import client.frontend.gui.CommetrixGui;
import client.frontend.timeVisualisation.TimeVisualization;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.JFrame;

public class VisualizationDataControl
{

    VisualizationFlowControl flowControl;

    public Discourse disc;

    public Graph graph;

    public GraphLayout layout;

    public VisualistionRenderer renderer;

    public TimeVisualization timeVisualization;

    public JFrame gui;

    NodeChosenListener nodeListner;

    /**
     * Each vector holds raw objects that are cast to the matching listener interface on every
     * broadcast, so an object of another type fails with ClassCastException at the next broadcast.
     */
    public Vector discourseListners;

    public Vector graphListners;

    public Vector layoutListners;

    public Vector rendererListners;

    public Vector timeVisulaisationListners;

    public Vector nodeListnersListners;

    public VisualizationDataControl(JFrame g)
    {
	gui = g;
	discourseListners = new Vector();
	graphListners = new Vector();
	layoutListners = new Vector();
	rendererListners = new Vector();
	nodeListnersListners = new Vector();
	timeVisulaisationListners = new Vector();
    }

    /**
     * The time visualisation is not part of this check, so a missing one still counts as complete.
     */
    public boolean complete()
    {

	if (layout != null && graph != null && disc != null && renderer != null
		&& flowControl != null && nodeListner != null)
	{
	    return true;
	}

	return false;
    }

    /**
     * The layout is built first so that setRenderer can hand it to the new renderer, and the
     * renderer gets the graph passed here rather than the field.
     */
    public synchronized void setVisualisation(VisualisationSettings vis, Graph graph)
	    throws Exception
    {
	setGraphLayout(vis.getLayout());

	setRenderer(vis.getRenderer(), graph);
    }

    /**
     * The graph is built and broadcast to graph listeners before discourse listeners receive the
     * discourse.
     */
    public synchronized void setDisc(Discourse d, CommetrixGui gui)
    {
	disc = d;
	try
	{
	    // If the Graph constructor throws, graph is cleared, so no graph of an earlier discourse
	    // gets broadcast.
	    graph = new Graph(disc, gui);
	} catch (Exception e)
	{
	    e.printStackTrace();
	    graph = null;
	}
	setGraph(graph);

	for (int i = 0; i < discourseListners.size(); i++)
	{
	    ((DiscourseListener) (discourseListners.get(i))).setDiscourse(disc);
	}

    }

    /**
     * Null is broadcast like any other graph.
     */
    public void setGraph(Graph g)
    {
	graph = g;
	for (int i = 0; i < graphListners.size(); i++)
	{
	    ((GraphListener) (graphListners.get(i))).setGraph(graph);

	}
    }

    /**
     * Appending the flow control to these three vectors is how it learns of each new layout,
     * renderer and time visualisation.
     */
    public void setFlowControl(VisualizationFlowControl control)
    {
	flowControl = control;
	layoutListners.add(flowControl);
	rendererListners.add(flowControl);
	timeVisulaisationListners.add(flowControl);
    }

    public void setGraphLayout(Class c) throws Exception
    {

	Class[] conArg = new Class[0];

	Object[] args = new Object[0];

	// The old layout is removed before the new one is constructed, so if construction throws, the
	// field still holds the old layout but it no longer receives graphs.
	if (layout != null)
	    graphListners.remove(layout);

	Constructor con = c.getConstructor(conArg);
	layout = (GraphLayout) con.newInstance(args);
	// init() runs only when a graph exists. Otherwise the layout waits for a later setGraph
	// through graphListners.
	if (graph != null)
	{

	    layout.setGraph(graph);
	    layout.init();
	}
	graphListners.add(layout);

	for (int i = 0; i < layoutListners.size(); i++)
	{
	    ((LayoutListener) (layoutListners.get(i))).setLayout(layout);
	}

    }

    @SuppressWarnings("unchecked")
    public void setRenderer(Class c, Graph graph) throws SecurityException,
	    NoSuchMethodException, IllegalArgumentException,
	    InstantiationException, IllegalAccessException,
	    InvocationTargetException
    {

	Class[] conArg = new Class[0];

	Object[] args = new Object[0];

	// Renderer listeners and the time visualisation are given null first, so none of them holds
	// the old renderer while the new one is built.
	if (renderer != null)
	{
	    graphListners.remove(renderer);
	    layoutListners.remove(renderer);
	    nodeListnersListners.remove(renderer);
	    for (int i = 0; i < rendererListners.size(); i++)
	    {
		((RendererListener) (rendererListners.get(i))).setRenderer(null);
	    }
	    if (timeVisualization != null)
		timeVisualization.setRenderer(null);
	}
	// renderers are created through a (Graph, String device id) constructor
	Constructor con = c.getConstructor(Graph.class, String.class);
	// The second argument is the ID string of the screen device that the frame's graphics
	// configuration belongs to.
	renderer = (VisualistionRenderer) con.newInstance(graph,
		((gui.getGraphicsConfiguration())).getDevice().getIDstring());
	renderer.setNodeChosenListener(nodeListner);
	if (graph != null)
	{
	    renderer.setGraph(graph);
	}
	if (layout != null)
	{
	    renderer.setLayout(layout);
	}
	if (nodeListnersListners != null)
	{
	    renderer.setNodeChosenListener(nodeListner);
	}
	graphListners.add(renderer);
	layoutListners.add(renderer);
	nodeListnersListners.add(renderer);
	for (int i = 0; i < rendererListners.size(); i++)
	{
	    ((RendererListener) (rendererListners.get(i)))
		    .setRenderer(renderer);
	}
	// This throws NullPointerException unless setFlowControl has already been called.
	flowControl.threadResume();
    }

    /**
     * The time visualisation is wired to every part already present and initialised, then
     * announced to time-visualisation listeners. Only after that is it registered in the four
     * vectors. timeVis must be non-null, or init() throws NullPointerException.
     */
    public void setTimeVisulization(TimeVisualization timeVis)
    {

	Class[] conArg = new Class[0];

	Object[] args = new Object[0];

	if (timeVisualization != null)
	{
	    graphListners.remove(timeVisualization);
	    discourseListners.remove(timeVisualization);
	    rendererListners.remove(timeVisualization);
	    layoutListners.remove(timeVisualization);
	}
	try
	{
	    timeVisualization = (TimeVisualization) timeVis;
	} catch (Exception e)
	{
	    System.out.println(" Time Visualisation initiation error ");
	    e.printStackTrace();
	}
	if (graph != null)
	    timeVisualization.setGraph(graph);
	if (disc != null)
	    timeVisualization.setDiscourse(disc);
	if (renderer != null)
	    timeVisualization.setRenderer(renderer);
	if (layout != null)
	    timeVisualization.setLayout(layout);
	if (flowControl != null)
	    timeVisualization.setFlowControl(flowControl);

	timeVisualization.init();

	for (int i = 0; i < timeVisulaisationListners.size(); i++)
	{
	    ((TimeVisualizationListener) (timeVisulaisationListners.get(i)))
		    .setTimeVisualization(timeVisualization);
	}

	graphListners.add(timeVisualization);
	discourseListners.add(timeVisualization);
	rendererListners.add(timeVisualization);
	layoutListners.add(timeVisualization);

    }

    /**
     * Follows the same steps as setTimeVisulization, except that an existing discourse is passed
     * through updateDiscourse instead of setDiscourse.
     */
    public void updateTimeVisulization(TimeVisualization timeVis)
    {

	Class[] conArg = new Class[0];

	Object[] args = new Object[0];

	if (timeVisualization != null)
	{
	    graphListners.remove(timeVisualization);
	    discourseListners.remove(timeVisualization);
	    rendererListners.remove(timeVisualization);
	    layoutListners.remove(timeVisualization);
	}
	try
	{
	    timeVisualization = timeVis;
	} catch (Exception e)
	{
	    System.out.println(" Time Visualisation initiation error ");
	    e.printStackTrace();
	}
	if (graph != null)
	    timeVisualization.setGraph(graph);
	if (disc != null)
	    timeVisualization.updateDiscourse(disc);
	if (renderer != null)
	    timeVisualization.setRenderer(renderer);
	if (layout != null)
	    timeVisualization.setLayout(layout);
	if (flowControl != null)
	    timeVisualization.setFlowControl(flowControl);

	timeVisualization.init();

	for (int i = 0; i < timeVisulaisationListners.size(); i++)
	{
	    ((TimeVisualizationListener) (timeVisulaisationListners.get(i)))
		    .setTimeVisualization(timeVisualization);
	}

	graphListners.add(timeVisualization);
	discourseListners.add(timeVisualization);
	rendererListners.add(timeVisualization);
	layoutListners.add(timeVisualization);

    }

    /**
     * The listener reaches renderers only through setRenderer, so one set after the renderer
     * exists is picked up by the next renderer built. A null listener throws when a graph is
     * present.
     */
    public void setChosenNodeListener(NodeChosenListener listner)
    {
	if (nodeListner != null)
	    graphListners.remove(nodeListner);
	nodeListner = listner;
	if (graph != null)
	    nodeListner.setGraph(graph);
	graphListners.add(nodeListner);

    }

    public Discourse getDisc()
    {
	return disc;
    }

    public Vector getDiscourseListners()
    {
	return discourseListners;
    }

    public VisualizationFlowControl getFlowControl()
    {
	return flowControl;
    }

    public Graph getGraph()
    {
	return graph;
    }

    public GraphLayout getLayout()
    {
	return layout;
    }

    public NodeChosenListener getNodeListner()
    {
	return nodeListner;
    }

    public VisualistionRenderer getRenderer()
    {
	return renderer;
    }

    public TimeVisualization getTimeVisualization()
    {
	return timeVisualization;
    }

    /**
     * The flow thread is suspended before the graph and discourse are cleared, so it stops
     * iterating. Graph listeners are told first, then discourse listeners; the layout and renderer
     * are kept.
     */
    public void removeDiscourse()
    {
	flowControl.threadSuspend();
	disc = null;
	graph = null;

	for (int i = 0; i < graphListners.size(); i++)
	{
	    ((GraphListener) (graphListners.get(i))).removeGraph();
	}

	for (int i = 0; i < discourseListners.size(); i++)
	{
	    ((DiscourseListener) (discourseListners.get(i))).removeDiscourse();
	}

    }

    /**
     * Only the field changes: no graph is built and no listener is notified.
     */
    public void setDisc(Discourse d)
    {

	disc = d;

    }

}

/*
 * Runs the visualisation loop on its own thread. While both a layout and a renderer are set, each
 * pass advances a running time visualisation, or else iterates the layout and tells the renderer
 * the layout changed. When the layout is inactive and no time visualisation runs, the loop sets
 * its suspension flag and waits on this object's monitor until threadResume() notifies it. New
 * layouts, renderers and time visualisations arrive through the listener setters. endVis() stops
 * the loop at its next check of runVis.
 */
package client.frontend.control;

import client.frontend.control.listeners.LayoutListener;
import client.frontend.control.listeners.RendererListener;
import client.frontend.control.listeners.TimeVisualizationListener;
import client.frontend.graphLayout.GraphLayout;
import client.frontend.graphics.VisualistionRenderer;
import client.frontend.timeVisualisation.TimeVisualization;

public class VisualizationFlowControl implements Runnable, TimeVisualizationListener, LayoutListener, RendererListener
{

    // Set from the event thread while run() loops on them, so the loop must see each new value.
    private volatile GraphLayout layout;

    private volatile VisualistionRenderer renderer;

    private volatile TimeVisualization timeVisulization;

    private volatile boolean runVis = true;

    /**
     * True only while run() is blocked in wait(), as reported by isSleeping().
     */
    private boolean sleeping = false;

    private volatile boolean threadSuspended = false;

    public void run()
    {
	runVis = true;
	while (runVis)
	{
	    // When the layout or renderer is missing, a pass does nothing and the loop repeats at
	    // once.
	    if (layout != null && renderer != null)
	    {
		    if (layout != null)
		    {
			synchronized (this)
			{
			    // threadResume() holds the same monitor, so a resume arriving after this check
			    // clears the flag before the wait below.
			    if (!layout.isActive() && (timeVisulization == null || !timeVisulization.isRunning()))
				threadSuspend();
			}
		    }

		    try
		    {
			// block until threadResume() clears the suspension
			if (threadSuspended)
			{
			    synchronized (this)
			    {
				sleeping = true;
				while (threadSuspended)
				    wait();
				sleeping = false;
			    }
			}
		    } catch (InterruptedException e)
		    {
			e.printStackTrace();
		    }

		    if (timeVisulization != null)
		    {
			if (timeVisulization.isRunning())
			{
			    timeVisulization.iterate();
			} else
			{
			    iterateVis();
			    if(renderer != null)
			    	renderer.layoutHasChanged(1);
			}
		    } else
		    {
			iterateVis();
			if(renderer != null)
			 renderer.layoutHasChanged(1);
		    }
	    }
	}
	System.out.println(" Vis Thread ended ");
    }

    private synchronized void iterateVis()
    {
	if (layout != null)
	    layout.iterate();
    }

    public void threadSuspend()
    {
	threadSuspended = true;
    }

    /**
     * notify() wakes the single loop thread blocked in run(), and clearing the flag first lets its
     * while test exit.
     */
    public synchronized void threadResume()
    {
	threadSuspended = false;
	notify();
    }

    public boolean isRun()
    {
	return runVis;
    }

    public void endVis()
    {
	runVis = false;
	System.out.println("Stopping Vis Thread");
    }

    public void startTimeVis()
    {
	timeVisulization.start();
    }

    public void stopTimeVis()
    {
	timeVisulization.stop();
    }

    public void setLayout(GraphLayout gl)
    {
	layout = gl;

    }

    public void setRenderer(VisualistionRenderer r)
    {
	renderer = r;

    }

    public void setTimeVisualization(TimeVisualization t)
    {
	timeVisulization = t;

    }

    public boolean isSleeping()
    {
	return sleeping;
    }

    public TimeVisualization getTimeVis()
    {
	return timeVisulization;
    }

}

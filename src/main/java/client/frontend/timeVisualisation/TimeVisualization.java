/*
 * Abstract base for animating a discourse's graph over time: subclasses supply the playback
 * controls and a Swing control component, while this class holds the graph, layout, renderer and
 * discourse they share and offers two steps on the discourse's time filters. initTime shrinks the
 * window to its earliest instant, after which each doTimeStep extends the upper filter by one
 * message and pushes the result into the graph. Both need actGraph and disc to be non-null, so
 * neither may run after removeGraph or removeDiscourse.
 */
package client.frontend.timeVisualisation;

import backend.FilterResult;
import backend.exceptions.BackendException;
import backend.genericElements.Discourse;

import client.frontend.control.listeners.DiscourseListener;
import client.frontend.control.listeners.FlowControlListener;
import client.frontend.control.listeners.GraphListener;
import client.frontend.control.listeners.LayoutListener;
import client.frontend.control.listeners.RendererListener;
import client.frontend.graph.Graph;
import client.frontend.graphLayout.GraphLayout;
import client.frontend.graphics.VisualistionRenderer;

import java.util.Date;

import javax.swing.JComponent;

public abstract class TimeVisualization implements GraphListener, DiscourseListener, 
        RendererListener, LayoutListener, FlowControlListener
{	
    /**
     * Package-private, so subclasses in this package read the shared objects directly.
     */
    Graph actGraph;
    GraphLayout layout; 
    VisualistionRenderer renderer; 
    Discourse disc; 

    abstract public void start();
    abstract public void iterate();
    abstract public void stop(); 
    abstract public void resume();
    abstract public void reset();
    abstract public void init();
    
    /**
     * Resets the graph's time filters to the very beginning of time.
     */
    public void initTime() throws BackendException
    {
        // The minimum filter is set before the maximum one, giving a window from the epoch to one
        // millisecond after it; each setter's result is handed straight to the graph.
        actGraph.updateGraph(disc.getMinTimeFilter().setFilterMinDate(new Date(0)));
        actGraph.updateGraph(disc.getMaxTimeFilter().setFilterMaxDate(new Date(1)));
    }
    
    /**
     * Adds the next message of the discourse to the graph.
     * 
     * @return true if the filter returned a result 
     */
    public boolean doTimeStep() throws BackendException
    {
        // The result reaches the graph before the null check, so updateGraph also receives null
        // when the filter yields nothing; the return value is simply res != null.
        FilterResult res = disc.getMaxTimeFilter().addLastMessages(1);
        actGraph.updateGraph(res);
        if ( res!=null )
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    abstract public JComponent getTimeControl();
    
    abstract public boolean isRunning();
    
    public void setDiscourse(Discourse d)
    {
        disc = d;
    }

    public void setLayout(GraphLayout gl)
    {
        layout = gl;
	}

    public void setRenderer(VisualistionRenderer r)
    {
    	renderer = r; 
	}

    public void removeGraph()
    {
        actGraph = null;
    }
    
    public void removeDiscourse()
    {
        disc = null;
    }
    
    abstract public Date getEndTime();

    abstract public Date getStartTime();

    abstract public long getFilterStartTime();
    
    abstract public long getFilterEndTime();

    /**
     * Moves the end of the time filter to the given step, as the end slider does.
     */
    abstract public void setFilterEndTime(int step);

    abstract public void updateDiscourse(Discourse d);
}

package client.frontend.control.listeners;

import client.frontend.control.VisualizationFlowControl;

/**
 * an object of a class that wants to know who controls the visualisation (which
 * VisualizationFlowConrol is in charge) Has to implement this interface
 */
public interface FlowControlListener {
    /**
     * Receives the VisualizationFlowControl that is now in charge of the visualisation.
     */
    public void setFlowControl(VisualizationFlowControl control);
}

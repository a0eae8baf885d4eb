package client.frontend.control.listeners;

import client.frontend.timeVisualisation.TimeVisualization;

/**
 * if a class implements this interface, it will have a timeVisualization and needs to know about
 * the object that controls this properties container
 * e.g. for the time slider: objects whose values can be changed through the time slider control need to
 * implement this interface
 */
public interface TimeVisualizationListener {
	/**
	 * Receives the TimeVisualization whose values, for example through the time slider, drive this
	 * object.
	 */
	public void setTimeVisualization( TimeVisualization timeVis );
}

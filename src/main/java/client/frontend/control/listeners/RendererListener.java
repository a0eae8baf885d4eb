package client.frontend.control.listeners;

import client.frontend.graphics.VisualistionRenderer;

/** This class will be implemented if the renderer has to be changed (is changeable)
 *
 */
public interface RendererListener {
	/**
	 * Receives the renderer to use once the current one is changed.
	 */
	public void setRenderer(VisualistionRenderer r);
}

package client.frontend.control.listeners;

import client.frontend.graphics.NodeChosenListener;

/**
 * Implemented by objects that need to know the current NodeChosenListener.
 */
public interface NodeListenerListener  {

	
	/**
	 * Set a new NodeChosenListener
	 * @param l The new NodeChosenListener
	 */
	public void setNodeChosenListener(NodeChosenListener l);

}

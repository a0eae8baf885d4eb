package client.frontend.graphics;

import client.frontend.control.listeners.GraphListener;
import client.frontend.graph.Node;

/**
 * Is told when the user chooses a node in a visualisation or drops the choice. It is a
 * GraphListener, so the data control hands it the current graph.
 */
public abstract class NodeChosenListener implements GraphListener {

	public abstract void nodeChosen(Node n);

	public abstract void removeChosenNode();

}

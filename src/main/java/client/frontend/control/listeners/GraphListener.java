package client.frontend.control.listeners;

import client.frontend.graph.Graph;

/**
 * If the instatiation of this interface wants to know of (or needs to get) graph information
 * of the object that sends the order of going into this interface 
 */
public interface GraphListener {
    /**
     * Sets a new graph to the object before mapping it to the front end
     * @param g The new graph
     * @see client.frontend.graph.Graph
     */
    public void setGraph(Graph g);
    /**
     * prepares the front end to remove a graph from it -> deletes all properties
     * that can be seen in a Graph but do not refer to a graph (e.g. nodes, edges, labels)
     */
    public void removeGraph();
}

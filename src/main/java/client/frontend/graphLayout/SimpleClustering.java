package client.frontend.graphLayout;

import backend.genericElements.Author;

import client.frontend.graph.Edge;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * SimpleClustering provides a quick way to assign groups to the nodes. The algorithm can be controlled with
 * the maximum number of groups the layout is allowed to find.
 * It alco offers a option to show the missing edges not taken into account by the algorithm.
 */
public class SimpleClustering {
	/**
	 * Fields hold state between calls: count, maxDegree and the lists are not reset by findZh, so
	 * a second run continues from the previous count and maxDegree.
	 */
	Graph graph;
	Node Nodes[];
	Edge Edges[];
	int clusterNr;
	int count;
	int degrees[];
	List deletedEdges;
	Edge delEdges[];
	int maxDegree;
	int indexMaxNeig;
	boolean show = true;
	List inactive;
	List noClusterNodes;
	List noClusterEdges;

	/**
	 * Creates a new instance of SimpleClustering.
	 * @param clNr  maximum number of groups the layout is allowed to find.
	 * @param g    the current graph
	 */

	public SimpleClustering(int clNr, Graph g){
		clusterNr = clNr;
		graph = g;
		Nodes = graph.getNodes();
		Edges = graph.getEdges();
	}

	/**
	 * Sets the value to show the edges not taken into account by the algorithm.
	 * @param showEdges
	 */
	public void setShowEdges(boolean showEdges){
		show = showEdges;
	}

	/**
	 * Finds the maximum degree of all nodes and saves it in the datafield maxDegree.
	 */
	public void findMaxDegree(){
		// Needs degrees from findZh first. The strict comparison keeps the lowest index on ties.
		// Only a degree above the stored maxDegree moves indexMaxNeig, so -1 entries are never
		// picked.
		for (int i = 0; i < degrees.length; i++) {
			if (maxDegree < degrees[i]) {
				maxDegree = degrees[i];
				indexMaxNeig = i; /* the index of the node with the highest number of neighbour edges */
			}
		}
	}

	/**
	 * Calculates the degree of all nodes.
	 * @return the degree of every node, -1 for inactive nodes
	 */
	private int[] calculateDegrees(){
		// An edge counts once per listing in a node's edge vector, and only while both of its ends
		// are active.
		int[] result = new int[Nodes.length];

		for (int i = 0; i < Nodes.length; i++) {
			if (Nodes[i].isActive() == true) {
				for (int j = 0; j < Nodes[i].getEdgeVector().size(); j++) {
					Edge e = (Edge) Nodes[i].getEdgeVector().get(j);
					if (e.getEndNode().isActive() && e.getStartNode().isActive()){
						result[i]++;
					}
				}
			} else {
				// The -1 marks inactive nodes so findMaxDegree never chooses them.
				result[i] = -1;
			}            
		}
		return result;
	}
	
	/**
	 * Finds the clusters, starting at the nodes with the highest degree.
	 */
	public void findZh(){
		/* Calculating the degree of the node and saving in an int array */
		degrees = calculateDegrees();

		/* deleted edges keep a pointer in deletedEdges */
		deletedEdges = new ArrayList();
		/* inactive edges are edges that have the edgerelation other than self.
		 *  they are deleted and saved the inactive edges vector */
		inactive = new ArrayList();

		// Runs until count reaches clusterNr. clusterNr should not exceed the number of active nodes,
		// because each round picks a node not chosen before.
		while (count < clusterNr) {
			findMaxDegree();
			List neightbors = Nodes[indexMaxNeig].getEdgeVector();
			/* now fill the array delEdges with references pointing to the edge objects which are
			* neighbours to the node with the highest number of neighbour edges (the Node with the index indexMaxNeig.) */

			delEdges = new Edge[neightbors.size()];

			// delEdges has to be sized to the neighbour list before this call fills it by index.
			deleteNeighborEdges(neightbors);

			/* uses the index of the Node as its group */
			Nodes[indexMaxNeig].setGroup(Nodes[indexMaxNeig].getIndex());

			// For each removed edge, endpoints that are left with only self-relation edges join
			// the group of the max node.
			for (int i = 0; i < delEdges.length; i++) {
				activateEdges(i);
				/*if for RingEdges*/

				for (int j = 0; j < delEdges[i].getStartNode().getEdgeVector().size(); j++) {
					if (((Edge)delEdges[i].getStartNode().getEdgeVector().get(j)).getEdgeRelation().isSelfRelation()){
						Edge selfEdge = (Edge)delEdges[i].getStartNode().getEdgeVector().get(j);

						/* uses the index of the max Node as group */
						delEdges[i].getStartNode().setGroup(Nodes[indexMaxNeig].getIndex());
						deletedEdges.add(selfEdge);
						selfEdge.getStartNode().removeEdge(selfEdge);
						selfEdge.getEndNode().removeEdge(selfEdge);
						j--;

					}
				}

				for (int j = 0; j < delEdges[i].getEndNode().getEdgeVector().size(); j++) {

					if (((Edge)delEdges[i].getEndNode().getEdgeVector().get(j)).getEdgeRelation().isSelfRelation()){
						Edge selfEdge = (Edge)delEdges[i].getEndNode().getEdgeVector().get(j);
                        /* uses the index of the max Node as group */
						delEdges[i].getEndNode().setGroup(Nodes[indexMaxNeig].getIndex());
						deletedEdges.add(selfEdge);
						selfEdge.getStartNode().removeEdge(selfEdge);
						selfEdge.getEndNode().removeEdge(selfEdge);
						j--;

                     }
				}

				// Both guards read entry j of the end node's vector. A node with no edges left
				// keeps its own group.
				for (int j = 0; j < delEdges[i].getEndNode().getEdgeVector().size(); j++) {
                    /*setting the group, zero condition to keep nodes seperated that have no neighbours left */
					if (delEdges[i].getStartNode().getEdgeVector().size() != 0 ){
						if(!((Edge)delEdges[i].getEndNode().getEdgeVector().get(j)).getEdgeRelation().isSelfRelation()){
							graph.setGroup(delEdges[i].getStartNode(), delEdges[i].getStartNodeIndex(), false);
                        }
                    }
					if (delEdges[i].getEndNode().getEdgeVector().size() != 0 ){
						if(!((Edge)delEdges[i].getEndNode().getEdgeVector().get(j)).getEdgeRelation().isSelfRelation()){
							graph.setGroup(delEdges[i].getEndNode(), delEdges[i].getEndNodeIndex(), false);
                         }
                    }
                 }
				graph.setGraphChangedFlags(4);
				graph.updateNodeColorGraph();
				graph.updateNodes();
			}
			count++;
			// The next findMaxDegree moves to the remaining node with the highest degree.
			maxDegree = -1;

			/* the current node must not be chosen again */
			degrees[indexMaxNeig] = -1;
			delEdges = null;
		}
	}


	/** Removes every edge of the list from its nodes and keeps it in delEdges
	 *@param neightbors = List received from Graph class.
	 */
	public void deleteNeighborEdges(List neightbors){
		// Walks backwards: when the list is the node's own edge vector, removing entry i leaves
		// every lower index unchanged.
		for (int i = delEdges.length - 1; i > -1; i--) {

			Edge n = (Edge) neightbors.get(i);

			/* Cases for selfrelation Deleting edge*/
			if (n.getEdgeRelation().isSelfRelation()) {
				// Self-relation edges are removed from the start node only. Other edges leave both
				// ends and are also kept in inactive.
				n.getStartNode().removeEdge(n);
				deletedEdges.add(n);
				delEdges[i] = n;
			}
			if (!n.getEdgeRelation().isSelfRelation()) {
				/* if the edge is not taken into account by the algorithm,
				 * the user can choose if the edge should be shown */
				n.setActive(show);

				n.getStartNode().removeEdge(n);
				n.getEndNode().removeEdge(n);
				deletedEdges.add(n);
				inactive.add(n);
				delEdges[i] = n;
			}
		}
	}

	/** if there is only one neighbour to the max node but some other neighbour that has the same set also as a neighbour, this neighbor has to be activated,
	  * otherwise the node is not taking additional neighbours ->choose try to get also the additional 'two sided' edge in the cluster however complexity
	  * will raise.
	  */
	public void activateEdges(int i){
		// Reactivates edge i when an endpoint other than the max node has no edges left, or has
		// only self-relation edges, and both ends are active.
		boolean selfrelation = false;
		if (delEdges[i].getStartNode().getEdgeVector().size() == 0)
		{
			if (!delEdges[i].getStartNode().equals(Nodes[indexMaxNeig]) && (delEdges[i].getStartNode().isActive() == true) && (delEdges[i].getEndNode().isActive() == true))
			{
				delEdges[i].setActive(true);
			}
			/*zero condition so we can show the nodes left with no neighbours seperately*/
			delEdges[i].getStartNode().setGroup(Nodes[indexMaxNeig].getIndex());
		}
		if (delEdges[i].getEndNode().getEdgeVector().size() == 0)
		{
			delEdges[i].getEndNode().setGroup(Nodes[indexMaxNeig].getIndex());
			if (!delEdges[i].getEndNode().equals(Nodes[indexMaxNeig]) && (delEdges[i].getStartNode().isActive() == true) && (delEdges[i].getEndNode().isActive() == true))
			{
				delEdges[i].setActive(true);
			}
		}

		/*Case:node cannot insert neighbours and there are no selfrelated egdes anylonger just reused edges for R(Node) for StartNode*/
		if (delEdges[i].getStartNode().getEdgeVector().size() != 0){
			selfrelation = checkSelfrelation(delEdges[i].getStartNode());
			if(selfrelation == true  && (delEdges[i].getStartNode().isActive() == true) && (delEdges[i].getEndNode().isActive() == true))
				delEdges[i].setActive(true);
		}
		/*Case:node cannot insert neighbours and there are no selfrelated egdes anylonger just reused edges for R(Node) for EndNode*/
		if (delEdges[i].getEndNode().getEdgeVector().size() != 0){
			selfrelation = checkSelfrelation(delEdges[i].getEndNode());
			if(selfrelation == true && (delEdges[i].getStartNode().isActive() == true) && (delEdges[i].getEndNode().isActive() == true))
				delEdges[i].setActive(true);

		}
	}

	/**
	 * Returns true for a node with no edges. Otherwise true only if every edge is a self relation.
	 */
	public boolean checkSelfrelation(Node n){
		boolean b = true;
		for (int j = 0; j < n.getEdgeVector().size(); j++) {
			if (!((Edge)n.getEdgeVector().get(j)).getEdgeRelation().isSelfRelation()) {
				b = false;
			}
		}
		return b;
	}

	/**
	 * Each active edge takes its end node's colour. Inactive edges keep theirs.
	 */
	public void setClusterEdgeColor(){
		for (int i = 0; i < Edges.length; i++) {
			if (Edges[i].isActive()) {
				Edges[i].setCol(Edges[i].getEndNode().getCol());
			}
		}
	}

	/**
	 * Drops edges that clustering reactivated. The i-- after remove re-checks the element shifted
	 * into slot i.
	 */
	public List getInactiveEdges(){
		Edge curr;

		/*Ctrl:clear new inactive vector with activated edges by clustering*/
		for (int i = 0; i < inactive.size(); i++) {
			curr = (Edge) inactive.get(i);
			if (curr.isActive() == true) {
				inactive.remove(i);
				i--;
			}
		}
		return inactive;
	}

	/**
	 * Puts every deleted edge back on both end nodes by index, newest first, and leaves
	 * deletedEdges empty. Needs findZh to have run.
	 */
	public void reset(){
		while (!deletedEdges.isEmpty()){
			Edge curr = (Edge) deletedEdges.get(deletedEdges.size()-1);
			deletedEdges.remove(deletedEdges.size()-1);
			Nodes[curr.getStartNodeIndex()].addEdge(curr);
			Nodes[curr.getEndNodeIndex()].addEdge(curr);
		}
		graph.updateNodes();
	}

	/**
	 * Finds all all nodes - which correspond to the author currAuth - and all nodes which belong to the same group, they become active.
	 * Attention: the non selected nodes are only set inactive!
	 * @param currAuth the author of which the nodes are used for the selection.
	 */
	public void selectCluster(Author currAuth){
		System.out.println("in selcluster ");
		// Falls back to Nodes[1] when no node has currAuth, so at least two nodes are needed.
		// Authors are compared by reference, and the last match wins.
		Node n = Nodes[1];
		noClusterNodes = new ArrayList();
		noClusterEdges = new ArrayList();
		for (int i = 0; i < Nodes.length; i++){
			if (Nodes[i].getNodeAuthor() == currAuth) {
				n = Nodes[i];
			}
		}

		for (int i = 0; i < Nodes.length; i++){
			// Nodes outside the chosen group are only deactivated and recorded, so deSelectCluster
			// can undo this.
			if (Nodes[i].getGroup() != n.getGroup()){
				Nodes[i].setActive(false);
				noClusterNodes.add(Nodes[i]);
			}
		}
		for (int i = 0; i < Edges.length; i++){
			if (Edges[i].getStartNode().isActive() != true
				|| Edges[i].getEndNode().isActive() != true) {
				// isShown records whether the edge was active before it is switched off.
				if (Edges[i].isActive() == true) {
					Edges[i].setIsShown(true);
				} else {
					Edges[i].setIsShown(false);
				}
				Edges[i].setactive(false);
				noClusterEdges.add(Edges[i]);
			}
		}
	}

	/**
	 * Does nothing unless selectCluster ran. Only edges whose ends share a group are reactivated.
	 * The lists are cleared, so a second call is a no-op.
	 */
	public void deSelectCluster(){
		if(noClusterNodes != null){
			for (int i = 0; i < noClusterNodes.size(); i ++){
				((Node)noClusterNodes.get(i)).setActive(true);
			}
			for (int i = 0; i < noClusterEdges.size(); i ++){
				if (((Edge)noClusterEdges.get(i)).getIsShown() == true){
					if (((Edge)noClusterEdges.get(i)).getStartNode().getGroup() == ((Edge)noClusterEdges.get(i)).getEndNode().getGroup()){
						((Edge)noClusterEdges.get(i)).setActive(true);
					}
				}
			}
			noClusterNodes = null;
			noClusterEdges = null;
		}
	}
}

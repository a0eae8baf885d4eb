package client.frontend.control.listeners;

import client.frontend.graphLayout.GraphLayout;

/**
 * The data set visualization algorithm will have to go through this
 * interface in order to set its layout of the graph 
 */
public interface LayoutListener {
	/**
	 * sets the layout to the set layout
	 * @param setLayout The set layout
	 * @see client.frontend.graphLayout.GraphLayout
	 */
	public void setLayout( GraphLayout setLayout );
}

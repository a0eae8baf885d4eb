/*
 * Picks an edge color for a relation; setColor adjusts the base color.
 */
package client.frontend.graph.parameterMapping.edge.color;

import backend.genericElements.Relation;

import java.awt.Color;

public interface EdgeColorMapping {
	Color getColor(Relation rel);

	void setColor(Color col);
}

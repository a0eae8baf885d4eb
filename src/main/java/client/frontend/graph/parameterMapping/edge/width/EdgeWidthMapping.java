package client.frontend.graph.parameterMapping.edge.width;

import backend.genericElements.Relation;

/**
 * Maps a relation to the width of its edge in pixels, at least 1.
 */
public interface EdgeWidthMapping {
	int getEdgeWidth(Relation rel);
}

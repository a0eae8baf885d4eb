package client.frontend.gui.panel;

/**
 * Dialog for displaying or changing the uniqueness of a subset edge.
 * Currently not implemented.
 */
public class SubsetEdgePanel {
}

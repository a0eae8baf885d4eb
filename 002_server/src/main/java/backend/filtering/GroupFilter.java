package backend.filtering;

import backend.genericElements.Author;

import java.util.Vector;

import unnamed.Graph;
import unnamed.VisualistionRenderer;

/**
 * Applies group filter to visible graph. Used to temporarily hide certain authors or authorgroups.
 * The filtered authors are not deleted, they are just saved in this class and can be retrieved
 * via the releaseGroupFilter-method.
 */

public class GroupFilter {
	
	private Graph gra;
	private VisualistionRenderer renderer;

	public GroupFilter(Graph _gra, VisualistionRenderer _ren){
		throw new Error("Unresolved compilation problems: \n\tThe import client cannot be resolved\n\tThe import client cannot be resolved\n\tThe import client cannot be resolved\n\tGraph cannot be resolved to a type\n\tVisualistionRenderer cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tVisualistionRenderer cannot be resolved to a type\n\tVisualistionRenderer cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tVisualistionRenderer cannot be resolved to a type\n\tVisualistionRenderer cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tNodeCMX cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tVisualistionRenderer cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tNodeCMX cannot be resolved to a type\n\tGraph cannot be resolved to a type\n");
	}

	public void filterGroups(){
		throw new Error("Unresolved compilation problems: \n\tGraph cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tVisualistionRenderer cannot be resolved to a type\n\tVisualistionRenderer cannot be resolved to a type\n");
	}

	/**
	 * Applies the filter to the actual graph.
	 */
	private void applyGroupFilter(){
		throw new Error("Unresolved compilation problems: \n\tGraph cannot be resolved to a type\n\tNodeCMX cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tGraph cannot be resolved to a type\n\tVisualistionRenderer cannot be resolved to a type\n\tGraph cannot be resolved to a type\n");
	}

	/**
	 * Function converts Vector-Object into Author[] and returns this array
	 * @param authorVector
	 * @return
	 */
	private Author[] toAuthorArray(Vector authorVector){
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Withdraw group filter, add all filtered NodeCmx objects to graph.
	 */
	private void releaseGroupFilter(){
		throw new Error("Unresolved compilation problems: \n\tGraph cannot be resolved to a type\n\tNodeCMX cannot be resolved to a type\n\tGraph cannot be resolved to a type\n");
	}
	
	
} // end of class GroupFilter

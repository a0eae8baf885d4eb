/*
 * Sizes an author by its ego-view depth plus one if ego view was active at construction, otherwise
 * 1. The maximum is the graph's ego-view maximum depth in the first case and 1000 in the second.
 */
package client.frontend.graph.parameterMapping.node.size;

import backend.genericElements.Author;

import client.frontend.graph.Graph;

public class EgoViewDepthSizeMappingFunction implements SizeParameterMappingFunction {

	Graph gr;
	boolean tempEgoView=false;
	
	public EgoViewDepthSizeMappingFunction(Graph g) {
		gr = g;
		// The flag is read only once here, so switching ego view later does not change this
		// instance's sizes.
		tempEgoView = gr.getDisc().getEgoView().ifEgoViewIsActive();
	}
	
	@Override
	public int getSize(Author au) {
		if(tempEgoView){
			return au.getEgoViewDepth() + 1;
		}
		else{
			return 1;
		}
	}

	@Override
	public int getMaxSize() {
		if(tempEgoView){
			return gr.getDisc().getEgoViewMaxDepth();
		}
		else
			return 1000;
	}

}

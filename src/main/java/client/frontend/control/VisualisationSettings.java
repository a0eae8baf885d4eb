/*
 * Pairs a layout class with a renderer class for VisualizationDataControl.setVisualisation to
 * build.
 */
package client.frontend.control;

public class VisualisationSettings {
	
	Class layout;
	Class renderer;
	
	
	public VisualisationSettings( Class lay, Class ren) {
		layout = lay;
		renderer = ren;
	}
	
	public Class getLayout() {
		return layout;
	}
	public Class getRenderer() {
		return renderer;
	}

}

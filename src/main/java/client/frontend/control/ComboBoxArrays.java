/*
 * Holds fixed arrays of layout, renderer and time-visualisation classes as Class objects. Each
 * getter returns the shared static array itself, so changing an element changes it for every
 * caller. VisualisationSettings carries classes of this kind, and VisualizationDataControl builds
 * instances from them by reflection.
 */
package client.frontend.control;

import client.frontend.graphLayout.FRLayout;
import client.frontend.graphLayout.FRLayout3D;
import client.frontend.graphics.Basic2DVisualisationRenderer;
import client.frontend.graphics.Basic3DVisualisationRenderer;
import client.frontend.graphics.Test3DVisualisationRenderer;
import client.frontend.timeVisualisation.ConfigurableTimeVis;

public class ComboBoxArrays {


	private static Class[] layoutClassArr = { FRLayout.class,FRLayout3D.class };
	
	private static Class[] rendererClassArr = { Basic2DVisualisationRenderer.class, Basic3DVisualisationRenderer.class ,
		Test3DVisualisationRenderer.class };
	
	private static Class[] timeVisClassArr = {ConfigurableTimeVis.class };
	
	
	public static Class[] getLayoutClassArr() {
		return layoutClassArr;
	}

	public static Class[] getRendererClassArr() {
		return rendererClassArr;
	}

	public static Class[] getTimeVisClassArr() {
		return timeVisClassArr;
	}
	
	
}

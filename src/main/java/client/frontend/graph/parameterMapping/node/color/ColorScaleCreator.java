package client.frontend.graph.parameterMapping.node.color;

import client.frontend.graph.Graph;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the colours of a graph's mappings: a list of distinct colours (or grays) indexed by a
 * value code or group number, the two ends of the interpolations, the sentiment colours and the
 * constant node colour.
 */
public class ColorScaleCreator {

	/**
	 * Number of distinct colours in a scale; indexes beyond it wrap around.
	 */
	static final int SCALE_SIZE = 24;

	Graph gra;
	List colorScale = new ArrayList();
	List grayScale = new ArrayList();
	boolean useColorScale = true;
	Color constantColor = new Color(102,122,205);

	public ColorScaleCreator(Graph g) {
		gra = g;
	}

	/**
	 * Fills the colour scale with hues spread around the colour circle.
	 */
	public void createColorScale() {
		colorScale = new ArrayList();
		for (int i=0; i<SCALE_SIZE; i++) {
			// Every second colour is darker, so neighbouring group numbers stay apart.
			colorScale.add(Color.getHSBColor((i*7 % SCALE_SIZE)/(float)SCALE_SIZE, 0.8f, i%2==0 ? 0.95f : 0.7f));
		}
	}

	/**
	 * Fills the gray scale from light to dark gray.
	 */
	public void createGrayScale() {
		grayScale = new ArrayList();
		for (int i=0; i<SCALE_SIZE; i++) {
			int v = 220 - (i*170)/(SCALE_SIZE-1);
			grayScale.add(new Color(v,v,v));
		}
	}

	/**
	 * @param b true for the colour scale, false for the gray scale
	 */
	public void setColorScale(boolean b) {
		useColorScale = b;
	}

	public List getColors() {
		return useColorScale ? colorScale : grayScale;
	}

	/**
	 * The colour at index i of the current scale; indexes wrap around and negative ones count from
	 * 0.
	 */
	public Color getColor(int i) {
		List colors = getColors();
		return (Color)colors.get(Math.abs(i) % colors.size());
	}

	public Color getMinColor() {
		return useColorScale ? new Color(102,122,205) : new Color(200,200,200);
	}

	public Color getMaxColor() {
		return useColorScale ? new Color(255,159,2) : new Color(50,50,50);
	}

	/**
	 * @return max colour minus min colour per channel (red, green, blue)
	 */
	public int[] getColorInterpolation() {
		Color min = getMinColor();
		Color max = getMaxColor();
		return new int[] {max.getRed()-min.getRed(), max.getGreen()-min.getGreen(), max.getBlue()-min.getBlue()};
	}

	/**
	 * Interpolates between the min and the max colour: min gives the min colour, max the max
	 * colour. A value outside the range or an empty range gives black.
	 */
	public Color getInterpolatedColor(double value, double min, double max) {
		Color start = getMinColor();
		int[] vect = getColorInterpolation();
		try {
			double factor = (value-min)/(max-min);
			return new Color(start.getRed()+(int)(vect[0]*factor), start.getGreen()+(int)(vect[1]*factor), start.getBlue()+(int)(vect[2]*factor));
		} catch (Exception e) {
			return Color.BLACK;
		}
	}

	public Color getMediumSentimentColor() {
		return Color.YELLOW;
	}

	public Color getMaxSentimentColor() {
		return Color.GREEN;
	}

	public Color getMinSentimentColor() {
		return Color.RED;
	}

	public Color getConstantColor() {
		return constantColor;
	}

	public void setConstantColor(Color col) {
		constantColor = col;
	}
}

/*
 * Paints a three-lamp traffic light from a TrafficLightChartModel value. Red sits at the top,
 * yellow at a third of the height reported by getHeight(), and green at two thirds; each lamp is a
 * 30-pixel circle at the left edge. paint() switches on quality rendering hints and builds a lit
 * and a dimmed colour for each lamp. It then tests the value against the three bands, and a
 * matching band paints its own lamp lit and the other two dimmed. The model is only read here, so
 * whoever updates it decides what is shown.
 */
package client.frontend.cockpit;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

class TrafficLightChartRenderer extends ChartRenderer{

	/**
	 * Read on every paint for the current value and all band limits.
	 */
	private TrafficLightChartModel model;
	
	public TrafficLightChartRenderer(TrafficLightChartModel model){
		this.model = model;
	}
	
	public void paint(Graphics g) {
		Graphics2D g2D = (Graphics2D)g;
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2D.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
		g2D.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		g2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		g2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2D.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
		g2D.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		g2D.setRenderingHint(	RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		
		// Calling darker() twice scales each channel by 0.7 two times, so green 255 becomes 178
		// and then 124, giving a dim lamp of about (0,124,0).
		Color greenOff = new Color(0,255,0,255).darker().darker();
		Color greenOn = new Color(0,255,0,255);
		Color yellowOff = new Color(255,255,0,255).darker().darker();
		Color yellowOn = new Color(255,255,0,255);
		Color redOff = new Color(255,0,0,255).darker().darker();
		Color redOn = new Color(255,0,0,255);

		// The three range checks are independent ifs with strict bounds, on the model's value in
		// the units of its band limits. A value equal to a bound lights no lamp, and nothing is
		// painted. Where ranges overlap, the later block paints over the earlier one.
		if(model.getValue() > model.getMinValue() && model.getValue() < model.getRedAreaMax()){
			g2D.setColor(redOn);
			g2D.fillOval(0, 0, 30, 30);
			
			g2D.setColor(yellowOff);
			// For a height of 100, this lamp starts at y 33 and the green lamp at 100 - 33 = 67.
			g2D.fillOval(0, getHeight()/3, 30, 30);
			
			g2D.setColor(greenOff);
			g2D.fillOval(0, getHeight()-getHeight()/3, 30, 30);
		}
		if(model.getValue() > model.getYellowAreaMin() && model.getValue() < model.getYellowAreaMax()){
			g2D.setColor(redOff);
			g2D.fillOval(0, 0, 30, 30);
			
			g2D.setColor(yellowOn);
			g2D.fillOval(0, getHeight()/3, 30, 30);
			
			g2D.setColor(greenOff);
			g2D.fillOval(0, getHeight()-getHeight()/3, 30, 30);
		}
		if(model.getValue() > model.getGreenAreaMin() && model.getValue() < model.getGreenAreaMax()){
			g2D.setColor(redOff);
			g2D.fillOval(0, 0, 30, 30);
			
			g2D.setColor(yellowOff);
			g2D.fillOval(0, getHeight()/3, 30, 30);
			
			g2D.setColor(greenOn);
			g2D.fillOval(0, getHeight()-getHeight()/3, 30, 30);
		}	
		
	}
	
}

package client.frontend.graphics;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Shows the legend of a renderer, which draws it through drawLegend.
 */
public class LegendPanel extends JPanel {

	VisualistionRenderer renderer;

	public LegendPanel(VisualistionRenderer r) {
		renderer = r;
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		renderer.drawLegend(g);
	}
}

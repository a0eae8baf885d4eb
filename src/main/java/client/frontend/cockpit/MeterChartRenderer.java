/*
 * Paints a semicircular gauge for a MeterChartModel: an upper half disc filled with a
 * left-to-right red-to-green gradient, min and max labels under its ends, a pointer rotated by the
 * model's percentage, and the rounded value drawn near the pointer tip. The geometry is sized from
 * the smaller of width and height and is recomputed in every paint.
 */
package client.frontend.cockpit;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;

/**
 * MeterChartRenderer generates a new Meter Chart. The current value is drawn beside
 * the Pointer.
 * 
 */
class MeterChartRenderer extends ChartRenderer {

    /**
     * Gauge geometry from the last paint; midArcX and midArcY are the centre of the half disc.
     */
    private MeterChartModel model;
    private int arcXStart = 0;
    private int arcXEnd = 0;
    private int midArcX = 0;
    private int midArcY = 0;
    private int diameter = 0;
    
    /**
     * Constructs a new Meter Chart Renderer.
     * @param model - Data Model for this Chart
     */
    public MeterChartRenderer(MeterChartModel model) {
        super();
        this.model = model;
    }

    @Override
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
        g2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);		
        arcXStart = 20;
        // A square whose side s is the smaller of height and width bounds the gauge. For s 200 the
        // diameter is 160 and the centre is (100, 100), which matches the arc box at (20, 20)
        // spanning x 20 to 180.
        if (getHeight() < getWidth()) {
            arcXEnd = getHeight() - 20;
            midArcX = getHeight() / 2;
            midArcY = getHeight() / 2;
            diameter = (getHeight() - 40);
        } else {
            arcXEnd = getWidth() - 20;
            midArcX = getWidth() / 2;
            midArcY = getWidth() / 2;
            diameter = (getWidth() - 40);
            
        }
        BasicStroke pointer = new BasicStroke((float) 1.5, BasicStroke.CAP_ROUND , BasicStroke.JOIN_ROUND);
        BasicStroke normal = new BasicStroke((float) 1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
        
        g2D.setStroke(normal);
        
        GradientPaint grad = 
            new GradientPaint(arcXStart, midArcY, Color.RED, arcXEnd, midArcY, Color.GREEN, false);
        g2D.setPaint(grad);
        Arc2D arc2D = new Arc2D.Double(20,20,diameter, diameter, 0, 180, Arc2D.PIE);
        g2D.fill(arc2D);
        g2D.setColor(Color.BLACK);
        g2D.setStroke(normal);
        
        g2D.drawString(String.valueOf(model.getMinValue()), arcXStart, midArcY + 10);
        g2D.drawString(String.valueOf(model.getMaxValue()), diameter, midArcY + 10);

        g2D.setColor(Color.BLACK);
        g2D.setStroke(pointer);
        g2D.translate(midArcX, midArcY);		
        // The model's percentage, 0 to 100, becomes 90 to 270 degrees. The pointer line points
        // down before rotation, so 0 points left at the min label, 50 points straight up and 100
        // points right at the max label.
        g2D.rotate(Math.toRadians(1.8 * model.getMeterValueInPercent() + 90));
        g2D.drawLine(0, -1, 0, (diameter)/2);
        // Moves the text origin along the rotated pointer past its tip, with a different offset
        // for each third of the range. The later rotation turns back by the same angle, so the
        // value is drawn upright.
        if (model.getMeterValueInPercent() < (100.0 / 3))
            g2D.translate(0, (diameter / 2) + 20);
        if (model.getMeterValueInPercent() > (100.0 / 3) && 
                model.getMeterValueInPercent() < (2 * 100.0 / 3))
            g2D.translate(10, (diameter / 2) + 10);
        if (model.getMeterValueInPercent() > (2 * 100.0 / 3))
            g2D.translate(-10, (diameter / 2) + 0);
        g2D.rotate(Math.toRadians(-1.8 * model.getMeterValueInPercent() - 90));
        // Rounds up to two decimals; for example, 3.141 becomes 3.15.
        g2D.drawString(String.valueOf(Math.ceil(model.getValue()*100)/100), 0, 0);
    }

}

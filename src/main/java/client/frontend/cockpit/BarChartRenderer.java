/*
 * Draws a bar chart for one BarChartModel on a Swing panel. At each paint it derives the axis end
 * points from the current panel size and draws both axes with arrowheads. It then outlines one
 * thin bar per y value, scaled by its percentage, and labels the first and last x value and the
 * top of the y axis. The axis fields hold valid values only after paint has run.
 */
package client.frontend.cockpit;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

public class BarChartRenderer extends ChartRenderer{
    
    private BarChartModel model;
    /**
     * Pixel coordinates of the axis ends, with the 100 suffix for the far end and 0 for the
     * origin, so yAxis100 lies above yAxis0 on screen.
     */
    private int xAxis100 = 0;
    private int xAxis0 = 0;
    private int yAxis100 = 0;
    private int yAxis0 = 0;
    
    public BarChartRenderer(BarChartModel model) {
        this.model = model;
    }
    
    public void paint(Graphics g) {
        // A 20-pixel margin on every side: a 300x200 panel gives x from 20 to 280, and y from 180
        // at the origin up to 20.
        xAxis100 = getWidth()-20;
        xAxis0 = 20;
        yAxis100 = 20;
        yAxis0 = getHeight()-20;
        
        Graphics2D g2D = (Graphics2D)g;
        
        g2D.setRenderingHint(
        RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
        
        g2D.setRenderingHint(
        RenderingHints.KEY_RENDERING,
        RenderingHints.VALUE_RENDER_QUALITY);
        
        g2D.setRenderingHint(
                RenderingHints.KEY_ALPHA_INTERPOLATION,
        RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        
        g2D.setRenderingHint(
                RenderingHints.KEY_COLOR_RENDERING,
        RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        
        g2D.setRenderingHint(
                RenderingHints.KEY_INTERPOLATION,
        RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        
        g2D.setRenderingHint(
                RenderingHints.KEY_TEXT_ANTIALIASING,
        RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        
        g2D.setRenderingHint(
                RenderingHints.KEY_DITHERING,
                RenderingHints.VALUE_DITHER_ENABLE);
        
        g2D.setRenderingHint(
                RenderingHints.KEY_FRACTIONALMETRICS,
                RenderingHints.VALUE_FRACTIONALMETRICS_ON); 

        g2D.setRenderingHint(
                RenderingHints.KEY_STROKE_CONTROL, 
                RenderingHints.VALUE_STROKE_PURE);
                
        // The axes use a 1.5 stroke and the bars a thinner 1.0 stroke, which is set before the bar
        // loop.
        BasicStroke axis = new BasicStroke(1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
        BasicStroke graph = new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
        g2D.setStroke(axis);
        g2D.drawLine(xAxis0, yAxis0, xAxis100, yAxis0); //x-Achse
        g2D.drawLine(xAxis100-5, yAxis0+5, xAxis100, yAxis0); //Pfeil
        g2D.drawLine(xAxis100-5, yAxis0-5, xAxis100, yAxis0); //Pfeil
        g2D.drawLine(xAxis0, yAxis0, xAxis0, yAxis100); //y-Achse
        g2D.drawLine(xAxis0+5, yAxis100+5, xAxis0, yAxis100); //Pfeil
        g2D.drawLine(xAxis0-5, yAxis100+5, xAxis0, yAxis100); //Pfeil
        g2D.setStroke(graph);
        
        double[] yValues = model.getYValueInPercent();
        for (int i=0;i<this.model.getYValues().length;i++) {
            // The arithmetic is all int, so the slot offset is truncated before it widens to
            // double. On a 300-wide panel the span is 250; with 5 values, bar 2 starts at
            // 20+5+500/5+2 = 127.
            double rectX = xAxis0+5+(xAxis100-xAxis0-10)*i/this.model.getYValues().length+2;
            // Percent values scale the 160-pixel height of a 200-high panel: 50 gives a height of
            // 80 and a top edge of 180-80 = 100, so bars grow upward from the x axis.
            double rectY = yAxis0-(yAxis0-yAxis100)*yValues[i]/100;
            double rectW = 2;
            double rectH = (yAxis0-yAxis100)*yValues[i]/100;
            Rectangle2D rec = new Rectangle2D.Double(rectX, rectY,rectW, rectH);
            g2D.draw(rec);
        }
        
        g2D.setFont(this.getDesFont());
        //Werte X
        String[] xValues = model.getXValues();
        g2D.drawString(xValues[0].toString(), xAxis0+7, yAxis0+15);
        // Places the last label at slot n-2 of n-1; with a single y value it sits at the first label's position.
        g2D.drawString(xValues[xValues.length-1].toString(), xAxis0+5+Math.max(0, model.getYValues().length-2)*(xAxis100-xAxis0-10)/Math.max(1, model.getYValues().length-1)+2, yAxis0+15);
        
        //Werte Y
        if (model.findMax()>model.getMaxValue()) {
            // The top label shows the larger of the data maximum and the configured maximum, with
            // the units appended.
            g2D.drawString(model.findMax()+model.getUnits(), xAxis0-19, yAxis100-10);
        } else {
            g2D.drawString(model.getMaxValue()+model.getUnits(), xAxis0-19, yAxis100-10);
        }
    }
}

/*
 * Draws one or more HistoryChartModel series as line graphs over a shared axis frame with light
 * grey grid lines, then labels the first and last x values and the top of the y-axis. paint
 * computes the plot bounds from the component size with a 20-pixel margin and stores them in
 * fields that the getters expose. It scales every series against the common maximum from getMax
 * and colours series i with col[i]. Both constructors register a ChartMouseMotionAdapter built
 * from the model array and this renderer. The getters return the bounds from the most recent
 * paint, or 0 before the first one.
 */
package client.frontend.cockpit;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Random;

class HistoryChartRenderer extends ChartRenderer {

    /**
     * Series drawn by paint. The single-model constructor wraps its argument in a one-element
     * array, so both constructors share this layout.
     */
    private HistoryChartModel [] model;
    /**
     * Series colours indexed like model. The array is sized 5 + model.length, so index i is in
     * range for every series.
     */
    private Color [] col;
    /**
     * Plot bounds in pixels, recomputed at the start of each paint. xAxis0 and xAxis100 are the
     * left and right ends of the x-axis, yAxis0 is the bottom and yAxis100 the top, and xLength
     * and yLength are their differences.
     */
    private int xAxis100 = 0;		
    private int xAxis0  = 0;
    private int yAxis100 = 0;
    private int yAxis0 = 0;
    private int xLength = 0;
    private int yLength = 0;
    /**
     * Number of horizontal grid lines, spaced yLength / hGridLines apart starting at the top.
     */
    private static final int hGridLines = 4;


    public HistoryChartRenderer(HistoryChartModel[] model) {
        super();
        this.model = model;
        this.addMouseMotionListener(new ChartMouseMotionAdapter(model, this)); 
        initializeColors();
    }

    public HistoryChartRenderer(HistoryChartModel model) {
        super();
        this.model = new HistoryChartModel[1];
        this.model[0] = model;
        this.addMouseMotionListener(new ChartMouseMotionAdapter(this.model, this)); 
        initializeColors();
    }

    private void initializeColors() {
        // The first five colours are fixed and the rest are random. With three models only
        // col[0..2] are used, so random colours are used only when more than five series are
        // drawn, and they differ between instances.
        col = new Color [5 + model.length];
        col[0] = new Color(255, 0, 0);
        col[1] = new Color(127, 127, 0);
        col[2] = new Color(255, 127, 127);
        col[3] = new Color(127, 255, 0);
        col[4] = new Color(127, 0, 255);
        Random ran = new Random();
        for (int i = 5; i < col.length; i++) {
            col[i] = new Color(ran.nextInt(256), ran.nextInt(256), ran.nextInt(256));
        }
    }

    /**
     * Common vertical scale: the largest findMax() and getMaxValue() across all models, starting
     * from 0, so the result is never negative. Example: series maxima 12 and 30 with getMaxValue
     * 25 give 30.
     */
    public double getMax() {
        double max = 0;
        for (int i = 0; i < model.length; i++) {
            if (max < model[i].findMax()) {
                max = model[i].findMax();
            }
            if (max < model[i].getMaxValue())
                max = model[i].getMaxValue();
        }
        return max;
    }



    @Override
    public void paint(Graphics g) {
        Color gridColor = new Color(225, 225, 225);
        // Uses a 20-pixel margin on every side; y grows downward, so the bottom yAxis0 is the
        // larger y. Example: a 300 by 220 component gives x from 20 to 280 and y from 200 up to
        // 20, so xLength is 260 and yLength is 180.
        xAxis100 = getWidth() - 20;		
        xAxis0  = 20;
        yAxis100 = 20;
        yAxis0 = getHeight() - 20;
        xLength = xAxis100 - xAxis0;
        yLength = yAxis0 - yAxis100;

        double max = getMax();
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

        BasicStroke axis = new BasicStroke((float) 1.5, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND);
        BasicStroke graph = new BasicStroke((float) 1, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND);

        if (model.length > 0) {

            // draw grid-lines
            g2D.setColor(gridColor);
            for (int i=0; i<hGridLines; i++) {
                // With yLength 180 the step is 45, giving lines at y 20, 65, 110 and 155. i stops
                // before 4, so the bottom edge is left to the x-axis.
                g2D.drawLine(xAxis0, yAxis100 + i * (yLength / hGridLines), xAxis100,	 yAxis100 + i * (yLength / hGridLines));
            }
            // Draws one vertical line per sample of the first model after its first, dividing
            // xLength into length-1 equal steps. With a single sample the loop does not run.
            for (int i=1; i<model[0].getYValues().length; i++)
                g2D.drawLine(xAxis0 + i*xLength/(model[0].getYValues().length-1), yAxis0, xAxis0 + i*xLength/(model[0].getYValues().length-1), yAxis100);

            g2D.setColor(Color.BLACK);
        }

        // draw x-axis with arrow
        g2D.setStroke(axis);
        g2D.drawLine(xAxis0, yAxis0, xAxis100, yAxis0);
        g2D.drawLine(xAxis100 - 5, yAxis0 + 5, xAxis100, yAxis0);
        g2D.drawLine(xAxis100 - 5, yAxis0 - 5, xAxis100, yAxis0);
        //draw y-axis
        g2D.drawLine(xAxis0, yAxis0, xAxis0, yAxis100);
        g2D.drawLine(xAxis0 + 5, yAxis100 + 5, xAxis0, yAxis100);
        g2D.drawLine(xAxis0 - 5, yAxis100 + 5, xAxis0, yAxis100);


        g2D.setStroke(graph);


        for (int i=0; i<model.length; i++) {	
            double [] yValues = model[i].getYValues();

            int lineX [] = new int[model[i].getXValues().length];
            int lineY [] = new int[model[i].getYValues().length];

            // draw graph
            for (int j=0; j<model[i].getYValues().length; j++) {
                // Spaces the samples evenly across xLength. Math.max keeps the divisor at least 1
                // for a one-sample series.
                lineX[j] = xAxis0 + j * xLength / Math.max(1, model[i].getYValues().length - 1);
                // Maps 0 to yAxis0 and max to yAxis100. Example: yAxis0 200, yAxis100 20, max 90
                // and value 45 give 200 - 180*45/90 = 110.
                lineY[j] = (int) (yAxis0 - (yAxis0 - yAxis100) * yValues[j] / max);
            }
            g2D.setColor(col[i]);
            g2D.drawPolyline(lineX, lineY, model[i].getYValues().length);

        }

        g2D.setFont(getDesFont());
        g2D.setColor(Color.BLACK);
        // draw descriptions 
        
        if (model.length == 0)
            return;
        // The return above stops model[0] from being read when there are no series, and the axes
        // are still drawn in that case. The labels come from the first model only.
        String xValue[] = model[0].getXValues();
        g2D.drawString(xValue[0], xAxis0 , yAxis0 + 15);
        
        // The last x label starts 100 pixels left of the axis end.
        g2D.drawString(xValue[xValue.length-1], xAxis100 - 100, yAxis0 + 15);
        // For the name "ATBMS" only the units are drawn above the y-axis; otherwise the numeric
        // maximum is written in front of them.
        if (model[0].getName().equals("ATBMS"))
        	g2D.drawString(model[0].getUnits(), xAxis0 - 19 , yAxis100 - 5);
        else
        	g2D.drawString(max + model[0].getUnits(), xAxis0 - 19 , yAxis100 - 5);
    }

    /**
     * @return Returns the xAxis0.
     */
    public int getXAxis0() {
        return xAxis0;
    }
    /**
     * @return Returns the xAxis100.
     */
    public int getXAxis100() {
        return xAxis100;
    }
    /**
     * @return Returns the xLength.
     */
    public int getXLength() {
        return xLength;
    }
    /**
     * @return Returns the yAxis0.
     */
    public int getYAxis0() {
        return yAxis0;
    }
    /**
     * @return Returns the yAxis100.
     */
    public int getYAxis100() {
        return yAxis100;
    }
    /**
     * @return Returns the yLength.
     */
    public int getYLength() {
        return yLength;
    }
}

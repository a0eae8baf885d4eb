/*
 * Turns mouse movement over a HistoryChartRenderer into a tooltip. For the data point nearest the
 * pointer, it lists each model's name and y value plus the first model's x value; outside the axes
 * it shows a fixed hint instead.
 */
package client.frontend.cockpit;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class ChartMouseMotionAdapter extends MouseMotionAdapter {
    
    private ChartModel[] model;
    private HistoryChartRenderer rend;
    
    public ChartMouseMotionAdapter(ChartModel[] model, HistoryChartRenderer rend) {
        this.model = model;
        this.rend = rend;
    }
    
    public void mousePressed(MouseEvent event) {
        
    }
    public void mouseMoved(MouseEvent e) {
        String result = "Put mouse pointer inside chart :)";
        int k = 0;
        
        if ((model[0].getYValues().length > 0) && (e.getY() > rend.getYAxis100()) && (e.getY() < rend.getYAxis0()) && (e.getX() > rend.getXAxis0()) && (e.getX() < rend.getXAxis100())) {
            // Rounds the pointer's x offset to the nearest data point: with an x length of 200 and
            // 5 values the spacing is 50, so an offset of 70 gives 1.4 and k = 1.
            k = (int)Math.round(((double)e.getX()-rend.getXAxis0())/(rend.getXLength()/(model[0].getYValues().length-1.0)));
            
            result = "<html>";
            // k is derived from the first model, so every model needs at least as many y values as
            // the first.
            for (int i=0;i<model.length;i++) {
                result = result + model[i].getName() + "<br>";
                result = result + "<b>" + model[i].getYValues()[k]+"</b><br>";
            }
            result = result + model[0].getXValues()[k] + "</html>";
        }
   
        rend.setToolTipText(result);
    }
    
}

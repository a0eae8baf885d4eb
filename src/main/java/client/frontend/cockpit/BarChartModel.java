/*
 * Builds the data for a bar chart by passing a name, units, y values and a display range to the
 * ChartModel setters, optionally with one Date per bar for the x axis. The int overloads widen
 * each y value into a new double array, so ChartModel only ever receives doubles. The two
 * overloads without dates never call setXValues.
 */
package client.frontend.cockpit;

import java.util.Date;

public class BarChartModel extends ChartModel {

    public BarChartModel(String name, String units, Date[] xValues, double[] yValues, double minValue, double maxValue) {
        this.setName(name);
        this.setUnits(units);
        this.setXValues(xValues);
        this.setYValues(yValues);
        this.setMinValue(minValue);
        this.setMaxValue(maxValue);
    }
    
    public BarChartModel(String name, String units, Date[] xValues, int[] yValues, int minValue, int maxValue) {
        this.setName(name);
        this.setUnits(units);
        this.setXValues(xValues);
        // An int[] cannot be passed where a double[] is expected, so the values are copied one by
        // one: {3, 7} becomes {3.0, 7.0}, and an empty array yields an empty copy.
        double[] intYValues = new double[yValues.length];
        for (int i=0;i<yValues.length;i++) {
            intYValues[i] = yValues[i];
        }
        this.setYValues(intYValues);
        this.setMinValue(minValue);
        this.setMaxValue(maxValue);
    }
    
    public BarChartModel(String name, String units, double[] yValues, double minValue, double maxValue) {
        this.setName(name);
        this.setUnits(units);
        this.setYValues(yValues);
        this.setMinValue(minValue);
        this.setMaxValue(maxValue);
    }
    
    public BarChartModel(String name, String units, int[] yValues, int minValue, int maxValue) {
        this.setName(name);
        this.setUnits(units);
        double[] intYValues = new double[yValues.length];
        for (int i=0;i<yValues.length;i++) {
            intYValues[i] = yValues[i];
        }
        this.setYValues(intYValues);
        this.setMinValue(minValue);
        this.setMaxValue(maxValue);
    }
    
}

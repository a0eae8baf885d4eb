package client.frontend.cockpit;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of the cockpit chart models: name, units, the x (time) and y series, a single value for the
 * meter charts and the configured range.
 */
public abstract class ChartModel {

    private String name;
    private String units;
    private Date[] xValues;
    private double[] yValues = new double[0];
    private double value;
    private double minValue;
    private double maxValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setXValues(Date[] xValues) {
        this.xValues = xValues;
    }

    /**
     * The x values as text for the renderers. Without dates the labels are the indexes of the y
     * values (the degree for the degree distribution).
     */
    public String[] getXValues() {
        String[] res = new String[yValues.length];
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        for (int i=0;i<res.length;i++) {
            if (xValues != null && i < xValues.length && xValues[i] != null) {
                res[i] = format.format(xValues[i]);
            } else {
                res[i] = String.valueOf(i);
            }
        }
        return res;
    }

    public double[] getYValues() {
        return yValues;
    }

    public void setYValues(double[] yValues) {
        this.yValues = yValues;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * @return the largest y value, or 0 for an empty series
     */
    public double findMax() {
        double max = 0;
        for (int i=0;i<yValues.length;i++) {
            if (i == 0 || yValues[i] > max) max = yValues[i];
        }
        return max;
    }

    /**
     * The y values as 0..100 of the range from the minimum to the maximum; a series above the
     * maximum is scaled to its own largest value, as the bar chart then labels its top with it.
     */
    public double[] getYValueInPercent() {
        double top = Math.max(maxValue, findMax());
        double[] res = new double[yValues.length];
        for (int i=0;i<res.length;i++) {
            if (top > minValue) res[i] = 100*(yValues[i]-minValue)/(top-minValue);
        }
        return res;
    }
}

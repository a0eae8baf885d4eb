/*
 * Fills a ChartModel with a named series of dates against values, plus a min and a max. It accepts
 * the values as double, int or long arrays and stores them all as doubles through the same six
 * inherited setters.
 */
package client.frontend.cockpit;

import java.util.Date;

public class HistoryChartModel extends ChartModel
{	
	public HistoryChartModel(String name, String units, Date[] xValues, double[] yValues, double minValue, double maxValue)
	{
		this.setName(name);
		this.setUnits(units);
		this.setXValues(xValues);
		this.setYValues(yValues);
		this.setMinValue(minValue);
		this.setMaxValue(maxValue);
		
	}
	
	public HistoryChartModel(String name, String units, Date[] xValues, int[] yValues, int minValue, int maxValue)
	{
		// Copies each int into a new double array, so 3 becomes 3.0; an empty input yields an
		// empty array.
		double[] intYValues = new double[yValues.length];
		for(int i=0; i<yValues.length; i++)
		{
			intYValues[i]=yValues[i];
		}
		this.setName(name);
		this.setUnits(units);
		this.setXValues(xValues);
		this.setYValues(intYValues);
		this.setMinValue(minValue);
		this.setMaxValue(maxValue);
	}
	
	public HistoryChartModel(String name, String units, Date[] xValues, long[] yValues, int minValue, int maxValue)
	{
		// The same copy for longs; a long whose magnitude is beyond 2^53 is rounded to the nearest
		// double.
		double[] intYValues = new double[yValues.length];
		for(int i=0; i<yValues.length; i++)
		{
			intYValues[i]=yValues[i];
		}
		this.setName(name);
		this.setUnits(units);
		this.setXValues(xValues);
		this.setYValues(intYValues);
		this.setMinValue(minValue);
		this.setMaxValue(maxValue);
	}
}

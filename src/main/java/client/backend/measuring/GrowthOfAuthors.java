/*
 * Reports how many active authors fall within a time window, as a percentage of all authors in the
 * discussion, in two series for charting. getTrend uses growing windows that all begin at the
 * start date. getValuesForTimeIntervals uses back-to-back windows of equal length. Both split the
 * span into getTimeInterval()-1 steps and leave slot 0 at 0.
 */
package client.backend.measuring;

import backend.genericElements.Author;

import client.frontend.control.VisualizationDataControl;

import java.util.Date;

public class GrowthOfAuthors extends Measure {

	public GrowthOfAuthors(VisualizationDataControl dataControl) {
		this.dataControl = dataControl;
		name = "Nodes (G)";
		isAverage = true;
		isTrend = true;
		isIntervals = true;
		min = 0;
		max = 100;
		disc = dataControl.getGraph().getDisc();
	}

	@Override
	public double[] getTrend() {
		double[] result = new double[getTimeInterval()];
		result[0] = 0;
		Date intervalTime = new Date(
				(getEndDate().getTime() - getStartDate().getTime())
						/ (getTimeInterval()-1));
		Date intervalEndDate = new Date(getStartDate().getTime()
				+ intervalTime.getTime());

		for (int i = 1; i < getTimeInterval(); i++) {
			// For example, 12 active authors in the window out of 40 in the discussion gives
			// 100*12/40 = 30.
			result[i] = 100*((double)calcAmountOfAuthors(getStartDate(), intervalEndDate)/disc.getAmountOfAuthors());
			intervalEndDate.setTime(intervalEndDate.getTime()
					+ intervalTime.getTime());
		}
		return result;
	}

	@Override
	public double[] getValuesForTimeIntervals() {
		double[] result = new double[getTimeInterval()];
		result[0] = 0;
		Date intervalTime = new Date(
				(getEndDate().getTime() - getStartDate().getTime())
						/ (getTimeInterval()-1));
		Date intervalStartDate = new Date(getStartDate().getTime());
		Date intervalEndDate = new Date(intervalStartDate.getTime()
				+ intervalTime.getTime());

		for (int i = 1; i < getTimeInterval(); i++) {
			result[i] = 100*((double)calcAmountOfAuthors(
					intervalStartDate, intervalEndDate)/disc.getAmountOfAuthors());
			// Each window begins where the previous one ended, so a message-free boundary date can
			// count an author in two adjacent windows.
			intervalStartDate.setTime(intervalEndDate.getTime());
			intervalEndDate.setTime(intervalEndDate.getTime()
					+ intervalTime.getTime());
		}
		return result;
	}
	
	private int calcAmountOfAuthors(Date calcStartDate, Date calcEndDate){
		
		Author[] author = dataControl.disc.getAuthorList();
		int sumAuthor = 0;
		calcStartDate.setTime(calcStartDate.getTime());
		calcEndDate.setTime(calcEndDate.getTime());
			
		for (int i = 0; i < author.length; i++)
			if (author[i].isActive() && isAuthorInTimeInterval(author[i], calcStartDate, calcEndDate)) {
					sumAuthor++;
			}
			
		return sumAuthor;
	}
	
	@Override
	public String getUnit() {
		return " %";
	}

}

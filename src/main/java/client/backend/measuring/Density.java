/*
 * Computes graph density, as a percentage, from the active authors and relations that fall within
 * a time window, and builds two series from it for charting. getTrend uses growing windows that
 * all start at the start date. getValuesForTimeIntervals uses back-to-back windows of equal
 * length. Both leave slot 0 at 0 and fill slots 1 to getTimeInterval()-1, using the start date,
 * end date, interval count and the author and relation window checks from Measure.
 */
package client.backend.measuring;

import backend.genericElements.Author;
import backend.genericElements.Relation;

import client.frontend.control.VisualizationDataControl;

import java.util.Date;

public class Density extends Measure {

	public Density(VisualizationDataControl dataControl) {
		this.dataControl = dataControl;
		name = "Density";
		isAverage = true;
		isTrend = true;
		isIntervals = true;
		min = 0;
		max = 100;
		isSocialCapital = true;
		disc = dataControl.getGraph().getDisc();
	}

	@Override
	public double[] getTrend() {
		double[] result = new double[getTimeInterval()];
		result[0] =  0;
		// The step is the span divided by getTimeInterval()-1, so getTimeInterval() must be at
		// least 2. With a 400 ms span and 5 slots each step is 100 ms, and slot 4 ends exactly at
		// the end date.
		Date intervalTime = new Date(
				(getEndDate().getTime() - getStartDate().getTime())
						/ (getTimeInterval()-1));
		Date intervalEndDate = new Date(this.getStartDate().getTime() + intervalTime.getTime());

		for (int i = 1; i < getTimeInterval(); i++) {
			result[i] = calcDensity(getStartDate(), intervalEndDate);
			intervalEndDate.setTime(intervalEndDate.getTime() + intervalTime.getTime());
		}
		return result;
	}

	@Override
	public double[] getValuesForTimeIntervals() {
		double[] result = new double[getTimeInterval()];
		result[0] =  0;
		Date intervalTime = new Date(
				(getEndDate().getTime() - getStartDate().getTime())
						/ (getTimeInterval()-1));
		Date intervalStartDate = new Date(getStartDate().getTime());
		Date intervalEndDate = new Date(intervalStartDate.getTime()
				+ intervalTime.getTime());

		for (int i = 1; i < getTimeInterval(); i++) {
			result[i] = calcDensity(intervalStartDate, intervalEndDate);
			// Each window starts where the previous one ended, so windows share a boundary: [s,
			// s+100], then [s+100, s+200], and so on.
			intervalStartDate.setTime(intervalEndDate.getTime());
			intervalEndDate.setTime(intervalEndDate.getTime()
					+ intervalTime.getTime());
		}
		return result;
	}
	
	private double calcDensity(Date calcStartDate,  Date calcEndDate){
		double authors = 0;
		double relations = 0;
		Author[] author = dataControl.disc.getAuthorList();
		Relation[] relation = dataControl.disc.getRelationList();
		calcStartDate.setTime(calcStartDate.getTime());
		calcEndDate.setTime(calcEndDate.getTime());
		
		for (int i = 0; i < author.length; i++) {
			if (author[i].isActive() && isAuthorInTimeInterval(author[i], calcStartDate, calcEndDate)){
					authors++;
			}
		}
		for (int i = 0; i < relation.length; i++) {
			if (relation[i].isActive() && isRelationInTimeInterval(relation[i], calcStartDate, calcEndDate))
				if (!relation[i].isSelfRelation()){
					relations++;
				}
		}
		// Self-relations were skipped above. Density is 2R over A(A-1): 4 authors and 3 relations
		// give 6/12, which is 50 percent.
		if(authors == 0 || relations == 0)
		{
			return 0;
		}
		else
		{
			return (((2*relations)/(authors*(authors-1)))*100);
		}
	}

	@Override
	public String getUnit() {
		return " %";
	}

}

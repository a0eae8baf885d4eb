/*
 * Computes a link-strength percentage over time: the mean number of in-range messages per relation
 * that has traffic, times 100, divided by the discourse's total message count. getTrend measures
 * growing ranges that all begin at the start date, while getValuesForTimeIntervals measures
 * adjacent windows. Both split the range from getStartDate to getEndDate into getTimeInterval()-1
 * equal steps and pass each range to calcAvgRelationshipStrength.
 */
package client.backend.measuring;

import backend.genericElements.Message;
import backend.genericElements.Relation;

import client.frontend.control.VisualizationDataControl;

import java.util.Date;

public class GrowthOfRelationshipStrength extends Measure {

	public GrowthOfRelationshipStrength(VisualizationDataControl dataControl){
		this.dataControl = dataControl;
		name = "Link Strength (G)";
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
		double[] result = new double[this.getTimeInterval()];
		result[0] = 0;
		// With start 0, end 1000 ms and getTimeInterval() 11, the step is 100 ms, so trend entries
		// 1 to 10 cover 0–100, 0–200, up to 0–1000.
		Date intervalTime = new Date((this.getEndDate().getTime()-this.getStartDate().getTime())/(this.getTimeInterval()-1));
		Date intervalEndDate = new Date(this.getStartDate().getTime()+intervalTime.getTime());
		for (int i=1; i<this.getTimeInterval(); i++){
			result[i] = 100*(this.calcAvgRelationshipStrength(this.getStartDate(), intervalEndDate)/disc.getAmountOfMessages());
			intervalEndDate.setTime(intervalEndDate.getTime()+intervalTime.getTime());
		}
		return result;
	}

	@Override
	public double[] getValuesForTimeIntervals() {
		double[] result = new double[this.getTimeInterval()];
		// Slot 0 stays 0, and Measure.getValue divides the sum by length-1, so this slot adds
		// nothing to the average.
		result[0] = 0;
		Date intervalTime = new Date((this.getEndDate().getTime()-this.getStartDate().getTime())/(this.getTimeInterval()-1));
		Date intervalStartDate = new Date(this.getStartDate().getTime());
		Date intervalEndDate = new Date(intervalStartDate.getTime()+intervalTime.getTime());
		for (int i=1; i<this.getTimeInterval(); i++){
			result[i] = 100*(this.calcAvgRelationshipStrength(intervalStartDate, intervalEndDate)/disc.getAmountOfMessages());
			// Each window starts where the last one ended, and the bounds are inclusive, so a
			// message exactly on a boundary counts in both windows.
			intervalStartDate.setTime(intervalEndDate.getTime());
			intervalEndDate.setTime(intervalEndDate.getTime()+intervalTime.getTime());
		}
		return result;
	}

	//Return the Average strength of all Relations
	private double calcAvgRelationshipStrength(Date calcStartDate, Date calcEndDate){
		Relation[] rel = dataControl.disc.getRelationList();
		double result = 0;
		int sumStrength = 0;
		int amountOfRelation = 0;
		int counter = 0;
		// Widens copies of the caller's Date objects by 1 ms on each side, so messages exactly on a
		// bound pass the strict after/before tests.
		calcStartDate = new Date(calcStartDate.getTime()-1);
		calcEndDate = new Date(calcEndDate.getTime()+1);
		for (int i=0; i<rel.length; i++){
			if (rel[i].isActive()){
				Message[] mes = rel[i].getMessages();
				counter = 0;
				for (int j=0; j<mes.length; j++){
					if (mes[j].getDate().after(calcStartDate) && mes[j].getDate().before(calcEndDate)){
						counter++;
						sumStrength++;
					}
				}
				if (counter > 0)amountOfRelation++;
			}
		}
		if (dataControl.disc.getAmountOfRelations() == 0)return 0;
		// Only relations with at least one message in range are counted. For example, 3 and 1
		// messages in two relations and none in a third give 4/2 = 2.0; with 20 discourse messages
		// the caller reports 10.
		if (amountOfRelation == 0)return 0;
		result = (double)sumStrength/(double)amountOfRelation;
		return result;
	}

	@Override
	public String getUnit() {
		return " %";
	}

}

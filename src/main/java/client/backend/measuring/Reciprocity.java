package client.backend.measuring;

import backend.genericElements.Message;
import backend.genericElements.Relation;

import client.frontend.control.VisualizationDataControl;

import java.util.Date;

/**
 * @class 		Reciprocity
 * 				Measure for Social Capital
 * 	interfaces:		for time trend: double[] getTrend()
 * 					for time intervals: double[] getValuesForTimeIntervals()
 * 					for value: double getValue()
 *
 * Reciprocity of a Discourse:
 * formula is: 1-(abs(amountMessagesSentByFistAuthor(Relation)-amountMessagesSentBySecondAuthor(Relation))/(amountMessagesSentByFistAuthor(Relation)+amountMessagesSentBySecondAuthor(Relation)))
 * added all Reciprocity Values and divide it by the amount of active Relations in the time range
 *
 * methods to get Reciprocity Values
 * 		calcReciprocity(int amountMesSentByAuth1, int amountMesSentByAuth2)
 * 		calcAvgReciprocity(Date calcStartDate, Date calcEndDate)
 */

public class Reciprocity extends Measure {

	public Reciprocity(VisualizationDataControl dataControl){
		this.dataControl = dataControl;
		name = "Reciprocity";
		isAverage = true;
		isTrend = true;
		isIntervals = true;
		min = 0;
		max = 100;
		isSocialCapital = true;
		disc = dataControl.getGraph().getDisc();
	}

	/**
	 * Uses each author's total message count with no time filter. If neither author has sent
	 * anything, this returns NaN from 0/0 in double arithmetic.
	 */
	public double getReciprocity(Relation r){
		return calcReciprocity(r.getAmountMessagesSentByFirstAuthor(), r.getAmountMessagesSentBySecondAuthor());
	}

	//Returns the average Reciprocity value of the whole Discourse with the current filter on it
	@Override
	public double getValue(){
		// Computed over the whole filtered range in one pass, not as the mean of the interval
		// values as Measure.getValue does.
		return calcAvgReciprocity(getStartDate(), getEndDate());
	}


	@Override
	public double[] getTrend() {
		double[] result = new double[this.getTimeInterval()];
		// Slot 0 is the series origin. Slot i is cumulative from the overall start.
		result[0] = 0;
		Date intervalTime = new Date((this.getEndDate().getTime()-this.getStartDate().getTime())/(this.getTimeInterval()-1));
		Date intervalEndDate = new Date(this.getStartDate().getTime()+intervalTime.getTime());
		for (int i=1; i<this.getTimeInterval(); i++){
			result[i] = this.calcAvgReciprocity(this.getStartDate(), intervalEndDate);
			intervalEndDate.setTime(intervalEndDate.getTime()+intervalTime.getTime());
		}
		return result;
	}

	@Override
	public double[] getValuesForTimeIntervals() {
		double[] result = new double[this.getTimeInterval()];
		result[0] = 0;
		Date intervalTime = new Date((this.getEndDate().getTime()-this.getStartDate().getTime())/(this.getTimeInterval()-1));
		Date intervalStartDate = new Date(this.getStartDate().getTime());
		Date intervalEndDate = new Date(intervalStartDate.getTime()+intervalTime.getTime());
		for (int i=1; i<this.getTimeInterval(); i++){
			result[i] = this.calcAvgReciprocity(intervalStartDate, intervalEndDate);
			intervalStartDate.setTime(intervalEndDate.getTime());
			intervalEndDate.setTime(intervalEndDate.getTime()+intervalTime.getTime());
		}
		return result;
	}

	//Returns the Average Reciprocity of the whole Discourse
	private double calcAvgReciprocity(Date calcStartDate, Date calcEndDate){
		double result = 0;
		double sumRec = 0;
		// Widens copies of the given bounds by 1 ms on each side. isRelationInTimeInterval
		// below also sees the widened bounds.
		calcStartDate = new Date(calcStartDate.getTime()-1);
		calcEndDate = new Date(calcEndDate.getTime()+1);
		Relation[] r = dataControl.disc.getRelationList();
		int counter = 0;

		if (r.length == 0)return 0;

		for (int i=0; i<r.length; i++){
			int amountRecM=0;
			int amountSentM=0;
			if (r[i].isActive()){
				// Only relations where both authors have ever sent a message add to the sum. This
				// check uses totals, not counts within the range.
				if (r[i].getAmountMessagesSentByFirstAuthor() > 0 && r[i].getAmountMessagesSentBySecondAuthor() > 0){
					Message[] recM = r[i].getMessagesSentByFirstAuthor();
					Message[] sentM = r[i].getMessagesSentBySecondAuthor();
					if (recM.length > 0){
						for (int j=0; j< recM.length; j++){
							if (recM[j].getDate().after(calcStartDate) && recM[j].getDate().before(calcEndDate) && recM[j].isActive())amountRecM++;
						}
					}
					if (sentM.length > 0){
						for (int k=0; k< sentM.length; k++){
							if (sentM[k].getDate().after(calcStartDate) && sentM[k].getDate().before(calcEndDate) && sentM[k].isActive())amountSentM++;
						}
					}
					// The guard keeps calcReciprocity from seeing 0+0, which would be 0/0.
					if (amountRecM > 0 || amountSentM > 0) sumRec = sumRec + calcReciprocity(amountRecM, amountSentM);
				}

				// The denominator counts every active relation with any message in range,
				// including one-sided ones, which add 0. Example: one relation at 3/1 scores 50
				// and a second with messages from only one side scores 0, giving 25.
				if (this.isRelationInTimeInterval(r[i], calcStartDate, calcEndDate))counter++;
			}
		}
		if (counter == 0)return 0;
		result = sumRec/(double)(counter);
		return result;
	}

	//Returns the Reciprocity of two given message counts
	private double calcReciprocity(int amountRecM, int amountSentM){
		double result = 0;
		// Gives 100 when both counts are equal and 0 when one is zero. Example: 3 and 1 give (1 -
		// 2/4)*100 = 50.
		result = (1-((double)Math.abs(amountRecM-amountSentM)/(double)(amountRecM+amountSentM)))*100;
		return result;
	}

	@Override
	public String getUnit() {
		return " %";
	}

}

/*
 * Reports the share of authors who are isolated within a time window: active, with no relations at
 * all, yet with at least one message sent or received inside the window. getTrend uses growing
 * windows from the start date and getValuesForTimeIntervals uses back-to-back windows. Each value
 * is a percentage of all authors in the discussion, and slot 0 is left at 0.
 */
package client.backend.measuring;

import backend.genericElements.Author;
import backend.genericElements.Message;

import client.frontend.control.VisualizationDataControl;

import java.util.Date;

public class GrowthOfIsolateAuthors extends Measure {

	public GrowthOfIsolateAuthors(VisualizationDataControl dataControl) {
		this.dataControl = dataControl;
		name = "Isolated Nodes (G)";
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
		result[0] = 0;
		Date intervalTime = new Date(
				(getEndDate().getTime() - getStartDate().getTime())
						/ (getTimeInterval()-1));
		Date intervalEndDate = new Date(getStartDate().getTime()
				+ intervalTime.getTime());

		for (int i = 1; i < getTimeInterval(); i++) {
			result[i] = 100*((double)calcAmountOfIsolateAuthors(getStartDate(), intervalEndDate)/disc.getAmountOfAuthors());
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
			result[i] = 100*((double)calcAmountOfIsolateAuthors(
					intervalStartDate, intervalEndDate)/disc.getAmountOfAuthors());
			intervalStartDate.setTime(intervalEndDate.getTime());
			intervalEndDate.setTime(intervalEndDate.getTime()
					+ intervalTime.getTime());
		}
		return result;
	}
	
	private int calcAmountOfIsolateAuthors(Date calcStartDate, Date calcEndDate){
		
		Author[] author = dataControl.disc.getAuthorList();
		int sumAuthor = 0;
		// widen the interval by one millisecond on each side
		calcStartDate = new Date(calcStartDate.getTime()-1);
		calcEndDate = new Date(calcEndDate.getTime()+1);
		
		for (int i = 0; i < author.length; i++) {
			// isAuthorInTimeInterval also receives the widened bounds, not the caller's window.
			if (author[i].isActive() && isIsolated(author[i], calcStartDate, calcEndDate) && isAuthorInTimeInterval(author[i], calcStartDate, calcEndDate)) {
					sumAuthor++;
			}
		}
		return sumAuthor;
	}
	
	private boolean isIsolated(Author author, Date calcStartDate, Date calcEndDate){
		// The relation count is not limited to the window, so an author with any relation anywhere
		// in the discussion is never counted here.
		if(author.getAmountOfRelations() == 0) {
			Message[] mes = author.getMessagesSent();
			for(int i=0; i<mes.length; i++)
				if(mes[i].getDate().after(calcStartDate) && mes[i].getDate().before(calcEndDate))
					return true;
			
			Message[] rec = author.getMessagesRecieved();
			for(int i=0; i<rec.length; i++)
				if(rec[i].getDate().after(calcStartDate) && rec[i].getDate().before(calcEndDate))
					return true;
			
			return false;
		}
		else
			return false;
	}

	@Override
	public String getUnit() {
		return " %";
	}
}

package client.backend.measuring;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Message;
import backend.genericElements.Relation;

import client.frontend.control.VisualizationDataControl;

import java.util.Date;

/**
 * @class					Measure
 * 						Abstract Class of the Measures
 * @interface
 * 				getTrend: returns a double Arrays consisting of Values for the time trend
 * 				getValue: returns a double Value for the Timeinterval filtered and specified
 * 				getValuesForTimeIntervals: returns a double Array of a given number of time intervals
 * 				getUnit: returns a String with the right measuring unit
 */

public abstract class Measure {

	protected Discourse disc;
	protected VisualizationDataControl dataControl;
	/**
	 * Number of intervals. getTimeInterval returns one more, which is the length of the result
	 * arrays because slot 0 is kept at 0. It must be at least 1, since zero makes the interval
	 * length a long division by zero and throws ArithmeticException.
	 */
	private int timeInterval = 10;
	protected String name;
	protected boolean isTrend;
	protected boolean isIntervals;
	protected boolean isAverage;
	protected int min;
	protected int max;
	protected boolean isStructure = false;
	protected boolean isSocialCapital = false;

	public void initDataControl(VisualizationDataControl dataControl, Discourse disc){
		this.dataControl = dataControl;
		this.disc = disc;
	}

	public abstract double[] getTrend();

	public double getValue(){
		double[] values = getValuesForTimeIntervals();
		double value = 0.0;
		for (int i=0; i<values.length; i++)value = values[i] + value;
		// The subclasses here always keep slot 0 at 0, so dividing by length-1 averages only the
		// real intervals. With 11 entries the sum is divided by 10.
		return value/((double)values.length-1);
	}

	public abstract double[] getValuesForTimeIntervals();

	public abstract String getUnit();

	public int getMin(){
		return this.min;
	}

	public int getMax(){
		return this.max;
	}

	@Override
	public String toString(){
		return this.name;
	}

	public boolean isTrend(){
		return this.isTrend;
	}

	public boolean isAverage(){
		return this.isAverage;
	}

	public boolean isIntervals(){
		return this.isIntervals;
	}

	public boolean isStructure(){
		return this.isStructure;
	}

	public boolean isSocialCapital(){
		return this.isSocialCapital;
	}

	//Returns the MinimumDate of the current Filter or the Minimum Date of the whole Discourse
	public Date getStartDate(){
		// Uses the later of the filter start and the first message, moved back 100 ms so messages
		// at the bound still fall inside strict after/before comparisons.
		if (dataControl.getDisc().getMinTimeFilter().getFilterMinDate().after(dataControl.disc.getFirstMessageDate())){
			return new Date(dataControl.getDisc().getMinTimeFilter().getFilterMinDate().getTime()-100);
		} else {
			return new Date(dataControl.disc.getFirstMessageDate().getTime()-100);
		}
	}

	//Returns the MaximumDate of the current Filter or the Maximum Date of the whole Discourse
	public Date getEndDate(){
		// Uses the earlier of the filter end and the last message, moved forward 100 ms for the
		// same reason.
		if (dataControl.getDisc().getMaxTimeFilter().getFilterMaxDate().before(dataControl.disc.getLastMessageDate())){
			return new Date(dataControl.getDisc().getMaxTimeFilter().getFilterMaxDate().getTime()+100);
		} else {
			return new Date(dataControl.disc.getLastMessageDate().getTime()+100);
		}
	}

	/**
	 * Writes into the discourse held by dataControl, which changes what getStartDate returns for
	 * every Measure sharing that dataControl.
	 */
	public void setStartDate(Date start){
		dataControl.disc.setFirstMessageDate(start);
	}

	public void setEndDate(Date end){
		dataControl.disc.setLastMessageDate(end);
	}



	/*Is Author sending, receiving or mentioning any messages in the given Timerange*/
	public boolean isAuthorInTimeInterval(Author author, Date calcStartDate, Date calcEndDate){
		int counter = 0;
		Message[] mesRec = author.getMessagesRecieved();
		Message[] mesSent = author.getMessagesSent();
		Message[] mesRep = author.getReferencesReceived();

		for (int j=0; j<mesRec.length; j++){
			// Bounds are inclusive: an exact match on either bound counts, otherwise the date must
			// lie strictly between them.
			if (mesRec[j].getDate().getTime() != calcStartDate.getTime() && mesRec[j].getDate().getTime() != calcEndDate.getTime()){
				if (mesRec[j].getDate().after(calcStartDate) && mesRec[j].getDate().before(calcEndDate))counter++;
			} else counter++;
		}

		for (int j=0; j<mesSent.length; j++){
			if (mesSent[j].getDate().getTime() != calcStartDate.getTime() && mesSent[j].getDate().getTime() != calcEndDate.getTime()){
				if (mesSent[j].getDate().after(calcStartDate) && mesSent[j].getDate().before(calcEndDate))counter++;
			} else counter++;
		}

		for (int j=0; j<mesRep.length; j++){
			if (mesRep[j].getDate().getTime() != calcStartDate.getTime() && mesRep[j].getDate().getTime() != calcEndDate.getTime()){
				if (mesRep[j].getDate().after(calcStartDate) && mesRep[j].getDate().before(calcEndDate))counter++;
			} else counter++;
		}
		if (counter > 0){
			return true;
		}else{
			return false;
		}
	}

	/*Is the relation containing any messages in the given Timerange*/
	public boolean isRelationInTimeInterval(Relation rel, Date calcStartDate, Date calcEndDate){
		int counter = 0;
		Message[] mes = rel.getMessages();

		for (int i=0; i<mes.length; i++){
			if (mes[i].getDate().getTime() != calcStartDate.getTime() && mes[i].getDate().getTime() != calcEndDate.getTime()){
				if (mes[i].getDate().after(calcStartDate) && mes[i].getDate().before(calcEndDate))counter++;
			} else counter++;
		}


		if (counter > 0){
			return true;
		}else{
			return false;
		}
	}

	public Date[] getTimeIntervals(){
		// Holds timeInterval+1 boundaries: the start of each interval plus the end of the last
		// one.
		Date[] result = new Date[this.timeInterval+1];
		// Integer division drops the remainder, so the last boundary can fall up to timeInterval-1
		// ms before getEndDate. Example: a span of 1005 ms with 10 intervals gives a step of 100
		// and a last boundary at start+1000.
		Date intervalTime = new Date((this.getEndDate().getTime()-this.getStartDate().getTime())/this.timeInterval);
		Date intervalStartTime = new Date(this.getStartDate().getTime());
		for (int i=0; i<result.length; i++){
			result[i] = new Date(intervalStartTime.getTime());
			intervalStartTime.setTime(intervalStartTime.getTime()+intervalTime.getTime());
		}
		return result;
	}

	public VisualizationDataControl getDataControl() {
		return dataControl;
	}

	public void setDataControl(VisualizationDataControl dataControl) {
		this.dataControl = dataControl;
	}

	public int getTimeInterval() {
		return timeInterval+1;
	}

	public void setTimeInterval(int timeInterval) {
		this.timeInterval = timeInterval;
	}
}

package client.backend.measuring;

import client.frontend.control.VisualizationDataControl;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Average time between messages, in milliseconds per message, over the whole span, a growing span
 * or consecutive windows.
 */
public class ATBMS extends Measure {

	private double[] intervalATBMS;

	public ATBMS(VisualizationDataControl dataControl) {
		this.dataControl = dataControl;
		name = "AVG Lag Time";
		isAverage = false;
		isTrend = true;
		isIntervals = true;
		min = 0;
		max = 100;
		isStructure = true;
		disc = dataControl.getGraph().getDisc();
	}
	
	/**
	 * Returns an empty string when the discussion has no messages. Otherwise the largest nonzero
	 * unit comes first and every smaller unit follows it.
	 */
	public String getATBMS(){
		int amountOfMes = dataControl.disc.getAmountOfMessages();
		String result = "";
		GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT+01:00"));
		//Laufzeit angeben
		if (amountOfMes > 0) {
			// Passing the known message count lets calcATBMS skip counting. For example, a 10 hour
			// span with 5 messages gives 7,200,000 ms.
			cal.setTimeInMillis(calcATBMS(getStartDate(), getEndDate(), amountOfMes));
			//Calendar Offset von 1 Stunde
			cal.add(Calendar.HOUR, -1);
			
			//Wir machen einen kleinen Satz und passen selbigen der Ausgabe an
			//Tage, Stunden, Minuten, Sekunden
			if (cal.get(Calendar.YEAR) > 1970){
				result = (cal.get(Calendar.YEAR) - 1970) +" years "+
				(cal.get(Calendar.DAY_OF_YEAR) - 1) + " days "
				+ cal.get(Calendar.HOUR_OF_DAY) + " hours "
				+ cal.get(Calendar.MINUTE) + " min "
				+ cal.get(Calendar.SECOND) + " sec";
			} else if (cal.get(Calendar.DAY_OF_YEAR) > 1){
			// DAY_OF_YEAR starts at 1, so a value above 1 means at least one whole day has passed.
			result = (cal.get(Calendar.DAY_OF_YEAR) - 1) + " days "
					+ cal.get(Calendar.HOUR_OF_DAY) + " hours "
					+ cal.get(Calendar.MINUTE) + " min "
					+ cal.get(Calendar.SECOND) + " sec";
			} else if (cal.get(Calendar.HOUR_OF_DAY) > 0){
				result = cal.get(Calendar.HOUR_OF_DAY) + " hours "
						+ cal.get(Calendar.MINUTE) + " min "
						+ cal.get(Calendar.SECOND) + " sec";
			} else if (cal.get(Calendar.MINUTE) > 0){
				result =  cal.get(Calendar.MINUTE) + " min "
						+ cal.get(Calendar.SECOND) + " sec";
			} else result = cal.get(Calendar.SECOND) + " sec";
		}
		return result;
	}
	
	/**
	 * calculates a series of average time between messages.
	 * the size of it depends on the amount of time interval
	 * 
	 * @return
	 */
	@Override
	public double[] getValuesForTimeIntervals() {
		// Recomputes the series on every call. This overwrites the field that the percent and
		// min/max helpers read.
		calcATBMSForInterval();
		return intervalATBMS;
	}
	
	/**
	 * calculates the ATBMS in percent against the total ATBMS for all intervals
	 * as a reference value is the total ATBMS needed
	 * 
	 * @param refValue 	total ATBMS for disc
	 * @return			list of ATMBS in percentage against total ATBMS
	 */
	public int[] getIntervalATBMSInPercent(long refValue) {
		// Index 0 stays 0 and is skipped. An empty series yields the single value -1. The division
		// is done in double, so refValue 500 against a slot of 1000 gives 50.
		double percent = 0;
		
	    if (intervalATBMS.length > 0) {
			int[] result = new int[intervalATBMS.length];
			for (int i = 1; i < intervalATBMS.length; i++) {
				percent = 100*(refValue/intervalATBMS[i]);
				result[i] = (int) percent;
			}
			return result;
		}else {
        	int[] result = new int[1];
        	result[0] = -1;
        	return result;
        }
	}
	
	/**
	 * Reads the series from the last calculation and skips index 0, which holds the maximum
	 * itself. Returns 0 when only index 0 exists.
	 */
	public double findMaxIntervalATBMS() {
		double result = 0;
		for (int i = 1; i < intervalATBMS.length; i++) {
			if ( intervalATBMS[i] > result)
				result = intervalATBMS[i];
		}	
		return result;
	}
	
	public double findMinIntervalATBMS() {
		// Starting from the maximum means every slot can only lower the result.
		double result = findMaxIntervalATBMS();
		for (int i = 1; i < intervalATBMS.length; i++) {
			if ( intervalATBMS[i] < result)
				result = intervalATBMS[i];
		}	
		return result;
	}
	
	/**
	 * calculates a series of average time between messages at the same time
	 * 
	 * length of series is not connected with the user chosen time interval
	 * 
	 * @return
	 */
	@Override
	public double[] getTrend() {
		calcATBMSForTrend();
		return intervalATBMS;
	}
	
	private void calcATBMSForTrend() {
		// With N intervals the span is split into N-1 steps, so N must be at least 2. For example,
		// a 9000 ms span with N = 10 gives 1000 ms steps. Slot i covers the span from the start up
		// to i steps.
		intervalATBMS = new double[getTimeInterval()];
		System.out.println("Zeitintervalle: "+getTimeInterval());
		Date intervalTime = new Date(
				(getEndDate().getTime() - getStartDate().getTime())
						/ (getTimeInterval() - 1));
		Date intervalEndDate = new Date(getStartDate().getTime()
				+ intervalTime.getTime());

		for (int i = 1; i < getTimeInterval(); i++) {
			// Passing 0 makes calcATBMS count the messages inside this span.
			intervalATBMS[i] = calcATBMS(getStartDate(), intervalEndDate, 0);
			intervalEndDate.setTime(intervalEndDate.getTime()
					+ intervalTime.getTime());
		}
		// Slot 0 is filled last because findMaxIntervalATBMS reads slots 1..N-1 of this same
		// field.
		intervalATBMS[0] = findMaxIntervalATBMS();
	}
	
	/**
	 * calculates a series of average time between messages. all sequenced in time
	 * intervals.
	 * the size of it depends on the amount of time interval
	 * 
	 * in every single interval ATBMS is calculated for one interval and set to result double
	 */
	private void calcATBMSForInterval() {
		// The windows are consecutive and each starts where the previous one ended. Because
		// counting uses inclusive bounds, a message exactly on a boundary is counted in both
		// windows.
		intervalATBMS = new double[getTimeInterval()];
		Date intervalTime = new Date(
				(getEndDate().getTime() - getStartDate().getTime())
						/ (getTimeInterval() - 1));
		Date intervalStartDate = new Date(getStartDate().getTime());
		Date intervalEndDate = new Date(intervalStartDate.getTime()
				+ intervalTime.getTime());
		
		for (int i = 1; i < getTimeInterval(); i++) {
			intervalATBMS[i] = calcATBMS(intervalStartDate, intervalEndDate, 0);
			intervalStartDate.setTime(intervalEndDate.getTime());
			intervalEndDate.setTime(intervalEndDate.getTime()
					+ intervalTime.getTime());
		}
		intervalATBMS[0] = findMaxIntervalATBMS();
	}
	
	/**
	 * sums up all ma in specific time interval successively by most simple method
	 * 
	 * @param intervalStartTime	- time where interval in discussion may starts
	 * @param intervalEndTime	- time where interval in discussion shall end 
	 * @return					- count of all message within given interval
	 */
	private int countMessagesForInterval(Date intervalStartTime, Date intervalEndTime) {
		int intervalCount = 0;
			for (int i = 0; i <dataControl.disc.getAmountOfMessages(); i++) {
				if (	(dataControl.disc.getMessageList()[i].getDate().getTime() >= intervalStartTime.getTime()) && 
						(dataControl.disc.getMessageList()[i].getDate().getTime() <= intervalEndTime.getTime())) 
					intervalCount++;
			}// for
		return intervalCount;
	}
		
	/**
	 * this calculates the ATBMS for an given time interval. ( helper method (refactoring principle ;) )
	 * but for fast calculation we use can use a already filtered discussions regarding time interval. 
	 * 
	 * in this way, we spare the processing of calculating messages in discussion. we simple divide
	 * the run time of discussion by count of allready filtered values.
	 * 
	 * if it's not a filtered discussion we simple calculate the given time interval. this is done,
	 * if the messages counter is zero.
	 * 
	 * @param startDate
	 * @param endDate
	 * @param div				- count of messages in discussion. if zero, messages data will be calculated in calcATBMS()
	 * @return
	 */
	private long calcATBMS(Date startDate, Date endDate, int div) {
		// A nonzero div is used as the message count and zero triggers counting. With no messages
		// the full span length is returned. For example, 60,000 ms with 4 messages gives 15,000.
		int amountOfMessages;
		if (div == 0)
			amountOfMessages = countMessagesForInterval(startDate, endDate);
		else
			amountOfMessages = div;
		
		if (amountOfMessages > 0)
			return ((endDate.getTime() - startDate.getTime()) /
				amountOfMessages);
		else
			return endDate.getTime() - startDate.getTime();
	}

	@Override
	public String getUnit() {
		return " ms";
	}

}

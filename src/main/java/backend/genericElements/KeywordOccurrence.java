/*
 * Pairs a Keyword with a numeric frequency. Against a plain Keyword, both ordering and equality
 * look only at the word. Two occurrences of the same word are ordered by frequency and are equal
 * only if their frequencies match exactly.
 */
package backend.genericElements;

import backend.CommetrixObject;

public class KeywordOccurrence extends CommetrixObject implements Comparable{
	private double frequencyOfOccurrence;
	private Keyword keyword;
	
	public KeywordOccurrence(Keyword keyword, double frequencyOfOccurrence ){
		this.keyword = keyword;
		this.frequencyOfOccurrence=frequencyOfOccurrence;
	}	
	/**
	 * NOTE that comparision is mainly based on the keyword and secondly on the frequency.
	 */
	public int compareTo(Object other) {
		if(other instanceof KeywordOccurrence){
			KeywordOccurrence otherKO = (KeywordOccurrence)other;
			// Same word: the sign of the frequency difference decides, e.g. 0.3 against 0.5 gives
			// -0.2 and so -1.
			if(keyword.equals(otherKO.getKeyword()))
				return signum(getFrequencyOfOccurrence()-otherKO.getFrequencyOfOccurrence());
			return getKeyword().compareTo(otherKO.getKeyword());
		}
		else if( other instanceof Keyword){
			Keyword otherK = (Keyword)other;
			return getKeyword().compareTo(otherK);
		}
		throw new ClassCastException();
	}

	public int hashCode(){
		// Combines the word hash with the Double hash, so two occurrences with the same word and
		// frequency, which equals treats as equal, also hash alike.
		return keyword.getWord().hashCode() + (new Double(frequencyOfOccurrence)).hashCode();
	}
	
	/**
	 * equality is mainly considered based on the keyword and secondly on the frequency
	 */
	public boolean equals(Object other){
		if(other instanceof KeywordOccurrence){
			KeywordOccurrence otherKO = (KeywordOccurrence)other;
			if(getKeyword().equals(otherKO.getKeyword())
			&& getFrequencyOfOccurrence() == otherKO.getFrequencyOfOccurrence())
				return true;
			return false;
		}
		else if( other instanceof Keyword){
			return this.getKeyword().equals(other);
		}
		return false;
	}
	
	/**
	 * Casting the double difference to int instead would truncate 0.2 to 0 and wrongly report the
	 * frequencies as equal.
	 */
	private int signum(double d){
		if(d==0)
			return 0;
		if(d<0)
			return -1;
		    return 1;
	}


	public double getFrequencyOfOccurrence() {
		return frequencyOfOccurrence;
	}
	protected void setFrequencyOfOccurrence(double frequencyOfOccurrence) {
		this.frequencyOfOccurrence = frequencyOfOccurrence;
	}
	public Keyword getKeyword() {
		return keyword;
	}
	protected void setKeyword(Keyword keyword) {
		this.keyword = keyword;
	}
}

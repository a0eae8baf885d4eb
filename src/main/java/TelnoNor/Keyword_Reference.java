/*
 * Counts occurrences of one keyword in one link event, starting at one.
 */
package TelnoNor;

public class Keyword_Reference {
	public int linkeventid;
	public int keywordid;
	public int frequency;
	
	public Keyword_Reference(int leid, int kwid) {
		this.linkeventid = leid;
		this.keywordid = kwid;
		this.frequency = 1;
	}
	
	public void increaseFrequency() {
		this.frequency++;
	}
}

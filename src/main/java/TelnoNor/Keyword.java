/*
 * Pairs a keyword string with the integer id that Keyword_Lists assigns to it.
 */
package TelnoNor;

public class Keyword {
	public int id;
	public String content;
	
	public Keyword(int i, String c) {
		this.id = i;
		this.content = c;
	}
}

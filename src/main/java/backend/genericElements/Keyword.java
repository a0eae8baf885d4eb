/*
 * Wraps a single word as a comparable value whose ordering, equality and hash all come from the
 * word text alone. It also compares and tests equal to a KeywordOccurrence that carries the same
 * word, so either type can be looked up or sorted against the other.
 */
package backend.genericElements;

import backend.CommetrixObject;

public class Keyword extends CommetrixObject implements Comparable{
	private String word;
	
	public Keyword(String word){
		this.word = word;
	}

	/** 
	 * Compares by the keyword text; a KeywordOccurrence is compared by the text of its keyword.
	 */
	
	public int compareTo(Object other) {
		if(other instanceof Keyword){
			return word.compareTo(((Keyword)other).getWord());
		}
		if(other instanceof KeywordOccurrence){
			return word.compareTo(((KeywordOccurrence)other).getKeyword().getWord());
		}
		// Any other argument, including null, ends here with a ClassCastException rather than an
		// ordering result.
		throw new ClassCastException();
	}
	
	public int hashCode(){
		return word.hashCode();
	};
	
	public String toString(){
		return getWord();
	};
	
	public boolean equals(Object other){
		if(other instanceof Keyword)
			return getWord().equals(((Keyword) other).getWord());
		else if(other instanceof KeywordOccurrence)
			return getWord().equals(((KeywordOccurrence)other).getKeyword().getWord());
		return false;
	}

	public String getWord() {
		return word;
	}
	
	protected void setWord(String word){
		this.word = word;
	}	
}

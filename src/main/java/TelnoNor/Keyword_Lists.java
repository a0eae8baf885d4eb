/*
 * Collects keywords and counts how often each one occurs per link event, kept separately for
 * content and subject. A keyword's id is its position in the keyword list, and every lookup scans
 * its list from the start. Each reference list holds one entry per (link event, keyword) pair, and
 * a repeated pair raises that entry's frequency.
 */
package TelnoNor;

import java.util.ArrayList;

public class Keyword_Lists {
	public ArrayList<Keyword> keywords;
	public ArrayList<Keyword_Reference> content_references;
	public ArrayList<Keyword_Reference> subject_references;
	
	public Keyword_Lists() {
		this.keywords = new ArrayList<Keyword>();
		this.content_references = new ArrayList<Keyword_Reference>();
		this.subject_references = new ArrayList<Keyword_Reference>();
	}
	
	/**
	 * Because the id equals the list size before the add, the keyword at index i has id i. No
	 * check is made for an equal string, so adding the same text twice gives two ids, and
	 * get_Keyword_ID returns the first.
	 */
	public int add_Keyword(String s) {
		int k_id = this.keywords.size();
		this.keywords.add(new Keyword(k_id, s));
		return k_id;		
	}
	
	public boolean check_Keyword(String s) {
		for (int i = 0; i < this.keywords.size(); i++) {
			if (this.keywords.get(i).content.equals(s))
				return true;
		}
		return false;
	}
	
	public int get_Keyword_ID(String s) {
		for (int i = 0; i < this.keywords.size(); i++) {
			if (this.keywords.get(i).content.equals(s))
				return this.keywords.get(i).id;
		}
		// Integer.MAX_VALUE means that no keyword has this text.
		return Integer.MAX_VALUE;
	}
	
	/**
	 * Calling this with (5, 2) twice leaves a single entry for link event 5 and keyword 2, with
	 * frequency 2.
	 */
	public void add_Content_Reference(int leid, int kwid) {
		boolean found = false;
		for (int i=0; i<this.content_references.size(); i++)
			if ((this.content_references.get(i).linkeventid == leid) & (this.content_references.get(i).keywordid == kwid)) {
				this.content_references.get(i).increaseFrequency();
				found = true;
				break;
			}
		if (!found) this.content_references.add(new Keyword_Reference(leid,kwid));
	}

	public void add_Subject_Reference(int leid, int kwid) {
		boolean found = false;
		for (int i=0; i<this.subject_references.size(); i++)
			if ((this.subject_references.get(i).linkeventid == leid) & (this.subject_references.get(i).keywordid == kwid)) {
				this.subject_references.get(i).increaseFrequency();
				found = true;
				break;
			}
		if (!found) this.subject_references.add(new Keyword_Reference(leid,kwid));
	}
	
}

/*
 * Contract for a keyword collection: words are added, then read back by index or raw Iterator, and
 * the limits that may be set can be rejected.
 */
package server.connectors.keywordExtraction.interfaces;

import java.util.Iterator;

import server.connectors.keywordExtraction.exception.ForbiddenLimitException;

public interface IKeyword
{
	void setKeywordLimits(double dHighLimit_, double dLowLimit_) throws ForbiddenLimitException;
	
	int size();
	
	Iterator iterator();
	
	IWord getWord(int nIndex_);
	
	void addWord(IWord oWord_);
	
} // end interface IKeyword

package server.connectors.keywordExtraction.interfaces;

/**
 * A word carrying a percentage; QuickSort.quickSortWord orders words by it, highest first.
 */
public interface IWord
{
	String toString();
	
	double getPercentage();
		
} // end interface IWord

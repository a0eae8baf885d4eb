/*
 * Checked exception whose message shows only the entered percentage, so 1.5 gives
 * "percentage=1.5".
 */
package server.connectors.keywordExtraction.exception;

public class WrongPercentageException extends Exception
{	
	public WrongPercentageException(double dPercentage_)
	{
		super("Entered values: percentage=" + dPercentage_);
	} // end WrongPercentageException
	
} // end class WrongPercentageException

package server.connectors.keywordExtraction.exception;

/**
 * Checked exception for a percentage value that is rejected.
 */
public class WrongPercentageException extends Exception
{	
	public WrongPercentageException(double dPercentage_)
	{
		super();
		String strMessage = this.getMessage();
		strMessage +=
			"\n         Entered values: percentage=" + dPercentage_;

		this.printStackTrace();
	} // end WrongPercentageException
	
} // end class WrongPercentageException

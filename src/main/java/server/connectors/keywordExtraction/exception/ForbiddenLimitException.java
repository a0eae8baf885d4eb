/*
 * Checked exception for rejected keyword limits; its message starts on a new indented line and
 * shows both entered values.
 */
package server.connectors.keywordExtraction.exception;

public class ForbiddenLimitException extends Exception
{
	public ForbiddenLimitException(double dHighLimit_, double dLowLimit_)
	{
		super(
			"\n         Entered values: high limit=" + dHighLimit_ +
			" low limit=" + dLowLimit_);
	} // end ForbiddenLimitException
	
} // end class ForbiddenLimitException

package server.connectors.keywordExtraction.exception;

/**
 * Checked exception for a file that can't be found or read.
 */
public class NoFileException extends Exception
{
	public NoFileException(String message)
	{
		super(message);
	}
} // end class NoFileException

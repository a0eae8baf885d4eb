/*
 * Prints each SAX warning, error and fatal error with its exception to standard error and throws
 * nothing, so a recoverable error does not stop the parser.
 */
package TelnoNor;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

public class XML_Error_Handler implements ErrorHandler  {
	
	public void error(SAXParseException exception)
	{
			System.err.println("Error during parsing:\n"+ exception );
	}
	
	public void fatalError(SAXParseException exception)
	{
		System.err.println("Fatal error during parsing:\n"+ exception );
	}
	public void warning(SAXParseException exception)
	{
		System.err.println("Warning during parsing (continue):\n"+ exception );
	}
}

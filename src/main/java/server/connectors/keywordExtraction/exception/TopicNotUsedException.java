/*
 * Checked exception for a topic number that is not used; the other four constructors pass a
 * message, a cause or both straight to Exception.
 */
package server.connectors.keywordExtraction.exception;

public class TopicNotUsedException extends Exception
{
	public TopicNotUsedException(int nUnusedTopic_)
	{
		// For topic 3 the message reads: The topic '3' is not used.
		super("The topic '" + nUnusedTopic_ + "' is not used.");
	}
	
  public TopicNotUsedException()
  {
    super();
  }

  public TopicNotUsedException(String s)
  {
    super(s);
  }

  public TopicNotUsedException(String s, Throwable throwable)
  {
    super(s, throwable);
  }

  public TopicNotUsedException(Throwable throwable)
  {
    super(throwable);
  }
}

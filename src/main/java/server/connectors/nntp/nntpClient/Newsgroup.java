package server.connectors.nntp.nntpClient;

import server.connectors.nntp.nntpClient.exceptions.UnrecoverableErrorException;

/**
 * Contains all informations about a newsgroup.
 * Especially the lowest/highest article number of the group.
 */
public class Newsgroup {
	/**
	 * Filled from a GROUP status message after the response code: count, first number, last
	 * number, name. "120 5 124 some.group" gives 120, 5, 124 and "some.group". Extra tokens are
	 * ignored. Non-numeric values throw NumberFormatException.
	 */
	int amountOfArticles;
	int firstArticleNumber;
	int lastArticleNumber;
	String groupName;
	
	/**
	 * Constructor with the StatusMessage of this group.
	 * 
	 * @param statusMessage Status message of the server response.
	 * @throws UnrecoverableErrorException Thrown by an invalid statusMessage.
	 */
	public Newsgroup(String statusMessage) throws UnrecoverableErrorException {
		
		String[] details = statusMessage.split(" ");
		if(details.length < 4) throw new UnrecoverableErrorException();
		amountOfArticles = Integer.parseInt(details[0]);
		firstArticleNumber = Integer.parseInt(details[1]);
		lastArticleNumber = Integer.parseInt(details[2]);
		groupName = details[3];
	}
	
	/**
	 * @return the amountOfArticles
	 */
	public int getAmountOfArticles() {
		return amountOfArticles;
	}

	/**
	 * @return the firstArticleNumber
	 */
	public int getFirstArticleNumber() {
		return firstArticleNumber;
	}

	/**
	 * @return the groupName
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * @return the lastArticleNumber
	 */
	public int getLastArticleNumber() {
		return lastArticleNumber;
	}	
	
		
}

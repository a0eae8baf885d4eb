package server.connectors.nntp.nntpClient;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Date;

import server.connectors.nntp.nntpClient.exceptions.AuthentificationRejectedException;
import server.connectors.nntp.nntpClient.exceptions.ConnectionRefusedException;
import server.connectors.nntp.nntpClient.exceptions.NewsgroupSyntaxErrorException;
import server.connectors.nntp.nntpClient.exceptions.NewsserverNotFoundException;
import server.connectors.nntp.nntpClient.exceptions.NntpClientException;
import server.connectors.nntp.nntpClient.exceptions.NoCurrentArticleSelectedException;
import server.connectors.nntp.nntpClient.exceptions.NoNewsgroupSelectedException;
import server.connectors.nntp.nntpClient.exceptions.UnexpectedServerResponseException;
import server.connectors.nntp.nntpClient.exceptions.UnknownServerResponseException;
import server.connectors.nntp.nntpClient.exceptions.UnrecoverableErrorException;

/**
 * This class represents a NNTP-Connection established using NntpClient.
 * 
 */
public class NntpClient {

	/**
	 * Charset used to read the server's responses
	 */
	protected static final String DEFAULT_CHARSET_NAME = "ISO-8859-1";

	/**
	 * Destination Port for NNTP
	 */
	private final static int NNTP_PORT = 119;

	/**
	 * Indicates whether Debug-Output should be displayed.
	 */
	private boolean verbose = false;

	/**
	 * Name of the server to connect to.
	 */
	private String server;

	/**
	 * Port to be used in NNTP-Connection
	 */
	private int port = -1;

	/**
	 * name of the user to use for authentication
	 */
	private String user;

	/**
	 * password of the user to use for authentication
	 */
	private String password;

	/**
	 * The TCP-Connection to the server.
	 */
	private Socket connection;

	/**
	 * Reference to the newsgroup that is currently selected
	 */
	private Newsgroup currentGroup;

	/**
	 * Reader for the server's responses
	 */
	private BufferedReader inStream;

	/**
	 * InputStream
	 */
	private InputStream inputStream;

	/**
	 * InputStreamReader
	 */
	private InputStreamReader inputStreamReader;

	/**
	 * Stream that can be used to send commands.
	 */
	private BufferedWriter outStream;

	/**
	 * Number of the article that it is currently selected in this group.
	 */
	private Integer articlePointer;

	/**
	 * Constructs NntpClient using the given server name.
	 * 
	 * @param serverName
	 *            name of the server to connect to
	 */
	public NntpClient(String serverName) {
		server = serverName;
	}

	/**
	 * Constructs NntpClient using the given server name and port.
	 * 
	 * @param serverName
	 *            name of the server to connect to
	 * @param port
	 *            port to be used in NNTP-Connection
	 */
	public NntpClient(String serverName, int port) {
		server = serverName;
		this.port = port;
	}

	/**
	 * Constructs NntpClient using the given server name, user name and
	 * password.
	 * 
	 * @param serverName
	 *            name of the server to connect to
	 * @param user
	 *            name of the user to use for authentication
	 * @param password
	 *            password of the user to use for authentication
	 */
	public NntpClient(String serverName, String user, String password) {
		server = serverName;
		this.user = user;
		this.password = password;
	}

	/**
	 * Constructs NntpClient using the given server name, port, user name and
	 * password.
	 * 
	 * @param serverName
	 *            name of the server to connect to
	 * @param port
	 *            port to be used in NNTP-Connection
	 * @param user
	 *            name of the user to use for authentication
	 * @param password
	 *            password of the user to use for authentication
	 */
	public NntpClient(String serverName, int port, String user, String password) {
		server = serverName;
		this.port = port;
		this.user = user;
		this.password = password;
	}

	/**
	 * Sets up the connection to the server using the given servername and
	 * reads the server's greeting.
	 * 
	 * @throws UnknownServerResponseException
	 *             if answer from server couldn't be understood
	 * @throws NewsserverNotFoundException
	 *             if server couldn't be found
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             perfomed (for example if an IOException has been thrown)
	 * @throws ConnectionRefusedException
	 *             if the server refused the connection
	 */
	public void openConnection() throws UnknownServerResponseException,
			NewsserverNotFoundException, UnrecoverableErrorException,
			ConnectionRefusedException {
		// A port of -1 is the "not given" marker set by the two constructors without a port; it
		// selects the standard NNTP port 119.
		try {
			if (port == -1)
				connection = new Socket(server, NNTP_PORT);
			else
				connection = new Socket(server, port);
			inputStream = connection.getInputStream();
			// ISO-8859-1 maps every byte to a character, so decoding the replies can never fail on
			// unexpected bytes.
			inputStreamReader = new InputStreamReader(inputStream, Charset
					.forName(DEFAULT_CHARSET_NAME));
			inStream = new BufferedReader(inputStreamReader);
			// No charset is given here, so commands are encoded with the platform default charset
			// while replies are decoded as ISO-8859-1.
			outStream = new BufferedWriter(new OutputStreamWriter(connection
					.getOutputStream()));
			// The greeting is read and thrown away so that the first readLine after a command
			// returns that command's reply, not the greeting. Its status is never checked, so a
			// refusal greeting still lets this method return.
			new ServerResponse(inStream);
		} catch (UnknownHostException e) {
			throw new NewsserverNotFoundException();
		} catch (ConnectException e) {
			throw new ConnectionRefusedException();
		} catch (IOException e) {
			if (connection != null) {
				try {
					connection.close();
				} catch (IOException closeError) {
					// the original failure is reported below
				}
			}
			throw new UnrecoverableErrorException();
		}
	}

	/**
	 * Returns a list of available newsgroups on this server.
	 * 
	 * @return list of available newsgroups on this server
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 */
	public String[] listGroups() throws NntpClientException {
		ServerResponse res = sendCommand("LIST");
		if (res.getStatusNumber() != ServerResponse.LIST_OF_NEWSGROUPS_FOLLOWS) {
			throw new UnexpectedServerResponseException(res.getStatusLine());
		} else {
			String[] textResponse = res.getTextResponse();
			String[] groups = new String[textResponse.length];
			for (int i = 0; i < textResponse.length; i++) {
				// Each LIST line starts with the group name followed by space-separated numbers
				// and flags; only the first token is kept.
				groups[i] = (textResponse[i].split(" "))[0];
			}
			return groups;
		}
	}

	/**
	 * Changes the current newsgroup to groupName.
	 * <p>
	 * The article pointer is reset when the group was selected.
	 * 
	 * @param newGroup
	 *            the group to be selected
	 * @return a reference to the selected group, null if it couldn't be
	 *         selected
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 */
	public Newsgroup changeGroup(String newGroup) throws NntpClientException {
		ServerResponse res = sendCommand("GROUP " + newGroup);
		if (res.getStatusNumber() == ServerResponse.NO_SUCH_NEWS_GROUP) {
			return null;
		} else if (res.getStatusNumber() == ServerResponse.GROUP_SELECTED) {
			// The pointer is cleared so that moving or reading the current article throws
			// NoCurrentArticleSelectedException until setArticlePointer or a number-based retrieve
			// sets it for the new group.
			articlePointer = null;
			// The Newsgroup is built from the text after the 211 code. On any other status
			// currentGroup and the pointer keep their old values.
			currentGroup = new Newsgroup(res.getStatusMessage());
			return currentGroup;
		} else {
			return null;
		}
	}

	/**
	 * Returns a list of groups that have been added to this server's list of
	 * newsgroups since the time indicated by the date-parameter.
	 * 
	 * @param d
	 *            the specified date
	 * @param gmt
	 *            indicates whether d is to be in GMT
	 * @return a list of groups that have been added to this server's list of
	 *         newsgroups since the time indicated by the date-parameter
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 */
	public String[] retrieveNewGroups(Date d, boolean gmt)
			throws NntpClientException {
		String commandString = "NEWGROUPS " + usenetDate(d);
		if (gmt)
			commandString += " GMT";
		ServerResponse res = (ServerResponse) sendCommand(commandString);
		int responseNumber = res.getStatusNumber();
		if (responseNumber == ServerResponse.LIST_OF_NEW_NEWSGROUPS_FOLLOWS) {
			return res.getTextResponse();
		} else { // Something went wrong
			throw new UnexpectedServerResponseException(res);
		}
	}

	/**
	 * Returns a list of articles that have been added to the groups in the
	 * groups-list and were created since since.
	 * 
	 * @param groups
	 *            a string-list of group names
	 * @param since
	 *            the specified date
	 * @param gmt
	 *            indicates whether since is to be used in GMT
	 * @return a list of articles that have been added to the groups in the
	 *         groups-list and were created since since.
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws NewsgroupSyntaxErrorException
	 *             if the server reported a syntax error in the command
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 */
	public String[] retrieveNewArticles(String[] groups, Date since, boolean gmt)
			throws NntpClientException {

		// This return is required, not just a shortcut: with no groups the trim below would cut
		// "NEWNEWS " down to "NEWNEWS".
		if (groups.length == 0)
			return new String[0];

		String commandString = "NEWNEWS ";
		for (int i = 0; i < groups.length; i++) {
			commandString += groups[i] + ",";
		}
		// Drops the trailing "," from the loop. For {"a.b", "c.d"} and 5 March 2024 09:07:03 the
		// command is "NEWNEWS a.b,c.d 240305 090703".
		commandString = commandString.substring(0, commandString.length() - 1);
		commandString += " " + usenetDate(since);
		if (gmt)
			commandString += " GMT";
		ServerResponse res = (ServerResponse) sendCommand(commandString);
		int responseNumber = res.getStatusNumber();
		if (responseNumber == ServerResponse.LIST_OF_NEW_ARTICLES_BY_MESSAGE_ID_FOLLOWS) {
			return res.getTextResponse();
		} else if (responseNumber == ServerResponse.COMMAND_SYNTAX_ERROR) {
			throw new NewsgroupSyntaxErrorException();
		} else { // Something went wrong
			throw new UnexpectedServerResponseException(res);
		}
	}

	/**
	 * Returns a list of articles that have been added to the group.
	 * <p>
	 * This method simply calls
	 * {@link NntpClient#retrieveNewArticles(String[], Date, boolean)}
	 * <p>
	 * 
	 * @param group
	 *            name of the group to check for new articles
	 * @param since
	 *            the specified date
	 * @param gmt
	 *            indicates whether since is to be used in GMT
	 * @return a list of articles that have been added to the group.
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 * @throws NewsgroupSyntaxErrorException
	 *             if the server reported a syntax error in the command
	 */
	public String[] retrieveNewArticles(String group, Date since, boolean gmt)
			throws NntpClientException {
		String[] groups = { group };
		return retrieveNewArticles(groups, since, gmt);
	}

	/**
	 * Converts Date to usenet date
	 */
	private String usenetDate(Date d) {
		// The fields come from the default time zone. The gmt flag only appends " GMT" and does
		// not convert, so the caller must pass a date whose local fields already mean GMT.
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// Two-digit year as NEWGROUPS and NEWNEWS expect: 2024 % 100 = 24, and 2005 gives 5,
		// padded to "05".
		String year = formatLength(c.get(Calendar.YEAR) % 100, 2, '0');
		// Calendar.MONTH counts from 0, so March (2) becomes 3 and is written as "03".
		String month = formatLength(c.get(Calendar.MONTH) + 1, 2, '0');
		String day = formatLength(c.get(Calendar.DAY_OF_MONTH), 2, '0');
		String hour = formatLength(c.get(Calendar.HOUR_OF_DAY), 2, '0');
		String minute = formatLength(c.get(Calendar.MINUTE), 2, '0');
		String second = formatLength(c.get(Calendar.SECOND), 2, '0');
		// Example: 5 March 2024 09:07:03 gives "240305 090703".
		return year + month + day + " " + hour + minute + second;
	}

	/**
	 * Formats an integer so that it has at least the given length
	 */
	private String formatLength(int val, int length, char fill) {
		// Pads on the left only; values already at or above the length are returned unchanged. For
		// example 7 with length 2 gives "07".
		String res = val + "";
		while (res.length() < length)
			res = fill + res;
		return res;
	}

	/**
	 * Retrieves the header-object of the given article.
	 * 
	 * @param number
	 *            number of the desired articletext
	 * @return the header-object of the desired article, null if none was found
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 */
	@SuppressWarnings("deprecation")
	public Header retrieveHeader(int number) throws NntpClientException {
		// Article numbers only mean something inside a selected group, so a group is required
		// here. The message-ID variants need no group and leave the pointer alone.
		if (currentGroup == null) {
			throw new NoNewsgroupSelectedException();
		}
		// The pointer is moved before the request, so it stays on this number even when the
		// article is missing (null result) or the request throws.
		articlePointer = new Integer(number);
		ServerResponse res = sendCommand("HEAD " + number);
		int responseNumber = res.getStatusNumber();
		if (responseNumber == ServerResponse.ARTICLE_RETRIEVED_HEAD_FOLLOWS)
			return (Header) new Header(res, true);
		else if (responseNumber == ServerResponse.NO_SUCH_ARTICLE_NUMBER_IN_THIS_GROUP)
			return null;
		else { // Something went wrong
			throw new UnexpectedServerResponseException(res.getStatusLine());
		}
	}

	/**
	 * Retrieves the body-object of the given article.
	 * 
	 * @param number
	 *            number of the desired articletext
	 * @param header
	 *            header of the desired articletext
	 * @return the body-object of the desired article, null if none was found
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 */
	public Body retrieveBody(int number, Header header)
			throws NntpClientException {
		if (currentGroup == null) {
			throw new NoNewsgroupSelectedException();
		}
		articlePointer = new Integer(number);
		ServerResponse res = sendCommand("BODY " + number);
		int responseNumber = res.getStatusNumber();
		if (responseNumber == ServerResponse.ARTICLE_RETRIEVED_BODY_FOLLOWS)
			return new Body(res, header);
		else if (responseNumber == ServerResponse.NO_SUCH_ARTICLE_NUMBER_IN_THIS_GROUP)
			return null;
		else { // Something went wrong
			throw new UnexpectedServerResponseException(res.getStatusLine());
		}
	}

	/**
	 * Retrieves the article with the given number.
	 * 
	 * @param number
	 *            number of the desired articletext
	 * @return the desired article, null if none was found
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 */
	public Article retrieveArticle(int number) throws NntpClientException {
		if (currentGroup == null) {
			throw new NoNewsgroupSelectedException();
		}
		articlePointer = new Integer(number);
		ServerResponse res = sendCommand("ARTICLE " + number);
		int responseNumber = res.getStatusNumber();
		if (responseNumber == ServerResponse.ARTICLE_RETRIEVED_HEAD_AND_BODY_FOLLOW)
			return new Article(res);
		else if (responseNumber == ServerResponse.NO_SUCH_ARTICLE_NUMBER_IN_THIS_GROUP)
			return null;
		else { // Something went wrong
			throw new UnexpectedServerResponseException(res.getStatusLine());
		}
	}

	/**
	 * Retrieves the header-object of the article with the given
	 * messageID-string.
	 * 
	 * @param messageID
	 *            messageID of the desired article
	 * @return the header-object of the desired article, null if none was found
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 */
	@SuppressWarnings("deprecation")
	public Header retrieveHeader(String messageID) throws NntpClientException {
		ServerResponse res = sendCommand("HEAD " + messageID);
		int responseNumber = res.getStatusNumber();
		if (responseNumber == ServerResponse.ARTICLE_RETRIEVED_HEAD_FOLLOWS)
			return (Header) new Header(res, true);
		else if (responseNumber == ServerResponse.NO_SUCH_ARTICLE_FOUND)
			return null;
		else { // Something went wrong
			throw new UnexpectedServerResponseException(res);
		}
	}

	/**
	 * Retrieves the body-object of the article whose messageID is given by
	 * the header.
	 * 
	 * @param header
	 *            header of the desired article
	 * @return the body-object of the desired article, null if none was found
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 */
	public Body retrieveBody(Header header) throws NntpClientException {
		ServerResponse res = sendCommand("BODY " + header.getMessageID());
		int responseNumber = res.getStatusNumber();
		if (responseNumber == ServerResponse.ARTICLE_RETRIEVED_BODY_FOLLOWS)
			return new Body(res, header);
		else if (responseNumber == ServerResponse.NO_SUCH_ARTICLE_FOUND)
			return null;
		else { // Something went wrong
			throw new UnexpectedServerResponseException(res);
		}
	}

	/**
	 * Retrieves the article with the given messageID-string.
	 * 
	 * @param messageID
	 *            messageID of the desired article
	 * @return the desired article, null if none was found
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 */
	public Article retrieveArticle(String messageID) throws NntpClientException {
		ServerResponse res = sendCommand("ARTICLE " + messageID);
		int responseNumber = res.getStatusNumber();
		if (responseNumber == ServerResponse.ARTICLE_RETRIEVED_HEAD_AND_BODY_FOLLOW)
			return new Article(res);
		else if (responseNumber == ServerResponse.NO_SUCH_ARTICLE_FOUND)
			return null;
		else { // Something went wrong
			throw new UnexpectedServerResponseException(res);
		}
	}

	/**
	 * Moves the articlePointer one article up, unless it already points to the
	 * last article of the currently selected group.
	 * 
	 * @return true, if another article was available, otherwise false
	 * @throws NoCurrentArticleSelectedException
	 *             if no article pointer is set
	 * @throws NoNewsgroupSelectedException
	 *             if currentGroup == null
	 */
	public boolean moveNext() throws NntpClientException {
		if (currentGroup == null) {
			throw new NoNewsgroupSelectedException();
		}
		// The bounds are the first and last numbers recorded when the group was selected; articles
		// added later are not reached. getArticlePointer throws if no pointer is set.
		if (getArticlePointer() >= currentGroup.getLastArticleNumber())
			return false;
		setArticlePointer(getArticlePointer() + 1);
		return true;

	}

	/**
	 * Moves the articlePointer one article down, unless it already points to
	 * the first article of the currently selected group.
	 * 
	 * @return true, if another article was available, otherwise false
	 * @throws NoCurrentArticleSelectedException
	 *             if no article pointer is set
	 * @throws NoNewsgroupSelectedException
	 *             if currentGroup == null
	 */
	public boolean movePrevious() throws NntpClientException {
		if (currentGroup == null) {
			throw new NoNewsgroupSelectedException();
		}
		if (getArticlePointer() <= currentGroup.getFirstArticleNumber())
			return false;
		setArticlePointer(getArticlePointer() - 1);
		return true;
	}

	/**
	 * Retrieves the next header-object that belongs to the currently selected
	 * group.
	 * <p>
	 * This method is designed to make iterations over all available articles
	 * simple. Select a group and set the article pointer before using it.
	 * 
	 * @return the header-object of the next available article in the currently
	 *         selected group.
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 * @throws NoNewsgroupSelectedException
	 *             if currentGroup == null
	 * */
	public Header retrieveNextHeader() throws NntpClientException {
		if (moveNext()) {
			Header res = retrieveCurrentHeader();
			// Each step costs one request. Numbers the server reports as missing (423) are
			// skipped, and if none remain the result is null with the pointer on the last number
			// tried.
			while (res == null && moveNext()) { // skip missing articles
				res = retrieveCurrentHeader();
			}
			return res;
		} else
			return null;
	}

	/**
	 * Retrieves the next body-object that belongs to the currently selected
	 * group.
	 * <p>
	 * This method is designed to make iterations over all available articles
	 * simple. Select a group and set the article pointer before using it.
	 * 
	 * @return the body-object of the next available article in the currently
	 *         selected group.
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 * @throws NoNewsgroupSelectedException
	 *             if currentGroup == null
	 * */
	public Body retrieveNextBody(Header header) throws NntpClientException {
		if (moveNext()) {
			Body res = retrieveCurrentBody(header);
			while (res == null && moveNext()) { // skip missing articles
				res = retrieveCurrentBody(header);
			}
			return res;
		} else
			return null;
	}

	/**
	 * Retrieves the next article-object that belongs to the currently selected
	 * group.
	 * <p>
	 * This method is designed to make iterations over all available articles
	 * simple. Select a group and set the article pointer before using it.
	 * 
	 * @return the article-object of the next available article in the currently
	 *         selected group.
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 * @throws NoNewsgroupSelectedException
	 *             if currentGroup == null
	 * */
	public Article retrieveNextArticle() throws NntpClientException {
		if (moveNext()) {
			Article res = retrieveCurrentArticle();
			while (res == null && moveNext()) { // skip missing articles
				res = retrieveCurrentArticle();
			}
			return res;
		} else
			return null;
	}

	/**
	 * Retrieves the previous header-object that belongs to the currently
	 * selected group.
	 * <p>
	 * This method is designed to make iterations over all available articles
	 * simple. Select a group and set the article pointer before using it.
	 * 
	 * @return the header-object of the previous available article in the
	 *         currently selected group.
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 * @throws NoNewsgroupSelectedException
	 *             if currentGroup == null
	 * */
	public Header retrievePreviousHeader() throws NntpClientException {
		if (movePrevious()) {
			Header res = retrieveCurrentHeader();
			// Same skipping as the forward loop, ending at the group's first article number.
			while (res == null && movePrevious()) { // skip missing articles
				res = retrieveCurrentHeader();
			}
			return res;
		} else
			return null;
	}

	/**
	 * Retrieves the previous body-object that belongs to the currently selected
	 * group.
	 * <p>
	 * This method is designed to make iterations over all available articles
	 * simple. Select a group and set the article pointer before using it.
	 * 
	 * @return the body-object of the previous available article in the
	 *         currently selected group.
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 * @throws NoNewsgroupSelectedException
	 *             if currentGroup == null
	 * */
	public Body retrievePreviousBody(Header header) throws NntpClientException {
		if (movePrevious()) {
			Body res = retrieveCurrentBody(header);
			while (res == null && movePrevious()) { // skip missing articles
				res = retrieveCurrentBody(header);
			}
			return res;
		} else
			return null;
	}

	/**
	 * Retrieves the previous article-object that belongs to the currently
	 * selected group.
	 * <p>
	 * This method is designed to make iterations over all available articles
	 * simple. Select a group and set the article pointer before using it.
	 * 
	 * @return the article-object of the previous available article in the
	 *         currently selected group.
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 * @throws NoNewsgroupSelectedException
	 *             if currentGroup == null
	 * */
	public Article retrievePreviousArticle() throws NntpClientException {
		if (movePrevious()) {
			Article res = retrieveCurrentArticle();
			while (res == null && movePrevious()) { // skip missing articles
				res = retrieveCurrentArticle();
			}
			return res;
		} else
			return null;
	}

	/**
	 * Retrieves the current header-object that belongs to the currently
	 * selected group.
	 * 
	 * @return the header-object of the current article in the currently
	 *         selected group.
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 * @throws NoNewsgroupSelectedException
	 *             if currentGroup == null
	 */
	public Header retrieveCurrentHeader() throws NntpClientException {
		return retrieveHeader(getArticlePointer());
	}

	/**
	 * Retrieves the current body-object that belongs to the given header-object
	 * and the currently selected group.
	 * 
	 * @return the body-object of the current article in the currently
	 *         selected group.
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 * @throws NoNewsgroupSelectedException
	 *             if currentGroup == null
	 */
	public Body retrieveCurrentBody(Header header) throws NntpClientException {
		return retrieveBody(getArticlePointer(), header);
	}

	/**
	 * Retrieves the current article-object that belongs to the currently
	 * selected group.
	 * 
	 * @return the article-object of the current article in the currently
	 *         selected group.
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnexpectedServerResponseException
	 *             if server did not respond in a normal way
	 * @throws NoNewsgroupSelectedException
	 *             if currentGroup == null
	 */
	public Article retrieveCurrentArticle() throws NntpClientException {
		return retrieveArticle(getArticlePointer());
	}

	/**
	 * Ends the session by sending the QUIT-command if the connection is
	 * established.
	 * 
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 */
	public void closeConnection() throws NntpClientException {
		// QUIT is sent first; the socket is closed afterwards in any case.
		try {
			if (connection.isConnected())
				sendCommand("QUIT");
		} finally {
			try {
				connection.close();
			} catch (IOException e) {
				// nothing more can be done once closing the socket fails
			}
		}
	}

	/**
	 * Sends the given command to the server. If the server requires
	 * authentication, the user is authenticated and the command is sent again.
	 * 
	 * @param command
	 *            command to be send to the server
	 * @return server response to given command
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 * @throws AuthentificationRejectedException
	 *             if authentication failed
	 */
	protected ServerResponse sendCommand(String command)
			throws UnknownServerResponseException,
			UnexpectedServerResponseException, UnrecoverableErrorException,
			AuthentificationRejectedException {
		// If the server demands authentication, this logs in once and resends the same command.
		// The repeated reply is returned whatever its status, so a second 480 reaches the caller
		// as an ordinary response.
		ServerResponse res = sendCommandBasic(command);
		// The error flag is checked before the status, because after a read failure the status
		// number is 0 or only partly parsed and means nothing.
		if (res.getErrorOccurred()) {
			throw new UnrecoverableErrorException();
		} else if (res.getStatusNumber() == ServerResponse.AUTHENTICATION_REQUIRED) {
			// Without a user name the 480 cannot be answered, so it is reported as a rejected
			// login instead of being sent to the server.
			if (user == null || user.equals("")) {
				throw new AuthentificationRejectedException(res.getStatusLine());
			} else {
				authentificateUser();
				res = sendCommandBasic(command); // try again
				if (res.getErrorOccurred()) {
					throw new UnrecoverableErrorException();
				} else
					return res;
			}
		} else
			return res;
	}

	/**
	 * Performs the authentification using AUTHINFO USER and AUTHINFO PASS.
	 * 
	 * @throws AuthentificationRejectedException
	 *             if the authentification ended in an error-message
	 *             indicating the server rejected authentification
	 * @throws UnexpectedServerResponseException
	 *             if server answered something weird
	 * @throws UnrecoverableErrorException
	 *             if something went wrong
	 */
	private void authentificateUser() throws UnrecoverableErrorException,
			AuthentificationRejectedException,
			UnexpectedServerResponseException, UnknownServerResponseException {
		ServerResponse res = sendCommandBasic("AUTHINFO USER " + user);
		if (res.getErrorOccurred()) {
			throw new UnrecoverableErrorException();
		} else if (res.getStatusNumber() == ServerResponse.MORE_AUTHENTICATION_INFORMATION_REQUIRED) {
			res = sendCommandBasic("AUTHINFO PASS " + password);
			if (res.getErrorOccurred()) {
				throw new UnrecoverableErrorException();
			}
		}
		int responseNumber = res.getStatusNumber();
		// A further 480 after the login attempt counts as a rejection too, so sendCommand never
		// loops on authentication.
		if (responseNumber == ServerResponse.AUTHENTICATION_REJECTED
				|| responseNumber == ServerResponse.ACCESS_RESTRICTION_OR_PERMISSION_DENIED
				|| responseNumber == ServerResponse.AUTHENTICATION_REQUIRED)
			throw new AuthentificationRejectedException(res.getStatusLine());
		else if (responseNumber == ServerResponse.AUTHENTICATION_ACCEPTED)
			return; // no problem until now
		else { // Something went wrong
			throw new UnexpectedServerResponseException(res.getStatusLine());
		}
	}

	/**
	 * Sends the given command to the server.
	 * <p>
	 * No error-checking occurs.
	 * 
	 * @param command
	 *            command to be send to the server
	 * @return server response to given command
	 * @throws UnknownServerResponseException
	 *             if something went wrong on the server's side
	 * @throws UnrecoverableErrorException
	 *             if a problem occurred during reception and no retry should be
	 *             performed
	 */
	private ServerResponse sendCommandBasic(String command)
			throws UnknownServerResponseException, UnrecoverableErrorException {
		try {
			// NNTP lines end with CRLF. The flush is needed because the next step blocks reading
			// the reply, and a command still in the buffer would never reach the server.
			outStream.write(command + "\r\n");
			outStream.flush();
			// Logging happens after the write, so it shows only commands that were actually
			// flushed.
			if (verbose) {
				// keep the password out of the debug output
				String logged = command.startsWith("AUTHINFO PASS ") ? "AUTHINFO PASS ****"
						: command;
				System.out.println("Command Sent:    " + logged);
			}
			return new ServerResponse(inStream);
		} catch (IOException e) {
			throw new UnrecoverableErrorException();
		}
	}

	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @return the server's name
	 */
	public String getServer() {
		return server;
	}

	/**
	 * @return the currentGroup
	 */
	public Newsgroup getCurrentGroup() {
		return currentGroup;
	}

	/**
	 * @return the articlePointer
	 * @throws NoCurrentArticleSelectedException
	 *             if no article pointer is set
	 */
	public int getArticlePointer() throws NoCurrentArticleSelectedException {
		if (articlePointer == null)
			throw new NoCurrentArticleSelectedException();
		return articlePointer.intValue();
	}

	/**
	 * @param currentGroup
	 *            the currentGroup to set
	 */
	protected void setCurrentGroup(Newsgroup currentGroup) {
		this.currentGroup = currentGroup;
	}

	/**
	 * @param number
	 *            the article number to set as articlePointer
	 * @throws NoNewsgroupSelectedException
	 *             if currentGroup == null
	 */
	public boolean setArticlePointer(int number) throws NntpClientException {
		if (currentGroup == null) {
			throw new NoNewsgroupSelectedException();
		}
		// The number is not checked against the group's first and last article numbers, so the
		// pointer may lie outside that range.
		articlePointer = new Integer(number);
		return true;
	}

	/**
	 * Closes an open connection when the client is garbage-collected.
	 */
	@Override
	protected void finalize() throws Throwable {
		// connection is still null if openConnection was never called or the socket could not be
		// created.
		if (connection != null && connection.isConnected() && !connection.isClosed()) {
			if (verbose)
				System.out.println("Closing Connection while finalizing.");
			outStream.write("QUIT\r\n");
			outStream.flush();
			connection.close();
		}

		super.finalize();
	}

}

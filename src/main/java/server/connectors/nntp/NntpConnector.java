/*
 * Reads the newest articles of one newsgroup from an NNTP server and stores them, with their
 * authors and reply links, as a discourse. readData opens a client and walks backwards from the
 * group's last article, collecting up to amount articles. It builds a DBDiscourse and fills it
 * level by level, so articles with fewer references are added before their replies, then saves it,
 * closing the connection even if a step fails. Messages are keyed by NNTP message ID in detail1
 * and authors by e-mail address, so a repeated key updates the existing entry.
 */
package server.connectors.nntp;

import backend.exceptions.BackendException;

import connectors.Connector;
import connectors.transport.TransportNntpConnector;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.connectors.dbClasses.DBAuthor;
import server.connectors.dbClasses.DBDiscourse;
import server.connectors.dbClasses.DBMessage;
import server.connectors.exceptions.ConnectorException;
import server.connectors.exceptions.ExecutionCancelledException;
import server.connectors.nntp.nntpClient.Article;
import server.connectors.nntp.nntpClient.Header;
import server.connectors.nntp.nntpClient.Newsgroup;
import server.connectors.nntp.nntpClient.NntpClient;
import server.connectors.nntp.nntpClient.exceptions.AuthentificationRejectedException;
import server.connectors.nntp.nntpClient.exceptions.ConnectionRefusedException;
import server.connectors.nntp.nntpClient.exceptions.NewsserverNotFoundException;
import server.connectors.nntp.nntpClient.exceptions.NntpClientException;
import server.connectors.nntp.nntpClient.exceptions.UnknownServerResponseException;
import server.connectors.nntp.nntpClient.exceptions.UnrecoverableErrorException;
import server.network.server.ServerDBInterface;

/**
 * Connector for networks which stores its network-data on an NNTP-Server.
 */

public class NntpConnector extends Connector {
	/**
	 * Copies the server, login, newsgroup, article limit and flags from the transport object. The
	 * discourse name and overwrite flag go to the base constructor and are also assigned here.
	 */
	public NntpConnector(TransportNntpConnector conn, ServerDBInterface dbInterface, ObjectOutputStream out,
			ObjectInputStream in) {
		super(conn.getConnectorProperties(), conn.getDiscourseName(), conn.getOverwriteOldDiscourse(), dbInterface, out, in);
		discourseName = conn.getDiscourseName();
		overwriteOldDiscourse = conn.getOverwriteOldDiscourse();
		server = conn.getServer();
		user = conn.getUser();
		password = conn.getPassword();
		newsgroup = conn.getNewsgroup();
		amount = conn.getAmount();
		authenticationRequired = conn.getAuthenticationRequired();
		savePassword = conn.getSavePassword();
	}

	@Override
	public String toString() {
		return "OBC-Connector";
	}

	public final int ELEMENT_TYPE_ID = CONNECTOR_NNTP;

	private String server;
	private String user;
	private String password;
	private String newsgroup;
	private long amount;
	private boolean authenticationRequired;
	private boolean savePassword;

	@Override
	public String runConnector() throws NewsserverNotFoundException, ConnectionRefusedException, AuthentificationRejectedException, ConnectorException, Exception {
		// checkAmount is overridden below with an empty body, so this call does nothing for this
		// connector. Reading runs only when writeLabel returns true.
		checkAmount();
			if (writeLabel("Reading data..."))
				readData();
		return discourseName;
	}

	private void readData() throws UnknownServerResponseException, NewsserverNotFoundException, UnrecoverableErrorException, ConnectionRefusedException,
			NntpClientException, BackendException, IOException, ExecutionCancelledException, ConnectorException {
		System.out.println("Opening Connection to Server");
		// A server typed as "host:port" is reached on that port, otherwise on the NNTP port 119.
		String[] hostPort = server.split(":");
		NntpClient client = hostPort.length == 2 ? new NntpClient(hostPort[0], Integer.parseInt(hostPort[1]), user, password) : new NntpClient(server, user, password);
		client.openConnection();
		try {

		System.out.println("Switching group");
		Newsgroup group = client.changeGroup(newsgroup);
		System.out.println(group == null);
		// Starts at the last article number. The loop below steps down while retrieveArticle
		// returns null and the number is still at or above the group's first.
		int firstArticle = group.getLastArticleNumber();

		System.out.println("Reading articles");
		List<Article> articleList = new ArrayList<Article>();
		Article currArticle = client.retrieveArticle(firstArticle);
		while (currArticle == null && firstArticle >= group.getFirstArticleNumber()) {
			firstArticle--;
			currArticle = client.retrieveArticle(firstArticle);
		}
		int articleCount = 0;
		// Follows retrievePreviousArticle from the article found, so the list holds the newest
		// articles first. It stops after amount articles or when no previous article is returned;
		// amount 0 gives an empty list.
		while (articleCount < amount && currArticle != null) {
			articleList.add(currArticle);
				articleCount++;
				currArticle = client.retrievePreviousArticle();
		}
		Article[] articles = articleList.toArray(new Article[articleList.size()]);

		DBDiscourse discourse = saveDiscourse(discourseName, server, newsgroup, overwriteOldDiscourse);
		saveArticlesAndAuthorsInDiscourse(articles, discourse);
		// Saving is also gated on writeLabel, and the finally closes the client whether or not
		// building or saving the discourse throws.
		if (writeLabel("Saving data..."))
			saveData(discourse);
		} finally {
			client.closeConnection();
		}
	}

	private void saveArticlesAndAuthorsInDiscourse(Article[] articles, DBDiscourse discourse) throws BackendException {
		// Runs one pass per reference count from 0 up to the largest. For example, counts 0, 2 and
		// 1 give passes 0, 1 and 2, so articles with fewer references are already in the discourse
		// when findParendMessage searches it.
		int maxReferences = 0;
		for (int i = 0; i < articles.length; i++)
			if (articles[i] != null)
				maxReferences = Math.max(maxReferences, articles[i].getHeader().getReferences().length);
		for (int currRefs = 0; currRefs <= maxReferences; currRefs++)
			saveArticlesAndAuthorsPerLevel(articles, discourse, currRefs);
	}

	/**
	 * Saves all articles with hierarchylevel = currRefs and the authors of
	 * these messages in discourse
	 *
	 * @param articles
	 * @param discourse
	 * @param currRefs
	 * @throws BackendException
	 */
	private void saveArticlesAndAuthorsPerLevel(Article[] articles, DBDiscourse discourse, int currRefs) throws BackendException {
		for (int currArticleIndex = 0; currArticleIndex < articles.length; currArticleIndex++) {
			Article currArticle = articles[currArticleIndex];
			if (currArticle != null) {
				if (currArticle.getHeader().getReferences().length == currRefs) {
					saveArticle(discourse, currRefs, currArticle);
					// Clearing the slot stops later passes from saving the article again; this
					// changes the array passed in, which readData does not use afterwards.
					articles[currArticleIndex] = null;
				}
			}
		}
	}

	private void saveArticle(DBDiscourse discourse, int currRefs, Article currArticle) throws BackendException {
		if (currRefs == 0) {
			DBAuthor author = saveAuthorInDiscourse(currArticle, discourse);
			saveArticleInDiscourse(currArticle, discourse, null, author, currRefs);
		} else {
			String[] references = currArticle.getHeader().getReferences();
			// Starting at -1 lets a referenced message at level 0 be chosen.
			int maxHierarchyLevel = -1;
			DBMessage parendMessage = findParendMessage(discourse, references, maxHierarchyLevel);

			DBAuthor author = saveAuthorInDiscourse(currArticle, discourse);
			saveArticleInDiscourse(currArticle, discourse, parendMessage, author, currRefs);
		}
	}

	/**
	 * Looks up each reference among messages already in the discourse and returns the one with the
	 * highest stored level. It returns null if none is found, for example when the parent was not
	 * among the fetched articles. On equal levels the earlier reference wins because the test is
	 * strict; references A at level 0 and B at level 1 pick B.
	 */
	private DBMessage findParendMessage(DBDiscourse discourse, String[] references, int maxHierarchyLevel) {
		DBMessage deepestMessage = null;
		for (int i = 0; i < references.length; i++) {
			DBMessage currentParent = discourse.getMessageByDetail1(references[i]);
			if (currentParent != null) {
				int level = Integer.parseInt(currentParent.getDetail3());
				if (level > maxHierarchyLevel) {
					maxHierarchyLevel = level;
					deepestMessage = currentParent;
				}
			}
		}
		return deepestMessage;
	}

	private void saveArticleInDiscourse(Article article, DBDiscourse discourse, DBMessage parentMessage, DBAuthor author, int hierarchyLevel)
			throws BackendException {
		Header header = article.getHeader();
		String messageID = header.getMessageID();
		String newsgroups = concat(header.getNewsgroups(), ",");
		// An existing message with the same message ID is reused, its fields are overwritten and
		// the author is added to it again.
		DBMessage message = discourse.getMessageByDetail1(messageID);
		if (message == null) {
			message = new DBMessage();
			discourse.addMessage(message);
			message.setDetail1(messageID);
		}
		message.addAuthor(author);
		message.setDetail2(newsgroups);
		// The stored level is the article's reference count, not the parent's level plus one;
		// findParendMessage parses it back as an int.
		message.setDetail3(String.valueOf(hierarchyLevel));
		message.setSubject(header.getSubject());
		message.setBodyText(article.getBody().getText());
		message.setMessageDate(header.getDate());
		message.setParentMessage(parentMessage);
	}

	/**
	 * Appends the divider after every string and then cuts the last one off, so ["a","b"] with ","
	 * becomes "a,b," and then "a,b". An empty array gives "".
	 */
	private String concat(String[] strings, String divider) {
		if (strings.length == 0)
			return "";
		else {
			String res = "";
			for (int i = 0; i < strings.length; i++)
				res += strings[i] + divider;
			return res.substring(0, res.length() - divider.length());
		}
	}

	private DBAuthor saveAuthorInDiscourse(Article article, DBDiscourse discourse) throws BackendException {
		Header header = article.getHeader();
		String authorEMail = header.getFromEMail();
		String authorName = null;
		if (header.hasHeaderFromName())
			authorName = header.getFromName();
		DBAuthor author = discourse.getAuthorByDetail1(authorEMail);
		if (author == null) {
			author = new DBAuthor();
			discourse.addAuthor(author);
			author.setDetail1(authorEMail);
		}
		// Set even when null, so a later article from the same address without a name clears an
		// earlier name.
		author.setDetail2(authorName);
		return author;
	}

	private DBDiscourse saveDiscourse(String discourseName, String serverName, String newsgroup, boolean deleteOldDiscourse)
			throws BackendException {
		// detail1 keeps the server string as entered, port included, and the overwrite flag is
		// passed on as deleteOldDiscourse.
		DBDiscourse discourse = new DBDiscourse(ELEMENT_TYPE_ID, discourseName, deleteOldDiscourse, isCeckAmount(), dbInterface);
		discourse.setName(discourseName);
		discourse.setDetail1(serverName);
		discourse.setDetail2(newsgroup);
		return discourse;
	}

	public String getServer() {
		return server;
	}

	public long getAmount() {
		return amount;
	}

	public boolean getAuthenticationRequired() {
		return authenticationRequired;
	}

	public boolean getSavePassword() {
		return savePassword;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	public String getNewsgroup() {
		return newsgroup;
	}

	@Override
	public boolean isInvokedByClient() {
		return true;
	}

	public boolean isCeckAmount() {
		return true;
	}

	@Override
	protected void checkAmount() {
	};

}

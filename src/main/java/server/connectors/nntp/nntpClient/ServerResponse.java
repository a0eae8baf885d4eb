package server.connectors.nntp.nntpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.LinkedList;

import server.connectors.nntp.nntpClient.exceptions.UnknownServerResponseException;

/**
 * Represents a response send by a NNTP-server.
 * 
 */
public class ServerResponse {

	/**
	 * Indicates whether Debug-Output should be displayed.
	 */
	private static final boolean verbose = false;

	/**
	 * Indicates whether an error-message occurred after performing the desired
	 * action.
	 */
	private boolean errorOccurred = false;

	/**
	 * Contains the first line of the server's response (the one containing the
	 * status-number and a status-message).
	 */
	private String statusLine;

	/**
	 * Status number (not message) that indicates what happened.
	 */
	private int statusNumber;

	/**
	 * Status message that indicates what happened in natural language.
	 */
	private String statusMessage;

	/**
	 * Indicates whether a textResponse follows the initial response.
	 */
	private boolean hasTextResponse;

	/**
	 * The text that follows the initial response.
	 */
	private String[] textResponse;

	/**
	 * NNTP status codes. The first digit gives the class: 1xx information, 2xx success, 3xx send
	 * more, 4xx and 5xx failure.
	 */
	protected final static int HELP_TEXT_FOLLOWS = 100;

	protected final static int DEBUG_OUTPUT = 199;

	protected final static int SERVER_READY_POSTING_ALLOWED = 200;

	protected final static int SERVER_READY_NO_POSTING_ALLOWED = 201;

	protected final static int SLAVE_STATUS_NOTED = 202;

	protected final static int CLOSING_CONNECTION = 205;

	protected final static int GROUP_SELECTED = 211;

	protected final static int LIST_OF_NEWSGROUPS_FOLLOWS = 215;

	protected final static int ARTICLE_RETRIEVED_HEAD_AND_BODY_FOLLOW = 220;

	protected final static int ARTICLE_RETRIEVED_HEAD_FOLLOWS = 221;

	protected final static int ARTICLE_RETRIEVED_BODY_FOLLOWS = 222;

	protected final static int ARTICLE_RETRIEVED_REQUEST_TEXT_SEPARATELY = 223;

	protected final static int LIST_OF_NEW_ARTICLES_BY_MESSAGE_ID_FOLLOWS = 230;

	protected final static int LIST_OF_NEW_NEWSGROUPS_FOLLOWS = 231;

	protected final static int ARTICLE_TRANSFERRED_OK = 235;

	protected final static int ARTICLE_POSTED_OK = 240;

	protected final static int AUTHENTICATION_ACCEPTED = 281;

	protected final static int SEND_ARTICLE_TO_BE_TRANSFERRED = 335;

	protected final static int SEND_ARTICE_TO_BE_POSTED = 340;

	protected final static int MORE_AUTHENTICATION_INFORMATION_REQUIRED = 381;

	protected final static int SERVICE_DISCONTINUED = 400;

	protected final static int NO_SUCH_NEWS_GROUP = 411;

	protected final static int NO_NEWSGROUP_HAS_BEEN_SELECTED = 412;

	protected final static int NO_CURRENT_ARTICLE_HAS_BEEN_SELECTED = 420;

	protected final static int NO_NEXT_ARTICLE_IN_THIS_GROUP = 421;

	protected final static int NO_PREVIOUS_ARTICLE_IN_THIS_GROUP = 422;

	protected final static int NO_SUCH_ARTICLE_NUMBER_IN_THIS_GROUP = 423;

	protected final static int NO_SUCH_ARTICLE_FOUND = 430;

	protected final static int ARTICLE_NOT_WANTED_DO_NOT_SEND_IT = 435;

	protected final static int TRANSFER_FAILED_TRY_AGAIN_LATER = 436;

	protected final static int ARTICLE_REJECTED_DO_NOT_TRY_AGAIN = 437;

	protected final static int POSTING_NOT_ALLOWED = 440;

	protected final static int POSTING_FAILED = 441;

	protected final static int AUTHENTICATION_REQUIRED = 480;

	protected final static int AUTHENTICATION_REJECTED = 482;

	protected final static int COMMAND_NOT_RECOGNIZED = 500;

	protected final static int COMMAND_SYNTAX_ERROR = 501;

	protected final static int ACCESS_RESTRICTION_OR_PERMISSION_DENIED = 502;

	protected final static int PROGRAM_FAULT_COMMAND_NOT_PERFORMED = 503;

	/**
	 * Constructs ServerResponse by reading in the next line (that contains a
	 * status-number and a message) plus all follow-up-lines up to the "."-line.
	 * Does not close the given Stream.
	 * 
	 * @param in
	 *            Stream that contains the response.
	 * @throws UnknownServerResponseException
	 */
	ServerResponse(BufferedReader in) throws UnknownServerResponseException {
		try {
			setStatusLine(in.readLine());
			int responseType = responseType(statusNumber);
			// Type 1 codes are followed by lines ending with a line that is exactly ".". That
			// terminator is consumed but not stored, and the other lines are stored as received.
			if (responseType == 1) { // additional text follows
				hasTextResponse = true;
				String currLine = in.readLine();
				LinkedList lines = new LinkedList();
				while (currLine != null && !currLine.equals(".")) {
					lines.add(currLine);
					currLine = in.readLine();
				}
				if (currLine == null)
					throw new IOException();
				Object[] objLines = lines.toArray();
				textResponse = new String[objLines.length];
				for (int i = 0; i < objLines.length; i++)
					textResponse[i] = (String) objLines[i];
			} else if (responseType == 0) {
				hasTextResponse = false;
			} else {
				// An unknown code may have text lines after it, which are left unread.
				throw new UnknownServerResponseException(statusLine);
			}
		} catch (IOException e) {
			errorOccurred = true;
		}
	}

	/**
	 * Returns -1 if response is unknown, 0 if no additional text follows and 1
	 * if additional text follows.
	 */
	private int responseType(int command) {
		// Only the codes listed here are known. Multi-line ones return 1 (100, 215, 220, 221, 222,
		// 230, 231); any other code returns -1.
		switch (command) {
		case HELP_TEXT_FOLLOWS:
			return 1;
		case DEBUG_OUTPUT:
			return 0;
		case SERVER_READY_POSTING_ALLOWED:
			return 0;
		case SERVER_READY_NO_POSTING_ALLOWED:
			return 0;
		case SLAVE_STATUS_NOTED:
			return 0;
		case CLOSING_CONNECTION:
			return 0;
		case GROUP_SELECTED:
			return 0;
		case LIST_OF_NEWSGROUPS_FOLLOWS:
			return 1;
		case ARTICLE_RETRIEVED_HEAD_AND_BODY_FOLLOW:
			return 1;
		case ARTICLE_RETRIEVED_HEAD_FOLLOWS:
			return 1;
		case ARTICLE_RETRIEVED_BODY_FOLLOWS:
			return 1;
		case ARTICLE_RETRIEVED_REQUEST_TEXT_SEPARATELY:
			return 0;
		case LIST_OF_NEW_ARTICLES_BY_MESSAGE_ID_FOLLOWS:
			return 1;
		case LIST_OF_NEW_NEWSGROUPS_FOLLOWS:
			return 1;
		case ARTICLE_TRANSFERRED_OK:
			return 0;
		case ARTICLE_POSTED_OK:
			return 0;
		case AUTHENTICATION_ACCEPTED:
			return 0;
		case SEND_ARTICLE_TO_BE_TRANSFERRED:
			return 0;
		case SEND_ARTICE_TO_BE_POSTED:
			return 0;
		case MORE_AUTHENTICATION_INFORMATION_REQUIRED:
			return 0;
		case SERVICE_DISCONTINUED:
			return 0;
		case NO_SUCH_NEWS_GROUP:
			return 0;
		case NO_NEWSGROUP_HAS_BEEN_SELECTED:
			return 0;
		case NO_CURRENT_ARTICLE_HAS_BEEN_SELECTED:
			return 0;
		case NO_NEXT_ARTICLE_IN_THIS_GROUP:
			return 0;
		case NO_PREVIOUS_ARTICLE_IN_THIS_GROUP:
			return 0;
		case NO_SUCH_ARTICLE_NUMBER_IN_THIS_GROUP:
			return 0;
		case NO_SUCH_ARTICLE_FOUND:
			return 0;
		case ARTICLE_NOT_WANTED_DO_NOT_SEND_IT:
			return 0;
		case TRANSFER_FAILED_TRY_AGAIN_LATER:
			return 0;
		case ARTICLE_REJECTED_DO_NOT_TRY_AGAIN:
			return 0;
		case POSTING_NOT_ALLOWED:
			return 0;
		case POSTING_FAILED:
			return 0;
		case AUTHENTICATION_REQUIRED:
			return 0;
		case AUTHENTICATION_REJECTED:
			return 0;
		case COMMAND_NOT_RECOGNIZED:
			return 0;
		case COMMAND_SYNTAX_ERROR:
			return 0;
		case ACCESS_RESTRICTION_OR_PERMISSION_DENIED:
			return 0;
		case PROGRAM_FAULT_COMMAND_NOT_PERFORMED:
			return 0;
		default:
			if (verbose)
				System.out.println("Warning: responsetype undefined.");
			return -1;
		}
	}

	/**
	 * Stores the statusNumber and statusMessage in seperate variables.
	 */
	private void setStatusLine(String statusLine) {
		this.statusLine = statusLine;
		try {
			// Example: "211 5 1 5 misc.test" gives 211 and "5 1 5 misc.test". A null line or one
			// without a three-digit number ends in the catch with status 0 and an empty message;
			// "200" alone gives 200 and an empty message.
			statusNumber = Integer.parseInt(statusLine.substring(0, 3));
			statusMessage = statusLine.length() >= 4 ? statusLine.substring(4) : "";
		} catch (Exception e) { // status line missing or malformed
			statusNumber = 0;
			statusMessage = "";
		}
	}

	/**
	 * @return true, if an error has occurred while trying to perform the
	 *         request and a recovery is not possible (for example if an
	 *         IOException has been thrown by the receiving-routine).
	 */
	public boolean getErrorOccurred() {
		return errorOccurred;
	}

	/**
	 * @return boolean
	 */
	public boolean hasTextResponse() {
		return hasTextResponse;
	}

	/**
	 * @return String
	 */
	public String getStatusLine() {
		return statusLine;
	}

	/**
	 * @return String
	 */
	public String getStatusMessage() {
		return statusMessage;
	}

	/**
	 * @return int
	 */
	public int getStatusNumber() {
		return statusNumber;
	}

	/**
	 * @return String[]
	 */
	public String[] getTextResponse() {
		// Null unless the status was a multi-line code that was read to its end.
		return textResponse;
	}

}

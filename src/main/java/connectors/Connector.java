/*
 * Provides the shared base for import connectors. invoke runs the subclass's runConnector, which
 * returns a tab-separated list of changed discourse names; those names are deduplicated and
 * sorted, and keywords are extracted for each one. When the connector is driven by a client,
 * progress labels are written to outStream and one reply is read from inStream, and a "cancelled"
 * reply stops the run. Settings live in a Properties object with typed getters that fall back to
 * defaults, and some values are stored XOR-encoded. Static helpers map month names and connector
 * type codes to values.
 */
package connectors;

import backend.exceptions.BackendException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Properties;

import server.connectors.dbClasses.DBDiscourse;
import server.connectors.exceptions.ConnectorException;
import server.connectors.keywordExtraction.KeywordExtractor;
import server.connectors.nntp.nntpClient.exceptions.AuthentificationRejectedException;
import server.connectors.nntp.nntpClient.exceptions.ConnectionRefusedException;
import server.connectors.nntp.nntpClient.exceptions.NewsserverNotFoundException;
import server.network.server.ServerDBInterface;

public abstract class Connector {

	public static final String NNTP = "Nntp-Connector";

	public static final String UN = "UN-Connector";

	public static final String ENRON = "Enron-Connector";
	
	public static final int CONNECTOR_NNTP = 10;

	public static final int CONNECTOR_UN = 50;

	public static final int CONNECTOR_ENRON = 60;

	/**
	 * The constructor stores this reference without copying it, so the setters change the same
	 * object that getConnectorProperties returns.
	 */
	private Properties connectorProperties;

	protected String discourseName;

	protected boolean overwriteOldDiscourse;
	
	protected ServerDBInterface dbInterface;
	
	private String connectorMessage;
	
	protected String connectorErrorMessage;
	
	/**
	 * The two streams are only used by writeLabel, and only when isInvokedByClient is true.
	 */
	protected ObjectOutputStream outStream;
	
	protected ObjectInputStream inStream;

	protected Connector(Properties properties, String discourseName,
			boolean overwriteOldDiscourse, ServerDBInterface dbInterface,
			ObjectOutputStream out, ObjectInputStream in) {
		this.connectorProperties = properties;
		this.discourseName = discourseName;
		this.overwriteOldDiscourse = overwriteOldDiscourse;
		this.dbInterface = dbInterface;
		this.outStream = out;
		this.inStream = in;

	}

	/**
	 * Returns false if runConnector yields null, if no non-blank discourse name remains, or if the
	 * client cancels at the "Saving keywords..." label. A ConnectorException is reported as
	 * "Import aborted!" and then rethrown with its message only. Other exceptions propagate
	 * without any label being sent.
	 */
	public boolean invoke() throws NewsserverNotFoundException,
			AuthentificationRejectedException, ConnectionRefusedException,
			Exception {
		String changedDiscourses;
		String[] discourses;
		try {
			changedDiscourses = runConnector();
			if (changedDiscourses == null)
				return false;
			discourses = getDiscourseList(changedDiscourses);
			if (discourses.length == 0)
				return false;
			if (!writeLabel("Saving keywords..."))
				return false;
			System.out.println("Save Keywords");
			saveKeywords(discourses);
		} catch (ConnectorException e) {
			writeLabel("Import aborted!");
			throw new ConnectorException(e.getMessage());
		}
		return true;

	}
	
	/**
	 * Blocks for exactly one reply per label. It returns false on a "cancelled" reply or on any
	 * stream or class failure, including a null reply, whose equals call throws inside the try. It
	 * returns true without any I/O when the connector is not invoked by a client.
	 */
	protected boolean writeLabel(String label) {
		if(isInvokedByClient()) {
			try {
				outStream.writeObject(label);
				if(inStream.readObject().equals("cancelled"))
					return false;
			} catch (IOException ioe) {
				return false;
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Hashtable keys collapse duplicates. For example, "b\ta\t \tb" splits into b, a, blank and b;
	 * the blank entry is dropped, b is kept once, and the sort gives [a, b]. Only the blank test
	 * trims, so " a" and "a" would both be kept.
	 */
	private String[] getDiscourseList(String changedDiscourses) {
		if (changedDiscourses == null) {

			return new String[0];
		}
		String[] discourses = changedDiscourses.split("\\t");
		Hashtable temp = new Hashtable(discourses.length * 2);
		for (int i = 0; i < discourses.length; i++)
			if (discourses[i].trim().length() > 0)
				temp.put(discourses[i], discourses[i]);
		Object[] objects = temp.values().toArray();
		String[] res = new String[objects.length];
		System.arraycopy(objects, 0, res, 0, res.length);
		Arrays.sort(res);
		return res;
	}

	/**
	 * Each KeywordExtractor is constructed only for its side effects and is not kept. A null array
	 * does nothing.
	 */
	protected void saveKeywords(String[] toSave) {
		if (toSave != null) {
			for (int i = 0; i < toSave.length; i++) {
				new KeywordExtractor(toSave[i], 5, this.dbInterface);
			}

			return;
		}
	}

	/**
	 * Same as the other saveKeywords, but passes lower and upper through to each extractor.
	 */
	protected void saveKeywords(String[] toSave, int lower, int upper) {
		if (toSave != null) {
			for (int i = 0; i < toSave.length; i++) {
				new KeywordExtractor(toSave[i], 5, this.dbInterface,
						lower, upper);
			}

			return;
		}
	}

	/**
	 * Subclasses return the changed discourse names separated by tabs, or null to make invoke
	 * return false.
	 */
	protected abstract String runConnector()
			throws NewsserverNotFoundException,
			ConnectionRefusedException,
			AuthentificationRejectedException, ConnectorException,
			Exception;

	protected void saveData(DBDiscourse dbDiscourse) throws BackendException,
			ConnectorException {
		dbDiscourse.saveData();
	}

	public abstract String toString();

	protected abstract void checkAmount();

	protected void showError(String errorMessage) {
	}

	protected void setPropertyValue(String key, String value) {
		this.connectorProperties.setProperty(key, value);
	}

	protected void setPropertyValue(String key, int value) {
		this.connectorProperties.setProperty(key, String.valueOf(value));
	}

	protected void setPropertyValue(String key, boolean value) {
		this.connectorProperties.setProperty(key, String.valueOf(value));
	}

	protected void setPropertyValueEncrypted(String key, String value) {
		setPropertyValue(key, encrypt(value));
	}

	protected String getPropertyValue(String key) {
		return this.connectorProperties.getProperty(key);
	}

	protected String getPropertyValue(String key, String defaultValue) {
		return this.connectorProperties.getProperty(key, defaultValue);
	}

	/**
	 * Any stored value other than a case-insensitive "true" yields false rather than the default.
	 */
	protected boolean getPropertyValue(String key, boolean defaultValue) {
		String s;
		if ((s = getPropertyValue(key)) == null)
			return defaultValue;
		else
			return Boolean.valueOf(s).booleanValue();
	}

	/**
	 * A value that fails to parse also yields the default; for example, "abc" returns
	 * defaultValue.
	 */
	protected int getPropertyValue(String key, int defaultValue) {
		String s;
		if ((s = getPropertyValue(key)) == null)
			return defaultValue;
		else
			try {
				return Integer.parseInt(s);
			} catch (NumberFormatException e) {
				return defaultValue;
			}
	}

	protected String getPropertyValueEncrypted(String key, String defaultValue) {
		String res;
		if ((res = getPropertyValue(key)) == null)
			return defaultValue;
		else
			return decrypt(res);
	}

	/**
	 * Each char is XORed with 65, so applying the operation twice restores the input. This is why
	 * decrypt performs the same operation; for example, 'A' (65) becomes char 0 and then 'A'
	 * again.
	 */
	private static String encrypt(String s) {
		int key = 65;
		int i = 0;
		String res = "";
		for (i = 0; i < s.length(); i++)
			res += (char) (s.charAt(i) ^ key);
		return res;
	}

	private static String decrypt(String s) {
		int key = 65;
		int i = 0;
		String res = "";
		for (i = 0; i < s.length(); i++) {
			res += (char) (s.charAt(i) ^ key);
		}
		return res;
	}// decrypt

	protected boolean getIfUserCancelled() {
		return false;
	}

	/**
	 * Accepts the full name or the three-letter form, ignoring case, and returns the zero-based
	 * Calendar constant, so "jan" gives 0. Any other text throws IllegalArgumentException, and a
	 * null month throws NullPointerException.
	 */
	protected static int stringToMonth(String month) {
		if (month.equalsIgnoreCase("January")
				|| month.equalsIgnoreCase("Jan"))
			return Calendar.JANUARY;
		if (month.equalsIgnoreCase("February")
				|| month.equalsIgnoreCase("Feb"))
			return Calendar.FEBRUARY;
		if (month.equalsIgnoreCase("March") || month.equalsIgnoreCase("Mar"))
			return Calendar.MARCH;
		if (month.equalsIgnoreCase("April") || month.equalsIgnoreCase("Apr"))
			return Calendar.APRIL;
		if (month.equalsIgnoreCase("May") || month.equalsIgnoreCase("May"))
			return Calendar.MAY;
		if (month.equalsIgnoreCase("June") || month.equalsIgnoreCase("Jun"))
			return Calendar.JUNE;
		if (month.equalsIgnoreCase("July") || month.equalsIgnoreCase("Jul"))
			return Calendar.JULY;
		if (month.equalsIgnoreCase("August") || month.equalsIgnoreCase("Aug"))
			return Calendar.AUGUST;
		if (month.equalsIgnoreCase("September")
				|| month.equalsIgnoreCase("Sep"))
			return Calendar.SEPTEMBER;
		if (month.equalsIgnoreCase("October") || month.equalsIgnoreCase("Oct"))
			return Calendar.OCTOBER;
		if (month.equalsIgnoreCase("November")
				|| month.equalsIgnoreCase("Nov"))
			return Calendar.NOVEMBER;
		if (month.equalsIgnoreCase("December")
				|| month.equalsIgnoreCase("Dec"))
			return Calendar.DECEMBER;

		throw new IllegalArgumentException("The month " + month
				+ " is unknown.");
	}

	public abstract boolean isInvokedByClient();

	public Properties getConnectorProperties() {
		return this.connectorProperties;
	}

	public String getDiscourseName() {
		return this.discourseName;
	}

	public boolean getOverwriteOldDiscourse() {
		return this.overwriteOldDiscourse;
	}

	/**
	 * Only the codes 10, 50 and 60 map to names; any other code returns "unknown".
	 */
	public static String getConnectorTypeAsString(int type) {
		switch (type) {
		case CONNECTOR_NNTP:
			return NNTP;
		case CONNECTOR_UN:
			return UN;
		case CONNECTOR_ENRON:
			return ENRON;
		}
		return "unknown";
	}

}

package backend.genericElements;

import backend.CommetrixObject;
import backend.FilterResult;
import backend.InternalFilterResult;
import backend.exceptions.BackendException;
import backend.properties.AuthorStringProperty;
import backend.properties.BooleanProperty;
import backend.properties.DateProperty;
import backend.properties.DoubleProperty;
import backend.properties.IntegerProperty;
import backend.properties.Property;
import backend.properties.StringProperty;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;

import server.db.tables.Node;

/**
 * Model-representation of a message-author
 */
public class Author extends CommetrixObject implements Comparable {
	/**
	 * Every getPropertyValue overload matches its argument against this discourse's property
	 * constants by reference, so the constants must be the same objects the caller passes.
	 */
	protected Discourse discourse;

	/**
	 * Holds all Messages an author has sent
	 */
	protected Message[] messagesSent = new Message[0];

	/**
	 * holds all messages this author has received
	 */
	protected Message[] messagesReceived = new Message[0];

	/**
	 * holds the references this author has received
	 */
	protected Message[] referencesRecieved = new Message[0];

	/**
	 * holds all relations to other nodes this author has
	 */
	protected Relation[] relations = new Relation[0];

	/**
	 * Data from the Node-Table
	 */
	private long authorID;

	private Date firstParticipation;

	private Date lastParticipation;

	private StringValue detail1;

	private StringValue detail2;

	private StringValue detail3;

	private StringValue detail4;

	private StringValue detail5;

	private StringValue linkeventDetail1;

	private StringValue linkeventDetail2;

	private StringValue linkeventDetail3;

	private StringValue linkeventDetail4;

	private StringValue linkeventDetail5;

	/**
	 * Indicates that this author should be kept active
	 */
	public boolean tempForceActive;

	/**
	 * Indicates that this author should be kept inactive
	 */
	public boolean tempForceInactive;

	/**
	 * Counters used by the Message Filters:
	 */

	private int amountMessagesSentMessageFilters;

	private int amountReferencesRecievedMessageFilters;

	private int amountMessagesReceivedMessageFilters;

	private int amountMessagesOfMessageFilters;

	/**
	 * Indicates if author is active from the perspective of the Message Filters
	 */
	private boolean isActiveMessageFilters = true;

	/**
	 * Used by the MinMessagesSentFilter:
	 */

	/**
	 * Indicates if author is forced to be inactive from the perspective of the
	 * MinMessagesSent Filter
	 */
	private boolean forceInactiveMinMessagesSentFilter = false;

	/**
	 * Indicates if author is active from the perspective of the MinMesseagesSent
	 * Filter
	 */
	private boolean isActiveMinMessagesSentFilter = true;

	/**
	 * Used by the MinContactsFilter:
	 */

	private int amountOfNonSelfRelationsMinContactsFilter;

	/**
	 * Insicates if this author is only related to himself from the persepctive of
	 * the MinContacts Filter
	 */
	private boolean isIsolatedMinContactsFilter = true;

	/**
	 * Used by the IsolatesFilter:
	 */

	/**
	 * Indicates if the author is forced inactive by the IsolatesFilter
	 */
	private boolean forceInactiveIsolatesFilter = false;

	/**
	 * Indicates if the author is active from the perspective of the IsolatesFilter
	 */
	private boolean isActiveIsolatesFilter = true;

	/**
	 * Used by the EgoViewFilter:
	 */

	/**
	 * Indicates if the author is forced to be active by the EgoViewFilter
	 */
	private boolean forceActiveEgoView = false;

	/**
	 * Indicates if the author is forced to be inactive by the EgoViewFilter
	 */
	private boolean forceInactiveEgoView = false;

	/**
	 * Indicates if the author is active from the perspective of the EgoViewFilter
	 */
	private boolean isActiveEgoView = true;

	/**
	 * Properties which are related to the ego view
	 */

	/**
	 * Holds the amount of messages a users has actually sent while excluding
	 * inactive messages
	 */
	private int amountMessagesSentEgoView = 0;

	/**
	 * Holds the amount of messages send to this author while excluding inactive
	 * ones
	 */
	private int amountMessagesReceivedEgoView = 0;

	/**
	 * Holds the amount of references this author has received while excluding
	 * inactive ones
	 */
	private int amountReferencesRecievedEgoView = 0;

	/**
	 * Holds the amount of relations to different authors
	 */
	private int amountOfRelationsEgoView = 0;

	/**
	 * Holds the amount of messages a user has sent as well as recieved
	 */
	private int amountOfMessagesEgoView = 0;

	/**
	 * holds if author is member of the CoreGuoup
	 */
	private boolean isCoreGroupMember = false;

	/**
	 * holds the amount of authors that are related to an author by two auother
	 * authors
	 */
	private int amountContactsLengthTwo;

	/**
	 * Holds the keyword top list of this author
	 */
	private String keywordTopList = "unfilled keyword list";

	/**
	 * holds if an author has sent an active message
	 */
	private boolean hasActiveMessageSent = false;

	/**
	 * holds the pulsetaker Value of an Author
	 */
	private double pulsetaker = 0;

	/**
	 * Kept apart from depth; the AUTHOR_DEPTH property reads depth, not this field.
	 */
	private int egoview_depth = 0;
	private int depth = 0;
	private int amountOfMessagesMessageFilters;

	// Holds the closeness centrality value
	private double closeness = 0;

	// Holds the betweenness centrality value
	private double betweenness = 0;

	// Holds the degree centrality value
	private double degree = 0;

	// Holds the connectivity centrality value
	private double connectivity = 0;

	private double effectivityImpact = 0;

	private double reach = 0;

	private int brokeringActivity = 0;

	private int originatingBrokeringActivity = 0;

	private double brokeringImpact = 0;

	private double localClusteringCoefficient = 0;

	private int contentClustering = 0;

	private boolean tempActive = true;

	private Hashtable<Keyword, Double> keywords = new Hashtable<Keyword, Double>();

	private Double[] features;

	/**
	 * creates an Author by using the discourse database ResultSet.
	 * Reads out detail(1-5) as string from the ResultSet.
	 * @param rs
	 *            ResultSet as input
	 * @param discourse
	 *            base-discourse
	 * @throws BackendException
	 */
	public Author(ResultSet rs, Discourse discourse) throws BackendException {
		try {
			this.discourse = discourse;
			// Only the ID and detail1 to detail5 come from the row; participation dates, counters
			// and measures are set later through setters and the increment methods.
			setAuthorID(rs.getLong(Node.NODEID));
			detail1 = new StringValue(rs.getString(Node.DETAIL1));
			detail2 = new StringValue(rs.getString(Node.DETAIL2));
			detail3 = new StringValue(rs.getString(Node.DETAIL3));
			detail4 = new StringValue(rs.getString(Node.DETAIL4));
			detail5 = new StringValue(rs.getString(Node.DETAIL5));
			// A detail property may be null when the discourse does not use that column. When it
			// is set, each author's value widens that property's min/max range, so the range
			// covers every author built so far.
			if (discourse.AUTHOR_DETAIL1 != null) {
				discourse.AUTHOR_DETAIL1.updateMinMaxValue(detail1.getDetail());
			}
			if (discourse.AUTHOR_DETAIL2 != null) {
				discourse.AUTHOR_DETAIL2.updateMinMaxValue(detail2.getDetail());
			}
			if (discourse.AUTHOR_DETAIL3 != null) {
				discourse.AUTHOR_DETAIL3.updateMinMaxValue(detail3.getDetail());
			}
			if (discourse.AUTHOR_DETAIL4 != null) {
				discourse.AUTHOR_DETAIL4.updateMinMaxValue(detail4.getDetail());
			}
			if (discourse.AUTHOR_DETAIL5 != null) {
				discourse.AUTHOR_DETAIL5.updateMinMaxValue(detail5.getDetail());
			}
			// Link-event details are not in the row; they start as empty strings with 0.0 until
			// the matching setters replace them.
			linkeventDetail1 = new StringValue("", 0.0);
			linkeventDetail2 = new StringValue("", 0.0);
			linkeventDetail3 = new StringValue("", 0.0);
			linkeventDetail4 = new StringValue("", 0.0);
			linkeventDetail5 = new StringValue("", 0.0);
		} catch (SQLException e) {
			// SQL errors are rethrown as BackendException, so a half-built author never reaches
			// the caller.
			throw new BackendException(e);
		}
	}

	/**
	 * prints out an Author
	 */
	public String toString() {
		// Uses detail1 as the display name, and detail2 only when detail1 is null.
		if (this.getDetail1() == null) {
			return this.getDetail2().getDetail();
		} else {
			return this.getDetail1().getDetail();
		}
	}

	/**
	 * This method will search for the some field that indicates the uniqueness of
	 * an author.
	 * 
	 * @return the unique field
	 */

	public String getUniqueField() {

		// Picks the same column as toString: detail2 when detail1 is absent, detail1 otherwise.
		if (this.getDetail1() == null || this.getDetail1().equals("")) {
			return this.getDetail2().getDetail();
		} else {
			return this.getDetail1().getDetail();
		}
	}

	/**
	 * returns the discourse
	 * 
	 * @return discourse
	 */
	public final Discourse getDiscourse() {
		return this.discourse;
	}

	// Accesor-Methods

	/**
	 * returns the relations
	 * 
	 * @return relations
	 */
	public final Relation[] getRelations() {
		return this.relations;
	}

	/**
	 * returns the relation to another author
	 * 
	 * @param toAuthor
	 *            the author we need the relation to
	 * @return the relation to the author
	 * @throws BackendException
	 */
	public final Relation getRelationToAuthor(Author toAuthor) throws BackendException {
		return discourse.getRelation(this, toAuthor);
	}

	// EQUALS-METHODS

	/**
	 * returns true if both authors have the same author id
	 */
	public final boolean equals(Object other) {

		// Identity is the author ID alone; details, counters and filter states play no part.
		if (other instanceof Author) {
			Author author2 = (Author) other;
			if (this.getAuthorID() == author2.getAuthorID()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * returns the hashcode of an author
	 * 
	 * @return hashcode
	 */
	public final int hashCode() {
		// Hashes the same ID that equals compares, so equal authors always share a hash.
		// Long.hashCode folds the high and low halves, for example ID 5 hashes to 5.
		return new Long(this.getAuthorID()).hashCode();
	}

	/**
	 * compares two authors by their string form, ignoring case
	 * 
	 * @param other
	 *            the author to compare with
	 * @return compared authors
	 */
	public final int compareTo(Object other) {
		// Orders by display name ignoring case. Two authors with different IDs but the same name
		// compare as 0 while equals is false, so a TreeSet or TreeMap ordered this way keeps only
		// one of them. Passing something that is not an Author throws ClassCastException.
		return toString().compareToIgnoreCase(((Author) other).toString());
	}

	// Functional properties

	/**
	 * returns the messages-sent
	 * 
	 * @return messages sent
	 */
	public final Message[] getMessagesSent() {
		return this.messagesSent;
	}

	/**
	 * returns the messages recieved
	 * 
	 * @return messages recieved
	 */
	public final Message[] getMessagesRecieved() {
		return this.messagesReceived;
	}

	/**
	 * returns the references received
	 * 
	 * @return references recieved
	 */
	public final Message[] getReferencesReceived() {
		return this.referencesRecieved;
	}

	/**
	 * calculates the stringvalue of the property
	 */
	public final String getPropertyValue(Property prop) throws BackendException {
		// The first matching instanceof branch wins, so if one property type extends another, the
		// order of these tests decides which overload runs. AuthorStringProperty results are
		// returned as they are, without getStringValue. Any other type throws.
		if (prop instanceof IntegerProperty) {
			return prop.getStringValue(new Integer(getPropertyValue((IntegerProperty) prop)));

		} else {
			if (prop instanceof DoubleProperty) {
				return prop.getStringValue(new Double(getPropertyValue((DoubleProperty) prop)));
			} else {
				if (prop instanceof DateProperty) {
					// Dates are passed to getStringValue in Date.toString form.
					return prop.getStringValue(getPropertyValue((DateProperty) prop).toString());
				} else {
					if (prop instanceof AuthorStringProperty) {
						return getPropertyValue((AuthorStringProperty) prop);
					} else {
						if (prop instanceof StringProperty) {
							return prop.getStringValue(getPropertyValue((StringProperty) prop));
						} else {
							if (prop instanceof BooleanProperty) {
								return prop.getStringValue(new Boolean(getPropertyValue((BooleanProperty) prop)));
							} else {
								throw new BackendException("Unknown property-type");
							}
						}
					}
				}
			}
		}
	}

	public int getPropertyValue(IntegerProperty prop) {
		// A detail column is parsed by whatever type its discourse property has, so the same
		// stored string can be read as an int, double, date, boolean or string. Properties not
		// matched here fall through to the discourse's dynamic values.
		if (prop == discourse.AUTHOR_DETAIL1) {
			return prop.getValueFromString(detail1.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL2) {
			return prop.getValueFromString(detail2.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL3) {
			return prop.getValueFromString(detail3.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL4) {
			return prop.getValueFromString(detail4.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL5) {
			return prop.getValueFromString(detail5.getDetail());
		} else if (prop == discourse.AUTHOR_DB_ID) {
			// The cast keeps only the low 32 bits of the ID; 2147483648 comes out as -2147483648.
			return (int) this.authorID;
		} else if (prop == discourse.AUTHOR_MESSAGES_SENT) {
			// These counts are the ego-view counters, which exclude inactive messages, not the
			// message-filter counters.
			return getAmountMessagesSent();
		} else if (prop == discourse.AUTHOR_MESSAGES_RECIEVED) {
			return getAmountMessagesRecieved();
		} else if (prop == discourse.AUTHOR_MESSAGES) {
			// Computed as received plus sent, not taken from amountOfMessagesEgoView.
			return getAmountMessagesRecieved() + getAmountMessagesSent();
		} else if (prop == discourse.AUTHOR_DIRECT_CONTACTS) {
			return getAmountOfRelations();
		} else if (prop == discourse.AUTHOR_REFERENCES_RECIEVED) {
			return getAmountReferencesRecieved();
		} else if (prop == discourse.AUTHOR_DEPTH) {
			return getDepth();
		} else if (prop == discourse.AUTHOR_BROKERING_ACTIVITY) {
			return getBrokeringActivity();
		} else if (prop == discourse.AUTHOR_ORIGINATING_BROKERING_ACTIVITY) {
			return getOriginatingBrokeringActivity();
		} else if (prop == discourse.AUTHOR_CONTENT_CLUSTERING) {
			return getContentClustering();
		} else {
			return discourse.getDynamicPropertyValue(this, prop);
		}
	}

	/**
	 * returns the double-value a double-property uses
	 * 
	 * @param prop
	 *            the doubleproperty
	 * @return the double-value it is using
	 */
	public double getPropertyValue(DoubleProperty prop) {
		if (prop == discourse.AUTHOR_DETAIL1) {
			return prop.getValueFromString(detail1.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL2) {
			return prop.getValueFromString(detail2.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL3) {
			return prop.getValueFromString(detail3.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL4) {
			return prop.getValueFromString(detail4.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL5) {
			return prop.getValueFromString(detail5.getDetail());
		} else if (prop == discourse.AUTHOR_PULSETAKER_VALUE) {
			return getPulsetakerValue();
		} else if (prop == discourse.AUTHOR_MESSAGES_PER_RELATION) {
			return getAmountMessagesPerContact();
		} else if (prop == discourse.AUTHOR_CLOSENESS_CENTRALITY) {
			return getClosenessCentrality();
		} else if (prop == discourse.AUTHOR_BETWEENNESS_CENTRALITY) {
			return getBetweennessCentrality();
		} else if (prop == discourse.AUTHOR_DEGREE_CENTRALITY) {
			return getDegreeCentrality();
		} else if (prop == discourse.AUTHOR_CONNECTIVITY) {
			return getConnectivity();
		} else if (prop == discourse.AUTHOR_REACH) {
			return getReach();
		} else if (prop == discourse.AUTHOR_EFFECTIVITY_IMPACT) {
			return getEffectivityImpact();
		} else if (prop == discourse.AUTHOR_BROKERING_IMPACT) {
			return getBrokeringImpact();
		} else if (prop == discourse.AUTHOR_LOCAL_CLUSTERING_COEFFICIENT) {
			return getLocalClusteringCoefficient();
		} else {
			return discourse.getDynamicPropertyValue(this, prop);
		}
	}

	/**
	 * returns the date-value a date-property uses
	 * 
	 * @param prop
	 *            the date-property
	 * @return the date-value it is using
	 */
	public Date getPropertyValue(DateProperty prop) {
		if (prop == discourse.AUTHOR_DETAIL1) {
			return prop.getValueFromString(detail1.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL2) {
			return prop.getValueFromString(detail2.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL3) {
			return prop.getValueFromString(detail3.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL4) {
			return prop.getValueFromString(detail4.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL5) {
			return prop.getValueFromString(detail5.getDetail());
		} else if (prop == discourse.AUTHOR_FIRST_PARTICIPATION) {
			return getFirstParticipation();
		} else if (prop == discourse.AUTHOR_LAST_PARTICIPATION) {
			return getLastParticipation();
		} else {
			return discourse.getDynamicPropertyValue(this, prop);
		}
	}

	/**
	 * returns the string-value a string-property uses
	 * 
	 * @param prop
	 *            the string-property
	 * @return the string-value it is using
	 */
	public String getPropertyValue(StringProperty prop) {
		if (prop == discourse.AUTHOR_DETAIL1) {
			return prop.getValueFromString(detail1.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL2) {
			return prop.getValueFromString(detail2.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL3) {
			return prop.getValueFromString(detail3.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL4) {
			return prop.getValueFromString(detail4.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL5) {
			return prop.getValueFromString(detail5.getDetail());
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL1) {
			return prop.getValueFromString(this.linkeventDetail1.getDetail());
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL2) {
			return prop.getValueFromString(this.linkeventDetail2.getDetail());
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL3) {
			return prop.getValueFromString(this.linkeventDetail3.getDetail());
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL4) {
			return prop.getValueFromString(this.linkeventDetail4.getDetail());
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL5) {
			return prop.getValueFromString(this.linkeventDetail5.getDetail());
		} else if (prop == discourse.AUTHOR_KEYWORD_TOP_LIST) {
			return prop.getValueFromString(this.keywordTopList);
		} else {
			return discourse.getDynamicPropertyValue(this, prop);
		}
	}

	public String getPropertyValue(AuthorStringProperty prop) {
		if (prop == discourse.AUTHOR_DETAIL1) {
			return prop.getValueFromString(detail1.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL2) {
			return prop.getValueFromString(detail2.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL3) {
			return prop.getValueFromString(detail3.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL4) {
			return prop.getValueFromString(detail4.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL5) {
			return prop.getValueFromString(detail5.getDetail());
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL1) {
			return prop.getValueFromString(this.linkeventDetail1.getDetail());
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL2) {
			return prop.getValueFromString(this.linkeventDetail2.getDetail());
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL3) {
			return prop.getValueFromString(this.linkeventDetail3.getDetail());
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL4) {
			return prop.getValueFromString(this.linkeventDetail4.getDetail());
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL5) {
			return prop.getValueFromString(this.linkeventDetail5.getDetail());
		} else {
			return discourse.getDynamicPropertyValue(this, prop);
		}
	}

	/**
	 * Returns the stored StringValue itself. Unmatched properties give null here, whereas
	 * getPropertyValue falls back to the discourse's dynamic values.
	 */
	public StringValue getPropertyStringValue(StringProperty prop) {
		if (prop == discourse.AUTHOR_DETAIL1) {
			return detail1;
		} else if (prop == discourse.AUTHOR_DETAIL2) {
			return detail2;
		} else if (prop == discourse.AUTHOR_DETAIL3) {
			return detail3;
		} else if (prop == discourse.AUTHOR_DETAIL4) {
			return detail4;
		} else if (prop == discourse.AUTHOR_DETAIL5) {
			return detail5;
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL1) {
			return linkeventDetail1;
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL2) {
			return linkeventDetail2;
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL3) {
			return linkeventDetail3;
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL4) {
			return linkeventDetail4;
		} else if (prop == discourse.AUTHOR_LINKEVENT_DETAIL5) {
			return linkeventDetail5;
		} else {
			return null;
		}
	}

	public StringValue getLinkeventDetail1() {
		return linkeventDetail1;
	}

	public void setLinkeventDetail1(StringValue linkeventDetail1) {
		this.linkeventDetail1 = linkeventDetail1;
	}

	public StringValue getLinkeventDetail2() {
		return linkeventDetail2;
	}

	public void setLinkeventDetail2(StringValue linkeventDetail2) {
		this.linkeventDetail2 = linkeventDetail2;
	}

	public StringValue getLinkeventDetail3() {
		return linkeventDetail3;
	}

	public void setLinkeventDetail3(StringValue linkeventDetail3) {
		this.linkeventDetail3 = linkeventDetail3;
	}

	public StringValue getLinkeventDetail4() {
		return linkeventDetail4;
	}

	public void setLinkeventDetail4(StringValue linkeventDetail4) {
		this.linkeventDetail4 = linkeventDetail4;
	}

	public StringValue getLinkeventDetail5() {
		return linkeventDetail5;
	}

	public void setLinkeventDetail5(StringValue linkeventDetail5) {
		this.linkeventDetail5 = linkeventDetail5;
	}

	/**
	 * returns the boolean-value a boolean-property uses
	 * 
	 * @param prop
	 *            the boolean-property
	 * @return the boolean-value it is using
	 */
	public boolean getPropertyValue(BooleanProperty prop) {
		if (prop == discourse.AUTHOR_DETAIL1) {
			return prop.getValueFromString(detail1.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL2) {
			return prop.getValueFromString(detail2.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL3) {
			return prop.getValueFromString(detail3.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL4) {
			return prop.getValueFromString(detail4.getDetail());
		} else if (prop == discourse.AUTHOR_DETAIL5) {
			return prop.getValueFromString(detail5.getDetail());
		} else if (prop == discourse.AUTHOR_IS_CORE_GROUP_MEMBER) {
			return isCoreGroupMember();
		} else {
			return discourse.getDynamicPropertyValue(this, prop);
		}
	}

	/**
	 * called by a message for updating the amount of messages sent, removes one
	 * 
	 * @param res
	 *            the filter result collecting changed elements
	 */
	protected void removeMessageFromMessagesSentMessageFilters(InternalFilterResult res) {
		// A change to the sent count always puts the author in the result. The other
		// message-filter counters add it only when the active state flips.
		amountMessagesSentMessageFilters--;
		res.add(this);
		updateIsActiveMessageFilters(res);
	}

	/**
	 * called by a message for updating the aomunt of messages sent, adds one
	 * 
	 * @param res
	 *            the filter result collecting changed elements
	 */
	protected void addMessageToMessagesSentMessageFilters(InternalFilterResult res) {
		amountMessagesSentMessageFilters++;
		res.add(this);
		updateIsActiveMessageFilters(res);
	}

	/**
	 * called by a message for decreasing the amount of messages recieved
	 * 
	 * @param res
	 *            the filter result collecting changed elements
	 */
	protected void removeMessageFromMessagesReceivedMessageFilters(InternalFilterResult res) {
		amountMessagesReceivedMessageFilters--;
		updateIsActiveMessageFilters(res);
	}

	/**
	 * called by a message for increasing the amount of messages recieved
	 * 
	 * @param res
	 *            the filter result collecting changed elements
	 */
	protected void addMessageToMessagesReceivedMessageFilters(InternalFilterResult res) {
		amountMessagesReceivedMessageFilters++;
		updateIsActiveMessageFilters(res);
	}

	protected void removeMessageFromAmountOfMessagesMessageFilters(InternalFilterResult res) {
		amountOfMessagesMessageFilters--;
		updateIsActiveMessageFilters(res);
	}

	protected void addMessageToAmountOfMessagesMessageFilters(InternalFilterResult res) {
		amountOfMessagesMessageFilters++;
		updateIsActiveMessageFilters(res);
	}

	/**
	 * called by a message for updating the amount of references received, removes
	 * one
	 * 
	 * @param res
	 *            the filter result collecting changed elements
	 */
	protected void removeMessageFromReferencesRecievedMessageFilters(InternalFilterResult res) {
		amountReferencesRecievedMessageFilters--;
		updateIsActiveMessageFilters(res);
	}

	/**
	 * called by a message for updating the amount of references received, adds one
	 * 
	 * @param res
	 *            the filter result collecting changed elements
	 */
	protected void addMessageToReferencesRecievedMessageFilters(InternalFilterResult res) {
		amountReferencesRecievedMessageFilters++;
		updateIsActiveMessageFilters(res);
	}

	/**
	 * updates if an author is active
	 */
	private void updateIsActiveMessageFilters(InternalFilterResult res) {
		boolean wasActive = isActiveMessageFilters;
		// Active under the message filters while any counter is above zero: sent 0 and received 1
		// is active, all zero is inactive. The flag starts true, so an author with no traffic only
		// turns inactive after its first update.
		isActiveMessageFilters = (amountMessagesSentMessageFilters > 0)
				|| (amountMessagesReceivedMessageFilters > 0) || (amountOfMessagesMessageFilters > 0)
				|| (amountReferencesRecievedMessageFilters > 0);
		if (wasActive != isActiveMessageFilters) {
			res.add(this);
		}
	}

	/**
	 * returns the amount of messages sent
	 * 
	 * @return amount of messages sent
	 */
	public int getAmountMessagesSentMessageFilters() {
		return this.amountMessagesSentMessageFilters;
	}

	/**
	 * sets whether the author is forced inactive by the MinMessagesSent filter
	 * 
	 * @param value
	 *            true to force the author inactive
	 */
	public void setForceInactiveMinMessagesSentFilter(boolean value, InternalFilterResult res) {
		boolean wasForceInactive = forceInactiveMinMessagesSentFilter;
		forceInactiveMinMessagesSentFilter = value;
		// The active state is recomputed only when the flag really changes. Repeating the same
		// value triggers no cascade.
		if (value != wasForceInactive) {
			this.updateIsActiveMinMessagesSentFilter(res);
		}
	}

	/**
	 * updates if author is active
	 */
	public void updateIsActiveMinMessagesSentFilter(InternalFilterResult res) {
		boolean wasActive = isActiveMinMessagesSentFilter;
		// Each filter stage builds on the one before: MinMessagesSent on the message filters,
		// Isolates on MinMessagesSent, and the ego view on Isolates. An upstream flag must be
		// current before a downstream update reads it. The non-short-circuit & gives the same
		// result as && here.
		isActiveMinMessagesSentFilter = isActiveMessageFilters & !forceInactiveMinMessagesSentFilter;
		if (wasActive != isActiveMinMessagesSentFilter) {
			res.add(this);
			// Only a flip is passed on, to the sent messages and relations, so they can recompute
			// their own state for this filter.
			for (int i = 0; i < messagesSent.length; i++) {
				messagesSent[i].updateIsActiveMinMessagesSentFilter(res);
			}
			for (int i = 0; i < relations.length; i++) {
				relations[i].updateIsActiveMinMessagesSentFilter(res);
			}
		}
	}

	/**
	 * returns if the author is active from the perspective of the MinMessagesSent
	 * filter
	 * 
	 * @return true if active
	 */
	protected boolean isActiveMinMessagesSentFilter() {
		return this.isActiveMinMessagesSentFilter;
	}

	/**
	 * MIN_CONTACTS_FILTER:
	 */

	/**
	 * decreases the amount of relations of this author to other authors
	 * 
	 * @param res
	 *            the filter result collecting changed elements
	 */
	protected void removeRelationFromAmountOfNonSelfRelationsMinContactsFilter(InternalFilterResult res) {
		amountOfNonSelfRelationsMinContactsFilter--;
		updateIsIsolatedMinContactsFilter(res);
	}

	/**
	 * increases the amount of relations of this author to other authors
	 * 
	 * @param res
	 *            the filter result collecting changed elements
	 */
	protected void addRelationToAmountOfNonSelfRelationsMinContactsFilter(InternalFilterResult res) {
		amountOfNonSelfRelationsMinContactsFilter++;
		updateIsIsolatedMinContactsFilter(res);
	}

	/**
	 * uodates if author is isolated
	 */
	private void updateIsIsolatedMinContactsFilter(InternalFilterResult res) {
		boolean wasIsolated = isIsolatedMinContactsFilter;
		// Isolated exactly when no relation to another author is counted.
		isIsolatedMinContactsFilter = (amountOfNonSelfRelationsMinContactsFilter == 0);
		if (wasIsolated != isIsolatedMinContactsFilter) {
			res.add(this);
		}
	}

	/**
	 * ISOLATES_FILTER:
	 */

	/**
	 * sets whether the author is forced inactive by the IsolatesFilter
	 * 
	 * @param value
	 *            the value to the property-field
	 */
	public void setForceInactiveIsolatesFilter(boolean value, InternalFilterResult res) {
		boolean wasForceInactive = forceInactiveIsolatesFilter;
		forceInactiveIsolatesFilter = value;
		if (value != wasForceInactive) {
			this.updateIsActiveIsolatesFilter(res);
		}
	}

	/**
	 * updates the isActiveIsolatesFilter
	 */
	public void updateIsActiveIsolatesFilter(InternalFilterResult res) {
		boolean wasActive = isActiveIsolatesFilter;
		// Active only if active under MinMessagesSent and not forced inactive. Unlike the
		// MinMessagesSent update, a flip here is not passed on to messages or relations.
		isActiveIsolatesFilter = isActiveMinMessagesSentFilter & !forceInactiveIsolatesFilter;
		if (wasActive != isActiveIsolatesFilter) {
			res.add(this);
		}

	}

	public boolean isIsolatedMinContactsFilter() {
		return this.isIsolatedMinContactsFilter;
	}

	/*
	 * Method for EGO VIEW property
	 */

	/**
	 * sets the force-active flag of the EgoViewFilter
	 * 
	 * @param value
	 *            the value that will be set
	 */
	public void setForceActiveEgoView(boolean value, FilterResult res) throws BackendException {
		boolean wasForceActive = forceActiveEgoView;
		this.forceActiveEgoView = value;
		if (wasForceActive != forceActiveEgoView) {
			updateIsActiveEgoView(res);
		}
	}

	/**
	 * sets the force-inactive flag of the EgoViewFilter
	 * 
	 * @param value
	 *            the value that will be set
	 */
	public void setForceInactiveEgoView(boolean value, FilterResult res) throws BackendException {
		boolean wasForceInactive = forceInactiveEgoView;
		this.forceInactiveEgoView = value;
		if (wasForceInactive != forceInactiveEgoView) {
			updateIsActiveEgoView(res);
		}
	}

	/**
	 * Update the egoview-status of the author
	 */
	public void updateIsActiveEgoView(FilterResult res) throws BackendException {
		boolean wasActive = isActiveEgoView;
		// A force-active flag beats force-inactive. With neither flag set, the ego view follows
		// the Isolates state.
		if (forceActiveEgoView) {
			isActiveEgoView = true;
		} else if (forceInactiveEgoView) {
			isActiveEgoView = false;
		} else {
			isActiveEgoView = isActiveIsolatesFilter;
		}
		if (wasActive != isActiveEgoView) {
			// Both directions run the same cascade, first messages, then relations, then the
			// author itself. Only the discourse update below differs by direction.
			if (wasActive & !isActiveEgoView) {
				// from active to inactive
				for (int i = 0; i < messagesSent.length; i++) {
					messagesSent[i].updateIsActiveEgoView(res);
				}
				for (int i = 0; i < relations.length; i++) {
					relations[i].updateIsActiveEgoView(res);
				}
				res.add(this);
			} else {
				// from inactive to active
				for (int i = 0; i < messagesSent.length; i++) {
					messagesSent[i].updateIsActiveEgoView(res);
				}
				for (int i = 0; i < relations.length; i++) {
					relations[i].updateIsActiveEgoView(res);
				}
				res.add(this);
			}
		}
		// Outside the flip block, but these conditions are only true when the state flipped, so
		// discourse properties get exactly one add or remove per transition.
		if (wasActive & !isActiveEgoView) {
			discourse.removeAuthorFromDiscourseProperties(this);
		} else if (!wasActive & isActiveEgoView) {
			discourse.addAuthorToDiscourseProperties(this);
		}
	}

	/**
	 * removes a message from the count of messages sent in the ego view
	 * 
	 * @param message
	 *            message to remove
	 */
	protected void removeMessageFromEgoViewPropertiesRoleAuthor(Message message, FilterResult res) {
		// Ego-view counters only count. They put the author in the result every time but never
		// recompute any active state.
		amountMessagesSentEgoView--;
		res.add(this);
	}

	/**
	 * adds a message to the count of messages sent in the ego view
	 * 
	 * @param message
	 *            message to adds
	 */
	protected void addMessageToEgoViewPropertiesRoleAuthor(Message message, FilterResult res) {
		amountMessagesSentEgoView++;
		res.add(this);
	}

	/**
	 * removes a message from the count of messages sents and recieved
	 * 
	 * @param message
	 *            mssage to remove
	 */
	protected void removeMessageFromEgoViewPropertiesRoleAuthorOrRecipient(Message message, FilterResult res) {
		amountOfMessagesEgoView--;
		res.add(this);
	}

	/**
	 * adds a message to the count of messages sents and recieved
	 * 
	 * @param message
	 *            to add
	 */
	protected void addMessageToEgoViewPropertiesRoleAuthorOrRecipient(Message message, FilterResult res) {
		amountOfMessagesEgoView++;
		res.add(this);
	}

	protected void removeMessageFromEgoViewPropertiesRoleParentAuthor(Message message, FilterResult res) {
		amountReferencesRecievedEgoView--;
		res.add(this);
	}

	protected void addMessageToEgoViewPropertiesRoleParentAuthor(Message message, FilterResult res) {
		amountReferencesRecievedEgoView++;
		res.add(this);
	}

	protected void removeMessageFromEgoViewPropertiesRoleRecipient(Message message, FilterResult res) {
		amountMessagesReceivedEgoView--;
		res.add(this);
	}

	protected void addMessageToEgoViewPropertiesRoleRecipient(Message message, FilterResult res) {
		amountMessagesReceivedEgoView++;
		res.add(this);
	}

	protected void removeRelationFromCountRelationsEgoView(Relation relation, FilterResult res) {
		amountOfRelationsEgoView--;
		res.add(this);
	}

	protected void addRelationToCountRelationsEgoView(Relation relation, FilterResult res) {
		amountOfRelationsEgoView++;
		res.add(this);
	}

	protected boolean isActiveEgoView() {
		return isActiveEgoView;
	}

	/**
	 * returns the author id
	 * 
	 * @return author id
	 */
	public final long getAuthorID() {
		return this.authorID;
	}

	/**
	 * returns the amount of relationts to other authors
	 * 
	 * @return amount of relations
	 */
	public final int getAmountOfRelations() {
		// The direct-contact count is the ego-view relation counter, so it excludes inactive
		// relations.
		return this.amountOfRelationsEgoView;
	}

	/**
	 * Returns the date of the first participation.
	 * 
	 * @return the date of the first participation.
	 */
	public final Date getFirstParticipation() {
		return this.firstParticipation;
	}

	/**
	 * Returns the date of the last participation.
	 * 
	 * @return the date of the last participation.
	 */
	public final Date getLastParticipation() {
		return this.lastParticipation;
	}

	public final StringValue getDetail1() {
		return this.detail1;
	}

	public final StringValue getDetail2() {
		return this.detail2;
	}

	public final StringValue getDetail3() {
		return this.detail3;
	}

	public final StringValue getDetail4() {
		return this.detail4;
	}

	public final StringValue getDetail5() {
		return this.detail5;
	}

	public int getAmountMessagesRecieved() {
		return amountMessagesReceivedEgoView;
	}

	public int getAmountMessagesSent() {
		return amountMessagesSentEgoView;
	}

	public int getAmountReferencesRecieved() {
		return amountReferencesRecievedEgoView;
	}

	public int getAmountOfMessages() {
		return amountOfMessagesEgoView;
	}

	public double getAmountMessagesPerContact() {
		// Zero relations gives 0 instead of dividing by zero. Otherwise sent divided by relations,
		// for example 6 sent and 4 relations give 1.5.
		if (amountOfRelationsEgoView != 0) {
			return ((double) getAmountMessagesSent()) / ((double) getAmountOfRelations());
		} else {
			return 0;
		}
	}

	public double getPulsetakerValue() {
		return pulsetaker;
	}

	public int getAmountContactsLengthTwo() {
		return amountContactsLengthTwo;
	}

	public boolean isCoreGroupMember() {
		return isCoreGroupMember;
	}

	/**
	 * The ego view is the last stage of the filter chain, so its flag is the author's overall
	 * active state.
	 */
	public boolean isActive() {
		return isActiveEgoView();
	}

	/**
	 * Methods to set the active state of the author
	 */

	public void setInActive() {
		// Writes the flag directly. Unlike updateIsActiveEgoView, it runs no cascade to messages
		// or relations and leaves discourse properties unchanged.
		this.isActiveEgoView = false;
	}

	public void setActive() {
		this.isActiveEgoView = true;
	}

	/**
	 * methods to set the different property variablens before the Filters have ben
	 * used for the first time:
	 */

	public void incrementInitialReferencesRecieved() {
		// The initial increments run before any filter and raise the ego-view and message-filter
		// counters together, so both start from the same totals. They leave the active flags
		// alone.
		amountReferencesRecievedEgoView++;
		amountReferencesRecievedMessageFilters++;
	}

	public void incrementInitialMessagesRecieved() {
		amountMessagesReceivedMessageFilters++;
		amountMessagesReceivedEgoView++;
	}

	public void incrementInitialAmountOfMessages() {
		amountOfMessagesEgoView++;
		amountMessagesOfMessageFilters++;
	}

	public void incrementInitialMessagesSent() {
		amountMessagesSentEgoView++;
		amountMessagesSentMessageFilters++;
	}

	public void incrementInitialAmountOfRelations() {
		// Only the ego-view relation count exists for all relations; the MinContacts filter counts
		// non-self relations separately below.
		amountOfRelationsEgoView++;
	}

	public void incrementInitialAmountOfNonSelfRelations() {
		amountOfNonSelfRelationsMinContactsFilter++;
		// Sets the isolated flag directly, because the increment runs outside the filter update
		// path and no result collects the change.
		isIsolatedMinContactsFilter = false;
	}

	// Mutator-Methods:

	private final void setAuthorID(long authorID) {
		this.authorID = authorID;
	}

	public final void setFirstParticipation(Date firstParticipation) {
		this.firstParticipation = firstParticipation;
	}

	public final void setLastParticipation(Date lastParticipation) {
		this.lastParticipation = lastParticipation;
	}

	public final void setRelations(Relation[] relations) {
		// The cascade loops iterate whichever array is held when an update runs, so relations set
		// later miss earlier cascades.
		this.relations = relations;
	}

	public void setAmountContactsLengthTwo(int amountContactsLengthTwo) {
		this.amountContactsLengthTwo = amountContactsLengthTwo;
	}

	public void setPulsetakerValue(double value) {
		this.pulsetaker = value;
	}

	/**
	 * increments the betweenness value
	 */
	public void incrementBetweennessCentrality() {
		// Adds 1 per call, so the caller resets it with setBetweennessCentrality before counting
		// again.
		this.betweenness = this.betweenness + 1;
	}

	/**
	 * returns the value for the betweenness centrality
	 * 
	 * @return value
	 */
	public double getBetweennessCentrality() {
		return this.betweenness;
	}

	public void setBetweennessCentrality(double betweenness) {
		this.betweenness = betweenness;
	}

	public double getClosenessCentrality() {
		return this.closeness;
	}

	public void setClosenessCentrality(double closeness) {
		this.closeness = closeness;
	}

	public double getDegreeCentrality() {
		return this.degree;
	}

	public void setDegreeCentrality(double degree) {
		this.degree = degree;
	}

	public double getConnectivity() {
		return this.connectivity;
	}

	public void setConnectivity(double connectivity) {
		this.connectivity = connectivity;
	}

	public double getReach() {
		return reach;
	}

	public void setReach(double reach) {
		this.reach = reach;
	}

	public double getEffectivityImpact() {
		return effectivityImpact;
	}

	public void setEffectivityImpact(double effectivityImpact) {
		this.effectivityImpact = effectivityImpact;
	}

	public int getBrokeringActivity() {
		return brokeringActivity;
	}

	public void setBrokeringActivity(int brokeringActivity) {
		this.brokeringActivity = brokeringActivity;
	}

	public int getOriginatingBrokeringActivity() {
		return originatingBrokeringActivity;
	}

	public void setOriginatingBrokeringActivity(int originatingBrokeringActivity) {
		this.originatingBrokeringActivity = originatingBrokeringActivity;
	}

	public double getBrokeringImpact() {
		return brokeringImpact;
	}

	public void setBrokeringImpact(double brokeringImpact) {
		this.brokeringImpact = brokeringImpact;
	}

	public double getLocalClusteringCoefficient() {
		return localClusteringCoefficient;
	}

	public void setLocalClusteringCoefficient(double localClusteringCoefficient) {
		this.localClusteringCoefficient = localClusteringCoefficient;
	}

	public int getContentClustering() {
		return contentClustering;
	}

	public void setContentClustering(int contentClustering) {
		this.contentClustering = contentClustering;
	}

	public void setCoreGroupMember(boolean isCoreGroupMember) {
		this.isCoreGroupMember = isCoreGroupMember;
	}

	public void setKeywordTopList(String keywordList) {
		this.keywordTopList = keywordList;
	}

	/**
	 * A comparator, which compares Author(s) by the number of messages sent in
	 * descending order, i.e. bigger values come first.
	 */
	public static class AuthorMessagesSentComparator implements Comparator {

		/**
		 * Compares two Author(s) by the number of messages sent, so that bigger values
		 * come first.
		 */
		public int compare(Object o1, Object o2) {
			// Descending by ego-view sent count: o1 with 3 and o2 with 5 give 5 - 3 = 2, so o2
			// sorts first. Equal counts give 0 and keep no further order.
			return ((Author) o2).getAmountMessagesSent() - ((Author) o1).getAmountMessagesSent();
		}
	}

	public void setReferencesReceived(Message[] referencesRecieved) {
		this.referencesRecieved = referencesRecieved;
	}

	public void setMessagesRecieved(Message[] messagesRecieved) {
		this.messagesReceived = messagesRecieved;
	}

	public void setMessagesSent(Message[] messagesSent) {
		this.messagesSent = messagesSent;
	}

	public String getKeywordTopList() {
		return this.keywordTopList;
	}

	public void setEgoViewDepth(int i) {
		this.egoview_depth = i;

	}

	public int getEgoViewDepth() {
		return this.egoview_depth;
	}

	public void setDepth(int i) {
		this.depth = i;
	}

	public int getDepth() {
		return this.depth;
	}

	public void setTempActive(boolean b) {
		this.tempActive = b;

	}

	public boolean getTempActive() {
		return this.tempActive;
	}

	public boolean isHasActiveMessageSent() {
		return hasActiveMessageSent;
	}

	public void setHasActiveMessageSent(boolean hasActiveMessageSent) {
		this.hasActiveMessageSent = hasActiveMessageSent;
	}

	public void setDetail4(StringValue c) {
		// detail4 is the only detail column with a setter; min/max ranges widened in the
		// constructor are not updated here.
		this.detail4 = c;
	}

	public Hashtable<Keyword, Double> getKeywords() {
		// Returns the table itself, so changes through it change this author's keywords.
		return keywords;
	}

	public void setKeywords(Hashtable<Keyword, Double> keywords) {
		this.keywords = keywords;
	}

	public Double[] getFeatures() {
		return features;
	}

	public void setFeatures(Double[] features) {
		this.features = features;
	}

}

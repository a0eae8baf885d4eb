/*
 * Models one loaded communication network: a database row plus a ShallowDiscourse supply its id,
 * name, type, five raw detail strings and the starting author and message counts, while authors,
 * messages, relations, keywords and per-author dynamic values live in string-keyed Hashtables with
 * separate array views. Property descriptor fields (DISCOURSE_*, AUTHOR_*, RELATION_*, MESSAGE_*)
 * act as identity tokens: getDiscoursePropertyValue picks a typed overload by runtime class and
 * then matches the exact instance to a stored or computed value. Counters move through the
 * add/remove hooks, and setPropertiesValid flips the valid flag on the computed properties as one
 * group. The public descriptor fields and *_PROPERTY_TYPES arrays must be assigned before the
 * property accessors or the validity toggles are used, because those methods dereference them.
 */
package backend.genericElements;

import backend.CommetrixObject;
import backend.exceptions.BackendException;
import backend.exceptions.ConditionException;
import backend.filtering.AuthorMinMessagesSentFilter;
import backend.filtering.EgoView;
import backend.filtering.IsolatesFilter;
import backend.filtering.ReciprocityFilter;
import backend.filtering.RelationMinContactsFilter;
import backend.filtering.messageFilters.KeywordFilter;
import backend.filtering.messageFilters.MaxTimeFilter;
import backend.filtering.messageFilters.MinTimeFilter;
import backend.properties.BooleanProperty;
import backend.properties.DateProperty;
import backend.properties.DoubleProperty;
import backend.properties.IntegerProperty;
import backend.properties.Property;
import backend.properties.StringProperty;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;

import server.db.tables.Network;

/**
 * Ordered by name through the raw Comparable, so sorting a mixed list that holds anything other
 * than Discourse objects throws ClassCastException.
 */
public class Discourse extends CommetrixObject implements Comparable {

	/**
	 * Shared descriptor: the constructor copies the author and message counts from it, and the IP
	 * and server-port accessors delegate to it rather than keeping their own copies.
	 */
	protected ShallowDiscourse shallow;

	/**
	 * @uml.property name="type"
	 */
	protected int type;

	/**
	 * The deprecated Date constructor adds 1900 to the year argument, so this lands near year
	 * zero; it is the low sentinel that real message dates are expected to follow.
	 */
	public final static Date MIN_DATE = new Date(-1900, 0, 0);

	// far-future sentinel date (about 5700 years after 1970)
	public final static Date MAX_DATE = new Date(180000000000000L);

	/**
	 * Read from the network-id column in the constructor and never changed afterwards; only
	 * getDiscourseID exposes it.
	 */
	private long discourseID;

	/**
	 * @uml.property name="name"
	 */
	private String name;

	/**
	 * @uml.property name="detail1"
	 */
	private String detail1;

	/**
	 * @uml.property name="detail2"
	 */
	private String detail2;

	/**
	 * @uml.property name="detail3"
	 */
	private String detail3;

	/**
	 * @uml.property name="detail4"
	 */
	private String detail4;

	/**
	 * @uml.property name="detail5"
	 */
	private String detail5;

	/**
	 * Starts at the far-future sentinel while lastMessageDate starts at the early one, so a
	 * discourse with no dates recorded reports an inverted range with first after last.
	 */
	private Date firstMessageDate = MAX_DATE;

	private Date lastMessageDate = MIN_DATE;

	/**
	 * The last-filter bounds default to the widest possible window, MIN_DATE to MAX_DATE, until
	 * their setters store real bounds.
	 */
	private Date lastFilterMinDate = MIN_DATE;

	private Date lastFilterMaxDate = MAX_DATE;

	/**
	 * @uml.property name="authorList"
	 */
	private Author[] authorList;

	/**
	 * @uml.property name="relationList"
	 */
	private Relation[] relationList;

	/**
	 * @uml.property name="messageList"
	 */
	private Message[] messageList;

	/**
	 * @uml.property name="amountOfAuthors"
	 */
	private int amountOfAuthors;

	/**
	 * @uml.property name="amountOfMessages"
	 */
	private int amountOfMessages;

	/**
	 * @uml.property name="amountOfRelations"
	 */
	private int amountOfRelations;

	/**
	 * @uml.property name="amountOfSelfRelations"
	 */
	private int amountOfSelfRelations;

	/**
	 * @uml.property name="diameter"
	 */
	private int diameter;

	/**
	 * @uml.property name="isolates"
	 */
	private int isolates;

	/**
	 * @uml.property name="averageRelationStrength"
	 */
	private double averageRelationStrength;

	/**
	 * @uml.property name="amountOfCoreGroupMembers"
	 */
	private int amountOfCoreGroupMembers;

	/**
	 * @uml.property name="maxEgoViewDepth"
	 */
	private int maxEgoViewDepth;

	/**
	 * @uml.property name="maxDepth"
	 */
	private int maxDepth;

	/**
	 * @uml.property name="authorPropertyTypes"
	 */
	private Property[] authorPropertyTypes;

	/**
	 * @uml.property name="relationPropertyTypes"
	 */
	private Property[] relationPropertyTypes;

	/**
	 * @uml.property name="discoursePropertyTypes"
	 */
	private Property[] discoursePropertyTypes;

	/**
	 * @uml.property name="messagePropertyTypes"
	 */
	private Property[] messagePropertyTypes;

	/**
	 * @uml.property name="minTimeFilter"
	 */
	private MinTimeFilter minTimeFilter;

	/**
	 * @uml.property name="maxTimeFilter"
	 */
	private MaxTimeFilter maxTimeFilter;

	/**
	 * @uml.property name="keywordFilter"
	 */
	private KeywordFilter keywordFilter;

	/**
	 * @uml.property name="authorMinMessagesSentFilter"
	 */
	private AuthorMinMessagesSentFilter authorMinMessagesSentFilter;

	/**
	 * @uml.property name="relationMinContactsFilter"
	 */
	private RelationMinContactsFilter relationMinContactsFilter;

	/**
	 * @uml.property name="reciprocityFilter"
	 */
	private ReciprocityFilter reciprocityFilter;

	/**
	 * @uml.property name="isolatesFilter"
	 */
	private IsolatesFilter isolatesFilter;

	/**
	 * @uml.property name="egoView"
	 */
	private EgoView egoView;

	/**
	 * @uml.property name="keywordList"
	 */
	private Keyword[] keywordList;

	/**
	 * @uml.property name="propertiesAreValid"
	 */
	private boolean propertiesAreValid = true;

	/**
	 * @uml.property name="authorsTable"
	 */
	private Hashtable authorsTable = new Hashtable();

	/**
	 * @uml.property name="messagesTable"
	 */
	private Hashtable messagesTable = new Hashtable();

	/**
	 * @uml.property name="relationsTable"
	 */
	private Hashtable relationsTable = new Hashtable();

	/**
	 * @uml.property name="dynamicAuthorPropertyTypesTable"
	 */
	private Hashtable dynamicAuthorPropertyTypesTable = new Hashtable();

	/**
	 * @uml.property name="dynamicAuthorPropertyValuesTable"
	 */
	private Hashtable dynamicAuthorPropertyValuesTable = new Hashtable();

	/**
	 * @uml.property name="keywordTable"
	 */
	private Hashtable keywordTable = new Hashtable();

	/**
	 * @uml.property name="supportsThreads"
	 */
	private boolean supportsThreads;

	/**
	 * @uml.property name="supportsDirects"
	 */
	private boolean supportsDirects;

	/**
	 * @uml.property name="isEgoDiscourse"
	 */
	private boolean isEgoDiscourse;

	/**
	 * @uml.property name="averageConnectivity"
	 */
	private double averageConnectivity;

	/**
	 * @uml.property name="averageCloseness"
	 */
	private double averageCloseness;

	/**
	 * @uml.property name="averageBetweenness"
	 */
	private double averageBetweenness;

	/**
	 * @uml.property name="averageDegree"
	 */
	private double averageDegree;

	/**
	 * @uml.property name="averageReach"
	 */
	private double averageReach;

	/**
	 * @uml.property name="averagePathLength"
	 */
	private double averagePathLength;

	/**
	 * @uml.property name="clusteringCoeffcient"
	 */
	private double clusteringCoeffcient;

	/**
	 * Only stored and returned here; nothing in this class reads it for its own logic.
	 */
	private boolean timeWindowSelected = false;

	/**
	 * Used to distinguish between different network types.
	 */
	public final static int TYPE_UNIVERSAL = 0;

	/**
	 * Further codes for the type field, which the constructor reads from the element-type column;
	 * the values are spaced apart rather than consecutive.
	 */
	public final static int TYPE_NNTP = 10;

	public final static int TYPE_UN = 50;

	public final static int TYPE_ENRON = 60;

	/**
	 * Prefix for keyDynamicAuthorPropertyType; an identifier of 7 yields "AuthorProperty7".
	 */
	private final static String KEY_AUTHOR_PROPERTY_TYPE = "AuthorProperty";

	/**
	 * Prefix for keyDynamicAuthorPropertyValue; author 12 with property identifier 3 yields
	 * "AuthorPropertyValue12 3".
	 */
	public final static String KEY_DYNAMIC_AUTHOR_PROPERTY_VALUE = "AuthorPropertyValue";

	/**
	 * @uml.property name="aUTHOR_DETAIL1"
	 */
	public Property AUTHOR_DETAIL1;

	/**
	 * @uml.property name="aUTHOR_DETAIL2"
	 */
	public Property AUTHOR_DETAIL2;

	/**
	 * @uml.property name="aUTHOR_DETAIL3"
	 */
	public Property AUTHOR_DETAIL3;

	/**
	 * @uml.property name="aUTHOR_DETAIL4"
	 */
	public Property AUTHOR_DETAIL4;

	/**
	 * @uml.property name="aUTHOR_DETAIL5"
	 */
	public Property AUTHOR_DETAIL5;

	/**
	 * @uml.property name="aUTHOR_LINKEVENT_DETAIL1"
	 */
	public Property AUTHOR_LINKEVENT_DETAIL1;

	/**
	 * @uml.property name="aUTHOR_LINKEVENT_DETAIL2"
	 */
	public Property AUTHOR_LINKEVENT_DETAIL2;

	/**
	 * @uml.property name="aUTHOR_LINKEVENT_DETAIL3"
	 */
	public Property AUTHOR_LINKEVENT_DETAIL3;

	/**
	 * @uml.property name="aUTHOR_LINKEVENT_DETAIL4"
	 */
	public Property AUTHOR_LINKEVENT_DETAIL4;

	/**
	 * @uml.property name="aUTHOR_LINKEVENT_DETAIL5"
	 */
	public Property AUTHOR_LINKEVENT_DETAIL5;

	/**
	 * @uml.property name="aUTHOR_DB_ID"
	 */
	public IntegerProperty AUTHOR_DB_ID;

	/**
	 * @uml.property name="aUTHOR_REFERENCES_RECIEVED"
	 */
	public IntegerProperty AUTHOR_REFERENCES_RECIEVED;

	/**
	 * @uml.property name="aUTHOR_MESSAGES_SENT"
	 */
	public IntegerProperty AUTHOR_MESSAGES_SENT;

	/**
	 * @uml.property name="aUTHOR_MESSAGES_RECIEVED"
	 */
	public IntegerProperty AUTHOR_MESSAGES_RECIEVED;

	/**
	 * @uml.property name="aUTHOR_MESSAGES"
	 */
	public IntegerProperty AUTHOR_MESSAGES;

	/**
	 * @uml.property name="aUTHOR_FIRST_PARTICIPATION"
	 */
	public DateProperty AUTHOR_FIRST_PARTICIPATION;

	/**
	 * @uml.property name="aUTHOR_LAST_PARTICIPATION"
	 */
	public DateProperty AUTHOR_LAST_PARTICIPATION;

	/**
	 * @uml.property name="aUTHOR_DIRECT_CONTACTS"
	 */
	public IntegerProperty AUTHOR_DIRECT_CONTACTS;

	/**
	 * @uml.property name="aUTHOR_MESSAGES_PER_RELATION"
	 */
	public DoubleProperty AUTHOR_MESSAGES_PER_RELATION;

	/**
	 * @uml.property name="aUTHOR_PULSETAKER_VALUE"
	 */
	public DoubleProperty AUTHOR_PULSETAKER_VALUE;

	/**
	 * @uml.property name="aUTHOR_IS_CORE_GROUP_MEMBER"
	 */
	public BooleanProperty AUTHOR_IS_CORE_GROUP_MEMBER;

	/**
	 * @uml.property name="aUTHOR_KEYWORD_TOP_LIST"
	 */
	public StringProperty AUTHOR_KEYWORD_TOP_LIST;

	/**
	 * @uml.property name="aUTHOR_DEPTH"
	 */
	public IntegerProperty AUTHOR_DEPTH;

	/**
	 * @uml.property name="aUTHOR_CLOSENESS_CENTRALITY"
	 */
	public DoubleProperty AUTHOR_CLOSENESS_CENTRALITY;

	/**
	 * @uml.property name="aUTHOR_BETWEENNESS_CENTRALITY"
	 */
	public DoubleProperty AUTHOR_BETWEENNESS_CENTRALITY;

	/**
	 * @uml.property name="aUTHOR_DEGREE_CENTRALITY"
	 */
	public DoubleProperty AUTHOR_DEGREE_CENTRALITY;

	/**
	 * @uml.property name="aUTHOR_CONNECTIVITY"
	 */
	public DoubleProperty AUTHOR_CONNECTIVITY;

	/**
	 * @uml.property name="aUTHOR_REACH"
	 */
	public DoubleProperty AUTHOR_REACH;

	/**
	 * @uml.property name="aUTHOR_EFFECTIVITY_IMPACT"
	 */
	public DoubleProperty AUTHOR_EFFECTIVITY_IMPACT;

	/**
	 * @uml.property name="aUTHOR_BROKERING_ACTIVITY"
	 */
	public IntegerProperty AUTHOR_BROKERING_ACTIVITY;

	/**
	 * @uml.property name="aUTHOR_ORIGINATING_BROKERING_ACTIVITY"
	 */
	public IntegerProperty AUTHOR_ORIGINATING_BROKERING_ACTIVITY;

	/**
	 * @uml.property name="aUTHOR_BROKERING_IMPACT"
	 */
	public DoubleProperty AUTHOR_BROKERING_IMPACT;

	/**
	 * @uml.property name="aUTHOR_LOCAL_CLUSTERING_COEFFICIENT"
	 */
	public DoubleProperty AUTHOR_LOCAL_CLUSTERING_COEFFICIENT;

	/**
	 * @uml.property name="aUTHOR_CONTENT_CLUSTERING"
	 */
	public IntegerProperty AUTHOR_CONTENT_CLUSTERING;

	/**
	 * @uml.property name="aUTHOR_PROPERTY_TYPES"
	 */
	public Property[] AUTHOR_PROPERTY_TYPES;

	/**
	 * @uml.property name="rELATION_DETAIL1"
	 */
	public Property RELATION_DETAIL1;

	/**
	 * @uml.property name="rELATION_DETAIL2"
	 */
	public Property RELATION_DETAIL2;

	/**
	 * @uml.property name="rELATION_DETAIL3"
	 */
	public Property RELATION_DETAIL3;

	/**
	 * @uml.property name="rELATION_DETAIL4"
	 */
	public Property RELATION_DETAIL4;

	/**
	 * @uml.property name="rELATION_DETAIL5"
	 */
	public Property RELATION_DETAIL5;

	/**
	 * @uml.property name="rELATION_AMOUNT_OF_CONTACTS"
	 */
	public IntegerProperty RELATION_AMOUNT_OF_CONTACTS;

	/**
	 * @uml.property name="rELATION_NUMBER_OF_MESSAGES"
	 */
	public IntegerProperty RELATION_NUMBER_OF_MESSAGES;

	/**
	 * @uml.property name="rELATION_FIRST_CORRESPONDANCE"
	 */
	public DateProperty RELATION_FIRST_CORRESPONDANCE;

	/**
	 * @uml.property name="rELATION_LAST_CORRESPONDANCE"
	 */
	public DateProperty RELATION_LAST_CORRESPONDANCE;

	/**
	 * @uml.property name="rELATION_AMOUNT_SENT_BY_FIRST_AUTHOR"
	 */
	public IntegerProperty RELATION_AMOUNT_SENT_BY_FIRST_AUTHOR;

	/**
	 * @uml.property name="rELATION_AMOUNT_SENT_BY_SECOND_AUTHOR"
	 */
	public IntegerProperty RELATION_AMOUNT_SENT_BY_SECOND_AUTHOR;

	/**
	 * @uml.property name="rELATION_KEYWORD_TOP_LIST"
	 */
	public StringProperty RELATION_KEYWORD_TOP_LIST;

	/**
	 * @uml.property name="rELATION_RECIPROCITY"
	 */
	public BooleanProperty RELATION_RECIPROCITY;

	/**
	 * @uml.property name="rELATION_PROPERTY_TYPES"
	 */
	public Property[] RELATION_PROPERTY_TYPES;

	/**
	 * @uml.property name="dISCOURSE_DETAIL1"
	 */
	public Property DISCOURSE_DETAIL1;

	/**
	 * @uml.property name="dISCOURSE_DETAIL2"
	 */
	public Property DISCOURSE_DETAIL2;

	/**
	 * @uml.property name="dISCOURSE_DETAIL3"
	 */
	public Property DISCOURSE_DETAIL3;

	/**
	 * @uml.property name="dISCOURSE_DETAIL4"
	 */
	public Property DISCOURSE_DETAIL4;

	/**
	 * @uml.property name="dISCOURSE_DETAIL5"
	 */
	public Property DISCOURSE_DETAIL5;

	/**
	 * @uml.property name="dISCOURSE_NAME"
	 */
	public Property DISCOURSE_NAME;

	/**
	 * @uml.property name="dISCOURSE_FIRST_MESSAGE"
	 */
	public DateProperty DISCOURSE_FIRST_MESSAGE;

	/**
	 * @uml.property name="dISCOURSE_LAST_MESSAGE"
	 */
	public DateProperty DISCOURSE_LAST_MESSAGE;

	/**
	 * @uml.property name="dISCOURSE_AMOUNT_OF_AUTHORS"
	 */
	public IntegerProperty DISCOURSE_AMOUNT_OF_AUTHORS;

	/**
	 * @uml.property name="dISCOURSE_AMOUNT_OF_MESSAGES"
	 */
	public IntegerProperty DISCOURSE_AMOUNT_OF_MESSAGES;

	/**
	 * @uml.property name="dISCOURSE_AMOUNT_OF_RELATIONS"
	 */
	public IntegerProperty DISCOURSE_AMOUNT_OF_RELATIONS;

	/**
	 * @uml.property name="dISCOURSE_AMOUNT_SELF_RELATIONS"
	 */
	public IntegerProperty DISCOURSE_AMOUNT_SELF_RELATIONS;

	/**
	 * @uml.property name="dISCOURSE_DIAMETER"
	 */
	public IntegerProperty DISCOURSE_DIAMETER;

	/**
	 * @uml.property name="dISCOURSE_ISOLATES"
	 */
	public IntegerProperty DISCOURSE_ISOLATES;

	/**
	 * @uml.property name="dISCOURSE_AVERAGE_RELATION_STRENGTH"
	 */
	public DoubleProperty DISCOURSE_AVERAGE_RELATION_STRENGTH;

	/**
	 * @uml.property name="dISCOURSE_DENSITY"
	 */
	public DoubleProperty DISCOURSE_DENSITY;

	/**
	 * @uml.property name="dISCOURSE_CORE_GROUP_MEMBERS"
	 */
	public IntegerProperty DISCOURSE_CORE_GROUP_MEMBERS;

	/**
	 * @uml.property name="dISCOURSE_AVERAGE_REACH"
	 */
	public DoubleProperty DISCOURSE_AVERAGE_REACH;

	/**
	 * @uml.property name="dISCOURSE_AVERAGE_CONNECTIVITY"
	 */
	public DoubleProperty DISCOURSE_AVERAGE_CONNECTIVITY;

	/**
	 * @uml.property name="dISCOURSE_AVERAGE_CLOSENESS_CENTRALITY"
	 */
	public DoubleProperty DISCOURSE_AVERAGE_CLOSENESS_CENTRALITY;

	/**
	 * @uml.property name="dISCOURSE_AVERAGE_BETWEENNESS_CENTRALITY"
	 */
	public DoubleProperty DISCOURSE_AVERAGE_BETWEENNESS_CENTRALITY;

	/**
	 * @uml.property name="dISCOURSE_AVERAGE_DEGREE_CENTRALITY"
	 */
	public DoubleProperty DISCOURSE_AVERAGE_DEGREE_CENTRALITY;

	/**
	 * @uml.property name="dISCOURSE_AVERAGE_PATH_LENGTH"
	 */
	public DoubleProperty DISCOURSE_AVERAGE_PATH_LENGTH;

	/**
	 * @uml.property name="dISCOURSE_CLUSTERING_COEFFICIENT"
	 */
	public DoubleProperty DISCOURSE_CLUSTERING_COEFFICIENT;

	/**
	 * @uml.property name="dISCOURSE_PROPERTY_TYPES"
	 */
	public Property[] DISCOURSE_PROPERTY_TYPES;

	/**
	 * @uml.property name="mESSAGE_DETAIL1"
	 */
	public Property MESSAGE_DETAIL1;

	/**
	 * @uml.property name="mESSAGE_DETAIL2"
	 */
	public Property MESSAGE_DETAIL2;

	/**
	 * @uml.property name="mESSAGE_DETAIL3"
	 */
	public Property MESSAGE_DETAIL3;

	/**
	 * @uml.property name="mESSAGE_DETAIL4"
	 */
	public Property MESSAGE_DETAIL4;

	/**
	 * @uml.property name="mESSAGE_DETAIL5"
	 */
	public Property MESSAGE_DETAIL5;

	/**
	 * @uml.property name="mESSAGE_MESSAGEDATE"
	 */
	public DateProperty MESSAGE_MESSAGEDATE;

	/**
	 * @uml.property name="mESSAGE_SUBJECT"
	 */
	public StringProperty MESSAGE_SUBJECT;

	/**
	 * @uml.property name="mESSAGE_BODY"
	 */
	public StringProperty MESSAGE_BODY;

	/**
	 * @uml.property name="mESSAGE_PROPERTY_TYPES"
	 */
	public Property[] MESSAGE_PROPERTY_TYPES;

	public long[][] neighbors;

	public int[] directNeighbors;

	public int[] NeighborsLengthTwo;

	public double[] pulsetakerValue;

	private int amountOfActiveAuthors;

	/**
	 * Reads the id, name, detail strings and type from the current row of rs, so the caller must
	 * first position the ResultSet on a row. The author and message counts come from shallow, so a
	 * null shallow fails with NullPointerException. Any SQLException is wrapped in a
	 * BackendException, and no object is returned in that case.
	 */
	public Discourse(ResultSet rs, ShallowDiscourse shallow)
			throws BackendException {
		try {
			discourseID = rs.getLong(Network.NETWORKID);
			name = rs.getString(Network.NAME);
			detail1 = rs.getString(Network.DETAIL1);
			detail2 = rs.getString(Network.DETAIL2);
			detail3 = rs.getString(Network.DETAIL3);
			detail4 = rs.getString(Network.DETAIL4);
			detail5 = rs.getString(Network.DETAIL5);
			// Assigned before the two count reads that follow, which go through the parameter; the
			// later IP and port delegation uses this field.
			this.shallow = shallow;
			amountOfAuthors = shallow.getAmountOfAuthors();
			amountOfMessages = shallow.getAmountOfMessages();
			type = rs.getInt(Network.ELEMENTTYPEID);
		} catch (SQLException e) {
			throw new BackendException(e);
		}
	}

	/**
	 * Assertion helper: it returns silently on true and throws the unchecked ConditionException on
	 * false, so callers need no throws clause.
	 */
	public final static void check(boolean val) {
		if (val == false) {
			throw new ConditionException();
		}
	}

	/**
	 * Maps a long to -1, 0 or 1; -5 gives -1 and 7 gives 1. A plain (int) cast of a long
	 * difference can lose the sign, because (int) 4294967296L is 0, so comparisons on long values
	 * should go through this method.
	 */
	public final static int signum(long l) {
		if (l == 0) {
			return 0;
		}
		if (l < 0) {
			return -1;
		}
		return 1;
	}

	/**
	 * Compacts an array in two passes, first counting the nulls and then copying the rest in
	 * order: [a, null, b] becomes [a, b]. With no nulls the input array itself is returned, not a
	 * copy, so callers that must not share the input copy it first. A null array throws
	 * NullPointerException.
	 */
	private Property[] filterNull(Property[] p) {
		int countNull = 0;
		for (int i = 0; i < p.length; i++) {
			if (p[i] == null) {
				countNull++;
			}
		}
		if (countNull == 0) {
			return p;
		} else {
			Property[] res = new Property[p.length - countNull];
			int posRes = 0;
			for (int i = 0; i < p.length; i++) {
				if (p[i] != null) {
					res[posRes] = p[i];
					posRes++;
				}
			}
			return res;
		}
	}

	/**
	 * Compares names with case-sensitive String.compareTo, so "Zeta" sorts before "alpha"; a null
	 * name on either side throws NullPointerException.
	 */
	public int compareTo(Object other) {
		return getName().compareTo(((Discourse) other).getName());
	}

	/**
	 * @uml.property name="supportsThreads"
	 */
	public boolean supportsThreads() {
		return supportsThreads;
	}

	/**
	 * @uml.property name="supportsDirects"
	 */
	public boolean supportsDirectContacts() {
		// Reads the supportsDirects field, which setSupportsDirects writes.
		return supportsDirects;
	}

	/**
	 * @uml.property name="isEgoDiscourse"
	 */
	public boolean isEgoDiscourse() {
		return isEgoDiscourse;
	}

	/**
	 * A missing author throws BackendException, whereas getMessage returns null for a missing
	 * message; callers must handle the two lookups differently.
	 */
	protected final Author getAuthor(long authorID) throws BackendException {
		String key = keyAuthor(authorID);

		if (authorsTable.containsKey(key)) {
			return (Author) authorsTable.get(key);
		} else {
			throw new BackendException("Author " + authorID + " not found");
		}
	}

	private String keyAuthor(long dbID) {
		return String.valueOf(dbID);
	}

	/**
	 * Returns null instead of throwing when the id is not in messagesTable, so callers must check
	 * the result for null.
	 */
	protected final Message getMessage(long messageID) throws BackendException {
		String key = keyMessage(messageID);

		if (messagesTable.containsKey(key)) {
			return (Message) messagesTable.get(key);
		} else {
			return null;
		}

	}

	/**
	 * The result has the same length and order as messageIDs; an id with no entry leaves a null in
	 * its slot. An input of {3, 99} where only 3 is loaded gives {msg3, null}.
	 */
	protected final Message[] getMessages(long[] messageIDs)
			throws BackendException {

		Message[] messages = new Message[messageIDs.length];
		for (int i = 0; i < messageIDs.length; i++) {
			String key = keyMessage(messageIDs[i]);

			if (messagesTable.containsKey(key)) {
				messages[i] = (Message) messagesTable.get(key);
			} else {
				continue;
			}
		}
		return messages;
	}

	private String keyMessage(long messageID) {
		return String.valueOf(messageID);
	}

	/**
	 * The lookup does not depend on argument order, because keyRelation sorts the two ids; a pair
	 * that was never stored throws "Data not loaded.".
	 */
	public final Relation getRelation(Author author1, Author author2)
			throws BackendException {
		String key = keyRelation(author1, author2);

		if (relationsTable.containsKey(key)) {
			return (Relation) relationsTable.get(key);
		} else {
			throw new BackendException("Data not loaded.");
		}
	}

	/**
	 * The smaller id goes first, so (9, 4) and (4, 9) both give "4 9". Equal ids, as in a self
	 * relation, take the else branch and give "5 5".
	 */
	private String keyRelation(Author author1, Author author2) {
		if (author1.getAuthorID() < author2.getAuthorID()) {
			return author1.getAuthorID() + " " + author2.getAuthorID();
		} else {
			return author2.getAuthorID() + " " + author1.getAuthorID();
		}
	}

	/**
	 * @uml.property name="discoursePropertyTypes"
	 */
	public Property[] getDiscoursePropertyTypes() {
		// Built once and cached, so every later call returns the same array instance, and a change
		// to DISCOURSE_PROPERTY_TYPES after the first call is not reflected.
		if (discoursePropertyTypes == null) {
			discoursePropertyTypes = createDiscoursePropertyTypes();
		}
		return discoursePropertyTypes;
	}

	/**
	 * Copies first because filterNull returns its argument unchanged when it contains no nulls;
	 * without the copy the cache would alias the public array. Null slots, such as detail
	 * properties that were never defined, are dropped. A null DISCOURSE_PROPERTY_TYPES throws
	 * NullPointerException.
	 */
	protected Property[] createDiscoursePropertyTypes() {
		Property[] res = new Property[DISCOURSE_PROPERTY_TYPES.length];
		System.arraycopy(DISCOURSE_PROPERTY_TYPES, 0, res, 0, res.length);
		return filterNull(res);
	}

	/**
	 * @uml.property name="messagePropertyTypes"
	 */
	public Property[] getMessagePropertyTypes() {
		if (messagePropertyTypes == null) {
			messagePropertyTypes = createMessagePropertyTypes();
		}
		return messagePropertyTypes;
	}

	/**
	 * Same copy-then-compact step as the discourse types, applied to MESSAGE_PROPERTY_TYPES.
	 */
	protected Property[] createMessagePropertyTypes() {
		Property[] res = new Property[MESSAGE_PROPERTY_TYPES.length];
		System.arraycopy(MESSAGE_PROPERTY_TYPES, 0, res, 0, res.length);
		return filterNull(res);
	}

	/**
	 * @uml.property name="relationPropertyTypes"
	 */
	public Property[] getRelationPropertyTypes() {
		if (relationPropertyTypes == null) {
			relationPropertyTypes = createRelationPropertyTypes();
		}
		return relationPropertyTypes;
	}

	/**
	 * Same copy-then-compact step, applied to RELATION_PROPERTY_TYPES.
	 */
	protected Property[] createRelationPropertyTypes() {
		Property[] res = new Property[RELATION_PROPERTY_TYPES.length];
		System.arraycopy(RELATION_PROPERTY_TYPES, 0, res, 0, res.length);
		res = filterNull(res);
		return res;
	}

	/**
	 * @uml.property name="authorPropertyTypes"
	 */
	public Property[] getAuthorPropertyTypes() {
		// Returns the stored array, which may be null; there is no lazy build here.
		return authorPropertyTypes;
	}

	public String keyDynamicAuthorPropertyType(long uniqueIdentifier) {
		return KEY_AUTHOR_PROPERTY_TYPE + uniqueIdentifier;
	}

	/**
	 * Keeps amountOfMessages in step with message removals, one per call. There is no lower bound,
	 * so removing more than was added makes the count negative.
	 */
	protected void removeMessageFromDiscourseProperties(Message msg) {
		setAmountOfMessages(getAmountOfMessages() - 1);
	}

	protected void addMessageToDiscourseProperties(Message msg) {
		setAmountOfMessages(getAmountOfMessages() + 1);
	}

	/**
	 * Decrements the self-relation count together with the total so that amountOfSelfRelations
	 * stays within amountOfRelations, provided adds and removes come in matching pairs.
	 */
	protected void removeRelationFromDiscourseProperties(Relation rel) {
		setAmountOfRelations(getAmountOfRelations() - 1);
		if (rel.isSelfRelation()) {
			setAmountOfSelfRelations(getAmountOfSelfRelations() - 1);
		}
	}

	/**
	 * The mirror of the removal hook: self relations raise both counters by one.
	 */
	protected void addRelationToDiscourseProperties(Relation rel) {
		setAmountOfRelations(getAmountOfRelations() + 1);
		if (rel.isSelfRelation()) {
			setAmountOfSelfRelations(getAmountOfSelfRelations() + 1);
		}
	}

	/**
	 * The author count feeds getDensity, so it should stay in step with the authors actually
	 * present.
	 */
	protected void removeAuthorFromDiscourseProperties(Author auth) {
		setAmountOfAuthors(getAmountOfAuthors() - 1);
	}

	protected void addAuthorToDiscourseProperties(Author auth) {
		setAmountOfAuthors(getAmountOfAuthors() + 1);
	}

	/**
	 * Dispatches on the runtime subclass to the typed overload and formats the result through
	 * prop.getStringValue. Dates are converted with toString before formatting. Strings are
	 * returned directly without formatting. A Property of any other subclass throws "Unknown
	 * property-type".
	 */
	public final String getDiscoursePropertyValue(Property prop)
			throws BackendException {
		if (prop instanceof IntegerProperty) {
			return prop.getStringValue(new Integer(
					getDiscoursePropertyValue((IntegerProperty) prop)));
		} else if (prop instanceof DoubleProperty) {
			return prop.getStringValue(new Double(
					getDiscoursePropertyValue((DoubleProperty) prop)));
		} else if (prop instanceof DateProperty) {
			return prop.getStringValue(getDiscoursePropertyValue(
					(DateProperty) prop).toString());
		} else if (prop instanceof StringProperty) {
			return getDiscoursePropertyValue((StringProperty) prop);
		} else if (prop instanceof BooleanProperty) {
			return prop.getStringValue(new Boolean(
					getDiscoursePropertyValue((BooleanProperty) prop)));
		}

		throw new BackendException("Unknown property-type");
	}

	/**
	 * Matching uses == on the DISCOURSE_* fields, so only those exact instances are accepted; an
	 * equal but separate Property object falls through to the exception. The detail slots are
	 * parsed from their raw strings on every call, while the counts are the stored fields.
	 */
	public int getDiscoursePropertyValue(IntegerProperty prop)
			throws BackendException {
		if (prop == DISCOURSE_DETAIL1) {
			return (prop.getValueFromString(detail1));
		} else if (prop == DISCOURSE_DETAIL2) {
			return (prop.getValueFromString(detail2));
		} else if (prop == DISCOURSE_DETAIL3) {
			return (prop.getValueFromString(detail3));
		} else if (prop == DISCOURSE_DETAIL4) {
			return (prop.getValueFromString(detail4));
		} else if (prop == DISCOURSE_DETAIL5) {
			return (prop.getValueFromString(detail5));
		} else if (prop == DISCOURSE_AMOUNT_OF_AUTHORS) {
			return getAmountOfAuthors();
		} else if (prop == DISCOURSE_AMOUNT_OF_MESSAGES) {
			return getAmountOfMessages();
		} else if (prop == DISCOURSE_DIAMETER) {
			return getDiameter();
		} else if (prop == DISCOURSE_ISOLATES) {
			return getAmountOfIsolates();
		} else if (prop == DISCOURSE_AMOUNT_OF_RELATIONS) {
			return getAmountOfRelations();
		} else if (prop == DISCOURSE_AMOUNT_SELF_RELATIONS) {
			return getAmountOfSelfRelations();
		} else if (prop == DISCOURSE_CORE_GROUP_MEMBERS) {
			return getAmountOfCoreGroupMembers();
		} else {
			throw new BackendException("This is no Discourse-Property ("
					+ prop.getName() + ").");
		}
	}

	/**
	 * Only the detail slots and the name are string-valued here; the name is returned directly,
	 * without getValueFromString.
	 */
	public String getDiscoursePropertyValue(StringProperty prop)
			throws BackendException {
		if (prop == DISCOURSE_DETAIL1) {
			return (prop.getValueFromString(detail1));
		} else if (prop == DISCOURSE_DETAIL2) {
			return (prop.getValueFromString(detail2));
		} else if (prop == DISCOURSE_DETAIL3) {
			return (prop.getValueFromString(detail3));
		} else if (prop == DISCOURSE_DETAIL4) {
			return (prop.getValueFromString(detail4));
		} else if (prop == DISCOURSE_DETAIL5) {
			return (prop.getValueFromString(detail5));
		} else if (prop == DISCOURSE_NAME) {
			return getName();
		} else {
			throw new BackendException("This is no Discourse-Property ("
					+ prop.getName() + ").");
		}
	}

	/**
	 * The first and last message dates are returned as the stored Date objects, not copies; while
	 * unset they are the MAX_DATE and MIN_DATE sentinels.
	 */
	public Date getDiscoursePropertyValue(DateProperty prop)
			throws BackendException {
		if (prop == DISCOURSE_DETAIL1) {
			return (prop.getValueFromString(detail1));
		} else if (prop == DISCOURSE_DETAIL2) {
			return (prop.getValueFromString(detail2));
		} else if (prop == DISCOURSE_DETAIL3) {
			return (prop.getValueFromString(detail3));
		} else if (prop == DISCOURSE_DETAIL4) {
			return (prop.getValueFromString(detail4));
		} else if (prop == DISCOURSE_DETAIL5) {
			return (prop.getValueFromString(detail5));
		} else if (prop == DISCOURSE_FIRST_MESSAGE) {
			return getFirstMessageDate();
		} else if (prop == DISCOURSE_LAST_MESSAGE) {
			return getLastMessageDate();
		} else {
			throw new BackendException("This is no Discourse-Property ("
					+ prop.getName() + ").");
		}
	}

	/**
	 * Density is computed on each call by getDensity, while the averages and the clustering
	 * coefficient are whatever their setters last stored.
	 */
	public double getDiscoursePropertyValue(DoubleProperty prop)
			throws BackendException {
		if (prop == DISCOURSE_DETAIL1) {
			return (prop.getValueFromString(detail1));
		} else if (prop == DISCOURSE_DETAIL2) {
			return (prop.getValueFromString(detail2));
		} else if (prop == DISCOURSE_DETAIL3) {
			return (prop.getValueFromString(detail3));
		} else if (prop == DISCOURSE_DETAIL4) {
			return (prop.getValueFromString(detail4));
		} else if (prop == DISCOURSE_DETAIL5) {
			return (prop.getValueFromString(detail5));
		} else if (prop == DISCOURSE_AVERAGE_RELATION_STRENGTH) {
			return getAverageRelationStrength();
		} else if (prop == DISCOURSE_DENSITY) {
			return getDensity();
		} else if (prop == DISCOURSE_AVERAGE_REACH) {
			return getAverageReach();
		} else if (prop == DISCOURSE_AVERAGE_DEGREE_CENTRALITY) {
			return getAverageDegreeCentrality();
		} else if (prop == DISCOURSE_AVERAGE_BETWEENNESS_CENTRALITY) {
			return getAverageBetweennessCentrality();
		} else if (prop == DISCOURSE_AVERAGE_CLOSENESS_CENTRALITY) {
			return getAverageClosenessCentrality();
		} else if (prop == DISCOURSE_AVERAGE_CONNECTIVITY) {
			return getAverageConnectivity();
		} else if (prop == DISCOURSE_AVERAGE_PATH_LENGTH) {
			return getAveragePathLength();
		} else if (prop == DISCOURSE_CLUSTERING_COEFFICIENT) {
			return getClusteringCoefficient();
		} else {
			throw new BackendException("This is no Discourse-Property ("
					+ prop.getName() + ").");
		}
	}

	/**
	 * Only the five detail slots can be boolean; every other descriptor throws.
	 */
	public boolean getDiscoursePropertyValue(BooleanProperty prop)
			throws BackendException {
		if (prop == DISCOURSE_DETAIL1) {
			return (prop.getValueFromString(detail1));
		} else if (prop == DISCOURSE_DETAIL2) {
			return (prop.getValueFromString(detail2));
		} else if (prop == DISCOURSE_DETAIL3) {
			return (prop.getValueFromString(detail3));
		} else if (prop == DISCOURSE_DETAIL4) {
			return (prop.getValueFromString(detail4));
		} else if (prop == DISCOURSE_DETAIL5) {
			return (prop.getValueFromString(detail5));
		} else {
			throw new BackendException("This is no Discourse-Property ("
					+ prop.getName() + ").");
		}
	}

	/**
	 * Each typed accessor parses the string from getDynamicPropertyValueString, so a missing value
	 * falls back to the property's default string before parsing.
	 */
	protected final int getDynamicPropertyValue(Author author, IntegerProperty prop) {
		return prop.makeInt(getDynamicPropertyValueString(author, prop));
	}

	/**
	 * A stored value that is not numeric makes Double.parseDouble throw NumberFormatException.
	 */
	protected final double getDynamicPropertyValue(Author author, DoubleProperty prop) {
		return Double.parseDouble(getDynamicPropertyValueString(author, prop));
	}

	/**
	 * Expects the string to hold epoch milliseconds: "1000" gives a Date one second after the
	 * epoch, and any non-numeric text throws NumberFormatException.
	 */
	protected final java.util.Date getDynamicPropertyValue(Author author, DateProperty prop) {
		return new Date(Long
				.parseLong(getDynamicPropertyValueString(author, prop)));
	}

	protected final String getDynamicPropertyValue(Author author, StringProperty prop) {
		return (String) getDynamicPropertyValueString(author, prop);
	}

	/**
	 * Boolean.valueOf returns true only for "true" in any letter case; every other string,
	 * including null, gives false.
	 */
	protected final boolean getDynamicPropertyValue(Author author, BooleanProperty prop) {
		return Boolean.valueOf(getDynamicPropertyValueString(author, prop)).booleanValue();
	}

	/**
	 * Looks up the key built from the author id and the property identifier and returns the stored
	 * value's toString. When there is no entry it returns prop.getDefaultStringValue, so a missing
	 * value never throws here.
	 */
	protected final String getDynamicPropertyValueString(Author author, Property prop) {
		String key = keyDynamicAuthorPropertyValue(author, prop);
		if (dynamicAuthorPropertyValuesTable.containsKey(key)) {
			return dynamicAuthorPropertyValuesTable.get(key).toString();
		} else {
			return prop.getDefaultStringValue();
		}
	}

	/**
	 * Author 12 with property identifier 3 gives "AuthorPropertyValue12 3"; the space keeps the
	 * two numbers apart, so author 1 with id 23 and author 12 with id 3 get different keys.
	 */
	public String keyDynamicAuthorPropertyValue(Author author, Property prop) {
		return KEY_DYNAMIC_AUTHOR_PROPERTY_VALUE + author.getAuthorID() + " "
				+ prop.getUniqueIdentifier();
	}

	/**
	 * @uml.property name="amountOfAuthors"
	 */
	public final int getAmountOfAuthors() {
		return amountOfAuthors;
	}

	/**
	 * @uml.property name="authorList"
	 */
	public final Author[] getAuthorList() {
		return authorList;
	}

	/**
	 * @uml.property name="relationList"
	 */
	public final Relation[] getRelationList() {
		return relationList;
	}

	/**
	 * @uml.property name="amountOfMessages"
	 */
	public final int getAmountOfMessages() {
		return amountOfMessages;
	}

	/**
	 * @uml.property name="messageList"
	 */
	public final Message[] getMessageList() {
		return messageList;
	}

	/**
	 * @uml.property name="name"
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Returns null when the row had no name, which shows up wherever the object is printed.
	 */
	public String toString() {
		return getName();
	}

	/**
	 * @uml.property name="diameter"
	 */
	public final int getDiameter() {
		return diameter;
	}

	/**
	 * @uml.property name="isolates"
	 */
	public final int getAmountOfIsolates() {
		return isolates;
	}

	/**
	 * @uml.property name="averageRelationStrength"
	 */
	public final double getAverageRelationStrength() {
		return averageRelationStrength;
	}

	/**
	 * @uml.property name="amountOfRelations"
	 */
	public final int getAmountOfRelations() {
		return amountOfRelations;
	}

	/**
	 * @uml.property name="amountOfSelfRelations"
	 */
	public final int getAmountOfSelfRelations() {
		return amountOfSelfRelations;
	}

	/**
	 * Density of an undirected graph: the pairs joining different authors divided by the n(n-1)/2
	 * possible pairs. With 4 authors, 5 relations and 1 self relation this is 4*2/(4*3), about
	 * 0.667. The math is done in doubles, so 0 or 1 authors divide by zero and give NaN or
	 * Infinity instead of throwing.
	 */
	public final double getDensity() {
		double nonSelfRelations = getAmountOfRelations()
				- getAmountOfSelfRelations();
		double authors = getAmountOfAuthors();

		return nonSelfRelations * 2 / (authors * (authors - 1));
	}

	/**
	 * @uml.property name="amountOfCoreGroupMembers"
	 */
	public final int getAmountOfCoreGroupMembers() {
		return amountOfCoreGroupMembers;
	}

	/**
	 * @uml.property name="keywordList"
	 */
	public final Keyword[] getKeywordList() {
		return keywordList;
	}

	/**
	 * @uml.property name="authorMinMessagesSentFilter"
	 */
	public AuthorMinMessagesSentFilter getAuthorMinMessagesSentFilter() {
		return authorMinMessagesSentFilter;
	}

	/**
	 * @uml.property name="keywordFilter"
	 */
	public KeywordFilter getKeywordFilter() {
		return keywordFilter;
	}

	/**
	 * @uml.property name="maxTimeFilter"
	 */
	public MaxTimeFilter getMaxTimeFilter() {
		return maxTimeFilter;
	}

	/**
	 * @uml.property name="minTimeFilter"
	 */
	public MinTimeFilter getMinTimeFilter() {
		return minTimeFilter;
	}

	/**
	 * @uml.property name="relationMinContactsFilter"
	 */
	public RelationMinContactsFilter getRelationMinContactsFilter() {
		return relationMinContactsFilter;
	}

	/**
	 * @uml.property name="isolatesFilter"
	 */
	public IsolatesFilter getIsolatesFilter() {
		return isolatesFilter;
	}

	/**
	 * @uml.property name="reciprocityFilter"
	 */
	public ReciprocityFilter getReciprocityFilter() {
		return reciprocityFilter;
	}

	/**
	 * @uml.property name="egoView"
	 */
	public EgoView getEgoView() {
		return egoView;
	}

	/**
	 * @uml.property name="firstMessageDate"
	 */
	public Date getFirstMessageDate() {
		return firstMessageDate;
	}

	/**
	 * @uml.property name="lastMessageDate"
	 */
	public Date getLastMessageDate() {
		return lastMessageDate;
	}

	/**
	 * The range comes from the AUTHOR_MESSAGES_SENT descriptor, so that field must be set before
	 * this is called.
	 */
	public int getMinMessagesSentPerAuthor() {
		return AUTHOR_MESSAGES_SENT.getMinValue();
	}

	public int getMaxMessagesSentPerAuthor() {
		return AUTHOR_MESSAGES_SENT.getMaxValue();
	}

	/**
	 * The range comes from the RELATION_AMOUNT_OF_CONTACTS descriptor rather than from scanning
	 * the relations.
	 */
	public int getMinAmountOfContactsPerRelation() {
		return RELATION_AMOUNT_OF_CONTACTS.getMinValue();
	}

	public int getMaxAmountOfContactsPerRelation() {
		return RELATION_AMOUNT_OF_CONTACTS.getMaxValue();
	}

	/**
	 * @uml.property name="amountOfAuthors"
	 */
	public void setAmountOfAuthors(int amountOfAuthors) {
		// A plain store with no checks: the hooks above call it with the current value plus or
		// minus one.
		this.amountOfAuthors = amountOfAuthors;
	}

	/**
	 * @uml.property name="authorList"
	 */
	public void setAuthorList(Author[] authorList) {
		this.authorList = authorList;
	}

	/**
	 * @uml.property name="amountOfMessages"
	 */
	public void setAmountOfMessages(int amountOfMessages) {
		this.amountOfMessages = amountOfMessages;
	}

	/**
	 * @uml.property name="amountOfCoreGroupMembers"
	 */
	public void setAmountOfCoreGroupMembers(int amountOfCoreGroupMembers) {
		this.amountOfCoreGroupMembers = amountOfCoreGroupMembers;
	}

	/**
	 * @uml.property name="diameter"
	 */
	public void setDiameter(int diameter) {
		this.diameter = diameter;
	}

	/**
	 * @uml.property name="isolates"
	 */
	public void setIsolates(int isolates) {
		this.isolates = isolates;
	}

	/**
	 * @uml.property name="averageRelationStrength"
	 */
	public void setAverageRelationStrength(double averageRelationStrength) {
		this.averageRelationStrength = averageRelationStrength;
	}

	/**
	 * @uml.property name="amountOfRelations"
	 */
	public void setAmountOfRelations(int amountOfRelations) {
		this.amountOfRelations = amountOfRelations;
	}

	/**
	 * @uml.property name="amountOfSelfRelations"
	 */
	public void setAmountOfSelfRelations(int amountOfSelfRelations) {
		this.amountOfSelfRelations = amountOfSelfRelations;
	}

	/**
	 * @uml.property name="keywordFilter"
	 */
	public void setKeywordFilter(KeywordFilter filter) {
		keywordFilter = filter;
	}

	/**
	 * @uml.property name="discourseID"
	 */
	public long getDiscourseID() {
		return discourseID;
	}

	/**
	 * @uml.property name="dynamicAuthorPropertyTypesTable"
	 */
	public Hashtable getDynamicAuthorPropertyTypesTable() {
		return dynamicAuthorPropertyTypesTable;
	}

	/**
	 * @uml.property name="messagesTable"
	 */
	public Hashtable getMessagesTable() {
		return messagesTable;
	}

	/**
	 * @uml.property name="relationsTable"
	 */
	public Hashtable getRelationsTable() {
		return relationsTable;
	}

	/**
	 * @uml.property name="authorsTable"
	 */
	public Hashtable getAuthorsTable() {
		return authorsTable;
	}

	/**
	 * @uml.property name="authorPropertyTypes"
	 */
	public void setAuthorPropertyTypes(Property[] res) {
		authorPropertyTypes = res;
	}

	/**
	 * @uml.property name="dynamicAuthorPropertyValuesTable"
	 */
	public Hashtable getDynamicAuthorPropertyValuesTable() {
		return dynamicAuthorPropertyValuesTable;
	}

	/**
	 * Direct index into messageList: a null list throws NullPointerException and an index outside
	 * 0 to length-1 throws ArrayIndexOutOfBoundsException.
	 */
	public Message getMessageFromList(int i) {
		return messageList[i];
	}

	/**
	 * Replaces one slot in place, so the whole-array setter must have stored a long enough array
	 * first.
	 */
	public void setMessageList(int i, Message message) {
		messageList[i] = message;
	}

	/**
	 * @uml.property name="messageList"
	 */
	public void setMessageList(Message messageList[]) {
		this.messageList = messageList;
	}

	/**
	 * @uml.property name="relationList"
	 */
	public void setRelationList(Relation[] relationList) {
		this.relationList = relationList;
	}

	/**
	 * @uml.property name="keywordTable"
	 */
	public Hashtable getKeywordTable() {
		return keywordTable;
	}

	/**
	 * @uml.property name="keywordList"
	 */
	public void setKeywordList(Keyword[] kwd) {
		keywordList = kwd;
	}

	/**
	 * @uml.property name="keywordList"
	 */
	public void setKeywordList(int i, Keyword keywordList) {
		// Needs an existing keywordList of sufficient length; it does not grow or create the
		// array.
		this.keywordList[i] = keywordList;
	}

	/**
	 * @uml.property name="authorMinMessagesSentFilter"
	 */
	public void setAuthorMinMessagesSentFilter(
			AuthorMinMessagesSentFilter authorMinMessagesSentFilter) {
		this.authorMinMessagesSentFilter = authorMinMessagesSentFilter;
	}

	/**
	 * @uml.property name="relationMinContactsFilter"
	 */
	public void setRelationMinContactsFilter(
			RelationMinContactsFilter relationMinContactsFilter) {
		this.relationMinContactsFilter = relationMinContactsFilter;
	}

	/**
	 * @uml.property name="egoView"
	 */
	public void setEgoView(EgoView egoView) {
		this.egoView = egoView;
	}

	/**
	 * @uml.property name="minTimeFilter"
	 */
	public void setMinTimeFilter(MinTimeFilter minTimeFilter) {
		this.minTimeFilter = minTimeFilter;
	}

	/**
	 * @uml.property name="maxTimeFilter"
	 */
	public void setMaxTimeFilter(MaxTimeFilter maxTimeFilter) {
		this.maxTimeFilter = maxTimeFilter;
	}

	/**
	 * @uml.property name="isolatesFilter"
	 */
	public void setIsolatesFilter(IsolatesFilter isolatesFilter) {
		this.isolatesFilter = isolatesFilter;
	}

	/**
	 * @uml.property name="reciprocityFilter"
	 */
	public void setReciprocityFilter(ReciprocityFilter reciprocityFilter) {
		this.reciprocityFilter = reciprocityFilter;
	}

	/**
	 * @uml.property name="firstMessageDate"
	 */
	public void setFirstMessageDate(Date firstMessageDate) {
		this.firstMessageDate = firstMessageDate;
	}

	/**
	 * @uml.property name="lastMessageDate"
	 */
	public void setLastMessageDate(Date lastMessageDate) {
		this.lastMessageDate = lastMessageDate;
	}

	/**
	 * @uml.property name="propertiesAreValid"
	 */
	public boolean getPropertiesAreValid() {
		return propertiesAreValid;
	}

	/**
	 * @uml.property name="propertiesAreValid"
	 */
	public void setPropertiesAreValid(boolean propertiesAreValid) {
		this.propertiesAreValid = propertiesAreValid;
	}

	/**
	 * Marks every computed network measure as stale at once, for example after a filter has
	 * changed the network.
	 */
	public void invalidateNonDynamicProperties() {
		setPropertiesValid(false);
	}

	/**
	 * Marks the same group valid again, once the measures have been recomputed.
	 */
	public void validateNonDynamicProperties() {
		setPropertiesValid(true);
	}

	/**
	 * Runs only when the requested state differs from propertiesAreValid, so repeated calls with
	 * the same value cost nothing. The stored flag is updated first, then each computed descriptor
	 * is told its new state. The unguarded fields must be non-null, or this throws
	 * NullPointerException partway through.
	 */
	private void setPropertiesValid(boolean valid) {
		if (getPropertiesAreValid() != valid) {
			setPropertiesAreValid(valid);

			AUTHOR_PULSETAKER_VALUE.setValid(valid);
			DISCOURSE_DIAMETER.setValid(valid);
			DISCOURSE_ISOLATES.setValid(valid);
			DISCOURSE_AVERAGE_RELATION_STRENGTH.setValid(valid);
			DISCOURSE_CORE_GROUP_MEMBERS.setValid(valid);
			DISCOURSE_AVERAGE_BETWEENNESS_CENTRALITY.setValid(valid);
			DISCOURSE_AVERAGE_CLOSENESS_CENTRALITY.setValid(valid);
			DISCOURSE_AVERAGE_DEGREE_CENTRALITY.setValid(valid);
			DISCOURSE_AVERAGE_REACH.setValid(valid);
			DISCOURSE_AVERAGE_PATH_LENGTH.setValid(valid);
			AUTHOR_IS_CORE_GROUP_MEMBER.setValid(valid);
			AUTHOR_KEYWORD_TOP_LIST.setValid(valid);
			AUTHOR_BETWEENNESS_CENTRALITY.setValid(valid);
			AUTHOR_CLOSENESS_CENTRALITY.setValid(valid);
			AUTHOR_DEGREE_CENTRALITY.setValid(valid);
			AUTHOR_CONNECTIVITY.setValid(valid);
			AUTHOR_REACH.setValid(valid);
			AUTHOR_EFFECTIVITY_IMPACT.setValid(valid);
			AUTHOR_BROKERING_ACTIVITY.setValid(valid);
			AUTHOR_ORIGINATING_BROKERING_ACTIVITY.setValid(valid);
			AUTHOR_BROKERING_IMPACT.setValid(valid);
			AUTHOR_LOCAL_CLUSTERING_COEFFICIENT.setValid(valid);

			// Link-event and relation detail descriptors may be undefined for a network, so each
			// one is checked for null before use.
			if (AUTHOR_LINKEVENT_DETAIL1 != null)
				AUTHOR_LINKEVENT_DETAIL1.setValid(valid);
			if (AUTHOR_LINKEVENT_DETAIL2 != null)
				AUTHOR_LINKEVENT_DETAIL2.setValid(valid);
			if (AUTHOR_LINKEVENT_DETAIL3 != null)
				AUTHOR_LINKEVENT_DETAIL3.setValid(valid);
			if (AUTHOR_LINKEVENT_DETAIL4 != null)
				AUTHOR_LINKEVENT_DETAIL4.setValid(valid);
			if (AUTHOR_LINKEVENT_DETAIL5 != null)
				AUTHOR_LINKEVENT_DETAIL5.setValid(valid);
			if (AUTHOR_LINKEVENT_DETAIL1 != null)
				AUTHOR_LINKEVENT_DETAIL1.setValid(valid);
			if (RELATION_DETAIL1 != null)
				RELATION_DETAIL1.setValid(valid);
			if (RELATION_DETAIL2 != null)
				RELATION_DETAIL2.setValid(valid);
			if (RELATION_DETAIL3 != null)
				RELATION_DETAIL3.setValid(valid);
			if (RELATION_DETAIL4 != null)
				RELATION_DETAIL4.setValid(valid);
			if (RELATION_DETAIL5 != null)
				RELATION_DETAIL5.setValid(valid);
			// Unlike the relation details next to it, the keyword top-list descriptor is required
			// and is used without a null check.
			RELATION_KEYWORD_TOP_LIST.setValid(valid);
			if (RELATION_DETAIL1 != null)
				RELATION_DETAIL1.setValid(valid);
			if (RELATION_DETAIL2 != null)
				RELATION_DETAIL2.setValid(valid);
			if (RELATION_DETAIL3 != null)
				RELATION_DETAIL3.setValid(valid);
			if (RELATION_DETAIL4 != null)
				RELATION_DETAIL4.setValid(valid);
			if (RELATION_DETAIL5 != null)
				RELATION_DETAIL5.setValid(valid);
		}
	}

	/**
	 * @uml.property name="detail1"
	 */
	public String getDetail1() {
		return detail1;
	}

	/**
	 * @uml.property name="detail2"
	 */
	public String getDetail2() {
		return detail2;
	}

	/**
	 * @uml.property name="detail3"
	 */
	public String getDetail3() {
		return detail3;
	}

	/**
	 * @uml.property name="detail4"
	 */
	public String getDetail4() {
		return detail4;
	}

	/**
	 * @uml.property name="detail5"
	 */
	public String getDetail5() {
		return detail5;
	}

	/**
	 * Returns the type of this discourse Usefull to distinguish between
	 * different network types
	 * 
	 * @uml.property name="type"
	 */
	public int getType() {
		// Holds the raw element-type column value, which can be compared with the TYPE_* codes.
		return type;
	}

	/**
	 * Returns the same field as getName, but this method can be overridden because it is not
	 * final.
	 */
	public String getDiscourseName() {
		return name;
	}

	/**
	 * Connection details are stored only on the shallow descriptor; a null shallow makes this and
	 * the three accessors below throw NullPointerException.
	 */
	public void setIP(String ip) {
		shallow.setIP(ip);
	}

	public String getIP() {
		return shallow.getIP();
	}

	public void setServerPort(String port) {
		shallow.setServerPort(port);
	}

	public String getServerPort() {
		return shallow.getServerPort();
	}

	/**
	 * @uml.property name="shallow"
	 */
	public ShallowDiscourse getShallowDiscourse() {
		return shallow;
	}

	/**
	 * @uml.property name="shallow"
	 */
	public void setShallowDiscourse(ShallowDiscourse shallow) {
		// Replacing the descriptor does not refresh the author and message counts, which were
		// copied from the old one in the constructor.
		this.shallow = shallow;
	}

	/**
	 * @uml.property name="maxEgoViewDepth"
	 */
	public int getEgoViewMaxDepth() {
		// Separate from maxDepth; each has its own setter, and setting one never changes the
		// other.
		return maxEgoViewDepth;
	}

	/**
	 * @uml.property name="maxEgoViewDepth"
	 */
	public void setMaxEgoViewDepth(int maxDepth) {
		maxEgoViewDepth = maxDepth;
	}

	/**
	 * @uml.property name="maxDepth"
	 */
	public int getMaxDepth() {
		return maxDepth;
	}

	/**
	 * @uml.property name="maxDepth"
	 */
	public void setMaxDepth(int maxDepth) {
		this.maxDepth = maxDepth;
	}

	/**
	 * @uml.property name="supportsDirects"
	 */
	public void setSupportsDirects(boolean value) {
		supportsDirects = value;
	}

	/**
	 * @uml.property name="supportsThreads"
	 */
	public void setSupportsThreads(boolean value) {
		supportsThreads = value;
	}

	/**
	 * @uml.property name="isEgoDiscourse"
	 */
	public void setIsEgoDiscourse(boolean isEgo) {
		isEgoDiscourse = isEgo;
	}

	/**
	 * @uml.property name="isEgoDiscourse"
	 */
	public boolean getIsEgoDiscourse() {
		return isEgoDiscourse;
	}

	/**
	 * @uml.property name="averageDegree"
	 */
	public double getAverageDegreeCentrality() {
		// Backed by the averageDegree field; the Centrality suffix appears only in the accessor
		// names.
		return averageDegree;
	}

	/**
	 * @uml.property name="averageDegree"
	 */
	public void setAverageDegreeCentrality(double value) {
		averageDegree = value;
	}

	/**
	 * @uml.property name="averageCloseness"
	 */
	public double getAverageClosenessCentrality() {
		return averageCloseness;
	}

	/**
	 * @uml.property name="averageCloseness"
	 */
	public void setAverageClosenessCentrality(double value) {
		averageCloseness = value;
	}

	/**
	 * @uml.property name="averageBetweenness"
	 */
	public double getAverageBetweennessCentrality() {
		return averageBetweenness;
	}

	/**
	 * @uml.property name="averageBetweenness"
	 */
	public void setAverageBetweennessCentrality(double value) {
		averageBetweenness = value;
	}

	/**
	 * @uml.property name="averageReach"
	 */
	public double getAverageReach() {
		return averageReach;
	}

	/**
	 * @uml.property name="averageReach"
	 */
	public void setAverageReach(double value) {
		averageReach = value;
	}

	/**
	 * @uml.property name="averageConnectivity"
	 */
	public double getAverageConnectivity() {
		return averageConnectivity;
	}

	/**
	 * @uml.property name="averageConnectivity"
	 */
	public void setAverageConnectivity(double value) {
		averageConnectivity = value;
	}

	/**
	 * @uml.property name="averagePathLength"
	 */
	public double getAveragePathLength() {
		return averagePathLength;
	}

	/**
	 * @uml.property name="averagePathLength"
	 */
	public void setAveragePathLength(double value) {
		averagePathLength = value;
	}

	/**
	 * @uml.property name="clusteringCoeffcient"
	 */
	public double getClusteringCoefficient() {
		return clusteringCoeffcient;
	}

	/**
	 * @uml.property name="clusteringCoeffcient"
	 */
	public void setClusteringCoefficient(double value) {
		clusteringCoeffcient = value;
	}

	/**
	 * The last-filter bounds default to MIN_DATE and MAX_DATE and are only stored and returned
	 * here.
	 */
	public Date getLastFilterMinDate() {
		return lastFilterMinDate;
	}

	public void setLastFilterMinDate(Date lastFilterMinDate) {
		this.lastFilterMinDate = lastFilterMinDate;
	}

	public Date getLastFilterMaxDate() {
		return lastFilterMaxDate;
	}

	public void setLastFilterMaxDate(Date lastFilterMaxDate) {
		this.lastFilterMaxDate = lastFilterMaxDate;
	}

	/**
	 * The flag is kept apart from the last-filter dates; setting one does not touch the other.
	 */
	public boolean isTimeWindowSelected() {
		return timeWindowSelected;
	}

	public void setTimeWindowSelected(boolean timeWindowSelected) {
		this.timeWindowSelected = timeWindowSelected;
	}

}

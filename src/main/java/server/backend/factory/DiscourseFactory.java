/*
 * Builds an in-memory Discourse (authors, messages, relations, keywords and their property types)
 * for one network row. A static entry point reads the network's element type and picks a subclass,
 * and that subclass's constructor does all the work. The constructor first defines property types,
 * then rebuilds database tmp tables from the prefilter settings (activity, node, sender,
 * recipient, linkevent and keyword tables, mostly derived from the one before), optionally trims
 * them to an ego network, and last loads them into disc. Each load step looks up objects that
 * earlier steps registered in disc's id-keyed tables, so the step order matters. Progress strings
 * go to outStream, and each write waits for a reply on inStream. Subclasses supply the detail
 * property types, the thread and direct-contact flags, and how a row becomes an Author or Message.
 */
package server.backend.factory;

import backend.FilterResult;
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
import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.KeywordOccurrence;
import backend.genericElements.Message;
import backend.genericElements.Relation;
import backend.genericElements.ShallowAuthor;
import backend.genericElements.ShallowDiscourse;
import backend.properties.BooleanProperty;
import backend.properties.DateProperty;
import backend.properties.DoubleProperty;
import backend.properties.IntegerProperty;
import backend.properties.Property;
import backend.properties.RelationStringProperty;
import backend.properties.StringProperty;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import server.admin.producer.prefilter.CMXPreFilterConfig;
import server.connectors.exceptions.ExecutionCancelledException;
import server.connectors.keywordExtraction.classes.Keyword;
import server.connectors.keywordExtraction.db.KeywordDB;
import server.connectors.keywordExtraction.exception.WrongPercentageException;
import server.connectors.massDataSavers.ContentKeywordTmpMessageRelationSaver;
import server.connectors.massDataSavers.KeywordTmpSaver;
import server.db.tables.ContentKeyword;
import server.db.tables.Linkevent;
import server.db.tables.LinkeventDetailConfig;
import server.db.tables.LinkeventParent;
import server.db.tables.LinkeventRecipient;
import server.db.tables.LinkeventSender;
import server.db.tables.Network;
import server.db.tables.Node;
import server.db.tables.NodeDetailConfig;
import server.db.tables.SubjectKeyword;
import server.db.tables.tmp.ContentKeywordTmp;
import server.db.tables.tmp.KeywordTmp;
import server.db.tables.tmp.LinkeventRecipientTmp;
import server.db.tables.tmp.LinkeventSenderTmp;
import server.db.tables.tmp.LinkeventTmp;
import server.db.tables.tmp.NodeActivityView;
import server.db.tables.tmp.NodeTmp;
import server.db.tables.tmp.SubjectKeywordTmp;
import server.network.server.ServerDBInterface;

public abstract class DiscourseFactory {

	/**
	 * Starting value for every latest-date search here. Any real message date is later and
	 * replaces it, so an author or relation with no messages keeps it as its last date.
	 */
	public static final Date MIN_DATE = new Date(-1900,0,0);
	/**
	 * Starting value for every earliest-date search; an author or relation with no messages keeps
	 * it as its first date.
	 */
	public static final Date MAX_DATE = new Date(180000000000000L);
	
	/**
	 * Network.ELEMENTTYPEID values that initializeDiscourseFactory maps to a subclass; any other
	 * value makes it throw a BackendException.
	 */
	private final static int TYPE_UNIVERSAL = 0;
	public final static int TYPE_NNTP = 10;
	public final static int TYPE_UN = 50;
	public final static int TYPE_ENRON = 60; 
		
	/**
	 * The discourse being filled; the static entry points return it once the subclass constructor
	 * has finished loading it.
	 */
	protected Discourse disc;
	private ServerDBInterface dbInterface;
	
	/**
	 * Progress channel used by writeObject: each message written here is answered by one object
	 * read from inStream.
	 */
	protected ObjectOutputStream outStream;
	protected ObjectInputStream inStream;
	
	/**
	 * When set, createMessageTmpTable takes at most 30 linkevent ids from the activity table, in
	 * each of its four branches.
	 */
	protected boolean test_license;
	
	/**
	 * Node id (Long) to ego depth (Integer). loadEgoNetwork fills it for ego discourses,
	 * loadAuthors gives every author depth 0 otherwise, and loadAuthorDepth reads it back.
	 */
	private Hashtable authordepth = new Hashtable();
	
	/**
	 * Steps run in a fixed order. Property types come first: relation details wrap message
	 * details, so messages come before relations. Next come the tmp tables, then the optional ego
	 * trimming, which deletes from those tables, and last the load that reads them. The given
	 * filter replaces the field's default config object, and createFilter then reloads its
	 * settings from file.
	 */
	public DiscourseFactory(Discourse disc, ServerDBInterface dbInterface, ObjectInputStream in, ObjectOutputStream out,CMXPreFilterConfig filter, boolean test_license) throws BackendException {
		this.disc = disc;
		this.filter = filter;
		this.dbInterface = dbInterface;
		this.inStream = in;
		this.outStream = out;
		this.test_license = test_license;
		initializeDiscoursePropertyTypeDetails();
		initializeAuthorPropertyTypeDetails();
		initializeMessagePropertyTypeDetails();
		initializeRelationPropertyTypes();
		initSpecificPropertyTypes();
		createFilter();
		
		// A non-null author array in the shallow discourse marks an ego discourse, the same test
		// that sets the ego flag earlier. The trimming must run after createFilter built the tmp
		// tables and before loadAllData reads them.
		if(disc.getShallowDiscourse().getAuthors() != null){
			loadEgoNetwork(disc.getShallowDiscourse().getAuthors(), disc.getShallowDiscourse().getDepth());
		}
		loadAllData();
	}
	
	// The ego network of the selected authors: every author reachable from them over linkevents
	// (sender to recipient, either way) in at most depth steps, with its step count in authordepth.
	// The linkevents not among these authors leave the tmp tables that loadAllData reads.
	private void loadEgoNetwork(ShallowAuthor[] egos, int depth) throws BackendException {
		// Each pair is one (sender, recipient) of a linkevent from the already filtered tmp
		// tables; a linkevent with two recipients gives two pairs.
		Vector<long[]> contacts = new Vector<long[]>();
		try {
			ResultSet rs = dbInterface.getSimpleRS("SELECT " + LinkeventSenderTmp.TABLENAME + "." + LinkeventSenderTmp.SENDERNODEID + ", " + LinkeventRecipientTmp.TABLENAME + "." + LinkeventRecipientTmp.RECIPIENTNODEID +
					" FROM " + LinkeventSenderTmp.TABLENAME + " INNER JOIN " + LinkeventRecipientTmp.TABLENAME +
					" ON (" + LinkeventSenderTmp.TABLENAME + "." + LinkeventSenderTmp.LINKEVENTID + " = " + LinkeventRecipientTmp.TABLENAME + "." + LinkeventRecipientTmp.LINKEVENTID + ")");
			while (rs.next())
				contacts.add(new long[] { rs.getLong(1), rs.getLong(2) });
			dbInterface.closeAll(rs);
		} catch (SQLException e) {
			throw new BackendException(e);
		}
		// Egos seed the search at depth 0, so a depth of 0 keeps only the egos themselves.
		for (ShallowAuthor ego : egos)
			authordepth.put(new Long(ego.getAuthorID()), new Integer(0));
		// Layered search: pass d grows only from nodes found at exactly d-1, and a node keeps the
		// first depth that reaches it. Example with ego 5, depth 2 and pairs (5,7), (9,7), (9,11):
		// pass 1 gives 7 depth 1, pass 2 gives 9 depth 2 (pair direction does not matter), and 11
		// stays out. A node found in pass d has depth d, not d-1, so it cannot spread again in the
		// same pass.
		for (int d = 1; d <= depth; d++)
			for (long[] contact : contacts)
				for (int end = 0; end < 2; end++)
					if (new Integer(d - 1).equals(authordepth.get(new Long(contact[end]))) && !authordepth.containsKey(new Long(contact[1 - end])))
						authordepth.put(new Long(contact[1 - end]), new Integer(d));
		
		// Turns the key set's list text, such as [5, 7, 9], into the SQL list (5, 7, 9) for the
		// NOT IN clauses below.
		String egoNetwork = authordepth.keySet().toString().replace('[', '(').replace(']', ')');
		// Sender and recipient rows go first. The linkevent delete then drops every linkevent left
		// with no sender row or no recipient row. Example: a linkevent from an inside node to one
		// outside and one inside recipient stays, keeping only the inside recipient.
		dbInterface.execute("DELETE FROM " + LinkeventSenderTmp.TABLENAME + " WHERE " + LinkeventSenderTmp.SENDERNODEID + " NOT IN " + egoNetwork);
		dbInterface.execute("DELETE FROM " + LinkeventRecipientTmp.TABLENAME + " WHERE " + LinkeventRecipientTmp.RECIPIENTNODEID + " NOT IN " + egoNetwork);
		dbInterface.execute("DELETE FROM " + LinkeventTmp.TABLENAME + " WHERE " + LinkeventTmp.LINKEVENTID + " NOT IN (SELECT " + LinkeventSenderTmp.LINKEVENTID + " FROM " + LinkeventSenderTmp.TABLENAME + ")" +
				" OR " + LinkeventTmp.LINKEVENTID + " NOT IN (SELECT " + LinkeventRecipientTmp.LINKEVENTID + " FROM " + LinkeventRecipientTmp.TABLENAME + ")");
		// Once the linkevent table is trimmed, rows in these four tables that point at a removed
		// linkevent go; this must follow the linkevent delete above.
		String[] perLinkevent = { LinkeventSenderTmp.TABLENAME, LinkeventRecipientTmp.TABLENAME, SubjectKeywordTmp.TABLENAME, ContentKeywordTmp.TABLENAME };
		for (String table : perLinkevent)
			dbInterface.execute("DELETE FROM " + table + " WHERE " + LinkeventTmp.LINKEVENTID + " NOT IN (SELECT " + LinkeventTmp.LINKEVENTID + " FROM " + LinkeventTmp.TABLENAME + ")");
		// A keyword stays only while some remaining subject or content keyword row still uses it.
		dbInterface.execute("DELETE FROM " + KeywordTmp.TABLENAME + " WHERE " + KeywordTmp.KEYWORDID + " NOT IN (SELECT " + SubjectKeywordTmp.KEYWORDID + " FROM " + SubjectKeywordTmp.TABLENAME + ")" +
				" AND " + KeywordTmp.KEYWORDID + " NOT IN (SELECT " + ContentKeywordTmp.KEYWORDID + " FROM " + ContentKeywordTmp.TABLENAME + ")");
	}
	
	/**
	 * Builds the tmp tables in dependency order: activity table, nodes, senders, recipients,
	 * linkevents, then keywords. Every failure is printed and swallowed, so the constructor goes
	 * on to load whatever tables exist at that point.
	 */
	private void createFilter() {
		try {
			// Reads the prefilter settings from file into the filter object, which every step
			// below queries.
			loadFilter();
			
			// The keyword prefilter (in createAuthorActivityView) reads the keyword tmp tables: with
			// it on, the tmp tables are built a first time without it, then again with it.
			for (int pass = filter.isKeywordPreFilter() ? 0 : 1; pass < 2; pass++) {
				// keywordTmpTablesBuilt is true only on the second pass, once the keyword tmp
				// tables of the first pass exist. Without the keyword prefilter only that pass
				// runs, and the flag has no effect.
				createAuthorActivityView(pass > 0);
				createAuthorTmpTable();
				createMessageAuthorTmpTable();
				createMessageRecipientTmpTable();
				createMessageTmpTable();
				createKeywordTmpTable();
			}
		} catch (BackendException e) {
			e.printStackTrace();
		}		
		catch (SQLException e) {
				e.printStackTrace();
		}
		catch (WrongPercentageException e) {
			e.printStackTrace();
		}
			
		
	}
	/**
	 * Removes authors with no relation from the author and message lists and from the id-keyed
	 * tables, together with every message they sent or received. It relies on the relation counts
	 * that loadAuthorRelations set, which is why loadAllData calls it after the author details.
	 */
	private void createIsolatesFilter(){
		System.out.println("Remove Isolates: " + filter. isIsolatesFilter());
		if(filter. isIsolatesFilter()){
			Author[] authors = disc.getAuthorList();
			Vector<Author> isolates = new Vector<Author>();
			Vector<Author> nonisolates = new Vector<Author>();
			
			Vector<Message> mIsolates = new Vector<Message>();
			Vector<Message> mNonIsolates = toMessageVector(disc.getMessageList());
			
			// An author counts as isolated when getAmountOfRelations is 0. loadAuthorRelations
			// counts a self relation too, so an author who only writes to itself stays.
			for(Author author : authors){
				if(author.getAmountOfRelations() == 0){
					isolates.add(author);
					
					if(author.getMessagesRecieved().length > 0){
						for(Message m : author.getMessagesRecieved()){
							mIsolates.add(m);
							mNonIsolates.remove(m);
							// Table keys are the decimal id strings that keyMessage and keyAuthor
							// build.
							disc.getMessagesTable().remove(String.valueOf(m.getMessageID()));
						}
					}
					if(author.getMessagesSent().length > 0){
						for(Message m : author.getMessagesSent()){
							mIsolates.add(m);
							mNonIsolates.remove(m);
							disc.getMessagesTable().remove(String.valueOf(m.getMessageID()));
						}
					}
					disc.getAuthorsTable().remove(String.valueOf(author.getAuthorID()));
				}
				else{
					nonisolates.add(author);
				}
			}
			// Both arrays are rebuilt from the survivors in their previous order.
			disc.setAuthorList(toAuthorArray(nonisolates));
			disc.setMessageList(toMessageArray(mNonIsolates));
			
		}
	}
	/**
	 * Wraps an existing discourse without touching the database, filter or streams; none of the
	 * loading steps run.
	 */
	public DiscourseFactory(Discourse disc) {
		this.disc = disc;
	}	
		
	
	/**
	 * Looks up the network row by id and passes it to the dispatcher. If no row matches, next()
	 * returns false and the column read in the dispatcher fails with an SQLException, which
	 * becomes a BackendException.
	 */
	public static final Discourse initializeDiscourseFactory(long discourseID, ServerDBInterface dbInterface, ObjectInputStream in, ObjectOutputStream out, ShallowDiscourse shallowDiscourse, CMXPreFilterConfig filter, boolean test_license) throws BackendException {
		try {
			ResultSet rs;
			rs = dbInterface.getSimpleRS("SELECT * FROM " + Network.TABLENAME + " WHERE " + Network.NETWORKID + "=" + discourseID);
			rs.next();
			return initializeDiscourseFactory(rs,dbInterface, in, out, shallowDiscourse, filter, test_license);
		} catch (SQLException e) {
			throw new BackendException(e);
		}
	}

	/**
	 * Picks the subclass from the row's element type. Constructing it runs the whole build, so the
	 * returned discourse is already loaded. Example: type 10 builds an NNTPDiscourseFactory.
	 */
	protected static final Discourse initializeDiscourseFactory(ResultSet discourseInfo, ServerDBInterface dbInterface, ObjectInputStream in, ObjectOutputStream out, ShallowDiscourse shallowDiscourse, CMXPreFilterConfig filter, boolean test_license) throws BackendException {
		try {
			int type = discourseInfo.getInt(Network.ELEMENTTYPEID);
			// create the DiscourseFactory descendant according to type
			switch (type) {
				case TYPE_UNIVERSAL:
					UniversalDiscourseFactory factUniversal = new UniversalDiscourseFactory(new Discourse(discourseInfo,shallowDiscourse),dbInterface, in, out,filter, test_license);
					return factUniversal.disc;
				case TYPE_NNTP:
					NNTPDiscourseFactory factNNTP = new NNTPDiscourseFactory(new Discourse(discourseInfo,shallowDiscourse),dbInterface, in, out,filter, test_license);
					return factNNTP.disc;
				case TYPE_UN:
					UNDiscourseFactory factUN = new UNDiscourseFactory(new Discourse(discourseInfo,shallowDiscourse),dbInterface, in, out,filter, test_license);
					return factUN.disc;
				case TYPE_ENRON:
					EnronDiscourseFactory factEnron = new EnronDiscourseFactory(new Discourse(discourseInfo,shallowDiscourse),dbInterface, in, out,filter, test_license);
					return  factEnron.disc;
				default:
					throw new BackendException("Unknown type number "+type);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BackendException(e);
		}
	}
	
	/**
	 * Returns one summary per network, sorted by the ShallowDiscourse ordering, each with its
	 * author and message counts and the given database, address and port. The count query sizes
	 * the array, and the second query fills it row by row, so both must see the same number of
	 * rows.
	 */
	public final static ShallowDiscourse[] getAllDiscourses(ServerDBInterface dbInterface, String db, String serverIP, String serverPort) throws BackendException {
		try {
			ResultSet rs;
			rs = dbInterface.getSimpleRS("SELECT Count(*) FROM " + Network.TABLENAME);
			rs.next();
			ShallowDiscourse[] res = new ShallowDiscourse[rs.getInt(1)];
			rs.close();
			rs = dbInterface.getSimpleRS("SELECT " + Network.NETWORKID + "," + Network.NAME + " FROM " + Network.TABLENAME);
			for (int i=0; i < res.length; i++) {
				rs.next();
				res[i] = new ShallowDiscourse(rs.getLong(1), rs.getString(2));
				// Reading the column by name gets the same NETWORKID value that position 1 holds.
				res[i].setAmountOfAuthors(dbInterface.countAuthors(rs.getLong(Network.NETWORKID)));
				res[i].setAmountOfMessages(dbInterface.countMessages(rs.getLong(Network.NETWORKID)));
				res[i].setDB(db);
				res[i].setIP(serverIP);
				res[i].setServerPort(serverPort);

			}
			dbInterface.closeAll(rs);
			Arrays.sort(res);
			return res;
		} catch (SQLException e) {
			throw new BackendException(e);
		}
		
		
		
	}
	
	/**
	 * Finds a network by exact name, escaped for the SQL literal, and returns null when none
	 * matches. Unlike getAllDiscourses, the database field comes from the interface's user name.
	 */
	public final static ShallowDiscourse getShallowDiscourse(ServerDBInterface dbInterface, String serverIP, String serverPort, String name) throws BackendException {
		
		try {
			ResultSet data;
			data = dbInterface.getSimpleRS("SELECT " + Network.NAME + ", " + Network.NETWORKID + " FROM  " + Network.TABLENAME + " " +
					" WHERE " + Network.NAME + " = '" + escapeSql(name) + "'");
			ShallowDiscourse shallowDisc = null;
			if (data.next()){
				shallowDisc = new ShallowDiscourse(data.getLong(Network.NETWORKID), data.getString(Network.NAME));
				shallowDisc.setAmountOfAuthors(dbInterface.countAuthors(data.getLong(Network.NETWORKID)));
				shallowDisc.setAmountOfMessages(dbInterface.countMessages(data.getLong(Network.NETWORKID)));
				shallowDisc.setDB(dbInterface.getUsername());
				shallowDisc.setIP(serverIP);
				shallowDisc.setServerPort(serverPort);
		
			}

			dbInterface.closeAll(data);
			return shallowDisc;
		} catch (SQLException e) {
			throw new BackendException(e);
		}
	}
	/**
	 * Lists the nodes of the network with the given name as (node id, detail1) summaries sorted by
	 * the ShallowAuthor ordering. As in getAllDiscourses, a count sizes the array and a second
	 * query with the same join and condition fills it.
	 */
	public final static ShallowAuthor[] getAllAuthors(ServerDBInterface dbInterface, String db, String serverIP, String name) throws BackendException {
		try {
			ResultSet rs;
			rs = dbInterface.getSimpleRS("SELECT Count(*) FROM " + Node.TABLENAME + ", " + Network.TABLENAME + " " +
													" WHERE " + Network.TABLENAME + "." + Network.NAME + " ='" + escapeSql(name) + "' AND " + 
													Network.TABLENAME + "." + Network.NETWORKID + " = " + Node.TABLENAME + "." + Node.NETWORKID);

			rs.next();
			ShallowAuthor[] res = new ShallowAuthor[rs.getInt(1)];
			rs.close();
			
			rs = dbInterface.getSimpleRS("SELECT " + Node.TABLENAME + "." + Node.DETAIL1 + ", " + Node.TABLENAME + "." + Node.NODEID + " FROM " + 
							Node.TABLENAME + ", " + Network.TABLENAME + " " +
							" WHERE " + Network.TABLENAME + "." + Network.NAME + " ='" + escapeSql(name) + "' AND " +
							Network.TABLENAME + "." + Network.NETWORKID + " = " + Node.TABLENAME + "." + Node.NETWORKID);

			for (int i=0; i < res.length; i++) {
				rs.next();
				res[i] = new ShallowAuthor(rs.getLong(Node.NODEID), rs.getString(Node.DETAIL1));
			}
			dbInterface.closeAll(rs);
			Arrays.sort(res);
			return res;
		} catch (SQLException e) {
			throw new BackendException(e);
		}
	}
	
	// escapes backslashes and quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value) {
		// Null passes through; string concatenation in the callers then puts the word null inside
		// the quotes.
		if (value == null)
			return null;
		// Example: a\b'c becomes a\\b''c; two quotes in a row are the SQL literal form of one
		// quote.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
		/**
		 * Returns the same array when it holds no null, otherwise a shorter copy with the non-null
		 * entries in order; for example, [A, null, B] gives [A, B]. Author property types need
		 * this because detail and depth types may be null.
		 */
		private Property[] filterNull(Property[] p) {
		int countNull = 0;
		for (int i=0; i<p.length; i++)
			if (p[i] == null)
				countNull++;
		if (countNull == 0)
			return p;
		Property[] res = new Property[p.length - countNull];
		int posRes = 0;
		for (int i=0; i<p.length; i++)
			if (p[i] != null) {
				res[posRes] = p[i];
				posRes++;
			}
		return res;
	}
		/**
		 * Throws the unchecked ConditionException when the condition is false;
		 * removeNeedlessAuthorPropertyTypes uses it to verify its result size.
		 */
		public final static void check(boolean val) {
		if (!val)
			throw new ConditionException();
	}
		/**
		 * Called by the constructor once the generic discourse, author, message and relation
		 * property types exist, so a subclass can build on them.
		 */
		protected abstract void initSpecificPropertyTypes();

		
		
		
		
	/**
	 * Lookups fix the order. Authors and messages must be in the id tables before senders and
	 * recipients are attached, and keywords before their occurrences. Message authors and
	 * recipients must exist before relations, and relations before the author details and message
	 * relation arrays. Isolate removal comes after the relation counts, and the filter chain is
	 * built last on the finished data.
	 */
	private final void loadAllData() throws BackendException {
		// Each progress message blocks until the client's reply is read.
		writeObject("Loading authors, messages and recipients....");
		loadAuthors();
		loadAuthorPropertyTypes();
		loadMessages();
		loadAllAuthors();
		loadRecipients();
		
		writeObject("Loading all keywords....");
		loadAllKeywords();
		loadSubjectKeywords();
		loadBodyKeywords();
		
		// Relations come from each message's authors, recipients and parent authors, so all three
		// must be loaded first.
		loadRelations();
		
		writeObject("Loading details of discourse....");
		loadAuthorDetails();
		loadDiscourseDetails();
		loadMessageDetails();
		// Must follow loadAuthorDetails, which sets the relation counts it tests.
		createIsolatesFilter();
		
		System.out.println("Create Filter");
		// Filter chain: EgoView feeds IsolatesFilter. The reciprocity and minimum-contacts filters
		// both build on the isolates filter, and the minimum-messages-sent filter builds on
		// minimum-contacts. The min-time, max-time and keyword filters all build on
		// minimum-messages-sent.
		disc.setEgoView(new EgoView(disc));
		disc.setIsolatesFilter(new IsolatesFilter(disc, disc.getEgoView()));
		
		disc.setReciprocityFilter(new ReciprocityFilter(disc,disc.getIsolatesFilter()));
		
		disc.setRelationMinContactsFilter(new RelationMinContactsFilter(disc,disc.getIsolatesFilter()));
		
		disc.setAuthorMinMessagesSentFilter(new AuthorMinMessagesSentFilter(disc,disc.getRelationMinContactsFilter()));
		
		disc.setMinTimeFilter(new MinTimeFilter(disc,disc.getAuthorMinMessagesSentFilter()));
	
		disc.setMaxTimeFilter(new MaxTimeFilter(disc,disc.getAuthorMinMessagesSentFilter()));
		
		disc.setKeywordFilter(new KeywordFilter(disc,disc.getAuthorMinMessagesSentFilter()));
		
	
		
		// Leaves every computed measure listed in setPropertiesValid marked invalid once loading
		// ends.
		invalidateNonDynamicProperties();
	}
	
	/**
	 * Runs before createIsolatesFilter in loadAllData, so these counts include authors and
	 * messages that filter later removes.
	 */
	protected void loadDiscourseDetails() {
		System.out.println("Load Network Details");
		disc.setAmountOfAuthors(disc.getAuthorList().length);
		disc.setAmountOfMessages(disc.getMessageList().length);

	}

	/**
	 * Turns node details and linkevent details into content keywords for the linkevents in
	 * LinkeventTmp, as the filter settings ask. The two savers buffer rows in files named after
	 * the discourse id and write them to the database only at the end, and only when at least one
	 * of the two options is on.
	 */
	private void useDetailAsKeywordAsContentKeyword() 		throws BackendException, SQLException, WrongPercentageException {
		Keyword keywords = new Keyword();
		Hashtable existingKeywords = new Hashtable();
		KeywordTmpSaver kSaver = new KeywordTmpSaver("KeywordTmpSaver" + disc.getDiscourseID() + ".tmp",dbInterface, disc.getDiscourseID());
		ContentKeywordTmpMessageRelationSaver kRSaver = new ContentKeywordTmpMessageRelationSaver("ContentKeywordRelationTmpSaver" + disc.getDiscourseID() + ".tmp",dbInterface, disc.getDiscourseID());

		if (filter.isNodeDetailAsKeywordFilter()) {
			System.out.println("Save Node Details As Content Keywords");
			ResultSet messageids = dbInterface.getSimpleRS("SELECT " + LinkeventTmp.LINKEVENTID + " FROM " + LinkeventTmp.TABLENAME + " ");
			while (messageids.next()){
				// Both helpers get the same linkevent id and share the keyword, lookup and saver
				// objects with every other call, including the linkevent-detail call below.
				KeywordDB.getDetailAsKeywordFromAuthor(filter, dbInterface, messageids.getLong(1), keywords, existingKeywords, kSaver, kRSaver);
				KeywordDB.getDetailAsKeywordFromRecipient(filter, dbInterface, messageids.getLong(1), keywords, existingKeywords, kSaver, kRSaver);			
			}
			dbInterface.closeAll(messageids);
		}
		if (filter.isLinkeventDetailAsKeywordFilter()) {
			System.out.println("Save Linkevent Details As Content Keywords");
			KeywordDB.getDetailAsKeywordFromLinkevent(filter, dbInterface, keywords, existingKeywords, kSaver, kRSaver);
		}
		if (filter.isNodeDetailAsKeywordFilter() || filter.isLinkeventDetailAsKeywordFilter()) {
			kSaver.saveData(dbInterface);
			kRSaver.saveData(dbInterface);
		}
		
		
	}
	
	/**
	 * Rebuilds the keyword table (Long id to Keyword) from KeywordTmp, then the keyword list from
	 * the table's values. The list is sorted because the table's enumeration order is arbitrary.
	 */
	private void loadAllKeywords() throws BackendException {
		System.out.println("Load All Keywords");
		
		try {
	    	ResultSet keywords = dbInterface.getSimpleRS("SELECT * FROM " + KeywordTmp.TABLENAME);
			// Cleared first so keywords from an earlier load do not survive.
			disc.getKeywordTable().clear();
	    	while (keywords.next()) {
	    		backend.genericElements.Keyword current = new backend.genericElements.Keyword(keywords.getString(KeywordTmp.KEYWORD));
	    		disc.getKeywordTable().put(new Long(keywords.getLong(KeywordTmp.KEYWORDID)), current);
	    	}
	    	Enumeration elements = disc.getKeywordTable().elements();
	    	
	    	disc.setKeywordList(new backend.genericElements.Keyword[disc.getKeywordTable().size()]);
	    	int pos = 0;
	    	while (elements.hasMoreElements()) {
	    		disc.setKeywordList(pos, (backend.genericElements.Keyword) elements.nextElement());
	    		pos++;
	    	}
	
	    	Arrays.sort(disc.getKeywordList());
			dbInterface.closeAll(keywords);
		}
		catch (SQLException e) {
			throw new BackendException(e);
		}
		
	}
	
	
	/**
	 * Gives every message a sorted array of subject keyword occurrences, and an empty array when
	 * it has none. Each row's linkevent id must be a loaded message: a missing id makes the lookup
	 * return null, and the add then fails.
	 */
	private void loadSubjectKeywords() throws BackendException {
		System.out.println("Load Subject Keywords");
	
		try {
			Message[] messages = disc.getMessageList();
			Hashtable occurrences = new Hashtable();
			
			// Keys are the boxed message ids, matched below by the boxed getLong of column 1.
			for(Message m : messages){
				occurrences.put(m.getMessageID(),new Vector()); 
			}
	    	// Columns are 1 linkevent id, 2 keyword id and 3 frequency, the layout
	    	// createOccurrence reads.
	    	ResultSet keywords = dbInterface.getSimpleRS("SELECT " + SubjectKeywordTmp.LINKEVENTID + ", " + SubjectKeywordTmp.KEYWORDID + ", " + SubjectKeywordTmp.FREQUENCY + " FROM " + SubjectKeywordTmp.TABLENAME + " WHERE " + SubjectKeywordTmp.NETWORKID + "=" + disc.getDiscourseID() +" ORDER BY " + SubjectKeywordTmp.LINKEVENTID);
	    	while (keywords.next()) {
	    		((Vector)occurrences.get(keywords.getLong(1))).add(createOccurrence(keywords));
	    	}
	    	for(Message m : messages){
		    	Vector currentOccurrences = (Vector)occurrences.get(m.getMessageID());
		    	Object[] objArray = (currentOccurrences.toArray());
		    	KeywordOccurrence[] currArray = new KeywordOccurrence[objArray.length];
		    	System.arraycopy(objArray,0,currArray,0,currArray.length);
		    	// Sorted by the KeywordOccurrence ordering; the copy into a typed array is what
		    	// Arrays.sort and the setter take.
		    	Arrays.sort(currArray);
		    	m.setKeywordsSubject(currArray);
			}
	    	dbInterface.closeAll(keywords);
		}
		catch (SQLException e) {
			throw new BackendException(e);
		}
	}

	/**
	 * Same steps as loadSubjectKeywords over the content keyword rows, stored as the message's
	 * body keywords.
	 */
	private void loadBodyKeywords() throws BackendException {
		System.out.println("Load Content Keywords");
	
		try {
			Message[] messages = disc.getMessageList();
			Hashtable occurrences = new Hashtable();
			
			for(Message m : messages){
				occurrences.put(m.getMessageID(),new Vector()); 
			}
	    	ResultSet keywords = dbInterface.getSimpleRS("SELECT " + ContentKeywordTmp.LINKEVENTID + ", " + ContentKeywordTmp.KEYWORDID + ", " + ContentKeywordTmp.FREQUENCY + " FROM " + ContentKeywordTmp.TABLENAME + " WHERE " + ContentKeywordTmp.NETWORKID + "=" + disc.getDiscourseID() +" ORDER BY " + ContentKeywordTmp.LINKEVENTID);
	    	while (keywords.next()) {
	    		((Vector)occurrences.get(keywords.getLong(1))).add(createOccurrence(keywords));
	    	}
	    	for(Message m : messages){
		    	Vector currentOccurrences = (Vector)occurrences.get(m.getMessageID());
		    	Object[] objArray = (currentOccurrences.toArray());
		    	KeywordOccurrence[] currArray = new KeywordOccurrence[objArray.length];
		    	System.arraycopy(objArray,0,currArray,0,currArray.length);
		    	Arrays.sort(currArray);
		    	m.setKeywordsBody(currArray);
			}
	    	dbInterface.closeAll(keywords);
		}
		catch (SQLException e) {
			throw new BackendException(e);
		}		
	}
	 
	/**
	 * Builds one occurrence from the current row: the keyword id in column 2 is resolved through
	 * the table filled by loadAllKeywords, and the frequency is column 3. An id missing from that
	 * table gives a null keyword.
	 */
	private KeywordOccurrence createOccurrence(ResultSet rs) throws BackendException {
		try {
			backend.genericElements.Keyword currentKeyword = getKeyword(rs.getLong(2));
			return new KeywordOccurrence(currentKeyword, rs.getDouble(3));
		} catch (SQLException e) {
			throw new BackendException(e);
		}

	}
	
	/**
	 * Keys are Long, matching the put in loadAllKeywords.
	 */
	private backend.genericElements.Keyword getKeyword(long keywordID) {
		return (backend.genericElements.Keyword)disc.getKeywordTable().get(new Long(keywordID));
	}
	
	/**
	 * countRelationMessages creates every relation and raises its counters. Only after that can
	 * the list be taken and addRelationMessages size each relation's message arrays from those
	 * counters.
	 */
	private void loadRelations() throws BackendException {
		System.out.println("Load Links");
		// Cleared so relations from an earlier load are not reused.
		disc.getRelationsTable().clear();
		countRelationMessages();
		disc.setRelationList(createRelationListFromHashtable());	
	
		// Stores the number of self relations, those with one author on both ends.
		countNonSelfRelations();
		disc.setAmountOfRelations(disc.getRelationList().length);
		addRelationMessages();
		updateMinMaxInRelationProperties();
		updateFirstAndLastCorrespondance();
	}
	
	

	/**
	 * Counts the relations whose isSelfRelation is true and stores that count as the discourse's
	 * self-relation amount.
	 */
	private void countNonSelfRelations(){
		Relation[] relations = disc.getRelationList();
		
		int amount = 0;
	
		for(int i = 0; i < relations.length; i++){
			if (relations[i].isSelfRelation()) {
				amount++;
			}
		}
		
		disc.setAmountOfSelfRelations(amount);
	}
	
	/**
	 * Sets each relation's first and last message date and widens the discourse-wide range
	 * properties by the overall extremes. A relation with no messages keeps MAX_DATE as first and
	 * MIN_DATE as last, which leaves the overall values unchanged.
	 */
	private void updateFirstAndLastCorrespondance() {
		Relation[] relations = disc.getRelationList();
		
		Date overallMin = MAX_DATE;
		Date overallMax = MIN_DATE;
		 
		for (int i=0; i<relations.length; i++) {
			Relation relation = relations[i];
			Message[] messages = relation.getMessages();
			Date min = MAX_DATE;
			Date max = MIN_DATE;
			for (int n=0; n<messages.length; n++) {
				Message message = messages[n];
				min = min(min, message.getDate());
				max = max(max, message.getDate());
			}
			relation.setFirstCorrespondance(min); 					
			relation.setLastCorrespondance(max);
			overallMin = min(overallMin, min);
			overallMax = max(overallMax, max);
		}

		disc.RELATION_FIRST_CORRESPONDANCE.updateMinMaxValue(overallMin);
		disc.RELATION_LAST_CORRESPONDANCE.updateMinMaxValue(overallMax);
	}

	/**
	 * Widens the min/max of the four numeric relation properties so they cover every relation's
	 * counts.
	 */
	private void updateMinMaxInRelationProperties() {
		Relation[] relList = disc.getRelationList();
		for (int i=0; i<relList.length; i++) {
			disc.RELATION_AMOUNT_SENT_BY_FIRST_AUTHOR.updateMinMaxValue(relList[i].getAmountMessagesSentByFirstAuthor());
			disc.RELATION_AMOUNT_SENT_BY_SECOND_AUTHOR.updateMinMaxValue(relList[i].getAmountMessagesSentBySecondAuthor());
			disc.RELATION_NUMBER_OF_MESSAGES.updateMinMaxValue(relList[i].getAmountOfMessages());
			disc.RELATION_AMOUNT_OF_CONTACTS.updateMinMaxValue(relList[i].getAmountOfContacts());
		}
	}
	
	/**
	 * Each message links every author with every distinct target, the targets being its recipients
	 * plus the authors of its parent messages. Example: A writes to B and C in reply to B, so the
	 * targets are {B, C} and relations A-B and A-C each gain one message and one contact. An
	 * author among its own targets yields a self relation.
	 */
	private void countRelationMessages() throws BackendException {
		Message[] messages = disc.getMessageList();
		Hashtable allRecipients = new Hashtable();
		for (int i=0; i<messages.length; i++) {
			Message message = messages[i];
			Author[] authors = message.getAuthors();
			// The table is reused per message and keyed by Author object, so an author who is both
			// recipient and parent author counts once.
			allRecipients.clear();

			addAll(allRecipients, message.getRecipients());
			Author[] parentAuthors = message.getParentAuthors();
			if (parentAuthors != null) 
				addAll(allRecipients, parentAuthors);

			Enumeration enumAllRecipients = allRecipients.elements();
			while (enumAllRecipients.hasMoreElements()) {
				Author currRecipient = (Author)enumAllRecipients.nextElement();
				for (int j=0; j<authors.length; j++) {
					// A new relation takes the author passed first as its first author. That is
					// the sender of the earliest message in the date-sorted message list that
					// links the pair.
					Relation rel = getRelationOrCreate(authors[j], currRecipient);
					
					rel.incrementAmountMessagesOfAuthorEgoView(authors[j]);
					
					rel.incrementAmountOfMessagesEgoView();	
					
					rel.incrementAmountOfContactsEgoView();
					rel.incrementAmountOfContactsMinMessagesSentFilter();
				}
			}
		}
		
			
	}
	/**
	 * Puts each object as its own key, which drops duplicates.
	 */
	private void addAll(Hashtable table, Object[] objects) {
		for (int i=0; i<objects.length; i++)
			table.put(objects[i], objects[i]);
		
	}
	/**
	 * Replays the pairs of countRelationMessages in the same order to fill the message arrays.
	 * addMessage allocates each array on the relation's first message, at the size given by the
	 * relation's counter, then fills it slot by slot. Each of the three position tables keeps its
	 * own cursor per relation.
	 */
	private void addRelationMessages() throws BackendException {
		Hashtable positionsAllMessages = new Hashtable();
		Hashtable positionsMessagesAuthor1 = new Hashtable();
		Hashtable positionsMessagesAuthor2 = new Hashtable();
		Message[] messages = disc.getMessageList();
		Hashtable allRecipients = new Hashtable();
		for (int i=0; i<messages.length; i++) {
			Message message = messages[i];
			Author[] authors = message.getAuthors();
			allRecipients.clear();
			addAll(allRecipients, message.getRecipients());
			if (message.getParentAuthors() != null)
				for (int j=0; j<message.getParentAuthors().length; j++)
					allRecipients.put(message.getParentAuthors()[j], message.getParentAuthors()[j]);
			Enumeration enumAllRecipients = allRecipients.elements();
			while (enumAllRecipients.hasMoreElements()) {
				Author currRecipient = (Author)enumAllRecipients.nextElement();
				for (int j=0; j<authors.length; j++) {
					Relation rel = getRelationOrCreate(authors[j], currRecipient);
					rel.setMessages(addMessage(rel, rel.getMessages(), message, positionsAllMessages, rel.getAmountOfMessages()));
					// The message goes to the first-author array when the sender is the stored
					// first author, else to the second-author array; for a self relation it always
					// lands in the first.
					if (authors[j] == rel.getFirstAuthor()) 						
						rel.setMessagesSentByFirstAuthor(addMessage(rel,rel.getMessagesSentByFirstAuthor(), message, positionsMessagesAuthor1, rel.getAmountMessagesSentByFirstAuthor()));
					else 
						rel.setMessagesSentBySecondAuthor(addMessage(rel,rel.getMessagesSentBySecondAuthor(), message, positionsMessagesAuthor2, rel.getAmountMessagesSentBySecondAuthor()));
				}
			}
		}
		
	}
	
	/**
	 * Copies the relation table's values into a typed array in the table's enumeration order.
	 */
	private Relation[] createRelationListFromHashtable() {
		Object[] rels = disc.getRelationsTable().values().toArray();
		Relation[] res = new Relation[rels.length];
		System.arraycopy(rels,0,res,0,res.length);
		return res;
	}

	
	/**
	 * Both directions of a pair share one relation, because keyRelation sorts the two ids.
	 */
	private Relation getRelationOrCreate(Author author1, Author author2) throws BackendException {
		String key = keyRelation(author1, author2);
		if (disc.getRelationsTable().containsKey(key))
			return (Relation)disc.getRelationsTable().get(key);
		else {
			Relation res = new Relation(author1,author2);
			disc.getRelationsTable().put(key, res);
			return res;
		}
	}
	
	/**
	 * Loads this network's node tmp rows, ordered by id, into the author table and a sorted author
	 * list. getAdvancedRS must give a scrollable result, since count reads every row and
	 * beforeFirst rewinds.
	 */
	private void loadAuthors() throws BackendException {
		System.out.println("Load Nodes");
		
		disc.getAuthorsTable().clear();
		disc.setMaxDepth(0);
		try {
			ResultSet rs = dbInterface.getAdvancedRS("SELECT " + NodeTmp.TABLENAME + ".*, " + Network.ELEMENTTYPEID + 
					" FROM " + NodeTmp.TABLENAME + " INNER JOIN " + Network.TABLENAME + " " +
					" ON (" + NodeTmp.TABLENAME + "." + NodeTmp.NETWORKID  + " = " + Network.TABLENAME + "." + Network.NETWORKID + ")" +
					" WHERE " + NodeTmp.TABLENAME + "." + NodeTmp.NETWORKID + "=" + 
					disc.getDiscourseID() + " ORDER BY " + NodeTmp.TABLENAME + "." + NodeTmp.NODEID);
					
			int size = count(rs);
			rs.beforeFirst();
			// Sized for all rows; an ego discourse skips some, so the array is trimmed to pos
			// afterwards.
			Author[] res = new Author[size];
			int pos = 0;
			while (rs.next()) {
				// an ego discourse holds only the authors of its ego network, with their depths
				if (disc.getIsEgoDiscourse() && !authordepth.containsKey(new Long(rs.getLong(NodeTmp.NODEID))))
					continue;
				res[pos] = createNewAuthor(rs);
				
				// Outside ego mode every author is recorded at depth 0.
				if (!disc.getIsEgoDiscourse())
					authordepth.put(new Long(res[pos].getAuthorID()), new Integer(0));
				
				disc.getAuthorsTable().put(keyAuthor(res[pos]), res[pos]);
				pos++;
			}
			dbInterface.closeAll(rs);
			// Drops the empty slots left by skipped rows.
			res = Arrays.copyOf(res, pos);
			Arrays.sort(res);
			disc.setAuthorList(res);
		} catch (SQLException e) {
			throw new BackendException(e);
		}
	}
	/**
	 * Loads the linkevent tmp rows, ordered by date, into the message list and table. Parent ids
	 * are limited to parents still in the tmp table, and the discourse's first and last message
	 * dates are widened as rows arrive.
	 */
	private void loadMessages() throws BackendException {
		System.out.println("Load Linkevents");
		disc.getMessagesTable().clear();
		try {
			String select = ("SELECT * from linkevent_tmp ORDER BY " + LinkeventTmp.TABLENAME + "." + LinkeventTmp.LINKEVENTDATE);
			ResultSet rs = dbInterface.getAdvancedRS(select);
			disc.setMessageList(new Message[count(rs)]);
			for (int i=0; i<disc.getMessageList().length; i++) {
				rs.next();
				
				// The count query uses the same conditions as the id query, so setParentMessageIds
				// gets an amount that matches the ids it reads.
				String selectNumberOfparentMessageIds = "SELECT COUNT(*) FROM " + LinkeventParent.TABLENAME + " " +
																													" WHERE " + LinkeventParent.LINKEVENTID + " =" + rs.getInt(LinkeventTmp.LINKEVENTID) + 
																													" AND " + LinkeventParent.PARENTLINKEVENTID + " IN (SELECT " + LinkeventTmp.LINKEVENTID + " FROM " + LinkeventTmp.TABLENAME + ")" +
																													" AND " + LinkeventParent.NETWORKID + "=" 
																																					+ disc.getDiscourseID();
				String selectParentMessageIDs  = "SELECT " + LinkeventParent.PARENTLINKEVENTID + " FROM " + LinkeventParent.TABLENAME + " " +
																" WHERE " + LinkeventParent.LINKEVENTID + " =" + rs.getInt(LinkeventTmp.LINKEVENTID) + 
																	" AND " + LinkeventParent.NETWORKID + "=" + disc.getDiscourseID() + 
																	" AND " + LinkeventParent.PARENTLINKEVENTID + " IN (SELECT " + LinkeventTmp.LINKEVENTID + " FROM " + LinkeventTmp.TABLENAME + ")" +
																	" ORDER BY " + LinkeventParent.PARENTLINKEVENTID;
				int amount = dbInterface.executeScalarInt(selectNumberOfparentMessageIds);
				ResultSet rs2 = dbInterface.getAdvancedRS(selectParentMessageIDs);
				disc.setMessageList(i, createNewMessage(rs));
				// The message reads rs2 itself, and rs2 is closed right after.
				disc.getMessageFromList(i).setParentMessageIds(rs2, amount);
				dbInterface.closeAll(rs2);
				
				disc.getMessagesTable().put(keyMessage(disc.getMessageFromList(i)), disc.getMessageFromList(i));
				// The discourse's first and last dates only move outward as messages are read.
				if (disc.getMessageFromList(i).getDate().before(disc.getFirstMessageDate()))
					disc.setFirstMessageDate(disc.getMessageFromList(i).getDate());
				if (disc.getMessageFromList(i).getDate().after(disc.getLastMessageDate()))
					disc.setLastMessageDate(disc.getMessageFromList(i).getDate());
			}
			dbInterface.closeAll(rs);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BackendException(e);
		}
	}
	/**
	 * addAndCountRelations needs the relation table filled by loadRelations, because getRelation
	 * throws for an unknown pair.
	 */
	protected void loadMessageDetails() throws BackendException {
		System.out.println("Load Linkevent Details");
		addAndCountRelations();
		loadMessageDetailAsValue();
	}
	/**
	 * One hashtable is reused for all messages; the overload clears it each time.
	 */
	private void addAndCountRelations() throws BackendException {
		Hashtable ht = new Hashtable();
		Message[] msgList = disc.getMessageList(); 
		for (int i=0; i<msgList.length; i++) {
			addAndCountRelations(msgList[i], ht);
		}
	}
	/**
	 * Stores in the message one relation per (author, target) pair, the targets being distinct
	 * recipients and parent authors. The slot count is targets times authors: 3 targets and 2
	 * authors give 6 slots, and the loops fill exactly that many.
	 */
	private void addAndCountRelations(Message message, Hashtable allRecipients) throws BackendException {
		Author[] authors = message.getAuthors();
		allRecipients.clear();
		addAll(allRecipients, message.getRecipients());
		Author[] parentAuthors = message.getParentAuthors();
		if (parentAuthors != null)
			addAll(allRecipients, parentAuthors);
		message.setCountRelations(allRecipients.size() * authors.length);
		message.setRelations(new Relation[message.getCountRelations()]);
		int pos = 0;
		Enumeration enumAllRecipients = allRecipients.elements();
		while (enumAllRecipients.hasMoreElements()) {
			Author currRecipient = (Author)enumAllRecipients.nextElement();
			for (int j=0; j<authors.length; j++) {
				// The relation must already exist; getRelation throws otherwise.
				Relation relation = getRelation(authors[j], currRecipient);
				message.setRelation(pos, relation);
				pos++;
			}
		}
	}
	/**
	 * Attaches recipient arrays to messages by walking recipient rows sorted by linkevent id and
	 * closing a group each time the id changes. Example: rows (10,a), (10,b), (12,c) give message
	 * 10 [a, b] when 12 appears and message 12 [c] after the loop. A message with no rows gets no
	 * array here.
	 */
	private void loadRecipients() throws BackendException {
		ResultSet rs = dbInterface.getAdvancedRS("SELECT " + LinkeventRecipientTmp.TABLENAME + ".* " + 
				"FROM " + LinkeventRecipientTmp.TABLENAME + " " + 
				"WHERE " + LinkeventRecipientTmp.TABLENAME + "." + LinkeventRecipientTmp.NETWORKID + " = " + disc.getDiscourseID() + " " + 
				"ORDER BY " + LinkeventRecipientTmp.TABLENAME + "." + LinkeventRecipientTmp.LINKEVENTID);
		try {
			// An empty result sets nothing.
			if (rs.next()) {
				long lastMsgID = rs.getLong(LinkeventRecipientTmp.LINKEVENTID);
				Message lastMessage = getMessage(lastMsgID);
				Vector currRecipients = new Vector();
				currRecipients.add(getAuthor(rs.getLong(LinkeventRecipientTmp.RECIPIENTNODEID)));
				while (rs.next()) {
					long currMsgID = rs.getLong(LinkeventRecipientTmp.LINKEVENTID);
					// The grouping relies on the ORDER BY; without it one message's recipients
					// could be split into several groups.
					if (currMsgID == lastMsgID) 
						currRecipients.add(getAuthor(rs.getLong(LinkeventRecipientTmp.RECIPIENTNODEID)));
					else {
						lastMessage.setRecipients(toAuthorArray(currRecipients));
						currRecipients.clear();
						currRecipients.add(getAuthor(rs.getLong(LinkeventRecipientTmp.RECIPIENTNODEID)));
						lastMsgID = currMsgID;
						lastMessage = getMessage(currMsgID);
					}
				}
				// Closes the last group, which no later id change reaches.
				lastMessage.setRecipients(toAuthorArray(currRecipients));
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BackendException(e);
		}		
		dbInterface.closeAll(rs);
	}

	/**
	 * The constructor replaces this default with the caller's config, since field initializers run
	 * before the constructor body.
	 */
	private CMXPreFilterConfig filter = new CMXPreFilterConfig();
	
	/**
	 * Overwrites the config's settings with those stored in its file.
	 */
	private void loadFilter() {
		filter.loadConfigurationsFromFile();
	}	
	
	
	/**
	 * Rebuilds the activity table with one row per (node, linkevent), typed 's' for a sender and
	 * 'r' for a recipient, for this network only. The keyword prefilter (second pass only) and the
	 * actor deletion and replacement then edit it. Every later tmp table is derived from it.
	 */
	private void createAuthorActivityView(boolean keywordTmpTablesBuilt) throws BackendException {
		
		try{
			// Dropping a missing table fails, and ignoring the error lets creation still run.
			dbInterface.execute("DROP TABLE " + NodeActivityView.TABLENAME);
		}
		catch(Exception e){}
					
										dbInterface.execute(NodeActivityView.CREATE);
		
										dbInterface.execute("INSERT INTO " + NodeActivityView.TABLENAME + " " + 
															"(SELECT " + LinkeventSender.SENDERNODEID + " AS " + NodeActivityView.NODEID + ", " + LinkeventSender.LINKEVENTID + " , " + LinkeventSender.NETWORKID + " , 's' AS " + NodeActivityView.TYPE + " " +
															"FROM " + LinkeventSender.TABLENAME + "  " + 
															"WHERE " + LinkeventSender.NETWORKID + "  = " + disc.getDiscourseID() + " ) " +
															"UNION ALL " + 
															"(SELECT " + LinkeventRecipient.RECIPIENTNODEID + " AS " + NodeActivityView.NODEID + ", " + LinkeventRecipient.LINKEVENTID + ", " + LinkeventRecipient.NETWORKID + ", 'r' AS " + NodeActivityView.TYPE + "  " + 
															"FROM " + LinkeventRecipient.TABLENAME + " " + 
															"WHERE " + LinkeventRecipient.NETWORKID + " = " + disc.getDiscourseID() + " ) " 
										);
		
	
	       //keywordFilter
			if(filter.isKeywordPreFilter() && keywordTmpTablesBuilt) {
				System.out.println("Create keyword view");
				try { dbInterface.execute("DROP TABLE "+LinkeventTmp.TABLENAME); } catch(Exception e){} // Derby knows no IF EXISTS
				dbInterface.execute(LinkeventTmp.CREATE);
				
				// LinkeventTmp is reused here as a list of ids whose content or subject keyword
				// equals the filter keyword exactly. createMessageTmpTable rebuilds it with full
				// rows later in the same pass.
				dbInterface.execute("INSERT INTO " + LinkeventTmp.TABLENAME + " (" + LinkeventTmp.LINKEVENTID +")" +
													" (SELECT DISTINCT(" + ContentKeywordTmp.LINKEVENTID + ") FROM " + ContentKeywordTmp.TABLENAME + " " +									
													"WHERE " + ContentKeywordTmp.KEYWORDID + " IN (SELECT " + KeywordTmp.KEYWORDID + " FROM " + KeywordTmp.TABLENAME + " WHERE " + KeywordTmp.KEYWORD + " = '" + escapeSql(filter.getKeywordString()) + "')) " + 
													" UNION " + 
													" (SELECT DISTINCT(" + SubjectKeywordTmp.LINKEVENTID + ") FROM " + SubjectKeywordTmp.TABLENAME + " " +
													"WHERE " + SubjectKeywordTmp.KEYWORDID + " IN (SELECT " + KeywordTmp.KEYWORDID + " FROM " + KeywordTmp.TABLENAME + " WHERE " + KeywordTmp.KEYWORD + " = '" + escapeSql(filter.getKeywordString()) + "'))");

				// Removes activity of linkevents without the keyword, which narrows every table
				// built after it.
				dbInterface.execute("DELETE FROM " + NodeActivityView.TABLENAME + " WHERE " +  NodeActivityView.LINKEVENTID + " NOT IN (SELECT " + LinkeventTmp.LINKEVENTID+ " FROM " + LinkeventTmp.TABLENAME + ")"); 
				
				System.out.println("Create keyword view END");
			}
	       //actorfilter
			if(filter.isActorReplacementFilter()) {
				// Deletion runs before replacement, so activity moved onto a node after it was
				// deleted still stays.
				for(Long next : filter.getActorToDelete()){
		             dbInterface.execute("DELETE FROM " + NodeActivityView.TABLENAME + " WHERE " +  NodeActivityView.NODEID + "=" + next);
		             System.out.println("Node " +next +" has been deleted from producer scope");
		            }
				
				
				
				Set<Map.Entry<Long, Long>> entries = filter.getActorToReplace().entrySet(); 
		       
		        for(Map.Entry<Long, Long> entry : entries) {
						// Rewrites the node id in place, so the key node's activity counts for the
						// value node. Example: an entry from 3 to 8 moves node 3's rows to node 8.
						dbInterface.execute("UPDATE " + NodeActivityView.TABLENAME + " SET " + NodeActivityView.NODEID + " = " + entry.getValue() + " WHERE " +  NodeActivityView.NODEID + "=" + entry.getKey());
						System.out.println("Node " + entry.getKey() + " has been replaced by Node " + entry.getValue());
		        }
			}
	}
	/**
	 * Fills the node tmp table. With the minimum-linkevent filter, a node qualifies by its number
	 * of activity rows, sent and received together: with minimum 3, a node that sent 2 linkevents
	 * and received 1 qualifies. Without that filter every Node row is copied, for all networks,
	 * and loadAuthors later selects this network.
	 */
	private void createAuthorTmpTable() throws BackendException, SQLException {
		System.out.println("Create Node Temp Table");
		try{
			dbInterface.execute("DROP TABLE " + NodeTmp.TABLENAME);
		}
		catch(Exception e){}
		
		dbInterface.execute(NodeTmp.CREATE);
		
		//minLinkeventFilter
		if(filter.isMinLinkeventsFilter()) {
			 int min = filter.getMinLinkevents();
			 ResultSet rs = dbInterface.getSimpleRS(
						"SELECT " + NodeActivityView.NODEID + ", COUNT(" + NodeActivityView.LINKEVENTID +") " +
						"FROM " + NodeActivityView.TABLENAME + " " +
						"GROUP BY " + NodeActivityView.NODEID + " " + 
						"HAVING COUNT(" + NodeActivityView.LINKEVENTID + ")>=" + min);  
			 
			 // One insert per qualifying node id.
			 while (rs.next()) {
					dbInterface.execute("INSERT INTO " + NodeTmp.TABLENAME + " " + 
							   " SELECT * " +
							   " FROM " + Node.TABLENAME + " " +
							   " WHERE " + Node.NODEID + " =" + rs.getLong(1));
				}
			 dbInterface.closeAll(rs);
		}
		else 
			dbInterface.execute("INSERT INTO " + NodeTmp.TABLENAME + " " + 
								   " SELECT * " +
								   " FROM " + Node.TABLENAME + " " );
	}
	
	/**
	 * Copies the sender rows of every node present in the activity table. The HAVING bound is the
	 * minimum count, or 0, which every present node meets.
	 */
	private void createMessageAuthorTmpTable() throws BackendException, SQLException {
		System.out.println("Create LinkeventSender Temp Table");
		try{
			dbInterface.execute("DROP TABLE " + LinkeventSenderTmp.TABLENAME);
		}
		catch(Exception e){}
		
		dbInterface.execute(LinkeventSenderTmp.CREATE);
		
		int min = 0;
		//minLinkeventFilter
		if(filter.isMinLinkeventsFilter()){
			 min = filter.getMinLinkevents();
		}
		 ResultSet rs = dbInterface.getSimpleRS(
				"SELECT " + NodeActivityView.NODEID + " " +
				"FROM " + NodeActivityView.TABLENAME + " " +
				"GROUP BY " + NodeActivityView.NODEID + " " + 
				"HAVING COUNT(" + NodeActivityView.LINKEVENTID + ")>=" + min);  
	 
	 // Rows come from the full LinkeventSender table by node id, so linkevents the keyword filter
	 // removed from the activity table come in here too; createMessageTmpTable deletes them later.
	 while (rs.next()) {
			dbInterface.execute("INSERT INTO " + LinkeventSenderTmp.TABLENAME + " " + 
					   " SELECT * " +
					   " FROM " + LinkeventSender.TABLENAME + " " +
					   " WHERE " + LinkeventSender.SENDERNODEID + " =" + rs.getLong(1));
		}	
	 
	 dbInterface.closeAll(rs);
	}
	
	/**
	 * Same steps as createMessageAuthorTmpTable, for recipient rows.
	 */
	private void createMessageRecipientTmpTable() throws BackendException, SQLException {
		System.out.println("Create LinkeventRecipient Temp Table");
		try{
			dbInterface.execute("DROP TABLE " + LinkeventRecipientTmp.TABLENAME);
		}
		catch(Exception e){}
		
		dbInterface.execute(LinkeventRecipientTmp.CREATE);
		
		int min = 0;
		//minLinkeventFilter
		if(filter.isMinLinkeventsFilter()){
			 min = filter.getMinLinkevents();
		}
		 ResultSet rs = dbInterface.getSimpleRS(
				"SELECT " + NodeActivityView.NODEID + " " +
				"FROM " + NodeActivityView.TABLENAME + " " +
				"GROUP BY " + NodeActivityView.NODEID + " " + 
				"HAVING COUNT(" + NodeActivityView.LINKEVENTID + ")>=" + min);  
	 
	 while (rs.next()) {
			dbInterface.execute("INSERT INTO " + LinkeventRecipientTmp.TABLENAME + " " + 
					   " SELECT * " +
					   " FROM " + LinkeventRecipient.TABLENAME + " " +
					   " WHERE " + LinkeventRecipient.RECIPIENTNODEID + " =" + rs.getLong(1));
		}	
	 dbInterface.closeAll(rs);
	}

	/**
	 * Fills LinkeventTmp with the full rows of the linkevents in the activity table, kept only
	 * inside the filter's time bounds. The four branches cover both bounds, the lower only, the
	 * upper only and none. Afterwards it deletes the sender and recipient rows of dropped
	 * linkevents and, with the isolates filter on, nodes without activity.
	 */
	private void createMessageTmpTable() throws BackendException, SQLException {
		 System.out.println("Create Linkevent Temp Table");
			try{
				dbInterface.execute("DROP TABLE " + LinkeventTmp.TABLENAME);
			}
			catch(Exception e){}
	  		 
			dbInterface.execute(LinkeventTmp.CREATE);
			
			int min = 0;
			//minLinkeventFilter
			if(filter.isMinLinkeventsFilter()){
				 min = filter.getMinLinkevents();
			}

			//MinTimeFilter
			if(filter.isMinTimeFilter()){
				//MaxTimeFilter
				if(filter.isMaxTimeFilter()){
	  				
					ResultSet rs;
					// With test_license the id list is cut to 30 rows by a LIMIT clause.
					if (test_license) rs = dbInterface.getSimpleRS(
			 				"SELECT DISTINCT(" + NodeActivityView.LINKEVENTID + ") " +
			 				"FROM " + NodeActivityView.TABLENAME + " " + "limit 30");
					else
						rs = dbInterface.getSimpleRS(
								"SELECT DISTINCT(" + NodeActivityView.LINKEVENTID + ") " +
								"FROM " + NodeActivityView.TABLENAME + " ");
					
					
					// Dates are compared with the quoted string forms of the filter's time values,
					// inclusive at both ends.
					while (rs.next()) {
						dbInterface.execute("INSERT INTO " + LinkeventTmp.TABLENAME + " " + 
								   " SELECT * " +
								   " FROM " + Linkevent.TABLENAME + " " +
								   " WHERE " + Linkevent.LINKEVENTID + " =" + rs.getLong(1) + " " +
								   " AND " + Linkevent.LINKEVENTDATE + " >='" + escapeSql(String.valueOf(filter.getMinTime())) + "'" +
								   " AND " + Linkevent.LINKEVENTDATE + " <='" + escapeSql(String.valueOf(filter.getMaxTime())) + "'");
					}	
					dbInterface.closeAll(rs);
				}
				else {
						ResultSet rs;
						if (test_license) rs = dbInterface.getSimpleRS(
								"SELECT DISTINCT(" + NodeActivityView.LINKEVENTID + ") " +
				 				"FROM " + NodeActivityView.TABLENAME + " " + "limit 30");
						else
							rs = dbInterface.getSimpleRS(
									"SELECT DISTINCT(" + NodeActivityView.LINKEVENTID + ") " +
									"FROM " + NodeActivityView.TABLENAME + " ");
					while (rs.next()) {
						dbInterface.execute("INSERT INTO " + LinkeventTmp.TABLENAME + " " + 
								   " SELECT * " +
								   " FROM " + Linkevent.TABLENAME + " " +
								   " WHERE " + Linkevent.LINKEVENTID + " =" + rs.getLong(1) + " " +
								   " AND " + Linkevent.LINKEVENTDATE + " >='" + escapeSql(String.valueOf(filter.getMinTime())) + "'");
					}
					dbInterface.closeAll(rs);
				}
			}
			else{//MaxTimeFilter
				if(filter.isMaxTimeFilter()){
					ResultSet rs;
					if (test_license) rs = dbInterface.getSimpleRS(
							"SELECT DISTINCT(" + NodeActivityView.LINKEVENTID + ") " +
			 				"FROM " + NodeActivityView.TABLENAME + " " + "limit 30");
					else
						rs = dbInterface.getSimpleRS(
								"SELECT DISTINCT(" + NodeActivityView.LINKEVENTID + ") " +
								"FROM " + NodeActivityView.TABLENAME + " ");
					
					while (rs.next()) {
						dbInterface.execute("INSERT INTO " + LinkeventTmp.TABLENAME + " " + 
								   " SELECT * " +
								   " FROM " + Linkevent.TABLENAME + " " +
								   " WHERE " + Linkevent.LINKEVENTID + " =" + rs.getLong(1) + " " +
								   " AND " + Linkevent.LINKEVENTDATE + " <='" + escapeSql(String.valueOf(filter.getMaxTime())) + "'");
					}	
					dbInterface.closeAll(rs);
				}
				else {				
					ResultSet rs;
					
					if (test_license) rs = dbInterface.getSimpleRS(
							"SELECT DISTINCT(" + NodeActivityView.LINKEVENTID + ") " +
			 				"FROM " + NodeActivityView.TABLENAME + " " + "limit 30");
					else
						rs = dbInterface.getSimpleRS(
								"SELECT DISTINCT(" + NodeActivityView.LINKEVENTID + ") " +
								"FROM " + NodeActivityView.TABLENAME + " ");
					
					while (rs.next()) {
						dbInterface.execute("INSERT INTO " + LinkeventTmp.TABLENAME + " " + 
								   " SELECT * " +
								   " FROM " + Linkevent.TABLENAME + " " +
								   " WHERE " + Linkevent.LINKEVENTID + " =" + rs.getLong(1));
					}	
					dbInterface.closeAll(rs);
				}
			}
			
	
			// Must follow the LinkeventTmp fill, since it keeps only rows whose linkevent survived
			// there.
			dbInterface.execute("DELETE FROM " + LinkeventSenderTmp.TABLENAME + " WHERE " + LinkeventSenderTmp.LINKEVENTID + " NOT IN (SELECT " +LinkeventTmp.LINKEVENTID + " FROM " + LinkeventTmp.TABLENAME + ")");
			
			dbInterface.execute("DELETE FROM " + LinkeventRecipientTmp.TABLENAME + " WHERE " + LinkeventRecipientTmp.LINKEVENTID + " NOT IN (SELECT " +LinkeventTmp.LINKEVENTID + " FROM " + LinkeventTmp.TABLENAME + ")");

			// A node with no row in the activity table is removed. A node whose linkevents were
			// cut only by the time bounds stays, because the activity table is not trimmed by
			// time.
			if(filter.isIsolatesFilter()){
				dbInterface.execute("DELETE FROM " + NodeTmp.TABLENAME + " " +
						 									  " WHERE " + NodeTmp.NODEID + " " +
						 									  " NOT IN (SELECT DISTINCT(" +NodeActivityView.NODEID + ") " +
						 									  		   "FROM " + NodeActivityView.TABLENAME + ")");
			}
					
	}
	
	/**
	 * Rebuilds the three keyword tmp tables from the kept linkevents. It takes the subject and
	 * content keyword rows of this network whose linkevent is in LinkeventTmp, then every keyword
	 * those rows use. Detail-based keywords are added last, because their savers write into these
	 * tables.
	 */
	private void createKeywordTmpTable() throws BackendException, SQLException, WrongPercentageException {
		System.out.println("Create Keyword Temp Table");
		try{
			dbInterface.execute("DROP TABLE " + KeywordTmp.TABLENAME);
		}
		catch(Exception e){}
		
		try{
			dbInterface.execute("DROP TABLE " + ContentKeywordTmp.TABLENAME);
		}
		catch(Exception e){}
		
		try{
			dbInterface.execute("DROP TABLE " + SubjectKeywordTmp.TABLENAME);
		}
		catch(Exception e){}
				
		dbInterface.execute(KeywordTmp.CREATE);
		dbInterface.execute(ContentKeywordTmp.CREATE);
		dbInterface.execute(SubjectKeywordTmp.CREATE);
		
		// The inner join with LinkeventTmp keeps only keyword rows of kept linkevents.
		String subject = "SELECT " + SubjectKeyword.TABLENAME + ".* FROM " + SubjectKeyword.TABLENAME + " INNER JOIN (" + LinkeventTmp.TABLENAME + ") " +
				" ON (" + LinkeventTmp.TABLENAME + "." +Linkevent.LINKEVENTID +"=" + SubjectKeyword.TABLENAME + "." + SubjectKeyword.LINKEVENTID + ")" +
				" WHERE " + SubjectKeyword.TABLENAME +"."+ SubjectKeyword.NETWORKID + " = " + disc.getDiscourseID();
		
		String content = "SELECT " + ContentKeyword.TABLENAME + ".* FROM " + ContentKeyword.TABLENAME + " INNER JOIN (" + LinkeventTmp.TABLENAME + ") " +
				" ON (" + LinkeventTmp.TABLENAME + "." +Linkevent.LINKEVENTID +"=" + ContentKeyword.TABLENAME + "." + ContentKeyword.LINKEVENTID + ")" +
				" WHERE " + ContentKeyword.TABLENAME +"."+ ContentKeyword.NETWORKID + " = " + disc.getDiscourseID();
		
		dbInterface.execute("INSERT INTO " +SubjectKeywordTmp.TABLENAME + "(" +subject +")");
		dbInterface.execute("INSERT INTO " + ContentKeywordTmp.TABLENAME + "(" +content +")");
		

		// UNION DISTINCT gives each keyword id once, even when it is both a subject and a content
		// keyword.
		dbInterface.execute("INSERT INTO " + KeywordTmp.TABLENAME + " " +
				   			"SELECT " + server.db.tables.Keyword.TABLENAME + ".* " +
				   			"FROM " + server.db.tables.Keyword.TABLENAME + " " +
				   			"WHERE " + server.db.tables.Keyword.KEYWORDID + " " +
				   			"IN (" +
				   			" SELECT " + SubjectKeywordTmp.KEYWORDID + " FROM " + SubjectKeywordTmp.TABLENAME +
				   			" UNION DISTINCT " + 
				   			" SELECT " + ContentKeywordTmp.KEYWORDID + " FROM " + ContentKeywordTmp.TABLENAME + " " + 
				   			")");
		
		// Runs after the linkevent and keyword tmp tables exist, since it reads the first and
		// writes into the second through its savers.
		useDetailAsKeywordAsContentKeyword();
		
	}
	/**
	 * Attaches sender arrays, the message authors, by grouping sender rows per linkevent id, the
	 * same way loadRecipients groups recipients. Every sender and linkevent id must be loaded, or
	 * getAuthor and getMessage throw.
	 */
	private void loadAllAuthors() throws BackendException {
		System.out.println("Load Recipients");
		ResultSet rs = dbInterface.getSimpleRS("SELECT " + LinkeventSenderTmp.TABLENAME + ".* " + 
				"FROM " + LinkeventSenderTmp.TABLENAME + " " + 
				"WHERE " + LinkeventSenderTmp.TABLENAME + "." + LinkeventSenderTmp.NETWORKID + " = " + disc.getDiscourseID() + " " + 
				" ORDER BY " + LinkeventSenderTmp.TABLENAME + "." + LinkeventSenderTmp.LINKEVENTID);
		try {
			if (rs.next()) {
				long lastMsgID = rs.getLong(LinkeventTmp.LINKEVENTID);
				Message lastMessage = getMessage(lastMsgID);
				Vector<Author> currAuthors = new Vector<Author>();
				currAuthors.add(getAuthor(rs.getLong(LinkeventSenderTmp.SENDERNODEID)));
				while (rs.next()) {
					long currMsgID = rs.getLong(LinkeventTmp.LINKEVENTID);
					if (currMsgID == lastMsgID) 
						currAuthors.add(getAuthor(rs.getLong(LinkeventSenderTmp.SENDERNODEID)));
					else {
						lastMessage.setAuthors(toAuthorArray(currAuthors));
						currAuthors.clear();
						currAuthors.add(getAuthor(rs.getLong(LinkeventSenderTmp.SENDERNODEID)));
						lastMsgID = currMsgID;
						lastMessage = getMessage(currMsgID);
					}
				}
				// Closes the last group, which no later id change reaches.
				lastMessage.setAuthors(toAuthorArray(currAuthors));
			}
		} catch (SQLException e) {
			throw new BackendException(e);
		}		
		dbInterface.closeAll(rs);
	}
	/**
	 * Casts each element into a typed Author array; raw vectors are passed in too.
	 */
	private Author[] toAuthorArray(Vector<Author> v) {
		Object[] objects = v.toArray();
		Author[] res = new Author[objects.length];
		for (int i=0; i<objects.length; i++)
			res[i] = (Author)objects[i];
		return res;
	}
	
	private Message[] toMessageArray(Vector<Message> v) {
		Object[] objects = v.toArray();
		Message[] res = new Message[objects.length];
		for (int i=0; i<objects.length; i++)
		res[i] = (Message)objects[i];
		return res;
		}
	
	private Vector<Message> toMessageVector(Message[] messages) {
		Vector<Message> v = new Vector<Message>();
		 
		for (Message m : messages){
			 v.add(m);
		 } 
		return v;
		}
	
	/**
	 * Order matters: the sent and received arrays feed the participation dates, and relations are
	 * attached before the per-contact and pulsetaker values that read them.
	 */
	protected void loadAuthorDetails() throws BackendException {
		System.out.println("Load Author Details");
		loadAuthorDepth();
		loadAuthorMessagesSent();
		loadAuthorMessagesRecieved();
		loadAuthorReferencesRecieved();
		loadAuthorAmountOfMessages();
		loadAuthorFirstLastParticipation();
		loadAuthorRelations();
	    loadAuthorDetailAsValue();
		setMinMaxAuthorMessagesPerRelation();
		setMinMaxPulsetakerValue();
		updatePulsetakerValue();
	}
	/**
	 * Only ego discourses carry depths. Each loaded author has an entry, because loadAuthors
	 * skipped ids missing from authordepth.
	 */
	private void loadAuthorDepth(){
		if(disc.getIsEgoDiscourse()){
			Author[] authors = disc.getAuthorList();
			for (int i=0; i<authors.length ;i++) { 
				authors[i].setDepth((Integer) authordepth.get(new Long(authors[i].getAuthorID())));
				disc.AUTHOR_DEPTH.updateMinMaxValue(authors[i].getDepth());
			}
		}
	}
	/**
	 * Two passes: the first raises each parent author's reference count, so that the second can,
	 * through addMessage, allocate that author's reference array at full size on its first
	 * reference.
	 */
	private void loadAuthorReferencesRecieved() throws BackendException {
		Message[] messages = disc.getMessageList();
		for (int i=0; i<messages.length; i++) {
			Message message = messages[i];
			Author[] parentAuthors = message.getParentAuthors();
			if (parentAuthors != null)
				for (int j=0; j<parentAuthors.length; j++) {
					parentAuthors[j].incrementInitialReferencesRecieved();
				}
		}
		// One position table keyed by author serves all authors, since each author has a single
		// reference array.
		Hashtable positions = new Hashtable();
		for (int i=0; i<messages.length; i++) {
			Message message = messages[i];
			Author[] parentAuthors = message.getParentAuthors();
			if (parentAuthors != null)
				for (int j=0; j<parentAuthors.length; j++) {
					parentAuthors[j].setReferencesReceived(addMessage(parentAuthors[j],parentAuthors[j].getReferencesReceived(), message, positions, parentAuthors[j].getAmountReferencesRecieved()));
				}
		}
		Author[] authors = disc.getAuthorList();
		
		for (int i=0; i<authors.length; i++) 
			disc.AUTHOR_REFERENCES_RECIEVED.updateMinMaxValue(authors[i].getAmountReferencesRecieved());
		
		
	}
	
	/**
	 * Participation spans the messages an author sent and received. An author with neither keeps
	 * MAX_DATE as first and MIN_DATE as last, which leaves the overall extremes unchanged.
	 */
	private void loadAuthorFirstLastParticipation() {
		Date overallMin = MAX_DATE;
		Date overallMax = MIN_DATE;
		
		Author[] authors = disc.getAuthorList();
		for (int i=0; i<authors.length; i++) {
			 Author author = authors[i];
			 Date min = MAX_DATE;
			 Date max = MIN_DATE;
			 Message[] messagesSent = author.getMessagesSent();
			 for (int n=0; n<messagesSent.length; n++) {
				 Message message = messagesSent[n];
				 min = min(min, message.getDate());
				 max = max(max, message.getDate());
			 }				 
			 Message[] messagesRecieved = author.getMessagesRecieved();
			 for (int n=0; n<messagesRecieved.length; n++) {
				 Message message = messagesRecieved[n];
				 min = min(min, message.getDate());
				 max = max(max, message.getDate());
			 }
			 author.setFirstParticipation(min);					
			 author.setLastParticipation(max);
			 overallMin = min(overallMin, min);
			 overallMax = max(overallMax, max);
		}
		
		disc.AUTHOR_FIRST_PARTICIPATION.updateMinMaxValue(overallMin);
		disc.AUTHOR_LAST_PARTICIPATION.updateMinMaxValue(overallMax);
	}

	/**
	 * Same count-then-fill scheme for received messages, with each array sized by the author's
	 * count.
	 */
	private void loadAuthorMessagesRecieved() {
		Message[] messages = disc.getMessageList();
		for (int i=0; i<messages.length; i++) {
			Message message = messages[i];
			Author[] recipients = message.getRecipients();
			for (int n=0; n<recipients.length; n++) {
				recipients[n].incrementInitialMessagesRecieved();
			}
		}
		Hashtable positions = new Hashtable();
		for (int i=0; i<messages.length; i++) {
			Message message = messages[i];
			Author[] recipients = message.getRecipients();
			for (int n=0; n<recipients.length; n++) {
				recipients[n].setMessagesRecieved(addMessage(recipients[n],recipients[n].getMessagesRecieved(), message, positions, recipients[n].getAmountMessagesRecieved()));
			}
		}
		Author[] authors = disc.getAuthorList();
		for (int i=0; i<authors.length; i++) 
			disc.AUTHOR_MESSAGES_RECIEVED.updateMinMaxValue(authors[i].getAmountMessagesRecieved());		
	}
	/**
	 * Same count-then-fill scheme for sent messages.
	 */
	private void loadAuthorMessagesSent() {
		Message[] messages = disc.getMessageList();
		
		for (int i=0; i<messages.length; i++) {
			Message message = messages[i];
			Author[] authors = message.getAuthors();
			
			for (int j=0; j<authors.length; j++)
				authors[j].incrementInitialMessagesSent();
		}
		Hashtable positions = new Hashtable();
		for (int i=0; i<messages.length; i++) {
			Message message = messages[i];
			Author[] authors = message.getAuthors();
			for (int j=0; j<authors.length; j++) 
				authors[j].setMessagesSent(addMessage(authors[j],authors[j].getMessagesSent(), message, positions, authors[j].getAmountMessagesSent()));
		}
		Author[] authors = disc.getAuthorList();
		for (int i=0; i<authors.length; i++) 
			disc.AUTHOR_MESSAGES_SENT.updateMinMaxValue(authors[i].getAmountMessagesSent());
	}

	/**
	 * Counts a message once per role, so an author who sends it and is also a recipient or a
	 * parent author gets more than one increment.
	 */
	private void loadAuthorAmountOfMessages() throws BackendException {
		Message[] messages = disc.getMessageList();
		for (int i=0; i<messages.length; i++) {
			Message message = messages[i];
			Author[] authors = message.getAuthors();
			for (int j=0; j<authors.length; j++)
				authors[j].incrementInitialAmountOfMessages();
			Author[] recipients = message.getRecipients();
			for (int n=0; n<recipients.length; n++)
				recipients[n].incrementInitialAmountOfMessages();
			Author[] parentAuthors = message.getParentAuthors();
			if (parentAuthors != null)
				for (int j=0; j<parentAuthors.length; j++)
					parentAuthors[j].incrementInitialAmountOfMessages();					
		}
		Author[] authors = disc.getAuthorList();
		for (int i=0; i<authors.length; i++) 
			disc.AUTHOR_MESSAGES.updateMinMaxValue(authors[i].getAmountOfMessages());						
	}

	/**
	 * A self relation raises its author's relation count once and no non-self count; any other
	 * relation raises both authors' counts. The second pass fills each author's relation array,
	 * sized by those counts, through addRelation.
	 */
	private void loadAuthorRelations() {
		Relation[] relations = disc.getRelationList();
		for (int i=0; i<relations.length; i++) {
			Relation relation = relations[i];
			Author firstAuthor = relation.getFirstAuthor();
			Author secondAuthor = relation.getSecondAuthor();
			firstAuthor.incrementInitialAmountOfRelations();
			if (firstAuthor != secondAuthor) {
				secondAuthor.incrementInitialAmountOfRelations();
				firstAuthor.incrementInitialAmountOfNonSelfRelations();
				secondAuthor.incrementInitialAmountOfNonSelfRelations();
			}
		}
		// One position table keyed by author covers both ends, since each author has one relation
		// array.
		Hashtable positions = new Hashtable();
		for (int i=0; i<relations.length; i++) {
			Relation relation = relations[i];
			Author firstAuthor = relation.getFirstAuthor();
			Author secondAuthor = relation.getSecondAuthor();
			firstAuthor.setRelations(addRelation(firstAuthor, firstAuthor.getRelations(), relation, positions, firstAuthor.getAmountOfRelations()));
			if (firstAuthor != secondAuthor)
				secondAuthor.setRelations(addRelation(secondAuthor, secondAuthor.getRelations(), relation, positions, secondAuthor.getAmountOfRelations()));
		}
		Author[] authors = disc.getAuthorList();
		for (int i=0; i<authors.length; i++)
			disc.AUTHOR_DIRECT_CONTACTS.updateMinMaxValue(authors[i].getAmountOfRelations());
	}

	private void setMinMaxAuthorMessagesPerRelation() {
		Author[] authors = disc.getAuthorList();
		for (int i=0; i < authors.length; i++) 
			disc.AUTHOR_MESSAGES_PER_RELATION.updateMinMaxValue(authors[i].getAmountMessagesPerContact());
	}
	/**
	 * Widens the pulsetaker min/max with the values the authors hold when it runs;
	 * updatePulsetakerValue widens it again after computing new ones.
	 */
	public void setMinMaxPulsetakerValue() {
		Author[] authors = disc.getAuthorList();
		for(int i = 0; i<authors.length;i++){
			disc.AUTHOR_PULSETAKER_VALUE.updateMinMaxValue(authors[i].getPulsetakerValue());
		}		
	}
	
	/**
	 * Counts the rows, then rewinds with beforeFirst, which needs a scrollable result set, so the
	 * caller reads from the first row.
	 */
	private int count(ResultSet rs) throws BackendException {
		try {
			int res = 0;
			while (rs.next())
				res++;
			rs.beforeFirst();
			return res;
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BackendException(e);
		}
	}
	/**
	 * On equal dates it returns d2.
	 */
	private Date min(Date d1, Date d2) {
		if (d1.before(d2))
			return d1;
		else 
			return d2;
	}
	
	private Date max(Date d1, Date d2) {
		if (d1.after(d2))
			return d1;
		else 
			return d2;
	}
	
	/**
	 * Appends one message to the array tracked under key, with posTable holding that key's write
	 * cursor. At cursor 0 it allocates a new array of length size, so size must be the final
	 * count. Example: with size 2, two calls for one author store at 0 and 1, and a third would
	 * run past the end. The caller must store the returned array back, since the first call
	 * creates a new one.
	 */
	private Message[] addMessage(Object key, Message[] messages, Message message, Hashtable posTable, int size) {
		int pos;
		if (posTable.containsKey(key)) 
			pos = ((Integer)posTable.get(key)).intValue();
		else pos = 0;
		if (pos == 0) 
			messages = new Message[size];
		messages[pos] = message;
		pos++;
		posTable.put(key, new Integer(pos));
		return messages;
	}	

	/**
	 * Same cursor scheme as addMessage, for relation arrays.
	 */
	private Relation[] addRelation(Object key, Relation[] relations, Relation relation, Hashtable posTable, int size) {
		int pos;
		if (posTable.containsKey(key)) 
			 pos = ((Integer)posTable.get(key)).intValue();
		else pos = 0;
		if (pos == 0) 
			relations = new Relation[size];
		relations[pos] = relation;
		pos++;
		posTable.put(key, new Integer(pos));
		return relations;
	}
	
	/**
	 * Installs the author property types chosen by the hook below.
	 */
	private void loadAuthorPropertyTypes() throws BackendException {
		Property[] staticProps = createStaticAuthorPropertyTypes();
		disc.setAuthorPropertyTypes(staticProps);		
	}

	//hook method 
	protected Property[] createStaticAuthorPropertyTypes() {
		// Drops null entries first, then the types the discourse does not support; subclasses may
		// override it to return another list.
		return removeNeedlessAuthorPropertyTypes(filterNull(disc.AUTHOR_PROPERTY_TYPES));
	}	
	
	/**
	 * Sized by the current author and relation counts.
	 */
	public final FilterResult createEmptyFilterResult() {
		return new FilterResult(disc.getAuthorList().length, disc.getRelationList().length);
	}
	
	
	public void invalidateNonDynamicProperties() {	
		setPropertiesValid(false);
	}
	
	protected void validateNonDynamicProperties() {
		setPropertiesValid(true);
	}
	/**
	 * Acts only when the state changes, updating the discourse flag and every listed computed
	 * property together.
	 */
	private void setPropertiesValid(boolean valid) {
		if (disc.getPropertiesAreValid() != valid) {
			disc.setPropertiesAreValid(valid);
			disc.AUTHOR_PULSETAKER_VALUE.setValid(valid);
			disc.DISCOURSE_DIAMETER.setValid(valid);
			disc.DISCOURSE_ISOLATES.setValid(valid);
			disc.DISCOURSE_AVERAGE_RELATION_STRENGTH.setValid(valid);
			disc.DISCOURSE_CORE_GROUP_MEMBERS.setValid(valid);
			disc.AUTHOR_IS_CORE_GROUP_MEMBER.setValid(valid);
			disc.AUTHOR_KEYWORD_TOP_LIST.setValid(valid);
			disc.RELATION_KEYWORD_TOP_LIST.setValid(valid);
			
			disc.AUTHOR_BETWEENNESS_CENTRALITY.setValid(valid);
			disc.AUTHOR_CLOSENESS_CENTRALITY.setValid(valid);
			disc.AUTHOR_DEGREE_CENTRALITY.setValid(valid);
			
			disc.AUTHOR_CONNECTIVITY.setValid(valid);
			disc.AUTHOR_REACH.setValid(valid);
			disc.AUTHOR_EFFECTIVITY_IMPACT.setValid(valid);
			disc.AUTHOR_BROKERING_ACTIVITY.setValid(valid);
			disc.AUTHOR_ORIGINATING_BROKERING_ACTIVITY.setValid(valid);
			disc.AUTHOR_BROKERING_IMPACT.setValid(valid);
			
		}
	}	
//Pulsetaker
private  void updatePulsetakerValue() {
	// Pulsetaker value per author: the sum of its neighbors' other neighbors, divided by its own
	// neighbor count. Example: neighbors B with 3 neighbors and C with 2 give (3-1)+(2-1) = 3 over
	// 2, so 1.5. An isolated author keeps 0.0.
	Author[] authors = disc.getAuthorList();
	Relation []relations = disc.getRelationList();
	// makeNeighborList replaces each row with an array of exact length.
	disc.neighbors = new long[authors.length][relations.length];
	makeNeighborList();
	findNeighborsLengthTwo();
	disc.pulsetakerValue = new double[authors.length];
	for (int i = 0; i < authors.length; i++) {
		if (disc.directNeighbors[i] != 0)
				disc.pulsetakerValue[i] = (double) disc.NeighborsLengthTwo[i] / (double) disc.directNeighbors[i];
		authors[i].setPulsetakerValue(disc.pulsetakerValue[i]);
		disc.AUTHOR_PULSETAKER_VALUE.updateMinMaxValue(authors[i].getPulsetakerValue());
	}
}
/**
 * For each author, stores the list indexes of the other ends of its relations and the number of
 * its relations. A self relation lists the author itself. indexOf scans the author list each time,
 * so the cost grows with authors times relations.
 */
public void makeNeighborList() {

	// For each node
	Author[] authors = disc.getAuthorList();
	disc.directNeighbors = new int[authors.length];
	for (int i = 0; i < authors.length; i++) {
		Relation[] edgesforNode = authors[i].getRelations();
		disc.neighbors[i] = new long[edgesforNode.length];
		for (int j = 0; j < edgesforNode.length; j++) {
			Relation relation = edgesforNode[j];
			disc.neighbors[i][j] =  Arrays.asList(authors).indexOf(relation.getFirstAuthor() == authors[i] ? relation.getSecondAuthor() : relation.getFirstAuthor());
		}
			disc.directNeighbors[i] = edgesforNode.length;
	}
}

/**
 * Relies on makeNeighborList having filled neighbors and directNeighbors for the same author list.
 */
public void findNeighborsLengthTwo(){
	Author[] authors = disc.getAuthorList();
	disc.NeighborsLengthTwo = new int[authors.length];
	for(int i = 0; i<authors.length;i++){
		if(disc.directNeighbors[i] != 0){ //If the node is not isolated 
			for(int j= 0; j<disc.neighbors[i].length;j++){
				disc.NeighborsLengthTwo[i] += disc.neighbors[(int) disc.neighbors[i][j]].length - 1; //since Node Length 2 == (Nx(Ny))-1, while Y,N are Triples 

				}
			}
		if ((disc.directNeighbors[i]) == 0){
				disc.NeighborsLengthTwo[i] = 0; //If the Node is isolated, two Neighbors = 0
				}
			}//for
}
	
	/**
	 * For each detail configured for this network, text details are turned into numeric codes by
	 * loadAuthorDetailValueFromString. For numeric ones, setValueAsString is called on detail 1 to
	 * 5 of every author. Detail numbers outside 1 to 5 change nothing in the numeric branch, and
	 * errors are printed, not thrown.
	 */
	protected void loadAuthorDetailAsValue() {
		try {
			ResultSet rs = dbInterface.getSimpleRS("SELECT * FROM " + NodeDetailConfig.TABLENAME + " WHERE " + NodeDetailConfig.NETWORKID + " = " + disc.getDiscourseID());
			while (rs.next()) {
				if (rs.getInt(NodeDetailConfig.ISNUMERIC) != 1) {//if not ISNUMERIC 
					loadAuthorDetailValueFromString("detail" + rs.getInt(NodeDetailConfig.DETAIL));
				} else { //ISNUMERIC 
					Author[] discAuthors = disc.getAuthorList();
					for (int j=0; j<discAuthors.length; j++) {
						if (rs.getInt(NodeDetailConfig.DETAIL) == 1)discAuthors[j].getDetail1().setValueAsString();
						if (rs.getInt(NodeDetailConfig.DETAIL) == 2)discAuthors[j].getDetail2().setValueAsString();
						if (rs.getInt(NodeDetailConfig.DETAIL) == 3)discAuthors[j].getDetail3().setValueAsString();
						if (rs.getInt(NodeDetailConfig.DETAIL) == 4)discAuthors[j].getDetail4().setValueAsString();
						if (rs.getInt(NodeDetailConfig.DETAIL) == 5)discAuthors[j].getDetail5().setValueAsString();
					}
				}
			}
			dbInterface.closeAll(rs);
		} catch (BackendException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Numbers the distinct values of one node detail column in result order, ignoring case, and
	 * sets each author's detail to its value's number. Example: results Red, blue, red give red 1
	 * and blue 2; the third row raises the counter to 3 but adds nothing. Authors with no value,
	 * or missing from NodeTmp, keep their detail as it was. detail must be a column name such as
	 * detail1.
	 */
	protected void loadAuthorDetailValueFromString(String detail) {
		try{
			// DISTINCT compares exact values, so values that differ only in case come back as
			// separate rows.
			ResultSet rs = dbInterface.getSimpleRS("SELECT DISTINCT(" + detail + ") FROM " + NodeTmp.TABLENAME + " WHERE " + NodeTmp.NETWORKID + " =" + disc.getDiscourseID());
			int i = 0;
			Hashtable<String, Double> values = new Hashtable<String, Double>();
			while (rs.next()) {
				if (rs.getString(1) != null) {
						i++;
						if (values.get(rs.getString(1).toLowerCase()) == null) {
							values.put(rs.getString(1).toLowerCase(), new Double(i));
						}
				}
			}
					
			// Maps node id to its lower-cased value, skipping nulls, for the per-author lookup
			// below.
			ResultSet dbAuthors = dbInterface.getSimpleRS("SELECT " + NodeTmp.NODEID + ", " + detail + " FROM " + NodeTmp.TABLENAME +  " WHERE " + NodeTmp.NETWORKID + " =" + disc.getDiscourseID());
			Hashtable<Long,String> authors = new Hashtable<Long, String>();
					
			while (dbAuthors.next()) {
				if	(dbAuthors.getString(2) != null) {
					authors.put(new Long(dbAuthors.getLong(1)), dbAuthors.getString(2).toLowerCase());
				}
			}						
			Author[] discAuthors = disc.getAuthorList();
			for (int j=0; j<discAuthors.length; j++) {
				String detailValue = (String) authors.get(new Long(discAuthors[j].getAuthorID()));
				if (detailValue != null) {
					if (detail.equals("detail1")) {
						discAuthors[j].getDetail1().setValue(values.get(detailValue.toLowerCase()).doubleValue());
					}
					
					if (detail.equals("detail2")) {
						discAuthors[j].getDetail2().setValue(values.get(detailValue.toLowerCase()).doubleValue());
					}
					
					if (detail.equals("detail3")) {
						discAuthors[j].getDetail3().setValue(values.get(detailValue.toLowerCase()).doubleValue());
					}
					
					if (detail.equals("detail4")) {
						discAuthors[j].getDetail4().setValue(values.get(detailValue.toLowerCase()).doubleValue());
					}
					
					if (detail.equals("detail5")) {
						discAuthors[j].getDetail5().setValue(values.get(detailValue.toLowerCase()).doubleValue());
					}
					
					
				}
			}
			dbInterface.closeAll(dbAuthors);
		}
		catch(Exception e){
			e.printStackTrace();
		}
				
	}
	
	/**
	 * Same scheme as loadAuthorDetailAsValue, for message details configured in
	 * LinkeventDetailConfig.
	 */
	protected void loadMessageDetailAsValue() {
		try {
			ResultSet rs = dbInterface.getSimpleRS("SELECT * FROM "+ LinkeventDetailConfig.TABLENAME +" WHERE " + LinkeventDetailConfig.NETWORKID + " = " + disc.getDiscourseID());
			while (rs.next()) {
				if (rs.getInt(LinkeventDetailConfig.ISNUMERIC) != 1) {//if not ISNUMERIC 
					loadMessageDetailValueFromString("detail" + rs.getInt(LinkeventDetailConfig.DETAIL));
				} else { //ISNUMERIC 
					Message[] discMessages = disc.getMessageList();
					for (int j=0; j<discMessages.length; j++) {
						if (rs.getInt(LinkeventDetailConfig.DETAIL) == 1)discMessages[j].getDetail1().setValueAsString();
						if (rs.getInt(LinkeventDetailConfig.DETAIL) == 2)discMessages[j].getDetail2().setValueAsString();
						if (rs.getInt(LinkeventDetailConfig.DETAIL) == 3)discMessages[j].getDetail3().setValueAsString();
						if (rs.getInt(LinkeventDetailConfig.DETAIL) == 4)discMessages[j].getDetail4().setValueAsString();
						if (rs.getInt(LinkeventDetailConfig.DETAIL) == 5)discMessages[j].getDetail5().setValueAsString();
					}
				}
			}
			dbInterface.closeAll(rs);
		} catch (BackendException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
		
	/**
	 * Same numbering as loadAuthorDetailValueFromString, over the LinkeventTmp column, setting
	 * each message's detail.
	 */
	protected void loadMessageDetailValueFromString(String detail) {
		try{
			ResultSet rs = dbInterface.getSimpleRS("SELECT DISTINCT(" + detail + ") FROM " + LinkeventTmp.TABLENAME + " WHERE " + LinkeventTmp.NETWORKID + " =" + disc.getDiscourseID());
			int i = 0;
			Hashtable<String, Double> values = new Hashtable<String, Double>();
			while (rs.next()) {
				if (rs.getString(1) != null) {
						i++;
						if (values.get(rs.getString(1).toLowerCase()) == null) {
							values.put(rs.getString(1).toLowerCase(), new Double(i));
						}
				}
			}
					
			ResultSet dbMessages = dbInterface.getSimpleRS("SELECT " + LinkeventTmp.LINKEVENTID + ", " + detail + " FROM " + LinkeventTmp.TABLENAME +  " WHERE " + LinkeventTmp.NETWORKID + " =" + disc.getDiscourseID());
			Hashtable<Long,String> messages = new Hashtable<Long, String>();
					
			while (dbMessages.next()) {
				if	(dbMessages.getString(2) != null) {
					messages.put(new Long(dbMessages.getLong(1)), dbMessages.getString(2).toLowerCase());
				}
			}						
			Message[] discMessages = disc.getMessageList();
			for (int j=0; j<discMessages.length; j++) {
				String detailValue = (String) messages.get(new Long(discMessages[j].getMessageID()));
				if (detailValue != null) {
					if (detail.equals("detail1")) {
						discMessages[j].getDetail1().setValue(values.get(detailValue.toLowerCase()).doubleValue());
					}
					
					if (detail.equals("detail2")) {
						discMessages[j].getDetail2().setValue(values.get(detailValue.toLowerCase()).doubleValue());
					}
					
					if (detail.equals("detail3")) {
						discMessages[j].getDetail3().setValue(values.get(detailValue.toLowerCase()).doubleValue());
					}
					
					if (detail.equals("detail4")) {
						discMessages[j].getDetail4().setValue(values.get(detailValue.toLowerCase()).doubleValue());
					}
					
					if (detail.equals("detail5")) {
						discMessages[j].getDetail5().setValue(values.get(detailValue.toLowerCase()).doubleValue());
					}
				}
			}
			dbInterface.closeAll(dbMessages);
		}
		catch(Exception e){
			e.printStackTrace();
		}
				
	}
		
	
	/**
	 * Sets the discourse-level types: the five detail types from the subclass hooks (which may be
	 * null), the thread, direct and ego flags, the detail min/max, and the fixed types.
	 * DISCOURSE_PROPERTY_TYPES keeps the array order below.
	 */
	private final void initializeDiscoursePropertyTypeDetails() {
		disc.DISCOURSE_DETAIL1 = getDiscoursePropertyTypeDetail1();
		disc.DISCOURSE_DETAIL2 = getDiscoursePropertyTypeDetail2();
		disc.DISCOURSE_DETAIL3 = getDiscoursePropertyTypeDetail3();
		disc.DISCOURSE_DETAIL4 = getDiscoursePropertyTypeDetail4();
		disc.DISCOURSE_DETAIL5 = getDiscoursePropertyTypeDetail5();
				
		
		disc.setSupportsThreads(supportsThreads());
		disc.setSupportsDirects(supportsDirects()); 
		// Ego mode is on exactly when the shallow discourse carries an author array, the same test
		// the constructor uses before trimming.
		if (disc.getShallowDiscourse().getAuthors() == null)
			disc.setIsEgoDiscourse(false);
		else
			disc.setIsEgoDiscourse(true);

		// Must follow the detail assignments it reads; null detail types are skipped.
		updateDiscourseDetailMinMaxValue();
		
		disc.DISCOURSE_NAME=new StringProperty("Network Name","User-chosen name of htis discourse",true,true,"",0,50,false,false, false);
		disc.DISCOURSE_FIRST_MESSAGE=new DateProperty("First Linkevent","The date of the first linkevent that was sent in this network.",true,true,MIN_DATE,MIN_DATE,MAX_DATE, false, false);
		disc.DISCOURSE_LAST_MESSAGE=new DateProperty("Last Linkevent","The date of the last linkevent that was sent in this network.",true,true,MAX_DATE,MIN_DATE,MAX_DATE, false, false);
		disc.DISCOURSE_AMOUNT_OF_AUTHORS = new IntegerProperty("Number of Nodes", "The number of nodes that are registered in this network.",true,true,0,0,Integer.MAX_VALUE, false, false);
		disc.DISCOURSE_AMOUNT_OF_MESSAGES = new IntegerProperty("Number of Linkevents", "The amount of linkevents that was sent in this network.",true,true,0,0,Integer.MAX_VALUE, false, false);
		disc.DISCOURSE_AMOUNT_OF_RELATIONS = new IntegerProperty("Number of Links", "The number of links in this network.",true,true,0,0,Integer.MAX_VALUE, false, false);
		disc.DISCOURSE_AMOUNT_SELF_RELATIONS = new IntegerProperty("Number of Self-Links","The number of links that are \"between\" a single node.", true, true, 0, 0, Integer.MAX_VALUE, false, false);
		disc.DISCOURSE_DIAMETER = new IntegerProperty("Diameter", "The longest distance two nodes can have between each other.",true,true,0,0,Integer.MAX_VALUE, false, false);
		disc.DISCOURSE_ISOLATES= new IntegerProperty("Number of isolated Nodes", "nodes that do not have any link.",true,true,0,0,Integer.MAX_VALUE, false, false);
		disc.DISCOURSE_AVERAGE_RELATION_STRENGTH = new DoubleProperty("Avg Link Strength", "The average number of contacts for a link.",true, true, 0.0, 0.0, Double.MAX_VALUE, false, false);
		disc.DISCOURSE_DENSITY= new DoubleProperty("Density", "The percentage of existing links compared to the total amount of possible links.",true, true, 0.0, 0.0, Integer.MAX_VALUE, true, false, false);
		disc.DISCOURSE_CORE_GROUP_MEMBERS = new IntegerProperty("Number of Core Group Members","The number of nodes that are responsible for 80% of the linkevents of this network.",true,true,0,0,Integer.MAX_VALUE,false,false);
						
		disc.DISCOURSE_AVERAGE_REACH = new DoubleProperty("Avg Reach", "the average reach of a node.",true, true,0.0,0.0,Integer.MAX_VALUE, true, false, false);
		disc.DISCOURSE_AVERAGE_CONNECTIVITY = new DoubleProperty("Avg Connectivity", "the average connectivity of a node.",true, true,0.0,0.0,Integer.MAX_VALUE, true, false, false);
		disc.DISCOURSE_AVERAGE_CLOSENESS_CENTRALITY = new DoubleProperty("Avg Closeness Centrality", "the average centrality of a node.",true, true, 0.0,0.0,Integer.MAX_VALUE, true, false, false);
		disc.DISCOURSE_AVERAGE_BETWEENNESS_CENTRALITY = new DoubleProperty("Avg Betweenness Centrality", "the average betweenness of a node.",true, true, 0.0,0.0,Integer.MAX_VALUE, true, false, false);
		disc.DISCOURSE_AVERAGE_DEGREE_CENTRALITY = new DoubleProperty("Avg Degree Centrality", "the average degree of a node.",true, true, 0.0,0.0,Integer.MAX_VALUE, true, false, false);
		disc.DISCOURSE_AVERAGE_PATH_LENGTH = new DoubleProperty("Avg Path Length", "the average path length of the whole network.", true, true,0.0,0.0,Integer.MAX_VALUE, false, false);
		
		
		
		disc.DISCOURSE_CLUSTERING_COEFFICIENT= new DoubleProperty("Clustering Coefficient", "In how far triples form triangles (transitivity).",true, true,0.0,0.0, Integer.MAX_VALUE, true, false,false);
		
		
		// Detail entries may be null here; nothing in this method removes them.
		Property[] help = new Property[]{
					disc.DISCOURSE_NAME,
					disc.DISCOURSE_DETAIL1,
					disc.DISCOURSE_DETAIL2,
					disc.DISCOURSE_DETAIL3,
					disc.DISCOURSE_DETAIL4,
					disc.DISCOURSE_DETAIL5,
					disc.DISCOURSE_FIRST_MESSAGE,
					disc.DISCOURSE_LAST_MESSAGE,
					disc.DISCOURSE_AMOUNT_OF_AUTHORS,
					disc.DISCOURSE_AMOUNT_OF_MESSAGES,
					disc.DISCOURSE_AMOUNT_OF_RELATIONS,
					disc.DISCOURSE_AMOUNT_SELF_RELATIONS,
					disc.DISCOURSE_DIAMETER,
					disc.DISCOURSE_ISOLATES,
					disc.DISCOURSE_CORE_GROUP_MEMBERS,
					disc.DISCOURSE_AVERAGE_RELATION_STRENGTH,
					disc.DISCOURSE_DENSITY,
					disc.DISCOURSE_AVERAGE_DEGREE_CENTRALITY,
					disc.DISCOURSE_AVERAGE_BETWEENNESS_CENTRALITY,
					disc.DISCOURSE_AVERAGE_CLOSENESS_CENTRALITY,
					disc.DISCOURSE_AVERAGE_CONNECTIVITY,
					disc.DISCOURSE_AVERAGE_REACH,
					disc.DISCOURSE_AVERAGE_PATH_LENGTH,
					disc.DISCOURSE_CLUSTERING_COEFFICIENT
					};
		disc.DISCOURSE_PROPERTY_TYPES = help;
		
}

	
	private final void updateDiscourseDetailMinMaxValue() {
		if (disc.DISCOURSE_DETAIL1 != null)
			disc.DISCOURSE_DETAIL1.updateMinMaxValue(disc.getDetail1());
		
		if (disc.DISCOURSE_DETAIL2 != null)
			disc.DISCOURSE_DETAIL2.updateMinMaxValue(disc.getDetail2());
		
		if (disc.DISCOURSE_DETAIL3 != null)
			disc.DISCOURSE_DETAIL3.updateMinMaxValue(disc.getDetail3());
		
		if (disc.DISCOURSE_DETAIL4 != null)
			disc.DISCOURSE_DETAIL4.updateMinMaxValue(disc.getDetail4());
		
		if (disc.DISCOURSE_DETAIL5 != null)
			disc.DISCOURSE_DETAIL5.updateMinMaxValue(disc.getDetail5());
	}
	
	/**
	 * Hooks called once during construction; a null result means the subclass has no such detail.
	 */
	protected abstract Property getDiscoursePropertyTypeDetail1();
	protected abstract Property getDiscoursePropertyTypeDetail2();
	protected abstract Property getDiscoursePropertyTypeDetail3();
	protected abstract Property getDiscoursePropertyTypeDetail4();	
	protected abstract Property getDiscoursePropertyTypeDetail5();	
	
	// hook methods,
	protected abstract boolean supportsThreads();
	/**
	 * Both flags are copied into the discourse during construction and later decide which author
	 * property types are kept.
	 */
	protected abstract boolean supportsDirects();
	
	
	/**
	 * Looks up a loaded author by id and throws when it is not in the table; loading steps call it
	 * after loadAuthors.
	 */
	protected final Author getAuthor(long authorID) throws BackendException {
		String key = keyAuthor(authorID);
		if (disc.getAuthorsTable().containsKey(key))
			return (Author)disc.getAuthorsTable().get(key);
			else
		throw new BackendException("Node " + authorID + " not found");
	}
	
	
	/**
	 * Called by loadAuthors for each node tmp row.
	 */
	protected abstract Author createNewAuthor(ResultSet rs) throws BackendException;
	
	/**
	 * Author keys are the decimal id string: id 42 gives 42.
	 */
	private String keyAuthor(Author author) {
		return keyAuthor(author.getAuthorID());
	}
	
	private String keyAuthor(long dbID) {
		return String.valueOf(dbID);
	}
	
	/**
	 * Returns the registered author for the row's node id, or a new one, which is not added to the
	 * table here.
	 */
	protected Author getOrCreateNewAuthor(ResultSet rs) throws BackendException, SQLException {
		String key = keyAuthor(rs.getLong(Node.NODEID));
		if (disc.getAuthorsTable().containsKey(key))
			return (Author)disc.getAuthorsTable().get(key);
		else
			return createNewAuthor(rs);
	}
	
	/**
	 * Like getAuthor, but returns null instead of throwing.
	 */
	private Author checkAuthor(long authorID) throws BackendException {
		String key = keyAuthor(authorID);
		if (disc.getAuthorsTable().containsKey(key))
			return (Author)disc.getAuthorsTable().get(key);
		else 
			return null;
	}
	
	/**
	 * Drops the received-count type when direct contacts are not supported, and the references
	 * type when threads are not supported. The expected size assumes each dropped type appears
	 * once, and check throws when the kept count differs.
	 */
	private Property[] removeNeedlessAuthorPropertyTypes(Property[] allStaticProperties) {
		boolean threaded = disc.supportsThreads();
		boolean direct = disc.supportsDirectContacts();
		boolean isEgo = disc.isEgoDiscourse();
		
		
		int size = allStaticProperties.length;
		if (!threaded)
			size--;
		if (!direct)
			size--;
		
		if (size == allStaticProperties.length)
			return allStaticProperties;
		else {
			Property[] res = new Property[size];
			int posRes = 0;
			for (int i=0; i<allStaticProperties.length; i++)
				if ((direct || (allStaticProperties[i] != disc.AUTHOR_MESSAGES_RECIEVED)) && (threaded || ((allStaticProperties[i] != disc.AUTHOR_REFERENCES_RECIEVED) && (isEgo || (allStaticProperties[i] != disc.AUTHOR_DEPTH))))) {
					res[posRes] = allStaticProperties[i];
					posRes++;
				}
			check(posRes == res.length);
			return res;
		}
	}
	/**
	 * Sets the author types: details and linkevent-based details from the subclass hooks, the
	 * fixed measures, and depth, which exists only in ego mode. AUTHOR_PROPERTY_TYPES keeps the
	 * array order, nulls included, for createStaticAuthorPropertyTypes to filter.
	 */
	private final void initializeAuthorPropertyTypeDetails() {
		disc.AUTHOR_DETAIL1 = getAuthorPropertyTypeDetail1();
		disc.AUTHOR_DETAIL2 = getAuthorPropertyTypeDetail2();
		disc.AUTHOR_DETAIL3 = getAuthorPropertyTypeDetail3();
		disc.AUTHOR_DETAIL4 = getAuthorPropertyTypeDetail4();
		disc.AUTHOR_DETAIL5 = getAuthorPropertyTypeDetail5();
		disc.AUTHOR_LINKEVENT_DETAIL1 = getDynamicAuthorPropertyTypeDetail1();
		disc.AUTHOR_LINKEVENT_DETAIL2 = getDynamicAuthorPropertyTypeDetail2();
		disc.AUTHOR_LINKEVENT_DETAIL3 = getDynamicAuthorPropertyTypeDetail3();
		disc.AUTHOR_LINKEVENT_DETAIL4 = getDynamicAuthorPropertyTypeDetail4();
		disc.AUTHOR_LINKEVENT_DETAIL5 = getDynamicAuthorPropertyTypeDetail5();
	
			disc.AUTHOR_DB_ID=new IntegerProperty("Database-ID","The ID this node has in the database.",true,true,0,0,Integer.MAX_VALUE, false, false);
			disc.AUTHOR_MESSAGES_SENT = new IntegerProperty("Linkevents sent","The number of linkevents this node sent.",true,true,0,0,Integer.MAX_VALUE, true, true);
			disc.AUTHOR_MESSAGES_RECIEVED = new IntegerProperty("Linkevents recieved","The number of linkevents this node recieved directly.",true,true,0,0,Integer.MAX_VALUE, true, true);
			disc.AUTHOR_REFERENCES_RECIEVED = new IntegerProperty("References on linkevents recieved","The number of linkevents that refer to linkevents of this node.",true,true,0,0,Integer.MAX_VALUE, true, true);
			disc.AUTHOR_MESSAGES = new IntegerProperty("Number of Linkevents","The number of linkevents this node has sent or recieved.",true,true,0,0,Integer.MAX_VALUE, true, true);
			disc.AUTHOR_FIRST_PARTICIPATION =new DateProperty("First Participation","The point in time, the node first participated in this network.",true,true,MIN_DATE, MIN_DATE,MAX_DATE, false, false); 
			disc.AUTHOR_LAST_PARTICIPATION =new DateProperty("Last Participation","The point in time the last participation of this node took place.",true,true,MIN_DATE, MIN_DATE,MAX_DATE, false, false);
			disc.AUTHOR_DIRECT_CONTACTS =new IntegerProperty("Direct Contacts","The number of links this node participates in.",true,true,0,0,Integer.MAX_VALUE, true, true);
			disc.AUTHOR_MESSAGES_PER_RELATION =new DoubleProperty("Linkevents sent per direct Contact","The number of linkevents this node sent per direct contact of this node.",true,true,0.0,0.0,Integer.MAX_VALUE, true, true);
			disc.AUTHOR_PULSETAKER_VALUE =new DoubleProperty("Pulsetaker","The amount of contacts of this node sent per direct contact to the next.",true,true,0.0,0.0,Integer.MAX_VALUE, true, true, true);
			disc.AUTHOR_IS_CORE_GROUP_MEMBER =new BooleanProperty("Core Group Member","Is this node a member of the coreGroup?",true,true,false, true, true, true);
			disc.AUTHOR_KEYWORD_TOP_LIST =new StringProperty("Keywordlist","Show the top three of curently selected keywords",true,true,"TODO generate keywordlist",10,50,false,false,false);
			disc.AUTHOR_CLOSENESS_CENTRALITY = new DoubleProperty("Closeness Centrality", "How close is the node to all other nodes.",true,true,0.0,0.0,Integer.MAX_VALUE, true, true, true);
			disc.AUTHOR_BETWEENNESS_CENTRALITY = new DoubleProperty("Betweenness Centrality", "In how many shortest pathes the node is part of the path.",true,true,0.0,0.0,Integer.MAX_VALUE, true, true, true);
			disc.AUTHOR_DEGREE_CENTRALITY = new DoubleProperty("Degree Centrality", "Link between the node's direct contacts and all possible contacts.",true,true,0.0,0.0,Integer.MAX_VALUE, true, true, true);
			
			disc.AUTHOR_CONNECTIVITY = new DoubleProperty("Connectivity", "How does the connectedness of the network change when the node is removed.",true,true,0.0,0.0,Integer.MAX_VALUE, true, true, true);
			disc.AUTHOR_REACH = new DoubleProperty("Reach", "How many nodes can be reached by the node via direct or indirect contacts.",true,true,0.0,0.0,Integer.MAX_VALUE, true, true, true);
			disc.AUTHOR_EFFECTIVITY_IMPACT = new DoubleProperty("Effectivity Change", "How does the average path length change when the node is removed from the network.",true,true,0.0,0.0,Integer.MAX_VALUE, true, true, true);
			disc.AUTHOR_BROKERING_ACTIVITY = new IntegerProperty("Brokering Activity", "The number of connections the node has mediated or enhanced by the node.",true,true,0,0,Integer.MAX_VALUE, true, true);
			disc.AUTHOR_ORIGINATING_BROKERING_ACTIVITY = new IntegerProperty("Originating Brokering Activity", "The number of connections the node has mediated that did not exist before.",true,true,0,0,Integer.MAX_VALUE, true, true);
			disc.AUTHOR_BROKERING_IMPACT = new DoubleProperty("Brokering Impact", "In how far the connections that changed became more efficient.",true,true,0.0,0.0,Integer.MAX_VALUE, true, true, true);
			disc.AUTHOR_LOCAL_CLUSTERING_COEFFICIENT = new DoubleProperty("Local Clustering Coeffcient", "In how far the contacts of your contacts are contacts of you as well.",true,true,0.0,0.0,Integer.MAX_VALUE, true, true, true);
			disc.AUTHOR_CONTENT_CLUSTERING = new IntegerProperty("Content Clustering", "Content-based Clustering value.",true,true,0,0,Integer.MAX_VALUE, true, true);
			// Null outside ego mode, so it must follow the ego flag that
			// initializeDiscoursePropertyTypeDetails sets earlier in the constructor.
			disc.AUTHOR_DEPTH = getAuthorDepth();
		Property[] help = new Property[]{
				disc.AUTHOR_DB_ID,
				disc.AUTHOR_KEYWORD_TOP_LIST,
				disc.AUTHOR_DETAIL1,
				disc.AUTHOR_DETAIL2,
				disc.AUTHOR_DETAIL3,
				disc.AUTHOR_DETAIL4,
				disc.AUTHOR_DETAIL5,
				disc.AUTHOR_LINKEVENT_DETAIL1,
				disc.AUTHOR_LINKEVENT_DETAIL2,
				disc.AUTHOR_LINKEVENT_DETAIL3,
				disc.AUTHOR_LINKEVENT_DETAIL4,
				disc.AUTHOR_LINKEVENT_DETAIL5,
				disc.AUTHOR_MESSAGES_SENT,
				disc.AUTHOR_MESSAGES_RECIEVED,
				disc.AUTHOR_REFERENCES_RECIEVED,
				disc.AUTHOR_MESSAGES,
				disc.AUTHOR_FIRST_PARTICIPATION,
				disc.AUTHOR_LAST_PARTICIPATION,
				disc.AUTHOR_DIRECT_CONTACTS,
				disc.AUTHOR_MESSAGES_PER_RELATION,
				disc.AUTHOR_PULSETAKER_VALUE, 
				disc.AUTHOR_IS_CORE_GROUP_MEMBER,
				disc.AUTHOR_DEPTH,
				disc.AUTHOR_CLOSENESS_CENTRALITY,
				disc.AUTHOR_BETWEENNESS_CENTRALITY,
				disc.AUTHOR_DEGREE_CENTRALITY,
				disc.AUTHOR_CONNECTIVITY,
				disc.AUTHOR_REACH,
				disc.AUTHOR_EFFECTIVITY_IMPACT,
				disc.AUTHOR_BROKERING_ACTIVITY,
				disc.AUTHOR_ORIGINATING_BROKERING_ACTIVITY,
				disc.AUTHOR_BROKERING_IMPACT,
				disc.AUTHOR_LOCAL_CLUSTERING_COEFFICIENT
				
		};
		disc.AUTHOR_PROPERTY_TYPES = help;
	}

	protected abstract Property getAuthorPropertyTypeDetail1();

	protected abstract Property getAuthorPropertyTypeDetail2();

	protected abstract Property getAuthorPropertyTypeDetail3();

	protected abstract Property getAuthorPropertyTypeDetail4();

	protected abstract Property getAuthorPropertyTypeDetail5();

	protected abstract Property getDynamicAuthorPropertyTypeDetail1();
	protected abstract Property getDynamicAuthorPropertyTypeDetail2();
	protected abstract Property getDynamicAuthorPropertyTypeDetail3();
	protected abstract Property getDynamicAuthorPropertyTypeDetail4();
	protected abstract Property getDynamicAuthorPropertyTypeDetail5();

	private IntegerProperty getAuthorDepth(){
		if(disc.getIsEgoDiscourse())
			return new IntegerProperty("Depth","the depth of the author in the preselcted ego network.",true,true,0,0,Integer.MAX_VALUE, true, true);
		return null;
		}
	
	/**
	 * Throws when the id is not loaded; the sender and recipient loaders rely on every tmp row
	 * pointing at a loaded message.
	 */
	protected final Message getMessage(long messageID) throws BackendException {
		String key = keyMessage(messageID);
		if (disc.getMessagesTable().containsKey(key))
			return (Message)disc.getMessagesTable().get(key);
			else
		throw new BackendException("Linkevent " + messageID + " not found");
	}
	
	
	/**
	 * Like getMessage, but returns null instead of throwing.
	 */
	private Message checkMessage(long messageID) throws BackendException {
		String key = keyMessage(messageID);
		if (disc.getMessagesTable().containsKey(key))
			return (Message)disc.getMessagesTable().get(key);
		else 
			return null;
	}

	
	/**
	 * Called by loadMessages for each linkevent tmp row, before its parent ids are set.
	 */
	protected abstract Message createNewMessage(ResultSet rs) throws BackendException;
	
	private String keyMessage(Message author) {
		return keyMessage(author.getMessageID());
	}
	
	private String keyMessage(long dbID) {
		return String.valueOf(dbID);
	}
	
	/**
	 * initializeRelationPropertyTypes reads the message detail types set here, which is why the
	 * constructor runs this first.
	 */
	private final void initializeMessagePropertyTypeDetails() {
		disc.MESSAGE_DETAIL1 = getMessagePropertyTypeDetail1();
		disc.MESSAGE_DETAIL2 = getMessagePropertyTypeDetail2();
		disc.MESSAGE_DETAIL3 = getMessagePropertyTypeDetail3();
		disc.MESSAGE_DETAIL4 = getMessagePropertyTypeDetail4();
		disc.MESSAGE_DETAIL5 = getMessagePropertyTypeDetail5();
		disc.MESSAGE_MESSAGEDATE=new DateProperty("Date","The Date, when the linkevent was written.",true,true,MIN_DATE, MIN_DATE, MAX_DATE,false, false);
		disc.MESSAGE_SUBJECT=new StringProperty("Subject","The subject of the linkevent.",true,true,"",0,Integer.MAX_VALUE,false,false, false);
		
		disc.MESSAGE_BODY=new StringProperty("Content","The content of the linkevent",true,true,"",0,Integer.MAX_VALUE,false,false,false);
		Property[] help = new Property[]{
				disc.MESSAGE_DETAIL1,
				disc.MESSAGE_DETAIL2,
				disc.MESSAGE_DETAIL3,
				disc.MESSAGE_DETAIL4,
				disc.MESSAGE_DETAIL5,
				disc.MESSAGE_MESSAGEDATE,
				disc.MESSAGE_SUBJECT,
				disc.MESSAGE_BODY,
		};
		
		disc.MESSAGE_PROPERTY_TYPES = help;
	}
	
	protected abstract Property getMessagePropertyTypeDetail1();	
	protected abstract Property getMessagePropertyTypeDetail2();	
	protected abstract Property getMessagePropertyTypeDetail3();	
	protected abstract Property getMessagePropertyTypeDetail4();	
	protected abstract Property getMessagePropertyTypeDetail5(); 	
	/**
	 * Unlike getRelationOrCreate it never creates a relation and throws for any pair that has
	 * none.
	 */
	public final Relation getRelation(Author author1, Author author2) throws BackendException {
		String key = keyRelation(author1, author2);
		if (disc.getRelationsTable().containsKey(key))
			return (Relation)disc.getRelationsTable().get(key);
			else
		throw new BackendException("Data not loaded.");
	}
	
	
	/**
	 * Orders the two ids so both directions give one key. Example: ids 42 and 7 give 7 42 either
	 * way; an author with itself gives 42 42.
	 */
	private String keyRelation(Author author1, Author author2) {
		if( author1.getAuthorID() < author2.getAuthorID())
			return  author1.getAuthorID()+" "+ author2.getAuthorID();
		else
			return author2.getAuthorID()+" "+ author1.getAuthorID();
	}
	
	
	/**
	 * Relation detail types are derived from the message detail types, then the fixed relation
	 * types are added; RELATION_PROPERTY_TYPES keeps this order, nulls included.
	 */
	private final void initializeRelationPropertyTypes() {
		disc.RELATION_DETAIL1 = getRelationPropertyTypeDetail1();
		disc.RELATION_DETAIL2 = getRelationPropertyTypeDetail2();
		disc.RELATION_DETAIL3 = getRelationPropertyTypeDetail3();
		disc.RELATION_DETAIL4 = getRelationPropertyTypeDetail4();
		disc.RELATION_DETAIL5 = getRelationPropertyTypeDetail5();
		

		disc.RELATION_AMOUNT_OF_CONTACTS=new IntegerProperty("Number of contacts","Two types of contacts can occur. First the direct contact when one noode sends one linkevent to the other one. Second the indirect contact, when one node references on a linkevent of the other one",true,true,0, 0,Integer.MAX_VALUE, true, true);
		disc.RELATION_NUMBER_OF_MESSAGES=new IntegerProperty("Number of linkevents","The number of linkevents that were sent in the scope of this link.",true,true,0,0,Integer.MAX_VALUE, true, true);
		disc.RELATION_FIRST_CORRESPONDANCE=new DateProperty("First linkevent","The date of the first linkevent that was sent in the scope of this relation.",true,true,new Date(0L),new Date(0L),new Date(Long.MAX_VALUE), false, false);
		disc.RELATION_LAST_CORRESPONDANCE=new DateProperty("Last linkevent","The date of the last linkevent that was sent in the scope of this relation.",true,true,new Date(0L),new Date(0L),new Date(Long.MAX_VALUE), false, false);
		disc.RELATION_AMOUNT_SENT_BY_FIRST_AUTHOR = new IntegerProperty("Sent by A","The number of linkevents that were sent by the first node in the scope of this relation.",true,true,0,0,Integer.MAX_VALUE,true,true);
		disc.RELATION_AMOUNT_SENT_BY_SECOND_AUTHOR = new IntegerProperty("Sent by B","The number of linkevents that was sent by the second node in the scope of this relation.",true,true,0,0,Integer.MAX_VALUE,true,true);
		disc.RELATION_KEYWORD_TOP_LIST =new StringProperty("Keywordlist","Shows the top three of the currently selected keywords",true,true,"",0,50,false,false, false);
		disc.RELATION_RECIPROCITY = new BooleanProperty("Reciprocity", "Shows if the link is reciprocal",true,true,false,true,false,true);
		
		
						
		Property[] help = new Property[]{
				disc.RELATION_AMOUNT_OF_CONTACTS,
				disc.RELATION_NUMBER_OF_MESSAGES,
				disc.RELATION_FIRST_CORRESPONDANCE,
				disc.RELATION_LAST_CORRESPONDANCE,
				disc.RELATION_AMOUNT_SENT_BY_FIRST_AUTHOR,
				disc.RELATION_AMOUNT_SENT_BY_SECOND_AUTHOR,
				disc.RELATION_KEYWORD_TOP_LIST,
				disc.RELATION_RECIPROCITY,
				disc.RELATION_DETAIL1,
				disc.RELATION_DETAIL2,
				disc.RELATION_DETAIL3,
				disc.RELATION_DETAIL4,
				disc.RELATION_DETAIL5,
		
		};
		
		disc.RELATION_PROPERTY_TYPES = help;
	}
	
	/**
	 * Wraps the message detail of the same number. Because of the cast, a non-null message detail
	 * must be a StringProperty, or construction ends with a ClassCastException. Subclasses may
	 * override each of these.
	 */
	protected Property getRelationPropertyTypeDetail1() {
		if (disc.MESSAGE_DETAIL1 != null){
			return  new RelationStringProperty((StringProperty) disc.MESSAGE_DETAIL1);
	} else return null;
}
	
	
	protected Property getRelationPropertyTypeDetail2() {
		if (disc.MESSAGE_DETAIL2 != null){
			return new RelationStringProperty((StringProperty) disc.MESSAGE_DETAIL2);
		 } else return null;
	}
	
	protected Property getRelationPropertyTypeDetail3() {
		if (disc.MESSAGE_DETAIL3 != null){
			return  new RelationStringProperty((StringProperty) disc.MESSAGE_DETAIL3);
		} else return null;
	}
	
	protected Property getRelationPropertyTypeDetail4() {
		if (disc.MESSAGE_DETAIL4 != null)
			return new RelationStringProperty((StringProperty) disc.MESSAGE_DETAIL4);
		else
			return null;
	}
	
	protected Property getRelationPropertyTypeDetail5() {
		if (disc.MESSAGE_DETAIL5 != null)
			return new RelationStringProperty((StringProperty) disc.MESSAGE_DETAIL5);
		else
			return null;
	}
	
	/**
	 * Sends a progress string and blocks until the client's reply is read. Any exception, I/O or
	 * otherwise, is caught and gives false; loadAllData does not check the result.
	 */
	protected boolean writeObject(String message){
		try{
			outStream.writeObject(message);
			if(inStream.readObject().equals("cancelled")){
				throw new ExecutionCancelledException();
			}
			return true;
		} catch (IOException e){
			return false;
		} catch (Exception e){
			return false;
		}
		
	}
	
	public ServerDBInterface getDbInterface() {
		return dbInterface;
	}
}

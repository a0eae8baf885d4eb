/*
 * Holds one discourse (a row in the Network table) in memory, with its authors (Node rows) and
 * messages (Linkevent rows). If a discourse with the given name already exists, it is loaded from
 * the database; saveData writes everything back. Authors and messages sit in several indexes at
 * once: by themselves, by database ID, and by each of five detail strings. addAuthor/addMessage,
 * gotAuthorID/gotMessageID and the detail-changed callbacks keep these indexes in step. saveData
 * writes the network row first so discourseID is known, collects authors and messages into mass
 * savers, and then flushes the savers in a fixed order, all under table locks.
 */
package server.connectors.dbClasses;

import backend.exceptions.BackendException;
import backend.genericElements.Discourse;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import server.connectors.exceptions.ConnectorException;
import server.connectors.massDataSavers.AuthorSaver;
import server.connectors.massDataSavers.MessageAuthorSaver;
import server.connectors.massDataSavers.MessageParentSaver;
import server.connectors.massDataSavers.MessageRecipientSaver;
import server.connectors.massDataSavers.MessageSaver;
import server.db.tables.ContentKeyword;
import server.db.tables.Document;
import server.db.tables.Linkevent;
import server.db.tables.LinkeventDetailConfig;
import server.db.tables.LinkeventParent;
import server.db.tables.LinkeventRecipient;
import server.db.tables.LinkeventSender;
import server.db.tables.Network;
import server.db.tables.NetworkDetailConfig;
import server.db.tables.Node;
import server.db.tables.NodeDetailConfig;
import server.db.tables.Similarity;
import server.db.tables.SubjectKeyword;
import server.network.server.ServerDBInterface;

/**
 * A full discourse with all data that should be saved. Authors and messages
 * can be created, looked up and added in this class.
 * <p/>
 * Saving is delegated to the support classes AuthorSaver, MessageSaver,
 * MessageRecipientSaver, MessageAuthorSaver and MessageParentSaver.
 */

@SuppressWarnings("unchecked")
public class DBDiscourse
{
	/**
	 * Stays null until the discourse is loaded from the database or inserted by save(); save()
	 * uses null to choose between INSERT and UPDATE.
	 */
	private Long discourseID;
	private int elementTypeID;
	private String name;
	private String detail1, detail2, detail3, detail4, detail5;

	/**
	 * Keyed by the message itself, so addMessage detects duplicates through DBMessage's own
	 * equals/hashCode; saveMessageData iterates this table.
	 */
	private Hashtable<DBMessage, DBMessage> messages = new Hashtable<DBMessage, DBMessage>();

	private Hashtable<DBAuthor, DBAuthor> authors = new Hashtable<DBAuthor, DBAuthor>();
	/**
	 * Only authors that already have a database ID are indexed here; a new author enters once
	 * gotAuthorID is called for it.
	 */
	private Hashtable<Long, DBAuthor> authorsByID = new Hashtable<Long, DBAuthor>();
	private Hashtable<Long, DBMessage> messagesByID = new Hashtable<Long, DBMessage>();

	/**
	 * A key may hold more than one message, since removal goes by key and value together; the
	 * getMessageByDetail lookups return a single entry through getAny.
	 */
	private DoubleHashtable messagesDetail1 = new DoubleHashtable();
	private DoubleHashtable messagesDetail2 = new DoubleHashtable();
	private DoubleHashtable messagesDetail3 = new DoubleHashtable();
	private DoubleHashtable messagesDetail4 = new DoubleHashtable();
	private DoubleHashtable messagesDetail5 = new DoubleHashtable();

	/**
	 * Author counterparts of the message detail indexes, filled only with non-null detail values.
	 */
	private DoubleHashtable authorsDetail1 = new DoubleHashtable();
	private DoubleHashtable authorsDetail2 = new DoubleHashtable();
	private DoubleHashtable authorsDetail3 = new DoubleHashtable();
	private DoubleHashtable authorsDetail4 = new DoubleHashtable();
	private DoubleHashtable authorsDetail5 = new DoubleHashtable();

	/**
	 * When true, saveData removes the whole stored discourse by name before writing, so everything
	 * is stored afresh.
	 */
	private boolean deleteOldData;

	private boolean updateAmount;
	private ServerDBInterface dbInterface;

	// --------------------- constructors --------------------------

	public DBDiscourse(int elementTypeID, String name, boolean deleteOldData, boolean updateAmount, ServerDBInterface rW) throws BackendException
	{

		this.deleteOldData = deleteOldData;
		this.updateAmount = updateAmount;
		dbInterface = rW;

		// The discourse is resolved by name alone, not by ID.
		long discourseID = dbInterface.getDiscourseID(name); // -1 if
		// nonexistant

		boolean newDiscourse = deleteOldData | discourseID == -1;

		// Asked to delete a discourse that isn't stored: there is nothing to delete, so the flag
		// is cleared and saveData won't call deleteDiscourse; newDiscourse is already true through
		// the -1 test.
		if (deleteOldData && discourseID == -1)
		{ // if deleting not necessary. Also fixes specialcase
			// of above
			this.deleteOldData = false;
		}

		// Also taken when deleteOldData is set for an existing discourse: discourseID stays null,
		// so after deleteDiscourse, save() inserts a fresh Network row.
		if (newDiscourse)
		{
			this.name = name;
			this.elementTypeID = elementTypeID;
		}
		else
		{
			// The stored row decides elementTypeID, and a mismatch with the requested type aborts
			// construction.
			loadDiscourse(discourseID);

			if (this.elementTypeID != elementTypeID)
				throw new BackendException("A discourse with this name already exists with a different ElementTypeID");
		}
	}

	/**
	 * Resolves the discourse by name exactly like the first constructor; the discourseID argument
	 * is not read and updateAmount keeps its default false.
	 */
	public DBDiscourse(int discourseID, int elementTypeID, String name, boolean deleteOldData, ServerDBInterface rW)
			throws BackendException
	{
		this.dbInterface = rW;
		this.deleteOldData = deleteOldData;

		long dbDiscourseID = dbInterface.getDiscourseID(name); // -1 if
		// nonexistant

		boolean newDiscourse = deleteOldData | dbDiscourseID == -1;

		if (deleteOldData && dbDiscourseID == -1)
		{ // if deleting not necessary. Also fixes specialcase
			// of above
			this.deleteOldData = false;
		}

		if (newDiscourse)
		{
			this.name = name;
			this.elementTypeID = elementTypeID;
		}
		else
		{
			loadDiscourse(dbDiscourseID);

			if (this.elementTypeID != elementTypeID)
				throw new BackendException("A discourse with this name already exists with a different ElementTypeID");
		}
	}

	// ------------------- loading data from db --------------------
	private void loadDiscourse(long discourseID) throws BackendException
	{
		try
		{
			ResultSet rs;

			// load network data
			rs = dbInterface.getSimpleRS("SELECT * FROM " + Network.TABLENAME + " WHERE " + Network.NETWORKID + "=" + discourseID);
			// Assumes the Network row exists, because the ID came from getDiscourseID by name.
			rs.first();

			// The discourseID field is set before the recipient query below, which reads it
			// through getDiscourseID().
			this.discourseID = new Long(discourseID);
			this.name = rs.getString(Network.NAME);
			this.elementTypeID = rs.getInt(Network.ELEMENTTYPEID);
			this.detail1 = rs.getString(Network.DETAIL1);
			this.detail2 = rs.getString(Network.DETAIL2);
			this.detail3 = rs.getString(Network.DETAIL3);
			this.detail4 = rs.getString(Network.DETAIL4);
			this.detail5 = rs.getString(Network.DETAIL5);

			dbInterface.closeAll(rs);

			// load authors
			rs = dbInterface.getSimpleRS("SELECT * FROM " + Node.TABLENAME + " WHERE " + Node.NETWORKID + "=" + discourseID);

			while (rs.next())
			{
				// addAuthor indexes the author by database ID whenever DBAuthor took one from the
				// row, which the recipient step needs.
				addAuthor(new DBAuthor(rs));
			}

			dbInterface.closeAll(rs);

			// load messages
			rs = dbInterface.getSimpleRS("SELECT * FROM " + Linkevent.TABLENAME + " WHERE " + Linkevent.NETWORKID + "="
					+ discourseID);

			while (rs.next())
			{
				// Messages are loaded after authors, and both before recipients, because the
				// recipient step resolves IDs through messagesByID and authorsByID.
				addMessage(new DBMessage(this, rs));
			}

			dbInterface.closeAll(rs);

			// set recipients
			rs = dbInterface.getSimpleRS("SELECT * FROM " + LinkeventRecipient.TABLENAME + " WHERE "
					+ LinkeventRecipient.NETWORKID + "=" + getDiscourseID().intValue());

			while (rs.next())
			{
				DBMessage currMessage = getMessageByDBID(rs.getInt(Linkevent.LINKEVENTID));
				DBAuthor currRecipient = getAuthorByDBID(rs.getInt(LinkeventRecipient.RECIPIENTNODEID));

				// A recipient row whose message or author isn't among the loaded rows gives null
				// from the lookups above and fails here.
				currMessage.addRecipient(currRecipient);
			}

			dbInterface.closeAll(rs);

		}
		catch (SQLException e)
		{
			// Any SQL failure during loading is wrapped, leaving the object partly filled.
			throw new BackendException(e);
		}
	}

	// ----------------- adding new entities ----------------------------

	public void addAuthor(DBAuthor author) throws BackendException
	{
		// Duplicates are rejected before any index is touched, so a failed add leaves all tables
		// unchanged.
		if (authors.containsKey(author))
		{
			throw new BackendException("This author exists already in the discourse!");
		}
		else
		{
			authors.put(author, author);
		}

		if (author.getAuthorID() != null)
		{
			authorsByID.put(author.getAuthorID(), author);
		}

		// Makes this discourse the author's owner, the object whose authorDetailNChanged callbacks
		// keep the detail indexes current.
		author.setDiscourse(this);

		// Null details are not indexed, so an author without detail1 can never be found through
		// getAuthorByDetail1.
		if (author.getDetail1() != null)
			authorsDetail1.put(author.getDetail1(), author);

		if (author.getDetail2() != null)
			authorsDetail2.put(author.getDetail2(), author);

		if (author.getDetail3() != null)
			authorsDetail3.put(author.getDetail3(), author);

		if (author.getDetail4() != null)
			authorsDetail4.put(author.getDetail4(), author);

		if (author.getDetail5() != null)
			authorsDetail5.put(author.getDetail5(), author);
	}

	public void addMessage(DBMessage message) throws BackendException
	{
		if (messages.containsKey(message))
		{
			throw new BackendException("This message exists already in this discourse");
		}
		else
		{
			messages.put(message, message);
		}

		// Messages not yet in the database have no ID and are indexed here later by gotMessageID.
		if (message.getMessageID() != null)
		{
			messagesByID.put(message.getMessageID(), message);
		}

		message.setDiscourse(this);

		if (message.getDetail1() != null)
			messagesDetail1.put(message.getDetail1(), message);

		if (message.getDetail2() != null)
			messagesDetail2.put(message.getDetail2(), message);

		if (message.getDetail3() != null)
			messagesDetail3.put(message.getDetail3(), message);

		if (message.getDetail4() != null)
			messagesDetail4.put(message.getDetail4(), message);

		if (message.getDetail5() != null)
			messagesDetail5.put(message.getDetail5(), message);
	}

	// ---------------------- Get ---------------------

	public DBAuthor getAuthorByDetail1(String key)
	{
		return (DBAuthor) authorsDetail1.getAny(key);
	}

	/**
	 * With key "x" absent, a new author gets detail1 "x" before addAuthor, so addAuthor indexes it
	 * under "x" and a second call with "x" returns the same object.
	 */
	public DBAuthor getOrCreateAuthorByDetail1(String key) throws BackendException
	{
		DBAuthor res = getAuthorByDetail1(key);

		if (res == null)
		{
			res = new DBAuthor();
			res.setDetail1(key);
			addAuthor(res);
		}

		return res;
	}

	public DBAuthor getAuthorByDetail2(String key)
	{
		return (DBAuthor) authorsDetail2.getAny(key);
	}

	public DBAuthor getOrCreateAuthorByDetail2(String key) throws BackendException
	{
		DBAuthor res = getAuthorByDetail2(key);

		if (res == null)
		{
			res = new DBAuthor();
			res.setDetail2(key);
			addAuthor(res);
		}

		return res;
	}

	public DBAuthor getAuthorByDetail3(String key)
	{
		return (DBAuthor) authorsDetail3.getAny(key);
	}

	public DBAuthor getOrCreateAuthorByDetail3(String key) throws BackendException
	{
		DBAuthor res = getAuthorByDetail3(key);

		if (res == null)
		{
			res = new DBAuthor();
			res.setDetail3(key);
			addAuthor(res);
		}

		return res;
	}

	public DBAuthor getAuthorByDetail4(String key)
	{
		return (DBAuthor) authorsDetail4.getAny(key);
	}

	public DBAuthor getOrCreateAuthorByDetail4(String key) throws BackendException
	{
		DBAuthor res = getAuthorByDetail4(key);

		if (res == null)
		{
			res = new DBAuthor();
			res.setDetail4(key);
			addAuthor(res);
		}

		return res;
	}

	public DBAuthor getAuthorByDetail5(String key)
	{
		return (DBAuthor) authorsDetail5.getAny(key);
	}

	public DBAuthor getOrCreateAuthorByDetail5(String key) throws BackendException
	{
		DBAuthor res = getAuthorByDetail5(key);

		if (res == null)
		{
			res = new DBAuthor();
			res.setDetail5(key);
			addAuthor(res);
		}

		return res;
	}

	/**
	 * Boxes to Long because authorsByID is keyed by Long; int values from a ResultSet widen into
	 * this overload.
	 */
	protected DBAuthor getAuthorByDBID(long key)
	{
		return getAuthorByDBID(new Long(key));
	}

	protected DBAuthor getAuthorByDBID(Long key)
	{
		return (DBAuthor) authorsByID.get(key);
	}

	public DBMessage getMessageByDetail1(String key)
	{
		return (DBMessage) messagesDetail1.getAny(key);
	}

	/**
	 * Same lookup-or-create pattern as the author variants: the detail is set before addMessage so
	 * the new message lands in messagesDetail1.
	 */
	public DBMessage getOrCreateMessageByDetail1(String key) throws BackendException
	{
		DBMessage res = getMessageByDetail1(key);

		if (res == null)
		{
			res = new DBMessage();
			res.setDetail1(key);
			addMessage(res);
		}

		return res;
	}

	public DBMessage getMessageByDetail2(String key)
	{
		return (DBMessage) messagesDetail2.getAny(key);
	}

	public DBMessage getOrCreateMessageByDetail2(String key) throws BackendException
	{
		DBMessage res = getMessageByDetail2(key);

		if (res == null)
		{
			res = new DBMessage();
			res.setDetail2(key);
			addMessage(res);
		}

		return res;
	}

	public DBMessage getMessageByDetail3(String key)
	{
		return (DBMessage) messagesDetail3.getAny(key);
	}

	public DBMessage getOrCreateMessageByDetail3(String key) throws BackendException
	{
		DBMessage res = getMessageByDetail3(key);

		if (res == null)
		{
			res = new DBMessage();
			res.setDetail3(key);
			addMessage(res);
		}

		return res;
	}

	public DBMessage getMessageByDetail4(String key)
	{
		return (DBMessage) messagesDetail4.getAny(key);
	}

	public DBMessage getOrCreateMessageByDetail4(String key) throws BackendException
	{
		DBMessage res = getMessageByDetail4(key);

		if (res == null)
		{
			res = new DBMessage();
			res.setDetail4(key);
			addMessage(res);
		}

		return res;
	}

	public DBMessage getMessageByDetail5(String key)
	{
		return (DBMessage) messagesDetail5.getAny(key);
	}

	public DBMessage getOrCreateMessageByDetail5(String key) throws BackendException
	{
		DBMessage res = getMessageByDetail5(key);

		if (res == null)
		{
			res = new DBMessage();
			res.setDetail5(key);
			addMessage(res);
		}

		return res;
	}

	/**
	 * Entry point for int or long IDs read from the database, e.g. the recipient rows in
	 * loadDiscourse.
	 */
	protected DBMessage getMessageByDBID(long key)
	{
		return getMessageByDBID(new Long(key));
	}

	protected DBMessage getMessageByDBID(Long key)
	{
		return (DBMessage) messagesByID.get(key);
	}

	// ------------------ Support methods to support relations from object to
	// ---------------- db objects ----------------

	protected void gotAuthorID(DBAuthor author)
	{
		// Once an author has a database ID, this makes it findable through getAuthorByDBID.
		authorsByID.put(author.getAuthorID(), author);
	}

	protected void gotMessageID(DBMessage message)
	{
		messagesByID.put(message.getMessageID(), message);
	}

	// ------------------- saving of data to db
	// --------------------------------

	public void saveData() throws BackendException, ConnectorException
	{

		// Write-locks every listed table for the whole save; the finally block releases them even
		// when saving fails.
		dbInterface.execute("LOCK TABLES " + Network.TABLENAME + " WRITE, " + Node.TABLENAME + " WRITE, "
				+ Linkevent.TABLENAME + " WRITE, " + LinkeventRecipient.TABLENAME + " WRITE, " + ContentKeyword.TABLENAME
				+ " WRITE, " + LinkeventParent.TABLENAME + " WRITE, " + LinkeventSender.TABLENAME + " WRITE, "
				+ SubjectKeyword.TABLENAME + " WRITE," + LinkeventDetailConfig.TABLENAME + " WRITE,  "
				+ NodeDetailConfig.TABLENAME + " WRITE,  " + NetworkDetailConfig.TABLENAME + " WRITE,  "
				+ Document.TABLENAME + " WRITE, " + Similarity.TABLENAME + " WRITE");

		try
		{

			// In this branch discourseID is null (see constructor), so save() inserts a new
			// Network row after the old discourse is removed.
			if (deleteOldData)
			{
				// this deletes everything; deleting only the changed items would be faster
				dbInterface.deleteDiscourse(getName());
			}
			else if (getDiscourseID() != null)
			{ // if we datalog (previous
				// data preserved in db)
				dbInterface.deleteAllMessageRecipientRelations(getDiscourseID().intValue());
			}

			// Must run first: for a new discourse it sets discourseID, which saveMessageData
			// passes on to every message.
			save();
			AuthorSaver authorSaver = new AuthorSaver(dbInterface);
			saveAuthorData(authorSaver);

			MessageSaver messageSaver = new MessageSaver(dbInterface);
			MessageRecipientSaver messageRecipientSaver = new MessageRecipientSaver();
			MessageAuthorSaver messageAuthorSaver = new MessageAuthorSaver();
			MessageParentSaver messageParentSaver = new MessageParentSaver();
			saveMessageData(discourseID, messageSaver, messageRecipientSaver, messageAuthorSaver, messageParentSaver);

			System.out.println("Saver implemented");

			// Savers are flushed in this order: authors, then messages, then recipient, parent and
			// message-author relations, so entities are written before the relations that refer to
			// them.
			authorSaver.saveData(dbInterface);
			System.out.println("authors");
			messageSaver.saveData(dbInterface);
			System.out.println("messages");
			messageRecipientSaver.saveData(dbInterface);
			System.out.println("recipients");
			messageParentSaver.saveData(dbInterface);
			messageAuthorSaver.saveData(dbInterface);

		}
		catch(Exception e)
		{
			e.printStackTrace();
			// BackendExceptions pass through unchanged; anything else, a ConnectorException
			// included, is wrapped in a BackendException.
			throw (e instanceof BackendException) ? (BackendException) e : new BackendException(e);
		}
		finally
		{
			dbInterface.execute("UNLOCK TABLES");
		}

	}

	private void saveMessageData(Long discourseID, MessageSaver messageSaver, MessageRecipientSaver recipientSaver,
			MessageAuthorSaver messageAuthorSaver, MessageParentSaver messageParentSaver) throws BackendException
	{
		// Messages are saved in rounds, and a round saves only messages whose parents are all in
		// the database. With parent A and child B both unsaved, and B visited first, round one
		// saves only A, round two saves B, and round three saves nothing, which ends the loop.
		boolean changesOccurred = true;

		while (changesOccurred)
		{
			// as long as new changes were saved
			changesOccurred = false;

			for (Enumeration messages = this.messages.elements(); messages.hasMoreElements();)
			{
				DBMessage curr = (DBMessage) messages.nextElement();

				if ((curr.isChanged() || !curr.isSavedInDB())
						&& (curr.getParentMessages().size() == 0 || parentMessagesAreSavedInDB(curr.getParentMessages())))
				{
					// any changes or unsaved and refering to no or already
					// saved parents get saved.
					changesOccurred = true;
					curr.saveMessage(discourseID, messageSaver);
				}
			}
		}

		// Relations are collected for every message, not just the changed ones, because saveData
		// cleared recipient relations beforehand.
		for (Enumeration messages = this.messages.elements(); messages.hasMoreElements();)
		{
			DBMessage curr = (DBMessage) messages.nextElement();
			curr.saveRecipients(recipientSaver);
			curr.saveMessageAuthors(messageAuthorSaver);
			curr.saveMessageParents(messageParentSaver);

			// A message left unsaved after the rounds ends the save with this exception, for
			// example one whose parent was itself never saved.
			if (curr.isChanged() || !curr.isSavedInDB())
			{
				throw new IllegalStateException("At least one message was not saved and thus you just found a bug.");
			}
		}
	}

	/**
	 * Returns true for an empty list; the first unsaved parent stops the scan.
	 */
	private boolean parentMessagesAreSavedInDB(Vector<DBMessage> parents)
	{
		for (int i = 0; i < parents.size(); i++)
		{
			if (!parents.get(i).isSavedInDB())
			{
				return false;
			}
		}

		return true;
	}

	private void saveAuthorData(AuthorSaver authorSaver) throws BackendException
	{

		for (Enumeration authors = this.authors.elements(); authors.hasMoreElements();)
		{
			DBAuthor curr = (DBAuthor) authors.nextElement();
			curr.save(authorSaver);
		}
	}

	private void save() throws BackendException
	{
		try
		{

			ResultSet rs;
			// A null discourseID means no Network row exists yet, either a new discourse or one
			// whose old data was deleted.
			boolean newDiscourse = discourseID == null;

			if (newDiscourse)
			{
				// The condition matches no rows and yields an empty updatable result set, used
				// only to reach its insert row.
				rs = dbInterface.getAdvancedRS("SELECT * FROM " + Network.TABLENAME + " WHERE 1=2");
				rs.moveToInsertRow();
			}
			else
			{
				rs = dbInterface.getAdvancedRS("SELECT * FROM " + Network.TABLENAME + " WHERE " + Network.NETWORKID + "="
						+ discourseID);
				rs.first();
			}

			rs.updateString(Network.NAME, name);
			rs.updateInt(Network.ELEMENTTYPEID, elementTypeID);
			dbInterface.updateString(rs, Network.DETAIL1, detail1);
			dbInterface.updateString(rs, Network.DETAIL2, detail2);
			dbInterface.updateString(rs, Network.DETAIL3, detail3);
			dbInterface.updateString(rs, Network.DETAIL4, detail4);
			dbInterface.updateString(rs, Network.DETAIL5, detail5);

			if (newDiscourse)
			{
				// After inserting, the row's generated NETWORKID is read back into discourseID for
				// the message savers.
				rs.insertRow();
				rs.first();
				discourseID = new Long(rs.getInt(Network.NETWORKID));
			}
			else
			{
				rs.updateRow();
			}

			dbInterface.closeAll(rs);

		}
		catch (SQLException e)
		{
			throw new BackendException(e);
		}
	}

	// ----------------------- for change management
	// -----------------------------

	protected void authorDetail1Changed(DBAuthor author, String oldValue, String newValue)
	{
		hashtableKeyChanged(authorsDetail1, oldValue, newValue, author);
	}

	protected void authorDetail2Changed(DBAuthor author, String oldValue, String newValue)
	{
		hashtableKeyChanged(authorsDetail2, oldValue, newValue, author);
	}

	protected void authorDetail3Changed(DBAuthor author, String oldValue, String newValue)
	{
		hashtableKeyChanged(authorsDetail3, oldValue, newValue, author);
	}

	protected void authorDetail4Changed(DBAuthor author, String oldValue, String newValue)
	{
		hashtableKeyChanged(authorsDetail4, oldValue, newValue, author);
	}

	protected void authorDetail5Changed(DBAuthor author, String oldValue, String newValue)
	{
		hashtableKeyChanged(authorsDetail5, oldValue, newValue, author);
	}

	protected void messageDetail1Changed(DBMessage message, String oldValue, String newValue)
	{
		hashtableKeyChanged(messagesDetail1, oldValue, newValue, message);
	}

	protected void messageDetail2Changed(DBMessage message, String oldValue, String newValue)
	{
		hashtableKeyChanged(messagesDetail2, oldValue, newValue, message);
	}

	protected void messageDetail3Changed(DBMessage message, String oldValue, String newValue)
	{
		hashtableKeyChanged(messagesDetail3, oldValue, newValue, message);

	}

	protected void messageDetail4Changed(DBMessage message, String oldValue, String newValue)
	{
		hashtableKeyChanged(messagesDetail4, oldValue, newValue, message);

	}

	protected void messageDetail5Changed(DBMessage message, String oldValue, String newValue)
	{
		hashtableKeyChanged(messagesDetail5, oldValue, newValue, message);

	}

	private void hashtableKeyChanged(DoubleHashtable table, Object oldKey, Object newKey, Object value)
	{

		// An old key must already index this exact object; remove(key, value) drops only that
		// pairing, so other entries under the same key stay. For example, detail1 changing from
		// "a" to "b" moves the object from "a" to "b".
		if (oldKey != null)
		{
			Discourse.check(table.containsKey(oldKey));
			Discourse.check(enumContains(table.getAll(oldKey), value));
			table.remove(oldKey, value);
		}

		// A null old key only adds, and a null new key only removes, matching how
		// addAuthor/addMessage skip null details.
		if (newKey != null)
		{
			table.put(newKey, value);
		}

	}

	private boolean enumContains(Enumeration keywords, Object value)
	{
		while (keywords.hasMoreElements())
		{
			// Compares by identity, not equals, so only the very object stored in the index
			// counts.
			if (keywords.nextElement() == value)
				return true;
		}

		return false;
	}

	// SETTER/GETTER

	public String getDetail1()
	{
		return detail1;
	}

	public void setDetail1(String detail1)
	{
		this.detail1 = detail1;
	}

	public String getDetail2()
	{
		return detail2;
	}

	public void setDetail2(String detail2)
	{
		this.detail2 = detail2;
	}

	public String getDetail3()
	{
		return detail3;
	}

	public void setDetail3(String detail3)
	{
		this.detail3 = detail3;
	}

	public String getDetail4()
	{
		return detail4;
	}

	public void setDetail4(String detail4)
	{
		this.detail4 = detail4;
	}

	public String getDetail5()
	{
		return detail5;
	}

	public void setDetail5(String detail5)
	{
		this.detail5 = detail5;
	}

	public int getElementTypeID()
	{
		return elementTypeID;
	}

	public void setElementTypeID(int elementTypeID)
	{
		this.elementTypeID = elementTypeID;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	protected Long getDiscourseID()
	{
		return discourseID;
	}

	/**
	 * Returns the internal table itself, not a copy, so adding to it directly bypasses the ID and
	 * detail indexes.
	 */
	public Hashtable getMessages()
	{
		return messages;
	}

	public long getAmountOfAuthors()
	{
		return authors.size();
	}

	/**
	 * Swaps every message index for an empty one, so later saves and lookups see no messages;
	 * authors and their indexes are kept.
	 */
	public void removeAllMessages()
	{
		messagesDetail1 = new DoubleHashtable();
		messagesDetail2 = new DoubleHashtable();
		messagesDetail3 = new DoubleHashtable();
		messagesDetail4 = new DoubleHashtable();
		messagesDetail5 = new DoubleHashtable();

		messages = new Hashtable<DBMessage, DBMessage>();
		messagesByID = new Hashtable<Long, DBMessage>();

	}

}

/*
 * Holds one message in memory, with its authors, recipients and parent messages, and writes it
 * back through the saver objects it is given. A message read by the package-private ResultSet
 * constructor starts unchanged, while the other constructors and the setters mark it changed.
 * saveMessage inserts a message that has no id yet, or updates a stored one only when it is
 * changed. saveMessage has to run before saveRecipients, saveMessageAuthors and
 * saveMessageParents, because those read the id it assigns. The detail setters report each old and
 * new value to the attached DBDiscourse, which also resolves parents that are held only as ids.
 */
package server.connectors.dbClasses;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import server.connectors.massDataSavers.MessageAuthorSaver;
import server.connectors.massDataSavers.MessageParentSaver;
import server.connectors.massDataSavers.MessageRecipientSaver;
import server.connectors.massDataSavers.MessageSaver;
import server.db.tables.Linkevent;

/**
 * Represents a message in memory. <br>
 * <br>
 * A DBMessage can have many recipients, many senders and many ancestors in DBMessages. Expect 
 *  methods for getting and setting the actual body text 
 *  and other intrinsic data and a different detail fields and the status in reply to something.<br>
 * <br>
 * Furthermore each DBMessage can optionally know its DBDiscourse and the id of the belonging DBDiscourse.
 * (For details take a look at the DBDiscourse class.)
 * 
 */
public class DBMessage {

    /**
     * Null until the message is stored; saveMessage fills it from insertMessage, and isSavedInDB
     * and checkData test it.
     */
    private Long messageID;
    private Vector<DBAuthor> recipients = new Vector<DBAuthor>();
    private Vector<DBAuthor> authors = new Vector<DBAuthor>();
    private Vector<DBMessage> parentMessages = new Vector<DBMessage>();
    /**
     * Parent ids kept alongside parentMessages; getParentMessages turns them into objects through
     * the discourse when no parent objects are held.
     */
    private Vector<Long> parentMessageIDs = new Vector<Long>();
    /**
     * Optional; while it is null, the detail setters notify no one and parent ids cannot be
     * resolved.
     */
    private DBDiscourse discourse;
   
    private String subject;
    private String bodyText;
    private Date messageDate;
    private Long discourseID;
    private String detail1;
    private String detail2;
    private String detail3;
    private String detail4;
    private String detail5;
    /**
     * Decides whether saveMessage sends an update for a message that is already stored; new
     * messages are inserted whatever its value.
     */
    private boolean changed;

    /**
     * An empty message starts unchanged; the fields set before saving mark it changed.
     */
    public DBMessage() {
        changed = false;
    }

    public DBMessage(DBAuthor author, DBAuthor recipient) {
        changed = true;
        authors.add(0, author);
        recipients.add(recipient);
    }

    public DBMessage(DBAuthor author, DBMessage parentMessage) {
        changed = true;
        authors.add(0, author);
        parentMessages.add(parentMessage);
    }

    public DBMessage(DBMessage parentMessage) {
        changed = true;
        parentMessages.add(parentMessage);
    }

    /**
     * This constructor initializes a DBMessage with the
     *  data from the ResultSet rs. 
     * @param discourse
     * @param rs
     * @throws BackendException
     */
    DBMessage(DBDiscourse discourse,ResultSet rs) throws BackendException {
        try {
        	// The discourse is assigned before the setters run, so setDetail1..5 report each
        	// loaded value to it with null as the old value.
        	this.discourse=discourse;
            messageID = new Long(rs.getLong(Linkevent.LINKEVENTID));
            // rs.getLong returns a primitive long, which cannot narrow to int, so this resolves to
            // the Long overload by boxing.
            setDiscourseID(rs.getLong(Linkevent.NETWORKID));
            setSubject(rs.getString(Linkevent.SUBJECT));
            setBodyText(rs.getString(Linkevent.CONTENT));
            setMessageDate(rs.getDate(Linkevent.LINKEVENTDATE));
            setDetail1(rs.getString(Linkevent.DETAIL1));
            setDetail2(rs.getString(Linkevent.DETAIL2));
            setDetail3(rs.getString(Linkevent.DETAIL3));
            setDetail4(rs.getString(Linkevent.DETAIL4));
            setDetail5(rs.getString(Linkevent.DETAIL5));
            // Every setter above set changed to true; resetting it marks a freshly loaded row as
            // matching the database.
            changed = false;
        } catch (SQLException e) {
            throw new BackendException(e);
        }
    }

    /**
     * This method saves this message and sets the discourseID in this message to the parameter discourseID. 
     * @param discourseID
     * @param messageSaver
     * @throws BackendException
     */
    
    protected void saveMessage(Long discourseID, MessageSaver messageSaver) throws BackendException {
        // Validation runs first, so an invalid message throws IllegalStateException before the
        // saver is touched.
        checkData();
        boolean newMessage = (getMessageID() == null);
        // The passed discourse id replaces any loaded one and is written by both the insert and
        // the update.
        this.discourseID=discourseID;
        if (newMessage) {// if the message is not already saved in the database
            // The key returned by the insert becomes the id, so later saves of this object take
            // the update branch.
            messageID = new Long( 
            	messageSaver.insertMessage(		this.discourseID.longValue(),
								    			messageDate,
								                subject,
								                bodyText, 
								                detail1,
								                detail2,
								                detail3,
								                detail4,
								                detail5)
            );
        } else {
            // An unchanged stored message causes no database call.
            if (changed){
                messageSaver.updateMessage(	messageID.intValue(),
                						    this.discourseID,
                							messageDate,
					                        subject,
					                        bodyText,
					                        detail1,
					                        detail2,
					                        detail3,
					                        detail4,
					                        detail5); 
            }
        }
        changed = false;        
    }

    /**
     * Needs the id from saveMessage. Null entries are skipped, so the list [null, r] writes a
     * single recipient row.
     */
    protected void saveRecipients(MessageRecipientSaver recipientSaver) throws BackendException {
        for (int i = 0; i < recipients.size(); i++) {
            DBAuthor currRecipient = recipients.get(i);
            if (currRecipient == null) {
                continue;
            }
            recipientSaver.addRecipient(	getMessageID().intValue(),
                                           	currRecipient.getAuthorID().intValue(),
                                           	currRecipient.getDiscourseID());
        }
    }

    /**
     * Writes one row per author, pairing the message id with the author's id and discourse id.
     */
    protected void saveMessageAuthors(MessageAuthorSaver messageAuthorSaver)
            throws BackendException {
        for (int i = 0; i < authors.size(); i++) {
            DBAuthor currAuthor = authors.get(i);
            messageAuthorSaver.addMessageAuthor(getMessageID().intValue(),
                                                currAuthor.getAuthorID().intValue(),
                                                currAuthor.getDiscourseID());
        }
    }

    /**
     * Each parent must already have an id and a discourse id, since both are read here.
     */
    protected void saveMessageParents(MessageParentSaver messageParentSaver)
            throws BackendException {
        for(int i=0 ; i<parentMessages.size() ; i++) {
            DBMessage currMessage = parentMessages.get(i);
            messageParentSaver.addMessageParent(getMessageID().intValue(),
                                                currMessage.getMessageID().intValue(),
                                                currMessage.getDiscourseID());
        }
    }

    /**
     * Unboxes the field, so it throws NullPointerException while no discourse id is set.
     */
    private long getDiscourseID() {
        return discourseID;
    }

    private void checkData() {
        // An author is required only for new messages; a stored message with an empty author list
        // passes.
        if (authors.isEmpty() && getMessageID() == null) {
            throw new IllegalStateException("This message needs an author");
        }
        checkRecipients();
        if (messageDate == null) {
            throw new IllegalStateException("The messageDate must not be null.");
        }
        if (bodyText == null) {
            throw new IllegalStateException("The bodyText must not be null.");
        }
    }

    /**
     * Null recipients are allowed, but a recipient without an author id means it is not stored yet
     * and is rejected.
     */
    private void checkRecipients() {
        for (int i = 0; i < recipients.size(); i++) {
            DBAuthor recipient = recipients.get(i);
            if (recipient != null && recipient.getAuthorID() == null) {
                throw new IllegalStateException(
                        "The recipient of this message has to be saved before saving"
                        + " this message.");
            }
        }
    }

    public Vector<DBMessage> getParentMessages() {
        // When only ids are held, each is resolved with discourse.getMessageByDBID and cached in
        // parentMessages; the internal vector itself is returned, so changes to it change this
        // message.
        if (parentMessages.size() == 0 && parentMessageIDs.size() != 0) {
            for (int i = 0; i < parentMessageIDs.size(); i++) {
                parentMessages.add(discourse.getMessageByDBID(parentMessageIDs.get(i)
                                                              .intValue()));
            }
            if (parentMessages.size() == 0) {
                throw new IllegalStateException(
                        "The parent message could not be retrieved from the DBDiscourse.");
            }
        }
        return parentMessages;
    }

    public void setParentMessage(DBMessage parentMessage) {
        if (parentMessage != null) {
            Vector<DBMessage> parent = new Vector<DBMessage>();
            parent.add(parentMessage);
            // The check runs before any state changes, so a rejected parent leaves the message
            // untouched.
            checkParentMessage(this, parent);
            changed = true;
            parentMessages.add(parentMessage);
            if(parentMessages.size() == 0) {
                parentMessageIDs = new Vector<Long>();
            } else {
                // Records the parent's id, which is null when the parent has not been saved yet.
                parentMessageIDs.add(parentMessage.getMessageID());
            }
        }
    }

    /**
     * Compares the given message with each of its direct parents by reference and throws on a
     * match, then repeats the check for each non-null parent against that parent's own parents.
     */
    private void checkParentMessage(DBMessage mess, Vector<DBMessage> parents) {
        for (int i = 0; i < parents.size(); i++) {
            if (mess == parents.get(i)) {
                throw new IllegalArgumentException(
                        "The operation was cancelled, because this would close a "
                        + "circular reference between the messages.");
            } else if (parents.get(i) != null
                       && parents.get(i).getParentMessages().size() != 0) {
                checkParentMessage(parents.get(i), parents.get(i).getParentMessages());
            }
        }

    }

    protected boolean isSavedInDB() {
        if (getMessageID() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the whole author list with a new vector built from the array; the array must not be
     * null.
     */
    public void setAuthors(DBAuthor[] authors) {
        changed = true;
        this.authors = convertArrayToVector(authors);
    }

    private Vector convertArrayToVector(DBAuthor[] authors) {
        Vector vector = new Vector<DBAuthor>();
        for(int i = 0; i < authors.length; i++) {
            vector.add(authors[i]);
        }
        return vector;
    }

    public String getBodyText() {
        return bodyText;
    }

    public void setBodyText(String bodyText) {
        changed = true;
        this.bodyText = bodyText;
    }

    public String getDetail1() {
        return detail1;
    }

    public void setDetail1(String detail1) {
    	// The discourse is called before the field is assigned, so it still sees the old value in
    	// this.detail1 alongside the new one.
    	if(discourse!=null){
    		discourse.messageDetail1Changed(this,this.detail1,detail1);
    	}
        changed = true;
        this.detail1 = detail1;
    }

    public String getDetail2() {
        return detail2;
    }

    public void setDetail2(String detail2) {
    	// Same order as setDetail1: the discourse is told of the old and new value before the
    	// field changes.
    	if(discourse!=null){
    		discourse.messageDetail2Changed(this,this.detail2,detail2);
    	}
		changed = true;
        this.detail2 = detail2;
    }

    public String getDetail3() {
        return detail3;
    }

    public void setDetail3(String detail3) {
		if(discourse!=null){
			discourse.messageDetail3Changed(this,this.detail3,detail3);
		}
        changed = true;
        this.detail3 = detail3;
    }

    public String getDetail4() {
        return detail4;
    }

    public void setDetail4(String detail4) {
	 	if(discourse!=null){
			discourse.messageDetail4Changed(this,this.detail4,detail4);
		}
       	changed = true;
        this.detail4 = detail4;
    }

    public String getDetail5() {
        return detail5;
    }

    public void setDetail5(String detail5) {
     	if(discourse!=null){
			discourse.messageDetail5Changed(this,this.detail5,detail5);
		}
       	changed = true;
        this.detail5 = detail5;
    }

    public Date getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(Date messageDate) {
        changed = true;
        this.messageDate = messageDate;
    }

    public DBAuthor[] getRecipients() {
        // Copies into a new array, so changes to the returned array do not touch the recipient
        // list.
        Object[] objects = recipients.toArray();
        DBAuthor[] res = new DBAuthor[objects.length];
        for (int i = 0; i < objects.length; i++) {
            res[i] = (DBAuthor) objects[i];
        }
        return res;
    }
    
	public DBAuthor[] getAuthors() {
        Object[] objects = authors.toArray();
        DBAuthor[] res = new DBAuthor[objects.length];
        for (int i = 0; i < objects.length; i++) {
            res[i] = (DBAuthor) objects[i];
        }
        return res;
    }

    public void addRecipient(DBAuthor recipient) {
        changed = true;
        // Duplicates are detected with equals through contains; changed is set even when nothing
        // is added.
        if(!recipients.contains(recipient)) {
            recipients.add(recipient);
        }
    }

    public void addAuthor(DBAuthor author) {
        changed = true;
        // Same duplicate rule as addRecipient: an equal author is not added twice, yet the message
        // still counts as changed.
        if(!authors.contains(author)) {
            authors.add(author);
        }
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        changed = true;
        this.subject = subject;
    }
    
    /**
     * Returns null, not an empty vector, when there are no parents. When both vectors are filled,
     * the IDs of the parent objects are returned.
     */
    protected Vector<Long> getParentMessageIDs() throws BackendException {
        if(parentMessageIDs.size() == 0 && parentMessages.size() == 0) {
            return null;
        } else if(parentMessageIDs.size() == 0 && parentMessages.size() != 0) {
            return getParentMessageIDs(parentMessages); 
        } else if(parentMessageIDs.size() != 0 && parentMessages.size() == 0) { 
            return parentMessageIDs; 
        } else {
            //both sizes are not 0
            return getParentMessageIDs(parentMessages); 
        }
    }
    
    /**
     * Builds the ids from the parent objects; a parent that has not been saved contributes null.
     */
    private Vector<Long> getParentMessageIDs(Vector<DBMessage> parentMessages ) {
        Vector<Long> ids = new Vector<Long>();
        for(int i=0;i<parentMessages.size();i++) {
            ids.add(parentMessages.get(i).getMessageID());   
                    
        }
        return ids;
    }

    protected boolean isChanged() {
        return changed;
    }

    public Long getMessageID() {
        return messageID;
    }
    
    private void setDiscourseID(int disourseID) {
        setDiscourseID(new Long(discourseID.longValue()));
    }
	private void setDiscourseID(Long discourseID) {
		this.discourseID=discourseID;
	}
	protected void setDiscourse(DBDiscourse discourse) {
		// Attaching a discourse counts as a change, so the next save of a stored message sends an
		// update.
		changed = true;
		this.discourse = discourse;
	}
	public DBDiscourse getDiscourse() {
		return this.discourse;
	}
    
    

}

package backend.genericElements;

import backend.CommetrixObject;
import backend.FilterResult;
import backend.InternalFilterResult;
import backend.exceptions.BackendException;
import backend.properties.BooleanProperty;
import backend.properties.DateProperty;
import backend.properties.DoubleProperty;
import backend.properties.IntegerProperty;
import backend.properties.Property;
import backend.properties.StringProperty;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import server.db.tables.Linkevent;

/**
 * A message loaded from one Linkevent row. Equality, hashing and ordering all depend only on
 * messageID. Filter state is a chain of flags (keyword, max time, min time, min messages sent, ego
 * view), where each stage can be active only if the stage before it is.
 */
public class Message extends CommetrixObject implements Comparable{		

    /**
     * Id of the Message within the database
     */
    private long messageID = -1;

    /**
     * The authors of the message
     */
    private Author[] authors = new Author[0];

    /**
     * The recipients of the message
     */
    private Author[] recipients = new Author[0];

    /**
     * The empty array marks the parents as not loaded yet. getParentMessages loads them from
     * parentMessageIDs whenever this is null or empty.
     */
    private Message[] parentMessages = new Message[0];

    /**
     * Null until setParentMessageIds runs. getParentMessages reads its length, so that call must
     * come first.
     */
    private long[] parentMessageIDs;

    /**
     * Date of the Message
     */
    private Date msgDate;

    /**
     * Body of the message
     */
    private String body;

    /**
     * Subject of the message
     */
    private String subject;

    /**
     * The discourse that the Message belongs to
     */
    private Discourse discourse;	


    private StringValue detail1;

    private StringValue detail2;

    private StringValue detail3;

    private StringValue detail4;

    private StringValue detail5;

    /**
     * Null until setChildMessages is called. setChildMessages accepts one non-null assignment
     * only.
     */
    private Message[] childMessages;


    /**
     * Kept apart from relations.length; it changes only through incrementCountRelations and
     * setCountRelations.
     */
    private int countRelations = 0;

    /**
     * All the relations that the Message is part of
     */
    protected Relation[] relations = new Relation[0];

    /**
     * All of the keywords that occurred in the subject of the message
     */
    private KeywordOccurrence[] keywordsSubject = new KeywordOccurrence[0];

    /**
     * All of the keywords that occurred in the body of the message
     */
    private KeywordOccurrence[] keywordsBody = new KeywordOccurrence[0];


    /*
     * Filter state flags: forced inactivity per filter and the resulting activity in the filter chain
     */
    private boolean forceInactiveKeywordFilter = false;
    /**
     * All stages start active and unforced, so a new message counts as visible until a filter
     * flips it.
     */
    private boolean isActiveKeywordFilter = true;

    private boolean forceInactiveMaxTimeFilter = false;
    private boolean isActiveMaxTimeFilter = true;

    private boolean forceInactiveMinTimeFilter = false;
    private boolean isActiveMinTimeFilter = true;

    private boolean isActiveMinMessagesSentFilter = true;

    private boolean isActiveEgoView = true;

    /**
     * Reads the current row of rs and does not advance the cursor. Any SQLException is wrapped in
     * a BackendException.
     */
    public Message(ResultSet rs, Discourse discourse) throws BackendException{
        try{
            this.discourse = discourse;
            messageID = rs.getLong(Linkevent.LINKEVENTID);
            msgDate = rs.getTimestamp(Linkevent.LINKEVENTDATE);
            // Each detail column is wrapped even when the column is SQL NULL, so the detail fields
            // are never null after construction.
            detail1 = new StringValue(rs.getString(Linkevent.DETAIL1));
            detail2 = new StringValue(rs.getString(Linkevent.DETAIL2));
            detail3 = new StringValue(rs.getString(Linkevent.DETAIL3));
            detail4 = new StringValue(rs.getString(Linkevent.DETAIL4));
            detail5 = new StringValue(rs.getString(Linkevent.DETAIL5));
            body = rs.getString(Linkevent.CONTENT);
            subject = rs.getString(Linkevent.SUBJECT);

            //Update min/max values of the properties
            if (discourse.MESSAGE_DETAIL1 != null){
                // Only details the discourse defines as a property (non-null) widen that
                // property's min/max range.
                discourse.MESSAGE_DETAIL1.updateMinMaxValue(detail1.getDetail());
            }
            if (discourse.MESSAGE_DETAIL2 != null){
                discourse.MESSAGE_DETAIL2.updateMinMaxValue(detail2.getDetail());
            }
            if (discourse.MESSAGE_DETAIL3 != null){
                discourse.MESSAGE_DETAIL3.updateMinMaxValue(detail3.getDetail());
            }
            if (discourse.MESSAGE_DETAIL4 != null){
                discourse.MESSAGE_DETAIL4.updateMinMaxValue(detail4.getDetail());
            }
            if (discourse.MESSAGE_DETAIL5 != null){
                discourse.MESSAGE_DETAIL5.updateMinMaxValue(detail5.getDetail());
            }

        }catch(SQLException e){
            throw new BackendException(e);
        }
    }

    /**
     * Returns the authors of the message
     * @return the authors of the message
     */
    public Author[] getAuthors(){
        return authors;
    }

    /**
     * Returns the recipients of the message
     * @return the recipients of the message
     */
    public Author[] getRecipients(){
        return recipients;
    }

    /**
     * Sorts the caller's array in place and keeps that same array, not a copy. Author must be
     * comparable; wasSentTo's binary search depends on this order.
     */
    public void setRecipients(Author[] recipients){
        Arrays.sort(recipients);
        this.recipients = recipients;
    }

    /**
     * Zero recipients never match, and a single recipient is checked with equals. Longer arrays
     * use binary search, which is correct only because setRecipients sorted them.
     */
    public boolean wasSentTo(Author author){
        if (this.recipients.length == 0){
            return false;
        }else if (this.recipients.length == 1){
            return recipients[0].equals(author);
        }else{
            if (Arrays.binarySearch(recipients, author) >= 0){
                return true;
            }else{
                return false;				
            }
        }		
    }

    /**
     * Tests whether two messages are equal, according to their MessageIDs. 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object other){

        if (other instanceof Message){
            if (((Message)other).getMessageID() == this.getMessageID()){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Returns a hash code dependent on the MessageID.
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        long msgID = this.getMessageID();
        // Folds the high 32 bits into the low 32, consistent with equals on messageID. Example: id
        // 0x1_0000_0002 gives (0x1_0000_0002 ^ 0x1) cast to int, which is 3.
        return (int)(msgID ^ (msgID >> 32));
    }


    /**
     * Compares messages with each other, based upon their MessageIDs 
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object other){
        // Collapses the id difference to -1, 0 or +1. A non-Message argument throws
        // ClassCastException.
        long res = this.messageID - ((Message)other).messageID;
        if (res > 0){
            return +1;
        }else if (res < 0){
            return -1;
        }else{
            return 0;
        }


    }


    /**
     * Only an actual change of the forced flag re-evaluates the chain, so setting the same value
     * twice does nothing.
     */
    public void setForceInactiveKeywordFilter(boolean value, InternalFilterResult res) throws BackendException{
        boolean wasForceInactive = forceInactiveKeywordFilter;
        forceInactiveKeywordFilter = value;
        if (value != wasForceInactive){
            this.updateIsActiveKeywordFilter(res);
        }
    }

    private void updateIsActiveKeywordFilter(InternalFilterResult res) throws BackendException{
        boolean wasActive = isActiveKeywordFilter;
        // The keyword stage is the head of the chain, so only the forced flag decides it. A flip
        // is passed on to the max-time stage.
        isActiveKeywordFilter = !forceInactiveKeywordFilter;
        if (wasActive != isActiveKeywordFilter){
            updateIsActiveMaxTimeFilter(res);
        }
    }


    public void setForceInactiveMaxTimeFilter(boolean value, InternalFilterResult res) throws BackendException{
        boolean wasForceInactive = this.forceInactiveMaxTimeFilter;
        forceInactiveMaxTimeFilter = value;
        if (value != wasForceInactive){
            this.updateIsActiveMaxTimeFilter(res);
        }
    }

    private void updateIsActiveMaxTimeFilter(InternalFilterResult res) throws BackendException{
        boolean wasActive = isActiveMaxTimeFilter;
        // Active only if the keyword stage is active and this stage is not forced off. Changes
        // propagate onward only when the value flips.
        isActiveMaxTimeFilter = (isActiveKeywordFilter & !forceInactiveMaxTimeFilter);
        if (wasActive != isActiveMaxTimeFilter){
            this.updateIsActiveMinTimeFilter(res);
        }
    }

    public void setForceInactiveMinTimeFilter(boolean value, InternalFilterResult res) throws BackendException{
        boolean wasForceInactive = this.forceInactiveMinTimeFilter;
        forceInactiveMinTimeFilter = value;
        if (value != wasForceInactive){
            this.updateIsActiveMinTimeFilter(res);
        }
    }

    private void updateIsActiveMinTimeFilter(InternalFilterResult res) throws BackendException{
        boolean wasActive = isActiveMinTimeFilter;
        // End of the automatic chain: the min-messages-sent and ego-view stages are not triggered
        // from here and must be updated by separate calls.
        isActiveMinTimeFilter = (isActiveMaxTimeFilter & !forceInactiveMinTimeFilter);
        // Counters are updated only on a real transition, so each add is matched by at most one
        // remove per state change. Authors, parent authors and recipients are each touched once
        // per occurrence in their arrays.
        if (wasActive & !isActiveMinTimeFilter){

            //message has been removed: Remove it from every amountOfMessage properties view
            res.add(this);

            //Message became inactive: update the sent/received-messages-counters of the senders/recipients
            for (int i=0; i < this.getAuthors().length; i++){
                this.getAuthors()[i].removeMessageFromMessagesSentMessageFilters(res);
                this.getAuthors()[i].removeMessageFromAmountOfMessagesMessageFilters(res);
            }
            // Null when the message has no parents. If an author wrote several parents, they
            // appear repeatedly and are updated once per parent.
            Author[] parentAuthors = this.getParentAuthors();
            if (parentAuthors != null){
                for (int i=0; i < parentAuthors.length; i++){
                    parentAuthors[i].removeMessageFromReferencesRecievedMessageFilters(res);
                    parentAuthors[i].removeMessageFromAmountOfMessagesMessageFilters(res);
                }
            }
            for (int i=0; i < recipients.length; i++){
                recipients[i].removeMessageFromMessagesReceivedMessageFilters(res);
                recipients[i].removeMessageFromAmountOfMessagesMessageFilters(res);
            }
        }else if (!wasActive & isActiveMinTimeFilter){

            //message added: Add it to every amountOfMessage - properties view
            res.add(this);

            //message added: Update the sent/received messages counters of the receivers & senders
            for (int i=0; i < this.getAuthors().length; i++){
                this.getAuthors()[i].addMessageToMessagesSentMessageFilters(res);
                this.getAuthors()[i].addMessageToAmountOfMessagesMessageFilters(res);
            }
            Author[] parentAuthors = this.getParentAuthors();
            if (parentAuthors != null){
                for (int i=0; i < parentAuthors.length; i++){
                    parentAuthors[i].addMessageToReferencesRecievedMessageFilters(res);
                    parentAuthors[i].addMessageToAmountOfMessagesMessageFilters(res);
                }
            }
            for (int i=0; i < recipients.length; i++){
                recipients[i].addMessageToMessagesReceivedMessageFilters(res);
                recipients[i].addMessageToAmountOfMessagesMessageFilters(res);
            }
        }
    }

    public void updateIsActiveMinMessagesSentFilter(InternalFilterResult res){
        boolean wasActive = this.isActiveMinMessagesSentFilter;
        // Reads isActiveMinTimeFilter as it stands, so the min-time stage must already be current.
        // Needs at least one author active in this filter; a message with no authors is never
        // active here.
        isActiveMinMessagesSentFilter = (isActiveMinTimeFilter & this.hasActiveAuthorInMinMessagesSentFilter());
        if (wasActive & !isActiveMinMessagesSentFilter){

            //relation has disappeared...
            res.add(this);

            for (int i=0; i < relations.length; i++){
                relations[i].removeMessageFromAmountOfContactsMinMessagesSentFilter(res);
            }
        }else if (!wasActive & isActiveMinMessagesSentFilter){

            //relation has been added
            res.add(this);

            //relation has been added: update the contacts-values of all involved authors
            for (int i=0; i < relations.length;i++){
                relations[i].addMessageToAmountOfContactsMinMessagesSentFilter(res);
            }
        }		
    }

    private boolean hasActiveAuthorInMinMessagesSentFilter(){
        for (int i=0; i < authors.length; i++){
            if (authors[i].isActiveMinMessagesSentFilter()){
                return true;
            }
        }
        return false;
    }

    public void updateIsActiveEgoView(FilterResult res) throws BackendException{
        boolean wasActive = isActiveEgoView;
        // Depends on the min-messages-sent stage and on at least one author being active in the
        // ego view. Both must be current before this call.
        isActiveEgoView = isActiveMinMessagesSentFilter & this.hasActiveAuthorInEgoViewFilter();
        if (wasActive & !this.isActiveEgoView){

            //Message has been removed from the filterPanel's values
            // Update amountOfMessages-properties of every relations this message is part of
            for (int i=0; i < relations.length; i++){
                relations[i].removeMessageFromEgoViewProperties(this,res);
            }					

            //Update amountOfMessages - properties of both sender and recipients
            for (int i=0; i < authors.length; i++){
                authors[i].removeMessageFromEgoViewPropertiesRoleAuthor(this,res);
                authors[i].removeMessageFromEgoViewPropertiesRoleAuthorOrRecipient(this,res);
            }
            Author[] parentAuthors = this.getParentAuthors();
            if (parentAuthors != null){
                for (int i=0; i < parentAuthors.length; i++){
                    parentAuthors[i].removeMessageFromEgoViewPropertiesRoleParentAuthor(this,res);
                    parentAuthors[i].removeMessageFromEgoViewPropertiesRoleAuthorOrRecipient(this,res);
                }
            }
            for (int i=0; i < recipients.length;i++){
                recipients[i].removeMessageFromEgoViewPropertiesRoleRecipient(this,res);
                recipients[i].removeMessageFromEgoViewPropertiesRoleAuthorOrRecipient(this,res);
            }

            //update discourse
            discourse.removeMessageFromDiscourseProperties(this);

        }else if (!wasActive & isActiveEgoView){
            // Revisit relations that have become "active" and update both authors
            // & discourse

            for (int i=0; i < authors.length;i++){
                this.authors[i].setHasActiveMessageSent(true);
                authors[i].addMessageToEgoViewPropertiesRoleAuthor(this,res);
                authors[i].addMessageToEgoViewPropertiesRoleAuthorOrRecipient(this,res);
            }
            
            for (int i=0; i < relations.length; i++){
                relations[i].addMessageToEgoViewProperties(this,res);
            }

            Author[] parentAuthors = this.getParentAuthors();
            if (parentAuthors != null){
                for (int i=0; i < parentAuthors.length; i++){
                    parentAuthors[i].addMessageToEgoViewPropertiesRoleParentAuthor(this,res);
                    parentAuthors[i].addMessageToEgoViewPropertiesRoleAuthorOrRecipient(this,res);
                }
            }
            for (int i=0; i < recipients.length;i++){
                recipients[i].addMessageToEgoViewPropertiesRoleRecipient(this,res);
                recipients[i].addMessageToEgoViewPropertiesRoleAuthorOrRecipient(this,res);
            }			

            //update discourse
            discourse.addMessageToDiscourseProperties(this);
        }else if (discourse.isTimeWindowSelected() & isActiveEgoView){

            //if only the time window changes, we still have to update the hasActiveMessageSent property of all authors involved
            for (int i=0; i < authors.length; i++){
                authors[i].setHasActiveMessageSent(true);
            }
        }

    }

    protected boolean isActiveEgoView(){
        return isActiveEgoView;
    }

    private boolean hasActiveAuthorInEgoViewFilter(){
        for (int i=0; i < this.authors.length; i++){
            if (authors[i].isActiveEgoView()){
                return true;				
            }

        }
        return false;
    }


    public final String getPropertyValue(Property prop)
            throws BackendException {
        if (prop instanceof IntegerProperty){
            // Dispatches on the runtime property type to the typed overload and formats the result
            // through the property. A property of any other type throws.
            return prop.getStringValue(new Integer(getPropertyValue((IntegerProperty)prop)));
        }
        if (prop instanceof DoubleProperty){
            return prop.getStringValue(new Double(getPropertyValue((DoubleProperty)prop)));
        }
        if (prop instanceof DateProperty){
            return prop.getStringValue(getPropertyValue((DateProperty)prop).toString());
        }
        if (prop instanceof StringProperty){
            return this.getPropertyValue((StringProperty)prop);
        }
        if (prop instanceof BooleanProperty){
            return prop.getStringValue(new Boolean(getPropertyValue((BooleanProperty)prop)));
        }
        throw new BackendException("Unknown property-type");
    }


    public int getPropertyValue(IntegerProperty prop) throws BackendException{
        // Matching is by identity against the discourse's own property objects. An equal but
        // distinct instance falls through to the exception.
        if (prop == discourse.MESSAGE_DETAIL1){
            return prop.getValueFromString(detail1.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL2){
            return prop.getValueFromString(detail2.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL3){
            return prop.getValueFromString(detail3.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL4){
            return prop.getValueFromString(detail4.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL5){
            return prop.getValueFromString(detail5.getDetail());
        }else{
            throw new BackendException("This property does not exist");
        }
    }

    public double getPropertyValue(DoubleProperty prop) throws BackendException{
        if (prop == discourse.MESSAGE_DETAIL1){
            return prop.getValueFromString(detail1.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL2){
            return prop.getValueFromString(detail2.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL3){
            return prop.getValueFromString(detail3.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL4){
            return prop.getValueFromString(detail4.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL5){
            return prop.getValueFromString(detail5.getDetail());
        }else{
            throw new BackendException("This property does not exist");
        }	
    }

    public java.util.Date getPropertyValue(DateProperty prop) throws BackendException{
        if (prop == discourse.MESSAGE_DETAIL1){
            return prop.getValueFromString(detail1.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL2){
            return prop.getValueFromString(detail2.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL3){
            return prop.getValueFromString(detail3.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL4){
            return prop.getValueFromString(detail4.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL5){
            return prop.getValueFromString(detail5.getDetail());
        }else if (prop == discourse.MESSAGE_MESSAGEDATE){
            return msgDate;
        }else{
            throw new BackendException("This property does not exist");
        }
    }

    public String getPropertyValue(StringProperty prop) throws BackendException{
        if (prop == discourse.MESSAGE_DETAIL1){
            return prop.getValueFromString(detail1.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL2){
            return prop.getValueFromString(detail2.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL3){
            return prop.getValueFromString(detail3.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL4){
            return prop.getValueFromString(detail4.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL5){
            return prop.getValueFromString(detail5.getDetail());
        }else if (prop == discourse.MESSAGE_SUBJECT){
            return prop.getValueFromString(this.subject);
        }else if (prop == discourse.MESSAGE_BODY){
            return prop.getValueFromString(this.body);
        }else{
            throw new BackendException("This property does not exist");
        }
    }

    public boolean getPropertyValue(BooleanProperty prop) throws BackendException{
        if (prop == discourse.MESSAGE_DETAIL1){
            return prop.getValueFromString(detail1.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL2){
            return prop.getValueFromString(detail2.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL3){
            return prop.getValueFromString(detail3.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL4){
            return prop.getValueFromString(detail4.getDetail());
        }else if (prop == discourse.MESSAGE_DETAIL5){
            return prop.getValueFromString(detail5.getDetail());
        }else{
            throw new BackendException("This property does not exist");
        }
    }

    /**
     * Returns the stored detail wrapper itself, not a converted value. Subject and body are not
     * reachable here.
     */
    public StringValue getPropertyStringValue(StringProperty prop) throws BackendException{
        if (prop == discourse.MESSAGE_DETAIL1){
            return detail1;
        }else if (prop == discourse.MESSAGE_DETAIL2){
            return detail2;
        }else if (prop == discourse.MESSAGE_DETAIL3){
            return detail3;
        }else if (prop == discourse.MESSAGE_DETAIL4){
            return detail4;
        }else if (prop == discourse.MESSAGE_DETAIL5){
            return detail5;
        }else{
            throw new BackendException("This property does not exist");
        }
    }

    /**
     * Returns the discourse that the message is part of
     * @return The discourse that the message is part of
     */
    public final Discourse getDiscourse(){
        return discourse;
    }

    /**
     * Returns the date of the message
     * @return the date of the message
     */
    public final Date getDate(){
        return msgDate;
    }

    /**
     * Returns all of the relations that the message is part of
     * @return all relations that the message is part of
     */
    public final Relation[] getRelations(){
        return relations;
    }

    public final Message[] getChildMessages(){
        return childMessages;		
    }

    /**
     * Returns all of the parent messages of a message. 
     * @return the parent messages, null if no parent messages exist. 
     */
    public final Message[] getParentMessages() throws BackendException{
        // Returns null, not an empty array, when there are no parent ids. This throws if
        // setParentMessageIds was never called.
        if (parentMessageIDs.length == 0){
            return null;
        }			
        // Loads lazily. If the discourse returns an empty array, the lookup repeats on every call.
        if (parentMessages == null){
            this.parentMessages = discourse.getMessages(parentMessageIDs);

            return parentMessages;			
        }else if ((parentMessages != null) && (parentMessages.length == 0)){
            this.parentMessages = discourse.getMessages(parentMessageIDs);

            return parentMessages;
        }
        return parentMessages;
    }

    /**
     * Returns the Authors of all the parent messages of a message. 
     * @return the parent authors, null if no parent messages exist. 
     */
    public final Author[] getParentAuthors() throws BackendException{
        // Returns null when there are no parents. The result can hold the same author more than
        // once.
        Vector authors = new Vector();
        Message[] parentMessages = this.getParentMessages();
        if (parentMessages == null){
            return null;
        }		
        for (int i=0; i < parentMessages.length; i++){
            Author[] currAuthors = parentMessages[i].getAuthors();
            for (int j=0; j < currAuthors.length; j++){
                authors.add(currAuthors[j]);
            }
        }

        return toAuthorArray(authors);
    }

    /**
     * Converter method: converts a vector to an Author[]. 
     *
     * @param v the vector to convert
     * @return The vector converted to an array
     */
    private Author[] toAuthorArray(Vector v){
        Object[] objects = v.toArray();
        Author[] res = new Author[objects.length];
        for (int i=0; i < objects.length; i++){
            res[i] = (Author)objects[i];
        }
        return res;
    }

    /**
     * Returns the first property of the message
     * @return the first property of the message
     */
    public final StringValue getDetail1(){
        return detail1;
    }

    /**
     * Returns the second property of the message
     * @return the second property of the message
     */	
    public final StringValue getDetail2(){
        return detail2;
    }

    /**
     * Returns the third property of the message
     * @return the third property of the message
     */	
    public final StringValue getDetail3(){
        return detail3;
    }

    /**
     * Returns the fourth property of the message
     * @return the fourth property of the message
     */	
    public final StringValue getDetail4(){
        return detail4;
    }

    /**
     * Returns the fifth property of the message
     * @return the fifth property of the message
     */	
    public final StringValue getDetail5(){
        return detail5;
    }

    /**
     * Returns the MessageID of the current message
     * @return the MessageID of the current message
     */
    public final long getMessageID(){
        return messageID;
    } 

    public final int getCountRelations(){ 
        return countRelations;
    }

    /**
     * Returns all of the Keyword occurrences that were found in the message's body
     * @return all the Keyword occurrences that were found in the message's body
     */ 
    public KeywordOccurrence[] getKeywordsBody(){
        return keywordsBody;
    }

    /**
     * Returns all of the Keyword occurrences that were found in the message's subject
     * @return all the Keyword occurrences that were found in the message's subject
     */
    public KeywordOccurrence[] getKeywordsSubject(){
        return keywordsSubject;
    }

    /**
     * Returns the body of the current Message
     * @return the body of the Message
     */
    public final String getBody(){
        return body;
    }

    /**
     * Returns the subject of the message
     * @return the subject of the message
     */
    public final String getSubject(){
        return subject;
    }

    /**
     * This is just an alias for isActiveEgoView. 
     * @return whether the message is active in the ego view
     */
    public boolean isActive(){
        // Same value as isActiveEgoView; the ego view is the last stage of the filter chain.
        return this.isActiveEgoView();
    }

    protected void incrementCountRelations(){
        countRelations+=1;
    }

    /**
     * Sets all the child messages. 
     * @param childMessages
     */
    protected void setChildMessages(Message[] childMessages){
        if (this.childMessages != null){
            // Guards against assigning children twice. A null argument leaves the field unset, so
            // a later call is still accepted.
            throw new RuntimeException("Something wrong");
        }else{
            this.childMessages = childMessages;
        }
    } 

    /**
     * Sets the amount of relations. 
     * @param countRelations
     */
    public void setCountRelations(int countRelations){
        this.countRelations = countRelations;
    }

    /**
     * Sets the occurrences of the various keywords in the body of the message. 
     *@param keywordsBody
     */
    public void setKeywordsBody(KeywordOccurrence[] keywordsBody){
        this.keywordsBody = keywordsBody;
    }

    /**
     * Sets the occurrences of the various keywords in the subject of the message. 
     * @param keywordsSubject
     */	
    public void setKeywordsSubject(KeywordOccurrence[] keywordsSubject){
        this.keywordsSubject = keywordsSubject;
    }

    /**
     * Assigns relations to the message. 
     * @param rel
     */
    public void setRelations(Relation[] rel){
        this.relations = rel;
    }

    /**
     * Assigns a relation to the message. 
     * @param i
     * @param relation
     */
    public void setRelation(int i, Relation relation){
        // i must index the array given to setRelations; with the default empty array, any index
        // throws.
        relations[i] = relation;
    }

    /**
     * Assigns Author to the message
     * @param authors
     */
    public void setAuthors(Author[] authors){
        this.authors = authors;
    }

    /**
     * Reads column 1 of every remaining row and leaves rs exhausted. amount must be at least the
     * row count, or the array index overflows. Extra slots stay 0 and are looked up as ids.
     */
    public void setParentMessageIds(ResultSet rs, int amount) throws BackendException, SQLException{
        int i=0;
        parentMessageIDs = new long[amount];
        while (rs.next()){
            parentMessageIDs[i] = rs.getLong(1);
            i++;
        }
    }

    public long[] getParentMessageIDs(){
        return parentMessageIDs;
    }
}

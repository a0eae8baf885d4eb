/*
 * Models the pairing of two authors from one discourse, with the messages they exchanged, the
 * correspondence dates, five detail values, and the counters and active flags the filters keep.
 * The filter flags cascade. The MinMessagesSent flag feeds the MinContacts and Reciprocity flags,
 * and those two, together with both authors' ego flags, feed the ego view flag. Each update reads
 * the stored flags of the earlier stages, so those must be brought up to date first. On a change,
 * an update records the relation in the passed result and adjusts author counters, or for the ego
 * view, discourse statistics. Property lookups compare the given property by identity against the
 * discourse's constants.
 */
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
import backend.properties.RelationStringProperty;
import backend.properties.StringProperty;

import java.util.Date;

/**
 * Equality and hashing use the ordered author pair, so the constructor's ordering makes a relation
 * match its mirror image.
 */
public class Relation extends CommetrixObject {

	/**
	 * After construction, author1 holds the lower author ID unless both IDs are equal.
	 */
	private Author author1;
	private Author author2;

	private Discourse discourse; //only used as a link to the discourse

	/**
	 * Both dates stay null until their setters are called.
	 */
	private Date firstCorrespondance;
	private Date lastCorrespondance;

	//Save messages sent by author1
	protected Message[] messagesSentByFirstAuthor;
	//Save messages sent by author2
	protected Message[] messagesSentBySecondAuthor;
	//Save all messages
	protected Message[] messages;

	//*************** Properties of the different filters *******************************
	//MinMessagesSentFilter
	private int amountOfContactsMinMessagesSentFilter;
	/**
	 * Every active flag starts true and only changes when its update method is called.
	 */
	private boolean isActiveMinMessagesSentFilter = true;
	//MinContactFilter
	// setForceInactiveMinContactsFilter(boolean, InternalFilterResult) allows to force this relation
	// into the inactive state of this filter
	private boolean forceInactiveMinContactsFilter = false;
	private boolean isActiveMinContactsFilter= true;
	//EgoFilter
	private boolean isActiveEgoView = true;
	//ReciprocityFilter
	private boolean forceInactiveReciprocityFilter = false;
	private boolean isActiveReciprocityFilter= true;

	//*************** Properties of the ego properties/filters *******************************
	private int amountOfMessagesEgoView = 0;
	/**
	 * The ego counters move by plus or minus one in changeMessageStateEgoView, or upward through
	 * the increment methods, and the public amount getters return them.
	 */
	private int amountMessagesSentByFirstAuthorEgoView = 0;
	private int amountMessagesSentBySecondAuthorEgoView = 0;
	private int amountOfContactsEgoView = 0;

	//************** Discourse properties *********************************************
	private String keywordTopListBothAuthors;
	/**
	 * Only the constructor and setHasActiveMessageSent touch this flag.
	 */
	private boolean hasActiveMessageSent;
	private double similarity;
	/**
	 * getReciprocity overwrites this on every call, so a value from setReciprocity lasts only
	 * until the next read.
	 */
	private boolean reciprocity;

	//Details
	private StringValue detail1;
	/**
	 * Each detail starts as an empty string paired with 0. The boolean lookup parses it, and
	 * getPropertyStringValue hands out the object itself.
	 */
	private StringValue detail2;
	private StringValue detail3;
	private StringValue detail4;
	private StringValue detail5;

	/**
	 * Throws when the two authors report different discourse objects, compared by reference.
	 * Otherwise the pair is stored by ascending author ID. For example, authors with IDs 7 and 3
	 * give author1 with ID 3 and author2 with ID 7, in either argument order.
	 */
	public Relation(Author author1, Author author2) throws BackendException {
		keywordTopListBothAuthors = "Original BothAuthors";
		hasActiveMessageSent = false;

		if (author1.getDiscourse() != author2.getDiscourse())
			throw new BackendException("Relations between authors from different discourses are not allowed. (" + author1.getAuthorID() + ", " + author2.getAuthorID() + ")");
		//ensure that this relation is an element of the equivalence class [<author1,author2>] and not of [<author2,author1>]
		if (author1.getAuthorID() < author2.getAuthorID()) {
			this.author1 = author1;
			this.author2 = author2;
		}
		else {
			this.author1 = author2;
			this.author2 = author1;
		}
		// The discourse check above makes this the same as author2's discourse.
		this.discourse = author1.getDiscourse();

		detail1 = new StringValue("", 0d);
		detail2 = new StringValue("", 0d);
		detail3 = new StringValue("", 0d);
		detail4 = new StringValue("", 0d);
		detail5 = new StringValue("", 0d);
	}

	//******************************** Basic functions ******************************************
	public boolean equals(Object relation) {
		// The pair is compared in stored order, which the constructor has already normalised.
		if (relation instanceof Relation) {
			Relation otherRelation = (Relation) relation;
			if (this.getFirstAuthor().equals(otherRelation.getFirstAuthor()) && this.getSecondAuthor().equals(otherRelation.getSecondAuthor()))
				return true;
		}
		return false;
	}

	/**
	 * XOR is symmetric and combines the same two authors that equals compares.
	 */
	public int hashCode() {
		return this.getFirstAuthor().hashCode() ^ this.getSecondAuthor().hashCode();
	}

	//******************************* Protected internal functions for filter damages ****************************
	//**************************************** MinMessagesSentFilter *****************************************
	protected void removeMessageFromAmountOfContactsMinMessagesSentFilter(InternalFilterResult res) {
		// The relation is added to res even without a flag change. The recompute below may add it
		// once more on a transition.
		this.amountOfContactsMinMessagesSentFilter--;
		res.add(this);
		updateIsActiveMinMessagesSentFilter(res);
	}

	protected void addMessageToAmountOfContactsMinMessagesSentFilter(InternalFilterResult res) {
		this.amountOfContactsMinMessagesSentFilter++;
		res.add(this);
		updateIsActiveMinMessagesSentFilter(res);
	}

	/**
	 * This recomputes only this flag. The MinContacts, Reciprocity and ego flags that read it need
	 * their own update calls afterwards.
	 */
	protected void updateIsActiveMinMessagesSentFilter(InternalFilterResult res) {
		boolean wasActive = isActiveMinMessagesSentFilter;
		// For example, a count going from 1 to 0 makes the flag false whatever the authors' own
		// state is.
		isActiveMinMessagesSentFilter = (amountOfContactsMinMessagesSentFilter > 0)
				&& getFirstAuthor().isActiveMinMessagesSentFilter() && getSecondAuthor().isActiveMinMessagesSentFilter();

		if (wasActive != isActiveMinMessagesSentFilter)
			res.add(this);
	}

	public int getAmountOfContactsMinMessagesSentFilter() {
		return amountOfContactsMinMessagesSentFilter;
	}

	//**************************************** MinContactsFilter *****************************************
	public void setForceInactiveMinContactsFilter(boolean value, InternalFilterResult res) {
		// Setting the same value again does nothing, so a recompute runs only on a real change.
		boolean wasForceInactive = forceInactiveMinContactsFilter;

		forceInactiveMinContactsFilter = value;

		if (wasForceInactive != value)
			updateIsActiveMinContactsFilter(res);
	}

	public void updateIsActiveMinContactsFilter(InternalFilterResult res) {
		boolean wasActive = isActiveMinContactsFilter;
		// A relation passes MinContacts only while it passes MinMessagesSent and is not forced
		// inactive.
		isActiveMinContactsFilter = (isActiveMinMessagesSentFilter && !forceInactiveMinContactsFilter);

		// Authors are told only on a transition, so their counters move by exactly one per change.
		// A self-relation is never counted in the authors' non-self-relation counters, and a
		// relation the reciprocity filter hides is not counted there either.
		if (wasActive & !isActiveMinContactsFilter) {
			res.add(this);
			// Self-relations are detected by reference here, not through isSelfRelation.
			if (getFirstAuthor() != getSecondAuthor() && isActiveReciprocityFilter) {
				getFirstAuthor().removeRelationFromAmountOfNonSelfRelationsMinContactsFilter(res);
				getSecondAuthor().removeRelationFromAmountOfNonSelfRelationsMinContactsFilter(res);
			}
		}
		else if (!wasActive & isActiveMinContactsFilter) {
			res.add(this);
			if (getFirstAuthor() != getSecondAuthor() && isActiveReciprocityFilter) {
				getFirstAuthor().addRelationToAmountOfNonSelfRelationsMinContactsFilter(res);
				getSecondAuthor().addRelationToAmountOfNonSelfRelationsMinContactsFilter(res);
			}
		}
	}

	public boolean isActiveMinContactsFilter() {
		return isActiveMinContactsFilter;
	}

	//***************************** ReciprocityFilter ************************************************************************
	public void setForceInactiveReciprocityFilter(boolean value, InternalFilterResult res) {
		// As with MinContacts, only a real change of the forced state triggers a recompute.
		boolean wasForceInactive = forceInactiveReciprocityFilter;

		forceInactiveReciprocityFilter = value;

		if (wasForceInactive != value)
			updateIsActiveReciprocityFilter(res);
	}

	public void updateIsActiveReciprocityFilter(InternalFilterResult res) {
		boolean wasActive = isActiveReciprocityFilter;
		// The rule mirrors MinContacts: pass MinMessagesSent and not be forced inactive.
		isActiveReciprocityFilter = (isActiveMinMessagesSentFilter && !forceInactiveReciprocityFilter);

		// On a transition the relation goes into res and, unless it is a self-relation or the
		// MinContacts filter already hides it, both authors' non-self-relation counters for the
		// MinContacts filter are adjusted. A relation is so counted once, while both filters pass it.
		if (wasActive & !isActiveReciprocityFilter) {
			res.add(this);
			// For example, a relation passing both filters is counted once. If MinContacts drops,
			// the counters fall by one there. If Reciprocity drops later,
			// isActiveMinContactsFilter is already false, so nothing is subtracted twice.
			if (getFirstAuthor() != getSecondAuthor() && isActiveMinContactsFilter) {
				getFirstAuthor().removeRelationFromAmountOfNonSelfRelationsMinContactsFilter(res);
				getSecondAuthor().removeRelationFromAmountOfNonSelfRelationsMinContactsFilter(res);
			}
		}
		else if (!wasActive & isActiveReciprocityFilter) {
			res.add(this);
			if (getFirstAuthor() != getSecondAuthor() && isActiveMinContactsFilter) {
				getFirstAuthor().addRelationToAmountOfNonSelfRelationsMinContactsFilter(res);
				getSecondAuthor().addRelationToAmountOfNonSelfRelationsMinContactsFilter(res);
			}
		}
	}

	public boolean isActiveReciprocityFilter() {
		return isActiveReciprocityFilter;
	}

	//********************************** EgoFilter **********************************************
	public void updateIsActiveEgoView(FilterResult res) {
		// The ego view needs both relation filters and both authors' ego flags. The & operators
		// evaluate every operand, which does not matter here because they are plain reads.
		boolean wasActive = isActiveEgoView;
		// The author flags are read as they stand, so authors must be updated before their
		// relations.
		isActiveEgoView = isActiveMinContactsFilter & isActiveReciprocityFilter & getFirstAuthor().isActiveEgoView() & getSecondAuthor().isActiveEgoView();

		if (wasActive & !isActiveEgoView) {
			getFirstAuthor().removeRelationFromCountRelationsEgoView(this, res);
			// A self-relation has one author and is counted in that author only once.
			if (getFirstAuthor() != getSecondAuthor())
				getSecondAuthor().removeRelationFromCountRelationsEgoView(this, res);
			//remove property from statistics data
			discourse.removeRelationFromDiscourseProperties(this);
			// The relation enters res only on a transition, after the author counts and discourse
			// statistics are changed.
			res.add(this);
		}
		else if (!wasActive & isActiveEgoView) {
			getFirstAuthor().addRelationToCountRelationsEgoView(this, res);
			if (getFirstAuthor() != getSecondAuthor())
				getSecondAuthor().addRelationToCountRelationsEgoView(this, res);
			discourse.addRelationToDiscourseProperties(this);
			res.add(this);
		}
	}
	
	/**
	 * Both wrappers funnel into changeMessageStateEgoView with a step of minus one or plus one, so
	 * adding and then removing a message leaves every counter unchanged.
	 */
	protected void removeMessageFromEgoViewProperties(Message message, FilterResult res) throws BackendException {
		changeMessageStateEgoView(message, res, -1);
	}

	protected void addMessageToEgoViewProperties(Message message, FilterResult res) throws BackendException {
		changeMessageStateEgoView(message, res, 1);
	}
	
	private void changeMessageStateEgoView(Message message, FilterResult res, int amount) throws BackendException {
		// This runs before any check, so every message counts toward the message total whether or
		// not it is a contact.
		amountOfMessagesEgoView += amount;
		//there is a contact if this message was sent by one author to the other
		Author otherAuthor = getOtherAuthor(message.getAuthors());
		// One message adds one contact, as the producers count it: if it was sent to the other author,
		// or answers a message the other author wrote, or both.
		if (message.wasSentTo(otherAuthor) || checkParentAuthors(message.getParentAuthors(), otherAuthor)) {
			amountOfContactsEgoView += amount;
		}
		//check who wrote this message
		Author messageAuthors[] = message.getAuthors();
		// A message co-written by both authors raises both sent counters, and in a self-relation
		// the first check hits for that one author.
		for (int i=0; i<messageAuthors.length; i++) {
			if (messageAuthors[i] == getFirstAuthor())
				amountMessagesSentByFirstAuthorEgoView += amount;
			if (messageAuthors[i] == getSecondAuthor())
				amountMessagesSentBySecondAuthorEgoView += amount;
		}
		// The relation enters res for every message change, not only on a flag change.
		res.add(this);
	}

	//helper function to check whether "author" was a parent author
	private boolean checkParentAuthors(Author parentAuthors[], Author author) {
		// A null parent array means the message answers nobody, so it is never a contact by reply.
		if (parentAuthors != null) {
			for (int i=0; i<parentAuthors.length; i++) {
				if (parentAuthors[i] == author)
					return true;
			}
			return false;
		}
		else return false;
	}

	protected boolean isActiveEgoView() {
		return this.isActiveEgoView;
	}

	//********************************** functions to get properties of the relation ******************

	public final String getPropertyValue(Property prop) throws BackendException {
		// RelationStringProperty is tested before StringProperty, so a property of both kinds goes
		// to the detail-label lookup. Any type not listed throws.
		if (prop instanceof IntegerProperty) {
			return prop.getStringValue(new Integer(getPropertyValue(((IntegerProperty) prop))));
		}
		else
		if (prop instanceof DoubleProperty)
			return prop.getStringValue(new Double(getPropertyValue((DoubleProperty) prop)));
		else
		if (prop instanceof DateProperty)
			return prop.getStringValue(getPropertyValue((DateProperty) prop).toString());
		else
		if (prop instanceof RelationStringProperty)
			return getPropertyValue((RelationStringProperty) prop);
		else
		if (prop instanceof StringProperty)
			return getPropertyValue((StringProperty) prop);
		else
		if (prop instanceof BooleanProperty)
			return prop.getStringValue(new Boolean(getPropertyValue((BooleanProperty) prop)));
		else
			throw new BackendException("Unknown property-type");
	}

	/**
	 * Every value returned here is an ego view count, not a total over all messages.
	 */
	public int getPropertyValue(IntegerProperty prop) throws BackendException {
		if (prop == discourse.RELATION_AMOUNT_SENT_BY_FIRST_AUTHOR)
			return getAmountMessagesSentByFirstAuthor();
		else
		if (prop == discourse.RELATION_AMOUNT_SENT_BY_SECOND_AUTHOR)
			return getAmountMessagesSentBySecondAuthor();
		else
		if (prop == discourse.RELATION_NUMBER_OF_MESSAGES)
			return getAmountOfMessages();
		else
		if (prop == discourse.RELATION_AMOUNT_OF_CONTACTS)
			return getAmountOfContacts();
		else throw new BackendException("Unknown Relation-Property");
	}

	public Date getPropertyValue(DateProperty prop) throws BackendException {
		if (prop == discourse.RELATION_FIRST_CORRESPONDANCE)
			return getFirstCorrespondance();
		else
		if (prop == discourse.RELATION_LAST_CORRESPONDANCE)
			return getLastCorrespondance();
		else throw new BackendException("Unknown Relation-Property");
	}

	/**
	 * No double property exists for relations, so every call throws.
	 */
	public double getPropertyValue(DoubleProperty prop) throws BackendException {
		throw new BackendException("Unknown Relation-Property");
	}

	/**
	 * Each detail label joins the chosen detail of the active messages with " / ". The single case
	 * of exactly one message that is active uses that detail alone. Messages must be set and hold
	 * at least one entry, since messages[0] is read first.
	 */
	public String getPropertyValue(RelationStringProperty prop) throws BackendException {
		if (prop == discourse.RELATION_DETAIL1) {
			String label = "";
			// A single inactive message falls into the loop, finds nothing active and yields an
			// empty string.
			if (!(messages[0].isActive() && messages.length == 1)) {
				for (int i=0;i<messages.length; i++) {
					if (messages[i].isActive()) {
						if (i == messages.length-1)
							label += messages[i].getDetail1().getDetail();
						else
							label += messages[i].getDetail1().getDetail() + " / ";
						
						// The cutoff uses the array index, not the number of active messages. With
						// five active messages the result is "a / b / c / d / ...". If only the
						// fourth is active, the result is "d / ...".
						if (i > 2) {
							label += "...";
							break;
						}
					}
				}
			}
			else label = messages[0].getDetail1().getDetail();
			return label;
		}
		else
		if (prop == discourse.RELATION_DETAIL2) {
			String label = "";
			if (!(messages[0].isActive() && messages.length == 1)) {
				for (int i=0; i<messages.length; i++)
					if (messages[i].isActive()) {
						if (i == messages.length-1)
							label += messages[i].getDetail2().getDetail();
						else
							label += messages[i].getDetail2().getDetail() + " / ";
						if (i > 2) {
							label += "...";
							break;
						}
					}
			}
			else label = messages[0].getDetail2().getDetail();
			return label;
		}
		else
		if (prop == discourse.RELATION_DETAIL3) {
			String label = "";
			if (!(messages[0].isActive() && messages.length == 1)) {
				for (int i=0; i<messages.length; i++)
					if (messages[i].isActive()) {
						if (i == messages.length-1)
							label += messages[i].getDetail3().getDetail();
						else
							label += messages[i].getDetail3().getDetail() + " / ";
						if (i > 2) {
							label += "...";
							break;
						}
					}
			}
			else label = messages[0].getDetail3().getDetail();
			return label;
		}
		else
		if (prop == discourse.RELATION_DETAIL4) {
			String label = "";
			if (!(messages[0].isActive() && messages.length == 1)) {
				for (int i=0; i<messages.length; i++) {
					if (messages[i].isActive()) {
						if (i == messages.length-1)
							label += messages[i].getDetail4().getDetail();
						else
							label += messages[i].getDetail4().getDetail() + " / ";
						if (i > 2) {
							label += "...";
							break;
						}
					}
				}
			}
			else label = messages[0].getDetail4().getDetail();
			return label;
		}
		else
		if (prop == discourse.RELATION_DETAIL5) {
			String label = "";
			if (!(messages[0].isActive() && messages.length == 1)) {
				for (int i=0; i<messages.length; i++) {
					if (messages[i].isActive()) {
						if (i == messages.length-1)
							label += messages[i].getDetail5().getDetail();
						else
							label += messages[i].getDetail5().getDetail() + " / ";
						if (i > 2) {
							label += "...";
							break;
						}
					}
				}
			}
			else label = messages[0].getDetail5().getDetail();
			return label;
		}
		else throw new BackendException("Unknown Relation-Property");
	}

	public String getPropertyValue(StringProperty prop) throws BackendException {
		// The only string property answered here is the keyword top list. Until its setter is
		// called, it returns the placeholder set in the constructor.
		if (prop == discourse.RELATION_KEYWORD_TOP_LIST)
			return this.keywordTopListBothAuthors;
		else
			throw new BackendException("Unknown Relation-Property");
	}

	public boolean getPropertyValue(BooleanProperty prop) throws BackendException {
		// The detail properties are turned into booleans through the property's own string parser,
		// reading this relation's detail values, not the messages' details.
		if (prop == discourse.RELATION_DETAIL1)
			return prop.getValueFromString(detail1.getDetail());
		else
		if (prop == discourse.RELATION_DETAIL2)
			return prop.getValueFromString(detail2.getDetail());
		else
		if (prop == discourse.RELATION_DETAIL3)
			return prop.getValueFromString(detail3.getDetail());
		else
		if (prop == discourse.RELATION_DETAIL4)
			return prop.getValueFromString(detail4.getDetail());
		else
		if (prop == discourse.RELATION_DETAIL5)
			return prop.getValueFromString(detail5.getDetail());
		else
		if (prop == discourse.RELATION_RECIPROCITY)
			return getReciprocity();
		else
			throw new BackendException("Unknown Relation-Property");
	}

	/**
	 * This returns the stored detail object itself, so changing it changes the relation. Any other
	 * property gives null instead of an exception.
	 */
	public StringValue getPropertyStringValue(StringProperty prop) {
		if (prop == discourse.RELATION_DETAIL1)
			return detail1;
		else
		if (prop == discourse.RELATION_DETAIL2)
			return detail2;
		else
		if (prop == discourse.RELATION_DETAIL3)
			return detail3;
		else
		if (prop == discourse.RELATION_DETAIL4)
			return detail4;
		else
		if (prop == discourse.RELATION_DETAIL5)
			return detail5;
		else
			return null;
	}

	/**
	 * For a self-relation the first branch matches, so the first author's messages come back. A
	 * non-member gets a new empty array.
	 */
	public Message[] getMessagesSentBy(Author author) {
		if (author == getFirstAuthor() || author == getSecondAuthor()) {
			if (author == getFirstAuthor())
				return getMessagesSentByFirstAuthor();
			else
				return getMessagesSentBySecondAuthor();
		}
		else
			return new Message[0];
	}

	/**
	 * This uses Author.equals, while the filter code compares the two authors by reference.
	 */
	public boolean isSelfRelation() {
		return (this.author1.equals(this.author2));
	}

	/**
	 * The discourse supplies every property constant compared in the lookups, and it receives the
	 * ego statistics updates.
	 */
	protected void setDiscourse(Discourse discourse) {
		this.discourse = discourse;
	}

	/**
	 * Each call builds a new two-element array in stored ID order.
	 */
	public Author[] getAuthors() {
		Author res[] = {author1, author2};
		return res;
	}

	public Author getFirstAuthor() {
		return this.author1;
	}
	public Author getSecondAuthor() {
		return this.author2;
	}
	/**
	 * This returns ego view counts, and 0 for an author outside the pair.
	 */
	public int getAmountOfMessagesSentBy(Author author) {
		if (author == getFirstAuthor() || author == getSecondAuthor()) {
			if (author == getFirstAuthor())
				return getAmountMessagesSentByFirstAuthor();
			else
				return getAmountMessagesSentBySecondAuthor();
		}
		else
			return 0;
	}
	public Date getFirstCorrespondance() {
		return this.firstCorrespondance;
	}
	public Date getLastCorrespondance() {
		return this.lastCorrespondance;
	}
	public Message[] getMessages() {
		return this.messages;
	}
	public Message[] getMessagesSentByFirstAuthor() {
		return this.messagesSentByFirstAuthor;
	}
	public Message[] getMessagesSentBySecondAuthor() {
		return this.messagesSentBySecondAuthor;
	}

	//amount of messages sent by the first author in the ego view
	public int getAmountMessagesSentByFirstAuthor() {
		return this.amountMessagesSentByFirstAuthorEgoView;
	}

	//amount of messages sent by the second author in the ego view
	public int getAmountMessagesSentBySecondAuthor() {
		return this.amountMessagesSentBySecondAuthorEgoView;
	}
	
	//amount of contacts between the two authors in the ego view
	public int getAmountOfContacts() {
		return this.amountOfContactsEgoView;
	}
	
	//amount of messages of this relation in the ego view
	public int getAmountOfMessages() {
		return this.amountOfMessagesEgoView;
	}

	/**
	 * Any author other than author1 gets author1 back, including one outside the pair. In a
	 * self-relation the same author is returned.
	 */
	public Author getOtherAuthor(Author author) {
		if (this.getFirstAuthor() == author)
			return this.getSecondAuthor();
		else
			return this.getFirstAuthor();
	}
	
	/**
	 * The first author among the given authors that equals author1 decides the result. If none
	 * does, author1 is returned.
	 */
	public Author getOtherAuthor(Author authors[]) {
		for (int i=0; i<authors.length; i++) {
			if (this.getFirstAuthor() == authors[i])
				return this.getSecondAuthor();
		}
		return this.getFirstAuthor();
	}

	/**
	 * The relation is active exactly when it is visible in the ego view.
	 */
	public boolean isActive() {
		return this.isActiveEgoView();
	}

	/**
	 * An author outside the pair changes nothing. In a self-relation only the first author's
	 * counter moves.
	 */
	public void incrementAmountMessagesOfAuthorEgoView(Author author) {
		if (author == getFirstAuthor())
			this.amountMessagesSentByFirstAuthorEgoView++;
		else if (author == getSecondAuthor())
			this.amountMessagesSentBySecondAuthorEgoView++;
	}

	/**
	 * The increment methods change only their counter. Unlike the add and remove methods, they
	 * recompute no flag and touch no result.
	 */
	public void incrementAmountOfContactsEgoView() {
		this.amountOfContactsEgoView++;
	}
	public void incrementAmountOfMessagesEgoView() {
		this.amountOfMessagesEgoView++;
	}
	public void incrementAmountOfContactsMinMessagesSentFilter() {
		this.amountOfContactsMinMessagesSentFilter++;
	}
	public void setFirstCorrespondance(Date firstCorrespondance) {
		this.firstCorrespondance = firstCorrespondance;
	}
	public void setLastCorrespondance(Date lastCorrespondance) {
		this.lastCorrespondance = lastCorrespondance;
	}
	/**
	 * The array is stored as given and is the one the detail labels read.
	 */
	public void setMessages(Message[] messages) {
		this.messages = messages;
	}
	/**
	 * These protected setters write the same fields as the public setMessagesSentBy methods below.
	 */
	protected void setMessagesWrittenByFirstAuthor(Message[] messagesWrittenByFirstAuthor) {
		this.messagesSentByFirstAuthor = messagesWrittenByFirstAuthor;
	}
	protected void setMessagesWrittenBySecondAuthor(Message[] messagesWrittenBySecondAuthor) {
		this.messagesSentBySecondAuthor = messagesWrittenBySecondAuthor;
	}
	public void setKeywordTopListBothAuthors(String keywordTopListBothAuthors) {
		this.keywordTopListBothAuthors = keywordTopListBothAuthors;
	}
	
	public void setMessagesSentByFirstAuthor(Message[] mes) {
		this.messagesSentByFirstAuthor = mes;
	}
	public void setMessagesSentBySecondAuthor(Message[] mes) {
		this.messagesSentBySecondAuthor = mes;
}

	public boolean isHasActiveMessageSent() {
		return hasActiveMessageSent;
	}

	public void setHasActiveMessageSent(boolean hasActiveMessageSent) {
		this.hasActiveMessageSent = hasActiveMessageSent;
	}

	/**
	 * Nothing in this class reads the similarity except its getter.
	 */
	public double getSimilarity() {
		return similarity;
	}

	public void setSimilarity(double similarity) {
		this.similarity = similarity;
	}

	/**
	 * For example, sent counts of 2 and 0 give false, and the stored field is overwritten with
	 * that result.
	 */
	public boolean getReciprocity() {
		//reciprocal if both authors have sent at least one message in the ego view
		if ((this.amountMessagesSentByFirstAuthorEgoView > 0) && (this.amountMessagesSentBySecondAuthorEgoView > 0))
			this.reciprocity = true;
		else
			this.reciprocity = false;

		return reciprocity;
	}

	public void setReciprocity(boolean value) {
			this.reciprocity = value;
	}

	public StringValue getDetail1() {
		return detail1;
	}

	/**
	 * Replacing a detail changes what getPropertyStringValue and the boolean lookup see
	 * afterwards.
	 */
	public void setDetail1(StringValue detail1) {
		this.detail1 = detail1;
	}

	public StringValue getDetail2() {
		return detail2;
	}

	/**
	 * Replacing detail 2 takes effect in the same lookups.
	 */
	public void setDetail2(StringValue detail2) {
		this.detail2 = detail2;
	}

	public StringValue getDetail3() {
		return detail3;
	}

	/**
	 * Replacing detail 3 takes effect in the same lookups.
	 */
	public void setDetail3(StringValue detail3) {
		this.detail3 = detail3;
	}

	public StringValue getDetail4() {
		return detail4;
	}

	/**
	 * Replacing detail 4 takes effect in the same lookups.
	 */
	public void setDetail4(StringValue detail4) {
		this.detail4 = detail4;
	}

	public StringValue getDetail5() {
		return detail5;
	}

	/**
	 * Replacing detail 5 takes effect in the same lookups.
	 */
	public void setDetail5(StringValue detail5) {
		this.detail5 = detail5;
	}

}

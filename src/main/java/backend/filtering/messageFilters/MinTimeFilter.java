package backend.filtering.messageFilters;

import backend.FilterResult;
import backend.InternalFilterResult;
import backend.exceptions.BackendException;
import backend.filtering.AuthorMinMessagesSentFilter;
import backend.filtering.Filter;
import backend.genericElements.Discourse;
import backend.genericElements.Message;

import java.util.Date;

/**
 * Filters messages away on the beginning of the discourse.
 */
public class MinTimeFilter extends Filter {

    /**
     * As in MaxTimeFilter, the index arithmetic assumes ascending date order.
     */
    private Message[] messages;
    private AuthorMinMessagesSentFilter next; //the next filter in chain
    private Date filterMinDate; //Messages with a time over this date are relevant for timefilter to work on.
    /**
     * Index of the first shown message; 0 shows all and messages.length hides all. It also equals
     * the number hidden at the start.
     */
    private int indexFirstMessage;


    public MinTimeFilter(Discourse discourse, AuthorMinMessagesSentFilter next) {
        super(discourse);
        this.filterMinDate = Discourse.MIN_DATE;
        this.indexFirstMessage = 0;
        this.messages = discourse.getMessageList();
        this.next = next;
    }

    /**
     * Sets minimum time wanted. Messages sent before this date are filtered out.
     * New Messages are activated.
     *
     * @param newFilterMinDate earliest message to be included
     * @return FilterResult which tells changes done to messages and authors
     * @throws BackendException
     */
    public final FilterResult setFilterMinDate(Date newFilterMinDate)
            throws BackendException {

        if (getFilterLock(true, true)) {
            try {
                // Message minDate might have changed
                discourse.setLastFilterMinDate(discourse.getFirstMessageDate());
                discourse.setFirstMessageDate(newFilterMinDate);
                Date oldFilterMinDate = this.filterMinDate;
                if (newFilterMinDate.after(oldFilterMinDate)) {
                    // Filter gets stronger - move index up
                    Message[] msgList = messages;
                    // Moves past every message dated strictly before the new date; messages on
                    // that date stay shown. Example: dates [1, 3, 3, 7], index 0, new date 3: the
                    // index becomes 1 and message 0 is hidden.
                    int newIndexFirstMessage = indexFirstMessage;
                    int oldIndexFirstMessage = indexFirstMessage;
                    // filter out all messages that are sent before newFilterMinDate, move index forward
                    while (newIndexFirstMessage < msgList.length
                            && msgList[newIndexFirstMessage].getDate().before(newFilterMinDate)) {
                        newIndexFirstMessage++;
                    }
                    // Update indexes from which filtering etc. is done at the list
                    this.filterMinDate = newFilterMinDate;
                    this.indexFirstMessage = newIndexFirstMessage;
                    // Inform messages, authors and the next filter
                    return setMessageState(true, oldIndexFirstMessage, newIndexFirstMessage - 1);
                } else if (newFilterMinDate.before(oldFilterMinDate)) {
                    // Filter gets weaker - add messages - move index down
                    Message[] msgList = messages;
                    int newIndexFirstMessage = indexFirstMessage;
                    int oldIndexFirstMessage = indexFirstMessage;
                    // Moves down while the preceding message is not before the new date, so
                    // messages on that date are shown again. Example: dates [1, 3, 3, 7], index 3,
                    // new date 3: the index goes to 1 and messages 1 and 2 are activated.
                    while (newIndexFirstMessage > 0
                            && !msgList[newIndexFirstMessage - 1].getDate().before(newFilterMinDate)) {
                        newIndexFirstMessage--;
                    }
                    // Update indexes from which filtering is done at the list
                    this.filterMinDate = newFilterMinDate;
                    this.indexFirstMessage = newIndexFirstMessage;
                    // Inform Messages, Authors and the next filter

                    return setMessageState(false, newIndexFirstMessage, oldIndexFirstMessage - 1);
                } else {
                    //nothing to do
                    return new FilterResult(0, 0);
                }

            } finally {
                releaseFilterLock();
            }
        }
        return null;
    }

    /**
     * Both bounds are inclusive; an empty range still forwards an empty result.
     */
    private FilterResult setMessageState(boolean forceInactive, int fromIndex, int toIndex)
            throws BackendException {
        InternalFilterResult myChanges = createEmptyInternalFilterResult(false, false, true);
        for (int i = fromIndex; i <= toIndex; i++) {
            messages[i].setForceInactiveMinTimeFilter(forceInactive, myChanges);
        }

        return next.messageFilterChanged(myChanges);
    }




    /**
     * Adds messages to the first messages that are shown by this filter.
     * The method recognizes if there are more messages with the same time stamp and also adds them.
     *
     * @param amount number of messages to be added, must not be negative
     * @throws BackendException
     */
    public final FilterResult addFirstMessages(int amount)
            throws BackendException {
        // Negative amounts throw. Zero returns an empty result without taking the lock.
        if (amount < 0) {
            throw new BackendException("The amount must not be below zero.");
        } else if (amount == 0) {
            return new FilterResult(0, 0);
        }

        if (getFilterLock(false, true)) {
            try {
                // allow only one changing filtering action at a time
                Message[] msgList = messages;
                // Hidden messages exist only while the index is above 0.
                int oldIndexFirstMessage = this.indexFirstMessage;
                // Check if some messages are still hidden
                if (oldIndexFirstMessage > 0) {
                    // Filter loosens - set new index
                    int newIndexFirstMessage = Math.max(oldIndexFirstMessage - amount, 0);
                    // Resort indexes in case there are more messages with the same timestamp
                    Date d = msgList[newIndexFirstMessage].getDate();
                    // The index is clamped at 0, then moved down over all earlier messages sharing
                    // that date. Example: dates [1, 3, 3, 3, 7], index 4, amount 1: the clamp
                    // gives 3 and the walk ends at 1, showing three messages.
                    while (newIndexFirstMessage > 0
                            && msgList[newIndexFirstMessage - 1].getDate().equals(d)) {
                        newIndexFirstMessage--;
                    }

                    Discourse.check(newIndexFirstMessage < oldIndexFirstMessage);
                    this.filterMinDate = d;
                    this.indexFirstMessage = newIndexFirstMessage;
                    // Inform all messages in question, all authors and the next filter
                    return setMessageState(false, newIndexFirstMessage, oldIndexFirstMessage - 1);

                } else {
                    // All messages are shown anyways
                    return new FilterResult(0, 0);
                }

            } finally {
                releaseFilterLock();
            }
        }
        return null;
    }

    /**
     * Removes messages from the shown messages so that more time is filtered away.
     * The method recognizes if there are more messages with the same time stamp and also removes them.
     *
     * @param amount number of messages to be removed, must not be negative
     * @throws BackendException
     */
    public final FilterResult removeFirstMessages(int amount)
            throws BackendException {

        if (amount < 0) {
            throw new BackendException("The amount must not be below zero.");
        } else if (amount == 0) {
            return new FilterResult(0, 0);
        }
        if (getFilterLock(false, true)) {
            try {

                Message[] msgList = messages;
                // Messages remain to hide while the index is below the length.
                int oldIndexFirstMessage = this.indexFirstMessage;
                // Check if there are still messages left to be hidden
                if (oldIndexFirstMessage < msgList.length) {
                    // Filter gets stronger - set new index
                    int newIndexFirstMessage = Math.min(oldIndexFirstMessage + amount, msgList.length);
                    //Resort the new index in case that there are messages with the same date later in the timeline
                    Date d = msgList[newIndexFirstMessage - 1].getDate();
                    // amount is at least 1, so the index - 1 is at least the old index and in
                    // range. d is the date of the last message to hide, and the walk also hides
                    // every later message with that date. Example: dates [1, 3, 3, 7], index 0,
                    // amount 2: the clamp gives 2, d is 3, and the walk stops at 3, hiding
                    // messages 0 to 2.
                    while (newIndexFirstMessage < msgList.length
                            && msgList[newIndexFirstMessage].getDate().equals(d)) {
                        newIndexFirstMessage++;
                    }

                    Discourse.check(newIndexFirstMessage > oldIndexFirstMessage);

                    // set the new date if not reached end
                    if (newIndexFirstMessage == msgList.length) {
                        // With every message hidden the bound becomes MAX_DATE.
                        this.filterMinDate = Discourse.MAX_DATE;
                    } else {
                        this.filterMinDate = msgList[newIndexFirstMessage].getDate();
                    }
                    this.indexFirstMessage = newIndexFirstMessage;
                    return setMessageState(true, oldIndexFirstMessage, newIndexFirstMessage - 1);

                } else {
                    // All messages are already hidden
                    return new FilterResult(0, 0);
                }

            } finally {
               releaseFilterLock();

            }
        }
        return null;
    }

    /**
     * The first shown index equals the number of messages hidden before it.
     */
    public final int getAmountOfMessagesBeforeFilterMinDate() {
        return this.indexFirstMessage;
    }

    public final Date getFilterMinDate() {
        return this.filterMinDate;
    }
}

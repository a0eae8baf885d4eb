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
 * Filters out messages posted after a set timspot.
 */
public class MaxTimeFilter extends Filter {

    // ---DATA---
    /**
     * Messages with a time above this date are relevant for this filter to filter on.
     */
    private Date filterMaxDate = Discourse.MAX_DATE;
    /**
     * The index arithmetic below assumes the messages are in ascending date order.
     */
    private Message[] messages;
    /**
     * -1 means no message is shown and messages.length - 1 means all are; the constructor starts
     * with all shown.
     */
    private int indexLastMessage; // Index of last message which is not filtered by this filter

    private AuthorMinMessagesSentFilter next;


    public MaxTimeFilter(Discourse disc, AuthorMinMessagesSentFilter next) {
        super(disc);
        messages = disc.getMessageList();
        indexLastMessage = messages.length - 1;
        this.next = next;
    }


    // --------------------------------
    // TIME FILTER METHODS
    // --------------------------------

    /**
     * Sets the maximum date. Messages sent after this date are filtered out.
     *
     * @param newMaxDate date to apply to messages before (including of course) this date and filter out all other messages
     * @return the FilterResult of the filter in absolute and relative values of affected messages
     * @throws BackendException
     */
    public final FilterResult setFilterMaxDate(Date newMaxDate) throws BackendException {

        if (getFilterLock(true, true)) {
            try {
                // The discourse dates are updated before the comparison, so they change even when
                // the new date equals the old one.
                discourse.setLastFilterMaxDate(discourse.getLastMessageDate());
                discourse.setLastMessageDate(newMaxDate);

                Date oldMaxDate = filterMaxDate;
                if (newMaxDate.after(oldMaxDate)) {
                    // Filter loosens
                    Message[] msgList = messages;
                    // Loosen the filter by skipping the index forward until a message with a date after newMaxDate is encountered
                    int newIndexLastMessage = indexLastMessage;
                    int oldIndexLastMessage = indexLastMessage;
                    // With no message shown the index is -1, and the scan must start at the first
                    // message.
                    if (newIndexLastMessage < 0) {
                        newIndexLastMessage = 0;
                    }
                    // Messages dated exactly newMaxDate stay included. Example: dates [1, 2, 2,
                    // 5], old index 0, newMaxDate 2: the scan stops at 3, the stored index is 2
                    // and messages 1 and 2 are activated.
                    while (newIndexLastMessage < msgList.length
                            && !msgList[newIndexLastMessage].getDate().after(newMaxDate)) {
                        newIndexLastMessage++;
                    }
                    // Update filter information
                    this.filterMaxDate = newMaxDate;
                    this.indexLastMessage = newIndexLastMessage - 1;

                    // Update the messages
                    return setMessageState(false, oldIndexLastMessage + 1, newIndexLastMessage - 1);

                } else if (newMaxDate.before(oldMaxDate)) {  // Filter gets stronger
                    Message[] msgList = messages;
                    // put the index back until the next message would be filtered out by the new Date, and filter out all messages up to there
                    int newIndexLastMessage = indexLastMessage;
                    int oldIndexLastMessage = indexLastMessage;
                    // Walks back over every shown message dated after newMaxDate; messages on that
                    // date stay shown. The range from the new index + 1 to the old index is forced
                    // inactive.
                    while (newIndexLastMessage >= 0
                            && msgList[newIndexLastMessage].getDate().after(newMaxDate)) {
                        newIndexLastMessage--;
                    }
                    // Update filter info
                    this.filterMaxDate = newMaxDate;
                    this.indexLastMessage = newIndexLastMessage;
                    // Update the Messages
                    return setMessageState(true, newIndexLastMessage + 1, oldIndexLastMessage);

                } else {
                    // no filtering anyway
                    return new FilterResult(0, 0);
                }
            } finally {
                releaseFilterLock();
            }
        }
        return null;
    }

    /**
     * Adds a set amount of messages at the end of the remaining time range (most recent messages).
     *
     * @param amount how many messages should be added
     * @return offical FilterResult
     * @throws BackendException
     */
    public final FilterResult addLastMessages(int amount)
            throws BackendException {

        // Negative amounts throw. Zero returns an empty result without taking the lock or calling
        // the next filter.
        if (amount < 0) {
            throw new BackendException("The amount must not be below zero.");
        } else if (amount == 0) {
            return new FilterResult(0, 0);
        }

        if (getFilterLock(false, true)) {
            try {

                Message[] msgList = messages;
                int oldIndexLastMessage = indexLastMessage;
                // Hidden messages remain only while the index is below the last position.
                if (oldIndexLastMessage < msgList.length - 1) {  // Check if some messages are still hidden
                    // Filter loosens - set new index (max array size if above or as close as possible without removing messages)
                    int newIndexLastMessage = Math.min(oldIndexLastMessage + amount, msgList.length - 1);
                    Discourse.check(newIndexLastMessage >= -1); // includes case that oldIndex==-1 (no active message on filter before)

                    // Resort the indexes so that all messages with a date equal to the filter date are included
                    Date d = msgList[newIndexLastMessage].getDate();
                    // The index is clamped to the last message, then extended over all following
                    // messages with the same date so one date is never split. Example: dates [1,
                    // 2, 2, 2, 5], index 0, amount 1: the clamp gives 1 and the walk ends at 3,
                    // showing three messages.
                    while (newIndexLastMessage + 1 < msgList.length
                            && msgList[newIndexLastMessage + 1].getDate().equals(d)) {
                        newIndexLastMessage++;
                    }
                    // Update the filter information
                    this.filterMaxDate = d;
                    this.indexLastMessage = newIndexLastMessage;

                    Discourse.check(newIndexLastMessage > oldIndexLastMessage);

                    return setMessageState(false, oldIndexLastMessage + 1, newIndexLastMessage);

                } else {
                    // All messages are shown anyway.
                    return new FilterResult(0, 0);
                }
            } finally {
                releaseFilterLock();
            }
        }
        return null;

    }

    /**
     * Filters away a set amount of messages at the end of the remaining time range (most recent messages).
     *
     * @param amount how many messages should be filtered
     * @return offical FilterResult
     * @throws BackendException
     */
    public final FilterResult removeLastMessages(int amount)
            throws BackendException {

        if (amount < 0) {
            throw new BackendException("The amount must not be below zero.");
        } else if (amount == 0) {
            return new FilterResult(0, 0);
        }
        if (getFilterLock(false, true)) {
            try {
                // Perform change of the filter range --> May only be done by one action at a time
                Message[] msgList = messages;
                int oldIndexLastMessage = indexLastMessage;
                if (oldIndexLastMessage > -1) { // Check if last messages are still shown
                    // Filter increases - set new index (lower bound -1 or message number -amount)
                    int newIndexLastMessage = Math.max(oldIndexLastMessage - amount, -1);
                    // Search for further messages with datum equal to the one at the border
                    Date d = msgList[newIndexLastMessage + 1].getDate();
                    // amount is at least 1, so the start + 1 is at most the old index and d is the
                    // date of the first message to hide. The walk also hides every earlier message
                    // sharing d. Example: dates [1, 2, 2, 5], index 3, amount 2: the start is 1
                    // and d is 2. Message 1 also has date 2, so the index ends at 0 and three
                    // messages are hidden.
                    while (newIndexLastMessage >= 0
                            && msgList[newIndexLastMessage].getDate().equals(d)) {
                        newIndexLastMessage--;
                    }

                    // With nothing left shown the bound drops to MIN_DATE; otherwise it is the
                    // date of the last shown message.
                    if (newIndexLastMessage == -1) {
                        this.filterMaxDate = Discourse.MIN_DATE;
                    } else {
                        this.filterMaxDate = msgList[newIndexLastMessage].getDate(); // set filter to the date of the last shown message
                    }

                    // Update filter information
                    this.indexLastMessage = newIndexLastMessage;

                    Discourse.check(newIndexLastMessage < oldIndexLastMessage);
                    // The + 1 is necessary because we have already moved the index one place away
                    return setMessageState(true, newIndexLastMessage + 1, oldIndexLastMessage);

                } else {
                    // No messages are shown anyway
                    return new FilterResult(0, 0);
                }
            } finally {
                releaseFilterLock();
            }
        }
        return null;
    }


    /**
     * Changes state of all messages between two indexes to a given targetState
     * @param targetState whether the messages are forced inactive
     * @param fromIndex lowest index to be changed (included)
     * @param toIndex highest index to be changed (included)
     * @return FilterResult
     * @throws backend.exceptions.BackendException
     */
    private FilterResult setMessageState(boolean targetState, int fromIndex, int toIndex)
            throws BackendException {
        // Both bounds are inclusive. If fromIndex exceeds toIndex no message changes, but the
        // empty result is still forwarded.
        InternalFilterResult myChanges = createEmptyInternalFilterResult(false, false, true);
        // Set the state of all messages from fromIndex to toIndex
        for (int i = fromIndex; i <= toIndex; i++) {
            messages[i].setForceInactiveMaxTimeFilter(targetState, myChanges);
        }

        return next.messageFilterChanged(myChanges);
    }

    public final Date getFilterMaxDate() {
        return this.filterMaxDate;
    }

    /**
     * Counts messages hidden at the end: 10 messages and index 6 give 3.
     */
    public final int getAmountOfMessagesAfterFilterMaxDate() {
        return messages.length - indexLastMessage - 1;
    }

}

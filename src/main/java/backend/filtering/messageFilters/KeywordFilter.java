package backend.filtering.messageFilters;

import backend.FilterResult;
import backend.InternalFilterResult;
import backend.exceptions.BackendException;
import backend.filtering.AuthorMinMessagesSentFilter;
import backend.filtering.Filter;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.KeywordOccurrence;
import backend.genericElements.Message;

import java.util.Arrays;

/**
 * Filter to filter messages by keywords.
 */
public class KeywordFilter extends Filter {

    // ---DATA---
    private Keyword[] keywordFilterPositiveList = new Keyword[0];
    private Keyword[] keywordFilterNegativeList = new Keyword[0];
    /**
     * Filter types and search types are separate value sets; KEYWORD_FILTER_OFF and
     * KEYWORD_AND_SEARCH share the value 0. Types are compared by equality, so KEYWORD_FILTER_BOTH
     * is its own value.
     */
    public static final int KEYWORD_FILTER_OFF = 0;
    public static final int KEYWORD_FILTER_BODY = 1;
    public static final int KEYWORD_FILTER_SUBJECT = 2;
    public static final int KEYWORD_AND_SEARCH = 0;
    public static final int KEYWORD_OR_SEARCH = 1;
    public static final int KEYWORD_FILTER_BOTH = 3;

    /**
     * Answers the question "What kind of keyword filtering I am doing?" {@link #KEYWORD_FILTER_BODY}
     * {@link #KEYWORD_FILTER_SUBJECT} {@link #KEYWORD_FILTER_OFF} or {@link #KEYWORD_FILTER_BOTH}
     */
    private int keywordFilterType = KEYWORD_FILTER_OFF;
    /**
     * Tells me how to search with the given keywords. In {@link #KEYWORD_OR_SEARCH} mode any keyword search word
     * might occure while in {@link #KEYWORD_AND_SEARCH} mode all keywords have to occure.
     */
    private int keywordSearchType = KEYWORD_AND_SEARCH;

    /**
     * Taken once from the discourse; each application walks every message.
     */
    private Message[] messages;

    private AuthorMinMessagesSentFilter next;


    public KeywordFilter(Discourse disc, AuthorMinMessagesSentFilter next) {
        super(disc);
        messages = disc.getMessageList();
        this.next = next;
    }


    // --------------------------------
    // KEYWORD FILTER METHODS
    // --------------------------------


    public final FilterResult setKeywordFilterType(int filterType, int searchType) throws BackendException {
        // Nothing is stored or applied unless the filter type or search type differs. A call with
        // the same filterType and searchType returns null.
        if (filterType != keywordFilterType || searchType != keywordSearchType) {
            this.keywordFilterType = filterType;
            this.keywordSearchType = searchType;
            // apply the filter
            return applyFilter();
        }
        return null;
    }



    public FilterResult applyFilter() throws BackendException {

        // Any value outside the four type constants throws.
        switch (this.keywordFilterType) {

            case KEYWORD_FILTER_OFF:
                return resetKeywordFilter();
            case KEYWORD_FILTER_SUBJECT:
                // intended fall through
            case KEYWORD_FILTER_BOTH:
                // intended fall through
            case KEYWORD_FILTER_BODY:
                return applyKeywordFilter();

            default:
                throw new BackendException("Invalid filterType");
        }
    }


    private final FilterResult resetKeywordFilter() throws BackendException {
        if (getFilterLock(true, true)) {
            try {
                InternalFilterResult myChanges = createEmptyInternalFilterResult(false, false, true);

                // Reset all Messages
                for (int i = 0; i < messages.length; i++) {
                    // Clears this filter's flag on every message, so turning it off shows
                    // everything it hid.
                    messages[i].setForceInactiveKeywordFilter(false, myChanges);
                }

                return next.messageFilterChanged(myChanges);
            } finally {
                releaseFilterLock();
            }
        }
        return null;
    }


    /**
     * Set the keyword filter. The Filter works in two different search modes which are determined by the
     * {@link backend.filtering.messageFilters.KeywordFilter#keywordSearchType}. The default
     * search type ist KEYWORD_AND_SEARCH, that means, every keyword given in the positive list has to occur
     * in a Message to not be filtered. The second mode KEYWORD_OR_SEARCH only needs so much that a single keyword has
     * to occure in the message to  not be filtered. The same search mode is used for the negative list.
     * The exclude keyword filter always overrides any positive keyword inclusion.
     *
     * @param keywordFilterPositiveList List of keywords that either all or any keyword has to occur in a
     *                                  Message for it to not be filtered.
     * @param keywordFilterNegativeList List of keywords that either all or any keyword has to occur in a
     *                                  Message for it to be filtered. These keywords overwrite any inclusion due to
     *                                  the positive filter list.
     * @return offical FilterResult
     * @throws backend.exceptions.BackendException
     */
    public final FilterResult setKeywordFilter(Keyword[] keywordFilterPositiveList, Keyword[] keywordFilterNegativeList)
            throws BackendException {

        // Both arrays are sorted in place and kept by reference, so the caller's arrays are
        // reordered. The merge walk in containsKeyword relies on this order. A null list makes the
        // sort throw before anything is stored.
        Arrays.sort(keywordFilterPositiveList);
        Arrays.sort(keywordFilterNegativeList);

        this.keywordFilterPositiveList = keywordFilterPositiveList;
        this.keywordFilterNegativeList = keywordFilterNegativeList;
        // While the type is off the lists are only stored; they take effect at the next
        // applyFilter.
        if (this.keywordFilterType != KEYWORD_FILTER_OFF) {
            return applyFilter();
        }
        return null;
    }


    private final FilterResult applyKeywordFilter() throws BackendException {
        if (getFilterLock(true, true)) {
            try {
                InternalFilterResult myChanges = createEmptyInternalFilterResult(false, false, true);

                // Messages have to be checked for keywordFilter
                for (int i = 0; i < messages.length; i++) {
                    Message currMessage = messages[i];
                    // Every message gets an explicit true or false, so flags left by earlier lists
                    // or modes are overwritten.
                    if (isFilteredOutByKeywordFilter(currMessage)) {
                        messages[i].setForceInactiveKeywordFilter(true, myChanges);
                    } else {
                        messages[i].setForceInactiveKeywordFilter(false, myChanges);
                    }
                }

                return next.messageFilterChanged(myChanges);
            } finally {
                releaseFilterLock();
            }
        }
        return null;
    }


    /**
     * Inspects a message for occurance of keywords  according to the two filter lists and the filter criteria
     * and tells true if the message is to be filtered.
     *
     * @param message the message to be inspected
     * @return if the message should be filtered due to the keyword filter
     */
    private final boolean isFilteredOutByKeywordFilter(Message message) {

        boolean filterSubject = keywordFilterType == KEYWORD_FILTER_SUBJECT
                || keywordFilterType == KEYWORD_FILTER_BOTH;
        boolean filterBody = keywordFilterType == KEYWORD_FILTER_BODY
                || keywordFilterType == KEYWORD_FILTER_BOTH;

        // skip inspection, if filtering is set to do nothing
        if (keywordFilterType == KEYWORD_FILTER_OFF) {
            return false;
        }

        // With an empty positive list nothing can match, because AND search also requires a
        // non-empty list, so every message is filtered out.
        boolean filteredIn = false; // pessimistic setting

        // Search the keywords for any combination of include and exclude keywords.
        // With keywordFilterType == KEYWORD_FILTER_BOTH the body and subject is regarded one after another,
        // not interconnected with and or or.
        if (filterSubject) {
            // With KEYWORD_FILTER_BOTH a positive match in either subject or body is enough. The
            // short circuit skips the body once the subject matched.
            filteredIn = filteredIn || containsKeyword(message.getKeywordsSubject(), keywordFilterPositiveList);
        }
        if (filterBody) {
            filteredIn = filteredIn || containsKeyword(message.getKeywordsBody(),
                    keywordFilterPositiveList);
        }



        // now look if the exclude keywords occur in the message and do ultimately filter
        // the message out if it contains keywords from the excluded Keywords list.
        if (filteredIn) {

            // only filter subject?
            // with subject overrides subject inclusion, filter whole message
            if (filterSubject && containsKeyword(message.getKeywordsSubject(), keywordFilterNegativeList)) {
                // The negative list is consulted only for included messages, and a match in either
                // inspected part excludes the whole message. It uses the same search type, so in
                // AND mode a message is excluded only if it holds every negative keyword.
                filteredIn = false;

            }
            // only filter body?
            // body with keyword overrides inclusion, filter whole message
            if (filterBody && containsKeyword(message.getKeywordsBody(), keywordFilterNegativeList)) {
                filteredIn = false;
            }


            // Return inverse to what we mean, because the message has to be filtered out in this case.
            return !filteredIn;

        } else {
            return true; // not included in keywordFilterPositiveList means filter out.
        }


    }

    /**
     * Inspects the keywords of a Message (title or body without relevance here) for occurance of any or a combination of keywords introduced by `keywords'
     * in the keyword filter array `keywords` depending on the keyordSearchType flag. The keywordList of the message object
     * as well as the filter keywordlist have to be sorted correctly.
     *
     * @param ko       the KeywordOccurence[] of a particular message in the sorted order p<q => ko[p] < ko[q]
     * @param keywords the keyword filter list in the sorted order p<q => ko[p] < ko[q]
     * @return whether any or a combination of keywords in the filter list occured in the inspected message
     */
    private final boolean containsKeyword(KeywordOccurrence[] ko, Keyword[] keywords) {
        // inspect messages for keyword occurance
        int posKO = 0; // position in keyword occurance list of message
        int posKeywords = 0;//position in keyword list of filter
        // search one of the keywords in the document, this is enough for inclusion.
        if (keywordSearchType == KEYWORD_OR_SEARCH) {
            // Both arrays are walked in ascending order like a merge, advancing whichever side
            // compares smaller, so the cost is linear in their combined length. Example:
            // occurrences [a, c, d] and keywords [b, d] step past a, then b, then c, and match on
            // d.
            while (posKO < ko.length && posKeywords < keywords.length) {
                int compResult = ko[posKO].compareTo(keywords[posKeywords]);
                if (compResult == 0) {
                    return true;
                    //found a simple occurance!
                } else if (compResult < 0) {
                    posKO++;
                } else {
                    posKeywords++;
                }
            }
        }
        // Search for any number of keywords, we just have to hit all of them
        if (keywordSearchType == KEYWORD_AND_SEARCH) {
            // Each filter keyword can be counted at most once. With keywords [c, d] and
            // occurrences [a, c, d] the count reaches 2 and the result is true. With [b, c] only c
            // matches and the result is false. A keyword listed twice needs two equal occurrences
            // to be counted twice.
            int count = 0;
            // how often did we find a keyword
            while (posKO < ko.length && posKeywords < keywords.length) {
                int compResult = ko[posKO].compareTo(keywords[posKeywords]);
                if (compResult == 0) {
                    // we found a single keyword
                    count++;
                    posKeywords++;
                    posKO++; // look for the next keyword occurance and keyword
                } else if (compResult < 0) {
                    posKO++;
                } else {
                    posKeywords++;
                }
            }

            if (keywords.length > 0 && keywords.length == count) {
                return true;
                /// we have found every keyword
            }
        }
        // A search type other than the two constants also ends here with false.
        return false;
    }


    public Keyword[] getKeywordFilterPositiveList(){
        return this.keywordFilterPositiveList;
    }

    public Keyword[] getKeywordFilterNegativeList(){
        return this.keywordFilterNegativeList;
    }

    public int getKeywordFilterType(){
        return this.keywordFilterType;
    }
}

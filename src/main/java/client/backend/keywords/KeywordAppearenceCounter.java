/*
 * Tallies how keywords are used by a discourse's active authors in their active messages, filling
 * three tables from keyword text to KeywordCount: one for subjects, one for bodies and one
 * combining both. countKeywordsFromActiveMessages fills the tables and the getters read them.
 * Keywords in messages an author sent add their frequency to the counts. Keywords in messages or
 * replies an author received only add that author and one to the message tally.
 */
package client.backend.keywords;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.KeywordOccurrence;
import backend.genericElements.Message;

import java.util.Hashtable;

public class KeywordAppearenceCounter {

    private Discourse disc;

    /**
     * Combined table: every occurrence added to the subject or body table is added here too, so a
     * word in both the subject and the body of one message counts twice.
     */
    private Hashtable keywordCounts = new Hashtable();

    private Hashtable keywordSubjectCounts = new Hashtable();

    private Hashtable keywordBodyCounts = new Hashtable();

    public KeywordAppearenceCounter() {}

    /**
     * Each active author's sent, received and reply-received lists are walked separately. A
     * message found in the sender's sent list and in a recipient's received list is therefore
     * counted once in each, with a frequency only for the sender.
     */
    public void countKeywordsFromActiveMessages(Discourse discourse) {
        disc = discourse;

        // All three tables are recreated, so each call counts from empty tables.
        keywordCounts = new Hashtable();
        keywordSubjectCounts = new Hashtable();
        keywordBodyCounts = new Hashtable();

        Author[] authors  = disc.getAuthorList();
        for (int i=0; i<authors.length; i++) {
            if (authors[i].isActive()) {
                Message messages[] = null;

                // authors messages sent
                messages = authors[i].getMessagesSent();
                // Sent messages are the only path that feeds frequencies into the counts.
                for (int j=0; j<messages.length; j++) {
                    if (messages[j].isActive()) {
                        addKeywordCounts(keywordSubjectCounts, messages[j].getKeywordsSubject(),authors[i]);
                        addKeywordCounts(keywordBodyCounts, messages[j].getKeywordsBody(),authors[i]);
                    }
                }

                // authors messages recieved
                messages = authors[i].getMessagesRecieved();
                for (int j=0; j<messages.length; j++) {
                    if (messages[j].isActive()) {
                        addMessageOrReplyRecievedKeywordCounts(keywordSubjectCounts, messages[j].getKeywordsSubject(),authors[i]);
                        addMessageOrReplyRecievedKeywordCounts(keywordBodyCounts, messages[j].getKeywordsBody(),authors[i]);
                    }
                }

                // authors replies received
                messages = authors[i].getReferencesReceived();
                for (int j=0; j<messages.length; j++) {
                    if (messages[j].isActive()) {
                        addMessageOrReplyRecievedKeywordCounts(keywordSubjectCounts, messages[j].getKeywordsSubject(),authors[i]);
                        addMessageOrReplyRecievedKeywordCounts(keywordBodyCounts, messages[j].getKeywordsBody(),authors[i]);
                    }
                }
            }
        }
    }

    private void addKeywordCounts(Hashtable counts, KeywordOccurrence[] occurences, Author author) {
        for (int j=0; j<occurences.length; j++) {
            Keyword word = occurences[j].getKeyword();
            double frequency = occurences[j].getFrequencyOfOccurrence();

            // Tables are keyed by the keyword's text, so distinct Keyword objects with the same
            // word share one KeywordCount, which keeps the first Keyword seen.
            KeywordCount count = getOrCreateKeywordCount(keywordCounts,word);
            count.addOccurence(frequency,author);

            KeywordCount subjectCount = getOrCreateKeywordCount(counts,word);
            subjectCount.addOccurence(frequency,author);
        }
    }

    /**
     * Updates the same two tables as addKeywordCounts, but through the author-only addOccurence,
     * which leaves messagesSentCount and frequency untouched.
     */
    private void addMessageOrReplyRecievedKeywordCounts(Hashtable counts, KeywordOccurrence[] occurences, Author author) {
        for (int j=0; j<occurences.length; j++) {
            Keyword word = occurences[j].getKeyword();
            double frequency = occurences[j].getFrequencyOfOccurrence();

            KeywordCount count = getOrCreateKeywordCount(keywordCounts,word);
            count.addOccurence(author);

            KeywordCount subjectCount = getOrCreateKeywordCount(counts,word);
            subjectCount.addOccurence(author);
        }
    }

    /**
     * Creates the entry the first time a word is seen; later calls return that same object, so its
     * counters keep adding up.
     */
    private KeywordCount getOrCreateKeywordCount(Hashtable counts, Keyword word) {
        if (counts.containsKey(word.getWord())) {
            return (KeywordCount) counts.get(word.getWord());
        } else {
            KeywordCount count = new KeywordCount(word);
            counts.put(word.getWord(), count);

            return count;
        }
    }

    public Hashtable getKeywordBodyCounts() {
        return keywordBodyCounts;
    }

    /**
     * A table set here is dropped by the next countKeywordsFromActiveMessages call, which replaces
     * all three tables.
     */
    public void setKeywordBodyCounts(Hashtable keywordBodyCounts) {
        this.keywordBodyCounts = keywordBodyCounts;
    }

    public Hashtable getKeywordCounts() {
        return keywordCounts;
    }

    public void setKeywordCounts(Hashtable keywordCounts) {
        this.keywordCounts = keywordCounts;
    }

    public Hashtable getKeywordSubjectCounts() {
        return keywordSubjectCounts;
    }

    public void setKeywordSubjectCounts(Hashtable keywordSubjectCounts) {
        this.keywordSubjectCounts = keywordSubjectCounts;
    }
}

/*
 * Accumulates, for one keyword, a message tally, the distinct authors involved and a running mean
 * of its frequency over sent messages.
 */
package client.backend.keywords;

import backend.genericElements.Author;
import backend.genericElements.Keyword;

import java.util.Hashtable;

public class KeywordCount {
    private Keyword word;

    private double frequency;

    private int messagesSentCount;

    private double overallFrequency;

    /**
     * Each author is both key and value, so size() gives the number of distinct authors.
     */
    private Hashtable authors;

    private int allMessagesCount;

    public KeywordCount(Keyword keyword) {
        word = keyword;
        authors = new Hashtable();
    }

    public void addOccurence(Author author) {
        allMessagesCount++;

        if (!authors.containsValue(author)) {
            authors.put(author,author);
        }

    }

    /**
     * Keeps frequency as the mean over sent occurrences. For example, adding 0.2 then 0.4 gives
     * overallFrequency 0.6, messagesSentCount 2 and frequency 0.3.
     */
    public void addOccurence(double f, Author author) {
        overallFrequency += f;
        messagesSentCount++;
        frequency = overallFrequency / messagesSentCount;

        allMessagesCount++;

        if (!authors.containsValue(author)) {
            authors.put(author,author);
        }
    }

    public int getAllMessagesCount() {
        return allMessagesCount;
    }

    public int getMessagesSentCount() {
        return messagesSentCount;
    }

    public double getFrequency() {
        return frequency;
    }

    /**
     * The next frequency-bearing addOccurence recomputes frequency and overwrites any value set
     * here.
     */
    public void setFrequency(double frequency) {
        this.frequency = frequency;
    }

    public double getOverallFrequency() {
        return overallFrequency;
    }

    public Keyword getWord() {
        return word;
    }

    public void setWord(Keyword word) {
        this.word = word;
    }
    public int getAmountOAuthors() {
        return authors.size();
    }

    public Hashtable getAuthors() {
        return authors;
    }
}

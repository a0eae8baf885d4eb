/*
 * Builds a symmetric matrix of how often pairs of selected keywords appear together in the same
 * subject or body of messages sent by active authors. Each calc method takes the keywords from the
 * GUI, maps each word's text to its row index, resets the matrix and walks the active sent
 * messages. The three differ only in whether subjects, bodies or both are scanned. Results are
 * read through getKeywordCounts and getKeywords, whose positions line up.
 */
package client.backend.keywords;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.KeywordOccurrence;
import backend.genericElements.Message;

import client.frontend.gui.CommetrixGui;

import java.util.Hashtable;

public class KeywordCoappearenceCounter {
    private Discourse disc;

    /**
     * Maps keyword text to its matrix index, stored as a decimal string and read back with
     * Integer.parseInt.
     */
    private Hashtable keywordCounts;

    private Keyword[] keywords;

    private int[][] counts;

    /**
     * Set true once any scanned occurrence matches a selected keyword, even if it never pairs with
     * another. No calc method resets it, so only the setter clears it.
     */
    private boolean hasKeywordCoappearence = false;


    public KeywordCoappearenceCounter() {
    }

    public void calcKeywordMatrix(Discourse discourse, CommetrixGui gui) {
        disc = discourse;
        keywords = gui.getPositiveOrAllKeywords();

        counts = new int[keywords.length][keywords.length];
        keywordCounts = new Hashtable();
        for (int i=0; i<keywords.length; i++) {
            // If two selected keywords share the same text, the later index overwrites the earlier
            // one, so the earlier keyword's row and column stay zero.
            keywordCounts.put(keywords[i].getWord(),""+i);
        }

        Author[] authors  = disc.getAuthorList();
        for (int i=0; i<authors.length; i++) {
            if (authors[i].isActive()) {
                Message messages[] = null;

                // authors messages sent
                messages = authors[i].getMessagesSent();
                for (int j=0; j<messages.length; j++) {
                    if (messages[j].isActive()) {
                        // Subject and body are passed separately, so a keyword in the subject and
                        // one in the body of the same message are never paired.
                        addKeywordCounts(keywordCounts, messages[j].getKeywordsSubject());
                        addKeywordCounts(keywordCounts, messages[j].getKeywordsBody());
                    }
                }
            }
        }
    }

    public void calcSubjectKeywordMatrix(Discourse discourse, CommetrixGui gui) {
        disc = discourse;
        keywords = gui.getPositiveOrAllKeywords();

        counts = new int[keywords.length][keywords.length];
        keywordCounts = new Hashtable();
        for (int i=0; i<keywords.length; i++) {
            keywordCounts.put(keywords[i].getWord(),""+i);
        }

        Author[] authors  = disc.getAuthorList();
        for (int i=0; i<authors.length; i++) {
            if (authors[i].isActive()) {
                Message messages[] = null;

                // authors messages sent
                messages = authors[i].getMessagesSent();
                for (int j=0; j<messages.length; j++) {
                    if (messages[j].isActive()) {
                        addKeywordCounts(keywordCounts, messages[j].getKeywordsSubject());
                    }
                }
            }
        }
    }

    public void calcBodyKeywordMatrix(Discourse discourse, CommetrixGui gui) {
        disc = discourse;
        keywords = gui.getPositiveOrAllKeywords();

        counts = new int[keywords.length][keywords.length];
        keywordCounts = new Hashtable();
        for (int i=0; i<keywords.length; i++) {
            keywordCounts.put(keywords[i].getWord(),""+i);
        }

        Author[] authors  = disc.getAuthorList();
        for (int i=0; i<authors.length; i++) {
            if (authors[i].isActive()) {
                Message messages[] = null;

                // authors messages sent
                messages = authors[i].getMessagesSent();
                for (int j=0; j<messages.length; j++) {
                    if (messages[j].isActive()) {
                        addKeywordCounts(keywordCounts, messages[j].getKeywordsBody());
                    }
                }
            }
        }
    }

    /**
     * Inside this method the parameter counts is the index table (every caller passes
     * keywordCounts), while this.counts is the matrix. For occurrences a, b, c at indices 0, 1, 2,
     * counts[0][1], counts[0][2] and counts[1][2] each gain one, and so do their mirrors.
     */
    private void addKeywordCounts(Hashtable counts, KeywordOccurrence[] occurences) {
        for (int j=0; j<occurences.length; j++) {
            String word = occurences[j].getKeyword().getWord();

            if (keywordCounts.containsKey(word)) {
                hasKeywordCoappearence = true;
                int m = Integer.parseInt((String)keywordCounts.get(word));
                // Starting at j and skipping k==j visits only later positions, so each unordered
                // pair is counted once and then mirrored. A word repeated at two positions adds
                // two to its diagonal cell.
                for (int k=j; k<occurences.length; k++) {
                    if (j!=k) {
                        String otherWord = occurences[k].getKeyword().getWord();
                        if (keywordCounts.containsKey(otherWord)) {
                            int n = Integer.parseInt((String)keywordCounts.get(otherWord));
                            this.counts[m][n]++;
                            this.counts[n][m]++;
                        }
                    }
                }
            }
        }
    }

    public int[][] getKeywordCounts() {
        return counts;
    }

    public Keyword[] getKeywords() {
        return keywords;
    }

    public boolean isHasKeywordCoappearence() {
        return hasKeywordCoappearence;
    }

    public void setHasKeywordCoappearence(boolean hasKeywordCoappearence) {
        this.hasKeywordCoappearence = hasKeywordCoappearence;
    }
}

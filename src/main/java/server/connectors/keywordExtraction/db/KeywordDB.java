/*
 * Builds, reads and clears the keyword index of a discourse in the database. Stopwords are read
 * per language, and the known keywords of a discourse are loaded as a map from keyword text to
 * keyword id. The store methods rebuild subject or content keyword relations. They delete the old
 * relations, split each message's text into words, give each new word an id through a KeywordSaver
 * and record one relation per kept word with the word's percentage. They flush both savers at the
 * end. The detail methods turn author, recipient and link-event detail fields of the temporary
 * tables into prefixed keywords through one shared helper, and removeAllKeyword empties all three
 * keyword tables.
 */
package server.connectors.keywordExtraction.db;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import server.admin.producer.prefilter.CMXPreFilterConfig;
import server.connectors.keywordExtraction.classes.KeywordList;
import server.connectors.keywordExtraction.classes.SplitString;
import server.connectors.keywordExtraction.classes.Word;
import server.connectors.keywordExtraction.exception.WrongPercentageException;
import server.connectors.keywordExtraction.interfaces.IKeyword;
import server.connectors.keywordExtraction.interfaces.IWord;
import server.connectors.massDataSavers.ContentKeywordMessageRelationSaver;
import server.connectors.massDataSavers.ContentKeywordTmpMessageRelationSaver;
import server.connectors.massDataSavers.KeywordSaver;
import server.connectors.massDataSavers.KeywordTmpSaver;
import server.connectors.massDataSavers.SubjectKeywordMessageRelationSaver;
import server.db.tables.ContentKeyword;
import server.db.tables.Keyword;
import server.db.tables.Linkevent;
import server.db.tables.Stopword;
import server.db.tables.SubjectKeyword;
import server.db.tables.tmp.LinkeventRecipientTmp;
import server.db.tables.tmp.LinkeventSenderTmp;
import server.db.tables.tmp.LinkeventTmp;
import server.db.tables.tmp.NodeTmp;
import server.network.server.ServerDBInterface;

/**
 * Holds only static methods and keeps no fields of its own; the one piece of shared state touched
 * here is the static SplitString.bTypingMistake flag, which every store method sets before
 * splitting.
 */
public class KeywordDB {
    /**
     * Returns the stopwords stored for one language as a plain list of strings. A null language is
     * turned into the text "null" by String.valueOf before it is quoted, and a language such as
     * "it's" is sent as 'it''s'. On a BackendException or SQLException the error is printed and
     * the words read so far are returned, so callers get an empty or partial list instead of an
     * exception.
     */
    public static ArrayList readStopword(String strLanguage, ServerDBInterface dbInterface) {
        ArrayList oALFiller = new ArrayList();
        // einfache Anführungszeichen verdoppeln, damit die Sprache das SQL-Literal nicht verlassen kann
        String strSelectStopword = "SELECT Word FROM stopword WHERE Lang='" + String.valueOf(strLanguage).replace("'", "''") + "'";

        try {
            ResultSet oResultSetStopword = dbInterface.getSimpleRS(strSelectStopword);

            // Reads the Word column of each row in turn; the list keeps the order in which the
            // database returns the rows.
            while (oResultSetStopword.next() == true) {
                oALFiller.add(oResultSetStopword.getString(Stopword.WORD));
            }

            dbInterface.closeAll(oResultSetStopword);
        } catch (BackendException oBackendException) {
            System.err.println("An BackendException has been occured!");
            oBackendException.printStackTrace();
        } catch (SQLException oSQLException) {
            System.err.println("An SQLException has been occured!");
            oSQLException.printStackTrace();
        }

        return oALFiller;
    }

    /**
     * Loads every keyword of one discourse as a map from keyword text to keyword id, and unlike
     * readStopword lets BackendException and SQLException reach the caller. The store methods use
     * the result as their cache of known keywords and type it as a Hashtable.
     */
    public static KeywordList getKeyWordList(ServerDBInterface dbInterface, long discourseID) throws BackendException, SQLException {
        ResultSet rs = null;
        KeywordList kl = new KeywordList();

        // discourseID is concatenated as a long, so only its digits and sign reach the SQL. Rows
        // come back in ascending KeywordID order and are put into the list in that order.
        rs = dbInterface.getSimpleRS("SELECT * FROM " + Keyword.TABLENAME + " WHERE " + Keyword.NETWORKID + "=" + discourseID + " ORDER BY KeywordID ASC ");

        while (rs.next()) {
            // Ids are wrapped as Long because the store methods and the detail helper cast the map
            // values back to Long when they look up a known keyword.
            kl.put(rs.getString(Keyword.KEYWORD), new Long(rs.getLong(Keyword.KEYWORDID)));
        }

        dbInterface.closeAll(rs);

        return kl;
    }

    /**
     * Adds the enabled node details of the sender or senders of one message as keywords of that
     * message. The subquery selects the sender node ids of that link event from the temporary
     * sender table, and the outer query returns the matching temporary nodes. Each of the five
     * detail switches is handled in its own pass over the same result set. A sender whose DETAIL1
     * and DETAIL3 are both enabled and set therefore yields two keywords, first the "!N1!" one and
     * then the "!N3!" one.
     */
    public static void getDetailAsKeywordFromAuthor(CMXPreFilterConfig filter, ServerDBInterface db, long messageid, IKeyword keywords, Hashtable existingKeywords, KeywordTmpSaver keywordSaver, ContentKeywordTmpMessageRelationSaver keywordRelationSaver) throws BackendException, SQLException, WrongPercentageException {
        // Abfragen die Details des Autors dessen MessageID übergeben wurde
        ResultSet authors = db.getSimpleRS("SELECT * FROM " + NodeTmp.TABLENAME + " " + " WHERE " + NodeTmp.NODEID + " In " + " (SELECT " + LinkeventSenderTmp.SENDERNODEID + " FROM " + LinkeventSenderTmp.TABLENAME + " WHERE " + LinkeventSenderTmp.LINKEVENTID + " =" + messageid + ")");
        String detailsAsKeywords = "";

        // The prefixes !N1! to !N5! keep detail keywords apart from words taken from the text and
        // from each other. A DETAIL1 of "Berlin" becomes "!N1!Berlin". A null detail is
        // skipped.
        if (filter.isNodeDetail1AsKeywordFilter()) {
            // Rewinding before every pass lets one query serve all five switches. beforeFirst
            // needs a result set that can scroll backwards, so getSimpleRS has to return one here,
            // or the call throws SQLException.
            authors.beforeFirst();

            while (authors.next()) {
                // Wenn das gewünscht ist, werden die Detailfelder als Schlüsselwörter übernommen
                if (authors.getString(NodeTmp.DETAIL1) == null) {
                    // A null detail adds nothing, so a sender without a DETAIL1 value produces no
                    // "!N1!" keyword and no relation for this message.
                    continue;
                }
                String detail = "!N1!" + authors.getString(NodeTmp.DETAIL1);
                // Every sender row adds its own keyword and relation. Two senders with the same
                // DETAIL1 add the same keyword text twice, and the helper reuses one id for both
                // relations.
                addDetailAsKeywordToMessage(messageid, detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
            }
        }

        if (filter.isNodeDetail2AsKeywordFilter()) {
            authors.beforeFirst();

            while (authors.next()) {
                // Wenn das gewünscht ist, werden die Detailfelder als Schlüsselwörter übernommen
                if (authors.getString(NodeTmp.DETAIL2) == null) {
                    continue;
                }
                String detail = "!N2!" + authors.getString(NodeTmp.DETAIL2);

                addDetailAsKeywordToMessage(messageid, detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
            }
        }

        if (filter.isNodeDetail3AsKeywordFilter()) {
            authors.beforeFirst();

            while (authors.next()) {
                // Wenn das gewünscht ist, werden die Detailfelder als Schlüsselwörter übernommen
                if (authors.getString(NodeTmp.DETAIL3) == null) {
                    continue;
                }
                String detail = "!N3!" + authors.getString(NodeTmp.DETAIL3);

                addDetailAsKeywordToMessage(messageid, detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
            }
        }

        if (filter.isNodeDetail4AsKeywordFilter()) {
            authors.beforeFirst();

            while (authors.next()) {
                // Wenn das gewünscht ist, werden die Detailfelder als Schlüsselwörter übernommen
                if (authors.getString(NodeTmp.DETAIL4) == null) {
                    continue;
                }
                String detail = "!N4!" + authors.getString(NodeTmp.DETAIL4);

                addDetailAsKeywordToMessage(messageid, detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
            }
        }

        // The fifth pass follows the same steps as the first four; passes that are switched off
        // leave the result set untouched.
        if (filter.isNodeDetail5AsKeywordFilter()) {
            authors.beforeFirst();

            while (authors.next()) {
                // Wenn das gewünscht ist, werden die Detailfelder als Schlüsselwörter übernommen
                if (authors.getString(NodeTmp.DETAIL5) == null) {
                    continue;
                }
                String detail = "!N5!" + authors.getString(NodeTmp.DETAIL5);

                addDetailAsKeywordToMessage(messageid, detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
            }
        }

        // Closed only after the last pass, because every pass reuses this one result set.
        db.closeAll(authors);
    }

    /**
     * Adds the enabled node details of each recipient of one message as keywords of that message.
     * Recipient node ids come from the temporary recipient table. Unlike the author method, each
     * detail pass runs one node query per recipient id and closes it before moving to the next
     * recipient.
     */
    public static void getDetailAsKeywordFromRecipient(CMXPreFilterConfig filter, ServerDBInterface db, long messageid, IKeyword keywords, Hashtable existingKeywords, KeywordTmpSaver keywordSaver, ContentKeywordTmpMessageRelationSaver keywordRelationSaver) throws BackendException, SQLException, WrongPercentageException {
        // Abfragen ob der Beitrag einen oder mehrere Empfänger oder eine Gruppe hatte
        ResultSet recipientid = db.getSimpleRS("SELECT " + LinkeventRecipientTmp.RECIPIENTNODEID + " FROM " + LinkeventRecipientTmp.TABLENAME + " WHERE " + LinkeventRecipientTmp.LINKEVENTID + " =" + messageid);

        // Wenn der Beitrag an einen Empfänger gerichtet war, werden dessen Details ermittelt
        while (recipientid.next()) {
            String detailsAsKeywords = "";

            // Each enabled pass rewinds and reads every recipient row, which leaves the cursor
            // after the last row. So when any switch is on, the body of the surrounding loop runs
            // once for a message with recipients, and not at all for a message without any.
            if (filter.isNodeDetail1AsKeywordFilter()) {
                recipientid.beforeFirst();

                while (recipientid.next()) {
                    // getLong(1) reads the first and only selected column, the recipient node id.
                    // The query matches on the node id, and only the first returned row is read.
                    ResultSet authors = db.getSimpleRS("SELECT * FROM " + NodeTmp.TABLENAME + " WHERE " + NodeTmp.NODEID + "=" + recipientid.getLong(1));
                    authors.next();

                    // Wenn das gewünscht ist, werden die Detailfelder als Schlüsselwörter übernommen
                    String detail = "!N1!" + authors.getString(NodeTmp.DETAIL1);

                    // The detail string is built before this check but is only passed on when the
                    // column is non-null, so a missing DETAIL1 adds no keyword.
                    if (authors.getString(NodeTmp.DETAIL1) != null) {
                        addDetailAsKeywordToMessage(messageid, detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
                    }
                    // Each per-recipient node result set is closed inside the loop, so at most one
                    // of them is open next to recipientid at any time.
                    db.closeAll(authors);
                }
            }

            if (filter.isNodeDetail2AsKeywordFilter()) {
                recipientid.beforeFirst();

                while (recipientid.next()) {
                    ResultSet authors = db.getSimpleRS("SELECT * FROM " + NodeTmp.TABLENAME + " " + " WHERE " + NodeTmp.NODEID + "=" + recipientid.getLong(1));
                    authors.next();

                    // Wenn das gewünscht ist, werden die Detailfelder als Schlüsselwörter übernommen
                    String detail = "!N2!" + authors.getString(NodeTmp.DETAIL2);

                    if (authors.getString(NodeTmp.DETAIL2) != null) {
                        addDetailAsKeywordToMessage(messageid, detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
                    }
                    db.closeAll(authors);
                }
            }

            // Same per-recipient query and null check as the first pass, with the "!N3!" prefix
            // keeping these keywords apart from the other detail fields.
            if (filter.isNodeDetail3AsKeywordFilter()) {
                recipientid.beforeFirst();

                while (recipientid.next()) {
                    ResultSet authors = db.getSimpleRS("SELECT * FROM " + NodeTmp.TABLENAME + " " + " WHERE " + NodeTmp.NODEID + "=" + recipientid.getLong(1));
                    authors.next();

                    // Wenn das gewünscht ist, werden die Detailfelder als Schlüsselwörter übernommen
                    String detail = "!N3!" + authors.getString(NodeTmp.DETAIL3);

                    if (authors.getString(NodeTmp.DETAIL3) != null) {
                        addDetailAsKeywordToMessage(messageid, detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
                    }
                    db.closeAll(authors);
                }
            }

            if (filter.isNodeDetail4AsKeywordFilter()) {
                recipientid.beforeFirst();

                while (recipientid.next()) {
                    ResultSet authors = db.getSimpleRS("SELECT * FROM " + NodeTmp.TABLENAME + " " + " WHERE " + NodeTmp.NODEID + "=" + recipientid.getLong(1));
                    authors.next();

                    // Wenn das gewünscht ist, werden die Detailfelder als Schlüsselwörter übernommen
                    String detail = "!N4!" + authors.getString(NodeTmp.DETAIL4);

                    if (authors.getString(NodeTmp.DETAIL4) != null) {
                        addDetailAsKeywordToMessage(messageid, detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
                    }
                    db.closeAll(authors);
                }
            }

            if (filter.isNodeDetail5AsKeywordFilter()) {
                recipientid.beforeFirst();

                while (recipientid.next()) {
                    ResultSet authors = db.getSimpleRS("SELECT * FROM " + NodeTmp.TABLENAME + " " + " WHERE " + NodeTmp.NODEID + "=" + recipientid.getLong(1));
                    authors.next();

                    // Wenn das gewünscht ist, werden die Detailfelder als Schlüsselwörter übernommen
                    String detail = "!N5!" + authors.getString(NodeTmp.DETAIL5);

                    if (authors.getString(NodeTmp.DETAIL5) != null) {
                        addDetailAsKeywordToMessage(messageid, detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
                    }
                    db.closeAll(authors);
                }
            }
        }

        // Closed once all passes have finished, since each pass rewinds and reuses it.
        db.closeAll(recipientid);
    }

    /**
     * Adds the enabled link-event details of every row in the temporary link-event table as
     * keywords of that row's message. Unlike the two node methods, it takes no message id and
     * works on the whole table at once. Each enabled switch makes one full pass with its own
     * prefix, "!L1!" to "!L5!", so link-event details stay apart from node details with the same
     * text.
     */
    public static void getDetailAsKeywordFromLinkevent(CMXPreFilterConfig filter, ServerDBInterface db, IKeyword keywords, Hashtable existingKeywords, KeywordTmpSaver keywordSaver, ContentKeywordTmpMessageRelationSaver keywordRelationSaver) throws BackendException, SQLException, WrongPercentageException {
        ResultSet messageids = db.getSimpleRS("SELECT * FROM " + LinkeventTmp.TABLENAME + " ");

        // As in the recipient method, every enabled pass consumes all rows. The body of this loop
        // runs once when the table has rows and any switch is on.
        while (messageids.next()) {
            String detailsAsKeywords = "";

            if (filter.isLinkeventDetail1AsKeywordFilter()) {
                messageids.beforeFirst();

                while (messageids.next()) {
                    String detail = "!L1!" + messageids.getString(LinkeventTmp.DETAIL1);

                    // getLong(1) reads the first column of the LinkeventTmp row, which serves here
                    // as the id of the message the detail is attached to.
                    addDetailAsKeywordToMessage(messageids.getLong(1), detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
                }
            }

            if (filter.isLinkeventDetail2AsKeywordFilter()) {
                messageids.beforeFirst();

                while (messageids.next()) {
                    String detail = "!L2!" + messageids.getString(LinkeventTmp.DETAIL2);

                    addDetailAsKeywordToMessage(messageids.getLong(1), detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
                }
            }

            if (filter.isLinkeventDetail3AsKeywordFilter()) {
                messageids.beforeFirst();

                while (messageids.next()) {
                    String detail = "!L3!" + messageids.getString(LinkeventTmp.DETAIL3);

                    addDetailAsKeywordToMessage(messageids.getLong(1), detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
                }
            }

            if (filter.isLinkeventDetail4AsKeywordFilter()) {
                messageids.beforeFirst();

                while (messageids.next()) {
                    String detail = "!L4!" + messageids.getString(LinkeventTmp.DETAIL4);

                    addDetailAsKeywordToMessage(messageids.getLong(1), detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
                }
            }

            if (filter.isLinkeventDetail5AsKeywordFilter()) {
                messageids.beforeFirst();

                while (messageids.next()) {
                    String detail = "!L5!" + messageids.getString(LinkeventTmp.DETAIL5);

                    addDetailAsKeywordToMessage(messageids.getLong(1), detail, keywords, existingKeywords, keywordSaver, keywordRelationSaver);
                }
            }
        }

        // Closed after all passes, which share this result set.
        db.closeAll(messageids);
    }

    /**
     * Appends the detail as a word with percentage 1.0 to the shared keyword list, then reads back
     * the element at size() - 1 as the word just added. A detail text not yet in existingKeywords
     * gets a new id from keywordSaver and is cached. A later message with the same detail, such as
     * "!N1!Berlin", then reuses that id instead of inserting the keyword a second time. The
     * relation links the message to the id with the word's percentage.
     */
    private static void addDetailAsKeywordToMessage(long messageId, String detail, IKeyword keywords, Hashtable existingKeywords, KeywordTmpSaver keywordSaver, ContentKeywordTmpMessageRelationSaver keywordRelationSaver) throws BackendException, WrongPercentageException {
        long keywordId = 0L;

        keywords.addWord(new Word(detail, 1.0));

        IWord word = keywords.getWord(keywords.size() - 1);

        // The cache check comes after the empty-string test, so only a non-empty, unknown text
        // causes an insert.
        if (!word.toString().equals("") && !word.toString().equals(null)
                && !existingKeywords.containsKey(word.toString())) {
            keywordId = keywordSaver.insertKeyword(word.toString());
            // Caching the new id here is what keeps later calls in the same run from inserting the
            // same detail text again.
            existingKeywords.put(word.toString(), new Long(keywordId));
        } else {
            keywordId = ((Long) existingKeywords.get(word.toString())).longValue();
        }

        // Exactly one relation is recorded per call, whether the keyword was new or already known.
        keywordRelationSaver.insertRelation(messageId, keywordId, word.getPercentage());
    }

    /**
     * Rebuilds the subject keyword relations of one whole discourse and returns the word lists it
     * kept, keyed per message. It deletes the old relations and then splits the subject of every
     * message. Unknown words are inserted, with a length filter, and each kept word is related to
     * its message. Both savers are flushed at the end. Errors are printed instead of thrown.
     */
    private static KeywordList storeSubjectKeywords(
        int    discourseId, 
        int    minWordLength,
        double fromProgress, 
        double toProgress, 
        ServerDBInterface dbInterface)
    {
        KeywordList keywordList = new KeywordList();

        String sqlSelectMessages = new String("SELECT * FROM " + Linkevent.TABLENAME + " " + " WHERE " + Linkevent.NETWORKID + "=" + discourseId);
        // The flag is static, so the value set here is shared by every SplitString user, not only
        // by the splitter created below.
        SplitString.bTypingMistake = true;

        SplitString splitter = new SplitString();
        System.out.println("connectors.KeywordExtraction: KeywordDB");

        ResultSet rsMessages = null;

        try
        {
            // Old subject relations of the whole discourse are removed first, so a rerun does not
            // add a second set of relations for the same messages. The keyword table itself is
            // kept, so known keywords keep their ids and are loaded below.
            String sqlDeleteKeywords = "DELETE FROM " + SubjectKeyword.TABLENAME + " WHERE " + SubjectKeyword.NETWORKID + " = " + discourseId;
            dbInterface.execute(sqlDeleteKeywords);

            // The saver file names carry the discourse id; discourse 7 gives "KeywordSaver7.tmp"
            // and "SubjectKeywordRelationsSaver7.tmp".
            KeywordSaver keywordSaver = new KeywordSaver("KeywordSaver" + discourseId + ".tmp", dbInterface, discourseId);
            SubjectKeywordMessageRelationSaver keywordRelationSaver = new SubjectKeywordMessageRelationSaver("SubjectKeywordRelationsSaver" + discourseId + ".tmp", dbInterface, discourseId);

            rsMessages = dbInterface.getSimpleRS(sqlSelectMessages);

            // Starts from every keyword already known for the discourse, and new keywords are
            // added as they are inserted. A word that appears in many messages is therefore
            // inserted once and related many times.
            Hashtable existingKeywords = getKeyWordList(dbInterface, discourseId);
            long      keywordId        = 0;
            IKeyword  keywords         = null;

            int       messageId        = 0;
            String    messageText      = null;
            IWord     word             = null;

            // Moving to the last row and back needs a scrollable result set. After beforeFirst the
            // loop starts again at the first message.
            rsMessages.last();

            long rowcount = rsMessages.getRow();

            rsMessages.beforeFirst();

            while (rsMessages.next())
            {
                // Only the subject column is split here; storeContentKeywords does the same with
                // the content column.
                messageText = rsMessages.getString(Linkevent.SUBJECT);
                messageId   = rsMessages.getInt(Linkevent.LINKEVENTID);

                // A message with a null subject is skipped and adds no relation.
                if (messageText != null)
                {
                    keywords = splitter.split(messageText);

                    for (int i = 0; i < keywords.size(); ++i)
                    {
                        word = keywords.getWord(i);

                        // The length limits apply only to words not yet known. With minWordLength
                        // 3, a new "an" is skipped, but an "an" already in the keyword table is
                        // still related to the message. A new word of 256 or more characters is
                        // reported and skipped.
                        if (!existingKeywords.containsKey(word.toString()))
                        {
                            // zu kurze Wörter überspringen
                            if(word.toString().length() < minWordLength){
                                continue;
                            }
                            // keyword zu lang
                            if(word.toString().length() > 255){
                                System.err.println("Error: keyword to long, only 256 chars supported, current length: " + word.toString().length());
                                continue;
                            }

                            // keywordSaver hands back the id under which the new keyword is
                            // stored, and the next line caches that id under the same text.
                            keywordId = keywordSaver.insertKeyword(word.toString());
                            existingKeywords.put(keywords.getWord(i).toString(), new Long(keywordId));
                        }
                        else
                        {
                            keywordId = ((Long) existingKeywords.get(word.toString())).longValue();
                        }
                        // Reached for every known word and every newly inserted one; a skipped
                        // word adds no relation. The relation carries the percentage the splitter
                        // assigned to that word.
                        keywordRelationSaver.insertRelation(messageId, keywordId, keywords.getWord(i).getPercentage());
                        // Puts this message's word list with the message id as value. The put
                        // repeats once per kept word with the same key and value.
                        keywordList.put( keywords, new Integer( messageId ) );
                    }
                }

            }

            // Keywords are saved before the relations that refer to their ids.
            keywordSaver.saveData(dbInterface);

            keywordRelationSaver.saveData(dbInterface);

            // The normal exit; the return after the try is reached only after a caught exception.
            return keywordList;
        }
        catch (BackendException oBackendException)
        {
            // Errors are printed, not thrown. The caller gets the word lists collected up to the
            // failure, and a failure before saveData leaves both savers unflushed.
            System.err.println("An BackendException has been occured!");
            oBackendException.printStackTrace();
        }
        catch (SQLException oSQLException)
        {
            System.err.println("An SQLException has been occured!");
            oSQLException.printStackTrace();
        }
        catch (Exception oException)
        {
            oException.printStackTrace();
        }
        finally
        {
            // rsMessages is still null when the delete or the saver setup failed, so the close is
            // guarded.
            if (rsMessages != null)
            {
                try
                {
                    dbInterface.closeAll(rsMessages);
                }
                catch (Exception oException)
                {
                    oException.printStackTrace();
                }
            }
        }
        return keywordList;
    }
    /**
     * Same steps as the whole-discourse storeSubjectKeywords, but it splits the CONTENT column,
     * deletes from the content keyword table and records relations through a
     * ContentKeywordMessageRelationSaver. Keywords themselves still go through the shared
     * KeywordSaver, so a word found in both a subject and a body ends up with one id.
     */
    private static KeywordList storeContentKeywords(
    	    int discourseId, 
        int minWordLength,
    	    double fromProgress,
    	    double toProgress, 
    	    ServerDBInterface dbInterface)
    {
        KeywordList keywordList = new KeywordList();

        String sqlSelectMessages = new String("SELECT * FROM " + Linkevent.TABLENAME + " " + " WHERE " + Linkevent.NETWORKID + "=" + discourseId);
        SplitString.bTypingMistake = true;

        SplitString splitter = new SplitString();
        System.out.println("connectors.KeywordExtraction: KeywordDB");

        ResultSet rsMessages = null;

        try
        {
            // Only content relations of this discourse are deleted; subject relations built by the
            // subject methods stay.
            String sqlDeleteKeywords = "DELETE FROM " + ContentKeyword.TABLENAME + " WHERE " + ContentKeyword.NETWORKID + " = " + discourseId;
            dbInterface.execute(sqlDeleteKeywords);

            KeywordSaver keywordSaver = new KeywordSaver("KeywordSaver" + discourseId + ".tmp", dbInterface, discourseId);
            ContentKeywordMessageRelationSaver keywordRelationSaver = new ContentKeywordMessageRelationSaver("ContentKeywordRelationsSaver" + discourseId + ".tmp", dbInterface, discourseId);

            rsMessages = dbInterface.getSimpleRS(sqlSelectMessages);

            Hashtable existingKeywords = getKeyWordList(dbInterface, discourseId);
            long      keywordId        = 0;
            IKeyword  keywords         = null;

            int       messageId        = 0;
            String    messageText      = null;
            IWord     word             = null;

            rsMessages.last();

            long rowcount = rsMessages.getRow();

            rsMessages.beforeFirst();

            while (rsMessages.next())
            {
                // A null content adds nothing for that message, just as a null subject does in the
                // subject version.
                messageText = rsMessages.getString(Linkevent.CONTENT);
                messageId   = rsMessages.getInt(Linkevent.LINKEVENTID);

                if (messageText != null)
                {
                    keywords = splitter.split(messageText);

                    for (int i = 0; i < keywords.size(); ++i)
                    {
                        word = keywords.getWord(i);

                        // The length filter again covers only unknown words, so a short word
                        // already known from a subject run is still related to the body.
                        if (!existingKeywords.containsKey(word.toString()))
                        {
                            // zu kurze Wörter überspringen
                            if(word.toString().length() < minWordLength){
                                continue;
                            }
                            // keyword zu lang
                            if(word.toString().length() > 255){
                                System.err.println("Error: keyword to long, only 256 chars supported, current length: " + word.toString().length());
                                continue;
                            }
                            keywordId = keywordSaver.insertKeyword(word.toString());
                            existingKeywords.put(keywords.getWord(i).toString(), new Long(keywordId));
                        }
                        else
                        {
                            keywordId = ((Long) existingKeywords.get(word.toString())).longValue();
                        }
                        keywordRelationSaver.insertRelation(messageId, keywordId, keywords.getWord(i).getPercentage());
                        keywordList.put( keywords, new Integer( messageId ) );
                    }
                }

            }

            // Keywords are flushed first because the content relations refer to their ids.
            keywordSaver.saveData(dbInterface);

            keywordRelationSaver.saveData(dbInterface);

            return keywordList;
        }
        catch (BackendException oBackendException)
        {
            System.err.println("An BackendException has been occured!");
            oBackendException.printStackTrace();
        }
        catch (SQLException oSQLException)
        {
            System.err.println("An SQLException has been occured!");
            oSQLException.printStackTrace();
        }
        catch (Exception oException)
        {
            oException.printStackTrace();
        }
        finally
        {
            if (rsMessages != null)
            {
                try
                {
                    dbInterface.closeAll(rsMessages);
                }
                catch (Exception oException)
                {
                    oException.printStackTrace();
                }
            }
        }
        return keywordList;
    }
    /**
     * Same as the whole-discourse subject version, but limited to messages whose LINKEVENTID lies
     * between lower and upper, both ends included. With lower 100 and upper 199, the subject
     * relations of messages 100 to 199 are deleted and rebuilt, and relations of other messages
     * stay as they are.
     */
    private static KeywordList storeSubjectKeywords(int discourseId, int minWordLength,
                                                    double fromProgress,
                                                    double toProgress,
                                                    ServerDBInterface dbInterface,
                                                    int lower, int upper)
    {
        KeywordList keywordList = new KeywordList();

        // Both bounds are inclusive, so lower equal to upper selects a single message, and lower
        // greater than upper selects none.
        String sqlSelectMessages = new String("SELECT * FROM " + Linkevent.TABLENAME + " " + " WHERE " + Linkevent.NETWORKID + "=" + discourseId + " AND " +
                                              Linkevent.LINKEVENTID + " >= " + lower + " AND " + Linkevent.LINKEVENTID + " <= " + upper);
        SplitString.bTypingMistake = true;

        SplitString splitter = new SplitString();
        System.out.println("connectors.KeywordExtraction: KeywordDB");

        ResultSet rsMessages = null;

        try
        {
            // The delete uses the same inclusive range as the select, so only the relations of the
            // messages that are about to be reprocessed are removed.
            String sqlDeleteKeywords = "DELETE FROM " + SubjectKeyword.TABLENAME + " WHERE " + SubjectKeyword.NETWORKID + " = " + discourseId + " AND " +
                                       SubjectKeyword.LINKEVENTID + " >= " + lower + " AND " + SubjectKeyword.LINKEVENTID + " <= " + upper;
            dbInterface.execute(sqlDeleteKeywords);

            KeywordSaver keywordSaver = new KeywordSaver("KeywordSaver" + discourseId + ".tmp", dbInterface, discourseId);
            SubjectKeywordMessageRelationSaver keywordRelationSaver = new SubjectKeywordMessageRelationSaver("SubjectKeywordRelationsSaver" + discourseId + ".tmp", dbInterface, discourseId);

            rsMessages = dbInterface.getSimpleRS(sqlSelectMessages);

            // The keyword list of the whole discourse is loaded, not only the keywords of the
            // range, so words already known from other messages keep their ids.
            Hashtable existingKeywords = getKeyWordList(dbInterface, discourseId);
            long      keywordId        = 0;
            IKeyword  keywords         = null;

            int       messageId        = 0;
            String    messageText      = null;
            IWord     word             = null;

            rsMessages.last();

            long rowcount = rsMessages.getRow();

            rsMessages.beforeFirst();

            while (rsMessages.next())
            {
                messageText = rsMessages.getString(Linkevent.SUBJECT);
                messageId   = rsMessages.getInt(Linkevent.LINKEVENTID);

                if (messageText != null)
                {
                    keywords = splitter.split(messageText);

                    for (int i = 0; i < keywords.size(); ++i)
                    {
                        word = keywords.getWord(i);

                        if (!existingKeywords.containsKey(word.toString()))
                        {
                            // zu kurze Wörter überspringen
                            if(word.toString().length() < minWordLength){
                                continue;
                            }
                            // keyword zu lang
                            if(word.toString().length() > 255){
                                System.err.println("Error: keyword to long, only 256 chars supported, current length: " + word.toString().length());
                                continue;
                            }

                            keywordId = keywordSaver.insertKeyword(word.toString());
                            existingKeywords.put(keywords.getWord(i).toString(), new Long(keywordId));
                        }
                        else
                        {
                            keywordId = ((Long) existingKeywords.get(word.toString())).longValue();
                        }
                        // Relations are recorded only for messages in the range, matching the rows
                        // deleted above.
                        keywordRelationSaver.insertRelation(messageId, keywordId, keywords.getWord(i).getPercentage());
                        keywordList.put( keywords, new Integer( messageId ) );
                    }
                }

            }

            keywordSaver.saveData(dbInterface);

            keywordRelationSaver.saveData(dbInterface);

            return keywordList;
        }
        catch (BackendException oBackendException)
        {
            System.err.println("An BackendException has been occured!");
            oBackendException.printStackTrace();
        }
        catch (SQLException oSQLException)
        {
            System.err.println("An SQLException has been occured!");
            oSQLException.printStackTrace();
        }
        catch (Exception oException)
        {
            oException.printStackTrace();
        }
        finally
        {
            if (rsMessages != null)
            {
                try
                {
                    dbInterface.closeAll(rsMessages);
                }
                catch (Exception oException)
                {
                    oException.printStackTrace();
                }
            }
        }
        return keywordList;
    }

    /**
     * Range-limited counterpart of storeContentKeywords. It deletes and rebuilds the content
     * relations of messages with LINKEVENTID from lower to upper inclusive, and the keyword cache
     * still covers the whole discourse.
     */
    private static KeywordList storeContentKeywords(
        int discourseId, 
        int minWordLength,
        double fromProgress, 
        double toProgress, 
        ServerDBInterface dbInterface,
        int lower, int upper)
    {
        KeywordList keywordList = new KeywordList();

        String sqlSelectMessages = new String("SELECT * FROM " + Linkevent.TABLENAME + " " + " WHERE " + Linkevent.NETWORKID + "=" + discourseId + " AND " +
                                              Linkevent.LINKEVENTID + " >= " + lower + " AND " + Linkevent.LINKEVENTID + " <= " + upper);
        SplitString.bTypingMistake = true;

        SplitString splitter = new SplitString();
        System.out.println("connectors.KeywordExtraction: KeywordDB");

        ResultSet rsMessages = null;

        try
        {
            // Same inclusive bounds as the select above, so content relations outside the range
            // survive.
            String sqlDeleteKeywords = "DELETE FROM " + ContentKeyword.TABLENAME + " WHERE " + ContentKeyword.NETWORKID + " = " + discourseId + " AND " +
                                       ContentKeyword.LINKEVENTID + " >= " + lower + " AND " + ContentKeyword.LINKEVENTID + " <= " + upper;
            dbInterface.execute(sqlDeleteKeywords);

            KeywordSaver keywordSaver = new KeywordSaver("KeywordSaver" + discourseId + ".tmp", dbInterface, discourseId);
            ContentKeywordMessageRelationSaver keywordRelationSaver = new ContentKeywordMessageRelationSaver("ContentKeywordRelationsSaver" + discourseId + ".tmp", dbInterface, discourseId);

            rsMessages = dbInterface.getSimpleRS(sqlSelectMessages);

            Hashtable existingKeywords = getKeyWordList(dbInterface, discourseId);
            long      keywordId        = 0;
            IKeyword  keywords         = null;

            int       messageId        = 0;
            String    messageText      = null;
            IWord     word             = null;

            rsMessages.last();

            long rowcount = rsMessages.getRow();

            rsMessages.beforeFirst();

            while (rsMessages.next())
            {
                messageText = rsMessages.getString(Linkevent.CONTENT);
                messageId   = rsMessages.getInt(Linkevent.LINKEVENTID);

                if (messageText != null)
                {
                    keywords = splitter.split(messageText);

                    for (int i = 0; i < keywords.size(); ++i)
                    {
                        word = keywords.getWord(i);

                        if (!existingKeywords.containsKey(word.toString()))
                        {
                            // zu kurze Wörter überspringen
                            if(word.toString().length() < minWordLength){
                                continue;
                            }
                            // keyword zu lang
                            if(word.toString().length() > 255){
                                System.err.println("Error: keyword to long, only 256 chars supported, current length: " + word.toString().length());
                                continue;
                            }
                            keywordId = keywordSaver.insertKeyword(word.toString());
                            existingKeywords.put(keywords.getWord(i).toString(), new Long(keywordId));
                        }
                        else
                        {
                            keywordId = ((Long) existingKeywords.get(word.toString())).longValue();
                        }
                        keywordRelationSaver.insertRelation(messageId, keywordId, keywords.getWord(i).getPercentage());
                        keywordList.put( keywords, new Integer( messageId ) );
                    }
                }

            }

            // Saved in the same order as the other store methods, keywords before relations.
            keywordSaver.saveData(dbInterface);

            keywordRelationSaver.saveData(dbInterface);

            return keywordList;
        }
        catch (BackendException oBackendException)
        {
            System.err.println("An BackendException has been occured!");
            oBackendException.printStackTrace();
        }
        catch (SQLException oSQLException)
        {
            System.err.println("An SQLException has been occured!");
            oSQLException.printStackTrace();
        }
        catch (Exception oException)
        {
            oException.printStackTrace();
        }
        finally
        {
            if (rsMessages != null)
            {
                try
                {
                    dbInterface.closeAll(rsMessages);
                }
                catch (Exception oException)
                {
                    oException.printStackTrace();
                }
            }
        }
        return keywordList;
    }

    /**
     * Rebuilds the subject relations of the whole discourse and passes 0.0 and 0.5 as fromProgress
     * and toProgress.
     */
    public static KeywordList storeKeywordsForSubject(int discourseId, int minWordLength,
                                                      ServerDBInterface dbInterface)
    {
        return storeSubjectKeywords(discourseId, minWordLength, 0.0, 0.5, dbInterface);
    }

    /**
     * Rebuilds the content relations of the whole discourse and passes 0.5 and 1.0 as fromProgress
     * and toProgress.
     */
    public static KeywordList storeKeywordsForBody(int discourseId, int minWordLength,
                                                   ServerDBInterface dbInterface)
    {
        return storeContentKeywords(discourseId, minWordLength, 0.5, 1.0, dbInterface);
    }
    /**
     * Range form of storeKeywordsForSubject; lower and upper bound the LINKEVENTID values, both
     * included.
     */
    public static KeywordList storeKeywordsForSubject(int discourseId, int minWordLength,
                                                      ServerDBInterface dbInterface,
                                                      int lower,
                                                      int upper)
    {
        return storeSubjectKeywords(discourseId, minWordLength, 0.0, 0.5, dbInterface, lower, upper);
    }

    /**
     * Range form of storeKeywordsForBody with the same inclusive bounds on LINKEVENTID.
     */
    public static KeywordList storeKeywordsForBody(int discourseId, int minWordLength,
                                                   ServerDBInterface dbInterface,
                                                   int lower, int upper)
    {
        return storeContentKeywords(discourseId, minWordLength, 0.5, 1.0, dbInterface,
                                    lower, upper);
    }
    /**
     * Empties both relation tables and then the keyword table for every discourse, not for a
     * single one. The relation tables come first because their rows hold keyword ids. All three
     * statements share one try, so a failure skips the remaining truncations, and the error is
     * only printed.
     */
    public static void removeAllKeyword(ServerDBInterface dbInterface)
    {
        try{
            dbInterface.execute("TRUNCATE TABLE " + SubjectKeyword.TABLENAME);
            dbInterface.execute("TRUNCATE TABLE " + ContentKeyword.TABLENAME);
            dbInterface.execute("TRUNCATE TABLE " + Keyword.TABLENAME);
        }catch(BackendException be){
            System.err.println("Error: while deleting keyword data: " + be.getMessage());
        }
    }
}

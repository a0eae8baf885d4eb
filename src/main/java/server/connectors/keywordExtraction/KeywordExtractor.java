/*
 * Extracts keywords for an existing discourse entirely inside a constructor. It first checks that
 * the discourse exists, then loads and sorts the stopword list into SplitString's static field,
 * then stores keywords for subjects and afterwards for bodies through KeywordDB. The three
 * constructors differ only in the language passed ("en" or a caller-given code) and in optional
 * lower and upper values handed to both store calls. Because the stopword list is static, each
 * construction replaces it for all SplitString users.
 */
package server.connectors.keywordExtraction;

import backend.exceptions.BackendException;

import server.connectors.keywordExtraction.classes.KeywordList;
import server.connectors.keywordExtraction.classes.SplitString;
import server.connectors.keywordExtraction.db.KeywordDB;
import server.network.server.ServerDBInterface;

public class KeywordExtractor{
  
  /**
   * Holds the result of the last store call, the body keywords; it stays null when the discourse
   * is missing or an exception occurs.
   */
  private KeywordList keywordList = null;
  
  public KeywordExtractor(String discourseName, int minWordLength, ServerDBInterface dbInterface) {
    super();
    
      try {
        
        // With no such discourse, a message goes to stderr and the constructor returns without
        // storing anything.
        if (!dbInterface.discourseExists(discourseName)){
          System.err.println(new StringBuilder("the discourse ").append(discourseName).append(" does not exist!").toString());
          return;
        }
        // The list is sorted after loading because SplitString looks stopwords up by binary
        // search.
        SplitString.readFillerList("en", dbInterface);
        /*
         * Aufruf fuer den Betreff
         */
        keywordList = KeywordDB.storeKeywordsForSubject(dbInterface.getDiscourseID(discourseName), minWordLength, dbInterface);
        
        /*
         * Aufruf fuer den Inhalt
         */
        keywordList = KeywordDB.storeKeywordsForBody(dbInterface.getDiscourseID(discourseName), minWordLength, dbInterface);
        
      } catch (BackendException e1) {
          // Errors are only printed; the constructor still returns normally, so callers cannot
          // tell from it that extraction failed.
          e1.printStackTrace();
      } catch (Exception e) {
          e.printStackTrace();
      }

  }
  
  /**
   * Same steps as the first constructor, but the stopword list is read for the given language
   * code.
   */
  public KeywordExtractor(String discourseName, int minWordLength, ServerDBInterface dbInterface, String language) {
    super();

    try {

      if (!dbInterface.discourseExists(discourseName)) {
        System.err
            .println(new StringBuilder("the discourse ").append(discourseName).append(" does not exist!").toString());
        return;
      }
      SplitString.readFillerList(language, dbInterface);
      /*
       * Aufruf fuer den Betreff
       */
      keywordList = KeywordDB.storeKeywordsForSubject(dbInterface.getDiscourseID(discourseName), minWordLength, dbInterface);

      /*
       * Aufruf fuer den Inhalt
       */
      keywordList = KeywordDB.storeKeywordsForBody(dbInterface.getDiscourseID(discourseName), minWordLength, dbInterface);

    } catch (BackendException e1) {
        e1.printStackTrace();
    } catch (Exception e) {
        e.printStackTrace();
    }
  
}
  
  /**
   * lower and upper go unchanged to both KeywordDB store calls.
   */
  public KeywordExtractor(String discourseName, int minWordLength, ServerDBInterface dbInterface, int lower, int upper) {
    super();
      System.out.println("connectors.KeywordExtractor: KeywordExtractor");
      try {
        
        if (!dbInterface.discourseExists(discourseName)){
          System.err.println(new StringBuilder("the discourse ").append(discourseName).append(" does not exist!").toString());
          return;
        }
        SplitString.readFillerList("en", dbInterface);
        /*
         * Aufruf fuer den Betreff
         */
        keywordList = KeywordDB.storeKeywordsForSubject(dbInterface.getDiscourseID(discourseName), minWordLength, dbInterface, lower, upper);
        
        /*
         * Aufruf fuer den Inhalt
         */
        keywordList = KeywordDB.storeKeywordsForBody(dbInterface.getDiscourseID(discourseName), minWordLength, dbInterface, lower, upper);
        
      } catch (BackendException e1) {
          e1.printStackTrace();
      } catch (Exception e) {
          e.printStackTrace();
      }

  }
  

}

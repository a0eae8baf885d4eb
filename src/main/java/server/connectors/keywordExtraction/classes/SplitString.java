package server.connectors.keywordExtraction.classes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import server.connectors.keywordExtraction.db.KeywordDB;
import server.connectors.keywordExtraction.exception.NoFileException;
import server.connectors.keywordExtraction.exception.WrongPercentageException;
import server.connectors.keywordExtraction.interfaces.IKeyword;
import server.connectors.keywordExtraction.interfaces.IWord;
import server.connectors.keywordExtraction.util.AlphaCorrelation;
import server.connectors.keywordExtraction.util.QuickSort;
import server.network.server.ServerDBInterface;

/**
 * Diese Klasse wird benötigt um einen String in seine Wörter auftrennen zu können.
 */
public class SplitString{

  /**
   * Liest eine Liste mit Stoppwörtern aus der Datenbank aus
   */
  public static void readFillerList(String strLanguage, ServerDBInterface dbInterface) throws Exception{
    
    //read filler word list and store in oALFiller
      oALFiller = KeywordDB.readStopword(strLanguage, dbInterface);
      
      //Stoppwort Liste muss sortiert werden für den binary search Algorithmus.
      QuickSort.quickSort(oALFiller);
  }

  /**
	 * Liest eine Liste mit Stops, welche in einer File geschrieben sind. Das Format ist beliebig, solange nur Wörter 
	 * in einer Zeile einer File getrennt sind.
	 */
  public static void readFillerList(File oFile_) throws NoFileException, IOException{
    
    //File überprüfen
    if (!oFile_.isFile()){
      
      // Directories and missing paths are rejected before anything is read.
      throw new NoFileException(new StringBuilder("The string '").append(oFile_.getName()).append("' is not a file.").toString());
    }else{//darauf prüfen, dass es eine gültige File ist
      
      SecurityManager oSecurityManager = System.getSecurityManager();
      if (oSecurityManager != null){
        
        //Ist es eine File, die man überhaupt lesen darf?
        try{
          
          // Checked only when a security manager is installed. A denial is logged, and the method
          // returns with the previous list unchanged.
          oSecurityManager.checkRead(oFile_.getPath());
        }catch(SecurityException oSecurityException){
          
          System.err.println(new StringBuilder("You are not allowed to read from this file! Filename = ").append(oFile_.getName()).toString());
          oSecurityException.printStackTrace();
          return;
        }
      }      
    }
    
    StringBuffer oStringBuffer = new StringBuffer();
    BufferedReader oBufferedIn = new BufferedReader(new FileReader(oFile_));
    String str = null;
    
    //create ArrayList;or if already created clear it.
    if (oALFiller == null){
      
      oALFiller = new ArrayList();
    }else{
    	if (oALFiller.size() > 0){
    		
    		// The list is reused and cleared, so words from an earlier list never mix with the new
    		// file.
    		oALFiller.clear();  
      }
    }
     
    try{
    
      while ((str = oBufferedIn.readLine())!= null){
        
        // Each line is taken whole as one stop word; lines are neither split nor trimmed.
        oALFiller.add(str);	
      }
      // Sorting is required because isFillerSorted does a binary search.
      QuickSort.quickSort(oALFiller);
    }catch(IOException oIOException){
      
      // Set to null on a read failure so eliminateFiller refuses to run instead of using a partial
      // list.
      oALFiller = null;
      throw new IOException("An I/O exception has been thrown by reading the filler word list.");
    }catch(Exception oException){
    	oException.printStackTrace();
    }finally{
      
      // Closes the reader on every path, including the rethrown IOException.
      oBufferedIn.close();
    }
  }
  /**
	 * Dies ist der String, auf den die Keyword Parser Eigenschaften angewendet werden. 
	 */
  private String _str = new String("");
  /**
	 * Dies ist ein Integerwert, der die Anzahl der Wörter, die keine Füllwörter sind, enthält. 
	 */
  private int _nTotalWord = -1;
  /**
   * Dies ist ein ArrayList Objekt, welches die Stopwörter enthält.
   */
  protected static ArrayList oALFiller;
  /**
   * Dies ist eine Konstante, welche angibt ob der Algorithmus Tippfehler Keywords zusammenfassen soll.
   * true  - Tippfehlersoll berücksichtigt werden.
   * false - Tippfehler sollen nicht berücksichtigt werden
   */
  public static boolean bTypingMistake = true;
  
  
  /**
   * Zerlegt einen String in seine zulässigen Wörter und speichert diese gezählt ab.
   * @param strSplitString_ Dies ist der String, der auseinandergenommen werden soll.
   * @exception Exception Thrown by SplitNoAC() and SplitAC().
   */
  public IKeyword split(String strSplitString_) throws Exception{
    
    this._str = strSplitString_;
    
    // The flag is static, so changing it affects every SplitString.
    if (bTypingMistake){
      
      return splitAC();
    }else{
      
      return splitNoAC();
    }
  }
  /**
   * Zerlegt einen String in seine zulässigen Wörter und speichert diese gezählt ab.
   * @param strSplitString_ Dies ist der String, der auseinandergenommen werden soll.
   * @param strAlphaCorrelation_ Gibt an ob der String AlphaCorrelation zum Vergleichen benutzt werden soll.
   * @exception Exception Thrown by SplitNoAC() and SplitAC().
   */
  public IKeyword split(String strSplitString_, String strAlphaCorrelation_) throws Exception{
    
    this._str = strSplitString_;
    
    // Only "mistake", in any case, selects typo-tolerant counting; any other value counts exact
    // words. A null argument throws NullPointerException.
    if(strAlphaCorrelation_.toLowerCase().equals("mistake")){
      
      return splitAC();
    }else{
      
      return splitNoAC();
    }
  }
  /**
   * Zählt die Wörter in dem String zusammen und speichert diese gesammelt ab.
   */ 
  protected IKeyword splitNoAC() throws Exception{
    
    // The pipeline order is fixed: replace punctuation with spaces, split on whitespace, drop stop
    // words, count. eliminateFiller also resets _nTotalWord, which countWords divides by.
    return countWords( eliminateFiller( 
                       eliminateChars().trim().split("\\s")) );
	}
  /**
   * Zählt die Wörter in dem String zusammen und speichert diese gesammelt ab (unter Berücksichtigung von Tippfehlern).
   */ 
  protected IKeyword splitAC() throws Exception{
    
    return countWordsAC(	eliminateFiller(
                        eliminateChars().trim().split("\\s")));
  }
  /**
   * Speichert die Wörter gezählt in einer Keywordliste ab.
   */
  protected IKeyword countWords(ArrayList oALWordList_){
    
    //Erzeugen einer Hashtable, in der die gezählten Keywords stehenbleiben.
    Hashtable oHTKeywordList = new Hashtable(oALWordList_.size()/4);
    //Keywordlisteerzeugen, um später darauf zugreifen zu können.
    Keyword oKeyword = new Keyword(oALWordList_.size()/4);
    
    for (int i=0; i<oALWordList_.size(); i++){
      
      String strWord = ((IWord)oALWordList_.get(i)).toString();
      // On first sight the word is stored as a plain String placeholder, which fixes its position
      // until the Word replaces it below.
      if (!oHTKeywordList.containsKey(strWord)){
  			
        oHTKeywordList.put(strWord,(Integer)(new Integer(1)));	
        
        //eintragen in die Keywordliste
        oKeyword.add(strWord);
      }else{
      	
        Integer oCount = (Integer)oHTKeywordList.get(strWord);
        oHTKeywordList.put(strWord,(Integer)(new Integer(oCount.intValue()+1)));
      }
    }
    
    //unterschiedliche Okeys in der HT auslesen und speichern
    Enumeration keywords = oHTKeywordList.keys();
    // Replaces each placeholder with a Word holding count / _nTotalWord. For example, 3 of 12
    // counted words gives 0.25.
    try {
      while(keywords.hasMoreElements()){
        
        String strKey = (String)keywords.nextElement();
        Integer oInt = (Integer)oHTKeywordList.get(strKey);
        // Word does not override equals, so indexOf here only finds the String placeholder of this
        // key.
        oKeyword.set( 
                            oKeyword.indexOf(strKey),
                            (Object) (new Word(strKey,((double)oInt.doubleValue()/_nTotalWord)))
                           );
      }
      
      //sortieren 
      QuickSort.quickSort(oKeyword);
      
      // Errors are printed, not thrown; the list is returned as far as it got.
      return oKeyword;
    } catch (WrongPercentageException oWrongPercentageException) {
      oWrongPercentageException.printStackTrace();
    } catch (Exception oException) {
      oException.printStackTrace();
    }
    
    return oKeyword;
  }
  /**
   * Speichert die Wörter gezählt in einer ArrayListe ab.
   */
  protected IKeyword countWordsAC(ArrayList oALWordList_){
    
    //Erzeugen einer Hashtable, in der die gezählten Keywords stehenbleiben.
    Hashtable oHTKeywordList = new Hashtable(oALWordList_.size()/4);
    //Keywordlisteerzeugen, um später darauf zugreifen zu können.
    Keyword oKeyword = new Keyword(oALWordList_.size()/4);
    
    for (int i=0; i<oALWordList_.size(); i++){
      
      String strWord = ((IWord)oALWordList_.get(i)).toString();
      // Each word is compared against every key found so far, so the cost grows with the square of
      // the number of distinct words.
      String strAC = containsKey(
      														oHTKeywordList.keys(),
                                  strWord
                                 );
      //eintragen in die Keywordliste                          
      if (strAC == null){
  			
        oHTKeywordList.put(strWord,(Integer)(new Integer(1)));
        
        //eintragen in die Keywordliste
        oKeyword.add(strWord);
        
      }else{
      	
        // The hit is added to the earlier spelling; the new spelling never becomes a key of its
        // own.
        Integer oCount = (Integer)oHTKeywordList.get(strAC);
        oHTKeywordList.put(strAC,(Integer)(new Integer(oCount.intValue()+1)));
      }
    }
    
    //unterschiedliche Okeys in der HT auslesen und speichern
    Enumeration keywords = oHTKeywordList.keys();
    try {
      while(keywords.hasMoreElements()){
        
        String strKey = (String)keywords.nextElement();
        Integer oInt = (Integer)oHTKeywordList.get(strKey);
        oKeyword.set( 
                            oKeyword.indexOf(strKey),
                            (Object) (new Word(strKey,((double)oInt.doubleValue()/_nTotalWord)))
                           );
      }
      
      //sortieren 
      QuickSort.quickSort(oKeyword);
      
      return oKeyword;
    } catch (WrongPercentageException oWrongPercentageException) {
      oWrongPercentageException.printStackTrace();
    } catch (Exception oException) {
      oException.printStackTrace();
    }
    
    return oKeyword;
  }
  
  /**
   * Überprüft ob die Wörter in der ArrayList mit dem Wort verwandt sind.
   */
  private String containsKey(Enumeration enumKey_, String str_){
    
    String strKey;
    // Returns the first correlated key. Hashtable key order is unspecified, so when several keys
    // match, which one wins is not fixed.
    while(enumKey_.hasMoreElements()){
      
      strKey = (String)enumKey_.nextElement();
      if (AlphaCorrelation.isCorrelation(strKey, str_)) return strKey;
    }
    return null;
  }
  /**
   * Elemenieren unzulässiger Zeichen.
   */
  protected String eliminateChars(){
    
    StringBuffer str = new StringBuffer("");
    boolean lastCharIsSpace = false;
    
    for (int i=0; i < _str.length(); i++){
      
      char ch = _str.charAt(i);
  		
      // Whitespace and each listed sign become a separator; letters, digits and all other
      // characters are kept.
      if (		(Character.isWhitespace(ch))
  					||	(ch == '.')
  					||	(ch == '!')
  					||	(ch == ',')
  					||	(ch == '\'')
  					||	(ch == '?')
  					||	(ch == ';')
  					||	(ch == ':')
  					||	(ch == '/')
  					||	(ch == '#')
  					||	(ch == '\u00b4')
  					||	(ch == '`')
  					||	(ch == '\\')
  					||	(ch == '~')
  					||	(ch == '\u00a7')
  					||	(ch == '%')
  					||	(ch == '&')
  					||	(ch == '(')
  					||	(ch == ')')
  					||	(ch == '[')
  					||	(ch == ']')
  					||	(ch == '{')
  					||	(ch == '}')
  					||	(ch == '_')
  					||	(ch == '"')
  					||	(ch == '|')
  					||	(ch == '=')
  					||	(ch == '$')
  					||	(ch == '*')
  					||	(ch == '<')
  					||	(ch == '>')
  					||	(ch == '^')
  					||	(ch == '\u00b0')
  					||	(ch == '-')
  					||	(ch == '+')
  					||	(ch == '\'')){
  			
        // A run of separators collapses into one space. For example, "Hi!! there" becomes "Hi
        // there", and "don't" becomes "don t".
        if (!lastCharIsSpace){
  				
          str.append(' ');
          lastCharIsSpace = true;
        }
          
  		}else{
      	
        str.append(ch);
        lastCharIsSpace = false;					
      }
    }
    
    return str.toString();
  }
  /**
   * Elemenieren unzulässiger Filler.
   */
  protected ArrayList eliminateFiller(String[] str_) throws Exception{
    
    // readFillerList must have succeeded before any split call.
    if (oALFiller == null){
      
      throw new Exception("You first have to read a filler word list before calling the method eliminateFiller!");
    }

    ArrayList oALwords = new ArrayList(str_.length/4);
    
    // Reset on each call; only non-stop words are counted, and this total is the denominator of
    // every percentage.
    _nTotalWord = 0;
    
    try{
      
      for(int i=0; i<str_.length; i++){
      	
        // Words are lowercased before the lookup, so only lowercase entries in the stop list can
        // match.
        if(!this.isFillerSorted( str_[i].toLowerCase()) ){
          
          // Percentage 0 is in range, so this constructor cannot throw here.
          oALwords.add(new Word(str_[i].toLowerCase(),0));
          _nTotalWord++;
        }
      }
    }catch(WrongPercentageException e){}
    
    return oALwords;
  }
  /**
   * Überprüft,ob das Stopwort in der sortierten StoppwortList enthalten ist.
   */
  protected boolean isFillerSorted(String str_){
    
    // Binary search; it is correct only while oALFiller is sorted in String.compareTo order.
    int nLow = 0;
    int nHigh = oALFiller.size()-1;
    int nMid = 0;
    int nResult = 0;
    
    while (nLow <= nHigh){
      
      //teil das problem in 2 teilprobleme
      nMid = (nHigh+nLow)/2;
      
      //Überprüfe das gespeicherte Wort mit dem gesuchten...
      nResult = ((String)oALFiller.get(nMid)).compareTo(str_);
      //wurde es gefunden?
      if (nResult == 0){
        
        //wurde es gefunden -> fertig
        return true;
      }else{
      
        //das gesuchte Wort ist kleiner als das gespeicherte
        if (nResult > 0){
          
          nHigh = nMid - 1;
        }else{
          //das gesuchte Wort ist grösser als das gespeicherte
          nLow = nMid + 1;
        }
      }
    }
    //wenn das gesuchte Wort nicht gefunden wurde -> false returnen
    return false;
  }
  /**
   * Überprüft, ob das Stopwort in der unsortierten StoppwortList enthalten ist.
   */
  protected boolean isFillerUnsorted(String str_){
    
    // A linear scan that needs no ordering.
    for(int i=0; i<oALFiller.size(); i++){
      
      if (((String)oALFiller.get(i)).equals(str_)) return true;
    }
    return false;
  }
  /**
   * Behält nur die ersten zehn Einträge der Liste.
   * 
   * @param 	oALKeyword_	Keywords
   */
  private void makeMaximumNumberOfEntries(ArrayList oALKeyword_){
    
    // Removes entries from the end until at most ten remain. For example, 14 entries lose the last
    // 4.
    while (oALKeyword_.size()-10>0){
      
    	oALKeyword_.remove(oALKeyword_.size()-1);
    }
  }
  
  /**
   * Gibt die Anzahl der Worte zurück, die gefunden wurden.
   */
  public int getTotalWord(){return this._nTotalWord;}
}

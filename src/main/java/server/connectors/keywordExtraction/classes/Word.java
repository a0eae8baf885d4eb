package server.connectors.keywordExtraction.classes;

import server.connectors.keywordExtraction.exception.WrongPercentageException;
import server.connectors.keywordExtraction.interfaces.IWord;

/**
 * Dies ist eine Klasse, welche ein Wort mit der Prozentangabe speichert.
 */
public class Word implements IWord{

  /**
   * Ein String
   */
  protected String _strWord;
  /**
   * Prozent im Vergleich zur Anzahl anderer Wörter.
   */
  protected double _dPercentage;
  
  /**
   * Standardkonstruktor für Wortobjekt.
   */
  protected Word(){
    
    // Produces an empty word with percentage 0.
    super();
    this._strWord = "";
    this._dPercentage = 0;	
  }
  /**
   * Speichert das Wort mit seinem Prozentwert.
   * 
   * @param strWord_	  Das Wort
   * @param dPercentage_	  Der Prozentwert von 0 bis 1
   * @exception 		WrongPercentageException Der Prozentwert ist nicht im Werteberech.
   */
  public Word(String strWord_, double dPercentage_) throws WrongPercentageException{
    
    super();
    this._strWord = strWord_;
    
    // Bounds are inclusive, so 0 and 1 pass, while 1.2 or -0.1 throw. NaN also passes, because
    // every comparison with it is false.
    if ((dPercentage_ < 0) || (dPercentage_ > 1)){
      
      throw new WrongPercentageException(dPercentage_);
    }
    this._dPercentage = dPercentage_;
  }
  /**
   * Speichert das Wort mit dem Prozentwert 0.
   * 
   * @param strWord_	  Das Wort
   */
  public Word(String strWord_){
    
    // Skips the range check, and the percentage is always 0.
    super();
    this._strWord = strWord_;
    this._dPercentage = 0;
  }
  
  /**
   * Gibt einen String mit dem Wort zurück.
   * 
   * @return String mit dem Wortobjekt
   */
  public String toString(){ 
    
    // Returns the bare word; SplitString uses this string as the key when counting.
    return this._strWord;
  }
  
  /**
   * Gibt einen double Wert mit dem Prozentwert des Wortes im Vergleich zu anderen zurück
   * 
   * @return	double Wert von 0 bis 1 (= 100%)
   */
  public double getPercentage(){	
    
    return this._dPercentage;
  }
}

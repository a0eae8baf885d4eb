package server.connectors.keywordExtraction.classes;

import java.util.ArrayList;
import java.util.Iterator;

import server.connectors.keywordExtraction.exception.ForbiddenLimitException;
import server.connectors.keywordExtraction.interfaces.IKeyword;
import server.connectors.keywordExtraction.interfaces.IWord;

/**
 * Dies ist eine Unterklasse von ArrayList, welche zusätzlich über Grenzwerte verfügt.
 */
public class Keyword extends ArrayList implements IKeyword{

  /**
   * Obere Grenze für Keywords.
   */
  protected double highLimit = 1;
  /**
   * Untere Grenze für Keywords.
   */
  protected double lowLimit = 0;
  
  /**
   * Erzeugt ein Objekt Keyword.
   */
  public Keyword(int capacity) {
    super(capacity);
  }
  
  /**
   * Erzeugt ein Keywordobjekt.
   */
  public Keyword(){
  	super();
  }
  
  /**
   * Setzt die Grenzwerte für ein Keywordobjekt.
   * 
   * Über das Setzten der Grenzwerte, deutet man die Grenzen der Rangkeywordsliste an.
   * @param 	dHighLimit_	Obere Grenze der Rangliste in Prozent angegeben.
   * @param 	dLowLimit_		Untere Grenze der Rangliste in Prozent angegeben.
   * @throws  server.connectors.keywordExtraction.exception.ForbiddenLimitException 
   */
  public void setKeywordLimits(double dHighLimit_, double dLowLimit_) throws ForbiddenLimitException {
    
    //auf zulässige werte überprüfen
    if ( (     dHighLimit_ > 1 )
    				||	(	dHighLimit_ <= 0)
    				|| (	dLowLimit_ >= 1	)
    				||	( dLowLimit_	< 0 )
    				||	( dHighLimit_ <= dLowLimit_ )){
    	
    	// Both limits are fractions: high in (0, 1], low in [0, 1), and high must be above low.
    	// For example, 0.8/0.2 passes, while 0.5/0.5 throws and keeps the old limits.
    	throw new ForbiddenLimitException( dHighLimit_	, dLowLimit_ );
    
    }
    
    //Grenzen setzen
    highLimit = dHighLimit_;
    lowLimit = dLowLimit_;
    
  }
  
  /**
   * Gibt die Größe des Keywords zurück.
   * 
   * @return int Größe des Objektes
   */
  public int size(){
    return super.size();
  }
  
  /**
   *  Gibt einen Iterator auf das Keywordobjekt zurück.
   * 
   *  @return Iterator
   */
  public Iterator iterator(){
    return super.iterator();
  }
  
  /**
   * Gibt das gespeicherte Wortobjekt zurück.
   * 
   * @param nIndex_	Position des gespeicherten Wortobjektes
   */
	public IWord getWord(int nIndex_){
		// Throws ClassCastException if the element is not an IWord; countWords temporarily stores
		// plain strings here.
		return (IWord)super.get(nIndex_);
  }
  
  /**
   * Fügt das Wortobjekt dem Keywordobjekt hinzu.
   * 
   * @param oWord_	Wortobjekt
   */
  public void addWord(IWord oWord_){
    super.add( oWord_ );
  }
}

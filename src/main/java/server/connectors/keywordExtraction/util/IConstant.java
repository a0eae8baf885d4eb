package server.connectors.keywordExtraction.util;

/**
 * Diese Interface sammelt und ordnet verschiedene Konstanten die man fuer den Multiple Parsing Keywod
 * daraf braucht.
 */
public interface IConstant
{
  /** die maximale anzahl der keywoerter, die man haben will */
  public static final int N_MAX_NUMBER_OF_KEYWORDS = 10;

  /** Name der Datei zum speichern der Fuellwoerter */
  public static final String STR_FILLER_FILENAME = "stopword.txt";


  /** Anzahl der erste Buchstabe in einem String, die nicht in Wahrscheinlichkeitsberechnung beachted werden */
  public static final int N_STRING_WITHOUT_FOREWORDS = 4;
  
  /** Der Wert, bei welche Prozent korresopndlunge die Strings korrelieren gelten.
   * <br>
   * Bei Strings, die 100% gleich sind, wird immer 'true' ermittelt. */
  public static final double D_CORRELATION_COEFFICENT_FOR_EQUALITY = 0.6;


} // interface IConstant

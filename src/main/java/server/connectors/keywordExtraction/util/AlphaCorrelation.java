package server.connectors.keywordExtraction.util;

/**
 * Die Klasse AlphaCorrelation beschreibt die Funktionalitaet zur berechnung die Korrelationskoeffizent fuer zwei
 * Strings.
 *
 */
public class AlphaCorrelation
{
  /**
   * Diese Methode ueberprueft, ob der 'str1_' Parameter zu dem 'str2_' Paramter korreliert.
   *
   * @param str1_ - Eingangsparameter zum Gegenstellen mit dem Paramter 'str2_'.
   * @param str2_ - Eingangsparameter zum Gegenstellen mit dem Paramter 'str1_'.
   *
   * @return -- true, wenn die beide Strings korrelieren, false wenn nicht
   */
  public static boolean isCorrelation(String str1_, String str2_)
  {
    // Damit die kleinere laenge dem laengeren laenge zugeordnet wird, wird dies priueft und falls noetig
    // wird die reihenfolge umkehrt.
    if (str2_.length() > str1_.length())
    {
      // Swapping keeps str1_ the longer string. The loop below reads four characters of the padded
      // str1_ at every index of str2_, and only this order keeps that inside the string. Null
      // arguments throw NullPointerException at length().
      String strTmp = str1_;

      str1_ = str2_;
      str2_ = strTmp;
    }

    // Ein Vergleich macht nur dann Sinn, wenn beide Parameter *.length gespeichert haben
    if (str1_.length() == 0 || str2_.length() == 0)
    { return false; }

    // Werden beide strings gleich ist, so koennen sie 100% Korrelation
    if (str1_.equals(str2_))
    { return true; }

    // Variable fuer die laenge der Strings
    int nLenStr1 = str1_.length();
    int nLenStr2 = str2_.length();

    // Zaehler der Zeichen die 'str1_' und 'str2_' gemeinsame haben.
    // Der Wert ist immer im Hier unter 'str1_.length()'
    int nCountChar = 0;

    // String, der dem Ersten String mit vorne und hinten '@@' ankettet
    str1_ = "@@" + str1_ + "@@";

    // Char, wird mit dem zweite String verglichen
    char chTmp;

    // Substring fuer Pruefung ob da Zeichen mit dem anderen String korrelieren
    String strSubStr;

    // Character i of str2_ counts if it appears in str1_ at positions i-2 to i+1, which the window
    // i..i+3 of the '@@'-padded string covers. Example: "shop" and "chip" pad to "@@shop@@"; 'h'
    // is found in "@sho" and 'p' in "hop@", so 2 of 4 match.
    for (int i=0; i<nLenStr2; i++)
    {
      // Zeichen der die zu pruefende werden
      strSubStr = str1_.substring(i, i+4);

      // Char, wird mit dem zweite String verglichen
      chTmp = str2_.substring(i, i+1).charAt(0);

      if (strSubStr.indexOf(chTmp) >= 0)
      { nCountChar++; }
    } // end fuer 'i'

    // Dividing by the longer length keeps the ratio in [0, 1]; shop/chip gives 0.5. The static
    // field holds only the latest call's value, and the early returns above leave it unchanged.
    _dCalcCorrelation = (double)nCountChar / nLenStr1;

    // Strictly greater: a ratio equal to the threshold gives false, so with a threshold of 1 only
    // identical strings correlate.
    if ((double)nCountChar / nLenStr1 > _dCorrelation)
    { return true; }
    else
    { return false; }
  } // end isCorrelation

  /**
   * Mit der Methode wird in der Klasse der Wert festgesetzt, bei welche Prozent korresopndlunge die 
   * Strings korrelieren gelten.
   * <br>
   * Bei Strings, die 100% gleich sind, wird immer 'true' ermittelt.
   * <br><br>
   * An der Default Wert = 0.6.
   * <br><br>
   * Denk noch ueber default Wert.
   *     Ich habe nur den durch Beobachtungen ermittelt. Die Beobachtungen sind
   *     Folgende: An vielen Texten wurde beobachtet, dass die Worte, die gleich
   *               enden nicht viel Ueberlapung haben ("shop", "chip"). Ich bin dann
   *               auf aehnliche Effekte gekommen die den tool nach zeigen sollte 
   *               gleich.<br>
   *     Den Punk muessen wir weiter dikutieren.
   * @param dValue_ - der zu setzende Wert.
   * @throws Exception Wenn der Wert ausserhalb dem [0, 1]-Interval ist.
   */
  public static void setCorrelation(double dValue_) throws Exception
  {
    // Both bounds of [0, 1] are accepted; the threshold is static and applies to every later call.
    if (dValue_ < 0 || dValue_ > 1)
    { throw new Exception("The value for the static methode AlphaCorrelation.setCorrelation is wrong (value is " + dValue_ + ")!"); }

    _dCorrelation = dValue_;
  } // end setCorrelation

  /**
   * Mit der Methode wird der tatsaechlich berechnete Korrelationskoeffizent zurueckgegeben.
   */
  public static double getCorrelation()
  { return _dCalcCorrelation; } // end getCorrelation

  /** Der Wert, bei welche Prozent korresopndlunge die Strings korrelieren gelten.
   * <br>
   * Bei Strings, die 100% gleich sind, wird immer 'true' ermittelt. */
  private static double _dCorrelation = 0.6; // = IConstant.D_CORRELATION_COEFFICENT_FOR_EQUALITY

  /** der letzt tatsaechlich berechnete Korrelationskoeffizent */
  private static double _dCalcCorrelation = 0.0;

} // end class AlphaCorrelation

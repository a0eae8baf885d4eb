package server.connectors.keywordExtraction.util;

import server.connectors.keywordExtraction.interfaces.IWord;

/**
 * Die Klasse beschreibt die Funktionalitaet zum sortieren nach der QuickSort Methode.
 */
public final class QuickSort
{
  /**
   * Mit der Methode wird der Parameter der HauptMethode, und untergeordnete rekursive Methoden gestartet,
   * die die Sortierung macht.
   *
   * @param oALSort_ - nach den QuickSort methode zu sortierende ArrayList.
   * @throws Exception -- wenn die Typ des Objekts ist nicht bekannt.
   */
	public final static void quickSort(java.util.ArrayList oALSort_) throws Exception
	{
	  // A null or empty list is left as it is.
	  if (oALSort_ == null || oALSort_.size() == 0)
    { return; }

    // Only the first element picks the sort. A null first element leaves the list unsorted. A
    // later element of another type throws ClassCastException while copying, before the list is
    // cleared.
    if (oALSort_.get(0) == null)
    { return; }

		// Ermittelung von Object Type und aufruf methode fuer die Typ

		if (oALSort_.get(0) instanceof String)
		{
			// ArrayList auf eine Array umwandeln
			String[] astrList = new String[oALSort_.size()];
			for (int i=0;i<oALSort_.size();i++)
			{ astrList[i] = (String)oALSort_.get(i); }

			// Ascending by String.compareTo, which orders by character code, so upper case sorts
			// before lower case.
			quickSortString(astrList, 0, astrList.length-1);

			//	ArrayList loesche
			oALSort_.clear();

			// Array auf ArrayList
			for (int i=0;i<astrList.length;i++)
			{ oALSort_.add(astrList[i]); }
		} // end wenn
		else if (oALSort_.get(0) instanceof Double)
		{
			// ArrayList auf eine Array umwandeln
			Double[] aodblArray = new Double[oALSort_.size()];
			for (int i=0;i<oALSort_.size();i++)
			{ aodblArray[i] = (Double)oALSort_.get(i); }

			// Ascending; the comparisons unbox, so a null element throws NullPointerException.
			quickSortDouble(aodblArray, 0, aodblArray.length-1);

			//	ArrayList loesche
			oALSort_.clear();

			// Array auf ArrayList
			for (int i=0;i<aodblArray.length;i++)
			{ oALSort_.add(aodblArray[i]); }
		} // end sonst wenn
		else if (oALSort_.get(0) instanceof IWord)
		{
			// ArrayList auf eine Array umwandeln
			IWord[] aoWordArray = new IWord[oALSort_.size()];
			for (int i=0;i<oALSort_.size();i++)
			{ aoWordArray[i] = (IWord)oALSort_.get(i); }

			// Descending by getPercentage, so the highest percentage ends up at index 0.
			quickSortWord(aoWordArray, 0, aoWordArray.length-1);

			//	ArrayList loesche
			oALSort_.clear();

			// Array auf ArrayList
			for (int i=0;i<aoWordArray.length;i++)
			{ oALSort_.add(aoWordArray[i]); }
		} // end sonst wenn
		else
		{ throw new Exception("There exist no quick sort method for the object in these array list!"); }

	} // end quickSort



  /**
   * Mit der Methode wird nach der QuickSort Methode "strList_" zwischen linkem ("nLow_") und recht ("nHigh_")
   * parameter sortiert.
   *
   * @param strList_ Array die nach der QuickSort methode zu sortieren.
   * @param nLow_ Parameter, zeide gibt wo sortierung beginnen soll (inklusiv diesen parameter).
   * @param nHigh_ Parameter, zeide gibt wo sortierung beenden soll (inklusiv diesen parameter).
   */
	protected final static void quickSortString(String[] strList_, int nLow_, int nHigh_)
	{
		// Bereich mit hoechstens einem Element ist bereits sortiert
		if (nLow_ >= nHigh_)
		{ return; }

    String strTmp;
    
		int nLowIndex    = nLow_;
		int nUpIndex     = nHigh_;
		// The pivot is the middle element's value and lies inside the range. On the first pass the
		// left scan stops at or before it and the right scan at or after it, so the indices move
		// and each recursive range is smaller.
		String strPivot  = strList_[(nLow_ + nHigh_) / 2];

		do
		{
			while ((nLowIndex <= nHigh_) && (strList_[nLowIndex].compareTo(strPivot) < 0))
			{ ++nLowIndex;	}

			while ((nUpIndex >= nLow_) && (strList_[nUpIndex].compareTo(strPivot) > 0))
			{ --nUpIndex; }

			if (nLowIndex <= nUpIndex)
			{
				// Equal values are stepped over without a swap, since either side may hold them.
				if (strList_[nLowIndex].equals(strList_[nUpIndex]))
				{
					++nLowIndex;
					--nUpIndex;
				} // end wenn
				else
				{
					strTmp = strList_[nUpIndex];
					strList_[nUpIndex--] = strList_[nLowIndex];
					strList_[nLowIndex++] = strTmp;
				} // end sonst
			} // end wenn

		}	while (nLowIndex <= nUpIndex);


	  // The loop ends only with the indices crossed. Example: ["b","a","c"] has pivot "a"; "b" and
	  // "a" swap, leaving low 1 and up 0, so [0,0] and [1,2] are sorted next.
	  if (nLowIndex > nUpIndex)
	  {
	  	quickSortString(strList_, nLow_, nUpIndex);
	  	quickSortString(strList_, nLowIndex, nHigh_);
	  } // end wenn
	} // end quickSortString



  /**
   * Mit der Methode wird nach der QuickSort Methode "oDblList_" zwischen linkem ("nLow_") und recht ("nHigh_")
   * parameter sortiert.
   *
   * @param oDblList_ Array die nach der QuickSort methode zu sortieren.
   * @param nLow_ Parameter, zeide gibt wo sortierung beginnen soll (inklusiv diesen parameter).
   * @param nHigh_ Parameter, zeide gibt wo sortierung beenden soll (inklusiv diesen parameter).
   */
	protected final static void quickSortDouble(Double[] oDblList_, int nLow_, int nHigh_)
	{
		// Bereich mit hoechstens einem Element ist bereits sortiert
		if (nLow_ >= nHigh_)
		{ return; }

    Double oTmp;

		int nLowIndex    = nLow_;
		int nUpIndex     = nHigh_;
		Double oDblPivot = oDblList_[(nLow_ + nHigh_) / 2];

		do
		{
			// Same scheme as quickSortString, comparing unboxed values; Double.equals below
			// decides the skip case.
			while ((nLowIndex <= nHigh_) && (oDblList_[nLowIndex] < oDblPivot))
			{ ++nLowIndex;	}

			while ((nUpIndex >= nLow_) && (oDblList_[nUpIndex] > oDblPivot))
			{ --nUpIndex; }

			if (nLowIndex <= nUpIndex)
			{
				if (oDblList_[nLowIndex].equals(oDblList_[nUpIndex]))
				{
					++nLowIndex;
					--nUpIndex;
				} // end if
				else
				{
					oTmp = oDblList_[nUpIndex];
					oDblList_[nUpIndex--] = oDblList_[nLowIndex];
					oDblList_[nLowIndex++] = oTmp;
				} // end if
			} // end if

		}	while (nLowIndex <= nUpIndex);


	  if (nLowIndex > nUpIndex)
	  {
	  	quickSortDouble(oDblList_, nLow_, nUpIndex);
	  	quickSortDouble(oDblList_, nLowIndex, nHigh_);
	  } // end if
	} // end quickSortDouble



  /**
   * Mit der Methode wird nach der QuickSort Methode "oWordList_" zwischen linkem ("nLow_") und recht ("nHigh_")
   * parameter sortiert.
   *
   * @param oWordList_ Array die nach der QuickSort methode zu sortieren.
   * @param nLow_ Parameter, zeide gibt wo sortierung beginnen soll (inklusiv diesen parameter).
   * @param nHigh_ Parameter, zeide gibt wo sortierung beenden soll (inklusiv diesen parameter).
   */
	protected final static void quickSortWord(IWord[] oWordList_, int nLow_, int nHigh_)
	{
		// Bereich mit hoechstens einem Element ist bereits sortiert
		if (nLow_ >= nHigh_)
		{ return; }

    IWord oTmp;

		int nLowIndex    = nLow_;
		int nUpIndex     = nHigh_;
		IWord oWordPivot = oWordList_[(nLow_ + nHigh_) / 2];

		do
		{
			// Reversed comparisons, compared with the other sorts, put larger percentages on the
			// left.
			while ((nLowIndex <= nHigh_) && 
             (oWordList_[nLowIndex].getPercentage() > oWordPivot.getPercentage())
            )
			{ ++nLowIndex;	}

			while ((nUpIndex >= nLow_) && 
             (oWordList_[nUpIndex].getPercentage() < oWordPivot.getPercentage())
            )
			{ --nUpIndex; }

			if (nLowIndex <= nUpIndex)
			{
				// This uses the objects' equals, not their percentages, so two distinct words with
				// the same percentage are swapped.
				if (oWordList_[nLowIndex].equals(oWordList_[nUpIndex]))
				{
					++nLowIndex;
					--nUpIndex;
				} // end if
				else
				{
					oTmp = oWordList_[nUpIndex];
					oWordList_[nUpIndex--] = oWordList_[nLowIndex];
					oWordList_[nLowIndex++] = oTmp;
				} // end if
			} // end if
		}	while (nLowIndex <= nUpIndex);


	  if (nLowIndex > nUpIndex)
	  {
	  	quickSortWord(oWordList_, nLow_, nUpIndex);
	  	quickSortWord(oWordList_, nLowIndex, nHigh_);
	  } // end if

	} // end quickSortWord

} // end class QuickSort

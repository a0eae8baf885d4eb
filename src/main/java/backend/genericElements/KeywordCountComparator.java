package backend.genericElements;

import backend.CommetrixObject;

import java.util.Comparator;
import java.util.Hashtable;

public class KeywordCountComparator extends CommetrixObject implements Comparator {

	Hashtable data = null;
	
	public KeywordCountComparator(Hashtable in){
		data = in;
	}

	/**
	 * Sorts keywords for counts per keywor:
	 *	1st criterium: value
	 * if both values are equal:
	 * 	2nd criterium: key = string (i.e. compare by the text of the keyword) */
	
	public int compare(Object o1, Object o2) {
		// Both arguments must be keys of data holding Integer values. A missing key yields null,
		// and the next line then throws NullPointerException.
		Integer i1 = (Integer) data.get(o1);
		Integer i2 = (Integer) data.get(o2);
		int compare = ( i1.compareTo(i2) * -1 ); 
		// compareTo: negative if this<other, 
		// we want descending order and therefore must multiply by -1

		// second criterium: String
		if(compare==0){
			// Ties cast the keys to String, so keys must be Strings. Example: {"a"=3,"b"=5,"c"=3}
			// sorts as b, a, c.
			compare = ((String) o1).compareTo((String) o2);
		}
		return compare;
	}
}

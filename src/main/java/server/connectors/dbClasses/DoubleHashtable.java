package server.connectors.dbClasses;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Stores multiple objects with the same key.
 */

public class DoubleHashtable {
    /**
     * Holds one value per key, or, for several values, an inner Hashtable that maps each value to
     * itself.
     */
    private Hashtable main = new Hashtable();

    public void put(Object key, Object value) {
        // Inner Hashtables mark keys with several values. A stored Hashtable value could not be
        // told apart from one.
        if (value instanceof Hashtable) {
            // Hashtables are used internally as containers for multiple values
            throw new IllegalArgumentException("It is not allowed to put" +
                    " other Hashtables into this class!");
        }
        if (main.containsKey(key)) {
            Object elementFound = main.get(key); //get value

            if (elementFound instanceof Hashtable) //is internal container is used
            {
                Hashtable subtable = (Hashtable) elementFound; //get internal container
                // Keyed by the value itself, so values that are equal by equals collapse into one
                // entry.
                subtable.put(value, value); //add value to it
            } else //only one value found
            {
                // Identity check. An equal but distinct object still creates an inner table, which
                // then holds a single entry.
                if (value != elementFound) {
                    Hashtable subtable = new Hashtable();//create new container
                    subtable.put(elementFound, elementFound); //put existing value into
                    subtable.put(value, value); //and the value to add
                    //replace sigle value
                    main.put(key, subtable);
                }
            }
        } else {
            //if the element isn't already contained only add it
            main.put(key, value);
        }
    }

    public Object getAny(Object key) {
        Object elementFound = main.get(key);
        if (elementFound == null) {
            return null;
        }
        if (elementFound instanceof Hashtable) //get internal if used
        {
            Hashtable subTable = (Hashtable) elementFound;
            Enumeration elements = subTable.elements();
            // Hashtable enumeration order is unspecified.
            return elements.nextElement(); //and get any value from the container,
            //not neccessarily the first
        }
        return elementFound; //or simply return the value of the key
    }

    public boolean containsKey(Object key) {
        return main.containsKey(key);
    }

    //removes the given element stored under this key
    public void remove(Object key, Object element) {
        Object elementFound = main.get(key);
        if (elementFound != null) {
            if (elementFound instanceof Hashtable) {
                Hashtable subTable = (Hashtable) elementFound;
                subTable.remove(element);
                // An inner table left with one entry stays a table. Only an empty one removes the
                // key.
                if (subTable.size() == 0) {
                    main.remove(key);
                }
            } else {
                if (elementFound.equals(element)) {
                    main.remove(key);
                }
            }
        }

    }

    /**
     * Returns null for an unknown key, not an empty enumeration. The enumeration runs over the
     * live inner table.
     */
    public Enumeration getAll(Object key) { //get all objects for this key
        Object elementFound = main.get(key);
        if (elementFound == null) {
            return null; //the key isn't found at all
        }
        if (elementFound instanceof Hashtable) //if the internal container is set
        {//return the elements from this container
            return ((Hashtable) elementFound).elements();
        }
        //else create an enumeration which iterates only over the single element
        return new SingleElementEnumeration(elementFound);
    }

}

/*
 * Enumerates a single object: nextElement returns it once and clears it, after which
 * hasMoreElements is false; a null element gives an empty enumeration.
 */
package server.connectors.dbClasses;

import java.util.Enumeration;

public class SingleElementEnumeration implements Enumeration {
    private Object element = null;

    public SingleElementEnumeration(Object element) {
        this.element = element;
    }

    public boolean hasMoreElements() {
        if (element != null) {
            return true;
        } else {
            return false;
        }
    }

    public Object nextElement() {
        Object res = element;
        element = null;
        return res;
    }
    
}

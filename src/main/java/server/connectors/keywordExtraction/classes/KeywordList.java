package server.connectors.keywordExtraction.classes;

import java.util.Hashtable;

/**
 * Diese Klasse stellt eine Liste für Keywordobjekte bereit, auf
 * die man über Keywords zugreifen kann.
 */
public class KeywordList extends Hashtable{
}

package backend.genericElements;

import backend.CommetrixObject;

/**
 * An author of a stored discourse by id and name, as listed for the ego selection.
 */
public class ShallowAuthor extends CommetrixObject implements Comparable {
	private long authorID;

	private String name;

	public ShallowAuthor(long authorID, String name) {
		this.authorID = authorID;
		this.name = name;
	}

	public long getAuthorID() {
		return authorID;
	}

	/**
	 * Sorts by name, then by id.
	 */
	public int compareTo(Object other) {
		ShallowAuthor o = (ShallowAuthor) other;
		int res = String.valueOf(name).compareToIgnoreCase(String.valueOf(o.name));
		return res != 0 ? res : Long.compare(authorID, o.authorID);
	}

	public String toString() {
		return name;
	}
}

package backend.genericElements;

import backend.CommetrixObject;

/**
 * The list entry of a stored discourse: its id and name, the counts of its authors and messages,
 * and where it lies (database, server IP and port). The authors are null for the whole discourse
 * and hold the ego selection when one was set.
 */
public class ShallowDiscourse extends CommetrixObject implements Comparable {
	private long id;

	private String name;

	private int amountOfAuthors;

	private int amountOfMessages;

	private String db;

	private String ip;

	private String serverPort;

	private ShallowAuthor[] authors;

	private int depth;

	public ShallowDiscourse(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public long getID() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getAmountOfAuthors() {
		return amountOfAuthors;
	}

	public void setAmountOfAuthors(int amountOfAuthors) {
		this.amountOfAuthors = amountOfAuthors;
	}

	public int getAmountOfMessages() {
		return amountOfMessages;
	}

	public void setAmountOfMessages(int amountOfMessages) {
		this.amountOfMessages = amountOfMessages;
	}

	public String getDB() {
		return db;
	}

	public void setDB(String db) {
		this.db = db;
	}

	public String getIP() {
		return ip;
	}

	public void setIP(String ip) {
		this.ip = ip;
	}

	public String getServerPort() {
		return serverPort;
	}

	public void setServerPort(String serverPort) {
		this.serverPort = serverPort;
	}

	public ShallowAuthor[] getAuthors() {
		return authors;
	}

	public void setAllAuthors(ShallowAuthor[] authors) {
		this.authors = authors;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public int getDepth() {
		return depth;
	}

	/**
	 * Sorts by name, then by id.
	 */
	public int compareTo(Object other) {
		ShallowDiscourse o = (ShallowDiscourse) other;
		int res = String.valueOf(name).compareToIgnoreCase(String.valueOf(o.name));
		return res != 0 ? res : Long.compare(id, o.id);
	}

	public String toString() {
		return name;
	}
}

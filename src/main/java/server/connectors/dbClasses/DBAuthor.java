package server.connectors.dbClasses;

import backend.exceptions.BackendException;

import java.sql.ResultSet;
import java.sql.SQLException;

import server.connectors.massDataSavers.AuthorSaver;
import server.db.tables.Node;

/**
 * <p><strong>Title:</strong> DBAuthor</p>
 * <p><strong>Description:</strong> This class<br>
 * is the interface for entering authors into the database. 
 */
public class DBAuthor {
	private String detail1;
	private String detail2;
	private String detail3;
	private String detail4;
	private String detail5;
	private Long authorID;
	private DBDiscourse discourse;
	/**
	 * Set by every setter and by setDiscourse. For an author that already has an id, save writes
	 * only when this is true.
	 */
	private boolean changed = false;
	/**
	 * Constructor for DBAuthor.
	 */
	public DBAuthor() {
		super();
	}

	/**
	 * Constructor for DBAuthor.
	 * Reads the details and the id of an existing author from the given row.
	 */
	public DBAuthor(ResultSet rs) throws BackendException {
		try {
			detail1 = rs.getString(Node.DETAIL1);
			detail2 = rs.getString(Node.DETAIL2);
			detail3 = rs.getString(Node.DETAIL3);
			detail4 = rs.getString(Node.DETAIL4);
			detail5 = rs.getString(Node.DETAIL5);
			// Authors read from a row get an id, so a later save updates them instead of
			// inserting.
			authorID = new Long(rs.getLong(Node.NODEID));	
		} catch (SQLException e) {
			throw new BackendException(e);
		}

	}

	/**
	 * Returns the detail1.
	 * @return String
	 */
	public String getDetail1() {
		return detail1;
	}

	/**
	 * Sets the detail1.
	 * @param detail1 The detail1 to set
	 */
	public void setDetail1(String detail1) {
		// The discourse is notified before the field is overwritten, so it receives both the old
		// and the new value. Keep this call ahead of the assignment.
		if(discourse!=null)
			discourse.authorDetail1Changed(this,this.detail1,detail1);
		// The author is marked changed even when the new value equals the old one.
		changed = true;
		this.detail1 = detail1;
	}

	/**
	 * Returns the detail2.
	 * @return String
	 */
	public String getDetail2() {
		return detail2;
	}

	/**
	 * Sets the detail2.
	 * @param detail2 The detail2 to set
	 */
	public void setDetail2(String detail2) {
		if(discourse!=null)
			discourse.authorDetail2Changed(this,this.detail2,detail2);
		changed = true;
		this.detail2 = detail2;
	}

	/**
	 * Returns the detail3.
	 * @return String
	 */
	public String getDetail3() {
		return detail3;
	}

	/**
	 * Sets the detail3.
	 * @param detail3 The detail3 to set
	 */
	public void setDetail3(String detail3) {
		if(discourse!=null)
			discourse.authorDetail3Changed(this,this.detail3,detail3);
		changed = true;
		this.detail3 = detail3;
	}

	/**
	 * Returns the detail4.
	 * @return String
	 */
	public String getDetail4() {
		return detail4;
	}

	/**
	 * Sets the detail4.
	 * @param detail4 The detail4 to set
	 */
	public void setDetail4(String detail4) {
		if(discourse!=null)
			discourse.authorDetail4Changed(this,this.detail4,detail4);
		changed = true;
		this.detail4= detail4;
	}

	/**
	 * Returns the detail5.
	 * @return String
	 */
	public String getDetail5() {
		return detail5;
	}

	/**
	 * Sets the detail5.
	 * @param detail5 The detail5 to set
	 */
	public void setDetail5(String detail5) {
		if(discourse!=null)
			discourse.authorDetail5Changed(this,this.detail5,detail5);
		changed = true;
		this.detail5 = detail5;
	}

	/**
	 * This method is for internal use only.
	 * Returns the authorID.
	 * @return Long
	 */
	protected Long getAuthorID() {
		return authorID;
	}
	/**
	 * Saves the Node.
	 */
	protected void save(AuthorSaver authorHandler) throws BackendException{
		// A null id means the author has never been stored. Such an author is inserted whether or
		// not it is marked changed; a stored author is updated only when changed.
		boolean newAuthor = getAuthorID()==null;
		if(newAuthor) {
			// The id returned by the insert is kept, and the discourse is told about it afterwards
			// so it can see the new id. This needs a discourse to be set.
			authorID = new Long(authorHandler.insertAuthor(getDiscourseID(),null,detail1,detail2,detail3,detail4,detail5));
			//tell the discourse about the new id
			discourse.gotAuthorID(this);
		}
		else if(changed)
			authorHandler.updateAuthor(getAuthorID().intValue(),getDiscourseID(),null,detail1,detail2,detail3,detail4,detail5);
	}
	/**
	 * Returns the internal id of the network.
	 */
	protected int getDiscourseID() {
		// Throws NullPointerException if no discourse has been set, so setDiscourse must come
		// before save.
		return discourse.getDiscourseID().intValue();
	}

	/**
	 * This method is for internal use only.
	 * Sets the discourse.
	 * @param discourse The discourse to set
	 */
	protected void setDiscourse(DBDiscourse discourse) {
		this.discourse = discourse;
		// Attaching to a discourse counts as a change, so the next save of an existing author
		// writes it.
		changed = true;
	}

	/**
	 * This method is for internal use only.
	 * Returns the discourse.
	 * @return DBDiscourse
	 */
	public DBDiscourse getDiscourse() {
		return discourse;
	}

}

/*
 * Database holds one schema name and, after setShallowDiscourses runs, an array of light discourse
 * records read from that schema's network table, each with its author and message counts. toString
 * returns the name so list widgets can show it. getDiscourseNames and getShallowDiscourse read
 * that array, so setShallowDiscourses must succeed before either is called.
 */
package server.admin.producer.producer;

import backend.exceptions.BackendException;
import backend.genericElements.ShallowDiscourse;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import server.admin.DBAdminInterface;
import server.db.tables.Network;

public class Database {
	
	/**
	 * Used as the schema prefix of the table name in the query, for example "name.table".
	 */
	private String dbName;
	/**
	 * Stays null until setShallowDiscourses completes without an exception.
	 */
	private ShallowDiscourse[] discourses;
	
	/* Konstruktor. Setzt den dbName */
	
	/*****************************************************************************/
	public Database (String dbName) {
		this.dbName = dbName;

	}
	
	/*****************************************************************************/
	/** Returns the DB Name																	**/
	/** It has to return the DBName because the name will be shown in a list	**/
	/*****************************************************************************/
	public String toString() {
		return dbName;
	}
	
	/*****************************************************************************/
	/** Reads the discourses of this database.									**/
	/*****************************************************************************/
	public void setShallowDiscourses() {
		Vector v = new Vector();
		
		ResultSet rs = null;
		try {
			//Fragt alle Discourses an
			rs = DBAdminInterface.getSimpleRS(
					"SELECT "+Network.NETWORKID+", "+Network.NAME+" FROM "+dbName+"."+Network.TABLENAME+" ");
			
			while (rs.next()) {
				ShallowDiscourse curr = new ShallowDiscourse (rs.getLong(Network.NETWORKID), rs.getString(Network.NAME));
				// Each row adds two more database calls, one for the author count and one for the
				// message count, both keyed by the row's network id.
				curr.setAmountOfAuthors(DBAdminInterface.countAuthors(rs.getLong(Network.NETWORKID), dbName));
				curr.setAmountOfMessages(DBAdminInterface.countMessages(rs.getLong(Network.NETWORKID), dbName));
				v.add(curr);
			}

			
			// Assigned only after every row is read, so a failed query leaves the earlier array,
			// or null, in place; the exception is only printed.
			discourses = toShallowDiscourseArray(v);
			
		}
		catch (SQLException e) {
			e.printStackTrace();
		} catch (BackendException e) {
			e.printStackTrace();
		} finally {
			// The result set is null when the query itself threw, and then there is nothing to
			// close.
			if (rs != null) {
				try {
					DBAdminInterface.closeAll(rs);
				} catch (BackendException e) {
					e.printStackTrace();
				}
			}
		}

	}
	
	/*****************************************************************************/
	/** @param v the discoursevector											**/
	/**  **/
	
	/** @return the discourse as array.												**/
	/*****************************************************************************/
	private ShallowDiscourse[] toShallowDiscourseArray(Vector v) {
		// Vector.toArray gives an Object array, so each element is cast; an empty vector gives a
		// zero-length array.
		Object[] o = v.toArray();
		ShallowDiscourse[] sd = new ShallowDiscourse[o.length];
		for (int i=0; i<o.length; i++) {
			sd[i] = (ShallowDiscourse) o[i];
		}
		
		return sd;
	}
	
	/*****************************************************************************/
	/** @return DB-name.												**/
	/*****************************************************************************/
	public String getDBName() {
		return dbName;
	}
	
	/*****************************************************************************/
	/** @return the discourse names.												**/
	/*****************************************************************************/
	public String[] getDiscourseNames() {
		// Throws NullPointerException if the discourses were never loaded.
		String[] names = new String[discourses.length];
		for (int i=0; i<names.length; i++) {
			names[i] = discourses[i].getName();
		}
	
		return names;
	}
	
	/*****************************************************************************/
	/** @param i the Number of the discourse.									**/
	/**  **/ 
	
	/** @return a discourse.														**/
	/*****************************************************************************/
	public ShallowDiscourse getShallowDiscourse(int i) {
		// Index i follows the query's row order, the same order as getDiscourseNames.
		return discourses[i];
	}

	
}

/*
 * Request to delete one discourse, identified by the ID and name given to the constructor; allDisc
 * stays null until setAllDisc stores a list of discourses.
 */
package network.transport;

import backend.genericElements.ShallowDiscourse;

public class DeleteTransportObject extends TransportObject {

	private long discourseID;
	private String discourseName;

	private ShallowDiscourse[] allDisc;

	public DeleteTransportObject(long id, String name) {
		super(TYPE_DELETE_DISCOURSE);
		this.discourseID = id;
		this.discourseName = name;
	}

	public ShallowDiscourse[] getAllDisc() {
		return allDisc;
	}

	public void setAllDisc(ShallowDiscourse[] discs) {
		this.allDisc = discs;
	}

	public long getID() {
		return this.discourseID;
	}

	public String getDiscourseName() {
		return discourseName;
	}
}

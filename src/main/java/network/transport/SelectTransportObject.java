/*
 * Request for the list of discourses; it is built empty with the select type code, and allDisc
 * stays null until setAllDisc stores the list.
 */
package network.transport;

import backend.genericElements.ShallowDiscourse;

public class SelectTransportObject extends TransportObject {

	private ShallowDiscourse[] allDisc;

	public SelectTransportObject() {
		super(TYPE_SELECT_DISCOURSE);
	}

	public ShallowDiscourse[] getAllDisc() {
		return allDisc;
	}

	public void setAllDisc(ShallowDiscourse[] discs) {
		this.allDisc = discs;
	}
}

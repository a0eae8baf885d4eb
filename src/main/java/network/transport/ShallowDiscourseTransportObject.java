/*
 * Carries one shallow discourse record, by default under the shallow-discourse type code.
 */
package network.transport;

import backend.genericElements.ShallowDiscourse;

public class ShallowDiscourseTransportObject extends TransportObject {

	private ShallowDiscourse shallow;

	public ShallowDiscourseTransportObject(ShallowDiscourse shallow) {
		super(TransportObject.TYPE_SHALLOW_DISCOURSE);
		this.shallow = shallow;
	}

	/**
	 * Lets the caller choose any type code, since the int goes straight to the superclass
	 * unchecked.
	 */
	public ShallowDiscourseTransportObject(ShallowDiscourse shallow, int i) {
		super(i);
		this.shallow = shallow;

	}

	public ShallowDiscourse getShallowDisc() {
		return this.shallow;
	}

}

/*
 * Request to load a discourse, carrying the chosen shallow record; the full Discourse stays null
 * until setDiscourse fills it.
 */
package network.transport;

import backend.genericElements.Discourse;
import backend.genericElements.ShallowDiscourse;

public class LoadTransportObject extends TransportObject {

	private ShallowDiscourse shallow;
	private Discourse discourse;

	public LoadTransportObject(ShallowDiscourse shallow) {
		super(TYPE_LOAD_DISCOURSE);
		this.shallow = shallow;
	}

	public Discourse getDiscourse() {
		return discourse;
	}

	public void setDiscourse(Discourse disc) {
		this.discourse = disc;
	}

	/**
	 * Delegates to the shallow record, so a null shallow record throws here.
	 */
	public long getID() {
		return this.shallow.getID();
	}

	public ShallowDiscourse getShallowDiscourse() {
		return this.shallow;
	}

}

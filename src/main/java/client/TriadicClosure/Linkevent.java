package client.TriadicClosure;

public class Linkevent {
	int id;
	Node sender;
	Node[] recipients;
	long timestamp;

	/**
	  creates a linkevent
	*/
	public Linkevent (int linkeventID, Node sender, Node[] recipients, long timestamp) {
		this.id = linkeventID;
		this.sender = sender;
		this.recipients = recipients;
		this.timestamp = timestamp;
	}
	/**
	  creates an empty linkevent object (data will be added later)
	*/
	public Linkevent (int l_id, long l_timestamp) {
		this.id = l_id;
		this.timestamp = l_timestamp;
	}

}

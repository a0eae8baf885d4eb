/*
 * Holds one link event: its id, its date as text, subject, content and five details. It also holds
 * lists of sender and recipient NodeCMX objects and of parent events, which the constructor
 * creates empty. shrink cuts each text field to at most 250 characters, which fits the
 * varchar(255) columns of the linkevent table that CreateDB defines.
 */
package TelnoNor;

import java.util.ArrayList;

public class Linkevent
{
	public String date;
	public int id;
	public String subject;
	public String content;
	public String detail1;
	public String detail2;
	public String detail3;
	public String detail4;
	public String detail5;
	public ArrayList<NodeCMX> sender = null;
	public ArrayList<NodeCMX> recipients = null;
	public ArrayList<Linkevent> linkeventparents = null;

	public Linkevent(int nid, String d, String sub, String c, String d1,
			String d2, String d3, String d4, String d5)
	{
		this.id = nid;
		this.date = d;
		this.subject = sub;
		this.content = c;
		this.detail1 = d1;
		this.detail2 = d2;
		this.detail3 = d3;
		this.detail4 = d4;
		this.detail5 = d5;
		this.sender = new ArrayList<NodeCMX>();
		this.recipients = new ArrayList<NodeCMX>();
		this.linkeventparents = new ArrayList<Linkevent>();
	}

	/**
	 * A 300-character subject keeps its first 250 characters; all seven strings must be non-null,
	 * or length() throws a NullPointerException.
	 */
	public void shrink()
	{
		if (this.detail1.length() > 250) this.detail1 = this.detail1.substring(0, 250);
		if (this.detail2.length() > 250) this.detail2 = this.detail2.substring(0, 250);
		if (this.detail3.length() > 250) this.detail3 = this.detail3.substring(0, 250);
		if (this.detail4.length() > 250) this.detail4 = this.detail4.substring(0, 250);
		if (this.detail5.length() > 250) this.detail5 = this.detail5.substring(0, 250);
		if (this.content.length() > 250) this.content = this.content.substring(0, 250);
		if (this.subject.length() > 250) this.subject = this.subject.substring(0, 250);
	}
	
}

/*
 * Holds a node id and five free-text detail strings; shrink cuts each detail to at most 250
 * characters, and show prints every field to standard output.
 */
package TelnoNor;

public class NodeCMX {
	public int id;
	public String detail1;
	public String detail2;
	public String detail3;
	public String detail4;
	public String detail5;
	
	public NodeCMX(int nodeId,String text1,String text2,String text3,String text4,String text5){
		id=nodeId;
		detail1=text1;
		detail2=text2;
		detail3=text3;
		detail4=text4;
		detail5=text5;
	}
	
	/**
	 * Every detail must be non-null, or length throws; a 300-character detail keeps characters 0
	 * to 249.
	 */
	public void shrink(){
		if (detail1.length()>250) detail1=detail1.substring(0,250);   //Wortlaenge auf 250 Zeichen beschraenken
		if (detail2.length()>250) detail2=detail2.substring(0,250);
		if (detail3.length()>250) detail3=detail3.substring(0,250);
		if (detail4.length()>250) detail4=detail4.substring(0,250);
		if (detail5.length()>250) detail5=detail5.substring(0,250);
		
	}
	
	public void show(){   // fuer Testzwecke
		System.out.println("Node ID: "+id);
		System.out.println("Detail 1: "+detail1);
		System.out.println("Detail 2: "+detail2);
		System.out.println("Detail 3: "+detail3);
		System.out.println("Detail 4: "+detail4);
		System.out.println("Detail 5: "+detail5);
		
		
	}
}

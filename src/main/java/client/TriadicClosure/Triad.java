package client.TriadicClosure;

/**
 * Three nodes and the arcs between them; checkType sorts the arc pattern into one of 16 types
 * using the counts of mutual, asymmetric and null dyads plus a direction.
 */
public class Triad
{
	int id;		// unique id in graph
	int type;	//1-16, 0=default (currently not in use)
	int[] con; //0-6, con[0] is empty, con[1] means A->B, con[2] means B->A, con[3] means B->C, con[4] means C->B, con[5] means C->A, con[6] means A->C (as TriadAnalyzer.add_con_triad sets them)
	int[] noof_con; //can contain: nuoof of mutual, assymetric and null dyads
	String dir; //can contain C(cyclic), U(up), D(down), T(transitive)
	Node A,B,C;

	
	public Triad(int id, Node a, Node b, Node c)
	{
		this.id = id;
		A = a;
		B = b;
		C = c;
		// Only 0 and 1 mean anything in con; any other value fails every test in checkType, so
		// that dyad counts as neither null, mutual nor asymmetric.
		con = new int[7];
		for(int i=0 ; i<con.length ; i++)
			con[i] = 0;
		// Index 0 is never used; checkType writes the mutual, asymmetric and null counts to 1, 2
		// and 3.
		noof_con = new int[4];
		for(int i=0 ; i<noof_con.length ; i++)
			noof_con[i] = 0;
			
		dir = "";
		// Type 1 is the all-null pattern, so a triad stays type 1 until checkType finds another
		// match.
		type = 1;
		
	}

	//check and set the type of the triad according to the connections
	public void checkType()
	{	
		// When every con entry is 0 or 1 the three counts always sum to 3, since each dyad is
		// exactly one of null, mutual or asymmetric.
		int mutual = 0;
		int asym = 0;
		int nulldyad = 0;
		
		//count type of dyads
		if(con[1]==0 && con[2]==0) nulldyad++;
		if(con[3]==0 && con[4]==0) nulldyad++;
		if(con[5]==0 && con[6]==0) nulldyad++;
		if(con[1]==1 && con[2]==1) mutual++;
		if(con[3]==1 && con[4]==1) mutual++;
		if(con[5]==1 && con[6]==1) mutual++;
		if(con[1]==0 && con[2]==1) asym++; 
		if(con[1]==1 && con[2]==0) asym++;
		if(con[3]==0 && con[4]==1) asym++;
		if(con[3]==1 && con[4]==0) asym++;
		if(con[5]==0 && con[6]==1) asym++;
		if(con[5]==1 && con[6]==0) asym++;
		
		noof_con[1] = mutual;
		noof_con[2] = asym;
		noof_con[3] = nulldyad;
		
		//give the triad a specified direction
		if(noof_con[1]==0 && noof_con[2]==2 && noof_con[3]==1)   // D
		{
			// Two asymmetric arcs and one null dyad give 12 possible layouts, split across this
			// block and the next two. Example: con[1]=1 and con[6]=1 (A->B, A->C, B-C null) sets D
			// and later type 4.
			if(con[6]==1 && con[1]==1)
				dir = "D";
			if(con[4]==1 && con[5]==1)
				dir = "D";
			if(con[2]==1 && con[3]==1)
				dir = "D";
		}
		
		if(noof_con[1]==0 && noof_con[2]==2 && noof_con[3]==1)   // U
		{
			if(con[5]==1 && con[2]==1)
				dir = "U";
			if(con[1]==1 && con[4]==1)
				dir = "U";
			if(con[6]==1 && con[3]==1)
				dir = "U";
		}
		
		if(noof_con[1]==0 && noof_con[2]==2 && noof_con[3]==1)   // C
		{
			if(con[5]==1 && con[1]==1)
				dir = "C";
			if(con[1]==1 && con[3]==1)
				dir = "C";
			if(con[3]==1 && con[5]==1)
				dir = "C";
			if(con[2]==1 && con[6]==1)
				dir = "C";
			if(con[6]==1 && con[4]==1)
				dir = "C";
			if(con[4]==1 && con[2]==1)
				dir = "C";
		}
	
		// One mutual, one asymmetric and one null dyad allow 12 layouts, split six and six between
		// D and U; this census has no C case.
		if(noof_con[1]==1 && noof_con[2]==1 && noof_con[3]==1)  // D
		{
			if(con[1]==1 && con[3]==1 && con[4]==1)
				dir = "D";
			if(con[5]==1 && con[6]==1 && con[3]==1)
				dir = "D";
			if(con[1]==1 && con[2]==1 && con[5]==1)
				dir = "D";
			if(con[6]==1 && con[3]==1 && con[4]==1)
				dir = "D";
			if(con[5]==1 && con[6]==1 && con[2]==1)
				dir = "D";
			if(con[1]==1 && con[2]==1 && con[4]==1)
				dir = "D";	
		}
	
		if(noof_con[1]==1 && noof_con[2]==1 && noof_con[3]==1)  // U
		{
			if(con[2]==1 && con[3]==1 && con[4]==1)
				dir = "U";
			if(con[5]==1 && con[3]==1 && con[4]==1)
				dir = "U";
			if(con[1]==1 && con[5]==1 && con[6]==1)
				dir = "U";
			if(con[4]==1 && con[5]==1 && con[6]==1)
				dir = "U";
			if(con[3]==1 && con[1]==1 && con[2]==1)
				dir = "U";
			if(con[6]==1 && con[1]==1 && con[2]==1)
				dir = "U";		
		}

		// Across this block and the next, each of the eight ways to orient three arcs is listed
		// once, so dir always ends as T or C for this census.
		if(noof_con[1]==0 && noof_con[2]==3 && noof_con[3]==0)  // T
		{
			if(con[5]==1 && con[2]==1 && con[4]==1)
				dir = "T";
			if(con[6]==1 && con[1]==1 && con[4]==1)
				dir = "T";
			if(con[6]==1 && con[2]==1 && con[3]==1)
				dir = "T";
			if(con[5]==1 && con[2]==1 && con[3]==1)
				dir = "T";
			if(con[5]==1 && con[1]==1 && con[4]==1)
				dir = "T";
			if(con[6]==1 && con[1]==1 && con[3]==1)
				dir = "T";
		}
	
		if(noof_con[1]==0 && noof_con[2]==3 && noof_con[3]==0)  // C
		{
			if(con[2]==1 && con[4]==1 && con[6]==1)
				dir = "C";
			if(con[1]==1 && con[5]==1 && con[3]==1)
				dir = "C";
		}
	
		if(noof_con[1]==1 && noof_con[2]==2 && noof_con[3]==0)  // D
		{
			if(con[1]==1 && con[6]==1 && con[3]==1 && con[4]==1)
				dir = "D";
			if(con[5]==1 && con[6]==1 && con[2]==1 && con[3]==1)
				dir = "D";
			if(con[1]==1 && con[2]==1 && con[5]==1 && con[4]==1)
				dir = "D";	
		}

		if(noof_con[1]==1 && noof_con[2]==2 && noof_con[3]==0)	// U
		{
			if(con[5]==1 && con[2]==1 && con[3]==1 && con[4]==1)
				dir = "U";
			if(con[5]==1 && con[6]==1 && con[4]==1 && con[1]==1)
				dir = "U";
			if(con[1]==1 && con[2]==1 && con[3]==1 && con[6]==1)
				dir = "U";
		}

		if(noof_con[1]==1 && noof_con[2]==2 && noof_con[3]==0)	// C
		{
			if(con[1]==1 && con[5]==1 && con[3]==1 && con[4]==1)
				dir = "C";
			if(con[5]==1 && con[6]==1 && con[1]==1 && con[3]==1)
				dir = "C";
			if(con[1]==1 && con[2]==1 && con[3]==1 && con[5]==1)
				dir = "C";
			if(con[6]==1 && con[2]==1 && con[3]==1 && con[4]==1)
				dir = "C";
			if(con[5]==1 && con[6]==1 && con[2]==1 && con[4]==1)
				dir = "C";
			if(con[1]==1 && con[2]==1 && con[6]==1 && con[4]==1)
				dir = "C";	
		}

		// For 0/1 input every census that needs a direction has all its layouts listed above. dir
		// is never cleared in this method, so the type tests see the value just set.
		if(noof_con[1]==0 && noof_con[2]==0 && noof_con[3]==3)
			type = 1;
			
		if(noof_con[1]==0 && noof_con[2]==1 && noof_con[3]==2)
			type = 2;
		
		if(noof_con[1]==1 && noof_con[2]==0 && noof_con[3]==2)
			type = 3;
		
		if(noof_con[1]==0 && noof_con[2]==2 && noof_con[3]==1 && dir.equals("D"))
			type = 4;
			
		if(noof_con[1]==0 && noof_con[2]==2 && noof_con[3]==1 && dir.equals("U"))
			type = 5;
			
		if(noof_con[1]==0 && noof_con[2]==2 && noof_con[3]==1 && dir.equals("C"))
			type = 6;
		
		if(noof_con[1]==1 && noof_con[2]==1 && noof_con[3]==1 && dir.equals("D"))
			type = 7;
	
		if(noof_con[1]==1 && noof_con[2]==1 && noof_con[3]==1 && dir.equals("U"))
			type = 8;
			
		if(noof_con[1]==0 && noof_con[2]==3 && noof_con[3]==0 && dir.equals("T"))
			type = 9;
			
		if(noof_con[1]==0 && noof_con[2]==3 && noof_con[3]==0 && dir.equals("C"))
			type = 10;
		
		if(noof_con[1]==2 && noof_con[2]==0 && noof_con[3]==1)
			type = 11;
		
		if(noof_con[1]==1 && noof_con[2]==2 && noof_con[3]==0 && dir.equals("D"))
			type = 12;
			
		if(noof_con[1]==1 && noof_con[2]==2 && noof_con[3]==0 && dir.equals("U"))
			type = 13;
			
		if(noof_con[1]==1 && noof_con[2]==2 && noof_con[3]==0 && dir.equals("C"))
			type = 14;
		
		if(noof_con[1]==2 && noof_con[2]==1 && noof_con[3]==0)
			type = 15;
		
		if(noof_con[1]==3 && noof_con[2]==0 && noof_con[3]==0)
			type = 16;
		
	}	
	
	//check, if a certain node is a member of the triad
	public boolean isin(Node n)
	{
		// Membership is by reference; an equal but distinct Node object is not found.
		if(A==n || B==n || C==n)
			return true;
		else return false;
	}
}

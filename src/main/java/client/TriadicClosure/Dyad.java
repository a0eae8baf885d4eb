package client.TriadicClosure;

public class Dyad {
	int id;
	int type;
	/**
	 * Index 0 is never read; checkType only looks at con[1] and con[2].
	 */
	int[] con;		// 0 = no connection, 1 = a->b, 2 = b->a; dataspace: 0-2 (3 elements)
	int[] noof_con;		// # of connections: 3 Types; 4 elements -- data: 0: empty field, 1: mutual, 2: asymetric, 3: null-dyad
	Node A;
	Node B;

	/**
	  creates a Dyad-Object
	*/
	public Dyad (int dyadID, Node nodeA, Node nodeB) {
	  id = dyadID;
	  A = nodeA;
	  B = nodeB;
	  con = new int [3];
	  for(int c=0; c<con.length; c++)
			con[c] = 0;
	  noof_con = new int [4];
	  for(int a=0; a<noof_con.length; a++)
			noof_con[a] = 0;
		type = 1;		// default
	}

	/**
	 Determines the type of dyad
	  -> Parameters: none
		-> Return Value: none
		*/
	public void checkType () {
		// When con[1] and con[2] are each 0 or 1, exactly one of the four cases matches. Other
		// values match none, and type keeps its old value.
		int mutual = 0;		int asym = 0;		int nulldyad = 0;

		if( (con[1]==0) && (con[2]==0) )
			nulldyad++;
		if( (con[1]==1) && (con[2]==1) )
			mutual++;
		if( (con[1]==0) && (con[2]==1) )
			asym++;
		if( (con[1]==1) && (con[2]==0) )
			asym++;

		noof_con[1] = mutual;
		noof_con[2] = asym;
		noof_con[3] = nulldyad;

		// Resulting codes: 1 means null dyad, 2 asymmetric and 3 mutual.
		if(noof_con[1] == 1)
			type = 3;
		if(noof_con[2] == 1)
			type = 2;
		if(noof_con[3] == 1)
			type = 1;
	}

	/**
	  Determines if a node is part of the dyad
		-> Parameters: node
		-> Return Value: true if the node is a part; false otherwise
	*/
	public boolean isin (Node node) {
		// Compares references, not contents.
		if( (A==node) || (B==node) )
			return true;
		else
			return false;
	}

}

/*
 * Reads one serialized Discourse from a fixed file path and runs the NClique search on it; read
 * and class-lookup failures are only printed, after which main ends.
 */
package client.frontend.clustering.structure;

import backend.genericElements.Discourse;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;

public class Test {
	Discourse disc;
	public Test(Discourse disc) {this.disc=disc;}
	
	public static void main(String[] args) {
		try {
			FileInputStream fInStream = new FileInputStream("G://disc");
		    Discourse disc;
		    // The finally block closes the file stream even when building the ObjectInputStream or
		    // reading the object throws.
		    try {
		    	ObjectInputStream oInStream = new ObjectInputStream (fInStream);
		    	disc =  (Discourse) oInStream.readObject();
		    	oInStream.close();
		    } finally {
		    	fInStream.close();
		    }
		    
		    // With n=1 only direct contacts are neighbors, so this searches maximal cliques of at
		    // least 3 authors.
		    NClique c = new NClique(disc,1,3);
		    c.applyBronKerboschAlgorithm();
			
		} catch (FileNotFoundException e) {
		
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			
			e.printStackTrace();
		}

	}

}

/*
 * Reads a Discourse back from a file with Java object serialization and hands it to Clustering to
 * start the content clustering; file, stream and class-lookup failures are printed as stack traces
 * rather than rethrown.
 */
package client.frontend.clustering.content.test;

import backend.genericElements.Discourse;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;

public class TestClustering {
	Discourse disc;
	public TestClustering(Discourse disc) {this.disc=disc;}
	
	public static void main(String[] args) {
		try {
			FileInputStream fInStream = new FileInputStream("G://disc");
		    Discourse disc;
		    try {
		    	ObjectInputStream oInStream = new ObjectInputStream (fInStream);
		    	disc =  (Discourse) oInStream.readObject();
		    	oInStream.close();
		    } finally {
		    	fInStream.close();
		    }
		    
		    Clustering test = new Clustering(disc);
		    test.initClustering();
			
		} catch (FileNotFoundException e) {
		
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			
			e.printStackTrace();
		}

	}

}

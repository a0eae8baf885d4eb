package client.frontend.clustering.content.method;

import client.frontend.clustering.content.element.Cluster;
import client.frontend.clustering.content.measure.CliqueMembership;
import client.frontend.clustering.content.measure.CosineSimilarity;
import client.frontend.clustering.content.measure.EuclideanDistance;
import client.frontend.clustering.content.measure.ManhattanDistance;
import client.frontend.clustering.content.measure.Similarity;

/**
 * Class for generating Similarities of two Clusters
 *
 * depends on the parameter given
 */
public class SimilarityMeasure 
{
	/**
	 * the name of the similarity measure to be used
	 * 
	 * the name should be the name of one of the following:
	 * <ul>
	 * <li> CosineSimilarity
	 * <li> EuclideanDistance
	 * <li> ManhattanDistance 
	 * <li> CliqueMembership
	 * </ul> 
	 *  
	 */
	private String selectedSimilarityMeasure;
	
	/**
	 * Constructor
	 * 
	 * @param name name of the similarity measure selected
	 */
	public SimilarityMeasure(String name){
		// The name is stored as given and is checked only in getSimilarity. A wrong name therefore
		// shows up later, as a null Similarity.
		selectedSimilarityMeasure = name;
	}
	
	/**
	 * returns a Similarity measure for two Clusters
	 * 
	 * @param x the first Cluster
	 * @param y the second Cluster 
	 * @return return the appropriate Similarity measure, or null if the name is unknown
	 */
	public Similarity getSimilarity(Cluster x, Cluster y){
		
		// The name is matched exactly and case-sensitively against each measure's getName(), in
		// this order. An unknown or null name returns null.
		if(CosineSimilarity.getName().equals(selectedSimilarityMeasure))
			return new CosineSimilarity(x,y);
		else if(EuclideanDistance.getName().equals(selectedSimilarityMeasure))
			return new EuclideanDistance(x,y, false);
		else if(ManhattanDistance.getName().equals(selectedSimilarityMeasure))
			return new ManhattanDistance(x,y, false); 
		else if(CliqueMembership.getName().equals(selectedSimilarityMeasure))
			return new CliqueMembership(x, y);
		else
			return null;
	}

	/**
	 * sets the name of the similarity measure to be used 
	 * 
	 * @param name the name of the measure selected
	 */
	public void setSelectedSimilarityMeasure(String name){
		// The change applies from the next getSimilarity call. Similarity objects created earlier
		// keep their type.
		this.selectedSimilarityMeasure = name;
	}
}

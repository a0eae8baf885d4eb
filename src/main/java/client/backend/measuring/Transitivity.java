/*
 * Exposes a transitivity measure with all display flags off and a range of 0 to 100; getValue
 * returns 0, and the trend and interval methods return null. The transitive and non-transitive
 * counts are requested over the filtered start and end dates. The transitive count walks every
 * author and collects the other author of each of its relations, while the total it returns stays
 * 0.
 */
package client.backend.measuring;

import backend.genericElements.Author;
import backend.genericElements.Relation;

import client.frontend.control.VisualizationDataControl;

import java.util.Date;

public class Transitivity extends Measure {


	/**
	 * Unlike the other measures, this constructor leaves disc unset; the count methods read
	 * dataControl.disc instead.
	 */
	public Transitivity(VisualizationDataControl dataControl) {
		this.dataControl = dataControl;
		name = "Transitivity";
		isAverage = false;
		isTrend = false;
		isIntervals = false;
		min = 0;
		max = 100;
	}

	@Override
	public double getValue() {
		return 0;
	}

	public int getAmountOfTransitiveRelation(){
		return this.calcAmountOfTransitiveRelation(this.getStartDate(), this.getEndDate());
	}

	public int getAmountOfNonTransitiveRelation(){
		return this.calcAmountOfNonTransitiveRelation(this.getStartDate(), this.getEndDate());
	}

	@Override
	public double[] getTrend() {
		return null;
	}

	private int calcAmountOfTransitiveRelation(Date calcStartDate, Date calcEndDate){
		int result = 0;
		Author[] auth = dataControl.disc.getAuthorList();
		for (int i=0; i<auth.length; i++){
			//collect the authors this author has a relation with
			Author[] neighbours = new Author[auth[i].getAmountOfRelations()];
			Relation[] rel = auth[i].getRelations();
			// Slot l holds the other author of relation l.
			for (int l=0; l<auth[i].getAmountOfRelations(); l++){
				if (rel[l].getFirstAuthor().equals(auth[i])){
					neighbours[l] = rel[l].getSecondAuthor();
				} else {
					neighbours[l] = rel[l].getFirstAuthor();
				}
			}

			for (int m=0; m<neighbours.length; m++){
				if (neighbours[m] != null){
					for (int n=0; n<neighbours.length; n++){

					}
				}
			}
		}
		return result;
	}

	private int calcAmountOfNonTransitiveRelation(Date calcStartDate, Date calcEndDate){
		int result = 0;
		return result;
	}

	@Override
	public double[] getValuesForTimeIntervals() {
		return null;
	}

	@Override
	public String getUnit() {
		return " %";
	}

}

/*
 * Measures the diameter of the author graph inside a time window: the longest shortest path, in
 * hops, between any two connected active authors. It reports this as a percentage of the total
 * author count minus one. calcDiameter gathers the active authors, builds a lower-triangular
 * distance matrix from their active relations, closes it by repeated relaxation and takes its
 * largest finite entry. getTrend feeds it growing windows from the start date and
 * getValuesForTimeIntervals feeds it back-to-back windows; both leave slot 0 at 0.
 */
package client.backend.measuring;

import backend.exceptions.ConditionException;
import backend.genericElements.Author;
import backend.genericElements.Relation;

import client.frontend.control.VisualizationDataControl;

import java.util.Arrays;
import java.util.Date;

public class Diameter extends Measure {
	
	public Diameter(VisualizationDataControl dataControl) {
		this.dataControl = dataControl;
		name = "Diameter";
		isAverage = true;
		isTrend = true;
		isIntervals = true;
		min = 0;
		max = 100;
		isStructure = true;
		disc = dataControl.getGraph().getDisc();
	}

	@Override
	public double[] getTrend() {
		
		double[] result = new double[getTimeInterval()];
		result[0] =  0;
		Date intervalTime = new Date(
				(getEndDate().getTime() - getStartDate().getTime())
						/ (getTimeInterval()-1));
		Date intervalEndDate = new Date(this.getStartDate().getTime() + intervalTime.getTime());

		for (int i = 1; i < getTimeInterval(); i++) {
			// For example, a diameter of 3 with 7 authors in the discussion gives 100*3/6 = 50.
			result[i] = 100*((double)calcDiameter(getStartDate(),intervalEndDate) / (disc.getAmountOfAuthors()-1));
			intervalEndDate.setTime(intervalEndDate.getTime() + intervalTime.getTime());
		}
		return result;
	}

	@Override
	public double[] getValuesForTimeIntervals() {
		
			double[] result = new double[getTimeInterval()];
			result[0] =  0;
			Date intervalTime = new Date(
					(getEndDate().getTime() - getStartDate().getTime())
							/ (getTimeInterval()-1));
			Date intervalStartDate = new Date(getStartDate().getTime());
			Date intervalEndDate = new Date(intervalStartDate.getTime()
					+ intervalTime.getTime());

			for (int i = 1; i < getTimeInterval(); i++) {
				result[i] = 100*((double)calcDiameter(intervalStartDate,intervalEndDate) / (disc.getAmountOfAuthors()-1));
				// The next window begins where this one ended, so the windows share their boundary
				// dates.
				intervalStartDate.setTime(intervalEndDate.getTime());
				intervalEndDate.setTime(intervalEndDate.getTime()
						+ intervalTime.getTime());
			}
			return result;
	}
	
	private int calcDiameter(Date calcStartDate, Date calcEndDate) {
		
		// calculating the array of active authors
		Author[] authors = getActiveAuthors(calcStartDate, calcEndDate);
		
		// calculating the matrix of path length
		int[][] pathMatrix = generatePathMatrix(authors, calcStartDate, calcEndDate);
		
		// update the diameter to the currently\max known diameter
		return updateDiameter(pathMatrix);
	}

	private static final void check(boolean val) {
		if(!val) throw new ConditionException();
	}


	private Author[] getActiveAuthors( Date calcStartDate, Date calcEndDate) {
		Author[] authors = dataControl.disc.getAuthorList();
		// Two passes: the first sizes the array, the second fills it in list order. check throws
		// ConditionException if the two counts differ.
		int active = 0;
		for(int i=0; i < authors.length; i++) {
			if(authors[i].isActive() && isAuthorInTimeInterval(authors[i], calcStartDate, calcEndDate))
				active++;
		}
		Author[] activeAuthors = new Author[active];
		int indexActive = 0;
		for(int i=0; i< authors.length; i++) {
			if(authors[i].isActive() && isAuthorInTimeInterval(authors[i], calcStartDate, calcEndDate))
			{
				activeAuthors[indexActive] = authors[i];
				indexActive++;
			}
		}
		check(indexActive == active);
		return activeAuthors;
	}
	
	private int[][] generatePathMatrix( Author[] authors,Date calcStartDate, Date calcEndDate) {
		int[][] res = initializeDijkstraMatrice(authors.length);
		insertDirectRelations(res,authors, calcStartDate, calcEndDate);
		applyFloydWarshall(res);
		return res;	
	}

	/**
	 * Only the lower triangle is stored: row i holds i+1 entries. The diagonal is 0 and
	 * Integer.MAX_VALUE means no known path; path() reads the entry for either order of the two
	 * indices.
	 */
	private int[][] initializeDijkstraMatrice(int size) {
		int[][] res = new int[size][];
		for(int i = 0; i< res.length; i++) {
			res[i] = new int[i+1];
			res[i][i] = 0;
			for(int n = 0; n<i; n++) {
				res[i][n] = Integer.MAX_VALUE;
			}
		}
		return res;
	}

	private void insertDirectRelations(int[][] res,Author[] authors, Date calcStartDate, Date calcEndDate) {
		for(int i = 0; i< authors.length; i++) {
			Author author = authors[i];
			Relation[] rels = author.getRelations();
			for(int n = 0; n<rels.length; n++) {
				// Each relation is taken only from its first author, so it is inserted once. The
				// shared triangle entry gives its edge length 1 in both directions.
				if(rels[n].isActive() && isRelationInTimeInterval(rels[n], calcStartDate, calcEndDate) && rels[n].getFirstAuthor() == author) {
					// author1 has index i by above line
					int indexAuthor1 = i;
					// Arrays.binarySearch only finds the second author if the array is sorted by
					// Author's natural ordering.
					int indexAuthor2 = Arrays.binarySearch(authors,rels[n].getSecondAuthor());
					// Equal indices, which come from a relation of an author with itself, leave
					// the diagonal at 0.
					if(indexAuthor1 > indexAuthor2) {
						res[indexAuthor1][indexAuthor2] =1;
					} else if (indexAuthor1 < indexAuthor2) {
						res[indexAuthor2][indexAuthor1] =1;
					}
				}
			}
		}
	}

	/**
	 * Passes repeat until one changes nothing. Each change lowers an entry that cannot drop below
	 * 0, so the loop ends, and every finite entry is then a shortest hop count.
	 */
	private static void applyFloydWarshall(int[][] pathes) {
		while(applyFloydWarshallOnce(pathes))
			;
	}

	private static boolean applyFloydWarshallOnce(int[][] pathes) {
		boolean changed = false;
		for(int i =0 ; i < pathes.length; i++) {
			for(int n = 0; n< pathes[i].length; n++) {
				for(int m = 0; m< pathes.length; m++) {
					// compute new potential path len
					int pathIM = path(pathes,i,m);
					int pathMN = path(pathes,m,n);
					// Both parts must be finite before they are added, since Integer.MAX_VALUE
					// plus a positive length would overflow to a negative value.
					if(pathIM < Integer.MAX_VALUE && pathMN < Integer.MAX_VALUE && pathes[i][n] > pathIM + pathMN) {
						pathes[i][n] = pathIM + pathMN;
						changed = true;
					}
				}
			}
		}
		return changed;
	}

	private static int path(int[][] pathes, int start, int dest) {
		if(start > dest) return pathes[start][dest];
		else return pathes[dest][start];
	}


	private int updateDiameter(int[][] pathMatrix) {
		int max = 0;
		for(int i=0 ; i<pathMatrix.length; i++){
			for(int n=0; n<pathMatrix[i].length; n++){
				// Unreachable pairs keep Integer.MAX_VALUE and are ignored, so a window with no
				// edges yields a diameter of 0.
				if(pathMatrix[i][n] < Integer.MAX_VALUE){
					max = Math.max(max,pathMatrix[i][n]);
				}
			}
		}
		return max;
	}


	@Override
	public String getUnit() {
		return " %";
	}



}

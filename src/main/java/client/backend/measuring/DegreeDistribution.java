package client.backend.measuring;

import backend.genericElements.Author;
import backend.genericElements.Message;
import backend.genericElements.Relation;

import client.frontend.control.VisualizationDataControl;

import java.util.Date;

public class DegreeDistribution extends Measure {

	public DegreeDistribution(VisualizationDataControl dataControl) {
		this.dataControl = dataControl;
		name = "Degree Distribution";
		isAverage = true;
		isTrend = false;
		isIntervals = false;
		min = 0;
		max = 100;
		disc = dataControl.getGraph().getDisc();
	}

	/**
	 * Gives the percent of authors per degree. A relation adds one to an author's degree if it has
	 * at least one active message strictly inside the span.
	 */
	public double[] getDegreeDistribution() {
		return calcDegreeDistribution(getStartDate(),getEndDate());
	}

	@Override
	public double[] getTrend() {
		// This measure has no trend or interval series.
		return null;
	}

	@Override
	public double[] getValuesForTimeIntervals() {
		return null;
	}

	private double[] calcDegreeDistribution(Date calcStartDate, Date calcEndDate) {
		Author[] auth = dataControl.disc.getAuthorList();
		// A degree can reach the number of an author's relations, active or not.
		int maxDegree = 0;
		for(int i = 0; i<auth.length; i++)
			maxDegree = Math.max(maxDegree, auth[i].getRelations().length);
		double[] interResult = new double[maxDegree+1];
		
		for(int i = 0; i<auth.length; i++)
		{
			Relation[] rel = auth[i].getRelations();
			int degree = 0;
			for(int j=0; j<rel.length; j++)
			{
				Message[] mes = rel[j].getMessages();
				for(int k = 0; k<mes.length; k++)
				{
					if(mes[k].isActive())
					{
						if(mes[k].getDate().after(calcStartDate) && mes[k].getDate().before(calcEndDate))
						{
							degree++;
							break; // we break because only the existance of one mail is a better one as the existance of more 
						}
					}
				}
			}
			interResult[degree] += 1;
		}
		
		int counter = 0;
		for(int i = 0; i<interResult.length; i++)
		{
			if(interResult[i] > 0)
			{
				counter = i;
			}
		}
		
		// Up to and including the highest degree that occurs.
		double[] result = new double[counter+1];
		for(int i = 0; i<result.length; i++)
		{
			// Each entry is a share of all authors, so 3 of 12 authors gives 25.
			result[i] = 100 * (interResult[i]/disc.getAmountOfAuthors());
		}
		return result;
	}

	@Override
	public double getValue()
	{
		return 0;
	}
	
	@Override
	public String getUnit() {
		return " %";
	}
}

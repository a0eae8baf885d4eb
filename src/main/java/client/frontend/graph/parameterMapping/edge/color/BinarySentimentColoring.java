/*
 * Maps each relation to an edge color that ignores the relation itself: light gray until setColor
 * is called, then the last color set.
 */
package client.frontend.graph.parameterMapping.edge.color;

import backend.genericElements.Relation;

import java.awt.Color;

/**
 * Color Mapping for Sentiment Data. Every relation is drawn gray unless a custom color has been set.
 * 
 */
public class BinarySentimentColoring implements EdgeColorMapping{

	
	Color red3=new Color(255,0,0);
	Color red2=new Color(200,50,0);
	Color red1=new Color(150,100,0);
	Color yellow1=new Color(150,150,0);
	Color yellow2=new Color(200,200,0);
	Color yellow3=new Color(255,255,0);
	Color yellow4=new Color(200,200,0);
	Color yellow5=new Color(150,150,0);
	Color green1=new Color(100,150,0);
	Color green2=new Color(50,200,0);
	Color green3=new Color(0,255,0);
	Color black=new Color(180,180,140);
	Color gray=new Color(200,200,200);
	long network_end_time;
	/**
	 * Starts false in the constructor; once setColor sets it true, nothing here resets it, so gray
	 * cannot be restored.
	 */
	Boolean custom;
	Color customColor;

	public BinarySentimentColoring(long networkEndTime) {
		this.network_end_time=networkEndTime;
		custom=false;
	}

	@Override
	public Color getColor(final Relation rel) {
		if(!custom){
		return gray;
		}else{
			return customColor;
		}
		
	}

	@Override
	public void setColor(final Color col) {
		// Passing null still switches to custom mode, so getColor then returns null.
		custom=true;
		customColor=col;
	}

	
	
}

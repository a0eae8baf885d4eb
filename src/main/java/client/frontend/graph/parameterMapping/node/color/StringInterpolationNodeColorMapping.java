package client.frontend.graph.parameterMapping.node.color;

import backend.properties.AuthorStringProperty;
import backend.properties.DynamicAuthorStringProperty;

import client.frontend.graph.Node;

import java.awt.Color;

	/**
	 * Interpolation between two Colors depending on the value of StringProperty
	 */
public class StringInterpolationNodeColorMapping implements NodeColorMapping {

	/**
	 * Default colours, used until setColor stores new ones or getColor reloads them from the scale
	 * creator.
	 */
	Color startColor = new Color(102,122,205);
	Color EndColor = new Color(255,159,2);
	

	int[] ColorVect = new int[3];
	double interpolationFactor;
	double colorInterpolationStretch;
	private ColorScaleCreator csCreator;
	
	AuthorStringProperty colorProperty;

	public StringInterpolationNodeColorMapping(AuthorStringProperty cp, ColorScaleCreator csc){
		colorProperty = cp;
		csCreator = csc;
	}
	
	
	/**
	 * Sets the inner color.
	 *
	 * @param col sets the color at node occurance
	 */
	public void setColor(Color col){
		// The second colour is derived with brighter(), and ColorVect holds the per-channel
		// difference end minus start.
		startColor = col;
		//for the interpolation a second color is needed
		EndColor = col.brighter();
		ColorVect[0] = EndColor.getRed() - startColor.getRed();
		ColorVect[1] = EndColor.getGreen() - startColor.getGreen();
		ColorVect[2] = EndColor.getBlue() - startColor.getBlue();
	}
	
	/**
	 * Sentiment colouring applies only when the property's runtime class is exactly
	 * DynamicAuthorStringProperty. A subclass falls through to numeric scaling.
	 */
	@Override
	public Color getColor(Node nod){
		
		// use sentiment coloring if specified
		if(colorProperty.getClass().equals(DynamicAuthorStringProperty.class) && ((DynamicAuthorStringProperty)colorProperty).isSentimentColoring()){
			return getSentimentColor(nod);
		}
		// else use numerical scaling
		else{
		
	//set the interpolation stretch
	colorInterpolationStretch = colorProperty.getMaxValue() - colorProperty.getMinValue(); 
	// Start, end and vector are reloaded from csCreator on every call, so whatever setColor stored
	// is replaced here.
	ColorVect = csCreator.getColorInterpolation();
	startColor = csCreator.getMinColor();
	EndColor = csCreator.getMaxColor();

	
	//set the interpolation factor (value depending on the property)
	interpolationFactor = (nod.getNodeAuthor().getPropertyStringValue(colorProperty).getValue() - colorProperty.getMinValue()) 
						/ colorInterpolationStretch;
			
	// Example: min 0, max 10, value 5 gives factor 0.5, so each channel is start plus half its
	// vector. A channel outside 0..255 makes the Color constructor throw, which is caught and
	// gives black.
	try{
        return new Color(startColor.getRed() + (int)(ColorVect[0]*interpolationFactor),
               		 startColor.getGreen() + (int)(ColorVect[1]*interpolationFactor),
               		 startColor.getBlue() + (int)(ColorVect[2]*interpolationFactor));
	}
	
	//if something goes wrong set the colour black
	catch(Exception e){
		return Color.BLACK;
	}
}
}
	
	/**
	 * Gets the sentiment color, which is determined by Medium value, Max value, Min value as fixed color and color interpolation between
	 *
	 * @return the color for the value
	 *
	 *
	 */
	public Color getSentimentColor(Node nod){
		//if the value is medium, choose static color
		if(nod.getNodeAuthor().getPropertyStringValue(colorProperty).getValue() == 0){
			// Zero, and exact max or min, take fixed colours before any interpolation.
			return csCreator.getMediumSentimentColor();
		}
		//if the value is maximum, choose static color
		if(nod.getNodeAuthor().getPropertyStringValue(colorProperty).getValue() == colorProperty.getMaxValue()){
			return csCreator.getMaxSentimentColor();
		}
		//if the value is minimum, choose static color
		if(nod.getNodeAuthor().getPropertyStringValue(colorProperty).getValue() == colorProperty.getMinValue()){
			return csCreator.getMinSentimentColor();
		}
		// Red fades as the value approaches max while green stays 255. With max 10 and value 5 the
		// factor is 0.5, so red is 255 - 127.5, rounded to 128.
		if(nod.getNodeAuthor().getPropertyStringValue(colorProperty).getValue() > 0){
			// set the interpolation stretch
			colorInterpolationStretch = colorProperty.getMaxValue();
					
			// set the interpolation factor (value depending on the property)
			interpolationFactor = (nod.getNodeAuthor().getPropertyStringValue(colorProperty).getValue()) 
								/ colorInterpolationStretch;
					
			try{
		        return new Color((int) Math.round(255- (255*interpolationFactor)), 255, 0);
			}
			
			//if something goes wrong set the colour black
			catch(Exception e){
				return Color.BLACK;
			}
		}
		
		// Value and min are both negative, so the factor is positive. With min -10 and value -5,
		// green is 255 - 128 = 127.
		if(nod.getNodeAuthor().getPropertyStringValue(colorProperty).getValue() < 0){
			// set the interpolation stretch
			colorInterpolationStretch = colorProperty.getMinValue();
					
			// set the interpolation factor (value depending on the property)
			interpolationFactor = (nod.getNodeAuthor().getPropertyStringValue(colorProperty).getValue()) 
								/ colorInterpolationStretch;
					
			try{
		        return new Color(255, 255 - ((int) Math.round(255*interpolationFactor)), 0);
			}
			
			//if something goes wrong set the colour black
			catch(Exception e){
				return Color.BLACK;
			}
		}
				
		// Reached only when the value is neither zero, positive nor negative, such as NaN.
		return csCreator.getMediumSentimentColor();
	}
}

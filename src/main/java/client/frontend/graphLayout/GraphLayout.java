package client.frontend.graphLayout;

import client.frontend.control.listeners.GraphListener;
import client.frontend.graph.Node;
import client.frontend.graphLayout.temperatureFunctions.temperatureFunction;

/**
 * This abstract class defines the interface that must be implemented
 * by all kind of layouts.
 *
 */
public abstract class GraphLayout implements GraphListener {

    /**
     * Default for subclasses. FRLayout3D's constructor overwrites it with 50, and FRLayout3D keeps
     * its running maximum in its own maxTemp field.
     */
    double initialMaxTemp = 80;

    /**
     * FRLayout3D's constructor overwrites this with 300. Its working optDist is set separately
     * from xdim, so this value is only what getInitialOptimalNodeDist reports.
     */
    int initialOptimalNodeDist = 200;

    /**
     * FRLayout3D does not change this, while its own repulsionRadius starts at 200. This value is
     * only what getInitialRepulsionRadius reports.
     */
    int initialRepulsionRadius = 1000;


    /**
     * Method init() initialize the layout.
     * Here Nodes are placed randomly.
     */
    public abstract void init();

    /**
     * Method iterate() iterates one time in the frLayout.
     * It uses the layoutTempFunc for temperature handling.
     */
    public abstract void iterate();

    /**
     * Method animate() is iterating like iterate(), only that it uses other
     * temperature function (animateTempFunc).
     */
    public abstract void animate();

    /**
     * Method prePositioning places newly added nodes.
     * It uses the preposTempFunc for temperature handling.
     * @param n The node that is to be placed.
     */
    public abstract void prePositioning(Node n);



    /**
     * Abstract method for getting the name of the actual layout.
     * @return name of layout.
     */
    public abstract String getLayoutName();

    /**
     * Return xdim of the layout (width of layout area).
     * @return x dimension of the layout (width of layout).
     */
    public abstract int getXdim();

    /**
     * Returns y dimension of the layout (height of layout).
     * @return y dimension of the layout (height of layout).
     */
    public abstract int getYdim();

    /**
     * Returns z dimension of the layout (depth of layout).
     * @return z dimension of the layout (depth of layout).
     */
    public abstract int getZdim();

    /**
     * Returns half of the x and y dimension of the layout area.
     * @return half of the x and y dimension of the layout area.
     */
    public abstract int getDimHalf();

    /**
     * Returns the average coordinate change per nodes step.
     * @return average coordinate change per nodes step
     */
    public abstract int getAverageChange();

    /**
     * Tension is a temperature like measure that shows how far the
     * forces are from a balance. Hence high tension means a high poential
     * for optimization.
     * @return average tension in the layout.
     */
    public abstract double getAverageTension();

    /**
     * Tension change shows how much the average tension has changed after an
     * iteration step.
     * @return change of tension after a iteration step.
     */
    public abstract double getTensionChange();

    /**
     * Returns minimal temperature of the actual layout temperature function.
     * @return minimal temperature of the temperature function.
     */
    public abstract double getMinTemp();

    /**
     * Returns the maximal temperature of the actual layout temperature function.
     * @return maximal temperature of the temperature function.
     */
    public abstract double getMaxTemp();

    /**
     * Returns initial maximum temperature.
     * @return  initial maximal temperature of the temperature function.
     */
    public double getInitialMaxTemp() {
        // Returns the value left by the subclass constructor, which is 50 for FRLayout3D rather
        // than the 80 declared here.
        return initialMaxTemp;
    }

    /**
     * Sets the temperature of the system to given value.
     * @param temp  temperature to set
     */
    public abstract void setTemp(double temp);

    /**
     * Sets temperature of system to maximum.
     */

    public abstract void setTempToMax();

    /**
     * Returns temperature of the system.
     * @return temperature of the system.
     */
    public abstract double getTemp();

    /**
     * Sets the optimal distance between nodes.
     * @param dist   the optimal distance to set.
     */
    public abstract void setOptimalNodeDistance(int dist);

    /**
     * Returns minimal value for optimal node distance.
     * @return  minimal value for optimal node distance.
     */
    public abstract int getOptimalNodeDistanceMin();

    /**
     * Returns maximum value for optimal node distance.
     * @return maximum value for optimal node distance.
     */
    public abstract int getOptimalNodeDistanceMax();

    /**
     * Returns value of currently set optimal distance of nodes.
     * @return value of currently set optimal distance of nodes.
     */
    public abstract int getOptimalNodeDistance();

    /**
     * Sets whether the attraction of edges shall be scaled by their attraction strength.
     * @param proportional choosed option
     */
    public abstract void setProportionalEdgeAttractionStrength(boolean proportional);

    /**
     * Returns whether the attraction of edges is scaled by their attraction strength.
     * @return choosed option
     */
    public abstract boolean isProportionalEdgeAttractionStrength();

    /**
     * Returns true while the layout algorithm is running, false when it has stopped.
     * @return current layout state
     */
    public abstract boolean isActive();

    /** Turns the repulsion radius on or off.
     *
     * @param on  whether or not the radius shall be used.
     */
    public abstract void setRepulsionRadiusOn(boolean on);

    /**
     * Sets the radius of repelling effect.
     * @param radius radius of repulsion effect.
     */
    public abstract void setRepulsionRadius(int radius);

    /**
     * Returns the currently used value of repulsion radius.
     * @return the currently used value of repulsion radius.
     */
    public abstract int getRepulsionRadius();

    /**
     * Returns the maximum of repulsion radius that can be set.
     * @return maximum of repulsion radius that can be set.
     */
    public abstract int getRepulsionRadiusMax();

    /**
     * Sets max temperature for the standard layout mode.
     *
     * @param max   the max temperature
     */
    public abstract void setMaxTemp(int max);

    /**
     * Determines how fast the temperature drops.
     * @param cool the cooling factor.
     */
    public abstract void setCoolingFactor(int cool);

    /**
     * Sets if the layout is frozen. When true, the layout will not be stirred up mechanically.
     * @param freeze whether or not the layout will be frozen.
     */
    public abstract void setFreezeLayout(boolean freeze);

    /**
     * Returns whether or not the layout is frozen (meaning it is not being altered).
     * @return  whether or not the layout currently is frozen.
     */
    public abstract boolean getFreezeLayout();

    /**
     * Sets max temperature for the animate mode.
     *
     * @param temp   the max temperature
     */
    public abstract void setAnimateMaxTemp(int temp);
    /**
     * Sets temperature of nodes in animate mode to maximum. <Br>
     * This is called by changing the layout parameters to make the layout process a new.
     * The parameter upHill is used to decide, if nodes should cool down or warmup in the first part.
     * They cool down if upHill is true.
     *
     * @param upHill   parameter to decide, if nodes should cool down or warmup in the first part
     */
    public abstract void setAnimateTempToMax(boolean upHill);

    /**
     * In FRLayout3D this only marks the layout inactive, so later isActive calls return false
     * until a temperature is set again.
     */
    public abstract void animatePersTemp();

    /**
     * Sets temperature of nodes in prepositioning mode to maximum. <Br>
     * This is called by changing the layout parameters to make the layout process a new.
     *
     */
    public abstract void setPeposTempToMax();


    /**
	 * Sets the temperature function that determines the temperature of nodes in animate mode.
     *
     * @param tempFunc  the temperature function to be installed.
     */
    public abstract void setAnimateTempFunc (temperatureFunction tempFunc);

    /**
     * Sets the temperature function that determines the temperature of nodes in the regular layoutMode.
     *
     * @param tempFunc  the temperature function to be installed.
     */
    public abstract void setLayoutTempFunc (temperatureFunction tempFunc);

    /**
     * Sets the temperature function that determines the temperature of nodes in prepositioning mode.
     *
     * @param tempFunc  the temperature function to be installed.
     */
    public abstract void setPreposTempFunc (temperatureFunction tempFunc);


    /**
     * Sets the maximum temperature for prepositioning.
     *
     * @param temp   maximum temperature
     */
    public abstract void setPeposMaxTemp(double temp);


    /**
     * Returns the declared initialoptimal node distance in 2D and 3D layout.
     * @return  the initial optimal node distance in 2D and 3D layout.
     */
    public int getInitialOptimalNodeDist(){
        // For FRLayout3D this returns 300, as set in its constructor, not the 200 declared here.
        return initialOptimalNodeDist;
    }

    /**
     * Returns the declared initialrepulsion radius in 2D and 3D layout.
     * @return  the initial repulsion radius in 2D and 3D layout.
     */
    public int getInitialRepulsionRadius(){
        // Returns 1000 unless a subclass assigns the field. FRLayout3D does not assign it.
        return initialRepulsionRadius;
    }


}

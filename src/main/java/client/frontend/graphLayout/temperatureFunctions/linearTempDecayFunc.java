package client.frontend.graphLayout.temperatureFunctions;

/**
 *
 *  LinearTemperatureDecreasing linearly decreases the temperature, if the temperature is too lower
 * the function becomes inactive
 */
public class linearTempDecayFunc implements temperatureFunction {
    double decay = 0.99;
    boolean active = true;

    boolean freeze;


    public  linearTempDecayFunc() {

    }

    /** Iterates and returns the next temperature
     *  @param temp previous temperature
     *  @return returns next temperature
     */
    public double iterateTemperature(double temp){
        // With decay 0.99, 1.01 gives about 0.9999. That is below 1, so the function turns
        // inactive, but the value is still returned.
        double t = temp*decay;
        if (t < 1) {
            active = false;
        }
        return t;
    }


    /** Returns if the function is still active or not
     *  @return true if active
     */
    public boolean isActive(){
        // Freeze overrides the decay state.
        if (freeze){
            return false;

        }
        return active;
    }

    /** Resets the temperature function */
    public void resetTempFunc(){
        // Clears only the stop caused by decay; a freeze stays in effect.
        active = true;
    }

    /** Sets the maximum Temperature that could be reached.
     * @param maxTemp maximum Temperature
     */
    public void setTempMax(double maxTemp){

    }


    /**
     * Sets the decay factor to control the descent of the temperature
     * @param decayFactor the decay factor
     */
    public void setDecay(double decayFactor){
        decay = decayFactor;
    }

    public String toString(){
        return "Decreasing Node Movement ";
    }

    public void freeze(boolean frozen) {
        freeze = frozen;
    }
}

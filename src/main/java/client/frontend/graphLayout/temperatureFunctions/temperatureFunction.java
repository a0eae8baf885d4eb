package client.frontend.graphLayout.temperatureFunctions;

/**Standard interface for Algorithms which could be used as Temperature functions.
 */
public interface temperatureFunction {

    /** Iterates and returns the next temperature
     *  @param temp previous temperature
     *  @return returns next temperature
     */
    public double iterateTemperature(double temp);

    /** Returns if the function is still active or not
     *  @return true if active
     */
    public boolean isActive();

    /** Resets the temperature function */
    public void resetTempFunc();

    /** Sets the maximum Temperature that could be reached.
     * @param maxTemp maximum Temperature
     */
    public void setTempMax(double maxTemp);


    /**
     * freeze(true) makes isActive return false whatever the temperature; freeze(false) lifts only
     * that.
     */
    public void freeze(boolean frozen);
}

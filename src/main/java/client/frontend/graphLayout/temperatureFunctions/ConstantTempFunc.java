package client.frontend.graphLayout.temperatureFunctions;

/**
 * ConstantTempFunc always returns the same temperature.
 */
public class ConstantTempFunc implements temperatureFunction {
    double maxTemp = 50;
    boolean freeze;

    public ConstantTempFunc() {

    }

    /** Iterates and returns the next temperature
     *  @param temp previous temperature
     *  @return returns next temperature
     */
    public double iterateTemperature(double temp){

        // Ignores the previous temperature. This is 50 until setTempMax is called.
        return maxTemp;

    }


    /** Returns if the function is still active or not
     *  @return true if active
     */
    public boolean isActive(){
        // Never stops on its own; only freeze(true) makes it inactive.
        return !freeze;

    }

    /** Resets the temperature function */
    public void resetTempFunc(){

    }

    /** Sets the maximum Temperature that could be reached.
     * @param tempMax maximum Temperature
     */
    public void setTempMax(double tempMax){
        maxTemp = tempMax;
    }

    public String toString(){
        return "Constant Node Movement ";
    }

    public void freeze(boolean frozen) {
        freeze = frozen;
    }
}

package client.frontend.graphLayout.temperatureFunctions;

/**
 * LinearDecayConstantEndTempFunc decreases the temperature by the decay factor
 * until the minimum temperature is reached, which is then kept.
 */
public class LinearDecayConstantEndTempFunc implements temperatureFunction {
    double decay = 0.99;
    boolean active = true;
    int minTemp = 5;
    boolean freeze;
    public  LinearDecayConstantEndTempFunc() {

    }

    /** Iterates and returns the next temperature
     *  @param temp previous temperature
     *  @return returns next temperature
     */
    public double iterateTemperature(double temp){
        // With decay 0.99, 100 becomes 99. Once the value drops below minTemp it is clamped, and
        // it stays there because 5 * 0.99 = 4.95 is again below 5.
        double t = temp*decay;
        if(t < minTemp){

            return minTemp;
        }else{
            return t;
        }

    }

    /** Returns if the function is still active or not
     *  @return true if active
     */
    public boolean isActive(){
        // Only freeze decides this; reaching minTemp does not stop the function.
        return !freeze;
    }

    /** Resets the temperature function */
    public void resetTempFunc(){
    }

    /** Sets the maximum Temperature that could be reached.
     * @param maxTemp maximum Temperature
     */
    public void setTempMax(double maxTemp){

    }

    public int getMinTemp(){
        return minTemp;
    }


    public String toString(){
        return "Decreasing Node Movement Constant Ending";
    }


    /**
     * Sets the minimum Temperature that could be reached
     * @param minimum the minimum value
     */
    public void setMinTemp(int minimum){
        // Takes effect at the next iterateTemperature call.
        minTemp = minimum;
    }

    /**
     * Sets the decay factor to control the descent of the temperature
     * @param decayFactor the decay factor
     */
    public void setDecay(double decayFactor){
        decay = decayFactor;
    }

    public void freeze(boolean frozen) {
        freeze = frozen;
    }
}

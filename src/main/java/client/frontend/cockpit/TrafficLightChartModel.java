package client.frontend.cockpit;

/**
 * Data Model for Traffic Light Chart
 *
 */
public class TrafficLightChartModel extends ChartModel {

    /**
     * Construct an Traffic Light Model
     * @param name
     * @param units
     * @param yValues
     * @param minValue
     * @param maxValue
     */
    public TrafficLightChartModel(String name, String units, double yValues, double minValue, double maxValue) {
        // The int overload below stores the same fields, with the ints widened to double.
        setName(name);
        setUnits(units);
        setValue(yValues);
        setMinValue(minValue);
        setMaxValue(maxValue);
    }	

    /**
     * Construct an Traffic Light Model
     * @param name
     * @param units
     * @param yValues
     * @param minValue
     * @param maxValue
     */
    public TrafficLightChartModel(String name, String units, int yValues, int minValue, int maxValue) {
        setName(name);
        setUnits(units);
        setValue(yValues);
        setMinValue(minValue);
        setMaxValue(maxValue);
    }

    /**
     * @return value to set Pointer at the correct Postion
     */
    public double getTrafficLightValue() {
        // Same mapping as the meter: percent inside the open range (min, max), the raw value at or
        // beyond the bounds.
        double result = 0;
        if (getValue() < getMaxValue() && getValue() > getMinValue()) {
            result = ((100 * (getValue() - getMinValue()) / (getMaxValue() - getMinValue())));
        } else {
            result = getValue();
        }
        return result;
    }

    /**
     * @return maximum Value to show red lamp
     */
    public double getRedAreaMax() {
        // The band limits split the range from min to max into thirds. With min 0
        // and max 90 the bands are 0-30, 30-60 and 60-90. With min 10 and max 40 the red band ends
        // at 20, yellow covers 20-30 and green covers 30-40.
        return (getMinValue() + (getMaxValue() - getMinValue()) / 3);
    }

    /**
     * @return minimum value to show red lamp
     */
    public double getRedAreaMin() {
        return getMinValue();
    }

    /**
     * @return maximum value of Yellow lamp
     */
    public double getYellowAreaMax() {
        return (getMinValue() + 2 * (getMaxValue() - getMinValue()) / 3);
    }

    /**
     * @return minimum value of Yellow Lamp
     */
    public double getYellowAreaMin() {
        return (getMinValue() + (getMaxValue() - getMinValue()) / 3);
    }

    /**
     * @return maximum value of Green lamp
     */
    public double getGreenAreaMax() {
        return getMaxValue();
    }

    /**
     * @return minimum value of Green lamp
     */
    public double getGreenAreaMin() {
        return (getMinValue() + 2 * (getMaxValue() - getMinValue()) / 3);
    }
}

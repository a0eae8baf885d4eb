package client.frontend.cockpit;

/**
 * Data Model for Meter Chart
 *
 */
public class MeterChartModel extends ChartModel {

    /**
     * Construct a new Meter Model
     * @param name
     * @param units
     * @param value
     * @param minValue
     * @param maxValue
     */
    public MeterChartModel(String name, String units, double value, double minValue, double maxValue) {
        setName(name);
        setUnits(units);
        setValue(value);
        setMinValue(minValue);
        setMaxValue(maxValue);
    }
    
    /**
     * @return value to set the pointer in Meter Chart
     */
    public double getMeterValueInPercent() {
        // Inside the open range (min, max) the value is mapped to 0..100; for example, min 0, max
        // 200 and value 50 give 25. At or beyond either bound the result is held at 0 or 100.
        double result = 0;
        if (getValue() < getMaxValue() && getValue() > getMinValue()) {
                result = ((100*(getValue() - getMinValue()))/(getMaxValue() - getMinValue()));
        } else if (getValue() >= getMaxValue()) {
            result = 100;
        } else {
            result = 0;
        }
        return result;
    }
}

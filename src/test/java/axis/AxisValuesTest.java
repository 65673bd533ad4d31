/*
 * Checks that AxisValues, filled with seven rising values, returns for floorValue the largest
 * stored value not above the query and for ceilingValue the smallest value above it, and reports
 * its smallest and largest values.
 */
package axis;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AxisValuesTest {
    @Test
    public void floorCeilingMinAndMaxOfAScale() {
        AxisValues scale = new AxisValues();
        for (float value : new float[] {30, 41, 51, 91, 111, 131, 140}) scale.addValue(value);

        assertEquals(41, scale.floorValue(45), 0);
        assertEquals(51, scale.ceilingValue(45), 0);
        // For a query equal to a stored value, floorValue returns that value and ceilingValue
        // moves on to the next one.
        assertEquals(51, scale.floorValue(51), 0);
        assertEquals(91, scale.ceilingValue(51), 0);
        // Queries outside 30 to 140 get the nearest end value from both methods.
        assertEquals(30, scale.floorValue(10), 0);
        assertEquals(30, scale.ceilingValue(10), 0);
        assertEquals(140, scale.floorValue(150), 0);
        assertEquals(140, scale.ceilingValue(150), 0);
        assertEquals(30, scale.getMinValue(), 0);
        assertEquals(140, scale.getMaxValue(), 0);
    }
}

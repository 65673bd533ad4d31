/*
 * Keeps labelled axis values in insertion order and searches them for ceiling, floor, maximum and
 * minimum. Each add method wraps the float in a new AxisValueAndLabel, leaving unused labels
 * empty. Every search scans all entries, so the list need not be sorted.
 */
package axis;

import java.util.ArrayList;

public class AxisValues {
    ArrayList<AxisValueAndLabel> values = new ArrayList<>();

    public void addValue(float value){
        AxisValueAndLabel val = new AxisValueAndLabel();
        val.setValue(value);
        values.add(val);
    }

    public void addValueWithLabel(float value, String label){
        AxisValueAndLabel val = new AxisValueAndLabel();
        val.setValue(value);
        val.setLabel(label);
        values.add(val);
    }

    public void addValueWithLabels(float value, String label, String secondLabel) {
        AxisValueAndLabel val = new AxisValueAndLabel();
        val.setValue(value);
        val.setLabel(label);
        val.setSecondLabel(secondLabel);
        values.add(val);
    }

    public void addValueWithAllLabels(float value, String label, String secondLabel, String thirdLabel) {
        AxisValueAndLabel val = new AxisValueAndLabel();
        val.setValue(value);
        val.setLabel(label);
        val.setSecondLabel(secondLabel);
        val.setThirdLabel(thirdLabel);
        values.add(val);
    }


    /**
     * Indexes follow insertion order; an index outside 0 to getCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public AxisValueAndLabel getValueAt(int index){
        return values.get(index);
    }

    // Smallest value above initialSeekValue, starting from the last value
    public float ceilingValue(float initialSeekValue) {
        // On an empty list this calls get(-1) and throws IndexOutOfBoundsException.
        float ceiling = values.get(values.size()-1).getValue(), value;

        for(int i = values.size() - 1;  i >= 0; i--){
            value = values.get(i).getValue();
            // A value replaces the candidate only if it is smaller and strictly above the seek
            // value; for 10, 20, 30 and seek 15, the candidate goes 30 then 20, and 10 is skipped,
            // giving 20.
            if(ceiling > value) {
                if (initialSeekValue < value) {
                    ceiling = value;
                }
            }
        }
        return ceiling;
    }

    // Largest value not above initialSeekValue, starting from the first value
    public float floorValue(float initialSeekValue) {
        // On an empty list get(0) throws IndexOutOfBoundsException.
        float floor = values.get(0).getValue();

        for(AxisValueAndLabel avl: values){
            // A value replaces the candidate only if it is larger and at most the seek value; for
            // 10, 20, 30 and seek 25, the candidate goes 10 then 20, and 30 is skipped, giving 20.
            if(floor < avl.getValue() ) {
                if(initialSeekValue >= avl.getValue()) {
                    floor = avl.getValue();
                }
            }
        }
        return floor;
    }

    public float getMaxValue(){
        // Starts at -1, so an empty list returns -1.
        float max = -1;
        for(AxisValueAndLabel avl : values){
            if(avl.getValue() > max) max = avl.getValue();

        }
        return max;
    }

    public float getMinValue(){
        // Starts at 100000, so an empty list returns 100000.
        float min = 100000;
        for(AxisValueAndLabel avl : values){
            if(avl.getValue() < min) min = avl.getValue();

        }
        return min;
    }

    public int getCount(){
        return values.size();
    }

    @Override
    public String toString() {
        return "com.solnotra.newsscore.AxisValues{" +
                "valueslist=" + values +
                '}';
    }
}

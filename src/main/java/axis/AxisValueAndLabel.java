/*
 * Holds one axis point as a boxed Float plus up to three text labels; AxisValues builds these and
 * reads the value back for its searches.
 */
package axis;

public class AxisValueAndLabel {
    /**
     * Stays null until setValue is called, and callers that unbox getValue to a float would then
     * throw NullPointerException.
     */
    Float value = null;
    String label, secondLabel, thirdLabel;

    /**
     * Labels start empty so an unset label reads as an empty string rather than null.
     */
    public AxisValueAndLabel(){
        label = "";
        secondLabel = "";
        thirdLabel = "";
    }

    public String getLabel() {
        return label;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public String getThirdLabel() {
        return thirdLabel;
    }

    public Float getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSecondLabel(String secondLabel) {
        this.secondLabel = secondLabel;
    }

    public void setThirdLabel(String thirdLabel) {
        this.thirdLabel = thirdLabel;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Reports only the value and first label; the second and third labels are not printed.
        return "com.solnotra.newsscore.AxisValueAndLabel{" +
                "value=" + value +
                ", label='" + label + '\'' +
                '}';
    }
}

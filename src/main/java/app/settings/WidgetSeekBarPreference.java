/*
 * Descriptor for a numeric slider setting: an integer range, a divider, a display precision, and
 * unit data for showing values in another unit, either through a factor or through formula
 * strings. createPreference sets these fields while reading a SeekBarPreference element; the class
 * itself only stores them.
 */
package app.settings;

public class WidgetSeekBarPreference extends WidgetPreference {

    private String unit;
    private String dispconformula;
    private String dispconrevformula;
    /**
     * The starting value 1.0 leaves values unchanged when multiplied. createPreference replaces it
     * only when a unit attribute is present.
     */
    private float dispconfactor = 1.0f;
    private String dispunit;
    private int min;
    private int max;
    private int dispprecision;
    /**
     * The divider is zero until set. createPreference always sets it, using 1 when asp_divider is
     * missing or unparsable.
     */
    private float divider;

    public WidgetSeekBarPreference(int prefType, String title, String summary, String key) {
        super(prefType, title, summary, key);

    }

    public float getDispconfactor() {
        return dispconfactor;
    }

    public String getDispconformula() {
        return dispconformula;
    }

    public String getDispconrevformula() {
        return dispconrevformula;
    }

    public int getDispprecision() {
        return dispprecision;
    }

    public String getDispunit() {
        return dispunit;
    }

    public float getDivider() {
        return divider;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public String getUnit() {
        return unit;
    }

    public void setDispconfactor(float dispconfactor) {
        this.dispconfactor = dispconfactor;
    }

    public void setDispconformula(String dispconformula) {
        this.dispconformula = dispconformula;
    }

    public void setDispconrevformula(String dispconrevformula) {
        this.dispconrevformula = dispconrevformula;
    }

    public void setDispprecision(int dispprecision) {
        this.dispprecision = dispprecision;
    }

    public void setDispunit(String dispunit) {
        this.dispunit = dispunit;
    }

    public void setDivider(float divider) {
        this.divider = divider;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

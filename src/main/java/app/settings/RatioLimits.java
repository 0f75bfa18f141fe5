package app.settings;

/**
 * The setters do no validation, so a min may exceed its max and zero or negative values are
 * accepted. The fixedRatio flag does not change the stored limits.
 */
public class RatioLimits {
    private int maxratio1;
    private int maxratio2;
    private int minratio1;
    private int minratio2;
    private boolean fixedRatio;

    /**
     * Default constructor
     */
    public RatioLimits() {
        // A new instance describes a fixed 1:1 ratio, with every min and max equal to 1.
        this.fixedRatio = true;
        this.maxratio1 = 1;
        this.minratio1 = 1;
        this.maxratio2 = 1;
        this.minratio2 = 1;
    }

    /**
     * Sets the values of MaxRatio1
     * @param val Values of MaxRatio1
     */
    public void setMaxRatio1(int val)
    {
        maxratio1 = val;
    }

    /**
     * Sets the values of MaxRatio2
     * @param val Values of MaxRatio2
     */
    public void setMaxRatio2(int val)
    {
        maxratio2 = val;
    }

    /**
     * Sets the values of MinRatio1
     * @param val Values of MinRatio1
     */
    public void setMinRatio1(int val)
    {
        minratio1 = val;
    }

    /**
     * Sets the values of MinRatio2
     * @param val Values of MinRatio2
     */
    public void setMinRatio2(int val)
    {
        minratio2 = val;
    }

    /**
     * Sets the values of FixedRatio
     * @param val FixedRatio value
     */
    public void setFixedRatio(boolean val)
    {
        fixedRatio = val;
    }

    /**
     * Returns MaxRatio1
     * @return The MaxRatio1 value
     */
    public int getMaxratio1() {
        return maxratio1;
    }

    /**
     * Returns MaxRatio2
     * @return The MaxRatio2 value
     */
    public int getMaxratio2() {
        return maxratio2;
    }

    /**
     * Returns MinRatio1
     * @return The MinRatio1 value
     */
    public int getMinratio1() {
        return minratio1;
    }

    /**
     * Returns MinRatio2
     * @return The MinRatio2 value
     */
    public int getMinratio2() {
        return minratio2;
    }

    /**
     * Returns FixedRatio
     * @return FixedRatio value
     */
    public boolean isFixedRatio() {return fixedRatio; }
}

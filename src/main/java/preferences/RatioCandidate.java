package preferences;

/**
 * An aspect ratio ratio1:ratio2 that a widget could take, with the pixel size it would then have on
 * the side that changes.
 */
public class RatioCandidate {
    private final int ratio1;
    private final int ratio2;
    private final float dimensionPx;

    public RatioCandidate(int ratio1, int ratio2, float dimensionPx) {
        this.ratio1 = ratio1;
        this.ratio2 = ratio2;
        this.dimensionPx = dimensionPx;
    }

    public int getRatio1() {
        return ratio1;
    }

    public int getRatio2() {
        return ratio2;
    }

    public float getDimensionPx() {
        return dimensionPx;
    }
}

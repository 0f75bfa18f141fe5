package geometry;

import java.util.ArrayDeque;

/**
 * Circular mean of a sliding window of angles, in radians.
 *
 * Keeps running sums of sine and cosine so the mean stays correct across the
 * wraparound, where a plain arithmetic mean would not.
 */
public class AngleAverager {
    /**
     * Running sums of sine and cosine for the angles currently in the window, so each add or drop
     * costs one term, not a full pass.
     */
    private double sinSum, cosSum;
    private ArrayDeque window = new ArrayDeque();
    private int windowSize;

    public AngleAverager(int size) { windowSize = size; }

    /**
     * Adds first, then drops at most one oldest angle, so the window holds at most windowSize
     * entries after each call.
     */
    public void addAngle(double radians) {
        sinSum += Math.sin(radians);
        cosSum += Math.cos(radians);
        window.add(radians);
        if (window.size() > windowSize) {
            double old = (double) window.poll();
            sinSum -= Math.sin(old);
            cosSum -= Math.cos(old);
        }
    }

    /** Circular mean of the window, in radians. */
    public double meanAngle() {
        int size = window.size();
        double count = size;
        // Dividing both sums by the same positive count leaves atan2 unchanged. An empty window
        // gives 0/0, so the result is NaN.
        return Math.atan2(sinSum / count, cosSum / count);
    }

    public void setWindowSize(int size) { windowSize = size; }
}

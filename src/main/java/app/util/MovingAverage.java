/*
 * Keeps a running sum over the last windowSize values, so add and average each take constant time.
 */
package app.util;

import java.util.ArrayDeque;

public class MovingAverage {
    private double sum;
    private int windowSize;
    private ArrayDeque<Double> values = new ArrayDeque<>();

    public MovingAverage(int windowSize) {
        this.windowSize = windowSize;
    }

    public void add(double val) {
        sum += val;
        values.add(val);

        if (values.size() > windowSize) {
            Double l = values.poll();
            if (l != null)
                sum -= l;
        }
    }

    public double average() {
        // An empty window gives 0/0 = NaN. With window 3 after adding 1,2,3,4, the sum is 9 over 3
        // values, giving 3.
        return sum / values.size();
    }

    public void clear() {
        sum = 0;
        values.clear();
    }
}

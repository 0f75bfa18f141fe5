/*
 * Fits y = slope·x + intercept by least squares to points packed as x0, y0, x1, y1, …, and records
 * the fitted y at the smallest and largest x.
 */
package geometry;

/**
 * Least-squares linear fit over interleaved (x, y) float samples, plus the fit's
 * endpoint predictions at the sampled x extremes.
 */
public class LinearFit {
    public float startY;
    public float endY;
    public float slope;
    public float intercept;

    public LinearFit(float[] points, int pointCount) {
        // Needs at least two whole pairs that fit within the array; otherwise every field stays 0.
        if (points != null && pointCount <= points.length && pointCount >= 4 && pointCount % 2 == 0) {
            int sampleCount = pointCount / 2;
            float sumX = 0.0f;
            float sumY = 0.0f;
            float sumXX = 0.0f;
            float sumXY = 0.0f;
            float minX = Float.MAX_VALUE;
            float maxX = -Float.MAX_VALUE;
            for (int i = 0; i < pointCount; i += 2) {
                float x = points[i];
                float y = points[i + 1];
                sumX += x;
                sumXX += x * x;
                sumY += y;
                sumXY += y * x;
                if (x < minX) {
                    minX = x;
                }
                if (x > maxX) {
                    maxX = x;
                }
            }
            float n = sampleCount;
            // For (0,1) and (2,5), the sums 2, 6, 4 and 10 with n = 2 give slope (10-6)/(4-2) = 2
            // and intercept 1, so startY = 1 and endY = 5; identical x values make the denominator
            // 0.
            slope = (sumXY - sumX * sumY / n) / (sumXX - sumX * sumX / n);
            intercept = sumY / n - slope * (sumX / n);
            startY = predict(minX);
            endY = predict(maxX);
        }
    }

    public float predict(float x) {
        return intercept + slope * x;
    }
}

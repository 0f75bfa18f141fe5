package app.util;

import androidx.core.util.Pair;

/** Aspect ratios of image sizes. */
public abstract class AspectRatios {

    /** The ratio of width to height in lowest terms, e.g. 1920x1080 gives (16, 9); null for an empty size. */
    public static Pair<Integer, Integer> forSize(int width, int height) {
        if (width <= 0 || height <= 0) return null;
        int a = width, b = height;
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return new Pair<>(width / a, height / a);
    }
}

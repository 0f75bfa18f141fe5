/*
 * Converts dp values to pixels with a density factor that is read once from a view's display
 * metrics and then kept in static fields.
 */
package app.util;

import android.util.DisplayMetrics;
import android.view.View;

public abstract class DensityUtils {

    private static float density;
    private static boolean initialized;

    /**
     * The first call takes the density from this view and later calls reuse it; at 480 dpi the
     * factor is 3, so 10 dp gives 30 px.
     */
    public static float dpToPx(View view, float dp) {
        if(!initialized) {
            initDensity(view);
        }
        return (dp * density);
    }

    public static void initDensity(View view) {
        final DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        density = metrics.densityDpi / 160f;
        initialized = true;
    }
}

/*
 * Display helpers that convert dp to pixels using screen density, read colour resources, and
 * resolve the theme's primary colour.
 */
package app.ui.resources;

import de.brilevel.simdashboard.R;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

abstract class DisplayHelper {
    static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, for example density 2.75 and
        // 10 dp give 27.5 + 0.5, which becomes 28.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    static int getPrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }
}

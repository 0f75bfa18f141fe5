/*
 * Maps message codes to drawable icons and gives size metrics for drawing each icon. iconForIndex
 * turns a message code into an icon value, and getIconSize looks that value up in a metrics table
 * and rescales its first part. Both switches use the same icon values, so a value added to one
 * must also be added to the other, or it falls back to the generic metrics.
 */
package app.util;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.R;

/**
 * This class just holds some methods to resolve message Icons
 */
public abstract class IconResolver {

    /**
     * Codes 1 to 15 each map to an icon, and any other code returns 0. Some cases are raw integer
     * constants that getIconMetrics matches literally.
     */
    public static int iconForIndex(int message) {
        switch (message) {
            case 1:
                return 2131231394;
            case 2:
                return 2131231395;
            case 3:
                return R.drawable.ic_push2;
            case 4:
                return R.drawable.ic_push_hold;
            case 5:
                return 2131231396;
            case 6:
                return R.drawable.ic_fuel;
            case 7:
                return R.drawable.ic_repair;
            case 8:
                return R.drawable.ic_stall;
            case 9:
                return 2131231401;
            case 10:
                return R.drawable.ic_allyfire;
            case 11:
                return 2131231435;
            case 12:
                return R.drawable.ic_thanks;
            case 13:
                return R.drawable.ic_sorry;
            case 14:
                return 2131231436;
            case 15:
                return R.drawable.ic_wave;
        }
        return 0;
    }

    public static Pair<Float, Float> getIconSize(int icon) {
        Pair<Float, Float> iconSize = getIconMetrics(icon);
        // The first metric is rescaled so that 0.45 becomes 0.5; for example 0.72 becomes 0.8. The
        // second value is returned unchanged.
        return new Pair<>(((iconSize.first) / 0.45f) * 0.5f,
                iconSize.second);
    }

    /**
     * Icons not listed here, including 0, get the generic default pair.
     */
    private static Pair<Float, Float> getIconMetrics(int icon) {
        switch(icon) {
            case R.drawable.ic_allyfire:
                return new Pair<>(0.72f, 0.34f);
            case R.drawable.ic_wave:
                return new Pair<>(0.475f, 0f);
            case R.drawable.ic_repair:
                return new Pair<>(0.575f, 0.21657251f);
            case R.drawable.ic_push2:
                return new Pair<>(0.61f, 0.24383561f);
            case R.drawable.ic_push_hold:
                return new Pair<>(0.61f, 0.24383561f);
            case R.drawable.ic_thanks:
                return new Pair<>(0.525f, 0.05f);
            case R.drawable.ic_sorry:
                return new Pair<>(0.4f, 0.23f);
            case 2131231395:
                return new Pair<>(0.63f, 0.2834758f);
            case 2131231396:
                return new Pair<>(0.59f, 0.22161354f);
            case R.drawable.ic_stall:
                return new Pair<>(0.57f, 0.19820717f);
            case 2131231401:
                return new Pair<>(0.63f, 0.2834758f);
            case 2131231435:
                return new Pair<>(0.45f, 0.5f);
            case 2131231436:
                return new Pair<>(0.45f, 0.5f);
            case R.drawable.ic_fuel:
                return new Pair<>(0.54f, 0.1540656f);
            default:
                //  A generic value
                return new Pair<>(0.58f, 0.19820717f);
        }
    }
}

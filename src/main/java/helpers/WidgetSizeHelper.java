package helpers;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.model.WidgetConfig;

/**
 * Size rules of the Studio's resize actions: the sizes a widget type allows, and where a resized
 * widget goes so that it keeps its centre.
 */
public class WidgetSizeHelper {

    /** A size in grid cells that lies within the widget type's minimum and maximum. */
    public static boolean isSizeAllowed(WidgetConfig spec, int size) {
        return size >= spec.getMinSize() && size <= spec.getMaxSize();
    }

    /**
     * The new offsets in pixels of a widget of widthPx x heightPx at oldSize that becomes newSize:
     * it grows or shrinks around its centre.
     */
    public static Pair<Float, Float> computeOffsets(int widthPx, int heightPx, int oldSize, int newSize, float xOffset, float yOffset) {
        float scale = (float) newSize / oldSize;
        float x = xOffset - (widthPx * scale - widthPx) / 2f;
        float y = yOffset - (heightPx * scale - heightPx) / 2f;
        return new Pair<>(x, y);
    }
}

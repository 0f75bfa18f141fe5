/*
 * Static helpers that size widget views from their config and scale, derive value ratios for gauge
 * configs, and read flags from SettingItem tags.
 */
package app.util;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.util.Pair;

import color.ColoredItemSpec;
import app.input.GaugeSpec;
import app.input.WidgetRenderer;
import de.brilevel.simdashboard.model.SettingItem;
import de.brilevel.simdashboard.model.WidgetConfig;

public abstract class ViewLayoutUtils {

    /**
     * Scales width and height by factor/baseSize and shifts the point back by half the growth.
     * Example: 100 by 50 with base 10 and factor 12 grows to 120 by 60, so (x, y) becomes (x - 10,
     * y - 5).
     */
    public static Pair<Float, Float> computeOffset(int width, int height, int baseSize, int factor, float x, float y) {
        int left = (int) ((width / (float)baseSize) * factor);
        int top = (int) ((height / (float)baseSize) * factor);
        int offsetX = (left - width)/2;
        int offsetY = (top - height)/2;
        return new Pair<>(x - offsetX, y - offsetY);
    }

    /**
     * True only when startSize already lies between the config's min and max size; with 20 to 60,
     * a start size of 70 clamps to 60 and fails.
     */
    public static boolean isSizeMatch(WidgetConfig config, int startSize) {
        if (config == null) return false;
        int size = Math.max(config.getMinSize(), startSize);
        size = Math.min(config.getMaxSize(), size);
        return (size == startSize);
    }
    public static boolean applyLayoutParams(View view, WidgetConfig config, int scale, int startSize) {
        if (view == null || config == null) return false;
        int size = Math.max(config.getMinSize(), startSize);
        size = Math.min(config.getMaxSize(), size);

        // Same clamp test as isSizeMatch; an out-of-range size leaves the view untouched and
        // returns false.
        if (size == startSize) {
            int newSize = (size * scale);

            ViewParent parent = view.getParent();
            boolean isRelativeLayout = parent instanceof RelativeLayout;
            boolean isFrameLayout = parent instanceof FrameLayout;

            // Compact widgets fill their parent, but are refused under a RelativeLayout parent.
            if (config.isCompact()) {
                if (isRelativeLayout) {
                    return false;
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(layoutParams);
            } else  if (config.isEnabled()) {
                // A size of 40 stretches to the parent width; other sizes use size times scale.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((size == 40) ? FrameLayout.LayoutParams.MATCH_PARENT : newSize, FrameLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);
            } else {
                if (view instanceof WidgetRenderer) {
                    // Renderers pick their width from the scaled height; other views wrap their
                    // width.
                    int width = ((WidgetRenderer)view).getWidthForHeight(newSize);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, newSize);
                    view.setLayoutParams(layoutParams);
                } else {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, newSize);
                    view.setLayoutParams(layoutParams);
                }
            }
            return true;
        }

        return false;
    }

    public static Pair<Boolean, Float> resolveValue(WidgetConfig config, String textSize) {
        boolean isGauge = config instanceof GaugeSpec;
        if (isGauge) {
            float ratio;
            // Only reached for configs that are also gauges. The text is parsed with FloatParser,
            // which is given the aspect ratio DisplayGrid derives from the item value.
            if (config instanceof ColoredItemSpec) {
                ratio = FloatParser.parse(textSize, DisplayGrid.floatAspectRatio(((ColoredItemSpec) config).getItemValue()));
            } else {
                ratio = ((GaugeSpec)config).getValue(textSize);
            }
            return new Pair<>(true, ratio);
        } else {
            return new Pair<>(false, 1.0f);
        }
    }

    public static int divideRounded(int size, float ratio) {
        // Ratios under 0.01, including zero and negatives, give 0 instead of dividing; for
        // example, 100 with 0.3 gives 333.
        if (ratio < 0.01f) return 0;
        return Math.round(size/ratio);
    }

    /**
     * False for a null view or for a tag that is not a SettingItem.
     */
    public static boolean isTagChecked(View v) {
        return v != null && v.getTag() != null && v.getTag() instanceof SettingItem &&
                ((SettingItem) v.getTag()).isPinned();
    }

    public static boolean isTagHidden(View v) {
        return v != null && v.getTag() != null && v.getTag() instanceof SettingItem &&
                ((SettingItem) v.getTag()).isLocked();
    }
}

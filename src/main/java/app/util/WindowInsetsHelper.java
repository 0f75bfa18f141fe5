package app.util;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Edge-to-edge window inset helpers.
 */
public abstract class WindowInsetsHelper {

    private static WindowInsetsCompat guidelineInsetsListener(boolean start, View view, WindowInsetsCompat windowInsets) {
        final Insets insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        );

        // Views that are not Guidelines get the insets back unchanged.
        if (!(view instanceof Guideline)) {
            return windowInsets;
        }

        final Guideline guideline = (Guideline)view;
        if (start) {
            guideline.setGuidelineBegin(insets.left);
        }
        else {
            guideline.setGuidelineEnd(insets.right);
        }

        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * When left is false, top, right and bottom padding are reset to 0; when true, they are kept.
     */
    private static WindowInsetsCompat startPaddingInsetsListener(boolean left, View view, WindowInsetsCompat windowInsets) {
        final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, left ? view.getPaddingTop() : 0, left ? view.getPaddingRight() : 0, left ? view.getPaddingBottom() : 0);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * stripNav true keeps the existing top and bottom padding; false sets both to 0.
     */
    private static WindowInsetsCompat horizontalPaddingInsetsListener(boolean applySafeArea, boolean stripNav, View view, WindowInsetsCompat windowInsets) {
        final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        int left = insets.left;
        int right = insets.right;

        // Side insets of 0 and 120 give 120 on both sides.
        if (applySafeArea) {
            // Use larger value so both sides always remain equivalent, ensuring equal width.
            final int margin = Math.max(left, right);
            left = margin;
            right = margin; // Locking both values equal ensures equal width.
        }

        view.setPadding(left, stripNav ? view.getPaddingTop() : 0, right, stripNav ? view.getPaddingBottom() : 0);
        return WindowInsetsCompat.CONSUMED;
    }

    public static void applyGuidelineInsets(Guideline guideline, boolean start) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Insets are only applied from VanillaIceCream on.
            return;
        }

        // setOnApplyWindowInsetsListener replaces any listener set on the view before.
        ViewCompat.setOnApplyWindowInsetsListener(guideline, (v, f) -> guidelineInsetsListener(start, v, f));
    }

    public static void applyGuidelineBeginInsets(Guideline guideline) {
        applyGuidelineInsets(guideline, true);
    }

    public static void applyGuidelineEndInsets(Guideline guideline) {
        applyGuidelineInsets(guideline, false);
    }

    public static void applyStartPaddingInsets(View view, boolean strip) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Insets are only applied from VanillaIceCream on.
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, (v, f) -> startPaddingInsetsListener(strip, v, f));
    }

    public static void applyHorizontalPaddingInsets(View view, boolean applySafeArea, boolean stripNav) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Insets are only applied from VanillaIceCream on.
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, (v, f) -> horizontalPaddingInsetsListener(applySafeArea, stripNav, v, f));
    }

    /**
     * Pads a Toolbar so that it clears display cutouts in the top-left corner
     * and the trailing inset.
     */
    private static WindowInsetsCompat toolbarInsetsListener(View view, WindowInsetsCompat windowInsets) {
        final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

        if (!(view instanceof Toolbar)) {
            // The view must be a Toolbar, enforced at the call site.
            return windowInsets;
        }

        // Safe insets for trailing Toolbar.
        final int trailingInset = insets.right;

        // Cutouts overlapping this 40 by 40 pixel square at the top-left push the leading padding.
        final Rect topLeftCorner = new Rect(0, 0, 40, 40);

        // This needs to be 0 if not otherwise set.
        int leadingInset = 0;
        final DisplayCutoutCompat cutout = windowInsets.getDisplayCutout();
        if (cutout != null) {
            final List<Rect> boundingRects = cutout.getBoundingRects();
            for (Rect r : boundingRects) {
                if (r == null) {
                    continue;
                }

                // intersects needs real overlap, so a cutout only touching an edge is ignored. A
                // cutout spanning x 10 to 90 from the top gives leadingInset 90.
                if (topLeftCorner.intersects(r.left, r.top, r.right, r.bottom)) {
                    // Keep the right-most edge of all matching cutouts.
                    leadingInset = Math.max(leadingInset, r.right);
                }
            }
        }

        // Top and bottom padding are always reset to 0.
        view.setPadding(leadingInset, 0, trailingInset, 0);

        return WindowInsetsCompat.CONSUMED;
    }

    public static void applyToolbarInsets(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Insets are only applied from VanillaIceCream on.
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, f) -> toolbarInsetsListener(v, f));
    }
}

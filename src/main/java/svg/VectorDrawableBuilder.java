/*
 * Turns SVG path strings into a drawable that paints them straight onto a canvas. ColoredPath
 * parses its string into path nodes when it is built. PathDrawable converts each node array into
 * an android Path once, in its constructor. draw maps the view box onto the current bounds and
 * fills the paths in list order, each with its own colour, through one shared colour filter.
 */
package svg;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

/** Builds a vector drawable from SVG path data at run time. */
public abstract class VectorDrawableBuilder {

    /** One SVG path and its fill colour; pathData is empty when the path does not parse. */
    public static class ColoredPath {
        /**
         * Never null. An empty array gives an empty Path, which draws nothing.
         */
        public final PathParser.PathDataNode[] pathData;
        public final int color;

        public ColoredPath(String path, int color) {
            PathParser.PathDataNode[] nodes;
            try {
                // A thrown RuntimeException and a null result both end as an empty array, so the
                // drawable can still be built.
                nodes = PathParser.createNodesFromPathData(path);
            } catch (RuntimeException e) {
                nodes = null;
            }
            this.pathData = nodes != null ? nodes : new PathParser.PathDataNode[0];
            this.color = color;
        }
    }

    /**
     * The paths drawn in the view box (x, y, width, height) scaled to the drawable's bounds; the
     * intrinsic size is the base size. A tint or colour filter fills every path.
     */
    public static Drawable createDrawable(Context context, int baseWidth, int baseHeight, float viewBoxX, float viewBoxY,
                                          float viewBoxWidth, float viewBoxHeight, List<ColoredPath> paths) {
        return new PathDrawable(baseWidth, baseHeight, viewBoxX, viewBoxY, viewBoxWidth, viewBoxHeight, paths);
    }

    private static class PathDrawable extends VectorDrawable {
        private final int width, height;
        private final float vbX, vbY, vbW, vbH;
        private final List<Path> paths = new ArrayList<>();
        private final List<Integer> colors = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private ColorFilter filter;

        PathDrawable(int width, int height, float vbX, float vbY, float vbW, float vbH, List<ColoredPath> coloredPaths) {
            this.width = width;
            this.height = height;
            this.vbX = vbX;
            this.vbY = vbY;
            // A view box size of zero or less falls back to the base size; base width 24 with vbW
            // 0 gives a 24-unit-wide view box.
            this.vbW = vbW > 0 ? vbW : width;
            this.vbH = vbH > 0 ? vbH : height;
            for (ColoredPath cp : coloredPaths) {
                Path p = new Path();
                PathParser.PathDataNode.nodesToPath(cp.pathData, p);
                paths.add(p);
                colors.add(cp.color);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            if (b.isEmpty() || vbW <= 0 || vbH <= 0) return;
            // The saved count is restored at the end so these transforms do not leak into later
            // drawing on the canvas.
            int save = canvas.save();
            canvas.translate(b.left, b.top);
            // Int bounds divided by a float view box gives a float scale. Bounds 48 wide over a 24
            // view box give 2, so with vbX 0 the point 12 lands at 24.
            canvas.scale(b.width() / vbW, b.height() / vbH);
            canvas.translate(-vbX, -vbY);
            // One filter serves every path, while the colour changes per path below.
            paint.setColorFilter(filter);
            for (int i = 0; i < paths.size(); i++) {
                paint.setColor(colors.get(i));
                canvas.drawPath(paths.get(i), paint);
            }
            canvas.restoreToCount(save);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            // Only the default colour of the tint is used. SRC_IN keeps each path's shape and
            // alpha but replaces its colour, and null clears the filter.
            filter = tint == null ? null : new PorterDuffColorFilter(tint.getDefaultColor(), PorterDuff.Mode.SRC_IN);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            filter = colorFilter;
            invalidateSelf();
        }

        /**
         * The intrinsic size is the base size, whatever the view box.
         */
        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }
    }
}

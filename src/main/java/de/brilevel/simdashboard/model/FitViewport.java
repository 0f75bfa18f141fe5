/*
 * Fits a content rectangle into a display while keeping its aspect ratio, then computes the scaled
 * size and the offsets that centre it. The longer side of the content decides which display
 * dimension is tried first. isValid rejects results that came out zero, NaN or infinite. The copy
 * constructor copies every field, so a snapshot keeps its values.
 */
package de.brilevel.simdashboard.model;

public class FitViewport {
    public float minX = 0;
    public float minY = 0;
    public float maxX = 0;
    public float maxY = 0;
    public float width = 0;
    public float height = 0;
    public float offsetX = 0;
    public float offsetY = 0;
    public float scaledWidth = 0;
    public float scaledHeight = 0;

    public FitViewport(FitViewport src) {
        this.minX = src.minX;
        this.maxX = src.maxX;
        this.minY = src.minY;
        this.maxY = src.maxY;
        this.width = src.width;
        this.height = src.height;
        this.offsetX = src.offsetX;
        this.offsetY = src.offsetY;
        this.scaledWidth = src.scaledWidth;
        this.scaledHeight = src.scaledHeight;
    }

    /**
     * Zero-size content ends up here: height 0 gives ratio 0 and a scaled height of 0, and 0/0
     * gives NaN.
     */
    public boolean isValid() {
        return !Float.isNaN(scaledWidth) && !Float.isInfinite(scaledWidth) &&
                !Float.isNaN(scaledHeight) && !Float.isInfinite(scaledHeight) &&
                !(scaledWidth == 0 || scaledHeight == 0);
    }

    public FitViewport(float displayWidth, float displayHeight, Bounds bounds) {
        minX = bounds.minX;
        minY = bounds.minY;
        maxX = bounds.maxX;
        maxY = bounds.maxY;

        width = maxX - minX;
        height = maxY - minY;
        float minSize = Math.max(0, Math.min(displayWidth, displayHeight));

        // Example with a 1000x400 display and 200x100 content: ratio 0.5, width 1000 gives height
        // 500, which exceeds 400. So the height becomes 400 and the width 800, giving offsetX 100
        // and offsetY 0.
        if(width >= height) {
            float ratio = height / width;
            scaledWidth = Math.max(displayWidth, minSize);
            scaledHeight = scaledWidth * ratio;
            if(scaledHeight > displayHeight) {
                scaledHeight = displayHeight;
                scaledWidth = scaledHeight / ratio;
            }
            offsetX = (displayWidth - scaledWidth) / 2f;
            offsetY = (displayHeight - scaledHeight) / 2f;
        } else {
            // This is the same fit with the axes swapped for content taller than it is wide,
            // starting from the full display height.
            float ratio = width / height;
            scaledHeight = Math.max(displayHeight, minSize);
            scaledWidth = scaledHeight * ratio;
            if(scaledWidth > displayWidth) {
                scaledWidth = displayWidth;
                scaledHeight = scaledWidth / ratio;
            }
            offsetY = (displayHeight - scaledHeight) / 2f;
            offsetX = (displayWidth - scaledWidth) / 2f;
        }
    }

}

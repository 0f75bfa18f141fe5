/*
 * Converts screen sizes between pixels and a grid of square 40-pixel cells, and derives aspect
 * ratios and scale factors between two sizes. An instance fixes the column count and cell size for
 * one screen, while the static helpers work without any instance.
 */
package app.util;

import androidx.core.util.Pair;

public class DisplayGrid {
    private int columns;
    private int cellSize;
    private int rows;

    public DisplayGrid(Pair<Integer, Integer> size) {
        this(size.first, size.second);
    }

    /**
     * Columns are the whole cells that fit across the width, at least one; a 1000-pixel width
     * gives 25 columns.
     */
    public DisplayGrid(int screenWidth, int screenHeight) {
        columns = toCells(screenWidth);
        cellSize = toPixels(1);
        rows = Math.round((screenHeight / (float)columns));
    }

    public int getColumns() {
        return columns;
    }

    public int getCellSize() {
        return cellSize;
    }

    public int getRows() {
        return rows;
    }

    public static int scaleTruncated(int amount, float scale) {
        return (int)(amount * scale);
    }

    public static int divideRounded(int amount, float scale) {
        // Keeps a zero or tiny scale out of the division, and any negative scale also gives 0.
        if(scale < 0.01f) {
            return 0;
        }
        return Math.round(amount / scale);
    }

    public static float scaleFactor(Pair<Integer, Integer> currentSize, Pair<Integer, Integer> previousSize) {
        float scaleFactor = 1f;
        // A missing or non-positive dimension in either size yields 1, meaning no scaling.
        if (currentSize == null || previousSize == null || currentSize.first <= 0 || currentSize.second <= 0 ||
                previousSize.first <= 0 || previousSize.second <= 0) {
            return scaleFactor;
        }
        // Don't scale if the aspect ratio matches the previous one
        if(Math.abs(aspectRatio(currentSize) - aspectRatio(previousSize)) < 0.01f) {
            return scaleFactor;
        }
        // ratio of the cell heights of both grids
        float oldGridWidth = currentSize.first / 40;
        float oldGridCellSize = currentSize.second / oldGridWidth;
        float newGridWidth = previousSize.first / 40;
        float newGridWidthCellSize = previousSize.second / newGridWidth;
        return newGridWidthCellSize / oldGridCellSize;
    }

    public static float floatAspectRatio(Pair<Float, Float> screenSize) {
        // Falls back to 16:9 when either side is missing or below 0.01, so callers never divide by
        // zero.
        if(screenSize == null || screenSize.first == null || screenSize.second == null ||
                screenSize.first < 0.01f || screenSize.second < 0.01f)
        {
            return 16f / 9f;
        }
        return screenSize.first / screenSize.second;
    }

    public static float aspectRatio(Pair<Integer, Integer> screenSize) {
        if(screenSize == null || screenSize.first == null || screenSize.second == null ||
                screenSize.first <= 0 || screenSize.second <= 0)
        {
            return 16f / 9f;
        }
        return screenSize.first / (float)screenSize.second;
    }

    public static boolean hasPartialCells(Pair<Integer, Integer> screenSize) {
        if(screenSize == null || screenSize.first == null || screenSize.second == null ||
                screenSize.first <= 0 || screenSize.second <= 0)
        {
            return false;
        }
        // True when the width is not a whole multiple of 40: 1010 pixels leaves a 10-pixel partial
        // cell, while 1000 leaves none.
        return (screenSize.first % toPixels(1)) != 0;
    }

    public static int toCells(int pixels) {
        // Integer division truncates and the max keeps at least one cell, so 30 pixels gives 1 and
        // 119 gives 2.
        return Math.max((pixels / toPixels(1)), 1);
    }

    public static int toPixels(int cells) {
        return cells * 40;
    }
}

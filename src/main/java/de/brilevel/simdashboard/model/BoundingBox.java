/*
 * Keeps an axis-aligned rectangle as four mutable double bounds, which are either set directly or
 * grown to cover points passed to include.
 */
package de.brilevel.simdashboard.model;

public final class BoundingBox {
    private double minX;
    private double minY;
    private double maxX;
    private double maxY;

    public BoundingBox() {
    }

    public final double getMaxY() {
        return this.maxY;
    }

    public final double getMinX() {
        return this.minX;
    }

    public final double getMaxX() {
        return this.maxX;
    }

    public final double getMinY() {
        return this.minY;
    }

    public final void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    public final void setMinX(double minX) {
        this.minX = minX;
    }

    public final void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    public final void setMinY(double minY) {
        this.minY = minY;
    }

    /**
     * Widens only the bound that a coordinate lies beyond, and a value between the bounds changes
     * nothing. With the box (0, 0, 10, 5), include(12, -3) sets maxX to 12 and minY to -3. A box
     * made with the no-argument constructor starts with every bound at zero, so it always covers
     * (0, 0).
     */
    public final void include(double x, double y) {
        if (x < this.minX) {
            this.minX = x;
        } else if (x > this.maxX) {
            this.maxX = x;
        }

        if (y < this.minY) {
            this.minY = y;
        } else if (y > this.maxY) {
            this.maxY = y;
        }

    }

    public BoundingBox(double minX, double minY, double maxX, double maxY) {
        this();
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }
}

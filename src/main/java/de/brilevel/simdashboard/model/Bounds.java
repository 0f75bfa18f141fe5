/*
 * Axis-aligned rectangle built up from coordinates: callers widen it one value at a time with
 * includeX and includeY, and the copy constructor takes an independent snapshot of the four edges.
 */
package de.brilevel.simdashboard.model;

public class Bounds {
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;

    /**
     * Starts inverted so the first value included sets both edges. For example, a fresh Bounds
     * followed by includeX(5) gives minX 5 (since 5 < 99999) and maxX 5 (since 5 > -99999).
     */
    public Bounds() {
        minX = 99999;
        minY = 99999;
        maxX = -99999;
        maxY = -99999;
    }

    public Bounds(float minX, float minY, float maxX, float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public Bounds(Bounds src) {
        this(src.minX, src.minY, src.maxX, src.maxY);
    }

    public void includeX(float x) {
        if (x < minX)
            minX = x;
        if (x > maxX)
            maxX = x;
    }

    public void includeY(float y) {
        if (y < minY)
            minY = y;
        if (y > maxY)
            maxY = y;
    }


}

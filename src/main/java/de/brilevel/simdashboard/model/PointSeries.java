/*
 * Holds a list of points together with their Bounds and a scale. The full constructor and
 * setPoints store a new list (the elements themselves are shared), and the constructor copies the
 * bounds too.
 */
package de.brilevel.simdashboard.model;

import java.util.ArrayList;
import java.util.List;

public class PointSeries {
    private List points;
    private Bounds bounds;
    private float scale;

    public PointSeries() {
        points = new ArrayList<>();
        bounds = new Bounds();
        scale = 0;
    }

    public void clearPoints() {
        if (points != null)
            points.clear();
    }

    /**
     * Null points or bounds throw here, because both are read in order to copy them.
     */
    public PointSeries(List points, Bounds bounds, float scale) {
        this.points = new ArrayList<>(points);
        this.bounds = new Bounds(bounds);
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Returns the stored list itself, so edits made through it change this series.
     */
    public List getPoints() {
        return points;
    }

    public int getPointCount() {
        return points == null ? 0 : points.size();
    }

    public Bounds getBounds() {
        return bounds;
    }

    public void setPoints(List points) {
        this.points = new ArrayList<>(points);
    }
}

/*
 * Holds an optional intersection point together with an index into its source, with chainable
 * setters and value equality over both fields; a new instance has index 0 and no point.
 */
package geometry;

import android.graphics.PointF;

/**
 * An intersection point (if any) and the index of its source.
 */
public class IntersectionResult {
    PointF point;
    int index;

    public boolean hasPoint() {
        return point != null;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns this so that setIndex and setPoint can be chained in one expression.
     */
    public IntersectionResult setIndex(int index) {
        this.index = index;
        return this;
    }

    public PointF getPoint() {
        return point;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntersectionResult)) {
            return false;
        }
        IntersectionResult that = (IntersectionResult) other;
        // canEqual lets a subclass that overrides it refuse equality with a plain instance, which
        // keeps equals symmetric.
        if (!that.canEqual(this)) {
            return false;
        }
        if (getIndex() != that.getIndex()) {
            return false;
        }
        Object thisPoint = getPoint();
        Object thatPoint = that.getPoint();
        if (thisPoint == null ? thatPoint != null : !thisPoint.equals(thatPoint)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof IntersectionResult;
    }

    public IntersectionResult setPoint(PointF point) {
        this.point = point;
        return this;
    }

    @Override
    public int hashCode() {
        // Uses 59 as the multiplier and 43 for a missing point, so index 0 with no point hashes to
        // (0+59)*59+43 = 3524.
        int hash = (getIndex() + 59) * 59;
        Object point = getPoint();
        return hash + (point == null ? 43 : point.hashCode());
    }

    @Override
    public String toString() {
        return "IntersectionResult(mIntersectionPoint=" + getPoint() + ", mIndexInSource=" + getIndex() + ')';
    }
}

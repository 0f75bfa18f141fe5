/*
 * Pairs a position with a value; interpolate builds a new point at a requested position from this
 * point and another one. If the other point is null, interpolate returns this unchanged.
 */
package de.brilevel.simdashboard.data;

import app.util.GeometryUtils;

public class InterpolationPoint {
    private float position;
    private float value;

    public InterpolationPoint(float position, float value){
        this.position = position;
        this.value = value;
    }

    public float getPosition() {
        return position;
    }

    public float getValue() {
        return value;
    }

    public InterpolationPoint interpolate(InterpolationPoint other, float targetPosition){
        if(other == null) return this;
        // The local otherValue first holds other.position, and otherPos holds other.value. The
        // next line overwrites otherValue with mapRange's result over the range from
        // other.position to this position.
        float otherValue = other.position;
        float otherPos = other.value;
        otherValue = GeometryUtils.mapRange(targetPosition, otherValue, position, 0.0f, 1.0f);
        return new InterpolationPoint(targetPosition, GeometryUtils.lerp(otherPos, value, otherValue));
    }
}

/*
 * Pairs a tap area with the time value it selects, as a value object with final fields whose
 * equality, hash and text form use both fields.
 */
package app.pit;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.RectF;

public final class SelectTimeButton {
    private final RectF dimensions;
    private final int time;

    public SelectTimeButton(RectF dimensions, int time) {
        Intrinsics.checkNotNullParameter(dimensions, "dimensions");
        this.dimensions = dimensions;
        this.time = time;
    }

    public final RectF getDimensions() {
        return dimensions;
    }

    public final int getTime() {
        return time;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectTimeButton)) return false;
        SelectTimeButton that = (SelectTimeButton) other;
        if (!Intrinsics.areEqual(this.dimensions, that.dimensions)) return false;
        if (this.time != that.time) return false;
        return true;
    }

    public int hashCode() {
        // For equal rectangles, buttons differ in hash only by time; for example, times 5 and 6
        // give hashes one apart.
        return dimensions.hashCode() * 31 + time;
    }

    public String toString() {
        return "SelectTimeButton(dimensions=" + dimensions + ", time=" + time + ')';
    }
}

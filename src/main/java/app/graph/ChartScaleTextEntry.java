/*
 * Immutable value object for one scale label: its text, its position and its horizontal alignment,
 * all of which must be non-null. equals, hashCode and toString cover exactly these three fields,
 * so equal labels behave as one key in hash-based collections.
 */
package app.graph;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Paint;
import android.graphics.PointF;

public final class ChartScaleTextEntry {
    private final String text;
    private final PointF position;
    private final Paint.Align horizontalTextAlignment;

    /**
     * Each argument is null-checked before any field is assigned, so a construction that fails
     * leaves no partly filled instance.
     */
    public ChartScaleTextEntry(String text, PointF position, Paint.Align horizontalTextAlignment) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(horizontalTextAlignment, "horizontalTextAlignment");
        this.text = text;
        this.position = position;
        this.horizontalTextAlignment = horizontalTextAlignment;
    }

    public final Paint.Align getHorizontalTextAlignment() {
        return this.horizontalTextAlignment;
    }

    /**
     * The stored PointF is returned without a copy, so mutating it changes this entry's equality
     * and hash.
     */
    public final PointF getPosition() {
        return this.position;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Stops at the first difference, comparing text, then position, then alignment; alignment is
     * an enum, so != is enough.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChartScaleTextEntry)) {
            return false;
        } else {
            ChartScaleTextEntry entry = (ChartScaleTextEntry) other;
            if (!Intrinsics.areEqual(this.text, entry.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.position, entry.position)) {
                return false;
            } else if (this.horizontalTextAlignment != entry.horizontalTextAlignment) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Combines the same three fields as equals with the 31 multiplier, so equal entries always
     * share a hash.
     */
    public int hashCode() {
        return (this.text.hashCode() * 31 + this.position.hashCode()) * 31 + this.horizontalTextAlignment.hashCode();
    }

    public String toString() {
        return "WidgetChartScaleTextEntry(text=" + this.text + ", position=" + this.position + ", horizontalTextAlignment=" + this.horizontalTextAlignment + ")";
    }
}

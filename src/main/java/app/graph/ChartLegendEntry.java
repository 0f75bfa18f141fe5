/*
 * Immutable value object for one chart legend entry: its label text, anchor position, color,
 * color-swatch rectangle, horizontal text alignment, row index and the bounds of the whole entry.
 * The constructor rejects null for every reference field. The value methods compare, hash and
 * print all seven fields, so entries built from equal parts can stand in for each other in sets
 * and maps.
 */
package app.graph;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public final class ChartLegendEntry {
    private final String text;
    private final PointF position;
    private final int color;
    private final RectF colorRect;
    private final Paint.Align horizontalTextAlignment;
    private final int row;
    private final RectF rectThisEntry;

    /**
     * Kotlin null checks run on the five reference parameters before any field is set. Color and
     * row are primitives and accept any int, including negatives.
     */
    public ChartLegendEntry(String text, PointF position, int color, RectF colorRect, Paint.Align horizontalTextAlignment, int row, RectF rectThisEntry) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(colorRect, "colorRect");
        Intrinsics.checkNotNullParameter(horizontalTextAlignment, "horizontalTextAlignment");
        Intrinsics.checkNotNullParameter(rectThisEntry, "rectThisEntry");
        this.text = text;
        this.position = position;
        this.color = color;
        this.colorRect = colorRect;
        this.horizontalTextAlignment = horizontalTextAlignment;
        this.row = row;
        this.rectThisEntry = rectThisEntry;
    }

    public final int getColor() {
        return this.color;
    }

    /**
     * The getters return the stored RectF and PointF objects themselves, and both types are
     * mutable. Changing one after construction also changes what equals and hashCode report for
     * this entry.
     */
    public final RectF getColorRect() {
        return this.colorRect;
    }

    public final Paint.Align getHorizontalTextAlignment() {
        return this.horizontalTextAlignment;
    }

    public final PointF getPosition() {
        return this.position;
    }

    public final RectF getRectThisEntry() {
        return this.rectThisEntry;
    }

    public final int getRow() {
        return this.row;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Checks identity, then type, then each field in declaration order, and returns at the first
     * mismatch. Intrinsics.areEqual here reduces to the fields' own equals, because the
     * constructor forbids null; color, row and the enum alignment are compared with != directly.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChartLegendEntry)) {
            return false;
        } else {
            ChartLegendEntry entry = (ChartLegendEntry) other;
            if (!Intrinsics.areEqual(this.text, entry.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.position, entry.position)) {
                return false;
            } else if (this.color != entry.color) {
                return false;
            } else if (!Intrinsics.areEqual(this.colorRect, entry.colorRect)) {
                return false;
            } else if (this.horizontalTextAlignment != entry.horizontalTextAlignment) {
                return false;
            } else if (this.row != entry.row) {
                return false;
            } else if (!Intrinsics.areEqual(this.rectThisEntry, entry.rectThisEntry)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Folds the fields in declaration order with the usual 31 multiplier and adds the int fields
     * as they are, so entries that are equal under equals always hash alike.
     */
    public int hashCode() {
        return ((((((this.text.hashCode() * 31 + this.position.hashCode()) * 31 + this.color) * 31 + this.colorRect.hashCode()) * 31 + this.horizontalTextAlignment.hashCode()) * 31 + this.row) * 31) + this.rectThisEntry.hashCode();
    }

    /**
     * Lists every field in declaration order, using each field's own toString.
     */
    public String toString() {
        return "WidgetChartLegendEntry(text=" + this.text + ", position=" + this.position + ", color=" + this.color + ", colorRect=" + this.colorRect + ", horizontalTextAlignment=" + this.horizontalTextAlignment + ", row=" + this.row + ", rectThisEntry=" + this.rectThisEntry + ")";
    }
}

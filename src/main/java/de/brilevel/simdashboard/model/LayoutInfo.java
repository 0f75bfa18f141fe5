/*
 * Records where a layout sits on the dashboard grid: its layout id, column, row, span, order, size
 * and a timestamp, all held as plain mutable fields. The defaults mark it as not placed: layoutId
 * -1, row 0, span 1 and size (-1, -1). It can pass through a Parcel, with the size pair flattened
 * into two ints.
 */
package de.brilevel.simdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

public class LayoutInfo implements Parcelable {
    private long layoutId = -1L;
    private int column = 0;
    private int row = 0;
    private long timestamp = 0;
    private int span = 1;
    private int order = 0;
    private Pair<Integer, Integer> size = new Pair<>(-1, -1);

    public long getTimestamp() {
        return timestamp;
    }

    public int getSpan() {
        return span;
    }

    public int getRow() {
        return row;
    }

    public Pair<Integer, Integer> getSize() {
        return size;
    }

    /**
     * Needs both a real layout id and a non-zero row, so layoutId 5 with row 0 still counts as not
     * placed.
     */
    public boolean isPlaced() {
        return layoutId != -1L && row != 0;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getLayoutId() {
        return layoutId;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getOrder() {
        return order;
    }

    public void setLayoutId(long layoutId) {
        this.layoutId = layoutId;
    }

    public void setSize(Pair<Integer, Integer> size) {
        this.size = size;
    }

    public int getColumn() {
        return column;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor: long, int, int, long, int, int, then
     * the two size ints. size.first and size.second are unboxed, so neither may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(layoutId);
        dest.writeInt(column);
        dest.writeInt(row);
        dest.writeLong(timestamp);
        dest.writeInt(span);
        dest.writeInt(order);
        dest.writeInt(size.first);
        dest.writeInt(size.second);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public LayoutInfo createFromParcel(Parcel in) {
            return new LayoutInfo(in);
        }

        @Override
        public LayoutInfo[] newArray(int size) {
            return new LayoutInfo[size];
        }
    };

    /**
     * Rebuilds the size as a new Pair from the two trailing ints, first, then second.
     */
    public LayoutInfo(Parcel in) {
        layoutId = in.readLong();
        column = in.readInt();
        row = in.readInt();
        timestamp = in.readLong();
        span = in.readInt();
        order = in.readInt();
        size = new Pair<>(in.readInt(), in.readInt());
    }

    public LayoutInfo() {
    }

}

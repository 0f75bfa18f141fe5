/*
 * Holds a Parcelable record of a timestamp, width, height, label and visible and locked flags.
 * Only the label can change after construction. The Parcel constructor reads the fields in the
 * same order writeToParcel writes them: long, int, int, string, then the two flags as ints.
 * Changing one without the other shifts every later field.
 */
package de.brilevel.simdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelItem implements Parcelable {

    private long timestamp;
    private int width;
    private int height;
    private boolean locked;
    private boolean visible;
    private String label;

    public ParcelItem(long timestamp, int width, int height, String label, boolean visible, boolean locked) {
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
        this.label = label;
        this.visible = visible;
        this.locked = locked;
    }

    /**
     * Parcel reads are sequential, so this order must match writeToParcel exactly.
     */
    public ParcelItem(Parcel in) {
        timestamp = in.readLong();
        width = in.readInt();
        height = in.readInt();
        label = in.readString();
        // Flags travel as 1 or 0. Any other stored int reads back as false.
        visible = in.readInt() == 1;
        locked = in.readInt() == 1;
    }

    /**
     * Android uses CREATOR to rebuild single items and typed arrays from a Parcel.
     */
    public static final Creator<ParcelItem> CREATOR = new Creator<ParcelItem>() {
        public ParcelItem createFromParcel(Parcel in) {
            return new ParcelItem(in);
        }
        public ParcelItem[] newArray(int size) {
            return new ParcelItem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(label);
        dest.writeInt(visible ? 1 : 0);
        dest.writeInt(locked ? 1 : 0);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() { return label; }

    public void setLabel(String label) {
        this.label = label;
    }
}

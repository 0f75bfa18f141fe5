/*
 * Defines a settings entry that implements CustomizableWidget. It holds a timestamp, width,
 * height, visibility, custom data text and the selected, locked, expanded, pinned and enabled
 * flags, plus an order number. It goes into a Parcel through writeToParcel and comes back through
 * the Parcel constructor and CREATOR, which share one fixed field order. Several interface methods
 * map onto fields whose names differ: getId returns width, isReadOnly returns expanded, and
 * setNullable sets selected.
 */
package de.brilevel.simdashboard.model;

import android.os.Parcel;

import app.input.CustomizableWidget;

public class SettingItem implements CustomizableWidget {

    private long timestamp;
    private int width;
    private int height;
    private boolean visible;
    private String customData;
    private boolean selected;
    private boolean locked;
    private boolean expanded;
    private boolean pinned;
    private int order;
    private boolean enabled;

    /**
     * Delegates to the full constructor with pinned set to false.
     */
    public SettingItem(long timestamp, int width, int height, String customData, boolean visible, boolean locked) {
        this(timestamp, width, height, customData, visible, locked, false);
    }

    /**
     * selected and expanded start false and order starts at 0. enabled is not assigned, so it
     * keeps Java's default of false until setEnabled is called.
     */
    public SettingItem(long timestamp, int width, int height, String customData, boolean visible, boolean locked, boolean pinned) {
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
        this.visible = visible;
        this.customData = customData;
        this.selected = false;
        this.locked = locked;
        this.expanded = false;
        this.pinned = pinned;
        this.order = 0;
    }

    /**
     * Must mirror writeToParcel field for field: long, width, height, visible, the custom data
     * string, then selected, locked, expanded, pinned and enabled as 1 or 0 ints, and order last.
     */
    public SettingItem(Parcel in) {
        timestamp = in.readLong();
        width = in.readInt();
        height = in.readInt();
        visible = in.readInt() == 1;
        customData = in.readString();
        selected = in.readInt() == 1;
        locked = in.readInt() == 1;
        expanded = in.readInt() == 1;
        pinned = in.readInt() == 1;
        enabled = in.readInt() == 1;
        order = in.readInt();
    }

    public static final Creator<SettingItem> CREATOR = new Creator<SettingItem>() {
        public SettingItem createFromParcel(Parcel in) {
            return new SettingItem(in);
        }
        public SettingItem[] newArray(int size) {
            return new SettingItem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes order last. Any new field has to be added at the same point here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(visible ? 1 : 0);
        dest.writeString(customData);
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(locked ? 1 : 0);
        dest.writeInt(expanded ? 1 : 0);
        dest.writeInt(pinned ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(order);
    }

    @Override
    public String getCustomData() {
        return customData;
    }

    @Override
    public void setCustomData(String data) {
        this.customData = data;
    }

    public int getOrder() {
        return this.order;
    }

    public boolean isEnabled() { return this.enabled; }

    public boolean isVisible() {
        return visible;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    /**
     * Answers with the expanded flag, which setExpanded changes.
     */
    @Override
    public boolean isReadOnly() {
        return this.expanded;
    }

    /**
     * Stores into selected, which in this class is only written to and read from the Parcel.
     */
    @Override
    public void setNullable(boolean select) {
        this.selected = select;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the width field, so the id equals the width given to the constructor.
     */
    @Override
    public int getId() {
        return width;
    }

    public int getHeight() { return height; }

    public void setEnabled(boolean value) { this.enabled = value; }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setOrder(int order) { this.order = order; }

    public void setHeight(int height) {
        this.height = height;
    }
}

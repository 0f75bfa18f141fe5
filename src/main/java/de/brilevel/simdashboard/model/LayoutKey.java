/*
 * Holds a layout id, grid size, game id and aspect ratio and carries them through a Parcel,
 * reading them back in the order they were written.
 */
package de.brilevel.simdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No equals or hashCode is declared, so two keys with equal fields are still different keys in a
 * map or set.
 */
public class LayoutKey implements Parcelable {
    private long layoutId;
    private int gridSize;
    private int gameId;
    private float aspectRatio;

    public LayoutKey(long layoutId, int gridSize, int gameId, float aspectRatio) {
        this.layoutId = layoutId;
        this.gridSize = gridSize;
        this.gameId = gameId;
        this.aspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public int getGameId() {
        return gameId;
    }

    public int getGridSize() {
        return gridSize;
    }

    public long getLayoutId() {
        return layoutId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes long, int, int, float; LayoutKey(Parcel) must read the same sequence, or every later
     * value is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.layoutId);
        dest.writeInt(this.gridSize);
        dest.writeInt(this.gameId);
        dest.writeFloat(this.aspectRatio);
    }

    public LayoutKey(Parcel in) {
        this.layoutId = in.readLong();
        this.gridSize = in.readInt();
        this.gameId = in.readInt();
        this.aspectRatio = in.readFloat();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public LayoutKey createFromParcel(Parcel source) {
            return new LayoutKey(source);
        }

        @Override
        public LayoutKey[] newArray(int size) {
            return new LayoutKey[size];
        }
    };
}

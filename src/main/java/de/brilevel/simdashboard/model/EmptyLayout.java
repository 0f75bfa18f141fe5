/*
 * Stands in as a LayoutItem that carries no data: each getter returns a fixed value, such as id 0,
 * empty strings, new empty lists, a size of (-1, -1) and null for the file and the layout. It
 * reports itself as visible and locked but not editable. It can also pass through a Parcel,
 * writing and reading nothing.
 */
package de.brilevel.simdashboard.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.input.LayoutItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EmptyLayout implements LayoutItem {
    @Override
    public long getLayoutId() {
        return 0;
    }

    @Override
    public String getSummary(Context context) {
        return "";
    }

    @Override
    public String getKey() {
        return "";
    }

    public EmptyLayout() {
    }

    @Override
    public List<LayoutItem> getChildren() {
        // A fresh list is made on each call, so a caller that adds to it changes no shared state.
        return new ArrayList<>();
    }

    @Override
    public File getFile() {
        return null;
    }

    @Override
    public Pair<Integer, Integer> getSize() {
        // -1 in both parts is the same unset size that LayoutInfo starts with.
        return new Pair<>(-1, -1);
    }

    @Override
    public int getOffset(int columns) {
        return 2;
    }

    @Override
    public String getName(Context context) {
        return "";
    }

    @Override
    public String getDescription(Context context) {
        return "";
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }

    @Override
    public DashboardLayout getLayout(Context context, int maxRowSpan) {
        // Returns null, not an empty layout, so callers must check the result before using it.
        return null;
    }

    @Override
    public int getWidth() {
        return 3;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public List getColumns() {
        return new ArrayList();
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, which matches the Parcel constructor reading nothing; if fields are ever
     * added, both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<EmptyLayout> CREATOR = new Parcelable.Creator<EmptyLayout>() {
        @Override
        public EmptyLayout createFromParcel(Parcel in) {
            return new EmptyLayout(in);
        }

        @Override
        public EmptyLayout[] newArray(int size) {
            return new EmptyLayout[size];
        }
    };

    /**
     * Reads nothing from the Parcel, so the result is the same as one built with the no-argument
     * constructor.
     */
    public EmptyLayout(Parcel in) {
    }
}

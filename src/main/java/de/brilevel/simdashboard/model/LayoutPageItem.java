/*
 * Wraps one stored design page so that page lists can show it and pass it between screens. The
 * fields are set once at construction, most LayoutItem queries are answered with constants, and
 * the full page is loaded from SimDataSource by id only when getLayout is called. The item goes
 * through a Parcel as id, name, widget count and preview path, written by writeToParcel and read
 * back in the same order by the Parcel constructor.
 */
package de.brilevel.simdashboard.model;

import app.input.LayoutItem;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One stored design page of sim.db, as SimDataSource.getLayoutPageList lists it: its id, a name,
 * its widget count and the preview image file.
 */
public class LayoutPageItem implements LayoutItem {
    private final long layoutId;
    private final String name;
    private final int widgetCount;
    private final File preview;

    public LayoutPageItem(long layoutId, String name, int widgetCount, File preview) {
        this.layoutId = layoutId;
        this.name = name;
        this.widgetCount = widgetCount;
        this.preview = preview;
    }

    /**
     * Reads long, string, int, string in exactly the order writeToParcel writes them; changing one
     * side alone shifts and misreads every later field.
     */
    protected LayoutPageItem(Parcel in) {
        this.layoutId = in.readLong();
        this.name = in.readString();
        this.widgetCount = in.readInt();
        String path = in.readString();
        // A null path means the page has no preview, and it comes back as a null file.
        this.preview = path != null ? new File(path) : null;
    }

    /**
     * The page as stored, with its widgets.
     */
    @Override
    public DashboardLayout getLayout(Context context, int action) {
        // Reads the page from the store on each call by layoutId, so changes saved after the item
        // was listed are seen; the action argument plays no part.
        return SimDataSource.getInstance(context).loadLayoutWithWidgets(layoutId, true);
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getName(Context context) {
        return name;
    }

    @Override
    public String getTitle(Context context) {
        return name;
    }

    @Override
    public String getDescription(Context context) {
        return null;
    }

    @Override
    public String getSummary(Context context) {
        return null;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public File getFile() {
        return preview;
    }

    @Override
    public Pair getSize() {
        // A fixed 1920 by 1080 pair, taken neither from the preview file nor from the stored page.
        return new Pair(1920, 1080);
    }

    @Override
    public List getChildren() {
        return new ArrayList();
    }

    @Override
    public int getRotation() {
        return 0;
    }

    /**
     * 0: a stored page shows in every mode.
     */
    @Override
    public int getOffset(int xy) {
        return 0;
    }

    /**
     * The number of widgets on the page.
     */
    @Override
    public int getCount() {
        return widgetCount;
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
    public int getType() {
        return 0;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public int getWidth() {
        return 2;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public long getLayoutId() {
        return layoutId;
    }

    @Override
    public String getPath() {
        // The same path writeToParcel stores, or null when there is no preview.
        return preview != null ? preview.getAbsolutePath() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(layoutId);
        dest.writeString(name);
        dest.writeInt(widgetCount);
        // A missing preview is written as a null string, which the Parcel constructor turns back
        // into a null file.
        dest.writeString(preview != null ? preview.getAbsolutePath() : null);
    }

    public static final Parcelable.Creator<LayoutPageItem> CREATOR = new Parcelable.Creator<LayoutPageItem>() {
        @Override
        public LayoutPageItem createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which holds the read order.
            return new LayoutPageItem(in);
        }

        @Override
        public LayoutPageItem[] newArray(int size) {
            return new LayoutPageItem[size];
        }
    };
}

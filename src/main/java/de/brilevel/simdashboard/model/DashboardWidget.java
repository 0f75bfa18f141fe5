/*
 * Describes a dashboard design, assembled through its nested Builder and passed between Android
 * components as a Parcelable. Several LayoutItem getters return fields under other names, for
 * instance getHeight gives layoutType, getCount gives gameId, getKey gives subtitle and
 * getRotation gives priority, so an interface method's name says little about the value behind it.
 * The Builder supplies defaults for everything except maxColumns, layoutId, title and gameId, and
 * writeToParcel and the Parcel constructor must keep one field order.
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

public class DashboardWidget implements LayoutItem {
    private int layoutId;
    private String title;
    private int layoutType;
    private int gameId;
    private Pair<Integer, Integer> size;
    private String subtitle;
    private String description;
    private String hint;
    private String label;
    private File imageFile;
    private boolean backgroundAllowed;
    private boolean locked;
    private int maxRows;
    private int maxColumns;
    private List elements;
    private List groups;
    private DashboardLayout layout;
    private int priority;
    /**
     * Both constructors overwrite this initializer, so the builder's or the parcel's value
     * decides.
     */
    private boolean enabled = true;

    /**
     * Takes the builder's values as they are, including its list and layout references, so later
     * changes to those objects show through the widget.
     */
    public DashboardWidget(Builder builder) {
        this.layoutId = builder.layoutId;
        this.title = builder.title;
        this.layoutType = builder.layoutType;
        this.gameId = builder.gameId;
        this.size = builder.size;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.hint = builder.hint;
        this.label = builder.label;
        this.imageFile = builder.imageFile;
        this.backgroundAllowed = builder.backgroundAllowed;
        this.locked = builder.locked;
        this.layout = builder.layout;
        this.maxRows = builder.maxRows;
        this.maxColumns = builder.maxColumns;
        this.elements = builder.elements;
        this.groups = builder.groups;
        this.priority = builder.priority;
        this.enabled = builder.enabled;
    }

    @Override
    public long getLayoutId() {
        return layoutId;
    }

    @Override
    public String getTitle(Context ctx) {
        return title;
    }

    @Override
    public int getHeight() {
        return layoutType;
    }

    @Override
    public int getCount() {
        return gameId;
    }

    @Override
    public Pair<Integer, Integer> getSize() {
        return size;
    }

    @Override
    public String getKey() {
        return subtitle;
    }

    @Override
    public String getDescription(Context ctx) {
        return description;
    }

    @Override
    public String getSummary(Context ctx) {
        return hint;
    }

    @Override
    public String getName(Context ctx) {
        return label;
    }

    @Override
    public File getFile() {
        return imageFile;
    }

    /**
     * Reports backgroundAllowed, which the builder sets to true unless told otherwise.
     */
    @Override
    public boolean isEditable() {
        return backgroundAllowed;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    /**
     * getType and getCommunityVersion both return maxRows, and getRotation and getUserId both
     * return priority.
     */
    @Override
    public int getType() {
        return maxRows;
    }

    @Override
    public int getWidth() {
        return maxColumns;
    }

    @Override
    public List getChildren() {
        return elements;
    }

    @Override
    public List getColumns() {
        return groups;
    }

    /**
     * Returns the stored layout, which is null unless the builder or parcel supplied one, and
     * ignores both arguments.
     */
    @Override
    public DashboardLayout getLayout(Context ctx, int modelRegistryInstanceId) {
        return layout;
    }

    @Override
    public int getRotation() {
        return priority;
    }

    @Override
    public boolean isVisible() {
        return enabled;
    }

    /**
     * A community design keeps its version code in maxRows and its author's user id in priority
     * (see DesignAdapter).
     */
    @Override
    public int getCommunityVersion() {
        return maxRows;
    }

    @Override
    public int getUserId() {
        return priority;
    }

    /** Only an approved community design (locked) is offered for sharing. */
    @Override
    public boolean isShareable() {
        return locked;
    }

    @Override
    public int getOffset(int displayColumns) {
        // The same offset is returned for every column count.
        return 2;
    }

    /**
     * Each setter returns the builder for chaining; build copies the current values into a new
     * widget, so widgets built from one builder share its lists and layout.
     */
    public static class Builder {
        private int layoutId;
        private String title;
        private int layoutType;
        private int gameId;
        private Pair<Integer, Integer> size;
        private String subtitle;
        private String description;
        private String hint;
        private String label;
        /**
         * No builder method assigns imageFile, so a built widget has none; only the Parcel
         * constructor can fill it.
         */
        private File imageFile;
        private boolean backgroundAllowed;
        private boolean locked;
        private int maxRows;
        private int maxColumns;
        private List groups;
        private List elements;
        private DashboardLayout layout;
        private int priority;
        private boolean enabled;

        /**
         * maxColumns comes first although layoutId, title and gameId follow, and swapping two int
         * arguments still compiles. Defaults: size 1920x1080, locked and backgroundAllowed true,
         * maxRows 1, priority and layoutType 0, empty strings, fresh empty lists, and a null
         * layout.
         */
        public Builder(int maxColumns,
                       int layoutId,
                       String title,
                       int gameId) {
            this.layoutId = layoutId;
            this.title = title;
            this.subtitle = "";
            this.priority = 0;
            this.description = "";
            this.label = "";
            this.hint = "";
            this.layoutType = 0;
            this.gameId = gameId;
            this.size = new Pair<>(1920,1080);
            this.locked = true;
            this.backgroundAllowed = true;
            this.maxRows = 1;
            this.maxColumns = maxColumns;
            this.groups = new ArrayList<>();
            this.elements = new ArrayList<>();
            this.enabled = true;
        }
        private boolean validate() {
            return true;
        }

        public DashboardWidget build() {
            validate();

            return new DashboardWidget(this);
        }

        public Builder setLayoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        public Builder setGroups(List groups) {
            this.groups = groups;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setElements(List elements) {
            this.elements = elements;
            return this;
        }

        public Builder setLocked(boolean locked) {
            this.locked = locked;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setSize(Pair<Integer, Integer> size) {
            this.size = size;
            return this;
        }

        public Builder setBackgroundAllowed(boolean bg) {
            this.backgroundAllowed = bg;
            return this;
        }

        public Builder setLayout(DashboardLayout layout) {
            this.layout = layout;
            return this;
        }

        public Builder setPriority(int weight) {
            this.priority = weight;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
        public Builder setMaxRows(int maxRows) {
            this.maxRows=maxRows;
            return this;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * size must be non-null, since both halves are unboxed here. The order must match
     * DashboardWidget(Parcel) exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.layoutId);
        dest.writeInt(this.layoutType);
        dest.writeInt(this.size.first);
        dest.writeInt(this.size.second);
        dest.writeInt(this.gameId);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.description);
        dest.writeString(this.hint);
        dest.writeString(this.label);
        dest.writeInt(this.backgroundAllowed ? 1 : 0);
        dest.writeInt(this.locked ? 1 : 0);
        dest.writeInt(this.maxRows);
        dest.writeInt(this.maxColumns);
        dest.writeInt(this.priority);
        // writeSerializable accepts null, and readSerializable then gives null back.
        dest.writeSerializable(this.imageFile);
        // Null lists are written as empty ones, so a widget read back always has non-null elements
        // and groups.
        dest.writeList(this.elements!=null?this.elements:new ArrayList());
        dest.writeList(this.groups!=null?this.groups:new ArrayList());
        // A null layout is written as a null marker, and readParcelable returns null for it.
        dest.writeParcelable(this.layout,flags);
        dest.writeInt(this.enabled ? 1 : 0);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, enabled last.
     */
    public DashboardWidget(Parcel in) {
        this.layoutId = in.readInt();
        this.layoutType = in.readInt();
        // Java evaluates arguments left to right, so the first int read becomes size.first,
        // matching the write order.
        this.size = new Pair<>(in.readInt(),in.readInt());
        this.gameId = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.description = in.readString();
        this.hint = in.readString();
        this.label = in.readString();
        this.backgroundAllowed = in.readInt() == 1;
        this.locked = in.readInt() == 1;
        this.maxRows = in.readInt();
        this.maxColumns = in.readInt();
        this.priority = in.readInt();
        this.imageFile = (File)in.readSerializable();
        this.elements = new ArrayList();
        this.groups = new ArrayList();
        // Both lists are filled into fresh ArrayLists, elements before groups as written, with
        // Integer's class loader passed for decoding their items.
        in.readList(this.elements, Integer.class.getClassLoader());
        in.readList(this.groups, Integer.class.getClassLoader());
        layout = in.readParcelable(DashboardLayout.class.getClassLoader());
        this.enabled = in.readInt() == 1;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public DashboardWidget createFromParcel(Parcel in) {
            return new DashboardWidget(in);
        }

        @Override
        public DashboardWidget[] newArray(int size) {
            return new DashboardWidget[size];
        }
    };
}

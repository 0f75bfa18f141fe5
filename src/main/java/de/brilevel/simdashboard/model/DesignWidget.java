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
 * A design offered for import, from a scanned code or from the design API, built through Builder.
 * Its widgets are fetched when it is installed, so getLayout has none.
 */
public class DesignWidget implements LayoutItem {
    private final int columns;
    private final long designId;
    private final String name;
    private final int widgetCount;
    private int icon;
    private boolean installable;
    private boolean importable;
    private String previewUrl;
    private String author;
    private int userId;
    private String description;
    private int versionCode;
    private String changelog;

    private DesignWidget(Builder builder) {
        this.columns = builder.columns;
        this.designId = builder.designId;
        this.name = builder.name;
        this.widgetCount = builder.widgetCount;
        this.icon = builder.icon;
        this.installable = builder.installable;
        this.importable = builder.importable;
        this.previewUrl = builder.previewUrl;
        this.author = builder.author;
        this.userId = builder.userId;
        this.description = builder.description;
        this.versionCode = builder.versionCode;
        this.changelog = builder.changelog;
    }

    protected DesignWidget(Parcel in) {
        this.columns = in.readInt();
        this.designId = in.readLong();
        this.name = in.readString();
        this.widgetCount = in.readInt();
        this.icon = in.readInt();
        this.installable = in.readInt() != 0;
        this.importable = in.readInt() != 0;
        this.previewUrl = in.readString();
        this.author = in.readString();
        this.userId = in.readInt();
        this.description = in.readString();
        this.versionCode = in.readInt();
        this.changelog = in.readString();
    }

    public String getAuthor() {
        return author;
    }

    public int getUserId() {
        return userId;
    }

    public int getCommunityVersion() {
        return versionCode;
    }

    @Override
    public DashboardLayout getLayout(Context context, int action) {
        return new DashboardLayout();
    }

    /**
     * The preview image url, null for a design without one.
     */
    @Override
    public String getKey() {
        return previewUrl;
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
        return description;
    }

    @Override
    public String getSummary(Context context) {
        return changelog;
    }

    @Override
    public boolean isEditable() {
        return importable;
    }

    @Override
    public File getFile() {
        return null;
    }

    @Override
    public Pair getSize() {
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

    @Override
    public int getOffset(int xy) {
        return 0;
    }

    @Override
    public int getCount() {
        return widgetCount;
    }

    @Override
    public boolean isVisible() {
        return installable;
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
        return columns;
    }

    @Override
    public int getHeight() {
        return icon;
    }

    @Override
    public long getLayoutId() {
        return designId;
    }

    @Override
    public int getResId() {
        return icon;
    }

    @Override
    public String getPath() {
        return previewUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(columns);
        dest.writeLong(designId);
        dest.writeString(name);
        dest.writeInt(widgetCount);
        dest.writeInt(icon);
        dest.writeInt(installable ? 1 : 0);
        dest.writeInt(importable ? 1 : 0);
        dest.writeString(previewUrl);
        dest.writeString(author);
        dest.writeInt(userId);
        dest.writeString(description);
        dest.writeInt(versionCode);
        dest.writeString(changelog);
    }

    public static final Parcelable.Creator<DesignWidget> CREATOR = new Parcelable.Creator<DesignWidget>() {
        @Override
        public DesignWidget createFromParcel(Parcel in) {
            return new DesignWidget(in);
        }

        @Override
        public DesignWidget[] newArray(int size) {
            return new DesignWidget[size];
        }
    };

    public static class Builder {
        private final int columns;
        private final long designId;
        private final String name;
        private final int widgetCount;
        private int icon;
        private boolean installable;
        private boolean importable;
        private String previewUrl;
        private String author;
        private int userId;
        private String description;
        private int versionCode;
        private String changelog;

        /**
         * designId is -1 for a design that has no id on the server yet.
         */
        public Builder(int columns, long designId, String name, int widgetCount) {
            this.columns = columns;
            this.designId = designId;
            this.name = name;
            this.widgetCount = widgetCount;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setInstallable(boolean installable) {
            this.installable = installable;
            return this;
        }

        public Builder setImportable(boolean importable) {
            this.importable = importable;
            return this;
        }

        public Builder setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
            return this;
        }

        public Builder setAuthor(String author) {
            this.author = author;
            return this;
        }

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setChangelog(String changelog) {
            this.changelog = changelog;
            return this;
        }

        public DesignWidget build() {
            return new DesignWidget(this);
        }
    }
}

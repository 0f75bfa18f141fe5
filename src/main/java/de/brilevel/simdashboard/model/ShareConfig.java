/*
 * Holds one sharing setting: name, host, port and three flags (enabled, visible, active). These
 * are fixed at construction, since the class has getters only. It passes through a Parcel with
 * each flag stored as the int 1 or 0.
 */
package de.brilevel.simdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareConfig implements Parcelable {
    private boolean active;
    private boolean enabled;
    private boolean visible;
    private String name;
    private int port;
    private String host;

    public ShareConfig(boolean enabled, boolean visible, boolean active, String name, int port, String host) {
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
        this.name = name;
        this.port = port;
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is enabled, visible, active, name, port, host, which follows the constructor's
     * parameter order rather than the field order. The Parcel constructor reads them in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enabled ? 1:0);
        dest.writeInt(visible ? 1:0);
        dest.writeInt(active ? 1:0);
        dest.writeString(name);
        dest.writeInt(port);
        dest.writeString(host);
    }

    public static final Parcelable.Creator<ShareConfig> CREATOR = new Parcelable.Creator<ShareConfig>() {
        @Override
        public ShareConfig createFromParcel(Parcel in) {
            return new ShareConfig(in);
        }

        @Override
        public ShareConfig[] newArray(int size) {
            return new ShareConfig[size];
        }
    };

    protected ShareConfig(Parcel in) {
        // Any stored value other than 1 reads back as false.
        this.enabled = in.readInt() == 1;
        this.visible = in.readInt() == 1;
        this.active = in.readInt() == 1;
        this.name = in.readString();
        this.port = in.readInt();
        this.host = in.readString();
    }
}

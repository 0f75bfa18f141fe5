/*
 * Holds one forwarding destination: its enabled flag, source and target types, host, port,
 * protocol and description. It also holds runtime state: mode, sent and received counts and a
 * resolved address. The setters for the runtime state report whether the value changed, so a
 * caller can redraw or save only on a real change. The address is not written to the Parcel, so a
 * copy rebuilt from a Parcel has a null address until resolveAddress() runs again.
 */
package de.brilevel.simdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.DashboardUtils;

import de.brilevel.simdashboard.activity.AddForwardingActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ForwardingTarget implements Parcelable {
    private boolean enabled;
    private int index = 0;
    private int sourceType;
    private int targetType;
    private String host;
    private int port;
    private int protocol;
    private String description;
    /**
     * Filled only by resolveAddress(). It stays null until then, when the host is not accepted, or
     * when the lookup fails.
     */
    private InetAddress address;
    private int sentCount = 0;
    private int receivedCount = 0;
    /**
     * Runtime mode; the value 1 makes the target active even when it is disabled, see isActive().
     */
    private int mode = 0;

    public ForwardingTarget(boolean enabled, int index, int sourceType, int targetType, String host, int port, int protocol, String description) {
        this.enabled = enabled;
        this.index = index;
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.host = DashboardUtils.safeString(host);
        this.port = port;
        this.protocol = protocol;
        this.description = DashboardUtils.safeString(description);
    }

    /**
     * Returns true only on a real change: setting 1 twice in a row returns true, then false.
     */
    public boolean setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            return true;
        }
        return false;
    }

    /**
     * The host must pass AddForwardingActivity.isValidIpAddress before InetAddress.getByName is
     * called. A rejected host or an UnknownHostException both leave the address null, which
     * replaces any earlier result.
     */
    public void resolveAddress() {
        InetAddress addr = null;
        if (AddForwardingActivity.isValidIpAddress(host)) {
            try {
                addr = InetAddress.getByName(host);
            } catch (UnknownHostException e) {
                addr = null;
            }
        }
        address = addr;
    }

    /**
     * Compares only target type, port and host; source type, protocol and index are ignored.
     * TextUtils.equals treats two null hosts as equal.
     */
    public boolean matches(int targetType, int port, String host) {
        return targetType == getTargetType() && port == getPort() && TextUtils.equals(host, getHost());
    }

    public String getDescription() {
        return description;
    }

    public int getProtocol() {
        return protocol;
    }

    public int getSentCount() {
        return sentCount;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getIndex() {
        return index;
    }

    public InetAddress getAddress() {
        return address;
    }

    public String getHost() {
        return host;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    public int getPort() {
        return port;
    }

    public int getMode() {
        return mode;
    }

    /**
     * True if the target is enabled, or if the mode is 1 whatever the enabled flag says.
     */
    public boolean isActive() {
        return enabled || mode == 1;
    }

    public boolean setSentCount(int sentCount) {
        if (this.sentCount != sentCount) {
            this.sentCount = sentCount;
            return true;
        }
        return false;
    }

    public boolean setReceivedCount(int receivedCount) {
        if (this.receivedCount != receivedCount) {
            this.receivedCount = receivedCount;
            return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values in a fixed order, and the Parcel constructor must read them in this
     * same order. The resolved address is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(index);
        dest.writeInt(sourceType);
        dest.writeInt(targetType);
        dest.writeString(host);
        dest.writeInt(port);
        dest.writeInt(protocol);
        dest.writeString(description);
        dest.writeInt(sentCount);
        dest.writeInt(receivedCount);
        dest.writeInt(mode);
    }

    public static final Parcelable.Creator<ForwardingTarget> CREATOR = new Parcelable.Creator<ForwardingTarget>() {
        @Override
        public ForwardingTarget createFromParcel(Parcel in) {
            return new ForwardingTarget(in);
        }

        @Override
        public ForwardingTarget[] newArray(int size) {
            return new ForwardingTarget[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them. The host and description come back
     * exactly as written and do not go through the safeString step that the main constructor
     * applies.
     */
    protected ForwardingTarget(Parcel in) {
        enabled = in.readInt() == 1;
        index = in.readInt();
        sourceType = in.readInt();
        targetType = in.readInt();
        host = in.readString();
        port = in.readInt();
        protocol = in.readInt();
        description = in.readString();
        sentCount = in.readInt();
        receivedCount = in.readInt();
        mode = in.readInt();
    }
}

/*
 * Describes a PC network endpoint by id, name, IP, hostname, port, SID, adapter type, network
 * restriction and version. It moves between processes as a Parcelable and is read from JSON
 * through Gson. Parcel reading and writing share one fixed field order. Equality and hashing look
 * only at hostname, SID, IP and port, so endpoints with different ids or names can still be equal.
 */
package de.brilevel.simdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PcEndpoint implements Parcelable {
    /**
     * Gson maps this field to the JSON key "pcSID". It starts as an empty string.
     */
    @SerializedName("pcSID")
    private String SID = "";

    private String IP;
    private String Hostname;
    private int Port;
    private int AdapterType;
    private int NetworkRestriction;
    private int Version;
    private String Name;
    private int Id;

    public PcEndpoint(Parcel in) {
        this.readFromParcel(in);
    }

    /**
     * Plain Gson maps the remaining JSON keys to the field names exactly as they are capitalised
     * here.
     */
    public static PcEndpoint fromJson(String val) {
        Gson gson = new Gson();
        return gson.fromJson(val, PcEndpoint.class);
    }

    /**
     * Must read in exactly the order that writeToParcel writes: Id, Name, IP, Port, SID, Hostname,
     * then the three ints. Reordering either side shifts every value that follows.
     */
    private void readFromParcel(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        IP = in.readString();
        Port = in.readInt();
        SID = in.readString();
        Hostname = in.readString();
        AdapterType = in.readInt();
        NetworkRestriction = in.readInt();
        Version = in.readInt();
    }

    /**
     * A non-empty hostname wins over the IP. An empty or null hostname falls back to the IP, which
     * may itself be null.
     */
    public String getAddress() {
        if (!TextUtils.isEmpty(Hostname)) {
            return Hostname;
        }
        return IP;
    }

    public String getHostname() {
        return Hostname;
    }

    public String getIP() {
        return IP;
    }

    public int getPort() {
        return Port;
    }

    public String getSID() {
        return SID;
    }

    public int getVersion() { return Version; }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Rebuilds endpoints from a Parcel through the reading constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public PcEndpoint createFromParcel(Parcel in) {
            return new PcEndpoint(in);
        }

        public PcEndpoint[] newArray(int size) {
            return new PcEndpoint[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeString(IP);
        dest.writeInt(Port);
        dest.writeString(SID);
        dest.writeString(Hostname);
        dest.writeInt(AdapterType);
        dest.writeInt(NetworkRestriction);
        dest.writeInt(Version);
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, so equal endpoints get equal hashes.
        int result = 3;
        result = 53 * result + (this.Hostname != null ? this.Hostname.hashCode() : 0);
        result = 53 * result + (this.SID != null ? this.SID.hashCode() : 0);
        result = 53 * result + (this.IP != null ? this.IP.hashCode() : 0);
        result = 53 * result + this.getPort();
        return result;
    }

    /**
     * Rough equals, compares Hostname, SID, IP and Port.
     */
    public boolean equals(Object endpoint) {
        if (endpoint == null) {
            return false;
        }
        // isAssignableFrom accepts subclasses of PcEndpoint as well. TextUtils.equals below treats
        // two nulls as equal.
        if(!PcEndpoint.class.isAssignableFrom(endpoint.getClass())) {
            return false;
        }

        PcEndpoint other = ((PcEndpoint) endpoint);
        return TextUtils.equals(this.getHostname(), other.getHostname())
                && TextUtils.equals(this.getSID(), other.getSID())
                && TextUtils.equals(this.getIP(), other.getIP())
                && this.getPort() == other.getPort();
    }

    public void setIP(String IP) {
        this.IP = IP;
    }
}

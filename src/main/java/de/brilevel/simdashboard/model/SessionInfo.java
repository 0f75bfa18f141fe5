/*
 * Session record of a title, a token and a revision. It can be passed between Android components
 * as a Parcelable or built from JSON with a plain Gson. Equality depends on the token alone.
 */
package de.brilevel.simdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

public class SessionInfo implements Parcelable {
    private String title;
    private String token;
    private int revision;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Restores the fields in the order writeToParcel wrote them.
     */
    public SessionInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Gson matches the JSON keys to the field names title, token and revision, and returns null
     * for null or empty input.
     */
    public static SessionInfo fromJson(String json) {
        Gson g = new Gson();
        return g.fromJson(json, SessionInfo.class);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match readFromParcel (title, token, revision), since a Parcel stores no
        // field names.
        dest.writeString(this.title);
        dest.writeString(this.token);
        dest.writeInt(this.revision);
    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public SessionInfo createFromParcel(Parcel source) {
            return new SessionInfo(source);
        }

        @Override
        public SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };

    private void readFromParcel(Parcel in){
        this.title = in.readString();
        this.token = in.readString();
        this.revision = in.readInt();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        token = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Instances of subclasses are accepted too, as long as their token matches.
        if (!SessionInfo.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        final SessionInfo other = (SessionInfo) obj;
        // Two null tokens compare as equal.
        if (TextUtils.equals(this.token, other.getToken())) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
       int hash = 3;
       hash = 53 * hash + token.hashCode();
       return hash;
    }
}

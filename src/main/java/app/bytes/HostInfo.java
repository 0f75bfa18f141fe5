/*
 * Holds a host name and address whose setters report whether the stored value actually changed, so
 * callers can react only to real updates.
 */
package app.bytes;

import android.text.TextUtils;

public class HostInfo {
    private String name;
    private String address;

    /**
     * A null argument leaves the matching field unset, so either getter can return null until a
     * setter succeeds.
     */
    public HostInfo(String host, String ip) {
        if (host != null) {
            this.name = host;
        }
        if (ip != null) {
            this.address = ip;
        }
    }

    public String getAddress() {
        return this.address;
    }

    public String getName() {
        return this.name;
    }

    /**
     * True only when an address is stored and the argument differs from it. With a null or empty
     * stored address this returns false for any input.
     */
    public boolean isDifferentAddress(String other) {
        return !TextUtils.isEmpty(this.address) && !TextUtils.equals(other, this.address);
    }

    /**
     * Null or empty input is rejected and the old value is kept. Returns true only when the stored
     * value was replaced, so repeating the same value returns false; setName follows the same
     * rule.
     */
    public boolean setAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }

        if(!TextUtils.equals(address, this.address)) {
            this.address = address;
            return true;
        }

        return false;
    }

    public boolean setName(String name) {
        if(TextUtils.isEmpty(name)) {
            return false;
        }

        if(!TextUtils.equals(name, this.name)) {
            this.name = name;
            return true;
        }

        return false;
    }
}

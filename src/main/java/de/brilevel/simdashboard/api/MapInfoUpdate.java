/*
 * Gson-mapped response body for the map-info request, holding a success flag, a version number, an
 * outdated flag and the list of map infos. @Keep stops code shrinking from removing or renaming
 * the class and its fields, which the reflective JSON mapping needs.
 */
package de.brilevel.simdashboard.api;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.brilevel.simdashboard.model.MapInfo;

import java.util.List;

@Keep
public class MapInfoUpdate {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("version")
    @Expose
    private int version;
    @SerializedName("outdated")
    @Expose
    private boolean outdated = false;
    @SerializedName("mapinfos")
    @Expose
    private List<MapInfo> mapInfos = null;

    public List<MapInfo> getMapInfos() {
        return mapInfos;
    }

    public void setMapInfos(List<MapInfo> mapInfos) {
        this.mapInfos = mapInfos;
    }

    public boolean getOutdated() {
        return outdated;
    }

    public void setOutdated(boolean outdated) {
        this.outdated = outdated;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

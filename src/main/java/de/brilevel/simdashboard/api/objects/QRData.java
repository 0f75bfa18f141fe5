package de.brilevel.simdashboard.api.objects;

import androidx.core.util.Pair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Helper Class to process information encoded in a QR Code
 */
public class QRData {
    @Expose
    @SerializedName("ver")
    private Integer qrversion;

    @Expose
    @SerializedName("game")
    private Integer gameid;

    /**
     * Stored as text, for example "1920x1080", and written only through the setSize overloads.
     */
    @Expose
    @SerializedName("size")
    private String size;

    @Expose
    @SerializedName("map")
    private WidgetObject[] map;

    public Integer getGameid() {
        return gameid;
    }

    public WidgetObject[] getMap() {
        return map;
    }

    public Integer getQrversion() {
        return qrversion;
    }

    public void setGameid(Integer gameid) {
        this.gameid = gameid;
    }

    public void setMap(WidgetObject[] map) {
        this.map = map;
    }

    public void setQrversion(Integer qrversion) {
        this.qrversion = qrversion;
    }

    /**
     * Joins width and height with "x". For example, 1920 and 1080 give "1920x1080". Negative
     * values are kept as they are.
     */
    public void setSize(int width, int height) {
        this.size=String.valueOf(width)+"x"+String.valueOf(height);
    }
    /**
     * Uses s.first first and s.second second. A null s leaves the previous size unchanged, so it
     * may stay null.
     */
    public void setSize(Pair s) {
        if (s!=null) {
            this.size = String.valueOf(s.first) + "x" + String.valueOf(s.second);
        }
    }
}

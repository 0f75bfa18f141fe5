/*
 * Describes one widget in a layout read from a QR code. QRData holds an array of these under its
 * "map" key, and Gson fills each one from an object with single-letter keys. Every field is a
 * boxed Integer, Boolean or String, so a key left out stays null rather than 0 or false.
 */
package de.brilevel.simdashboard.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Helper Class for a widget object in a QR Code
 */
public class WidgetObject {

    @Expose
    @SerializedName("x")
    private Integer x;
    @Expose
    @SerializedName("y")
    private Integer y;
    @Expose
    @SerializedName("l")
    private Integer layer;
    @Expose
    @SerializedName("v")
    private Integer viewType;
    @Expose
    @SerializedName("r")
    private Integer rotation;
    @Expose
    @SerializedName("s")
    private Integer size;
    /**
     * Key letters do not all match field names: "p" feeds xAdd, "o" feeds yAdd, "b" feeds
     * isBackground and "a" feeds isAdditionalBackground.
     */
    @Expose
    @SerializedName("p")
    private Integer xAdd;
    @Expose
    @SerializedName("o")
    private Integer yAdd;
    @Expose
    @SerializedName("b")
    private Boolean isBackground;
    @Expose
    @SerializedName("a")
    private Boolean isAdditionalBackground;
    @Expose
    @SerializedName("c")
    private String customData;

    /**
     * Can return null. Assigning a null Boolean to a boolean, or a null Integer getter result to
     * an int, throws NullPointerException.
     */
    public Boolean getAdditionalBackground() {
        return isAdditionalBackground;
    }

    public Boolean getBackground() {
        return isBackground;
    }

    public String getCustomData() {
        return customData;
    }

    public Integer getLayer() {
        return layer;
    }

    public Integer getRotation() {
        return rotation;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getViewType() {
        return viewType;
    }

    public Integer getX() {
        return x;
    }

    public Integer getY() {
        return y;
    }

    public Integer getxAdd() {
        return xAdd;
    }

    public Integer getyAdd() {
        return yAdd;
    }

    public void setAdditionalBackground(Boolean isAdditionalBackground) {
        this.isAdditionalBackground = isAdditionalBackground;
    }

    public void setBackground(Boolean isBackground) {
        this.isBackground = isBackground;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    public void setRotation(Integer rotation) {
        this.rotation = rotation;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setViewType(Integer viewType) {
        this.viewType = viewType;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    public void setxAdd(Integer xAdd) {
        this.xAdd = xAdd;
    }

    public void setyAdd(Integer yAdd) {
        this.yAdd = yAdd;
    }
}

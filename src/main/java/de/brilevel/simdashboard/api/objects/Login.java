/*
 * Holds the parsed login reply. Gson maps the JSON keys onto the fields, and callers read them
 * through getters, such as isSuccess and getMessage for the outcome and getUserid for the user id.
 * The help and info strings, initial and the skus array stay null when the reply omits them.
 */
package de.brilevel.simdashboard.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Helper Class to process an API response for a login
 */
public class Login {
    public Login() {
    }

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("helptext")
    private String helptext;
    @Expose
    @SerializedName("helpurl")
    private String helpurl;
    @Expose
    @SerializedName("infotitle")
    private String infotitle;
    @Expose
    @SerializedName("infotext")
    private String infotext;
    @Expose
    @SerializedName("initial")
    private String initial;
    /**
     * A primitive int, so an absent key reads as 0, not null.
     */
    @Expose
    @SerializedName("userid")
    private int userid;
    /**
     * Kept as parsed. getSkus returns this same array, so changes a caller makes to its elements
     * show up in this object, and the result is null when the key is absent.
     */
    @Expose
    @SerializedName("skus")
    private String[] skus;

    public String getHelptext() {
        return helptext;
    }

    public String getHelpurl() {
        return helpurl;
    }

    public String getInfotext() {
        return infotext;
    }

    public String getInfotitle() {
        return infotitle;
    }

    public String getInitial() {
        return initial;
    }

    public String getMessage() {
        return message;
    }

    public String[] getSkus() {
        return skus;
    }

    public int getUserid() {
        return userid;
    }

    /**
     * False both for an explicit false and for a reply with no "success" key.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setHelptext(String helptext) {
        this.helptext = helptext;
    }

    public void setHelpurl(String helpurl) {
        this.helpurl = helpurl;
    }

    public void setInfotext(String infotext) {
        this.infotext = infotext;
    }

    public void setInfotitle(String infotitle) {
        this.infotitle = infotitle;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSkus(String[] skus) {
        this.skus = skus;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}

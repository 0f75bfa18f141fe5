/*
 * Holds the parsed reply of an upload: the success flag and message, optional help and info texts,
 * and the user id, version code and design id in the reply. Gson maps the JSON keys onto the
 * fields, and any key missing from the reply leaves its field at null, false or 0.
 */
package de.brilevel.simdashboard.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Helper Class to process API response after an upload action
 */
public class UploadResult {
    public UploadResult() {
    }

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * helptext and helpurl use the same JSON key names as the login reply, so both objects read
     * those keys alike.
     */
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
    @SerializedName("userid")
    private int userid;
    @Expose
    @SerializedName("versioncode")
    private int versioncode;
    /**
     * A long, unlike the int id of Design, so values beyond the int range survive parsing.
     */
    @Expose
    @SerializedName("designid")
    private long designid;

    public long getDesignid() {
        return designid;
    }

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

    public String getMessage() {
        return message;
    }

    /**
     * Named getUserId, but it reads the userid field that setUserid writes.
     */
    public int getUserId() {
        return userid;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDesignid(long designid) {
        this.designid = designid;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }
}

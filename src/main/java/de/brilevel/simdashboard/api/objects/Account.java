/*
 * Data holder filled by Gson from the account response. Every field is @Expose with its JSON key,
 * and there are only getters, so values come from deserialization alone. Missing keys leave the
 * defaults false, 0 or null.
 */
package de.brilevel.simdashboard.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Helper Class to process an API response for the user's account
 */
public class Account {
    public Account() {
    }

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("userid")
    private int userid;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("created")
    private DateTime created;
    @Expose
    @SerializedName("newp")
    private boolean newP;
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

    public DateTime getCreated() {
        return created;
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

    public String getName() {
        return name;
    }

    /**
     * A missing "userid" key leaves 0, which callers cannot tell apart from a real id of 0.
     */
    public int getUserid() {
        return userid;
    }

    public boolean hasNewP() {
        return newP;
    }

    /**
     * A missing "success" key reads as false, the same as an explicit failure.
     */
    public boolean isSuccess() {
        return success;
    }
}

/*
 * Holds the parsed notify-purchases reply: a success flag, a message text and a showmessage flag,
 * filled by Gson from the matching JSON keys.
 */
package de.brilevel.simdashboard.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Helper Class to process "NotifyPurchases" API response
 */
public class NotifyPurchasesResult {
    public NotifyPurchasesResult() {
    }

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Kept apart from success, so the reply decides on showing the message independently of the
     * outcome. It defaults to false when the key is absent.
     */
    @Expose
    @SerializedName("showmessage")
    private boolean showmessage;

    public String getMessage() {
        return message;
    }

    public boolean isShowmessage() {
        return showmessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowmessage(boolean showmessage) {
        this.showmessage = showmessage;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

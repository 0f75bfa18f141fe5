/*
 * Holds the parsed reply of the delete-account call, mapping the JSON keys "additionalmessage",
 * "success" and "sendemailto" onto fields that callers read through getters.
 */
package de.brilevel.simdashboard.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Helper Class to process API response from DeleteMyAccount
 */
public class DeleteMyAccountResult {
    /**
     * Fields absent from the reply keep Java defaults: success is false and both strings are null,
     * so either string getter can return null.
     */
    public DeleteMyAccountResult() {
    }

    @Expose
    @SerializedName("additionalmessage")
    private String additionalMessage;
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("sendemailto")
    private String sendEmailTo;

    public String getAdditionalMessage() {
        return additionalMessage;
    }

    public String getSendEmailTo() {
        return sendEmailTo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAdditionalMessage(String additionalMessage) {
        this.additionalMessage = additionalMessage;
    }

    public void setSendEmailTo(String sendEmailTo) {
        this.sendEmailTo = sendEmailTo;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

/*
 * Holds the parsed reply of the add-purchases call. Gson fills the three fields from the JSON keys
 * "success", "message" and "multiple", and callers read them back through the getters.
 */
package de.brilevel.simdashboard.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Helper Class to process the result of "AddPurchases" api call
 */
public class AddPurchasesResult {
    /**
     * Gson can build instances through this no-argument constructor. Keys missing from the reply
     * leave success and multiple false and message null.
     */
    public AddPurchasesResult() {
    }

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("multiple")
    private boolean multiple;

    public String getMessage() {
        return message;
    }

    public boolean hasMultiple() {
        return multiple;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

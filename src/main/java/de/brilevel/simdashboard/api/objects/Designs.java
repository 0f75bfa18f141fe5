/*
 * Gson target for one page of the design list, with the total page count for paging through the
 * rest; it has only getters.
 */
package de.brilevel.simdashboard.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Helper Class to process a page of designs (as a list)
 */
public class Designs {
    public Designs() {
    }

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("totalpages")
    private int totalPages;
    /**
     * Stays null when the response has no "designs" key, so callers must check before iterating.
     */
    @Expose
    @SerializedName("designs")
    private List<Design> designs = null;

    public List<Design> getDesigns() {
        return designs;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isSuccess() {
        return success;
    }
}

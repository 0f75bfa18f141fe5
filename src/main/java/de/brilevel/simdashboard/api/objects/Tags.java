/*
 * Holds the two tag lists of a reply, "available_tags" and "selected_tags". Each stays null until
 * Gson or a setter supplies it, and the getters hand out the stored list itself, not a copy.
 */
package de.brilevel.simdashboard.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Helper Class to process information about tags (as a list)
 */
public class Tags {
    public Tags() {
    }

    @Expose
    @SerializedName("available_tags")
    private List<Tag> availableTags = null;
    @Expose
    @SerializedName("selected_tags")
    private List<Tag> selectedTags = null;

    public List<Tag> getAvailableTags() {
        return availableTags;
    }

    public List<Tag> getSelectedTags() {
        return selectedTags;
    }

    public void setAvailableTags(List<Tag> availableTags) {
        this.availableTags = availableTags;
    }

    public void setSelectedTags(List<Tag> selectedTags) {
        this.selectedTags = selectedTags;
    }
}

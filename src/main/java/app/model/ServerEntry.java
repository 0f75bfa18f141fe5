/*
 * Holds one mutable list entry: display texts, URL, icon, category, enabled state and an attached
 * ServerConfig endpoint. Entries sort by sortKey, ignoring case, through compareTo, which makes
 * them usable with ordinary sorted collections and Collections.sort. Other fields are plain getter
 * and setter pairs.
 */
package app.model;

public class ServerEntry implements Comparable  {
    /**
     * getTitle and setTitle read and write this field, not getSubtitle.
     */
    private String subtitle="";
    /**
     * getSubtitle and setSubtitle read and write this field.
     */
    private String subtitle2="";
    private String description="";
    private String url="";
    private boolean selected = false;
    private String displayName;
    private String sortKey;
    private String iconUrl;
    private String category;
    private ServerConfig endpoint;
    private boolean enabled;
    private String detail;

    /**
     * Gives the string fields empty values instead of null, so comparing a new entry works at
     * once. The endpoint stays null until setEndpoint is called, and new entries start enabled.
     */
    public ServerEntry() {
        this.sortKey = "";
        this.displayName = "";
        this.iconUrl = "";
        this.category = "";
        this.enabled = true;
        this.detail = "";
    }

    public int compareNames(ServerEntry other) {
        // Compares ignoring case. "Alpha" and "alpha" give 0, and "abc" against "ABD" gives a
        // negative result. Neither sortKey may be null here, or the call throws.
        return this.getSortKey().compareToIgnoreCase(other.getSortKey());
    }

    @Override
    public int compareTo(Object other) {
        // The argument must be a ServerEntry, or the cast throws ClassCastException.
        return this.compareNames((ServerEntry)other);
    }

    public String getSubtitle()
    {
        return this.subtitle2;
    }

    public String getDescription()
    {
        return this.description;
    }

    public String getUrl()
    {
        return this.url;
    }

    public String getTitle() {
        return this.subtitle;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getSortKey() {
        return this.sortKey;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getCategory() {
        return this.category;
    }

    public ServerConfig getEndpoint() {
        return this.endpoint;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setSubtitle(String value)
    {
        this.subtitle2 = value;
    }

    public void setDescription(String value)
    {
        this.description = value;
    }

    public void setUrl(String value)
    {
        this.url = value;
    }

    public void setTitle(String value)
    {
        this.subtitle = value;
    }

    public void setSelected(boolean value)
    {
        this.selected = value;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    public void setSortKey(String value) {
        this.sortKey = value;
    }

    public void setIconUrl(String value) {
        this.iconUrl = value;
    }

    public void setCategory(String value) {
        this.category = value;
    }

    public void setEndpoint(ServerConfig value) {
        this.endpoint = value;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setDetail(String value) {
        this.detail = value;
    }
}

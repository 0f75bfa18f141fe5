/*
 * Holds three arrays for a widget preference: display entries, stored values and selection flags.
 * Each starts as an empty array.
 */
package app.settings;

public class ListSetting extends WidgetPreference {
    private String[] entries;
    private String[] values;
    private boolean[] selected;

    public ListSetting(int _id, String category, String title, String summary){
        super(_id, category, title, summary);
        this.entries = new String[0];
        this.values = new String[0];
        this.selected = new boolean[0];
    }

    public String[] getEntries() {
        return entries;
    }

    public boolean[] getSelected() {
        return selected;
    }

    public String[] getValues() {
        return values;
    }

    /**
     * Stores the caller's array without copying it or checking its length against values, so
     * keeping entries and values the same length is up to the caller.
     */
    public void setEntries(String[] entries) {
        this.entries = entries;
    }

    public void setValues(String[] values) {
        this.values = values;
    }
}

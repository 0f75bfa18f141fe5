/*
 * A widget preference with a count and a label for it, which default to 1 and "Count". The setters
 * store any value without checks, so a zero or negative count is kept as given.
 */
package app.settings;

public class CountSetting extends WidgetPreference {
    private String count_label;
    private int count;

    public int getCount() {
        return count;
    }
    public String getCount_label() {
        return count_label;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setCountLabel(String count_label) {
        this.count_label = count_label;
    }

    public CountSetting(int _id, String category, String title, String summary) {
        super(_id, category, title, summary);
        this.count_label = "Count";
        this.count = 1;
    }
}

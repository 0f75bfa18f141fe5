/*
 * Descriptor for a list setting that keeps display entries and stored values as two separate
 * arrays, filled by createPreference from named string-array resources.
 */
package app.settings;

public class WidgetListPreference extends WidgetPreference {

    /**
     * Both arrays start empty rather than null, so the getters return non-null until a setter is
     * handed null.
     */
    private String[] entries = new String[]{};
    private String[] values = new String[]{};

    public WidgetListPreference(int prefType, String title, String summary, String key) {
        super(prefType, title, summary, key);

    }

    public String[] getEntries() {
        return entries;
    }

    public String[] getValues() {
        return values;
    }

    public void setEntries(String[] entries) {
        this.entries = entries;
    }

    public void setValues(String[] values) {
        this.values = values;
    }
}

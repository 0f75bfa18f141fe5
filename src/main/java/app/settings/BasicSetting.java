package app.settings;

/**
 * Adds no state or behaviour and only passes its constructor arguments to WidgetPreference.
 */
public class BasicSetting extends WidgetPreference {
    public BasicSetting(int _id, String category, String title, String summary) {
        super(_id, category, title, summary);
    }
}

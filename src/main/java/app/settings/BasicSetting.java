package app.settings;

/**
 * Adds no state or behaviour and only passes its constructor arguments to Preference2.
 */
public class BasicSetting extends Preference2 {
    public BasicSetting(int _id, String category, String title, String summary) {
        super(_id, category, title, summary);
    }
}

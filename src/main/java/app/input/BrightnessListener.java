/*
 * Takes an int alpha and returns an adjusted int, and also gives a widget preference key.
 */
package app.input;

public interface BrightnessListener {
    int adjust(int alpha);
    String getWidgetPrefKey();
}

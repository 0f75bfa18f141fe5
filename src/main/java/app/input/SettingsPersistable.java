/*
 * Takes a ScaleListener to use as the settings merger.
 */
package app.input;

public interface SettingsPersistable {
    void setSettingsMerger(ScaleListener merger);
}

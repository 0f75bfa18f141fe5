/*
 * Gives a count for custom data and a game id, checks new custom data, and receives it.
 */
package app.input;

public interface ConfigChangeHandler {
    int getCount(String customData, int gameId);

    boolean isCustomDataAllowed(String newCustomData);

    void onCustomDataChanged(String newCustomData);
}

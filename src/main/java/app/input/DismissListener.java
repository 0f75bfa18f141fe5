/*
 * Asks to open map selection for a widget's long id and a game id.
 */
package app.input;

public interface DismissListener {
    void openMapSelection(long widgetId, int gameId);
}

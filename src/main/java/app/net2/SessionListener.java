/*
 * Callbacks through which session code reports errors, login changes, required login and logout.
 */
package app.net2;

public interface SessionListener {
    void onError(int code, String message);

    void onLoginChanged(boolean restored);

    void onLoginRequired();

    void onLogout();
}

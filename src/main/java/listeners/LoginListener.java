package listeners;

/** Asks the host to sign the user in. */
public interface LoginListener {
    void onLoginRequired();

    void onLoginExpired();

    void requestLogin(int reason);
}

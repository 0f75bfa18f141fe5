package listeners;

/** Asks the host to sign the user in. */
public interface LoginListener {
    void onLoginExpired();
}

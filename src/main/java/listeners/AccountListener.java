package listeners;

/** Account state changes of the signed-in user. */
public interface AccountListener {
    void onAccountError();

    void onAccountRestored();

    void onLoggedOut();
}

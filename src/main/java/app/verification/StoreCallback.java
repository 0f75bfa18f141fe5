package app.verification;

/** Receives the outcome of a LicenseVerifier check. */
public interface StoreCallback {
    void onValid();

    void onError(StoreError reason);
}

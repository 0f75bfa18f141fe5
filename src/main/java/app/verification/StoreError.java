package app.verification;

/** Why a LicenseVerifier check failed. */
public enum StoreError {
    SIGNATURE_NOT_VALID,
    INVALID_INSTALLER_ID,
    NOT_LICENSED
}

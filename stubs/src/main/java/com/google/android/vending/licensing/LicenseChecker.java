/*
 * Stand-in for the Play licensing library's checker (the library is not served). There is no licence
 * server here: every check is refused, on the main thread, as a server's "not licensed" answer would be.
 */
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {
    /** The reason code passed with a refusal. */
    public static final int NOT_LICENSED = 0x0231;

    public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.c(NOT_LICENSED));
    }
}

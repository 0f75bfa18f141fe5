/*
 * Answers through a shared instance whether Build.VERSION.SDK_INT reaches API levels 23, 26 and
 * 29; isAtLeastMinSdk always returns true.
 */
package app.sdk;

import android.os.Build;

public final class SdkVersions {
    public static final SdkVersions instance = new SdkVersions();

    private SdkVersions() {
    }

    public final boolean isAtLeastMinSdk() {
        return true;
    }

    public final boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public final boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public final boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }
}

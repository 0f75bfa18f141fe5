/*
 * Adds a suppressed exception with Throwable.addSuppressed when the Android SDK level is at least
 * 19 or unknown, and otherwise falls back to the superclass. The level is read once by reflection.
 */
package util.compat;

import kotlin.internal.PlatformImplementations;

public abstract class SuppressAwareThrowable extends PlatformImplementations {
    /**
     * Holder class, so the reflective lookup runs only once, when sdkInt is first read.
     */
    private static final class SdkVersion {
        /**
         * Null when android.os.Build$VERSION cannot be loaded, when SDK_INT is not an Integer, or
         * when it is 0 or less; any exception during the lookup also leaves it null.
         */
        public static final Integer sdkInt;
        static {
            Integer tempSdkInt;
            try {
                // gets int value of Build.VERSION.SDK_INT
                Object fieldVal = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                tempSdkInt = fieldVal instanceof Integer ? (Integer) fieldVal : null;
                if (tempSdkInt != null) {
                    if (tempSdkInt <= 0) tempSdkInt = null;
                }
            } catch (Throwable e) {
                tempSdkInt = null;
            }
            sdkInt = tempSdkInt;
        }
        public static final SdkVersion instance = new SdkVersion();
    }

    private boolean isSdkAtLeast(int version) {
        Integer sdkInt = SdkVersion.sdkInt;
        // An unknown level counts as new enough, so on a plain JVM without android.os.Build the
        // direct call is used.
        return sdkInt == null || sdkInt >= version;
    }

    @Override
    public void addSuppressed(Throwable thrown, Throwable suppressed) {
        if (isSdkAtLeast(19)) {
            thrown.addSuppressed(suppressed);
        } else {
            super.addSuppressed(thrown, suppressed);
        }
    }
}

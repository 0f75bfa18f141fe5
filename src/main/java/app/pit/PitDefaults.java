/*
 * Shared fallback values reached through the single Constants object DEFAULTS: two opaque greys,
 * three delays from short to long, and -1 to mark an unset value. The private constructor leaves
 * INSTANCE as the only Constants object.
 */
package app.pit;

import android.graphics.Color;

public interface PitDefaults {

    public static final Constants DEFAULTS = Constants.INSTANCE;

    public static final class Constants {
        static final Constants INSTANCE = new Constants();

        /**
         * Color.rgb fixes alpha at 255, so both greys are fully opaque ints.
         */
        private static final int defaultColor = Color.argb(255, 200, 200, 200);
        private static final int darkColor = Color.rgb(100, 100, 100);
        private static final int shortDelay = 1000;
        private static final int mediumDelay = 4000;
        private static final int longDelay = 10000;
        private static final int unsetValue = -1;

        private Constants() {
        }

        public final int getDefaultColor()  {
            return defaultColor;
        }

        public final int getDarkColor() {
            return darkColor;
        }

        public final int getShortDelay() {
            return shortDelay;
        }

        public final int getMediumDelay() {
            return mediumDelay;
        }

        public final int getLongDelay() {
            return longDelay;
        }

        public final int getUnsetValue() {
            return unsetValue;
        }
    }
}

/*
 * Formats a float with a fixed number of decimal places by splitting it into an integer part and a
 * rounded fractional part, without locale-dependent formatting.
 */
package app.util;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public abstract class NumberFormatUtils {

    public static final String formatDecimal(float input, int places) {
        int integer = (int)input;
        if (places == 0) {
            return String.valueOf(integer);
        }
        float remainder = input - integer;
        int scaled = MathKt.roundToInt(remainder * (float)Math.pow(10.0f, places));
        // Rounding can reach a whole unit; 1.996 with 2 places gives scaled 100, so the integer
        // part becomes 2 and the fraction 0.
        if (Math.abs(scaled) >= (int)Math.pow(10.0, places)) {
            integer += scaled > 0 ? 1 : -1;
            scaled = 0;
        }
        final int absVal = Math.abs(scaled);
        // Between -1 and 0 the integer part is 0 and loses the sign, so the sign is added back;
        // -0.5 with 1 place gives -0.5.
        final String sign = (input < 0 && integer == 0 && scaled != 0) ? "-" : "";

        // For example, 1.996 with 2 places returns 2.00 from here.
        if (absVal == 0 && places > 1) {
            return String.valueOf(integer) + "." + StringsKt.repeat("0", places);
        }
        String fraction = String.valueOf(Math.abs(scaled));
        // leading zeros keep the place value of the fractional digits
        while (fraction.length() < places) {
            fraction = "0" + fraction;
        }
        return sign + String.valueOf(integer) + "." + fraction;
    }
}

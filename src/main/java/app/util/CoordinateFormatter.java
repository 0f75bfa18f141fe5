/*
 * Formats a decimal-degree coordinate as degrees, minutes and seconds with hundredths, plus a
 * hemisphere letter, through a singleton that reads its decimal separator once from the default
 * locale.
 */
package app.util;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CoordinateFormatter {
    /**
     * Taken from the default locale when the singleton is built, or '.' if that lookup throws.
     */
    private char decimalSeparator;

    private CoordinateFormatter() {
        try {
            decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        } catch (Exception x) {
            decimalSeparator = '.';
        }
    }

    public static CoordinateFormatter getInstance() {return InstanceHolder.INSTANCE;}

    public String formatCoordinate(double value, boolean isLatitude) {
        double rest;
        double ftemp;
        int temp;
        int degree;
        int minute;
        int seconds;
        int secondspart;

        try {
            // Works on the absolute value in arcseconds, and the sign only picks the hemisphere
            // letter below. Example: 0.5078125 gives 1828.125 s, which is 0 degrees, 30 minutes
            // and 28.125 s, so seconds is 28 and the hundredths digits are 1 and 2.
            double totalSeconds = Math.abs(value * 3600d);
            temp = (int) totalSeconds;
            degree = temp / 3600; //get degrees
            rest = Math.abs(totalSeconds % 3600d);

            temp = Math.abs(temp % 3600);

            minute = temp / 60;  //get minutes
            ftemp = rest % 60d;

            // Truncates rather than rounds to hundredths, and the last two appends print the final
            // two digits of this value.
            secondspart = (int) ((ftemp) * 100d); // seconds in hundredths
            seconds = secondspart / 100;

            StringBuilder sb = new StringBuilder();
            sb.append(Math.abs(degree));
            sb.append("° ");
            sb.append(minute);
            sb.append("' ");
            LapTimeFormatter.appendPadded(sb, seconds);
            sb.append(decimalSeparator);
            sb.append((secondspart / 10) % 10);
            sb.append(secondspart % 10);

            // A value of exactly zero counts as N or E.
            if (isLatitude) {
                sb.append((value >= 0) ? "N" : "S");
            } else {
                sb.append((value >= 0) ? "E" : "W");
            }
            return sb.toString();
        } catch (Exception x) {
            // On any failure, falls back to the raw value with five decimals in US format.
            return "" + String.format(Locale.US, "%8.5f", value);
        }
    }

    private static abstract class InstanceHolder {
        static final CoordinateFormatter INSTANCE = new CoordinateFormatter();
    }
}

/*
 * Fills a day, month and year pattern with zero-padded numbers, and returns an empty string unless
 * all three values are positive.
 */
package app.util;

public abstract class DateFormatter {
    public static String formatDate(int day, int month, int year, String format, boolean useShortYear) {
        if (day > 0 && month > 0 && year > 0) {
            // Falls back to dd.mm.yyyy unless the pattern holds all three tokens, which are
            // matched case-sensitively in lower case.
            if (format == null || !format.contains("dd") || !format.contains("mm") || !format.contains("yyyy")) {
                format = "dd.mm.yyyy";
            }
            if (useShortYear) {
                // The yyyy token gets only the last two digits, so year 123 becomes 23.
                int zyear = year % 100;
                return format
                        .replace("dd", String.format("%02d", day))
                        .replace("mm", String.format("%02d", month))
                        .replace("yyyy", String.format("%02d", zyear));
            } else {
                return format
                        .replace("dd", String.format("%02d", day))
                        .replace("mm", String.format("%02d", month))
                        .replace("yyyy", String.format("%04d", year));
            }
        }
        return "";
    }

}

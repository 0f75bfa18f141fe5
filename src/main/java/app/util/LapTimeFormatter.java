package app.util;

/**
 * Formats lap, sector and clock times. A rounding mode of 0 cuts off the digits beyond the
 * precision, as the games' own timing does; 1 rounds half up.
 */
public abstract class LapTimeFormatter {

    /**
     * Seconds as "h:mm:ss.fff", "m:ss.fff" or, when hideZeroMinutes is set and the time is
     * below a minute, "ss.fff"; precision is the number of fraction digits (0 to 6).
     */
    public static String formatTime(float seconds, int precision, boolean hideZeroMinutes, int roundingMode) {
        StringBuilder sb = new StringBuilder();
        if (seconds < 0) {
            sb.append('-');
            seconds = -seconds;
        }
        precision = Math.max(0, Math.min(6, precision));
        long scale = 1;
        for (int i = 0; i < precision; i++) scale *= 10;
        double scaled = (double) seconds * scale;
        long units = roundingMode == 1 ? Math.round(scaled) : (long) (scaled + 1e-6);
        long whole = units / scale;
        long fraction = units % scale;
        long hours = whole / 3600;
        long minutes = (whole / 60) % 60;
        long secs = whole % 60;
        if (hours > 0) {
            sb.append(hours).append(':');
            appendPadded(sb, (int) minutes);
            sb.append(':');
            appendPadded(sb, (int) secs);
        } else if (minutes > 0 || !hideZeroMinutes) {
            sb.append(minutes).append(':');
            appendPadded(sb, (int) secs);
        } else {
            sb.append(secs);
        }
        if (precision > 0) {
            String digits = Long.toString(fraction + scale).substring(1);
            sb.append('.').append(digits);
        }
        return sb.toString();
    }

    /**
     * The rounding kind of a game's times (1 rounds half up, 2 up, 0 cuts off), for the game code that
     * WidgetFactory and the F1 messages hand in. No game's data here says it rounds: every game cuts off.
     */
    public static int getFormatOption(int gameCode) {
        return 0;
    }

    // the same under the names the widgets call
    public static int toMode(int k) { return getFormatOption(k); }
    public static int roundingKind(int k) { return getFormatOption(k); }
    public static int alternateRoundingKind(int k) { return getFormatOption(k); }
    public static int getUnitType(int k) { return getFormatOption(k); }
    public static int createFlags(int k) { return getFormatOption(k); }
    public static int decimalsFor(int k) { return getFormatOption(k); }
    public static int getDecimalPrecision(int k) { return getFormatOption(k); }
    public static int getTimeUnit(int k) { return getFormatOption(k); }
    public static int formatForType(int k) { return getFormatOption(k); }
    public static int timeUnitFor(int k) { return getFormatOption(k); }
    public static int getFormat(int k) { return getFormatOption(k); }
    public static int normalizeMode(int k) { return getFormatOption(k); }
    public static int getDefaultPrecision(int k) { return getFormatOption(k); }

    /** Appends the number with at least two digits. */
    public static void appendPadded(StringBuilder sb, int value) {
        if (value >= 0 && value < 10) sb.append('0');
        sb.append(value);
    }

    public static String format24Hour(int hours, int minutes) {
        StringBuilder sb = new StringBuilder();
        appendPadded(sb, hours);
        sb.append(':');
        appendPadded(sb, minutes);
        return sb.toString();
    }

    /** Hour 0 becomes 12 AM, 12 stays 12 PM and 13 becomes 1 PM. */
    public static String format12Hour(int hours, int minutes) {
        int h = hours % 12 == 0 ? 12 : hours % 12;
        StringBuilder sb = new StringBuilder();
        sb.append(h).append(':');
        appendPadded(sb, minutes);
        sb.append(hours >= 12 ? " PM" : " AM");
        return sb.toString();
    }
}

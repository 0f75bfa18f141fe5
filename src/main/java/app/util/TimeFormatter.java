/*
 * Turns a number of seconds into a time-of-day string, optionally prefixed by a short weekday
 * name. It uses 24-hour form when forceDeutschland is true and 12-hour form with AM/PM otherwise.
 * formatTime splits the seconds into hour, minute and second fields and passes most of them to
 * LapTimeFormatter.appendPadded. getShortWeekday fills the static weekdayNames cache on first use
 * and reuses it afterwards.
 */
package app.util;

import java.text.DateFormatSymbols;

public abstract class TimeFormatter {
    private static String[] weekdayNames;

    public static String formatTime(int weekday, float totalSeconds, boolean forceDeutschland, boolean showWeekday) {
        // A negative input is formatted by its magnitude, and fractions of a millisecond are
        // truncated. Example: 3725.9 gives 3725900 ms, which splits into seconds 5, minutes 2 and
        // hours 1. An input of 90000 (25 hours) gives hours 1, because % 24 drops whole days.
        final long millis = (long)(Math.abs(totalSeconds) * 1000.0);
        final int seconds = (int)(millis / 1000) % 60;
        final int minutes = (int)((millis / (1000*60)) % 60);
        int hours = (int)((millis / (1000*60*60)) % 24);

        if (forceDeutschland) {
            if (showWeekday) {
                StringBuilder builder = new StringBuilder()
                        .append(getShortWeekday(weekday))
                        .append(" ");
                LapTimeFormatter.appendPadded(builder, hours);
                builder.append(':');
                LapTimeFormatter.appendPadded(builder, minutes);
                builder.append(':');
                LapTimeFormatter.appendPadded(builder, seconds);
                return builder.toString();
            } else {
                StringBuilder builder = new StringBuilder();
                LapTimeFormatter.appendPadded(builder, hours);
                builder.append(':');
                LapTimeFormatter.appendPadded(builder, minutes);
                builder.append(':');
                LapTimeFormatter.appendPadded(builder, seconds);
                return builder.toString();
            }
        } else {
            // This is 12-hour form. Hour 0 shows as 12 AM, 12 as 12 PM and 13 as 1 PM. The hour is
            // appended without appendPadded, unlike the 24-hour branch.
            String ampm = "AM";
            if (hours >= 12) {
                ampm = "PM";
                hours -= 12;
            }
            int hour = (hours == 0) ? 12 : hours;

            if (showWeekday) {
                StringBuilder builder = new StringBuilder()
                        .append(getShortWeekday(weekday))
                        .append(" ")
                        .append(hour).append(":");
                LapTimeFormatter.appendPadded(builder, minutes);
                builder.append(':');
                LapTimeFormatter.appendPadded(builder, seconds);
                return builder.append(" ").append(ampm).toString();
            } else {
                StringBuilder builder = new StringBuilder()
                        .append(hour).append(":");
                LapTimeFormatter.appendPadded(builder, minutes);
                builder.append(':');
                LapTimeFormatter.appendPadded(builder, seconds);
                return builder.append(" ").append(ampm).toString();
            }
        }
    }

    private static String getShortWeekday(int weekday) {
        // The names come from the default locale at the time of the first call and stay cached
        // after that.
        if (weekdayNames == null || weekdayNames.length == 0) {
            DateFormatSymbols symbols = new DateFormatSymbols();
            weekdayNames = symbols.getShortWeekdays();
        }

        if (weekday < 0 || weekday > 6 || weekdayNames.length < 8) return "";

        // DateFormatSymbols.getShortWeekdays is indexed by the Calendar constants SUNDAY = 1
        // through SATURDAY = 7, with index 0 unused, so the array has 8 entries. This formula maps
        // weekday 0 to index 2 (Monday), 5 to 7 (Saturday) and 6 to 1 (Sunday), so weekday counts
        // from Monday.
        return weekdayNames[1 + ((weekday + 1) % 7)];
    }
}

/*
 * Holds a weekday plus a count of minutes and formats them as a short day name with a 24-hour or
 * 12-hour clock. Hour and minute are derived once in the constructor. The weekday names are looked
 * up lazily for the default locale and cached per instance.
 */
package de.brilevel.simdashboard.model;

import java.text.DateFormatSymbols;

public class WeeklyTime {

    private int totalMinutes;

    private String[] shortWeekdays;

    private int dayOfWeek;
    private int hour;
    private int minute;


    public WeeklyTime(int dayOfWeek, int minutes) {

        this.totalMinutes = minutes;

        this.dayOfWeek = dayOfWeek;

        // Minutes past a full day wrap around: 1500 gives 60, which formats as 01:00.
        int dayMinutes = minutes % (24 * 60);

        this.hour = dayMinutes / 60;
        this.minute = dayMinutes % 60;
    }

    public CharSequence getDayName() {

        if (shortWeekdays == null || shortWeekdays.length == 0) {
            shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        }

        if (dayOfWeek < 0 || dayOfWeek > 6 || shortWeekdays.length < 1 + 7) {
            return "";
        }

        // DateFormatSymbols stores Sunday at index 1 through Saturday at index 7. This mapping
        // therefore makes 0 Monday (index 2) and 6 Sunday (index 1).
        return shortWeekdays[1 + (dayOfWeek + 1) % 7];
    }

    public String formatTime(boolean is24HourFormat) {
        return formatTimeOptions(is24HourFormat, true);
    }

    public String formatTimeOptions(boolean is24HourFormat, boolean prependDay) {

        // A zero or negative minute total with a day prefix yields an empty string. Without the
        // prefix, 00:00 is still printed.
        if (totalMinutes <= 0 && prependDay)
            return "";

        if (is24HourFormat) {
            if (!prependDay) {
                return String.format("%02d:%02d", hour, minute);
            }

            return String.format("%s %02d:%02d", getDayName(), hour, minute);
        }

        // Hour 0 becomes 12 AM and hour 13 becomes 1 PM. The hour is zero-padded only without a
        // day, giving "01:05 PM" versus "Mon 1:05 PM".
        int h = hour;
        String amPm = "AM";
        if (h >= 12) {
            h -= 12;
            amPm = "PM";
        }
        if (h == 0) {
            h = 12;
        }

        if (!prependDay) {
            return String.format("%02d:%02d %s", h, minute, amPm);
        }

        return String.format("%s %d:%02d %s", getDayName(), h, minute, amPm);
    }

    @Override
    public String toString() {
        return formatTime(true);
    }

}

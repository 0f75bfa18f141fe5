/*
 * Stores an hour and minute and prints them as zero-padded HH:MM, in 24-hour form or folded onto a
 * 12-hour dial.
 */
package de.brilevel.simdashboard.model;

public class ClockTime {
    private int hour, minute;

    public ClockTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public String formatTime(boolean is24Hour){
        if (is24Hour){
            return String.format("%02d:%02d", hour, minute);
        }

        // Hours 13 to 23 drop by 12 and hour 0 becomes 12, so 13:05 prints "01:05" and 00:30
        // prints "12:30"; no AM/PM marker is added.
        int localHour = hour > 12? hour -12 : hour;
        if (localHour == 0){
            localHour = 12;
        }
        return String.format("%02d:%02d", localHour, minute);
    }

    @Override
    public String toString() {
        return formatTime(true);
    }
}

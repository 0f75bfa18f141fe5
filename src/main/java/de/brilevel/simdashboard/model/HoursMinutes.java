/*
 * Splits a count of seconds into whole hours and rounded minutes, and renders them through the
 * app's plural string resources.
 */
package de.brilevel.simdashboard.model;

import android.content.Context;

import de.brilevel.simdashboard.R;

public class HoursMinutes {
    private int hours = 0;
    private int minutes = 0;

    /**
     * Hours are not wrapped at one day, and minutes come from what remains after the whole hours.
     * For 9000 seconds, hours is 2 and minutes is 1800 / 60 = 30.
     */
    public HoursMinutes(float secondsInADay) {
        this.hours = (int) Math.floor(secondsInADay / 3600);
        this.minutes = Math.round((secondsInADay % 86400 % 3600) / 60);
    }

    /**
     * A missing resource yields the bare number. A text that starts with %d keeps its tail after
     * the number, and otherwise each %d is replaced with the number.
     */
    private String formatQuantity(Context context, int id, int quantity) {
        CharSequence fromResources = context.getResources().getQuantityText(id, quantity);

        String format = "" + quantity;
        if (fromResources == null) {
            return format;
        }

        String formatStr = fromResources.toString();
        if (formatStr.startsWith("%d")) {
            return quantity + formatStr.substring(2);
        }

        format = formatStr.replace("%d", "" + quantity);
        return format;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public String format(Context context) {
        if (context == null) {
            return "";
        }

        StringBuilder bobo = new StringBuilder();

        // Hours are left out when they are zero, while minutes always appear.
        if (hours != 0) {
            bobo.append(formatQuantity(context, R.plurals.quantity_hours, hours));
            bobo.append(" ");
        }

        bobo.append(formatQuantity(context, R.plurals.quantity_minutes, minutes));

        return bobo.toString();
    }
}

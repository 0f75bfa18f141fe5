/*
 * Picks the hint text for a widget tag, one string for each of the two hints. Both switches must
 * list the same tags, or a tag would get only one of the two hints.
 */
package de.brilevel.simdashboard.model;

import android.content.Context;

import de.brilevel.simdashboard.R;

public abstract class RpmHintTextHelper {
    /**
     * Tags 22, 23 and 24 share one hint. Any other tag gets an empty string, never null.
     */
    public static String getFirstHint(Context context, int widgetTag) {
        switch (widgetTag) {
            case 22:
            case 23:
            case 24:
                return context.getString(R.string.msg_rpmhint6);
        }
        return "";
    }

    /**
     * Same three tags as getFirstHint, with the second string.
     */
    public static String getSecondHint(Context context, int widgetTag) {
        switch (widgetTag) {
            case 22:
            case 23:
            case 24:
                return context.getString(R.string.msg_rpmhint7);
        }
        return "";
    }
}

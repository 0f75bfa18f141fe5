/*
 * Maps a widget type number to placeholder strings from the resources. Widget type 27 is the only
 * case handled, and every other type gets an empty string.
 */
package de.brilevel.simdashboard.model;

import android.content.Context;

import de.brilevel.simdashboard.R;

public abstract class TextHelper {

    /**
     * context is used only for type 27, so other types return "" without touching it.
     */
    public static String getPrimaryText(Context context, int widgetType) {
        String primaryText = "";
        switch (widgetType) {
            case 27:
                primaryText = context.getString(R.string.widget_2_text_placeholder);
                break;
        }
        return primaryText;
    }

    public static String getSecondaryText(Context context, int widgetType) {
        String secondaryText = "";
        switch (widgetType) {
            case 27:
                secondaryText = context.getString(R.string.widget_2_text_placeholder_02);
                break;
        }
        return secondaryText;
    }
}

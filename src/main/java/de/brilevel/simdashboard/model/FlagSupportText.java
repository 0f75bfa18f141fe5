/*
 * Maps a numeric game id to a localized sentence about which flags that game reports, plus a
 * shared note shown alongside it. Both lookups resolve resource ids through the supplied Context.
 * Any id without a mapping yields an empty string, so callers can test for "" to hide the text.
 */
package de.brilevel.simdashboard.model;

import app.util.DashboardUtils;

import android.content.Context;

import java.util.Locale;

public abstract class FlagSupportText {
    public static String getFlagSupportText(Context c, int gameId) {
        // Some ids share one message: 3 and 4 here, and 34 and 35 below, return the same resource.
        if (gameId == 3 || gameId == 4){
            return c.getString(2131891572);
        }
        if (gameId == 5){
            return c.getString(2131891573);
        }

        if (gameId == 7 || gameId == 8){
            return c.getString(2131891564);
        }

        switch (gameId){
            case 1:
                return c.getString(2131891562);
            case 17:
                return c.getString(2131891570);
            case 19:
                return c.getString(2131891571);
            case 25:
                return c.getString(2131891563);
            case 32:
            case 33:
                return c.getString(2131891565);
            case 34:
            case 35:
                return c.getString(2131891572);
            case 39:
                return c.getString(2131891566);
            // The F1 entries share one template, read with an inline default, and insert the game
            // title for %s; Locale.US keeps the formatting independent of the device locale.
            case 45:
                return c.getString(2131891567);
            case 47:
                return c.getString(2131887031);
            case 56:
                return c.getString(2131891568);
            case 68:
                return String.format(Locale.US, DashboardUtils.getStringSafe(c, 2131891569, "%s supports Green, Blue and Yellow flags"), "F1 2021");
            case 71:
                return String.format(Locale.US, DashboardUtils.getStringSafe(c, 2131891569, "%s supports Green, Blue and Yellow flags"), "F1 22");
            case 75:
                return String.format(Locale.US, DashboardUtils.getStringSafe(c, 2131891569, "%s supports Green, Blue and Yellow flags"), "F1 23");
            case 79:
                return String.format(Locale.US, DashboardUtils.getStringSafe(c, 2131891569, "%s supports Green, Blue and Yellow flags"), "F1 24");
            case 83:
                return String.format(Locale.US, DashboardUtils.getStringSafe(c, 2131891569, "%s supports Green, Blue and Yellow flags"), "F1 25");
        }

        // Ids with no entry, including negative or unknown ones, fall through to an empty string.
        return "";
    }

    /**
     * Every id that has a support text gets the same note except 47, which has its own; the id
     * list mirrors getFlagSupportText, so a game added there needs adding here too.
     */
    public static String getFlagNoteText(Context c, int gameId) {
        switch (gameId){
            case 1:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 17:
            case 19:
            case 25:
            case 32:
            case 33:
            case 34:
            case 35:
            case 39:
            case 45:
            case 56:
            case 68:
            case 71:
            case 75:
            case 79:
            case 83:
                return c.getString(2131891575);
            case 47:
                return c.getString(2131887237);
            default:
                return "";
        }
    }
}

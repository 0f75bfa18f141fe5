/*
 * Decides whether an update reminder is due for a given id and shows it when it is. The id selects
 * a required server version, and unlisted ids need none. The reminder appears only when a
 * registered IP is stored, the highest known server version is positive yet below the requirement,
 * and the user has not already declined at that version or a higher one. Declining stores the
 * required version, so the same or a lower requirement stays silent afterwards.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.AppSettings;
import de.brilevel.simdashboard.R;

public abstract class ReminderDialogs {

    public static boolean showLimitWarning(final Context context, int id) {
        final int requiredVersion;
        switch (id) {
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                requiredVersion = 2;
                break;
            case 14:
            case 15:
                requiredVersion = 4;
                break;
            case 17:
                requiredVersion = 5;
                break;
            case 18:
            case 19:
                requiredVersion = 7;
                break;
            case 28:
                requiredVersion = 12;
                break;
            case 29:
            case 30:
                requiredVersion = 13;
                break;
            default:
                requiredVersion = 0;
        }

        if (requiredVersion == 0) return false;

        //Check conditions
        final String ip = AppSettings.getRegisteredIp(context);
        if (TextUtils.isEmpty(ip)) return false;

        final int serverVersion = AppSettings.getHighestServerVersion(context);
        // A version of 0 or less means no server version is known, so no reminder is shown.
        if (serverVersion > 0) {
            if (serverVersion < requiredVersion) {
                int dismissedVersion = AppSettings.getServerUpdateVersion(context);
                if (dismissedVersion >= requiredVersion) {
                    return false;
                }

                //Show message
                DialogHelper.showConfirmDialogByResource(context,
                        R.string.dialog_needs_update_title,
                        R.string.dialog_url_content,
                        R.string.button_yes,
                        R.string.button_no,
                        null,
                        new DialogHelper.NegativeCallback() {
                            @Override
                            public void onNegative() {
                                // Example: id 14 needs version 4, the server reports 3 and the
                                // stored value is 2. The dialog shows, and choosing No stores 4. A
                                // later id 17, which needs 5, can still prompt.
                                AppSettings.setServerUpdateVersion(context, requiredVersion);
                            }
                        });
                return true;
            }
        }
        return false;
    }
}

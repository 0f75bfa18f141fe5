/*
 * Reads billing settings from the encrypted preferences store "SRSettings". Each boolean state
 * array is stored as one semicolon-separated string and expanded to GameFeatures.getFlagCount()
 * entries. The community user id is stored as an int with 0 as the default, and only positive ids
 * pass isValidUserId.
 */
package billing;

import android.content.Context;

import androidx.annotation.NonNull;

import app.billing.GameFeatures;
import app.prefs.EncryptedPreferences;

public class PrefsSettingsSource implements SettingsSource {
    private final EncryptedPreferences prefs;

    public PrefsSettingsSource(@NonNull Context context) {
        prefs = EncryptedPreferences.getInstance(context, "SRSettings", 0);
    }

    private int readInt(@NonNull String key, int def) {
        return prefs.getInt(key, def);
    }

    @NonNull
    private boolean[] readBooleans(@NonNull String key) {
        String str = readString(key, "");
        String[] parts = str.split(";");
        boolean[] result = new boolean[0];
        // String.split drops trailing empty parts. A missing key still gives one empty part, so
        // the result has flag-count entries, all false. A string of only separators such as ";;"
        // gives no parts, so a zero-length array is returned.
        if (parts.length > 0) {
            int count = GameFeatures.getFlagCount();
            result = new boolean[count];
            for (int i = 0; i < count; i++) {
                if (parts.length > i) {
                    try {
                        // parseBoolean does not throw; any part other than a case-insensitive
                        // "true" becomes false. For example, "true;no" with three flags gives
                        // true, false, false.
                        result[i] = Boolean.parseBoolean(parts[i]);
                    } catch (Exception ignore) {
                        result[i] = false;
                    }
                } else
                    result[i] = false;
            }
        }
        return result;
    }

    @Override
    public boolean[] getLastCState() {
        return readBooleans("lastCState");
    }

    @Override
    public boolean[] getLastState() {
        return readBooleans("lastState");
    }

    @Override
    public int getCommunityUserId() {
        return readInt("communityUserId", 0);
    }

    @Override
    public boolean isValidUserId(int userId) {
        return userId > 0;
    }

    @NonNull
    public String readString(@NonNull String key, @NonNull String defValue) {
        return prefs.getString(key, defValue);
    }
}

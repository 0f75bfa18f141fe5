/*
 * Finds and deletes map files in the app's external files directory, and reads a map's
 * version.json through a content URI into a ModProfile. readMapInfo parses the JSON in one of two
 * layouts, chosen by whether infoFormat is present. getMapVersion reports a version only when the
 * parsed profile is marked pinned.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import de.brilevel.simdashboard.model.ModProfile;

public abstract class MapFileUtils {
    public static long DATA_VERSION = 56180771L;

    /**
     * Returns the deleted file only when it existed and was removed; a null context, an empty
     * name, a failed delete or any exception gives null.
     */
    public static File deleteMapFile(Context context, String fileName) {
        if (context != null && !TextUtils.isEmpty(fileName)) {
            try {
                File mapFile = getMapFile(context, fileName);
                if (mapFile.exists()) {
                    if (mapFile.delete()) {
                        return mapFile;
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static File getMapFile(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        return new File(getExternalFilesRoot(context), fileName);
    }

    /**
     * Returns -1 for any profile that is not marked pinned, including one whose JSON failed to
     * parse.
     */
    public static int getMapVersion(Context context, String mapId) {
        ModProfile modProfile = readMapInfo(context, mapId);
        if (modProfile.isPinned()) {
            return modProfile.getVersion();
        }
        return -1;
    }

    public static ModProfile readMapInfo(Context context, String mapId) {
        String content = ContentUtils.readUri(context, buildVersionUrl(mapId), false);
        ModProfile modProfile = new ModProfile();
        try {
            JSONObject json = new JSONObject(content);
            int version = json.getInt("version");
            modProfile.setVersion(version);
            // With infoFormat present, its value becomes the slot. From 2 upward the descriptive
            // fields are read, and the profile is pinned only if it has a non-empty map name and a
            // gameId of at least 1. Installed is always false in this layout.
            if (json.has("infoFormat")) {
                modProfile.setSlot(json.getInt("infoFormat"));
                if (modProfile.getSlot() >= 2) {
                    String mapName = json.getString("mapName");
                    modProfile.setModPath(mapName);
                    String modName = json.getString("modName");
                    String lowerCase = modName.trim().toLowerCase();
                    modProfile.setModName(lowerCase);
                    String description = json.getString("description");
                    modProfile.setLabel(description);
                    modProfile.setRank(json.getInt("minAppVersion"));
                    modProfile.setGameId(json.getInt("gameId"));
                    modProfile.setPinned((TextUtils.isEmpty(modProfile.getModPath()) || modProfile.getGameId() < 1) ? false : true);
                } else {
                    modProfile.setPinned(false);
                }
                modProfile.setInstalled(false);
            } else {
                modProfile.setSlot(1);
                modProfile.setInstalled(true);
                modProfile.setPinned(version >= 1 && version <= 7);
            }
        } catch (JSONException e) {
            // A missing required key or badly formed text ends up here, giving version -1 and
            // pinned false; fields set before the failing key keep their values.
            modProfile.setPinned(false);
            modProfile.setVersion(-1);
        }
        return modProfile;
    }

    public static String getExternalFilesRoot(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        // Gives an empty string when external storage is not available.
        return externalFilesDir != null ? externalFilesDir.getAbsolutePath() : "";
    }

    private static String buildVersionUrl(String mapId) {
        return "content://de.brilevel.simdashboard.mapfile/" + mapId + "/version.json";
    }

    public static boolean isUhdObb(String fileName) {
        return TextUtils.equals(fileName, "uhd.obb");
    }
}

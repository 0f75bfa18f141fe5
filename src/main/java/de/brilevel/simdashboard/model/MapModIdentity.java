/*
 * Identifies a mod by game id and mod name for the GameMod interface, with the name passed through
 * DashboardUtils.safeString. empty() builds an identity with game id 0, which isValid reports as
 * invalid.
 */
package de.brilevel.simdashboard.model;

import app.input.GameMod;
import app.util.DashboardUtils;

import android.text.TextUtils;

public class MapModIdentity implements GameMod {

    private int gameId;
    private String modName;

    private MapModIdentity() {
        gameId = 0;
        modName = "";
    }

    public MapModIdentity(int gameId, String modName) {
        this.gameId = gameId;
        this.modName = DashboardUtils.safeString(modName);
    }


    public static MapModIdentity empty() {
        return new MapModIdentity();
    }

    /**
     * Identity for a game as a whole, with an empty mod name.
     */
    public static MapModIdentity forGame(int gameId) {
        return new MapModIdentity(gameId, "");
    }

    @Override
    public int getGameId() {
        return gameId;
    }

    @Override
    public String getModName() {
        return modName;
    }

    @Override
    public boolean isValid() {
        // Any game id of 1 or more counts as valid, so the default 0 and negative ids do not.
        return this.gameId >= 1;
    }

    public String getLocalFileName() {
        return MapInfo.constructLocalFileName(this.gameId, this.modName);
    }

    /**
     * Compares only the mod names. Two identities for different games with equal names match.
     */
    public boolean isSameMod(MapModIdentity localInfo) {
        if (localInfo == null) {
            return false;
        }

        return TextUtils.equals(this.modName, localInfo.getModName());
    }
}

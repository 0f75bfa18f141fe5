package de.brilevel.simdashboard.model;

import app.input.GameMod;
import app.util.DashboardUtils;

import android.text.TextUtils;

/**
 * Lightweight game/mod pair. modName is never null after construction.
 */
public class ModIdentity2 implements GameMod {

    private int gameId;
    private String modName;

    private ModIdentity2() {
        gameId = 0;
        modName = "";
    }

    public ModIdentity2(int gameId, String modName) {
        this.gameId = gameId;
        this.modName = DashboardUtils.safeString(modName);
    }


    public static ModIdentity2 empty() {
        return new ModIdentity2();
    }

    public static ModIdentity2 forGame(int gameId) {
        return new ModIdentity2(gameId, "");
    }

    @Override
    public int getGameId() {
        return gameId;
    }

    @Override
    public String getModName() {
        return modName;
    }

    /**
     * Ids below 1 are invalid, so both empty() and forGame(0) give an invalid identity.
     */
    @Override
    public boolean isValid() {
        return this.gameId >= 1;
    }

    public String getLocalFileName() {
        return MapInfo.constructLocalFileName(this.gameId, this.modName);
    }

    /**
     * Compares only mod names. Two identities with different game ids but the same mod name count
     * as the same.
     */
    public boolean isSameMod(ModIdentity2 localInfo) {
        if (localInfo == null) {
            return false;
        }

        return TextUtils.equals(this.modName, localInfo.getModName());
    }
}

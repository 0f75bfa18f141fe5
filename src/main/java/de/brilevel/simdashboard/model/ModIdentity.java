/*
 * Identifies a game mod by game id and mod name, and carries its game name, path, slot, state and
 * the time it was last marked updated. Matching and validity use only the game id and the mod
 * name.
 */
package de.brilevel.simdashboard.model;

import android.text.TextUtils;

import app.input.GameMod;

public class ModIdentity {
    private String gameName;
    private int gameId;
    private int slot;
    private int state;
    private String modName;
    private String path;
    /**
     * Stays 0 until markUpdated() runs, so until then getAgeMillis() returns the time since the
     * epoch.
     */
    private long lastUpdated;

    public ModIdentity(String game, int gameId, String modName, String path) {
        this.gameName = game;
        this.gameId = gameId;
        this.modName = modName;
        // -1 means no slot has been assigned yet.
        this.slot = -1;
        this.state = 0;
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public int getSlot() {
        return slot;
    }

    public int getGameId() {
        return gameId;
    }

    public String getPath() {
        return path;
    }

    public String getModName() {
        return modName;
    }

    public long getAgeMillis() {
        // Math.abs keeps the age positive even if the clock moved back after markUpdated().
        return Math.abs(System.currentTimeMillis() - this.lastUpdated);
    }

    public String getGameName() {
        return gameName;
    }

    public boolean matches(int gameId, String modName) {
        return getGameId() == gameId && TextUtils.equals(getModName(), modName);
    }

    /**
     * A null mod never matches; any other mod is compared by its game id and mod name.
     */
    public boolean matches(GameMod mod) {
        if (mod == null)
            return false;

        return matches(mod.getGameId(), mod.getModName());
    }

    /**
     * False for the empty identity: it needs a game and a mod name.
     */
    public boolean isValid() {
        return gameId > 0 && !TextUtils.isEmpty(modName);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void markUpdated() {
        this.lastUpdated = System.currentTimeMillis();
    }

    /**
     * An identity of no game and no mod.
     */
    public static ModIdentity empty() {
        return new ModIdentity("", 0, "", "");
    }

    /**
     * Copies every field, including slot, state and lastUpdated, so the copy reports the same age
     * as the source.
     */
    public ModIdentity(ModIdentity modIdentity) {
        this.gameName = modIdentity.gameName;
        this.gameId = modIdentity.gameId;
        this.modName = modIdentity.modName;
        this.slot = modIdentity.slot;
        this.state = modIdentity.state;
        this.path = modIdentity.path;
        this.lastUpdated = modIdentity.lastUpdated;
    }
}

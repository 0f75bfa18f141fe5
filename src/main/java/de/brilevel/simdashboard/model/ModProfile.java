/*
 * Mutable settings bean for one mod profile, filled in through its setters. Its only logic is
 * isCompatibleWith, which tests whether a MapInfo belongs to the same game, version and mod name.
 */
package de.brilevel.simdashboard.model;

import android.text.TextUtils;

public class ModProfile {
    private int gameId;
    private int version;
    private int slot;
    private boolean installed;
    private String modPath;
    private int rank;
    private String modName;
    private boolean pinned;
    private String label;

    public String getLabel() {
        return label;
    }

    public int getGameId() {
        return gameId;
    }

    public int getSlot() {
        return slot;
    }

    public String getModPath() {
        return modPath;
    }

    public int getRank() {
        return rank;
    }

    public String getModName() {
        return modName;
    }

    public int getVersion() {
        return version;
    }

    public boolean isInstalled() {
        return installed;
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * A null map is never compatible. Otherwise version, mod name and game id must all match.
     * Names are compared with TextUtils.equals, so two null names count as equal. Slot, rank,
     * path, install state, pin flag and label play no part.
     */
    public boolean isCompatibleWith(MapInfo mapInfo) {
        if (mapInfo == null)
            return false;

        return (mapInfo.getVersion() == getVersion() && TextUtils.equals(mapInfo.getModName(), getModName()) &&
                mapInfo.getGameId() == getGameId());
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public void setModPath(String modPath) {
        this.modPath = modPath;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

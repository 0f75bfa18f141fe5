/*
 * Groups the map variants of one mod for one game and answers questions about them: which variant
 * is installed, which one to offer, which one is selected and which ones can be deleted.
 * fromModMaps builds a group from ModMapVersions and keeps only variants that are installed or
 * downloadable, so every group it returns holds at least one map. Most queries call
 * MapInfo.isInstalled with a Context and treat a result of 1 as installed. Selection, the
 * highlight flag and the attached ModIdentity are mutable fields that callers change through
 * setters.
 */
package de.brilevel.simdashboard.model;

import app.util.DashboardUtils;
import app.util.DownloadController;
import app.zip.MapZipContentProvider;
import de.brilevel.simdashboard.data.ModMapVersions;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapGroup {

    private final int gameId;
    private final List maps;
    private final String modName;

    private String mapName;
    /**
     * Index into maps chosen through selectMap. It starts at 0, the first variant.
     */
    private int selectedIndex = 0;
    private boolean highlighted;

    /**
     * Starts as a ModIdentity built from this group's game id and mod name. setLocalInfo replaces
     * it, and isStatusReady reads its slot.
     */
    private ModIdentity localInfo;

    private MapGroup(int gameId, String modName, List maps) {
        this.gameId = gameId;
        this.modName = DashboardUtils.safeString(modName);
        this.maps = maps;

        // The group's name is taken from the first map, or "" for an empty list.
        if(maps.size()>0) {
            this.mapName = ((MapInfo)maps.get(0)).getMapName();
        } else {
            this.mapName = "";
        }

        localInfo = new ModIdentity("", gameId, modName, "");
    }

    /**
     * Returns null when modMaps is null or has no maps, or when no map survives the
     * filter, so callers never get an empty group.
     */
    public static MapGroup fromModMaps(Context context, ModMapVersions modMaps) {

        if (modMaps != null && modMaps.hasMaps()) {
            List infos = modMaps.getMapInfos();
            if (infos == null) {
                return null;
            }

            List validateList = new ArrayList();
            for (MapInfo mapInfo : (List<MapInfo>) infos) {

                //prevent null reference
                if (mapInfo == null) {
                    continue;
                }

                // A map is kept if it has a download file name or reports isInstalled == 1. For
                // example, a map with no download name that reports 0 is dropped.
                if(!mapInfo.hasDownloadFileName() && mapInfo.isInstalled(context)!= 1) {
                    continue;
                }

                validateList.add(mapInfo);
            }

            // Only a non-empty result becomes a group, so getFirstMap and the constructor's name
            // lookup always find an element.
            if (validateList.size() > 0) {
                return new MapGroup(modMaps.getGameId(), modMaps.getModName(), validateList);
            }
        }

        return null;
    }

    /**
     * Assumes at least one map, which fromModMaps guarantees.
     */
    private MapInfo getFirstMap() {
        return (MapInfo) this.maps.get(0);
    }

    /**
     * Deletes the local files of the group's maps and returns how many were deleted, or a negative
     * code from canBeDeleted if any map refused. Only maps whose isInstalled is 1 or -1 are
     * considered. With alwaysRemoveAll, every such map is deleted without asking canBeDeleted.
     */
    public int deleteInstalledMaps(Context context, boolean alwaysRemoveAll, MapInfo activeMap) {

        if (context == null || maps == null)
            return 0;

        int counter = 0;
        int retCode = 1;

        List deleteList = new ArrayList();
        for (MapInfo map : (List<MapInfo>) maps) {
            int installed = map.isInstalled(context);
            if (installed != 1 && installed != -1) {
                continue;
            }

            if (alwaysRemoveAll) {
                deleteList.add(map);
                continue;
            }

            final int retCC = map.canBeDeleted(context, activeMap);
            // A negative result leaves this map out and is remembered. If several maps refuse, the
            // code of the last refusal is returned.
            if (retCC < 0) {
                retCode = retCC;
            } else {
                deleteList.add(map);
            }

        }

        for (MapInfo deleteMap : (List<MapInfo>) deleteList) {

            File deleteFile = deleteMap.deleteLocalMap(context);
            // A null result from deleteLocalMap means nothing was removed. The database, download
            // status and archive release steps are then skipped, and the map is not counted.
            if (deleteFile != null) {
                // Failures in database cleanup and archive release are swallowed, so one failing step
                // does not stop the other files from being deleted or counted.
                try {
                    SimDataSource.getInstance(context).deleteMapInfoIfEmpty(deleteMap);
                } catch (Exception e) {
                }

                DownloadController.getInstance().notifyStatusOne(gameId, modName);

                try {
                    MapZipContentProvider.requestRelease(context, "release_single_file", deleteFile.getAbsolutePath());
                } catch (Exception e){

                }
                counter++;
            }

        }

        // A refusal wins over the count. With three candidates where one returns -2 and two are
        // deleted, the result is -2, not 2.
        return (retCode == 1) ? counter : retCode;
    }

    public ModIdentity getLocalInfo() {
        return localInfo;
    }

    public int getGameId() {
        return gameId;
    }

    public MapInfo getInstalledMap(Context context) {
        if (context == null) {
            return null;
        }

        for (MapInfo f : (List<MapInfo>) maps) {
            if (f.isInstalled(context) == 1) {
                return f;
            }
        }

        return null;
    }

    public MapInfo getDefaultMap() {
        return getFirstMap();
    }

    /**
     * Walks the maps in list order and returns the first that is installed or downloadable, so an
     * earlier downloadable map wins over a later installed one. Returns null when none qualifies.
     */
    public MapInfo getAvailableMap(Context context) {

        if (this.maps == null || this.maps.size() == 0) {
            return null;
        }

        for (MapInfo map: (List<MapInfo>) this.maps) {

            //prio for installed map
            if(map.isInstalled(context) == 1) {
                return map;
            }

            //prio for downloadable map
            if(map.hasDownloadFileName()) {
                return  map;
            }
        }


        return null;
    }

    public int getVersion(Context context) {
        MapInfo mapInfo = getAvailableMap(context);
        // Falls back to version 1 when no map is available.
        return mapInfo != null ? mapInfo.getVersion() : 1;
    }

    public MapInfo getMap(int index) {
        if (index < 0 || index >= this.maps.size()) {
            return null;
        }

        return (MapInfo) this.maps.get(index);
    }

    public List getMaps() {
        return maps;
    }

    public String getModName() {
        return modName;
    }

    public String getMapName2() {
        return mapName;
    }

    /**
     * Strips everything from the last hyphen on: "alpine-2" becomes "alpine" and "a-b-c" becomes
     * "a-b". A name without a hyphen is returned unchanged.
     */
    public String getBaseMapName() {
        String origMapName = getMapName2();
        int idx = origMapName.lastIndexOf("-");
        if(idx>=0 && idx < origMapName.length()) {
            origMapName = origMapName.substring(0, idx);
        }

        return origMapName;
    }

    /**
     * Returns null if the stored index is out of range, whereas getSelectedIndex reports 0 in that
     * case.
     */
    public MapInfo getSelectedMap() {
        return getMap(this.selectedIndex);
    }

    /**
     * Clamps an out-of-range index to 0 without changing the stored value.
     */
    public int getSelectedIndex() {
        int ix = this.selectedIndex;

        if ( ix < 0 || ix >= this.maps.size()) {
            ix = 0;
        }

        return ix;
    }

    public boolean hasInstalledMap(Context context) {
        if (context == null) {
            return false;
        }

        for (MapInfo map: (List<MapInfo>) maps) {
            if (map.isInstalled(context) == 1) {
                return true;
            }
        }

        return false;
    }

    public boolean isStatusReady() {

        // The group counts as ready when the attached identity's slot is 1, 2 or 4.
        int stateId = localInfo.getSlot();

        return (stateId == 1 || stateId == 2 || stateId == 4);
    }

    public boolean isSameMod(int gameId, String modName) {
        // Matches on game id and mod name. TextUtils.equals treats two nulls as equal.
        return getGameId() == gameId && (TextUtils.equals(getModName(), modName));
    }

    public boolean matchesLocalInfo(ModIdentity localInfo) {
        if (localInfo == null) {
            return false;
        }

        return isSameMod(localInfo.getGameId(), localInfo.getModName());
    }

    public boolean isSameGroup(MapGroup mapGroup) {
        if (mapGroup == null) {
            return false;
        }

        return isSameMod(mapGroup.getGameId(), mapGroup.getModName());
    }

    public boolean isHighlighted() {
        return this.highlighted;
    }


    public void setHighlighted(boolean value) {
        this.highlighted = value;
    }

    public boolean selectMap(int index) {

        // Rejects negative or too-large indexes and leaves the current selection as it was.
        if (index < 0 || index >= maps.size()) {
            return false;
        }
        this.selectedIndex = index;
        return true;
    }

    public void setLocalInfo(ModIdentity localInfo) {
        this.localInfo = localInfo;
    }

}

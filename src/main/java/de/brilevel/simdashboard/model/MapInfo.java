/*
 * Describes one downloadable map mod for a game: its JSON-mapped metadata, the local file name it
 * is stored under, and whether it is valid. isInstalled inspects the stored copy through
 * MapFileUtils. canBeDeleted asks SimDataSource whether the other of games 29 and 30, which share
 * legacy map files, still depends on that copy. Validity is recomputed whenever gameId or version
 * changes, and getLegacyMapInfos supplies fixed built-in entries for those two games.
 */
package de.brilevel.simdashboard.model;

import app.input.GameMod;
import app.util.DashboardUtils;
import app.util.MapFileUtils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapInfo implements GameMod {

    public static final int INSTALLED_STATUS_CORRUPTFILE = -1;
    public static final int INSTALLED_STATUS_NOTINSTALLED = 0;
    public static final int INSTALLED_STATUS_INSTALLED = 1;
    public static final int INSTALLED_STATUS_NOCONTEXT = -2;

    /**
     * Result codes of canBeDeleted; the negative one means the other game may still need the file.
     */
    public static final int DELETE_POSSIBLE_RESULT_INUSE_ETS2ATS = -1, DELETE_POSSIBLE_RESULT_UNKNOWN = 0, DELETE_POSSIBLE_RESULT_OK = 1;

    @Expose
    @SerializedName("gameid")
    private int gameId;

    @Expose
    @SerializedName("mapname")
    private String mapName;

    @Expose
    @SerializedName("modname")
    private String modName;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("version")
    private int version;

    @Expose
    @SerializedName("size")
    private int sizeInMegaBytes;

    @Expose
    @SerializedName("filename")
    private String filename;


    private boolean isValid, isLegacyMapInfo;
    private String localFileName;

    /**
     * Empty placeholder: gameId and version stay 0, so the entry is invalid, and every string
     * starts empty rather than null.
     */
    private MapInfo(){
        this.isValid = false;
        this.mapName = "";
        this.modName = "";
        this.description = "";
        this.filename = "";
        this.localFileName = "";
    }

    public MapInfo(int gameId, String mapName, String modName, String description, int version, int sizeInMegaBytes, String filename){
        this.gameId = gameId;
        this.mapName = DashboardUtils.safeString(mapName);
        this.modName = DashboardUtils.safeString(modName);
        this.description = DashboardUtils.safeString(description);
        this.version = version;
        this.sizeInMegaBytes = sizeInMegaBytes;
        this.filename = DashboardUtils.safeString(filename);
        // Built from the raw modName argument, e.g. game 30 with mod "abc" gives "30_abc.obb".
        this.localFileName = constructLocalFileName(gameId, modName);
        this.isLegacyMapInfo = false;
        updateIsValid();
    }

    public MapInfo(int gameId, String mapName, String modName, String description, int version, int sizeInMegaBytes, String filename, String localFileName){
        // Delegates first, then replaces the derived local name with the given one and marks the
        // entry legacy, so several entries can name one file such as "uhd.obb".
        this(gameId, mapName, modName, description, version, sizeInMegaBytes, filename);
        this.localFileName = localFileName;
        this.isLegacyMapInfo = true;
    }

    public static MapInfo EMPTY(int gameId){
        MapInfo empty = new MapInfo();
        // Going through setGameId reruns updateIsValid, but version is still 0, so the result
        // stays invalid.
        empty.setGameId(gameId);
        return empty;
    }

    public static MapInfo EMPTY(){
        return new MapInfo();
    }

    public static String constructLocalFileName(int gameId, String modName){
        return String.valueOf(gameId) + "_" + modName + ".obb";
    }

    /**
     *
     * @param gameId Game to check legacy list
     * @return Empty list for none legacy games, otherwise all legacy map infos for the game.
     */
    public static List<MapInfo> getLegacyMapInfos(int gameId){
        // Entries are added newest version first, which canBeDeleted's loop depends on; every
        // legacy entry has an empty mod name and the local name "uhd.obb" for both games, and ids
        // other than 29 and 30 get the empty list.
        List<MapInfo> maps = new ArrayList<>();
        switch (gameId){
            case 29:
                maps.add(new MapInfo(gameId, "Original - V7 (Black Sea)", "", "Includes all Map Content up to the Road to the Black Sea DLC", 7, GameVersion.CURRENT.getSizeLimit(), GameVersion.CURRENT.getKey(), "uhd.obb"));
                maps.add(new MapInfo(gameId, "Original - V6 (Black Sea)", "", "Includes all Map Content up to the Road to the Black Sea DLC", 6, GameVersion.V6.getSizeLimit(), GameVersion.V6.getKey(), "uhd.obb"));
                maps.add(new MapInfo(gameId, "Original - V5 (Black Sea)", "", "Includes all Map Content up to the Road to the Black Sea DLC", 5, GameVersion.V5.getSizeLimit(), GameVersion.V5.getKey(), "uhd.obb"));
                maps.add(new MapInfo(gameId, "Original - V4 (Baltic Sea)", "", "Includes all Map Content up to the Beyond the Baltic Sea DLC", 4, GameVersion.V4.getSizeLimit(), GameVersion.V4.getKey(), "uhd.obb"));
                maps.add(new MapInfo(gameId, "Original - V3 (Baltic Sea)", "", "Includes all Map Content up to the Beyond the Baltic Sea DLC", 3, GameVersion.V3.getSizeLimit(), GameVersion.V3.getKey(), "uhd.obb"));
                maps.add(new MapInfo(gameId, "Original - V2 (Italy)", "", "Includes all Map Content up to the Italy DLC", 2, GameVersion.V2.getSizeLimit(), GameVersion.V2.getKey(), "uhd.obb"));
            break;
            case 30:
                maps.add(new MapInfo(gameId, "Original - V7 (Colorado)", "", "Includes all Map Content up to the Colorado DLC", 7, GameVersion.CURRENT.getSizeLimit(), GameVersion.CURRENT.getKey(), "uhd.obb"));
                maps.add(new MapInfo(gameId, "Original - V6 (Idaho)", "", "Includes all Map Content up to the Idaho DLC", 6, GameVersion.V6.getSizeLimit(), GameVersion.V6.getKey(), "uhd.obb"));
                maps.add(new MapInfo(gameId, "Original - V5 (Utah)", "", "Includes all Map Content up to the Utah DLC", 5, GameVersion.V5.getSizeLimit(), GameVersion.V5.getKey(), "uhd.obb"));
                maps.add(new MapInfo(gameId, "Original - V4 (Washington)", "", "Includes all Map Content up to the Washington DLC", 4, GameVersion.V4.getSizeLimit(), GameVersion.V4.getKey(), "uhd.obb"));
                maps.add(new MapInfo(gameId, "Original - V3 (Oregon)", "", "Includes all Map Content up to the Oregon DLC", 3, GameVersion.V3.getSizeLimit(), GameVersion.V3.getKey(), "uhd.obb"));
                maps.add(new MapInfo(gameId, "Original - V2 (New Mexico)", "", "Includes all Map Content up to the New Mexico DLC", 2, GameVersion.V2.getSizeLimit(), GameVersion.V2.getKey(), "uhd.obb"));
                break;
        }
        return maps;
    }

    public int canBeDeleted(Context c, MapInfo incomingMap){
        // Non-legacy file names include the game id, so no check against the other game is made.
        if (!isLegacyMapInfo){
            return DELETE_POSSIBLE_RESULT_OK;
        }

        // legacy maps are shared between game ids 29 and 30
        int otherGameId = (gameId == 29 ? 30 : 29);
        // Any id other than 29 yields 29 as the other game. Each early return below means nothing
        // in the other game refers to this file: no widgets, no map widget for this mod, or no map
        // list.
        if (!SimDataSource.getInstance(c).hasLayoutWidgetsForGame(otherGameId)){
            return DELETE_POSSIBLE_RESULT_OK;
        }

        MapGroup mapWidgets = SimDataSource.getInstance(c).findMapWidget(c, otherGameId, this.getModName());
        if (mapWidgets == null){
            return DELETE_POSSIBLE_RESULT_OK;
        }

        List<MapInfo> mapWsMaps = mapWidgets.getMaps();
        if  (mapWsMaps == null){
            return DELETE_POSSIBLE_RESULT_OK;
        }

        // An incoming newer legacy map takes over the file, so deletion is allowed; because &&
        // binds tighter than ||, the empty-mod test applies only to game 30, while any newer
        // game-29 legacy map passes.
        if (incomingMap != null && incomingMap.isLegacyMapInfo() && (incomingMap.getGameId() == 29 || incomingMap.getGameId() == 30 && TextUtils.isEmpty(incomingMap.getModName())) && incomingMap.getVersion() > this.getVersion()){
            return DELETE_POSSIBLE_RESULT_OK;
        }

        // Walks the other game's maps while they are newer than this one and stops at the first
        // that is not. Example: this is V5 and the list is V7, V6, V5; if neither V7 nor V6
        // reports installed, the loop breaks at V5 and the result is in use.
        for (MapInfo mapWsMap : mapWsMaps){
            if (mapWsMap.getVersion() <= this.getVersion()){
                break;
            }

            // the other game already has a newer map installed
            if (mapWsMap.isInstalled(c) == INSTALLED_STATUS_INSTALLED){
                return DELETE_POSSIBLE_RESULT_OK;
            }
        }

        return DELETE_POSSIBLE_RESULT_INUSE_ETS2ATS;
    }

    public File deleteLocalMap(Context c){
        // Uses localFileName, so a legacy entry targets the shared file name; the returned File
        // comes straight from MapFileUtils.
        return MapFileUtils.deleteMapFile(c, localFileName);
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadFileName() {
        return filename;
    }

    @Override
    public int getGameId() {
        return gameId;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public String getMapName() {
        return mapName;
    }

    @Override
    public String getModName() {
        return modName;
    }

    public int getSizeInMegaBytes() {
        return sizeInMegaBytes;
    }

    public int getVersion() {
        return version;
    }

    public boolean hasDownloadFileName(){
        return !TextUtils.isEmpty(filename);
    }

    public int isInstalled(Context c){
        // Without a Context no file root can be resolved, so a distinct status is returned instead
        // of NOTINSTALLED.
        if (c == null){
            return INSTALLED_STATUS_NOCONTEXT;
        }

        try{
            File externalCopy = new File(MapFileUtils.getExternalFilesRoot(c), this.getLocalFileName());
            if (externalCopy.exists()){
                ModProfile existing = MapFileUtils.readMapInfo(c, this.getLocalFileName());

                // When the stored profile does not report itself installed, compatibility with
                // this entry decides between installed and corrupt.
                if (!existing.isInstalled()){
                    return existing.isCompatibleWith(this)? INSTALLED_STATUS_INSTALLED : INSTALLED_STATUS_CORRUPTFILE;
                }

                // Otherwise versions must match exactly; a stored version of -1 marks the copy
                // corrupt, and any other mismatch, older or newer, counts as not installed.
                return existing.getVersion() == this.getVersion() ? INSTALLED_STATUS_INSTALLED : existing.getVersion() == -1 ? INSTALLED_STATUS_CORRUPTFILE : INSTALLED_STATUS_NOTINSTALLED;
            }
        }
        catch (Exception e){
            // an unreadable copy counts as not installed
        }

        return INSTALLED_STATUS_NOTINSTALLED;
    }

    public boolean isLegacyMapInfo() {
        return isLegacyMapInfo;
    }

    /**
     * Compares only mod name and version, not game id or map name; TextUtils.equals treats two
     * nulls as equal.
     */
    public boolean isSameModAndVersion(MapInfo other){
        if (other == null){
            return false;
        }

        return TextUtils.equals(other.getModName(), this.getModName()) && other.getVersion() == this.getVersion();
    }

    @Override
    public boolean isValid() {
        return isValid;
    }

    public void setDescription(String description) {
        this.description = DashboardUtils.safeString(description);
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
        updateIsValid();
    }

    public void setMapName(String mapName) {
        this.mapName = DashboardUtils.safeString(mapName);
    }

    public void setModName(String modName) {
        this.modName = DashboardUtils.safeString(modName);
    }

    public void setSizeInMegaBytes(int sizeInMegaBytes) {
        this.sizeInMegaBytes = sizeInMegaBytes;
    }

    /**
     * Sets the flag directly; the next setGameId or setVersion call recomputes it and overrides
     * this value.
     */
    public void setValid(boolean valid) {
        isValid = valid;
    }

    public void setVersion(int version) {
        this.version = version;
        updateIsValid();
    }

    @Override
    public String toString() {
        return DashboardUtils.safeString(mapName);
    }

    public void updateIsValid(){
        // Valid needs a positive game id and version: game 29 with version 0 is invalid, with
        // version 7 valid.
        this.isValid = gameId >= 1 && version > 0;
    }

}

/*
 * Keeps the app's stored records in one process-wide object backed by SQLite: layout pages and
 * their widgets, widget-to-mod map links, the map catalogue and per-mod known-version decisions,
 * button boxes, button-to-action mappings, forwarding targets, file-to-resource mappings and
 * stored upgrades. Pages (layoutpages) own widgets (layoutwidgets) through lp_layout_id, and
 * mapwidgets rows point at widget ids, so bulk widget deletes are followed by a sweep of orphaned
 * map rows. Widget edits either mark the page dirty and send a WidgetImageProvider notification,
 * or only call markUpdated, depending on a documentVisible flag. Import and copy paths count items
 * per widget and stop or refuse once the total would pass three, unless told to ignore that limit,
 * and report the outcome through PersistResult. getInstance must be called to obtain the object,
 * and it also reopens the database after close().
 */
package de.brilevel.simdashboard.model;

import app.prefs.DefaultPrefsSettings;
import app.billing.GameFeatures;
import games.GameSupport;
import app.input.BackgroundWidget;
import app.input.ConfigurableItem;
import app.input.GameMod;
import app.input.LayoutItem;
import app.widget.render.WidgetImageProvider;
import app.util.ContentUtils;
import app.util.DashboardUtils;
import app.util.DesignUploader;
import app.util.DisplayGrid;
import app.util.ImageCache;
import app.util.LayoutCodec;
import app.util.ModelRegistry;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.Keep;
import androidx.core.util.Pair;

import de.brilevel.simdashboard.activity.AddForwardingActivity;
import de.brilevel.simdashboard.data.ButtonAssignment;
import de.brilevel.simdashboard.data.ButtonBox;
import de.brilevel.simdashboard.data.ModMapVersions;
import de.brilevel.simdashboard.widget.RoundedLabelView;
import de.brilevel.simdashboard.widget.HeadingLabelView;
import de.brilevel.simdashboard.widget.timetable.TimeTableView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Singleton whose only constructor is private; every caller shares the instance held in the static
 * field below, and all methods act on the one database handle it keeps.
 */
public class SimDataSource {

    /**
     * Set once on the first getInstance call with a non-null context and never cleared; close()
     * releases only the handles, not this reference.
     */
    private static SimDataSource instance;
    /**
     * Writable handle opened by openDatabase; it is null after close() until the next getInstance
     * call reopens it, and no query method checks it before use.
     */
    private SQLiteDatabase database;
    /**
     * Opens the database for openDatabase; close() closes it and sets it to null so that
     * openDatabase builds a new one.
     */
    private DatabaseHelper helper;
    /**
     * Holds the application context taken in getInstance; it is used to build the helper, to find
     * preview images in copyLayout and for the custom data rewrites in addLayoutWidget.
     */
    private Context context;

    private SimDataSource(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance, creating it from the application context on the first call.
     * Every call also runs openDatabase, so a handle released by close() is reopened here. Before
     * any instance exists, a null context gives null. The custom game-name callback is registered
     * only when the instance is created, and it points ButtonCodes at getButtonBoxName.
     */
    public static synchronized SimDataSource getInstance(Context context) {
        if (instance != null) {
            instance.openDatabase();
            return instance;
        } else if (context != null) {
            instance = new SimDataSource(context.getApplicationContext());
            instance.openDatabase();
            ButtonCodes.setCustomGameNames(instance::getButtonBoxName);
            return instance;
        } else {
            return null;
        }
    }

    @Keep
    public SQLiteDatabase getDb() {
        return database;
    }

    /**
     * Creates the helper and the writable handle only where they are null, under the instance lock
     * that close() also takes, so a concurrent close cannot leave one of the pair half-set.
     */
    private void openDatabase() {
        synchronized (this) {
            if (helper == null) {
                helper = new DatabaseHelper(context);
            }
            if (database == null) {
                database = helper.getWritableDatabase();
            }
        }
    }

    /**
     * Updates the stored upgrades to the given upgrades.
     * If both lists hold the same elements only the last-seen timestamps of the stored upgrades are refreshed.
     *
     * @param newUpgrades the upgrades to store
     */
    public void updateUpgrades(List<DatasetEntry> newUpgrades) {
        // The stored list is read first because sameElements compares it with the new one; each
        // stored entry carries its row _id from getUpgrades, which touchUpgrade needs to address
        // the row.
        List<DatasetEntry> oldUpgrades = getUpgrades();
        if (DatasetEntry.sameElements(oldUpgrades, newUpgrades)) {
            //Update timestamps old upgrades
            if (oldUpgrades != null && oldUpgrades.size() > 0) {
                for (DatasetEntry oldEntry : oldUpgrades) {
                    // Entries without both a label and a value are skipped; touchUpgrade would
                    // reject them anyway with the same test.
                    if (oldEntry != null && oldEntry.hasLabelAndValue())
                        touchUpgrade(oldEntry);
                }
            }
        } else {
            // The table is cleared before inserting, so a null or empty newUpgrades leaves it
            // empty. Each entry is inserted with op_id -1 and so gets a fresh row _id.
            deleteUpgrades();
            if (newUpgrades != null && newUpgrades.size() != 0) {
                for (DatasetEntry upgrade : newUpgrades) {
                    if (upgrade != null && upgrade.hasLabelAndValue()) {
                        saveUpgrade(-1, upgrade);
                    }
                }
            }
        }
    }

    /**
     * Reads the page's lp_dirtpreview flag, where only the stored value 1 counts as dirty. A
     * missing page or any exception during the query gives false, and the finally block closes the
     * cursor on every path.
     */
    public boolean isDirtPreview(long layoutId) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT lp_dirtpreview FROM layoutpages WHERE _id = " + layoutId, null);
            if (cursor != null && cursor.moveToFirst()) {
                return (cursor.getInt(0) == 1);
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) cursor.close();
        }
        return false;
    }

    /**
     * Builds one LayoutInfo per page of the game, in the lp_sort then _id order of
     * queryLayoutPages. Only the page id is read from each row, and the span is set to the game
     * code itself. A game without pages gives an empty list.
     */
    public List<LayoutInfo> getLayoutPageItems(int selectedCode) {
        ArrayList<LayoutInfo> items = new ArrayList<>();
        Cursor cursor = queryLayoutPages(selectedCode);
        try {
            while (cursor.moveToNext()) {
                LayoutInfo item = new LayoutInfo();
                item.setLayoutId(cursor.getLong(cursor.getColumnIndex("_id")));
                item.setSpan(selectedCode);
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * Looks up the resource name stored for videoFileName in filesrces, which is the reverse
     * direction of getResourceFileNames. It returns an empty string when no row matches or when
     * the query throws IllegalStateException.
     */
    public String getResourceName(String videoFileName) {
        try {
            Cursor cursor = database.query("filesrces", new String[]{"fs_res_filename"}, "fs_filename=?", new String[]{videoFileName}, null, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndex("fs_res_filename"));
                }
            } finally {
                cursor.close();
            }
        } catch (IllegalStateException ignored) {
            //Database may have been closed
        }
        return "";
    }

    public boolean isUsableFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) return false;
        if (!fileName.endsWith(".sdcd")) return false;
        // Collects every file name that filesrces maps to this resource name, as written by
        // saveFileResource.
        List<String> relatedFiles = SimDataSource.this.getResourceFileNames(fileName);
        //Unused if no stored file refers to it or no widget uses any of the referring files
        if (relatedFiles.size() == 0) {
            return true;
        } else {
            // Any referring file that still appears in some widget's custom data makes the result
            // false. Example: with "a.sdcd" mapped from "x.png" and "y.png", a widget whose custom
            // data contains "y.png" gives false.
            for (String filename : relatedFiles) {
                if (hasCustomDataMatching(filename)) return false;
            }
            return true;
        }
    }

    /**
     * Counts widgets whose custom data contains text at any position, using LIKE with %text%
     * passed as a bound argument. SQLite's LIKE ignores case for ASCII letters by default. Any
     * match gives true.
     */
    public boolean hasCustomDataMatching(String text) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM layoutwidgets WHERE lp_view_customdata LIKE ?",
                new String[]{"%" + text + "%"});
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0) > 0;
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return false;
    }

    /**
     * Resets a page to its initial state: widgets removed, community id and version set to zero,
     * lp_appv_persisted set to 238 (the same value addLayoutPage and createLayoutInternal write),
     * sizing set to 0 and source width and height set to 0. The page row stays, so its id and
     * lp_sort do not change.
     */
    public void resetLayout(long layoutId, int aspectOffset, float aspectRatio, boolean documentVisible) {
        //Delete widgets
        database.delete("layoutwidgets", "lp_layout_id = " + layoutId, null);
        //Reset ALL values
        setCommunity(layoutId, 0, 0);
        setAppvPersisted(layoutId, 238);
        setSelectedSizing(layoutId, 0);
        // Offset and ratio are kept only when both are positive. For example (12, 1.78) is written
        // back, while (12, 0) or (0, 1.78) sets both to 0.
        if (aspectOffset <= 0 || aspectRatio <= 0) {
            setLayoutOff(layoutId, 0);
            setSrcAspectRatio(layoutId, 0);
        } else {
            //Keep calculated values
            setLayoutOff(layoutId, aspectOffset);
            setSrcAspectRatio(layoutId, aspectRatio);
        }
        setSrcWidth(layoutId, 0);
        setSrcHeight(layoutId, 0);
        // The widgets went in one bulk statement above, so their mapwidgets rows are removed here
        // by the orphan sweep instead of one by one.
        deleteOrphanMapWidgets();
        // For a visible document the page is marked dirty and notifyUpdate is called with kind 6
        // and widget id 0; otherwise the provider is only told through markUpdated.
        if (documentVisible) {
            markDirty(layoutId, true);
            WidgetImageProvider.getInstance().notifyUpdate(layoutId, 6, 0L);
        } else {
            WidgetImageProvider.getInstance().markUpdated(layoutId);
        }
    }

    /**
     * Deletes every page of the game one by one through deleteLayout, so each page's widgets and
     * orphaned map rows go with it. Returns the number of pages deleted, 0 when the game has none.
     */
    public int deleteLayoutsOfGame(int gameId) {
        Cursor cursor = database.rawQuery("SELECT * FROM layoutpages WHERE lp_game_id = " + gameId, null);
        int deletions = 0;
        try {
            while (cursor.moveToNext()) {
                deleteLayout(cursor.getInt(cursor.getColumnIndex("_id")));
                deletions++;
            }
        } finally {
            cursor.close();
        }
        return deletions;
    }

    /**
     * Removes the page row and all its widgets. The mapwidgets rows are keyed by widget id, so the
     * orphan sweep runs after the widget delete to drop rows that now point nowhere. No dirty flag
     * is set and no notification is sent.
     */
    public void deleteLayout(long layoutId) {
        database.delete("layoutpages", "_id = " + layoutId, null);
        database.delete("layoutwidgets", "lp_layout_id = " + layoutId, null);
        deleteOrphanMapWidgets();
    }

    /**
     * Returns an open cursor over all columns of the game's pages in display order, lp_sort first
     * and _id for ties; the caller owns the cursor and must close it.
     */
    public Cursor queryLayoutPages(int selectedCode) {
        return database.rawQuery("SELECT  * FROM layoutpages WHERE lp_game_id = " + selectedCode
                + " ORDER BY lp_sort ASC, _id ASC", null);
    }

    /**
     * Inserts a page at the end of the game's order with the given offset and aspect ratio, then
     * writes lp_appv_persisted as 238 in a second statement. Returns the new row id, or -1 when
     * the insert fails; in that case the follow-up update matches no row. A visible document
     * triggers notifySizeChanged with the game code, not the page id.
     */
    public long addLayoutPage(int selectedCode, int aspectOffset, float aspectRatio, boolean documentVisible) {
        ContentValues values = new ContentValues();
        values.put("lp_game_id", selectedCode);
        values.put("lp_sort", nextLayoutSort(selectedCode));
        values.put("lp_off", aspectOffset);
        values.put("lp_src_aspectratio", aspectRatio);
        long newId = database.insert("layoutpages", null, values);
        setAppvPersisted(newId, 238);
        if (documentVisible)
            WidgetImageProvider.getInstance().notifySizeChanged(selectedCode, 1);
        return newId;
    }

    /**
     * Gives the next lp_sort for the game: the highest existing value plus one, or 1 when the game
     * has no pages. Example: sorts 1, 2 and 5 give 6; gaps left by deleted pages are not filled.
     */
    public int nextLayoutSort(int selectedCode) {
        int nextSort = 1;
        Cursor cursor = database.rawQuery("SELECT lp_sort FROM layoutpages WHERE lp_game_id = " + selectedCode
                + " ORDER BY lp_sort DESC LIMIT 1", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                nextSort = cursor.getInt(0) + 1;
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return nextSort;
    }

    /**
     * Both layers are read before either is written, so the second write does not see the first
     * one. A widget id without a row reads as -1, and that -1 is then stored on the other widget.
     * Neither page is marked dirty and nothing is notified.
     */
    public void swapLayoutWidgetLayers(long boxLayoutId, long postitLayoutId) {
        int boxLayer = getLayoutWidgetLayer(boxLayoutId);
        int postitLayer = getLayoutWidgetLayer(postitLayoutId);

        setWidgetLayer(boxLayoutId, postitLayer);
        setWidgetLayer(postitLayoutId, boxLayer);
    }

    /**
     * Returns the page's widgets as ParcelItems built from id, layer, view type and the compact
     * and selected flags of the registry config. Both flags are false when the registry does not
     * know the type, and the label is empty.
     */
    public ArrayList<ParcelItem> getSortedLayoutWidgets(long layoutPageId) {
        ArrayList<ParcelItem> items = new ArrayList<>();
        // An id of -1 stands for no page and returns the empty list without a query.
        if (layoutPageId == -1) return items;
        String whereClause = "SELECT * FROM layoutwidgets WHERE lp_layout_id = " + layoutPageId
                + " ORDER BY lp_view_layer DESC";
        ModelRegistry registry = ModelRegistry.getInstance();
        Cursor cursor = database.rawQuery(whereClause, null);
        try {
            while (cursor.moveToNext()) {
                int viewTypeId = cursor.getInt(cursor.getColumnIndex("lp_viewtype_id"));
                WidgetConfig config = registry.findById(viewTypeId);
                ParcelItem pi = new ParcelItem(cursor.getLong(cursor.getColumnIndex("_id")), cursor.getInt(cursor.getColumnIndex("lp_view_layer")),
                        viewTypeId, "",
                        config != null && config.isCompact(),
                        config != null && config.isSelected());
                items.add(pi);
            }
        } finally {
            cursor.close();
        }
        // The descending-layer order from SQL is sorted again: an item whose isVisible is true
        // compares as greater and moves towards the end, and the rest are ordered by ascending
        // getWidth. Collections.sort is stable, so items that compare equal keep their layer
        // order.
        Collections.sort(items, new Comparator<ParcelItem>() {
            @Override
            public int compare(ParcelItem lhs, ParcelItem rhs) {
                if (lhs.isVisible()) return 1;
                if (rhs.isVisible()) return -1;
                if (lhs.getWidth() > rhs.getWidth()) return 1;
                if (lhs.getWidth() < rhs.getWidth()) return -1;
                return 0;
            }
        });
        return items;
    }

    /**
     * Returns the stored layer of one widget, or -1 when the id has no row.
     */
    private int getLayoutWidgetLayer(long widgetId) {
        Cursor cursor = database.rawQuery("SELECT lp_view_layer FROM layoutwidgets WHERE _id = " + widgetId, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return -1;
    }

    /**
     * Returns the game id of a page, or -1 when the page does not exist. copyLayout reports that
     * -1 as an invalid game, and the load methods pass it on to ModelRegistry.getInstance.
     */
    public int getLayoutGameId(long layoutId) {
        Cursor cursor = database.rawQuery("SELECT lp_game_id FROM layoutpages WHERE _id = " + layoutId, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return -1;
    }

    /**
     * This setter and the ones after it each write one or two columns of a single page row; a
     * layoutId that matches no row changes nothing. None of them sets the dirty flag or notifies
     * the image provider.
     */
    public void setAppvPersisted(long layoutId, int mode) {
        ContentValues values = new ContentValues();
        values.put("lp_appv_persisted", mode);
        database.update("layoutpages", values, "_id=" + layoutId, null);
    }

    public void setLayoutOff(long layoutId, int aspectOffset) {
        ContentValues values = new ContentValues();
        values.put("lp_off", aspectOffset);
        database.update("layoutpages", values, "_id=" + layoutId, null);
    }

    public void setSrcAspectRatio(long layoutId, float aspectRatio) {
        ContentValues values = new ContentValues();
        values.put("lp_src_aspectratio", aspectRatio);
        database.update("layoutpages", values, "_id=" + layoutId, null);
    }

    public void setSrcWidth(long layoutId, int srcWidth) {
        ContentValues values = new ContentValues();
        values.put("lp_src_width", srcWidth);
        database.update("layoutpages", values, "_id=" + layoutId, null);
    }

    public void setSrcHeight(long layoutId, int srcHeight) {
        ContentValues values = new ContentValues();
        values.put("lp_src_height", srcHeight);
        database.update("layoutpages", values, "_id=" + layoutId, null);
    }

    /**
     * Writes both community columns together. resetLayout, copyLayout and addLayoutWidget pass (0,
     * 0) to unlink a page from any community design.
     */
    public void setCommunity(long layoutId, long communityId, int communityVersion) {
        ContentValues values = new ContentValues();
        values.put("lp_community_id", communityId);
        values.put("lp_community_version", communityVersion);
        database.update("layoutpages", values, "_id=" + layoutId, null);
    }

    public void setUserId(long layoutId, int userId) {
        ContentValues values = new ContentValues();
        values.put("lp_user_id", userId);
        database.update("layoutpages", values, "_id=" + layoutId, null);
    }

    /**
     * The value is read back through getSelectedSizing, which turns anything outside 0..6 into 0.
     */
    public void setSelectedSizing(long layoutId, int clickState) {
        ContentValues values = new ContentValues();
        values.put("lp_selected_sizing", clickState);
        database.update("layoutpages", values, "_id=" + layoutId, null);
    }

    /**
     * Stores the flag as 1 or 0. Any exception from the update is swallowed, so the widget edit
     * methods go on to notify the provider even when the flag was not written.
     */
    public void markDirty(long layoutId, boolean dirty) {
        try {
            ContentValues values = new ContentValues();
            values.put("lp_dirtpreview", dirty ? 1 : 0);
            database.update("layoutpages", values, "_id=" + layoutId, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Counts widget rows of a page no matter how many items each row stands for; countLayoutItems
     * gives the weighted total.
     */
    public int countLayoutWidgets(long selectedLayoutId) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM layoutwidgets WHERE lp_layout_id = " + selectedLayoutId, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return 0;
    }

    /**
     * Sums up the item count of all widgets of the given layout, every widget counts at least once
     */
    public int countLayoutItems(long layoutId) {
        int itemCount = 0;
        // An id of -1 means no page and gives 0 without any query.
        if (layoutId == -1) return 0;
        String query = "SELECT * FROM layoutwidgets WHERE lp_layout_id = " + layoutId + " ORDER BY lp_view_layer DESC";
        // The game id is looked up once before the loop because lookupCount needs it for every
        // widget.
        int gameId = getLayoutGameId(layoutId);
        ModelRegistry registry = ModelRegistry.getInstance();
        Cursor cursor = database.rawQuery(query, null);
        try {
            while (cursor.moveToNext()) {
                WidgetConfig config = registry.findById(cursor.getInt(cursor.getColumnIndex("lp_viewtype_id")));
                // A view type the registry does not know counts as one item; resolveViewType is
                // not tried here, unlike in the import paths.
                if (config == null) {
                    itemCount++;
                    continue;
                }
                // Each widget adds its lookupCount for its custom data, but never less than 1.
                // Example: counts 0, 1 and 4 add 1, 1 and 4, for a total of 6.
                itemCount += Math.max(1, config.lookupCount(cursor.getString(cursor.getColumnIndex("lp_view_customdata")), gameId));
            }
        } finally {
            cursor.close();
        }
        return itemCount;
    }

    /**
     * Returns the page's lp_off value, or 0 when the page does not exist.
     */
    public int getLayoutOff(long layoutId) {
        int offset = 0;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT lp_off FROM layoutpages WHERE _id = " + layoutId, null);
            if (cursor != null && cursor.moveToFirst()) {
                offset = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return offset;
    }

    /**
     * Returns the stored lp_appv_persisted mode, or 0 when the page is missing.
     */
    public int getAppvPersisted(long layoutId) {
        int savedMode = 0;
        Cursor cursor = database.rawQuery("SELECT lp_appv_persisted FROM layoutpages WHERE _id = " + layoutId, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                savedMode = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return savedMode;
    }

    /**
     * Returns the stored source height, or 0 for a missing page; createLayoutInternal writes it
     * from the import's source size.
     */
    public int getSrcHeight(long layoutId) {
        int offset = 0;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT lp_src_height FROM layoutpages WHERE _id = " + layoutId, null);
            if (cursor != null && cursor.moveToFirst()) {
                offset = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return offset;
    }

    /**
     * Returns the stored source width, or 0 for a missing page.
     */
    public int getSrcWidth(long layoutId) {
        int offset = 0;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT lp_src_width FROM layoutpages WHERE _id = " + layoutId, null);
            if (cursor != null && cursor.moveToFirst()) {
                offset = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return offset;
    }

    /**
     * Returns the page's community id, or 0 when the page is missing; loadLayout widens the value
     * to long for setId.
     */
    public int getCommunityId(long layoutId) {
        Cursor cursor = database.rawQuery("SELECT lp_community_id FROM layoutpages WHERE _id = " + layoutId, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return 0;
    }

    /**
     * Returns the user id stored by createLayoutInternal, or 0 when the page is missing.
     */
    public int getUserId(long layoutId) {
        Cursor cursor = database.rawQuery("SELECT lp_user_id FROM layoutpages WHERE _id = " + layoutId, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return 0;
    }

    /**
     * Values inside 0..6 come back unchanged, and anything else, like a missing row, gives 0.
     * Example: a stored 4 returns 4, while a stored 7 or -1 returns 0.
     */
    public int getSelectedSizing(long layoutId) {
        Cursor cursor = database.rawQuery("SELECT lp_selected_sizing FROM layoutpages WHERE _id = " + layoutId, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int sizing = cursor.getInt(0);
                if (sizing >= 0 && sizing <= 6) {
                    return sizing;
                }
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return 0;
    }

    /**
     * A missing page gives 1 rather than 0; the load methods use this value as the column count,
     * so such a page still reports one column.
     */
    public int getCommunityVersion(long layoutId) {
        Cursor cursor = database.rawQuery("SELECT lp_community_version FROM layoutpages WHERE _id = " + layoutId, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return 1;
    }

    /**
     * Returns the stored source aspect ratio, or 0.0 when the page is missing.
     */
    public float getSrcAspectRatio(long layoutId) {
        Cursor cursor = database.rawQuery("SELECT lp_src_aspectratio FROM layoutpages WHERE _id = " + layoutId, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getFloat(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return 0.0f;
    }

    /**
     * Reads one widget row into a LayoutElement, with rotation set from lp_view_rot. Returns null
     * when the id has no row.
     */
    public DashboardLayout.LayoutElement getLayoutWidgetData(long selectedPositionId) {
        Cursor cursor = database.rawQuery("SELECT * FROM layoutwidgets WHERE _id = " + selectedPositionId, null);
        try {
            if (cursor.moveToFirst()) {
                DashboardLayout.LayoutElement element = new DashboardLayout.LayoutElement(
                        cursor.getInt(cursor.getColumnIndex("lp_view_layer")),
                        cursor.getInt(cursor.getColumnIndex("lp_viewtype_id")),
                        cursor.getInt(cursor.getColumnIndex("lp_view_size")),
                        cursor.getInt(cursor.getColumnIndex("lp_view_xoffset")),
                        cursor.getInt(cursor.getColumnIndex("lp_view_yoffset")),
                        cursor.getString(cursor.getColumnIndex("lp_view_customdata")),
                        cursor.getInt(cursor.getColumnIndex("lp_view_isbackground")) == 1,
                        cursor.getInt(cursor.getColumnIndex("lp_view_isaddbackground")) == 1);
                element.setRotation(cursor.getInt(cursor.getColumnIndex("lp_view_rot")));
                return element;
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Builds list entries for the game's pages in display order. Each entry holds the title "<game
     * name> #n", the widget count and the preview file layout_<id>.png in the layout_images cache
     * folder, which need not exist yet.
     */
    public ArrayList<LayoutItem> getLayoutPageList(Context context, int gameId, boolean skipEmpty) {
        ArrayList<LayoutItem> items = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM layoutpages WHERE lp_game_id = " + gameId
                + " ORDER BY lp_sort ASC, _id ASC", null);
        int number = 1;
        try {
            while (cursor.moveToNext()) {
                int pageId = cursor.getInt(cursor.getColumnIndex("_id"));
                long layoutId = pageId;
                int widgetCount = countLayoutWidgets(layoutId);
                // Pages skipped here do not use up a number. Example: widget counts 0, 2 and 1
                // with skipEmpty give "#1" to the second page and "#2" to the third.
                if (skipEmpty && widgetCount == 0) {
                    continue;
                }
                File preview = ImageCache.getDirFile(context, false, "layout_images",
                        String.format(Locale.US, "layout_%d.png", pageId));
                items.add(new LayoutPageItem(layoutId, ButtonCodes.getGameName(context, gameId, DefaultPrefsSettings.defaultPlatforms) + " #" + number,
                        widgetCount, preview));
                number++;
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * Returns id, offset, game and source aspect ratio of every page of every game, sorted by
     * lp_sort then _id over the whole table, so pages of different games appear mixed together.
     */
    public ArrayList<LayoutKey> getAllLayoutPages() {
        ArrayList<LayoutKey> items = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM layoutpages ORDER BY lp_sort ASC, _id ASC", null);
        try {
            while (cursor.moveToNext()) {
                int gameId = cursor.getInt(cursor.getColumnIndex("lp_game_id"));
                items.add(new LayoutKey(cursor.getLong(cursor.getColumnIndex("_id")),
                        cursor.getInt(cursor.getColumnIndex("lp_off")), gameId,
                        cursor.getFloat(cursor.getColumnIndex("lp_src_aspectratio"))));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * True only when layoutId is the first page of the game in display order; a game without pages
     * gives false.
     */
    public boolean isFirstLayoutPage(long layoutId, int gameId) {
        Cursor cursor = database.rawQuery("SELECT _id FROM layoutpages WHERE lp_game_id = " + gameId
                + " ORDER BY lp_sort ASC, _id ASC", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return layoutId == cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return false;
    }

    /**
     * Counts the layouts of the given game that contain at least one widget
     */
    public int countUsedLayoutPages(int gameId) {
        // The inner join keeps only pages that have at least one widget row, and GROUP BY reduces
        // each such page to one row before the outer COUNT.
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM (SELECT layoutpages._id FROM layoutpages INNER JOIN layoutwidgets ON layoutpages._id = layoutwidgets.lp_layout_id WHERE layoutpages.lp_game_id = "
                + gameId + " GROUP BY layoutpages._id)", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return 0;
    }

    /**
     * Writes lp_sort values 1..n in list order; for example items ordered B, A, C get 1, 2 and 3.
     * A null or empty list changes nothing, and pages not in the list keep their old values.
     */
    public void renumberLayoutPages(List<LayoutInfo> items) {
        if (items != null && items.size() != 0) {
            int order = 1;
            for (LayoutInfo item : items) {
                setLayoutSort(item.getLayoutId(), order);
                order++;
            }
        }
    }

    public void setLayoutSort(long itemId, int sort) {
        ContentValues values = new ContentValues();
        values.put("lp_sort", sort);
        database.update("layoutpages", values, "_id=" + itemId, null);
    }

    /**
     * Deletes one widget and its map row, then marks and notifies, or only calls markUpdated, as
     * the other widget edits do.
     */
    public void deleteLayoutWidget(long op_id, boolean documentVisible) {
        // The page id is read before the row is removed, because afterwards getWidgetLayoutId
        // would return 0 and the dirty flag and markUpdated would aim at no page.
        long layoutId = getWidgetLayoutId(op_id);
        database.delete("layoutwidgets", "_id = " + op_id, null);
        deleteMapWidget(op_id);
        if (documentVisible) {
            markDirty(layoutId, true);
            WidgetImageProvider.getInstance().notifyDataChanged(op_id, 5);
        } else {
            WidgetImageProvider.getInstance().markUpdated(layoutId);
        }
    }

    /**
     * Deletes all additional background widgets of the given layout one by one
     *
     * @param layoutId        id of the layout
     * @param documentVisible whether the change is notified
     * @return the ids of the deleted widgets
     */
    public List<Long> removeBackgroundWidgets(long layoutId, boolean documentVisible) {
        // Selects only widgets flagged both as background and as additional background.
        Cursor cursor = database.rawQuery("SELECT _id FROM layoutwidgets WHERE lp_layout_id = " + layoutId
                + " AND lp_view_isbackground = 1 AND lp_view_isaddbackground = 1", null);
        List<Long> items = new ArrayList<>();
        int result = 0;
        try {
            // All ids are collected and the cursor closed before any delete starts. Each delete
            // then goes through deleteLayoutWidget, so every widget loses its map row and gets its
            // own notification.
            while (cursor.moveToNext()) {
                items.add(cursor.getLong(cursor.getColumnIndex("_id")));
                result++;
            }
        } finally {
            cursor.close();
        }
        // result always equals the number of collected ids; a page without such widgets returns an
        // empty list and deletes nothing.
        if (result > 0) {
            for (Long op_id : items) {
                deleteLayoutWidget(op_id, documentVisible);
            }
        }
        return items;
    }

    /**
     * Same flow as removeBackgroundWidgets, but for background widgets whose additional flag is 0;
     * the deleted ids are returned in query order.
     */
    public List<Long> removeNonAdditionalBackgrounds(long layoutId, boolean documentVisible) {
        Cursor cursor = database.rawQuery("SELECT _id FROM layoutwidgets WHERE lp_layout_id = " + layoutId
                + " AND lp_view_isbackground = 1 AND lp_view_isaddbackground = 0", null);
        List<Long> items = new ArrayList<>();
        int result = 0;
        try {
            while (cursor.moveToNext()) {
                items.add(cursor.getLong(cursor.getColumnIndex("_id")));
                result++;
            }
        } finally {
            cursor.close();
        }
        if (result > 0) {
            for (Long op_id : items) {
                deleteLayoutWidget(op_id, documentVisible);
            }
        }
        return items;
    }

    /**
     * Deletes all background widgets of the layout that are not additional backgrounds
     *
     * @param layoutId id of the layout to remove these from
     */
    public void deleteNonAdditionalBackgrounds(long layoutId) {
        // Bulk delete with no dirty flag and no per-widget notification;
        // removeNonAdditionalBackgrounds is the form that notifies.
        database.delete("layoutwidgets", "lp_layout_id = " + layoutId
                + " AND lp_view_isbackground = 1 AND lp_view_isaddbackground = 0", null);
        deleteOrphanMapWidgets();
    }

    /**
     * Deletes all background widgets of the layout
     *
     * @param layoutId id of the layout to remove these from
     */
    public void deleteBackgroundOnly(long layoutId) {
        // Matches background widgets whatever their additional flag, so it removes what
        // deleteNonAdditionalBackgrounds and deleteBackgroundWidgets remove between them.
        database.delete("layoutwidgets",
                "lp_layout_id = " + layoutId + " AND lp_view_isbackground = 1", null);
        deleteOrphanMapWidgets();
    }

    /**
     * Bulk form of removeBackgroundWidgets: only rows flagged as both background and additional
     * background go, and nothing is notified.
     */
    public void deleteBackgroundWidgets(long layoutId) {
        database.delete(
                "layoutwidgets",
                "lp_layout_id = " + layoutId + " AND lp_view_isbackground = 1 AND lp_view_isaddbackground = 1", null);
        deleteOrphanMapWidgets();
    }

    /**
     * Removes map rows whose widget id no longer exists in layoutwidgets and returns how many
     * went. Every bulk widget delete in this class calls it, because those deletes do not touch
     * mapwidgets.
     */
    public int deleteOrphanMapWidgets() {
        return database.delete("mapwidgets",
                "mapw_widget_id NOT IN (SELECT _id FROM layoutwidgets)", null);
    }

    /**
     * Removes the map row of a single widget; the id is passed as a string argument.
     */
    public int deleteMapWidget(long layoutWidgetId) {
        return database.delete("mapwidgets",
                "mapw_widget_id = ?", new String[]{"" + layoutWidgetId});
    }

    /**
     * Builds a layout header from page columns only, with no widgets: id from lp_community_id,
     * columns from lp_community_version, rows from lp_off, offsetX from lp_selected_sizing, scale
     * from lp_src_aspectratio, offsetY from lp_src_width, padding from lp_src_height and mode from
     * lp_appv_persisted. An id of -1 returns an empty layout.
     */
    public DashboardLayout loadLayout(final long layoutId) {
        DashboardLayout layout = new DashboardLayout();
        if (layoutId == -1) return layout;
        // The registry returned for the page's game is not kept here.
        ModelRegistry.getInstance(getLayoutGameId(layoutId));
        int columns = getCommunityVersion(layoutId);
        long communityId = getCommunityId(layoutId);
        int rows = getLayoutOff(layoutId);
        int offsetX = getSelectedSizing(layoutId);
        float scale = getSrcAspectRatio(layoutId);
        int offsetY = getSrcWidth(layoutId);
        int padding = getSrcHeight(layoutId);
        int mode = getAppvPersisted(layoutId);
        layout.setId(communityId);
        layout.setColumns(columns);
        layout.setRows(rows);
        layout.setOffsetX(offsetX);
        layout.setScale(scale);
        layout.setOffsetY(offsetY);
        layout.setPadding(padding);
        layout.setMode(mode);
        return layout;
    }

    /**
     * Loads the same header values as loadLayout except offsetY and padding, then adds the page's
     * widgets keyed by widget id. An id of -1 returns an empty layout without queries.
     */
    public DashboardLayout loadLayoutWithWidgets(long selectedLayoutId, boolean ignoreContentLimit) {
        DashboardLayout layout = new DashboardLayout();
        if (selectedLayoutId == -1) return layout;
        int gameId = getLayoutGameId(selectedLayoutId);
        ModelRegistry registry = ModelRegistry.getInstance(gameId);
        int columns = getCommunityVersion(selectedLayoutId);
        long communityId = getCommunityId(selectedLayoutId);
        int rows = getLayoutOff(selectedLayoutId);
        int offsetX = getSelectedSizing(selectedLayoutId);
        float scale = getSrcAspectRatio(selectedLayoutId);
        int mode = getAppvPersisted(selectedLayoutId);
        layout.setId(communityId);
        layout.setColumns(columns);
        layout.setRows(rows);
        layout.setOffsetX(offsetX);
        layout.setScale(scale);
        layout.setMode(mode);
        int itemCount = 0;
        // Ascending layer order means the item limit below keeps the lowest layers and drops the
        // higher ones.
        Cursor cursor = database.rawQuery("SELECT * FROM layoutwidgets WHERE lp_layout_id = " + selectedLayoutId
                + " ORDER BY lp_view_layer ASC", null);
        try {
            while (cursor.moveToNext()) {
                int layer = cursor.getInt(cursor.getColumnIndex("lp_view_layer"));
                int viewType = cursor.getInt(cursor.getColumnIndex("lp_viewtype_id"));
                int size = cursor.getInt(cursor.getColumnIndex("lp_view_size"));
                float offsetXPosition = cursor.getInt(cursor.getColumnIndex("lp_view_xoffset"));
                float offsetYPosition = cursor.getInt(cursor.getColumnIndex("lp_view_yoffset"));
                String customData = cursor.getString(cursor.getColumnIndex("lp_view_customdata"));
                boolean isBackground = cursor.getInt(cursor.getColumnIndex("lp_view_isbackground")) == 1;
                boolean isAdditionalBackground = cursor.getInt(cursor.getColumnIndex("lp_view_isaddbackground")) == 1;
                DashboardLayout.LayoutElement element = new DashboardLayout.LayoutElement(layer, viewType, size, offsetXPosition, offsetYPosition, customData, isBackground, isAdditionalBackground);
                element.setRotation(cursor.getInt(cursor.getColumnIndex("lp_view_rot")));
                long operationId = cursor.getLong(cursor.getColumnIndex("_id"));
                // The item weighting is the same as in countLayoutItems: unknown types count 1,
                // and the others count their lookupCount but at least 1.
                WidgetConfig info = registry.findById(cursor.getInt(cursor.getColumnIndex("lp_viewtype_id")));
                if (info == null) {
                    itemCount++;
                } else {
                    itemCount += Math.max(1, info.lookupCount(cursor.getString(cursor.getColumnIndex("lp_view_customdata")), gameId));
                }
                // Once the running total passes 3 the loop stops, so that widget and every higher
                // layer are left out. Example: counts 1, 2 and 1 give totals 1, 3 and 4, so only
                // the first two widgets load. With ignoreContentLimit every widget loads.
                if (ignoreContentLimit || itemCount <= 3) {
                    // An id already in the layout is not replaced, so the first element stored
                    // under an id stays.
                    if (!layout.containsEntry(operationId)) {
                        layout.putEntry(operationId, element);
                    }
                } else {
                    break;
                }
            }
        } finally {
            cursor.close();
        }
        return layout;
    }

    /**
     * Appends the widgets of one page to another page, copies the page settings, and reports
     * unsupported widgets and a hit limit through PersistResult. An id of -1 on either side gives
     * an invalid-layout result before anything is read.
     */
    public PersistResult copyLayout(long layoutIdFrom, long layoutIdTo, boolean ignoreContentLimit, Pair<Integer, Integer> depResolution) {
        boolean multilayoutDisplayLimit = false;
        int unsupportedWidgets = 0;
        int missingExternalImages = 0;
        boolean containsBackground = false;
        if (layoutIdFrom == -1 || layoutIdTo == -1) {
            return new PersistResult.PersistResultBuilder().setLayoutValid(false).build();
        }
        int widgetsCopySource = countLayoutWidgets(layoutIdFrom);
        int widgetCountTarget = countLayoutWidgets(layoutIdTo);
        // This early check counts widget rows, not weighted items. Example: 2 source widgets and 2
        // target widgets abort before anything is written; the item check follows in the loop.
        if (!ignoreContentLimit && (widgetsCopySource + widgetCountTarget) > 3) {
            return new PersistResult.PersistResultBuilder().setAbortedBecauseNotLicensed(true).build();
        }
        // The game, and so the registry, comes from the target page, because the copied widgets
        // must be supported there.
        int gameId = getLayoutGameId(layoutIdTo);
        if (gameId == -1) {
            return new PersistResult.PersistResultBuilder().setGameValid(false).build();
        }
        int currentItemCount = widgetCountTarget;
        // The source is loaded with no limit; the limit is applied below against the target's
        // existing widgets.
        DashboardLayout layout = loadLayoutWithWidgets(layoutIdFrom, true);
        ModelRegistry registry = ModelRegistry.getInstance(gameId);
        Set<Map.Entry<Long, DashboardLayout.LayoutElement>> entries = layout.getEntries();
        for (Map.Entry<Long, DashboardLayout.LayoutElement> entry : entries) {
            DashboardLayout.LayoutElement layoutElement = entry.getValue();
            WidgetConfig wid = registry.findById(layoutElement.getViewType());
            // A type the target registry does not know is retried with its counterpart from
            // resolveViewType.
            if (wid == null) wid = resolveViewType(layoutElement.getViewType(), registry);
            if (wid == null) {
                unsupportedWidgets++;
                // Unsupported types above 510 are counted a second time as unknown widgets in the
                // result.
                if (layoutElement.getViewType() > 510) {
                    missingExternalImages++;
                }
                continue;
            } else {
                // The background flag is reset from the target registry's isCompact, replacing the
                // source flag.
                layoutElement.setIsBackground(wid.isCompact());
            }
            // The running total starts at the target's widget row count. The first widget that
            // takes it past 3 stops the loop and sets the limit flag, and widgets already copied
            // stay.
            currentItemCount += Math.max(1, wid.lookupCount(layoutElement.getCustomData(), gameId));
            if (ignoreContentLimit || currentItemCount <= 3) {
                // The source widget id is passed as fromId, so addLayoutWidget can copy its map
                // link when the games match. depResolution.second serves as trackHeight, and false
                // stops per-widget notifications.
                addLayoutWidget(layoutIdTo, layoutElement, depResolution.second, false, entry.getKey());
            } else {
                multilayoutDisplayLimit = true;
                break;
            }
        }
        // The page settings are copied even when only some widgets made it across.
        setSrcAspectRatio(layoutIdTo, getSrcAspectRatio(layoutIdFrom));
        setLayoutOff(layoutIdTo, getLayoutOff(layoutIdFrom));
        setSelectedSizing(layoutIdTo, getSelectedSizing(layoutIdFrom));
        setAppvPersisted(layoutIdTo, getAppvPersisted(layoutIdFrom));
        setSrcWidth(layoutIdTo, getSrcWidth(layoutIdFrom));
        setSrcHeight(layoutIdTo, getSrcHeight(layoutIdFrom));
        // The community link and the preview image are taken over only when the target was empty
        // and every source widget was copied; in any other case the target is unlinked from
        // community designs.
        if (widgetCountTarget > 0 || unsupportedWidgets > 0 || multilayoutDisplayLimit) {
            setCommunity(layoutIdTo, 0, 0);
        } else {
            setCommunity(layoutIdTo, getCommunityId(layoutIdFrom), getCommunityVersion(layoutIdFrom));
            File sourceFile = ImageCache.getDirFile(context, false, "layout_images", String.format(Locale.US, "layout_%d.png", layoutIdFrom));
            // The preview is copied only if the source page has one on disk.
            if (sourceFile.exists()) {
                ContentUtils.copyFile(sourceFile, ImageCache.getDirFile(context, false, "layout_images", String.format(Locale.US, "layout_%d.png", layoutIdTo)));
            }
        }
        return new PersistResult.PersistResultBuilder()
                .setGameValid(true)
                .setLayoutValid(true)
                .setUnsupportedWidgets(unsupportedWidgets)
                .setUnknownWidgets(missingExternalImages)
                .setAbortedBecauseNotLicensed(multilayoutDisplayLimit)
                .setCommunityDesignWithButtonBoxWidgets(containsBackground)
                .build();
    }

    /**
     * Returns the widget of the counterpart view type, used when the registry does not know the given view type
     */
    public static WidgetConfig resolveViewType(int viewTypeId, ModelRegistry registry) {
        // A null registry gives null without looking at the id.
        if (registry == null)
            return null;
        // Pairs are symmetric: 30 and 170, 74 and 262, 75 and 261, 96 and 124, 97 and 125 each map
        // to the other. Every other id gives null.
        switch (viewTypeId) {
            case 30:
                return registry.findById(170);
            case 170:
                return registry.findById(30);
            case 74:
                return registry.findById(262);
            case 75:
                return registry.findById(261);
            case 96:
                return registry.findById(124);
            case 97:
                return registry.findById(125);
            case 124:
                return registry.findById(96);
            case 125:
                return registry.findById(97);
            case 261:
                return registry.findById(75);
            case 262:
                return registry.findById(74);
            default:
                return null;
        }
    }

    @Keep
    public void dropAllLayoutsAndWidgets() {
        // Empties pages, widgets and map links with no notifications; the other tables, such as
        // filesrces and mapinfos, are left as they are.
        database.delete("layoutpages", null, null);
        database.delete("layoutwidgets", null, null);
        database.delete("mapwidgets", null, null);
    }

    @Keep
    public int removeAllLayouts() {
        // Deletes every page through deleteLayout, so each page's widgets and orphaned map rows go
        // too. Returns the number of pages deleted.
        Cursor cursor = database.rawQuery("SELECT * FROM layoutpages", null);
        int dels = 0;
        try {
            while (cursor.moveToNext()) {
                deleteLayout(cursor.getInt(cursor.getColumnIndex("_id")));
                dels++;
            }
        } finally {
            cursor.close();
        }

        return dels;
    }

    @Keep
    public int getAllLayoutCount() {
        // Counts pages over all games.
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM layoutpages", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }

        return 0;
    }

    public int countLayoutPages(int selectedCode) {
        // Game code 0 returns 0 without a query.
        if (selectedCode == 0) return 0;
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM layoutpages WHERE lp_game_id = " + selectedCode, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return 0;
    }

    /**
     * Writes an upgrade row from the entry's label, value, unit (null becomes empty) and creation
     * time. op_id -1 inserts and returns the new id; any other id updates that row and returns it,
     * or -1 when no row matched. Entries without both a label and a value give -1.
     */
    private long saveUpgrade(long op_id, DatasetEntry upgrade) {
        if (upgrade != null && upgrade.hasLabelAndValue()) {
            ContentValues values = new ContentValues();
            values.put("p_sku", upgrade.getLabel());
            values.put("p_token", upgrade.getValue());
            values.put("p_orderid", DashboardUtils.nullToEmpty(upgrade.getUnit()));
            values.put("p_lastseen", upgrade.getCreatedAt());
            if (op_id == -1) {
                return database.insert("upgrades", null, values);
            } else {
                if (database.update("upgrades", values, "_id=" + op_id, null) > 0) {
                    return op_id;
                } else {
                    return -1;
                }
            }
        } else {
            return -1;
        }
    }

    private boolean touchUpgrade(DatasetEntry existingItem) {
        if (existingItem != null && existingItem.hasLabelAndValue()) {
            ContentValues values = new ContentValues();
            values.put("p_lastseen", System.currentTimeMillis());
            // The row is found through getUpdatedAt, which getUpgrades fills with the row _id, so
            // only entries read back from the table reach a row. Returns true when a row was
            // updated.
            return database.update("upgrades", values, "_id=" + existingItem.getUpdatedAt(), null) > 0;
        }
        return false;
    }

    /**
     * Removes every upgrade row; updateUpgrades calls it before inserting a new set.
     */
    private void deleteUpgrades() {
        database.delete("upgrades", null, null);
    }

    public List<DatasetEntry> getUpgrades() {
        List<DatasetEntry> items = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM upgrades", null);
        try {
            while (cursor.moveToNext()) {
                String token = cursor.getString(cursor.getColumnIndex("p_token"));
                String orderId = cursor.getString(cursor.getColumnIndex("p_orderid"));
                String sku = cursor.getString(cursor.getColumnIndex("p_sku"));
                long lastSeen = cursor.getLong(cursor.getColumnIndex("p_lastseen"));
                // Rows with an empty token or sku are skipped, so they never reach updateUpgrades'
                // comparison.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(sku)) {
                    DatasetEntry upgrade = new DatasetEntry(sku, token, DashboardUtils.nullToEmpty(orderId), lastSeen);
                    // The row _id is stored through setUpdatedAt so touchUpgrade can later address
                    // this row.
                    upgrade.setUpdatedAt(cursor.getLong(cursor.getColumnIndex("_id")));
                    items.add(upgrade);
                }
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    public long addLayoutWidget(long layoutId, DashboardLayout.LayoutElement item, int trackHeight, boolean documentVisible, long fromId) {
        // A page that is empty before this insert loses its community link, so a page that gets
        // widgets through this method starts with no community id or version.
        if (countLayoutWidgets(layoutId) == 0) setCommunity(layoutId, 0, 0);
        try {
            // Types 129 and 237 get their custom data rewritten by their view classes using
            // trackHeight. Any exception is swallowed and the custom data stays as it was.
            switch (item.getViewType()) {
                case 129: {
                    item.setCustomData(RoundedLabelView.withPercentPrefs(context, item.getCustomData(), trackHeight));
                }
                break;
                case 237: {
                    item.setCustomData(HeadingLabelView.withStrokeWidthPercent(context, item.getCustomData(), trackHeight));
                }
                break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
        // Every widget column is written from the element; the two background flags are stored as
        // 1 or 0.
        ContentValues values = new ContentValues();
        values.put("lp_layout_id", layoutId);
        values.put("lp_view_xoffset", item.getXoffset());
        values.put("lp_view_yoffset", item.getYoffset());
        values.put("lp_viewtype_id", item.getViewType());
        values.put("lp_view_layer", item.getLayer());
        values.put("lp_view_size", item.getSize());
        values.put("lp_view_rot", item.getRotation());
        values.put("lp_view_isbackground", item.getIsBackground() ? 1 : 0);
        values.put("lp_view_isaddbackground", item.getIsAdditionalBackground() ? 1 : 0);
        values.put("lp_view_customdata", item.getCustomData());
        long newId = database.insert("layoutwidgets", null, values);
        // The map link is copied only for types listed in WidgetConfig.getRequiredIds and only
        // when fromId is positive, so -1 from createLayoutInternal never copies one.
        if (fromId > 0 && DashboardUtils.containsIntArray(WidgetConfig.getRequiredIds(), item.getViewType())) {
            //Take over the map of the source widget
            ModIdentity mapIdentity = getMapWidgetInfo(fromId);
            if (mapIdentity != null && mapIdentity.isValid()) {
                int gameId = getLayoutGameId(layoutId);
                // The source widget's map is taken over only when its game equals the target
                // page's game; otherwise the new widget has no map row.
                if (mapIdentity.getGameId() == gameId) {
                    saveMapWidget(newId, mapIdentity.getModName());
                }
            }
        }
        // For a visible document the page is marked dirty and notifyUpdate is called with kind 7
        // and the new widget id; otherwise only markUpdated runs.
        if (documentVisible) {
            markDirty(layoutId, true);
            WidgetImageProvider.getInstance().notifyUpdate(layoutId, 7, newId);
        } else {
            WidgetImageProvider.getInstance().markUpdated(layoutId);
        }
        return newId;
    }

    /**
     * Delegates with community id 0, version 0 and user 0, so the community-only steps in
     * createLayoutInternal never run for this path.
     */
    public PersistResult createLayout(DashboardLayout layout, long selectedLayoutId, int offsetY, boolean ignoreContentLimit, Pair<Integer, Integer> from, Pair<Integer, Integer> to) {
        return createLayoutInternal(layout, selectedLayoutId, offsetY, ignoreContentLimit, from, to, 0L, 0, 0);
    }

    /**
     * Picks or creates the page a decoded layout is installed on, then hands over to
     * createLayoutInternal. The returned result also tells through setInstalledToNewDesign whether
     * a new page was added.
     */
    public PersistResult createWidgetPage(Pair<Integer, Integer> currentResolution, LayoutCodec.DecodedLayout decodedLayout, LayoutItem itemSource, int gameId, long currentLayoutId, boolean appendToFirst, int offset) {
        // An invalid game code gives an invalid-game result before anything is read or written.
        if (!ButtonCodes.isValidCode(gameId))
            return new PersistResult.PersistResultBuilder()
                    .setGameValid(false)
                    .build();
        float aspectRatio = 0;
        // The display aspect ratio is width over height, for example 1920 / 1080 ≈ 1.778. It stays
        // 0 when the resolution is null or the height is not positive.
        if (currentResolution != null && currentResolution.second > 0) {
            aspectRatio = (float) currentResolution.first / currentResolution.second;
        }
        // A non-positive offset gives a grid-size-invalid result before any page is created.
        if (offset <= 0) {
            return new PersistResult.PersistResultBuilder()
                    .markGridSizeInvalid()
                    .build();
        }
        // The page count decides the branch below: without appendToFirst the game may hold at most
        // one empty page, while with appendToFirst a page is reused or added.
        int layoutCount = countLayoutPages(gameId);
        long newLayoutId = currentLayoutId;
        boolean newLayoutAdded = true;
        // Without appendToFirst, more than three decoded entries or more than one existing page
        // aborts with the licence flag set.
        if (!appendToFirst) {
            if (decodedLayout.getWidgets().getEntryCount() > 3) {
                return new PersistResult.PersistResultBuilder()
                        .setLayoutValid(false)
                        .setAbortedBecauseNotLicensed(true)
                        .build();
            } else if (layoutCount > 1) {
                return new PersistResult.PersistResultBuilder()
                        .setLayoutValid(false)
                        .setAbortedBecauseNotLicensed(true)
                        .build();
            } else {
                // With exactly one page, that page must be empty and must be the current page; a
                // filled page aborts with the licence flag, and an empty page that is not the
                // current one is refused.
                if (layoutCount == 1) {
                    int firstId = findFirstLayoutPageId(gameId);
                    if (firstId != -1) {
                        if (countLayoutWidgets(firstId) == 0) {
                            if (currentLayoutId != firstId) {
                                return new PersistResult.PersistResultBuilder()
                                        .setLayoutValid(false)
                                        .build();
                            }
                        } else {
                            return new PersistResult.PersistResultBuilder()
                                    .setLayoutValid(false)
                                    .setAbortedBecauseNotLicensed(true)
                                    .build();
                        }
                    } else {
                        return new PersistResult.PersistResultBuilder()
                                .setLayoutValid(false)
                                .build();
                    }
                } else {
                    //No layout, create non-visible layout
                    if (currentLayoutId == -1) {
                        // A new page is added only when no page is current (-1); any other current
                        // id with no pages is refused.
                        newLayoutId = addLayoutPage(gameId, offset, aspectRatio, false);
                    } else {
                        return new PersistResult.PersistResultBuilder()
                                .setLayoutValid(false)
                                .build();
                    }
                }
            }
            // Installs on this branch are reported as going to an existing design, even when the
            // page was just created because the game had none.
            newLayoutAdded = false;
        } else {
            // With appendToFirst and no pages, a new page is added but still reported as not new.
            if (layoutCount <= 0) {
                //No layout, create non-visible layout
                newLayoutId = addLayoutPage(gameId, offset, aspectRatio, false);
                newLayoutAdded = false;
            } else if (layoutCount == 1) {
                // With one page, that page is reused if it is empty; otherwise a second page is
                // added and reported as new.
                int firstId = findFirstLayoutPageId(gameId);
                if (firstId != -1) {
                    newLayoutId = firstId;
                    if (countLayoutWidgets(newLayoutId) != 0) {
                        //Create new layout
                        newLayoutId = addLayoutPage(gameId, offset, aspectRatio, false);
                    } else {
                        //Empty layout, re-use
                        newLayoutAdded = false;
                    }
                } else {
                    return new PersistResult.PersistResultBuilder()
                            .setLayoutValid(false)
                            .build();
                }
            } else {
                // With several pages, the current page is reused when it exists and is empty;
                // otherwise a new page is added.
                if (currentLayoutId != -1 && countLayoutWidgets(currentLayoutId) == 0) {
                    //Reuse given
                    newLayoutAdded = false;
                } else {
                    newLayoutId = addLayoutPage(gameId, offset, aspectRatio, false);
                    newLayoutAdded = true;
                }
            }
        }
        // A failed insert in addLayoutPage yields -1, which is reported as an invalid layout.
        if (newLayoutId == -1)
            return new PersistResult.PersistResultBuilder()
                    .setLayoutValid(false)
                    .build();
        // appendToFirst doubles as ignoreContentLimit, the decoded size is the source resolution
        // and currentResolution is the display resolution. The community id, version and user come
        // from itemSource.
        PersistResult result = createLayoutInternal(decodedLayout.getWidgets(), newLayoutId, offset, appendToFirst, decodedLayout.getSize(), currentResolution, itemSource.getLayoutId(), itemSource.getCommunityVersion(), itemSource.getUserId());
        result.setInstalledToNewDesign(newLayoutAdded);
        return result;
    }

    /**
     * Writes a decoded layout into an empty page. It checks the page, offset and game, adjusts the
     * rows for a differing aspect ratio, refuses a filled page, applies the item limit, inserts
     * each supported widget with scaled offsets and finally writes the page settings.
     */
    public PersistResult createLayoutInternal(DashboardLayout layout, long selectedLayoutId, int offsetY, boolean ignoreContentLimit, Pair<Integer, Integer> from, Pair<Integer, Integer> to, long communityId, int communityVersion, int userId) {
        if (selectedLayoutId == -1) {
            return new PersistResult.PersistResultBuilder()
                    .setLayoutValid(false)
                    .build();
        }
        boolean multilayoutDisplayLimit = false;
        int unsupportedWidgets = 0;
        int missingExternalImages = 0;
        boolean containsBackground = false;
        // A non-positive offset gives a grid-size-invalid result before the game is looked up.
        if (offsetY <= 0) {
            return new PersistResult.PersistResultBuilder()
                    .markGridSizeInvalid()
                    .build();
        }
        // The game comes from the target page; a missing page gives -1, which the validity test
        // rejects.
        int gameId = getLayoutGameId(selectedLayoutId);
        if (!ButtonCodes.isValidCode(gameId)) {
            return new PersistResult.PersistResultBuilder()
                    .setGameValid(false)
                    .build();
        }
        ModelRegistry registry = ModelRegistry.getInstance(gameId);
        Set<Map.Entry<Long, DashboardLayout.LayoutElement>> sourceItems = layout.getEntries();
        // The source height becomes the trackHeight for the rewrites of types 129 and 237 in
        // addLayoutWidget, or 0 when it is not known.
        int srcHeight = (from != null && from.second != null) ? from.second : 0;
        float aspectRatio = DisplayGrid.aspectRatio(from);
        float aspectRatioDisplay = DisplayGrid.aspectRatio(to);
        //Source widths that are no multiple of 40 need their offsets scaled
        final boolean imageNeedsScaling = (from != null && from.first != null && from.first > 0 && from.first % 40 != 0);
        // Example: a source width of 1000 gives 1000 % 40 = 0, so the factor stays 1.0 and offsets
        // are not rescaled; a width of 1010 uses DisplayGrid.toCells(1010) divided by 25.25.
        final float fixedOffsetFactor = imageNeedsScaling ? DisplayGrid.toCells(from.first) / (from.first / 40.0f) : 1.0f;
        boolean offsetChanged = false;
        // Only a real difference between source and display ratio counts, beyond a tolerance of
        // 0.000001, and only when the display height is known.
        if (aspectRatio > 0 && aspectRatioDisplay > 0 && Math.abs(aspectRatio - aspectRatioDisplay) > 0.000001f
                && to != null && to.second != null) {
            // When the source is narrower than the display, the rows are recomputed from the
            // display height scaled by the source ratio and passed through floorToMultiple with
            // 40; a wider source keeps the given rows. In both cases the result reports a
            // different aspect ratio.
            if (aspectRatio < aspectRatioDisplay) {
                int clippedSize = DashboardUtils.floorToMultiple(DisplayGrid.scaleTruncated(to.second, aspectRatio), 40);
                offsetY = DisplayGrid.toCells(clippedSize);
            }
            offsetChanged = true;
        }

        // The target page must be empty; any existing widget refuses the import before anything is
        // written, so the running count below always starts at 0.
        int widgetCount = countLayoutWidgets(selectedLayoutId);
        if (widgetCount > 0) {
            return new PersistResult.PersistResultBuilder()
                    .setLayoutValid(false)
                    .build();
        }
        // When the limit applies, the total is checked before any insert, so an import over the
        // limit fails as a whole. Unknown types count 1 here even though the insert loop skips
        // them. Example: counts 2 and 2 give 4 and abort.
        if (!ignoreContentLimit) {
            int itemCount = 0;
            Iterator<Map.Entry<Long, DashboardLayout.LayoutElement>> i = sourceItems.iterator();
            while (i.hasNext()) {
                Map.Entry<Long, DashboardLayout.LayoutElement> entry = i.next();
                DashboardLayout.LayoutElement layoutElement = entry.getValue();
                WidgetConfig wid = registry.findById(layoutElement.getViewType());
                if (wid == null) wid = resolveViewType(layoutElement.getViewType(), registry);
                if (wid == null) {
                    itemCount++;
                } else {
                    itemCount += Math.max(1, wid.lookupCount(layoutElement.getCustomData(), gameId));
                }
            }
            if (itemCount > 3) {
                return new PersistResult.PersistResultBuilder()
                        .setLayoutValid(false)
                        .setAbortedBecauseNotLicensed(true)
                        .build();
            }
        }

        // The running total starts at the page's widget count, which is 0 at this point.
        int currentItemCount = widgetCount;
        Iterator<Map.Entry<Long, DashboardLayout.LayoutElement>> itemIterator = sourceItems.iterator();
        while (itemIterator.hasNext()) {
            Map.Entry<Long, DashboardLayout.LayoutElement> entry = itemIterator.next();
            DashboardLayout.LayoutElement layoutElement = entry.getValue();
            // Unknown types are retried with their counterpart; those still unknown are counted in
            // the result and skipped.
            WidgetConfig wid = registry.findById(layoutElement.getViewType());
            if (wid == null) wid = resolveViewType(layoutElement.getViewType(), registry);
            if (wid == null) {
                unsupportedWidgets++;
                // Unsupported types above 510 are also counted as unknown widgets.
                if (layoutElement.getViewType() > 510) {
                    missingExternalImages++;
                }
                continue;
            } else {
                // The background flag comes from the target registry, not from the decoded data.
                layoutElement.setIsBackground(wid.isCompact());
                // The following steps run only for community designs, meaning both the id and the
                // version are positive.
                if (communityId > 0 && communityVersion > 0) {
                    if (wid instanceof BackgroundWidget) {
                        containsBackground = true;
                    }
                    // Every image name used by a configurable widget is registered in filesrces
                    // under the design's resource name, replacing any existing mapping for that
                    // file name.
                    if (wid instanceof ConfigurableItem) {
                        List<String> usedFiles = ((ConfigurableItem) wid).getImageNames(layoutElement.getCustomData());
                        if (usedFiles != null) {
                            for (String video : usedFiles) {
                                saveFileResource(video, DesignUploader.fileName(communityId, communityVersion), true);
                            }
                        }
                    }
                    // For type 273 the custom data is passed through TimeTableView.stripPlayerName
                    // before it is stored and counted.
                    if (layoutElement.getViewType() == 273) {
                        layoutElement.setCustomData(TimeTableView.stripPlayerName(layoutElement.getCustomData()));
                    }
                }
            }
            // Both offsets are multiplied by the scaling factor and by the row count, which may
            // have been adjusted above. Example: with factor 1.0 and 20 rows, accurate offsets
            // 0.25 and 0.5 become 5.0 and 10.0.
            float offsetXPosition = layoutElement.getXOffsetAcurate() * fixedOffsetFactor;
            float rows = offsetY;
            float offsetYPosition = layoutElement.getYOffsetAcurate() * fixedOffsetFactor * rows;
            layoutElement.setXOffsetAccurate(offsetXPosition * rows);
            layoutElement.setYOffsetAccurate(offsetYPosition);
            // The item weighting matches countLayoutItems: lookupCount for the custom data, at
            // least 1.
            currentItemCount += Math.max(1, wid.lookupCount(layoutElement.getCustomData(), gameId));
            // Widgets are inserted without notifications and with fromId -1, so no map link is
            // copied; the first widget that takes the total past 3 stops the loop and sets the
            // limit flag.
            if (ignoreContentLimit || currentItemCount <= 3) {
                addLayoutWidget(selectedLayoutId, layoutElement, srcHeight, false, -1L);
            } else {
                multilayoutDisplayLimit = true;
                break;
            }
        }
        // The source size is stored only when both parts are known; otherwise both columns are set
        // to 0.
        if (from != null && from.first != null && from.second != null) {
            setSrcWidth(selectedLayoutId, from.first);
            setSrcHeight(selectedLayoutId, from.second);
        } else {
            setSrcWidth(selectedLayoutId, 0);
            setSrcHeight(selectedLayoutId, 0);
        }
        // The rows written here are the possibly adjusted value, and the ratio stored is the
        // source's ratio, not the display's.
        setLayoutOff(selectedLayoutId, offsetY);
        setSrcAspectRatio(selectedLayoutId, aspectRatio);
        setSelectedSizing(selectedLayoutId, 0);
        setAppvPersisted(selectedLayoutId, 238);
        // The community id and version are stored as given, so a plain createLayout call leaves
        // the page unlinked.
        setCommunity(selectedLayoutId, communityId, communityVersion);
        setUserId(selectedLayoutId, userId);
        return new PersistResult.PersistResultBuilder()
                .setGameValid(true)
                .setLayoutValid(true)
                .setLayoutId(selectedLayoutId)
                .setUnsupportedWidgets(unsupportedWidgets)
                .setUnknownWidgets(missingExternalImages)
                .setAbortedBecauseNotLicensed(multilayoutDisplayLimit)
                .setCommunityDesignWithButtonBoxWidgets(containsBackground)
                .setAspectRatioDifferent(offsetChanged)
                .build();
    }

    /**
     * Returns the highest layer on the page; 1 is returned only when the query yields no row at
     * all.
     */
    public int maxLayer(long selectedLayoutId) {
        Cursor cursor = database.rawQuery("SELECT Max(lp_view_layer) FROM layoutwidgets WHERE lp_layout_id = " + selectedLayoutId, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return 1;
    }

    /**
     * Returns the id of the game's first page in display order, or -1 when the game has none.
     */
    public int findFirstLayoutPageId(long selectedCode) {
        Cursor cursor = database.rawQuery("SELECT _id FROM layoutpages WHERE lp_game_id = " + selectedCode
                + " ORDER BY lp_sort ASC, _id ASC", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return -1;
    }

    /**
     * Returns every file name mapped to resName in filesrces, in query order; it is empty when
     * none are mapped.
     */
    public List<String> getResourceFileNames(String resName) {
        List<String> res = new ArrayList<>();
        Cursor cursor = database.query("filesrces", null, "fs_res_filename = ?", new String[]{resName}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                res.add(cursor.getString(cursor.getColumnIndex("fs_filename")));
            }
        } finally {
            cursor.close();
        }
        return res;
    }

    /**
     * Removes every filesrces mapping for the resource name and returns the number of rows
     * deleted.
     */
    public int deleteFileResources(String resName) {
        return database.delete("filesrces", "fs_res_filename = ?", new String[]{resName});
    }

    /**
     * Reports whether any widget in any layout has one of the types from
     * WidgetConfig.getRequiredIds; a null or empty type list gives false without a query.
     */
    public boolean hasMapUsageWidgets() {
        int[] types = WidgetConfig.getRequiredIds();
        if (types != null && types.length > 0) {
            Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM layoutwidgets WHERE lp_viewtype_id IN(" + joinIds(types) + ")", null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getInt(0) > 0;
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return false;
    }

    /**
     * Same test as hasMapUsageWidgets, limited to widgets on the given game's pages.
     */
    public boolean hasLayoutWidgetsForGame(int selectedCode) {
        int[] types = WidgetConfig.getRequiredIds();
        if (types != null && types.length > 0) {
            Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM layoutwidgets WHERE lp_viewtype_id IN(" + joinIds(types)
                    + ") AND lp_layout_id IN(SELECT _id FROM layoutpages WHERE lp_game_id = " + selectedCode + ")", null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getInt(0) > 0;
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return false;
    }

    /**
     * Returns how many pages have at least minCount widgets, using the row count of the grouped
     * query, not the page ids. Example: pages with 1, 3 and 4 widgets and minCount 3 give 2.
     */
    public int findLayoutsWithMinWidgets(int minCount) {
        String q = "SELECT lp_layout_id, COUNT(lp_layout_id) FROM layoutwidgets GROUP BY lp_layout_id HAVING COUNT(lp_layout_id) >= "
                + minCount;
        Cursor cursor = database.rawQuery(q, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getCount();
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return 0;
    }

    /**
     * Returns the name of the button box that owns this game id, or an empty string; getInstance
     * registers it with ButtonCodes for custom game names.
     */
    public String getButtonBoxName(int gameId) {
        Cursor cursor = database.query("buttonboxes", new String[]{"bb_name"}, "bb_gameid=?", new String[]{"" + gameId}, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return "";
    }

    /**
     * Counts the button box rows.
     */
    public int countButtonBoxes() {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM buttonboxes", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return 0;
    }

    /**
     * Picks the lowest game id from 9000 to 9099 that no button box uses yet. Example: with 9000
     * and 9001 taken it returns 9002; with all hundred taken it returns -1.
     */
    private int findFreeButtonBoxGameId() {
        int gameId = 9000;
        ArrayList<Integer> ids = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT bb_gameid FROM buttonboxes", null);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(cursor.getColumnIndex("bb_gameid")));
            }
        } finally {
            cursor.close();
        }
        // Any stored id outside 9000..9099 has no effect on the search.
        while (gameId < 9100) {
            if (!ids.contains(gameId)) {
                return gameId;
            }
            gameId++;
        }
        return -1;
    }

    /**
     * Updates or inserts a button box by name. op_id -1 inserts; any other id renames that row and
     * keeps its game id, returning the id or -1 when no row matched.
     */
    private long saveButtonBox(int op_id, String name) {
        ContentValues values = new ContentValues();
        values.put("bb_name", name);
        if (op_id != -1) {
            if (database.update("buttonboxes", values, "_id=" + op_id, null) > 0) {
                return op_id;
            }
            return -1;
        }
        // A new box gets the next free game id, and the -1 from a full range fails the check
        // below, so no row is inserted and -1 is returned.
        int gameId = findFreeButtonBoxGameId();
        values.put("bb_gameid", gameId);
        if (gameId >= 42) {
            return database.insert("buttonboxes", null, values);
        } else {
            return -1;
        }
    }

    /**
     * Returns every button box with its name, game id and row id, in query order.
     */
    public List<ButtonBox> getButtonBoxes() {
        List<ButtonBox> result = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM buttonboxes", null);
        try {
            while (cursor.moveToNext()) {
                int opId = cursor.getInt(cursor.getColumnIndex("_id"));
                int gameId = cursor.getInt(cursor.getColumnIndex("bb_gameid"));
                String name = cursor.getString(cursor.getColumnIndex("bb_name"));
                ButtonBox bb = new ButtonBox(name, gameId, opId);
                result.add(bb);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns ids of widgets that have one of the given types and sit on the game's pages; the
     * types are inlined through joinIds.
     */
    public List<Long> getLayoutWidgetIds(int[] viewTypeId, int selectedCode) {
        String query = "SELECT _id FROM layoutwidgets WHERE lp_viewtype_id IN(" + joinIds(viewTypeId)
                + ") AND lp_layout_id IN(SELECT _id FROM layoutpages WHERE lp_game_id = " + selectedCode + ")";
        List<Long> ids = new ArrayList<>();
        Cursor cursor = database.rawQuery(query, null);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    /**
     * Joins all ids from the passed array to a comma separated string
     *
     * @param ids an arrays of ids
     * @return the comma separated list of ids or an empty string if the array is empty
     */
    private String joinIds(int[] ids) {
        // Example: {3, 7, 9} gives "3,7,9" and {5} gives "5"; the flag keeps a comma off the
        // front.
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (int id : ids) {
            if (first) {
                first = false;
            } else {
                sb.append(",");
            }
            sb.append(id);
        }
        return sb.toString();
    }

    /**
     * A negative id returns 0 without touching the table; otherwise the number of deleted rows.
     */
    public int deleteButtonBox(int id) {
        if (id >= 0) {
            return database.delete("buttonboxes", "_id = " + id, null);
        }
        return 0;
    }

    /**
     * Writes address, port, comment, format and game of a forwarding target. op_id -1 inserts and
     * returns the new id; any other id updates that row and returns it, or -1 when no row matched.
     */
    private long saveForwarding(int op_id, String ip, int port, String comment, int format, int gameId) {
        ContentValues values = new ContentValues();
        values.put("fw_ip", ip);
        values.put("fw_port", port);
        values.put("fw_comment", comment);
        values.put("fw_format", format);
        values.put("fw_gameid", gameId);
        if (op_id == -1) {
            return database.insert("forwarding", null, values);
        } else {
            if (database.update("forwarding", values, "_id=" + op_id, null) > 0) {
                return op_id;
            } else {
                return -1;
            }
        }
    }

    /**
     * Reads every forwarding target, tags each with an error flag and code from address, port,
     * game, duplicate and unlock checks, and returns them sorted by game name.
     */
    public List<ForwardingTarget> getForwardings(final Context context, boolean[] gameStates, boolean[] unlockStates, int[] unlockedGameIds, String ownAddress) {
        ArrayList<ForwardingTarget> items = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM forwarding", null);
        try {
            // Holds a running count of targets per game in row order, used for the unlock check
            // below.
            SparseIntArray countPerGame = new SparseIntArray();
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                int gameId = cursor.getInt(cursor.getColumnIndex("fw_gameid"));
                String ip = cursor.getString(cursor.getColumnIndex("fw_ip"));
                int port = cursor.getInt(cursor.getColumnIndex("fw_port"));
                int format = cursor.getInt(cursor.getColumnIndex("fw_format"));
                String comment = cursor.getString(cursor.getColumnIndex("fw_comment"));
                boolean validIp = AddForwardingActivity.isValidIpAddress(ip);
                boolean blockedIp = AddForwardingActivity.isBroadcastAddress(ip);
                // A target is invalid when isUserPort or isPortAllowed fails for its port and
                // address.
                boolean invalidTarget = !(AddForwardingActivity.isUserPort(port)
                        && AddForwardingActivity.isPortAllowed(context, ip, ownAddress, port));
                boolean gameEnabled = ButtonCodes.isEnabledFor(gameId, gameStates);
                boolean duplicate = false;
                // Only earlier rows are compared, so of two matching targets the first stays free
                // of the duplicate flag and the second gets it.
                for (ForwardingTarget item : items) {
                    if (item != null && item.matches(gameId, port, ip)) {
                        duplicate = true;
                    }
                }
                boolean hasError = !validIp || blockedIp || invalidTarget || !gameEnabled || duplicate;
                // The first failing test wins: invalid address 1, broadcast address 7, port 2,
                // game disabled 3, duplicate 6, otherwise 0. Example: a broadcast address on a
                // disabled game gets 7.
                int errorCode = !validIp ? 1 : blockedIp ? 7 : invalidTarget ? 2 : !gameEnabled ? 3 : duplicate ? 6 : 0;
                // The first target of a game gives count 1, the second 2, and so on; the get call
                // defaults to 0 for a game not seen yet.
                int count = Math.max(0, countPerGame.get(gameId, 0)) + 1;
                countPerGame.put(gameId, count);
                //More than one forwarding per game needs an unlock
                if (count > 1 && !GameFeatures.checkFlag(unlockStates, unlockedGameIds, gameId)) {
                    errorCode = 5;
                    hasError = true;
                }
                // A non-zero format on a game that needs an unlock for it, when checkFlag fails,
                // sets code 4 unless code 5 was already set. Either case sets the error flag even
                // when all earlier tests passed.
                if (format != 0 && GameSupport.requiresUnlockForFormat(gameId) && !GameFeatures.checkFlag(unlockStates, unlockedGameIds, gameId)) {
                    if (errorCode != 5) {
                        errorCode = 4;
                    }
                    hasError = true;
                }
                items.add(new ForwardingTarget(hasError, errorCode, id, gameId, ip, port, format, comment));
            }
        } finally {
            cursor.close();
        }
        // Sorted by game name ignoring case; Collections.sort is stable, so targets of the same
        // game keep their row order.
        Collections.sort(items, new Comparator<ForwardingTarget>() {
            @Override
            public int compare(ForwardingTarget lhs, ForwardingTarget rhs) {
                return ButtonCodes.getGameName(context, lhs.getTargetType(), DefaultPrefsSettings.defaultPlatforms)
                        .compareToIgnoreCase(ButtonCodes.getGameName(context, rhs.getTargetType(), DefaultPrefsSettings.defaultPlatforms));
            }
        });
        return items;
    }

    /**
     * Counts the forwarding targets of one game.
     */
    public int countForwardings(int selectedCode) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM forwarding WHERE fw_gameid = " + selectedCode, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return 0;
    }

    /**
     * Maps a file name to a resource name, with at most one row per file name through this method.
     * A new file name is inserted. An existing row is rewritten only with forceOverride, returning
     * its id or -1 when the update fails; without it the existing id comes back unchanged.
     */
    public long saveFileResource(String filename, String resName, boolean forceOverride) {
        ContentValues values = new ContentValues();
        values.put("fs_filename", filename);
        values.put("fs_res_filename", resName);

        int mapId = findFileResourceId(filename);
        if (mapId == -1) {
            return database.insert("filesrces", null, values);
        } else if (forceOverride) {
            if (database.update("filesrces", values, "_id=" + mapId, null) > 0) {
                return mapId;
            }
            return -1;
        } else {
            return mapId;
        }
    }

    /**
     * Returns the row id for a file name, or -1 when it has no mapping.
     */
    private int findFileResourceId(String videoName) {
        Cursor cursor = database.query("filesrces", new String[]{"_id"}, "fs_filename=?", new String[]{videoName}, null, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("_id"));
            } else {
                return -1;
            }
        } finally {
            cursor.close();
        }
    }

    public long addForwarding(String ip, int port, String comment, int format, int gameId) {
        return saveForwarding(-1, ip, port, comment, format, gameId);
    }

    public long updateForwarding(int id, String ip, int port, String comment, int format, int gameId) {
        return saveForwarding(id, ip, port, comment, format, gameId);
    }

    /**
     * Returns -1 when all game ids in the button box range are taken.
     */
    public long addButtonBox(String buttonBoxName) {
        return saveButtonBox(-1, buttonBoxName);
    }

    public long updateButtonBox(int id, String buttonBoxName) {
        return saveButtonBox(id, buttonBoxName);
    }

    /**
     * A negative id returns 0 without touching the table; otherwise the number of deleted rows.
     */
    public int deleteForwarding(int id) {
        if (id >= 0) {
            return database.delete("forwarding", "_id = " + id, null);
        }
        return 0;
    }

    /**
     * Reads one widget row into a SettingItem, or returns null when the id has no row.
     */
    public SettingItem getLayoutWidget(long op_id) {
        SettingItem item = null;
        Cursor cursor = database.rawQuery("SELECT * FROM layoutwidgets WHERE _id = " + op_id + " LIMIT 1", null);
        try {
            if (cursor.moveToFirst()) {
                boolean isBackground = cursor.getInt(cursor.getColumnIndex("lp_view_isbackground")) == 1;
                boolean isAdditionalBackground = cursor.getInt(cursor.getColumnIndex("lp_view_isaddbackground")) == 1;
                item = new SettingItem(
                        op_id,
                        cursor.getInt(cursor.getColumnIndex("lp_viewtype_id")),
                        cursor.getInt(cursor.getColumnIndex("lp_view_size")),
                        cursor.getString(cursor.getColumnIndex("lp_view_customdata")),
                        true,
                        isBackground,
                        isAdditionalBackground);
                // Only widgets that are neither background nor additional background get an order,
                // and that order is read from the rotation column.
                if (!isBackground && !isAdditionalBackground) {
                    item.setOrder(cursor.getInt(cursor.getColumnIndex("lp_view_rot")));
                }
            }
        } finally {
            cursor.close();
        }
        return item;
    }

    /**
     * Each widget setter in this group updates one row, then finds the page for the dirty flag or
     * markUpdated; the notification kinds are 3 for offset, 1 for size, 4 for rotation and 2 for
     * custom data.
     */
    public void setWidgetOffset(long op_id, int newXOffset, int newYOffset, boolean documentVisible) {
        ContentValues values = new ContentValues();
        values.put("lp_view_xoffset", newXOffset);
        values.put("lp_view_yoffset", newYOffset);
        database.update("layoutwidgets", values, "_id=" + op_id, null);
        // The page is looked up after the update; a widget id with no row gives page 0, and the
        // later calls then aim at no page.
        long layoutId = getWidgetLayoutId(op_id);
        if (documentVisible) {
            markDirty(layoutId, true);
            WidgetImageProvider.getInstance().notifyDataChanged(op_id, 3);
        } else {
            WidgetImageProvider.getInstance().markUpdated(layoutId);
        }
    }

    /**
     * Stores the new size and notifies with kind 1 when the document is visible.
     */
    public void setWidgetSize(long op_id, int newSize, boolean documentVisible) {
        ContentValues values = new ContentValues();
        values.put("lp_view_size", newSize);
        database.update("layoutwidgets", values, "_id=" + op_id, null);
        long layoutId = getWidgetLayoutId(op_id);
        if (documentVisible) {
            markDirty(layoutId, true);
            WidgetImageProvider.getInstance().notifyDataChanged(op_id, 1);
        } else {
            WidgetImageProvider.getInstance().markUpdated(layoutId);
        }
    }

    /**
     * Stores the new rotation and notifies with kind 4 when the document is visible.
     */
    public void setWidgetRotation(long op_id, int newRotation, boolean documentVisible) {
        ContentValues values = new ContentValues();
        values.put("lp_view_rot", newRotation);
        database.update("layoutwidgets", values, "_id=" + op_id, null);
        long layoutId = getWidgetLayoutId(op_id);
        if (documentVisible) {
            markDirty(layoutId, true);
            WidgetImageProvider.getInstance().notifyDataChanged(op_id, 4);
        } else {
            WidgetImageProvider.getInstance().markUpdated(layoutId);
        }
    }

    /**
     * Stores the new custom data and notifies with kind 2 when the document is visible.
     */
    public void setWidgetCustomData(long op_id, String customData, boolean documentVisible) {
        ContentValues values = new ContentValues();
        values.put("lp_view_customdata", customData);
        database.update("layoutwidgets", values, "_id=" + op_id, null);
        long layoutId = getWidgetLayoutId(op_id);
        if (documentVisible) {
            markDirty(layoutId, true);
            WidgetImageProvider.getInstance().notifyDataChanged(op_id, 2);
        } else {
            WidgetImageProvider.getInstance().markUpdated(layoutId);
        }
    }

    /**
     * Only the layer column changes; no dirty flag or notification follows, so
     * swapLayoutWidgetLayers stays quiet as well.
     */
    public void setWidgetLayer(long op_id, int newLayer) {
        ContentValues values = new ContentValues();
        values.put("lp_view_layer", newLayer);
        database.update("layoutwidgets", values, "_id=" + op_id, null);
    }

    /**
     * Returns the page id of a widget, or 0, not -1, when the widget has no row; getMapWidgetInfo
     * relies on that 0.
     */
    public int getWidgetLayoutId(long layoutslot_id) {
        int result = 0;
        Cursor cursor = database.rawQuery("SELECT lp_layout_id FROM layoutwidgets WHERE _id = " + layoutslot_id, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    /**
     * Binds an action to a button of a game and returns the row id, or -1 when the update matched
     * nothing.
     */
    public long saveActionMapping(int gameId, int btnIndex, int actIndex) {
        // Deleting first removes the action from whatever button held it, so an action ends up on
        // at most one button. Example: moving action 4 from button 2 to button 5 deletes button
        // 2's row.
        deleteActionMapping(gameId, actIndex);
        ContentValues values = new ContentValues();
        values.put("am_action_index", actIndex);
        values.put("am_btn_index", btnIndex);
        values.put("am_game_id", gameId);
        // The button's own row is reused when one exists, so each button keeps one row and only
        // its action changes.
        int dbId = findActionMappingId(gameId, btnIndex);
        if (dbId == -1) {
            return database.insert("actionmappings", null, values);
        } else {
            if (database.update("actionmappings", values, "_id=" + dbId, null) > 0) {
                return dbId;
            } else {
                return -1;
            }
        }
    }

    /**
     * Returns the row id for a button of a game, or -1 when none exists.
     */
    private int findActionMappingId(int gameId, int btnIndex) {
        Cursor cursor = database.query("actionmappings", new String[]{"_id"},
                "am_btn_index=? AND am_game_id=?",
                new String[]{"" + btnIndex, "" + gameId}, null, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("_id"));
            } else {
                return -1;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns every mapping of the game as ButtonAssignment objects in query order.
     */
    public List<ButtonAssignment> getActionMappings(int selectedCode, String buttonBoxIdentifier) {
        List<ButtonAssignment> items = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM actionmappings WHERE am_game_id = " + selectedCode, null);
        try {
            while (cursor.moveToNext()) {
                int actionId = cursor.getInt(cursor.getColumnIndex("am_action_index"));
                int btnIndex = cursor.getInt(cursor.getColumnIndex("am_btn_index"));

                ButtonAssignment button = new ButtonAssignment();
                // Every assignment gets the same identifier from the caller, since the table
                // stores none.
                button.setGuid(buttonBoxIdentifier);
                button.setAction(actionId);
                button.setButtonIndex(btnIndex);

                items.add(button);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * Removes all rows of the action for the game and returns how many were deleted.
     */
    public int deleteActionMapping(int gameId, int actionId) {
        return database.delete("actionmappings", "am_action_index = " + actionId + " AND am_game_id = " + gameId, null);
    }

    /**
     * Links a widget to a mod name with at most one row per widget: an existing row is updated and
     * its id returned, or -1 when the update fails; otherwise a new row is inserted.
     */
    public long saveMapWidget(long widgetId, String modName) {
        ContentValues values = new ContentValues();
        values.put("mapw_modname", modName);
        values.put("mapw_widget_id", widgetId);
        int dbId = findMapWidgetId(widgetId);
        if (dbId == -1) {
            return database.insert("mapwidgets", null, values);
        } else {
            if (database.update("mapwidgets", values, "_id=" + dbId, null) > 0) {
                return dbId;
            } else {
                return -1;
            }
        }
    }

    /**
     * Stores the mod as the selected map of every map widget in the layouts of the game.
     */
    public void setSelectedMapForGame(int gameId, String modName) {
        // A null type list returns without a query; an empty list reads the widgets but stores
        // nothing.
        int[] types = WidgetConfig.getRequiredIds();
        if (types == null) return;
        // Unlike addMapWidgetsForGame, the type filter runs in Java: every widget on the game's
        // pages is read, and column 1 is compared with each required type.
        Cursor cursor = database.rawQuery("SELECT _id, lp_viewtype_id FROM layoutwidgets WHERE lp_layout_id IN(SELECT _id FROM layoutpages WHERE lp_game_id = ?)",
                new String[]{"" + gameId});
        try {
            while (cursor.moveToNext()) {
                for (int type : types) {
                    // saveMapWidget replaces any existing map of the widget.
                    if (cursor.getInt(1) == type) saveMapWidget(cursor.getLong(0), modName);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the map group of the given game and mod or null if not found
     *
     * @param context context used to build the groups
     * @param gameId  id of the game
     * @param modname name of the mod
     * @return the map group or null
     */
    public MapGroup findMapWidget(Context context, int gameId, String modname) {
        // The mod name goes through safeString before comparing, so callers may pass it as it
        // comes.
        modname = DashboardUtils.safeString(modname);
        // Builds every group of the game through getMapWidgets and returns the first one whose
        // isSameMod matches; null when none does.
        for (MapGroup group : getMapWidgets(context, gameId)) {
            if (group.isSameMod(gameId, modname)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Returns the mapwidgets row id for a widget, or -1 when the widget has no map.
     */
    private int findMapWidgetId(long layoutWidgetId) {
        Cursor cursor = database.query("mapwidgets", new String[]{"_id"},
                "mapw_widget_id=?",
                new String[]{"" + layoutWidgetId}, null, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("_id"));
            } else {
                return -1;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the widget's map as a ModIdentity holding the game of its page and the stored mod
     * name, with empty strings for the other two fields.
     */
    public ModIdentity getMapWidgetInfo(long widgetId) {
        Cursor cursor = database.rawQuery("SELECT * FROM mapwidgets WHERE mapw_widget_id = " + widgetId, null);
        try {
            if (cursor.moveToFirst()) {
                // The game comes from the widget's page at call time, not from the map row.
                long layoutId = getWidgetLayoutId(widgetId);
                if (layoutId > 0) {
                    int gameId = getLayoutGameId(layoutId);
                    // Game ids below 1 fall through to the empty identity, as do widgets without a
                    // map row or without a page (page id 0).
                    if (gameId >= 1)
                        return new ModIdentity("", gameId, cursor.getString(cursor.getColumnIndex("mapw_modname")), "");
                }
            }
        } finally {
            cursor.close();
        }
        return ModIdentity.empty();
    }

    /**
     * Reports whether any widget has a map row.
     */
    public boolean hasMapWidgets() {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM mapwidgets", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0) > 0;
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return false;
    }

    /**
     * A null argument gives -1; otherwise this is the stored decision for the mod's game and name.
     */
    public int getKnownVersionOfMap(GameMod mapWidget) {
        if (mapWidget == null) return -1;
        return getMapKnownVersion(mapWidget.getGameId(), mapWidget.getModName());
    }

    /**
     * Returns the highest stored version of the mod that has a download file name.
     */
    public int getLatestMapVersion(int gameId, String modName) {
        // Rows whose file name is null or empty are ignored, so catalogue entries without a
        // download never count as the latest version.
        Cursor cursor = database.query("mapinfos", new String[]{"mapi_version"},
                "mapi_game=? AND mapi_modname=? AND mapi_filename IS NOT NULL AND mapi_filename != ''",
                new String[]{"" + gameId, DashboardUtils.safeString(modName)}, null, null, "mapi_version DESC", "1");
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("mapi_version"));
            }
        } finally {
            cursor.close();
        }
        //Legacy maps of these games have no mod name
        if ((gameId != 29 && gameId != 30) || !TextUtils.isEmpty(modName)) {
            return -1;
        }
        // Games 29 and 30 with an empty mod name and no stored row fall back to 7; every other
        // miss gives -1.
        return 7;
    }

    /**
     * A null argument gives -1; otherwise the latest version for the mod's game and name.
     */
    public int getLatestMapVersionOf(GameMod mapWidget) {
        if (mapWidget == null) return -1;
        return getLatestMapVersion(mapWidget.getGameId(), mapWidget.getModName());
    }

    /**
     * Returns the size of the mod's highest version; unlike getLatestMapVersion, rows without a
     * file name count here.
     */
    public int getMapSize(int gameId, String modName) {
        Cursor cursor = database.query("mapinfos", new String[]{"mapi_size"},
                "mapi_game=? AND mapi_modname=?",
                new String[]{"" + gameId, DashboardUtils.safeString(modName)}, null, null, "mapi_version DESC", "1");
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("mapi_size"));
            }
        } finally {
            cursor.close();
        }
        // Games 29 and 30 with an empty mod name and no row fall back to
        // GameVersion.CURRENT.getSizeLimit(); other misses give -1.
        if ((gameId != 29 && gameId != 30) || !TextUtils.isEmpty(modName)) {
            return -1;
        }
        return GameVersion.CURRENT.getSizeLimit();
    }

    /**
     * Deletes the catalogue row for exactly this game, mod and version, but only when its file
     * name is empty; returns the number of rows deleted, or 0 for null input.
     */
    public int deleteMapInfoIfEmpty(MapInfo info) {
        if (info == null) return 0;
        Pair<Integer, String> entry = findMapInfoId(info.getGameId(), info.getModName(), info.getVersion());
        // findMapInfoId returns (-1, "") when nothing matches, so this test is what stops the
        // delete.
        if (entry != null && entry.first >= 1) {
            if (TextUtils.isEmpty(entry.second)) {
                return database.delete("mapinfos", "_id = ?", new String[]{"" + entry.first});
            }
        }
        return 0;
    }

    public boolean hasMapInfos() {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM mapinfos", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0) > 0;
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return false;
    }

    public void replaceMapInfos(List<MapInfo> infos) {
        // A null or empty list returns before deleteMapInfos, so the stored catalogue stays as it
        // is.
        if (infos == null || infos.size() == 0) return;
        deleteMapInfos();
        for (MapInfo info : infos) {
            if (info != null && info.isValid()) {
                saveMapInfo(-1, info);
            }
        }
    }

    /**
     * Writes a catalogue entry; op_id -1 inserts and returns the new id, any other id updates that
     * row and returns it, or -1 when no row matched. Entries that fail isValid give -1.
     */
    public long saveMapInfo(long op_id, MapInfo mapInfo) {
        if (mapInfo != null && mapInfo.isValid()) {
            ContentValues values = new ContentValues();
            values.put("mapi_game", mapInfo.getGameId());
            values.put("mapi_name", mapInfo.getMapName());
            values.put("mapi_modname", mapInfo.getModName());
            values.put("mapi_description", mapInfo.getDescription());
            values.put("mapi_size", mapInfo.getSizeInMegaBytes());
            values.put("mapi_version", mapInfo.getVersion());
            // The file name is stored trimmed and never null, which is what the empty-file-name
            // tests in getLatestMapVersion and deleteMapInfoIfEmpty rely on.
            values.put("mapi_filename", DashboardUtils.safeString(mapInfo.getDownloadFileName()).trim());
            if (op_id == -1) {
                return database.insert("mapinfos", null, values);
            } else {
                if (database.update("mapinfos", values, "_id=" + op_id, null) > 0) {
                    return op_id;
                } else {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Removes every catalogue entry; replaceMapInfos calls it before inserting a new set.
     */
    public void deleteMapInfos() {
        database.delete("mapinfos", null, null);
    }

    /**
     * Returns the catalogue entries of a game ordered by map name.
     */
    public List<MapInfo> getMapInfos(int gameId) {
        // The game code is normalised first, and the normalised code is also stored in each
        // returned MapInfo.
        gameId = ButtonCodes.normalizeCode(gameId);
        List<MapInfo> items = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM mapinfos WHERE mapi_game = " + gameId + " ORDER BY mapi_name ASC", null);
        try {
            while (cursor.moveToNext()) {
                MapInfo item = new MapInfo(gameId,
                        cursor.getString(cursor.getColumnIndex("mapi_name")),
                        cursor.getString(cursor.getColumnIndex("mapi_modname")),
                        cursor.getString(cursor.getColumnIndex("mapi_description")),
                        cursor.getInt(cursor.getColumnIndex("mapi_version")),
                        cursor.getInt(cursor.getColumnIndex("mapi_size")),
                        cursor.getString(cursor.getColumnIndex("mapi_filename")));
                // Each entry recomputes its valid flag after being built from the row.
                item.updateIsValid();
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * Returns the row id and file name (never null) of one exact game, mod and version; an entry
     * with no match comes back as (-1, "").
     */
    public Pair<Integer, String> findMapInfoId(int gameId, String modname, int version) {
        Cursor cursor = database.query("mapinfos", new String[]{"_id", "mapi_filename"},
                "mapi_game =? AND mapi_modname=? AND mapi_version =?",
                new String[]{"" + gameId, DashboardUtils.safeString(modname), "" + version}, null, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String filename = cursor.getString(cursor.getColumnIndex("mapi_filename"));
                return new Pair<>(id, DashboardUtils.safeString(filename));
            }
        } finally {
            cursor.close();
        }
        return new Pair<>(-1, "");
    }

    /**
     * Reports whether any map decision is stored.
     */
    public boolean hasMapDecisions() {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM mapdecisions", null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0) > 0;
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return false;
    }

    /**
     * Writes a known version for a game and mod; op_id -1 inserts and returns the new id, any
     * other id updates that row and returns it, or -1 when no row matched.
     */
    private long saveMapDecision(long op_id, int gameId, String modname, int version) {
        ContentValues values = new ContentValues();
        values.put("mapd_game", gameId);
        values.put("mapd_modname", DashboardUtils.safeString(modname));
        values.put("mapd_known_version", version);

        if (op_id == -1) {
            return database.insert("mapdecisions", null, values);
        } else {
            if (database.update("mapdecisions", values, "_id=" + op_id, null) > 0) {
                return op_id;
            } else {
                return -1;
            }
        }
    }

    /**
     * Returns the known version recorded for the game and mod, or -1 when no decision exists.
     */
    public int getMapKnownVersion(int gameId, String modName) {
        Cursor cursor = database.query("mapdecisions", new String[]{"mapd_known_version"},
                "mapd_game=? AND mapd_modname=?",
                new String[]{"" + gameId, DashboardUtils.safeString(modName)}, null, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("mapd_known_version"));
            } else {
                // -1 sorts below any stored version, so callers comparing against
                // getLatestMapVersion treat a mod without a decision as never seen.
                return -1;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the decision row id for a game and mod, or -1.
     */
    private int findMapDecisionId(int gameId, String modName) {
        Cursor cursor = database.query("mapdecisions", new String[]{"_id"},
                "mapd_game=? AND mapd_modname=?",
                new String[]{"" + gameId, DashboardUtils.safeString(modName)}, null, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("_id"));
            } else {
                return -1;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores the given mod name for all map-usage widgets of the given game's layouts
     *
     * @param selectedCode id of the game
     * @param modName      name of the mod
     */
    public void addMapWidgetsForGame(int selectedCode, String modName) {
        int[] types = WidgetConfig.getRequiredIds();
        if (types != null && types.length > 0) {
            // Only widgets of the required types on the game's pages are selected, and their types
            // are inlined through joinIds.
            Cursor cursor = database.rawQuery("SELECT _id FROM layoutwidgets WHERE lp_viewtype_id IN(" + joinIds(types)
                    + ") AND lp_layout_id IN(SELECT _id FROM layoutpages WHERE lp_game_id = " + selectedCode + ")", null);
            try {
                while (cursor.moveToNext()) {
                    long op_id = cursor.getLong(cursor.getColumnIndex("_id"));
                    // saveMapWidget overwrites any map the widget already has; addMapWidgetsForMap
                    // is the variant that keeps existing ones.
                    saveMapWidget(op_id, modName);
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        }
    }

    /**
     * Adds the given mod name to all map-usage widgets of the given game that have none yet
     *
     * @param selectedCode id of the game
     * @param modName      name of the mod
     */
    public void addMapWidgetsForMap(int selectedCode, String modName) {
        // Runs one query per required type over all pages, then filters by game in Java.
        int[] types = WidgetConfig.getRequiredIds();
        for (int i = 0; i < types.length; i++) {
            Cursor cursor = database.rawQuery("SELECT * FROM layoutwidgets WHERE lp_viewtype_id = " + types[i], null);
            try {
                while (cursor.moveToNext()) {
                    long op_id = cursor.getLong(cursor.getColumnIndex("_id"));
                    // The game is found through the widget's page; widgets of other games, or
                    // widgets whose page is gone, are skipped.
                    if (getLayoutGameId(getWidgetLayoutId(op_id)) != selectedCode) continue;
                    // Widgets that already have a map keep it.
                    addMapWidgetIfAbsent(op_id, modName);
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Returns the existing mapwidgets row id for the widget when there is one, leaving its mod
     * name as it is; otherwise it inserts a row and returns the new id, or -1 when the insert
     * fails.
     */
    public long addMapWidgetIfAbsent(long widgetId, String modName) {
        long layoutWidgetId = findMapWidgetId(widgetId);
        if (layoutWidgetId == -1) {
            ContentValues values = new ContentValues();
            values.put("mapw_modname", modName);
            values.put("mapw_widget_id", widgetId);
            layoutWidgetId = database.insert("mapwidgets", null, values);
        }
        return layoutWidgetId;
    }

    /**
     * Removes every widget-to-map link.
     */
    public void deleteMapWidgets() {
        database.delete("mapwidgets", null, null);
    }

    /**
     * Groups the game's catalogue entries by mod name into MapGroup objects, adding the legacy
     * maps for games 29 and 30.
     */
    public List<MapGroup> getMapWidgets(Context context, final int gameId) {
        List<MapInfo> infos = getMapInfos(gameId);
        // The TreeMap orders groups by mod name, so the empty-name group comes first. Groups for
        // which fromModMaps returns null are left out.
        TreeMap<String, ModMapVersions> sortedGroups = new TreeMap<>();

        //These games also have the legacy maps without mod name
        if (gameId == 29 || gameId == 30) {
            // The legacy group uses the empty mod name as its key, so catalogue entries with an
            // empty mod name for these games join it below.
            ModMapVersions group = new ModMapVersions(gameId, "");
            for (MapInfo globalTrack : MapInfo.getLegacyMapInfos(gameId)) {
                group.addInfo(globalTrack);
            }
            sortedGroups.put("", group);
        }
        // Each distinct mod name gets one ModMapVersions group, created the first time the name
        // appears, and every entry is added to its group.
        for (MapInfo info : infos) {
            ModMapVersions group;
            if (sortedGroups.containsKey(info.getModName())) {
                group = sortedGroups.get(info.getModName());
            } else {
                group = new ModMapVersions(gameId, info.getModName());
                sortedGroups.put(info.getModName(), group);
            }
            if (group != null)
                group.addInfo(info);
        }
        ArrayList<MapGroup> result = new ArrayList<>(sortedGroups.size());
        for (ModMapVersions grp : sortedGroups.values()) {
            // A group that fromModMaps turns into null is dropped, so the result may hold fewer
            // groups than mod names.
            MapGroup mapGroup = MapGroup.fromModMaps(context, grp);
            if (mapGroup != null)
                result.add(mapGroup);
        }
        return result;
    }

    /**
     * Looks up the existing decision first so there stays at most one row per game and mod: an
     * existing row is updated, otherwise -1 makes saveMapDecision insert.
     */
    public void saveMapDecisionFor(int gameId, String modname, int knownVersion) {
        int dbId = findMapDecisionId(gameId, modname);
        saveMapDecision(dbId, gameId, modname, knownVersion);
    }

    /**
     * A null mod returns without writing anything.
     */
    public void saveMapDecisionFrom(GameMod currentBoost, int versionAtDecision) {
        if (currentBoost == null) return;
        saveMapDecisionFor(currentBoost.getGameId(), currentBoost.getModName(), versionAtDecision);
    }

    /**
     * Removes every stored decision, so getMapKnownVersion returns -1 for all mods afterwards.
     */
    public void resetMapDecisions() {
        database.delete("mapdecisions", null, null);
    }

    /**
     * Returns the page's game id, or -1 when the page does not exist.
     */
    public int getPageGameId(long layoutId) {
        Cursor cursor = database.rawQuery("SELECT lp_game_id FROM layoutpages WHERE _id = " + layoutId, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return -1;
    }

    /**
     * Releases the database handle and then the helper under the instance lock shared with
     * openDatabase; the instance stays in place, and the next getInstance call reopens both.
     */
    public void close() {
        synchronized (this) {
            try {
                if (database != null) {
                    // The field is set to null after closing so openDatabase knows to open a new
                    // handle.
                    database.close();
                    database = null;
                }
            } finally {
                // Runs in the finally block so the helper is closed and cleared even if closing
                // the database throws.
                if (helper != null) {
                    helper.close();
                    helper = null;
                }
            }
        }
    }
}

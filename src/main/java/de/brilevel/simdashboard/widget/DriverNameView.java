/*
 * Shows the name of one driver picked from a list of race entries. In session mode 0 that driver
 * is the leader still running at position 1, and in mode 1 it is the driver holding the session's
 * fastest lap. setData finds the entry and sets the text: slot 0 shows the full name, swapped for
 * a name from PlayerNameStore when overriding is on, and other slots show a short form chosen by
 * displayMode. setData stores driverId and driverName, and onTouchEvent reads them to open a
 * rename dialog when slot 0 is tapped while not selectable. applyPreferences only reads the
 * override flag.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import app.input.JsonPreferenceReceiver;
import app.util.DashboardUtils;
import app.util.DriverInfoHelper;
import app.util.DriverUtil;
import app.util.F1Data;
import app.util.DriverNamesGame68;
import app.util.DriverNamesGame71;
import app.util.DriverNamesGame75;
import app.util.DataHelper;
import app.util.DriverNamesGame83;
import app.util.JsonUtils;
import app.util.PlayerNameStore;

import de.brilevel.simdashboard.data.ExtendedDriverInfo;
import de.brilevel.simdashboard.data.TelemetryHub;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverNameView extends BaseWidgetView implements PreferenceReceiver  {

    /**
     * Picks the short-name helper for slots other than 0; values not listed in setData use the
     * default branch.
     */
    private int displayMode;
    /**
     * 0 matches the race leader and 1 the fastest-lap holder; any other value matches no entry, so
     * setData clears the text.
     */
    private int sessionMode;
    private int slotIndex;

    private boolean overrideNames = true;
    /**
     * -1 means no driver is shown, and onTouchEvent then opens no dialog.
     */
    private int driverId = -1;
    /**
     * Written only by the slot-0 branch of setData; it is the dialog's starting text when the
     * store has no name for the driver.
     */
    private String driverName = "";
    private boolean selectable;

    private F1Data gDriverInfo56;
    private DriverInfoHelper gDriverInfo39;
    private DriverUtil gDriverInfo45;
    private DriverNamesGame68 gDriverInfo68;
    private DriverNamesGame71 gDriverInfo71;
    private DriverNamesGame75 gDriverInfo75;
    private DataHelper gDriverInfo79;
    private DriverNamesGame83 gDriverInfo83;

    public DriverNameView(Context context, int gameMode, int sessionMode, int slotIndex) {
       super(context);
       this.displayMode = gameMode;
       this.sessionMode = sessionMode;
       this.slotIndex = slotIndex;
        touchEnabled = true;
        selectable = false;
    }

    // setSelectable should only work on the first slot
    @Override
    public void setActive(boolean selectable) {
        // Other slots ignore the call, so their selectable stays false.
        if (slotIndex == 0)
            this.selectable = selectable;
    }

    @Override
    public boolean applyPreferences(String prefs) {
        if (prefs == null)
            return false;
        // The parent's result is returned as is, and a JSON error leaves overrideNames at its
        // previous value.
        boolean b = super.applyPreferences(prefs);

        try {
            JSONObject root = JsonUtils.parseJsonObject(prefs);

            // A missing key resets to true, so reapplying preferences without it restores the
            // default.
            if (root.has("widgetpref_overrideplayernames")) {
                this.overrideNames = root.getBoolean("widgetpref_overrideplayernames");
            } else
                this.overrideNames = true;

        } catch (JSONException ignored) { }

        return b;
    }

    /**
     * Opens the rename dialog on tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In selectable mode, we do what the parent class does. In non-selectable mode, we implement our own click handling.
        if (!this.overrideNames || slotIndex != 0 || selectable)
            return super.onTouchEvent(event);

        // Only reached for slot 0 with overriding on and selectable off; every other case goes to
        // the parent above.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_UP is only delivered if ACTION_DOWN returns true.
                return true;
            case MotionEvent.ACTION_UP:
                // With no driver shown the tap is still consumed below but does nothing.
                if (driverId != -1) {
                    String currentName = driverName;
                    // A non-empty stored name wins over the name that setData last showed.
                    String playerName = PlayerNameStore.getInstance().getName(driverId);
                    if (!TextUtils.isEmpty(playerName))
                        currentName = playerName;
                    // Show the rename dialog here
                    Context context = getContext();
                    if (context != null) {
                        PlayerNameStore.showRenameDialog(context, driverId, currentName);
                    }
                }
                return true;
            }
        return super.onTouchEvent(event);
    }


    public void setData(List<ExtendedDriverInfo> racers) {
        // A null list raises flag 1 on TelemetryHub and keeps the current text.
        if (racers == null) {
            TelemetryHub.getInstance().addFlag(1);
            return;
        }
        // Iterates over a copy, so the loop reads a snapshot of the caller's list.
        racers = new ArrayList<>(racers);
        ExtendedDriverInfo entryFound = null;
        // The loop never breaks, so when several entries match, such as two with position 1, the
        // last one wins.
        for (ExtendedDriverInfo entry : racers) {
            switch(sessionMode) {
                case 0:
                    if (!entry.getIsOut() && entry.mRacePosition == 1)
                        entryFound = entry;
                    break;
                case 1:
                    if (!entry.getIsOut() && entry.mIsSessionBestFastestLapTime)
                        entryFound = entry;
                    break;
            }
        }
        // No matching driver: clear the name
        if (entryFound == null) {
            driverId = -1;
            driverName = "";
            setText("");
        } else {
            driverId = entryFound.mDriverId;
            // The first slot shows the full name, replaced by the player's own name if one is set
            if (slotIndex == 0) {
                String nextDisplayName = entryFound.mDriverName;
                // The name is looked up only when the store holds names, the id is known and that
                // id has an entry.
                if (slotIndex == 0 && overrideNames && PlayerNameStore.getInstance().hasNames() && entryFound.mDriverId != -1 &&
                        PlayerNameStore.getInstance().hasName(entryFound.mDriverId)) {
                    // Override the driverName with the overriden name, if it is set
                    String playerName = PlayerNameStore.getInstance().getName(entryFound.mDriverId);
                    // An empty stored name falls back to the name reported for the entry.
                    if (!TextUtils.isEmpty(playerName))
                        nextDisplayName = playerName;
                }
                driverName = nextDisplayName;
                setText(nextDisplayName);
            // Other slots show a per-game short form of the name
            } else {
                // For each listed mode, an overridden or real-player name goes through
                // toBadgeLabel, while other names come from that mode's helper.
                switch (displayMode) {
                    case 68:
                        if (gDriverInfo68 == null)
                            gDriverInfo68 = new DriverNamesGame68();
                        if (entryFound.mIsNameOverriden || entryFound.mRealPlayerName)
                            setText(DashboardUtils.toBadgeLabel(entryFound.mDriverName));
                        else
                            setText(DriverNamesGame68.getDisplayName(entryFound));
                        break;
                    case 71:
                        if (gDriverInfo71 == null)
                            gDriverInfo71 = new DriverNamesGame71();
                        if (entryFound.mIsNameOverriden || entryFound.mRealPlayerName)
                            setText(DashboardUtils.toBadgeLabel(entryFound.mDriverName));
                        else
                            setText(DriverNamesGame71.getDisplayName(entryFound));
                        break;
                    case 75:
                        if (gDriverInfo75 == null)
                            gDriverInfo75 = new DriverNamesGame75();
                        if (entryFound.mIsNameOverriden || entryFound.mRealPlayerName)
                            setText(DashboardUtils.toBadgeLabel(entryFound.mDriverName));
                        else
                            setText(DriverNamesGame75.getDisplayName(entryFound));
                        break;
                    case 39:
                        if (gDriverInfo39 == null)
                            gDriverInfo39 = new DriverInfoHelper();
                        if (entryFound.mIsNameOverriden || entryFound.mRealPlayerName)
                            setText(DashboardUtils.toBadgeLabel(entryFound.mDriverName));
                        else
                            setText(DriverInfoHelper.getDisplayName(entryFound));
                        break;
                    case 83:
                        if (gDriverInfo83 == null)
                            gDriverInfo83 = new DriverNamesGame83();
                        if (entryFound.mIsNameOverriden || entryFound.mRealPlayerName)
                            setText(DashboardUtils.toBadgeLabel(entryFound.mDriverName));
                        else
                            setText(DriverNamesGame83.getDisplayName(entryFound));
                        break;

                    case 79:
                        if (gDriverInfo79 == null)
                            gDriverInfo79 = new DataHelper();
                        if (entryFound.mIsNameOverriden || entryFound.mRealPlayerName)
                            setText(DashboardUtils.toBadgeLabel(entryFound.mDriverName));
                        else
                            setText(DataHelper.getDisplayName(entryFound));
                        break;


                    case 56:
                        if (gDriverInfo56 == null) {
                            gDriverInfo56 = new F1Data();
                        }
                        if (entryFound.mIsNameOverriden || entryFound.mRealPlayerName)
                            setText(DashboardUtils.toBadgeLabel(entryFound.mDriverName));
                        else
                            setText(F1Data.getDriverCode(entryFound));
                        break;
                    case 45:
                        if (gDriverInfo45 == null) {
                            gDriverInfo45 = new DriverUtil();
                        }
                        if (entryFound.mIsNameOverriden || entryFound.mRealPlayerName)
                            setText(DashboardUtils.toBadgeLabel(entryFound.mDriverName));
                        else
                            setText(DriverUtil.getDisplayCode(entryFound));
                        break;
                    default:
                        // Any unlisted mode strips the sentence separator from the raw name before
                        // making the badge label.
                        setText(DashboardUtils.toBadgeLabel(DashboardUtils.removeSentenceSeparator(entryFound.mDriverName)));
                        break;
                }
            }
        }
    }

}

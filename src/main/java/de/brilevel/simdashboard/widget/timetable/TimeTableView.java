/*
 * Shows a scrolling table of racing drivers, one row per driver and one column per configured data
 * value, with a header row above the list. applyPreferences parses a JSON preference string into
 * colors, padding, fonts and a column list, then rebuildAdapter builds a new TimetableAdapter from
 * those columns and the last driver list. updateDrivers is then fed telemetry snapshots: it
 * throttles them, copies the driver list and trims it around the player, applies custom names, and
 * hands the rows to the adapter only when something shown has changed. It then smooth-scrolls to
 * keep the player in view. A manual drag pauses that auto-scroll for three seconds, and tapping a
 * row opens a rename dialog whose result appears on a later update.
 */
package de.brilevel.simdashboard.widget.timetable;

import app.input.DriverClickListener;
import app.input.EditModeAware;
import app.input.ConfigurableWidget;
import app.input.PreferenceReceiver;
import app.input.JsonPreferenceReceiver;
import app.input.PrefsReceiver;
import app.input.Runnable;

import app.util.DashboardUtils;
import app.util.FlagSet;
import app.util.FloatParser;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.PlayerNameStore;
import app.util.LapTimeFormatter;
import app.util.ToastUtils;
import app.util.TypefaceCache;
import app.util.UnitViews;
import app.util.ViewGraphicsUtils;

import widget.BottomSpacingDecoration;
import widget.TextItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.ExtendedDriverInfo;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.model.WidgetItem;
import de.brilevel.simdashboard.widget.AspectRatioHelper;
import de.brilevel.simdashboard.widget.WidgetLabelHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A ConstraintLayout holding the header LinearLayout and the RecyclerView from the inflated
 * layout; it is the adapter's click listener, and its overridden setActive, isDataReady, getUnit
 * and setUnit answer the host interfaces it implements.
 */
public class TimeTableView extends ConstraintLayout
    implements PreferenceReceiver, PrefsReceiver, DriverClickListener, JsonPreferenceReceiver, ConfigurableWidget, EditModeAware, app.input.DataReceiver  {

    /**
     * Default colors used when a preference key is missing, each parsed once from a hex string.
     * lineColor has a zero alpha byte, so Color.alpha gives 0 for it and applyPreferences draws no
     * divider lines unless a visible line color is configured.
     */
    private static final int backColor = Color.parseColor("#242424");
    private static final int fontColor = Color.parseColor("#ffffff");
    private static final int altBackColor = Color.parseColor("#2e2e2e");
    private static final int altFontColor = Color.parseColor("#ffffff");
    private static final int lineColor = Color.parseColor("#00ffffff");
    private static final int headerBackColor = Color.parseColor("#1b1b1b");
    private static final int headerFontColor = Color.parseColor("#ffffff");
    private static final int playerBackColor = Color.parseColor("#0090d2");
    private static final int playerFontColor = Color.parseColor("#ffffff");
    private static final int bestOverallColor = Color.parseColor("#e600e6");
    private static final int bestPersonalColor = Color.parseColor("#00ff00");
    /**
     * Session-best and personal-best highlight colors, taken from preferences or the constants
     * above and passed to every adapter built by rebuildAdapter; they stay 0 until
     * applyPreferences first runs.
     */
    private int bestOverallColorValue;
    private int bestPersonalColorValue;

    /**
     * The driver list; updateDrivers casts its layout manager to LinearLayoutManager to read the
     * first and last visible positions.
     */
    protected EdgeTouchIgnoreRecyclerView recyclerView;
    private TimetableAdapter adapter;

    /**
     * Turns the incoming measure specs into an exact width and height in onMeasure; replaced by
     * setAspect and possibly updated by applyPreferences.
     */
    private AspectRatioHelper sizeRatio;
    private float aspectWidth = 16.0f;
    private float aspectHeight = 9.0f;
    /**
     * Category id; selects the default column list, which columns are available and, through the
     * first constructor, the lap-time precision.
     */
    private int unitId = 0;
    private FlagSet unitSettings;
    /**
     * Name from widgetpref_playername forced onto the player's row; empty means no forced name.
     */
    private volatile String playerName = "";
    private boolean focusPlayer = true;
    /**
     * Set when the user starts dragging the list. While it is true, updateDrivers does not
     * auto-scroll; once scrollUntil (drag start plus 3000 ms) has passed, the next update clears
     * it and forces a refresh.
     */
    private boolean pendingScroll = false;
    private long scrollUntil = 0;
    private int maxDriverCount = 0; //0 means all
    /**
     * True when any column has kind 8, 11 or 14; only then do fine-sector differences count as a
     * change in driversChanged.
     */
    private boolean hasFineSectorColumn = false;
    private boolean highlightPlayerRow = false;
    private boolean overridePlayerNames = true;
    /**
     * Wall-clock time of the last update that passed the 250 ms throttle.
     */
    private long lastUpdateTime = 0;
    /**
     * Mirrors the value last passed to setActive, so rebuildAdapter can freeze the list again and
     * onSizeChanged knows whether to check for collapsed columns.
     */
    private boolean layoutFrozen = false;
    /**
     * The trimmed, renamed driver list last handed to the adapter; driversChanged compares against
     * it and rebuildAdapter reuses it for the new adapter.
     */
    private List lastDriverList;
    private String timePlaceholder = "";
    private String defaultPlayerName = "";
    private int viewWidth;
    private int viewHeight;
    /**
     * Set by applyPreferences so the next unfreeze in setActive checks for collapsed columns;
     * cleared whenever the view is frozen.
     */
    private boolean pendingWarning = false;
    /**
     * Column specs in display order, after D_F titles are resolved and unavailable kinds removed.
     */
    private List<WidgetItem> columnDefinitions = new ArrayList<>();
    /**
     * Decimal places handed to the adapter on each rebuild; changed through setUnit, with a
     * default of 3.
     */
    private int unit = 3;
    private int dividerWidth;
    private int dividerColor;
    /**
     * Set by onDriverClick so the next updateDrivers pushes rows even when driversChanged reports
     * nothing.
     */
    private boolean dataChanged = false;
    /**
     * False from the start of applyPreferences until rebuildAdapter finishes; a JSON error in
     * between leaves it false, and isDataReady reports it.
     */
    private boolean adapterReady = false;
    private int precision = 0;

    protected LinearLayout headerLayout;

    /**
     * Constructor for code use: stores the category id and looks up its lap-time decimal precision
     * before init, so the time column samples are built with that precision.
     */
    public TimeTableView(Context context, int carUnitId) {
        super(context);
        unitId = carUnitId;
        precision = LapTimeFormatter.getDecimalPrecision(carUnitId);
        init(context, 16f, 9f);
    }

    /**
     * Constructor for layout inflation; unitId and precision keep their defaults of 0.
     */
    public TimeTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, 16f, 9f);
    }

    /**
     * Counts the columns a preference string would show for a category. It uses the
     * widgetpref_datavalues list with defaults applied if present, otherwise the category's
     * default list, and counts only kinds WidgetLabelHelper reports as available. Null input, a
     * null parsed list or a JSONException gives 0. For example, a string without
     * widgetpref_datavalues for a category outside the special group checks the eight default
     * columns one by one.
     */
    public static int countEntries(String pref, int unitId) {
        if (pref == null) {
            return 0;
        }
        try {
            int result = 0;
            JSONObject root = JsonUtils.parseJsonObject(pref);
            FlagSet units = new FlagSet(unitId);
            List<WidgetItem> items = new ArrayList<>();
            if (root.has("widgetpref_datavalues")) {
                items = WidgetItem.
                    parseList(root.getString("widgetpref_datavalues"), true);
                WidgetItem.applyDefaults(items, units, unitId);
            } else {
                items = WidgetItem.
                    parseList(defaultColumnsJson(unitId), true);
            }
            if (items != null) {
                for (WidgetItem spec : items) {
                    if (WidgetLabelHelper.isItemAvailable(units, unitId, spec.getKind())) {
                        result++;
                    }
                }
            }
            return result;
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Maps a column spec's kind to a TextItem with its title, alignment and a fixed sample text;
     * kinds 3 and 12 use createShort, kinds 16 and 20 take an extra numeric argument, and any kind
     * not listed gives null.
     */
    private TextItem buildColumnSpec(WidgetItem spec) {
        switch (spec.getKind()) {
            case 9:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.CENTER, spec.getKind(), "Pit Exit");
            case 18:
            case 11:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.END | Gravity.CENTER_VERTICAL, spec.getKind(), "99.99 km");
            case 21:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.CENTER, spec.getKind(),"MM");
            case 25:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.CENTER, spec.getKind(),"MM");
            case 19:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.END | Gravity.CENTER_VERTICAL, spec.getKind(),"99");
            case 23:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.CENTER, spec.getKind(), "MMMM");
            case 22:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.CENTER, spec.getKind(), "M");
            case 24:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.CENTER, spec.getKind(), "999.9");
            case 3:
                return TextItem.createShort(spec.getTitle(), 1, spec.getKind());
            case 0:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.START | Gravity.CENTER_VERTICAL, spec.getKind(), "99");
            case 20:
                return TextItem.createFull(spec.getTitle(), Gravity.END | Gravity.CENTER_VERTICAL, 4, spec.getKind(), "9I9I");
            case 10:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.START | Gravity.CENTER_VERTICAL, spec.getKind(), "+99");
            case 5:
            case 6:
            case 7:
            case 4:
            case 17:
            case 15:
            case 8:
            case 14:
                // Every time-valued kind shares one sample built from 999.999 seconds at the
                // category's precision, so all these columns get the same format.
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.END | Gravity.CENTER_VERTICAL, spec.getKind(), LapTimeFormatter.formatTime(999.999f, 3, true, precision));
            case 1:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.START | Gravity.CENTER_VERTICAL, spec.getKind(), "999");
            case 2:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.START | Gravity.CENTER_VERTICAL, spec.getKind(), "M.VERSTAPPEN");
            case 13:
                return TextItem.createWithDefaultId(spec.getTitle(), Gravity.START | Gravity.CENTER_VERTICAL, spec.getKind(), "HAMI");
            case 12:
                return TextItem.createShort(spec.getTitle(), 2, spec.getKind());
            case 16:
                return TextItem.createFullAlternate(spec.getTitle(), Gravity.CENTER, 3, spec.getKind(), "99");
            default:
                return null;
        }
    }

    /**
     * Returns the JSON column list used when no widgetpref_datavalues key exists. Eight listed
     * category ids get ten columns led by kinds 16 and 12; every other id gets eight columns led
     * by kind 0. A title of D_F is replaced in applyPreferences by the kind's category label.
     */
    private static String defaultColumnsJson(int unitId) {
        switch (unitId) {
            case 39:
            case 45:
            case 56:
            case 68:
            case 71:
            case 75:
            case 79:
            case 83:
                return "[" +
                    "{\"id\":16,\"name\":\"\"}," +
                    "{\"id\":12,\"name\":\"\"}," +
                    "{\"id\":2,\"name\":\"D_F\"}," +
                    "{\"id\":3,\"name\":\"\"}," +
                    "{\"id\":1,\"name\":\"D_F\"}," +
                    "{\"id\":4,\"name\":\"D_F\"}," +
                    "{\"id\":14,\"name\":\"D_F\"}," +
                    "{\"id\":5,\"name\":\"D_F\"}," +
                    "{\"id\":6,\"name\":\"D_F\"}," +
                    "{\"id\":7,\"name\":\"D_F\"}" +
                    "]";

            default:
                return "[" +
                    "{\"id\":0,\"name\":\"\"}," +
                    "{\"id\":2,\"name\":\"D_F\"}," +
                    "{\"id\":1,\"name\":\"D_F\"}," +
                    "{\"id\":4,\"name\":\"D_F\"}," +
                    "{\"id\":14,\"name\":\"D_F\"}," +
                    "{\"id\":5,\"name\":\"D_F\"}," +
                    "{\"id\":6,\"name\":\"D_F\"}," +
                    "{\"id\":7,\"name\":\"D_F\"}" +
                    "]";
        }
    }

    /**
     * Decides whether the new list differs from lastDriverList in anything the table shows. A
     * first non-null list counts as changed, a null new list never does, and a different length
     * always does; otherwise entries are compared by index. The first pass checks position, sector
     * and, when hasFineSectorColumn is set, fine sector. The second pass checks lap, best-time
     * flags, sector and lap times and names. Any float difference above zero counts.
     */
    private boolean driversChanged(List drivers) {
        if (lastDriverList == null && drivers != null) {
            return true;
        }
        if (lastDriverList != null && drivers != null) {
            if (lastDriverList.size() != drivers.size()) {
                return true;
            }
            for (int i = 0; i < lastDriverList.size(); i++) {
                ExtendedDriverInfo a = (ExtendedDriverInfo) lastDriverList.get(i);
                ExtendedDriverInfo b = (ExtendedDriverInfo) drivers.get(i);
                if (a.mRacePosition != b.mRacePosition) {
                    return true;
                }
                if (hasFineSectorColumn && a.mFineSector != b.mFineSector) {
                    return true;
                }
                if (a.mSector != b.mSector) {
                    return true;
                }
            }
            for (int i = 0; i < lastDriverList.size(); i++) {
                ExtendedDriverInfo a = (ExtendedDriverInfo) lastDriverList.get(i);
                ExtendedDriverInfo b = (ExtendedDriverInfo) drivers.get(i);
                if (a.mCurrentLap != b.mCurrentLap) {
                    return true;
                }
                if (a.mIsPersonalBestSector1Time != b.mIsPersonalBestSector1Time ||
                    a.mIsPersonalBestSector2Time != b.mIsPersonalBestSector2Time ||
                    a.mIsPersonalBestSector3Time != b.mIsPersonalBestSector3Time ||
                    a.mIsSessionBestSector1Time != b.mIsSessionBestSector1Time ||
                    a.mIsSessionBestSector2Time != b.mIsSessionBestSector2Time ||
                    a.mIsSessionBestSector3Time != b.mIsSessionBestSector3Time ||
                    a.mIsPersonalBestLastLapTime != b.mIsPersonalBestLastLapTime ||
                    a.mIsSessionBestLastLapTime != b.mIsSessionBestLastLapTime ||
                    a.mIsSessionBestFastestLapTime != b.mIsSessionBestFastestLapTime) {
                    return true;
                }
                if ((Math.abs(a.mTimeSector1 - b.mTimeSector1) > 0)) {
                    return true;
                }
                if ((Math.abs(a.mTimeSector2 - b.mTimeSector2) > 0)) {
                    return true;
                }
                if ((Math.abs(a.mTimeSector3 - b.mTimeSector3) > 0)) {
                    return true;
                }
                if (!TextUtils.equals(a.mDriverName, b.mDriverName)) {
                    return true;
                }
                if (Math.abs(a.mLastLapTime - b.mLastLapTime) > 0) {
                    return true;
                }
                if (Math.abs(a.mBestLapTime - b.mBestLapTime) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a fresh adapter from columnDefinitions, keeps the current cell style and installs it.
     * bestOverallColorValue, bestPersonalColorValue, unit and timePlaceholder must already be set,
     * because they are read here.
     */
    private void rebuildAdapter() {
        List<TextItem> formats = new ArrayList();
        hasFineSectorColumn = false;
        for (WidgetItem spec : columnDefinitions) {
            TextItem format = buildColumnSpec(spec);
            formats.add(format);
            // Kinds 8, 11 and 14 make fine-sector changes count in driversChanged.
            if (spec.getKind() == 8 ||
                spec.getKind() == 11 ||
                spec.getKind() == 14) {
                hasFineSectorColumn = true;
            }
        }
        TimetableAdapter.CellStyle currentStyle = adapter.getStyle();
        // Copies lastDriverList, or starts empty, so the new adapter shows the last rows at once
        // instead of waiting for the next update.
        List drivers = new ArrayList(lastDriverList != null ? lastDriverList : new ArrayList());
        // Unlike updateDrivers, this loop renames every entry flagged as player, not just the
        // first.
        if (!TextUtils.isEmpty(playerName)) {
            for (Object o : drivers) {
                ExtendedDriverInfo driver = (ExtendedDriverInfo) o;
                if (driver.getIsPlayer()) {
                    driver.mDriverName(playerName);
                    driver.mIsNameOverriden = true;
                }
            }
        }
        adapter = new TimetableAdapter.Builder()
            .setView(headerLayout)
            .setStyle(currentStyle)
            .setColumns(formats)
            .setDrivers(drivers)
            .setSessionBestColor(bestOverallColorValue)
            .setPersonalBestColor(bestPersonalColorValue)
            .setCategoryId(unitId)
            .setPlaceholder(timePlaceholder)
            .setListener(this)
            .build();
        adapter.setDecimalPlaces(unit);
        recyclerView.setAdapter(adapter);
        // RecyclerView.setAdapter unfreezes the layout, so a frozen state is restored here.
        if (layoutFrozen) {
            recyclerView.setLayoutFrozen(true);
        }
        adapter.notifyDataSetChanged();
        adapterReady = true;
    }

    /**
     * Returns the preference JSON without the widgetpref_playername key; null or empty input,
     * input without the key, and input that fails to parse are returned unchanged.
     */
    public static String stripPlayerName(String pref) {
        if (TextUtils.isEmpty(pref)) {
            return pref;
        }
        try {
            JSONObject root = JsonUtils.parseJsonObject(pref);
            if (root.has("widgetpref_playername")) {
                root.remove("widgetpref_playername");
                return root.toString();
            }
        } catch (Exception e) {
            // ignore
        }
        return pref;
    }

    /**
     * Parses a ratio string, falling back to 1.7777778, which is 16/9, the same ratio both
     * constructors pass to init.
     */
    public static float parseAspectRatio(String ratio) {
        return FloatParser.parse(ratio, 1.7777778f);
    }

    /**
     * Shows a long toast only when the adapter reports collapsed columns and a width has been
     * measured; the text comes from a string resource.
     */
    private void showFrozenToast() {
        if (adapter != null && viewWidth > 0 && adapter.hasCollapsedColumns()) {
            ToastUtils.make(getContext(), 2131891647, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates the layout into this view, wires up the header and list, and installs an empty
     * adapter with the default cell style so the list has an adapter before any preferences
     * arrive. Both constructors call it with 16 by 9.
     */
    public void init(Context context, float ratioWidth, float ratioHeight) {
        // Falls back to the literal text if the string resource cannot be read; updateDrivers
        // gives this name to a generic player entry.
        defaultPlayerName = DashboardUtils.getStringSafe(context, 2131890280, "Tap to change");
        LayoutInflater li = LayoutInflater.from(context);
        View main = li.inflate(2131493161, this, true);
        recyclerView = main.findViewById(R.id.timetable_list);

        // Adapter changes do not resize the RecyclerView, so row updates leave the list's bounds
        // as measured.
        recyclerView.setHasFixedSize(true);

        headerLayout = main.findViewById(R.id.timetable_header);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // applyPreferences removes every decoration before adding its own, so this one lasts only
        // until preferences are first applied.
        BottomSpacingDecoration bottomPadding = new BottomSpacingDecoration(dividerWidth, dividerColor);
        recyclerView.addItemDecoration(bottomPadding);

        aspectWidth = ratioWidth;
        aspectHeight = ratioHeight;
        sizeRatio = new AspectRatioHelper(ratioWidth, ratioHeight);

        // Initial style: both row colors use the main background, paddings of 6 dp and 8 dp, text
        // size 15 and the player-row colors; applyPreferences later overwrites these fields in
        // place.
        TimetableAdapter.CellStyle cellStyle = new TimetableAdapter.CellStyle(null,
            backColor, backColor, fontColor, fontColor, headerBackColor, headerFontColor, true,
            ViewGraphicsUtils.dpToPxRounded(context, 6), ViewGraphicsUtils.dpToPxRounded(context, 8),
            15, false, playerBackColor, playerFontColor);
        adapter = new TimetableAdapter.Builder()
            .setView(headerLayout)
            .setStyle(cellStyle)
            .setColumns(new ArrayList<TextItem>())
            .setDrivers(new ArrayList<ExtendedDriverInfo>())
            .setSessionBestColor(bestOverallColorValue)
            .setPersonalBestColor(bestPersonalColorValue)
            .setCategoryId(unitId)
            .setListener(this)
            .build();

        // This manager replaces the one set above and is the one updateDrivers uses for
        // smoothScrollToPosition; it extends LinearLayoutManager, so the visible-position casts
        // there hold.
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger drag pauses auto-scroll, not the smooth scrolls the view starts
                // itself; a drag at time t lets updateDrivers scroll again only after t + 3000 ms.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    pendingScroll = true;
                    scrollUntil = System.currentTimeMillis() + 3 * 1000;
                }
            }
        });
    }

    /**
     * Replaces the ratio helper; the new ratio takes effect at the next measure pass.
     */
    public void setAspect(float width, float height) {
        sizeRatio = new AspectRatioHelper(width, height);
    }

    /**
     * Takes a telemetry snapshot and refreshes rows when something shown has changed. Calls within
     * 250 ms of the last accepted one are dropped. Snapshots without driver info, and calls made
     * while the list is computing layout, are also dropped and set flag 1 on TelemetryHub.
     */
    public void updateDrivers(final DataStore data, final int decimalPlaces) {
        long time = System.currentTimeMillis();
        // throttle updates
        if (Math.abs(lastUpdateTime - time) < 250) {
            return;
        }
        lastUpdateTime = time;

        // Hands decimalPlaces to UnitViews with a callback that pushes it into the adapter.
        UnitViews.applyUnit(this, decimalPlaces, new Runnable() {
            @Override
            public void onUnitChanged() {
                adapter.setDecimalPlaces(decimalPlaces);
            }
        });
        if (data == null || data.mExtendedDriverInfo() == null || recyclerView.isComputingLayout()) {
            TelemetryHub.getInstance().addFlag(1);
            return;
        }

        // the user scrolled by hand a while ago: jump back to the player once
        boolean forceScroll = pendingScroll && time > scrollUntil;
        if (forceScroll) {
            pendingScroll = false;
        }
        // Each entry is rebuilt through the copy constructor, so trimming and renaming below work
        // on new objects and leave the snapshot's entries as they were.
        List drivers = new ArrayList(data.mExtendedDriverInfo());
        List<ExtendedDriverInfo> copy = new ArrayList(drivers.size());
        for (ExtendedDriverInfo a : (List<ExtendedDriverInfo>) drivers) {
            copy.add(new ExtendedDriverInfo(a));
        }
        // playerIndex is the player's position in the full list, or 0 when focusPlayer is off or
        // no entry is flagged as player.
        int playerIndex = 0;
        if (focusPlayer) {
            boolean playerFound = false;
            for (ExtendedDriverInfo driver : (List<ExtendedDriverInfo>) drivers) {
                if (driver.getIsPlayer()) {
                    playerFound = true;
                    break;
                }
                playerIndex++;
            }
            if (!playerFound) {
                playerIndex = 0;
            }
        }
        if (maxDriverCount > 0) {
            if (focusPlayer) {
                // split the remaining rows around the player, shifting them to the other side at the list ends
                int rest = maxDriverCount - 1;
                // Example with maxDriverCount 5 and 10 drivers: a player at 1 gives bottom 2, top
                // 2, maxIndex 3 and minIndex -1, and the second loop shifts the window to 0..4. A
                // player at 9 gives maxIndex 11, which the first loop pulls down to 9 while top
                // grows to 4, so rows 5..9 remain.
                int bottom = rest / 2;
                int top = rest - bottom;
                int maxIndex = playerIndex + bottom;
                while (maxIndex >= copy.size()) {
                    maxIndex--;
                    top++;
                }
                int minIndex = playerIndex - top;
                while (minIndex < 0) {
                    minIndex++;
                    maxIndex++;
                }
                // Clamping keeps both indices within the list before the subList calls, for
                // example when there are fewer drivers than maxDriverCount.
                minIndex = GeometryUtils.clampInt(minIndex, 0, copy.size());
                maxIndex = GeometryUtils.clampInt(maxIndex, 0, copy.size());
                try {
                    // The tail is cut first, so minIndex still points at the same entries when the
                    // head is cut.
                    if (maxIndex < copy.size() - 1) {
                        copy.subList(maxIndex + 1, copy.size()).clear();
                    }
                    copy.subList(0, minIndex).clear();
                } catch (IndexOutOfBoundsException e) {
                    //don't worry about
                }
                // Finds the player again in the trimmed list; playerIndex keeps its earlier value
                // if no entry is flagged as player.
                int newPlayerIndex = 0;
                for (ExtendedDriverInfo driver : copy) {
                    if (driver.getIsPlayer()) {
                        playerIndex = newPlayerIndex;
                        break;
                    }
                    newPlayerIndex++;
                }
            } else if (copy.size() > maxDriverCount) {
                copy.subList(maxDriverCount, copy.size()).clear();
            }
        }
        // dataChanged is set by onDriverClick, so a rename shows up on the next update even when
        // no telemetry value changed.
        if (forceScroll || dataChanged || driversChanged(copy)) {
            // When none of the three conditions holds, lastDriverList keeps the earlier list, so
            // the next comparison is still against what is on screen.
            dataChanged = false;
            // A configured player name takes precedence and is applied to the first player row
            // only.
            if (!TextUtils.isEmpty(playerName)) {
                for (Object o : copy) {
                    ExtendedDriverInfo driver = (ExtendedDriverInfo) o;
                    if (driver.getIsPlayer()) {
                        driver.mDriverName(playerName);
                        driver.mIsNameOverriden = true;
                        break;
                    }
                }
            }
            // With no stored names, only the first driver whose name starts with "Player " and has
            // not been renamed gets the default name. With stored names, each driver with a
            // non-empty stored name is renamed, and every other driver is marked as not
            // overridden.
            if (overridePlayerNames) {
                if (!PlayerNameStore.getInstance().hasNames()) {
                    for (Object o : copy) {
                        ExtendedDriverInfo driver = (ExtendedDriverInfo) o;
                        if (!driver.mIsNameOverriden && driver.mDriverName().startsWith("Player ")) {
                            driver.mDriverName(defaultPlayerName);
                            driver.mIsNameOverriden = true;
                            break;
                        }
                    }
                } else {
                    for (Object o : copy) {
                        ExtendedDriverInfo driver = (ExtendedDriverInfo) o;
                        if (PlayerNameStore.getInstance().hasName(driver.mDriverId)) {
                            String customName = PlayerNameStore.getInstance().getName(driver.mDriverId);
                            if (!TextUtils.isEmpty(customName)) {
                                driver.mDriverName(customName);
                                driver.mIsNameOverriden = true;
                            } else {
                                driver.mIsNameOverriden = false;
                            }
                        } else {
                            driver.mIsNameOverriden = false;
                        }
                    }
                }
            }
            adapter.setDrivers(copy, data.mSessionType());
            // Auto-scroll runs only while no drag pause is active; newPos stays -1 when the player
            // is already visible enough.
            if (focusPlayer && !pendingScroll) {
                int newPos = -1;
                // lastIndex is at least 0, so an empty list is treated like a one-row list.
                int lastIndex = Math.max(0, copy.size() - 1);
                // At either end of the list it is enough that the end row is visible at that edge;
                // otherwise the list scrolls to that end.
                if (playerIndex == lastIndex) {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() != playerIndex) {
                        newPos = playerIndex;
                    }
                } else if (playerIndex == 0) {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() != playerIndex) {
                        newPos = 0;
                    }
                } else {
                    int startPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    int endPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // If the whole list is visible, no scroll is needed. Otherwise the player plus
                    // a margin of up to two rows must be visible. For example, visible rows 10..19
                    // give offset 4 and deadzone 2, so a player at 25 needs rows 23..27; that
                    // check fails, and the list scrolls to 21, which the start-snapping scroller
                    // places at the top, leaving the player near the middle.
                    if (startPosition != 0 || endPosition != lastIndex) {
                        int offset = Math.max(0, endPosition - startPosition) / 2;
                        int deadzone = Math.min(2, offset);
                        int minPos = Math.max(0, playerIndex - deadzone);
                        int maxPos = Math.min(lastIndex, playerIndex + deadzone);
                        if (minPos < startPosition || maxPos > endPosition) {
                            newPos = Math.max(0, playerIndex - offset);
                        }
                    }
                }
                if (newPos >= 0) {
                    recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, newPos);
                }
            }
            // Only the list actually pushed to the adapter is remembered.
            lastDriverList = copy;
        }
    }

    /**
     * Freezes or unfreezes the list's layout and remembers the state for later rebuilds; freezing
     * drops a pending column warning, and unfreezing after applyPreferences runs the
     * collapsed-column check.
     */
    @Override
    public void setActive(boolean frozen) {
        recyclerView.setLayoutFrozen(frozen);
        layoutFrozen = frozen;
        if (frozen) {
            pendingWarning = false;
        } else if (pendingWarning) {
            showFrozenToast();
        }
    }

    /**
     * Opens the rename dialog for a tapped row, seeded with the stored custom name if there is
     * one, else the row's current name. Nothing happens for a null driver, during layout
     * computation, when name overrides are off, or without a context.
     */
    @Override
    public void onDriverClick(ExtendedDriverInfo driver) {
        if (driver == null) {
            return;
        }
        if (recyclerView.isComputingLayout()) {
            return;
        }
        if (!overridePlayerNames) {
            return;
        }

        int driverId = driver.mDriverId();
        String oldName = driver.mDriverName();
        String customName = PlayerNameStore.getInstance().getName(driverId);
        if (!TextUtils.isEmpty(customName)) {
            oldName = customName;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        PlayerNameStore.showRenameDialog(context, driverId, oldName);

        dataChanged = true;
    }

    /**
     * True once rebuildAdapter has completed for the latest preferences.
     */
    @Override
    public boolean isDataReady() {
        return adapterReady;
    }

    /**
     * Applies a JSON preference string: each key has a default used when it is absent, the cell
     * style is edited in place and reinstalled, columns are resolved, and rebuildAdapter runs
     * last. Returns true only when the ratio helper accepted a ratio preference, and then
     * invalidate is skipped. Null input returns false and changes nothing; a JSONException stops
     * the method partway and leaves adapterReady false.
     */
    @Override
    public boolean applyPreferences(String pref) {
        if (pref == null) {
            return false;
        }
        adapterReady = false;

        boolean ratioOnly = false;
        try {
            JSONObject root = JsonUtils.parseJsonObject(pref);
            if (sizeRatio != null && sizeRatio.readRatioPreference(root)) {
                ratioOnly = true;
            }

            // maximum number of drivers, 0 = no limit
            maxDriverCount = 0;
            if (root.has("widgetpref_maxdrivercount")) {
                // Negative counts are raised to 0, which means no limit.
                maxDriverCount = Math.max(0, root.getInt("widgetpref_maxdrivercount"));
            }

            if (root.has("widgetpref_overrideplayernames")) {
                overridePlayerNames = root.getBoolean("widgetpref_overrideplayernames");
            } else {
                overridePlayerNames = true;
            }

            int lineColor1 = lineColor;
            if (root.has("widgetpref_linecolor")) {
                lineColor1 = root.getInt("widgetpref_linecolor");
            }

            // The style object is changed in place; rebuildAdapter reads it back through getStyle,
            // so these settings carry over into the new adapter.
            TimetableAdapter.CellStyle style = adapter.getStyle();

            boolean alternatingColors = true;
            if (root.has("widgetpref_alternatingcolor")) {
                alternatingColors = root.getBoolean("widgetpref_alternatingcolor");
            }

            // Header padding and base cell width are given in dp and converted to pixels, with
            // defaults of 6 dp and 8 dp.
            float margin = ViewGraphicsUtils.dpToPx(getContext(), 6.0f);
            if (root.has("widgetpref_pad_header")) {
                margin = ViewGraphicsUtils.dpToPx(getContext(), root.getInt("widgetpref_pad_header"));
            }
            style.cellPadding = margin;

            float padding = ViewGraphicsUtils.dpToPx(getContext(), 8.0f);
            if (root.has("widgetpref_pad")) {
                padding = ViewGraphicsUtils.dpToPx(getContext(), root.getInt("widgetpref_pad"));
            }
            style.cellWidthBase = padding;

            int backColor1 = backColor;
            int altBackColor1 = altBackColor;
            int fontColor1 = fontColor;
            int altFontColor1 = altFontColor;
            int headerBackColor1 = headerBackColor;
            int headerFontColor1 = headerFontColor;
            int playerRowBackground = playerBackColor;
            int playerRowFontColor = playerFontColor;
            if (root.has("widgetpref_backcolor")) {
                backColor1 = root.getInt("widgetpref_backcolor");
            }
            if (root.has("widgetpref_backcolor_alt")) {
                altBackColor1 = root.getInt("widgetpref_backcolor_alt");
            }
            if (root.has("widgetpref_backcolor_playerrow")) {
                playerRowBackground = root.getInt("widgetpref_backcolor_playerrow");
            }
            if (root.has("widgetpref_fontcolor")) {
                fontColor1 = root.getInt("widgetpref_fontcolor");
            }
            if (root.has("widgetpref_fontcolor_alt")) {
                altFontColor1 = root.getInt("widgetpref_fontcolor_alt");
            }
            if (root.has("widgetpref_fontcolor_playerrow")) {
                playerRowFontColor = root.getInt("widgetpref_fontcolor_playerrow");
            }

            // With alternating colors off, both row parities get the main background and font
            // color, so the _alt keys have no effect.
            if (alternatingColors) {
                style.evenRowColor = backColor1;
                style.oddRowColor = altBackColor1;
                style.evenTextColor = fontColor1;
                style.oddTextColor = altFontColor1;
            } else {
                style.oddRowColor = backColor1;
                style.evenRowColor = backColor1;
                style.oddTextColor = fontColor1;
                style.evenTextColor = fontColor1;
            }
            boolean highlightPlayerRow1 = false;
            if (root.has("widgetpref_highlightplayerrow")) {
                highlightPlayerRow1 = root.getBoolean("widgetpref_highlightplayerrow");
            }
            highlightPlayerRow = highlightPlayerRow1;
            style.playerRowColor = playerRowBackground;
            style.playerTextColor = playerRowFontColor;
            style.highlightPlayerRow = highlightPlayerRow;
            if (root.has("widgetpref_fontcolor_header")) {
                headerFontColor1 = root.getInt("widgetpref_fontcolor_header");
            }
            if (root.has("widgetpref_backcolor_header")) {
                headerBackColor1 = root.getInt("widgetpref_backcolor_header");
            }
            style.visible = true;
            if (root.has("widgetpref_showheader")) {
                style.visible = root.getBoolean("widgetpref_showheader");
            }
            style.backgroundColor = headerBackColor1;
            style.headerColor = headerFontColor1;
            style.typeface = null;
            if (root.has("widgetpref_font")) {
                String filename = root.getString("widgetpref_font");
                if (!TextUtils.isEmpty(filename)) {
                    style.typeface = TypefaceCache.getInstance().loadTypeface(getContext(), filename);
                }
            }

            // clear existing list decoration
            int count = recyclerView.getItemDecorationCount();
            // Index 0 is removed count times because each removal shifts the remaining decorations
            // down by one.
            for (int i = 0; i < count; i++) {
                recyclerView.removeItemDecorationAt(0);
            }

            dividerWidth = 0;
            // A line color with zero alpha means no divider; otherwise a 1 dp decoration in that
            // color is added.
            boolean drawLines = Color.alpha(lineColor1) > 0;
            if (drawLines) {
                dividerWidth = ViewGraphicsUtils.dpToPxRounded(getContext(), 1);
            }
            if (drawLines) {
                BottomSpacingDecoration bottomPadding = new BottomSpacingDecoration(dividerWidth, lineColor1);
                recyclerView.addItemDecoration(bottomPadding);
            }

            // These must be set before rebuildAdapter, which passes them to the new adapter.
            bestOverallColorValue = root.has("widgetpref_colorbesto") ? root.getInt("widgetpref_colorbesto") : bestOverallColor;
            bestPersonalColorValue = root.has("widgetpref_colorbestp") ? root.getInt("widgetpref_colorbestp") : bestPersonalColor;

            // NoChangeItemAnimator keeps the default add, move and remove animations but skips
            // change animations; a null animator turns all row animations off.
            if (root.has("widgetpref_enable_animations") && root.getBoolean("widgetpref_enable_animations")) {
                recyclerView.setItemAnimator(new NoChangeItemAnimator());
            } else {
                recyclerView.setItemAnimator(null);
            }

            style.textSize = 15;
            if (root.has("widgetpref_fontsize")) {
                style.textSize = root.getInt("widgetpref_fontsize");
            }
            adapter.setStyle(style);

            // The flag set is rebuilt only when its game id differs from the current category id.
            if (unitSettings == null || unitSettings.getGameId() != unitId) {
                unitSettings = new FlagSet(unitId);
            }
            List<WidgetItem> specs;
            if (root.has("widgetpref_datavalues")) {
                specs = WidgetItem.
                    parseList(root.getString("widgetpref_datavalues"), true);
                WidgetItem.applyDefaults(specs, unitSettings, unitId);
            } else {
                specs = WidgetItem.
                    parseList(defaultColumnsJson(unitId), true);
            }

            if (specs == null) {
                specs = new ArrayList<>();
            }
            columnDefinitions = specs;
            // Titles still marked D_F get the label for their kind before unavailable columns are
            // dropped.
            for (WidgetItem spec : specs) {
                if (TextUtils.equals(spec.getTitle(), "D_F")) {
                    spec.setTitle(WidgetLabelHelper.getCategoryLabel(getContext(),
                        spec.getKind()));
                }
            }
            // Drops columns not available for this category and flag set; countEntries applies a
            // matching availability check.
            WidgetItem.removeUnavailable(columnDefinitions, unitSettings, unitId);

            if (root.has("widgetpref_playername")) {
                playerName = root.getString("widgetpref_playername");
            } else {
                playerName = "";
            }
            // defaults to true
            if (root.has("widgetpref_focusplayer")) {
                focusPlayer = root.getBoolean("widgetpref_focusplayer");
            } else {
                focusPlayer = true;
            }

            if (root.has("widgetpref_timeplaceholder")) {
                timePlaceholder = root.getString("widgetpref_timeplaceholder");
            } else {
                timePlaceholder = "";
            }

            // Marks the column warning so the next unfreeze in setActive can report collapsed
            // columns.
            pendingWarning = true;
            rebuildAdapter();
        } catch (JSONException e) {
            // ignored
        }
        // A ratio-only change skips invalidate; any other change redraws the view.
        if (!ratioOnly) {
            invalidate();
        }


        return ratioOnly;
    }

    @Override
    public int getUnit() {
        return unit;
    }

    /**
     * Lets AspectRatioHelper pick a width and height from the incoming specs, then measures the
     * layout at exactly that size.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        sizeRatio.measure(widthSpec, heightSpec);

        int correctWidth = sizeRatio.getMeasuredWidth();
        int correctHeight = sizeRatio.getMeasuredHeight();
        widthSpec = MeasureSpec.makeMeasureSpec(correctWidth, MeasureSpec.EXACTLY);
        heightSpec = MeasureSpec.makeMeasureSpec(correctHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Records the new size and, if the view is frozen and got narrower, re-checks for collapsed
     * columns. The first size never counts as a shrink, because viewWidth starts at 0.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boolean shrunk = w < viewWidth;
        viewWidth = w;
        viewHeight = h;
        if (layoutFrozen && shrunk) {
            showFrozenToast();
        }
    }

    /**
     * Ignores a null pair or null parts; both parts must be Float, because they are cast before
     * unboxing.
     */
    public void setAspectRatio(Pair aspectRatio) {
        if (aspectRatio != null && aspectRatio.first != null && aspectRatio.second != null) {
            setAspect((Float) aspectRatio.first, (Float) aspectRatio.second);
        }
    }

    /**
     * Stores the decimal places used at the next rebuildAdapter; the current adapter keeps its
     * value until then.
     */
    @Override
    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * LinearLayoutManager whose smooth scroll aligns the target row with the top edge and uses its
     * own scroll speed.
     */
    public static class SpeedyLinearLayoutManager extends LinearLayoutManager {

        public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
            RecyclerView.SmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    // -1 is LinearSmoothScroller.SNAP_TO_START, so the target row ends at the top
                    // of the list.
                    return -1;
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 350 ms per inch converted to ms per pixel; at 420 dpi, for example, each
                    // pixel takes about 0.83 ms.
                    return 350f / (float) displayMetrics.densityDpi;
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }

    /**
     * DefaultItemAnimator with change animations off, so rows whose content updates are not
     * cross-faded.
     */
    public static class NoChangeItemAnimator extends DefaultItemAnimator {

        public NoChangeItemAnimator() {
            setSupportsChangeAnimations(false);
        }
    }
}

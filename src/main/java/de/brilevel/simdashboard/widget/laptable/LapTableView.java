/*
 * Shows per-lap telemetry as a table: a header row plus a vertical RecyclerView whose
 * LapTableAdapter draws one row per LapInfo and one column per configured DashboardItem.
 * applyPreferences turns a JSON preference string into style values, colors and the column list,
 * then rebuildAdapter swaps in a new adapter that keeps the old style and laps. updateFromStore is
 * then fed DataStore snapshots: it updates the live current-lap row on every call, and at most
 * every 250 ms it replaces the lap list and scrolls to the newest lap unless the user dragged
 * within the last 3 seconds. setActive freezes layout, and onMeasure forces the size that
 * AspectRatioHelper computes.
 */
package de.brilevel.simdashboard.widget.laptable;

import app.input.PrefsReceiver;
import app.input.Runnable;
import app.input.ConfigurableWidget;
import app.input.PreferenceReceiver;
import app.input.JsonPreferenceReceiver;
import app.input.EditModeAware;

import app.util.ViewGraphicsUtils;
import app.util.TypefaceCache;
import app.util.LapTimeFormatter;
import app.util.FloatParser;
import app.util.FlagSet;
import app.util.ToastUtils;
import app.util.UnitViews;
import app.util.JsonUtils;

import widget.BottomSpacingDecoration;

import widget.TextItem;
import app.items.ItemFilters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.data.LapInfo;
import de.brilevel.simdashboard.model.DashboardItem;
import de.brilevel.simdashboard.widget.AspectRatioHelper;
import de.brilevel.simdashboard.widget.timetable.EdgeTouchIgnoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor must run initView before any other method, because recyclerView, headerLayout,
 * lapAdapter and aspectRatioHelper are first created there and later code dereferences them
 * without null checks.
 */
public class LapTableView extends ConstraintLayout implements PreferenceReceiver, PrefsReceiver, JsonPreferenceReceiver, ConfigurableWidget, EditModeAware, app.input.DataReceiver  {

    // Default values
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#242424");
    private static final int DEFAULT_FONT_COLOR = Color.parseColor("#ffffff");
    private static final int DEFAULT_ALT_BACKGROUND_COLOR = Color.parseColor("#2e2e2e");
    private static final int DEFAULT_ALT_FONT_COLOR = Color.parseColor("#ffffff");
    /**
     * This default has zero alpha, so applyPreferences draws no divider line unless
     * widgetpref_linecolor supplies a color with nonzero alpha.
     */
    private static final int DEFAULT_LINE_COLOR = Color.parseColor("#00ffffff");
    private static final int DEFAULT_HEADER_BACKGROUND_COLOR = Color.parseColor("#1b1b1b");
    private static final int DEFAULT_HEADER_FONT_COLOR = Color.parseColor("#ffffff");
    /**
     * Fully transparent default, so rows of invalidated laps keep the normal row background and
     * are marked only by DEFAULT_INVALID_FONT_COLOR.
     */
    private static final int DEFAULT_INVALID_BACKGROUND_COLOR = Color.parseColor("#00000000");
    private static final int DEFAULT_INVALID_FONT_COLOR = Color.parseColor("#ff0000");
    private static final int DEFAULT_BEST_OVERALL_COLOR = Color.parseColor("#e600e6");
    private static final int DEFAULT_BEST_PERSONAL_COLOR = Color.parseColor("#00ff00");
    private static final int DEFAULT_FASTER_COLOR = Color.parseColor("#40D000");
    private static final int DEFAULT_SLOWER_COLOR = Color.parseColor("#F4E734");

    /**
     * Its layout manager is a SpeedyLinearLayoutManager from initView; updateFromStore casts it to
     * LinearLayoutManager to read the visible positions.
     */
    protected EdgeTouchIgnoreRecyclerView recyclerView;
    /**
     * Replaced by every rebuildAdapter; the LapTableStyle object is carried from one adapter
     * instance to the next through getStyle/setStyle.
     */
    private LapTableAdapter lapAdapter;
    protected LinearLayout headerLayout;

    /**
     * Read by onMeasure and by applyPreferences; setAspectValues replaces it, and the new ratio is
     * used at the next measure pass.
     */
    private AspectRatioHelper aspectRatioHelper;

    // Caching height and width for redraw/recalculating the layout
    private int viewWidth, viewHeight;

    /**
     * The constructor passes these 16:9 values to initView, which overwrites them with its own
     * arguments.
     */
    private float aspectWidth = 16, aspectHeight = 9;

    // Widget-Id for multiple widget instances
    private int widgetId = 0;

    // Scroll to the newest lap when the laps change
    private boolean showPlaceholderTimes = true;

    // User is currently scrolling
    private boolean scrollPending = false;

    /**
     * When true, every updateFromStore call pushes the current lap, lap time and sector into the
     * adapter; applyPreferences sets it from widgetpref_livetime, and true when the key is absent.
     */
    private boolean liveTime = true;

    // Time where the scroll is considered done
    private long scrollDeadline = 0;

    /**
     * Timestamp of the last full refresh in updateFromStore; calls within 250 ms of it only update
     * the live row.
     */
    private long lastRefreshTime = 0;

    /**
     * Mirrors the last setActive argument so rebuildAdapter can freeze the new adapter's
     * RecyclerView again.
     */
    private boolean layoutFrozen = false;

    /**
     * Set by applyPreferences and cleared when the table is frozen; setActive(false) shows the
     * rotation hint only while it is still set.
     */
    private boolean pendingRedraw = false;

    /**
     * Last lap-statistics timestamp seen; a different value in the DataStore means the lap list
     * must be replaced.
     */
    private long lastStatisticUpdate;

    /**
     * Passed to each new adapter in rebuildAdapter; setUnit only stores it.
     */
    private int unit = 3;

    /**
     * Last lap list handed to the adapter; rebuildAdapter copies it into the new adapter so laps
     * survive a preference change.
     */
    private List<LapInfo> lapStatistics;

    /**
     * Given to the adapter as its empty text; read from widgetpref_timeplaceholder and reset to
     * empty on every applyPreferences.
     */
    private String timePlaceholder = "";

    /**
     * These four colors are reset to the DEFAULT_* constants on each applyPreferences and then
     * overridden by their keys; they stay 0 until the first call, so the adapter built in initView
     * receives 0.
     */
    private int bestOverallColor;
    private int bestPersonalColor;
    private int fasterColor;
    private int slowerColor;

    /**
     * Column definitions in display order; rebuildAdapter creates one TextItem per entry.
     */
    private List<DashboardItem> lapItems = new ArrayList<>();

    /**
     * 1 dp in pixels when a divider line is drawn, otherwise 0.
     */
    private int itemPadding;

    /**
     * Only initView reads this field, while it still holds 0; applyPreferences builds its
     * decoration from the line color instead.
     */
    private int dividerColor;

    /**
     * Cleared at the start of applyPreferences and set at the end of rebuildAdapter, so
     * isDataReady is true only after a complete parse.
     */
    private boolean dataChanged = false;

    /**
     * Computed from widgetId before initView; createCell uses it to format the sample texts.
     */
    private int formatFlags = 0;

    /**
     * Created lazily in applyPreferences and recreated whenever its game id differs from widgetId.
     */
    private FlagSet flagSet;
    
    /**
     * formatFlags is computed before initView, so every TextItem built later formats with this
     * widget's flags.
     */
    public LapTableView(Context context, int widgetId) {
        super(context);
        this.widgetId = widgetId;
        this.formatFlags = LapTimeFormatter.createFlags(widgetId);
        initView(context, aspectWidth, aspectHeight);
    }

    /**
     * Counts the columns the table would show, reading the same key and default list as
     * applyPreferences, but leaves out indices 0, 1, 5 and 6. Example: the default list has ids
     * 0,1,7,2,8,3,9,4,10; dropping 0 and 1 gives 7 if every item passes the filter. A null input,
     * a null item list or a JSONException gives 0.
     */
    public static int countValidLaps(final String jsonData, final int widgetId) {
        if (jsonData == null) return 0;
        try {
            JSONObject json = JsonUtils.parseJsonObject(jsonData);

            // A fresh FlagSet per call, built from the widget id the same way applyPreferences
            // builds its own.
            final FlagSet flagSet = new FlagSet(widgetId);

            List<DashboardItem> lapItems = new ArrayList<>();
            // Fetch column IDs
            if (json.has("widgetpref_lapdatavalues")) {
                final String laptableItems = json.getString("widgetpref_lapdatavalues");
                lapItems = DashboardItem.fromJson(laptableItems, true);
                DashboardItem.sortBy(lapItems, flagSet, widgetId);
            } else {
                // The default list is not sorted here, matching applyPreferences.
                lapItems = DashboardItem.fromJson(defaultLapJson(widgetId), true);
            }

            if (lapItems != null) {
                int result = 0;
                for (DashboardItem item : lapItems) {
                    // Items rejected by ItemFilters are not counted, whatever their index.
                    if (ItemFilters.matches(flagSet, widgetId, item.getIndex())) {
                        switch (item.getIndex()) {
                            case 0:
                            case 1:
                            case 5:
                            case 6:
                                continue;
                            default:
                                result++;
                                break;
                        }
                    }
                }
                return result;
            }

            return 0;
        } catch (JSONException e) {
            return 0;
        }
    }


    /**
     * Index 0 is aligned to the start and every other index to the end. The last argument is the
     * sample text handed to TextItem. An index outside 0..16 returns null, and rebuildAdapter
     * adds that null to its column list.
     */
    private TextItem createCell(DashboardItem item) {
        switch (item.getIndex()) {
            case 0:
                return TextItem.createWithDefaultId(item.getName(), Gravity.START | Gravity.CENTER_VERTICAL, item.getIndex(), "999");
            case 1:
                return TextItem.createWithDefaultId(item.getName(), Gravity.END | Gravity.CENTER_VERTICAL, item.getIndex(), LapTimeFormatter.formatTime(999.999F, 3, true, formatFlags));
            case 2: case 3: case 4: case 5: case 6:
                return TextItem.createWithDefaultId(item.getName(), Gravity.END | Gravity.CENTER_VERTICAL, item.getIndex(), LapTimeFormatter.formatTime(598.999F, 3, true, formatFlags));
            case 7:
                // Indices 7 to 12 get a leading "+", so their sample text includes the sign.
                return TextItem.createWithDefaultId(item.getName(), Gravity.END | Gravity.CENTER_VERTICAL, item.getIndex(), "+" + LapTimeFormatter.formatTime(99.999F, 3, true, formatFlags));
            case 8: case 9: case 10: case 11: case 12:
                return TextItem.createWithDefaultId(item.getName(), Gravity.END | Gravity.CENTER_VERTICAL, item.getIndex(), "+" + LapTimeFormatter.formatTime(58.999F, 3, true, formatFlags));
            case 13: case 14: case 15:
                return TextItem.createWithDefaultId(item.getName(), Gravity.END | Gravity.CENTER_VERTICAL, item.getIndex(), "999.99");
            case 16:
                return TextItem.createWithDefaultId(item.getName(), Gravity.END | Gravity.CENTER_VERTICAL, item.getIndex(), "999");
        }

        return null;
    }

    /**
     * Nine columns in display order; each carries the name "D_F", which applyPreferences replaces
     * with ItemFilters.labelFor for that index.
     */
    private static String defaultLapJson(int id) {
        return "[{\"id\":0,\"name\":\"D_F\"},{\"id\":1,\"name\":\"D_F\"},{\"id\":7,\"name\":\"D_F\"},{\"id\":2,\"name\":\"D_F\"},{\"id\":8,\"name\":\"D_F\"},{\"id\":3,\"name\":\"D_F\"},{\"id\":9,\"name\":\"D_F\"},{\"id\":4,\"name\":\"D_F\"},{\"id\":10,\"name\":\"D_F\"}]";
    }

    /**
     * Needs lapAdapter to exist, since the style of the current adapter is carried over into the
     * new one; callers set the style first.
     */
    private void rebuildAdapter() {
        // One column spec per configured item
        List<TextItem> columns = new ArrayList<>();

        for (DashboardItem item : lapItems) {
            // A null from createCell for an unknown index is added too, so the column count always
            // equals lapItems.size().
            columns.add(createCell(item));
        }

        final LapTableAdapter.LapTableStyle tableStyle = lapAdapter.getStyle();


        // Copying keeps the new adapter's list separate from the lapStatistics reference.
        final List<LapInfo> laps = lapStatistics != null ? new ArrayList<>(lapStatistics) : new ArrayList<>();
        lapAdapter = new LapTableAdapter.LapTableBuilder()
                .setContainer(headerLayout)
                .setStyle(tableStyle)
                .setColumns(columns)
                .setLaps(laps)
                .setPurpleColor(bestOverallColor)
                .setBestColor(bestPersonalColor)
                .setSectorCount(fasterColor)
                .setFallbackColor(slowerColor)
                .setPrecision(widgetId)
                .setEmptyText(timePlaceholder)
                .build();
        // The builder receives no unit, so it is applied after build.
        lapAdapter.setUnit(unit);



        recyclerView.setAdapter(lapAdapter);
        // RecyclerView.setAdapter unfreezes layout, so a frozen table would otherwise start
        // redrawing.
        if (layoutFrozen) {
            recyclerView.setLayoutFrozen(true);
        }
        lapAdapter.notifyDataSetChanged();

        // Marks the widget ready for isDataReady.
        dataChanged = true;
    }

    /**
     * 1.7777778 equals 16/9 and is handed to FloatParser.parse as the fallback value.
     */
    public static float parseAspectRatio(final String val) {
        return FloatParser.parse(val, 1.7777778F);
    }

    /**
     * Shows the toast only once the view has a width and the adapter reports a trailing empty
     * cell; it is called on unfreeze after new preferences and when the view shrinks while frozen.
     */
    private void showRotationHint() {
        if (lapAdapter != null && viewWidth > 0 && lapAdapter.hasTrailingEmptyCell()) {
            ToastUtils.make(getContext(), R.string.laptable_rotation_hint, Toast.LENGTH_LONG).show();
        }
    }

    public void initView(Context context, float aspectRatioWidth, float aspectRatioHeight) {
        // Inflates the layout with this view as parent and attaches it, so the header and list
        // become children of this ConstraintLayout.
        View viewToLoad = LayoutInflater.from(context).inflate(R.layout.lap_table_layout, this, true);

        recyclerView = (EdgeTouchIgnoreRecyclerView) viewToLoad.findViewById(R.id.lapTable);
        // Fixed size lets adapter changes skip relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        headerLayout = (LinearLayout) viewToLoad.findViewById(R.id.laptablessheader);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // This manager is replaced by the SpeedyLinearLayoutManager set below, which is the one
        // used afterwards.
        recyclerView.setLayoutManager(layoutManager);

        // Built with itemPadding and dividerColor still at 0; applyPreferences removes every
        // decoration and adds its own.
        BottomSpacingDecoration spacingDecoration = new BottomSpacingDecoration(itemPadding, dividerColor);
        recyclerView.addItemDecoration(spacingDecoration);

        aspectWidth = aspectRatioWidth;
        aspectHeight = aspectRatioHeight;
        aspectRatioHelper = new AspectRatioHelper(aspectRatioWidth, aspectRatioHeight);

        // Start with no columns and no laps
        List<TextItem> columns = new ArrayList<>();
        List<LapInfo> laps = new ArrayList<>();

        // 6 dp, 8 dp and 15 match the defaults applyPreferences resets density, textSize and
        // padding to when their keys are missing.
        final LapTableAdapter.LapTableStyle tableStyle = new LapTableAdapter.LapTableStyle(null,
                DEFAULT_BACKGROUND_COLOR, DEFAULT_BACKGROUND_COLOR, DEFAULT_FONT_COLOR, DEFAULT_FONT_COLOR,
                DEFAULT_HEADER_BACKGROUND_COLOR, DEFAULT_HEADER_FONT_COLOR,
                true, ViewGraphicsUtils.dpToPxRounded(context, 6), ViewGraphicsUtils.dpToPxRounded(context, 8),
                15,
                DEFAULT_INVALID_BACKGROUND_COLOR, DEFAULT_INVALID_FONT_COLOR);

        // No empty text is set here; timePlaceholder is applied from the first rebuildAdapter on.
        lapAdapter = new LapTableAdapter.LapTableBuilder()
                .setContainer(headerLayout)
                .setStyle(tableStyle)
                .setColumns(columns)
                .setLaps(laps)
                .setPurpleColor(bestOverallColor)
                .setBestColor(bestPersonalColor)
                .setSectorCount(fasterColor)
                .setFallbackColor(slowerColor)
                .setPrecision(widgetId)
                .build();

        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(lapAdapter);
        // Only a drag starts the debounce; flings and programmatic scrolls leave scrollPending
        // unchanged.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollPending = true;
                    //Debounce scrolling is detected until 3 secs in the future that the user has not scrolled
                    scrollDeadline = System.currentTimeMillis() + 3000;
                }
            }
        });
    }

    /**
     * Does not request a new layout; the new ratio takes effect at the next measure pass.
     */
    public void setAspectValues(final float width, final float height) {
        this.aspectRatioHelper = new AspectRatioHelper(width, height);
    }

    /**
     * Passes through three stages: live-row update, a 250 ms throttle, then a full lap-list
     * refresh with auto-scroll. Example: calls at 0, 100 and 300 ms give a full refresh, a
     * live-row notify only, then another full refresh.
     */
    public void updateFromStore(final DataStore inputData, final int unit) {
        if (inputData == null) return;

        int changedRow = -1;

        long now = System.currentTimeMillis();
        // updateLastLap returns the changed row index, or a negative value when no row changed.
        if (liveTime) {
            //refresh sector time, does not need reorder
            changedRow = lapAdapter.updateLastLap(inputData.mCurrentLap(),
                    inputData.mCurrentLapTime(), inputData.currentSectorTime(),
                    inputData.mCurrentSector());
        }

        // Math.abs also throttles when the clock moves backwards by less than 250 ms.
        if (Math.abs(lastRefreshTime - now) < 250) {
            //Do not call it too often, just notify that we have a change
            if (changedRow >= 0) {
                lapAdapter.notifySectorTimeChanged(changedRow);
            }
            return;
        }

        // Set before the early returns below, so an empty or mid-layout snapshot still uses up
        // this 250 ms window.
        lastRefreshTime = now;

        // The callback sets the adapter's unit with the unit passed to this method, not the unit
        // field.
        UnitViews.applyUnit(this, unit, new Runnable() {
            @Override
            public void onUnitChanged() {
                lapAdapter.setUnit(unit);
            }
        });

        final List<LapInfo> laps = inputData.mLapStatisticTimes();

        // A missing extended driver info adds flag 1 to the TelemetryHub singleton.
        if (inputData.mExtendedDriverInfo() == null) {
            TelemetryHub.getInstance().addFlag(1);
        }

        // Changing the adapter while RecyclerView computes layout is not allowed, and an empty
        // list would clear the table.
        if (recyclerView.isComputingLayout() || laps == null || laps.size() == 0) {
            TelemetryHub.getInstance().addFlag(4);
            return;
        }

        int scrollPos = -1;
        boolean scrollRequest = false;

        // Once 3 s have passed since the last drag, this becomes a one-time refresh request even
        // when the lap data did not change.
        if (scrollPending && now > scrollDeadline) {
            //Consider scroll during drag no longer pending
            scrollPending = false;
            scrollRequest = true;
        }

        // Any change in the timestamp counts, not only an increase.
        final boolean orderModified = lastStatisticUpdate != inputData.mLapStatisticLastUpdate();
        lastStatisticUpdate = inputData.mLapStatisticLastUpdate();

        if (scrollRequest || orderModified) {

            lapAdapter.setLaps(laps);

            //Ensure to scroll to last reachable position
            if (showPlaceholderTimes && !scrollPending) {
                // Example: 5 laps give lastIndex 4, and the table scrolls there unless row 4 is
                // already the last visible row; with 1 lap it scrolls to 0 only if row 0 is not
                // the first visible.
                int lastIndex = Math.max(0, laps.size() - 1);
                if (lastIndex > 0) {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() != lastIndex) {
                        scrollPos = lastIndex;
                    }
                } else {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() != 0) {
                        scrollPos = 0;
                    }
                }

                if (scrollPos >= 0) {
                    // Goes through SpeedyLinearLayoutManager, which snaps the target row to the
                    // top.
                    recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, scrollPos);
                }
            }

            // Kept so rebuildAdapter can restore these laps into a new adapter.
            lapStatistics = laps;
        } else if (changedRow >= 0) {
            // With no new lap data, only the live row is redrawn.
            lapAdapter.notifySectorTimeChanged(changedRow);
        }

    }

    @Override
    public void setActive(boolean frozen) {
        // Frozen layout stops the RecyclerView from redrawing while, for example, the dashboard is
        // being edited.
        recyclerView.setLayoutFrozen(frozen);
        layoutFrozen = frozen;
        // Freezing clears pendingRedraw, so unfreezing shows the hint only if preferences were
        // applied since the last freeze.
        if (frozen) {
            pendingRedraw = false;
        } else if (pendingRedraw) {
            showRotationHint();
        }
    }

    @Override
    public boolean isDataReady() {
        return dataChanged;
    }

    /**
     * Returns true only when the aspect ratio preference changed; invalidate() runs only when it
     * did not. Every style value starts from its default before its key is read, so a removed key
     * restores the default instead of keeping the old value. A JSONException ends parsing, keeps
     * whatever was assigned before it and skips the rebuild, so isDataReady() then reports
     * false.
     */
    @Override
    public boolean applyPreferences(String prefsIn) {
        if (prefsIn == null) return false;
        // Cleared first so isDataReady stays false if parsing fails before rebuildAdapter.
        dataChanged = false;
        boolean aspectChanged = false;
        try {
            JSONObject prefs = JsonUtils.parseJsonObject(prefsIn);

            // readRatioPreference is only called when the helper exists; otherwise the ratio
            // counts as unchanged.
            aspectChanged = aspectRatioHelper != null && aspectRatioHelper.readRatioPreference(prefs);

            boolean alternatingRows = true;

            int lineColor = DEFAULT_LINE_COLOR;

            if (prefs.has("widgetpref_linecolor")) {
                lineColor = prefs.getInt("widgetpref_linecolor");
            }

            final LapTableAdapter.LapTableStyle tableStyle = lapAdapter.getStyle();

            if (prefs.has("widgetpref_alternatingcolor")) {
                alternatingRows = prefs.getBoolean("widgetpref_alternatingcolor");
            }

            // widgetpref_pad_header sets density and widgetpref_pad sets textSize, both converted
            // from dp to pixels.
            tableStyle.density = ViewGraphicsUtils.dpToPx(getContext(), 6.0f);

            if (prefs.has("widgetpref_pad_header")) {
                tableStyle.density = ViewGraphicsUtils.dpToPx(getContext(), prefs.getInt("widgetpref_pad_header"));
            }

            tableStyle.textSize = ViewGraphicsUtils.dpToPx(getContext(), 8.0f);

            if (prefs.has("widgetpref_pad")) {
                tableStyle.textSize = ViewGraphicsUtils.dpToPx(getContext(), prefs.getInt("widgetpref_pad"));
            }

            int defaultbackcolor1 = DEFAULT_BACKGROUND_COLOR;
            int defaultbackcolor2 = DEFAULT_ALT_BACKGROUND_COLOR;
            int defaultfontcolor1 = DEFAULT_FONT_COLOR;
            int defaultfontcolor2 = DEFAULT_ALT_FONT_COLOR;
            int defaultHeaderBackcolor = DEFAULT_HEADER_BACKGROUND_COLOR;
            int defaultHeaderFontcolor = DEFAULT_HEADER_FONT_COLOR;
            int defaultInvalidatedColor = DEFAULT_INVALID_BACKGROUND_COLOR;
            int defaultInvalidatedFontColor = DEFAULT_INVALID_FONT_COLOR;

            if (prefs.has("widgetpref_backcolor")) {
                defaultbackcolor1 = prefs.getInt("widgetpref_backcolor");
            }
            if (prefs.has("widgetpref_backcolor_alt")) {
                defaultbackcolor2 = prefs.getInt("widgetpref_backcolor_alt");
            }

            if (prefs.has("widgetpref_backcolor_invalidated")) {
                defaultInvalidatedColor = prefs.getInt("widgetpref_backcolor_invalidated");
            }
            if (prefs.has("widgetpref_fontcolor")) {
                defaultfontcolor1 = prefs.getInt("widgetpref_fontcolor");
            }
            if (prefs.has("widgetpref_fontcolor_alt")) {
                defaultfontcolor2 = prefs.getInt("widgetpref_fontcolor_alt");
            }

            if (prefs.has("widgetpref_fontcolor_invalidated")) {
                defaultInvalidatedFontColor = prefs.getInt("widgetpref_fontcolor_invalidated");
            }

            // Without alternating rows both rows use the primary colors
            if (alternatingRows) {
                tableStyle.oddRowColor = defaultbackcolor1;
                tableStyle.evenRowColor = defaultbackcolor2;
                tableStyle.oddTextColor = defaultfontcolor1;
                tableStyle.evenTextColor = defaultfontcolor2;
            } else {
                tableStyle.evenRowColor = defaultbackcolor1;
                tableStyle.oddRowColor = defaultbackcolor1;
                tableStyle.evenTextColor = defaultfontcolor1;
                tableStyle.oddTextColor = defaultfontcolor1;
            }

            // The invalidated background goes into highlightColor and the invalidated font color
            // into bestTextColor.
            tableStyle.highlightColor = defaultInvalidatedColor;
            tableStyle.bestTextColor = defaultInvalidatedFontColor;

            if (prefs.has("widgetpref_fontcolor_header")) {
                defaultHeaderFontcolor = prefs.getInt("widgetpref_fontcolor_header");
            }

            if (prefs.has("widgetpref_backcolor_header")) {
                defaultHeaderBackcolor = prefs.getInt("widgetpref_backcolor_header");
            }

            tableStyle.visible = true;

            if (prefs.has("widgetpref_showheader")) {
                tableStyle.visible = prefs.getBoolean("widgetpref_showheader");
            }

            // The header background color goes into gap and the header font color into
            // headerColor.
            tableStyle.gap = defaultHeaderBackcolor;
            tableStyle.headerColor = defaultHeaderFontcolor;

            if (prefs.has("widgetpref_livetime")) {
                liveTime = prefs.getBoolean("widgetpref_livetime");
                // Turning live time off clears the current-lap row once; the reset runs only when
                // the key is present and false.
                if (!liveTime) {
                    final int result = lapAdapter.resetLastLap();
                    lapAdapter.notifySectorTimeChanged(result);
                }
            } else {
                liveTime = true;
            }

            // A missing or empty font name leaves the typeface null.
            Typeface myFont = null;
            if (prefs.has("widgetpref_font")) {
                final String fontString = prefs.getString("widgetpref_font");
                if (!TextUtils.isEmpty(fontString)) {
                    myFont = TypefaceCache.getInstance().loadTypeface(getContext(), fontString);
                }
            }

            tableStyle.typeface = myFont;

            // Removing at index 0 as many times as the starting count clears the list, because
            // each removal shifts the remaining decorations down.
            int decorCount = recyclerView.getItemDecorationCount();
            for (int i = 0; i < decorCount; ++i) {
                //remove until empty
                recyclerView.removeItemDecorationAt(0);
            }

            // With zero alpha, as in the default, no decoration is added and itemPadding becomes
            // 0.
            boolean drawLine = Color.alpha(lineColor) > 0;

            itemPadding = drawLine ? ViewGraphicsUtils.dpToPxRounded(getContext(), 1) : 0;

            if (drawLine) {
                BottomSpacingDecoration spacingDecoration = new BottomSpacingDecoration(itemPadding, lineColor);
                recyclerView.addItemDecoration(spacingDecoration);
            }

            bestOverallColor = DEFAULT_BEST_OVERALL_COLOR;
            bestPersonalColor = DEFAULT_BEST_PERSONAL_COLOR;
            fasterColor = DEFAULT_FASTER_COLOR;
            slowerColor = DEFAULT_SLOWER_COLOR;

            if (prefs.has("widgetpref_colorbesto")) {
                bestOverallColor = prefs.getInt("widgetpref_colorbesto");
            }
            if (prefs.has("widgetpref_colorbestp")) {
                bestPersonalColor = prefs.getInt("widgetpref_colorbestp");
            }
            if (prefs.has("widgetpref_fastercolor")) {
                fasterColor = prefs.getInt("widgetpref_fastercolor");
            }
            if (prefs.has("widgetpref_slowercolor")) {
                slowerColor = prefs.getInt("widgetpref_slowercolor");
            }

            // widgetpref_fontsize, default 15, goes into the style's padding field.
            int fontsize = 15;

            if (prefs.has("widgetpref_fontsize")) {
                fontsize = prefs.getInt("widgetpref_fontsize");
            }

            tableStyle.padding = fontsize;

            // Must happen before rebuildAdapter, which takes the style from the current adapter.
            lapAdapter.setStyle(tableStyle);

            if (flagSet == null || flagSet.getGameId() != widgetId) {
                flagSet = new FlagSet(widgetId);
            }

            // Fetch column IDs
            if (prefs.has("widgetpref_lapdatavalues")) {
                final String laptableItems = prefs.getString("widgetpref_lapdatavalues");
                // Only configured lists are sorted; filterBy below runs on configured and default
                // lists alike.
                lapItems = DashboardItem.fromJson(laptableItems, true);
                DashboardItem.sortBy(lapItems, flagSet, widgetId);
            } else {
                lapItems = DashboardItem.fromJson(defaultLapJson(widgetId), true);
            }
            // An unparsable list becomes an empty table instead of a null that rebuildAdapter
            // would iterate.
            if (lapItems == null) {
                lapItems = new ArrayList<>();
            }

            // Items still carrying the "D_F" name get their label from ItemFilters for their
            // index; custom names are kept.
            for (DashboardItem item : lapItems) {
                if (TextUtils.equals(item.getName(), "D_F")) {
                    item.setName(ItemFilters.labelFor(getContext(), item.getIndex()));
                }
            }

            DashboardItem.filterBy(lapItems, flagSet, widgetId);

            timePlaceholder = "";

            if (prefs.has("widgetpref_timeplaceholder")) {
                timePlaceholder = prefs.getString("widgetpref_timeplaceholder");
            }

            // Set before rebuilding, so a later unfreeze can show the rotation hint.
            pendingRedraw = true;
            rebuildAdapter();
        } catch (JSONException ignored) {
        }

        // An aspect change is reported to the caller through the return value, and no invalidate()
        // happens here.
        if (!aspectChanged) {
            invalidate();
        }

        return aspectChanged;
    }

    @Override
    public int getUnit() {
        return unit;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are forced EXACTLY to the helper's size, so children are measured at the
        // aspect-ratio size whatever the parent offered.
        aspectRatioHelper.measure(widthMeasureSpec, heightMeasureSpec);
        int width = aspectRatioHelper.getMeasuredWidth();
        int height = aspectRatioHelper.getMeasuredHeight();
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Computed before the cached width is overwritten; on the first call viewWidth is 0, so
        // growing from nothing never counts as shrinking.
        boolean shrinking = w < viewWidth;

        viewWidth = w;
        viewHeight = h;

        // Shrunk while frozen: show the hint
        if (layoutFrozen && shrinking) {
            showRotationHint();
        }

    }

    /**
     * A null pair or a null component leaves the current ratio unchanged.
     */
    public void setAspectRatio(final Pair<Float, Float> empRatios) {
        if (empRatios != null && empRatios.first != null && empRatios.second != null) {
            setAspectValues(empRatios.first, empRatios.second);
        }
    }

    @Override
    public void setUnit(int unit) {
        // The adapter receives it only at the next rebuildAdapter; updateFromStore uses its own
        // unit parameter.
        this.unit = unit;
    }

    /**
     * Its smooth scrolls move the target row to the top of the list at a fixed pace per pixel.
     */
    public static class SpeedyLinearLayoutManager extends LinearLayoutManager {
        public SpeedyLinearLayoutManager(Context context, @RecyclerView.Orientation int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           int position) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }

                // Returns the vector for scrolling to the position
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Passes through to LinearSmoothScroller, which asks the layout manager for
                    // the direction.
                    return super.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel: 350 ms per inch of screen. Example: at 420 dpi that
                    // is about 0.83 ms per pixel, so 1000 px take about 833 ms, much slower than
                    // the library default of 25 ms per inch.
                    return 350f / displayMetrics.densityDpi;
                }

            };

            smoothScroller.setTargetPosition(position);
            // Each call starts a new scroller, which replaces any smooth scroll still running.
            startSmoothScroll(smoothScroller);
        }
    }
}

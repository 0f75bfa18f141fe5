/*
 * Shows weather forecast rows as a table in a RecyclerView, sized to a fixed aspect ratio.
 * applyPreferences parses a JSON settings string into the adapter style, the row-line decoration
 * and the column list. It then calls rebuildAdapter, which swaps in a new adapter built from those
 * columns and the last rows. updateData takes each DataStore snapshot and drops calls that come
 * within 250 ms of the last refresh. It groups forecasts by session with headings via buildRows
 * and scrolls back to the top unless a user drag paused that. setActive freezes the layout and
 * decides when the hidden-columns notice appears.
 */
package de.brilevel.simdashboard.widget.weathertable;

import app.input.ConfigurableWidget;
import app.input.EditModeAware;
import app.input.PrefsReceiver;
import app.input.PreferenceReceiver;
import app.input.JsonPreferenceReceiver;
import app.input.Runnable;

import app.util.FloatParser;
import app.util.FlagSet;
import app.util.DashboardUtils;
import app.util.JsonUtils;
import app.util.LapTimeFormatter;
import app.util.ToastUtils;
import app.util.TypefaceCache;
import app.util.UnitViews;
import app.util.ViewGraphicsUtils;

import app.ui.ItemTypes;
import app.ui.SettingItem;

import widget.BottomSpacingDecoration;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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
import de.brilevel.simdashboard.data.WeatherForecastInfo;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.model.SourceRef;
import de.brilevel.simdashboard.model.ProfileEntry;
import de.brilevel.simdashboard.widget.AspectRatioHelper;
import de.brilevel.simdashboard.widget.timetable.EdgeTouchIgnoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherTableView extends ConstraintLayout implements PreferenceReceiver, PrefsReceiver, JsonPreferenceReceiver, ConfigurableWidget, EditModeAware, app.input.DataReceiver  {

    private static final int defaultBackground = Color.parseColor("#242424");
    private static final int defaultFontColor = Color.parseColor("#ffffff");
    private static final int defaultAltBackground = Color.parseColor("#2e2e2e");
    private static final int defaultAltFontColor = Color.parseColor("#ffffff");
    private static final int transparentColor = Color.parseColor("#00ffffff");
    private static final int defaultHeaderBackground = Color.parseColor("#1b1b1b");
    private static final int defaultHeaderFontColor = Color.parseColor("#ffffff");
    private static final int defaultTimeColor = Color.parseColor("#ff0000");
    private static final int defaultIconColor = Color.parseColor("#ffffff");
    private static final int defaultCaptionColor = Color.parseColor("#cccccc");

    protected EdgeTouchIgnoreRecyclerView recyclerView;
    protected LinearLayout container;

    /**
     * Stays zero until applyPreferences runs, so the decoration added in init has no height. After
     * that it is 1 dp, rounded, when the line color is visible, and 0 when it is not.
     */
    private int decorationHeight;

    private int decorationColor;

    private float aspectWidth = 16;
    private float aspectHeight = 9;

    private int viewWidth;
    private int viewHeight;

    private int widgetId = 0;

    /**
     * When userScrolling is set, updateData does not scroll to the top. A drag sets it, and
     * updateData clears it once the clock passes scrollResumeTime, which is the drag start plus
     * 5000 ms.
     */
    private boolean autoScroll = true;
    private boolean userScrolling = false;
    private long scrollResumeTime = 0;

    private boolean englishLabels = false;
    private boolean showNextSessions = true;
    private boolean showThisSessionHeading = true;
    /**
     * The number of later sessions that buildRows adds after the current one, each under its own
     * heading.
     */
    private int upcomingSessionCount = 1;

    /**
     * Both arrays are indexed by session type 0 to 4. formatLabel uses longLabels when
     * englishLabels is set and shortLabels otherwise.
     */
    private String[] shortLabels = new String[5];
    private String[] longLabels = new String[5];

    private AspectRatioHelper aspectHelper;

    private long lastRefreshTime = 0;

    /**
     * The last row list built by updateData, kept so that rebuildAdapter can hand it to the new
     * adapter.
     */
    private List rows;

    private WeatherTableAdapter adapter;

    /**
     * layoutFrozen mirrors the last setActive call. hiddenColumnsPending is set after each
     * preference load and cleared on lock, so the notice can show at the next unlock.
     */
    private boolean layoutFrozen = false;
    private boolean hiddenColumnsPending = false;
    /**
     * Column entries from the preferences. rebuildAdapter turns each one into a SettingItem.
     */
    private List weatherEntries = new ArrayList();
    private FlagSet flagSet;


    private int unit = 0;

    /**
     * Cleared at the start of applyPreferences and set only at the end of rebuildAdapter. If the
     * JSON fails to parse, it stays false and isDataReady reports false.
     */
    private boolean dataValid = false;
    private int timeFormat = 0;


    /**
     * type serves as the widget id, the key for the time format and, later, the game id of the
     * flag set.
     */
    public WeatherTableView(Context context, int type) {
        super(context);
        widgetId = type;
        timeFormat = LapTimeFormatter.formatForType(type);
        init(context, aspectWidth, aspectHeight);
    }

    /**
     * Counts the columns a preference string would show without building any views. It uses the
     * same key and default list as applyPreferences and counts supported entries other than
     * indices 0 and 5. Null flags give 0. A JSONException is swallowed and the count reached so
     * far is returned.
     */
    public static int countWeatherEntries(String flags, int id) {
        int count = 0;
        try {
            if (flags != null) {
                JSONObject json = JsonUtils.parseJsonObject(flags);
                FlagSet flagSet = new FlagSet(id);
                List<ProfileEntry> data = new ArrayList<>();
                if (json.has("widgetpref_weatherdatavalues")) {
                    data = ProfileEntry.parseList(json.getString("widgetpref_weatherdatavalues"), true);
                    ProfileEntry.noOp(data, flagSet, id);
                } else {
                    data = ProfileEntry.parseList(defaultWeatherJson(id), true);
                }
                if (data != null) {
                    for (ProfileEntry entry : data) {
                        if (ItemTypes.isTypeSupported(flagSet, id, entry.getIndex()) &&
                                entry.getIndex() != 0 && entry.getIndex() != 5)
                            count++;
                    }
                }
            }
        } catch (JSONException ex) {
        }

        return count;
    }

    /**
     * Session types outside 0 to 4 fall back to index 0. For example, type 3 with englishLabels
     * set gives the label followed by longLabels[3] in parentheses.
     */
    private String formatLabel(String label, int sessionType) {
        if (sessionType < 0 || sessionType > 4)
            sessionType = 0;
        if (englishLabels) {
            return label + " (" + longLabels[sessionType] + ")";
        } else
            return label + " (" + shortLabels[sessionType] + ")";
    }

    /**
     * With showNextSessions on, forecasts before the first one whose raw type matches the current
     * session are skipped. Each later change of raw type counts as one upcoming session and adds a
     * heading before its first row. The change that goes past upcomingSessionCount ends the loop.
     * Example with a count of 1 and raw types A, B, B, C while the current type is A: the result
     * is A, heading, B, B, and the change to C stops it.
     */
    private List buildRows(List sourceList, byte mSessionType, int mSessionTypeRaw) {
        List buffer;
        if (showNextSessions) {
            // The capacity covers every forecast, one heading per upcoming session and the
            // this-session heading.
            buffer = new ArrayList(sourceList.size() + upcomingSessionCount + 1);
            int currentSessionType = mSessionTypeRaw;
            boolean transitionHit = false;
            int upNextCount = 0;
            int rowCount = 0;
            for (Object o : sourceList) {
                WeatherForecastInfo forecastInfo = (WeatherForecastInfo) o;
                if (rowCount == 0
                        && forecastInfo.getSessionTypeRaw() != mSessionTypeRaw) {
                    continue; // Skip forecasts until the current session is reached
                }
                if (forecastInfo.getSessionTypeRaw() == currentSessionType) {
                    buffer.add(SourceRef.ofData(forecastInfo));
                    rowCount++;
                } else {
                    upNextCount++;
                    if (upNextCount > upcomingSessionCount)
                        break;
                    currentSessionType = forecastInfo.getSessionTypeRaw();
                    transitionHit = true;
                    buffer.add(SourceRef.ofName(formatLabel(DashboardUtils.getStringSafe(getContext(), R.string.headerUpNext, "Next Session"), forecastInfo.getSessionType())));
                    buffer.add(SourceRef.ofData(forecastInfo));
                    rowCount++;
                }
            }
            // The this-session heading goes first only when at least one later session was added,
            // so a list with a single session has no headings.
            if (transitionHit && showThisSessionHeading)
                buffer.add(0, SourceRef.ofName(formatLabel(DashboardUtils.getStringSafe(getContext(), R.string.headerThisSession, "This Session"), mSessionType)));
        } else {
            // Without next sessions, every forecast with the current raw type is kept, wherever it
            // is in the list, and no headings are added.
            buffer = new ArrayList(sourceList.size());
            for (Object o : sourceList) {
                WeatherForecastInfo forecastInfo = (WeatherForecastInfo) o;
                if (forecastInfo.getSessionTypeRaw() == mSessionTypeRaw)
                    buffer.add(SourceRef.ofData(forecastInfo));
            }
        }
        return buffer;
    }

    /**
     * Maps a column index to a SettingItem, passing the numbers 1, 2 and 17 through as given. For
     * indices 1, 3, 5 and 6, the last argument is DashboardUtils.longestString of a fixed M string
     * and the name in upper case. Any other index returns null, and rebuildAdapter still adds that
     * null to the column list.
     */
    private SettingItem createSettingItem(Context ctx, ProfileEntry entry) {
        switch (entry.getIndex()) {
            case 0:
                return SettingItem.create(entry.getName(), 1, entry.getIndex());
            case 1:
                return SettingItem.createWithUnit(entry.getName(), 17, entry.getIndex(), DashboardUtils.longestString("MMMMM", entry.getName().toUpperCase()));
            case 2:
                return SettingItem.create(entry.getName(), 2, entry.getIndex());
            case 3:
                return SettingItem.createWithUnit(entry.getName(), 17, entry.getIndex(), DashboardUtils.longestString("MMMMM", entry.getName().toUpperCase()));
            case 4:
                return SettingItem.create(entry.getName(), 2, entry.getIndex());
            case 5:
                return SettingItem.createWithUnit(entry.getName(), 17, entry.getIndex(), DashboardUtils.longestString("MMMM", entry.getName().toUpperCase()));
            case 6:
                return SettingItem.createWithUnit(entry.getName(), 17, entry.getIndex(), DashboardUtils.longestString("MMMM", entry.getName().toUpperCase()));
            default:
                return null;
        }
    }

    /**
     * Seven entries with ids 0 to 6 in a fixed order. Each has the placeholder name D_F, which
     * applyPreferences replaces with the group name.
     */
    private static String defaultWeatherJson(int id) {
        return "[{\"id\":0,\"name\":\"D_F\"},{\"id\":3,\"name\":\"D_F\"},{\"id\":4,\"name\":\"D_F\"},{\"id\":1,\"name\":\"D_F\"},{\"id\":2,\"name\":\"D_F\"},{\"id\":6,\"name\":\"D_F\"},{\"id\":5,\"name\":\"D_F\"}]";
    }

    /**
     * Builds a new adapter rather than changing the old one. It keeps the current style, copies
     * the last rows (or an empty list) and turns weatherEntries into columns. It then sets the
     * unit mode again before marking the data ready.
     */
    private void rebuildAdapter() {
        List availableColumns = new ArrayList();
        for (Object entry : weatherEntries) {
            availableColumns.add(createSettingItem(getContext(), (ProfileEntry) entry));
        }
        WeatherTableAdapter.TableStyle style = adapter.getStyle();
        ArrayList rowCopy = new ArrayList(rows != null ? rows : new ArrayList());
        adapter = new WeatherTableAdapter.WeatherTableBuilder().setContainer(container).setStyle(style).setColumns(availableColumns).setRows(rowCopy).setRowType(widgetId).build();
        adapter.setUnitMode(unit);
        // RecyclerView.setAdapter unfreezes the layout, so the frozen state is restored right
        // after it.
        recyclerView.setAdapter(adapter);
        if (layoutFrozen) {
            recyclerView.setLayoutFrozen(true);
        }
        adapter.notifyDataSetChanged();
        dataValid = true;
    }

    /**
     * Passes 16/9, about 1.778, as the default to FloatParser.parse.
     */
    public static float parseAspect(String value) {
        return FloatParser.parse(value, (float) 16 / (float) 9);
    }

    /**
     * Shows the toast only when an adapter exists, the view has been given a width and the adapter
     * reports hidden columns.
     */
    private void showHiddenColumnsToast() {
        if (adapter != null && viewWidth > 0 && adapter.hasHiddenColumns()) {
            ToastUtils.make(getContext(), R.string.msg_layout_frozen_notice, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills the session labels, inflates the layout into this view and sets up the RecyclerView.
     * The LinearLayoutManager set first is replaced by a SpeedyLinearLayoutManager before init
     * returns. The first adapter has no columns or rows, so the table stays empty until
     * applyPreferences and updateData run.
     */
    public void init(Context context, float aspectWidth, float aspectHeight) {

        shortLabels[0] = context.getString(R.string.unit_P);
        shortLabels[1] = context.getString(R.string.unit_Q);
        shortLabels[2] = context.getString(R.string.unit_R);
        shortLabels[3] = context.getString(R.string.unit_S);
        shortLabels[4] = context.getString(R.string.unit_J);

        longLabels[0] = context.getString(R.string.sessionTypePracticeLong);
        longLabels[1] = context.getString(R.string.sessionTypeQualyLong);
        longLabels[2] = context.getString(R.string.sessionTypeEliminationLong);
        longLabels[3] = context.getString(R.string.sessionTypeRaceLong);
        longLabels[4] = context.getString(R.string.sessionTypeWarmUpLong);

        View view = LayoutInflater.from(context).inflate(
                R.layout.weathertableview,
                this,
                true
        );

        this.recyclerView = view.findViewById(R.id.lvWeatherRows);
        this.recyclerView.setHasFixedSize(true);
        this.container = view.findViewById(R.id.weathertable);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false
        );
        this.recyclerView.setLayoutManager(mLayoutManager);
        BottomSpacingDecoration decoration = new BottomSpacingDecoration(this.decorationHeight, this.decorationColor);
        this.recyclerView.addItemDecoration(decoration);

        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
        aspectHelper = new AspectRatioHelper(aspectWidth, aspectHeight);

        adapter = new WeatherTableAdapter.WeatherTableBuilder().setContainer(container).setStyle(new WeatherTableAdapter.TableStyle(null, defaultBackground, defaultBackground, defaultFontColor, defaultFontColor, defaultHeaderBackground, defaultHeaderFontColor, 0, ViewGraphicsUtils.dpToPxRounded(context, 6), ViewGraphicsUtils.dpToPxRounded(context, 18),18, defaultIconColor, defaultTimeColor, defaultCaptionColor)).
                setColumns(new ArrayList()).setRows(new ArrayList()).setRowType(widgetId).build();
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false
        ));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag by the user pauses auto scrolling until five seconds after the drag
                // began.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                    scrollResumeTime = System.currentTimeMillis() + 5000;
                }
            }
        });
    }


    public void updateAspect(float width, float height) {
        aspectHelper = new AspectRatioHelper(width, height);
    }

    /**
     * Each call applies the unit through UnitViews and then refreshes the rows from the store's
     * forecast list. A null store, or an empty or null list, changes nothing.
     */
    public void updateData(DataStore dataStore, final int unit) {
        if (dataStore == null) return;
        UnitViews.applyUnit(this, unit, new Runnable() {
            @Override
            public void onUnitChanged() {
                adapter.setUnitMode(unit);
            }
        });
        List items = dataStore.mWeatherForecastInfos();
        // Skipped while the RecyclerView is computing a layout, because changing the adapter's
        // data during layout is not allowed.
        if (!recyclerView.isComputingLayout()) {
            if (items != null && items.size() != 0) {
                long mNow = System.currentTimeMillis();
                boolean forceRefresh = false;
                // Once the pause has run out, the next call clears userScrolling and bypasses the
                // throttle, so the table refreshes and returns to the top at once.
                if (userScrolling && mNow > scrollResumeTime) {
                    userScrolling = false;
                    forceRefresh = true;
                }
                // After a refresh at t = 1000, calls at t = 1100 and t = 1249 return here, and a
                // call at t = 1250 refreshes.
                if (Math.abs(lastRefreshTime - mNow) < 250 && !forceRefresh)
                    return;
                lastRefreshTime = mNow;
                List buffer = buildRows(items, dataStore.mSessionType(), dataStore.mSessionTypeRaw());
                adapter.setRows(buffer);
                this.rows = buffer;
                if (autoScroll && !userScrolling && buffer.size() > 0) {
                    // Goes through SpeedyLinearLayoutManager to row 0. The null state is not used
                    // by its override.
                    recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, 0);
                }
            }
        }
    }

    /**
     * Locking freezes the RecyclerView and drops any pending notice. Unlocking shows the
     * hidden-columns notice, but only if a preference load has happened since the last lock.
     */
    @Override
    public void setActive(boolean locked) {
        recyclerView.setLayoutFrozen(locked);
        layoutFrozen = locked;
        if (locked) {
            hiddenColumnsPending = false;
        } else if (hiddenColumnsPending) {
            showHiddenColumnsToast();
        }
    }

    @Override
    public boolean isDataReady() {
        return dataValid;
    }

    /**
     * Returns true only when the aspect helper reports that the ratio preference changed, and
     * invalidate() is skipped in that case. Missing keys fall back to the default colors and
     * sizes. A JSONException skips the remaining steps and leaves dataValid false.
     */
    @Override
    public boolean applyPreferences(String rawPrefs) {
        boolean updateAspect = false;
        if (rawPrefs == null) return false;
        dataValid = false;
        try {
            JSONObject json = JsonUtils.parseJsonObject(rawPrefs);

            updateAspect = aspectHelper != null && aspectHelper.readRatioPreference(json);

            int lineColor = transparentColor;
            if (json.has("widgetpref_linecolor")) {
                lineColor = json.getInt("widgetpref_linecolor");
            }

            WeatherTableAdapter.TableStyle style = adapter.getStyle();

            boolean alternatingRowColor = true;
            if (json.has("widgetpref_alternatingcolor")) {
                alternatingRowColor = json.getBoolean("widgetpref_alternatingcolor");
            }

            // The preference values are in dp and are stored as pixels. The defaults are 6 dp and
            // 18 dp.
            style.smallTextSize = json.has("widgetpref_pad_header") ? ViewGraphicsUtils.dpToPx(getContext(), json.getInt("widgetpref_pad_header")) : ViewGraphicsUtils.dpToPx(getContext(), 6f);
            style.columnWidth = json.has("widgetpref_pad") ? ViewGraphicsUtils.dpToPx(getContext(), json.getInt("widgetpref_pad")) : ViewGraphicsUtils.dpToPx(getContext(), 18f);

            int backrgroundColor1 = defaultBackground;
            int backgroundColor2 = defaultAltBackground;
            int textColor1 = defaultFontColor;
            int textColor2 = defaultAltFontColor;
            int headerColor = defaultHeaderBackground;
            int headerTextColor = defaultHeaderFontColor;

            if (json.has("widgetpref_backcolor")) {
                backrgroundColor1 = json.getInt("widgetpref_backcolor");
            }
            if (json.has("widgetpref_backcolor_alt")) {
                backgroundColor2 = json.getInt("widgetpref_backcolor_alt");
            }
            if (json.has("widgetpref_fontcolor")) {
                textColor1 = json.getInt("widgetpref_fontcolor");
            }
            if (json.has("widgetpref_fontcolor_alt")) {
                textColor2 = json.getInt("widgetpref_fontcolor_alt");
            }
            if (json.has("widgetpref_english")) {
                englishLabels = json.getBoolean("widgetpref_english");
            } else {
                englishLabels = false;
            }
            // With alternating colors, odd rows use the main colors and even rows the alt colors.
            // Without them, both use the main colors and the alt values are ignored.
            if (alternatingRowColor) {
                style.oddRowColor = backrgroundColor1;
                style.evenRowColor = backgroundColor2;
                style.oddTextColor = textColor1;
                style.evenTextColor = textColor2;
            } else {
                style.evenRowColor = backrgroundColor1;
                style.oddRowColor = backrgroundColor1;
                style.evenTextColor = textColor1;
                style.oddTextColor = textColor1;
            }

            if (json.has("widgetpref_fontcolor_header")) {
                headerTextColor = json.getInt("widgetpref_fontcolor_header");
            }
            if (json.has("widgetpref_backcolor_header")) {
                headerColor = json.getInt("widgetpref_backcolor_header");
            }
            // A missing key, or a value outside 0 to 2, gives layout mode 1.
            int tableLayout = 1;
            if (json.has("widgetpref_weathertablestyle")) {
                tableLayout = json.getInt("widgetpref_weathertablestyle");
                if (tableLayout < 0 || tableLayout > 2)
                    tableLayout = 1;
            }
            style.layoutMode = tableLayout;
            style.headerColor = headerColor;
            style.textColor = headerTextColor;
            // A missing or empty font path leaves typeface null.
            Typeface typeface = null;
            if (json.has("widgetpref_font")) {
                String fontPath = json.getString("widgetpref_font");
                if (!TextUtils.isEmpty(fontPath)) {
                    typeface = TypefaceCache.getInstance().loadTypeface(getContext(), fontPath);
                }
            }
            style.typeface = typeface;

            // The count is read once and index 0 is always removed, because each removal shifts
            // the rest down. This clears every decoration, including the one from init.
            for (int i = 0, count = recyclerView.getItemDecorationCount(); i < count; i++) {
                recyclerView.removeItemDecorationAt(0);
            }

            // A line is drawn only when its color has alpha above zero. The default transparent
            // color therefore gives no decoration and a height of 0.
            boolean hasLine = Color.alpha(lineColor) > 0;

            this.decorationHeight = hasLine ? ViewGraphicsUtils.dpToPxRounded(getContext(), 1) : 0;

            if (hasLine) {
                BottomSpacingDecoration decoration = new BottomSpacingDecoration(this.decorationHeight, lineColor);
                recyclerView.addItemDecoration(decoration);
            }

            int timeColor = defaultTimeColor;
            int captionColor = defaultCaptionColor;
            int weatherIconColor = defaultIconColor;

            if (json.has("widgetpref_timecolor")) {
                timeColor = json.getInt("widgetpref_timecolor");
            }
            if (json.has("widgetpref_captioncolor")) {
                captionColor = json.getInt("widgetpref_captioncolor");
            }
            if (json.has("widgetpref_weathericoncolor")) {
                weatherIconColor = json.getInt("widgetpref_weathericoncolor");
            }

            style.accentColor = timeColor;
            style.headerTextColor = captionColor;
            style.highlightColor = weatherIconColor;

            if (json.has("widgetpref_shownextsessions"))
                showNextSessions = json.getBoolean("widgetpref_shownextsessions");

            if (json.has("widgetpref_showthissessionheading"))
                showThisSessionHeading = json.getBoolean("widgetpref_showthissessionheading");

            // No range check is made. A value of 0 makes buildRows stop at the first change of
            // session, with no headings at all.
            if (json.has("widgetpref_numberofupcomingsessions"))
                upcomingSessionCount = json.getInt("widgetpref_numberofupcomingsessions");

            // The font size key is stored as given, without a dp conversion, and defaults to 18.
            style.paddingDp = json.has("widgetpref_fontsize") ? json.getInt("widgetpref_fontsize") : 18;

            adapter.setStyle(style);

            // A new flag set is made only when none exists or the existing one belongs to another
            // id.
            if (flagSet == null || flagSet.getGameId() != widgetId)
                this.flagSet = new FlagSet(widgetId);

            List<ProfileEntry> data;

            if (json.has("widgetpref_weatherdatavalues")) {
                data = ProfileEntry.parseList(json.getString("widgetpref_weatherdatavalues"), true);
                ProfileEntry.noOp(data, flagSet, widgetId);
            } else {
                data = ProfileEntry.parseList(defaultWeatherJson(widgetId), true);
            }

            if (data == null)
                data = new ArrayList<>();

            weatherEntries = data;

            // This runs before removeUnmatched, so every entry with the placeholder name is
            // renamed, even one that is removed afterwards.
            for (ProfileEntry entry : data) {
                // Replace the default-name placeholder with the column's group name
                if (TextUtils.equals(entry.getName(), "D_F")) {
                    entry.setName(ItemTypes.getGroupName(getContext(), entry.getIndex()));
                }
            }

            // weatherEntries and data are the same list, so entries without a match are removed
            // from the columns that rebuildAdapter uses.
            ProfileEntry.removeUnmatched(weatherEntries, flagSet, widgetId);
            hiddenColumnsPending = true;

            rebuildAdapter();
        } catch (JSONException ex) {
        }

        if (!updateAspect) {
            invalidate();
        }

        return updateAspect;
    }

    @Override
    public int getUnit() {
        return unit;
    }

    /**
     * The helper turns the incoming specs into a size with the set ratio. The children are then
     * measured with that width and height as exact specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(aspectHelper.getMeasuredWidth(), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(aspectHelper.getMeasuredHeight(), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The notice appears only when the view is frozen and the width drops below the last recorded
     * width. The first size change from 0 never counts as a drop.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boolean widthDecreased = w < viewWidth;
        viewWidth = w;
        viewHeight = h;
        if (layoutFrozen && widthDecreased) {
            showHiddenColumnsToast();
        }
    }

    /**
     * Ignores a null pair or a pair with a null part. Both parts are cast to Float.
     */
    public void setAspectRatio(Pair aspectRatio) {
        if (aspectRatio != null && aspectRatio.first != null && aspectRatio.second != null) {
            updateAspect((Float) aspectRatio.first, (Float) aspectRatio.second);
        }
    }

    @Override
    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * Smooth scrolling here snaps the target row to the top and uses a fixed time per pixel,
     * scaled by screen density.
     */
    public static class SpeedyLinearLayoutManager extends LinearLayoutManager {

        public SpeedyLinearLayoutManager(Context context, int orientation,
                                         boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs,
                                         int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state,
                                       final int position) {
            LinearSmoothScroller linearSmoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {

                        // Snapping to -1 makes the scrolling always snap to the start
                        // of the target item.
                        @Override
                        protected int getVerticalSnapPreference() {
                            return -1;
                        }

                        // Only delegates to LinearSmoothScroller.
                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            return super.computeScrollVectorForPosition(targetPosition);
                        }

                        // Returns how many milliseconds it takes to scroll one pixel.
                        // Returning a smaller value here will cause the scrolling to
                        // be faster.
                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // The time per pixel is 350 divided by densityDpi. At 420 dpi that is
                            // about 0.83 ms per pixel, so 1000 px takes roughly 833 ms.
                            float scrollSpeed = 350f;
                            return scrollSpeed/displayMetrics.densityDpi;
                        }
                    };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }
}

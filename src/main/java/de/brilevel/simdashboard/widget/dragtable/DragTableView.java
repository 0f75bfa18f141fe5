/*
 * Shows drag-race timing as a ConstraintLayout holding a header LinearLayout with a status line
 * and a RecyclerView of result rows fed by DragTableAdapter. The caller must invoke updateState
 * repeatedly with readiness, speed and mode. That feeds a PaceTracker, whose entries go to the
 * adapter through setRows and whose mode picks the status text. applyPreferences turns a JSON
 * object into tracker settings and adapter Style fields, then swaps in a new adapter. The view
 * keeps an aspect ratio through AspectRatioHelper in onMeasure. A user drag sets a scrolling flag
 * for three seconds, and updateState reports its start and end to the tracker.
 */
package de.brilevel.simdashboard.widget.dragtable;

import app.input.EditModeAware;
import app.input.PreferenceReceiver;
import app.input.JsonPreferenceReceiver;

import app.pacing.ProfileStore;
import app.pacing.PaceTracker;
import app.pacing.TimingEntry;

import app.util.DashboardUtils;
import app.util.FloatParser;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.TypefaceCache;
import app.util.ViewGraphicsUtils;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.model.ProfileRef;
import de.brilevel.simdashboard.widget.AspectRatioHelper;
import de.brilevel.simdashboard.widget.timetable.EdgeTouchIgnoreRecyclerView;

import widget.BottomSpacingDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DragTableView extends ConstraintLayout implements PreferenceReceiver, JsonPreferenceReceiver, EditModeAware  {
    // Default Colors
    private static final int backColor = Color.parseColor("#242424");
    private static final int fontColor = Color.parseColor("#ffffff");
    private static final int altBackColor = Color.parseColor("#2e2e2e");
    private static final int altFontColor = Color.parseColor("#ffffff");
    /**
     * Zero alpha, so by default applyPreferences adds no divider line.
     */
    private static final int lineColor = Color.parseColor("#00ffffff");
    private static final int headerBackColor = Color.parseColor("#1b1b1b");
    private static final int headerFontColor = Color.parseColor("#ffffff");

    // Fields
    private DragTableAdapter adapter;
    private AspectRatioHelper aspectRatio;
    protected EdgeTouchIgnoreRecyclerView recyclerView;
    protected LinearLayout headerLayout;
    /**
     * The constructor replaces this tracker with one built from its mode argument.
     */
    private PaceTracker timer = new PaceTracker(1);

    private float aspectWidth = 16f;
    private float aspectHeight = 9f;
    private int viewWidth;
    private int viewHeight;
    /**
     * Set by the scroll listener when the user drags and cleared by updateState once
     * scrollDeadline has passed. wasScrolling holds the value seen on the previous updateState
     * call, so each transition is reported only once.
     */
    private boolean scrolling = false;
    private boolean wasScrolling = false;
    private long scrollDeadline = 0;
    /**
     * 1 when distances are measured, 0 otherwise; 0 turns on auto-scrolling to the newest row.
     */
    private int measureMode = 1;
    private int displayMode;

    private List items = new ArrayList();
    /**
     * Remembered so rebuildAdapter can freeze the RecyclerView again after swapping adapters.
     */
    private boolean layoutFrozen = false;
    private int dividerSize;
    private int dividerColor;

    private boolean configured = false;
    /**
     * Holds the ProfileRef ids gathered in applyPreferences, which are then passed to
     * timer.setFilter.
     */
    private List dragDistances = new ArrayList();

    private String readyText = "";
    private String rolloutText = "";
    private String runningText = "";
    private String slowDownText = "";
    private String finishedText = "";
    private String resetInText = "";

    /**
     * Starts at 5, a value that no case in updateState's switch handles, so the first update
     * writes a status for any tracker state other than 5.
     */
    private int lastState = 5;

    /**
     * The mode sets both measureMode and the tracker; the aspect ratio starts at 16:9.
     */
    public DragTableView(Context context, int mode, int displayMode) {
        super(context);
        measureMode = mode;
        timer = new PaceTracker(mode);
        setup(context, 16f, 9f, displayMode);
    }

    /**
     * Keeps the current Style object but takes a fresh column list and the tracker's current
     * entries. The new adapter builds the header cells again, so the status cell starts over from
     * the column template.
     */
    private void rebuildAdapter() {
        DragTableAdapter.Style style = adapter.getStyle();

        adapter = new DragTableAdapter.Builder()
                .container(headerLayout)
                .style(style)
                .columns(getColumns())
                .mode(displayMode)
                .rows(timer.getEntries())
                .build();

        recyclerView.setAdapter(adapter);

        if (layoutFrozen)
            recyclerView.setLayoutFrozen(true);

        adapter.notifyDataSetChanged();
    }

    /**
     * 16f / 9f is the fallback value handed to FloatParser.parse.
     */
    public static float convertSize(String aspect) {
        return FloatParser.parse(aspect, 16f / 9f);
    }

    /**
     * Index values 0 and 1 are what the adapter's switch statements key on. Column 1 is also the
     * header cell that setStatusText writes into.
     */
    private List<TimingEntry> getColumns() {
        List<TimingEntry> columnList = new ArrayList<TimingEntry>();
        columnList.add(TimingEntry.create("", Gravity.START | Gravity.CENTER_VERTICAL, 0, "999 km/h"));
        columnList.add(TimingEntry.create("", Gravity.END | Gravity.CENTER_VERTICAL, 1, String.format(Locale.US, DashboardUtils.getStringSafe(getContext(), 2131886843, "Reset in") +" 30s")));

        return columnList;
    }

    public void setup(Context context, float aspectWidth, float aspectHeight, int displayMode) {
        // Each label is loaded as a string resource with an English fallback; updateState copies
        // these into the status line.
        readyText = DashboardUtils.getStringSafe(context, 2131886842, "Ready");
        rolloutText = DashboardUtils.getStringSafe(context, 2131886844, "Rollout");
        runningText = DashboardUtils.getStringSafe(context, 2131886845, "Running");
        slowDownText = DashboardUtils.getStringSafe(context, 2131886846, "Slow down!");
        finishedText = DashboardUtils.getStringSafe(context, 2131886841, "Finished");
        resetInText = DashboardUtils.getStringSafe(context, 2131886843, "Reset in");

        View view = LayoutInflater.from(context).inflate(2131493161, this, true);
        recyclerView = view.findViewById(2131297086);
        headerLayout = view.findViewById(2131297290);

        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
        );
        recyclerView.setLayoutManager(layoutManager);

        // Add divider decoration
        BottomSpacingDecoration itemDecoration = new BottomSpacingDecoration(dividerSize, dividerColor);
        recyclerView.addItemDecoration(itemDecoration);

        this.aspectWidth = aspectWidth;
        this.displayMode = displayMode;
        this.aspectHeight = aspectHeight;
        aspectRatio = new AspectRatioHelper(aspectWidth, aspectHeight);

        // Both row backgrounds use backColor, so rows don't alternate until preferences turn it
        // on. Header padding is 6 dp, row padding is 8 dp and the font size is 15.
        DragTableAdapter.Style style = new DragTableAdapter.Style(null,
                backColor,
                backColor,
                fontColor,
                fontColor,
                headerBackColor,
                headerFontColor,
                true,
                ViewGraphicsUtils.dpToPxRounded(context, 6),
                ViewGraphicsUtils.dpToPxRounded(context, 8),
                15);
        adapter = new DragTableAdapter.Builder()
                .container(headerLayout)
                .style(style)
                .columns(getColumns())
                .mode(displayMode)
                .rows(new ArrayList())
                .build();

        // Replaces the layout manager set above, so the auto-scroll in updateState uses
        // SpeedyLinearLayoutManager's slower scroller.
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Only the start of a drag counts. Each new drag pushes the deadline to
                        // three seconds from now, and neither settling nor going idle clears the
                        // flag.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            scrolling = true;
                            scrollDeadline = System.currentTimeMillis() + 3000L;
                        }
                    }
                }
        );
    }

    public void setAspectSize(float width, float height) {
        aspectRatio = new AspectRatioHelper(width, height);
    }

    /**
     * Order matters here. When ready is true, a failed timer.start ends the whole call. Speeds
     * below -0.1 are ignored, and any mode other than 3 or 4 is forced to 3 before it reaches
     * timer.update.
     */
    public void updateState(boolean ready, float kmh, int mode) {
        if (ready) {
            if (!timer.start(mode))
                return;
        }
        if (kmh < -0.1F)
            return;
        if (mode != 3 && mode != 4) {
            mode = 3;
        }

        // Keep track on user scrolling
        long currentMillis = System.currentTimeMillis();
        // The flag clears only when a call arrives after the deadline. A drag at t=10000 sets the
        // deadline to 13000, and a call at 13001 clears it, which then triggers timer.stop()
        // below.
        if (scrolling && currentMillis > scrollDeadline) {
            scrolling = false;
        }

        // Notify the tracker when user scrolling starts or ends
        if (wasScrolling != scrolling) {
            if (scrolling) {
                timer.addTime(currentMillis);
            } else
                timer.stop();
        }
        wasScrolling = scrolling;
        // Update state
        if (timer.update(currentMillis, kmh, mode)) {
            List rows = timer.getEntries();
            adapter.setRows(rows);

            if (measureMode == 0 && rows.size() > 10) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                lm.smoothScrollToPosition(recyclerView, null, rows.size() - 1);
            }
        }
        int state = timer.getMode();
        // The status is rewritten when the state changes, and on every call while the state is 4
        // so the countdown stays current.
        if (lastState != state || state == 4) {
            String status = "";
            boolean overrideStatus = false;
            switch (state) {
                case 0:
                    status = readyText;
                    break;
                case 1:
                    status = rolloutText;
                    break;
                case 2:
                    status = runningText;
                    break;
                case 4:
                    float remainingSeconds = timer.getRemainingSeconds(currentMillis);
                    // For example, 12.6 seconds remaining rounds to 13, which is appended to
                    // resetInText followed by "s". With no time left, a moving car gets the
                    // slow-down text and a stopped one gets an empty status.
                    status = remainingSeconds > 0 ? resetInText + Math.round(remainingSeconds) + "s" : kmh > 0 ? slowDownText : "";
                    overrideStatus = true;
                    break;
                case 3:
                    status = finishedText;
                    break;
            }
            // The countdown goes through updateStatusText, so identical strings on later calls
            // don't rewrite the header view.
            if (overrideStatus)
                adapter.updateStatusText(status);
            else
                adapter.setStatusText(status);
            lastState = state;
        }
    }

    /**
     * Smooth scrolling takes 350 / densityDpi ms per pixel, against 25 for the default
     * LinearSmoothScroller. At 420 dpi that is about 0.83 ms per pixel, so 1000 px take roughly
     * 833 ms. A snap preference of -1 (SNAP_TO_START) aligns the target row with the top.
     */
    public static class SpeedyLinearLayoutManager extends LinearLayoutManager {
        public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 350f / displayMetrics.densityDpi;
                }

                // Snap to start
                @Override
                protected int getVerticalSnapPreference() {
                    return -1;
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }
            };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    @Override
    public void setActive(boolean frozen) {
        recyclerView.setLayoutFrozen(frozen);
        layoutFrozen = frozen;
    }

    @Override
    public boolean applyPreferences(String json) {
        if (json == null) return false;
        boolean aspectChanged = false;
        try {
            JSONObject o = JsonUtils.parseJsonObject(json);

            if (aspectRatio != null && aspectRatio.readRatioPreference(o))
                aspectChanged = true;

            // Without the key, the current measure mode is kept.
            boolean measureDistances = measureMode == 1;
            if (o.has("widgetpref_measuredistances")) {
                measureDistances = o.getBoolean("widgetpref_measuredistances");
            }
            measureMode = measureDistances ? 1 : 0;
            timer.setMode(measureDistances ? 1 : 0);

            boolean useOneFootRollout = true;
            if (o.has("widgetpref_onefootrollout")) {
                useOneFootRollout = o.getBoolean("widgetpref_onefootrollout");
            }
            timer.setEnabled(useOneFootRollout);

            int lineColor = DragTableView.lineColor;
            if (o.has("widgetpref_linecolor")) {
                lineColor = o.getInt("widgetpref_linecolor");
            }

            DragTableAdapter.Style style = adapter.getStyle();

            // With alternation on, odd positions use the main back and font colors and even
            // positions, including the first row, use the alternate ones. With it off, both
            // positions use the main colors.
            boolean useAltColor = o.has("widgetpref_alternatingcolor") ? o.getBoolean("widgetpref_alternatingcolor") : false;
            float headerPad = ViewGraphicsUtils.dpToPx(getContext(), 6f);
            style.headerPadding = o.has("widgetpref_pad_header") ? ViewGraphicsUtils.dpToPx(getContext(), o.getInt("widgetpref_pad_header")) : headerPad;
            float pad = ViewGraphicsUtils.dpToPx(getContext(), 8f);
            style.padding = o.has("widgetpref_pad") ? ViewGraphicsUtils.dpToPx(getContext(), o.getInt("widgetpref_pad")) : pad;
            int bC = backColor;
            int bAC = altBackColor;
            int fC = fontColor;
            int fAC = altFontColor;
            int hBC = headerBackColor;
            int hFC = headerFontColor;
            if (o.has("widgetpref_backcolor"))
                bC = o.getInt("widgetpref_backcolor");
            if (o.has("widgetpref_backcolor_alt"))
                bAC = o.getInt("widgetpref_backcolor_alt");
            if (o.has("widgetpref_fontcolor"))
                fC = o.getInt("widgetpref_fontcolor");
            if (o.has("widgetpref_fontcolor_alt"))
                fAC = o.getInt("widgetpref_fontcolor_alt");
            if (useAltColor) {
                style.oddBackColor = bC;
                style.evenBackColor = bAC;
                style.fontColor = fC;
                style.altFontColor = fAC;
            } else {
                style.evenBackColor = bC;
                style.oddBackColor = bC;
                style.altFontColor = fC;
                style.fontColor = fC;
            }
            hFC = o.has("widgetpref_fontcolor_header") ? o.getInt("widgetpref_fontcolor_header") : hFC;
            hBC = o.has("widgetpref_backcolor_header") ? o.getInt("widgetpref_backcolor_header") : hBC;
            style.headerVisible = true;
            style.headerBackColor = hBC;
            style.headerFontColor = hFC;

            Typeface tf = null;
            if (o.has("widgetpref_font")) {
                String font = o.getString("widgetpref_font");
                if (!TextUtils.isEmpty(font)) {
                    tf = TypefaceCache.getInstance().loadTypeface(getContext(), font);
                }
            }
            style.typeface = tf;

            // Removes every decoration by taking index 0 once for each decoration counted.
            for (int i = recyclerView.getItemDecorationCount(); i-- > 0; ) {
                recyclerView.removeItemDecorationAt(0);
            }

            // A divider 1 dp high is added only when the line color has non-zero alpha.
            boolean showLine = Color.alpha(lineColor) > 0;
            dividerSize = showLine ? ViewGraphicsUtils.dpToPxRounded(getContext(), 1) : 0;
            if (showLine) {
                BottomSpacingDecoration itemDecoration = new BottomSpacingDecoration(dividerSize, lineColor);
                recyclerView.addItemDecoration(itemDecoration);
            }

            style.fontSize = o.has("widgetpref_fontsize") ? o.getInt("widgetpref_fontsize") : 15;

            adapter.setStyle(style);

            // Defaults to every profile in ProfileStore. When the key is present,
            // ProfileRef.parseIds chooses from that list by the stored string, and a null result
            // becomes an empty list.
            List preferences = ProfileStore.getProfiles();
            if (o.has("widgetpref_dragdistvalues")) {
                preferences = ProfileRef.parseIds(o.getString("widgetpref_dragdistvalues"), preferences);
            }
            preferences = preferences != null ? preferences : new ArrayList();
            dragDistances.clear();
            for (int i = 0; i < preferences.size(); i++) {
                ProfileRef bracket = (ProfileRef) preferences.get(i);
                int value = bracket.getId();
                dragDistances.add(value);
            }
            configured = true;

            if (o.has("widgetpref_resetafter")) {
                try {
                    // Clamped to 1 through 60 seconds, so 90 becomes 60 and 0 becomes 1; without
                    // the key the hold time is 30.
                    int seconds = GeometryUtils.clampInt(o.getInt("widgetpref_resetafter"),
                            1,
                            60);
                    timer.setHoldSeconds(seconds);
                } catch (NumberFormatException e) {
                    timer.setHoldSeconds(30);
                }
            } else {
                timer.setHoldSeconds(30);
            }
            // The filter is set before the adapter is rebuilt, so the new adapter takes the
            // tracker's entries along with the updated Style.
            timer.setFilter(dragDistances);
            rebuildAdapter();

        } catch (JSONException e) {
            // Malformed preferences
        }
        // When the aspect ratio changed, the true return value is left for the caller to act on;
        // otherwise the view only redraws.
        if (!aspectChanged) {
            invalidate();
        }
        return aspectChanged;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AspectRatioHelper derives the size from the incoming specs, and the children are then
        // measured with EXACTLY specs of that size.
        aspectRatio.measure(widthMeasureSpec, heightMeasureSpec);
        int width = aspectRatio.getMeasuredWidth();
        int height = aspectRatio.getMeasuredHeight();

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * Both components are cast to Float; a null pair or a null component is ignored. Only the
     * helper is replaced here, and no new layout is requested.
     */
    public void setAspectRatio(Pair aspectRatio) {
        if (aspectRatio != null && aspectRatio.first != null && aspectRatio.second != null) {
            setAspectSize((Float) aspectRatio.first, (Float) aspectRatio.second);
        }
    }
}

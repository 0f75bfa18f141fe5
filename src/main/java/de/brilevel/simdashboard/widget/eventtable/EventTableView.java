/*
 * Hosts a RecyclerView of event messages in a ConstraintLayout whose size comes from an
 * aspect-ratio helper. The constructor runs initView, which sets up the layout manager, a default
 * EventAdapter and a drag listener; setData and applyPreferences both rely on these. setData reads
 * events from a DataStore, throttles and merges them with dedupeEvents, passes them to the
 * adapter's diffing update and scrolls to the newest row unless the user dragged recently.
 * applyPreferences edits the adapter's Style in place and rebuilds the divider, then
 * rebuildAdapter swaps in a new adapter so fresh holders pick up the style.
 */
package de.brilevel.simdashboard.widget.eventtable;

import app.input.EditModeAware;
import app.input.DataReceiver;
import app.input.PreferenceReceiver;
import app.input.JsonPreferenceReceiver;
import app.input.PrefsReceiver;

import app.util.DashboardUtils;
import app.util.FloatParser;
import app.util.JsonUtils;
import app.util.TypefaceCache;
import app.util.ViewGraphicsUtils;

import widget.BottomSpacingDecoration;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.EventInfo;
import de.brilevel.simdashboard.widget.AspectRatioHelper;
import de.brilevel.simdashboard.widget.timetable.EdgeTouchIgnoreRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTableView extends ConstraintLayout implements PreferenceReceiver, PrefsReceiver, JsonPreferenceReceiver, DataReceiver, EditModeAware  {
    private static final int BACKGROUND_COLOR = Color.parseColor("#242424");
    private static final int FONT_COLOR = Color.parseColor("#ffffff");
    private static final int ALT_BACKGROUND_COLOR = Color.parseColor("#2e2e2e");
    private static final int ALT_FONT_COLOR = Color.parseColor("#ffffff");
    /**
     * LINE_COLOR has zero alpha, so no divider is drawn unless a line color preference is set.
     */
    private static final int LINE_COLOR = Color.parseColor("#00ffffff");
    private static final int SEPARATOR_COLOR = Color.parseColor("#1b1b1b");
    private static final int HEADER_COLOR = Color.parseColor("#ffffff");
    private static final int CAPTION_COLOR = Color.parseColor("#cccccc");

    private AspectRatioHelper aspectRatio;
    protected EdgeTouchIgnoreRecyclerView recyclerView;
    private EventAdapter adapter;

    private int dividerHeight;
    private int dividerColor;

    private float aspectWidth = 16;
    private float aspectHeight = 9;

    private boolean autoScroll = true;
    /**
     * The scroll listener sets userDragging and a deadline 5 s ahead. setData clears the flag once
     * the deadline has passed, which resumes auto-scroll.
     */
    private boolean userDragging = false;
    private long resumeScrollAt = 0;

    private long lastSetDataTime = 0;
    private long lastUpdate;

    /**
     * Last list given to the adapter. dedupeEvents merges new items into it, and rebuildAdapter
     * copies it into the new adapter.
     */
    private List events;

    private boolean frozen = false;
    private boolean layoutPending = false;
    private int viewWidth, viewHeight;
    private int widgetId;

    private boolean showNoEvents = true;
    private boolean dataReady = false;

    public EventTableView(Context context, int widgetId) {
        super(context);
        this.widgetId = widgetId;
        initView(context, aspectWidth, aspectHeight);
    }

    public static int resolveColor(String colorHex, int defaultColor) {
        return 0;
    }

    /**
     * Removes the oldest entry when the list already holds limit items, so a list that starts at
     * or below limit never grows past it. With limit 10 and 10 items, the head is removed and the
     * new item appended, leaving 10.
     */
    private void addBounded(LinkedList<EventInfo> list, int limit, EventInfo item) {
        if (list.size() > limit - 1) {
            list.removeFirst();
        }
        list.add(item);
    }

    /**
     * Only the session of the last fresh item is kept; cached events from any other session are
     * dropped. Cached items are added first, so a fresh item whose id is already cached is skipped
     * and the cached copy stays. Fresh items with an empty message are skipped too. Example: with
     * 8 cached and 5 new, the first two new items fill the list to 10. Each of the last three then
     * removes the oldest, leaving the 5 newest cached and all 5 new.
     */
    private List<EventInfo> dedupeEvents(List<EventInfo> freshUnordered) {
        LinkedList<EventInfo> mergedList = new LinkedList<>();
        if (freshUnordered == null || freshUnordered.size() == 0) {
            mergedList.addAll(events);
            return mergedList;
        }
        long newestSession = freshUnordered.get(freshUnordered.size() - 1).getSessionId();

        HashSet<Object> keep = new HashSet<>();

        // 1) Keep cached items from the same (newest) session (skip dupes by id)
        if (events != null) {
            for (EventInfo event : (List<EventInfo>) events) {
                if (event.getSessionId() == newestSession) {
                    Object id = event.getEventId();
                    if (!keep.contains(id)) {
                        addBounded(mergedList, 10, event); // keep only last 10
                        keep.add(id);
                    }
                }
            }
        }

        // 2) Add updated/new items that are non-empty (skip dupes by id, bounded)
        for (EventInfo event : freshUnordered) {
            if (event.getSessionId() == newestSession) {
                Object id = event.getEventId();
                if (!keep.contains(id) && !TextUtils.isEmpty(event.getMessage())) {
                    addBounded(mergedList, 10, event); // keep only last 10
                    keep.add(id);
                }
            }
        }
        return mergedList;
    }

    /**
     * The old and new adapters share the same Style object, so edits made in applyPreferences
     * carry over. The new adapter's constructor applies the placeholder rule again to the copied
     * list.
     */
    private void rebuildAdapter() {
        // Step 1: Grab current style so we can reuse it in the new adapter
        EventAdapter.Style oldStyle = adapter.getStyle();

        // Step 2: Copy the existing events so the new adapter shows them immediately
        List<EventInfo> eventsCopy = new ArrayList<>(
                events != null ? events : new ArrayList<>());

        // Step 3: Build a fresh adapter with the same style + copied events
        adapter = new EventAdapter.Builder()
                .setStyle(oldStyle)
                .setEvents(eventsCopy)
                .setEmptyText(DashboardUtils.getStringSafe(getContext(), R.string.label_init,"No event messages"))
                .build();

        // Step 4: Re-attach the adapter to the RecyclerView
        recyclerView.setAdapter(adapter);

        // setAdapter unfreezes the RecyclerView's layout, so a view frozen through setActive is
        // frozen again here.
        if(frozen)
            recyclerView.setLayoutFrozen(true);

        // Step 5: Notify the adapter so all rows are rebound with the new style
        adapter.notifyDataSetChanged();

        // Read through isDataReady. applyPreferences clears this flag first, so the view counts as
        // ready only after a rebuild completes.
        dataReady = true;
    }

    public static float parseAspectRatio(String aspectRatioStr) {
        float ret = FloatParser.parse(aspectRatioStr, 16f/9f);

        return ret;
    }

    /**
     * dividerHeight and dividerColor are still zero when the first decoration is created.
     * applyPreferences later removes it and adds a visible divider only when one is configured.
     */
    public void initView(Context context, float aspectWidth, float aspectHeight) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_eventtable, this, true);
        recyclerView = (EdgeTouchIgnoreRecyclerView) view.findViewById(R.id.eventtable_recylerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        BottomSpacingDecoration decoration = new
                BottomSpacingDecoration(dividerHeight,dividerColor);
        recyclerView.addItemDecoration(decoration);

        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
        aspectRatio = new AspectRatioHelper(aspectWidth, aspectHeight);

        // Both stripes use BACKGROUND_COLOR, so rows don't alternate until applyPreferences runs.
        // Typeface is null and font size is 18 sp.
        adapter = new EventAdapter.Builder().setStyle(new EventAdapter.Style(null,
                    BACKGROUND_COLOR,BACKGROUND_COLOR, FONT_COLOR,
                    FONT_COLOR, SEPARATOR_COLOR, HEADER_COLOR,
                    ViewGraphicsUtils.dpToPxRounded(context, 6), ViewGraphicsUtils.dpToPxRounded(context, 18),
                    18, CAPTION_COLOR))
                    .setEvents(new ArrayList<EventInfo>())
                    .setEmptyText(DashboardUtils.getStringSafe(getContext(), R.string.label_init,"No event messages")).build();

        // Replaces the plain manager set above, so the auto-scroll in setData uses this class's
        // custom scroller.
        SpeedyLinearLayoutManager speedyLayoutManager = new SpeedyLinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(speedyLayoutManager);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Only a drag starts the pause, and each new drag pushes the deadline another 5 s
                // out.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // User is interacting
                    userDragging = true;
                    resumeScrollAt = System.currentTimeMillis() + 5000; // resume after inactivity
                }
            }
        });

    }

    public void updateAspectRatio(float newAspectWidth, float newAspectHeight) {
        aspectRatio = new AspectRatioHelper(newAspectWidth, newAspectHeight);
    }

    @Override
    public void setActive(boolean frozen) {
        recyclerView.setLayoutFrozen(frozen);
        this.frozen = frozen;
        if(frozen) {
            layoutPending = false;
        }
    }

    @Override
    public boolean isDataReady() {
        return dataReady;
    }

    @Override
    public boolean applyPreferences(String preferencesJson) {
        boolean ret = false;
        if(preferencesJson == null)
            return ret;

        dataReady = false;

        // A key holding the wrong type throws JSONException and skips the rest, including
        // rebuildAdapter. dataReady then stays false, while changes already made remain on the
        // shared Style.
        try {
            JSONObject prefs = JsonUtils.parseJsonObject(preferencesJson);
            ret = aspectRatio != null && aspectRatio.readRatioPreference(prefs);

            // --- Line/divider styling ---
            int lineColor = prefs.has("widgetpref_linecolor") ? prefs.getInt("widgetpref_linecolor") : LINE_COLOR;
            EventAdapter.Style style = adapter.getStyle();

            boolean alternateColors = prefs.has("widgetpref_alternatingcolor") ? prefs.getBoolean("widgetpref_alternatingcolor") : true;
            // Padding preferences are in dp and converted to pixels. They reach only the holders
            // created by rebuildAdapter.
            style.headerPadding  = prefs.has("widgetpref_pad_header") ? ViewGraphicsUtils.dpToPx(getContext(), prefs.getInt("widgetpref_pad_header")) : ViewGraphicsUtils.dpToPx(getContext(), 6.0F);
            style.padding        = prefs.has("widgetpref_pad") ? ViewGraphicsUtils.dpToPx(getContext(), prefs.getInt("widgetpref_pad")) : ViewGraphicsUtils.dpToPx(getContext(), 18.0F);

            // --- Backgrounds / fonts ---
            int backgroundColor = BACKGROUND_COLOR;
            int backgroundColor_alt = ALT_BACKGROUND_COLOR;
            int fontColor = FONT_COLOR;
            int altFontColor = ALT_FONT_COLOR;
            if (prefs.has("widgetpref_backcolor")) {
                backgroundColor = prefs.getInt("widgetpref_backcolor");
            }
            if (prefs.has("widgetpref_backcolor_alt")) {
                backgroundColor_alt = prefs.getInt("widgetpref_backcolor_alt");
            }
            if (prefs.has("widgetpref_fontcolor")) {
                fontColor = prefs.getInt("widgetpref_fontcolor");
            }
            if (prefs.has("widgetpref_fontcolor_alt")) {
                altFontColor = prefs.getInt("widgetpref_fontcolor_alt");
            }

            // With alternation off, both stripes and both font colors get the primary values, so
            // applyStripe's parity is no longer visible.
            if(alternateColors) {
                style.backgroundColor = backgroundColor;
                style.altBackgroundColor = backgroundColor_alt;
                style.fontColor = fontColor;
                style.altFontColor = altFontColor;
            } else {
                style.backgroundColor = backgroundColor;
                style.altBackgroundColor = backgroundColor;
                style.fontColor = fontColor;
                style.altFontColor = fontColor;
            }

            style.typeface = prefs.has("widgetpref_font") ? !TextUtils.isEmpty(prefs.getString("widgetpref_font"))
                    ? TypefaceCache.getInstance().loadTypeface(getContext(), prefs.getString("widgetpref_font")) : null : null;

            // 1) Remove all decorations (always the first one)
            int decoCount = recyclerView.getItemDecorationCount();
            for (int i = 0; i < decoCount; i++) {
                // Always index 0, because each removal shifts the remaining decorations down;
                // removing at i would skip every other one.
                recyclerView.removeItemDecorationAt(0);
            }

            // 2) Set divider height based on the line color's alpha
            boolean hasDivider = Color.alpha(lineColor) > 0;
            // Any non-zero alpha gives a 1 dp divider. A fully transparent color gives height 0
            // and no decoration.
            dividerHeight = hasDivider ? ViewGraphicsUtils.dpToPxRounded(getContext(), 1) : 0;

            // 3) Add our custom decoration if visible
            if (hasDivider) {
                BottomSpacingDecoration lineDecoration = new BottomSpacingDecoration(dividerHeight, lineColor);
                recyclerView.addItemDecoration(lineDecoration);
            }

            style.captionColor = prefs.has("widgetpref_captioncolor") ? prefs.getInt("widgetpref_captioncolor") : CAPTION_COLOR;
            style.fontSize = prefs.has("widgetpref_fontsize") ? prefs.getInt("widgetpref_fontsize") : 18;
            showNoEvents = prefs.has("widgetpref_noevents_info") ? prefs.getBoolean("widgetpref_noevents_info") : true;
            style.showNoEvents = showNoEvents;

            adapter.setStyle(style);

            // Force the adapter to apply the new style
            layoutPending = true;
            // A new adapter is needed because padding, size and typeface are applied only when
            // holders are created.
            rebuildAdapter();

        } catch (JSONException e) {
            //ignore
        }

        if(!ret)
            this.invalidate();

        return ret;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper turns the incoming specs into a size that keeps the ratio. Both dimensions
        // are then passed on as EXACTLY, so children lay out inside that box.
        aspectRatio.measure(widthMeasureSpec, heightMeasureSpec);

        // Extract aspect ratio-adjusted dimensions
        int width = aspectRatio.getMeasuredWidth();
        int height = aspectRatio.getMeasuredHeight();

        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void setAspectRatio(Pair size) {
        if (size != null && size.first != null && size.second != null) {
            updateAspectRatio((Float) size.first, (Float) size.second);
        }
    }

    /**
     * Returns early when there is no store, while the RecyclerView is computing a layout (adapter
     * notifications aren't allowed then), or when the fresh list is empty. An empty store list
     * therefore never clears the rows already shown.
     */
    public void setData(DataStore store) {
        if(store == null)
            return;

        List<EventInfo> fresh = store.mEventInfos();
        if(!recyclerView.isComputingLayout()
                && (fresh != null && fresh.size() != 0)) {

            long now = System.currentTimeMillis();

            // A drag that just timed out forces an update regardless of throttling
            boolean dragEnded = false;
            if (userDragging && now > resumeScrollAt) {
                userDragging = false;
                dragEnded = true;
            }

            // Example: after an update at 1000 ms, a call at 1200 ms returns here and one at 1260
            // ms goes on. A drag that expired since the last call skips this wait.
            if (Math.abs(lastSetDataTime - now) < 250 && !dragEnded) {
                return;
            }

            // lastSetDataTime is set only after this check, so an unchanged timestamp doesn't
            // restart the 250 ms window.
            if(lastUpdate != store.mEventInfosLastUpdate()) {
                lastUpdate = store.mEventInfosLastUpdate();
            } else {
                return;
            }

            lastSetDataTime = now;

            List<EventInfo> ordered = dedupeEvents(fresh);
            adapter.updateEvents(ordered);
            // Stored after the adapter update so the next merge starts from what is shown,
            // including a placeholder row if the adapter added one.
            events = ordered;

            if (autoScroll) {
               // Targets the last row, the newest event. The scroller's SNAP_TO_START aligns that
               // row's top with the top of the list.
               if (!userDragging && ordered.size() > 0)
                    recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, ordered.size() - 1);
            }
        }
    }

    public static class SpeedyLinearLayoutManager extends LinearLayoutManager {
        public SpeedyLinearLayoutManager(Context context, int vertical, boolean b) {
            super(context, vertical, b);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel scale inversely with screen density: at 350 dpi each
                    // pixel takes 1 ms, so a 500 px scroll lasts about half a second.
                    return 350f / displayMetrics.densityDpi;
                }
            };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }
    }
}

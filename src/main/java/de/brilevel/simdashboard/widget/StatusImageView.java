/*
 * Shows one of two configured images, inactive or active, according to status values read from a
 * DataStore, with an optional time limit on each image after a change. applyPreferences reads the
 * combine mode, status ids, aspect ratio, display times and images. setData combines the ids
 * through computeStatus, maps the result to a state and lets applyState choose displayState, which
 * onDraw turns into background plus image. Images load once the view has a size, and display
 * timers are only checked when setData runs.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.model.NamedId;

import app.util.FloatParser;
import app.util.FlagSet;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;

import app.input.DataReceiver;
import app.input.DataSink;
import app.input.PreferenceReceiver;
import app.input.JsonPreferenceReceiver;
import app.input.PrefsReceiver;

public class StatusImageView extends View implements PreferenceReceiver, WidgetImage.Listener, PrefsReceiver, JsonPreferenceReceiver, DataSink, DataReceiver  {
    private static final int TRANSPARENT_COLOR = Color.argb(0, 0, 0, 0);

    private int widgetId;
    /**
     * Only used during applyPreferences: rebuilt there when null and dropped at the end of the
     * call.
     */
    private FlagSet statusCache;

    /**
     * Display states; UNDEFINED draws neither image nor background, only the selection overlay.
     */
    private static final int STATE_UNDEFINED = 0;
    private static final int STATE_INACTIVE = 1;
    private static final int STATE_ACTIVE = 2;

    private BackgroundLayer baseLayer = new BackgroundLayer();
    private final SelectionOverlay selectionOverlay = new SelectionOverlay();

    private final WidgetImage inactiveImage = new WidgetImage(this, "widgetpref_image_inactive");
    private final WidgetImage activeImage = new WidgetImage(this, "widgetpref_image_active");

    private final List<Integer> statusValues = new ArrayList<>();
    private int displayState = STATE_UNDEFINED;
    /**
     * Last state passed to applyState, used to spot status changes.
     */
    private int lastStatus = STATE_UNDEFINED;
    private float ratioWidth = 1f;
    private float ratioHeight = 1f;

    /**
     * Wall-clock time in ms at which a timed image ends; 0 means no timer is running.
     */
    private long stateExpiry = 0;
    /**
     * Display times in ms; 0 or below shows the image with no limit.
     */
    private int inactiveDuration = 0;
    private int activeDuration = 0;
    /**
     * When on, the inactive image is the resting state shown after a timed active image ends.
     */
    private boolean showOff = false;
    /**
     * Emptiness of the store at the last update, to detect it filling or emptying.
     */
    private boolean wasEmpty = false;
    private int statusMode = 0;
    private AspectRatioHelper measureHelper;

    public StatusImageView(Context context, int widgetId) {
        super(context);
        this.widgetId = widgetId;
        this.statusCache = new FlagSet(widgetId);
        init(1f, 1f, TRANSPARENT_COLOR);
    }


    /**
     * Any non-zero combined result, 1 or 2, counts as active.
     */
    private int toStateValue(int indicatorValue) {
        return indicatorValue != 0 ? STATE_ACTIVE : STATE_INACTIVE;
    }

    private void startExpiry(int durationMs) {
        stateExpiry = System.currentTimeMillis() + durationMs;
    }

    private boolean isActiveState(int value) {
        return value == STATE_ACTIVE;
    }

    /**
     * True while the screen's counter since game start lies in -1..4.
     */
    private boolean isEarlyInSession(DataStore store) {
        return store.counterSinceGameStartOnThisScreen() >= -1
                && store.counterSinceGameStartOnThisScreen() < 5;
    }

    private boolean isGameRunningOver(DataStore store, int durationMs) {
        return store.millisGameRunning() > 0 && store.millisGameRunning() > durationMs;
    }

    /**
     * Early on a screen while the game has run over 2 s, timed transitions are skipped and the end
     * state is shown at once; e.g. counter 3 with 5000 ms running skips, counter 6 does not.
     */
    private boolean shouldSkipTransition(DataStore store) {
        return isEarlyInSession(store) && isGameRunningOver(store, 2000);
    }

    /**
     * Resting state: the inactive image if showOff is on, otherwise nothing.
     */
    private void showIdleState() {
        displayState = showOff ? STATE_INACTIVE : STATE_UNDEFINED;
    }

    private void showActiveImage() {
        displayState = STATE_ACTIVE;
    }

    public void showInactiveImage() {
        displayState = STATE_INACTIVE;
    }

    private void showNoImage() {
        displayState = STATE_UNDEFINED;
    }

    private void clearExpiry() {
        stateExpiry = 0;
    }

    private boolean isExpired() {
        return stateExpiry > 0 && System.currentTimeMillis() > stateExpiry;
    }

    private boolean getShowInactiveImageForACertainDuration() {
        return inactiveDuration > 0;
    }

    private boolean getShowActiveImageForACertainDuration() {
        return activeDuration > 0;
    }


    private void scheduleInactiveExpiry() {
        if (getShowInactiveImageForACertainDuration())
            startExpiry(inactiveDuration);
        else
            clearExpiry();
    }

    private void scheduleActiveExpiry() {
        if (getShowActiveImageForACertainDuration())
            startExpiry(activeDuration);
        else
            clearExpiry();
    }

    /**
     * Jumps to where the timed sequence would end: a timed active image ends in the resting state
     * and a timed inactive image ends in no image, while untimed states show their image.
     */
    private void setFinalImageStateImmediately(int status) {
        clearExpiry();
        if (isActiveState(status)) {
            if (getShowActiveImageForACertainDuration()) {
                showIdleState();
            } else {
                showActiveImage();
            }
        } else {
            if (getShowInactiveImageForACertainDuration()) {
                showNoImage();
            } else {
                showInactiveImage();
            }
        }
        invalidate();
    }

    @Override
    public void onBitmapReady() {
        invalidate();
    }

    @Override
    public boolean isDataReady() {
        // Ready only once both images report they are loaded.
        boolean inactiveOk = inactiveImage != null ? inactiveImage.isLoaded() : true;
        boolean activeOk = activeImage != null ? activeImage.isLoaded() : true;
        return inactiveOk && activeOk;
    }

    /**
     * @param status STATE_INACTIVE or STATE_ACTIVE
     */
    private void applyState(DataStore data, int status) {
        // A change in emptiness forces handling: becoming empty jumps straight to the end state,
        // and becoming filled forces a transition even when the status is unchanged.
        boolean isEmpty = data.isEmpty();
        boolean justFilled = false;
        if (wasEmpty != isEmpty) {
            justFilled = true;
            wasEmpty = isEmpty;
            if (isEmpty) {
                lastStatus = status;
                setFinalImageStateImmediately(status);
                return;
            }
        }

        // On a status change, the timer starts if that state has a display time and its image is
        // shown.
        if (lastStatus != status || justFilled) {
            lastStatus = status;
            if (shouldSkipTransition(data)) {
                setFinalImageStateImmediately(status);
                return;
            }
            if (isActiveState(status)) {
                scheduleActiveExpiry();
                showActiveImage();
            } else {
                scheduleInactiveExpiry();
                showInactiveImage();
            }
            invalidate();
        } else if (isExpired()) {
            clearExpiry();
            if (isActiveState(status)) {
                showIdleState();
            } else {
                showNoImage();
            }
            invalidate();
        }
    }

    @Override
    public boolean applyPreferences(String settings) {
        boolean gotAspectRatio = false;

        if (settings == null)
            return gotAspectRatio;

        try {
            final JSONObject json = JsonUtils.parseJsonObject(settings);

            if (json.has("widgetpref_statusvalues_mode")) {
                int mode = 0;
                try {
                    // The mode arrives as text; a non-number, or any mode that isBinaryFlag
                    // rejects, falls back to 0.
                    mode = Integer.parseInt(json.getString("widgetpref_statusvalues_mode"));
                } catch (NumberFormatException nfe) {
                    mode = 0;
                }

                if (WidgetValueHelper.isBinaryFlag(mode))
                    statusMode = mode;
                else
                    statusMode = 0;
            } else
                statusMode = 0;

            if (json.has("widgetpref_aspectratio")) {
                Pair ratio = FloatParser.parse(json.getString("widgetpref_aspectratio"));
                // Applied only when both parts are positive, and only then does the method return
                // true.
                if (ratio != null && (Float) ratio.first > 0 && (Float) ratio.second > 0) {
                    gotAspectRatio = true;
                    this.ratioWidth = (Float) ratio.first;
                    this.ratioHeight = (Float) ratio.second;
                    setAspectRatio(this.ratioWidth, this.ratioHeight);
                }
            }

            if (json.has("widgetpref_inactive_displaytime"))
                inactiveDuration = json.getInt("widgetpref_inactive_displaytime");
            else
                inactiveDuration = 0;

            if (json.has("widgetpref_active_displaytime"))
                activeDuration = json.getInt("widgetpref_active_displaytime");
            else
                activeDuration = 0;

            // showOff keeps its earlier value when the key is absent, unlike the display times,
            // which reset to 0.
            if (json.has("widgetpref_showoff"))
                showOff = json.getBoolean("widgetpref_showoff");

            List<NamedId> ids;

            if (json.has("widgetpref_statusvalues")) {
                // Rebuilt here because the previous call dropped it at its end.
                if (statusCache == null)
                    statusCache = new FlagSet(widgetId);

                // Ids are parsed, filtered against the FlagSet and stripped of unmatched entries;
                // only the ids left are kept as status values.
                ids = NamedId.parseIds(json.getString("widgetpref_statusvalues"), new ArrayList());
                NamedId.applyFilter(ids, statusCache, widgetId);
                if (ids == null)
                    ids = new ArrayList();
                NamedId.removeUnmatched(ids, statusCache, widgetId);
            } else
                ids = new ArrayList();

            statusValues.clear();
            for (NamedId id : ids)
                statusValues.add(id.getId());

        } catch (JSONException e) {
        }
        // Also reached after a JSON error, so the images and background are still configured from
        // the same text.
        statusCache = null;

        this.inactiveImage.applyConfig(settings);
        this.activeImage.applyConfig(settings);

        // Loading waits for a laid-out size; until then onSizeChanged takes care of loading the
        // images.
        if (getWidth() > 0 && getHeight() > 0) {
            this.inactiveImage.load(getContext());
            this.activeImage.load(getContext());
        }

        this.baseLayer.applySettings(settings);
        invalidate();

        return gotAspectRatio;
    }

    /**
     * @param aspectRatioW    layout aspect ratio width (may be equal to width)
     * @param aspectRatioH    layout aspect ratio height (may be equal to height)
     * @param backgroundColor the background color to use. If no background is wanted, use TRANSPARENT_COLOR
     */
    public void init(float aspectRatioW, float aspectRatioH, int backgroundColor) {
        DensityUtils.initDensity(this);

        this.ratioWidth = aspectRatioW;
        this.ratioHeight = aspectRatioH;
        this.measureHelper = new AspectRatioHelper(this.ratioWidth, this.ratioHeight);

        // Replaces the layer from the field initialiser with one in the given colour.
        this.baseLayer = new BackgroundLayer(backgroundColor);

        // The images draw no background of their own; baseLayer supplies it.
        this.inactiveImage.setShowBackground(false);
        this.activeImage.setShowBackground(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Pending image loads are cancelled when the view leaves the window.
        if (this.inactiveImage != null)
            this.inactiveImage.cancelLoad();

        if (this.activeImage != null)
            this.activeImage.cancelLoad();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is drawn only when an image is shown; the selection overlay is always
        // drawn.
        switch (displayState) {
            case STATE_INACTIVE:
                this.baseLayer.draw(canvas);
                this.inactiveImage.draw(canvas);
                break;

            case STATE_ACTIVE:
                this.baseLayer.draw(canvas);
                this.activeImage.draw(canvas);
                break;
        }

        selectionOverlay.draw(getContext(), canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size follows the aspect ratio held by the helper, which setAspectRatio replaces.
        measureHelper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Images are resized and reloaded only when the size actually changed.
        if (w != oldw || h != oldh) {
            this.inactiveImage.setSize(w, h);
            this.inactiveImage.load(getContext());

            this.activeImage.setSize(w, h);
            this.activeImage.load(getContext());
        }
    }

    public void setAspectRatio(float w, float h) {
        measureHelper = new AspectRatioHelper(w, h);
    }

    public void setData(DataStore data) {
        int indicatorValue = computeStatus(data);
        applyState(data, toStateValue(indicatorValue));
    }

    private int computeStatus(DataStore data) {
        int resultStatus = 0;

        // Mode 1 needs every id to report 1, and an empty list gives 0. Other modes return 1 if
        // any id reports 1, else 2 if any reported 2, else 0. E.g. values 2, 0, 1 give 1 in the
        // default mode and 0 in mode 1; values 0, 2 give 2.
        switch (statusMode) {
            // active only if every status value is active
            case 1:
                resultStatus = statusValues.size() > 0 ? 1 : 0;
                for (Integer statusValue : statusValues) {
                    if (WidgetValueHelper.getIndicatorValue(data, statusValue) != 1) {
                        resultStatus = 0;
                        break;
                    }
                }
                break;
            default:
                for (Integer statusValue : statusValues) {
                    int value = WidgetValueHelper.getIndicatorValue(data, statusValue);

                    if (value == 1) {
                        resultStatus = value;
                        break;
                    } else if (value == 2) {
                        resultStatus = value;
                    }
                }
                break;
        }
        return resultStatus;
    }

    @Override
    public void setSelection(boolean selected) {
        this.selectionOverlay.setSelected(selected);
        invalidate();
    }

    /**
     * Delegates to FloatParser.parse, passing 1f as the second argument.
     */
    public static float parseFloatSetting(String s) {
        return FloatParser.parse(s, 1f);
    }

    /**
     * Null text gives an empty list; otherwise the inactive path then the active path, each added
     * only if its key is present. A JSON error returns whatever was collected before it.
     */
    public static List parseImagePaths(String json) {
        if (json == null)
            return new ArrayList<String>() {
            };
        else {
            List<String> result = new ArrayList<String>();
            try {
                final JSONObject parsedSettings = JsonUtils.parseJsonObject(json);

                if (parsedSettings.has("widgetpref_image_inactive")) {
                    final String path = parsedSettings.getString("widgetpref_image_inactive");
                    result.add(path);
                }

                if (parsedSettings.has("widgetpref_image_active")) {
                    final String path = parsedSettings.getString("widgetpref_image_active");
                    result.add(path);
                }

            } catch (JSONException e) {
                //ignore...
            }
            return result;
        }
    }

    /**
     * True if either image key holds non-empty text; null or unparsable text gives false.
     */
    public static boolean hasImageSettings(String json) {
        if (json == null) return false;

        try {
            final JSONObject parsedSettings = JsonUtils.parseJsonObject(json);

            if (parsedSettings.has("widgetpref_image_inactive")
                    && !TextUtils.isEmpty(parsedSettings.getString("widgetpref_image_inactive"))) {
                return true;
            }

            if (parsedSettings.has("widgetpref_image_active")
                    && !TextUtils.isEmpty(parsedSettings.getString("widgetpref_image_active"))) {
                return true;
            }

        } catch (JSONException e) {
            //ignore...
        }
        return false;
    }
}

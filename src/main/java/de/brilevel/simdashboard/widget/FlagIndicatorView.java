/*
 * Shows a dark background image with two RevLightsView indicators on top and drives them from a
 * flag mode that blinks at most once per second. The indicators are sized and placed as fractions
 * of the view's width and height, only when the size changes. The caller passes an overlay offset
 * and a mode to updateIndicators on each update. applyPreferences hands the same JSON to the
 * background and both indicators, and reads two switches of its own: one turns the flag display on
 * or off, the other sets whether the indicators blink together or in turn.
 */
package de.brilevel.simdashboard.widget;

import app.input.DataReceiver;

import app.input.DataSink;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import app.util.DensityUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FlagIndicatorView extends ViewGroup implements PreferenceReceiver, JsonPreferenceReceiver, DataSink, DataReceiver {
    /**
     * Width and height of each indicator as fractions of this view's size; altScale is used only
     * when compact is true.
     */
    private static final Pair<Float, Float> defaultScale = new Pair<>(0.2f, 0.5f);
    private static final Pair<Float, Float> altScale = new Pair<>(0.2f, 0.45f);

    /**
     * Fixed at construction; onSizeChanged uses it to pick the scale and positions.
     */
    private boolean compact;
    private boolean enabledFlag;
    private boolean simFlagLed;

    /**
     * Top-left corners as fractions of width and height; a negative x starts the indicator past
     * the left edge, for example -0.027 of 1000 px is -27 px.
     */
    private PointF defaultTopPos;
    private PointF defaultBottomPos;

    private PointF altTopPos;
    private PointF altBottomPos;
    private BackgroundImageView background;
    /**
     * Which on/off state the top indicator gets at the next blink step; it flips after every step.
     */
    private boolean toggleState;
    /**
     * Wall-clock time in milliseconds before which blink steps are skipped; 0 lets the first call
     * through at once.
     */
    private long nextToggleTime;
    private RevLightsView topIndicator;
    private RevLightsView bottomIndicator;

    public FlagIndicatorView(Context context, boolean compact) {
        super(context);
        this.enabledFlag = false;
        this.simFlagLed = false;
        this.defaultTopPos = new PointF(-0.027F, 0.081F);
        this.defaultBottomPos = new PointF(0.833F, 0.081F);
        this.altTopPos = new PointF(-0.045F, 0.099F);
        this.altBottomPos = new PointF(0.85F, 0.099F);
        this.toggleState = true;
        this.nextToggleTime = 0L;
        this.compact = compact;

        this.initViews();
    }

    private void initViews() {
        DensityUtils.initDensity(this);
        this.background = new BackgroundImageView(this.getContext(), Color.argb(255, 14, 14, 14));
        this.topIndicator = new RevLightsView(this.getContext());
        this.bottomIndicator = new RevLightsView(this.getContext());
        // Children are drawn in the order they are added, so the background is drawn under both
        // indicators.
        this.addView(this.background);
        this.addView(this.topIndicator);
        this.addView(this.bottomIndicator);
    }

    public void updateIndicators(float xOffset, float yOffset, int mode) {
        if (!this.enabledFlag) {
            // With the flag display off, the mode becomes 0, which takes the non-blinking branch
            // below.
            mode = 0;
        }

        this.background.setOverlayOffset(xOffset, yOffset);
        if ((mode == 2) || (mode == 3) || (mode == 1) || (mode == 4) || (mode == 5)|| (mode == 6)) {
            // Calls inside the one-second window change nothing on the indicators, so a new mode
            // shows only at the next blink step.
            if (System.currentTimeMillis() > this.nextToggleTime) {
                boolean currentToggle = this.toggleState;
                // With simFlagLed true, both indicators get the same state; with it false, they
                // get opposite states. For example, toggleState true and simFlagLed false puts top
                // on and bottom off.
                boolean inverseToggle = this.simFlagLed == this.toggleState;
                this.topIndicator.setMode(mode, currentToggle, false);
                this.bottomIndicator.setMode(mode, inverseToggle, false);

                this.toggleState = !this.toggleState;
                // 1 second timeout till toggle again
                this.nextToggleTime = System.currentTimeMillis() + 1000L;
            }
        } else {
            // Modes outside 1 to 6, including the forced 0, set both indicators with a false state
            // and a true third argument on every call, without waiting for the timer.
            this.topIndicator.setMode(mode, false, true);
            this.bottomIndicator.setMode(mode, false, true);
        }
    }

    /**
     * A sprite sheet goes to the background's repeat drawable; any other image is set as a single
     * drawable.
     */
    public void setIndicatorDrawable(int resourceId, boolean isSpriteSheet) {
        if (isSpriteSheet) {
            this.background.setRepeatDrawable(resourceId);
        } else {
            this.background.setDrawable(resourceId);
        }

    }

    @Override
    public boolean isDataReady() {
        return this.background.isDataReady();
    }

    /**
     * A null string returns false without touching any child. If parsing fails, nothing is
     * applied. If reading a key fails after the background has taken the JSON, the indicators are
     * skipped, but the background's result is still returned.
     */
    @Override
    public boolean applyPreferences(String preferencesJson) {
        boolean needsInvalidate = false;
        if (preferencesJson == null) {
            return false;
        } else {
            try {
                JSONObject prefsObj = app.util.JsonUtils.parseJsonObject(preferencesJson);
                needsInvalidate = this.background.applyPreferences(preferencesJson);
                // A missing key keeps the earlier value, both for this switch and for simFlagLed.
                if (prefsObj.has("widgetpref_enableflag")) {
                    this.enabledFlag = prefsObj.getBoolean("widgetpref_enableflag");
                }

                if (prefsObj.has("widgetpref_simflagled")) {
                    this.simFlagLed = prefsObj.getBoolean("widgetpref_simflagled");
                }

                // Each indicator gets the whole JSON string, and either one can ask for a redraw.
                if (this.topIndicator.applyPreferences(preferencesJson)) {
                    needsInvalidate = true;
                }

                if (this.bottomIndicator.applyPreferences(preferencesJson)) {
                    needsInvalidate = true;
                }
            } catch (JSONException ignored) {
            }

            if (needsInvalidate) {
                this.invalidate();
            }

            return needsInvalidate;
        }
    }

    /**
     * Left empty because children are placed in onSizeChanged; a layout pass alone does not move
     * them.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The background fills the whole view.
        this.background.layout(0, 0, w, h);
        this.background.invalidate();
        Pair<Float, Float> targetScale = this.compact ? altScale : defaultScale;
        PointF topTargetPos = this.compact ? this.altTopPos : this.defaultTopPos;
        PointF bottomTargetPos = this.compact ? this.altBottomPos : this.defaultBottomPos;
        // For example, w=1000 and h=400, not compact: each indicator is 200 by 200. The top one
        // spans x -27 to 173 and y 32 to 232. The bottom one spans x 833 to 1033, past the right
        // edge. The int casts truncate toward zero.
        int targetOffsetWidth = (int) (targetScale.first * (float) w);
        float floatHeight = (float) h;
        int targetOffsetHeight = (int) (targetScale.second * floatHeight);
        int leftTargetOffsetX = (int) (topTargetPos.x * (float) w);
        int leftTargetOffsetY = (int) (topTargetPos.y * floatHeight);
        int rightTargetOffsetX = (int) ((float) w * bottomTargetPos.x);
        int rightTargetOffsetY = (int) (bottomTargetPos.y * floatHeight);
        this.topIndicator.layout(leftTargetOffsetX, leftTargetOffsetY, leftTargetOffsetX + targetOffsetWidth, leftTargetOffsetY + targetOffsetHeight);
        this.bottomIndicator.layout(rightTargetOffsetX, rightTargetOffsetY, rightTargetOffsetX + targetOffsetWidth, rightTargetOffsetY + targetOffsetHeight);
    }

    /**
     * Selection is shown only by the background.
     */
    @Override
    public void setSelection(boolean selected) {
        this.background.setSelection(selected);
    }

}

/*
 * Draws one tinted vector icon as an indicator light with three states: inactive, active and
 * intermediate. A preferences JSON sets the three colors, the scaling and alignment, an optional
 * LCD mode that blends the color with an off color by brightness, and a minimum light-up time.
 * setLightState drives the state, and setBrightness feeds the blend. fitDrawable sets the icon
 * bounds whenever the preferences, the drawable or the size change, so onDraw only picks a tint
 * and draws. Measuring goes through AspectRatioHelper, which starts at a 10:8 ratio.
 */
package de.brilevel.simdashboard.widget;

import app.input.EditModeAware;

import app.input.BrightnessAware;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import app.util.DensityUtils;

public class LightIconWidget extends View implements PreferenceReceiver, JsonPreferenceReceiver, BrightnessAware, EditModeAware  {
    /**
     * Parses the preference string as a float, falling back to 1.25 when it cannot be parsed.
     */
    public static float fontScale(String pref) {
        return app.util.FloatParser.parse(pref, 1.25f);
    }

    protected AspectRatioHelper sizer;
    protected int defaultScale = 2;
    /**
     * Scale type 2 stretches the icon over the whole view; any other value keeps the drawable's
     * intrinsic proportions and places it using hAlign and vAlign, where 2 centers, 3 aligns to
     * the right or bottom edge, and other values align to the left or top.
     */
    protected int scaleType = 2;
    protected int hAlign = 2;
    protected int vAlign = 2;
    protected int iconColor = Color.argb(255, 255, 221, 0);
    protected int inactiveColor = Color.argb(75, 255, 255, 255);
    private int intermediateColor = Color.argb(255, 120, 120, 120);
    /**
     * Minimum time in milliseconds that the light stays active after its input switches on; 0
     * turns the timer off.
     */
    private int lightUpMillis = 0;
    private int lightState = 0; //0 Inactive, 1 Active, 2 Intermediate
    /**
     * Starts as true, so a first call that is already active does not start the light-up timer;
     * only an observed change from false to true does.
     */
    private boolean lastActive = true;
    protected int lcdOffColor = Color.BLACK;
    /**
     * Stays at -1 until setBrightness is called while LCD mode is on; it is passed to the color
     * blend unchanged.
     */
    protected float brightness = -1;
    protected boolean lcdEnabled = false;
    protected long lightUpUntil = 0;
    /**
     * Touch events are declined until setActive(true) clears this flag.
     */
    protected boolean touchBlocked = true;
    private Drawable icon;

    public LightIconWidget(Context context) {
        super(context);

        init();
    }

    private void init() {
        DensityUtils.initDensity(this);

        sizer = new AspectRatioHelper(10, 8);
    }

    private void refreshBounds() {
        fitDrawable(icon);
    }

    @Override
    public void setActive(boolean blocked) {
        // Passing true clears touchBlocked and lets touches reach View; passing false blocks them
        // again.
        touchBlocked = !blocked;
    }

    public boolean hasIcon() {
        return icon != null;
    }

    public void setAspect(float w, float h) {
        sizer = new AspectRatioHelper(w, h);
    }

    @Override
    public boolean applyPreferences(String preferencesJSON) {
        if (preferencesJSON == null)
            return false;

        boolean sizerChanged = false;
        try {
            JSONObject _lf = app.util.JsonUtils.parseJsonObject(preferencesJSON);

            sizerChanged = sizer.readRatioPreference(_lf);
            if (_lf.has("widgetpref_activecolor"))
                iconColor = _lf.getInt("widgetpref_activecolor");
            if (_lf.has("widgetpref_inactivecolor"))
                inactiveColor = _lf.getInt("widgetpref_inactivecolor");
            if (_lf.has("widgetpref_intermediatecolor"))
                intermediateColor = _lf.getInt("widgetpref_intermediatecolor");

            if (_lf.has("widgetpref_scaletype"))
                scaleType = _lf.getInt("widgetpref_scaletype");
            else
                scaleType = defaultScale;

            if (_lf.has("widgetpref_halign"))
                hAlign = _lf.getInt("widgetpref_halign");
            else
                hAlign = 2;
            if (_lf.has("widgetpref_valign"))
                vAlign = _lf.getInt("widgetpref_valign");
            else
                vAlign = 2;

            if (_lf.has("widgetpref_lcdoffon_offcolor")) {
                int newColor = _lf.getInt("widgetpref_lcdoffon_offcolor");
                if (lcdOffColor != newColor) {
                    lcdOffColor = newColor;
                }
            }

            if (_lf.has("widgetpref_lcdoffon")) {
                boolean newValue = _lf.getBoolean("widgetpref_lcdoffon");
                if (newValue != lcdEnabled) {
                    lcdEnabled = newValue;
                }
            } else {
                lcdEnabled = false;
            }

            if (_lf.has("widgetpref_initlightup")) {
                lightUpMillis = _lf.getInt("widgetpref_initlightup");
            } else {
                lightUpMillis = 0;
            }

            refreshBounds();
            invalidate();
        } catch (JSONException e) {
        }

        return sizerChanged;
    }

    /**
     * newValue is the raw on/off input and newStateValue is the state to show. With a light-up
     * time set, a change of newValue from false to true opens a window in which the shown state is
     * forced to 1; a change from true to false, or ignoreTime, closes it. Example: with
     * lightUpMillis 500, newValue turning true at t=1000 with newStateValue 0 shows the active
     * color until t=1500.
     */
    public void setLightState(boolean ignoreTime, boolean newValue, int newStateValue) {
        if (lightUpMillis > 0) {
            if (ignoreTime) {
                lightUpUntil = 0;
            } else {
                if (lastActive != newValue) {
                    //Retrigger timer
                    if (newValue) {
                        lightUpUntil = System.currentTimeMillis() + lightUpMillis;
                    } else {
                        lightUpUntil = 0;
                    }
                }
            }

            // The window is checked only when this method is called, so the light goes out on the
            // first call after the window expires; no timer redraws the view by itself.
            if (lightUpUntil > 0 && System.currentTimeMillis() < lightUpUntil)
                newStateValue = 1;
        }
        lastActive = newValue;

        // Invalidates only on a real state change, so repeated calls with the same state do not
        // redraw.
        if (lightState != newStateValue) {
            lightState = newStateValue;
            invalidate();
        }
    }

    public void setLight(boolean ignoreTime, boolean newValue, boolean state) {
        // Maps the boolean to state 1 or 0, so this path never shows the intermediate color.
        setLightState(ignoreTime, newValue, state ? 1 : 0);
    }

    /**
     * Does nothing before the view has a nonzero size; onSizeChanged calls it again once layout
     * assigns one. Example: if scaleToFit yields 100x100 inside a 200x100 view, centering gives
     * left 50 and top 0, and right alignment gives left 100.
     */
    protected void fitDrawable(Drawable drawable){
        if (drawable == null)
            return;

        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            if (scaleType == 2) {
                drawable.setBounds(0, 0, w, h);
            } else {
                Pair<Integer, Integer> finalSize = app.util.BitmapUtils.scaleToFit(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), w, h);

                float left = 0;
                float top = 0;
                switch (hAlign) {
                    default:
                        break;
                    case 2:
                        left = (w - finalSize.first) / 2.0f;
                        break;
                    case 3:
                        left = (w - finalSize.first);
                        break;
                }
                switch (vAlign) {
                    default:
                        break;
                    case 2:
                        top = (h - finalSize.second) / 2.0f;
                        break;
                    case 3:
                        top = (h - finalSize.second);
                        break;
                }

                // Fractional offsets from centering are truncated to whole pixels.
                drawable.setBounds((int) left, (int) top, (int) (left + finalSize.first), (int) (top + finalSize.second));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (icon == null)
            return;

        // State 0, and any value other than 1 or 2, draws in the inactive color.
        var color = inactiveColor;
        switch (lightState) {
            case 1:
                color = iconColor;
                break;
            case 2:
                color = intermediateColor;
                break;
        }
        if (lcdEnabled)
            color = app.util.ColorUtils.blendHsv(lcdOffColor, color, brightness);

        // The tint is applied on every draw because the state, the brightness or the colors may
        // have changed since the last frame.
        DrawableCompat.setTint(icon, color);
        try {
            icon.draw(canvas);
        } catch (Exception ex) {
            // ignore draw failures
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        // Forces the exact size computed by the aspect helper, whatever the parent's spec allowed.
        super.onMeasure(MeasureSpec.makeMeasureSpec(sizer.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(sizer.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            refreshBounds();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchBlocked)
            return false;
        else
            return super.onTouchEvent(event);
    }

    public void setActiveColor(int color) {
        iconColor = color;
    }

    public void setAspectRatio(Pair<Float, Float> aspect) {
        if (aspect != null)
            setAspect(aspect.first, aspect.second);
    }

    @Override
    public void setBrightness(float newBrightness) {
        // Ignored while LCD mode is off, so the stored brightness can be stale when the mode is
        // later turned on; changes under 0.01 are dropped to avoid redraws.
        if (!lcdEnabled)
            return;

        if (Math.abs(brightness - newBrightness) > 0.01f) {
            brightness = newBrightness;
            invalidate();
        }
    }

    public void setIntermediateColor(int color) {
        intermediateColor = color;
    }

    /**
     * Resource 0 clears the icon. The drawable is mutated before wrapping so that tinting does not
     * affect other users of the same resource. When create() returns null, the previous icon
     * stays. The view is not invalidated here.
     */
    public void setVectorDrawable(@DrawableRes int drawableRes) {
        if (drawableRes == 0) {
            icon = null;
            return;
        }

        try {
            var vd = VectorDrawableCompat.create(getContext().getResources(), drawableRes, null);
            if (vd != null) {
                icon = vd.mutate();
                icon = DrawableCompat.wrap(icon);
            }
            refreshBounds();
        } catch (Resources.NotFoundException ex) {
            icon = null;
        }
    }

    /***
     * Sets the drawable directly without mutating it
     */
    public void setVectorDrawableDirectly(Drawable iconDrawable) {
        // Bounds are not set here; they are set by the next fitDrawable call, which runs on a size
        // change or in applyPreferences.
        if (iconDrawable instanceof VectorDrawable || iconDrawable instanceof VectorDrawableCompat) {
            icon = iconDrawable;
        } else {
            icon = null;
        }
    }

    /**
     * Accepts the same drawable types as setVectorDrawableDirectly, but mutates, wraps and fits
     * the drawable like the resource overload does.
     */
    protected void setVectorDrawable(Drawable iconDrawable) {
        if (iconDrawable instanceof VectorDrawable || iconDrawable instanceof VectorDrawableCompat) {
            icon = iconDrawable.mutate();
            icon = DrawableCompat.wrap(icon);
            refreshBounds();
        } else {
            icon = null;
        }
    }
}

/*
 * Draws a horizontal gauge. Layers go from back to front: a background band, a bar filled to a
 * percentage, a white thumb at `sliderDelta`, a colored slider marker at `sliderPosition`, and an
 * optional border. `updateValues` stores new values and rebuilds only the rectangles whose values
 * changed beyond small tolerances. `onSizeChanged` recomputes all geometry from the stored values,
 * so resizing keeps the current state. `applyPreferences` sets colors and the border flag, and
 * measuring is delegated to `AspectRatioHelper`.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;

public class SliderBarView extends View implements PreferenceReceiver, JsonPreferenceReceiver  {

    private Paint borderPaint;
    private Paint sliderPaint;
    private Paint barPaint;
    private Paint backgroundPaint;
    private Paint thumbPaint;

    private RectF barRect;
    private RectF sliderRect;
    private RectF thumbRect;
    private RectF backgroundRect;
    private RectF borderRect;

    private int sliderColor = Color.argb(0xFF,255,0,0);
    private int borderColor = Color.argb(0xFF,0,0,0);
    private int backgroundColor = Color.argb(0xB4,155,155,155);
    private int barColor = Color.argb(0xFF,0,153,255);
    private int activeBarColor = Color.argb(0xFF,166,233,67);
    private boolean drawBorder = false;

    /**
     * Computes the measured size from the measure specs in `onMeasure`.
     */
    private AspectRatioHelper sliderModel;

    /**
     * Fraction from 0 to 1 along the track.
     */
    private float sliderPosition = 0f;
    /**
     * Percentage from 0 to 100; `setBarRect` divides by 100 and clamps to the track.
     */
    private float barValue = 0f;
    private boolean barActive = false;
    private boolean reversed = false;
    private float sliderDelta = 0f;

    private float thumbWidth = 0f;
    /**
     * Equals the 4 dp border only if `drawBorder` was true at the last size change, otherwise 0.
     */
    private float borderWidth = 0f;
    /**
     * View width minus one border width.
     */
    private float trackWidth = 0f;
    private float barHeight = 0f;
    private float barTop = 0f;

    /**
     * Sticky: once a positive slider position is seen, the marker keeps being drawn even at 0.
     */
    private boolean hasPositive = false;
    /**
     * Sticky: once any caller passes `barActive` true, the automatic activation in `updateValues`
     * stops.
     */
    private boolean hasForced = false;

    public SliderBarView(Context context) {
        super(context);
        initPaints();
    }

    public static float getMaxValue(String sliderPrefs) {
        // Always 25, whatever is passed in.
        return 25;
    }

    private void updateThumbRect(float sliderDelta, boolean reversed) {
        // A reversed thumb at zero or a negative delta is drawn at the full end instead.
        if(sliderDelta < Float.MIN_VALUE && reversed) {
            sliderDelta = 1;
        }
        // With track 200 and thumb 6: delta 0.5 gives right 103 and left 97, centred on 100. Delta
        // 0 pins it to 0–6, and delta 1 clamps it to 194–200.
        float newRightPos = Math.min(thumbWidth + Math.max(0, (trackWidth * sliderDelta) - thumbWidth / 2), trackWidth);
        float newLeftPos = newRightPos - thumbWidth;
        thumbRect = new RectF(newLeftPos + borderWidth / 2, 0, newRightPos + borderWidth / 2, this.getHeight());
    }

    private void setBarRect(float barValue) {
        // Clamped to the track: 50 with track 200 gives 100, and 150 gives 200. Unlike the thumb
        // and slider, there is no half-border shift.
        float newRightPos = Math.min(trackWidth, Math.max(0, trackWidth * (barValue / 100)));
        barRect = new RectF(0, barTop, newRightPos, barTop + barHeight);
    }

    private void setSliderRect(float sliderPosition) {
        // Same formula as the thumb, spanning the full view height.
        float newRightPos = Math.min(thumbWidth + Math.max(0, (trackWidth * sliderPosition) - thumbWidth / 2), trackWidth);
        float newLeftPos = newRightPos - thumbWidth;
        sliderRect = new RectF(newLeftPos + borderWidth / 2, 0, newRightPos + borderWidth / 2, this.getHeight());
    }

    public void initPaints() {
        DensityUtils.initDensity(this);
        sliderModel = new AspectRatioHelper(10, 0.4f, false);
        sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(barColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        sliderPaint.setStyle(Paint.Style.FILL);
        sliderPaint.setColor(sliderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Border stroke is 4 dp, the same as the border width used in `onSizeChanged`.
        borderPaint.setStrokeWidth(app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), 4));
        borderPaint.setColor(borderColor);
    }

    public synchronized void updateValues(float sliderPos, float bar, boolean barActive, boolean reversed, float sliderDelta) {
        // A position outside [0,1] rejects the whole update, bar value included.
        if(sliderPos < 0 || sliderPos > 1) {
            return;
        }

        boolean changed = false;
        if(sliderPos > 0) {
            this.hasPositive = true;
        }

        if(barActive) {
            this.hasForced = true;
        }

        // Fractions use a tolerance of 0.001; the bar uses 0.1 below.
        if(this.reversed != reversed || Math.abs(this.sliderDelta - sliderDelta) > 0.001f) {
            this.reversed = reversed;
            this.sliderDelta = sliderDelta;
            updateThumbRect(sliderDelta, reversed);
            changed = true;
        }


        // Until `hasForced` is set, a bar rising above the stored value is shown as active. For
        // example, stored 40 and new 45 turn it active, while an equal value on the next call
        // turns it inactive again. This compares against `barValue` before the update below.
        if(!this.hasForced && bar > this.barValue) {
            barActive = true;
        }
        if(this.barActive != barActive) {
            this.barActive = barActive;
            barPaint.setColor(barActive ? activeBarColor : barColor);
            changed = true;
        }

        if (Math.abs(this.sliderPosition - sliderPos) > 0.001f) {
            this.sliderPosition = sliderPos;
            setSliderRect(sliderPos);
            changed = true;
        }
        if (Math.abs(this.barValue - bar) > 0.1f) {
            this.barValue = bar;
            setBarRect(bar);
            changed = true;
        }

        if (changed) {
            invalidate();
        }
    }

    @Override
    public boolean applyPreferences(String backgroundPrefs) {
        // Null input changes nothing and returns false. Every path returns false.
        if (backgroundPrefs == null)
            return false;

        try {
            JSONObject json = app.util.JsonUtils.parseJsonObject(backgroundPrefs);
            // Colors are read as packed ARGB ints.
            if (json.has("widgetpref_backgroundcolor")) {
                backgroundPaint.setColor(json.getInt("widgetpref_backgroundcolor"));
            }

            if (json.has("widgetpref_barbordercolor")) {
                borderPaint.setColor(json.getInt("widgetpref_barbordercolor"));
            }

            if (json.has("widgetpref_drawborder")) {
                // `borderWidth` and the track geometry only follow this on the next size change.
                drawBorder = json.getBoolean("widgetpref_drawborder");
            }

            if (json.has("widgetpref_activecolor")) {
                activeBarColor = json.getInt("widgetpref_activecolor");
            }

            if (json.has("widgetpref_barcolor")) {
                barColor = json.getInt("widgetpref_barcolor");
            }

            // Reapplied so a new bar color shows at once in the current active state.
            barPaint.setColor(barActive ? activeBarColor : barColor);

            // A `JSONException` skips the remaining keys and the redraw, but keeps the values
            // already applied.
            invalidate();
        } catch (JSONException e) {
        }

        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.backgroundRect != null) {
            canvas.drawRect(this.backgroundRect, this.backgroundPaint);
        }
        if (this.barRect != null) {
            canvas.drawRect(this.barRect, this.barPaint);
        }
        if (this.thumbRect != null) {
            canvas.drawRect(this.thumbRect, this.thumbPaint);
        }
        // The marker stays hidden until a positive position has been seen.
        if (this.sliderRect != null && (this.sliderPosition > 0 || this.hasPositive)) {
            canvas.drawRect(this.sliderRect, this.sliderPaint);
        }
        if(this.drawBorder && this.borderRect != null) {
            canvas.drawRect(this.borderRect, this.borderPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.sliderModel.measure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(sliderModel.getMeasuredWidth(), sliderModel.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            this.borderRect = new RectF(0,0, w, h);
            this.thumbWidth = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), 6);
            this.borderWidth = drawBorder ? app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), 4): 0;
            // Equal to w − `borderWidth`. For example, w=300 with an 8 px border gives 292.
            this.trackWidth = w - 2 * borderWidth / 2;
            // The bar band is 40% of the height and centred: h=50 gives height 20, top 15.
            this.barHeight = 0.4f * h;
            this.barTop = (h - this.barHeight) / 2;
            this.backgroundRect = new RectF(0, this.barTop, w, this.barTop + this.barHeight);
            // Rebuilds every rectangle from the stored values so updates made before layout are
            // kept.
            setSliderRect(this.sliderPosition);
            setBarRect(this.barValue);
            updateThumbRect(this.sliderDelta, this.reversed);
        }
    }

    public void setColor(int mColor) {
        // Changes only the slider marker's color and does not redraw; the change shows on the next
        // draw.
        this.sliderPaint.setColor(mColor);
    }
}

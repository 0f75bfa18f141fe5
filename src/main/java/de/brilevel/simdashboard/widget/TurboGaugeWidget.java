/*
 * Draws a turbo boost gauge: a row of ten bottom-aligned bars of growing height that light up with
 * pressure, a fixed housing outline, and a child view that draws eight spokes and spins faster as
 * pressure rises. setValue and setMaxTurboPressure feed updateSegments, which works out which bars
 * are lit and how fast the spokes turn. onSizeChanged builds all geometry, paths and the rotation
 * animation from the current size, so drawing depends on it having run. Colours and text settings
 * come first from XML styled attributes and later from JSON preferences, and applyPaintSettings
 * copies them into the paints.
 */
package de.brilevel.simdashboard.widget;

import de.brilevel.simdashboard.R;
import app.input.PreferenceReceiver;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import java.util.Locale;

import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.UnitConverter;
import app.util.DashboardUtils;
import app.input.JsonPreferenceReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class TurboGaugeWidget extends ViewGroup implements PreferenceReceiver, JsonPreferenceReceiver  {

    private int spokeColor;
    private int housingColor;
    private int textColor;

    private Paint ringPaint;
    private Paint spokePaint;
    private Paint barPaint;
    private Paint borderPaint;
    private Paint textPaint;

    private int barColor;
    private int borderColor;
    private float borderWidth;

    private float pressure = 0;
    /**
     * Pressure converted from unit 6 to the selected unit, used only for the text; pressure itself
     * stays in unit 6 and is what gets compared with maxTurboPressure.
     */
    private float displayedValue = 0;
    private String unitLabel = "BAR";

    private Path spokePath;
    private Path upperPath;
    private Path lowerPath;
    private Path hubClipPath;
    private RectF oval;
    private float ringRadius;
    private float ringStroke;
    private float innerGap;
    private float maxTurboPressure = 0.7f;

    private boolean[] segmentOn = new boolean[10];
    /**
     * Height of each bar as a fraction of the gauge height, from left to right.
     */
    private float[] segmentRatios = new float[]{0.11f, 0.11f, 0.11f, 0.13f, 0.16f, 0.21f, 0.27f, 0.35f, 0.46f, 0.6f};
    private RectF[] barRects = new RectF[10];
    private RectF[] borderRects = new RectF[10];
    private RectF gaugeRect = new RectF();
    private SpokeSpinner spinner;
    private Animation spinAnimation;

    private int animSpeed;
    /**
     * Housing ring radius as a fraction of the gauge side.
     */
    private static float RING_RATIO = 0.14f;

    private boolean showText = false;
    private float textX = 0f;
    private float textY = 0f;
    private float baseSize = 0f;
    private float labelSize = 0f;
    private int labelPosition = 1;
    /**
     * Starts at 6, so a first setValue in another unit updates the label.
     */
    private int unitType = 6; // bar

    private long startTime = 0L;

    public TurboGaugeWidget(Context context) {
        super(context);
        this.animSpeed = 0;

        initAttributes(context, null, 0);
    }

    /**
     * One full turn takes this many milliseconds, so a higher level spins faster; 0 and 1 both map
     * to the slowest, but level 0 never starts an animation.
     */
    private long animDurationFor(int speed) {
        switch (speed) {
            case 3: return 360;
            case 2: return 720;
            default: return 1080;
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        DensityUtils.initDensity(this);
        setWillNotDraw(false);
        // Values are read by their index within the TurboPressure styleable, and the array is
        // recycled even if reading fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TurboPressure, defStyleAttr, 0);
        try {
            showText = a.getBoolean(8, false);
            baseSize = a.getDimension(7, 0);
            labelSize = a.getDimension(5, 0);
            labelPosition = a.getInteger(6, 1);
            spokeColor = a.getColor(9, Color.WHITE);
            housingColor = a.getColor(10, Color.WHITE);
            textColor = a.getColor(4, Color.WHITE);
            barColor = a.getColor(1, Color.WHITE);
            borderColor = a.getColor(0, Color.WHITE);
            borderWidth = a.getDimension(3, 6);
            innerGap = a.getDimension(2, 5);
        } finally {
            a.recycle();
        }

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        spokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        applyPaintSettings();

        spinner = new SpokeSpinner(getContext());
        // The spinner is the only child, and it is sized and placed in onSizeChanged rather than
        // in onLayout.
        addView(spinner);

        if (isInEditMode()) {
            // Gives the layout editor a visible sample value.
            setValue(0.5f, 6);
        }
    }

    private void applyPaintSettings() {
        textPaint.setColor(textColor);
        // A zero label size takes on the paint's current text size, so later code can rely on
        // labelSize being set.
        if (labelSize == 0) {
            labelSize = textPaint.getTextSize();
        } else {
            textPaint.setTextSize(labelSize);
        }
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(housingColor);
        spokePaint.setStyle(Paint.Style.FILL);
        spokePaint.setColor(spokeColor);

        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(barColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
    }

    private void updateSegments() {
        boolean pressureChanged = false;
        boolean needsAnim = false;
        int newAnimSpeed = animSpeed;
        for (int i = 0; i < 10; i++) {
            // The threshold for bar i is i tenths of the maximum, and bar 0 lights from 0.01. With
            // a maximum of 0.7 the thresholds are 0.01, 0.07, 0.14 up to 0.63, so pressure 0.30
            // lights bars 0 to 4.
            float threshold = (maxTurboPressure / 10f) * i;
            if (threshold == 0f) threshold = 0.01f;
            boolean on = pressure >= threshold;
            if (on) needsAnim = true;
            if (segmentOn[i] != on) {
                segmentOn[i] = on;
                pressureChanged = true;
            }
        }
        // Speed and redraw are recomputed only when the set of lit bars changes, so pressure
        // moving within one bar step leaves the spin speed as it is.
        if(!pressureChanged) {
            return;
        }

        //check if animation state changed
        if(!needsAnim) {
            newAnimSpeed = 0;
        } else if (pressure <= maxTurboPressure * 0.25) {
            newAnimSpeed = 1;
        } else if (pressure <= maxTurboPressure * 0.6) {
            newAnimSpeed = 2;
        } else {
            newAnimSpeed = 3;
        }
        setAnimSpeed(newAnimSpeed);
        invalidate();
    }

    private void setAnimSpeed(int speed) {
        if (animSpeed == speed)
            return;

        // A running animation only needs its duration changed; it is started only when coming from
        // the stopped state.
        boolean setActive = animSpeed != 0;
        animSpeed = speed;
        if (animSpeed == 0) {
            spinner.clearAnimation();
            return;
        }

        // Before the first layout there is no animation yet; onSizeChanged starts it.
        if (spinAnimation == null) {
            return;
        }

        spinAnimation.setDuration(animDurationFor(animSpeed));
        if (!setActive) {
            spinner.startAnimation(spinAnimation);
        }
    }

    @Override
    public boolean applyPreferences(String preferences) {
        // Only keys that are present change settings, and missing keys keep their earlier values.
        // The result is always false.
        if (preferences == null) return false;
        try {
            JSONObject json = JsonUtils.parseJsonObject(preferences);
            if (json.has("widgetpref_turbobarcolor")) {
                barColor = json.getInt("widgetpref_turbobarcolor");
            }
            if (json.has("widgetpref_turbobarbordercolor")) {
                borderColor = json.getInt("widgetpref_turbobarbordercolor");
            }

            if (json.has("widgetpref_turbocolor")) {
                spokeColor = json.getInt("widgetpref_turbocolor");
            }

            if (json.has("widgetpref_turbohousingcolor")) {
                housingColor = json.getInt("widgetpref_turbohousingcolor");
            }

            if (json.has("widgetpref_turboshowtext")) {
                showText = json.getBoolean("widgetpref_turboshowtext");
            }

            if (json.has("widgetpref_turbotextcolor")) {
                textColor = json.getInt("widgetpref_turbotextcolor");
            }

            if (json.has("widgetpref_turbo_labelsize")) {
                // The label size is given in sp and stored in pixels.
                labelSize = DashboardUtils.spToPx(json.getInt("widgetpref_turbo_labelsize"), getContext());
            }
            applyPaintSettings();
            invalidate();
        } catch (JSONException ex) {
        }
        return false;
    }

    public boolean getShowText() {
        return showText;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return (int) baseSize;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        // The base size is truncated to an int before it is doubled.
        return (int) baseSize * 2;
    }

    public void setValue(float value, int unitType) {
        // A unit change refreshes the label even when the value is negative, and the negative
        // value is ignored afterwards.
        if (this.unitType != unitType) {
            this.unitType = unitType;
            unitLabel = UnitConverter.getSymbol(unitType).toUpperCase();
            updateSegments();
        }
        if (value < 0f)
            return;

        // Changes of 0.01 or less are ignored, which spares redundant segment checks.
        if (Math.abs(this.pressure - value) > 0.01f) {
            this.pressure = value;
            displayedValue = UnitConverter.convert(6, this.unitType, value);
            updateSegments();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (upperPath != null) {
            canvas.drawPath(upperPath, ringPaint);
        }

        if (lowerPath != null) {
            canvas.drawPath(lowerPath, ringPaint);
        }

        for (int i = 0; i < 10; i++) {
            if (segmentOn[i] && barRects != null && barRects.length > i) {
                canvas.drawRect(barRects[i], barPaint);
            }
            if (borderRects != null && borderRects.length > i && borderRects[i] != null) {
                canvas.drawRect(borderRects[i], borderPaint);
            }
        }

        if (getShowText()) {
            if (unitType == 7) {
                // Unit 7 is shown rounded to a whole number and other units with two decimals,
                // e.g. 0.5 as "0.50 BAR".
                canvas.drawText(String.format(Locale.US, "%d %s", Math.round(displayedValue), unitLabel), textX, textY, textPaint);
            } else {
                canvas.drawText(String.format(Locale.US, "%.2f %s", displayedValue, unitLabel), textX, textY, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Try for a width based on our minimum
        int minw = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        int w = Math.max(minw, MeasureSpec.getSize(widthMeasureSpec));
        int minh = getPaddingBottom() + getPaddingTop();
        // Height is capped at the width minus the base size plus vertical padding; with no
        // padding, base 100 and width 300, that is at most 200.
        int h = Math.min(MeasureSpec.getSize(heightMeasureSpec), minh - (int) baseSize + w);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);

        float widthMBorder = (w - (getPaddingLeft() + getPaddingRight()));
        float heightMBorder = (h - (getPaddingTop() + getPaddingBottom()));
        float minSize = Math.min(widthMBorder, heightMBorder);

        // The gauge is the largest square that fits inside the padding, centred in the spare
        // space.
        gaugeRect = new RectF(0, 0, minSize, minSize);
        gaugeRect.offsetTo(getPaddingLeft() + (widthMBorder - minSize) / 2.0f, getPaddingTop() + (heightMBorder - minSize) / 2.0f);

        // Ten bars share the side minus nine gaps; a side of 400 with a gap of 5 gives (400 - 45)
        // / 10 = 35.5 each.
        float barWidth = ((minSize - (innerGap * 9)) / 100) * 10;
        float left = gaugeRect.left;
        float halfBorder = borderWidth / 2f;
        for (int i = 0; i < 10; i++) {
            float barHeight = gaugeRect.height() * segmentRatios[i];
            barRects[i] = new RectF(left, gaugeRect.bottom - barHeight, left + barWidth, gaugeRect.bottom);

            // Border rectangles are inset by half the stroke width so the stroke stays inside the
            // bar.
            borderRects[i] = new RectF(barRects[i]);
            borderRects[i].left += halfBorder;
            borderRects[i].top += halfBorder;
            borderRects[i].bottom -= halfBorder;
            borderRects[i].right -= halfBorder;

            left += innerGap + barWidth;
        }

        spinner.layout((int) gaugeRect.left, (int) gaugeRect.top, (int) gaugeRect.right, (int) gaugeRect.bottom);

        // The rotation centre is 30% across and 43% down the gauge, in the spinner's own
        // coordinates, which line up because the spinner covers gaugeRect.
        float centerX = gaugeRect.width() *0.3f;
        float centerY = gaugeRect.height() * .43f;

        spinner.setPivot(centerX, centerY);
        if (spinAnimation != null) {
            spinner.clearAnimation();
        }
        // A new animation is built on each resize because the pivot may have moved, and it starts
        // only if a speed level is already set.
        spinAnimation = new RotateAnimation(0f, 360f, centerX, centerY);
        spinAnimation.setDuration(animDurationFor(animSpeed));
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setInterpolator(new LinearInterpolator());
        if (animSpeed != 0) {
            spinner.startAnimation(spinAnimation);
        }

        // A side of 400 gives radius 56, stroke 16.8 and an oval reaching 75.6 from the centre.
        ringRadius = (int) (Math.min(gaugeRect.width(), gaugeRect.height()) * RING_RATIO);
        ringStroke = ringRadius * 0.3f;
        float radiusOffset = ringRadius * 1.2f + (ringStroke / 2f);
        oval = new RectF(
                (gaugeRect.left + centerX) - radiusOffset,
                (gaugeRect.top + centerY)  - radiusOffset,
                (gaugeRect.left + centerX) + radiusOffset,
                (gaugeRect.top + centerY) + radiusOffset
        );

        if (labelPosition == 1) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textX = gaugeRect.right;
            // The label sits a tenth of the gauge height above the oval, but its baseline never
            // goes above labelSize, so the text is not cut off at the top.
            textY = Math.max(labelSize, oval.top - gaugeRect.height() / 10f);
        } else {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // Without showText the baseline is one label size below the gauge; with it the two
            // offsets cancel and the baseline is the gauge bottom.
            if (showText) {
                // The shift only affects the text position and is undone right after it.
                gaugeRect.offset(0, -labelSize);
            }
            textX = gaugeRect.right;
            textY = gaugeRect.bottom + labelSize;
            if (showText) {
                gaugeRect.offset(0, labelSize);
            }
        }

        upperPath = new Path();
        // Upper outline: from the left edge along the centre line, then a quarter arc from the
        // left of the oval to its top, then straight right to 65% of the width.
        upperPath.moveTo(gaugeRect.left, gaugeRect.top + centerY + ringStroke / 2);
        upperPath.lineTo(oval.left, gaugeRect.top + centerY + ringStroke / 2f);
        upperPath.arcTo(oval, 180, 90, false);
        upperPath.lineTo(gaugeRect.left + gaugeRect.width() * 0.65f, oval.top);

        lowerPath = new Path();
        // Lower outline: from the left edge along the oval bottom, then a quarter arc from the
        // bottom of the oval to its right side, then to 62% of the width at centre height.
        lowerPath.moveTo(gaugeRect.left, oval.bottom);
        lowerPath.lineTo(gaugeRect.left + centerX + ringRadius / 10f, oval.bottom);
        lowerPath.arcTo(oval, 90, -90, false);
        lowerPath.lineTo(gaugeRect.left + gaugeRect.width() * 0.62f, gaugeRect.top + centerY);

        ringPaint.setStrokeWidth(ringStroke);

        hubClipPath = new Path();
        // The hub has a radius of 0.3 ring radii around the pivot and is clipped out, so the
        // spokes start outside it.
        float hubRadius = ringRadius * .3f;
        RectF hubClip = new RectF(spinner.getPivotX() - hubRadius, spinner.getPivotY() - hubRadius,
                spinner.getPivotX() + hubRadius, spinner.getPivotY() + hubRadius);
        hubClipPath.addOval(hubClip, Path.Direction.CCW);

        spokePath = new Path();
        // One spoke curves up from the pivot to a point one ring radius to its right, and the
        // spinner repeats it eight times.
        spokePath.moveTo(spinner.getPivotX(), spinner.getPivotY());
        spokePath.quadTo(spinner.getPivotX() + ringRadius/2f, spinner.getPivotY() - (ringRadius * .75f),
                spinner.getPivotX() + ringRadius, spinner.getPivotY());

        // Keeps the lit bars consistent with the current pressure and maximum.
        updateSegments();
    }

    /**
     * Children are positioned in onSizeChanged, so there is nothing to do here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    public void setMaxTurboPressure(float pressure) {
        // Zero selects a default maximum of 3.
        if (pressure == 0) {
            pressure = 3f;
        }
        if (maxTurboPressure != pressure) {
            this.maxTurboPressure = pressure;
            updateSegments();
        }
    }

    public void setShowText(boolean show) {
        showText = show;
        invalidate();
    }

    private class SpokeSpinner extends View {
        private int mode = 0;
        private Matrix matrix = new Matrix();
        private PointF pivot = new PointF();

        public SpokeSpinner(Context context) {
            super(context);
        }

        public void setPivot(float x, float y) {
            pivot.x = x;
            pivot.y = y;

            setPivotX(x);
            setPivotY(y);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Older APIs use DIFFERENCE clipping to exclude the hub in the same way.
                canvas.clipOutPath(hubClipPath);
            } else {
                canvas.clipPath(hubClipPath, Region.Op.DIFFERENCE);
            }

            int spokeNum = 8;
            for (int i = 0; i < spokeNum; i++) {
                canvas.drawPath(spokePath, spokePaint);
                // Draws eight copies 45 degrees apart around the pivot.
                canvas.rotate(360f / spokeNum, getPivotX(), getPivotY());
            }
        }

        RectF bounds;
        @Override
        protected void onSizeChanged(int w, int h, int ow, int oh) {
            bounds = new RectF(0, 0, w, h);
        }
    }
}

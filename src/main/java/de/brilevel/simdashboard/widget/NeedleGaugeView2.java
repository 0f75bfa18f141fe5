/*
 * Draws a needle gauge: tick marks spread evenly from startAngle to endAngle, three scale labels
 * at start, middle and end, an optional heading and a tinted icon. The needle itself is turned
 * through setNeedleRotation. initFromConfig copies the range and angles from GaugeConfig and
 * derives the angle fields in recalculateAngles, which angleForValue then uses to map a value to a
 * needle angle. updateValue switches the display unit first, which changes the label numbers and
 * the unit symbol in the heading. It then converts the reading into the config's unit, clamps it
 * to the scale and turns the needle.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import app.util.BitmapUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;
import app.util.DashboardUtils;

public class NeedleGaugeView2 extends BaseGauge implements PreferenceReceiver, JsonPreferenceReceiver  {
    private float minValue;
    private float maxValue;
    private float startAngle;
    private float endAngle;
    private int majorTickCount;
    private int minorTicksPerMajor;

    private GaugeConfig config;
    private Drawable iconDrawable;
    private boolean showHeading =true;

    /**
     * Derived by recalculateAngles from the six scale fields above, so they must be recomputed
     * whenever those fields change.
     */
    private float startRotation;
    private float angleSpan;
    /**
     * Holds value units per degree (valueSpan / angleSpan), so angleForValue divides by it to get
     * degrees.
     */
    private float degreesPerValue;
    private float valueSpan;
    private float tickStep;

    private Paint valuePaint, scalePaint;
    /**
     * Top-left corner of the icon in view pixels, set in onSizeChanged; the icon's bounds start at
     * 0,0 and drawGauge translates to this point.
     */
    private Pair<Float, Float> iconPosition = new Pair<>(0f, 0f);
    /**
     * Stays -1 until the first updateValue or setDisplayUnit call; setDisplayUnit leaves the
     * heading untouched while it is -1.
     */
    private int displayUnit = -1;


    public NeedleGaugeView2(Context context, int defStyle, GaugeConfig config) {
        super(context, null, defStyle);
        // A null config is replaced by defaults, so config is never null after construction.
        if (config != null) {
            this.config = config;
        }
        else {
            this.config = new GaugeConfig();
        }
        initFromConfig();
    }

    @Override
    protected void drawGauge(Canvas canvas) {
        int viewWidth = getWidth(), viewHeight = getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) return;
        // lineCount ticks spaced by tickStep, which is the span divided by lineCount - 1, put the
        // last tick exactly at the end angle: 5 divisions of 2 give 9 ticks and 8 gaps.
        int lineCount = (minorTicksPerMajor * majorTickCount) - 1;
        int drawnLines = 0;
        PointF center = getNeedleRotatePoint();
        // The radius is 54% of the width. Odd-index ticks run inward to 88% of it with the 1.3%
        // stroke, and even-index ticks run to 82% with the 2.2% stroke, so every other tick is
        // longer and heavier.
        float radius = getWidth() * 1.08f / 2f;
        float scaleShortLength = radius * 0.88f;
        float scaleLongLength = radius * 0.82f;
        float longStrokeWidth = viewWidth * 0.013f;
        float shortStrokeWidth = viewWidth * 0.022f;

        // Tick angles are offset by -90 degrees from the configured start angle.
        double scaleAngle = startAngle - 90f;

        for (double angle = scaleAngle; drawnLines < lineCount; angle += tickStep, drawnLines++) {
            boolean shortLine = drawnLines % 2 != 0;
            scalePaint.setStrokeWidth(shortLine ? longStrokeWidth : shortStrokeWidth);
            PointF scaleStart = ViewGraphicsUtils.polarOffset(center, radius, angle);
            PointF scaleEnd = ViewGraphicsUtils.polarOffset(center, shortLine ? scaleShortLength : scaleLongLength, angle);

            canvas.drawLine(scaleStart.x, scaleStart.y, scaleEnd.x, scaleEnd.y, scalePaint);
        }
        canvas.save();
        // From here drawing uses a unit square. Scaling by the shorter side makes 0..1 span that
        // side, and the translate, given in those units, centers the square along the longer side.
        // For 300x200 the square is 200 and the shift is 0.25, which is 50 px.
        float squareSize =  Math.min(viewWidth, viewHeight);
        canvas.scale(squareSize, squareSize);
        canvas.translate(squareSize == viewHeight ? (viewWidth - squareSize) / 2f / squareSize : 0, squareSize == viewWidth ? (viewHeight - squareSize) / 2f / squareSize : 0);
        // Static labels are used only when exactly three non-null strings are configured;
        // otherwise the labels are formatted from the scale values.
        boolean useStaticText = config != null && config.getStaticText() != null && config.getStaticText().length == 3 && config.getStaticText()[0] != null && config.getStaticText()[1] != null && config.getStaticText()[2] != null;
        float startTextValue = minValue;
        float middleTextValue = ((maxValue - minValue) / 2f) + minValue;
        float endTextValue = maxValue;
        // Numeric labels are converted from the config's unit to the display unit. If both middle
        // and end exceed 10 after conversion, all three are truncated, so 15.7 and 31.4 become 15
        // and 31.
        if(config != null && config.getUnit() != displayUnit && !useStaticText){
            startTextValue = UnitConverter.convert(config.getUnit(), displayUnit, startTextValue);
            middleTextValue = UnitConverter.convert(config.getUnit(), displayUnit, middleTextValue);
            endTextValue = UnitConverter.convert(config.getUnit(), displayUnit, endTextValue);
            if(middleTextValue > 10 && endTextValue > 10){
                startTextValue = (int)startTextValue;
                middleTextValue = (int)middleTextValue;
                endTextValue = (int)endTextValue;
            }
        }
        String startText = useStaticText ? config.getStaticText()[0] : DashboardUtils.formatFloat(startTextValue);
        String middleText = useStaticText ? config.getStaticText()[1] : DashboardUtils.formatFloat(middleTextValue);
        String endText = useStaticText ? config.getStaticText()[2] : DashboardUtils.formatFloat(endTextValue);
        ViewGraphicsUtils.drawScaledText(canvas, 1024f, startText, 0.2f, 0.53f, valuePaint);
        ViewGraphicsUtils.drawScaledText(canvas, 1024f, middleText, 0.5f, 0.4f, valuePaint);
        ViewGraphicsUtils.drawScaledText(canvas, 1024f, endText, 0.8f, 0.53f, valuePaint);
        // The heading is drawn filled only, without the outline stroke, and the style is then
        // restored for later label drawing.
        if(showHeading && config != null && !TextUtils.isEmpty(config.getHeading())) {
            valuePaint.setStyle(Paint.Style.FILL);
            ViewGraphicsUtils.drawScaledText(canvas, 1024f, config.getHeading(), 0.5f, 0.16f, valuePaint);
            valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        canvas.restore();
        // The icon is drawn after restore, in pixel coordinates rather than in the unit square.
        if (iconDrawable != null){
            canvas.save();
            canvas.translate(iconPosition.first, iconPosition.second);
            iconDrawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * For example, a scale of 0..200 over 45..315 degrees gives startRotation 225 and 200/270
     * units per degree; a value of 100 adds 135 degrees, and the resulting 360 wraps to 0.
     */
    private float angleForValue(float value) {
        return (startRotation + (value - minValue) / degreesPerValue) % 360f;
    }

    private void recalculateAngles() {
        startRotation = (startAngle + 180f) % 360f;
        // The divisor equals drawGauge's lineCount - 1, so the ticks cover the full angle span
        // with equal gaps.
        tickStep = (endAngle - startAngle) / (float) (majorTickCount * minorTicksPerMajor - 2);
        valueSpan = maxValue - minValue;
        angleSpan = endAngle - startAngle;
        degreesPerValue = valueSpan / angleSpan;
    }

    private void initFromConfig() {
        valuePaint = getDefaultTextValuePaint();
        scalePaint = getDefaultScalePaint();
        if (config != null) {
            if (config.getIconResId() != 0) {
                // The vector icon is mutated before tinting, so the white SRC_IN tint and later
                // color tints stay on this copy rather than on the shared resource state.
                VectorDrawableCompat iconDrawableFromRes = VectorDrawableCompat.create(getContext().getResources(), config.getIconResId(), null);
                if (iconDrawableFromRes != null) {
                    iconDrawable = iconDrawableFromRes.mutate();
                    iconDrawable = DrawableCompat.wrap(iconDrawable);
                    DrawableCompat.setTint(iconDrawable, Color.WHITE);
                    DrawableCompat.setTintMode(iconDrawable, PorterDuff.Mode.SRC_IN);
                }
            }
            minValue = config.getScaleStartValue();
            maxValue = config.getScaleEndValue();
            startAngle = config.getStartAngle();
            endAngle = config.getEndAngle();
            majorTickCount = config.getDivisions();
            minorTicksPerMajor = config.getSubdivisions();
            // Must run after all six scale fields are set, because it reads every one of them.
            recalculateAngles();
            setBackgroundResId(config.getBackgroundResId());
            ensureNeedleViewWithPivot(config.getNeedleResId(), config.getRelativeNeedleHeight(), config.getNeedlePivotY(), config.getNeedleYPos(), 0.5f);

        }
        // Starts the needle at the angle for the scale minimum.
        setNeedleRotation(angleForValue(minValue));
    }

    @Override
    public boolean applyPreferences(String jsonPref){
        if(jsonPref == null)
            return false;
        try{
            JSONObject prefs = JsonUtils.parseJsonObject(jsonPref);
            boolean needUpdate = false;
            // The scale color tints the icon and colors both the labels and the ticks.
            if(prefs.has("widgetpref_scalecolor")) {
                int color = prefs.getInt("widgetpref_scalecolor");
                if(iconDrawable != null)
                    DrawableCompat.setTint(iconDrawable, color);
                valuePaint.setColor(color);
                scalePaint.setColor(color);
                needUpdate = true;
            }
            if(prefs.has("widgetpref_showheading")) {
                showHeading = prefs.getBoolean("widgetpref_showheading");
                needUpdate = true;
            }

            // Redraws only when at least one of the two keys was present; the method returns false
            // on every path.
            if(needUpdate) {
                updateBitmaps();
                invalidate();
            }
        }
        catch (JSONException ignored) {
        }
        return false;
    }

    public Paint getDefaultCaptionPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xAFA0A0A0);
        paint.setAntiAlias(true);
        paint.setTextScaleX(1.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(),"Michroma.ttf"));
        paint.setTextSize(0.021f);
        return paint;
    }

    public Paint getDefaultScalePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    public Paint getDefaultTextValuePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE); // Fill then outline
        paint.setStrokeWidth(0.005f);
        // Text size and stroke width are in the unit-square coordinates that drawGauge sets up,
        // not in pixels.
        paint.setTextSize(0.09f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setShadowLayer(10.24f, 2.048f, 2.048f, Color.BLACK);
        return paint;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the state to be a Bundle holding the parent's state under "superState"; only
        // that entry is restored.
        Bundle savedState = (Bundle) state;
        Parcelable superState = savedState.getParcelable("superState");
        super.onRestoreInstanceState(superState);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputed only on a real size change. The icon is scaled to fit within 34% of the width
        // and 18% of the height, then centered horizontally with its middle at h/1.95, just below
        // the view's center.
        if(w != oldw || h != oldh) {
            float iconMaxWidth = w * 0.34f;
            float iconMaxHeight = h * 0.18f;
            if (iconDrawable != null) {
                Pair<Integer, Integer> iconSize = BitmapUtils.scaleToFit(iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight(), (int)iconMaxWidth, (int)iconMaxHeight);
                float cX = w / 2 - iconSize.first / 2f;
                float cY = h / 1.95f - iconSize.second / 2f;
                iconPosition = new Pair<>(cX, cY);
                iconDrawable.setBounds(0,0,iconSize.first,iconSize.second);
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Order matters here. The display unit is switched first so labels and heading update. The
     * value is then converted into the config's unit, because minValue and maxValue are in that
     * unit, and finally clamped so the needle stops at the scale ends.
     */
    public void updateValue(float value, int sourceUnit, int newUnit) {
        if(displayUnit != newUnit){
            setDisplayUnit(newUnit);
        }
        if (config != null) {
            int destUnit = config.getUnit();
            if (destUnit != sourceUnit) {
                value = UnitConverter.convert(sourceUnit, destUnit, value);
            }
        }
        if (value < minValue)
            value = minValue;
        if (value > maxValue)
            value = maxValue;
        setNeedleRotation(angleForValue(value));
    }

    @Override
    public void renderToCanvas(Canvas canvas) {
        drawGauge(canvas);
    }

    public void setDisplayUnit(int newUnit) {
        if(this.displayUnit != newUnit){
            // Swaps the old unit symbol in the heading for the new one only when both units are
            // known (not -1) and the old symbol is non-empty. The heading is changed in place in
            // config, so a first call from -1 only records the unit.
            if (!TextUtils.isEmpty(config.getHeading()) && displayUnit != -1 && newUnit != -1) {
                String oldUnitSymbol = UnitConverter.getSymbol(displayUnit);
                if(!TextUtils.isEmpty(oldUnitSymbol)){
                    config.setHeading(config.getHeading().replace(oldUnitSymbol, UnitConverter.getSymbol(newUnit)));
                }
            }
            displayUnit = newUnit;
            updateBitmaps();
            invalidate();
        }
    }
}

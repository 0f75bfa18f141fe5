package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.util.Pair;

import app.util.BitmapUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;
import app.util.DashboardUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScaleGauge extends BaseGauge implements PreferenceReceiver, JsonPreferenceReceiver  {

    private Paint textPaint, scalePaint;
    private float minValue,             // The smallest value of the scale
            maxValue,                   // The biggest value of the scale
            angleOffset,                // The angle of the scale start, shifted by 180 degrees
            startValue,                 // The starting angle of the scale
            endValue,                   // The ending angle of the scale
            angleRange,                 // The range of the scale angles end - start
            valueRange,                 // The range of the scale values max - min
            degreesPerUnit;             // The conversion ratio between value range and angle range

    private Bitmap cachedBitmap;         // The cached scale drawable

    private int activeColor = Color.argb(0xFF, 0xFF, 0x00, 0x00);       // Color used in the active state
    private int inactiveColor = Color.argb(0xFF, 0xFF, 0xFF, 0xFF); // Color used in the inactive state
    private int intermediateColor = Color.argb(0xFF, 0xFF, 0xDD, 0x00); // Color used in the intermediate state

    private Rect bitmapRect = new Rect(), canvasRect = new Rect();    // The source and destination areas in the canvas
    private int bitmapWidth = 0, // The width of the scale drawable inside the widget
            bitmapHeight = 0;    // The height of the scale drawable inside the widget
    private float offsetX = 0f,  // The horizontal offset of the scale image relative to the widget
            offsetY = 0f;        // The vertical offset of the scale image relative to the widget
    private boolean showAlarm;
    private Pair<Float, Float> valuePair;
    private int displayUnit;

    private GenericMANGaugeSettings config;

    /**
     * Instantiates a new scale gauge.
     *
     * @param context      Application context
     * @param defStyleAttr Basic style attributes
     * @param config       The MAN gauge settings
     */
    public ScaleGauge(Context context, int defStyleAttr, GenericMANGaugeSettings config) {
        super(context, null, defStyleAttr);
        Float zero = 0.0f;
        showAlarm = true;
        valuePair = new Pair<>(zero, zero);
        this.config = new GenericMANGaugeSettings();
        // -1 makes the first setDisplayUnit call with any other unit refresh the bitmaps.
        displayUnit = -1;

        if (config != null)
            this.config = config;

        initFromConfig();
    }

    /**
     * Calculate the needed scale part in the background image and get the corresponding scale text
     *
     * @param canvas The canvas to mark the scale names to
     */
    private void drawGaugeContent(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        if (width <= 0 || height <= 0)
            return;

        // The scale bitmap is decoded again on each call, so the previous one is recycled first.
        if (cachedBitmap != null) {
            if (!cachedBitmap.isRecycled())
                cachedBitmap.recycle();
            cachedBitmap = null;
        }

        // Prefers the scale image for the display unit and falls back to the default when none is
        // mapped or the entry is 0. With no config the id stays 0.
        Integer resId = 0;
        if (config != null) {
            Map<Integer, Integer> resMap = config.getUnitToScaleResId();
            if (resMap != null)
                resId = resMap.get(displayUnit);
            if (resId == null || resId == 0)
                resId = config.getDefaultScaleResId();
        }

        if(resId != 0) {
            // If decoding fails, neither the scale image nor the scale text is drawn.
            if (null == (cachedBitmap = BitmapUtils.decodeResource(getResources(), resId, bitmapWidth, bitmapHeight, true, false)))
                return;
            bitmapRect.right = cachedBitmap.getWidth();
            bitmapRect.bottom = cachedBitmap.getHeight();

        } else {
            // Without a scale resource, a blank bitmap of the scale area's size is drawn instead.
            cachedBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

            if (cachedBitmap != null) {
                bitmapRect.right = cachedBitmap.getWidth();
                bitmapRect.bottom = cachedBitmap.getHeight();
            }
        }

        ViewGraphicsUtils.drawBitmapRegion(canvas, cachedBitmap, bitmapRect, canvasRect, scalePaint);

        if (config == null || config.isShowScaleText()) {
            canvas.save();
            // Maps the smaller side to 1 and centers the unit square along the longer side. E.g.
            // at 800x400 the scale is 400 and the x shift is 0.5 units, i.e. 200 px.
            float smaller = Math.min(width, height);
            canvas.scale(smaller, smaller);
            canvas.translate(smaller == height ? (width - smaller) / 2f / smaller : 0f, smaller == width ? (height - smaller) / 2f / smaller : 0f);

            boolean hasStaticText = false;
            // Static text is used only when all three entries are present. It also turns off the
            // unit conversion below.
            if (config != null && config.getStaticText() != null && config.getStaticText().length == 3 && config.getStaticText()[0] != null && config.getStaticText()[1] != null && config.getStaticText()[2] != null)
                hasStaticText = true;

            // The center label is the midpoint, e.g. 4 for a 0 to 8 scale.
            float minScaleValue = minValue,
                    centerScaleValue = (maxValue - minValue) / 2 + minValue,
                    maxScaleValue = maxValue;

            // Scale limits are stored in the config unit and converted only for the labels.
            if (config != null && config.getUnit() != displayUnit && !hasStaticText) {
                minScaleValue = UnitConverter.convert(config.getUnit(), displayUnit, minScaleValue);
                centerScaleValue = UnitConverter.convert(config.getUnit(), displayUnit, centerScaleValue);
                maxScaleValue = UnitConverter.convert(config.getUnit(), displayUnit, maxScaleValue);
                // Large converted values are cut to whole numbers, e.g. 160.9 shows as 160. The
                // min label is cut along with them.
                if (centerScaleValue > 10 && maxScaleValue > 10) {
                    minScaleValue = (int) minScaleValue;
                    centerScaleValue = (int) centerScaleValue;
                    maxScaleValue = (int) maxScaleValue;
                }
            }

            String minScaleText = hasStaticText?config.getStaticText()[0]:DashboardUtils.formatFloat(minScaleValue),
                    centerScaleText = hasStaticText?config.getStaticText()[1]:DashboardUtils.formatFloat(centerScaleValue),
                    maxScaleText = hasStaticText?config.getStaticText()[2]:DashboardUtils.formatFloat(maxScaleValue);

            int internalSize = 1024;
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The min and max labels mirror each other around 0.5 (0.330586 and 0.669414), and the
            // center label sits higher.
            ViewGraphicsUtils.drawScaledText(canvas, internalSize, minScaleText, 0.330586f, 0.44f, textPaint);

            textPaint.setTextAlign(Paint.Align.CENTER);
            ViewGraphicsUtils.drawScaledText(canvas, internalSize, centerScaleText, 0.5f, 0.39f, textPaint);

            textPaint.setTextAlign(Paint.Align.CENTER);
            ViewGraphicsUtils.drawScaledText(canvas, internalSize, maxScaleText, 0.669414f, 0.44f, textPaint);

            canvas.restore();
        }
    }

    /**
     * Calculate the angle from the current value.
     *
     * @param value The value to get the angle from
     * @return The angle that is represents the value
     */
    private float angleFor(float value) {
        // degreesPerUnit actually holds value units per degree, so dividing turns the value offset
        // into degrees. E.g. for a scale of 0 to 8 and angles of 45 to 315, the offset is 225 and
        // value 4 gives 225 + 135 = 360, which wraps to 0.
        return (angleOffset + (value - minValue) / degreesPerUnit) % 360f;
    }

    /**
     * Initializes the scale (Calculate scale settings from the min/max values)
     */
    private void updateScale() {
        valueRange = maxValue - minValue;
        angleRange = endValue - startValue;
        angleOffset = (startValue + 180f) % 360f;
        // Equal start and end angles make this infinite, which puts every value other than
        // minValue at angleOffset.
        degreesPerUnit = valueRange / angleRange;
    }

    /**
     * Initialize all attributes from the template configuration
     */
    private void initFromConfig() {
        textPaint = getDefaultScaleTextPaint();
        scalePaint = getDefaultScalePaint();

        if (config != null) {
            minValue = config.getScaleStartValue();
            maxValue = config.getScaleEndValue();
            startValue = config.getStartAngle();
            endValue = config.getEndAngle();

            updateScale();

            setBackgroundResId(config.getBackgroundResId());
            ensureIndicatorView(config.getIconResId(),
                    config.getIconPosX(),
                    config.getIconPosY(),
                    config.getIconRelativeWidth(),
                    config.getIconRelativeHeight());
            ensureNeedleViewWithPivot(config.getNeedleResId(),
                    config.getRelativeNeedleHeight(),
                    config.getNeedlePivotY(),
                    config.getNeedleYPos(),
                    0.5f);
        }
        setNeedleRotation(angleFor(minValue));
    }

    @Override
    public boolean applyPreferences(String widgetPreferences) {
        try {
            if (widgetPreferences == null)
                return false;

            JSONObject jsonPreferences = JsonUtils.parseJsonObject(widgetPreferences);
            // Only keys that are present change a field, and the rest keep their values. A full
            // update is never requested.
            if (jsonPreferences.has("widgetpref_showalarm"))
                showAlarm = jsonPreferences.getBoolean("widgetpref_showalarm");
            if (jsonPreferences.has("widgetpref_activecolor"))
                activeColor = jsonPreferences.getInt("widgetpref_activecolor");
            if (jsonPreferences.has("widgetpref_inactivecolor"))
                inactiveColor = jsonPreferences.getInt("widgetpref_inactivecolor");
            if (jsonPreferences.has("widgetpref_intermediatecolor"))
                intermediateColor = jsonPreferences.getInt("widgetpref_intermediatecolor");

        } catch (JSONException e) {}

        return false;
    }

    /**
     * Returns the base paint used to draw the scale image.
     *
     * @return The default detail paint for the scale
     */
    public Paint getDefaultScalePaint() {
        Paint result = new Paint();
        result.setFilterBitmap(true);
        result.setDither(true);
        return result;
    }

    /**
     * Returns the base paint used to draw the scale texts.
     *
     * @return The default text paint for the scale
     */
    public Paint getDefaultScaleTextPaint() {
        Paint scaleTextPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        scaleTextPaint.setStyle(Paint.Style.FILL);
        // Measured in unit-square coordinates, since drawGaugeContent scales the canvas by the
        // smaller side. At 400 px, 0.07 is 28 px.
        scaleTextPaint.setTextSize(0.07f);
        scaleTextPaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "WorkSans-Bold.ttf"));
        scaleTextPaint.setTextAlign(Paint.Align.CENTER);
        scaleTextPaint.setColor(Color.WHITE);

        return scaleTextPaint;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if(width != oldWidth || height != oldHeight) {
            // The scale area is 53.1% of the width and 17.4% of the height, centered horizontally
            // with its top at 20.7% of the height. E.g. 1000x1000 gives 531x173 at (234, 206).
            bitmapWidth = (int) (width * 0.53113556f);
            bitmapHeight = (int) (height * 0.17399268f);
            offsetX = (float) (width - bitmapWidth) / 2f;
            offsetY = height * 0.20695971f;
            canvasRect.left = (int) offsetX;
            canvasRect.top = (int) offsetY;
            canvasRect.right = canvasRect.left + bitmapWidth;
            canvasRect.bottom = canvasRect.top + bitmapHeight;
        }
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    public void setValue(float value, int valueUnit, int displayUnit, int state){
        setDisplayUnit(displayUnit);
        // Converted to the config unit first, because minValue and maxValue are in that unit and
        // the clamp below relies on it.
        if (config != null && config.getUnit() != valueUnit) {
            int from = valueUnit, to = config.getUnit();
            value = UnitConverter.convert(from, to, value);
        }
        if(value < minValue)
            value = minValue;
        else if (value > maxValue)
            value = maxValue;
        setNeedleRotation(angleFor(value));
        // Any state other than 1 or 2 keeps the inactive color.
        int color = inactiveColor;
        // state 1: active, state 2: intermediate
        if (state == 1)
            color = activeColor;
        else if (state == 2)
            color = intermediateColor;
        updateIndicator(showAlarm, color);
    }

    @Override
    public void renderToCanvas(Canvas canvas) {
        drawGaugeContent(canvas);
    }

    public void setDisplayUnit(int u) {
        // Bitmaps are refreshed only when the unit actually changes.
        if (displayUnit != u) {
            displayUnit = u;
            updateBitmaps();
            invalidate();
        }
    }
}

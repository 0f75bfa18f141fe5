/*
 * Draws a vertical bar gauge: a fill rectangle in the bar colour, background rectangles above it
 * (and below it in bipolar mode), optional grid lines and an optional border. Values arrive as
 * 0..100 percentages through setPercent, setFillPercentage01 or setRpm, which fill up from the
 * bottom. setBipolarPercent takes -100..100 and grows the fill up or down from the vertical
 * centre. Each call rebuilds the rectangles and invalidates, and onDraw paints them. onSizeChanged
 * rebuilds the same geometry from the stored fillValue, so values set before layout appear once
 * the size is known. applyPreferences reads the JSON settings, and setBrightness re-blends the
 * colours toward offColor while lcdOn is set.
 */
package de.brilevel.simdashboard.widget;

import app.input.WidgetRenderer;

import app.input.BrightnessAware;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.model.ButtonCodes;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;
import app.util.FloatParser;
import app.util.ColorUtils;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

public class VerticalBarView
        extends View
        implements PreferenceReceiver, JsonPreferenceReceiver, BrightnessAware, WidgetRenderer  {

    protected int barColor = Color.argb(255, 255, 255, 255);
    private Paint barPaint, borderPaint, gridPaint, backPaint;
    private int backColor = Color.argb(0, 0, 0, 0), borderColor = Color.argb(255, 0, 0, 0);
    private RectF topRect, bottomRect, fillRect, borderRect;
    private int lineCount;
    /**
     * Holds the y pixel positions of the grid lines. It has 30 slots until updateLines resizes it
     * to lineCount.
     */
    private int[] lineYs = new int[30];
    private boolean drawBorder = true;
    /**
     * lineInset is the grid stroke width in pixels. Lines are inset by it horizontally and by half
     * of it vertically.
     */
    private int viewWidth = 0, viewHeight = 0, lineInset = 0;

    /**
     * Last value applied, as a percent (-100..100 in bipolar mode). It is kept so that
     * onSizeChanged can rebuild the geometry.
     */
    private float fillValue = 0.0f;
    private boolean pending = false;

    //Properties regarding dimming
    protected int offColor = Color.BLACK;
    protected float brightness = -1.0f;
    protected boolean lcdOn = false;

    private AspectRatioHelper sizer;

    //Max scale val
    private float maxScale = 100.0f;
    /**
     * Select which FlightDataStore RPM arrays setRpm reads. supportsRpm comes from the button
     * code, and engineIndex is clamped to 0..3 by applyPreferences.
     */
    private boolean useProperRpm = false;
    private boolean supportsRpm;
    private int engineIndex = 0;

    /**
     * When true, onSizeChanged lays out the centre-based bipolar geometry instead of the bottom-up
     * fill.
     */
    protected boolean isSlider = false;

    public VerticalBarView(Context context) {
        super(context);
        lineCount = 0;
        initialize(1.0f, 6.0f);
    }

    public VerticalBarView(Context context, float lineWidth, float alpha, int lineCount, int buttonCode){
        super(context);
        this.lineCount = lineCount;
        this.supportsRpm = ButtonCodes.isHoldCode(buttonCode);
        initialize(lineWidth, alpha);
    }

    /**
     * Positions the fill around the vertical centre: positive values extend upward and negative
     * values downward, scaled so that maxScale reaches the edge. Example: with height 200,
     * maxScale 100 and value 50, mid is 100 and boxTop is 100 - 100/100*50 = 50. The fill spans y
     * 50..101, topRect spans 0..49.9 and bottomRect spans 101.1..200. A value of zero leaves a
     * 2-pixel line at the centre.
     */
    private void layoutFillRects(float value, int width, int height) {
        // Compute center line
        float mid = height * 0.5f;

        if (value > 0f) {
            float boxTop = mid - mid / maxScale * value;
            fillRect = new RectF(0f, boxTop, width, mid + 1f);
            topRect = new RectF(0, 0, fillRect.width(), fillRect.top - 0.1f);
            bottomRect = new RectF(0, mid + 1.1f, fillRect.width(), height);
        } else if (value < 0f) {
            float boxBottom = mid / maxScale * Math.abs(value) + mid;
            fillRect = new RectF(0f, mid - 1f, width, boxBottom);
            topRect = new RectF(0, 0, fillRect.width(), mid - 1.1f);
            bottomRect = new RectF(0, fillRect.bottom + 0.1f, fillRect.width(), height);
        } else { //No value
            fillRect = new RectF(0, mid - 1f, width, mid + 1f);
            topRect = new RectF(0, 0, fillRect.width(), fillRect.top - 0.1f);
            bottomRect = new RectF(0, fillRect.bottom + 0.1f, fillRect.width(), height);
        }

    }

    /**
     * Spaces lineCount lines evenly inside the height minus lineInset, using lineCount+1 gaps so
     * that no line sits on an edge. Example: with height 104, inset 4 and 4 lines, dist is 20 and
     * the first y is 22, giving lines at 22, 42, 62 and 82.
     */
    private void updateLines() {
        float dist = (float)(viewHeight - lineInset) / (lineCount + 1);
        float y = (lineInset / 2.0f) + dist;
        // Reallocates only when the count has changed, so repeated calls reuse the array.
        if(lineYs.length != lineCount)
            lineYs = new int[lineCount];

        for(int i = 0; i < lineYs.length; i++){
            lineYs[i] = (int)y;
            y += dist;
        }
    }

    /**
     * Maps a percentage to a y coordinate measured up from the bottom. With height 200 and
     * maxScale 100, a value of 25 gives y 150. Zero or less returns the full height, which is an
     * empty fill.
     */
    private float percentToY(float percent) {
        if(percent <= 0f)
            return getHeight();

        float height = getHeight();
        return height - height / maxScale * percent;
    }

    public static float parseFloat(String str){
        return FloatParser.parse(str, 0.16666667f);
    }

    /**
     * The grid and the border share the border colour, blended toward offColor by the given
     * brightness.
     */
    private void updateStrokeColors(float brightness){
        int color = ColorUtils.blendHsv(offColor, borderColor, brightness);
        gridPaint.setColor(color);
        borderPaint.setColor(color);
    }

    private void setBarBackColor(int color){
        this.backColor = color;
        // Stores the undimmed colour so that later brightness changes can re-blend from it. The
        // paint gets the blend at the current brightness only while lcdOn is set, and factor 1.0
        // otherwise.
        int newColor = ColorUtils.blendHsv(offColor, color, lcdOn ? brightness : 1.0f);
        backPaint.setColor(newColor);
    }

    private void setBarBorderColor(int color){
        this.borderColor = color;
        updateStrokeColors(lcdOn ? brightness : 1.0f);
    }

    private void setBarColor(int color){
        this.barColor = color;
        int newColor = ColorUtils.blendHsv(offColor, color, lcdOn ? brightness : 1.0f);
        barPaint.setColor(newColor);
    }

    @Override
    public int getWidthForHeight(int height) {
        // Measures the helper with an exact height and an unconstrained width, so the helper
        // derives the width from its aspect ratio.
        sizer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        return sizer.getMeasuredWidth();
    }

    /**
     * Must run before any colour setter or onSizeChanged, because those use the paints and the
     * sizer created here. The border stroke is 4 dp and the grid stroke is 2 dp, and both start in
     * borderColor.
     */
    protected void initialize(float lineAlpha, float ratio) {
        DensityUtils.initDensity(this);

        //Reset Y positions
        for(int i = 0; i < lineYs.length; i++)
            lineYs[i] = 0;

        //Aspect ratio stuff first!
        sizer = new AspectRatioHelper(lineAlpha, ratio, false);

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(barColor);

        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(backColor);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ViewGraphicsUtils.dpToPxRounded(getContext(), 4));
        borderPaint.setColor(borderColor);

        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(ViewGraphicsUtils.dpToPxRounded(getContext(), 2));
        gridPaint.setColor(borderColor);
    }

    @Override
    public boolean applyPreferences(String settings) {
        if(settings == null)
            return false;
        try{
            JSONObject json = JsonUtils.parseJsonObject(settings);
            if(json.has("widgetpref_useproprpm"))
                useProperRpm = json.getBoolean("widgetpref_useproprpm");
            else
                useProperRpm = false;
            if(json.has("widgetpref_engineindex"))
                engineIndex = GeometryUtils.clampInt(json.getInt("widgetpref_engineindex"), 0, 3);
            else
                engineIndex = 0;
            boolean recalc = false;
            if(json.has("widgetpref_drawborder"))
                drawBorder = json.getBoolean("widgetpref_drawborder");
            if(json.has("widgetpref_linecnt"))
                lineCount = json.getInt("widgetpref_linecnt");

            // offColor and lcdOn are read before the colour setters below, because those setters
            // blend with them.
            if(json.has("widgetpref_lcdoffon_offcolor")){
                int newOffColor = json.getInt("widgetpref_lcdoffon_offcolor");
                if(offColor != newOffColor)
                    offColor = newOffColor;
            }
            if(json.has("widgetpref_lcdoffon")){
                boolean newLcdState = json.getBoolean("widgetpref_lcdoffon");
                if(newLcdState != this.lcdOn)
                    this.lcdOn = newLcdState;
            }else lcdOn = false;

            if(json.has("widgetpref_barcolor"))
                setBarColor(json.getInt("widgetpref_barcolor"));
            if(json.has("widgetpref_backgroundcolor"))
                setBarBackColor(json.getInt("widgetpref_backgroundcolor"));
            if(json.has("widgetpref_barbordercolor"))
                setBarBorderColor(json.getInt("widgetpref_barbordercolor"));
            if (sizer != null && sizer.readRatioPreference(json))
                recalc = true;
            // Recomputes the grid positions, since widgetpref_linecnt may have changed the count.
            updateLines();
            invalidate();
            return recalc;
        }catch(JSONException e) {}
        return false;
    }

    /**
     * Writes the colour straight into the paint, without dimming and without updating barColor.
     * Returns whether the colour differed.
     */
    public boolean setBarColorIfChanged(int color){
        boolean changed = false;
        if(barPaint.getColor() != color){
            changed = true;
            barPaint.setColor(color);
        }
        return changed;
    }

    /**
     * Fills from the bottom, clamped to 0..100. Changes of 0.1 or less are skipped unless force is
     * set. bottomRect is dropped because this fill reaches the bottom edge.
     */
    public void setPercent(float percent, boolean force) {

        // Clamp
        percent = GeometryUtils.clamp(percent, 0f, 100f);

        if (!force && !(Math.abs(fillValue - percent) > 0.1f)) {
            return;
        }

        fillValue = percent;
        // Uses getWidth and getHeight, so before layout the rectangles are empty. onSizeChanged
        // later rebuilds them from fillValue.
        fillRect = new RectF(0, percentToY(percent), getWidth(), getHeight());
        topRect = new RectF(0, 0, fillRect.width(), fillRect.top - 0.1f);

        if (bottomRect != null) {
            bottomRect = null;
        }
        invalidate();
    }

    /**
     * Uses the same skip rule as setPercent, but clamps to -100..100 and lays the fill out around
     * the centre.
     */
    public void setBipolarPercent(float percent, boolean force) {

        // Clamp
        percent = GeometryUtils.clamp(percent, -100f, 100f);

        if (!force && !(Math.abs(fillValue - percent) > 0.1f)) {
            return;
        }

        fillValue = percent;

        layoutFillRects(percent, getWidth(), getHeight());

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Grid lines are drawn first, so opaque background or fill rectangles cover them. The
        // border is drawn last, on top of everything.
        if (drawBorder && lineCount > 0)
            for (int y = 0; y < lineYs.length; y++) {
                canvas.drawLine(lineInset, lineYs[y], viewWidth - lineInset, lineYs[y], gridPaint);
            }

        if (topRect != null) {
            canvas.drawRect(topRect, backPaint);
        }
        if (bottomRect != null) {
            canvas.drawRect(bottomRect, backPaint);
        }
        if (fillRect != null) {
            canvas.drawRect(fillRect, barPaint);
        }
        if (drawBorder && borderRect != null) {
            canvas.drawRect(borderRect, borderPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    /**
     * Called whenever the view size changes.
     * We precompute geometry here for all modes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Skips the rebuild when the size has not changed.
        if (w == oldw && h == oldh)
            return;

        borderRect = new RectF(0, 0, w, h);

        viewWidth = w;
        viewHeight = h;

        if(isSlider){
            layoutFillRects(fillValue, w, h);

        } else {
            fillRect = new RectF(
                    0,
                    percentToY(fillValue),
                    w,
                    h
            );

            topRect = new RectF(
                    0,
                    0,
                    w,
                    fillRect.top - 0.1f
            );
        }

        // The inset equals the grid stroke width so that lines stay clear of the edges. It must be
        // set before updateLines runs.
        lineInset = (int)gridPaint.getStrokeWidth();
        updateLines();
    }

    @Override
    public void setBrightness(float brightness) {
        // Ignored unless lcdOn is set, and changes of 0.01 or less are skipped. Re-applying each
        // stored base colour re-blends it at the new brightness.
        if(!lcdOn)
            return;
        else if(Math.abs(this.brightness - brightness) > 0.01f) {
            this.brightness = brightness;
            setBarBorderColor(borderColor);
            setBarColor(barColor);
            setBarBackColor(backColor);
            invalidate();
        }
    }

    public void setColor(int color) {
        barPaint.setColor(color);
    }

    public void setFillPercentage01(float fraction) {
        // Takes a 0..1 fraction, so 0.5 becomes 50 percent.
        setPercent(fraction * 100f, false);
    }

    public void setIsSlider(boolean slider) {
        isSlider = slider;
    }

    public void setMaxScaleVal(float maxScaleVal) {
        // Floored at 1 so that the divisions by maxScale in the layout code never see zero or a
        // negative scale.
        maxScale = Math.max(1f, maxScaleVal);
    }


    /**
     * Converts RPM to a 0..1 fraction of the maximum. Propeller or engine arrays for the
     * configured engine are used only when the view supports RPM and the data is flight data;
     * otherwise the store's generic RPM is used. A missing maximum gives 0. Example: 1800 of 2400
     * gives 0.75, which is drawn as 75 percent.
     */
    public void setRpm(DataStore data) {
        float currValue, maxValue;
        if(supportsRpm && data instanceof FlightDataStore){
            FlightDataStore flight = (FlightDataStore)data;
            if(useProperRpm){
                maxValue = flight.mPropMaxRpms()[engineIndex];
                currValue = flight.mPropRpms()[engineIndex];
            }else{
                maxValue = flight.mEngineMaxRpms()[engineIndex];
                currValue = flight.mEngineRpms()[engineIndex];
            }
            //Fraction of the max value, 0 when no max is known
            if(maxValue > 0)
                currValue = currValue / maxValue;
            else
                currValue = 0f;
        }else{
            currValue = data.mMaxRpm() > 0 ? data.mRpm() / data.mMaxRpm() : 0f;
        }

        setFillPercentage01(currValue);
    }
}

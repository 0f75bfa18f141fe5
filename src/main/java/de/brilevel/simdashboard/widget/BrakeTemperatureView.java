/*
 * Shows four brake temperatures as four colored discs in the corners, with the numbers drawn in a
 * band between the front and rear rows. Readings arrive in unit 0 through setTemperatures or
 * updateTemperatures. They are converted to the display unit and passed to the overlay as whole
 * numbers. Each reading also becomes a disc color, blended between cold, optimal, warm and hot
 * colors across the optimal, warm, too-hot and max thresholds. applyPreferences reads thresholds,
 * font and colors from JSON and then forces a recolor, and onSizeChanged places the children by
 * hand because onLayout does nothing.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;
import app.util.DensityUtils;

public class BrakeTemperatureView extends ViewGroup implements PreferenceReceiver, JsonPreferenceReceiver  {
    /**
     * Colors that colorForTemp blends; of these, applyPreferences can change only the cold color
     * and the brake shoe color.
     */
    private int coldColor = Color.argb(255, 195, 195, 195);
    private int optimalColor = Color.argb(255, 0, 255, 0);
    private int warmColor = Color.argb(255, 255, 240, 0);
    private int hotColor = Color.argb(255, 255, 40, 0);
    private int brakeShoeColor = Color.argb(255, 180, 0, 0);

    private AspectRatioHelper viewSizer;
    private BrakeDiscView discFrontLeft, discFrontRight, discRearLeft, discRearRight;
    /**
     * Thresholds are held in the current display unit and converted whenever the unit changes;
     * warmTemp sits halfway between optimal and too hot, which is 340 with these defaults.
     */
    private int optimalTemp = 300;
    private int tooHotTemp = 380;
    private int warmTemp = optimalTemp + (tooHotTemp - optimalTemp) / 2;
    /**
     * Upper end of the last color blend; at or above it a disc is fully hot. It is always
     * recomputed from 800 in unit 0, never from its previous value.
     */
    private int maxTemp = 800;

    private ValueOverlayView valueOverlay;
    /**
     * Temperature each disc was last colored for, in the display unit; new readings are compared
     * against it to skip small changes.
     */
    private float tempFrontLeft = 0f, tempFrontRight = 0f, tempRearLeft = 0f, tempRearRight = 0f;
    /**
     * Current display unit; 0 is the unit that incoming readings and preference thresholds are
     * given in.
     */
    private int unit = 0;
    /**
     * Minimum change before a disc is recolored; 5 is what updateChangeThreshold yields for the
     * default 300 and 380 thresholds.
     */
    private float changeThreshold = 5f;

    public BrakeTemperatureView(Context context) {
        super(context);
        init();
    }

    /**
     * One sixteenth of the optimal-to-too-hot span, truncated, but never below 1: a span of 80
     * gives 5, while the smallest allowed span of 3 gives 0, which is raised to 1.
     */
    private void updateChangeThreshold() {
        changeThreshold = Math.max(1, (int)((tooHotTemp - optimalTemp) / 16f));
    }

    /**
     * Picks the blend by range. At or above maxTemp the result is hot and at or below optimalTemp
     * it is cold; otherwise the position within its band becomes a 0 to 1 fraction for
     * ArgbEvaluator. With defaults, 360 falls in (340, 380] and blends from the optimal color
     * toward the warm color.
     */
    private int colorForTemp(float temp){
        if (temp >= maxTemp)
            return hotColor;
        if (temp <= optimalTemp)
            return coldColor;

        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        if (temp > optimalTemp && temp <= warmTemp)
            return (int) argbEvaluator.evaluate(GeometryUtils.mapRange(temp, optimalTemp, warmTemp, 0f, 1f), coldColor, optimalColor);
        if (temp > warmTemp && temp <= tooHotTemp)
            return (int) argbEvaluator.evaluate(GeometryUtils.mapRange(temp, warmTemp, tooHotTemp, 0f, 1f), optimalColor, warmColor);

        return (int) argbEvaluator.evaluate(GeometryUtils.mapRange(temp, tooHotTemp, maxTemp, 0f, 1f), warmColor, hotColor);
    }

    public static float getScale(String sizeType) {
        return 1.0f;
    }

    /**
     * Adds the four discs before the overlay so the numbers are drawn over them, then forces a
     * first coloring with the zero temperatures, which all come out in the cold color.
     */
    public void init() {
        DensityUtils.initDensity(this);
        viewSizer = new AspectRatioHelper(1.0f, 1.0f);
        addView(discFrontLeft = new BrakeDiscView(getContext()));
        addView(discFrontRight = new BrakeDiscView(getContext()));
        addView(discRearLeft = new BrakeDiscView(getContext()));
        addView(discRearRight = new BrakeDiscView(getContext()));
        addView(valueOverlay = new ValueOverlayView(getContext()));
        updateTemperatures(tempFrontLeft, tempFrontRight, tempRearLeft, tempRearRight, unit, true);
    }

    /**
     * Forces recoloring only when the unit changes, because the stored per-disc temperatures would
     * then be compared with readings in a different unit.
     */
    public void setTemperatures(float frontLeft, float frontRight, float rearLeft, float rearRight, int temperatureUnit){
        updateTemperatures(frontLeft, frontRight, rearLeft, rearRight, temperatureUnit, unit != temperatureUnit);
    }

    @Override
    public boolean applyPreferences(String jsonPref){
        if(jsonPref == null)
            return false;
        try{
            JSONObject prefs = JsonUtils.parseJsonObject(jsonPref);
            // Preference temperatures are given in unit 0 and converted to the current unit before
            // use.
            if(prefs.has("widgetpref_optimal_temp"))
                optimalTemp = UnitConverter.convertInt(0, unit, prefs.getInt("widgetpref_optimal_temp"));
            if(prefs.has("widgetpref_temp_toohigh")) {
                int prefTemp = UnitConverter.convertInt(0, unit, prefs.getInt("widgetpref_temp_toohigh"));
                // Keeps too hot at least 3 above optimal so the warm band stays positive; for
                // example, optimal 300 with a too-high value of 290 becomes 303.
                if(prefTemp <= optimalTemp)
                    prefTemp = optimalTemp + 3;
                tooHotTemp = prefTemp;
            }
            // Repeats the check for the case where only the optimal temperature was given and it
            // moved up to or past the existing too-hot value.
            if(tooHotTemp <= optimalTemp)
                tooHotTemp = optimalTemp + 3;
            warmTemp = optimalTemp + (((tooHotTemp - optimalTemp) / 2));
            updateChangeThreshold();
            // Clears the font first so that preferences without a usable font return the overlay
            // to the default typeface.
            valueOverlay.setTypeface(null);
            if(prefs.has("widgetpref_font")) {
                String fontName = prefs.getString("widgetpref_font");
                if (!TextUtils.isEmpty(fontName)) {
                    Typeface tf = TypefaceCache.getInstance().loadTypeface(getContext(), fontName);
                    if (tf != null) {
                        valueOverlay.setTypeface(tf);
                        valueOverlay.invalidate();
                    }
                }
            }
            if(prefs.has("widgetpref_coldcolor"))
                coldColor = prefs.getInt("widgetpref_coldcolor");
            if(prefs.has("widgetpref_brakeshoecolor")) {
                brakeShoeColor = prefs.getInt("widgetpref_brakeshoecolor");
                discFrontLeft.setBrakeShoeColor(brakeShoeColor);
                discFrontRight.setBrakeShoeColor(brakeShoeColor);
                discRearLeft.setBrakeShoeColor(brakeShoeColor);
                discRearRight.setBrakeShoeColor(brakeShoeColor);
            }
            if(prefs.has("widgetpref_fontcolor")) {
                valueOverlay.setTextColor(prefs.getInt("widgetpref_fontcolor"));
                valueOverlay.invalidate();
            }
            // Forces all four discs to be recolored with the stored temperatures so that new
            // thresholds and colors show at once.
            updateTemperatures(tempFrontLeft, tempFrontRight,tempRearLeft, tempRearRight, unit, true);
        }
        catch (JSONException ignored) {
        }
        // Returns false on every path; after a JSONException, settings read before the failing key
        // stay applied.
        return false;
    }

    public void updateTemperatures(float frontLeft, float frontRight, float rearLeft, float rearRight, int temperatureUnit, boolean force){
        // On a unit change the thresholds are converted from the old unit, and the change
        // threshold is recomputed from the new span before any reading is compared.
        if(unit != temperatureUnit){
            int oldUnit = unit;
            unit = temperatureUnit;
            warmTemp = UnitConverter.convertInt(oldUnit, unit, warmTemp);
            optimalTemp = UnitConverter.convertInt(oldUnit, unit, optimalTemp);
            tooHotTemp = UnitConverter.convertInt(oldUnit, unit, tooHotTemp);
            // Derived from the fixed 800 in unit 0, so it depends only on the current unit and not
            // on earlier switches.
            maxTemp = UnitConverter.convertInt(0, unit, 800);
            updateChangeThreshold();
        }

        int updateColor;
        // Incoming values are in unit 0 and get converted to the display unit
        if(unit != 0){
            frontLeft = UnitConverter.convert(0, unit, frontLeft);
            frontRight = UnitConverter.convert(0, unit, frontRight);
            rearLeft = UnitConverter.convert(0, unit, rearLeft);
            rearRight = UnitConverter.convert(0, unit, rearRight);
        }
        // The overlay always receives the truncated values and redraws itself only when one of
        // them changed.
        valueOverlay.setValues((int)frontLeft, (int)frontRight, (int)rearLeft, (int)rearRight, unit);
        //Front-Left
        if(force || Math.abs(tempFrontLeft - frontLeft) > changeThreshold) {
            updateColor = colorForTemp(frontLeft);
            discFrontLeft.setColor(updateColor);
            discFrontLeft.invalidate();
            tempFrontLeft = frontLeft;
        }
        //Front-Right
        if(force || Math.abs(tempFrontRight - frontRight) > changeThreshold) {
            updateColor = colorForTemp(frontRight);
            discFrontRight.setColor(updateColor);
            discFrontRight.invalidate();
            tempFrontRight = frontRight;
        }
        //Rear-Left
        if(force || Math.abs(tempRearLeft - rearLeft) > changeThreshold) {
            updateColor = colorForTemp(rearLeft);
            discRearLeft.setColor(updateColor);
            discRearLeft.invalidate();
            tempRearLeft = rearLeft;
        }
        //Rear-Right
        if(force || Math.abs(tempRearRight - rearRight) > changeThreshold) {
            updateColor = colorForTemp(rearRight);
            discRearRight.setColor(updateColor);
            discRearRight.invalidate();
            tempRearRight = rearRight;
        }
    }

    /**
     * Left empty because children are positioned in onSizeChanged with layout plus setX and setY.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewSizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(viewSizer.getMeasuredWidth(), viewSizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Each disc is a square 40% of the width, laid out at the origin and moved to its corner
        // with setX and setY. For 200x200 the discs are 80 px, the right ones sit at x 120 and the
        // rear ones at y 120.
        int containerSize = (int)(w * 0.4f);
        discFrontLeft.layout(0,0,containerSize,containerSize);
        discFrontLeft.invalidate();
        discFrontRight.layout(0,0,containerSize,containerSize);
        discFrontRight.invalidate();
        discFrontRight.setX(w - containerSize);
        discRearLeft.layout(0,0,containerSize,containerSize);
        discRearLeft.invalidate();
        discRearLeft.setY(h - containerSize);
        discRearRight.layout(0,0,containerSize,containerSize);
        discRearRight.invalidate();
        discRearRight.setX(w - containerSize);
        discRearRight.setY(h - containerSize);

        // The overlay fills the band between the two disc rows: for 200x200 it is 200x40 placed at
        // y 80, with 16 px text (40% of the band). layout() already fired the overlay's size
        // callback with the old text size, so setTextSize recomputes the text points.
        valueOverlay.layout(0, 0, w, h - containerSize * 2);
        valueOverlay.setY(containerSize);
        valueOverlay.setTextSize((h - containerSize * 2) * 0.4f);
    }

    private class ValueOverlayView extends View{
        private Paint textPaint;
        private int frontValue, frontRightValue, rearLeftValue, rearRightValue;
        /**
         * Text anchor points in overlay coordinates, rebuilt by layoutPoints whenever size, text
         * size or typeface changes.
         */
        private Point frontLeftPoint = new Point(0,0);
        private Point frontRightPoint = new Point(0,0);
        private Point rearLeftPoint = new Point(0,0);
        private Point rearRightPoint = new Point(0,0);

        public ValueOverlayView(Context context) {
            super(context);
            initPaint();
        }

        /**
         * Centers each number under a disc column: x lies half of 40% of the width in from each
         * edge, and y at a quarter and three quarters of the height. dY is half of descent plus
         * ascent, and ascent is negative, so subtracting it moves the baseline down until the text
         * is vertically centered on those lines. For a 200x40 overlay the x values are 40 and 160.
         */
        private void layoutPoints(){
            int value = (int)(getWidth() * 0.4f);
            float dY = textPaint.descent() + textPaint.ascent();
            dY /= 2.0;
            frontLeftPoint = new Point((int)(value / 2f), (int)((getHeight() / 2f) / 2f - dY));
            frontRightPoint = new Point(getWidth() - (int)(value / 2f), (int)((getHeight() / 2f) / 2f - dY));
            rearLeftPoint = new Point((int)(value / 2f), (int)(((getHeight() / 2f) + (getHeight() / 2f) / 2f) - dY));
            rearRightPoint = new Point(getWidth() - (int)(value / 2f), (int)(((getHeight() / 2f) + (getHeight() / 2f) / 2f) - dY));
        }

        private void initPaint(){
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        /**
         * Invalidates only when at least one value differs from the one shown, so unchanged
         * readings cause no redraw.
         */
        public void setValues(int frontLeft, int frontRight, int rearLeft, int rearRight, int unit){
            boolean needUpdate = false;
            if(frontValue != frontLeft){
                this.frontValue = frontLeft;
                needUpdate = true;
            }
            if(frontRightValue != frontRight){
                this.frontRightValue = frontRight;
                needUpdate = true;
            }
            if(rearLeftValue != rearLeft){
                this.rearLeftValue = rearLeft;
                needUpdate = true;
            }
            if(rearRightValue != rearRight){
                this.rearRightValue = rearRight;
                needUpdate = true;
            }
            if(needUpdate)
                invalidate();
        }

        /**
         * Does not invalidate; applyPreferences calls invalidate after it.
         */
        public void setTextColor(int textColor){
            textPaint.setColor(textColor);
        }

        /**
         * Text size and typeface change ascent and descent, so both setters recompute the anchor
         * points.
         */
        public void setTextSize(float textSize){
            textPaint.setTextSize(textSize);
            layoutPoints();
        }

        public void setTypeface(Typeface tf){
            textPaint.setTypeface(tf);
            layoutPoints();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // frontValue holds the front-left reading.
            canvas.drawText(String.valueOf(frontValue), frontLeftPoint.x, frontLeftPoint.y, textPaint);
            canvas.drawText(String.valueOf(frontRightValue), frontRightPoint.x, frontRightPoint.y, textPaint);
            canvas.drawText(String.valueOf(rearLeftValue), rearLeftPoint.x, rearLeftPoint.y, textPaint);
            canvas.drawText(String.valueOf(rearRightValue), rearRightPoint.x, rearRightPoint.y, textPaint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            layoutPoints();
        }
    }
}

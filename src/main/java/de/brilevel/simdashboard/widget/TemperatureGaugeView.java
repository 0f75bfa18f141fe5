/*
 * Shows four wheel temperatures as the colored corners of a PowerTrainView, with two number rows:
 * front left and right above, rear left and right below. Incoming temperatures come in unit 0 and
 * are converted to unitMode in updateDisplay. The thresholds (optimal, mid, too high, ruined) are
 * always held in the current unit and are converted again whenever the unit changes.
 * applyPreferences reads thresholds given in unit 0, plus font and colors, and then forces every
 * segment to be recolored. Children are placed in onSizeChanged, not in onLayout.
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
import app.util.DensityUtils;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;

public class TemperatureGaugeView extends ViewGroup implements PreferenceReceiver, JsonPreferenceReceiver {

    /**
     * Draws two integers side by side on one line; the left one is stored as topValue and the
     * right one as bottomValue.
     */
    private class ValueLabelView extends View
    {
        private Paint textPaint;
        private int topValue = 0;
        private int bottomValue = 0;
        private Point topPoint = new Point(0,0);
        private Point bottomPoint = new Point(0,0);

        public ValueLabelView(Context context) {
            super(context);
            initPaint();
        }

        /**
         * Positions the text for drawing.
         */
        private void layoutText() {
            // The left value's center x is half of 48% of 80% of the width. For a width of 500
            // that is 400, then 192, then x = 96, and the right value mirrors it at 404.
            final int width = (int) (0.8f * getWidth());
            final int clipWidth = (int) (width * 0.48f);

            // ascent is negative, so this is minus roughly half the glyph height; subtracting it
            // from centerY moves the baseline down so the text sits vertically centered.
            final float textHeight = (textPaint.descent() + textPaint.ascent()) / 2.0f;
            final float centerY = getHeight() / 2.0f;

            topPoint = new Point((int)(clipWidth / 2.0f), (int)(centerY - textHeight));
            bottomPoint = new Point(getWidth() - topPoint.x, topPoint.y);
        }

        private void initPaint() {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        /**
         * unitMode is not used here; a redraw is requested only when a shown value changes.
         */
        public void setValues(int topValue,int bottomValue,int unitMode)
        {
            boolean invalidate = false;
            if(this.topValue != topValue) {
                this.topValue = topValue;
                invalidate = true;
            }
            if(this.bottomValue != bottomValue) {
                this.bottomValue = bottomValue;
                invalidate = true;
            }
            if(invalidate)
                invalidate();
        }

        /**
         * Does not invalidate; callers invalidate after changing the color.
         */
        public void setTextColor(int color)
        {
            textPaint.setColor(color);
        }

        public void setTextSize(float size) {
            textPaint.setTextSize(size);
            layoutText();
        }

        public void setTypeface(Typeface newFont)
        {
            textPaint.setTypeface(newFont);
            layoutText();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawText(String.valueOf(topValue),topPoint.x,topPoint.y,textPaint);
            canvas.drawText(String.valueOf(bottomValue),bottomPoint.x,bottomPoint.y,textPaint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            layoutText();
        }
    }

    private PowerTrainView powerTrainView;
    private ValueLabelView topLabel;
    private ValueLabelView bottomLabel;
    private int currentUnit = 0;
    /**
     * The smallest temperature change, in the current unit, that makes a corner get recolored; it
     * is recomputed by updateStep.
     */
    private float stepSize = 4;
    private float lastTemp1 = 0.0f;
    private float lastTemp2 = 0.0f;
    private float lastTemp3 = 0.0f;
    private float lastTemp4 = 0.0f;
    private AspectRatioHelper aspectHelper;

    //region Settings
    private int[] segmentColors = new int[4];
    private int coldColor;
    private int normalColor;
    private int warmColor;
    private int hotColor;
    /**
     * These four thresholds are in currentUnit, not necessarily in unit 0.
     */
    private int optimalTemp;
    private int tooHighTemp;
    private int ruinedTemp;
    private int midTemp;
    //endregion

    public static float scaleFor(String theme) {
        // Returns 0.9 whatever theme is passed.
        return 0.9f;
    }

    public TemperatureGaugeView(Context context) {
        super(context);

        coldColor = Color.argb(255, 195, 195, 195);
        normalColor = Color.argb(255, 111, 217, 22);
        warmColor = Color.argb(255, 255, 223, 84);
        hotColor = Color.argb(255, 194, 0, 4);
        optimalTemp = 160;
        tooHighTemp = 230;
        // With these defaults midTemp is 160 + 70/2 = 195.
        midTemp = optimalTemp + (tooHighTemp - optimalTemp) / 2;
        ruinedTemp = 300;

        init();
    }

    private void updateStep() {
        // One sixteenth of the optimal-to-too-high span, truncated, with a minimum of 1; the
        // defaults give 70/16 = 4.375, so 4.
        stepSize = Math.max(1,(int)((float)(tooHighTemp - optimalTemp)/16.0f));
    }

    /**
     * Picks a color by band: cold up to optimal, a blend from cold to normal up to mid, normal to
     * warm up to too high, warm to hot up to ruined, and hot from ruined upward. With the
     * defaults, 150 gives cold, 200 falls in the normal-to-warm band and 300 gives hot.
     */
    private int colorForTemp(float temp) {
        if(temp >= ruinedTemp) {
            return hotColor;
        }

        if(temp <= optimalTemp) {
            return coldColor;
        }

        ArgbEvaluator eval = new ArgbEvaluator();

        if(temp > optimalTemp && temp <= midTemp) {
            return (int) eval.evaluate(GeometryUtils.mapRange(temp, optimalTemp, midTemp, 0, 1), coldColor, normalColor);
        }

        if(temp > midTemp && temp <= tooHighTemp) {
            return (int) eval.evaluate(GeometryUtils.mapRange(temp, midTemp, tooHighTemp, 0, 1), normalColor, warmColor);
        }

        return (int) eval.evaluate(GeometryUtils.mapRange(temp, tooHighTemp, ruinedTemp, 0, 1), warmColor, hotColor);
    }

    public void init() {
        DensityUtils.initDensity(this);
        aspectHelper = new AspectRatioHelper(0.9f, 1.0f);

        //Setup data
        for(int i=0;i<4;i++)
            segmentColors[i] = coldColor;

        powerTrainView = new PowerTrainView(getContext());
        this.addView(powerTrainView);

        topLabel = new ValueLabelView(getContext());
        this.addView(topLabel);

        bottomLabel = new ValueLabelView(getContext());
        this.addView(bottomLabel);

        // The forced first pass with all zeros colors every corner cold, since 0 is at or below
        // optimalTemp.
        updateDisplay(lastTemp1, lastTemp2, lastTemp3, lastTemp4, currentUnit, true);
    }

    /**
     * Updates gauge to the given values.
     * @param unitMode the unit of those values
     */
    public void setValues(float temp_fl, float temp_fr, float temp_rl, float temp_rr, int unitMode) {
        // A change of unit forces all four corners to be recolored, because the stored last
        // temperatures were in the old unit.
        boolean force = (currentUnit != unitMode);
        updateDisplay(temp_fl, temp_fr, temp_rl, temp_rr, unitMode, force);
    }

    @Override
    public boolean applyPreferences(String settings) {
        boolean reconfigured = false;

        if(settings == null)
            return false;

        try {
            JSONObject i = JsonUtils.parseJsonObject(settings);

            if(i.has("widgetpref_optimal_temp")) {
                // Preference thresholds are given in unit 0 and are converted into the unit
                // currently shown.
                optimalTemp = UnitConverter.convertInt(0, currentUnit, i.getInt("widgetpref_optimal_temp"));
            }

            if(i.has("widgetpref_temp_toohigh")) {
                tooHighTemp = UnitConverter.convertInt(0, currentUnit, i.getInt("widgetpref_temp_toohigh"));
                if(tooHighTemp <= optimalTemp)
                {
                    tooHighTemp = optimalTemp + 3;
                }
            }

            // Runs even when only optimalTemp changed, so too high always stays above optimal; for
            // example, optimal 240 with too high 230 gives too high 243.
            if(tooHighTemp <= optimalTemp)
            {
                tooHighTemp = optimalTemp + 3;
            }

            if(i.has("widgetpref_temp_ruined")) {
                ruinedTemp = UnitConverter.convertInt(0, currentUnit, i.getInt("widgetpref_temp_ruined"));
                if(ruinedTemp <= tooHighTemp)
                {
                    // A ruined value at or below too high is replaced by too high plus 20% of it,
                    // at least 5; too high 230 gives 230 + 46 = 276.
                    ruinedTemp = Math.max(5, (int)(tooHighTemp * 0.2)) + tooHighTemp;
                }
            }

            //Mid temperature lies halfway between optimal and too high
            midTemp = (int)(optimalTemp + (tooHighTemp - optimalTemp)/2.0);

            updateStep();

            //Font
            topLabel.setTypeface(null);
            bottomLabel.setTypeface(null);
            if (i.has("widgetpref_font")) {
                String fontFile = i.getString("widgetpref_font");
                if (!TextUtils.isEmpty(fontFile)) {
                    Typeface font = TypefaceCache.getInstance().loadTypeface(getContext(), fontFile);
                    if (font != null) {
                        topLabel.setTypeface(font);
                        topLabel.invalidate();

                        bottomLabel.setTypeface(font);
                        bottomLabel.invalidate();
                    }
                }
            }

            if (i.has("widgetpref_coldcolor")) {
                // The segment colors are not updated here; the forced updateDisplay below recolors
                // them with the new cold color.
                coldColor = i.getInt("widgetpref_coldcolor");
            }

            if(i.has("widgetpref_powertraincolor")) {
                powerTrainView.setPowerTrainColor(i.getInt("widgetpref_powertraincolor"));
                powerTrainView.invalidate();
            }

            if (i.has("widgetpref_fontcolor")) {
                int fontColor = i.getInt("widgetpref_fontcolor");
                topLabel.setTextColor(fontColor);
                topLabel.invalidate();
                bottomLabel.setTextColor(fontColor);
                bottomLabel.invalidate();
            }

            // The last temperatures are stored in the current unit, but updateDisplay expects unit
            // 0, so they are converted back before the forced redraw.
            updateDisplay(UnitConverter.convert(currentUnit, 0, lastTemp1), UnitConverter.convert(currentUnit, 0, lastTemp2),
                    UnitConverter.convert(currentUnit, 0, lastTemp3), UnitConverter.convert(currentUnit, 0, lastTemp4), currentUnit, true);
        }
        catch (JSONException ex) {
        }
        return reconfigured;
    }

    /**
     * Updates the display to the new values if something changed.
     */
    public void updateDisplay(float temp_fl, float temp_fr, float temp_rl, float temp_rr, int unitMode, boolean forceRedraw) {
        // Set when any corner is recolored, so the power train is only updated when a color
        // actually changed.
        boolean redraw = false;

        //Unit changes
        if (currentUnit != unitMode)
        {
            //Convert the thresholds from the old unit to the new one
            int oldUnit = currentUnit;
            // The thresholds are converted from the old unit to the new one before any color is
            // looked up.
            currentUnit = unitMode;
            midTemp = UnitConverter.convertInt(oldUnit, unitMode, midTemp);
            optimalTemp = UnitConverter.convertInt(oldUnit, unitMode, optimalTemp);
            tooHighTemp = UnitConverter.convertInt(oldUnit, unitMode, tooHighTemp);
            ruinedTemp = UnitConverter.convertInt(oldUnit, unitMode, ruinedTemp);

            updateStep();
        }

        // Unit 0 is the unit the input comes in, so it needs no conversion.
        if (unitMode != 0) {
            temp_fl = UnitConverter.convert(0, unitMode, temp_fl);
            temp_fr = UnitConverter.convert(0, unitMode, temp_fr);
            temp_rl = UnitConverter.convert(0, unitMode, temp_rl);
            temp_rr = UnitConverter.convert(0, unitMode, temp_rr);
        }

        // The labels show truncated integers and are refreshed on every call, whatever stepSize
        // is.
        topLabel.setValues((int)temp_fl, (int)temp_fr, unitMode);
        bottomLabel.setValues((int)temp_rl, (int)temp_rr, unitMode);

        //Recolor segments whose temperature changed by more than a step
        if(forceRedraw || Math.abs(lastTemp1 - temp_fl) > stepSize) {
            redraw = true;
            segmentColors[0] = colorForTemp(temp_fl);
            lastTemp1 = temp_fl;
        }
        if(forceRedraw || Math.abs(lastTemp2 - temp_fr) > stepSize) {
            redraw = true;
            segmentColors[1] = colorForTemp(temp_fr);
            lastTemp2 = temp_fr;
        }
        if(forceRedraw || Math.abs(lastTemp3 - temp_rl) > stepSize) {
            redraw = true;
            segmentColors[2] = colorForTemp(temp_rl);
            lastTemp3 = temp_rl;
        }
        if(forceRedraw || Math.abs(lastTemp4 - temp_rr) > stepSize) {
            redraw = true;
            segmentColors[3] = colorForTemp(temp_rr);
            lastTemp4 = temp_rr;
        }

        if(redraw) {
            // All four colors are passed each time, including the ones that did not change.
            powerTrainView.setCornerColors(segmentColors[0], segmentColors[1], segmentColors[2], segmentColors[3]);
        }
    }

    /**
     * We manually call the children layouting in onSizeChanged, so we ignore this one here.
     */
    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(aspectHelper.getMeasuredWidth(), aspectHelper.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The power train gets a height of 80% of the width and is centered vertically, with the
        // labels in the strips above and below. For w=450 and h=500: used is 360, rem is 70, the
        // bottom label starts at y 430 and the text size is 56.
        int usedHeight = (int) (w * 0.8f);
        int remHeight = (int) ((h - usedHeight) / 2.0f);

        //Setup positions
        powerTrainView.layout(0, 0, w, usedHeight);
        powerTrainView.setY(remHeight);

        topLabel.layout(0, 0, w, remHeight);
        topLabel.setTextSize(remHeight * 0.8f);

        bottomLabel.layout(0, 0, w, remHeight);
        bottomLabel.setY(h - remHeight);
        bottomLabel.setTextSize(remHeight * 0.8f);
    }

}

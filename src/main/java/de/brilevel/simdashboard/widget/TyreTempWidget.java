/*
 * Shows temperatures for four tyres, three zones each, as coloured zones in a grid view and as
 * numbers in two label rows. Callers pass unit-0 values through setValues or update. update
 * converts them to the display unit, gives rows 0–1 to the upper labels and rows 2–3 to the lower
 * ones, and recolours only zones that moved more than the tolerance unless forced. Threshold
 * temperatures are kept in the display unit and converted whenever the unit changes.
 * applyPreferences resets thresholds, fonts and colours, then reruns a forced update.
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

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;

public class TyreTempWidget extends ViewGroup implements PreferenceReceiver, JsonPreferenceReceiver  {

    private AspectRatioHelper sizer;
    private IndicatorGridView powerTrainView;
    private TempLabelView upperView;
    private TempLabelView lowerView;

    /**
     * Rows are tyres and columns are zones; values keeps the last accepted temperature in the
     * display unit, and colors keeps the colour chosen for it. Both are updated together in
     * update.
     */
    private int[][] values = new int[4][3];
    private int[][] colors = new int[4][3];

    /**
     * Unit that thresholds and stored values are currently expressed in; unit 0 is the one
     * incoming values use.
     */
    private int unitIndex = 0;

    /**
     * Width-to-height ratio given to the sizer and returned as the default scale.
     */
    private static final float SIZE_RATIO = 1.1F;
    /**
     * Minimum change in a zone, in display units, before update recolours it; it is derived from
     * the optimal-to-hot span.
     */
    private float tolerance = 4.0F;

    private int coldColor = Color.argb(255, 195, 195, 195);
    private int optimalColor = Color.argb(255, 111, 217, 22);
    private int warnColor = Color.argb(255, 255, 223, 84);
    private int hotColor = Color.argb(255, 194, 0, 4);
    private int optimalTemp = 160;
    private int tooHotTemp = 230;
    /**
     * Midpoint of the optimal-to-hot range: with the defaults, 160 + (230 - 160) / 2 = 195. It
     * must be recomputed whenever either bound changes.
     */
    private int midTemp = optimalTemp + ((tooHotTemp - optimalTemp) / 2);
    private int ruinedTemp = 300;

    public TyreTempWidget(Context context) {
        super(context);
        init();
    }

    private void updateTolerance(){
        // One sixteenth of the optimal-to-hot span, at least 1. With the defaults, 70 / 16 =
        // 4.375, which truncates to 4.
        tolerance = Math.max(1, (int)((tooHotTemp - optimalTemp) /16.0F));
    }

    /**
     * At or above ruined returns the hot colour, and at or below optimal returns the cold colour.
     * Between these, the fraction from mapRange blends cold to optimal up to mid, optimal to warn
     * up to too-hot, then warn to hot. With the defaults, 200 lies above 195 and at most 230, so
     * it blends optimal toward warn.
     */
    private int colorForTemp(float temp){
        if(temp >= ruinedTemp){
            return hotColor;
        }else if(temp <= optimalTemp){
            return coldColor;
        }

        ArgbEvaluator evaluator = new ArgbEvaluator();

        if(temp > optimalTemp && temp <= midTemp ) {
            return (int) evaluator.evaluate(GeometryUtils.mapRange(temp, optimalTemp, midTemp, 0.0f, 1.0f), coldColor, optimalColor);
        }else if(temp > midTemp && temp <= tooHotTemp){
            return (int) evaluator.evaluate(GeometryUtils.mapRange(temp, midTemp, tooHotTemp, 0.0f, 1.0f), optimalColor, warnColor);
        }else{ // temp > tooHot && temp < ruinedTemp
            return (int) evaluator.evaluate(GeometryUtils.mapRange(temp, tooHotTemp, ruinedTemp, 0.0f, 1.0f), warnColor, hotColor);
        }
    }

    /**
     * Ignores the config and returns the fixed ratio.
     */
    public static float defaultScale(String configJson){
        return SIZE_RATIO;
    }

    public void init() {

        DensityUtils.initDensity(this);

        sizer = new AspectRatioHelper(SIZE_RATIO, 1.0F);

        // Every zone starts at 0 with the cold colour.
        for(int i=0; i<4; i++){
            for(int j=0; j<3; j++){
                this.colors[i][j] = coldColor;
                this.values[i][j] = 0;
            }
        }

        this.powerTrainView = new IndicatorGridView(getContext());
        addView(powerTrainView);

        this.upperView = new TempLabelView(getContext(), true);
        addView(this.upperView);

        this.lowerView = new TempLabelView(getContext(), false);
        addView(this.lowerView);

        // A forced first update fills both label rows and the grid with these starting values.
        update(values, unitIndex, true);
    }

    public void setValues(float leftFrontTemp, float leftFrontTempInner, float leftFrontTempOuter,
                          float leftRearTemp, float leftRearTempInner, float leftRearTempOuter,
                          float rightFrontTemp, float rightFrontTempInner, float rightFrontTempOuter,
                          float rightRearTemp, float rightRearTempInner, float rightRearTempOuter,
                          int unitIndex, boolean force) {

        // Casts truncate, so 89.9 becomes 89. Rows 1 and 3 are filled outer, inner, then the plain
        // value, the reverse of the order used for rows 0 and 2.
        int[][] values = new int[4][3];

        values[0][0] = (int)leftFrontTemp;
        values[0][1] = (int)leftFrontTempInner;
        values[0][2] = (int)leftFrontTempOuter;
        values[1][0] = (int)leftRearTempOuter;
        values[1][1] = (int)leftRearTempInner;
        values[1][2] = (int)leftRearTemp;
        values[2][0] = (int)rightFrontTemp;
        values[2][1] = (int)rightFrontTempInner;
        values[2][2] = (int)rightFrontTempOuter;
        values[3][0] = (int)rightRearTempOuter;
        values[3][1] = (int)rightRearTempInner;
        values[3][2] = (int)rightRearTemp;

        update(values, unitIndex, force);
    }

    @Override
    public boolean applyPreferences(String configJson) {

        // Returns false for every input; a null config changes nothing.
        if(configJson == null) return false;

        try {
            JSONObject json = JsonUtils.parseJsonObject(configJson);

            if(json.has("widgetpref_optimal_temp")){
                // Config temperatures are read as unit 0 and converted to the current display
                // unit, the unit the thresholds are kept in.
                int fromUnit = 0;
                optimalTemp = UnitConverter.convertInt(fromUnit, unitIndex, json.getInt("widgetpref_optimal_temp"));
            }

            if(json.has("widgetpref_temp_toohigh")){
                int fromUnit = 0;
                tooHotTemp = UnitConverter.convertInt(fromUnit, unitIndex, json.getInt("widgetpref_temp_toohigh"));
                if(tooHotTemp <= optimalTemp) tooHotTemp = optimalTemp + 3;
            }
            // Too-hot must stay above optimal, otherwise it becomes optimal + 3 (optimal 200 with
            // too-hot 190 gives 203). The check repeats outside the key test because a new optimal
            // alone can reach the old too-hot.
            if(tooHotTemp <= optimalTemp) tooHotTemp = optimalTemp + 3;

            if(json.has("widgetpref_temp_ruined")){
                int fromUnit = 0;
                ruinedTemp = UnitConverter.convertInt(fromUnit, unitIndex, json.getInt("widgetpref_temp_ruined"));
                // A ruined limit at or below too-hot moves above it by 20% of too-hot, at least 5:
                // too-hot 230 gives 230 + 46 = 276. This check runs only when the key is present.
                if(ruinedTemp <= tooHotTemp) ruinedTemp = tooHotTemp + Math.max(5, (int) (tooHotTemp * 0.2));
            }

            // Mid and tolerance depend on the bounds set above, so they are recomputed after them.
            midTemp = optimalTemp + ((tooHotTemp - optimalTemp) / 2);

            updateTolerance();

            // The font is reset first, so a removed preference, an empty path or a typeface that
            // fails to load leaves the labels on the default typeface.
            upperView.setTypeface(null);
            lowerView.setTypeface(null);
            if(json.has("widgetpref_font")){
                String fontPath = json.getString("widgetpref_font");
                if (!TextUtils.isEmpty(fontPath)) {
                    Typeface tf = TypefaceCache.getInstance().loadTypeface(getContext(), fontPath);
                    if (tf != null) {
                        upperView.setTypeface(tf);
                        upperView.invalidate();
                        lowerView.setTypeface(tf);
                        lowerView.invalidate();
                    }
                }
            }

            if(json.has("widgetpref_coldcolor")){
                coldColor = json.getInt("widgetpref_coldcolor");
            }

            if(json.has("widgetpref_powertraincolor")){
                powerTrainView.setPowerTrainColor(json.getInt("widgetpref_powertraincolor"));
                powerTrainView.invalidate();
            }

            if(json.has("widgetpref_fontcolor")){
                upperView.setTextColor(json.getInt("widgetpref_fontcolor"));
                upperView.invalidate();
                lowerView.setTextColor(json.getInt("widgetpref_fontcolor"));
                lowerView.invalidate();
            }

            // Forced so the new thresholds and cold colour apply to every zone, not only to zones
            // that moved. Stored values are in the display unit, so they go back to unit 0 first.
            int[][] baseValues = new int[4][3];
            for(int i=0; i<4; i++){
                for(int j=0; j<3; j++){
                    baseValues[i][j] = UnitConverter.convertInt(unitIndex, 0, values[i][j]);
                }
            }
            update(baseValues, unitIndex, true);

        } catch (JSONException e) {
        }

        return false;
    }

    public void update(int[][] values, int unitIndex, boolean force) {

        boolean updated = false;

        // On a unit change, the four thresholds are converted from the old unit to the new one and
        // the tolerance is recomputed. midTemp is converted directly, not rebuilt from optimal and
        // too-hot.
        if(this.unitIndex != unitIndex) {
            int fromIndex = this.unitIndex;
            this.unitIndex = unitIndex;
            midTemp = UnitConverter.convertInt(fromIndex, unitIndex, midTemp);
            optimalTemp = UnitConverter.convertInt(fromIndex, unitIndex, optimalTemp);
            tooHotTemp = UnitConverter.convertInt(fromIndex, unitIndex, tooHotTemp);
            ruinedTemp = UnitConverter.convertInt(fromIndex, unitIndex, ruinedTemp);
            updateTolerance();
        }

        // The conversion writes into the caller's array, which is left in the display unit
        // afterwards.
        if(unitIndex != 0){
            int fromUnit = 0; /*We store Celsius internally*/
            for(int i=0; i< 4; i++){
                for(int j=0; j< 3; j++){
                    values[i][j] = UnitConverter.convertInt(fromUnit, unitIndex, values[i][j]);
                }
            }
        }

        // Each label view redraws only if one of its numbers changed.
        upperView.setValues(Arrays.copyOfRange(values, 0,2));
        lowerView.setValues(Arrays.copyOfRange(values, 2,4));

        for(int i=0; i<4;i++){
            for(int j=0; j<3; j++){
                // With tolerance 4, a move from 180 to 184 keeps the old colour and stored value,
                // while 185 replaces both. Because of this, small changes neither repaint the grid
                // nor shift the stored baseline.
                if ((force || Math.abs(this.values[i][j] - values[i][j]) > tolerance)) {
                    this.colors[i][j] = colorForTemp(values[i][j]);
                    this.values[i][j] = values[i][j];
                    updated = true;
                }
            }
        }

        // The grid gets new colours only when at least one zone changed.
        if(updated) powerTrainView.setColors(colors);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizer applies the fixed ratio to the parent's constraints.
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The grid is 0.6545 of the width tall and inset on each side by half of 0.1455 of the
        // width. The remaining height is split into two label rows, with text at 0.49 of a row.
        // For example, w=100 and h=91 give a grid height of 65, a border of 7, rows 13 high and a
        // text size of 6.37.
        int ptHeight = (int)(w * 0.6545454f);
        int borderSize = (int)((w * 0.1455f) * 0.5f);
        int textHeight = (int) ((h - ptHeight) / 2.0F);
        float textSize = 0.49F * textHeight;

        this.powerTrainView.layout(borderSize, 0, w-borderSize, ptHeight);
        // Every child is laid out from top 0 and then moved with setY: the grid goes below the
        // upper row and the lower labels go to the bottom row.
        this.powerTrainView.setY(textHeight);
        this.upperView.layout(0,0, w, textHeight);
        this.upperView.setTextSize(textSize);
        this.lowerView.layout(0,0, w, textHeight);
        this.lowerView.setY(h - textHeight);
        this.lowerView.setTextSize(textSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    /**
     * Draws six numbers, three zones for each of two tyres, at points computed from the view size
     * and the paint's text metrics. The upper and lower instances mirror the height of the outer
     * zones.
     */
    private class TempLabelView extends View{

        private Paint paint;
        private Point[][] points = new Point[2][3];
        private int[][] values = new int[2][3];
        private boolean upper;

        public TempLabelView(Context context, boolean upper) {
            super(context);
            this.upper = upper;
            initPaint();
        }

        /**
         * Mirrors the parent's grid geometry: each tyre is 48% of the grid width, the middle zone
         * sits at the tyre centre, and the outer zones are inset by 3% of the grid width.
         * Subtracting half of ascent plus descent centres the text on each line. Outer zones go to
         * 65% of the height in the upper view and 35% in the lower view, so they sit nearer the
         * grid than the middle value at 50%.
         */
        private void layoutPoints(){
            int powerTrainWidth = (int)(getWidth() * 0.6545454f);
            int borderSize = (int)((getWidth() * 0.1455f) * 0.5);
            int tyreWidth = (int)(powerTrainWidth * 0.48F);
            float textHeight = (paint.descent() + paint.ascent()) / 2.0F;
            int tyreBorderSize = (int)(powerTrainWidth * 0.03F);
            int tyreCenter = tyreWidth / 2;

            int y1, y2;
            if(this.upper){
                y1 = (int)(getHeight() * 0.5F - textHeight);
                y2  = (int)(getHeight() * 0.65F - textHeight);
            }else{
                y1  = (int)(getHeight() * 0.5F - textHeight);
                y2  = (int)(getHeight() * 0.35F - textHeight);
            }

            // Row 0 is drawn on the left tyre and row 1 on the right.
            this.points[0][0] = new Point(borderSize + tyreBorderSize, y2);
            this.points[0][1] = new Point(borderSize + tyreCenter, y1);
            this.points[0][2] = new Point(borderSize + tyreWidth - tyreBorderSize, y2);
            this.points[1][0] = new Point(getWidth()-borderSize-tyreWidth + tyreBorderSize,y2);
            this.points[1][1] = new Point(getWidth()-borderSize-tyreCenter, y1);
            this.points[1][2] = new Point(getWidth()-borderSize-tyreBorderSize, y2);
        }

        private void initPaint(){
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setColor(Color.WHITE);
            this.paint.setTextAlign(Paint.Align.CENTER);
        }

        public void setValues(int[][] values){
            boolean changed = false;

            // Input must be two rows with three entries in the first row; anything else is
            // ignored.
            if(values != null && values.length == 2 && values[0].length ==3) {
                for (int i = 0; i < 2; i++) {
                    for (int j = 0; j < 3; j++) {
                        if(this.values[i][j] != values[i][j]){
                            this.values[i][j] = values[i][j];
                            changed = true;
                        }
                    }
                }

                if (changed) {
                    invalidate();
                }
            }
        }

        public void setTextColor(int color){
            // This does not invalidate the view; applyPreferences invalidates after calling it.
            this.paint.setColor(color);
        }

        public void setTextSize(float size){
            // Point heights depend on text metrics, so the points are recomputed whenever the size
            // or the typeface changes.
            this.paint.setTextSize(size);
            layoutPoints();
        }

        public void setTypeface(Typeface typeface){
            this.paint.setTypeface(typeface);
            layoutPoints();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for(int i =0 ; i< 2; i++){
               for(int j =0 ; j< 3; j++){
                   String tempStr = String.valueOf(values[i][j]);
                   Point pt = points[i][j];
                   canvas.drawText(tempStr, pt.x, pt.y, this.paint);
               }
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

            layoutPoints();
        }
    }
}

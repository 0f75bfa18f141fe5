/*
 * Draws a horizontal bar whose filled part tracks an RPM value between a derived minimum and
 * maximum, with optional ticks, scale labels and a border. init builds the paints from a default
 * BarStyle, and applyPreferences overrides them from a JSON string. Both end with layoutTicks,
 * which caches every rectangle and label position that onDraw uses. setData chooses engine or
 * propeller RPM, or the generic values, and passes them to updateValue. updateValue rebuilds the
 * range and layout when the maximum moves, moves the active rectangle's right edge and
 * invalidates. Layout needs the nonzero size supplied by onSizeChanged.
 */
package de.brilevel.simdashboard.widget;

import app.util.ViewGraphicsUtils;
import app.util.GeometryUtils;
import app.util.DashboardUtils;
import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.GradientStop;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import app.util.DensityUtils;
import app.util.FloatParser;
import app.util.FontScale;
import app.util.JsonUtils;
import app.util.TypefaceCache;
import app.input.JsonPreferenceReceiver;

public class RpmBarView extends View implements PreferenceReceiver, JsonPreferenceReceiver {
    /**
     * Default values that applyPreferences falls back to for most keys missing from the JSON.
     */
    private BarStyle style;
    /**
     * Drives onMeasure. It is replaced wholesale by setAspectRatio.
     */
    private AspectRatioHelper aspectSizer;

    private Paint inactivePaint;
    private Paint activePaint;
    private Paint borderPaint;
    private Paint tickPaint;
    private Paint textPaint;

    /**
     * When true, the bar sits in the lower part of the view and the label band lies above it; when
     * false, the order is reversed.
     */
    private boolean scaleAbove;

    protected static class BarStyle {
        public int inactiveColor;
        public int activeColor;
        public boolean drawTicks;
        public boolean drawTicksInFront;
        public float tickWidth;
        public int tickColor;
        public boolean useProprpm;
        public int tickCount;
        public boolean drawBorder;
        public int borderWidth;
        public int borderColor;
        public boolean drawScale;
        public boolean scaleAbove;
        public int barHeightPercent;
        public int fontColor;
        public int padding;
        public int minPercent;
        public int maxPercent;
    }

    /**
     * Horizontal inset of the bar, in px. It is converted from dp in init and in applyPreferences.
     */
    private int padding = 0;
    /**
     * Vertical inset used above and below the bar area in layoutTicks.
     */
    private int paddingTemp = 0;

    private float ratioWidth = 10f;
    private float ratioHeight = 1f;
    /**
     * minPercent and maxPercent are percentages of the maximum RPM that become rangeMin and
     * rangeMax. applyPreferences clamps max to 1..100 and min to 0..max-1.
     */
    private int minPercent = 0;
    private int maxPercent = 100;

    /**
     * Set only by the button-code constructor. It lets setData read per-engine values from a
     * FlightDataStore.
     */
    private boolean propCapable;
    /**
     * True gives one tick per 1000 RPM and a range rounded to thousands. False gives tickCount
     * evenly spaced percentage ticks.
     */
    private boolean useProportionalRpm;
    private int tickCount;

    /**
     * barHeightPercent is the bar's share of the padded height. barTop and barBottom are the
     * resulting pixel rows, computed by layoutTicks.
     */
    private int barHeightPercent;
    private int barTop;
    private int barBottom;

    private boolean useGradient = false;
    /**
     * Parsed gradient stops. The shader itself is built in layoutTicks, because its coordinates
     * depend on the bar edges.
     */
    private List gradientColors;
    private boolean drawTicks;
    private boolean drawTicksInFront;
    private boolean drawBorder;
    private boolean drawScale;

    /**
     * Text size is this fraction of the view height. It is applied in onSizeChanged and when the
     * font size preference is read.
     */
    private float fontSizeRatio = 0.25f;

    private int viewWidth;
    private int viewHeight;

    /**
     * lastFraction is the RPM of the last redraw, and lastValue is the last maximum RPM used for
     * the range. Starting at -1 makes the first updateValue rebuild both.
     */
    private float lastFraction = -1f;
    private float lastValue = -1f;
    /**
     * RPM values that map to an empty bar and a full bar.
     */
    private int rangeMax = 10;
    private int rangeMin = 0;
    /**
     * Per-tick caches built by layoutTicks. All three arrays always share the same length.
     */
    private RectF[] tickRects = new RectF[0];
    private float tickWidth = 0f;
    private float usableWidth = 0f;
    private PointF[] tickLabelPoints = new PointF[0];
    private String[] tickLabels = new String[0];

    /**
     * Border rectangle inset by half the stroke width, so the whole stroke stays inside the bar.
     */
    private RectF borderRect = new RectF(0f, 0f, 1f, 1f);
    private float borderWidth = 0f;

    private Rect backgroundRect = new Rect(0, 0, 1, 1);
    private Rect activeRect = new Rect(0, 0, 1, 1);

    /**
     * Selects propeller rather than engine RPM in setData. It is independent of
     * useProportionalRpm, which controls tick layout.
     */
    private boolean useProprpm = false;
    private int engineIndex = 0;

    /**
     * Hold button codes make the view prop-capable.
     */
    public RpmBarView(Context context, int buttoncode) {
        super(context);
        propCapable = ButtonCodes.isHoldCode(buttoncode);
        init();
    }

    /**
     * Only action mode initializes here. Otherwise init must run before the view is sized or
     * drawn, because onSizeChanged and onDraw use the paints that init creates.
     */
    public RpmBarView(Context context, boolean actionmode) {
        super(context);
        if (actionmode) init();
    }

    private void layoutTicks() {
        // Before onSizeChanged has supplied a real size, this method does nothing, including when
        // called from init, applyPreferences or updateValue.
        if (viewWidth <= 0 || viewHeight <= 0) return;

        float percent;
        float percent2;
        float barY;

        // barAreaY is one percent of the height left after vertical insets. Example: height 100,
        // paddingTemp 0 and barHeightPercent 50 give a barAreaHeight of 50.
        float barAreaY = (viewHeight - paddingTemp * 2) / 100f;
        float barAreaHeight = barAreaY * barHeightPercent;

        usableWidth = viewWidth - padding * 2;

        // Bar at the bottom. With the example values, barTop is 50 and barBottom is 100. barY, the
        // label centre, is 25, computed from barTop before paddingTemp is added to it.
        if (scaleAbove) {
            barTop = viewHeight - (int) barAreaHeight;
            barBottom = viewHeight - paddingTemp;
            barY = paddingTemp + barTop / 2f;
            barTop = barTop + paddingTemp;
        } else {
            barTop = paddingTemp;
            barBottom = (int) barAreaHeight + paddingTemp;
            barY = barBottom + ((viewHeight - paddingTemp - barBottom) / 2f);
        }

        // The shader spans the full bar width, so each colour stays at a fixed position and the
        // growing active rect reveals more of the gradient.
        if (useGradient) {
            activePaint.setShader(GradientStop.createHorizontalShader(
                    gradientColors,
                    padding,
                    barTop,
                    viewWidth - padding,
                    barBottom,
                    false));
        }

        backgroundRect = new Rect(padding, barTop, viewWidth - padding, barBottom);

        //create initial empty active rect
        activeRect = new Rect(padding, barTop, padding, barBottom);

        // Proportional mode gets one tick per thousand RPM, counting both ends: rangeMin 0 and
        // rangeMax 8000 give 9 ticks. Otherwise tickCount is used, which is 0 by default, so no
        // ticks are created.
        int len = useProportionalRpm ? Math.max(0, rangeMax - rangeMin) / 1000 + 1 : tickCount;
        tickRects = new RectF[len];
        tickLabelPoints = new PointF[len];
        tickLabels = new String[len];

        float tickWidthHalf = tickWidth / 2f;
        float borderHalf = borderWidth / 2f;

        //Cache for drawing
        borderRect = new RectF(
                padding + borderHalf,
                barTop + borderHalf,
                viewWidth - padding - borderHalf,
                barBottom - borderHalf
        );

        // Baseline that centres the text vertically on barY. ascent is negative, so subtracting
        // half of descent+ascent moves the baseline down.
        float fontBigLineYPos = barY - (textPaint.descent() + textPaint.ascent()) / 2f;

        if (useProportionalRpm) {
            //Draw big line ticks every 1000rpms between min and max
            int rminK = rangeMin / 1000;
            for (int i = 0; i < len; i++) {
                float f = i;

                // Each tick's left edge sits at i/(len-1) of the usable width, shifted left by
                // half a tick so it is centred there, then clamped inside the padding. Example:
                // viewWidth 1000, padding 12, len 9 and tickWidth 2 give i=4 at 12 + 122*4 - 1 =
                // 499.
                percent = Math.min(viewWidth - tickWidth - padding,
                        Math.max(padding,
                                padding + usableWidth / (float) (len - 1) * f - tickWidthHalf));
                // The label is centred on the tick (500 in the example) and clamped to the bar
                // span.
                percent2 = Math.min(padding + usableWidth, Math.max(padding, percent + tickWidth / 2f));

                tickRects[i] = new RectF(percent, barTop, percent + tickWidth, barBottom);
                tickLabelPoints[i] = new PointF(percent2, fontBigLineYPos);
                // Labels count in thousands. For example, rangeMin 3000 gives labels 3, 4, 5 and
                // so on.
                tickLabels[i] = String.valueOf(rminK + i);
            }
        } else {
            //tickCount -> Draw defined number of ticks
            for (int i = 0; i < len; i++) {
                float f = i;

                percent = Math.min(viewWidth - tickWidth - padding,
                        Math.max(padding,
                                padding + usableWidth / (float) (len - 1) * f - tickWidthHalf));
                percent2 = Math.min(padding + usableWidth, Math.max(padding, percent + tickWidth / 2f));

                tickRects[i] = new RectF(percent, barTop, percent + tickWidth, barBottom);
                tickLabelPoints[i] = new PointF(percent2, fontBigLineYPos);
                // Evenly spaced percentage labels, truncated to int. Example: min 0, max 100 and
                // len 5 give 0%, 25%, 50%, 75% and 100%.
                tickLabels[i] = String.valueOf(minPercent + (int) ((maxPercent - minPercent) / (float) (len - 1) * f)) + "%";
            }
        }
    }

    public static float parseSize(String size) {
        return FloatParser.parse(size, 10f);
    }

    /**
     * init reads this once, so an override changes every default. tickCount is left at 0.
     */
    protected BarStyle createDefaultStyle() {
        BarStyle style = new BarStyle();
        style.inactiveColor = Color.argb(89, 0, 0, 0);
        style.activeColor = Color.argb(255, 255, 255, 255);
        style.borderColor = Color.argb(255, 255, 255, 255);
        style.tickColor = Color.argb(255, 255, 255, 255);
        style.fontColor = Color.argb(255, 255, 255, 255);
        style.borderWidth = 1;//dp
        style.tickWidth = 1f;//dp
        style.drawTicksInFront = true;
        style.drawTicks = true;
        style.drawBorder = false;
        style.drawScale = false;
        style.scaleAbove = true;
        style.barHeightPercent = 50;
        style.minPercent = 1;
        style.maxPercent = 100;
        style.padding = 12;
        style.useProprpm = true;

        return style;
    }

    /**
     * Copies the style into the working fields and converts dp widths to px. The paints must exist
     * before layoutTicks, which uses textPaint and activePaint.
     */
    public void init() {
        DensityUtils.initDensity(this);

        //set default style
        style = createDefaultStyle();

        tickCount = style.tickCount;
        useProportionalRpm = style.useProprpm;
        scaleAbove = style.scaleAbove;
        barHeightPercent = style.barHeightPercent;
        drawBorder = style.drawBorder;
        drawTicks = style.drawTicks;
        drawTicksInFront = style.drawTicksInFront;
        drawScale = style.drawScale;

        // The 10:1 default matches the initial ratioWidth and ratioHeight fields.
        aspectSizer = new AspectRatioHelper(10f, 1f);

        inactivePaint = new Paint();
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(style.inactiveColor);

        activePaint = new Paint();
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(style.activeColor);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderWidth = ViewGraphicsUtils.dpToPx(getContext(), style.borderWidth);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(style.borderColor);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setColor(style.tickColor);
        tickWidth = ViewGraphicsUtils.dpToPx(getContext(), style.tickWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(style.fontColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        padding = ViewGraphicsUtils.dpToPxRounded(getContext(), style.padding);

        layoutTicks();
    }

    /**
     * Only swaps the sizer. The new ratio takes effect on the next measure pass.
     */
    public void setAspectRatio(float width, float height) {
        aspectSizer = new AspectRatioHelper(width, height);
    }

    @Override
    public boolean applyPreferences(String serializedPrefs) {
        // For most keys, a key missing from the JSON resets its setting to the style default or to
        // a fixed default, rather than keeping the previous value. The gradient flag, font colour
        // and font size keep their previous values when absent. Returns true after a complete
        // parse and false on null input or a JSON error.
        if (serializedPrefs == null) return false;
        boolean success = false;
        JSONObject jobj;
        try {
            jobj = JsonUtils.parseJsonObject(serializedPrefs);

            if (jobj.has("widgetpref_useproprpm")) {
                useProprpm = jobj.getBoolean("widgetpref_useproprpm");
            } else {
                useProprpm = false;
            }
            //set engine index and clamp to pos range
            if (jobj.has("widgetpref_engineindex")) {
                // Keeps the index in 0..3 for the per-engine arrays read in setData.
                engineIndex = GeometryUtils.clampInt(jobj.getInt("widgetpref_engineindex"), 0, 3);
            } else {
                engineIndex = 0;
            }

            // Example: "16:9" gives 16 and 9. A value with a different number of parts, or with
            // non-numeric parts, leaves the previous ratio in place.
            if (jobj.has("widgetpref_aspectratio")) {
                //get the ratio
                String ratio = jobj.getString("widgetpref_aspectratio");
                // split by ':'
                if (ratio.contains(":")) {
                    String[] fragments = ratio.split(":");
                    if (fragments.length == 2) {
                        try {
                            //no matter if the input is shitty => catch nfe
                            int w = Integer.parseInt(fragments[0]);
                            int h = Integer.parseInt(fragments[1]);

                            //and set the ratio
                            ratioWidth = w;
                            ratioHeight = h;
                            setAspectRatio(ratioWidth, ratioHeight);
                            success = true;
                        } catch (NumberFormatException nfe) {
                        }
                    }
                }
            }

            if (jobj.has("widgetpref_inactivecolor")) {
                inactivePaint.setColor(jobj.getInt("widgetpref_inactivecolor"));
            } else inactivePaint.setColor(style.inactiveColor);

            if (jobj.has("widgetpref_activecolor")) {
                activePaint.setColor(jobj.getInt("widgetpref_activecolor"));
            } else activePaint.setColor(style.activeColor);

            // When the flag is true but no stops are given, the default stops come from a string
            // resource.
            if (jobj.has("widgetpref_usegradient")) {
                useGradient = jobj.getBoolean("widgetpref_usegradient");
                if (useGradient) {
                    //set gradient colors
                    String gradientColor = "";
                    if (jobj.has("widgetpref_gradientcolor")) {
                        gradientColor = jobj.getString("widgetpref_gradientcolor");
                    } else {
                        //load default gradient stops
                        Context ctx = getContext();
                        if (ctx != null) {
                            gradientColor = ctx.getString(R.string.preferences_horizontalbar_gradient_def_value);
                        }
                    }
                    gradientColors = GradientStop.parseList(gradientColor);
                }
            }

            // Removing the shader makes the active rect a plain colour again.
            if (!useGradient)
                activePaint.setShader(null);

            if (jobj.has("widgetpref_barbordercolor")) {
                borderPaint.setColor(jobj.getInt("widgetpref_barbordercolor"));
            } else borderPaint.setColor(style.borderColor);

            if (jobj.has("widgetpref_drawborder")) {
                drawBorder = jobj.getBoolean("widgetpref_drawborder");
            } else drawBorder = style.drawBorder;

            if (jobj.has("widgetpref_borderwidth")) {
                borderWidth = ViewGraphicsUtils.dpToPx(getContext(), jobj.getInt("widgetpref_borderwidth"));
            } else borderWidth = ViewGraphicsUtils.dpToPx(getContext(), style.borderWidth);
            borderPaint.setStrokeWidth(borderWidth);

            if (jobj.has("widgetpref_tickwidth")) {
                tickWidth = ViewGraphicsUtils.dpToPx(getContext(), jobj.getInt("widgetpref_tickwidth"));
            } else tickWidth = ViewGraphicsUtils.dpToPx(getContext(), style.tickWidth);

            if (jobj.has("widgetpref_tickcolor")) {
                tickPaint.setColor(jobj.getInt("widgetpref_tickcolor"));
            } else tickPaint.setColor(style.tickColor);

            if (jobj.has("widgetpref_drawticks")) {
                drawTicks = jobj.getBoolean("widgetpref_drawticks");
            } else drawTicks = style.drawTicks;

            if (jobj.has("widgetpref_tickcount")) {
                tickCount = jobj.getInt("widgetpref_tickcount");
            } else tickCount = style.tickCount;

            if (jobj.has("widgetpref_drawticksinfront")) {
                drawTicksInFront = jobj.getBoolean("widgetpref_drawticksinfront");
            } else drawTicksInFront = style.drawTicksInFront;

            if (jobj.has("widgetpref_barheight")) {
                // Clamped to 1..100 percent of the padded height.
                barHeightPercent = Math.max(1, Math.min(100, jobj.getInt("widgetpref_barheight")));
            } else barHeightPercent = style.barHeightPercent;

            if (jobj.has("widgetpref_drawscale")) {
                drawScale = jobj.getBoolean("widgetpref_drawscale");
            } else drawScale = style.drawScale;

            if (jobj.has("widgetpref_scaleabove")) {
                scaleAbove = jobj.getBoolean("widgetpref_scaleabove");
            } else scaleAbove = style.scaleAbove;

            if (jobj.has("widgetpref_font")) {
                String fontFamilyScale = jobj.getString("widgetpref_font");
                if (!TextUtils.isEmpty(fontFamilyScale)) {
                    Typeface fontTypeface = TypefaceCache.getInstance().loadTypeface(getContext(), fontFamilyScale);
                    textPaint.setTypeface(fontTypeface);
                } else {
                    textPaint.setTypeface(null);
                }
            } else {
                //Set font-type to DEFAULT
                textPaint.setTypeface(null);
            }

            if (jobj.has("widgetpref_fontcolor")) {
                textPaint.setColor(jobj.getInt("widgetpref_fontcolor"));
            }

            if (jobj.has("widgetpref_fontsize")) {
                fontSizeRatio = FontScale.parseFontScale(jobj.getString("widgetpref_fontsize"));
                // Uses the current height. The ratio is kept, so onSizeChanged reapplies it once a
                // real size is known.
                textPaint.setTextSize(getHeight() * fontSizeRatio);
            }

            if (jobj.has("widgetpref_padding")) {
                padding = ViewGraphicsUtils.dpToPxRounded(getContext(), jobj.getInt("widgetpref_padding"));
            } else padding = ViewGraphicsUtils.dpToPxRounded(getContext(), style.padding);

            if (jobj.has("widgetpref_minpercent")) {
                minPercent = jobj.getInt("widgetpref_minpercent");
            } else minPercent = 0;

            if (jobj.has("widgetpref_maxpercent")) {
                maxPercent = jobj.getInt("widgetpref_maxpercent");
            } else maxPercent = 100;

            //reset last max rpm to update range
            lastValue = -1;

            //make sure we have valid values
            maxPercent = GeometryUtils.clampInt(maxPercent, 1, 100);
            // Example: maxPercent 100 allows minPercent 0..99; maxPercent 1 forces minPercent to
            // 0.
            minPercent = GeometryUtils.clampInt(minPercent, 0, Math.max(0, maxPercent - 1));

            // The tick layout uses the current range until updateValue recomputes it.
            layoutTicks();

            success = true;
        } catch (JSONException e) {
            //parsing error => exit
        }
        if (!success) {
            invalidate();
        }
        return success;
    }

    /**
     * Converts an RPM reading into the active rect's width. The range and layout are rebuilt only
     * when the maximum changes enough, and the view is invalidated only when something changed.
     */
    public void updateValue(float rpm, float maxrpm) {
        boolean dirty = false;

        float diff = Math.abs(lastValue - maxrpm);
        // Proportional mode ignores maximum changes of up to 99 RPM, since the range is snapped to
        // thousands. Percentage mode reacts to any change.
        float m = useProportionalRpm ? 99f : 0f;

        if (diff > m) {
            lastValue = maxrpm;

            if (useProportionalRpm) {
                //use "nice" 1000 rpm values
                rangeMax = DashboardUtils.ceilIntToMultiple((int) (maxrpm / 100f * (float) maxPercent), 1000);
            } else {
                // Example: maxrpm 8000 with maxPercent 90 gives rangeMax 7200, and minPercent 10
                // gives rangeMin 800.
                rangeMax = Math.round(maxrpm / 100f * (float) maxPercent);
            }

            if (useProportionalRpm) {
                //minimum range min is 0
                rangeMin = Math.max(0, DashboardUtils.roundIntToMultiple((int) (maxrpm / 100f * (float) minPercent), 1000));
            } else {
                rangeMin = Math.round(maxrpm / 100f * (float) minPercent);
            }

            layoutTicks();

            dirty = true;
        }

        // A redraw happens when the range was rebuilt or the RPM moved by at least 1 since the
        // last redraw.
        if (dirty || Math.abs(lastFraction - rpm) >= 1) {
            // The RPM is mapped to 0..1 across the range and clamped. Example: 4000 in 800..7200
            // gives 0.5, so the right edge is padding + usableWidth * 0.5.
            float rpmRed = GeometryUtils.clamp(GeometryUtils.mapRange(rpm, (float) rangeMin, (float) rangeMax, 0f, 1f), 0f, 1f);

            //update active rect
            activeRect.right = padding + (int) (usableWidth * rpmRed);

            //save the rpms so we dont need to redraw on unnecessary changes
            lastFraction = rpm;

            dirty = true;
        }

        if (dirty)
            invalidate();
    }

    /**
     * Drawing order: background, then the active rect and ticks in the order set by
     * drawTicksInFront, then labels, with the border always last.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //draw background
        canvas.drawRect(backgroundRect, inactivePaint);

        //draw active rect below the ticks
        if (drawTicksInFront)
            canvas.drawRect(activeRect, activePaint);

        //draw ticks on top - drawing a thick line really draws a rect
        if (drawTicks && tickRects != null) {
            for (int i = 0; i < tickRects.length; i++) {
                canvas.drawRect(tickRects[i], tickPaint);
            }
        }

        //draw active rect on top of the ticks
        if (!drawTicksInFront)
            canvas.drawRect(activeRect, activePaint);

        if (drawScale && tickLabelPoints != null) {
            for (int i = 0; i < tickLabelPoints.length; i++) {
                canvas.drawText(tickLabels[i], tickLabelPoints[i].x, tickLabelPoints[i].y, textPaint);
            }
        }

        if (drawBorder && borderRect != null) {
            canvas.drawRect(borderRect, borderPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the size computed by the aspect helper, passing it to the superclass as exact
        // specs.
        aspectSizer.measure(widthMeasureSpec, heightMeasureSpec);
        int width = aspectSizer.getMeasuredWidth();
        int height = aspectSizer.getMeasuredHeight();
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Text size and all cached geometry depend on the size, so both are rebuilt here.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            viewWidth = w;
            viewHeight = h;

            textPaint.setTextSize(viewHeight * fontSizeRatio);

            layoutTicks();
        }
    }

    /**
     * Prop-capable views given flight data read the engineIndex entry of the propeller or engine
     * arrays, as chosen by useProprpm. All other cases use the store's generic RPM and maximum.
     */
    public void setData(DataStore data) {
        if (propCapable && data instanceof FlightDataStore) {
            int rpmMax;
            float rpm;
            FlightDataStore prop = (FlightDataStore) data;
            if (useProprpm) {
                rpmMax = prop.mPropMaxRpms()[engineIndex];
                rpm = prop.mPropRpms()[engineIndex];
            } else {
                rpmMax = prop.mEngineMaxRpms()[engineIndex];
                rpm = prop.mEngineRpms()[engineIndex];
            }
            updateValue(rpm, rpmMax);
        } else {
            updateValue(data.mRpm(), data.mMaxRpm());
        }
    }
}

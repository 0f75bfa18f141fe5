/*
 * Renders a horizontal delta bar. setData reads one of four time deltas from a DataStore, chosen
 * by deltaType, and estimates how fast the shown delta is changing through a five-sample moving
 * average. It passes both to updateValue, which tints the fill by that rate, formats the label and
 * calls updateIndicatorPosition. layout runs from onSizeChanged and when the corner preference
 * changes; it rebuilds the background and label paths and the pixel metrics that positioning
 * reads. onDraw paints the inset background, then the fill (clipped to the background when corners
 * are rounded), then the label box and text moved to indicatorX.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import app.input.JsonPreferenceReceiver;

import de.brilevel.simdashboard.data.DataStore;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;

import app.util.FlagSet;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;
import app.util.MovingAverage;
import app.util.TypefaceCache;

public class DeltaWidgetView extends View implements PreferenceReceiver, JsonPreferenceReceiver  {
    /**
     * Delta in seconds that drives the fill to a full half-track; applyPreferences sets it from
     * widgetpref_timeresolution and resets it to 3 when that key is absent.
     */
    private float timeScale = 3.0f;

    private Paint backPaint;
    private Paint barPaint;
    private Paint textPaint;

    private Path backgroundPath = new Path();
    private Path indicatorPath = new Path();

    private int indicatorWidth = 0;
    private int indicatorHalfWidth = 0;
    private int barHeight = 0;
    private int indicatorTop = 0;
    private float cornerRadius = 0.0f;
    private int centerX = 0;
    private int barBottom = 0;
    private int halfTrackWidth = 0;
    private int deflectionWidth = 0;

    /**
     * Delta currently shown. setData also uses it as the newer sample for the rate estimate before
     * updateValue replaces it.
     */
    private float value = 0.0f;
    private int fillX = 0;
    private int lineWidth = 0;
    private int halfLineWidth = 0;
    private int indicatorX = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;

    private String valueText = "0.00";
    private float textBaselineY = 0.0f;
    private float textScale = 0.9f;

    private boolean roundedCorners = true;
    private int deltaType = 0;
    private int flags = 0;
    private boolean supportsDeltaType = false;

    private AspectRatioHelper sizer;

    /**
     * The next three fields hold the rate-estimate state: the last sample time, the previous shown
     * delta and the smoothed change per second. An empty DataStore resets all of them.
     */
    private long lastUpdateMillis = 0L;
    private float smoothedRate = 0.0f;
    private float previousValue = 0.0f;

    private MovingAverage rateFilter = new MovingAverage(5);

    public DeltaWidgetView(Context context, int flags) {
        super(context);
        this.flags = flags;

        FlagSet widgetFlags = new FlagSet(flags);

        // Delta-type selection is honoured only when all three flags are set; otherwise
        // applyPreferences keeps deltaType at 0.
        if(widgetFlags.has(279)
                && widgetFlags.has(277)
                && widgetFlags.has(278))
            supportsDeltaType = true;

        initPaints();
    }

    private void updateIndicatorPosition(int dir) {
        // |value| is capped at timeScale so the fill never exceeds half the track, and Math.max
        // keeps a stub of at least one line width for tiny deltas. With a 1000 px view,
        // halfTrackWidth is 450, and timeScale 3 with value 1.5 gives a deflection of 225.
        float clamped = Math.min(timeScale, Math.abs(value));

        int deflection = Math.max(lineWidth, (int)GeometryUtils.mapRange(clamped, 0.0f, timeScale, 0.0f, halfTrackWidth));
        deflectionWidth = deflection;

        // A positive delta grows leftwards from the centre, and the label box is centred on the
        // fill's left end but kept from passing x 0. In the example, fillX is 275 and indicatorX
        // is 275 - 90 = 185. A negative delta grows rightwards, and the box is capped at viewWidth
        // - indicatorWidth.
        if (dir == 1) {
            fillX = centerX - deflection;
            indicatorX = Math.max(0, fillX - indicatorHalfWidth);
        } else if (dir == -1) {
            fillX = centerX;
            indicatorX = Math.min(viewWidth - indicatorWidth, fillX + deflection - indicatorHalfWidth);
        } else {
            // With dir 0 the deflection equals lineWidth, so the fill is a centred line spanning
            // about centerX ± halfLineWidth.
            fillX = centerX - halfLineWidth;
            indicatorX = Math.max(0, fillX - indicatorHalfWidth);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is stored before layout because applyPreferences re-lays out only once both
        // dimensions are non-zero.
        viewWidth = w;
        viewHeight = h;
        layout(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(backgroundPath, backPaint);

        // The fill is clipped only with rounded corners, which keeps the square fill rect inside
        // the rounded background. save/restore drops the clip before the label box is drawn.
        if(roundedCorners) {
            canvas.save();
            canvas.clipPath(backgroundPath);
        }

        canvas.drawRect(fillX, 0, fillX + deflectionWidth, barBottom, barPaint);

        if(roundedCorners) {
            canvas.restore();
        }

        // The label path is built at the origin, so the translate moves it into its slot. The text
        // x is the box's half width because textPaint is centre-aligned.
        canvas.translate(indicatorX, indicatorTop);
        canvas.drawPath(indicatorPath, backPaint);
        canvas.drawText(valueText, (float) indicatorHalfWidth, textBaselineY, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    /**
     * Ignores its argument and returns 10 for any metric.
     */
    public static float defaultTextSize(String metric){
        return 10.0f;
    }

    @Override
    public boolean applyPreferences(String preferencesJson) {
        // Returns false on every path. A JSONException stops at the failing key, so earlier keys
        // stay applied and later ones are not.
        if (preferencesJson == null) {
            return false;
        }
        try {
            JSONObject json = JsonUtils.parseJsonObject(preferencesJson);
            // The font is reset first so that JSON without a font key falls back to the default
            // typeface.
            setTypeface(null);

            String str;

            if(json.has("widgetpref_font")) {
                str = json.getString("widgetpref_font");
                if(!TextUtils.isEmpty(str)) {
                    setTypeface(TypefaceCache.getInstance().loadTypeface(this.getContext(), str));
                    invalidate();
                }
            }

            if(json.has("widgetpref_fontsize")) {
                str = json.getString("widgetpref_fontsize");
                // Unknown size names keep the previous scale, but the size is still reapplied.
                // barHeight is 0 until the first layout, and layout then reapplies the size from
                // textScale.
                switch (str) {
                    case "large":
                        textScale = 0.90f;
                        break;
                    case "medium":
                        textScale = 0.70f;
                        break;
                    case "small":
                        textScale = 0.40f;
                        break;
                }

                setTextSize((this.barHeight * textScale));

                invalidate();
            }

            if(json.has("widgetpref_backcolor"))
            {
                // backPaint fills both the bar background and the label box.
                int col = json.getInt("widgetpref_backcolor");
                backPaint.setColor(col);
                invalidate();
            }

            if(json.has("widgetpref_rcorners"))
            {
                roundedCorners = json.getBoolean("widgetpref_rcorners");
                // Before the first size is known only the flag is stored, and onSizeChanged builds
                // the paths later.
                if(viewWidth > 0 && viewHeight > 0) {
                    layout(viewWidth, viewHeight);
                    invalidate();
                }
            }

            if(json.has("widgetpref_timeresolution"))
            {
                // The value in milliseconds is clamped to 500–10000 and turned into seconds, e.g.
                // 1500 gives a full deflection at 1.5 s. The new range shows on the next value
                // change because positions are not recomputed here.
                int ms = GeometryUtils.clampInt(json.getInt("widgetpref_timeresolution"), 500, 10000);
                timeScale = ((float)ms)/1000.0f;
            }
            else
                timeScale = 3.0f;

            if(supportsDeltaType)
            {
                if(json.has("widgetpref_deltatype")) {
                    int val = json.getInt("widgetpref_deltatype");
                    // Values outside 0–3 keep the current type. A missing key, or a view without
                    // support, resets it to 0.
                    if(val >= 0 && val <= 3)
                        deltaType = val;
                }
                else
                    deltaType = 0;
            }
            else
                deltaType = 0;

        } catch (JSONException ignored) {
        }

        return false;
    }

    public void setData(DataStore dataStore) {
        float r;
        float rate;

        if(!dataStore.isEmpty()) {

            // deltaType 1, 2 and 3 pick the optimal, session-best and session-optimal deltas; 0
            // and any other value use the best-time delta.
            switch (deltaType) {
                case 1:
                    r = dataStore.mOptimalTimeDelta();
                    break;
                case 2:
                    r = dataStore.mSessionBestTimeDelta();
                    break;
                case 3:
                    r = dataStore.mSessionOptimalTimeDelta();
                    break;
                default:
                    r = dataStore.mBestTimeDelta();
            }

            long mCurrentTime = System.currentTimeMillis();
            // abs covers a clock that steps backwards. After a reset lastUpdateMillis is 0, so the
            // first interval is huge and its rate near zero. Samples less than 50 ms apart reuse
            // the previous smoothed rate.
            long mElapsed = Math.abs(lastUpdateMillis - mCurrentTime);
            if (mElapsed >= 50) {
                lastUpdateMillis = System.currentTimeMillis();
                double mFactor = 1000.0 / (double) mElapsed;
                float delta = Math.abs(value - previousValue);
                // Rate per second between the two last shown values. For example, a change of 0.02
                // over 100 ms gives a factor of 10 and a rate of 0.2.
                double mCurrentRate = (value - previousValue) * mFactor;
                rateFilter.add(mCurrentRate);
                smoothedRate = (float) rateFilter.average();
                previousValue = value;
            }

            // Negated so that a shrinking delta gives a positive rate, which updateValue paints
            // green. The ends ±0.08 map to ±20, the level at which updateValue saturates the
            // colour.
            rate = -GeometryUtils.mapRange(smoothedRate, -0.08f, 0.08f, -20.0f, 20.0f);
        } else {
            // An empty store shows zero and clears all rate history, so the first sample after
            // data returns starts fresh.
            lastUpdateMillis = 0;
            r = 0.0f;
            smoothedRate = 0.0f;
            previousValue = 0.0f;
            rateFilter.clear();
            rate = 0.0f;
        }

        updateValue(r, rate);
    }

    /**
     * Both setters recompute the baseline because it depends on the paint's ascent and descent.
     */
    public void setTextSize(float size){
        textPaint.setTextSize(size);
        updateTextBaseline();
    }

    public void setTypeface(Typeface typeface){
        textPaint.setTypeface(typeface);
        updateTextBaseline();
    }

    private void initPaints()
    {
        DensityUtils.initDensity(this);

        // Gives onMeasure a 10:1 width-to-height shape.
        sizer = new AspectRatioHelper(10f, 1f);

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(Color.WHITE);
        barPaint.setStyle(Paint.Style.FILL);

        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // About 70% opaque black (178 of 255).
        backPaint.setColor(Color.argb(178, 0x00, 0x00, 0x00));
        backPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Keeps green at 255 and lowers red and blue by lerp(0, 200, s): s 0 is white and s 1 is
     * rgb(55, 255, 55), the colour updateValue uses beyond 20. redShade mirrors this for red.
     */
    public static int greenShade(float s){
        return Color.rgb(0xff - (int)ViewGraphicsUtils.lerp(0, 200, s), 0xff, 0xff - (int)ViewGraphicsUtils.lerp(0, 200, s));
    }

    public static int redShade(float s){
        return Color.rgb(0xff, 0xff - (int)ViewGraphicsUtils.lerp(0, 200, s), 0xff - (int)ViewGraphicsUtils.lerp(0, 200, s));
    }

    private void updateValue(float v, float rate) {
        // Changes under 0.001 return early, so neither the bar colour nor the text is refreshed
        // for them.
        if (Math.abs(value - v) < 0.001f) return;
        float rateAbs = Math.abs(rate);
        // Rate bands: below 0.1 the bar is white, above 20 it is fully saturated, and in between
        // the shade is scaled from 0.1–20 onto 0–1.
        if (rateAbs < 0.1f) {
            barPaint.setColor(Color.WHITE);
        } else {
            boolean mIsPositive = rate > 0.0f;
            if (rateAbs > 20.0f) {
                barPaint.setColor(mIsPositive ? Color.rgb(55, 255, 55) : Color.rgb(255, 55, 55));
            } else {
                float scaled = GeometryUtils.mapRange(rateAbs, 0.1f, 20.0f, 0.0f, 1.0f);
                if (mIsPositive) {
                    barPaint.setColor(greenShade(scaled));
                } else {
                    barPaint.setColor(redShade(scaled));
                }
            }
        }
        value = v;

        // Deltas under 0.01 in magnitude show as a centred line with white text, e.g. -0.004
        // prints as -0.00.
        if (Math.abs(v) < 0.01f) {
            valueText = String.format(Locale.US, "%.2f", v);
            textPaint.setColor(Color.WHITE);
            updateIndicatorPosition(0);
        } else {
            // A negative delta is green and a positive one red. NaN casts to a signum of 0 and
            // lands in the white branch.
            int sign = (int)Math.signum(v);

            if (sign == -1) {
                valueText = formatDelta(v, true);
                textPaint.setColor(Color.GREEN);
            }
            else if(sign == 1) {
                valueText = formatDelta(v, false);
                textPaint.setColor(Color.RED);
            }
            else {
                valueText = String.format(Locale.US," %.2f", v);
                textPaint.setColor(Color.WHITE);
            }

            updateIndicatorPosition(sign);
        }

        invalidate();
    }

    private void layout(int w, int h) {
        // For 1000×100 the background spans x 50–950 and y 0–40, and the label box is 180×55 at y
        // 45, leaving a 5 px gap below the bar; centerX is 500, halfTrackWidth 450 and lineWidth
        // 4.
        int w1 = (int)(w * 0.9f);
        int barH = (int)(h * 0.40f);
        barHeight = (int)(h * 0.55f);
        barBottom = barH;
        centerX = (int)(w / 2f);
        int offset = (w - w1) / 2;
        indicatorWidth = (int)(w * 0.18f);
        indicatorHalfWidth = (int)(indicatorWidth * 0.5f);
        indicatorTop = h - barHeight;
        cornerRadius = h * 0.15f;

        if(roundedCorners)
            backgroundPath = ViewGraphicsUtils.createUniformRoundedPath(offset, 0.0f, w - offset, barBottom, cornerRadius, cornerRadius);
        else {
            backgroundPath = new Path();
            backgroundPath.addRect(offset, 0f, w - offset, barBottom, Path.Direction.CCW);
        }

        halfTrackWidth = (int)(w1 * 0.5f);
        lineWidth = (int)(w1 * 0.005f);
        halfLineWidth = (int)(lineWidth * 0.5f);

        if(roundedCorners)
            indicatorPath = ViewGraphicsUtils.createUniformRoundedPath(0, 0, indicatorWidth, barHeight, cornerRadius, cornerRadius);
        else {
            indicatorPath = new Path();
            indicatorPath.addRect(0f, 0f, indicatorWidth, barHeight, Path.Direction.CCW);
        }
        // Re-run with the current value because centre and track width have just changed.
        updateIndicatorPosition((int) Math.signum(value));
        setTextSize(barHeight * textScale);
        updateTextBaseline();
    }

    private void updateTextBaseline() {
        // (ascent + descent)/2 is the offset from the baseline to the glyph middle, so subtracting
        // it centres the text in the barHeight box. For example, ascent -40 and descent 10 in a 55
        // px box give a baseline of 42.5.
        float offset = (textPaint.descent() + textPaint.ascent()) / 2f;
        textBaselineY = (barHeight / 2f) - offset;
    }

    /**
     * deflection true means a negative value. From 60 s up the output is the sign, minutes,
     * two-digit seconds and truncated hundredths: 75.456 gives msTotal 75456, 1 min, 15 s and 45
     * hundredths, so "+1:15.45". Below 60 s %.2f rounds instead, its own minus covers negatives,
     * and "+" is added for positives.
     */
    private static String formatDelta(float val, boolean deflection) {
        float mAbs = Math.abs(val);
        StringBuilder sb = new StringBuilder();
        if (mAbs >= 60.0f) {
            long msTotal = (long) (mAbs * 1000.0f);
            long absSecTotal = msTotal / 1000;
            int min = (int) (absSecTotal / 60);
            int sec = (int) (absSecTotal % 60);
            int ms = (int) (msTotal % 1000);
            // Hundredths of a second
            ms /= 10;
            int ones = ms % 10;
            int dot = ms / 10;
            if (deflection) {
                sb.append('-');
            } else {
                sb.append('+');
            }
            sb.append(min);
            sb.append(':');
            if (sec < 10) {
                sb.append('0');
            }
            sb.append(sec);
            sb.append('.');
            sb.append(dot % 10);
            sb.append(ones);
            return sb.toString();
        } else if (deflection) {
            return String.format(Locale.US, "%.2f", val);
        } else {
            return String.format(Locale.US, "+%.2f", val);
        }
    }
}

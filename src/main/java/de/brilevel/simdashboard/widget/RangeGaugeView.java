/*
 * Draws a round gauge scale into a unit square. Ticks are laid out by rotating the canvas step by
 * step, and each tick and label is coloured by the value range it falls in. A caption is added,
 * and in the large layout a coloured arc near the end of the scale. updateScale derives the value
 * and angle per tick from the bounds and tick counts, and drawScale, valueToAngle and the needle
 * setters all depend on it. It must therefore rerun after any scale change. The small layout takes
 * values through setData. The large layout uses setValue, which can rebuild the scale from a
 * supplied maximum rounded to a multiple of 1000.
 */
package de.brilevel.simdashboard.widget;

import de.brilevel.simdashboard.R;

import app.input.ConfigurableWidget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A gauge view that draws a scale with colored value ranges
 */
public class RangeGaugeView extends BaseGauge implements PreferenceReceiver, JsonPreferenceReceiver, ConfigurableWidget  {

    /**
     * Upper limits, paired by index with DEFAULT_COLORS: a value below 16 takes the first colour,
     * below 25 the second, and so on.
     */
    public static final float[] DEFAULT_RANGES = {16.0f, 25f, 40f, 100f};
    public static final int[] DEFAULT_COLORS = {Color.rgb(231, 32, 43), Color.rgb(232, 111, 33), Color.rgb(232, 231, 33), Color.rgb(27, 202, 33)};
    /**
     * The scale maximum last built by setValue; the scale is rebuilt only when this changes.
     */
    private int lastUnitScale = 0;
    /**
     * The raw maximum passed to setValue when the scale was last rebuilt.
     */
    private int lastValue = 0;
    /**
     * When set, setValue treats every maximum as 10000.
     */
    private boolean origScale = false;

    private boolean useCaptionText;

    private boolean labelZero;
    private String caption;
    private Paint captionPaint;

    private float startAngle;
    private float endAngle;
    private float rotation;
    private float stepValue;
    private int majorTickCount;
    private int minorTickCount;
    private int extraTicks;
    private float minValue;
    private float maxValue;
    /**
     * Ascending upper limits, matched by index to rangeColors. applyRangeColor reads one limit for
     * each colour.
     */
    private float[] rangeLimits;
    private int[] rangeColors;
    private float labelOffset;
    private float textSize;
    private boolean showLabels;
    private Paint arcPaint;
    /**
     * Divides label values only, e.g. 6000 with a divisor of 1000 prints 6.
     */
    private int unitDivisor;
    /**
     * The value covered by one tick step, plus extraTicks. Used by valueToAngle.
     */
    private float tickSpan;
    /**
     * Degrees between neighbouring ticks.
     */
    private float tickAngle;
    private boolean largeLayout;

    private boolean ready;

    private int backgroundResId = 2131231449;
    private int gaugeResId = 2131231453;

    private int unit = 3;

    public RangeGaugeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //call super which may read base gauge attributes

        //read default attributes if not in the preview mode
        if(!isInEditMode()) {
            // Attributes supply the tick counts and angles that init passes to updateScale, so
            // they must be read first.
            readAttributes(context, attrs, defStyleAttr);
        }

        //create ui elements
        init();
    }

    private Paint getEmptyRangePaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
    }

    private static float[] buildRangeBounds(int maxRange)
    {
        float[] bounds = new float[2];
        // Example: 6000 gives [4500, 7000], and 1000 gives [0, 2000] because the lower bound is
        // held at zero. The two entries take effect through setRangeLimits only when there are
        // exactly two range colours.
        bounds[0] = java.lang.Math.max((float)(maxRange - 1500),0);
        bounds[1] = maxRange + 1000;
        return bounds;
    }

    private void drawCaption(Canvas canvas, String text) {
        float yPos = largeLayout ? 0.26f : 0.22f;
        float width = largeLayout ? 0.036f : 0.034f;
        
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "Michroma.ttf"));
        p.setTextSize(width);
        p.setTextAlign(Paint.Align.CENTER);
        p.setStyle(Paint.Style.STROKE);
        // The outline pass and then the fill pass at the same spot thicken the glyphs.
        p.setStrokeWidth(0.002f);

        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024, text,
                0.5f, yPos, p);

        p.setStyle(Paint.Style.FILL);

        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024, text,
                0.5f, yPos, p);
    }


    private void drawScale(Canvas canvas)
    {
        canvas.save();
        // Everything below is in units of the shorter side, so 0.5 is the centre of the square.
        final float side = Math.min(getWidth(), getHeight());
        canvas.scale(side, side);
        float ty, tx;
        // Centres the square: for 1200 by 800 the side is 800 and tx = (400 / 2) / 800 = 0.25. The
        // division by side is needed because the translation runs after the scaling.
        if(side == getHeight())
            tx = ((getWidth() - side)/2) / side;
        else tx = 0;

        if(side == getWidth())
            ty = (((float)getHeight() - side)/2) / side;
        else ty = 0;

        canvas.translate(tx,ty);
        canvas.save();

        // Ticks are drawn at the top of the square, so this rotation moves the first tick to the
        // start of the scale.
        canvas.rotate(rotation, 1f / 2, 1f / 2);
        float angle = rotation;

        float offset = 0;

        float limit = endAngle;

        int idx = 0;
        // Number of ticks: with 10 major and 5 minor ticks that is 51.
        int step = this.majorTickCount *this.minorTickCount +1 + this.extraTicks;
        int majtickcnt = 0;

        Paint p = getEmptyRangePaint();
        float tickPos = 0;
        float lastMajorPos = 0;
        // The first pass only locates the arc. It stops at the majorTickCount-th major tick,
        // records where the previous major tick was, and takes the range colour of that tick. With
        // the defaults (0 to 100, start 30, end 330, 6 degrees per tick), the majors 80 and 90 sit
        // at 240 and 270, so offset is 255 and limit is 75.
        while(idx < step)
        {
            float val = indexToValue(idx);
            float mod = val%stepValue;
            // The remainder is checked near 0 and near stepValue to absorb float rounding.
            boolean major = Math.abs(mod - 0f) < 0.001 || Math.abs(mod - stepValue) < 0.001;
            if(major) {
                majtickcnt++;
                if(majtickcnt == majorTickCount-1) {
                    lastMajorPos = tickPos;
                }
                if (majtickcnt == majorTickCount) {
                    //the arc starts halfway between the last two major ticks
                    offset = lastMajorPos + (tickPos - lastMajorPos) / 2;
                    limit = endAngle - offset;

                    p = applyRangeColor(val, p);
                    arcPaint.setColor(p.getColor());
                    break;
                }
            }
            tickPos += tickAngle;
            idx++;
        }

        float midx = 1f / 2;

        // arcstart and offset are passed as the angles for drawArcSegment; with the example above
        // they are 165 and 30.
        float arcstart = offset - 90f;
        offset = limit - 45f;

        if(largeLayout)
            app.util.ViewGraphicsUtils.drawArcSegment(canvas, 0.5f, 0.5f, 0.428f, 0.446f, arcstart, offset, arcPaint, null);

        // The second pass draws every tick at the top and then rotates the canvas by tickAngle.
        // Meanwhile angle tracks the total turn so labels can be turned back upright.
        idx = 0;
        majtickcnt = 0;
        while(idx < step)
        {
            float val = indexToValue(idx);

            // This call also resets stroke width and text settings, so the tick-specific widths
            // are set after it.
            p = applyRangeColor(val, p);

            float mod = val%stepValue;
            boolean major = Math.abs(mod - 0f) < 0.001 || Math.abs(mod - stepValue) < 0.001;

            if(major) {
                majtickcnt++;
                p.setStrokeWidth(0.008f);
                canvas.drawLine(midx, 0.038f, midx, 0.072f, p);
                if (showLabels)
                {
                    if(unitDivisor > 1) val /= (float) unitDivisor;
                    // The first label is drawn only when labelZero is set.
                    boolean dodraw = idx > 0 || labelZero;

                    if(dodraw) {
                        p.setStyle(Paint.Style.FILL);
                        if(largeLayout) {
                            p.setTextSize(0.062f);
                            p.setStrokeWidth(0.004f);
                        }
                        else
                        if(majtickcnt == 1 || majtickcnt % 2 == 1) {
                            p.setTextSize(0.03f);
                            p.setStrokeWidth(0.0015f);
                        } else {
                            p.setTextSize(0.04f);
                            p.setStrokeWidth(0.003f);
                        }

                        canvas.save();
                        // Undoes the accumulated rotation around the label anchor so the text
                        // stays level.
                        canvas.rotate(-angle, 0.5f, 0.072f + labelOffset);
                        String str = app.util.DashboardUtils.floatToIntString(val);

                        // Draws an outline pass and then a fill pass of the same text, keeping the
                        // stroke width across the style switch.
                        float cache = p.getStrokeWidth();
                        p.setStyle(Paint.Style.STROKE);
                        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024, str,
                                0.5f, 0.072f + labelOffset + p.getTextSize() / 3f, p);
                        p.setStyle(Paint.Style.FILL);
                        p.setStrokeWidth(cache);
                        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024, str,
                                0.5f, 0.072f + labelOffset + p.getTextSize() / 3f, p);
                        canvas.restore();
                        // Leaves the paint in stroke mode for the next tick line.
                        p.setStyle(Paint.Style.STROKE);
                    }
                }
            }
            else {
                p.setStrokeWidth(0.005f);
                canvas.drawLine(midx, 0.072f, midx, 0.038f, p);
            }
            canvas.rotate(tickAngle, 0.5f, 0.5f);
            idx++;
            angle += tickAngle;
        }

        // The caption is drawn after the rotation is restored, so it is level but still in unit
        // coordinates.
        canvas.restore();

        drawCaption(canvas, caption);
    }

    private float valueToAngle(float value)
    {
        // Default trace: rotation 210, tickSpan 2, tickAngle 6. Value 50 gives 210 + 25 * 6 = 360,
        // which wraps to 0.
        value = (rotation + ((value - this.minValue) / this.tickSpan  * this.tickAngle));
        value %= 360.0f;

        return value;
    }

    private Paint applyRangeColor(float val, Paint p)
    {
        if(p == null)
            return null;

        p.setStyle(Paint.Style.STROKE);
        //set stroke width to half a percent of the widget size
        p.setStrokeWidth(0.005f);

        p.setTextSize(this.textSize);
        p.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "Michroma.ttf"));
        p.setFakeBoldText(true);
        p.setTextAlign(Paint.Align.CENTER);

        // Picks the colour of the first limit above val. A value at or above every limit keeps the
        // colour the paint already had, which in drawScale is the previous tick's. With the
        // defaults, 10 takes the first colour and 30 the third.
        int cnt = this.rangeColors.length;
        for(int i = 0; i < cnt; i++)
        {
            if(val < this.rangeLimits[i])
            {
                p.setColor(this.rangeColors[i]);
                return p;
            }
        }

        return p;
    }

    private float indexToValue(int i)
    {
        // Example: min 0, stepValue 10 and 5 minor ticks give index 7 the value 14.
        return this.minValue + i * (this.stepValue / this.minorTickCount);
    }

    private void updateScale()
    {
        // A start angle of 30 gives a rotation of 210.
        rotation = (this.startAngle + 180) % 360;
        float range = this.maxValue - this.minValue;

        //add the half of a major tick if there are extra ticks on the scale
        range /= ((float)this.majorTickCount + (this.extraTicks * 0.5f));

        // Default example: 100 / 10 = 10 per major tick.
        this.stepValue = range;

        range /= (float)this.minorTickCount;

        // extraTicks is added to the value per tick; with none, 10 / 5 = 2.
        range += this.extraTicks;
        this.tickSpan = range;

        range = this.endAngle - this.startAngle;
        // Spreads the angle span over all tick intervals: (330 - 30) / 50 = 6 degrees.
        range /= (float)(this.majorTickCount *this.minorTickCount+this.extraTicks);
        this.tickAngle = range;
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr)
    {
        // The indices below refer to entries of R8View, and each getter's second argument is the
        // default.
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.R8View, defStyleAttr, 0);

        this.useCaptionText = a.getBoolean(12, false);
        this.minValue = a.getFloat(11, 0.0f);
        this.maxValue = a.getFloat(8, 100.0f);
        this.startAngle = a.getFloat(10, 30);
        // The end angle defaults to the mirror of the start angle.
        this.endAngle = a.getFloat(7, 360 - this.startAngle);
        this.labelOffset = a.getFloat(9, 0.06f);
        largeLayout = a.getBoolean(3, false);
        this.unitDivisor = a.getInteger(6, 1);
        this.majorTickCount = a.getInteger(2, 10);
        this.minorTickCount = a.getInteger(13, 5);
        this.extraTicks = 0;

        CharSequence[] values = a.getTextArray(5);
        CharSequence[] colors = a.getTextArray(4);
        this.applyRanges(values, colors);

        if(this.useCaptionText) {
            int res = a.getResourceId(1, 0);
            String text = a.getString(1);

            // A resource reference wins over a literal string; without either, the caption is
            // empty.
            if (res > 0) {
                this.caption = context.getString(res);
            } else if (text != null) {
                this.caption = text;
            } else {
                this.caption = "";
            }
        }
        // The TypedArray must be recycled once all reads are done.
        a.recycle();

    }

    private void applyRanges(CharSequence[] values, CharSequence[] colors)
    {
        int valcnt;
        // Null inputs fall back to the default count of 4. The exception is null colours when
        // colours are already set, which keep the existing count.
        if(values == null)
        {
            valcnt = DEFAULT_RANGES.length;
        }
        else valcnt = values.length;

        int colorcnt;
        if(this.rangeColors != null && colors == null)
        {
            colorcnt = this.rangeColors != null ? this.rangeColors.length : 0;
        }
        else
        if(colors == null) {
            colorcnt = DEFAULT_COLORS.length;
        }
        else colorcnt = colors.length;

        // Throws when the counts differ, so limits and colours stay matched by index.
        if(valcnt != colorcnt)
            throw new IllegalArgumentException("The ranges and colors arrays must have the same length.");

        if(values != null)
        {
            this.rangeLimits = new float[valcnt];
            for(int i = 0; i < valcnt; i++)
            {
                // Float.parseFloat throws NumberFormatException, and Color.parseColor throws
                // IllegalArgumentException, on entries they cannot parse.
                this.rangeLimits[i] = Float.parseFloat(values[i].toString());
            }
        }
        else this.rangeLimits = DEFAULT_RANGES;//default range limits

        if(colors != null)
        {
            this.rangeColors = new int[valcnt];
            for(int i = 0; i < valcnt; i++)
            {
                this.rangeColors[i] = Color.parseColor(colors[i].toString());
            }
        }
        else if(this.rangeColors == null)
            this.rangeColors = DEFAULT_COLORS;//default range colors
    }

    private void init()
    {
        this.captionPaint = getDefaultCaptionPaint();
        this.arcPaint = getDefaultArcPaint();
        this.labelZero = true;
        this.showLabels = true;
        this.textSize = 0.062f;

        this.ready = true;
        updateScale();

        this.setBackgroundResId(this.backgroundResId);
        this.ensureNeedleView(this.gaugeResId, 0.49787f, 0.1540656f);
        // The needle starts at startAngle.
        setNeedleRotation(this.startAngle);
    }

    /**
     * Recomputes the values per tick. With update set, the cached bitmaps are rebuilt and the view
     * redrawn; otherwise the change shows on the next rebuild.
     */
    public void setScale(float minValue, float maxValue, int majortick, int minortick, int extratick, boolean update) {
        majorTickCount = majortick;
        minorTickCount = minortick;
        extraTicks = extratick;
        this.maxValue = maxValue;

        updateScale();
        if(update) {
            super.updateBitmaps();
            invalidate();
        }
    }

    @Override
    public boolean applyPreferences(final String json) {
        if(json == null)
            return false;

        try {
            JSONObject root = app.util.JsonUtils.parseJsonObject(json);
            // Whenever the key is present, the maximum becomes 10000 and the scale is rebuilt
            // once. The method still returns false.
            if(root.has("widgetpref_origscale")) {
                this.origScale = root.getBoolean("widgetpref_origscale");
                if(this.maxValue != 10000) {
                    this.maxValue = 10000;
                    updateScale();
                    updateBitmaps();
                    invalidate();
                }
            }
        } catch (JSONException ex) {
            //the json object seems to be invalid
        }

        return false;
    }

    public Paint getDefaultArcPaint() {
        Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(Color.RED);
        return arcPaint;
    }

    public Paint getDefaultCaptionPaint() {

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(-1348427616);//0xafa0a0a0
        p.setAntiAlias(true);
        p.setTextScaleX(1.0f);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "Michroma.ttf"));
        p.setTextSize(0.021f);
        return p;
    }


    public float getMaxValue() {
        return this.maxValue;
    }

    @Override
    public int getUnit() {
        return unit;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle b = (Bundle) state;
        // Only the parent state stored under superState is restored, and the state must be a
        // Bundle.
        Parcelable superState = b.getParcelable("superState");
        super.onRestoreInstanceState(superState);
    }

    @Override
    public void renderToCanvas(Canvas canvas) {
        drawScale(canvas);
    }

    public void setData(float value) {
        //the large layout gets its value through setValue
        if(largeLayout) return;

        // The sign is dropped and the value clamped, so on a 0 to 100 scale -30 points at 30 and
        // 150 points at 100.
        float val = Math.abs(value);
        if(val < minValue) val = minValue;
        else if(val > maxValue) val = maxValue;
        // valueToAngle and the needle differ by 180 degrees.
        float rotation = valueToAngle(val) - 180;
        setNeedleRotation(rotation);
    }

    @Override
    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setValue(float v, int maxval, boolean immediate)
    {
        if(!largeLayout) return;

        if(origScale) maxval = 10000;
        // Clamping uses the bounds in effect before any rescale below.
        if(v < minValue) v = minValue;
        else if(v > maxValue) v = maxValue;

        // Rescaling is skipped for immediate calls and when maxval equals the maximum that last
        // triggered a rebuild.
        if(!immediate && this.lastValue != maxval)
        {
            int newscale = app.util.DashboardUtils.roundIntToMultiple(maxval, 1000);
            if(lastUnitScale != newscale) {
                lastUnitScale = newscale;
                lastValue = maxval;
                // One major tick per thousand: 7000 gives 7 major ticks and range limits [5500,
                // 8000].
                setScale(0,newscale, (int)(newscale / 1000f), minorTickCount, 0, true);
                setRangeLimits(buildRangeBounds(newscale), true);
            }
        }

        float rotation = valueToAngle(v) - 180;
        setNeedleRotation(rotation);
    }

    public void setCaption(String caption) {
        // TextUtils.equals accepts null on either side. Bitmaps are rebuilt only when the text
        // changes.
        if(!TextUtils.equals(this.caption,caption)) {
            this.caption = caption;
            super.updateBitmaps();
            invalidate();
        }
    }

    public void setRangeLimits(float[] values, boolean update) {
        // Arrays whose length differs from the colours are ignored silently. Otherwise the
        // caller's array is kept, not copied.
        if(values.length!=this.rangeColors.length)
            return;

        this.rangeLimits = values;
        if(update) {
            super.updateBitmaps();
            invalidate();
        }
    }

    public void setRangeData(CharSequence[] limits, CharSequence[] colors, boolean update) {
        // May throw from applyRanges when the lengths differ or an entry does not parse.
        applyRanges(limits, colors);
        if(update) {
            super.updateBitmaps();
            invalidate();
        }
    }
}

/*
 * Draws a round gauge dial onto a canvas scaled to a unit square and turns incoming values into
 * needle rotations. Styled attributes or constructor arguments fill the range and style fields.
 * recalculate() turns min, max and the tick counts into per-tick value and angle steps. drawDial()
 * and valueToAngle() both read those steps, so the needle and the painted ticks stay aligned.
 * drawDial() paints arc segments between ticks, then rotates the canvas tick by tick to draw tick
 * lines, range colours and labels, then the unit caption and an optional icon. Any range change
 * must pass through recalculate() before the next draw or setData().
 */
package de.brilevel.simdashboard.widget;

import de.brilevel.simdashboard.R;
import app.input.ConfigurableWidget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import app.util.BitmapUtils;
import app.util.ViewGraphicsUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;
import app.util.DashboardUtils;

public class CircularGauge extends BaseGauge implements PreferenceReceiver, ConfigurableWidget  {
    /**
     * Single-entry defaults used when no threshold or colour array is given; with one threshold of
     * 20000, every tick below that value takes the one default colour.
     */
    public static final float[] DEFAULT_RANGES = new float[]{20000.0f};
    public static final int[] DEFAULT_COLORS = new int[]{-263173};
    /**
     * initialize() assigns this light grey to textColor, so labels and the caption use it.
     */
    private static final int defaultBackgroundColor = Color.argb(255, 243, 243, 243);
    private float startAngle;
    private int layoutResId;
    /**
     * sweepEnd - arcGap is the total sweep in degrees shared by all tick intervals; sweepEnd
     * defaults to 360 - arcGap, so the default sweep is 300 degrees.
     */
    private float sweepEnd;
    private float arcGap;
    /**
     * Value covered by one major interval, derived in recalculate().
     */
    private float angleSpan;
    /**
     * Degrees between neighbouring ticks, whether minor or major.
     */
    private float tickAngle;
    /**
     * Value covered by one tick step (angleSpan / minorsPerMajor); valueToAngle() divides by it.
     */
    private float stepsPerValue;
    private float minValue;
    private float maxValue;
    /**
     * Paired index by index with rangeColors; order matters because applyTickPaint() takes the
     * first threshold above the tick value, so a lower threshold listed later never wins.
     */
    private float[] rangeThresholds;
    private int rangeIndex;
    private int[] rangeColors;
    private int tickColor;
    private int textColor;
    private float labelOffset;
    private String unitLabel;
    private float labelSize;
    private float boldLabelSize;
    private float captionSize;
    private float labelTextSize;
    /**
     * Both flags count major ticks from 1: skipEvenLabels hides the labels of even-numbered
     * majors, and boldEvenLabels gives them boldLabelSize.
     */
    private boolean skipEvenLabels;
    private boolean boldEvenLabels;
    private boolean showLabels;
    private boolean showUnit;
    private boolean showFirstLabel;
    private boolean customLabels;
    private String customStart;
    private String customEnd;
    private int majorCount;
    private int minorsPerMajor;
    /**
     * Extra tick steps after the regular ones; readAttributes() sets it to 0, so only applyRange()
     * can change it.
     */
    private int extraTicks;
    private float iconScale;
    private float iconRadius;
    private int iconResId;
    private int iconTint;
    private int unitCode;
    private Drawable icon;
    private Paint arcPaint;
    /**
     * Pixel offset of the icon's top-left corner, set in onSizeChanged().
     */
    private Pair<Float, Float> iconPosition;
    /**
     * Divisor applied to label values only; tick colours are chosen from the undivided value.
     */
    private int subdivisions;

    /**
     * Field defaults are set before readAttributes() and initialize(), because initialize() uses
     * layoutResId, iconScale and iconRadius. This path never sets iconResId, so it creates no
     * icon.
     */
    public CircularGauge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        customLabels = false;
        customStart = "";
        customEnd = "";
        iconPosition = new Pair<>(0.0f, 0.0f);
        iconScale = 0.19820717f;
        iconRadius = 0.52f;
        layoutResId = 2131231394;
        unitCode = 3;
        // In the layout editor the styled attributes are skipped, so the fields they would fill
        // keep their Java defaults when initialize() runs.
        if (!isInEditMode()) {
            readAttributes(context, attrs, defStyle);
        }
        initialize();
    }

    /**
     * Builds the gauge from code. Attributes come only from defStyle, because the attrs argument
     * is replaced by null. The layout, icon scale, icon radius and icon id from the arguments then
     * replace the defaults before initialize() reads them.
     */
    public CircularGauge(Context context, AttributeSet attrs, int defStyle, int iconId, int mainLayout, float iconScale, float iconRadius) {
        super(context, null, defStyle);
        customLabels = false;
        customStart = "";
        customEnd = "";
        iconPosition = new Pair<>(0.0f, 0.0f);
        this.iconScale = 0.19820717f;
        this.iconRadius = 0.52f;
        this.layoutResId = 2131231394;
        unitCode = 3;
        if (!isInEditMode()) {
            readAttributes(context, null, defStyle);
        }
        this.layoutResId = mainLayout;
        this.iconScale = iconScale;
        this.iconRadius = iconRadius;
        iconResId = iconId;
        initialize();
    }

    private Paint getEmptyRangePaint() {
        return new Paint(65);
    }

    private Paint getEmptyTickPaint() {
        return new Paint(1);
    }

    /**
     * Draws each line of a newline-separated caption centred at x 0.5, starting at y 0.62 in the
     * unit square and moving 0.04 down per line; a null caption draws nothing. The first line gets
     * a stroke outline pass before the style switches to FILL. The style is not switched back, so
     * later lines get two fill passes.
     */
    private void drawCaption(Canvas canvas, String caption) {
        Paint captionPaint = new Paint(1);
        captionPaint.setColor(textColor);
        captionPaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "Michroma.ttf"));
        captionPaint.setTextSize(captionSize);
        captionPaint.setTextAlign(Paint.Align.CENTER);
        captionPaint.setStyle(Paint.Style.STROKE);
        captionPaint.setStrokeWidth(0.002f);
        if (caption != null) {
            String[] lines = caption.split("\n");
            int lineCount = lines.length;
            float startY = 0.62f;
            for (int i = 0; i < lineCount; i++) {
                ViewGraphicsUtils.drawScaledText(canvas, 1024.0f, lines[i], 0.5f, startY, captionPaint);
                captionPaint.setStyle(Paint.Style.FILL);
                ViewGraphicsUtils.drawScaledText(canvas, 1024.0f, lines[i], 0.5f, startY, captionPaint);
                startY += 0.04f;
            }
        }
    }

    /**
     * Works in a unit square: the canvas is scaled by the shorter side and the square is centred
     * along the longer one. For example, at 800 × 600 px dim is 600 and the x translation is (800
     * - 600) / 2 / 600 ≈ 0.167 units, with 0 on y.
     */
    private void drawDial(Canvas canvas) {
        canvas.save();
        float dim = Math.min((float) getWidth(), (float) getHeight());
        canvas.scale(dim, dim);
        canvas.translate(dim == ((float) getHeight()) ? (((float) getWidth()) - dim) / 2.0f / dim : 0.0f, dim == ((float) getWidth()) ? (((float) getHeight()) - dim) / 2.0f / dim : 0.0f);
        // This inner save is restored after the tick loop, which undoes startAngle and every
        // per-tick rotation before the caption is drawn.
        canvas.save();
        canvas.rotate(startAngle, 0.5f, 0.5f);
        float currentAngle = startAngle;
        // One tick per minor step plus a closing tick; 10 majors × 5 minors + 1 + 0 extra gives 51
        // ticks.
        int nTicks = (majorCount * minorsPerMajor) + 1 + extraTicks;
        boolean[] majorFlags = new boolean[nTicks];
        // A tick is major when its value is a whole multiple of angleSpan within 0.001, so majors
        // depend on minValue and not only on the tick index. With min 0 and angleSpan 10, ticks 0,
        // 5, 10… (values 0, 10, 20…) are major.
        for (int i = 0; i < nTicks; i++) {
            float tickValue = tickValue(i);
            float angle = tickValue % angleSpan;
            majorFlags[i] = Math.abs(angle - 0.0f) < 0.001 || Math.abs(angle - angleSpan) < 0.001;
        }
        arcPaint.setColor(tickColor);
        float diameter = 0.448f;
        // Track width is 3.8 dp converted to unit-square size and capped at 0.024.
        float trackWidth = ViewGraphicsUtils.dpToPx(getContext(), 3.8f) / dim;
        if (trackWidth > 0.024f) {
            trackWidth = 0.024f;
        }
        // Angle covered by the track width on the arc, used to leave gaps around the ticks
        float arcSpan = trackWidth / (float) (diameter * 6.283185307179586) * (sweepEnd - arcGap);
        float gap = 1.1f;
        float start = 0.0f;
        // Draws one arc segment per interval between tick i and tick i + 1, shortened at both ends
        // so each tick stands in a gap. The gap is 1.5 arcSpan beside a major tick and 1.1 arcSpan
        // beside a minor one. The last tick has no following segment but still advances start.
        for (int i = 0; i < nTicks; i++) {
            if (i < nTicks - 1) {
                float startOffset = majorFlags[i] ? arcSpan * 1.5f : arcSpan * gap;
                float endOffset = majorFlags[i + 1] ? arcSpan * 1.5f : arcSpan * gap;
                ViewGraphicsUtils.drawArcSegment(canvas, 0.5f, 0.5f, diameter, 0.5f, start + -90.0f + startOffset, tickAngle - (endOffset + startOffset), arcPaint, null);
            }
            start += tickAngle;
        }
        Paint rangePaint = getEmptyRangePaint();
        Paint tickPaint = getEmptyTickPaint();
        int tick = 0;
        int value = 0;
        // Each iteration draws its tick straight down from the top edge of the square, then
        // rotates the canvas by tickAngle about the centre, so the rotations accumulate.
        // currentAngle tracks the total so that labels can be turned back upright.
        while (tick < nTicks) {
            float tickVal = tickValue(tick);
            // Both paints are reset every tick, so the text size or style set for one label does
            // not carry over. The tick paint keeps its previous colour when no threshold exceeds
            // the value.
            rangePaint = applyLabelPaint(rangePaint);
            tickPaint = applyTickPaint(tickVal, tickPaint, majorFlags[tick]);
            if (majorFlags[tick]) {
                // value numbers the major ticks from 1 and drives the even/odd label rules.
                value++;
                rangePaint.setColor(textColor);
                canvas.drawLine(0.5f, 0.0f, 0.5f, 0.09f, tickPaint);
                if (showLabels) {
                    int divisor = subdivisions;
                    if (divisor > 1) {
                        tickVal /= (float) divisor;
                    }
                    if (tick > 0 || showFirstLabel) {
                        rangePaint.setStyle(Paint.Style.FILL);
                        float angleForText = currentAngle - 180.0f;
                        if (value % 2 == 0 && boldEvenLabels) {
                            rangePaint.setTextSize(boldLabelSize);
                            rangePaint.setStrokeWidth(0.002f);
                        } else {
                            rangePaint.setTextSize(labelSize);
                            rangePaint.setStrokeWidth(0.002f);
                        }
                        if (!skipEvenLabels || (skipEvenLabels && value % 2 == 1)) {
                            canvas.save();
                            // Rotating by -currentAngle about the label anchor cancels the
                            // accumulated canvas rotation, so the text stands upright while the
                            // anchor stays 0.09 + labelOffset below the top along the tick's
                            // direction.
                            canvas.rotate(-currentAngle, 0.5f, 0.09f + labelOffset);
                            String labelText = DashboardUtils.formatNumberWithLetterI(tickVal);
                            // With custom labels only tick 0 and tick nTicks / 2 get text
                            // (customStart and customEnd); with 51 ticks that is tick 25. The
                            // blank labels of all other ticks are then skipped by the isEmpty
                            // check.
                            if (customLabels) {
                                if (tick == 0) {
                                    labelText = customStart;
                                } else if (tick == nTicks / 2) {
                                    labelText = customEnd;
                                } else {
                                    labelText = "";
                                }
                            }
                            // Labels of two or more characters are nudged 0.018 left once
                            // currentAngle passes 360 degrees.
                            float xShift = labelText.length() >= 2 && angleForText > 180.0f ? 0.018f : 0.0f;
                            if (!TextUtils.isEmpty(labelText)) {
                                // Adding a third of the text size to the anchor's y lowers the
                                // baseline, so the text sits roughly centred on the anchor.
                                ViewGraphicsUtils.drawScaledText(canvas, 1024.0f, labelText, 0.5f - xShift, 0.09f + labelOffset + (rangePaint.getTextSize() / 3.0f), rangePaint);
                            }
                            canvas.restore();
                        }
                        rangePaint.setStyle(Paint.Style.STROKE);
                    }
                }
            } else {
                // Minor ticks are 0.052 long, against 0.09 for majors.
                canvas.drawLine(0.5f, 0.0f, 0.5f, 0.052f, tickPaint);
            }
            canvas.rotate(tickAngle, 0.5f, 0.5f);
            currentAngle += tickAngle;
            tick++;
        }
        canvas.restore();
        drawCaption(canvas, unitLabel);
        canvas.restore();
        // The icon is drawn after the last restore, so iconPosition and its bounds are in pixels,
        // not unit-square coordinates.
        if (icon != null) {
            canvas.save();
            canvas.translate(iconPosition.first, iconPosition.second);
            icon.draw(canvas);
            canvas.restore();
        }
    }

    private float valueToAngle(float value) {
        // This gives the same angle as the value's tick. With min 0, max 100,
        // 10 majors, 5 minors and arcGap 30: stepsPerValue is 2, tickAngle 6 and startAngle 210,
        // so 50 maps to (210 + 25 * 6) % 360 = 0.
        return (startAngle + (((value - minValue) / stepsPerValue) * tickAngle)) % 360.0f;
    }

    private Paint applyLabelPaint(Paint paint) {
        if (paint == null) {
            return null;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.005f);
        paint.setTextSize(labelTextSize);
        paint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "Lato-BoldItalic.ttf"));
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
        return paint;
    }

    /**
     * Prefers a resource reference, resolved through the context, over the literal string. Returns
     * an empty string, never null, when the attribute is absent, when either input is null or when
     * the id is 0.
     */
    private String readString(Context context, TypedArray attrs, int attributeId) {
        if (attrs != null && context != null && attributeId != 0) {
            int resId = attrs.getResourceId(attributeId, 0);
            String text = attrs.getString(attributeId);
            if (resId > 0) {
                return context.getString(resId);
            }
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    /**
     * The colour comes from the first threshold greater than tickVal; ticks at or above every
     * threshold keep the colour the reused paint already had. Major ticks are drawn wider, 0.014
     * against 0.008.
     */
    private Paint applyTickPaint(float tickVal, Paint paint, boolean isMajor) {
        if (paint == null) {
            return null;
        }
        paint.setStyle(Paint.Style.STROKE);
        if (isMajor) {
            paint.setStrokeWidth(0.014f);
        } else {
            paint.setStrokeWidth(0.008f);
        }
        int nRanges = rangeColors.length;
        for (int i = 0; i < nRanges; i++) {
            if (tickVal < rangeThresholds[i]) {
                paint.setColor(rangeColors[i]);
                break;
            }
        }
        return paint;
    }

    /**
     * Value of tick i is minValue plus i steps of angleSpan / minorsPerMajor. For example, min 0,
     * angleSpan 10 and 5 minors give 2 per tick, so tick 7 is 14.
     */
    private float tickValue(int i) {
        return this.minValue + (i * (this.angleSpan / ((float) this.minorsPerMajor)));
    }

    /**
     * Must run after any change to min, max, the counts, arcGap or sweepEnd, because drawing and
     * valueToAngle() read only the derived fields. Each extra tick adds half a major to the
     * divisor for angleSpan and one step to the divisor for tickAngle. Zero divisors yield
     * infinite or NaN floats, not an exception.
     */
    private void recalculate() {
        this.startAngle = (180.0f + this.arcGap) % 360.0f;
        float actualMinValue = this.maxValue - this.minValue;
        this.angleSpan = actualMinValue / (((float) this.majorCount) + (0.5f * ((float) this.extraTicks)));
        this.stepsPerValue = this.angleSpan / ((float) this.minorsPerMajor);
        this.tickAngle = (this.sweepEnd - this.arcGap) / ((float) ((this.minorsPerMajor * this.majorCount) + this.extraTicks));
    }

    /**
     * Reads the styled attributes by fixed index. arcGap must be read before sweepEnd, whose
     * default is 360 - arcGap. Custom label texts and the unit label are read only when their
     * flags are set. Every read must come before recycle().
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AtegoView, defStyle, 0);
        this.showUnit = a.getBoolean(16, false);
        this.minValue = a.getFloat(15, 0.0f);
        this.maxValue = a.getFloat(12, 100.0f);
        this.arcGap = a.getFloat(14, 30.0f);
        this.sweepEnd = a.getFloat(11, 360.0f - this.arcGap);
        this.labelOffset = a.getFloat(13, 0.06f);
        this.rangeIndex = a.getInteger(9, -1);
        this.subdivisions = a.getInteger(10, 1);
        this.majorCount = a.getInteger(5, 10);
        this.minorsPerMajor = a.getInteger(21, 5);
        this.boldEvenLabels = a.getBoolean(0, false);
        this.skipEvenLabels = a.getBoolean(1, false);
        this.labelSize = a.getFloat(18, 0.04f);
        this.boldLabelSize = a.getFloat(22, 0.03f);
        this.captionSize = a.getFloat(3, 0.04f);
        this.extraTicks = 0;
        this.iconTint = a.getColor(6, -263173);
        // Thresholds come from index 8 and colours from index 7; a length mismatch throws and
        // aborts construction.
        setRangesAndColors(a.getTextArray(8), a.getTextArray(7));
        this.customLabels = a.getBoolean(17, false);
        if (this.customLabels) {
            this.customStart = readString(context, a, 19);
            this.customEnd = readString(context, a, 20);
        }
        if (this.showUnit) {
            this.unitLabel = readString(context, a, 4);
        }
        a.recycle();
    }

    /**
     * When colours is null and colours already exist, those colours are kept and the ranges must
     * match their length. When none exist, the single default colour is used, so a one-entry range
     * array works without colours. Non-numeric thresholds or unparseable colour strings make
     * parseFloat or parseColor throw.
     */
    private void setRangesAndColors(CharSequence[] ranges, CharSequence[] colors) {
        int nRanges = ranges == null ? DEFAULT_RANGES.length : ranges.length;
        int requiredLength;
        if (this.rangeColors != null && colors == null) {
            int[] iArr = this.rangeColors;
            if (iArr != null) {
                requiredLength = iArr.length;
            } else {
                requiredLength = 0;
            }
        } else if (colors == null) {
            requiredLength = DEFAULT_COLORS.length;
        } else {
            requiredLength = colors.length;
        }
        if (nRanges == requiredLength) {
            if (ranges != null) {
                this.rangeThresholds = new float[nRanges];
                for (int i = 0; i < nRanges; i++) {
                    this.rangeThresholds[i] = Float.parseFloat(ranges[i].toString());
                }
            } else {
                this.rangeThresholds = DEFAULT_RANGES;
            }
            if (colors != null) {
                this.rangeColors = new int[nRanges];
                for (int i = 0; i < nRanges; i++) {
                    this.rangeColors[i] = Color.parseColor(colors[i].toString());
                }
            } else if (this.rangeColors == null) {
                this.rangeColors = DEFAULT_COLORS;
            }
        } else {
            throw new IllegalArgumentException("The ranges and colors arrays must have the same length.");
        }
    }

    /**
     * Order matters here. The icon needs iconResId and iconTint, and recalculate() must run before
     * ensureNeedleView() and setNeedleRotation(). For arcGap under 180 the first needle angle,
     * arcGap, equals valueToAngle(minValue) - 180, so the needle starts at the minimum.
     */
    private void initialize() {
        this.textColor = defaultBackgroundColor;
        this.tickColor = -7105132;
        if (this.iconResId != 0) {
            VectorDrawableCompat vd = VectorDrawableCompat.create(getContext().getResources(), this.iconResId, null);
            if (vd != null) {
                // mutate() keeps the tint from spreading to other users of the same drawable, and
                // SRC_IN paints the tint only over the icon's shape.
                this.icon = DrawableCompat.wrap(vd.mutate());
                DrawableCompat.setTint(this.icon, this.iconTint);
                DrawableCompat.setTintMode(this.icon, PorterDuff.Mode.SRC_IN);
            }
        }
        this.arcPaint = getDefaultArcPaint();
        this.showFirstLabel = true;
        this.showLabels = true;
        this.labelTextSize = this.labelSize;
        recalculate();
        setBackgroundResId(0);
        ensureNeedleView(this.layoutResId, this.iconRadius, this.iconScale);
        setNeedleRotation(this.arcGap);
    }

    public Paint getDefaultArcPaint() {
        Paint defaultArcPaint = new Paint(1);
        defaultArcPaint.setStyle(Paint.Style.FILL);
        defaultArcPaint.setColor(-65536);
        return defaultArcPaint;
    }

    public Paint getDefaultCaptionPaint() {
        Paint defaultPaint = new Paint(1);
        defaultPaint.setColor(-1348427616);
        defaultPaint.setAntiAlias(true);
        defaultPaint.setTextScaleX(1.0f);
        defaultPaint.setTextAlign(Paint.Align.CENTER);
        defaultPaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "Lato-BoldItalic.ttf"));
        defaultPaint.setTextSize(0.021f);
        return defaultPaint;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    @Override
    public int getUnit() {
        return this.unitCode;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects a Bundle that holds the parent's state under "superState".
        super.onRestoreInstanceState(((Bundle) state).getParcelable("superState"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Fits the icon into a box 26% of the width by 14% of the height, then centres it at 82.2%
        // across and 57.5% down. For example, w 1000 and h 800 with a fitted 200 × 100 icon give
        // position (722, 410).
        if (w != oldw || h != oldh) {
            float newIconWidth = ((float) w) * 0.26f;
            float newIconHeight = ((float) h) * 0.14f;
            if (this.icon != null) {
                Pair<Integer, Integer> iconSize = BitmapUtils.scaleToFit(this.icon.getIntrinsicWidth(), this.icon.getIntrinsicHeight(), (int) newIconWidth, (int) newIconHeight);
                this.iconPosition = new Pair<>(((((float) w) * 0.822f) - (((float) iconSize.first.intValue()) / 2.0f)), ((((float) h) * 0.575f) - (((float) iconSize.second.intValue()) / 2.0f)));
                this.icon.setBounds(0, 0, iconSize.first.intValue(), iconSize.second.intValue());
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void renderToCanvas(Canvas canvas) {
        drawDial(canvas);
    }

    public void setData(float data) {
        // Values outside min..max are clamped, so the needle stops at the end ticks; with the
        // example in valueToAngle(), 50 gives a needle rotation of -180.
        float clamped = data < this.minValue ? this.minValue : data > this.maxValue ? this.maxValue : data;
        setNeedleRotation(valueToAngle(clamped) - 180.0f);
    }

    @Override
    public void setUnit(int unit) {
        this.unitCode = unit;
        setUnitLabel(UnitConverter.getSymbol(unit));
    }

    /**
     * Rebuilds the bitmaps and redraws only when the text changes; TextUtils.equals treats two
     * nulls as equal.
     */
    public void setUnitLabel(String unit) {
        if (!TextUtils.equals(this.unitLabel, unit)) {
            this.unitLabel = unit;
            super.updateBitmaps();
            invalidate();
        }
    }

    public void setRange(float minValue, float maxValue, int majorCount, int minorsPerMajor, int extraTicks, boolean forceRecalculation) {
        // Keeps the current rangeIndex.
        applyRange(minValue, maxValue, majorCount, minorsPerMajor, extraTicks, forceRecalculation, this.rangeIndex);
    }

    /**
     * Always recalculates the derived steps. With forceRecalculation false the bitmaps are not
     * rebuilt and no redraw is requested, so the visible dial changes only at a later update.
     */
    public void applyRange(float minValue, float maxValue, int majorCount, int minorsPerMajor, int extraTicks, boolean forceRecalculation, int rangeIndex) {
        this.majorCount = majorCount;
        this.minorsPerMajor = minorsPerMajor;
        this.extraTicks = extraTicks;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.rangeIndex = rangeIndex;
        recalculate();
        if (forceRecalculation) {
            super.updateBitmaps();
            invalidate();
        }
    }
}

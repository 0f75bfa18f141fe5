/*
 * Draws a circular tachometer-style gauge with a tick scale, coloured range markings, an end arc,
 * scale labels and a status text, and moves a needle to the current value. The constructors read
 * styled attributes, then initViews sets scale defaults, computes the geometry and adds a child
 * view for the status text. setValues is the per-update entry point. It rebuilds the scale through
 * setRanges and setRange when the rounded raw value changes, updates the status text with a delay
 * before showing "N", and sets the needle angle from angleForValue. drawGaugeContent paints
 * everything in a unit square, using the geometry fields that recalcGeometry derives.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import de.brilevel.simdashboard.R;
import app.resources2.FixedAspectRatioAttrs;

/**
 * Every drawing coordinate is a fraction of the gauge's shorter side, because drawGaugeContent
 * scales the canvas by that side before it draws anything.
 */
public class GaugeView2 extends BaseGauge implements PreferenceReceiver, JsonPreferenceReceiver  {
    /**
     * Number of major intervals on the scale. drawGaugeContent also uses it to decide which major
     * tick starts the end arc.
     */
    private int majorTickCount;
    private int subdivisions;
    /**
     * Each extra tick adds one minor step of angle and counts as half a major interval of value in
     * recalcGeometry.
     */
    private int extraTicks;

    private float minValue;
    private float maxValue;
    private float startAngle;
    private float endAngle;

    private Paint textValuePaint;
    private Paint captionPaint;
    private Paint scaleOverlayPaint;

    private Paint arcPaint;
    /**
     * Canvas rotation in degrees for tick zero, computed from startAngle by recalcGeometry.
     */
    private float rotation;
    /**
     * Despite the name, this is the value span of one major interval, not an angle. Ticks whose
     * value is a multiple of it are drawn as major ticks.
     */
    private float majorTickAngle;
    /**
     * Value per minor tick plus extraTicks. angleForValue divides by it to turn a value into a
     * number of minor steps.
     */
    private float stepCount;
    /**
     * Degrees between neighbouring ticks. It is the angular sweep divided by the total number of
     * minor steps.
     */
    private float subTickAngle;

    /**
     * Upper bounds paired index by index with rangeColors. createTickPaint uses the first
     * threshold that lies above a tick's value.
     */
    private float[] rangeThresholds;
    private int[] rangeColors;
    private int textColor;
    private int shadowColor;
    private float captionTextSize;

    private String valueText;
    private float valueTextSize;

    /**
     * Tick values are divided by this before they are formatted as labels, when it is greater than
     * 1.
     */
    private int displayDivisor;

    private boolean useSecondaryLabel;
    private boolean showLabels;
    private boolean showFirstLabel;
    private boolean showLabel;
    private String secondaryText;

    /**
     * Raw value last rounded to a multiple of 1000 and used to rebuild the scale. The scale is
     * rebuilt only when the rounded value changes.
     */
    private int displayedValue = 0;
    private int lastRawValue = 0;
    /**
     * Starts at -100 so that the first status code passed to setValues is always processed.
     */
    private int lastStatusCode = -100;
    /**
     * When set by applyPreferences, setValues replaces every raw value with 10000, so the scale
     * stays fixed at ten thousands.
     */
    private boolean originalScale = false;

    private GaugeLabelView labelView;


    /**
     * Paired index by index with DEFAULT_COLORS. parseRanges requires the threshold count and the
     * colour count to match.
     */
    public static final float[] DEFAULT_THRESHOLDS = {16.0F, 25.0F, 40.0F, 100.0F};
    public static final int[] DEFAULT_COLORS = {Color.rgb(231, 32, 43), Color.rgb(232, 111, 33), Color.rgb(232, 231, 33), Color.rgb(27, 202, 33)};
    public static final int DEFAULT_SHADOW = Color.argb(100, 0, 0, 0);
    private int captionColor;
    private int backgroundResId = R.drawable.background_gauge;
    private int needleResId = R.drawable.needle_small;

    /**
     * Attributes are skipped in the layout editor, so there the paints are built from zero colour
     * and size fields. initViews then replaces the scale settings that readAttributes read.
     */
    public GaugeView2(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        if (!this.isInEditMode()) {
            this.readAttributes(context, attrs, defStyleRes);
        }

        this.initViews();
    }

    public GaugeView2(Context context, int defStyle, int background, int needle) {
        super(context, null, defStyle);
        if (!this.isInEditMode()) {
            this.readAttributes(context, null, defStyle);
        }
        // Both resource ids must be assigned before initViews, because initViews applies the
        // background and creates the needle from them.
        this.backgroundResId = background;
        this.needleResId = needle;
        this.initViews();
    }

    private Paint getDefaultScaleOverlayPaint() {
        Paint p = new Paint(1);
        p.setStyle(Paint.Style.STROKE);
        // Stroke widths are in unit-square coordinates, so 0.008 is 0.8 percent of the gauge side.
        p.setStrokeWidth(0.008F);
        p.setColor(-3552825);
        p.setAntiAlias(true);
        return p;
    }

    private static float[] createRange(int base) {
        // Example: base 7000 gives [6000, 8000], and base 500 gives [0, 1500] because the lower
        // bound is clamped at zero.
        float lower = (float) Math.max(base - 1000, 0);
        float upper = (float) (base + 1000);
        return new float[]{lower, upper};
    }

    private void drawTextOnArc(Canvas canvas, String text, RectF bounds, float startAngle, float sweep) {
        Path p = new Path();
        float origTextSize = this.captionPaint.getTextSize();
        canvas.save();
        // Scales the canvas down by 1024 while the path bounds and the text size are scaled up by
        // 1024. Glyphs are laid out at pixel-sized magnitudes, and the drawn size still matches
        // the unit-square text size.
        canvas.scale(0.0009765625F, 0.0009765625F);
        RectF scaledBounds = new RectF(bounds.left * 1024.0F, bounds.top * 1024.0F, bounds.right * 1024.0F, bounds.bottom * 1024.0F);
        p.addArc(scaledBounds, startAngle, sweep);
        this.captionPaint.setTextSize(1024.0F * origTextSize);
        float origStroke = this.captionPaint.getStrokeWidth();
        // A stroke pass followed by a fill pass gives the text a thin outline. The paint's stroke
        // width and text size are put back afterwards, because the same caption paint is reused
        // for every call.
        this.captionPaint.setStyle(Paint.Style.STROKE);
        this.captionPaint.setStrokeWidth(1.6384F);
        canvas.drawTextOnPath(text, p, 0.0F, 0.0F, this.captionPaint);
        this.captionPaint.setStyle(Paint.Style.FILL);
        this.captionPaint.setStrokeWidth(origStroke);
        canvas.drawTextOnPath(text, p, 0.0F, 0.0F, this.captionPaint);
        canvas.restore();
        this.captionPaint.setTextSize(origTextSize);
    }

    private void drawGaugeContent(Canvas canvas) {
        canvas.save();
        // Example: in an 800 by 600 view the side is 600 and translateX is 100 pixels. The
        // translation is divided by the side because it is applied after the scale, so it becomes
        // about 0.167 units and the square is centred horizontally.
        float sideLength = (float) Math.min(this.getWidth(), this.getHeight());
        canvas.scale(sideLength, sideLength);
        float translateX = sideLength == (float) this.getHeight() ? (float) this.getWidth() / 2.0F - sideLength / 2.0F : 0.0F;
        float translateY = sideLength == (float) this.getWidth() ? (float) this.getHeight() / 2.0F - sideLength / 2.0F : 0.0F;
        translateX /= sideLength;
        translateY /= sideLength;
        canvas.translate(translateX, translateY);
        canvas.save();
        canvas.rotate(this.rotation, 0.5F, 0.5F);
        float remainderAngle = this.endAngle;
        float currentAngle = this.rotation;
        // With the defaults (10 major intervals, 5 subdivisions, no extra ticks) this is 51 ticks,
        // including both ends.
        int totalTicks = this.majorTickCount * this.subdivisions + 1 + this.extraTicks;
        float majorAngleAccumulator = 0.0F;
        int majorTicksSeen = 0;

        int i = 0;
        // Finds the tick that is the majorTickCount-th major tick, counting tick zero as the
        // first. The accumulator holds the angle up to that tick, and the arc takes that tick's
        // range colour.
        for (; i < totalTicks; ++i) {
            float currentValue = this.tickValue(i);
            float tickDivisible = currentValue % this.majorTickAngle;
            boolean isMajor = Math.abs(tickDivisible - 0.0F) < 0.001D || Math.abs(tickDivisible - this.majorTickAngle) < 0.001D;
            if (isMajor) {
                ++majorTicksSeen;
                if (majorTicksSeen == this.majorTickCount) {
                    int color = this.createTickPaint(currentValue).getColor();
                    this.arcPaint.setColor(color);
                    break;
                }
            }

            majorAngleAccumulator += this.subTickAngle;
        }
        // Without a last major tick the arc starts at the beginning of the scale
        if (i >= totalTicks) {
            majorAngleAccumulator = 0.0F;
        }
        float remainingAngle = remainderAngle - majorAngleAccumulator;
        // Subtracting 90 aligns the arc's zero angle with tick zero. Ticks are drawn as vertical
        // lines at the top of the rotated square, while arc angles start at three o'clock. With
        // the defaults, the 10th major tick is index 45, the arc starts at 243 - 90 = 153 degrees
        // and it sweeps 27 degrees.
        float startAngle = majorAngleAccumulator - 90.0F;
        app.util.ViewGraphicsUtils.drawArcSegment(canvas, 0.5F, 0.5F, 0.399F, 0.414F, startAngle, remainingAngle, this.arcPaint, null);
        double arcPadding = 0.0150000155F * 2.2;
        // Places the caption text radius inside the arc band, each edge pulled in by about 0.033
        // units, giving roughly 0.3735.
        float textRadius = ((float) (0.399F - arcPadding) + (float) (0.414F - arcPadding)) / 2.0F;
        RectF textBounds = new RectF(0.5F - textRadius, 0.5F - textRadius, 0.5F + textRadius, 0.5F + textRadius);
        float captionStartAngle = startAngle + (remainingAngle + 90.0F + this.subTickAngle / 2.0F);
        int sideColor = 0;
        int majorTickCounter = 0;

        for (int j = 0; j < totalTicks; ++j) {
            float tickVal = this.tickValue(j);
            Paint tickPaint = this.createTickPaint(tickVal);
            int paintColor = tickPaint.getColor();
            // Keeps the colour of the first tick that has a non-zero colour. It is used for the
            // unit text after the loop.
            sideColor = sideColor == 0 ? paintColor : sideColor;
            float mod = tickVal % this.majorTickAngle;
            boolean isMajorTick = Math.abs(mod - 0.0F) < 0.001D || Math.abs(mod - this.majorTickAngle) < 0.001D;
            if (isMajorTick) {
                // With 5 subdivisions, major ticks at index 0 and at index 35 or later fall
                // outside this window. They get the darker shade 33 instead of 80.
                boolean regularMajor = j > 1 && j < (this.subdivisions - 1) * 7 + 7;
                boolean isMainMajor = !regularMajor;
                ++majorTickCounter;
                int shade = isMainMajor ? 33 : 80;
                tickPaint.setColor(Color.rgb(shade, shade, shade));
                tickPaint.setStrokeWidth(0.017F);
                // Every major tick is drawn as three layered lines: a short thick shaded stub, a
                // longer thin line, and an overlay segment in the scale overlay paint.
                canvas.drawLine(0.5F, 0.04F, 0.5F, 0.067F, tickPaint);
                tickPaint.setStrokeWidth(0.008F);
                tickPaint.setColor(-7303024);
                canvas.drawLine(0.5F, 0.04F, 0.5F, 0.101F, tickPaint);
                this.scaleOverlayPaint.setStrokeWidth(0.008F);
                canvas.drawLine(0.5F, 0.062F, 0.5F, 0.086F, this.scaleOverlayPaint);
                if (this.showLabels) {
                    tickPaint.setColor(paintColor);
                    if (this.displayDivisor > 1) {
                        tickVal /= (float) this.displayDivisor;
                    }

                    if (j > 0 || this.showFirstLabel) {
                        tickPaint.setStyle(Paint.Style.FILL);
                        // currentAngle starts at rotation and grows by subTickAngle per tick. With
                        // the default rotation of 180, normalizedAngle is simply index times 5.4
                        // degrees. The bands below nudge each label's offset by where it sits on
                        // the dial.
                        float normalizedAngle = currentAngle - 180.0F;
                        float textTranslateY = 0.0F;
                        float textTranslateX = 0.0F;
                        if (majorTickCounter != 1) {
                            // The counter exceeds majorTickCount only at the final tick at the end
                            // of the scale, which gets its own fixed offset.
                            if (majorTickCounter > this.majorTickCount) {
                                textTranslateY += 0.07F;
                                textTranslateX += -0.025F;
                            } else if (normalizedAngle >= 184.0F) {
                                if (normalizedAngle > 205.0F) {
                                    textTranslateX += -0.01F;
                                }

                                if (normalizedAngle > 220.0F) {
                                    textTranslateY += 0.03F;
                                } else {
                                    textTranslateY += 0.024F;
                                }
                            } else if (normalizedAngle < 184.0F && normalizedAngle > 176.0F) {
                                textTranslateY = 0.0F;
                                textTranslateY += 0.02F;
                            } else if (normalizedAngle <= 176.0F) {
                                if (majorTickCounter == 2) {
                                    textTranslateX = -0.005F;
                                    textTranslateY += 0.026F;
                                } else if (normalizedAngle < 90.0F) {
                                    textTranslateX = -0.01F;
                                    textTranslateY += 0.04F;
                                } else {
                                    textTranslateY = 0.0F;
                                    textTranslateY += 0.02F;
                                }
                            }
                        }

                        // Only the last three major ticks before the end get a caption, and only
                        // past 180 degrees. With ten majors these are counters 8, 9 and 10,
                        // captioned 7500, 8500 and 9500 along the arc path.
                        if (majorTickCounter > this.majorTickCount - 3 && majorTickCounter <= this.majorTickCount && normalizedAngle >= 180.0F) {
                            this.captionPaint.setColor(tickPaint.getColor());
                            this.drawTextOnArc(canvas, String.valueOf((majorTickCounter - 1) * 1000 + 500), textBounds, captionStartAngle, remainingAngle);
                        }

                        canvas.save();
                        float textCenterY = 0.146F;
                        // The canvas has been rotated by currentAngle in total. Rotating back by
                        // the same amount around the label centre keeps the label upright on
                        // screen.
                        canvas.rotate(-currentAngle, 0.5F, textCenterY + textTranslateY / 3.0F);
                        String formatted = app.util.DashboardUtils.formatNumberWithLetterI(tickVal);
                        // Labels of two or more characters are shifted by 0.018 units so that they
                        // stay centred under the tick.
                        if (formatted.length() >= 2) {
                            textTranslateX += 0.018F;
                        }

                        float savedStroke = tickPaint.getStrokeWidth();
                        tickPaint.setStyle(Paint.Style.STROKE);
                        tickPaint.setStrokeWidth(0.004F);
                        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024.0F, formatted, 0.5F - textTranslateX, textCenterY + textTranslateY + tickPaint.getTextSize() / 3.0F, tickPaint);
                        tickPaint.setStyle(Paint.Style.FILL);
                        tickPaint.setStrokeWidth(savedStroke);
                        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024.0F, formatted, 0.5F - textTranslateX, textCenterY + textTranslateY + tickPaint.getTextSize() / 3.0F, tickPaint);
                        canvas.restore();
                        // tickPaint is created anew for each tick, so this style reset affects
                        // only the rest of this iteration.
                        tickPaint.setStyle(Paint.Style.STROKE);
                    }
                }
            } else {
                // Minor ticks are a single thin line from 0.101 to 0.067, plus a shorter overlay
                // segment.
                tickPaint.setColor(-9211021);
                tickPaint.setStrokeWidth(0.005F);
                canvas.drawLine(0.5F, 0.101F, 0.5F, 0.067F, tickPaint);
                this.scaleOverlayPaint.setStrokeWidth(0.005F);
                canvas.drawLine(0.5F, 0.067F, 0.5F, 0.086F, this.scaleOverlayPaint);
            }

            // The canvas rotation is skipped after the last tick, so the total rotation is
            // (totalTicks - 1) times subTickAngle. The restore below undoes all of it.
            if (j < totalTicks - 1) {
                canvas.rotate(this.subTickAngle, 0.5F, 0.5F);
                currentAngle += this.subTickAngle;
            }
        }

        canvas.restore();
        Paint unitPaint = new Paint(1);
        // The unit text is drawn in the unrotated square at fixed positions, using the first
        // tick's colour, or the fallback colour when none was found.
        unitPaint.setColor(sideColor == 0 ? -12500671 : sideColor);
        unitPaint.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(this.getContext(), "Michroma.ttf"));
        unitPaint.setTextSize(0.03F);
        unitPaint.setStyle(Paint.Style.STROKE);
        unitPaint.setStrokeWidth(0.0016F);
        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024.0F, "RPM", 0.58203125F, 0.53278905F, unitPaint);
        unitPaint.setStyle(Paint.Style.FILL);
        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024.0F, "RPM", 0.58203125F, 0.53278905F, unitPaint);
        unitPaint.setStyle(Paint.Style.STROKE);
        unitPaint.setTextSize(0.02237022F);
        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024.0F, "x 1000", 0.58203125F, 0.56199217F, unitPaint);
        unitPaint.setStyle(Paint.Style.FILL);
        app.util.ViewGraphicsUtils.drawScaledText(canvas, 1024.0F, "x 1000", 0.58203125F, 0.56199217F, unitPaint);
    }

    private float angleForValue(float value) {
        // Example with the defaults: value 5000 gives 180 + 5000 / 200 × 5.4 = 315 degrees.
        // setValues subtracts 180 from this, so the needle rotation becomes 135.
        return (this.rotation + (value - this.minValue) / this.stepCount * this.subTickAngle) % 360.0F;
    }

    private Paint createTickPaint(float value) {
        Paint paint = new Paint(65);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.005F);
        paint.setTextScaleX(1.4F);
        paint.setTextSize(this.captionTextSize);
        paint.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(this.getContext(), "Michroma.ttf"));
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
        int[] colors = this.rangeColors;
        int length = colors.length;

        // Loops over the colour count but indexes the thresholds, so it relies on both arrays
        // having equal length. parseRanges and setRanges check this. A value at or above the last
        // threshold keeps the paint's default colour.
        for (int i = 0; i < length; ++i) {
            if (value < this.rangeThresholds[i]) {
                paint.setColor(colors[i]);
                break;
            }
        }

        return paint;
    }

    private float tickValue(int index) {
        // Example with the defaults: index 7 gives 0 + 7 × (1000 / 5) = 1400.
        return this.minValue + (float) index * (this.majorTickAngle / (float) this.subdivisions);
    }

    /**
     * Must run after any change to the value range, tick counts or angles, because the tick loop,
     * tickValue and angleForValue all read these derived fields. Defaults: majorTickAngle 1000,
     * stepCount 200, subTickAngle 270 / 50 = 5.4 degrees.
     */
    private void recalcGeometry() {
        this.rotation = (180.0F + this.startAngle) % 360.0F;
        float delta = this.maxValue - this.minValue;
        this.majorTickAngle = delta / ((float) this.majorTickCount + (float) this.extraTicks * 0.5F);
        this.stepCount = this.majorTickAngle / (float) this.subdivisions + (float) this.extraTicks;
        this.subTickAngle = (this.endAngle - this.startAngle) / ((float) (this.majorTickCount * this.subdivisions) + (float) this.extraTicks);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, FixedAspectRatioAttrs.F3rrar1GaugeView, defStyle, 0);
        this.useSecondaryLabel = ta.getBoolean(24, false);
        this.showLabels = ta.getBoolean(36, true);
        this.minValue = ta.getFloat(23, 0.0F);
        this.maxValue = ta.getFloat(20, 100.0F);
        this.startAngle = ta.getFloat(22, 30.0F);
        // When no end angle is given, the default is 360 minus the start angle, which makes the
        // scale symmetric about the vertical.
        float angle = ta.getFloat(19, -this.startAngle + 360.0F);
        this.endAngle = angle;
        this.displayDivisor = ta.getInteger(18, 1);
        this.majorTickCount = ta.getInteger(2, 10);
        this.subdivisions = ta.getInteger(37, 5);
        this.extraTicks = 0;
        this.textColor = ta.getColor(9, -4039913);
        this.captionTextSize = ta.getFloat(38, 0.05F);
        this.shadowColor = ta.getColor(40, DEFAULT_SHADOW);
        // parseRanges can throw when the threshold and colour arrays differ in length or contain
        // unparsable text. The exception propagates out of the constructor.
        this.parseRanges(ta.getTextArray(17), ta.getTextArray(16));
        int captionResId;
        String captionStr;
        // The secondary caption prefers a string resource, then a literal string, and falls back
        // to an empty string.
        if (this.useSecondaryLabel) {
            captionResId = ta.getResourceId(1, 0);
            captionStr = ta.getString(1);
            if (captionResId > 0) {
                this.secondaryText = context.getString(captionResId);
            } else if (captionStr != null) {
                this.secondaryText = captionStr;
            } else {
                this.secondaryText = "";
            }
        }

        captionResId = ta.getResourceId(44, 0);
        captionStr = ta.getString(44);
        if (captionResId > 0) {
            this.valueText = context.getString(captionResId);
        } else if (captionStr != null) {
            this.valueText = captionStr;
        } else {
            this.valueText = "";
        }

        ta.getResourceId(41, 0);
        ta.getString(41);
        this.captionColor = ta.getColor(45, -1);
        this.shadowColor = ta.getColor(40, DEFAULT_SHADOW);
        this.valueTextSize = ta.getFloat(46, 0.3F);
        ta.recycle();
    }

    private void initViews() {
        // The paints are built first, so getDefaultTextValuePaint sees the colours and size that
        // readAttributes stored.
        this.textValuePaint = this.getDefaultTextValuePaint();
        this.captionPaint = this.getDefaultCaptionPaint();
        this.arcPaint = this.getDefaultArcPaint();
        this.showFirstLabel = true;
        this.showLabels = true;
        this.scaleOverlayPaint = this.getDefaultScaleOverlayPaint();
        this.captionTextSize = 0.07F;
        this.minValue = 0.0F;
        this.maxValue = 10000.0F;
        this.startAngle = 0.0F;
        this.endAngle = 270.0F;
        this.majorTickCount = 10;
        this.subdivisions = 5;
        this.showLabel = true;
        // Geometry is computed before the background and needle are set up. From here on, setRange
        // keeps it current.
        this.recalcGeometry();
        this.setBackgroundResId(this.backgroundResId);
        this.ensureNeedleView(this.needleResId, 0.572F, 0.24383561F);
        this.labelView = new GaugeLabelView(this.getContext());
        this.addView(this.labelView);
    }

    private void parseRanges(CharSequence[] rangesText, CharSequence[] colorsText) {
        // The expected colour count is the length of the existing rangeColors when no colours are
        // given and some are already set. Otherwise it is the given colour count, or the default
        // colour count.
        int rangeCount = rangesText == null ? DEFAULT_THRESHOLDS.length : rangesText.length;
        boolean invalid = rangeCount != (this.rangeColors != null && colorsText == null ? this.rangeColors != null ? this.rangeColors.length : 0 : (colorsText == null ? DEFAULT_COLORS.length : colorsText.length));
        if (invalid) {
            throw new IllegalArgumentException("The ranges and colors arrays must have the same length.");
        } else {
            int i;
            if (rangesText != null) {
                this.rangeThresholds = new float[rangeCount];

                for (i = 0; i < rangeCount; ++i) {
                    // Float.parseFloat throws NumberFormatException on text that is not a number.
                    // Color.parseColor below throws IllegalArgumentException on an unknown colour
                    // string.
                    this.rangeThresholds[i] = Float.parseFloat(rangesText[i].toString());
                }
            } else {
                this.rangeThresholds = DEFAULT_THRESHOLDS;
            }

            if (colorsText != null) {
                this.rangeColors = new int[rangeCount];

                for (i = 0; i < rangeCount; ++i) {
                    this.rangeColors[i] = Color.parseColor(colorsText[i].toString());
                }
            } else if (this.rangeColors == null) {
                this.rangeColors = DEFAULT_COLORS;
            }

        }
    }

    public void setValues(int value, int rawValue, byte statusCode, boolean forceRedraw) {
        if (this.originalScale) {
            rawValue = 10000;
        }

        // Clamps the needle value to the current scale. The scale itself may be rebuilt below from
        // rawValue.
        if ((float) value < this.minValue) {
            value = (int) this.minValue;
        } else if ((float) value > this.maxValue) {
            value = (int) this.maxValue;
        }

        if (!forceRedraw && this.lastRawValue != rawValue) {
            // lastRawValue is stored only when the rounded value changes. A raw value that rounds
            // to the current scale is therefore rounded again on every call.
            int roundedValue = app.util.DashboardUtils.roundIntToMultiple(rawValue, 1000);
            if (this.displayedValue != roundedValue) {
                this.displayedValue = roundedValue;
                this.lastRawValue = rawValue;
                // applyNow is false for setRanges because the setRange call that follows does the
                // bitmap update and redraw.
                this.setRanges(createRange(roundedValue), false);
                // Example: a rounded value of 7000 gives a 0 to 7000 scale with 7 major intervals.
                // subTickAngle becomes 270 / 35, about 7.7 degrees.
                this.setRange(0.0F, (float) roundedValue, (int) ((float) roundedValue / 1000.0F), this.subdivisions, 0, true);
            }
        }
        if (statusCode != lastStatusCode) {
            String statusText = app.util.DashboardUtils.signString(statusCode);
            // An "N" status is held back until it has persisted for 1200 ms. The first "N" arms
            // nullDeadline, later calls show "N" once the deadline passes, and any other status
            // disarms it. When the text is empty, "N" is shown as soon as the current time reaches
            // the deadline.
            if (statusText.equals("N")) {
                if (!this.valueText.equals("N")) {
                    if (nullDeadline != 0L || TextUtils.isEmpty(this.valueText)) {
                        if (System.currentTimeMillis() >= nullDeadline) {
                            statusText = "N";
                        } else {
                            statusText = "";
                        }
                    } else {
                        nullDeadline = System.currentTimeMillis() + 1200L;
                        statusText = "";
                    }
                } else {
                    // When "N" is already displayed, only the code is recorded, so later identical
                    // codes skip this block.
                    lastStatusCode = statusCode;
                    statusText = "";
                }
            } else {
                nullDeadline = 0L;
            }

            // The label is redrawn only for non-empty text that differs from what it shows.
            // Pending "N" calls pass an empty text and change nothing.
            if (!TextUtils.isEmpty(statusText) && !statusText.equals(this.valueText)) {
                this.valueText = statusText;
                lastStatusCode = statusCode;
                this.labelView.invalidate();
            }
        }

        float angleValue = this.angleForValue((float) value);
        this.setNeedleRotation(angleValue - 180.0F);
    }

    public void setRanges(float[] ranges, boolean applyNow) {
        // Arrays whose length differs from the colour count are ignored without notice. This
        // includes the two-element arrays from createRange, unless exactly two colours are
        // configured.
        if (ranges.length != this.rangeColors.length) {
            return;
        }
        this.rangeThresholds = ranges;
        if (applyNow) {
            super.updateBitmaps();
            this.invalidate();
        }
    }

    // Time from which an "N" status is shown instead of the previous text
    private long nullDeadline = 0L;

    public void setRange(float min, float max, int majorTicks, int subDivs, int extraTicksVal, boolean applyNow) {
        // Passing applyNow as false lets the caller batch several changes before a single bitmap
        // rebuild and invalidate.
        this.majorTickCount = majorTicks;
        this.subdivisions = subDivs;
        this.extraTicks = extraTicksVal;
        this.minValue = min;
        this.maxValue = max;
        this.recalcGeometry();
        if (applyNow) {
            super.updateBitmaps();
            this.invalidate();
        }
    }

    @Override
    public boolean applyPreferences(String jsonConfig) {
        // Returns false on every path. JSON errors are ignored, which leaves the earlier settings
        // in place.
        if (jsonConfig == null) {
            return false;
        }
        try {
            JSONObject json = app.util.JsonUtils.parseJsonObject(jsonConfig);
            if (json.has("widgetpref_origscale")) {
                this.originalScale = json.getBoolean("widgetpref_origscale");
                // Only maxValue is forced here. The bitmaps are rebuilt only when it actually
                // changes.
                if (this.maxValue != 10000.0F) {
                    this.maxValue = 10000.0F;
                    this.updateBitmaps();
                    this.invalidate();
                }
            }
        } catch (JSONException ignored) {
        }
        return false;
    }

    public Paint getDefaultArcPaint() {
        Paint p = new Paint(1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.RED);
        return p;
    }

    public Paint getDefaultCaptionPaint() {
        Paint p = new Paint(1);
        p.setColor(-1348427616);
        p.setAntiAlias(true);
        p.setTextScaleX(1.0F);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(this.getContext(), "Michroma.ttf"));
        p.setTextSize(0.021F);
        return p;
    }

    public Paint getDefaultTextValuePaint() {
        Paint p = new Paint(65);
        // textColor, valueTextSize and shadowColor must already be set, which the constructors do
        // by reading attributes before initViews. The text size is later replaced in
        // GaugeLabelView.onSizeChanged.
        p.setColor(textColor);
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        p.setStrokeWidth(0.005F);
        p.setTextSize(this.valueTextSize);
        p.setTextAlign(Paint.Align.RIGHT);
        Typeface typeface = app.util.TypefaceCache.getInstance().loadTypeface(this.getContext(), "Michroma.ttf");
        p.setTypeface(typeface);
        p.setTextScaleX(0.9F);
        p.setShadowLayer(10.24F, 2.048F, 2.048F, shadowColor);
        return p;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the saved state is a Bundle holding the parent's state under "superState". Any
        // other Parcelable fails the cast.
        Bundle bundle = (Bundle) state;
        Parcelable parcel = bundle.getParcelable("superState");
        super.onRestoreInstanceState(parcel);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Places the status label in a fixed fraction of the full view size, not of the square.
        // Example: 480 by 480 gives left 279, top 284, right 352 and bottom 340.
        this.labelView.layout(
                (int) ((float) w * 0.58125F),
                (int) ((float) h * 0.59166664F),
                (int) ((float) w * 0.7345833F),
                (int) ((float) h * 0.7083333F));
    }

    @Override
    public void renderToCanvas(Canvas canvas) {
        // All drawing is done in drawGaugeContent, and it depends on the fields that
        // recalcGeometry keeps current.
        drawGaugeContent(canvas);
    }

    /**
     * Draws the status text in its own child view, so a status change only invalidates this view
     * and not the gauge bitmaps.
     */
    private class GaugeLabelView extends View {
        RectF bounds;
        private float baseY = 0.0F;
        private float baseX = 0.0F;

        public GaugeLabelView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The text is drawn twice, first as a 2-pixel stroke outline and then filled. Both
            // passes mutate the shared paint, which ends in FILL style.
            if (GaugeView2.this.showLabel) {
                String labelText = "";
                if (!TextUtils.isEmpty(GaugeView2.this.valueText)) {
                    labelText = GaugeView2.this.valueText;
                }

                GaugeView2.this.textValuePaint.setStyle(Paint.Style.STROKE);
                GaugeView2.this.textValuePaint.setStrokeWidth(2.0F);
                canvas.drawText(labelText, this.baseX, this.baseY, GaugeView2.this.textValuePaint);
                GaugeView2.this.textValuePaint.setStyle(Paint.Style.FILL);
                canvas.drawText(labelText, this.baseX, this.baseY, GaugeView2.this.textValuePaint);
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            this.bounds = new RectF(0.0F, 0.0F, (float) w, (float) h);
            // Text size is relative to the label height. Example: a 56-pixel-high label with size
            // factor 0.3 gets 16.8-pixel text. The right-aligned text ends at the right edge, with
            // its baseline at 90 percent of the height.
            GaugeView2.this.textValuePaint.setTextSize(this.bounds.height() * GaugeView2.this.valueTextSize);
            this.baseX = this.bounds.width();
            this.baseY = this.bounds.height() * 0.9F;
        }
    }
}

/*
 * Shows a signed difference as text, moving from the last target to the new value with a short
 * linear animation and coloring it by sign. Values come in through setData, setDelta or animateTo.
 * animateTo applies the hide rules and then starts a ValueAnimator whose frames call updateText,
 * which formats the magnitude, adds the sign and picks the color. applyPreferences lets JSON
 * settings override the DeltaStyle defaults and redraws right away when a change affects the text
 * already shown. currentValue is shared by all three: it holds the last target and is the start
 * point of the next animation.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.animation.LinearInterpolator;

import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.PrecisionDecimalFormatter;
import app.util.JsonUtils;
import app.util.LapTimeFormatter;

/**
 * A widget that animates a numeric delta and colors it by its sign.
 */
public class AnimatedNumberView extends BaseWidgetView implements PreferenceReceiver {

    private static final int magentaColor = Color.rgb(230, 0, 230);
    protected boolean useCustomFormat;
    protected boolean hideIfZero;
    protected boolean hideIfLeader;
    protected boolean hideIfLast;
    protected DeltaStyle style;
    /**
     * Clamped to 0–9 by applyPreferences and used as both the fraction digits and the precision
     * level of the custom formatter.
     */
    protected int precision = 3;

    private boolean hideZeros = true;
    private LinearInterpolator interpolator = new LinearInterpolator();
    private ValueAnimator animator;
    private int fasterColor = Color.GREEN;
    private int slowerColor = Color.RED;
    private boolean showSign = true;
    /**
     * Holds the target of the last animation, not the frame on screen, and starts at -1, so a
     * first setData(0.5) animates upward from -1 to 0.5.
     */
    protected float currentValue = -1f;
    protected boolean forcePlusSign = false;
    protected boolean spaceAfterSign = true;
    private int initialColor = magentaColor;
    /**
     * Counts consecutive zero frames seen by updateText while hideIfZero is set.
     */
    private int zeroCount = 0;
    private PrecisionDecimalFormatter formatter = new PrecisionDecimalFormatter();
    /**
     * Holds the code returned by LapTimeFormatter.toMode; applyStyle maps 1 and 2 to formatter
     * modes, and updateText passes the code straight to LapTimeFormatter.
     */
    private int roundingMode = 0;

    /**
     * Leaves style null and does not run applyStyle, so the formatter keeps its own defaults until
     * applyPreferences sets the digits.
     */
    public AnimatedNumberView(Context context) {
        super(context);
    }

    public AnimatedNumberView(Context context, DeltaStyle style, int roundingMode) {
        super(context);
        this.style = style;
        this.roundingMode = LapTimeFormatter.toMode(roundingMode);
        applyStyle();
    }

    /**
     * Copies the style's colors, sign, zero and format flags into the fields; hideIfLeader and
     * hideIfLast are taken from the style only as fallbacks in applyPreferences.
     */
    private void applyStyle() {
        if (this.style != null) {
            this.fasterColor = style.getFasterColor();
            this.slowerColor = style.getSlowerColor();
            this.showSign = style.getShowSign();
            this.hideIfZero = style.getHideIfZero();
            this.useCustomFormat = style.getUseCustomFormat();
        }
        // Code 1 selects HALF_UP, 2 selects UP, and any other value selects DOWN, so 2.0005 at
        // precision 3 shows 2.000 under the default.
        switch (roundingMode) {
            case 1:
                formatter.setRoundingMode(RoundingMode.HALF_UP);
                break;
            case 2:
                formatter.setRoundingMode(RoundingMode.UP);
                break;
            default:
                formatter.setRoundingMode(RoundingMode.DOWN);
                break;
        }
        // Called from a constructor, so precision is still the field default of 3 here.
        this.formatter.setFractionDigits(precision);
        this.formatter.setPrecisionLevel(precision);
    }

    @Override
    public boolean applyPreferences(String preferences) {
        // The superclass result is returned unchanged, whatever happens while parsing below.
        boolean res = super.applyPreferences(preferences);

        if (preferences == null)
            return res;

        try {
            JSONObject config = JsonUtils.parseJsonObject(preferences);
            // A stored 12 becomes 9 and -2 becomes 0; a missing key resets precision to 3 rather
            // than keeping the last value.
            if (config.has("widgetpref_precision"))
                precision = Math.max(0, Math.min(9, config.getInt("widgetpref_precision")));
            else
                precision = 3;
            this.formatter.setFractionDigits(this.precision);
            this.formatter.setPrecisionLevel(this.precision);

            if (config.has("widgetpref_hidezeros")) {
                boolean newHidezero = config.getBoolean("widgetpref_hidezeros");
                // Redraws only on an actual change, using currentValue, which is the last target
                // rather than any frame in progress.
                if (hideZeros != newHidezero) {
                    hideZeros = newHidezero;
                    updateText(currentValue);
                }
            } else
                hideZeros = true;

            // A missing key falls back to the style value, or to false when there is no style.
            if (config.has("widgetpref_hideifzero"))
                hideIfZero = config.getBoolean("widgetpref_hideifzero");
            else
                hideIfZero = style != null && style.getHideIfZero();

            if (config.has("widgetpref_hideifleader"))
                hideIfLeader = config.getBoolean("widgetpref_hideifleader");
            else
                hideIfLeader = style != null && style.getHideIfLeader();

            if (config.has("widgetpref_hideiflast"))
                hideIfLast = config.getBoolean("widgetpref_hideiflast");
            else
                hideIfLast = style != null && style.getHideIfLast();

            // sign colors
            if (config.has("widgetpref_fastercolor")) {
                int newFasterColor = config.getInt("widgetpref_fastercolor");
                // Negative text is drawn in fasterColor, so a change repaints at once only when
                // the text shown starts with "-"; this holds with or without the space after the
                // sign.
                if (fasterColor != newFasterColor && getText().startsWith("-")) {
                    fasterColor = newFasterColor;
                    setColor(fasterColor);
                    invalidate();
                } else {
                    fasterColor = newFasterColor;
                }
            }
            if (config.has("widgetpref_slowercolor")) {
                int newSlowerColor = config.getInt("widgetpref_slowercolor");
                if (slowerColor != newSlowerColor && getText().startsWith("+")) {
                    slowerColor = newSlowerColor;
                    setColor(slowerColor);
                    invalidate();
                } else {
                    slowerColor = newSlowerColor;
                }
            }

            if (config.has("widgetpref_spacesignnumber")) {
                boolean newSpaceAfterSign = config.getBoolean("widgetpref_spacesignnumber");
                if (newSpaceAfterSign != spaceAfterSign) {
                    spaceAfterSign = newSpaceAfterSign;
                    updateText(currentValue);
                }
            } else {
                spaceAfterSign = true;
            }

        } catch (JSONException ignore) {
        }
        // A JSONException aborts the rest of the parsing, but keys read before the failure keep
        // their new values.
        return res;
    }

    public void setData(float value) {
        animateTo(value, false, false, false);
    }
    /**
     * A value of 0.01 or less on either side counts as no data and shows zero; for example 83.2
     * and 82.9 give a delta of about 0.3.
     */
    public void setDelta(float currentValue, float otherCar) {
        if(currentValue <= 0.01f || otherCar <= 0.01f) {
            setData(0f);
        } else {
            setData(currentValue - otherCar);
        }
    }
    public void animateTo(float value, boolean leader, boolean lapTime, boolean justHide) {
        // Leader and last-lap hiding blank the text even when justHide is set; justHide on its own
        // returns and leaves the current text as it is.
        if ((hideIfLeader && leader) || (hideIfLast && lapTime)) { // leader/last
            setText("");
            return;
        }

        if (justHide) {
            return;
        }

        if (hideIfZero) {
            if (Math.abs(value) < 0.0001f) {
                setText("");
                // Resets the target to 0 so the next nonzero value animates from 0.
                currentValue = 0f;
                return;
            }
        }

        float delta = value - currentValue;
        // A change under 0.001 is ignored: going from 1.2345 to 1.2349 leaves both the text and
        // currentValue untouched.
        if (Math.abs(delta) < 0.001f)
            return;

        if (animator != null) {
            // Listeners are removed before cancel so the old animator stops writing frames over
            // the new one.
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(currentValue, value);
        animator.setDuration(48);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                updateText((Float) valueAnimator.getAnimatedValue());
            }
        });
        // The target is stored before the animation runs, so a call that arrives mid-animation
        // starts from this target, not from the value on screen.
        currentValue = value;
        animator.start();
    }

    protected void updateText(float valueToDraw) {
        // The counter wraps to 1 if it ever overflows past the int limit.
        if (hideIfZero && Math.abs(valueToDraw) < 0.0001f) {
            zeroCount = zeroCount + 1;
            if (zeroCount < 0)
                zeroCount = 1;
        } else {
            zeroCount = 0;
        }
        // Text is hidden only from the 81st consecutive zero frame onward, so brief zero frames
        // still show a number.
        if (hideIfZero && zeroCount > 80) {
            setText("");
            return;
        }
        // The sign is taken before abs because both formatters receive only the magnitude; -0.25
        // gives sign -1, the formatted 0.25, and the prefix "- ".
        final int sign = (int) Math.signum(valueToDraw);
        valueToDraw = Math.abs(valueToDraw);
        String oldText = getText();
        String newText;
        if (useCustomFormat) {
            newText = formatter.format(valueToDraw);
        } else {
            newText = LapTimeFormatter.formatTime(valueToDraw, precision, hideZeros, roundingMode);
        }
        if (showSign) {
            if (spaceAfterSign) {
                if (sign == -1) {
                    newText = "- " + newText;
                } else if (sign == 1 || forcePlusSign) {
                    newText = "+ " + newText;
                }
            } else {
                if (sign == -1) {
                    newText = "-" + newText;
                } else if (sign == 1 || forcePlusSign) {
                    newText = "+" + newText;
                }
            }
        }
        // Color is set only when the text changes, which is why applyPreferences repaints color
        // changes itself.
        if (!newText.equals(oldText)) {
            setText(newText);
            // Zero uses the default color, negatives use fasterColor (green by default) and
            // positives use slowerColor (red by default).
            if (sign == 0)
                setColor(getDefaultColor());
            else if (sign == -1)
                setColor(fasterColor);
            else
                setColor(slowerColor);
        }
    }

    /**
     * Fixed default settings for the view; the five-argument constructor sets hideIfLeader and
     * hideIfLast to false.
     */
    public static class DeltaStyle {

        private boolean showSign;
        private boolean hideIfZero;
        private boolean useCustomFormat;
        private boolean hideIfLeader;
        private boolean hideIfLast;
        private int fasterColor;
        private int slowerColor;

        public DeltaStyle(int fasterColor, int slowerColor, boolean showSign, boolean hideIfZero, boolean useCustomFormat) {
            this(fasterColor, slowerColor, showSign, hideIfZero, useCustomFormat, false, false);
        }

        public DeltaStyle(int fasterColor, int slowerColor, boolean showSign, boolean hideIfZero, boolean useCustomFormat, boolean hideIfLeader, boolean hideIfLast) {
            this.fasterColor = fasterColor;
            this.slowerColor = slowerColor;
            this.showSign = showSign;
            this.hideIfZero = hideIfZero;
            this.useCustomFormat = useCustomFormat;
            this.hideIfLeader = hideIfLeader;
            this.hideIfLast = hideIfLast;
        }

        public int getFasterColor() {
            return fasterColor;
        }

        public boolean getHideIfLast() {
            return hideIfLast;
        }

        public boolean getHideIfLeader() {
            return hideIfLeader;
        }

        public boolean getHideIfZero() {
            return hideIfZero;
        }

        public boolean getUseCustomFormat() {
            return useCustomFormat;
        }

        public boolean getShowSign() {
            return this.showSign;
        }

        public int getSlowerColor() {
            return slowerColor;
        }
    }
}

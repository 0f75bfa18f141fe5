/*
 * Shows a number as text, moving from the last target to each new one with a short linear
 * ValueAnimator and formatting every intermediate value. applyPreferences sets decimal places and
 * minimum integer digits on the shared formatter, then re-shows the last value with them. That
 * re-show uses the target and format mode that animateTo stores.
 */
package de.brilevel.simdashboard.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class AnimatedValueWidget extends BaseWidgetView {
    private ValueAnimator animator;
    private LinearInterpolator interpolator;
    private int defaultPrecision;
    private int precision;
    private app.util.PrecisionDecimalFormatter numberFormatter;
    private float currentValue;
    private int formatMode;

    public AnimatedValueWidget(final Context dashboardContext) {
        super(dashboardContext);

        this.interpolator = new LinearInterpolator();
        this.defaultPrecision = 1;
        this.precision = 1;
        this.numberFormatter = new app.util.PrecisionDecimalFormatter();
        this.currentValue = -1f;
        this.formatMode = -1;

        setText("0");

        numberFormatter.setRoundingMode(RoundingMode.DOWN);
        numberFormatter.setFractionDigits(precision);
        numberFormatter.setPrecisionLevel(precision);
    }

    /**
     * Mode 7 bypasses the formatter and rounds to the nearest whole number. Every other mode uses
     * the formatter's digit settings with DOWN rounding.
     */
    private void showValue(float value, int format) {

        // format mode 7 shows whole numbers only
        if (format == 7)
            setValue(String.format("%d", Math.round(value)), format);
        else
            setValue(numberFormatter.format(value), format);
    }

    @Override
    public boolean applyPreferences(String jsonSettings) {
        boolean needsReLayout = super.applyPreferences(jsonSettings);

        try {
            JSONObject prefs = app.util.JsonUtils.parseJsonObject(jsonSettings);

            // Precision is clamped to 0..9 and falls back to defaultPrecision when the key is
            // absent, so removing the key restores one decimal.
            if (prefs.has("widgetpref_precision"))
                this.precision = Math.max(0, Math.min(9, prefs.getInt("widgetpref_precision")));
            else
                this.precision = defaultPrecision;

            numberFormatter.setFractionDigits(this.precision);
            numberFormatter.setPrecisionLevel(this.precision);

            if (prefs.has("widgetpref_fixedlength")) {
                int minDigits = app.util.GeometryUtils.clampInt(prefs.getInt("widgetpref_fixedlength"), 1, 10);

                numberFormatter.setMinIntegerDigits(minDigits);
            } else
                numberFormatter.setMinIntegerDigits(1);

            // The animator exists only after a value has arrived, so before that the initial "0"
            // text is left as it is.
            if (animator != null)
                showValue(currentValue, formatMode);

        } catch (JSONException ignored) {
        }

        return needsReLayout;
    }

    public void setData(float value) {

        animateTo(value, -1);
    }

    /**
     * Changes below 0.01 are ignored. Listeners are removed before the old animator is cancelled,
     * so none of its updates run afterwards. currentValue takes the target at once, so the next
     * animation starts from this target even if this one has not finished. 16 ms is about one
     * frame at 60 frames per second.
     */
    public void animateTo(float value, final int format) {

        if (Math.abs(value - currentValue) < 0.01f)
            return;

        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(currentValue, value);

        animator.setDuration(16);
        animator.setInterpolator(interpolator);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (Float) animation.getAnimatedValue();

                showValue(v, format);
            }
        });

        formatMode = format;
        currentValue = value;

        animator.start();
    }
}

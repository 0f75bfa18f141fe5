/*
 * Shows a timed value as a bar: for a while after a new value arrives it shows that value,
 * coloured by whether it matches an overall or personal best or is invalidated, and can blink it.
 * After that period it shows the seconds since the value was set instead. applyPreferences reads
 * the switches, times and colours from JSON, and setTimedValue is called with each update, using
 * previouslyActive to tell the first update of a showing period from later ones. Colour changes
 * when a period starts or ends go through setColor, changes within a period through
 * setColorChecked, and the result of either decides whether the view is invalidated.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BlinkingBarView extends PrecisionValueWidget {

    private static final int DEFAULT_BEST_OVERALL_COLOR = Color.rgb(230, 0, 230);
    private static final int DEFAULT_BEST_PERSONAL_COLOR = Color.rgb(0, 255, 0);
    private static final int DEFAULT_INVALIDATED_COLOR = Color.rgb(255, 0, 0);

    /**
     * When false, the just-set value is never shown and the bar always carries the elapsed
     * seconds; it also decides whether the timeout and colours are read at all.
     */
    private boolean showLastTime = false;
    private int timeoutSeconds = 10;

    /**
     * Seconds after a value was set at which blinking stops; it is only checked while
     * animationRunning is true.
     */
    private int blinkTime = 4;
    /**
     * True while the last update fell in the showing period, so the step into and out of that
     * period can be detected.
     */
    private boolean previouslyActive = false;
    private boolean blinkEnabled = true;
    private boolean animationRunning = false;

    private int colorBestOverall = DEFAULT_BEST_OVERALL_COLOR;
    private int colorBestPersonal = DEFAULT_BEST_PERSONAL_COLOR;
    private int colorInvalidated = DEFAULT_INVALIDATED_COLOR;

    public BlinkingBarView(Context context, int min0MaxN) {
        super(context, min0MaxN);
    }

    /**
     * Priority: invalidation first, then a match with the overall best, then with the personal
     * best, else the default colour. A match allows a difference under 0.001, and a best of 0 or
     * below counts as unset; e.g. value 83.4 with an overall best of 83.4005 differs by 0.0005, so
     * the overall-best colour is used.
     */
    private int pickBestColor(boolean invalidated, float value, float bestPersonal, float bestOverall) {
        if (invalidated)
            return colorInvalidated;

        if (bestOverall > 0 && Math.abs(bestOverall - value) < 0.001f)
            return colorBestOverall;

        if (bestPersonal > 0 && Math.abs(bestPersonal - value) < 0.001f)
            return colorBestPersonal;

        return getDefaultColor();
    }

    private int pickColor(boolean invalidated) {
        if (invalidated)
            return colorInvalidated;
        else
            return getDefaultColor();
    }

    @Override
    public boolean applyPreferences(String config) {
        boolean result = super.applyPreferences(config);
        try {
            final JSONObject json = JsonUtils.parseJsonObject(config);
            // Both switches fall to false when their key is absent, so an omitted key turns the
            // feature off rather than keeping the earlier setting.
            showLastTime = json.has("widgetpref_showlasttime") && json.getBoolean("widgetpref_showlasttime");

            blinkEnabled = json.has("widgetpref_blink") && json.getBoolean("widgetpref_blink");

            // blinkTime is only read while blinking is on; when it is off the previous value stays
            // but is never used.
            if (blinkEnabled) {
                if (json.has("widgetpref_blinktime")) {
                    // Clamped to 0..20 seconds: 30 becomes 20 and -3 becomes 0.
                    blinkTime = Math.max(0, Math.min(20, json.getInt("widgetpref_blinktime")));
                } else {
                    blinkTime = 4;
                }
            }

            // The timeout and the three colours are only refreshed while showLastTime is on;
            // otherwise they keep what they had.
            if (showLastTime) {
                if (json.has("widgetpref_timeout")) {
                    timeoutSeconds = Math.max(0, Math.min(20, json.getInt("widgetpref_timeout")));
                } else {
                    timeoutSeconds = 10;
                }
                if (json.has("widgetpref_colorbesto"))
                    colorBestOverall = json.getInt("widgetpref_colorbesto");
                else
                    colorBestOverall = DEFAULT_BEST_OVERALL_COLOR;

                if (json.has("widgetpref_colorbestp"))
                    colorBestPersonal = json.getInt("widgetpref_colorbestp");
                else
                    colorBestPersonal = DEFAULT_BEST_PERSONAL_COLOR;

                if (json.has("widgetpref_colorinvalidated"))
                    colorInvalidated = json.getInt("widgetpref_colorinvalidated");
                else
                    colorInvalidated = DEFAULT_INVALIDATED_COLOR;
            }
        } catch (JSONException e) {
            //ignore
        }
        // A JSON error leaves the fields read before it updated and the rest unchanged; the
        // parent's result is returned either way.
        return result;
    }


    /**
     * Called for each update. isEmpty blanks the bar; otherwise the value is shown while
     * showLastTime is on, secondsSinceSet is within timeoutSeconds and updatedValue is positive,
     * and the elapsed seconds are shown in every other case. E.g. with blinkTime 4 and
     * timeoutSeconds 10, a new value blinks for about 4 seconds, stays steady until 10 seconds,
     * and then the bar switches to showing seconds.
     */
    public void setTimedValue(boolean isEmpty, float secondsSinceSet, float updatedValue, float bestOverallValue, float bestPersonalValue, boolean invalidated, boolean bestInvalidated) {

        boolean shouldInvalidate = false;
        if (isEmpty) {
            setValue(0);
            // Leaving a showing period must stop any blink and force the default colour back.
            if (previouslyActive) {
                clearAnimation();
                shouldInvalidate = setColor(getDefaultColor());
            } else
                shouldInvalidate = setColorChecked(pickColor(false));
            previouslyActive = false;
        } else {
            if (showLastTime && secondsSinceSet <= timeoutSeconds && updatedValue > 0) {
                setValue(updatedValue);
                if (!previouslyActive) {
                    // On the first update of a showing period the colour is set without a check,
                    // since the bar may still carry the elapsed-time colour.
                    shouldInvalidate = setColor(pickBestColor(bestInvalidated, updatedValue, bestOverallValue, bestPersonalValue));
                    if (blinkEnabled) {
                        clearAnimation();
                        // Fades from transparent to opaque in 80 ms after a 20 ms offset and
                        // reverses forever, which produces the blink until the animation is
                        // cleared.
                        final AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                        animation.setDuration(80);
                        animation.setStartOffset(20);
                        animation.setRepeatMode(Animation.REVERSE);
                        animation.setRepeatCount(Animation.INFINITE);
                        startAnimation(animation);
                        animationRunning = true;
                    }
                } else {
                    shouldInvalidate = setColorChecked(pickBestColor(bestInvalidated, updatedValue, bestOverallValue, bestPersonalValue));

                    // The blink stops on the first update at or past blinkTime; with blinkTime 0
                    // that is the next update within the period.
                    if (animationRunning && secondsSinceSet >= blinkTime) {
                        clearAnimation();
                        animationRunning = false;
                    }
                }
                previouslyActive = true;
            } else {
                // Outside the showing period the bar carries the elapsed seconds, in the
                // invalidated colour when invalidated is set.
                setValue(secondsSinceSet);
                if (previouslyActive) {
                    clearAnimation();
                    shouldInvalidate = setColor(pickColor(invalidated));
                } else {
                    shouldInvalidate = setColorChecked(pickColor(invalidated));
                }
                previouslyActive = false;
            }
        }
        if (shouldInvalidate) {
            invalidate();
        }
    }
}
